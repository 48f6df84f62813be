/*
 * Runs a one-to-one video call screen: the caller side (INVITEES) rings the peer, and the
 * receiving side (INVITATION) shows an incoming call to accept or reject. Once a call is accepted
 * it fetches a room token through the view model, logs into a ZEGO Express room, publishes the
 * local camera and plays the peer's stream. Call signalling arrives through ZIMManagerUtils and
 * LiveEventBus events, whose handlers report the outcome to the server and close the screen.
 * initData must create the engine and install its handlers before initCall or initStartLive,
 * because every later step uses the shared engine field. Handing off to the floating window sets
 * isFloatingWindow, and reopening from it resumes publishing and playing without ringing.
 */
package com.fm.toxo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.fm.toxo.R;
import com.fm.toxo.bean.GiftBean;
import com.fm.toxo.bean.UserInfoBean;
import com.fm.toxo.bean.VideoChatCommandBean;
import com.fm.toxo.bean.body.VideoChatState;
import com.fm.toxo.bean.body.VideoChatStateBody;
import com.fm.toxo.bean.event.ZIMCallEvent;
import com.fm.toxo.databinding.ActivityVideoChatBinding;
import com.fm.toxo.global.UserInfoManage;
import com.fm.toxo.service.FloatingWindowService;
import com.fm.toxo.ui.dialog.CommonDialogFragment;
import com.fm.toxo.ui.dialog.GiftDialogFragment;
import com.fm.toxo.ui.dialog.InputDialog;
import com.fm.toxo.ui.dialog.RechargeDialogFragment;
import com.fm.toxo.ui.dialog.ReportDialogFragment;
import com.fm.toxo.utils.AdjustUtils;
import com.fm.toxo.utils.AudioPlayerUtils;
import com.fm.toxo.utils.GlideUtils;
import com.fm.toxo.utils.GsonUtils;
import com.fm.toxo.utils.ToastUtils;
import com.fm.toxo.utils.ZIMManagerUtils;
import com.fm.toxo.view.barrage.Bullet;
import com.fm.toxo.view.barrage.BulletAdapter;
import com.fm.toxo.viewmodel.VideoChatViewModel;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import dagger.hilt.android.AndroidEntryPoint;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.util.ArrayList;

import org.json.JSONObject;

@AndroidEntryPoint
public class VideoChatActivity extends BaseGiftPlayActivity<ActivityVideoChatBinding, VideoChatViewModel> {
    /**
     * Call type of the side that places the call: initCall sends the invite, the reject button
     * cancels it, and the accept row stays hidden.
     */
    public static final int INVITEES = 0;
    /**
     * Call type of the side that receives an invite and can accept it (with callAccept) or reject
     * it.
     */
    public static final int INVITATION = 1;
    private static final String TAG = "VideoChatActivity";
    /**
     * Keys shared by the launch intents and the FloatingWindowService intent, so call state
     * survives a round trip through the floating window.
     */
    public static final String CALL_ID = "call_id";
    public static final String ROOM_ID = "room_id";
    public static final String CALL_TYPE = "call_type";
    public static final String PLAY_STREAM_ID = "play_stream_id";
    public static final String USERINFO_BEAN = "userinfo_bean";
    public static final String IS_FLOATING_WINDOW_START = "is_floating_window_start";

    /**
     * Created in createEngine and used by every room, publish, play and barrage call below, so it
     * must exist before any of them runs.
     */
    ZegoExpressEngine engine;
    String callID;
    int callType;
    String roomID;
    String token;
    /**
     * Built when the activity object is constructed, so the current user must already be loaded; a
     * user id of 42 gives the stream "s_42".
     */
    String publishStreamID = "s_" + UserInfoManage.INSTANCE.getUserInfoBean().getId();
    /**
     * Comes from the intent only on a floating-window restart; otherwise it is filled from the
     * first stream of an ADD update in onRoomStreamUpdate.
     */
    String playStreamID;
    UserInfoBean userInfoBean;
    /**
     * Last states reported by the engine callbacks; the player state decides whether the peer's
     * video view is shown.
     */
    ZegoPublisherState publisherState;
    ZegoPlayerState playerState;

