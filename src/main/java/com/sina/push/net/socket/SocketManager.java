/*
 * Holds one TCP connection to a push server, direct or through a SOCKS5 proxy, and exchanges
 * length-prefixed BinMessage frames over it. Each public constructor connects and then runs the
 * handshake. The handshake sends a version message, reads the server's choice of encryption and,
 * for RSA or RC4, sends a fresh RC4 key before switching mStatus to an encrypted state. From then
 * on, sendMessageOnly encrypts each outgoing body in place and handleMessage decrypts each
 * incoming one with that key. Request–response calls run under a 10-second timer that closes the
 * socket, so a stalled read ends in an exception.
 */
package com.sina.push.net.socket;

import android.content.Context;

import com.sina.push.message.C2SRC4KeyMessage;
import com.sina.push.message.VersionMessage;
import com.sina.push.net.http.NetworkState;
import com.sina.push.net.http.NetworkState.NetStatus;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.PreferenceUtil;
import com.sina.push.utils.PushLogMgr;
import com.sina.push.utils.SinaPushUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.PublicKey;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.TrustManager;

public class SocketManager {

    /**
     * Values of mStatus; only the two encrypted states make sending and receiving apply RC4.
     */
    private static final int HANDSHAKE_PLAIN = 1;
    private static final int HANDSHAKE_FAILED = 0;
    private static final int HANDSHAKE_ENCRYPTION_RSA = 2;
    private static final int HANDSHAKE_ENCRYPTION_RC4 = 3;
    /**
     * 默认maxLen
     */
    public static final int MAX_RESPONEDATA_LENGTH = 1024 * 100;

    /**
     * Static, so every instance shares them. Each public constructor zeroes both, and the
     * handshake sets flag to 1 once RSA or RC4 is agreed.
     */
    public static int serialno = 0;
    public static int flag = 0;

    /**
     * 握手状态
     */
    private int mStatus = HANDSHAKE_PLAIN;

    /**
     * rc4的生成密码
     */
    private byte[] mRC4KeyRaw;

    protected Socket mSocket = null;
    private OutputStream mSocketOut = null;
    private BufferedInputStream mSocketIn = null;

    private Context mContext;



    /**
     * Sets nothing up: the socket and streams stay null and no handshake runs.
     */
    protected SocketManager(String ip, int port, TrustManager[] trustManagers) {
    }

    public SocketManager(String ip, int port, Context context, boolean unFreeNet) throws IOException {
        LogUtil.info("SocketManager init,host:"+ip+",port:"+port);
        // The stored status is copied into the shared NetworkState field before the check, so an
        // unknown status refuses to connect with an IOException.
        NetworkState.netStatus=PreferenceUtil.getInstance(context).getNetStatus();
        if(NetworkState.netStatus== NetStatus.UNKNOW){
            LogUtil.info("socket's connection is unopen");
            throw new IOException("NoSignalException");
        }
        serialno=0;
        flag=0;
        String usrname =PreferenceUtil.getInstance(context).getFreeUserName();
        LogUtil.info("SocketManager usrname:"+usrname);
        LogUtil.info("SocketManager isProxy:"+unFreeNet);
        // The proxy path is taken only when a username is stored and the caller asks for it. It
        // goes through getSocket5Instance with timeout 0 and does not apply the direct path's
        // setSoTimeout or 5-second connect timeout.
        if (usrname!=null && unFreeNet) {
            mSocket = getSocket5Instance(ip, port, usrname, 0);
            LogUtil.debug("Establish proxy socket: host=" + ip + ", port=" + port);
            mSocketOut = mSocket.getOutputStream();
            mSocketIn = new BufferedInputStream(mSocket.getInputStream());
        } else {
            mSocket = new Socket();
            LogUtil.debug("Establish normal socket.");
            // A read timeout of 0 lets reads block forever; the 10-second timer in
            // sendMessageWithResp is what bounds request–response waits.
            mSocket.setSoTimeout(0);
            SocketAddress address = new InetSocketAddress(ip, port);
            mSocket.connect(address, 5 * 1000);
            LogUtil.debug("Establish socket: host=" + ip + ", port=" + port);
            mSocketOut = mSocket.getOutputStream();
            mSocketIn = new BufferedInputStream(mSocket.getInputStream());
        }
        mContext=context;
        // A failed handshake closes the socket before the exception propagates, so the connection
        // opened above is not left open.
        try {
            handshake();
        } catch (IOException e) {
            shutDownConnection();
            throw e;
        }
    }

