/*
 * Drives saving a new or edited course. commit reads the form from the view, validates it and
 * builds the request map, then either submits it or stops so the view can confirm. The map is kept
 * in the params field so that continueCommit can send it later, which makes commit the required
 * first step. Fee entries are compared with the baseline entries: when there were none, every
 * filled entry is sent; otherwise the removed entries' ids and the added entries are sent as JSON.
 * Validation failures and server errors both reach the view through onCommitFailed.
 */
package com.brarerio.android.vgbox.activity.course.new_course;

import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.add_or_delete_edittext.CourseModeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewOrEditCoursePresenterImpl extends BaseMvpPresenter<NewCourseContact.NewOrEditCourseView> implements NewCourseContact.NewOrEditCoursePresenter {
    private static final String TAG = "NewOrEditCoursePresenterImpl";
    NewCourseContact.NewOrEditCourseModel courseModel = new NewOrEditCourseModelImpl();

    public NewOrEditCoursePresenterImpl(BaseView view) {
        super(view);
    }

    /**
     * Joins the cilid of each bean with commas, then drops the trailing comma, so cilids 3 and 7
     * give "3,7". The list must be non-empty, because on an empty builder deleteCharAt(-1) throws;
     * the only caller checks this first.
     */
    private String getDelCilid(List<CourseModeBean> delContractBeanList) {
        StringBuilder sb = new StringBuilder();
        for (CourseModeBean bean : delContractBeanList) {
            sb.append(bean.cilid);
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * Written by every commit, so it holds null after a commit that fails validation;
     * continueCommit reads it.
     */
    private Map<String, String> params;

    @Override
    public void commit() {
        params = getParams();
        // getParams has already shown the reason through onCommitFailed, so nothing more is
        // reported here.
        if (params == null) {
            return;
        }
        boolean needTip = false;
        if (!CommonUtil.isListEmpty(view.getPreCourseModeListBean())) {
            if (!CommonUtil.isListEmpty(view.getCourseModeListBean())) {
                Set<String> preScaleTypeList = new HashSet<>();
                Set<String> currentScaleTypeList = new HashSet<>();
                for (CourseModeBean bean : view.getPreCourseModeListBean()) {
                    // Every typesign that CommonUtil.isOnTime accepts is folded into the single
                    // key "21", so switching among those types does not count as a change.
                    if (CommonUtil.isOnTime(bean.typesign)) {
                        preScaleTypeList.add("21");
                    } else {
                        preScaleTypeList.add(bean.typesign);
                    }
                }

                for (CourseModeBean bean : view.getCourseModeListBean()) {
                    if (CommonUtil.isOnTime(bean.typesign)) {
                        currentScaleTypeList.add("21");
                    } else {
                        currentScaleTypeList.add(bean.typesign);
                    }
                }



                // Example: baseline types {A, B} and current types {A, C} leave B missing, so
                // needTip becomes true; adding types without removing any never sets it.
                for (String s : preScaleTypeList) {
                    if (!currentScaleTypeList.contains(s)) {
                        needTip = true;
                        break;
                    }
                }
            }else {
                needTip = true;
            }
        }

        if (needTip){ //原先的收费类型没有在最终的收费类型中出现
            // Stops without sending anything; calling continueCommit afterwards sends the params
            // already stored by this commit.
            view.onModeChanged();
            return;
        }
        continueCommit();


    }

    @Override
    public void continueCommit() {
        // Loading is shown before the request and hidden in both callbacks, so every outcome
        // clears it.
        view.showLoading(true);
        courseModel.doNewOrEditCourse(params, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData obj) {
                view.showLoading(false);
                view.onCommitSuccess();
            }

            @Override
            public void onError(String error) {
                view.showLoading(false);
                view.onCommitFailed(error);
            }
        });
    }

    private Map<String, String> getParams() {
        // Returns null after reporting a message through onCommitFailed whenever a check fails;
        // otherwise it returns the complete request map.
        Map<String, String> params = new HashMap<>();
        if (StringUtils.isEmptyString(view.getCilname())) {
            view.onCommitFailed("请输入课程名称");
            return null;
        }
        params.put("cilname", view.getCilname());
        // Optional fields are added only when non-empty, so an unset value is left out of the
        // request rather than sent blank.
        if (!TextUtils.isEmpty(view.getCourseTypeId())){
            params.put("coursesortid", view.getCourseTypeId());
        }
        if (!TextUtils.isEmpty(view.getCourseTypeString())){
            params.put("coursename", view.getCourseTypeString());
        }
        if (!TextUtils.isEmpty(view.getCourseType())){
            params.put("type", view.getCourseType());
        }
        if (!TextUtils.isEmpty(view.getCourseSubjectId())){
            params.put("subjectid", view.getCourseSubjectId());
        }
        if (!TextUtils.isEmpty(view.getTid())) {
            params.put("tid", view.getTid());
        }
        if (!TextUtils.isEmpty(view.getClassRoomId())){
            params.put("classroomid", view.getClassRoomId());
        }
        if (!TextUtils.isEmpty(view.getClassRoomTxt())){
            params.put("classroom", view.getClassRoomTxt());
        }
        // remarks is the one optional field that is always sent, after passing through
        // StringUtils.handleString.
        params.put("remarks", StringUtils.handleString(view.getRemark()));
        if (!TextUtils.isEmpty(view.getCilid())){
            params.put("courseid", view.getCilid());
        }
        if (CommonUtil.isListEmpty(view.getCourseModeListBean())) {
            view.onCommitFailed("请至少选择一个收费标准");
            return null;
        }
        //如果这个课程先前无收费标准,则无所谓新增和删除
        if (CommonUtil.isListEmpty(view.getPreCourseModeListBean())) {
            List<CourseModeBean> courseModeBeanList = new ArrayList<>();
            // Copying through a HashSet removes entries that are equal under CourseModeBean's
            // equals and hashCode, and it loses the on-screen order. A single incomplete entry
            // rejects the whole commit, while entirely empty entries are skipped.
            for (CourseModeBean bean : new ArrayList<>(new HashSet<>(view.getCourseModeListBean()))) {
                if (bean.isUncomplete()) {
                    view.onCommitFailed("收费标准请填写完整");
                    return null;
                }
                if (bean.isEmpty()) {
                    Debug.log(TAG, "有未填写的");
                    continue;
                }
                courseModeBeanList.add(bean);
            }
            // A list made up only of empty entries ends up here and is rejected in the same way as
            // an empty list.
            if (CommonUtil.isListEmpty(courseModeBeanList)) {
                view.onCommitFailed("请至少选择一个收费标准");
                return null;
            }
            params.put("bulidcourse", new Gson().toJson(courseModeBeanList));
            return params;
        }

        List<CourseModeBean> preCourseModeListBean = new ArrayList<>(new HashSet<>(view.getPreCourseModeListBean()));
        List<CourseModeBean> currentCourseModeListBean = new ArrayList<>();
        for (CourseModeBean bean : new ArrayList<>(new HashSet<>(view.getCourseModeListBean()))) {
            if (bean.isUncomplete()) {
                view.onCommitFailed("收费标准请填写完整");
                return null;
            }
            if (bean.isEmpty()) {
                Debug.log(TAG, "有未填写的");
                continue;
            }
            currentCourseModeListBean.add(bean);
        }
        if (CommonUtil.isListEmpty(currentCourseModeListBean)) {
            view.onCommitFailed("请至少选择一个收费标准");
            return null;
        }
        // The diff uses equals: delete is baseline minus current, kept is baseline intersected
        // with current, and new is current minus kept. Example: baseline {X, Y} and current {Y, Z}
        // give delete {X}, kept {Y} and new {Z}.
        List<CourseModeBean> deleteContractList = new ArrayList<>();
        deleteContractList.addAll(preCourseModeListBean);
        deleteContractList.removeAll(currentCourseModeListBean);

        List<CourseModeBean> buildContractBeanList = new ArrayList<>();
        buildContractBeanList.addAll(preCourseModeListBean);
        buildContractBeanList.retainAll(currentCourseModeListBean);
        List<CourseModeBean> newContractList = new ArrayList<>();
        newContractList.addAll(currentCourseModeListBean);
        newContractList.removeAll(buildContractBeanList);

        Debug.log(TAG, "新增的数据:" + newContractList.toString());
        Debug.log(TAG, "删除的数据：" + deleteContractList.toString());

        // delcilid is sent only when something was removed, which also keeps getDelCilid away from
        // an empty list.
        if (!deleteContractList.isEmpty()) {
            params.put("delcilid", getDelCilid(deleteContractList));
        }
        if (!newContractList.isEmpty()) {
            params.put("bulidcourse", new Gson().toJson(newContractList));

        } else {
            // bulidcourse is always present; with no new entries Gson writes it as the empty JSON
            // array [].
            params.put("bulidcourse", new Gson().toJson(new ArrayList<>()));
        }
        return params;
    }
}
