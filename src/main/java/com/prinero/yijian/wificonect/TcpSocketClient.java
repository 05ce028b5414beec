/*
 * All-static TCP client for one Wi-Fi treadmill connection. Connect resets the device id and
 * receive buffer and connects through AsyncServer. On success it stores the socket and installs a
 * data callback, which appends text, splits out complete JSON objects with cutMessages, and posts
 * each one to the main thread for mReceiveListener. It also installs a close callback that clears
 * state and posts DisTreadmilEvent and WifiConnectEvent. Outgoing messages are wrapped with the
 * stored device id, and writes made while not connected are logged and dropped. The receiver must
 * be set through handleConnectCompleted.
 */
package com.prinero.yijian.wificonect;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.Util;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.prinero.yijian.TreadmillValue;
import com.prinero.yijian.bean.event.DisTreadmilEvent;
import com.prinero.yijian.bean.event.connect.WifiConnectEvent;
import com.prinero.yijian.wificonect.wifibean.TcpBaseBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Wi-Fi跑步机的TCP连接（AsyncServer的默认线程）：连接保存的地址和端口，
 * 发送json消息 {device_id, msg_id, msg_type: control/query/notify, msg_body}，每条以换行结束；
 * 收到的数据切成一条条json交给OnReceiveListener（后台服务的onCallback），在主线程回调。
 * 连接结果的回调在socket线程上。连接断了发DisTreadmilEvent和WifiConnectEvent。
 */
public class TcpSocketClient {
    private static final String TAG = "TcpSocketClient";

