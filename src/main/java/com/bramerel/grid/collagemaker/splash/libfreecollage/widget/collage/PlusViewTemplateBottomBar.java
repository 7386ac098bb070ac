/*
 * Inflates a row of seven tappable items and reports each tap to one listener as a BottomBarItem
 * value. After wiring the clicks, initViews sizes the inner button row. It gets the full screen
 * width when the screen is wider than a threshold derived from the enum, and a fixed minimum width
 * otherwise.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

public class PlusViewTemplateBottomBar extends LinearLayout {

    /**
     * Filter has no view wired in initViews, so the bar never reports it. The enum's size still
     * feeds the width calculation at the end of initViews.
     */
    public enum BottomBarItem {
        Template, Adjust, Filter, Background, label, Frame, MWSticker, Common
    };

    public interface OnBottomBarItemClickListener {
        public void onItemSelected(BottomBarItem item);
    }

    /**
     * Optional: each click handler checks it, so taps are ignored until
     * setOnTemplateBottomBarItemClickListener is called.
     */
    OnBottomBarItemClickListener listener;

    private View templateView;

    private View adjustView;

    private View bgView;

    private View stickerView;

    private View frameView;

    private View commonView;

    private View labelView;

    private ImageView templateIcon;

    private ImageView adjustIcon;

    private ImageView bgIcon;

    private ImageView stickerIcon;

    private ImageView frameIcon;

    private ImageView commonIcon;

    private ImageView labelIcon;

    private int itemCount = 7;

    public PlusViewTemplateBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setOnTemplateBottomBarItemClickListener(OnBottomBarItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called from the constructor. Inflation attaches the layout to this bar, which must happen
     * before the lookups by id below.
     */
    protected void initViews() {
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.sl_view_template_bottom_bar_plus, this, true);

        // Each item view maps to exactly one enum value through its own click handler.
        templateView = findViewById(R.id.ly_template);
        templateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Template);
                }
            }
        });

        adjustView = findViewById(R.id.ly_adjust);
        adjustView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Adjust);
                }
            }
        });


        bgView = findViewById(R.id.ly_bg);
        bgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Background);
                }
            }
        });

        labelView = findViewById(R.id.ly_label);
        labelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.label);
                }
            }
        });

        commonView = findViewById(R.id.ly_common);
        commonView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Common);
                }
            }
        });

        frameView = findViewById(R.id.ly_frame);
        frameView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.Frame);
                }
            }
        });

        stickerView = findViewById(R.id.ly_sticker);
        stickerView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemSelected(BottomBarItem.MWSticker);
                }
            }
        });

        templateIcon = (ImageView) findViewById(R.id.img_template);
        bgIcon = (ImageView) findViewById(R.id.img_bg);
        adjustIcon = (ImageView) findViewById(R.id.img_adjust);
        frameIcon = (ImageView) findViewById(R.id.img_frame);
        stickerIcon = (ImageView) findViewById(R.id.img_sticker);
        commonIcon = (ImageView) findViewById(R.id.img_common);
        labelIcon = (ImageView) findViewById(R.id.img_label);

        LinearLayout ly_main_bar_1 = (LinearLayout) findViewById(R.id.bottom_button_fl);

        // This is the screen width in dp, compared against a threshold that is also in dp.
        int widthScreen = ScreenUtils.getScreenWidthDp(getContext());

        // every item but one takes 56dp
        int minWith = (BottomBarItem.values().length - 1) * 56;
        // With eight enum values the threshold is 7 × 56 = 392 dp. On a 411 dp screen the row's
        // minimum width becomes the full screen width in pixels. On a 360 dp screen it becomes 392
        // dp converted to pixels, wider than the screen. Adding an enum value raises the threshold
        // by 56 dp.
        if (widthScreen > minWith) {
            int wDp = ScreenUtils.getScreenWidthPx(getContext());
            ly_main_bar_1.setMinimumWidth(wDp);
        } else {
            int wDp = ScreenUtils.dip2px(getContext(), minWith);
            ly_main_bar_1.setMinimumWidth(wDp);
        }

    }

}
