/*
 * Base for list presenters that keeps its own page counter, currentPage, separate from the
 * inherited page field, and forwards empty-state signals to the list view.
 */
package com.common.android.applib.base;

public abstract class BaseListPresenter<View extends BaseListView> extends BaseMvpPresenter<View> {

    protected int currentPage;
    protected View listView;
    /**
     * The view again, under the name some list presenters use.
     */
    protected View mView;

    public BaseListPresenter(BaseView view) {
        super(view);
        listView = (View) view;
        mView = listView;
    }

    @Override
    protected void updatePageNumber(boolean isPullDown){
        if (isPullDown) {
            currentPage++;
        } else {
            currentPage = 1;
        }
    }

    /**
     * Changes currentPage the same way as updatePageNumber and returns it as text: from 3, true
     * gives "4" and false gives "1".
     */
    protected String nextPageNumber(boolean isPullDown) {
        if (isPullDown) {
            currentPage++;
        } else {
            currentPage = 1;
        }
        return currentPage + "";
    }

    @Override
    public void setViewStatus(int type) {
        if (type == 1) {
            listView.noData();
        } else {
            listView.noMoreData();
        }
    }
}
