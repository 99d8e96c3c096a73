// Stand-in for androidx.fragment's FragmentActivity (not served as a usable jar here): an Activity,
// nothing more.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
