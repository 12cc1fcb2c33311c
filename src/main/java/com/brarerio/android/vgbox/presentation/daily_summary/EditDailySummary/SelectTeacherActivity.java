/*
 * Lets the user pick teachers from the organization's contacts and returns the choice to the
 * calling screen. initData requests the contacts, keeping the full result in allContactsBeanList
 * and the shown subset in contactsBeanList. refreshRecyclerList turns the shown subset into
 * TeacherContactBean rows in mDatas, the list the adapter holds. Typing filters by a substring of
 * the name. Row taps and the select-all box keep selectFlg, the box and the count label in step.
 * Confirming builds a name string and a JSON list of ids and pictures, then finishes with
 * RESULT_OK.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.DailyContactsBean;
import com.brarerio.android.vgbox.bean.TeacherContactBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.DailyContactsModelImpl;
import com.brarerio.android.vgbox.widget.index_bar.IndexBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTeacherActivity extends BaseActivity {
    @BindView(R.id.et_search_teacher)
    EditText etSearchteacher;
    @BindView(R.id.rv_contacts)
    RecyclerView mRvContacts;
    @BindView(R.id.index_bar)
    IndexBar mIndexBar;
    @BindView(R.id.tv_side_bar_hint)
    TextView mTvSideBarHint;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_do_select)
    TextView mTvDoSelect;
    private Unbinder unbinder;
    /**
     * The adapter holds this same list instance, so refreshRecyclerList clears and refills it
     * instead of replacing it.
     */
    private List<TeacherContactBean> mDatas = new ArrayList<>();
    private ContactsAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Tracks whether select-all is on. A click on the box flips it, and a row tap sets it true
     * only when every row is selected.
     */
    private boolean selectFlg;
    /**
     * The full server result. contactsBeanList holds the rows currently shown, index-aligned with
     * mDatas, and searchBeanList is scratch space for a single search.
     */
    private List<DailyContactsBean.DataBean> allContactsBeanList;
    private List<DailyContactsBean.DataBean> searchBeanList;
    private List<DailyContactsBean.DataBean> contactsBeanList;
    private String contactsName;
    private StringBuffer contactsBuffer;
    private List<DailyContactsDataBean> contactsDataBeanList;
    private TextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_teacher);
        unbinder = ButterKnife.bind(this);
        // initListener uses mAdapter, which initView creates, so it has to run after initView.
        initData();
        initView();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    private void initView() {
        mAdapter = new ContactsAdapter(this, mDatas);
        mRvContacts.setAdapter(mAdapter);
        mManager = new LinearLayoutManager(this);
        mRvContacts.setLayoutManager(mManager);
        //使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

    }

    private void initData() {
        allContactsBeanList = new ArrayList<>();
        contactsDataBeanList = new ArrayList<>();
        searchBeanList =  new ArrayList<>();
        contactsBeanList = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        String authId = UserRepository.getInstance().getAuthId();
        String orgid = UserRepository.getInstance().currentOrgid();
        map.put("authId", authId);
        map.put("orgid",orgid);

        DailyContactsModelImpl model = new DailyContactsModelImpl();
        model.getDailyContactsModel(map, new CommonCallback<DailyContactsBean>() {
            @Override
            public void onSuccess(DailyContactsBean data) {
                // The full list is replaced, but the shown list is appended to without being
                // cleared before the rows are rebuilt.
                allContactsBeanList.clear();
                allContactsBeanList.addAll(data.getData());
                contactsBeanList.addAll(data.getData());
                refreshRecyclerList();
            }

            @Override
            public void onError(String msg) {
                // On failure the message is shown as a short toast and the list stays as it was.
                Toast.makeText(SelectTeacherActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }


    private void initListener() {
        mAdapter.setOnCheckBoxClickListener(new ContactsAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View view, int position, boolean isChecked) {

                // The count comes from the bean flags in mDatas, which the adapter sets before it
                // posts this callback. Example: 5 rows with 5 checked checks the box and sets
                // selectFlg true; 4 checked clears both.
                int sendCount = getSendAbleCount();
                if (sendCount != mDatas.size()) {
                    // setChecked changes the box's state without a click, so onViewClicked does
                    // not run for it.
                    mCbSelectAll.setChecked(false);
                    selectFlg = false;
                } else {
                    mCbSelectAll.setChecked(true);
                    selectFlg = true;
                }
                setSendStatus(sendCount);
            }
        });
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke filters again and rebuilds every row.
                    searchTeacher(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSearchteacher.addTextChangedListener(textWatcher);
    }

    /**
     * An empty query restores the full list; otherwise indexOf keeps names that contain the query,
     * case-sensitively. The rows are rebuilt as new beans, so the selection flags set on the
     * previous beans are dropped.
     */
    public void searchTeacher(String searchContent){
        searchBeanList.clear();
        contactsBeanList.clear();
        if (TextUtils.isEmpty(searchContent)){
            contactsBeanList.addAll(allContactsBeanList);
        }else {
            for (int i =0; i < allContactsBeanList.size(); i++){
                if (allContactsBeanList.get(i).getName().indexOf(searchContent)>=0){
                    searchBeanList.add(allContactsBeanList.get(i));
                }
            }
            contactsBeanList.addAll(searchBeanList);
        }
        refreshRecyclerList();
    }

    /**
     * Creates one row per shown contact with only the name and uid, so index i of mDatas matches
     * index i of contactsBeanList. The notify also runs the adapter's data observer.
     */
    private void refreshRecyclerList(){
        mDatas.clear();
        for (DailyContactsBean.DataBean data:contactsBeanList) {
            TeacherContactBean bean = new TeacherContactBean();
            bean.setName(data.getName());
            bean.setUid(data.getUid());
            mDatas.add(bean);
        }
        mAdapter.notifyDataSetChanged();
    }




    /**
     * Counts rows whose bean flag is set; an empty list gives 0.
     */
    private int getSendAbleCount() {
        int count = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            TeacherContactBean bean = mDatas.get(i);
            if (bean.isIfSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Sets every bean flag and the adapter's position map, then one full refresh redraws all the
     * checkboxes from the map.
     */
    private void selectOrCancel(boolean flag) {
        for (int i = 0; i < mDatas.size(); i++) {
            TeacherContactBean bean = mDatas.get(i);
            bean.setIfSelected(flag);
        }

        mAdapter.selectAll(flag);

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs right after a select-all click has toggled selectFlg. When the flag is on, every row is
     * forced on. When it is off, the box is rechecked only if every row is still selected.
     * Example: 3 rows turned off give a count of 0, and 0 != 3, so the box is cleared.
     */
    private void getSendAble() {

        int sendCount = getSendAbleCount();
        if (selectFlg) {
            mCbSelectAll.setChecked(true);
            selectOrCancel(true);
        } else {
            if (sendCount == mDatas.size()) {
                mCbSelectAll.setChecked(true);
                selectOrCancel(true);
            } else {
                mCbSelectAll.setChecked(false);
            }
        }
        // Counted again after any selectOrCancel above, so the label shows the final flags.
        setSendStatus(getSendAbleCount());
    }

    /**
     * A positive count shows the label with the number inside a colored font span, parsed by
     * Html.fromHtml, and switches the confirm button's background. Zero hides the label.
     */
    private void setSendStatus(int sendCount) {
        if (sendCount > 0) {
            mTvNum.setVisibility(View.VISIBLE);
            String numStr = "共" + "<font color='#1797ce'>" + sendCount + "</font>" + "名教师";
            mTvNum.setText(Html.fromHtml(numStr));
            mTvDoSelect.setBackgroundResource(R.color.weilai_color_003);
        } else {
            mTvNum.setVisibility(View.GONE);
            mTvDoSelect.setBackgroundResource(R.color.weilai_color_send_growth_yellow);
        }
    }

    /**
     * An id with no case here, such as the numeric one in the annotation, falls to default and
     * does nothing.
     */
    @OnClick({R.id.cb_select_all, R.id.tv_cancel, R.id.tv_do_select, 2131298773})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // The toggle reads selectFlg, not the checkbox's own checked state.
                if (!selectFlg) {
                    selectOrCancel(true);
                    selectFlg = true;
                } else {
                    selectOrCancel(false);
                    selectFlg = false;
                }
                getSendAble();
                break;
            case R.id.tv_cancel:
                // Leaves without calling setResult, so the caller gets RESULT_CANCELED.
                onBackPressed();
                break;
            case R.id.tv_do_select:
                getContacts();
                break;
            default:
                break;
        }
    }


    /**
     * Walks the ifSelected flags on the rows. Each position is in both mDatas and contactsBeanList,
     * which index the same contact. Names and JSON entries follow list order. Every name ends
     * with ";", as in "A;B;".
     */
    private void getContacts() {
        contactsBuffer = new StringBuffer();
        // Cleared so that pressing confirm again does not add entries a second time.
        contactsDataBeanList.clear();
        Intent intent = new Intent();
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).isIfSelected()) {
                contactsBuffer.append(mDatas.get(i).getName() + ";");
                DailyContactsDataBean dataBean = new DailyContactsDataBean();
                // The uid and picture come from contactsBeanList because the rows in mDatas were
                // filled with only a name and a uid.
                dataBean.setDailyContactsId(contactsBeanList.get(i).getUid());
                dataBean.setPicture(contactsBeanList.get(i).getPicurl());
                contactsDataBeanList.add(dataBean);
            }
        }
        contactsName = contactsBuffer.toString();
        // With nothing selected, Gson writes an empty JSON array and contacts_name is an empty
        // string.
        intent.putExtra("contacts_data", new Gson().toJson(contactsDataBeanList));
        intent.putExtra("contacts_name",contactsName);
        setResult(RESULT_OK,intent);
        finish();
    }
}
