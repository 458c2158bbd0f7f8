// Stand-in for TastyToast: shows a plain toast at once (its callers never call show()), the type
// (1 success, 2 warning, 3 error, ...) marked in the text.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.widget.Toast;

public class TastyToast {
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;

    public static Toast makeText(Context context, String message, int length, int type) {
        String mark = type == SUCCESS ? "\u2714 " : type == ERROR ? "\u2716 " : type == WARNING ? "! " : "";
        Toast toast = Toast.makeText(context, mark + message, length == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.show();
        return toast;
    }
}
