/*
 * Lets the user build a grid of intention courses, edit or delete them, and save the set. The
 * backing list keeps an add-button item last and, when no real courses exist, a sample card first;
 * the adapter renders both. onCreate shows a loading layout and asks the presenter for the saved
 * list, and the presenter's callbacks rebuild the backing list. Item, button and delete taps
 * record selectPosition and open a dialog whose result edits the list in place. save converts the
 * real items and hands them to the presenter, whose success returns the course count to the
 * caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.EnrollIntentionCourseBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.qr_code.set_intention_course.edit_dialog.OptionEditDialog;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class IntentionCourseSettingsActivity extends BaseActivity implements IntentionCourseContract.View {
    public static final String INTENTION_COURSE_NUM = "intention_course_num";


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.ll_refresh)
    LinearLayout mLlRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Display list shared by the adapter and every callback here: real courses in order, a sample
     * card at index 0 only when nothing is saved, and the add-button item at the end.
     */
    private List<IntentionCourseBean> dataBeanList;
    private IntentionCourseSettingsAdapter adapter;
    private OptionEditDialog mOptionEditDialog;
    /**
     * Position of the last tapped row; the dialog and delete callbacks read it later, so it must
     * be set before either dialog opens.
     */
    private int selectPosition;
    private KProgressHUD mHud;

    private IntentionCourseContract.Presenter presenter;


    /**
     * The sample card is flagged with exampleFlg, so save skips it and onSaveSuccess leaves it out
     * of the count.
     */
    private void addExample() {
        IntentionCourseBean dataBean = new IntentionCourseBean();
        dataBean.exampleFlg = true;
        dataBean.courseName = "星河艺术中心";
        dataBean.courseIntro = "升学辅导小学同步课外辅导青少年";
        dataBean.money = new BigDecimal(300.0);
        dataBean.otherContent = "共15课时";
        dataBeanList.add(dataBean);
    }

    /**
     * The button item carries only isButton; save stops one short of the list end to leave it out.
     */
    private void addButton() {
        IntentionCourseBean dataBean = new IntentionCourseBean();
        dataBean.isButton = true;
        dataBeanList.add(dataBean);
    }

    private void initData() {
        presenter = new IntentionCoursePresenter(this, this);
        mHud = HUDUtils.create(this, "正在保存");
    }


    private void initView() {
        mTvTitle.setText("设置意向课程");

        dataBeanList = new ArrayList<>();
        addExample();
        addButton();

        adapter = new IntentionCourseSettingsAdapter(dataBeanList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        adapter.setMaxCount(6);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void initListener() {
        adapter.setOnClickListener(new IntentionCourseSettingsAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                selectPosition = position;
                showOptionEditDialog(dataBeanList.get(position));
            }

            @Override
            public void onButtonClick(int position) {
                selectPosition = position;
                showOptionEditDialog(null);
            }

            @Override
            public void onDeleteClick(int position) {
                selectPosition = position;
                showDeleteDialog();
            }
        });
    }

    private void save() {
        mHud.show();
        List<EnrollIntentionCourseBean.ListBean> list = new ArrayList<>();
        // Stops before the last index to drop the button item and skips the sample card. ordernum
        // is the list index, so [A, B, button] sends A with 0 and B with 1, while [sample, button]
        // sends an empty list.
        for (int i = 0; i < dataBeanList.size() - 1; i++) {
            if (dataBeanList.get(i).exampleFlg) {
                continue;
            }
            EnrollIntentionCourseBean.ListBean bean = new EnrollIntentionCourseBean.ListBean();
            bean.ordernum = i;
            bean.id = dataBeanList.get(i).id;
            bean.cilname = dataBeanList.get(i).courseName;
            bean.cilintroduction = dataBeanList.get(i).courseIntro;
            bean.price = dataBeanList.get(i).money;
            bean.remarks = dataBeanList.get(i).otherContent;
            list.add(bean);
        }
        presenter.saveIntentionCourse(list);
    }


    private void setDataStatus() {
        // Serves both load and save replies: it hides the loading layout and dismisses the HUD
        // only if a save had shown it.
        mLlRefresh.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    private void showDeleteDialog() {
        DialogUtil.showCommonDialog(this, "", "确定要删除该意向课程？", "取消",
                "删除", new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        // Removes the row at the recorded position; the full refresh after
                        // notifyItemRemoved rebinds every remaining row after the shift.
                        dataBeanList.remove(selectPosition);
                        adapter.notifyItemRemoved(selectPosition);
                        adapter.notifyDataSetChanged();
                    }
                });
    }


    private void showOptionEditDialog(IntentionCourseBean intentionCourseBean) {
        mOptionEditDialog = new OptionEditDialog(this, intentionCourseBean);
        mOptionEditDialog.show();
        mOptionEditDialog.setOnClickListner(new OptionEditDialog.OnClickListener() {
            @Override
            public void onSaveClick(IntentionCourseBean bean) {
                // Three cases, traced on the list. With [sample, button], a tap on the button
                // gives position 1, and the new course replaces the sample at 0. With [A, button],
                // the button sits at size-1, so the course is inserted before it, giving [A, new,
                // button] and an insert notice at 1. Any lower position is an in-place edit of
                // that row.
                if (selectPosition == 1 && dataBeanList.get(0).exampleFlg) {
                    dataBeanList.set(0, bean);
                    adapter.notifyItemChanged(0);
                } else if (selectPosition == dataBeanList.size() - 1) {
                    dataBeanList.add(dataBeanList.size() - 1, bean);
                    adapter.notifyItemInserted(dataBeanList.size() - 2);
                } else if (selectPosition < dataBeanList.size() - 1) {
                    dataBeanList.set(selectPosition, bean);
                    adapter.notifyItemChanged(selectPosition);
                }
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @Override
    protected String getCacheKeys() {
        // Builds two endpoint keys, each with the current user's suffix, joined by a comma.
        String upLoadIntentionCourse = "appEnrolStudentsManage/createEnrStuIntentionalCourse" +
                UserRepository.getInstance().getCacheKeySuffix();
        String getIntentionCourseList = "appEnrolStudentsManage/getEnrStuIntentionalCourseList" +
                UserRepository.getInstance().getCacheKeySuffix();

        return upLoadIntentionCourse + "," + getIntentionCourseList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_course_settings);
        unbinder = ButterKnife.bind(this);
        // The loading layout is shown before the request and hidden by setDataStatus in whichever
        // reply arrives.
        mLlRefresh.setVisibility(View.VISIBLE);
        initData();
        // initView must come before initListener, which attaches to the adapter that initView
        // creates. Both come before the request, so its callbacks find the list and the adapter
        // ready.
        initView();
        initListener();

        presenter.findIntentionCourseList();
    }

    @Override
    public void getDataSuccess(List<EnrollIntentionCourseBean.ListBean> data) {
        setDataStatus();
        // A non-empty server list replaces everything, sample included, and then the button is
        // appended again as the last item.
        dataBeanList.clear();
        for (int i = 0; i < data.size(); i++) {
            IntentionCourseBean bean = new IntentionCourseBean();
            bean.id = data.get(i).id;
            bean.courseName = data.get(i).cilname;
            bean.courseIntro = data.get(i).cilintroduction;
            bean.money = data.get(i).price;
            bean.otherContent = data.get(i).remarks;
            dataBeanList.add(bean);
        }
        addButton();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void noData() {
        setDataStatus();
        dataBeanList.clear();
        addExample();
        addButton();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String errorMessage) {
        setDataStatus();
        ToastUtil.toastCenter(this, errorMessage);
    }

    @Override
    public void onSaveFail(String errorMessage) {
        setDataStatus();
        ToastUtil.toastCenter(this, "保存失败，" + errorMessage);
    }

    @Override
    public void onSaveSuccess() {
        setDataStatus();
        ToastUtil.toastCenter(this, "保存成功");
        Intent intent = new Intent();
        // Counts real courses: the list size minus the button, minus one more if index 0 is the
        // sample. So [A, B, button] gives 2 and [sample, button] gives 0.
        intent.putExtra(INTENTION_COURSE_NUM, dataBeanList.size() - 1 - (dataBeanList.get(0).exampleFlg ? 1 : 0));
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    @OnClick({R.id.iv_finish, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            default:
        }
    }
}
