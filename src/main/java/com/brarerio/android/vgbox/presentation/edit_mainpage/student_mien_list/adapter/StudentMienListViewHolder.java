/*
 * Displays one student card: avatar, name, age, study duration and introduction, plus a delete
 * icon and a long press on the whole card. Taps on the delete icon and long presses on relAll
 * forward mData and getAdapterPosition() to callbacks supplied by StudentMienListAdapter. bindItem
 * replaces mData and fills each text view, falling back to fixed text when a field is empty.
 */
package com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleRecyclerAdapter;
import com.brarerio.android.vgbox.fragment.community.pic_video.adapter.SimpleViewHolder;
import com.brarerio.android.vgbox.presentation.edit_mainpage.student_mien_list.bean.StudentListBean;
import com.brarerio.android.vgbox.widget.CircleImageView;

public class StudentMienListViewHolder extends SimpleViewHolder<StudentListBean.ListBean> {


    @BindView(R.id.user_logo)
    CircleImageView userLogo;
    @BindView(R.id.totur_name)
    TextView toturName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rel_username)
    RelativeLayout relUsername;
    @BindView(R.id.tv_studylong_top)
    TextView tvStudylongTop;
    @BindView(R.id.tv_studylong_info)
    TextView tvStudylongInfo;
    @BindView(R.id.tv_student_detail_top)
    TextView tvStudentDetailTop;
    @BindView(R.id.tv_student_detail_info)
    TextView tvStudentDetailInfo;
    @BindView(R.id.ll_moveico)
    LinearLayout llMoveico;

    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.rel_all)
    RelativeLayout relAll;
    private LongClickCallBack longCallBack;
    /**
     * Starts as an empty bean rather than null, so an event fired before the first bind still
     * passes a non-null object.
     */
    private StudentListBean.ListBean mData = new StudentListBean.ListBean();
    private DelClickCallBack callBack;
    /**
     * Index of the last item at the time this holder was created; it is not refreshed when items
     * are added or removed later.
     */
    private int lastcount;

    public interface LongClickCallBack {
        void longClick(StudentListBean.ListBean data, int position, StudentMienListViewHolder viewHolder);
    }

    public interface DelClickCallBack {
        void deleteClick(StudentListBean.ListBean data, int position);
    }

    public StudentMienListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<StudentListBean.ListBean> adapter,
                                     DelClickCallBack callBack,
                                     LongClickCallBack longCallBack) {
        super(itemView, adapter);
        this.callBack = callBack;
        this.longCallBack = longCallBack;
        // adapter must be non-null here because getItemCount() is called on it. For example, with
        // three items lastcount is 2.
        lastcount = adapter.getItemCount() - 1;

        // Both callbacks must be non-null by the time the user touches these views. The position
        // is RecyclerView.NO_POSITION (-1) if the item is no longer in the adapter.
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StudentMienListViewHolder.this.callBack.deleteClick(mData, getAdapterPosition());
            }
        });

        relAll.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                StudentMienListViewHolder.this.longCallBack.longClick(mData, getAdapterPosition(),StudentMienListViewHolder.this);
                return false;
            }
        });
    }


    @Override
    protected void bindItem(StudentListBean.ListBean data) {
        super.bindItem(data);
        this.mData = data;
        PicassoUtil.showImage(userLogo.getContext(), data.logosurl, userLogo);

        // INVISIBLE, unlike GONE, keeps the age view's space so the row does not shift. The age is
        // the current year minus the first four characters of birthday, so month and day are
        // ignored: a current year Y and a birthday starting with year B give (Y−B) followed by 岁.
        // A non-empty birthday must start with four digits, or substring or parsing throws.
        if (TextUtils.isEmpty(data.birthday)) {
            tvAge.setVisibility(View.INVISIBLE);
        } else {
            tvAge.setVisibility(View.VISIBLE);
            tvAge.setText((Integer.valueOf(TimeUtil.getCurrentYear()) - Integer.valueOf(data.birthday.substring(0, 4))) + "岁");
        }
        // The name falls back to defaultName, and then to a fixed label when both are empty.
        if (TextUtils.isEmpty(data.name)) {
            if (TextUtils.isEmpty(data.defaultName)) {
                toturName.setText("学员风采");
            } else {
                toturName.setText(data.defaultName);
            }

        } else {
            toturName.setText(data.name);
        }
        if (TextUtils.isEmpty(data.duration)) {
            tvStudylongInfo.setText("暂无");
        } else {
            tvStudylongInfo.setText(data.duration);
        }

        if (TextUtils.isEmpty(data.introduction)) {
            tvStudentDetailInfo.setText("暂无");
        } else {

            tvStudentDetailInfo.setText(data.introduction);
        }

    }
}
