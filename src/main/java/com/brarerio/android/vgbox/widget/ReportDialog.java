/*
 * Bottom-anchored dialog for reporting an item given by reportId: the user taps one of six
 * category labels or types free text, then submits. onClick keeps at most one category selected
 * and stores its label text. commit sends both values through ReportDataSource with an RxJava
 * Subscriber that hides the progress HUD, then either closes the dialog on success or shows the
 * server message. setReportId must be called before submitting, and dismiss unsubscribes any
 * pending request so a late response cannot act on a closed dialog.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.HUDUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.ReportDataSource;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;

import rx.Subscriber;

public class ReportDialog extends Dialog implements View.OnClickListener {
    private TextView tvLajiyingxiao;
    private TextView tvBushixinxi;
    private TextView tvYouhaixinxi;
    private TextView tvSeqingbaoli;
    private TextView tvRenshengongji;
    private TextView tvZhapianxinxi;
    private ImageView ivClose;
    private EditText etOther;
    private TextView tvCommit;

    /**
     * Label text of the chosen category, sent as retype. It is null until a category is tapped and
     * is never cleared afterwards, so a reused dialog instance keeps the last choice.
     */
    private String curSelected = null;

    private String reportId;

    private ReportDataSource reportDataSource;
    /**
     * Subscriber of the request in flight, if any. Both commit and dismiss unsubscribe it, so only
     * the latest request's callbacks run.
     */
    private Subscriber<StringResponseData> reportSubscriber;
    /**
     * Progress indicator created once in init, shown by commit and hidden by either subscriber
     * callback.
     */
    private KProgressHUD hud;

    public ReportDialog(@NonNull Context context) {
        this(context, R.style.transdialog);
    }

    public ReportDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * Unlike the other two constructors, this one passes no theme, so R.style.transdialog is not
     * applied.
     */
    protected ReportDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Clears all six category labels; onClick calls it before selecting one, so the labels act as
     * a single-choice group.
     */
    private void cancelAllSelected() {
        tvLajiyingxiao.setSelected(false);
        tvBushixinxi.setSelected(false);
        tvYouhaixinxi.setSelected(false);
        tvSeqingbaoli.setSelected(false);
        tvRenshengongji.setSelected(false);
        tvZhapianxinxi.setSelected(false);
    }

    private void commit() {
        hud.show();
        // The data source is created on the first submit and reused afterwards.
        if (reportDataSource == null) {
            reportDataSource = new ReportDataSource();
        }
        // Unsubscribing the previous subscriber drops a still-pending earlier submission, so a
        // double tap yields at most one set of toasts and one dismiss.
        if (reportSubscriber != null) {
            reportSubscriber.unsubscribe();
        }

        reportSubscriber = new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks hide the HUD first; on error the dialog stays open with its input
                // so the user can retry.
                hud.dismiss();
                ToastUtil.toastCenter(getContext(), CommonUtil.getNetErrorMessage(getClass().getSimpleName(),e,"appReport"));
            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                hud.dismiss();
                // Only a successful response closes the dialog; otherwise the server's errmsg is
                // shown and the input is kept.
                if (stringResponseData.isSucceed()) {
                    ToastUtil.toastCenter(getContext(), "提交成功");
                    dismiss();
                } else {
                    ToastUtil.toastCenter(getContext(), stringResponseData.errmsg);
                }
            }
        };

        // toid is null unless setReportId was called. retype is the visible label text, or null
        // when only free text was given, and type is the fixed code "00". The map then goes
        // through CommonUtil.removeMapEmptyValue before sending.
        HashMap<String, String> parma = new HashMap<>();
        parma.put("toid", reportId);
        parma.put("type", "00");
        parma.put("retype", curSelected);
        parma.put("comment", etOther.getText().toString().trim());

        CommonUtil.removeMapEmptyValue(parma);

        reportDataSource.conmmitReport(parma, reportSubscriber);
    }

    /**
     * Called from every constructor. It inflates the layout, places the window at the bottom at
     * full width and content height, and routes all eight clickable views to onClick.
     */
    private void init() {
        hud = HUDUtils.createLight(getContext());
        View v = View.inflate(getContext(), R.layout.dialog_report, null);
        setContentView(v);
        // The back key cancels, but touches outside the dialog do not, so a stray tap cannot
        // discard a half-typed report.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        tvLajiyingxiao = v.findViewById(R.id.tv_dialog_report_lajiyingxiao);
        tvBushixinxi = v.findViewById(R.id.tv_dialog_report_bushixinxi);
        tvYouhaixinxi = v.findViewById(R.id.tv_dialog_report_youhaixinxi);
        tvSeqingbaoli = v.findViewById(R.id.tv_dialog_report_seqingbaoli);
        tvRenshengongji = v.findViewById(R.id.tv_dialog_report_renshengongji);
        tvZhapianxinxi = v.findViewById(R.id.tv_dialog_report_zhapianxinxi);
        ivClose = v.findViewById(R.id.iv_dialog_report_close);
        etOther = v.findViewById(R.id.et_dialog_report_other);
        tvCommit = v.findViewById(R.id.tv_dialog_report_commit);

        tvLajiyingxiao.setOnClickListener(this);
        tvBushixinxi.setOnClickListener(this);
        tvYouhaixinxi.setOnClickListener(this);
        tvSeqingbaoli.setOnClickListener(this);
        tvRenshengongji.setOnClickListener(this);
        tvZhapianxinxi.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    /**
     * Unsubscribing after super.dismiss means a response arriving later neither toasts nor
     * dismisses again. The dismiss call in onNext also reaches here.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (reportSubscriber != null) {
            reportSubscriber.unsubscribe();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each category case clears all labels, selects the tapped one and stores its visible
            // text, so the submitted value follows the layout's strings.
            case R.id.tv_dialog_report_lajiyingxiao:
                cancelAllSelected();
                tvLajiyingxiao.setSelected(true);
                curSelected = tvLajiyingxiao.getText().toString();
                break;

            case R.id.tv_dialog_report_bushixinxi:
                cancelAllSelected();
                tvBushixinxi.setSelected(true);
                curSelected = tvBushixinxi.getText().toString();
                break;

            case R.id.tv_dialog_report_youhaixinxi:
                cancelAllSelected();
                tvYouhaixinxi.setSelected(true);
                curSelected = tvYouhaixinxi.getText().toString();
                break;

            case R.id.tv_dialog_report_seqingbaoli:
                cancelAllSelected();
                tvSeqingbaoli.setSelected(true);
                curSelected = tvSeqingbaoli.getText().toString();
                break;

            case R.id.tv_dialog_report_renshengongji:
                cancelAllSelected();
                tvRenshengongji.setSelected(true);
                curSelected = tvRenshengongji.getText().toString();
                break;

            case R.id.tv_dialog_report_zhapianxinxi:
                cancelAllSelected();
                tvZhapianxinxi.setSelected(true);
                curSelected = tvZhapianxinxi.getText().toString();
                break;

            case R.id.tv_dialog_report_commit:
                // 判断,既能输入又能选择,两者不能都为空
                if (TextUtils.isEmpty(etOther.getText().toString().trim()) &&
                        TextUtils.isEmpty(curSelected)) {
                    ToastUtil.toastCenter(getContext(), "请选择或输入再提交");
                    return;
                }
                commit();
                break;

            case R.id.iv_dialog_report_close:
                dismiss();
                break;
        }
    }

    /**
     * Sets the id sent as toid; call this before the user can submit.
     */
    public void setReportId(String id) {
        this.reportId = id;
    }
}
