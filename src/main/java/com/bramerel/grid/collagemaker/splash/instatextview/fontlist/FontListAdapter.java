/*
 * Backs a two-column font list for MW_TextFixedView: each row holds two cells, both showing the
 * same sample text, one in each typeface. Cells map to flat indexes 2*row and 2*row+1, which are
 * shared by the typeface list from MWInstaTextView, the loader's resource list and the tags that
 * the click listener reads. Tapping a cell sets that font on the attached text view and moves the
 * highlight to it through setSelected, which redraws the list. An online font with no local file
 * is fetched by FontDownloadTask into the cache's fontcache folder and then appended to the
 * typeface list. The loading flag, shared by getView and the task, allows one such download at a
 * time.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.fontlist;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.font.FontListLoader;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.font.FontResource;
import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class FontListAdapter extends BaseAdapter {
    /**
     * Flat index of the highlighted cell. It is 0 until set, so the first cell starts highlighted;
     * -1 from setSelectedTypeface highlights nothing.
     */
    private int selectedIndex = 0;
    private MW_TextFixedView textView;
    /**
     * Appended to by FontDownloadTask, and its size is what getCount() divides into rows.
     */
    private List<Typeface> typefaces; //字体列表ui
    private List<FontResource> fontResources; //所有字体资源list
    private Context context;
    /**
     * True between a download's onPreExecute and the end of loadTypeface. getView starts a
     * download only while this is false.
     */
    private boolean loading = false;
    private FontListLoader loader;

    private String sampleText;

    public FontListAdapter(Context context) {
        this.context = context;
        typefaces = MWInstaTextView.getTfList();
        sampleText = com.bramerel.grid.collagemaker.splash.sysutillib.lib.text.SampleTextUtil
                .getSampleText(context.getPackageName());
        // Builds the resource list once in the constructor; indexes into it line up with the
        // typeface list and the cell tags.
        loader = new FontListLoader(context);
        loader.load(context);
        fontResources = loader.getFontResources();
    }

    /**
     * Rows are ceil(size / 2): 4 typefaces give 2 full rows, 5 give 3, and the third row's right
     * cell stays empty. The resource list does not change the count.
     */
    @Override
    public int getCount() {
        // 每行显示两个字体
        if(typefaces.size()%2==0){
            return typefaces.size()/2;
        }
        return typefaces.size()/2+1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private class ItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The tag was set in getView to the cell's flat index, 2*row for the left cell and
            // 2*row+1 for the right.
            int index = (Integer)v.getTag();
            if(loader.getFontResource(index)!=null){
                FontResource fontResource = loader.getFontResource(index);
                // Bundled fonts use the already built typeface at the same index and store that
                // index on the text drawer.
                if(fontResource.getFontType()== ResourceItem2.IconType.ASSERT){
                    textView.setTextTypeface(typefaces.get(index));
                    textView.getTextDrawer().setTypefaceIndex(index);
                    setSelected(index);
                }else if(fontResource.getFontType()== ResourceItem2.IconType.ONLINE){
                    // An online font whose file is known is built from that path; the index is not
                    // stored on the drawer here.
                    if(fontResource.hasFontFile()){
                        Typeface typeface = Typeface.createFromFile(fontResource.getFontPath());
                        textView.setTextTypeface(typeface);
                        setSelected(index);
                    }else{
                        // Rebuilds the cache path FontDownloadTask uses, from the last '/' part of
                        // the font name, so a font fetched earlier can be applied; for name
                        // dir/y.ttf this is cacheDir/fontcache/y.ttf. A missing file leaves the
                        // view and the selection unchanged.
                        String path = context.getCacheDir()+"/fontcache/"+fontResource.getFontName().split("/")[fontResource.getFontName().split("/").length - 1];
                        File file = new File(path);
                        if(file.exists()) {
                            Typeface typeface = Typeface.createFromFile(file.getAbsolutePath());
                            textView.setTextTypeface(typeface);
                            setSelected(index);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows are recycled, so a right cell left unfilled for this position is cleared of the text
     * and listener from an earlier row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView textView1 = null;
        TextView textView2 = null;
        // First use of a row: inflate the two-cell layout and keep both TextViews in a ViewHolder
        // tag for later recycling.
        if (null == convertView) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout) mInflater.inflate(
                    R.layout.sl_mw_text_font_item_view, null);
            textView1 = (TextView) convertView.findViewById(R.id.font_name1);
            textView2 = (TextView) convertView.findViewById(R.id.font_name2);
            ViewHolder holder = new ViewHolder();
            holder.textView1 = textView1;
            holder.textView2 = textView2;
            convertView.setTag(holder);
        } else {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            textView1 = holder.textView1;
            textView2 = holder.textView2;
        }

        // Left cell: typeface 2*position exists, so it is shown and tagged for clicks; for
        // position 1 that is typeface 2.
        if(typefaces.size()>position*2){
            int i = position*2;
            textView1.setText(sampleText);
            textView1.setTypeface(typefaces.get(i));
            textView1.setTag(i);
            textView1.setOnClickListener(new ItemClickListener());
        }

        // Right cell: typeface 2*position+1, e.g. index 3 for position 1; when it is missing, the
        // else branch blanks the cell.
        if(typefaces.size()>position*2+1){
            int i = position*2+1;
            textView2.setText(sampleText);
            textView2.setTypeface(typefaces.get(i));
            textView2.setTag(i);
            textView2.setOnClickListener(new ItemClickListener());
        } else {
            textView2.setText("");
            textView2.setOnClickListener(null);
        }

        // This block is reached only for rows past the loaded typefaces, where the resource at
        // 2*position feeds the left cell.
        if(fontResources.size()>position*2&&typefaces.size()<=position*2){
            // 系统字体之外的字体为网络下载字体，在单个字体列表中显示
            if(fontResources.get(position*2)!=null){
                FontResource fontResource = fontResources.get(position*2);
                // 如果是在线字体
                if(fontResource.getFontType()== ResourceItem2.IconType.ONLINE){
                    if(fontResource.hasFontFile()){
                        textView1.setText(sampleText);
                        try {
                            textView1.setTypeface(Typeface.createFromFile(fontResource.getFontPath()));
                        }catch (Throwable ignored){
                        }
                        textView1.setTag(position*2);
                        textView1.setOnClickListener(new ItemClickListener());
                    }else{
                        // onPreExecute sets loading before execute returns, so the right-cell
                        // check below in the same call sees it and does not start a second task.
                        if(!loading){
                            new FontDownloadTask(context).execute(fontResource.getFontName().replace("\\",""));
                        }
                    }
                }
            }
        }

        // The resource at 2*position+1 feeds the right cell, one past the left cell's resource.
        if(fontResources.size()>position*2+1&&typefaces.size()<=position*2+1){
            // 系统字体之外的字体为网络下载字体，在单个字体列表中显示
            if(fontResources.get(position*2+1)!=null){
                FontResource fontResource = fontResources.get(position*2+1);
                // 如果是在线字体
                if(fontResource.getFontType()== ResourceItem2.IconType.ONLINE){
                    if(fontResource.hasFontFile()){
                        textView2.setText(sampleText);
                        try {
                            textView2.setTypeface(Typeface.createFromFile(fontResource.getFontPath()));
                        }catch (Throwable ignored){

                        }
                        textView2.setTag(position*2+1);
                        textView2.setOnClickListener(new ItemClickListener());
                    }else{
                        if(!loading){
                            new FontDownloadTask(context).execute(fontResource.getFontName().replace("\\",""));
                        }
                    }
                }
            }
        }

        // Both cells are always recoloured. A recycled row would otherwise keep the highlight
        // colour of the row it showed earlier.
        if (selectedIndex == position * 2) {
            textView1.setTextColor(context.getResources().getColor(
                    R.color.fontselect_color));
            textView2.setTextColor(context.getResources().getColor(
                    R.color.font_color));
        } else if (selectedIndex == position * 2 + 1) {
            textView1.setTextColor(context.getResources().getColor(
                    R.color.font_color));
            textView2.setTextColor(context.getResources().getColor(
                    R.color.fontselect_color));
        } else {
            textView1.setTextColor(context.getResources().getColor(
                    R.color.font_color));
            textView2.setTextColor(context.getResources().getColor(
                    R.color.font_color));
        }


        return convertView;
    }

    /**
     * notifyDataSetChanged redraws the visible rows, so the colour moves from the old cell to the
     * new one.
     */
    public void setSelected(int selectedIndex2) {
        this.selectedIndex = selectedIndex2;
        notifyDataSetChanged();
    }

    /**
     * indexOf returns -1 for a typeface the list lacks; no cell has that index, so all cells get
     * the normal colour.
     */
    public void setSelectedTypeface(Typeface typeface) { setSelected(typefaces.indexOf(typeface)); }

    /**
     * Must be set before any cell is tapped; ItemClickListener applies fonts to this view.
     */
    public void setTextView(MW_TextFixedView textView2) {
        this.textView = textView2;
    }

    private static class ViewHolder {
        public TextView textView1;
        public TextView textView2;
    }

    /**
     * Fetches one font by URL on a background thread, saves it in the cache and hands the saved
     * path to the UI thread. The context is held weakly so the task does not keep it alive.
     */
    class FontDownloadTask extends AsyncTask<String, Integer, String> {
        File file;
        WeakReference<Context> contextWeakReference;

        FontDownloadTask(Context context) {
            this.contextWeakReference = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the thread that calls execute, before the background work, which closes the
            // gap in which getView could start a second download.
            loading = true;
        }

        @Override
        protected String doInBackground(String... strings) {
            URL url;
            HttpURLConnection urlConnection = null;
            FileOutputStream fos = null;
            BufferedInputStream bis = null;
            try {
                url = new URL(strings[0]);
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                // Five-second limit on connecting; reading has no limit set here.
                urlConnection.setConnectTimeout(5000);
                int length = urlConnection.getContentLength();
                bis = new BufferedInputStream(urlConnection.getInputStream());
                // File name is the URL's last '/' segment, so two URLs ending in the same name
                // share one cache file, and the click listener finds it by the same rule.
                String fontPath = contextWeakReference.get().getCacheDir()+"/fontcache/"+strings[0].split("/")[strings[0].split("/").length - 1];
                file = new File(fontPath);
                if (!file.exists()) {
                    if (!file.getParentFile().exists()) {
                        // Makes fontcache first, because createNewFile fails when the parent
                        // folder does not exist.
                        file.getParentFile().mkdirs();
                    }
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                byte[] buf = new byte[4096];
                int len;
                long total = 0;
                while ((len = bis.read(buf)) != -1) {
                    total += len;
                    // Progress as a percent of the reported content length: 4096 of 16384 bytes
                    // gives 25. Each chunk is written and flushed straight after.
                    int progress = (int) (total * 100 / length);
                    this.publishProgress(progress);
                    fos.write(buf, 0, len);
                    fos.flush();
                }
                fos.flush();
                // Success returns the absolute path. On IOException the partial file is removed
                // and the method falls through to return an empty string.
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                if (file != null && file.exists()) {
                    file.delete();
                }
            } finally {
                // Both streams are closed whatever happened. A failed close also deletes the file,
                // so a half-written font is not left for the click listener to find.
                if (null != fos) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                }
                if (null != bis) {
                    try {
                        bis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (file != null && file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            loadTypeface(s);
        }

        /**
         * An empty string means the download failed, and nothing is added. Otherwise the typeface
         * is appended and the list refreshed, which adds a row only when the count becomes odd: 4
         * to 5 gives 3 rows, 5 to 6 stays at 3.
         */
        protected void loadTypeface(String s) {
            super.onPostExecute(s);
            if (!s.isEmpty()) {
                Typeface typeface = Typeface.createFromFile(s);
                if (typeface != null && !typefaces.contains(typeface)) {
                    typefaces.add(typeface);
                    notifyDataSetChanged();
                }
            }
            // Cleared last, so the next getView may start another download.
            loading = false;
        }
    }
}
