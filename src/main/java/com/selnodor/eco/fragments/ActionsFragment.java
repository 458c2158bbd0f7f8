/*
 * Shows the action buttons and sends each bound button's click to the shared listener, together
 * with this fragment's tag. The generated binding fills the fields and attaches the click
 * handlers. Each time the view is ready, the fragment clears the cache's overlay flag and hides
 * the favorite toggle and its label when the activity cache asks for favorites to be hidden.
 */
package com.selnodor.eco.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.R;

public class ActionsFragment extends BaseFragment {

    @BindView(R.id.toggle_favorite)
    ImageButton toogleFavorite;
    @BindView(R.id.change_language)
    ImageButton changeLanguage;
    @BindView(R.id.open_search)
    ImageButton openSearch;
    @BindView(R.id.show_favorites)
    ImageButton showFavorites;
    @BindView(R.id.toggle_favorite_txt)
    TextView toogleFavorite_txt;
    @BindView(R.id.show_favorites_txt)
    TextView show_favorites_txt;

    @Override
    public int getLayoutId() {
        int id = R.layout.fragment_actions2;
        return id;
    }

    @Override
    public void onViewReady(View view) {
        ((BaseActivity)activity).cache.overlayShown = false;
        this.rootView = view;
        tag = "fragment_actions";
        // The toggle and its label are fetched from the root view directly, so the hide step below
        // does not depend on the binding having filled them.
        toogleFavorite = this.rootView.findViewById(R.id.toggle_favorite);
        toogleFavorite_txt = this.rootView.findViewById(R.id.toggle_favorite_txt);
        if(((BaseActivity)activity).cache.hideFavorites){
            toogleFavorite.setVisibility(View.GONE);
            toogleFavorite_txt.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /**
     * The binding sends the clicks of all four image buttons here, so the listener tells them
     * apart by the button itself, while the tag "fragment_actions" names the source.
     */
    @OnClick
    public void buttonClick(ImageButton button){
        listener.onViewText(button, tag);
    }
    /**
     * Sets the label under the favorites-list button. It does nothing while showFavorites is null,
     * for example after unbind has cleared it.
     */
    public void setShowFavoritesText(String text){
        if(showFavorites!=null){
            show_favorites_txt.setText(text);
        }
    }
}
