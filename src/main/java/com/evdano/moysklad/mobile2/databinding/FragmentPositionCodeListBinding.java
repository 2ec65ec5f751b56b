/*
 * Binds fragment_position_code_list, whose LinearLayout root holds two MaterialButtons, an image
 * widget, a dictionary field widget, a CardView and a RecyclerView. bind looks up these six
 * children in a fixed order and builds the binding only when all six are found, so callers get
 * non-null typed references to every one of them. The two inflate overloads only create the view
 * tree and pass it to bind. getRoot returns the root already cast to LinearLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class FragmentPositionCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddTc;

  @NonNull
  public final MaterialButton btnDeleteTc;

  @NonNull
  public final MsImageWidget docPositionImg;

  @NonNull
  public final DictionaryFieldWidget docPositionName;

  @NonNull
  public final CardView positionDataCard;

  @NonNull
  public final RecyclerView trackingCodeRecycler;

  private FragmentPositionCodeListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddTc, @NonNull MaterialButton btnDeleteTc,
      @NonNull MsImageWidget docPositionImg, @NonNull DictionaryFieldWidget docPositionName,
      @NonNull CardView positionDataCard, @NonNull RecyclerView trackingCodeRecycler) {
    this.rootView = rootView;
    this.btnAddTc = btnAddTc;
    this.btnDeleteTc = btnDeleteTc;
    this.docPositionImg = docPositionImg;
    this.docPositionName = docPositionName;
    this.positionDataCard = positionDataCard;
    this.trackingCodeRecycler = trackingCodeRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPositionCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for standalone inflation with no parent and no attaching. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPositionCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_position_code_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The inflater call above never
      // attaches, so this is the only place where the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPositionCodeListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Example: if btn_delete_tc is missing, id still holds R.id.btn_delete_tc from its last
    // assignment when the break fires, so the message names that button and no later lookup runs.
    missingId: {
      id = R.id.btn_add_tc;
      MaterialButton btnAddTc = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTc == null) {
        break missingId;
      }

      id = R.id.btn_delete_tc;
      MaterialButton btnDeleteTc = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteTc == null) {
        break missingId;
      }

      id = R.id.doc_position_img;
      // findChildViewById returns a generic type that is cast here. A view with this ID that is
      // not an MsImageWidget therefore throws ClassCastException instead of being reported as
      // missing.
      MsImageWidget docPositionImg = ViewBindings.findChildViewById(rootView, id);
      if (docPositionImg == null) {
        break missingId;
      }

      id = R.id.doc_position_name;
      DictionaryFieldWidget docPositionName = ViewBindings.findChildViewById(rootView, id);
      if (docPositionName == null) {
        break missingId;
      }

      id = R.id.position_data_card;
      CardView positionDataCard = ViewBindings.findChildViewById(rootView, id);
      if (positionDataCard == null) {
        break missingId;
      }

      id = R.id.tracking_code_recycler;
      RecyclerView trackingCodeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (trackingCodeRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. getRoot later returns this same
      // typed reference.
      return new FragmentPositionCodeListBinding((LinearLayout) rootView, btnAddTc, btnDeleteTc,
          docPositionImg, docPositionName, positionDataCard, trackingCodeRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
