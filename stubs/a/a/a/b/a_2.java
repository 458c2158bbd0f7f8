// Stand-in for RxAndroid's AndroidSchedulers under the shrunk name the app uses: work is posted to
// the main looper.
package a.a.a.b;

import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /** AndroidSchedulers.mainThread() */
    public static io.reactivex.Scheduler a() {
        Handler handler = new Handler(Looper.getMainLooper());
        return io.reactivex.schedulers.Schedulers.from(handler::post);
    }
}
