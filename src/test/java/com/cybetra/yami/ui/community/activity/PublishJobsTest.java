/*
 * Robolectric tests that post a dynamic through the editor screen with each kind of attachment: an
 * album picture, a recorded voice, a camera picture or video, and a picked album image, plus a
 * linked skill. Each test signs in a customer with a bound phone and media permission, attaches
 * media, and fills the text. It then taps submit and checks the upload call, then the publish call
 * with its type, url, length and ids. Because the editor is singleTask, screens that return media
 * hand their intent to it through onNewIntent (handBack) instead of launching a new editor. The
 * Album provider stands in for the device picture store, serving rows from a static list that a
 * test fills before registering it.
 */
package com.cybetra.yami.ui.community.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.cybetra.yami.R;
import com.cybetra.yami.common.utils.UserSessionManager;
import com.cybetra.yami.ui.app.MainActivity;
import com.cybetra.yami.ui.community.CommunityTestBase;
import com.cybetra.yami.ui.community.fragment.HomeDynamicFragment;
import com.cybetra.yami.ui.user.bean.User;
import com.quatatec.plus.statistic.api.LiveApiService;
import com.quatatec.plus.statistic.api.OrderApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.BackendServer.ok;

/** Jobs 66-68 of JOBS.md: posting a dynamic with pictures, camera media and a related skill. */
public class PublishJobsTest extends CommunityTestBase {
    /**
     * Upload and publish paths shared with PublishRulesTest through static imports.
     */
    static final String UPLOAD = "file/upload";
    static final String PUBLISH = path(LiveApiService.class, "publishDynamic");

    /** A signed-in user with a bound phone (the editor opens only for them). */
    User signInBound(String customerId) {
        User user = signIn(customerId);
        user.phone = "13800000000";
        UserSessionManager.setCurrentUser(user);
        grantMedia();
        return user;
    }

    /** A small picture file, as the album or the camera leaves it. */
    static String picture(String name) throws IOException {
        // A 40×30 ARGB bitmap compressed to JPEG at quality 80 is written under the app cache dir;
        // the returned path is what the editor and upload receive, so the upload body shows the
        // file name.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    EditSpeechActivity openEditor() {
        return launch(EditSpeechActivity.class, new Intent(RuntimeEnvironment.getApplication(), EditSpeechActivity.class));
    }

    /** The editor is singleTask: a screen that starts it again hands it the new intent. */
    static void handBack(EditSpeechActivity editor, Intent intent) {
        editor.onNewIntent(intent);
    }

