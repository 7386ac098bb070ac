/*
 * Shows one downloadable material item passed in under the "magres" extra, with its name, cover
 * image and a blurred copy of the cover behind it, and downloads it through Magnifier. Tapping the
 * download icon swaps in the progress layout and starts the download. The listener feeds the
 * progress ring, and on completion it hides the ring and shows a finish button. Tapping the finish
 * button either returns the item as the activity result (when launched with theme_activity true)
 * or opens ThemeActivityPlus with the item, then closes this screen. A Handler driven by a
 * TimerTask offers a second path: it advances the ring in steps and then starts the same download.
 * Umeng analytics are notified in onResume and onPause.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.cache.MagazineCache;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.Magnifier;
import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.ThemeActivityPlus;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.adconfig.AdConfig;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.teldaria.lib.filter.core.blur.BlurFilter;

public class DownloadActivityPlus extends AppCompatActivity implements OnClickListener {
    /**
     * This comes from the intent. When it is absent, initViews finishes the activity before
     * anything else uses it.
     */
    private MaterialItem magResource;
    private Magnifier magDownloader;

    private RelativeLayout rlDownload;
    private ImageView ivDownload;
    private CircleProgressViewPlus circleTimer;
    private ImageView ivMagShow;
    private TextView tvMagName;
    private ImageView imgBlurBg;

    private FrameLayout flDownloading;

    private ImageView ivDownloadFinish;

    /**
     * Counts timer messages handled by the handler and sets the ring's value before the download
     * starts.
     */
    private int tickCount = 0;
    /**
     * Chooses the exit route once the download is done: return a result to the caller, or launch
     * ThemeActivityPlus.
     */
    private boolean fromThemeActivity = false;
    private boolean downloadFinished = false;

    private boolean flagUnused = false;

    /**
     * A Handler built without an explicit Looper binds to the thread that constructs it. Here that
     * is the thread creating the activity, so handleMessage can touch views even though the
     * messages come from the Timer thread.
     */
    Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
                tickCount++;
                // Ticks 1 to 34 set the ring to 2 through 68. On the 35th tick the timer is
                // cancelled and the real download begins.
                if(tickCount < 35) {
                    circleTimer.setProgress(tickCount * 2);
                } else {
                    // Cancelling the timer stops the task from posting further tick messages.
                    timer.cancel();
                    magDownloader.download(DownloadActivityPlus.this, magResource, new MagazineCache.DownloadListener() {
                        @Override
                        public void onProgress(int progress, int max) {
                            // The ratio is computed in float and then truncated, so 7 of 10 gives
                            // 70. Only a result of exactly 70 moves the ring, which is why it
                            // jumps from the timer's 68 to 70 and otherwise stays put.
                            int percent = (int) ((float) progress / max * 100);
                            if(percent == 70) {
                                circleTimer.setProgress(percent);
                            }
                        }

                        @Override
                        public void onComplete() {
                            ivDownloadFinish.setVisibility(View.VISIBLE);
                            ivDownloadFinish.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(fromThemeActivity) {
                                        // The item is returned only if it is actually stored.
                                        // Otherwise the activity finishes with the default result,
                                        // RESULT_CANCELED.
                                        if(magDownloader.isDownloaded(magResource)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("magres", magResource);
                                            setResult(RESULT_OK, intent);
                                        }
                                        finish();
                                    } else {
                                        if(magDownloader.isDownloaded(magResource)) {
                                            Intent intent = new Intent(DownloadActivityPlus.this, ThemeActivityPlus.class);
                                            // CLEAR_TOP removes activities above an existing
                                            // ThemeActivityPlus in the task instead of stacking a
                                            // second copy of it.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.putExtra("magres", magResource);
                                            startActivity(intent);
                                        }
                                        finish();
                                    }
                                }
                            });
                            circleTimer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError() {
                            Toast.makeText(DownloadActivityPlus.this, "download error", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};
	Timer timer = new Timer();
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // This runs on the Timer's background thread, so it only posts message 1 and leaves
            // all view work to the handler.
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView, or the request fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sl_pc_activity_download_plus);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		initViews();
		// Ads are loaded only when the remote config enables the "download_ad" slot.
		if(AdConfig.getInstance().isAdEnabled(this,"download_ad")){
			loadAd("14695_75843");
		}
		initData();
	}
	private void loadAd(String ad_id) {
	}

	private void initData(){
	}

	private void initViews() {
		ivDownload = (ImageView) findViewById(R.id.iv_down_mag);
		ivDownload.setOnClickListener(this);

		circleTimer = (CircleProgressViewPlus) findViewById(R.id.circle_timer);
		circleTimer.setOnClickListener(this);

		rlDownload = (RelativeLayout) findViewById(R.id.rl_down_mag);

		ivDownloadFinish = (ImageView) findViewById(R.id.iv_down_mag_finish);

		flDownloading = (FrameLayout) findViewById(R.id.fl_downing_mag);
		tvMagName = (TextView) findViewById(R.id.tv_mag_name);
        ivMagShow = (ImageView) findViewById(R.id.iv_mag_show);
        imgBlurBg = (ImageView) findViewById(R.id.img_blur_bg1);

		Intent intent = getIntent();
		// The item arrives as a Serializable extra. The theme_activity flag defaults to false,
		// which selects the ThemeActivityPlus route.
		magResource = (MaterialItem) intent.getSerializableExtra("magres");
		fromThemeActivity = intent.getBooleanExtra("theme_activity", false);
		// Returning right after finish keeps the code below from dereferencing a null item.
		if(magResource == null) {
			finish();
			return;
		}

        magDownloader = new Magnifier(this);

		tvMagName.setText(magResource.getName());
		RequestOptions options = new RequestOptions();
		// Glide loads the cover asynchronously and shows the placeholder until it is ready. The
		// callback then sets the cover and a copy blurred with radius 45. The cast requires a
		// bitmap-backed drawable.
		Glide.with(this)
				.load(magResource.getImage())
				.apply(options.placeholder(R.mipmap.material_load_default))
				.into(new SimpleTarget<Drawable>() {

					@Override
					public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
						ivMagShow.setImageDrawable(drawable);
                        imgBlurBg.setImageBitmap(BlurFilter.blur(((BitmapDrawable)drawable).getBitmap(),45,false));
					}
				});

		// The downloading container is made visible whichever of the three states the item is in.
		if (isPurchased()) {
			flDownloading.setVisibility(View.VISIBLE);
		} else if (magDownloader.isDownloaded(magResource)) {
			flDownloading.setVisibility(View.VISIBLE);
		} else {
			flDownloading.setVisibility(View.VISIBLE);
		}

        // The top back button goes through the normal back handling, which finishes the activity.
        findViewById(R.id.top_back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) imgBlurBg.getDrawable();
                onBackPressed();
            }
        });
	}


    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Taps on the progress ring are registered but do nothing.
		case R.id.circle_timer:
			break;
		case R.id.iv_down_mag:
			// The icon is swapped for the progress layout before the download starts, so the
			// progress callbacks update a ring the user can see.
			ivDownload.setVisibility(View.GONE);
			rlDownload.setVisibility(View.VISIBLE);
            magDownloader.download(this, magResource, new MagazineCache.DownloadListener() {
                @Override
                public void onProgress(int progress, int max) {
                    // For example, 512 of 2048 gives 0.25 * 100 = 25 on the ring.
                    circleTimer.setProgress((int) ((float) progress / max * 100));
                }

                @Override
                public void onComplete() {
                    downloadFinished = true;
                    // On completion the finish button appears and the ring is hidden. The button's
                    // handler chooses between returning a result and opening ThemeActivityPlus.
                    ivDownloadFinish.setVisibility(View.VISIBLE);
                    ivDownloadFinish.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(fromThemeActivity) {
                            	if(magDownloader.isDownloaded(magResource)) {
                                    Intent intent = new Intent();
                                    intent.putExtra("magres", magResource);
                                    setResult(RESULT_OK, intent);
                                }
                                finish();
                            } else {
                                if(magDownloader.isDownloaded(magResource)) {
                                    Intent intent = new Intent(DownloadActivityPlus.this, ThemeActivityPlus.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.putExtra("magres", magResource);
                                    startActivity(intent);
                                }
                                finish();
                            }
                        }
                    });
                    circleTimer.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    Toast.makeText(DownloadActivityPlus.this, "download error", Toast.LENGTH_SHORT).show();
                }
            });

			break;
		default:
			break;
		}
	}

	/**
	 * Returns true only when the stored string equals "buy_success". A null value or any other
	 * value counts as not purchased.
	 */
	private boolean isPurchased() {
		String Key = PreferenceUtils.getString(this, "filter_islock",
				"filter_inappbilling_lock");
		if(Key != null && Key.equals("buy_success")){
			return true;
		}else{
			return false;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume is paired with onPause below so that Umeng can track the session
        // for this screen.
        MobclickAgent.onResume(this);
    }




    @Override
    protected void onPause() {
        super.onPause();
    	MobclickAgent.onPause(this);
    }


}
