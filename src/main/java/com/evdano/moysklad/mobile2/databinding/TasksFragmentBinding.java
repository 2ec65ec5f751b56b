/*
 * Inflates the task list screen layout, whose CoordinatorLayout root holds a container, a
 * SwipeRefreshLayout, the RecyclerView of tasks and a floating button for a new task, and exposes
 * these views as final fields. inflate loads the layout detached, optionally adds it to a parent,
 * and passes the root to bind. bind checks each required child id in order and throws on the first
 * one that is absent.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class TasksFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout mainContainer;

  /**
   * Refers to the same CoordinatorLayout as rootView; it comes from casting the root, not from a
   * lookup.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final FloatingActionButton tasksBtnNewTask;

  @NonNull
  public final RecyclerView tasksList;

  private TasksFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout mainContainer, @NonNull CoordinatorLayout mainContent,
      @NonNull SwipeRefreshLayout swipe, @NonNull FloatingActionButton tasksBtnNewTask,
      @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.mainContent = mainContent;
    this.swipe = swipe;
    this.tasksBtnNewTask = tasksBtnNewTask;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached, for
    // callers that attach it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; the addView below then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tasks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.main_container;
      RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // No id is set for this step because the root itself is used; ClassCastException results if
      // the layout root is not a CoordinatorLayout.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.tasks_btn_new_task;
      FloatingActionButton tasksBtnNewTask = ViewBindings.findChildViewById(rootView, id);
      if (tasksBtnNewTask == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      return new TasksFragmentBinding((CoordinatorLayout) rootView, mainContainer, mainContent,
          swipe, tasksBtnNewTask, tasksList);
    }
    // For instance, a layout lacking tasks_list passes the earlier lookups, breaks out at the last
    // one, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
