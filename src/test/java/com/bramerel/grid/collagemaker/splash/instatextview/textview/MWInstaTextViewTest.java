/*
 * Drives the text editors that sit over a sticker canvas and checks the result on that canvas.
 * Every test shares setUp, which stacks the canvas and the text view in one FrameLayout and binds
 * them. The tests open an editor, click its views by id, press finish and idle the main looper.
 * They then assert on the drawer's state, on the sticker count and on how many layer pixels hold a
 * given colour. Besides plain text, the tests cover re-editing an added text, the label presets
 * and the MWInstaTextView3 variant with its start and end callbacks.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.drawonview.MWStickerCanvasView;
import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MWEditTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MW_TextFixedView;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The text layer as the collage editors host it: an MWInstaTextView over the collage's sticker
 * canvas, bound with InstaTextHelper.init and setStickerCanvasView.
 */
@RunWith(RobolectricTestRunner.class)
public class MWInstaTextViewTest {

    /**
     * These fields are rebuilt for each test by setUp, so no test sees stickers left by another.
     */
    private Activity activity;
    private MWStickerCanvasView canvas;
    private MWInstaTextView insta;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        canvas = new MWStickerCanvasView(activity);
        insta = new MWInstaTextView(activity);
        // The text view is added after the canvas, so it sits above it and matches the parent's
        // size (-1 is MATCH_PARENT).
        root.addView(canvas, new FrameLayout.LayoutParams(-1, -1));
        root.addView(insta, new FrameLayout.LayoutParams(-1, -1));
        activity.setContentView(root);
        InstaTextHelper.init(activity);
        // Finished texts reach the canvas as stickers only through this binding. Without it the
        // sticker-count asserts would find 0.
        insta.getShowTextView().setStickerCanvasView(canvas);
        // Idling runs work posted to the main thread during setup before any test touches the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only exact ARGB matches are counted, so anti-aliased edge pixels are left out. That is why
     * the asserts use thresholds such as > 20 rather than exact counts. Every pixel is read with
     * getPixel, costing width × height calls.
     */
    private static int count(Bitmap bmp, int color) {
        int n = 0;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = 0; x < bmp.getWidth(); x++) {
                if (bmp.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    /** Opens the editor as the text button does and returns it. */
    private MWEditTextView openEditor() {
        // The field is read only after the looper is idled. It is non-null while an editor is
        // open, and the first test asserts it goes back to null on finish.
        insta.addText();
        shadowOf(Looper.getMainLooper()).idle();
        return insta.editTextView;
    }

    @Test
    public void addText_styledTextIsDrawnOnTheStickerLayer_emptyTextIsNotAdded() {
        MWEditTextView editor = openEditor();
        MW_TextFixedView edit = (MW_TextFixedView) editor.findViewById(R.id.editText1);
        // The drawer is taken before any edits, so the asserts after finish read the same drawer
        // the editor wrote to.
        TextDrawer drawer = edit.getTextDrawer();
        edit.setText("Hi");

        // font: the typeface tab, then the left cell of the third row (font 4)
        editor.findViewById(R.id.bottom_typeface).performClick();
        ListView fontList = (ListView) editor.findViewById(R.id.font_list);
        // getView builds the view for position 2 outside the list, and the click goes to the
        // font_name1 cell inside it.
        fontList.getAdapter().getView(2, null, fontList).findViewById(R.id.font_name1).performClick();
        // colour: a texture swatch of the basic panel
        editor.findViewById(R.id.bottom_basic).performClick();
        GridView colors = (GridView) editor.findViewById(R.id.basic_color_layout).findViewById(R.id.color_grid);
        // Position and id are both 2, which picks the third swatch of the basic colour grid.
        colors.performItemClick(null, 2, 2);
        // shadow and stroke
        editor.findViewById(R.id.basic_shadow).performClick();
        editor.findViewById(R.id.button_bottom_shadow).performClick();
        editor.findViewById(R.id.button_basic_Stroke).performClick();
        editor.findViewById(R.id.bottom_finish).performClick();
        // Idling lets the work posted by finish reach the canvas before the layer is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Hi", drawer.getText());
        // The typeface check is by identity, so it must be the very instance held in getTfList.
        assertSame(MWInstaTextView.getTfList().get(4), drawer.getTypeface());
        assertEquals(TextDrawer.ShadowAlign.BOTTOM, drawer.getPaintShadowLayer());
        assertTrue(drawer.isShowSideTraces());
        // The editor is closed, the shown text view is visible and one sticker is on the canvas.
        // Together these confirm that finish passed the text on.
        assertNull("the editor is closed", insta.editTextView);
        assertEquals(View.VISIBLE, insta.getShowTextView().getVisibility());
        assertEquals(1, canvas.getStickersCount());

        Bitmap layer = canvas.getResultBitmap();
        // text_color_2_1.png is a plain swatch of this colour; the stroke is black
        int texture = drawer.getShaderBitmap().getPixel(0, 0);
        assertTrue("text in the swatch colour", count(layer, texture) > 20);
        assertTrue("black stroke", count(layer, Color.BLACK) > 20);

        // an empty text is not added
        MWEditTextView second = openEditor();
        second.findViewById(R.id.bottom_basic).performClick();
        second.findViewById(R.id.bottom_finish).performClick();
        assertEquals(1, canvas.getStickersCount());
    }

    @Test
    public void editingAnAddedText_redrawsItsStickerInsteadOfAddingOne() {
        MWEditTextView editor = openEditor();
        MW_TextFixedView edit = (MW_TextFixedView) editor.findViewById(R.id.editText1);
        TextDrawer drawer = edit.getTextDrawer();
        edit.setText("A");
        editor.findViewById(R.id.bottom_basic).performClick();
        editor.findViewById(R.id.bottom_finish).performClick();
        // The white pixel count stands in for the size of the drawn text and is compared after the
        // edit.
        int before = count(canvas.getResultBitmap(), Color.WHITE);

        // Reopening with the same drawer loads its text back into a fresh editor field, which the
        // next assert checks.
        insta.editText(drawer);
        edit = (MW_TextFixedView) insta.editTextView.findViewById(R.id.editText1);
        assertEquals("A", edit.getText().toString());
        edit.setText("AAAA");
        insta.editTextView.findViewById(R.id.bottom_basic).performClick();
        insta.editTextView.findViewById(R.id.bottom_finish).performClick();

        assertEquals(1, canvas.getStickersCount());
        // There is still one sticker but a different white count, so the existing sticker was
        // redrawn with "AAAA" instead of a second one being added.
        assertNotEquals(before, count(canvas.getResultBitmap(), Color.WHITE));
    }

    @Test
    public void labels_pickPresetEditAndConfirm_addsTheLabelToTheStickerLayer() {
        // The label views are built on demand, so they are initialised and the list is made
        // visible by hand.
        insta.initLabelViews();
        insta.listLabelView.setVisibility(View.VISIBLE);
        insta.listLabelView.findViewById(R.id.btn_label_love).performClick();
        ViewPager pager = (ViewPager) insta.listLabelView.findViewById(R.id.label_view_pager);
        // The love button moves the pager to index 1.
        assertEquals(1, pager.getCurrentItem());
        // Child 1 is taken to be the page at index 1.
        GridView lovePage = (GridView) pager.getChildAt(1);
        lovePage.performItemClick(null, 0, 0);

        // Picking a preset swaps the list for the edit view and fills the field with the preset
        // text, "Love".
        assertEquals(View.INVISIBLE, insta.listLabelView.getVisibility());
        assertEquals(View.VISIBLE, insta.editLabelView.getVisibility());
        MW_TextFixedView edit = (MW_TextFixedView) insta.editLabelView.findViewById(R.id.label_edit_text);
        assertEquals("Love", edit.getText().toString());
        edit.setText("Love you");
        insta.editLabelView.findViewById(R.id.label_edit_finish).performClick();

        assertEquals(View.INVISIBLE, insta.editLabelView.getVisibility());
        assertEquals(1, canvas.getStickersCount());
        Bitmap layer = canvas.getResultBitmap();
        int band = activity.getResources().getColor(R.color.text_bg_color_7);
        // The label's background band is counted by its resource colour. The threshold is higher
        // than for the text because the band covers more area.
        assertTrue("label band", count(layer, band) > 100);
        assertTrue("label text", count(layer, Color.WHITE) > 20);
    }

    @Test
    public void v3Editor_addsTheTextAndReportsStartAndEndOfTheEdit() {
        // The v3 view is added to the same root and bound to the same canvas, so its sticker is
        // counted alongside those of insta.
        FrameLayout root = (FrameLayout) insta.getParent();
        MWInstaTextView3 insta3 = new MWInstaTextView3(activity);
        root.addView(insta3, new FrameLayout.LayoutParams(-1, -1));
        insta3.getShowTextView().setStickerCanvasView(canvas);
        final StringBuilder events = new StringBuilder();
        // Each callback appends a marker, so the string records both the order and the number of
        // calls.
        insta3.setFinishEditTextCall(new MWInstaTextView3.FinishEditCallback() {
            @Override
            public void onEditStart() {
                events.append("start;");
            }

            @Override
            public void onEditEnd() {
                events.append("end;");
            }
        });
        // Idling before addText lets the new view finish the work it posted while attaching.
        shadowOf(Looper.getMainLooper()).idle();

        insta3.addText();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup is scoped to insta3, so fields of the other text view in the same root are
        // not found.
        MW_TextFixedView edit = (MW_TextFixedView) insta3.findViewById(R.id.editText1);
        edit.setText("Yo");
        insta3.findViewById(R.id.bottom_finish).performClick();

        assertEquals("start;end;", events.toString());
        assertEquals(1, canvas.getStickersCount());
        // After finish the editor field is gone from insta3's view tree, so the editor was removed
        // from it.
        assertNull(insta3.findViewById(R.id.editText1));
    }
}
