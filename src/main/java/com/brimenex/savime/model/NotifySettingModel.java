/*
 * Notification preferences built from three flags and serialized by Gson through its @Expose
 * fields.
 */
package com.brimenex.savime.model;

import com.google.gson.annotations.Expose;

public class NotifySettingModel {
    
    @Expose
    private boolean receive_offer_notification;
    @Expose
    private boolean receive_followed_products_notification;
    @Expose
    private boolean receive_store_notification;
    @Expose
    private boolean receive_category_notification;
    
    public NotifySettingModel(boolean isOffer, boolean isProducts, boolean isStore) {
        this.receive_offer_notification = isOffer;
        this.receive_followed_products_notification = isProducts;
        this.receive_store_notification = isStore;
        // No constructor argument sets this, so every instance sends the category flag as false.
        this.receive_category_notification = false;
    }
}
