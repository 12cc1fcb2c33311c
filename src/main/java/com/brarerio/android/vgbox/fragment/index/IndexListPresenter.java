/*
 * Loads the index feed into the fragment's list. LoadData tries the repository cache first and
 * falls back to a network request when the cache errors or yields nothing; a pull-to-refresh also
 * issues a network request, for page 1. Both paths fill one shared list. A non-empty cache result
 * always sets a new adapter, while the network path creates an adapter only if none exists and
 * otherwise notifies the existing one. Network requests are made only for a logged-in user;
 * otherwise the list's refresh and load-more indicators are simply stopped.
 */
package com.brarerio.android.vgbox.fragment.index;

import android.content.Context;

import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.IndexNewsRepository;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.widget.MyXRecycler;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class IndexListPresenter implements IndexContact.IPresenter {
    private IndexContact.IView iView;
    private IndexNewsRepository repository;
    private Context context;
    /**
     * Shared with the adapter, which keeps this same reference; the list is cleared and refilled
     * in place.
     */
    List<InformationBean.DataBean> list;
    MyXRecycler listView;
    /**
     * Page sent with each network request. Refresh resets it to 1, and page 1 replaces the list
     * contents instead of appending to them.
     */
    int pageIndex = 1;
    IndexListAdapter adapter;

    public IndexListPresenter(Context context, IndexContact.IView iView) {
        this.context = context;
        this.iView = iView;
        this.repository = IndexNewsRepository.getInstance(context);
        list = new ArrayList<>();
        // The view's list must already exist here, since the loading listener is attached to it
        // right away.
        listView = iView.getDataListView();
        initListener();

    }

    private void initListener() {
        listView.setLoadingListener(new MyXRecycler.LoadingListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                requestData();

            }

            @Override
            public void onLoadMore() {


            }
        });
    }

    @Override
    public void LoadData() {
        repository.loadFromCache(new Subscriber<List<InformationBean.DataBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                requestData();
            }

            @Override
            public void onNext(List<InformationBean.DataBean> dataBeen) {
                // A null or empty cache result counts as a miss and goes to the network, as does a
                // cache error.
                if (dataBeen != null && dataBeen.size() > 0) {
                    list.clear();
                    list.addAll(dataBeen);
                    if (list.size() < 10) {

                    }
                    // A new adapter is set each time the cache delivers data, replacing any
                    // earlier one.
                    adapter = new IndexListAdapter(context, list, true);
                    listView.setAdapter(adapter);
                } else {
                    requestData();
                }
            }
        });
    }

    private void requestData() {
        // Without a logged-in user no request is made; both indicators are stopped so the list
        // does not stay in a loading state.
        if (!UserRepository.getInstance().isloginSucess()) {
            listView.refreshComplete();
            listView.loadMoreComplete();
        } else {
            repository.LoadNetData(new Subscriber<InformationBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Only the refresh indicator is stopped on failure, and the list keeps its
                    // previous contents.
                    listView.refreshComplete();
                }

                @Override
                public void onNext(InformationBean dataBaen) {
                    listView.refreshComplete();
                    // A response not marked as succeeded leaves the list unchanged.
                    if (dataBaen.isSucceed()) {
                        List<InformationBean.DataBean> data = dataBaen.getData();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        // Page 1 clears the list before adding, so a refresh returning 5 items
                        // leaves exactly those 5 in the list.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (data != null && data.size() > 0) {
                            list.addAll(data);
                            if (pageIndex == dataBaen.getPager().getTotalPages()) {
                            }
                        }
                        // the cache may have been empty, so no adapter exists yet
                        if (adapter == null) {
                            adapter = new IndexListAdapter(context, list, true);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }, pageIndex);
        }
    }
}
