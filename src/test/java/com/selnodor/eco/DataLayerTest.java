/*
 * Robolectric tests of the network layer against the portal server Portal.start runs: a channel
 * list through the ApiService observables, a movie detail and favourites chained with flatMap, and
 * raw Request.Builder calls with success and error callbacks. Each test subscribes, runs the main
 * looper with Portal.await until results or failures arrive, and only then asserts.
 */
package com.selnodor.eco;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.selnodor.eco.http.callback.TypedCallback;
import com.selnodor.eco.http.request.Request;
import com.selnodor.eco.model.channel.Channel;
import com.selnodor.eco.model.favorite.Favorite;
import com.selnodor.eco.presenter.ApiClient;
import com.selnodor.eco.storage.ApiService;
import com.selnodor.eco.vodinfo.VodInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.android.schedulers.AndroidSchedulers;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    /**
     * Built once per test instance from ApiClient; the requests name the portal's host, and the
     * server Portal.start runs answers where the JVM's proxy setting points.
     */
    private final ApiService apiService = ApiClient.createService(ApiService.class);

    @Before
    public void startPortal() throws Exception {
        // Runs before each test; a server already listening is reused.
        Portal.start();
    }

    /** The chain ContentLoader builds: the named host reaches the stand-in, the list is decoded, the result lands on the main looper. */
    @Test
    public void channelListIsDecodedAndDeliveredOnTheMainLooper() throws Exception {
        // AtomicReferences carry results out of the callbacks for the asserts that follow.
        AtomicReference<List<Channel>> result = new AtomicReference<>();
        AtomicReference<Looper> deliveredOn = new AtomicReference<>();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // retry(2) resubscribes up to twice on an error before onError runs; observeOn moves
        // delivery to the main thread, so nothing arrives until the looper is run.
        apiService.getChannels("http://media-portal.example/v7/ch.php", "1234", 7, "mac", "sn", "key", "device", "channelsList", "check")
                .retry(2L).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    deliveredOn.set(Looper.myLooper());
                    result.set(list);
                }, failure::set, () -> { });
        // Waits for either outcome, so a failure ends the wait early and shows in the next assert
        // instead of as a timeout.
        Portal.await(() -> result.get() != null || failure.get() != null);

        assertNull(failure.get());
        // Proves the observeOn step: the list was handled on the main looper.
        assertEquals(Looper.getMainLooper(), deliveredOn.get());
        assertEquals(8, result.get().size());
        Channel first = result.get().get(0);
        assertEquals("101", first.getId());
        assertEquals("ENGLISH", first.getLanguage());
        assertEquals("News", first.getCategory());
        assertTrue(first.getLink().startsWith("http://media-portal.example/"));
    }

    /** A movie's detail decodes its typed fields; favourites added on the portal come back in the flatMapped list call. */
    @Test
    public void detailAndFavouritesDecode() throws Exception {
        AtomicReference<List<VodInfo>> detail = new AtomicReference<>();
        apiService.getItemInfo("http://media-portal.example/v7/vod.php", "1234", 7, "mac", "sn", "detail", "vodMovieDet", "203", "eng", "key", "check")
                .observeOn(AndroidSchedulers.mainThread()).subscribe(detail::set, error -> { throw new AssertionError(error); }, () -> { });
        AtomicReference<List<Favorite>> favorites = new AtomicReference<>();
        // flatMap sends the list request only after the add request emits, so the added favourite
        // is on the portal when the list is read.
        apiService.getItems("http://media-portal.example/v7/fav.php", "fav-user", 7, "mac", "sn", "add", 2, 203, "key", "check")
                .flatMap(added -> apiService.getItems("http://media-portal.example/v7/fav.php", "fav-user", 7, "mac", "sn", "list", 2, null, "key", "check"))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(favorites::set, error -> { throw new AssertionError(error); }, () -> { });
        // Both chains run at once; the wait needs both results.
        Portal.await(() -> detail.get() != null && favorites.get() != null);

        assertEquals(1, detail.get().size());
        assertEquals("203", detail.get().get(0).getId());
        assertEquals("93 min", detail.get().get(0).getDuration());
        // Compared through Favorite's equals, with one favourite of id 203.
        assertEquals(List.of(new Favorite("203")), favorites.get());
    }

    @Test
    public void requestDeliversTheBodyAndErrorStatusesToOnError() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("info", "info");
        params.put("mac", "00:11:22:33:44:55");
        AtomicReference<String> body = new AtomicReference<>();
        // The settings call must succeed; an error is stored as text so the assert below prints
        // it.
        new Request.Builder().setUrl("http://media-portal.example/v7/settings.php").setParams(params).execute(new TypedCallback<String>() {
            @Override public void onError(com.squareup.okhttp.Request request, Exception e) { body.set("error " + e); }
            @Override public void onSuccess(String response) { body.set(response); }
        });
        Map<String, String> login = new LinkedHashMap<>();
        login.put("usercode", "1234");
        AtomicReference<Exception> refused = new AtomicReference<>();
        // The login call must fail: onSuccess throws, and the error's message must mention the
        // refusal.
        new Request.Builder().setUrl("http://media-portal.example/v7/login.php").setParams(login).execute(new TypedCallback<String>() {
            @Override public void onError(com.squareup.okhttp.Request request, Exception e) { refused.set(e); }
            @Override public void onSuccess(String response) { throw new AssertionError(response); }
        });
        Portal.await(() -> body.get() != null && refused.get() != null);

        // The body doubles as the assert's message, so a failure shows what came back.
        assertTrue(body.get(), body.get().contains("\"pid\":7"));
        assertNotNull(refused.get().getMessage());
        assertTrue(refused.get().getMessage().contains("refused"));
    }
}
