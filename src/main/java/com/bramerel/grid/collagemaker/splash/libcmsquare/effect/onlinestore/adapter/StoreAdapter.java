/*
 * Maps a list of StoreItem entries onto three RecyclerView row layouts: a full-width banner image,
 * a full-width title row and square thumbnails half the screen wide. getItemViewType turns each
 * item's type into an int code. onCreateViewHolder inflates the layout and holder for that code,
 * and onBindViewHolder picks the bind call from the holder's class and fills it from the same
 * list. The list is kept by reference, so later changes to it show only after the adapter's usual
 * notify calls.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.StoreItem;
import com.bramerel.grid.collagemaker.splash.photocollage.libfuncview.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

/**
 * <b>功能描述</b><br>
 * 列表适配器
 */
public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Positions index straight into this shared list, both to look up the type and to bind.
     */
    private List<StoreItem> items;

    //定义3种布局
    private int bigImageType = 0;
    /**
     * These codes must stay distinct, because onCreateViewHolder sees only the int and tests it
     * against each field in turn.
     */
    private int titleType = 1;
    private int normalType = 2;


    public StoreAdapter(Context context, List<StoreItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is whatever getItemViewType returned, so 0 makes the banner holder, 1 the title
        // holder, and any other code falls through to the thumbnail holder.
        if (viewType == bigImageType) { //大图
            return new BigImageHolder(LayoutInflater.from(context).inflate(R.layout.sl_view_adapter_item_ols_style2_vh1_plus, parent, false));
        } else if (viewType == titleType) { //标题
            return new TitleHolder(LayoutInflater.from(context).inflate(R.layout.sl_view_adapter_item_ols_style2_vh2_plus, parent, false));
        }
        return new NormalImageHolder(LayoutInflater.from(context).inflate(R.layout.sl_view_adapter_item_ols_style2_vh3_plus, parent, false)); //一般类型
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than by item type; the two agree because the holder
        // was created from the type of an item at this position.
        if (holder instanceof BigImageHolder){
            ((BigImageHolder) holder).bind(items,position);
        }else if (holder instanceof TitleHolder){
            ((TitleHolder) holder).bind(items,position);
        }else if (holder instanceof NormalImageHolder){
            ((NormalImageHolder) holder).bind(items,position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        StoreItem item=items.get(position);
        // Any type other than BIGIMAGE or TITLE, including a null type, is shown as a normal
        // thumbnail.
        if(item.getType()==StoreItem.Type.BIGIMAGE){
            return bigImageType;
        }else if(item.getType()==StoreItem.Type.TITLE){
            return titleType;
        }
        return normalType;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class NormalImageHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public NormalImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_main);
            // The cell is a square half the screen wide, truncated by the int cast: a 1080 px
            // screen gives 540 by 540, and a 1081 px screen also gives 540.
            itemView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(context) / 2.0f);
            itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(context) / 2.0f);
        }

        public void bind(List<StoreItem> items, int position) {
            StoreItem item=items.get(position);
            // Glide decodes at 300 by 300 and shows the placeholder drawable until the image
            // arrives; for lists built by IconListLoader the icon name is a file path on disk.
            Glide.with(context)
                    .load(item.getIconFileName())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.sl_material_glide_load_default_300)
                            .override(300,300))
                    .into(image);
        }
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        TextView title;

        public TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title);
            itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
            // The title row has a fixed height of 80 dp, converted to pixels, whatever the length
            // of the text.
            itemView.getLayoutParams().height = ScreenUtils.dpToPx(context,80.0f);
        }

        public void bind(List<StoreItem> items, int position) {
            StoreItem item=items.get(position);
            title.setText(item.getShowText());
        }
    }

    class BigImageHolder extends RecyclerView.ViewHolder {

        ImageView image;
        public BigImageHolder(View itemView) {
            super(itemView);
            image=itemView.findViewById(R.id.img_main);
            itemView.getLayoutParams().width = ScreenUtils.getScreenWidth(context);
            // The height keeps roughly the 720 by 500 ratio of the override below: a 720 px screen
            // gives 499.99997, truncated to 499.
            itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth(context) * 0.6944444f);
        }

        public void bind(List<StoreItem> items, int position) {
            StoreItem item=items.get(position);
            Glide.with(context)
                    .load(item.getIconFileName())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.sl_material_glide_load_default_500)
                            .override(720,500))
                    .into(image);
        }
    }
}
