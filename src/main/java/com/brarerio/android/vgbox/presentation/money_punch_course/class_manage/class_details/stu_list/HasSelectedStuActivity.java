/*
 * Shows a six-column grid of already selected students and lets the user remove them one by one.
 * The student list comes from the first entry of a JSON array of RemindPostBean. That JSON arrives
 * in an intent extra, or in a file cache when one of the static startactivity overloads found it
 * larger than 90000 UTF-8 bytes. onCreate binds the views, parseIntent loads the data, then the
 * title and grid are built. Each removal records the bean's pos, or its stid when pos is empty or
 * "a-a". onBackPressed returns both sets with RESULT_OK to whoever started the screen for
 * RequestCode.HAS_SELECT_REMIND_OBJ.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.stu_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.brarerio.android.vgbox.util.cache.FileCacheManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class HasSelectedStuActivity extends BaseActivity {

    /**
     * Values stored under "arg_show_type": the fragment overload sends 0 and the activity overload
     * sends 1.
     */
    public static final int TYPE_REMIND_OBJ = 0;
    public static final int TYPE_COURSE_ARRANGE_OBJ = 1;
    @BindView(R.id.iv_finish)
    ImageView mIvFinish;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private HasSelectedStuAdapter mAdapter;
    /**
     * pos strings of removed students whose pos was set and not "a-a"; returned as
     * "arg_removed_remind_obj".
     */
    private HashSet<String> mRemovedIndexSet;
    /**
     * stid of removed students whose pos was empty or "a-a"; returned as
     * "arg_removed_remind_stid".
     */
    private HashSet<String> mRemovedStidSet;
    private List<RemindPostBean> mRemindPostBeans;
    /**
     * The adapter is given this same list, so removing from it here changes what the grid draws
     * once it is notified.
     */
    private List<RemindPostBean.StuListBean> mDataList;

    private void initRecyclerView() {

        mAdapter = new HasSelectedStuAdapter(this, mDataList);
        mAdapter.setOnItemRemoveListener(new HasSelectedStuAdapter.ItemRemoveListener() {
            @Override
            public void onRemoved(int removePos, RemindPostBean.StuListBean bean) {

                Debug.log(BaseActivity.TAG, "removePos " + removePos);

                // Nothing is left to remove, so the screen just closes and returns the sets as
                // they are.
                if (mDataList.size() == 0) {
                    onBackPressed();
                } else {

                    // removePos was captured when the row was bound, so a tap that no longer fits
                    // the shrunken list is dropped.
                    if (removePos >= mDataList.size())
                        return;

                    String pos = bean.getPos();
                    String stid = bean.getStid();
                    // A bean with pos "3" adds "3" to the index set; a bean with pos "a-a" or an
                    // empty pos adds its stid instead.
                    if (StringUtil.isEmpty(pos) || pos.equals("a-a")) {
                        mRemovedStidSet.add(stid);
                    } else {
                        mRemovedIndexSet.add(pos);
                    }

                    mDataList.remove(removePos);
                    // A full refresh is needed, not an item removal, because every holder captured
                    // its position at bind time and must rebind to get its new index.
                    mAdapter.notifyDataSetChanged();

                    mTvTitle.setText("已选择" + mDataList.size() + "人");
                    // Removing the last student closes the screen at once, so the caller gets the
                    // result without another tap.
                    if (mDataList.size() == 0) {
                        onBackPressed();
                    }
                }
            }
        });

        mRv.setLayoutManager(new GridLayoutManager(this, 6));
        mRv.setAdapter(mAdapter);
        mRv.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = mRv.getItemAnimator();
        // Turns off change animations so rows redrawn by the full refresh do not cross-fade.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void parseIntent() {
        mRemindPostBeans = new ArrayList<>();
        mDataList = new ArrayList<>();

        // True means startactivity wrote the JSON to the file cache instead of the intent.
        boolean parse = getIntent().getBooleanExtra("arg_remind_stu_json_save_local", false);
        String json;
        if (parse) {
            json = FileCacheManager.getInstance(this).getStringCache("create_notification_select_obj_data");
        } else {
            json = getIntent().getStringExtra("arg_remind_stu_json");

        }

        try {
            // Gson returns null for null or empty input, which the size check below and onCreate
            // both handle.
            mRemindPostBeans = new Gson().fromJson(json, new TypeToken<List<RemindPostBean>>() {
            }.getType());
            if (mRemindPostBeans != null && mRemindPostBeans.size() > 0)
                mDataList.addAll(mRemindPostBeans.get(0).getStuList());
        } catch (JsonSyntaxException e) {
            // On malformed JSON mRemindPostBeans stays the empty list made above, so onCreate
            // returns before building the grid.
            Debug.log(TAG, "传递的数据有问题");
        }
    }

    public static void startactivity(Activity activity, String json) {
        // A null payload starts nothing and returns no result.
        if (json == null) return;

        Intent i = new Intent(activity, HasSelectedStuActivity.class);
        try {

            if (json != null) {
                Debug.log(TAG, "发送对象的数据长度为：" + json.getBytes("utf-8").length);

                // A 120000-byte payload goes to the file cache under a fixed key, and the intent
                // carries only the flag; this keeps large data out of the intent extras.
                boolean saveLocal = json.getBytes("utf-8").length > 90000;
                i.putExtra("arg_remind_stu_json_save_local", saveLocal);

                i.putExtra("arg_show_type", TYPE_COURSE_ARRANGE_OBJ);

                if (saveLocal) {
                    FileCacheManager.getInstance(activity).cacheStringFile("create_notification_select_obj_data", json);
                } else {
                    i.putExtra("arg_remind_stu_json", json);
                }
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Started for a result so onBackPressed's removed sets reach the calling activity's
        // onActivityResult.
        activity.startActivityForResult(i, RequestCode.HAS_SELECT_REMIND_OBJ);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent();
        // Both sets are HashSets, which are Serializable, so they travel as extras.
        i.putExtra("arg_removed_remind_obj", mRemovedIndexSet);
        i.putExtra("arg_removed_remind_stid", mRemovedStidSet);
        setResult(RESULT_OK, i);
        super.onBackPressed();
    }

    @OnClick(R.id.iv_finish)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_finish) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_has_select_stu);
        ButterKnife.bind(this);
        parseIntent();
        // With no parsed data the screen stays open with no title text and an empty grid.
        if (mRemindPostBeans == null || mRemindPostBeans.size() == 0) return;

        mTvTitle.setText("已选择" + mRemindPostBeans.get(0).getStuList().size() + "人");

        initRecyclerView();

        mRemovedIndexSet = new HashSet<>();
        mRemovedStidSet = new HashSet<>();
    }

    /**
     * Same as the activity overload, but it tags the show type as TYPE_REMIND_OBJ, and the result
     * is delivered to the fragment.
     */
    public static void startactivity(FragmentBase fragmentbase, String json) {
        if (json == null) return;

        Intent i = new Intent(fragmentbase.getActivity(), HasSelectedStuActivity.class);
        try {
            i.putExtra("arg_show_type", TYPE_REMIND_OBJ);

            if (json != null) {
                Debug.log(TAG, "发送对象的数据长度为：" + json.getBytes("utf-8").length);

                boolean saveLocal = json.getBytes("utf-8").length > 90000;
                i.putExtra("arg_remind_stu_json_save_local", saveLocal);

                if (saveLocal) {
                    FileCacheManager.getInstance(fragmentbase.getActivity()).cacheStringFile("create_notification_select_obj_data", json);
                } else {
                    i.putExtra("arg_remind_stu_json", json);
                }

            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        fragmentbase.startActivityForResult(i, RequestCode.HAS_SELECT_REMIND_OBJ);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
