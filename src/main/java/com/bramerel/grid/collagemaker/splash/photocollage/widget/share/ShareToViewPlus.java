/*
 * Builds a row of six share buttons from a layout and wires each one to a share helper that sends
 * the same image file. initViews inflates the layout into this view and looks up an icon, a label
 * and a clickable container for each slot. It then fills slots 1 to 4 according to a regional
 * flag, slot 5 with an email target and the last slot with MoreShare. The host must call
 * setActivity and setShareBitmap before the user taps, because every click handler reads the
 * activity and shareFile fields at click time rather than at bind time.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.widget.share;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramerel.grid.collagemaker.splash.photocollage.R;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.bitmap.BitmapLoader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.FacebookShare;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.InstagramShare;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.MoreShare;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.QqShare;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.ShareIntents;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.WechatShare;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.media.share.apps.WeiboShare;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.store.StoreConstants;

import java.io.File;

public class ShareToViewPlus extends LinearLayout {

	/**
	 * Each slot has three views: the container that takes the click, its icon and its label. They
	 * stay null until initViews runs from the constructor.
	 */
	private View shareLayout1 = null;
	private ImageView shareIcon1 = null;
	private TextView shareText1 = null;
	private View shareLayout2 = null;
	private ImageView shareIcon2 = null;
	private TextView shareText2 = null;
	private View shareLayout3 = null;
	private ImageView shareIcon3 = null;
	private TextView shareText3 = null;
	private View shareLayout4 = null;
	private ImageView shareIcon4 = null;
	private TextView shareText4 = null;
	private View shareLayout5 = null;
	private ImageView shareIcon5 = null;
	private TextView shareText5 = null;
	private View shareLayoutMore = null;
	private ImageView shareIconMore = null;
	private TextView shareTextMore = null;

	/**
	 * Image to share, set by setShareBitmap. Handlers read it on every tap, so replacing it
	 * changes what the next tap sends without rebinding any slot.
	 */
	private File shareFile = null;
	/**
	 * Activity handed to every share helper; set by setActivity and read only when a button is
	 * tapped.
	 */
	private Activity activity = null;

	public ShareToViewPlus(Context context) {
		super(context);
		// Inflating and binding in the constructor means the child views exist as soon as the view
		// is created, whether from code or from XML.
		initViews();
	}

	public ShareToViewPlus(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		// Passing this as the root with attachToRoot true adds the layout's children directly
		// under this LinearLayout, which is why the findViewById calls below on this view find
		// them.
		LayoutInflater.from(getContext()).inflate(R.layout.sl_view_share_image_plus, this, true);

		shareLayout1 = findViewById(R.id.ly_share_1);
		shareIcon1 = (ImageView) findViewById(R.id.img_share_1);
		shareText1 = (TextView) findViewById(R.id.txt_share_1);
		shareLayout2 = findViewById(R.id.ly_share_2);
		shareIcon2 = (ImageView) findViewById(R.id.img_share_2);
		shareText2 = (TextView) findViewById(R.id.txt_share_2);
		shareLayout3 = findViewById(R.id.ly_share_3);
		shareIcon3 = (ImageView) findViewById(R.id.img_share_3);
		shareText3 = (TextView) findViewById(R.id.txt_share_3);
		shareLayout4 = findViewById(R.id.ly_share_4);
		shareIcon4 = (ImageView) findViewById(R.id.img_share_4);
		shareText4 = (TextView) findViewById(R.id.txt_share_4);
		shareLayout5 = findViewById(R.id.ly_share_5);
		shareIcon5 = (ImageView) findViewById(R.id.img_share_5);
		shareText5 = (TextView) findViewById(R.id.txt_share_5);
		shareLayoutMore = findViewById(R.id.ly_share_more);
		shareIconMore = (ImageView) findViewById(R.id.img_share_more);
		shareTextMore = (TextView) findViewById(R.id.txt_share_more);

		// false selects the international share targets instead of the Chinese ones
		boolean chinese = false;
		// The flag picks one of two targets per slot. With false, slots 1 to 4 get InstagramShare,
		// FacebookShare, the Twitter package intent and the WhatsApp package intent.
		setShare1Data(chinese);
		setShare2Data(chinese);
		setShare3Data(chinese);
		setShare4Data(chinese);
		// Slot 5 and the more slot do not depend on the flag; they are bound the same way in both
		// cases.
		bindEmail();

		bindMore();
	}

	/**
	 * Each setShareNData method overwrites only its own slot's icon, text and click listener, so
	 * the four calls in initViews do not interfere with one another.
	 */
	private void setShare1Data(boolean chinese) {
		if (chinese) {
			bindWechatMoment();
		} else {
			bindInstagram();
		}
	}

	private void bindWechatMoment() {
		shareIcon1.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_wechatmoment.png"));
		shareText1.setText("朋友圈");
		shareLayout1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The Uri is built from shareFile at click time, so it reflects the latest
				// setShareBitmap call; an empty string is passed as the third argument.
				WechatShare.shareMoment(activity, Uri.fromFile(shareFile), "");
			}
		});
	}

	private void setShare2Data(boolean chinese) {
		if (chinese) {
			bindWeibo();
		} else {
			bindFacebook();
		}
	}

	private void bindFacebook() {
		shareIcon2.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_facebook.png"));
		shareText2.setText("Facebook");
		shareLayout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				FacebookShare.share(activity, Uri.fromFile(shareFile));
			}
		});
	}

	private void bindWeibo() {
		shareIcon2.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_sina.png"));
		shareText2.setText("微博");
		shareLayout2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				WeiboShare.share(activity, Uri.fromFile(shareFile));
			}
		});
	}

	private void setShare3Data(boolean chinese) {
		if (chinese) {
			bindQq();
		} else {
			bindTwitter();
		}
	}

	private void bindTwitter() {
		shareIcon3.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_twitter.png"));
		shareText3.setText("Twitter");
		shareLayout3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the WhatsApp and email slots, which pass the share_title resource and an
				// empty string, this call passes two literal strings to shareToPackage.
				ShareIntents.shareToPackage(activity, StoreConstants.TWITTER_PACKAGE, "shareTwitter", "#CollageMaker", Uri.fromFile(shareFile));
			}
		});
	}

	private void bindQq() {
		shareIcon3.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_qq.png"));
		shareText3.setText("QQ");
		shareLayout3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				QqShare.share(activity, Uri.fromFile(shareFile));
			}
		});
	}

	private void setShare4Data(boolean chinese) {
		if (chinese) {
			bindWechat();
		} else {
			bindWhatsapp();
		}
	}

	private void bindWhatsapp() {
		shareIcon4.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_whatsapp.png"));
		shareText4.setText("Whatsapp");
		shareLayout4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title string is read from resources at click time, so it follows the current
				// locale.
				ShareIntents.shareToPackage(activity, StoreConstants.WHATSAPP_PACKAGE, getResources().getString(R.string.share_title),"", Uri.fromFile(shareFile));
			}
		});
	}

	private void bindWechat() {
		shareIcon4.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_wechat.png"));
		shareText4.setText("微信");
		shareLayout4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				WechatShare.share(activity, Uri.fromFile(shareFile), "");
			}
		});
	}

	private void bindEmail() {
		shareIcon5.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_email.png"));
		// This label comes from a string resource, while slots 1 to 4 set literal text.
		shareText5.setText(R.string.email);
		shareLayout5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Aims the share at the package named "com.android.email" through the same
				// shareToPackage helper used by the Twitter and WhatsApp slots.
				ShareIntents.shareToPackage(activity, "com.android.email", getResources().getString(R.string.share_title), "",Uri.fromFile(shareFile));
			}
		});
	}

	private void bindMore() {
		shareIconMore.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_more.png"));
		shareTextMore.setText(R.string.more);
		shareLayoutMore.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// MoreShare receives only the activity and the Uri, with no target package.
				MoreShare.share(activity, Uri.fromFile(shareFile));
			}
		});
	}

	/**
	 * Although it is declared last, this method runs first, through setShare1Data when the flag is
	 * false.
	 */
	private void bindInstagram() {
		shareIcon1.setImageBitmap(BitmapLoader.load(getContext(), "sl_share/sl_instagram.png"));
		shareText1.setText("Instagram");
		shareLayout1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				InstagramShare.share(activity, Uri.fromFile(shareFile), false);
			}
		});
	}

	/**
	 * Must be called before any tap, because the handlers pass this activity straight to the share
	 * helpers.
	 */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setShareBitmap(String bitmapPath) {
		// Only wraps the path in a File. No existence check happens here; the path is first used
		// when a handler turns it into a Uri.
		shareFile = new File(bitmapPath);

	}
}
