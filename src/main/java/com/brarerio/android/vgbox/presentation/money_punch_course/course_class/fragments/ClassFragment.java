/*
 * Shows a searchable, pull-to-refresh, paged list of classes and a per-class action menu, acting
 * as the view side of ClassContract. Every load goes through presenter.getClassList with the
 * current sortFlg, searchKey and closureflg. The presenter answers through the callback methods,
 * which replace or append to dataBeanList and then call setDataStatus to stop spinners, toggle the
 * empty view and notify a hosting CourseClassActivity. Menu actions and OK returns from started
 * activities end in requestWithHud, which reloads the first page under the progress HUD.
 */
package com.brarerio.android.vgbox.presentation.money_punch_course.course_class.fragments;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.im.IMClient;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ClassDetailBean;
import com.brarerio.android.vgbox.bean.ClassOneToOneBean;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.ClassDetailActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.class_details.info.EditClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.class_manage.create_class.CopyClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.CourseClassActivity;
import com.brarerio.android.vgbox.presentation.money_punch_course.course_class.sort_class.SortClassActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.DialogMultiSelect;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassFragment extends FragmentBase implements ClassContract.ClassView {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty_view)
    TextView mTvEmptyView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.iv_show)
    ImageView mIvShow;
    private KProgressHUD mHud;
    private ClassAdapter mAdapter;
    /**
     * Created in initPageView and handed to ClassAdapter; callbacks only clear and refill it in
     * place, and click handlers read beans from it by adapter position.
     */
    private List<ClassOneToOneBean.DataBean> dataBeanList;
    /**
     * Sort flag sent with every list request; starts at "03", is set to "07" after an OK return
     * from the sort screen, and can be replaced through sortList. showMoreDialog and sortList
     * compare it with "07" to decide on pin entries and top labels.
     */
    private String sortFlg = "03";
    /**
     * Closure filter sent with every request: "00" by default, and "" while mIvShow is selected.
     */
    private String closureflg = "00";
    /**
     * Trimmed search text; null until the user edits the field or presses Enter, and passed as is
     * to every request.
     */
    private String searchKey;
    DialogMultiSelect dialogMultiSelect;
    ClassContract.Presenter presenter;
    /**
     * onActivityResult reloads the list under the HUD when an OK result with this request code
     * returns.
     */
    public static final int CREATE_CLASS_CODE = 4;
    /**
     * Request code used by toSortActivity; an OK return switches sortFlg to "07".
     */
    public static final int SORT_CLASS = 5;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initAndLoad() {
        // initPageView must run before initPageListener, because initPageListener attaches a click listener to
        // mAdapter, which initPageView creates.
        super.initAndLoad();
        initPageData();
        initPageView();
        initPageListener();
        // First-page load (isLoadMore false) with the default sort and closure filter; searchKey
        // is still null at this point.
        presenter.getClassList(false, sortFlg, searchKey, closureflg);
    }

    private void initPageData() {
        // The constructed presenter is not kept here; the presenter field is filled only through
        // setPresenter, which has to happen before initAndLoad requests the list.
        new ClassPresenter(this, getActivity());
        mHud = HUDUtils.create(getActivity());
    }

    private void initPageView() {
        dataBeanList = new ArrayList<>();
        // The cast holds because dataBeanList was created as an ArrayList on the line before.
        mAdapter = new ClassAdapter((ArrayList<ClassOneToOneBean.DataBean>) dataBeanList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerDecoration(getContext(), 12, 0));
        // The same role check also gates the edit, copy, end-or-open and delete entries in
        // showMoreDialog.
        if(UserRepository.getInstance().isOverClassHeaderTeacher()){
            mTvEmptyView.setText("暂无班级\n有课才有班，请先开课后建班");
        }else{
            mTvEmptyView.setText("暂无班级");
        }
    }

    private void initPageListener() {
        mEtSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int i, KeyEvent keyEvent) {
                // Checking ACTION_DOWN makes one Enter press search once; returning false leaves
                // the key event unconsumed for the EditText.
                if (i == KeyEvent.KEYCODE_ENTER
                        && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    mEtSearch.clearFocus();
                    KeyBoardUtils.closeKeybord(mEtSearch, getContext());
                    // The Enter path shows the HUD, while the afterTextChanged path below reloads
                    // without it.
                    mHud.setLabel("正在加载");
                    mHud.show();
                    searchKey = mEtSearch.getText().toString().trim();
                    presenter.getClassList(false, sortFlg, searchKey, closureflg);
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends a new first-page request, so typing three characters sends
                // three requests.
                searchKey = mEtSearch.getText().toString().trim();
                presenter.getClassList(false, sortFlg, searchKey, closureflg);
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // isLoadMore true makes getListDataSuccess append to the list instead of clearing
                // it.
                presenter.getClassList(true, sortFlg, searchKey, closureflg);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data state set by noMoreData so paging works again after a
                // refresh.
                mSmartRefreshLayout.setNoMoreData(false);
                presenter.getClassList(false, sortFlg, searchKey, closureflg);
            }
        });

        mAdapter.setOnClickListener(new ClassAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes dataBeanList directly; the COMPLETE_CLASS_INFO code lets
                // onActivityResult choose how to reload on return.
                ClassOneToOneBean.DataBean bean = dataBeanList.get(position);
                ClassDetailActivity.startClassDetailActivity(
                        bean.claid, bean.className, ClassFragment.this, RequestCode.COMPLETE_CLASS_INFO);
            }

            @Override
            public void onButtonClick(int position) {
                showMoreDialog(dataBeanList.get(position));
            }
        });
    }


    private void setDataStatus() {
        // Both checks let this run after a refresh, a load-more or a HUD-driven load, stopping
        // whichever spinner is active.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        // The empty view appears whenever the list ends up with no items, for example after noData
        // or a failed first load.
        mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
        classListLoadComplete();
    }

    @Override
    public void setPresenter(ClassContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // True when the fragment has no activity or its activity is finishing.
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showLoading(boolean show) {
        if (show) {
            mHud.show();
        } else {
            mHud.dismiss();
        }
    }

    @Override
    public void getListDataSuccess(List<ClassOneToOneBean.DataBean> list, boolean isLoadMore) {
        // A first-page result replaces the list and a load-more result appends, so 10 items
        // followed by a page of 5 gives 15.
        if (!isLoadMore) {
            dataBeanList.clear();
        }
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getListDataFail(String errMsg) {
        ToastUtil.toastCenter(getContext(), errMsg);
        setDataStatus();
    }

    @Override
    public void noMoreData() {
        // Ends the load-more spinner after 1 ms as successful with no more data; that state lasts
        // until onRefresh or requestWithHud clears it.
        mSmartRefreshLayout.finishLoadMore(1, true, true);
    }

    @Override
    public void onError(String error) {
        // Only shows the message; unlike getListDataFail it does not call setDataStatus.
        ToastUtil.toastCenter(getActivity(), error);
    }

    @Override
    public void noData() {
        dataBeanList.clear();
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void getCacheSuccess(List<ClassOneToOneBean.DataBean> list) {
        // Cached data always replaces the list, whatever page was being loaded.
        dataBeanList.clear();
        dataBeanList.addAll(list);
        mAdapter.notifyDataSetChanged();
        setDataStatus();
    }

    @Override
    public void onDeleteClassSuccess() {
        // Reloads the first page under the HUD with the current sort flag before the toast
        // appears.
        requestWithHud(sortFlg);
        ToastUtil.toastCenter(getActivity(), "删除成功");
    }

    @Override
    public void onDeleteClassError(String msg) {
        ToastUtil.toastCenter(getActivity(), "删除班级失败");
    }

    @Override
    public void onEndCourseSuccess() {
        ToastUtil.toastCenter(getActivity(), "结课成功");
        requestWithHud(sortFlg);
    }

    @Override
    public void onEndCourseFailed(String value) {
        ToastUtil.toastCenter(getActivity(), "结课失败:" + value);
    }

    @Override
    public void onOpenCourseSuccess() {
        requestWithHud(sortFlg);
        ToastUtil.toastCenter(getActivity(), "改为开课成功");
    }

    @Override
    public void doEditClass(ClassDetailBean.DataBean dataBean) {
        EditClassActivity.startEditClassActivity(this, dataBean, RequestCode.EDIT_CLASS);
    }

    @Override
    public void doCopyClass(String className, String claid) {
        CopyClassActivity.startCopyClassActivity(this, className, claid, RequestCode.COPY_CLASS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled return leaves the list as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
       if (requestCode == RequestCode.COMPLETE_CLASS_INFO) {
            // A detail screen returning arg_delete_flg true reloads through the pull-to-refresh
            // animation; any other OK return reloads under the HUD.
            if (data != null && data.getBooleanExtra("arg_delete_flg", false)) {
                mSmartRefreshLayout.autoRefresh();
            } else {
                requestWithHud(sortFlg);
            }
        } else if (requestCode == RequestCode.EDIT_CLASS) {
            requestWithHud(sortFlg);
        } else if (requestCode == RequestCode.COPY_CLASS) {
            requestWithHud(sortFlg);
        } else if (CREATE_CLASS_CODE == requestCode) {
            requestWithHud(sortFlg);
        } else if (SORT_CLASS == requestCode) {
            // After a manual sort the list is requested with "07" and the adapter's top labels are
            // turned off.
            sortFlg = "07";
            mAdapter.setTopLabel(false);
            requestWithHud(sortFlg);
        }
    }

    /**
     * Reloads the first page with flg plus the current search and closure filter, and clears
     * no-more-data so paging restarts; flg is not stored, so callers pass sortFlg. Within this
     * class the only dismiss call for the HUD is in showLoading.
     */
    public void requestWithHud(String flg) {
        mHud.setLabel("正在加载");
        mHud.show();
        mSmartRefreshLayout.setNoMoreData(false);
        presenter.getClassList(false, flg, searchKey, closureflg);
    }

    /**
     * The two values are inverted against the dialog result: the menu passes true when the
     * end-course dialog returns "00", so "00" from the dialog sends "01", and any other value
     * sends "00".
     */
    final void doEndCourse(boolean endEnabled, String claid) {
        // Only relabels the HUD; it does not show it.
        mHud.setLabel("正在结课");
        presenter.endCourse(claid, endEnabled ? "01" : "00");
    }

    /**
     * 开课
     **/
    final void openCourse(String claId) {
        mHud.setLabel("正在改为开课");
        presenter.openClassCourse(claId);
    }


    /**
     * 删除
     **/
    final void showDeleteDialog(final String claid) {
        DialogUtil.showCommonHintDialog(getActivity(), "提示", "确定删除班级？", "取消", "删除",
                new int[]{0, 0, 0, R.color.weilai_color_112}, new DialogUtil.CommonHintCallBack() {
                    @Override
                    public void onLeftClick() {

                    }

                    @Override
                    public void onRightClick() {
                        mHud.setLabel("正在删除");
                        // Deletion runs only after the right button; on success
                        // onDeleteClassSuccess reloads the list.
                        presenter.deleteClass(claid);
                    }
                });
    }

    @Override
    public void setTopSuccess(boolean isSetTop) {
        // Reloads first, then the toast reports which of the two actions succeeded.
        requestWithHud(sortFlg);
        if (isSetTop) {
            ToastUtil.toastCenter(getActivity(), "置顶成功");
        } else {
            ToastUtil.toastCenter(getActivity(), "取消置顶成功");
        }
    }

    @Override
    public void setTopFailed(boolean isSetTop) {
        if (isSetTop) {
            ToastUtil.toastCenter(getActivity(), "置顶失败");
        } else {
            ToastUtil.toastCenter(getActivity(), "取消置顶失败");
        }
    }

    /**
     * Builds the action menu for one class, and clicks are dispatched on the label text, so labels
     * here and in the switch below must match exactly. For example, a user who passes the role
     * check and opens an unpinned, open class gets 发起班级聊天, 编辑, 置顶, 复制建班, 结课, 删除, with the note
     * keyed at index 2.
     */
    private void showMoreDialog(final ClassOneToOneBean.DataBean bean) {
        final ArrayList<String> list = new ArrayList<>();
        Map<Integer, String> topNote = new HashMap<>();
        list.add("发起班级聊天");
        if(UserRepository.getInstance().isOverClassHeaderTeacher()) {
            list.add("编辑");
        }
        if (sortFlg != "07") {
            if (TextUtils.equals(bean.istop, "01")) {
                list.add("取消置顶");
            } else {
                list.add("置顶");
                // The key is the menu index this note attaches to, which is the index of 置顶 just
                // added.
                topNote.put(list.size() - 1, "（最多设置3个）");
            }
        }
        if(UserRepository.getInstance().isOverClassHeaderTeacher()) {
            list.add("复制建班");
        }
        if(UserRepository.getInstance().isOverClassHeaderTeacher()) {
            if (TextUtils.equals(bean.closureflg, "01")) {
                list.add("改为开课");
            } else {
                list.add("结课");
            }
        }
        if(UserRepository.getInstance().isOverClassHeaderTeacher()) {
            list.add("删除");
        }
        final String[] ss = CommonUtil.listToArray(list);
        // Every entry uses colour 101 except the last, which uses 112. The chat entry is always
        // added, so the array is never empty and the last index is in range; for a user who fails
        // the role check, the last entry is the pin entry or, when that is left out, the lone chat
        // entry.
        int[] colors = new int[ss.length];
        Arrays.fill(colors, R.color.weilai_color_101);
        colors[colors.length - 1] = R.color.weilai_color_112;
        dialogMultiSelect = new DialogMultiSelect(getActivity(), ss, colors, true, true, topNote, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (ss[i]) {
                    case "发起班级聊天":
                        IMClient.getInstance().startTeamSession(getActivity(), bean.mTid);
                        break;
                    case "编辑":
                        presenter.editClass(bean.claid);
                        break;
                    case "置顶":
                    case "取消置顶":
                        // The flag is the new state: an item whose istop is "01" sends false, and
                        // any other item sends true.
                        presenter.setTopOrCancel(bean.claid, !TextUtils.equals(bean.istop, "01"));
                        break;
                    case "复制建班":
                        // Copying needs a bound course name in cilname; when it is empty, only the
                        // toast appears and the menu still closes.
                        if (TextUtils.isEmpty(bean.cilname)) {
                            ToastUtil.toastCenter(getActivity(), "该班级未绑定课程，无法复制新建");
                            break;
                        }
                        presenter.copyClass(bean.claid);
                        break;
                    case "结课":
                        if (TextUtils.isEmpty(bean.cilname)) {
                            ToastUtil.toastCenter(getActivity(), "该班级未绑定课程，无法结课");
                            // This return skips the dismiss call at the end, so the menu stays
                            // open behind the toast.
                            return;
                        }
                        DialogUtil.showClassEndCourseDialog(getActivity(), new DialogUtil.OnSelectItemCallback() {
                            @Override
                            public void onSelectValue(String value) {
                                doEndCourse(value.equals("00"), bean.claid);
                            }
                        });
                        break;
                    case "改为开课":
                        // The confirmation appears only while the item's closureflg is still "01".
                        if (TextUtils.equals(bean.closureflg, "01")) {
                            DialogUtil.showCommonHintDialog(getActivity(), "提示", "确定要将班级状态改为开课中吗?", "取消", "确定", null,
                                    new DialogUtil.CommonHintCallBack() {
                                        @Override
                                        public void onLeftClick() {

                                        }

                                        @Override
                                        public void onRightClick() {
                                            openCourse(bean.claid);
                                        }
                                    });
                        }
                        break;
                    case "删除":
                        // Deletion is refused while stdCnt is above 0; a class with 0 students
                        // goes on to the confirmation dialog.
                        if (bean.stdCnt > 0) {
                            ToastUtil.toastCenter(getActivity(), "班级内还有学员，无法删除!");
                            break;
                        }
                        showDeleteDialog(bean.claid);
                        break;
                }
                // Closes the menu after every entry except the early return in 结课; the
                // confirmation dialogs opened above are separate.
                dialogMultiSelect.dismiss();
            }
        });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
    }

    public String getSortFlg() {
        return sortFlg;
    }

    @OnClick(R.id.iv_show)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_show) {
            mIvShow.setSelected(!mIvShow.isSelected());
            // Selected sends an empty closure filter and unselected sends "00"; each tap reloads
            // the first page.
            closureflg = mIvShow.isSelected() ? "" : "00";
            requestWithHud(sortFlg);
        }
    }

    /**
     * 将班级按照排序规则重新排列，并展示
     *
     * @param sortFlg 类型
     */
    public void sortList(String sortFlg) {
        // Stores the new sort before reloading, so later paging, searches and menu actions keep
        // it; top labels stay on unless the flag compares equal to "07".
        this.sortFlg = sortFlg;
        mAdapter.setTopLabel(sortFlg != "07");
        requestWithHud(sortFlg);
    }

    /**
     * 跳转到排序页面
     */
    public void toSortActivity() {
        // Opens the sort screen only when the list has items, passing the current list wrapped in
        // a ClassOneToOneBean; its OK result is handled under SORT_CLASS.
        if (!CommonUtil.isListEmpty(dataBeanList)) {
            ClassOneToOneBean bean = new ClassOneToOneBean();
            bean.data = dataBeanList;
            SortClassActivity.start(this, bean, SORT_CLASS);
        }
    }

    private void classListLoadComplete() {
        // The host is notified only when it is a CourseClassActivity.
        if (getActivity() instanceof CourseClassActivity) {
            ((CourseClassActivity) getActivity()).classListLoadComplete();
        }
    }
}
