/*
 * Collects everything parsed from one puzzle layout: canvas size, photo and format counts,
 * background colour, image or tile, and three ordered lists of photo, image and text pieces. The
 * constructor gives every field a default, so a layout that omits a value leaves for example a
 * white background, one photo and empty strings rather than nulls. Pieces are only appended, in
 * the order they arrive, and the getters hand out the live lists.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import android.graphics.Color;

import com.bramerel.grid.collagemaker.splash.sysutillib.lib.util.ImageSource;

import java.util.ArrayList;
import java.util.List;

public class PuzzleConfig {
    /**
     * Starts as ImageSource.ASSERT and changes only through setImageSource; the parser never sets
     * it.
     */
    private ImageSource imageSource;
    private String description;
    /**
     * Set to true by the parser when reading threw, so a returned config may be only partly
     * filled.
     */
    private boolean failed;
    private String resId;
    /**
     * Starts at 1 and is replaced by the integer in the version element.
     */
    private int version;
    private String name;
    private String iconPath;
    private int width;
    private int height;
    /**
     * The parser reads this while photo frames arrive to pick the inset for derived frames, so the
     * photoAmount element must come before the photo pieces to take effect.
     */
    private int photoAmount;
    private int formatAmount;
    private int backgroundColor;
    private String backgroundImagePath;
    private String backgroundTile;
    private List<PhotoPiece> photoPieces;
    private List<ImagePiece> imagePieces;
    private List<TextStyle> textPieces;

    public PuzzleConfig() {
        this.imageSource = ImageSource.ASSERT;
        this.description = "";
        this.failed = false;
        this.resId = "";
        this.version = 1;
        this.name = "";
        this.iconPath = "";
        this.width = 0;
        this.height = 0;
        this.photoAmount = 1;
        this.formatAmount = 1;
        // Stays white when the layout has no backgroundColor element.
        this.backgroundColor = Color.WHITE;
        this.backgroundImagePath = "";
        this.backgroundTile = "";
        this.photoPieces = new ArrayList();
        this.imagePieces = new ArrayList();
        this.textPieces = new ArrayList();
    }

    public ImageSource getImageSource() {
        return imageSource;
    }

    public void setImageSource(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public void setResId(String resId) {
        this.resId = resId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPhotoAmount() {
        return this.photoAmount;
    }

    public void setPhotoAmount(int photoAmount) {
        this.photoAmount = photoAmount;
    }

    public void setFormatAmount(int formatAmount) {
        this.formatAmount = formatAmount;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImagePath(String backgroundImagePath) {
        this.backgroundImagePath = backgroundImagePath;
    }

    public String getBackgroundImagePath() {
        return this.backgroundImagePath;
    }

    public void setBackgroundTile(String backgroundTile) {
        this.backgroundTile = backgroundTile;
    }

    public String getBackgroundTile() {
        return this.backgroundTile;
    }

    /**
     * Returns the list itself, not a copy; changes through it alter this config.
     */
    public List<PhotoPiece> getPhotoPieces() {
        return this.photoPieces;
    }

    public void addPhotoPiece(PhotoPiece photoPiece) {
        this.photoPieces.add(photoPiece);
    }

    public List<ImagePiece> getImagePieces() {
        return this.imagePieces;
    }

    public void addImagePiece(ImagePiece imagePiece) {
        this.imagePieces.add(imagePiece);
    }

    public List<TextStyle> getTextPieces() {
        return this.textPieces;
    }

    public void addTextPiece(TextStyle textStyle) {
        this.textPieces.add(textStyle);
    }
}
