/*
 * Launcher activity that sets no content view. onCreate posts the hand-off to the main looper, so
 * it runs after onCreate returns.
 */
package ir.daldarel.app.scanyar;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: goes on to MainActivity through OpenMainActivityRunnable.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Handler().post(new OpenMainActivityRunnable(this));
    }
}
