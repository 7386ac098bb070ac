/*
 * Runs the picture-in-picture editor screen. It loads the photo passed in as "uri", at no more
 * than the canvas size, into an EffectPIPViewPlus. It then crops and masks the photo with the
 * template picked in PIPOperationBarPlus, and applies that bar's filter and blur choices. The bar
 * reports every user action through operationListener, and currentPipMaterial holds the latest
 * template, so a template picked before the photo has loaded is applied once the load finishes.
 * Saving builds a composite bitmap, writes it as a JPEG, and opens the share screen with the saved
 * file path.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.pip;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.TaskExecutors;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.ShareActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.widget.TriggerLoadViewPlus;
import com.bramerel.grid.collagemaker.splash.instafilter.resource.FilterItem;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2;
import com.bramerel.grid.collagemaker.splash.sysresource.resource.ResourceItem2.IconType;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoadCallback;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.BitmapSaver;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveCallback;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.io.save.ImageSaveDir;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.MWFragmentActivityTemplate;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.activity.ProgressFragment;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.screen.ScreenUtils;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.onlineImage.OnlineImageLoader;
import com.umeng.analytics.MobclickAgent;

import org.teldaria.lib.filter.gpu.GPUFilterType;

public class PIPMainActivityPlus extends MWFragmentActivityTemplate {

	private TriggerLoadViewPlus loadView;
	private Uri sourceUri;
	private Bitmap sourceBitmap;
	private EffectPIPViewPlus effectView;
	private PIPOperationBarPlus operationBar;
	private Uri savedUri;
	private int canvasSize;
	private PipItem currentPipMaterial;
	private boolean pendingFlag = false;
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sl_activity_pip_main_plus);

		sourceUri = getIntent().getParcelableExtra("uri");
		if (sourceUri == null) {
			Toast.makeText(this, "data error", Toast.LENGTH_SHORT).show();
			closeActivity();
			return;
		}
		// The canvas size must be known before initViews, which sizes the effect view, and before
		// loading, which caps the decoded bitmap at this size.
		computeCanvasSize();
		initViews();
		// The load is queued on the view's message queue, so it starts only after onCreate has
		// returned.
		effectView.post(new Runnable() {
			@Override
			public void run() {
				loadSourceImage(sourceUri);
			}
		});
	}

	/**
	 * The canvas is a square as wide as the screen, capped at 1080px: a 720px-wide screen gives
	 * 720, and a 1440px one gives 1080.
	 */
	private void computeCanvasSize() {
		canvasSize = ScreenUtils.getScreenWidth(getApplicationContext());
		canvasSize = canvasSize < 1080 ? canvasSize : 1080;
	}

	private void initViews() {
		effectView = (EffectPIPViewPlus) findViewById(R.id.effect_pip);
		FrameLayout.LayoutParams vlps = (FrameLayout.LayoutParams) effectView
				.getLayoutParams();
		vlps.width = vlps.height = canvasSize;
		vlps.gravity = Gravity.CENTER;

		operationBar = (PIPOperationBarPlus) findViewById(R.id.pip_op_bar);
		// The listener is set before the preselected template is reapplied. That call reaches
		// onMaterialSelected and stores currentPipMaterial, but applyPipMaterial returns early
		// while no source bitmap exists; the template is applied later, in loadSourceImage.
		operationBar.setPipOpListener(operationListener);
		int index = getIntent().getIntExtra("select_index", 0);
		operationBar.setPositionFromIndex(index);
		operationBar.reapplySelectedMaterial();

		findViewById(R.id.square_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeActivity();
			}
		});

		findViewById(R.id.square_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				savePicture();
			}
		});
	}

	/**
	 * Also called again when a new photo comes back from the selector. Each call replaces and
	 * recycles the previous source bitmap.
	 */
	private void loadSourceImage(Uri uri) {
		BitmapLoader.loadBitmapAsync(this, uri, canvasSize,
				new BitmapLoadCallback() {
					@Override
					public void onBitmapLoaded(Bitmap result) {
						if (result == null || result.isRecycled()) {
							// A failed or recycled decode is replaced by a blank 30x30 bitmap, so
							// the view and thumbnail still get a valid image.
							result = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
						}
						if (null != sourceBitmap
								&& !sourceBitmap.isRecycled()) {
							sourceBitmap.recycle();
						}
						sourceBitmap = result;
						effectView.setFilterType(GPUFilterType.NOFILTER);
						effectView.setBitmaps(result);
						if (operationBar != null) {
							operationBar.setImg_icon(result);
						}
						// Reapplies the current template, because the crop window depends on the
						// new bitmap's width and height.
						applyPipMaterial(currentPipMaterial);
					}
				});
	}

	/**
	 * Returns early on a null template or a missing or recycled source bitmap. The crop window is
	 * set before the mask and frame, so it is in place by the time they arrive, whether from
	 * assets or the network.
	 */
	private void applyPipMaterial(final PipItem item) {
		if (effectView == null || item == null || sourceBitmap == null || sourceBitmap.isRecycled()) {
			return;
		}
		int srcWidth = sourceBitmap.getWidth();
		int srcHeight = sourceBitmap.getHeight();
		// Template coordinates are given on a 612px canvas and scaled to the view size.
		float cl = item.getLeft() / 612f * canvasSize;
		// For example, a template left edge of 306 on a 1080px canvas gives 306 / 612 * 1080 =
		// 540.
		float ct = item.getTop() / 612f * canvasSize;
		float cr = item.getRight() / 612f * canvasSize;
		float cb = item.getBottom() / 612f * canvasSize;
		effectView.setCropWindow(cl, ct, cr, cb, srcWidth, srcHeight, canvasSize);

		// Icon types other than ASSERT, ONLINE and CACHE set only the crop window, with no mask or
		// frame.
		if (item.getIconType() == IconType.ASSERT) {
			applyAssetImages(item);
		} else if (item.getIconType() == IconType.ONLINE || item.getIconType() == IconType.CACHE) {
			loadOnlineImages(item);
		}
	}

	private void applyAssetImages(PipItem item) {
		Bitmap maskBitmap = null;
		Bitmap frameBitmap = null;
		maskBitmap = BitmapLoader.loadBitmap(getApplicationContext().getResources(), item.getMask());
		frameBitmap = BitmapLoader.loadBitmap(getApplicationContext().getResources(), item.getFrame());
		// An online template still loading no longer hides the hint, so it is hidden here.
		findViewById(R.id.splash_hint).setVisibility(View.GONE);
		effectView.setMaskedBitmaps(maskBitmap, frameBitmap);
	}

	/**
	 * The mask goes in slot 0 and the frame in slot 1. Each slot can be filled from loadImage's
	 * return value or from its callback. The pair is applied only when both slots are non-null.
	 * The hint stays visible until then, or until a load fails.
	 */
	private void loadOnlineImages(final PipItem item) {
		findViewById(R.id.splash_hint).setVisibility(View.VISIBLE);
		final Bitmap[] bitmaps = new Bitmap[2];
		OnlineImageLoader loader = new OnlineImageLoader();
		bitmaps[0] = loader.loadImage(PIPMainActivityPlus.this,
				item.getMask(),
				new OnlineImageLoader.OnlineImageCallback() {
					@Override
					public void onImageLoaded(Bitmap bitmap) {
						bitmaps[0] = bitmap;
						// The identity check drops results for a template the user has since
						// replaced, so a slow download cannot overwrite a newer choice.
						if (item == currentPipMaterial && bitmaps[0] != null && bitmaps[1] != null) {
							findViewById(R.id.splash_hint).setVisibility(
									View.GONE);
							if (effectView != null) {
								effectView.setMaskedBitmaps(bitmaps[0], bitmaps[1]);
							}
						}
					}

					@Override
					public void onImageLoadFailed(Exception e) {
						// The failure path posts its UI work through the main-thread executor
						// before touching views.
						TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
							@Override
							public void run() {
								findViewById(R.id.splash_hint).setVisibility(
										View.GONE);
								Toast.makeText(PIPMainActivityPlus.this, "source load failed", Toast.LENGTH_SHORT).show();
							}
						});
					}
				});

		bitmaps[1] = loader.loadImage(PIPMainActivityPlus.this,
				item.getFrame(), new OnlineImageLoader.OnlineImageCallback() {
					@Override
					public void onImageLoaded(Bitmap bitmap) {
						bitmaps[1] = bitmap;
						if (item == currentPipMaterial && bitmaps[0] != null && bitmaps[1] != null) {
							findViewById(R.id.splash_hint).setVisibility(
									View.GONE);
							if (effectView != null) {
								effectView.setMaskedBitmaps(bitmaps[0], bitmaps[1]);
							}
						}
					}

					@Override
					public void onImageLoadFailed(Exception e) {
						TaskExecutors.MainThreadExecutor.getInstance().execute(new Runnable() {
							@Override
							public void run() {
								findViewById(R.id.splash_hint).setVisibility(
										View.GONE);
								Toast.makeText(PIPMainActivityPlus.this, "source load failed", Toast.LENGTH_SHORT).show();
							}
						});
					}
				});
		// Covers the case where both images came back directly from loadImage, with no callback
		// having applied them yet.
		if (bitmaps[0] != null && bitmaps[1] != null) {
			findViewById(R.id.splash_hint).setVisibility(View.GONE);
			if (effectView != null) {
				effectView.setMaskedBitmaps(bitmaps[0], bitmaps[1]);
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// While that view is visible, Back resets it and returns false, leaving the event
			// unconsumed. Otherwise Back finishes the activity and consumes the event.
			if (loadView != null && loadView.getVisibility() == View.VISIBLE) {
				loadView.reset();
				return false;
			}
			closeActivity();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void closeActivity() {
		finish();
	}

	private void savePicture() {
		Bitmap bitmap = effectView.createCompositeBitmap();
		// Without a composite bitmap nothing happens, and no dialog is shown.
		if (bitmap == null || bitmap.isRecycled()) {
			return;
		}
		showSavingDialog();
		// Saved as a JPEG in the app's pictures directory, under a folder named after app_name.
		BitmapSaver.save(this, bitmap,
				ImageSaveDir.PICTURESAPPDIR, getString(R.string.app_name), Bitmap.CompressFormat.JPEG,
				new ImageSaveCallback() {
					@Override
					public void onSaveSuccess(String filePath, Uri fileUri) {
						// On success the file URI is kept in savedUri, the dialog closes, and the
						// share screen opens with the file path.
						savedUri = fileUri;
						hideSavingDialog();
						shareImage(filePath);
					}

					@Override
					public void onSaveFailed(Exception e) {
						hideSavingDialog();
						Toast.makeText(PIPMainActivityPlus.this, "picture save failed", Toast.LENGTH_SHORT).show();
					}
				});
	}

	private void shareImage(String filePath) {
		if (filePath != null) {
			Intent intent = new Intent(this, ShareActivityPlus.class);
			intent.putExtra("share_uri", filePath);
			// The share screen receives the path string, not a URI, under "share_uri".
			startActivityForResult(intent, 272);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, not the request code, so any returning screen that
		// reports code 2 with a "uri" extra replaces the photo.
		if (resultCode == 2) {
			Uri uri = data.getParcelableExtra("uri");
			if (uri == null) {
				Toast.makeText(this, "picture load failed", Toast.LENGTH_SHORT).show();
			} else {
				sourceUri = uri;
				loadSourceImage(sourceUri);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the shared template manager, then recycles the source bitmap and the view's own
		// bitmaps.
		PipTemplateManager.getInstance().release();
		recycleBitmap(sourceBitmap);
		if (effectView != null) {
			effectView.recycleBitmaps();
		}
	}

	/**
	 * Recycling is skipped for a null or already recycled bitmap, so repeated calls are harmless.
	 */
	public void recycleBitmap(Bitmap bitmap) {
		if (null != bitmap && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}


	private PIPOperationBarPlus.OperationListener operationListener = new PIPOperationBarPlus.OperationListener() {
		@Override
		public void onMaterialSelected(final PipItem item) {
			// Stored before applying, so the online-load callbacks can compare their template
			// against it.
			currentPipMaterial = item;
			applyPipMaterial(item);
		}

		@Override
		public void onMaterialTabSelected() {

		}

		@Override
		public void onFilterTabSelected() {

		}

		@Override
		public void onFilterPanelShown() {
			// Hands the bar the view's original background and foreground bitmaps. The bar uses
			// them to build filter thumbnails and reopens the foreground filter panel.
			operationBar.setBitmaps(effectView.getBlurOri_bitmap(), effectView.getFrontOri_bitmap());
		}

		@Override
		public void onForegroundFilterSelected(ResourceItem2 resItem, int resType, int filterType,
				String label) {
			FilterItem item = (FilterItem) resItem;
			if (item != null) {
				GPUFilterType type = item.getFilterType();
				effectView.applyFrontFilter(type);
			}
		}

		@Override
		public void onBackgroundFilterSelected(ResourceItem2 resItem, int resType, int filterType,
				String label) {
			FilterItem item = (FilterItem) resItem;
			if (item != null) {
				GPUFilterType type = item.getFilterType();
				effectView.applyBlurFilter(type);
			}
		}

		@Override
		public void onPreviewClicked() {
			Intent intent = new Intent(PIPMainActivityPlus.this, SinglePhotoSelectorActivityPlus.class);
			intent.putExtra("function", 2);
			intent.setType("image/*");
			// The selector is started with request code 2. Its result is handled in
			// onActivityResult, which reloads the photo.
			startActivityForResult(intent, 2);
		}

		@Override
		public void onBlurChanged(int progress) {
			effectView.setBlurIntensity(progress);
		}
	};

	public void showSavingDialog() {
		try {
			// Any dialog still showing is removed first, so each save shows one fresh progress
			// fragment.
			if (progressFragment != null) {
				FragmentTransaction dismissTransaction = getSupportFragmentManager().beginTransaction();
				if (dismissTransaction != null) {
					dismissTransaction.remove(progressFragment);
					dismissTransaction.addToBackStack(null);
					dismissTransaction.commit();
				}
				progressFragment = null;
			}
			if (progressFragment == null) {
				progressFragment = new ProgressFragment();
				progressFragment.setType(0);
				Bundle bundle = new Bundle();
				bundle.putString("text", "Saving...");
				progressFragment.setArguments(bundle);
			}

			// Any exception from showing the dialog is ignored, and savePicture goes on to save
			// either way.
			progressFragment.show(getSupportFragmentManager(), "Saving...");
		} catch (Exception e) {
		}
	}

	public void hideSavingDialog() {
		try {
			if (progressFragment != null) {
				// The fragment is dismissed and also removed in a transaction. The field is then
				// cleared, so the next save builds a new fragment.
				progressFragment.dismissAllowingStateLoss();
				FragmentTransaction dismissTransaction = getSupportFragmentManager().beginTransaction();
				if (progressFragment != null && dismissTransaction != null) {
					dismissTransaction.remove(progressFragment);
					dismissTransaction.addToBackStack(null);
					dismissTransaction.commit();
				}
				progressFragment = null;
			}
		} catch (Exception e) {
		}
	}
}
