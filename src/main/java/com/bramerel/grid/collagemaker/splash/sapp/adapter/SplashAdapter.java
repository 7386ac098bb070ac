/*
 * Shows the shapes from a shared ShapeRepository as a RecyclerView list in which at most one row
 * is marked selected. Each row's holder sends its clicks to the adapter's listener: tapping the
 * image selects that row, the style button cycles one adapter-wide style, and the change button
 * only forwards the tap. Binding reads selectedPosition and style, and a change of selection is
 * followed by notifyDataSetChanged so every row redraws.
 */
package com.bramerel.grid.collagemaker.splash.sapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;
import com.bramerel.grid.collagemaker.splash.sapp.view.SplashSelectViewPlus.SplashStyle;

public class SplashAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders and it always builds a
        // SplashViewHolder.
        bindHolder((SplashViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public class SplashViewHolder extends RecyclerView.ViewHolder{
        private ImageView bgImage;
        private ImageView styleImage;
        private View styleButton,changeButton,buttonsLayout;
        private TextView nameView;

        public SplashViewHolder(View itemView) {
            super(itemView);
            bgImage = (ImageView)itemView.findViewById(R.id.select_bg_img);
            styleImage = (ImageView)itemView.findViewById(R.id.select_style_img);
            styleButton = itemView.findViewById(R.id.select_style_btn);
            changeButton = itemView.findViewById(R.id.select_change_btn);
            buttonsLayout = itemView.findViewById(R.id.btns_layout);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);

            bgImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be negative while the row is being removed or laid
                    // out, so the bounds check drops such taps.
                    int pos = getAdapterPosition();
                    if(pos<0||pos>= shapeRepository.getShapes().size()){
                        return;
                    }
                    ShapeItem item = shapeRepository.getShapes().get(pos);
                    if(listener != null){
                        listener.onItemClick(item);
                    }
                    // The listener gets the item before the selection moves, and the whole list is
                    // refreshed because the row that was selected before must hide its buttons
                    // too.
                    selectedPosition =pos;
                    notifyDataSetChanged();
                }
            });

            // The icon comes from the current adapter style when the holder is created, and
            // bindHolder sets it again only on the selected row.
            styleImage.setImageResource(style.iconResId);

            styleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cycles STYLE_1 to STYLE_2 to STYLE_3 and back to STYLE_1. The field belongs
                    // to the adapter, so later binds of any row use the new value, but only this
                    // holder's icon changes at once.
                    switch (style){
                        case STYLE_1:
                            style = SplashStyle.STYLE_2;
                            break;
                        case STYLE_2:
                            style = SplashStyle.STYLE_3;
                            break;
                        case STYLE_3:
                            style = SplashStyle.STYLE_1;
                            break;
                    }
                    if(listener != null){
                        listener.onStyleClick(style);
                    }
                    styleImage.setImageResource(style.iconResId);
                }
            });

            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener != null){
                        listener.onChangeClick();
                    }
                }
            });
        }
    }

    private Context context;
    private final ShapeRepository shapeRepository;

    private SplashAdapterListener listener;
    /**
     * Starts at 0, so the first shape is selected before any tap. bindHolder compares it directly
     * with each position.
     */
    private int selectedPosition = 0;
    private SplashStyle style = SplashStyle.STYLE_1;

    public SplashAdapter(Context context){
        this.context = context;

        shapeRepository = ShapeRepository.getInstance(context);
    }

    @NonNull
    public SplashViewHolder createHolder(@NonNull ViewGroup parent, int viewType){
        View view = LayoutInflater.from(context).inflate(R.layout.sl_view_splashbar_item,parent,false);
        return new SplashViewHolder(view);
    }

    public void bindHolder(@NonNull SplashViewHolder holder, int position){
        // The position comes from RecyclerView and stays below getItemCount, which reads the same
        // list.
        ShapeItem item = shapeRepository.getShapes().get(position);
        holder.nameView.setText(item.getName());
        if(selectedPosition == position){
            holder.buttonsLayout.setVisibility(View.VISIBLE);
            holder.styleImage.setImageResource(style.iconResId);
            Glide.with(context).load("file:///android_asset/"+item.getSelectedIconAssetPath()).into(holder.bgImage);
        }else{
            holder.buttonsLayout.setVisibility(View.GONE);
            Glide.with(context).load("file:///android_asset/"+item.getIconAssetPath()).into(holder.bgImage);
        }
    }

    /**
     * No bounds check is made, so a value such as -1 marks no row and makes getSelectedItem return
     * null.
     */
    public void setSelectedPosition(int pos){
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shapeRepository.getShapes().size();
    }

    public void setListener(SplashAdapterListener listener){
        this.listener = listener;
    }

    public ShapeItem getSelectedItem(){
        // Returns null instead of throwing when the selection lies outside the shape list.
        if(selectedPosition>=0&&selectedPosition<shapeRepository.getShapes().size()){
            return shapeRepository.getShapes().get(selectedPosition);
        }else{
            return null;
        }
    }

    public interface SplashAdapterListener{

        void onItemClick(ShapeItem resId2);
        void onChangeClick();

        void onStyleClick(SplashStyle style);
    }
}
