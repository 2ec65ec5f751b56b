/*
 * Base fragment for the selector screens. It inflates the dictionary layout, with a nested scroll
 * view, an error panel, a horizontal progress bar, a swipe-refresh layout and a RecyclerView, and
 * it implements the view calls a presenter makes. mPresenter and mAdapter are left to subclasses,
 * which must set them before any scroll, refresh or populateView call arrives. Scrolling to the
 * bottom calls the presenter's onEndList, and a swipe calls onSwipeRefresh. The host activity must
 * implement MultiSelectorBaseInterface; it is held in mListener while attached and is used to
 * leave the screen.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public abstract class MultiSelectorBaseFragment<T extends Serializable> extends Fragment implements MultiSelectorBaseProtocol.MultiSelectorBaseView<T> {

    /**
     * Argument key holding the full item list, which onCreate reads into mItems.
     */
    protected static final String ARG_SELECTED_ITEMS = "types";
    protected List<T> mItems = new ArrayList<>();
    protected MultiSelectorBaseProtocol.MultiSelectorBasePresenter<T> mPresenter;
    protected MultiSelectorBaseInterface mListener;
    protected MultiSelectorBaseAdapter mAdapter;
    protected SimpleDecorator mItemDecorator;
    protected View mFragment;
    protected RelativeLayout mErrorLayout;
    protected SwipeRefreshLayout mSwipe;
    protected RecyclerView mRecycler;
    protected ProgressBar mHorizontalProgress;
    protected TextView mErrorText;
    protected Snackbar mSnackbar;
    private NestedScrollView mScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mItems is cleared first so a repeated onCreate does not add the list twice; a
            // missing list leaves it empty.
            mItems.clear();
            List<T> types = (List<T>) getArguments().getSerializable(ARG_SELECTED_ITEMS);
            if (types != null) {
                mItems.addAll(types);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mFragment = inflater.inflate(R.layout.fragment_dictionary, container, false);
        mScroll = mFragment.findViewById(R.id.dictionary_nested_scroll);
        mScroll.getViewTreeObserver().addOnScrollChangedListener(() -> {
            // diff is how far the last child's bottom lies below the visible area. For example, a
            // bottom of 1200, a height of 800 and a scrollY of 400 give 0, which means the end is
            // reached and onEndList fires. It fires again on each scroll event that lands at the
            // bottom.
            int diff = (mScroll.getChildAt(mScroll.getChildCount() - 1).getBottom() - (mScroll.getHeight() + mScroll.getScrollY()));
            if (diff == 0) mPresenter.onEndList();
        });
        mErrorLayout = mFragment.findViewById(R.id.error_layout);
        mErrorText = mFragment.findViewById(R.id.error_text);
        mHorizontalProgress = mFragment.findViewById(R.id.progressBar2);
        mHorizontalProgress.setVisibility(View.GONE);
        mRecycler = mFragment.findViewById(R.id.dictionary_recycler_view);
        RecyclerView.LayoutManager mLayoutManager;
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(mLayoutManager);
        mItemDecorator = new SimpleDecorator(getContext(), 24);
        mRecycler.addItemDecoration(mItemDecorator);
        mSwipe = mFragment.findViewById(R.id.swipe);
        SwipeRefreshLayout.OnRefreshListener refList = () -> mPresenter.onSwipeRefresh();
        mSwipe.setOnRefreshListener(refList);
        return mFragment;
    }

    @Override
    public void populateView(List models) {
        // The List is raw because mAdapter is a raw type, so the models must be
        // MultiSelectorBaseViewModel objects of the adapter's item type.
        mAdapter.updateData(models);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the host cannot receive the close callbacks.
        if (context instanceof MultiSelectorBaseInterface) {
            mListener = (MultiSelectorBaseInterface) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement MultiSelectorBaseInterface");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that callbacks arriving after detach, such as openLoginScreen, are skipped by
        // their null checks.
        mListener = null;
    }

    private void showHorizontalProgressBar(boolean show) {
        if (show) {
            mHorizontalProgress.setVisibility(View.VISIBLE);
        } else {
            mHorizontalProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public void openLoginScreen() {
        if (mListener != null) {
            mListener.openLoginScreen();
        }
    }

    @Override
    public void showSnackbar(String message, Boolean needRetryButton, String actionText) {
        // Kept in mSnackbar so that showMainUi can dismiss it when the list is shown again.
        mSnackbar = Snackbar.make(mSwipe, message, Snackbar.LENGTH_LONG);
        mSnackbar.show();
    }

    @Override
    public void showErrorUi(String errorString) {
        // Hides the list and the menu and stops the refresh spinner before showing the error text.
        showMainUi(false);
        showProgressUi(false);
        mSwipe.setRefreshing(false);
        mErrorText.setText(errorString);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMainUi(boolean arg) {
        if (arg) {
            mErrorLayout.setVisibility(View.GONE);
            mSwipe.setRefreshing(false);
            if (mSnackbar != null && mSnackbar.isShown()) {
                mSnackbar.dismiss();
            }
        }
        // The options menu, including the subclass's apply item, exists only while the main UI is
        // visible.
        setHasOptionsMenu(arg);
        mScroll.setVisibility(arg ? View.VISIBLE : View.GONE);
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
    public void disableListProgressBar(boolean needDisable) {
        // True hides the trailing progress row. It takes effect on the next bind.
        mAdapter.setShowProgressBar(!needDisable);
    }
}
