/*
 * Robolectric tests for the friend-circle tab of MainActivity and the screens it leads to: posting
 * text, photos or video, likes, comments and replies, deletes, post details, another user's page
 * and the interactions list. They run against the in-process backend from AppTestCase and check
 * both what the screens show and what backend.store holds afterwards. feed() opens the tab, stores
 * the activity in main and waits for the first page. row() forces a layout tall enough for any row
 * to have a view holder, and the dialog helpers search the latest dialog's view tree for a text or
 * a view type. Tests that switch user call login and then feed() again, which opens a fresh
 * MainActivity.
 */
package com.hz.bluecollar.friends;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSONObject;
import com.hz.bluecollar.AppTestCase;
import com.hz.bluecollar.FriendCircleFragment.FriendDetailsActivity;
import com.hz.bluecollar.FriendCircleFragment.FriendMsgActivity;
import com.hz.bluecollar.FriendCircleFragment.MineFriendActivity;
import com.hz.bluecollar.FriendCircleFragment.UploadImageActivity;
import com.hz.bluecollar.FriendCircleFragment.UploadTextActivity;
import com.hz.bluecollar.FriendCircleFragment.VideoActivity;
import com.hz.bluecollar.FriendCircleFragment.VideoPlayerActivity;
import com.hz.bluecollar.MainActivity;
import com.hz.bluecollar.R;
import com.hz.bluecollar.login.LoginActivity;
import com.hz.bluecollar.model.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import backend.Backend;
import backend.Store;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friend circle from MainActivity's tab. Seed: posts 51 and 54 by 10002 (李建国, photos), 52 by
 * 10003, 53 by 10001 (the demo user) with comment 71 by 10002 and the demo user's reply 72.
 */
public class FriendCircleTest extends AppTestCase {

    /**
     * Set by feed() and read afterwards by tests that click the tab bar's icons, so feed() must
     * run first in any test that uses it.
     */
    private MainActivity main;

    /** Opens the friend-circle tab and waits for the feed's first page. */
    private RecyclerView feed() {
        main = open(MainActivity.class);
        // settle() lets the tab switch finish and the fragment attach before its views are looked
        // up. The await is still needed because the feed arrives from the backend asynchronously.
        main.findViewById(R.id.tab_friend).performClick();
        settle();
        final RecyclerView rv = main.findViewById(R.id.friend_fragment).findViewById(R.id.recyclerView);
        await("feed", () -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The row at position, after laying the list out tall enough for every row. */
    private static View row(RecyclerView rv, int position) {
        // An exact 30000-pixel height makes the RecyclerView bind every row, not just the ones a
        // phone screen would show. Without it, findViewHolderForAdapterPosition returns null for
        // off-screen positions. A position past the adapter's end throws a NullPointerException on
        // itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The view in the latest dialog that shows text, or of the given type when text is null. */
    private static View inDialog(View v, String text, Class<?> type) {
        // With text null, any view of the type matches. Otherwise only a TextView, or a subclass
        // such as EditText or Button, whose whole text equals the given one matches. The search is
        // depth-first and pre-order, and the first match wins.
        if (text == null ? type.isInstance(v) : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        // The instanceof test in the loop condition makes leaf views end the loop at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = inDialog(((ViewGroup) v).getChildAt(i), text, type);
            if (found != null) return found;
        }
        return null;
    }

    private static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is searched. A missing text gives null and so a
        // NullPointerException here, which fails the test.
        inDialog(d.getWindow().getDecorView(), text, null).performClick();
    }

    /** Types into the latest dialog's field and confirms. */
    private static void typeInDialog(String text) {
        ((EditText) inDialog(ShadowDialog.getLatestDialog().getWindow().getDecorView(), null, EditText.class)).setText(text);
        // Confirms with the dialog's "确定" button after filling its first EditText.
        clickInDialog("确定");
    }

    /** From the tab's upload icon, the screen the bottom sheet's item opens. */
    private Intent uploadFromTab(String item) {
        feed();
        main.findViewById(R.id.friend_upload).performClick();
        // Clicks the bottom sheet's item by its label, then returns the Intent that the click
        // started.
        clickInDialog(item);
        return nextStarted();
    }

    private JSONObject comment(String dynamicId, String fromUid) {
        // Returns the first comment in store order that matches both post and author, or null when
        // there is none.
        for (JSONObject c : backend.store.comments) {
            if (c.getString("dynamicId").equals(dynamicId) && c.getString("fromUid").equals(fromUid)) return c;
        }
        return null;
    }

    /** Picks n new photos through the grid's add button and the picker. */
    private static void pickPhotos(UploadImageActivity upload, int n) throws Exception {
        ViewGroup grid = upload.findViewById(R.id.snpl_moment_add_photos);
        // The grid's add button is its last child, after any photos already picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent picker = shadowOf(upload).getNextStartedActivity();
        assertEquals(BGAPhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".png");
            // Writes a real 4×4 PNG so the upload code reads a non-empty image file.
            ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", f);
            photos.add(f.getPath());
        }
        // Hands the paths back under the picker's result key, as if the user had chosen them.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", photos));
    }

    private JSONObject newestPost() {
        // Relies on the backend appending new posts to the end of the store's list.
        return backend.store.posts.get(backend.store.posts.size() - 1);
    }

    @Test
    public void feedPagesNewestFirst() {
        // Eight old posts dated 2000-01-01 to 2000-01-08 bring the feed to 12. Newest-first order
        // puts post 900, the oldest by date, last at position 11.
        for (int i = 0; i < 8; i++) {
            backend.store.posts.add(new JSONObject().fluentPut("id", "90" + i).fluentPut("userId", "10003")
                    .fluentPut("content", Store.escape("旧动态" + i)).fluentPut("createTime", "2000-01-0" + (i + 1) + " 08:00:00"));
        }
        loginDemo();
        final RecyclerView rv = feed();
        // The first page holds 10 of the 12 posts; the remaining two only come with the next
        // request.
        assertEquals(10, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("今天在黄岛港干完活，日结工资已经到账了，点赞！", text(first, R.id.item_friend_content));
        assertEquals("李建国", text(first, R.id.item_friend_name));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_friend_photos).getVisibility());
        // the list's end is on screen, so the next page is asked for
        await("page 2", () -> rv.getAdapter().getItemCount() == 12);
        assertEquals("旧动态0", text(row(rv, 11), R.id.item_friend_content));
    }

