/*
 * Shows a fixed library of notification templates as cards and opens the notification editor for
 * whichever card is tapped. When the base fragment reports it is ready, the fragment creates a
 * presenter linked to itself. It then fills each card with HTML sample text whose placeholders
 * show in a highlight color, and asks the presenter for the notification templates. Each card
 * click starts CreateNotificationActivity for a result and passes a two-character type code.
 * Presenter errors come back through onError as a centered toast.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.org_notification.fragments;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.NoticeTemplateBean;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.OrgNotificationContract;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.OrgNotificationPresenter;
import com.brarerio.android.vgbox.presentation.mini_menu.org_notification.create_notification.CreateNotificationActivity;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

/**
 * Acts as the TemplateView that the presenter reports to. The view fields below are null until
 * TemplateLibraryFragment_ViewBinding fills them, and null again after its unbind.
 */
public class TemplateLibraryFragment extends FragmentBase implements OrgNotificationContract.TemplateView {


    /**
     * Each of these fields is looked up by id when binding. A view that is missing from the
     * layout, or has another type, makes the binding throw instead of leaving the field null.
     */
    @BindView(R.id.tv_content_course)
    TextView tvContentCourse;
    @BindView(R.id.tv_content_renewal)
    TextView tvContentRenewal;
    @BindView(R.id.tv_content_custom)
    TextView tvContentCustom;
    @BindView(R.id.tv_custom_notification_title)
    TextView tvCustomNotificationTitle;
    @BindView(R.id.tv_furlough_notification_title)
    TextView tvFurloughNotificationTitle;
    @BindView(R.id.tv_content_furlough)
    TextView tvContentFurlough;
    @BindView(R.id.tv_exam_notification_title)
    TextView tvExamNotificationTitle;
    @BindView(R.id.tv_content_exam)
    TextView tvContentExam;
    @BindView(R.id.tv_campaign_notification_title)
    TextView tvCampaignNotificationTitle;
    @BindView(R.id.tv_content_campaign)
    TextView tvContentCampaign;
    /**
     * Created in initPageData on every onFragmentReady, not in a constructor, so it is null until the
     * fragment's view is ready.
     */
    private OrgNotificationContract.Presenter presenter;


    @Override
    protected int getLayoutId() {
        // The layout must contain every bound id (ten text views and six cards), because the
        // binding requires each one.
        return R.layout.fragment_org_notification_template_library;
    }

    @Override
    protected Unbinder bindView(View view) {
        // The returned Unbinder clears the view fields and detaches the card listeners when its
        // unbind is called.
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();
        // This must run first because the presenter field is null until initPageData assigns it,
        // and the template request below dereferences it.
        initPageData();
        // Writes into the bound TextViews, so it depends on the binding having been made before
        // onFragmentReady runs.
        initPageView();
        // The answer comes back through this fragment's TemplateView callbacks, since initPageData
        // registered the fragment with setView.
        presenter.getNotificationTemplate();
    }


    private void initPageData() {
        // The cast reaches setView through the concrete OrgNotificationPresenter type and links
        // the presenter's callbacks to this fragment.
        presenter = new OrgNotificationPresenter(getContext());
        ((OrgNotificationPresenter) presenter).setView(this);
    }

