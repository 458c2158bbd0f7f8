// Stand-in for the support library's FragmentManager; hands on to the framework FragmentManager.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager);
    }

    public Fragment findFragmentByTag(String tag) {
        // Throws ClassCastException for a framework-only Fragment under the tag.
        return (Fragment) manager.findFragmentByTag(tag);
    }
}
