/*
 * Declares the contract between the class-selection screen and its presenter: the view is handed
 * the presenter, then told whether loading the class list succeeded and what it returned.
 */
package com.brarerio.android.vgbox.fragment.community.select_class;

import com.brarerio.android.im.base.BaseView;
import com.brarerio.android.vgbox.bean.share.OrgClassSimpleData;

import java.util.List;

public class SelectClassContact {
    public interface SelectClassPresenter {

        void getSimpleClassDate();
    }

    public interface SelectClassView extends BaseView<SelectClassPresenter> {
        void onLoadDataResult(boolean success, List<OrgClassSimpleData.DataBean> classSimpleData);
    }
}
