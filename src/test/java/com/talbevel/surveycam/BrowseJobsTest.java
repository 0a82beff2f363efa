/*
 * Robolectric tests that log in, walk the app's browsing screens and check what each one lists or
 * opens next. Each step clicks a button or taps a list row, takes the Intent the current activity
 * started from awaitStarted, and hands it to launch to get the next screen. A new server is
 * started before every test; tests seed it over HTTP through post and register, or by editing the
 * account maps that server.accountByEmail returns. State carried between screens, such as the
 * listing type, picked property id and access token, is read and set through Shared_Preferences.
 * rows must run before any row is read or tapped, because it waits for the adapter's data and lays
 * the list out so that row views exist.
 */
package com.talbevel.surveycam;

import android.app.Activity;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.EditText;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.talbevel.surveycam.activity.CheckListActivity;
import com.talbevel.surveycam.activity.CheckListInspectionActivity;
import com.talbevel.surveycam.activity.GroupListActivity;
import com.talbevel.surveycam.activity.InspectionTypeActivity;
import com.talbevel.surveycam.activity.ListInspectionTypeActivity;
import com.talbevel.surveycam.activity.ListingPropertyActivity;
import com.talbevel.surveycam.activity.LoginActivity;
import com.talbevel.surveycam.adapter.GroupsListAdapter;
import com.talbevel.surveycam.model.GroupListModel;
import com.talbevel.surveycam.activity.InspectionFormActivity;
import com.talbevel.surveycam.activity.InspectionSenReport;
import com.talbevel.surveycam.activity.MainMenuActivity;
import com.talbevel.surveycam.activity.PropertyListActivity;
import com.talbevel.surveycam.activity.PropertyTypeActivity;
import com.talbevel.surveycam.activity.ReleatedActivity;
import com.talbevel.surveycam.activity.SchedualInspectionActivity;
import com.talbevel.surveycam.activity.ContactUsActivity;
import com.talbevel.surveycam.activity.SettingActivity;
import com.talbevel.surveycam.common.Shared_Preferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.TimeZone;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.Scanner;

import standin.StandInServer;

