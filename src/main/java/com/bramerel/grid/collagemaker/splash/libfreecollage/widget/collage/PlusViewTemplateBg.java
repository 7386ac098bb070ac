/*
 * Shows a horizontal strip of nine background choices and turns each tap into a call on
 * OnTemplateBgSelectedListener. The tap's position picks the action: 0 clears the background, 1
 * opens a colour-picker dialog, and 2 opens a gradient dialog. Positions 3 to 8 add an
 * image-background panel to the pager layout, backed by a BackgroundProvider for one resource
 * type. Both dialogs are built on first use and kept, so later taps only reset and reshow them.
 * onKey closes an open sub-panel before letting a key through, and release frees panel resources
 * and adapter bitmaps.
 */
package com.bramerel.grid.collagemaker.splash.libfreecollage.widget.collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.libfreecollage.res.bg.provider.BackgroundProvider;
import com.bramerel.grid.collagemaker.splash.libfreecollage.widget.KeyListener;
import com.bramerel.grid.collagemaker.splash.photocollage.libfreecollage.R;
import com.bramerel.grid.collagemaker.splash.sysbackground.listener.ColorChangeListener;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorgradient.GradientPickerView;
import com.bramerel.grid.collagemaker.splash.sysbackground.widget.colorpicker.ColorPickerView;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter.ResourceSelectAdapter;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusViewTemplateBg extends FrameLayout implements AdapterView.OnItemClickListener, KeyListener {
    /**
     * May stay null; every call on it is guarded, so choices are dropped while no listener is set.
     */
    private OnTemplateBgSelectedListener listener;
    private MWWBHorizontalListView bgList;
    private PlusViewTemplateColorBg colorBg;
    /**
     * Set when an image panel is added to pagerLayout. onBack and onKey remove the panel and reset
     * this to null, so the next showImageBg builds a fresh one.
     */
    private PlusViewTemplateImageBg imageBg;
    private FrameLayout pagerLayout;
    ResourceSelectAdapter adapter;
    /**
     * Seed colour for the picker. It starts white and is overwritten by setBackgroundColor,
     * including from the picker's own change callback.
     */
    private int backgroundColor = Color.WHITE;

    ColorPickerView colorPicker;
    AlertDialog colorDialog;

    GradientPickerView gradientView;
    AlertDialog gradientDialog;

    public PlusViewTemplateBg(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sl_view_template_bg_plus, this, true);
        pagerLayout = (FrameLayout) findViewById(R.id.layout_pager);

        bgList = (MWWBHorizontalListView) findViewById(R.id.bgList);
        initBgList();
    }

    public void setOnTemplateBgSeletorListener(OnTemplateBgSelectedListener listener) {
        this.listener = listener;
    }

    // Only remembers the colour used as the picker's start value; the view itself is not repainted.
    @Override
    public void setBackgroundColor(int bgColor) {
        this.backgroundColor = bgColor;
    }

    private void initBgList() {
        ResourceItem colorBg = new ResourceItem();
        colorBg.setName("resColorPick");
        colorBg.setIconType(IconType.RES);
        colorBg.setIconID(R.drawable.sl_bj_2);
        colorBg.setIconFileName("");
        colorBg.setImageType(IconType.ASSERT);


        ResourceItem noneBg = new ResourceItem();
        noneBg.setName("resNone");
        noneBg.setIconType(IconType.RES);
        noneBg.setIconID(R.drawable.sl_bj_1);
        noneBg.setIconFileName("");
        noneBg.setImageType(IconType.ASSERT);

        ResourceItem gradientBg = new ResourceItem();
        gradientBg.setName("resImgBg");
        gradientBg.setIconType(IconType.ASSERT);
        gradientBg.setIconFileName("bg/total/gradient.png");
        gradientBg.setImageType(IconType.ASSERT);

        ResourceItem dotBg = new ResourceItem();
        dotBg.setName("resImgBg");
        dotBg.setIconType(IconType.ASSERT);
        dotBg.setIconFileName("bg/total/dot.png");
        dotBg.setImageType(IconType.ASSERT);

        ResourceItem lineBg = new ResourceItem();
        lineBg.setName("resImgLine");
        lineBg.setIconType(IconType.ASSERT);
        lineBg.setIconFileName("bg/total/line.png");
        lineBg.setImageType(IconType.ASSERT);

        ResourceItem simpleBg = new ResourceItem();
        simpleBg.setName("resImgSimple");
        simpleBg.setIconType(IconType.ASSERT);
        simpleBg.setIconFileName("bg/total/simple.png");
        simpleBg.setImageType(IconType.ASSERT);

        ResourceItem gridBg = new ResourceItem();
        gridBg.setName("resImgGrid");
        gridBg.setIconType(IconType.ASSERT);
        gridBg.setIconFileName("bg/total/grid.png");
        gridBg.setImageType(IconType.ASSERT);

        ResourceItem graphBg = new ResourceItem();
        graphBg.setName("resImgGraph");
        graphBg.setIconType(IconType.ASSERT);
        graphBg.setIconFileName("bg/total/graph.png");
        graphBg.setImageType(IconType.ASSERT);

        ResourceItem textureBg = new ResourceItem();
        textureBg.setName("resImgTexture");
        textureBg.setIconType(IconType.ASSERT);
        textureBg.setIconFileName("bg/total/texture.png");
        textureBg.setImageType(IconType.ASSERT);

        // The array order, not the build order above, fixes the positions that onItemClick tests:
        // none is 0, colour pick 1, gradient 2, then dot, line, simple, grid, graph and texture as
        // 3 to 8. Reordering here means changing onItemClick to match.
        ResourceItem2 bgItems[] = new ResourceItem2[]{noneBg, colorBg, gradientBg, dotBg, lineBg,
                simpleBg, gridBg, graphBg, textureBg};

        // Frees an earlier adapter's bitmaps before replacing it. On the constructor's call
        // adapter is still null, so this is skipped.
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
        adapter = new ResourceSelectAdapter(getContext(), bgItems);
        bgList.setAdapter(adapter);
        bgList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection highlight moves before the action runs, even if the dialog it opens is
        // then cancelled.
        adapter.setSelectedPosition(position);
        // These are independent checks covering positions 0 to 8, one per item; any other position
        // only updates the selection.
        if (position == 0) {
            notifyBgNone();
        }
        if (position == 1) {
            showColorDialog();
        }
        if (position == 2) {
            showGradientDialog();
        }
        // image background groups, identified by the manager's resource type ids
        if (position == 3) {
            showImageBg(65282);
        }
        if (position == 4) {
            showImageBg(65285);
        }
        if (position == 5) {
            showImageBg(65283);
        }
        if (position == 6) {
            showImageBg(65281);
        }
        if (position == 7) {
            showImageBg(65284);
        }
        if (position == 8) {
            showImageBg(65286);
        }
    }

    protected void notifyBgNone() {
        if (listener != null) {
            listener.onNoneSelected();
        }
    }

    /**
     * The first call builds a picker seeded with backgroundColor, with its alpha slider and hex
     * field hidden, inside an OK/Cancel dialog. Later calls reseed the kept picker from
     * backgroundColor and show the same dialog.
     */
    protected void showColorDialog() {
        if (colorDialog == null) {
            colorPicker = new ColorPickerView(getContext(), backgroundColor);
            colorPicker.setOnColorChangedListener(new ColorChangeListener() {
                @Override
                public void onColorChanged(int newColor) {
                    // Storing the colour here makes the next opening start from it, because the
                    // reuse branch below reseeds the picker from backgroundColor.
                    setBackgroundColor(newColor);

                    if (listener != null) {
                        listener.onColorSelected(newColor);
                    }
                }
            });
            colorPicker.setAlphaSliderVisible(false);
            colorPicker.setHexValueEnabled(false);
            colorDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(colorPicker)
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // OK runs applyColor on the picker. The Cancel handler below
                                    // is empty, so cancelling only closes the dialog.
                                    colorPicker.applyColor();
                                }
                            }).setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
        } else {
            colorPicker.setColor(backgroundColor);
        }
        colorDialog.show();
    }

    /**
     * Follows the same lazy pattern as showColorDialog: the first call builds a gradient picker
     * from two resource colours, and later calls reset the kept view before showing it.
     */
    protected void showGradientDialog() {
        if (gradientDialog == null) {
            int color1 = getResources().getColor(R.color.gradient_start_color);
            int color2 = getResources().getColor(R.color.gradient_end_color);
            int[] gradientColors = new int[]{color1, color2,};
            gradientView = new GradientPickerView(getContext(), gradientColors);
            gradientDialog = new AlertDialog.Builder(getContext())
                    .setTitle(null)
                    .setView(gradientView)
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    if (listener != null) {
                                        // Only OK delivers a result, which is the drawable the
                                        // gradient view produces at that moment; Cancel sends
                                        // nothing.
                                        listener.onGradientSelected(gradientView.getGradientDrawable());
                                    }
                                }
                            })
                    .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();

        } else {
            gradientView.reset();
        }
        gradientDialog.show();
    }

    /**
     * Forwards picks from the image panel as a new ResourceItem. The copy holds the name, plus the
     * image and icon file names only where their type is ASSERT; other types stay unset on it.
     */
    private PlusViewTemplateImageBg.OnImageBgSelectedListener imageBgListener = new PlusViewTemplateImageBg.OnImageBgSelectedListener() {
        @Override
        public void onBgSelected(ResourceItem2 newBg) {
            ResourceItem bg1 = new ResourceItem();
            bg1.setName(newBg.getName());

            // Assumes the panel delivers ResourceItem instances; any other ResourceItem2 makes
            // this cast throw ClassCastException.
            ResourceItem bg2 = (ResourceItem) newBg;
            if (bg2.getImageType() == IconType.ASSERT) {
                bg1.setImageType(IconType.ASSERT);
                bg1.setImageFileName(bg2.getImageFileName());
            }
            if (bg2.getIconType() == IconType.ASSERT) {
                bg1.setIconType(IconType.ASSERT);
                bg1.setIconFileName(bg2.getIconFileName());
            }

            if (listener != null) {
                listener.onResourceSelected(bg1);
            }
        }

        // Detaches the panel and clears imageBg, so a later tap can open a panel for another
        // group.
        public void onBack() {
            pagerLayout.removeView(imageBg);
            imageBg = null;
        }
    };

    /**
     * Acts only while no panel is shown. With one already open the call changes nothing, so the
     * open panel keeps the resource type it was built with.
     */
    protected void showImageBg(int resourceType) {
        if (imageBg == null) {
            imageBg = new PlusViewTemplateImageBg(this.getContext(), null);
            BackgroundProvider bgProvider = new BackgroundProvider(getContext(), resourceType);
            imageBg.setBgImageManager(bgProvider);
            imageBg.setOnTemplateImageBgSeletorListener(imageBgListener);

            pagerLayout.addView(imageBg);
        }
    }

    /**
     * Has one callback per kind of choice: plain colour, cleared background, gradient drawable, or
     * image resource item.
     */
    public interface OnTemplateBgSelectedListener {
        public void onColorSelected(int newColor);

        public void onNoneSelected();

        public void onGradientSelected(Drawable newGradient);

        public void onResourceSelected(ResourceItem2 newBg);
    }

    @Override
    public boolean onKey(int keyCode, KeyEvent event) {

        // keyCode and event are not inspected: any forwarded key closes the image panel, or
        // failing that the colour panel, and returns true as handled. With neither open it returns
        // false so the caller handles the key.
        if (imageBg != null) {
            pagerLayout.removeView(imageBg);
            imageBg = null;
            return true;
        }

        if (colorBg != null) {
            pagerLayout.removeView(colorBg);
            colorBg = null;
            return true;
        }

        return false;
    }

    /**
     * Frees sub-panel resources first, then detaches the adapter from the list before recycling
     * its bitmaps.
     */
    public void release() {
        if (imageBg != null) {
            imageBg.releaseResources();
        }


        if (colorBg != null) {
            colorBg.release();
        }

        if (bgList != null) {
            bgList.setAdapter(null);
            bgList = null;
        }
        if (adapter != null) {
            adapter.recycleBitmaps();
        }
        adapter = null;
    }

}
