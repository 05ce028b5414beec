// Stand-in for the "shijie" live-room SDK (com.shijie): a live room. There is no room server: joining always works
// (onLocalUserJoined), and the streams a test or the start publishes in the room (publishStream) reach the viewers
// in it (onRemoteUserJoined, onFirstVideoFrameReceived; removeStream: onRemoteVideoStreamRemoved). Callbacks run
// on the main thread.
package com.shijie.room;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Room {

    /** roomId -> published stream ids (the uid of the user who publishes) */
    private static final Map<String, List<String>> STREAMS = new HashMap<>();
    private static final List<Room> JOINED = new ArrayList<>();

    private RoomCallback callback;
    private String roomId;

    public Room(Context context, long engine) {
    }

    public void attachCallback(RoomCallback callback) {
        this.callback = callback;
    }

    public void detachCallback() {
        callback = null;
    }

    public void joinRoom(final String roomId, String uid, Profile profile, String token) {
        final List<String> streams;
        synchronized (STREAMS) {
            this.roomId = roomId;
            JOINED.add(this);
            streams = new ArrayList<>(streams(roomId));
        }
        post(() -> {
            if (callback != null) {
                callback.onLocalUserJoined();
            }
        });
        for (String s : streams) {
            streamAdded(s);
        }
    }

    public void leaveRoom() {
        synchronized (STREAMS) {
            if (!JOINED.remove(this)) {
                return;
            }
            roomId = null;
        }
        post(() -> {
            if (callback != null) {
                callback.onLocalUserLeaved(EngineErrorTypeT.NO_ERROR);
            }
        });
    }

    public void destroy() {
        leaveRoom();
        callback = null;
    }

    /** A user starts publishing a video stream in the room. */
    public static void publishStream(String roomId, String streamId) {
        for (Room r : inRoom(roomId, streamId, true)) {
            r.streamAdded(streamId);
        }
    }

    public static void removeStream(final String roomId, final String streamId) {
        for (final Room r : inRoom(roomId, streamId, false)) {
            post(() -> {
                if (r.callback != null) {
                    r.callback.onRemoteVideoStreamRemoved(streamId, streamId);
                    r.callback.onRemoteUserLeaved(streamId);
                }
            });
        }
    }

    private static List<Room> inRoom(String roomId, String streamId, boolean add) {
        synchronized (STREAMS) {
            if (add) {
                streams(roomId).add(streamId);
            } else {
                streams(roomId).remove(streamId);
            }
            List<Room> rooms = new ArrayList<>();
            for (Room r : JOINED) {
                if (roomId.equals(r.roomId)) {
                    rooms.add(r);
                }
            }
            return rooms;
        }
    }

    private static List<String> streams(String roomId) {
        List<String> list = STREAMS.get(roomId);
        if (list == null) {
            list = new ArrayList<>();
            STREAMS.put(roomId, list);
        }
        return list;
    }

    private void streamAdded(final String streamId) {
        post(() -> {
            if (callback != null) {
                callback.onRemoteUserJoined(streamId);
                callback.onFirstVideoFrameReceived(streamId);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static class Profile {
        public ClientRole clientRole;
        public boolean enableAdaptiveResolution;
    }

    public enum ClientRole {
        CLIENT_ROLE_VIEWER
    }

    public enum EngineErrorTypeT {
        NO_ERROR
    }
}
