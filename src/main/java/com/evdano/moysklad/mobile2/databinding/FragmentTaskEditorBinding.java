/*
 * Binds the task editor layout: a ConstraintLayout root holding a scroll view, a link button, two
 * DictionaryFieldWidget fields, a TaskTwoFieldWidget and a MaterialEditText. The inflate overloads
 * build the tree and delegate to bind. bind finds the six children by id in field order, then
 * either throws a NullPointerException naming the first absent id or constructs the binding with
 * every field set once.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget;
import com.evdano.moysklad.mobile.widgets.TaskTwoFieldWidget;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentTaskEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView mainView;

  @NonNull
  public final AppCompatButton taskAddLink;

  /**
   * taskAssignee and taskLinkedEntity share a type, so only their ids tell them apart in bind.
   */
  @NonNull
  public final DictionaryFieldWidget taskAssignee;

  @NonNull
  public final TaskTwoFieldWidget taskDate;

  @NonNull
  public final MaterialEditText taskEditFieldDesc;

  @NonNull
  public final DictionaryFieldWidget taskLinkedEntity;

  /**
   * Private; reached only from bind once all six lookups succeed, and it stores each argument as
   * given.
   */
  private FragmentTaskEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView mainView, @NonNull AppCompatButton taskAddLink,
      @NonNull DictionaryFieldWidget taskAssignee, @NonNull TaskTwoFieldWidget taskDate,
      @NonNull MaterialEditText taskEditFieldDesc, @NonNull DictionaryFieldWidget taskLinkedEntity) {
    this.rootView = rootView;
    this.mainView = mainView;
    this.taskAddLink = taskAddLink;
    this.taskAssignee = taskAssignee;
    this.taskDate = taskDate;
    this.taskEditFieldDesc = taskEditFieldDesc;
    this.taskLinkedEntity = taskLinkedEntity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets the inflater's default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater build layout params for the parent without adding the
    // view; addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves it naming the first missing view. For
    // example, with task_date absent the first three lookups succeed and the message names
    // task_date.
    missingId: {
      id = R.id.main_view;
      NestedScrollView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.task_add_link;
      AppCompatButton taskAddLink = ViewBindings.findChildViewById(rootView, id);
      if (taskAddLink == null) {
        break missingId;
      }

      id = R.id.task_assignee;
      DictionaryFieldWidget taskAssignee = ViewBindings.findChildViewById(rootView, id);
      if (taskAssignee == null) {
        break missingId;
      }

      id = R.id.task_date;
      TaskTwoFieldWidget taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.task_edit_field_desc;
      MaterialEditText taskEditFieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (taskEditFieldDesc == null) {
        break missingId;
      }

      id = R.id.task_linked_entity;
      DictionaryFieldWidget taskLinkedEntity = ViewBindings.findChildViewById(rootView, id);
      if (taskLinkedEntity == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentTaskEditorBinding((ConstraintLayout) rootView, mainView, taskAddLink,
          taskAssignee, taskDate, taskEditFieldDesc, taskLinkedEntity);
    }
    // Resolves the int id to its full resource name so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
