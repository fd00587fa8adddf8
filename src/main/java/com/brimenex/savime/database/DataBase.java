/*
 * Sets Realm up as the app's default database at schema version 28 and supplies the migration that
 * brings an older on-device schema up to that version. When a migration runs, the stored version
 * is copied into a static counter, then update0 through update27 are called in a fixed order. Each
 * step acts only when the counter equals its own number: it changes the schema and increments the
 * counter, so the next step in line runs too. One migrate call therefore cascades from the stored
 * version through every later step. Most steps add fields or classes; a few fill new fields from
 * existing values with transform.
 */
package com.brimenex.savime.database;

import android.app.Application;

import com.brimenex.savime.helpers.LogHelper;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class DataBase {
    private static final String TAG = DataBase.class.getName();

    /**
     * Schema version reached so far during a migration. It is shared by all update steps: migrate
     * sets it to the stored version, and each step that runs raises it by one. It is only
     * meaningful inside a migrate call.
     */
    private static long dataBaseVersion = 0;

    /**
     * Must run before any Realm.getDefaultInstance call, such as the one in DataBaseHelper,
     * because those calls rely on the default configuration set here.
     */
    public static void create(Application application) {
        // The schema version must stay one above the highest step number, because steps 0 through
        // 27 each advance the counter by one and a store at version 0 ends at 28. A new step needs
        // both a higher version here and a matching call in migrate.
        RealmConfiguration config =
                new RealmConfiguration.Builder(application)
                        .schemaVersion(28)
                        .migration(getMigration())
                        .build();

        // Makes Realm.getDefaultInstance open databases with this version and migration.
        Realm.setDefaultConfiguration(config);
    }

    private static RealmMigration getMigration() {
        return new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                LogHelper.d(TAG, "oldVersion = " + oldVersion);
                LogHelper.d(TAG, "newVersion = " + newVersion);
                // Starting the counter at the stored version is what selects the first step that
                // acts; every earlier step sees a mismatch and does nothing.
                DataBase.dataBaseVersion = oldVersion;

                RealmSchema schema = realm.getSchema();

                // These calls must stay in ascending order. Each step matches only the value left
                // by the previous one, so a step placed before its predecessor would never see its
                // number and would be skipped.
                DataBase.update0(schema);
                DataBase.update1(schema);
                DataBase.update2(schema);
                DataBase.update3(schema);
                DataBase.update4(schema);
                DataBase.update5(schema);
                DataBase.update6(schema);
                DataBase.update7(schema);
                DataBase.update8(schema);
                DataBase.update9(schema);
                DataBase.update10(schema);
                DataBase.update11(schema);
                DataBase.update12(schema);
                DataBase.update13(schema);
                DataBase.update14(schema);
                DataBase.update15(schema);
                DataBase.update16(schema);
                DataBase.update17(schema);
                DataBase.update18(schema);
                DataBase.update19(schema);
                DataBase.update20(schema);
                DataBase.update21(schema);
                DataBase.update22(schema);
                DataBase.update23(schema);
                DataBase.update24(schema);
                DataBase.update25(schema);
                DataBase.update26(schema);
                DataBase.update27(schema);
            }
        };
    }

    /**
     * Version 0 to 1: adds int flag fields to the two sub-category classes. Each step assumes the
     * classes it names already exist at that version. schema.get gives null for an absent class,
     * so the chained addField would then throw.
     */
    private static void update0(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 0) {
            schema.get("ProductSubCategoriesRealm")
                    .addField("isApply", int.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("count_flyers", int.class)
                    .addField("isApply", int.class)
                    .addField("isFavorite", int.class)
                    .addField("isSelectAll", int.class)
                    .addField("isSelectAllIsCheck", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 1 to 2: creates CountryLocationRealm keyed by id. Steps 6, 8, 12, 18, 19, 20 and 26
     * extend or change this class, so it must exist before them. This step also adds country_id
     * and contact or logo fields to several classes.
     */
    private static void update1(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 1) {
            schema.get("CityLocationRealm")
                    .addField("country_id", int.class);
            schema.create("CountryLocationRealm")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name_en", String.class)
                    .addField("name_ar", String.class);
            schema.get("FlyerRetailerRealm")
                    .addField("country_id", int.class)
                    .addField("emails", String.class)
                    .addField("phone", String.class)
                    .addField("website", String.class)
                    .addField("logo_url_en", String.class)
                    .addField("logo_url_ar", String.class);
            schema.get("ProductCategoriesRealm")
                    .addField("country_id", int.class);
            schema.get("ProductSubCategoriesRealm")
                    .addField("country_id", int.class);
            schema.get("RetailerCategoriesRealm")
                    .addField("country_id", int.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("country_id", int.class)
                    .addField("emails", String.class)
                    .addField("phone", String.class)
                    .addField("website", String.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 2 to 3: adds isSyncWithApi to retailer sub-categories and derives it for every
     * existing row.
     */
    private static void update2(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 2) {
            schema.get("RetailerSubCategoriesRealm")
                    .addField("isSyncWithApi", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // The new flag is the inverse of isFavorite: isFavorite 1 gives 0, and
                            // any other value (for example 0) gives 1. This relies on isFavorite,
                            // which step 0 added.
                            obj.setInt("isSyncWithApi", obj.getInt("isFavorite") == 1 ? 0 : 1);
                        }
                    });

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 3 to 4: adds positionNumber to the category classes and several fields to product
     * sub-categories, including its own isFavorite and isSyncWithApi.
     */
    private static void update3(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 3) {
            schema.get("RetailerCategoriesRealm")
                    .addField("positionNumber", int.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("isNewItem", int.class)
                    .addField("positionNumber", int.class);
            schema.get("ProductCategoriesRealm")
                    .addField("positionNumber", int.class);
            schema.get("ProductSubCategoriesRealm")
                    .addField("isNewItem", int.class)
                    .addField("isFavorite", int.class)
                    .addField("flyers_count", int.class)
                    .addField("isSyncWithApi", int.class)
                    .addField("positionNumber", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Unlike step 2, every existing product sub-category row gets
                            // isSyncWithApi 0, whatever its isFavorite value is.
                            obj.setInt("isSyncWithApi", 0);
                        }
                    });

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 4 to 5: adds a last_flyer_at string to each of the four category classes.
     */
    private static void update4(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 4) {
            schema.get("RetailerCategoriesRealm")
                    .addField("last_flyer_at", String.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("last_flyer_at", String.class);
            schema.get("ProductCategoriesRealm")
                    .addField("last_flyer_at", String.class);
            schema.get("ProductSubCategoriesRealm")
                    .addField("last_flyer_at", String.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 5 to 6: adds move_to_live_at to flyers.
     */
    private static void update5(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 5) {
            schema.get("FlyerRealm")
                    .addField("move_to_live_at", String.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 6 to 7: adds cropped logo URLs and a byte-array logo field. It also adds icon,
     * timezone, country names and counts to the location classes; CountryLocationRealm comes from
     * step 1.
     */
    private static void update6(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 6) {
            schema.get("FlyerRetailerRealm")
                    .addField("logo_url_cropped_ar", String.class)
                    .addField("logo_url_cropped_en", String.class);
            schema.get("FlyerRealm")
                    .addField("byte_logo_store_image", byte[].class);
            schema.get("CountryLocationRealm")
                    .addField("icon", String.class)
                    .addField("timezone", int.class);
            schema.get("CityLocationRealm")
                    .addField("country_name_en", String.class)
                    .addField("country_name_ar", String.class)
                    .addField("flyers_count", int.class)
                    .addField("retailers_count", int.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 7 to 8: gives retailer sub-categories the same cropped logo URL fields that step 6
     * gave FlyerRetailerRealm.
     */
    private static void update7(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 7) {
            schema.get("RetailerSubCategoriesRealm")
                    .addField("logo_url_cropped_ar", String.class)
                    .addField("logo_url_cropped_en", String.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 8 to 9: adds item-related flags and currencies to the locations and creates
     * FlyerItemRealm keyed by id. Steps 10, 11, 14, 15, 16, 21, 22, 23 and 25 extend
     * FlyerItemRealm, so this step must precede them.
     */
    private static void update8(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 8) {
            schema.get("CountryLocationRealm")
                    .addField("flyer_items_enabled", boolean.class)
                    .addField("flyer_items_inprogress", boolean.class)
                    .addField("currency_en", String.class)
                    .addField("currency_ar", String.class);
            schema.get("CityLocationRealm")
                    .addField("flyer_items_enabled", boolean.class)
                    .addField("flyer_items_inprogress", boolean.class)
                    .addField("currency_en", String.class)
                    .addField("currency_ar", String.class)
                    .addField("items_count", int.class);
            schema.create("FlyerItemRealm")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("country_id", int.class)
                    .addField("parent_flyer_id", int.class)
                    .addField("retailer_id", int.class)
                    .addField("expires_at", String.class)
                    .addField("move_to_live_at", String.class)
                    .addField("price_before", String.class)
                    .addField("price_after", String.class)
                    .addField("discount", int.class)
                    .addField("full_image_url", String.class)
                    .addField("full_image_width", int.class)
                    .addField("full_image_height", int.class)
                    .addField("card_image_url", String.class)
                    .addField("card_image_width", int.class)
                    .addField("card_image_height", int.class)
                    .addField("coordinate_x", int.class)
                    .addField("coordinate_y", int.class)
                    .addField("byte_full_image", byte[].class)
                    .addField("byte_card_image", byte[].class)
                    .addField("byte_logo_store_image", byte[].class);
            schema.get("ProductSubCategoriesRealm")
                    .addField("items_count", int.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("count_items", int.class)
                    .addField("items_count", int.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 9 to 10: adds last_item_at to both sub-category classes.
     */
    private static void update9(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 9) {
            schema.get("ProductSubCategoriesRealm")
                    .addField("last_item_at", String.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("last_item_at", String.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 10 to 11: adds category_id to flyer items.
     */
    private static void update10(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 10) {
            schema.get("FlyerItemRealm")
                    .addField("category_id", int.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 11 to 12: adds the same seven online and localized image URL fields to both
     * FlyerItemRealm and FlyerRealm, plus a string is_online to two retailer classes.
     */
    private static void update11(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 11) {
            schema.get("FlyerItemRealm")
                    .addField("online_item", int.class)
                    .addField("online_url", String.class)
                    .addField("online_url_ar", String.class)
                    .addField("full_image_url_en", String.class)
                    .addField("full_image_url_ar", String.class)
                    .addField("card_image_url_en", String.class)
                    .addField("card_image_url_ar", String.class);
            schema.get("FlyerRealm")
                    .addField("online_item", int.class)
                    .addField("online_url", String.class)
                    .addField("online_url_ar", String.class)
                    .addField("full_image_url_en", String.class)
                    .addField("full_image_url_ar", String.class)
                    .addField("card_image_url_en", String.class)
                    .addField("card_image_url_ar", String.class);
            schema.get("FlyerRetailerRealm")
                    .addField("is_online", String.class);
            schema.get("RetailerSubCategoriesRealm")
                    .addField("is_online", String.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 12 to 13: adds a boolean subscription field to both location classes.
     */
    private static void update12(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 12) {
            schema.get("CityLocationRealm")
                    .addField("subscription", boolean.class);
            schema.get("CountryLocationRealm")
                    .addField("subscription", boolean.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 13 to 14: adds online flyer and item counts to two retailer classes.
     */
    private static void update13(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 13) {
            schema.get("RetailerSubCategoriesRealm")
                    .addField("online_flyers", int.class)
                    .addField("online_items", int.class);
            schema.get("FlyerRetailerRealm")
                    .addField("online_flyers", int.class)
                    .addField("online_items", int.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 14 to 15: copies retailer name and cropped logo fields onto each flyer item.
     */
    private static void update14(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 14) {
            schema.get("FlyerItemRealm")
                    .addField("retailer_name", String.class)
                    .addField("retailer_name_ar", String.class)
                    .addField("retailer_logo_url_cropped_en", String.class)
                    .addField("retailer_logo_url_cropped_ar", String.class);

            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 15 to 16: creates SavedListRealm and links flyer items to it by an int id field, not
     * a Realm relation.
     */
    private static void update15(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 15) {
            schema.create("SavedListRealm")
                    .addField("id", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addField("name_ar", String.class)
                    .addField("name_en", String.class)
                    .addField("timeCreate", long.class);

            schema.get("FlyerItemRealm")
                    .addField("idSavedListRealm", int.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            // Every existing flyer item starts with idSavedListRealm 0.
                            obj.setInt("idSavedListRealm", 0);
                        }
                    });
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 16 to 17: adds is_bestvalue to flyer items.
     */
    private static void update16(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 16) {
            schema.get("FlyerItemRealm")
                    .addField("is_bestvalue", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 17 to 18: adds value_for_money to product sub-categories.
     */
    private static void update17(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 17) {
            schema.get("ProductSubCategoriesRealm")
                    .addField("value_for_money", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 18 to 19: adds an int free_minutes field to both location classes. Steps 19 and 20
     * replace this field with a string one.
     */
    private static void update18(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 18) {
            schema.get("CityLocationRealm")
                    .addField("free_minutes", int.class);
            schema.get("CountryLocationRealm")
                    .addField("free_minutes", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 19 to 20: adds a string free_minutes_ok to both location classes. Each row's int
     * free_minutes is copied as decimal text, for example 30 becomes "30".
     */
    private static void update19(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 19) {
            schema.get("CityLocationRealm")
                    .addField("free_minutes_ok", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("free_minutes_ok", String.valueOf(obj.getInt("free_minutes")));
                        }
                    });
            schema.get("CountryLocationRealm")
                    .addField("free_minutes_ok", String.class)
                    .transform(new RealmObjectSchema.Function() {
                        @Override
                        public void apply(DynamicRealmObject obj) {
                            obj.setString("free_minutes_ok", String.valueOf(obj.getInt("free_minutes")));
                        }
                    });
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 20 to 21: drops the int free_minutes field. This is valid only after step 19 has
     * copied its value into free_minutes_ok; running it earlier would lose the data.
     */
    private static void update20(RealmSchema schema) {
        // remove field free_minutes
        if (DataBase.dataBaseVersion == 20) {
            schema.get("CityLocationRealm")
                    .removeField("free_minutes");
            schema.get("CountryLocationRealm")
                    .removeField("free_minutes");
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 21 to 22: adds title, metric, saving and rating fields to flyer items.
     */
    private static void update21(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 21) {
            schema.get("FlyerItemRealm")
                    .addField("is_lowest", int.class)
                    .addField("item_title", String.class)
                    .addField("item_title_ar", String.class)
                    .addField("size_metric_ar", String.class)
                    .addField("money_saving", float.class)
                    .addField("value_for_money", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 22 to 23: adds price_per_size and size_metric to flyer items.
     */
    private static void update22(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 22) {
            schema.get("FlyerItemRealm")
                    .addField("price_per_size", float.class)
                    .addField("size_metric", String.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 23 to 24: adds the fields describing the best-value and lowest-price items, their
     * prices and retailer logos, plus titles without the metric and a size.
     */
    private static void update23(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 23) {
            schema.get("FlyerItemRealm")
                    .addField("bestvalue_item_id", int.class)
                    .addField("bestvalue_item_price_after", String.class)
                    .addField("bestvalue_item_price_per_size", float.class)
                    .addField("lowest_item_id", int.class)
                    .addField("lowest_item_price_after", String.class)
                    .addField("lowest_item_price_per_size", float.class)
                    .addField("bestvalue_item_retailer_logo_url_cropped_en", String.class)
                    .addField("bestvalue_item_retailer_logo_url_cropped_ar", String.class)
                    .addField("lowest_item_retailer_logo_url_cropped_en", String.class)
                    .addField("lowest_item_retailer_logo_url_cropped_ar", String.class)
                    .addField("title_without_metric_ar", String.class)
                    .addField("title_without_metric_en", String.class)
                    .addField("size", String.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 24 to 25: adds item and flyer counts to product categories.
     */
    private static void update24(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 24) {
            schema.get("ProductCategoriesRealm")
                    .addField("itemsCount", int.class)
                    .addField("flyersCount", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 25 to 26: adds is_followed to flyer items.
     */
    private static void update25(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 25) {
            schema.get("FlyerItemRealm")
                    .addField("is_followed", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 26 to 27: adds trial_days to both location classes.
     */
    private static void update26(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 26) {
            schema.get("CountryLocationRealm")
                    .addField("trial_days", int.class);
            schema.get("CityLocationRealm")
                    .addField("trial_days", int.class);
            DataBase.dataBaseVersion++;
        }
    }

    /**
     * Version 27 to 28: this is the last step, and its increment brings the counter level with the
     * configured schema version.
     */
    private static void update27(RealmSchema schema) {
        if (DataBase.dataBaseVersion == 27) {
            schema.get("ProductCategoriesRealm")
                    .addField("last_item_at", String.class);
            DataBase.dataBaseVersion++;
        }
    }

}
