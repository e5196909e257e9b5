// Stand-in for the AMap search SDK (com.amap.api.services), whose answers come only from AMap's own servers:
// it answers from the places in stubs/amap/places.tsv.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/** Tips for a keyword being typed: the places whose name or address holds it, in the query's city if limited. */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public List<Tip> requestInputtips() {
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim();
        String city = query.getCity();
        List<Tip> tips = new ArrayList<>();
        if (keyword.isEmpty()) {
            return tips;
        }
        for (PoiItem place : Places.all()) {
            boolean inCity = !query.getCityLimit() || city == null || city.isEmpty() || place.getCityName().startsWith(city);
            if (inCity && (place.getTitle().contains(keyword) || place.getSnippet().contains(keyword))) {
                tips.add(new Tip(place.getTitle(), place.getLatLonPoint()));
            }
        }
        return tips;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = requestInputtips();
        Places.answer(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
