// Stand-in for the support library's FragmentTransaction under the shrunk name the app uses; hands
// on to the framework FragmentTransaction. A commit runs at once unless the manager is already
// running transactions, in which case it runs as soon as they are done.
package android.support.v4.app;

public class q {
    private final android.app.FragmentManager manager;
    private final android.app.FragmentTransaction transaction;

    q(android.app.FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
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
        int id = transaction.commitAllowingStateLoss();
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException alreadyRunning) {
            // queued behind the transactions being run
        }
        return id;
    }
}
