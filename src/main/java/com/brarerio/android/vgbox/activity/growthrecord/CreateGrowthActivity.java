/*
 * Screen where the user writes text and sends it, with the title, input hint and time line chosen
 * by an integer type from the launching intent. onCreate binds the views, reads the intent extras
 * for type, student ids and class id, builds the presenter, then adds a watcher that switches the
 * send button's background between empty and filled input. Tapping send with non-empty text calls
 * presenter.commit, which gets its data back through this class's getter methods. onCreateSuccess
 * sets a static refresh flag on TeacherGrowthRecordActivity and closes the screen.
 */
package com.brarerio.android.vgbox.activity.growthrecord;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.activity.growthrecord.contact.CreateGrowthContact;
import com.brarerio.android.vgbox.activity.growthrecord.mvp.CreateGrowthPresenter;
import com.brarerio.android.vgbox.activity.growthrecord.tea.TeacherGrowthRecordActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

public class CreateGrowthActivity extends BaseActivity implements CreateGrowthContact.IView {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_bar_left)
    ImageButton btnTopBarLeft;
    @BindView(R.id.btn_top_bar_right)
    TextView tvSend;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * 1： 考勤打卡
     * 2： 写评语
     * 4： 发提醒
     */
    public static final String TYPE = "type";
    /**
     * Keys of the intent extras; getIntentData reads TYPE, STIDS and CLAID.
     */
    public static final String STIDS = "stids";
    public static final String CILID = "cilid";
    public static final String CLAID = "claid";
    /**
     * Stays 0 if the intent has no type extra; 0 or any value other than 1, 2 or 4 leaves the
     * title and hint as the layout sets them.
     */
    int sendType = 0;
    private String stids;
    private String claid;

    private CreateGrowthContact.IPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_growth);
        ButterKnife.bind(this);
        // Must come before initData, which branches on sendType.
        getIntentData();
        initData();
        initListener();
    }

    /**
     * 输入内容监听
     */
    private void initListener() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field after each edit, so deleting the last character switches
                // back to the empty-input background at once; before the first edit the background
                // is whatever the layout gives.
                if (CreateGrowthActivity.this.etInput.getText().toString().isEmpty()) {
                    tvSend.setBackgroundResource(R.drawable.rect_fill_round_color_16);
                } else {
                    tvSend.setBackgroundResource(R.drawable.rect_fill_round_color_6);
                }
            }
        });
    }

    private void getIntentData() {
        // getStringExtra returns null for a missing extra, so getSids and getClaid may hand null
        // to the presenter.
        sendType = this.getIntent().getIntExtra(TYPE, 0);
        stids = this.getIntent().getStringExtra(STIDS);
        claid = this.getIntent().getStringExtra(CLAID);
    }

    private void initData() {
        presenter = new CreateGrowthPresenter(this, this);
        if (sendType == 1) {
            txtTitle.setText("考勤打卡");
            tvTime.setVisibility(View.VISIBLE);
            // Only type 1 shows the time, stamped once when the screen opens and not updated while
            // it stays open.
            tvTime.setText(TimeUtil.getDateWithFormater("yyyy-MM-dd HH:mm"));
            etInput.setHint("编辑考勤附言...");
        } else if (sendType == 2) {
            txtTitle.setText("写评语");
            etInput.setHint("编辑点评内容...");
        } else if (sendType == 4) {
            txtTitle.setText("发提醒");
            etInput.setHint("编辑提醒内容...");
        }
        tvSend.setText("发送");
    }

    @OnClick({R.id.btn_top_bar_left, R.id.btn_top_bar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_bar_left:
                finish();
                break;
            case R.id.btn_top_bar_right:
                // Only an empty string is refused here; text made only of spaces still goes to
                // commit.
                if (etInput.getText().toString().isEmpty()) {
                    ToastUtil.commonTip(this, "您还没填写任何内容!");

                } else {
                    presenter.commit();
                }
                break;
        }
    }

    @Override
    public String getContent() {
        return etInput.getText().toString();
    }

    @Override
    public String getSids() {
        return stids;
    }

    @Override
    public String getClaid() {
        return claid;
    }

    @Override
    public void onCreateSuccess() {
        // Set before finish, so the static flag is already true when control returns to earlier
        // screens.
        TeacherGrowthRecordActivity.ifRefresh = true;
        finish();
    }

    @Override
    public int getSendType() {
        return sendType;
    }
}
