/*
 * Backs a two-column font picker list. Each row shows the icons of two consecutive font resources,
 * and tapping one either applies that font to the attached text view or, for an online font not
 * yet on the device, starts its download. Resources and typefaces come from MWInstaTextView and
 * are used index-for-index, so resource i and typeface i must describe the same font. getView
 * records each row's holder by row number, and the click handler and download callbacks find the
 * row through that map at font index / 2. setTextView must be called before a font is tapped,
 * since the click handler uses it.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.online;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.instatextview.textview.MWInstaTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.StorageUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineFontAdapter extends BaseAdapter {
    /**
     * Holds a font index, not a row number, because setSelectedPosition receives indexes from the
     * click handler and from typefaces.indexOf.
     */
    private int selectedPosition = 0;// 选中的位置
    private Context context;
    private List<Typeface> typefaces;
    private MW_TextFixedView textView;
    private String fontDirName;
    /**
     * Static, so it is shared by all instances; each constructor replaces it with the list from
     * MWInstaTextView.getResList().
     */
    private static List<OnlineFontRes> resList;
    /**
     * Keyed by row number and overwritten on every bind; the click handler reads it with font
     * index / 2.
     */
    HashMap<Integer, ViewHolder> viewHolders=new HashMap<>();
    /**
     * Bitmaps loaded in getView and still shown are kept here until releaseImages recycles them.
     */
    private List<Bitmap> bitmaps=new ArrayList<>();
    public OnlineFontAdapter(Context context) {
        this.context = context;
        typefaces = MWInstaTextView.getTfList();
        resList = MWInstaTextView.getResList();
        fontDirName = StorageUtil.getDirName(context.getPackageName());
    }
    @Override
    public int getCount() {
        // Two fonts per row, so the row count is size / 2 rounded up: 7 typefaces give 3 + 1 = 4
        // rows, and 8 give 4.
        return typefaces.size() % 2 == 0 ? typefaces.size() / 2 : typefaces.size() / 2 + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    public int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 25 dp at density 1.5 gives
        // 37.5 + 0.5 = 38 px.
        return (int) (dp * metrics.density + 0.5f);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ImageView fontImage1;
        final ImageView fontImage2;
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is offered; otherwise the holder stored
        // in the view's tag gives the child views without new lookups.
        if (convertView == null) {
            convertView = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.sl_mw_text_online_text_font_item_view, null);
            fontImage1 = (ImageView) convertView.findViewById(R.id.font_name1);
            fontImage2 = (ImageView) convertView.findViewById(R.id.font_name2);
            final ProgressBar progressBar1=(ProgressBar) convertView.findViewById(R.id.progressBar1);
            final ProgressBar progressBar2=(ProgressBar) convertView.findViewById(R.id.progressBar2);
            ImageView downloadIcon1=(ImageView) convertView.findViewById(R.id.font_download1);
            ImageView downloadIcon2=(ImageView) convertView.findViewById(R.id.font_download2);

            holder=new ViewHolder();
            holder.fontImage1 = fontImage1;
            holder.fontImage2 = fontImage2;
            holder.progressBar1 = progressBar1;
            holder.progressBar2 = progressBar2;
            holder.downloadIcon1 = downloadIcon1;
            holder.downloadIcon2 = downloadIcon2;
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            fontImage1 = holder.fontImage1;
            fontImage2 = holder.fontImage2;
            final ProgressBar progressBar1=holder.progressBar1;
            final ProgressBar progressBar2=holder.progressBar2;

        }
        // Both icon slots are forced to 25 dp high on every bind.
        fontImage1.getLayoutParams().height = dpToPx(context, 25);
        fontImage2.getLayoutParams().height = dpToPx(context, 25);

            //要保证不越界
            if (resList.size()>position * 2) {
                //字体图片
                Bitmap bitmap= BitmapLoader.loadBitmap(context.getResources(),resList.get(position * 2).getIconFileName());
                // Row p shows font indexes 2p (left) and 2p + 1 (right). For row 3 these are 6 and
                // 7, and with 7 resources the left slot is filled here while the right slot goes
                // to the else branch below.
                fontImage1.setImageBitmap(bitmap);
                // Bitmaps are appended on every getView call; the slot's previous bitmap is
                // released.
                releaseBitmap(holder.bitmap1, bitmap);
                holder.bitmap1 = bitmap;
                bitmaps.add(bitmap);
                //字体下载图标
                convertView.findViewById(R.id.font_download1).setVisibility(View.INVISIBLE);
                // The badge was first reset to invisible, because a recycled row may still show
                // the badge of an earlier font. It is shown only for an ONLINE resource that is
                // not yet downloaded.
                if (resList.get(position * 2).getIconType() == ResourceItem2.IconType.ONLINE&&!resList.get(position * 2).isDownloaded()){
                    convertView.findViewById(R.id.font_download1).setVisibility(View.VISIBLE);
                }
                //字体选中状态
                convertView.findViewById(R.id.view1).setTag(position * 2);
                // The tag carries the font index, not the row, so the listener can index resList
                // and the typeface list directly.
                convertView.findViewById(R.id.view1).setOnClickListener(new FontClickListener());
                //进度条
                convertView.findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);
            }
            //要保证不越界
            if (resList.size()>position * 2 + 1) {
                //字体图片
                Bitmap bitmap= BitmapLoader.loadBitmap(context.getResources(),resList.get(position * 2 + 1).getIconFileName());
                fontImage2.setImageBitmap(bitmap);
                // Same slot handling as on the left: the right slot's previous bitmap is recycled
                // once the new one is shown.
                releaseBitmap(holder.bitmap2, bitmap);
                holder.bitmap2 = bitmap;
                bitmaps.add(bitmap);
                //字体下载图标
                convertView.findViewById(R.id.font_download2).setVisibility(View.INVISIBLE);
                if (resList.get(position * 2+1).getIconType() == ResourceItem2.IconType.ONLINE&&!resList.get(position * 2+1).isDownloaded()){
                    convertView.findViewById(R.id.font_download2).setVisibility(View.VISIBLE);
                }
                //字体选中状态
                convertView.findViewById(R.id.view2).setTag(position * 2 + 1);
                convertView.findViewById(R.id.view2).setOnClickListener(new FontClickListener());
                //进度条
                convertView.findViewById(R.id.progressBar2).setVisibility(View.INVISIBLE);
            } else {
                // With no font for the right slot (the last row of an odd-sized list), the image,
                // badge, tag and click listener are cleared. This stops a recycled row from
                // showing or acting on a font from an earlier row. The slot's old bitmap is
                // recycled with nothing to replace it.
                fontImage2.setImageBitmap(null);
                releaseBitmap(holder.bitmap2, null);
                holder.bitmap2 = null;
                convertView.findViewById(R.id.font_download2).setVisibility(View.INVISIBLE);
                convertView.findViewById(R.id.view2).setTag(null);
                convertView.findViewById(R.id.view2).setOnClickListener(null);
                convertView.findViewById(R.id.progressBar2).setVisibility(View.INVISIBLE);
            }
        // Later lookups for this row, from clicks and download callbacks, get this holder. Entries
        // for other rows are not removed when their view is reused here.
        viewHolders.put(position,holder);
        return convertView;
    }

    /**
     * Returns true when Wi-Fi or mobile data is connected or still connecting. A null context, a
     * missing ConnectivityManager or a missing NetworkInfo for a type all count as not connected.
     */
    public boolean isNetworkAvailable(Context context) {
        if (context == null)
            return false;

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connManager == null)
            return false;

        boolean wifiNetworkConnected = false;
        boolean mobileNetworkConnected = false;

        NetworkInfo nwInfoWIFI = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        if (nwInfoWIFI != null)
            wifiNetworkConnected = nwInfoWIFI.isConnectedOrConnecting();
        NetworkInfo nwInfo3G = connManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if (nwInfo3G != null)
            mobileNetworkConnected = nwInfo3G.isConnectedOrConnecting();
        boolean result = mobileNetworkConnected | wifiNetworkConnected;
        if (result) {
            return result;
        }
        return false;
    }


    /**
     * 设置选中的位置
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds the visible rows.
        this.notifyDataSetChanged();
    }
    /**
     * indexOf gives -1 when the typeface is not in the list, and that -1 is stored as the
     * selection.
     */
    public void setSelectedTypeface(Typeface typeface) { setSelectedPosition(typefaces.indexOf(typeface)); }
    public void setTextView(MW_TextFixedView textView) {
        this.textView = textView;
    }
    /**
     * First detaches icons from the recorded rows, then recycles every tracked bitmap. Rows are
     * walked two fonts at a time: 7 resources round up to 8, so i = 0, 2, 4, 6 visits rows 0 to 3.
     */
    public void releaseImages(){
        int rowNum=resList.size();
        if (rowNum%2==1){
            rowNum=rowNum+1;
        }
        for (int i = 0; i < rowNum; i+=2) {
            ViewHolder holder=viewHolders.get(i/2);
            if (holder!=null){
                holder.fontImage1.setImageBitmap(null);
                int columSize=resList.size();
                if (columSize%2==0){
                    holder.fontImage2.setImageBitmap(null);
                }
            }
        }
        int size=bitmaps.size();
        for (int i = 0; i < size; i++) {
            // Each pass takes and removes the head, so after size passes the list is empty. Null
            // or already recycled bitmaps are skipped.
            Bitmap bitmap=bitmaps.get(0);
            bitmaps.remove(0);
            if (bitmap!=null&&!bitmap.isRecycled()){
                bitmap.recycle();
            }
        }
        bitmaps.clear();
        // Only a hint to the runtime to collect the freed bitmaps.
        System.gc();
    }
    /**
     * Recycles a slot's previous bitmap once a different one replaces it, and drops it from the
     * tracked list so releaseImages will not see it. If old is null or is the same object as
     * current, nothing happens.
     */
    private void releaseBitmap(Bitmap old, Bitmap current) {
        if (old != null && old != current) {
            bitmaps.remove(old);
            if (!old.isRecycled()) {
                old.recycle();
            }
        }
    }
    /**
     * Suffix 1 is the left slot, which holds even font indexes, and suffix 2 is the right slot,
     * which holds odd ones. The click handler picks the fields with position % 2.
     */
    private static class ViewHolder{
        public Bitmap bitmap1;
        public Bitmap bitmap2;
        public ImageView fontImage1;
        public ImageView fontImage2;
        public ProgressBar progressBar1;
        public ProgressBar progressBar2;
        public ImageView downloadIcon1;
        public ImageView downloadIcon2;
    }
    private class FontClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // The tag set in getView is the font index; a cleared right slot has no listener, so
            // it never reaches here.
            final int position=(Integer)v.getTag();
            OnlineFontRes res=resList.get(position);
            // Fonts that are not ONLINE are applied at once, and so are ONLINE fonts already
            // downloaded. Applying sets the typeface at the same index on the text view, stores
            // the index in its text drawer and updates the selection.
            if (res.getIconType()== ResourceItem2.IconType.ONLINE){
                if (res.isDownloaded()){
                    textView.setTextTypeface(MWInstaTextView.getTfList().get(position));
                    textView.getTextDrawer().setTypefaceIndex(position);
                    setSelectedPosition(position);
                }else{
                    if (isNetworkAvailable(context)){
                        // While the download runs, the badge is swapped for a spinner in the
                        // holder at position / 2; for example, font 5 is row 2, right slot.
                        ViewHolder holder=viewHolders.get(position/2);
                        if (position%2==0) {
                            holder.progressBar1.setVisibility(View.VISIBLE);
                            holder.downloadIcon1.setVisibility(View.INVISIBLE);
                        }else{
                            holder.progressBar2.setVisibility(View.VISIBLE);
                            holder.downloadIcon2.setVisibility(View.INVISIBLE);
                        }
                        res.download(context, new FontDownloadCallbacks.DownloadCallback() {
                            @Override
                            public void onSuccess(String url) {
                                ViewHolder holder=viewHolders.get(position/2);
                                if (position%2==0){
                                    holder.progressBar1.setVisibility(View.INVISIBLE);
                                }else{
                                    holder.progressBar2.setVisibility(View.INVISIBLE);
                                }

                                //更新resList
                                OnlineFontRes res=resList.get(position);
                                // Marks the resource downloaded so the next getView hides its
                                // badge. It also replaces the typeface at the same index with what
                                // getTypeface now returns, keeping both lists aligned. The font is
                                // not applied here; a second tap uses it.
                                res.setDownloaded(true);
                                resList.set(position,res);
                                Typeface typeface=resList.get(position).getTypeface(context);
                                typefaces.set(position,typeface);
                            }

                            @Override
                            public void onFailure(String error) {

                                // On failure the spinner is hidden and the badge returns, so a
                                // further tap retries the download.
                                ViewHolder holder=viewHolders.get(position/2);
                                if (position%2==0) {
                                    holder.progressBar1.setVisibility(View.INVISIBLE);
                                    holder.downloadIcon1.setVisibility(View.VISIBLE);
                                }else{
                                    holder.progressBar2.setVisibility(View.INVISIBLE);
                                    holder.downloadIcon2.setVisibility(View.VISIBLE);
                                }
                            }
                        });
                    }else {
                        // With no network, the tap only shows a toast and the row stays unchanged.
                        Toast.makeText(context, context.getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                textView.setTextTypeface(MWInstaTextView.getTfList().get(position));
                textView.getTextDrawer().setTypefaceIndex(position);
                setSelectedPosition(position);
            }
        }
    }
}
