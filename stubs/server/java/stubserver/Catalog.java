// Part of the stand-in for the app's server (which can't be had): the catalogue as the app sees it,
// computed from the seed data and the state: live items and flyer pages per city, comparisons
// (lowest price, best value, offers count, savings), per-device flags, sorting, paging and the JSON
// shapes of items, flyer pages, retailers and product categories.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

final class Catalog {

    final Seed s;
    final State st;

    Catalog(Seed seed, State state) {
        this.s = seed;
        this.st = state;
    }

    LocalDateTime now() { return LocalDateTime.now(); }

    static String img(StubServer.Req r, String name) { return r.base + "/images/" + name + ".png"; }

    /** The city a device's requests are scoped to: its location, else the seed's first city. */
    int city(State.Device d) {
        if (d != null && s.cityById.containsKey(d.locationId)) return d.locationId;
        return s.cityById.keySet().iterator().next();
    }

    int cityOr(int city, State.Device d) { return s.cityById.containsKey(city) ? city : city(d); }

    int countryOf(int city) {
        Seed.City c = s.cityById.get(city);
        return c == null ? 0 : c.country.id;
    }

    // ---- live data ----

    static final Comparator<Seed.Item> NEWEST = (a, b) -> a.live.equals(b.live) ? b.id - a.id : b.live.compareTo(a.live);

    /** The city's live items, newest first. */
    List<Seed.Item> live(int city) {
        LocalDateTime now = now();
        List<Seed.Item> out = new ArrayList<>();
        for (Seed.Item i : s.items) if (i.inCity(city) && i.isLive(now)) out.add(i);
        out.sort(NEWEST);
        return out;
    }

    List<Seed.Item> live(int city, Predicate<Seed.Item> p) {
        List<Seed.Item> out = live(city);
        out.removeIf(p.negate());
        return out;
    }

    boolean pageLive(Seed.FlyerPage f) {
        LocalDateTime now = now();
        return !f.live.isAfter(now) && now.isBefore(f.expires);
    }

    List<Seed.FlyerPage> livePages(int city, Predicate<Seed.FlyerPage> p) {
        List<Seed.FlyerPage> out = new ArrayList<>();
        for (Seed.FlyerPage f : s.flyers) if (f.city_ids.contains(city) && pageLive(f) && p.test(f)) out.add(f);
        return out;
    }

    // ---- comparisons (over the live items of one city) ----

    int cityFor(Seed.Item it, int city) { return it.inCity(city) ? city : it.cityIds.get(0); }

    static boolean sameText(String a, String b) { return a != null && b != null && a.equalsIgnoreCase(b); }

    /** The same product in the same size: the "price comparison". */
    List<Seed.Item> same(Seed.Item it, int city) {
        return withSelf(it, live(cityFor(it, city), o -> o.product == it.product && sameText(o.size, it.size)
                && sameText(o.size_metric, it.size_metric)));
    }

    /** Same brand and subcategory, any size of the same metric: the "best value" comparison. */
    List<Seed.Item> valueGroup(Seed.Item it, int city) {
        return withSelf(it, live(cityFor(it, city), o -> o.product.sub == it.product.sub
                && o.product.brand == it.product.brand && sameText(o.size_metric, it.size_metric)));
    }

    /** A group always holds the item asked about, even one that is no longer live. */
    static List<Seed.Item> withSelf(Seed.Item it, List<Seed.Item> group) {
        if (!group.contains(it)) group.add(it);
        return group;
    }

    static final Comparator<Seed.Item> BY_PRICE = Comparator.comparingDouble(Seed.Item::price).thenComparingInt(i -> i.id);
    static final Comparator<Seed.Item> BY_PPS = Comparator.comparingDouble(Seed.Item::pps).thenComparingInt(i -> i.id);

    static Seed.Item min(List<Seed.Item> l, Comparator<Seed.Item> c) {
        return l.isEmpty() ? null : l.stream().min(c).get();
    }

    // ---- JSON shapes ----

