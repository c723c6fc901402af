/*
 * Part of the local API server stand-in (see LocalApiServer): the signed-in user's diary calendar
 * (/me/calendar, /me/calendardate, /me/calendarshare). A day holds the films released on it (films.json
 * release_date), the user's want-to-see films ("wanttosee" {uid, film_id}, placed on their calendartime
 * or else the film's release date), the seen records that carry a calendartime ("haveseen") and the
 * user's reviews ("reviews", on the local date of created_at).
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class CalendarApi {
    private CalendarApi() {
    }

    static void register(final LocalApiServer s) {
        final Store st = s.store;
        // Counts for each day from startdate to enddate (yyyy-MM-dd, both included) that has any.
        s.on("/me/calendar", call -> {
            String uid = call.user(st).get("id").getAsString();
            String start = call.param("startdate");
            String end = call.param("enddate");
            JsonObject days = new JsonObject();
            for (JsonObject f : st.list("films")) {
                count(days, f.get("release_date").getAsString(), start, end, "movie");
            }
            for (JsonObject m : st.findAll("wanttosee", "uid", uid)) {
                count(days, wantDate(st, m), start, end, "wanttosee");
            }
            for (JsonObject m : st.findAll("haveseen", "uid", uid)) {
                if (m.has("calendartime")) {
                    count(days, m.get("calendartime").getAsString(), start, end, "action");
                }
            }
            for (JsonObject r : reviews(st, uid)) {
                count(days, reviewDate(r), start, end, "action");
            }
            JsonObject out = new JsonObject();
            out.add("calendar", days);
            return out;
        });
        s.on("/me/calendardate", call -> {
            String uid = call.user(st).get("id").getAsString();
            String date = call.param("date");
            JsonArray movies = new JsonArray();
            for (JsonObject f : st.list("films")) {
                if (date.equals(f.get("release_date").getAsString())) {
                    movies.add(card(s, f, false));
                }
            }
            JsonArray wanted = new JsonArray();
            for (JsonObject m : st.findAll("wanttosee", "uid", uid)) {
                if (date.equals(wantDate(st, m))) {
                    wanted.add(card(s, film(st, m), true));
                }
            }
            JsonArray actions = new JsonArray();
            for (JsonObject r : reviews(st, uid)) {
                if (date.equals(reviewDate(r))) {
                    actions.add(r);
                }
            }
            JsonObject out = new JsonObject();
            out.add("calendar_movie", list(movies));
            out.add("calendar_wanttosee", list(wanted));
            out.add("calendar_action", list(actions));
            return out;
        });
        // The share text names the month of the date and how many films the user marked in it.
        s.on("/me/calendarshare", call -> {
            String uid = call.user(st).get("id").getAsString();
            String month = call.param("date").substring(0, 7);
            int n = 0;
            for (JsonObject m : st.findAll("wanttosee", "uid", uid)) {
                n += wantDate(st, m).startsWith(month) ? 1 : 0;
            }
            for (JsonObject r : reviews(st, uid)) {
                n += reviewDate(r).startsWith(month) ? 1 : 0;
            }
            JsonObject share = new JsonObject();
            share.addProperty("share_text", "我" + month + "的观影日历：" + n + "部电影");
            share.addProperty("share_url", s.baseUrl() + "/calendar/" + uid + "/" + month);
            JsonArray pics = new JsonArray();
            JsonObject pic = new JsonObject();
            pic.addProperty("type", "calendar");
            pic.addProperty("content", s.baseUrl() + "/calendar/" + uid + "/" + month + ".png");
            pics.add(pic);
            share.add("share_pic", pics);
            JsonObject out = new JsonObject();
            out.add("calendar_share", share);
            return out;
        });
    }

    private static void count(JsonObject days, String date, String start, String end, String kind) {
        if (date == null || date.compareTo(start) < 0 || date.compareTo(end) > 0) {
            return;
        }
        JsonObject day = days.getAsJsonObject(date);
        if (day == null) {
            day = new JsonObject();
            day.addProperty("movie", 0);
            day.addProperty("wanttosee", 0);
            day.addProperty("action", 0);
            days.add(date, day);
        }
        day.addProperty(kind, day.get(kind).getAsInt() + 1);
    }

    private static JsonObject film(Store st, JsonObject mark) {
        return st.find("films", "film_id", mark.get("film_id").getAsString());
    }

    private static String wantDate(Store st, JsonObject mark) {
        return mark.has("calendartime") ? mark.get("calendartime").getAsString()
                : film(st, mark).get("release_date").getAsString();
    }

    private static String reviewDate(JsonObject review) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(review.get("created_at").getAsLong() * 1000));
    }

    private static List<JsonObject> reviews(Store st, String uid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject r : st.list("reviews")) {
            if (r.getAsJsonObject("user").get("id").getAsString().equals(uid)) {
                out.add(r);
            }
        }
        return out;
    }

    /** A film card; a want-to-see card can be deleted and offers score and buy buttons. */
    private static JsonObject card(LocalApiServer s, JsonObject f, boolean wanted) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"film_id", "name", "score", "release_date", "release_time", "released",
                "score_count", "wanttosee", "actors", "directors"}) {
            o.add(k, f.get(k));
        }
        String poster = f.get("poster_url").getAsString();
        o.addProperty("poster_url", poster.startsWith("/") ? s.baseUrl() + poster : poster);
        o.addProperty("is_wanttosee", wanted ? 1 : 0);
        o.addProperty("can_delete", wanted);
        JsonArray buttons = new JsonArray();
        buttons.add(cardButton("score", "评分", ""));
        buttons.add(cardButton("buy", "购票", s.baseUrl() + "/ticket/" + f.get("film_id").getAsString()));
        o.add("buttons", buttons);
        return o;
    }

    /** A day card's button: its type, label and target. */
    static JsonObject cardButton(String type, String text, String url) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("text", text);
        b.addProperty("url", url);
        return b;
    }

    private static JsonObject list(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("list", items);
        o.addProperty("total", items.size());
        return o;
    }
}
