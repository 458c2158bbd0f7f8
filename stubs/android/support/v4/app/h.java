// Stand-in for the support library's FragmentActivity under the shrunk name the app uses: the
// framework Activity, with its fragment manager wrapped as the support one.
package android.support.v4.app;

public class h extends android.app.Activity {
    /** getSupportFragmentManager() */
    public l getSupportFragmentManager() {
        return new l(getFragmentManager());
    }
}
