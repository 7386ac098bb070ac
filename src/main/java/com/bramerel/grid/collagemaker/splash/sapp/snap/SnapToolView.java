/*
 * Tool panel under a text editor that switches between a sticker grid, a frame grid and the soft
 * keyboard, and reports the user's choices to a TagListener. The sticker, frame and keyboard
 * buttons act as a radio group. Each one first calls resetSelection, which hides both grids,
 * clears all three selected states and hides the soft keyboard, and then selects itself. A click
 * on a button that is already selected does nothing. Stickers go straight into the EditText
 * through the sticker adapter, while frame picks go to the listener. release frees the adapters
 * and the button images.
 */
package com.bramerel.grid.collagemaker.splash.sapp.snap;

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

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.instatextview.utils.MWSelectorImageView;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.FrameRepository;
import com.bramerel.grid.collagemaker.splash.libbecommoncollageplus.widget.snap.StickerGridAdapter;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker.StickerGroup;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerFactory;
import com.bramerel.grid.collagemaker.splash.libsticker.sticker2.StickerPool;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;

public class SnapToolView extends FrameLayout {

	public interface TagListener {
		void onDone();

		void onKeyboardClick();

		void onFrameSelected(ResourceItem2 frame);
	}

	/**
	 * May stay null; each callback checks it before use.
	 */
	public TagListener listener;
	View keyboardButton;
	StickerGroup stickerSource;
	FrameRepository frameSource;
	private GridView emojiGrid;
	private GridView frameGrid;
	private MWSelectorImageView doneImage;
	private MWSelectorImageView keyboardImage;
	private MWSelectorImageView stickerImage;
	private MWSelectorImageView frameImage;
	private StickerGridAdapter stickerAdapter;
	private FrameAdapter frameAdapter;
	/**
	 * Created on the thread that builds the view and used to defer the layout changes in
	 * setEditSize.
	 */
	private Handler handler = new Handler();
	private FrameLayout editLayout;
	private FrameLayout listLayout;
	Context context;
	private EditText editText;
	private InputMethodManager inputManager;

	public SnapToolView(Context context, EditText editText,
			InputMethodManager inputManager) {
		super(context);
		this.context = context;
		this.editText = editText;
		this.inputManager = inputManager;
		setupViews(context);
	}

	private void setupViews(Context ctx) {
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with this view as root and attach set to true makes every later findViewById
		// resolve inside the inflated layout.
		inflater.inflate(R.layout.sl_view_tool_snap_plus, this, true);

		findViewById(R.id.btn_sticker).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!stickerImage.isSelected()) {
							resetSelection();
							stickerImage.setSelected(true);
							emojiGrid.setVisibility(VISIBLE);
						}
					}
				});
		findViewById(R.id.btn_frame).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!frameImage.isSelected()) {
					resetSelection();
					frameImage.setSelected(true);
					frameGrid.setVisibility(VISIBLE);
				}
			}
		});
		keyboardButton = findViewById(R.id.btn_keyboard);
		keyboardButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!keyboardImage.isSelected()) {
					resetSelection();
					keyboardImage.setSelected(true);
					// The keyboard is not shown here; that is left to the listener, and it runs
					// right after resetSelection has hidden the keyboard.
					if (listener != null)
						listener.onKeyboardClick();
				}
			}
		});

		// 完成按钮，发送事件
		doneImage = (MWSelectorImageView) findViewById(R.id.img_done);
		this.doneImage.setImgPath("sl_text/text_ui/sl_insta_text_done.png");
		this.doneImage.setImgPressedPath("sl_text/text_ui/sl_insta_text_done1.png");
		this.doneImage.loadImage();
		this.doneImage.setTouchFlag(false);
		findViewById(R.id.btn_done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done clears all selections and hides the keyboard like the other buttons, but it
				// selects nothing afterwards.
				resetSelection();
				if (listener != null)
					listener.onDone();
			}
		});

		keyboardImage = (MWSelectorImageView) findViewById(R.id.img_keyboard);
		keyboardImage
				.setImgPath("sl_text/text_ui/sl_insta_text_key.png");
		keyboardImage
				.setImgPressedPath("sl_text/text_ui/sl_insta_text_key1.png");
		keyboardImage.loadImage();

		stickerImage = (MWSelectorImageView) findViewById(R.id.img_sticker);
		stickerImage
				.setImgPath("sl_text/text_ui/sl_insta_text_emoji.png");
		stickerImage
				.setImgPressedPath("sl_text/text_ui/sl_insta_text_emoji1.png");
		stickerImage.loadImage();

		frameImage = (MWSelectorImageView) findViewById(R.id.img_frame);
		frameImage
				.setImgPath("sl_text/text_ui/sl_insta_text_bubble.png");
		frameImage
				.setImgPressedPath("sl_text/text_ui/sl_insta_text_bubble.png");
		frameImage.loadImage();

		emojiGrid = (GridView) findViewById(R.id.emojiGridView);
		frameGrid = (GridView) findViewById(R.id.frameGridView);

		editLayout = (FrameLayout) findViewById(R.id.edit_layout);
		listLayout = (FrameLayout) findViewById(R.id.list_layout);

		// The sticker adapter also serves as the grid's click handler and is given the EditText,
		// so picked stickers go into the text without passing through the listener.
		stickerSource = StickerPool.getStickerSet(context,
				StickerFactory.StickerType.STICKERALL);
		stickerAdapter = new StickerGridAdapter(context, editText, stickerSource);
		emojiGrid.setAdapter(stickerAdapter);
		emojiGrid.setOnItemClickListener(stickerAdapter);
		frameSource = FrameRepository.getInstance(context);
		frameAdapter = new FrameAdapter(context, frameSource);
		frameGrid.setAdapter(frameAdapter);
		frameGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The frame is looked up again by position in the repository rather than taken
				// from the adapter's item.
				if (listener != null)
					listener.onFrameSelected(frameSource.getFrame(position));
			}
		});
	}

	private void resetSelection() {
		emojiGrid.setVisibility(GONE);
		frameGrid.setVisibility(GONE);
		keyboardImage.setSelected(false);
		stickerImage.setSelected(false);
		frameImage.setSelected(false);
		// The isActive check means hiding is only requested while the input method is in use.
		if (inputManager != null && inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
		}
	}

	public void setOnTagNewListenerListener(TagListener listener) {
		this.listener = listener;
	}

	/**
	 * Goes through the button's click handler, so it does nothing when the keyboard button is
	 * already selected and otherwise calls onKeyboardClick.
	 */
	public void clickKeyboard() {
		keyboardButton.performClick();
	}

	/**
	 * The sizes are applied on a later pass of the handler's queue, and both panes get the same
	 * width. LinearLayout parameters are used, so editLayout and listLayout are expected to sit
	 * inside a LinearLayout.
	 */
	public void setEditSize(final int width, final int editHeight,
			final int listHeight) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, editHeight);
				editLayout.setLayoutParams(lp);
				lp = new LinearLayout.LayoutParams(width, listHeight);
				listLayout.setLayoutParams(lp);
			}
		});
	}

	/**
	 * Nulls the adapters so a second call skips them, while the three button images are released
	 * on every call.
	 */
	public void release() {
		if (stickerAdapter != null)
			stickerAdapter.release();
		if (frameAdapter != null)
			frameAdapter.releaseHolders();

		keyboardImage.releaseImage();
		stickerImage.releaseImage();
		frameImage.releaseImage();
		stickerAdapter = null;
		frameAdapter = null;
	}
}
