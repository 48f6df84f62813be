// Stand-in for XPopup (not served by Maven Central): only the members the app calls.
// show() puts the popup over the activity's content, inflates getImplLayoutId() and calls onCreate();
// dismiss() removes it and calls onDestroy().
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected abstract int contentGravity();

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    /**
     * Adds the content at once, with no shadow, animation or dismissal on an outside touch or a
     * back press; XPopup shows all of these by default.
     */
    public BasePopupView show() {
        ViewGroup decor = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
        View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        int size = contentGravity() == -1 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        LayoutParams params = new LayoutParams(size, size);
        if (contentGravity() != -1) params.gravity = contentGravity();
        addView(content, params);
        decor.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onCreate();
        return this;
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            onDestroy();
        }
    }
}
