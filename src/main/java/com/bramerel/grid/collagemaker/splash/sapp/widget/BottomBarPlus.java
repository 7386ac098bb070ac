/*
 * A horizontal bar view that inflates its layout, finds the RecyclerView in it, and fills that
 * list with the items from a BottomItemProvider through a BottomAdapter. Callers reach the adapter
 * through the getter to react to item taps.
 */
package com.bramerel.grid.collagemaker.splash.sapp.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.itcm.collageframe.stylesnappic.R;
import com.bramerel.grid.collagemaker.splash.sapp.adapter.BottomAdapter;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.BottomItemProvider;

public class BottomBarPlus extends FrameLayout{
    private Context context;
    private RecyclerView recyclerView;
    private BottomAdapter bottomAdapter;

    public BottomBarPlus(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomBarPlus(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Both constructors end here, so every instance builds its list during construction. The
     * adapter is set before the horizontal LinearLayoutManager, and both are needed before the
     * RecyclerView shows any rows.
     */
    private void initView(Context context)
    {
        this.context=context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root with attach set to true adds the layout's views as children of this
        // FrameLayout, so findViewById on the next line can find the list.
        inflater.inflate(R.layout.sl_bottombar_mainview_plus,this,true);
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
        BottomItemProvider bottomItemProvider = new BottomItemProvider(this.context);
        bottomAdapter=new BottomAdapter(this.context,bottomItemProvider.getItems());
        recyclerView.setAdapter(bottomAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context,LinearLayoutManager.HORIZONTAL,false));
    }

    /**
     * Returns the same adapter created in initView, never null once construction has finished, so
     * callers can attach their own item handling to it.
     */
    public BottomAdapter getBottomRecyclerViewAdapter()
    {
        return bottomAdapter;
    }
}
