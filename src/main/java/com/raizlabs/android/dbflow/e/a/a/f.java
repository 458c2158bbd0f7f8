/*
 * Holds one unit of work, built through a_2, and runs it in c(). The work runs through d.b(c) when
 * f_3 is set, which is the builder's default, and otherwise runs as c.a(d.f()). On success the b
 * callback receives the transaction. Any Throwable goes to e.a and then to the a callback, or is
 * rethrown wrapped when a is null. Callbacks are posted to the main thread through one shared
 * Handler unless g is set. b() passes the transaction to the object returned by d.a().
 */
package com.raizlabs.android.dbflow.e.a.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Description: The transaction that gets executed on our {@link com.raizlabs.android.dbflow.e.a.a.b_2}
 */
public final class f {

    // database the transaction runs against
    final com.raizlabs.android.dbflow.config.b_2 d;
    // success callback, may be null
    final c_2 b;
    // error callback, may be null
    final b_2 a;
    // the work to run
    final com.raizlabs.android.dbflow.e.a.a.c_2 c;
    final String e_3;
    // when true the work is wrapped in a database transaction
    final boolean f_3;
    // when true callbacks run on the executing thread instead of the main thread
    final boolean g;

    private static Handler h;

    f(a_2 builder) {
        this.d = builder.b;
        this.a = builder.c;
        this.b = builder.d;
        this.c = builder.a;
        this.e_3 = builder.e;
        this.f_3 = builder.f;
        this.g = builder.g;
    }

    /**
     * Created with the main Looper on the first call, then reused for every transaction's posted
     * callbacks.
     */
    static Handler a() {
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
        }
        return h;
    }

    public void b() {
        d.a().a(this);
    }

    public void c() {
        try {
            if (f_3) {
                d.b(c);
            } else {
                c.a(d.f());
            }
            if (b != null) {
                if (g) {
                    b.a(this);
                } else {
                    // Posting defers the callback until the main thread's queue runs it, which is
                    // after c() has already returned.
                    a().post(new Runnable() {
                        @Override
                        public void run() {
                            f.this.b.a(f.this);
                        }
                    });
                }
            }
        } catch (final Throwable throwable) {
            com.raizlabs.android.dbflow.config.e.a(throwable);
            if (a == null) {
                // With no error callback, the failure propagates out of c() to whoever called it.
                throw new RuntimeException("An exception occurred while executing a transaction", throwable);
            }

            if (g) {
                a.a(this, throwable);
            } else {
                a().post(new Runnable() {
                    @Override
                    public void run() {
                        f.this.a.a(f.this, throwable);
                    }
                });
            }
        }
    }

    public static final class a_2 {
        final com.raizlabs.android.dbflow.e.a.a.c_2 a;
        final com.raizlabs.android.dbflow.config.b_2 b;
        b_2 c;
        c_2 d;
        String e;
        /**
         * Defaults to true, so the work goes through d.b unless this is changed.
         */
        boolean f = true;
        private boolean g;

        public a_2(com.raizlabs.android.dbflow.e.a.a.c_2 transaction, com.raizlabs.android.dbflow.config.b_2 database) {
            this.a = transaction;
            this.b = database;
        }

        public a_2 a(b_2 errorCallback) {
            this.c = errorCallback;
            return this;
        }

        public a_2 a(c_2 successCallback) {
            this.d = successCallback;
            return this;
        }

        public f a() {
            return new f(this);
        }
    }

    /**
     * Inside f, b_2 names this error-callback interface, not the queue thread class of the same
     * name.
     */
    public interface b_2 {
        void a(f transaction, Throwable error);
    }

    public interface c_2 {
        void a(f transaction);
    }
}
