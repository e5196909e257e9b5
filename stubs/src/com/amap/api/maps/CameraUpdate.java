// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * The stub computes positions itself: the given target and zoom, or the bounds' centre zoomed to
 * fit the padded view in 256-pixel Mercator tiles, keeping the current zoom for an empty view or
 * spans.
 */
public final class CameraUpdate {

    private static final double TILE_SIZE = 256.0;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** Where the camera goes from {@code current} on a map view of the given size; null when nowhere. */
    CameraPosition apply(CameraPosition current, int width, int height) {
        if (bounds == null) {
            return target == null ? null : new CameraPosition(target, zoom);
        }
        if (bounds.southwest == null || bounds.northeast == null) {
            return null;
        }
        LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
        int w = width - padding[0] - padding[1];
        int h = height - padding[2] - padding[3];
        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        double ySpan = mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude);
        if (w <= 0 || h <= 0) {
            return new CameraPosition(center, current.zoom);
        }
        double zoomX = lngSpan > 0 ? log2(w * 360.0 / (TILE_SIZE * lngSpan)) : Double.MAX_VALUE;
        double zoomY = ySpan > 0 ? log2(h * 2 * Math.PI / (TILE_SIZE * ySpan)) : Double.MAX_VALUE;
        double fit = Math.min(zoomX, zoomY);
        return new CameraPosition(center, fit == Double.MAX_VALUE ? current.zoom : (float) fit);
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
