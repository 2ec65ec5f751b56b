/*
 * Binds content_counterparty_base, exposing its root FrameLayout both through getRoot and as
 * container. bind performs no child lookups: it rejects a null view, casts it, and wraps the same
 * object twice.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdano.moysklad.mobile2.R;

public final class ContentCounterpartyBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Identical reference to rootView; adding children here adds them to the root itself.
   */
  @NonNull
  public final FrameLayout container;

  private ContentCounterpartyBaseBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCounterpartyBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCounterpartyBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the explicit addView, which needs
    // parent non-null.
    View root = inflater.inflate(R.layout.content_counterparty_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCounterpartyBaseBinding bind(@NonNull View rootView) {
    // Null is rejected with the message "rootView" before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new ContentCounterpartyBaseBinding((FrameLayout) rootView, container);
  }
}
