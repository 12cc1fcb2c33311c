/*
 * Presenter for a class detail screen that takes its ids from the view (claid, plus phone, orgid,
 * uid and rid when removing a teacher) and calls a network source. It reports back through the
 * view's showLoading, onError and success methods. Class details and the teacher list are each
 * shown twice: first from a local cache if one exists, then from the network, whose result also
 * rewrites that cache. Deleting a class also posts a ClassManageEvent on the default EventBus.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.activity.manage.classManage.tea_list.TeacherManageBiz;
import com.brarerio.android.vgbox.activity.manage.classManage.tea_list.TeacherManageContact;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailContact;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassModelImpl;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ClassDetailPresenterImpl extends
        BaseMvpPresenter<ClassDetailContact.ClassDetailView> implements
        ClassDetailContact.ClassDetailPresenter {


    /**
     * Handles teacher work (listing the teachers of a class, removing one); fetching class details
     * goes through model instead.
     */
    private TeacherManageContact.ITeaBiz iTeaBiz;
    private ClassDetailContact.ClassModel model;
    /**
     * Cache key for the class detail. It is reset on each getClassDetailInfo call and read again
     * inside its callback to store the response.
     */
    private String apiManageKey;
    /**
     * Preference key for the cached teacher list JSON, fixed for the life of this presenter.
     */
    private final String teaCachekey;

    public ClassDetailPresenterImpl(BaseView view) {
        super(view);
        iTeaBiz = new TeacherManageBiz();
        model = new ClassModelImpl();
        // Uses this.view, which the super constructor has already set. The claid is read only
        // once, so the key keeps the first class id even if the view's claid changes later; a
        // suffix of "u1" and a claid of "9" give "u1_TeaData9".
        teaCachekey = UserRepository.getInstance().getCacheKeySuffix() + "_TeaData" + this.view.getClaid();
    }

    @Override
    public void deleteClass() {
        Map<String, String> map = new HashMap<>();
        map.put("claid", view.getClaid());
        view.showLoading(true);
        new ManageDataSource().deleteClass(map, new Subscriber<StringResponseData>() {
            // The loading indicator is hidden in onNext or onError, so nothing is needed here.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showLoading(false);
                view.onError(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData responseData) {
                view.showLoading(false);
                if(responseData.isSucceed()){
                    // Posted before the view is told, so any EventBus subscriber to
                    // ClassManageEvent learns of the deletion as "delClass".
                    EventBus.getDefault().post(new ClassManageEvent("delClass"));
                    view.onDeleteClassSuccess();
                }else{
                    view.onError(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteFromClass(final int position) {
        Map<String, String> map = new HashMap<>();
        // stid is sent empty and type is fixed at "01"; the removal is identified by phone, claid,
        // orgid and rid.
        map.put("stid","");
        map.put("type", "01");
        map.put("phone", view.getTecphone());
        map.put("claid", view.getClaid());
        map.put("orgid", view.getOrgid());
        // deluid is added only when the view has a uid, so an empty uid leaves the key out instead
        // of sending an empty value.
        if (!StringUtils.isEmptyString(view.getUid())){
            map.put("deluid",view.getUid());
        }
        map.put("rid", view.getRid());
        view.showLoading(true);
        iTeaBiz.deleteFromClass(map, new CommonCallback<StringResponseData>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onError(msg);
            }

            @Override
            public void onSuccess(StringResponseData t) {
                view.showLoading(false);
                if (t.isSucceed()){
                    // position is the value captured when the call was made, so the view knows
                    // which row was removed.
                    view.deleteSuccess(position);
                }else {
                    view.onError(t.errmsg);
                }
            }
        });
    }

    @Override
    public void getClassDetailInfo() {
        // Without a class id, nothing is requested and no loading indicator is shown.
        if (TextUtils.isEmpty(view.getClaid())) {
            return;
        }
        apiManageKey = "appClassDetails" + view.getClaid();
        final ClassDetailBean dataBean = getCachedObject(MyApplication.getContext(), apiManageKey,
                ClassDetailBean.class);
        // The cached copy is shown at once and the network result replaces it later, so
        // getClassDetailSuccess can fire twice for one call.
        if (dataBean != null) {
            view.getClassDetailSuccess(dataBean);
        }
        view.showLoading(true);
        model.getClassDetail(view.getClaid(), new CommonCallback<ClassDetailBean>() {
            @Override
            public void onError(String msg) {
                view.showLoading(false);
                view.onError(msg);
            }

            @Override
            public void onSuccess(ClassDetailBean responseData) {
                view.showLoading(false);
                cacheObject(MyApplication.getContext(), apiManageKey, responseData);
                if (responseData.isSucceed()) {
                    view.getClassDetailSuccess(responseData);
                } else {
                    view.onError(responseData.errmsg);
                }
            }
        });
    }

    @Override
    public void getTeacherList() {
        //缓存读取
        String s = (String) PreferenceUtil.get(teaCachekey, "");
        // An empty string is the default when nothing has been stored, and in that case the cache
        // step is skipped.
        if (!StringUtils.isEmptyString(s)) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type, so Gson builds TeacherMsgBean.DataBean
            // objects rather than maps. A malformed stored string makes fromJson throw
            // JsonSyntaxException, which is not caught here.
            List<TeacherMsgBean.DataBean> list = gson.fromJson(s, new TypeToken<List<TeacherMsgBean.DataBean>>() {
            }.getType());
            if (list != null) {
                view.getTeaListSuccess(list);
            }
        }
        // Unlike the other requests, this one does not toggle the loading indicator.
        iTeaBiz.doGetTeaList(view.getClaid(), new CommonCallback<List<TeacherMsgBean.DataBean>>() {
            @Override
            public void onError(String msg) {
                view.onError(msg);
            }

            @Override
            public void onSuccess(List<TeacherMsgBean.DataBean> t) {
                view.getTeaListSuccess(t);
                // The network list goes to the view even when it is null, but only a non-null list
                // is written back, so a null result keeps the earlier cache.
                if (t != null) {
                    PreferenceUtil.put(teaCachekey, new Gson().toJson(t));
                }
            }
        });
    }
}
