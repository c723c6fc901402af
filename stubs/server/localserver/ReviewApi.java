/*
 * Part of the local API server stand-in (see LocalApiServer): the reviews, their comments, likes and
 * follows (/feed/*, /action/comment, /action/like, /action/follow, /action/followstatus), computed
 * from the "reviews", "review_comments", "review_likes" and "follows" collections (data/reviews.json).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class ReviewApi {
    private ReviewApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        // type "1": hot reviews (most liked first) with the whole id list; otherwise newest first,
        // newer than first_id or older than last_id.
        s.on("/feed/list", call -> {
            boolean hot = "1".equals(call.param("type"));
            List<JsonObject> all = sorted(st, hot);
            List<JsonObject> picked = new ArrayList<JsonObject>();
            String firstId = call.param("first_id");
            String lastId = call.param("last_id");
            for (JsonObject r : all) {
                if (firstId != null && !newer(r, byId(st, firstId))) {
                    continue;
                }
                if (lastId != null && !newer(byId(st, lastId), r)) {
                    continue;
                }
                picked.add(r);
            }
            JsonObject out = new JsonObject();
            out.add("feed_list", feeds(st, call, picked.subList(0, Math.min(picked.size(), call.intParam("count", 20)))));
            JsonArray ids = new JsonArray();
            for (JsonObject r : all) {
                ids.add(r.get("id"));
            }
            out.add("id_list", hot ? ids : new JsonArray());
            return out;
        });
        s.on("/feed/showbatch", call -> {
            List<JsonObject> picked = new ArrayList<JsonObject>();
            for (String id : call.param("ids") == null ? new String[0] : call.param("ids").split(",")) {
                if (byId(st, id) != null) {
                    picked.add(byId(st, id));
                }
            }
            JsonObject out = new JsonObject();
            out.add("feed_list", feeds(st, call, picked));
            return out;
        });
        // By id, or by mid as the scheme launch sends it; long_show=1 answers as feed_long_show.
        s.on("/feed/show", call -> {
            JsonObject r = byId(st, call.param("id"));
            if (r == null) {
                throw new LocalApiServer.ApiFailure(404, "review not found");
            }
            JsonObject out = new JsonObject();
            out.add("1".equals(call.param("long_show")) ? "feed_long_show" : "feed_show", feeds(st, call, Collections.singletonList(r)).get(0));
            return out;
        });
        // A review's comments (by its id or mid), newest first; first_id gives the newer ones,
        // last_id the older ones.
        s.on("/feed/comment", call -> {
            JsonObject r = byId(st, call.param("id"));
            List<JsonObject> list = new ArrayList<JsonObject>(st.findAll("review_comments", "feed_id", r == null ? "" : r.get("id").getAsString()));
            Collections.sort(list, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong());
                }
            });
            JsonArray page = new JsonArray();
            for (JsonObject c : list) {
                long id = c.get("id").getAsLong();
                if ((call.param("first_id") == null || id > Long.parseLong(call.param("first_id")))
                        && (call.param("last_id") == null || id < Long.parseLong(call.param("last_id")))
                        && page.size() < call.intParam("count", 20)) {
                    page.add(c);
                }
            }
            JsonObject out = new JsonObject();
            out.add("feed_comment", page);
            return out;
        });
        s.on("/action/comment", call -> {
            JsonObject me = call.user(st);
            JsonObject r = byMid(st, call.param("mid"));
            if (r == null || call.param("text") == null || call.param("text").isEmpty()) {
                throw new LocalApiServer.ApiFailure(400, "bad comment");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", st.newId());
            c.addProperty("feed_id", r.get("id").getAsString());
            c.addProperty("text", call.param("text"));
            c.addProperty("reply_to", call.param("cid"));
            c.addProperty("created_at", System.currentTimeMillis() / 1000);
            JsonObject user = new JsonObject();
            user.addProperty("id", me.get("id").getAsLong());
            user.addProperty("name", me.get("name").getAsString());
            user.addProperty("avatar_large", me.get("avatar").getAsString());
            c.add("user", user);
            st.list("review_comments").add(c);
            r.addProperty("comments_count", r.get("comments_count").getAsInt() + 1);
            return c;
        });
        // The reply's like_count is the count before this action: the card adds or takes the one
        // it just did itself.
        s.on("/action/like", call -> {
            String uid = call.user(st).get("id").getAsString();
            JsonObject r = byMid(st, call.param("mid"));
            if (r == null) {
                throw new LocalApiServer.ApiFailure(404, "review not found");
            }
            int before = r.get("attitudes_count").getAsInt();
            JsonObject like = likeOf(st, r, uid);
            if ("add".equals(call.param("operator")) && like == null) {
                like = new JsonObject();
                like.addProperty("mid", r.get("mid").getAsString());
                like.addProperty("uid", uid);
                st.list("review_likes").add(like);
                r.addProperty("attitudes_count", before + 1);
            } else if ("destroy".equals(call.param("operator")) && like != null) {
                st.list("review_likes").remove(like);
                r.addProperty("attitudes_count", before - 1);
            }
            JsonObject out = new JsonObject();
            out.addProperty("like_count", before);
            return out;
        });
        s.on("/action/followstatus", call -> followStatus(st, call.user(st).get("id").getAsString(), call.param("sinaid")));
        s.on("/action/follow", call -> {
            String uid = call.user(st).get("id").getAsString();
            JsonObject f = follow(st, uid, call.param("sinaid"));
            if ("follow".equals(call.param("operate")) && f == null) {
                f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("target", call.param("sinaid"));
                st.list("follows").add(f);
            } else if ("unfollow".equals(call.param("operate")) && f != null) {
                st.list("follows").remove(f);
            }
            return followStatus(st, uid, call.param("sinaid"));
        });
        // Hot reviews written after the one with first_id.
        s.on("/feed/count", call -> {
            JsonObject first = byId(st, call.param("first_id"));
            int count = 0;
            for (JsonObject r : st.list("reviews")) {
                if (first != null && newer(r, first)) {
                    count++;
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", count);
            return out;
        });
    }

    private static List<JsonObject> sorted(Store st, final boolean hot) {
        List<JsonObject> all = new ArrayList<JsonObject>(st.list("reviews"));
        Collections.sort(all, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                String key = hot ? "attitudes_count" : "created_at";
                return Long.compare(b.get(key).getAsLong(), a.get(key).getAsLong());
            }
        });
        return all;
    }

    private static boolean newer(JsonObject a, JsonObject b) {
        return a != null && b != null && a.get("created_at").getAsLong() > b.get("created_at").getAsLong();
    }

    static JsonObject byId(Store st, String id) {
        JsonObject r = st.find("reviews", "id", id);
        return r != null ? r : byMid(st, id);
    }

    private static JsonObject byMid(Store st, String mid) {
        return st.find("reviews", "mid", mid);
    }

    private static JsonObject likeOf(Store st, JsonObject review, String uid) {
        return st.find("review_likes", "mid", review.get("mid").getAsString(), "uid", uid);
    }

    /** Copies of the records, each with "liked" for the signed-in user (false without a token). */
    private static JsonArray feeds(Store st, LocalApiServer.Call call, List<JsonObject> records) {
        JsonObject me = st.userForToken(call.param("token"));
        JsonArray out = new JsonArray();
        for (JsonObject r : records) {
            JsonObject copy = r.deepCopy();
            copy.addProperty("liked", me != null && likeOf(st, r, me.get("id").getAsString()) != null);
            copy.addProperty("isMyWeibo", false);
            out.add(copy);
        }
        return out;
    }

    private static JsonObject follow(Store st, String uid, String target) {
        return st.find("follows", "uid", uid, "target", target);
    }

    /** 2 following, 3 following each other, 1 followed only by them, 0 neither. */
    private static JsonObject followStatus(Store st, String uid, String target) {
        boolean following = follow(st, uid, target) != null;
        boolean back = follow(st, target, uid) != null;
        JsonObject out = new JsonObject();
        out.addProperty("follow_status", following ? (back ? 3 : 2) : (back ? 1 : 0));
        return out;
    }
}
