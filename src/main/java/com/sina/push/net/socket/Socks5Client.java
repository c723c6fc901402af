/*
 * Opens a TCP connection to a fixed SOCKS5 proxy and runs the SOCKS5 handshake on it, so the
 * returned socket relays traffic to the target address given to the constructor. getSocket
 * connects, then establish drives three steps in order over one output stream and one buffered
 * input stream. First it negotiates the method, offering username/password. Then it does the
 * username/password exchange, with credentials fetched through a ProxyAuth installed as the
 * default Authenticator. Last it sends the CONNECT request built by createSocks5ConnectRequest,
 * whose reply receiveSock5Message parses. An IOException escaping establish closes the socket
 * before it is rethrown, and setPROXY_USERNAME only takes effect if called before getSocket.
 */
package com.sina.push.net.socket;

import com.sina.push.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Authenticator;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.AccessController;
import java.security.PrivilegedAction;

class Socks5Client {

    /**
     * SOCKS5 reply codes, commands and address types; the protocol code below compares raw byte
     * literals and never reads these constants.
     */
    static final int ADDR_TYPE_NOT_SUP = 8;

    static final int BIND = 2;

    static final int CMD_NOT_SUPPORTED = 7;

    static final int CONNECT = 1;

    static final int CONN_REFUSED = 5;

    static final int DOMAIN_NAME = 3;

    static final int GENERAL_FAILURE = 1;

    static final int HOST_UNREACHABLE = 4;

    static final int IPV4 = 1;

    static final int IPV6 = 4;

    static final int NET_UNREACHABLE = 3;

    static final int NOT_ALLOWED = 2;

    static final int REQUEST_OK = 0;

    static final int TTL_EXPIRED = 6;

    static final int UDP_ASSOC = 3;
    /**
     * Proxy host, resolved when getSocket builds the proxy address and again by
     * InetAddress.getByName in negotiateUserPass for the authentication lookup.
     */
    private final String PROXY_ADD = "relay.host.example";

    private final int PROXY_PORT = 62000;

    /**
     * Unlike the other credential fields this one is not final, so setPROXY_USERNAME can replace
     * it; it is read each time negotiateUserPass runs.
     */
    private String PROXY_USERNAME = "";

    private final String PROXY_PASSWORD = "";

    /**
     * Target the proxy is asked to reach; an unresolved address is sent by name, a resolved IPv4
     * one by its four address bytes.
     */
    private final InetSocketAddress mHost;

    public Socks5Client(InetSocketAddress host) {
        this.mHost = host;
    }

    public void setPROXY_USERNAME(String proxyUserName) {
        this.PROXY_USERNAME = proxyUserName;
    }

    /**
     * The timeout bounds only the TCP connect to the proxy; setSoTimeout(0) makes every later
     * handshake read block without limit.
     */
    public Socket getSocket(int timeout) throws IOException {
        Socket connection = new Socket();
        InetSocketAddress mSock5Address = new InetSocketAddress(PROXY_ADD, PROXY_PORT);
        connection.setSoTimeout(0);
        connection.connect(mSock5Address, timeout);
        LogUtil.debug("Establish proxy socket.");
        try {
            // establish either returns true or throws, so both close calls end the socket before
            // the caller sees the failure.
            if (!establish(connection)) {
                connection.close();
                throw new IOException("establish socket connection failed");
            }
        } catch (IOException e) {
            connection.close();
            throw e;
        }
        return connection;
    }

    /**
     * Sends version 5, a count of one method and method 0x02 (username/password); the proxy must
     * answer with version 5 and method 0x02, otherwise the handshake stops here.
     */
    private void negotiateMethod(OutputStream out, InputStream in) throws IOException {
        // version 5, one method offered
        out.write(new byte[] {(byte) 0x05, (byte) 0x01, (byte) 0x02});
        out.flush();

        byte[] buf = new byte[2];
        in.read(buf, 0, buf.length);
        if (buf[0] != (byte) 0x05 || buf[1] != (byte) 0x02) {
            throw new IOException("negotiate method failed!");
        }

    }

