// Part of the stand-in for the app's server (which can't be had): the seed data (seed.json) as plain
// objects, with the links and dates resolved once when a server instance starts.
package stubserver;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Seed {

    static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static final class Country {
        int id, timezone, trial_days;
        String name_en, name_ar, icon, currency_en, currency_ar, free_minutes;
        boolean subscription, flyer_items_enabled, flyer_items_inprogress;
        List<City> cities = new ArrayList<>();
    }

    static final class City {
        int id;
        String name_en, name_ar;
        transient Country country;
    }

    static final class RetailerCategory {
        int id, country_id, position;
        String name_en, name_ar;
    }

    static final class Retailer {
        int id, category_id, country_id, position;
        List<Integer> city_ids = new ArrayList<>();
        String name_en, name_ar, logo, status, is_online, website, phone, emails;
    }

    static final class Branch {
        int retailer_id, city_id;
        String latitude, longitude;
    }

    static final class Category {
        int id, position;
        String name_en, name_ar;
        List<Sub> children = new ArrayList<>();
    }

    static final class Sub {
        int id, position, value_for_money;
        String name_en, name_ar;
        transient Category category;
    }

    static final class Brand {
        int id;
        String name_en, name_ar;
    }

    static final class Model {
        int id, brand_id;
        String name_en, name_ar;
    }

    static final class Product {
        int id, subcategory_id, brand_id, model_id;
        Integer onboarding_position;
        String image;
        transient Sub sub;
        transient Brand brand;
        transient Model model;
    }

    static final class FlyerPage {
        int id, retailer_id, width, height;
        List<Integer> city_ids = new ArrayList<>();
        String image, move_to_live_at, expires_at;
        transient LocalDateTime live, expires;
        transient Retailer retailer;
    }

    static final class Item {
        int id, flyer_id, retailer_id, product_id, online_item, coordinate_x, coordinate_y;
        String price_before, price_after, size, size_metric, size_metric_ar, move_to_live_at, expires_at;
        String online_url_en, online_url_ar;
        double qty;
        transient LocalDateTime live, expires;
        transient Retailer retailer;
        transient Product product;
        transient FlyerPage flyer;
        transient List<Integer> cityIds;

        double price() { return num(price_after); }

        double before() { return num(price_before); }

        double pps() { return qty > 0 ? round(price() / qty, 4) : price(); }

        boolean inCity(int city) { return cityIds.contains(city); }

        boolean isLive(LocalDateTime now) { return !live.isAfter(now) && now.isBefore(expires); }
    }

    static final class UserSeed {
        int id, status, location;
        String name, email, password;
        List<String> devices = new ArrayList<>();
    }

    static final class Version {
        String os_name, os_version, status;
    }

    static final class BlogPost {
        int id;
        String image, title, language, weblink, published_at;
        List<Integer> device_status = new ArrayList<>();
    }

    static final class Config {
        int unlocked_limit = 3, devices_per_user = 5, flyer_page_size = 10, alternative_variance = 25;
    }

    Map<String, int[]> image_sizes = new HashMap<>();
    List<Country> countries = new ArrayList<>();
    List<RetailerCategory> retailer_categories = new ArrayList<>();
    List<Retailer> retailers = new ArrayList<>();
    List<Branch> branches = new ArrayList<>();
    List<Category> product_categories = new ArrayList<>();
    List<Brand> brands = new ArrayList<>();
    List<Model> models = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<FlyerPage> flyers = new ArrayList<>();
    List<Item> items = new ArrayList<>();
    List<UserSeed> users = new ArrayList<>();
    List<Version> versions = new ArrayList<>();
    List<BlogPost> blog_posts = new ArrayList<>();
    Config settings = new Config();

    transient Map<Integer, City> cityById;
    transient Map<Integer, Country> countryById;
    transient Map<Integer, Retailer> retailerById;
    transient Map<Integer, Sub> subById;
    transient Map<Integer, Product> productById;
    transient Map<Integer, Brand> brandById;
    transient Map<Integer, Model> modelById;
    transient Map<Integer, FlyerPage> flyerById;
    transient Map<Integer, Item> itemById;

    static Seed load(LocalDateTime start) {
        try (InputStream in = Seed.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json is not on the class path");
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            Seed s = new Gson().fromJson(reader, Seed.class);
            s.link(start);
            return s;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void link(LocalDateTime start) {
        countryById = index(countries, c -> c.id);
        cityById = new LinkedHashMap<>();
        for (Country c : countries)
            for (City city : c.cities) {
                city.country = c;
                cityById.put(city.id, city);
            }
        retailerById = index(retailers, r -> r.id);
        subById = new LinkedHashMap<>();
        for (Category c : product_categories)
            for (Sub s : c.children) {
                s.category = c;
                subById.put(s.id, s);
            }
        brandById = index(brands, b -> b.id);
        modelById = index(models, m -> m.id);
        productById = index(products, p -> p.id);
        for (Product p : products) {
            p.sub = subById.get(p.subcategory_id);
            p.brand = brandById.get(p.brand_id);
            p.model = modelById.get(p.model_id);
        }
        flyerById = index(flyers, f -> f.id);
        int[] fs = size("flyer");
        for (FlyerPage f : flyers) {
            f.retailer = retailerById.get(f.retailer_id);
            f.live = date(f.move_to_live_at, start);
            f.expires = date(f.expires_at, start);
            if (f.width <= 0) f.width = fs[0];
            if (f.height <= 0) f.height = fs[1];
        }
        itemById = index(items, i -> i.id);
        for (Item i : items) {
            i.flyer = flyerById.get(i.flyer_id);
            if (i.flyer != null && i.retailer_id == 0) i.retailer_id = i.flyer.retailer_id;
            i.retailer = retailerById.get(i.retailer_id);
            i.product = productById.get(i.product_id);
            i.cityIds = i.flyer != null ? i.flyer.city_ids : i.retailer.city_ids;
            i.live = i.move_to_live_at != null ? date(i.move_to_live_at, start) : i.flyer.live;
            i.expires = i.expires_at != null ? date(i.expires_at, start) : i.flyer.expires;
        }
    }

    int[] size(String kind) {
        int[] s = image_sizes.get(kind);
        return s != null && s.length == 2 ? s : new int[]{100, 100};
    }

    /** "yyyy-MM-dd HH:mm:ss", or an offset from the start: "-3d", "+10d", "-5h", "+30m". */
    static LocalDateTime date(String text, LocalDateTime start) {
        String t = text == null ? "" : text.trim();
        if (t.matches("[+-]\\d+[dhm]")) {
            long n = Long.parseLong(t.substring(0, t.length() - 1).replace("+", ""));
            char unit = t.charAt(t.length() - 1);
            return unit == 'd' ? start.plusDays(n) : unit == 'h' ? start.plusHours(n) : start.plusMinutes(n);
        }
        return LocalDateTime.parse(t, FMT);
    }

    static String fmt(LocalDateTime d) { return d == null ? null : d.format(FMT); }

    /** A date sent by the client; null when it can't be read (e.g. "-1"). */
    static LocalDateTime parse(String text) {
        if (text == null) return null;
        String t = text.trim();
        if (t.length() > 19) t = t.substring(0, 19);
        try {
            return LocalDateTime.parse(t, FMT);
        } catch (RuntimeException e) {
            try {
                return java.time.LocalDate.parse(t).atStartOfDay();
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    static double num(String s) {
        try {
            return s == null || s.trim().isEmpty() || s.trim().equals("null") ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round(double v, int places) {
        return new java.math.BigDecimal(v).setScale(places, java.math.RoundingMode.HALF_UP).doubleValue();
    }

    private static <T> Map<Integer, T> index(List<T> list, java.util.function.ToIntFunction<T> id) {
        Map<Integer, T> m = new LinkedHashMap<>();
        for (T t : list) m.put(id.applyAsInt(t), t);
        return m;
    }
}
