/*
 * Checks DateCamera's start and the static state it leaves behind: the launcher entry, settings
 * loaded from SpinnerPrefs, the two overlays, the ad objects, the grid's location rule, a save and
 * reload of settings, and the reward-based ad-free flag. The static helpers start, idle, prefs and
 * draw are shared with the other test classes. start idles the main looper after setup because
 * DateCamera adds its overlays in a posted runnable. Settings and shared objects live in static
 * fields, so each test writes what it needs through prefs before calling start.
 */
package elnofen.blog.fc2.com.e17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.RefreshTask;

/** Jobs 1 to 5: start, date stamp, grid, saved settings, ad-free period. */
@RunWith(RobolectricTestRunner.class)
public class DateCameraTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Launches DateCamera and runs what its start posts, such as the overlays. */
    static DateCamera start() {
        DateCamera camera = Robolectric.buildActivity(DateCamera.class).setup().get();
        idle();
        return camera;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Same file name as DateCamera.preferencesName, so values written here are the ones
     * loadSettings reads and saveSettings overwrites.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Drawing is what fills the overlays' static text, paint and path fields, so assertions on
     * those fields come after a draw.
     */
    static void draw(android.view.View view) {
        view.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void launcherStartsDateCamera() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DateCamera.class.getName(), launch.getComponent().getClassName());
        DateCamera camera = Robolectric.buildActivity(DateCamera.class, launch).setup().get();
        // setup runs onCreate, which stores the instance in DateCamera.activity.
        assertSame(camera, DateCamera.activity);
    }

    @Test
    public void startLoadsSettingsShowsOverlaysPreparesAdsAndAsksConsent() {
        // Stored size 2 maps to secondTextSize, and stored layout 3 maps to dateLayout 2,
        // following the tables in DateStampRulesTest.
        prefs().edit().putInt("Position3", 2).putInt("Position4", 3).commit();
        DateCamera camera = start();

        assertEquals(DateCamera.secondTextSize, Time_OverlayView2.textSize, 0f);
        assertEquals(2, DateCamera.dateLayout);
        // Exactly two children, in the order the posted runnable adds them: the date overlay
        // first, then the grid.
        assertEquals(2, DateCamera.cameraView.getChildCount());
        assertSame(DateCamera.timeOverlay, DateCamera.cameraView.getChildAt(0));
        assertTrue(DateCamera.cameraView.getChildAt(1) instanceof Line_OverlayView2);
        assertTrue(DateCamera.rewardedAd.isLoaded());
        assertNotNull(TranslucentActivity.adView);
        // Nothing is stored under ADMANAGER_DATECAMERA here, so the status is UNKNOWN and the
        // consent form shows on this first start.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertSame(camera, DateCamera.activity);
    }

    @Test
    public void dateStampDrawsSavedFormatColourFontAndLayout() {
        // Format 0 is yyyy/M/d_H:mm, colour 2 is red, hour mode 1 is the 24-hour clock, font 4 is
        // monospace and layout 1 is a left-aligned horizontal line.
        prefs().edit().putInt("Position1", 0).putInt("Position2", 2).putInt("Position6", 1)
                .putInt("Position11", 4).putInt("Position4", 1).commit();
        start();
        draw(DateCamera.timeOverlay);

        Calendar c = Time_OverlayView2.calendar;
        // The expected text is formatted from the overlay's own calendar, so a minute passing
        // between the draw and this check cannot make the strings differ.
        assertEquals(new SimpleDateFormat("yyyy/M/d_H:mm").format(c.getTime()), Time_OverlayView2.dateText);
        assertEquals(0xFFFF0000, Time_OverlayView2.textPaint.getColor());
        assertSame(Typeface.MONOSPACE, Time_OverlayView2.textPaint.getTypeface());
        assertEquals(Paint.Align.LEFT, Time_OverlayView2.textPaint.getTextAlign());
    }

    @Test
    public void refreshTaskRedrawsTheShownOverlay() {
        start();
        draw(DateCamera.timeOverlay);
        // A fresh draw clears the dirty flag. RefreshTask only posts the invalidate, so the looper
        // must run before the flag turns true.
        assertFalse(DateCamera.timeOverlay.isDirty());
        new RefreshTask().run();
        idle();
        assertTrue(DateCamera.timeOverlay.isDirty());
    }

    @Test
    public void gridCoversTheCameraViewAndShowsOnlyWhileLocationIsOn() {
        // The controller is kept so that the test can pause and resume, which reruns onResume's
        // location check.
        ActivityController<DateCamera> camera = Robolectric.buildActivity(DateCamera.class).setup();
        idle();
        Line_OverlayView2 grid = (Line_OverlayView2) DateCamera.cameraView.getChildAt(1);
        assertEquals(DateCamera.cameraView.getWidth(), Line_OverlayView2.gridWidth, 0f);
        assertEquals(DateCamera.cameraView.getHeight(), Line_OverlayView2.gridHeight, 0f);
        draw(grid);
        // The grid's third is the view width over three; for a width of 960 that is 320.
        assertEquals(Line_OverlayView2.gridWidth / 3, Line_OverlayView2.thirdWidth, 0.001f);
        assertEquals(Color.argb(200, 255, 255, 0), Line_OverlayView2.paint.getColor());

        // With location off, onResume sets isLocationEnabled to false, and the next draw leaves
        // the grid paint with alpha 0.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        camera.pause().resume();
        draw(grid);
        assertEquals(0, Color.alpha(Line_OverlayView2.paint.getColor()));
    }

    @Test
    public void savedSettingsComeBackOnTheNextStart() {
        start();
        // The camera here reports two preview sizes. Removing the first one before the save leaves
        // only 640x480. If the restart brings back one size, the saved list was used and not the
        // camera's.
        assertEquals(2, DateCamera.previewSizes.size());
        // One size fewer than the camera gives, so only the saved list can come back.
        DateCamera.previewSizes.remove(0);
        DateCamera.dateTypeIndex = 6;
        DateCamera.textSizeIndex = 4;
        DateCamera.savedFontType = 3;
        DateCamera.savedFocusColor = 0xFF123456;
        PreferencesManager.saveSettings(DateCamera.activity);
        // onCreate opens the camera only when previewSizes is null after loadSettings, so a
        // restored list keeps it at one entry.
        DateCamera.previewSizes = null;

        start();
        assertEquals(6, DateCamera.dateTypeIndex);
        // The overlay's format number is one more than the stored index, so index 6 gives format
        // 7. Size index 4 gives fourthTextSize.
        assertEquals(7, Time_OverlayView2.dateFormat);
        assertEquals(DateCamera.fourthTextSize, Time_OverlayView2.textSize, 0f);
        assertEquals(3, DateCamera.selectedFontType);
        assertEquals(0xFF123456, DateCamera.focusColor);
        assertEquals(1, DateCamera.previewSizes.size());
        assertEquals(640, DateCamera.previewSizes.get(0).width);
        assertEquals(480, DateCamera.previewSizes.get(0).height);
    }

    @Test
    public void adFreeOnlyBeforeTheRewardDate() {
        // REWARDED_DATE is stored in UTC in this pattern. One minute ahead of now turns adFree on,
        // and one minute behind turns it off, recomputed on every loadSettings.
        SimpleDateFormat utc = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateCamera camera = start();
        assertFalse(PreferencesManager.adFree);

        prefs().edit().putString("REWARDED_DATE", utc.format(new Date(System.currentTimeMillis() + 60000))).commit();
        PreferencesManager.loadSettings(camera);
        assertTrue(PreferencesManager.adFree);

        prefs().edit().putString("REWARDED_DATE", utc.format(new Date(System.currentTimeMillis() - 60000))).commit();
        PreferencesManager.loadSettings(camera);
        assertFalse(PreferencesManager.adFree);
    }
}
