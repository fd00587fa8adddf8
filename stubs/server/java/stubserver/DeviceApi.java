// Part of the stand-in for the app's server (which can't be had): device settings and status,
// telemetry, registered users, app versions and the blog, answered from the seed data and the
// in-memory state. Also a few /stub/* helpers that play the emailed links (verify, reset).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Req;

final class DeviceApi {

    private final StubServer srv;
    private final State st;
    private final Seed seed;
    private final Catalog cat;

    DeviceApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.seed = srv.seed;
        this.cat = srv.catalog;
    }

    private static final JsonPrimitive OK = new JsonPrimitive("ok");

    void register() {
        // ---- B. device settings, status and telemetry ----
        srv.route("POST", "/api/settings/create", this::create);
        srv.route("GET", "/api/settings/get", r -> withDevice(r, d -> settings(d)));
        srv.route("PUT", "/api/settings/location", r -> withDevice(r, d -> {
            int city = r.qi("location_id", 0);
            if (!seed.cityById.containsKey(city)) return StubServer.err(404, "no such location");
            setLocation(d, city);
            return OK;
        }));
        srv.route("PUT", "/api/settings/notifications", r -> withDevice(r, d -> {
            JsonObject b = r.json();
            d.notifyOffers = bool(b, "receive_offer_notification", d.notifyOffers);
            d.notifyFollowed = bool(b, "receive_followed_products_notification", d.notifyFollowed);
            d.notifyStores = bool(b, "receive_store_notification", d.notifyStores);
            d.notifyCategories = bool(b, "receive_category_notification", d.notifyCategories);
            if (r.q("device_notification_token") != null) d.notificationToken = r.q("device_notification_token");
            if (r.q("language") != null && !r.q("language").isEmpty()) d.language = r.q("language");
            return Js.o("receive_offer_notification", d.notifyOffers,
                    "receive_followed_products_notification", d.notifyFollowed,
                    "receive_store_notification", d.notifyStores, "receive_category_notification", d.notifyCategories);
        }));
        srv.route("PUT", "/api/settings/last_seen", r -> withDevice(r, d -> {
            d.lastSeen = r.q("last_seen") != null ? r.q("last_seen") : Seed.fmt(cat.now());
            return settings(d);
        }));
        srv.route("PUT", "/api/settings/app_version", r -> withDevice(r, d -> {
            d.appVersion = r.qs("app_version");
            return settings(d);
        }));
        srv.route("PUT", "/api/settings/time", r -> withDevice(r, d -> {
            d.totalTimeUsed += Math.max(0, r.qi("time", 0));
            return settings(d);
        }));
        srv.route("POST", "/api/devices/brand_model", r -> withDevice(r, d -> {
            d.brand = r.qs("device_brand");
            d.model = r.qs("device_model");
            return new JsonObject();
        }));
        srv.route("POST", "/api/settings/trial", r -> withDevice(r, d -> period(r, d, "trial", trialDays(d))));
        srv.route("POST", "/api/settings/free_plan_start", r -> withDevice(r, d -> period(r, d, "free_plan", 365)));
        srv.route("PUT", "/api/settings/subscription_start", r -> withDevice(r, d -> period(r, d, "subscribed", 30)));
        srv.route("POST", "/api/settings/list", r -> {
            st.log("saved-item device=" + r.token() + " uuid=" + r.qs("device_uuid") + " list=" + r.qs("saved_list_id")
                    + " source=" + r.qs("saved_list_name") + " item=" + r.qs("item_id"));
            return OK;
        });
        srv.route("POST", "/api/settings/interest", r -> {
            st.log("interest device=" + r.token() + " uuid=" + r.qs("device_uuid") + " item=" + r.qs("item_id"));
            return OK;
        });
        srv.route("GET", "/api/versions", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Seed.Version v : seed.versions)
                out.add(Js.o("os_name", v.os_name, "os_version", v.os_version, "status", v.status));
            return Js.el(out);
        });
        srv.route("GET", "/api/latest_post", this::latestPost);

        // ---- C. registered users ----
        srv.route("POST", "/api/registered-users/register", this::signUp);
        srv.route("POST", "/api/registered-users/login", r -> login(r, true));
        srv.route("POST", "/api/registered-users/sso", r -> login(r, false));
        srv.route("GET", "/api/registered-users/logout", r -> {
            State.Device d = st.device(r.token());
            String email = r.qs("email");
            if (d.user != null && (email.isEmpty() || d.user.email.equalsIgnoreCase(email))) st.unlink(d);
            return new JsonObject();
        });
        srv.route("GET", "/api/registered-users/status", r -> {
            State.User u = st.userByToken(r.qs("token"));
            if (u == null) return StubServer.err(404, "no such user");
            return Js.o("status", u.status, "token", u.token, "name", u.name, "email", u.email);
        });
        srv.route("GET", "/api/registered-users/reset", r -> {
            State.User u = st.userByEmail(r.q("email"));
            if (u == null) return StubServer.err(404, "no such email");
            st.log("reset-link to=" + u.email + " " + r.base + "/stub/reset-password?token=" + u.token + "&password=");
            return new JsonObject();
        });
        srv.route("PATCH", "/api/registered-users/resend", r -> {
            String email = r.qs("email");
            if (!validEmail(email)) return StubServer.err(400, "invalid email");
            State.User u = st.userByEmail(email);
            if (u == null) return StubServer.err(404, "no such email");
            sendVerification(r, u);
            return new JsonObject();
        });
        srv.route("PATCH", "/api/registered-users/email", r -> {
            State.User u = st.userByEmail(r.q("old_email"));
            if (u == null) return StubServer.err(404, "no such user");
            String email = r.qs("new_email").trim();
            State.User other = st.userByEmail(email);
            if (!validEmail(email) || other != null && other != u) return StubServer.err(400, "email already used");
            u.email = email;
            u.status = 0;
            sendVerification(r, u);
            return loginModel(u);
        });

        // ---- helpers for playing the emailed links, and for trying states by hand ----
        srv.route("GET", "/stub/verify", r -> {
            State.User u = st.userByToken(r.qs("token"));
            if (u == null) return StubServer.err(404, "no such user");
            u.status = 1;
            return Js.o("message", "verified", "email", u.email);
        });
        srv.route("GET", "/stub/reset-password", r -> {
            State.User u = st.userByToken(r.qs("token"));
            if (u == null || r.qs("password").length() < 8) return StubServer.err(400, "token and a password of 8+ characters");
            u.password = r.qs("password");
            return Js.o("message", "password changed", "email", u.email);
        });
        srv.route("GET", "/stub/log", r -> Js.el(st.log));
        srv.route("GET", "/stub/status", r -> {
            st.setStatus(r.qs("device"), r.qs("status"), r.q("start"), r.q("end"));
            return settings(st.device(r.qs("device")));
        });
    }

    interface DeviceHandler {
        Object handle(State.Device d);
    }

    /** Runs h for a device that settings/create has made; 404 otherwise. */
    private Object withDevice(Req r, DeviceHandler h) {
        State.Device d = st.device(r.token());
        return d.created ? h.handle(d) : StubServer.err(404, "unknown device");
    }

    private Object create(Req r) {
        State.Device d = st.device(r.token());
        if (d.created) return StubServer.err(405, "device exists");
        d.created = true;
        d.createdAt = Seed.fmt(cat.now());
        d.lastSeen = d.createdAt;
        d.notificationToken = r.qs("device_notification_token");
        if (!r.qs("device_type").isEmpty()) d.deviceType = r.qs("device_type");
        if (!r.qs("language").isEmpty()) d.language = r.qs("language");
        setLocation(d, r.qi("location_id", 0));
        st.log("device-created device=" + d.token + " uuid=" + d.uuid);
        return settings(d);
    }

    private void setLocation(State.Device d, int city) {
        Seed.City c = seed.cityById.get(city);
        d.locationId = c == null ? 0 : city;
        d.countryId = c == null ? 0 : c.country.id;
        if (d.user != null && c != null) d.user.location = city;
    }

    private int trialDays(State.Device d) {
        Seed.City c = seed.cityById.get(cat.city(d));
        return c.country.trial_days;
    }

    /** trial / free plan / subscription: the status and dates from the query, or from now for `days`. */
    private Object period(Req r, State.Device d, String status, int days) {
        LocalDateTime start = Seed.parse(r.q("subscription_start"));
        if (start == null) start = cat.now();
        LocalDateTime end = Seed.parse(r.q("subscription_end"));
        if (end == null) end = start.plusDays(days);
        d.status = r.q("subscription_status") != null && !r.qs("subscription_status").isEmpty() ? r.q("subscription_status") : status;
        d.statusReason = r.qs("subscription_reason");
        d.statusStart = Seed.fmt(start);
        d.statusEnd = Seed.fmt(end);
        st.log("status device=" + d.token + " " + d.status + " " + d.statusStart + " .. " + d.statusEnd);
        return settings(d);
    }

    JsonObject settings(State.Device d) {
        LocalDateTime now = cat.now();
        String status = st.status(d, now);
        return Js.o("device_token", d.token, "device_uuid", d.uuid, "device_notification_token", d.notificationToken,
                "device_type", d.deviceType, "device_brand", d.brand, "device_model", d.model, "language", d.language,
                "location_id", d.locationId, "country_id", d.countryId, "app_version", d.appVersion,
                "last_seen", d.lastSeen, "created_at", d.createdAt, "trial_days", trialDays(d),
                "total_time_used", d.totalTimeUsed, "status", status, "status_start", d.statusStart,
                "status_end", d.statusEnd, "status_reason", d.statusReason,
                "server_datetime", Js.o("date", Seed.fmt(now)));
    }

    private Object latestPost(Req r) {
        State.Device d = st.device(r.token());
        Seed.BlogPost post = null;
        for (Seed.BlogPost p : seed.blog_posts)
            if (post == null || p.language.equalsIgnoreCase(d.language) && !post.language.equalsIgnoreCase(d.language)) post = p;
        if (post == null) return Js.o("data", Js.o("posts_count", 0), "message", "no posts");
        return Js.o("data", Js.o("post", Js.o("id", post.id, "image", Catalog.img(r, post.image), "title", post.title,
                        "language", post.language, "weblink", post.weblink,
                        "published_at", Seed.fmt(Seed.date(post.published_at, cat.now())),
                        "device_status", post.device_status), "posts_count", seed.blog_posts.size()),
                "message", "ok");
    }

    private Object signUp(Req r) {
        String name = r.qs("name").trim(), email = r.qs("email").trim(), password = r.qs("password");
        if (st.userByEmail(email) != null) return StubServer.err(400, "email already registered");
        if (name.isEmpty() || !validEmail(email) || password.isEmpty()) return StubServer.err(422, "name, email and password needed");
        State.User u = st.newUser(name, email, password);
        State.Device d = st.device(r.token());
        u.location = d.locationId;
        st.link(d, u);
        sendVerification(r, u);
        return Js.o("data", userData(u), "status", u.status, "token", u.token);
    }

    private Object login(Req r, boolean withDevice) {
        State.User u = st.userByEmail(r.q("email"));
        if (u == null) return StubServer.err(404, "user not registered");
        if (!u.password.equals(r.qs("password"))) return StubServer.err(403, "wrong password");
        if (withDevice) {
            State.Device d = st.device(r.token());
            if (!u.devices.contains(d.token) && u.devices.size() >= seed.settings.devices_per_user)
                return StubServer.err(405, "too many devices");
            st.link(d, u);
        }
        return loginModel(u);
    }

    private JsonObject loginModel(State.User u) {
        return Js.o("status", u.status, "token", u.token, "data", userData(u));
    }

    private JsonObject userData(State.User u) {
        Seed.City c = seed.cityById.get(u.location);
        return Js.o("token", u.token, "name", u.name, "email", u.email, "status", u.status,
                "location", c == null ? 0 : c.id, "country_id", c == null ? 0 : c.country.id);
    }

    private void sendVerification(Req r, State.User u) {
        st.log("verify-link to=" + u.email + " " + r.base + "/stub/verify?token=" + u.token);
    }

    private static boolean validEmail(String e) {
        return e != null && e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    private static boolean bool(JsonObject o, String key, boolean def) {
        try {
            return o.has(key) ? o.get(key).getAsBoolean() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
