/*
 * Shows a fixed list of message template previews and, on a row tap, hands that template's type
 * code to CreateMessageActivity.startActivity. onCreate binds the views, builds six HTML-formatted
 * sample beans, gives them to a MessageTemplateAdapter on a vertical RecyclerView, and then
 * registers the row-click listener. The tv_save button opens the same screen with CUSTOM_NOTICE
 * instead. When that screen returns RESULT_OK for CREATE_NOTICE_CODE, this screen sets RESULT_OK
 * for its own caller.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.sms_center.message_template;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.base.BaseActivity;
import com.brarerio.android.vgbox.presentation.mini_menu.sms_center.create_message.CreateMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageTemplateActivity extends BaseActivity {

    /**
     * Request code passed with every launch of the create screen; onActivityResult forwards a
     * result only when the request code matches this one.
     */
    private static final int CREATE_NOTICE_CODE = 1;

    /**
     * 课程
     */
    public static final String COURSE_NOTICE = "00";
    /**
     * 续费提醒
     */
    public static final String RENEWAL_NOTICE = "01";
    /**
     * 缴费
     */
    public static final String PAY_NOTICE = "05";

    /**
     * 自定义短信
     */
    public static final String CUSTOM_NOTICE = "10";
    /**
     * 活动
     */
    public static final String CAMPAIGN_NOTICE = "15";
    /**
     * 放假
     */
    public static final String FURLOUGH_NOTICE = "03";
    /**
     * 考试
     */
    public static final String EXAM_NOTICE = "04";

    /**
     * Set by ButterKnife.bind in onCreate and null before that call, so initView must run after
     * binding.
     */
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created in initView; initListener dereferences it, so initListener has to run after
     * initView.
     */
    private MessageTemplateAdapter mAdapter;

    /**
     * The adapter holds this same list, and the row click reads the type code from it by position.
     */
    private List<MessageTemplateBean> dataBeanList;
    /**
     * Builds six beans whose type literals match the constants above ("00", "01", "05", "15",
     * "03", "04"); CUSTOM_NOTICE has no row here. The content strings are HTML with font tags,
     * which the adapter renders through Html.fromHtml so the highlighted parts keep their color.
     */
    private void initData(){
        //模板数据写死在本地
        dataBeanList = new ArrayList<>();
        MessageTemplateBean bean0 = new MessageTemplateBean();
        bean0.type = "00";
        bean0.content = "<font color='#1797ce'>王小明</font>同学，<font color='#1797ce'>星光培训中心</font>提醒您，请于" +
                "<font color='#1797ce'>9月10日8:00</font>准时来上课，不要忘了哦~";
        dataBeanList.add(bean0);

        MessageTemplateBean bean1 = new MessageTemplateBean();
        bean1.type = "01";
        bean1.content = "<font color='#1797ce'>王小明</font>同学，<font color='#1797ce'>星光培训中心</font>提醒您，您的课程<font color='#1797ce'>音乐基础剩余课时不多</font>，请及时续费，以免耽误您的学习进度。";
        dataBeanList.add(bean1);

        MessageTemplateBean bean2 = new MessageTemplateBean();
        bean2.type = "05";
        bean2.content = "<font color='#1797ce'>王小明</font>同学，<font color='#1797ce'>星光培训中心</font>提醒您，为避免影响您的学习进度，请及时缴费，祝您学习愉快~";
        dataBeanList.add(bean2);

        MessageTemplateBean bean3 = new MessageTemplateBean();
        bean3.type = "15";
        bean3.content = "<font color='#1797ce'>小小消防员活动通知</font>：活动于<font color='#1797ce'>10月28日10:00</font>准时开始，期待您的到来~（<font color='#1797ce'>星光培训中心</font>温馨提示）";
        dataBeanList.add(bean3);

        MessageTemplateBean bean4 = new MessageTemplateBean();
        bean4.type = "03";
        bean4.content = "<font color='#1797ce'>国庆节放假通知</font>：<font color='#1797ce'>星光培训中心</font>将于<font color='#1797ce'>10月1日</font>至<font color='#1797ce'>10月8日</font>放假，请做好相关安排。";
        dataBeanList.add(bean4);

        MessageTemplateBean bean5 = new MessageTemplateBean();
        bean5.type = "04";
        bean5.content = "<font color='#1797ce'>音乐基础考试通知</font>：考试于<font color='#1797ce'>11月22日09:00</font>正式开始，不要迟到哦。（<font color='#1797ce'>星光培训中心</font>温馨提示）";
        dataBeanList.add(bean5);
    }

    /**
     * A tap reads the type code at the tapped position; for example, position 3 yields "15"
     * (CAMPAIGN_NOTICE), which is passed along with CREATE_NOTICE_CODE.
     */
    private void initListener(){
        mAdapter.setOnClickListener(new MessageTemplateAdapter.OnClickListener() {
            @Override
            public void onItemClick(int position) {
                CreateMessageActivity.startActivity(MessageTemplateActivity.this,dataBeanList.get(position).type,CREATE_NOTICE_CODE);
            }
        });
    }

    /**
     * The null check keeps the adapter from receiving a null list if initData has not run first.
     */
    private void initView() {
        String title = "短信模板";
        mTvTitle.setText(title);
        mTvSave.setText("自定义短信");

        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        mAdapter = new MessageTemplateAdapter(dataBeanList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Only passes RESULT_OK upward and does not finish this screen; other result codes or request
     * codes leave this screen's result unset.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK&&requestCode==CREATE_NOTICE_CODE){
            setResult(Activity.RESULT_OK);
        }
    }

    /**
     * The call order matters: binding first so the view fields exist, data before the view so the
     * adapter gets the filled list, and the listener last because it needs mAdapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_template);
        unbinder = ButterKnife.bind(this);
        initData();
        initView();
        initListener();
    }

    /**
     * Back closes the screen; tv_save starts the create screen with CUSTOM_NOTICE ("10") under the
     * same request code, so its result is forwarded too.
     */
    @OnClick({R.id.img_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_save://自定义短信
                CreateMessageActivity.startActivity(this,CUSTOM_NOTICE,CREATE_NOTICE_CODE);
                break;
            default:
                break;
        }
    }
}
