/*
 * Turns home-screen task names and clicked home items into activity launches, and feeds loaded
 * content back to the view. loadData starts the repository and the hot-materials loader with this
 * presenter as their callback, and onTabLoaded passes the finished "banner" or "hot" content to
 * the view. Every launch goes through startTaskActivity with request code 1. handleActivityResult
 * then either settles the item held in pendingItem and replays its click, or chains a returned
 * effect, sticker or position into the photo selector. mapExtraToTask links an item's type string
 * to the task name that openTypeWithItem branches on.
 */
package com.bramerel.grid.collagemaker.splash.photocollage.hometask;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libfreecollage.Application.IntHolder;
import com.bramerel.grid.collagemaker.splash.libfreecollage.activity.ScreenSize;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.store.StickerItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.setting.PlusSettingActivity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusMaterialLibraryActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.OLSEffectActivitySubPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SinglePhotoSelectorActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.SplashStoreActivity;
import com.bramerel.grid.collagemaker.splash.libstickercollage.stickervertical.ui.PlusStickerMaterialDetailActivity;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.common.MyPhotoSelectActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.ThemeActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.datasource.HomeTaskRepository;
import com.bramerel.grid.collagemaker.splash.photocollage.hometask.source.HotMaterialsLoader;
import com.bramerel.grid.collagemaker.splash.photocollage.material.dialog.UpdateHintDialog;
import com.bramerel.grid.collagemaker.splash.photocollage.activity.theme.download.DownloadActivityPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MagMaterialLibPlus;
import com.bramerel.grid.collagemaker.splash.photocollage.material.ui.MaterialItem;
import com.bramerel.grid.collagemaker.splash.photocollage.util.stats.EventLogger;

import java.util.List;

