package com.brarerio.android.vgbox.presentation.collage_course;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageExistAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;

import java.util.List;

/**
 * Click handler for existing-group rows. Every path ends in showJoinClass with the row's overplus
 * as text, its updatetime and gid, and false.
 */
class CollageCourseDetailActivity$15 implements CollageExistAdapter.OnItemClickListener {
    final CollageCourseDetailActivity this$0;
    final List val$collageList;

    CollageCourseDetailActivity$15(CollageCourseDetailActivity collageCourseDetailactivity, List list) {
        this.this$0 = collageCourseDetailactivity;
        this.val$collageList = list;
    }

    @Override
    public void onAttendClick(View view, int i) {
        // This check runs before the fornew rule, so a non-normal user on the course's own org
        // never sees the notice. TextUtils.equals treats two nulls as equal.
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(this.this$0.curOrgId, this.this$0.dataBean.getOrgid())) {
            this.this$0.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getOverplus()), ((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getGid(),false);
        } else if (TextUtils.equals("00", this.this$0.dataBean.getFornew())){
            // When fornew is "00", the join sheet opens only after the notice is confirmed. A null
            // fornew goes to the else branch.
            DialogUtil.showCommitDialog(this.this$0, "温馨提示","仅限新学员参团，机构现有学员只允许开团", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                    // The row is read when the button is tapped, so i must still be a valid index
                    // in val$collageList then.
                    CollageCourseDetailActivity$15.this.this$0.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) val$collageList.get(i)).getOverplus()), ((InformationBean.DataBean.CollageBean) val$collageList.get(i)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) val$collageList.get(i)).getGid(),false);
                }
            });
        } else {
            this.this$0.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getOverplus()), ((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getGid(),false);
        }
    }

    @Override
    public void onCallPhoneClick(View view, String s) {
    }

    @Override
    public void onShowDetailClick(View view, int i) {
        // Opens the same sheet with no user or fornew check.
        this.this$0.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getOverplus()), ((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) this.val$collageList.get(i)).getGid(),false);
    }
}
