// Stand-in for the SVGA player (not served by Maven Central): only the members the app calls.
// Plays the drawable's movie as a timeline on the main thread: onStep per frame, onRepeat between loops and
// onFinished after `loops` passes (loops <= 0 repeats until clear()).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private int loops = 0;
    private SVGACallback callback;
    private int frame;
    private int pass;
    private boolean running;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        if (!(getDrawable() instanceof SVGADrawable)) return;
        main.removeCallbacks(tick);
        frame = 0;
        pass = 0;
        running = true;
        main.post(tick);
    }

    /** Stops playback and releases the drawable. */
    public void clear() {
        running = false;
        main.removeCallbacks(tick);
        setImageDrawable(null);
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            int frames = SVGAVideoEntity.FRAMES;
            if (callback != null) callback.onStep(frame, (frame + 1) / (double) frames);
            frame++;
            if (frame >= frames) {
                frame = 0;
                pass++;
                if (loops > 0 && pass >= loops) {
                    running = false;
                    if (callback != null) callback.onFinished();
                    return;
                }
                if (callback != null) callback.onRepeat();
            }
            // Every movie runs at the fixed FPS here, while the library takes the frame rate and
            // frame count from the movie file.
            main.postDelayed(this, 1000L / SVGAVideoEntity.FPS);
        }
    };
}
