/*
 * Callback with no arguments, signalling only that some work has finished.
 */
package org.teldaria.lib.callback;

public interface VoidCallback {
    void onDone();
}
