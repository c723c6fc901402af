package com.weibo.app.movie;

public final class R {
}