    /**
     * Uses NetworkState's status as it currently stands, without reloading it from preferences. It
     * leaves mContext null and always connects directly.
     */
    public SocketManager(String host, int port) throws IOException {
        if(NetworkState.netStatus== NetStatus.UNKNOW){
            LogUtil.info("socket's connection is unopen");
            throw new IOException("NoSignalException");
        }
        serialno=0;
        flag=0;
        mSocket = new Socket();
        mSocket.setSoTimeout(0);
        SocketAddress address = new InetSocketAddress(host, port);
        mSocket.connect(address, 5 * 1000);
        mSocketOut = mSocket.getOutputStream();
        mSocketIn = new BufferedInputStream(mSocket.getInputStream());
        try {
            handshake();
        } catch (IOException e) {
            shutDownConnection();
            throw e;
        }
    }


    /**
     * The timeout is passed to Socks5Client unchanged, and the returned socket's streams are used
     * as they are.
     */
    protected Socket getSocket5Instance(String ip, int port, String name, int timeout)
            throws IOException {
        InetSocketAddress endpoint = new InetSocketAddress(ip, port);
        Socks5Client socks5Client = new Socks5Client(endpoint);
        socks5Client.setPROXY_USERNAME(name);
        return socks5Client.getSocket(timeout);
    }

    /**
     * 发送消息，并获取响应。
     *
     * @param binMessage
     *            BinMessage对象
     * @return 返回BinMessage
     * @throws IOException
     *             发送异常
     */
    public BinMessage sendMessageWithResponse(BinMessage binMessage)
            throws IOException {
        // A null result means the send or read failed or the timer closed the socket; here it
        // becomes an IOException.
        byte[] instr = sendMessageWithResp(binMessage);
        if (instr == null || instr.length <= 0) {
            throw new IOException("sendMessageWithResponse raw is null");
        }
        // 将消息全部打印出来
        SinaPushUtil.printByte2HexString("sendMessageWithResponse \u63a5\u6536\u6570\u636e:", instr);
        return handleMessage(instr);
    }

    /**
     * 仅发送一条消息。
     *
     * @param binMessage
     *            BinMessage对象
     */
    public void sendMessageOnly(BinMessage binMessage) throws IOException {
        try {
            SinaPushUtil.printByte2HexString("sendMessageOnly pre encrypt", binMessage.getAllData());
            // Encryption rewrites the body bytes inside the message's own array, so sending
            // changes the BinMessage passed in. Once the session is encrypted, the same object
            // must not be sent twice.
            if (mStatus == HANDSHAKE_ENCRYPTION_RSA
                    || mStatus == HANDSHAKE_ENCRYPTION_RC4) {
                encryptData(binMessage);
                SinaPushUtil.printByte2HexString("sendMessageOnly after encrypt",
                        binMessage.getAllData());
            }
            byte[] senddata = binMessage.getAllData();
            if (senddata != null && senddata.length > 0) {
                mSocketOut.write(senddata);
                mSocketOut.flush();
            }

        } catch (IOException ioe) {
            // sneakyThrow rethrows the same IOException unchanged.
            throw sneakyThrow(ioe);
        }
    }

    /**
     * 发送消息，并获取响应。
     *
     * @param binMessage
     * @return
     */
    private byte[] sendMessageWithResp(BinMessage binMessage) {
        Timer timer = null;
        byte[] instr = null;
        try {
            // The timer starts before the write, so the 10-second limit covers both sending and
            // waiting for the reply. Cancelling in finally stops its thread however the call ends.
            timer = timeOutTimer();
            sendMessageOnly(binMessage);
            instr = getResponseData();
        } catch (IOException e) {
            // Failures are logged and swallowed, leaving instr null for the caller to check.
            e.printStackTrace();
        } finally {
            cancelTimer(timer);
        }
        return instr;
    }

