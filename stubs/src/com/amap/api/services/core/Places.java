// Stand-in for the AMap search SDK (com.amap.api.services), whose answers come only from AMap's own servers:
// it answers from the places in stubs/amap/places.tsv.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The stand-in's place data, read once from its file, and the main thread its answers are delivered on. */
public final class Places {

    private static List<PoiItem> places;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    public static synchronized List<PoiItem> all() {
        if (places == null) {
            places = load();
        }
        return places;
    }

    /** Runs an answer on the main thread, after the caller's own code, as the SDK's callbacks come. */
    public static void answer(Runnable answer) {
        MAIN.post(answer);
    }

    /** Distance in metres along the earth's surface. */
    public static int distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude()), lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private static List<PoiItem> load() {
        // With no readable file at either path, every search finds no places.
        Path file = Files.exists(Paths.get("stubs/amap/places.tsv")) ? Paths.get("stubs/amap/places.tsv") : Paths.get("places.tsv");
        List<PoiItem> list = new ArrayList<>();
        List<String> lines;
        try {
            lines = Files.exists(file) ? Files.readAllLines(file, StandardCharsets.UTF_8) : Collections.emptyList();
        } catch (IOException e) {
            lines = Collections.emptyList();
        }
        for (String line : lines) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 8) {
                continue;
            }
            PoiItem item = new PoiItem(new LatLonPoint(Double.parseDouble(f[6]), Double.parseDouble(f[7])), f[0], f[1]);
            item.setCityName(f[3]);
            item.setAdName(f[4]);
            item.setBusinessArea(f[5]);
            list.add(item);
        }
        return Collections.unmodifiableList(list);
    }
}
