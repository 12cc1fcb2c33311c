/*
 * Builds the shared logic for fragments that pick the students a reminder is sent to. A bottom
 * layout holds the chosen students. Subclasses add students by click index or in batches, and
 * saved selections can be restored from class-grouped JSON. When the user finishes, the list is
 * turned into six comma-joined fields plus a class-grouped JSON string, and both go back to the
 * calling activity. selectedStids and stidsByClassId are rebuilt on restore and cleared by
 * clearInportData.
 */
package com.brarerio.android.vgbox.presentation.remind_select.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.bean.SelectRemindStuList;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.remind_select.select_stu_layout.SelectStuBottomLayout;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 消息提醒新建编辑，选择对象页面
 */
public abstract class BaseSelectRemindFragment extends FragmentBase {

    private static final String TAG = "BaseSelectRemindFragment";

    protected SelectStuBottomLayout bottomLayout;
    /**
     * Student ids restored from the previous selection. It stays null until restoreSelectedData
     * runs with non-null input.
     */
    protected HashSet<String> selectedStids;
    protected KProgressHUD progressHud;

    /**
     * 已经选择的数据，按班级id分组的学员id
     */
    protected HashMap<String,HashSet<String>> stidsByClassId;

    /**
     * 消息类型，从启动页面的intent中读取
     */
    protected String notificationType;

    /**
     * 清理布局
     */
    public abstract void clearBottomLayout();

    @Override
    protected void readArguments() {
        super.readArguments();
        // Reads the value from the host activity's launch intent, not from the fragment's own
        // arguments.
        notificationType = getActivity().getIntent().getStringExtra("arg_notification_type");
    }

    /**
     * Empties both collections in place rather than replacing them, so any code holding these set
     * references sees them empty.
     */
    public void clearInportData(){
        if(selectedStids!=null){
            selectedStids.clear();
        }
        if(stidsByClassId !=null){
            stidsByClassId.clear();
        }
    }
    /**
     * 初始化底部选择界面
     */
    protected void initBottomLayout(View view,
                                    SelectStuBottomLayout.SelectBottomChangeCallBack bottomChangeCallBack) {
        // Returns early while the activity is missing or closing, which leaves progressHud and
        // bottomLayout unset.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }

        progressHud = HUDUtils.create(getActivity());

        FrameLayout bottomContainer = view.findViewById(R.id.fl_select_stu_container);
        // Without the container view, bottomLayout stays null. addStuToLayout and batchAddStus
        // then do nothing.
        if (null == bottomContainer) return;
        bottomLayout = new SelectStuBottomLayout(getActivity(), bottomContainer);

        bottomLayout.setOnItemRemoveListener(bottomChangeCallBack);
    }
    /**
     * 向底部布局添加一个学员
     * @param clickIndex 点击item的index
     * @param bean 学员数据
     */
    protected void addStuToLayout(String clickIndex, SelectRemindStuList.DataBean bean) {
        if (null == bottomLayout) return;
        bottomLayout.addData(clickIndex, bean);
    }

    /**
     * 批量通过index添加
     * @param dataList index到学员数据的映射
     */
    protected void batchAddStus(LinkedHashMap<String, SelectRemindStuList.DataBean> dataList){
        // An empty or null map is skipped, so the layout is not called with nothing to add.
        if(bottomLayout!=null && dataList !=null && dataList.size()!=0){
            bottomLayout.batchAddByIndex(dataList);
        }
    }
    /**
     * 封装对外接口的数据
     * @return 依次是使用","隔开的 stid、stname、claid、claname、uid 和 sendphone
     */
    protected String[] buildStuFields() {
        StringBuilder stids = new StringBuilder();
        StringBuilder stnames = new StringBuilder();
        StringBuilder claids = new StringBuilder();
        StringBuilder claname = new StringBuilder();
        StringBuilder uids = new StringBuilder();
        StringBuilder phones = new StringBuilder();

        Map<String, String> classifyUseNameMap = new HashMap<>();
        Map<String, Set<String>> classifyUseIdMap = new HashMap<>();

        // The activity check comes before reading the list, because the toast below needs a
        // context.
        if (getActivity() == null) return null;
        List<RemindPostBean.StuListBean> stuList = bottomLayout.getmStuList();
        if (stuList == null || stuList.size() == 0) {
            ToastUtil.toastCenter(getActivity(), "请先选择学员");
            return null;
        }

        // The first student is added with no leading comma, and the loop below puts a comma before
        // each later entry. Its class is put into classifyUseNameMap to seed de-duplication.
        stids.append(stuList.get(0).getStid());
        stnames.append(stuList.get(0).getStname());
        claids.append(stuList.get(0).getClaid());
        claname.append(stuList.get(0).getClaname());
        classifyUseNameMap.put(stuList.get(0).getClaid(), stuList.get(0).getClaname());
        uids.append(stuList.get(0).getUid());
        phones.append(stuList.get(0).getSendphone());

        for (int index = 1; index < stuList.size(); index++) {
            stnames.append(",");  // 准备好添加第二个元素前添加一个分隔符
            stnames.append(stuList.get(index).getStname());

            stids.append(",");
            stids.append(stuList.get(index).getStid());

            // 班级只记录一次
            String claid = stuList.get(index).getClaid();
            // Each class appears once, in order of first appearance. For students A in c1, B in c2
            // and C in c1, claids becomes "c1,c2" while stids has three entries.
            if (!classifyUseNameMap.containsKey(claid)) {
                claids.append(",");
                claids.append(stuList.get(index).getClaid());
                claname.append(",");
                claname.append(stuList.get(index).getClaname());

                classifyUseNameMap.put(claid, stuList.get(index).getClaname());
            }

            uids.append(",");
            uids.append(stuList.get(index).getUid());

            // Only later students with a non-empty phone are appended, while the first student's
            // phone is always added. The phone field can therefore hold fewer entries than stids,
            // and its positions need not line up with them.
            if(!TextUtils.isEmpty(stuList.get(index).getSendphone())){
                phones.append(",");
                phones.append(stuList.get(index).getSendphone());
            }
        }

        Bundle bundle = new Bundle();
        // The order is stid, stname, claid, claname, uid, phone. Receivers index the array by this
        // position.
        String[] strings = {stids.toString(),stnames.toString(),claids.toString(),claname.toString(),uids.toString(),phones.toString()};
        return strings;
    }

