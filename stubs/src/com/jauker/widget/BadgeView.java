// Stand-in for BadgeView (com.jauker.widget), a library that is not served.
package com.jauker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stands in for BadgeView (com.jauker.widget), a library that is not served. Like the library, it
 * is a TextView that sits on its target view: it is put into a FrameLayout together with the
 * target, at the gravity and margins asked for. Only the members the app calls are here; the rest
 * comes from TextView.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));
    }

    /**
     * Places the badge over target. When the target's parent is not a FrameLayout, the target is
     * wrapped in a new FrameLayout that takes its place and its layout params.
     */
    public void setTargetView(View target) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (target.getParent() instanceof FrameLayout) {
            ((FrameLayout) target.getParent()).addView(this);
        } else if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout container = new FrameLayout(getContext());
            target.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, targetParams);
            container.addView(target);
            container.addView(this);
        }
    }

    /** Sets the gravity of the badge inside the target's FrameLayout. */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.gravity = gravity;
        setLayoutParams(params);
    }

    /** Sets the badge's margins, in dip. */
    public void setBadgeMargin(int leftDipMargin, int topDipMargin, int rightDipMargin, int bottomDipMargin) {
        float density = getResources().getDisplayMetrics().density;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.leftMargin = Math.round(leftDipMargin * density);
        params.topMargin = Math.round(topDipMargin * density);
        params.rightMargin = Math.round(rightDipMargin * density);
        params.bottomMargin = Math.round(bottomDipMargin * density);
        setLayoutParams(params);
    }
}
