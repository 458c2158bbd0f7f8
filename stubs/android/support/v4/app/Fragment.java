// Stand-in for the support library's Fragment: the framework Fragment, with its child fragment
// manager wrapped as the support one.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
    /** getChildFragmentManager(), under another name: the framework's own returns its own manager type */
    public FragmentManager getSupportChildFragmentManager() {
        // Each call makes a new wrapper object.
        return new FragmentManager(getChildFragmentManager());
    }
}
