// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView: a plain FrameLayout, not a rendered map. Markers and
// info windows are child views placed by BaiduMap's Projection (bottom centre on their point); a tap on a marker's
// view goes to the marker listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    /** Between onPause and onResume the map takes no taps, as the SDK's map stops while its screen is away. */
    private boolean paused;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    void addOverlayView(View view, LatLng position, int yOffset) {
        addView(view, new OverlayLayoutParams(position, yOffset));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Projection projection = map.getProjection();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            OverlayLayoutParams params = (OverlayLayoutParams) child.getLayoutParams();
            Point point = projection.toScreenLocation(params.position);
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int childLeft = point.x - width / 2;
            int childTop = point.y - height + params.yOffset;
            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return paused;
    }

    public void onResume() {
        paused = false;
        requestLayout();
    }

    public void onPause() {
        paused = true;
    }

    /** Takes every marker and info window off the view. */
    public void onDestroy() {
        removeAllViews();
    }

    static class OverlayLayoutParams extends FrameLayout.LayoutParams {
        final LatLng position;
        final int yOffset;

        OverlayLayoutParams(LatLng position, int yOffset) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            this.position = position;
            this.yOffset = yOffset;
        }
    }
}
