/*
 * Binds the dialog_toggle layout, a LinearLayout root with a SwitchCompat and an
 * AppCompatEditText, to typed fields. The field names match the server dialog binding above, but
 * they are bound from this layout. bind checks the switch first and then the text field, and
 * throws on the first one that is missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DialogToggleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchCompat Switch;

  public final AppCompatEditText etServer;

  private DialogToggleBinding(LinearLayout rootView, SwitchCompat Switch,
      AppCompatEditText etServer) {
    this.rootView = rootView;
    this.Switch = Switch;
    this.etServer = etServer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogToggleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogToggleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches manually when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogToggleBinding bind(View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress, so a break leaves it pointing at the absent view; the
      // switch is checked before the text field.
      id = R.id.Switch;
      SwitchCompat Switch = ViewBindings.findChildViewById(rootView, id);
      if (Switch == null) {
        break missingId;
      }

      id = R.id.et_server;
      AppCompatEditText etServer = ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children resolve.
      return new DialogToggleBinding((LinearLayout) rootView, Switch, etServer);
    }
    // The resource name of the missing id is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
