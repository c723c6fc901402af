/*
 * Creates a post for a film as a multipart POST, with optional text and a list of pictures that
 * are either remote URLs or local image paths. The constructor only stores film_id, text and the
 * file list, so nothing is compressed or encoded until getBody runs. getBody fills the shared
 * MultipartEntityBuilder with the form fields and pictures, writes it once and keeps the bytes in
 * mBody, so later calls return the same body. getBodyContentType reads that same builder, so its
 * boundary matches the body once getBody has run.
 */
package com.weibo.app.movie.request;

import android.annotation.SuppressLint;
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

public class MoviePostAddRequest extends GsonRequest<MovieReviewAddResult> {

    private static final String TAG = "MovieReviewAddRequest";

    private static final String FILM_ID_PARAM = "film_id";
    private static final String TEXT_PARAM = "text";
    private static final String IMAGES_PARAM = "pics[]";

    /**
     * Picture entries in the caller's order; when null, no pics[] parts are added at all.
     */
    private List<String> mFiles = null;
    private ImageCompressor mCompressor = new ImageCompressor();

    private MultipartEntityBuilder mBuilder = MultipartEntityBuilder.create();

    /**
     * The body written by the first successful getBody call, returned again on later calls.
     */
    private byte[] mBody = null;

    public MoviePostAddRequest(String filmId
            , String text
            , List<String> files
            , Response.Listener<MovieReviewAddResult> listener
            , Response.ErrorListener errorListener) {
        super(Method.POST, ApiUrls.buildUrl(ApiUrls.dialogueCreateUrl), listener, errorListener);

        // The assert only runs with assertions enabled; otherwise a null filmId is put into the
        // map as is.
        assert filmId != null;

        params = new HashMap<String, String>();
        params.put(FILM_ID_PARAM, filmId);
        if (!TextUtils.isEmpty(text)) {
            params.put(TEXT_PARAM, text);
        }

        mFiles = files;
    }

    @SuppressLint("DefaultLocale")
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
        // Each local path is compressed using the rotation SelectedPhotosManager holds for it and
        // the app's compress size; the compressed file, not the original, is attached.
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
        // Returning the cached bytes stops a second call from adding every field and picture to
        // mBuilder again.
        if (mBody != null) {
            return mBody;
        }
        // The boundary is "xx" plus the current milliseconds, and it is set before any part is
        // added.
        mBuilder.setLaxMode().setBoundary("xx" + System.currentTimeMillis());

        // Each form entry becomes its own text/plain part in UTF-8, so non-ASCII text keeps its
        // encoding.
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
            // A write failure is logged and rethrown unchecked, and mBody stays null.
            throw new IllegalStateException("Cannot write multipart body", e);
        }

        mBody = bos.toByteArray();
        return mBody;
    }
}
