/*
 * Robolectric tests that drive the account screens against the StandInServer set up before each
 * test. They cover log in, registration with its checks and country picker, password change,
 * profile edits, session refresh, forced logout, the Settings hub's counts and links, the main
 * menu, the contact mail, signature saving and the sent-report page. Helpers type into views,
 * click them and, through TestSupport, wait for the intent a click starts. Most tests then launch
 * that intent and check views, toasts, dialogs, stored preferences and the server's account maps.
 * newEmail keeps each registered address unique with System.nanoTime.
 */
package com.talbevel.surveycam;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.talbevel.surveycam.activity.ChangePasswordActivity;
import com.talbevel.surveycam.activity.CheckListInspectionActivity;
import com.talbevel.surveycam.activity.ContactUsActivity;
import com.talbevel.surveycam.activity.GroupListActivity;
import com.talbevel.surveycam.activity.ListingPropertyActivity;
import com.talbevel.surveycam.activity.LoginActivity;
import com.talbevel.surveycam.activity.MainMenuActivity;
import com.talbevel.surveycam.activity.ManageSignature;
import com.talbevel.surveycam.activity.ProfileReviewActivity;
import com.talbevel.surveycam.activity.PropertyTypeActivity;
import com.talbevel.surveycam.activity.RegistrationActivity;
import com.talbevel.surveycam.activity.ReportListing;
import com.talbevel.surveycam.activity.SchedualInspectionActivity;
import com.talbevel.surveycam.activity.SentReportActivity;
import com.talbevel.surveycam.activity.SettingActivity;
import com.talbevel.surveycam.activity.ShowWebView;
import com.talbevel.surveycam.activity.TermsCondition;
import com.talbevel.surveycam.activity.UnsentReportActivity;
import com.talbevel.surveycam.activity.UpdateProfileActivity;
import com.talbevel.surveycam.activity.VideoActivity;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;