    public BinMessage readBinMessage() {
        try {
            // Reads with no timer, so on a direct socket this blocks until a frame arrives or the
            // connection closes. Any IOException escapes undeclared through sneakyThrow.
            byte[] b = getResponseData();
            if(b.length<=0){
                IOException e = new IOException("readBinMessage raw is null");
                PushLogMgr.getInstance(mContext).writeIOExLog(e, "readBinMessage raw is null");
                throw e;
            }
            SinaPushUtil.printByte2HexString("\u63a5\u6536\u5230\u6d88\u606f::", b);
            return this.handleMessage(b);
        } catch (IOException ioe) {
            throw sneakyThrow(ioe);
        }
    }


    /**
     * 关闭socket连接。
     */
    public synchronized void shutDownConnection() {
        // Synchronized because the timeout timer calls this from its own thread. Clearing mSocket
        // at the end makes any later call a no-op.
        if (mSocket == null)
            return;

        // Each step is tried separately, so a failed shutdown still lets close run.
        try {
            mSocket.shutdownInput();
        } catch (Exception e) {
            LogUtil.error( "shutDownConnection shutdownInput error", e);
        }

        try {
            mSocket.shutdownOutput();
        } catch (Exception e) {
            LogUtil.error( "shutDownConnection shutdownOutput error", e);
        }

        try {
            mSocket.close();
        } catch (IOException e) {
            LogUtil.error( "shutDownConnection close error", e);
        }
        // Only the socket reference is cleared; the stream fields still point at the closed
        // streams.
        mSocket = null;
    }


    /**
     * 读取一条完整的响应数据。
     *
     * @return 返回的二进制数组
     * @throws IOException
     *             拿不到输入数据
     */
    private byte[] getResponseData() throws IOException {

        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        // Four bytes is the longest possible length field.
        byte[] buff = new byte[4];

        // A single read may return one to four bytes, which can include payload bytes beyond the
        // length field.
        int readSize = mSocketIn.read(buff);
        if (-1 == readSize)
            throw new IOException("getResponseData reach end");

        // The first byte alone gives the length field's size, so reading continues until the whole
        // field is in.
        int flagLen = getSizeLength(buff[0]);
        while (readSize < flagLen) {
            int n = mSocketIn.read(buff, readSize, flagLen - readSize);
            if (-1 == n)
                throw new IOException("getResponseData reach end");
            readSize += n;
        }

        byteBuffer.write(buff, 0, readSize);

        int dataLen = getDataLength(buff, 0, flagLen);
        // Bytes still owed are the field length plus its value minus what was already read. With
        // first byte 0x05 and a first read of 4 bytes, flagLen is 1 and dataLen is 5, so 1 + 5 - 4
        // = 2 more bytes are read.
        int bufferLen = flagLen + dataLen - readSize;

        LogUtil.verbose("getResponseData------sizeLength=" + flagLen);
        LogUtil.verbose("getResponseData------dataLength=" + dataLen);
        LogUtil.verbose("getResponseData------buffer Length=" + bufferLen);

        // Rejects frames whose remainder exceeds MAX_RESPONEDATA_LENGTH before allocating or
        // reading their body.
        if (bufferLen > MAX_RESPONEDATA_LENGTH) {
            throw new IOException("getResponseData overload");
        }

        buff = new byte[bufferLen];

        int readIndex = 0;
        int remaining = buff.length;
        int count;

        // read may return fewer bytes than asked, so the loop continues until the frame is
        // complete. End of stream before that point is an error.
        while (remaining > 0) {
            count = mSocketIn.read(buff, readIndex, remaining);
            if (count != -1) {
                LogUtil.verbose("getResponseData.read------offset=" + readIndex);
                LogUtil.verbose("getResponseData.read------read size=" + count);
                byteBuffer.write(buff, readIndex, count);
                readIndex += count;
                remaining = bufferLen - readIndex;
                LogUtil.verbose("getResponseData.read------remaining size="
                        + remaining);
            } else {
                throw new IOException("getResponseData reach end");
            }
        }

        byteBuffer.flush();
        // The result is the whole frame, length field included, which is the layout BinMessage
        // expects.
        byte[] b = byteBuffer.toByteArray();
        SinaPushUtil.printByte2HexString("\u63a5\u6536\u6d88\u606f\u5185\u5bb9:", b);

        return b;
    }

