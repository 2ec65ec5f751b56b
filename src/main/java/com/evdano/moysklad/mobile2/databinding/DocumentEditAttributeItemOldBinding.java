/*
 * Binds the document_edit_attribute_item_old layout. Its LinearLayout root has a clear ImageView,
 * name and star TextViews, a SwitchCompat, an EditText for the value and a TextView that shows a
 * value. bind finds the six children in that order and stops at the first missing one. Only then
 * does it build the holder, so every field is non-null for the life of the binding. Unlike the
 * document_edit_attribute_item binding, this holder types the value as a plain EditText and has no
 * date, time or TextInputLayout views.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DocumentEditAttributeItemOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView docEditAttrClear;

  @NonNull
  public final TextView docEditAttrName;

  @NonNull
  public final TextView docEditAttrStar;

  @NonNull
  public final SwitchCompat docEditAttrSwitch;

  /**
   * Declared as EditText, so any EditText subclass placed under doc_edit_attr_value in the layout
   * still binds.
   */
  @NonNull
  public final EditText docEditAttrValue;

  @NonNull
  public final TextView docEditAttrValueView;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which supply all six
   * children.
   */
  private DocumentEditAttributeItemOldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView docEditAttrClear, @NonNull TextView docEditAttrName,
      @NonNull TextView docEditAttrStar, @NonNull SwitchCompat docEditAttrSwitch,
      @NonNull EditText docEditAttrValue, @NonNull TextView docEditAttrValueView) {
    this.rootView = rootView;
    this.docEditAttrClear = docEditAttrClear;
    this.docEditAttrName = docEditAttrName;
    this.docEditAttrStar = docEditAttrStar;
    this.docEditAttrSwitch = docEditAttrSwitch;
    this.docEditAttrValue = docEditAttrValue;
    this.docEditAttrValueView = docEditAttrValueView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditAttributeItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row; adding it to a container is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps compute the root's layout params, and attachment is decided separately by
    // attachToParent.
    View root = inflater.inflate(R.layout.document_edit_attribute_item_old, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here, so callers that attach must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeItemOldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First check: a layout missing the clear icon reports doc_edit_attr_clear even if other
      // views are also absent.
      ImageView docEditAttrClear = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_clear);
      if (docEditAttrClear == null) {
        id = R.id.doc_edit_attr_clear;
        break missingId;
      }
      TextView docEditAttrName = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_name);
      if (docEditAttrName == null) {
        id = R.id.doc_edit_attr_name;
        break missingId;
      }
      TextView docEditAttrStar = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_star);
      if (docEditAttrStar == null) {
        id = R.id.doc_edit_attr_star;
        break missingId;
      }
      SwitchCompat docEditAttrSwitch = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_switch);
      if (docEditAttrSwitch == null) {
        id = R.id.doc_edit_attr_switch;
        break missingId;
      }
      // Reached only after clear, name, star and switch were found; a missing value field reports
      // doc_edit_attr_value.
      EditText docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      // Last lookup, so a layout lacking only this TextView gets through five successful finds
      // before failing.
      TextView docEditAttrValueView = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value_view);
      if (docEditAttrValueView == null) {
        id = R.id.doc_edit_attr_value_view;
        break missingId;
      }
      // Constructor arguments follow the lookup order, and the root must be a LinearLayout for
      // this cast.
      return new DocumentEditAttributeItemOldBinding((LinearLayout) rootView, docEditAttrClear,
          docEditAttrName, docEditAttrStar, docEditAttrSwitch, docEditAttrValue,
          docEditAttrValueView);
    }
    // id holds the first missing view's resource, and its full name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
