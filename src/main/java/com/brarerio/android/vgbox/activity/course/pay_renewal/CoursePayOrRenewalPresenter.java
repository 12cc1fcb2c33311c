/*
 * Builds a course purchase or renewal request from the view's getters and submits it through
 * CourseDataSourse, either directly (commit) or after a same-name course check (commentVerfir).
 * The check submits automatically only when the server returns no matching courses, and otherwise
 * hands the matches to the view. Staff loading goes through a refund biz object, and its results
 * are relayed to the view. A successful purchase is posted on the default EventBus before the view
 * hears of it. The view must also be a Context, because the constructor casts it for use by the
 * toasts.
 */
package com.brarerio.android.vgbox.activity.course.pay_renewal;

import android.content.Context;
import android.text.TextUtils;

import com.brarerio.android.vgbox.activity.course.refund.CourseRefundBiz;
import com.brarerio.android.vgbox.activity.course.refund.CourseRefundContact;
import com.brarerio.android.vgbox.activity.growthrecord.contact.BuyCourseContact;
import com.brarerio.android.vgbox.bean.SameCuurseBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.CourseDataSourse;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CoursePayOrRenewalPresenter  implements CoursePayOrRenewalContact.ICoursePayOrRenewalPresenter{

    private CoursePayOrRenewalContact.ICoursePayView iView;
    private CourseDataSourse dataSourse;

    private ManageDataSource manageDataSource;
    private Map<String, String> params;
    private Context context;
    private CourseRefundContact.ICourseRefundBiz iCourseRefundBiz;


    public CoursePayOrRenewalPresenter(CoursePayOrRenewalContact.ICoursePayView iView){
        this.iView = iView;
        // The view gets its presenter from here, so creating this object is enough to connect the
        // two.
        iView.setPresenter(this);
        dataSourse = new CourseDataSourse();
        manageDataSource=new ManageDataSource();
        // This cast throws ClassCastException if the view is not a Context, such as an Activity.
        context = (Context) iView;
        iCourseRefundBiz=new CourseRefundBiz();
    }

    @Override
    public void commentVerfir(){
        commitSameCur();
    }

    @Override
    public void commit(){
        commitBuyInfo();
    }

    @Override
    public void requestTeachersBeans(){
        iView.showLoading(true);
        // The biz object reports through BuyCourseContact's callback, and each result is forwarded
        // to the matching LoadTeaCallback method on the view after loading is hidden.
        iCourseRefundBiz.doGetTeaList(new BuyCourseContact.LoadTeaCallback() {
            @Override
            public void onLoadAgentSucess(List<TeacherMsgBean.DataBean> beans) {
                iView.showLoading(false);
                iView.onLoadAgentSucess(beans);
            }

            @Override
            public void onLoadAgentFailed(String messgae) {
                iView.showLoading(false);
                iView.onLoadAgentFailed(messgae);
            }
        });
    }

    /**
     * 根据收费方式代码返回收费方式名称
     */
    private String chargeMode(String classname) {
        // Each comparison calls equals on the literal, so a null code is handled and, like any
        // unlisted code, falls through to per-day.
        if ("00".equals(classname)) {
            return "按课时";
        } else if ("01".equals(classname)) {
            return "按次数";
        } else if ("03".equals(classname)) {
            return "按学期";
        } else if ("22".equals(classname)){
            return "按月";
        } else if ("23".equals(classname)){
            return "按季度";
        } else if ("24".equals(classname)){
            return "按年";
        } else {
            return "按天";
        }
    }

    private void commitBuyInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("orgid", UserRepository.getInstance().currentOrgid());
        // Only a null cilid is left out; an empty string is still sent.
        if(iView.getCilid() != null){
            map.put("cilid", iView.getCilid());
        }
        map.put("cause", iView.getCause());
        map.put("stid", iView.getStid());
        map.put("starttime", iView.getStarttime());
        map.put("overtime", iView.getOvertime());
        map.put("time", iView.getTime());
        map.put("paytime", iView.getPayTime());

        if(!StringUtils.isEmptyString(iView.getAgent())){
            map.put("ttnameid", iView.getAgent());
        }
        if(!StringUtils.isEmptyString(iView.getPmethod())){
            map.put("pmethod", iView.getPmethod());
        }
        map.put("backup", iView.getBackup());
        map.put("actualmoney", iView.getActualmoney() + "");
        map.put("claname", iView.getClaname());
        // An empty or "0" largess is sent as "0", so the key is always present.
        if (!StringUtils.isEmptyString(iView.getLargess()) && !"0".equals(iView.getLargess())) {
            map.put("largess", iView.getLargess());
        } else {
            map.put("largess", "0");
        }

        map.put("typesign", iView.getTypesign());

        if (!StringUtils.isEmptyString(iView.getPaymentId())) {
            map.put("paymentid", iView.getPaymentId());
        }
        // When the view has no alias, one is generated; for example, typesign "00" with claname
        // "Piano" gives "按课时/Piano".
        if (TextUtils.isEmpty(iView.getAliasname())) {
            map.put("aliasname", generateAliasName(iView.getTypesign(),iView.getClaname(),iView.getTime()));
        } else {
            map.put("aliasname", iView.getAliasname());
        }
        if (!StringUtils.isEmptyString(iView.getClaids())) {
            map.put("claids",iView.getClaids());
        }

        if (!StringUtils.isEmptyString(iView.getStids())) {
            map.put("stids",iView.getStids());
        }
        if (!StringUtils.isEmptyString(iView.getflg())) {
            map.put("flg",iView.getflg());
        }

        // Loading is shown only after the map is complete, and both onError and onNext hide it
        // again; onCompleted does nothing.
        iView.showLoading(true);
        dataSourse.doBuyCourse(map, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                iView.showLoading(false);
                iView.onCoursePayFailed(e.getMessage());
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                iView.showLoading(false);
                if(stringResponseData.isSucceed()){
                    // The event is posted before the view callback, so any subscribers to
                    // ClassManageEvent learn of the purchase at that point.
                    EventBus.getDefault().post(new ClassManageEvent("buyCourse"));
                    iView.onCoursePaySuccess();
                }else{
                    iView.onCoursePayFailed(stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * The check sends the generated alias rather than the raw class name, and only when claname is
     * non-empty; the view's own aliasname is not used here.
     */
    private void commitSameCur() {
        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        if(!StringUtils.isEmptyString(iView.getClaname())){
            map.put("claname", generateAliasName(iView.getTypesign(),iView.getClaname(),iView.getTime()));

        }
        map.put("stid", iView.getStid());
        map.put("typesign",iView.getTypesign());
        dataSourse.appFindSameCourse(map, new Subscriber<SameCuurseBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // This path shows a toast and reports failure but never toggles loading, because
                // this method never shows it.
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("CoursePayOrRenewalPresenter", e, "appNewfindSameCostCourse"));
                iView.onCoursePayFailed(e.getMessage());
            }

            @Override
            public void onNext(SameCuurseBean sameCuurseBean) {
                if(sameCuurseBean.isSucceed()){
                    // An empty result means no duplicate, so the purchase is submitted right away
                    // within this callback.
                    if (sameCuurseBean.getData().size() == 0) {
                        commitBuyInfo();
                    } else {
                        iView.onCourseSameName(sameCuurseBean);
                    }

                }else{
                    iView.onCoursePayFailed(sameCuurseBean.errmsg);
                    ToastUtil.toastCenter(context,sameCuurseBean.errmsg);
                }
            }
        });
    }

    /**
     * With a class name, the alias is mode plus name. Without one, it is mode plus time and unit:
     * typesign "22" with time "3" gives "按月/3月".
     */
    private String generateAliasName(String typesign, String claname, String time) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(chargeMode(typesign));
        if (!StringUtils.isEmptyString(claname)) {
            buffer.append("/" + claname);
        } else {
            buffer.append("/" + time);
            buffer.append(getUnit(typesign));
        }
        return buffer.toString();
    }

    /**
     * Uses the same codes as chargeMode, so a mode and its unit always agree; an unlisted or null
     * code gives "天".
     */
    private String getUnit(String classname) {
        if ("00".equals(classname)) {
            return "课时";
        } else if ("01".equals(classname)) {
            return "次";
        } else if ("03".equals(classname)) {
            return "学期";
        } else if ("22".equals(classname)){
            return "月";
        } else if ("23".equals(classname)){
            return "季";
        } else if ("24".equals(classname)){
            return "年";
        } else {
            return "天";
        }
    }

}
