// Stand-in for RxJava 2's io.reactivex.functions.Action under the shrunk name the app uses.
package a.a.d;

public interface a_2 {
    void a() throws Exception;
}
