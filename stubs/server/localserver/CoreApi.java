/*
 * Part of the local API server stand-in (see LocalApiServer): the shared paths. /oauth/startup from the
 * "startup" record (data/core.json, with the pages of "static_pages"); /me/show counts the signed-in user's records in "wanttosee",
 * "haveseen" and "reviews" (a scored review marks the film seen), "pagelists", "pagelist_follows" and
 * "coupons" (each {uid, ...}); /oauth/addbrowse and /oauth/addpushstat store the reports in
 * "browse_reports" and "push_stats".
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

final class CoreApi {
    private CoreApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        for (JsonObject p : st.list("static_pages")) {
            s.page(p.get("path").getAsString(), p.get("html").getAsString().getBytes(StandardCharsets.UTF_8));
        }
        s.on("/oauth/startup", call -> {
            JsonObject conf = st.list("startup").get(0);
            JsonObject out = conf.deepCopy();
            out.remove("activity_id");
            out.addProperty("activity_on", conf.get("activity_on").getAsBoolean()
                    && conf.get("activity_id").getAsString().equals(call.param("activity_id")));
            for (String slot : new String[] {"current", "prepare"}) {
                JsonObject ad = out.getAsJsonObject("ad").getAsJsonObject(slot);
                ad.addProperty("pic_url", s.absolute(ad.get("pic_url").getAsString()));
            }
            JsonObject news = out.getAsJsonObject("movie_news");
            news.addProperty("url", s.absolute(news.get("url").getAsString()));
            JsonObject user = st.userForToken(call.param("token"));
            out.addProperty("isallowpush", user == null || !user.has("allow_push") || user.get("allow_push").getAsBoolean());
            return out;
        });
        s.on("/me/show", call -> {
            JsonObject user = call.user(st);
            String uid = user.get("id").getAsString();
            JsonObject info = new JsonObject();
            info.addProperty("name", user.get("name").getAsString());
            info.add("profile_image_url", user.get("avatar"));
            Set<String> seen = new HashSet<String>();
            for (JsonObject m : st.findAll("haveseen", "uid", uid)) {
                seen.add(m.get("film_id").getAsString());
            }
            int reviews = 0;
            for (JsonObject r : st.list("reviews")) {
                if (uid.equals(author(r))) {
                    reviews++;
                    if (score(r) > 0) {
                        seen.add(r.get("film_id").getAsString());
                    }
                }
            }
            JsonObject out = new JsonObject();
            out.add("user_info", info);
            out.addProperty("wantosee_count", st.findAll("wanttosee", "uid", uid).size());
            out.addProperty("haveseen_count", seen.size());
            out.addProperty("review_count", reviews);
            out.addProperty("coupon_count", st.findAll("coupons", "uid", uid).size());
            out.addProperty("created_pagelist_count", st.findAll("pagelists", "uid", uid).size());
            out.addProperty("follow_pagelist_count", st.findAll("pagelist_follows", "uid", uid).size());
            out.addProperty("can_create_pagelist", user.has("can_create_pagelist") ? user.get("can_create_pagelist").getAsInt() : 1);
            return out;
        });
        s.on("/oauth/addbrowse", call -> report(st, "browse_reports", call,
                "action_key", "sp", "destination", "type_review"));
        s.on("/oauth/addpushstat", call -> report(st, "push_stats", call,
                "action_key", "push_id", "save_from", "save_num"));
    }

    private static JsonObject report(Store st, String collection, LocalApiServer.Call call, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) {
            if (call.param(k) != null) {
                r.addProperty(k, call.param(k));
            }
        }
        JsonObject user = st.userForToken(call.param("token"));
        if (user != null) {
            r.add("uid", user.get("id"));
        }
        st.list(collection).add(r);
        return new JsonObject();
    }

    private static double score(JsonObject r) {
        try {
            return r.get("score").getAsDouble();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The review's author: uid (sent reviews) or user.id (seeded feeds). */
    private static String author(JsonObject r) {
        if (r.has("uid")) {
            return r.get("uid").getAsString();
        }
        JsonElement user = r.get("user");
        return user != null && user.isJsonObject() ? user.getAsJsonObject().get("id").getAsString() : null;
    }
}
