/*
 * Runs the app end to end as a single Robolectric test that prints what a user would see instead
 * of asserting. It launches through the splash screen and opens the scanner that MainActivity
 * starts. If the code system property is set, it shows that code to the camera and returns the
 * scanner's result. It then reports the visible panel, the texts, any started activity and the
 * latest toast, and when the page panel is showing it clicks each tab and lists the titles of the
 * rows shown.
 */
package ir.daldarel.app.scanyar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import contentserver.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its host (Robolectric) does, with the content server stand-in: the launcher,
 * MainActivity and the scanner it opens. With -Dcode=CODE the camera shows that code to the
 * scanner; then it prints what the main screen shows.
 * Run: mvn -q test -Dtest=Start -Dcode=1001
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        ContentServer server = Host.serve();
        Host.device();
        MainActivity main = Host.launch();
        // 600 ms of looper clock lets MainActivity queue the scanner start before follow looks for
        // it.
        Host.run(600);
        FullScannerActivity scanner = Host.follow(main, FullScannerActivity.class);
        System.out.println("Scanner open: " + scanner.getClass().getSimpleName());
        // The empty default means no scan: the scanner is only opened, and the main screen is
        // printed as launched.
        String code = System.getProperty("code", "");
        if (!code.isEmpty()) {
            Host.showToCamera(scanner.scannerView, code);
            // The result is returned after the frame so the scanner has set it. The 4000 ms then
            // lets the app act on it, background work included.
            Host.returnResult(scanner, main);
            Host.run(4000);
        }
        System.out.println("Visible panel: " + (main.noneLayout.getVisibility() == View.VISIBLE ? "welcome page" : "page"));
        System.out.println("Title: " + main.titleText.getText());
        System.out.println("Body: " + main.bodyText.getText().toString().trim());
        System.out.println("Page number: " + main.pageText.getText());
        // Only the first queued start is printed.
        Intent opened = shadowOf(main).getNextStartedActivity();
        if (opened != null) {
            // The short class name of a class in the app's package begins with a dot, which
            // substring(1) removes.
            System.out.println("Opened: " + opened.getComponent().getShortClassName().substring(1) + " " + opened.getExtras());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (main.noneLayout.getVisibility() != View.VISIBLE) {
            // Each tab gets 200 ms of clock before its rows are read, and only rows currently laid
            // out as children of the recycler are listed.
            for (View tab : new View[]{main.textButton, main.audioButton, main.videoButton, main.moreButton}) {
                tab.performClick();
                Host.run(200);
                StringBuilder items = new StringBuilder();
                for (int i = 0; i < main.itemsRecycler.getChildCount(); i++) {
                    View row = main.itemsRecycler.getChildAt(i);
                    items.append(" [").append(((TextView) row.findViewById(R.id.txtTitle)).getText()).append("]");
                }
                System.out.println(tabName(tab) + " tab:" + items);
            }
        }
        server.stop();
    }

    private static String tabName(View tab) {
        // Uses the view id's resource entry name as the tab label.
        return tab.getResources().getResourceEntryName(tab.getId());
    }
}