    /**
     * 根据responsedata构建binmessage，并根据情况进行解密。
     *
     * @param data
     * @return
     */
    private BinMessage handleMessage(byte[] data) {
        BinMessage rsp = null;
        // Null or empty input yields null. Decryption works in place on the wrapped array, so the
        // returned message already holds the plain body.
        if (data != null && data.length > 0) {
            int flglen = getSizeLength(data[0]);
            int totalSize = getDataLength(data, 0, flglen);
            rsp = new BinMessage(data, flglen, totalSize);

            if (mStatus == HANDSHAKE_ENCRYPTION_RSA
                    || mStatus == HANDSHAKE_ENCRYPTION_RC4) {
                decryptData(rsp);
                SinaPushUtil.printByte2HexString("decrytData", rsp.getAllData());
            }
        }
        return rsp;
    }


    /**
     * 处理握手过程中收到的消息。
     *
     * @param message
     * @throws IOException
     */
    private void handleBinMessage(BinMessage message) throws IOException {
        // Type 1 is a refusal and fails the handshake, and type 2 carries the negotiated settings.
        // Any other type leaves mStatus at HANDSHAKE_PLAIN, so the handshake succeeds unencrypted.
        int msgtype = message.getMsgType();
        LogUtil.verbose("\u901a\u77e5\u534f\u8bae\u7248\u672c MsgType = "+msgtype);
        switch (msgtype) {
            case 1:
                // msg type = 1
                LogUtil.warning("\u901a\u77e5\u534f\u8bae\u4e0d\u517c\u5bb9 ");
                mStatus = HANDSHAKE_FAILED;
                break;

            case 2:
                // msg type = 2
                byte[] body = message.getBody();
                // A body of any other length is ignored, which also leaves the connection plain.
                if (body.length == 6) {// 4byte版本号+1byte加密方式+1byte压缩方式
                    byte[] versionByte = new byte[4];
                    System.arraycopy(body, 0, versionByte, 0, 4);
                    int version = SinaPushUtil.byte2Int(versionByte);
                    int encryptType = body[4];
                    int compressType = body[5];
                    LogUtil.info("\u901a\u77e5\u534f\u8bae\u7248\u672c\u3001\u52a0\u5bc6\u65b9\u5f0f::[version="+version+" encrytmode="+encryptType+" compressmode="+compressType+"]");
                    // Encrypt type 0 means RSA-wrapped RC4, 1 means plain RC4 and 2 means none.
                    // Other values match no case and leave the connection plain.
                    switch (encryptType) {
                        case 0:// RSA
                            // The server follows with a second frame carrying the RSA key. It is
                            // read directly, without the timeout timer, and is not decrypted
                            // because mStatus is still plain.
                            byte[] responseData = getResponseData();
                            int sizeLength = getSizeLength(responseData[0]);
                            int dataLength = getDataLength(responseData, 0, sizeLength);
                            BinMessage modulusBin = new BinMessage(responseData, sizeLength, dataLength);
                            byte[] modulusBody = modulusBin.getBody();

                            // The body holds the modulus and then the exponent, each preceded by a
                            // length field in the same 1–4 byte form as frame lengths.
                            int modulusLenghtLength = getSizeLength(modulusBody[0]);
                            int modulusLength = getDataLength(modulusBody, 0,
                                    modulusLenghtLength);
                            byte[] n = null;
                            if (modulusLength > 0) {
                                n = new byte[modulusLength];
                                System.arraycopy(modulusBody, 0
                                        + modulusLenghtLength, n, 0, n.length);
                                SinaPushUtil.printByte2HexString("rsakey n", n);
                            }

                            // The exponent's length field starts right after the modulus bytes.
                            int exLengthIndex = 0 + modulusLenghtLength
                                    + modulusLength;
                            int eLengthLength = getSizeLength(modulusBody[exLengthIndex]);
                            int eLength = getDataLength(modulusBody, exLengthIndex,
                                    eLengthLength);
                            byte[] e = null;
                            if (eLength > 0) {
                                e = new byte[eLength];
                                System.arraycopy(modulusBody, exLengthIndex + eLengthLength, e, 0,
                                        e.length);
                                SinaPushUtil.printByte2HexString("rsakey e", e);
                            }

                            // If either part was empty, n or e stays null and sendRC4Key sends the
                            // key without RSA.
                            boolean sendret = sendRC4Key(n, e);
                            if (sendret) {
                                // mStatus changes only after the key exchange, so the key message
                                // and its reply travel unencrypted.
                                flag = 1;
                                mStatus = HANDSHAKE_ENCRYPTION_RSA;
                            } else {
                                mStatus = HANDSHAKE_FAILED;
                            }

                            break;
                        case 1:// RC4
                            boolean streret = sendRC4Key(null, null);
                            if (streret) {
                                flag = 1;
                                mStatus = HANDSHAKE_ENCRYPTION_RC4;
                            } else {
                                mStatus = HANDSHAKE_FAILED;
                            }

                            break;
                        case 2:// none
                            // With no encryption, mStatus stays HANDSHAKE_PLAIN.
                            flag = 0;
                            break;
                    }
                }

                break;

        }
        if (mStatus == HANDSHAKE_FAILED) {
            throw new IOException("handshake failed");
        }
    }

