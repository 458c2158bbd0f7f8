// Stand-in for DBFlow's ITransactionQueue under the shrunk name the app uses.
package com.raizlabs.android.dbflow.e.a.a;

public interface d_2 {
    /** startIfNotAlive() */
    void a();

    /** add(Transaction) */
    void a(f transaction);
}
