/*
 * Lets flyer rows report a tapped position and get the Activity used to load images.
 */
package com.brimenex.savime.ui.onestore;

import android.app.Activity;

interface FlyersInterface {
  void onItemClick(int ind);

  Activity getActivity();
}
