// Stand-in for the ZEGO Express audio/video SDK (not served by Maven Central): only the members the app calls.
// A plain engine with no media: a room is joined and left through the backend stand-in's relay (/relay/room,
// channel "rtc", with the room token as the user's token); joins, streams, leaves and barrage messages are passed
// to the room's other users, and server items (from "0") arrive as custom commands, or as a KICK_OUT when the server
// closes the room. poll() raises what arrived; it runs every "toxo.relay.poll.ms" ms while in a room (default 1000;
// 0 = only when called, as tests do).
// Event handler callbacks run on the main thread.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendBarrageMessageCallback;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.callback.IZegoRoomLogoutCallback;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoBarrageMessageInfo;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;
import im.zego.zim.Relay;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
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

public class ZegoExpressEngine {
    private static final int NETWORK_ERROR = 1000002;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "zego-worker");
        t.setDaemon(true);
        return t;
    });
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "zego-poll");
        t.setDaemon(true);
        return t;
    });
    private static ZegoExpressEngine engine;
    private static IZegoApiCalledEventHandler apiCalled;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IZegoEventHandler handler;
    private ZegoVideoConfig videoConfig;
    private boolean frontCamera = true;
    private String roomID;
    private String token;
    private ZegoUser user;
    private String publishing;
    private final Map<String, ZegoCanvas> playing = new LinkedHashMap<>();
    /** The room's other users: userID -> name, and their published stream ids. */
    private final Map<String, String> members = new LinkedHashMap<>();
    private final Map<String, String> streams = new LinkedHashMap<>();
    private ScheduledFuture<?> polling;

    /** One engine per process: a second create while one lives answers the live engine, room and streams kept. */
    public static ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler eventHandler) {
        if (engine == null) {
            engine = new ZegoExpressEngine();
        }
        if (eventHandler != null) {
            engine.handler = eventHandler;
        }
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        ZegoExpressEngine e = engine;
        engine = null;
        if (e != null && e.roomID != null) {
            e.logoutRoom(null);
        }
        if (callback != null) {
            callback.onDestroyCompletion();
        }
    }

    public static void setApiCalledCallback(IZegoApiCalledEventHandler callback) {
        apiCalled = callback;
    }

    /**
     * Ignored here; in the SDK, enabling it writes logs and pops up a notice when an API call
     * fails.
     */
    public void enableDebugAssistant(boolean enable) {
    }

    /**
     * Kept but never applied here, since no video is encoded; the SDK uses it for resolution,
     * frame rate and bitrate.
     */
    public void setVideoConfig(ZegoVideoConfig config) {
        videoConfig = config;
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        handler = eventHandler;
    }

    public void useFrontCamera(boolean enable) {
        frontCamera = enable;
        called(0, "useFrontCamera", "enable=" + enable);
    }

    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config, IZegoRoomLoginCallback callback) {
        this.roomID = roomID;
        this.user = user;
        this.token = config.token;
        members.clear();
        streams.clear();
        WORKER.execute(() -> {
            int code;
            try {
                JSONObject answer = Relay.call("POST", "relay/room", token, new JSONObject().put("roomId", roomID).put("join", true));
                code = answer.optInt("code", -1);
                if (code == 0) {
                    code = share(json("kind", "hello", "userName", user.userName, "reply", true));
                }
            } catch (IOException | JSONException e) {
                code = NETWORK_ERROR;
            }
            int result = code;
            if (result == 0) {
                long every = Long.parseLong(System.getProperty("toxo.relay.poll.ms", "1000"));
                if (every > 0 && polling == null) {
                    polling = TIMER.scheduleWithFixedDelay(() -> WORKER.execute(this::pollNow), every, every, TimeUnit.MILLISECONDS);
                }
            } else {
                this.roomID = null;
            }
            main.post(() -> {
                called(result, "loginRoom", "roomID=" + roomID);
                if (callback != null) callback.onRoomLoginResult(result, new JSONObject());
                // Only the final LOGINED or LOGIN_FAILED is raised here; the SDK raises LOGINING
                // first.
                if (handler != null) handler.onRoomStateChanged(roomID, result == 0 ? ZegoRoomStateChangedReason.LOGINED
                        : ZegoRoomStateChangedReason.LOGIN_FAILED, result, new JSONObject());
            });
        });
    }

    public void logoutRoom(IZegoRoomLogoutCallback callback) {
        String room = roomID;
        leave();
        WORKER.execute(() -> {
            int code = 0;
            if (room != null) {
                try {
                    Relay.send("rtc", token, room, json("kind", "leave", "userName", user.userName));
                    code = Relay.call("POST", "relay/room", token, new JSONObject().put("roomId", room).put("join", false)).optInt("code", -1);
                } catch (IOException | JSONException e) {
                    code = NETWORK_ERROR;
                }
            }
            int result = code;
            IZegoEventHandler h = handler;
            main.post(() -> {
                if (callback != null) callback.onRoomLogoutResult(result, new JSONObject());
                if (h != null && room != null) h.onRoomStateChanged(room, ZegoRoomStateChangedReason.LOGOUT, result, new JSONObject());
            });
        });
    }

    /** Out of the room on this side: no stream published or played, no polling. */
    private void leave() {
        roomID = null;
        publishing = null;
        playing.clear();
        if (polling != null) polling.cancel(false);
        polling = null;
    }

    /** The local camera preview: there is no camera, so nothing is drawn. */
    public void startPreview(ZegoCanvas canvas) {
        called(0, "startPreview", "");
    }

    public void stopPreview() {
        called(0, "stopPreview", "");
    }

    public void startPublishingStream(String streamID) {
        if (streamID.equals(publishing)) return;
        publishing = streamID;
        WORKER.execute(() -> share(json("kind", "stream", "userName", user == null ? "" : user.userName, "streamID", streamID)));
        main.post(() -> {
            called(0, "startPublishingStream", "streamID=" + streamID);
            // Jumps straight to PUBLISHING; the SDK raises PUBLISH_REQUESTING first.
            if (handler != null) handler.onPublisherStateUpdate(streamID, ZegoPublisherState.PUBLISHING, 0, new JSONObject());
        });
    }

    public void stopPublishingStream() {
        String streamID = publishing;
        // No onPublisherStateUpdate is raised here; the SDK reports NO_PUBLISH when publishing
        // stops.
        publishing = null;
        if (streamID != null) {
            WORKER.execute(() -> share(json("kind", "unpublish", "streamID", streamID)));
        }
    }

    /** Plays a stream of the room into the canvas (no frames: the player only reports PLAYING). */
    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        playing.put(streamID, canvas);
        main.post(() -> {
            called(0, "startPlayingStream", "streamID=" + streamID);
            if (handler != null) handler.onPlayerStateUpdate(streamID, ZegoPlayerState.PLAYING, 0, new JSONObject());
        });
    }

    public void stopPlayingStream(String streamID) {
        // No onPlayerStateUpdate is raised here; the SDK reports NO_PLAY when a stream stops
        // playing.
        playing.remove(streamID);
    }

    public void sendBarrageMessage(String roomID, String message, IZegoIMSendBarrageMessageCallback callback) {
        String messageID = UUID.randomUUID().toString();
        WORKER.execute(() -> {
            int code = roomID == null || !roomID.equals(this.roomID) ? 1002001
                    : share(json("kind", "barrage", "userName", user.userName, "message", message, "messageID", messageID));
            main.post(() -> callback.onIMSendBarrageMessageResult(code, messageID));
        });
    }

    public ZegoAudioEffectPlayer createAudioEffectPlayer() {
        return new ZegoAudioEffectPlayer();
    }

    /** Fetches and raises what the room's other users (and the server) sent, after every request already made. */
    public void poll() {
        try {
            WORKER.submit(this::pollNow).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void pollNow() {
        String room = roomID;
        if (room == null) return;
        JSONArray items;
        try {
            items = Relay.call("GET", "relay/poll?channel=rtc", token, null).optJSONArray("data");
        } catch (IOException e) {
            return;
        }
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            String from = item.optString("from");
            JSONObject p = item.optJSONObject("payload");
            if (p == null) continue;
            if ("0".equals(from) && "kickout".equals(p.optString("kind"))) {
                // The server closed the room: this user is out of it, with no logout to send.
                leave();
                main.post(() -> {
                    if (handler != null) handler.onRoomStateChanged(room, ZegoRoomStateChangedReason.KICK_OUT, 0, new JSONObject());
                });
                return;
            }
            if ("0".equals(from)) {
                ZegoUser server = new ZegoUser("0", "server");
                main.post(() -> {
                    if (handler != null) handler.onIMRecvCustomCommand(room, server, p.toString());
                });
                continue;
            }
            String name = p.optString("userName", members.getOrDefault(from, from));
            switch (p.optString("kind")) {
                case "hello":
                    if (!members.containsKey(from)) {
                        members.put(from, name);
                        raiseUsers(room, ZegoUpdateType.ADD, new ZegoUser(from, name));
                    }
                    if (p.has("streamID")) raiseStream(room, ZegoUpdateType.ADD, from, name, p.optString("streamID"));
                    if (p.optBoolean("reply")) {
                        share(publishing == null ? json("kind", "hello", "userName", user.userName)
                                : json("kind", "hello", "userName", user.userName, "streamID", publishing));
                    }
                    break;
                case "stream":
                    if (!members.containsKey(from)) {
                        members.put(from, name);
                        raiseUsers(room, ZegoUpdateType.ADD, new ZegoUser(from, name));
                    }
                    raiseStream(room, ZegoUpdateType.ADD, from, name, p.optString("streamID"));
                    break;
                case "unpublish":
                    if (streams.containsKey(from)) raiseStream(room, ZegoUpdateType.DELETE, from, name, streams.get(from));
                    break;
                case "leave":
                    if (streams.containsKey(from)) raiseStream(room, ZegoUpdateType.DELETE, from, name, streams.get(from));
                    members.remove(from);
                    raiseUsers(room, ZegoUpdateType.DELETE, new ZegoUser(from, name));
                    break;
                case "barrage": {
                    ZegoBarrageMessageInfo info = new ZegoBarrageMessageInfo();
                    info.message = p.optString("message");
                    info.messageID = p.optString("messageID");
                    info.sendTime = item.optLong("time");
                    info.fromUser = new ZegoUser(from, name);
                    ArrayList<ZegoBarrageMessageInfo> list = new ArrayList<>();
                    list.add(info);
                    main.post(() -> {
                        if (handler != null) handler.onIMRecvBarrageMessage(room, list);
                    });
                    break;
                }
                default:
                    break;
            }
        }
    }

    private void raiseUsers(String room, ZegoUpdateType type, ZegoUser user) {
        ArrayList<ZegoUser> list = new ArrayList<>();
        list.add(user);
        main.post(() -> {
            // Raised for every join and leave here; the SDK raises onRoomUserUpdate only when
            // isUserStatusNotify is set in the room config.
            if (handler != null) handler.onRoomUserUpdate(room, type, list);
        });
    }

    private void raiseStream(String room, ZegoUpdateType type, String uid, String name, String streamID) {
        if (type == ZegoUpdateType.ADD) streams.put(uid, streamID);
        else streams.remove(uid);
        ZegoStream stream = new ZegoStream();
        stream.user = new ZegoUser(uid, name);
        stream.streamID = streamID;
        ArrayList<ZegoStream> list = new ArrayList<>();
        list.add(stream);
        main.post(() -> {
            if (handler != null) handler.onRoomStreamUpdate(room, type, list, new JSONObject());
        });
    }

    /** Sends to the room's other users; answers the relay's code. */
    private int share(JSONObject payload) {
        String room = roomID;
        if (room == null) return 1002001;
        try {
            return Relay.send("rtc", token, room, payload).optInt("code", -1);
        } catch (IOException e) {
            return NETWORK_ERROR;
        }
    }

    private static JSONObject json(Object... kv) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void called(int errorCode, String funcName, String info) {
        if (apiCalled != null) apiCalled.onApiCalledResult(errorCode, funcName, info);
    }
}
