/*
 * Tests the audio and video download flows against the ContentServer or a MockWebServer. They
 * cover the storage permission answer, a finished file written under the Scanyar folder, and a
 * pause and resume that sends a Range request. They also cover a cancel and a 404 error that reset
 * the audio dialog, and the KB, MB and GB size text. Downloads run on the downloader's background
 * threads, so each check after a click waits with Host.runUntil or Host.run.
 */
package ir.daldarel.app.scanyar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DownloadTest extends AppHarness {
    static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Test
    public void bothMediaScreensDownloadAfterThePermissionIsGranted() throws Exception {
        String url = server.baseUrl() + "files/sound.wav";
        // The activity is built from the intent PlayerTest.media returns for the url, so it starts
        // with that media to download.
        AudioPlayerActivity denied = Robolectric.buildActivity(AudioPlayerActivity.class, PlayerTest.media(AudioPlayerActivity.class, url)).setup().get();
        denied.findViewById(R.id.btnDownload).performClick();
        answerPermission(denied, PackageManager.PERMISSION_DENIED);
        assertEquals("عدم دسترسی", ShadowToast.getTextOfLatestToast());
        assertFalse(denied.downloadDialog.isShowing());
        // The first request was never closed by the platform, so it cancels this one with empty
        // results.
        ShadowToast.reset();
        denied.findViewById(R.id.btnDownload).performClick();
        Host.run(100);
        assertEquals("عدم دسترسی", ShadowToast.getTextOfLatestToast());
        assertFalse(denied.downloadDialog.isShowing());
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class, PlayerTest.media(AudioPlayerActivity.class, url)).setup().get();
        audio.findViewById(R.id.btnDownload).performClick();
        answerPermission(audio, PackageManager.PERMISSION_GRANTED);
        assertTrue(audio.downloadDialog.isShowing());
        audio.startButton.performClick();
        // The dialog closing on completion is the sign that the download has finished.
        assertTrue(Host.runUntil(() -> !audio.downloadDialog.isShowing()));
        // 16078 bytes / 1024 is 15 in long division, so both the downloaded and total sizes read
        // 15 KB.
        assertEquals("15 KB | 15 KB", audio.downloadStatusText.getText().toString());
        assertEquals("100 | 100 ", audio.percentText.getText().toString());
        assertEquals(16078, stored("sound.wav").length());

        String video = server.baseUrl() + "files/clip.mp4";
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, PlayerTest.media(VideoPlayerActivity.class, video)).setup().get();
        // No permission answer is needed here: WRITE was granted to the application above, so the
        // video dialog opens at once.
        player.downloadButton.performClick();
        assertTrue(player.downloadDialog.isShowing());
        player.dialogDownloadButton.performClick();
        assertTrue(Host.runUntil(() -> !player.downloadDialog.isShowing()));
        // 2722 bytes truncates to 2 KB on both sides.
        assertEquals("2 KB | 2 KB", player.downloadStatusText.getText().toString());
        assertEquals(2722, stored("clip.mp4").length());
    }

    @Test
    public void aVideoDownloadPausesAndResumesFromItsBytesShowingTheStateOnTheDialog() throws Exception {
        // Each byte is the low eight bits of its index, so a resumed file with misplaced bytes
        // fails the array comparison.
        byte[] bytes = new byte[80000];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) i;
        }
        MockWebServer media = new MockWebServer();
        // 4000 bytes per 100 ms keeps the 80000-byte body streaming for about two seconds, which
        // leaves time to pause part way through.
        media.enqueue(new MockResponse().setBody(new Buffer().write(bytes)).throttleBody(4000, 100, TimeUnit.MILLISECONDS));
        // Grants storage up front so the download button opens the dialog without a permission
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class,
                PlayerTest.media(VideoPlayerActivity.class, media.url("/v/film.mp4").toString())).setup().get();
        video.downloadButton.performClick();
        video.dialogDownloadButton.performClick();
        // Waits for the stop label and for a percent other than the reset "0|0", which together
        // show that bytes have arrived.
        assertTrue(Host.runUntil(() -> "توقف".equals(text(video.dialogDownloadButton)) && !"0|0".equals(text(video.percentText))));
        assertEquals("دانلود", text(video.downloadButton));
        // Clicking while the stop label shows pauses the download, and the pause callback then
        // sets the resume label.
        video.dialogDownloadButton.performClick();
        assertTrue(Host.runUntil(() -> "ادامه".equals(text(video.dialogDownloadButton))));
        int partial = (int) stored("film.mp4").length();
        assertTrue(partial > 0 && partial < bytes.length);
        // The resume is answered with 206 and only the bytes after those already on disk.
        media.enqueue(new MockResponse().setResponseCode(206).setBody(new Buffer().write(bytes, partial, bytes.length - partial)));
        video.dialogDownloadButton.performClick();
        assertTrue(Host.runUntil(() -> !video.downloadDialog.isShowing()));
        assertEquals("دانلود", text(video.dialogDownloadButton));
        assertArrayEquals(bytes, Files.readAllBytes(stored("film.mp4").toPath()));
        // The first request taken is the original full download; the second is the resume, whose
        // Range starts at the partial file length.
        media.takeRequest();
        assertEquals("bytes=" + partial + "-", media.takeRequest().getHeader("Range"));
        media.shutdown();
    }

    @Test
    public void anAudioDownloadIsCancelledOrResetByAnError() throws Exception {
        MockWebServer media = new MockWebServer();
        // 80000 zero bytes throttled to 4000 per 100 ms, so the cancel lands mid-download.
        media.enqueue(new MockResponse().setBody(new Buffer().write(new byte[80000])).throttleBody(4000, 100, TimeUnit.MILLISECONDS));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class,
                PlayerTest.media(AudioPlayerActivity.class, media.url("/a/talk.mp3").toString())).setup().get();
        audio.findViewById(R.id.btnDownload).performClick();
        audio.startButton.performClick();
        assertTrue(Host.runUntil(() -> "توقف".equals(text(audio.startButton))));
        // The click closes the dialog at once, but the percent, label and downloadId are reset
        // later by the cancel callback, hence the runUntil.
        audio.cancelButton.performClick();
        assertFalse(audio.downloadDialog.isShowing());
        assertTrue(Host.runUntil(() -> "0|0".equals(text(audio.percentText))));
        assertEquals("شروع", text(audio.startButton));
        assertEquals(0, audio.downloadId);
        assertFalse(stored("talk.mp3").exists());

        // The 404 makes the downloader report an error. The dialog is shown by hand because the
        // cancel closed it.
        media.enqueue(new MockResponse().setResponseCode(404));
        audio.downloadDialog.show();
        audio.startButton.performClick();
        assertTrue(Host.runUntil(() -> audio.startButton.isEnabled() && "شروع".equals(text(audio.startButton))));
        assertEquals(0, audio.downloadId);
        assertEquals(0, audio.downloadProgress.getProgress());
        media.shutdown();
    }

    @Test
    public void theSizeTextSwitchesFromKbToMbToGbAboveEachThreshold() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class).setup().get();
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class).setup().get();
        // The listeners are built directly with empty strings and fed Progress values, so no
        // download or network is involved.
        com.downloader.OnProgressListener audioProgress = new DownloadProgressListener(new DownloadClickListener(audio, "", "", ""));
        com.downloader.OnProgressListener videoProgress = new VideoDownloadProgressListener(new DownloadStartListener(video, "", "", ""));
        long kb = 1024;
        // Pairs of current and total bytes: 512 B of 1 MiB, 2 MiB of 3 GiB, and 1.5 GiB of 2 GiB.
        // 1 MiB is exactly 1024 KB, which stays in the KB branch.
        long[][] sizes = {{512, kb * kb}, {2 * kb * kb, 3 * kb * kb * kb}, {3 * kb * kb * kb / 2, 2 * kb * kb * kb}};
        String[] texts = {"0 KB | 1024 KB", "2.00MB  | 3.00 GB", "1.50 GB  | 2.00 GB"};
        for (int i = 0; i < sizes.length; i++) {
            audioProgress.onProgress(new com.downloader.Progress(sizes[i][0], sizes[i][1]));
            videoProgress.onProgress(new com.downloader.Progress(sizes[i][0], sizes[i][1]));
            assertEquals(texts[i], text(audio.downloadStatusText));
            assertEquals(texts[i], text(video.downloadStatusText));
        }
        // Only the last pair's percent is checked: 1.5 GiB of 2 GiB is 75.
        assertEquals("75 | 100 ", text(audio.percentText));
    }

    static void answerPermission(Activity activity, int answer) throws InterruptedException {
        // Checks that the activity asked for write storage first. Granting sets the permission on
        // the application before the result arrives, so later permission checks in the same test
        // pass.
        assertEquals(WRITE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        }
        // Delivers the answer by calling onRequestPermissionsResult with request code 1, as the
        // platform would after its dialog.
        activity.onRequestPermissionsResult(1, new String[]{WRITE}, new int[]{answer});
        Host.run(100);
    }

    static File stored(String name) {
        // Downloaded files are stored in the Scanyar folder under the path StorageUtils returns.
        return new File(StorageUtils.getStoragePath(RuntimeEnvironment.getApplication()) + "/Scanyar/" + name);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }
}
