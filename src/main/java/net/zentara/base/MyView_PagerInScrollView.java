/*
 * ScrollView that stops intercepting touches once a drag proves more horizontal than vertical,
 * which leaves such gestures to its child views. It intercepts only when ScrollView itself would
 * and the gesture detector reports a vertical scroll. That decision is held in canScroll until the
 * finger lifts or the gesture is cancelled.
 */
package net.zentara.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyView_PagerInScrollView extends ScrollView
{
    // props
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private boolean canScroll;
    //  funcs
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            if (canScroll)
            {
                // Once a step is more horizontal, canScroll stays false for the rest of the
                // gesture. For example, a step with dx 10 and dy 4 gives the gesture up.
                if (Math.abs(distanceY) >= Math.abs(distanceX))
                {
                    canScroll = true;
                }
                else
                {
                    canScroll = false;
                }
            }
            return canScroll;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)
        {
            canScroll = true;
        }
        // The detector sees an event only when ScrollView would intercept it.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }
    // util
    public MyView_PagerInScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mGestureDetector = new GestureDetector(new YScrollDetector());
        canScroll = true;
    }
}
