/*
 * Contract for fetching the drafts count, reported through a CommonCallback as success or error.
 */
package com.brarerio.android.vgbox.domain.main_page;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DraftsNumBean;

public interface GetDraftsNumModel {
    void getDrafts(CommonCallback<DraftsNumBean> callback);
}
