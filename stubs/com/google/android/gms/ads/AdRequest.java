// Stand-in for Google's ads SDK (not served here; ads are not rebuilt): an ad request with nothing
// in it.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
