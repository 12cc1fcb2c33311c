/*
 * A picker with four option rows mapped to indices 0 to 3 (lt_all, lt_500, lt_50, lt_self). The
 * incoming "position" extra highlights the current choice. Tapping a row returns its index as
 * "position" with result code RESULTCODE and closes the screen. When "type" is "range", the title
 * and labels change to a visibility-range set and the fourth row is hidden, leaving three choices.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectInforTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Callers compare against this code to recognise a returned choice; it is public and mutable.
     */
    public static int RESULTCODE = 2;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_staff)
    TextView tvStaff;
    @BindView(R.id.tv_indoor)
    TextView tvIndoor;

    private TextView title;
    private ImageView back;

    private RelativeLayout rl_all;
    private RelativeLayout rl_wubai;
    private RelativeLayout rl_wushi;
    private RelativeLayout rl_self;
    /**
     * Index i in this list is the label of option i, and setSelect colours the labels by that
     * index.
     */
    private List<TextView> list = new ArrayList<>();
    private int position = 0;
    private String type = "";

    private void initData() {
        //设置默认
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getStringExtra("type");
        // "range".equals also copes with a null "type" extra, which keeps the default labels.
        if ("range".equals(type)){
            title.setText("可见范围");
            tvOne.setText("不限");
            tvTwo.setText("仅内部");
            tvThree.setText("仅员工");
            tvIndoor.setText("(学员/家长/教师/教练/管理员)");
            tvStaff.setText("(教师/教练/管理员)");
            rl_self.setVisibility(View.GONE);
        }
        // A position outside 0 to 3 calls no setSelect, so no label is highlighted.
        if (position == 0) {
            setSelect(0);
        } else if (position == 1) {
            setSelect(1);
        } else if (position == 2) {
            setSelect(2);
        } else if (position == 3) {
            setSelect(3);
        }

    }

    /**
     * Plain findViewById covers the fields ButterKnife does not bind, and ButterKnife has already
     * bound the annotated ones by now.
     */
    private void initView() {
        title = findViewById(R.id.tv_title);
        back = findViewById(R.id.iv_finish);
        rl_all = findViewById(R.id.lt_all);
        rl_wubai = findViewById(R.id.lt_500);
        rl_wushi = findViewById(R.id.lt_50);
        rl_self = findViewById(R.id.lt_self);


        back.setOnClickListener(this);
        rl_all.setOnClickListener(this);
        rl_wubai.setOnClickListener(this);
        rl_wushi.setOnClickListener(this);
        rl_self.setOnClickListener(this);


        // The order added here must match the indices that onClick passes to setSelect.
        list.add(tvOne);
        list.add(tvTwo);
        list.add(tvThree);
        list.add(tvFour);

    }

    /**
     * Example: position 2 colours tvThree with weilai_color_003 and the other three labels with
     * weilai_color_101.
     */
    private void setSelect(int position) {
        this.position = position;
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).setTextColor(getResources().getColor(R.color.weilai_color_003));
            } else {
                list.get(i).setTextColor(getResources().getColor(R.color.weilai_color_101));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // Closing through the back icon sets no result, so the caller gets the default
                // cancelled result.
                finish();
                break;
            case R.id.lt_all:
                // Each row highlights its index, returns it, and closes the screen; the four cases
                // differ only in the index.
                setSelect(0);
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULTCODE, intent);
                finish();
                break;
            case R.id.lt_500:
                setSelect(1);
                intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULTCODE, intent);
                finish();
                break;
            case R.id.lt_50:
                setSelect(2);
                intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULTCODE, intent);
                finish();
                break;
            case R.id.lt_self:
                setSelect(3);
                intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULTCODE, intent);
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_read_num);
        // bind has to run before initView, which adds the bound labels to list. initView has to
        // run before initData, which uses title and rl_self.
        ButterKnife.bind(this);
        initView();
        initData();
    }
}
