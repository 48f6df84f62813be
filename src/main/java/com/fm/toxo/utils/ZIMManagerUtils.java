/*
 * Holds one ZEGO ZIM client in a process-wide singleton and uses it for login and one-to-one call
 * signalling. create must run first with the Application: it sets the log limit, creates the
 * client and installs an event handler. That handler reposts incoming call events on LiveEventBus
 * under fixed string keys, which other screens subscribe to. Every other method returns silently
 * while zim is null, so calls made before create do nothing. Invite forwards its result to the
 * caller, while cancel, accept and reject only log theirs.
 */
package com.fm.toxo.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.fm.toxo.bean.event.ZIMCallEvent;
import com.fm.toxo.global.UserInfoManage;
import com.jeremyliao.liveeventbus.LiveEventBus;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ZIMManagerUtils {


    private static final String TAG = "ZIMManagerUtils";

    // ZEGO ZIM app ID
    private static final long ZIM_APP_ID = 0L;

    /**
     * Null until create runs; each call path checks it before use.
     */
    private ZIM zim;

    /**
     * Application context saved by create; the no-argument login reads the stored token through
     * it.
     */
    private Context context;

    /**
     * Created lazily by getInstance and shared across the whole process.
     */
    private static ZIMManagerUtils instance;

    /**
     * One reused user object: each login overwrites its id and name, so the log line in the login
     * callback shows whichever user was set last.
     */
    private ZIMUserInfo zimUserInfo = new ZIMUserInfo();

    /**
     * Checks once without the lock and again inside it, so only the first callers synchronize, and
     * only one of them constructs the instance.
     */
    public static ZIMManagerUtils getInstance() {
        if (instance == null) {
            synchronized (ZIMManagerUtils.class) {
                if (instance == null) {
                    instance = new ZIMManagerUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until create has run.
     */
    public ZIM getZim(){
        return zim;
    }

    /**
     * Call once with the Application before any other method; a second call replaces zim and its
     * handler.
     */
    public void create(Application context) {
        this.context = context;
        ZIMLogConfig config = new ZIMLogConfig();
        // 5 * 1024 * 1024 = 5,242,880 bytes, a 5 MB log size, applied before the client is
        // created.
        config.logSize = 5 * 1024 * 1024;
        ZIM.setLogConfig(config);

        zim = ZIM.create(ZIM_APP_ID, context);
        zim.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onTokenWillExpire(ZIM zim, int second) {
                super.onTokenWillExpire(zim, second);
            }

            @Override
            public void onCallInvitationReceived(ZIM zim, ZIMCallInvitationReceivedInfo info, String callID) {
                Log.i(TAG, "onCallInvitationReceived：" + callID);
                // Received and cancelled events carry the inviter, while accepted and rejected
                // events carry the invitee; the channel name must match the key subscribers listen
                // on.
                ZIMCallEvent zimCallEvent = new ZIMCallEvent(zim, callID, info.inviter, info.extendedData);
                LiveEventBus.get("call_invitation_received", ZIMCallEvent.class).post(zimCallEvent);
            }

            @Override
            public void onCallInvitationCancelled(ZIM zim, ZIMCallInvitationCancelledInfo info, String callID) {
                Log.i(TAG, "onCallInvitationCancelled：" + callID);
                ZIMCallEvent zimCallEvent = new ZIMCallEvent(zim, callID, info.inviter, info.extendedData);
                LiveEventBus.get("call_invitation_cancelled", ZIMCallEvent.class).post(zimCallEvent);
            }

            @Override
            public void onCallInvitationAccepted(ZIM zim, ZIMCallInvitationAcceptedInfo info, String callID) {
                Log.i(TAG, "onCallInvitationAccepted：" + callID);
                ZIMCallEvent zimCallEvent = new ZIMCallEvent(zim, callID, info.invitee, info.extendedData);
                LiveEventBus.get("call_invitation_accepted", ZIMCallEvent.class).post(zimCallEvent);
            }

            @Override
            public void onCallInvitationRejected(ZIM zim, ZIMCallInvitationRejectedInfo info, String callID) {
                Log.i(TAG, "onCallInvitationRejected：" + callID);
                ZIMCallEvent zimCallEvent = new ZIMCallEvent(zim, callID, info.invitee, info.extendedData);
                LiveEventBus.get("call_invitation_rejected", ZIMCallEvent.class).post(zimCallEvent);
            }

            @Override
            public void onCallInviteesAnsweredTimeout(ZIM zim, ArrayList<String> invitees, String callID) {
                Log.i(TAG, "onCallInviteesAnsweredTimeout：" + callID);
                // Both timeout channels post only the callID string, so their subscribers must
                // register with String.class rather than ZIMCallEvent.
                LiveEventBus.get("call_invitees_answered_timeout", String.class).post(callID);
            }

            @Override
            public void onCallInvitationTimeout(ZIM zim, String callID) {
                Log.i(TAG, "onCallInvitationTimeout：" + callID);
                LiveEventBus.get("call_invitation_timeout", String.class).post(callID);
            }

            @Override
            public void onError(ZIM zim, ZIMError errorInfo) {
                // Errors, connection changes and room changes are only logged before deferring to
                // the base handler; nothing is posted for them.
                Log.i(TAG, "onError：" + zim.toString() + errorInfo.message);
                super.onError(zim, errorInfo);
            }

            @Override
            public void onConnectionStateChanged(ZIM zim, ZIMConnectionState state, ZIMConnectionEvent event, JSONObject extendedData) {
                Log.i(TAG, "onConnectionStateChanged：" + zim.toString() + state + event + extendedData);
                super.onConnectionStateChanged(zim, state, event, extendedData);
            }

            @Override
            public void onRoomStateChanged(ZIM zim, ZIMRoomState state, ZIMRoomEvent event, JSONObject extendedData, String roomID) {
                Log.i(TAG, "onRoomStateChanged：" + zim.toString() + state + event + extendedData + roomID);
                super.onRoomStateChanged(zim, state, event, extendedData, roomID);
            }
        });
    }

    /**
     * Logs in as the current user with their id and nickname and the token saved under
     * "jigou_token"; the result is only logged inside the overload.
     */
    public void login(){
        login(UserInfoManage.INSTANCE.getUserInfoBean().getId(), UserInfoManage.INSTANCE.getUserInfoBean().getNickname(), SharedPreferencesUtils.getString(context, "jigou_token"), new ZIMLoggedInCallback() {
            @Override
            public void onLoggedIn(ZIMError zimError) {

            }
        });
    }

    /**
     * When zim is null it returns at once, so the callback never fires.
     */
    public void login(String userId, String userName, String token, ZIMLoggedInCallback callback) {
        if (zim == null) {
            return;
        }
        try {
            // The shared user object is filled before login is called, and the same object is
            // handed to the client.
            zimUserInfo.userID = userId;
            zimUserInfo.userName = userName;
            zim.login(zimUserInfo, token, new ZIMLoggedInCallback() {
                @Override
                public void onLoggedIn(ZIMError zimError) {
                    // The caller always gets the ZIMError object, success or not, so it must check
                    // the code itself; the catch below covers only exceptions thrown synchronously
                    // by zim.login.
                    Log.i(TAG, "login：" + zimError.code + zimUserInfo.userID);
                    if (callback != null) {
                        callback.onLoggedIn(zimError);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void logout() {
        if (zim == null) {
            return;
        }
        zim.logout();
    }

    /**
     * Invites exactly one user; extendedData travels with the invitation unchanged.
     */
    public void callInvite(String userId, String extendedData, ZIMCallInvitationSentCallback callback) {
        if (zim == null) {
            return;
        }
        List<String> invitees = new ArrayList<>();
        invitees.add(userId);
        ZIMCallInviteConfig config = new ZIMCallInviteConfig();
        // The timeout is in seconds; when nobody answers within 45, the handler's timeout
        // callbacks post to the timeout channels.
        config.timeout = 45;
        config.extendedData = extendedData;
        // The result is logged and then passed to the caller's callback when one is given.
        zim.callInvite(invitees, config, (callID, info, errorInfo) -> {
            Log.i(TAG, "callInvite：" + callID + errorInfo.code);
            if (callback != null) {
                callback.onCallInvitationSent(callID, info, errorInfo);
            }
        });
    }

    /**
     * Cancels the invitation for that single user; only the error code is logged, and
     * errorInvitees is ignored.
     */
    public void callCancel(String callID, String userId) {
        if (zim == null) {
            return;
        }
        List<String> invitees = new ArrayList<>();
        invitees.add(userId);
        ZIMCallCancelConfig config = new ZIMCallCancelConfig();
        zim.callCancel(invitees, callID, config, new ZIMCallCancelSentCallback() {
            @Override
            public void onCallCancelSent(String callID, ArrayList<String> errorInvitees, ZIMError errorInfo) {
                Log.i(TAG, "callCancel：" + callID + errorInfo.code);
            }
        });
    }

    /**
     * Sends acceptance for the call; the outcome is only logged, and the caller gets no callback.
     */
    public void callAccept(String callID) {
        if (zim == null) {
            return;
        }
        ZIMCallAcceptConfig config = new ZIMCallAcceptConfig();
        zim.callAccept(callID, config, new ZIMCallAcceptanceSentCallback() {
            @Override
            public void onCallAcceptanceSent(String callID, ZIMError errorInfo) {
                Log.i(TAG, "callAccept：" + callID + errorInfo.code);
            }
        });
    }

    /**
     * Sends a rejection; like accept, the result is visible only in the log.
     */
    public void callReject(String callID) {
        if (zim == null) {
            return;
        }
        ZIMCallRejectConfig config = new ZIMCallRejectConfig();
        zim.callReject(callID, config, new ZIMCallRejectionSentCallback() {
            @Override
            public void onCallRejectionSent(String callID, ZIMError errorInfo) {
                Log.i(TAG, "callReject：" + callID + errorInfo.code);
            }
        });
    }
}
