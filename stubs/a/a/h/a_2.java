// Stand-in for RxJava 2's io.reactivex.schedulers.Schedulers under the shrunk name the app uses.
package a.a.h;

public class a_2 {
    /** Schedulers.io() */
    public static io.reactivex.Scheduler a() {
        return io.reactivex.schedulers.Schedulers.io();
    }
}
