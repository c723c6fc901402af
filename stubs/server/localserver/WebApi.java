/*
 * Part of the local API server stand-in (see LocalApiServer): /oauth/sso, which turns the signed-in
 * user's token into the Weibo login cookie for a web page (login_url is the page asked for), and
 * the web pages the ticket and coupon screens open (data/web.json "static_pages").
 */
package localserver;

import com.google.gson.JsonObject;

final class WebApi {
    private WebApi() {
    }

    static void register(final LocalApiServer s) {
        s.on("/oauth/sso", call -> {
            JsonObject user = call.user(s.store);
            JsonObject cookie = new JsonObject();
            cookie.addProperty("cookie_name", "SUB");
            cookie.addProperty("cookie_value", "sso " + user.get("id").getAsString());
            cookie.addProperty("cookie_domain", "127.0.0.1");
            JsonObject out = new JsonObject();
            out.addProperty("login_url", call.param("url"));
            out.add("cookie", cookie);
            return out;
        });
    }
}
