package com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that this method is used to show the user a rationale before the
 * permission request is presented.
 *
 * @see NeedsPermission
 * @see OnNeverAskAgain
 * @see OnPermissionDenied
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnShowRationale {

    /**
     * Permission names for which this method shows the rationale; retained in class files, not at
     * runtime.
     */
    String[] value();

}