import static com.talbevel.surveycam.TestSupport.await;
import static com.talbevel.surveycam.TestSupport.awaitStarted;
import static com.talbevel.surveycam.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing groups, assets, schedules, checklists and inspection types from the login. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // A new server for each test, so account edits and created schedules from one test never
        // reach another.
        server = TestSupport.startServer();
    }

    @Test
    public void browsesAssetGroupsAndTheirAssets() {
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.btnGroup).performClick();
        PropertyTypeActivity groups = launch(awaitStarted(menu));
        // rows waits for at least one item before text reads row 0, which would otherwise not
        // exist yet.
        assertEquals("Office", text(rows(groups, R.id.rv_properties_type, 1), 0, R.id.txt_property));

        // tap sends real touch events rather than calling performClick, since this list opens a
        // group from its item touch listener.
        tap(groups.findViewById(R.id.rv_properties_type), 0);
        PropertyListActivity assets = launch(awaitStarted(groups));
        assertEquals("Head Office", text(rows(assets, R.id.rv_properties, 1), 0, R.id.txt_property));

        // The unspecified button on the groups screen starts a second asset list, here holding the
        // kiosk asset.
        groups.findViewById(R.id.btnunspecified).performClick();
        PropertyListActivity unspecified = launch(awaitStarted(groups));
        assertEquals("Car Park Kiosk", text(rows(unspecified, R.id.rv_properties, 1), 0, R.id.txt_property));
    }

    @Test
    public void pickingAnAssetOpensItsSchedulesOrItsChecklists() {
        PropertyListActivity assets = headOffice();
        rows(assets, R.id.rv_properties, 1).getChildAt(0).findViewById(R.id.txt_property).performClick();
        Intent next = awaitStarted(assets);
        assertEquals(SchedualInspectionActivity.class.getName(), next.getComponent().getClassName());
        SchedualInspectionActivity schedules = launch(next);
        assertEquals("Head Office Quarterly", text(rows(schedules, R.id.rv_schedualList, 2), 0, R.id.txt_schedual_name));

        // Setting the type to "CheckList" changes where picking an asset leads; the intent below
        // is built by hand with the extras the list screen reads, "ProrertyType_Id" "3" and an
        // empty "ButtonClick".
        new Shared_Preferences(assets).setType("CheckList");
        PropertyListActivity again = launch(new Intent(assets, PropertyListActivity.class)
                .putExtra("ProrertyType_Id", "3").putExtra("ButtonClick", ""));
        rows(again, R.id.rv_properties, 1).getChildAt(0).findViewById(R.id.txt_property).performClick();
        next = awaitStarted(again);
        assertEquals(CheckListInspectionActivity.class.getName(), next.getComponent().getClassName());
        // Picking the asset also stores its id, "4", in preferences for the checklist screen.
        assertEquals("4", new Shared_Preferences(assets).getProperty_Id());

        // the row's radio opens it once; a later rebind opens nothing
        rows(again, R.id.rv_properties, 1).getChildAt(0).findViewById(R.id.lv_select_inspection).performClick();
        // Laying the list out again must not start a second activity; the first start is consumed
        // by getNextStartedActivity below.
        rows(again, R.id.rv_properties, 1);
        assertNotNull(shadowOf(again).getNextStartedActivity());
        // notifyDataSetChanged forces a rebind, after which no further activity may have been
        // started.
        rows(again, R.id.rv_properties, 1).getAdapter().notifyDataSetChanged();
        rows(again, R.id.rv_properties, 1);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void anAssetsRelatedReportsOpenTheSentReport() throws Exception {
        // The returned map is the server's live account, so setting company_id to "2" takes effect
        // before the two calls below.
        Map<String, Object> reporter = server.accountByEmail(register());
        reporter.put("company_id", "2");
        // The created inspection's DATA carries is_id, which is passed straight to
        // setInspectionReport.
        JSONObject created = post("User.createInspection", "user_id", reporter.get("user_id"),
                "access_token", reporter.get("access_token"), "check_list_id", "3", "property_id", "4",
                "name", "Related check");
        post("User.setInspectionReport", "user_id", reporter.get("user_id"),
                "access_token", reporter.get("access_token"), "is_id", created.getString("is_id"));

        PropertyListActivity assets = headOffice();
        rows(assets, R.id.rv_properties, 1).getChildAt(0).findViewById(R.id.txt_releted_property).performClick();
        ReleatedActivity related = launch(awaitStarted(assets));
        // The related screen must show the report before it can be tapped.
        rows(related, R.id.rv_releted_view, 1);
        tap(related.findViewById(R.id.rv_releted_view), 0);
        Intent report = awaitStarted(related);
        assertEquals(InspectionSenReport.class.getName(), report.getComponent().getClassName());
        // The report intent's Inspection_name matches the name posted to createInspection.
        assertEquals("Related check", report.getStringExtra("Inspection_name"));
        assertNotNull(launch(report));
    }

    @Test
    public void myScheduledInspectionsStartOnlyOpenOnes() {
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.btn_MyInspection).performClick();
        // end dates are shown in the device's zone, here an hour ahead of UTC
        TimeZone zone = TimeZone.getDefault();
        // The zone is switched before launch, so rows bind their end dates in Berlin time, and it
        // is restored as soon as the list is bound.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        SchedualInspectionActivity mine = launch(awaitStarted(menu));
        RecyclerView list = rows(mine, R.id.rv_schedualList, 3);
        TimeZone.setDefault(zone);
        // The raw end date 4102444800 seconds is 2100-01-01 00:00:00 UTC, which in Berlin's winter
        // offset of UTC+1 shows as 01:00:00.
        assertEquals("01/01/2100 01:00:00", text(list, 0, R.id.txt_end_date));
        assertEquals("Head Office Quarterly", text(list, 0, R.id.txt_schedual_name));
        assertEquals("Old Head Office Check", text(list, 2, R.id.txt_schedual_name));

        // Row 2 is the old schedule: tapping it shows the generic-inspection dialog and starts no
        // activity.
        tap(list, 2);
        assertEquals("If your inspection is not here or it is expired, please create a generic inspection.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(mine).getNextStartedActivity());
        // Tapping open row 0 starts the form, which receives the address, schedule id "3" and the
        // end date as raw seconds.
        tap(list, 0);
        Intent form = awaitStarted(mine);
        assertEquals(InspectionFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1 King Street, Manchester M2 4LQ", form.getStringExtra("Address"));
        assertEquals("3", form.getStringExtra("Schedual_Id"));
        assertEquals("4102444800", form.getStringExtra("EndDate"));

        // The info icon shows a dialog of its own.
        mine.findViewById(R.id.img_screen_info).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void companyOneIsOfferedContactUs() {
        // A freshly registered account belongs to company "1", for which the menu shows the
        // no-inspection note.
        MainMenuActivity menu = mainMenu(register());
        TextView note = menu.findViewById(R.id.txt_no_inspection);
        assertTrue(note.isShown());
        // The note's link is a ClickableSpan inside its text; the first span's onClick is called
        // directly.
        ClickableSpan[] links = ((Spanned) note.getText()).getSpans(0, note.length(), ClickableSpan.class);
        links[0].onClick(note);
        assertEquals(ContactUsActivity.class.getName(), awaitStarted(menu).getComponent().getClassName());
    }

    @Test
    public void aChecklistIsPreviewedThenNamedIntoAnInspection() {
        String email = register();
        server.accountByEmail(email).put("company_id", "2"); // a colleague of the demo user, no schedule of their own
        MainMenuActivity menu = mainMenu(email);
        new Shared_Preferences(menu).setProperty_Id("4"); // as an asset picked earlier leaves it
        menu.findViewById(R.id.btnChecklist).performClick();
        CheckListInspectionActivity checklists = launch(awaitStarted(menu));
        // The property id set above decides which checklists appear; two are expected.
        RecyclerView list = rows(checklists, R.id.rv_checkList, 2);
        assertEquals("Office Health and Safety", text(list, 0, R.id.txt_schedual_name));
        assertEquals("Warehouse Racking", text(list, 1, R.id.txt_schedual_name));

        // Row 1 is "Warehouse Racking", whose preview opens in CheckListActivity.
        tap(list, 1);
        CheckListActivity preview = launch(awaitStarted(checklists));
        rows(preview, R.id.rc_checklist, 1);
        preview.findViewById(R.id.btnDone).performClick();
        // Done opens a naming dialog; its text field and positive button create the inspection.
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.edit_comment)).setText("Depot spot check");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent form = awaitStarted(preview);
        assertEquals(InspectionFormActivity.class.getName(), form.getComponent().getClassName());
        // The form's Schedual_Id is the key under which the server stored the new schedule.
        Map<String, Object> made = server.schedules.get(form.getStringExtra("Schedual_Id"));
        assertEquals("Depot spot check", made.get("inspection_name"));
        assertEquals("4", made.get("check_list_id"));
    }

    @Test
    public void listsAssetTypesFromSettings() {
        // TestSupport.login yields the intent whose launch gives SettingActivity, where each of
        // these settings tests starts.
        SettingActivity settings = launch(TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD));
        settings.findViewById(R.id.btnInspectionType).performClick();
        ListingPropertyActivity types = launch(awaitStarted(settings));
        RecyclerView list = rows(types, R.id.rv_property, 2);
        assertEquals("Office", text(list, 0, R.id.txt_inspectionType));
        assertEquals("Warehouse", text(list, 1, R.id.txt_inspectionType));
    }

    @Test
    public void listsUserGroupsWithTheirMembers() throws Exception {
        SettingActivity settings = launch(TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD));
        settings.findViewById(R.id.btnGroups).performClick();
        GroupListActivity groups = launch(awaitStarted(settings));
        // Groups and members share one flat list: header, then its members. Office Managers at 0
        // with two members at 1 and 2, then Depot Team at 3 with members at 4 and 5, six rows in
        // all.
        RecyclerView list = rows(groups, R.id.rv_listGroups, 6);
        assertEquals("Office Managers", text(list, 0, R.id.txt_groupsHeader));
        assertEquals("demo@surveycam.test", text(list, 1, R.id.txt_groupsChild));
        assertEquals("office.manager@surveycam.test", text(list, 2, R.id.txt_groupsChild));
        assertEquals("Depot Team", text(list, 3, R.id.txt_groupsHeader));
        assertEquals("safety@surveycam.test", text(list, 5, R.id.txt_groupsChild));

        ArrayList<GroupListModel> withEmpty = new ArrayList<>();
        withEmpty.add(new GroupListModel(new JSONObject("{\"group_name\":\"Nobody\",\"members\":[]}")));
        withEmpty.add(new GroupListModel(new JSONObject("{\"group_name\":\"One\",\"members\":[\"a@b.c\"]}")));
        // Setting an adapter by hand checks the flattening without the server: a group with no
        // members gives only its header, so two groups and one member make three rows.
        list.setAdapter(new GroupsListAdapter(groups, withEmpty));
        rows(groups, R.id.rv_listGroups, 3);
        assertEquals("Nobody", text(list, 0, R.id.txt_groupsHeader));
        assertEquals("One", text(list, 1, R.id.txt_groupsHeader));
        assertEquals("a@b.c", text(list, 2, R.id.txt_groupsChild));
    }

    @Test
    public void inspectionTypeScreensListTypesAndStartAForm() {
        SettingActivity settings = launch(TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD));
        // These two screens are opened from hand-built intents rather than from a button.
        ListInspectionTypeActivity listing = launch(new Intent(settings, ListInspectionTypeActivity.class));
        assertEquals("Racking", text(rows(listing, R.id.rv_listInspectiontType, 2), 1, R.id.txt_inspectionType));

        InspectionTypeActivity types = launch(new Intent(settings, InspectionTypeActivity.class));
        RecyclerView list = rows(types, R.id.rv_InspectiontType, 2);
        assertEquals("Health and Safety", text(list, 0, R.id.txt_inspection_Type));
        // Tapping row 1 selects "Racking"; Done then starts the form and stores that name in
        // preferences.
        tap(list, 1);
        types.findViewById(R.id.btnDone).performClick();
        Intent form = awaitStarted(types);
        assertEquals(InspectionFormActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("Racking", new Shared_Preferences(types).getInspection_Name());
    }

    @Test
    public void screensRefreshAStaleTokenAndLogOutOnAnotherDevice() {
        String email = register();
        MainMenuActivity menu = mainMenu(email);
        Map<String, Object> account = server.accountByEmail(email);
        // The token is made stale before the schedule screen loads; afterwards the token in
        // preferences must equal the one the server's account holds.
        account.put("access_token", "stale");
        menu.findViewById(R.id.btn_MyInspection).performClick();
        SchedualInspectionActivity mine = launch(awaitStarted(menu));
        rows(mine, R.id.rv_schedualList, 2);
        assertEquals(account.get("access_token"), new Shared_Preferences(mine).getAccessToken());

        // A uuid other than the test device's makes the next screen start LoginActivity, and the
        // server's token is left empty.
        account.put("uuid", "another-device");
        menu.findViewById(R.id.btnGroup).performClick();
        PropertyTypeActivity groups = launch(awaitStarted(menu));
        Intent login = awaitStarted(groups);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", account.get("access_token"));
    }

    // ---------------------------------------------------------------- steps

    private MainMenuActivity mainMenu() {
        return mainMenu(TestSupport.DEMO_EMAIL);
    }

    /** Logs in (accounts from register() share one password) and opens the main menu from Settings. */
    private MainMenuActivity mainMenu(String email) {
        // register gives every new account the password "secret12", so any other e-mail logs in
        // with it.
        String password = email.equals(TestSupport.DEMO_EMAIL) ? TestSupport.DEMO_PASSWORD : "secret12";
        SettingActivity settings = launch(TestSupport.login(email, password));
        // This settings icon opens the main menu.
        settings.findViewById(R.id.imgvideosetting).performClick();
        return launch(awaitStarted(settings));
    }

    /** Main menu, Groups, first group (Office): the demo user's assets of that group. */
    private PropertyListActivity headOffice() {
        MainMenuActivity menu = mainMenu();
        menu.findViewById(R.id.btnGroup).performClick();
        PropertyTypeActivity groups = launch(awaitStarted(menu));
        // Waiting for the row first makes sure the tap below lands on a laid-out child.
        rows(groups, R.id.rv_properties_type, 1);
        tap(groups.findViewById(R.id.rv_properties_type), 0);
        return launch(awaitStarted(groups));
    }

    /**
     * Counter shared by all tests in the JVM; with nanoTime it keeps every registered e-mail
     * different.
     */
    private static int seq;

    /** Registers a fresh account (company "1") with the service and returns its e-mail. */
    private String register() {
        String email = "browse" + (++seq) + "-" + System.nanoTime() + "@surveycam.test";
        try {
            post("User.userRegistration", "type", "registration", "email_address", email, "password", "secret12",
                    "first_name", "Bea", "last_name", "Browse", "uuid", TestSupport.DEVICE_ID);
        } catch (Exception e) {
            // A failed registration fails the calling test as an assertion rather than a checked
            // exception.
            throw new AssertionError(e);
        }
        return email;
    }

    /** Posts one call to the stand-in service and returns result.DATA. */
    private JSONObject post(String method, Object... params) throws Exception {
        // Params are alternating name and value, e.g. ("is_id", "7") gives {"is_id":"7"}; an odd
        // count throws on the missing value.
        JSONObject inner = new JSONObject();
        for (int i = 0; i < params.length; i += 2) {
            inner.put((String) params[i], params[i + 1]);
        }
        // The body nests the named params twice: {"method":..., "params":{"params":{...}}}.
        JSONObject body = new JSONObject().put("method", method)
                .put("params", new JSONObject().put("params", inner));
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/service").openConnection();
        // Enabling output makes HttpURLConnection send the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes the Scanner return the whole response as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            JSONObject result = new JSONObject(s.next()).getJSONObject("result");
            // The whole result is the failure message, so a rejected call shows the server's
            // reply.
            assertEquals(result.toString(), "true", result.getString("success"));
            return result.getJSONObject("DATA");
        }
    }

    /** Waits until the list shows at least this many rows and lays them out. */
    private static RecyclerView rows(Activity activity, int id, int count) {
        RecyclerView rv = activity.findViewById(id);
        // await polls until the adapter is set and holds at least count items; more items are
        // fine.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= count);
        // Measuring and laying out at exactly 1000 by 2000 pixels makes the list create child
        // views; rows beyond that height get no view.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        // row indexes child views, not adapter positions; they match here because the list is laid
        // out from the top without scrolling.
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** A finger tap on a row, as the screens' item touch listeners read it. */
    private static void tap(RecyclerView rv, int row) {
        // Rows up to and including the tapped one must exist and be laid out first.
        rows((Activity) rv.getContext(), rv.getId(), row + 1);
        View child = rv.getChildAt(row);
        // The touch point is the centre of the row's view, inside the list's coordinates.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN then UP at the same point 50 ms apart reads as a short tap, not a drag or long
        // press.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
