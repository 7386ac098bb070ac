/*
 * Callback told when edit mode turns on or off, along with the PlusSuperImageView involved.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.superimage;

public interface SuperImageModeListener {

    void onEditModeChanged(boolean editMode,PlusSuperImageView SuperImageView);
}
