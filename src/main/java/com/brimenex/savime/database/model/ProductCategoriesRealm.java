/*
 * Stores a main product category as a Realm object keyed by its int id, copied from a
 * ProductModel. Names, country, position, counts, the isUpdate value and the latest flyer and item
 * timestamps all come from the model. The getters return them unchanged, with none of the
 * null-to-empty handling found in ProductSubCategoriesRealm.
 */
package com.brimenex.savime.database.model;

import com.brimenex.savime.model.ProductModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ProductCategoriesRealm extends RealmObject {

    /**
     * Realm keeps only one stored category per id value.
     */
    @PrimaryKey
    private int id;
    private String name;
    private int isUpdate;
    private String name_en;
    private String name_ar;
    private int country_id;
    /**
     * Copied from the model, and nothing in this class orders by it.
     */
    private int positionNumber;
    private String last_flyer_at;
    /**
     * Filled from the model's getItems_count, whose name differs from this field, and flyersCount
     * likewise comes from getFlyers_count.
     */
    private int itemsCount;
    private int flyersCount;
    private String last_item_at;

    /**
     * Realm needs this public no-argument constructor to create instances when reading the
     * database.
     */
    public ProductCategoriesRealm() {
    }

    /**
     * The model must not be null, and every field, isUpdate included, is copied from it in one
     * pass.
     */
    public ProductCategoriesRealm(ProductModel productModel) {
        this.id = productModel.getId();
        this.name = productModel.getName();
        this.isUpdate = productModel.getIsUpdate();
        this.name_en = productModel.getName_en();
        this.name_ar = productModel.getName_ar();
        this.country_id = productModel.getCountry_id();
        this.positionNumber = productModel.getPositionNumber();
        this.last_flyer_at = productModel.getLast_flyer_at();
        this.itemsCount = productModel.getItems_count();
        this.flyersCount = productModel.getFlyers_count();
        this.last_item_at = productModel.getLast_item_at();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * May return null, unlike ProductSubCategoriesRealm.getName, which returns "" in that case.
     */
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

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getName_ar() {
        return name_ar;
    }

    public void setName_ar(String name_ar) {
        this.name_ar = name_ar;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(int positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getLast_flyer_at() {
        return last_flyer_at;
    }

    public void setLast_flyer_at(String last_flyer_at) {
        this.last_flyer_at = last_flyer_at;
    }

    public int getItemsCount() {
        return itemsCount;
    }

    public void setItemsCount(int itemsCount) {
        this.itemsCount = itemsCount;
    }

    public int getFlyersCount() {
        return flyersCount;
    }

    public void setFlyersCount(int flyersCount) {
        this.flyersCount = flyersCount;
    }

    public String getLast_item_at() {
        return last_item_at;
    }

    public void setLast_item_at(String last_item_at) {
        this.last_item_at = last_item_at;
    }
}
