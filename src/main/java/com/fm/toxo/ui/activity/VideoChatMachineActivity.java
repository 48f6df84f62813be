/*
 * Shows a ringing incoming-call screen for another user and reports each call outcome to the
 * backend through the view model. initView reads the call extras and fills in the caller's name
 * and avatar. initData creates the Zego engine and starts the ring tone, and loadData reports the
 * call start and starts the view model's countdown. Reject, countdown expiry and accept each post
 * a report with the matching MachineCallState. Reject and expiry close the screen, while accept
 * opens the recharge dialog and waits for a pay_succeed bus event to close it. onDestroy stops the
 * audio and destroys the engine.
 */
package com.fm.toxo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fm.toxo.R;
import com.fm.toxo.bean.UserInfoBean;
import com.fm.toxo.bean.body.MachineCallBody;
import com.fm.toxo.bean.body.MachineCallState;
import com.fm.toxo.databinding.ActivityVideoChatBinding;
import com.fm.toxo.ui.dialog.RechargeDialogFragment;
import com.fm.toxo.utils.AudioPlayerUtils;
import com.fm.toxo.utils.GlideUtils;
import com.fm.toxo.viewmodel.VideoChatMachineViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dagger.hilt.android.AndroidEntryPoint;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

@AndroidEntryPoint
public class VideoChatMachineActivity extends com.fm.toxo.base.BaseVMActivity<ActivityVideoChatBinding, VideoChatMachineViewModel> {
    private static final String TAG = "VideoChatActivity";
    public static final int INVITEES = 0;                    //收到视频通话的用户
    public static final int INVITATION = 1;                  //点击video call的用户
    public static final String CALL_TYPE = "call_type";
    public static final String CALL_ID = "call_id";
    public static final String ROOM_ID = "room_id";
    public static final String USERINFO_BEAN = "userinfo_bean";
    /**
     * Filled from the launch intent in initView. loadData and every report read callID, so they
     * depend on initView having run first.
     */
    String callID;
    String roomID;
    int callType;
    UserInfoBean userInfoBean;

    /**
     * Launcher for the invitation side: it marks the call as INVITATION and passes the caller bean
     * as a Serializable extra.
     */
    public static void startInvitationActivity(Context context, String roomId, String callId, UserInfoBean userInfoBean) {
        Intent intent = new Intent(context, VideoChatMachineActivity.class);
        intent.putExtra(ROOM_ID, roomId);
        intent.putExtra(CALL_ID, callId);
        intent.putExtra(CALL_TYPE, INVITATION);
        intent.putExtra(USERINFO_BEAN, userInfoBean);
        context.startActivity(intent);
    }

