/*
 * Supplies at most two CateV2Bean categories to a CommonCallback. When CategoryUtil has a
 * non-empty cached list, the callback runs synchronously on the caller's thread; otherwise
 * cate.txt from assets is parsed with Gson on a ThreadExecutor thread, and the callback runs
 * there.
 */
package com.brarerio.android.vgbox.activity.mine.shopManage.add_org.select_cate;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.bean.CateV2Bean;
import com.brarerio.android.vgbox.util.CategoryUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ThreadExecutor;

import java.util.List;

public class OrgTypeModel implements OrgTypeModelInterface {
    @Override
    public void getOrgTypeData(final CommonCallback<List<CateV2Bean>> callback) {
        List<CateV2Bean> bigCateList = CategoryUtil.getBigCateList();
        if(bigCateList == null || bigCateList.isEmpty()){
            ThreadExecutor.getInstance().exec(new Runnable() {
                @Override
                public void run() {
                    List<CateV2Bean> cateV2Beans = new Gson().fromJson(CommonUtil.getDataFromAssets(MyApplication.getContext(), "cate.txt"), new TypeToken<List<CateV2Bean>>() {
                    }.getType());
                    if(cateV2Beans != null && cateV2Beans.size() > 0){
                        // subList returns a view backed by the parsed list; with five entries only
                        // indices 0 and 1 are kept, with one entry the whole list passes through.
                        List<CateV2Bean> cateV2BeanList = cateV2Beans.size() > 2 ? cateV2Beans.subList(0, 2) : cateV2Beans;
                        callback.onSuccess(cateV2BeanList);
                    }else{
                        // Reached when the asset parse yields null or an empty list.
                        callback.onError("数据解析失败");
                    }
                }
            });
        }else {
            // Same two-entry cap as the asset path; the callback runs before getOrgTypeData
            // returns.
            List<CateV2Bean> cateV2BeanList = bigCateList.size() > 2 ? bigCateList.subList(0, 2) : bigCateList;
            callback.onSuccess(cateV2BeanList);
        }
    }
}
