package com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that this method is used to inform the user that the permission requested is not granted.
 *
 * @see NeedsPermission
 * @see OnShowRationale
 * @see OnNeverAskAgain
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnPermissionDenied {

    /**
     * Permission names whose denial this method reports; retained in class files, not visible at
     * runtime.
     */
    String[] value();

}
