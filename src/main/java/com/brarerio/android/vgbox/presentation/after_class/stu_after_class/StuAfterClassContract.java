/*
 * Pairs the after-class list view with its presenter. The presenter loads cached or fresh list
 * data for one organization and content type, then pushes items, counts and organization lists
 * back into the view.
 */
package com.brarerio.android.vgbox.presentation.after_class.stu_after_class;

import com.common.android.applib.base.BaseListView;
import com.brarerio.android.vgbox.bean.StuAfterClassListBean;

import java.util.List;

public class StuAfterClassContract {

    public interface View extends BaseListView<Presenter, List<StuAfterClassListBean.DataBean>> {
        void setAllOrgList(List<StuAfterClassListBean.EveryOrgNumBean> list);

        void noMoreData(boolean hasAddData);

        void setNewNoticeNum(int num);

        void setTotalNum(int num);
    }

    public interface Presenter {
        void getStuAfterClassListCache(String orgid, String type);

        void getStuAfterClassList(boolean isContinue, String orgid, String type);
    }
}
