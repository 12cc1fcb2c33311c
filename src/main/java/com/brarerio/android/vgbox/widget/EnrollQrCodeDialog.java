/*
 * Shows a full-screen enrollment card with the current organization's logo, name and address, the
 * signed-in teacher's avatar, name and optional label, and a QR code image loaded from the given
 * URL. All of these values are read from the UserRepository singleton once, in the constructor, so
 * later changes do not appear in an open dialog. Tapping the backdrop, the close icon or the save
 * text dismisses the dialog. Long-pressing the info area offers to save; after the storage write
 * permission check passes, it writes a snapshot of the root layout with the close and save
 * controls hidden.
 */
package com.brarerio.android.vgbox.widget;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PermissionUtils;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ViewUtils;

public class EnrollQrCodeDialog extends Dialog {

    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_org_logo)
    RadiusEdgeImageView mIvOrgLogo;
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_address)
    TextView mTvOrgAddress;
    @BindView(R.id.iv_tea_avatar)
    RoundImageViewEdge mIvTeaAvatar;
    @BindView(R.id.tv_tea_name)
    TextView mTvTeaName;
    @BindView(R.id.tv_tea_label)
    TextView mTvTeaLabel;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.tv_save_img)
    TextView mTvSaveImg;

    public EnrollQrCodeDialog(@NonNull Context context, String qrCodeUrl) {
        super(context);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        ViewUtils.setDialogFullScreen(this);
        View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_enroll_qr_code, null, false);
        // Binds against the inflated view rather than the window, because the content view is only
        // set at the end of the constructor; every @BindView field is null before this line.
        ButterKnife.bind(this, dialog);
        // The teacher lookups assume a signed-in user whose getUserBean().getTeacher() returns a
        // teacher record.
        PicassoUtil.showImage(context, UserRepository.getInstance().getUserBean().getTeacher().getNapicurl(), mIvTeaAvatar);
        mTvOrgName.setText(UserRepository.getInstance().getCurrentOName());
        mTvOrgAddress.setText(UserRepository.getInstance().getCurrentOAdress());
        PicassoUtil.showImage(context, UserRepository.getInstance().getCurrentOLogo(), mIvOrgLogo);
        mTvTeaName.setText(UserRepository.getInstance().getUserBean().getTeacher().getName());
        // With no label the view is GONE rather than left blank, so it takes no space in the card.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getTeacher().getLabel())) {
            mTvTeaLabel.setVisibility(View.VISIBLE);
            mTvTeaLabel.setText(UserRepository.getInstance().getUserBean().getTeacher().getLabel());
        } else {
            mTvTeaLabel.setVisibility(View.GONE);
        }
        PicassoUtil.showImageWithDefault(context, qrCodeUrl, mIvQrCode, R.mipmap.pre_default_image);

        mLlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnrollQrCodeDialog.this.dismiss();
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnrollQrCodeDialog.this.dismiss();
            }
        });
        // Returning true consumes the long press, so it does not also count as a click.
        mRlInfo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                DialogUtil.showSaveDialog(context, new DialogUtil.showSavePicCallBack() {
                    @Override
                    public void onSaveClick() {
                        // The context is cast to Activity, so this dialog must be created with an
                        // Activity context or the save path throws ClassCastException.
                        PermissionUtils.checkPermission((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCheckCallBack() {
                            @Override
                            public void onHasPermission() {
                                // The root gets an opaque background and the close and save
                                // controls are hidden only around the snapshot call. They are then
                                // restored in reverse order, so the saved image has a solid
                                // background and no controls, while the dialog on screen goes back
                                // to its translucent backdrop.
                                mLlRoot.setBackgroundColor(Color.parseColor("#2E313B"));
                                mIvClose.setVisibility(View.GONE);
                                mTvSaveImg.setVisibility(View.GONE);
                                BitmapUtil.saveToSD(BitmapUtil.viewSaveToImage(mLlRoot));
                                mTvSaveImg.setVisibility(View.VISIBLE);
                                mIvClose.setVisibility(View.VISIBLE);
                                mLlRoot.setBackgroundColor(Color.parseColor("#66000000"));
                            }

                            // Both refusal paths, with or without never-ask-again, show the same
                            // explanation dialog.
                            @Override
                            public void onUserHasAlreadyTurnedDown(String... permission) {
                                PermissionUtils.showPermissionDialog(context, "此功能需要开启读写手机存储权限");
                            }

                            @Override
                            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                                PermissionUtils.showPermissionDialog(context, "此功能需要开启读写手机存储权限");
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }
                });

                return true;
            }
        });

        // This view only dismisses the dialog; saving goes through the long press on the info
        // area.
        mTvSaveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnrollQrCodeDialog.this.dismiss();
            }
        });


        // The content is set last, after binding and listener setup, so the window receives a
        // fully populated view.
        setContentView(dialog);
    }

    private void showLongClickDialog() {


    }


}
