// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {

    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public PolylineOptions getOptions() {
        return options;
    }
}
