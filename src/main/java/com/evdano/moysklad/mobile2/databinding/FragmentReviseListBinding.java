/*
 * Binds the revise-list fragment layout: a CoordinatorLayout root holding a FloatingActionButton
 * and a RecyclerView. The inflate overloads create the layout and pass its root to bind, which
 * finds both children by id or throws NullPointerException naming the one missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class FragmentReviseListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton reviseBtnAddProduct;

  @NonNull
  public final RecyclerView reviseRecycler;

  private FragmentReviseListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton reviseBtnAddProduct, @NonNull RecyclerView reviseRecycler) {
    this.rootView = rootView;
    this.reviseBtnAddProduct = reviseBtnAddProduct;
    this.reviseRecycler = reviseRecycler;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent afterward only when asked, so bind always gets the
    // layout's own root. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_revise_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviseListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button first, then list. If both are absent, only the button's id reaches the
    // message, because the first failure ends the block.
    missingId: {
      id = R.id.revise_btn_add_product;
      FloatingActionButton reviseBtnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (reviseBtnAddProduct == null) {
        break missingId;
      }

      id = R.id.revise_recycler;
      RecyclerView reviseRecycler = ViewBindings.findChildViewById(rootView, id);
      if (reviseRecycler == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout at the top of the layout.
      return new FragmentReviseListBinding((CoordinatorLayout) rootView, reviseBtnAddProduct,
          reviseRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
