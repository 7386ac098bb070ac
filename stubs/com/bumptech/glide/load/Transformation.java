// Replacement for Glide's Transformation (see com/bumptech/glide/Glide.java): turns a decoded
// resource into the one shown, for the given target size.
package com.bumptech.glide.load;

import android.content.Context;

public interface Transformation<T> extends Key {
    /**
     * Takes the raw resource, not Glide's Resource wrapper.
     */
    T transform(Context context, T resource, int outWidth, int outHeight);
}
