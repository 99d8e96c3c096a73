package unnamed;

import elnofen.blog.fc2.com.e17.DateCamera;

/**
 * Started on a new thread by Time_OverlayView2's 10-second timer: makes the date overlay shown on
 * DateCamera redraw, so that the shown time moves on.
 */
public class RefreshTask implements Runnable {
    @Override
    public void run() {
        DateCamera.timeOverlay.postInvalidate();
    }
}
