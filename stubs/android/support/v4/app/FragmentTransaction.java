// Stand-in for the support library's FragmentTransaction; hands on to the framework
// FragmentTransaction. A commit runs at once unless the manager is already running transactions,
// in which case it runs as soon as they are done.
package android.support.v4.app;

public class FragmentTransaction {
    private final android.app.FragmentManager manager;
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.beginTransaction();
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        transaction.remove(fragment);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commit() {
        // Committing after onSaveInstanceState does not throw here, unlike the support commit, and
        // the pending run below makes it synchronous, where the support commit only schedules it.
        int id = transaction.commitAllowingStateLoss();
        try {
            manager.executePendingTransactions();
        } catch (IllegalStateException alreadyRunning) {
            // queued behind the transactions being run
        }
        return id;
    }
}
