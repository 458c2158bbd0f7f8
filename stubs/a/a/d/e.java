// Stand-in for RxJava 2's io.reactivex.functions.Function under the shrunk name the app uses.
package a.a.d;

public interface e<T, R> {
    R a(T t) throws Exception;
}
