/*
 * Shows a translucent menu with cancel, exit and rewarded-ad buttons, plus license, privacy policy
 * and GDPR links. It relies on static state held elsewhere: DateCamera.activity,
 * DateCamera.rewardedAd and DateCamera.consentForm, and PreferencesManager.adFree, which decides
 * whether the reward button and banner appear. Cancel and exit save settings through
 * PreferencesManager before closing. Earning a reward sets rewardDate eight days ahead in UTC and
 * saves it at once. The static banner adView is moved into this activity's container and paused
 * and resumed with it.
 */
package elnofen.blog.fc2.com.e17;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LinkSpan;
import unnamed.RewardedAdLoadListener;

public class TranslucentActivity extends Activity {
    /**
     * Static, so these hold the views of the most recently created instance.
     */
    public static Button cancelButton;
    public static Button exitButton;
    public static Button rewardedButton;
    /**
     * Set on every start; resume and pause only fill it when it is still null.
     */
    public static Activity currentActivity;
    /**
     * UTC expiry in yyyy/MM/dd HH:mm:ss form; saveSettings stores it, and loadSettings compares it
     * with the current time to set adFree.
     */
    public static String rewardDate;
    /**
     * Not created here; onCreate moves it into this activity's container, and the lifecycle
     * methods pause and resume it.
     */
    public static AdView adView;
    /**
     * Kept across instances so the next onCreate can detach adView from the previous container.
     */
    public static LinearLayout adContainer;

    /**
     * Shows the bundled license page from assets in a WebView inside an alert dialog with a Close
     * button.
     */
    public void click_license(View view) {

        final AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        final WebView webView = new WebView(this);

        webView.loadUrl("file:///android_asset/lisence_datecamerause.html");

        webView.setWebViewClient(new WebViewClient() {
            //リンククリックした処理
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same WebView and returning true keeps navigation inside
                // the dialog instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        dialog.setView(webView);

        dialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds a consent form on DateCamera.activity with personalised and non-personalised options,
     * starts loading it, then closes this activity.
     */
    public final View.OnClickListener gdprClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // If the URL is malformed, this stays null and is still passed to the builder.
            URL privacyUrl = null;
            try {
                privacyUrl = new URL("https://app-policy.example/policy_datecamera.html#policy_en");

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            DateCamera.consentForm = new ConsentForm.Builder(DateCamera.activity, privacyUrl)
                    .withListener(new ConsentFormActivityListener(TranslucentActivity.this))
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();


            // Loading runs in the background; the form is shown later from
            // ConsentFormActivityListener.onConsentFormLoaded, not here.
            DateCamera.consentForm.load();

            // finishAndRemoveTask exists from API 21 on; older versions can only finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                finishAndRemoveTask();
            else
                finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The asset font is applied only to the rewarded button.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        setContentView(R.layout.activity_translucent);

        //ButtonをButtonとして取得
        cancelButton = findViewById(R.id.button_cancel);
        exitButton = findViewById(R.id.button_exit);
        (rewardedButton = findViewById(R.id.button_rewarded)).setTypeface(font);
        rewardedButton.setText(R.string.finish_dialog_rewarded);

        if (PreferencesManager.adFree)
            rewardedButton.setVisibility(View.GONE);

        //ボタンがクリックされた時に呼び出されるコールバックリスナーを登録します
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    PreferencesManager.saveSettings(getApplicationContext());
                    finishAndRemoveTask();
                } else {
                    PreferencesManager.saveSettings(getApplicationContext());
                    finish();
                }
            }
        });

        // Saves, then closes this activity and DateCamera.activity together; if that throws, plain
        // finish is tried on both. Without a DateCamera activity, the task is sent to the back
        // before finishing.
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesManager.saveSettings(getApplicationContext());

