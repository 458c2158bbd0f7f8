// Stand-in for the support library's FragmentActivity: the framework Activity, with its fragment
// manager wrapped as the support one.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
    public FragmentManager getSupportFragmentManager() {
        // Each call makes a new wrapper.
        return new FragmentManager(getFragmentManager());
    }
}
