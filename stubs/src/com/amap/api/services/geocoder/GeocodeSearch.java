// Stand-in for the AMap search SDK (com.amap.api.services), whose answers come only from AMap's own servers:
// it answers from the places in stubs/amap/places.tsv.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/** Address to point (geocode) and point to address (reverse geocode), answered through the listener. */
public class GeocodeSearch {

    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The places named in the query's text, the longest name first, limited to its city when it names one. */
    private List<GeocodeAddress> getFromLocationName(GeocodeQuery query) {
        String text = query.getLocationName() == null ? "" : query.getLocationName().trim();
        String city = query.getCity();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            boolean inCity = city == null || city.isEmpty() || place.getCityName().startsWith(city);
            boolean named = !text.isEmpty() && (text.contains(place.getTitle()) || text.contains(place.getSnippet()));
            if (inCity && named) {
                found.add(place);
            }
        }
        found.sort((a, b) -> Math.max(b.getTitle().length(), b.getSnippet().length())
                - Math.max(a.getTitle().length(), a.getSnippet().length()));
        List<GeocodeAddress> list = new ArrayList<>();
        for (PoiItem place : found) {
            list.add(new GeocodeAddress(place.getLatLonPoint()));
        }
        return list;
    }

    /** The city of the nearest known place. */
    private RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        PoiItem nearest = null;
        for (PoiItem place : Places.all()) {
            if (nearest == null || Places.distance(query.getPoint(), place.getLatLonPoint())
                    < Places.distance(query.getPoint(), nearest.getLatLonPoint())) {
                nearest = place;
            }
        }
        return nearest == null ? null : new RegeocodeAddress(nearest.getCityName());
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        // The lookup runs on the caller's thread here and only the answer is posted, while the
        // AMap SDK does the search off the caller's thread.
        List<GeocodeAddress> list = getFromLocationName(query);
        Places.answer(() -> {
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(list), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeAddress address = query.getPoint() == null ? null : getFromLocation(query);
        Places.answer(() -> {
            if (listener == null) {
                return;
            }
            if (address == null) {
                listener.onRegeocodeSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            } else {
                listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
