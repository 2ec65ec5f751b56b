/*
 * Binds fragment_documents_type2, a CoordinatorLayout root with a new-document button, a document
 * recycler list, a linear layout and a swipe-refresh container. inflate creates the views and
 * passes the root to bind. bind resolves four children by id and reuses the root itself for the
 * mainContent field. It then builds the binding or throws with the first absent id. As a result,
 * getRoot and mainContent return the same object.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class FragmentDocumentsType2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton btnNewDocument;

  @NonNull
  public final RecyclerView documentsList;

  /**
   * Same instance as rootView, exposed publicly; it is never looked up as a child.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Receives the root twice, once as rootView and once as mainContent.
   */
  private FragmentDocumentsType2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton btnNewDocument, @NonNull RecyclerView documentsList,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout mainLayout,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.btnNewDocument = btnNewDocument;
    this.documentsList = documentsList;
    this.mainContent = mainContent;
    this.mainLayout = mainLayout;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here. When attachToParent is true, the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_documents_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsType2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run btn_new_document, documents_list, main_layout, swipe, and the first one
      // missing is the one reported.
      id = R.id.btn_new_document;
      FloatingActionButton btnNewDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnNewDocument == null) {
        break missingId;
      }

      id = R.id.documents_list;
      RecyclerView documentsList = ViewBindings.findChildViewById(rootView, id);
      if (documentsList == null) {
        break missingId;
      }

      // The root view itself is the main content.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // mainContent needs no null check, since it is rootView itself; child lookups resume here.
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // The earlier cast for mainContent already requires a CoordinatorLayout root, so this second
      // cast of the same view succeeds whenever it is reached.
      return new FragmentDocumentsType2Binding((CoordinatorLayout) rootView, btnNewDocument,
          documentsList, mainContent, mainLayout, swipe);
    }
    // id holds whichever of the four lookups failed, converted to its full resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
