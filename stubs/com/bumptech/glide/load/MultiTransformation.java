// Replacement for Glide's MultiTransformation (see com/bumptech/glide/Glide.java): applies the given
// transformations in order.
package com.bumptech.glide.load;

import android.content.Context;

public class MultiTransformation<T> implements Transformation<T> {
    private final Transformation<T>[] transformations;

    @SafeVarargs
    public MultiTransformation(Transformation<T>... transformations) {
        // An empty list is accepted; Glide throws on it.
        this.transformations = transformations;
    }

    @Override
    public T transform(Context context, T resource, int outWidth, int outHeight) {
        for (Transformation<T> transformation : transformations) {
            resource = transformation.transform(context, resource, outWidth, outHeight);
        }
        return resource;
    }
}
