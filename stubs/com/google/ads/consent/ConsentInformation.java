// Stand-in for Google's consent SDK (not served here; ads are not rebuilt). There is no location
// server here, so the user's location is unknown and counts as possibly in the EEA.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {

    public static ConsentInformation getInstance(Context context) {
        return new ConsentInformation();
    }

    public boolean isRequestLocationInEeaOrUnknown() {
        return true;
    }
}
