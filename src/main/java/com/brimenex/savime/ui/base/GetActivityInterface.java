/*
 * Lets an implementer hand out the Activity it belongs to.
 */
package com.brimenex.savime.ui.base;

import android.app.Activity;

public interface GetActivityInterface {
    Activity getActivity();
}
