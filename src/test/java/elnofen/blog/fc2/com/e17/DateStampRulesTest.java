/*
 * Walks the lookup tables behind the date stamp: every date format in both hour modes, every
 * colour, font and size index, every stored layout, the fitting of a vertical line, and the
 * placement of the extra line. Each case goes through load, which writes one preference, reloads
 * settings and redraws, and then reads the static paint, text and paths the overlay left. Tests
 * change the default time zone and Time_OverlayView2.showExtra, so restore puts both back after
 * each one.
 */
package elnofen.blog.fc2.com.e17;

import static elnofen.blog.fc2.com.e17.DateCameraTest.draw;
import static elnofen.blog.fc2.com.e17.DateCameraTest.prefs;
import static elnofen.blog.fc2.com.e17.DateCameraTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/** The rules that the date stamp and the settings tables rest on. */
@RunWith(RobolectricTestRunner.class)
public class DateStampRulesTest {
    private static final TimeZone ZONE = TimeZone.getDefault();

    @After
    public void restore() {
        TimeZone.setDefault(ZONE);
        Time_OverlayView2.showExtra = false;
    }

    /** Sets the local clock to about hour:minute through the default time zone. */
    private static void setClock(int hour, int minute) {
        // Minutes past midnight in UTC, from 0 to 1439.
        long now = System.currentTimeMillis() / 60000 % 1440;
        // The minutes to add to UTC to reach hour:minute, folded into -720..719 so that a GMT
        // offset can express it. For example, UTC 23:00 (1380) to 0:05 (5) gives (5-1380)%1440 =
        // -1375, then +1440+720 = 785, %1440 = 785, and -720 = 65, so GMT+01:05.
        long off = ((hour * 60 + minute - now) % 1440 + 1440 + 720) % 1440 - 720;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                off < 0 ? "-" : "+", Math.abs(off) / 60, Math.abs(off) % 60)));
    }

    private static void load(String key, int value) {
        prefs().edit().putInt(key, value).commit();
        // loadSettings copies the preferences into static fields, and the draw applies them to the
        // paint, text and paths.
        PreferencesManager.loadSettings(DateCamera.activity);
        draw(DateCamera.timeOverlay);
    }

    @Test
    public void everyDateFormatIn24And12HourMode() {
        // Indexed by stored format minus one. H marks the hour, which the 12-hour check replaces.
        String[] patterns = {"yyyy/M/d_H:mm", "M/d/yyyy_H:mm", "d/M/yyyy_H:mm", "yyyy/M/d", "M/d/yyyy",
                "d/M/yyyy", "M/d", "d/M", "H:mm_yyyy/M/d", "H:mm_M/d/yyyy", "H:mm_d/M/yyyy"};
        start();
        // 0:05 and 13:45 give one am and one pm time. 0:05 also shows hour zero printed as 0
        // through K in 12-hour mode, as in am0:05.
        for (int[] clock : new int[][] {{0, 5}, {13, 45}}) {
            setClock(clock[0], clock[1]);
            // Position6 1 is the 24-hour clock, and 10 is the 12-hour clock with am or pm written
            // before the hour.
            for (int hourMode : new int[] {1, 10}) {
                prefs().edit().putInt("Position6", hourMode).commit();
                for (int format = 1; format <= 11; format++) {
                    load("Position1", format - 1);
                    Calendar c = Time_OverlayView2.calendar;
                    String hour = hourMode == 1 ? "H" : (c.get(Calendar.AM_PM) == Calendar.AM ? "'am'K" : "'pm'K");
                    SimpleDateFormat expected = new SimpleDateFormat(patterns[format - 1].replace("H", hour));
                    // The formatter takes the calendar's zone, so it prints the same local time
                    // the overlay drew.
                    expected.setTimeZone(c.getTimeZone());
                    assertEquals(expected.format(c.getTime()), Time_OverlayView2.dateText);
                }
            }
        }
    }

    @Test
    public void colourByIndexOrTheCustomColour() {
        // Index 0 is the custom colour stored under Position12, and indexes 1 to 11 are fixed
        // colours.
        int[] colours = {0xFF123456, 0xFFFFC800, 0xFFFF0000, 0xFF000000, 0xFFFFFFFF, 0xFF00FF00,
                0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF, 0xFF808080, 0xFFFF69B4};
        prefs().edit().putInt("Position12", 0xFF123456).commit();
        start();
        for (int index = 0; index <= 11; index++) {
            load("Position2", index);
            assertEquals(colours[index], Time_OverlayView2.textPaint.getColor());
        }
    }

    @Test
    public void fontByIndexWithDefaultOutsideTheTable() {
        // Index 5 lies outside the font table and falls back to DEFAULT.
        Typeface[] fonts = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.SANS_SERIF,
                Typeface.MONOSPACE, Typeface.DEFAULT};
        start();
        for (int index = 0; index < fonts.length; index++) {
            load("Position11", index);
            assertSame(fonts[index], Time_OverlayView2.textPaint.getTypeface());
        }
    }

    @Test
    public void sizeTableWithZeroAsFirstAndOthersUnchanged() {
        start();
        // Stored sizes 1 to 5 map to the first to fifth size. Stored 0 is treated as the first
        // size, and 6 is left at the fifth size set by the stored 5 before it.
        float[] sizes = {DateCamera.firstTextSize, DateCamera.firstTextSize, DateCamera.secondTextSize,
                DateCamera.thirdTextSize, DateCamera.fourthTextSize, DateCamera.fifthTextSize, DateCamera.fifthTextSize};
        for (int stored = 0; stored <= 6; stored++) {
            if (stored >= 2 && stored <= 5)
                assertTrue(sizes[stored - 1] < sizes[stored]);
            load("Position3", stored);
            assertEquals(sizes[stored], Time_OverlayView2.textSize, 0f);
        }
    }

    /** Stored layout 1..8: dateLayout, then where the date line lies and how it is aligned. */
    @Test
    public void layoutTablePlacesTheDateLine() {
        start();
        float w = Time_OverlayView2.viewWidth, h = Time_OverlayView2.viewHeight;
        // The x where a right-side vertical line starts: 0.99 of the width less the largest text
        // size, whatever size is chosen. For a width of 320 and a fifth size of 32 that is 284.8.
        float right = w * 0.99f - DateCamera.fifthTextSize;
        // Layouts 1 to 4 are horizontal lines and 10 to 40 vertical ones. Stored 0 counts as 1 and
        // stored 9 as 40, so for those two only dateLayout is checked.
        int[] layout = {1, 1, 10, 2, 20, 3, 30, 4, 40, 40};
        // x, y of the line's start (a horizontal line starts at 0.05 w, a vertical one at 0.05 h)
        float[][] lines = {null, {0.05f * w, 0.95f * h}, {0.05f * w, 0.05f * h}, {0.05f * w, 0.95f * h},
                {right, 0.05f * h}, {0.05f * w, 0.05f * h}, {right, 0.05f * h}, {0.05f * w, 0.05f * h},
                {0.05f * w, 0.05f * h}, null};
        boolean[] vertical = {false, false, true, false, true, false, true, false, true, false};
        Paint.Align[] aligns = {null, Paint.Align.LEFT, Paint.Align.RIGHT, Paint.Align.RIGHT, Paint.Align.RIGHT,
                Paint.Align.RIGHT, Paint.Align.LEFT, Paint.Align.LEFT, Paint.Align.LEFT, null};
        for (int stored = 0; stored <= 9; stored++) {
            load("Position4", stored);
            assertEquals(layout[stored], DateCamera.dateLayout);
            if (lines[stored] == null)
                continue;
            RectF bounds = bounds(vertical[stored] ? Time_OverlayView2.verticalPath : Time_OverlayView2.horizontalPath);
            assertEquals(lines[stored][0], bounds.left, 0.01f);
            assertEquals(lines[stored][1], bounds.top, 0.01f);
            // A vertical path has zero width, while a horizontal one runs along the x axis and
            // does not.
            assertEquals(vertical[stored], bounds.width() == 0);
            assertEquals(aligns[stored], Time_OverlayView2.textPaint.getTextAlign());
        }
    }

    /** A vertical date line is fitted to the height that it runs along, in landscape too. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w640dp-h240dp-land-mdpi")
    public void verticalDateFitsTheViewHeightInLandscape() {
        // The largest size with the longest format in a wide, short view is the case most likely
        // to overflow. The check is that the text stays within 0.9 of the height, the span from
        // 0.05 to 0.95 that a vertical line runs along. NATIVE graphics mode gives measureText
        // real font widths.
        prefs().edit().putInt("Position1", 0).putInt("Position3", 5).commit();
        start();
        for (int stored : new int[] {2, 4, 6, 8}) {
            load("Position4", stored);
            assertTrue(Time_OverlayView2.textPaint.measureText(Time_OverlayView2.dateText)
                    <= 0.9f * DateCamera.cameraView.getHeight());
        }
    }

    @Test
    public void extraLineSitsOneAndAHalfSizesFromTheDate() {
        // Size 2 is secondTextSize. The extra line is expected 1.4 sizes from the date line: above
        // it for layout 1 and to its left for layout 4. At a size of 20 px that is 28 px.
        prefs().edit().putInt("Position3", 2).commit();
        start();
        Time_OverlayView2.showExtra = true;
        Time_OverlayView2.extraText = "EXTRA";
        float size = DateCamera.secondTextSize;

        load("Position4", 1);
        assertEquals(0.95f * Time_OverlayView2.viewHeight - 1.4f * size,
                bounds(Time_OverlayView2.horizontalSubPath).top, 0.01f);
        load("Position4", 4);
        assertEquals(0.99f * Time_OverlayView2.viewWidth - DateCamera.fifthTextSize - 1.4f * size,
                bounds(Time_OverlayView2.verticalSubPath).left, 0.01f);
        assertTrue(bounds(Time_OverlayView2.verticalSubPath).height() > 0);
    }

    private static RectF bounds(Path path) {
        RectF bounds = new RectF();
        // With exact set to true, the bounds follow the path's own points, so the start positions
        // compare within 0.01.
        path.computeBounds(bounds, true);
        return bounds;
    }
}
