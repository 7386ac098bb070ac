package com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method used when the user chose never to be asked again for the
 * given permissions.
 *
 * @see NeedsPermission
 * @see OnShowRationale
 * @see OnPermissionDenied
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnNeverAskAgain {

    /**
     * Permission names whose never-ask-again outcome this method handles; retained in class files
     * only.
     */
    String[] value();

}
