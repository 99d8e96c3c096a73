/*
 * Checks the ad-consent flow under Robolectric. With no stored status, a start shows the consent
 * form on DateCamera. A button choice is written under ADMANAGER_DATECAMERA in the SpinnerPrefs
 * file, and a later start reads it back and does not ask again. Launching, idling the main looper
 * and reaching the finish dialog reuse the helpers of DateCameraTest and FinishDialogTest, so
 * every test class starts the app the same way.
 */
package elnofen.blog.fc2.com.e17;

import static elnofen.blog.fc2.com.e17.DateCameraTest.idle;
import static elnofen.blog.fc2.com.e17.DateCameraTest.prefs;
import static elnofen.blog.fc2.com.e17.DateCameraTest.start;
import static elnofen.blog.fc2.com.e17.FinishDialogTest.openDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 11 and 12: the consent form at start and from the finish dialog's GDPR link. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    /**
     * Null when nothing has been written yet, so each assertion compares against an exact status
     * string.
     */
    private static String stored() {
        return prefs().getString("ADMANAGER_DATECAMERA", null);
    }

    @Test
    public void firstStartAsksAndTheChoiceIsKept() {
        DateCamera camera = start();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // The form's context wraps the activity, so unwrapping it shows that the form was built on
        // this DateCamera and not on another activity.
        assertSame(camera, ((ContextWrapper) form.getContext()).getBaseContext());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the click posted before the stored value is read.
        idle();
        assertEquals("PERSONALIZED", stored());

        // The second start reads PERSONALIZED and asks nothing, so the dialogs shown in this test
        // stay at the one from the first start.
        start();
        assertEquals("PERSONALIZED", DateCamera.consentStatus);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void cancelLeavesUnknownSoTheNextStartAsksAgain() {
        start();
        // Cancelling stores UNKNOWN rather than a choice, and UNKNOWN is the status that makes a
        // start show the form.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        idle();
        assertEquals("UNKNOWN", stored());

        start();
        // Two dialogs shown, one for each start, and the second one is still open.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gdprLinkClosesTheDialogAndAsksOnDateCamera() {
        // A stored choice keeps the start from asking, so the only form that can appear afterwards
        // is the one the GDPR link opens.
        prefs().edit().putString("ADMANAGER_DATECAMERA", "PERSONALIZED").commit();
        DateCamera camera = start();
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        TranslucentActivity dialog = openDialog(camera).get();
        TextView gdpr = dialog.findViewById(R.id.textView3);
        assertEquals("GDPR", gdpr.getText().toString());

        // The click finishes the dialog activity and shows the form on DateCamera, where the
        // negative button picks non-personalized ads.
        gdpr.performClick();
        assertTrue(dialog.isFinishing());
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertSame(camera, ((ContextWrapper) form.getContext()).getBaseContext());
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("NON_PERSONALIZED", stored());
    }
}
