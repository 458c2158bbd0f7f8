// Stand-in for the support library's FragmentTransaction under the shrunk name the app uses; hands
// on to the framework FragmentTransaction.
package android.support.v4.app;

public class q {
    private final android.app.FragmentTransaction transaction;

    q(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** add(int, Fragment, String) */
    public q a(int containerViewId, g fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    /** replace(int, Fragment, String) */
    public q b(int containerViewId, g fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    /** addToBackStack(String) */
    public q a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** remove(Fragment) */
    public q a(g fragment) {
        transaction.remove(fragment);
        return this;
    }

    /** hide(Fragment) */
    public q b(g fragment) {
        transaction.hide(fragment);
        return this;
    }

    /** show(Fragment) */
    public q c(g fragment) {
        transaction.show(fragment);
        return this;
    }

    /** commit() */
    public int c() {
        return transaction.commitAllowingStateLoss();
    }
}
