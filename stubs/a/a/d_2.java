// Stand-in for RxJava 2's io.reactivex.Flowable under the shrunk name the app uses; hands the work
// on to the real rxjava 2 Flowable.
package a.a;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

public class d_2<T> {
    final Flowable<T> flowable;

    public d_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    /** observeOn(Scheduler) */
    public d_2<T> a(Scheduler scheduler) {
        return new d_2<>(flowable.observeOn(scheduler));
    }

    /** doOnError(Consumer) */
    public d_2<T> a(a.a.d.d_2<? super Throwable> onError) {
        return new d_2<>(flowable.doOnError(onError::a));
    }

    /** retry(long) */
    public d_2<T> a(long times) {
        return new d_2<>(flowable.retry(times));
    }

    /** flatMap(Function) */
    public <R> d_2<R> b(a.a.d.e<? super T, ? extends d_2<? extends R>> mapper) {
        return new d_2<R>(flowable.flatMap(item -> mapper.a(item).flowable));
    }

    /** subscribe(onNext, onError, onComplete) */
    public a.a.b.c_2 a(a.a.d.d_2<? super T> onNext, a.a.d.d_2<? super Throwable> onError, a.a.d.a_2 onComplete) {
        return new a.a.b.c_2(flowable.subscribe(onNext::a, onError::a, onComplete::a));
    }
}
