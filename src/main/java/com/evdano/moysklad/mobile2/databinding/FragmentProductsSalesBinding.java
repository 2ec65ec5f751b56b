/*
 * Binds the products-sales fragment layout to typed view references: a FrameLayout root, two
 * AppCompatSpinners, a LinearLayout, a NestedScrollView and a RecyclerView. Both inflate overloads
 * build the layout and hand its root to bind. bind looks each child up by id and either returns a
 * filled binding or throws. Every reference is final, so a binding stays tied to the one view tree
 * it was made from.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class FragmentProductsSalesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, the ViewBinding accessor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatSpinner leftSelector;

  @NonNull
  public final LinearLayout llSpinners;

  @NonNull
  public final NestedScrollView parentScroll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final AppCompatSpinner rightSelector;

  private FragmentProductsSalesBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatSpinner leftSelector, @NonNull LinearLayout llSpinners,
      @NonNull NestedScrollView parentScroll, @NonNull RecyclerView recycler,
      @NonNull AppCompatSpinner rightSelector) {
    this.rootView = rootView;
    this.leftSelector = leftSelector;
    this.llSpinners = llSpinners;
    this.parentScroll = parentScroll;
    this.recycler = recycler;
    this.rightSelector = rightSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root's own layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent, and a non-null parent still supplies layout params. Attaching is done by hand below,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_products_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsSalesBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to the throw. id keeps the id tried
    // last, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.leftSelector;
      AppCompatSpinner leftSelector = ViewBindings.findChildViewById(rootView, id);
      if (leftSelector == null) {
        break missingId;
      }

      id = R.id.ll_spinners;
      LinearLayout llSpinners = ViewBindings.findChildViewById(rootView, id);
      if (llSpinners == null) {
        break missingId;
      }

      id = R.id.parentScroll;
      NestedScrollView parentScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentScroll == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rightSelector;
      AppCompatSpinner rightSelector = ViewBindings.findChildViewById(rootView, id);
      if (rightSelector == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout.
      return new FragmentProductsSalesBinding((FrameLayout) rootView, leftSelector, llSpinners,
          parentScroll, recycler, rightSelector);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
