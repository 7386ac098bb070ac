/*
 * Builds, once in the constructor, a fixed catalogue of 30 two-color gradient backgrounds named
 * gradient1 to gradient30 and serves them by position through the ResourceProvider methods. Each
 * entry comes from createGradient, which resolves the two color resources to color ints and
 * records the orientation both as current and as default. getBackgrounds hands out the live list,
 * so GradientAdapter and PlusGradientBarView operate on the same BackgroundGradient objects and
 * see each other's orientation changes.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.widget.gradient;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.bramerel.grid.collagemaker.splash.libcollage.resource.background.BackgroundGradient;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class GradientBackgroundProvider implements ResourceProvider{
    /**
     * Kept after construction because createGradient resolves colors through it.
     */
    private Context context;
    /**
     * List positions are the indexes used by GradientAdapter and by the bar's selectedPosition, so
     * the add order below fixes what each position shows.
     */
    private List<ResourceItem2> backgrounds = new ArrayList<ResourceItem2>();
	public GradientBackgroundProvider(Context context) {
		this.context = context;
        backgrounds.clear();
        
        // Each call passes name, start color, end color, orientation and type; add order gives
        // positions 0 to 29, so gradient1 is position 0 and gradient30 is position 29.
        backgrounds.add( createGradient( "gradient1",  R.color.collage_bg_gradient_1_1, R.color.collage_bg_gradient_1_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient2",  R.color.collage_bg_gradient_2_1, R.color.collage_bg_gradient_2_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        // Here the _2 color is passed as the start and _1 as the end; the same swap appears for
        // gradient5, 8, 10, 13 and 15, while every other entry passes _1 first.
        backgrounds.add( createGradient( "gradient3",  R.color.collage_bg_gradient_3_2, R.color.collage_bg_gradient_3_1,GradientDrawable.Orientation.TR_BL,0) );
        backgrounds.add( createGradient( "gradient4",  R.color.collage_bg_gradient_4_1, R.color.collage_bg_gradient_4_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient5",  R.color.collage_bg_gradient_5_2, R.color.collage_bg_gradient_5_1,GradientDrawable.Orientation.TL_BR,0) );
        
        // The catalogue uses only LEFT_RIGHT, TOP_BOTTOM, TL_BR and TR_BL; the other four
        // orientations are reached only through the rotate cycle in PlusGradientBarView.
        backgrounds.add( createGradient( "gradient6",  R.color.collage_bg_gradient_6_1, R.color.collage_bg_gradient_6_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient7",  R.color.collage_bg_gradient_7_1, R.color.collage_bg_gradient_7_2,GradientDrawable.Orientation.TL_BR,0) );
        backgrounds.add( createGradient( "gradient8",  R.color.collage_bg_gradient_8_2, R.color.collage_bg_gradient_8_1,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient9",  R.color.collage_bg_gradient_9_1, R.color.collage_bg_gradient_9_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient10",  R.color.collage_bg_gradient_10_2, R.color.collage_bg_gradient_10_1,GradientDrawable.Orientation.TL_BR,0) );
        
        backgrounds.add( createGradient( "gradient11",  R.color.collage_bg_gradient_11_1, R.color.collage_bg_gradient_11_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient12",  R.color.collage_bg_gradient_12_1, R.color.collage_bg_gradient_12_2,GradientDrawable.Orientation.TL_BR,0) );
        backgrounds.add( createGradient( "gradient13",  R.color.collage_bg_gradient_13_2, R.color.collage_bg_gradient_13_1,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient14",  R.color.collage_bg_gradient_14_1, R.color.collage_bg_gradient_14_2,GradientDrawable.Orientation.TL_BR,0) );
        // gradient15 is the only entry whose type argument is 1; the other 29 pass 0.
        backgrounds.add( createGradient( "gradient15",  R.color.collage_bg_gradient_15_2, R.color.collage_bg_gradient_15_1,GradientDrawable.Orientation.TR_BL,1) );
        
        backgrounds.add( createGradient( "gradient16",  R.color.collage_bg_gradient_16_1, R.color.collage_bg_gradient_16_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient17",  R.color.collage_bg_gradient_17_1, R.color.collage_bg_gradient_17_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient18",  R.color.collage_bg_gradient_18_1, R.color.collage_bg_gradient_18_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient19",  R.color.collage_bg_gradient_19_1, R.color.collage_bg_gradient_19_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient20",  R.color.collage_bg_gradient_20_1, R.color.collage_bg_gradient_20_2,GradientDrawable.Orientation.TR_BL,0) );
        
        backgrounds.add( createGradient( "gradient21",  R.color.collage_bg_gradient_21_1, R.color.collage_bg_gradient_21_2,GradientDrawable.Orientation.TL_BR,0) );
        backgrounds.add( createGradient( "gradient22",  R.color.collage_bg_gradient_22_1, R.color.collage_bg_gradient_22_2,GradientDrawable.Orientation.TL_BR,0) );
        backgrounds.add( createGradient( "gradient23",  R.color.collage_bg_gradient_23_1, R.color.collage_bg_gradient_23_2,GradientDrawable.Orientation.TR_BL,0) );
        backgrounds.add( createGradient( "gradient24",  R.color.collage_bg_gradient_24_1, R.color.collage_bg_gradient_24_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient25",  R.color.collage_bg_gradient_25_1, R.color.collage_bg_gradient_25_2,GradientDrawable.Orientation.TR_BL,0) );
        
        backgrounds.add( createGradient( "gradient26",  R.color.collage_bg_gradient_26_1, R.color.collage_bg_gradient_26_2,GradientDrawable.Orientation.TR_BL,0) );
        backgrounds.add( createGradient( "gradient27",  R.color.collage_bg_gradient_27_1, R.color.collage_bg_gradient_27_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        backgrounds.add( createGradient( "gradient28",  R.color.collage_bg_gradient_28_1, R.color.collage_bg_gradient_28_2,GradientDrawable.Orientation.TL_BR,0) );
        backgrounds.add( createGradient( "gradient29",  R.color.collage_bg_gradient_29_1, R.color.collage_bg_gradient_29_2,GradientDrawable.Orientation.LEFT_RIGHT,0) );
        backgrounds.add( createGradient( "gradient30",  R.color.collage_bg_gradient_30_1, R.color.collage_bg_gradient_30_2,GradientDrawable.Orientation.TOP_BOTTOM,0) );
        
	}
	
	/**
	 * Returns the internal list itself, so adding, removing or reordering through it changes what
	 * getCount and getItem report.
	 */
	public List<ResourceItem2> getBackgrounds(){
        return backgrounds;
    }
	
	/**
	 * Colors are read once here, so each gradient keeps the values resolved at construction;
	 * orientation and default start equal so a rotated entry can be restored, as
	 * PlusGradientBarView does on selection. Example: gradient3 gets colors {color of _3_2, color
	 * of _3_1} and TR_BL for both.
	 */
	protected BackgroundGradient createGradient( String name, int startColorRes, int endColorRes,GradientDrawable.Orientation ori,int type ) {
        int[] colors = { context.getResources().getColor( startColorRes ),
                context.getResources().getColor( endColorRes ) };

        BackgroundGradient res = new BackgroundGradient();
        res.setContext(context);
        res.setName(name);
        res.setColors(colors);
        res.setOrientation(ori);
        res.setDefaultOrientation(ori);
        res.setGradientType(type);
        return res;
    }

	/**
	 * 30 after construction unless a caller changes the list returned by getBackgrounds.
	 */
	@Override
	public int getCount() {
		if(this.backgrounds == null){
            return 0;
        }
		return this.backgrounds.size();
	}

	@Override
	public ResourceItem2 getItem(int position) {
		if(this.backgrounds == null){
            return null;
        }
		return this.backgrounds.get( position );
	}

}
