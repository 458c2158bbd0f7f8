/*
 * Shows the selected channel's number, name, language and category, logo, and the current day,
 * date and time. The binding fills the fields, and onViewReady only clears the overlay flag and
 * records the tag and root view. The content changes only when updateInfobar is called, which
 * reads the channel from the activity cache. Any failure during that update is printed, and the
 * bar keeps the content it already had.
 */
package com.selnodor.eco.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;
import com.selnodor.eco.model.channel.Channel;

import java.util.Locale;
import java.util.TimeZone;

public class InfobarFragment extends BaseFragment {
    @BindView(R.id.infobar_channel_number)
    TextView infobarChannelNumber;
    @BindView(R.id.infobar_channel_name)
    TextView infobarChannelName;
    @BindView(R.id.infobar_channel_logo)
    ImageView infobarChannelLogo;
    @BindView(R.id.infobar_language_category)
    TextView infobarLanguageCategory;
    @BindView(R.id.infobar_day)
    TextClock infobarDay;
    @BindView(R.id.infobar_date)
    TextClock infobarDate;
    @BindView(R.id.infobar_time)
    TextClock infobarTime;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_infobar;
    }

    @Override
    public void onViewReady(View view) {
        ((BaseActivity)activity).cache.overlayShown = false;
        tag = "fragment_infobar";
        this.rootView = view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * The channel text fields are used without null checks, unlike the clocks. An exception in any
     * step is caught below, and the steps after it are skipped.
     */
    public void updateInfobar() {
        try {
            Configuration conf = getResources().getConfiguration();
            Locale loc = conf.locale;
            TimeZone tz = TimeZone.getDefault();
            // The default zone's ID, passed to every clock so they all agree.
            String currentTimeZone = tz.getID();
            if (infobarDay != null) {
                infobarDay.setTimeZone(currentTimeZone);
            }
            if (infobarDate != null) {
                infobarDate.setTimeZone(currentTimeZone);
            }
            if (infobarTime != null) {
                infobarTime.setTimeZone(currentTimeZone);
            }
            Channel currentChannel = ((BaseActivity) activity).cache.getSelectedChannel();
            infobarChannelNumber.setText(String.valueOf(currentChannel.getExtraInfo()));
            // The header_text format string receives the language and the category as its two
            // arguments.
            infobarLanguageCategory.setText(getString(R.string.header_text,
                    currentChannel.getLanguage(),
                    currentChannel.getCategory()));
            infobarChannelName.setText(currentChannel.getName());
            String logo = currentChannel.getLogo();
            RequestCreator requestCreator;
            // A null, empty or "n/A" logo counts as no logo, so the placeholder resource is loaded
            // directly and no URL is requested.
            if (logo == null || logo.equals("") || logo.equals("n/A")) {
                requestCreator = Picasso.with(activity)
                        .load(R.drawable.ic_channel_icon_placeholder);
                requestCreator.into(infobarChannelLogo);
            } else {
                // The URL is trimmed before loading. The placeholder shows while the image loads
                // and remains if the download fails, so the previous channel's logo is replaced at
                // once.
                requestCreator = Picasso.with(activity)
                        .load(logo.trim())
                        .placeholder(R.drawable.ic_channel_icon_placeholder)
                        .error(R.drawable.ic_channel_icon_placeholder);
                requestCreator.into(infobarChannelLogo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
