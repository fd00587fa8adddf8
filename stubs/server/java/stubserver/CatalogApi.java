// Part of the stand-in for the app's server (which can't be had): locations, the catalogue (retailers,
// product categories, onboarding), favourites, flyers and items, search, comparisons, follows and
// comparison unlocks, answered from the seed data and the in-memory state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Req;

final class CatalogApi {

    private final StubServer srv;
    private final State st;
    private final Seed seed;
    private final Catalog cat;

    CatalogApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.seed = srv.seed;
        this.cat = srv.catalog;
    }

    private static final JsonPrimitive OK = new JsonPrimitive("ok");

    void register() {
        // ---- A. locations and time ----
        srv.route("GET", "/api/countries", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (Seed.Country c : seed.countries) {
                List<JsonObject> cities = new ArrayList<>();
                for (Seed.City city : c.cities) cities.add(city(city));
                out.add(Js.o("id", c.id, "name", c.name_en, "name_en", c.name_en, "name_ar", c.name_ar,
                        "icon", Catalog.img(r, c.icon), "timezone", c.timezone, "currency_en", c.currency_en,
                        "currency_ar", c.currency_ar, "free_minutes", c.free_minutes, "trial_days", c.trial_days,
                        "subscription", c.subscription, "flyer_items_enabled", c.flyer_items_enabled,
                        "flyer_items_inprogress", c.flyer_items_inprogress, "cities", Js.el(cities)));
            }
            return Js.el(out);
        });
        srv.route("GET", "/api/location", r -> {
            Seed.City chosen = seed.cityById.get(r.qi("location_id", 0));
            if (chosen == null) return StubServer.err(404, "no such location");
            List<JsonObject> out = new ArrayList<>();
            out.add(city(chosen));
            for (Seed.City c : chosen.country.cities) if (c != chosen) out.add(city(c));
            return Js.el(out);
        });
        srv.route("GET", "/api/server-date-time",
                r -> Js.o("Server_DateTime", Js.o("server_date-time", Seed.fmt(cat.now()))));
        srv.route("GET", "/api/retailer-categories/stores/{id}", r -> {
            int retailer = r.pathIds.get(0), city = r.qi("city", 0);
            List<JsonObject> out = new ArrayList<>();
            for (Seed.Branch b : seed.branches)
                if (b.retailer_id == retailer && (b.city_id == city || city <= 0))
                    out.add(Js.o("latitude", b.latitude, "longitude", b.longitude));
            return Js.el(out);
        });

        // ---- D. catalogue ----
        srv.route("GET", "/api/retailer-categories", r -> {
            int country = headerInt(r, "country", 1);
            List<Seed.RetailerCategory> cats = new ArrayList<>();
            for (Seed.RetailerCategory c : seed.retailer_categories) if (c.country_id == country) cats.add(c);
            cats.sort(Comparator.comparingInt(c -> c.position));
            List<JsonObject> out = new ArrayList<>();
            for (Seed.RetailerCategory c : cats) {
                LocalDateTime last = null;
                for (Seed.FlyerPage f : seed.flyers)
                    if (f.retailer.category_id == c.id && cat.pageLive(f) && (last == null || f.live.isAfter(last))) last = f.live;
                out.add(Js.o("id", c.id, "name", c.name_en, "name_en", c.name_en, "name_ar", c.name_ar,
                        "position", c.position, "country_id", c.country_id, "last_flyer_at", Seed.fmt(last)));
            }
            return Js.el(out);
        });
        srv.route("GET", "/api/retailer-categories/all", r -> {
            State.Device d = st.device(r.token());
            int city = cat.city(d);
            List<JsonObject> out = new ArrayList<>();
            for (Seed.Retailer rt : Catalog.page(retailersIn(city), r.qi("page", 1), r.qi("page_count", 100)))
                out.add(cat.retailer(rt, city, r));
            return Js.el(out);
        });
        srv.route("GET", "/api/product-categories/all", r -> {
            List<Seed.Item> live = cat.live(cat.city(st.device(r.token())));
            List<JsonObject> data = new ArrayList<>();
            for (Seed.Category c : seed.product_categories) {
                List<JsonObject> children = new ArrayList<>();
                for (Seed.Sub sub : c.children) children.add(cat.sub(sub, live));
                data.add(cat.category(c, children));
            }
            return Js.o("data", Js.el(data), "pagination",
                    Js.o("current_page", 1, "number_of_pages", 1, "total", data.size(), "search_string", ""));
        });
        srv.route("GET", "/api/devices/onboarding", r -> {
            List<Seed.Product> list = new ArrayList<>();
            for (Seed.Product p : seed.products) if (p.onboarding_position != null) list.add(p);
            list.sort(Comparator.comparingInt(p -> p.onboarding_position));
            List<JsonObject> out = new ArrayList<>();
            for (Seed.Product p : list) {
                JsonObject o = product(p);
                Js.put(o, "image", Catalog.img(r, p.image));
                Js.put(o, "position", p.onboarding_position);
                out.add(o);
            }
            return Js.el(out);
        });

        // ---- E. favourite stores and categories ----
        srv.route("GET", "/api/favorite-stores", r -> {
            State.Device d = st.device(r.token());
            int country = headerInt(r, "country", 0), city = cat.city(d);
            List<JsonObject> out = new ArrayList<>();
            for (int id : d.favoriteStores) {
                Seed.Retailer rt = seed.retailerById.get(id);
                if (rt != null && (country <= 0 || rt.country_id == country)) out.add(cat.retailer(rt, city, r));
            }
            return Js.el(out);
        });
        srv.route("POST", "/api/favorite-stores", r -> {
            State.Device d = st.device(r.token());
            for (int id : bodyIds(r.json(), "retailers")) if (seed.retailerById.containsKey(id)) d.favoriteStores.add(id);
            return OK;
        });
        srv.route("DELETE", "/api/favorite-stores", r -> {
            st.device(r.token()).favoriteStores.removeAll(queryIds(r, "retailers"));
            return OK;
        });
        srv.route("GET", "/api/favorite-categories", r -> {
            State.Device d = st.device(r.token());
            List<Seed.Item> live = cat.live(cat.city(d));
            List<JsonObject> out = new ArrayList<>();
            for (int id : d.favoriteCategories) if (seed.subById.containsKey(id)) out.add(cat.sub(seed.subById.get(id), live));
            return Js.el(out);
        });
        srv.route("POST", "/api/favorite-categories", r -> {
            State.Device d = st.device(r.token());
            for (int id : bodyIds(r.json(), "categories")) if (seed.subById.containsKey(id)) d.favoriteCategories.add(id);
            return OK;
        });
        srv.route("DELETE", "/api/favorite-categories", r -> {
            st.device(r.token()).favoriteCategories.removeAll(queryIds(r, "categories"));
            return OK;
        });

        // ---- F. flyers, items, search and comparisons ----
        srv.route("GET", "/api/locations/{id}/flyers", r -> {
            int city = r.pathIds.get(0);
            Set<Integer> retailers = ids(r.qs("retailers"));
            List<Seed.FlyerPage> pages = cat.livePages(city, f -> retailers.isEmpty() || retailers.contains(f.retailer_id));
            pages.sort(Comparator.comparingInt((Seed.FlyerPage f) -> f.retailer.position).thenComparingInt(f -> f.id));
            int per = seed.settings.flyer_page_size, page = Math.max(1, r.qi("page", 1));
            List<JsonObject> data = new ArrayList<>();
            for (Seed.FlyerPage f : Catalog.page(pages, page, per)) data.add(cat.flyerPage(f, r));
            return Js.o("current_page", page, "last_page", Catalog.pages(pages.size(), per), "total", pages.size(),
                    "per_page", per, "data", Js.el(data));
        });
        srv.route("GET", "/api/items/get_by_flyer", r -> {
            Seed.FlyerPage f = seed.flyerById.get(r.qi("flyer_id", 0));
            State.Device d = st.device(r.token());
            if (f == null) return new JsonArray();
            int city = f.city_ids.contains(cat.city(d)) ? cat.city(d) : f.city_ids.get(0);
            List<Seed.Item> list = cat.live(city, i -> i.flyer == f);
            list.sort(Comparator.comparingInt((Seed.Item i) -> i.coordinate_y).thenComparingInt(i -> i.coordinate_x));
            return cat.items(list, city, d, r);
        });
        srv.route("GET", "/api/items/get_by_ids", r -> {
            State.Device d = st.device(r.token());
            List<Seed.Item> list = new ArrayList<>();
            for (int id : ids(r.qs("ids"))) if (seed.itemById.containsKey(id)) list.add(seed.itemById.get(id));
            if (list.isEmpty()) return StubServer.err(404, "no such items");
            return cat.items(list, cat.city(d), d, r);
        });
        srv.route("GET", "/api/flyer_bv_lp", r -> {
            State.Device d = st.device(r.token());
            int city = cat.cityOr(r.qi("location", 0), d), flyer = r.qi("flyer", 0);
            List<Seed.Item> list = cat.live(city, i -> i.flyer_id == flyer && cat.hasBetter(i, city));
            JsonObject page = cat.itemPage(list, r.qi("page", 1), r.qi("page_count", 100), city, d, r);
            page.addProperty("bestvalues_counter", String.valueOf(list.size()));
            return page;
        });
        srv.route("GET", "/api/retailer-categories/retailer/offers", r -> {
            State.Device d = st.device(r.token());
            int city = cat.city(d), retailer = r.qi("retailer_id", 0);
            return cat.itemPage(cat.live(city, i -> i.retailer_id == retailer), r.qi("page", 1), r.qi("page_count", 11), city, d, r);
        });
        srv.route("GET", "/api/product-categories/subcategory/offers", r -> {
            State.Device d = st.device(r.token());
            int city = cat.city(d);
            Set<Integer> subs = ids(r.qs("subcategory_id"));
            return cat.itemPage(cat.live(city, i -> subs.contains(i.product.sub.id)), r.qi("page", 1), r.qi("page_count", 11), city, d, r);
        });
        srv.route("GET", "/api/counters/new", r -> {
            State.Device d = st.device(r.token());
            LocalDateTime since = Seed.parse(r.q("date"));
            int news = 0, followed = 0;
            if (since != null) {
                d.lastVisit = since;
                for (Seed.Item i : cat.live(cat.city(d)))
                    if (i.live.isAfter(since)) {
                        news++;
                        if (d.follows.contains(i.product_id)) followed++;
                    }
            }
            return Js.o("count_new", news, "count_followed", followed, "count_since", r.qs("date"));
        });
        srv.route("GET", "/api/search", this::search);
        srv.route("POST", "/api/items/filter", r -> {
            State.Device d = st.device(r.token());
            int city = cat.cityOr(r.qi("location_id", 0), d);
            JsonObject filters = r.json().has("filters") && r.json().get("filters").isJsonObject()
                    ? r.json().getAsJsonObject("filters") : new JsonObject();
            String tag = str(filters, "tag");
            Set<Integer> subs = ids(str(filters, "categories"));
            List<Seed.Item> list = cat.live(city, i -> Catalog.matches(i, tag) && (subs.isEmpty() || subs.contains(i.product.sub.id)));
            cat.sort(list, r.q("sort_by"), city, d);
            return cat.itemPage(list, r.qi("page", 1), r.qi("page_count", 11), city, d, r);
        });
        srv.route("GET", "/api/items/get_same", r -> compare(r, "same"));
        srv.route("GET", "/api/items/get_bestvalue", r -> compare(r, "bestvalue"));
        srv.route("GET", "/api/items/get_alternative", r -> compare(r, "alternative"));
        srv.route("GET", "/api/items/get_similar", this::similar);

        // ---- G. follows and comparison unlocks ----
        srv.route("POST", "/api/devices/follows", r -> {
            State.Device d = st.device(r.token());
            Set<Integer> products = products(r.qs("id"), r.qs("mode"));
            if (products.isEmpty()) return StubServer.err(404, "nothing to follow");
            d.follows.addAll(products);
            return Js.o("data", Js.el(itemIdsOf(d.follows)), "message", "followed");
        });
        srv.route("DELETE", "/api/devices/follows", r -> {
            State.Device d = st.device(r.token());
            d.follows.removeAll(products(r.qs("id"), r.qs("mode")));
            return Js.o("data", Js.el(itemIdsOf(d.follows)), "message", "unfollowed");
        });
        srv.route("GET", "/api/devices/follows", r -> {
            State.Device d = st.device(r.token());
            int city = cat.city(d), per = r.qi("page_count", 11), page = Math.max(1, r.qi("page", 1));
            List<Seed.Item> list = cat.live(city, i -> d.follows.contains(i.product_id));
            return Js.o("current_page", page, "last_page", Catalog.pages(list.size(), per), "total", list.size(),
                    "items", cat.items(Catalog.page(list, page, per), city, d, r));
        });
        srv.route("GET", "/api/devices/follows/products", r -> {
            State.Device d = st.device(r.token());
            List<Integer> all = new ArrayList<>(d.follows);
            int per = r.qi("page_count", 0), page = Math.max(1, r.qi("page", 1));
            Map<Integer, JsonObject> groups = new LinkedHashMap<>();
            for (int id : Catalog.page(all, page, per)) {
                Seed.Product p = seed.productById.get(id);
                JsonObject g = groups.computeIfAbsent(p.sub.id, k -> Js.o("subcategory_id", p.sub.id,
                        "subcategory_en", p.sub.name_en, "subcategory_ar", p.sub.name_ar, "items", new JsonArray()));
                g.getAsJsonArray("items").add(product(p));
            }
            return Js.o("pagination", Js.o("current_page", page, "number_of_pages", Catalog.pages(all.size(), per),
                    "total", all.size()), "data", Js.el(groups.values()));
        });
        srv.route("GET", "/api/devices/unlock_popup", r -> {
            State.Device d = st.device(r.token());
            return Js.o("data", Js.o("unlocked_limit", seed.settings.unlocked_limit, "unlocked_count", d.unlocks.size()));
        });
        srv.route("POST", "/api/devices/unlocked", r -> {
            State.Device d = st.device(r.token());
            Seed.Item it = seed.itemById.get(r.qi("id", 0));
            if (it == null) return StubServer.err(404, "no such item");
            if (!d.unlocks.contains(it.product_id)) {
                if (st.isFree(d, cat.now()) && d.unlocks.size() >= seed.settings.unlocked_limit)
                    return StubServer.err(403, "unlock limit reached");
                d.unlocks.add(it.product_id);
            }
            return Js.o("data", Js.el(itemIdsOf(java.util.Collections.singleton(it.product_id))), "message", "unlocked");
        });
        srv.route("GET", "/api/devices/unlocked", r -> {
            State.Device d = st.device(r.token());
            List<JsonObject> out = new ArrayList<>();
            for (int id : Catalog.page(new ArrayList<>(d.unlocks), r.qi("page", 1), r.qi("page_count", 0)))
                out.add(product(seed.productById.get(id)));
            return Js.o("data", Js.el(out));
        });
        srv.route("DELETE", "/api/devices/unlocked", r -> {
            State.Device d = st.device(r.token());
            int id = r.qi("id", 0);
            if (!d.unlocks.remove(id) && seed.itemById.containsKey(id)) d.unlocks.remove(seed.itemById.get(id).product_id);
            return new JsonObject();
        });
    }

    // ---- helpers ----

    private JsonObject city(Seed.City c) {
        Seed.Country k = c.country;
        return Js.o("id", c.id, "name", c.name_en, "name_en", c.name_en, "name_ar", c.name_ar, "country_id", k.id,
                "country_name_en", k.name_en, "country_name_ar", k.name_ar, "currency_en", k.currency_en,
                "currency_ar", k.currency_ar, "free_minutes", k.free_minutes, "trial_days", k.trial_days,
                "subscription", k.subscription, "flyer_items_enabled", k.flyer_items_enabled,
                "flyer_items_inprogress", k.flyer_items_inprogress,
                "flyers_count", cat.livePages(c.id, f -> true).size(), "retailers_count", retailersIn(c.id).size(),
                "items_count", cat.live(c.id).size());
    }

    List<Seed.Retailer> retailersIn(int city) {
        List<Seed.Retailer> out = new ArrayList<>();
        for (Seed.Retailer rt : seed.retailers) if (rt.city_ids.contains(city)) out.add(rt);
        out.sort(Comparator.comparingInt((Seed.Retailer rt) -> rt.position).thenComparingInt(rt -> rt.id));
        return out;
    }

    /** A product as onboarding, follows and unlocks list it (id is the product id). */
    private static JsonObject product(Seed.Product p) {
        return Js.o("id", p.id, "brand_en", p.brand.name_en, "brand_ar", p.brand.name_ar, "model_en", p.model.name_en,
                "model_ar", p.model.name_ar, "subcategory_en", p.sub.name_en, "subcategory_ar", p.sub.name_ar);
    }

    /** Follow ids: mode=offers names one item (its product is meant), mode=products a comma list of products. */
    private Set<Integer> products(String ids, String mode) {
        Set<Integer> out = new LinkedHashSet<>();
        for (int id : ids(ids)) {
            if ("products".equals(mode)) {
                if (seed.productById.containsKey(id)) out.add(id);
            } else if (seed.itemById.containsKey(id)) {
                out.add(seed.itemById.get(id).product_id);
            }
        }
        return out;
    }

    private List<Integer> itemIdsOf(Set<Integer> products) {
        List<Integer> out = new ArrayList<>();
        for (Seed.Item i : seed.items) if (products.contains(i.product_id)) out.add(i.id);
        return out;
    }

    /** Ids from "5", "5,7", "[5, 7]" or "". */
    static Set<Integer> ids(String text) {
        Set<Integer> out = new LinkedHashSet<>();
        if (text == null) return out;
        for (String p : text.replace("[", "").replace("]", "").split(",")) {
            try {
                if (!p.trim().isEmpty()) out.add((int) Double.parseDouble(p.trim()));
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return out;
    }

    /** Repeated query parameters: name[]=5&name[]=7 (also plain name=5,7). */
    private static Set<Integer> queryIds(Req r, String name) {
        Set<Integer> out = new LinkedHashSet<>();
        for (String v : r.all(name + "[]")) out.addAll(ids(v));
        for (String v : r.all(name)) out.addAll(ids(v));
        return out;
    }

    /** "retailers":[ids] (or "categories") from a serialized RetailerModel / ProductModel; else its "id". */
    private static Set<Integer> bodyIds(JsonObject body, String key) {
        Set<Integer> out = new LinkedHashSet<>();
        JsonElement e = body.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) out.addAll(ids(x.getAsString()));
                else if (x.isJsonObject() && x.getAsJsonObject().has("id")) out.add(x.getAsJsonObject().get("id").getAsInt());
            }
        } else if (e != null && e.isJsonPrimitive()) {
            out.addAll(ids(e.getAsString()));
        }
        if (out.isEmpty() && body.has("id") && body.get("id").getAsInt() > 0) out.add(body.get("id").getAsInt());
        return out;
    }

    private static int headerInt(Req r, String name, int def) {
        try {
            return Integer.parseInt(r.header(name).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private Object search(Req r) {
        State.Device d = st.device(r.token());
        int city = cat.city(d);
        String text = r.qs("value"), t = text.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> retailers = new ArrayList<>(), suggestions = new ArrayList<>();
        if (!t.isEmpty()) {
            for (Seed.Retailer rt : retailersIn(city))
                if (rt.name_en.toLowerCase(Locale.ROOT).contains(t) || rt.name_ar.contains(text.trim()))
                    retailers.add(cat.retailer(rt, city, r));
            Set<String> seen = new LinkedHashSet<>();
            boolean ar = "ar".equalsIgnoreCase(d.language);
            for (Seed.Item i : cat.live(city)) {
                Seed.Product p = i.product;
                String[] names = ar ? new String[]{p.brand.name_ar, p.brand.name_ar + " " + p.model.name_ar, p.sub.name_ar}
                        : new String[]{p.brand.name_en, p.brand.name_en + " " + p.model.name_en, p.sub.name_en};
                for (String name : names)
                    if (name.toLowerCase(Locale.ROOT).contains(t) && seen.add(name + "|" + p.sub.id))
                        suggestions.add(Js.o("name", name, "category_id", p.sub.id, "category_name", p.sub.name_en,
                                "category_name_ar", p.sub.name_ar));
            }
        }
        return Js.o("search_string", text, "retailers_count", retailers.size(), "retailers", Js.el(retailers),
                "suggestions_count", suggestions.size(), "suggestions", Js.el(suggestions));
    }

    /** get_same, get_bestvalue and get_alternative: a SameItems around one item. */
    private Object compare(Req r, String kind) {
        State.Device d = st.device(r.token());
        Seed.Item it = seed.itemById.get(r.qi("item_id", 0));
        if (it == null) return StubServer.err(404, "no such item");
        int city = cat.cityFor(it, cat.city(d));
        String sortBy = r.qs("sort_by");
        List<Seed.Item> list;
        boolean byPrice;
        JsonObject options = null;
        if (kind.equals("same")) {
            list = cat.same(it, city);
            byPrice = true;
        } else if (kind.equals("bestvalue")) {
            list = cat.valueGroup(it, city);
            byPrice = false;
        } else if (sortBy.isEmpty()) { // alternative brands: same subcategory and metric, other brands
            list = Catalog.withSelf(it, cat.live(city, o -> o.product.sub == it.product.sub
                    && o.product.brand != it.product.brand && Catalog.sameText(o.size_metric, it.size_metric)));
            byPrice = false;
        } else { // alternative products: same subcategory, other products within the variance of the price
            int variance = seed.settings.alternative_variance;
            options = Js.o("variance", variance);
            list = Catalog.withSelf(it, cat.live(city, o -> o.product.sub == it.product.sub && o.product != it.product
                    && Math.abs(o.price() - it.price()) <= it.price() * variance / 100.0));
            byPrice = true;
        }
        list.sort(byPrice ? Catalog.BY_PRICE : Catalog.BY_PPS);
        Seed.Item low = list.get(0), high = list.get(list.size() - 1);
        JsonObject lowest = cat.item(low, city, d, r);
        Js.put(lowest, "money_saving", Seed.round(byPrice ? it.price() - low.price() : (it.pps() - low.pps()) * it.qty, 2));
        Seed.Product p = it.product;
        JsonObject tabs = Js.o("size", it.size, "size_metric", it.size_metric, "size_metric_ar", it.size_metric_ar,
                kind.equals("same") ? "same_items" : kind.equals("bestvalue") ? "bestvalue_items" : "alternative_items",
                cat.items(list, city, d, r), "lowest_price_item", lowest, "highest_price_item", cat.item(high, city, d, r));
        return Js.o("item_id", it.id, "total_items", list.size(), "size", it.size, "size_metric", it.size_metric,
                "size_metric_ar", it.size_metric_ar, "brand", p.brand.name_en, "brand_ar", p.brand.name_ar,
                "model", p.model.name_en, "model_ar", p.model.name_ar, "subcategory", p.sub.name_en,
                "subcategory_ar", p.sub.name_ar, "value_driver", p.sub.value_for_money, "options", options, "tabs", tabs);
    }

    /** get_similar: the city's other offers of the same subcategory. */
    private Object similar(Req r) {
        State.Device d = st.device(r.token());
        Seed.Item it = seed.itemById.get(r.qi("item_id", 0));
        if (it == null) return StubServer.err(404, "no such item");
        int city = cat.cityFor(it, cat.city(d));
        String size = r.qs("size");
        List<Seed.Item> list = cat.live(city, o -> o != it && o.product.sub == it.product.sub
                && (size.isEmpty() || size.equals("all") || size.equalsIgnoreCase(o.size)));
        cat.sort(list, r.qs("sort_by"), city, d);
        JsonObject page = cat.itemPage(list, r.qi("page", 1), r.qi("page_count", 11), city, d, r);
        Seed.Product p = it.product;
        return Js.o("id", String.valueOf(it.id), "pagination", page.get("pagination"),
                "tabs", Js.o("similar_items", page.get("items"), "size_metric", it.size_metric, "size_metric_ar", it.size_metric_ar),
                "include_model", false, "model", p.model.name_en, "model_ar", p.model.name_ar,
                "brand", p.brand.name_en, "brand_ar", p.brand.name_ar,
                "subcategory", p.sub.name_en, "subcategory_ar", p.sub.name_ar);
    }
}
