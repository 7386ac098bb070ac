package com.bramerel.grid.collagemaker.splash.sysphotoselector.service;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of the media store grouped by album: one list per bucket, each list non-empty.
 */
public class AlbumData {

    private final List<List<BMImageMediaItem>> albums;

    public AlbumData(List<List<BMImageMediaItem>> albums) {
        // A null list becomes an empty one, so getAlbums never returns null.
        this.albums = albums != null ? albums : new ArrayList<List<BMImageMediaItem>>();
    }

    public List<List<BMImageMediaItem>> getAlbums() {
        return albums;
    }
}
