/*
 * Creates a movie list by POSTing a multipart form of text fields (name, plus intro and films when
 * non-empty) and an optional JPEG cover. The constructor only gathers params and keeps the bitmap.
 * getBody rebuilds a fresh MultipartEntityBuilder, adds every param as a UTF-8 text part, saves
 * the bitmap to a file through ImageCompressor, attaches that file, and serializes the whole
 * entity to bytes. getBodyContentType reads the current builder, so its boundary matches the body
 * only when it is called after getBody.
 */
package com.weibo.app.movie.request;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.weibo.app.movie.MovieApplication;
import com.weibo.app.movie.base.net.GsonRequest;
import com.weibo.app.movie.response.MovieMenuCreateResult;
import com.weibo.app.movie.selectPhotos.imageloader.ImageCompressor;
import com.weibo.app.movie.util.ApiUrls;
import com.weibo.app.movie.util.MovieUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.protocol.HTTP;

public class MovieMenuCreateRequest extends GsonRequest<MovieMenuCreateResult> {
    /**
     * Replaced on every getBody call; getBodyContentType reads whichever instance is current, so
     * both must see the same builder.
     */
    private MultipartEntityBuilder mBuilder;
    private ImageCompressor mCompressor;
    private Bitmap mBitmap;

    public MovieMenuCreateRequest(Response.Listener<MovieMenuCreateResult> response,
            Response.ErrorListener errorListener, String name, String intro, String filmList, Bitmap bitmap) {
        super(Request.Method.POST, ApiUrls.buildUrl(ApiUrls.pageListCreateUrl), response, errorListener);
        mCompressor = new ImageCompressor();
        mBuilder = MultipartEntityBuilder.create();
        params = new HashMap<>();
        params.put("name", name);
        if (!TextUtils.isEmpty(intro)) {
            params.put("intro", intro);
        }
        if (!TextUtils.isEmpty(filmList)) {
            params.put("films", filmList);
        }
        mBitmap = bitmap;
    }

    /**
     * 添加图片文件
     */
    private void addFilesEntity(Bitmap bitmap) {
        // The app's JPEG quality is passed when the bitmap is saved to a file for upload.
        int maxWidth = MovieUtils.getCompressQuality(MovieApplication.getAppContext());
        // The bitmap is written to disk first and the returned path is what gets uploaded, so each
        // getBody call with a bitmap saves a new file.
        String fileName = mCompressor.saveBitmapToFile(bitmap, maxWidth);
        File file = new File(fileName);
        // The part is always named "files" with filename "bitmap.jpg" and type image/jpeg,
        // whatever name the saved file has on disk.
        mBuilder.addBinaryBody("files", file, ContentType.create("image/jpeg"), "bitmap.jpg");
    }

    @Override
    public String getBodyContentType() {
        return mBuilder.build().getContentType().getValue();
    }

    @Override
    public byte[] getBody() {
        // A new builder is created here so that repeated getBody calls do not append the same
        // parts twice.
        mBuilder = MultipartEntityBuilder.create();
        mBuilder.setLaxMode();
        // The boundary is "xx" followed by the current millisecond clock, so it changes between
        // calls and the content type has to be read after this point.
        mBuilder.setBoundary("xx" + System.currentTimeMillis());
        Set<Entry<String, String>> entrys = getParams().entrySet();

        for (Entry<String, String> entry : entrys) {
            mBuilder.addTextBody(entry.getKey(), entry.getValue(),
                ContentType.create(HTTP.PLAIN_TEXT_TYPE, Consts.UTF_8));
        }

        // With a null bitmap the body carries only the text parts.
        if (mBitmap != null) {
            addFilesEntity(mBitmap);
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        try {
            // 将构建好的HttpEntiy内容写入bos ;
            mBuilder.build().writeTo(bos);
        } catch (IOException e) {
            // getBody cannot throw IOException, so a write failure is rethrown as an unchecked
            // exception.
            throw new RuntimeException(e);
        }

        byte[] bytes = bos.toByteArray(); // 请求参数：文本参数 + 二进制流参数

        return bytes;
    }
}
