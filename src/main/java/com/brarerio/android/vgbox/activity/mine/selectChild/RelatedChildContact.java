/*
 * Declares the related-child view callbacks for loading state and the accept-relationship result,
 * and the business interface that sends a parent-student update.
 */
package com.brarerio.android.vgbox.activity.mine.selectChild;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.StringResponseData;

import java.util.Map;

public class RelatedChildContact {

    public interface IRelatedChildView {
        void showLoading(String msg);

        void acceptRelationshipFail(String errorMsg);

        void acceptRelationshipSuccess();

        void hideLoading();
    }

    public interface IRelatedChildBiz {
        void updateParentStudent(Map<String,String> params, CommonCallback<StringResponseData> callback);
    }

}
