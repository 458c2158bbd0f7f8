// Stand-in for ReactiveNetwork under the shrunk name the app uses: emits the connectivity now and
// again on each connectivity broadcast, until disposed.
package com.github.a.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity;

import io.reactivex.Observable;

public class c_2 {
    /** observeNetworkConnectivity(Context) */
    public static a.a.m<Connectivity> a(Context context) {
        Context app = context.getApplicationContext();
        return new a.a.m<>(Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(Connectivity.create(app));
                }
            };
            emitter.onNext(Connectivity.create(app));
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellable(() -> app.unregisterReceiver(receiver));
        }));
    }
}
