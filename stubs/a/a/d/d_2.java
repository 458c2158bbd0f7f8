// Stand-in for RxJava 2's io.reactivex.functions.Consumer under the shrunk name the app uses.
package a.a.d;

public interface d_2<T> {
    void a(T t) throws Exception;
}
