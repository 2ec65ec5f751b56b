/*
 * Binds the doc_item_numberdate layout, which holds three AppCompatEditText and three
 * TextInputLayout views under a LinearLayout root, to typed fields. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and passes it to bind. bind resolves six
 * ids and then constructs the object. A missing view or a root of another type stops binding with
 * an exception, so a returned instance always has all six references set.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdano.moysklad.mobile2.R;

public final class DocItemNumberdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText docEditDate;

  @NonNull
  public final AppCompatEditText docEditNumber;

  @NonNull
  public final TextInputLayout docEditTilDate;

  @NonNull
  public final TextInputLayout docEditTilNumber;

  @NonNull
  public final TextInputLayout docEditTilTime;

  @NonNull
  public final AppCompatEditText docEditTime;

  /**
   * Only bind calls this, so none of the arguments can be null.
   */
  private DocItemNumberdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText docEditDate, @NonNull AppCompatEditText docEditNumber,
      @NonNull TextInputLayout docEditTilDate, @NonNull TextInputLayout docEditTilNumber,
      @NonNull TextInputLayout docEditTilTime, @NonNull AppCompatEditText docEditTime) {
    this.rootView = rootView;
    this.docEditDate = docEditDate;
    this.docEditNumber = docEditNumber;
    this.docEditTilDate = docEditTilDate;
    this.docEditTilNumber = docEditTilNumber;
    this.docEditTilTime = docEditTilTime;
    this.docEditTime = docEditTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocItemNumberdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params; it is shown only once a caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocItemNumberdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type without adding the view. The attach step is then controlled only by attachToParent.
    View root = inflater.inflate(R.layout.doc_item_numberdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocItemNumberdateBinding bind(@NonNull View rootView) {
    // Holds the most recently tried id; after a break it names the view that was not found.
    int id;
    // The lookups run date, number, the three TextInputLayouts, then time. The first null in that
    // order decides which id the exception reports.
    missingId: {
      id = R.id.doc_edit_date;
      AppCompatEditText docEditDate = ViewBindings.findChildViewById(rootView, id);
      if (docEditDate == null) {
        break missingId;
      }

      id = R.id.doc_edit_number;
      AppCompatEditText docEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (docEditNumber == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_date;
      TextInputLayout docEditTilDate = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilDate == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_number;
      TextInputLayout docEditTilNumber = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilNumber == null) {
        break missingId;
      }

      id = R.id.doc_edit_til_time;
      TextInputLayout docEditTilTime = ViewBindings.findChildViewById(rootView, id);
      if (docEditTilTime == null) {
        break missingId;
      }

      id = R.id.doc_edit_time;
      AppCompatEditText docEditTime = ViewBindings.findChildViewById(rootView, id);
      if (docEditTime == null) {
        break missingId;
      }

      // The lookups above do not check the root's type. This cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new DocItemNumberdateBinding((LinearLayout) rootView, docEditDate, docEditNumber,
          docEditTilDate, docEditTilNumber, docEditTilTime, docEditTime);
    }
    // getResourceName turns the int id into its readable entry name. For example, a missing
    // doc_edit_time gives a message ending in :id/doc_edit_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
