package ad.display.base;

/**
 * Ad stand-in: the ad SDK's display hook for a loaded interstitial. No ad is ever loaded here
 * (CollageFrameApplicationPlus.backAdLoaded stays false), so nothing calls show.
 */
public interface AdShower {
    /**
     * The ad arrives untyped, so any cast is left to the implementer.
     */
    void show(Object ad);
}