    /**
     * Html.fromHtml turns each font tag into a colored span, so the xx and xxx placeholder runs
     * stand out in #1797ce against the plain text. The course and renewal cards get only a body
     * here, while the other four cards get both a title and a body.
     */
    private void initPageView() {
        tvContentCourse.setText(Html.fromHtml(
                "亲爱的<font color='#1797ce'>xx</font>同学，请明天<font color='#1797ce'>xx</font>时<font color='#1797ce'>xx</font>分准时到<font color='#1797ce'>xx</font>校区<font color='#1797ce'>xx</font>教室上课，不要迟到哦~"));
        tvContentRenewal.setText(Html.fromHtml(
                "亲爱的<font color='#1797ce'>xx</font>同学," +
                        "由于您的当前剩余课时不多，请及时续费，以免耽误您的课程~"));
        tvCustomNotificationTitle.setText(Html.fromHtml("关于<font color='#1797ce'>xxx</font>的通知"));
        tvContentCustom.setText(Html.fromHtml(
                "各位同学：<font color='#1797ce'>xx</font>月<font color='#1797ce'>xx</font>日我们将在<font color='#1797ce'>xxxxx</font>举行<font color='#1797ce'>xxx</font>请大家准时参加......"));
        tvExamNotificationTitle.setText(Html.fromHtml("关于<font color='#1797ce'>xx</font>考试的通知"));
        tvContentExam.setText(Html.fromHtml(
                "各位同学：<font color='#1797ce'>xxx</font>考试将于<font color='#1797ce'>xx</font>月<font color='#1797ce'>xx</font>日<font color='#1797ce'>xx</font>时<font color='#1797ce'>xx</font>分进行，祝各位同学考试顺利！"));
        tvFurloughNotificationTitle.setText(Html.fromHtml(
                "<font color='#1797ce'>xxx</font>节放假通知"));
        tvContentFurlough.setText(Html.fromHtml(
                "各位同学：我们<font color='#1797ce'>xxx</font>节的放假安排是<font color='#1797ce'>xx</font>月<font color='#1797ce'>xx</font>日至<font color='#1797ce'>xx</font>月<font color='#1797ce'>xx</font>日，祝大家度过一个美好的假期~"));
        tvCampaignNotificationTitle.setText(Html.fromHtml(
                "关于<font color='#1797ce'>xx</font>活动的通知"));
        tvContentCampaign.setText(Html.fromHtml(
                "各位同学：<font color='#1797ce'>xx</font>活动将于<font color='#1797ce'>xx</font>月<font color='#1797ce'>xx</font>日在<font color='#1797ce'>xxxxx</font>举行，期待您的参与~"));
    }

    @Override
    public void setTemplateNum(int templateNum) {

    }

    @Override
    public void onTemplateSuccess(List<NoticeTemplateBean.DataBean> data) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onError(String msg) {
        // Shows whatever message the presenter passes, unchanged and with no retry.
        ToastUtil.toastCenter(getContext(), msg);
    }

    /**
     * Handles all six template cards. Each case opens CreateNotificationActivity with a
     * notification_type code that identifies the tapped card. For example, the campaign card sends
     * "06" and the exam card sends "04".
     */
    @OnClick({R.id.card_course_notification, R.id.card_renewal_notification,
            R.id.card_custom_notification, R.id.card_furlough_notification,
            R.id.card_campaign_notification, R.id.card_exam_notification})
    public void onViewClicked(View view) {
        Intent intent;
        // Every case uses request code 1, so a result coming back does not show by its request
        // code which card started it. A view id outside these six cases does nothing.
        switch (view.getId()) {
            case R.id.card_course_notification:
                //课程提醒
                intent = new Intent(getContext(), CreateNotificationActivity.class);
                intent.putExtra("notification_type", "00");
                startActivityForResult(intent, 1);
                break;
            case R.id.card_renewal_notification:
                //续费提醒
                intent = new Intent(getContext(), CreateNotificationActivity.class);
                intent.putExtra("notification_type", "01");
                startActivityForResult(intent, 1);
                break;
            case R.id.card_custom_notification:
                //自定义通知
                intent = new Intent(getContext(), CreateNotificationActivity.class);
                intent.putExtra("notification_type", "10");
                startActivityForResult(intent, 1);
                break;
            case R.id.card_exam_notification:
                //考试通知
                intent = new Intent(getContext(), CreateNotificationActivity.class);
                intent.putExtra("notification_type", "04");
                startActivityForResult(intent, 1);
                break;
            case R.id.card_furlough_notification:
                //放假通知
                intent = new Intent(getContext(), CreateNotificationActivity.class);
                intent.putExtra("notification_type", "03");
                startActivityForResult(intent, 1);
                break;
            case R.id.card_campaign_notification:
                //活动通知
                intent = new Intent(getContext(), CreateNotificationActivity.class);
                intent.putExtra("notification_type", "06");
                startActivityForResult(intent, 1);
                break;

        }
    }

}
