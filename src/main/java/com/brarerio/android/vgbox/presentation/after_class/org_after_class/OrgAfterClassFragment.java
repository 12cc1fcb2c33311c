/*
 * Shows one kind of after-class content for an organization as a pull-to-refresh, load-more list,
 * and opens the matching detail screen when a row is tapped. The kind (notice, question bank or
 * homework) comes from the "type" argument. loadData binds everything through init, then asks the
 * presenter for the cached list and for a fresh first page. The view callbacks that follow all
 * change the single dataBeanList the adapter shows, then call setDataStatus to end spinners and
 * toggle the empty view. Returning with RESULT_OK from a create or detail screen reloads the first
 * page.
 */
package com.brarerio.android.vgbox.presentation.after_class.org_after_class;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.MyApplication;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.AfterClassListBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.after_class.homework.create_homework.CreateHomeworkActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.HomeworkDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.homework_example_details.HomeworkExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.homework.homework_details.read_reply_dialog.ReadReplyDialog;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.ContentBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.CreateNoticeActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.NoticeDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.notice_details.notice_example_details.NoticeExampleDetailsActivity;
import com.brarerio.android.vgbox.presentation.after_class.org_after_class.org_message_notice.OrgMessageNoticeActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.commit_little_question.CommitQuestionActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.little_question.little_question_details.LittleQuestionDetailsActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.common_recycler.CommonRecyclerViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 课后管理-机构
 */
public class OrgAfterClassFragment extends FragmentBase implements OrgAfterClassContract.View {
    /**
     * Type codes given to newInstance and compared with mType. setTotalNum maps them to tab
     * indexes 0, 1 and 2, and sendAfterClass uses them to pick a create screen.
     */
    public static final String TYPE_NOTICE = "00";
    public static final String TYPE_QB = "01";
    public static final String TYPE_HOMEWORK = "02";
    /**
     * Stays empty when no arguments bundle is set. An empty value matches no switch case, so no
     * samples, tab counts or create screens apply.
     */
    private String mType = "";

    private CommonRecyclerViewHolder holder;
    private OrgAfterClassAdapter mAdapter;
    private OrgAfterClassContract.Presenter presenter;
    /**
     * The one list behind the adapter. It is passed to the adapter's constructor, and every change
     * to it here is followed by a notify call so the screen matches the list.
     */
    private List<AfterClassListBean.DataBean> dataBeanList = new ArrayList<>();
    private KProgressHUD mHud;

    /**
     * The value is stored under the "type" key, which init reads back into mType.
     */
    public static OrgAfterClassFragment newInstance(String type) {
        OrgAfterClassFragment fragment = new OrgAfterClassFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_org_after_class;
    }

    @Override
    protected Unbinder bindViews(View view) {
        // The holder gives access to the shared list layout's views: loading panel, empty state,
        // refresh layout and recycler. init depends on it, so the views must be bound before
        // loadData runs.
        holder = new CommonRecyclerViewHolder(view);
        return ButterKnife.bind(this, view);
    }

