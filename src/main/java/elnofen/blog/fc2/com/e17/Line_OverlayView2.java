/*
 * Draws a dashed rule-of-thirds grid: two horizontal and two vertical lines splitting a gridWidth
 * by gridHeight rectangle centred on the canvas. Every field is static, so all instances share the
 * paint, grid size and dash state, and gridWidth and gridHeight are set from outside. Each onDraw
 * rebuilds the dash effect from dashPhase and then advances it, so repeated redraws make the
 * dashes creep along the lines.
 */
package elnofen.blog.fc2.com.e17;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class Line_OverlayView2 extends View {

    /**
     * 3 on, 2 off; their sum, 5, is one dash period.
     */
    public static final float[] dashIntervals = {3f, 2f};

    /**
     * Added to on every construction, so one instance leaves it at 5 and a second at 10, which
     * lengthens the phase cycle in onDraw.
     */
    public static double dashPeriod = 0;

    public static int dashPhase = 0;
    public static float gridWidth, gridHeight, twoThirdsWidth, thirdWidth, twoThirdsHeight;
    public static Paint paint;
    public static DashPathEffect dashEffect;

    public Line_OverlayView2(Context context) {
        this(context, null);
    }

    public Line_OverlayView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Line_OverlayView2(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the context reaches View; attrs and defStyleAttr are not used.
        super(context);
        paint = new Paint();
        setDrawingCacheEnabled(true);
        for (int i = 0; i < dashIntervals.length; i++) {
            dashPeriod += dashIntervals[i];
        }
        // The effect takes the dashPhase value current at construction; onDraw rebuilds it with
        // each new phase, so the dashes move.
        dashEffect = new DashPathEffect(dashIntervals, dashPhase);
        if (gridWidth < 0 || gridHeight < 0) {
            // A negative grid size is treated as a fatal error
            throw new NullPointerException();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Alpha 0 keeps the grid drawn but invisible while DateCamera.isLocationEnabled is false.
        if (!DateCamera.isLocationEnabled)
            paint.setColor(Color.argb(0, 0, 0, 0));
        else
            paint.setColor(Color.argb(200, 255, 255, 0));

        dashEffect = new DashPathEffect(dashIntervals, dashPhase);
        paint.setPathEffect(dashEffect);

        final float width = canvas.getWidth();
        final float height = canvas.getHeight();

        thirdWidth = gridWidth / 3;
        twoThirdsWidth = thirdWidth * 2;

        float thirdHeight = gridHeight / 3;
        twoThirdsHeight = thirdHeight * 2;

        // Centres the grid: a 1080 wide canvas with gridWidth 900 gives left 90, so vertical lines
        // fall at x 390 and 690 and horizontal lines span 90 to 990.
        float left = (width - gridWidth) / 2;
        float top = (height - gridHeight) / 2;

        canvas.drawLine(left, top + thirdHeight, width - left, top + thirdHeight, paint);
        canvas.drawLine(left, top + twoThirdsHeight, width - left, top + twoThirdsHeight, paint);

        canvas.drawLine(left + thirdWidth, top, left + thirdWidth, height - top, paint);
        canvas.drawLine(left + twoThirdsWidth, top, left + twoThirdsWidth, height - top, paint);

        // With period 5 the phase runs 0, 1, 2, 3, 4, 0, shifting the dashes one unit per frame.
        dashPhase = (dashPhase + 1) % (int) dashPeriod;
    }

    /**
     * Size changes need no handling here: onDraw reads the canvas size on every draw.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }
}
