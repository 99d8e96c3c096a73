/*
 * Checks the finish dialog that a back press on DateCamera starts. Cancel and exit both save
 * settings, and exit also finishes DateCamera. The rewarded button grants eight ad-free days only
 * when the ad reports a reward, and ads stay hidden while that period lasts. The policy and
 * licence links open their targets. openDialog, shared with ConsentTest, takes the intent back
 * sends and builds TranslucentActivity from it. RewardedAd.grantsReward decides whether showing
 * the ad grants a reward, and noReward clears it after each test so no test inherits a granted
 * reward.
 */
package elnofen.blog.fc2.com.e17;

import static elnofen.blog.fc2.com.e17.DateCameraTest.prefs;
import static elnofen.blog.fc2.com.e17.DateCameraTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

/** Jobs 6 to 10: the finish dialog that back on DateCamera opens. */
@RunWith(RobolectricTestRunner.class)
public class FinishDialogTest {

    @After
    public void noReward() {
        RewardedAd.grantsReward = false;
    }

    /** Presses back on DateCamera and starts the dialog that it asks for. */
    static ActivityController<TranslucentActivity> openDialog(DateCamera camera) {
        camera.onBackPressed();
        // Robolectric records started activities instead of launching them, so the dialog is built
        // here from the recorded intent.
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(TranslucentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TranslucentActivity.class, next).setup();
    }

    @Test
    public void cancelSavesAndClosesOnlyTheDialog() {
        DateCamera camera = start();
        TranslucentActivity dialog = openDialog(camera).get();
        // A change made after the dialog opens must reach the preferences. The read uses default
        // 1, so a skipped save fails the check.
        DateCamera.dateTypeIndex = 6;
        dialog.findViewById(R.id.button_cancel).performClick();
        assertEquals(6, prefs().getInt("Position1", 1));
        assertTrue(dialog.isFinishing());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void exitSavesAndClosesDialogAndCamera() {
        DateCamera camera = start();
        TranslucentActivity dialog = openDialog(camera).get();
        DateCamera.dateTypeIndex = 5;
        dialog.findViewById(R.id.button_exit).performClick();
        assertEquals(5, prefs().getInt("Position1", 1));
        assertTrue(dialog.isFinishing());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void earnedRewardGivesEightAdFreeDays() throws Exception {
        DateCamera camera = start();
        TranslucentActivity dialog = openDialog(camera).get();
        Button rewarded = dialog.findViewById(R.id.button_rewarded);
        LinearLayout banner = dialog.findViewById(R.id.adview_main);
        assertEquals(View.VISIBLE, rewarded.getVisibility());
        assertEquals(dialog.getString(R.string.finish_dialog_rewarded), rewarded.getText().toString());
        // The button text uses the bundled icon font, which its typeface's family name shows.
        assertEquals("fontawesome-webfont.ttf",
                shadowOf(rewarded.getTypeface()).getFontDescription().getFamilyName());
        assertSame(TranslucentActivity.adView, banner.getChildAt(0));

        RewardedAd.grantsReward = true;
        // Now is taken just before the click. The stored date should be now plus 8 × 86,400,000 ms
        // (691,200,000 ms), within 2 s for the time between the two and the seconds dropped by the
        // pattern.
        long now = System.currentTimeMillis();
        rewarded.performClick();

        SimpleDateFormat utc = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long until = utc.parse(prefs().getString("REWARDED_DATE", null)).getTime();
        assertEquals(now + 8 * 86400000L, until, 2000);
        assertEquals(View.GONE, rewarded.getVisibility());
        // Once the reward is granted, the dialog hides both the rewarded button and the banner for
        // the rest of its life.
        assertEquals(View.GONE, banner.getVisibility());
        PreferencesManager.loadSettings(camera);
        assertTrue(PreferencesManager.adFree);
    }

    @Test
    public void noRewardUnlessGrantedAndAClosedAdIsReplaced() {
        DateCamera camera = start();
        TranslucentActivity dialog = openDialog(camera).get();
        // The ad being shown is kept. Closing it without a reward must leave it unloaded and put a
        // new, loaded ad in DateCamera.rewardedAd for the next show.
        RewardedAd shown = DateCamera.rewardedAd;
        dialog.findViewById(R.id.button_rewarded).performClick();

        assertNull(prefs().getString("REWARDED_DATE", null));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.button_rewarded).getVisibility());
        assertFalse(shown.isLoaded());
        assertNotSame(shown, DateCamera.rewardedAd);
        assertTrue(DateCamera.rewardedAd.isLoaded());
    }

    @Test
    public void adsOffShowNeitherBannerNorRewardedButton() {
        // A reward date far ahead makes loadSettings set adFree, so the dialog adds no banner and
        // hides the rewarded button.
        prefs().edit().putString("REWARDED_DATE", "2999/01/01 00:00:00").commit();
        TranslucentActivity dialog = openDialog(start()).get();
        assertEquals(View.GONE, dialog.findViewById(R.id.button_rewarded).getVisibility());
        assertEquals(0, ((LinearLayout) dialog.findViewById(R.id.adview_main)).getChildCount());
    }

    @Test
    public void privacyPolicyWordsOpenThePolicyAddress() {
        TranslucentActivity dialog = openDialog(start()).get();
        TextView policy = dialog.findViewById(R.id.textView_policy);
        Spanned text = (Spanned) policy.getText();
        // The first clickable span must cover exactly the words, and its click must start an
        // ACTION_VIEW with the policy address without the fragment that the consent form's address
        // carries.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("Privacy Policy",
                text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());

        link.onClick(policy);
        Intent view = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://app-policy.example/policy_datecamera.html", view.getDataString());
    }

    @Test
    public void licenceLinkShowsTheBundledPage() throws Exception {
        TranslucentActivity dialog = openDialog(start()).get();
        // The licence link opens an AlertDialog whose WebView loads the bundled asset. The asset's
        // text is checked to name Gson, the library that TypeReference serves.
        dialog.findViewById(R.id.textView2).performClick();

        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licence.isShowing());
        WebView page = (WebView) shadowOf(licence).getView();
        assertEquals("file:///android_asset/lisence_datecamerause.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(new String(dialog.getAssets().open("lisence_datecamerause.html").readAllBytes()).contains("Gson"));
    }

    @Test
    public void bannerPausesAndResumesWithTheDialog() {
        ActivityController<TranslucentActivity> dialog = openDialog(start());
        dialog.pause();
        // TranslucentActivity.adView is the banner DateCamera created, and it pauses and resumes
        // along with the dialog's lifecycle.
        assertTrue(TranslucentActivity.adView.isPaused());
        dialog.resume();
        assertFalse(TranslucentActivity.adView.isPaused());
    }
}