    /**
     * 执行握手操作。
     *
     * @throws IOException
     */
    private void handshake() throws IOException {
        // Resets to plain so the version exchange is never encrypted. Any failure, including the
        // handshake-failed IOException, is replaced by a new IOException without the original
        // cause.
        mStatus = HANDSHAKE_PLAIN;
        try {
            byte[] responseData = sendVersion();
            if (responseData != null && responseData.length > 0) {
                this.handshakeResponseData(responseData);
                LogUtil.info("\u63e1\u624b\u6210\u529f");
            } else {
                LogUtil.error("handshake responseData Null");
                throw new IOException("handshake responseData Null");
            }
        } catch (Exception e) {
            throw new IOException("HandShakeException");
        }
    }

    /**
     * 发送版本信息。
     *
     * @return 二进制响应
     */
    private byte[] sendVersion() {
        VersionMessage vmsg = new VersionMessage();
        LogUtil.info("\u63e1\u624b\u53d1\u9001\u7248\u672c::" + vmsg);
        BinMessage msg = vmsg.getBinMessage();
        return sendMessageWithResp(msg);
    }

    /**
     * 处理握手响应。
     *
     * @param data
     * @throws IOException
     */
    private void handshakeResponseData(byte[] data) throws IOException {
        // Decodes the length and wraps the reply as handleMessage does, but without decryption.
        int flglen = getSizeLength(data[0]);
        int totalSize = getDataLength(data, 0, flglen);
        // 建立二进制消息
        BinMessage tmpbinmsg = new BinMessage(data, flglen, totalSize);
        handleBinMessage(tmpbinmsg);
    }

    /**
     * 根据binArray计算消息主体大小。
     *
     * @param binArray
     *            包含size字段的数组
     * @param start
     *            size字段的开始位置
     * @param sizeLength
     *            size字段的byte数量
     * @return 消息主体大小
     */
    private int getDataLength(byte[] binArray, int start, int sizeLength) {
        // Reads sizeLength bytes from start big-endian, masking the first with 0x3F to drop the
        // count bits. For 0x41 0x2C it returns 300.
        int len = 0;
        for (int j = start; j < start + sizeLength; j++) {
            if (j == start) {
                len = binArray[j] & 0x3F;
            } else {
                len = (len << 8) | (binArray[j] & 0xFF);
            }
        }
        return len;

    }

