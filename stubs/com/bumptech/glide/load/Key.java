// Replacement for Glide's Key (see com/bumptech/glide/Glide.java): marks what may identify a load.
package com.bumptech.glide.load;

/**
 * No updateDiskCacheKey, unlike Glide's Key.
 */
public interface Key {
}
