/*
 * A toolbar of six buttons inflated from one layout, each forwarding its click to one method of
 * EditorToolBarListener: fill, square, horizontal, vertical, left and right. There is a single
 * listener slot, and clicks that come before a listener is set, or after it is set to null, are
 * ignored.
 */
package com.bramerel.grid.collagemaker.splash.libmainsquare.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.libsquare.R;

public class PlusSquareUiEditorToolBarView extends FrameLayout {

	/**
	 * A later call to the setter replaces this listener, so only one receiver gets clicks.
	 */
	private EditorToolBarListener listener;
	public PlusSquareUiEditorToolBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The buttons are found right after inflation, so the layout must contain all six ids, or
		// the setOnClickListener call fails with a null view.
		initButtons(context);
	}
	
	/**
	 * Passing null here turns every button into a no-op.
	 */
	public void setOnSquareUiEditorToolBarViewListner(EditorToolBarListener listener) {
		this.listener = listener;
	}
	
	private void initButtons(Context context) {
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is attached to this view, which is why findViewById on this view can reach
		// the buttons.
		inflater.inflate(R.layout.sl_square_ui_editor_toolbar_view_plus, this, true);
		findViewById(R.id.item_fill).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					// Each handler checks the listener at click time, so one set after
					// construction still receives clicks.
					listener.onFill();
				}
			}
		});
		
		findViewById(R.id.item_square).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onSquare();
				}
			}
		});
		
		findViewById(R.id.item_horizontal).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onHorizontal();
				}
			}
		});
		
		findViewById(R.id.item_vertial).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onVertical();
				}
			}
		});
		
		findViewById(R.id.item_left).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onLeft();
				}
			}
		});
		
		findViewById(R.id.item_right).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onRight();
				}
			}
		});
	}

	/**************************接口描述******************************/
	public interface EditorToolBarListener {
		public void onFill();
		
		public void onSquare();
		
		public void onHorizontal();
		
		public void onVertical();
		
		public void onLeft();
		
		public void onRight();
	}
}
