/*
 * Stores a product sub-category as a Realm object keyed by its int id, together with the id and
 * name of the main category it belongs to. Two constructors copy the same fields from a
 * ProductModel and differ only in where the parent category comes from: explicit arguments or the
 * model's own parent fields. Flags such as isCheck, isFavorite, isApply, isSyncWithApi and
 * isNewItem are held as ints and copied as given. Of the string getters, only the three name
 * getters turn null into an empty string, while nameMainCategories, last_flyer_at and last_item_at
 * come back as stored.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.ProductModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductSubCategoriesRealm extends RealmObject {
    /**
     * Realm keeps only one stored sub-category per id value.
     */
    @PrimaryKey
    private int id;
    private String name;
    /**
     * The parent category link is a plain id and name, not a reference to a ProductCategoriesRealm
     * object.
     */
    private int idMainCategories;
    private String nameMainCategories;
    /**
     * Flag fields are ints, and this class does not limit them to 0 or 1.
     */
    private int isCheck;
    private int isUpdate;
    private String name_en;
    private String name_ar;
    private int isApply;
    private int country_id;
    private int isFavorite;
    private int isSyncWithApi;
    private int flyers_count;
    private int positionNumber;
    private int isNewItem;
    /**
     * Timestamps are kept as raw strings from the model.
     */
    private String last_flyer_at;
    private int items_count;
    private String last_item_at;

    /**
     * Copied from the model like the counts, with no range enforced here.
     */
    private int value_for_money;

    /**
     * Realm requires a public no-argument constructor to read stored objects.
     */
    public ProductSubCategoriesRealm() {
    }

    /**
     * The given parent id and name replace whatever the model holds for its parent, so a model
     * without parent fields can still be saved under a known category. All other fields match the
     * one-argument constructor.
     */
    public ProductSubCategoriesRealm(ProductModel productModel, int idMainCategories, String nameMainCategories) {
        this.id = productModel.getId();
        this.name = productModel.getName();
        this.isUpdate = productModel.getIsUpdate();
        this.idMainCategories = idMainCategories;
        this.nameMainCategories = nameMainCategories;
        this.isCheck = productModel.getIsCheck();
        this.name_ar = productModel.getName_ar();
        this.name_en = productModel.getName_en();
        this.country_id = productModel.getCountry_id();
        this.isFavorite = productModel.getIsFavorite();
        this.isSyncWithApi = productModel.getIsSyncWithApi();
        this.flyers_count = productModel.getFlyers_count();
        this.positionNumber = productModel.getPositionNumber();
        this.isNewItem = productModel.getIsNewItem();
        this.last_flyer_at = productModel.getLast_flyer_at();
        this.items_count = productModel.getItems_count();
        this.last_item_at = productModel.getLast_item_at();
        this.isApply = productModel.getIsApply();
        this.value_for_money = productModel.getValue_for_money();
    }

    /**
     * Takes the parent category from the model's getIdMainCategories and getNameMainCategories,
     * and the model must not be null.
     */
    public ProductSubCategoriesRealm(ProductModel productModel) {
        this.id = productModel.getId();
        this.name = productModel.getName();
        this.isUpdate = productModel.getIsUpdate();
        this.idMainCategories = productModel.getIdMainCategories();
        this.nameMainCategories = productModel.getNameMainCategories();
        this.isCheck = productModel.getIsCheck();
        this.name_ar = productModel.getName_ar();
        this.name_en = productModel.getName_en();
        this.country_id = productModel.getCountry_id();
        this.isFavorite = productModel.getIsFavorite();
        this.isSyncWithApi = productModel.getIsSyncWithApi();
        this.flyers_count = productModel.getFlyers_count();
        this.positionNumber = productModel.getPositionNumber();
        this.isNewItem = productModel.getIsNewItem();
        this.last_flyer_at = productModel.getLast_flyer_at();
        this.items_count = productModel.getItems_count();
        this.last_item_at = productModel.getLast_item_at();
        this.isApply = productModel.getIsApply();
        this.value_for_money = productModel.getValue_for_money();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" in place of null, so callers can use the result without a null check, and
     * getName_en and getName_ar do the same.
     */
    public String getName() {
        if (name == null)
            return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIdMainCategories() {
        return idMainCategories;
    }

    public void setIdMainCategories(int idMainCategories) {
        this.idMainCategories = idMainCategories;
    }

    /**
     * May return null, unlike the name getters.
     */
    public String getNameMainCategories() {
        return nameMainCategories;
    }

    public void setNameMainCategories(String nameMainCategories) {
        this.nameMainCategories = nameMainCategories;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getName_en() {
        if (name_en == null)
            return "";
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        if (name_ar == null)
            return "";
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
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

    public int getFlyers_count() {
        return flyers_count;
    }

    public void setFlyers_count(int flyers_count) {
        this.flyers_count = flyers_count;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(int positionNumber) {
        this.positionNumber = positionNumber;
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

    public int getItems_count() {
        return items_count;
    }

    public void setItems_count(int items_count) {
        this.items_count = items_count;
    }

    /**
     * Returns the stored string as is, null included.
     */
    public String getLast_item_at() {
        return last_item_at;
    }

    public void setLast_item_at(String last_item_at) {
        this.last_item_at = last_item_at;
    }

    public int getValue_for_money() {
        return value_for_money;
    }

    public void setValue_for_money(int value_for_money) {
        this.value_for_money = value_for_money;
    }
}
