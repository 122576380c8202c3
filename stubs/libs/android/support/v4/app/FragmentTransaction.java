/* Stand-in for the support library's android.support.v4.app.FragmentTransaction: only what Glide 3.7.0 calls. */
package android.support.v4.app;

public abstract class FragmentTransaction {

    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract int commitAllowingStateLoss();
}
