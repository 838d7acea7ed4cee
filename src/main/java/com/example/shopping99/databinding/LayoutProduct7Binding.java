/*
 * Holds a layout_product7 tree with a RelativeLayout root, a LinearLayout named linear and a
 * TextView named name. inflate builds the tree and delegates to bind, which resolves both children
 * by id and throws if either is absent.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.shopping99.R;

public final class LayoutProduct7Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView name;

  private LayoutProduct7Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linear,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.linear = linear;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProduct7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProduct7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params even when the view is not attached. With
    // attachToParent true the view is then added, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_product7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProduct7Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // The linear lookup runs first, so when both children are missing the message names linear.
    missingId: {
      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This line is reached only after both lookups succeed, and the cast requires the root to be
      // a RelativeLayout.
      return new LayoutProduct7Binding((RelativeLayout) rootView, linear, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
