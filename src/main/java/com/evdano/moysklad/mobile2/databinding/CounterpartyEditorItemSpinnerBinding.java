/*
 * Binds the counterparty_editor_item_spinner layout, exposing its TextView label and
 * AppCompatSpinner under a LinearLayout root. Control runs from either inflate overload into bind,
 * which looks up the children in a fixed order and builds the binding only when both are found.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class CounterpartyEditorItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView docEditName;

  @NonNull
  public final AppCompatSpinner docEditSpinner;

  private CounterpartyEditorItemSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView docEditName, @NonNull AppCompatSpinner docEditSpinner) {
    this.rootView = rootView;
    this.docEditName = docEditName;
    this.docEditSpinner = docEditSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyEditorItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; the false flag keeps the inflater from attaching,
    // leaving that to the explicit addView below. This way the view passed to bind is the inflated
    // layout itself, since inflating with attach set would return parent instead.
    View root = inflater.inflate(R.layout.counterparty_editor_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.doc_edit_name;
      TextView docEditName = ViewBindings.findChildViewById(rootView, id);
      if (docEditName == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so the failure path reports whichever child was
      // missing: if doc_edit_name resolves but doc_edit_spinner does not, the exception names
      // doc_edit_spinner; if the name is missing, the spinner is never looked up.
      id = R.id.doc_edit_spinner;
      AppCompatSpinner docEditSpinner = ViewBindings.findChildViewById(rootView, id);
      if (docEditSpinner == null) {
        break missingId;
      }

      return new CounterpartyEditorItemSpinnerBinding((LinearLayout) rootView, docEditName,
          docEditSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
