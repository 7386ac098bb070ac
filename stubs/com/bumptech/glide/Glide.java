// Replacement for Glide (com.bumptech.glide): its jars on Maven Central need support/androidx
// libraries that are not served, so this is a small image loader with only the Glide 4 names the
// code calls. Glide.with gives a RequestManager for the context (no lifecycle binding, no cache).
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
