/*
 * Shows emoji icons from an EmojiManager in an AdapterView and, on click, appends text to the
 * attached text view. getView reuses rows through a ViewHolder tag, recycling the previous bitmap
 * before asking the item's loadIcon for the next one, and records every newly created holder.
 * onItemClick logs the current text length without newlines, along with the clicked position, and
 * then extends the text. setTextView has to be called before any click, because textView starts as
 * null.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.EmojiManager;
import com.bramerel.grid.collagemaker.splash.instatextview.resource.StatsLogger;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends BaseAdapter implements AdapterView.OnItemClickListener{

    private EmojiManager source = null;
    private Context context;
    /**
     * Every ViewHolder created in getView is added here; nothing removes entries.
     */
    private List<ViewHolder> holders;
    private MW_TextFixedView3 textView;

    private static class ViewHolder {
        public ImageView image;
        private void recycleImage(ImageView iv){
            if(iv != null) {
                Drawable bm = iv.getDrawable();

                iv.setImageBitmap(null);
                if(bm != null) {
                    ((BitmapDrawable)bm).setCallback(null);
                    Bitmap bitmap = ((BitmapDrawable)bm).getBitmap();
                    if(bitmap != null && !bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                }
            }
        }
        public void recycle(){
            recycleImage(image);
        }
    }

    public EmojiAdapter(Context c, EmojiManager manager){
        context = c;
        source = manager;
        holders = new ArrayList<ViewHolder>();
    }

    public int getCount() {
        // A null manager gives an empty list, and getItem then returns null.
        return (source != null) ? source.getCount():0;
    }

    public Object getItem(int position) {
        return (source != null) ? source.getItem(position):null;
    }

    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        if(convertView == null){
            LayoutInflater prototype = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = (LinearLayout)prototype.inflate(R.layout.sl_mw_text_text_emoji_item, null);

            holder = new ViewHolder();
            holder.image = (ImageView)convertView.findViewById(R.id.text_emoji_iamge);
            convertView.setTag(holder);
            holders.add(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            // Recycles the bitmap of the row's previous icon before a new one is loaded into the
            // same ImageView.
            holder.recycle();
        }

        if(source != null){
            holder.image.setImageBitmap(source.getItem(pos).loadIcon(holder.image));
        }

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view , int position, long id) {
        // Depends on setTextView having been called; textView is never set in the constructor.
        String name = textView.getContentText();

        // The logged length ignores line breaks, for example "ab\ncd" is logged as 4.
        String originName = name.replaceAll("\n","");

        StatsLogger.getInstance().addEmoji(originName.length(), position);

        // The same fixed character is appended whatever position was clicked, and both the content
        // text and the displayed text get the same string.
        textView.setContentText(name+"人");

        textView.setText(name+"人");

        textView.invalidate();

    }

    public void setTextView(MW_TextFixedView3 textView){
        this.textView = textView;
    }

}
