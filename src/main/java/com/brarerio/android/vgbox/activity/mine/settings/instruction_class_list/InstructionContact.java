/*
 * Groups the contracts of this screen. The Biz fetches data into a callback, the presenter exposes
 * refresh and loadMore, and the view adds two cancel hooks to the paging callbacks it inherits.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_class_list;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.base.PagingCallBack;
import com.brarerio.android.vgbox.bean.InstructionsClassBean;
import com.brarerio.android.vgbox.bean.InstructionsClassBeans;

import java.util.List;
import java.util.Map;

public class InstructionContact {

    interface IInstructionClassBiz {
        void getClassAndStuInfo(Map map, CommonCallback<InstructionsClassBeans> commonCallback);
    }

    interface IInstructionClassPresenter {
        void refresh();

        void loadMore();
    }

    interface IInstructionClassView extends PagingCallBack<List<InstructionsClassBean>> {
        void onRefreshCancel();

        void onLoadMoreCancel();
    }
}
