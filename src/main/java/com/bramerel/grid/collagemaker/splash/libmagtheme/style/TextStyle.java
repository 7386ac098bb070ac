/*
 * Mutable set of text drawing attributes: content, prefix and suffix, alignment, colours, font
 * name and location, size, spacing, stroke, shadow offset, scale, width limit, mode and a list of
 * FrameRect effects. The constructor supplies defaults for most fields. Several setters write a
 * field under a different name, noted at each one, so the matching getter tells which value a
 * setter feeds.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

public class TextStyle {

    private int shadowColor;                //text shadowcolor
    private String text;                    //text content
    private String prefix;                  //text prefix
    private String suffix;                  //text suffix
    private Paint.Align alignment;          //text alignment, default :LEFT
    private int color;                      //text color
    private boolean bold;                   //text style bold or not,default :not bold
    private String fontName;                //text font
    private String fontExtension;            //text font extension, default :ttf
    private String fontFolder;              //text font folder : Assets
    private float textSize;                 //text size
    private float letterSpacing = 1.0f;        //letter spacing
    private int strokeColor;                //text stroke color
    private boolean stroke;                 //whether text has stroke
    private float shadowDx, shadowDy;       //text shadow xy translate
    private int backgroundColor;            //text backgroundColor
    private float scale;                     // text scale
    private int maxWidth;                   //text max width
    private List<FrameRect> effects;
    private int textMode;                   //1: text is the date formatted by prefix, 2: keep the shown text
    private int caseString;
    private boolean editable;

    /**
     * Defaults: left alignment, colour 0, font "default" with ".ttf" from Assets, size 10, letter
     * spacing 1, white stroke colour 0xFFFFFFFF with stroke off, zero shadow offset, scale 1 and
     * maxWidth -1. textMode, caseString and editable keep the Java defaults of 0 and false.
     */
    public TextStyle() {

        shadowColor = 0;
        text = "";
        prefix = "";
        suffix = "";
        alignment = Paint.Align.LEFT;
        color = 0;
        bold = false;
        fontName = "default";
        fontExtension = ".ttf";
        // "Assets" is the folder value that FontLoader.loadTypeface and isFontCached treat as
        // bundled fonts; any other value means the download cache.
        fontFolder = "Assets";
        textSize = 10;
        letterSpacing = 1;
        strokeColor = 0xFFFFFFFF;
        stroke = false;
        shadowDx = 0;
        shadowDy = 0;
        backgroundColor = 0;
        scale = 1.0f;
        maxWidth = -1;
        effects = new ArrayList<FrameRect>();
    }

    public int getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPrefix() {
        return prefix;
    }

    /**
     * Writes prefix, which getPrefix returns.
     */
    public void setFormat(String prefix) {
        this.prefix = prefix;
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Writes suffix, which getSuffix returns.
     */
    public void setLanguage(String suffix) {
        this.suffix = suffix;
    }

    public Paint.Align getAlignment() {
        return alignment;
    }

    public void setAlign(Paint.Align alignment) {
        this.alignment = alignment;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public String getFontName() {
        return fontName;
    }

    /**
     * Stores the value as fontName, returned by getFontName.
     */
    public void setFont(String fontPath) {
        this.fontName = fontPath;
    }

    public void setFontSuffix(String extension) {
        fontExtension = extension;
    }

    public String getFontExtension() {
        return fontExtension;
    }

    /**
     * Writes fontFolder, read by getFontFolder.
     */
    public void setFontLoc(String s) {
        this.fontFolder = s;
    }

    public String getFontFolder() {
        return fontFolder;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public float getTextSize() {
        return textSize;
    }

    /**
     * Writes textSize, read by getTextSize.
     */
    public void setFontSize(float textSize) {
        this.textSize = textSize;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public boolean isStroke() {
        return stroke;
    }

    /**
     * Toggles the stroke flag read by isStroke; no shadow field is touched.
     */
    public void setShadow(boolean stroke) {
        this.stroke = stroke;
    }

    public float getShadowDx() {
        return shadowDx;
    }

    public float getShadowDy() {
        return shadowDy;
    }

    /**
     * Sets both offsets together; there is no setter for a single axis.
     */
    public void setShadowOffset(float dx, float dy) {
        this.shadowDx = dx;
        this.shadowDy = dy;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Stores the value as scale, returned by getScale, with a default of 1.0.
     */
    public void setShadowRadius(float scale) {
        this.scale = scale;
    }

    public float getScale() {
        return scale;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    /**
     * Writes maxWidth, whose default is -1.
     */
    public void setMaxCount(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    /**
     * Writes textMode, whose values 1 and 2 are described on the field.
     */
    public void setType(int textMode) {
        this.textMode = textMode;
    }

    public int getTextMode() {
        return textMode;
    }

    public void setCaseString(int caseString) {
        this.caseString = caseString;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Returns the internal list itself, so changes made through it alter this style's effects.
     */
    public List<FrameRect> getEffects() {
        return effects;
    }

    /**
     * Effects are appended in call order, and the ArrayList accepts duplicates and null.
     */
    public void addFrameRect(FrameRect effect) {
        this.effects.add(effect);
    }

}
