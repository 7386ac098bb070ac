/*
 * Builds the item list for one effect's detail page and makes sure that effect's icon files are on
 * disk. The list always starts with a banner item and a title item, and the NORMAL items come from
 * the .jdata files in the effect's directory. If that directory holds exactly the expected number
 * of files and the 24-hour timestamp kept in preferences has not run out, the items are added
 * before the constructor returns and no callback fires. Otherwise the directory is cleared and the
 * zip is downloaded and unzipped. The items are then added later, followed by onComplete, or
 * onError on failure, on the listener given to setListener.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.manager;

import android.content.Context;

import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.EffectItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.effect.onlinestore.material.StoreItem;
import com.bramerel.grid.collagemaker.splash.libcmsquare.io.FileUtils;
import com.bramerel.grid.collagemaker.splash.libcmsquare.onlinestore.download.FileDownloader;
import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.PreferenceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IconListLoader {
    private static String CACHE_SUFFIX=".jdata";
    private List<StoreItem> items;
    private Context context;
    private EffectItem effect;
    private LoadCallback listener;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms, one day.
     */
    private long expirationMillis=24*60*60*1000;

    public IconListLoader(Context context, EffectItem effect){
        this.items=new ArrayList<>();
        this.context=context;
        this.effect=effect;

        items.add(createBigImageItem(effect));
        items.add(createTitleItem(effect));

        // fileCount is stored as a string; a value that is not a number makes the constructor
        // throw NumberFormatException.
        int effectCount = Integer.parseInt(effect.getFileCount());

        // The check runs before the files are inspected because, whenever it returns true, it also
        // saves a new timestamp, which starts a fresh 24-hour window for the download that
        // follows.
        boolean isExpired=checkExpired(effect.getId()+effect.getName());

        File[] files=new File(effect.getDirectory()).listFiles(new FileUtils.SuffixFilter(CACHE_SUFFIX));
        if(files!=null&&files.length==effectCount&&!isExpired){ //目录文件就绪
            addNormalItems(effect);
        }else{
            // Clearing first keeps stale or partial files from mixing with the freshly unzipped
            // set.
            effect.clearDirectory(effect.getDirectory());

            effect.download(
                    context,
                    effect.getUrl(),
                    effect.getZipName(),
                    new FileDownloader.DownloadListener() {
                        @Override
                        public void onProgress(Integer... values) {

                        }
                        @Override
                        public void onResult(Object data) {
                            // A false result counts as a failed download and is reported through
                            // onError.
                            boolean result = (boolean)data;
                            if (result && effect!=null){
                                // 解压缩并删除压缩包
                                try {
                                    // The order matters: unzip before deleting the zip, and add
                                    // items only after unzipping so addNormalItems lists the new
                                    // files. An exception in any step goes to onError.
                                    effect.unzip(effect.getZipName(), effect.getDirectory());
                                    effect.deleteFile(effect.getZipName());
                                    addNormalItems(effect);
                                    if(listener!=null){
                                        listener.onComplete();
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    notifyError();
                                }
                            } else {
                                notifyError();
                            }
                        }

                        @Override
                        public void onError() {
                            // Storing "0" makes the next check compute 0 + 86,400,000, which is
                            // below now, so the cache counts as expired and the next loader
                            // downloads again.
                            clearCacheTime(effect.getId()+effect.getName());
                        }
                    });
        }

    }

    private void addNormalItems(EffectItem effect){
        //添加默认列表项
        File[] files=new File(effect.getDirectory()).listFiles(new FileUtils.SuffixFilter(CACHE_SUFFIX));
        if(files!=null){
            for(int j=0;j<files.length;j++){
                StoreItem item=new StoreItem();
                item.setType(StoreItem.Type.NORMAL);
                item.setIconFileName(files[j].getPath());
                items.add(item);
            }
        }
    }

    private StoreItem createTitleItem(EffectItem item){
        StoreItem sub=new StoreItem();
        sub.setType(StoreItem.Type.TITLE);
        sub.setShowText(item.getName());
        return sub;
    }

    private StoreItem createBigImageItem(EffectItem item){
        StoreItem sub=new StoreItem();
        sub.setType(StoreItem.Type.BIGIMAGE);
        sub.setIconFileName(item.getIconPath());
        return sub;
    }

    private boolean checkExpired(String id){
        // Entries are keyed by the effect id joined with its name, all under one preference name.
        String time= PreferenceUtils.getString(context,"online_store_effect_desicons_cache_expiration",id);
        // A missing or empty entry means first use: the current time is saved and the cache is
        // treated as expired so the files get downloaded.
        if(time==null||time.equals("")){
            //初始化
            PreferenceUtils.putString(context,"online_store_effect_desicons_cache_expiration",id,System.currentTimeMillis()+"");
            return true;
        }

        long now=System.currentTimeMillis();
        long before=Long.parseLong(time);

        // For example, a time saved at 1,000 ms stays valid until now reaches 86,401,000.
        if(before+expirationMillis>now){
            return false;
        }else{
            PreferenceUtils.putString(context,"online_store_effect_desicons_cache_expiration",id,now+"");
            return true;
        }
    }

    public void clearCacheTime(String id){
        PreferenceUtils.putString(context,"online_store_effect_desicons_cache_expiration",id,"0");
    }

    public List<StoreItem> getItems() {
        return items;
    }

    /**
     * The listener must be set before the download finishes to get its result; on the cached path
     * no callback is made.
     */
    public void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    private void notifyError() {
        if (listener != null) {
            listener.onError();
        }
    }

    public interface LoadCallback{
        public void onComplete();

        /** The files could not be downloaded or unzipped. */
        public void onError();
    }
}
