/*
 * Drives the settings screen of a started MainActivity on a 960x540 landscape television
 * configuration. Each test starts the app through Portal and opens settings with open(). It then
 * acts on views and waits with Portal.await or Portal.settle before asserting. State is shared
 * through the activity's coordinator, repository and tracker and through the values Analytics
 * saves. Toast and dialog shadows are reset at fixed points so that each wait reacts only to
 * output the current step caused.
 */
package com.selnodor.eco.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.selnodor.eco.DeviceSpinner;
import com.selnodor.eco.Portal;
import com.selnodor.eco.R;
import com.selnodor.eco.activities.MainActivity;
import com.selnodor.eco.data.Analytics;
import com.selnodor.eco.download.DownloadUtils;
import com.selnodor.eco.model.login.Login;
import com.selnodor.eco.selection.ContentSelector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Every test here gets the same 960dp by 540dp landscape television screen, with DeviceSpinner
 * registered as a shadow class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television", shadows = DeviceSpinner.class)
public class SettingsTest {
    /**
     * The activity started before each test; every helper below reads its views.
     */
    private MainActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = Portal.startApp();
        // Waits for the toast shown during start, then clears the toast record so later awaits on
        // shownToastCount see only toasts the test itself causes.
        Portal.await(() -> ShadowToast.shownToastCount() > 0);
        ShadowToast.reset();
    }

    /**
     * The user-code field appearing marks the fragment as attached; settle then lets its queued
     * work finish before any view is read.
     */
    private View open() throws Exception {
        activity.findViewById(R.id.button_settings).performClick();
        Portal.await(() -> activity.findViewById(R.id.user_code_edit) != null);
        Portal.settle();
        return activity.findViewById(R.id.user_setting).getRootView();
    }

    /**
     * EditText extends TextView, so this also reads the user-code field; an id of any other view
     * type fails with a ClassCastException.
     */
    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Code, package and months are fixed, so the tests vary only status and expiry to reach each
     * validity case.
     */
    private static Login login(String status, String expireDate) {
        Login login = new Login();
        login.setUserCode("5550001");
        login.setStatus(status);
        login.setExpireDate(expireDate);
        login.setPackageName("Gold");
        login.setMonths("12");
        return login;
    }

    @Test
    public void connectSavesTheCodeAndTheRefusedLoginIsReported() throws Exception {
        open();
        ((EditText) activity.findViewById(R.id.user_code_edit)).setText("5550001");
        // The login for this code comes back refused, so the assertions below expect the failure
        // path.
        activity.findViewById(R.id.button_connect).performClick();
        Portal.await(() -> ShadowToast.shownToastCount() > 0);

        // The typed code is saved although the login fails. No current login is kept and the
        // package field stays empty, yet the MAC field is still filled. endsWith allows text
        // before the warning in the toast.
        assertEquals("5550001", activity.coordinator.getUserCode());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.warning_login_failed)));
        assertNull(activity.repository.getCurrentLogin());
        assertEquals("", text(R.id.package_content));
        assertFalse(text(R.id.mac_content).isEmpty());
    }

    @Test
    public void subscriptionDetailsShowOnlyForAValidLogin() throws Exception {
        // The login is set before open() so that the fragment fills its fields when it is created.
        activity.repository.withCurrentLogin(login("active", "2099-12-31"));
        open();
        assertEquals("Gold", text(R.id.package_content));
        assertEquals("12", text(R.id.duration_content));
        assertEquals("2099-12-31", text(R.id.expire_content));
        assertEquals("active", text(R.id.status_content));
        assertEquals("5550001", text(R.id.user_code_edit));

        // An active login that has expired and an inactive login that has not expired must both
        // hide the details. refreshSubscriptionInfo is called directly because the fragment is
        // already on screen.
        for (Login refused : new Login[]{login("active", "2001-01-01"), login("inactive", "2099-12-31")}) {
            activity.repository.withCurrentLogin(refused);
            ((SettingsFragment) activity.tracker.findFragment("fragment_settings")).refreshSubscriptionInfo();
            assertEquals(View.GONE, activity.findViewById(R.id.subscription_details).getVisibility());
        }
    }

    @Test
    public void loginRules() {
        ContentSelector selector = ContentSelector.getInstance(activity);
        // A valid login gives type 1 and the success message. An expiry that carries a time of day
        // still counts as valid.
        HashMap<String, Object> valid = selector.buildLoginResult(login("active", "2099-12-31 10:00:00"), true);
        assertEquals(1, valid.get("type"));
        assertEquals(activity.getString(R.string.warning_login_success), valid.get("message"));
        // "Inactive" with a capital letter is still refused as inactive. That message wins over
        // the past expiry, and the result holds no login.
        HashMap<String, Object> inactive = selector.buildLoginResult(login("Inactive", "2001-01-01"), true);
        assertEquals(3, inactive.get("type"));
        assertEquals(activity.getString(R.string.error_inactive_account), inactive.get("message"));
        assertNull(inactive.get("login"));
        assertEquals(activity.getString(R.string.error_expired_account), selector.buildLoginResult(login("active", "2001-01-01"), true).get("message"));
        // An expiry that cannot be parsed is reported as expired, not thrown.
        assertEquals(activity.getString(R.string.error_expired_account), selector.buildLoginResult(login("active", "not a date"), true).get("message"));
        // A null login gives the login-failed message, not an exception.
        assertEquals(activity.getString(R.string.warning_login_failed), selector.buildLoginResult(null, true).get("message"));
        // An empty login list gives type 3, and containsKey shows the map has no login entry at
        // all.
        HashMap<String, Object> none = selector.handleLoginList(new ArrayList<>());
        assertEquals(3, none.get("type"));
        assertFalse(none.containsKey("login"));

        // Validity needs both an active status and a future expiry; null is invalid rather than an
        // error.
        assertTrue(selector.isLoginValid(login("active", "2099-12-31")));
        assertFalse(selector.isLoginValid(login("inactive", "2099-12-31")));
        assertFalse(selector.isLoginValid(login("active", "2001-01-01")));
        assertFalse(selector.isLoginValid(null));
    }

    @Test
    public void chosenLanguageIsSavedAndAppliedAtTheNextStart() throws Exception {
        open();
        activity.findViewById(R.id.general_setting).performClick();
        Portal.settle();
        // Installed only around the selection, so the exit the restart triggers is caught in this
        // block. The finally removes it so that other tests run without it.
        System.setSecurityManager(new NoExit());
        try {
            ((Spinner) activity.findViewById(R.id.general_language)).setSelection(1);
            // The block ends either when the saved index reaches 1 or when the exit throws out of
            // setSelection or await; the saved choice is checked afterwards in both cases.
            Portal.await(() -> Analytics.getLanguageIndex(activity) == 1);
        } catch (SecurityException restarted) {
            // the app restarts itself to apply the language
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("fr", Analytics.getLanguage(activity));
        // The restart shows up only as a recorded intent for MainActivity; Robolectric does not
        // launch it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // A fresh start must read the saved language and apply it both to the JVM default locale
        // and to the resource configuration.
        MainActivity restartedApp = Portal.startApp();
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", restartedApp.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The default locale is JVM-wide, so it is reset here to keep later tests in English.
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void parentalPinIsSetThenVerified() throws Exception {
        open();
        activity.findViewById(R.id.general_setting).performClick();
        Spinner parental = activity.findViewById(R.id.general_18);
        Portal.settle();

        // Switching the parental spinner on asks for a new PIN in a dialog, and the first PIN
        // entered is stored as the password.
        parental.setSelection(1);
        Portal.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        enterPin("123456");
        assertEquals("123456", Analytics.getPassword(activity));

        // Switching it off and on again asks for the PIN once more. A wrong PIN keeps the control
        // off, returns the spinner to position 0 and shows the error toast.
        parental.setSelection(0);
        Portal.settle();
        parental.setSelection(1);
        Portal.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        enterPin("654321");
        assertFalse(Analytics.isPasswordEnabled(activity));
        assertEquals(0, parental.getSelectedItemPosition());
        assertTrue(ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.error_pwd_meaagse)));

        // Entering the stored PIN this time enables the control.
        parental.setSelection(1);
        Portal.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        enterPin("123456");
        assertTrue(Analytics.isPasswordEnabled(activity));
    }

    /**
     * Resetting the dialog shadow at the end makes the next await wait for a new dialog rather
     * than find this one.
     */
    private void enterPin(String pin) throws Exception {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.passwordInputView)).setText(pin);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Portal.settle();
        ShadowAlertDialog.reset();
    }

    @Test
    public void aNewerVersionIsDownloadedAndRefusedWhenItIsNotThisApp() throws Exception {
        // The installed version reads 1.0, so the check offers an update in a dialog. Accepting it
        // downloads the package, which is then refused with the download-failed toast.
        open();
        activity.findViewById(R.id.about_setting).performClick();
        assertEquals("1.0", text(R.id.about_app_version));
        activity.findViewById(R.id.check_update).performClick();
        Portal.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Portal.await(() -> ShadowToast.shownToastCount() > 0);

        assertEquals(activity.getString(R.string.down_failed), ShadowToast.getTextOfLatestToast());
        // The saved file must have the same length as the file served from the stubs folder, so
        // the download itself completed. No installer activity is started.
        byte[] served = Files.readAllBytes(Paths.get("stubs/portal/data/files/echoo.apk"));
        assertEquals(served.length, new File(DownloadUtils.getApkPath(activity)).length());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void noUpdateIsOfferedWhenTheInstalledVersionIsCurrent() throws Exception {
        // Raising the installed versionName from 1.0 to 1.1 makes it current, so the check must
        // not open a dialog.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "1.1";
        open();
        activity.findViewById(R.id.about_setting).performClick();
        activity.findViewById(R.id.check_update).performClick();
        Portal.settle();
        // No dialog is awaited because none should appear; settle only lets the check finish.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The app ends its process to restart; the test JVM must go on. */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            // Throwing here stops System.exit before the JVM halts, and the status goes into the
            // message.
            throw new SecurityException("exit " + status);
        }

        /**
         * Left empty so every other check passes, including the permission the finally block needs
         * to remove this manager again.
         */
        @Override
        public void checkPermission(java.security.Permission permission) {
        }
    }
}
