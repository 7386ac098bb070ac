/*
 * Data source contract that is also an Observer, with a comparator that sorts Prioritized items by
 * priority.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Comparator;
import java.util.Observer;

public interface HomeTaskDataSourcePlus<T> extends Observer {

  @Retention(RetentionPolicy.SOURCE) @interface RESOURCE_TYPE {
  }

  final class ItemComparator implements Comparator<Prioritized> {

    @Override public int compare(Prioritized o1, Prioritized o2) {
      return compareItems(o1, o2);
    }

    /**
     * Ascending by priority, e.g. 2 against 5 gives -1; explicit comparisons avoid the overflow
     * that subtracting extreme values would cause.
     */
    public int compareItems(Prioritized o1, Prioritized o2) {
      int a = o1.getPriority();
      int b = o2.getPriority();
      if (a < b) return -1;
      return a == b ? 0 : 1;
    }
  }

  interface Prioritized {
    int getPriority();
  }

  interface HomeTaskLoadCallback {
    void onTabLoaded(String type);
  }
}
