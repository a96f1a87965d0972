/*
 * Gesture listener for RecyclerTouchListener: returning true from onSingleTapUp makes
 * GestureDetector.onTouchEvent report a tap's up event as handled.
 */
package ir.daldarel.app.scanyar;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerTouchListener owner;

    TapGestureListener(RecyclerTouchListener listener) {
        owner = listener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
