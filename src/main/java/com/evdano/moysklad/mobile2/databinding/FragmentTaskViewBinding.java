/*
 * Collects typed references to every view the task screen layout needs: two cards, the info
 * ConstraintLayout, an ErrorWidget, image views and an image button, an MsImageWidget, a scroll
 * view, a RecyclerView, the swipe-refresh layout, four plain View fields, an edit text and nine
 * text views. Both inflate overloads create the view tree and hand it to bind. bind resolves 26
 * children by id in a fixed order, stops at the first absent one with a NullPointerException
 * naming it, and otherwise fills every final field at once through the private constructor. The
 * root FrameLayout is exposed twice, by getRoot and by llTaskViewActivityParentLayout.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget;
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget;
import com.evdano.moysklad.mobile2.R;

public final class FragmentTaskViewBinding implements ViewBinding {
  /**
   * The layout root; bind requires it to be a FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardTaskInputNote;

  @NonNull
  public final CardView cardTaskViewNotes;

  @NonNull
  public final ConstraintLayout clTaskViewInfo;

  @NonNull
  public final ErrorWidget errorWidget;

  @NonNull
  public final AppCompatImageView ibTaskViewContactsButton;

  @NonNull
  public final AppCompatImageButton ibTaskViewIsDone;

  @NonNull
  public final AppCompatImageView ivTaskViewNotesTitleIcon;

  @NonNull
  public final AppCompatImageView ivTaskViewSendButton;

  /**
   * Not a child lookup: bind stores the root itself here, so this field and getRoot refer to the
   * same FrameLayout instance, and changes made through either affect both.
   */
  @NonNull
  public final FrameLayout llTaskViewActivityParentLayout;

  @NonNull
  public final MsImageWidget miwTaskViewUserAvatar;

  @NonNull
  public final NestedScrollView nswTaskViewMainView;

  @NonNull
  public final RecyclerView rvTaskViewNotesRecycler;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * The four fields declared as plain View accept a view of any class with the matching id, so
   * bind can fail for them only when the id is absent, never on a type mismatch.
   */
  @NonNull
  public final View taskViewAssigneeDelimeter;

  @NonNull
  public final View taskViewDescriptionDelimeter;

  @NonNull
  public final View taskViewDueToDateDelimeter;

  @NonNull
  public final View taskViewNotesTitleDelimeter;

  @NonNull
  public final AppCompatEditText teTastViewNoteInput;

  @NonNull
  public final AppCompatTextView tvTaskViewAssigneeTitle;

  @NonNull
  public final AppCompatTextView tvTaskViewAssigneeValue;

  @NonNull
  public final AppCompatTextView tvTaskViewCreated;

  @NonNull
  public final AppCompatTextView tvTaskViewDescription;

  @NonNull
  public final AppCompatTextView tvTaskViewDueToDateTitle;

  @NonNull
  public final AppCompatTextView tvTaskViewDueToDateValue;

  @NonNull
  public final AppCompatTextView tvTaskViewLinkedTitle;

  @NonNull
  public final AppCompatTextView tvTaskViewLinkedValue;

  @NonNull
  public final AppCompatTextView tvTaskViewNoteTitleText;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check first. Its 28 parameters are stored unchanged in the fields of the same name; since nine
   * are AppCompatTextView and the View parameters accept any view, swapped arguments would still
   * compile.
   */
  private FragmentTaskViewBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardTaskInputNote, @NonNull CardView cardTaskViewNotes,
      @NonNull ConstraintLayout clTaskViewInfo, @NonNull ErrorWidget errorWidget,
      @NonNull AppCompatImageView ibTaskViewContactsButton,
      @NonNull AppCompatImageButton ibTaskViewIsDone, @NonNull AppCompatImageView ivTaskViewNotesTitleIcon,
      @NonNull AppCompatImageView ivTaskViewSendButton,
      @NonNull FrameLayout llTaskViewActivityParentLayout, @NonNull MsImageWidget miwTaskViewUserAvatar,
      @NonNull NestedScrollView nswTaskViewMainView, @NonNull RecyclerView rvTaskViewNotesRecycler,
      @NonNull SwipeRefreshLayout swipe, @NonNull View taskViewAssigneeDelimeter,
      @NonNull View taskViewDescriptionDelimeter, @NonNull View taskViewDueToDateDelimeter,
      @NonNull View taskViewNotesTitleDelimeter, @NonNull AppCompatEditText teTastViewNoteInput,
      @NonNull AppCompatTextView tvTaskViewAssigneeTitle,
      @NonNull AppCompatTextView tvTaskViewAssigneeValue, @NonNull AppCompatTextView tvTaskViewCreated,
      @NonNull AppCompatTextView tvTaskViewDescription,
      @NonNull AppCompatTextView tvTaskViewDueToDateTitle,
      @NonNull AppCompatTextView tvTaskViewDueToDateValue,
      @NonNull AppCompatTextView tvTaskViewLinkedTitle, @NonNull AppCompatTextView tvTaskViewLinkedValue,
      @NonNull AppCompatTextView tvTaskViewNoteTitleText) {
    this.rootView = rootView;
    this.cardTaskInputNote = cardTaskInputNote;
    this.cardTaskViewNotes = cardTaskViewNotes;
    this.clTaskViewInfo = clTaskViewInfo;
    this.errorWidget = errorWidget;
    this.ibTaskViewContactsButton = ibTaskViewContactsButton;
    this.ibTaskViewIsDone = ibTaskViewIsDone;
    this.ivTaskViewNotesTitleIcon = ivTaskViewNotesTitleIcon;
    this.ivTaskViewSendButton = ivTaskViewSendButton;
    this.llTaskViewActivityParentLayout = llTaskViewActivityParentLayout;
    this.miwTaskViewUserAvatar = miwTaskViewUserAvatar;
    this.nswTaskViewMainView = nswTaskViewMainView;
    this.rvTaskViewNotesRecycler = rvTaskViewNotesRecycler;
    this.swipe = swipe;
    this.taskViewAssigneeDelimeter = taskViewAssigneeDelimeter;
    this.taskViewDescriptionDelimeter = taskViewDescriptionDelimeter;
    this.taskViewDueToDateDelimeter = taskViewDueToDateDelimeter;
    this.taskViewNotesTitleDelimeter = taskViewNotesTitleDelimeter;
    this.teTastViewNoteInput = teTastViewNoteInput;
    this.tvTaskViewAssigneeTitle = tvTaskViewAssigneeTitle;
    this.tvTaskViewAssigneeValue = tvTaskViewAssigneeValue;
    this.tvTaskViewCreated = tvTaskViewCreated;
    this.tvTaskViewDescription = tvTaskViewDescription;
    this.tvTaskViewDueToDateTitle = tvTaskViewDueToDateTitle;
    this.tvTaskViewDueToDateValue = tvTaskViewDueToDateValue;
    this.tvTaskViewLinkedTitle = tvTaskViewLinkedTitle;
    this.tvTaskViewLinkedValue = tvTaskViewLinkedValue;
    this.tvTaskViewNoteTitleText = tvTaskViewNoteTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same instance held in llTaskViewActivityParentLayout.
    return rootView;
  }

  @NonNull
  public static FragmentTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params from the inflater and stays
    // detached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params.
    // Attaching is then done explicitly, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Creates no views; it only looks them up, so it accepts any existing view whose tree matches
   * this layout.
   */
  @NonNull
  public static FragmentTaskViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes the id it is about to search for into id first, so a break out of this
    // labeled block leaves id naming the absent view. A full success returns from inside, so the
    // code after the block runs only on failure. For example, if errorWidget is absent, id holds
    // R.id.error_widget and the three views before it were already found.
    missingId: {
      id = R.id.card_task_input_note;
      // findChildViewById returns a generic type, so the assignment casts. A view found under this
      // id but of another class throws ClassCastException here instead of reaching the null check.
      CardView cardTaskInputNote = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskInputNote == null) {
        break missingId;
      }

      id = R.id.card_task_view_notes;
      CardView cardTaskViewNotes = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskViewNotes == null) {
        break missingId;
      }

      id = R.id.cl_task_view_info;
      ConstraintLayout clTaskViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (clTaskViewInfo == null) {
        break missingId;
      }

      id = R.id.error_widget;
      ErrorWidget errorWidget = ViewBindings.findChildViewById(rootView, id);
      if (errorWidget == null) {
        break missingId;
      }

      id = R.id.ib_task_view_contacts_button;
      AppCompatImageView ibTaskViewContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (ibTaskViewContactsButton == null) {
        break missingId;
      }

      id = R.id.ib_task_view_is_done;
      AppCompatImageButton ibTaskViewIsDone = ViewBindings.findChildViewById(rootView, id);
      if (ibTaskViewIsDone == null) {
        break missingId;
      }

      id = R.id.iv_task_view_notes_title_icon;
      AppCompatImageView ivTaskViewNotesTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskViewNotesTitleIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_view_send_button;
      AppCompatImageView ivTaskViewSendButton = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskViewSendButton == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, so id is not updated. A root that is
      // not a FrameLayout fails here with ClassCastException before any later lookup runs.
      FrameLayout llTaskViewActivityParentLayout = (FrameLayout) rootView;

      // id still holds the send-button id after the cast, but every later step reassigns it before
      // its check, so a break always reports the right view.
      id = R.id.miw_task_view_user_avatar;
      MsImageWidget miwTaskViewUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (miwTaskViewUserAvatar == null) {
        break missingId;
      }

      id = R.id.nsw_task_view_main_view;
      NestedScrollView nswTaskViewMainView = ViewBindings.findChildViewById(rootView, id);
      if (nswTaskViewMainView == null) {
        break missingId;
      }

      id = R.id.rv_task_view_notes_recycler;
      RecyclerView rvTaskViewNotesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskViewNotesRecycler == null) {
        break missingId;
      }

      // R.id.swipe is also the id the stock list binding looks up. Here the search is limited to
      // this root, so only this layout's swipe view is found.
      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.task_view_assignee_delimeter;
      View taskViewAssigneeDelimeter = ViewBindings.findChildViewById(rootView, id);
      if (taskViewAssigneeDelimeter == null) {
        break missingId;
      }

      id = R.id.task_view_description_delimeter;
      View taskViewDescriptionDelimeter = ViewBindings.findChildViewById(rootView, id);
      if (taskViewDescriptionDelimeter == null) {
        break missingId;
      }

      id = R.id.task_view_due_to_date_delimeter;
      View taskViewDueToDateDelimeter = ViewBindings.findChildViewById(rootView, id);
      if (taskViewDueToDateDelimeter == null) {
        break missingId;
      }

      id = R.id.task_view_notes_title_delimeter;
      View taskViewNotesTitleDelimeter = ViewBindings.findChildViewById(rootView, id);
      if (taskViewNotesTitleDelimeter == null) {
        break missingId;
      }

      id = R.id.te_tast_view_note_input;
      AppCompatEditText teTastViewNoteInput = ViewBindings.findChildViewById(rootView, id);
      if (teTastViewNoteInput == null) {
        break missingId;
      }

      // The nine text views are checked last; if one of them and an earlier view are both missing,
      // the message names the earlier one.
      id = R.id.tv_task_view_assignee_title;
      AppCompatTextView tvTaskViewAssigneeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewAssigneeTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_view_assignee_value;
      AppCompatTextView tvTaskViewAssigneeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewAssigneeValue == null) {
        break missingId;
      }

      id = R.id.tv_task_view_created;
      AppCompatTextView tvTaskViewCreated = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewCreated == null) {
        break missingId;
      }

      id = R.id.tv_task_view_description;
      AppCompatTextView tvTaskViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewDescription == null) {
        break missingId;
      }

      id = R.id.tv_task_view_due_to_date_title;
      AppCompatTextView tvTaskViewDueToDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewDueToDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_view_due_to_date_value;
      AppCompatTextView tvTaskViewDueToDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewDueToDateValue == null) {
        break missingId;
      }

      id = R.id.tv_task_view_linked_title;
      AppCompatTextView tvTaskViewLinkedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewLinkedTitle == null) {
        break missingId;
      }

      id = R.id.tv_task_view_linked_value;
      AppCompatTextView tvTaskViewLinkedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewLinkedValue == null) {
        break missingId;
      }

      id = R.id.tv_task_view_note_title_text;
      AppCompatTextView tvTaskViewNoteTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskViewNoteTitleText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; with 28 parameters, many of one type,
      // a reordering here still compiles but stores views in the wrong fields.
      return new FragmentTaskViewBinding((FrameLayout) rootView, cardTaskInputNote, cardTaskViewNotes,
          clTaskViewInfo, errorWidget, ibTaskViewContactsButton, ibTaskViewIsDone, ivTaskViewNotesTitleIcon,
          ivTaskViewSendButton, llTaskViewActivityParentLayout, miwTaskViewUserAvatar,
          nswTaskViewMainView, rvTaskViewNotesRecycler, swipe, taskViewAssigneeDelimeter,
          taskViewDescriptionDelimeter, taskViewDueToDateDelimeter, taskViewNotesTitleDelimeter,
          teTastViewNoteInput, tvTaskViewAssigneeTitle, tvTaskViewAssigneeValue, tvTaskViewCreated,
          tvTaskViewDescription, tvTaskViewDueToDateTitle, tvTaskViewDueToDateValue, tvTaskViewLinkedTitle,
          tvTaskViewLinkedValue, tvTaskViewNoteTitleText);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing swipe view
    // gives a message ending in id/swipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
