package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import java.util.Map;

/**
 * Clickable span over the entry's words (its key). A click opens the entry's address (its value).
 */
public class LinkSpan extends ClickableSpan {
    private final Activity activity;
    private final Map.Entry<String, String> entry;

    public LinkSpan(Activity activity, Map.Entry<String, String> entry) {
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public void onClick(View widget) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getValue())));
    }
}
