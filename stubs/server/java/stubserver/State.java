// Part of the stand-in for the app's server (which can't be had): the in-memory state per device
// token and per registered user. A server instance starts with the seed's users and nothing else.
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class State {

    /** The record of one device (the deviceToken header). */
    static final class Device {
        final String token;
        boolean created;                       // settings/create ran; settings/get is 404 before
        String uuid = UUID.randomUUID().toString();
        String notificationToken = "", deviceType = "android", language = "en", brand = "", model = "";
        String appVersion = "", lastSeen, createdAt;
        int locationId, countryId, totalTimeUsed;
        String status = "registered", statusReason = "", statusStart, statusEnd;
        boolean notifyOffers = true, notifyFollowed = true, notifyStores = true, notifyCategories;
        User user;
        LocalDateTime lastVisit;               // from counters/new; the cut-off of the "new offers" filter
        final Set<Integer> favoriteStores = new LinkedHashSet<>();
        final Set<Integer> favoriteCategories = new LinkedHashSet<>();
        final Set<Integer> follows = new LinkedHashSet<>();   // product ids
        final Set<Integer> unlocks = new LinkedHashSet<>();   // product ids
        final Filters filters = new Filters();

        Device(String token) { this.token = token; }
    }

    /** The device's server-side filter state (the /api/filter/* endpoints). */
    static final class Filters {
        final Set<Integer> stores = new LinkedHashSet<>(), products = new LinkedHashSet<>();
        final Set<Integer> brands = new LinkedHashSet<>(), models = new LinkedHashSet<>();
        final Set<String> sizes = new LinkedHashSet<>(), metrics = new LinkedHashSet<>();
        String priceFrom = "", priceTo = "", source = "both";
        int bestPrice, followed, newOffers;
        Integer similarFor;

        void reset() {
            stores.clear(); products.clear(); brands.clear(); models.clear(); sizes.clear(); metrics.clear();
            priceFrom = ""; priceTo = ""; source = "both";
            bestPrice = 0; followed = 0; newOffers = 0; similarFor = null;
        }
    }

    static final class User {
        final int id;
        String name, email, password, token;
        int status, location;                  // status 0 = email not verified, 1 = verified
        final Set<String> devices = new LinkedHashSet<>();

        User(int id) { this.id = id; }
    }

    final Seed seed;
    final Map<String, Device> devices = new LinkedHashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<String> log = new ArrayList<>();
    private int nextUserId = 1;

    State(Seed seed) {
        this.seed = seed;
        for (Seed.UserSeed u : seed.users) {
            User user = newUser(u.name, u.email, u.password);
            user.status = u.status;
            user.location = u.location;
            user.devices.addAll(u.devices);
        }
    }

    /** The device record for a token; made (not yet "created") on first use. */
    synchronized Device device(String token) {
        String key = token == null ? "" : token;
        Device d = devices.get(key);
        if (d == null) devices.put(key, d = new Device(key));
        return d;
    }

    User newUser(String name, String email, String password) {
        User u = new User(nextUserId++);
        u.name = name;
        u.email = email;
        u.password = password;
        u.token = UUID.randomUUID().toString().replace("-", "");
        users.put(u.id, u);
        return u;
    }

    User userByEmail(String email) {
        if (email == null) return null;
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    User userByToken(String token) {
        for (User u : users.values()) if (u.token.equals(token)) return u;
        return null;
    }

    void link(Device d, User u) {
        if (d.user != null && d.user != u) d.user.devices.remove(d.token);
        d.user = u;
        u.devices.add(d.token);
        if (d.locationId > 0) u.location = d.locationId;
    }

    void unlink(Device d) {
        if (d.user != null) d.user.devices.remove(d.token);
        d.user = null;
    }

    /** The status as of now: an ended trial or subscription becomes "unsubscribed", an ended free plan
     *  "registered", and "trial_minutes_active" becomes "trial_minutes_expired" once the minutes are used. */
    String status(Device d, LocalDateTime now) {
        LocalDateTime end = Seed.parse(d.statusEnd);
        if (end != null && now.isAfter(end)) {
            if (d.status.equals("trial") || d.status.equals("subscribed")) setStatus(d, "unsubscribed", "server - period ended");
            else if (d.status.equals("free_plan")) setStatus(d, "registered", "server - free plan ended");
        }
        if (d.status.equals("trial_minutes_active")) {
            Seed.City city = seed.cityById.get(d.locationId);
            double minutes = city == null ? 0 : Seed.num(city.country.free_minutes);
            if (d.totalTimeUsed >= minutes * 60) setStatus(d, "trial_minutes_expired", "server - minutes used");
        }
        return d.status;
    }

    private void setStatus(Device d, String status, String reason) {
        d.status = status;
        d.statusReason = reason;
        log("status device=" + d.token + " " + status);
    }

    /** The client's "free user": anything but trial or subscribed, or a trial without a verified email. */
    boolean isFree(Device d, LocalDateTime now) {
        String s = status(d, now);
        if (s.equals("subscribed")) return false;
        return !s.equals("trial") || d.user == null || d.user.status == 0;
    }

    synchronized void log(String line) {
        log.add(Seed.fmt(LocalDateTime.now()) + " " + line);
    }

    // ---- for tests that run the server in-process ----

    /** Lines of what the server "sent" or recorded: verification and reset links, saved items, interests. */
    public synchronized List<String> log() { return Collections.unmodifiableList(new ArrayList<>(log)); }

    /** Marks a user's email verified, as following the emailed link would. */
    public synchronized boolean verifyEmail(String email) {
        User u = userByEmail(email);
        if (u != null) u.status = 1;
        return u != null;
    }

    /** Sets a device's status (any of the eight names), with optional start and end dates. */
    public synchronized void setStatus(String deviceToken, String status, String start, String end) {
        Device d = device(deviceToken);
        d.status = status;
        d.statusReason = "stub";
        d.statusStart = start;
        d.statusEnd = end;
    }

    /** A device's status as the settings answer it now, or null for a device the server hasn't seen. */
    public synchronized String deviceStatus(String deviceToken) {
        Device d = devices.get(deviceToken);
        return d == null ? null : status(d, LocalDateTime.now());
    }
}
