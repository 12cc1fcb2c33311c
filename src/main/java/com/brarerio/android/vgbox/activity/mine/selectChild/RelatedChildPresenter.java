/*
 * Builds the parent-student update for the related-child screen and hands it to RelatedChildBiz
 * after telling the view to show loading.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

public class RelatedChildPresenter {

    private String TAG = RelatedChildPresenter.class.getName();

    private RelatedChildContact.IRelatedChildView mRelatedChildView;
    private RelatedChildContact.IRelatedChildBiz mRelatedChildBiz;
    private Map<String, String> params;


    public RelatedChildPresenter(RelatedChildContact.IRelatedChildView relatedChildView) {
        this.mRelatedChildView = relatedChildView;
        this.mRelatedChildBiz = new RelatedChildBiz();
        this.params = new HashMap<>();
    }

    /**
     * Shows loading before anything else, then builds a fresh map holding the current user's uid
     * and auth id plus the given fields.
     */
    public void updateParentStudent(final String name, final String systid, String age, String stphone, String sex, String picUrl) {
        mRelatedChildView.showLoading("");

        // The keys here are name and systid, unlike the sname and stid that EditStudentAgent sends
        // to its own update call.
        final Map<String, String> pubMap = new HashMap<>();
        pubMap.put("uid", UserRepository.getInstance().getUid());
        pubMap.put("authId", UserRepository.getInstance().getAuthId());
        pubMap.put("name", name);
        pubMap.put("systid", systid);
        pubMap.put("age", age);
        pubMap.put("stphone", stphone);
        pubMap.put("sex", sex);
        // HashMap accepts null values, so a null picUrl is stored rather than skipped, unlike
        // EditStudentAgent's check for empty URLs.
        pubMap.put("picurl", picUrl);

        mRelatedChildBiz.updateParentStudent(pubMap, new CommonCallback<StringResponseData>() {
            @Override
            public void onSuccess(StringResponseData data) {

            }

            @Override
            public void onError(String error) {

            }
        });
    }
}
