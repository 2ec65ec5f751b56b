/*
 * Binds the fragment_document_positions_list layout: a ConstraintLayout root with an add button
 * and a recycler list. inflate builds the view tree and forwards it to bind. bind finds both
 * children and returns a binding, or throws if either is absent. getRoot returns the root for
 * placing on screen.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class FragmentDocumentPositionsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child; bind throws rather than leave this or the recycler null.
   */
  @NonNull
  public final FloatingActionButton documentPositionsAddButton;

  @NonNull
  public final RecyclerView documentPositionsListRecycler;

  /**
   * Reached only through bind, after both children were found.
   */
  private FragmentDocumentPositionsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton documentPositionsAddButton,
      @NonNull RecyclerView documentPositionsListRecycler) {
    this.rootView = rootView;
    this.documentPositionsAddButton = documentPositionsAddButton;
    this.documentPositionsListRecycler = documentPositionsListRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentPositionsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentPositionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params. Attaching is a separate step, and a null
    // parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.fragment_document_positions_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentPositionsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing the message names
      // document_positions_add_button.
      id = R.id.document_positions_add_button;
      FloatingActionButton documentPositionsAddButton = ViewBindings.findChildViewById(rootView, id);
      if (documentPositionsAddButton == null) {
        break missingId;
      }

      id = R.id.document_positions_list_recycler;
      RecyclerView documentPositionsListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (documentPositionsListRecycler == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentDocumentPositionsListBinding((ConstraintLayout) rootView,
          documentPositionsAddButton, documentPositionsListRecycler);
    }
    // Turns the failing numeric id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
