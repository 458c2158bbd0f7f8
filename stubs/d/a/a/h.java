// Stand-in for Retrofit's RxJava2CallAdapterFactory under the shrunk names the app uses: a call
// returning a.a.d_2 (Flowable) or a.a.m (Observable) runs on the given scheduler when subscribed.
package d.a.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public class h extends CallAdapter.Factory {
    private final Scheduler scheduler;

    private h(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** createWithScheduler(Scheduler) */
    public static h a(Scheduler scheduler) {
        return new h(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        if (raw != a.a.d_2.class && raw != a.a.m.class) {
            return null;
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                Callable<Object> execute = () -> {
                    Response<Object> response = call.clone().execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response.body();
                };
                if (raw == a.a.m.class) {
                    return new a.a.m<>(Observable.fromCallable(execute).subscribeOn(scheduler));
                }
                return new a.a.d_2<>(Flowable.fromCallable(execute).subscribeOn(scheduler));
            }
        };
    }
}
