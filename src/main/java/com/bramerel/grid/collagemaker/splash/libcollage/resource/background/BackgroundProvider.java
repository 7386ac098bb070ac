/*
 * Builds the list of background choices for one picker category, chosen by the integer type given
 * to the constructor. Type 0 gives two-color gradients, 1 gives solid colors, 2 gives bundled
 * asset images, and 3 upward each stand for one downloaded store package. The list is filled only
 * during construction and afterwards is only read through getCount and getItem. The create*
 * helpers give the stored context to every item they build. Store packages become
 * BackgroundImageItem entries whose icon and image are read from files on disk rather than from
 * assets.
 */
package com.bramerel.grid.collagemaker.splash.libcollage.resource.background;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.bramerel.grid.collagemaker.splash.onlinestore.material.OnlineMaterial;
import com.bramerel.grid.collagemaker.splash.photocollage.libcollage.R;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ColorResource;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.provider.ResourceProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BackgroundProvider implements ResourceProvider {

	private Context context = null;
	/**
	 * Insertion order is the order getItem exposes, so index 0 is the first item added for the
	 * chosen type.
	 */
	private List<ResourceItem2> items = new ArrayList<ResourceItem2>();
	private int type;

	public BackgroundProvider( Context context, int type, List<OnlineMaterial> storeItems ) {
		this.context = context;

		this.items.clear();
		this.type = type;
		// With two store packages, types 3 and 4 load storeItems.get(0) and storeItems.get(1), and
		// type 5 matches nothing. Such an unmatched type, or any type from 3 when storeItems is
		// null, leaves the list empty, and getCount then returns 0.
		if( type == 0 ) {
			// The first color argument becomes colors[0] and the second becomes colors[1], so
			// entries that pass the _2 color first, such as gradient3, store it as colors[0]. The
			// last argument goes unchanged to BackgroundGradient.setColorsPos.
			items.add( createGradientItem( "gradient1", "gradient/1.png", R.color.collage_bg_gradient_1_1,
					R.color.collage_bg_gradient_1_2, GradientDrawable.Orientation.TOP_BOTTOM, 0 ) );
			items.add( createGradientItem( "gradient2", "gradient/2.png", R.color.collage_bg_gradient_2_1,
					R.color.collage_bg_gradient_2_2, GradientDrawable.Orientation.LEFT_RIGHT, 0 ) );
			items.add( createGradientItem( "gradient3", "gradient/3.png", R.color.collage_bg_gradient_3_2,
					R.color.collage_bg_gradient_3_1, GradientDrawable.Orientation.TR_BL, 0 ) );
			items.add( createGradientItem( "gradient4", "gradient/4.png", R.color.collage_bg_gradient_4_1,
					R.color.collage_bg_gradient_4_2, GradientDrawable.Orientation.TL_BR, 0 ) );
			items.add( createGradientItem( "gradient5", "gradient/5.png", R.color.collage_bg_gradient_5_2,
					R.color.collage_bg_gradient_5_1, GradientDrawable.Orientation.TOP_BOTTOM, 1 ) );
			items.add( createGradientItem( "gradient6", "gradient/icon.png", R.color.collage_bg_gradient_6_1,
					R.color.collage_bg_gradient_6_2, GradientDrawable.Orientation.TOP_BOTTOM, 0 ) );
			items.add( createGradientItem( "gradient7", "gradient/7.png", R.color.collage_bg_gradient_7_1,
					R.color.collage_bg_gradient_7_2, GradientDrawable.Orientation.LEFT_RIGHT, 0 ) );
			items.add( createGradientItem( "gradient8", "gradient/8.png", R.color.collage_bg_gradient_8_2,
					R.color.collage_bg_gradient_8_1, GradientDrawable.Orientation.TR_BL, 0 ) );
			items.add( createGradientItem( "gradient9", "gradient/9.png", R.color.collage_bg_gradient_9_1,
					R.color.collage_bg_gradient_9_2, GradientDrawable.Orientation.TL_BR, 0 ) );
			items.add( createGradientItem( "gradient10", "gradient/10.png", R.color.collage_bg_gradient_10_2,
					R.color.collage_bg_gradient_10_1, GradientDrawable.Orientation.TOP_BOTTOM, 1 ) );
			items.add( createGradientItem( "gradient11", "gradient/11.png", R.color.collage_bg_gradient_11_1,
					R.color.collage_bg_gradient_11_2, GradientDrawable.Orientation.TOP_BOTTOM, 0 ) );
			items.add( createGradientItem( "gradient12", "gradient/12.png", R.color.collage_bg_gradient_12_1,
					R.color.collage_bg_gradient_12_2, GradientDrawable.Orientation.LEFT_RIGHT, 0 ) );
			items.add( createGradientItem( "gradient13", "gradient/13.png", R.color.collage_bg_gradient_13_2,
					R.color.collage_bg_gradient_13_1, GradientDrawable.Orientation.TR_BL, 0 ) );
			items.add( createGradientItem( "gradient14", "gradient/14.png", R.color.collage_bg_gradient_14_1,
					R.color.collage_bg_gradient_14_2, GradientDrawable.Orientation.TL_BR, 0 ) );
			items.add( createGradientItem( "gradient15", "gradient/15.png", R.color.collage_bg_gradient_15_2,
					R.color.collage_bg_gradient_15_1, GradientDrawable.Orientation.TOP_BOTTOM, 1 ) );
			items.add( createGradientItem( "gradient16", "gradient/16.png", R.color.collage_bg_gradient_16_1,
					R.color.collage_bg_gradient_16_2, GradientDrawable.Orientation.LEFT_RIGHT, 0 ) );
			items.add( createGradientItem( "gradient17", "gradient/17.png", R.color.collage_bg_gradient_17_1,
					R.color.collage_bg_gradient_17_2, GradientDrawable.Orientation.TOP_BOTTOM, 0 ) );
			items.add( createGradientItem( "gradient18", "gradient/18.png", R.color.collage_bg_gradient_18_1,
					R.color.collage_bg_gradient_18_2, GradientDrawable.Orientation.BL_TR, 0 ) );
			items.add( createGradientItem( "gradient19", "gradient/19.png", R.color.collage_bg_gradient_19_1,
					R.color.collage_bg_gradient_19_2, GradientDrawable.Orientation.TL_BR, 0 ) );
			items.add( createGradientItem( "gradient20", "gradient/20.png", R.color.collage_bg_gradient_20_1,
					R.color.collage_bg_gradient_20_2, GradientDrawable.Orientation.LEFT_RIGHT, 0 ) );
			items.add( createGradientItem( "gradient21", "gradient/21.png", R.color.collage_bg_gradient_21_1,
					R.color.collage_bg_gradient_21_2, GradientDrawable.Orientation.TOP_BOTTOM, 0 ) );
			items.add( createGradientItem( "gradient22", "gradient/22.png", R.color.collage_bg_gradient_22_1,
					R.color.collage_bg_gradient_22_2, GradientDrawable.Orientation.BL_TR, 0 ) );

		} else if( type == 1 ) {
			// Solid colors keep only their color resource id; unlike the gradients, nothing is
			// resolved against the context here.
			items.add( createColorItem( "bg_fresh0", R.color.white ) );
			items.add( createColorItem( "bg_fresh30", R.color.black ) );
			items.add( createColorItem( "bg_fresh1", R.color.collage_bg_fresh1 ) );
			items.add( createColorItem( "bg_fresh2", R.color.collage_bg_fresh2 ) );
			items.add( createColorItem( "bg_fresh3", R.color.collage_bg_fresh3 ) );
			items.add( createColorItem( "bg_fresh4", R.color.collage_bg_fresh4 ) );
			items.add( createColorItem( "bg_fresh5", R.color.collage_bg_fresh5 ) );
			items.add( createColorItem( "bg_fresh6", R.color.collage_bg_fresh6 ) );
			items.add( createColorItem( "bg_fresh7", R.color.collage_bg_fresh7 ) );
			items.add( createColorItem( "bg_fresh8", R.color.collage_bg_fresh8 ) );
			items.add( createColorItem( "bg_fresh9", R.color.collage_bg_fresh9 ) );
			items.add( createColorItem( "bg_fresh10", R.color.collage_bg_fresh10 ) );
			items.add( createColorItem( "bg_fresh11", R.color.collage_bg_fresh11 ) );
			items.add( createColorItem( "bg_fresh12", R.color.collage_bg_fresh12 ) );
			items.add( createColorItem( "bg_fresh13", R.color.collage_bg_fresh13 ) );
			items.add( createColorItem( "bg_fresh14", R.color.collage_bg_fresh14 ) );
			items.add( createColorItem( "bg_fresh15", R.color.collage_bg_fresh15 ) );
			items.add( createColorItem( "bg_fresh16", R.color.collage_bg_fresh16 ) );
			items.add( createColorItem( "bg_fresh17", R.color.collage_bg_fresh17 ) );
			items.add( createColorItem( "bg_fresh18", R.color.collage_bg_fresh18 ) );
			items.add( createColorItem( "bg_fresh19", R.color.collage_bg_fresh19 ) );
			items.add( createColorItem( "bg_fresh20", R.color.collage_bg_fresh20 ) );
			items.add( createColorItem( "bg_fresh21", R.color.collage_bg_fresh21 ) );
			items.add( createColorItem( "bg_fresh22", R.color.collage_bg_fresh22 ) );
			items.add( createColorItem( "bg_fresh23", R.color.collage_bg_fresh23 ) );
			items.add( createColorItem( "bg_fresh24", R.color.collage_bg_fresh24 ) );
			items.add( createColorItem( "bg_fresh25", R.color.collage_bg_fresh25 ) );
			items.add( createColorItem( "bg_fresh27", R.color.collage_bg_fresh27 ) );
			items.add( createColorItem( "bg_fresh28", R.color.collage_bg_fresh28 ) );
			items.add( createColorItem( "bg_fresh29", R.color.collage_bg_fresh29 ) );
		} else if( type == 2 ) {
			// Every built-in image uses ScaleType TITLE and reads both icon and full image from
			// assets. The icon paths mix .png and .jpg, so each path must match its asset file
			// exactly.
			items.add( createAssetItem( "basic_01", ResourceItem.ScaleType.TITLE, "bg/basic/basic_1_i.png",
					"bg/basic/basic_1.jpg" ) );
			items.add( createAssetItem( "basic_02", ResourceItem.ScaleType.TITLE, "bg/basic/basic_2_i.jpg",
					"bg/basic/basic_2.jpg" ) );
			items.add( createAssetItem( "basic_03", ResourceItem.ScaleType.TITLE, "bg/basic/basic_3_i.jpg",
					"bg/basic/basic_3.jpg" ) );
			items.add( createAssetItem( "basic_04", ResourceItem.ScaleType.TITLE, "bg/basic/basic_4_i.jpg",
					"bg/basic/basic_4.jpg" ) );
			items.add( createAssetItem( "basic_05", ResourceItem.ScaleType.TITLE, "bg/basic/basic_5_i.jpg",
					"bg/basic/basic_5.jpg" ) );
			items.add( createAssetItem( "basic_06", ResourceItem.ScaleType.TITLE, "bg/basic/basic_6_i.png",
					"bg/basic/basic_6.jpg" ) );
			items.add( createAssetItem( "basic_07", ResourceItem.ScaleType.TITLE, "bg/basic/basic_7_i.jpg",
					"bg/basic/basic_7.jpg" ) );
			items.add( createAssetItem( "basic_08", ResourceItem.ScaleType.TITLE, "bg/basic/basic_8_i.jpg",
					"bg/basic/basic_8.jpg" ) );
			items.add( createAssetItem( "basic_09", ResourceItem.ScaleType.TITLE, "bg/basic/basic_9_i.jpg",
					"bg/basic/basic_9.jpg" ) );
			items.add( createAssetItem( "basic_010", ResourceItem.ScaleType.TITLE, "bg/basic/basic_10_i.jpg",
					"bg/basic/basic_10.jpg" ) );
			items.add( createAssetItem( "basic_011", ResourceItem.ScaleType.TITLE, "bg/basic/basic_11_i.jpg",
					"bg/basic/basic_11.jpg" ) );
			items.add( createAssetItem( "basic_012", ResourceItem.ScaleType.TITLE, "bg/basic/basic_12_i.jpg",
					"bg/basic/basic_12.jpg" ) );
			items.add( createAssetItem( "basic_013", ResourceItem.ScaleType.TITLE, "bg/basic/basic_13_i.png",
					"bg/basic/basic_13.jpg" ) );
			items.add( createAssetItem( "basic_014", ResourceItem.ScaleType.TITLE, "bg/basic/basic_14_i.jpg",
					"bg/basic/basic_14.jpg" ) );
			items.add( createAssetItem( "basic_015", ResourceItem.ScaleType.TITLE, "bg/basic/basic_15_i.jpg",
					"bg/basic/basic_15.jpg" ) );
			items.add( createAssetItem( "basic_016", ResourceItem.ScaleType.TITLE, "bg/basic/basic_16_i.jpg",
					"bg/basic/basic_16.jpg" ) );
			items.add( createAssetItem( "basic_017", ResourceItem.ScaleType.TITLE, "bg/basic/basic_17_i.png",
					"bg/basic/basic_17.jpg" ) );
			items.add( createAssetItem( "basic_018", ResourceItem.ScaleType.TITLE, "bg/basic/basic_18_i.png",
					"bg/basic/basic_18.jpg" ) );
		} else if( storeItems != null && type < storeItems.size() + 3 ) {
			// types from 3 on map to downloaded store packages
			loadStoreItems( storeItems.get( type - 3 ) );
		}
	}

	/**
	 * Turns one downloaded store package into image items, one per numbered subfolder of its
	 * content directory. Nothing is added if the package is not yet downloaded or its directory
	 * cannot be listed.
	 */
	private void loadStoreItems( OnlineMaterial storeItem ) {

		if( storeItem.isContentDownloaded() ) {
			String contentFilePath = storeItem.getContentFilePath();
			File file = new File( contentFilePath );
			// File.list returns null when the path is not a directory or cannot be read, and the
			// check below treats that case as an empty package.
			String[] fileName = file.list();
			List<Integer> list = new ArrayList<Integer>();
			if( fileName != null ) {
				for( String s : fileName ) {
					// Only names made entirely of digits are kept, so entries such as "readme" or
					// other non-numeric files are skipped.
					if( isNumeric( s ) ) {
						list.add( Integer.valueOf( s ) );
					}
				}
				// Sorting the parsed ints gives numeric order. For example, entries "10", "2" and
				// "readme" yield items for 2 and then 10, whereas sorting the raw strings would
				// put "10" first.
				Collections.sort( list );

				for( int i : list ) {
					// The scale type defaults to SCALE. Only a first extra param that is the digit
					// string "1" switches it to TITLE; "0" or any other string keeps SCALE.
					ResourceItem.ScaleType type = ResourceItem.ScaleType.SCALE;
					Object[] params = storeItem.getExtraParams();
					if( params != null && params.length > 0 && params[0] != null && params[0] instanceof String
							&& !( (String) params[0] ).isEmpty() ) {
						if( isNumeric( (String) params[0] ) && Integer.valueOf( (String) params[0] ) == 0 ) {
							type = ResourceItem.ScaleType.SCALE;
						} else if( isNumeric( (String) params[0] ) && Integer.valueOf( (String) params[0] ) == 1 ) {
							type = ResourceItem.ScaleType.TITLE;
						}
					}

					// For folder 2, the item is named uniqueName_name_2, reads
					// contentPath/2/icon.pdata as its icon and reads contentPath/2/main.jdata as
					// its image.
					BackgroundImageItem mItem = createAssetItem( storeItem.getUniqueName() + "_name_"
							+ i, type, storeItem.getContentFilePath() + "/" + i + "/icon.pdata",
							storeItem.getContentFilePath() + "/" + i + "/main.jdata" );
					// createAssetItem marks both files as ASSERT. Switching them to CACHE
					// afterwards makes BackgroundImageItem decode these paths from disk instead of
					// from assets.
					mItem.setImageType( ResourceItem2.IconType.CACHE );
					mItem.setIconType( ResourceItem2.IconType.CACHE );
					items.add( mItem );
				}
			}
		}
	}

	/**
	 * Checks each character from the end with Character.isDigit and returns false at the first
	 * non-digit.
	 */
	private boolean isNumeric( String str ) {
		int i = str.length();
		while( --i >= 0 ) {
			if( !Character.isDigit( str.charAt( i ) ) ) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds an image item whose icon and image are both ASSERT-type paths. Callers that load from
	 * disk must override both types afterwards, as loadStoreItems does.
	 */
	protected BackgroundImageItem createAssetItem( String uniqueName, ResourceItem.ScaleType scaleType, String iconPath,
			String imagePath ) {
		BackgroundImageItem mItem = new BackgroundImageItem();
		mItem.setContext( context );
		mItem.setName( uniqueName );
		mItem.setIconFileName( iconPath );
		mItem.setIconType( ResourceItem2.IconType.ASSERT );
		mItem.setImageFileName( imagePath );
		mItem.setImageType( ResourceItem2.IconType.ASSERT );
		mItem.setScaleType( scaleType );
		return mItem;
	}

	/**
	 * Stores only the color resource id; the color value is not looked up here, unlike in
	 * createGradientItem.
	 */
	protected ColorResource createColorItem( String uniqueName, int colorRId ) {
		ColorResource mItem = new ColorResource();
		mItem.setContext( context );
		mItem.setName( uniqueName );
		mItem.setColorId( colorRId );
		return mItem;
	}

	/**
	 * Resolves both color ids to color ints right away through the context's resources, so the
	 * context must already be set, and an unknown id throws Resources.NotFoundException. Only an
	 * icon path is set; no image file name is given.
	 */
	protected BackgroundGradient createGradientItem( String uniqueName, final String iconPath, int colorRId1,
			int colorRId2, GradientDrawable.Orientation orientation, int colorsPos ) {
		int[] colors = new int[2];
		colors[0] = context.getResources().getColor( colorRId1 );
		colors[1] = context.getResources().getColor( colorRId2 );

		BackgroundGradient mItem = new BackgroundGradient();
		mItem.setContext( context );
		mItem.setName( uniqueName );
		mItem.setIconFileName( iconPath );
		mItem.setIconType( ResourceItem2.IconType.ASSERT );
		mItem.setColors( colors );
		mItem.setOrientation( orientation );
		mItem.setColorsPos( colorsPos );
		return mItem;
	}

	/**
	 * The number of items built for this provider's type, or 0 for a type that matched no branch.
	 */
	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Returns the item at insertion position index. An index outside 0 to getCount()-1 throws
	 * IndexOutOfBoundsException from List.get.
	 */
	@Override
	public ResourceItem2 getItem( int index ) {
		return items.get( index );
	}

}
