/*
 * Copies the app's settings between SharedPreferences and static fields on DateCamera,
 * Time_OverlayView2 and TranslucentActivity. loadSettings reads keys Position1 to Position13, the
 * consent status and the reward date. It turns stored indices into derived values such as overlay
 * text size and date layout, then sets adFree by comparing the current time with the stored reward
 * expiry. saveSettings writes the same keys back from DateCamera fields and
 * TranslucentActivity.rewardDate.
 */
package elnofen.blog.fc2.com.e17;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import unnamed.TypeReference;

public class PreferencesManager extends FragmentActivity {

    /**
     * Starts true, so ads count as off until loadSettings finishes a date comparison; it becomes
     * false once the current time is at or past the stored reward date.
     */
    public static boolean adFree = true;

    public static void loadSettings(Context context) {

        // Reads the file named SpinnerPrefs. saveSettings writes to the file named by
        // DateCamera.preferencesName, so saved values come back only when the two names agree.
        SharedPreferences prefs = context.getSharedPreferences(
                "SpinnerPrefs", Context.MODE_PRIVATE);

        // Missing keys read as 1. The overlay's date format is the stored index plus one, so a
        // stored 2 gives format 3.
        DateCamera.dateTypeIndex = prefs.getInt("Position1", 1);
        Time_OverlayView2.dateFormat = DateCamera.dateTypeIndex + 1;
        DateCamera.colorIndex = prefs.getInt("Position2", 1);
        // Position2 feeds both DateCamera.colorIndex and the overlay's colorIndex.
        Time_OverlayView2.colorIndex = prefs.getInt("Position2", 1);
        DateCamera.textSizeIndex = prefs.getInt("Position3", 1);
        // A stored 0 is raised to 1; values 1 to 5 pick one of five DateCamera text sizes, and
        // anything above 5 leaves textSize unchanged.
        if (DateCamera.textSizeIndex == 0)
            DateCamera.textSizeIndex = 1;
        if (DateCamera.textSizeIndex == 1)
            Time_OverlayView2.textSize = DateCamera.firstTextSize;
        else if (DateCamera.textSizeIndex == 2)
            Time_OverlayView2.textSize = DateCamera.secondTextSize;
        else if (DateCamera.textSizeIndex == 3)
            Time_OverlayView2.textSize = DateCamera.thirdTextSize;
        else if (DateCamera.textSizeIndex == 4)
            Time_OverlayView2.textSize = DateCamera.fourthTextSize;
        else if (DateCamera.textSizeIndex == 5)
            Time_OverlayView2.textSize = DateCamera.fifthTextSize;

        DateCamera.dateLayoutIndex = prefs.getInt("Position4", 1);
        if (DateCamera.dateLayoutIndex == 0)
            DateCamera.dateLayoutIndex = 1;
        // Maps stored 1 to 8 onto 1,10,2,20,3,30,4,40. Any other value keeps the current
        // dateLayout.
        if (DateCamera.dateLayoutIndex == 1)
            DateCamera.dateLayout = 1;
        else if (DateCamera.dateLayoutIndex == 2)
            DateCamera.dateLayout = 10;
        else if (DateCamera.dateLayoutIndex == 3)
            DateCamera.dateLayout = 2;
        else if (DateCamera.dateLayoutIndex == 4)
            DateCamera.dateLayout = 20;
        else if (DateCamera.dateLayoutIndex == 5)
            DateCamera.dateLayout = 3;
        else if (DateCamera.dateLayoutIndex == 6)
            DateCamera.dateLayout = 30;
        else if (DateCamera.dateLayoutIndex == 7)
            DateCamera.dateLayout = 4;
        else if (DateCamera.dateLayoutIndex == 8)
            DateCamera.dateLayout = 40;

        // As with the other indices, a stored 0 becomes 1.
        DateCamera.bannerHeight = prefs.getInt("Position5", 1);
        if (DateCamera.bannerHeight == 0)
            DateCamera.bannerHeight = 1;
        // Position6 feeds both the overlay's hourMode and DateCamera.hourMode.
        Time_OverlayView2.hourMode = prefs.getInt("Position6", 1);
        DateCamera.hourMode = prefs.getInt("Position6", 1);
        // These four default to 0 when the key is absent.
        DateCamera.selectedSizeIndex = prefs.getInt("Position7", 0);
        DateCamera.displayIndex = prefs.getInt("Position8", 0);
        DateCamera.aspectRatioWidth = prefs.getInt("Position9", 0);
        DateCamera.aspectRatioHeight = prefs.getInt("Position10", 0);

        // Position11 feeds both selectedFontType and savedFontType.
        DateCamera.selectedFontType = DateCamera.savedFontType = prefs.getInt("Position11", 0);
        DateCamera.savedFocusColor = prefs.getInt("Position12", 0xFFFF9800);

        // The round trip through hex gives back the same bits: 0xFFFF9800 becomes the string
        // ffff9800, parses to 4294940672, and the int cast keeps the low 32 bits, returning
        // -26624, which equals 0xFFFF9800.
        DateCamera.focusColor = (int) Long.parseLong(Integer.toHexString(DateCamera.savedFocusColor), 16);

        try {
            // Position13 holds the preview sizes as JSON; if parsing throws, previewSizes keeps
            // its previous value.
            String dataListString = prefs.getString("Position13", null);
            DateCamera.previewSizes = new Gson().fromJson(dataListString, new TypeReference<ArrayList<Camera.Size>>() {
            }.type);
        } catch (Exception ignored) {
        }
        DateCamera.consentStatus = prefs.getString("ADMANAGER_DATECAMERA", "UNKNOWN");

        String reward_date = prefs.getString("REWARDED_DATE", null);

        // With no stored reward date, the current UTC time is used instead. It is cut to whole
        // seconds and today is read later, so the comparison below finds today not before it, and
        // adFree becomes false.
        if (reward_date == null){
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            final Date date = new Date();
            Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
            reward_date = simpleDateFormat.format(calendar.getTime());
        }

        try {
            // Copying it here means the next saveSettings stores it under REWARDED_DATE, even when
            // it was only just made from the current time.
            TranslucentActivity.rewardDate = reward_date;
        } catch (Exception ignored) {
        }

        if (reward_date != null) {
            try {
                Date today = Calendar.getInstance().getTime();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date reward_date_ = simpleDateFormat.parse(reward_date);

                // Example: a reward earned now stores a date eight days ahead, so today is before
                // it and adFree stays true until that moment passes. A parse failure leaves adFree
                // as it was.
                if (today.before(reward_date_)) {
                    Log.e("hikaku_I：", "：" + today.before(reward_date_) + ":today:" + today + ":reward_date:" + reward_date_);
                    adFree = true;
                } else {
                    Log.e("hikaku_E：", "：" + today.before(reward_date_) + ":today:" + today + ":reward_date:" + reward_date_);
                    adFree = false;
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Writes every field from DateCamera; Position11 comes from savedFontType, not
     * selectedFontType. apply queues the write to disk in the background and returns at once.
     */
    public static void saveSettings(Context context) {

        SharedPreferences prefs = context.getSharedPreferences(
                DateCamera.preferencesName, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("Position1", DateCamera.dateTypeIndex);
        editor.putInt("Position2", DateCamera.colorIndex);
        editor.putInt("Position3", DateCamera.textSizeIndex);
        editor.putInt("Position4", DateCamera.dateLayoutIndex);
        editor.putInt("Position5", DateCamera.bannerHeight);
        editor.putInt("Position6", DateCamera.hourMode);
        editor.putInt("Position7", DateCamera.selectedSizeIndex);
        editor.putInt("Position8", DateCamera.displayIndex);
        editor.putInt("Position9", DateCamera.aspectRatioWidth);
        editor.putInt("Position10", DateCamera.aspectRatioHeight);
        editor.putInt("Position11", DateCamera.savedFontType);
        editor.putInt("Position12", DateCamera.savedFocusColor);
        editor.putString("ADMANAGER_DATECAMERA", DateCamera.consentStatus);

        try {
            String listDataString = new Gson().toJson(DateCamera.previewSizes);
            editor.putString("Position13", listDataString);
        } catch (Exception ignored) {
        }

        // When rewardDate is null, the stored REWARDED_DATE is left as it was.
        if (TranslucentActivity.rewardDate != null)
            editor.putString("REWARDED_DATE", TranslucentActivity.rewardDate);

        editor.apply();

    }
}
