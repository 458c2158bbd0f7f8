// Stand-in for the support library's ContextCompat under the shrunk name the app uses.
package android.support.v4.content;

import android.content.Context;

public class a_2 {
    /** checkSelfPermission(Context, String) */
    public static int b(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
