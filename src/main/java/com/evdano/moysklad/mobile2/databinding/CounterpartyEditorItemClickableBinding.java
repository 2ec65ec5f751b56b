/*
 * Binds counterparty_editor_item_clickable, a LinearLayout row wrapping one DictionaryFieldWidget.
 * inflate creates the row detached, optionally adds it to parent, and passes it to bind. bind
 * looks up the widget and throws NullPointerException with its resource name if it is missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile2.R;

public final class CounterpartyEditorItemClickableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; its behaviour belongs to DictionaryFieldWidget, not to this binding.
   */
  @NonNull
  public final DictionaryFieldWidget docEditAttrValue;

  private CounterpartyEditorItemClickableBinding(@NonNull LinearLayout rootView,
      @NonNull DictionaryFieldWidget docEditAttrValue) {
    this.rootView = rootView;
    this.docEditAttrValue = docEditAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CounterpartyEditorItemClickableBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CounterpartyEditorItemClickableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached so addView below is the only attaching step; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.counterparty_editor_item_clickable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CounterpartyEditorItemClickableBinding bind(@NonNull View rootView) {
    // On a missing child, breaks out of missingId with id set to that child's id.
    int id;
    missingId: {
      // The same id is used by the date and dict editor rows, so the three bindings share one
      // child lookup.
      id = R.id.doc_edit_attr_value;
      DictionaryFieldWidget docEditAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (docEditAttrValue == null) {
        break missingId;
      }

      // A root other than LinearLayout fails here with ClassCastException.
      return new CounterpartyEditorItemClickableBinding((LinearLayout) rootView, docEditAttrValue);
    }
    // Only a missing doc_edit_attr_value leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
