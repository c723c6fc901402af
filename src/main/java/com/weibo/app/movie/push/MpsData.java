/*
 * Holds one server push message: the Mps display fields, the PushData payload and the app id.
 */
package com.weibo.app.movie.push;

/**
 * 服务器传输的数据的封装类
 */
public class MpsData {
    public Mps mps;
    public PushData extra;
    public String appId;

    public static class Mps {
        public String content;
        public String title;
        public int display;
        public String act_button;
    }
}
