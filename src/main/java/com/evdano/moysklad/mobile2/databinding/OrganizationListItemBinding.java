/*
 * Gives typed access to the organization list row. The inflate overloads create the row and hand
 * its LinearLayout root to bind, which finds the single name TextView and wraps root and view in
 * an immutable binding.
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

public final class OrganizationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docEditOrganizationName;

  private OrganizationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docEditOrganizationName) {
    this.rootView = rootView;
    this.docEditOrganizationName = docEditOrganizationName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without layout parameters and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrganizationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attaching happens below, so root is the row
    // itself.
    View root = inflater.inflate(R.layout.organization_list_item, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrganizationListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doc_edit_organization_name;
      TextView docEditOrganizationName = ViewBindings.findChildViewById(rootView, id);
      if (docEditOrganizationName == null) {
        break missingId;
      }

      // The name view is already known to be non-null here. A root that is not a LinearLayout
      // throws ClassCastException.
      return new OrganizationListItemBinding((LinearLayout) rootView, docEditOrganizationName);
    }
    // Reached only when the name view is absent; the message carries its full resource name, such
    // as "package:id/doc_edit_organization_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
