/*
 * Tests the subcontract task screens: a paged, searchable task list, a task's details and
 * agreement PDF, applying, contractor verification with photo uploads, and the refusals users see.
 * Task, contract and verification outcomes are checked in backend.store and in backend.uploadDir,
 * where uploaded files land. Gallery picks are answered without a gallery: pick registers a
 * content provider under the "media" authority that returns one row holding a chosen column and
 * value, then feeds that uri back as the pick's result. Photos are small PNG files written with
 * ImageIO into the activity's cache directory. Judging by the stored contracts, the 13900000001
 * login is user 10002 and the demo login is user 10001.
 */
package com.hz.bluecollar.tasks;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.IndexFragment.PDFviewActivity;
import com.hz.bluecollar.IndexFragment.fenbao.FenbaoActivity;
import com.hz.bluecollar.IndexFragment.fenbao.FenbaoDetailsActivity;
import com.hz.bluecollar.IndexFragment.fenbao.PeopleMessageActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Subcontract tasks: search, details and agreement, contractor verification, applying. */
public class TasksTest extends AppTestCase {

    private static RecyclerView list(FragmentActivity activity) {
        // Callers must wait until the fragment in R.id.fragment has a view, since its list is
        // looked up through getView.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Unlike the waiting helpers elsewhere, this reads whatever rows are laid out right now, so
     * callers wrap it in await when the list may still change.
     */
    private static List<String> rows(FragmentActivity activity, int id) {
        RecyclerView rv = list(activity);
        // A layout pass at a fixed size makes the visible rows exist as children before their text
        // is read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    private static FenbaoDetailsActivity details(String id) {
        FenbaoDetailsActivity a = open(FenbaoDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), FenbaoDetailsActivity.class).putExtra("id", id));
        // The job title turning non-empty marks the task as loaded.
        await("task " + id, () -> !text(a, R.id.job).isEmpty());
        return a;
    }

    @Test
    public void findsATaskBySearch() {
        // Eight clones of the second stored task, ids 5 to 12, raise the store to twelve tasks,
        // more than the first page of ten holds.
        for (int i = 5; i <= 12; i++) {
            // Each copy is a clone, so changing its id leaves the original task untouched.
            JSONObject copy = (JSONObject) backend.store.tasks.get(1).clone();
            copy.put("id", "" + i);
            backend.store.tasks.add(copy);
        }
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.fenbao).performClick();
        FenbaoActivity list = open(FenbaoActivity.class, nextStarted());
        await("the first page", () -> list(list).getAdapter().getItemCount() == 10);
        // Scrolling to the tenth row and laying out binds the last row, which makes the list ask
        // for the second page.
        list(list).scrollToPosition(9);
        rows(list, R.id.job);
        // Both pages together hold all twelve tasks.
        await("the second page", () -> list(list).getAdapter().getItemCount() == 12);
        ((EditText) list.findViewById(R.id.search_edit)).setText("保温");
        list.findViewById(R.id.search_button).performClick();
        // The search term matches exactly one task, and its row is read once the list has shrunk
        // to it.
        await("the search's one task", () -> rows(list, R.id.job).size() == 1);
        assertEquals("外墙保温施工", rows(list, R.id.job).get(0));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.getChildAt(0).performClick();
        Intent started = nextStarted();
        assertEquals(FenbaoDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The row opens the details of the task with id "3".
        assertEquals("3", started.getStringExtra("id"));
    }

    @Test
    public void readsATaskAndItsAgreement() throws Exception {
        FenbaoDetailsActivity a = details("1");
        assertEquals("¥260/单", text(a, R.id.money));
        assertEquals("在线任务- 2个", text(a, R.id.gongsi_message));
        a.findViewById(R.id.deal_text).performClick();
        Intent started = nextStarted();
        // Tapping the agreement text opens the PDF viewer on the task's contract file under
        // backend.base.
        assertEquals(backend.base + "pdf/contract-1.pdf", started.getStringExtra("url"));
        PDFviewActivity pdf = open(PDFviewActivity.class, started);
        // The wait ends once the state text leaves its loading value.
        await("the agreement", () -> !text(pdf, R.id.state).equals("加载中..."));
        // Robolectric has no PDF renderer: the download is checked, and the screen says so.
        assertTrue(text(pdf, R.id.state).equals("共1页") || text(pdf, R.id.state).equals("无法显示协议文件"));
        // The cached file is read as ISO-8859-1, which maps each byte to one character, so the PDF
        // header survives binary content.
        assertTrue(readText(new File(pdf.getCacheDir(), "agreement.pdf")).startsWith("%PDF"));
    }

    @Test
    public void aVerifiedContractorApplies() {
        login("13900000001", "123456");
        FenbaoDetailsActivity a = details("1");
        a.findViewById(R.id.commit).performClick();
        // A successful application closes the details screen.
        await("applied", a::isFinishing);
        assertEquals("提交申请成功", ShadowToast.getTextOfLatestToast());
        JSONObject task = backend.store.tasks.get(0);
        // The contract for task 1 and user 10002 is created with status "1", and the task's
        // contractor count becomes "1".
        assertEquals("1", contract("1", "10002").getString("contractStatus"));
        assertEquals("1", task.getString("contractorCount"));
    }

    @Test
    public void verifiesAsAPersonThenApplies() throws Exception {
        loginDemo();
        FenbaoDetailsActivity a = details("2");
        // The demo user is not yet verified, so applying closes the details screen and starts the
        // verification form instead.
        a.findViewById(R.id.commit).performClick();
        await("sent to verification", a::isFinishing);
        Intent started = nextStarted();
        assertEquals(PeopleMessageActivity.class.getName(), started.getComponent().getClassName());
        // No contract exists for this user and task before verification.
        assertEquals(null, contract("2", "10001"));

        PeopleMessageActivity form = open(PeopleMessageActivity.class, started);
        // The same photo serves both ID card sides; the upload count rises to 1, then 2.
        File photo = photo(form);
        upload(form, R.id.shenfenz, photo, 1);
        upload(form, R.id.shenfenf, photo, 2);
        ((EditText) form.findViewById(R.id.name)).setText("张三");
        ((EditText) form.findViewById(R.id.code)).setText("37020319900101002X");
        form.findViewById(R.id.commit).performClick();
        await("verified", form::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // The newest verification record belongs to the demo user with contractor type "2".
        JSONObject v = backend.store.verifications.get(backend.store.verifications.size() - 1);
        assertEquals("10001", v.getString("userId"));
        assertEquals("2", v.getString("contractorType"));
        // The two picture URLs are stored joined by ";", each under backend.base plus "files/".
        String[] pics = v.getString("contractorPic").split(";");
        assertEquals(2, pics.length);
        assertTrue(pics[0].startsWith(backend.base + "files/") && pics[1].startsWith(backend.base + "files/"));
        // The stored file is found under the URL's last path segment and must have the photo's
        // size.
        assertEquals(photo.length(), new File(backend.uploadDir, pics[0].substring(pics[0].lastIndexOf('/') + 1)).length());

        // Once verified, the same task accepts the application and the contract appears with
        // status "1".
        FenbaoDetailsActivity again = details("2");
        again.findViewById(R.id.commit).performClick();
        await("applied", again::isFinishing);
        assertEquals("1", contract("2", "10001").getString("contractStatus"));
    }

    @Test
    public void refusalsReachTheUser() {
        // Logged out: sent to log in.
        details("2").findViewById(R.id.commit).performClick();
        // Logged out, applying sends the user to the login screen.
        assertEquals("com.hz.bluecollar.login.LoginActivity", nextStarted().getComponent().getClassName());
        // A full task takes no application, before any verification.
        login("13700000002", "123456");
        FenbaoDetailsActivity full = details("4");
        // A full task shows this label on its apply button.
        assertEquals("抢光了", text(full, R.id.commit));
        full.findViewById(R.id.commit).performClick();
        settle();
        // Tapping it starts nothing and keeps the screen open.
        assertEquals(null, nextStarted());
        assertTrue(!full.isFinishing());
        // The agreement must be accepted; then the backend refuses a person a company's task.
        login("13900000001", "123456");
        FenbaoDetailsActivity company = details("3");
        // After this first tap the agreement counts as not accepted, so applying only shows the
        // prompt toast.
        company.findViewById(R.id.deal_btn).performClick();
        settle();
        company.findViewById(R.id.commit).performClick();
        assertEquals("请先同意业务承揽协议", ShadowToast.getTextOfLatestToast());
        settle();
        // The second tap accepts the agreement, so the request reaches the backend.
        company.findViewById(R.id.deal_btn).performClick();
        settle();
        company.findViewById(R.id.commit).performClick();
        // The backend refuses user 10002 this task and the refusal appears as a toast.
        await("refused", () -> "该任务仅限企业承揽".equals(ShadowToast.getTextOfLatestToast()));
        // No contract is stored for the refused application and the screen stays open.
        assertEquals(null, contract("3", "10002"));
        assertTrue(!company.isFinishing());
        // The company form wants its licence photo first.
        PeopleMessageActivity form = open(PeopleMessageActivity.class);
        TabLayout tabs = form.findViewById(R.id.tablayout);
        // Tab 1 is the company form, which needs a licence photo before it submits.
        tabs.getTabAt(1).select();
        settle();
        ((EditText) form.findViewById(R.id.name)).setText("鲁建集团");
        ((EditText) form.findViewById(R.id.code)).setText("91370000MA3C000001");
        form.findViewById(R.id.commit).performClick();
        assertEquals("请上传证件照", ShadowToast.getTextOfLatestToast());
        settle();
        // The store still holds one verification, so the refused company form added none.
        assertEquals(1, backend.store.verifications.size());
    }

    /**
     * Linear scan of the stored contracts; returns null when none matches both the task and the
     * user.
     */
    private JSONObject contract(String taskId, String userId) {
        for (JSONObject c : backend.store.contracts) {
            if (c.getString("taskId").equals(taskId) && c.getString("userId").equals(userId)) return c;
        }
        return null;
    }

    @Test
    public void aPictureTheGalleryGivesNoFilePathForIsNotSent() {
        PeopleMessageActivity form = open(PeopleMessageActivity.class);
        // The picked row carries only a display name, no file path.
        pick(form, R.id.shenfenz, MediaStore.Images.Media.DISPLAY_NAME, "id.png");
        settle();
        // Without a path nothing is uploaded and the form stays open.
        assertEquals(0, backend.uploadDir.list().length);
        assertTrue(!form.isFinishing());
    }

    @Test
    public void leavingWhileAPictureIsSentIsHarmless() throws Exception {
        ActivityController<PeopleMessageActivity> screen = Robolectric.buildActivity(PeopleMessageActivity.class).setup();
        pick(screen.get(), R.id.shenfenz, MediaStore.Images.Media.DATA, photo(screen.get()).getPath());
        // up to the start of the upload, and not a step further
        long end = System.currentTimeMillis() + 10000;
        // Runs main-looper tasks one at a time until the upload's progress dialog shows, with a
        // ten-second wall-clock limit, so the screen is torn down mid-upload.
        while (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()) {
            assertTrue("upload started", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Destroys the screen while the upload is in flight.
        screen.pause().stop().destroy();
        // The upload still completes on the backend after the screen is gone.
        await("uploaded", () -> backend.uploadDir.list().length == 1);
        // Settling delivers the late callbacks to the destroyed screen; the test passes only if
        // they throw nothing.
        settle();
    }

    @Test
    public void theTaskListOutlivesATurnedScreen() {
        ActivityController<FenbaoActivity> screen = Robolectric.buildActivity(FenbaoActivity.class).setup();
        // Recreating right after setup stands for a turned screen; the rebuilt list must still
        // load every stored task.
        screen.recreate();
        await("tasks", () -> list(screen.get()).getAdapter().getItemCount() == backend.store.tasks.size());
    }

    private static File photo(Activity activity) throws Exception {
        File photo = new File(activity.getCacheDir(), "id.png");
        // A 64x40 RGB image written as PNG; each call overwrites the same id.png in the cache
        // directory.
        ImageIO.write(new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        return photo;
    }

    /** Picks the photo for the slot; waits for its upload. */
    private void upload(PeopleMessageActivity form, int slot, File photo, int uploads) {
        // The pick row carries the photo's file path in the DATA column, the case the form uploads
        // from.
        pick(form, slot, MediaStore.Images.Media.DATA, photo.getPath());
        // Waits until uploadDir holds exactly the given number of files and the latest dialog has
        // closed.
        await("upload " + uploads, () -> backend.uploadDir.list().length == uploads && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the photo slot and answers the gallery's pick with a MediaStore uri whose row holds the value in the column. */
    private static void pick(PeopleMessageActivity form, int slot, String column, String value) {
        // Each call registers a new provider under "media", so every query answers one row with
        // only this column and value, whatever the uri or projection.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{column});
                c.addRow(new Object[]{value});
                return c;
            }
            @Override public String getType(Uri uri) { return "image/png"; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        form.findViewById(slot).performClick();
        // The slot tap must have asked for an ACTION_PICK result, which is then answered directly.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
    }

    private static String readText(File f) throws Exception {
        // Reads the whole file into a string through ISO-8859-1 so no byte is lost or rejected.
        return new String(java.nio.file.Files.readAllBytes(f.toPath()), "ISO-8859-1");
    }
}
