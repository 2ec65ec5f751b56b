/*
 * Holds typed references to the views of the dialog_server layout: a switch, two buttons, a text
 * field and a spinner under a LinearLayout root. inflate builds the layout and passes it to bind,
 * and bind can also be called on a root that is already inflated. bind looks up each child id in a
 * fixed order and stops at the first one that is absent. Every field is final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class DialogServerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final SwitchCompat Switch;

  public final Button btnServerDiscard;

  public final Button btnServerSet;

  public final AppCompatEditText etServer;

  public final Spinner serverChooseSpinner;

  private DialogServerBinding(LinearLayout rootView, SwitchCompat Switch, Button btnServerDiscard,
      Button btnServerSet, AppCompatEditText etServer, Spinner serverChooseSpinner) {
    this.rootView = rootView;
    this.Switch = Switch;
    this.btnServerDiscard = btnServerDiscard;
    this.btnServerSet = btnServerSet;
    this.etServer = etServer;
    this.serverChooseSpinner = serverChooseSpinner;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogServerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogServerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with attachToParent false even when attaching, so parent only supplies
    // layout params, and the root is then added by hand. parent must be non-null when
    // attachToParent is true, because it is dereferenced on that path.
    View root = inflater.inflate(R.layout.dialog_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogServerBinding bind(View rootView) {
    int id;
    // id is assigned before each lookup, so breaking out of this block leaves id holding the first
    // view that was not found. The order of the steps decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.Switch;
      SwitchCompat Switch = ViewBindings.findChildViewById(rootView, id);
      if (Switch == null) {
        break missingId;
      }

      id = R.id.btn_server_discard;
      Button btnServerDiscard = ViewBindings.findChildViewById(rootView, id);
      if (btnServerDiscard == null) {
        break missingId;
      }

      id = R.id.btn_server_set;
      Button btnServerSet = ViewBindings.findChildViewById(rootView, id);
      if (btnServerSet == null) {
        break missingId;
      }

      id = R.id.et_server;
      AppCompatEditText etServer = ViewBindings.findChildViewById(rootView, id);
      if (etServer == null) {
        break missingId;
      }

      id = R.id.server_choose_spinner;
      Spinner serverChooseSpinner = ViewBindings.findChildViewById(rootView, id);
      if (serverChooseSpinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a root of the
      // wrong type fails here with ClassCastException.
      return new DialogServerBinding((LinearLayout) rootView, Switch, btnServerDiscard, btnServerSet,
          etServer, serverChooseSpinner);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
