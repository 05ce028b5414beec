/*
 * Stand-in for the Wi-Fi treadmill (a device that can't be had here): a TCP server on 127.0.0.1 and a
 * free port that speaks the JSON protocol the app's TcpSocketClient writes and BluetoothTreadmillService
 * .onCallback and the Wi-Fi run controllers read. Started in-process by the tests; the app reaches it through
 * the host and port it saves when it connects (a setting, never a fixed address).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One belt whose state advances with time, one tick per belt second (1000 ms, or faster with
 * setTickMillis). The app sends lines {device_id, msg_id, msg_type: control/query/notify,
 * msg_body: {cmd_type, data}}; the machine answers msg_type "response" with the cmd_type, and sends
 * msg_type "notify" with the belt state on each tick.
 * <ul>
 * <li>TYPE_JF (with a screen, the app's Wi-Fi type 1): a notify on every tick, state standby / start
 * (3 s countdown) / running / pause / stop / error, data {speed (km/h x10), incline, time (s),
 * distance (0.01 km), calorie, steps, heartrate}; an error carries error_id and error_msg.</li>
 * <li>TYPE_QK (no screen, type 2): notifies only while the belt is on, state Start / running, and one
 * stop; data {CurrentSpeed: "3.5", HeartRate: "0"}, a fault as "Error.ErrorCode".</li>
 * </ul>
 * Commands: machine_start (data speed), machine_set (speed, incline, clamped to the limits),
 * machine_pause, machine_resume (speed), machine_stop; query machine_config answers the limits;
 * notify app_state (heart-rate) gives the heart rate the machine reports, machine_disconnect hangs up.
 * The machine's own keys and a fault: pressStart(), pressStop(), fault(code).
 */
public class WifiTreadmill {
    public static final int TYPE_JF = 1;
    public static final int TYPE_QK = 2;

    public static final int SPEED_MIN = 8;
    public static final int SPEED_MAX = 120;
    public static final int INCLINE_MIN = 0;
    public static final int INCLINE_MAX = 12;
    private static final int COUNTDOWN = 3;
    // 每秒最多加减1 km/h
    private static final int RAMP = 10;

    private final int type;
    private final String deviceId;
    private final ServerSocket server;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    private volatile long tickMillis = 1000;
    private Socket client;
    private long lastSend;

    private String state = "standby";
    private int countdown;
    private int speed;
    private int targetSpeed;
    private int incline;
    private int seconds;
    private double km;
    private int heartRate;
    private String errorCode;

