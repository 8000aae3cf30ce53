/*
 * Draws one filled circle in the chosen color, centered in the area inside the padding. Its radius
 * is half of the smaller side. All three constructors call init, so the Paint exists before the
 * first draw.
 */
package com.lanletec.mynotes.Security;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {

    private Paint mPaint;
    private int color=Color.BLACK;

    public CircleView(Context context) {
        super(context);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        // Created once and reused on every draw, so onDraw allocates nothing.
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        double maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        double maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        int centerX = (int) (getPaddingLeft() + maxWidth * 0.5f);
        int centerY = (int) (getPaddingTop() + maxHeight * 0.5f);
        // Example: a 100×60 view with padding 10 on every side gives a content area of 80×40, a
        // center at (50,30), and a radius of 20.
        int radius = (int) Math.min(maxWidth * 0.5f, maxHeight * 0.5f);
        mPaint.setColor(color);
        canvas.drawCircle(centerX, centerY, radius, mPaint);
    }

    public void setColor(int color) {
        this.color = color;
        // Calling invalidate schedules a redraw so the new color appears.
        invalidate();
    }
}
