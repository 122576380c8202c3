/* Stand-in for the support library's android.support.v4.app.Fragment: only what Glide 3.7.0 names (javac picks
   Glide.with overloads by it; SupportRequestManagerFragment extends it). Nothing in this app hosts one. */
package android.support.v4.app;

import android.app.Activity;

public class Fragment {

    public FragmentActivity getActivity() {
        return null;
    }

    public Fragment getParentFragment() {
        return null;
    }

    public FragmentManager getChildFragmentManager() {
        return null;
    }

    public void onAttach(Activity activity) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onLowMemory() {
    }
}
