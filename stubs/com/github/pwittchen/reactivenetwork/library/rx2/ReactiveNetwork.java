// Stand-in for ReactiveNetwork (an Android library archive): emits the connectivity now and
// again on each connectivity broadcast, until disposed.
package com.github.pwittchen.reactivenetwork.library.rx2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import io.reactivex.Observable;

public class ReactiveNetwork {
    public static Observable<Connectivity> observeNetworkConnectivity(Context context) {
        Context app = context.getApplicationContext();
        return Observable.create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    emitter.onNext(Connectivity.create(app));
                }
            };
            emitter.onNext(Connectivity.create(app));
            // Listens to the broadcast on every API level, where the real library uses a network
            // callback from API 21 on.
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            emitter.setCancellable(() -> app.unregisterReceiver(receiver));
        });
    }
}