    /** An offer without comparisons or per-device flags (also the nested lowest_item / bestvalue_item). */
    JsonObject itemBase(Seed.Item it, StubServer.Req r) {
        Seed.Product p = it.product;
        int[] size = s.size("product");
        String image = img(r, p.image);
        double before = it.before(), price = it.price();
        String titleEn = p.brand.name_en + " " + p.model.name_en, titleAr = p.brand.name_ar + " " + p.model.name_ar;
        JsonObject o = Js.o("id", it.id, "parent_flyer_id", it.flyer_id, "retailer_id", it.retailer_id,
                "country_id", it.retailer.country_id, "category_id", java.util.Collections.singletonList(p.sub.id),
                "price_before", it.price_before, "price_after", it.price_after,
                "discount", before > 0 ? (int) Math.round((before - price) * 100 / before) : 0,
                "expires_at", Seed.fmt(it.expires), "move_to_live_at", Seed.fmt(it.live), "updated_at", Seed.fmt(it.live),
                "card_image_url", image, "card_image_width", size[0], "card_image_height", size[1],
                "full_image_url", image, "full_image_width", size[0], "full_image_height", size[1],
                "coordinate_x", it.coordinate_x, "coordinate_y", it.coordinate_y, "online_item", it.online_item,
                "retailer_name", it.retailer.name_en, "retailer_name_ar", it.retailer.name_ar,
                "retailer_logo_url_cropped_en", img(r, it.retailer.logo), "retailer_logo_url_cropped_ar", img(r, it.retailer.logo),
                "retailer", Js.o("id", it.retailer.id, "name_en", it.retailer.name_en, "name_ar", it.retailer.name_ar),
                "size", it.size, "size_metric", it.size_metric, "size_metric_ar", it.size_metric_ar,
                "qty", it.qty, "price_per_size", it.pps(), "value_for_money", p.sub.value_for_money,
                "item_title", titleEn + " " + it.size + " " + it.size_metric,
                "item_title_ar", titleAr + " " + it.size + " " + it.size_metric_ar,
                "title_without_metric_en", titleEn, "title_without_metric_ar", titleAr,
                "tags", Js.el(java.util.Arrays.asList(
                        tag(p.brand.name_en, p.brand.name_ar, "brand"),
                        tag(p.model.name_en, p.model.name_ar, "model"),
                        tag(p.sub.name_en, p.sub.name_ar, "product category"))));
        if (it.online_item == 1) {
            Js.put(o, "card_image_url_en", image);
            Js.put(o, "card_image_url_ar", image);
            Js.put(o, "full_image_url_en", image);
            Js.put(o, "full_image_url_ar", image);
            Js.put(o, "online_url_en", it.online_url_en);
            Js.put(o, "online_url_ar", it.online_url_ar);
        }
        return o;
    }

    private static JsonObject tag(String en, String ar, String type) {
        return Js.o("name", en, "type", type, "mother", Js.el(java.util.Collections.singletonList(Js.o("name", ar, "type", type))));
    }

    /** An offer as the lists show it: with the comparisons in the given city and the device's flags. */
    JsonObject item(Seed.Item it, int city, State.Device d, StubServer.Req r) {
        JsonObject o = itemBase(it, r);
        List<Seed.Item> same = same(it, city), values = valueGroup(it, city);
        Seed.Item low = min(same, BY_PRICE), best = min(values, BY_PPS);
        boolean isLowest = same.size() > 1 && it.price() <= low.price();
        boolean isBest = values.size() > 1 && it.pps() <= best.pps();
        int vfm = it.product.sub.value_for_money;
        double saving = 0;
        if (it.price() > low.price()) {
            o.add("lowest_item", itemBase(low, r));
            if (vfm != 2) saving = it.price() - low.price();
        }
        if (it.pps() > best.pps()) {
            o.add("bestvalue_item", itemBase(best, r));
            if (vfm == 2) saving = (it.pps() - best.pps()) * it.qty;
            Js.put(o, "value_saving", it.pps() - best.pps());
        } else {
            Js.put(o, "value_saving", 0);
        }
        Js.put(o, "is_lowest", isLowest ? 1 : 0);
        Js.put(o, "is_bestvalue", isBest ? 1 : 0);
        Js.put(o, "money_saving", Seed.round(saving, 2));
        Js.put(o, "offers_count", (vfm == 2 ? values.size() : same.size()) - 1);
        Js.put(o, "is_followed", d != null && d.follows.contains(it.product_id) ? 1 : 0);
        Js.put(o, "is_unlocked", d != null && d.unlocks.contains(it.product_id) ? 1 : 0);
        return o;
    }

