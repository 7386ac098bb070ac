package com.bramerel.grid.collagemaker.splash.permissionsdispatcher.lib;

/**
 * Represents decision made by the application based on permissions request result.
 */
public interface PermissionDecision {

    /**
     * Continue with the request after the user agreed.
     */
    void proceed();

    /**
     * Abandon the request; no permission dialog follows.
     */
    void cancel();

}
