/*
 * Part of the local API server stand-in (see LocalApiServer): the films tab, the search and the movie
 * page (/rank/*, /page/all, /search/*, /action/wanttosee, /page/*), computed from the "films",
 * "film_categories", "hot_search" collections (data/films.json), the "wanttosee" marks
 * ({uid, film_id}) and the "reviews" collection.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class MovieApi {
    private MovieApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        s.on("/rank/hot", call -> {
            JsonObject out = new JsonObject();
            out.add("ranklist_hot", feeds(st, call, released(st, true), "ranklist_hot"));
            out.add("share_info", share("正在热映", "/rank/hot"));
            return out;
        });
        s.on("/rank/coming", call -> {
            JsonObject out = new JsonObject();
            out.add("ranklist_coming", feeds(st, call, released(st, false), "ranklist_coming"));
            out.add("share_info", share("即将上映", "/rank/coming"));
            return out;
        });
        // All films, narrowed by the type, country and year dict ids when given.
        s.on("/page/all", call -> {
            List<JsonObject> picked = new ArrayList<JsonObject>();
            for (JsonObject f : st.list("films")) {
                if (matches(f.getAsJsonArray("type_ids"), call.param("type"))
                        && matches(f.get("country_id"), call.param("country"))
                        && matches(f.get("year"), call.param("year"))) {
                    picked.add(f);
                }
            }
            JsonObject out = new JsonObject();
            out.add("ranklist_film", feeds(st, call, picked, "ranklist_film"));
            return out;
        });
        s.on("/search/category", call -> {
            JsonObject cond = new JsonObject();
            for (String kind : new String[] {"type", "country", "year"}) {
                JsonArray items = new JsonArray();
                for (JsonObject c : st.findAll("film_categories", "kind", kind)) {
                    JsonObject item = new JsonObject();
                    item.add("name", c.get("name"));
                    item.add("dict_id", c.get("dict_id"));
                    items.add(item);
                }
                cond.add(kind, items);
            }
            JsonObject out = new JsonObject();
            out.add("ranklist_category", cond);
            return out;
        });
        // The key comes URL-encoded by the request itself, then form-encoded: decoded twice.
        s.on("/search/search", call -> {
            String key = call.param("search_key") == null ? "" : call.param("search_key");
            if (key.contains("%")) {
                key = URLDecoder.decode(key, StandardCharsets.UTF_8);
            }
            JsonObject out = new JsonObject();
            out.addProperty("search_key", key);
            out.add("ranklist_search", feeds(st, call, search(st, key), "ranklist_search"));
            return out;
        });
        // One suggestion (MovieSearchItemResult): the first film that the key finds, no fields when none.
        s.on("/search/searchrec", call -> {
            List<JsonObject> found = search(st, call.param("search_key") == null ? "" : call.param("search_key"));
            JsonObject out = new JsonObject();
            if (!found.isEmpty()) {
                out.add("title", found.get(0).get("name"));
                out.addProperty("direct", names(found.get(0).getAsJsonArray("directors")));
                out.addProperty("actor", names(found.get(0).getAsJsonArray("actors")));
                out.add("time", found.get(0).get("release_time"));
            }
            return out;
        });
        s.on("/search/hotsearch", call -> {
            JsonObject out = new JsonObject();
            out.add("hot_search", array(st.list("hot_search")));
            return out;
        });
        // Adds the signed-in user's mark (operate=destroy removes it) and moves the film's count.
        s.on("/action/wanttosee", call -> {
            String uid = call.user(st).get("id").getAsString();
            JsonObject film = film(st, call.param("film_id"));
            JsonObject mark = mark(st, uid, film.get("film_id").getAsString());
            boolean add = !"destroy".equals(call.param("operate"));
            if (add && mark == null) {
                mark = new JsonObject();
                mark.addProperty("uid", uid);
                mark.add("film_id", film.get("film_id"));
                if (call.param("calendartime") != null) {
                    mark.addProperty("calendartime", call.param("calendartime"));
                }
                st.list("wanttosee").add(mark);
                film.addProperty("wanttosee", film.get("wanttosee").getAsInt() + 1);
            } else if (!add && mark != null) {
                st.list("wanttosee").remove(mark);
                film.addProperty("wanttosee", film.get("wanttosee").getAsInt() - 1);
            }
            return new JsonObject();
        });
        s.on("/page/base", call -> page(s, call, film(st, call.param("film_id"))));
        s.on("/page/creator", call -> {
            JsonObject film = film(st, call.param("film_id"));
            JsonObject out = new JsonObject();
            out.add("director", creators(st, call, film, "director"));
            out.add("actor", creators(st, call, film, "actor"));
            return out;
        });
        s.on("/page/photos", call -> listResult(film(st, call.param("film_id")).getAsJsonArray("photos"), call));
        s.on("/page/videos", call -> listResult(film(st, call.param("film_id")).getAsJsonArray("videos"), call));
        s.on("/page/creatorweibo", call -> listResult(new JsonArray(), call));
        s.on("/page/longreview", call -> Store.page(reviews(st, call.param("film_id"), true),
                call.intParam("page", 1), call.intParam("count", 20)));
        // Newest first, paged by next_since_id: the index of the next review in that order.
        s.on("/page/shortreview", call -> shortReviews(st, call.param("film_id"), call.intParam("since_id", 0),
                call.intParam("count", 20)));
        s.on("/page/relation", call -> {
            JsonObject out = new JsonObject();
            out.add("ranklist_relation", relation(st, call, film(st, call.param("film_id"))));
            return out;
        });
    }

    private static JsonObject film(Store st, String id) throws LocalApiServer.ApiFailure {
        JsonObject film = id == null ? null : st.find("films", "film_id", id);
        if (film == null) {
            throw new LocalApiServer.ApiFailure(2001, "film not found");
        }
        return film;
    }

    /** The films whose name, directors or actors hold the key (none for an empty key). */
    private static List<JsonObject> search(Store st, String key) {
        List<JsonObject> picked = new ArrayList<JsonObject>();
        for (JsonObject f : st.list("films")) {
            String people = f.get("directors").toString() + f.get("actors").toString();
            if (!key.isEmpty() && (f.get("name").getAsString().contains(key) || people.contains(key))) {
                picked.add(f);
            }
        }
        return picked;
    }

    private static List<JsonObject> released(Store st, boolean released) {
        return st.findAll("films", "released", released ? "1" : "0");
    }

    private static boolean matches(JsonElement value, String wanted) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        if (value != null && value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray()) {
                if (e.getAsString().equals(wanted)) {
                    return true;
                }
            }
            return false;
        }
        return value != null && value.getAsString().equals(wanted);
    }

    /** The user's want-to-see mark on the film, or null. */
    static JsonObject mark(Store st, String uid, String filmId) {
        return st.find("wanttosee", "uid", uid, "film_id", filmId);
    }

    private static String uid(Store st, LocalApiServer.Call call) {
        JsonObject user = st.userForToken(call.param("token"));
        return user == null ? null : user.get("id").getAsString();
    }

    /** The rank card of a film as the signed-in user (if any) sees it. */
    private static JsonObject feed(Store st, LocalApiServer.Call call, JsonObject f, String cardType) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"film_id", "name", "score", "release_date", "release_time", "genre", "intro",
                "poster_url", "released", "score_count", "wanttosee", "actors", "directors"}) {
            o.add(k, f.get(k));
        }
        String uid = uid(st, call);
        String filmId = f.get("film_id").getAsString();
        o.addProperty("is_wanttosee", uid != null && mark(st, uid, filmId) != null ? 1 : 0);
        int userScore = userScore(st, uid, filmId);
        o.addProperty("user_score", "" + userScore);
        o.addProperty("can_wanttosee", userScore > 0 ? 0 : 1);
        o.addProperty("card_type", cardType);
        return o;
    }

    /** The score of the user's latest review of the film, 0 for none (or no user). */
    static int userScore(Store st, String uid, String filmId) {
        int userScore = 0;
        for (JsonObject r : st.findAll("reviews", "film_id", filmId)) {
            if (uid != null && !r.has("dialogue") && r.getAsJsonObject("user").get("id").getAsString().equals(uid)) {
                userScore = Math.round(Float.parseFloat(r.get("score").getAsString()));
            }
        }
        return userScore;
    }

    private static JsonArray feeds(Store st, LocalApiServer.Call call, List<JsonObject> films, String cardType) {
        JsonArray out = new JsonArray();
        for (JsonElement f : Store.page(films, call.intParam("page", 1), call.intParam("count", 20))) {
            out.add(feed(st, call, f.getAsJsonObject(), cardType));
        }
        return out;
    }

    private static JsonObject share(String text, String path) {
        JsonObject share = new JsonObject();
        share.addProperty("share_text", text);
        share.addProperty("share_url", "http://127.0.0.1/share" + path);
        return share;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        for (JsonObject o : items) {
            out.add(o);
        }
        return out;
    }

    private static JsonObject listResult(JsonArray all, LocalApiServer.Call call) {
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonElement e : all) {
            items.add(e.getAsJsonObject());
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", items.size());
        out.add("list", Store.page(items, call.intParam("page", 1), call.intParam("count", 20)));
        return out;
    }

    private static JsonArray creators(Store st, LocalApiServer.Call call, JsonObject film, String role) {
        JsonArray out = new JsonArray();
        for (JsonElement e : film.getAsJsonArray("creators")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("role").getAsString().equals(role)) {
                continue;
            }
            JsonObject a = person(st, c);
            List<JsonObject> works = new ArrayList<JsonObject>();
            for (JsonObject f : st.list("films")) {
                if (f.getAsJsonArray("creators").toString().contains("\"" + c.get("artist_id").getAsString() + "\"")) {
                    works.add(feed(st, call, f, "ranklist_film"));
                }
            }
            JsonObject films = new JsonObject();
            films.addProperty("total", works.size());
            films.add("list", array(works));
            a.add("films", films);
            out.add(a);
        }
        return out;
    }

    /** A creator record of films.json with the verified line that data/profile.json "artists" gives it. */
    private static JsonObject person(Store st, JsonObject creator) {
        JsonObject a = creator.deepCopy();
        JsonObject extra = st.find("artists", "artist_id", creator.get("artist_id").getAsString());
        if (extra != null && extra.has("verified_reason")) {
            a.add("verified_reason", extra.get("verified_reason"));
        }
        return a;
    }

    /** The film's reviews (not its dialogue posters), newest first: long ones (with a title) or short ones. */
    private static List<JsonObject> reviews(Store st, String filmId, boolean longOnes) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : st.findAll("reviews", "film_id", filmId)) {
            boolean isLong = r.has("title") && !r.get("title").getAsString().isEmpty();
            if (isLong == longOnes && !r.has("dialogue")) {
                out.add(r);
            }
        }
        out.sort((a, b) -> Long.compare(b.get("created_at").getAsLong(), a.get("created_at").getAsLong()));
        return out;
    }

    private static JsonObject shortReviews(Store st, String filmId, int since, int count) {
        List<JsonObject> all = reviews(st, filmId, false);
        JsonArray list = new JsonArray();
        for (int i = since; i < all.size() && i < since + count; i++) {
            list.add(all.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.addProperty("next_since_id", since + count < all.size() ? "" + (since + count) : "");
        out.add("list", list);
        return out;
    }

    private static JsonObject relation(Store st, LocalApiServer.Call call, JsonObject film) {
        List<JsonObject> related = new ArrayList<JsonObject>();
        for (JsonElement id : film.getAsJsonArray("relation")) {
            JsonObject f = st.find("films", "film_id", id.getAsString());
            if (f != null) {
                related.add(f);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", related.size());
        out.add("list", feeds(st, call, related, "ranklist_relation"));
        return out;
    }

    private static JsonObject page(LocalApiServer s, LocalApiServer.Call call, JsonObject f) {
        Store st = s.store;
        String filmId = f.get("film_id").getAsString();
        String uid = uid(st, call);
        JsonObject base = new JsonObject();
        for (String k : new String[] {"film_id", "name", "poster_url", "score", "genre", "release_date", "release_time",
                "play_time", "country", "score_count"}) {
            base.add(k, f.get(k));
        }
        base.addProperty("directors", names(f.getAsJsonArray("directors")));
        base.addProperty("desc", f.get("intro").getAsString());
        base.addProperty("release", f.get("released").getAsInt() == 1);
        base.addProperty("wanttosee_count", f.get("wanttosee").getAsInt());
        JsonObject videos = new JsonObject();
        videos.addProperty("total", f.getAsJsonArray("videos").size());
        videos.add("list", f.getAsJsonArray("videos"));
        base.add("videos", videos);
        base.add("feature_videos", videos);

        JsonArray actors = new JsonArray();
        for (JsonElement c : f.getAsJsonArray("creators")) {
            actors.add(person(st, c.getAsJsonObject()));
        }
        JsonObject actorList = new JsonObject();
        actorList.addProperty("total", actors.size());
        actorList.add("list", actors);
        JsonObject creatorInfo = new JsonObject();
        creatorInfo.add("actors", actorList);
        JsonObject none = new JsonObject();
        none.addProperty("total", 0);
        none.add("list", new JsonArray());
        creatorInfo.add("creator_weibo", none);

        List<JsonObject> longs = reviews(st, filmId, true);
        JsonObject longReview = new JsonObject();
        longReview.addProperty("total", longs.size());
        longReview.add("list", array(longs));
        JsonObject reviewInfo = new JsonObject();
        reviewInfo.add("long_review", longReview);
        reviewInfo.add("short_review", shortReviews(st, filmId, 0, 20));

        JsonArray mine = new JsonArray();
        for (JsonObject r : st.findAll("reviews", "film_id", filmId)) {
            if (uid != null && !r.has("dialogue") && r.getAsJsonObject("user").get("id").getAsString().equals(uid)) {
                mine.add(r);
            }
        }
        JsonObject myReview = new JsonObject();
        myReview.addProperty("total", mine.size());
        myReview.add("list", mine);

        // The film's dialogue posters: the reviews marked "dialogue" (see PostApi's /dialogue/weibolist).
        JsonArray posters = new JsonArray();
        for (JsonObject r : st.findAll("reviews", "film_id", filmId)) {
            if (r.has("dialogue")) {
                posters.add(r);
            }
        }
        JsonObject dialogue = new JsonObject();
        dialogue.addProperty("total", posters.size());
        dialogue.add("list", posters);

        JsonObject photos = new JsonObject();
        photos.addProperty("total", f.getAsJsonArray("photos").size());
        photos.add("list", f.getAsJsonArray("photos"));

        JsonObject out = new JsonObject();
        out.add("base_info", base);
        out.add("creator_info", creatorInfo);
        out.add("review_info", reviewInfo);
        out.add("bottom_info", bottom(s, f, uid != null && mark(st, uid, filmId) != null));
        out.add("my_review", myReview);
        out.add("dialogue_weibo", dialogue);
        out.add("relation_info", relation(st, call, f));
        out.add("share_info", share(f.get("name").getAsString(), "/page/" + filmId));
        out.add("film_photos", photos);
        return out;
    }

    private static String names(JsonArray people) {
        StringBuilder b = new StringBuilder();
        for (JsonElement p : people) {
            b.append(b.length() > 0 ? "/" : "").append(p.getAsJsonObject().get("name").getAsString());
        }
        return b.toString();
    }

    /** Buy ticket (released films), want-to-see (its url adds, click_after's removes, or the reverse), add to a list, review. */
    private static JsonArray bottom(LocalApiServer s, JsonObject f, boolean wanted) {
        String filmId = f.get("film_id").getAsString();
        String want = s.baseUrl() + LocalApiServer.PREFIX + "/action/wanttosee";
        JsonArray out = new JsonArray();
        if (f.get("released").getAsInt() == 1) {
            out.add(button("sell", "购票", 1, s.baseUrl() + "/ticket/" + filmId));
        }
        JsonObject wantButton = button("wanttosee", wanted ? "已想看" : "想看", 2, wanted ? want + "?operate=destroy" : want);
        wantButton.addProperty("is_reversible", 1);
        wantButton.add("click_after", button("wanttosee", wanted ? "想看" : "已想看", 2, wanted ? want : want + "?operate=destroy"));
        out.add(wantButton);
        out.add(button("addtoPagelist", "加入影单", 2, ""));
        out.add(button("review", "写影评", 3, "MovieApp://publisher_review?film_id=" + filmId
                + "&name=" + URLEncoder.encode(f.get("name").getAsString(), StandardCharsets.UTF_8)));
        return out;
    }

    private static JsonObject button(String key, String text, int actionType, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("key", key);
        b.addProperty("text", text);
        b.addProperty("text_color", "333333");
        b.addProperty("icon", "");
        b.addProperty("action_type", actionType);
        b.addProperty("url", url);
        return b;
    }
}
