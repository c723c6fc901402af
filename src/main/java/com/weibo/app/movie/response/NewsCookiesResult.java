package com.weibo.app.movie.response;

import com.weibo.app.movie.model.WeiboCookie;

/**
 * Reply of /oauth/sso: the page to load after the login cookie is set.
 */
public class NewsCookiesResult {
    public String login_url;
    public WeiboCookie cookie;
}
