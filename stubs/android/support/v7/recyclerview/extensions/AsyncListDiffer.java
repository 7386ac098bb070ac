// Replacement for the support library's v7 AsyncListDiffer: the support/androidx libraries are not
// served by Maven Central in a usable form. It diffs synchronously on the calling thread: a first
// or emptied list is inserted/removed as a range; a list of the same length gets notifyItemChanged
// for each position whose item or content differs per the ItemCallback; any other change rebinds
// the whole adapter.
package android.support.v7.recyclerview.extensions;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class AsyncListDiffer<T> {
    private final RecyclerView.Adapter mAdapter;
    private final DiffUtil.ItemCallback<T> mCallback;
    private List<T> mList = Collections.emptyList();

    public AsyncListDiffer(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> diffCallback) {
        mAdapter = adapter;
        mCallback = diffCallback;
    }

    public List<T> getCurrentList() {
        return mList;
    }

    public void submitList(List<T> newList) {
        List<T> old = mList;
        if (newList == old) {
            return;
        }
        mList = newList == null ? Collections.<T>emptyList() : Collections.unmodifiableList(newList);
        if (old.isEmpty()) {
            mAdapter.notifyItemRangeInserted(0, mList.size());
        } else if (mList.isEmpty()) {
            mAdapter.notifyItemRangeRemoved(0, old.size());
        } else if (old.size() == mList.size()) {
            for (int i = 0; i < old.size(); i++) {
                if (!mCallback.areItemsTheSame(old.get(i), mList.get(i))
                        || !mCallback.areContentsTheSame(old.get(i), mList.get(i))) {
                    mAdapter.notifyItemChanged(i);
                }
            }
        } else {
            // Any change in length rebinds every item; the support differ works out the inserts,
            // removes and moves instead.
            mAdapter.notifyDataSetChanged();
        }
    }
}
