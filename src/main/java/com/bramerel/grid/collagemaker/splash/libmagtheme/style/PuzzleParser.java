/*
 * Turns an XML puzzle layout into a PuzzleConfig with a pull parser. parse walks the events in
 * order, remembering which top-level section it is in (puzzle settings, photo, image or text
 * pieces), which piece of that kind is open, and whether that piece's frame array has started;
 * most value elements are read by stepping one event forward and taking its text. A piece joins
 * the config when its own closing tag arrives. Rectangles and points arrive as brace-wrapped,
 * comma-separated text and go through parseRect and parsePointF. Exceptions while reading are
 * caught, printed and recorded with setFailed(true) on the config built so far.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.style;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PuzzleParser {
    /**
     * Closes the stream itself once the document ends or a read inside the loop fails, so the
     * caller must not read from it afterwards. A value that fails to convert stops the whole parse
     * rather than being skipped: pieces already added stay, everything after is lost.
     */
    public static PuzzleConfig parse(InputStream stream) throws IOException, XmlPullParserException {
        // Stays null until the START_DOCUMENT event creates it.
        PuzzleConfig config = null;
        // At most one piece of each kind is open: set by its opening element, cleared when its
        // closing tag moves it into config.
        PhotoPiece photoPiece = null;
        ImagePiece imagePiece = null;
        TextStyle textStyle = null;
        // Holds the current tag name, then the text read after it.
        String token = null;
        // 1 = puzzle, 2 = photo pieces, 3 = image pieces, 4 = text pieces
        int section = 0;
        // Set while inside a frameRectArray of the current piece section
        int frameSection = 0;
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();

        try {
            parser.setInput(stream, "UTF-8");
            // A freshly set-up parser reports START_DOCUMENT, so the first pass of the loop
            // creates config before any tag is handled.
            int eventType = parser.getEventType();

            // The two outer loops never repeat: once the inner loop reaches END_DOCUMENT, the
            // stream is closed and break parsing leaves both.
            parsing:
            while (true) {
                while (true) {
                    // Each pass handles the current event, then moves on at the bottom. A field
                    // branch that calls parser.next() itself consumes the text event, so the
                    // switch never sees that text and the next event it handles is the element's
                    // end tag.
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                config = new PuzzleConfig();
                                break;
                            case XmlPullParser.START_TAG:
                                // Tag names are matched ignoring case, so <PhotoPuzzle> and
                                // <photopuzzle> act alike.
                                token = parser.getName();
                                // A section tag only sets section and is never also read as a
                                // field; section then stays until another section tag opens, since
                                // closing tags never reset it.
                                if (token.equalsIgnoreCase("puzzle")) {
                                    section = 1;
                                } else if (token.equalsIgnoreCase("photoPuzzlePieces")) {
                                    section = 2;
                                } else if (token.equalsIgnoreCase("imagePuzzlePieces")) {
                                    section = 3;
                                } else if (token.equalsIgnoreCase("textPuzzlePieces")) {
                                    section = 4;
                                } else {
                                    // Puzzle settings. Each field steps to the next event and
                                    // takes its text; for an empty element that event is the end
                                    // tag, getText gives null and the default stays.
                                    if (section == 1) {
                                        if (token.equalsIgnoreCase("resId")) {
                                            parser.next();
                                            // token now holds the text, not the tag name; the
                                            // later section blocks test only section, so a text
                                            // that happens to equal a tag name is not matched as
                                            // one.
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setResId(token);
                                            }
                                        } else if (token.equalsIgnoreCase("version")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                // Non-numeric text makes Integer.parseInt throw; the
                                                // catch below flags the config as failed and nothing
                                                // after this element is read.
                                                config.setVersion(Integer.parseInt(token));
                                            }
                                        } else if (token.equalsIgnoreCase("name")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setName(token);
                                            }
                                        } else if (token.equalsIgnoreCase("iconPath")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setIconPath(token);
                                            }
                                        } else if (token.equalsIgnoreCase("width")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setWidth(Integer.parseInt(token));
                                            }
                                        } else if (token.equalsIgnoreCase("height")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setHeight(Integer.parseInt(token));
                                            }
                                        } else if (token.equalsIgnoreCase("photoAmount")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                // Must come before the photo pieces, because their
                                                // derived frames read this count as each frameRect
                                                // arrives.
                                                config.setPhotoAmount(Integer.parseInt(token));
                                            }
                                        } else if (token.equalsIgnoreCase("formatAmount")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setFormatAmount(Integer.parseInt(token));
                                            }
                                        } else if (token.equalsIgnoreCase("backgroundColor")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                // Color.parseColor takes #RRGGBB, #AARRGGBB or a
                                                // colour name and throws otherwise; this value is
                                                // not trimmed, so a nine-character value keeps its
                                                // first pair as alpha, unlike the image and shadow
                                                // colours below.
                                                config.setBackgroundColor(Color.parseColor(token));
                                            }
                                        } else if (token.equalsIgnoreCase("backgroundImagePath")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setBackgroundImagePath(token);
                                            }
                                        } else if (token.equalsIgnoreCase("backgroundTile")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null) {
                                                config.setBackgroundTile(token);
                                            }
                                        }
                                    }

                                    // Photo pieces. frameSection 1 marks that this piece's
                                    // frameRectArray has opened; from then until the photoPuzzle
                                    // end tag only frameRect elements are read, so a field placed
                                    // after the frame array is ignored.
                                    if (section == 2) {
                                        if (token.equalsIgnoreCase("frameRectArray")) {
                                            // Stays 1 until the photoPuzzle end tag, even after
                                            // the array closes, because end tags of the array are
                                            // not handled.
                                            frameSection = 1;
                                        } else if (frameSection != 1) {
                                            if (token.equalsIgnoreCase("photoPuzzle")) {
                                                // A second photoPuzzle before the first one closes
                                                // replaces it, and the replaced piece is never
                                                // added.
                                                photoPiece = new PhotoPiece();
                                            } else if (token.equalsIgnoreCase("maskPath")) {
                                                parser.next();
                                                token = parser.getText();
                                                // Fields that appear before any photoPuzzle tag find
                                                // no piece and are skipped.
                                                if (token != null && photoPiece != null) {
                                                    photoPiece.setMaskPath(token);
                                                }
                                            } else if (token.equalsIgnoreCase("innerMaskPath")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && photoPiece != null) {
                                                    photoPiece.setInnerMaskPath(token);
                                                }
                                            } else if (token.equalsIgnoreCase("filterIndex")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && photoPiece != null) {
                                                    photoPiece.setFilterIndex(Integer.parseInt(token));
                                                }
                                            } else if (token.equalsIgnoreCase("backgroundImagePath")) {
                                                // Same tag name as the puzzle-level background
                                                // image; section alone decides which object receives
                                                // it.
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && photoPiece != null) {
                                                    photoPiece.setBackgroundImagePath(token);
                                                }
                                            } else if (token.equalsIgnoreCase("backgroundImageInnerFrame")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && photoPiece != null) {
                                                    // Malformed text gives null from parseRect, leaving
                                                    // the piece's default empty inner frame.
                                                    FrameRect innerFrame = parseRect(token);
                                                    if (innerFrame != null) {
                                                        photoPiece.setInnerFrame(innerFrame);
                                                    }
                                                }
                                            }
                                        } else if (token.equalsIgnoreCase("frameRect")) {
                                            parser.next();
                                            token = parser.getText();
                                            // Only the first frame, and later frames when the mask
                                            // path contains ':', are stored as parsed; any other
                                            // later frame is derived from the first.
                                            if (token != null && photoPiece != null) {
                                                FrameRect frameRect = parseRect(token);
                                                // A null parse here leaves the list empty, so the
                                                // next frameRect is taken as the first instead.
                                                if (photoPiece.getFrameRects().size() < 1) {
                                                    if (frameRect != null) {
                                                        photoPiece.addFrameRect(frameRect);
                                                    }
                                                } else if (photoPiece.getMaskPath().contains(":")) {
                                                    if (frameRect != null) {
                                                        photoPiece.addFrameRect(frameRect);
                                                    }
                                                } else {
                                                    // Later frames are derived from the first one, inset by a
                                                    // margin that depends on the photo count.
                                                    int inset = 70;
                                                    if (config.getPhotoAmount() != 8 && config.getPhotoAmount() != 6) {
                                                        if (config.getPhotoAmount() != 2 && config.getPhotoAmount() != 3) {
                                                            if (config.getPhotoAmount() == 4 || config.getPhotoAmount() == 5) {
                                                                inset = 80;
                                                            }
                                                        } else {
                                                            inset = 240;
                                                        }
                                                    } else {
                                                        inset = 60;
                                                    }

                                                    // The first frame in the list is changed in place:
                                                    // an edge at 1023 grows by one to 1024. This happens
                                                    // at most once per edge, since the edge then no
                                                    // longer equals 1023.
                                                    FrameRect first = photoPiece.getFrameRects().get(0);
                                                    if (first.getBottom() == 1023) {
                                                        ++first.height;
                                                    }

                                                    if (first.getRight() == 1023) {
                                                        ++first.width;
                                                    }

                                                    Rect rect = first.toRect();
                                                    // Rect.width() and height() are right minus left and
                                                    // bottom minus top, so these equal the first frame's
                                                    // size after the growth above.
                                                    int left = rect.left;
                                                    int top = rect.top;
                                                    int width = rect.width();
                                                    int height = rect.height();
                                                    // A non-zero left edge moves right by the inset and
                                                    // the width shrinks by the same amount, so the right
                                                    // edge stays put; an edge at 0 is not moved.
                                                    if (left != 0) {
                                                        left += inset;
                                                        width -= inset;
                                                    }

                                                    if (top != 0) {
                                                        top += inset;
                                                        height -= inset;
                                                    }

                                                    // A far edge short of 1023 also pulls in by the
                                                    // inset, so a frame with both edges inside shrinks
                                                    // by twice the inset on that axis.
                                                    if (first.getBottom() < 1023) {
                                                        height -= inset;
                                                    }

                                                    int adjustedWidth = width;
                                                    if (first.getRight() < 1023) {
                                                        adjustedWidth = width - inset;
                                                    }

                                                    // Example with photoAmount 4 (inset 80) and first
                                                    // frame (0, 300, 1024, 723): bottom 1023 grows
                                                    // height to 724; left stays 0 and width 1024; top
                                                    // 300 becomes 380 and height 644; bottom and right
                                                    // reach 1024, so no further cut, giving (0, 380,
                                                    // 1024, 644).
                                                    photoPiece.addFrameRect(new FrameRect(left, top, adjustedWidth, height));
                                                }
                                            }
                                        }
                                    }

                                    // Image pieces follow the same frame-array scheme with
                                    // frameSection 2; every parsed frame is stored as given, with
                                    // no derivation.
                                    if (section == 3) {
                                        if (token.equalsIgnoreCase("frameRectArray")) {
                                            frameSection = 2;
                                        } else if (frameSection != 2) {
                                            if (token.equalsIgnoreCase("imagePuzzle")) {
                                                imagePiece = new ImagePiece();
                                            } else if (token.equalsIgnoreCase("type")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && imagePiece != null) {
                                                    imagePiece.setType(Integer.parseInt(token));
                                                }
                                            } else if (token.equalsIgnoreCase("backgroundColor")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && imagePiece != null) {
                                                    // Values longer than seven characters lose their
                                                    // last two before parsing, so "#11223344" is read as
                                                    // "#112233"; seven or fewer pass unchanged.
                                                    if (token.length() > 7) {
                                                        token = token.substring(0, token.length() - 2);
                                                    }

                                                    imagePiece.setBackgroundColor(Color.parseColor(token));
                                                }
                                            } else if (token.equalsIgnoreCase("imagePath")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && imagePiece != null) {
                                                    imagePiece.setImagePath(token);
                                                }
                                            } else if (token.equalsIgnoreCase("weatherColor")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && imagePiece != null) {
                                                    // Trimmed the same way as backgroundColor above.
                                                    if (token.length() > 7) {
                                                        token = token.substring(0, token.length() - 2);
                                                    }

                                                    imagePiece.setWeatherColor(Color.parseColor(token));
                                                }
                                            } else if (token.equalsIgnoreCase("maskPath")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && imagePiece != null) {
                                                    imagePiece.setMaskPath(token);
                                                }
                                            } else if (token.equalsIgnoreCase("alpha")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && imagePiece != null) {
                                                    // Parsed as a double with no range check here; a
                                                    // value like "0.5" is stored as is.
                                                    imagePiece.setAlpha(Double.parseDouble(token));
                                                }
                                            }
                                        } else if (token.equalsIgnoreCase("frameRect")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null && imagePiece != null) {
                                                FrameRect frameRect = parseRect(token);
                                                if (frameRect != null) {
                                                    imagePiece.addFrameRect(frameRect);
                                                }
                                            }
                                        }
                                    }

                                    // Text pieces, with frameSection 3 for their frame array; each
                                    // parsed frame is stored as given.
                                    if (section == 4) {
                                        if (token.equalsIgnoreCase("frameRectArray")) {
                                            frameSection = 3;
                                        } else if (frameSection != 3) {
                                            if (token.equalsIgnoreCase("textPuzzle")) {
                                                textStyle = new TextStyle();
                                            } else if (token.equalsIgnoreCase("type")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setType(Integer.parseInt(token));
                                                }
                                            } else if (token.equalsIgnoreCase("text")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setText(token);
                                                }
                                            } else if (token.equalsIgnoreCase("format")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setFormat(token);
                                                }
                                            } else if (token.equalsIgnoreCase("language")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setLanguage(token);
                                                }
                                            } else if (token.equalsIgnoreCase("align")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    // "0", "1" and "2" select left, centre and right;
                                                    // any other text leaves the alignment unchanged.
                                                    if (token.equals("0")) {
                                                        textStyle.setAlign(Paint.Align.LEFT);
                                                    } else if (token.equals("1")) {
                                                        textStyle.setAlign(Paint.Align.CENTER);
                                                    } else if (token.equals("2")) {
                                                        textStyle.setAlign(Paint.Align.RIGHT);
                                                    }
                                                }
                                            } else if (token.equalsIgnoreCase("caseString")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setCaseString(Integer.parseInt(token));
                                                }
                                            } else if (token.equalsIgnoreCase("editable")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    // Boolean.parseBoolean never throws: only "true" in
                                                    // any letter case gives true, anything else gives
                                                    // false.
                                                    textStyle.setEditable(Boolean.parseBoolean(token));
                                                }
                                            } else if (token.equalsIgnoreCase("font")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setFont(token);
                                                } else {
                                                    textStyle.setFont(null);
                                                }
                                            } else if (token.equalsIgnoreCase("font_suffix")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setFontSuffix(token);
                                                }
                                            } else if (token.equalsIgnoreCase("font_loc")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setFontLoc(token);
                                                }
                                            } else if (token.equalsIgnoreCase("fontSize")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    // Float.parseFloat accepts forms like "24" or "24.5"
                                                    // and ignores surrounding spaces; other text throws
                                                    // and fails the parse.
                                                    textStyle.setFontSize(Float.parseFloat(token));
                                                }
                                            } else if (token.equalsIgnoreCase("color")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    // Parsed without the two-character trim used for
                                                    // shadowColor, so an eight-digit value keeps its
                                                    // first pair as alpha.
                                                    textStyle.setColor(Color.parseColor(token));
                                                }
                                            } else if (token.equalsIgnoreCase("isShadow")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setShadow(Boolean.parseBoolean(token));
                                                }
                                            } else if (token.equalsIgnoreCase("shadowOffset")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    // Text such as "{2,3}" gives an offset of 2 and 3;
                                                    // malformed text gives null and leaves the offset
                                                    // unchanged.
                                                    PointF offset = parsePointF(token);
                                                    if (offset != null) {
                                                        textStyle.setShadowOffset(offset.x, offset.y);
                                                    }
                                                }
                                            } else if (token.equalsIgnoreCase("shadowColor")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    // Trimmed like the image colours: more than seven
                                                    // characters loses the last two.
                                                    if (token.length() > 7) {
                                                        token = token.substring(0, token.length() - 2);
                                                    }

                                                    textStyle.setShadowColor(Color.parseColor(token));
                                                }
                                            } else if (token.equalsIgnoreCase("shadowRadius")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setShadowRadius(Float.parseFloat(token));
                                                }
                                            } else if (token.equalsIgnoreCase("maxCount")) {
                                                parser.next();
                                                token = parser.getText();
                                                if (token != null && textStyle != null) {
                                                    textStyle.setMaxCount(Integer.parseInt(token));
                                                }
                                            }
                                        } else if (token.equalsIgnoreCase("frameRect")) {
                                            parser.next();
                                            token = parser.getText();
                                            if (token != null && textStyle != null) {
                                                FrameRect frameRect = parseRect(token);
                                                if (frameRect != null) {
                                                    textStyle.addFrameRect(frameRect);
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                // End tags of field and section elements match none of the checks
                                // below and change nothing.
                                token = parser.getName();
                                // The null check means a closing tag with no open piece of its
                                // kind is ignored.
                                if (photoPiece != null && token.equalsIgnoreCase("photoPuzzle")) {
                                    config.addPhotoPiece(photoPiece);
                                    photoPiece = null;
                                    // Resetting frameSection lets the next piece of the section
                                    // read its fields again.
                                    frameSection = 0;
                                }

                                if (imagePiece != null && token.equalsIgnoreCase("imagePuzzle")) {
                                    config.addImagePiece(imagePiece);
                                    imagePiece = null;
                                    frameSection = 0;
                                }

                                if (textStyle != null && token.equalsIgnoreCase("textPuzzle")) {
                                    config.addTextPiece(textStyle);
                                    textStyle = null;
                                    frameSection = 0;
                                }
                        }

                        // After a field branch this usually lands on that element's end tag.
                        eventType = parser.next();
                    }

                    // Reached only after END_DOCUMENT; the stream is closed here on success.
                    stream.close();
                    break parsing;
                }
            }
        } catch (Exception e) {
            // If close itself throws, that IOException leaves parse from here without the config
            // being flagged, as the throws clause allows.
            stream.close();
            e.printStackTrace();
            config.setFailed(true);
        }

        return config;
    }

    /**
     * Parses text such as "{1.5,2}" into a PointF: braces are removed wherever they occur, the
     * rest is split on commas, and the first two numbers become x and y. Null, fewer than two
     * parts or any unparsable part gives null; extra parts are still parsed, so "{1,2}" works but
     * "{1,2,x}" returns null.
     */
    public static PointF parsePointF(String value) {
        if (value == null) {
            return null;
        } else if (value == "") {
            return null;
        } else {
            try {
                // Brace removal is not positional, so "1.5,2" without braces parses the same.
                String[] parts = value.replace("{", "").replace("}", "").split(",");
                if (parts.length < 2) {
                    return null;
                } else {
                    PointF point = new PointF();

                    for (int i = 0; i < parts.length; ++i) {
                        // Float.parseFloat ignores spaces around the number, so "{1, 2}" also
                        // works.
                        float coordinate = Float.parseFloat(parts[i]);
                        // Only indices 0 and 1 are stored; later parts are parsed but not kept.
                        if (i == 0) {
                            point.x = coordinate;
                        } else if (i == 1) {
                            point.y = coordinate;
                        }
                    }

                    return point;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }

    /**
     * Parses text such as "{10,20,300,400}" into a FrameRect with left 10, top 20, width 300 and
     * height 400; the last two numbers are sizes, not right and bottom. Null, fewer than four
     * parts or any part that is not a plain integer gives null.
     */
    public static FrameRect parseRect(String value) {
        if (value == null) {
            return null;
        } else if (value == "") {
            // Same reference comparison as in parsePointF; other empty strings split into one part
            // and fail the length check.
            return null;
        } else {
            try {
                // split drops trailing empty parts, so "1,2,3,4," still has four parts.
                String[] parts = value.replace("{", "").replace("}", "").split(",");
                if (parts.length < 4) {
                    return null;
                } else {
                    // Starts at all zeros; every field is overwritten, since at least four parts
                    // passed the check.
                    FrameRect frameRect = new FrameRect();

                    for (int i = 0; i < parts.length; ++i) {
                        // Integer.parseInt does not skip spaces, so "{0, 0, 10, 10}" throws on "
                        // 0" and the whole rectangle becomes null.
                        int number = Integer.parseInt(parts[i]);
                        if (i == 0) {
                            frameRect.left = number;
                        } else if (i == 1) {
                            frameRect.top = number;
                        } else if (i == 2) {
                            frameRect.width = number;
                        } else if (i == 3) {
                            frameRect.height = number;
                        }
                    }

                    return frameRect;
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
