/*
 * Lists the shape repository's shapes in a grid and returns the one tapped to the caller. The same
 * list object feeds the adapter and fixes the positions, so the "position" sent back indexes the
 * repository's list as it stood when the screen opened. Back finishes without calling setResult,
 * so the caller gets RESULT_CANCELED and no data.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sapp.colorpicker.ShapeRepository;
import com.bramerel.grid.collagemaker.splash.sapp.model.ShapeItem;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * All colour-splash shapes in a grid. Tapping one answers result 307 with its list index as
 * "position"; the home screen then opens the splash editor with that shape.
 */
public class SplashStoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sl_activity_splash_store_plus);
        final List<ShapeItem> shapes = ShapeRepository.getInstance(this).getShapes();

        GridView grid = (GridView) findViewById(R.id.splash_store_grid);
        grid.setAdapter(new ShapeAdapter(shapes));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position equals the list index because the adapter shows the shapes in
                // list order. 307 is a custom result code, not RESULT_OK, so the caller must test
                // for this exact value.
                setResult(307, new Intent().putExtra("position", position));
                finish();
            }
        });
        findViewById(R.id.splash_store_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Adapter over the fixed shape list: each cell shows the shape's name and its asset image.
     */
    private class ShapeAdapter extends BaseAdapter {
        private final List<ShapeItem> shapes;

        ShapeAdapter(List<ShapeItem> shapes) {
            this.shapes = shapes;
        }

        @Override
        public int getCount() {
            return shapes.size();
        }

        @Override
        public Object getItem(int position) {
            return shapes.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, because cells are told apart only by their index.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is inflated only when the grid offers no recycled one. A reused cell
            // still holds old content, but its name and image are both set again below, so none of
            // it stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sl_item_splash_store_plus, parent, false);
            }
            ShapeItem shape = shapes.get(position);
            ((TextView) convertView.findViewById(R.id.splash_store_name)).setText(shape.getName());
            Glide.with(parent.getContext()).load("file:///android_asset/" + shape.getAssetPath())
                    .into((ImageView) convertView.findViewById(R.id.splash_store_icon));
            return convertView;
        }
    }
}