    /**
     * presenter is assigned only in setPresenter. The calls in loadData right after init therefore
     * depend on that callback having run while the presenter was being built.
     */
    private void init() {
        holder.llLoading.setVisibility(View.VISIBLE);
        if (getArguments() != null) {
            mType = getArguments().getString("type");
        }
        new OrgAfterClassPresenter(this, getContext());
        mHud = HUDUtils.create(getContext());
        holder.ivNoData.setImageResource(R.mipmap.daiban_null_ico);
        holder.tvNoData.setText("尚未发布内容");
        // Keeps load-more from firing when the rows do not fill the screen, so a short list never
        // asks for a second page.
        holder.smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        holder.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // true asks for the next page to append, while onRefresh passes false to reload
                // from the first page.
                presenter.getAfterClassList(true, mType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getAfterClassList(false, mType);
            }
        });
        mAdapter = new OrgAfterClassAdapter(dataBeanList);
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        holder.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new OrgAfterClassAdapter.OnClickListener() {
            @Override
            public void onHomeworkItemClick(int position) {
                // Sample rows exist only on the device, so the example screen receives the whole
                // bean, not an id. The cast assumes DataBean is Serializable.
                if (dataBeanList.get(position).isExampleFlg) {
                    Intent intent = new Intent(getContext(), HomeworkExampleDetailsActivity.class);
                    intent.putExtra("example_bean", (Serializable) dataBeanList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), HomeworkDetailsActivity.class);
                    intent.putExtra("homework_id", dataBeanList.get(position).id);
                    // Detail screens use request code 17106 and create screens use 17105.
                    // onActivityResult reloads the list for either one.
                    startActivityForResult(intent, 17106);
                }
            }

            @Override
            public void onHomeworkReadReplyItemClick(int position) {
                // Sample beans are never given an id, so the read/reply dialog is skipped for
                // them.
                if (dataBeanList.get(position).isExampleFlg) {
                    return;
                }
                new ReadReplyDialog(getContext(), dataBeanList.get(position).id);
            }

            @Override
            public void onNewNoticeBarClick() {
                startActivityForResult(new Intent(getContext(), OrgMessageNoticeActivity.class), 17106);
            }

            @Override
            public void onNoticeItemClick(int position) {
                // Marks the notice as read on the device before opening it, so the unread mark
                // clears at once. For example, readflg "00" becomes "01" and only that row is
                // rebound.
                if (TextUtils.equals(dataBeanList.get(position).readflg, "00")) {
                    dataBeanList.get(position).readflg = "01";
                    mAdapter.notifyItemChanged(position);
                }
                if (dataBeanList.get(position).isExampleFlg) {
                    Intent intent = new Intent(getContext(), NoticeExampleDetailsActivity.class);
                    intent.putExtra("notice_example_bean", (Serializable) dataBeanList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), NoticeDetailsActivity.class);
                    intent.putExtra("notice_id", dataBeanList.get(position).id);
                    intent.putExtra("send_flg", dataBeanList.get(position).sendflg);
                    startActivityForResult(intent, 17106);
                }
            }

            @Override
            public void onQbItemClick(int position) {
                Intent intent = new Intent(getContext(), LittleQuestionDetailsActivity.class);
                intent.putExtra("question_bank_id", dataBeanList.get(position).id);
                // The detail screen is told it is showing an example when the row's orgid equals
                // "-1".
                intent.putExtra("example_flg", TextUtils.equals(dataBeanList.get(position).orgid, "-1"));
                startActivityForResult(intent, 17106);
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        init();
        // The cached list is requested before the network request, and the network request reloads
        // from the first page.
        presenter.getAfterClassListCache(mType);
        presenter.getAfterClassList(false, mType);
    }

    @Override
    public void setNewNoticeNum(int mTopNoticeNum) {
        // Adds a banner row of type "10" at index 0 only for a positive count. For a count of 3,
        // the banner carries mTopNoticeNum 3 and every other row moves down one place. Click
        // positions index the same list, so they stay aligned.
        if (mTopNoticeNum > 0) {
            AfterClassListBean.DataBean bean = new AfterClassListBean.DataBean();
            bean.type = "10";
            bean.mTopNoticeNum = mTopNoticeNum;
            dataBeanList.add(0, bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setTotalNum(int size) {
        // Tab counts update only when the host is an OrgAfterClassActivity. "00" goes to tab 0,
        // "01" to tab 1 and "02" to tab 2, and any other type is ignored.
        if (getActivity() instanceof OrgAfterClassActivity) {
            OrgAfterClassActivity activity = (OrgAfterClassActivity) getActivity();
            switch (mType) {
                case TYPE_NOTICE:
                    activity.updateTabNum(0, size);
                    break;
                case TYPE_QB:
                    activity.updateTabNum(1, size);
                    break;
                case TYPE_HOMEWORK:
                    activity.updateTabNum(2, size);
                    break;
            }
        }
    }

    /**
     * Opens the create screen for the given type with request code 17105. A code that matches no
     * case opens nothing.
     */
    public void sendAfterClass(String type) {
        switch (type) {
            case TYPE_NOTICE:
                startActivityForResult(new Intent(getContext(), CreateNoticeActivity.class), 17105);
                break;
            case TYPE_QB:
                startActivityForResult(new Intent(getContext(), CommitQuestionActivity.class), 17105);
                break;
            case TYPE_HOMEWORK:
                startActivityForResult(new Intent(getContext(), CreateHomeworkActivity.class), 17105);
                break;
        }
    }

    /**
     * Builds two example notices whose content is a ContentBean turned into JSON with Gson, not
     * plain text, and the second one carries an image URL.
     */
    private void addNoticeSample() {
        AfterClassListBean.DataBean bean = new AfterClassListBean.DataBean();
        bean.isExampleFlg = true;
        bean.title = "关于等级考试的通知";
        ContentBean contentBean = new ContentBean();
        contentBean.textContent = "各位同学：考试将于12月20日9时30分进行，此次等级考试由教育部考试中心主办的全国统一考试，考生不受年龄、职业、学历等背景的限制，任何人均可根据个人实际情况，选考不同等级的考试。祝各位同学考试顺利！";
        bean.content = new Gson().toJson(contentBean);
        bean.name = "示例学堂";
        bean.createtime = "2019-11-11 09:30:00";
        bean.tonum = 517;
        bean.readnum = 123;
        AfterClassListBean.DataBean bean1 = new AfterClassListBean.DataBean();
        bean1.isExampleFlg = true;
        bean1.title = "国庆节放假通知";
        ContentBean contentBean1 = new ContentBean();
        contentBean1.textContent = "各位同学： 国庆将至，本机构国庆节放假安排如下： 10月1日(星期一)至10月8日(星期一)放假，共8天。其中9月29日(星期六)正常上课，9月30日(星期天)放假。 节假日期间，请大家注意出行安全，祝大家度过一个美好的假期~";
        contentBean1.imageUrl = "http://static.sample-school.example/bigc/image/20191113/0_174646966437.jpg";
        bean1.content = new Gson().toJson(contentBean1);
        bean1.name = "示例学堂";
        bean1.createtime = "2019-09-29 09:30:00";
        bean1.tonum = 517;
        bean1.readnum = 123;
        // Both rows are inserted at index 0, so bean1 goes in first and bean is then placed ahead
        // of it. The list ends up as bean, bean1, then whatever followed.
        dataBeanList.add(0, bean1);
        dataBeanList.add(0, bean);
    }

    /**
     * The homework sample keeps its content as plain text with line breaks, not JSON, and it
     * carries a reply count and type "02".
     */
    private void addHomeWorkSample() {
        AfterClassListBean.DataBean bean = new AfterClassListBean.DataBean();
        bean.isExampleFlg = true;
        bean.type = "02";
        bean.title = "阅读下列短文，并完成练习。";
        bean.content = "五花山\n春天的山是绿色的，那绿色淡淡的，许多树叶刚冒出芽来，还带着嫩嫩的黄色呢。" +
                "\n夏天的山也是绿色的，那绿色浓浓的，一片片树叶，不管是大的还是小的，" +
                "都像被绿油彩涂过，连雨点落上去，都给染绿了。" +
                "\n秋天的山不再是一种颜色了。下过一场秋霜，有的树林变成了金黄色，" +
                "好像所有的阳光都集中到那儿去了；有的树林变成了杏黄色，远远望去，" +
                "就像枝头挂满了熟透的杏和梨；有的树林变成了火红色，风一吹，" +
                "树林跳起舞来，就像一簇簇火苗在跳跃；还有的树林变处紫红紫红，" +
                "跟剧场里的紫绒幕布的颜色一样。只有松柏秋霜，针一样的叶子还是那么翠绿。" +
                "\n秋天的山一片金黄，一片火红，一片翠绿……人们给这五颜六色的山起了" +
                "个好听的名字，叫“五花山”。\n1、\u00a0\u00a0\u00a0 这篇短文共写了______、______、______三个季节时候的" +
                "山，重点写了______季的山的景色。 （4分）\n2、\u00a0\u00a0\u00a0 秋天的山有______、______、" +
                "______等颜色。 （3分）\n3、\u00a0\u00a0\u00a0 用~~~~~~~~~画出第四自然段中的比喻句。 （3分）";
        bean.name = "示例学堂";
        bean.createtime = "2019-12-01 09:30:00";
        bean.tonum = 517;
        bean.readnum = 123;
        bean.replycnt = 23;
        dataBeanList.add(0, bean);
    }

    @Override
    public void getListDataSuccess(List<AfterClassListBean.DataBean> mList, boolean dataExist) {
        // dataExist false means a new first page: old rows are cleared and the application's
        // after-class time is updated. Otherwise rows are appended; for example, a second page of
        // 10 after 10 existing rows gives 20.
        if (!dataExist) {
            dataBeanList.clear();
            MyApplication.updateAfterclassTime();
        }
        dataBeanList.addAll(mList);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String failMsg) {
        // A failure keeps the current rows but still ends the refresh and loading indicators.
        ToastUtil.toastCenter(getContext(), failMsg);
        setDataStatus();
    }

    @Override
    public void noMoreData(boolean nomore) {
        if (nomore) {
            // With a 1 ms delay this finishes loading as successful and marks that there is no
            // more data, which turns off further load-more. Passing false resets that flag so
            // load-more works again after a refresh.
            holder.smartRefreshLayout.finishLoadMore(1, true, true);
        } else {
            holder.smartRefreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void noMoreData() {

    }

    @Override
    public void noData() {
        // Old rows are cleared before samples are added so they do not mix. The question bank type
        // gets no samples, so its empty state shows.
        dataBeanList.clear();
        // Show sample entries when the list is empty
        switch (mType) {
            case TYPE_NOTICE:
                addNoticeSample();
                break;
            case TYPE_HOMEWORK:
                addHomeWorkSample();
                break;
        }
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void setPresenter(OrgAfterClassContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getUid() {
        return null;
    }

    @Override
    public boolean isViewFinished() {
        // Treats a missing or finishing host as finished, so late presenter callbacks such as
        // showLoading do nothing once the screen is closing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isViewFinished()) return;
        if (isShow) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    /**
     * Shared clean-up after every result: hide the first loading panel, dismiss the HUD and stop
     * any refresh or load-more animation. The empty view depends only on the list size, so sample
     * or banner rows keep it hidden.
     */
    private void setDataStatus() {
        holder.llLoading.setVisibility(View.GONE);
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
        if (holder.smartRefreshLayout.isRefreshing()) {
            holder.smartRefreshLayout.finishRefresh();
        }
        if (holder.smartRefreshLayout.isLoading()) {
            holder.smartRefreshLayout.finishLoadMore();
        }
        holder.llNoData.setVisibility(dataBeanList == null || dataBeanList.size() <= 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. For either request code the HUD is shown and the first
        // page is reloaded, and setDataStatus dismisses the HUD when the result arrives.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17106:
                case 17105:
                    showLoading(true);
                    presenter.getAfterClassList(false, mType);
                    break;
            }
        }
    }
}
