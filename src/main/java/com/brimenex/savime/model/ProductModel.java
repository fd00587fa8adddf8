/*
 * Describes one product category or subcategory, filled by Gson from JSON or copied from a stored
 * Realm category or subcategory row. JSON can nest child records of this same class in children,
 * plus popular flyer and item lists and an untyped categories list. The int fields without
 * @Expose, along with isOpen, are local flags set from Realm rows or through setters; a Gson
 * instance that excludes unexposed fields does not take them from JSON. The name getters turn null
 * into an empty string, so getName_withLanguage never returns null.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brimenex.savime.database.model.ProductCategoriesRealm;
import com.brimenex.savime.database.model.ProductSubCategoriesRealm;
import com.brimenex.savime.utils.AppSettings;

import java.util.List;

public class ProductModel {
    
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    
    @SerializedName("name_en")
    @Expose
    private String name_en;
    @SerializedName("name_ar")
    @Expose
    private String name_ar;
    
    /**
     * Reads the JSON key "position" but is named positionNumber in Java and in its accessors.
     */
    @SerializedName("position")
    @Expose
    private int positionNumber;

    @SerializedName("last_flyer_at")
    @Expose
    private String last_flyer_at;

    @Expose
    private String last_item_at;
    
    @Expose
    private int items_count;
    
    @SerializedName("flyers_count")
    @Expose
    private int flyers_count;
    /**
     * Nested records of this class. Unlike the names, getChildren hands back null when the key was
     * absent, so callers must check before iterating.
     */
    @SerializedName("children")
    @Expose
    private List<ProductModel> children;
    @Expose
    private int value_for_money;
    
    private int isUpdate;
    private int isCheck;
    private int idMainCategories;
    private String nameMainCategories;
    private int country_id;
    private int isFavorite;
    private int isSyncWithApi;

    @SerializedName("popular_flyers")
    @Expose
    private List<Flyer> popular_flyers;
    
    @SerializedName("popular_items")
    @Expose
    private List<Flyer> popular_items;
    
    
    private int isNewItem;
    private int isApply;

    /**
     * A raw List with no element type, so Gson fills it with generic values such as maps, strings
     * and doubles instead of typed objects.
     */
    @Expose
    @SerializedName("categories")
    private List categories;

    /**
     * Read as a flag by isProductFilterSelected, which treats only 1 as selected.
     */
    @Expose
    @SerializedName("is_product_selected")
    private int is_product_selected;

    /**
     * Local only and starts false on every construction path; it changes only through setOpen.
     */
    private boolean isOpen = false;
    
    public ProductModel() {
    }
    
    /**
     * Copies a stored subcategory row, including its local flags and the id and name of its parent
     * category. Children, the popular lists and categories stay null, and isApply stays 0.
     */
    public ProductModel(ProductSubCategoriesRealm productSubCategoriesRealm) {
        this.id = productSubCategoriesRealm.getId();
        this.name = productSubCategoriesRealm.getName();
        this.isCheck = productSubCategoriesRealm.getIsCheck();
        this.isUpdate = productSubCategoriesRealm.getIsUpdate();
        this.name_ar = productSubCategoriesRealm.getName_ar();
        this.name_en = productSubCategoriesRealm.getName_en();
        this.idMainCategories = productSubCategoriesRealm.getIdMainCategories();
        this.nameMainCategories = productSubCategoriesRealm.getNameMainCategories();
        this.country_id = productSubCategoriesRealm.getCountry_id();
        this.isFavorite = productSubCategoriesRealm.getIsFavorite();
        this.isSyncWithApi = productSubCategoriesRealm.getIsSyncWithApi();
        this.flyers_count = productSubCategoriesRealm.getFlyers_count();
        this.positionNumber = productSubCategoriesRealm.getPositionNumber();
        this.isNewItem = productSubCategoriesRealm.getIsNewItem();
        this.last_flyer_at = productSubCategoriesRealm.getLast_flyer_at();
        this.last_item_at = productSubCategoriesRealm.getLast_item_at();
        this.items_count = productSubCategoriesRealm.getItems_count();
        this.value_for_money = productSubCategoriesRealm.getValue_for_money();

    }
    
    /**
     * Copies a stored category row. isCheck, idMainCategories, isFavorite, isSyncWithApi,
     * isNewItem and value_for_money are not copied and stay 0. The row's counts come from
     * getItemsCount and getFlyersCount, which are spelled differently from the subcategory row's
     * getters.
     */
    public ProductModel(ProductCategoriesRealm productCategoriesRealm) {
        this.id = productCategoriesRealm.getId();
        this.name = productCategoriesRealm.getName();
        this.isUpdate = productCategoriesRealm.getIsUpdate();
        this.name_ar = productCategoriesRealm.getName_ar();
        this.name_en = productCategoriesRealm.getName_en();
        this.country_id = productCategoriesRealm.getCountry_id();
        this.positionNumber = productCategoriesRealm.getPositionNumber();
        this.last_flyer_at = productCategoriesRealm.getLast_flyer_at();
        this.last_item_at = productCategoriesRealm.getLast_item_at();
        this.items_count = productCategoriesRealm.getItemsCount();
        this.flyers_count = productCategoriesRealm.getFlyersCount();

    }
    
    /**
     * Keeps the given list reference as categories and leaves every other field at its default, so
     * id is 0 and the names read as empty strings.
     */
    public ProductModel(List categories) {
        this.categories = categories;
    }
    
    public int getId() {
        return id;
    }
    
    public void setId(int id) {
        this.id = id;
    }
    
    public String getName() {
        return name;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public int getIsUpdate() {
        return isUpdate;
    }
    
    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
    
    public int getIsCheck() {
        return isCheck;
    }
    
    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }
    
    public int getIdMainCategories() {
        return idMainCategories;
    }
    
    public void setIdMainCategories(int idMainCategories) {
        this.idMainCategories = idMainCategories;
    }
    
    public String getNameMainCategories() {
        return nameMainCategories;
    }
    
    public void setNameMainCategories(String nameMainCategories) {
        this.nameMainCategories = nameMainCategories;
    }
    
    public String getName_en() {
        if (name_en == null) {
            return "";
        }
        return name_en;
    }
    
    public void setName_en(String name_en) {
        this.name_en = name_en;
    }
    
    public String getName_ar() {
        if (name_ar == null) {
            return "";
        }
        return name_ar;
    }
    
    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }
    
    public List<ProductModel> getChildren() {
        return children;
    }
    
    public void setChildren(List<ProductModel> children) {
        this.children = children;
    }
    
    public int getCountry_id() {
        return country_id;
    }
    
    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }
    
    public int getIsFavorite() {
        return isFavorite;
    }
    
    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }
    
    public int getIsSyncWithApi() {
        return isSyncWithApi;
    }
    
    public void setIsSyncWithApi(int isSyncWithApi) {
        this.isSyncWithApi = isSyncWithApi;
    }
    
    public List getCategories() {
        return categories;
    }
    
    public void setCategories(List categories) {
        this.categories = categories;
    }
    
    public int getFlyers_count() {
        return flyers_count;
    }
    
    public void setFlyers_count(int flyers_count) {
        this.flyers_count = flyers_count;
    }
    
    public int getPositionNumber() {
        return positionNumber;
    }
    
    public void setPositionNumber(int position) {
        this.positionNumber = position;
    }
    
    public int getIsNewItem() {
        return isNewItem;
    }
    
    public void setIsNewItem(int isNewItem) {
        this.isNewItem = isNewItem;
    }

    public String getLast_flyer_at() {
        return last_flyer_at;
    }

    public void setLast_flyer_at(String last_flyer_at) {
        this.last_flyer_at = last_flyer_at;
    }

    /**
     * Returns null when the JSON had no popular_flyers key; popular_items behaves the same.
     */
    public List<Flyer> getPopular_flyers() {
        return popular_flyers;
    }

    public void setPopular_flyers(List<Flyer> popular_flyers) {
        this.popular_flyers = popular_flyers;
    }

    public int getItems_count() {
        return items_count;
    }

    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    public List<Flyer> getPopular_items() {
        return popular_items;
    }

    public void setPopular_items(List<Flyer> popular_items) {
        this.popular_items = popular_items;
    }

    public String getLast_item_at() {
        return last_item_at;
    }

    public void setLast_item_at(String last_item_at) {
        this.last_item_at = last_item_at;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public int getValue_for_money() {
        return value_for_money;
    }

    public void setValue_for_money(int value_for_money) {
        this.value_for_money = value_for_money;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getIs_product_selected() {
        return is_product_selected;
    }

    public void setIs_product_selected(int is_product_selected) {
        this.is_product_selected = is_product_selected;
    }
    
    public boolean isProductFilterSelected() {
        // Uses strict equality: 1 gives true, while 0, 2 or any other value gives false.
        return is_product_selected == 1;
    }

    /**
     * Returns Arabic when AppSettings.curentLanguageIsAr is set at call time and English
     * otherwise. A missing name yields an empty string, not null.
     */
    public String getName_withLanguage() {
        if (AppSettings.curentLanguageIsAr) {
            return getName_ar();
        }
        return getName_en();
    }
}
