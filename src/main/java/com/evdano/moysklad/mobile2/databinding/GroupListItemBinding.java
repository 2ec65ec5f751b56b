/*
 * Binds group_list_item, a LinearLayout root holding one TextView with id doc_edit_group_name.
 * inflate inflates the layout and hands the root to bind. bind returns the binding, or throws a
 * NullPointerException naming doc_edit_group_name if that view is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class GroupListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docEditGroupName;

  private GroupListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docEditGroupName) {
    this.rootView = rootView;
    this.docEditGroupName = docEditGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than parent; attaching
    // follows through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.group_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_edit_group_name;
      TextView docEditGroupName = ViewBindings.findChildViewById(rootView, id);
      if (docEditGroupName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new GroupListItemBinding((LinearLayout) rootView, docEditGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
