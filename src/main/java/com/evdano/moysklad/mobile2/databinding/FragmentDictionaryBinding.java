/*
 * Binds the fragment_dictionary layout, a CoordinatorLayout root with eleven required children.
 * These include layouts and text for a chosen item, a custom value field, a delimiter text, a
 * nested scroll view, a recycler list, an add button, a main layout, a progress bar and a
 * swipe-refresh container. inflate builds the tree and passes it to bind. bind checks each id in
 * turn and builds the binding only when all eleven are present; otherwise it throws with the first
 * absent id. All fields are final, so a binding always refers to the views found when it was
 * bound.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FragmentDictionaryBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout chosenElementLayout;

  @NonNull
  public final TextView chosenItem;

  @NonNull
  public final RelativeLayout chosenItemLayout;

  /**
   * Typed as the third-party MaterialEditText rather than a platform EditText, so bind's lookup
   * for this id must find that class.
   */
  @NonNull
  public final MaterialEditText dictionaryCustomValue;

  @NonNull
  public final TextView dictionaryDelimiter;

  @NonNull
  public final NestedScrollView dictionaryNestedScroll;

  @NonNull
  public final RecyclerView dictionaryRecyclerView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final SwipeRefreshLayout swipe;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   */
  private FragmentDictionaryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout chosenElementLayout, @NonNull TextView chosenItem,
      @NonNull RelativeLayout chosenItemLayout, @NonNull MaterialEditText dictionaryCustomValue,
      @NonNull TextView dictionaryDelimiter, @NonNull NestedScrollView dictionaryNestedScroll,
      @NonNull RecyclerView dictionaryRecyclerView, @NonNull FloatingActionButton fabAdd,
      @NonNull LinearLayout mainView, @NonNull ProgressBar progressBar2,
      @NonNull SwipeRefreshLayout swipe) {
    this.rootView = rootView;
    this.chosenElementLayout = chosenElementLayout;
    this.chosenItem = chosenItem;
    this.chosenItemLayout = chosenItemLayout;
    this.dictionaryCustomValue = dictionaryCustomValue;
    this.dictionaryDelimiter = dictionaryDelimiter;
    this.dictionaryNestedScroll = dictionaryNestedScroll;
    this.dictionaryRecyclerView = dictionaryRecyclerView;
    this.fabAdd = fabAdd;
    this.mainView = mainView;
    this.progressBar2 = progressBar2;
    this.swipe = swipe;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root. When attachToParent is
    // true, the root is added to parent below, which then must not be null.
    View root = inflater.inflate(R.layout.fragment_dictionary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictionaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks follow declaration order. If, say, both chosen_item and swipe are missing, only
      // chosen_item is reported, since the first break leaves the block.
      id = R.id.chosen_element_layout;
      LinearLayout chosenElementLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosenElementLayout == null) {
        break missingId;
      }

      id = R.id.chosen_item;
      TextView chosenItem = ViewBindings.findChildViewById(rootView, id);
      if (chosenItem == null) {
        break missingId;
      }

      id = R.id.chosen_item_layout;
      RelativeLayout chosenItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosenItemLayout == null) {
        break missingId;
      }

      id = R.id.dictionary_custom_value;
      // The typed result depends on the element with this id being a MaterialEditText. A different
      // widget class under the same id fails with ClassCastException instead of the missing-view
      // error.
      MaterialEditText dictionaryCustomValue = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryCustomValue == null) {
        break missingId;
      }

      id = R.id.dictionary_delimiter;
      TextView dictionaryDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryDelimiter == null) {
        break missingId;
      }

      id = R.id.dictionary_nested_scroll;
      NestedScrollView dictionaryNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryNestedScroll == null) {
        break missingId;
      }

      id = R.id.dictionary_recycler_view;
      RecyclerView dictionaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.main_view;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.swipe;
      SwipeRefreshLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast requires the layout's top
      // element to be a CoordinatorLayout.
      return new FragmentDictionaryBinding((CoordinatorLayout) rootView, chosenElementLayout,
          chosenItem, chosenItemLayout, dictionaryCustomValue, dictionaryDelimiter,
          dictionaryNestedScroll, dictionaryRecyclerView, fabAdd, mainView, progressBar2, swipe);
    }
    // Every break above lands here with id set to the lookup that failed. The exception is a
    // NullPointerException carrying the full resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
