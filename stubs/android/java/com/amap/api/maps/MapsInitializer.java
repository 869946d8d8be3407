/* Stand-in for com.amap.api.maps.MapsInitializer (AMap map SDK; no served version has the privacy calls):
 * records the privacy-dialog answers the app reports before it uses location. Nothing is sent anywhere. */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static volatile boolean sPrivacyContains;
    private static volatile boolean sPrivacyShown;
    private static volatile boolean sPrivacyAgreed;

    private MapsInitializer() {
    }

    /** isContains: the privacy text names the map SDK; isShow: it was shown to the user. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyContains = isContains;
        sPrivacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }
}
