/*
 * Reads the cached growth-record list for one record type synchronously from preferences, parses
 * the stored JSON with Gson, and returns null when nothing usable is cached.
 */
package com.brarerio.android.vgbox.data.student_space;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.activity.growthrecord.model.GrowthRecDetailListBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

public class GetRecordDataSource implements IGetRecordDataSource {

    private String TAG = GetRecordDataSource.class.getSimpleName();

    /**
     * 同步获取缓存数据
     *
     * @param type 评语/成绩/课堂影像
     */
    @Override
    public GrowthRecDetailListBean loadRecordInfo(String type) {
        // The key joins a fixed prefix, the type and the current user's cache suffix, so each user
        // and type has its own entry; an empty string is the default when the key is absent.
        String json = (String) PreferenceUtil.get("appfindSomeGrowthrecordList type:" + type + UserRepository.getInstance().getCacheKeySuffix(), "");
        if (!StringUtils.isEmptyString(json)) {
            Gson gson = new Gson();
            GrowthRecDetailListBean listBean = gson.fromJson(json, new TypeToken<GrowthRecDetailListBean>() {
            }.getType());
            // A parsed bean whose data list is null or empty counts as no cache and falls through
            // to null.
            if (listBean.getData() != null && listBean.getData().size() > 0) {
                return listBean;
            }
        } else {
            Debug.log(TAG, "评语/成绩/课堂影像无缓存");
        }
        return null;
    }
}
