package com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Indicates that a class with this annotation has methods which
 * require one or more runtime permissions.
 *
 * @see NeedsPermission
 * @see OnShowRationale
 * @see OnPermissionDenied
 * @see OnNeverAskAgain
 */

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RuntimePermissions {

}
