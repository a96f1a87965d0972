/*
 * Checks the lookup that follows a scan. MainActivity sends the code to a content server, stores
 * the page and its items in the local database, shows the page and opens its default item. A code
 * that is already stored is shown without the network, and update deletes the page and fetches it
 * again. Each kind of failed answer has its own toast or dialog. Every test launches MainActivity,
 * waits for the scanner that opens on its own, and takes that intent before scanning, so the next
 * started intent belongs to the page.
 */
package ir.daldarel.app.scanyar;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import ir.daldarel.app.scanyar.model.PageRecord;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LookupTest extends AppHarness {

    @Test
    public void aNewCodeIsFetchedStoredShownAndItsDefaultItemOpened() throws Exception {
        MainActivity main = Host.launch();
        // The scanner opens on its own shortly after launch, so the test waits and takes that
        // intent now; otherwise it would be mistaken for the default item's screen below.
        Host.run(600);
        started(main);
        scanned(main, "1001");
        // The lookup answers asynchronously, so the test polls until the last code is set instead
        // of reading it at once.
        assertTrue(Host.runUntil(() -> "1001".equals(main.getLastCode())));
        assertEquals("1001", main.getLastId());
        assertEquals(VISIBLE, main.pageLayout.getVisibility());
        assertEquals(GONE, main.noneLayout.getVisibility());
        assertEquals("فصل اول: آغاز", main.titleText.getText().toString());
        assertEquals("این صفحه متن، صدا و ویدیوی فصل اول را دارد.", main.bodyText.getText().toString().trim());
        // The page number arrives as 12 and is shown in Persian digits after a fixed label.
        assertEquals("شماره صفحه : ۱۲", main.pageText.getText().toString());
        // Opening the default item starts TextActivity, and its text extra holds the item's two
        // lines joined by a newline.
        Intent opened = started(main);
        assertEquals(TextActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("سطر نخست\nسطر دوم", opened.getStringExtra("text"));
        assertEquals("1001", main.scanRepository.findByCode("1001").getId());
        // The page is also written to the database file in the app's files folder, which the
        // restart test depends on.
        assertTrue(new File(main.getFilesDir(), "syDB.realm").exists());
    }

    @Test
    public void aStoredCodeIsShownWithoutTheServerAlsoAfterARestart() throws Exception {
        // scannedPage stores page 1001 while the server is still up.
        scannedPage("1001");
        server.stop();
        // Running the application's onCreate again stands for a restart, and with the server
        // stopped the answer can only come from stored data.
        RuntimeEnvironment.getApplication().onCreate();
        MainActivity main = Host.launch();
        Host.run(600);
        started(main);
        scanned(main, "1001");
        assertEquals(VISIBLE, main.homeLayout.getVisibility());
        assertEquals("فصل اول: آغاز", main.titleText.getText().toString());
        assertEquals("شماره صفحه : ۱۲", main.pageText.getText().toString());
        // For a stored page the default item opens only after a short delay, not at once.
        assertNull(started(main));
        Host.run(500);
        assertEquals(TextActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void updateDropsThePageAndItsItemsAndFetchesThemAnew() throws Exception {
        String first = fetch(server.baseUrl() + "web2?qCode=1001&action=mobile");
        // The second answer differs from the real one only in the page title and the text item's
        // title.
        String second = first.replace("فصل اول: آغاز", "فصل اول، چاپ دوم").replace("متن فصل اول", "متن تازه");
        MockWebServer content = new MockWebServer();
        content.enqueue(new MockResponse().setBody(first));
        content.enqueue(new MockResponse().setBody(second));
        // Lookups now go to this server, which gives the first answer to the scan and the second
        // to the update.
        Host.pointAt(content.url("/").toString());
        MainActivity main = scannedPage("1001");
        main.updateButton.performClick();
        // Both the page and item 11 are gone right after the click, because a missing record comes
        // back with id 0.
        assertEquals("0", main.scanRepository.findById("1001").getId());
        assertEquals("0", main.pageRepository.findById("11").getId());
        assertTrue(Host.runUntil(() -> main.titleText.getText().toString().equals("فصل اول، چاپ دوم")));
        Host.run(1000);
        assertEquals(List.of("متن تازه"), MainScreenTest.titles(main, main.textButton));
        // Exactly two requests were made, one for the scan and one for the update.
        assertEquals(2, content.getRequestCount());
        content.shutdown();
    }

    @Test
    public void eachLookupAnswerHasItsOutcome() throws Exception {
        MockWebServer content = new MockWebServer();
        Host.pointAt(content.url("/").toString());
        MainActivity main = Host.launch();
        Host.run(600);

        // An error status gives the toast ending in 2, and a well-formed answer with code NOT
        // gives the one ending in 1.
        content.enqueue(new MockResponse().setResponseCode(500));
        scanned(main, "3003");
        assertTrue(Host.runUntil(() -> "خطا در دریافت اطلاعات2".equals(ShadowToast.getTextOfLatestToast())));

        content.enqueue(new MockResponse().setBody("{\"code\":\"NOT\"}"));
        scanned(main, "3003");
        assertTrue(Host.runUntil(() -> "خطا در دریافت اطلاعات 1".equals(ShadowToast.getTextOfLatestToast())));

        // Item 61 has only an id, yet the page must still load and its default item 62 must open.
        JSONArray items = new JSONArray().put(new JSONObject().put("id", "61"))
                .put(new JSONObject().put("id", "62").put("text", "x").put("data_type", "text"));
        JSONObject page = new JSONObject().put("code", "6006").put("id", "6006").put("default", "62")
                .put("title", "t").put("body", "b").put("page", "1");
        // items is sent as a string that holds JSON, not as a nested array.
        content.enqueue(new MockResponse().setBody(page.put("items", items.toString()).toString()));
        started(main);
        scanned(main, "6006");
        assertTrue(Host.runUntil(() -> "6006".equals(main.getLastCode())));
        assertEquals("x", started(main).getStringExtra("text"));
        // The same object is reused with code 7007 and an items string that cannot be parsed,
        // which gives the toast without a suffix.
        content.enqueue(new MockResponse().setBody(page.put("code", "7007").put("items", "[").toString()));
        scanned(main, "7007");
        assertTrue(Host.runUntil(() -> "خطا در دریافت اطلاعات".equals(ShadowToast.getTextOfLatestToast())));
        Host.run(1000);

        // lastId is preset so the test can see the lookup clear it.
        main.prefs.edit().putString("lastId", "1001").apply();
        // An answer with only code and id clears the last id, returns to the welcome layout and
        // shows the result dialog with the scanned code.
        content.enqueue(new MockResponse().setBody("{\"code\":\"4004\",\"id\":\"4004\"}"));
        scanned(main, "3003");
        assertTrue(Host.runUntil(() -> "".equals(main.getLastId())));
        assertEquals(VISIBLE, main.noneLayout.getVisibility());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "3003"));

        // With the server shut down the request cannot connect, and this failure ends the same way
        // as the bare answer.
        content.shutdown();
        ShadowDialog.reset();
        main.prefs.edit().putString("lastId", "1001").apply();
        scanned(main, "5005");
        assertTrue(Host.runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog));
        assertEquals("", main.getLastId());
        assertEquals(VISIBLE, main.noneLayout.getVisibility());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5005"));
    }

    @Test
    public void saveContentKeepsEveryItemAlsoAfterOneThatLacksKeys() throws Exception {
        MainActivity main = Host.launch();
        String good = "{\"id\":\"%s\",\"pid\":\"9\",\"title\":\"t\",\"text\":\"x\",\"thumb_url\":\"\",\"file_url\":\"\","
                + "\"data_type\":\"text\",\"type\":\"file\",\"parent\":\"0\",\"theme\":\"\"}";
        // Item 92 has only an id and sits between two full items, and all three must still be
        // stored.
        main.saveContent("9", "9", "", "", "", "", "", "", "", "[" + String.format(good, "91") + ",{\"id\":\"92\"},"
                + String.format(good, "93") + "]");
        Host.run(100);
        assertEquals("9", main.scanRepository.findById("9").getCode());
        assertEquals("91", main.pageRepository.findById("91").getId());
        assertEquals("92", main.pageRepository.findById("92").getId());
        assertEquals("93", main.pageRepository.findById("93").getId());
    }

    @Test
    public void contentOpensTheScreenOfItsDataType() throws Exception {
        MainActivity main = Host.launch();
        Host.run(600);
        started(main);
        String[][] routes = {{"text", TextActivity.class.getName()}, {"audio", AudioPlayerActivity.class.getName()},
                {"video", VideoPlayerActivity.class.getName()}, {"more", VideoPlayerActivity.class.getName()}};
        for (String[] route : routes) {
            main.openContent(route[0], "body", "http://127.0.0.1/f.mp3", "", "t1");
            Intent intent = started(main);
            assertEquals(route[1], intent.getComponent().getClassName());
            assertEquals("body", intent.getStringExtra("text"));
        }
        main.openContent("image", "body", "http://127.0.0.1/f.png", "", "t1");
        main.openContent("audio", "body", "", "", "t1");
        // Neither an image nor an audio item with an empty URL starts any screen.
        assertNull(started(main));
    }

    static String fetch(String url) throws Exception {
        // Reads the whole body as UTF-8, so the real answer can be altered before it is served
        // again.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
