// Stand-in for RxJava 2's io.reactivex.disposables.Disposable under the shrunk name the app uses;
// hands on to the real rxjava 2 Disposable.
package a.a.b;

public class c_2 {
    private final io.reactivex.disposables.Disposable disposable;

    public c_2(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

    /** isDisposed() */
    public boolean l_() {
        return disposable.isDisposed();
    }

    /** dispose() */
    public void a() {
        disposable.dispose();
    }
}
