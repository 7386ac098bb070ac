package com.bramerel.grid.collagemaker.splash.libcmsquare.res;

import java.util.List;

/**
 * A set of resource groups whose order is kept in the preference file named by getName2().
 */
public interface ResourceCategory {
    /**
     * This is also the preference file name, so renaming it loses every stored order.
     */
    String getName2();

    List<GroupResource> getResources();
}
