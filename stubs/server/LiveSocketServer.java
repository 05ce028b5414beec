/*
 * Stand-in for the live/scene ranking WebSocket server (the real one can't be had): a minimal RFC 6455
 * server on 127.0.0.1 and a free port. The app finds it through the system property app.socket.
 * A client joins the room of its URL (type + join_id). What the clients send is the data: "sport"
 * reports set the sender's distance and every member gets the room ranking ("rank"); a report for
 * another join_id gets "reload"; "barrage" goes to every member of the room.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LiveSocketServer {

    private static final String GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
    private static LiveSocketServer sInstance;

    private final ServerSocket mServer;
    /** room ("live:12") -> its members */
    private final Map<String, List<Member>> mRooms = new HashMap<>();
    /** room -> user id -> metres reported */
    private final Map<String, Map<String, Integer>> mDistances = new HashMap<>();

    private LiveSocketServer() throws IOException {
        mServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!mServer.isClosed()) {
                try {
                    Socket socket = mServer.accept();
                    Thread t = new Thread(() -> serve(socket), "live-socket");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "live-socket-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server once per class loader; the rooms start empty. */
    public static synchronized LiveSocketServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new LiveSocketServer();
        }
        synchronized (sInstance) {
            sInstance.mRooms.clear();
            sInstance.mDistances.clear();
        }
        return sInstance;
    }

    /** The address the app connects to, e.g. ws://127.0.0.1:41234/ws */
    public String url() {
        return "ws://127.0.0.1:" + mServer.getLocalPort() + "/ws";
    }

    private static final class Member {
        final OutputStream out;
        final String userId;
        final String room;

        Member(OutputStream out, String userId, String room) {
            this.out = out;
            this.userId = userId;
            this.room = room;
        }
    }

    private void serve(Socket socket) {
        Member member = null;
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            Map<String, String> request = readRequest(in);
            String key = request.get("sec-websocket-key");
            // Only Sec-WebSocket-Key is checked, and a request without it is closed with no reply,
            // whereas RFC 6455 also requires a GET with Upgrade, Connection and version 13 headers
            // and answers a bad handshake with an HTTP error such as 400.
            if (key == null) {
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                    .digest((key + GUID).getBytes(StandardCharsets.US_ASCII)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.flush();
            member = new Member(out, request.get("user_id"), request.get("type") + ":" + request.get("join_id"));
            synchronized (this) {
                mRooms.computeIfAbsent(member.room, r -> new ArrayList<>()).add(member);
            }
            while (true) {
                int b0 = in.read();
                int b1 = in.read();
                if (b0 < 0 || b1 < 0) {
                    return;
                }
                long len = b1 & 0x7F;
                if (len == 126) {
                    len = (in.read() << 8) | in.read();
                } else if (len == 127) {
                    len = 0;
                    for (int i = 0; i < 8; i++) {
                        len = (len << 8) | in.read();
                    }
                }
                byte[] mask = new byte[4];
                // An unmasked frame is read as it is, the all-zero mask leaving it unchanged,
                // whereas RFC 6455 has the server close the connection when a client frame is not
                // masked.
                if ((b1 & 0x80) != 0) {
                    readFully(in, mask);
                }
                byte[] payload = new byte[(int) len];
                readFully(in, payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Only the opcode is read, so the FIN bit is ignored and continuation frames
                // (opcode 0) are dropped, whereas RFC 6455 has a fragmented message joined before
                // it is used.
                int opcode = b0 & 0x0F;
                if (opcode == 8) {
                    send(member, 8, payload);
                    return;
                } else if (opcode == 9) {
                    send(member, 10, payload);
                } else if (opcode == 1) {
                    onText(member, new String(payload, StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            // the client went away
        } finally {
            if (member != null) {
                synchronized (this) {
                    mRooms.getOrDefault(member.room, new ArrayList<>()).remove(member);
                }
            }
        }
    }

    private synchronized void onText(Member from, String text) throws IOException {
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        JsonObject data = message.has("data") ? message.getAsJsonObject("data") : new JsonObject();
        String action = message.has("action") ? message.get("action").getAsString() : "";
        String room = message.get("type").getAsString() + ":" + (data.has("join_id") ? data.get("join_id").getAsString() : "");
        if (!room.equals(from.room)) {
            // a report for another join: the client has to fetch its join again
            JsonObject reload = new JsonObject();
            reload.addProperty("action", "reload");
            send(from, 1, reload.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("sport".equals(action)) {
            mDistances.computeIfAbsent(room, r -> new LinkedHashMap<>())
                    .put(from.userId, data.has("sport_length") ? data.get("sport_length").getAsInt() : 0);
            for (Member member : mRooms.get(room)) {
                send(member, 1, rank(room, member.userId).toString().getBytes(StandardCharsets.UTF_8));
            }
        } else if ("barrage".equals(action)) {
            JsonObject barrage = new JsonObject();
            barrage.addProperty("action", "barrage");
            barrage.add("data", data);
            for (Member member : mRooms.get(room)) {
                send(member, 1, barrage.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** The room's ranking by distance, longest first, with the member's own entry as user_self. */
    private JsonObject rank(String room, String userId) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(mDistances.get(room).entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray list = new JsonArray();
        JsonObject self = null;
        for (int i = 0; i < entries.size(); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("user_id", entries.get(i).getKey());
            item.addProperty("rank", i + 1);
            item.addProperty("sport_length", String.format("%.2f", entries.get(i).getValue() / 1000f));
            list.add(item);
            if (entries.get(i).getKey().equals(userId)) {
                self = item;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("online_num", String.valueOf(mRooms.get(room).size()));
        data.add("user_self", self);
        data.add("rank_list", list);
        JsonObject message = new JsonObject();
        message.addProperty("action", "rank");
        message.add("data", data);
        return message;
    }

    private static void send(Member member, int opcode, byte[] payload) throws IOException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(0x80 | opcode);
        // Payloads of 65536 bytes or more get no 64-bit length form here, while RFC 6455 frames
        // them with length code 127 followed by eight length bytes.
        if (payload.length < 126) {
            frame.write(payload.length);
        } else {
            frame.write(126);
            frame.write(payload.length >> 8);
            frame.write(payload.length & 0xFF);
        }
        frame.write(payload);
        synchronized (member.out) {
            member.out.write(frame.toByteArray());
            member.out.flush();
        }
    }

    /** Request line query parameters and headers (names in lower case). */
    private static Map<String, String> readRequest(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            byte[] b = head.toByteArray();
            int n = b.length;
            if (n >= 4 && b[n - 4] == '\r' && b[n - 3] == '\n' && b[n - 2] == '\r' && b[n - 1] == '\n') {
                break;
            }
        }
        String[] lines = head.toString("UTF-8").split("\r\n");
        Map<String, String> map = new HashMap<>();
        String target = lines[0].split(" ")[1];
        if (target.contains("?")) {
            for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                map.put(lines[i].substring(0, colon).trim().toLowerCase(), lines[i].substring(colon + 1).trim());
            }
        }
        return map;
    }

    private static void readFully(InputStream in, byte[] buffer) throws IOException {
        int off = 0;
        while (off < buffer.length) {
            int n = in.read(buffer, off, buffer.length - off);
            if (n < 0) {
                throw new IOException("closed");
            }
            off += n;
        }
    }
}
