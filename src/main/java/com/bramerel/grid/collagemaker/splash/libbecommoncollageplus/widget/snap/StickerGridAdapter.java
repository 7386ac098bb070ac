/*
 * Shows one 40 dp icon per sticker of a group. On tap, it inserts that sticker's text token into
 * the edit text with an image span drawn over it. Every ImageView the grid creates is kept in a
 * list so release can free its bitmap. getView also frees the previous bitmap of a reused view
 * before setting a new one. With no group the grid is empty and taps do nothing.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;

import com.bramerel.grid.collagemaker.splash.libsticker.sticker.Sticker;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerGroup;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the stickers of a group for the snap-tag editor. A tap inserts the token
 * "[aurona_NNN_aurona]" (NNN = the sticker's 3-digit index in the group) at the cursor of the
 * edit text, shown there as the sticker image; PlusDragSnapView.drawLayouts reads the tokens back.
 */
public class StickerGridAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    private final Context context;
    private final EditText editText;
    private StickerGroup group;
    /**
     * Every icon view created so far, with reused views counted once.
     */
    private final List<ImageView> icons = new ArrayList<ImageView>();

    public StickerGridAdapter(Context context, EditText editText, StickerGroup group) {
        this.context = context;
        this.editText = editText;
        this.group = group;
    }

    @Override
    public int getCount() {
        return group == null ? 0 : group.getCount();
    }

    @Override
    public Object getItem(int position) {
        return group == null ? null : group.getSticker(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused cell still holds the bitmap of its old position.
        ImageView icon = (ImageView) convertView;
        if (icon == null) {
            icon = new ImageView(context);
            int size = ScreenUtils.dpToPx(context, 40);
            icon.setLayoutParams(new AbsListView.LayoutParams(size, size));
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            icons.add(icon);
        }
        recycle(icon);
        // No group check is needed here: getView is only asked for positions below getCount, which
        // is 0 without a group.
        Sticker sticker = group.getSticker(position);
        if (sticker != null) {
            icon.setImageBitmap(sticker.getIconBitmap());
        }
        return icon;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (editText == null || group == null) {
            return;
        }
        Sticker sticker = group.getSticker(position);
        if (sticker == null) {
            return;
        }
        // Position 7 gives "[aurona_007_aurona]"; Locale.US keeps the digits ASCII.
        String token = "[aurona_" + String.format(Locale.US, "%03d", position) + "_aurona]";
        SpannableString text = new SpannableString(token);
        // The sticker is rendered as a square whose side is the text size in pixels.
        int size = (int) editText.getTextSize();
        Bitmap bitmap = sticker.render(size, size);
        if (bitmap != null) {
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            drawable.setBounds(0, 0, size, size);
            // The span covers the whole token, so the token shows as one image; with no bitmap,
            // the raw token text is inserted.
            text.setSpan(new VerticalCenteredImageSpan(drawable), 0, token.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        Editable editable = editText.getEditableText();
        // getSelectionStart is -1 without a cursor, so that case inserts at 0; a selected range is
        // not replaced.
        int start = Math.max(editText.getSelectionStart(), 0);
        editable.insert(start, text);
    }

    private void recycle(ImageView icon) {
        // Clears the view before recycling so a recycled bitmap is never drawn.
        if (icon.getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            icon.setImageBitmap(null);
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Frees the icons shown by the grid. */
    public void release() {
        for (ImageView icon : icons) {
            recycle(icon);
        }
        // Forgets the views; cells created later are tracked again.
        icons.clear();
    }
}
