package com.bramerel.grid.collagemaker.splash.instatextview.textview;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.bramerel.grid.collagemaker.splash.instatextview.R;
import com.bramerel.grid.collagemaker.splash.instatextview.edit.MWEditTextView;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWEditLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.labelview.MWListLabelView;
import com.bramerel.grid.collagemaker.splash.instatextview.online.OnlineFontRes;
import com.bramerel.grid.collagemaker.splash.instatextview.text.drawer.TextDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * Host of the text layer over a collage: the committed texts (MWShowTextStickerView) plus the
 * text editor and the label views, which are created when first needed. While an editor is open
 * the text layer is hidden; closing the editor shows it again.
 */
public class MWInstaTextView extends FrameLayout {

    /**
     * Shared by every text view in the process. It stays null until InstaTextHelper.init or
     * setTfList runs.
     */
    private static List<Typeface> tfList;
    private static List<OnlineFontRes> resList = new ArrayList<OnlineFontRes>();

    protected MWShowTextStickerView showTextView;
    protected FrameLayout editLayout;
    protected MWEditTextView editTextView;
    protected MWListLabelView listLabelView;
    protected MWEditLabelView editLabelView;

    public MWInstaTextView(Context context) {
        super(context);
        initView();
    }

    public MWInstaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public static List<Typeface> getTfList() {
        return tfList;
    }

    public static void setTfList(List<Typeface> list) {
        tfList = list;
    }

    public static List<OnlineFontRes> getResList() {
        return resList;
    }

    public int getLayoutView() {
        return R.layout.sl_mw_text_insta_text_view;
    }

    public void initView() {
        // The inflated layout must hold show_text_sticker_view as an MWShowTextStickerView,
        // because every other method uses showTextView.
        LayoutInflater.from(getContext()).inflate(getLayoutView(), this, true);
        showTextView = (MWShowTextStickerView) findViewById(R.id.show_text_sticker_view);
        showTextView.setInstaTextView(this);
    }

    public MWListLabelView createListLabelView() {
        return new MWListLabelView(getContext());
    }

    /** Creates the editor inside editLayout when missing and shows the layout. */
    public void initEditLayout() {
        // editLayout is made once and kept. Only the editor inside it is dropped on close.
        if (editLayout == null) {
            editLayout = new FrameLayout(getContext());
            addView(editLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        editLayout.setVisibility(View.VISIBLE);
        if (editTextView == null) {
            editTextView = new MWEditTextView(getContext(), null);
            editLayout.addView(editTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            editTextView.setInstaTextView(this);
        }
    }

    /** Creates the label list and the label editor, both hidden, when missing. */
    public void initLabelViews() {
        if (listLabelView == null) {
            listLabelView = createListLabelView();
            listLabelView.setVisibility(View.INVISIBLE);
            addView(listLabelView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listLabelView.setInstaTextView(this);
            listLabelView.setShowTextStickerView(showTextView);
            listLabelView.setListChangedListener(new MWListLabelView.OnListChangedListener() {
                @Override
                public void onItemSelected(TextDrawer text) {
                    // A picked label hides the list and opens the label editor in add mode.
                    // editLabelView is created later in this same call, before any callback can
                    // run.
                    listLabelView.setVisibility(View.INVISIBLE);
                    editLabelView.startEdit(text);
                    editLabelView.setAddFlag(true);
                }

                @Override
                public void onBack() {
                    listLabelView.setVisibility(View.INVISIBLE);
                    showTextView.setSurfaceVisibility(View.VISIBLE);
                    onListLabelBack();
                }
            });
        }
        if (editLabelView == null) {
            editLabelView = new MWEditLabelView(getContext());
            editLabelView.setVisibility(View.INVISIBLE);
            addView(editLabelView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            editLabelView.setInstaTextView(this);
            // listLabelView was created above, so it is never null here.
            listLabelView.setEditLabelView(editLabelView);
        }
    }

    /** Opens the editor on a new, empty text with the first typeface. */
    public void addText() {
        TextDrawer textDrawer = new TextDrawer(getContext(), "");
        // With no typefaces loaded the text keeps Typeface.DEFAULT, while its index is still 0.
        if (tfList != null && tfList.size() > 0) {
            textDrawer.setTypeface(tfList.get(0));
        }
        textDrawer.setTypefaceIndex(0);
        addText(textDrawer);
    }

    /** Opens the editor to add this drawer. */
    public void addText(TextDrawer textDrawer) {
        openEditor(textDrawer, true);
    }

    /** Opens the editor on a drawer that is already shown. */
    public void editText(TextDrawer textDrawer) {
        openEditor(textDrawer, false);
    }

    /**
     * add is true for a new drawer and false for one already shown. The text layer stays hidden
     * until closeEditView.
     */
    protected void openEditor(TextDrawer textDrawer, boolean add) {
        initEditLayout();
        showTextView.setVisibility(View.INVISIBLE);
        editTextView.setVisibility(View.VISIBLE);
        editTextView.setTextDrawer(textDrawer);
        editTextView.setAddFlag(add);
    }

    /** The editor is done with this drawer: it is added to the text layer, or redrawn there. */
    public void addTextDrawer(TextDrawer textDrawer) {
        showTextView.addTextDrawer(textDrawer);
    }

    /** Closes the editor (it is dropped and made anew on the next edit) and shows the texts again. */
    public void closeEditView() {
        if (editTextView != null) {
            editTextView.setVisibility(View.INVISIBLE);
            // Removing and nulling the editor makes the next openEditor build a fresh one.
            // editLayout is never null while editTextView is set.
            editLayout.removeView(editTextView);
            editTextView = null;
        }
        if (editLayout != null) {
            editLayout.setVisibility(View.GONE);
        }
        // The keyboard is hidden before the text layer is shown again.
        hideKeyboard();
        showTextView.setVisibility(View.VISIBLE);
    }

    protected void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    public void refreshView() {
        showTextView.refresh();
    }

    public void refresh() {
        refreshView();
    }

    /** The label list was left with its back button. */
    public void onListLabelBack() {
        showTextView.setVisibility(View.VISIBLE);
    }

    public void onListLabelHidden() {
        refreshView();
    }

    /** Closes an open editor or label view; true when Back was used for that. */
    public boolean onBackKey() {
        if (editLabelView != null && editLabelView.getVisibility() == View.VISIBLE) {
            editLabelView.cancelEdit();
            return true;
        }
        if (listLabelView != null && listLabelView.getVisibility() == View.VISIBLE) {
            listLabelView.setVisibility(View.INVISIBLE);
            // These are the same steps as the list's onBack callback.
            showTextView.setSurfaceVisibility(View.VISIBLE);
            onListLabelBack();
            return true;
        }
        if (isEditing()) {
            closeEditView();
            return true;
        }
        return false;
    }

    protected boolean isEditing() {
        return editLayout != null && editLayout.getVisibility() == View.VISIBLE && editTextView != null;
    }

    public MWShowTextStickerView getShowTextView() {
        return showTextView;
    }

    public void setPhotoFreeSufaceSize(RectF rect) {
        showTextView.setSurfaceSize(rect);
    }
}
