/*
 * Renders student records as list rows: an avatar, the name, a contact line that joins the
 * student's phone with the first family member's phone, and an activation flag. Whether phone
 * numbers are masked is decided once, in the constructor, from the current user's manager status.
 * The adapter holds the caller's list by reference. The owner therefore changes that list in place
 * and calls `notifyDataSetChanged` to show new data.
 */
package com.brarerio.android.vgbox.activity.mine.settings.instruction_student_list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.squareup.picasso.Picasso;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.InstructionsStuBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

public class InstructionStuListAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<InstructionsStuBean.DataBean> beans;
    /**
     * Read once at construction, so a role change later does not affect rows drawn by this
     * adapter.
     */
    private boolean isManger = false;
    private LayoutInflater inflater;
    private onItemClickCallback onItemClickCallBack;

    public InstructionStuListAdapter(Context context, @NonNull List<InstructionsStuBean.DataBean> beans){
        this.context = context;
        // The list is shared, not copied, and must stay non-null because `getItemCount` calls
        // `size()` on it.
        this.beans = beans;
        inflater = LayoutInflater.from(context);
        isManger = UserRepository.getInstance().isManager();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_instruction_stu_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        loadView((ViewHolder) viewHolder,i);

    }

    @Override
    public int getItemCount() {
        return beans.size();
    }


    /**
     * Fills one row from `beans.get(i)`. Every view is set on each call because recycled holders
     * keep whatever values the previous row left in them.
     */
    private void loadView(@NonNull ViewHolder viewHolder, final int i){
        InstructionsStuBean.DataBean dataBean = beans.get(i);
        String active = dataBean.getInvitestatus();
        String stname = dataBean.getStname();
        String stphone = dataBean.getStphone();
        String picurl = dataBean.getPicurl();
        // Concatenation turns a null name into the text "null" rather than throwing.
        viewHolder.mTvStuNickname.setText(stname+"");
        PicassoUtil.showImage(context,picurl,viewHolder.mImgHead);
        // With a URL, Picasso shows `pre_default_image` while loading and the students image on
        // error. Without a URL, it loads the students image directly.
        if(!StringUtils.isEmptyString(picurl)){
            Picasso.get().load(picurl)
                    .placeholder(R.mipmap.pre_default_image)
                    .error(R.mipmap.students)
                    .into(viewHolder.mImgHead);
        }else{
            Picasso.get().load(R.mipmap.students).into(viewHolder.mImgHead);
        }
        List<InstructionsStuBean.DataBean.StudentFamilyListBean> studentFamilyList = dataBean.getStudentFamilyList();
        StringBuilder builder = new StringBuilder();
        // The label is always added, so a row with no phones still shows the prefix alone.
        builder.append("联系电话：");
        if(!TextUtils.isEmpty(stphone)){
            if(!isManger) {
                // The unanchored pattern masks the first run of 11 digits. For example,
                // 13812345678 splits into 138123 + 45 + 678 and becomes 138123****678. Shorter
                // numbers are left unchanged.
                builder.append(stphone.replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1****$2"));
            }else {
                builder.append(stphone);
            }
        }
        // Only the first family member's phone is shown.
        if(studentFamilyList!=null&&studentFamilyList.size()>0) {
            String fPhone = studentFamilyList.get(0).getPhone();
            if(!TextUtils.isEmpty(fPhone)) {
                if(!isManger) {
                    // This uses two asterisks, so the length is kept: 13812345678 becomes
                    // 138123**678.
                    builder.append(" " + fPhone.replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2"));
                }else{
                    builder.append(" " + fPhone);
                }
            }
        }
        viewHolder.mTvPhone.setText(builder);

        // "01" marks a student who has not activated the account yet
        if("01".equals(active)){
            viewHolder.mRlActiveFlag.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mRlActiveFlag.setVisibility(View.GONE);
        }

    }

    /**
     * The fields are filled by `ButterKnife.bind` through the generated `ViewHolder_ViewBinding`
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.body)
        RelativeLayout mBody;
        @BindView(R.id.img_head)
        RoundCornerImageView mImgHead;
        @BindView(R.id.tv_stu_nickname)
        TextView mTvStuNickname;
        @BindView(R.id.tv_last_login)
        TextView mTvPhone;
        @BindView(R.id.tv_active_count)
        TextView mTvActiveCount;
        @BindView(R.id.rl_active_flag)
        LinearLayout mRlActiveFlag;
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Stores a single listener; a later call replaces the earlier one.
     */
    public void setOnItemClickCallback(onItemClickCallback callback){
        onItemClickCallBack = callback;
    }

    public interface onItemClickCallback{
        void onItemClick(int position);
    }
}
