/*
 * Shows the list of students, or of staff when the caller passes arg_iscompany, for one record id,
 * and lets the user reorder it by long-press drag, delete entries after a confirmation, and open a
 * detail screen to add or edit one. A BaseListLiveDataSource fetches the list and feeds handleView
 * through LiveData. handleView refills mRecordList, which is both the adapter's data and the order
 * the presenter sends back. A finished delete arrives through deleteViewShow, and a detail screen
 * returning RESULT_OK triggers the same reload. Both set canRefesh, which onBackPressed returns to
 * the caller together with allCounts.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.BaseListLiveDataSource;
import com.brarerio.android.vgbox.presentation.edit_mainpage.fragment.base_list.IListLoadStatusListener;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter.StudentMienListAdapter;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter.StudentMienListViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.student_mien_detail.StudentMienDetailActivity;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.IOSStyleDialog;
import com.brarerio.android.vgbox.widget.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentMienActivity extends BaseActivity implements StudentMienContract.View {
    /**
     * Extra telling the detail screen its mode: initView puts "arg_addd" for the top-bar add
     * button and "arg_edit" for an item click.
     */
    public static final String ARG_STU_EDIT_OR_ADD = "arg_stu_edit";

    /**
     * Extra holding the clicked item serialized to JSON with Gson; only the edit path sends it.
     */
    public static final String ARG_STUDENT_BEAN = "arg_student";
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.tv_studentMien_sum)
    TextView tvStudentMienSum;
    @BindView(R.id.rv_student_mien)
    RecyclerView rvStudentMien;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.img_no_data)
    ImageView imgNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindColor(R.color.color_107)
    int grayColor;

    private KProgressHUD hud;
    /**
     * Backing list handed to the adapter through setListData; drag moves reorder it in place, so
     * it is also the order sent to the presenter.
     */
    private List<StudentListBean.ListBean> mRecordList = new ArrayList<>();
    private StudentMienListAdapter mAdapter;
    private StudentMienContract.Presenter mPresenter;
    /**
     * Record id as text; it stays empty until initData reads it, and is then used both in the
     * request params and in the cache key.
     */
    private String rbiid = "";
    private String mOrgids = "";

    /**
     * One request code serves add and edit alike, so onActivityResult cannot tell them apart and
     * reloads for either.
     */
    private static final int REQ_STU = 100;

    private BaseListLiveDataSource<StudentListBean> baseListLiveDataSource;
    /**
     * Reused for every request; getParams overwrites its two keys on each call rather than
     * building a new map.
     */
    private Map<String, String> paramMap = new HashMap<>(1);
    /**
     * Drag-only touch helper; dragging is started from the adapter's long-click callback, not by
     * the helper itself.
     */
    private ItemTouchHelper helper;
    //设置当前点击item显示的position
    private int nowScrollPosition;
    private boolean isCompany;

    /**
     * 滚动到指定位置
     */
    public static void MoveToPosition(RecyclerView mRecyclerView, int n) {
        // Layout positions of the first and last attached children bound the range that is on
        // screen now.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // At or above the first shown row, scrollToPosition is enough to bring the row into view,
        // and the else branch does the same for rows below the last shown one.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // The target is on screen, so its child index is n minus firstItem, and scrolling by
            // its top offset brings it to the top; with rows 3 to 8 shown and n = 5, child 2 is
            // used.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }

    /**
     * Applies one loaded page: on the first page it replaces mRecordList and toggles the empty
     * view, then names unnamed entries, updates the count and adapter, and scrolls back to the
     * last clicked row. A null page is ignored.
     */
    private void handleView(StudentListBean studentListBean) {
        if(null == studentListBean)
            return;

        // Counts only this page, not the accumulated list; onBackPressed returns this value as
        // info_counts.
        allCounts = studentListBean.list.size();
        boolean isFirstPage = baseListLiveDataSource.isFirstPage();
        //当是第一页时清除list
        if (isFirstPage) {
            mRecordList.clear();

            // The empty view and the list are swapped only on the first page, so a later empty
            // page leaves the display as it was.
            if (studentListBean.list.size() > 0) {
                llNoData.setVisibility(View.GONE);
                srl.setVisibility(View.VISIBLE);
            } else {
                llNoData.setVisibility(View.VISIBLE);
                srl.setVisibility(View.GONE);
            }
        }

        // Only entries with an empty name get a numbered default, counting from 1 on each page:
        // for names [A, "", B, ""] the second becomes 学员1 and the fourth 学员2, or 员工 in company
        // mode.
        int headNum = 1;
        for(int i = 0; i < studentListBean.list.size(); i++){
            if(TextUtils.isEmpty(studentListBean.list.get(i).name)){
                if(isCompany){
                    studentListBean.list.get(i).defaultName = "员工" + headNum;
                }else{
                    studentListBean.list.get(i).defaultName = "学员" + headNum;
                }

                headNum ++;
            }
        }
        // Shows this page's size, the same number stored in allCounts.
        tvStudentMienSum.setText("共" + studentListBean.list.size() + "名");
        mRecordList.addAll(studentListBean.list);
        mAdapter.setListData(mRecordList);
        rvStudentMien.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Restores the row last opened for editing, but only when that index lies in this page:
        // with 10 entries, position 4 scrolls and position 12 is skipped. nowScrollPosition starts
        // at 0.
        if(0 !=studentListBean.list.size() && nowScrollPosition <= studentListBean.list.size()-1 ){
            MoveToPosition(rvStudentMien,nowScrollPosition);

        }
        // Hides the loading layout once any non-null page, even an empty one, has been shown.
        rlRefresh.setVisibility(View.GONE);
    }

    private void initData() {
        // The id arrives as an int extra and is kept as text; without the extra it becomes "0".
        rbiid = String.valueOf(getIntent().getIntExtra("rbiid", 0));
        mOrgids = getIntent().getStringExtra("orgid");
        isCompany = getIntent().getBooleanExtra("arg_iscompany", false);
        // Anonymous source that defines the endpoint, the params and the cache key; caching is
        // always on for this list.
        baseListLiveDataSource =  new BaseListLiveDataSource<StudentListBean>() {
            @Override
            protected String getCacheKey() {
                // Cache is per URL, user and rbiid, so another account or record never sees this cached list.
                return getUrl() + UserRepository.getInstance().getUid() + "_" + rbiid;
            }

            @Override
            protected Map<String, String> getParams() {
                // Values are read again on every request, so the current auth id and rbiid are the
                // ones sent.
                paramMap.put("authId", UserRepository.getInstance().getAuthId());
                paramMap.put("rbiid", rbiid);

                return paramMap;
            }

            @Override
            protected boolean isCacheEnabled() {
                return true;
            }

            @Override
            protected String getUrl() {
                return "code/appMapListRbistudent";
            }
        };


        // 设置监听
        baseListLiveDataSource.setListLoadStatusListener(
                new IListLoadStatusListener() {
                    @Override
                    public void onListNoMoreData() {
                            // Skips UI work once the activity is finishing; onLoadError uses the
                            // same guard.
                            if (isFinishing()) return;
                            srl.finishLoadmore();

                        // Turns load-more off once the source reports there is nothing further to
                        // fetch.
                        srl.setEnableLoadMore(false);
                    }

                    @Override
                    public void onLoadError(String errorMessage) {
                            if (isFinishing()) return;
                            srl.finishLoadmore();

                        ToastUtil.toastCenter(StudentMienActivity.this, errorMessage);
                    }
                });

        baseListLiveDataSource.getListLiveData()
                .observe(this, new Observer<StudentListBean>() {
                    @Override
                    public void onChanged(@Nullable StudentListBean records) {
                        handleView(records);
                    }
                });

        // Starts the first load after the observer and the status listener are in place.
        baseListLiveDataSource.onPullToRefresh();

        // Company mode only changes the title and the empty-state text; otherwise the layout's own
        // texts stay.
        if(isCompany){
            topOrgBar.setTitle("员工风采");
            StudentMienActivity.this.tvNoData.setText("暂无员工，赶快点击右上角添加吧～");
        }


    }

    private void initView() {
        hud = KProgressHUD.create(this);
        mAdapter = new StudentMienListAdapter();
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Allows dragging in all four directions and no swiping, since the swipe flags are
                // 0.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off here because the adapter's long-click callback calls
                // startDrag itself.
                return false;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int oldPosition = viewHolder.getAdapterPosition();
                int newPosition = target.getAdapterPosition();
                // Remove then insert keeps mRecordList in step with the adapter: moving 0 to 2 in
                // [a, b, c] gives [b, c, a].
                StudentListBean.ListBean movedItem = mRecordList.remove(oldPosition);
                mRecordList.add(newPosition, movedItem);
                mAdapter.notifyItemMoved(oldPosition, newPosition);
                // The whole order is sent on each move step, so a drag across three rows makes
                // three requests.
                mPresenter.changeStudentList(mRecordList,mOrgids);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        helper.attachToRecyclerView(rvStudentMien);
        rvStudentMien.setLayoutManager(new LinearLayoutManager(this));
        rvStudentMien.setAdapter(mAdapter);
        // Refresh, load-more and overscroll are all turned off; the list reloads only through
        // onPullToRefresh calls in code.
        srl.setEnableLoadMore(false);
        srl.setEnableOverScrollDrag(false);
        srl.setEnableRefresh(false);
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StudentMienActivity.this, StudentMienDetailActivity.class);
                // Add mode sends no item; rbiid is passed here as a String extra.
                intent.putExtra(ARG_STU_EDIT_OR_ADD, "arg_addd");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", mOrgids);
                intent.putExtra("arg_iscompany", isCompany);
                startActivityForResult(intent, REQ_STU);
            }
        });
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentListBean.ListBean>() {
            @Override
            public void onItemClick(StudentListBean.ListBean listBean, int position) {
                // Remembers the row so that handleView can scroll back to it after the edit
                // reloads the list.
                nowScrollPosition = position;
                Intent intent = new Intent(StudentMienActivity.this, StudentMienDetailActivity.class);
                intent.putExtra(ARG_STUDENT_BEAN, new Gson().toJson(listBean));
                intent.putExtra(ARG_STU_EDIT_OR_ADD, "arg_edit");
                intent.putExtra("rbiid", rbiid);
                intent.putExtra("orgid", mOrgids);
                intent.putExtra("arg_iscompany", isCompany);
                startActivityForResult(intent, REQ_STU);
            }
        });

        mAdapter.setDelClickCallBack(new StudentMienListViewHolder.DelClickCallBack() {
            @Override
            public void deleteClick(StudentListBean.ListBean listBean, int position) {
                // Deletion runs only when the dialog is confirmed; the reload follows in
                // deleteViewShow once the presenter reports success.
                new IOSStyleDialog(StudentMienActivity.this, "您确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.deleteStudent(listBean.sid, mOrgids);
                    }
                }).show();
            }
        });

     mAdapter.setLongClickCallBack(new StudentMienListViewHolder.LongClickCallBack() {
          @Override
          public void longClick(StudentListBean.ListBean listBean, int position, StudentMienListViewHolder viewHolder) {
              // Starts the drag through the helper; onMove then does the reorder.
              helper.startDrag(viewHolder);
          }
      });

        topOrgBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_mien);
        ButterKnife.bind(this);
        // The presenter is not kept here; mPresenter is filled only through setPresenter.
        new StudentMienPresenter(this);

        // initView must run first, because initData's observer calls handleView, which needs
        // mAdapter and the bound views.
        initView();
        initData();
    }

    @Override
    public void onBackPressed() {
        // Sends the current order once more before leaving, then returns the last page size and
        // whether the list changed.
        mPresenter.changeStudentList(mRecordList, mOrgids);
        Intent intent = new Intent();
        intent.putExtra("info_counts", allCounts);
        intent.putExtra("can_refresh", canRefesh);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Size of the last loaded page, set in handleView.
     */
    private int allCounts = 0;
    /**
     * Set when a delete succeeds or the detail screen returns RESULT_OK, telling the caller to
     * reload.
     */
    private boolean canRefesh = false;

    @Override
    public void setPresenter(StudentMienContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(StudentMienActivity.this, msg);
    }

    @Override
    public void deleteViewShow() {
        // Reloads from the first page, so handleView replaces the list without the deleted entry.
        baseListLiveDataSource.onPullToRefresh();
        canRefesh = true;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip callbacks that arrive after the activity has started finishing.
        return isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the detail screen reloads; cancelling leaves the list and
        // canRefesh unchanged.
        if (requestCode == REQ_STU && resultCode == RESULT_OK) {
            baseListLiveDataSource.onPullToRefresh();
            canRefesh = true;
        }
    }
}
