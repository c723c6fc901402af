/*
 * Stand-in for the push gateway and its HTTP endpoints (gdid registration, analytics log upload),
 * which cannot be had here. On 127.0.0.1 it speaks the SDK's long-connection protocol (see
 * com.sina.push.net.socket.SocketManager and parser.BinMessageParser): version and RSA/RC4 key
 * exchange, connect (gives an aid and the gateway address), login, heartbeats, and push messages
 * that a test or the start command hands to push(). useIn(context) writes the SDK's address
 * settings so that the app's push code reaches it.
 */
package localserver;

import android.content.Context;

import com.sina.push.message.MessageType;
import com.sina.push.net.socket.BinMessage;
import com.sina.push.net.socket.CipherHelper;
import com.sina.push.utils.PreferenceUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;

public class PushGateway {

    /** Heartbeat interval the gateway asks for, in seconds (the SDK's own default). */
    static final int HEARTBEAT_SECONDS = 270;

    private static PushGateway shared;

    public final List<Map<String, String>> registrations = new CopyOnWriteArrayList<Map<String, String>>();
    public final List<String> logUploads = new CopyOnWriteArrayList<String>();
    /** Types of the messages clients sent on logged-in connections (heartbeats, feedbacks ...). */
    public final List<Integer> received = new CopyOnWriteArrayList<Integer>();
    private final List<Conn> loggedIn = new CopyOnWriteArrayList<Conn>();
    private final KeyPair rsa;
    private ServerSocket server;
    private HttpServer http;
    private int aidSeq;
    private int gdidSeq;

    public static synchronized PushGateway shared() {
        if (shared == null) {
            shared = new PushGateway();
        }
        return shared;
    }

    private PushGateway() {
        try {
            KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
            gen.initialize(1024);
            rsa = gen.generateKeyPair();
            server = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"));
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/2/push/register", this::register);
        http.createContext("/log/addlog", this::addLog);
        http.start();
        Thread accept = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "PushGateway");
        accept.setDaemon(true);
        accept.start();
    }

    /** Points the push SDK of this app at the gateway (its address settings). */
    public void useIn(Context context) {
        context.getSharedPreferences("sina_push_pref", Context.MODE_PRIVATE).edit()
                .putString(PreferenceUtil.KEY_GATEWAY_ADDRESS, "127.0.0.1:" + server.getLocalPort())
                .putString(PreferenceUtil.KEY_API_HOST, apiBase()).commit();
    }

    public String apiBase() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Drops the logged-in connections and the records. */
    public synchronized void reset() {
        for (Conn c : loggedIn) {
            c.close();
        }
        loggedIn.clear();
        registrations.clear();
        logUploads.clear();
        received.clear();
    }

    public boolean hasClient() {
        return !loggedIn.isEmpty();
    }

    /** Sends one push message (MPS JSON) to every logged-in client; false if none is connected. */
    public boolean push(String msgId, String json) {
        boolean sent = false;
        for (Conn c : loggedIn) {
            try {
                c.send(MessageType.PUSH_MSG, new BinMessage.Builder((byte) 1, MessageType.PUSH_MSG, (byte) 0)
                        .addData(msgId).addData(1, 1).addData(json.getBytes(StandardCharsets.UTF_8)));
                sent = true;
            } catch (IOException e) {
                loggedIn.remove(c);
            }
        }
        return sent;
    }

    private void acceptLoop() {
        while (true) {
            try {
                final Socket s = server.accept();
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(new Conn(s));
                    }
                }, "PushGateway-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Conn c) {
        try {
            c.read(); // version
            c.writePlain(new BinMessage.Builder((byte) 0, MessageType.VERSION_ACK, (byte) 0).addData(1, 4)
                    .addData(0, 1).addData(0, 1).create());
            RSAPublicKey pub = (RSAPublicKey) rsa.getPublic();
            c.writePlain(new BinMessage.Builder((byte) 0, MessageType.VERSION_ACK, (byte) 0)
                    .addData(unsigned(pub.getModulus())).addData(unsigned(pub.getPublicExponent())).create());
            Frame keyMsg = c.read();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            c.rc4Key = cipher.doFinal(new Reader(keyMsg.body).bytes());
            c.writePlain(new BinMessage.Builder((byte) 0, MessageType.RC4_KEY_ACK, (byte) 0).create());

            Frame first = c.read();
            Reader r = new Reader(first.body);
            String aid = r.str();
            if (first.type == MessageType.CONNECT) {
                if (aid.isEmpty()) {
                    synchronized (this) {
                        aid = "aid" + (++aidSeq);
                    }
                }
                c.send(MessageType.AUTH_RESULT, new BinMessage.Builder((byte) 1, MessageType.AUTH_RESULT, (byte) 0)
                        .addData(0, 1).addData(aid).addData("127.0.0.1").addData(server.getLocalPort(), 2));
                return;
            }
            c.send(MessageType.AUTH_RESULT, new BinMessage.Builder((byte) 1, MessageType.AUTH_RESULT, (byte) 0)
                    .addData(0, 1).addData(aid).addData("127.0.0.1").addData(server.getLocalPort(), 2));
            loggedIn.add(c);
            while (true) {
                Frame f = c.read();
                received.add(f.type);
                if (f.type == MessageType.HEARTBEAT) {
                    c.send(MessageType.HEARTBEAT_RESULT, new BinMessage.Builder((byte) 1,
                            MessageType.HEARTBEAT_RESULT, (byte) 0).addData(HEARTBEAT_SECONDS, 2));
                }
            }
        } catch (Exception e) {
            loggedIn.remove(c);
            c.close();
        }
    }

