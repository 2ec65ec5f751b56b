/*
 * Inflates the task note item layout and holds direct references to its views: the avatar widget,
 * the name, date-time and body texts, and the action button image. Either inflate overload loads
 * the layout and hands its root to bind. Callers with an already inflated row can call bind
 * directly. bind resolves each child id in turn and builds the holder, whose fields are final. Any
 * absent id stops binding with a NullPointerException naming that id, so a view renamed or removed
 * in the layout fails at bind time rather than when it is first used.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class TaskViewNoteItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same ConstraintLayout that
   * taskViewNoteItemRoot also points to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ibTaskViewNoteItemActionButton;

  @NonNull
  public final MsImageWidget taskViewNoteItemAvatar;

  @NonNull
  public final AppCompatTextView taskViewNoteItemDateTime;

  @NonNull
  public final AppCompatTextView taskViewNoteItemName;

  /**
   * Same object as rootView, obtained by casting the root rather than by a lookup among its
   * children.
   */
  @NonNull
  public final ConstraintLayout taskViewNoteItemRoot;

  @NonNull
  public final AppCompatTextView tvTaskViewNoteItemBody;

  private TaskViewNoteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ibTaskViewNoteItemActionButton,
      @NonNull MsImageWidget taskViewNoteItemAvatar,
      @NonNull AppCompatTextView taskViewNoteItemDateTime,
      @NonNull AppCompatTextView taskViewNoteItemName,
      @NonNull ConstraintLayout taskViewNoteItemRoot,
      @NonNull AppCompatTextView tvTaskViewNoteItemBody) {
    this.rootView = rootView;
    this.ibTaskViewNoteItemActionButton = ibTaskViewNoteItemActionButton;
    this.taskViewNoteItemAvatar = taskViewNoteItemAvatar;
    this.taskViewNoteItemDateTime = taskViewNoteItemDateTime;
    this.taskViewNoteItemName = taskViewNoteItemName;
    this.taskViewNoteItemRoot = taskViewNoteItemRoot;
    this.tvTaskViewNoteItemBody = tvTaskViewNoteItemBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskViewNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskViewNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than parent. Parent is still passed so the root picks up layout params that fit that
    // container. Attaching happens next through addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.task_view_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskViewNoteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing.
    // For example, if the avatar lookup returns null, the message names task_view_note_item_avatar
    // and the later lookups never run.
    missingId: {
      id = R.id.ib_task_view_note_item_action_button;
      AppCompatImageView ibTaskViewNoteItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (ibTaskViewNoteItemActionButton == null) {
        break missingId;
      }

      id = R.id.task_view_note_item_avatar;
      MsImageWidget taskViewNoteItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taskViewNoteItemAvatar == null) {
        break missingId;
      }

      id = R.id.task_view_note_item_date_time;
      AppCompatTextView taskViewNoteItemDateTime = ViewBindings.findChildViewById(rootView, id);
      if (taskViewNoteItemDateTime == null) {
        break missingId;
      }

      id = R.id.task_view_note_item_name;
      AppCompatTextView taskViewNoteItemName = ViewBindings.findChildViewById(rootView, id);
      if (taskViewNoteItemName == null) {
        break missingId;
      }

      // The root is not searched for among the children, so this step has no null check and does
      // not change id; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout taskViewNoteItemRoot = (ConstraintLayout) rootView;

      id = R.id.tv_task_view_note_item_body;
      AppCompatTextView tvTaskViewNoteItemBody = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewNoteItemBody == null) {
        break missingId;
      }

      return new TaskViewNoteItemBinding((ConstraintLayout) rootView,
          ibTaskViewNoteItemActionButton, taskViewNoteItemAvatar, taskViewNoteItemDateTime,
          taskViewNoteItemName, taskViewNoteItemRoot, tvTaskViewNoteItemBody);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
