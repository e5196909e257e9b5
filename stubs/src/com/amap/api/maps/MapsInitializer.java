// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which no registry here serves.
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static boolean sPrivacyShown;
    private static boolean sPrivacyContained;
    private static boolean sPrivacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContained = isContains;
        sPrivacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    /** The map may locate the user only once the privacy notice was shown and agreed to. */
    static boolean isPrivacyAgreed() {
        return sPrivacyContained && sPrivacyShown && sPrivacyAgreed;
    }
}
