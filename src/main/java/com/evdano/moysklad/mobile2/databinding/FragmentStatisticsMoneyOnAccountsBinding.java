/*
 * Wraps the inflated statistics-money-on-accounts layout, whose root must be a FrameLayout, and
 * exposes only that root because the binding keeps no child view references. Callers either
 * inflate a new tree or wrap an existing view through bind, and both paths end in the private
 * constructor.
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

public final class FragmentStatisticsMoneyOnAccountsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentStatisticsMoneyOnAccountsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsMoneyOnAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsMoneyOnAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params; attaching is done
    // by addView when asked.
    View root = inflater.inflate(R.layout.fragment_statistics_money_on_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsMoneyOnAccountsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a FrameLayout.
    return new FragmentStatisticsMoneyOnAccountsBinding((FrameLayout) rootView);
  }
}
