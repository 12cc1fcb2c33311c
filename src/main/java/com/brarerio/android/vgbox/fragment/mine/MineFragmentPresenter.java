/*
 * Loads the organisation visitor count for the signed-in user and passes a successful result to
 * the view. The view is never told about failures: errors are only logged, and unsuccessful
 * responses are dropped.
 */
package com.brarerio.android.vgbox.fragment.mine;

import android.content.Context;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.OrgVisitorNumBean;
import com.brarerio.android.vgbox.data.datasource.MineFragmentDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class MineFragmentPresenter implements MineFragmentContact.Presenter {

    private static final String TAG = "MineFragmentPresenter";

    private Context mContext;
    private MineFragmentContact.View mView;
    /**
     * Created once per presenter in the constructor, not shared between presenters.
     */
    private MineFragmentDataSource dataSource;

    public MineFragmentPresenter(Context context, MineFragmentContact.View view) {
        this.mContext = context;
        this.mView = view;
        this.dataSource = new MineFragmentDataSource();
    }

    @Override
    public void getOrgVisitorNum() {
        // The request carries one key, authId, read from the UserRepository singleton at call
        // time, so it reflects whichever user is current when getOrgVisitorNum runs.
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        dataSource.findOrgVisitorNum(params, new Subscriber<OrgVisitorNumBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error is only logged under TAG. The view gets no callback, so any loading
                // state it shows is not reset here.
                Debug.log(TAG, e.getMessage());
            }

            @Override
            public void onNext(OrgVisitorNumBean orgVisitorNumBean) {
                // A response with isSucceed() false is dropped silently, the same as an error from
                // the view's point of view.
                if (orgVisitorNumBean.isSucceed()) mView.onOrgVisitorNumSuccess(orgVisitorNumBean);
            }
        });
    }
}
