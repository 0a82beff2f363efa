/*
 * Robolectric tests of the incident-report flow, each run against a fresh server object whose maps
 * (reports, uploads, accounts) the tests read directly. Most tests first register a new account
 * through the login and registration screens, then use record to go from Settings through the main
 * menu and the incident recorder to the report page. From there a test sends, saves, previews,
 * resends or deletes the recording, and checks both the screen the app starts next and the
 * server's state. Screens are chained with TestSupport.awaitStarted and TestSupport.launch, so
 * each step needs the previous screen to have started the next one.
 */
package com.talbevel.surveycam;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Environment;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;
import android.widget.TextView;
import android.view.MotionEvent;
import android.view.View;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.talbevel.surveycam.activity.PropertyTypeActivity;
import com.talbevel.surveycam.activity.ReportTypeActivity;
import com.talbevel.surveycam.activity.SentReportActivity;
import com.talbevel.surveycam.activity.UnsentReportActivity;
import com.talbevel.surveycam.activity.VideoActivity;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.common.Upload;
import com.talbevel.surveycam.common.WebServicesApi;
import com.talbevel.surveycam.database.DbHelper;

import com.talbevel.surveycam.activity.IrpforFreeUserActivity;
import com.talbevel.surveycam.activity.LoginActivity;
import com.talbevel.surveycam.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric so activities, views, the camera and the connectivity service work on the
 * JVM through shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class IncidentJobsTest {
    /**
     * Replaced before every test; reportWithText and the uuid change lock on this object while
     * they read or change its maps.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test starts with a new server, so accounts and reports from one test are not
        // visible to the next.
        server = TestSupport.startServer();
    }

    /** Registers a fresh account from the launcher; returns the Settings screen it opens. */
    private SettingActivity register(String name) {
        // setup() drives the activity to resumed, so its views exist and accept the click below.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnregistration).performClick();
        // awaitStarted gives the Intent the click started and launch turns it into a live
        // activity; every screen change in these tests goes through this pair.
        android.app.Activity reg = TestSupport.launch(TestSupport.awaitStarted(login));
        ((EditText) reg.findViewById(R.id.register_edt_fname)).setText("Ina");
        ((EditText) reg.findViewById(R.id.register_edt_lname)).setText("Cident");
        ((EditText) reg.findViewById(R.id.register_edt_companyname)).setText("Acme");
        ((EditText) reg.findViewById(R.id.register_edt_email)).setText(name + System.nanoTime() + "@incident.test");
        ((EditText) reg.findViewById(R.id.register_edt_number)).setText("7911123456");
        ((EditText) reg.findViewById(R.id.register_edt_password)).setText("secret1");
        ((EditText) reg.findViewById(R.id.register_edt_confirmpwd)).setText("secret1");
        // The email typed above ends in System.nanoTime(), so calls like register("rec") in
        // different tests never reuse an address. The terms box is ticked before Register so the
        // form can be submitted.
        reg.findViewById(R.id.register_chk_termsandconditions).performClick();
        reg.findViewById(R.id.register_btn_register).performClick();
        // Registration lands on SettingActivity; launch's generic return is inferred as that type
        // here.
        return TestSupport.launch(TestSupport.awaitStarted(reg));
    }

    /** Settings → main menu → Incident report → record; returns the report page it opens. */
    private Intent record(SettingActivity settings, String text) throws Exception {
        // The settings image opens the main menu, where the incident button opens the recorder.
        settings.findViewById(R.id.imgvideosetting).performClick();
        android.app.Activity menu = TestSupport.launch(TestSupport.awaitStarted(settings));
        menu.findViewById(R.id.btn_IncidentReport).performClick();
        android.app.Activity video = TestSupport.launch(TestSupport.awaitStarted(menu));
        ((EditText) video.findViewById(R.id.edtReportText)).setText(text);
        // The first click starts recording and the second stops it, after which the recorder
        // starts the report page.
        video.findViewById(R.id.btnRecord).performClick();
        video.findViewById(R.id.btnRecord).performClick();
        // The report page intent carries "PTime", which names the recording file the app later
        // uploads and previews.
        Intent page = TestSupport.awaitStarted(video);
        // the device's recorder would have written this file
        File mp4 = new File(Environment.getExternalStorageDirectory(),
                "Android/data/com.talbevel.surveycam/files/" + page.getStringExtra("PTime") + ".mp4");
        // Writes a few bytes at that path so later steps find a non-empty file to upload or play.
        Files.write(mp4.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        return page;
    }

    /**
     * Returns the first server report whose report_text equals text, or null; tests use null to
     * show that a delete reached the server.
     */
    private Map<String, Object> reportWithText(String text) {
        // Locks the server object while iterating its reports map.
        synchronized (server) {
            for (Map<String, Object> r : server.reports.values()) {
                if (text.equals(r.get("report_text"))) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Full happy path: torch on during recording, then a send that reaches the server with both
     * recipients and updates the sent count.
     */
    @Test
    public void recordsAnIncidentWithTorchAndSendsIt() throws Exception {
        // the device's back camera has a torch
        Camera camera = Camera.open(0);
        // The camera shadow lists "torch" as a supported flash mode, so the app can choose it; the
        // camera is released so the app can open it again.
        shadowOf(camera.getParameters()).setSupportedFlashModes("off", "torch");
        camera.release();

        SettingActivity settings = register("rec");
        ((SwitchCompat) settings.findViewById(R.id.switchButton2)).setChecked(true);
        // With switchButton2 checked before recording, the flash mode read back from camera 0 must
        // be "torch".
        IrpforFreeUserActivity page = TestSupport.launch(record(settings, "Broken gate"));
        assertEquals("torch", Camera.open(0).getParameters().getFlashMode());

        ((EditText) page.findViewById(R.id.irpforuser2)).setText("boss@incident.test");
        ((EditText) page.findViewById(R.id.edtnumber2)).setText("7922123456");
        // Sending one email and one number finishes on Settings.
        page.findViewById(R.id.btnSend).performClick();
        Intent next = TestSupport.awaitStarted(page);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());

        // The report must exist, its "file" must be among the uploads, and its recipients must
        // hold both the email and the number.
        Map<String, Object> report = reportWithText("Broken gate");
        assertNotNull(report);
        assertTrue(server.uploads.containsKey(report.get("file")));
        assertTrue(String.valueOf(report.get("recipients")).contains("boss@incident.test"));
        assertTrue(String.valueOf(report.get("recipients")).contains("7922123456"));

        SettingActivity after = TestSupport.launch(next);
        // The sent badge is updated after the screen opens, so the test polls until it reads "1".
        TestSupport.await(() -> "1".equals(((android.widget.Button) after.findViewById(R.id.patchSent)).getText().toString()));
    }

    /** Types one recipient and sends a new recording; returns the screen it goes to. */
    private Intent send(IrpforFreeUserActivity page, String email, String number) {
        ((EditText) page.findViewById(R.id.irpforuser2)).setText(email);
        ((EditText) page.findViewById(R.id.edtnumber2)).setText(number);
        // The returned Intent is for whatever screen the send starts; callers launch it or check
        // its class.
        page.findViewById(R.id.btnSend).performClick();
        return TestSupport.awaitStarted(page);
    }

    /**
     * T is inferred from the caller's variable, so a click that starts a different activity fails
     * with a ClassCastException at the call site.
     */
    private static <T extends android.app.Activity> T open(android.app.Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return TestSupport.launch(TestSupport.awaitStarted(from));
    }

    /** Taps a row of a list the way a finger would (the lists open rows from a touch listener). */
    private static void tapRow(RecyclerView rv, int position) {
        // rowAt lays the list out first, so the row has real bounds to touch.
        View row = rowAt(rv, position);
        // Touches 5 px inside the row's top-left corner so the event lands on the row and not on
        // its edge.
        float x = row.getLeft() + 5, y = row.getTop() + 5;
        long t = android.os.SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point reads as a tap to the list's item
        // touch listener; performClick would not reach it.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View rowAt(RecyclerView rv, int position) {
        // Waits until the adapter has more than position items, because the data arrives from the
        // server after the screen opens.
        TestSupport.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // An exact 1000×2000 measure and layout attaches the rows; findViewByPosition returns null
        // for a row that is not laid out in that height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    private static void setOnline(boolean online) {
        // Changes the state of the current active NetworkInfo in place; this needs
        // getActiveNetworkInfo() to return a non-null value.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(online
                ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** The phone's address book: one contact with an e-mail address. */
    public static class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and order and returns one row with one value.
         * MatrixCursor.addRow rejects a row whose length differs from the column count, so this
         * works only for a one-column query.
         */
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"saved@incident.test"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Picks a contact, clears it, saves after one refused attempt, then reopens the saved report
     * from the list and sends it.
     */
    @Test
    public void savesAnIncidentAndSendsItFromTheSavedList() throws Exception {
        SettingActivity settings = register("save");
        // Registers PhoneContacts under the contacts authority, so the app's contact query gets
        // the single saved address.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new PhoneContacts());
        // Kept as a controller so the test can pause and resume the same page, as happens when the
        // picker closes.
        ActivityController<IrpforFreeUserActivity> controller = Robolectric.buildActivity(
                IrpforFreeUserActivity.class, record(settings, "Leaking roof")).setup();
        IrpforFreeUserActivity page = controller.get();
        page.findViewById(R.id.ic_contact).performClick();
        android.app.Activity contacts = TestSupport.launch(TestSupport.awaitStarted(page));
        RecyclerView emails = contacts.findViewById(R.id.rv_emails);
        // Clicking the address picks it, and the picker must finish itself.
        rowAt(emails, 0).findViewById(R.id.txt_emailId).performClick();
        assertTrue(contacts.isFinishing());
        // The pick is applied when the page resumes, so pause and resume are needed before reading
        // irpforuser2.
        controller.pause().resume();
        assertEquals("saved@incident.test", ((EditText) page.findViewById(R.id.irpforuser2)).getText().toString());
        // a deleted pick stays deleted on the next return
        page.findViewById(R.id.imgDelete2).performClick();
        controller.pause().resume();
        assertEquals("", ((EditText) page.findViewById(R.id.irpforuser2)).getText().toString());
        ((EditText) page.findViewById(R.id.irpforuser2)).setText("saved@incident.test");
        ((EditText) page.findViewById(R.id.edtnumber2)).setText("7933123456");
        // a refused Save first: its rows must not stay beside the good Save's
        ((EditText) page.findViewById(R.id.irpforuser3)).setText("ferry.desk@fjordline");
        // irpforuser3 holds an address without a top-level domain, so Save is refused with a toast
        // and the test stays on this page.
        page.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter valid email id", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.irpforuser3)).setText("ferry.desk@fjordline.test");
        // a section header opens its row; a one-digit code and a zero inside a number are valid
        page.findViewById(R.id.txta3).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.alertlinear3).getVisibility());
        ((TextView) page.findViewById(R.id.txtcountry3)).setText("1");
        ((EditText) page.findViewById(R.id.edtnumber3)).setText("2025550100");
        page.findViewById(R.id.btnSave).performClick();
        // The second Save succeeds and returns to Settings.
        settings = TestSupport.launch(TestSupport.awaitStarted(page));

        // relatveunsent opens the saved-reports list; txt_general picks the incident tab before
        // the tap.
        UnsentReportActivity saved = open(settings, R.id.relatveunsent);
        saved.findViewById(R.id.txt_general).performClick();
        tapRow((RecyclerView) saved.findViewById(R.id.rv_UnSentReport), 0);
        IrpforFreeUserActivity editor = TestSupport.launch(TestSupport.awaitStarted(saved));
        // Every recipient field typed before the good Save comes back unchanged in the editor.
        assertEquals("saved@incident.test", ((EditText) editor.findViewById(R.id.irpforuser2)).getText().toString());
        assertEquals("ferry.desk@fjordline.test", ((EditText) editor.findViewById(R.id.irpforuser3)).getText().toString());
        assertEquals("7933123456", ((EditText) editor.findViewById(R.id.edtnumber2)).getText().toString());
        assertEquals("1", ((TextView) editor.findViewById(R.id.txtcountry3)).getText().toString());
        assertEquals("2025550100", ((EditText) editor.findViewById(R.id.edtnumber3)).getText().toString());

        editor.findViewById(R.id.btnSend).performClick();
        TestSupport.awaitStarted(editor);
        assertTrue(String.valueOf(reportWithText("Leaking roof").get("recipients")).contains("saved@incident.test"));
        // After the send, no "inProcess" rows are left for this user.
        assertTrue(new DbHelper(editor).getAllVideoData(new Shared_Preferences(editor).getUserId(), "inProcess").isEmpty());
    }

    /**
     * Sends while offline so the report stays unsent, then opens it from the unsent list, plays it
     * and deletes it.
     */
    @Test
    public void keepsAnIncidentUnsentOfflineThenPlaysAndDeletesIt() throws Exception {
        SettingActivity settings = register("off");
        IrpforFreeUserActivity page = TestSupport.launch(record(settings, "Fallen tree"));
        // The send is tried while disconnected. Connectivity comes back before btnFReportbox, so
        // only the send saw the offline state.
        setOnline(false);
        page.findViewById(R.id.btnSend).performClick();
        setOnline(true);
        page.findViewById(R.id.btnFReportbox).performClick();
        settings = TestSupport.launch(TestSupport.awaitStarted(page));

        // The unsent list opens by clicking the rv_Unsent view on Settings.
        UnsentReportActivity unsent = open(settings, R.id.rv_Unsent);
        unsent.findViewById(R.id.txt_general).performClick();
        tapRow((RecyclerView) unsent.findViewById(R.id.rv_UnSentReport), 0);
        IrpforFreeUserActivity editor = TestSupport.launch(TestSupport.awaitStarted(unsent));
        // txtReportId shows the report text typed before recording.
        assertEquals("Fallen tree", ((TextView) editor.findViewById(R.id.txtReportId)).getText().toString());

        editor.findViewById(R.id.btnFPreview).performClick();
        Intent play = TestSupport.awaitStarted(editor);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Preview plays a content: Uri, and openInputStream on it must succeed, so the written
        // file can be read through that Uri.
        assertEquals("content", play.getData().getScheme());
        assertNotNull(editor.getContentResolver().openInputStream(play.getData()));

        editor.findViewById(R.id.btnFDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.awaitStarted(editor);
        // The delete removes the local Unsent rows, and no server report keeps the text.
        assertTrue(new DbHelper(editor).getAllVideoData(new Shared_Preferences(editor).getUserId(), "Unsent").isEmpty());
        assertNull(reportWithText("Fallen tree"));
    }

    /** More sent reports for this account, made through the service's own upload and report calls. */
    private static void seedReports(android.app.Activity app, int count) throws Exception {
        // Each seed uploads a one-byte temp file, then posts a User.setVideooffline request naming
        // it with the account's id and token.
        Shared_Preferences prefs = new Shared_Preferences(app);
        for (int i = 0; i < count; i++) {
            File video = File.createTempFile("seed", ".mp4");
            Files.write(video.toPath(), new byte[]{1});
            new Upload().upLoad2Server(video.getPath(), app);
            // The text "Seed i" keeps each seeded report distinct from the one the test records.
            String body = "{\"method\":\"User.setVideooffline\",\"params\":{\"params\":{\"user_id\":\""
                    + prefs.getUserId() + "\",\"access_token\":\"" + prefs.getAccessToken() + "\",\"video_name\":\""
                    + video.getName() + "\",\"report_text\":\"Seed " + i + "\"}}}";
            // Posts the JSON to WebServicesApi.UploadURL; reading the input stream sends the
            // request and waits for the reply.
            HttpURLConnection post = (HttpURLConnection) new URL(WebServicesApi.UploadURL).openConnection();
            post.setDoOutput(true);
            post.setRequestProperty("Content-Type", "application/json");
            post.getOutputStream().write(body.getBytes("UTF-8"));
            // A reply containing "video_id" shows the server accepted the report.
            assertTrue(new String(post.getInputStream().readAllBytes(), "UTF-8").contains("video_id"));
        }
    }

    /**
     * Ten seeded reports plus the one sent here make 11, one more than the list shows at first, so
     * paging is exercised.
     */
    @Test
    public void sentIncidentShowsRecipientsAndReportPageThenResendsAndDeletes() throws Exception {
        SettingActivity settings = register("sent");
        seedReports(settings, 10);
        // Records "Cracked wall", sends it to one email and number, and launches the Settings
        // screen that follows.
        settings = TestSupport.launch(send(TestSupport.launch(record(settings, "Cracked wall")), "sent@incident.test", "7944123456"));
        String videoId = String.valueOf(reportWithText("Cracked wall").get("video_id"));

        SentReportActivity sent = open(settings, R.id.relatvesent);
        sent.findViewById(R.id.txt_general).performClick();
        RecyclerView list = sent.findViewById(R.id.rv_SentReport);
        // Waits until at least ten rows exist and lays them out.
        rowAt(list, 9);
        // the eleventh report comes with the next page, at the end of the list
        list.scrollToPosition(9);
        // Scrolling to row 9 loads the next page, which brings the eleventh report: 10 + 1 = 11.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(0);
        tapRow(list, 0);
        Intent opened = TestSupport.awaitStarted(sent);
        IrpforFreeUserActivity report = TestSupport.launch(opened);
        EditText recipient = report.findViewById(R.id.irpforuser2);
        // The opened report fetches its recipients after it starts, so the test polls for the
        // email.
        TestSupport.await(() -> recipient.getText().toString().equals("sent@incident.test"));
        assertEquals("7944123456", ((EditText) report.findViewById(R.id.edtnumber2)).getText().toString());

        report.findViewById(R.id.imgpreview).performClick();
        Intent page = TestSupport.awaitStarted(report);
        // The preview page URL is the server base URL plus "/report/" plus the report's video_id.
        assertEquals(server.baseUrl() + "/report/" + videoId, page.getStringExtra("senturl"));

        report.findViewById(R.id.btnSend).performClick();
        assertEquals(SettingActivity.class.getName(), TestSupport.awaitStarted(report).getComponent().getClassName());

        // Reopens the same sent report from its saved Intent to try the delete.
        report = TestSupport.launch(opened);
        report.findViewById(R.id.btnFDelete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // report is reassigned above, so an unchanging copy is taken for the method reference in
        // the wait.
        IrpforFreeUserActivity deleting = report;
        TestSupport.await(deleting::isFinishing);
        assertNull(reportWithText("Cracked wall"));
        // Refreshing the list after the delete takes it from 11 to 10 rows.
        sent.onRefresh();
        TestSupport.await(() -> ((RecyclerView) sent.findViewById(R.id.rv_SentReport)).getAdapter().getItemCount() == 10);
    }

    @Test
    public void reportTypeOpensIncidentRecorderOrInspectionGroups() {
        SettingActivity settings = register("type");
        // General leads to the incident recorder; a fresh ReportTypeActivity is launched before
        // Inspection, which leads to property types.
        ReportTypeActivity type = TestSupport.launch(new Intent(settings, ReportTypeActivity.class));
        type.findViewById(R.id.btnGeneral).performClick();
        assertEquals(VideoActivity.class.getName(), TestSupport.awaitStarted(type).getComponent().getClassName());
        type = TestSupport.launch(new Intent(settings, ReportTypeActivity.class));
        type.findViewById(R.id.btnInspection).performClick();
        assertEquals(PropertyTypeActivity.class.getName(), TestSupport.awaitStarted(type).getComponent().getClassName());
    }

    @Test
    public void reportPageLogsOutWhenTheAccountIsUsedOnAnotherDevice() throws Exception {
        SettingActivity settings = register("elsewhere");
        Intent page = record(settings, "Elsewhere");
        synchronized (server) {
            // Changing the stored uuid under the server lock makes the account look in use on
            // another device.
            server.accountByEmail(new Shared_Preferences(settings).getEmailId()).put("uuid", "another-device");
        }
        TestSupport.launch(page);
        // the next screen started anywhere is the login
        TestSupport.await(() -> {
            // getNextStartedActivity removes each intent it returns, so the loop skips other
            // starts until a LoginActivity start shows up.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }
}
