/*
 * Binds a layout_view_purchase_pay tree with a RelativeLayout root to nine TextViews, each found
 * by id. inflate builds the tree and hands it to bind, which can also wrap an existing view. bind
 * resolves the children one by one in a fixed order and stops at the first that is missing,
 * throwing an exception that names it. Otherwise it returns a binding with all nine fields set.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

public final class LayoutViewPurchasePayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView disc;

  @NonNull
  public final TextView disc1;

  @NonNull
  public final TextView mrp;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView purRate;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView srNo;

  @NonNull
  public final TextView unit;

  private LayoutViewPurchasePayBinding(@NonNull RelativeLayout rootView, @NonNull TextView amt,
      @NonNull TextView disc, @NonNull TextView disc1, @NonNull TextView mrp,
      @NonNull TextView name, @NonNull TextView purRate, @NonNull TextView qty,
      @NonNull TextView srNo, @NonNull TextView unit) {
    this.rootView = rootView;
    this.amt = amt;
    this.disc = disc;
    this.disc1 = disc1;
    this.mrp = mrp;
    this.name = name;
    this.purRate = purRate;
    this.qty = qty;
    this.srNo = srNo;
    this.unit = unit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewPurchasePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewPurchasePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root its layout params. The separate add happens just
    // for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_purchase_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewPurchasePayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Lookups run in the order amt, disc, disc1, mrp, name, purRate, qty, srNo, unit, and id is
    // updated before each one. For example, if the first five are found but purRate is not, id
    // holds the purRate id when the block is left.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.disc;
      TextView disc = ViewBindings.findChildViewById(rootView, id);
      if (disc == null) {
        break missingId;
      }

      id = R.id.disc1;
      TextView disc1 = ViewBindings.findChildViewById(rootView, id);
      if (disc1 == null) {
        break missingId;
      }

      id = R.id.mrp;
      TextView mrp = ViewBindings.findChildViewById(rootView, id);
      if (mrp == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.purRate;
      TextView purRate = ViewBindings.findChildViewById(rootView, id);
      if (purRate == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.srNo;
      TextView srNo = ViewBindings.findChildViewById(rootView, id);
      if (srNo == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The constructor is reached only when all nine lookups return a view. The cast requires the
      // root to be a RelativeLayout.
      return new LayoutViewPurchasePayBinding((RelativeLayout) rootView, amt, disc, disc1, mrp,
          name, purRate, qty, srNo, unit);
    }
    // getResourceName turns the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