    @Override
    public VideoChatMachineViewModel getViewModel() {
        // ViewModelProvider scoped to this activity returns the same instance on every call, so
        // all listeners share one model.
        return new ViewModelProvider(this).get(VideoChatMachineViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        UltimateBarX.statusBar(this).transparent().apply();
        // The status bar is made transparent above, so these views get top padding to stay clear
        // of it.
        UltimateBarX.addStatusBarTopPadding(getViewBinding().ivLessen);
        UltimateBarX.addStatusBarTopPadding(getViewBinding().ivAvatar);
        UltimateBarX.addStatusBarTopPadding(getViewBinding().tvNickname);

        callID = getIntent().getStringExtra(CALL_ID);
        roomID = getIntent().getStringExtra(ROOM_ID);
        // A missing call_type defaults to INVITEES.
        callType = getIntent().getIntExtra(CALL_TYPE, INVITEES);
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(USERINFO_BEAN);
        Log.d(TAG, "callType:" + callType + " callID:" + callID + " roomID:" + roomID);
        // Without a caller bean, the caller views and the accept area stay as the layout defines
        // them, while the fields above are still set.
        if (userInfoBean == null) return;
        getViewBinding().tvNickname.setText(userInfoBean.getNickname());
        GlideUtils.loadCircle(activity, userInfoBean.getAvatar(), getViewBinding().ivAvatar, R.mipmap.icon_avatar_man);
        GlideUtils.loadImage(activity, userInfoBean.getAvatar(), getViewBinding().ivAvatarBg, R.mipmap.bg_home_default_female);
        // The accept controls are shown whatever the call type is.
        getViewBinding().llCallAccept.setVisibility(View.VISIBLE);
        getViewBinding().tvCallContent.setText("You are having a video call");
    }

    @Override
    public void initData() {
        super.initData();
        createEngine();
        initCall();
    }

    @Override
    public void initListener() {
        super.initListener();
        //挂断通话
        getViewBinding().ivCallReject.setOnClickListener(v -> {
            // Reports REJECT and then closes, and onDestroy stops the ring and the engine.
            postMachineCallReport(MachineCallState.REJECT.getState());
            finish();
        });
        //接通通话
        getViewBinding().ivCallAccept.setOnClickListener(v -> {
            postMachineCallReport(MachineCallState.ACCEPT.getState());
            // Accept does not close the screen; it stays open behind the recharge dialog until
            // payment success, expiry or reject.
            showRechargeDialogFragment();
        });
        //收到倒计时回调
        getViewModel().getCountdown().observe(this, s -> {
            postMachineCallReport(MachineCallState.TIMEOUT.getState());
            finish();
        });
        // Tied to this activity's lifecycle, so the observer goes away when the screen is
        // destroyed.
        LiveEventBus.get("pay_succeed", String.class).observe(this, s -> finish());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The start report carries only the call ID and no status, unlike postMachineCallReport.
        MachineCallBody machineCallBody = new MachineCallBody();
        machineCallBody.setCallId(callID);
        getViewModel().postMachineCallStart(machineCallBody);   //提交后台通话开始上报
        getViewModel().countdown();
    }

    public void showRechargeDialogFragment() {
        RechargeDialogFragment rechargeDialogFragment = RechargeDialogFragment.Companion.newInstance();
        // The class name serves as the fragment tag.
        rechargeDialogFragment.show(getSupportFragmentManager(), this.getClass().getName());
    }

    private void initCall() {
        initCallView();
        // The ring file is expected as call_ring.mp3 in the app's external files directory.
        String path = getExternalFilesDir("").getPath() + "/call_ring.mp3";
        AudioPlayerUtils.getInstance().initAudioPlayer();
        AudioPlayerUtils.getInstance().start(path);
    }

    /**
     * 视频邀请界面
     */
    private void initCallView() {
        // The incoming-call layout is shown and the video chat container is hidden.
        getViewBinding().clCall.setVisibility(View.VISIBLE);
        getViewBinding().clVideoChat.setVisibility(View.GONE);
    }

    private void postMachineCallReport(int state) {
        MachineCallBody machineCallBody = new MachineCallBody();
        machineCallBody.setCallId(callID);
        machineCallBody.setStatus(state);
        getViewModel().postMachineCallReport(machineCallBody);    //提交通话上报
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AudioPlayerUtils.getInstance().stopAll();
        // Releases the engine built in createEngine, with no completion callback.
        ZegoExpressEngine.destroyEngine(null);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For a back key press, false is returned without calling super, so the default back
        // handling does not start here; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //----------------------------ZEGO 引擎-----------------------------//
    ZegoExpressEngine engine;

    public void createEngine() {
        // Video output uses the 720p preset.
        ZegoVideoConfig videoConfig = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P);
        ZegoEngineProfile engineProfile = new ZegoEngineProfile();
        engineProfile.appID = 0L;
        engineProfile.appSign = "YOUR_ZEGO_APP_SIGN";
        engineProfile.scenario = ZegoScenario.GENERAL;
        engineProfile.application = getApplication();

        // A null event handler is passed, so this engine delivers no callbacks to this activity.
        engine = ZegoExpressEngine.createEngine(engineProfile, null);
        engine.enableDebugAssistant(false);
        engine.setVideoConfig(videoConfig);
    }
}
