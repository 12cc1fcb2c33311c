/*
 * Loads the current organisation's teachers, lists them with a tick box each, and lets the user
 * choose SMS or no SMS before saving. The initial ticks come either from a row-index map passed
 * in, or from matching each teacher's phone against a comma-joined phone list. The adapter holds
 * the live tick map, which the select-all box, selectedCount and save all read. save builds the
 * result and finishes with RESULT_OK; back finishes without setting a result.
 */
package com.brarerio.android.vgbox.activity.createshare.richeditor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * Picks whether each sign-up is told by SMS, and to which of the organisation's teachers. Takes
 * the phones chosen before (SECLECT_PHONE, comma-joined), the flag (MSG_FLG, "00" no SMS) and the
 * choice by row ("arg_message_notify"); gives back the chosen phones under "arg_message_notify"
 * (empty for no SMS) and the choice by row under SECLECT_MAP. A caller that passes its chosen
 * teachers (a List of TeacherMsgBean.DataBean) under "arg_message_notify" gets the chosen teachers
 * back there in the same form.
 */
public class ShortMessageActivity extends BaseActivity {

    public static final String SECLECT_PHONE = "select_phone";
    public static final String MSG_FLG = "msg_flg";
    public static final String SECLECT_MAP = "select_map";

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.no_sendmessage)
    TextView noSend;
    @BindView(R.id.sendmessage)
    TextView Sendmessage;
    @BindView(R.id.ll_show_per)
    LinearLayout showper;
    @BindView(R.id.img_arrow)
    ImageView arrow;
    @BindView(R.id.ll_no_send)
    LinearLayout nosendlayout;
    @BindView(R.id.ll_message)
    LinearLayout messagelayout;
    @BindView(R.id.ll_all_message)
    LinearLayout allcheck;
    @BindView(R.id.all_check)
    CheckBox checkBox;
    @BindView(R.id.message_recycler)
    RecyclerView recyclerMessage;
    @BindView(R.id.tv_left_msg_count)
    TextView mTvLeftMsgCount;
    @BindView(R.id.check_no_send)
    CheckBox checkNoSend;
    @BindView(R.id.check_send)
    CheckBox checkSend;
    @BindView(R.id.ll_refresh)
    LinearLayout llRefresh;

    /**
     * Shared with the adapter by reference; loadTeachers refills it in place so the adapter sees
     * the new rows.
     */
    private List<TeacherMsgBean.DataBean> teachers = new ArrayList<>();
    private ShortMessageAdapter adapter;
    /**
     * Maps row index to ticked, as passed in. When set, it is used instead of selectPhone, and its
     * indices refer to positions in the loaded list.
     */
    private Map<Integer, Boolean> selectMap;
    /**
     * Comma-joined phones to pre-tick, taken from SECLECT_PHONE or rebuilt from a passed teacher
     * list.
     */
    private String selectPhone;
    /**
     * True when the caller passed a teacher list, which makes save return the chosen teachers
     * rather than a phone string.
     */
    private boolean teacherList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_message);
        unbinder = ButterKnife.bind(this);
        title.setText("短信通知");
        selectPhone = getIntent().getStringExtra(SECLECT_PHONE);
        // The same extra may hold a Map or a List, and instanceof picks the form. Anything else,
        // or no extra, leaves both selectMap and teacherList unset.
        Serializable map = getIntent().getSerializableExtra("arg_message_notify");
        if (map instanceof Map) {
            selectMap = (Map<Integer, Boolean>) map;
        } else if (map instanceof List) {
            teacherList = true;
            List<String> phones = new ArrayList<>();
            // This branch replaces any SECLECT_PHONE value with the phones of the passed teachers.
            for (TeacherMsgBean.DataBean teacher : (List<TeacherMsgBean.DataBean>) map) {
                phones.add(teacher.getTecphone());
            }
            selectPhone = TextUtils.join(",", phones);
        }
        mTvLeftMsgCount.setText("剩余短信" + UserRepository.getInstance().getUserBean().getOrgmap().getOrgmsgcnt() + "条");
        // Any flag other than "00", including a missing one, starts in send mode.
        setSend(!"00".equals(getIntent().getStringExtra(MSG_FLG)));

        adapter = new ShortMessageAdapter(this, teachers);
        adapter.setOnCheckBoxClickListener(new ShortMessageAdapter.OnCheckBoxClickListener() {
            @Override
            public void onCheckBoxClick(View view, int position, boolean checked) {
                // Keeps the select-all box in step with the rows: it is ticked only when every row
                // is ticked.
                checkBox.setChecked(selectedCount() == teachers.size());
            }
        });
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        recyclerMessage.setAdapter(adapter);
        loadTeachers();
    }

    private void loadTeachers() {
        Map<String, String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", UserRepository.getInstance().currentOrgid());
        new ManageDataSource().findTeacherList(params, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows the refresh bar; the rows already listed stay.
                llRefresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNext(TeacherMsgBean bean) {
                // Skips the update once the activity is closing.
                if (isFinishing()) {
                    return;
                }
                llRefresh.setVisibility(View.GONE);
                // The list is cleared even when the answer fails or has no data, which leaves it
                // empty.
                teachers.clear();
                if (bean.isSucceed() && bean.getData() != null) {
                    teachers.addAll(bean.getData());
                }
                // A passed map is reused as it is; otherwise one is built by phone match. Example:
                // selectPhone "111,222" with teachers whose phones are 222 and 333 gives {0:true,
                // 1:false}.
                Map<Integer, Boolean> map = selectMap;
                if (map == null) {
                    map = new HashMap<>();
                    List<String> phones = TextUtils.isEmpty(selectPhone)
                            ? new ArrayList<String>() : Arrays.asList(selectPhone.split(","));
                    for (int i = 0; i < teachers.size(); i++) {
                        map.put(i, phones.contains(teachers.get(i).getTecphone()));
                    }
                }
                adapter.initMap(map);
                adapter.notifyDataSetChanged();
                // With no teachers the box stays clear; otherwise 0 == 0 would tick it.
                checkBox.setChecked(teachers.size() > 0 && selectedCount() == teachers.size());
            }
        });
    }

    /**
     * Counts ticked rows among the current teachers by index. Missing or null entries count as not
     * ticked, and map keys past the list size are ignored.
     */
    private int selectedCount() {
        int count = 0;
        for (int i = 0; i < teachers.size(); i++) {
            Boolean checked = adapter.getMap().get(i);
            if (checked != null && checked) {
                count++;
            }
        }
        return count;
    }

    /**
     * Chooses SMS (send) or no SMS; the teachers are listed only for SMS.
     */
    private void setSend(boolean send) {
        checkSend.setChecked(send);
        checkNoSend.setChecked(!send);
        messagelayout.setVisibility(send ? View.VISIBLE : View.GONE);
        // The arrow's selected state mirrors whether the list is open.
        arrow.setSelected(send);
    }

    private void save() {
        Intent data = new Intent();
        StringBuilder phones = new StringBuilder();
        ArrayList<TeacherMsgBean.DataBean> chosen = new ArrayList<>();
        // With no SMS chosen the loop is skipped, so an empty phone string or an empty teacher
        // list is returned.
        if (checkSend.isChecked()) {
            for (int i = 0; i < teachers.size(); i++) {
                Boolean checked = adapter.getMap().get(i);
                // A ticked teacher with an empty phone is left out of both the phones and the
                // chosen list.
                if (checked != null && checked && !TextUtils.isEmpty(teachers.get(i).getTecphone())) {
                    // Commas go only between entries: ticked phones 111 and 222 give "111,222".
                    if (phones.length() > 0) {
                        phones.append(",");
                    }
                    phones.append(teachers.get(i).getTecphone());
                    chosen.add(teachers.get(i));
                }
            }
            // Send mode needs at least one phone; otherwise the toast shows and the screen stays
            // open.
            if (phones.length() == 0) {
                ToastUtil.toastCenter(this, "请选择接收短信的老师");
                return;
            }
        }
        if (teacherList) {
            data.putExtra("arg_message_notify", chosen);
        } else {
            data.putExtra("arg_message_notify", phones.toString());
        }
        // Copied into a HashMap so the extra is Serializable. It is returned in both modes.
        data.putExtra(SECLECT_MAP, new HashMap<>(adapter.getMap()));
        setResult(RESULT_OK, data);
        finish();
    }

    @OnClick({R.id.img_back, R.id.tv_save, R.id.sendmessage, R.id.ll_show_per, R.id.ll_no_send,
            R.id.ll_all_message, R.id.all_check, R.id.check_send, R.id.check_no_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save:
                save();
                break;
            // A row and its check box act the same. Because setSend sets both boxes, a tap on an
            // already-checked box leaves it checked.
            case R.id.ll_no_send:
            case R.id.check_no_send:
                setSend(false);
                break;
            case R.id.sendmessage:
            case R.id.check_send:
                setSend(true);
                break;
            // While sending, the header opens or shuts the list. While not sending, it switches to
            // send mode, which also opens the list.
            case R.id.ll_show_per:
                if (checkSend.isChecked()) {
                    boolean shown = messagelayout.getVisibility() == View.VISIBLE;
                    messagelayout.setVisibility(shown ? View.GONE : View.VISIBLE);
                    arrow.setSelected(!shown);
                } else {
                    setSend(true);
                }
                break;
            case R.id.ll_all_message:
                // The row flips the box itself and then applies it. A tap on the box itself
                // (all_check) has already flipped it, so that case only applies the current state.
                checkBox.setChecked(!checkBox.isChecked());
                adapter.selectAll(checkBox.isChecked());
                break;
            case R.id.all_check:
                adapter.selectAll(checkBox.isChecked());
                break;
        }
    }
}
