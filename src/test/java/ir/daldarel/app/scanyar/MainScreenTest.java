/*
 * Checks MainActivity's own screen. It covers the welcome page before any scan, the delayed
 * scanner launch and the camera permission request, and the tabs that list the scanned page's
 * items by type. It also covers the error dialog when nothing was scanned, the help and info
 * pages, and copying from the result dialog. The static helpers titles, rows and tap read and tap
 * rows of itemsRecycler, and LookupTest uses them too.
 */
package ir.daldarel.app.scanyar;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import io.github.inflationx.calligraphy3.TypefaceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MainScreenTest extends AppHarness {

    @Test
    public void startShowsTheWelcomePageThenOpensTheScanner() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ScannerApplication);
        MainActivity main = Host.launch();
        assertEquals(VISIBLE, main.noneLayout.getVisibility());
        assertEquals(GONE, main.pageLayout.getVisibility());
        assertTrue(shadowOf(main.noneWeb).getLastLoadDataWithBaseURL().data.contains("img/logo_start.png"));
        // assertSame holds because TypefaceUtils caches each loaded font by path, so the button
        // must carry that exact typeface.
        assertSame(TypefaceUtils.load(main.getAssets(), "fonts/iransans.ttf"), main.helpButton.getTypeface());
        // The scanner is not started at once, only after a delay of under 500.
        assertNull(started(main));
        Host.run(500);
        assertEquals(FullScannerActivity.class.getName(), started(main).getComponent().getClassName());
    }

    @Test
    public void withoutTheCameraPermissionTheScannerAsksForIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        MainActivity main = Host.launch();
        Host.run(500);
        // Without the permission, the started intent is the system permission request, which has
        // no component, not the scanner.
        assertNull(started(main).getComponent());
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void homeTabShowsTheScannedPage() throws Exception {
        MainActivity main = scannedPage("1001");
        main.textButton.performClick();
        assertEquals(VISIBLE, main.listLayout.getVisibility());
        main.homeButton.performClick();
        assertEquals(VISIBLE, main.homeLayout.getVisibility());
        assertEquals(GONE, main.listLayout.getVisibility());
        // The tab that is showing has its own button disabled.
        assertFalse(main.homeButton.isEnabled());
        assertEquals("فصل اول: آغاز", main.titleText.getText().toString());
    }

    @Test
    public void tabsAndUpdateShowTheErrorDialogWhenNothingWasScanned() throws Exception {
        MainActivity main = Host.launch();
        for (View button : new View[]{main.homeButton, main.textButton, main.audioButton, main.videoButton, main.moreButton, main.updateButton}) {
            // The reset makes the latest dialog belong to this click only.
            ShadowDialog.reset();
            button.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(shows(dialog.getWindow().getDecorView(), "خطا"));
            assertEquals(VISIBLE, main.noneLayout.getVisibility());
        }
    }

    @Test
    public void eachTabListsItsItems() throws Exception {
        MainActivity main = scannedPage("1001");
        assertEquals(List.of("متن فصل اول"), titles(main, main.textButton));
        // The audio tab holds a file row and a group row.
        assertEquals(List.of("خوانش فصل", "گفتارها"), titles(main, main.audioButton));
        assertEquals(List.of("فیلم فصل"), titles(main, main.videoButton));
        assertEquals(List.of("بیشتر بدانید"), titles(main, main.moreButton));
        assertEquals(VISIBLE, main.itemsRecycler.getVisibility());
    }

    @Test
    public void tappingARowOpensAFileOrListsAGroup() throws Exception {
        MainActivity main = scannedPage("1001");
        titles(main, main.audioButton);
        tap(main, 0);
        Intent audio = started(main);
        assertEquals(AudioPlayerActivity.class.getName(), audio.getComponent().getClassName());
        // Tapping a file row opens the audio screen with the file's URL and the item's text.
        assertTrue(audio.getStringExtra("pathFile").endsWith("files/sound.wav"));
        assertEquals("متن همراه صدا", audio.getStringExtra("text"));
        tap(main, 1);
        // A group row lists its children in the same recycler, which fills asynchronously.
        Host.runUntil(() -> !rows(main).isEmpty());
        assertEquals(List.of("گفتار یکم"), rows(main));
    }

    @Test
    public void helpShowsTheWelcomePageAndInfoTheIntro() throws Exception {
        MainActivity main = scannedPage("1001");
        main.helpButton.performClick();
        assertEquals(VISIBLE, main.noneLayout.getVisibility());
        assertEquals(GONE, main.pageLayout.getVisibility());
        assertTrue(shadowOf(main.noneWeb).getLastLoadDataWithBaseURL().data.contains("logo_start.png"));
        main.homeButton.performClick();
        main.infoButton.performClick();
        assertEquals(VISIBLE, main.noneLayout.getVisibility());
        assertEquals(GONE, main.pageLayout.getVisibility());
        assertTrue(shadowOf(main.noneWeb).getLastLoadDataWithBaseURL().data.contains("<ul"));
    }

    @Test
    public void resultDialogShowsTheCodeAndCopiesIt() throws Exception {
        MainActivity main = Host.launch();
        main.showResultDialog("7x-42");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "7x-42"));
        // The neutral button copies the shown code to the clipboard.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Host.run(100);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("7x-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static List<String> titles(MainActivity main, View tab) throws InterruptedException {
        // The tab click fills the recycler asynchronously, and 200 is waited before the rows are
        // read.
        tab.performClick();
        Host.run(200);
        return rows(main);
    }

    static List<String> rows(MainActivity main) {
        List<String> titles = new ArrayList<String>();
        // Only rows that are laid out count, so a list longer than the screen is cut short and an
        // empty recycler gives an empty list.
        for (int i = 0; i < main.itemsRecycler.getChildCount(); i++) {
            View row = main.itemsRecycler.getChildAt(i);
            titles.add(((android.widget.TextView) row.findViewById(R.id.txtTitle)).getText().toString());
        }
        return titles;
    }

    static void tap(MainActivity main, int row) throws InterruptedException {
        View child = main.itemsRecycler.getChildAt(row);
        // Child left and top are in the recycler's coordinates, so this is the row's centre in the
        // same frame the touch events use.
        float x = child.getLeft() + child.getWidth() / 2f;
        float y = child.getTop() + child.getHeight() / 2f;
        main.itemsRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up are 50 apart, well under the long-press timeout, so the recycler sees a
        // plain tap.
        main.itemsRecycler.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.run(100);
    }
}
