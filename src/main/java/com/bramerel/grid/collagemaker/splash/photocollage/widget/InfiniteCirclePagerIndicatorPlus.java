/*
 * Draws circle page indicators for a ViewPager whose adapter count, when above two, holds two more
 * pages than there are dots. Its own stroke, page-fill and selected-fill paints are set from the
 * StCirclePageIndicator attributes and kept in step through the colour and width setters. The
 * scroll callbacks store the current page modulo the dot count, the scroll offset and the scroll
 * state, and onDraw uses them to place a filled dot over the row of ring dots. Measurement adapts
 * to horizontal or vertical orientation.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.viewpagerindicator.StCirclePageIndicator;

public class InfiniteCirclePagerIndicatorPlus extends StCirclePageIndicator{
	
	
	private final Paint pageFillPaint;
	private final Paint strokePaint;
	private final Paint fillPaint;

	private ViewPager viewPager;

	private int currentPage;// 当前页码

	private int selectedPage;// 当滚动完成时，需要选中的页码

	private float positionOffset;// 当前位置偏移百分比

	private int scrollState;// 滚动状态

	public InfiniteCirclePagerIndicatorPlus(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InfiniteCirclePagerIndicatorPlus(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		pageFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// In the layout editor the paints keep their defaults and no resources or attributes are
		// read.
		if (isInEditMode()) {
			return;
		}

		// 获取样式定义的值
		int defaultPageColor = getResources().getColor(R.color.default_circle_indicator_page_color);
		int defaultStrokeColor = getResources().getColor(R.color.default_circle_indicator_stroke_color);
		float defaultStrokeWidth = getResources().getDimension(R.dimen.default_circle_indicator_stroke_width);
		int defaultFillColor = getResources().getColor(R.color.default_circle_indicator_fill_color);

		// 获取属性的值
		final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StCirclePageIndicator, defStyle, 0);
		pageFillPaint.setStyle(Paint.Style.FILL);
		pageFillPaint.setColor(typedArray.getColor(4, defaultPageColor));

		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setColor(typedArray.getColor(7, defaultStrokeColor));
		strokePaint.setStrokeWidth(typedArray.getDimension(8, defaultStrokeWidth));

		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setColor(typedArray.getColor(3, defaultFillColor));

		// The TypedArray is recycled once every value has been copied into the paints.
		typedArray.recycle();
	}

	@Override
	public void setFillColor(int fillColor) {
		fillPaint.setColor(fillColor);
		super.setFillColor(fillColor);
	}

	@Override
	public void setViewPager(ViewPager view) {
		super.setViewPager(view);
		// Kept here because onDraw, dotCount and measureWidth read the pager through this field.
		viewPager = view;
	}
	
	public ViewPager getViewPager() {
		return viewPager;
	}

	private int dotCount() {
		// A pager with an adapter must be attached. For example, 7 pages give 5 dots, while 2
		// pages give 2 dots.
		int count = getViewPager().getAdapter().getCount();
		return count > 2 ? count - 2 : count;
	}

	@Override
	public void setStrokeColor(int strokeColor) {
		strokePaint.setColor(strokeColor);
		super.setStrokeColor(strokeColor);
	}

	@Override
	public void setStrokeWidth(float strokeWidth) {
		strokePaint.setStrokeWidth(strokeWidth);
		super.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until setViewPager has supplied a pager.
		if (getViewPager() == null) {
			return;
		}

		int count = getViewPager().getAdapter().getCount();
		if (count > 2) {
			count -= 2;
		}

		if (count == 0) {
			return;
		}

		if (getViewPager().getCurrentItem() % count >= count) {
			setCurrentItem(count - 1);
			return;
		}

		int width, paddingLeft, paddingRight, paddingTop;
		// In vertical layout the main axis is the height, the paddings are rotated to match, and x
		// and y are swapped when drawing.
		if (getOrientation() == LinearLayout.HORIZONTAL) {
			width = getWidth();
			paddingLeft = getPaddingLeft();
			paddingRight = getPaddingRight();
			paddingTop = getPaddingTop();
		} else {
			width = getHeight();
			paddingLeft = getPaddingTop();
			paddingRight = getPaddingBottom();
			paddingTop = getPaddingLeft();
		}

		// Each dot takes its diameter plus one radius of gap. With radius 10, dot centres are 30
		// apart and the first sits at paddingLeft + 10.
		final float pageContentWidth = 3 * getRadius();// 一页内容占用的宽度
		final float strokePadding = getStrokeWidth() / 2;
		final float PageStartX = paddingLeft + getRadius();// 开始布局的位置
		float left = PageStartX;

		if (isCentered()) {
			// For example, with width 200, no padding, radius 10 and 5 dots, left becomes 10 + 100
			// - 75 = 35, giving centres at 35, 65, 95, 125 and 155.
			left += (width - paddingLeft - paddingRight) / 2.0f - count * pageContentWidth / 2.0f;
		}

		// With a stroke, the fill circle shrinks by half the stroke width so that the ring drawn
		// at the full radius surrounds it. The ring is drawn only in that case.
		final float radius = getStrokeWidth() > 0 ? getRadius() - strokePadding : getRadius();
		final float y_offset = paddingTop + getRadius() + strokePadding;

		// 绘制未选中状态的环形
		for (int i = 0; i < count; i++) {
			float posX, posY;

			final float x = i * pageContentWidth + left;
			if (getOrientation() == LinearLayout.HORIZONTAL) {
				posX = x;
				posY = y_offset;
			} else {
				posX = y_offset;
				posY = x;
			}

			// The page fill is skipped when its colour is fully transparent.
			if (Color.alpha(getPageColor()) > 0) {
				canvas.drawCircle(posX, posY, radius, pageFillPaint);
			}

			if (radius != getRadius()) {
				canvas.drawCircle(posX, posY, getRadius(), strokePaint);
			}
		}

		// 绘制选中状态的圆点,如果正在滚动页面。位置则偏移。
		float cx = (isSnap() ? selectedPage : currentPage) * pageContentWidth;

		// In snap mode the dot sits on selectedPage, which only onPageSelected moves. Otherwise it
		// slides by the offset: page 2 at offset 0.5 with radius 10 gives 2 × 30 + 15 = 75.
		if (!isSnap()) {
			cx += positionOffset * pageContentWidth;
		}

		final float dotStartX = cx + left;
		float dotPosX, dotPosY;
		if (getOrientation() == LinearLayout.HORIZONTAL) {
			dotPosX = dotStartX;
			dotPosY = y_offset;
		} else {
			dotPosX = y_offset;
			dotPosY = dotStartX;
		}
		// The selected dot is drawn last, at the full radius, so it covers the ring underneath.
		canvas.drawCircle(dotPosX, dotPosY, getRadius(), fillPaint);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Uses the same dot count as onDraw, so two or fewer pages are taken as they are.
		currentPage = position % dotCount();
		// The raw fraction is kept; onDraw multiplies it by the dot pitch when not snapping.
		this.positionOffset = positionOffset;
		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// When not snapping, a selection during a drag or settle is ignored, so onPageScrolled
		// keeps driving currentPage until the pager is idle.
		if (isSnap() || scrollState == ViewPager.SCROLL_STATE_IDLE) {
			currentPage = position % dotCount();
			selectedPage = position % dotCount();
		}
		super.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Stored for the idle check in onPageSelected.
		this.scrollState = state;
		super.onPageScrollStateChanged(state);
	}

	/**
	 * @return the height required to draw.
	 */
	private int measureHeight(int heightMeasureSpec) {
		int height;

		int specMode = MeasureSpec.getMode(heightMeasureSpec);
		int specSize = MeasureSpec.getSize(heightMeasureSpec);

		// Determine the height based on the layout parameters
		if (specMode == MeasureSpec.EXACTLY) {
			height = specSize;
		} else {
			// For example, radius 10, top and bottom padding 4 each, and stroke 2 give 20 + 8 + 2
			// = 30.
			height = (int) (2 * getRadius() + getPaddingTop() + getPaddingBottom() + getStrokeWidth());
			if (specMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, specSize);
			}
		}

		return height;
	}

	/**
	 * @return the width required to draw.
	 */
	private int measureWidth(int widthMeasureSpec) {
		int width = 0;
		int specMode = MeasureSpec.getMode(widthMeasureSpec);
		int specSize = MeasureSpec.getSize(widthMeasureSpec);

		// Without a pager the spec size is used, whatever the mode.
		if (specMode == MeasureSpec.EXACTLY || viewPager == null) {
			width = specSize;
		} else {
			int count = viewPager.getAdapter().getCount();

			// The width is based on the full adapter count. For example, 7 pages, radius 10, no
			// padding and stroke 2 give 140 + 60 + 2 = 202.
			width = (int) (getPaddingLeft() + getPaddingRight() + 2 * count * getRadius() + (count - 1) * getRadius() + getStrokeWidth());
			if (specMode == MeasureSpec.AT_MOST) {
				width = Math.min(width, specSize);
			}
		}

		return width;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// In vertical layout the height logic sizes the width spec and the width logic sizes the
		// height spec.
		if (getOrientation() == LinearLayout.HORIZONTAL) {
			setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
		} else {
			setMeasuredDimension(measureHeight(widthMeasureSpec), measureWidth(heightMeasureSpec));
		}
	}
}