    @Test
    public void postTextFromTheTabAndAnotherUserSeesIt() {
        loginDemo();
        Intent next = uploadFromTab("纯文字上传");
        assertEquals(UploadTextActivity.class.getName(), next.getComponent().getClassName());
        Activity upload = open(UploadTextActivity.class, next);
        ((EditText) upload.findViewById(R.id.text_EditText)).setText("明天去城阳上班");
        upload.findViewById(R.id.text_send).performClick();
        // The upload screen finishes itself once the post succeeds, so isFinishing marks the
        // backend's answer.
        await("post", upload::isFinishing);
        assertEquals("明天去城阳上班", Store.unescape(newestPost().getString("content")));
        // The post is stored under the demo user's id, 10001.
        assertEquals("10001", newestPost().getString("userId"));

        // Another account reads the feed, so the new post must come from the backend and not from
        // the poster's local state.
        login("13900000001", "123456");
        View top = row(feed(), 0);
        assertEquals("明天去城阳上班", text(top, R.id.item_friend_content));
        assertEquals("王师傅", text(top, R.id.item_friend_name));
        // Only the author gets a delete button.
        assertEquals(View.GONE, top.findViewById(R.id.item_friend_delete).getVisibility());
    }

    @Test
    public void postImagesThroughThePicker() throws Exception {
        loginDemo();
        Intent next = uploadFromTab("上传图片");
        UploadImageActivity upload = open(UploadImageActivity.class, next);
        pickPhotos(upload, 2);
        ((EditText) upload.findViewById(R.id.video_EditText)).setText("新工地");
        upload.findViewById(R.id.image_send).performClick();
        await("post", upload::isFinishing);
        JSONObject post = newestPost();
        assertEquals("新工地", Store.unescape(post.getString("content")));
        // Each image URL's last path segment must name a non-empty file in uploadDir, which shows
        // that the photo bytes reached the server.
        assertEquals(2, post.getJSONArray("images").size());
        for (Object url : post.getJSONArray("images")) {
            assertTrue(new File(backend.uploadDir, url.toString().substring(url.toString().lastIndexOf('/') + 1)).length() > 0);
        }
    }

    @Test
    public void postFromTheImageScreenWithoutPhotos() {
        loginDemo();
        UploadImageActivity upload = open(UploadImageActivity.class);
        ((EditText) upload.findViewById(R.id.video_EditText)).setText("今天没拍照");
        upload.findViewById(R.id.image_send).performClick();
        await("post", upload::isFinishing);
        assertEquals("今天没拍照", Store.unescape(newestPost().getString("content")));
        // A post without photos still carries an images array, only an empty one.
        assertEquals(0, newestPost().getJSONArray("images").size());
    }

