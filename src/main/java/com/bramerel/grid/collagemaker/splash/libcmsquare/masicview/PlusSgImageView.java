package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

/**
 * Holds the bounds type of the mosaic image view.
 */
public class PlusSgImageView {

    /**
     * The displayed image's top-left (start) and bottom-right (end) corners in view coordinates.
     */
    public static class ImageBounds {
        private final float[] startPoint;
        private final float[] endPoint;

        /**
         * Both arrays are kept, not copied. Each holds x at index 0 and y at index 1, as
         * MosaicBarView builds them.
         */
        public ImageBounds(float[] startPoint, float[] endPoint) {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }

        public float[] getStartPoint() {
            return startPoint;
        }

        public float[] getEndPoint() {
            return endPoint;
        }
    }
}
