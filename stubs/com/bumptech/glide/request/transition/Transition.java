// Replacement for Glide's Transition (see com/bumptech/glide/Glide.java): resources are set without
// animation, so onResourceReady gets null for it.
package com.bumptech.glide.request.transition;

/**
 * No transition method, unlike Glide's.
 */
public interface Transition<R> {
}
