// Stand-in for Google's consent SDK (not served here; ads are not rebuilt): the consent choices.
package com.google.ads.consent;

public enum ConsentStatus {
    PERSONALIZED,
    NON_PERSONALIZED,
    UNKNOWN
}
