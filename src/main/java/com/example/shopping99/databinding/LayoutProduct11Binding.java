/*
 * Binds a layout_product11 tree with a RelativeLayout root to a CardView, a TextView and an
 * ImageView found by id. inflate creates the tree and hands it to bind, and bind can also be
 * called alone on an existing view. Lookups run in field order, and the first one that fails ends
 * the call with an exception instead of a partly filled binding.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

public final class LayoutProduct11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView product;

  private LayoutProduct11Binding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull TextView name, @NonNull ImageView product) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.name = name;
    this.product = product;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProduct11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProduct11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the view is a separate step, taken only
    // when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_product11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProduct11Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // Because id is reassigned before each lookup, it names the first missing view in the order
    // cardView, name, product.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.product;
      ImageView product = ViewBindings.findChildViewById(rootView, id);
      if (product == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-id exception.
      return new LayoutProduct11Binding((RelativeLayout) rootView, cardView, name, product);
    }
    // getResourceName turns the numeric id into its resource name, so the message reads as a name
    // and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
