package org.teldaria.lib.filter.gpu.father;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * the base of all filters. It holds the values callers set and draws nothing; the stand-in
 * renderer hands back a copy of its input whatever the filter.
 */
public class GPUImageFilter {
    protected float intensity = 1.0f;

    public GPUImageFilter() {
    }

    public void onInit() {
    }

    public int getProgram() {
        return 0;
    }

    protected void setFloat(int location, float value) {
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void destroy() {
    }
}
