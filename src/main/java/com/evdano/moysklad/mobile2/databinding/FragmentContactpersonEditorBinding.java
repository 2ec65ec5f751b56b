/*
 * Binds the fragment_contactperson_editor layout, a LinearLayout root with five MaterialEditText
 * fields that bind looks up by id and hands to the private constructor. Both inflate overloads
 * inflate the layout without attaching it and then call bind, so every path to an instance runs
 * the same null checks. getRoot returns the LinearLayout that bind was given.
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

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentContactpersonEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText description;

  @NonNull
  public final MaterialEditText email;

  @NonNull
  public final MaterialEditText name;

  @NonNull
  public final MaterialEditText phone;

  @NonNull
  public final MaterialEditText position;

  /**
   * Reached only from bind, after all five fields were found non-null.
   */
  private FragmentContactpersonEditorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText description, @NonNull MaterialEditText email,
      @NonNull MaterialEditText name, @NonNull MaterialEditText phone,
      @NonNull MaterialEditText position) {
    this.rootView = rootView;
    this.description = description;
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactpersonEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactpersonEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, a given parent only supplies layout params to the root;
    // attaching happens in the next step and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contactperson_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactpersonEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run description, email, name, phone, position; the first that returns null ends the
    // block with id naming that field, and later fields are not searched.
    missingId: {
      id = R.id.description;
      MaterialEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email;
      MaterialEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      MaterialEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      MaterialEditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.position;
      MaterialEditText position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException even though all five fields resolved.
      return new FragmentContactpersonEditorBinding((LinearLayout) rootView, description, email,
          name, phone, position);
    }
    // getResourceName turns the int id into package:type/entry form, so a missing phone field
    // gives a message ending in id/phone rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
