/*
 * Stand-in for the Aliyun OSS object storage server (the real one can't be had): a plain HTTP server on 127.0.0.1
 * and a free port that keeps the objects PUT to it and serves them back by GET. The app's OssService reaches it
 * through the system property oss.endpoint (set to url()). A bare socket server: for an IP endpoint the SDK writes
 * the object path as "//name", which the JDK's HttpServer reads as a host, not a path.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class OssServer {

    private static OssServer sInstance;

    private final ServerSocket mServer;
    private final Map<String, byte[]> mObjects = new ConcurrentHashMap<>();

    private OssServer() throws IOException {
        mServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = mServer.accept();
                    Thread worker = new Thread(() -> serve(socket), "oss-server");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "oss-server-accept");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server once per class loader; the objects stored so far are dropped. */
    public static synchronized OssServer start() throws IOException {
        if (sInstance == null) {
            sInstance = new OssServer();
        }
        sInstance.mObjects.clear();
        return sInstance;
    }

    /** The endpoint, e.g. http://127.0.0.1:41235 */
    public String url() {
        return "http://127.0.0.1:" + mServer.getLocalPort();
    }

    /** The object stored under the name (the path without its slashes), or null. */
    public byte[] get(String name) {
        return mObjects.get(name.replaceFirst("^/+", ""));
    }

    /** One request a connection: PUT stores the body, GET answers it; the answer closes the connection. */
    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String[] request = readLine(in).split(" ");
            int length = 0;
            for (String header = readLine(in); !header.isEmpty(); header = readLine(in)) {
                if (header.toLowerCase().startsWith("content-length:")) {
                    length = Integer.parseInt(header.substring(15).trim());
                }
            }
            String name = request[1].split("\\?")[0].replaceFirst("^/+", "");
            byte[] body = new byte[length];
            for (int read = 0; read < length; ) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String head = "x-oss-request-id: " + UUID.randomUUID() + "\r\nConnection: close\r\n";
            // Any PUT is stored without checking the request's Authorization signature, which real
            // OSS requires. Any method other than PUT, HEAD and DELETE included, is answered as a
            // GET.
            if ("PUT".equals(request[0])) {
                mObjects.put(name, body);
                reply(out, "200 OK", head + "ETag: \"" + md5(body) + "\"\r\n", new byte[0]);
            } else if (mObjects.containsKey(name)) {
                reply(out, "200 OK", head, mObjects.get(name));
            } else {
                // A missing object gets a 404 with an empty body here, whereas real OSS sends an
                // XML error document whose code is NoSuchKey.
                reply(out, "404 Not Found", head, new byte[0]);
            }
        } catch (IOException | RuntimeException e) {
            // 连接出错：这个请求作废
        }
    }

    private static void reply(OutputStream out, String status, String headers, byte[] body) throws IOException {
        out.write(("HTTP/1.1 " + status + "\r\n" + headers + "Content-Length: " + body.length + "\r\n\r\n")
                .getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
