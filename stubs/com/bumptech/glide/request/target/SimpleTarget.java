// Replacement for Glide's SimpleTarget (see com/bumptech/glide/Glide.java): receives the loaded
// resource at its original size (or the override size).
package com.bumptech.glide.request.target;

import com.bumptech.glide.request.transition.Transition;

public abstract class SimpleTarget<Z> {
    public SimpleTarget() {
    }

    public abstract void onResourceReady(Z resource, Transition<? super Z> transition);
}
