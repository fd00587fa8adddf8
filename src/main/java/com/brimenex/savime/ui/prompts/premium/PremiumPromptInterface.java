/*
 * Exposes the prompt's host activity and current pager page to its collaborators.
 */
package com.brimenex.savime.ui.prompts.premium;

import android.app.Activity;

interface PremiumPromptInterface {
    Activity getActivity();

    int getPosition();

}