    /**
     * Writes the CONNECT request and requires a parsed reply whose second byte, the reply code, is
     * 0 (succeeded); null from the parser means the code was one it does not handle.
     */
    private void negotiateConnectAction(OutputStream out, InputStream in) throws IOException {

        out.write(createSocks5ConnectRequest());
        out.flush();

        byte[] response = receiveSock5Message(in, out);

        if (response == null) {
            throw new IOException("receive connection response failed!");
        }
        if (response[1] != (byte) 0x00) {
            throw new IOException("negotiateConnectAction failed!");
        }

    }

    /**
     * The steps must run in this order because the proxy expects method choice, then
     * authentication, then the request; negotiateMethod and negotiateConnectAction throw on
     * failure, so reaching the return means success.
     */
    private boolean establish(Socket connection) throws IOException {
        OutputStream out = connection.getOutputStream();
        // One BufferedInputStream serves every step, so bytes it reads ahead during one step stay
        // available to the next.
        InputStream in = new BufferedInputStream(connection.getInputStream());
        negotiateMethod(out, in);
        LogUtil.debug("negotiateMethod successed.");
        negotiateUserPass(out, in);
        LogUtil.debug("negotiateUserPass successed.");
        negotiateConnectAction(out, in);
        LogUtil.debug("negotiateConnectAction successed.");
        LogUtil.debug("Establish proxy socket successed.");
        return true;
    }

