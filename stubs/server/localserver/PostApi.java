/*
 * Part of the local API server stand-in (see LocalApiServer): writing reviews, sharing, reposts,
 * feedback, the emotion sets and dialogue posters. Sent reviews and posters (marked "dialogue") go
 * to "reviews" (listed by the review paths), shares to "weibo_shares", reposts, feedback likewise.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class PostApi {
    static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    private PostApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        s.on("/review/getscore", call -> {
            JsonObject user = st.userForToken(call.param("token"));
            JsonObject out = new JsonObject();
            float score = 0;
            if (user != null) {
                for (JsonObject r : st.findAll("reviews", "film_id", need(call, "film_id"))) {
                    if (r.has("user") && r.getAsJsonObject("user").get("id").getAsString().equals(user.get("id").getAsString())) {
                        score = r.get("score").getAsFloat();
                    }
                }
            }
            out.addProperty("review_score", score);
            return out;
        });
        s.on("/review/add", call -> {
            JsonObject user = call.user(st);
            int score = call.intParam("score", 0);
            if (score < 1 || score > 10) {
                throw new LocalApiServer.ApiFailure(20001, "score must be 1-10");
            }
            JsonObject r = post(s, call, user, call.param("title"), need(call, "text"));
            r.addProperty("score", String.valueOf(score));
            st.list("reviews").add(0, r);
            String id = r.get("id").getAsString();
            String page = "/pages/review/" + id + ".html";
            s.page(page, ("<html><body><h1>" + r.get("title").getAsString() + "</h1><p>"
                    + r.get("text").getAsString() + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            JsonObject out = new JsonObject();
            out.addProperty("result", id);
            out.add("share_info", shareInfo(id, r.get("text").getAsString(), s.baseUrl() + page, "html"));
            return out;
        });
        // A poster is a review record marked "dialogue" (so likes and the detail page work on it),
        // listed by /dialogue/weibolist.
        s.on("/dialogue/create", call -> {
            JsonObject r = post(s, call, call.user(st), "", need(call, "text"));
            if (r.getAsJsonArray("large_pics").size() == 0) {
                throw new LocalApiServer.ApiFailure(20001, "missing picture");
            }
            r.addProperty("dialogue", 1);
            st.list("reviews").add(0, r);
            JsonObject out = new JsonObject();
            out.addProperty("result", r.get("id").getAsString());
            out.add("share_info", shareInfo(r.get("id").getAsString(), r.get("text").getAsString(),
                    r.getAsJsonArray("large_pics").get(0).getAsString(), "pic"));
            return out;
        });
        s.on("/dialogue/weibolist", call -> {
            String lastId = call.param("last_id");
            int count = call.intParam("count", 10);
            JsonArray list = new JsonArray();
            boolean after = lastId == null || lastId.isEmpty();
            for (JsonObject r : st.findAll("reviews", "film_id", need(call, "film_id"))) {
                if (!r.has("dialogue")) {
                    continue;
                }
                if (after && list.size() < count) {
                    list.add(r);
                }
                after = after || r.get("id").getAsString().equals(lastId);
            }
            JsonObject out = new JsonObject();
            out.add("dialogue_weibo", list);
            return out;
        });
        s.on("/dialogue/diallist", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject line : st.findAll("actor_lines", "film_id", need(call, "film_id"))) {
                list.add(line);
            }
            JsonObject out = new JsonObject();
            out.addProperty("total", list.size());
            out.add("list", Store.page(toList(list), call.intParam("page", 1), call.intParam("count", 100)));
            return out;
        });
        // The stages of a film's pictures: its stills (card 2) and the user's photos (card -1).
        s.on("/dialogue/show", call -> {
            JsonObject picture = new JsonObject();
            picture.addProperty("card_name", "图片");
            JsonArray stages = new JsonArray();
            stages.add(stage("剧照", 2, stills(s, need(call, "film_id"))));
            stages.add(stage("我的照片", -1, new JsonArray()));
            picture.add("list", stages);
            JsonObject out = new JsonObject();
            out.add("picture", picture);
            return out;
        });
        s.on("/dialogue/piclist", call -> {
            JsonArray pics = "2".equals(call.param("type")) ? stills(s, need(call, "film_id")) : new JsonArray();
            JsonObject out = new JsonObject();
            out.addProperty("total", pics.size());
            out.add("list", Store.page(toList(pics), call.intParam("page", 1), call.intParam("count", 12)));
            return out;
        });
        s.on("/share/shareinfo", call -> {
            String type = need(call, "share_type");
            String id = need(call, "share_id");
            JsonObject out = new JsonObject();
            if (type.startsWith("page") || "calendar".equals(type)) {
                // A film page (share_id the film, or {"film_id","pagelist_id"} for a film of a list) is
                // shared as the app's own screenshot; a list or a calendar day as a snapshot of its page.
                boolean film = !"pagelist".equals(type) && !"calendar".equals(type);
                String key = "pagelist_film".equals(type)
                        ? com.google.gson.JsonParser.parseString(id).getAsJsonObject().get("film_id").getAsString() : id;
                JsonObject item = film ? st.find("films", "film_id", key)
                        : "pagelist".equals(type) ? st.find("pagelists", "pagelist_id", id) : new JsonObject();
                if (item == null) {
                    throw new LocalApiServer.ApiFailure(20002, "nothing to share: " + type + " " + id);
                }
                String text = item.has("name") ? item.get("name").getAsString() : "我的观影日历 " + id;
                String page = s.baseUrl() + "/" + (film ? "film" : type) + "/" + key;
                out.add("share_info", shareInfo(key, text, page, film ? "screenshot" : "html"));
                return out;
            }
            JsonObject item = st.find("reviews", "id", id);
            if (item == null) {
                throw new LocalApiServer.ApiFailure(20002, "nothing to share: " + type + " " + id);
            }
            boolean hasPic = "dialogue".equals(type) && item.has("large_pics") && item.getAsJsonArray("large_pics").size() > 0;
            String picUrl = hasPic ? item.getAsJsonArray("large_pics").get(0).getAsString() : s.baseUrl() + "/pages/review/" + id + ".html";
            out.add("share_info", shareInfo(id, item.has("text") ? item.get("text").getAsString() : "", picUrl, hasPic ? "pic" : "html"));
            return out;
        });
        // The share of a movie list for the share editor: its name, its page, and the page as a picture.
        s.on("/pagelist/shareinfo", call -> {
            JsonObject list = st.find("pagelists", "pagelist_id", need(call, "pagelist_id"));
            if (list == null) {
                throw new LocalApiServer.ApiFailure(20002, "no list " + call.param("pagelist_id"));
            }
            String page = s.baseUrl() + "/pagelist/" + list.get("pagelist_id").getAsString();
            JsonObject info = shareInfo(list.get("pagelist_id").getAsString(),
                    "影单《" + list.get("name").getAsString() + "》", page, "html");
            info.addProperty("share_url", page);
            JsonObject out = new JsonObject();
            out.add("pagelist_share_info", info);
            return out;
        });
        s.on("/share/send", call -> {
            JsonObject user = call.user(st);
            JsonObject share = new JsonObject();
            share.addProperty("id", st.newId());
            share.addProperty("uid", user.get("id").getAsString());
            share.addProperty("text", need(call, "text"));
            share.addProperty("source", call.param("source"));
            share.add("pics", pictures(s, call, share.get("id").getAsString()));
            st.list("weibo_shares").add(share);
            return new JsonObject();
        });
        s.on("/action/repost", call -> {
            JsonObject user = call.user(st);
            JsonObject repost = new JsonObject();
            repost.addProperty("id", st.newId());
            repost.addProperty("uid", user.get("id").getAsString());
            repost.addProperty("mid", need(call, "mid"));
            repost.addProperty("text", call.param("text"));
            st.list("reposts").add(repost);
            return new JsonObject();
        });
        s.on("/setting/feedback", call -> {
            JsonObject fb = new JsonObject();
            fb.addProperty("text", need(call, "text"));
            JsonObject user = st.userForToken(call.param("token"));
            fb.addProperty("uid", user == null ? "" : user.get("id").getAsString());
            st.list("feedback").add(fb);
            JsonObject out = new JsonObject();
            out.addProperty("result", "1");
            return out;
        });
        s.on("/emotion/getversion", call -> {
            JsonObject v = st.find("emotion_versions", "display", call.param("display") == null ? "0" : call.param("display"));
            return new com.google.gson.JsonPrimitive(v == null ? "0" : v.get("version").getAsString());
        });
        s.on("/emotion/getemotions", call -> {
            boolean display = "1".equals(call.param("display"));
            JsonArray emotions = new JsonArray();
            for (JsonObject e : st.list("emotions")) {
                if (!display || "1".equals(e.get("display").getAsString())) {
                    JsonObject copy = e.deepCopy();
                    copy.addProperty("url", s.baseUrl() + "/emotions/" + e.get("png").getAsString());
                    s.page("/emotions/" + e.get("png").getAsString(), PNG);
                    emotions.add(copy);
                }
            }
            JsonObject group = new JsonObject();
            group.add("emotions", emotions);
            JsonObject out = new JsonObject();
            out.add("com.sina.default", group);
            return out;
        });
    }

    /** A new review-shaped record by the user: film, title, text and the uploaded pictures. */
    static JsonObject post(LocalApiServer s, LocalApiServer.Call call, JsonObject user, String title, String text)
            throws LocalApiServer.ApiFailure {
        String filmId = need(call, "film_id");
        JsonObject film = s.store.find("films", "film_id", filmId);
        if (film == null) {
            throw new LocalApiServer.ApiFailure(20003, "no film " + filmId);
        }
        JsonObject r = new JsonObject();
        String id = s.store.newId();
        r.addProperty("id", id);
        r.addProperty("mid", "m" + id);
        r.addProperty("film_id", filmId);
        r.addProperty("film_name", film.get("name").getAsString());
        r.addProperty("title", title == null ? "" : title);
        r.addProperty("text", text);
        r.addProperty("created_at", System.currentTimeMillis() / 1000);
        r.addProperty("badge", "");
        JsonObject author = new JsonObject();
        author.addProperty("id", user.get("id").getAsLong());
        author.addProperty("name", user.get("name").getAsString());
        author.addProperty("avatar_large", user.get("avatar").getAsString());
        r.add("user", author);
        r.addProperty("attitudes_count", 0);
        r.addProperty("comments_count", 0);
        r.addProperty("reads_count", 0);
        JsonArray pics = pictures(s, call, id);
        r.add("large_pics", pics);
        if (pics.size() == 1) {
            r.add("large_pic", pics.get(0));
        } else if (pics.size() > 1) {
            r.add("small_pic", pics);
        }
        return r;
    }

    /** The stills of a film (its "photos" field) as dialogue pictures. */
    static JsonArray stills(LocalApiServer s, String filmId) {
        JsonArray out = new JsonArray();
        JsonObject film = s.store.find("films", "film_id", filmId);
        if (film != null && film.has("photos")) {
            for (com.google.gson.JsonElement p : film.getAsJsonArray("photos")) {
                JsonObject pic = new JsonObject();
                pic.addProperty("photo_id", String.valueOf(out.size() + 1));
                pic.add("photo_url", p.getAsJsonObject().get("photo_url"));
                pic.addProperty("create_user", "");
                out.add(pic);
            }
        }
        return out;
    }

    static JsonObject stage(String name, int cardId, JsonArray pics) {
        JsonObject stage = new JsonObject();
        stage.addProperty("name", name);
        stage.addProperty("card_id", cardId);
        stage.addProperty("total", pics.size());
        stage.add("list", pics);
        return stage;
    }

    static List<JsonObject> toList(JsonArray array) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (com.google.gson.JsonElement e : array) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String need(LocalApiServer.Call call, String name) throws LocalApiServer.ApiFailure {
        String v = call.param(name);
        if (v == null || v.trim().isEmpty()) {
            throw new LocalApiServer.ApiFailure(20001, "missing " + name);
        }
        return v;
    }

    /** The pictures of a post: uploaded files are served under /pics, URLs are kept. */
    static JsonArray pictures(LocalApiServer s, LocalApiServer.Call call, String id) {
        JsonArray pics = new JsonArray();
        String urls = call.param("pics[]");
        for (String url : urls == null ? new String[0] : urls.split("\n")) {
            if (url.startsWith("http")) {
                pics.add(url);
            }
        }
        List<String> names = new ArrayList<String>(call.files.keySet());
        java.util.Collections.sort(names);
        for (String name : names) {
            String path = "/pics/" + id + "_" + name + ".jpg";
            s.page(path, call.files.get(name));
            pics.add(s.baseUrl() + path);
        }
        return pics;
    }

    static JsonObject shareInfo(String id, String text, String picUrl, String picType) {
        JsonObject info = new JsonObject();
        info.addProperty("share_id", id);
        info.addProperty("share_title", "微博电影");
        info.addProperty("share_text", text);
        JsonArray pics = new JsonArray();
        JsonObject pic = new JsonObject();
        pic.addProperty("type", picType);
        pic.addProperty("content", picUrl);
        pics.add(pic);
        info.add("share_pic", pics);
        return info;
    }
}
