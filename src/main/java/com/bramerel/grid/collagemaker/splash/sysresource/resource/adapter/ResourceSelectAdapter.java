/*
 * Binds ResourceItem2 entries into selectable cells that show an icon or a color swatch, an
 * optional label, a download overlay, a like marker and a selection border or text highlight. Most
 * size and text settings are applied only when getView inflates a new view, so the setters should
 * be called before the list is first shown. getView records each bound view in viewsByPosition;
 * setSelectedPosition, showDownloading, hideDownloading and the failure handler find cells through
 * that map. Each holder owns the bitmap it shows, and recycleBitmaps releases those bitmaps
 * together with the border bitmap.
 */
package com.bramerel.grid.collagemaker.splash.sysresource.resource.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.sysresource.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.IconLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapScaler;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.view.image.StBorderImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ResourceSelectAdapter extends ArrayAdapter<ResourceItem2> {
    /**
     * -1 means no selection, because positions start at 0.
     */
    public int selectedPosition = -1;

    private int borderColor = Color.rgb(0, 235, 232);

    /**
     * Maps a position to the view most recently bound to it. getView removes a recycled view's old
     * entry, so each view is listed under at most one position.
     */
    HashMap<Integer, View> viewsByPosition = new HashMap<Integer, View>();

    /**
     * imageWidth, imageHeight and itemHeight are in dp and are converted with dip2px at inflation.
     */
    private int imageWidth = 52;
    private int imageHeight = 52;

    private int itemHeight = 60;

    /**
     * Every holder ever created is kept here so recycleBitmaps can reach them all. The list grows
     * by one per inflated view.
     */
    private List<ViewHolder> holders = new ArrayList<ViewHolder>();

    private int textMarginBottom = 0;
    private int textColor = Color.BLACK;
    private int textBackground = 0;
    private int selectedTextColor = Color.WHITE;
    private int selectedTextBackground = Color.GRAY;

    private int textWidth = 52;
    /**
     * Only values above 0 are applied, so -1 keeps the layout's height.
     */
    private int textHeight = -1;

    private int textSize = 11;
    private boolean fitWidth = false;

    /**
     * 0 keeps the width computed from imageWidth. A positive value replaces it.
     */
    private int itemWidth = 0;

    private ImageView.ScaleType iconScaleType = ImageView.ScaleType.FIT_CENTER;

    private ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_CENTER;

    /**
     * Icon of the most recently bound async item. Every recycle check skips this bitmap.
     */
    private Bitmap lastIconBitmap;
    private boolean useScaleType = false;
    private boolean useFillet = false;
    private boolean useTextSelection = false;
    private int selectedIconWidth = -1;
    private boolean roundCorners = false;
    private int cornerRadius = 0;
    private boolean animateBorder = false;
    private float animDuration = 500f;

    private boolean customScaleType = false;
    private int textMargin = 6;
    private LayoutInflater inflater;
    private Context context;
    private String packageName;
    /**
     * Length of the constructor array, or 0 when the array is null.
     */
    int itemCount = 0;

    private boolean hasBorderBitmap = false;
    private Bitmap borderBitmap = null;
    /**
     * The holder currently drawn as selected, kept so setSelectedPosition can clear its border or
     * highlight before marking another one.
     */
    StBorderImageView selectedImageView;
    ViewHolder selectedHolder;

    /**
     * The handler is bound to the thread that creates the adapter, so failure UI runs there.
     * Message 1 carries the position in obj and parses it back from its string form. Message 0
     * does nothing.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {

            } else if (msg.what == 1) {
                View v = viewsByPosition.get(Integer
                        .parseInt(msg.obj.toString()));
                if (v != null) {
                    ViewHolder holder = (ViewHolder) v.getTag();
                    holder.progressBar.setVisibility(View.INVISIBLE);
                    holder.backgroundImage.setVisibility(View.VISIBLE);
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    Toast.makeText(context, "Download failed!", Toast.LENGTH_SHORT).show();
                }

            }
        }
    };

    float borderWidth = 5f;

    public ResourceSelectAdapter(Context context,
                                 ResourceItem2[] items) {
        super(context, R.layout.sl_mw_res_view_widget_selectitem, items);
        if (items != null) {
            itemCount = items.length;
        }

        inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        packageName = context.getApplicationInfo().packageName;
    }

    public void setTextSelectMode(boolean state) {
        useTextSelection = state;
    }

    /**
     * setImageSize changes only the image box. setItemSize also sets the cell height.
     */
    public void setImageSize(int width, int height) {
        imageWidth = width;
        imageHeight = height;
    }

    public void setItemSize(int height, int imageWidth, int imageHeight) {
        itemHeight = height;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void setBorderBitmap(boolean state, Bitmap bitmap) {
        hasBorderBitmap = state;
        borderBitmap = bitmap;
    }

    public void setItemWidth(int width) {

        itemWidth = width;
    }

    public void setTextColor(int _tsc) {
        textColor = _tsc;
    }

    public void setTextBackground(int col) {
        textBackground = col;
    }

    public void setTextWidth(int width) {
        textWidth = width;
    }

    public void setTextHeight(int height) {
        textHeight = height;
    }

    public void setTextMarginBottom(int margin) {
        textMarginBottom = margin;
    }

    /**
     * Takes effect only for views inflated after this call.
     */
    public void setScaleType(ImageView.ScaleType iconScaleType) {
        customScaleType = true;
        imageScaleType = iconScaleType;
    }

    /**
     * Resolves the item, then either inflates and fully configures a new cell or reuses the holder
     * of a recycled one. It then binds the color or icon and the overlay alpha, and records the
     * view for its position. Any exception is printed, and the view is returned as it stands.
     */
    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        ResourceItem2 item = null;
        try {
            item = getItem(pos);

            item.setContext(context);

            // 1 unless the item is a ResourceItem whose image is not stored locally. In that case
            // it is 0, and the download overlay is shown.
            int imgResState = 1;
            if (!(item instanceof ResourceItem && !((ResourceItem) item).isImageResInLocal(getContext()))) {
                imgResState = 1;
            } else {
                imgResState = 0;
            }

            // 1 only for a ResourceItem that asks for the like icon.
            int isShowLike = 1;
            if (item instanceof ResourceItem && ((ResourceItem) item).getIsShowLikeIcon()) {
                isShowLike = 1;
            } else {
                isShowLike = 0;
            }

            ViewHolder holder;
            // All sizing, text styling and scale type are applied only in this branch. Changing
            // those settings later affects only cells inflated afterwards.
            if (view == null) {
                view = inflater.inflate(R.layout.sl_mw_res_view_widget_selectitem, parent,
                        false);

                StBorderImageView imageView = (StBorderImageView) view.findViewById(R.id.item_icon);
                imageView.setRoundCorner(roundCorners, cornerRadius);
                if (useFillet) {
                    imageView.setFilletState(useFillet);
                }

                if (useScaleType) {
                    imageView.setScaleType(iconScaleType);
                }

                ViewGroup.LayoutParams itemLayoutParams = view.getLayoutParams();
                if (itemLayoutParams != null) {
                    itemLayoutParams.height = ScreenUtils.dip2px(getContext(), itemHeight);
                    // The cell is at least 8 dp wider than the image. With imageWidth 52, that is
                    // 60 dp.
                    if (ScreenUtils.dip2px(getContext(), imageWidth + 8) > itemLayoutParams.width) {
                        itemLayoutParams.width = ScreenUtils.dip2px(getContext(), imageWidth + 8);
                    }

                    if (itemWidth > 0) {
                        itemLayoutParams.width = ScreenUtils.dip2px(getContext(), itemWidth);
                    }
                    if (fitWidth) {
                        // widen the item until the screen shows about half an item at the edge
                        float width = ScreenUtils.getScreenWidth(context);
                        int w = itemLayoutParams.width;
                        float n = width / w;
                        float mod = n - (int) n;
                        while (mod <= 0.4 || mod >= 0.6) {
                            w += 1;
                            n = width / w;
                            mod = n - (int) n;
                        }
                        itemLayoutParams.width = w;
                    }
                }

                FrameLayout.LayoutParams imageLayoutParams = (FrameLayout.LayoutParams) imageView
                        .getLayoutParams();
                if (imageLayoutParams != null) {
                    imageLayoutParams.width = ScreenUtils.dip2px(getContext(), imageWidth);
                    imageLayoutParams.height = ScreenUtils.dip2px(getContext(), imageHeight);
                }

                if (customScaleType) {
                    imageView.setScaleType(imageScaleType);
                }

                FrameLayout item_layout = (FrameLayout) view.findViewById(R.id.item_layout);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) item_layout
                        .getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ScreenUtils.dip2px(getContext(), imageWidth);
                    layoutParams.height = ScreenUtils.dip2px(getContext(), imageHeight);
                }

                // The image and its frame are lifted by textMargin dp to leave room for the label
                // beneath them.
                if (item.getIsShowText()) {
                    imageLayoutParams.bottomMargin = ScreenUtils.dip2px(getContext(), textMargin);
                    layoutParams.bottomMargin = ScreenUtils.dip2px(getContext(), textMargin);
                }

                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                ImageView downloadIcon = (ImageView) view.findViewById(R.id.imageDownload);
                ImageView backgroundImage = (ImageView) view.findViewById(R.id.imageBackGround);
                ImageView selectIcon = (ImageView) view.findViewById(R.id.imgItemSelect);
                ImageView likeIcon = (ImageView) view.findViewById(R.id.imageLike);

                TextView textView = (TextView) view
                        .findViewById(R.id.textView1);
                if (textView != null) {
                    textView.setTextColor(textColor);
                    if (textBackground != 0) {
                        textView.setBackgroundColor(textBackground);
                    }
                    textView.setWidth(ScreenUtils.dip2px(getContext(), textWidth));
                    textView.setTextSize(textSize);
                    if (textHeight > 0) {
                        textView.setHeight(ScreenUtils.dip2px(getContext(), textHeight));
                    }
                    if (item.getIsShowText()) {
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.INVISIBLE);
                    }

                    // 0 keeps the layout's own bottom margin for the label.
                    if (textMarginBottom != 0) {
                        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) textView
                                .getLayoutParams();
                        textParams.bottomMargin = ScreenUtils.dip2px(getContext(), textMarginBottom);
                        textView.setLayoutParams(textParams);
                    }

                }
                // Only the select icon's width is resized. Its height stays as in the layout.
                if (selectedIconWidth > 0) {
                    FrameLayout.LayoutParams selectIconLayoutParams = (FrameLayout.LayoutParams) selectIcon
                            .getLayoutParams();
                    selectIconLayoutParams.width = ScreenUtils
                            .dip2px(getContext(), selectedIconWidth);
                    selectIcon.setLayoutParams(selectIconLayoutParams);
                }
                // The image view's tag records which item it currently shows. The async icon
                // callback compares against it before writing.
                imageView.setTag(item);

                holder = new ViewHolder();
                holder.imageView = imageView;
                holder.progressBar = progressBar;
                holder.downloadIcon = downloadIcon;
                holder.backgroundImage = backgroundImage;
                holder.selectIcon = selectIcon;
                holder.likeIcon = likeIcon;
                holder.textView = textView;
                // The selected row's holder is remembered whenever the selected position is bound,
                // here for a new view and in the recycle branch below.
                if (selectedPosition == pos) {
                    selectedImageView = holder.imageView;
                    selectedHolder = holder;
                    if (!useTextSelection) {
                        holder.imageView.setBorderColor(borderColor);
                        holder.imageView.setShowBorder(true);
                        holder.imageView.setBorderWidth(borderWidth);
                        holder.imageView.setBorderBitmap(hasBorderBitmap, borderBitmap);
                        if (animateBorder) {
                        	holder.imageView.setBorderAnimation(animateBorder, animDuration);
                        }
                        holder.imageView.invalidate();
                    } else {
                        if (selectedHolder.textView != null) {
                            selectedHolder.textView
                                    .setTextColor(selectedTextColor);
                            selectedHolder.textView
                                .setBackgroundColor(selectedTextBackground);
                        }
                    }
                }

                // State 1 hides the overlay and also zeroes its alpha. State 0 shows the download
                // icon at half alpha and the background at 0.2.
                if (imgResState == 1) {
                    downloadIcon.setVisibility(View.INVISIBLE);
                    holder.backgroundImage.setVisibility(View.INVISIBLE);

                    fadeView(downloadIcon, 0.0f);
                    fadeView(backgroundImage, 0.0f);
                } else {

                    downloadIcon.setVisibility(View.VISIBLE);
                    holder.backgroundImage.setVisibility(View.VISIBLE);

                    fadeView(downloadIcon, 0.5f);
                    fadeView(backgroundImage, 0.2f);
                }

                if (isShowLike == 1) {
                    holder.likeIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.likeIcon.setVisibility(View.INVISIBLE);
                }

                // The holder is stored as the view's tag. That is how the recycle branch and the
                // position-based methods reach it.
                view.setTag(holder);
                holders.add(holder);
            } else {
                // A recycled cell keeps its inflation-time sizes and text style. Only the tag,
                // corners, selection state, bitmap, overlay and like icon are refreshed.
                holder = (ViewHolder) view.getTag();
                holder.imageView.setTag(item);
                holder.imageView.setRoundCorner(roundCorners, cornerRadius);
                // In text-selection mode, binding a non-selected position resets this holder's own
                // label.
                if (selectedPosition != pos) {
                    // A cell that was selected under an earlier position loses its border here.
                    if (!useTextSelection)
                        holder.imageView.setShowBorder(false);
                    else {
                        if (holder.textView != null) {
                            holder.textView.setTextColor(textColor);
                            holder.textView
                                    .setBackgroundColor(textBackground);
                        }
                    }
                } else {
                    selectedImageView = holder.imageView;
                    selectedHolder = holder;
                    if (!useTextSelection) {
                        holder.imageView.setBorderColor(borderColor);
                        holder.imageView.setShowBorder(true);
                        holder.imageView.setBorderWidth(borderWidth);
                        holder.imageView.setBorderBitmap(hasBorderBitmap, borderBitmap);
                        if (animateBorder) {
                        	holder.imageView.setBorderAnimation(animateBorder, animDuration);
                        }
                    } else {
                        if (selectedHolder != null && selectedHolder.textView != null) {
                            selectedHolder.textView
                                    .setTextColor(selectedTextColor);
                            selectedHolder.textView
                                    .setBackgroundColor(selectedTextBackground);
                        }
                    }
                }
                // The old bitmap is detached and recycled before the new one is bound, unless it
                // is lastIconBitmap.
                holder.imageView.setImageBitmap(null);
                if (holder.bitmap != lastIconBitmap && holder.bitmap != null
                        && holder.bitmap.isRecycled() == false) {
                    holder.bitmap.recycle();
                }
                holder.bitmap = null;

                ImageView downloadIcon = holder.downloadIcon;
                ProgressBar progressBar = holder.progressBar;
                if (downloadIcon != null) {
                    if (imgResState == 1) {
                        downloadIcon.setVisibility(View.INVISIBLE);
                        holder.backgroundImage.setVisibility(View.INVISIBLE);
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        downloadIcon.setVisibility(View.VISIBLE);
                        holder.backgroundImage.setVisibility(View.VISIBLE);
                    }
                }

                if (isShowLike == 1) {
                    holder.likeIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.likeIcon.setVisibility(View.INVISIBLE);
                }
            }

            // Failures while binding content are printed here, so the view is still recorded or
            // returned.
            try {
                // A color entry shows its color as the background and holds no bitmap for later
                // recycling.
                if (item instanceof ColorResource) {
                    ColorResource cr = (ColorResource) item;
                    holder.imageView.setBackgroundColor(cr.getColor());
                    holder.bitmap = null;

                    if (holder.textView != null) {
                        if (item.getIsShowText()) {
                            // A text color of 0 means the adapter's textColor set at inflation
                            // stays.
                            if (item.getTextColor() != 0) {
                                holder.textView.setTextColor(item.getTextColor());
                            }
                            holder.textView.setText(item.getShowText());
                        } else {
                            holder.textView.setText("");
                        }
                    }
                } else {
                    Bitmap b = holder.bitmap;
                    Bitmap icon = item.getIconBitmap();
                    if (b != lastIconBitmap && b != null && !b.isRecycled()) {
                        holder.imageView.setImageBitmap(null);
                        b.recycle();
                    }

                    if (holder.textView != null) {
                        if (item.getIsShowText()) {
                            if (item.getTextColor() != 0) {
                                holder.textView.setTextColor(item.getTextColor());
                            }
                            holder.textView.setText(item.getShowText());
                        } else {
                            holder.textView.setText("");
                        }
                    }

                    // The async icon is stored in lastIconBitmap so the recycle checks leave it
                    // alone. The callback writes into the holder only if its view still shows this
                    // item when it fires.
                    if (item.getAsyncIcon()) {
                        lastIconBitmap = icon;
                        final ViewHolder finalHolder = holder;
                        final ResourceItem2 finalItem = item;
                        finalItem.getAsyncIconBitmap(new IconLoadCallback() {
                            @Override
                            public void onIconLoaded(Bitmap icon) {
                                if (icon != null && finalHolder.imageView.getTag() == finalItem) {
                                    // For circle items, the circular copy replaces the loaded icon
                                    // and the loaded icon is recycled. If makeCircle returns null,
                                    // the icon is shown as loaded.
                                    if (finalItem.isCircle()) {
                                        Bitmap im = makeCircle(icon);
                                        if (im != null && !im.isRecycled()) {
                                            if (icon != null && !icon.isRecycled()) {
                                                icon.recycle();
                                            }
                                            icon = im;
                                        }
                                    }

                                    finalHolder.imageView.setImageBitmap(icon);
                                    finalHolder.bitmap = icon;
                                }
                            }
                        });
                    } else {
                        // Same circle handling as the async path, done synchronously.
                        if (item.isCircle()) {
                            Bitmap im = makeCircle(icon);
                            if (im != null && !im.isRecycled()) {
                                if (icon != null && !icon.isRecycled()) {
                                    icon.recycle();
                                }
                                icon = im;
                            }
                        }

                        holder.imageView.setImageBitmap(icon);
                        holder.bitmap = icon;
                    }
                }

                // fadeView's fill-after animation stays on a reused view, so the alpha is set
                // again on every bind.
                if (imgResState == 1) {
                    fadeView(holder.downloadIcon, 0.0f);
                    fadeView(holder.backgroundImage, 0.0f);
                } else {

                    fadeView(holder.downloadIcon, 0.5f);
                    fadeView(holder.backgroundImage, 0.2f);
                }

                // Example: a view bound at 3 and then reused for 15 loses entry 3 and gains 15.
                // After that, showDownloading(3) finds nothing.
                viewsByPosition.values().remove(view);
                viewsByPosition.put(pos, view);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Scales the icon to a square whose side is its shorter dimension, capped at 90, and recycles
     * the input when scaling returns a bitmap. It then fills a circle inset 10 px, draws the icon
     * into it with SRC_IN and adds a white 3 px ring. Example: a 200 by 150 icon gives w = 150,
     * capped to 90, a circle from 10 to 80, and a ring centred at 45 with radius 40. Returns null
     * for a null or recycled input, or on any exception.
     */
    private Bitmap makeCircle(Bitmap icon) {
        if (icon == null || icon.isRecycled()) {
            return null;
        }

        int w = 0;
        if (icon.getWidth() > icon.getHeight()) {
            w = icon.getHeight();
        } else {
            w = icon.getWidth();
        }

        if (w > 90) {
            w = 90;
        }
        Bitmap b = BitmapScaler.scale(icon, w, w);
        if (b != null) {
            if (icon != null && !icon.isRecycled()) {
                icon.recycle();
            }
            icon = b;
        }
        try {
            Bitmap output = Bitmap.createBitmap(icon.getWidth(),
                    icon.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = null;
            try {
                canvas = new Canvas(output);
            } catch (Exception e) {
                e.printStackTrace();
                if (output != null && !output.isRecycled()) {
                    output.recycle();
                }
                output = icon.copy(Bitmap.Config.ARGB_8888, true);
                canvas = new Canvas(output);
            }

            final Rect rect = new Rect(0, 0, w, w);
            final Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 255, 255, 255);

            int circleColor = 0xff424242;
            paint.setColor(circleColor);

            final RectF rectF = new RectF(10, 10, icon.getWidth() - 10,
                    icon.getHeight() - 10);

            canvas.drawArc(rectF, 0, 360, true, paint);

            // SRC_IN keeps icon pixels only where the circle was already drawn, so everything
            // outside it stays transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(icon, rect, rect, paint);

            Paint pr = new Paint();
            pr.setAntiAlias(true);
            pr.setStrokeWidth(3);
            pr.setStyle(Paint.Style.STROKE);
            int whiteColor = Color.WHITE;
            pr.setColor(whiteColor);
            float r = icon.getWidth() / 2f;
            canvas.drawCircle(r, r, r - 5, pr);
            return output;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * bitmap is the image this holder currently shows. Only that field is recycled on rebind and
     * by recycleBitmaps.
     */
    private class ViewHolder {
        public StBorderImageView imageView;
        public Bitmap bitmap;
        public ProgressBar progressBar;
        public ImageView downloadIcon;
        public ImageView backgroundImage;
        public TextView textView;
        public ImageView selectIcon;
        public ImageView likeIcon;
    }

    /**
     * Stores the position, then acts only if a view is bound to it. The previous selection loses
     * its border or highlight, this holder becomes current and gets the border or highlight. If
     * the position has no bound view, the next getView for it applies the selection.
     */
    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
        View v = viewsByPosition.get(pos);
        if (v != null) {
            ViewHolder holder = (ViewHolder) v.getTag();
            if (holder.imageView != selectedImageView) {
                if (selectedImageView != null) {
                    if (!useTextSelection) {
                        selectedImageView.setShowBorder(false);
                        selectedImageView.setBorderBitmap(hasBorderBitmap, borderBitmap);
                        selectedImageView.invalidate();
                    } else {
                        if (selectedHolder != null && selectedHolder.textView != null) {
                            selectedHolder.textView.setTextColor(textColor);
                            selectedHolder.textView.setBackgroundColor(textBackground);
                        }
                    }
                }
                selectedImageView = holder.imageView;
                selectedHolder = holder;
            }

            if (selectedImageView != null) {
                selectedImageView.setBorderColor(borderColor);
                selectedImageView.setBorderWidth(borderWidth);
                if (useTextSelection == false) {
                    selectedImageView.setShowBorder(true);
                    selectedImageView.setBorderBitmap(hasBorderBitmap, borderBitmap);
                    if (animateBorder) {
                    	selectedImageView.setBorderAnimation(animateBorder, animDuration);
                    }
                    selectedImageView.invalidate();
                } else {
                    if (selectedHolder != null && selectedHolder.textView != null) {
                        selectedHolder.textView.setTextColor(selectedTextColor);
                        selectedHolder.textView
                                .setBackgroundColor(selectedTextBackground);
                    }
                }
            }
        }
    }

    /**
     * Shows the progress bar and hides the download icon. The background is made visible but its
     * alpha is 0, so it does not show.
     */
    public void showDownloading(int pos) {
        View v = viewsByPosition.get(pos);
        if (v != null) {
            ViewHolder holder = (ViewHolder) v.getTag();
            holder.progressBar.setVisibility(View.VISIBLE);
            ImageView downloadIcon = holder.downloadIcon;
            if (downloadIcon != null) {
                downloadIcon.setVisibility(View.INVISIBLE);
                holder.backgroundImage.setVisibility(View.VISIBLE);
                fadeView(downloadIcon, 0f);
                fadeView(holder.backgroundImage, 0f);
            }
        }
    }

    /**
     * Hides only the progress bar and background. The download icon and the alpha values stay as
     * they were.
     */
    public void hideDownloading(int pos) {
        View v = viewsByPosition.get(pos);
        if (v != null) {
            ViewHolder holder = (ViewHolder) v.getTag();
            holder.progressBar.setVisibility(View.INVISIBLE);
            holder.backgroundImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Posts message 1 with the boxed position, so it may be called from any thread. The handler
     * shows the failure toast only if a view is still bound to that position.
     */
    public void showDownloadFailed(final int pos) {
        messageHandler.obtainMessage(1, pos).sendToTarget();
    }

    /**
     * Releases lastIconBitmap, every holder's bitmap and the border bitmap. The holder list itself
     * is kept, so cells need rebinding before they show icons again.
     */
    public void recycleBitmaps() {
        if (lastIconBitmap != null && !lastIconBitmap.isRecycled()) {
            lastIconBitmap.recycle();
        }

        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.imageView.setImageBitmap(null);
            if (holder.bitmap != null && !holder.bitmap.isRecycled()) {
                holder.bitmap.recycle();
            }
            holder.bitmap = null;
        }

        if (borderBitmap != null) {
            if (!borderBitmap.isRecycled()) {
                borderBitmap.recycle();
            }
            borderBitmap = null;
        }
    }

    /**
     * A zero-duration AlphaAnimation from value to value, with fill-after, holds the view at that
     * alpha without changing its alpha property. Visibility still decides whether the view shows
     * at all.
     */
    private void fadeView(View v, float value) {
        final AlphaAnimation anim = new AlphaAnimation(value, value);
        anim.setDuration(0);
        anim.setFillAfter(true);

        v.startAnimation(anim);
    }

    /**
     * Used only at inflation, as the bottom margin of the image and its frame when the item shows
     * text.
     */
    public void setTextMargin(int textMg) {
        textMargin = textMg;
    }
}
