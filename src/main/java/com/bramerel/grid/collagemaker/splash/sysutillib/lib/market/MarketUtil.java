package com.bramerel.grid.collagemaker.splash.sysutillib.lib.market;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.store.StoreConstants;

public class MarketUtil {
	public static Intent playStoreIntent(String packName) {
		// setPackage limits resolution to the Play Store package, so other store apps are skipped.
		return new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packName))
				.setPackage(StoreConstants.PLAY_STORE_PACKAGE);
	}

	public static Intent marketIntent(String packName) {
		return new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + packName));
	}

	public static Intent webStoreIntent(String packName) {
		Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + packName);
		return new Intent(Intent.ACTION_VIEW, uri);
	}

	public static Intent componentIntent(String pack, String act) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// FLAG_ACTIVITY_NEW_TASK lets this intent start from a Context that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(new ComponentName(pack, act));
		return intent;
	}

	/**
	 * Returns false for a null name or when PackageManager throws NameNotFoundException.
	 */
	public static Boolean isAppInstalled(Context context, String packageName) {
		if (packageName == null)
			return false;
		PackageInfo mPackageInfo = null;
		try {
			mPackageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {

		}
		return mPackageInfo != null;
	}

	public static void openApp(Context context, String pack, String actname) {
		if (isAppInstalled(context, pack)) {
			context.startActivity(componentIntent(pack, actname));
		} else {
			try {
				context.startActivity(marketIntent(pack));
			} catch (Exception e) {
				try {
					context.startActivity(webStoreIntent(pack));
				} catch (Exception e2) {
				}
			}
		}
	}

	public static void openMarket(Context context, String pak) {
		try {
			if (isAppInstalled(context, StoreConstants.PLAY_STORE_PACKAGE))
				context.startActivity(playStoreIntent(pak));
			else
				context.startActivity(marketIntent(pak));
		} catch (Exception e) {
			try {
				context.startActivity(webStoreIntent(pak));
			} catch (Throwable t) {
			}
		} catch (Throwable t) {
			try {
				context.startActivity(webStoreIntent(pak));
			} catch (Throwable tt) {
			}
		}
	}
}
