/*
 * Converts a point in view coordinates into a fraction of an image's on-screen bounds. normalize
 * copies the start and end corners from PlusSgImageView.ImageBounds, subtracts the start corner
 * and divides by the size of the box. For example, start (10, 20), end (110, 220) and point (60,
 * 120) give (0.5, 0.5). Instances are created only through Builder, which stores a width, a height
 * and source and target point arrays on the mapper.
 */
package com.bramerel.grid.collagemaker.splash.libcmsquare.masicview;

public class PointMapper
{
    private PointMapper()
    {
    }

    public static class Builder
    {
        /**
         * The builder holds one mapper, and build returns that same object, so with* calls made
         * after build still change it.
         */
        private PointMapper target;

        public Builder()
        {
            target = new PointMapper();
        }

        public Builder withWidth(float value)
        {
            target.setWidth(value);
            return this;
        }

        public Builder withHeight(float value)
        {
            target.setHeight(value);
            return this;
        }

        public Builder withSourcePoints(float[] value)
        {
            target.setSourcePoints(value);
            return this;
        }

        public Builder withTargetPoints(float[] value)
        {
            target.setTargetPoints(value);
            return this;
        }

        public PointMapper build()
        {
            return target;
        }
    }

    private float[] startPoint = new float[2];

    private float[] endPoint = new float[2];

    private float[] scratch = new float[2];

    /**
     * normalize returns this array itself, so each call overwrites the values from the previous
     * call. Copy them if they must be kept.
     */
    private float[] result = new float[2];

    public float[] normalize(float x, float y, PlusSgImageView.ImageBounds imageBounds)
    {
        System.arraycopy(imageBounds.getStartPoint(), 0, startPoint, 0, 2);
        System.arraycopy(imageBounds.getEndPoint(), 0,  endPoint, 0, 2);

        // A zero width or height makes the float division below give Infinity or NaN; it does not
        // throw.
        final float width = endPoint[0] - startPoint[0];
        final float height = endPoint[1] - startPoint[1];

        // Translate relative to the start point.
        final float originX = x - startPoint[0];
        final float originY = y - startPoint[1];

        // Normalize values.
        final float normalizedX = originX / width;
        final float normalizedY = originY / height;

        // Points outside the bounds give values below 0 or above 1, and nothing clamps them.
        result[0] = normalizedX;
        result[1] = normalizedY;

        return result;
    }

    private float width;

    private void setWidth(float width)
    {
        this.width = width;
    }

    private float height;

    private void setHeight(float height)
    {
        this.height = height;
    }

    private float[] sourcePoints;

    private void setSourcePoints(float[] sourcePoints)
    {
        this.sourcePoints = sourcePoints;
    }

    private float[] targetPoints;

    private void setTargetPoints(float[] targetPoints)
    {
        this.targetPoints = targetPoints;
    }
}
