/*
 * Builds a tool bar from a layout with tabs for the soft keyboard, a sticker grid and a frame
 * grid, plus a done button. Each tab click first calls hidePanels, which resets every tab and
 * panel, then selects its own image and shows its grid, so at most one panel is visible at a time.
 * The keyboard tab, frame picks and the done button are reported through ToolListener. Sticker
 * clicks are handled by StickerGridAdapter, which is given the EditText. A listener must be set
 * for the callbacks to reach anyone, and dispose releases the adapters and tab images when the
 * view is discarded.
 */
package com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerGroup;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerFactory;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerPool;
import com.bramerel.grid.collagemaker.splash.photocollage.libbecommoncollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class SnapToolView extends FrameLayout {

    /**
     * The keyboard callback fires only when that tab was not already selected, while done fires on
     * every press.
     */
    public interface ToolListener {
        void onKeyboardClicked();

        void onFrameSelected(ResourceItem2 frame);

        void onDoneClicked();
    }

    private GridView frameGrid;
    private FrameLayout editLayout;
    private FrameLayout listLayout;
    private GridView emojiGrid;
    private View keyboardButton;

    private Handler handler = new Handler();
    private EditText editText;
    private StickerGroup stickerList;
    private FrameRepository frameRepository;
    private FrameSelectorAdapter frameAdapter;
    private StickerGridAdapter stickerAdapter;
    private InputMethodManager inputMethod;

    private MWSelectorImageView keyboardImage;
    private MWSelectorImageView stickerImage;
    private MWSelectorImageView frameImage;
    private MWSelectorImageView doneButton;

    /**
     * Optional: every callback is null-checked, so without a listener the clicks only switch
     * panels.
     */
    public ToolListener listener;

    /**
     * The EditText is handed to the sticker adapter, and its window token is used to hide the
     * keyboard; inputMethod may be null, in which case hiding the keyboard is skipped.
     */
    public SnapToolView(Context context, EditText editText, InputMethodManager inputMethod) {
        super(context);
        this.editText = editText;
        this.inputMethod = inputMethod;
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_view_tool_snap_plus, this, true);
        
        // The image fields read here are only assigned further down this method, which is fine
        // because clicks arrive after initViews has returned.
        findViewById(R.id.btn_sticker).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Clicking the tab that is already selected does nothing; otherwise every panel is
                // cleared first, so the sticker grid ends up the only one shown.
                if (!stickerImage.isSelected()) {
                    hidePanels();
                    stickerImage.setSelected(true);
                    emojiGrid.setVisibility(View.VISIBLE);
                }
            }
        });
        findViewById(R.id.btn_frame).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (!frameImage.isSelected()) {
                    hidePanels();
                    frameImage.setSelected(true);
                    frameGrid.setVisibility(View.VISIBLE);
                }
            }
        });
        keyboardButton = findViewById(R.id.btn_keyboard);
        keyboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // This tab opens no grid, and hidePanels has just hidden the soft keyboard, so
                // showing it again is left to the listener.
                if (!keyboardImage.isSelected()) {
                    hidePanels();
                    keyboardImage.setSelected(true);

                    if (listener != null) listener.onKeyboardClicked();
                }
            }
        });

        doneButton = findViewById(R.id.img_done);
        doneButton.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
        doneButton.setImgPressedPath("sl_text/text_ui/sl_insta_text_done1.png");
        doneButton.loadImage();
        doneButton.setTouchFlag(false);

        // Done clears every panel and hides the keyboard even when no tab is selected, then
        // notifies the listener.
        findViewById(R.id.btn_done).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                hidePanels();

                if (listener != null) listener.onDoneClicked();
            }
        });

        keyboardImage = findViewById(R.id.img_keyboard);
        keyboardImage.setImgPath("sl_text/text_ui/sl_insta_text_key.png");
        keyboardImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_key1.png");
        keyboardImage.loadImage();

        stickerImage = findViewById(R.id.img_sticker);
        stickerImage.setImgPath("sl_text/text_ui/sl_insta_text_emoji.png");
        stickerImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_emoji1.png");
        stickerImage.loadImage();

        frameImage = findViewById(R.id.img_frame);
        frameImage.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
        frameImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble1.png");
        frameImage.loadImage();

        emojiGrid =  findViewById(R.id.emojiGridView);
        frameGrid =  findViewById(R.id.frameGridView);

        editLayout =  findViewById(R.id.edit_layout);
        listLayout =  findViewById(R.id.list_layout);

        stickerList = StickerPool.getStickerSet(getContext().getApplicationContext(), StickerFactory.StickerType.STICKERALL);
        stickerAdapter = new StickerGridAdapter(getContext(), editText, stickerList);
        emojiGrid.setAdapter(stickerAdapter);
        emojiGrid.setOnItemClickListener(stickerAdapter);

        // The same repository backs the adapter and the click lookup below, so a grid position
        // maps to the frame shown at that cell.
        frameRepository = FrameRepository.getInstance(getContext().getApplicationContext());
        frameAdapter = new FrameSelectorAdapter(getContext(), frameRepository);
        frameGrid.setAdapter(frameAdapter);
        frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {

                if (listener != null)
                    listener.onFrameSelected(frameRepository.getItem(position));
            }
        });
    }

    /**
     * Hides both grids, deselects all three tab images and hides the soft keyboard if the input
     * method is active. Every tab switch and the done button go through here.
     */
    private void hidePanels() {
        emojiGrid.setVisibility(View.GONE);
        frameGrid.setVisibility(View.GONE);

        keyboardImage.setSelected(false);
        stickerImage.setSelected(false);
        frameImage.setSelected(false);
        
        if (inputMethod != null && inputMethod.isActive()) {
            inputMethod.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Goes through the keyboard tab's click handler, so it does nothing if that tab is already
     * selected; otherwise it notifies the listener.
     */
    public void showKeyboard() {
        keyboardButton.performClick();
    }

    public void setLayoutSizes(final int width, final int editHeight, final int listHeight) {

        // The sizes are posted to the Handler created with this view, so they are applied on a
        // later pass of that thread's message loop rather than at once. Example: width 720,
        // editHeight 200, listHeight 400 gives a 720x200 edit area and a 720x400 list area.
        handler.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, editHeight);
                editLayout.setLayoutParams(params);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(width, listHeight);
                listLayout.setLayoutParams(params2);
            }
        });
    }

    /**
     * Adapters are released and nulled, so a second call skips them, but the three tab images are
     * released again.
     */
    public void dispose() {
        if (stickerAdapter != null) stickerAdapter.release();
        if (frameAdapter != null) frameAdapter.recycleHolders();

        keyboardImage.releaseImage();
        stickerImage.releaseImage();
        frameImage.releaseImage();

        stickerAdapter = null;
        frameAdapter = null;
    }

    /**
     * Has the same effect as assigning the public listener field directly.
     */
    public void setOnTagNewListenerListener(ToolListener listener) {
        this.listener = listener;
    }
}