public class HomeTaskPresenter extends HomeTaskContractPlus.HomeTaskPresenterContract
        implements HomeTaskDataSourcePlus.HomeTaskLoadCallback {

    private final HomeTaskRepository repository;
    private final HotMaterialsLoader hotSource;
    /**
     * The item whose launch is still awaiting a result. It is cleared on every
     * openTypeWithItem call and set again only by a download launch.
     */
    private HomeItem pendingItem;

    public HomeTaskPresenter(HomeTaskRepository repository, HotMaterialsLoader hotMaterialsLoader) {
        this.repository = repository;
        this.hotSource = hotMaterialsLoader;
    }

    /**
     * Both loads report back through this presenter. The repository signals completion with
     * onTabLoaded("banner"). Nothing is started while no view is attached.
     */
    @Override
    public void loadData() {
        if (isViewAttached()) {
            repository.loadItems(getView().getContext(), this);
            hotSource.loadAsync(getView().getContext(), this);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void openTask(String type) {
        openTypeWithItem(type, null);
    }

    /**
     * The checks run in order: missing data shows a toast, then an unavailable item shows the
     * update dialog, and only then is the item launched. An unknown type maps to a null task. That
     * null reaches openTypeWithItem and falls through to the download branch or the single-photo
     * default.
     */
    @Override
    public void onHotItemClick(HomeItem target) {
        if (!isViewAttached()) {
            return;
        }
        if (target.getData() == null) {
            Toast.makeText(getView().getContext(), "Data Error", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!target.isAvailable()) {
            UpdateHintDialog.showUpdateDialog(getView().getContext());
            return;
        }
        String taskType = mapExtraToTask(target.getType());
        openTypeWithItem(taskType, target);

    }

    /**
     * The type is compared against fixed strings in order, and the first match wins. For example,
     * a clicked "EXTRA_MAG" item that is not downloaded maps to "template". It then opens
     * DownloadActivityPlus and becomes pendingItem.
     */
    public void openTypeWithItem(String type, HomeItem target) {
        // This is cleared before the attach check, so even a launch that is skipped still drops the
        // pending item.
        this.pendingItem = null;
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.equals(type, "ad")) {
            showAd();
            return;
        }
        Intent intent = new Intent();
        if (TextUtils.equals(type, "sticker")) {
            intent.setClass(getView().getContext(), PlusMaterialLibraryActivity.class);
            intent.putExtra("for_result", true);
            startTaskActivity(type, intent);
        } else if (TextUtils.equals(type, "filter")) {
            intent.setClass(getView().getContext(), OLSEffectActivitySubPlus.class);
            intent.putExtra("effect_home_more", "true");
            startTaskActivity(type, intent);
        } else if (TextUtils.equals(type, "template")) {
            // With a target, this opens that specific MaterialItem. Without one, it opens the
            // template library and logs the visit.
            if (target != null) {
                Log.i("coin_tl_libs", "coin_tl_libs");
                intent.putExtra("magres", (MaterialItem) target.getData());
                if (target.isDownloaded()) {
                    intent.setClass(getView().getContext(), ThemeActivityPlus.class);
                } else {
                    // An item that is not downloaded goes to the download screen first. Its result
                    // is then replayed through onHotItemClick.
                    intent.putExtra("theme_activity", false);
                    this.pendingItem = target;
                    intent.setClass(getView().getContext(), DownloadActivityPlus.class);
                }
                startTaskActivity(type, intent);
            } else {
                intent.setClass(getView().getContext(), MagMaterialLibPlus.class);
                startTaskActivity(type, intent);
                EventLogger.logTemplate(getView().getContext());
            }

        } else if (TextUtils.equals(type, "pip")) {
            // The "function" extra is 5 here and 6 in the splash branch, whether or not there is a
            // target. Only a target adds "select_index", and only the target-less path logs a
            // photo selection.
            if (target != null) {
                intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
                intent.putExtra("function", 5);
                intent.putExtra("select_index", target.getSelectIndex());
                startTaskActivity(type, intent);
            } else {
                intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
                intent.putExtra("function", 5);
                startTaskActivity(type, intent);
                EventLogger.logPhotoSelect(getView().getContext());
            }
        } else if (TextUtils.equals(type, "splash")) {
            if (target != null) {
                intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
                intent.putExtra("function", 6);
                intent.putExtra("select_index", target.getSelectIndex());
                startTaskActivity(type, intent);
            } else {
                intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
                intent.putExtra("function", 6);
                startTaskActivity(type, intent);
                EventLogger.logPhotoSelect(getView().getContext());
            }
        } else if (TextUtils.equals(type, "splash_store")) {
            intent.setClass(getView().getContext(), SplashStoreActivity.class);
            startTaskActivity(type, intent);
        } else if (isCollageType(type)) {
            intent.setClass(getView().getContext(), MyPhotoSelectActivityPlus.class);
            if (TextUtils.equals(type, "collage")) {
                EventLogger.logCollage(getView().getContext());
                intent.putExtra("max_select_num", 15);
            } else if (TextUtils.equals(type, "scrapbook")) {
                // Both statics are written before the launch at the end of this branch. With no
                // target they are reset to 0, and with a target both get its select index.
                if (target == null) {
                    IntHolder.setValue(0);
                    ScreenSize.height = 0;
                    EventLogger.logScrapbook(getView().getContext());
                    intent.putExtra("max_select_num", 9);
                } else {
                    IntHolder.setValue(target.getSelectIndex());
                    ScreenSize.height = target.getSelectIndex();
                    intent.putExtra("from", "home");
                    intent.putExtra("max_select_num", 9);
                    intent.setClass(getView().getContext(), MyPhotoSelectActivityPlus.class);
                }

            }
            startTaskActivity(type, intent);
        } else if (target != null && !target.isDownloaded()) {
            this.pendingItem = target;
            if (TextUtils.equals(target.getType(), "EXTRA_STICKER")) {
                intent.setClass(getView().getContext(), PlusStickerMaterialDetailActivity.class);
                intent.putExtra("sticker", (StickerItem) target.getData());
            } else {
                intent.setClass(getView().getContext(), OLSEffectActivitySubPlus.class);
                intent.putExtra("effect_home_select", (EffectItem) target.getData());
            }
            startTaskActivity(type, intent);
        } else if (TextUtils.equals(type, "setting")) {
            intent.setClass(getView().getContext(), PlusSettingActivity.class);
            startTaskActivity(type, intent);
        } else {
            intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
            if (target != null) {
                if (TextUtils.equals(target.getType(), "EXTRA_SKETCH")) {
                    intent.putExtra("sketch_home", true);
                } else if (TextUtils.equals(target.getType(), "EXTRA_STICKER")) {
                    intent.putExtra("sticker_home", (StickerItem) target.getData());
                } else if (TextUtils.equals(target.getType(), "EXTRA_EFFECT")) {
                    intent.putExtra("effect_home_select", (EffectItem) target.getData());
                }
                startTaskActivity(type, intent);
            } else {
                startTaskActivity(type, intent);
                EventLogger.logSingle(getView().getContext());
            }
        }
    }

    /**
     * Every launch tagged this way carries its task name in "EXTRA_TASK" and request code 1, which
     * handleActivityResult checks. The cast requires the view's context to be an Activity.
     */
    private void startTaskActivity(String task, Intent intent) {
        intent.putExtra("EXTRA_TASK", task);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Activity) getView().getContext()).startActivityForResult(intent, 1);
    }

    @Override
    public List<HomeItem> getBanners() {
        return repository.getBanners();
    }

    /**
     * The repository starts with one default banner, so a list holding only that banner ignores
     * clicks. Positions outside the visible list are dropped before the item is replayed as a
     * hot-item click.
     */
    @Override
    public void onBannerClick(int position) {
        if (repository.getVisibleItems().size() < 2) {
            return;
        }
        if (position < 0 || position >= repository.getVisibleItems().size()) {
            return;
        }
        onHotItemClick(repository.getVisibleItems().get(position));
    }

    /**
     * A pending item is handled first and consumes any request-code-1 result. It is cleared before
     * the replay so that openTypeWithItem can set it again. notifyResult and the view refresh run
     * for any result code. Only RESULT_OK reruns the click against the item's current state.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (isViewAttached() && pendingItem != null && requestCode == 1) {
            HomeItem item = pendingItem;
            pendingItem = null;
            item.notifyResult(getView().getContext());
            getView().refreshHotItem();
            if (resultCode == Activity.RESULT_OK) {
                onHotItemClick(item);
            }
            return true;
        }
        // The returned "position" extra, defaulting to 0, becomes the select index of a new splash
        // launch. This branch returns false, unlike the two below.
        if (isViewAttached() && requestCode == 1 && resultCode == 307 && data != null) {
            Intent intent = new Intent();
            intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
            intent.putExtra("function", 6);
            intent.putExtra("select_index", data.getIntExtra("position", 0));
            startTaskActivity("splash", intent);
        } else if (isViewAttached() && requestCode == 1 && resultCode == 113 && data != null) {
            Intent intent = new Intent();
            EffectItem item = (EffectItem) data.getSerializableExtra("effect_home_select");
            intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
            intent.putExtra("effect_home_select", item);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) getView().getContext()).startActivityForResult(intent, 1);
            return true;
        } else if (isViewAttached() && requestCode == 1 && resultCode == 1638 && data != null) {
            Intent intent = new Intent();
            StickerItem item = (StickerItem) data.getSerializableExtra("for_result");
            intent.setClass(getView().getContext(), SinglePhotoSelectorActivityPlus.class);
            intent.putExtra("sticker_home", item);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ((Activity) getView().getContext()).startActivityForResult(intent, 1);
            return true;
        }
        return false;
    }

    /**
     * The hot loader's items are reinitialised before the view redraws all hot entries.
     */
    @Override
    public void refresh() {
        if (isViewAttached()) {
            repository.preloadBanners(getView().getContext());
            hotSource.initItems(getView().getContext());
            getView().refreshAllHot();
        }
    }

    /**
     * "banner" shows the repository's material items rather than getBanners(), and "hot" shows the
     * loader's groups. Any other tab name is ignored.
     */
    @Override
    public void onTabLoaded(String tab) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.equals(tab, "banner")) {
            ((HomeTaskContractPlus.HomeTaskView) getView()).showBanners(repository.getMaterialItems());
        } else if (TextUtils.equals(tab, "hot")) {
            ((HomeTaskContractPlus.HomeTaskView) getView()).showHotGroups(hotSource.getGroups());
        }
    }

    @Override
    public void openSettings() {
        openTask("setting");
    }

    private boolean isCollageType(String type) {
        return TextUtils.equals(type, "collage") || TextUtils.equals(type, "scrapbook");
    }

    private void showAd() {
    }

    /**
     * Example: "EXTRA_STICKER" gives "single" and "EXTRA_SCRAPBOOK" gives "scrapbook". Any other
     * value, including null, gives null.
     */
    public static String mapExtraToTask(String extra) {

        if (TextUtils.equals(extra, "EXTRA_EFFECT") ||
                TextUtils.equals(extra, "EXTRA_STICKER") ||
                TextUtils.equals(extra, "EXTRA_SKETCH")) {
            return "single";
        } else if (TextUtils.equals(extra, "EXTRA_MAG")) {
            return "template";
        } else if (TextUtils.equals(extra, "EXTRA_PIP")) {
            return "pip";
        } else if (TextUtils.equals(extra, "EXTRA_SCRAPBOOK")) {
            return "scrapbook";

        } else if (TextUtils.equals(extra, "EXTRA_SPLASH")) {
            return "splash";
        }
        return null;
    }
}
