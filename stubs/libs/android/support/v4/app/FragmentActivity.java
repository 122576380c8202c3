/* Stand-in for the support library's android.support.v4.app.FragmentActivity: only what Glide 3.7.0 names
   (an instanceof test and getSupportFragmentManager). No activity of this app extends it. */
package android.support.v4.app;

import android.app.Activity;

public abstract class FragmentActivity extends Activity {

    public abstract FragmentManager getSupportFragmentManager();
}
