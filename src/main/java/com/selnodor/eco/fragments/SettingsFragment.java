/*
 * Settings screen with three tabbed panels: user and subscription details, general options
 * (interface language and a six-digit password switch), and an about panel with app version and
 * self-update. onViewReady binds every view, loads the stored choices and fires a silent update
 * check. A manual check may then download an APK through DownloadTask, whose messages drive
 * downloadHandler. The handler installs the download only if its package name and signatures match
 * the running app. The language spinner, the password spinner and the password dialogs share
 * persisted state through Analytics, so the order in which they write that state matters.
 */
package com.selnodor.eco.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.selnodor.eco.BaseActivity;
import com.selnodor.eco.BaseFragment;
import com.selnodor.eco.IptvApplication;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.download.DownloadTask;
import com.selnodor.eco.download.DownloadUtils;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.data.PasswordInputView;
import com.selnodor.eco.data.InputDialog.InputDialogBuilder;
import com.selnodor.eco.http.callback.TypedCallback;
import com.selnodor.eco.http.request.Request;
import com.selnodor.eco.model.login.Login;
import com.selnodor.eco.update.Update;
import com.selnodor.eco.presenters.SettingsPresenter;
import com.selnodor.eco.selection.AppSettings;
import com.selnodor.eco.selection.AppState;
import com.selnodor.eco.selection.DeviceInfo;
import com.selnodor.eco.utils.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements both click and focus listeners so the tab buttons switch panels when tapped on mobile
 * and when focused with a remote on TV.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Parallel to the countrys display array: the language spinner's position indexes both, so the
     * two resource arrays must stay the same length and order.
     */
    private String[] countryCodes;
    private Spinner languageSpinner;
    private LinearLayout userSettingLayout, generalSettingLayout, aboutSettingLayout;
    private Button userSettingButton, generalSettingButton, aboutSettingButton, connectButton, checkUpdateButton;
    private TextView packageContent, durationContent, statusContent, macContent, activeCodeContent, aboutAppVersion, userCodeHead, expireContent;
    private EditText userCodeEdit;
    private Spinner passwordSwitchSpinner;
    private HeaderFragment headerFragment;
    private LinearLayout subscriptionDetails;
    private Update userSession;
    /**
     * Last update response split on ";", written by whichever update callback finished last and
     * read later by the confirm-dialog click for the download URL.
     */
    private String[] updateInfo;
    private DownloadTask downloadTask;
    /**
     * Filled by readVersionName and compared against the server version; it stays null if the
     * package lookup failed, and the update callbacks then throw inside their try and only log.
     */
    private String versionName;
    private int lastSelection = 0;
    /**
     * True until the spinner's first onItemSelected, which Android fires for the initial
     * setSelection and not for a user choice.
     */
    private boolean skipLanguageEvent = true;
    /**
     * Created only by initProgressDialog, so initProgressDialog must run before startDownload and
     * before any handler message arrives.
     */
    private ProgressDialog progressDialog;

    /**
     * Runs on the thread that created the fragment and reacts to message codes posted by
     * downloadTask; every case uses progressDialog and downloadTask, so it expects startDownload
     * to have run first.
     */
    private Handler downloadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    progressDialog.setMax(100);
                    break;
                case 2:
                    // Casting to float before dividing avoids integer division, e.g. 512 of 2048
                    // bytes gives 0.25 * 100 = 25 rather than 0.
                    int progress = (int) ((float) (downloadTask.getDownloaded()) / downloadTask.getTotal() * 100);
                    progressDialog.setProgress(progress);
                    break;
                case 3:
                    progressDialog.dismiss();
                    String apkFileString = DownloadUtils.getApkPath((BaseActivity) activity);
                    // The finished file is handed to the installer only if it parses as an APK
                    // with this app's package name and the same signing set; otherwise the failure
                    // toast shows and nothing is launched.
                    if (!matchesInstalledPackage(apkFileString)) {
                        Toast.makeText((BaseActivity) activity, R.string.down_failed, Toast.LENGTH_LONG).show();
                        break;
                    }
                    Toast.makeText((BaseActivity) activity, R.string.down_success, Toast.LENGTH_LONG).show();
                    Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                    Uri fileUri;

                    if (Build.VERSION.SDK_INT >= 24) {
                        openFileIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        fileUri = FileProvider.getUriForFile((BaseActivity) activity, "com.usame.iptv.fileprovider", new File(apkFileString));

                    } else {
                        openFileIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        fileUri = Uri.parse("file://" + apkFileString);

                    }
                    openFileIntent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                    startActivity(openFileIntent);
                    // The hosting activity is closed after the installer is launched so the
                    // running copy does not stay in front of the installer.
                    getActivity().finish();
                    break;
                // Download failure: closes the progress dialog and reports the error; no retry is
                // attempted.
                case 4:
                    progressDialog.dismiss();
                    Toast.makeText((BaseActivity) activity, R.string.down_failed, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Both layouts must hold the same view ids, because onViewReady looks them all up with no
        // null checks.
        if (IptvApplication.defaultTag.equals("Mobile")) {
            return R.layout.fragment_settings;
        } else {
            return R.layout.fragment_tv_settings;
        }
    }

    /**
     * Stores the installed versionName in the field as a side effect and returns it; on a lookup
     * failure it logs and returns whatever the field already held.
     */
    public String readVersionName(Context context) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pinfo.versionName;
        } catch (Exception e) {
            Log.i("TAG", "EEE=" + e);
        }
        return versionName;
    }

    @Override
    public void onViewReady(View rootView) {
        // Loaded first because the language listener indexes this array by spinner position.
        countryCodes = (activity.getResources().getStringArray(R.array.countrys_code));
        ((BaseActivity) activity).cache.playerActive = false;
        this.rootView = rootView;
        tag = "fragment_settings";
        Analytics.logScreen(activity, "Setting");
        ((BaseActivity) activity).cache.menuActive = false;
        // List order matters: position 0 means off and position 1 means on, which the password
        // spinner code relies on.
        List<String> isOnList = new ArrayList<>();
        isOnList.add("OFF");
        isOnList.add("ON");
        ArrayAdapter<String> isOnAdapter = new ArrayAdapter<>((BaseActivity) activity, R.layout.spinner_layout, isOnList);

        //初始化语言
        languageSpinner = this.rootView.findViewById(R.id.general_language);
        List<String> lanageList = Arrays.asList(activity.getResources().getStringArray(R.array.countrys));
        ArrayAdapter<String> languageAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, lanageList);
        languageSpinner.setAdapter(languageAdapter);
        // Restores the saved language position; this setSelection triggers the first listener
        // callback that skipLanguageEvent suppresses.
        int selectedIndex = Analytics.getLanguageIndex(activity);
        languageSpinner.setSelection(selectedIndex);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first callback comes from the initial setSelection and is ignored
                if (!skipLanguageEvent) {
                    Analytics.saveLanguageIndex(activity, position);
                    // Saves index and code together so the display name and the locale code stay
                    // at the same position.
                    Analytics.saveCountryCode(activity, countryCodes[position]);
                    // The new language takes effect only through a full restart of MainActivity.
                    restartMainActivity();
                }

                skipLanguageEvent = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        userSettingButton = this.rootView.findViewById(R.id.user_setting);
        userSettingButton.setOnClickListener(this);
        userSettingButton.setFocusable(true);
        // Giving the user tab initial focus also shows its panel through onFocusChange.
        userSettingButton.requestFocus();

        generalSettingButton = this.rootView.findViewById(R.id.general_setting);
        generalSettingButton.setOnClickListener(this);
        aboutSettingButton = this.rootView.findViewById(R.id.about_setting);
        aboutSettingButton.setOnClickListener(this);
        checkUpdateButton = this.rootView.findViewById(R.id.check_update);
        checkUpdateButton.setOnClickListener(this);
        userSettingLayout = this.rootView.findViewById(R.id.user_setting_layout);
        generalSettingLayout = this.rootView.findViewById(R.id.general_setting_layout);
        aboutSettingLayout = this.rootView.findViewById(R.id.about_setting_layout);


        userCodeEdit = this.rootView.findViewById(R.id.user_code_edit);
        userCodeHead = this.rootView.findViewById(R.id.user_code_head);
        connectButton = this.rootView.findViewById(R.id.button_connect);
        connectButton.setOnClickListener(this);


        //Subscription Details
        packageContent = this.rootView.findViewById(R.id.package_content);
        subscriptionDetails = this.rootView.findViewById(R.id.subscription_details);
        durationContent = this.rootView.findViewById(R.id.duration_content);
        expireContent = this.rootView.findViewById(R.id.expire_content);
        statusContent = this.rootView.findViewById(R.id.status_content);
        macContent = this.rootView.findViewById(R.id.mac_content);
        activeCodeContent = this.rootView.findViewById(R.id.active_code_content);
        passwordSwitchSpinner = this.rootView.findViewById(R.id.general_18);
        passwordSwitchSpinner.setAdapter(isOnAdapter);
        // Sets the spinner from the stored flag; the resulting onItemSelected hits the early
        // return for ON and a no-op disable for OFF, so loading opens no dialog.
        if (Analytics.isPasswordEnabled(activity)) {
            passwordSwitchSpinner.setSelection(1);
        } else {
            passwordSwitchSpinner.setSelection(0);
        }
        passwordSwitchSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing OFF only clears the flag; the stored password is kept, so turning it
                // back on asks for verification.
                if (position == 0) {
                    passwordSwitchSpinner.setSelection(0);
                    Analytics.setPasswordEnabled(activity, false);
                } else if (position == 1) {
                    // Ignores ON when already enabled, which covers the initial load and the
                    // setSelection(1) made after a successful verification.
                    if (Analytics.isPasswordEnabled(activity)) {
                        return;
                    }
                    // With no stored password the user must create one; otherwise they must prove
                    // the existing one before the lock is switched on.
                    if (Analytics.getPassword((BaseActivity) activity).equals("")) {
                        showSetPasswordDialog();
                    } else {
                        showVerifyPasswordDialog();
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        //About APP
        aboutAppVersion = this.rootView.findViewById(R.id.about_app_version);
        aboutAppVersion.setText(readVersionName((BaseActivity) activity));
        userSettingButton.setOnFocusChangeListener(this);
        generalSettingButton.setOnFocusChangeListener(this);
        aboutSettingButton.setOnFocusChangeListener(this);
        this.rootView.requestFocus();
        // Fills the subscription panel and the user code field from the current login or from
        // saved preferences.
        refreshSubscriptionInfo();
        userSession = ((BaseActivity) activity).cache.getUserSession();
        try {
            // Calls readVersionName again so versionName is set before checkUpdateSilently
            // compares against it.
            readVersionName(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only changes the look of the check-update button; no dialog or download starts from
        // here.
        checkUpdateSilently();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

    }

    /**
     * Saves the typed user code under the "code" key and then asks SettingsPresenter to refresh;
     * refreshSubscriptionInfo reads the same key when there is no login.
     */
    public void saveCode() {
        ((BaseActivity) activity).coordinator.save("code", userCodeEdit.getText().toString());
        SettingsPresenter.getInstance(activity).refreshSettings(false);
    }


    public void refreshSubscriptionInfo() {
        // Null when no login exists, in which case only the device fields and the saved code are
        // shown.
        Login login = ((BaseActivity) activity).repository.getCurrentLogin();

        if (login != null) {
            String expDt = login.getExpireDate();
            AppSettings settings = AppSettings.getInstance(activity);
            Date currentDate = Calendar.getInstance().getTime();
            // Hides the details when the parsed expiry is already in the past or the status is
            // exactly "inactive"; either condition alone is enough.
            if (settings.parseDate(expDt).before(currentDate) || login.getStatus().equals("inactive")) {
                subscriptionDetails.setVisibility(View.GONE);
            } else {
                packageContent.setText(login.getPackageName());
                durationContent.setText(login.getMonths());
                // An empty expiry string is shown as "-" instead of a blank field.
                expireContent.setText(login.getExpireDate().isEmpty() ? "-" : login.getExpireDate());
                statusContent.setText(login.getStatus());
            }
        }
        DeviceInfo deviceInfo = DeviceInfo.getInstance(activity);
        macContent.setText(deviceInfo.getMac());
        // The active-code field shows the same MAC value as the MAC field.
        activeCodeContent.setText(deviceInfo.getMac());

        // A login's own user code takes precedence over the saved "code" preference, which falls
        // back to a fixed default.
        if (login != null) {
            userCodeEdit.setText(login.getUserCode());
        } else {
            userCodeEdit.setText(((BaseActivity) activity).coordinator.getPreferences()
                    .getString("code", "0000000000"));
        }
    }


    @Override
    public void onClick(View v) {
        // Each tab case makes its own panel VISIBLE and the other two GONE, so exactly one panel
        // shows at a time.
        switch (v.getId()) {
            case R.id.user_setting:
                userSettingLayout.setVisibility(View.VISIBLE);
                generalSettingLayout.setVisibility(View.GONE);
                aboutSettingLayout.setVisibility(View.GONE);
                break;
            case R.id.general_setting:
                userSettingLayout.setVisibility(View.GONE);
                generalSettingLayout.setVisibility(View.VISIBLE);
                aboutSettingLayout.setVisibility(View.GONE);
                break;
            case R.id.about_setting:
                userSettingLayout.setVisibility(View.GONE);
                generalSettingLayout.setVisibility(View.GONE);
                aboutSettingLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.check_update:
                checkUpdate();
                break;
            case R.id.button_connect:
                // The connect button does no work here; it passes the view and this fragment's tag
                // to the host's listener.
                listener.onViewText(v, tag);
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so both gaining and losing focus on a tab show that tab's
        // panel; the callback that comes last, normally the focus gain on the new tab, decides
        // what shows.
        switch (v.getId()) {
            case R.id.user_setting:
                userSettingLayout.setVisibility(View.VISIBLE);
                generalSettingLayout.setVisibility(View.GONE);
                aboutSettingLayout.setVisibility(View.GONE);
                break;
            case R.id.general_setting:
                userSettingLayout.setVisibility(View.GONE);
                generalSettingLayout.setVisibility(View.VISIBLE);
                aboutSettingLayout.setVisibility(View.GONE);
                break;
            case R.id.about_setting:
                userSettingLayout.setVisibility(View.GONE);
                generalSettingLayout.setVisibility(View.GONE);
                aboutSettingLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the shared container background each time this screen resumes, since other
        // fragments may have changed it.
        activity.findViewById(R.id.main_container).setBackground(getResources().getDrawable(R.drawable.background_tv));
        // The header fragment may be absent, so the title and background are set only when the
        // lookup finds it.
        headerFragment = (HeaderFragment) ((BaseActivity) activity).tracker.findFragment("fragment_header");
        if (headerFragment != null) {
            headerFragment.setLanguageText(getString(R.string.settings));
            headerFragment.setHeaderBackground(R.color.color_40_000000);
        }
    }

    //Auto Update   START===========================================================================
    private void startDownload(String url) {
        // Needs initProgressDialog to have run first, otherwise progressDialog is null here.
        progressDialog.show();
        String path = DownloadUtils.getApkPath((BaseActivity) activity);
        Log.i("TAG", path);
        // The file is written to the same path that case 3 of downloadHandler later verifies and
        // installs.
        downloadTask = new DownloadTask(url, downloadHandler, 1, path);
        downloadTask.start();
    }

    /**
     * Returns true only when the APK parses, both sides have at least one signature, the package
     * names are equal and the signature sets are equal; any exception gives false.
     */
    private boolean matchesInstalledPackage(String apkPath) {
        try {
            Context context = (BaseActivity) activity;
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Set comparison ignores order and duplicates, so a signing set listed in a different
            // order still matches.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            Log.i("TAG", "EEE=" + e);
            return false;
        }
    }

    /**
     * Requests the update descriptor and marks the check-update button with the highlighted
     * background when a newer build for this app identifier is listed.
     */
    private void checkUpdateSilently() {
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        new Request.Builder().setUrl("http://updates.example/v7/update.php?version=echootv_v9&appname=echoo_android")
                .addHeader("User-Agent", "echootv_android_v9").execute(new TypedCallback<String>() {
                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        Log.e("Alex_onError", "checkUpdate_e = " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        String str = new String(response);
                        // Split before the emptiness check, so even an empty response replaces
                        // updateInfo.
                        updateInfo = str.split(";");
                        if (!response.equals("")) {
                            try {
                                // Fields separated by ";": [0] app identifier, [1] latest version, [3] download url
                                if (Integer.parseInt(updateInfo[1].replace(".", "")) > Integer.parseInt(versionName.replace(".", ""))) {
                                    // A newer version under a different identifier gets the normal
                                    // background, the same as no update.
                                    if (updateInfo[0].equals("echootv_v9")) {
                                        checkUpdateButton.setBackgroundResource(R.drawable.but_new_select);
                                    } else {
                                        checkUpdateButton.setBackgroundResource(R.drawable.login_but_select);
                                    }
                                } else {
                                    checkUpdateButton.setBackgroundResource(R.drawable.login_but_select);
                                }
                            }
                            catch (Exception e) {
                                Log.i("AlexActivate", "e==" + e);
                            }
                        }
                    }
                });
    }

    /**
     * Same request and version test as checkUpdateSilently, but a newer build with this app's
     * identifier opens a confirm dialog that can start the download.
     */
    private void checkUpdate() {
        LinkedHashMap<String, String> headers = new LinkedHashMap<String, String>();
        new Request.Builder().setUrl("http://updates.example/v7/update.php?version=echootv_v9&appname=echoo_android")
                .addHeader("User-Agent", "echootv_android_v9").execute(new TypedCallback<String>() {
                    @Override
                    public void onError(com.squareup.okhttp.Request request, Exception e) {
                        Log.e("Alex_onError", "checkUpdate_e = " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(final String response) {
                        Log.i("AlexWel", "response==" + response);
                        String str = new String(response);
                        updateInfo = str.split(";");
                        for (int a = 0; a < updateInfo.length; a++) {
                            Log.i("AlexActivate", "a==" + a + "---" + updateInfo[a]);
                        }
                        if (!response.equals("")) {
                            try {
                                // Dots are removed and the digits compared as integers, e.g.
                                // server "2.1.0" gives 210 and installed "2.0.9" gives 209, so 210
                                // > 209 offers the update; a missing field or non-numeric text
                                // throws and is only logged.
                                if (Integer.parseInt(updateInfo[1].replace(".", "")) > Integer.parseInt(versionName.replace(".", ""))) {
                                    if (updateInfo[0].equals("echootv_v9")) {
                                        DialogUtils.getInstance().showConfirmDialog(activity, R.string.has_update_app, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The progress dialog is built before startDownload,
                                                // which shows it, and before the handler messages
                                                // that update it.
                                                initProgressDialog();
                                                startDownload(updateInfo[3].trim());
                                                dialog.dismiss();
                                            }
                                        }, new DialogInterface.OnCancelListener() {
                                            @Override
                                            public void onCancel(DialogInterface dialog) {

                                            }
                                        });
                                    }
                                }
                            }
                            catch (Exception e) {
                                Log.e("Alex", "response_Error = " + e);
                            }
                        }
                        else {
                            Log.e("Alex_onError", "Response NULL");
                        }
                    }
                });
    }

    /**
     * Horizontal, determinate and not cancelable, so the user cannot dismiss it while the APK
     * downloads; only handler cases 3 and 4 close it.
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog((BaseActivity) activity, R.style.update_dialog);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(getString(R.string.down_apk));
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }
    //Auto Update   END=============================================================================


    private void showSetPasswordDialog() {
        // Saving a password does not change the enabled flag; the user still switches the spinner
        // to ON and passes verification.
        final InputDialogBuilder builder = new InputDialogBuilder((BaseActivity) activity);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(R.string.input_new_pwd_meaagse);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PasswordInputView pwdInput = (PasswordInputView) builder.create().findViewById(R.id.passwordInputView);
                        // Only an input of exactly six characters is saved and confirmed with a
                        // toast; any other input saves nothing and shows no message.
                        if (builder.getInputText() != null && !builder.getInputText().equals("") && builder.getInputText().length() == 6) {
                            Analytics.savePassword((BaseActivity) activity, builder.getInputText());
                            dialog.dismiss();
                            Toast.makeText((BaseActivity) activity, R.string.new_pwd_success, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Cancel leaves any existing password and the enabled flag as they were.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Shows the dialog and at once forces the flag and spinner to OFF unless already enabled, so
     * the lock stays off until a correct entry turns it on.
     */
    private void showVerifyPasswordDialog() {
        final InputDialogBuilder builder = new InputDialogBuilder((BaseActivity) activity);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(R.string.input_pwd_meaagse);
        builder.setPositiveButton(R.string.sure,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PasswordInputView pwdInput = (PasswordInputView) builder.create().findViewById(R.id.passwordInputView);
                        // Empty or missing input counts as a failed check: the lock stays off and
                        // an error toast shows.
                        if ((builder.getInputText() == null) || builder.getInputText().equals("")) {
                            Analytics.setPasswordEnabled(activity, false);
                            passwordSwitchSpinner.setSelection(0);
                            Toast.makeText((BaseActivity) activity, R.string.error_pwd_meaagse, Toast.LENGTH_SHORT).show();
                            return;
                        } else if (builder.getInputText().length() != 6) {
                            Analytics.setPasswordEnabled(activity, false);
                            passwordSwitchSpinner.setSelection(0);
                            Toast.makeText((BaseActivity) activity, R.string.error_pwd_meaagse, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            AppState appState = ((BaseActivity) activity).cache;
                            // The entered text is kept in the shared AppState before it is
                            // compared with the stored password.
                            appState.password = builder.getInputText();
                            appState = ((BaseActivity) activity).cache;
                            if (appState.password.equals(Analytics.getPassword((BaseActivity) activity))) {
                                // The flag is set before setSelection(1), so the listener's early
                                // return for an already enabled lock stops the verify dialog from
                                // opening again.
                                Analytics.setPasswordEnabled(activity, true);
                                passwordSwitchSpinner.setSelection(1);
                            } else {
                                Analytics.setPasswordEnabled(activity, false);
                                passwordSwitchSpinner.setSelection(0);
                                Toast.makeText((BaseActivity) activity, R.string.error_pwd_meaagse, Toast.LENGTH_SHORT).show();
                            }
                            dialog.dismiss();
                            return;
                        }
                    }
                });
        // This button opens the built-in code check, which leads to setting a new password without
        // knowing the old one.
        builder.setNegativeButton(R.string.change, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        showSystemPasswordDialog();
                    }
                });
        builder.create().show();
        if (Analytics.isPasswordEnabled(activity)) {
            return;
        }
        // Runs right after show(), before the user can answer, which is why the spinner shows OFF
        // while the dialog is open.
        Analytics.setPasswordEnabled(activity, false);
        passwordSwitchSpinner.setSelection(0);
    }

    /**
     * Checks the input against a fixed built-in code; a match opens the set-password dialog,
     * anything else closes the dialog with an error toast.
     */
    private void showSystemPasswordDialog() {
        final InputDialogBuilder builder = new InputDialogBuilder((BaseActivity) activity);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(R.string.input_system_pwd_meaagse);
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PasswordInputView pwdInput = (PasswordInputView) builder.create().findViewById(R.id.passwordInputView);
                // Read once when the button is pressed; the value is compared directly with no
                // null check.
                String inputPwdStr = builder.getInputText();
                AppState appState = ((BaseActivity) activity).cache;
                // The system password allows setting a new password
                if (inputPwdStr.equals("666888")) {
                    // The set-password dialog is shown before this one is dismissed, so the chain
                    // stays on screen.
                    showSetPasswordDialog();
                    dialog.dismiss();
                    return;
                }
                dialog.dismiss();
                Toast.makeText((BaseActivity) activity, R.string.error_pwd_meaagse, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Starts a fresh MainActivity and then asks the application to exit, so the saved language is
     * applied by a full restart; the start must come before the exit call.
     */
    private void restartMainActivity() {
        Intent selectVodIntent = new Intent();
        selectVodIntent.setClass(activity, MainActivity.class);
        activity.startActivity(selectVodIntent);
        IptvApplication.getInstance().exitApp();
    }
}
