/*
 * Part of the local API server stand-in (see LocalApiServer): the profile pages (/profile/*). A user's
 * want-to-see films come from "wanttosee" ({uid, film_id}), seen films from "haveseen" ({uid, film_id})
 * and the films of their scored reviews, reviews from "reviews", list counts from "pagelists" and
 * "pagelist_follows". A creator is an artist of films.json's "creators" (extra text in data/profile.json
 * "artists"); their weibo are the reviews written by their sinaid.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

final class ProfileApi {
    private ProfileApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        s.on("/profile/user", call -> {
            String uid = call.param("sinaid");
            JsonObject user = st.find("users", "id", uid);
            if (user == null) {
                throw new LocalApiServer.ApiFailure(20101, "用户不存在");
            }
            JsonObject info = new JsonObject();
            info.add("gender", user.get("gender"));
            info.addProperty("name", user.get("name").getAsString());
            info.add("avatar_large", user.get("avatar"));
            JsonObject out = new JsonObject();
            out.add("profile_info", info);
            out.add("profile_wanttosee", counted(cards(st, call, wanted(st, uid))));
            out.add("profile_haveseen", counted(cards(st, call, seen(st, uid))));
            out.add("profile_review", counted(reviews(st, uid)));
            out.add("created_pagelist", count(st.findAll("pagelists", "uid", uid).size()));
            out.add("follow_pagelist", count(st.findAll("pagelist_follows", "uid", uid).size()));
            return out;
        });
        s.on("/profile/wanttosee", call -> one("profile_wanttosee_list",
                cards(st, call, wanted(st, call.param("sinaid"))), call));
        s.on("/profile/haveseen", call -> one("profile_haveseen_list",
                cards(st, call, seen(st, call.param("sinaid"))), call));
        // Newest first; last_id: the page after that review.
        s.on("/profile/review", call -> {
            List<JsonObject> all = reviews(st, call.param("sinaid"));
            int from = 0;
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).get("id").getAsString().equals(call.param("last_id"))) {
                    from = i + 1;
                }
            }
            JsonObject out = new JsonObject();
            out.add("profile_review", Store.page(all.subList(from, all.size()), 1, call.intParam("count", 20)));
            return out;
        });
        s.on("/profile/creator", call -> {
            JsonObject artist = artist(st, call.param("artist_id"));
            String sinaid = artist.get("sinaid").getAsString();
            JsonObject out = new JsonObject();
            out.add("profile_info", artist);
            out.add("profile_film", counted(cards(st, call, films(st, call.param("artist_id")))));
            out.add("profile_weibo", counted(reviews(st, sinaid)));
            out.add("profile_review", counted(reviews(st, sinaid)));
            out.add("created_pagelist", count(st.findAll("pagelists", "uid", sinaid).size()));
            out.add("follow_pagelist", count(st.findAll("pagelist_follows", "uid", sinaid).size()));
            return out;
        });
        s.on("/profile/creatorfilms", call -> one("profile_film",
                cards(st, call, films(st, call.param("artist_id"))), call));
        s.on("/profile/creatorweibo", call -> one("profile_weibo",
                reviews(st, artist(st, call.param("artist_id")).get("sinaid").getAsString()), call));
        // Films by year, newest year first.
        s.on("/profile/films", call -> {
            TreeMap<String, JsonArray> years = new TreeMap<String, JsonArray>();
            for (JsonObject card : cards(st, call, films(st, call.param("artist_id")))) {
                JsonObject f = st.find("films", "film_id", card.get("film_id").getAsString());
                String year = f.has("year") ? f.get("year").getAsString() : "0000";
                if (!years.containsKey(year)) {
                    years.put(year, new JsonArray());
                }
                years.get(year).add(card);
            }
            JsonArray items = new JsonArray();
            for (String year : years.descendingKeySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("year", year);
                item.add("list", years.get(year));
                items.add(item);
            }
            JsonObject out = new JsonObject();
            out.add("profile_film", items);
            return out;
        });
    }

    private static List<String> wanted(Store st, String uid) {
        List<String> ids = new ArrayList<String>();
        for (JsonObject m : st.findAll("wanttosee", "uid", uid)) {
            ids.add(0, m.get("film_id").getAsString());
        }
        return ids;
    }

    private static List<String> seen(Store st, String uid) {
        Set<String> ids = new LinkedHashSet<String>();
        for (JsonObject r : reviews(st, uid)) {
            if (r.has("score") && Float.parseFloat(r.get("score").getAsString()) > 0) {
                ids.add(r.get("film_id").getAsString());
            }
        }
        for (JsonObject m : st.findAll("haveseen", "uid", uid)) {
            ids.add(m.get("film_id").getAsString());
        }
        return new ArrayList<String>(ids);
    }

    /** The films an artist (artist_id) worked on. */
    private static List<String> films(Store st, String artistId) {
        List<String> ids = new ArrayList<String>();
        for (JsonObject f : st.list("films")) {
            if (f.has("creators")) {
                for (JsonElement c : f.getAsJsonArray("creators")) {
                    if (c.getAsJsonObject().get("artist_id").getAsString().equals(artistId)) {
                        ids.add(f.get("film_id").getAsString());
                        break;
                    }
                }
            }
        }
        return ids;
    }

    private static JsonObject artist(Store st, String artistId) throws LocalApiServer.ApiFailure {
        for (JsonObject f : st.list("films")) {
            if (!f.has("creators")) {
                continue;
            }
            for (JsonElement e : f.getAsJsonArray("creators")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("artist_id").getAsString().equals(artistId)) {
                    JsonObject info = new JsonObject();
                    info.add("artist_id", c.get("artist_id"));
                    info.add("sinaid", c.get("sinaid"));
                    info.add("name", c.get("name"));
                    info.add("avatar_large", c.get("profile_image_url"));
                    JsonObject extra = st.find("artists", "artist_id", artistId);
                    for (String k : new String[] {"gender", "desc", "verified_reason"}) {
                        info.addProperty(k, extra != null && extra.has(k) ? extra.get(k).getAsString() : "");
                    }
                    return info;
                }
            }
        }
        throw new LocalApiServer.ApiFailure(20102, "影人不存在");
    }

    /** The user's reviews, newest first. */
    private static List<JsonObject> reviews(Store st, String uid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : st.list("reviews")) {
            if (r.has("user") && r.getAsJsonObject("user").get("id").getAsString().equals(uid)) {
                out.add(0, r);
            }
        }
        return out;
    }

    /** Rank cards (MovieRankFeed) of the films, with the caller's want-to-see state. */
    private static List<JsonObject> cards(Store st, LocalApiServer.Call call, List<String> ids) {
        JsonObject me = st.userForToken(call.param("token"));
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (String id : ids) {
            JsonObject f = st.find("films", "film_id", id);
            JsonObject o = new JsonObject();
            for (String k : new String[] {"film_id", "name", "score", "release_date", "genre", "intro", "released",
                    "wanttosee", "actors", "directors", "poster_url"}) {
                o.add(k, f.get(k));
            }
            boolean wanted = me != null && wanted(st, me.get("id").getAsString()).contains(id);
            o.addProperty("is_wanttosee", wanted ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    private static JsonObject counted(List<JsonObject> items) {
        JsonObject o = count(items.size());
        o.add("list", Store.page(items, 1, 20));
        return o;
    }

    private static JsonObject count(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        return o;
    }

    private static JsonObject one(String key, List<JsonObject> items, LocalApiServer.Call call) {
        JsonObject out = new JsonObject();
        out.add(key, Store.page(items, call.intParam("page", 1), call.intParam("count", 20)));
        return out;
    }
}
