package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The stand-in's data set (read once from the JSON files in the data folder) and everything the
 * calls change afterwards: bookmarks, likes, comments, watch history, payments, revoked tokens.
 * Not thread safe on its own: {@link BackendServer} calls it under one lock.
 */
final class Store {

    /** A movie, a series, or an episode of a series (an episode reads missing fields from its series). */
    static final class Title {
        final String uid;
        final String kind; // movie | series | episode
        final JsonObject d;
        final Title series; // episodes only
        final JsonObject season; // episodes only
        final int episodeNo; // episodes only, 1-based
        final boolean lastInSeason;

        Title(String uid, String kind, JsonObject d, Title series, JsonObject season, int episodeNo, boolean lastInSeason) {
            this.uid = uid;
            this.kind = kind;
            this.d = d;
            this.series = series;
            this.season = season;
            this.episodeNo = episodeNo;
            this.lastInSeason = lastInSeason;
        }

        JsonElement get(String key) {
            JsonElement e = d.get(key);
            if ((e == null || e.isJsonNull()) && series != null) return series.get(key);
            return e == null || e.isJsonNull() ? null : e;
        }

        String s(String key) {
            JsonElement e = get(key);
            return e == null ? null : e.getAsString();
        }

        int i(String key) {
            JsonElement e = get(key);
            return e == null ? 0 : e.getAsInt();
        }

        boolean b(String key) {
            JsonElement e = get(key);
            return e != null && e.getAsBoolean();
        }

        List<String> list(String key) {
            JsonElement e = get(key);
            List<String> out = new ArrayList<>();
            if (e != null) e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
            return out;
        }

        boolean isSeries() { return "series".equals(kind); }
        boolean isEpisode() { return "episode".equals(kind); }
        int seasonNo() { return season == null ? 0 : season.get("number").getAsInt(); }
        String seasonId() { return season == null ? null : season.get("id").getAsString(); }
        String seasonTitle() { return season == null ? null : season.get("title").getAsString(); }
        /** Series title for a series or an episode, null for a movie. */
        String seriesTitle() { return isEpisode() ? series.s("title") : isSeries() ? s("title") : null; }
    }

    /** A user of the data set, with what the calls changed for them. */
    static final class User {
        final String id, username, password, name, email, mobile;
        boolean subscribed;
        String planTitle, planUntil;
        final LinkedHashSet<String> bookmarks = new LinkedHashSet<>();
        final LinkedHashMap<String, Long> history = new LinkedHashMap<>(); // uid -> last position (s), most recent last
        final Map<String, String> reactions = new HashMap<>(); // uid -> like | dislike
        final Map<Long, String> commentReactions = new HashMap<>(); // comment id -> like | dislike
        final List<JsonObject> payments = new ArrayList<>();

        User(JsonObject u) {
            id = u.get("userid").getAsString();
            username = u.get("username").getAsString();
            password = u.get("password").getAsString();
            name = u.get("name").getAsString();
            email = str(u, "email");
            mobile = str(u, "mobile");
            JsonObject sub = u.getAsJsonObject("subscription");
            subscribed = sub != null && sub.has("active") && sub.get("active").getAsBoolean();
            planTitle = sub == null ? null : str(sub, "title");
            planUntil = sub == null ? null : str(sub, "until");
            if (u.has("bookmarks")) u.getAsJsonArray("bookmarks").forEach(x -> bookmarks.add(x.getAsString()));
            if (u.has("payments")) u.getAsJsonArray("payments").forEach(x -> payments.add(x.getAsJsonObject()));
        }
    }

    final Path dir;
    final JsonObject config, tagsFile, app;
    final JsonArray intro;
    final Map<String, Title> titles = new LinkedHashMap<>(); // movies and series, in file order
    final Map<String, Title> episodes = new LinkedHashMap<>();
    final Map<String, JsonObject> tags = new LinkedHashMap<>();
    final Map<String, JsonObject> countries = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>(); // by user id
    final Map<String, String> crewBio = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> comments = new HashMap<>(); // uid -> newest first
    final int commentPageSize;
    final Set<String> revokedTokens = new HashSet<>();
    final Map<String, Integer> counters = new LinkedHashMap<>();
    final Map<String, Long> statPositions = new LinkedHashMap<>(); // uid -> position (s) of the last watch stats received
    String latestVersion;
    long nextCommentId = 20000;

