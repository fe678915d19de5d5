/*
 * Binds R.layout.item_valta_bex_result_list, one row of a reward bag's results: a title line, or
 * a nickname with a rose icon and the rose count.
 */
package com.obrovan.core.live.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

public final class ItemValtaBexResultListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView ivRose;

  @NonNull
  public final TextView tvRose;

  private ItemValtaBexResultListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvNickname, @NonNull ImageView ivRose, @NonNull TextView tvRose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvNickname = tvNickname;
    this.ivRose = ivRose;
    this.tvRose = tvRose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without attaching makes inflate return the row itself instead of parent. The row is
   * attached only when attachToParent is true, which then needs a non-null parent, and is then
   * handed to bind.
   */
  @NonNull
  public static ItemValtaBexResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_valta_bex_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a row inflated elsewhere, such as a recycled list item. rootView must be the
   * layout's LinearLayout root, or the cast throws ClassCastException.
   */
  @NonNull
  public static ItemValtaBexResultListBinding bind(@NonNull View rootView) {
    TextView tvTitle = rootView.findViewById(R.id.tv_title);
    TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
    ImageView ivRose = rootView.findViewById(R.id.iv_rose);
    TextView tvRose = rootView.findViewById(R.id.tv_rose);
    // All four children are required: a layout missing any one fails here with a
    // NullPointerException naming the layout, not later at first use.
    if (tvTitle == null || tvNickname == null || ivRose == null || tvRose == null) {
      throw new NullPointerException("Missing required view in item_valta_bex_result_list");
    }
    return new ItemValtaBexResultListBinding((LinearLayout) rootView, tvTitle, tvNickname, ivRose, tvRose);
  }
}