    @Test
    public void sendTappedAgainWhileUploadingPostsTheNewUploads() throws Exception {
        // Every upload request's file is recorded here in arrival order. The latch holds the
        // second request open until the test releases it.
        final List<String> uploaded = new CopyOnWriteArrayList<>();
        final CountDownLatch slow = new CountDownLatch(1);
        // the first tap's second photo takes its time
        backend.route("comm/dynamic/upload", r -> {
            uploaded.add(r.uploads.get("files"));
            // Blocks only the second request, for at most 10 seconds. The first tap's upload of
            // photo two stays pending while the second tap happens.
            if (uploaded.size() == 2) slow.await(10, TimeUnit.SECONDS);
            return Backend.obj("url", r.uploads.get("files"));
        });
        loginDemo();
        UploadImageActivity upload = open(UploadImageActivity.class);
        pickPhotos(upload, 2);
        ((EditText) upload.findViewById(R.id.video_EditText)).setText("新工地");
        upload.findViewById(R.id.image_send).performClick();
        await("second upload", () -> uploaded.size() == 2);
        // the first photo's answer came before the second was asked
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap uploads both photos again as the third and fourth requests. For example,
        // with uploaded = [a1, a2, b1, b2], the post must list [b1, b2] and nothing from the first
        // tap.
        upload.findViewById(R.id.image_send).performClick();
        slow.countDown();
        await("post", upload::isFinishing);
        assertEquals(uploaded.subList(2, 4), newestPost().getJSONArray("images").toJavaList(String.class));
    }