    private static byte[] unsigned(BigInteger v) {
        byte[] b = v.toByteArray();
        return b[0] == 0 ? Arrays.copyOfRange(b, 1, b.length) : b;
    }

    private void register(HttpExchange ex) throws IOException {
        Map<String, String> fields = new HashMap<String, String>();
        Multipart.parse(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"), fields,
                new HashMap<String, byte[]>());
        registrations.add(fields);
        String body;
        if (fields.get("device_key") == null || fields.get("device_key").isEmpty()) {
            body = "{\"error_code\":10001,\"error\":\"device_key missing\"}";
        } else {
            synchronized (this) {
                body = "{\"data\":\"gdid" + (++gdidSeq) + "_" + fields.get("device_key") + "\"}";
            }
        }
        reply(ex, body);
    }

    private void addLog(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        String form = new String(readAll(in), StandardCharsets.UTF_8);
        logUploads.add(form);
        reply(ex, form.contains("log=") ? "{\"result\":\"1\"}" : "{\"result\":\"0\",\"errno\":\"1\"}");
    }

    private static void reply(HttpExchange ex, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(200, b.length);
        OutputStream out = ex.getResponseBody();
        out.write(b);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static final class Frame {
        int type;
        byte[] body;
    }

    /** A client connection; after the key exchange every message body is RC4-encrypted. */
    private static final class Conn {
        final Socket socket;
        final DataInputStream in;
        final OutputStream out;
        byte[] rc4Key;

        Conn(Socket socket) {
            this.socket = socket;
            try {
                in = new DataInputStream(socket.getInputStream());
                out = socket.getOutputStream();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        Frame read() throws IOException {
            int first = in.readUnsignedByte();
            int sizeLen = ((first & 0xC0) >> 6) + 1;
            int len = first & 0x3F;
            for (int i = 1; i < sizeLen; i++) {
                len = (len << 8) | in.readUnsignedByte();
            }
            byte[] data = new byte[len];
            in.readFully(data);
            Frame f = new Frame();
            f.type = data[1];
            f.body = Arrays.copyOfRange(data, 3, data.length);
            if (rc4Key != null) {
                f.body = CipherHelper.rc4Decrypt(f.body, rc4Key);
            }
            return f;
        }

        synchronized void writePlain(BinMessage msg) throws IOException {
            out.write(msg.getAllData());
            out.flush();
        }

        synchronized void send(int type, BinMessage.Builder builder) throws IOException {
            BinMessage msg = builder.create();
            byte[] all = msg.getAllData();
            int start = msg.getCipherDataStart();
            byte[] enc = CipherHelper.rc4Encrypt(Arrays.copyOfRange(all, start, all.length), rc4Key);
            System.arraycopy(enc, 0, all, start, enc.length);
            writePlain(msg);
        }

        void close() {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    /** Reads the length-prefixed fields of a message body. */
    private static final class Reader {
        final byte[] b;
        int pos;

        Reader(byte[] b) {
            this.b = b;
        }

        byte[] bytes() {
            if (pos >= b.length) {
                return new byte[0];
            }
            int sizeLen = ((b[pos] & 0xC0) >> 6) + 1;
            int len = b[pos] & 0x3F;
            for (int i = 1; i < sizeLen; i++) {
                len = (len << 8) | (b[pos + i] & 0xFF);
            }
            pos += sizeLen;
            byte[] out = Arrays.copyOfRange(b, pos, pos + len);
            pos += len;
            return out;
        }

        String str() {
            return new String(bytes(), StandardCharsets.UTF_8);
        }
    }
}
