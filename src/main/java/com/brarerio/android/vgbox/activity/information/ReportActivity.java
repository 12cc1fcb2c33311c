/*
 * Shows a report form where the user ticks any of four reasons in a grid, can type a comment, and
 * sends both to the server. The intent extras "type" and "id" say what is being reported. The grid
 * adapter writes each checkbox state into the shared tags list, and the text watcher, the
 * adapter's checkbox listener and commit all read that list to restyle the commit button. commit
 * joins the checked codes with commas, or sends "0000" when only text was given, and passes the
 * parameter map to ReportDataSource; the screen closes when the reply reports success.
 */
package com.brarerio.android.vgbox.activity.information;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.api.ReportApi;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ReportDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ReportActivity extends BaseActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    String reportType;//举报的消息类型
    /**
     * Id of the reported item, taken from the "id" extra and sent as "toid".
     */
    String targetId;
    /**
     * One slot per entry in reasons, at the same index. A slot holds the reason code while its box
     * is checked and "" otherwise. Its size must equal reasons.length, or tags.get/set in the
     * adapter and commit go out of bounds.
     */
    List<String> tags = new ArrayList<>();
    /**
     * Labels shown in the grid, one cell each; index i lines up with reasonCodes[i] and tags[i],
     * and reasons.length sets the grid's item count.
     */
    String[] reasons = new String[]{"欺诈","反动","垃圾广告","其他"};
    Context context;
    KProgressHUD progressHud;
    //对应举报原因
    String firstTag = "00";
    String secondTag = "01";
    String thirdTag = "02";
    String fourthTag = "03";
    /**
     * The array holds the string values the four fields had when the activity was built, so
     * reassigning firstTag to fourthTag in commit does not change it, and checking box i always
     * stores "00" to "03" by index.
     */
    String[] reasonCodes = new String[]{firstTag, secondTag, thirdTag, fourthTag};
    ReportDataSource reportDataSource;
    ReportApi reportApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
        context = this;

        initData();
    }

    private void initData() {
        // Any value other than "01" or "02", including a missing extra, is sent as type "03" by
        // commit.
        reportType = getIntent().getStringExtra("type");
        targetId = getIntent().getStringExtra("id");

        title.setText("举报");
        tvSave.setVisibility(View.GONE);

        // The four slots are filled before the adapter is attached, because the checkbox listeners
        // set slots by position and set fails on an empty list.
        tags.add("");
        tags.add("");
        tags.add("");
        tags.add("");

        reportDataSource = new ReportDataSource();

        gridview.setAdapter(new ReportAdadpter());

        progressHud = HUDUtils.create(this);

        //内容监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-blank comment lights the button; a blank comment dims it only when no
                // reason is checked, so clearing the text while a box is ticked leaves the button
                // lit.
                if (!etContent.getText().toString().trim().isEmpty()) {
                    tvCommit.setBackgroundResource(R.drawable.bg_003_angle_2);
                } else if (etContent.getText().toString().trim().isEmpty() && !hasTag()) {
                    tvCommit.setBackgroundResource(R.drawable.bg_004_angle_2);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * True as soon as any slot holds a code; with all four slots "" it returns false.
     */
    private boolean hasTag() {
        for (int i = 0; i < tags.size(); i++) {
            if (!TextUtils.isEmpty(tags.get(i))) {
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.img_back, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * 提交
     */
    private void commit() {
        firstTag = tags.get(0);
        secondTag = tags.get(1);
        thirdTag = tags.get(2);
        fourthTag = tags.get(3);

        // Example: reportType "02" gives type "02", while null or "05" gives "03".
        String type;
        if (!"01".equals(reportType)) {
            if ("02".equals(reportType)) {
                type = "02";
            } else {
                type = "03";
            }
        } else {
            type = "01";
        }

        String content = etContent.getText().toString();
        final Map<String, String> params = new HashMap<>();
        String authId = UserRepository.getInstance().getAuthId();
        params.put("authId", authId);


        //举报原因和举报内容都未填写时提示选择标签
        String img_str = "";
        for (int i = 0; i < tags.size(); i++) {
            img_str = img_str + tags.get(i);
        }
        if ((img_str != null && !img_str.isEmpty())) {//已选择举报原因
            tvCommit.setBackgroundResource(R.drawable.bg_003_angle_2);
            // The adapter is built here only for getCount, so the loop below runs reasons.length
            // times.
            ReportAdadpter adadpter = new ReportAdadpter();
            progressHud.show();
            // retype holds the codes of all checked reasons, joined by commas. With 欺诈 and 其他
            // both checked, "00,03" is sent.
            String retype = "";
            for (int i = 0; i < adadpter.getCount(); i++) {
                if (tags.get(i) != null && !tags.get(i).trim().isEmpty()) {
                    retype = retype.isEmpty() ? tags.get(i) : retype + "," + tags.get(i);
                }
            }
            params.put("retype", retype);
            params.put("type", type);
            params.put("toid", targetId);
            params.put("comment", content);
            // Each callback dismisses the progress HUD; only a reply whose isSucceed() is true
            // closes the screen, while other replies show their errmsg.
            reportDataSource.conmmitReport(params, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {
                    progressHud.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    progressHud.dismiss();
                    // The error text is built from the activity's local class name, the exception
                    // and the "appReport" tag.
                    ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage(ReportActivity.this.getLocalClassName(), e, "appReport"));

                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    progressHud.dismiss();
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "提交成功");
                        finish();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });
        } else if (!etContent.getText().toString().trim().isEmpty()) {//只填写了举报内容
            progressHud.show();
            params.put("retype", "0000");
            params.put("type", type);
            params.put("toid", targetId);
            params.put("comment", content);
            reportDataSource.conmmitReport(params, new Subscriber<StringResponseData>() {
                @Override
                public void onCompleted() {
                    progressHud.dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    progressHud.dismiss();
                    ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage(ReportActivity.this.getLocalClassName(), e, "appReport"));

                }

                @Override
                public void onNext(StringResponseData stringResponseData) {
                    progressHud.dismiss();
                    if (stringResponseData.isSucceed()) {
                        ToastUtil.toastCenter(context, "提交成功");
                        finish();
                    } else {
                        ToastUtil.toastCenter(context, stringResponseData.errmsg);
                    }
                }
            });

        } else {//举报原因和举报内容都未填写
            // Nothing is sent and the button style is left as it was.
            ToastUtil.toastCenter(this, "选择举报标签");
            return;
        }


    }


    /**
     * Grid adapter that renders one checkbox cell per reason and keeps tags in step with the
     * boxes.
     */
    class ReportAdadpter extends BaseAdapter {

        @Override
        public int getCount() {
            return reasons.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(ReportActivity.this).inflate(R.layout.grid_item_report, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ck);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(reasons[position]);
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Checking stores that position's code and unchecking stores "", so the slot
                    // reads empty again; for example, unticking 反动 sets tags[1] back to "".
                    if (b) {
                        tags.set(position, reasonCodes[position]);
                    } else {
                        tags.set(position, "");
                    }
                    String img_str = "";
                    for (int i = 0; i < tags.size(); i++) {
                        img_str = img_str + tags.get(i);
                    }
                    // Unlike the text watcher, this check does not trim, so a comment made only of
                    // spaces still lights the button here.
                    if ((img_str != null && !img_str.isEmpty()) || !etContent.getText().toString().isEmpty()) {
                        tvCommit.setBackgroundResource(R.drawable.bg_003_angle_2);

                    } else {
                        tvCommit.setBackgroundResource(R.drawable.bg_004_angle_2);

                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            CheckBox checkBox;
        }
    }

}
