package com.bramerel.grid.collagemaker.splash.onlinestore.activity;

/**
 * Sticker store: only its list mode is used (StickerAdapter shows a download or a delete button);
 * the store screen itself is not part of this app.
 */
public class MWOnlineStickerStoreActivity {

    /**
     * In noDownload mode a pack offers download; in downloaded mode it offers delete.
     */
    public enum StoreMode {
        noDownload, downloaded
    }
}
