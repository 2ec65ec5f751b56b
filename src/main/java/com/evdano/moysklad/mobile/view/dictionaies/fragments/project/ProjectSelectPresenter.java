/*
 * Loads pages of projects from the interactor for the project selector. Each page is appended to
 * the shared list, the view is updated, and paging stops when a short page arrives.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.project;

import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ProjectSelectPresenter extends DictionaryBasePresenter<Project>
        implements DictionaryProtocol.DictionaryPresenter<Project> {

    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is loaded and no progress is shown.
        if (mInteractor == null) return;
        mView.showParentProgressBar(true);
        // Clears earlier subscriptions, so only the latest request is tracked.
        mSubscription.clear();
        mSubscription.add(mInteractor.getProjects(offset, limit, searchString)
                .subscribe(new Consumer<List<Project>>() {
                    @Override
                    public void accept(List<Project> elements) throws Exception {
                        // The offset moves forward by mLimit even if the page held fewer rows.
                        mOffset = mOffset + mLimit;
                        // A pending refresh clears the old rows only once new data has arrived.
                        if (mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }
                        mList.addAll(elements);
                        mView.showProgressUi(false);
                        mView.populateView(mList);
                        mIsLoading = false;
                        mView.showParentProgressBar(false);
                        // A page smaller than mLimit ends paging. For example, 7 rows with mLimit
                        // 25 disables the list progress bar.
                        if (elements.size() < mLimit || elements.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the spinner is hidden and the error goes to handleError.
                        mView.showParentProgressBar(false);
                        ProjectSelectPresenter.this.handleError(e);
                    }
                }));
    }

}