    boolean isFollow = false;
    /**
     * Set once the screen switches from the ringing view to the live view; onDestroy reads it to
     * decide whether to post the blacklist event.
     */
    boolean isStartLive = false;
    /**
     * Set just before finish when the call moves to the floating window, which makes onDestroy
     * keep the engine and room alive.
     */
    boolean isFloatingWindow = false;
    boolean isFloatingWindowStart = false;
    boolean isUseFrontCamera = true;

    /**
     * The stream id is stored only for a floating-window restart, and FLAG_ACTIVITY_NEW_TASK is
     * set only then, which lets the launch work from a non-Activity context such as a service.
     */
    public static void startInviteesActivity(Context context, String roomID, UserInfoBean userInfoBean, boolean isFloatingWindowStart, String playStreamID) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra(ROOM_ID, roomID);
        intent.putExtra(CALL_TYPE, INVITEES);
        intent.putExtra(USERINFO_BEAN, userInfoBean);
        intent.putExtra(IS_FLOATING_WINDOW_START, isFloatingWindowStart);
        if (isFloatingWindowStart) {
            intent.putExtra(PLAY_STREAM_ID, playStreamID);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * Fresh outgoing call: no floating-window restart, so the empty stream id is never put into
     * the intent.
     */
    public static void startInviteesActivity(Context context, String roomID, UserInfoBean userInfoBean) {
        startInviteesActivity(context, roomID, userInfoBean, false, "");
    }

    /**
     * Same as the invitee launcher, but it also carries the callID that the receiver needs to
     * accept or reject the invite.
     */
    public static void startInvitationActivity(Context context, String roomID, String callID, UserInfoBean userInfoBean, boolean isFloatingWindowStart, String playStreamID) {
        Intent intent = new Intent(context, VideoChatActivity.class);
        intent.putExtra(ROOM_ID, roomID);
        intent.putExtra(CALL_ID, callID);
        intent.putExtra(CALL_TYPE, INVITATION);
        intent.putExtra(USERINFO_BEAN, userInfoBean);
        intent.putExtra(IS_FLOATING_WINDOW_START, isFloatingWindowStart);
        if (isFloatingWindowStart) {
            intent.putExtra(PLAY_STREAM_ID, playStreamID);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startInvitationActivity(Context context, String roomID, String callID, UserInfoBean userInfoBean) {
        startInvitationActivity(context, roomID, callID, userInfoBean, false, "");
    }

    @Override
    public VideoChatViewModel getViewModel() {
        return new ViewModelProvider(this).get(VideoChatViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        //设置透明状态栏
        UltimateBarX.statusBar(this)
                .transparent()
                .apply();

        // Pushes these top views below the now transparent status bar.
        UltimateBarX.addStatusBarTopPadding(getViewBinding().ivLessen);
        UltimateBarX.addStatusBarTopPadding(getViewBinding().ivAvatar);
        UltimateBarX.addStatusBarTopPadding(getViewBinding().tvNickname);

        // callID is absent on the caller side until the callInvite callback in initCall supplies
        // it; playStreamID is absent unless restarting from the floating window.
        callID = getIntent().getStringExtra(CALL_ID);
        roomID = getIntent().getStringExtra(ROOM_ID);
        // A missing call type is treated as an outgoing call.
        callType = getIntent().getIntExtra(CALL_TYPE, INVITEES);
        playStreamID = getIntent().getStringExtra(PLAY_STREAM_ID);
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra(USERINFO_BEAN);
        isFloatingWindowStart = getIntent().getBooleanExtra(IS_FLOATING_WINDOW_START, false);
        Log.d(TAG, "callType:" + callType + " callID:" + callID + " roomID:" + roomID);

        // Without the peer's info the method stops here, leaving nickname, avatar, call text and
        // gift button untouched.
        if (userInfoBean == null) {
            return;
        }

        getViewBinding().tvNickname.setText(userInfoBean.getNickname());

        GlideUtils.loadCircle(activity, userInfoBean.getAvatar(), getViewBinding().ivAvatar, R.mipmap.icon_avatar_man);
        GlideUtils.loadImage(activity, userInfoBean.getAvatar(), getViewBinding().ivAvatarBg, R.mipmap.bg_home_default_female);

        // The caller only sees a waiting text, while the receiver gets the accept button next to
        // reject.
        if (callType == INVITEES) {
            getViewBinding().llCallAccept.setVisibility(View.GONE);
            getViewBinding().tvCallContent.setText("Awaiting Response...");
        } else {
            getViewBinding().llCallAccept.setVisibility(View.VISIBLE);
            getViewBinding().tvCallContent.setText("You are having a video call");
        }

        // The gift button shows only when the current user's sex value is 1; the same value gates
        // the balance check on accept and picks the timeout toast wording.
        if (UserInfoManage.INSTANCE.getUserInfoBean().getSex() == 1) {
            getViewBinding().ivGift.setVisibility(View.VISIBLE);
        } else {
            getViewBinding().ivGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Engine and handlers come first because initCall and initStartLive both use the engine or
        // rely on its callbacks.
        createEngine();
        setEventHandler();
        setApiCalledResult();
        initBulletView();
        // A restart from the floating window goes straight to the live call; otherwise the ringing
        // flow starts.
        if (isFloatingWindowStart) {
            initStartLive();
        } else {
            initCall();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        getViewBinding().ivLessen.setOnClickListener(v -> startFloatingWindowService());
        // isFollow selects the request, but the icon and flag change only when the matching view
        // model LiveData emits in initObserve.
        getViewBinding().ivFollow.setOnClickListener(v -> {
            if (isFollow) {
                getViewModel().cancelFollow(userInfoBean.getId());
            } else {
                getViewModel().follow(userInfoBean.getId());
            }
        });
        // Opens the gift picker for the peer and records a tracking event.
        getViewBinding().ivGift.setOnClickListener(v -> {
            GiftDialogFragment.Companion.newInstance(userInfoBean.getId()).show(getSupportFragmentManager(), getClass().getName());
            AdjustUtils.INSTANCE.trackEvent("ksdig5");
        });
        // The flag mirrors the camera the engine uses, starting from the front camera.
        getViewBinding().ivInvert.setOnClickListener(v -> {
            if (isUseFrontCamera) {
                isUseFrontCamera = false;
                engine.useFrontCamera(false);
            } else {
                isUseFrontCamera = true;
                engine.useFrontCamera(true);
            }
        });
        getViewBinding().ivReport.setOnClickListener(v -> {
            ReportDialogFragment fragment = ReportDialogFragment.Companion.newInstance();
            // The lambda returns null because the listener is a Kotlin function type returning
            // Unit.
            fragment.setOnItemClickListeners(item -> {
                getViewModel().report(userInfoBean.getId(), item);
                return null;
            });
            fragment.show(getSupportFragmentManager(), getClass().getName());
        });
        getViewBinding().ivStop.setOnClickListener(v -> {
            // Only finishes; onDestroy does the engine and room cleanup.
            finish();
        });
        getViewBinding().ivCallReject.setOnClickListener(v -> {
            // The caller cancels its own pending invite, while the receiver rejects the incoming
            // one; both then close the screen.
            if (callType == INVITEES) {
                ZIMManagerUtils.getInstance().callCancel(callID, userInfoBean.getId());
            } else {
                ZIMManagerUtils.getInstance().callReject(callID);
            }
            finish();
        });
        getViewBinding().ivCallAccept.setOnClickListener(v -> {
            // With sex value 1 the accept waits for the server balance check, whose result is
            // handled by the observer on getCheckBalanceEnough; otherwise it accepts at once.
            if (UserInfoManage.INSTANCE.getUserInfoBean().getSex() == 1) {
                getViewModel().checkBalanceEnough(roomID);
            } else {
                callAccept();
            }
        });
        getViewBinding().ivMessage.setOnClickListener(v -> {
            showInputDialog();
        });
    }

    @Override
    public void initObserve() {
        super.initObserve();
        // Initial follow state from loadData; follow and unfollow results then force the icon to
        // true or false.
        getViewModel().isFollow().observe(this, followBean -> {
            setFollowView(followBean.isMyFollow());
        });
        getViewModel().getFollow().observe(this, follow -> {
            setFollowView(true);
        });
        getViewModel().getCancelFollow().observe(this, follow -> {
            setFollowView(false);
        });
        // The only path that logs into the room: both sides request a token after acceptance, and
        // its arrival triggers loginRoom.
        getViewModel().getVideoChatToken().observe(this, tokenBean -> {
            token = tokenBean.getToken();
            loginRoom();
        });
        getViewModel().getCheckBalanceEnough().observe(this, isEnough -> {
            // Enough balance accepts the call; otherwise the recharge prompt appears and the call
            // keeps ringing.
            if (isEnough) {
                callAccept();
            } else {
                showCommonDialogFragment();
            }
        });
        // Caller side: the peer accepted, so the acceptance is reported, ringing stops with the
        // switch to the live view, and a token is requested for login.
        LiveEventBus.get("call_invitation_accepted", ZIMCallEvent.class).observe(this, body -> {
            postVideoChatState(VideoChatState.ACCEPT.getState());
            Log.d(TAG, "call_invitation_accepted");
            initStartLiveView();
            getViewModel().getVideoChatToken(roomID);
        });
        // The peer declined: the rejection is tracked, reported with the room id, and the screen
        // closes.
        LiveEventBus.get("call_invitation_rejected", ZIMCallEvent.class).observe(this, body -> {
            AdjustUtils.INSTANCE.trackEvent("8kqupk");
            postVideoChatState(VideoChatState.REJECT.getState());
            finish();
        });
        LiveEventBus.get("call_invitation_cancelled", ZIMCallEvent.class).observe(this, body -> {
            postVideoChatState(VideoChatState.CANCEL.getState());
            finish();
        });
        // No answer in time: only a toast is shown before closing, with wording chosen by the
        // current user's sex value.
        LiveEventBus.get("call_invitees_answered_timeout", String.class).observe(this, body -> {
            if (UserInfoManage.INSTANCE.getUserInfoBean().getSex() == 1) {
                ToastUtils.INSTANCE.show(activity,"sorry, she is busy,please call her later");
            } else {
                ToastUtils.INSTANCE.show(activity,"sorry, he is busy,please call her later");
            }
            finish();
        });
        // The invite expired: the timeout is reported and the screen closes.
        LiveEventBus.get("call_invitation_timeout", String.class).observe(this, body -> {
            postVideoChatState(VideoChatState.TIMEOUT.getState());
            finish();
        });
        // Gifts sent by this user and gifts received by notification both go to the same animation
        // queue on the svga view.
        LiveEventBus.get("gift_play_send", GiftBean.class).observe(this, giftBean -> {
            addGiftBean(getViewBinding().svga, giftBean);
        });
        LiveEventBus.get("gift_play_notification", GiftBean.class).observe(this, giftBean -> {
            addGiftBean(getViewBinding().svga, giftBean);
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Follow state is requested only when the peer is known.
        if (userInfoBean != null) {
            getViewModel().isFollow(userInfoBean.getId());
        }
    }

    public void createEngine() {
        // Every call publishes with the 720p preset; the engine is created without a handler,
        // which setEventHandler attaches next.
        ZegoVideoConfig videoConfig = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_720P);
        ZegoEngineProfile profile = new ZegoEngineProfile();
        profile.appID = 0L;
        profile.appSign = "YOUR_APP_SIGN";
        profile.scenario = ZegoScenario.GENERAL;
        profile.application = getApplication();
        engine = ZegoExpressEngine.createEngine(profile, null);
        engine.enableDebugAssistant(false);
        engine.setVideoConfig(videoConfig);
    }

    public void setEventHandler() {
        // Clears any handler on the engine before installing this activity's handler.
        engine.setEventHandler(null);
        engine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onRoomStateChanged(String roomID, ZegoRoomStateChangedReason reason, int errorCode, JSONObject extendedData) {
                Log.d(TAG, roomID + " " + reason + " " + errorCode);
                // Only KICK_OUT acts: it closes any floating window and ends the screen, while the
                // other reasons are only logged.
                if (reason == ZegoRoomStateChangedReason.LOGINING) {
                } else if (reason == ZegoRoomStateChangedReason.LOGINED) {
                } else if (reason == ZegoRoomStateChangedReason.LOGIN_FAILED) { // 登录失败
                } else if (reason == ZegoRoomStateChangedReason.RECONNECTING) {
                } else if (reason == ZegoRoomStateChangedReason.RECONNECTED) {
                } else if (reason == ZegoRoomStateChangedReason.RECONNECT_FAILED) { // 重连失败
                } else if (reason == ZegoRoomStateChangedReason.KICK_OUT) { // 踢出房间
                    stopFloatingWindowService();
                    finish();
                } else if (reason == ZegoRoomStateChangedReason.LOGOUT) { // 登出房间
                } else if (reason == ZegoRoomStateChangedReason.LOGOUT_FAILED) { // 登出房间失败
                }
            }

            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                Log.d(TAG, roomID + " " + updateType);
                // Only new streams matter: the first stream of the list is taken as the peer's and
                // played at once.
                if (updateType == ZegoUpdateType.ADD) {
                    // 开始拉流
                    ZegoStream zegoStream = streamList.get(0);
                    playStreamID = zegoStream.streamID;
                    startPlaying();
                }
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                Log.d(TAG, streamID + " " + state + " " + errorCode);
                // Stored for reference; nothing else here reads the publisher state.
                publisherState = state;
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                Log.d(TAG, streamID + " " + state + " " + errorCode);
                playerState = state;
                // 判断拉流状态：正在拉流中。
                if (playerState == ZegoPlayerState.PLAYING) {
                    getViewBinding().previewView.setVisibility(View.VISIBLE);
                } else {
                    getViewBinding().previewView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                Log.d(TAG, roomID + " " + updateType);
                // Joins need no action; any departure ends the call, with the toast skipped for
                // users whose name contains "cloud_record".
                if (updateType == ZegoUpdateType.ADD) {
                    for (ZegoUser user : userList) {
                        String userID = user.userID;
                    }
                } else if (updateType == ZegoUpdateType.DELETE) {
                    for (ZegoUser user : userList) {
                        if (!user.userName.contains("cloud_record")) {
                            ToastUtils.INSTANCE.show(activity,  user.userName + " close the video");
                        }
                        stopFloatingWindowService();
                        finish();
                    }
                }
            }

            @Override
            public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                super.onIMRecvCustomCommand(roomID, fromUser, command);
                Log.d(TAG, roomID + " " + command + " " + fromUser.userName);

                // Custom commands are JSON; only NOTICE_REMAIN_NOT_ENOUGH is handled, by opening
                // the recharge prompt, and a null parse result is ignored.
                VideoChatCommandBean bean = GsonUtils.fromJson(command, VideoChatCommandBean.class);
                if (bean != null && bean.getType().equals("NOTICE_REMAIN_NOT_ENOUGH")) {
                    showCommonDialogFragment();
                }
            }

            @Override
            public void onIMRecvBarrageMessage(String roomID, ArrayList<ZegoBarrageMessageInfo> messageList) {
                super.onIMRecvBarrageMessage(roomID, messageList);
                // Only the last message of a batch is shown; with three messages only the third
                // becomes a bullet.
                String content = messageList.get(messageList.size() - 1).message;
                String fromUsername = messageList.get(messageList.size() - 1).fromUser.userName;
                getViewBinding().bulletView.addMessage(new Bullet(fromUsername, content, 1));
                Log.d(TAG, "onIMRecvBarrageMessage=" + content);
            }
        });
    }

    public void loginRoom() {
        // Logs in as the current user; isUserStatusNotify turns on the user join and leave
        // callbacks, so onRoomUserUpdate can end the call when the peer leaves.
        ZegoUser user = new ZegoUser(UserInfoManage.INSTANCE.getUserInfoBean().getId(), UserInfoManage.INSTANCE.getUserInfoBean().getNickname());
        ZegoRoomConfig roomConfig = new ZegoRoomConfig();
        roomConfig.token = token;
        roomConfig.isUserStatusNotify = true;
        Log.d(TAG, "loginRoom:" + roomID + " ZegoUser:" + user.userName);
        engine.loginRoom(roomID, user, roomConfig, (int errorCode, JSONObject extendedData) -> {
            Log.d(TAG, "loginRoom:" + roomID + " loginState:" + errorCode);
            // Publishing starts only after a successful login; a failure is only logged and leaves
            // the call view without video.
            if (errorCode == 0) {
                //推流
                startLive();
            }
        });
    }

    public void startLive() {
        // The local camera preview goes into playView, and the stream is published under the "s_"
        // plus user id name.
        ZegoCanvas canvas = new ZegoCanvas(getViewBinding().playView);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPreview(canvas);
        engine.startPublishingStream(publishStreamID);
    }

    public void startPlaying() {
        // Renders the peer stream into previewView; on a floating-window restart the id from the
        // intent is used before any room callback arrives.
        ZegoCanvas canvas = new ZegoCanvas(getViewBinding().previewView);
        canvas.viewMode = ZegoViewMode.ASPECT_FILL;
        engine.startPlayingStream(playStreamID, canvas);
    }

    public void setApiCalledResult() {
        // 全局回调监听 Express SDK 接口的关键操作的错误码，通过 setApiCalledCallback 设置
        ZegoExpressEngine.setApiCalledCallback(new IZegoApiCalledEventHandler() {
            @Override
            public void onApiCalledResult(int errorCode, String funcName, String info) {
                super.onApiCalledResult(errorCode, funcName, info);
                if (errorCode == 0) {
                    Log.d(TAG, errorCode + funcName + info);
                } else {
                    Log.d(TAG, errorCode + funcName);
                }
            }
        });
    }

    public void showCommonDialogFragment() {
        // Shows the low-coin notice; confirming dismisses it first and then opens the recharge
        // dialog.
        CommonDialogFragment fragment = CommonDialogFragment.Companion.newInstance("Coins are not enough,please recharge in time");
        fragment.show(getSupportFragmentManager(), getClass().getName());
        fragment.setOnConfirmClickListener(() -> {
            fragment.dismiss();
            RechargeDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), getClass().getName());
            return null;
        });
    }

    private void callAccept() {
        // Accepts through ZIM, switches to the live view, which stops ringing, and requests the
        // token that leads to loginRoom.
        ZIMManagerUtils.getInstance().callAccept(callID);
        initStartLiveView();
        getViewModel().getVideoChatToken(roomID);
    }

    private void initCall() {
        initCallView();
        if (callType == INVITEES) {
            // The room id is written onto the current user's bean before it is serialized as the
            // invite payload, so the receiver learns which room to join.
            UserInfoManage.INSTANCE.getUserInfoBean().setRoomId(roomID);
            ZIMManagerUtils.getInstance().callInvite(userInfoBean.getId(), GsonUtils.toJson(UserInfoManage.INSTANCE.getUserInfoBean()), (newCallID, info, errorInfo) -> {
                // The call id arrives asynchronously; until then callID stays as read from the
                // intent.
                callID = newCallID;
                Log.d(TAG, "callID:" + callID);
            });
        }
        // The ring file is read from the app's own external files directory and plays on both
        // sides until initStartLiveView or onDestroy stops it.
        String ringPath = getExternalFilesDir("").getPath() + "/call_ring.mp3";
        AudioPlayerUtils.getInstance().initAudioPlayer();
        AudioPlayerUtils.getInstance().start(ringPath);
    }

    private void initStartLive() {
        // Publishes and plays without a login or token request, relying on the room session the
        // floating-window hand-off kept open by skipping logout in onDestroy.
        initStartLiveView();
        startLive();
        startPlaying();
    }

    private void initCallView() {
        getViewBinding().clCall.setVisibility(View.VISIBLE);
        getViewBinding().clVideoChat.setVisibility(View.GONE);
    }

    /**
     * Also stops the ringtone, so every path into the live call silences ringing.
     */
    private void initStartLiveView() {
        isStartLive = true;
        getViewBinding().clCall.setVisibility(View.GONE);
        getViewBinding().ivFollow.setVisibility(View.VISIBLE);
        getViewBinding().clVideoChat.setVisibility(View.VISIBLE);
        AudioPlayerUtils.getInstance().stopAll();
    }

    private void setFollowView(boolean followed) {
        // The flag and the icon are always set together, so the follow button reads the same state
        // it shows.
        isFollow = followed;
        if (isFollow) {
            getViewBinding().ivFollow.setImageResource(R.mipmap.icon_video_chat_follow_t);
        } else {
            getViewBinding().ivFollow.setImageResource(R.mipmap.icon_video_chat_follow_f);
        }
    }

    private void postVideoChatState(int state) {
        // Reports a call outcome to the server, keyed by room id and the numeric state.
        VideoChatStateBody body = new VideoChatStateBody();
        body.setRoomId(roomID);
        body.setType(state);
        getViewModel().postVideoChatState(body);
    }

    @Override
    protected void onDestroy() {
        // With sex value 1, a call that went live, and a known peer, the peer's id is posted on
        // the blacklist event as the screen closes.
        if (UserInfoManage.INSTANCE.getUserInfoBean().getSex() == 1 && isStartLive && userInfoBean != null) {
            LiveEventBus.get("blacklist", String.class).post(userInfoBean.getId());
        }
        // A hand-off to the floating window leaves the engine in the room so the call goes on.
        // Every other exit stops the ringtone, logs out, stops publishing, preview and playback,
        // and destroys the engine.
        if (!isFloatingWindow) {
            isFloatingWindow = false;
            AudioPlayerUtils.getInstance().stopAll();
            engine.logoutRoom((int errorCode, JSONObject extendedData) -> {
                Log.d(TAG, errorCode + " " + extendedData.toString());
            });
            engine.stopPublishingStream();
            engine.stopPreview();
            engine.stopPlayingStream(playStreamID);
            ZegoExpressEngine.destroyEngine(null);
        }
        // Cleared on every exit, including the floating-window hand-off, so the global callback
        // stops logging for this activity.
        ZegoExpressEngine.setApiCalledCallback(null);
        super.onDestroy();
    }

    public void startFloatingWindowService() {
        // A running floating window is not started twice.
        if (FloatingWindowService.isStarted) {
            return;
        }
        // 先判断有没有权限
        if (!Settings.canDrawOverlays(this)) {
            // Without overlay permission nothing is handed off; the system settings page for this
            // package opens with request code 2.
            Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(VideoChatActivity.this, FloatingWindowService.class);
            // Passes the full call state so the service, and a later relaunch from it, can resume
            // the same room and stream.
            intent.putExtra(PLAY_STREAM_ID, playStreamID);
            intent.putExtra(ROOM_ID, roomID);
            intent.putExtra(CALL_ID, callID);
            intent.putExtra(CALL_TYPE, callType);
            intent.putExtra(USERINFO_BEAN, userInfoBean);
            startService(intent);
            // Must be set before finish, because onDestroy checks it to keep the engine and room
            // alive.
            isFloatingWindow = true;
            finish();
        }
    }

    public void stopFloatingWindowService() {
        // Closing goes through an event that the running service listens for, and is posted only
        // if the service is up.
        if (FloatingWindowService.isStarted) {
            LiveEventBus.get("close_floating_window", String.class).post("");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back's ACTION_DOWN skips super.onKeyDown, so the press never reaches the default back
        // handling; the call is left only through the stop, reject or minimise buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showInputDialog() {
        InputDialog inputDialog = new InputDialog();
        // 设置键盘监听
        inputDialog.setKeyboardListener((isVisible, height) -> {
            // The bullet view is moved by the keyboard height so messages stay visible while
            // typing.
            getViewBinding().bulletView.keyboardChange(height);
            return null;
        });
        // 设置发送按钮点击事件
        inputDialog.setOnTextSendListener(text -> {
            // Each sent text becomes a room barrage message.
            sendBarrageMessage(text);
            return null;
        });
        inputDialog.show(getSupportFragmentManager(), "InputDialog");
    }

    private void initBulletView() {
        // The bullet view needs its adapter before any message arrives, which is why initData sets
        // it before the call starts.
        BulletAdapter adapter = new BulletAdapter();
        getViewBinding().bulletView.setAdapter(adapter);
    }

    public void sendBarrageMessage(String content) {
        // The own message is shown at once, before sending; on failure only a toast appears and
        // the bullet stays on screen.
        getViewBinding().bulletView.addMessage(new Bullet(UserInfoManage.INSTANCE.getUserInfoBean().getNickname(), content, 1));
        engine.sendBarrageMessage(roomID, content, (int errorCode, String messageID) -> {
            if (errorCode != 0) {
                ToastUtils.INSTANCE.show(activity, "message sent failed");
            }
        });
    }
}
