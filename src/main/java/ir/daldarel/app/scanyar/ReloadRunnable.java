/*
 * Runnable form of the reload action: running it calls the main activity's startScanner.
 */
package ir.daldarel.app.scanyar;

class ReloadRunnable implements Runnable
{

    final MainActivity activity;

    ReloadRunnable(MainActivity main)
    {
        activity = main;
    }

    @Override
    public void run()
    {
        activity.startScanner();
    }

}