    Store(Path dir) throws IOException {
        this.dir = dir;
        config = read("config.json").getAsJsonObject();
        intro = read("intro.json").getAsJsonArray();
        tagsFile = read("tags.json").getAsJsonObject();
        app = read("app.json").getAsJsonObject();
        latestVersion = config.getAsJsonObject("latest").get("version").getAsString();
        for (JsonElement e : tagsFile.getAsJsonArray("tags")) tags.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        for (JsonElement e : tagsFile.getAsJsonArray("countries")) countries.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        for (JsonElement e : read("titles.json").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            Title title = new Title(t.get("uid").getAsString(), t.get("kind").getAsString(), t, null, null, 0, false);
            titles.put(title.uid, title);
            if (t.has("seasons")) {
                for (JsonElement s : t.getAsJsonArray("seasons")) {
                    JsonArray eps = s.getAsJsonObject().getAsJsonArray("episodes");
                    for (int i = 0; i < eps.size(); i++) {
                        JsonObject ep = eps.get(i).getAsJsonObject();
                        String uid = ep.get("uid").getAsString();
                        episodes.put(uid, new Title(uid, "episode", ep, title, s.getAsJsonObject(), i + 1, i == eps.size() - 1));
                    }
                }
            }
        }
        JsonObject people = read("people.json").getAsJsonObject();
        for (JsonElement e : people.getAsJsonArray("users")) {
            User u = new User(e.getAsJsonObject());
            users.put(u.id, u);
        }
        for (JsonElement e : people.getAsJsonArray("crew")) crewBio.put(e.getAsJsonObject().get("name").getAsString(), str(e.getAsJsonObject(), "bio"));
        JsonObject c = read("comments.json").getAsJsonObject();
        commentPageSize = c.get("pageSize").getAsInt();
        for (Map.Entry<String, JsonElement> e : c.getAsJsonObject("comments").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            e.getValue().getAsJsonArray().forEach(x -> list.add(x.getAsJsonObject().deepCopy()));
            comments.put(e.getKey(), list);
        }
    }

