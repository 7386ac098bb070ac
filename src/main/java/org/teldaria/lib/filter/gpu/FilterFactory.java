/*
 * Maps each GPUFilterType value to a ready-built GPU filter. The result is either one filter or a
 * FilterGroup built from a list. createFilter is the only entry point: it prepares a default
 * centre point, three tone arrays and an empty list, and then exactly one switch case fills them
 * and returns. Most cases pass an asset path under sl_filter/ and, where needed, a target class to
 * FilterFactory2 helpers, which turn curve files (.acv), .dat tables or images into filters. The
 * other cases construct adjustment filters directly with fixed parameters. The point, arrays and
 * list are created fresh on each call, so no case sees another call's values; within one case,
 * however, later writes change the same objects that were passed to earlier constructors. A type
 * with no case ends in an IllegalStateException.
 */
package org.teldaria.lib.filter.gpu;

import android.content.Context;
import android.graphics.PointF;

import com.bramerel.grid.collagemaker.splash.instafilter.InstaFilterValues;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.teldaria.lib.filter.gpu.a.BrightnessFilter;
import org.teldaria.lib.filter.gpu.a.ColorFadeFilter;
import org.teldaria.lib.filter.gpu.a.ContrastFilter;
import org.teldaria.lib.filter.gpu.a.ExposureFilter;
import org.teldaria.lib.filter.gpu.a.GammaFilter;
import org.teldaria.lib.filter.gpu.a.GaussianBlurFilter;
import org.teldaria.lib.filter.gpu.a.HighlightShadowFilter;
import org.teldaria.lib.filter.gpu.a.HueFilter;
import org.teldaria.lib.filter.gpu.a.RgbFilter;
import org.teldaria.lib.filter.gpu.a.SaturationFilter;
import org.teldaria.lib.filter.gpu.a.SelectiveColorFilter;
import org.teldaria.lib.filter.gpu.a.SharpenFilter;
import org.teldaria.lib.filter.gpu.a.SoftLightFilter;
import org.teldaria.lib.filter.gpu.a.WhiteBalanceFilter;
import org.teldaria.lib.filter.gpu.b.AddBlendFilter;
import org.teldaria.lib.filter.gpu.b.ChromaKeyBlendFilter;
import org.teldaria.lib.filter.gpu.b.ColorBlendFilter;
import org.teldaria.lib.filter.gpu.b.ColorBurnBlendFilter;
import org.teldaria.lib.filter.gpu.b.ColorDodgeBlendFilter;
import org.teldaria.lib.filter.gpu.b.DarkenBlendFilter;
import org.teldaria.lib.filter.gpu.b.DifferenceBlendFilter;
import org.teldaria.lib.filter.gpu.b.DissolveBlendFilter;
import org.teldaria.lib.filter.gpu.b.DivideBlendFilter;
import org.teldaria.lib.filter.gpu.b.ExclusionBlendFilter;
import org.teldaria.lib.filter.gpu.b.HardLightBlendFilter;
import org.teldaria.lib.filter.gpu.b.HueBlendFilter;
import org.teldaria.lib.filter.gpu.b.LightenBlendFilter;
import org.teldaria.lib.filter.gpu.b.LinearBurnBlendFilter;
import org.teldaria.lib.filter.gpu.b.LuminosityBlendFilter;
import org.teldaria.lib.filter.gpu.b.MapBlendFilter;
import org.teldaria.lib.filter.gpu.b.MapSelfBlendFilter;
import org.teldaria.lib.filter.gpu.b.MultiplyBlendFilter;
import org.teldaria.lib.filter.gpu.b.NormalBlendFilter;
import org.teldaria.lib.filter.gpu.b.OverlayBlendFilter;
import org.teldaria.lib.filter.gpu.b.SaturationBlendFilter;
import org.teldaria.lib.filter.gpu.b.ScreenBlendFilter;
import org.teldaria.lib.filter.gpu.b.SoftLightBlendFilter;
import org.teldaria.lib.filter.gpu.b.SourceOverBlendFilter;
import org.teldaria.lib.filter.gpu.b.SubtractBlendFilter;
import org.teldaria.lib.filter.gpu.d.FadeBeautifullyFilter;
import org.teldaria.lib.filter.gpu.d.FadeCoolHazeFilter;
import org.teldaria.lib.filter.gpu.e.Film18Filter;
import org.teldaria.lib.filter.gpu.e.FilmBVolFilter;
import org.teldaria.lib.filter.gpu.e.FilmCp12Filter;
import org.teldaria.lib.filter.gpu.e.FilmCarinaFilter;
import org.teldaria.lib.filter.gpu.e.FilmClassicBlueFilter;
import org.teldaria.lib.filter.gpu.e.FilmCoolBreezeFilter;
import org.teldaria.lib.filter.gpu.e.FilmCoolerFilter;
import org.teldaria.lib.filter.gpu.e.FilmFreeSpiritFilter;
import org.teldaria.lib.filter.gpu.e.FilmNightFate3Filter;
import org.teldaria.lib.filter.gpu.e.FilmPaprikaFilter;
import org.teldaria.lib.filter.gpu.e.FilmPremium31Filter;
import org.teldaria.lib.filter.gpu.e.FilmRendezvousFilter;
import org.teldaria.lib.filter.gpu.f.FoodCaliFilter;
import org.teldaria.lib.filter.gpu.f.FoodCoolShadowsFilter;
import org.teldaria.lib.filter.gpu.f.FoodIceFilter;
import org.teldaria.lib.filter.gpu.father.FilterGroup;
import org.teldaria.lib.filter.gpu.father.GPUImageFilter;
import org.teldaria.lib.filter.gpu.g.HaloFilter;
import org.teldaria.lib.filter.gpu.g.SplitToningFilter;
import org.teldaria.lib.filter.gpu.h.AbaoFilter;
import org.teldaria.lib.filter.gpu.h.BaseToneFilter;
import org.teldaria.lib.filter.gpu.h.ColorOverlayFilter;
import org.teldaria.lib.filter.gpu.h.ConvolutionFilter;
import org.teldaria.lib.filter.gpu.h.EmbossFilter;
import org.teldaria.lib.filter.gpu.h.ImageMaskFilter;
import org.teldaria.lib.filter.gpu.h.InvertFilter;
import org.teldaria.lib.filter.gpu.h.LookupFilter;
import org.teldaria.lib.filter.gpu.h.MonochromeFilter;
import org.teldaria.lib.filter.gpu.h.OpacityFilter;
import org.teldaria.lib.filter.gpu.h.PassthroughFilter;
import org.teldaria.lib.filter.gpu.h.PixelationFilter;
import org.teldaria.lib.filter.gpu.h.PosterizeFilter;
import org.teldaria.lib.filter.gpu.h.SepiaFilter;
import org.teldaria.lib.filter.gpu.h.SobelEdgeFilter;
import org.teldaria.lib.filter.gpu.lut.LutFilter;
import org.teldaria.lib.filter.gpu.i.ChestnutBrownCurveFilter;
import org.teldaria.lib.filter.gpu.i.ChestnutBrownFilter;
import org.teldaria.lib.filter.gpu.i.DelicateBrownFilter;
import org.teldaria.lib.filter.gpu.i.PremiumRetroFilter;
import org.teldaria.lib.filter.gpu.i.Retro17Filter;
import org.teldaria.lib.filter.gpu.i.VintageRetroFilter;
import org.teldaria.lib.filter.gpu.j.LowSaturationSceneFilter;
import org.teldaria.lib.filter.gpu.j.SceneWindowFilter;
import org.teldaria.lib.filter.gpu.k.AutumnGentleFilter;
import org.teldaria.lib.filter.gpu.k.AutumnPremiumFilter;
import org.teldaria.lib.filter.gpu.k.SpringBlossomFilter;
import org.teldaria.lib.filter.gpu.k.SpringGloriousBabyFilter;
import org.teldaria.lib.filter.gpu.k.SpringLightFilter;
import org.teldaria.lib.filter.gpu.k.SummerDayFilter;
import org.teldaria.lib.filter.gpu.k.SummerIndianFilter;
import org.teldaria.lib.filter.gpu.k.WinterIcedFilter;
import org.teldaria.lib.filter.gpu.k.WinterSnappyBabyFilter;
import org.teldaria.lib.filter.gpu.k.WinterSoftBrownFilter;
import org.teldaria.lib.filter.gpu.l.SweetPremiumFilter;
import org.teldaria.lib.filter.gpu.l.SweetRomanceFilter;
import org.teldaria.lib.filter.gpu.l.SweetRustyTintFilter;
import org.teldaria.lib.filter.gpu.l.SweetSoCoolFilter;
import org.teldaria.lib.filter.gpu.m.RetroBlendMaskFilter;
import org.teldaria.lib.filter.gpu.n.FilterParamConverter;
import org.teldaria.lib.filter.gpu.distortion.BulgeFilter;
import org.teldaria.lib.filter.gpu.o.LomoGrainFilter;
import org.teldaria.lib.filter.gpu.distortion.SwirlFilter;
import org.teldaria.lib.filter.gpu.o.VignetteBrightnessFilter;
import org.teldaria.lib.filter.gpu.o.VignetteColorInvertFilter;
import org.teldaria.lib.filter.gpu.o.VignetteContrastFilter;
import org.teldaria.lib.filter.gpu.o.VignetteExposureFilter;
import org.teldaria.lib.filter.gpu.o.VignetteGammaFilter;
import org.teldaria.lib.filter.gpu.o.VignetteGaussianBlurFilter;
import org.teldaria.lib.filter.gpu.o.VignetteGrayscaleFilter;
import org.teldaria.lib.filter.gpu.o.VignetteHueFilter;
import org.teldaria.lib.filter.gpu.o.VignetteLutFilter;
import org.teldaria.lib.filter.gpu.o.VignetteMaskFilter;
import org.teldaria.lib.filter.gpu.o.VignetteSharpnessFilter;

/**
 * Builds the GPU filter (or filter group) for a given filter type.
 */
public class FilterFactory {

    /**
     * Returns a newly built filter for type, reading any assets through context. Each call
     * allocates its own point, tone arrays and list, so two calls never share those objects. A
     * null type throws NullPointerException when the switch reads it, and any enum constant
     * without a case reaches default and throws IllegalStateException. The method declares no
     * checked exception, so none of the FilterFactory2 helpers it calls throws a checked
     * exception. The only place that opens assets itself is DAT_LOMO, which catches IOException
     * locally.
     */
    public static GPUImageFilter createFilter(Context context, GPUFilterType type) {

        // Default centre of 0.5, 0.5 for the vignette and point filters. AMARO, MAYFAIR, RISE,
        // HUDSON, BWRetro, ASHBY, CLARENDON and VIVIEN overwrite x and y before they build their
        // filters. A case passes this one PointF object to every filter that takes a centre, so
        // all of those filters hold the same object. A case that needs different centres creates
        // extra PointF objects, as MAYFAIR and CLARENDON do.
        PointF centerPoint = new PointF();
        centerPoint.x = 0.5f;
        centerPoint.y = 0.5f;
        // tone arrays shared by the split toning steps below, in constructor argument order
        float[] black = new float[]{0.0f, 0.0f, 0.0f};
        // All three arrays start as zeros on every call. A case writes only the entries it needs,
        // and each other entry keeps either 0 or the value an earlier step of the same case left
        // there. For example, FILM_NIGHT_FATE_2 sets midtone[0] to 0.15 and midtone[2] to -0.25,
        // so its SplitToningFilter receives black {0,0,0}, midtone {0.15,0,-0.25} and white
        // {0,0,0}. The same array objects go to every SplitToningFilter built in one case,
        // including after later writes.
        float[] midtone = new float[]{0.0f, 0.0f, 0.0f};
        float[] white = new float[]{0.0f, 0.0f, 0.0f};
        // Collects the steps for cases that return a FilterGroup. FilterGroup receives the entries
        // in the order of the add calls, so swapping two add lines changes the sequence the group
        // is given. Cases that return a single filter never touch this list, and COM_FILTER_GROUP
        // builds a separate list of its own.
        List<GPUImageFilter> filters = new LinkedList<>();

        // Every case ends in a return, or in a throw for default, so no case falls through into
        // the next. A new case written without a return would run straight into the statements of
        // the case below it. Local variables declared in one case are in scope for the cases after
        // it, as the shared sceneWindowFilter shows.
        switch (type) {
            case TEST:
                // Loads Fotor_yj.jpg through loadFilterFromAsset as a LookupFilter and wraps it in
                // a one-element group.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/test/Fotor_yj.jpg", LookupFilter.class));
                return new FilterGroup(filters);

            case NOFILTER:
                // Returns a PassthroughFilter on its own, with no asset load and no group around
                // it.
                return new PassthroughFilter();
            case F1:
                // F1 to F49 each return the filter from loadLutFromAsset directly, with no group.
                // The file is sl_filter/aN.acv, where N is the number in the constant: F7 reads
                // a7.acv and F49 reads a49.acv.
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a1.acv");
            case F2:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a2.acv");
            case F3:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a3.acv");
            case F4:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a4.acv");
            case F5:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a5.acv");
            case F6:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a6.acv");
            case F7:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a7.acv");
            case F8:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a8.acv");
            case F9:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a9.acv");
            case F10:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a10.acv");
            case F11:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a11.acv");
            case F12:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a12.acv");
            case F13:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a13.acv");
            case F14:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a14.acv");
            case F15:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a15.acv");
            case F16:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a16.acv");
            case F17:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a17.acv");
            case F18:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a18.acv");
            case F19:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a19.acv");
            case F20:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a20.acv");
            case F21:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a21.acv");
            case F22:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a22.acv");
            case F23:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a23.acv");
            case F24:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a24.acv");
            case F25:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a25.acv");
            case F26:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a26.acv");
            case F27:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a27.acv");
            case F28:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a28.acv");
            case F29:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a29.acv");
            case F30:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a30.acv");
            case F31:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a31.acv");
            case F32:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a32.acv");
            case F33:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a33.acv");
            case F34:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a34.acv");
            case F35:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a35.acv");
            case F36:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a36.acv");
            case F37:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a37.acv");
            case F38:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a38.acv");
            case F39:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a39.acv");
            case F40:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a40.acv");
            case F41:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a41.acv");
            case F42:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a42.acv");
            case F43:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a43.acv");
            case F44:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a44.acv");
            case F45:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a45.acv");
            case F46:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a46.acv");
            case F47:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a47.acv");
            case F48:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a48.acv");
            case F49:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/a49.acv");
            case F50:
                // F50 reads a50.acv like F1 to F49, but it puts the result into the list and
                // returns a one-element FilterGroup rather than the bare filter.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/a50.acv"));
                return new FilterGroup(filters);
            case F51:
                // F51 to F94 switch to loadLutFromDat and .dat tables. The file number is the
                // constant's number minus 50: F51 reads d1.dat, F60 reads d10.dat and F94 reads
                // d44.dat. Each of these returns the bare filter.
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d1.dat");
            case F52:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d2.dat");
            case F53:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d3.dat");
            case F54:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d4.dat");
            case F55:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d5.dat");
            case F56:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d6.dat");
            case F57:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d7.dat");
            case F58:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d8.dat");
            case F59:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d9.dat");
            case F60:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d10.dat");
            case F61:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d11.dat");
            case F62:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d12.dat");
            case F63:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d13.dat");
            case F64:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d14.dat");
            case F65:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d15.dat");
            case F66:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d16.dat");
            case F67:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d17.dat");
            case F68:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d18.dat");
            case F69:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d19.dat");
            case F70:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d20.dat");
            case F71:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d21.dat");
            case F72:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d22.dat");
            case F73:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d23.dat");
            case F74:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d24.dat");
            case F75:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d25.dat");
            case F76:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d26.dat");
            case F77:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d27.dat");
            case F78:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d28.dat");
            case F79:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d29.dat");
            case F80:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d30.dat");
            case F81:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d31.dat");
            case F82:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d32.dat");
            case F83:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d33.dat");
            case F84:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d34.dat");
            case F85:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d35.dat");
            case F86:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d36.dat");
            case F87:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d37.dat");
            case F88:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d38.dat");
            case F89:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d39.dat");
            case F90:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d40.dat");
            case F91:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d41.dat");
            case F92:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d42.dat");
            case F93:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d43.dat");
            case F94:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/d44.dat");


            case OLD_T7AM:
                // The OLD_ curve cases from OLD_T7AM to OLD_TOASTER each wrap one loadLutFromAsset
                // result from sl_filter/curves/acv in a group. Two file names contain a space,
                // "Buenos Aires.acv" and "Royal Blue.acv", and the asset names must match these
                // strings exactly.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/7AM.acv"));
                return new FilterGroup(filters);
            case OLD_Y1974:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/1974.acv"));
                return new FilterGroup(filters);
            case OLD_ABSINTH:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/Absinth.acv"));
                return new FilterGroup(filters);
            case OLD_BUENOS_AIRES:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/Buenos Aires.acv"));
                return new FilterGroup(filters);
            case OLD_DENIM:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/Denim.acv"));
                return new FilterGroup(filters);
            case OLD_ROYAL_BLUE:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/Royal Blue.acv"));
                return new FilterGroup(filters);
            case OLD_SMOKY:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/Smoky.acv"));

                return new FilterGroup(filters);
            case OLD_TOASTER:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/Toaster.acv"));

                return new FilterGroup(filters);
            case OLD_BK1:
                // loadFilterFromAssetOfClass takes the class before the path, which is the reverse
                // of the argument order of loadFilterFromAsset used elsewhere in this switch.
                // OLD_BK1 to OLD_BK7 each pair a bokeh image with ScreenBlendFilter and wrap it in
                // a one-element group.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh1.jpg"));

                return new FilterGroup(filters);
            case OLD_BK2:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh2.jpg"));

                return new FilterGroup(filters);
            case OLD_BK3:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh3.jpg"));

                return new FilterGroup(filters);
            case OLD_BK4:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh4.jpg"));

                return new FilterGroup(filters);
            case OLD_BK5:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh5.jpg"));

                return new FilterGroup(filters);
            case OLD_BK6:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh6.jpg"));

                return new FilterGroup(filters);
            case OLD_BK7:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/bokeh/bokeh7.jpg"));

                return new FilterGroup(filters);
            case OLD_BK8:
                // OLD_BK8 is the one bokeh case that uses MultiplyBlendFilter instead of
                // ScreenBlendFilter.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/bokeh/bokeh8.jpg"));

                return new FilterGroup(filters);

            case OLD_SKETCH:
                // A saturation of 0.0 is placed first, ahead of the two texture blends. The paper
                // image is then combined with MultiplyBlendFilter and the pencil image with
                // ScreenBlendFilter.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/art/paper.jpg"));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/pencil.jpg"));
                return new FilterGroup(filters);
            case OLD_CLASSICSKETCH:
                // Uses the same three-step pattern as OLD_SKETCH with the blend roles reversed.
                // Here pencil.jpg goes through MultiplyBlendFilter and oldpaper.jpg through
                // ScreenBlendFilter.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/art/pencil.jpg"));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/oldpaper.jpg"));
                return new FilterGroup(filters);
            case OLD_COLORSKETCH:
                // After the desaturation, both textures, pencil.jpg and colorpencil.jpg, use
                // ScreenBlendFilter, with no multiply step.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/pencil.jpg"));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/colorpencil.jpg"));
                return new FilterGroup(filters);
            case OLD_KRAFT:
                // Unlike the sketch cases, this one has no desaturation step. blot.jpg is screened
                // first and kraft.jpg is multiplied after it.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/blot.jpg"));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/art/kraft.jpg"));
                return new FilterGroup(filters);
            case OLD_OLDPHOTO:
                // spot.jpg is screened and oldpaper2.jpg is multiplied, in that order, without
                // changing saturation first.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/spot.jpg"));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/art/oldpaper2.jpg"));
                return new FilterGroup(filters);
            case OLD_OLDMOVIE:
                // Desaturates, screens moviespot.jpg and then multiplies oldmovie.jpg, giving
                // three entries in all.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/art/moviespot.jpg"));
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/art/oldmovie.jpg"));
                return new FilterGroup(filters);
            case OLD_Y1974_SHOT:
                // The _SHOT cases each multiply one PNG from sl_filter/lens and wrap it in a
                // group. OLD_DENIM2_SHOT reads denim02.png and OLD_ABSINTH_SHOT reads
                // absinth02.png, so the file names do not always follow the constant names.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/1974.png"));
                return new FilterGroup(filters);
            case OLD_ABSINTH_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/absinth02.png"));
                return new FilterGroup(filters);
            case OLD_BUENOS_AIRES_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/buenos_aires.png"));
                return new FilterGroup(filters);
            case OLD_DENIM_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/denim.png"));
                return new FilterGroup(filters);
            case OLD_DENIM2_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/denim02.png"));
                return new FilterGroup(filters);
            case OLD_ROYAL_BLUE_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/royalblue.png"));
                return new FilterGroup(filters);
            case OLD_SMOKY_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/smoky.png"));
                return new FilterGroup(filters);
            case OLD_TOASTER_SHOT:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, MultiplyBlendFilter.class, "sl_filter/lens/toaster.png"));
                return new FilterGroup(filters);

