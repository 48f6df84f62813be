/*
 * Shows a small overlay window that keeps playing a remote Zego video stream while a call
 * continues outside the chat screen. onCreate sets up the window parameters. onStartCommand copies
 * the call details from the start intent, registers a bus observer and adds the overlay if overlay
 * permission is granted. Tapping the video reopens VideoChatActivity, as invitee or inviter by
 * call_type, and stops the service. A "close_floating_window" bus event stops the service and
 * tears the engine down, and onDestroy removes the overlay and the observer.
 */
package com.fm.toxo.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.fm.toxo.R;
import com.fm.toxo.bean.UserInfoBean;
import com.fm.toxo.ui.activity.VideoChatActivity;
import com.fm.toxo.utils.DensityUtil;
import com.jeremyliao.liveeventbus.LiveEventBus;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.entity.ZegoCanvas;

public class FloatingWindowService extends Service {

    private static final String TAG = "FloatingWindowService";
    /**
     * Set true in onCreate and false in onDestroy, so it is true while an instance of this service
     * exists.
     */
    public static boolean isStarted = false;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Stays null until showFloatingWindow adds the overlay, so null means there is nothing to
     * remove.
     */
    private View displayView;
    private String callID;
    private String roomID;
    private String publishStreamID;
    private String playStreamID;
    /**
     * 0 reopens the chat screen through startInviteesActivity, and any other value through
     * startInvitationActivity.
     */
    private int callType;
    private UserInfoBean userInfoBean;
    private TextureView textureView;

    @Override
    public IBinder onBind(Intent intent) {
        // Service is only started, never bound.
        return null;
    }


    @Override
    public void onDestroy() {
        isStarted = false;
        // Guarded because the overlay is created only when overlay permission was granted.
        if (displayView != null) {
            windowManager.removeView(displayView);
        }
        // observeForever registrations are not tied to a lifecycle, so this removal is the only
        // thing that detaches the service from the bus.
        LiveEventBus.get("close_floating_window", String.class).removeObserver(observer);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isStarted = true;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        layoutParams = new WindowManager.LayoutParams();
        // TYPE_APPLICATION_OVERLAY is required from API 26 on, and older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
        // NOT_FOCUSABLE leaves key input with the windows below. NOT_TOUCH_MODAL lets touches
        // outside the overlay reach them.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 108 by 192 dp is a 9:16 portrait box.
        layoutParams.width = DensityUtil.dp2px(this, 108);
        layoutParams.height = DensityUtil.dp2px(this, 192);
        // With RIGHT gravity, x counts inward from the right edge, so the overlay sits 4 dp from
        // the top-right corner.
        layoutParams.x = DensityUtil.dp2px(this, 4);
        layoutParams.y = 0;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY below means the system does not recreate the service after a kill, so
        // these extras come from an explicit start intent.
        callID = intent.getStringExtra("call_id");
        roomID = intent.getStringExtra("room_id");
        callType = intent.getIntExtra("call_type", 0);
        playStreamID = intent.getStringExtra("play_stream_id");
        userInfoBean = (UserInfoBean) intent.getSerializableExtra("userinfo_bean");
        // The close observer is registered before the permission check, so a close event still
        // stops the service when no overlay was shown.
        initObserve();
        showFloatingWindow();
        return START_NOT_STICKY;
    }

    private void showFloatingWindow() {
        // Without overlay permission nothing is added, and the service keeps running until it is
        // stopped.
        if (Settings.canDrawOverlays(this)) {
            displayView = LayoutInflater.from(this).inflate(R.layout.layout_floating_video, null);
            textureView = displayView.findViewById(R.id.play_view);
            // Passes true and the same stream ID to the chat screen, then stops this service,
            // whose onDestroy removes the overlay.
            textureView.setOnClickListener(v -> {
                if (callType == 0)
                    VideoChatActivity.startInviteesActivity(this, roomID, userInfoBean, true, playStreamID);
                else
                    VideoChatActivity.startInvitationActivity(this, roomID, callID, userInfoBean, true, playStreamID);
                stopService(new Intent(this, FloatingWindowService.class));
            });
            // Playback is pointed at the texture view before the window is attached.
            ZegoExpressEngine.getEngine().startPlayingStream(playStreamID, new ZegoCanvas(textureView));
            windowManager.addView(displayView, layoutParams);

        }
    }

    private void initObserve() {
        // observeForever delivers events whatever the lifecycle state, and it is paired with the
        // removal in onDestroy.
        LiveEventBus.get("close_floating_window", String.class).observeForever(observer);
    }

    /**
     * 浮窗拖动
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Last raw pointer position, so each move adds only the change since the previous event.
         * Example: down at (100,200), then move to (130,190), gives movedX 30 and movedY -10, and
         * the window params change by +30 and -10.
         */
        private int x;
        private int y;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    layoutParams.x = layoutParams.x + movedX;
                    layoutParams.y = layoutParams.y + movedY;
                    windowManager.updateViewLayout(view, layoutParams);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the view's own touch handling,
            // including clicks, still runs.
            return false;
        }
    }

    /**
     * The posted String is ignored, so any event on this key closes the overlay.
     */
    private final Observer<String> observer = new Observer<String>() {
        @Override
        public void onChanged(String s) {
            Log.d(TAG, "stopService");
            // stopService only schedules onDestroy, so the engine teardown below runs first, in
            // this same callback.
            stopService(new Intent(FloatingWindowService.this, FloatingWindowService.class));
            destroyEngine();
        }
    };

    /**
     * 销毁引擎
     */
    private void destroyEngine() {
        // Leaves the room with an empty result callback and stops publishing, preview and
        // playback. The engine is destroyed last because every earlier step goes through
        // getEngine.
        ZegoExpressEngine.getEngine().logoutRoom((errorCode, extendedData) -> {
        });
        ZegoExpressEngine.getEngine().stopPublishingStream();
        ZegoExpressEngine.getEngine().stopPreview();
        ZegoExpressEngine.getEngine().stopPlayingStream(playStreamID);
        ZegoExpressEngine.destroyEngine(null);
    }
}
