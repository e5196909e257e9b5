// Stand-in for the AMap search SDK (com.amap.api.services), whose answers come only from AMap's own servers:
// it answers from the places in stubs/amap/places.tsv.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    /**
     * Only the city is kept here; AMap's address also holds the full address.
     */
    private final String city;

    RegeocodeAddress(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
