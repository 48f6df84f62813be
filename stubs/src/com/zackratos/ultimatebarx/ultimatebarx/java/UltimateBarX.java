// Stand-in for the UltimateBarX library (not served by Maven Central): only the members the app calls.
package com.zackratos.ultimatebarx.ultimatebarx.java;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

public final class UltimateBarX {
    private UltimateBarX() {
    }

    public static StatusBar statusBar(Activity activity) {
        return new StatusBar(activity);
    }

    public static StatusBar statusBar(Fragment fragment) {
        return new StatusBar(fragment.requireActivity());
    }

    /** Pads the view down by the status bar's height, for content drawn under a transparent bar. */
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static void addStatusBarTopPadding(View view) {
        if (view == null) return;
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height, view.getPaddingRight(), view.getPaddingBottom());
    }

    public static final class StatusBar {
        private final Activity activity;
        private boolean transparent;
        private boolean light;
        private Integer color;

        StatusBar(Activity activity) {
            this.activity = activity;
        }

        public StatusBar transparent() {
            transparent = true;
            return this;
        }

        public StatusBar light(boolean light) {
            this.light = light;
            return this;
        }

        public StatusBar color(int color) {
            this.color = color;
            return this;
        }

        public void apply() {
            Window window = activity.getWindow();
            int flags = window.getDecorView().getSystemUiVisibility();
            if (transparent) {
                window.setStatusBarColor(Color.TRANSPARENT);
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            } else if (color != null) {
                window.setStatusBarColor(color);
            }
            if (light) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
}
