/*
 * Inflates the empty_layout resource and exposes its root through typed fields; both inflate
 * overloads end in bind, which does the casting and builds the binding.
 */
package kz.zenraria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import kz.zenraria.app.R;

public final class EmptyLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind passes the root view in
   * for both arguments.
   */
  public final ConstraintLayout bannerImage;

  private EmptyLayoutBinding(ConstraintLayout rootView,
      ConstraintLayout bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EmptyLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent's layout params apply while this
    // method decides on attachment itself; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.empty_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here, before a binding is built.
    ConstraintLayout bannerImage = (ConstraintLayout) rootView;

    return new EmptyLayoutBinding((ConstraintLayout) rootView, bannerImage);
  }
}
