/*
 * Base Fragment for choosing one entity from a paged, searchable list. It reads a preselected
 * entity and a hide-FAB flag from its arguments. It inflates a shared layout with a nested scroll,
 * swipe refresh, an error panel and a chosen-item header. User actions go to the presenter:
 * reaching the bottom asks for the next page, swiping refreshes, and search text is passed
 * through. The presenter answers through the DictionaryView methods, which fill the adapter and
 * switch between the list, progress and error states. mPresenter and mAdapter are used here but
 * never created, so subclasses must assign both.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;
import com.evdano.moysklad.mobile.domain.model.DocumentType;
import com.evdano.moysklad.mobile.domain.model.MsEntity;
import com.evdano.moysklad.mobile.domain.model.common.EntityBase;
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.List;

public abstract class DictionaryBaseFragment<T extends MsEntity> extends Fragment implements DictionaryProtocol.DictionaryView<T> {

    protected static final String ARG_ENTITY = "entity";
    protected static final String ARG_FORCE_HIDE_FAB = "forceHideFab";

    /**
     * Not created here. The scroll, swipe and search handlers call it, so it must be set before
     * any of those events.
     */
    protected DictionaryProtocol.DictionaryPresenter<T> mPresenter;

    protected RecyclerView mRecyclerView;
    /**
     * Only if selected element exists
     */
    protected LinearLayout mChosenElementLayout;
    protected SwipeRefreshLayout mSwipe;
    protected RelativeLayout mErrorLayout;
    protected MaterialEditText mCustomValue;
    protected TextView mErrorText;
    protected FloatingActionButton fabAdd;
    private NestedScrollView mScroll;
    protected RelativeLayout mChosenItem;

    protected ProgressBar mHorizontalProgress;

    protected View mChosenItemView;
    /**
     * Neither created nor attached to mRecyclerView here; populateView and disableListProgressBar
     * call it directly.
     */
    protected DictionaryBaseAdapter<T> mAdapter;

    protected SimpleDecorator mItemDecorator;

    protected T mEntity;
    /**
     * Read from ARG_FORCE_HIDE_FAB. It stays false when there are no arguments or the key is
     * absent.
     */
    protected boolean mForceHideFabe = false;

    protected Snackbar mSnackbar;

    protected View mFragment;
    protected SelectActivityInterface mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The stored value is cast to T without a check, and it is null when the key is
            // absent.
            mEntity = (T) getArguments().getSerializable(ARG_ENTITY);
            mForceHideFabe = getArguments().getBoolean(ARG_FORCE_HIDE_FAB, false);
        }
    }

    @Override
    public void populateView(List<T> list) {
        mAdapter.updateData(list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must implement SelectActivityInterface; attaching to any other context
        // throws.
        if (context instanceof SelectActivityInterface) {
            mListener = (SelectActivityInterface) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mFragment = inflater.inflate(R.layout.fragment_dictionary, container, false);

        mScroll = mFragment.findViewById(R.id.dictionary_nested_scroll);

        // The last child's bottom equals the visible bottom edge only when the view is scrolled
        // fully down. Example: bottom 2000, height 800 and scrollY 1200 give 0, which requests the
        // next page. The presenter decides whether a load actually starts.
        mScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // load more when scrolled to the end
            if (mScroll.getChildAt(mScroll.getChildCount() - 1)
                    .getBottom() - (mScroll.getHeight() + mScroll.getScrollY()) == 0) {
                mPresenter.onEndList();
            }
        });

        mRecyclerView = mFragment.findViewById(R.id.dictionary_recycler_view);
        mChosenItem = mFragment.findViewById(R.id.chosen_item_layout);
        mChosenElementLayout = mFragment.findViewById(R.id.chosen_element_layout);
        fabAdd = mFragment.findViewById(R.id.fab_add);

        // Inflated on every call, but placed in the header only when a preselected entity exists.
        // Subclasses can swap the layout through inflateChosenItemLayout.
        mChosenItemView = inflateChosenItemLayout(inflater, container);

        // The header is filled and shown only for a preselected entity. removeAllViews clears
        // whatever the header holds before the filled item is added.
        if (mEntity != null) {
            fillChosenItem(mChosenItemView);
            mChosenItem.removeAllViews();
            mChosenItem.addView(mChosenItemView);
            // findViewById returns the view itself when its own id matches, so this shows
            // mChosenElementLayout.
            mChosenElementLayout.findViewById(R.id.chosen_element_layout).setVisibility(View.VISIBLE);
        }

        mSwipe = mFragment.findViewById(R.id.swipe);
        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mCustomValue = mFragment.findViewById(R.id.dictionary_custom_value);
        mErrorText = mFragment.findViewById(R.id.error_text);
        mHorizontalProgress = mFragment.findViewById(R.id.progressBar2);
        // The horizontal bar starts hidden and becomes visible only through showParentProgressBar.
        mHorizontalProgress.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        mItemDecorator = new SimpleDecorator(getContext(), 24);
        mRecyclerView.addItemDecoration(mItemDecorator);

        mSwipe.setOnRefreshListener(() -> mPresenter.onSwipeRefresh());
        return mFragment;
    }

    protected void fillChosenItem(View view) {
        TextView title = view.findViewById(R.id.title);
        // Only EntityBase and DocumentType names are written. For any other type the title keeps
        // its inflated text.
        if (mEntity instanceof EntityBase) {
            EntityBase entity = (EntityBase) mEntity;
            title.setText(entity.getName());
        } else if (mEntity instanceof DocumentType) {
            DocumentType type = (DocumentType) mEntity;
            title.setText(type.getName());
        }
    }

    /**
     * Hook for subclasses that need a different header item. The layout must contain a TextView
     * with id title, because fillChosenItem looks it up.
     */
    protected View inflateChosenItemLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.dictionary_base_item, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that openLoginScreen does nothing after detach.
        mListener = null;
    }

    public void onSearchStringChanged(String searchString) {
        mPresenter.onSearchStringChanged(searchString);
    }

    private void showHorizontalProgressBar(boolean show) {
        if (show) {
            mHorizontalProgress.setVisibility(View.VISIBLE);
        } else {
            mHorizontalProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing here; subclasses can override it to open an entity.
     */
    @Override
    public void openViewer(T entity) {

    }

    @Override
    public void openLoginScreen() {
        if (null != mListener) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {

    }

    @Override
    public void showSnackbar(String msg, Boolean retry, String retryMsg) {
        // Hides the soft keyboard when a view exists; getView is null before onCreateView returns
        // or after the view is destroyed.
        View focusedView = getView();
        if (focusedView != null) {
            KeyboardUtils.hideKeyboard(focusedView);
        }
        // The snackbar is anchored to the root view and its text may wrap to five lines. The field
        // keeps it so that showMainUi can dismiss it later.
        mSnackbar = Snackbar.make(mFragment, msg, Snackbar.LENGTH_LONG);
        TextView tv = (TextView) mSnackbar.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(5);
        mSnackbar.show();
    }

    @Override
    public void showErrorUi(String message) {
        // Hides the list and stops the swipe spinner before showing the error panel, so only the
        // error state is visible.
        showMainUi(false);
        showProgressUi(false);
        mSwipe.setRefreshing(false);
        mErrorText.setText(message);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMainUi(boolean show) {
        // Showing the list clears any error panel, swipe spinner and open snackbar. Hiding it
        // changes only the options menu and the scroll view.
        if (show) {
            mErrorLayout.setVisibility(View.GONE);
            mSwipe.setRefreshing(false);
            if (mSnackbar != null && mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
        setHasOptionsMenu(show);
        mScroll.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgressUi(boolean show) {
        mSwipe.setRefreshing(show);
    }

    @Override
    public void showParentProgressBar(boolean show) {
        showHorizontalProgressBar(show);
    }

    @Override
    public void disableListProgressBar(boolean disable) {
        // The flag is inverted: disable=true hides the trailing progress row. The adapter is not
        // notified here.
        mAdapter.setShowProgressBar(!disable);
    }


    protected void setFabVisibility(boolean isVisible) {
        if (isVisible) {
            fabAdd.setVisibility(View.VISIBLE);
            fabAdd.show();
        } else {
            fabAdd.hide();
            fabAdd.setVisibility(View.GONE);
        }
    }
}
