/*
 * Groups the class-search contracts: a callback for paged class-list results and a view interface
 * that combines it with the progress and base class views. The callback receives either a list
 * with its page total and first-page flag, a failure message, or an end-of-data signal.
 */
package com.brarerio.android.vgbox.activity.manage.class_search;

import com.brarerio.android.vgbox.activity.base.IProgressView;
import com.brarerio.android.vgbox.activity.manage.ClassManageContact;
import com.brarerio.android.vgbox.bean.ClassListBean;

import java.util.List;

public class ClassContact {

    public interface onGetClassListCallback{

        void onGetClassListSuccess(List<ClassListBean.DataBean> beanList, int mPageTotal, boolean isFrist);

        void onGetClassListFailed(String msg);

        void noMoreData();
    }

    public interface IClassSearchView extends IProgressView ,onGetClassListCallback,ClassManageContact.IClassBaseView{

    }
}