    /**
     * Null whenever there is no live connection; write and the close callback test it.
     */
    private static AsyncSocket mSocket;
    /**
     * Copied into every outgoing message; empty when the bean or its id is null.
     */
    private static String mDeviceId = "";
    private static OnReceiveListener mReceiveListener;
    // 还没收完整的数据
    private static final StringBuilder mBuffer = new StringBuilder();
    /**
     * Used to move received messages and link-down handling onto the main thread.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public interface ConnectSocketListener {
        void onConnectCompleted(Exception ex, AsyncSocket socket);
    }

    public interface OnReceiveListener {
        void onCallback(String dataStr);
    }

    /**
     * 连接跑步机，bean里是设备id，之后每条消息都带上它
     */
    public static void Connect(String host, int port, TcpBaseBean bean, final ConnectSocketListener listener) {
        mDeviceId = bean == null || bean.getDevice_id() == null ? "" : bean.getDevice_id();
        // Cleared so a partial message left from an earlier connection is not joined onto new
        // data.
        mBuffer.setLength(0);
        Log.i(TAG, "Connect: " + host + ":" + port);
        AsyncServer.getDefault().connectSocket(host, port, new ConnectCallback() {
            @Override
            public void onConnectCompleted(Exception ex, final AsyncSocket socket) {
                // The socket and callbacks are stored only on success; the caller's listener below
                // is told in both cases.
                if (ex == null) {
                    mSocket = socket;
                    socket.setDataCallback(new DataCallback() {
                        @Override
                        public void onDataAvailable(DataEmitter emitter, ByteBufferList bb) {
                            // Text from each chunk is decoded as UTF-8 and added to whatever was
                            // left over from earlier chunks.
                            mBuffer.append(bb.readString(StandardCharsets.UTF_8));
                            for (final String message : cutMessages(mBuffer)) {
                                // Each complete message gets its own post, so the listener runs on
                                // the main thread in arrival order.
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The listener is read when the post runs, so messages
                                        // arriving before handleConnectCompleted are dropped.
                                        if (mReceiveListener != null) {
                                            mReceiveListener.onCallback(message);
                                        }
                                    }
                                });
                            }
                        }
                    });
                    socket.setClosedCallback(new CompletedCallback() {
                        @Override
                        public void onCompleted(Exception e) {
                            Log.i(TAG, "socket closed " + e);
                            // 跑步机那边断开：停掉socket线程，通知页面（首页按保存的设置重连）
                            if (mSocket == socket) {
                                mSocket = null;
                                TreadmillValue.isWifiConnected = false;
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again on the main thread: if a new socket was
                                        // stored meanwhile, the server thread is kept running.
                                        if (mSocket == null) {
                                            AsyncServer.getDefault().stop();
                                        }
                                        linkDown("connect");
                                    }
                                });
                            }
                        }
                    });
                }
                // Runs on the socket thread, for both failure and success.
                if (listener != null) {
                    listener.onConnectCompleted(ex, socket);
                }
            }
        });
    }

    /**
     * 从收到的数据里取出完整的json消息：一次可能只收到半条，也可能几条连在一起；不完整的留在buffer里等下次
     */
    private static List<String> cutMessages(StringBuilder buffer) {
        // Scans the buffer tracking brace depth, and ignores braces inside strings and escaped
        // quotes. For {"a":1}{"b":"}" the first object is returned. The second opens at index 7,
        // its quoted brace is skipped, and depth ends at 1, so the buffer keeps {"b":"}" for the
        // next chunk.
        List<String> messages = new ArrayList<>();
        int depth = 0;
        int start = 0;
        boolean inString = false;
        boolean escape = false;
        for (int i = 0; i < buffer.length(); i++) {
            char c = buffer.charAt(i);
            if (inString) {
                if (escape) {
                    escape = false;
                } else if (c == '\\') {
                    escape = true;
                } else if (c == '"') {
                    inString = false;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{') {
                if (depth++ == 0) {
                    start = i;
                }
            } else if (c == '}' && depth > 0 && --depth == 0) {
                messages.add(buffer.substring(start, i + 1));
            }
        }
        // At depth 0 the whole buffer is consumed, including newlines and other text between
        // objects. Otherwise text from the unfinished object's start is kept and rescanned from
        // the beginning next time, so no scanner state carries over.
        buffer.delete(0, depth > 0 ? start : buffer.length());
        return messages;
    }

    /**
     * 连接成功后由后台服务设置数据接收者
     */
    public static void handleConnectCompleted(OnReceiveListener listener) {
        // Replaces any earlier receiver; null stops delivery.
        mReceiveListener = listener;
    }

    /**
     * 控制命令：开始、停止、暂停、恢复、设置速度坡度
     */
    public static void writedControl(String msgId, Map body) {
        // Control, query and notify messages differ only in the msg_type string.
        write(msgId, "control", body);
    }

    /**
     * 查询：machine_config 等
     */
    public static void writedQuery(String msgId, Map body) {
        write(msgId, "query", body);
    }

    /**
     * 通知：心率、断开连接
     */
    public static void writedNotify(String msgId, Map body) {
        write(msgId, "notify", body);
    }

    private static void write(String msgId, String msgType, Map body) {
        // The socket is read once into a local, so clearing mSocket after the null check cannot
        // affect this write.
        AsyncSocket socket = mSocket;
        if (socket == null) {
            Log.i(TAG, "write: not connected, " + msgType + " dropped");
            return;
        }
        // LinkedHashMap keeps keys in insertion order in the JSON: device_id, msg_id, msg_type,
        // msg_body.
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("device_id", mDeviceId);
        msg.put("msg_id", msgId);
        msg.put("msg_type", msgType);
        msg.put("msg_body", body);
        String json = new Gson().toJson(msg);
        Log.i(TAG, "write: " + json);
        // The newline marks the end of each message. The write completes asynchronously, and a
        // failure is only logged, with no retry and no disconnect.
        Util.writeAll(socket, (json + "\n").getBytes(StandardCharsets.UTF_8), new CompletedCallback() {
            @Override
            public void onCompleted(Exception ex) {
                if (ex != null) {
                    Log.e(TAG, "write failed: " + ex.getMessage());
                }
            }
        });
    }

    /**
     * 断开跑步机并停止socket线程（自动连接看线程是否在运行）
     */
    public static void disConnectWifi() {
        TreadmillValue.isWifiConnected = false;
        AsyncSocket socket = mSocket;
        // mSocket is cleared before close, so the close callback's identity check fails and
        // linkDown runs once, from here, with type "".
        mSocket = null;
        // Stops the default server thread even when no socket was open.
        AsyncServer.getDefault().stop();
        if (socket != null) {
            socket.close();
            linkDown("");
        }
    }

    /**
     * 连接断了：跑步页结束，首页刷新连接状态（有故障时提示故障）
     */
    private static void linkDown(String type) {
        // Both events go to EventBus. The type is "connect" when the treadmill closed the link and
        // "" for a local disconnect.
        EventBus.getDefault().post(new DisTreadmilEvent(true));
        EventBus.getDefault().post(new WifiConnectEvent(false, type, null));
    }

    /**
     * 退出、登录过期时断开
     */
    public static void Stop() {
        // Same as disConnectWifi.
        disConnectWifi();
    }

    /**
     * 手机是否连着wifi
     */
    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // True only for an active, connected network of type Wi-Fi; a null manager or no active
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
