/*
 * Sends a share post as a multipart POST. The constructors put text and source into params and
 * keep image entries in mFiles. getBody rebuilds mBuilder on each call, adding params as UTF-8
 * text parts and then the images. Remote images go as URL text parts, and local files go as JPEG
 * file parts named by their list position. getBodyContentType reads the boundary from the current
 * mBuilder.
 */
package com.weibo.app.movie.request;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.EmptyResult;
import com.weibo.app.movie.util.ApiUrls;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;

public class MovieSendShareWBRequest extends GsonRequest<EmptyResult> {
    private static final String TAG = "MovieSendShareWBRequest";
    private static final String IMAGES_PARAM = "pics[]";
    private static final String SOURCE_PARAM = "source";
    /**
     * Holds image entries, either URLs or local paths. It stays null when no image is given, which
     * skips addFilesEntity.
     */
    private List<String> mFiles = null;

    /**
     * Replaced on every getBody call; this initial builder has no boundary set.
     */
    private MultipartEntityBuilder mBuilder = MultipartEntityBuilder.create();

    public MovieSendShareWBRequest(String content, String imageList, String source,
            Listener<EmptyResult> listener, ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.shareSendUrl), listener, errorListener);
        params = new HashMap<String, String>();
        params.put("text", content);
        params.put(SOURCE_PARAM, source);
        // A single path or URL becomes a one-item list, and an empty or null string means no
        // images.
        if (!TextUtils.isEmpty(imageList)) {
            mFiles = new ArrayList<String>();
            mFiles.add(imageList);
        }
    }
    
    public MovieSendShareWBRequest(String content, List<String> imageList, String source,
            Listener<EmptyResult> listener, ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.shareSendUrl), listener, errorListener);
        params = new HashMap<String, String>();
        params.put("text", content);
        params.put(SOURCE_PARAM, source);
        // The caller's list is kept, not copied, so later changes to it show up in the body. A
        // null list throws here.
        if (!imageList.isEmpty()) {
            mFiles = imageList;
        }
    }

    /**
     * Adds one pics[] text part per entry in list order, then the local files. E.g. [remote URL,
     * /sdcard/b.jpg] gives pics[] = URL, then pics[] = empty, then a file part named 1 with file
     * name 1.jpg.
     */
    private void addFilesEntity() {
        ArrayList<Pair<String, String>> bodyList = new ArrayList<Pair<String, String>>();
        int i = 0;
        for (String entry : mFiles) {
            // Case is ignored, so HTTP, http and https prefixes all count as remote.
            if (entry.toLowerCase().startsWith("http")) {
                mBuilder.addTextBody(IMAGES_PARAM, entry);
            } else {

                // The empty slot keeps this entry's place in the pics[] sequence, and its index i
                // names the matching file part.
                mBuilder.addTextBody(IMAGES_PARAM, "");
                bodyList.add(new Pair<String, String>(entry, "" + i));
            }
            i++;
        }

        for (Pair<String, String> entry : bodyList) {
            File tmp = new File(entry.first);
            // Every local file is labelled image/jpeg whatever its real type. The file is read
            // only when the entity is written, not here.
            mBuilder.addBinaryBody(entry.second, tmp, ContentType.create("image/jpeg"), entry.second + ".jpg");
        }
    }

    /**
     * The boundary in this header comes from mBuilder, so it matches the body only after getBody
     * has set up the current builder.
     */
    @Override
    public String getBodyContentType() {
        return mBuilder.build().getContentType().getValue();
    }

    @Override
    public byte[] getBody() {

        // Each call starts a new builder, so a repeated call builds the same parts again.
        mBuilder = MultipartEntityBuilder.create();
        // The boundary is xx plus the current time in milliseconds, so each getBody call gets its
        // own boundary.
        mBuilder.setLaxMode().setBoundary("xx" + System.currentTimeMillis());
        // Every param, including text and source, is written as a UTF-8 text/plain part before any
        // image part.
        for (Map.Entry<String, String> entry : getParams().entrySet()) {
            mBuilder.addTextBody(entry.getKey(), entry.getValue(),
                    ContentType.create("text/plain", Consts.UTF_8));
        }
        if (mFiles != null) {
            addFilesEntity();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            mBuilder.build().writeTo(bos);
        } catch (IOException e) {
            Log.e(TAG, "IOException " + e.getMessage());
            // A write failure, such as an unreadable local image, is logged and rethrown
            // unchecked, so no partial body is returned.
            throw new RuntimeException(e);
        }

        return bos.toByteArray();
    }

}
