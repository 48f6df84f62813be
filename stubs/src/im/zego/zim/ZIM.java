// Stand-in for the ZEGO ZIM call-signalling SDK (not served by Maven Central): only the members the app calls.
// It logs in with the user's signalling token and carries call invitations, acceptances, rejections and
// cancellations between users through the backend stand-in's relay (channel "zim"). Received events are raised
// on the other side's ZIMEventHandler by poll(), which runs every "toxo.relay.poll.ms" ms (default 1000; 0 = only
// when poll() is called, as tests do).
package im.zego.zim;

import android.app.Application;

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
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMUserInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZIM {
    private static final int NETWORK_ERROR = 6000001;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "zim-worker");
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "zim-poll");
        t.setDaemon(true);
        return t;
    });

    private ZIMEventHandler handler = new ZIMEventHandler() {
    };
    private String token;
    private ScheduledFuture<?> polling;
    /** Invitations this side sent that are still unanswered: callID -> invitees and deadline. */
    private final Map<String, Object[]> sent = new HashMap<>();
    /** Invitations this side received that are still open: callID -> inviter and deadline. */
    private final Map<String, Object[]> received = new HashMap<>();

    /**
     * This stub ignores the config, unlike ZIM, which applies the log settings given in it.
     */
    public static void setLogConfig(ZIMLogConfig config) {
    }

    /**
     * The app ID and application are ignored in this stub, which only builds a new instance each
     * call; ZIM uses the app ID to set up the SDK.
     */
    public static ZIM create(long appID, Application application) {
        return new ZIM();
    }

    public void setEventHandler(ZIMEventHandler handler) {
        this.handler = handler;
    }

    /**
     * Here userInfo is ignored and the login rests on the token alone, unlike ZIM, which logs in
     * as the user given in userInfo.
     */
    public void login(ZIMUserInfo userInfo, String token, ZIMLoggedInCallback callback) {
        WORKER.execute(() -> {
            try {
                JSONObject answer = Relay.call("GET", "relay/poll?channel=zim", token, null);
                if (answer.optInt("code", -1) != 0) {
                    callback.onLoggedIn(new ZIMError(answer.optInt("code", -1), answer.optString("message")));
                    return;
                }
                this.token = token;
                callback.onLoggedIn(new ZIMError());
                dispatch(answer.optJSONArray("data"));
                long every = Long.parseLong(System.getProperty("toxo.relay.poll.ms", "1000"));
                if (every > 0 && polling == null) {
                    polling = TIMER.scheduleWithFixedDelay(() -> WORKER.execute(this::pollNow), every, every, TimeUnit.MILLISECONDS);
                }
            } catch (IOException e) {
                callback.onLoggedIn(new ZIMError(NETWORK_ERROR, e.toString()));
            }
        });
    }

    public void logout() {
        WORKER.execute(() -> {
            if (polling != null) polling.cancel(false);
            polling = null;
            token = null;
            sent.clear();
            received.clear();
        });
    }

    public void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        String callID = UUID.randomUUID().toString();
        WORKER.execute(() -> {
            ZIMCallInvitationSentInfo info = new ZIMCallInvitationSentInfo();
            info.timeout = config.timeout;
            ZIMError error = send(invitees, message("invite", callID, config.extendedData, config.timeout), info.errorInvitees);
            if (error.code == 0) {
                sent.put(callID, new Object[]{new ArrayList<>(invitees), deadline(config.timeout)});
            }
            callback.onCallInvitationSent(callID, info, error);
        });
    }

    public void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        WORKER.execute(() -> {
            ArrayList<String> failed = new ArrayList<>();
            ZIMError error = send(invitees, message("cancel", callID, config.extendedData, 0), failed);
            sent.remove(callID);
            callback.onCallCancelSent(callID, failed, error);
        });
    }

    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        WORKER.execute(() -> callback.onCallAcceptanceSent(callID, answer(callID, "accept", config.extendedData)));
    }

    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        WORKER.execute(() -> callback.onCallRejectionSent(callID, answer(callID, "reject", config.extendedData)));
    }

    /** Fetches and raises the events waiting for this user (after every request already made), then returns. */
    public void poll() {
        try {
            WORKER.submit(this::pollNow).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void pollNow() {
        if (token == null) return;
        try {
            JSONObject answer = Relay.call("GET", "relay/poll?channel=zim", token, null);
            if (answer.optInt("code", -1) != 0) {
                handler.onError(this, new ZIMError(answer.optInt("code", -1), answer.optString("message")));
                return;
            }
            dispatch(answer.optJSONArray("data"));
        } catch (IOException e) {
            handler.onError(this, new ZIMError(NETWORK_ERROR, e.toString()));
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Object[]> e : new ArrayList<>(sent.entrySet())) {
            if ((long) e.getValue()[1] <= now) {
                sent.remove(e.getKey());
                @SuppressWarnings("unchecked") ArrayList<String> invitees = (ArrayList<String>) e.getValue()[0];
                handler.onCallInviteesAnsweredTimeout(this, invitees, e.getKey());
            }
        }
        for (Map.Entry<String, Object[]> e : new ArrayList<>(received.entrySet())) {
            if ((long) e.getValue()[1] <= now) {
                received.remove(e.getKey());
                handler.onCallInvitationTimeout(this, e.getKey());
            }
        }
    }

    private void dispatch(JSONArray items) {
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONObject p = item.optJSONObject("payload");
            if (p == null) continue;
            String from = item.optString("from"), callID = p.optString("callID");
            String data = p.isNull("extendedData") ? "" : p.optString("extendedData");
            switch (p.optString("kind")) {
                case "invite": {
                    received.put(callID, new Object[]{from, deadline(p.optInt("timeout"))});
                    ZIMCallInvitationReceivedInfo info = new ZIMCallInvitationReceivedInfo();
                    info.inviter = from;
                    info.extendedData = data;
                    info.timeout = p.optInt("timeout");
                    handler.onCallInvitationReceived(this, info, callID);
                    break;
                }
                case "cancel": {
                    if (received.remove(callID) == null) break;
                    ZIMCallInvitationCancelledInfo info = new ZIMCallInvitationCancelledInfo();
                    info.inviter = from;
                    info.extendedData = data;
                    handler.onCallInvitationCancelled(this, info, callID);
                    break;
                }
                case "accept": {
                    if (sent.remove(callID) == null) break;
                    ZIMCallInvitationAcceptedInfo info = new ZIMCallInvitationAcceptedInfo();
                    info.invitee = from;
                    info.extendedData = data;
                    handler.onCallInvitationAccepted(this, info, callID);
                    break;
                }
                case "reject": {
                    if (sent.remove(callID) == null) break;
                    ZIMCallInvitationRejectedInfo info = new ZIMCallInvitationRejectedInfo();
                    info.invitee = from;
                    info.extendedData = data;
                    handler.onCallInvitationRejected(this, info, callID);
                    break;
                }
                default:
                    break;
            }
        }
    }

    /** Answers an invitation this side received, to its inviter. */
    private ZIMError answer(String callID, String kind, String extendedData) {
        Object[] open = received.remove(callID);
        if (open == null) return new ZIMError(6000276, "The call invitation does not exist");
        List<String> to = new ArrayList<>();
        to.add((String) open[0]);
        return send(to, message(kind, callID, extendedData, 0), new ArrayList<>());
    }

    private ZIMError send(List<String> to, JSONObject payload, ArrayList<String> failed) {
        if (token == null) return new ZIMError(6000121, "Not logged in");
        ZIMError error = new ZIMError();
        for (String uid : to) {
            try {
                JSONObject answer = Relay.send("zim", token, uid, payload);
                if (answer.optInt("code", -1) != 0) {
                    failed.add(uid);
                    error = new ZIMError(answer.optInt("code", -1), answer.optString("message"));
                }
            } catch (IOException e) {
                failed.add(uid);
                error = new ZIMError(NETWORK_ERROR, e.toString());
            }
        }
        return error;
    }

    private static JSONObject message(String kind, String callID, String extendedData, int timeout) {
        try {
            return new JSONObject().put("kind", kind).put("callID", callID)
                    .put("extendedData", extendedData == null ? "" : extendedData).put("timeout", timeout);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long deadline(int timeoutSeconds) {
        return System.currentTimeMillis() + (timeoutSeconds > 0 ? timeoutSeconds : 30) * 1000L;
    }
}
