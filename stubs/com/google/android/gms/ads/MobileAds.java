// Stand-in for the ad SDK, an ad service that is not served: reaches no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here, unlike the SDK's initialize.
     */
    public static void initialize(Context context, String appId) {
    }
}
