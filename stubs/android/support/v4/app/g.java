// Stand-in for the support library's Fragment under the shrunk name the app uses: the framework
// Fragment, with its child fragment manager wrapped as the support one.
package android.support.v4.app;

public class g extends android.app.Fragment {
    /** getChildFragmentManager() */
    public l getSupportChildFragmentManager() {
        return new l(getChildFragmentManager());
    }
}
