/*
 * Gives typed access to the eight views of the activity_dictionary layout under a LinearLayout
 * root: two image buttons, a search field, a custom value field and its TextInputLayout, a
 * delimiter text, a RecyclerView and a progress bar. The inflate overloads build the tree and pass
 * its root to bind. bind resolves every id in a fixed order and either returns a fully populated
 * holder or throws, naming the first id it could not find. All fields are final, so a holder never
 * points at a different view after construction.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evdano.moysklad.mobile2.R;

public final class ActivityDictionaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dictionaryButtonCancel;

  @NonNull
  public final ImageButton dictionaryButtonClearSearch;

  @NonNull
  public final EditText dictionaryCustomValue;

  @NonNull
  public final TextInputLayout dictionaryCustomValueLayout;

  @NonNull
  public final TextView dictionaryDelimiter;

  @NonNull
  public final RecyclerView dictionaryRecyclerView;

  @NonNull
  public final EditText dictionarySearchString;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Private, so instances come only from bind, which passes each argument only after checking it
   * is non-null.
   */
  private ActivityDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dictionaryButtonCancel,
      @NonNull ImageButton dictionaryButtonClearSearch, @NonNull EditText dictionaryCustomValue,
      @NonNull TextInputLayout dictionaryCustomValueLayout, @NonNull TextView dictionaryDelimiter,
      @NonNull RecyclerView dictionaryRecyclerView, @NonNull EditText dictionarySearchString,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.dictionaryButtonCancel = dictionaryButtonCancel;
    this.dictionaryButtonClearSearch = dictionaryButtonClearSearch;
    this.dictionaryCustomValue = dictionaryCustomValue;
    this.dictionaryCustomValueLayout = dictionaryCustomValueLayout;
    this.dictionaryDelimiter = dictionaryDelimiter;
    this.dictionaryRecyclerView = dictionaryRecyclerView;
    this.dictionarySearchString = dictionarySearchString;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, the root gets no layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false on purpose, so the parent only shapes layout parameters
    // and the explicit addView below decides attachment.
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, so a caller asking to
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dictionary_button_cancel;
      // findChildViewById searches below rootView. Its generic result is cast at this assignment,
      // so a view with this id but an incompatible class throws ClassCastException instead of
      // breaking out.
      ImageButton dictionaryButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryButtonCancel == null) {
        break missingId;
      }

      id = R.id.dictionary_button_clear_search;
      ImageButton dictionaryButtonClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryButtonClearSearch == null) {
        break missingId;
      }

      id = R.id.dictionary_custom_value;
      EditText dictionaryCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryCustomValue == null) {
        break missingId;
      }

      id = R.id.dictionary_custom_value_layout;
      // The layout and the EditText above are looked up independently; bind does not check how
      // they are nested.
      TextInputLayout dictionaryCustomValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryCustomValueLayout == null) {
        break missingId;
      }

      id = R.id.dictionary_delimiter;
      TextView dictionaryDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryDelimiter == null) {
        break missingId;
      }

      id = R.id.dictionary_recycler_view;
      RecyclerView dictionaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.dictionary_search_string;
      EditText dictionarySearchString = ViewBindings.findChildViewById(rootView, id);
      if (dictionarySearchString == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups succeed; any other root
      // class throws ClassCastException.
      return new ActivityDictionaryBinding((LinearLayout) rootView, dictionaryButtonCancel,
          dictionaryButtonClearSearch, dictionaryCustomValue, dictionaryCustomValueLayout,
          dictionaryDelimiter, dictionaryRecyclerView, dictionarySearchString, progressBar2);
    }
    // Example: if dictionary_custom_value is absent, id still holds R.id.dictionary_custom_value,
    // the five later lookups are skipped, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
