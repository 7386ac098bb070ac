/*
 * Builds one page of the sticker picker as a GridView made in code, fed by a StickerGridAdapter
 * loaded with the stickers of the type kept in the fragment's arguments. A tap looks up the
 * adapter item at that position and reports it, with the type, to the listener given through
 * setListener or, if none was given, to the hosting activity when it implements
 * OnStickerSelectedListener. release frees the adapter's icons.
 */
package com.bramerel.grid.collagemaker.splash.instasticker.sticker.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.grid.collagemaker.splash.instasticker.sticker.adapter.StickerGridAdapter;
import com.bramerel.grid.collagemaker.splash.instasticker.sticker.provider.StickerProvider;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;

/**
 * One page of the sticker picker: a four-column grid of the stickers of one type.
 */
public class StickerFragment extends Fragment {

    public interface OnStickerSelectedListener {
        void onStickerSelected(ResourceItem item, StickerProvider.StickerType type);
    }

    private StickerProvider.StickerType type;
    private OnStickerSelectedListener listener;
    private StickerGridAdapter adapter;

    /** Used when the system re-creates the page; the type comes back from the arguments. */
    public StickerFragment() {
    }

    /**
     * The type goes into the arguments bundle rather than a field, so onCreateView reads it back
     * the same way whichever constructor made the fragment.
     */
    public StickerFragment(StickerProvider.StickerType type) {
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        setArguments(args);
    }

    public void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = (StickerProvider.StickerType) getArguments().getSerializable("type");
        // A listener set through setListener takes precedence; the activity is only a fallback,
        // checked each time the view is built.
        if (listener == null && getActivity() instanceof OnStickerSelectedListener) {
            listener = (OnStickerSelectedListener) getActivity();
        }
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        adapter = new StickerGridAdapter();
        adapter.attachContext(getActivity());
        adapter.loadStickers(type);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Every item on a page is reported with the same type, the one read in
                    // onCreateView.
                    listener.onStickerSelected((ResourceItem) adapter.getItem(position), type);
                }
            }
        });
        return grid;
    }

    /**
     * Does nothing until onCreateView has created the adapter.
     */
    public void release() {
        if (adapter != null) {
            adapter.releaseIcons();
        }
    }
}
