/*
 * Binds the fragment_counterparty_viewer layout, a ConstraintLayout root holding seventeen
 * required views. They are four RecyclerViews with four CardViews, four FloatingActionButtons, a
 * NestedScrollView, a SwipeRefreshLayout, two TextViews and an AppCompatButton. inflate, with or
 * without a parent, inflates the layout detached and passes its root to bind. bind checks each
 * view by id in a fixed order and either returns a fully populated instance or throws
 * NullPointerException naming the first missing id. Callers then use the public final fields
 * directly and getRoot for the root view.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;

public final class FragmentCounterpartyViewerBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView common;

  @NonNull
  public final CardView commoncard;

  @NonNull
  public final RecyclerView contactpersons;

  @NonNull
  public final CardView contactpersonscard;

  @NonNull
  public final FloatingActionButton createDocFab;

  @NonNull
  public final FloatingActionButton emailFab;

  @NonNull
  public final FloatingActionButton fabMenu;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final FloatingActionButton phoneFab;

  @NonNull
  public final RecyclerView property;

  @NonNull
  public final TextView propertyName;

  @NonNull
  public final TextView propertyOther;

  @NonNull
  public final CardView propertycard;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @NonNull
  public final AppCompatButton taskCreateBtn;

  @NonNull
  public final CardView tasksCard;

  @NonNull
  public final RecyclerView tasksRecycler;

  /**
   * Private; bind is the only caller and passes views already checked for null, so each public
   * field is non-null for the instance's lifetime.
   */
  private FragmentCounterpartyViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView common, @NonNull CardView commoncard,
      @NonNull RecyclerView contactpersons, @NonNull CardView contactpersonscard,
      @NonNull FloatingActionButton createDocFab, @NonNull FloatingActionButton emailFab,
      @NonNull FloatingActionButton fabMenu, @NonNull NestedScrollView nestedScrollView,
      @NonNull FloatingActionButton phoneFab, @NonNull RecyclerView property,
      @NonNull TextView propertyName, @NonNull TextView propertyOther,
      @NonNull CardView propertycard, @NonNull SwipeRefreshLayout swipe,
      @NonNull AppCompatButton taskCreateBtn, @NonNull CardView tasksCard,
      @NonNull RecyclerView tasksRecycler) {
    this.rootView = rootView;
    this.common = common;
    this.commoncard = commoncard;
    this.contactpersons = contactpersons;
    this.contactpersonscard = contactpersonscard;
    this.createDocFab = createDocFab;
    this.emailFab = emailFab;
    this.fabMenu = fabMenu;
    this.nestedScrollView = nestedScrollView;
    this.phoneFab = phoneFab;
    this.property = property;
    this.propertyName = propertyName;
    this.propertyOther = propertyOther;
    this.propertycard = propertycard;
    this.swipe = swipe;
    this.taskCreateBtn = taskCreateBtn;
    this.tasksCard = tasksCard;
    this.tasksRecycler = tasksRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterpartyViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a detached root whose root-element
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterpartyViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root itself; the optional
    // attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_counterparty_viewer, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterpartyViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // On success the method returns from inside this block; falling out of it means a lookup
    // returned null, and id holds that lookup's id.
    missingId: {
      id = R.id.common;
      RecyclerView common = ViewBindings.findChildViewById(rootView, id);
      if (common == null) {
        break missingId;
      }

      id = R.id.commoncard;
      CardView commoncard = ViewBindings.findChildViewById(rootView, id);
      if (commoncard == null) {
        break missingId;
      }

      id = R.id.contactpersons;
      RecyclerView contactpersons = ViewBindings.findChildViewById(rootView, id);
      if (contactpersons == null) {
        break missingId;
      }

      id = R.id.contactpersonscard;
      CardView contactpersonscard = ViewBindings.findChildViewById(rootView, id);
      if (contactpersonscard == null) {
        break missingId;
      }

      id = R.id.createDocFab;
      // The generic lookup casts to FloatingActionButton on assignment, so a createDocFab of
      // another view class throws ClassCastException rather than being reported as missing.
      FloatingActionButton createDocFab = ViewBindings.findChildViewById(rootView, id);
      if (createDocFab == null) {
        break missingId;
      }

      id = R.id.emailFab;
      FloatingActionButton emailFab = ViewBindings.findChildViewById(rootView, id);
      if (emailFab == null) {
        break missingId;
      }

      id = R.id.fabMenu;
      FloatingActionButton fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // findChildViewById searches the children of rootView and their descendants but never
      // rootView itself, so an id placed on the root element would not be found by any of these
      // lookups.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.phoneFab;
      FloatingActionButton phoneFab = ViewBindings.findChildViewById(rootView, id);
      if (phoneFab == null) {
        break missingId;
      }

      id = R.id.property;
      RecyclerView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.propertyName;
      TextView propertyName = ViewBindings.findChildViewById(rootView, id);
      if (propertyName == null) {
        break missingId;
      }

      id = R.id.propertyOther;
      TextView propertyOther = ViewBindings.findChildViewById(rootView, id);
      if (propertyOther == null) {
        break missingId;
      }

      id = R.id.propertycard;
      CardView propertycard = ViewBindings.findChildViewById(rootView, id);
      if (propertycard == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.task_create_btn;
      AppCompatButton taskCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskCreateBtn == null) {
        break missingId;
      }

      id = R.id.tasks_card;
      CardView tasksCard = ViewBindings.findChildViewById(rootView, id);
      if (tasksCard == null) {
        break missingId;
      }

      id = R.id.tasks_recycler;
      RecyclerView tasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecycler == null) {
        break missingId;
      }

      // Four RecyclerView, four CardView and four FloatingActionButton arguments share types, so a
      // swapped pair still compiles; keep the order identical to the constructor's. The
      // ConstraintLayout cast fails with ClassCastException for any other root type.
      return new FragmentCounterpartyViewerBinding((ConstraintLayout) rootView, common, commoncard,
          contactpersons, contactpersonscard, createDocFab, emailFab, fabMenu, nestedScrollView,
          phoneFab, property, propertyName, propertyOther, propertycard, swipe, taskCreateBtn,
          tasksCard, tasksRecycler);
    }
    // Example: if common through propertyName are present and propertyOther is absent, id is
    // R.id.propertyOther and getResourceName gives its package:id/propertyOther name for the
    // message. propertycard and later views are not searched, so only this one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
