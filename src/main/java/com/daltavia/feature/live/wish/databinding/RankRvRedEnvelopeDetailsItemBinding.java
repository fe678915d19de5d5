/*
 * Binds R.layout.rank_rv_red_envelope_details_item, one row of a red envelope's details: the
 * member's name, the rose icon and the number of roses.
 */
package com.daltavia.feature.live.wish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Holds the three views of one red-envelope row, found once by id, so callers need not look them
 * up again.
 */
public final class RankRvRedEnvelopeDetailsItemBinding implements ViewBinding {
  @NonNull
  public final View baseLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivRose;

  @NonNull
  public final TextView tvRoseNumber;

  /**
   * Private, so instances come only from inflate or bind, which check that every view is present.
   */
  private RankRvRedEnvelopeDetailsItemBinding(@NonNull View baseLayout, @NonNull TextView tvName,
      @NonNull ImageView ivRose, @NonNull TextView tvRoseNumber) {
    this.baseLayout = baseLayout;
    this.tvName = tvName;
    this.ivRose = ivRose;
    this.tvRoseNumber = tvRoseNumber;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The root is the view passed to bind itself; it is not looked up by id.
    return baseLayout;
  }

  @NonNull
  public static RankRvRedEnvelopeDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, even when a parent is given, so the parent's layout
    // params apply without adding it yet.
    View root = inflater.inflate(R.layout.rank_rv_red_envelope_details_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankRvRedEnvelopeDetailsItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up under the root.
    TextView tvName = rootView.findViewById(R.id.tv_name);
    ImageView ivRose = rootView.findViewById(R.id.iv_rose);
    TextView tvRoseNumber = rootView.findViewById(R.id.tv_rose_number);
    // If any of the three ids is missing from the layout, binding fails at once instead of leaving
    // a null field behind a @NonNull annotation.
    if (tvName == null || ivRose == null || tvRoseNumber == null) {
      throw new NullPointerException("Missing required view in rank_rv_red_envelope_details_item");
    }
    return new RankRvRedEnvelopeDetailsItemBinding(rootView, tvName, ivRose, tvRoseNumber);
  }
}
