// Stand-in for the PodSlider library's view, which no registry here serves: a row of pods, one per
// page, the selected one filled; a tap on a pod hands its index to the listener.
package com.bhargavms.podslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PodSlider extends View {
    public interface OnPodClickListener {
        void onPodClick(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pods, selected;
    private OnPodClickListener listener;

    public PodSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumberOfPods(int pods) {
        this.pods = pods;
        invalidate();
    }

    public void setCurrentlySelectedPod(int selected) {
        this.selected = selected;
        invalidate();
    }

    public void setPodClickListener(OnPodClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = (float) getWidth() / Math.max(pods, 1);
        for (int i = 0; i < pods; i++) {
            paint.setColor(i == selected ? 0xFF3F51B5 : 0xFFBDBDBD);
            canvas.drawCircle(width * i + width / 2, getHeight() / 2f, Math.min(width, getHeight()) / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null && pods > 0)
            listener.onPodClick(Math.min(pods - 1, (int) (event.getX() * pods / getWidth())));
        return true;
    }
}