    /** Job 66: T2's publish button opens the editor; text and an album picture are uploaded and posted, and the newest tab reloads. */
    @Test
    public void job66_publishTextAndPicture() throws IOException {
        signInBound("6601");
        server.answer(LIST, page("t1"));
        server.answer(UPLOAD, ok("[\"https://cdn.example/p1.jpg\"]"));
        server.answer(PUBLISH, ok("\"5001\""));
        MainActivity main = startApp();
        HomeDynamicFragment home = openDynamicTab(main);
        settle(LIST);
        home.getView().findViewById(R.id.publish_sb).performClick();
        EditSpeechActivity editor = follow(main, EditSpeechActivity.class);

        handBack(editor, new Intent().putStringArrayListExtra("photosPath", new ArrayList<>(Arrays.asList(picture("album1.jpg")))));
        assertEquals(1, editor.viewAddPicture.getSize());
        // A picture alone keeps submit disabled; text is also needed.
        assertTrue(!editor.tvSubmit.isEnabled());
        editor.etContent.setText("  晒一张图  ");
        assertTrue(editor.tvSubmit.isEnabled());
        // The list call count is taken before submitting, so the later wait detects a reload
        // caused by the publish.
        int loads = server.calls(LIST).size();
        // Every submit in these tests is preceded by a 600 ms clock advance.
        advance(600);
        editor.tvSubmit.performClick();

        BackendServer.Call upload = waitForCall(UPLOAD);
        assertTrue(upload.body.contains("album1.jpg"));
        BackendServer.Call publish = waitForCall(PUBLISH);
        assertEquals("2", publish.param("dyType"));
        // The content is sent trimmed of its surrounding spaces, and dyType 2 marks a picture
        // post.
        assertEquals("晒一张图", publish.param("content"));
        // The url sent is the upload's reply passed through as is.
        assertEquals("[\"https://cdn.example/p1.jpg\"]", publish.param("url"));
        assertEquals("6601", publish.param("customerId"));
        assertEquals("u6601", publish.param("uid"));
        waitUntil("the editor closes", editor::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the newest tab reloads", () -> server.calls(LIST).size() > loads);
    }

    /** Job 66: a voice held down for 6 s is recorded, reviewed, uploaded (type 4) and posted with its length. */
    @Test
    public void job66_publishRecordedVoice() throws IOException {
        signInBound("6602");
        server.answer(UPLOAD, ok("[\"https://cdn.example/v1.aac\"]"));
        server.answer(PUBLISH, ok("\"5004\""));
        EditSpeechActivity editor = openEditor();
        advance(600);
        editor.findViewById(R.id.ll_add_voice).performClick();
        advance(600);
        android.view.View press = editor.viewRecord.findViewById(R.id.record_ing_iv);
        editor.getWindow().getDecorView().dispatchWindowVisibilityChanged(android.view.View.VISIBLE); // the host shows the window, so the timer ticks
        press.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The finger is held down for 6600 ms of simulated time; the publish below expects a
        // voiceTime of 6, whole seconds.
        advance(6600);
        press.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        // what the microphone recorded
        String clip = com.quatatec.plus.statistic.audio.VoiceRecorder.getInstance().getFilePath();
        // Gives the recorder's path a file with content before the review step submits it.
        java.nio.file.Files.write(new File(clip).toPath(), new byte[]{1, 2, 3});
        editor.viewRecord.findViewById(R.id.img_submit).performClick();
        // Submitting the recording shows the voice preview in the editor.
        assertEquals(android.view.View.VISIBLE, editor.viewSubmitVoice.getVisibility());

        editor.etContent.setText("听我说");
        advance(600);
        editor.tvSubmit.performClick();
        BackendServer.Call upload = waitForCall(UPLOAD);
        assertTrue(upload.body.contains(new File(clip).getName()));
        BackendServer.Call publish = waitForCall(PUBLISH);
        // A voice post is dyType 1.
        assertEquals("1", publish.param("dyType"));
        assertEquals("[\"https://cdn.example/v1.aac\"]", publish.param("url"));
        assertEquals("6", publish.param("voiceTime"));
        waitUntil("the editor closes", editor::isFinishing);
    }

    /** Job 67: add-picture opens the media screen; a camera picture and then a camera video come back to the editor; the video posts with its cover. */
    @Test
    public void job67_cameraPictureAndVideo() throws IOException {
        signInBound("6701");
        EditSpeechActivity editor = openEditor();
        editor.findViewById(R.id.ll_add_picture).performClick();
        Intent media = lastStarted(editor);
        assertTrue(media.getComponent().getClassName().endsWith("MultimediaActivity"));
        // The media screen is asked for up to 9 items.
        assertEquals(9, media.getIntExtra("selectNum", 0));
        MultimediaActivity multimedia = follow(editor, MultimediaActivity.class);
        multimedia.tvPhotograph.performClick();
        // The camera counts as shown only once its fragment is visible and the switch icon is
        // visible too.
        waitUntil("the camera shows", () -> multimedia.cameraFragment.isVisible() && multimedia.imgSwitch.getVisibility() == android.view.View.VISIBLE);

        // the camera fragment's capture opens the preview with the saved picture (CameraCaptureListener)
        ShowCameraPictureActivity shot = launch(ShowCameraPictureActivity.class, new Intent(multimedia, ShowCameraPictureActivity.class)
                .putExtra("cameraPicturePath", picture("camera1.jpg")));
        shot.findViewById(R.id.tv_confirm).performClick();
        // Confirming the preview starts the editor with the picture, and that intent is handed
        // back to the existing editor.
        Intent back = lastStarted(shot);
        assertTrue(back.getComponent().getClassName().endsWith("EditSpeechActivity"));
        handBack(editor, back);
        assertEquals(1, editor.viewAddPicture.getSize());

        ShowCameraVideoActivity clip = launch(ShowCameraVideoActivity.class, new Intent(multimedia, ShowCameraVideoActivity.class)
                .putExtra("cameraPicturePath", picture("cover1.jpg")).putExtra("cameraVideoPath", picture("clip1.mp4")).putExtra("videoTime", 8000));
        clip.findViewById(R.id.tv_confirm).performClick();
        handBack(editor, lastStarted(clip));
        // After the video returns, the picture count drops to 0, so the video replaces the earlier
        // picture.
        assertEquals(0, editor.viewAddPicture.getSize());

        server.answer(UPLOAD, ok("[\"https://cdn.example/up\"]"));
        server.answer(PUBLISH, ok("\"5002\""));
        editor.etContent.setText("拍了段视频");
        advance(600);
        editor.tvSubmit.performClick();
        // A video post makes two uploads, the video and its cover; their order is not checked, so
        // both bodies are searched together.
        waitUntil("video and cover are uploaded", () -> server.calls(UPLOAD).size() == 2);
        String bodies = server.calls(UPLOAD).get(0).body + server.calls(UPLOAD).get(1).body;
        assertTrue(bodies.contains("clip1.mp4") && bodies.contains("cover1.jpg"));
        BackendServer.Call publish = waitForCall(PUBLISH);
        assertEquals("3", publish.param("dyType"));
        // Both uploads get the same answer, so the cover's url is that reply's single url.
        assertEquals("https://cdn.example/up", publish.param("thumbnailUrl"));
        assertEquals("8", publish.param("voiceTime"));
        waitUntil("the editor closes", editor::isFinishing);
    }

    /** The device's picture store, holding the given files (the media provider a phone has). */
    public static class Album extends android.content.ContentProvider {
        /**
         * Static and shared by every test in the process; a test clears it before adding its
         * files.
         */
        static final java.util.List<String> photos = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String selection, String[] args, String order) {
            // Rows use the caller's projection; with no projection the cursor has only an _id
            // column and no rows.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(columns != null ? columns : new String[]{"_id"});
            // Rows are added only for a uri whose path contains "images" and only when columns
            // were given; any other query returns an empty cursor.
            for (int i = 0; columns != null && uri.getPath().contains("images") && i < photos.size(); i++) {
                // Values are positional: id counted from 1, file path, bucket name, file size and
                // mime type. MatrixCursor.addRow requires exactly as many values as columns, so
                // the caller must ask for five columns in that order.
                cursor.addRow(new Object[]{i + 1, photos.get(i), "Camera", new File(photos.get(i)).length(), "image/jpeg"});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Job 67: the album shows the device's pictures; a picked and cropped one goes back to the editor. */
    @Test
    public void job67_albumPicture() throws IOException {
        signInBound("6702");
        Album.photos.clear();
        Album.photos.add(picture("gallery1.jpg"));
        // Registers the provider under the "media" authority, so the album's media-store queries
        // reach it.
        org.robolectric.Robolectric.setupContentProvider(Album.class, "media");
        EditSpeechActivity editor = openEditor();
        editor.findViewById(R.id.ll_add_picture).performClick();
        MultimediaActivity multimedia = follow(editor, MultimediaActivity.class);
        com.cybetra.yami.ui.community.fragment.SelectPictureFragment album = multimedia.pictureFragment;
        androidx.recyclerview.widget.RecyclerView grid = album.getView().findViewById(R.id.recyclerView);
        waitUntil("the picture shows", () -> grid.getAdapter().getItemCount() == 1);
        ((android.view.ViewGroup) item(grid, 0)).getChildAt(1).performClick();
        // The crop step counts as shown once more than two fragments exist across the album's
        // child and parent managers.
        waitUntil("the crop shows", () -> album.getChildFragmentManager().getFragments().size()
                + album.getParentFragmentManager().getFragments().size() > 2);
        album.getView().findViewById(R.id.tv_send).performClick();
        // Sending starts the editor again with photosPath; the wait ends only once that intent
        // carries the list.
        waitUntil("the editor is asked again", () -> {
            Intent back = lastStarted(multimedia);
            return back != null && back.getStringArrayListExtra("photosPath") != null;
        });
        handBack(editor, lastStarted(multimedia));
        assertEquals(1, editor.viewAddPicture.getSize());
    }

    /** Job 68: the skill card opens the user's skills; the chosen one is linked to the post. */
    @Test
    public void job68_relatedSkill() throws IOException {
        signInBound("6801");
        server.answer(path(OrderApi.class, "getSkillInfo"), ok("{\"skillList\":[{\"customerSkillId\":\"cs9\",\"skillItemName\":\"王者陪玩\",\"switchStatus\":\"1\"}]}"));
        EditSpeechActivity editor = openEditor();
        editor.findViewById(R.id.layout_skill).performClick();
        RelativeSkillActivity skills = follow(editor, RelativeSkillActivity.class);
        // settle returns the recorded skill request, whose customerId must be the signed-in
        // customer.
        assertEquals("6801", settle(path(OrderApi.class, "getSkillInfo")).param("customerId"));
        androidx.recyclerview.widget.RecyclerView list = skills.findViewById(R.id.recyclerView);
        assertTrue(visibleTexts(item(list, 0)).contains("王者陪玩"));
        item(list, 0).findViewById(R.id.text_select).performClick();
        // Choosing a skill finishes the skill screen with a result.
        assertTrue(skills.isFinishing());
        // Robolectric does not carry a result from one activity to another, so the editor's
        // pending request is paired with the skill screen's result code and intent by hand.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = org.robolectric.Shadows.shadowOf(editor).getNextStartedActivityForResult();
        org.robolectric.Shadows.shadowOf(editor).receiveResult(request.intent, org.robolectric.Shadows.shadowOf(skills).getResultCode(),
                org.robolectric.Shadows.shadowOf(skills).getResultIntent());
        assertEquals("王者陪玩", editor.mTextName.getText().toString());

        server.answer(UPLOAD, ok("[\"https://cdn.example/p2.jpg\"]"));
        server.answer(PUBLISH, ok("\"5003\""));
        handBack(editor, new Intent().putStringArrayListExtra("photosPath", new ArrayList<>(Arrays.asList(picture("album2.jpg")))));
        editor.etContent.setText("带上技能");
        advance(600);
        editor.tvSubmit.performClick();
        // The publish carries the chosen skill's customerSkillId, not its name.
        assertEquals("cs9", waitForCall(PUBLISH).param("customerSkillId"));
    }
}
