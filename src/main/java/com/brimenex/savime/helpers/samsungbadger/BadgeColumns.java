/*
 * Column names used as string keys for a badge table: row id, package, class, badge count and
 * icon.
 */
package com.brimenex.savime.helpers.samsungbadger;

interface BadgeColumns {

    public static final String ID = "_id";
    public static final String PACKAGE = "package";
    public static final String CLASS = "class";
    public static final String BADGE_COUNT = "badgecount";
    public static final String ICON = "icon";

}
