/*
 * Binds the notifications feed layout, a FrameLayout root holding an error widget, a RecyclerView
 * and a SwipeRefreshLayout, to typed fields. The inflate methods inflate the layout and pass it to
 * bind. bind finds the three children by id in order and returns a binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget;
import com.evdano.moysklad.mobile2.R;

public final class FragmentNotificationsFeedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ErrorWidget errorWidget;

  @NonNull
  public final RecyclerView notificationsFeedList;

  /**
   * Unlike the statistics bindings, this SwipeRefreshLayout is a child found by id, not the root.
   */
  @NonNull
  public final SwipeRefreshLayout notificationsFeedSwipe;

  private FragmentNotificationsFeedBinding(@NonNull FrameLayout rootView,
      @NonNull ErrorWidget errorWidget, @NonNull RecyclerView notificationsFeedList,
      @NonNull SwipeRefreshLayout notificationsFeedSwipe) {
    this.rootView = rootView;
    this.errorWidget = errorWidget;
    this.notificationsFeedList = notificationsFeedList;
    this.notificationsFeedSwipe = notificationsFeedSwipe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. The view is added to it here only
   * when attachToParent is true, and a null parent in that case throws at addView.
   */
  @NonNull
  public static FragmentNotificationsFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_notifications_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsFeedBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error below.
    int id;
    // Lookup order is error_widget, then the list, then the swipe layout. For example, with both
    // the list and the swipe layout missing, the error names notifications_feed_list.
    missingId: {
      id = R.id.error_widget;
      ErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.notifications_feed_list;
      RecyclerView notificationsFeedList = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFeedList == null) {
        break missingId;
      }

      id = R.id.notifications_feed_swipe;
      SwipeRefreshLayout notificationsFeedSwipe = ViewBindings.findChildViewById(rootView, id);
      if (notificationsFeedSwipe == null) {
        break missingId;
      }

      // The root cast assumes a FrameLayout top element. It runs only after all three children
      // were found.
      return new FragmentNotificationsFeedBinding((FrameLayout) rootView, errorWidget,
          notificationsFeedList, notificationsFeedSwipe);
    }
    // id is the value assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
