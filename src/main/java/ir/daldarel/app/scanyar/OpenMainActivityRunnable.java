/*
 * Moves from the splash screen to MainActivity. SplashActivity is finished after the intent
 * starts, which removes it from the back stack, so Back does not return to it.
 */
package ir.daldarel.app.scanyar;

import android.content.Intent;

class OpenMainActivityRunnable implements Runnable {
    final SplashActivity activity;

    OpenMainActivityRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
