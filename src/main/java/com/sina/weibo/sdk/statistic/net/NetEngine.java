/*
 * Uploads a batch of statistics log text to an HTTP logging endpoint and reports whether the
 * server accepted it. uploadLog builds a three-field form from the log and a DeviceInfo: sn, imei
 * and the log itself. getEntity turns that form into the request body, URL-encoding it and, while
 * the gzip switch is on, compressing it with the gzip helper. The request is posted through the
 * shared SdkHttpClient. The response body, decompressed when the server marks it as gzip, is
 * parsed as JSON, and its result field decides the return value. Static state holds the singleton,
 * the optional host override and the gzip switch.
 */
package com.sina.weibo.sdk.statistic.net;

import android.text.TextUtils;

import com.sina.weibo.sdk.statistic.model.DeviceInfo;
import com.sina.weibo.sdk.statistic.utils.LogUtil;
import com.sina.weibo.sdk.statistic.utils.Utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class NetEngine {

    private static final String SERVER_URL = "http://api.weibo.cn/log/addlog";

    /** 服务地址设置("http://host:port"，测试时指向本机)，未设置时使用SERVER_URL */
    public static String sServerHost = null;

    private static final String PARAMS_SN = "sn";

    private static final String PARAMS_IMEI = "imei";
    
    private static final String PARAMS_LOG = "log";

    private static final String TAG = NetEngine.class.getName();

    private static NetEngine sInstace = null;

    // 是否采用gzip格式的数据流上传
    private static boolean sNeedGzip = true;

    /**
     * Lazily creates the shared instance on the first call and returns that same instance on later
     * calls.
     */
    public static NetEngine getInstance() {
        if (sInstace == null) {
            sInstace = new NetEngine();
        }
        return sInstace;
    }

    /**
     * Returns true only when a 200 response carries JSON whose result field is the string "1". A
     * non-200 status, a missing or different result value, unparsable JSON, or any exception
     * thrown while sending or reading leaves it false, and exceptions are printed rather than
     * rethrown.
     */
    public boolean uploadLog(String log, DeviceInfo deviceInfo) {
        boolean hasResponseError = false;

        HttpClient client = SdkHttpClient.getInstance();
        HttpPost post = new HttpPost(sServerHost == null ? SERVER_URL : SERVER_URL.replace("http://api.weibo.cn", sServerHost));

        // Tells the server a gzip response is acceptable; the Content-Encoding check below handles
        // both compressed and plain answers.
        post.addHeader("Accept-Encoding", "gzip");

        List<NameValuePair> datas = new ArrayList<NameValuePair>();
        String snEncryed = deviceInfo.snEncryed;
        datas.add(new BasicNameValuePair(PARAMS_SN, Utils.safeString(snEncryed)));
        String imei = deviceInfo.imei;
        datas.add(new BasicNameValuePair(PARAMS_IMEI, Utils.safeString(imei)));
        datas.add(new BasicNameValuePair(PARAMS_LOG, Utils.safeString(log)));
        // With gzip on, the wire body is the gzip of text like "sn=...&imei=...&log=..." rather
        // than a plain form.
        post.setEntity(getEntity(datas, sNeedGzip));
        LogUtil.i(TAG, "host: " + SERVER_URL + ", gzip: " + sNeedGzip);
        try {
            HttpResponse response = client.execute(post);
            int responseCode = response.getStatusLine().getStatusCode();
            LogUtil.d(TAG, "HTTP Response Code: " + responseCode);

            if (responseCode == 200) {
                String result;
                HttpEntity entity = response.getEntity();

                InputStream is = entity.getContent();
                Header contentEncoding = response.getFirstHeader("Content-Encoding");
                // Decompresses by hand when the server marks the body as gzip; readLine strips
                // line breaks, so the lines are joined with nothing between them.
                if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
                    GZIPInputStream ungzipStream = new GZIPInputStream(is);
                    BufferedReader reader = new BufferedReader(new InputStreamReader(ungzipStream));
                    StringBuffer sb = new StringBuffer();
                    String tmp = "";
                    while ((tmp = reader.readLine()) != null) {
                        sb.append(tmp);
                    }
                    result = sb.toString();
                    LogUtil.i(TAG, "Response(gzip): " + result);
                } else {
                    result = EntityUtils.toString(response.getEntity());
                    LogUtil.i(TAG, "Response: " + result);
                }

                JSONObject object = new JSONObject(result);
                // A missing result field defaults to "0", which takes the error branch and logs
                // errno and errmsg, each defaulting to "Unknow".
                String resultCode = object.optString("result", "0");
                if (!TextUtils.isEmpty(resultCode) && resultCode.equals("1")) {
                    hasResponseError = true;
                } else {
                    String errorMsg = object.optString("errmsg", "Unknow");
                    String errorCode = object.optString("errno", "Unknow");
                    LogUtil.e(TAG, "Response Error: " + " errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasResponseError;
    }

    /**
     * Returns either a gzip-compressed body marked with Content-Encoding gzip or an uncompressed
     * UrlEncodedFormEntity; in the uncompressed case an encoding failure leaves the result null.
     */
    private HttpEntity getEntity(List<NameValuePair> pairs, boolean isGzip) {
        HttpEntity entity = null;
        if (isGzip) {
            // The pairs are first joined and URL-encoded as UTF-8 text, and that text is what gets
            // compressed.
            byte[] datas = gzip(URLEncodedUtils.format(pairs, "UTF-8"));
            // The exact length is known because the whole compressed body is already in memory as
            // a byte array.
            InputStreamEntity gzipEntity = new InputStreamEntity(new ByteArrayInputStream(datas), datas.length);
            gzipEntity.setContentEncoding("gzip");
            entity = gzipEntity;
        } else {
            try {
                entity = new UrlEncodedFormEntity(pairs);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    /**
     * Compresses the UTF-8 bytes of str into a complete gzip stream held in memory.
     */
    private static byte[] gzip(String str) {
        ByteArrayOutputStream gzipOut = new ByteArrayOutputStream();
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(gzipOut);
            gzip.write(str.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                }
            }
        }
        return gzipOut.toByteArray();
    }
}
