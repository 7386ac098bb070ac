/*
 * Bottom toolbar view that inflates a fixed layout of seven tappable items and reports each tap to
 * one OnBarItemClickListener as the BarItem wired to that item. The constructor runs initViews,
 * which looks up every button and icon, so the selection methods depend on construction having
 * finished. A highlight has two parts, the icon's selected state and the button's background
 * drawable. setItemSelected sets both for one item, and resetSelection clears both for all seven.
 * The minimum width of the button row comes from the screen width in dp, first in initViews and
 * again in setUnShowItems, which can also remove the Frame item.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.List;

public class PlusViewTemplateBottomBar extends LinearLayout{

    // ============================================================================================
    // Public :
    // ============================================================================================
    public enum BarItem{
        /**
         * Of these eleven values only Template, Adjust, Background, label, Frame, MWSticker and
         * Common have a button here, so Filter, Blur, Shadow and Scale are never sent by a tap and
         * are ignored by setItemSelected; all eleven still count in values().length for the width
         * arithmetic.
         */
        Template,
        Adjust,
        Filter,
        Background,
        label,
        Frame,
        MWSticker,
        Common,
        Blur,
        Shadow,
        Scale
    }

    public interface OnBarItemClickListener{
        void onItemSelected(BarItem item);

    }

    /**
     * Stored in listener and read at tap time, so it may be set or replaced after construction;
     * while it is null, taps are ignored.
     */
    public void setOnTemplateBottomBarItemClickListener(OnBarItemClickListener l){
        listener = l;
    }

    /**
     * Clears both halves of the highlight for all seven items, icon selected state and button
     * background back to sl_img_bottom_item_bg; calling it before setItemSelected leaves a single
     * item highlighted.
     */
    public void resetSelection(){

        commonImage.setSelected(false);
        templateImage.setSelected(false);
        adjustImage.setSelected(false);
        backgroundImage.setSelected(false);
        labelImage.setSelected(false);
        stickerImage.setSelected(false);
        frameImage.setSelected(false);

        templateButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
        adjustButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
        backgroundButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
        labelButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
        frameButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
        stickerButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
        commonButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);

    }

    /**
     * Changes only the named item: the first chain sets the icon's selected state, the second
     * swaps the button background to sl_img_bottom_item_select or back to sl_img_bottom_item_bg.
     * Other items keep their state, and values without a button match no branch.
     */
    public void setItemSelected(BarItem item, boolean flag){

        if(item == BarItem.Template){
            if(flag){
                this.templateImage.setSelected(true);
            }else{
                this.templateImage.setSelected(false);
            }

        }else if(item == BarItem.Adjust){
            if(flag){
                this.adjustImage.setSelected(true);
            }else{
                this.adjustImage.setSelected(false);
            }
        }
        else if(item == BarItem.Background){
            if(flag){
                this.backgroundImage.setSelected(true);
            }else{
                this.backgroundImage.setSelected(false);
            }
        }
        else if(item == BarItem.label){
            if(flag){
                this.labelImage.setSelected(true);
            }else{
                this.labelImage.setSelected(false);
            }
        }
        else if(item == BarItem.Frame){
            if(flag){
                this.frameImage.setSelected(true);
            }else{
                this.frameImage.setSelected(false);
            }
        }
        else if(item == BarItem.MWSticker){
            if(flag){
                this.stickerImage.setSelected(true);
            }else{
                this.stickerImage.setSelected(false);
            }
        }
        else if(item == BarItem.Common){
            if(flag){
                this.commonImage.setSelected(true);

            }else{
                this.commonImage.setSelected(false);

            }
        }

        if(item == BarItem.Template){
            if(flag){
                this.templateButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);
            }else{
                this.templateButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
            }

        }else if(item == BarItem.Adjust){
            if(flag){
                this.adjustButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);
            }else{
                this.adjustButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
            }
        }
        else if(item == BarItem.Background){
            if(flag){
                this.backgroundButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);
            }else{
                this.backgroundButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
            }
        }
        else if(item == BarItem.label){
            if(flag){
                this.labelButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);
            }else{
                this.labelButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
            }
        }
        else if(item == BarItem.Frame){
            if(flag){
                this.frameButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);
            }else{
                this.frameButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
            }
        }
        else if(item == BarItem.MWSticker){
            if(flag){
                this.stickerButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);
            }else{
                this.stickerButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);
            }
        }
        else if(item == BarItem.Common){
            if(flag){
                this.commonButton.setBackgroundResource(R.drawable.sl_img_bottom_item_select);

            }else{
                this.commonButton.setBackgroundResource(R.drawable.sl_img_bottom_item_bg);

            }
        }
    }

    // ============================================================================================
    // Private :
    // ============================================================================================
    private ImageView templateImage;
    private ImageView backgroundImage;
    private ImageView adjustImage;
    private ImageView frameImage;
    private ImageView stickerImage;
    private ImageView commonImage;
    private ImageView labelImage;

    /**
     * Clickable containers found in initViews; their backgrounds carry the second half of the
     * highlight, while the ImageViews above carry the selected state.
     */
    private View templateButton;
    private View adjustButton;
    private View backgroundButton;
    private View frameButton;
    private View labelButton;
    private View stickerButton;
    private View commonButton;

    OnBarItemClickListener listener;

    /**
     * Inflates sl_collage_view_template_bottom_bar_plus with attachToRoot true, so its views
     * become children of this bar and findViewById on this finds them. Each click handler sends a
     * fixed BarItem and reads the listener field when clicked, not when wired.
     */
    protected void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_template_bottom_bar_plus, this, true);

        this.templateButton = this.findViewById(R.id.ly_template);
        this.templateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.Template);
                }
            }
        });

        this.adjustButton = this.findViewById(R.id.ly_adjust);
        adjustButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.Adjust);
                }
            }
        });

        this.backgroundButton = this.findViewById(R.id.ly_bg);
        this.backgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.Background);
                }
            }
        });

        this.labelButton = this.findViewById(R.id.ly_label);
        this.labelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.label);
                }
            }
        });

        this.commonButton = this.findViewById(R.id.ly_common);
        this.commonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.Common);
                }
            }
        });

        this.frameButton = this.findViewById(R.id.ly_frame);
        this.frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.Frame);
                }
            }
        });

        this.stickerButton = this.findViewById(R.id.ly_sticker);
        this.stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemSelected(BarItem.MWSticker);
                }
            }
        });

        templateImage = (ImageView) findViewById(R.id.img_template);
        backgroundImage = (ImageView) findViewById(R.id.img_bg);
        adjustImage = (ImageView) findViewById(R.id.img_adjust);
        frameImage = (ImageView) findViewById(R.id.img_frame);
        stickerImage = (ImageView) findViewById(R.id.img_sticker);
        commonImage = (ImageView)findViewById(R.id.img_common);
        labelImage = (ImageView)findViewById(R.id.img_label);

        LinearLayout ll_bottom_button = (LinearLayout) findViewById(R.id.bottom_button_fl);

        // screenWidth is in dp; itemWidth is about a 5.5th of it and is multiplied by
        // values().length - 1 = 10 slots. For a 360 dp screen: itemWidth = (int)(360 / 5.5) = 65,
        // totalWidth = 650.
        int screenWidth = ScreenUtils.getScreenWidthDp(getContext());

        int itemWidth = (int) (screenWidth / 5.5f);
        int selectItemLength = BarItem.values().length - 1;

        int totalWidth = itemWidth * selectItemLength;
        // Ten slots make the product about 1.8 times the screen width, so from 6 dp upward the
        // else branch runs; in the 360 dp example the row's minimum width becomes 650 dp converted
        // by dip2px.
        if (screenWidth > totalWidth) {
            ll_bottom_button.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
            itemWidth = ScreenUtils.getScreenWidthDp(getContext()) / 7;
        } else {
            ll_bottom_button.setMinimumWidth(ScreenUtils.dip2px(getContext(), totalWidth));
        }
    }

    /**
     * Writes 79 dp, converted to pixels, into the existing layout params of bottom_container,
     * which take effect when the container is next laid out.
     */
    public void adjustContainerHeight(){
        View container = findViewById(R.id.bottom_container);

        int y = ScreenUtils.dip2px(this.getContext(), 79.0f);
        container.getLayoutParams().height = y;
    }

    /**
     * @param num 显示的小按钮个数
     */
    private void setButtonWidth(int num) {
        // Replaces the minimum width initViews set, counting 56 dp per visible button: num = 9
        // gives 504 dp, set as 504 dp in pixels on a 360 dp screen, while on a 600 dp screen the
        // screen width in pixels becomes the minimum.
        LinearLayout ll_bottom_button = (LinearLayout) findViewById(R.id.bottom_button_fl);
        int screenWidth = ScreenUtils.getScreenWidthDp(getContext());
        int totalWidth = num * 56;
        if (screenWidth > totalWidth) {
            ll_bottom_button.setMinimumWidth(ScreenUtils.getScreenWidthPx(getContext()));
        } else {
            ll_bottom_button.setMinimumWidth(ScreenUtils.dip2px(getContext(), totalWidth));
        }
    }

    public void setUnShowItems(List<BarItem> items){
        // The count passed on is values().length - items.size() - 1, so [Frame] gives 11 - 1 - 1 =
        // 9 and an empty list gives 10; every entry, duplicates included, lowers it.
        setButtonWidth(BarItem.values().length - items.size() - 1);
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i) == BarItem.Frame){      //暂时只有Frame
                // Removing ly_frame from bottom_button_fl frees its space in the row; frameButton
                // and frameImage still hold the detached views, so setItemSelected and
                // resetSelection keep updating them.
                LinearLayout ll_bottom_button = (LinearLayout) findViewById(R.id.bottom_button_fl);
                ll_bottom_button.removeView(findViewById(R.id.ly_frame));
            }
        }
    }

    /**
     * Two-argument constructor used when the bar is inflated from XML; initViews runs here, so all
     * buttons, icons and row width are set up before any public method is called.
     */
    public PlusViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.initViews();
    }
}
