/*
 * Injection entry point that the fragment base calls once on attach.
 */
package com.galtenix.me.drawer;

public interface ImgItemsComponent {
  void injectFragment(VestMeImgItemsFragment imgItemsFragment);
}
