/*
 * Inflates the fragment_slideshow layout, or wraps a view already inflated from it, and keeps that
 * layout's root so callers can reach it.
 */
package com.example.shopping99.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.shopping99.R;

/**
 * Binding for fragment_slideshow, which exposes only its RelativeLayout root: its callers look their
 * views up from the root.
 */
public final class FragmentSlideshowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentSlideshowBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params, and false stops the inflater from
    // attaching it, so attaching waits for the check below.
    View root = inflater.inflate(R.layout.fragment_slideshow, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this line throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlideshowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root of fragment_slideshow is not a RelativeLayout, this cast throws
    // ClassCastException.
    return new FragmentSlideshowBinding((RelativeLayout) rootView);
  }
}
