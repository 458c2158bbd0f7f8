// Stand-in for DBFlow's DatabaseDefinition under the shrunk name the app uses: an SQLite database
// with the transaction queue that runs its transactions.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.e.a.a.c_2;
import com.raizlabs.android.dbflow.e.a.a.d_2;

public class b_2 {
    private final SQLiteOpenHelper helper;
    private final d_2 queue = new com.raizlabs.android.dbflow.e.a.a.b_2("DBFlow Transaction Queue");

    public b_2(Context context, String name) {
        helper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** getTransactionManager(): the running queue that transactions are added to. */
    public d_2 a() {
        queue.a();
        return queue;
    }

    /** executeTransaction(ITransaction) */
    public void b(c_2 transaction) {
        SQLiteDatabase db = f();
        db.beginTransaction();
        try {
            transaction.a(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** getWritableDatabase() */
    public SQLiteDatabase f() {
        return helper.getWritableDatabase();
    }
}