            case DAT_BANBO:
                // Most DAT_ cases return loadLutFromDat's filter bare for one file under
                // sl_filter/Dat. DAT_ZIRAN, DAT_LOMO, DAT_HEIBAI and DAT_HUIYI instead build
                // groups.
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/banbo.dat");
            case DAT_BETTERSKIN:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/better_skin.dat");
            case DAT_DEEPWHITE:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/deep_white.dat");
            case DAT_HDR:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/HDR.dat");
            case DAT_JDHDR:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/jingdianHDR.dat");
            case DAT_NATURALWHITE:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/natural_white.dat");
            case DAT_SKINSMOOTH:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/skin_smooth.dat");

            case DAT_SUNNY:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/sunny.dat");
            case DAT_SWEETY:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/sweety.dat");
            case DAT_ZIRAN:
                // The zi_ran.dat table comes first. A SoftLightFilter built with the three values
                // 0.002, -0.2 and 0.8 follows it in the same group.
                filters.add(FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/zi_ran.dat"));
                filters.add(new SoftLightFilter(0.002f, -0.2f, 0.8f));
                return new FilterGroup(filters);

            case DAT_LANDIAOPATH:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/lake_path.dat");
            case DAT_LANDIAO:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/lan_diao.dat");
            case DAT_XIAOZHEN:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/xiao_zhen.dat");

            case DAT_LOMOPATH:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/lomo_path.dat");
            case DAT_LOMO:
                // Builds two VignetteLutFilter instances directly instead of calling
                // loadLutFromDat, so each can take the shared centre and two float parameters. The
                // first uses 0.2 and 0.75 with lomo_path.dat. A VignetteBrightnessFilter sits
                // between the two. The second uses 0.3 and 0.75 with lomo.dat. All three share the
                // default centerPoint object.
                VignetteLutFilter vignetteLutFilter1 = new VignetteLutFilter(centerPoint, 0.2f, 0.75f);
                try {
                    // AssetManager.open throws IOException when the asset cannot be read. The
                    // catch only prints the stack trace, so execution continues: the filter still
                    // has its format set, is enabled and is added to the list.
                    vignetteLutFilter1.loadLut(context.getAssets().open("sl_filter/Dat/lomo_path.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Marks the table format as "dat", matching the .dat source, after the load
                // attempt. Only this first vignette LUT filter receives an explicit
                // setEnabled(true) call.
                vignetteLutFilter1.setFormat("dat");
                vignetteLutFilter1.setEnabled(true);
                filters.add(vignetteLutFilter1);
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.0f, -0.2f, 0.3f, 0.75f));
                VignetteLutFilter vignetteLutFilter = new VignetteLutFilter(centerPoint, 0.3f, 0.75f);
                try {
                    // Same pattern as above for lomo.dat: a read failure prints the trace and the
                    // filter is still added. This second instance gets setFormat("dat") but no
                    // setEnabled call.
                    vignetteLutFilter.loadLut(context.getAssets().open("sl_filter/Dat/lomo.dat"));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                vignetteLutFilter.setFormat("dat");
                filters.add(vignetteLutFilter);
                return new FilterGroup(filters);

            case DAT_HEIBAI:
                // The hei_bai.dat table comes first and a full desaturation comes second, so the
                // group ends with saturation at 0.0.
                filters.add(FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/hei_bai.dat"));
                filters.add(new SaturationFilter(0.0f));
                return new FilterGroup(filters);
            case DAT_WEIMEI:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/wei_mei.dat");
            case DAT_SHENLAN:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/shen_lan.dat");
            case DAT_QINGXIN:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/qing_xin.dat");
            case DAT_FENNEN:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/fen_nen.dat");
            case DAT_QIUSE:
                return FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/qiu_se.dat");


            case DAT_HUIYI:
                // Lowers contrast to 0.85 and saturation to 0.75, then adds a brightness vignette
                // at the default centre with the values -0.1, -0.3, 0.3 and 0.75, ahead of the
                // hui_yi.dat lookup steps.
                filters.add(new ContrastFilter(0.85f));
                filters.add(new SaturationFilter(0.75f));
                filters.add(new VignetteBrightnessFilter(centerPoint, -0.1f, -0.3f, 0.3f, 0.75f));
                filters.add(FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/hui_yi.dat"));
                filters.add(FilterFactory2.loadLutFromDat(context, "sl_filter/Dat/hui_yi.dat"));
                return new FilterGroup(filters);


            case ABAO2:
                // ABAO2 builds an AbaoFilter with no asset, while ABAO on the next case loads
                // abao.png into an ImageMaskFilter. Both return a bare filter rather than a group.
                return new AbaoFilter();
            case ABAO:
                return FilterFactory2.loadFilterFromAsset(context, "sl_filter/Dat/abao.png", ImageMaskFilter.class);
            case RIXI:
                // Loads rixi.png as an ImageMaskFilter and follows it with a brightness change of
                // -0.1, wrapped in a group.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Dat/rixi.png", ImageMaskFilter.class));
                filters.add(new BrightnessFilter(-0.1f));
                return new FilterGroup(filters);


            case AMARO:
                // The centre moves to 0.55, 0.45 before any filter is built. As a result the swirl
                // point filter, the brightness vignette and the bulge point filter all receive
                // this moved point. A contrast of 1.1 comes first. The Gloss map.png feeds the
                // SwirlFilter and overlay_map.png feeds the BulgeFilter.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterFactory2.createPointFilter(context, "sl_filter/Classic/Gloss/map.png", centerPoint, 0.2f, 0.75f, SwirlFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.0f, -0.2f, 0.3f, 0.75f));
                filters.add(FilterFactory2.createPointFilter(context, "sl_filter/Classic/Gloss/overlay_map.png", centerPoint, 0.3f, 0.75f, BulgeFilter.class));
                return new FilterGroup(filters);
            case MAYFAIR:
                // The lookup and map-self-blend steps take no centre, so setting centerPoint after
                // them does not affect them. The three brightness vignettes sit at (0.3, 0.48),
                // (0.6, 0.55) and (0.53, 0.99). Each spot gets its own PointF; reusing centerPoint
                // for all three would hand one shared object to every spot.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Versa/colorGradient.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Versa/colorOverlay.png", MapSelfBlendFilter.class));
                centerPoint.x = 0.3f;
                centerPoint.y = 0.48f;
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.08f, 0.0f, 0.1f, 0.25f));
                PointF centerPoint2 = new PointF();
                centerPoint2.x = 0.6f;
                centerPoint2.y = 0.55f;
                filters.add(new VignetteBrightnessFilter(centerPoint2, 0.05f, 0.0f, 0.1f, 0.2f));
                PointF centerPoint3 = new PointF();
                centerPoint3.x = 0.53f;
                centerPoint3.y = 0.99f;
                filters.add(new VignetteBrightnessFilter(centerPoint3, 0.1f, 0.0f, 0.1f, 0.25f));
                return new FilterGroup(filters);
            case RISE:
                // Moves the centre to 0.55, 0.45 and then applies contrast 1.1, a swirl point
                // filter from Listless/map.png, and a brightness vignette with 0.05, -0.27, 0.3
                // and 0.75 at that centre.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterFactory2.createPointFilter(context, "sl_filter/Classic/Listless/map.png", centerPoint, 0.2f, 0.75f, SwirlFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.05f, -0.27f, 0.3f, 0.75f));
                return new FilterGroup(filters);
            case HUDSON:
                // Shifts the centre to 0.6, 0.65 for the single brightness vignette. The contrast
                // of 1.1 and the Icy lookup map come before that vignette in the list.
                centerPoint.x = 0.6f;
                centerPoint.y = 0.65f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Icy/map.png", LookupFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.09f, -0.2f, 0.3f, 0.8f));
                return new FilterGroup(filters);

            case VALENCIA:
                // Two asset steps from Classic/Fade, map.png as a LookupFilter and
                // gradient_map.png as a MapSelfBlendFilter, followed by a small brightness lift of
                // 0.02.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Fade/map.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Fade/gradient_map.png", MapSelfBlendFilter.class));
                filters.add(new BrightnessFilter(0.02f));
                return new FilterGroup(filters);


            case XPRO2:
                // The vignette comes before the Kuc100 lookup and uses the default 0.5, 0.5
                // centre, since this case does not move the point.
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Film/Kuc100/map.png", LookupFilter.class));
                return new FilterGroup(filters);

            case SIERRA:
                // Three steps: the Mild soft_light.png map-self-blend, a default-centre brightness
                // vignette with 0.1, -0.25, 0.3 and 0.75, and then the Mild lookup map.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Mild/soft_light.png", MapSelfBlendFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.1f, -0.25f, 0.3f, 0.75f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Mild/map.png", LookupFilter.class));
                return new FilterGroup(filters);

            case WILLOW:
                // Centre 0.55, 0.45, then contrast 1.1, a brightness vignette, a full desaturation
                // and finally the willowMap lookup. The desaturation is listed after the vignette
                // and before the lookup.
                centerPoint.x = 0.55f;
                centerPoint.y = 0.45f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/Selium/willowMap.png", LookupFilter.class));
                return new FilterGroup(filters);
            case LOFI:
                // Agx100 lookup, brightness vignette, sharpness vignette, and then the Agx100
                // vignette_map as a MapSelfBlendFilter. Both vignettes use the default centre,
                // with 0.2 and 0.75 as their last two values.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Film/Agx100/map.png", LookupFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.06f, -0.2f, 0.2f, 0.75f));
                filters.add(new VignetteSharpnessFilter(centerPoint, 0.3f, 0.0f, 0.3f, 0.75f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Film/Agx100/vignette_map.png", MapSelfBlendFilter.class));
                return new FilterGroup(filters);
            case EARLYBIRD:
                // Three Weson images are loaded as LookupFilter steps in the order curves,
                // overlay, blowout. They are followed by map_2d as a MapSelfBlendFilter and a
                // brightness vignette with 0.12, -0.3, 0.2 and 0.75.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/Weson/curves_map.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/Weson/overlay_map.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/Weson/blowout_map.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/Weson/map_2d.png", MapSelfBlendFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f));
                return new FilterGroup(filters);

            case SUTRO:
                // The vignette is listed before the Lethe lookup, and both use the default centre.
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.12f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/Lethe/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case TOASTER:
                // The swirl point filter from Vigour/map.png takes the default centre with 0.3 and
                // 0.75. A brightness vignette and the Vigour colour-shift lookup follow it.
                filters.add(FilterFactory2.createPointFilter(context, "sl_filter/Classic/Vigour/map.png", centerPoint, 0.3f, 0.75f, SwirlFilter.class));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.16f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Vigour/color_shift_map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case BRANNAN:
                // Three Drama lookup maps in the order luma, blowout, map, followed by saturation
                // 0.6.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Drama/luma_map.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Drama/blowout_map.png", LookupFilter.class));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Drama/map.png", LookupFilter.class));
                filters.add(new SaturationFilter(0.6f));
                return new FilterGroup(filters);
            case INKWELL:
                // The Kopan lookup comes first and full desaturation second. AUDREY further down
                // builds exactly these two steps again.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/Kopan/map.png", LookupFilter.class));
                filters.add(new SaturationFilter(0.0f));
                return new FilterGroup(filters);
            case WALDEN:
                // WALDEN, HEFE, NASHVILLE, Y1977 and KELVIN each wrap one LookupFilter map from
                // the Classic or Era folders in a group, with no other step.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Pale/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case HEFE:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Passion/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case NASHVILLE:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Pizazz/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case Y1977:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Era/1977/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case KELVIN:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Classic/Alone/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case Y1970:
                // Saturation 0.7 and contrast 1.1 come before a default-centre brightness
                // vignette, and the Era/1970 lookup closes the chain.
                filters.add(new SaturationFilter(0.7f));
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Era/1970/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case Y1975:
                // Y1975 reads Era/1974/1974.acv through the curve loader rather than a lookup
                // image, so the folder and file number differ from the constant name.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Era/1974/1974.acv"));
                return new FilterGroup(filters);
            case Y1980:
                // Y1980 uses the same Era/1970/map.png as the last step of Y1970, but without
                // Y1970's saturation, contrast and vignette steps.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Era/1970/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case BWRetro:
                // Desaturates and lowers exposure by 0.5. It then moves the centre to 0.35, 0.35
                // for three vignettes (exposure, contrast and sharpness) that all share that one
                // point, and ends with the BWRetro curve. VIVIEN repeats the first five steps with
                // the same values and changes only the final curve file.
                filters.add(new SaturationFilter(0.0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new VignetteExposureFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new VignetteContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new VignetteSharpnessFilter(centerPoint, 0.18f, -0.45f, 0.2f, 0.75f));

                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/BW/BWRetro/BWRetro.acv"));
                return new FilterGroup(filters);

            case ASHBY:
                // The centre moves to 0.35, 0.35 before the vignette is built. The order is
                // contrast, vignette, desaturation, and then the ashby tonemap lookup.
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new ContrastFilter(1.1f));
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.18f, -0.2f, 0.2f, 0.75f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/ashby/tonemap.png", LookupFilter.class));
                return new FilterGroup(filters);

            case BROOKLYN:
                // BROOKLYN and HELENA apply their BW lookup without a desaturation step in front.
                // Most of the other BW cases below desaturate first.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/brooklyn/curves.png", LookupFilter.class));
                return new FilterGroup(filters);
            case CHARMES:
                // CHARMES, DOGPATCH, GINGHAM, GINZA, MAVEN, MOON, SKYLINE, STINSON and VESPER all
                // follow one pattern: saturation 0.0, then one BW lookup image.
                filters.add(new SaturationFilter(0.0f));

                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/charmes/map.png", LookupFilter.class));
                return new FilterGroup(filters);
            case CLARENDON:
                // Three brightness spots at (0.3, 0.18), (0.45, 0.55) and (0.83, 0.99), each with
                // its own PointF. A full desaturation and the Glacial1 lookup follow the spots.
                centerPoint.x = 0.3f;
                centerPoint.y = 0.18f;
                filters.add(new VignetteBrightnessFilter(centerPoint, 0.08f, 0.0f, 0.1f, 0.25f));
                PointF centerPointClarendon = new PointF();
                centerPointClarendon.x = 0.45f;
                centerPointClarendon.y = 0.55f;
                filters.add(new VignetteBrightnessFilter(centerPointClarendon, 0.05f, 0.0f, 0.1f, 0.2f));
                PointF centerPoint3C = new PointF();
                centerPoint3C.x = 0.83f;
                centerPoint3C.y = 0.99f;
                filters.add(new VignetteBrightnessFilter(centerPoint3C, 0.1f, 0.0f, 0.1f, 0.25f));
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/clarendon/Glacial1.png", LookupFilter.class));

                return new FilterGroup(filters);
            case DOGPATCH:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/dogpatch/curves1.png", LookupFilter.class));
                return new FilterGroup(filters);
            case GINGHAM:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/gingham/curves1.png", LookupFilter.class));
                return new FilterGroup(filters);
            case GINZA:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/ginza/curves1.png", LookupFilter.class));
                return new FilterGroup(filters);
            case HELENA:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/helena/epic_1.png", LookupFilter.class));
                return new FilterGroup(filters);
            case MAVEN:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/maven/Lansdowne1.png", LookupFilter.class));
                return new FilterGroup(filters);
            case MOON:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/moon/curves1.png", LookupFilter.class));
                return new FilterGroup(filters);
            case SKYLINE:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/skyline/curves.png", LookupFilter.class));
                return new FilterGroup(filters);
            case STINSON:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/stinson/curves.png", LookupFilter.class));
                return new FilterGroup(filters);
            case VESPER:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/vesper/map.png", LookupFilter.class));
                return new FilterGroup(filters);

            case VSCO1:
                // VSCO1 to VSCO18 each use one LookupFilter image from Vintage/AS, wrapped in a
                // group. VSCO4, VSCO5 and VSCO18 put a saturation of 0.0 in front of their lookup.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/A4.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO2:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/A5.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO3:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/A6.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO4:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/B1.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO5:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/B5.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO6:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/C1.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO7:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/F2.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO8:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/G3.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO9:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/HB1.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO10:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/HB2.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO11:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/M3.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO12:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/M5.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO13:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/P5.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO14:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/SE1.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO15:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/SE2.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO16:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/SE3.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO17:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/T1.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case VSCO18:
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Vintage/AS/X1.jpg", LookupFilter.class));
                return new FilterGroup(filters);


            case SOFTLIGHT:
                // The single-adjustment cases from SOFTLIGHT to POSTERIZE mostly return a bare
                // filter built with its no-argument constructor, so the starting values are
                // whatever those classes default to.
                return new SoftLightFilter();
            case GSBLUR:
                return new GaussianBlurFilter();
            case CONTRAST:
                return new ContrastFilter();
            case GAMMA:
                return new GammaFilter();
            case BRIGHTNESS:
                return new BrightnessFilter();
            case SHARPEN:
                return new SharpenFilter();
            case SATURATION:
                return new SaturationFilter();
            case EXPOSURE:
                return new ExposureFilter();
            case WHITE_BALANCE:
                return new WhiteBalanceFilter();
            case VIGNETTE:
                // Builds a VignetteMaskFilter at the default centre with a three-element array of
                // zeros and the values 0.3 and 0.75.
                return new VignetteMaskFilter(new float[]{0.0F, 0.0F, 0.0F}, centerPoint, 0.3F, 0.75F);
            case TONE_CURVE_MAP:
                // Asks FilterFactory2.createFilter for a LookupFilter without giving an asset
                // path. TONE_CURVE further down instead returns a plain new LutFilter.
                return FilterFactory2.createFilter(context, LookupFilter.class);
            case MAPSELFBLEND:
                return new MapSelfBlendFilter();
            case MAPBLEND:
                return new MapBlendFilter();
            case INVERT:
                return new InvertFilter();
            case PIXELATION:
                return new PixelationFilter();
            case HUE:
                return new HueFilter();
            case SEPIA:
                return new SepiaFilter();
            case SOBEL_EDGE_DETECTION:
                return new SobelEdgeFilter();
            case THREE_X_THREE_CONVOLUTION:
                // The nine kernel values form three rows in order: -1 0 1, -2 0 2, -1 0 1. They
                // sum to zero, so a region of flat colour gives 0 under this kernel, while a
                // left-to-right change gives a nonzero result.
                ConvolutionFilter convolutionFilter = new ConvolutionFilter();
                convolutionFilter.setConvolutionKernel(new float[]{-1.0F, 0.0F, 1.0F, -2.0F, 0.0F, 2.0F, -1.0F, 0.0F, 1.0F});
                return convolutionFilter;
            case EMBOSS:
                return new EmbossFilter();
            case POSTERIZE:
                return new PosterizeFilter();
            case COM_FILTER_GROUP:
                // Uses a separate list rather than the shared filters list. It holds five distinct
                // GaussianBlurFilter instances built with the same value, which the FilterGroup
                // receives as five steps.
                List<GPUImageFilter> filterGroupList = new LinkedList<>();
                filterGroupList.add(new GaussianBlurFilter(0.001953125F));
                filterGroupList.add(new GaussianBlurFilter(0.001953125F));
                filterGroupList.add(new GaussianBlurFilter(0.001953125F));
                filterGroupList.add(new GaussianBlurFilter(0.001953125F));
                filterGroupList.add(new GaussianBlurFilter(0.001953125F));
                return new FilterGroup(filterGroupList);
            case HIGHLIGHT_SHADOW:
                // These cases pass fixed constructor values: HighlightShadowFilter gets 0.0 and
                // 1.0, MonochromeFilter gets 1.0 with a four-element array, OpacityFilter gets
                // 1.0, and RgbFilter gets 1.0 for all three of its values.
                return new HighlightShadowFilter(0.0F, 1.0F);
            case MONOCHROME:
                return new MonochromeFilter(1.0F, new float[]{0.6F, 0.45F, 0.3F, 1.0F});
            case OPACITY:
                return new OpacityFilter(1.0F);
            case RGB:
                return new RgbFilter(1.0F, 1.0F, 1.0F);
            case TONE_CURVE:
                return new LutFilter();
            case VIGNETTE_BRIGHTNESS:
                // Each VIGNETTE_ case returns one bare vignette filter at the default centre. All
                // of them end with 0.75 as the last argument, and all use 0.2 before it except
                // VIGNETTE_HUE, which uses 0.3.
                return new VignetteBrightnessFilter(centerPoint, 0.12f, -0.3f, 0.2f, 0.75f);
            case VIGNETTE_COLORINVERT:
                return new VignetteColorInvertFilter(centerPoint, 0.0f, 1.0f, 0.2f, 0.75f);
            case VIGNETTE_CONTRAST:
                return new VignetteContrastFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
            case VIGNETTE_EXPOSURE:
                return new VignetteExposureFilter(centerPoint, 0.2f, -0.5f, 0.2f, 0.75f);
            case VIGNETTE_GAMMA:
                return new VignetteGammaFilter(centerPoint, 0.9f, 1.5f, 0.2f, 0.75f);
            case VIGNETTE_GSBLUR:
                return new VignetteGaussianBlurFilter(centerPoint, 0.0f, 0.0026041667f, 0.2f, 0.75f);

            case VIGNETTE_GRAYSCALE:
                return new VignetteGrayscaleFilter(centerPoint, 1.2f, 0.0f, 0.2f, 0.75f);
            case VIGNETTE_HUE:
                return new VignetteHueFilter(centerPoint, 0.0f, 60.0f, 0.3f, 0.75f);
            case VIGNETTE_MAPSELFBLEND:
                // Despite the case name, this builds a BulgeFilter through createPointFilter with
                // an empty path, the default centre, 0.2 and 0.75. VIGNETTE_TONECURVEMAP does the
                // same with SwirlFilter.
                return FilterFactory2.createPointFilter(context, "", centerPoint, 0.2f, 0.75f, BulgeFilter.class);
            case VIGNETTE_SHARPNESS:
                return new VignetteSharpnessFilter(centerPoint, 0.3f, -0.7f, 0.2f, 0.75f);
            case VIGNETTE_TONECURVEMAP:
                return FilterFactory2.createPointFilter(context, "", centerPoint, 0.2f, 0.75f, SwirlFilter.class);

            case BLEND_DIFFERENCE:
                // Every BLEND_ case hands only a blend class to FilterFactory2.createFilter, with
                // no asset, and returns that filter bare.
                return FilterFactory2.createFilter(context, DifferenceBlendFilter.class);
            case BLEND_SOURCE_OVER:
                return FilterFactory2.createFilter(context, SourceOverBlendFilter.class);
            case BLEND_COLOR_BURN:
                return FilterFactory2.createFilter(context, ColorBurnBlendFilter.class);
            case BLEND_COLOR_DODGE:
                return FilterFactory2.createFilter(context, ColorDodgeBlendFilter.class);
            case BLEND_DARKEN:
                return FilterFactory2.createFilter(context, DarkenBlendFilter.class);
            case BLEND_DISSOLVE:
                return FilterFactory2.createFilter(context, DissolveBlendFilter.class);
            case BLEND_EXCLUSION:
                return FilterFactory2.createFilter(context, ExclusionBlendFilter.class);
            case BLEND_HARD_LIGHT:
                return FilterFactory2.createFilter(context, HardLightBlendFilter.class);
            case BLEND_LIGHTEN:
                return FilterFactory2.createFilter(context, LightenBlendFilter.class);
            case BLEND_ADD:
                return FilterFactory2.createFilter(context, AddBlendFilter.class);
            case BLEND_DIVIDE:
                return FilterFactory2.createFilter(context, DivideBlendFilter.class);
            case BLEND_MULTIPLY:
                return FilterFactory2.createFilter(context, MultiplyBlendFilter.class);
            case BLEND_OVERLAY:
                return FilterFactory2.createFilter(context, OverlayBlendFilter.class);
            case BLEND_SCREEN:
                return FilterFactory2.createFilter(context, ScreenBlendFilter.class);

            case BLEND_COLOR:
                return FilterFactory2.createFilter(context, ColorBlendFilter.class);
            case BLEND_HUE:
                return FilterFactory2.createFilter(context, HueBlendFilter.class);
            case BLEND_SATURATION:
                return FilterFactory2.createFilter(context, SaturationBlendFilter.class);
            case BLEND_LUMINOSITY:
                return FilterFactory2.createFilter(context, LuminosityBlendFilter.class);

            case BLEND_LINEAR_BURN:
                return FilterFactory2.createFilter(context, LinearBurnBlendFilter.class);
            case BLEND_SOFT_LIGHT:
                return FilterFactory2.createFilter(context, SoftLightBlendFilter.class);

            case BLEND_SUBTRACT:
                return FilterFactory2.createFilter(context, SubtractBlendFilter.class);
            case BLEND_CHROMA_KEY:
                return FilterFactory2.createFilter(context, ChromaKeyBlendFilter.class);
            case BLEND_NORMAL:
                return FilterFactory2.createFilter(context, NormalBlendFilter.class);

            case SCENE_MS:
                // The SCENE_ parameter sets use a fixed order: brightness, saturation, contrast,
                // sharpen, white balance, then highlight/shadow. SCENE_MS alone adds a
                // LomoGrainFilter at the end. SCENE_RL, SCENE_SGD and SCENE_FJ stop after white
                // balance.
                filters.add(new BrightnessFilter(0.05f));
                filters.add(new SaturationFilter(1.1582757f));
                filters.add(new ContrastFilter(1.4586205f));
                filters.add(new SharpenFilter(0.4229886f));
                filters.add(new WhiteBalanceFilter(5270.1147f));
                filters.add(new HighlightShadowFilter(0.37659633f, 0.6542146f));
                filters.add(new LomoGrainFilter(1.0161124f));
                return new FilterGroup(filters);
            case SCENE_SN:
                filters.add(new BrightnessFilter(0.059866f));
                filters.add(new SaturationFilter(1.1310344f));
                filters.add(new ContrastFilter(1.1677182f));
                filters.add(new SharpenFilter(0.5F));
                filters.add(new WhiteBalanceFilter(6504.31F));
                filters.add(new HighlightShadowFilter(0.2095685f, 0.8061302f));
                return new FilterGroup(filters);
            case SCENE_NG:
                filters.add(new BrightnessFilter(0.1591954f));
                filters.add(new SaturationFilter(1.379885f));
                filters.add(new ContrastFilter(1.265517f));
                filters.add(new SharpenFilter(0.5287356f));
                filters.add(new WhiteBalanceFilter(5133.6206f));
                filters.add(new HighlightShadowFilter(0.26747108f, 0.643678f));
                return new FilterGroup(filters);
            case SCENE_RL:
                filters.add(new BrightnessFilter(0.0655174f));
                filters.add(new SaturationFilter(1.7224138f));
                filters.add(new ContrastFilter(1.2310346f));
                filters.add(new SharpenFilter(0.2804598f));
                filters.add(new WhiteBalanceFilter(6778.736f));
                return new FilterGroup(filters);
            case SCENE_SGD:
                filters.add(new BrightnessFilter(0.020115f));
                filters.add(new SaturationFilter(1.2752872f));
                filters.add(new ContrastFilter(1.1448278f));
                filters.add(new SharpenFilter(0.5632186f));
                filters.add(new WhiteBalanceFilter(5321.839f));
                return new FilterGroup(filters);
            case SCENE_FJ:
                filters.add(new BrightnessFilter(0.066f));
                filters.add(new SaturationFilter(1.411f));
                filters.add(new ContrastFilter(1.231f));
                filters.add(new SharpenFilter(0.28f));
                filters.add(new WhiteBalanceFilter(4500f));
                return new FilterGroup(filters);

            case LEMO_JD:
                // Each LEMO_ case builds seven steps: brightness, saturation, contrast, sharpen,
                // white balance, grain, and an RgbFilter with three channel values. Only the
                // numbers change between cases.
                filters.add(new BrightnessFilter(0.06752875f));
                filters.add(new SaturationFilter(1.547414f));
                filters.add(new ContrastFilter(1.2873555f));
                filters.add(new SharpenFilter(0.48850575f));
                filters.add(new WhiteBalanceFilter(5639.368f));
                filters.add(new LomoGrainFilter(0.9181035f));
                filters.add(new RgbFilter(1.0948275f, 1.1954023f, 0.98563224f));
                return new FilterGroup(filters);
            case LEMO_PY:
                filters.add(new BrightnessFilter(0.0890805f));
                filters.add(new SaturationFilter(1.1163793f));
                filters.add(new ContrastFilter(1.2270114f));
                filters.add(new SharpenFilter(0.534483f));
                filters.add(new WhiteBalanceFilter(7467.6724f));
                filters.add(new LomoGrainFilter(1.3275863f));
                filters.add(new RgbFilter(1.1666665f, 1.0790232f, 0.7557467f));

                return new FilterGroup(filters);
            case LEMO_PR:
                filters.add(new BrightnessFilter(0.10201175f));
                filters.add(new SaturationFilter(1.2844827f));
                filters.add(new ContrastFilter(1.2356323f));
                filters.add(new SharpenFilter(0.5114945f));
                filters.add(new WhiteBalanceFilter(6734.9136f));
                filters.add(new LomoGrainFilter(1.3265085f));
                filters.add(new RgbFilter(1.2715517f, 1.0488505f, 1.0272988f));
                return new FilterGroup(filters);
            case LEMO_PB:
                filters.add(new BrightnessFilter(0.0416665f));
                filters.add(new SaturationFilter(1.086207f));
                filters.add(new ContrastFilter(0.988506f));
                filters.add(new SharpenFilter(0.37931025f));
                filters.add(new WhiteBalanceFilter(4400.1436f));
                filters.add(new LomoGrainFilter(1.3394397f));
                filters.add(new RgbFilter(1.0114943f, 1.0100574f, 1.0847702f));
                return new FilterGroup(filters);
            case LEMO_PO:
                filters.add(new BrightnessFilter(0.068966f));
                filters.add(new SaturationFilter(0.810345f));
                filters.add(new ContrastFilter(1.16092F));
                filters.add(new SharpenFilter(0.344828f));
                filters.add(new WhiteBalanceFilter(6522.9883F));
                filters.add(new LomoGrainFilter(1.112069f));
                filters.add(new RgbFilter(1.316092f, 1.086207f, 0.867816f));
                return new FilterGroup(filters);
            case LEMO_JDR:
                // LEMO_JDR, LEMO_JDY and LEMO_JDB share the same brightness, saturation, contrast,
                // sharpen and grain values. They differ only in white balance (5316.092, 7025.8623
                // and 4511.494) and in the RgbFilter values.
                filters.add(new BrightnessFilter(0.074713f));
                filters.add(new SaturationFilter(0.856322f));
                filters.add(new ContrastFilter(1.218391f));
                filters.add(new SharpenFilter(0.45977f));
                filters.add(new WhiteBalanceFilter(5316.092f));
                filters.add(new LomoGrainFilter(0.866379f));
                filters.add(new RgbFilter(1.517241f, 0.971264f, 0.977012f));
                return new FilterGroup(filters);
            case LEMO_JDY:
                filters.add(new BrightnessFilter(0.074713F));
                filters.add(new SaturationFilter(0.856322F));
                filters.add(new ContrastFilter(1.218391F));
                filters.add(new SharpenFilter(0.45977F));
                filters.add(new WhiteBalanceFilter(7025.8623F));
                filters.add(new LomoGrainFilter(0.866379F));
                filters.add(new RgbFilter(1.431034F, 1.143678F, 0.735632F));
                return new FilterGroup(filters);
            case LEMO_JDB:
                filters.add(new BrightnessFilter(0.074713F));
                filters.add(new SaturationFilter(0.856322F));
                filters.add(new ContrastFilter(1.218391F));
                filters.add(new SharpenFilter(0.45977F));
                filters.add(new WhiteBalanceFilter(4511.494F));
                filters.add(new LomoGrainFilter(0.866379F));
                filters.add(new RgbFilter(1.183908F, 1.114943F, 1.649425F));
                return new FilterGroup(filters);
            case LEMO_PB2:
                filters.add(new BrightnessFilter(-0.034483F));
                filters.add(new SaturationFilter(1.04023F));
                filters.add(new ContrastFilter(0.988506F));
                filters.add(new SharpenFilter(0.275862F));
                filters.add(new WhiteBalanceFilter(4267.241F));
                filters.add(new LomoGrainFilter(1.12069F));
                filters.add(new RgbFilter(1.149425F, 1.04023F, 0.718391F));
                return new FilterGroup(filters);

            case FILM_A4:
                // The FILM_ cases pair a curve file with values converted by FilterParamConverter
                // for contrast, saturation and brightness. HueFilter values, such as 3.0 here, are
                // passed unconverted.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_A4.acv"));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(30.0F)));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-23.0F)));
                filters.add(new HueFilter(3.0F));
                return new FilterGroup(filters);
            case FILM_A5:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_A5.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-30.0F)));
                filters.add(new HueFilter(-7.0F));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(100.0F)));
                return new FilterGroup(filters);
            case FILM_A6:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_A6.acv"));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(58.0F)));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-12.0F)));
                return new FilterGroup(filters);
            case FILM_ADEN:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_ADEN.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-52.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(-25.0F)));
                filters.add(new HueFilter(-5.0F));
                return new FilterGroup(filters);
            case FILM_B1:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_B1.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-100.0F)));
                return new FilterGroup(filters);
            case FILM_B5:
                // FILM_B5 is the one FILM_ case with no curve file. It only converts -100 for
                // saturation and 100 for contrast.
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-100.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(100.0F)));
                return new FilterGroup(filters);
            case FILM_CREMA:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_CREMA.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-33.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(-50.0F)));
                filters.add(new BrightnessFilter(FilterParamConverter.convertBrightness(5.0F)));
                return new FilterGroup(filters);
            case FILM_HB1:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_HB1.acv"));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(100.0F)));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-40.0F)));
                filters.add(new HueFilter(-7.0F));
                return new FilterGroup(filters);
            case FILM_LUDWIG:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/LUDWING.acv"));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(64.0F)));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-20.0F)));
                filters.add(new HueFilter(8.0F));
                return new FilterGroup(filters);
            case FILM_M5:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_M5.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-20.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(50.0F)));
                // HighlightShadowFilter is built here with a single argument taken from
                // convertBrightness(5.0), unlike the two-argument form used in the SCENE_ cases.
                filters.add(new HighlightShadowFilter(FilterParamConverter.convertBrightness(5.0F)));
                return new FilterGroup(filters);
            case FILM_SLUMBER:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_SLUMBER.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-40.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(-7.0F)));
                filters.add(new HueFilter(5.0F));
                filters.add(new HighlightShadowFilter(FilterParamConverter.convertBrightness(7.0F)));
                return new FilterGroup(filters);
            case FILM_T1:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_T1.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-4.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(-50.0F)));
                filters.add(new HueFilter(-1.0F));
                // The overlay colour is passed as an int, and its strength is then set to 0.45
                // through setIntensity before the filter is added.
                ColorOverlayFilter colorOverlayFilter = new ColorOverlayFilter(-7829368);
                colorOverlayFilter.setIntensity(0.45f);
                filters.add(colorOverlayFilter);
                return new FilterGroup(filters);
            case FILM_X1:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/curves/acv/filter_X1.acv"));
                filters.add(new SaturationFilter(FilterParamConverter.convertSaturation(-100.0F)));
                filters.add(new ContrastFilter(FilterParamConverter.convertContrast(26.0F)));
                return new FilterGroup(filters);
            case SCENE_W_FIREWORK:
                // The SCENE_W_ cases each configure one SceneWindowFilter through five setParams
                // values and wrap it in a group. The last two values are 0.0 and 1.0 in every one
                // of them.
                SceneWindowFilter sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.0f, 0.81f, 0.7058824f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_W_NIGHT:
                // sceneWindowFilter was declared in the SCENE_W_FIREWORK case. Cases in a switch
                // share one scope, so later cases reuse the name, but each must assign it first
                // because jumping to a case skips the earlier declaration's initialiser.
                sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.05882353f, 1.8f, 0.75686276f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_W_SUNSET:
                sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.0f, 0.75f, 1.0f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_W_BACKLIT:
                sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.11764706f, 1.2f, 0.9098039f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_W_BRIGHTEN:
                sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.0f, 1.5f, 0.7921569f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_W_DARKEN:
                sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.05490196f, 0.64f, 1.0f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_W_LOWSAT:
                // SCENE_W_LOWSAT uses a separate LowSaturationSceneFilter instead of a
                // SceneWindowFilter with parameters.
                filters.add(new LowSaturationSceneFilter());
                return new FilterGroup(filters);
            case SCENE_W_HIGHSAT:
                sceneWindowFilter = new SceneWindowFilter();
                sceneWindowFilter.setParams(0.06666667f, 1.0f, 0.7529412f, 0.0f, 1.0f);
                filters.add(sceneWindowFilter);
                return new FilterGroup(filters);
            case SCENE_F_BACKLIT:
                // The SCENE_F_ and SCENE_WN_ cases each wrap one LookupFilter jpg. From
                // SCENE_F_PORTRAIT onward the file names drop the "scene_" part
                // (filter_portrait.jpg, filter_shade.jpg), and the asset names must match these
                // exact strings.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_backlit.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_CLOUDY:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_cloudy.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_DARKEN:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_darken.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_FLASH:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_flash.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_FLUORESCENT:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_fluorescent.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_FOOD:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_food.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_LANDSCAPE:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_landscape.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_NIGHT:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_scene_night.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_PORTRAIT:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_portrait.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_SANDSNOW:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_sandsnow.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_SHADE:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_shade.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_SUNSET:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_sunset.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_F_THEATRE:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/Scene/filter_theatre.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_WN_FENGJING:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/SceneW/filter_w_fengjing.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_WN_SHIWU:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/SceneW/filter_w_shiwu.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SCENE_WN_YANHUO:
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/SceneW/filter_w_yanhuo.jpg", LookupFilter.class));
                return new FilterGroup(filters);
            case SURI:
                // The name-curve cases from SURI to SOPHIA wrap one curve from sl_filter/name_acv.
                // LILIANE reads Lily.acv, so the file name does not always match the constant.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Suri.acv"));
                return new FilterGroup(filters);
            case TAYLOR:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Taylor.acv"));
                return new FilterGroup(filters);
            case MONROE:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Monroe.acv"));
                return new FilterGroup(filters);
            case SHIRLEY:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Shirley.acv"));
                return new FilterGroup(filters);
            case HEPBURN:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Hepburn.acv"));
                return new FilterGroup(filters);
            case LILIANE:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Lily.acv"));
                return new FilterGroup(filters);
            case ALSA:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Alsa.acv"));
                return new FilterGroup(filters);
            case GARBO:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Garbo.acv"));
                return new FilterGroup(filters);
            case INGRID:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Ingrid.acv"));
                return new FilterGroup(filters);
            case MIHO:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Miho.acv"));
                return new FilterGroup(filters);
            case BETTY:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Betty.acv"));
                return new FilterGroup(filters);
            case SOPHIA:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Sophia.acv"));
                return new FilterGroup(filters);
            case VIVIEN:
                // Builds the same first five steps as BWRetro, including the move of the centre to
                // 0.35, 0.35, and ends with Vivien.acv in place of BWRetro.acv.
                filters.add(new SaturationFilter(0.0f));
                filters.add(new ExposureFilter(-0.5f));
                centerPoint.x = 0.35f;
                centerPoint.y = 0.35f;
                filters.add(new VignetteExposureFilter(centerPoint, 0.2f, -0.5f, 0.4f, 0.85f));
                filters.add(new VignetteContrastFilter(centerPoint, 0.7f, 1.2f, 0.2f, 0.75f));
                filters.add(new VignetteSharpnessFilter(centerPoint, 0.18f, -0.45f, 0.2f, 0.75f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/name_acv/Vivien.acv"));
                return new FilterGroup(filters);
            case AUDREY:
                // Identical to INKWELL: the Kopan lookup followed by saturation 0.0.
                filters.add(FilterFactory2.loadFilterFromAsset(context, "sl_filter/BW/Kopan/map.png", LookupFilter.class));
                filters.add(new SaturationFilter(0.0f));
                return new FilterGroup(filters);

            case LOMO1:
                // The curve filter is kept in a variable so its intensity can be set to 0.6 before
                // it is added. A default LomoGrainFilter follows it.
                GPUImageFilter lomo1 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l1.acv");
                lomo1.setIntensity(0.6f);
                filters.add(lomo1);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO2:
                // A BaseToneFilter built with no arguments goes first. The l2 curve at intensity
                // 0.6 and a default grain come after it.
                filters.add(new BaseToneFilter());
                GPUImageFilter lomo2 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l2.acv");
                lomo2.setIntensity(0.6f);
                filters.add(lomo2);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO3:
                GPUImageFilter lomo3 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l3.acv");
                // Uses the same pattern as LOMO1, with the l3 curve at intensity 0.875 instead of
                // 0.6.
                lomo3.setIntensity(0.875f);
                filters.add(lomo3);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case SHX_LOMO_1:
                // SHX_LOMO_1 to SHX_LOMO_11 each put LomoGrainFilter(0.95) before their numbered
                // shx_lomo curve. In the LOMO cases above, the grain comes after the curve
                // instead.
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_1.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_2:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_2.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_3:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_3.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_4:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_4.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_5:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_5.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_6:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_6.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_7:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_7.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_8:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_8.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_9:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_9.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_10:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_10.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_11:
                filters.add(new LomoGrainFilter(0.95f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_11.acv"));
                return new FilterGroup(filters);

            case SHX_LOMO_12:
                // SHX_LOMO_12 is the one SHX_LOMO case whose grain filter gets a second argument,
                // 0.5.
                filters.add(new LomoGrainFilter(0.95f, 0.5f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_lomo/shx_lomo_12.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_1:
                // SHX_PURE_1 to SHX_PURE_8 wrap their curve alone. The _S variants below add a
                // fixed saturation step in front.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_1.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_2:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_2.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_3:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_3.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_4:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_4.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_5:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_5.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_6:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_6.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_7:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_7.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_8:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure/shx_pure_8.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_1:
                // SHX_PURE_S_1 to SHX_PURE_S_12 all use saturation 0.7 before their curve.
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_1.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_2:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_2.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_3:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_3.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_4:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_4.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_5:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_5.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_6:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_6.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_7:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_7.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_8:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_8.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_9:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_9.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_10:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_10.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_11:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_11.acv"));
                return new FilterGroup(filters);

            case SHX_PURE_S_12:
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_pure_s/shx_pure_s_12.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_1:
                // SHX_FILM_1 to SHX_FILM_10 wrap their numbered shx_film curve with no other step.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_1.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_2:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_2.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_3:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_3.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_4:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_4.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_5:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_5.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_6:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_6.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_7:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_7.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_8:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_8.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_9:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_9.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_10:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film/shx_film_10.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_1:
                // SHX_FILM_S_1 to SHX_FILM_S_6 use saturation 0.6 before the curve.
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film_s/shx_film_s_1.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_2:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film_s/shx_film_s_2.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_3:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film_s/shx_film_s_3.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_4:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film_s/shx_film_s_4.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_5:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film_s/shx_film_s_5.acv"));
                return new FilterGroup(filters);

            case SHX_FILM_S_6:
                filters.add(new SaturationFilter(0.6f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_film_s/shx_film_s_6.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_1:
                // SHX_RETRO_1 to SHX_RETRO_13 wrap their numbered shx_retro curve with no other
                // step.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_1.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_2:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_2.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_3:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_3.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_4:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_4.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_5:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_5.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_6:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_6.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_7:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_7.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_8:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_8.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_9:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_9.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_10:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_10.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_11:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_11.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_12:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_12.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_13:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro/shx_retro_13.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_1:
                // SHX_RETRO_S_1 to SHX_RETRO_S_5 use saturation 0.57 before the curve.
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro_s/shx_retro_s_1.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_2:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro_s/shx_retro_s_2.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_3:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro_s/shx_retro_s_3.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_4:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro_s/shx_retro_s_4.acv"));
                return new FilterGroup(filters);

            case SHX_RETRO_S_5:
                filters.add(new SaturationFilter(0.57f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/shx_retro_s/shx_retro_s_5.acv"));
                return new FilterGroup(filters);

            case LOMO4:
                // Saturation 0.63, a SelectiveColorFilter with three red values, and the l4 curve.
                // These are followed by an OverlayBlendFilter created without an asset, opacity
                // 0.14 and a default grain.
                filters.add(new SaturationFilter(0.63f));
                SelectiveColorFilter selectiveColorFilter = new SelectiveColorFilter();
                selectiveColorFilter.setReds(0.0f, 0.71f, 0.8901961f);
                filters.add(selectiveColorFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l4.acv"));
                filters.add(FilterFactory2.createFilter(context, OverlayBlendFilter.class));
                filters.add(new OpacityFilter(0.14f));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO5:
                // Uses the LOMO1 pattern with the l5 curve at intensity 0.9.
                GPUImageFilter lomo5 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l5.acv");
                lomo5.setIntensity(0.9f);
                filters.add(lomo5);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO6:
                // Saturation 0.75 comes before the l6 curve, and a default grain closes the group.
                filters.add(new SaturationFilter(0.75f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l6.acv"));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO7:
                // setReds is called with three values and setYellows with five, using two
                // different overloads of SelectiveColorFilter. This case loads no curve file.
                SelectiveColorFilter selectiveColorFilter7 = new SelectiveColorFilter();
                selectiveColorFilter7.setReds(0.0F, 0.42f, 0.92156863f);
                selectiveColorFilter7.setYellows(0.0F, 1.56f, 0.7019608f, 0.39215687f, 0.48235294f);
                filters.add(selectiveColorFilter7);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO8:
                // The l8 curve comes first. A split-toning step with only shadows set, {-0.1,
                // -0.135, 0.0}, follows it, and highlights are switched off through
                // setHighlightsEnabled(false).
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l8.acv"));
                SplitToningFilter splitToningFilter8 = new SplitToningFilter();
                splitToningFilter8.setShadows(new float[]{-0.1f, -0.135f, 0.0f});
                splitToningFilter8.setHighlightsEnabled(false);
                filters.add(splitToningFilter8);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO9:
                GPUImageFilter lomo9 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l9.acv");
                // The l9 curve is added at intensity 0.6, and the group ends with a default grain.
                lomo9.setIntensity(0.6f);
                filters.add(lomo9);
                SelectiveColorFilter selectiveColorFilter9 = new SelectiveColorFilter();
                selectiveColorFilter9.setReds(0.0f, 0.8f, 1.0f, 0.13333334f, 0.8627451f);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO10:
                // Saturation 0.85, then the l10 curve at intensity 0.55, then grain.
                filters.add(new SaturationFilter(0.85f));
                GPUImageFilter lomo10 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l10.acv");
                lomo10.setIntensity(0.55f);
                filters.add(lomo10);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO11:
                // This SplitToningFilter gets freshly written array literals instead of the shared
                // black, midtone and white arrays, so later writes to those arrays do not reach
                // it. An ExclusionBlendFilter built from an int colour follows it.
                filters.add(new SplitToningFilter(new float[]{0.0f, -0.05f, 0.0f}, new float[]{-0.12f, 0.09f, -0.03f}, new float[]{0.0f, -0.065f, 0.13f}));
                filters.add(FilterFactory2.createFromColor(context, 863504640, ExclusionBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l11.acv"));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO12:
                // Opacity 0.60 is listed first here. Two colour blends follow the split toning:
                // soft light, then lighten.
                filters.add(new OpacityFilter(0.60f));
                SplitToningFilter splitToningFilter12 = new SplitToningFilter();
                splitToningFilter12.setShadows(new float[]{0.0f, 0.0f, 0.105f});
                splitToningFilter12.setHighlights(new float[]{-0.23f, 0.01f, -0.16f});
                splitToningFilter12.setHighlightsEnabled(false);
                filters.add(splitToningFilter12);
                filters.add(FilterFactory2.createFromColor(context, -5456156, SoftLightBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, -16767389, LightenBlendFilter.class));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);
            case LOMO13:
                // Only two steps: a soft-light blend of one int colour, then a default grain.
                filters.add(FilterFactory2.createFromColor(context, -9652759, SoftLightBlendFilter.class));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);
            case LOMO14:
                // Saturation is raised to 1.21 ahead of the l14 curve. An exclusion colour blend,
                // a default SharpenFilter and grain follow.
                filters.add(new SaturationFilter(1.21f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l14.acv"));
                filters.add(FilterFactory2.createFromColor(context, -16185051, ExclusionBlendFilter.class));
                filters.add(new SharpenFilter());
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO15:
                SelectiveColorFilter selectiveColorFilter15 = new SelectiveColorFilter();
                selectiveColorFilter15.setReds(0.0f, 1.0f, 1.0f, 0.11372549f, 0.8745098f);
                filters.add(selectiveColorFilter15);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l15.acv"));
                selectiveColorFilter15.setReds(0.1764706f, 1.16f, 0.8784314f, 0.08627451f, 0.85882354f);
                filters.add(selectiveColorFilter15);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO16:
                // A SelectiveColorFilter with five red values comes first, followed by the l16
                // curve set to intensity 0.6.
                SelectiveColorFilter selectiveColorFilter16 = new SelectiveColorFilter();
                selectiveColorFilter16.setReds(0.11764706f, 0.7f, 1.0f, 0.19215687f, 1.0f);
                filters.add(selectiveColorFilter16);
                GPUImageFilter lomo16 = FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l16.acv");
                lomo16.setIntensity(0.6f);
                filters.add(lomo16);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l16.acv"));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO17:
                // Builds its split toning from literal arrays, then adds a five-value red
                // SelectiveColorFilter and opacity 0.6 before the grain.
                SplitToningFilter splitToningFilter17 = new SplitToningFilter(new float[]{-0.21f, -0.04f, 0.365f}, new float[]{-0.115f, 0.065f, 0.15f}, new float[]{0.21f, -0.01f, -0.335f});
                filters.add(splitToningFilter17);
                SelectiveColorFilter selectiveColorFilter17 = new SelectiveColorFilter();
                selectiveColorFilter17.setReds(0.03529412f, 1.74f, 0.80784315f, 0.09803922f, 0.8980392f);
                filters.add(selectiveColorFilter17);
                filters.add(new OpacityFilter(0.6f));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO18:
                SelectiveColorFilter selectiveColorFilter18 = new SelectiveColorFilter();
                // Three red values, the l18 curve, and a HueFilter with its default value, then
                // grain.
                selectiveColorFilter18.setReds(0.0f, 0.6f, 1.0f);
                filters.add(selectiveColorFilter18);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l18.acv"));
                filters.add(new HueFilter());
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);
            case LOMO19:
                // Alternates brightness and contrast around the curve and the split toning. The
                // sequence is brightness -0.25, contrast 2.0, l19 curve, split toning, brightness
                // 0.27, contrast 0.76, brightness 0.03, contrast 1.11 and grain. Moving any of
                // these entries changes the sequence FilterGroup receives.
                filters.add(new BrightnessFilter(-0.25f));
                ContrastFilter contrastFilter19 = new ContrastFilter(2.0f);
                filters.add(contrastFilter19);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l19.acv"));
                // Uses the four-argument constructor with false as its last argument. Its three
                // tone arrays are literals, not the shared ones.
                SplitToningFilter splitToningFilter19 = new SplitToningFilter(new float[]{0.0f, -0.025f, 0.12f}, new float[]{0.0f, 0.0f, 0.31f}, new float[]{0.0f, -0.015f, -0.065f}, false);
                filters.add(splitToningFilter19);
                filters.add(new BrightnessFilter(0.27f));
                filters.add(new ContrastFilter(0.76f));
                filters.add(new BrightnessFilter(0.03f));
                filters.add(new ContrastFilter(1.11f));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO20:
                // Contrast 1.25 first, then the l20 curve and grain.
                ContrastFilter contrastFilter20 = new ContrastFilter(1.25f);
                filters.add(contrastFilter20);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l20.acv"));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO21:
                SplitToningFilter splitToningFilter21 = new SplitToningFilter();
                // Sets only the highlights, {-0.125, 0.0, 0.135}, calls
                // setHighlightsEnabled(false), and adds a grain after that.
                splitToningFilter21.setHighlights(new float[]{-0.125f, 0.0f, 0.135f});
                splitToningFilter21.setHighlightsEnabled(false);
                filters.add(splitToningFilter21);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO22:
                // Uses two separate SplitToningFilter instances, each with its own highlight
                // array: {0.195, 0.0, -0.37}, then {0.315, 0.0, 0.0}. A multiply colour blend sits
                // between them.
                SplitToningFilter splitToningFilter22 = new SplitToningFilter();
                splitToningFilter22.setHighlights(new float[]{0.195f, 0.0f, -0.37f});
                filters.add(splitToningFilter22);
                filters.add(FilterFactory2.createFromColor(context, -2613, MultiplyBlendFilter.class));
                SplitToningFilter splitToningFilter22_2 = new SplitToningFilter();
                splitToningFilter22_2.setHighlights(new float[]{0.315f, 0.0f, 0.0f});
                filters.add(splitToningFilter22_2);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO23:
                // Follows the LOMO22 layout with highlights {0.415, 0.0, 0.0} and then {-0.24,
                // 0.0, 0.11}, and the same multiply colour between them.
                SplitToningFilter splitToningFilter23 = new SplitToningFilter();
                splitToningFilter23.setHighlights(new float[]{0.415f, 0.0f, 0.0f});
                filters.add(splitToningFilter23);
                filters.add(FilterFactory2.createFromColor(context, -2613, MultiplyBlendFilter.class));
                SplitToningFilter splitToningFilter23_2 = new SplitToningFilter();
                splitToningFilter23_2.setHighlights(new float[]{-0.24f, 0.0f, 0.11f});
                filters.add(splitToningFilter23_2);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO24:

                // Reuses the shared arrays for four split-toning steps. Step one gets midtone
                // {-0.315, -0.085, 0.23} and white {0,0,-0.5}. Step two gets midtone {0.125, 0,
                // 0.185} with white reset to 0. Step three changes only midtone[0] and midtone[2],
                // to {-0.19, 0, 0.22}. Step four gets {-0.305, -0.095, -0.105}. Black stays
                // {0,0,0} throughout.
                midtone[0] = -0.315f;
                midtone[1] = -0.085f;
                midtone[2] = 0.23f;
                white[2] = -0.5f;
                SplitToningFilter splitToningFilter24 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter24);
                SelectiveColorFilter selectiveColorFilter24 = new SelectiveColorFilter();
                selectiveColorFilter24.setReds(0.0f, 1.23f, 0.7647059f);
                filters.add(selectiveColorFilter24);
                midtone[0] = 0.125f;
                midtone[1] = 0.0f;
                midtone[2] = 0.185f;
                white[2] = 0.0f;
                splitToningFilter24 = new SplitToningFilter(black, midtone, white, false);
                filters.add(splitToningFilter24);
                midtone[0] = -0.19f;
                midtone[2] = 0.22f;
                splitToningFilter24 = new SplitToningFilter(black, midtone, white, false);
                filters.add(splitToningFilter24);
                // A multiply blend of one int colour sits between the third and fourth
                // split-toning steps.
                filters.add(FilterFactory2.createFromColor(context, -2104, MultiplyBlendFilter.class));
                midtone[0] = -0.305f;
                midtone[1] = -0.095f;
                midtone[2] = -0.105f;
                splitToningFilter24 = new SplitToningFilter(black, midtone, white, false);
                filters.add(splitToningFilter24);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO25:
                // The first step gets black {0,0,0.33}, midtone {0,0,-0.195} and white
                // {0,0.145,0}. Before the second step, midtone becomes {-0.45,-0.32,-0.45}, white
                // becomes {-0.085,0,0} and black returns to zeros. Both steps use the
                // four-argument constructor with false.
                midtone[2] = -0.195f;
                white[1] = 0.145f;
                black[2] = 0.33f;
                SplitToningFilter splitToningFilter25 = new SplitToningFilter(black, midtone, white, false);
                filters.add(splitToningFilter25);
                midtone[0] = -0.45f;
                midtone[1] = -0.32f;
                midtone[2] = -0.45f;
                white[0] = -0.085f;
                white[1] = 0.0f;
                black[2] = 0.0f;
                splitToningFilter25 = new SplitToningFilter(black, midtone, white, false);
                filters.add(splitToningFilter25);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);

            case LOMO26:
                // One split-toning step with black {-0.49,0,0}, midtone {0,-0.29,-0.145} and white
                // {0,0,0.175}, followed by a multiply colour blend and grain.
                midtone[1] = -0.29f;
                midtone[2] = -0.145f;
                white[2] = 0.175f;
                black[0] = -0.49f;
                SplitToningFilter splitToningFilter26 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter26);
                filters.add(FilterFactory2.createFromColor(context, -2063609232, MultiplyBlendFilter.class));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);


            case LOMO27:
                // The first step gets black {-0.49,0,0}, midtone {0,0,-0.125} and white
                // {0,0,0.13}. Those entries are then cleared and black[2] is set to 0.34, so the
                // second step receives black {0,0,0.34} with midtone and white all zero.
                midtone[2] = -0.125f;
                white[2] = 0.13f;
                black[0] = -0.49f;
                SplitToningFilter splitToningFilter27 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter27);
                midtone[2] = 0.0f;
                white[2] = 0.0f;
                black[0] = 0.0f;
                black[2] = 0.34f;
                splitToningFilter27 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter27);
                filters.add(FilterFactory2.createFromColor(context, -9559, MultiplyBlendFilter.class));
                filters.add(new OpacityFilter(0.55f));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);


            case LOMO28:
                // Desaturates and applies the l28 curve before split toning with black
                // {0.145,0,0.085}, midtone {-0.055,0,0.08} and white left at zero. A multiply
                // colour blend and opacity 0.09 follow.
                filters.add(new SaturationFilter(0.0f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/lomo/l28.acv"));
                midtone[0] = -0.055f;
                midtone[2] = 0.08f;
                black[0] = 0.145f;
                black[2] = 0.085f;
                SplitToningFilter splitToningFilter28 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter28);
                filters.add(FilterFactory2.createFromColor(context, -19456, MultiplyBlendFilter.class));
                filters.add(new OpacityFilter(0.09f));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);


            case LOMO29:
                // All three arrays are written before the single split-toning step: midtone
                // {0.315,0.3,0.345}, black {0.055,-0.245,-0.27} and white {0,0.12,0.26}. The same
                // int colour then feeds both a ColorOverlayFilter and a MultiplyBlendFilter.
                midtone[0] = 0.315f;
                midtone[1] = 0.3f;
                midtone[2] = 0.345f;
                black[0] = 0.055f;
                black[1] = -0.245f;
                black[2] = -0.27f;
                white[1] = 0.12f;
                white[2] = 0.26f;
                SplitToningFilter splitToningFilter29 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter29);
                filters.add(new ColorOverlayFilter(-3417159));
                filters.add(FilterFactory2.createFromColor(context, -3417159, MultiplyBlendFilter.class));
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);


            case LOMO30:
                // The first step gets midtone {0.23,-0.145,0.03} and white {-0.25,0.05,-0.15},
                // with black at zero. An exclusion blend and opacity 0.51 follow. The second step
                // then gets midtone {0,-0.17,-0.01} with white reset to zeros.
                midtone[0] = 0.23f;
                midtone[1] = -0.145f;
                midtone[2] = 0.03f;
                white[0] = -0.25f;
                white[1] = 0.05f;
                white[2] = -0.15f;
                SplitToningFilter splitToningFilter30 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter30);
                filters.add(FilterFactory2.createFromColor(context, -16763238, ExclusionBlendFilter.class));
                filters.add(new OpacityFilter(0.51f));
                midtone[0] = 0.0f;
                midtone[1] = -0.17f;
                midtone[2] = -0.01f;
                white[0] = 0.0f;
                white[1] = 0.0f;
                white[2] = 0.0f;
                splitToningFilter30 = new SplitToningFilter(black, midtone, white);
                filters.add(splitToningFilter30);
                filters.add(new LomoGrainFilter());
                return new FilterGroup(filters);


            case HALO1:
                // Every HALO case starts with the same softlight.acv curve and ends with a
                // HaloFilter. HALO1 and HALO3 differ only in halo strength, 0.8 against 0.4.
                // WhiteBalanceFilter is built here with two values.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850.0F, 40.0F));
                filters.add(new HaloFilter(0.8F));
                return new FilterGroup(filters);

            case HALO2:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4490.0F, 0.0F));
                // The saturation value comes from InstaFilterValues.get with the key 42. HALO4 to
                // HALO7 use the keys 34, 36, 25 and 40 in the same way.
                filters.add(new SaturationFilter(InstaFilterValues.get(42)));
                filters.add(new HaloFilter(0.4F));
                return new FilterGroup(filters);

            case HALO3:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(4850.0F, 40.0F));
                filters.add(new HaloFilter(0.4F));
                return new FilterGroup(filters);
            case HALO4:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new WhiteBalanceFilter(7900.0F, 0.0F));
                filters.add(new SaturationFilter(InstaFilterValues.get(34)));
                filters.add(new HaloFilter(0.4f));
                return new FilterGroup(filters);
            case HALO5:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new SaturationFilter(InstaFilterValues.get(36)));
                // HALO5 has no white-balance step, only the curve, a saturation looked up with key
                // 36, and a halo of 0.2.
                filters.add(new HaloFilter(0.2F));
                return new FilterGroup(filters);
            case HALO6:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new SaturationFilter(InstaFilterValues.get(25)));
                filters.add(new WhiteBalanceFilter(6300.0F, 0.0F));
                filters.add(new HaloFilter(0.4F));
                return new FilterGroup(filters);
            case HALO7:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/softlight.acv"));
                filters.add(new SaturationFilter(InstaFilterValues.get(40)));
                filters.add(new WhiteBalanceFilter(4300.0F, 90.0F));
                filters.add(new HaloFilter(0.64f));
                return new FilterGroup(filters);

            case SEASON_SPRING_GLORIOUS_BABY:
                // The season cases that return a dedicated class, such as
                // SpringGloriousBabyFilter, build it with no arguments and load no asset in this
                // method.
                return new SpringGloriousBabyFilter();

            case SEASON_SPRING_BLOSSOM:
                return new SpringBlossomFilter();

            case SEASON_SPRING_LIGHT:
                return new SpringLightFilter();

            case SEASON_SUMMER_CLASSIC:
                // Brightness is adjusted on both sides of the first curve, 0.04 before and 0.13
                // after. A SelectiveColorFilter with yellow, green and blue settings and the
                // second summer curve follow.
                filters.add(new BrightnessFilter(0.04F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/season/summer/classic_1.acv"));
                filters.add(new BrightnessFilter(0.13F));
                SelectiveColorFilter summerClassic1Filter = new SelectiveColorFilter();
                summerClassic1Filter.setYellows(0.0F, 0.94f, 1.0f);
                summerClassic1Filter.setGreens(0.0F, 0.96f, 1.0f);
                summerClassic1Filter.setBlues(0.05490196F, 0.89F, 0.96862745F);
                filters.add(summerClassic1Filter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/season/summer/classic_2.acv"));
                return new FilterGroup(filters);
            case SEASON_SUMMER_INDIAN:
                return new SummerIndianFilter();

            case SEASON_SUMMER_DAY:
                return new SummerDayFilter();

            case SEASON_AUTUMN_DAWOOD_HAMADA:
                // Three red values, exposure 0.355 and saturation 1.1, ending with the
                // dawood_hamada curve.
                SelectiveColorFilter autumnDawoodHamadaFilter = new SelectiveColorFilter();
                autumnDawoodHamadaFilter.setReds(0.078431375F, 1.0F, 1.0F);
                filters.add(autumnDawoodHamadaFilter);
                filters.add(new ExposureFilter(0.355F));
                filters.add(new SaturationFilter(1.1F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/season/autumn/dawood_hamada.acv"));
                return new FilterGroup(filters);
            case SEASON_AUTUMN_GENTLE:
                return new AutumnGentleFilter();
            case SEASON_AUTUMN_PREMIUM:
                return new AutumnPremiumFilter();
            case SEASON_WINTER_ICED:
                filters.add(new SaturationFilter(1.3F));
                SelectiveColorFilter winterIcedFilter = new SelectiveColorFilter();
                winterIcedFilter.setReds(0.09019608F, 1.16F, 0.88235295F, 0.07058824F, 0.9607843F);
                filters.add(winterIcedFilter);
                // createLutFromAsset takes the curve path and a class to build, here
                // WinterIcedFilter, and its result is the last of three steps. WINTER_SOFT_BROWN
                // below returns such a result bare.
                filters.add(FilterFactory2.createLutFromAsset(context, "sl_filter/season/winter/iced.acv", WinterIcedFilter.class));
                return new FilterGroup(filters);
            case SEASON_WINTER_SNAPPY_BABY:
                return new WinterSnappyBabyFilter();
            case SEASON_WINTER_SOFT_BROWN:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/season/winter/soft_brown.acv", WinterSoftBrownFilter.class);
            case SWEET_PREMIUM:
                // Two sweet curves in order premium_1 then premium_2, followed by a
                // SweetPremiumFilter built with no arguments.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/premium_1.acv"));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/premium_2.acv"));
                filters.add(new SweetPremiumFilter());
                return new FilterGroup(filters);
            case SWEET_ACTION:
                // Returns a bare ColorFadeFilter with a negative value of -1.0. FADE_WHITE_WASH
                // uses the same class with -0.3.
                return new ColorFadeFilter(-1.0f);
            case SWEET_CERULEAN_BLUE:
                // Uses two SelectiveColorFilter instances: the first sets only reds, and the
                // second sets yellows, greens and blues.
                SelectiveColorFilter sweetCeruleanBlueFilter1 = new SelectiveColorFilter();
                sweetCeruleanBlueFilter1.setReds(0.0f, 1.23f, 1.0f);
                filters.add(sweetCeruleanBlueFilter1);
                SelectiveColorFilter sweetCeruleanBlueFilter2 = new SelectiveColorFilter();
                sweetCeruleanBlueFilter2.setYellows(0.0f, 1.1f, 1.0f, 0.0f, 0.827451f);
                sweetCeruleanBlueFilter2.setGreens(0.0F, 1.0F, 0.98039216F);
                sweetCeruleanBlueFilter2.setBlues(0.0F, 1.0F, 0.85490197F);
                filters.add(sweetCeruleanBlueFilter2);
                return new FilterGroup(filters);
            case SWEET_DEEP_PURPLE:
                // Same two-instance layout as SWEET_CERULEAN_BLUE, with reds at 0.81 in the first
                // filter and five-value yellow, green and blue settings in the second.
                SelectiveColorFilter sweetDeepPurple1 = new SelectiveColorFilter();
                sweetDeepPurple1.setReds(0.0f, 0.81f, 1.0f);
                filters.add(sweetDeepPurple1);
                SelectiveColorFilter sweetDeepPurple2 = new SelectiveColorFilter();
                sweetDeepPurple2.setYellows(0.0f, 1.0f, 1.0f, 0.11764706f, 1.0f);
                sweetDeepPurple2.setGreens(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                sweetDeepPurple2.setBlues(0.0f, 1.11f, 1.0f, 0.078431375f, 1.0f);
                filters.add(sweetDeepPurple2);
                return new FilterGroup(filters);
            case SWEET_HAZY_TEAL:
                SelectiveColorFilter sweetHazyTeal1 = new SelectiveColorFilter();
                sweetHazyTeal1.setReds(0.09803922f, 1.29f, 1.0f, 0.25490198f, 1.0f);
                filters.add(sweetHazyTeal1);
                SelectiveColorFilter sweetHazyTeal2 = new SelectiveColorFilter();
                sweetHazyTeal2.setYellows(0.17254902f, 1.1f, 0.95686275f);
                // sweetHazyTeal3 refers to the same object as sweetHazyTeal2, so the greens and
                // blues written through it land on the filter added on the next lines. An opacity
                // of 0.65 closes the group.
                SelectiveColorFilter sweetHazyTeal3 = sweetHazyTeal2;
                sweetHazyTeal3.setGreens(0.0f, 1.14f, 1.0f, 0.023529412f, 1.0f);
                sweetHazyTeal3.setBlues(0.0f, 1.0f, 1.0f, 0.06666667f, 0.9372549f);
                filters.add(sweetHazyTeal2);
                filters.add(new OpacityFilter(0.65f));
                return new FilterGroup(filters);
            case SWEET_LAVENDER_HAZE:
                SelectiveColorFilter sweetLavenderHaze1 = new SelectiveColorFilter();
                // Two filters again: five red values in the first, and yellows and blues in the
                // second, which leaves its greens unset.
                sweetLavenderHaze1.setReds(0.07450981f, 1.24f, 1.0f, 0.1882353f, 1.0f);
                filters.add(sweetLavenderHaze1);
                SelectiveColorFilter sweetLavenderHaze2 = new SelectiveColorFilter();
                sweetLavenderHaze2.setYellows(0.11372549f, 1.08f, 0.99215686f, 0.2901961f, 0.98039216f);
                sweetLavenderHaze2.setBlues(0.10980392f, 1.07f, 1.0f, 0.2901961f, 0.93333334f);
                filters.add(sweetLavenderHaze2);
                return new FilterGroup(filters);
            case SWEET_MAGENTA:
                // Returns the SelectiveColorFilter itself rather than a group, with only yellows,
                // greens and blues set.
                SelectiveColorFilter sweetMagenta = new SelectiveColorFilter();
                sweetMagenta.setYellows(0.0f, 1.0f, 1.0f, 0.10980392f, 1.0f);
                sweetMagenta.setGreens(0.0f, 1.0f, 1.0f, 0.0f, 0.95686275f);
                sweetMagenta.setBlues(0.0f, 1.0f, 1.0f, 0.078431375f, 1.0f);
                return sweetMagenta;
            case SWEET_MORNING_GLOW:
                // Returns a bare SelectiveColorFilter that changes only the blues, with 1.3 as the
                // middle value.
                SelectiveColorFilter sweetMorningGlow = new SelectiveColorFilter();
                sweetMorningGlow.setBlues(0.0f, 1.3f, 1.0f);
                return sweetMorningGlow;
            case SWEET_PRIMUEM:

                // The shared arrays are written as midtone {-0.06,-0.03,0.115}, black
                // {0,-0.06,-0.06} and white {-0.06,0,0.025} for the one split-toning step. That
                // step sits between a soft-light colour blend and a screen colour blend; the
                // second curve and a 0.05 colour fade follow.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/primuem_1.acv"));
                filters.add(FilterFactory2.createFromColor(context, 142677526, SoftLightBlendFilter.class));
                midtone[0] = -0.06f;
                midtone[1] = -0.03f;
                midtone[2] = 0.115f;
                black[1] = -0.06f;
                black[2] = -0.06f;
                white[0] = -0.06f;
                white[2] = 0.025f;
                SplitToningFilter sweetPrimuemSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(sweetPrimuemSplitToningFilter);
                filters.add(FilterFactory2.createFromColor(context, 993300109, ScreenBlendFilter.class));
                SelectiveColorFilter sweetPrimuemSelectiveColorFilter = new SelectiveColorFilter();
                sweetPrimuemSelectiveColorFilter.setReds(0.08235294f, 0.77f, 1.0f, 0.12941177f, 1.0f);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/primuem_2.acv"));
                filters.add(new ColorFadeFilter(0.05F));
                return new FilterGroup(filters);

            case SWEET_ROMANCE:
                // SWEET_ROMANCE and SWEET_RUSTY_TINT return createLutFromAsset's result bare, each
                // built as its named filter class from its curve.
                return FilterFactory2.createLutFromAsset(context, "sl_filter/sweet/romance.acv", SweetRomanceFilter.class);
            case SWEET_RUSTY_TINT:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/sweet/rusty_tint.acv", SweetRustyTintFilter.class);
            case SWEET_SO_COOL:
                return new SweetSoCoolFilter();
            case SWEET_SWEET:
                SelectiveColorFilter sweetSweetSelectiveColorFilter = new SelectiveColorFilter();
                // Five red values, then the sweet curve.
                sweetSweetSelectiveColorFilter.setReds(0.0F, 1.5F, 1.0F, 0.078431375F, 1.0F);
                filters.add(sweetSweetSelectiveColorFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/sweet.acv"));
                return new FilterGroup(filters);

            case SWEET_SWEETFALLEMBRACE:
                // Returns the curve filter bare, with no group around it.
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/sweet_fall_embrace.acv");
            case SWEET_WAKE_UP:
                // wake_up_1.acv is read from sl_filter/sweet/, while wake_up_2.acv further down
                // comes from sl_filter/fresh/. Both paths must exist as assets for this case.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/sweet/wake_up_1.acv"));
                SelectiveColorFilter sweetWakeUpSelectiveColorFilter = new SelectiveColorFilter();
                sweetWakeUpSelectiveColorFilter.setReds(0.050980393f, 1.13f, 1.0f, 0.13725491f, 0.9529412f);
                filters.add(sweetWakeUpSelectiveColorFilter);
                sweetWakeUpSelectiveColorFilter.setReds(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                sweetWakeUpSelectiveColorFilter.setBlues(0.0f, 1.0f, 1.0f, 0.20784314f, 0.89411765f);
                filters.add(sweetWakeUpSelectiveColorFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/fresh/wake_up_2.acv"));
                sweetWakeUpSelectiveColorFilter.setBlues(0.0f, 1.0f, 1.0f, 0.0f, 1.0f);
                sweetWakeUpSelectiveColorFilter.setGreens(0.0f, 1.11f, 1.0f);
                filters.add(sweetWakeUpSelectiveColorFilter);
                return new FilterGroup(filters);
            case FADE_BEAUTIFULLY:
                // The FADE_ cases that return one filter do so bare. FADE_BEAUTIFULLY builds its
                // curve as a FadeBeautifullyFilter.
                return FilterFactory2.createLutFromAsset(context, "sl_filter/fade/beautifully.acv", FadeBeautifullyFilter.class);
            case FADE_COOL_HAZE:
                return new FadeCoolHazeFilter();
            case FADE_CUSTOM_CLEAN_LIGHT:
                // FADE_CUSTOM_CLEAN_LIGHT and SWEET_CUSTOM_CLEAN_LIGHT further down pass the same
                // int colour and class to createFromColor, so both build the same kind of
                // soft-light filter.
                return FilterFactory2.createFromColor(context, -65794, SoftLightBlendFilter.class);
            case FADE_DARK_DESATURATE:
                SelectiveColorFilter fadeDarkDesaturateSelectiveColorFilter = new SelectiveColorFilter();
                // Three red values, contrast 0.8, colour fade 0.25, saturation 0.45 and exposure
                // 0.06, closed by a soft-light colour blend.
                fadeDarkDesaturateSelectiveColorFilter.setReds(0.039215688f, 1.0f, 1.0f);
                filters.add(fadeDarkDesaturateSelectiveColorFilter);
                filters.add(new ContrastFilter(0.8f));
                filters.add(new ColorFadeFilter(0.25f));
                filters.add(new SaturationFilter(0.45f));
                filters.add(new ExposureFilter(0.06f));
                filters.add(FilterFactory2.createFromColor(context, 450746289, SoftLightBlendFilter.class));
                return new FilterGroup(filters);
            case FADE_DIFFUSED_MATTE:
                // An exclusion colour blend comes first. The int literals 0 and 1 in the later
                // setYellows and setBlues calls widen to float.
                filters.add(FilterFactory2.createFromColor(context, -620159955, ExclusionBlendFilter.class));
                SelectiveColorFilter fadeDiffusedMatteSelectiveColorFilter = new SelectiveColorFilter();
                fadeDiffusedMatteSelectiveColorFilter.setYellows(0, 1.03f, 0.99607843f);
                fadeDiffusedMatteSelectiveColorFilter.setBlues(0, 0.97f, 1);
                filters.add(fadeDiffusedMatteSelectiveColorFilter);
                return new FilterGroup(filters);
            case FADE_EVERYDAY:
                // The everyday curve comes first, followed by reds, a 0.12 fade, saturation 0.88,
                // contrast 0.96 and exposure 0.03.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/fade/everyday.acv"));
                SelectiveColorFilter fadeEverydaySelectiveColorFilter = new SelectiveColorFilter();
                fadeEverydaySelectiveColorFilter.setReds(0.039215688f, 1.1f, 0.9607843f);
                filters.add(fadeEverydaySelectiveColorFilter);
                filters.add(new ColorFadeFilter(0.12f));
                filters.add(new SaturationFilter(0.88f));
                filters.add(new ContrastFilter(0.96f));
                filters.add(new ExposureFilter(0.03f));
                return new FilterGroup(filters);
            case FADE_LIME:
                // The same brightness of 0.07 is applied both before and after the lime curve,
                // giving two separate BrightnessFilter steps.
                filters.add(new BrightnessFilter(0.07f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/fade/lime.acv"));
                filters.add(new BrightnessFilter(0.07f));
                return new FilterGroup(filters);
            case FADE_LUCID:
                // Contrast 1.34 and saturation 0.81, then three colour blends in the order normal,
                // screen, lighten.
                filters.add(new ContrastFilter(1.34f));
                filters.add(new SaturationFilter(0.81f));
                filters.add(FilterFactory2.createFromColor(context, 704643071, NormalBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, 451103820, ScreenBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, 447183225, LightenBlendFilter.class));
                return new FilterGroup(filters);
            case FADE_RETRO:
                // Saturation is lowered twice, to 0.55 and then to 0.7, with an additive colour
                // blend between the two, before the retro curve.
                filters.add(new SaturationFilter(0.55f));
                filters.add(FilterFactory2.createFromColor(context, 862786269, AddBlendFilter.class));
                filters.add(new SaturationFilter(0.7f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/fade/retro.acv"));
                return new FilterGroup(filters);
            case FADE_WHITE_WASH:
                // The white_wash curve is followed by a negative colour fade of -0.3.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/fade/white_wash.acv"));
                filters.add(new ColorFadeFilter(-0.3f));
                return new FilterGroup(filters);

            case SWEET_CUSTOM_CLEAN_LIGHT:
                return FilterFactory2.createFromColor(context, -65794, SoftLightBlendFilter.class);
            case RETRO_PS:
                // The ps curve, hue 12.0, saturation 0.83 and a normal colour blend, then a
                // three-value red SelectiveColorFilter, ending on contrast 1.08.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/ps.acv"));
                filters.add(new HueFilter(12.0F));
                filters.add(new SaturationFilter(0.83f));
                filters.add(FilterFactory2.createFromColor(context, 301989888, NormalBlendFilter.class));
                SelectiveColorFilter retroPuSelectiveColorFilter = new SelectiveColorFilter();
                retroPuSelectiveColorFilter.setReds(0.12941177f, 1.0f, 1.0f);
                filters.add(retroPuSelectiveColorFilter);
                filters.add(new ContrastFilter(1.08f));
                return new FilterGroup(filters);
            case RETRO_A_VOL_1:
                // Two curves in order a_vol_1_1 then a_vol_1_2, followed by hue 1.0 and saturation
                // 0.52.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_1_1.acv"));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_1_2.acv"));
                filters.add(new HueFilter(1.0F));
                filters.add(new SaturationFilter(0.52F));
                return new FilterGroup(filters);
            case RETRO_A_VOL_2:
                // RETRO_A_VOL_2 wraps its single curve in a group, whereas RETRO_A_VOL_3, 4, 12
                // and 22 return their single curve bare.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_2_1.acv"));
                return new FilterGroup(filters);
            case RETRO_A_VOL_3:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_3_1.acv");
            case RETRO_A_VOL_4:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_4_1.acv");
            case RETRO_A_VOL_12:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_12_1.acv");
            case RETRO_A_VOL_20:
                // Saturation 0.75 goes before the a_vol_20_1 curve.
                filters.add(new SaturationFilter(0.75F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_20_1.acv"));
                return new FilterGroup(filters);
            case RETRO_A_VOL_22:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/a_vol_22_1.acv");
            case RETRO_AMBITIOUS:
                // Two curves frame a 0.39 colour fade, saturation 0.9 and an exclusion colour
                // blend.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/ambitious_1.acv"));
                filters.add(new ColorFadeFilter(0.39F));
                filters.add(new SaturationFilter(0.9F));
                filters.add(FilterFactory2.createFromColor(context, 452954624, ExclusionBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/ambitious_2.acv"));
                return new FilterGroup(filters);
            case RETRO_BRISK:
                // createIntensityFilter takes a curve path and a strength, here 0.5 for both the
                // first and the third curve. The middle curve goes through loadLutFromAsset with
                // no strength argument.
                filters.add(FilterFactory2.createIntensityFilter(context, "sl_filter/retro/brisk_1.acv", 0.5f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/brisk_2.acv"));
                filters.add(FilterFactory2.createIntensityFilter(context, "sl_filter/retro/brisk_3.acv", 0.5f));
                return new FilterGroup(filters);
            case RETRO_C_VOL_2:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/c_vol_2_1.acv");
            case RETRO_C_VOL_8:
                // RETRO_C_VOL_8 builds a ChestnutBrownFilter, while RETRO_CHESTNUT_BROWN below
                // builds a ChestnutBrownCurveFilter from a different curve file.
                return FilterFactory2.createLutFromAsset(context, "sl_filter/retro/c_vol_8_1.acv", ChestnutBrownFilter.class);
            case RETRO_C_VOL_13:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/c_vol_13_1.acv"));
                // The split toning gets midtone {0.1,-0.215,-0.26}, with black and white left at
                // zero, and saturation 0.85 follows it.
                midtone[0] = 0.1F;
                midtone[1] = -0.215F;
                midtone[2] = -0.26F;
                SplitToningFilter retroCVol13SplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(retroCVol13SplitToningFilter);
                filters.add(new SaturationFilter(0.85F));
                return new FilterGroup(filters);
            case RETRO_CHESTNUT_BROWN:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/retro/chestnut_brown_1.acv", ChestnutBrownCurveFilter.class);
            case RETRO_CP_24:
                // A luminosity colour blend goes before the cp_24 curve, and an exclusion colour
                // blend goes after it.
                filters.add(FilterFactory2.createFromColor(context, 1506150620, LuminosityBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/cp_24.acv"));
                filters.add(FilterFactory2.createFromColor(context, 452393048, ExclusionBlendFilter.class));
                return new FilterGroup(filters);
            case RETRO_DELICATE_BROWN:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/retro/delicate_brown.acv", DelicateBrownFilter.class);
            case RETRO_FLASH_BACK:
                // Same three-curve layout as RETRO_BRISK, except that the third curve is built
                // through createIntensityFilterOfClass as a RetroBlendMaskFilter at 0.5.
                // RETRO_SPIRITED and FILM_LUST use this same layout.
                filters.add(FilterFactory2.createIntensityFilter(context, "sl_filter/retro/flash_back_1.acv", 0.5f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/flash_back_2.acv"));
                filters.add(FilterFactory2.createIntensityFilterOfClass(context, "sl_filter/retro/flash_back_3.acv", 0.5f, RetroBlendMaskFilter.class));
                return new FilterGroup(filters);
            case RETRO_PREMIUM:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/retro/premium_1.acv", PremiumRetroFilter.class);
            case RETRO_3:
                // Saturation 0.8, the retro 3 curve and five red values, closed by a hard-light
                // colour blend.
                filters.add(new SaturationFilter(0.8F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/3.acv"));
                SelectiveColorFilter retro3SelectiveColorFilter = new SelectiveColorFilter();
                retro3SelectiveColorFilter.setReds(0.0F, 1.0F, 1.0F, 0.05882353F, 0.93333334F);
                filters.add(retro3SelectiveColorFilter);
                filters.add(FilterFactory2.createFromColor(context, 1303359540, HardLightBlendFilter.class));
                return new FilterGroup(filters);
            case RETRO_17:
                return new Retro17Filter();
            // The royal curve followed by a 0.3 colour fade.
            case RETRO_ROYAL:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/royal_1.acv"));
                filters.add(new ColorFadeFilter(0.3F));
                return new FilterGroup(filters);
            case RETRO_NIGHT_FATE:
                // A BaseToneFilter and two exclusion colour blends come first. The split toning
                // then gets black {0.055,0,0.055} with midtone and white still zero, and the
                // night_fate curve ends the group.
                filters.add(new BaseToneFilter());
                filters.add(FilterFactory2.createFromColor(context, -15526634, ExclusionBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, -1558043296, ExclusionBlendFilter.class));
                black[0] = 0.055f;
                black[2] = 0.055f;
                SplitToningFilter nightFateSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(nightFateSplitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/night_fate.acv"));
                return new FilterGroup(filters);
            case RETRO_SPIRITED:
                filters.add(FilterFactory2.createIntensityFilter(context, "sl_filter/retro/spirited_1.acv", 0.5f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/retro/spirited_2.acv"));
                filters.add(FilterFactory2.createIntensityFilterOfClass(context, "sl_filter/retro/spirited_3.acv", 0.5f, RetroBlendMaskFilter.class));
                return new FilterGroup(filters);
            case RETRO_VINTAGE:
                return new VintageRetroFilter();
            case FILM_16:
                // FILM_16 and FILM_PREMIUM_6 return their curve bare.
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/16.acv");
            case FILM_3:
                SelectiveColorFilter film3SelectiveColorFilter = new SelectiveColorFilter();
                // The yellow, green and blue settings all start with the same first value before
                // the Film 3 curve.
                film3SelectiveColorFilter.setYellows(0.003921569F, 1.0F, 1.0F);
                film3SelectiveColorFilter.setGreens(0.003921569F, 1.0F, 1.0F);
                film3SelectiveColorFilter.setBlues(0.003921569F, 1.0F, 0.99607843F);
                filters.add(film3SelectiveColorFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/3.acv"));
                return new FilterGroup(filters);
            case FILM_B_VOL:
                // Two curves frame the middle of the chain. The split toning gets midtone
                // {-0.105,-0.145,0.205} and white {0,0,-0.065}. The chain ends with an exclusion
                // blend, a 0.08 fade and a FilmBVolFilter built with no arguments.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/b_vol_1.acv"));
                filters.add(FilterFactory2.createFromColor(context, -8938919, SoftLightBlendFilter.class));
                midtone[0] = -0.105F;
                midtone[1] = -0.145F;
                midtone[2] = 0.205F;
                white[2] = -0.065F;
                SplitToningFilter filmBvolSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmBvolSplitToningFilter);
                filters.add(FilterFactory2.createFromColor(context, -2020108894, MultiplyBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/b_vol_2.acv"));
                filters.add(FilterFactory2.createFromColor(context, 1208420126, ExclusionBlendFilter.class));
                filters.add(new ColorFadeFilter(0.08F));
                filters.add(new FilmBVolFilter());
                return new FilterGroup(filters);
            case FILM_CARINA:
                // The single-class film cases from FILM_CARINA to FILM_CP_12 each return
                // createLutFromAsset's result bare, pairing one curve with its class.
                return FilterFactory2.createLutFromAsset(context, "sl_filter/Film/carina.acv", FilmCarinaFilter.class);
            case FILM_CLASSIC_BLUE:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/Film/classic_blue.acv", FilmClassicBlueFilter.class);
            case FILM_COOL_BREEZE:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/Film/cool_breeze.acv", FilmCoolBreezeFilter.class);
            case FILM_COOLER:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/Film/cooler.acv", FilmCoolerFilter.class);
            case FILM_CP_12:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/Film/cp_12.acv", FilmCp12Filter.class);
            case FILM_FREE_SPIRIT:
                // Here createLutFromAsset's result is the first step of a group rather than the
                // return value. The split toning between the second and third curves gets midtone
                // {-0.035,0,0.02} and white {0.015,0,-0.085}.
                filters.add(FilterFactory2.createLutFromAsset(context, "sl_filter/Film/free_spirit_1.acv", FilmFreeSpiritFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/free_spirit_2.acv"));
                midtone[0] = -0.035F;
                midtone[2] = 0.02F;
                white[0] = 0.015F;
                white[2] = -0.085F;
                SplitToningFilter filmFreeSpiritSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmFreeSpiritSplitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/free_spirit_3.acv"));
                return new FilterGroup(filters);
            case FILM_GREY_LIGHT:
                // Exclusion and darken colour blends come before the grey_light curve. The split
                // toning gets midtone {0.035,-0.05,-0.08}, and an overlay colour blend is last.
                filters.add(FilterFactory2.createFromColor(context, 436247807, ExclusionBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, 872403601, DarkenBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/grey_light.acv"));
                midtone[0] = 0.035F;
                midtone[1] = -0.05F;
                midtone[2] = -0.08F;
                SplitToningFilter filmGreyLightSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmGreyLightSplitToningFilter);
                filters.add(FilterFactory2.createFromColor(context, -1027423550, OverlayBlendFilter.class));
                return new FilterGroup(filters);
            case FILM_LUST:
                filters.add(FilterFactory2.createIntensityFilter(context, "sl_filter/Film/lust_1.acv", 0.5f));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/lust_2.acv"));
                filters.add(FilterFactory2.createIntensityFilterOfClass(context, "sl_filter/Film/lust_3.acv", 0.5f, RetroBlendMaskFilter.class));
                return new FilterGroup(filters);
            case FILM_PAPRIKA:
                return new FilmPaprikaFilter();
            case FILM_PREMIUM_6:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/premium_6.acv");
            case FILM_PREMIUM_19:
                SelectiveColorFilter filmPremium19SelectiveColorFilter = new SelectiveColorFilter();
                filmPremium19SelectiveColorFilter.setYellows(0.0F, 1.0F, 1.0F, 0.22745098F, 0.91764706F);
                filmPremium19SelectiveColorFilter.setGreens(0.0F, 1.0F, 1.0F, 0.03137255F, 0.9019608F);
                filmPremium19SelectiveColorFilter.setBlues(0.0F, 1.0F, 1.0F, 0.31764707F, 0.7490196F);
                filters.add(filmPremium19SelectiveColorFilter);
                // Only midtone[1] is written, so the split toning receives midtone {0,0.025,0}
                // with black and white at zero.
                midtone[1] = 0.025F;
                SplitToningFilter filmPremium19SplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmPremium19SplitToningFilter);
                return new FilterGroup(filters);
            case FILM_PREMIUM_31:
                return new FilmPremium31Filter();

            case FILM_RENDEZVOUS:
                // A FilmRendezvousFilter built with no arguments goes first, then two full curves.
                // The split toning has midtone {-0.045,0.005,0} and white {-0.06,0.035,0}, and a
                // third curve at strength 0.5 ends the group.
                filters.add(new FilmRendezvousFilter());
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/rendezvous_1.acv"));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/rendezvous_2.acv"));
                midtone[0] = -0.045F;
                midtone[1] = 0.005F;
                white[0] = -0.06F;
                white[1] = 0.035F;
                SplitToningFilter filmRendezvousSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmRendezvousSplitToningFilter);
                filters.add(FilterFactory2.createIntensityFilter(context, "sl_filter/Film/rendezvous_3.acv", 0.5f));
                return new FilterGroup(filters);

            case FILM_18:
                return FilterFactory2.createLutFromAsset(context, "sl_filter/Film/18.acv", Film18Filter.class);
            case FILM_NIGHT_FATE_2:
                // Saturation 0.45, then the night_fate_2 curve, then the one split toning with
                // midtone {0.15,0,-0.25}.
                filters.add(new SaturationFilter(0.45F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/night_fate_2.acv"));
                midtone[0] = 0.15F;
                midtone[2] = -0.25F;
                SplitToningFilter nightFate2SplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(nightFate2SplitToningFilter);
                return new FilterGroup(filters);
            case FILM_NIGHT_FATE_6:
                // Three split-toning steps share the arrays. The first, built with false, gets
                // midtone {-0.235,0,0}. The second gets {0.2,0,0.03}. The third gets
                // {-0.105,0,0.11}. Curves and colour blends sit between them, and black and white
                // stay zero throughout.
                midtone[0] = -0.235F;
                SplitToningFilter filmNightFate6plitToningFilter = new SplitToningFilter(black, midtone, white, false);
                filters.add(filmNightFate6plitToningFilter);
                filters.add(new SaturationFilter(0.55F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/night_fate_6_1.acv"));
                filters.add(FilterFactory2.createFromColor(context, -15855326, DifferenceBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, -2059065023, ExclusionBlendFilter.class));
                midtone[0] = 0.2F;
                midtone[2] = 0.03F;
                filmNightFate6plitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmNightFate6plitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/night_fate_6_2.acv"));
                midtone[0] = -0.105F;
                midtone[2] = 0.11F;
                filmNightFate6plitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmNightFate6plitToningFilter);
                return new FilterGroup(filters);

            case FILM_NIGHT_FATE_3:
                // Saturation 1.3 and a lighten colour blend come first. The split toning gets
                // midtone {-0.185,0,0.22}. Then follow a FilmNightFate3Filter, the first curve, a
                // normal colour blend and the second curve.
                filters.add(new SaturationFilter(1.3F));
                filters.add(FilterFactory2.createFromColor(context, 1505957186, LightenBlendFilter.class));
                midtone[0] = -0.185F;
                midtone[2] = 0.22F;
                SplitToningFilter filmNightFate3plitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmNightFate3plitToningFilter);
                filters.add(new FilmNightFate3Filter());
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/night_fate_3_1.acv"));
                filters.add(FilterFactory2.createFromColor(context, 536857607, NormalBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/night_fate_3_2.acv"));
                return new FilterGroup(filters);
            case FILM_TONING_EVOLUTION:
                // All nine entries of black, midtone and white are written before the one split
                // toning, so no value is left over from the array setup. The toning_evolution
                // curve follows. FILM_TONING_HAZARD and FILM_WARM_TONES also set all nine.
                midtone[0] = 0.045F;
                midtone[1] = -0.085F;
                midtone[2] = -0.115F;
                black[0] = -0.035F;
                black[1] = -0.03F;
                black[2] = -0.005F;
                white[0] = -0.035F;
                white[1] = -0.055F;
                white[2] = -0.155F;
                SplitToningFilter filmToningEvolutionSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmToningEvolutionSplitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/toning_evolution.acv"));
                return new FilterGroup(filters);
            case FILM_TONING_HAZARD:
                midtone[0] = -0.015F;
                midtone[1] = 0.13F;
                midtone[2] = -0.045F;
                black[0] = 0.02F;
                black[1] = -0.005F;
                black[2] = 0.05F;
                white[0] = -0.115F;
                white[1] = 0.07F;
                white[2] = 0.045F;
                SplitToningFilter filmToningHazardSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmToningHazardSplitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/toning_hazard.acv"));
                return new FilterGroup(filters);
            case FILM_TONING_RUST:
                // A hue colour blend and the selective-colour steps come before the split toning.
                filters.add(FilterFactory2.createFromColor(context, -37888, HueBlendFilter.class));
                SelectiveColorFilter filmToningRustSelectiveColorFilter = new SelectiveColorFilter();
                filmToningRustSelectiveColorFilter.setReds(0.043137256F, 1.0F, 1.0F, 0.039215688F, 1.0F);
                filters.add(filmToningRustSelectiveColorFilter);
                filmToningRustSelectiveColorFilter.setYellows(0.039215688F, 1.0F, 1.0F, 0.08627451F, 0.9607843F);
                filmToningRustSelectiveColorFilter.setGreens(0.0F, 1.0F, 1.0F, 0.0F, 1.0F);
                filmToningRustSelectiveColorFilter.setBlues(0.0F, 1.0F, 1.0F, 0.015686275F, 0.96862745F);
                filters.add(filmToningRustSelectiveColorFilter);
                // The split toning gets midtone {-0.07,-0.015,0}, black {-0.04,-0.015,0} and white
                // {-0.04,0.005,0}, so the third entry of each array stays zero.
                midtone[0] = -0.07F;
                midtone[1] = -0.015F;
                black[0] = -0.04F;
                black[1] = -0.015F;
                white[0] = -0.04F;
                white[1] = 0.005F;
                SplitToningFilter filmToningRustSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmToningRustSplitToningFilter);
                return new FilterGroup(filters);
            case FILM_TONING_URBAN_CRIMINAL:
                // white[0] is not written, so white is {0,0.025,-0.095} alongside black
                // {-0.045,-0.07,0.01} and midtone {-0.185,0.04,0.015}.
                midtone[0] = -0.185F;
                midtone[1] = 0.04F;
                midtone[2] = 0.015F;
                black[0] = -0.045F;
                black[1] = -0.07F;
                black[2] = 0.01F;
                white[1] = 0.025F;
                white[2] = -0.095F;
                SplitToningFilter filmToningUrbanCriminalSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(filmToningUrbanCriminalSplitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/toning_urban_criminal.acv"));
                return new FilterGroup(filters);
            case FILM_VINTAGE_MADE_SIMPLE:
                SelectiveColorFilter vintageMadeSimpleSelectiveColorFilter = new SelectiveColorFilter();
                // Three red values, then two curves in order, and a normal colour blend at the
                // end.
                vintageMadeSimpleSelectiveColorFilter.setReds(0.05882353F, 1.27F, 1.0F);
                filters.add(vintageMadeSimpleSelectiveColorFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/vintage_made_simple_1.acv"));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/vintage_made_simple_2.acv"));
                filters.add(FilterFactory2.createFromColor(context, 449676912, NormalBlendFilter.class));
                return new FilterGroup(filters);
            case FILM_WARM_TONES:
                // The order is curve, a yellow, green and blue SelectiveColorFilter, brightness
                // 0.04, and finally split toning with all nine tone entries set.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/Film/warm_tones.acv"));
                SelectiveColorFilter warmTonesSelectiveColorFilter = new SelectiveColorFilter();
                warmTonesSelectiveColorFilter.setYellows(0.0f, 1.14f, 1.0f);
                warmTonesSelectiveColorFilter.setGreens(0.0f, 1.1f, 1.0f);
                warmTonesSelectiveColorFilter.setBlues(0.0f, 0.84f, 1.0f);
                filters.add(warmTonesSelectiveColorFilter);
                filters.add(new BrightnessFilter(0.04F));
                midtone[0] = 0.05F;
                midtone[1] = 0.01F;
                midtone[2] = -0.01F;
                black[0] = -0.015F;
                black[1] = 0.01F;
                black[2] = -0.03F;
                white[0] = 0.04F;
                white[1] = -0.01F;
                white[2] = -0.05F;
                SplitToningFilter warmTonesSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(warmTonesSplitToningFilter);
                return new FilterGroup(filters);
            case FOOD_ADJUST_TONE_COOL_SHADOWS:
                // FOOD_ADJUST_TONE_COOL_SHADOWS, FOOD_CALI and FOOD_ICE return their classes bare.
                // FOOD_BRIGHTEN_MIDTONES and FOOD_CONTRAST_HIGH_KEY return one bare
                // SelectiveColorFilter that sets only reds.
                return new FoodCoolShadowsFilter();
            case FOOD_BRIGHTEN_MIDTONES:
                SelectiveColorFilter foodBrightenMidTonesSelectiveColorFilter = new SelectiveColorFilter();
                foodBrightenMidTonesSelectiveColorFilter.setReds(0.019607844F, 1.18F, 0.9882353F);
                return foodBrightenMidTonesSelectiveColorFilter;
            case FOOD_CALI:
                return new FoodCaliFilter();
            case FOOD_CONTRAST_HIGH_KEY:
                SelectiveColorFilter foodContrastHighKeySelectiveColorFilter = new SelectiveColorFilter();
                foodContrastHighKeySelectiveColorFilter.setReds(0.11764706F, 1.28F, 0.9254902F);
                return foodContrastHighKeySelectiveColorFilter;
            case FOOD_DETAILS_PAINT_IN_SATURATION:
                // Returns a bare SaturationFilter at 1.3, with no group or asset.
                return new SaturationFilter(1.3F);
            case FOOD_FIRST_CLASS:
                // Curve, screen and multiply colour blends, then split toning with only midtone[2]
                // set to 0.095, then a second curve, an exclusion blend, brightness 0.05 and
                // contrast 1.08.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/first_class_1.acv"));
                filters.add(FilterFactory2.createFromColor(context, 450154641, ScreenBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, 452971520, MultiplyBlendFilter.class));
                midtone[2] = 0.095F;
                SplitToningFilter foodFirstClassSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(foodFirstClassSplitToningFilter);
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/first_class_2.acv"));
                filters.add(FilterFactory2.createFromColor(context, 1110847565, ExclusionBlendFilter.class));
                filters.add(new BrightnessFilter(0.05F));
                filters.add(new ContrastFilter(1.08F));
                return new FilterGroup(filters);
            case FOOD_GEMMA:
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/gemma_1.acv"));
                filters.add(new SaturationFilter(1.22F));
                // The split toning gets midtone {-0.085,-0.01,0.08}, black {-0.12,0.045,0.105} and
                // white {0,0,-0.06}. It sits between the gemma_1 curve with saturation 1.22 and a
                // soft-light blend, exposure -0.06 and the gemma_2 curve.
                midtone[0] = -0.085F;
                midtone[1] = -0.01F;
                midtone[2] = 0.08F;
                black[0] = -0.12F;
                black[1] = 0.045F;
                black[2] = 0.105F;
                white[2] = -0.06F;
                SplitToningFilter foodGemmaSplitToningFilter = new SplitToningFilter(black, midtone, white);
                filters.add(foodGemmaSplitToningFilter);
                filters.add(FilterFactory2.createFromColor(context, -3170897, SoftLightBlendFilter.class));
                filters.add(new ExposureFilter(-0.06F));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/gemma_2.acv"));
                return new FilterGroup(filters);
            case FOOD_ICE:
                return new FoodIceFilter();
            case FOOD_LUCIANA:
                // Two curves, each followed by colour blends: difference after the first, then
                // soft light and screen after the second.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/luciana_1.acv"));
                filters.add(FilterFactory2.createFromColor(context, 444612473, DifferenceBlendFilter.class));
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/luciana_2.acv"));
                filters.add(FilterFactory2.createFromColor(context, 729739007, SoftLightBlendFilter.class));
                filters.add(FilterFactory2.createFromColor(context, 906761779, ScreenBlendFilter.class));
                return new FilterGroup(filters);
            case FOOD_ORTON:
                // The orton curve, brightness 0.12, and a SelectiveColorFilter setting yellows and
                // blues only.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/orton.acv"));
                filters.add(new BrightnessFilter(0.12F));
                SelectiveColorFilter foodOrtonSelectiveColorFilter = new SelectiveColorFilter();
                foodOrtonSelectiveColorFilter.setYellows(0.078431375F, 0.91f, 0.94509804F);
                foodOrtonSelectiveColorFilter.setBlues(0.0F, 0.94f, 1.0f);
                filters.add(foodOrtonSelectiveColorFilter);
                return new FilterGroup(filters);
            case FOOD_PRETTY_PEEPERS:
                // Only direct adjustments, with no asset: brightness 0.04, contrast 1.41 and
                // saturation 1.3.
                filters.add(new BrightnessFilter(0.04F));
                filters.add(new ContrastFilter(1.41F));
                filters.add(new SaturationFilter(1.3F));
                return new FilterGroup(filters);
            case FOOD_RESTORE_COLOR:
                // The restore_color curve, three red values, then saturation 1.3.
                filters.add(FilterFactory2.loadLutFromAsset(context, "sl_filter/food/restore_color.acv"));
                SelectiveColorFilter foodRestoreColorSelectiveColorFilter = new SelectiveColorFilter();
                foodRestoreColorSelectiveColorFilter.setReds(0.0F, 1.1f, 1.0f);
                filters.add(foodRestoreColorSelectiveColorFilter);
                filters.add(new SaturationFilter(1.3F));
                return new FilterGroup(filters);

            case LS_ROMANCE:
                // The LS_ cases return their curve bare. The file names carry number prefixes that
                // do not follow case order: LS_ROMANCE reads 6romance.acv and LS_MEMORY reads
                // 1memory.acv.
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/6romance.acv");
            case LS_MEMORY:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/1memory.acv");
            case LS_PINK:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/3pink.acv");
            case LS_CHOCOLATE:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/4chocolate.acv");
            case LS_PRINCESS:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/8princess.acv");
            case LS_ICE:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/15ice.acv");
            case LS_SUNSHINE:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/17sunshine.acv");
            case LS_BABY:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/18baby.acv");
            case LS_LOVE:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/21love.acv");
            case LS_ANGEL:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/11angel.acv");

            case SIP_LIGHT:
                // The SIP_ cases screen one PNG each and wrap it in a group.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/sip/Light.png"));
                return new FilterGroup(filters);
            case SIP_WARM:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/sip/Warm.png"));
                return new FilterGroup(filters);
            case SIP_DAZZLE:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/sip/Dazzle.png"));
                return new FilterGroup(filters);
            case SIP_FLARE:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/sip/Flare.png"));
                return new FilterGroup(filters);
            case LS_CHOCOLATES:
                // LS_CHOCOLATES reads chocolates.acv from the ls folder, a different asset from
                // LS_CHOCOLATE's 4chocolate.acv.
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/ls/chocolates.acv");

            case IS_H9:
                // The IS_ cases screen one PNG from sl_filter/ls inside a group. IS_L10 reads
                // leak_12.png and IS_L12 reads leak_14.png, so the number in the constant is not
                // the number in the file.
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/ls/halo_9.png"));
                return new FilterGroup(filters);
            case IS_H12:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/ls/halo_12.png"));
                return new FilterGroup(filters);
            case IS_L10:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/ls/leak_12.png"));
                return new FilterGroup(filters);
            case IS_L12:
                filters.add(FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/ls/leak_14.png"));
                return new FilterGroup(filters);

            case BEAUTY_01:
                // The BEAUTY_, SUMMER_, AUTUMN_ and WINTER_ cases return one bare curve from
                // capitalised folders such as Summer/01.acv. These folders are separate from the
                // lowercase season/summer paths used above.
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Beauty/01.acv");
            case BEAUTY_02:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Beauty/02.acv");
            case BEAUTY_03:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Beauty/03.acv");
            case BEAUTY_04:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Beauty/04.acv");
            case BEAUTY_05:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Beauty/05.acv");
            case BEAUTY_06:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Beauty/06.acv");
            case SUMMER_01:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Summer/01.acv");
            case SUMMER_02:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Summer/02.acv");
            case SUMMER_03:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Summer/03.acv");
            case SUMMER_04:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Summer/04.acv");
            case SUMMER_05:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Summer/05.acv");
            case SUMMER_06:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Summer/06.acv");
            case AUTUMN_01:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Autumn/01.acv");
            case AUTUMN_02:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Autumn/02.acv");
            case AUTUMN_03:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Autumn/03.acv");
            case AUTUMN_04:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Autumn/04.acv");
            case AUTUMN_05:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Autumn/05.acv");
            case AUTUMN_06:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Autumn/06.acv");
            case WINTER_01:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Winter/01.acv");
            case WINTER_02:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Winter/02.acv");
            case WINTER_03:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Winter/03.acv");
            case WINTER_04:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Winter/04.acv");
            case WINTER_05:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Winter/05.acv");
            case WINTER_06:
                return FilterFactory2.loadLutFromAsset(context, "sl_filter/Winter/06.acv");
            case GLORIFY_01:
                // The GLORIFY_ cases return the screen blend bare, while the SIP_ and IS_ cases
                // wrap the same kind of filter in a group.
                return FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/Glorify/01.png");
            case GLORIFY_02:
                return FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/Glorify/02.png");
            case GLORIFY_03:
                return FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/Glorify/03.png");
            case GLORIFY_04:
                return FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/Glorify/04.png");
            case GLORIFY_05:
                return FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/Glorify/05.png");
            case GLORIFY_06:
                return FilterFactory2.loadFilterFromAssetOfClass(context, ScreenBlendFilter.class, "sl_filter/Glorify/06.png");


            default:
                // Reached by any GPUFilterType constant with no case above, including constants
                // added to the enum later; the message does not say which type was given.
                throw new IllegalStateException("No filter of that type!");
        }

    }
}