    /**
     * 布局中的学员列表为待分组的，需要依据班级id进行分组转化为json数据
     * @return 返回分组好的json字符串
     */
    protected String buildClassGroupedJson(){
        List<RemindPostBean.StuListBean> stuList = bottomLayout.getmStuList();
        if (stuList == null || stuList.size() == 0) {
            ToastUtil.toastCenter(getActivity(), "请先选择学员");
            return null;
        }

        //map，由claid作为key，来代表一个班级分组，value表示该班级在postBeanList的位置
        Map<String, Integer> classMap = new HashMap<>();

        // 用于存放postBeans的集合
        List<RemindPostBean>postBeans = new ArrayList<>();
        if (stuList != null && stuList.size() > 0){
            for (RemindPostBean.StuListBean bean : stuList) {
                String claid = bean.getClaid();
                // Groups keep the order in which classes first appear. For students A(c1), B(c2),
                // C(c1), the result is [c1:{A,C}, c2:{B}].
                if(classMap.containsKey(claid)){
                    //已收录的，追加到该班级的学员列表
                    int classIndex = classMap.get(claid);
                    RemindPostBean postBean = postBeans.get(classIndex);
                    List<RemindPostBean.StuListBean> beanList = postBean.getStuList();
                    beanList.add(bean);
                    postBean.setStuList(beanList);
                } else{
                    //未收录的，新建班级分组
                    RemindPostBean postBean = new RemindPostBean();
                    postBean.setClaid(claid);
                    postBean.setClassName(bean.getClaname());
                    List<RemindPostBean.StuListBean> beanList = new ArrayList<>();
                    beanList.add(bean);
                    postBean.setStuList(beanList);
                    postBeans.add(postBean);

                    // The new group was just appended, so its index is size minus one.
                    classMap.put(claid,postBeans.size()-1);
                }
            }
        }

        return new Gson().toJson(postBeans);

    }

    /**
     * 通知主页编辑跳转，预览界面跳转时，需要反选上一次选择的选项
     *
     * @param restoreData 按班级分组的学员json
     */
    protected void restoreSelectedData(String restoreData, boolean isNotice) {
        if (restoreData == null) return;
        // Both collections are replaced before parsing. A malformed string still leaves them empty
        // rather than holding an older selection.
        selectedStids = new HashSet<>();
        stidsByClassId = new HashMap<>();
        try {
            Gson gson = new Gson();

            List<RemindPostBean> list = gson.fromJson(restoreData, new TypeToken<List<RemindPostBean>>() {
            }.getType());
            if (list == null) return;

            // Keyed by stid in insertion order. A student listed twice collapses to one entry that
            // keeps its first position but carries the later bean.
            LinkedHashMap<String, SelectRemindStuList.DataBean> dataList = new LinkedHashMap<>();

            SelectRemindStuList.DataBean bean;

            for (RemindPostBean classBean : list) {
                HashSet<String> stu = new HashSet<>();

                if (classBean.getStuList() != null && classBean.getStuList().size() > 0) {
                    for (RemindPostBean.StuListBean stuListBean : classBean.getStuList()) {
                        selectedStids.add(stuListBean.getStid());
                        stu.add(stuListBean.getStid());
                        bean = new SelectRemindStuList.DataBean();
                        // The same fixed position string is given to every restored student in
                        // place of a real click index. updateStuIndex can later set the real one
                        // by stid.
                        bean.setPos("a-a");
                        bean.setPicurl(stuListBean.getPicurl());
                        bean.setStname(stuListBean.getStname());
                        bean.setClaid(stuListBean.getClaid());
                        bean.setClaname(stuListBean.getClaname());
                        bean.setUid(stuListBean.getUid());
                        bean.setStid(stuListBean.getStid());

                        dataList.put(stuListBean.getStid(), bean);
                    }
                }

                // Every class in the input gets an entry, even one with no students, which maps to
                // an empty set.
                stidsByClassId.put(classBean.getClaid(), stu);
            }

            if (dataList.size() > 0) {
                // The layout is filled only after the whole string has parsed. On a syntax error
                // the layout is left unchanged and the error is only logged.
                bottomLayout.batchAddByStid(dataList);
            }
        } catch (JsonSyntaxException e) {
            Debug.log(TAG, "传递的数据有问题");
        }
    }

