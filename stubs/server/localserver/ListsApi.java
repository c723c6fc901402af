/*
 * Part of the local API server stand-in (see LocalApiServer): movie lists and the user's film lists
 * (/pagelist/*, /Pagelist/*, /me/wanttosee, /me/haveseen), computed from the "pagelists" collection
 * ({pagelist_id, uid, name, intro, cover_url, create_time, recommend, films: [{film_id, desc}]},
 * seeded from data/lists.json), "pagelist_follows" ({uid, pagelist_id}), the films of films.json and
 * the want-to-see marks that MovieApi keeps in "wanttosee" ({uid, film_id}).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class ListsApi {
    private ListsApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        s.on("/pagelist/recommend", call -> {
            List<JsonObject> picked = new ArrayList<JsonObject>();
            for (JsonObject p : st.list("pagelists")) {
                if (p.has("recommend") && p.get("recommend").getAsInt() == 1) {
                    picked.add(p);
                }
            }
            return items(st, call, picked, null);
        });
        // Created lists of sinaid (the signed-in user when absent); with film_id, each says whether
        // that film is in it.
        s.on("/Pagelist/created_pagelist", call -> items(st, call,
                st.findAll("pagelists", "uid", owner(st, call)), call.param("film_id")));
        s.on("/Pagelist/follow_pagelist", call -> {
            List<JsonObject> picked = new ArrayList<JsonObject>();
            for (JsonObject f : st.findAll("pagelist_follows", "uid", owner(st, call))) {
                picked.add(0, list(st, f.get("pagelist_id").getAsString()));
            }
            return items(st, call, picked, null);
        });
        s.on("/pagelist/page", call -> {
            JsonObject p = list(st, call.param("movielist_id") != null ? call.param("movielist_id") : call.param("id"));
            JsonObject owner = st.find("users", "id", p.get("uid").getAsString());
            JsonObject base = new JsonObject();
            base.add("name", p.get("name"));
            base.add("intro", p.get("intro"));
            base.add("cover_url", p.get("cover_url"));
            base.add("create_time", p.get("create_time"));
            base.addProperty("movie_count", "" + p.getAsJsonArray("films").size());
            JsonObject user = new JsonObject();
            user.add("id", owner.get("id"));
            user.add("name", owner.get("name"));
            user.add("avatar_large", owner.get("avatar"));
            base.add("user", user);
            JsonObject share = new JsonObject();
            share.addProperty("share_text", "影单《" + p.get("name").getAsString() + "》");
            share.addProperty("share_url", s.baseUrl() + "/pagelist/" + p.get("pagelist_id").getAsString());
            String uid = uid(st, call);
            String id = p.get("pagelist_id").getAsString();
            boolean following = uid != null && follow(st, uid, id) != null;
            String url = s.baseUrl() + LocalApiServer.PREFIX + "/pagelist/follow?pagelist_id=" + id;
            JsonArray buttons = new JsonArray();
            buttons.add(button("share", "分享", ""));
            JsonObject followButton = button("follow", following ? "已关注" : "关注", following ? url + "&follow=0" : url + "&follow=1");
            followButton.addProperty("is_reversible", 1);
            followButton.add("click_after", button("follow", following ? "关注" : "已关注", following ? url + "&follow=1" : url + "&follow=0"));
            buttons.add(followButton);
            JsonObject allButton = button("allwanttosee", "全部想看", s.baseUrl() + LocalApiServer.PREFIX + "/pagelist/allwanttosee?pagelist_id=" + id);
            allButton.add("click_after", button("allwanttosee", "已全部想看", ""));
            buttons.add(allButton);
            JsonObject out = new JsonObject();
            out.add("base_info", base);
            out.add("share_info", share);
            out.add("bottom_info", buttons);
            return out;
        });
        // The films of a list (type "page") as rank cards with the list's recommendation as intro.
        s.on("/pagelist/recommendmovie", call -> {
            JsonObject p = list(st, call.param("id"));
            JsonArray cards = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("films")) {
                JsonObject item = e.getAsJsonObject();
                JsonObject card = card(st, call, film(st, item.get("film_id").getAsString()));
                card.add("real_intro", item.get("desc"));
                cards.add(card);
            }
            JsonObject out = new JsonObject();
            out.addProperty("pagelist_id", p.get("pagelist_id").getAsInt());
            out.add("name", p.get("name"));
            out.add("intro", p.get("intro"));
            out.add("description", p.get("intro"));
            out.add("cover_url", p.get("cover_url"));
            out.addProperty("movie_count", cards.size());
            List<JsonObject> all = new ArrayList<JsonObject>();
            for (JsonElement c : cards) {
                all.add(c.getAsJsonObject());
            }
            out.add("list", Store.page(all, call.intParam("page", 1), call.intParam("count", 20)));
            return out;
        });
        s.on("/pagelist/follow", call -> {
            String uid = call.user(st).get("id").getAsString();
            String id = list(st, call.param("pagelist_id")).get("pagelist_id").getAsString();
            JsonObject f = follow(st, uid, id);
            if ("1".equals(call.param("follow")) && f == null) {
                f = new JsonObject();
                f.addProperty("uid", uid);
                f.addProperty("pagelist_id", id);
                st.list("pagelist_follows").add(f);
            } else if ("0".equals(call.param("follow")) && f != null) {
                st.list("pagelist_follows").remove(f);
            }
            return new JsonObject();
        });
        s.on("/pagelist/allwanttosee", call -> {
            String uid = call.user(st).get("id").getAsString();
            for (JsonElement e : list(st, call.param("pagelist_id")).getAsJsonArray("films")) {
                String filmId = e.getAsJsonObject().get("film_id").getAsString();
                if (MovieApi.mark(st, uid, filmId) == null) {
                    JsonObject mark = new JsonObject();
                    mark.addProperty("uid", uid);
                    mark.addProperty("film_id", filmId);
                    st.list("wanttosee").add(mark);
                }
            }
            return new JsonObject();
        });
        s.on("/Pagelist/create", call -> {
            String uid = call.user(st).get("id").getAsString();
            String name = call.param("name");
            if (name == null || name.isEmpty() || name.length() > 20) {
                throw new LocalApiServer.ApiFailure(20001, "影单名称不合法");
            }
            JsonObject p = new JsonObject();
            p.addProperty("pagelist_id", st.newId());
            p.addProperty("uid", uid);
            p.addProperty("name", name);
            p.addProperty("intro", call.param("intro") == null ? "" : call.param("intro"));
            p.addProperty("cover_url", "");
            p.addProperty("create_time", "" + System.currentTimeMillis() / 1000);
            JsonArray films = new JsonArray();
            if (call.param("films") != null) {
                for (JsonElement e : JsonParser.parseString(call.param("films")).getAsJsonArray()) {
                    films.add(filmItem(st, e.getAsJsonObject()));
                }
            }
            p.add("films", films);
            cover(st, p);
            st.list("pagelists").add(p);
            JsonObject out = new JsonObject();
            out.add("pagelist_id", p.get("pagelist_id"));
            return out;
        });
        // update_action: [{action: add|delete|update, film_id, desc}] on the owner's list.
        s.on("/Pagelist/update", call -> {
            String uid = call.user(st).get("id").getAsString();
            JsonObject p = list(st, call.param("pagelist_id"));
            if (!uid.equals(p.get("uid").getAsString())) {
                throw new LocalApiServer.ApiFailure(20003, "不是你的影单");
            }
            if (call.param("name") != null) {
                p.addProperty("name", call.param("name"));
            }
            if (call.param("intro") != null) {
                p.addProperty("intro", call.param("intro"));
            }
            JsonArray films = p.getAsJsonArray("films");
            if (call.param("update_action") != null) {
                for (JsonElement e : JsonParser.parseString(call.param("update_action")).getAsJsonArray()) {
                    JsonObject op = e.getAsJsonObject();
                    String filmId = op.get("film_id").getAsString();
                    JsonObject old = null;
                    for (JsonElement f : films) {
                        if (f.getAsJsonObject().get("film_id").getAsString().equals(filmId)) {
                            old = f.getAsJsonObject();
                        }
                    }
                    String action = op.get("action").getAsString();
                    if ("add".equals(action) && old == null) {
                        films.add(filmItem(st, op));
                    } else if ("delete".equals(action) && old != null) {
                        films.remove(old);
                    } else if ("update".equals(action) && old != null) {
                        old.add("desc", op.get("desc"));
                    }
                }
            }
            cover(st, p);
            JsonObject out = new JsonObject();
            out.add("pagelist_id", p.get("pagelist_id"));
            return out;
        });
        // Most discussed films (by review count) and most expected unreleased films (by want-to-see).
        s.on("/pagelist/hotpoll", call -> poll(st, call, true));
        s.on("/pagelist/willpoll", call -> poll(st, call, false));
        // The square's two polls (the rows above the recommended lists): title, link text, film count.
        s.on("/Pagelist/square", call -> {
            JsonObject out = new JsonObject();
            out.add("hot_poll", pollInfo("热议电影榜", pollFilms(st, true).size()));
            out.add("will_poll", pollInfo("最受期待榜", pollFilms(st, false).size()));
            return out;
        });
        s.on("/me/wanttosee", call -> mine(s, st, call, true));
        s.on("/me/haveseen", call -> mine(s, st, call, false));
    }

    private static JsonObject poll(Store st, LocalApiServer.Call call, boolean hot) {
        List<JsonObject> cards = new ArrayList<JsonObject>();
        for (JsonObject f : pollFilms(st, hot)) {
            cards.add(card(st, call, f));
        }
        JsonObject out = new JsonObject();
        out.add("list", Store.page(cards, call.intParam("page", 1), call.intParam("count", 10)));
        out.addProperty("update_time", java.time.LocalDate.now().toString());
        // the hot board's intro runs past two lines, so its header shows the expand toggle
        out.addProperty("intro", hot ? "影评最多的电影。\n按近三十天内的长评和短评数排序，\n每天零点更新。" : "想看最多的未上映电影");
        return out;
    }

    private static JsonObject pollInfo(String title, int count) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("arrowText", "全部" + count + "部");
        o.addProperty("movie_count", count);
        return o;
    }

    private static List<JsonObject> pollFilms(Store st, boolean hot) {
        List<JsonObject> films = new ArrayList<JsonObject>();
        for (JsonObject f : st.list("films")) {
            if (hot || f.get("released").getAsInt() == 0) {
                films.add(f);
            }
        }
        films.sort((a, b) -> hot
                ? st.findAll("reviews", "film_id", b.get("film_id").getAsString()).size()
                        - st.findAll("reviews", "film_id", a.get("film_id").getAsString()).size()
                : b.get("wanttosee").getAsInt() - a.get("wanttosee").getAsInt());
        return films;
    }

    /** A page of lists as MoviePageListResponse / MovieListRecommendResponse read them. */
    private static JsonObject items(Store st, LocalApiServer.Call call, List<JsonObject> lists, String filmId)
            throws LocalApiServer.ApiFailure {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject p : lists) {
            JsonObject owner = st.find("users", "id", p.get("uid").getAsString());
            JsonObject o = new JsonObject();
            o.add("pagelist_id", p.get("pagelist_id"));
            o.add("name", p.get("name"));
            o.add("cover_url", p.get("cover_url"));
            o.addProperty("movie_count", p.getAsJsonArray("films").size());
            o.addProperty("follow_count", st.findAll("pagelist_follows", "pagelist_id", p.get("pagelist_id").getAsString()).size());
            int in = 0;
            JsonArray cards = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("films")) {
                String id = e.getAsJsonObject().get("film_id").getAsString();
                in |= id.equals(filmId) ? 1 : 0;
                cards.add(card(st, call, film(st, id)));
            }
            o.addProperty("is_film_in", in);
            o.add("list", cards);
            JsonObject user = new JsonObject();
            user.add("id", owner.get("id"));
            user.add("name", owner.get("name"));
            user.add("avatar_large", owner.get("avatar"));
            o.add("user", user);
            all.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("list", Store.page(all, call.intParam("page", 1), call.intParam("count", 20)));
        return out;
    }

    /** The signed-in user's want-to-see films (newest first) or the films they scored in a review. */
    private static JsonObject mine(LocalApiServer s, Store st, LocalApiServer.Call call, boolean want) throws LocalApiServer.ApiFailure {
        String uid = call.user(st).get("id").getAsString();
        List<JsonObject> all = new ArrayList<JsonObject>();
        if (want) {
            for (JsonObject m : st.findAll("wanttosee", "uid", uid)) {
                JsonObject card = card(st, call, film(st, m.get("film_id").getAsString()));
                // Card buttons (MovieCalendarDateResponse.CardButton) are told apart by "type".
                JsonArray buttons = new JsonArray();
                buttons.add(CalendarApi.cardButton("score", "评分", ""));
                if (card.get("released").getAsInt() == 1) {
                    buttons.add(CalendarApi.cardButton("buy", "购票", s.baseUrl() + "/ticket/" + card.get("film_id").getAsString()));
                }
                card.add("buttons", buttons);
                all.add(0, card);
            }
        } else {
            for (JsonObject r : st.list("reviews")) {
                if (r.has("user") && uid.equals(r.getAsJsonObject("user").get("id").getAsString())
                        && !r.has("dialogue") && r.has("score") && Float.parseFloat(r.get("score").getAsString()) > 0) {
                    all.add(0, card(st, call, film(st, r.get("film_id").getAsString())));
                }
            }
        }
        JsonObject out = new JsonObject();
        out.add("list", Store.page(all, call.intParam("page", 1), call.intParam("count", 20)));
        return out;
    }

    private static JsonObject card(Store st, LocalApiServer.Call call, JsonObject f) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"film_id", "name", "score", "release_date", "genre", "intro", "released",
                "wanttosee", "actors", "directors", "poster_url"}) {
            o.add(k, f.get(k));
        }
        // the list viewer's film card shows the genre as its type
        o.add("type", f.get("genre"));
        String uid = uid(st, call);
        String filmId = f.get("film_id").getAsString();
        o.addProperty("is_wanttosee", uid != null && MovieApi.mark(st, uid, filmId) != null ? 1 : 0);
        o.addProperty("user_score", "" + MovieApi.userScore(st, uid, filmId));
        return o;
    }

    private static JsonObject filmItem(Store st, JsonObject op) throws LocalApiServer.ApiFailure {
        JsonObject item = new JsonObject();
        item.addProperty("film_id", film(st, op.get("film_id").getAsString()).get("film_id").getAsString());
        item.addProperty("desc", op.has("desc") && !op.get("desc").isJsonNull() ? op.get("desc").getAsString() : "");
        return item;
    }

    /** A list's cover is its first film's poster. */
    private static void cover(Store st, JsonObject p) {
        JsonArray films = p.getAsJsonArray("films");
        JsonObject first = films.size() == 0 ? null : st.find("films", "film_id", films.get(0).getAsJsonObject().get("film_id").getAsString());
        p.addProperty("cover_url", first == null ? "" : first.get("poster_url").getAsString());
    }

    private static String owner(Store st, LocalApiServer.Call call) throws LocalApiServer.ApiFailure {
        String uid = call.param("sinaid");
        return uid != null && !uid.isEmpty() ? uid : call.user(st).get("id").getAsString();
    }

    private static String uid(Store st, LocalApiServer.Call call) {
        JsonObject user = st.userForToken(call.param("token"));
        return user == null ? null : user.get("id").getAsString();
    }

    private static JsonObject list(Store st, String id) throws LocalApiServer.ApiFailure {
        JsonObject p = id == null ? null : st.find("pagelists", "pagelist_id", id);
        if (p == null) {
            throw new LocalApiServer.ApiFailure(20002, "影单不存在");
        }
        return p;
    }

    private static JsonObject film(Store st, String id) throws LocalApiServer.ApiFailure {
        JsonObject f = id == null ? null : st.find("films", "film_id", id);
        if (f == null) {
            throw new LocalApiServer.ApiFailure(10002, "no such film");
        }
        return f;
    }

    private static JsonObject follow(Store st, String uid, String id) {
        return st.find("pagelist_follows", "uid", uid, "pagelist_id", id);
    }

    private static JsonObject button(String key, String text, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("key", key);
        b.addProperty("text", text);
        b.addProperty("url", url);
        return b;
    }
}