    @Test
    public void aPermanentRefusalIsNotAskedForAgainAndAgain() {
        // The camera is denied before the screen opens. The screen asks on opening, and the
        // request must be for CAMERA alone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        loginDemo();
        UploadImageActivity upload = open(UploadImageActivity.class);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(upload).getLastRequestedPermission().requestedPermissions);
        refuseForGood(upload);
    }

    @Test
    public void postVideoAndAnotherUserPlaysIt() throws Exception {
        loginDemo();
        Intent next = uploadFromTab("上传视频");
        VideoActivity upload = open(VideoActivity.class, next);
        upload.findViewById(R.id.video_pick).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals("video/*", pick.getType());
        File video = File.createTempFile("clip", ".mp4");
        // Writes a few bytes so the chosen file is not empty.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Returns the file as the picker's result data Uri.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ((EditText) upload.findViewById(R.id.video_EditText)).setText("开工了");
        upload.findViewById(R.id.video_send).performClick();
        await("post", upload::isFinishing);
        String url = newestPost().getString("videoUrl");
        // The backend's stored URL keeps the .mp4 suffix, and the player later has to show exactly
        // that URL.
        assertTrue(url.endsWith(".mp4"));

        login("13900000001", "123456");
        View top = row(feed(), 0);
        assertEquals("开工了", text(top, R.id.item_friend_content));
        top.findViewById(R.id.item_friend_vidoes_R).performClick();
        Intent play = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        VideoPlayerActivity player = open(VideoPlayerActivity.class, play);
        // inDialog works on any view tree, so here it finds the player's VideoView by type.
        VideoView view = (VideoView) inDialog(player.getWindow().getDecorView(), null, VideoView.class);
        assertEquals(url, shadowOf(view).getVideoURIString());
    }

    @Test
    public void likeThenUnlike() {
        // This account is user 10002, so its like is stored under that id.
        login("13900000001", "123456");
        RecyclerView rv = feed();
        row(rv, 1).findViewById(R.id.item_friend_zan_img).performClick();
        await("like", () -> text(row(rv, 1), R.id.item_friend_zan).equals("1"));
        // The seed has three likes, so the new one lands at index 3. Row 1 is post 52.
        assertEquals("52", backend.store.likes.get(3).getString("dynamicId"));
        assertEquals("10002", backend.store.likes.get(3).getString("userId"));
        row(rv, 1).findViewById(R.id.item_friend_zan_img).performClick();
        await("unlike", () -> text(row(rv, 1), R.id.item_friend_zan).equals("0"));
        // Unliking removes the stored like again and brings the count back to the seeded three.
        assertEquals(3, backend.store.likes.size());
    }

    @Test
    public void commentOnAPost() {
        // This account is user 10003. Row 0 is post 51, and the comment appears in the row's own
        // comment list.
        login("13700000002", "123456");
        RecyclerView rv = feed();
        row(rv, 0).findViewById(R.id.talk_l).performClick();
        typeInDialog("我也想去");
        await("comment", () -> ((RecyclerView) row(rv, 0).findViewById(R.id.item_friend_RecyclerView)).getAdapter().getItemCount() == 2);
        assertEquals("我也想去", Store.unescape(comment("51", "10003").getString("content")));
    }

    @Test
    public void replyToAComment() {
        login("13700000002", "123456");
        // Row 2 is post 53. Its first comment, 71, is shown as the author's name, a colon and the
        // content.
        RecyclerView talks = row(feed(), 2).findViewById(R.id.item_friend_RecyclerView);
        assertEquals("李建国:可以看看青岛港物流，待遇不错。", text(talks.getChildAt(0), R.id.QMUISpanTouchFixTextView));
        // Tapping a comment opens the reply dialog. The reply must point at comment 71 and its
        // author, 10002.
        talks.getChildAt(0).performClick();
        typeInDialog("哪里招人？");
        await("reply", () -> talks.getAdapter().getItemCount() == 3);
        JSONObject reply = comment("53", "10003");
        assertEquals("71", reply.getString("parentId"));
        assertEquals("10002", reply.getString("toUid"));
        assertEquals("哪里招人？", Store.unescape(reply.getString("content")));
    }

    @Test
    public void deleteMyCommentOnly() {
        loginDemo();
        RecyclerView talks = row(feed(), 2).findViewById(R.id.item_friend_RecyclerView);
        // someone else's comment offers no delete (the latest dialog stays the home tab's promotion)
        Object promotion = ShadowDialog.getLatestDialog();
        talks.getChildAt(0).performLongClick();
        assertSame(promotion, ShadowDialog.getLatestDialog());
        // Child 1 is the demo user's reply 72.
        talks.getChildAt(1).performLongClick();
        clickInDialog("删除");
        await("delete", () -> talks.getAdapter().getItemCount() == 1);
        assertNull(comment("53", "10001"));
        // Three seeded comments minus the deleted one leave two in the store.
        assertEquals(2, backend.store.comments.size());
    }

    @Test
    public void deleteTwoOfMyCommentsInARow() {
        // Comment 74 gives post 53 two of the demo user's comments next to comment 71.
        backend.store.comments.add(new JSONObject().fluentPut("id", "74").fluentPut("dynamicId", "53").fluentPut("fromUid", "10001")
                .fluentPut("content", Store.escape("周末有空吗")).fluentPut("createTime", Store.now()));
        loginDemo();
        RecyclerView talks = row(feed(), 2).findViewById(R.id.item_friend_RecyclerView);
        assertEquals(3, talks.getAdapter().getItemCount());
        // the second delete is asked for before the first one's answer comes
        talks.getChildAt(1).performLongClick();
        clickInDialog("删除");
        // After the first delete, the list still shows three rows, so child 2 is comment 74.
        talks.getChildAt(2).performLongClick();
        clickInDialog("删除");
        // Both deletes must reach the store (4 comments down to 2) and the list, leaving only
        // comment 71 at row 0.
        await("deletes", () -> backend.store.comments.size() == 2 && talks.getAdapter().getItemCount() == 1);
        assertEquals("李建国:可以看看青岛港物流，待遇不错。", text(row(talks, 0), R.id.QMUISpanTouchFixTextView));
    }

    @Test
    public void deleteMyPost() {
        loginDemo();
        RecyclerView rv = feed();
        // Row 0 is another user's post, so no delete button shows; row 2 is the demo user's post
        // 53.
        assertEquals(View.GONE, row(rv, 0).findViewById(R.id.item_friend_delete).getVisibility());
        row(rv, 2).findViewById(R.id.item_friend_delete).performClick();
        clickInDialog("删除");
        await("delete", () -> rv.getAdapter().getItemCount() == 3);
        for (JSONObject p : backend.store.posts) assertFalse(p.getString("id").equals("53"));
        // Deleting the post also removes its comments. Only one of the three seeded likes stays,
        // so the likes on post 53 went with it.
        assertNull(comment("53", "10002"));
        assertEquals(1, backend.store.likes.size());
    }

    @Test
    public void detailsAndFullScreenPhotos() {
        loginDemo();
        // Row 3 is post 54, which has three photos.
        row(feed(), 3).performClick();
        Intent next = nextStarted();
        FriendDetailsActivity details = open(FriendDetailsActivity.class, next);
        assertEquals("周末带家人去烟台看海。", text(details.getWindow().getDecorView(), R.id.item_friend_content));
        ViewGroup photos = details.findViewById(R.id.item_friend_photos);
        assertEquals(3, photos.getChildCount());
        // Tapping the middle photo opens the preview with all three paths and starts at index 1.
        photos.getChildAt(1).performClick();
        Intent preview = shadowOf(details).getNextStartedActivity();
        assertEquals(BGAPhotoPreviewActivity.class.getName(), preview.getComponent().getClassName());
        List<String> shown = preview.getStringArrayListExtra("EXTRA_PREVIEW_PHOTOS");
        assertEquals(3, shown.size());
        assertTrue(shown.get(1).endsWith("img/photo-54b.png"));
        assertEquals(1, preview.getIntExtra("EXTRA_CURRENT_POSITION", 0));
        // a comment made here is mine at once, so it can be deleted again
        details.findViewById(R.id.talk_l).performClick();
        typeInDialog("真美");
        final RecyclerView talks = details.findViewById(R.id.item_friend_RecyclerView);
        // The comment list gets an adapter only after the first comment arrives here.
        await("comment", () -> talks.getAdapter() != null);
        assertTrue(comment("54", "10001") != null);
        // The new comment must count as the viewer's own at once, since the long press offers
        // delete.
        row(talks, 0).performLongClick();
        clickInDialog("删除");
        await("delete", () -> talks.getAdapter().getItemCount() == 0);
        assertNull(comment("54", "10001"));
    }

    @Test
    public void aFailedCommentOnDetailsSaysSo() {
        loginDemo();
        row(feed(), 3).performClick();
        FriendDetailsActivity details = open(FriendDetailsActivity.class, nextStarted());
        // its author deletes the post meanwhile
        backend.store.posts.removeIf(p -> p.getString("id").equals("54"));
        details.findViewById(R.id.talk_l).performClick();
        typeInDialog("真美");
        await("answer", () -> "动态不存在或已删除".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anotherUsersPostsAfterTheScreenIsRecreated() {
        loginDemo();
        // The avatar on row 0 opens the author's page, here 李建国.
        row(feed(), 0).findViewById(R.id.item_friend_img).performClick();
        ActivityController<MineFriendActivity> controller = Robolectric.buildActivity(MineFriendActivity.class, nextStarted()).setup();
        // After recreation, the page must load the user and posts again from its Intent alone.
        // That user has two posts, 51 and 54.
        controller.recreate();
        MineFriendActivity page = controller.get();
        assertEquals("李建国", text(page.getWindow().getDecorView(), R.id.friend_head_name));
        final RecyclerView rv = page.findViewById(R.id.friend_mine).findViewById(R.id.recyclerView);
        await("posts", () -> rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void anotherUsersPosts() {
        loginDemo();
        row(feed(), 0).findViewById(R.id.item_friend_img).performClick();
        MineFriendActivity page = open(MineFriendActivity.class, nextStarted());
        assertEquals("李建国", text(page.getWindow().getDecorView(), R.id.friend_head_name));
        final RecyclerView rv = page.findViewById(R.id.friend_mine).findViewById(R.id.recyclerView);
        await("posts", () -> rv.getAdapter().getItemCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the older post, 54.
        assertEquals("周末带家人去烟台看海。", text(row(rv, 1), R.id.item_friend_content));
        // on this page a tap on the avatar opens nothing more
        row(rv, 0).findViewById(R.id.item_friend_img).performClick();
        // On a user's own page, the avatar click starts no activity.
        assertNull(nextStarted());
    }

    @Test
    public void whoInteractedWithMyPosts() {
        loginDemo();
        feed();
        // The messages icon opens the list of interactions with the demo user's posts.
        main.findViewById(R.id.friend_msg).performClick();
        FriendMsgActivity msgs = open(FriendMsgActivity.class, nextStarted());
        final RecyclerView rv = msgs.findViewById(R.id.friend_msg).findViewById(R.id.recyclerView);
        await("interactions", () -> rv.getAdapter().getItemCount() > 0);
        // Three interactions: the first is a comment with its text, and the second is a like shown
        // with a fixed label.
        assertEquals(3, rv.getAdapter().getItemCount());
        View first = row(rv, 0);
        assertEquals("李建国", text(first, R.id.item_friend_msg_name));
        assertEquals("可以看看青岛港物流，待遇不错。", text(first, R.id.item_friend_msg_talk));
        assertEquals("赞了你的动态", text(row(rv, 1), R.id.item_friend_msg_talk));
        first.performClick();
        assertEquals(FriendDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void loggedOutUsersAreSentToLogin() {
        // No login here: each guarded action must send the user to the login screen instead.
        RecyclerView rv = feed();
        for (int id : new int[]{R.id.friend_upload, R.id.friend_msg}) {
            main.findViewById(id).performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        row(rv, 1).findViewById(R.id.item_friend_zan_img).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // settle() lets any request finish. The likes stay at the seeded three, so the like tap
        // was never sent.
        settle();
        assertEquals(3, backend.store.likes.size());
    }
}
