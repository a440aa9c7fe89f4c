/*
 * Turns the data set's titles, tags, channels, comments and users into Gson JSON objects for one
 * request, bound to a store, the server root, an API prefix built from the language, and a user
 * that is null when signed out. The helpers o, a, arr and j wrap plain Java values, and o drops
 * null values so absent fields are left out of the object. Every URL is built from root or the API
 * prefix. Small pieces (pictures, badges, series info, watch position from the user's history) are
 * combined into list items, rows, list pages, the title page, comments, account status and the
 * login answer. fill replaces placeholders in data-file values and drops keys that begin with an
 * underscore.
 */
package backend;

import backend.Store.Title;
import backend.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Builds the JSON the app parses from the data set, for one request (its language and its user).
 * Each item is a superset that fits both the legacy Gson models (com.melvonex.app...) and the
 * Moshi DTOs (com.talbevio.network.features...) read from the same endpoint; where the two
 * disagree on a type the value is a JSON number or boolean, which both parsers accept.
 */
final class Shapes {
    final Store store;
    final String root; // http://127.0.0.1:PORT/
    final String api; // <root>api/<lang>/v1/
    final User user; // null when signed out

    Shapes(Store store, String root, String lang, User user) {
        this.store = store;
        this.root = root;
        this.api = root + "api/" + lang + "/v1/";
        this.user = user;
    }

    // ---- tiny JSON helpers ----------------------------------------------------------------

    /** An object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement v = j(kv[i + 1]);
            if (!v.isJsonNull()) o.add((String) kv[i], v);
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) a.add(j(x));
        return a;
    }

    static JsonArray a(Object... items) {
        return arr(List.of(items));
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        return new JsonPrimitive(v.toString());
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** Replaces {server}, {api} and {version} in every string of a data-file value. */
    JsonElement fill(JsonElement e, String version) {
        if (e == null || e.isJsonNull()) return JsonNull.INSTANCE;
        if (e.isJsonPrimitive()) {
            if (!e.getAsJsonPrimitive().isString()) return e;
            String s = e.getAsString().replace("{server}", root).replace("{api}", api)
                .replace("{version}", version == null ? "" : version)
                .replace("{user}", user == null ? "guest" : user.name);
            return new JsonPrimitive(s);
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            e.getAsJsonArray().forEach(x -> out.add(fill(x, version)));
            return out;
        }
        JsonObject out = new JsonObject();
        e.getAsJsonObject().entrySet().forEach(en -> {
            if (!en.getKey().startsWith("_")) out.add(en.getKey(), fill(en.getValue(), version));
        });
        return out;
    }

    // ---- URLs handed out (all point back at this server) -----------------------------------

    String img(String key) { return root + "img/" + key + ".png"; }
    String media(String id, String file) { return root + "media/" + id + "/" + file; }
    String signinUrl() { return root + "signin?devicetype=android"; }
    String listUrl(String tagId, String tail, int page) {
        return api + "movie/movie/list/tagid/" + enc(tagId) + "/" + (tail.isEmpty() ? "" : tail + "/") + "page/" + page;
    }
    String crewUrl(String name) { return api + "movie/movie/list/tagid/1000300/text/" + enc(name) + "/fl/crew"; }
    /** Signed-out users get "signin": the app then asks them to sign in instead of calling it. */
    String wishUrl(String uid) { return user == null ? "signin" : api + "movie/movie/wish/uid/" + uid; }
    String rateUrl(String uid, int rate) { return api + "movie/rate/add/rate/" + rate + "/uid/" + uid; }
    String statsUrl(String uid) { return api + "movie/movie/visitpost/uid/" + uid; }
    String episodesUrl(String seriesUid, int season) { return api + "movie/serial/episodes/uid/" + seriesUid + "/season/" + season; }
    String commentsUrl(String uid, int page) { return api + "comment/comment/list/uid/" + uid + (page > 1 ? "/page/" + page : ""); }
    String commentLikeUrl(long id, String kind) { return api + "comment/comment/like/id/" + id + "/type/" + kind; }
    String surveyUrl(int survey, int answer, String uid) { return api + "survey/survey/answer/id/" + survey + "/answer/" + answer + "/uid/" + uid; }

