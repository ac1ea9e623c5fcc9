/*
 * Robolectric tests cover the profile of user 10001 as the Me tab summarises it and as the edit
 * and job-status screens change it. The tests keep the store's own user object and watch it change
 * as the app saves the name, ID number, avatar and work status. They then pause and resume the
 * main controller set by openMine to see the summary refresh. The avatar tests supply picture
 * bytes in two ways: through a media-store row with a file path, or through a content stream with
 * no file. In both cases the bytes must reach the backend's upload directory unchanged.
 */
package com.hz.bluecollar.me;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.mineFragment.ToJobActivity;
import com.hz.bluecollar.mineFragment.UpdateMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends MeTestCase {

    @Test
    public void theMeTabSummarisesTheProfile() {
        loginDemo();
        JSONObject me = backend.store.user("10001");
        MainActivity main = openMine();
        assertEquals(me.getString("username"), text(main, R.id.mine_name));
        assertEquals(me.getString("mobile"), text(main, R.id.mine_phone));
        // For the seeded work status, the summary shows 待业青年.
        assertEquals("待业青年", text(main, R.id.daiye));
    }

    @Test
    public void theMeTabLeftBeforeItsProfileArrivesIsLetGo() {
        loginDemo();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tab", 3);
        // The backend answers nothing while its store is held, so the tab is gone first.
        synchronized (backend.store) {
            Robolectric.buildActivity(MainActivity.class, intent).setup().pause().stop().destroy();
        }
        // Answered after the profile, as the requests run in order.
        loginDemo();
    }

    @Test
    public void editingTheProfileWithAnAvatarShowsInTheSummaryAndEarnsPoints() throws Exception {
        loginDemo();
        JSONObject me = backend.store.user("10001");
        // With idcard removed, the number typed later is newly supplied, and the test expects 10
        // points for it.
        me.remove("idcard");
        int points = me.getIntValue("points");
        UpdateMessageActivity edit = follow(openMine(), R.id.mine_people, UpdateMessageActivity.class);
        EditText name = edit.findViewById(R.id.msg_name);
        // The form fills in asynchronously with the stored name, so the test waits for 王师傅 before
        // replacing it.
        await("form", () -> name.getText().toString().equals("王师傅"));
        name.setText("王大锤");
        type(edit, R.id.identity_card, "37020219950601001X");

        // The gallery answers with a picture of the device's media store.
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "avatar.png");
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // Robolectric's media store gives the new row a DATA path. The test creates that path's
        // directory and writes the bytes there, so a reader that goes by file path finds the
        // picture.
        Uri uri = media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File avatar;
        try (Cursor c = media.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            avatar = new File(c.getString(0));
        }
        avatar.getParentFile().mkdirs();
        Files.write(avatar.toPath(), picture);
        edit.findViewById(R.id.msg_img).performClick();
        // The avatar click must start a pick activity for result, and the test answers it with the
        // media URI.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        edit.findViewById(R.id.msg_btn).performClick();

        await("saved", () -> "王大锤".equals(me.getString("username")) && edit.isFinishing());
        assertEquals("37020219950601001X", me.getString("idcard"));
        String saved = me.getString("userAvatar");
        // The saved avatar URL lies under backend.base + "files/", and the part after its last '/'
        // names the uploaded file in uploadDir, whose bytes must equal the picture.
        assertTrue(saved, saved.startsWith(backend.base + "files/"));
        assertArrayEquals(picture, Files.readAllBytes(new File(backend.uploadDir, saved.substring(saved.lastIndexOf('/') + 1)).toPath()));
        await("points for the ID number", () -> me.getIntValue("points") == points + 10);

        // main is the controller set by openMine; pausing and resuming it makes the tab read the
        // profile again.
        main.pause().resume();
        await("summary", () -> "王大锤".equals(text(main.get(), R.id.mine_name)));
    }

    @Test
    public void anAvatarFromAGalleryWithoutAFilePathIsUploadedAndTheClosedEditorLetsItsReloadGo() throws Exception {
        loginDemo();
        JSONObject me = backend.store.user("10001");
        ActivityController<UpdateMessageActivity> editor = Robolectric.buildActivity(UpdateMessageActivity.class).setup();
        UpdateMessageActivity edit = editor.get();
        await("form", () -> text(edit, R.id.msg_name).equals("王师傅"));
        // This URI has no media-store row and so no file path; the app can reach the picture only
        // through the content resolver's stream.
        Uri uri = Uri.parse("content://com.example.gallery/photos/7");
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 4, 5, 6};
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(picture));
        edit.findViewById(R.id.msg_img).performClick();
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        edit.findViewById(R.id.msg_btn).performClick();
        await("saved", edit::isFinishing);
        // The editor is torn down after saving, while its reload of the profile may still be
        // waiting for an answer.
        editor.pause().stop().destroy();
        // Answered after the editor's reload, as the requests run in order.
        loginDemo();
        String saved = me.getString("userAvatar");
        assertArrayEquals(picture, Files.readAllBytes(new File(backend.uploadDir, saved.substring(saved.lastIndexOf('/') + 1)).toPath()));
    }

    @Test
    public void aPhotoPermissionRefusedForGoodIsNotAskedForAgainAtOnce() {
        loginDemo();
        // Denying CAMERA before the editor opens makes the avatar click ask for that permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        UpdateMessageActivity edit = open(UpdateMessageActivity.class);
        edit.findViewById(R.id.msg_img).performClick();
        refuseForGood(edit);
    }

    @Test
    public void switchingToEmployedIsStoredAndShownInTheSummary() {
        loginDemo();
        ToJobActivity job = follow(openMine(), R.id.qiuzhi_Lin, ToJobActivity.class);
        // switcher1 starts checked. A pressed click on switcher2 must store workStatus "6" and
        // uncheck switcher1.
        Switch seeking = job.findViewById(R.id.switcher1), employed = job.findViewById(R.id.switcher2);
        assertTrue(seeking.isChecked());
        touch(employed);
        await("stored", () -> "6".equals(backend.store.user("10001").getString("workStatus")));
        assertFalse(seeking.isChecked());

        main.pause().resume();
        // Once resumed, the summary shows 已有工作 for the new status.
        await("summary", () -> "已有工作".equals(text(main.get(), R.id.daiye)));
    }
}