                if (DateCamera.activity != null) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            finishAndRemoveTask();
                            DateCamera.activity.finishAndRemoveTask();
                        } else {
                            finish();
                            DateCamera.activity.finish();
                        }
                    } catch (Exception e) {
                        finish();
                        DateCamera.activity.finish();
                    }
                } else {
                    try {
                        moveTaskToBack(true);
                    } catch (Exception e) {
                        finish();
                    }

                    finish();
                }
            }
        });

        // The click listener is attached only if an ad was already loaded when this activity was
        // created; otherwise the button is hidden. The click checks again, since the ad may no
        // longer be loaded by then.
        if (DateCamera.rewardedAd.isLoaded()) {
            rewardedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DateCamera.rewardedAd.isLoaded()) {
                        RewardedAdCallback adCallback = new RewardedAdCallback() {
                            @Override
                            public void onRewardedAdOpened() {
                                // Ad opened.
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                // After each close, a new rewarded ad is created and loaded so one
                                // is ready for the next visit.
                                DateCamera.rewardedAd = new RewardedAd(DateCamera.activity,
                                        DateCamera.activity.getResources().getString(R.string.reward_ad_unit_id));
                                DateCamera.rewardedAdCallback = new RewardedAdLoadListener();
                                DateCamera.rewardedAd.loadAd(new AdRequest.Builder().build(), DateCamera.rewardedAdCallback);
                            }

                            @Override
                            public void onUserEarnedReward(RewardItem reward) {
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                final Date date = new Date();
                                Calendar calendar = Calendar.getInstance();

                                calendar.setTime(date);
                                // Adds eight calendar days: a reward earned at 10:00 UTC on day D
                                // expires at 10:00 UTC on day D+8.
                                calendar.add(Calendar.DATE, 8);
                                rewardDate = simpleDateFormat.format(calendar.getTime());

                                // Saved at once so the expiry survives a restart; loadSettings
                                // then sees today before it and sets adFree.
                                PreferencesManager.saveSettings(getApplicationContext());

                                // Hides the reward button and the banner right away, without
                                // waiting for loadSettings to update adFree.
                                rewardedButton.setVisibility(View.GONE);
                                adContainer.setVisibility(View.GONE);

                                // User earned reward.
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {
                                // Ad failed to display
                            }
                        };
                        // The ad is shown over DateCamera.activity, not over this activity.
                        DateCamera.rewardedAd.show(DateCamera.activity, adCallback);
                    }
                }
            });
        } else
            rewardedButton.setVisibility(View.GONE);


        final TextView policy = findViewById(R.id.textView_policy);
        policy.setTextColor(Color.parseColor("black"));
        final HashMap<String, String> keys = new HashMap<>();

        keys.put("Privacy Policy", "https://app-policy.example/policy_datecamera.html");

        SpannableString spannableString = new SpannableString("DateCamera(Privacy Policy)");
        // Each key is compiled as a regex and searched in the text. Privacy Policy has no special
        // characters, so it matches characters 11 to 25, and that span becomes the link. If a key
        // were not found, start and end stay 0 and the span is empty.
        for (Map.Entry<String, String> entry : keys.entrySet()) {

            Pattern pattern = Pattern.compile(entry.getKey());
            Matcher matcher = pattern.matcher("DateCamera(Privacy Policy)");

            int start = 0;
            int end = 0;
            if (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
            }
            spannableString.setSpan(new LinkSpan(this, entry), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        }
        policy.setText(spannableString);
        policy.setMovementMethod(LinkMovementMethod.getInstance());


        final TextView policy2 = findViewById(R.id.textView2);
        // Only underlined here; no click listener is set for this view in this method.
        policy2.setEnabled(true);
        // The underline flag is ORed in so the existing flags are kept.
        policy2.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | policy2.getPaintFlags());

        ConsentInformation consentInformation = ConsentInformation.getInstance(getApplicationContext());
        // The GDPR link is set up only when the consent SDK reports the request as coming from the
        // EEA or an unknown location.
        if (consentInformation.isRequestLocationInEeaOrUnknown()) {
            final TextView policy3 = findViewById(R.id.textView3);
            policy3.setEnabled(true);
            policy3.setText("GDPR");
            policy3.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG | policy3.getPaintFlags());
            policy3.setOnClickListener(gdprClickListener);
        }

        try {
            // The banner is placed only when not ad-free.
            if (!PreferencesManager.adFree) {
                if (adContainer == null) {
                    adContainer = findViewById(R.id.adview_main);
                    adContainer.setGravity(Gravity.CENTER);
                    adContainer.addView(adView);

                } else {
                    // A view can have only one parent, so adView is removed from the container
                    // kept from before it is added here.
                    adContainer.removeAllViews();
                    adContainer = findViewById(R.id.adview_main);
                    adContainer.setGravity(Gravity.CENTER);
                    adContainer.addView(adView);
                }
            }
        } catch (Exception e) {
            // Any failure while placing the banner sends the task to the back and closes the
            // activity.
            moveTaskToBack(true);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 復帰時
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared banner that onPause paused.
        if (adView != null) {
            adView.resume();
            adView.requestLayout();
        }

        if (currentActivity == null)
            currentActivity = this;
    }

    /**
     * 開始時
     */
    @Override
    public void onStart() {
        super.onStart();
        currentActivity = this;
    }

    /**
     * 停止時
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 一時停止時
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared banner while this activity is not in front.
        if (adView != null)
            adView.pause();

        if (currentActivity == null)
            currentActivity = this;
    }
}