    // ---- pieces of a title ----------------------------------------------------------------

    JsonObject pic(Title t) {
        return o("movie_img_s", img("poster-" + t.uid + "-s"), "movie_img_m", img("poster-" + t.uid + "-m"), "movie_img_b", img("poster-" + t.uid + "-b"));
    }

    JsonObject thumbplay(Title t) {
        return o("thumbplay_img_s", img("thumb-" + t.uid + "-s"), "thumbplay_img_m", img("thumb-" + t.uid + "-m"),
            "thumbplay_img_b", img("thumb-" + t.uid + "-b"), "thumbplay_video", media(t.uid, "trailer.m3u8"));
    }

    JsonObject covers(Title t) {
        return o("horizontal", img("cover-" + t.uid + "-b"), "vertical", img("poster-" + t.uid + "-b"));
    }

    JsonArray countries(Title t) {
        JsonObject c = store.countries.get(t.s("country"));
        return c == null ? new JsonArray() : a(o("title", c.get("title"), "title_en", c.get("title_en")));
    }

    String countryTitle(Title t) {
        JsonObject c = store.countries.get(t.s("country"));
        return c == null ? null : c.get("title").getAsString();
    }

    List<JsonObject> categoryTags(Title t) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : t.list("tags")) {
            JsonObject tag = store.tags.get(id);
            if (tag != null && tag.has("category")) out.add(tag);
        }
        return out;
    }

    /** A tag as the legacy Tag row item, the Moshi NetworkTag and the CategoryDto read it. */
    JsonObject tag(JsonObject tag) {
        String id = tag.get("id").getAsString();
        return o("id", id, "tag_id", id, "tagID", id, "title", tag.get("title"), "title_en", tag.get("title_en"),
            "cnt", String.valueOf(store.titlesWithTag(id).size()), "cover", img("cover-tag-" + id + "-m"), "img", img("icon-tag-" + id),
            "link_type", "list", "link_key", id, "is_current", false);
    }

    JsonObject badge(Title t) {
        JsonArray info = new JsonArray();
        if (t.b("exclusive")) info.add(o("background_color", "#E50914", "text_color", "#FFFFFF", "text", "Exclusive", "type", "exclusive"));
        if (t.b("free")) info.add(o("background_color", "#2E7D32", "text_color", "#FFFFFF", "text", "Free", "type", "free"));
        return o("backstage", false, "vision", false, "hear", false, "online_release", false, "free", t.b("free"),
            "exclusive", t.b("exclusive"), "commingsoon", false, "info", info);
    }

    JsonObject serial(Title t) {
        if (t.isSeries()) {
            List<Title> eps = store.episodesOf(t, null);
            return o("enable", true, "parent_title", t.s("title"), "title", t.s("title"), "season_text", t.d.getAsJsonArray("seasons").size() + " seasons",
                "episode_text", eps.size() + " episodes", "last_part", false, "schedule", t.s("schedule") == null ? null : o("text", t.s("schedule")),
                "episode_section_title", "Episodes");
        }
        if (!t.isEpisode()) return o("enable", false);
        Title next = store.nextEpisode(t);
        return o("enable", true, "parent_title", t.series.s("title"), "title", t.series.s("title"), "serial_part", String.valueOf(t.episodeNo),
            "part_text", "Episode " + t.episodeNo, "episode_text", "Episode " + t.episodeNo, "season_text", t.seasonTitle(), "season_id", t.seasonId(),
            "last_part", next == null, "next_serial_part", next == null ? null : o("uid", next.uid, "id", next.uid, "movie_title", next.s("title"),
                "movie_title_en", next.s("title"), "title", next.series.s("title"), "season_text", next.seasonTitle(), "thumbnails", pic(next)),
            "schedule", t.series.s("schedule") == null ? null : o("text", t.series.s("schedule")), "episode_section_title", "Episodes");
    }

    /** Seconds watched of a title (for a series: of its most recently watched episode), 0 if never. */
    long position(Title t) {
        if (user == null) return 0;
        if (t.isSeries()) {
            Title ep = continueEpisode(t);
            return ep == null ? 0 : user.history.getOrDefault(ep.uid, 0L);
        }
        return user.history.getOrDefault(t.uid, 0L);
    }

    /** Percent of a title watched at pos; for a series, of its continue episode. */
    int percent(Title t, long pos) {
        if (t.isSeries()) t = continueEpisode(t);
        int total = Math.max(1, t.i("duration_min") * 60);
        return (int) Math.min(100, pos * 100 / total);
    }

    /** The episode a series plays: the one the user watched last, else the first. */
    Title continueEpisode(Title series) {
        List<Title> eps = store.episodesOf(series, null);
        if (eps.isEmpty()) return null;
        Title last = null;
        if (user != null) for (String uid : user.history.keySet()) for (Title e : eps) if (e.uid.equals(uid)) last = e;
        return last != null ? last : eps.get(0);
    }

    String watchType(Title t) {
        if (t.b("free") || (user != null && user.subscribed)) return "watch";
        return user == null ? "login" : "pay";
    }

    // ---- list items -----------------------------------------------------------------------

    /** A title as a list item of the given theme (thumbnail, theater, thumbplay, serialList). */
    JsonObject movieItem(Title t, String theme) {
        List<JsonObject> cats = categoryTags(t);
        List<String> catTitles = new ArrayList<>();
        cats.forEach(c -> catTitles.add(c.get("title").getAsString()));
        int pct = store.likePercent(t);
        long pos = position(t);
        JsonObject item = o("uid", t.uid, "id", Long.parseLong(t.uid), "theme", theme, "link_type", "movie", "link_key", t.uid,
            "movie_title", t.s("title"), "movie_title_en", t.isEpisode() ? t.s("title") : t.s("title_en"), "descr", t.s("descr"),
            "pic", pic(t), "cover_data", covers(t), "movie_cover", img("cover-" + t.uid + "-b"), "movie_logo", img("logo-" + t.uid),
            "thumbplay", thumbplay(t), "HD", t.b("hd"), "Hd", t.b("hd"), "director", t.s("director"),
            "avg_rate_label", pct + "%", "rate_avrage", String.format(Locale.ROOT, "%.1f", pct / 20f), "imdb_rate", t.s("imdb"),
            "age_range", t.s("age_range"), "pro_year", t.i("year"), "countries", countries(t), "country", countryTitle(t),
            "categories", arr(cats.stream().map(this::tag).toList()), "cat_title_str", String.join(", ", catTitles),
            "duration", o("value", t.i("duration_min") * 60L, "text", t.i("duration_min") + " min"),
            "badge", badge(t), "serial", serial(t), "last_watch", pos > 0 ? o("percent", String.valueOf(percent(t, pos))) : null);
        if (t.isEpisode()) {
            String reaction = user == null ? null : user.reactions.get(t.uid);
            item.addProperty("publish_text", t.series.i("year") + ", " + t.seasonTitle());
            item.addProperty("rate_cnt", String.valueOf(store.likes(t, "like") + store.likes(t, "dislike")));
            item.add("user_watched_info", o("is_watch", pos > 0, "text", pos > 0 ? percent(t, pos) + "% watched" : "", "percent", percent(t, pos)));
            item.add("rate_info", o("like_url", rateUrl(t.uid, 5), "dislike_url", rateUrl(t.uid, 1)));
            if (reaction != null) item.addProperty("user_rate", reaction);
            item.add("watch_action", watchAction(t));
        }
        return item;
    }

    JsonObject headerSliderItem(Title t) {
        JsonObject btnStyle = o("bg_color", "#E50914", "button_color", "#E50914", "text_color", "#FFFFFF");
        JsonObject play = o("link_text", "Play", "link_type", "player", "link_key", t.isSeries() ? continueEpisode(t).uid : t.uid, "button_type", "play");
        JsonObject more = o("link_text", "More info", "link_type", "movie", "link_key", t.uid, "button_type", "info");
        btnStyle.entrySet().forEach(e -> { play.add(e.getKey(), e.getValue()); more.add(e.getKey(), e.getValue()); });
        String cover = img("cover-" + t.uid + "-b");
        int pct = store.likePercent(t);
        return o("id", t.uid, "uid", t.uid, "link_type", "movie", "link_key", t.uid, "link_text", t.s("title"), "title", t.s("title"),
            "desc", t.s("descr"), "content_desc", t.s("descr"), "logo", img("logo-" + t.uid), "app_img", o("ratio", "16:9", "url", cover),
            "cover_mobile", a(cover), "cover_desktop", a(cover), "cover", a(cover), "btns", a(play, more),
            "label", t.b("exclusive") ? o("text", "Exclusive", "color", "#FFFFFF", "bg", "#E50914") : null,
            "is_exclusive", t.b("exclusive"), "is_series", t.isSeries(), "has_subtitle", !t.list("subtitles").isEmpty(), "is_dubbed", t.b("dubbed"),
            "categories", arr(categoryTags(t).stream().map(this::tag).toList()),
            "filimo_rate", o("enable", true, "average", pct + "%", "percent", String.valueOf(pct)),
            "imdb_rate", o("enable", true, "average", t.s("imdb")),
            "bookmark", o("bookmarked", user != null && user.bookmarks.contains(t.uid) ? 1 : 0, "link_key", wishUrl(t.uid), "link_type", "bookmark"),
            "schedule", t.s("schedule") == null ? null : o("text", t.s("schedule")));
    }

    JsonObject posterItem(Title t, int id) {
        return o("id", id, "theme", "brick", "link_type", "movie", "link_key", t.uid,
            "pic", o("pic_brick", o("ratio", "2:1", "url", img("brick-" + t.uid)), "theater_w", o("ratio", "16:9", "url", img("cover-" + t.uid + "-m"))));
    }

    JsonObject channel(JsonObject c) {
        String id = c.get("id").getAsString();
        return o("id", id, "title", c.get("title"), "title_en", c.get("title_en"), "bio", c.get("bio"), "desc", c.get("desc"),
            "img", img("cover-live-" + id + "-m"), "logo", img("logo-live-" + id), "movie_logo", img("logo-live-" + id),
            "url", media("live-" + id, "index.m3u8"), "link_type", "live", "link_key", id, "is_live", true,
            "live_from_text", "Live", "live_from_timestamp", 1700000000L);
    }

    JsonObject crewItem(String name) {
        return o("name", name, "profile_image", img("avatar-" + name.replace(' ', '_')), "bio", store.crewBio.get(name), "link_key", crewUrl(name));
    }

    /** A row of the home page or of a list; payloadKey is movies, posters, taglists, headersliders, livetvs or crews. */
    JsonObject row(long id, String outputType, String theme, String title, String payloadKey, List<JsonObject> items,
                   String moreType, String linkType, String linkKey, JsonObject links) {
        boolean more = linkKey != null;
        return o("id", id, "output_type", outputType, "theme", theme, "link_text", more ? "More" : null, "title", title,
            "show_all", more, "show_extra_info", false, "more_type", moreType, "link_type", linkType, "link_key", linkKey,
            "tag_id", linkKey, payloadKey, o("data", arr(items)), "links", links);
    }

    /** A whole list response: rows plus the page links (the legacy reads forward, the Moshi next). */
    JsonObject list(List<JsonObject> rows, String self, String next, int page, String title, boolean filter) {
        return o("data", arr(rows),
            "links", o("self", self, "forward", next, "next", next, "more_records", next != null),
            "meta", o("current_page", page, "title", title == null ? "" : title, "title_en", title, "filter", filter));
    }

    /** Row links of an endless list: on the last page 'forward' equals 'self', which ends the legacy paging. */
    static JsonObject endlessLinks(String self, String next) {
        return o("self", self, "forward", next != null ? next : self, "next", next, "more_records", next != null);
    }

    // ---- a title page ---------------------------------------------------------------------

    JsonObject general(Title t) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject c : categoryTags(t)) cats.add(tag(c));
        JsonArray subs = new JsonArray();
        List<String> langs = t.list("subtitles");
        for (int i = 0; i < langs.size(); i++) {
            String l = langs.get(i);
            subs.add(o("lng", l, "lng_fa", l.equals("fa") ? "Persian" : "English", "src_vtt", media(t.uid, "sub-" + l + ".vtt"), "default", i == 0));
        }
        String type = watchType(t);
        String seasons = null;
        if (t.isSeries()) seasons = t.d.getAsJsonArray("seasons").size() + " seasons, " + store.episodesOf(t, null).size() + " episodes";
        String title = t.isEpisode() ? t.series.s("title") + " - " + t.s("title") : t.s("title");
        return o("uid", t.uid, "title", title, "title_en", t.isEpisode() ? title : t.s("title_en"), "descr", t.s("descr"), "descr_title", "Synopsis",
            "imdb_rate", t.s("imdb"), "movie_detail", t.i("year") + " | " + t.i("duration_min") + " min | " + countryTitle(t),
            "age_range", t.s("age_range"), "cover", img("cover-" + t.uid + "-b"), "cover_data", covers(t), "movie_logo", img("logo-" + t.uid),
            "director", a(o("name", t.s("director"), "link_key", crewUrl(t.s("director")), "link_type", "crew")),
            "categories", arr(cats), "thumbnails", pic(t), "thumbplay", thumbplay(t),
            "duration", o("value", t.i("duration_min"), "text", t.i("duration_min") + " min"),
            "serial", serial(t), "countries", countries(t),
            "HD", o("enable", t.b("hd"), "text", "HD"), "exclusive", o("is_active", t.b("exclusive")),
            "dubbed", o("enable", t.b("dubbed"), "text", "Dubbed"), "pro_year", t.i("year"),
            "subtitle", o("enable", subs.size() > 0, "text", "Subtitles", "data", subs),
            "episode_season_count", seasons,
            "message", type.equals("watch") ? null : o("text", type.equals("login") ? "Sign in to watch this title." : "Buy a subscription to watch this title.",
                "theme", "info", "link", type.equals("pay") ? o("link_key", "p1", "link_text", "Buy", "link_type", "purchase") : null));
    }

    JsonObject actionData(Title t) {
        String reaction = user == null ? null : user.reactions.get(t.uid);
        int likes = store.likes(t, "like"), dislikes = store.likes(t, "dislike"), pct = store.likePercent(t);
        return o("rate", o("movie", o("count", likes + dislikes, "average", pct / 20f, "percent", pct, "enable", true),
                "user", o("rate", reaction == null ? null : reaction.equals("like") ? "5" : "1", "rate_status", reaction,
                    "like_url", rateUrl(t.uid, 5), "dislike_url", rateUrl(t.uid, 1))),
            "wish", o("link", wishUrl(t.uid), "enable", user != null && user.bookmarks.contains(t.uid)));
    }

    /** What the play button does; a series plays its continue episode. */
    JsonObject watchAction(Title t) {
        Title target = t.isSeries() ? continueEpisode(t) : t;
        String type = watchType(t);
        boolean watch = type.equals("watch");
        long pos = position(target);
        String text = watch ? (pos > 0 ? "Continue watching" : "Watch") : type.equals("login") ? "Sign in to watch" : "Buy subscription";
        int age = t.s("age_range") == null ? 0 : Integer.parseInt(t.s("age_range").replaceAll("\\D", "0"));
        JsonElement sv = t.get("survey");
        JsonArray survey = new JsonArray();
        if (sv != null && watch) {
            JsonObject s = sv.getAsJsonObject();
            int sid = s.get("id").getAsInt();
            JsonArray answers = new JsonArray();
            s.getAsJsonArray("answers").forEach(x -> {
                JsonObject an = x.getAsJsonObject();
                answers.add(o("id", an.get("id"), "title", an.get("title"), "after_msg", "Thank you!", "url", surveyUrl(sid, an.get("id").getAsInt(), t.uid)));
            });
            survey.add(o("answer", answers, "question", o("title", s.get("question")),
                "info", o("id", sid, "movie_time", s.get("movie_time"), "skippable", true, "wait_for_answer", 15)));
        }
        return o("link_text", text,
            "visit_url", o("type", "success", "formAction", statsUrl(target.uid), "frm_id", "frm-" + target.uid, "visitCallPeriod", 30),
            "movie_src", watch ? media(target.uid, "index.m3u8") : null,
            "type", type, "link_type", watch ? "player" : type.equals("login") ? "login" : "purchase",
            "link_key", watch ? target.uid : type.equals("login") ? signinUrl() : "p1",
            "can_download", o("enable", watch && user != null, "text", "Download"),
            "btn", o("text", text, "bg_color", "#E50914", "text_color", "#FFFFFF"),
            "last_watch_position", o("last_second", pos, "text", pos > 0 ? String.format("Continue from %d:%02d", pos / 60, pos % 60) : "",
                "percent", percent(target, pos)),
            "on_play_alert", o("text", age >= 15 ? "For viewers aged " + age + " and over." : null, "duration", age >= 15 ? 5 : 0),
            "cast_skip_arr", t.get("cast_skip"), "advertise_watermark", new JsonArray(),
            "survey", survey.size() > 0 ? survey : null);
    }

    JsonObject movieOne(Title t) {
        return o("data", o("General", general(t), "action_data", actionData(t), "watch_action", watchAction(t)));
    }

    // ---- comments, account, profile ------------------------------------------------------

    JsonObject comment(JsonObject c) {
        long id = c.get("id").getAsLong();
        String username = c.get("username").getAsString();
        return o("type", "comment", "id", id, "attributes", o("commentid", id, "userid", username, "username", username, "name", c.get("name"),
            "body", c.get("body"), "sdate", c.get("sdate"), "spoil", c.get("spoil"),
            "like_status", user == null ? null : user.commentReactions.get(id),
            "like_count", c.get("likes"), "dislike_count", c.get("dislikes"),
            "like_link", commentLikeUrl(id, "like"), "dislike_link", commentLikeUrl(id, "dislike"),
            "top_comment", c.get("top"), "movie_rate", 0, "profile_img", img("avatar-" + username)));
    }

    /** Account status: user_credit/profile_info/profile_icon_info/profile_state_info (legacy Profile and Moshi NetworkAccountInfo). */
    JsonObject account() {
        String avatar = user == null ? "guest" : user.username;
        JsonObject pic = o("s", img("avatar-" + avatar + "-s"), "m", img("avatar-" + avatar + "-m"), "b", img("avatar-" + avatar + "-b"));
        boolean active = user != null && user.subscribed;
        String state = user == null ? "Sign in to watch all titles." : active ? "Your " + user.planTitle + " plan is active until " + user.planUntil + "."
            : "You have no active plan.";
        return o("user_credit", o("title", active ? user.planTitle : "No active plan", "descr", active ? "Until " + user.planUntil : ""),
            "profile_info", o("id", user == null ? null : user.id, "name", user == null ? null : user.name, "username", user == null ? null : user.username),
            "profile_icon_info", o("pic", pic, "type", active ? "active" : "inactive", "color", active ? "#2E7D32" : "#9E9E9E"),
            "profile_state_info", o("descr", o("color", "#FFFFFF", "text", state),
                "btn", active ? null : user == null ? o("link", signinUrl(), "text", "Sign in", "btn_color", "#E50914", "text_color", "#FFFFFF")
                    : o("link", root + "pay/" + user.id + "/p1", "text", "Buy a plan", "btn_color", "#E50914", "text_color", "#FFFFFF")));
    }

    /** The JSON:API style login answer; 'uri' is the same forsitv://login link the web sign-in redirects to. */
    JsonObject login(User u, String jwt, String ltoken) {
        return o("data", o("type", "login", "id", Integer.parseInt(u.id), "attributes", o("status", 200, "type", "success", "id", Integer.parseInt(u.id),
            "token", jwt, "jwt", jwt, "ltoken", ltoken, "username", u.username, "userid", u.id, "name", u.name,
            "uri", loginUri(u, jwt, ltoken, null))));
    }

    static String loginUri(User u, String jwt, String ltoken, String linkType) {
        return "forsitv://login?luser=" + enc(u.username) + "&ltoken=" + enc(ltoken) + "&jwt=" + enc(jwt) + "&name=" + enc(u.name)
            + "&userid=" + enc(u.id) + (linkType == null || linkType.isEmpty() ? "" : "&link_type=" + enc(linkType));
    }
}
