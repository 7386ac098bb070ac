// Replacement for the support library's v7 DiffUtil: the support/androidx libraries are not served
// by Maven Central in a usable form. Only the ItemCallback that AsyncListDiffer compares items with.
package android.support.v7.util;

public class DiffUtil {
    private DiffUtil() {
    }

    public abstract static class ItemCallback<T> {
        public abstract boolean areItemsTheSame(T oldItem, T newItem);

        public abstract boolean areContentsTheSame(T oldItem, T newItem);
    }
}
