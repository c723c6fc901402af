package com.weibo.app.movie.base.net;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weibo.app.movie.event.TokenInvalidEvent;

import de.greenrobot.event.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * POSTs the common params plus the subclass's {@link #params}; the reply envelope
 * {"status":1,"data":...} is parsed by Gson into the type the subclass names for T,
 * {"status":0,"error_code":N,"msg":...} becomes an {@link ApiError} (and a token error a TokenInvalidEvent).
 */
public class GsonRequest<T> extends BaseRequest<T> {

    protected static final Gson GSON = new Gson();
    /** error_code of a token the server does not accept (missing, unknown or expired) */
    public static final int TOKEN_INVALID = 1001;

    protected Map<String, String> params;
    private final Response.Listener<T> mListener;

    public GsonRequest(int method, String url, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> all = super.getParams();
        if (params != null) {
            all.putAll(params);
        }
        return all;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            JsonObject envelope = JsonParser.parseString(json).getAsJsonObject();
            JsonElement status = envelope.get("status");
            if (status == null || status.getAsInt() != 1) {
                int code = envelope.has("error_code") ? envelope.get("error_code").getAsInt() : 0;
                String msg = envelope.has("msg") && !envelope.get("msg").isJsonNull()
                        ? envelope.get("msg").getAsString() : null;
                if (code == TOKEN_INVALID) {
                    // the screen in front tells the user to sign in again
                    EventBus.getDefault().post(new TokenInvalidEvent());
                }
                return Response.error(new ApiError(code, msg));
            }
            return Response.success(parseData(envelope.get("data")),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @SuppressWarnings("unchecked")
    private T parseData(JsonElement data) {
        Type type = resultType();
        if (type == String.class) {
            if (data == null || data.isJsonNull()) {
                return null;
            }
            return (T) (data.isJsonPrimitive() ? data.getAsString() : data.toString());
        }
        return GSON.fromJson(data, type);
    }

    /** T as the subclass names it: the type argument given to GsonRequest in the class chain. */
    private Type resultType() {
        Class<?> c = getClass();
        while (c != GsonRequest.class && c.getSuperclass() != GsonRequest.class) {
            c = c.getSuperclass();
        }
        Type sup = c.getGenericSuperclass();
        if (sup instanceof ParameterizedType) {
            return ((ParameterizedType) sup).getActualTypeArguments()[0];
        }
        return JsonElement.class;
    }

    @Override
    protected void deliverResponse(T response) {
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }
}