    /** True when a cheaper (value_for_money 0/1) or better-value (2) offer exists elsewhere in the city. */
    boolean hasBetter(Seed.Item it, int city) {
        if (it.product.sub.value_for_money == 2) return it.pps() > min(valueGroup(it, city), BY_PPS).pps();
        return it.price() > min(same(it, city), BY_PRICE).price();
    }

    boolean isBestPrice(Seed.Item it, int city) {
        List<Seed.Item> same = same(it, city), values = valueGroup(it, city);
        return same.size() > 1 && it.price() <= min(same, BY_PRICE).price()
                || values.size() > 1 && it.pps() <= min(values, BY_PPS).pps();
    }

    JsonArray items(List<Seed.Item> list, int city, State.Device d, StubServer.Req r) {
        JsonArray a = new JsonArray();
        for (Seed.Item it : list) a.add(item(it, city, d, r));
        return a;
    }

    JsonObject flyerPage(Seed.FlyerPage f, StubServer.Req r) {
        String image = img(r, f.image);
        return Js.o("id", f.id, "retailer_id", f.retailer_id, "country_id", f.retailer.country_id,
                "card_image_url", image, "card_image_width", f.width, "card_image_height", f.height,
                "full_image_url", image, "full_image_width", f.width, "full_image_height", f.height,
                "expires_at", Seed.fmt(f.expires), "move_to_live_at", Seed.fmt(f.live), "updated_at", Seed.fmt(f.live),
                "online_item", 0, "retailer_name", f.retailer.name_en, "retailer_name_ar", f.retailer.name_ar);
    }

    /** A retailer ("store") with its counts in the city. */
    JsonObject retailer(Seed.Retailer rt, int city, StubServer.Req r) {
        List<Seed.FlyerPage> pages = livePages(city, f -> f.retailer == rt);
        List<Seed.Item> items = live(city, i -> i.retailer == rt);
        int online = 0;
        LocalDateTime lastFlyer = null;
        for (Seed.Item i : items) online += i.online_item;
        for (Seed.FlyerPage f : pages) if (lastFlyer == null || f.live.isAfter(lastFlyer)) lastFlyer = f.live;
        String logo = img(r, rt.logo);
        return Js.o("id", rt.id, "category_id", rt.category_id, "name", rt.name_en, "name_en", rt.name_en,
                "name_ar", rt.name_ar, "logo_url", logo, "logo_url_en", logo, "logo_url_ar", logo,
                "logo_url_cropped_en", logo, "logo_url_cropped_ar", logo, "country_id", rt.country_id,
                "position", rt.position, "website", rt.website, "phone", rt.phone, "emails", rt.emails,
                "status", rt.status, "is_online", rt.is_online == null ? "no" : rt.is_online,
                "count_flyers", pages.size(), "flyers_count", pages.size(),
                "count_items", items.size(), "items_count", items.size(),
                "online_flyers", 0, "online_items", online,
                "last_flyer_at", Seed.fmt(lastFlyer), "last_item_at", items.isEmpty() ? null : Seed.fmt(items.get(0).live));
    }

    /** A product subcategory with its counts among the given items. */
    JsonObject sub(Seed.Sub sub, List<Seed.Item> items) {
        List<Seed.Item> mine = new ArrayList<>();
        for (Seed.Item i : items) if (i.product.sub == sub) mine.add(i);
        java.util.Set<Integer> pages = new java.util.HashSet<>();
        LocalDateTime lastFlyer = null;
        for (Seed.Item i : mine)
            if (i.flyer != null && pages.add(i.flyer_id) && (lastFlyer == null || i.flyer.live.isAfter(lastFlyer)))
                lastFlyer = i.flyer.live;
        return Js.o("id", sub.id, "name", sub.name_en, "name_en", sub.name_en, "name_ar", sub.name_ar,
                "position", sub.position, "value_for_money", sub.value_for_money, "items_count", mine.size(),
                "flyers_count", pages.size(), "last_flyer_at", Seed.fmt(lastFlyer),
                "last_item_at", mine.isEmpty() ? null : Seed.fmt(mine.get(0).live));
    }

