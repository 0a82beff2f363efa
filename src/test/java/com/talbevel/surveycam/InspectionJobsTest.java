/*
 * Robolectric tests of the inspection flow for the demo account. Each test opens checklist 3 for
 * property 4, names a new inspection and gets a form of five rows: headers at 0 and 3, with the
 * items "Cables tidy", "Chairs adjustable" and "First aid kit stocked" at 1, 2 and 4. From there a
 * test saves the form for later and edits it, films an item, picks recipients, signs and sends,
 * deletes, or goes through a session refresh. Results are checked in the server's schedules,
 * inspectionReports and uploads maps, in the app's DbHelper rows, and in private fields read with
 * ReflectionHelpers. formControl keeps the last form's controller so a test can pause and resume
 * that same activity.
 */
package com.talbevel.surveycam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talbevel.surveycam.activity.CheckListActivity;
import com.talbevel.surveycam.activity.InspectionFormActivity;
import com.talbevel.surveycam.activity.InspectionSenReport;
import com.talbevel.surveycam.activity.SentReportActivity;
import com.talbevel.surveycam.activity.SettingActivity;
import com.talbevel.surveycam.activity.StpperViewActivity;
import com.talbevel.surveycam.activity.UnsentReportActivity;
import com.talbevel.surveycam.fragment.ReportPageFragment;
import com.talbevel.surveycam.fragment.SignatureFragment;
import com.talbevel.surveycam.activity.UpdateInspectionFormActivity;
import com.talbevel.surveycam.activity.EmailAddressActivity;
import com.talbevel.surveycam.activity.InspectionReportPage;
import com.talbevel.surveycam.activity.Inspection_VideoActivity;
import com.talbevel.surveycam.activity.SignatureActivity;
import com.talbevel.surveycam.common.Shared_Preferences;
import com.talbevel.surveycam.database.DbHelper;
import com.talbevel.surveycam.model.CategoryModel;
import com.talbevel.surveycam.model.InspectionForm_Intenal_Model;

import org.junit.Before;
import android.widget.Button;
import com.talbevel.surveycam.fragment.VideoFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

