/*
 * Fills the top bar's content. onViewReady clears the overlay flag and starts the weather request
 * through the activity's shared presenter, and a successful result writes the temperature text.
 * onResume subscribes to connectivity changes on an io thread and delivers them on the main thread
 * to updateNetworkIcon. Other code sets the language text and background through the two public
 * setters.
 */
package com.selnodor.eco.fragments;

import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.weather.Query;
import com.selnodor.eco.listener.ResultCallback;
import com.selnodor.eco.selection.NetworkIconDrawer;
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Top bar with clock, weather, network state and language. The weather load starts from setupView,
 * and network watching runs from each resume to the next pause.
 */
public class HeaderFragment extends BaseFragment {
    @BindView(R.id.time)
    TextClock time;
    @BindView(R.id.day)
    TextClock day;
    @BindView(R.id.date)
    TextClock date;
    @BindView(R.id.network_icon)
    ImageView networkIcon;
    @BindView(R.id.weather_icon)
    ImageView weatherIcon;
    @BindView(R.id.weather_text)
    TextView weatherText;
    @BindView(R.id.header_language)
    TextView headerLanguage;
    @BindView(R.id.header_fragment_container)
    ConstraintLayout headerFragmentContainer;

    /**
     * Reassigned on every resume, so only the most recent subscription can be disposed.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_header;
    }

    @Override
    public void onViewReady(View view) {
        ((BaseActivity)activity).cache.overlayShown = false;
        this.rootView = view;
        tag = "fragment_header";
        loadWeather();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Takes a drawable or color resource id and resolves it through getDrawable, so a color
     * resource such as R.color.transparent gives a plain color background.
     */
    public void setHeaderBackground(int color) {
        headerFragmentContainer.setBackground(getResources().getDrawable(color));
    }

    public void setLanguageText(String language) {
        headerLanguage.setText(language);
    }

    public void loadWeather() {


        // Only onSuccess acts. Start, failure and finish are ignored, so after a failed request
        // the weather text keeps what it showed before.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Object data) {
                // Results of any other type are ignored. The temperature is read from the nested
                // result and shown with a degree sign, for example a temp of "21" becomes "21°".
                if (data instanceof Query) {
                    String temp = ((Query) data).getQuery().getResults().getChannel().getItem().getCondition().getTemp();
                    weatherText.setText(temp + "°");
                }
            }

            @Override
            public void onFailure(Throwable e) {

            }

            @Override
            public void onFinish() {

            }
        };
        ((BaseActivity) activity).presenter.setView(callback);
        ((BaseActivity) activity).presenter.refresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // watch connectivity changes and redraw the network icon on the main thread
        disposable = ReactiveNetwork.observeNetworkConnectivity(activity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> updateNetworkIcon(connectivity.state(), connectivity.type(), connectivity.subType()));
    }

    @Override
    public void onPause() {
        super.onPause();
        // the watcher of this resume stops here; the next resume starts a new one
        disposable.dispose();
    }

    /**
     * The three values are forwarded as given to NetworkIconDrawer, and onResume passes the
     * connectivity type and subtype in the two int slots. A null networkIcon, as after the binding
     * is cleared, skips drawing. Any exception from the drawer is printed and swallowed, so the
     * subscription keeps running.
     */
    public void updateNetworkIcon(NetworkInfo.State state, int iconResId, int colorResId) {
        if (networkIcon != null) {
            try {
                NetworkIconDrawer interactor = NetworkIconDrawer.create(activity, networkIcon);
                interactor.setState(state);
                interactor.setIconResId(iconResId);
                interactor.setColorResId(colorResId);
                interactor.draw();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