    /** A product category with the given children (already built) and their summed counts. */
    JsonObject category(Seed.Category c, List<JsonObject> children) {
        int items = 0, flyers = 0;
        String lastItem = null, lastFlyer = null;
        for (JsonObject ch : children) {
            items += ch.get("items_count").getAsInt();
            flyers += ch.get("flyers_count").getAsInt();
            lastItem = later(lastItem, ch.has("last_item_at") ? ch.get("last_item_at").getAsString() : null);
            lastFlyer = later(lastFlyer, ch.has("last_flyer_at") ? ch.get("last_flyer_at").getAsString() : null);
        }
        return Js.o("id", c.id, "name", c.name_en, "name_en", c.name_en, "name_ar", c.name_ar, "position", c.position,
                "items_count", items, "flyers_count", flyers, "last_item_at", lastItem, "last_flyer_at", lastFlyer,
                "children", Js.el(children));
    }

    private static String later(String a, String b) {
        return a == null ? b : b == null ? a : a.compareTo(b) >= 0 ? a : b;
    }

    // ---- sorting and paging ----

    void sort(List<Seed.Item> l, String sortBy, int city, State.Device d) {
        String by = sortBy == null ? "" : sortBy;
        switch (by) {
            case "price_low_to_high":
                l.sort(BY_PRICE);
                break;
            case "price_high_to_low":
                l.sort(BY_PRICE.reversed());
                break;
            case "expiring_soon":
                l.sort(Comparator.comparing((Seed.Item i) -> i.expires).thenComparingInt(i -> i.id));
                break;
            case "best_price":
                l.sort(Comparator.comparing((Seed.Item i) -> isBestPrice(i, city) ? 0 : 1).thenComparing(BY_PRICE));
                break;
            case "biggest_saving":
                l.sort(Comparator.comparingDouble((Seed.Item i) -> i.price() - i.before()).thenComparingInt(i -> i.id));
                break;
            case "followed_items":
                l.sort(Comparator.comparing((Seed.Item i) -> d != null && d.follows.contains(i.product_id) ? 0 : 1)
                        .thenComparing(NEWEST));
                break;
            default: // newly_added
                l.sort(NEWEST);
        }
    }

    static <T> List<T> page(List<T> all, int page, int perPage) {
        int per = perPage <= 0 ? Math.max(1, all.size()) : perPage;
        int from = (Math.max(1, page) - 1) * per;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + per)));
    }

    static int pages(int total, int perPage) {
        int per = perPage <= 0 ? Math.max(1, total) : perPage;
        return Math.max(1, (total + per - 1) / per);
    }

    /** An ItemPage: {pagination{current_page,number_of_pages,total_items,items_per_page}, items, ...}. */
    JsonObject itemPage(List<Seed.Item> all, int page, int perPage, int city, State.Device d, StubServer.Req r) {
        int per = perPage <= 0 ? Math.max(1, all.size()) : perPage;
        double lo = 0, hi = 0;
        for (Seed.Item i : all) {
            lo = lo == 0 ? i.price() : Math.min(lo, i.price());
            hi = Math.max(hi, i.price());
        }
        return Js.o("pagination", Js.o("current_page", Math.max(1, page), "number_of_pages", pages(all.size(), per),
                        "total_items", all.size(), "items_per_page", per),
                "items", items(page(all, page, per), city, d, r),
                "min_price_range_offer", Js.money(lo), "max_price_range_offer", Js.money(hi),
                "bestvalues_counter", "0");
    }

    /** Text search over an item: brand, model, subcategory and title, English and Arabic. */
    static boolean matches(Seed.Item i, String text) {
        if (text == null || text.trim().isEmpty()) return true;
        String t = text.trim().toLowerCase(Locale.ROOT);
        Seed.Product p = i.product;
        for (String f : new String[]{p.brand.name_en, p.brand.name_ar, p.model.name_en, p.model.name_ar,
                p.sub.name_en, p.sub.name_ar, p.brand.name_en + " " + p.model.name_en, p.brand.name_ar + " " + p.model.name_ar})
            if (f != null && f.toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }
}
