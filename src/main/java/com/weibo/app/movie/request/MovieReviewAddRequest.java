/*
 * Creates a film review as a multipart POST with a score and, through the longer constructor, a
 * title, text and pictures. The constructors only fill params and the file list, and getBody
 * builds the multipart body. getBodyContentType reads the header from whichever builder mBuilder
 * holds at that moment. Unlike the post request, getBody starts a fresh builder and recompresses
 * pictures on every call, so each call yields a body with its own boundary.
 */
package com.weibo.app.movie.request;

import android.util.Log;
import android.util.Pair;

import com.android.volley.Response;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieReviewAddResult;
import com.weibo.app.movie.selectPhotos.imageloader.ImageCompressor;
import com.weibo.app.movie.sendcomment.SelectedPhotosManager;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.util.MovieUtils;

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
import org.apache.http.util.TextUtils;

public class MovieReviewAddRequest extends GsonRequest<MovieReviewAddResult> {

    private static final String TAG = "MovieReviewAddRequest";

    private static final String FILM_ID_PARAM = "film_id";
    private static final String SCORE_PARAM = "score";
    private static final String TITLE_PARAM = "title";
    private static final String TEXT_PARAM = "text";
    private static final String CALENDAR_TIME = "calendartime";
    private static final String IMAGES_PARAM = "pics[]";

    /**
     * Null unless the longer constructor is used, so the short constructor never sends pictures.
     */
    private List<String> mFiles = null;
    private ImageCompressor mCompressor = new ImageCompressor();

    /**
     * Replaced on every getBody call, so this first builder is read only by a getBodyContentType
     * call made before any getBody.
     */
    private MultipartEntityBuilder mBuilder = MultipartEntityBuilder.create();

    /**
     * Short form for a rating with no text: film_id and score are always sent, so score 8 sends
     * "8", and calendartime only when non-empty.
     */
    public MovieReviewAddRequest(String filmId, int score, String calendartime
            , Response.Listener<MovieReviewAddResult> listener
            , Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.reviewAddUrl), listener, errorListener);

        // Asserts run only when assertions are enabled; otherwise a null filmId or a score of 0
        // passes into the form unchanged.
        assert filmId != null;
        assert score > 0;

        params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, filmId);
        params.put(SCORE_PARAM, "" + score);
        if (!TextUtils.isEmpty(calendartime))
            params.put(CALENDAR_TIME, calendartime);
    }

    /**
     * Full form: besides film_id and score, title, text and calendartime are each added only when
     * non-empty, and files is kept for getBody to attach.
     */
    public MovieReviewAddRequest(String filmId, int score, String title, String text, String calendarTime,
                                 List<String> files
            , Response.Listener<MovieReviewAddResult> listener
            , Response.ErrorListener errorListener) {

        super(Method.POST, ApiUrls.buildUrl(ApiUrls.reviewAddUrl), listener, errorListener);

        assert filmId != null;
        assert score > 0;

        params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, filmId);
        params.put(SCORE_PARAM, "" + score);
        if (!TextUtils.isEmpty(title)) {
            params.put(TITLE_PARAM, title);
        }
        if (!TextUtils.isEmpty(text)) {
            params.put(TEXT_PARAM, text);
        }
        if (!TextUtils.isEmpty(calendarTime))
            params.put(CALENDAR_TIME, calendarTime);

        mFiles = files;
    }

    private void addFilesEntity() {
        //first add Http to string body
        //second add Image to binary body
        ArrayList<Pair<String, String>> fileList = new ArrayList<Pair<String, String>>();
        int i = 0;
        for (String file : mFiles) {
            if (file.toLowerCase().startsWith("http")) { //Http
                mBuilder.addTextBody(IMAGES_PARAM, file);
            } else { //Image
                mBuilder.addTextBody(IMAGES_PARAM, "");
                fileList.add(new Pair<String, String>(file, "" + i));
            }
            i++;
        }
        // Compression uses the rotation SelectedPhotosManager holds for the path and the app's
        // compress size, and the compressed file is what gets attached.
        for (Pair<String, String> file : fileList) {
            File compressFile = new File(mCompressor.compressPathWithRotation(file.first
                    , SelectedPhotosManager.getInstance().getRotation(file.first)
                    , MovieUtils.getImageCompressSize(MovieApplication.getAppContext())));
            mBuilder.addBinaryBody(file.second, compressFile, ContentType.create("image/jpeg"), file.second + ".jpg");
        }
    }

    @Override
    public String getBodyContentType() {
        return mBuilder.build().getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        // A fresh builder per call keeps repeated getBody calls from stacking duplicate parts. The
        // boundary is "xx" followed by the current milliseconds, so it differs between calls made
        // in different milliseconds.
        mBuilder = MultipartEntityBuilder.create();
        mBuilder.setLaxMode().setBoundary("xx" + System.currentTimeMillis());

        // Every form entry becomes a text/plain part in UTF-8, so a non-ASCII title or text keeps
        // its encoding.
        Map<String, String> params = getParams();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            mBuilder.addTextBody(entry.getKey(), entry.getValue(), ContentType.create("text/plain", Consts.UTF_8));
        }

        if (mFiles != null) {
            addFilesEntity();
        }

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            mBuilder.build().writeTo(bos);
        } catch (IOException e) {
            Log.e(TAG, "IOException " + e.getMessage());
            // The IOException is logged and rethrown unchecked, so getBody never returns a
            // partially written body.
            throw new RuntimeException(e);
        }

        return bos.toByteArray();
    }
}
