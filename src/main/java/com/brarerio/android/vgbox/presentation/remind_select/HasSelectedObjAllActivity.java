/*
 * Shows the classes and students chosen as send targets, lets the user remove students one by one,
 * and hands the removals back to the caller. The static starters put the JSON in an intent extra,
 * or in the file cache when it is over 90,000 UTF-8 bytes, and set a flag that says which.
 * parseIntent reads from the source the flag names and decodes the JSON with Gson into
 * mRemindPostBeans, which the adapter displays. The removal listener mutates that list, records
 * each removed student in one of two sets, and refreshes the counts. onBackPressed returns both
 * sets with RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.remind_select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.Debug;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.RemindPostBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.HasSelectObjAdapter;
import com.brarerio.android.vgbox.presentation.remind_select.adapter.HasSelectedObjSubAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 已选学员详情页面，从创建通知、课程编排组件跳转过来
 * */
public class HasSelectedObjAllActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_statistic)
    TextView mTvStatistic;
    /**
     * Decoded classes, each with its student list; it is passed to the adapter and edited in place
     * by the removal listener.
     */
    private List<RemindPostBean> mRemindPostBeans;
    private HasSelectObjAdapter mAdapter;
    /**
     * pos values of removed students whose pos is non-empty and not "a-a"; sent back under
     * "arg_removed_remind_obj".
     */
    private HashSet<String> mRemovedIndexSet;
    /**
     * stid values of removed students whose pos is empty, null or "a-a"; sent back under
     * "arg_removed_remind_stid".
     */
    private HashSet<String> mRemovedStidSet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_has_select_stu);
        ButterKnife.bind(this);

        // Must run before the emptiness check, because it is what fills mRemindPostBeans.
        parseIntent();

        mTvTitle.setText("全部");

        // Gson gives null for a null or empty JSON string, so both a missing payload and an empty
        // array stop setup here.
        if (mRemindPostBeans == null || mRemindPostBeans.size() == 0) {
            return;
        }

        initRecyclerView();
        // Marks the first class as selected by its claid.
        mAdapter.setSelect(mRemindPostBeans.get(0).getClaid());
        setStatisticTxt(mRemindPostBeans);

        mRemovedIndexSet = new HashSet<>();
        mRemovedStidSet = new HashSet<>();
    }

    /**
     * 统计发送对象的数量：班级数、学员数、去重的学员数
     *
     * @return int[int, int, int] 数组：int[0] = 班级数, int[1] = 学员数,
     * int[2] = 去重的学员数
     */
    private int[] getStatisticsNum(List<RemindPostBean> list) {
        // Flattens the students of every class into one list; classes with null or empty lists add
        // nothing.
        List<RemindPostBean.StuListBean> stuListBeans = new ArrayList<>();

        for (RemindPostBean remindPostBean : list) {
            if (CommonUtil.isListEmpty(remindPostBean.getStuList())) {
                continue;
            }
            stuListBeans.addAll(remindPostBean.getStuList());
        }

        int stuNum = 0;      //学员数量
        int stuNumNoRepeat = 0; //去重的学员数量

        // Duplicates are counted by uid. Example: class A has uids u1, u2 and class B has u2, u3,
        // giving stuNum 4 and stuNumNoRepeat 3.
        HashSet<String> uids = new HashSet<>();
        for (RemindPostBean.StuListBean stuListBean : stuListBeans) {
            String uid = stuListBean.getUid();
            stuNum ++;
            if (!uids.contains(uid)) {
                uids.add(stuListBean.getUid());
                stuNumNoRepeat ++;
            }
        }

        // Index 0 is list.size(), so a class with no students still counts. The example above
        // returns {2, 4, 3}.
        return new int[]{list.size(), stuNum, stuNumNoRepeat};
    }

    private void initRecyclerView() {

        mAdapter = new HasSelectObjAdapter(this, mRemindPostBeans);

        // removePos indexes the class's student list, and parentPos indexes mRemindPostBeans.
        mAdapter.setOnItemRemoveListener(new HasSelectedObjSubAdapter.ItemRemoveListener() {
            @Override
            public void onRemoved(int removePos, int parentPos) {
                Debug.log(d, "removePos " + removePos + "parentPos " + parentPos);

                // If no class is left there is nothing to remove from, so it just leaves with the
                // current result.
                if (mRemindPostBeans.size() == 0) {
                    HasSelectedObjAllActivity.this.onBackPressed();
                    return;
                }

                List<RemindPostBean.StuListBean> stuList = mRemindPostBeans.get(parentPos).getStuList();

                // An index past the end of the student list is ignored rather than throwing.
                if (removePos >= stuList.size()) {
                    return;
                }

                /*
                记录要删除的学员信息
                 */
                String pos = stuList.get(removePos).getPos();
                // pos and stid are read before the remove, while the student is still in the list.
                String stid = stuList.get(removePos).getStid();
                stuList.remove(removePos);
                
                // Example: pos "3" goes into mRemovedIndexSet, while pos "" or "a-a" puts the stid
                // into mRemovedStidSet instead.
                if (!StringUtil.isEmpty(pos) && !pos.equals("a-a")) {
                    mRemovedIndexSet.add(pos);
                } else {
                    mRemovedStidSet.add(stid);
                }

                // Redraws the class row so its student list no longer shows the removed student.
                mAdapter.notifyItemChanged(parentPos);

                // When the last student of a class goes, the class is deselected by claid and its
                // row is removed. When it was the last class, the page closes through
                // onBackPressed, which returns the result.
                if (stuList.size() == 0) {

                    mAdapter.removeSelected(mRemindPostBeans.get(parentPos).getClaid());
                    mAdapter.notifyItemChanged(parentPos);
                    // Bounds check before removing, so a parentPos that no longer exists is
                    // skipped.
                    if (mRemindPostBeans.size() > parentPos) {
                        mRemindPostBeans.remove(parentPos);
                        mAdapter.notifyItemRemoved(parentPos);
                        mAdapter.notifyDataSetChanged();

                        if (mRemindPostBeans.size() == 0) {
                            HasSelectedObjAllActivity.this.onBackPressed();
                        }
                    }
                }

                // Recomputes the counts from the edited list after every removal.
                setStatisticTxt(mRemindPostBeans);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setAdapter(mAdapter);

        // Turns off change animations, so the notifyItemChanged calls above redraw rows without a
        // cross-fade.
        RecyclerView.ItemAnimator itemAnimator = mRv.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        mAdapter.notifyDataSetChanged();
    }

    private void parseIntent() {
        mRemindPostBeans = new ArrayList<>();
        String json;
        // The flag set by the starters picks the source: the file cache under a fixed key for
        // large payloads, or the intent extra.
        if (getIntent().getBooleanExtra("arg_remind_stu_json_save_local", false)) {
            json = FileCacheManager.getInstance(this).getStringCache("create_notification_select_obj_data");
        } else {
            json = getIntent().getStringExtra("arg_remind_stu_json");
        }
        try {
            // The TypeToken keeps the element type, so Gson builds a list of RemindPostBean. On
            // malformed JSON the error is only logged and the empty list created first is kept.
            mRemindPostBeans = new Gson().fromJson(json, new TypeToken<List<RemindPostBean>>() {
            }.getType());
        } catch (JsonSyntaxException jsonSyntaxException) {
            Debug.log(d, "传递的数据有问题");
        }
    }

    @OnClick({R.id.iv_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    private void setStatisticTxt(List<RemindPostBean> remindPostBeans) {
        int[] statistics = getStatisticsNum(remindPostBeans);
        String statisticText;

        // A missing show type counts as TYPE_REMIND_OBJ. With counts {2, 4, 3} the course-arrange
        // text gives 2 classes and 4 students; the other text also adds 3 send targets.
        if (getIntent().getIntExtra("arg_show_type", TYPE_REMIND_OBJ) == TYPE_COURSE_ARRANGE_OBJ) {
            statisticText = "共" + statistics[0] + "个班" + "，" + statistics[1] + "名学员";
        } else {
            statisticText = "共" + statistics[0] + "个班" + "，" + statistics[1] + "名学员 " + "，" + statistics[2] + "名发送对象";
        }

        Debug.log(d, statisticText);

        mTvStatistic.setText(statisticText);
    }

    /**
     * Values for the "arg_show_type" extra; they choose the statistics text format.
     */
    public static final int TYPE_REMIND_OBJ = 0;
    public static final int TYPE_COURSE_ARRANGE_OBJ = 1;

    /**
     * Fragment starter that uses the remind format. A null JSON starts nothing.
     */
    public static void startactivity(FragmentBase fragmentBase, String resultJson) {
        if (resultJson == null) {
            return;
        }
        Intent intent = new Intent(fragmentBase.getActivity(), HasSelectedObjAllActivity.class);
        boolean saveFile = false;
        intent.putExtra("arg_show_type", TYPE_REMIND_OBJ);
        if (resultJson != null) {
            try {
                Debug.log(d, "发送对象的数据长度为：" + resultJson.getBytes("utf-8").length);
                // 90 * 1000 = 90,000 bytes. Example: a 120,000-byte payload sets the flag, is
                // written to the file cache, and is left out of the intent.
                saveFile = resultJson.getBytes("utf-8").length > 90 * 1000;
                intent.putExtra("arg_remind_stu_json_save_local", saveFile);
                if (saveFile) {
                    FileCacheManager.getInstance(fragmentBase.getActivity()).cacheStringFile("create_notification_select_obj_data", resultJson);
                } else {
                    intent.putExtra("arg_remind_stu_json", resultJson);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        fragmentBase.startActivityForResult(intent, RequestCode.HAS_SELECT_REMIND_OBJ);
    }

    /**
     * Activity starter. It works like the fragment starter but sets TYPE_COURSE_ARRANGE_OBJ, so
     * the deduplicated count is left out.
     */
    public static void startactivity(Activity activity, String resultJson) {
        if (resultJson == null) {
            return;
        }
        Intent intent = new Intent(activity, HasSelectedObjAllActivity.class);
        boolean saveFile = false;
        if (resultJson != null) {
            try {
                Debug.log(d, "发送对象的数据长度为：" + resultJson.getBytes("utf-8").length);
                saveFile = resultJson.getBytes("utf-8").length > 90 * 1000;
                intent.putExtra("arg_remind_stu_json_save_local", saveFile);
                intent.putExtra("arg_show_type", TYPE_COURSE_ARRANGE_OBJ);
                if (saveFile) {
                    FileCacheManager.getInstance(activity).cacheStringFile("create_notification_select_obj_data", resultJson);
                } else {
                    intent.putExtra("arg_remind_stu_json", resultJson);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        activity.startActivityForResult(intent, RequestCode.HAS_SELECT_REMIND_OBJ);
    }

    /**
     * 跳转到查看学员详情页面
     * */
    public static void startActivityClassStuPage(FragmentBase fragmentBase, String resultJson) {
        if (resultJson == null) {
            return;
        }
        Intent intent = new Intent(fragmentBase.getActivity(), HasSelectedObjAllActivity.class);
        boolean saveFile = false;
        intent.putExtra("arg_show_type", TYPE_REMIND_OBJ);
        intent.putExtra("fromClassdetail", true);
        if (resultJson != null) {
            try {
                Debug.log(d, "发送对象的数据长度为：" + resultJson.getBytes("utf-8").length);
                saveFile = resultJson.getBytes("utf-8").length > 90 * 1000;
                intent.putExtra("arg_remind_stu_json_save_local", saveFile);
                if (saveFile) {
                    FileCacheManager.getInstance(fragmentBase.getActivity()).cacheStringFile("create_notification_select_obj_data", resultJson);
                } else {
                    intent.putExtra("arg_remind_stu_json", resultJson);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        fragmentBase.startActivityForResult(intent, RequestCode.HAS_SELECT_REMIND_OBJ);
    }

    /**
     * Runs for system back, the finish button, and when the last class is removed. It returns both
     * removal sets with RESULT_OK, even when they are empty.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("arg_removed_remind_obj", mRemovedIndexSet);
        intent.putExtra("arg_removed_remind_stid", mRemovedStidSet);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