    private WifiTreadmill(int type, String deviceId) throws IOException {
        this.type = type;
        this.deviceId = deviceId;
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "WifiTreadmill-accept");
        accept.setDaemon(true);
        accept.start();
        scheduleTick();
    }

    public static WifiTreadmill start(int type, String deviceId) {
        try {
            return new WifiTreadmill(type, deviceId);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getLocalPort();
    }

    /** A belt second lasts this long; tests make it shorter. */
    public void setTickMillis(long millis) {
        tickMillis = millis;
    }

    public void close() {
        clock.shutdownNow();
        try {
            server.close();
        } catch (IOException ignored) {
        }
        hangUp();
    }

    public synchronized boolean connected() {
        return client != null;
    }

    public synchronized String state() {
        return state;
    }

    public synchronized int speed() {
        return speed;
    }

    public synchronized int targetSpeed() {
        return targetSpeed;
    }

    public synchronized int incline() {
        return incline;
    }

    public synchronized int seconds() {
        return seconds;
    }

    /** The start key on the machine: the belt starts at 1 km/h. */
    public synchronized void pressStart() {
        begin(10);
    }

    /** The stop key on the machine. */
    public synchronized void pressStop() {
        end();
    }

    /** A fault: the belt stops and the machine reports the code until it is started again. */
    public synchronized void fault(String code) {
        errorCode = code;
        speed = 0;
        targetSpeed = 0;
        if (type == TYPE_JF) {
            state = "error";
        }
        notifyState();
    }

    private void begin(int startSpeed) {
        // 已经在跑：不重新开始
        if (!state.equals("standby") && !state.equals("stop") && !state.equals("error") && errorCode == null) {
            return;
        }
        errorCode = null;
        if (type == TYPE_JF) {
            state = "start";
        } else {
            state = "Start";
        }
        countdown = COUNTDOWN;
        seconds = 0;
        km = 0;
        speed = 0;
        targetSpeed = clamp(startSpeed, SPEED_MIN, SPEED_MAX);
        notifyState();
    }

    private void end() {
        if (state.equals("standby") || state.equals("stop")) {
            return;
        }
        state = "stop";
        speed = 0;
        targetSpeed = 0;
        notifyState();
    }

    private void scheduleTick() {
        clock.schedule(() -> {
            tick();
            scheduleTick();
        }, tickMillis, TimeUnit.MILLISECONDS);
    }

    private synchronized void tick() {
        switch (state) {
            case "start":
            case "Start":
                if (--countdown <= 0) {
                    state = "running";
                }
                break;
            case "running":
                seconds++;
                speed += Math.max(-RAMP, Math.min(RAMP, targetSpeed - speed));
                km += speed / 10.0 / 3600.0;
                break;
            case "stop":
                // 停止后回到待机，下次开始重新计数
                state = "standby";
                if (type == TYPE_QK) {
                    return;
                }
                break;
            default:
                break;
        }
        if (type == TYPE_JF || !state.equals("standby")) {
            notifyState();
        }
    }

    private void notifyState() {
        Map<String, Object> data = new LinkedHashMap<>();
        if (type == TYPE_JF) {
            if (state.equals("error")) {
                data.put("error_id", errorCode);
                data.put("error_msg", "故障 " + errorCode);
            } else {
                data.put("speed", speed);
                data.put("incline", incline);
                data.put("time", seconds);
                data.put("distance", (int) Math.round(km * 100));
                // 约每公里60千卡
                data.put("calorie", (int) (km * 60));
                data.put("steps", 0);
                data.put("heartrate", heartRate);
            }
        } else {
            data.put("CurrentSpeed", String.valueOf(speed / 10.0));
            data.put("HeartRate", String.valueOf(heartRate));
            if (errorCode != null) {
                data.put("Error.ErrorCode", errorCode);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("state", state);
        body.put("data", data);
        send("notify", body);
    }

    private synchronized void handle(String line) {
        JsonObject msg = JsonParser.parseString(line).getAsJsonObject();
        String msgType = msg.get("msg_type").getAsString();
        JsonObject body = msg.getAsJsonObject("msg_body");
        String cmd = body.get("cmd_type").getAsString();
        JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
        if (msgType.equals("notify")) {
            if (cmd.equals("app_state") && data.has("heart-rate")) {
                heartRate = data.get("heart-rate").getAsInt();
            } else if (cmd.equals("machine_disconnect")) {
                hangUp();
            }
            return;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cmd_type", cmd);
        switch (cmd) {
            case "machine_config":
                Map<String, Object> limits = new LinkedHashMap<>();
                limits.put("speed_max", SPEED_MAX);
                limits.put("speed_min", SPEED_MIN);
                limits.put("incline_max", INCLINE_MAX);
                limits.put("incline_min", INCLINE_MIN);
                answer.put("data", limits);
                break;
            case "machine_start":
                send("response", answer);
                begin(intOf(data, "speed", SPEED_MIN));
                return;
            case "machine_set":
                if (state.equals("running")) {
                    targetSpeed = clamp(intOf(data, "speed", targetSpeed), SPEED_MIN, SPEED_MAX);
                    incline = clamp(intOf(data, "incline", incline), INCLINE_MIN, INCLINE_MAX);
                }
                break;
            case "machine_pause":
                if (state.equals("running")) {
                    state = "pause";
                    speed = 0;
                }
                break;
            case "machine_resume":
                if (state.equals("pause")) {
                    state = "running";
                    targetSpeed = clamp(intOf(data, "speed", SPEED_MIN), SPEED_MIN, SPEED_MAX);
                }
                break;
            case "machine_stop":
                send("response", answer);
                end();
                return;
            default:
                break;
        }
        send("response", answer);
    }

    private static int intOf(JsonObject data, String key, int def) {
        JsonElement e = data.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }

    private synchronized void send(String msgType, Map<String, Object> body) {
        if (client == null) {
            return;
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("device_id", deviceId);
        msg.put("msg_type", msgType);
        msg.put("msg_body", body);
        try {
            // 两条消息之间留一点间隔，免得在对方一次读到两条
            long wait = lastSend + 40 - System.currentTimeMillis();
            if (wait > 0) {
                Thread.sleep(wait);
            }
            OutputStream out = client.getOutputStream();
            out.write((new Gson().toJson(msg) + "\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            lastSend = System.currentTimeMillis();
        } catch (IOException | InterruptedException e) {
            hangUp();
        }
    }

    private synchronized void hangUp() {
        if (client != null) {
            try {
                client.close();
            } catch (IOException ignored) {
            }
            client = null;
        }
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                socket.setTcpNoDelay(true);
                synchronized (this) {
                    hangUp();
                    client = socket;
                }
                Thread reader = new Thread(() -> readLoop(socket), "WifiTreadmill-read");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readLoop(Socket socket) {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    handle(line);
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        synchronized (this) {
            if (client == socket) {
                client = null;
            }
        }
    }
}
