/*
 * Builds the category selector for the current section, picking a layout and a fill strategy from
 * the numeric section code held in the activity cache. Section 1 fills a horizontal RadioGroup
 * from the repository's banners. Sections 2 and 5 fill one from the selected language's
 * categories. Sections 3 and 4 bind a ListView through CategoriesAdapter. Every path passes user
 * interaction to the shared `listener`, so the host, not this fragment, reacts to focus, check and
 * click events. The fields restoringFocus, selectedId, canRestoreFocus and previousButton carry
 * focus state between deferred callbacks, so the order of those callbacks matters.
 */
package com.selnodor.eco.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.adapters.CategoriesAdapter;
import com.selnodor.eco.model.category.Category;
import com.selnodor.eco.model.language.Language;

import java.util.ArrayList;
import java.util.List;

public class CategoriesFragment extends BaseFragment {

    /**
     * Set from showCategories' restore flag; the next deferred click or focus callback in the
     * section 1 bar clears it and adopts that button's id as selectedId.
     */
    private boolean restoringFocus;
    private int lastFocusedId;
    private int focusedId;
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * View id (index + 100) of the section 1 button to return focus to. Button ids start at 100,
     * so 0 matches no button and nothing is restored until a button has been remembered.
     */
    private int selectedId = 0;
    /**
     * False means a button was remembered when focus left the section 1 bar, and the next focus
     * event inside the bar should move focus back to it once.
     */
    private boolean canRestoreFocus = true;

    /**
     * In sections 2 and 5, the button that lost focus through DPAD_UP. It keeps its highlight
     * colour while focus is above the bar and is reset to the subtitle colour when another
     * button's focus changes.
     */
    private RadioButton previousButton = null;

    /**
     * Also stores the section in categoryType. Sections 2 and 5 choose mobile or TV layouts by
     * IptvApplication.defaultTag; unknown codes fall back to the section 1 layout. For example,
     * section 5 on a non-"Mobile" build gives fragment_tv_series_categories.
     */
    @Override
    public int getLayoutId() {
            categoryType = ((BaseActivity) activity).cache.getCurrentSection();
            switch (categoryType) {
                case 1:
                    return R.layout.fragment_categories;

                case 2:
                   if(IptvApplication.defaultTag.equals("Mobile"))
                       return R.layout.fragment_vod_categories;
                    else
                       return R.layout.fragment_tv_vod_categories;

                case 3:
                    return R.layout.fragment_radio_catgories_list_view;

                case 4:
                    return R.layout.fragment_catgories_list_view;

                case 5:
                    if (IptvApplication.defaultTag.equals("Mobile"))
                        return R.layout.fragment_series_categories;
                    else
                        return R.layout.fragment_tv_series_categories;

                default:
                    return R.layout.fragment_categories;
            }

        }
    /**
     * Codes outside 1 to 5 do nothing. Only the section 1 handlers read the restore flag.
     * hideFocus empties the bar (RadioGroup paths) or binds an empty list (ListView paths).
     */
    public void showCategories(int categoryType,boolean setFocus,boolean hideFocus,boolean restore) {
        restoringFocus = restore;
        this.categoryType = categoryType;
        switch (categoryType) {
            case 1:
                populateCategoryButtons(setFocus,hideFocus,restore);
                break;
            case 2:
            case 5:
                populateRadioGroup(setFocus,hideFocus);
                break;
            case 3:
                setupRadioCategoryList(setFocus,hideFocus);
                break;
            case 4:
                setupCategoryList(setFocus,hideFocus);
                break;
        }
    }

