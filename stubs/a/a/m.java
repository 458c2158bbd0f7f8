// Stand-in for RxJava 2's io.reactivex.Observable under the shrunk name the app uses; hands the work
// on to the real rxjava 2 Observable.
package a.a;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

public class m<T> {
    final Observable<T> observable;

    public m(Observable<T> observable) {
        this.observable = observable;
    }

    /** observeOn(Scheduler) */
    public m<T> a(Scheduler scheduler) {
        return new m<>(observable.observeOn(scheduler));
    }

    /** subscribeOn(Scheduler) */
    public m<T> b(Scheduler scheduler) {
        return new m<>(observable.subscribeOn(scheduler));
    }

    /** subscribe(onNext, onError) */
    public a.a.b.c_2 a(a.a.d.d_2<? super T> onNext, a.a.d.d_2<? super Throwable> onError) {
        return new a.a.b.c_2(observable.subscribe(onNext::a, onError::a));
    }

    /** subscribe(onNext) */
    public a.a.b.c_2 a(a.a.d.d_2<? super T> onNext) {
        return new a.a.b.c_2(observable.subscribe(onNext::a));
    }
}