import org.junit.Before;
import android.view.MotionEvent;
import com.talbevel.surveycam.activity.SignatureActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, register, profile, session upkeep, Settings hub and main menu, from LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private StandInServer server;
    private Application app;
    /**
     * Wraps the same preferences the screens write, so assertions see what the app stored.
     */
    private Shared_Preferences prefs;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        prefs = new Shared_Preferences(app);
    }

    /**
     * Text of the most recent toast, so a later toast replaces an earlier one in every check.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(Object activity, int id) {
        return ((TextView) ((android.app.Activity) activity).findViewById(id)).getText().toString();
    }

    private static void type(android.app.Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Clicks a view and then waits for the activity start it causes. Use this for screens that
     * call the server before they navigate.
     */
    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return TestSupport.awaitStarted(activity);
    }

    /**
     * Reads the next started activity immediately without waiting, so it suits only clicks that
     * start an activity synchronously. getNextStartedActivity also takes that intent off the
     * queue, so each call sees the next one.
     */
    private static String started(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The registration screen is reached the way a user reaches it, from the login screen's
     * button.
     */
    private static RegistrationActivity openRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return TestSupport.launch(click(login, R.id.btnregistration));
    }

    /** Fills the registration form. */
    private static void fill(RegistrationActivity reg, String email) {
        type(reg, R.id.register_edt_fname, "Ann");
        type(reg, R.id.register_edt_lname, "Lee");
        type(reg, R.id.register_edt_email, email);
        // The number has no leading 0, so it passes the check that
        // registerWithCountryPickerAndTerms triggers with a number that starts with 0.
        type(reg, R.id.register_edt_number, "7700900555");
        // Password and confirmation match, so registration can succeed once the terms box is
        // ticked.
        type(reg, R.id.register_edt_password, "secret1");
        type(reg, R.id.register_edt_confirmpwd, "secret1");
    }

    private static String newEmail() {
        return "acct" + System.nanoTime() + "@surveycam.test";
    }

    /** A fresh account registered through the app (company "1"); returns the Settings intent. */
    private Intent newAccount(String email) {
        RegistrationActivity reg = openRegistration();
        // The terms box is ticked before the form is filled, so the register click goes straight
        // through.
        reg.findViewById(R.id.register_chk_termsandconditions).performClick();
        fill(reg, email);
        return click(reg, R.id.register_btn_register);
    }

    @Test
    public void loginOpensSettingsWithWelcomeAndShowsWrongPasswordError() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtloginmail, TestSupport.DEMO_EMAIL);
        type(login, R.id.edtloginpassword, "wrong-pass");
        login.findViewById(R.id.btnlogin).performClick();
        // The error toast arrives after the server replies, so the test waits for it rather than
        // asserting at once.
        TestSupport.await(() -> "Invalid e-mail address or password.".equals(toast()));
        // A rejected login leaves the screen open.
        assertFalse(login.isFinishing());

        Intent next = TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", prefs.getUserId());
        TestSupport.launch(next);
        // The first Settings launch after login shows the welcome dialog.
        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(welcome).getMessage().toString().startsWith("Welcome to SurveyCam."));
    }

    @Test
    public void loggedInUserSkipsTheLoginScreen() {
        TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD);
        // With a user id already stored, LoginActivity forwards to Settings during setup and
        // finishes itself.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgotPasswordSendsTheMail() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnforgotpassword).performClick();
        // The forgot-password dialog is a support-library AlertDialog, so it is fetched with
        // ShadowDialog rather than ShadowAlertDialog.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // first searches the dialog's view tree depth-first and returns the first EditText it
        // finds.
        first(dialog.getWindow().getDecorView(), EditText.class).setText(TestSupport.DEMO_EMAIL);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> "Your password has been sent to your e-mail address.".equals(toast()));
    }

    @Test
    public void registerWithCountryPickerAndTerms() {
        RegistrationActivity reg = openRegistration();
        String email = newEmail();
        fill(reg, email);
        // The terms box is still unticked, so the terms message comes before any other check.
        reg.findViewById(R.id.register_btn_register).performClick();
        assertEquals("Please Check that you accept the Terms & Conditions.", toast());
        // A number that starts with 0, for the number check that runs only after the terms check
        // passes.
        type(reg, R.id.register_edt_number, "0770090055");
        reg.findViewById(R.id.register_chk_termsandconditions).performClick();
        reg.findViewById(R.id.register_btn_register).performClick();
        assertEquals("Please enter contact number without 0", toast());

        Intent terms = click(reg, R.id.termscondition);
        assertEquals(TermsCondition.class.getName(), terms.getComponent().getClassName());
        assertTrue(TestSupport.launch(terms).findViewById(R.id.txttermsofcond).isShown());

        reg.findViewById(R.id.txt44).performClick();
        // The country list is loaded from the server, so the test waits for the picker dialog's
        // title.
        TestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Select Country".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("India", shadowOf(picker).getItems()[4].toString());
        shadowOf(picker).clickOnItem(4);
        assertEquals("91", text(reg, R.id.txt44));

        // Refilling puts back the number without the leading 0 while the picked country stays.
        fill(reg, email);
        Intent next = click(reg, R.id.register_btn_register);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // The server stores the picked calling code and country, and the app keeps company "1".
        Map<String, Object> account = server.accountByEmail(email);
        assertEquals("91", account.get("calling_code"));
        assertEquals("India", account.get("country"));
        assertEquals("1", prefs.getCompany_Id());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        String email = newEmail();
        SettingActivity settings = TestSupport.launch(newAccount(email));
        UpdateProfileActivity profile = TestSupport.launch(click(settings, R.id.btnUpdateProfile));
        ChangePasswordActivity change = TestSupport.launch(click(profile, R.id.btnchangepassword));
        // The old password is the one fill set when the account was registered.
        type(change, R.id.edtoldpassword, "secret1");
        type(change, R.id.edtnewpassword, "secret2");
        type(change, R.id.edtconfirmpassword, "secret2");
        change.findViewById(R.id.btnlogin).performClick();
        // The screen closes only after the server accepts the change.
        TestSupport.await(change::isFinishing);
        assertEquals("Password changed successfully.", toast());

        // Clearing prefs removes the stored user id, so LoginActivity shows the form instead of
        // forwarding to Settings.
        prefs.clear();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edtloginmail, email);
        type(login, R.id.edtloginpassword, "secret1");
        login.findViewById(R.id.btnlogin).performClick();
        // The old password is now refused, and the new one reaches Settings.
        TestSupport.await(() -> "Invalid e-mail address or password.".equals(toast()));
        assertEquals(SettingActivity.class.getName(), TestSupport.login(email, "secret2").getComponent().getClassName());
    }

    @Test
    public void profileIsShownAndEdited() {
        String email = newEmail();
        Intent toSettings = newAccount(email);
        server.accountByEmail(email).put("subscription", "1"); // paid: the organization row shows
        SettingActivity settings = TestSupport.launch(toSettings);
        // The test waits until the app has stored the free flag as "1" before opening the profile.
        TestSupport.await(() -> "1".equals(prefs.getUserFree()));
        UpdateProfileActivity profile = TestSupport.launch(click(settings, R.id.btnUpdateProfile));
        TestSupport.await(() -> text(profile, R.id.update_edt_email).equals(email));
        assertEquals("Ann", text(profile, R.id.update_edt_fname));
        // 44 is the calling code shown when registration used no picker.
        assertEquals("44", text(profile, R.id.txtup44));

        type(profile, R.id.update_edt_lname, "Moore");
        type(profile, R.id.update_edt_organization, "Moore Surveys");
        profile.findViewById(R.id.update_btn_save).performClick();
        TestSupport.await(profile::isFinishing);
        assertEquals("Profile updated successfully.", toast());
        // A save updates both the server's record and the locally stored name and organization.
        assertEquals("Moore", server.accountByEmail(email).get("last_name"));
        assertEquals("Moore", prefs.getLastName());
        assertEquals("Moore Surveys", prefs.getCompanyName());
    }

    @Test
    public void profileReviewMovesOnOnceReviewed() {
        TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD);
        // With the demo account logged in, the review screen goes straight to LoginActivity and
        // finishes.
        ProfileReviewActivity review = TestSupport.launch(new Intent(app, ProfileReviewActivity.class));
        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted(review).getComponent().getClassName());
        assertTrue(review.isFinishing());
    }

    @Test
    public void logoutFromSettingsClearsPreferences() {
        String email = newEmail();
        SettingActivity settings = TestSupport.launch(newAccount(email));
        settings.findViewById(R.id.btnlogout).performClick();
        // The logout confirmation's positive button performs the logout.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted(settings).getComponent().getClassName());
        // Logout empties the stored id and token locally and sets the server's token to "".
        assertEquals("", prefs.getUserId());
        assertEquals("", prefs.getAccessToken());
        assertEquals("", server.accountByEmail(email).get("access_token"));
    }

    @Test
    public void foreignDeviceForcesLogout() {
        String email = newEmail();
        Intent settingsIntent = newAccount(email);
        // A different device id on the account makes the next session check log the app out.
        synchronized (server) {
            server.accountByEmail(email).put("uuid", "another-phone");
        }
        SettingActivity settings = TestSupport.launch(settingsIntent);
        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted(settings).getComponent().getClassName());
        assertEquals("", prefs.getUserId());

        // the saved-report list checks the device alone
        String other = newEmail();
        // A second fresh account gets the same treatment so that the saved-report screen can be
        // checked on its own.
        newAccount(other);
        synchronized (server) {
            server.accountByEmail(other).put("uuid", "another-phone");
        }
        // The saved-report list also sends the user back to LoginActivity when the device differs.
        UnsentReportActivity saved = TestSupport.launch(new Intent(app, UnsentReportActivity.class).putExtra("IsReport", "inProcess"));
        assertEquals(LoginActivity.class.getName(), TestSupport.awaitStarted(saved).getComponent().getClassName());
    }

    @Test
    public void passedSessionEndAndExpiredTokenAreRefreshed() {
        Intent settingsIntent = TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD);
        String token = prefs.getAccessToken();
        // 1000 seconds after the epoch lies long in the past, so the stored session counts as
        // ended.
        prefs.setEndSession("1000");
        SettingActivity settings = TestSupport.launch(settingsIntent);
        // Settings renews the session, replacing both the end time and the token.
        TestSupport.await(() -> !prefs.getEndSession().equals("1000"));
        assertNotEquals(token, prefs.getAccessToken());
        // The end time is in seconds, hence the comparison with milliseconds divided by 1000.
        assertTrue(Long.parseLong(prefs.getEndSession()) > System.currentTimeMillis() / 1000);

        // a stale token gets the server's error, the app's session_expire text, and a refresh
        assertEquals(StandInServer.SESSION_EXPIRED, app.getString(R.string.session_expire));
        // A token the server rejects still lets the profile load, because the app gets a new
        // token.
        prefs.setAccessToken("stale");
        UpdateProfileActivity profile = TestSupport.launch(click(settings, R.id.btnUpdateProfile));
        TestSupport.await(() -> text(profile, R.id.update_edt_email).equals(TestSupport.DEMO_EMAIL));
        assertNotEquals("stale", prefs.getAccessToken());
    }

    @Test
    public void settingsHubShowsBadgesTorchAndScreens() {
        Intent settingsIntent = newAccount(newEmail());
        String user = prefs.getUserId();
        DbHelper db = new DbHelper(app);
        // One saved (inProcess) video and one Unsent video for this user.
        db.addOfflineVideoData("a.mp4", "t", "0", "0", "0", "", "", "t1", "", "inProcess", user);
        db.addOfflineVideoData("b.mp4", "t", "0", "0", "0", "", "", "t2", "", "Unsent", user);
        for (String item : new String[]{"1", "2"}) {   // one saved inspection report of two items
            // Both rows share report key 5000, so they count as one saved report.
            db.addInspectionData("1", "1", user, "1", "Fire", "Item " + item, "1", "1", "0", "0", "1", 5000L,
                    "Depot", "", "/v" + item + ".mp4", "", "", "", "", item, "0", "0", "", "1", "", "", "0", "0", "0",
                    "0", "IR1", "", "", "", "", "inProcess");
        }
        synchronized (server) {
            // One sent video and one sent inspection report on the server. The ids include the
            // user id, so accounts do not collide.
            server.reports.put("hub-" + user, obj("video_id", "hub-" + user, "user_id", user));
            server.inspectionReports.put("hub-" + user, obj("formdata_id", "hub-" + user, "user_id", user));
        }
        SettingActivity settings = TestSupport.launch(settingsIntent);
        // Saved is 2: the inProcess video plus one inspection report made of two rows. Unsent is
        // 1, the Unsent video.
        assertEquals("2", text(settings, R.id.patch_saved));
        assertEquals("1", text(settings, R.id.patch_unsent));
        // The sent count comes from the server, so the test waits for it: one video plus one
        // inspection gives 2.
        TestSupport.await(() -> text(settings, R.id.patchSent).equals("2"));

        // The torch switch stores "On", the value GeneralReportFragment reads when it builds its
        // recorder.
        settings.findViewById(R.id.switchButton2).performClick();
        assertEquals("On", prefs.getTourch());
        assertEquals("Torch is enabled", toast());

        assertEquals(SentReportActivity.class.getName(), started(settings, R.id.relatvesent));
        // Two separate views in the hub open the same unsent-report screen.
        assertEquals(UnsentReportActivity.class.getName(), started(settings, R.id.relatveunsent));
        assertEquals(UnsentReportActivity.class.getName(), started(settings, R.id.rv_Unsent));
        assertEquals(UpdateProfileActivity.class.getName(), started(settings, R.id.btnUpdateProfile));
        assertEquals(ContactUsActivity.class.getName(), started(settings, R.id.btnContactUs));
        assertEquals(ManageSignature.class.getName(), started(settings, R.id.btnManageSign));
        assertEquals(GroupListActivity.class.getName(), started(settings, R.id.btnGroups));
        assertEquals(ListingPropertyActivity.class.getName(), started(settings, R.id.btnInspectionType));
        assertEquals(MainMenuActivity.class.getName(), started(settings, R.id.imgvideosetting));
    }

    @Test
    public void mainMenuButtonsAndOfflineDialog() {
        SettingActivity settings = TestSupport.launch(TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD));
        Intent menuIntent = click(settings, R.id.imgvideosetting);
        MainMenuActivity menu = TestSupport.launch(menuIntent);
        // The report message row stays hidden for the demo account.
        assertEquals(View.GONE, menu.findViewById(R.id.lv_msg_report).getVisibility());
        assertEquals(CheckListInspectionActivity.class.getName(), started(menu, R.id.btnChecklist));
        assertEquals(SchedualInspectionActivity.class.getName(), started(menu, R.id.btn_MyInspection));
        assertEquals(PropertyTypeActivity.class.getName(), started(menu, R.id.btnGroup));
        assertEquals(VideoActivity.class.getName(), started(menu, R.id.btn_IncidentReport));
        menu.findViewById(R.id.btnhow_to_use).performClick();
        Intent howTo = shadowOf(menu).getNextStartedActivity();
        // How-to-use opens a web link through ACTION_VIEW rather than an app screen.
        assertEquals(Intent.ACTION_VIEW, howTo.getAction());
        assertTrue(howTo.getDataString().startsWith("https://www.youtube.com/"));

        // With no active network, relaunching the menu shows the offline dialog.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TestSupport.launch(menuIntent);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("You currently have no network connection"));
    }

    @Test
    public void trialTextLinksToContactUsWhichSendsAMail() {
        SettingActivity settings = TestSupport.launch(newAccount(newEmail()));
        MainMenuActivity menu = TestSupport.launch(click(settings, R.id.imgvideosetting));
        // A new account sees the trial text on the main menu.
        TextView trial = menu.findViewById(R.id.txt_no_inspection);
        assertTrue(trial.isShown());
        Spanned spanned = (Spanned) trial.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The first clickable span covers exactly the CONTACT US words, and calling its onClick
        // starts the contact screen.
        assertEquals("CONTACT US", spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        links[0].onClick(trial);
        ContactUsActivity contact = TestSupport.launch(TestSupport.awaitStarted(menu));

        contact.findViewById(R.id.btnSend).performClick();
        // An empty message is refused with a dialog instead of a mail intent.
        assertEquals("Please enter your message.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        type(contact, R.id.edt_message, "Please set up a trial.");
        // Sending builds a SENDTO intent with a bare mailto: target and the typed message as the
        // body.
        Intent mail = click(contact, R.id.btnSend);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Please set up a trial.", mail.getStringExtra(Intent.EXTRA_TEXT));

        ManageSignature sign = TestSupport.launch(click(settings, R.id.btnManageSign));
        View pad = sign.findViewById(R.id.signaturePad);
        // Down, move and up events draw a single stroke, so the pad counts as signed.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 90, 20, 0));
        sign.findViewById(R.id.btnSave).performClick();
        assertEquals("Signature saved.", toast());
        assertTrue(sign.isFinishing());
        // A later signature screen loads the saved signature, and its pad reports that it is
        // signed.
        SignatureActivity later = TestSupport.launch(new Intent(sign, SignatureActivity.class));
        assertTrue(((SignatureActivity.SignaturePad) later.findViewById(R.id.signaturePad)).isSigned());
    }

    @Test
    public void sentReportOpensItsPageAndMailtoStartsAMail() {
        SettingActivity settings = TestSupport.launch(newAccount(newEmail()));
        String id = "page-" + prefs.getUserId();
        synchronized (server) {
            // One sent inspection report for this user; its id includes the user id.
            server.inspectionReports.put(id, obj("formdata_id", id, "user_id", prefs.getUserId()));
        }
        SentReportActivity sent = TestSupport.launch(click(settings, R.id.relatvesent));
        RecyclerView list = sent.findViewById(R.id.rv_SentReport);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The test creates and binds the first row itself to reach that row's button.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 0);
        row.itemView.findViewById(R.id.imgsunsent).performClick();
        Intent page = TestSupport.awaitStarted(sent);
        // The page URL is the server base, then /report/, then the report id.
        assertEquals(server.baseUrl() + "/report/" + id, page.getStringExtra("senturl"));

        ShowWebView web = TestSupport.launch(page);
        WebView view = web.findViewById(R.id.webView1);
        assertEquals(server.baseUrl() + "/report/" + id, shadowOf(view).getLastLoadedUrl());
        // Registers an activity that handles SENDTO intents for mailto, so such an intent has a
        // target.
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addDataScheme("mailto");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        // The mailto link is handed straight to the page's WebViewClient. Its recipient becomes
        // the first EXTRA_EMAIL entry, and its subject is decoded, so Report%201 becomes Report 1.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "mailto:office@surveycam.test?subject=Report%201");
        Intent mail = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("office@surveycam.test", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Report 1", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void reportListingOpensWithItsToolbar() {
        ReportListing listing = Robolectric.buildActivity(ReportListing.class).setup().get();
        // The listing screen installs a toolbar as its support action bar.
        assertNotNull(listing.getSupportActionBar());
    }

    /**
     * Pairs consecutive arguments as key and value in insertion order, so obj("a", "1", "b", "2")
     * gives {a=1, b=2}. An odd count throws on the last key.
     */
    private static Map<String, Object> obj(String... keyValues) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        return m;
    }

    /**
     * Checks the root first, then each child subtree in order, and returns null when no view of
     * the type is found.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