    /**
     * Username/password sub-negotiation: the credentials come back through the default
     * Authenticator rather than straight from the fields, are sent length-prefixed, and the
     * proxy's two-byte status is checked.
     */
    private void negotiateUserPass(OutputStream out, InputStream in) {
        try {
            final InetAddress address = InetAddress.getByName(PROXY_ADD);
            // Replaces the JVM-wide default Authenticator, so any other code in the process that
            // requests password authentication receives these credentials as well.
            Authenticator.setDefault(new ProxyAuth(PROXY_USERNAME, PROXY_PASSWORD));
            // requestPasswordAuthentication consults the default just installed, so pa carries
            // PROXY_USERNAME and PROXY_PASSWORD; doPrivileged runs the lookup with this code's own
            // permissions.
            PasswordAuthentication pa = AccessController
                    .doPrivileged(new PrivilegedAction<PasswordAuthentication>() {
                        public PasswordAuthentication run() {
                            return Authenticator.requestPasswordAuthentication(PROXY_ADD,
                                    address, PROXY_PORT, "SOCKS5", "SOCKS authentication", null);
                        }
                    });
            if (pa == null) {
                throw new IOException("not configure PasswordAuthentication!");
            }
            String userName = pa.getUserName();
            String password = new String(pa.getPassword());

            // Layout: version 1, name length, name bytes, password length, password bytes. For
            // name "ab" and password "xy" the bytes are 01 02 61 62 02 78 79; write(int) keeps
            // only the low eight bits of each length.
            out.write((byte) 0x01);
            out.write(userName.length());
            try {
                out.write(userName.getBytes("ISO-8859-1"));
            } catch (UnsupportedEncodingException ignore) {
                assert false;
            }
            if (password != null) {
                out.write(password.length());
                try {
                    out.write(password.getBytes("ISO-8859-1"));
                } catch (UnsupportedEncodingException ignore) {
                    assert false;
                }
            }
            out.flush();
            byte[] buf = new byte[2];
            in.read(buf, 0, buf.length);

            // The second reply byte is the status, and 0 means the proxy accepted the credentials.
            if (buf[1] != (byte) 0x00) {
                out.close();
                in.close();
                throw new IOException("negotiateUserPass response failed");
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private byte[] createSocks5ConnectRequest() throws IOException {
        final int port;
        byte[] request = null;

        if (mHost.isUnresolved()) {
            port = mHost.getPort();
            byte[] addrBytes = null;
            try {
                addrBytes = mHost.getHostName().getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException ignore) {
                // this one is ISO-8859-1, we won't end here.
                ignore.printStackTrace();
            }

            // Seven fixed bytes surround the name: four header bytes, one length byte and two port
            // bytes.
            request = new byte[7 + addrBytes.length];
            int pos = 0;
            request[pos++] = (byte) 0x05;
            request[pos++] = (byte) 0x01;
            request[pos++] = (byte) 0x00;
            request[pos++] = (byte) 0x03;
            request[pos++] = (byte) mHost.getHostName().length();
            System.arraycopy(addrBytes, 0, request, pos, addrBytes.length);
            pos += addrBytes.length;
            request[pos++] = (byte) ((port >> 8) & 0xff);
            request[pos++] = (byte) ((port >> 0) & 0xff);
        } else {
            // append remote address
            InetAddress raddr = mHost.getAddress();
            if (raddr instanceof Inet4Address) {
                port = mHost.getPort();
                byte[] addrBytes = raddr.getAddress();

                // Six fixed bytes surround the four address bytes: four header bytes and two port
                // bytes.
                request = new byte[6 + addrBytes.length];
                int pos = 0;
                request[pos++] = (byte) 0x05;
                request[pos++] = (byte) 0x01;
                request[pos++] = (byte) 0x00;
                request[pos++] = (byte) 0x01;
                System.arraycopy(addrBytes, 0, request, pos, addrBytes.length);
                pos += addrBytes.length;
                request[pos++] = (byte) ((port >> 8) & 0xff);
                request[pos++] = (byte) ((port >> 0) & 0xff);
            } else {
                // Resolved addresses other than IPv4 are refused before anything is written to the
                // proxy.
                throw new IOException("this implementation not support IP V6");
            }
        }
        return request;
    }

    /**
     * An IPv4 success reply is 10 bytes: the 4 header bytes already read, 4 address bytes and 2
     * port bytes; the header is copied in and the other 6 are read into place after it.
     */
    private byte[] dealIPV4Transaction(byte[] header, InputStream in) throws IOException {
        byte[] buf = new byte[10];
        System.arraycopy(header, 0, buf, 0, header.length);
        in.read(buf, header.length, buf.length - header.length);
        return buf;
    }

    /**
     * Reads the 4-byte reply header (version, reply code, reserved, address type). On success it
     * consumes the bound address and returns the header, or the whole 10-byte reply for IPv4.
     * Codes 1 to 8 close both streams and throw, and any other code returns null, which
     * negotiateConnectAction rejects.
     */
    private byte[] receiveSock5Message(InputStream in, OutputStream out) throws IOException {
        byte[] adr = null;
        byte[] header = new byte[4];
        in.read(header, 0, header.length);
        IOException error = null;
        switch (header[1]) {
            case (byte) 0x00:
                // Succeeded
                switch (header[3]) {
                    case (byte) 0x01:
                        // IPv4 bound address follows
                        return dealIPV4Transaction(header, in);
                    case (byte) 0x03:
                        // domain name bound address follows: its length, the name and the port
                        in.read(new byte[in.read() + 2]);
                        return header;
                    case (byte) 0x04:
                        // IPv6 bound address and port follow
                        in.read(new byte[16 + 2]);
                        return header;
                    default:
                        error = new IOException("Reply from SOCKS server contains wrong code");
                }
                break;
            case (byte) 0x01:
                // General SOCKS server failure
                error = new IOException("SOCKS server general failure");
                break;
            case (byte) 0x02:
                // Connection not allowedby ruleset
                error = new IOException("SOCKS: Connection not allowed by ruleset");
                break;
            case (byte) 0x03:
                // Network unreachable
                error = new IOException("SOCKS: Network unreachable");
                break;
            case (byte) 0x04:
                // Host unreachable
                error = new IOException("SOCKS: Host unreachable");
                break;
            case (byte) 0x05:
                // Connection refused
                error = new IOException("SOCKS: Connection refused");
                break;
            case (byte) 0x06:
                // TTL expired
                error = new IOException("SOCKS: TTL expired");
                break;
            case (byte) 0x07:
                // Command not supported
                error = new IOException("SOCKS: Command not supported");
                break;
            case (byte) 0x08:
                // Address type not supported
                error = new IOException("SOCKS: address type not supported");
                break;
        }
        // Both streams belong to the socket, so closing them also shuts the connection before the
        // error reaches getSocket.
        if (error != null) {
            in.close();
            out.close();
            throw error;
        }
        return adr;
    }

    /**
     * Authenticator that returns one fixed credential for every request, whatever host, port or
     * scheme is asked about.
     */
    static class ProxyAuth extends Authenticator {
        private final PasswordAuthentication passwordAuthentication;

        ProxyAuth(String username, String password) {
            passwordAuthentication = new PasswordAuthentication(username, password.toCharArray());
        }

        @Override
        protected PasswordAuthentication getPasswordAuthentication() {
            LogUtil.debug("ProxyAuth getPasswordAuthentication.");
            return passwordAuthentication;
        }
    }

}