    /**
     * 按学员id更新其在底部布局中的index
     */
    protected void updateStuIndex(String stid, String index) {
        bottomLayout.updataStuIndexByStid(stid, index);
    }

    protected boolean isTargetNotificationType() {
        // True only for the codes "01" and "05". A null type gives false.
        return ("01".equals(notificationType)
                || "05".equals(notificationType));
    }

    /**
     * 结束选择，并返回数据到主界面
     */
    protected void finishWithResult(String type) {
        // Both builders run before the null check. Either one returns null when no student is
        // selected, and the method then stops without setting a result.
        String classJson = buildClassGroupedJson();
        String[] stuFields = buildStuFields ();

        if (classJson == null || stuFields == null) return;
        Debug.log(TAG, "选择了" + bottomLayout.getmStuList().size() + "个发布人");
        Debug.log(TAG, "生成按班级分组的json\n" + classJson);
        Debug.log(TAG, "生成六个字段\n" + Arrays.toString(stuFields));
        Debug.log(TAG, "类型：\n" + type);

        Bundle bundle = new Bundle();
        //将六个学生字段传递到下个界面
        bundle.putStringArray("arg_remind_stu_field_array", stuFields);
        boolean saveLocal = false;
        try {
            // The JSON is measured in UTF-8 bytes, not characters. For example, 30,000 characters
            // of three bytes each give 90,000 bytes and stay in the bundle. One more such
            // character gives 90,003 bytes, and the JSON is written to the file cache instead.
            if (classJson.getBytes("utf-8").length > 90 * 1000) {
                saveLocal = true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // The flag tells the receiver where to find the JSON: under "arg_remind_stu_json" when
        // false, or in the file cache when true.
        bundle.putBoolean("arg_remind_stu_json_save_local", saveLocal);
        if (!saveLocal) {
            bundle.putString("arg_remind_stu_json", classJson);
        } else {
            loadIntoFile(getActivity(), classJson);
        }


        bundle.putString("arg_remind_type", type);

        Intent intent = new Intent();
        // All results go in one nested bundle under a single extra, so the receiver must unpack
        // the bundle first.
        intent.putExtra("arg_org_notice_bean", bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * 是否拥有数据
     */
    public abstract boolean hasSelectData();

    private void loadIntoFile(Context context, String data) {
        // The fixed cache key means each save overwrites the previous one, and the reader must use
        // the same key.
        FileCacheManager.getInstance(context).cacheStringFile("create_notification_select_obj_data", data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so data is only read after an OK result.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case RequestCode.HAS_SELECT_REMIND_OBJ:
                    //删除选择界面删除数据
                    @SuppressWarnings("unchecked")
                    HashSet<String> removedIndexData = (HashSet<String>) data.getSerializableExtra("arg_removed_remind_obj");
                    if (null != removedIndexData && removedIndexData.size() > 0) {

                        for (String removedStid : removedIndexData) {
                            if (bottomLayout != null) {
                                bottomLayout.clickRemoveByIndex(removedStid);
                            }
                        }
                    }
                    //删除选择界面删除数据
                    @SuppressWarnings("unchecked")
                    HashSet<String> removedContainStidData = (HashSet<String>) data.getSerializableExtra("arg_removed_remind_stid");
                    if (null != removedContainStidData && removedContainStidData.size() > 0) {

                        for (String removedStid : removedContainStidData) {
                            if (bottomLayout != null) {
                                bottomLayout.clickRemoveByStid(removedStid);
                            }
                        }
                    }
                    break;
                default:
                    break;


            }
        }
    }
}
