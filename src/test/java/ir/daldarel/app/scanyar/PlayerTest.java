/*
 * Checks the three viewer screens. TextActivity shows its text as right-to-left HTML and changes
 * the zoom. The audio and video screens play a URL, or a local file with the same name, and they
 * pause, skip, zoom and keep their position. Robolectric's shadows stand in for MediaPlayer and
 * VideoView, so media info or an exception is registered for a source before the activity is
 * built, since preparing reads it. media builds the intent extras these screens read.
 */
package ir.daldarel.app.scanyar;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

public class PlayerTest extends AppHarness {

    @Test
    public void aTextIsShownFramedRightToLeftAndZooms() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextActivity.class).putExtra("text", "یک\r\nدو");
        TextActivity text = Robolectric.buildActivity(TextActivity.class, intent).setup().get();
        String html = shadowOf(text.webView).getLastLoadDataWithBaseURL().data;
        // A CRLF in the text becomes a single br tag.
        assertTrue(html.contains("<div class='contentDiv'>یک<br>دو</div>"));
        assertTrue(html.contains("direction:rtl") && html.contains("FrameBottom"));
        text.maxButton.performClick();
        // The zoom moves by 10 from 100, so one max click gives 110 and two min clicks give 90.
        assertEquals(110, text.webView.getSettings().getTextZoom());
        text.minButton.performClick();
        text.minButton.performClick();
        assertEquals(90, text.webView.getSettings().getTextZoom());
    }

    @Test
    public void anAudioItemShowsItsTextAndPlaysPausesSkipsAndZooms() throws Exception {
        String url = server.baseUrl() + "files/sound.wav";
        // MediaInfo gives a 60000 duration and a zero preparation delay, so the player is ready as
        // soon as the looper runs.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<AudioPlayerActivity> controller =
                Robolectric.buildActivity(AudioPlayerActivity.class, media(AudioPlayerActivity.class, url)).setup();
        AudioPlayerActivity audio = controller.get();
        assertEquals(DataSource.toDataSource(url), shadowOf(audio.mediaPlayer).getDataSource());
        assertTrue(shadowOf(audio.webView).getLastLoadDataWithBaseURL().data.contains("متن همراه صدا"));
        // This lets preparation finish, hide the loading layout and start playback.
        Host.run(100);
        assertEquals(VISIBLE, audio.mediaLayout.getVisibility());
        assertEquals(GONE, audio.loadingLayout.getVisibility());
        assertTrue(audio.mediaPlayer.isPlaying());
        audio.pauseButton.performClick();
        assertFalse(audio.mediaPlayer.isPlaying());
        audio.mediaPlayer.seekTo(1000);
        // A seek completes through the main looper, so it is idled after each seek and skip.
        shadowOf(getMainLooper()).idle();
        audio.findViewById(R.id.btnForward).performClick();
        shadowOf(getMainLooper()).idle();
        // Forward adds 5000, so 1000 becomes 6000.
        assertEquals(6000, audio.mediaPlayer.getCurrentPosition());
        audio.findViewById(R.id.btnBackward).performClick();
        shadowOf(getMainLooper()).idle();
        audio.findViewById(R.id.btnBackward).performClick();
        shadowOf(getMainLooper()).idle();
        // Two back steps from 6000 end at 0, not at -4000.
        assertEquals(0, audio.mediaPlayer.getCurrentPosition());
        audio.playButton.performClick();
        assertTrue(audio.mediaPlayer.isPlaying());
        audio.findViewById(R.id.btnMax).performClick();
        assertEquals(110, audio.webView.getSettings().getTextZoom());
        audio.findViewById(R.id.btnMin).performClick();
        assertEquals(100, audio.webView.getSettings().getTextZoom());
        MediaPlayer player = audio.mediaPlayer;
        controller.destroy();
        // Destroying the screen releases the player, which the shadow reports as the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        String broken = server.baseUrl() + "files/missing.wav";
        // setDataSource on this source throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(broken), new IOException());
        AudioPlayerActivity unplayable = Robolectric.buildActivity(AudioPlayerActivity.class, media(AudioPlayerActivity.class, broken)).setup().get();
        // On that failure the screen keeps no player, hides the loading layout and shows the error
        // toast.
        assertNull(unplayable.mediaPlayer);
        assertEquals(GONE, unplayable.loadingLayout.getVisibility());
        assertEquals("خطا در دریافت اطلاعات", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aVideoPlaysPausesSkipsAndKeepsItsPosition() throws Exception {
        String url = server.baseUrl() + "files/clip.mp4";
        ActivityController<VideoPlayerActivity> controller =
                Robolectric.buildActivity(VideoPlayerActivity.class, media(VideoPlayerActivity.class, url)).setup();
        VideoPlayerActivity video = controller.get();
        ShadowVideoView view = shadowOf(video.videoView);
        assertEquals(url, view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        video.videoView.seekTo(20000);
        video.forwardButton.performClick();
        // Video skips are 10000, so 20000 becomes 30000, and two back steps give 10000.
        assertEquals(30000, video.videoView.getCurrentPosition());
        video.backwardButton.performClick();
        video.backwardButton.performClick();
        assertEquals(10000, video.videoView.getCurrentPosition());
        video.pauseButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, view.getCurrentVideoState());
        video.playButton.performClick();
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        controller.pause();
        // The position is moved while paused to show that resume restores the saved one.
        video.videoView.seekTo(0);
        controller.resume();
        assertEquals(10000, video.videoView.getCurrentPosition());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
        controller.recreate();
        // The position also survives recreation, so it is kept in the saved instance state.
        assertEquals(10000, controller.get().videoView.getCurrentPosition());
    }

    @Test
    public void bothMediaScreensTakeTheLocalNameAfterTheLastSlashAmpersandAndEquals() throws Exception {
        File local = new File(StorageUtils.getStoragePath(RuntimeEnvironment.getApplication()) + "/Scanyar/clip.mp4");
        local.getParentFile().mkdirs();
        local.createNewFile();
        // The local name is what follows the last slash, ampersand and equals sign, so
        // get?id=7&f=clip.mp4 becomes f=clip.mp4 and then clip.mp4.
        String url = server.baseUrl() + "get?id=7&f=clip.mp4";
        // Media info is registered for the local path because the existing file is played instead
        // of the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(local.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        AudioPlayerActivity audio = Robolectric.buildActivity(AudioPlayerActivity.class, media(AudioPlayerActivity.class, url)).setup().get();
        assertEquals(DataSource.toDataSource(local.getPath()), shadowOf(audio.mediaPlayer).getDataSource());
        audio.findViewById(R.id.btnDownload).performClick();
        assertEquals("فایل قبلا دانلود شده است.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        VideoPlayerActivity video = Robolectric.buildActivity(VideoPlayerActivity.class, media(VideoPlayerActivity.class, url)).setup().get();
        assertEquals(local.getPath(), shadowOf(video.videoView).getVideoPath());
        video.downloadButton.performClick();
        assertEquals("فایل قبلا دانلود شده است.", ShadowToast.getTextOfLatestToast());
        // When the file is already there, download only toasts and never shows its dialog.
        assertFalse(video.downloadDialog.isShowing());
    }

    static Intent media(Class<? extends Activity> screen, String url) {
        // typeFile is audio only for the audio screen, and every other screen gets video.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("pathFile", url)
                .putExtra("typeFile", screen == AudioPlayerActivity.class ? "audio" : "video")
                .putExtra("imgFile", "").putExtra("text", "متن همراه صدا").putExtra("theme", "t1");
    }
}
