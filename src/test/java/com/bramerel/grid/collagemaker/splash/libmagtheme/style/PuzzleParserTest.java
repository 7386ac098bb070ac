/*
 * Tests that the puzzle-theme parser turns a theme XML into a PuzzleConfig: page size, background
 * colour, photo pieces with their frame rectangles, and text pieces with their styling. Each test
 * parses an inline XML string through the parse helper and checks the results field by field,
 * comparing frames through assertFrame.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PuzzleParserTest {

    /**
     * Encodes the XML as UTF-8 bytes so the parser reads it as a stream, the same way it reads a
     * theme file.
     */
    private static PuzzleConfig parse(String xml) throws Exception {
        return PuzzleParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Joins the four values into one string on each side, so a failing frame reports all of them
     * at once instead of only the first field that differs.
     */
    private static void assertFrame(FrameRect f, int left, int top, int width, int height) {
        assertEquals(left + "," + top + "," + width + "," + height, f.left + "," + f.top + "," + f.width + "," + f.height);
    }

    @Test
    public void laterPhotoFramesAreInsetFromTheFirstByThePhotoCount() throws Exception {
        // The root tag is "Puzzle" here and "puzzle" in the next test, and both parse. The third
        // piece has no maskPath at all.
        PuzzleConfig config = parse("<Puzzle><width>1024</width><height>1024</height><photoAmount>4</photoAmount>"
                + "<backgroundColor>#102030</backgroundColor><photoPuzzlePieces>"
                + "<photoPuzzle><maskPath>a.png</maskPath><frameRectArray>"
                + "<frameRect>{0,512,1023,511}</frameRect><frameRect>{1,1,1,1}</frameRect></frameRectArray></photoPuzzle>"
                + "<photoPuzzle><maskPath>oval:</maskPath><frameRectArray>"
                + "<frameRect>{0,0,512,512}</frameRect><frameRect>{10,10,100,100}</frameRect></frameRectArray></photoPuzzle>"
                + "<photoPuzzle><frameRectArray><frameRect>{0, 0, 5, 5}</frameRect></frameRectArray></photoPuzzle>"
                + "</photoPuzzlePieces></Puzzle>");
        assertEquals(1024, config.getWidth());
        assertEquals(Color.rgb(0x10, 0x20, 0x30), config.getBackgroundColor());
        // The piece without a mask still counts, so three photoPuzzle elements give three pieces.
        assertEquals(3, config.getPhotoPieces().size());

        // edges at 1023 grow to 1024; with 4 photos the sides off the origin move in by 80
        PhotoPiece first = config.getPhotoPieces().get(0);
        assertFrame(first.getFrameRects().get(0), 0, 512, 1024, 512);
        // Traced: the first frame's top of 512 moves down by 80 to 592, and its height of 512
        // shrinks by 80 to 432. The left of 0 and the width of 1024 stay, and none of the values
        // written in {1,1,1,1} appear.
        assertFrame(first.getFrameRects().get(1), 0, 592, 1024, 432);
        // a shape mask keeps every frame as written
        assertFrame(config.getPhotoPieces().get(1).getFrameRects().get(1), 10, 10, 100, 100);
        // "{0, 0, 5, 5}" has spaces and is not a frame
        assertEquals(0, config.getPhotoPieces().get(2).getFrameRects().size());
        // Three numbers give null rather than a partial rectangle.
        assertNull(PuzzleParser.parseRect("{1,2,3}"));
    }

    @Test
    public void textPiecesCarryTheirModeFontColourAndFrame() throws Exception {
        PuzzleConfig config = parse("<puzzle><width>100</width><height>100</height><textPuzzlePieces><textPuzzle>"
                + "<type>1</type><format>yyyy</format><language>en_US</language><align>2</align><font>Lobster</font>"
                + "<font_suffix>.otf</font_suffix><font_loc>Assets</font_loc><fontSize>32.5</fontSize>"
                + "<color>#FF0000</color><isShadow>true</isShadow><shadowColor>#00FF0080</shadowColor>"
                + "<shadowRadius>3</shadowRadius><maxCount>8</maxCount>"
                + "<frameRectArray><frameRect>{1,2,30,40}</frameRect></frameRectArray></textPuzzle></textPuzzlePieces></puzzle>");
        TextStyle text = config.getTextPieces().get(0);
        assertEquals(1, text.getTextMode());
        // Tag names and getters don't line up one to one: format fills the prefix, language the
        // suffix, isShadow the stroke flag, shadowRadius the scale and maxCount the max width.
        assertEquals("yyyy", text.getPrefix());
        assertEquals("en_US", text.getSuffix());
        assertEquals(Paint.Align.RIGHT, text.getAlignment());
        assertEquals("Lobster", text.getFontName());
        assertEquals(".otf", text.getFontExtension());
        assertEquals("Assets", text.getFontFolder());
        assertEquals(32.5f, text.getTextSize(), 0f);
        assertEquals(Color.RED, text.getColor());
        assertEquals(true, text.isStroke());
        // an 8-digit shadow colour loses its last two digits
        assertEquals(Color.GREEN, text.getShadowColor());
        assertEquals(3f, text.getScale(), 0f);
        assertEquals(8, text.getMaxWidth());
        assertFrame(text.getEffects().get(0), 1, 2, 30, 40);
    }
}
