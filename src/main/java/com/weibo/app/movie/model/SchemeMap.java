/*
 * Carries a host and a string parameter map between components as a Parcelable. writeToParcel and
 * CREATOR must keep the same order, host first and then the map.
 */
package com.weibo.app.movie.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * A parsed movieapp:// scheme: its host and query parameters.
 */
public class SchemeMap implements Parcelable {
    public String host;
    /**
     * The map is final and created once; the parcel reader fills it in place instead of replacing
     * it.
     */
    private final HashMap<String, String> paramsMap = new HashMap<String, String>();

    public SchemeMap() {
    }

    public SchemeMap(String host, Map<String, String> params) {
        this.host = host;
        if (params != null) {
            // The entries are copied into the map; null params leave it empty.
            paramsMap.putAll(params);
        }
    }

    public Map<String, String> getParamsMap() {
        // This returns the internal map itself, so changes made through it change this object.
        return paramsMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeMap(paramsMap);
    }

    public static final Parcelable.Creator<SchemeMap> CREATOR = new Parcelable.Creator<SchemeMap>() {
        @Override
        public SchemeMap createFromParcel(Parcel in) {
            SchemeMap map = new SchemeMap();
            map.host = in.readString();
            // The map is read into the existing final field, which is why the empty constructor is
            // used first.
            in.readMap(map.paramsMap, String.class.getClassLoader());
            return map;
        }

        @Override
        public SchemeMap[] newArray(int size) {
            return new SchemeMap[size];
        }
    };

    @Override
    public String toString() {
        return "SchemeMap [host=" + host + ", params=" + paramsMap + "]";
    }
}
