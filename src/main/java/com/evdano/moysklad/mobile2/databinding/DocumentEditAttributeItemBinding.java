/*
 * Binds the document_edit_attribute_item layout, the widest of these attribute rows. Its
 * LinearLayout root has a name label, a star label, a clear icon and a switch. It also has plain
 * and read-only value fields, date and time fields, a value TextView and four TextInputLayout
 * views. bind finds each child once and keeps it in a public final field, so code that sets up the
 * row can show, hide or fill whichever controls suit an attribute without repeated lookups. All
 * thirteen views are required; if any id is absent, bind throws and no binding is returned.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdano.moysklad.mobile2.R;

public final class DocumentEditAttributeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView docEditAttrClear;

  @NonNull
  public final AppCompatEditText docEditAttrDate;

  @NonNull
  public final TextView docEditAttrName;

  @NonNull
  public final TextView docEditAttrStar;

  @NonNull
  public final SwitchCompat docEditAttrSwitch;

  @NonNull
  public final AppCompatEditText docEditAttrTime;

  @NonNull
  public final AppCompatEditText docEditAttrValue;

  @NonNull
  public final AppCompatEditText docEditAttrValueNonEditable;

  @NonNull
  public final TextView docEditAttrValueView;

  /**
   * The four TextInputLayout fields sit beside AppCompatEditText fields with matching names, but
   * each comes from its own doc_edit_til_attr_* id, so each is a separate view object.
   */
  @NonNull
  public final TextInputLayout docEditTilAttrDate;

  @NonNull
  public final TextInputLayout docEditTilAttrTime;

  @NonNull
  public final TextInputLayout docEditTilAttrValue;

  @NonNull
  public final TextInputLayout docEditTilAttrValueNonEditable;

  /**
   * Private, so instances come only from bind, which passes every view after checking that it is
   * non-null; the parameter order matches the field order.
   */
  private DocumentEditAttributeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView docEditAttrClear, @NonNull AppCompatEditText docEditAttrDate,
      @NonNull TextView docEditAttrName, @NonNull TextView docEditAttrStar,
      @NonNull SwitchCompat docEditAttrSwitch, @NonNull AppCompatEditText docEditAttrTime,
      @NonNull AppCompatEditText docEditAttrValue,
      @NonNull AppCompatEditText docEditAttrValueNonEditable, @NonNull TextView docEditAttrValueView,
      @NonNull TextInputLayout docEditTilAttrDate, @NonNull TextInputLayout docEditTilAttrTime,
      @NonNull TextInputLayout docEditTilAttrValue,
      @NonNull TextInputLayout docEditTilAttrValueNonEditable) {
    this.rootView = rootView;
    this.docEditAttrClear = docEditAttrClear;
    this.docEditAttrDate = docEditAttrDate;
    this.docEditAttrName = docEditAttrName;
    this.docEditAttrStar = docEditAttrStar;
    this.docEditAttrSwitch = docEditAttrSwitch;
    this.docEditAttrTime = docEditAttrTime;
    this.docEditAttrValue = docEditAttrValue;
    this.docEditAttrValueNonEditable = docEditAttrValueNonEditable;
    this.docEditAttrValueView = docEditAttrValueView;
    this.docEditTilAttrDate = docEditTilAttrDate;
    this.docEditTilAttrTime = docEditTilAttrTime;
    this.docEditTilAttrValue = docEditTilAttrValue;
    this.docEditTilAttrValueNonEditable = docEditTilAttrValueNonEditable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditAttributeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentEditAttributeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attaching stays off, so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.document_edit_attribute_item, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, so that combination needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditAttributeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in field order: clear, date, name, star, switch, time, value, non-editable value,
    // value view, then the four wrappers. Only the first missing id is reported. For a layout
    // lacking both doc_edit_attr_star and doc_edit_til_attr_time, id becomes doc_edit_attr_star
    // and the time wrapper is never looked up.
    missingId: {
      ImageView docEditAttrClear = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_clear);
      if (docEditAttrClear == null) {
        id = R.id.doc_edit_attr_clear;
        break missingId;
      }
      AppCompatEditText docEditAttrDate = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_date);
      if (docEditAttrDate == null) {
        id = R.id.doc_edit_attr_date;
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
      AppCompatEditText docEditAttrTime = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_time);
      if (docEditAttrTime == null) {
        id = R.id.doc_edit_attr_time;
        break missingId;
      }
      AppCompatEditText docEditAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value);
      if (docEditAttrValue == null) {
        id = R.id.doc_edit_attr_value;
        break missingId;
      }
      // doc_edit_attr_value_non_editable is a distinct id from doc_edit_attr_value, so the
      // editable and read-only fields are two separate views.
      AppCompatEditText docEditAttrValueNonEditable = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value_non_editable);
      if (docEditAttrValueNonEditable == null) {
        id = R.id.doc_edit_attr_value_non_editable;
        break missingId;
      }
      TextView docEditAttrValueView = ViewBindings.findChildViewById(rootView, R.id.doc_edit_attr_value_view);
      if (docEditAttrValueView == null) {
        id = R.id.doc_edit_attr_value_view;
        break missingId;
      }
      // The wrapper lookups come last, so a row missing only a wrapper still gets through all nine
      // inner-view checks before failing.
      TextInputLayout docEditTilAttrDate = ViewBindings.findChildViewById(rootView, R.id.doc_edit_til_attr_date);
      if (docEditTilAttrDate == null) {
        id = R.id.doc_edit_til_attr_date;
        break missingId;
      }
      TextInputLayout docEditTilAttrTime = ViewBindings.findChildViewById(rootView, R.id.doc_edit_til_attr_time);
      if (docEditTilAttrTime == null) {
        id = R.id.doc_edit_til_attr_time;
        break missingId;
      }
      TextInputLayout docEditTilAttrValue = ViewBindings.findChildViewById(rootView, R.id.doc_edit_til_attr_value);
      if (docEditTilAttrValue == null) {
        id = R.id.doc_edit_til_attr_value;
        break missingId;
      }
      TextInputLayout docEditTilAttrValueNonEditable = ViewBindings.findChildViewById(rootView, R.id.doc_edit_til_attr_value_non_editable);
      if (docEditTilAttrValueNonEditable == null) {
        id = R.id.doc_edit_til_attr_value_non_editable;
        break missingId;
      }
      // Reached only when all thirteen lookups returned non-null; the root cast expects a
      // LinearLayout at the top of the layout.
      return new DocumentEditAttributeItemBinding((LinearLayout) rootView, docEditAttrClear,
          docEditAttrDate, docEditAttrName, docEditAttrStar, docEditAttrSwitch, docEditAttrTime,
          docEditAttrValue, docEditAttrValueNonEditable, docEditAttrValueView, docEditTilAttrDate,
          docEditTilAttrTime, docEditTilAttrValue, docEditTilAttrValueNonEditable);
    }
    // The thrown message carries the resource name, not the raw integer id, so the missing view
    // can be matched against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
