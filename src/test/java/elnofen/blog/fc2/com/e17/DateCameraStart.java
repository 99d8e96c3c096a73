/*
 * Launches the activity named by the manifest's launch intent and runs the work it posts. It then
 * draws the date overlay into a bitmap the size of the camera view and prints three things: the
 * activity's class, the drawn date text, and whether the latest dialog is showing. It asserts
 * nothing.
 */
package elnofen.blog.fc2.com.e17;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command, kept out of the test run: launches the manifest's launcher activity
 * under Robolectric and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DateCameraStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Looking the class up by name from the intent means a change of launcher activity is
        // followed without editing this code.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The overlays are added only when the runnable DateCamera posts has run, which this idle
        // does.
        shadowOf(Looper.getMainLooper()).idle();
        // Drawing is what fills Time_OverlayView2.dateText, which is printed below.
        DateCamera.timeOverlay.draw(new Canvas(Bitmap.createBitmap(
                DateCamera.cameraView.getWidth(), DateCamera.cameraView.getHeight(), Bitmap.Config.ARGB_8888)));

        System.out.println("Showing: " + activity.getClass().getName());
        System.out.println("Date stamp drawn: " + Time_OverlayView2.dateText);
        System.out.println("Consent form open: " + ShadowDialog.getLatestDialog().isShowing());
    }
}
