/*
 * Button that draws a half-transparent dark rounded rectangle over itself while pressed. The
 * corner radius comes from the attribute set and is converted from dp to pixels once, at
 * construction. onTouchEvent sets the pressed state on down, clears it on up and redraws each
 * time. onDraw paints the mask only while the button is pressed.
 */
package net.zentara.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.Button;

import net.zentara.common.DeviceHelper;

public class MyView_Button extends Button
{
    // props
    public int z_mask_radius_dp = 4;
    public int z_mask_radius;
    // funcs
    public void funcInitAttrs(Context context, AttributeSet attrs)
    {
        // Skipped in the layout editor and when no attributes are given, which leaves the radius
        // at 0 px.
        if(isInEditMode() == false && context != null && attrs != null)
        {
            DisplayMetrics dm = DeviceHelper.funcGetDisplayMetrics(context);
            // The attribute at index 8 is read as the radius in dp, defaulting to 4. For example,
            // 4 dp at density 3 gives a 12 px radius.
            z_mask_radius_dp = attrs.getAttributeIntValue(8, 4);
            z_mask_radius = (int)(z_mask_radius_dp * dm.density);
        }
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if(isPressed())
        {
            // getPaint() returns the button's text paint, so this recolors it. The mask is drawn
            // after super.onDraw, so it covers the text.
            Paint paint=getPaint();
            paint.setColor(Color.parseColor("#80000000"));
            RectF rc= new RectF(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rc, z_mask_radius, z_mask_radius, paint);
        }
    }
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                invalidate();
                break;
        }

        // Reports the event as handled whatever super returned.
        return true;
    }
    // util
    public MyView_Button(Context context)
    {
        // Without attributes, z_mask_radius stays 0, so the mask has square corners.
        super(context);
    }
    public MyView_Button(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        funcInitAttrs(context, attrs);
    }
    public MyView_Button(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        funcInitAttrs(context, attrs);
    }
}
