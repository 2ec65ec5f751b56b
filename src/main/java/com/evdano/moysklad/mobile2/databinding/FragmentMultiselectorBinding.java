/*
 * Binds a layout whose only element is a RecyclerView, exposing that same view as both the root
 * and the rview field. The inflate methods inflate the layout resource and pass it to bind. bind
 * does no child lookups, so it cannot report a missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

public final class FragmentMultiselectorBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rview;

  private FragmentMultiselectorBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rview) {
    this.rootView = rootView;
    this.rview = rview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiselectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiselectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multiselector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiselectorBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, and the binding would be built with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rview is the root cast, not a child. A root of any other type throws ClassCastException.
    RecyclerView rview = (RecyclerView) rootView;

    return new FragmentMultiselectorBinding((RecyclerView) rootView, rview);
  }
}
