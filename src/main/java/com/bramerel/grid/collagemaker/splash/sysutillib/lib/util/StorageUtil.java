/*
 * Reports free space on external storage in kilobytes and returns 0 when storage is not mounted.
 * It uses the long-based StatFs calls on API 18 and later and the int-based ones before.
 */
package com.bramerel.grid.collagemaker.splash.sysutillib.lib.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtil {
    /**
     * 返回外部存储可用大小
     *
     * @return 外部存储可用大小,如果没有外部存储,返回0
     */
    public static long getAvailableSpace() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            StatFs sf = new StatFs(sdcardDir.getPath());
            // getBlockSizeLong and getAvailableBlocksLong exist only from API 18.
            if (Build.VERSION.SDK_INT >= 18) {
                return availableKbLong(sf);
            }
            return availableKbLegacy(sf);
        }
        return 0;
    }

    /**
     * Name of the app's own folder (for downloaded fonts and the like): its package name.
     */
    public static String getDirName(String packageName) {
        // Returns the package name unchanged.
        return packageName;
    }

    @TargetApi(18)
    private static long availableKbLong(StatFs sf) {
        long blockSize = sf.getBlockSizeLong();
        long availCount = sf.getAvailableBlocksLong();
        // For example, 1,000,000 free blocks of 4096 bytes give 4,096,000,000 / 1024 = 4,000,000
        // KB, and integer division drops any remainder.
        return availCount * blockSize / 1024;
    }

    private static long availableKbLegacy(StatFs sf) {

        // The int results are widened to long before multiplying, so the product cannot overflow
        // int.
        long blockSize = sf.getBlockSize();
        long totalBlocks = sf.getBlockCount();
        long availCount = sf.getAvailableBlocks();
        return availCount * blockSize / 1024;


    }
}
