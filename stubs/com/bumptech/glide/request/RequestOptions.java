// Replacement for Glide's RequestOptions (see com/bumptech/glide/Glide.java): the options the code
// sets, read back by RequestBuilder. There is no cache, so the signature keys nothing.
package com.bumptech.glide.request;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.HashMap;
import java.util.Map;

public class RequestOptions {
    private int placeholderId;
    private int overrideWidth = -1;
    private int overrideHeight = -1;
    private final Map<Class<?>, Transformation<?>> transformations = new HashMap<>();
    private Key signature;

    public RequestOptions placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestOptions override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public RequestOptions centerCrop() {
        return transform(new CenterCrop());
    }

    public RequestOptions transform(Transformation<Bitmap> transformation) {
        // Only Bitmap is keyed; Glide also registers drawable and GIF forms.
        transformations.put(Bitmap.class, transformation);
        return this;
    }

    public RequestOptions signature(Key signature) {
        this.signature = signature;
        return this;
    }

    public final int getPlaceholderId() {
        return placeholderId;
    }

    public final int getOverrideWidth() {
        return overrideWidth;
    }

    public final int getOverrideHeight() {
        return overrideHeight;
    }

    public final Map<Class<?>, Transformation<?>> getTransformations() {
        return transformations;
    }
}
