/*
 * Static HTTP helpers for the push SDK. post sends a Bundle as a multipart/form-data body and
 * returns the response text. downloadApk streams a file into the external Download directory and
 * reports progress through a listener. downloadImage decodes a Bitmap and saves it. Every request
 * is opened by getConnection, which refuses to connect when NetworkState reports an unknown
 * network. It routes through a carrier proxy on mobile networks and adds gzip and proxy-auth
 * headers. Response text is read by getResponse, which rejects any status other than 200 and
 * unwraps gzip bodies.
 */
package com.sina.push.net.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.sina.push.packetprocess.ImageDialogBuilder.DownloadApkNotifyListener;
import com.sina.push.response.ACTS;
import com.sina.push.utils.LogUtil;
import com.sina.push.utils.SinaPushUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class HttpManager {

    private static final int CONNECT_TIMEOUT = 10 * 1000;

    private static final int READ_TIMEOUT = 30 * 1000;

    /**
     * With zero extra retries, postRequest makes exactly one attempt.
     */
    private static final int RETRY_TIMES = 0;

    /**
     * Shared by the Content-Type header in getConnection and the body separators written in
     * postRequest, so the two must stay identical.
     */
    private static final String BOUNDARY = "7cd4a6d158c";

    private static final String ENDLINE = "\r\n";

    private HttpManager() {

    }

    /**
     * 发起HTTP POST请求.
     *
     * @param queries
     *            请求参数.
     * @return 请求结果.
     * @throws IOException
     */
    public static String post(String url, Bundle queries, Context context)
            throws IOException {
        // No extra headers are sent; timeouts are 10 s to connect and 30 s to read.
        return postRequest(url, queries, null, CONNECT_TIMEOUT, READ_TIMEOUT,
                context);
    }

    /**
     * 发起HTTP POST请求.
     */
    private static String postRequest(String url, Bundle queries,
            Map<String, String> headers, int connectTimeout, int readTimeout,
            Context context) throws IOException {
        // retry starts at 1 here, so any IOException is rethrown after the single attempt.
        int retry = RETRY_TIMES + 1;
        HttpURLConnection conn = null;
        OutputStream out = null;
        String rlt = null;
        long postDataLength = 0;
        while (retry > 0) {
            try {
                conn = getConnection(url, true, headers, connectTimeout,
                        readTimeout);
                out = new BufferedOutputStream(conn.getOutputStream());

                // Byte-array values are copied out here so they can be written as separate file
                // parts after the text section.
                Bundle tempByteArrayParams = new Bundle();
                for (String key : queries.keySet()) {
                    Object tempParam = queries.get(key);
                    if (tempParam != null) {
                        if (tempParam instanceof byte[]) {
                            if (queries.getByteArray(key) != null) {
                                tempByteArrayParams.putByteArray(key,
                                        queries.getByteArray(key));
                            }
                        }
                    }
                }

                /*
                 * 文本参数拼接后写入
                 */
                out.write(("--" + BOUNDARY + ENDLINE).getBytes());
                // Body layout: an opening boundary line, the text parameters as encoded by
                // SinaPushUtil, then a boundary line; each byte part below is also followed by a
                // boundary line.
                String postBody = SinaPushUtil.encodePostBody(queries, BOUNDARY);
                LogUtil.verbose("postbody:" + postBody);
                out.write(postBody.getBytes("UTF-8"));
                out.write((ENDLINE + "--" + BOUNDARY + ENDLINE).getBytes());

                // The running total is used only for the log line below and does not drive the
                // request, which is sent in chunked mode.
                postDataLength += ("--" + BOUNDARY + ENDLINE).getBytes().length;
                postDataLength += postBody.getBytes("UTF-8").length;
                postDataLength += (ENDLINE + "--" + BOUNDARY + ENDLINE)
                        .getBytes().length;

                /**
                 *  byte参数写入
                 */
                if (!tempByteArrayParams.isEmpty()) {
                    for (String key : tempByteArrayParams.keySet()) {
                        LogUtil.verbose("byte key:" + key);

                        // Each byte array becomes one part whose name and filename are both the
                        // bundle key.
                        out.write(("Content-Disposition: form-data;"
                                + "name=\"" + key + "\";" + "filename=\"" + key
                                + "\"" + ENDLINE).getBytes());
                        out.write(("Content-Type: multipart/form-data" + ENDLINE + ENDLINE)
                                .getBytes());
                        out.write(tempByteArrayParams.getByteArray(key));
                        LogUtil.verbose("byte len:" + tempByteArrayParams.getByteArray(key).length);

                        SinaPushUtil.printByte2HexString("zq", tempByteArrayParams.getByteArray(key));
                        out.write((ENDLINE + "--" + BOUNDARY + ENDLINE)
                                .getBytes());

                        postDataLength += ("Content-Disposition: form-data;"
                                + "name=\"" + key + "\";" + "filename=\"" + key
                                + "\"" + ENDLINE).getBytes().length;
                        postDataLength += ("Content-Type: multipart/form-data" + ENDLINE + ENDLINE)
                                .getBytes().length;
                        postDataLength += tempByteArrayParams.getByteArray(key).length;
                        postDataLength += (ENDLINE + "--" + BOUNDARY + ENDLINE)
                                .getBytes().length;

                    }
                }

                out.flush();

                LogUtil.verbose("post postDataLength:" + postDataLength);

                rlt = getResponse(conn, context);
                LogUtil.verbose("post respone:" + rlt);

                // Setting retry to 0 ends the loop after a successful read.
                retry = 0;
            } catch (IOException e) {
                LogUtil.error("post io ex:" + e.getMessage());
                retry--;
                if (retry <= 0) {
                    throw e;
                }
            } catch (Exception e) {
                // Non-IO exceptions are not rethrown; retry drops to 0, the loop ends and the
                // method returns null to the caller.
                LogUtil.error("post io ex:" + e.getMessage());
                retry--;
            } finally {
                // Runs after every attempt, so the stream and connection are released whether the
                // post succeeded or failed.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e) {
                        LogUtil.error("post err : " + e.toString());
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return rlt;
    }

    /**
     * 获取http连接.
     */
    private static HttpURLConnection getConnection(String url, boolean isPost,
            Map<String, String> headers, int connectTimeout, int readTimeout)
            throws IOException {

        // Fails fast without opening a socket when the network state is unknown; callers see an
        // ordinary IOException.
        if (NetworkState.netStatus == NetworkState.NetStatus.UNKNOW) {
            throw new IOException("NoSignalException");
        }

        Proxy proxy = null;
        HttpURLConnection conn = null;

        proxy = getProxy();

        if (proxy == null) {
            conn = (HttpURLConnection) new URL(url).openConnection();
        } else {
            conn = (HttpURLConnection) new URL(url).openConnection(proxy);
        }
        LogUtil.debug("url : " + url);

        if (isPost) {
            // 请求为POST
            conn.setRequestMethod("POST");
            // Chunked streaming lets the body be written without knowing its length first; a size
            // of 0 selects the default chunk size.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // 不允许Cache
            conn.setUseCaches(false);
            // 非固定长度发送
            conn.setChunkedStreamingMode(0);
            // 文件&表单共用
            conn.setRequestProperty("Content-Type",
                    "multipart/form-data;boundary=" + BOUNDARY);
        }

        // 请求超时及读取超时设置
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);

        // 支持GZIP，通过获取CONTENT_ENCODING判断是否需要解析
        conn.setRequestProperty("Accept-Encoding", "gzip,deflate");

        // 设置代理认证信息
        if (NetworkState.sAuthorization != null) {
            // Attached only when NetworkState holds a credential, for proxies that require
            // authentication.
            conn.setRequestProperty("Proxy-Authorization",
                    NetworkState.sAuthorization);
        }

        // Caller headers are applied last, so they can override Accept-Encoding or
        // Proxy-Authorization.
        if (headers != null && !headers.isEmpty()) {
            for (String k : headers.keySet()) {
                conn.setRequestProperty(k, headers.get(k));
            }
            return conn;
        }

        return conn;
    }

    /**
     * 获取不同网络模式下的代理.
     *
     * @return 代理信息.
     */
    private static Proxy getProxy() {
        Proxy proxy = null;
        // Only MOBILE with a non-empty default proxy host yields a proxy; WIFI and every other
        // state connect directly.
        if (NetworkState.netStatus == NetworkState.NetStatus.WIFI) {
            // WIFI模式
            proxy = null;
        } else if (NetworkState.netStatus == NetworkState.NetStatus.MOBILE) {
            // 获取默认代理主机及端口
            String proxyHost = android.net.Proxy.getDefaultHost();
            int proxyPort = android.net.Proxy.getDefaultPort();
            if (!TextUtils.isEmpty(proxyHost)) {
                // A missing or non-positive default port falls back to 80.
                proxyPort = proxyPort <= 0 ? 80 : proxyPort;
                proxyHost = proxyHost.toLowerCase(Locale.ENGLISH);
                // 设置代理
                InetSocketAddress addr = new InetSocketAddress(proxyHost,
                        proxyPort);
                proxy = new Proxy(Proxy.Type.HTTP, addr);
            }
        }

        return proxy;
    }

    /**
     * 进行网络传输内容的校验，如果无异常则将响应结果转换为字符串.
     *
     * @param conn
     *            连接.
     * @return 返回结果.
     * @throws IOException
     */
    private static String getResponse(HttpURLConnection conn, Context context)
            throws IOException {
        // 判断返回值的响应码是不是HTTP_OK
        InputStream inputStream = null;
        try {

            int resCode = conn.getResponseCode();
            // Any status other than 200, including other 2xx codes, is raised as an IOException
            // carrying the code.
            if (resCode != HttpURLConnection.HTTP_OK) {
                throw new IOException("responseCode : " + resCode);
            }
            inputStream = conn.getInputStream();
            // 如果返回的内容做了GZIP处理，则进行解压缩
            String encoding = conn.getHeaderField("Content-Encoding");
            // The header is matched case-insensitively; only gzip is unwrapped, and any other
            // encoding is read as it arrives.
            if (!TextUtils.isEmpty(encoding) && encoding.toLowerCase().indexOf("gzip") > -1) {
                inputStream = new GZIPInputStream(inputStream);
            }
            return SinaPushUtil.streamToStr(inputStream);

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }

    }

    public static void downloadApk(ACTS acts, DownloadApkNotifyListener notify)
            throws IOException {
        // The first action argument is the download URL and the second is the target file name.
        String url = acts.getArgs().get(0);
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream outStream = null;
        try {

            String filename = acts.getArgs().get(1);

            notify.preDownloadApk(filename);

            // Plain GET with a 180 s read timeout for large files.
            conn = getConnection(url, false, null, CONNECT_TIMEOUT, 180 * 1000);
            int code = conn.getResponseCode();
            // On a non-200 status nothing is written and no completion callback fires, although
            // preDownloadApk has already been called.
            if (code == 200) {
                String contentLength = conn.getHeaderField("Content-Length");
                // Without a Content-Length header the size is 0, so progress is always reported as
                // 0.
                long filesize = TextUtils.isEmpty(contentLength) ? 0 : Long.parseLong(contentLength);
                LogUtil.debug("download filesize:" + filesize);
                long download = 0;
                int lastPrecent = 0;
                File path = new File(Environment.getExternalStorageDirectory().toString()
                        + "/Download");
                if (!path.exists()) {
                    path.mkdirs();
                }
                File file = new File(path, filename);
                // Checked before any file is opened, so a name that resolves outside Download
                // leaves no file behind.
                if (!isInsideDirectory(path, file)) {
                    throw new IOException("invalid file name : " + filename);
                }
                is = conn.getInputStream();
                outStream = new FileOutputStream(file);
                int token = 0;
                byte[] b = new byte[1024];
                while ((token = is.read(b, 0, b.length)) != -1) {
                    outStream.write(b, 0, token);
                    outStream.flush();
                    download += token;

                    // Reports only jumps of more than 5 points, or any value above 95: with a
                    // 1000-byte file, reaching 70 bytes gives 7 and a report, and the next report
                    // needs 13 or more.
                    int cur = filesize > 0 ? (int) (download * 100 / filesize) : 0;
                    if (cur - lastPrecent > 5 || cur > 95) {
                        notify.downloadingApk(cur);
                        lastPrecent = cur;
                    }
                }

                notify.postDownloadApk(Uri.fromFile(file));
            }

        } finally {

            if (is != null) {
                is.close();
            }

            if (outStream != null) {
                outStream.close();
            }

            if (conn != null) {
                conn.disconnect();
            }

        }

    }

    /**
     * Compares canonical paths with a trailing separator, so "Download/../x.apk" and a sibling
     * such as "Download2/x.apk" both fail the prefix test.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
        return filePath.startsWith(prefix);
    }

    public static Bitmap downloadImage(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            // An empty URL skips the request and returns null.
            if (!TextUtils.isEmpty(url)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Connection", "Keep-Alive");

                conn = getConnection(url, false, headers, CONNECT_TIMEOUT,
                        READ_TIMEOUT);
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    in = conn.getInputStream();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Marks the bitmap's pixel memory as purgeable by the system.
                    options.inPurgeable = true;
                    Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
                    if (bitmap != null) {
                        SinaPushUtil.saveImageFile(url, bitmap);
                    }
                    return bitmap;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached for an empty URL, a non-200 status or any exception, all of which are swallowed.
        return null;
    }

}
