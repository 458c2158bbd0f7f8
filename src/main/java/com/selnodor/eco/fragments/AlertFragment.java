/*
 * Shows an alert panel: onViewReady looks up the header, icon, message and close button in the
 * inflated view, fills the header and message from string resources, and colors the panel
 * according to alertType. The close button reports back through the inherited listener with this
 * fragment's tag, so the host decides what closing means.
 */
package com.selnodor.eco.fragments;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;

public class AlertFragment extends BaseFragment{
    public ConstraintLayout rootLayout;
    public ImageView iconView;
    public TextView headerView;
    public TextView messageView;
    public ImageButton closeButton;
    public String headerText;
    public String messageText;
    /**
     * Private and set only here, so onViewReady always takes the danger branch (3) of the color
     * switch.
     */
    private int alertType = 3;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_alert;
    }
    @Override
    public void onViewReady(View v) {
        ((BaseActivity)activity).cache.active = false;
        this.rootView = v;
        this.tag = "fragment_alert";
        rootLayout = this.rootView.findViewById(R.id.fragment_alert);
        headerView = this.rootView.findViewById(R.id.alert_header);
        iconView = this.rootView.findViewById(R.id.alert_icon);
        closeButton = this.rootView.findViewById(R.id.alert_close_button);
        messageView = this.rootView.findViewById(R.id.alert_message);
        // Both texts are reloaded from resources on every call, so values written to the public
        // headerText or messageText fields beforehand are replaced, and the views receive text
        // only through the setText calls below.
        headerText = activity.getResources().getString(R.string.alert);
        messageText = activity.getResources().getString(R.string.error_head);
        // alertType: 1 success, 2 warning, 3 danger, 4 info
        switch (alertType){
            case 4:
                rootLayout.setBackgroundResource(R.color.alert_info_background);
                headerView.setBackgroundResource(R.color.alert_info_header_background);
                messageView.setTextColor(activity.getResources().getColor(R.color.alert_info_text));
                headerView.setTextColor(activity.getResources().getColor(R.color.alert_info_text));
                break;
            case 2:
                rootLayout.setBackgroundResource(R.color.alert_warning_background);
                headerView.setBackgroundResource(R.color.alert_warning_header_background);
                messageView.setTextColor(activity.getResources().getColor(R.color.alert_warning_text));
                headerView.setTextColor(activity.getResources().getColor(R.color.alert_warning_text));
                break;
            case 3:
                rootLayout.setBackgroundResource(R.color.alert_danger_background);
                headerView.setBackgroundResource(R.color.alert_danger_header_background);
                messageView.setTextColor(activity.getResources().getColor(R.color.alert_danger_text));
                headerView.setTextColor(activity.getResources().getColor(R.color.alert_danger_text));
                break;
            case 1:
                rootLayout.setBackgroundResource(R.color.alert_success_background);
                headerView.setBackgroundResource(R.color.alert_success_header_background);
                messageView.setTextColor(activity.getResources().getColor(R.color.alert_success_text));
                headerView.setTextColor(activity.getResources().getColor(R.color.alert_success_text));
                break;
        }

        messageView.setText(messageText);
        headerView.setText(headerText);
        // The click hands the tag "fragment_alert", set above, to the listener along with the
        // clicked view.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onViewText(v, AlertFragment.this.tag);
            }
        });
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }
}
