/*
 * GPU filter that recolours an image using a second texture as a mask: where the mask is marked,
 * pixels become one solid RGB colour held in three shader uniforms, and elsewhere the source pixel
 * mostly passes through. The colour is kept as a packed int so it can be given before the GL
 * program exists, then pushed to the uniforms once onInit has looked up their locations. Calling
 * setColor afterwards updates both the int and the uniforms.
 */
package com.bramerel.grid.collagemaker.splash.libmagtheme.view;

import android.graphics.Color;
import android.opengl.GLES20;

import org.teldaria.lib.filter.gpu.father.BitmapInputFilter;

public class ColorReplaceFilter extends BitmapInputFilter {
    /**
     * Uniform handles for the shader's r, g and b floats; they only hold real locations after
     * onInit has run.
     */
    private int rLocation;
    private int gLocation;
    private int bLocation;
    private int colorValue;

    public ColorReplaceFilter(int colorValue) {
        // Per pixel, an opaque white mask texel keeps the source. A fully transparent black mask
        // texel also keeps the source, unless the source is a partly transparent grey (equal r, g,
        // b with alpha strictly between 0 and 1), which becomes fully transparent. Any other mask
        // texel outputs the target colour when its alpha is partial or its red is above zero, and
        // the source otherwise. The equality tests are exact, so a mask texel such as 0.99 white
        // falls into the last branch.
        super(
                "attribute vec4 position;\n"
                        + "attribute vec4 inputTextureCoordinate;\n"
                        + " \n"
                        + "uniform mat4 transformMatrix;\n\n"
                        + "varying vec2 textureCoordinate;\n"
                        + " \n"
                        + "void main()\n"
                        + "{\n"
                        + "    gl_Position = transformMatrix * vec4(position.xyz, 1.0);\n"
                        + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                        + "}",
                "precision highp float;\n\n"
                        + "varying highp vec2 textureCoordinate;\n"
                        + "uniform sampler2D inputImageTexture;\n\n"
                        + "uniform sampler2D inputImageTexture2;\n\n"
                        + "uniform float r;\n"
                        + "uniform float g;\n"
                        + "uniform float b;\n\n\n"
                        + "void main()\n"
                        + "{\n"
                        + "    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
                        + "    highp vec4 textureColor2 = texture2D(inputImageTexture2, textureCoordinate);\n\n"
                        //处理字体黑色或者白色
                        + "    if(textureColor2.r == 1.0 && textureColor2.g == 1.0 && textureColor2.b == 1.0 && textureColor2.a == 1.0)\n"
                        + "    {\n\n"
                        + "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n\n"
                        + "    }\n "
                        + "    else if(textureColor2.r == 0.0 && textureColor2.g == 0.0 && textureColor2.b == 0.0"
                        + "&& textureColor2.a == 0.0)\n"
                        + "    {\n"
                        + "        if(textureColor.a > 0.0 && textureColor.a < 1.0 "
                        + "&& textureColor.r == textureColor.g "
                        + "&&  textureColor.g== textureColor.b){\n"
                        + "        gl_FragColor = vec4(0.0, 0.0, 0.0, 0.0);\n\n"
                        + "        } else\n"
                        + "        gl_FragColor = texture2D(inputImageTexture, textureCoordinate); "
                        + "   }\n "
                        + "    else\n"
                        + "    {\n\n"
                        + "        highp vec4 target = vec4(r, g, b,1.0);\n\n"
                        + "        if(textureColor2.a > 0.0 && textureColor2.a < 1.0){\n"
                        + "            gl_FragColor = target;\n"
                        + "        }\n"
                        + "        else if(textureColor2.r > 0.0)\n"
                        + "            gl_FragColor = target;\n"
                        + "        else\n"
                        + "            gl_FragColor = textureColor;\n\n"
                        + "    }\n\n"
                        + "}"
        );
        // Stored rather than applied here because the uniform locations are not known until
        // onInit.
        this.colorValue = colorValue;
    }

    @Override
    public void onInit() {
        super.onInit();
        // Locations can only be queried after super.onInit has built the program, hence this
        // order.
        rLocation = GLES20.glGetUniformLocation(getProgram(), "r");
        gLocation = GLES20.glGetUniformLocation(getProgram(), "g");
        bLocation = GLES20.glGetUniformLocation(getProgram(), "b");
        // Re-applies the colour given to the constructor or to an earlier setColor call.
        setColor(colorValue);
    }

    /**
     * Splits the packed ARGB int into 0 to 1 channel floats and ignores alpha; for example
     * 0xFFFF8000 gives r = 255/255 = 1.0, g = 128/255 ≈ 0.502, b = 0.0.
     */
    public void setColor(int color) {
        this.colorValue = color;
        float r = (float) Color.red(color) / 255;
        float g = (float) Color.green(color) / 255;
        float b = (float) Color.blue(color) / 255;
        setFloat(rLocation, r);
        setFloat(gLocation, g);
        setFloat(bLocation, b);
    }
}
