// Stand-in for the AMap search SDK (com.amap.api.services), whose answers come only from AMap's own servers:
// it answers from the places in stubs/amap/places.tsv.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/** Places by keyword and city, or around a point, a page at a time, answered through the listener. */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        /**
         * The category argument is dropped in this stub, so results are never filtered by it;
         * AMap's PoiSearch uses it to limit results to those POI types.
         */
        public Query(String query, String category, String city) {
            this.query = query;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches the in-memory places and never throws; AMap's searchPOI sends a network request and
     * throws AMapException when it fails.
     */
    public PoiResult searchPOI() {
        String keyword = query.getQueryString() == null ? "" : query.getQueryString().trim();
        String city = query.getCity();
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem place : Places.all()) {
            boolean named = keyword.isEmpty() || place.getTitle().contains(keyword) || place.getSnippet().contains(keyword);
            boolean inCity = bound != null || city == null || city.isEmpty() || place.getCityName().startsWith(city);
            boolean inBound = bound == null || Places.distance(bound.getCenter(), place.getLatLonPoint()) <= bound.getRange();
            if (named && inCity && inBound) {
                found.add(place);
            }
        }
        if (bound != null) {
            for (PoiItem place : found) {
                place.setDistance(Places.distance(bound.getCenter(), place.getLatLonPoint()));
            }
            if (bound.isDistanceSort()) {
                found.sort((a, b) -> a.getDistance() - b.getDistance());
            }
        }
        int size = Math.max(1, query.getPageSize());
        // pages count from 1; a page number below that asks for the first page
        int from = (Math.max(1, query.getPageNum()) - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        return new PoiResult(page);
    }

    public void searchPOIAsyn() {
        PoiResult result = searchPOI();
        Places.answer(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
