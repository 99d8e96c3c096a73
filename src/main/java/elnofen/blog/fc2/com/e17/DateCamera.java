package elnofen.blog.fc2.com.e17;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import unnamed.RewardedAdLoadListener;

/**
 * The launcher activity: a camera view with the date overlay and the grid overlay on it. It loads
 * the saved settings, prepares the banner and rewarded ads, asks for ad consent when none is
 * stored, and opens the finish dialog on back. Its static fields hold the settings and the shared
 * objects that the other classes read.
 */
public class DateCamera extends Activity {
    public static Activity activity;
    public static ConsentForm consentForm;
    // The stored consent status: PERSONALIZED, NON_PERSONALIZED or UNKNOWN.
    public static String consentStatus;
    public static boolean isLocationEnabled;
    public static int dateTypeIndex, colorIndex, textSizeIndex, dateLayoutIndex, dateLayout,
            bannerHeight, hourMode, selectedSizeIndex, displayIndex, aspectRatioWidth,
            aspectRatioHeight, selectedFontType, savedFontType, savedFocusColor, focusColor;
    public static float firstTextSize, secondTextSize, thirdTextSize, fourthTextSize, fifthTextSize;
    public static ArrayList<Camera.Size> previewSizes;
    // Name of the preferences file that saveSettings writes and loadSettings reads.
    public static String preferencesName = "SpinnerPrefs";
    public static RewardedAd rewardedAd;
    public static RewardedAdLoadCallback rewardedAdCallback;
    public static FrameLayout cameraView;
    public static Time_OverlayView2 timeOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        // The five text sizes, smallest first. loadSettings picks one by Position3, and the date
        // overlay compares its size with the same five values to place the extra line.
        float density = getResources().getDisplayMetrics().density;
        firstTextSize = 16 * density;
        secondTextSize = 20 * density;
        thirdTextSize = 24 * density;
        fourthTextSize = 28 * density;
        fifthTextSize = 32 * density;

        PreferencesManager.loadSettings(this);

        cameraView = new FrameLayout(this);
        setContentView(cameraView);
        // The overlays read the camera view's size, so they are added once it is laid out.
        cameraView.post(new Runnable() {
            @Override
            public void run() {
                Line_OverlayView2.gridWidth = cameraView.getWidth();
                Line_OverlayView2.gridHeight = cameraView.getHeight();
                cameraView.addView(timeOverlay = new Time_OverlayView2(DateCamera.this));
                cameraView.addView(new Line_OverlayView2(DateCamera.this));
            }
        });

        // With none saved, the camera's preview sizes are read once, for saveSettings to keep.
        if (previewSizes == null) {
            try {
                Camera camera = Camera.open();
                previewSizes = new ArrayList<>(camera.getParameters().getSupportedPreviewSizes());
                camera.release();
            } catch (Exception ignored) {
            }
        }

        rewardedAd = new RewardedAd(this, getString(R.string.reward_ad_unit_id));
        rewardedAdCallback = new RewardedAdLoadListener();
        rewardedAd.loadAd(new AdRequest.Builder().build(), rewardedAdCallback);

        // The banner that the finish dialog shows while ads are on.
        TranslucentActivity.adView = new AdView(this);
        TranslucentActivity.adView.setAdSize(AdSize.BANNER);
        TranslucentActivity.adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
        TranslucentActivity.adView.loadAd(new AdRequest.Builder().build());

        if (consentStatus.equals("UNKNOWN")
                && ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("https://app-policy.example/policy_datecamera.html#policy_en");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            consentForm = new ConsentForm.Builder(this, privacyUrl)
                    .withListener(new ConsentFormCameraListener(this))
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();
            consentForm.load();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid shows only while location is on.
        isLocationEnabled = ((LocationManager) getSystemService(LOCATION_SERVICE))
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Back opens the finish dialog, which saves and closes or exits. */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, TranslucentActivity.class));
    }
}
