/*
 * Tracks the caret rectangle and blink state for MW_TextFixedView3. setCursorIndex maps a
 * character index in the newline-joined text to a line and column, then places cursorRect using
 * the view's per-character draw rects shifted by the proper rect's top-left corner. startBlink
 * schedules a Timer task that flips visible every blinkInterval milliseconds and posts invalidate
 * to the view's handler; stopBlink cancels it. The blinking flag is the only guard against
 * scheduling twice, and visible is written on the timer thread.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TextCursor {

    private boolean visible = true;
    private boolean redrawOnBlink = true;
    private boolean enabled = true;
    private boolean blinking;
    private Rect cursorRect;
    private Timer timer;
    private float widthRatio;

    private int color;
    private Paint paint;
    private long blinkInterval=700;
    private MW_TextFixedView3 view;

    private int defaultHeight=50;

    /**
     * The default caret height starts as 50 and is converted from dp to pixels for the view's
     * context.
     */
    public TextCursor(MW_TextFixedView3 v) {
        this.view = v;
        widthRatio = 0.1f;
        cursorRect = new Rect();
        color= Color.WHITE;
        paint = new Paint();
        paint.setColor(color);
        timer = new Timer();
        defaultHeight= ScreenUtils.dpToPx(v.getContext(),defaultHeight);

    }


    public void setCursorIndex(int cursorIndex){
        String lines[] = view.getTextLines();
        // Each line counts its characters plus one for its line break, and an empty line counts 1:
        // for lines "ab", "", "cd" the lengths are 3, 1, 3.
        int linesLength[] = new int[lines.length];
        for(int i=0;i<lines.length;i++){
            if(lines[i].length()==0){
                linesLength[i] = 1;
            }else{
                linesLength[i] = lines[i].length()+1;
            }
        }
        int count = 0;
        int lineIndex= 0;
        int row= 0;
        for(int i=0;i<linesLength.length;i++){
            count+=linesLength[i];
            if(cursorIndex<count){
                count-=linesLength[i];
                row = cursorIndex-count;
                break;
            }
            lineIndex++;
        }
        // an index past the end of the text falls back to the first line
        if(lineIndex==linesLength.length){
            lineIndex = 0;
        }

        if(view.getProperRect()==null){
            return;
        }

        int dx = (int) view.getProperRect().left;
        int dy = (int) view.getProperRect().top;

        Rect boundRects[] = view.getDrawTextRects();
        Rect relativeRects[] = new Rect[boundRects.length];
        for(int i=0;i<relativeRects.length;i++){
            relativeRects[i] = new Rect(boundRects[i].left+dx,
                    boundRects[i].top+dy,
                    boundRects[i].right+dx,
                    boundRects[i].bottom+dy);
        }

        //空行个数
        int offsetLines = 0;
        for(int i=0;i<lineIndex;i++){
            if(lines[lineIndex].length()==0){
                offsetLines++;
            }

        }
        // Converts the joined-text offset into an index into the draw rects, which hold no line
        // breaks: for index 5 above, 4 - 0 - 2 = 2, which is the rect of 'c'.
        int textLength = count-offsetLines-lineIndex;

        int height = 0;
        Paint paint = view.getTextPaint();
        if(paint!=null){
            height = (int)paint.getFontSpacing();
        }

        // When the line or rect index is out of range, the view is only redrawn and cursorRect
        // keeps its old position.
        if(!(lineIndex<lines.length&&textLength<relativeRects.length)){
            view.invalidate();
            return;
        }
        // An empty line has no character rect, so x comes from the alignment: CENTER adds half the
        // content width, RIGHT adds the full width, and any other alignment stays at the left
        // edge.
        if(lines[lineIndex].length()==0){        //空行
            int width = view.getContentRects().width();
            switch (view.getTextAlign()) {
                case CENTER:
                    dx = dx + width/2;
                    break;
                case RIGHT:
                    dx = dx + width;
                    break;
            }

            // The cast applies to spacing plus offset before multiplying, so each line's top is a
            // whole number of pixels times lineIndex.
            int y = (int) (view.getTextPaint().getFontSpacing() + view.getTextDrawer().getLineSpaceOffset()) * lineIndex + dy;
            cursorRect.set(dx,y,dx+2,y+height);
        }else{
            int y = (int) (view.getTextPaint().getFontSpacing() + view.getTextDrawer().getLineSpaceOffset()) * lineIndex + dy;
            // Row 0 puts the caret at the left edge of the line's first character; otherwise it
            // sits at the right edge of the character before it, so for index 5 x is 2 + 1 - 1 =
            // 2, the right edge of 'c'.
            if(row==0){
                cursorRect.set(relativeRects[textLength].left,y,relativeRects[textLength].left+2,y+height);
                view.invalidate();
            }else{
                int x = textLength+row-1;
                cursorRect.set(relativeRects[x].right, y,
                        relativeRects[x].right+2, y+height);
            }
        }
        view.invalidate();
    }

    public void startBlink(){
        if(enabled){
            if(!blinking) {
                // The first toggle happens after one full interval; the task runs on the Timer
                // thread, so the redraw is posted to the view's handler.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        visible = !visible;
                        if (redrawOnBlink && view!=null) {
                            view.getHandler().post(new Runnable() {

                                @Override
                                public void run() {
                                    view.invalidate();
                                }
                            });
                        }
                    }
                }, blinkInterval, blinkInterval);
                blinking = true;
            }
        }
    }

    public void setPosition(int x,int y){
        // Halves x and centres the rectangle vertically on y / 2; a zero width defaults to 2
        // pixels and a zero height defaults to defaultHeight.
        int left = x/2;
        int top = (y-cursorRect.height())/2;

        cursorRect.set(left, top, cursorRect.width()==0?left+2:left+cursorRect.width(), cursorRect.height()==0?top+defaultHeight:top+cursorRect.height());
    }

    public void stopBlink(){
        if(blinking) {
            timer.cancel();
            // a cancelled Timer cannot schedule again
            timer = new Timer();
            blinking = false;
        }
    }

    public boolean getRedrawOnBlink() {
        return redrawOnBlink;
    }



    /**
     * Redraws at once so the new setting shows without waiting for the next tick.
     */
    public void setRedrawOnBlink(boolean redrawOnBlink) {
        this.redrawOnBlink = redrawOnBlink;
        view.invalidate();
    }


}
