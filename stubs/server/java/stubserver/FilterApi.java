// Part of the stand-in for the app's server (which can't be had): sorting and the per-device
// server-side filters (/api/filter/*, all GET), computed from the seed data and the device's state.
// Each filter list (stores, products, brands, models, sizes, price range) counts the items that pass
// every other active filter.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import stubserver.StubServer.Req;

final class FilterApi {

    private final StubServer srv;
    private final State st;
    private final Seed seed;
    private final Catalog cat;

    FilterApi(StubServer srv) {
        this.srv = srv;
        this.st = srv.state;
        this.seed = srv.seed;
        this.cat = srv.catalog;
    }

    void register() {
        srv.route("GET", "/api/filter/reset", r -> {
            st.device(r.token()).filters.reset();
            return new JsonObject();
        });
        srv.route("GET", "/api/filter/apply", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 0) return state(d);
            String similar = r.qs("similar_for").trim();
            if (!similar.isEmpty()) {
                Set<Integer> id = CatalogApi.ids(similar);
                d.filters.similarFor = id.isEmpty() || !seed.itemById.containsKey(id.iterator().next()) ? null : id.iterator().next();
            }
            if (!r.has("page")) return state(d); // setFilterSimilar: the same path, answered with the state
            int city = cat.city(d);
            return cat.itemPage(filtered(d, city, null), r.qi("page", 1), r.qi("page_count", 11), city, d, r);
        });
        srv.route("GET", "/api/filter/sort", this::sort);

        srv.route("GET", "/api/filter/stores", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> replace(f.stores, CatalogApi.ids(r.qs("filter_store"))));
            int city = cat.city(d);
            List<Seed.Item> base = filtered(d, city, "stores");
            String text = r.qs("filter");
            List<JsonObject> rows = new ArrayList<>();
            for (Seed.Retailer rt : sorted(seed.retailers, x -> String.format("%06d", x.position))) {
                if (!rt.city_ids.contains(city) || !like(text, rt.name_en, rt.name_ar)) continue;
                JsonObject o = cat.retailer(rt, city, r);
                Js.put(o, "items_count", count(base, i -> i.retailer == rt));
                Js.put(o, "is_store_selected", d.filters.stores.contains(rt.id) ? 1 : 0);
                rows.add(o);
            }
            return listPage(rows, r, text);
        });
        srv.route("GET", "/api/filter/products", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> replace(f.products, CatalogApi.ids(r.qs("filter_product"))));
            List<Seed.Item> base = filtered(d, cat.city(d), "products");
            String text = r.qs("filter");
            List<JsonObject> rows = new ArrayList<>();
            for (Seed.Category c : seed.product_categories) {
                List<JsonObject> children = new ArrayList<>();
                for (Seed.Sub sub : c.children) {
                    boolean selected = d.filters.products.contains(sub.id);
                    JsonObject o = cat.sub(sub, base);
                    if (!selected && o.get("items_count").getAsInt() == 0) continue;
                    if (!like(text, sub.name_en, sub.name_ar, c.name_en, c.name_ar)) continue;
                    Js.put(o, "is_product_selected", selected ? 1 : 0);
                    children.add(o);
                }
                if (!children.isEmpty()) rows.add(cat.category(c, children));
            }
            return listPage(rows, r, text);
        });
        srv.route("GET", "/api/filter/brands", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> replace(f.brands, CatalogApi.ids(r.qs("filter_brand"))));
            List<Seed.Item> base = filtered(d, cat.city(d), "brands");
            String text = r.qs("filter");
            List<JsonObject> rows = new ArrayList<>();
            for (Seed.Brand b : sorted(seed.brands, b -> b.name_en)) {
                int n = count(base, i -> i.product.brand == b);
                boolean selected = d.filters.brands.contains(b.id);
                if ((n > 0 || selected) && like(text, b.name_en, b.name_ar))
                    rows.add(Js.o("id", b.id, "name_en", b.name_en, "name_ar", b.name_ar, "count", n, "is_brand_selected", selected ? 1 : 0));
            }
            return listPage(rows, r, text);
        });
        srv.route("GET", "/api/filter/models", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> replace(f.models, CatalogApi.ids(r.qs("filter_model"))));
            List<Seed.Item> base = filtered(d, cat.city(d), "models");
            String text = r.qs("filter");
            List<JsonObject> rows = new ArrayList<>();
            for (Seed.Model m : sorted(seed.models, m -> m.name_en)) {
                int n = count(base, i -> i.product.model == m);
                boolean selected = d.filters.models.contains(m.id);
                if ((n > 0 || selected) && like(text, m.name_en, m.name_ar))
                    rows.add(Js.o("id", m.id, "name_en", m.name_en, "name_ar", m.name_ar, "count", n, "is_model_selected", selected ? 1 : 0));
            }
            return listPage(rows, r, text);
        });
        srv.route("GET", "/api/filter/sizes", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> {
                f.sizes.clear();
                f.metrics.clear();
                for (String s : r.qs("filter_size").split(",")) if (!s.trim().isEmpty()) f.sizes.add(s.trim().toLowerCase(Locale.ROOT));
                for (String s : r.qs("filter_size_metric").split(",")) if (!s.trim().isEmpty()) f.metrics.add(s.trim().toLowerCase(Locale.ROOT));
            });
            List<Seed.Item> base = filtered(d, cat.city(d), "sizes");
            String text = r.qs("filter");
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            List<Seed.Item> bySize = new ArrayList<>(base);
            bySize.sort(Comparator.comparing((Seed.Item i) -> i.size_metric.toLowerCase(Locale.ROOT)).thenComparingDouble(i -> Seed.num(i.size)));
            for (Seed.Item i : bySize) {
                if (!like(text, i.size, i.size_metric, i.size_metric_ar, i.size + " " + i.size_metric)) continue;
                JsonObject o = rows.computeIfAbsent(i.size + "|" + i.size_metric.toLowerCase(Locale.ROOT), k -> Js.o("size", i.size,
                        "size_metric_en", i.size_metric, "size_metric_ar", i.size_metric_ar, "counter", 0,
                        "is_size_selected", sizeSelected(d.filters, i) ? 1 : 0));
                o.addProperty("counter", o.get("counter").getAsInt() + 1);
            }
            return listPage(new ArrayList<>(rows.values()), r, text);
        });
        srv.route("GET", "/api/filter/price", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> {
                f.priceFrom = r.qs("price_from").trim();
                f.priceTo = r.qs("price_to").trim();
            });
            double lo = 0, hi = 0;
            for (Seed.Item i : filtered(d, cat.city(d), "prices")) {
                lo = lo == 0 ? i.price() : Math.min(lo, i.price());
                hi = Math.max(hi, i.price());
            }
            return Js.o("price_from", Math.floor(lo), "price_to", Math.ceil(hi),
                    "selected_price_from", Seed.num(d.filters.priceFrom), "selected_price_to", Seed.num(d.filters.priceTo));
        });
        srv.route("GET", "/api/filter/source", r -> {
            State.Device d = st.device(r.token());
            if (r.qi("filter_state", 0) == 1) return set(d, f -> {
                String s = r.qs("source").trim().toLowerCase(Locale.ROOT);
                f.source = s.equals("online") || s.equals("offline") ? s : "both";
            });
            return Js.o("counters", Js.o("selected_type", d.filters.source));
        });
        srv.route("GET", "/api/filter/followed", r -> set(st.device(r.token()), f -> f.followed = flag(r)));
        srv.route("GET", "/api/filter/bestprice", r -> set(st.device(r.token()), f -> f.bestPrice = flag(r)));
        srv.route("GET", "/api/filter/new", r -> set(st.device(r.token()), f -> f.newOffers = flag(r)));
    }

    private static int flag(Req r) { return r.qi("filter_state", 0) == 1 ? 1 : 0; }

    private static void replace(Set<Integer> into, Set<Integer> values) {
        into.clear();
        into.addAll(values);
    }

    private interface Change {
        void apply(State.Filters f);
    }

    private JsonObject set(State.Device d, Change c) {
        c.apply(d.filters);
        return state(d);
    }

    // ---- the filter itself ----

    private static boolean sizeSelected(State.Filters f, Seed.Item i) {
        return f.sizes.contains(i.size.trim().toLowerCase(Locale.ROOT))
                && (f.metrics.isEmpty() || f.metrics.contains(i.size_metric.trim().toLowerCase(Locale.ROOT)));
    }

    /** The names of the filters that are set, as ApplyFilters.active_filters lists them. */
    static List<String> active(State.Filters f) {
        List<String> a = new ArrayList<>();
        if (!f.stores.isEmpty()) a.add("stores");
        if (!f.products.isEmpty()) a.add("products");
        if (!f.brands.isEmpty()) a.add("brands");
        if (!f.models.isEmpty()) a.add("models");
        if (!f.sizes.isEmpty()) a.add("sizes");
        if (Seed.num(f.priceFrom) > 0 || Seed.num(f.priceTo) > 0) a.add("prices");
        if (f.bestPrice == 1) a.add("bestprice");
        if (f.followed == 1) a.add("followed");
        if (f.newOffers == 1) a.add("new_offers");
        if (!f.source.equals("both")) a.add("sources");
        if (f.similarFor != null) a.add("similar");
        return a;
    }

    /** The city's live items that pass every active filter but `except`, newest first. */
    List<Seed.Item> filtered(State.Device d, int city, String except) {
        State.Filters f = d.filters;
        List<String> on = active(f);
        on.remove(except);
        LocalDateTime now = cat.now();
        LocalDateTime since = d.lastVisit != null ? d.lastVisit : now.minusDays(1);
        Seed.Item similar = f.similarFor == null ? null : seed.itemById.get(f.similarFor);
        double from = Seed.num(f.priceFrom), to = Seed.num(f.priceTo);
        return cat.live(city, i -> (!on.contains("stores") || f.stores.contains(i.retailer_id))
                && (!on.contains("products") || f.products.contains(i.product.sub.id))
                && (!on.contains("brands") || f.brands.contains(i.product.brand_id))
                && (!on.contains("models") || f.models.contains(i.product.model_id))
                && (!on.contains("sizes") || sizeSelected(f, i))
                && (!on.contains("prices") || (from <= 0 || i.price() >= from) && (to <= 0 || i.price() <= to))
                && (!on.contains("bestprice") || cat.isBestPrice(i, city))
                && (!on.contains("followed") || d.follows.contains(i.product_id))
                && (!on.contains("new_offers") || i.live.isAfter(since))
                && (!on.contains("sources") || (i.online_item == 1) == f.source.equals("online"))
                && (!on.contains("similar") || similar == null || i != similar && i.product.sub == similar.product.sub));
    }

    /** ApplyFilters: {active_filters, current{...}, result_offers_count}. */
    JsonObject state(State.Device d) {
        State.Filters f = d.filters;
        List<JsonObject> stores = new ArrayList<>(), products = new ArrayList<>(), brands = new ArrayList<>(), models = new ArrayList<>();
        for (int id : f.stores) if (seed.retailerById.containsKey(id)) stores.add(named(id, seed.retailerById.get(id).name_en, seed.retailerById.get(id).name_ar));
        for (int id : f.products) if (seed.subById.containsKey(id)) products.add(named(id, seed.subById.get(id).name_en, seed.subById.get(id).name_ar));
        for (int id : f.brands) if (seed.brandById.containsKey(id)) brands.add(named(id, seed.brandById.get(id).name_en, seed.brandById.get(id).name_ar));
        for (int id : f.models) if (seed.modelById.containsKey(id)) models.add(named(id, seed.modelById.get(id).name_en, seed.modelById.get(id).name_ar));
        Map<String, JsonObject> sizes = new LinkedHashMap<>();
        for (Seed.Item i : seed.items)
            if (sizeSelected(f, i))
                sizes.putIfAbsent(i.size + "|" + i.size_metric.toLowerCase(Locale.ROOT),
                        Js.o("size", i.size, "size_metric_en", i.size_metric, "size_metric_ar", i.size_metric_ar));
        JsonObject current = Js.o("stores", Js.o("data", Js.el(stores)), "products", Js.o("data", Js.el(products)),
                "brands", Js.o("data", Js.el(brands)), "models", Js.o("data", Js.el(models)),
                "sizes", Js.o("data", Js.el(sizes.values())),
                "prices", Js.o("price_from", f.priceFrom, "price_to", f.priceTo),
                "bestprice", Js.o("bestprice_is_selected", f.bestPrice), "followed", Js.o("followed_is_selected", f.followed),
                "new_offers", Js.o("new_offers_is_selected", f.newOffers), "sources", Js.o("type", f.source));
        return Js.o("active_filters", active(f), "current", current,
                "result_offers_count", filtered(d, cat.city(d), null).size());
    }

    private static JsonObject named(int id, String en, String ar) {
        return Js.o("id", id, "name_en", en, "name_ar", ar);
    }

    /** /api/filter/sort: the scope (sort_in + value), then the device's active filters, then the order. */
    private Object sort(Req r) {
        State.Device d = st.device(r.token());
        int city = cat.city(d);
        String in = r.qs("sort_in"), value = r.qs("value").trim();
        Set<Integer> subs = CatalogApi.ids(r.qs("category_id"));
        int id = CatalogApi.ids(value).isEmpty() ? 0 : CatalogApi.ids(value).iterator().next();
        Seed.Item similar = seed.itemById.get(id);
        List<Seed.Item> list = filtered(d, city, null);
        switch (in) {
            case "store":
                list.removeIf(i -> i.retailer_id != id);
                break;
            case "category":
                list.removeIf(i -> i.product.sub.id != id);
                break;
            case "similar":
                list.removeIf(i -> similar == null || i == similar || i.product.sub != similar.product.sub);
                break;
            case "tag":
                list.removeIf(i -> !Catalog.matches(i, value) || !subs.isEmpty() && !subs.contains(i.product.sub.id));
                break;
            default:
                break;
        }
        cat.sort(list, r.qs("sort_by"), city, d);
        return cat.itemPage(list, r.qi("page", 1), r.qi("page_count", 11), city, d, r);
    }

    // ---- helpers ----

    /** A filter list page: {pagination{current_page,number_of_pages,total,search_string}, data}. */
    private static JsonObject listPage(List<JsonObject> rows, Req r, String search) {
        int page = Math.max(1, r.qi("page", 1)), per = r.qi("page_count", 0);
        return Js.o("pagination", Js.o("current_page", page, "number_of_pages", Catalog.pages(rows.size(), per),
                "total", rows.size(), "search_string", search), "data", Js.el(Catalog.page(rows, page, per)));
    }

    private static boolean like(String text, String... fields) {
        String t = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        if (t.isEmpty()) return true;
        for (String f : fields) if (f != null && f.toLowerCase(Locale.ROOT).contains(t)) return true;
        return false;
    }

    private static int count(List<Seed.Item> items, java.util.function.Predicate<Seed.Item> p) {
        int n = 0;
        for (Seed.Item i : items) if (p.test(i)) n++;
        return n;
    }

    private static <T> List<T> sorted(List<T> l, Function<T, String> key) {
        List<T> out = new ArrayList<>(l);
        out.sort(Comparator.comparing(key, String.CASE_INSENSITIVE_ORDER));
        return out;
    }
}
