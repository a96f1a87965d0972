/*
 * Returns an absolute directory path for the app's files: the first app-specific external files
 * directory when external storage is mounted, otherwise the app's internal files directory.
 */
package ir.daldarel.app.scanyar;

import android.content.Context;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;

public final class StorageUtils {

    public static String getStoragePath(Context context) {
        File externalFilesDir;
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            externalFilesDir = ContextCompat.getExternalFilesDirs(context.getApplicationContext(), null)[0];
        } else {
            externalFilesDir = context.getApplicationContext().getFilesDir();
        }
        return externalFilesDir.getAbsolutePath();
    }
}
