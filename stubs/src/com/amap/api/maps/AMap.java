// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: camera, markers and polylines, and the user's location when asked for.
 */
public final class AMap {

    private static final float MAX_ZOOM_LEVEL = 20f;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private float minZoomLevel = 3f;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private OnCameraChangeListener onCameraChangeListener;

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setMinZoomLevel(float zoomLevel) {
        minZoomLevel = zoomLevel;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * This stub locates only once per switch from off to on, through Android's LocationManager,
     * whatever the style's type; AMap's SDK keeps updating the location for its continuous
     * location types.
     */
    public void setMyLocationEnabled(boolean enabled) {
        boolean start = enabled && !myLocationEnabled;
        myLocationEnabled = enabled;
        if (start) {
            // located once the caller has set its listeners
            handler.post(this::locate);
        }
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /**
     * The argument is ignored, and this stub draws no location overlay; in AMap's SDK, clear(true)
     * removes markers and lines but keeps the my-location dot.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        markers.clear();
        polylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(cameraPosition, mapView.getWidth(), mapView.getHeight());
        if (next == null) {
            return;
        }
        float zoom = Math.max(minZoomLevel, Math.min(MAX_ZOOM_LEVEL, next.zoom));
        cameraPosition = new CameraPosition(next.target, zoom);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    void destroy() {
        myLocationEnabled = false;
        handler.removeCallbacksAndMessages(null);
        clear(false);
    }

    /** Takes the device's newest known fix, or waits for one; reports null when there is none to have. */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    private void locate() {
        if (!myLocationEnabled) {
            return;
        }
        Context context = mapView.getContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        if (manager == null || !permitted || !MapsInitializer.isPrivacyAgreed()) {
            onLocated(null);
            return;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        if (best != null) {
            onLocated(best);
            return;
        }
        String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        if (!manager.isProviderEnabled(provider)) {
            onLocated(null);
            return;
        }
        manager.requestSingleUpdate(provider, this::onLocated, Looper.getMainLooper());
    }

    private void onLocated(Location location) {
        if (!myLocationEnabled) {
            return;
        }
        if (location != null && myLocationStyle.getMyLocationType() != MyLocationStyle.LOCATION_TYPE_SHOW) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
        }
        if (onMyLocationChangeListener != null) {
            onMyLocationChangeListener.onMyLocationChange(location);
        }
    }
}
