/*
 * One downloadable font. Its URL fixes the file name under the app's private files directory.
 * getTypeface loads that file once it exists, and download fetches it through a temporary file in
 * the cache directory.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.online;

import android.content.Context;
import android.graphics.Typeface;

import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.File;

/**
 * One downloadable font: its icon, its URL, and the file it is kept in once downloaded
 * (filesDir/fonts/&lt;last URL segment&gt;).
 */
public class OnlineFontRes extends ResourceItem2 {
    private String fontUrl;
    private boolean downloaded;

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public File getFontFile(Context context) {
        // Without a URL the resource name is used. With one, everything after the last slash is
        // used, so "a/b.ttf" gives "b.ttf", and a URL without a slash is kept whole.
        String name = fontUrl == null ? getName() : fontUrl.substring(fontUrl.lastIndexOf('/') + 1);
        return new File(new File(context.getFilesDir(), "fonts"), name);
    }

    /** The downloaded font, or null while it is not there. */
    public Typeface getTypeface(Context context) {
        File file = getFontFile(context);
        if (!file.exists()) {
            return null;
        }
        try {
            // A file that is not a readable font makes createFromFile throw, and this reports it
            // as null.
            return Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public void download(Context context, FontDownloadCallbacks.DownloadCallback callback) {
        File target = getFontFile(context);
        // The fonts directory is created so the downloader can place the final file there.
        target.getParentFile().mkdirs();
        // The partial download goes to the cache directory as <name>.part, apart from the final
        // path.
        File temp = new File(context.getCacheDir(), target.getName() + ".part");
        new FontDownloader().downloadFontAsync(context, fontUrl, temp.getAbsolutePath(),
                target.getAbsolutePath(), callback);
    }
}
