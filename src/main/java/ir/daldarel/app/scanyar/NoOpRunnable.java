/*
 * Runnable whose run is empty; SearchResponseCallback posts it after five seconds.
 */
package ir.daldarel.app.scanyar;

class NoOpRunnable implements Runnable {
    final SearchResponseCallback holder;

    NoOpRunnable(SearchResponseCallback callback) {
        holder = callback;
    }

    @Override
    public void run() {
    }
}