    private JsonElement read(String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The date format the app's Gson reads: yyyy-MM-dd HH:mm:ss. */
    static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    void count(String what) {
        counters.merge(what, 1, Integer::sum);
    }

    int setting(String key) {
        return tagsFile.get(key).getAsInt();
    }

    // ---- look-ups -------------------------------------------------------------------------

    /** A movie, series or episode by uid. */
    Title title(String uid) {
        Title t = titles.get(uid);
        return t != null ? t : episodes.get(uid);
    }

    /** The series of a series uid or of an episode uid. */
    Title seriesOf(String uid) {
        Title t = title(uid);
        if (t == null) return null;
        return t.isEpisode() ? t.series : t.isSeries() ? t : null;
    }

    List<Title> episodesOf(Title series, JsonObject season) {
        return episodes.values().stream()
            .filter(e -> e.series == series && (season == null || e.season == season))
            .collect(Collectors.toList());
    }

    Title nextEpisode(Title ep) {
        List<Title> all = episodesOf(ep.series, null);
        int i = all.indexOf(ep);
        return i >= 0 && i + 1 < all.size() ? all.get(i + 1) : null;
    }

    List<Title> titlesWithTag(String tagId) {
        return titles.values().stream().filter(t -> t.list("tags").contains(tagId)).collect(Collectors.toList());
    }

    List<Title> titlesByCrew(String name) {
        return titles.values().stream()
            .filter(t -> t.get("cast") != null && t.get("cast").toString().contains("\"" + name + "\""))
            .collect(Collectors.toList());
    }

    List<Title> search(String text) {
        String q = text.toLowerCase(Locale.ROOT).trim();
        return titles.values().stream()
            .filter(t -> (t.s("title") + " " + t.s("title_en") + " " + t.s("descr")).toLowerCase(Locale.ROOT).contains(q))
            .collect(Collectors.toList());
    }

    /** Filters by slugs: genre slugs (tag 'slug'), country slugs 'c_xx', year slugs 'y_2021'; OR inside a group, AND across groups. */
    List<Title> filter(List<Title> in, List<String> slugs) {
        Map<Character, List<String>> groups = new HashMap<>();
        for (String s : slugs) {
            if (s.length() > 2 && s.charAt(1) == '_' && "gcy".indexOf(s.charAt(0)) >= 0) groups.computeIfAbsent(s.charAt(0), k -> new ArrayList<>()).add(s);
        }
        List<Title> out = new ArrayList<>();
        for (Title t : in) {
            boolean ok = true;
            for (Map.Entry<Character, List<String>> g : groups.entrySet()) {
                boolean any = false;
                for (String s : g.getValue()) {
                    if (g.getKey() == 'c') any |= s.substring(2).equals(t.s("country"));
                    else if (g.getKey() == 'y') any |= s.substring(2).equals(String.valueOf(t.i("year")));
                    else any |= tags.values().stream().anyMatch(tag -> s.equals(str(tag, "slug")) && t.list("tags").contains(str(tag, "id")));
                }
                ok &= any;
            }
            if (ok) out.add(t);
        }
        return out;
    }

    List<JsonObject> categories() {
        return tags.values().stream().filter(t -> t.has("category") && t.get("category").getAsBoolean()).collect(Collectors.toList());
    }

    // ---- users and tokens -----------------------------------------------------------------

    User userByLogin(String login) {
        if (login == null) return null;
        for (User u : users.values()) {
            if (login.equalsIgnoreCase(u.username) || login.equalsIgnoreCase(u.email) || login.equals(u.mobile)) return u;
        }
        return null;
    }

    // ---- likes ----------------------------------------------------------------------------

    int likes(Title t, String kind) {
        int base = t.d.has(kind + "s") ? t.d.get(kind + "s").getAsInt() : (t.series != null ? t.series.i(kind + "s") / 10 : 0);
        for (User u : users.values()) if (kind.equals(u.reactions.get(t.uid))) base++;
        return base;
    }

    int likePercent(Title t) {
        int l = likes(t, "like"), d = likes(t, "dislike");
        return l + d == 0 ? 0 : Math.round(l * 100f / (l + d));
    }

    /** Sets like/dislike; the same reaction twice clears it. Returns the new reaction or null. */
    String react(User u, String uid, String kind) {
        if (kind.equals(u.reactions.get(uid))) {
            u.reactions.remove(uid);
            return null;
        }
        u.reactions.put(uid, kind);
        return kind;
    }

    // ---- comments -------------------------------------------------------------------------

    List<JsonObject> commentsOf(String uid) {
        return comments.getOrDefault(uid, Collections.emptyList());
    }

    JsonObject comment(long id) {
        for (List<JsonObject> list : comments.values())
            for (JsonObject c : list) if (c.get("id").getAsLong() == id) return c;
        return null;
    }

    JsonObject addComment(String uid, User u, String body, boolean spoil) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextCommentId++);
        c.addProperty("username", u.username);
        c.addProperty("name", u.name);
        c.addProperty("body", body);
        c.addProperty("sdate", now());
        c.addProperty("spoil", spoil ? "yes" : "no");
        c.addProperty("likes", 0);
        c.addProperty("dislikes", 0);
        c.addProperty("top", false);
        comments.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, c);
        return c;
    }

    /** Toggles a comment reaction of a user and updates the comment's counts. Returns the new reaction or null. */
    String reactToComment(User u, JsonObject c, String kind) {
        long id = c.get("id").getAsLong();
        String old = u.commentReactions.remove(id);
        if (old != null) c.addProperty(old + "s", c.get(old + "s").getAsInt() - 1);
        if (kind.equals(old)) return null;
        u.commentReactions.put(id, kind);
        c.addProperty(kind + "s", c.get(kind + "s").getAsInt() + 1);
        return kind;
    }

    // ---- watch history --------------------------------------------------------------------

    void watched(User u, String uid, long positionSec) {
        u.history.remove(uid);
        u.history.put(uid, positionSec);
    }

    /** Titles (movies and series, an episode counts for its series) the user watched, most recent first. */
    List<Title> historyTitles(User u) {
        LinkedHashSet<Title> out = new LinkedHashSet<>();
        List<String> uids = new ArrayList<>(u.history.keySet());
        Collections.reverse(uids);
        for (String uid : uids) {
            Title t = title(uid);
            if (t != null) out.add(t.isEpisode() ? t.series : t);
        }
        return new ArrayList<>(out);
    }

    List<Title> bookmarkTitles(User u) {
        List<String> uids = new ArrayList<>(u.bookmarks);
        Collections.reverse(uids);
        return uids.stream().map(this::title).filter(t -> t != null).collect(Collectors.toList());
    }
}
