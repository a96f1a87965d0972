/*
 * Checks two helpers: PersianDigits maps each ASCII digit and nothing else, and StorageUtils picks
 * external or internal storage by the external storage state.
 */
package ir.daldarel.app.scanyar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void persianDigitsReplaceEveryAsciiDigitAndNothingElse() {
        assertEquals("۰۱۲۳۴۵۶۷۸۹", PersianDigits.toPersianDigits("0123456789"));
        // Letters, spaces, hyphens and Persian text pass through unchanged.
        assertEquals("ص ۱۲-b", PersianDigits.toPersianDigits("ص 12-b"));
    }

    @Test
    public void storageIsTheExternalFilesFolderOnlyWhileMounted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // When the card is removed the path falls back to the internal files folder.
        assertEquals(app.getFilesDir().getAbsolutePath(), StorageUtils.getStoragePath(app));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(app.getExternalFilesDirs(null)[0].getAbsolutePath(), StorageUtils.getStoragePath(app));
        // This shows the two folders differ here, so the assertion above really tells them apart.
        assertNotEquals(app.getFilesDir().getAbsolutePath(), StorageUtils.getStoragePath(app));
    }
}
