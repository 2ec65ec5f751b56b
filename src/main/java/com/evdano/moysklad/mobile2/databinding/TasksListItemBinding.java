/*
 * Binds the task list row, a CardView whose descendants include text fields, the LinearLayout
 * groups around them, a ConstraintLayout with a Barrier, a status image button and a swipe layout
 * from the ultimaterecyclerview library. inflate loads the row detached from any parent, attaches
 * it only on request and hands the root to bind. bind resolves all nineteen child ids in a fixed
 * order and passes them, with the cast root, to the private constructor. The first id missing from
 * the layout aborts binding with a NullPointerException naming it, so every public field is
 * non-null once an instance exists.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;
import com.marshalchen.ultimaterecyclerview.swipe.SwipeLayout;

public final class TasksListItemBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot; unlike the child fields, it is not looked up by id but cast
   * from the view given to bind.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout helper; it is a View with an id, so it is found and null-checked like the
   * other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView taskListItemAgent;

  @NonNull
  public final LinearLayout taskListItemAgentLayout;

  @NonNull
  public final LinearLayout taskListItemAgentView;

  @NonNull
  public final TextView taskListItemAssignee;

  @NonNull
  public final TextView taskListItemComment;

  @NonNull
  public final LinearLayout taskListItemCommentLayout;

  @NonNull
  public final TextView taskListItemDate;

  @NonNull
  public final TextView taskListItemDescription;

  @NonNull
  public final LinearLayout taskListItemDocumentView;

  @NonNull
  public final TextView taskListItemDot;

  @NonNull
  public final LinearLayout taskListItemEmailView;

  /**
   * Found by id among the card's descendants, so it is a separate view from rootView, not the card
   * itself.
   */
  @NonNull
  public final ConstraintLayout taskListItemLayout;

  @NonNull
  public final TextView taskListItemOperation;

  @NonNull
  public final LinearLayout taskListItemOperationLayout;

  @NonNull
  public final LinearLayout taskListItemPhoneView;

  @NonNull
  public final AppCompatImageButton taskListItemStatus;

  /**
   * findChildViewById returns whatever view holds this id, so a view of another type under this id
   * fails the assignment in bind with ClassCastException rather than with the missing-id error.
   */
  @NonNull
  public final SwipeLayout taskListItemSwipe;

  /**
   * Takes only views that bind has already checked; because the constructor is private, instances
   * come only from bind or inflate, which keeps every field non-null.
   */
  private TasksListItemBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView taskListItemAgent,
      @NonNull LinearLayout taskListItemAgentLayout, @NonNull LinearLayout taskListItemAgentView,
      @NonNull TextView taskListItemAssignee, @NonNull TextView taskListItemComment,
      @NonNull LinearLayout taskListItemCommentLayout, @NonNull TextView taskListItemDate,
      @NonNull TextView taskListItemDescription,
      @NonNull LinearLayout taskListItemDocumentView, @NonNull TextView taskListItemDot,
      @NonNull LinearLayout taskListItemEmailView,
      @NonNull ConstraintLayout taskListItemLayout, @NonNull TextView taskListItemOperation,
      @NonNull LinearLayout taskListItemOperationLayout,
      @NonNull LinearLayout taskListItemPhoneView,
      @NonNull AppCompatImageButton taskListItemStatus, @NonNull SwipeLayout taskListItemSwipe) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomWrapper = bottomWrapper;
    this.taskListItemAgent = taskListItemAgent;
    this.taskListItemAgentLayout = taskListItemAgentLayout;
    this.taskListItemAgentView = taskListItemAgentView;
    this.taskListItemAssignee = taskListItemAssignee;
    this.taskListItemComment = taskListItemComment;
    this.taskListItemCommentLayout = taskListItemCommentLayout;
    this.taskListItemDate = taskListItemDate;
    this.taskListItemDescription = taskListItemDescription;
    this.taskListItemDocumentView = taskListItemDocumentView;
    this.taskListItemDot = taskListItemDot;
    this.taskListItemEmailView = taskListItemEmailView;
    this.taskListItemLayout = taskListItemLayout;
    this.taskListItemOperation = taskListItemOperation;
    this.taskListItemOperationLayout = taskListItemOperationLayout;
    this.taskListItemPhoneView = taskListItemPhoneView;
    this.taskListItemStatus = taskListItemStatus;
    this.taskListItemSwipe = taskListItemSwipe;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TasksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row's layout params are not generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TasksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies layout params here and the card is what comes back. When
    // attachToParent is true, addView adds the card after inflation and parent must not be null.
    View root = inflater.inflate(R.layout.tasks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order listed and stop at the first null, so when two views are missing
    // only the earlier one is reported. For example, lacking both task_list_item_date and
    // task_list_item_swipe, the message names task_list_item_date.
    missingId: {
      // Every step assigns id before searching, which is what lets the shared throw below report
      // the right name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.task_list_item_agent;
      TextView taskListItemAgent = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemAgent == null) {
        break missingId;
      }

      id = R.id.task_list_item_agent_layout;
      LinearLayout taskListItemAgentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemAgentLayout == null) {
        break missingId;
      }

      id = R.id.task_list_item_agent_view;
      LinearLayout taskListItemAgentView = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemAgentView == null) {
        break missingId;
      }

      id = R.id.task_list_item_assignee;
      TextView taskListItemAssignee = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemAssignee == null) {
        break missingId;
      }

      id = R.id.task_list_item_comment;
      TextView taskListItemComment = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemComment == null) {
        break missingId;
      }

      id = R.id.task_list_item_comment_layout;
      LinearLayout taskListItemCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemCommentLayout == null) {
        break missingId;
      }

      id = R.id.task_list_item_date;
      TextView taskListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemDate == null) {
        break missingId;
      }

      id = R.id.task_list_item_description;
      TextView taskListItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemDescription == null) {
        break missingId;
      }

      id = R.id.task_list_item_document_view;
      LinearLayout taskListItemDocumentView = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemDocumentView == null) {
        break missingId;
      }

      id = R.id.task_list_item_dot;
      TextView taskListItemDot = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemDot == null) {
        break missingId;
      }

      id = R.id.task_list_item_email_view;
      LinearLayout taskListItemEmailView = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemEmailView == null) {
        break missingId;
      }

      id = R.id.task_list_item_layout;
      // The search runs below the root, so this id must sit on a descendant of the card, not on
      // the card itself.
      ConstraintLayout taskListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemLayout == null) {
        break missingId;
      }

      id = R.id.task_list_item_operation;
      TextView taskListItemOperation = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemOperation == null) {
        break missingId;
      }

      id = R.id.task_list_item_operation_layout;
      LinearLayout taskListItemOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemOperationLayout == null) {
        break missingId;
      }

      id = R.id.task_list_item_phone_view;
      LinearLayout taskListItemPhoneView = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemPhoneView == null) {
        break missingId;
      }

      id = R.id.task_list_item_status;
      AppCompatImageButton taskListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemStatus == null) {
        break missingId;
      }

      id = R.id.task_list_item_swipe;
      SwipeLayout taskListItemSwipe = ViewBindings.findChildViewById(rootView, id);
      if (taskListItemSwipe == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a CardView throws
      // ClassCastException here rather than the missing-id error.
      return new TasksListItemBinding((CardView) rootView, barrier, bottomWrapper,
          taskListItemAgent, taskListItemAgentLayout, taskListItemAgentView, taskListItemAssignee,
          taskListItemComment, taskListItemCommentLayout, taskListItemDate, taskListItemDescription,
          taskListItemDocumentView, taskListItemDot, taskListItemEmailView, taskListItemLayout,
          taskListItemOperation, taskListItemOperationLayout, taskListItemPhoneView,
          taskListItemStatus, taskListItemSwipe);
    }
    // Reached only by a break; getResourceName turns the numeric id kept in id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
