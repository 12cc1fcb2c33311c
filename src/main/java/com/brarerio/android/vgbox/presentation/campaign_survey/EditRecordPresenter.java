/*
 * Fetches a campaign's edit records through EditRecordRecordModel and reports either the list or
 * the error message to the view, showing a loading HUD while the request runs.
 */
package com.brarerio.android.vgbox.presentation.campaign_survey;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.EditRecordBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.reedit.EditRecordRecordModel;

import java.util.HashMap;
import java.util.Map;

public class EditRecordPresenter implements EditRecordContract.Presenter {

    private EditRecordContract.View mView;
    private boolean isLoading;
    public EditRecordPresenter(EditRecordContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void loadEditRecord() {
        // The HUD is shown before the busy check, so a repeat call while loading shows it again
        // but sends no second request.
        if (!mView.isViewFinished()) {
            mView.showLoading(true);
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("nid", mView.getNid());

        // A new model is created for each request.
        EditRecordRecordModel editRecordModel = new EditRecordRecordModel();
        editRecordModel.getEditRecord(map, new CommonCallback<EditRecordBean>() {
            @Override
            public void onError(String errmsg) {
                // Once the view is finishing, no view method is called.
                if (mView.isViewFinished()) {
                    return;
                }
                mView.showLoading(false);
                isLoading = false;
                mView.getEditRecordFail(errmsg);
            }

            @Override
            public void onSuccess(EditRecordBean editRecordBean) {
                if(mView.isViewFinished())
                    return;
                mView.showLoading(false);
                isLoading = false;
                // A reply that arrives but is not marked succeed is reported as a failure using
                // the server's errmsg.
                if(editRecordBean.isSucceed())
                {
                    mView.getEditRecordSuccess(editRecordBean.getData());
                }
                else
                {
                    mView.getEditRecordFail(editRecordBean.errmsg);
                }
            }
        });
    }
}
