/*
 * Opens the activity's join view when a row of a CollageExistAdapter list is tapped. Every handled
 * tap ends in activity.showJoinClass with the row's overplus turned into text by String.valueOf,
 * its updatetime and gid, and false; the checks before that decide whether a notice is shown
 * first.
 */
package com.brarerio.android.vgbox.presentation.collage_course;

import android.text.TextUtils;
import android.view.View;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.collage_course.adapter.CollageExistAdapter;
import com.brarerio.android.vgbox.util.DialogUtil;

import java.util.List;

class CollageCourseDetailActivity$16 implements CollageExistAdapter.OnItemClickListener {
    /**
     * Source of curOrgId, dataBean and showJoinClass for all handlers.
     */
    final CollageCourseDetailActivity activity;
    /**
     * Elements are cast to CollageBean on each read, and a position outside the list makes get
     * throw IndexOutOfBoundsException.
     */
    final List collageList;

    CollageCourseDetailActivity$16(CollageCourseDetailActivity activity, List list) {
        this.activity = activity;
        this.collageList = list;
    }

    @Override
    public void onAttendClick(View view, int position) {
        // A user who is not normal, viewing a course of their own current organization, joins
        // directly without the new-student notice.
        if (!UserRepository.getInstance().isNormal() && TextUtils.equals(activity.curOrgId, activity.dataBean.getOrgid())) {
            activity.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) collageList.get(position)).getOverplus()), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getGid(),false);
        } else if (TextUtils.equals("00", activity.dataBean.getFornew())){
            // A fornew value of "00" marks a course for new students, so the join view waits until
            // the user confirms a notice that existing students may only start a group.
            DialogUtil.showCommitDialog(activity, "温馨提示","仅限新学员参团，机构现有学员只允许开团", "我知道了", new int[]{0, 0, 0, R.color.weilai_color_003}, new DialogUtil.CommitCallBack() {
                @Override
                public void onClickCommit() {
                    DialogUtil.dissmiss();
                    // The row is read when the button is tapped, so position must still be a valid index
                    // in collageList then.
                    activity.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) collageList.get(position)).getOverplus()), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getGid(),false);
                }
            });
        } else {
            activity.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) collageList.get(position)).getOverplus()), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getGid(),false);
        }
    }

    @Override
    public void onCallPhoneClick(View view, String phone) {
    }

    @Override
    public void onShowDetailClick(View view, int position) {
        // The detail tap ignores both the user role and the fornew flag and opens the join view at
        // once.
        activity.showJoinClass(String.valueOf(((InformationBean.DataBean.CollageBean) collageList.get(position)).getOverplus()), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getUpdatetime(), ((InformationBean.DataBean.CollageBean) collageList.get(position)).getGid(),false);
    }
}
