// Stand-in for the support library's FragmentManager under the shrunk name the app uses; hands on
// to the framework FragmentManager.
package android.support.v4.app;

public class l {
    final android.app.FragmentManager manager;

    public l(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction() */
    public q a() {
        return new q(manager);
    }

    /** findFragmentByTag(String) */
    public g a(String tag) {
        return (g) manager.findFragmentByTag(tag);
    }
}
