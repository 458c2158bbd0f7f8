// Stand-in for DBFlow's ITransaction under the shrunk name the app uses.
package com.raizlabs.android.dbflow.e.a.a;

import android.database.sqlite.SQLiteDatabase;

public interface c_2 {
    void a(SQLiteDatabase database);
}
