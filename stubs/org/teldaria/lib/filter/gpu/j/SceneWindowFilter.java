package org.teldaria.lib.filter.gpu.j;

import org.teldaria.lib.filter.gpu.father.GPUImageFilter;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host): a scene look filter. Holds the values
 * callers set and draws nothing.
 */
public class SceneWindowFilter extends GPUImageFilter {
    private float p1;
    private float p2;
    private float p3;
    private float p4;
    private float p5;

    public void setParams(float p1, float p2, float p3, float p4, float p5) {
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }
}
