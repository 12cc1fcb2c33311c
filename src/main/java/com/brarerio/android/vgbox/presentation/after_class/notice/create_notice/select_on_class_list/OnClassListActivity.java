/*
 * Shows the loaded classes so the user can pick whole classes, or chosen students inside a class,
 * and returns the picks to the caller under "class_list_bean", the same extra it reads its
 * starting picks from. Data flows from SendObjectPresenter into getListDataSuccess, noData or
 * getListDataFail, then into dataBeanList and the class adapter. Picks live in mResultList and in
 * two parallel adapter lists (class ids and student counts at matching indexes), and every change
 * must update all three before setSelectNum recomputes the total and the select-all flag. onCreate
 * must build the presenter, adapters and mResultList before getIntentData fills them and the first
 * load runs.
 */
package com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_class_list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.ClassListSendObjectBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.class_student_list.ClassStudentListActivity;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.ResultBean;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.select_on_stu_list.select_result.SelectResultAdapter;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectContract;
import com.brarerio.android.vgbox.presentation.after_class.notice.create_notice.send_object.SendObjectPresenter;
import com.brarerio.android.vgbox.util.KeyBoardUtils;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.util.ViewUtils;
import com.brarerio.android.vgbox.widget.DividerDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OnClassListActivity extends BaseActivity implements SendObjectContract.ClassListView {

  /**
   * Request code for the per-class student picker; onActivityResult acts only on this code with
   * RESULT_OK.
   */
  private static final int TO_CLASS_DETAILS_CODE = 1;

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.tv_save)
  TextView mTvSave;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_empty_view)
  TextView mTvEmptyView;
  @BindView(R.id.ll_refresh)
  LinearLayout mLlRefresh;
  @BindView(R.id.tv_select_num)
  TextView mTvSelectNum;
  @BindView(R.id.rl_bottom_bar)
  RelativeLayout mRlBottomBar;
  @BindView(R.id.ll_select_all)
  LinearLayout mLlSelectAll;
  @BindView(R.id.et_search)
  EditText mEtSearch;
  @BindView(R.id.rl_search_bar)
  RelativeLayout mRlSearchBar;
  @BindView(R.id.smart_refresh_layout)
  SmartRefreshLayout mSmartRefreshLayout;
  @BindView(R.id.rv_select_result)
  RecyclerView mRvSelectResult;
  @BindView(R.id.ll_select_result)
  LinearLayout mLlSelectResult;

  private SendObjectContract.Presenter presenter;

  /**
   * Caller-supplied type, passed unchanged to every presenter load and to the student picker.
   */
  private String mFromType;

  private List<ClassListSendObjectBean.DataBean> dataBeanList;

  /**
   * Stays true until the first successful load; setDataStatus uses it to hide the search bar while
   * nothing has ever been shown.
   */
  private boolean isFirstLoad = true;

  private OnClassListAdapter mAdapter;

  private KProgressHUD mHud;

  private String searchKey;

  /**
   * Count of loaded classes with a nonzero num, the only classes that can be picked; setSelectNum
   * compares mResultList's size against it.
   */
  private int mClassNum;

  private boolean isSelectAll;

  /**
   * Picked classes, each with its picked students; mirrored by the adapter's id and count lists.
   */
  private List<ResultBean> mResultList;

  private SelectResultAdapter mResultAdapter;

  /**
   * Row index of the class whose student picker is open, read back in onActivityResult.
   */
  private int mCurrentPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_on_common_list);
    // Binding must come first because initView and initListener touch the bound views.
    unbinder = ButterKnife.bind(this);

    mLlRefresh.setVisibility(View.VISIBLE);
    mRlBottomBar.setVisibility(View.GONE);

    initData();

    initView();

    initListener();

    getIntentData();

    // First load replaces the list (false) and uses a null search key, since none has been typed
    // yet.
    presenter.getClassList(false, searchKey,mFromType);

  }

  @Override
  protected String getCacheKey() {
    // The per-user suffix keeps one account's cached class list apart from another's.
    return "appNoticeClaList" + UserRepository.getInstance().getCacheKeySuffix();
  }

  private void getIntentData() {
    mFromType = getIntent().getStringExtra("send_object_from_type");
    // Picks passed in by the caller, in the same shape this screen returns on save.
    List<ResultBean> resultBeans = (List<ResultBean>) getIntent().getSerializableExtra("class_list_bean");
    mResultList.addAll(resultBeans);
    if (mResultList != null && mResultList.size() > 0) {
      final List<String> selectList = new ArrayList<>();
      final List<Integer> selectNumList = new ArrayList<>();
      // Builds the adapter's parallel lists: class id at index i and that class's picked-student
      // count at the same index.
      for (int i = 0; i < mResultList.size(); i++) {
        selectList.add(mResultList.get(i).id);
        selectNumList.add(mResultList.get(i).classStuList.size());
      }
      mAdapter.setSelectList(selectList, selectNumList);
      mResultAdapter.notifyDataSetChanged();
    }

  }

  private void initData() {

    // Also registers this activity as the presenter's view, so callbacks arrive on this screen.
    presenter = new SendObjectPresenter(this);
    ((SendObjectPresenter) presenter).setView(this);
    mHud = HUDUtils.create(this);

  }

  private void initView() {
    mTvTitle.setText("班级");
    Drawable drawable = getResources().getDrawable(R.mipmap.banji_none);
    mTvEmptyView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    mTvEmptyView.setCompoundDrawablePadding(ViewUtils.dp2px(this, 5));
    mTvEmptyView.setText("暂无班级");

    dataBeanList = new ArrayList<>();
    mAdapter = new OnClassListAdapter(dataBeanList);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // Change animations are turned off on the next line, so notifyItemChanged redraws a row
    // without the default cross-fade.
    mRecyclerView.addItemDecoration(new DividerDecoration(this, 12, 0));
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    mResultList = new ArrayList<>();
    mResultAdapter = new SelectResultAdapter(mResultList);
    mRvSelectResult.setAdapter(mResultAdapter);
    LinearLayoutManager manager = new LinearLayoutManager(this);
    // Horizontal strip of chips for the picked classes.
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    mRvSelectResult.setLayoutManager(manager);

  }

  /**
   * listener 点击事件监听
   */
  private void initListener() {

    mAdapter.setOnClickListener(new OnClassListAdapter.OnClickListener() {

      @Override
      public void onItemClick(int position) {
        // Toggles the tapped class in mResultList only; the adapter's own id and count lists are
        // not touched here.
        addResult(dataBeanList.get(position));
        mResultAdapter.notifyDataSetChanged();
        setSelectNum();
      }

      @Override
      public void onDetailsClick(int position) {

        // Saved so onActivityResult knows which row the returned students belong to.
        mCurrentPosition = position;

        Intent intent = new Intent(OnClassListActivity.this, ClassStudentListActivity.class);
        intent.putExtra("class_id", dataBeanList.get(position).claid);
        intent.putExtra("class_name", dataBeanList.get(position).claname);
        intent.putExtra("send_object_from_type",mFromType);
        // If the class is already picked, its current students go to the picker so it opens with
        // them preselected.
        for (int k = 0; k < mResultList.size(); k++) {
          if (TextUtils.equals(mResultList.get(k).id, dataBeanList.get(position).claid)) {
            intent.putExtra("class_stu_list", (Serializable) mResultList.get(k).classStuList);
            break;
          }

        }
        startActivityForResult(intent, TO_CLASS_DETAILS_CODE);
      }
    });

    mResultAdapter.setOnClickListener(new SelectResultAdapter.OnClickListener() {
      @Override
      public void onDeleteClick(int position) {
        // The id is read from mResultList before the removal below, so this lookup must come
        // first.
        for (int j = 0; j < mAdapter.getSelectList().size(); j++) {
          if (TextUtils.equals(mResultList.get(position).id, mAdapter.getSelectList().get(j))) {
            mAdapter.addPosition(-1, mAdapter.getSelectList().get(j));
            break;
          }
        }

        mResultList.remove(position);
        mResultAdapter.notifyDataSetChanged();

        setSelectNum();

      }
    });

    mEtSearch.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacts to the key-down only, so one Enter press loads once; returning false lets the
        // event go on to the field.
        if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
          mEtSearch.clearFocus();
          KeyBoardUtils.closeKeybord(mEtSearch, OnClassListActivity.this);
          mHud.show();
          searchKey = mEtSearch.getText().toString().trim();
          // The text watcher below also reloads on every edit, so Enter mainly hides the keyboard
          // and shows the HUD.
          presenter.getClassList(false, searchKey,mFromType);
        }
        return false;
      }
    });

    mEtSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        searchKey = mEtSearch.getText().toString().trim();
        presenter.getClassList(false, searchKey,mFromType);
      }
    });

    mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh replaces the list (false); load more appends (true); both keep the
        // current search key.
        presenter.getClassList(false, searchKey,mFromType);

      }

      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        presenter.getClassList(true, searchKey,mFromType);

      }
    });

    final ViewTreeObserver viewTreeObserver = mRvSelectResult.getViewTreeObserver();
    viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        //获取观察者装填
        // Kept for every draw so the width rule below follows the chip bar, and removed once the
        // screen is finishing.
        if (isViewFinished() && viewTreeObserver.isAlive()) {
          viewTreeObserver.removeOnPreDrawListener(this);
        }
        // Worked example: a 1080 px screen at density 3 gives 100 dp = 300 px, so maxWidth is 780
        // px and the cap applies once the chip strip measures 680 px or more.
        int maxWidth = ViewUtils.getScreenWidth(OnClassListActivity.this) - ViewUtils.dp2px(OnClassListActivity.this, 100);
        if (mRvSelectResult.getMeasuredWidth() >= maxWidth - 100) {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
          // Layout params are set only when the width actually changes, since each set triggers
          // another layout and another pre-draw call; returning true lets the frame draw.
          if (layoutParams.width == maxWidth) {
            return true;
          } else {
            layoutParams.width = maxWidth;
            mLlSelectResult.setLayoutParams(layoutParams);
          }
        } else {
          LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlSelectResult.getLayoutParams();
          if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return true;
          } else {
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mLlSelectResult.setLayoutParams(layoutParams);
          }
        }
        return true;
      }
    });
  }

  private void addResult(ClassListSendObjectBean.DataBean bean) {

    // Classes with num 0 are never added; otherwise a second call for the same class removes it,
    // with contains and remove both going through ResultBean.equals.
    if (bean.num > 0) {

      ResultBean resultBean = new ResultBean();
      resultBean.id = bean.claid;
      resultBean.name = bean.claname;
      resultBean.classStuList = bean.stdList;
      if (mResultList.contains(resultBean)) {
        mResultList.remove(resultBean);
      } else {
        mResultList.add(resultBean);
      }

    }
  }

  @Override
  public void getListDataSuccess(List<ClassListSendObjectBean.DataBean> dataBeans, boolean isPullRefresh) {
    isFirstLoad = false;
    // Here false means a fresh load that replaces the rows and resets the count, while true means
    // a further page is appended.
    if (!isPullRefresh) {
      dataBeanList.clear();
      mClassNum = 0;
    }
    dataBeanList.addAll(dataBeans);
    // Example: a first page of 10 classes with 2 at num 0 gives 8; a further page of 5 with 1 at
    // num 0 brings it to 12.
    mClassNum += dataBeans.size();
    for (int i = 0; i < dataBeans.size(); i++) {
      if (dataBeans.get(i).num == 0) {
        mClassNum--;
      }
    }

    // With select-all on, pickable classes from a newly appended page are picked at once, so the
    // flag stays in step with mClassNum.
    if (isSelectAll && isPullRefresh) {
      for (int i = 0; i < dataBeans.size(); i++) {
        if (dataBeans.get(i).num > 0) {
          addResult(dataBeans.get(i));
          mAdapter.getSelectList().add(dataBeans.get(i).claid);
          mAdapter.getSelectNumList().add(dataBeans.get(i).stdList.size());

        }
      }

    }

    setSelectNum();


    mAdapter.notifyDataSetChanged();
    setDataStatus();
  }

  @Override
  public void noMoreData() {

  }

  @Override
  public void noMoreData(boolean isPullRefresh) {

    // After a load-more, the footer ends showing no more data; after a replacing load, the no-more
    // flag is cleared so paging can start again.
    if (isPullRefresh) {
      mSmartRefreshLayout.finishLoadMore(1, true, true);
    } else {
      mSmartRefreshLayout.setNoMoreData(false);
    }

  }

  @Override
  public void noData() {
    dataBeanList.clear();
    mAdapter.notifyDataSetChanged();
    setDataStatus();

  }

  @Override
  public void getListDataFail(String msg) {
    // A failed load-more keeps the rows already shown; any other failure empties the list.
    if (!mSmartRefreshLayout.isLoading()) {
      dataBeanList.clear();
    }
    mAdapter.notifyDataSetChanged();
    ToastUtil.toastCenter(OnClassListActivity.this, msg);
    setDataStatus();
  }

  @Override
  public void showLoading(boolean isShow) {

    if (isShow) {
      mHud.show();
    } else {
      mHud.dismiss();
    }
  }

  @Override
  public void setPresenter(SendObjectContract.Presenter presenter) {

  }

  @Override
  public boolean isViewFinished() {
    return isFinishing();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(resultCode==RESULT_OK  && requestCode == TO_CLASS_DETAILS_CODE){
      // Students the picker returned for the class at mCurrentPosition; null or empty means the
      // class is unpicked.
      List selectList = (List) data.getSerializableExtra("class_stu_list");
      if(selectList !=null && selectList.size() != 0){
        boolean isAdded = false;
        for (int i = 0; i < mResultList.size(); i++) {

          if(TextUtils.equals(dataBeanList.get(mCurrentPosition).claid,mResultList.get(i).id)){
            isAdded = true;
            mResultList.get(i).classStuList = selectList;
            // Updates the count at the same index as the class id so the adapter's two lists stay
            // aligned.
            mAdapter.getSelectNumList().set(mAdapter.getSelectList().indexOf(dataBeanList.get(mCurrentPosition).claid), selectList.size());
            mAdapter.notifyItemChanged(mCurrentPosition);
            setSelectNum();
            break;
          }

        }

        // Class was not picked yet: adds a result and appends to both adapter lists together.
        if(!isAdded){

          ResultBean bean = new ResultBean();
          bean.id = dataBeanList.get(mCurrentPosition).claid;
          bean.name = dataBeanList.get(mCurrentPosition).claname;
          bean.classStuList = selectList;
          mResultList.add(bean);
          mAdapter.getSelectList().add(dataBeanList.get(mCurrentPosition).claid);
          mAdapter.getSelectNumList().add(selectList.size());
          mAdapter.notifyItemChanged(mCurrentPosition);
          setSelectNum();
        }

      }else{
        // A bean with only the id set is used for removal, so this depends on how
        // ResultBean.equals compares.
        ResultBean bean = new ResultBean();
        bean.id = dataBeanList.get(mCurrentPosition).claid;

        mResultList.remove(bean);

        // The count is removed by index before the id, because its index is found through the id.
        if(mAdapter.getSelectList().contains(dataBeanList.get(mCurrentPosition).claid)){
          mAdapter.getSelectNumList().remove(mAdapter.getSelectList().indexOf(dataBeanList.get(mCurrentPosition).claid));
          mAdapter.getSelectList().remove(dataBeanList.get(mCurrentPosition).claid);
        }
        mResultAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
        setSelectNum();

      }

    }
  }

  private void setSelectNum() {

    // True whenever the picks equal the pickable count, including zero picks with zero pickable
    // classes.
    isSelectAll = mResultList.size() == mClassNum;

    mLlSelectAll.setSelected(isSelectAll);
    mTvSelectNum.setVisibility(mResultList.size() == 0 ? View.GONE :View.VISIBLE);
    // Total shown is the sum of picked students across classes, not the number of classes.
    int stuNum = 0;
    for (int i = 0; i < mResultList.size(); i++) {
      stuNum+=mResultList.get(i).classStuList.size();
    }
    mTvSelectNum.setText(Html.fromHtml("共<font color='#1797ce'>" + stuNum + "</font>人"));

    // Waits 500 ms, likely so the chip list has laid out first, then scrolls to the newest chip;
    // the task runs on the Timer's thread, so the scroll is posted to the UI thread and the timer
    // cancels itself after one run.
    final Timer timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        timer.cancel();

        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            // Skips the scroll if the screen finished during the delay.
            if (isViewFinished()) return;
            mRvSelectResult.scrollToPosition(mRvSelectResult.getAdapter().getItemCount() - 1);
          }
        });

      }
    }, 500);

  }

  private void selectAll() {

    isSelectAll = !isSelectAll;

    mLlSelectAll.setSelected(isSelectAll);

    // Lists are cleared before addResult because addResult toggles and would otherwise remove
    // classes already picked; per-class student picks are replaced by each class's full stdList.
    if(isSelectAll){
      mResultList.clear();
      mAdapter.getSelectList().clear();
      mAdapter.getSelectNumList().clear();
      final List<String> selectList = new ArrayList<>();
      final List<Integer> selectNumList = new ArrayList<>();
      for (int i = 0; i < dataBeanList.size(); i++) {
        // Only rows loaded so far are covered; later pages are added in getListDataSuccess while
        // the flag stays on.
        if (dataBeanList.get(i).num > 0) {
          addResult(dataBeanList.get(i));
          selectList.add(dataBeanList.get(i).claid);
          selectNumList.add(dataBeanList.get(i).stdList.size());
        }
      }
      mAdapter.setSelectList(selectList, selectNumList);
      mResultAdapter.notifyDataSetChanged();
      mAdapter.notifyDataSetChanged();
    }else{
      mResultList.clear();
      mAdapter.getSelectNumList().clear();
      mAdapter.getSelectList().clear();
      mResultAdapter.notifyDataSetChanged();
      mAdapter.notifyDataSetChanged();
    }



    setSelectNum();

  }

  private void setDataStatus() {

    // Hides the initial loading placeholder that onCreate made visible, then ends any HUD, refresh
    // or load-more still running.
    mLlRefresh.setVisibility(View.GONE);

    if (mHud.isShowing()) {
      mHud.dismiss();
    }
    if (mSmartRefreshLayout.isRefreshing()) {
      mSmartRefreshLayout.finishRefresh();
    }
    if (mSmartRefreshLayout.isLoading()) {
      mSmartRefreshLayout.finishLoadMore();
    }

    mTvEmptyView.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.GONE : View.VISIBLE);
    mRlBottomBar.setVisibility(dataBeanList != null && dataBeanList.size() > 0 ? View.VISIBLE : View.GONE);
    // The search bar hides only while no load has yet succeeded and the list is empty; after that
    // it stays visible so an empty search can still be changed.
    mRlSearchBar.setVisibility(isFirstLoad ? (dataBeanList==null || dataBeanList.size() == 0 ? View.GONE : View.VISIBLE) : View.VISIBLE);
  }

  @OnClick({R.id.iv_finish, R.id.tv_save, R.id.ll_select_all})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_finish:
        finish();
        break;
      case R.id.tv_save:
        Intent intent = new Intent();
        // Returns mResultList under the same key getIntentData reads, so reopening this screen
        // restores the picks.
        intent.putExtra("class_list_bean", (Serializable) mResultList);

        setResult(RESULT_OK, intent);

        finish();
        break;
      case R.id.ll_select_all:
        selectAll();
        break;
      default:
        break;
    }
  }
}
