package com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that method which has this annotation requires at least one permission.
 *
 * @see OnShowRationale
 * @see OnPermissionDenied
 * @see OnNeverAskAgain
 * @see RuntimePermissions
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface NeedsPermission {

    /**
     * Permission names the annotated method requires; kept only in class files, not at runtime.
     */
    String[] value();

}
