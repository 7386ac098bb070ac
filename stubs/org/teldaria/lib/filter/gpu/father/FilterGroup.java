package org.teldaria.lib.filter.gpu.father;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GPU renderer (no OpenGL under the JVM host):
 * filters run one after another. Keeps the list it is given (callers add to it afterwards).
 */
public class FilterGroup extends GPUImageFilter {
    private final List<GPUImageFilter> filters;

    public FilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters != null ? filters : new ArrayList<GPUImageFilter>();
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }

    public void addFilter(GPUImageFilter filter) {
        filters.add(filter);
    }

    @Override
    public void destroy() {
        for (GPUImageFilter filter : filters) {
            if (filter != null) filter.destroy();
        }
    }
}