    @Override
    public void onViewReady(View view) {

        ((BaseActivity) activity).cache.restorePending = false;
        tag = "fragment_categories";
        this.categoryType = ((BaseActivity) activity).cache.getCurrentSection();
        // Requests focus on the selected category, with no hiding and no focus restore.
        showCategories(categoryType, true, false, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * getCategoriesLayout clears the container before the hide check, so hide=true leaves an empty
     * bar. The button layout depends on both seriesMode and the "Mobile" tag.
     */
    public void populateRadioGroup(boolean focus, boolean hide) {
        LinearLayout linearLayout = getCategoriesLayout();
        if (hide) {
            return;
        }
        final RadioGroup radioGroup = new RadioGroup(activity);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        radioGroup.setId(R.id.categories_radio_group);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        radioGroup.setLayoutParams(params);
        Language language = ((BaseActivity) activity).cache.getSelectedLanguage();

        List<Category> categories = language.getCategories();


        for (int i = 0; i < categories.size() ; i++) {
            final Category category = categories.get(i);
            final int position = i;
            RadioButton radioButton = (RadioButton) (((BaseActivity) activity).cache.seriesMode?
                    IptvApplication.defaultTag.equals("Mobile")?
                            getLayoutInflater().inflate(R.layout.button_series_category_item, linearLayout, false):
                            getLayoutInflater().inflate(R.layout.button_tv_series_category_item, linearLayout, false):
                         IptvApplication.defaultTag.equals("Mobile")?
                             getLayoutInflater().inflate(R.layout.button_vod_category_item, linearLayout, false):
                             getLayoutInflater().inflate(R.layout.button_tv_vod_category_item, linearLayout, false));


            radioButton.setText(category.getName());


            radioButton.setFocusable(true);
            radioButton.setFocusableInTouchMode(true);
            // Ids are index + 100, so the listener can recover the position: id 103 is category 3.
            radioButton.setId(i + 100);
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);



            // Compares references, so the cached selected category must be the same instance held
            // by the language's list to be checked and focused.
            if (category == ((BaseActivity) activity).cache.getSelectedCategory()) {
                radioButton.setChecked(true);
                if (focus) {
                    radioButton.requestFocus(View.FOCUS_DOWN);
                }
            }


            // Tags the button "up" on a DPAD_UP press, which is read when focus leaves it.
            // Returning false lets normal focus navigation proceed.
            radioButton.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        switch (event.getKeyCode()) {
                            case KeyEvent.KEYCODE_DPAD_UP:
                                radioButton.setTag("up");
                                break;
                        }
                    }
                    return false;
                }
            });
            // Recolours previousButton first, then reports gain or loss with the position. A
            // button left upward stays checked and highlighted (the series colour in seriesMode,
            // otherwise the info colour) and becomes previousButton. A button left any other way
            // is unchecked. Clearing the tag makes the next loss be judged fresh.
            radioButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if(previousButton != null && view.getId() != previousButton.getId())
                        previousButton.setTextColor(activity.getResources().getColor(R.color.bvp_subtitle_color));
                    else if(previousButton != null && view.getId() == previousButton.getId()){
                        if(((BaseActivity)activity).cache.seriesMode)
                            previousButton.setTextColor(activity.getResources().getColor(R.color.color_100_0AD300));
                        else
                            previousButton.setTextColor(activity.getResources().getColor(R.color.alert_info_test));
                    }

                    listener.onRadioButtonChecked(((RadioButton) view), b, position);
                    if (b) {
                        focusedId = view.getId();
                        radioButton.setChecked(true);

                    } else {

                        if (radioButton.getTag() != null && radioButton.getTag().equals("up")) {
                            previousButton = radioButton;
                            if(((BaseActivity)activity).cache.seriesMode)
                                radioButton.setTextColor(activity.getResources().getColor(R.color.color_100_0AD300));
                            else
                                radioButton.setTextColor(activity.getResources().getColor(R.color.alert_info_test));
                        } else {
                            radioButton.setChecked(false);
                        }
                        radioButton.setTag("");
                        lastFocusedId = view.getId();
                    }
                }
            });
        }

        if (radioGroup.getParent() != null) {
            ((ViewGroup)radioGroup.getParent()).removeView(radioGroup);
        }

        linearLayout.addView(radioGroup);
        // The checked id passed on is the button id, that is, index + 100.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                listener.onRadioGroupChecked(radioGroup, i);
            }
        });

        radioGroup.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                Log.i("test",String.valueOf(b));
            }
        });
    }


     /**
      * Section 1 bar built from repository.getBanners(). The click and focus handlers do their
      * work inside post() calls, so they read focus state after the framework has finished moving
      * focus.
      */
     public void populateCategoryButtons(boolean focus, boolean hide, boolean restore) {
        LinearLayout linearLayout = getCategoriesLayout();

        if (hide) {
            return;
        }
        final RadioGroup radioGroup = new RadioGroup(activity);
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        radioGroup.setId(R.id.categories_radio_group);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        radioGroup.setLayoutParams(params);
        List<Category> categories = ((BaseActivity) activity).repository.getBanners();

        for (int i = 0; i < categories.size() ; i++) {
            final Category category = categories.get(i);
            final int position = i;
            RadioButton radioButton =  (RadioButton) getLayoutInflater().inflate(R.layout.button_category_item, linearLayout, false);

            // The section is read again for each button; only section 1 gets the TV selector
            // background.
            categoryType = ((BaseActivity) activity).cache.getCurrentSection();

            if(categoryType == 1){
                radioButton.setBackground(activity.getResources().getDrawable(R.drawable.selector_tv_category_radio_button));
            }
            radioButton.setText(category.getName());
            radioButton.setId(i + 100);
            radioGroup.addView(radioButton);
            radioButtons.add(radioButton);


            if (category == ((BaseActivity) activity).cache.getSelectedCategory()) {
                radioButton.setChecked(true);
                if (focus) {
                    radioButton.requestFocus(View.FOCUS_DOWN);
                }
            }
            // Requests focus, then posts twice, so the body runs after focus callbacks queued by
            // requestFocus. It remembers this button as selectedId and reports it to the listener
            // with the focus flag false.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.requestFocus();
                    v.post(new Runnable() {
                        @Override
                        public void run() {
                            boolean hasFocus = radioGroup.hasFocus();
                            radioGroup.post(new Runnable() {
                                @Override
                                public void run() {
                                    boolean hasFocus = radioGroup.hasFocus();
                                    boolean isBusy = ((BaseActivity) activity).cache.loadingCategory;
                                    View view = v;
                                    if (restoringFocus) {
                                        restoringFocus = false;
                                        selectedId  = radioButton.getId();
                                    }
                                    selectedId = radioButton.getId();
                                    if (listener != null) {
                                        int checkedId = radioGroup.getCheckedRadioButtonId();
                                        int viewId = view.getId();
                                        listener.onRadioButtonChecked(((RadioButton) view), false, position);
                                    }
                                }
                            });
                        }
                    });
                }
            });


            // The outer reads are repeated inside the posted runnable, where focus has settled.
            radioButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    View focusedView = rootView.findFocus();
                    View focusedChild = radioGroup.findFocus();
                    boolean focusChanged = radioGroup.hasFocus();
                    radioGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            View focusedView = rootView.findFocus();
                            View focusedChild = radioGroup.findFocus();
                            boolean focusChanged = radioGroup.hasFocus();
                            boolean isBusy = ((BaseActivity) activity).cache.loadingCategory;
                            View v = view;
                            if (restoringFocus) {
                                restoringFocus = false;
                                selectedId  = radioButton.getId();
                            }
                            // Move focus back to the remembered button once, otherwise remember this one
                            if(!canRestoreFocus && !isBusy && radioGroup.findViewById(selectedId) != null && !restoringFocus){
                                canRestoreFocus = true;
                                v = radioGroup.findViewById(selectedId);
                                v.requestFocus();
                            } else if(!focusChanged && !isBusy && !restoringFocus){
                                selectedId = radioButton.getId();
                                canRestoreFocus = false;
                            }

                            if (listener != null) {
                                int checkedId = radioGroup.getCheckedRadioButtonId();
                                int viewId = v.getId();
                                // If focus was redirected to the remembered button, its id no
                                // longer matches this position, so this report is dropped. For
                                // example, v id 102 with position 5 gives 2≠5 and returns; the
                                // redirected button's own focus event reports instead.
                                if (b) {
                                    if (viewId - 100 != position) {
                                        return;
                                    }
                                }
                                listener.onRadioButtonChecked(((RadioButton) v), b, position);
                            }
                        }
                    });
                }
            });
        }

        if (radioGroup.getParent() != null) {
            ((ViewGroup)radioGroup.getParent()).removeView(radioGroup);
        }
        linearLayout.addView(radioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Ignores checks on buttons that lack focus, such as the programmatic setChecked
                // above. A real check resets the selected language to the repository's first note
                // and sets the TV header to "All".
                if (!radioGroup.findViewById(i).hasFocus()) {
                    return;
                }
                listener.onRadioGroupChecked(radioGroup, i);
                ((BaseActivity) activity).cache.setSelectedLanguage(((BaseActivity) activity).repository.getNotes().get(0));
                // Assumes the fragment tracked under "fragment_tv" is a LiveTvFragment.
                LiveTvFragment liveTvFragment = (LiveTvFragment) ((BaseActivity) activity).tracker.findFragment("fragment_tv");
                liveTvFragment.header.setLanguageText(getString(R.string.header_text, getString(R.string.tv), "All"));
            }
        });
    }
    /**
     * Removes every child, so each populate call replaces the previous buttons rather than
     * appending to them.
     */
    public LinearLayout getCategoriesLayout() {
        LinearLayout linearLayout = rootView.findViewById(R.id.categories_layout);
        linearLayout.removeAllViews();
        return linearLayout;
    }

    /**
     * Section 4 list. hide=true binds an empty list. Clicks go to listener.onItemLongClick and
     * selection changes (DPAD movement) go to listener.onItemClick.
     */
    public void setupCategoryList(boolean focus, boolean hide) {
        ListView categoryList = rootView.findViewById(R.id.category_list);
        List<Category> categories = new ArrayList<>();

        if (!hide) {
            categories = ((BaseActivity) activity).cache.getSelectedLanguage().getCategories();
        }

        CategoriesAdapter adapter = new CategoriesAdapter(activity, categories);
        categoryList.setAdapter(adapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemLongClick(adapterView, view, i, l);
            }
        });
        categoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemClick(adapterView, view, i, l);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        adapter.notifyDataSetChanged();
    }

    /**
     * Same wiring as setupCategoryList, bound to the radio category ListView used by section 3.
     */
    public void setupRadioCategoryList(boolean focus, boolean hide) {
        ListView categoryList = rootView.findViewById(R.id.radio_category_list);
        List<Category> categories = new ArrayList<>();

        if (!hide) {
            categories = ((BaseActivity) activity).cache.getSelectedLanguage().getCategories();
        }

        CategoriesAdapter adapter = new CategoriesAdapter(activity, categories);
        categoryList.setAdapter(adapter);
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemLongClick(adapterView, view, i, l);
            }
        });
        categoryList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                listener.onItemClick(adapterView, view, i, l);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        adapter.notifyDataSetChanged();
    }

}
