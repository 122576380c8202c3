/* Stand-in for the support library's android.support.v4.app.FragmentManager: only what Glide 3.7.0 calls. */
package android.support.v4.app;

public abstract class FragmentManager {

    public abstract Fragment findFragmentByTag(String tag);

    public abstract FragmentTransaction beginTransaction();
}
