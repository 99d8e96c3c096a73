// Stand-in for Google's ads SDK (not served here; ads are not rebuilt): what a watched ad grants.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
