/*
 * Turns an ACTION_DOWN touch on MW_TextFixedView into a selection index passed to setSelection.
 * Full-width rows for empty lines are checked first; otherwise the character whose draw-rect
 * centre is nearest the touch wins, and its position is converted into an index in the
 * newline-joined text, before or after the character depending on which half was touched. Every
 * path returns true, so events are always consumed, and exceptions are printed and swallowed.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class TouchSelector {

    private MW_TextFixedView textView;

    public TouchSelector(MW_TextFixedView textView){
        this.textView = textView;
    }

    public boolean onTouchEvent(MotionEvent event) {

        return handleTouchDown(event);
    }

    private boolean handleTouchDown(MotionEvent event){
        // Moves and ups are consumed without changing the selection.
        if(event.getAction() != MotionEvent.ACTION_DOWN){
            return true;
        }
        try{
            Rect[] emptyRects = buildEmptyLineRects();
            String[] texts = textView.getTextLines();
            List<Integer> emptyLines = new ArrayList<Integer>();
            int index = 0;
            // Stores the joined-text index of each empty line in line order, matching the order of
            // the rects from buildEmptyLineRects: for "ab", "", "cd" the empty line at i = 1 gets
            // 1 + 2 = 3, its position in "ab\n\ncd".
            for (int i = 0; i < texts.length; i++) {
                if(texts[i].length() == 0){
                    emptyLines.add(i+index);
                }
                index = index+texts[i].length();
            }

            if(emptyRects != null) {
                for (int i = 0; i < emptyRects.length; i++) {
                    if (emptyRects[i].contains((int) event.getX(), (int) event.getY())) {
                        return selectIndex(emptyLines.get(i));
                    }
                }
            }

            RectF rectF = textView.getProperRect();
            Rect bounds[] = textView.getBoundsTextRects();
            Rect refs[] = textView.getDrawTextRects();

            if(refs==null){
                return true;
            }

            double x = event.getX();
            double y = event.getY();

            double a;
            double b;

            double c[] = new double[refs.length];
            for(int i=0;i<refs.length;i++){
                //计算宽度中心
                double centerLeft = rectF.left + refs[i].left-bounds[i].left+refs[i].width()/2;
                double centerTop = rectF.top + refs[i].top-bounds[i].top;

                a = x-centerLeft;
                b = y-centerTop;
                c[i] = a*a+b*b;
            }
            int position = 0;

            //找出最小距离的点
            double datum = Math.pow(textView.getWidth(),2)+Math.pow(textView.getHeight(),2);
            int count = 0;
            for(double i:c){
                if(i<datum){
                    position = count;
                    datum = i;
                }
                count++;
            }

            if(position<refs.length&&position<bounds.length){
                //第几行
                int line = 0;
                int index2 = 0;
                int row =0;
                for(int i=0;i<texts.length;i++){
                    index2 = index2+texts[i].length();
                    if(position<index2){
                        line = i;
                        row = position - (index2-texts[i].length());
                        break;
                    }
                }
                int sum = 0;
                // Adds length plus one for each non-empty line and one for each empty line, so
                // that example gives 3 + 1 + 0 = 4, the index of 'c' in "ab\n\ncd".
                for(int i=0;i<line;i++){
                    if(texts[i].length()==0){
                        sum++;
                    }else{
                        sum+=texts[i].length()+1;
                    }
                }
                sum+=row;
                int xx = (int) rectF.left+refs[position].left-bounds[position].left;
                int middle = xx + refs[position].width()/2;
                // Touching the left half of the character selects before it, the right half
                // selects after it.
                if(event.getX()<middle){
                    return selectIndex(sum);
                }else{
                    return selectIndex(sum+1);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return true;
    }

    private boolean selectIndex(int position){
        textView.setSelection(position);
        return true;
    }

    /**
     * 计算空行的rect
     */
    private Rect[] buildEmptyLineRects(){
        // Each empty line gets a full-width row whose top is the line pitch times its line number,
        // later shifted down by the proper rect's top.
        List<Rect> rects = new ArrayList<Rect>();
        try {
            String[] texts = textView.getTextLines();
            for (int i = 0; i < texts.length; i++) {
                if (texts[i].length() == 0) {
                    Rect rect = new Rect();
                    int left = 0;
                    int top = (int) (textView.getTextPaint().getFontSpacing() + textView.getLineSpaceOffset()) * i;
                    int right = left + textView.getWidth();
                    int bottom = top + (int) textView.getTextPaint().getFontSpacing() + textView.getTextDrawer().getLineSpaceOffset();
                    rect.set(left, top, right, bottom);
                    rects.add(rect);
                }
            }

            int y = (int) textView.getProperRect().top;
            for (Rect r : rects) {
                r.top = r.top + y;
                r.bottom = r.bottom + y;
            }
        }catch(Exception e){
            // On failure a single empty Rect is returned; an empty Rect contains no point, so the
            // touch falls through to the character search.
            rects.add(new Rect());
            e.printStackTrace();
        }
        return rects.toArray(new Rect[rects.size()]);
    }

}