    /**
     * 根据size字段的第一个byte,获取size字段的byte数量。
     *
     * @return size字段的byte数量
     */
    private int getSizeLength(byte binArrayFirst) {
        // The top two bits hold the field length minus one: 0x41 has 01 and gives 2, 0xC0 gives 4,
        // and any byte below 0x40 gives 1.
        return ((binArrayFirst & 0xC0) >> 6 & 0x03) + 1;
    }

    /**
     * 发送rc4对称加密key，有rsa公钥时先用rsa加密。
     *
     * @return 是否收到响应
     */
    private boolean sendRC4Key(byte[] n, byte[] e) {

        // A new key is generated on each call and kept raw in mRC4KeyRaw for later encryption and
        // decryption; only the copy sent to the server is RSA-encrypted.
        mRC4KeyRaw = CipherHelper.generateRC4Key();

        byte[] rc4KeyGraw = mRC4KeyRaw;
        if (n != null && e != null) {
            PublicKey publicKey = CipherHelper.generateRsaPublicKey(n, e);
            rc4KeyGraw = CipherHelper.rsaEncrypt(mRC4KeyRaw, publicKey);
            SinaPushUtil.printByte2HexString("rc4key", rc4KeyGraw);
        }

        C2SRC4KeyMessage rkmsg = new C2SRC4KeyMessage(rc4KeyGraw);
        LogUtil.info("\u63e1\u624b\u53d1\u9001RC4\u7801::" + rkmsg);

        BinMessage binRC4 = rkmsg.getBinMessage();
        SinaPushUtil.printByte2HexString("\u63e1\u624b\u53d1\u9001RC4\u7801:", binRC4.getAllData());
        byte[] rawMsg = sendMessageWithResp(binRC4);

        // Success only means a reply frame arrived; its contents are not checked.
        if (rawMsg == null) {
            LogUtil.error("send rc4key Err!");
            return false;
        } else {
            LogUtil.info("\u63a5\u6536\u5230\u6d88\u606f::rc4key ok");
        }
        return true;
    }




    /**
     * 对数据进行加密。
     *
     * @param binMsg
     */
    private void encryptData(BinMessage binMsg) {
        // Encrypts the bytes after the three header bytes and writes them back into the message's
        // own array. The copy happens only when the output exactly fills that range; otherwise the
        // message is left as it was.
        byte[] data = binMsg.getCipherData();
        byte[] encryptData = CipherHelper.rc4Encrypt(data, mRC4KeyRaw);
        int start = binMsg.getCipherDataStart();
        byte[] originaldata = binMsg.getAllData();
        int len = encryptData.length + start;
        if (originaldata.length != len) {
            return;
        }
        System.arraycopy(encryptData, 0, originaldata, start,
                encryptData.length);
    }

    /**
     * Mirror of encryptData, using the same key and the same length check.
     */
    private void decryptData(BinMessage binMsg) {
        byte[] data = binMsg.getCipherData();
        byte[] decryptData = CipherHelper.rc4Decrypt(data, mRC4KeyRaw);
        int start = binMsg.getCipherDataStart();
        byte[] originaldata = binMsg.getAllData();
        int len = decryptData.length + start;
        if (originaldata.length != len) {
            return;
        }
        System.arraycopy(decryptData, 0, originaldata, start,
                decryptData.length);
    }

    /**
     * A one-shot task closes the connection after 10 seconds, which makes a blocked read throw. If
     * the timer cannot be created, null is returned and the call runs with no time limit.
     */
    private Timer timeOutTimer(){
        Timer timer = null;
        try {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public void run() {
                    LogUtil.verbose("TimerTask run");
                    shutDownConnection();
                }
            }, 10 * 1000);
        } catch (Exception e) {
            LogUtil.error("timeOutTimer error");
            timer = null;
        }
        return timer;
    }

    private void cancelTimer(Timer timer) {
        LogUtil.verbose("cancelTimer");
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 不声明受检异常地重新抛出异常。
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so callers need not declare the
        // checked exception even though the original one is thrown. The return type only exists so
        // callers can write throw.
        throw (T) thrown;
    }

}
