/*
 * Binds an employee list item, whose LinearLayout root holds the text view for the employee name.
 * inflate creates the view and passes it to bind; bind takes the root as the section field and
 * looks up one child by id, throwing if it is absent.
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

public final class EmployeeListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docChooseEmployeeSection;

  @NonNull
  public final TextView docEditEmployeeName;

  /**
   * Both rootView and docChooseEmployeeSection receive the same object from bind.
   */
  private EmployeeListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docChooseEmployeeSection, @NonNull TextView docEditEmployeeName) {
    this.rootView = rootView;
    this.docChooseEmployeeSection = docChooseEmployeeSection;
    this.docEditEmployeeName = docEditEmployeeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmployeeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmployeeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so that the inflated view is returned; when attachToParent is true,
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.employee_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmployeeListItemBinding bind(@NonNull View rootView) {
    // The root view itself is the employee section
    LinearLayout docChooseEmployeeSection = (LinearLayout) rootView;

    // The cast above runs first, so a root that is not a LinearLayout fails with
    // ClassCastException before this lookup; with a single required child, a plain check replaces
    // the labeled block the other bindings use.
    TextView docEditEmployeeName = ViewBindings.findChildViewById(rootView,
        R.id.doc_edit_employee_name);
    if (docEditEmployeeName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.doc_edit_employee_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, so getRoot and docChooseEmployeeSection return the same view.
    return new EmployeeListItemBinding(docChooseEmployeeSection, docChooseEmployeeSection,
        docEditEmployeeName);
  }
}
