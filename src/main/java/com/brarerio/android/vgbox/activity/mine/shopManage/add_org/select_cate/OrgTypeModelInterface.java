package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.CateV2Bean;

import java.util.List;

/**
 * Abstracts how category data is fetched so the presenter only sees a callback with the result.
 */
public interface OrgTypeModelInterface {

    void getOrgTypeData(CommonCallback<List<CateV2Bean>> callback);
}
