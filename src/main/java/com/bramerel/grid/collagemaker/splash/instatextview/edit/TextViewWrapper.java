/*
 * Stores one MW_TextFixedView3 passed in at construction and does nothing more.
 */
package com.bramerel.grid.collagemaker.splash.instatextview.edit;

public class TextViewWrapper {

    private MW_TextFixedView3 textView;

    public TextViewWrapper(MW_TextFixedView3 tv) {
        this.textView = tv;
    }

}