import static com.talbevel.surveycam.TestSupport.await;
import static com.talbevel.surveycam.TestSupport.awaitStarted;
import static com.talbevel.surveycam.TestSupport.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric so activities, fragments, dialogs, cursors and connectivity work through
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {
    /**
     * A new server object for every test; tests read its maps and lock it while changing them.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestSupport.startServer();
    }

    /**
     * Set by each openNewForm call, replacing the previous one; used to pause and resume the form
     * that was opened last.
     */
    private ActivityController<InspectionFormActivity> formControl;

    /** Logs in as the demo user and makes a new inspection of Head Office through CheckListActivity. */
    private InspectionFormActivity openNewForm(String name) {
        formControl = Robolectric.buildActivity(InspectionFormActivity.class, newFormIntent(name)).setup();
        InspectionFormActivity form = formControl.get();
        RecyclerView rv = form.findViewById(R.id.rv_inspection_form);
        // Five rows: two headers and three items. Needed before row() can address positions 1, 2
        // and 4.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        // the company's groups come with a reply of their own
        await(() -> !((List<?>) ReflectionHelpers.getField(form, "arrayGroup")).isEmpty());
        // Lays the list out once so findViewHolderForAdapterPosition has holders for every row.
        layout(rv);
        return form;
    }

    private static Intent newFormIntent(String name) {
        // Logs in before any screen opens; the property id "4" is stored in preferences for the
        // checklist to use.
        TestSupport.login(TestSupport.DEMO_EMAIL, TestSupport.DEMO_PASSWORD);
        new Shared_Preferences(RuntimeEnvironment.getApplication()).setProperty_Id("4");
        CheckListActivity checkList = launch(new Intent(RuntimeEnvironment.getApplication(), CheckListActivity.class)
                .putExtra("CheckList_Id", "3").putExtra("CheckList_Name", "Office Health and Safety"));
        // Done opens a dialog that asks for the inspection's name; its positive button starts the
        // form, whose Intent is returned unlaunched.
        checkList.findViewById(R.id.btnDone).performClick();
        AlertDialog named = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) named.findViewById(R.id.edit_comment)).setText(name);
        named.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return awaitStarted(checkList);
    }

    private static void layout(RecyclerView rv) {
        // 1000×4000 is tall enough to attach all five rows; a row left unattached gives a null
        // holder in row().
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
    }

    private static View row(RecyclerView rv, int position) {
        // Throws NullPointerException if the list has not been laid out or has no row at that
        // position.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger tap on a row, for lists that open rows through a touch listener. */
    private static void tap(RecyclerView rv, int position) {
        // Lays the list out again before touching, because it may have changed since the last
        // layout.
        layout(rv);
        View child = row(rv, position);
        float x = child.getLeft() + 5, y = child.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // A DOWN, then an UP 50 ms later at the same point 5 px inside the row, is taken as a tap
        // by the list's touch listener.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void comment(View row, String text) {
        // The comment box opens a dialog; its text is entered and confirmed with the positive
        // button.
        row.findViewById(R.id.img_Comment_check).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_comment)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
    }

    private static String latestMessage() {
        // String.valueOf turns a null message into "null", so comparisons fail an assertion and do
        // not throw.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Fills the form, saves it for later, edits it twice, films and unfilms an item, and previews
     * the stored video.
     */
    @Test
    public void fillInSaveForLaterThenEdit() {
        InspectionFormActivity form = openNewForm("Saved check");
        // The inspection id saved in preferences by the naming flow keys the server's schedules
        // map.
        String isId = new Shared_Preferences(form).getInspectionId();
        RecyclerView rv = form.findViewById(R.id.rv_inspection_form);
        // header 0, "Cables tidy" 1, "Chairs adjustable" 2, header 3, "First aid kit stocked" 4
        View cables = row(rv, 1);
        // Cables gets OK and Action Required and a comment. Chairs is marked for video, so a later
        // Done goes to the camera.
        cables.findViewById(R.id.img_Ok_check).performClick();
        cables.findViewById(R.id.img_ActionRequir_check).performClick();
        comment(cables, "Loose cable by desk 4");
        row(rv, 2).findViewById(R.id.img_AddVideo_check).performClick();
        // The item's name icon shows its description in a dialog, and the screen info icon shows
        // the help text.
        cables.findViewById(R.id.register_img_typeName).performClick();
        assertEquals("No trailing cables across walkways.", latestMessage());
        form.findViewById(R.id.img_screen_info).performClick();
        assertTrue(latestMessage().startsWith("Each item in the checklist has four boxes."));
        // back from the location prompt: the comment and the groups are as they were
        List<?> groups = (List<?>) ReflectionHelpers.getField(form, "arrayGroup");
        int groupCount = groups.size();
        formControl.pause().resume();
        Object queue = ReflectionHelpers.getField(form, "mRequestQueue");
        // Waits until the private request queue has no requests in flight, so any reload after the
        // resume has finished before the checks.
        await(() -> ((java.util.Set<?>) ReflectionHelpers.getField(queue, "mCurrentRequests")).isEmpty());
        assertEquals(groupCount, groups.size());
        List<InspectionForm_Intenal_Model> categories = ReflectionHelpers.getField(form, "arrayInspectionForm_Internal");
        // The comment on the first item of the first category survives the pause and resume.
        assertEquals("Loose cable by desk 4", categories.get(0).getArrayListCategoryModel().get(0).getComment());

        form.findViewById(R.id.btnSave).performClick();
        Intent toSettings = awaitStarted(form);
        // Saving marks the schedule's is_created as "1" on the server; the update arrives after
        // the screen change, so it is polled.
        await(() -> "1".equals(server.schedules.get(isId).get("is_created")));

        SettingActivity settings = launch(toSettings);
        // The saved-count badge on Settings reads "1".
        assertEquals("1", ((TextView) settings.findViewById(R.id.patch_saved)).getText().toString());
        settings.findViewById(R.id.relatveunsent).performClick();
        UnsentReportActivity saved = launch(awaitStarted(settings));
        RecyclerView list = saved.findViewById(R.id.rv_UnSentReport);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        Intent toEdit = awaitStarted(saved);
        // CreateDate, with 0 if absent, keys this inspection's local rows in the DbHelper queries
        // below.
        long createDate = toEdit.getLongExtra("CreateDate", 0);

        // edit: untick OK, change the comment, tick the first aid kit OK, save
        UpdateInspectionFormActivity edit = launch(toEdit);
        RecyclerView editRows = edit.findViewById(R.id.rv_inspection_form);
        layout(editRows);
        row(editRows, 1).findViewById(R.id.img_Ok_check).performClick();
        // Clicking a ticked comment box unticks it and clears the comment, so a new comment dialog
        // is opened after it.
        row(editRows, 1).findViewById(R.id.img_Comment_check).performClick(); // unticks, clearing the comment
        comment(row(editRows, 1), "Cable tied back");
        row(editRows, 4).findViewById(R.id.img_Ok_check).performClick();
        edit.findViewById(R.id.btnSave).performClick();
        awaitStarted(edit);
        DbHelper db = new DbHelper(edit);
        // getAllUnsentVideoData returns the three item rows in form order, so index 0 is Cables
        // and index 2 is First aid.
        java.util.List<CategoryModel> rows = db.getAllUnsentVideoData(createDate, "2", isId, "1");
        // Expected for Cables: is_ok 0 after the untick, is_action still 1, the new comment, and
        // category id 4.
        assertEquals("Cables tidy 0 1 Cable tied back 4", rows.get(0).getTitle() + " " + rows.get(0).getIs_ok() + " "
                + rows.get(0).getIs_action() + " " + rows.get(0).getComment() + " " + rows.get(0).getStrCateGoryId());
        // First aid is now OK (1) and belongs to category 5.
        assertEquals("First aid kit stocked 1 5", rows.get(2).getTitle() + " " + rows.get(2).getIs_ok() + " " + rows.get(2).getStrCateGoryId());

        // edit again: Done goes to the camera (Chairs is marked for video); film it, then delete its video
        edit = launch(toEdit);
        edit.findViewById(R.id.btnDone).performClick();
        Inspection_VideoActivity video = launch(awaitStarted(edit));
        RecyclerView items = video.findViewById(R.id.rv_navi_menu);
        layout(items);
        // Selects the Chairs row in the side menu, then two btnVideo clicks start and stop a
        // recording for it.
        row(items, 2).findViewById(R.id.navi_check).performClick();
        video.findViewById(R.id.btnVideo).performClick();
        video.findViewById(R.id.btnVideo).performClick();
        writeRecordedVideo(createDate, isId);
        layout(items);
        // Clicking a filmed item again asks whether to delete its video; confirming clears its
        // path, so DB index 1 (Chairs) has an empty video path.
        row(items, 2).findViewById(R.id.navi_check).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
        assertEquals("", db.getAllUnsentVideoData(createDate, "2", isId, "1").get(1).getVideoPath());
        // film it again: the saved report's preview plays the stored video
        row(items, 2).findViewById(R.id.navi_check).performClick();
        video.findViewById(R.id.btnVideo).performClick();
        video.findViewById(R.id.btnVideo).performClick();
        String videoName = writeRecordedVideo(createDate, isId);
        // Saving the video opens the report page, whose preview must point at the file named by
        // the stored video path.
        video.findViewById(R.id.btnSaveVideo).performClick();
        InspectionReportPage page = launch(awaitStarted(video));
        page.findViewById(R.id.btnFPreview).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getData().getPath().endsWith("/" + videoName));
    }

    /** Stands in for the device's recorder, which writes the file the shadow does not. */
    private static String writeRecordedVideo(long createDate, String isId) {
        // Takes the first item row with a non-empty video path, writes a few bytes to that name in
        // SignatureActivity's files folder and returns the name.
        for (CategoryModel item : new DbHelper(RuntimeEnvironment.getApplication())
                .getAllUnsentVideoData(createDate, "2", isId, "1")) {
            if (item.getVideoPath() != null && !item.getVideoPath().isEmpty()) {
                try {
                    File file = new File(SignatureActivity.getFilesFolder(), item.getVideoPath());
                    Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
                } catch (IOException e) {
                    // IOException becomes an AssertionError, so callers need no throws clause; no
                    // filmed item also fails with an AssertionError.
                    throw new AssertionError(e);
                }
                return item.getVideoPath();
            }
        }
        throw new AssertionError("no video stored");
    }

    private static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        // DOWN, MOVE and UP events draw one stroke on the pad so it counts as signed.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 90, 20, 0));
    }

    /**
     * Full send: film an item, pick recipients, choose a group, sign and submit, then view, resend
     * and delete it from the sent list.
     */
    @Test
    public void filmPickRecipientsSignAndSend() {
        Map<String, Object> demo = server.accountByEmail(TestSupport.DEMO_EMAIL);
        // The demo account is made paid for this test so the report page offers groups; finally
        // sets it back to "0" even if an assertion fails.
        demo.put("subscription", "1");
        try {
            InspectionFormActivity form = openNewForm("Filmed check");
            String isId = new Shared_Preferences(form).getInspectionId();
            RecyclerView rv = form.findViewById(R.id.rv_inspection_form);
            // OK on Cables and First aid and video on Chairs, so Done leads to the camera screen
            // with CreateDate.
            row(rv, 1).findViewById(R.id.img_Ok_check).performClick();
            row(rv, 2).findViewById(R.id.img_AddVideo_check).performClick();
            row(rv, 4).findViewById(R.id.img_Ok_check).performClick();
            form.findViewById(R.id.btnDone).performClick();
            Intent toVideo = awaitStarted(form);
            long createDate = toVideo.getLongExtra("CreateDate", 0);

            // film "Chairs adjustable"
            Inspection_VideoActivity video = launch(toVideo);
            RecyclerView items = video.findViewById(R.id.rv_navi_menu);
            layout(items);
            row(items, 2).findViewById(R.id.navi_check).performClick();
            video.findViewById(R.id.btnVideo).performClick();
            video.findViewById(R.id.btnVideo).performClick();
            String videoName = writeRecordedVideo(createDate, isId);
            video.findViewById(R.id.btnSaveVideo).performClick();

            // Kept as a controller so the page can be paused and resumed as if returning from the
            // contact picker.
            ActivityController<InspectionReportPage> pageControl =
                    Robolectric.buildActivity(InspectionReportPage.class, awaitStarted(video)).setup();
            InspectionReportPage page = pageControl.get();
            // typed before the picker opens, kept after it
            ((EditText) page.findViewById(R.id.irpforuser2)).setText("boss@example.test");
            // a recipient from the phone's contacts
            BaseCursor contacts = new BaseCursor() {
                int at = -1;
                final String[] emails = {"site.lead@example.test", "accounts@example.test"};
                @Override public boolean moveToNext() { return ++at < emails.length; }
                @Override public String getString(int column) { return emails[at]; }
                @Override public void close() { }
            };
            // The cursor is served for the email contacts Uri that the picker queries.
            shadowOf(page.getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Email.CONTENT_URI, contacts);
            page.findViewById(R.id.ic_contact_one).performClick();
            EmailAddressActivity picker = launch(awaitStarted(page));
            ((EditText) picker.findViewById(R.id.edt_search)).setText("site");
            RecyclerView emails = picker.findViewById(R.id.rv_emails);
            layout(emails);
            assertEquals(1, emails.getAdapter().getItemCount());
            row(emails, 0).findViewById(R.id.txt_emailId).performClick();
            assertTrue(picker.isFinishing());
            // The pick is applied on resume and fills irpforuser3, while the address typed into
            // irpforuser2 before the picker opened is kept.
            pageControl.pause().resume();
            assertEquals("site.lead@example.test", ((EditText) page.findViewById(R.id.irpforuser3)).getText().toString());
            assertEquals("boss@example.test", ((EditText) page.findViewById(R.id.irpforuser2)).getText().toString());
            // a deleted pick stays deleted on the next return
            page.findViewById(R.id.imgDelete3).performClick();
            pageControl.pause().resume();
            assertEquals("", ((EditText) page.findViewById(R.id.irpforuser3)).getText().toString());
            ((EditText) page.findViewById(R.id.irpforuser3)).setText("site.lead@example.test");
            // a paid account picks a group
            page.findViewById(R.id.relative_grps).performClick();
            RecyclerView groups = page.findViewById(R.id.rvGroupSelect);
            layout(groups);
            // Ticks the first group; the server reply below must carry group_id "1".
            row(groups, 0).findViewById(R.id.img_check_Group).performClick();
            page.findViewById(R.id.img_screen_info).performClick();
            assertTrue(latestMessage().startsWith("If this page allows you to add report Recipients."));
            page.findViewById(R.id.btnFPreview).performClick();
            Intent play = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, play.getAction());
            // Preview starts ACTION_VIEW with a Uri from the app's own provider authority.
            assertEquals("com.talbevel.surveycam.provider", play.getData().getAuthority());

            page.findViewById(R.id.btnSubmit).performClick();
            SignatureActivity signature = launch(awaitStarted(page));
            sign(signature.findViewById(R.id.signaturePad));
            // Signing and pressing Done submits the report and then returns toward Settings.
            signature.findViewById(R.id.btnDone).performClick();
            Intent toSettings = awaitStarted(signature);
            Map<String, Object> sent = null;
            // Keeps the last server report whose is_id matches; if none matches, sent stays null
            // and the next line throws.
            for (Map<String, Object> r : server.inspectionReports.values()) {
                sent = isId.equals(r.get("is_id")) ? r : sent;
            }
            String formId = (String) sent.get("formdata_id");
            assertEquals("1", sent.get("group_id"));
            // Recipients come in field order, and contact_no and country_code are empty when only
            // emails were given.
            assertEquals("[{email_address=boss@example.test, contact_no=, country_code=}, "
                    + "{email_address=site.lead@example.test, contact_no=, country_code=}]", sent.get("recipients").toString());
            assertTrue(sent.get("items").toString().contains("title=Chairs adjustable, is_ok=0, is_video=1, is_action=0, is_comment=0, comment=, video_name=" + videoName));
            // Both the filmed video and the signature file named in the report were uploaded.
            assertTrue(server.uploads.containsKey(videoName));
            assertTrue(server.uploads.containsKey(sent.get("signature")));

            // sent reports, inspection tab
            SettingActivity settings = launch(toSettings);
            // After a successful submit, no "inProcess" rows are left locally.
            assertEquals(0, new DbHelper(settings).getInspectionList("2", "1", "inProcess").size());
            settings.findViewById(R.id.relatvesent).performClick();
            SentReportActivity sentList = launch(awaitStarted(settings));
            RecyclerView sentRows = sentList.findViewById(R.id.rv_SentReport);
            SwipeRefreshLayout swipe = sentList.findViewById(R.id.swipe_refresh_layout);
            // The expected count is every server inspection report for user "1", including any
            // already there.
            int mine = (int) server.inspectionReports.values().stream().filter(r -> "1".equals(r.get("user_id"))).count();
            await(() -> sentRows.getAdapter() != null && sentRows.getAdapter().getItemCount() == mine);
            sentList.findViewById(R.id.txt_inspection).performClick();
            // Switching to the inspection tab starts a refresh; the main looper is idled, then the
            // test waits for the refresh to end with the same count.
            shadowOf(Looper.getMainLooper()).idle();
            await(() -> !swipe.isRefreshing() && sentRows.getAdapter().getItemCount() == mine);
            tap(sentRows, 0);
            Intent toSentReport = awaitStarted(sentList);
            // The row's FormID is the server's formdata_id for this report.
            assertEquals(formId, toSentReport.getStringExtra("FormID"));
            InspectionSenReport report = launch(toSentReport);
            await(() -> ((EditText) report.findViewById(R.id.irpforuser2)).getText().length() > 0);
            assertEquals("boss@example.test", ((EditText) report.findViewById(R.id.irpforuser2)).getText().toString());
            assertEquals("site.lead@example.test", ((EditText) report.findViewById(R.id.irpforuser3)).getText().toString());
            // The group picked earlier is passed as a list holding "Office Managers".
            assertEquals("[Office Managers]", String.valueOf(toSentReport.getSerializableExtra("Group_Name")));
            report.findViewById(R.id.btnFPreview).performClick();
            Intent web = shadowOf(report).getNextStartedActivity();
            // The preview page URL is the server base URL plus "/report/" plus formdata_id.
            assertEquals(server.baseUrl() + "/report/" + formId, web.getStringExtra("senturl"));
            // Resend finishes the screen and shows the success toast.
            report.findViewById(R.id.btnSend).performClick();
            await(report::isFinishing);
            assertEquals("Report Resent Successfully.", ShadowToast.getTextOfLatestToast());

            // The same Intent is launched again so the report can be deleted.
            InspectionSenReport again = launch(toSentReport);
            again.findViewById(R.id.btnFDelete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(again::isFinishing);
            assertTrue(!server.inspectionReports.containsKey(formId));
            // The manual refresh must show one row fewer than before the delete.
            sentList.onRefresh(); // pull to refresh
            await(() -> !swipe.isRefreshing() && sentRows.getAdapter().getItemCount() == mine - 1);
        } finally {
            // Sets the account back to unpaid, matching how it was before the test.
            demo.put("subscription", "0");
        }
    }

    /** Ticks OK on all three items and presses Done: with no video items it goes straight to the report page. */
    private static Intent doneWithoutVideo(InspectionFormActivity form) {
        RecyclerView rv = form.findViewById(R.id.rv_inspection_form);
        // Positions 1, 2 and 4 are the three items; 0 and 3 are headers and have no check boxes.
        for (int position : new int[]{1, 2, 4}) {
            row(rv, position).findViewById(R.id.img_Ok_check).performClick();
        }
        form.findViewById(R.id.btnDone).performClick();
        Intent next = awaitStarted(form);
        // With no item marked for video, Done skips the camera; the assert fails otherwise.
        assertEquals(InspectionReportPage.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Saves the report page for later, checks the local rows, then deletes it and checks both
     * sides.
     */
    @Test
    public void reportPageSaveForLaterAndDelete() {
        InspectionFormActivity form = openNewForm("Deleted check");
        String isId = new Shared_Preferences(form).getInspectionId();
        Intent toPage = doneWithoutVideo(form);
        await(() -> "1".equals(server.schedules.get(isId).get("is_created")));
        long createDate = toPage.getLongExtra("CreateDate", 0);
        DbHelper db = new DbHelper(form);

        InspectionReportPage page = launch(toPage);
        ((EditText) page.findViewById(R.id.irpforuser2)).setText("boss@example.test");
        page.findViewById(R.id.btnSave).performClick();
        assertEquals(SettingActivity.class.getName(), awaitStarted(page).getComponent().getClassName());
        // The typed email is stored locally under this CreateDate.
        assertEquals("boss@example.test", db.getEmailId("2", "1", createDate));
        // Three inProcess rows, one for each ticked item.
        assertEquals(3, db.getInspectionList("2", "1", "inProcess").size()); // one row an item

        page = launch(toPage);
        page.findViewById(R.id.btnFDelete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SettingActivity.class.getName(), awaitStarted(page).getComponent().getClassName());
        // Deleting sets the schedule's is_created back to "0" and removes the local rows.
        assertEquals("0", server.schedules.get(isId).get("is_created"));
        assertEquals(0, db.getAllUnsentVideoData(createDate, "2", isId, "1").size());
    }

    /**
     * A submit with no network and a submit the server refuses both leave the report Unsent and
     * open it in the update form.
     */
    @Test
    public void offlineOrRefusedSubmitIsKeptUnsentAndOpensItsEditor() {
        InspectionFormActivity form = openNewForm("Offline check");
        InspectionReportPage page = launch(doneWithoutVideo(form));
        page.findViewById(R.id.btnSubmit).performClick();
        Intent toSign = awaitStarted(page);
        SignatureActivity signature = launch(toSign);
        sign(signature.findViewById(R.id.signaturePad));
        // A null active network makes the device look offline for the first Done; Wi-Fi is set
        // connected again after it.
        shadowOf((ConnectivityManager) signature.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signature.findViewById(R.id.btnDone).performClick();
        awaitStarted(signature);
        shadowOf((ConnectivityManager) signature.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));

        // the service refuses it once its schedule is gone: it stays Unsent
        String isId = toSign.getStringExtra("Inspection_id");
        synchronized (server) {
            // Removed under the server lock; without its schedule the server refuses the submit.
            server.schedules.remove(isId);
        }
        SignatureActivity again = launch(toSign);
        sign(again.findViewById(R.id.signaturePad));
        again.findViewById(R.id.btnDone).performClick();
        Intent toSettings = awaitStarted(again);
        // The refusal shows the server's "Inspection not found." toast, and no server report
        // carries this is_id.
        assertEquals("Inspection not found.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.inspectionReports.values().stream().noneMatch(r -> isId.equals(r.get("is_id"))));

        SettingActivity settings = launch(toSettings);
        // The unsent badge counts the kept report, and the unsent list is opened in "Unsent" mode.
        assertEquals("1", ((TextView) settings.findViewById(R.id.patch_unsent)).getText().toString());
        settings.findViewById(R.id.rv_Unsent).performClick();
        Intent toUnsent = awaitStarted(settings);
        assertEquals("Unsent", toUnsent.getStringExtra("IsReport"));
        UnsentReportActivity unsent = launch(toUnsent);
        RecyclerView list = unsent.findViewById(R.id.rv_UnSentReport);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        tap(list, 0);
        // Tapping the unsent row opens UpdateInspectionFormActivity for editing.
        assertEquals(UpdateInspectionFormActivity.class.getName(), awaitStarted(unsent).getComponent().getClassName());
    }

    @Test
    public void stepFlowPagesThroughItsSteps() {
        // A finished form without video is made first so the stepper has a report to show.
        doneWithoutVideo(openNewForm("Stepped check"));
        StpperViewActivity steps = launch(new Intent(RuntimeEnvironment.getApplication(), StpperViewActivity.class)
                .putExtra("ReportPageOrNot", "0"));
        ViewPager pager = steps.findViewById(R.id.mViewPager);
        View indicator = steps.findViewById(R.id.step_indicator);
        // Two pages: the first has a Done button and the second is ReportPageFragment.
        assertEquals(2, pager.getAdapter().getCount());
        steps.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.btnDone).performClick();
        // Done swaps VideoFragment into container_2; the swap happens after the click, so it is
        // polled.
        await(() -> steps.getSupportFragmentManager().findFragmentById(R.id.container_2) instanceof VideoFragment);
        Button record = steps.getSupportFragmentManager().findFragmentById(R.id.container_2).getView().findViewById(R.id.btnRecord);
        // The first click changes the button text to "Stop"; the second stops and toasts "Video
        // saved".
        record.performClick();
        assertEquals("Stop", record.getText().toString());
        record.performClick();
        assertEquals("Video saved", ShadowToast.getTextOfLatestToast());
        pager.setCurrentItem(1);
        await(() -> true);
        // Moving the pager to page 1 sets the indicator's private current to 1.
        assertEquals(1, (int) ReflectionHelpers.getField(indicator, "current"));
        Fragment report = steps.getSupportFragmentManager().getFragments().get(1);
        assertTrue(report instanceof ReportPageFragment);
        report.getView().findViewById(R.id.btnFPreview).performClick();
        Intent play = awaitStarted(steps);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("content", play.getData().getScheme());
        // Preview plays a content Uri whose authority and "video/mp4" type are checked here.
        assertEquals("android.support.v7.mediarouter.provider", play.getData().getAuthority());
        assertEquals("video/mp4", steps.getContentResolver().getType(play.getData()));
        report.getView().findViewById(R.id.btnSubmit).performClick();
        Intent toSign = awaitStarted(steps);
        // Submit starts an Intent whose component is SignatureFragment, and launching it shows the
        // signature pad.
        assertEquals(SignatureFragment.class.getName(), toSign.getComponent().getClassName());
        assertTrue(launch(toSign).findViewById(R.id.signaturePad).isShown());
    }

    /**
     * Opening the form must replace the session, once when its end time has passed and once when
     * the token is refused.
     */
    @Test
    public void inspectionFormRefreshesAPassedOrRefusedSession() {
        Intent toForm = newFormIntent("Session check");
        Shared_Preferences prefs = new Shared_Preferences(RuntimeEnvironment.getApplication());
        for (boolean passedEnd : new boolean[]{true, false}) {
            // The old token is kept so the test can check that a new one was stored.
            String token = passedEnd ? prefs.getAccessToken() : "stale";
            if (passedEnd) {
                // "1000" is far below the current time in seconds, so the session counts as ended.
                prefs.setEndSession("1000");
            } else {
                prefs.setAccessToken(token);
            }
            InspectionFormActivity form = launch(toForm);
            RecyclerView rv = form.findViewById(R.id.rv_inspection_form);
            await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
            assertTrue(!token.equals(prefs.getAccessToken()));
            // After the refresh, the stored end time is later than now in seconds, the same unit
            // the check divides by 1000 to get.
            assertTrue(Long.parseLong(prefs.getEndSession()) > System.currentTimeMillis() / 1000);
        }
    }
}
