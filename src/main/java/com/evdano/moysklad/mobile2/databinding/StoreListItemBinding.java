/*
 * Binds the store_list_item layout: a LinearLayout root, also exposed as docChooseStatusSection,
 * and one TextView, doc_store_name. inflate creates the layout detached, adds it to parent when
 * asked, and calls bind. bind takes the section from the root by casting and finds the text view
 * with a single lookup.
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

public final class StoreListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout docChooseStatusSection;

  @NonNull
  public final TextView docStoreName;

  private StoreListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout docChooseStatusSection, @NonNull TextView docStoreName) {
    this.rootView = rootView;
    this.docChooseStatusSection = docChooseStatusSection;
    this.docStoreName = docStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.store_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout and kept as docChooseStatusSection before the lookup, so a
   * root of another type throws ClassCastException before the child search. The section is cast
   * rather than looked up because findChildViewById looks only below rootView.
   */
  @NonNull
  public static StoreListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout docChooseStatusSection = (LinearLayout) rootView;
    int id;
    // There is one lookup here, so a missing doc_store_name is the only way to reach the exception
    // below, and the message names that id.
    missingId: {
      id = R.id.doc_store_name;
      TextView docStoreName = ViewBindings.findChildViewById(rootView, id);
      if (docStoreName == null) {
        break missingId;
      }

      return new StoreListItemBinding((LinearLayout) rootView, docChooseStatusSection, docStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
