/*
 * Hosts a horizontal list of the provider's gradients plus an angle seek bar, a rotate button and
 * a close button, and reports user actions through GradientBarListener. Picking an item resets its
 * orientation to default, records its position, reveals the options layout and recentres the seek
 * bar without reporting that reset as an angle change. The rotate button steps the selected item's
 * orientation through an eight-value cycle on the same object the adapter displays. The seek bar
 * maps progress 0 to 360 onto angles -180 to 180.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundGradient;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.widget.MWWBHorizontalListView;

public class PlusGradientBarView extends FrameLayout implements AdapterView.OnItemClickListener {

    private GradientBackgroundProvider backgroundProvider;
    private MWWBHorizontalListView listView;
    private GradientAdapter adapter;
    private GradientBarListener gradientListener;
    private SeekBar seekBar;
    private ImageView rotateView;
    private View optionsLayout;
    /**
     * Index into the provider's list used by the rotate button; it starts at 0, so rotating before
     * any pick acts on gradient1.
     */
    private int selectedPosition = 0;

    public PlusGradientBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.sl_collage_view_selector_gradient_plus, this, true);
        backgroundProvider = new GradientBackgroundProvider(getContext());
        listView = (MWWBHorizontalListView) findViewById(R.id.horizontalGradientListView);
        // The adapter receives the provider's own list, so both hold the same gradient objects.
        adapter = new GradientAdapter(context, backgroundProvider.getBackgrounds());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(this);
        closeView = findViewById(R.id.vScrollclose);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gradientListener != null) {
                    gradientListener.onClose();
                }
            }
        });
        seekBar = (SeekBar) findViewById(R.id.seekbar_gradient);
        // Range 0 to 360 centred at 180, so progress minus 180 gives a signed angle: progress 270
        // reports 90 and 0 reports -180.
        seekBar.setMax(360);
        seekBar.setProgress(180);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if(gradientListener != null){
                    // skip the reset to 180 done when a new gradient is picked
                    if(ignoreNextProgress){
                        ignoreNextProgress = false;
                        return;
                    }
                    gradientListener.onAngleChanged(progress-180);
                }
            }
        });
        rotateView = (ImageView) findViewById(R.id.rotate_gradient);
        rotateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(backgroundProvider == null){
                    backgroundProvider = new GradientBackgroundProvider(PlusGradientBarView.this.context);
                }
                // The orientation change below is made on this shared object, so the adapter's
                // item changes with it.
                ResourceItem2 item = backgroundProvider.getItem(selectedPosition);
                if(item == null){
                    return;
                }
                BackgroundGradient gradient = (BackgroundGradient)item;
                Orientation orientation = gradient.getOrientation();
                // Each click moves the gradient's start one eighth of a turn counterclockwise:
                // TR_BL, TOP_BOTTOM, TL_BR, LEFT_RIGHT, BL_TR, BOTTOM_TOP, BR_TL, RIGHT_LEFT, then
                // back to TR_BL, so eight clicks restore the starting orientation.
                if (orientation == Orientation.TR_BL) {
                    orientation = Orientation.TOP_BOTTOM;                                        
                } else if (orientation == Orientation.TOP_BOTTOM) {
                    orientation = Orientation.TL_BR;
                } else if (orientation == Orientation.TL_BR) {
                    orientation = Orientation.LEFT_RIGHT;
                } else if (orientation == Orientation.LEFT_RIGHT) {
                    orientation = Orientation.BL_TR;
                } else if (orientation == Orientation.BL_TR) {
                    orientation = Orientation.BOTTOM_TOP;
                } else if (orientation == Orientation.BOTTOM_TOP) {
                    orientation = Orientation.BR_TL;
                } else if (orientation == Orientation.BR_TL) {
                    orientation = Orientation.RIGHT_LEFT;
                } else if (orientation == Orientation.RIGHT_LEFT) {
                    orientation = Orientation.TR_BL;
                }
                gradient.setOrientation(orientation);
                if(gradientListener != null){
                    gradientListener.onGradientRotated(item);
                }
                
            }
        });
        optionsLayout = findViewById(R.id.ly_op);
    }

    /**
     * These fields are used by the constructor and its listeners; instance field initialisers run
     * before the constructor body whatever their place in the class, so ignoreNextProgress is
     * false when the listeners are attached.
     */
    View closeView;
    private Context context;
    /**
     * Set just before the programmatic setProgress(180) in onItemClick and cleared by the next
     * onProgressChanged while a listener is set.
     */
    private boolean ignoreNextProgress = false;

    public void setOnGradientBgChangedListener(GradientBarListener listener) {
        this.gradientListener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null) {
            return;
        }
        ResourceItem2 item = adapter.getItemAt(position);
        selectedPosition = position;
        if (item == null) {
            return;
        }
        BackgroundGradient ele = (BackgroundGradient) item;
        // Undoes any rotate-button changes, so a picked gradient starts from its catalogue
        // orientation each time.
        ele.setOrientation(ele.getDefaultOrientation());
        optionsLayout.setVisibility(View.VISIBLE);
        if(gradientListener != null){
            // The flag is raised before setProgress so the resulting onProgressChanged call is
            // swallowed and only onGradientSelected is reported.
            ignoreNextProgress = true;
            seekBar.setProgress(180);
            gradientListener.onGradientSelected(item);
        }
    }

    /**
     * onAngleChanged receives progress - 180, from -180 to 180; onGradientSelected and
     * onGradientRotated receive the shared item after its orientation has been set.
     */
    public interface GradientBarListener {
        public void onGradientSelected(ResourceItem2 item);

        public void onClose();

        public void onAngleChanged(float angle);

        public void onGradientRotated(ResourceItem2 item);
    }
}
