/*
 * Connects the teacher-list screen to the teacher network layer and to a local preference cache.
 * The constructor registers itself with the view through setPresenter and builds a cache key from
 * the user and the class, so each user and class pair has its own stored list. loadTeaCache shows
 * the last stored JSON list at once. getTeaLists fetches from the network, hands the result to the
 * view and overwrites the cache when the list is non-null. deleteFromClass builds its request
 * fields from the teacher the view currently has selected, and cancelRequest cancels whatever the
 * biz layer still has pending.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.tea_list;

import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：老师管理
 */
public class ClassTeaPresenter implements TeacherManageContact.ITeaPresenter {

    private TeacherManageContact.ITeaListView iTeaListView;
    private TeacherManageContact.ITeaBiz iTeaBiz;//老师管理接口

    private String teaCachekey;//缓存老师
    private int pageNo;
    private boolean isRefreshing;

    public ClassTeaPresenter(TeacherManageContact.ITeaListView iTeaListView) {
        this.iTeaListView = iTeaListView;
        iTeaListView.setPresenter(this);
        iTeaBiz = new TeacherManageBiz();
        // The key is the user's cache suffix, then _TeaData, then the class id; for example suffix
        // u1 and class 42 give u1_TeaData42. getClaid must already return the class id at this
        // point, so the view has to read its arguments before it constructs this presenter.
        teaCachekey = UserRepository.getInstance().getCacheKeySuffix()+"_TeaData"+iTeaListView.getClaid();
    }

    @Override
    public void cancelRequest() {
        iTeaBiz.unSubscribe();
    }

    @Override
    public void getTeaLists() {
        iTeaBiz.doGetTeaList(iTeaListView.getClaid(),new CommonCallback<List<TeacherMsgBean.DataBean>>() {
            @Override
            public void onSuccess(List<TeacherMsgBean.DataBean> data) {
                // The view is told first, even when the list is null. Only a non-null list
                // replaces the cache, so a null response leaves the earlier cached list in place
                // for the next loadTeaCache.
                iTeaListView.onGetClassTeacherSuccess(data);
                if (data!=null){
                    PreferenceUtil.put(teaCachekey,new Gson().toJson(data));
                }
            }

            @Override
            public void onError(String msg) {
                iTeaListView.onGetClassTeacherFailed(msg);
            }
        });
    }

    @Override
    public void deleteFromClass() {
        Map<String, String> map = new HashMap<>();
        // Relies on the view having stored the teacher picked in its action dialog. The phone, org
        // id and optional user id all come from that one bean.
        TeacherMsgBean.DataBean bean = iTeaListView.getSelectTeacherBean();
        map.put("stid", "");
        map.put("type", "01");
        map.put("phone", bean.getTecphone());
        map.put("claid", iTeaListView.getClaid());
        map.put("orgid", bean.getOrgid());
        // deluid is sent only when the teacher has a non-empty user id; otherwise the key is left
        // out of the map instead of being sent empty.
        if (!StringUtils.isEmptyString(bean.getUid())){
            map.put("deluid",bean.getUid());
        }
        // The caller's own role id goes with the request, and TeacherManageBiz adds the authId
        // before sending.
        map.put("rid", UserRepository.getInstance().getRoleid());
        iTeaBiz.deleteFromClass(map,new CommonCallback<StringResponseData>() {

            @Override
            public void onError(String msg) {
                iTeaListView.onDeleteTeacherFailed(msg);
            }

            @Override
            public void onSuccess(StringResponseData data) {
                iTeaListView.onDeleteTeacherSuccess();
            }
        });
    }

    @Override
    public void loadTeaCache() {
        // A missing key falls back to the empty string, which skips parsing entirely.
        String cache= (String) PreferenceUtil.get(teaCachekey,"");
        if (!StringUtils.isEmptyString(cache)){
            // The TypeToken keeps the element type, so Gson builds DataBean objects and not
            // generic maps.
            List<TeacherMsgBean.DataBean> list = new Gson().fromJson(cache, new TypeToken<List<TeacherMsgBean.DataBean>>() {
            }.getType());
            // A null parse result is ignored. A cached empty list still reaches the view, which
            // then shows its empty state.
            if (list!=null){
                iTeaListView.onGetClassTeacherSuccess(list);
            }
        }
    }
}
