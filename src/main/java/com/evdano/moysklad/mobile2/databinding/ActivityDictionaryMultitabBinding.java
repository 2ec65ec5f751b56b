/*
 * Gives typed access to the views of the activity_dictionary_multitab layout, whose root is a
 * LinearLayout. These are the cancel and clear buttons, the search field, the RecyclerView and the
 * progress bar, plus a panel of five tabs numbered 0 to 4. Each tab is three separate fields, a
 * button ImageView, a selector View and a title TextView, and no array groups them, so code
 * working over the tabs must name each field. inflate builds the tree and passes its root to bind.
 * bind checks all twenty-one ids in a fixed order and either returns a full holder or throws,
 * naming the first id that is missing.
 */
package com.evdano.moysklad.mobile2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdano.moysklad.mobile2.R;

public final class ActivityDictionaryMultitabBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, whose return type is narrowed to LinearLayout, so
   * no cast is needed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton dictionaryButtonCancel;

  @NonNull
  public final ImageButton dictionaryButtonClearSearch;

  @NonNull
  public final RecyclerView dictionaryRecyclerView;

  @NonNull
  public final EditText dictionarySearchString;

  /**
   * The button, selector and title triple repeats for indices 0 through 4; the digit in each name
   * is the only link between the three views of one tab.
   */
  @NonNull
  public final ImageView dictionaryTab0Button;

  /**
   * Typed as plain View, so bind accepts a view of any class with this id; for each tab, only the
   * button and title lookups can fail on type.
   */
  @NonNull
  public final View dictionaryTab0Selector;

  @NonNull
  public final TextView dictionaryTab0Title;

  @NonNull
  public final ImageView dictionaryTab1Button;

  @NonNull
  public final View dictionaryTab1Selector;

  @NonNull
  public final TextView dictionaryTab1Title;

  @NonNull
  public final ImageView dictionaryTab2Button;

  @NonNull
  public final View dictionaryTab2Selector;

  @NonNull
  public final TextView dictionaryTab2Title;

  @NonNull
  public final ImageView dictionaryTab3Button;

  @NonNull
  public final View dictionaryTab3Selector;

  @NonNull
  public final TextView dictionaryTab3Title;

  @NonNull
  public final ImageView dictionaryTab4Button;

  @NonNull
  public final View dictionaryTab4Selector;

  @NonNull
  public final TextView dictionaryTab4Title;

  /**
   * bind checks only that this id exists under the root; it does not check that the tab views sit
   * inside this panel.
   */
  @NonNull
  public final LinearLayout dictionaryTabsPanel;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * The argument order must match the call in bind exactly. Many neighbouring parameters share a
   * type, so two swapped arguments would still compile and bind the wrong view.
   */
  private ActivityDictionaryMultitabBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton dictionaryButtonCancel,
      @NonNull ImageButton dictionaryButtonClearSearch,
      @NonNull RecyclerView dictionaryRecyclerView, @NonNull EditText dictionarySearchString,
      @NonNull ImageView dictionaryTab0Button, @NonNull View dictionaryTab0Selector,
      @NonNull TextView dictionaryTab0Title, @NonNull ImageView dictionaryTab1Button,
      @NonNull View dictionaryTab1Selector, @NonNull TextView dictionaryTab1Title,
      @NonNull ImageView dictionaryTab2Button, @NonNull View dictionaryTab2Selector,
      @NonNull TextView dictionaryTab2Title, @NonNull ImageView dictionaryTab3Button,
      @NonNull View dictionaryTab3Selector, @NonNull TextView dictionaryTab3Title,
      @NonNull ImageView dictionaryTab4Button, @NonNull View dictionaryTab4Selector,
      @NonNull TextView dictionaryTab4Title, @NonNull LinearLayout dictionaryTabsPanel,
      @NonNull ProgressBar progressBar2) {
    this.rootView = rootView;
    this.dictionaryButtonCancel = dictionaryButtonCancel;
    this.dictionaryButtonClearSearch = dictionaryButtonClearSearch;
    this.dictionaryRecyclerView = dictionaryRecyclerView;
    this.dictionarySearchString = dictionarySearchString;
    this.dictionaryTab0Button = dictionaryTab0Button;
    this.dictionaryTab0Selector = dictionaryTab0Selector;
    this.dictionaryTab0Title = dictionaryTab0Title;
    this.dictionaryTab1Button = dictionaryTab1Button;
    this.dictionaryTab1Selector = dictionaryTab1Selector;
    this.dictionaryTab1Title = dictionaryTab1Title;
    this.dictionaryTab2Button = dictionaryTab2Button;
    this.dictionaryTab2Selector = dictionaryTab2Selector;
    this.dictionaryTab2Title = dictionaryTab2Title;
    this.dictionaryTab3Button = dictionaryTab3Button;
    this.dictionaryTab3Selector = dictionaryTab3Selector;
    this.dictionaryTab3Title = dictionaryTab3Title;
    this.dictionaryTab4Button = dictionaryTab4Button;
    this.dictionaryTab4Selector = dictionaryTab4Selector;
    this.dictionaryTab4Title = dictionaryTab4Title;
    this.dictionaryTabsPanel = dictionaryTabsPanel;
    this.progressBar2 = progressBar2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryMultitabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent, so the root gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryMultitabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so that attaching happens only through
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_dictionary_multitab, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryMultitabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, which decides which id is reported when several are missing.
      id = R.id.dictionary_button_cancel;
      // The generic result is cast at this assignment, so a view with the right id but an
      // incompatible class throws ClassCastException rather than breaking out.
      ImageButton dictionaryButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryButtonCancel == null) {
        break missingId;
      }

      id = R.id.dictionary_button_clear_search;
      ImageButton dictionaryButtonClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryButtonClearSearch == null) {
        break missingId;
      }

      id = R.id.dictionary_recycler_view;
      RecyclerView dictionaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.dictionary_search_string;
      EditText dictionarySearchString = ViewBindings.findChildViewById(rootView, id);
      if (dictionarySearchString == null) {
        break missingId;
      }

      // Tab views are checked tab by tab, button then selector then title. For example, with tabs
      // 2 and 3 both absent, the error names dictionary_tab2_button and nothing after it is looked
      // up.
      id = R.id.dictionary_tab0_button;
      ImageView dictionaryTab0Button = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab0Button == null) {
        break missingId;
      }

      id = R.id.dictionary_tab0_selector;
      // The target type is View, so this check fails only when the id is absent.
      View dictionaryTab0Selector = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab0Selector == null) {
        break missingId;
      }

      id = R.id.dictionary_tab0_title;
      TextView dictionaryTab0Title = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab0Title == null) {
        break missingId;
      }

      id = R.id.dictionary_tab1_button;
      ImageView dictionaryTab1Button = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab1Button == null) {
        break missingId;
      }

      id = R.id.dictionary_tab1_selector;
      View dictionaryTab1Selector = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab1Selector == null) {
        break missingId;
      }

      id = R.id.dictionary_tab1_title;
      TextView dictionaryTab1Title = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab1Title == null) {
        break missingId;
      }

      id = R.id.dictionary_tab2_button;
      ImageView dictionaryTab2Button = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab2Button == null) {
        break missingId;
      }

      id = R.id.dictionary_tab2_selector;
      View dictionaryTab2Selector = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab2Selector == null) {
        break missingId;
      }

      id = R.id.dictionary_tab2_title;
      TextView dictionaryTab2Title = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab2Title == null) {
        break missingId;
      }

      id = R.id.dictionary_tab3_button;
      ImageView dictionaryTab3Button = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab3Button == null) {
        break missingId;
      }

      id = R.id.dictionary_tab3_selector;
      View dictionaryTab3Selector = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab3Selector == null) {
        break missingId;
      }

      id = R.id.dictionary_tab3_title;
      TextView dictionaryTab3Title = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab3Title == null) {
        break missingId;
      }

      id = R.id.dictionary_tab4_button;
      ImageView dictionaryTab4Button = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab4Button == null) {
        break missingId;
      }

      id = R.id.dictionary_tab4_selector;
      View dictionaryTab4Selector = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab4Selector == null) {
        break missingId;
      }

      id = R.id.dictionary_tab4_title;
      TextView dictionaryTab4Title = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTab4Title == null) {
        break missingId;
      }

      // The panel is checked after all fifteen tab lookups, so a missing panel is reported only
      // when every tab view was found.
      id = R.id.dictionary_tabs_panel;
      LinearLayout dictionaryTabsPanel = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTabsPanel == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityDictionaryMultitabBinding((LinearLayout) rootView, dictionaryButtonCancel,
          dictionaryButtonClearSearch, dictionaryRecyclerView, dictionarySearchString,
          dictionaryTab0Button, dictionaryTab0Selector, dictionaryTab0Title, dictionaryTab1Button,
          dictionaryTab1Selector, dictionaryTab1Title, dictionaryTab2Button, dictionaryTab2Selector,
          dictionaryTab2Title, dictionaryTab3Button, dictionaryTab3Selector, dictionaryTab3Title,
          dictionaryTab4Button, dictionaryTab4Selector, dictionaryTab4Title, dictionaryTabsPanel,
          progressBar2);
    }
    // Only a break reaches this line, and id still holds the value assigned just before the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
