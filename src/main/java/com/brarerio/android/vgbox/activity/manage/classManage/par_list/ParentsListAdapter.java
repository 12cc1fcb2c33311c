/*
 * Shows a class's parents as a flat list: each student starts a head row, and further parents of
 * the same student follow as indented rows. The row kind comes from the type that
 * ParentManageBiz.markItemTypes stores in each bean. Types 0 and 3 become HeadViewHolder rows,
 * types 1 and 2 become NormalViewHoler rows, and type 2 also hides the connector line to a next
 * row. onBindViewHolder fills in names, relation labels, avatars and phone numbers, and masks
 * phones for users who are not managers. Add and phone taps go to the ItemClickListener set
 * through setOnClickListener, while avatar taps open ShowBigImageActivity directly.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.par_list;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.manage.classManage.ManageAgent;
import com.brarerio.android.vgbox.activity.showbigpicture.ShowBigImageActivity;
import com.brarerio.android.vgbox.bean.ParentListResponse;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.widget.RoundCornerImageView;

import java.util.List;

/**班级家长列表的Adapter
 * 学生为一级条目，其余家长为二级条目
 */
public class ParentsListAdapter extends RecyclerView.Adapter {

    ManageAgent manageAgent;

    String text;

    private Context context;

    /**
     * The list is held by reference. getItemViewType reads each bean's stored type, so the list
     * must have been through markItemTypes before it is shown.
     */
    private List<ParentListResponse.DataBean> data;

    public ParentsListAdapter(List<ParentListResponse.DataBean> data, Context context) {

        this.context = context;

        this.data = data;

        // Manager status is read once here. It decides whether phone numbers are shown in full and
        // can be tapped, and a later change is not picked up until a new adapter is built.
        isManger = UserRepository.getInstance().isManager();

    }
    private boolean isManger;

    private static final String TAG = "ParentsListAdapter";

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0, 1, 2 or 3 as set by markItemTypes; onCreateViewHolder turns any other value
        // into a head row.
        return data.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Returns early for a null list or bean, which leaves the holder with whatever an earlier
        // bind put in it.
        if(data==null){
            return;
        }

        final ParentListResponse.DataBean bean = data.get(position);

        if(bean==null){
            return;
        }

        int currentType = getItemViewType(position);

        // Type 0 is a student with a single entry; type 3 is a student whose further entries
        // follow as normal rows.
        if(0 == currentType || 3 == currentType){
            final HeadViewHolder headViewHolder = (HeadViewHolder) holder;

            PicassoUtil.showImageWithDefault(context,bean.getPicurl(),headViewHolder.imgHeadIcon, R.mipmap.students);

            // Only a null nickname hides the view; an empty one still shows it.
            if(bean.getNickname() == null){
                headViewHolder.tvStuNickname.setVisibility(View.GONE);
            } else {
                headViewHolder.tvStuNickname.setVisibility(View.VISIBLE);
                headViewHolder.tvStuNickname.setText(bean.getNickname());
            }

            headViewHolder.tvStuComment.setText(bean.getStname());

            // When the student id equals stidfamily, the head row carries that student's bound
            // parent. Otherwise it shows placeholder text for a parent not yet added.
            if(bean.getStid().equals(bean.getStidfamily())){
                PicassoUtil.showImageWithDefault(context,bean.getNapicurl(),headViewHolder.imgHeadParent, R.mipmap.parents);
                // An empty relation or "家人" is shown as the generic "家长" label.
                if(TextUtils.isEmpty(bean.getRelation()) || TextUtils.equals("家人",bean.getRelation())){
                    headViewHolder.tvRelation.setText("家长");
                }else{
                    headViewHolder.tvRelation.setText(bean.getRelation());
                }
                headViewHolder.tvParentComment.setText("");

                final String phone = bean.getPhone();
                // Text and the row click listener are reset first because recycled holders keep
                // what an earlier row set. Without this, a row with no phone could show the
                // previous row's number or pass it on a tap.
                headViewHolder.tvPhoneNum.setText("");
                headViewHolder.rlNameAndPhone.setOnClickListener(null);
                if(phone!=null){
                    if (!isManger) {
                        // Non-managers see a masked number. The pattern keeps the first six
                        // digits, replaces the next two with ** and keeps the following three, so
                        // 12345678901 becomes 123456**901. A number without eleven consecutive
                        // digits is shown unchanged.
                        headViewHolder.tvPhoneNum.setText(phone.replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2"));
                    }else{
                        headViewHolder.tvPhoneNum.setText(phone);
                        // Only managers get a tappable name-and-phone area. A tap forwards the
                        // full number to ItemClickListener.onPhoneClick when a listener is set.
                        headViewHolder.rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(itemClickListener!=null){
                                    itemClickListener.onPhoneClick(phone);
                                }
                            }
                        });
                    }
                }

                // A nameflg of "00" selects the account name uname. Any other value uses sfname,
                // and falls back to "<student name>的<relation or 家长>" when sfname is empty.
                if("00".equals(bean.getNameflg())){
                    headViewHolder.tvParentName.setText(bean.getUname());
                }else{
                    if(TextUtils.isEmpty(bean.getSfname())){
                        headViewHolder.tvParentName.setText(bean.getStname()+"的"+ (TextUtils.isEmpty(bean.getRelation())||TextUtils.equals("家人",bean.getRelation())?"家长":bean.getRelation()));
                        if(!TextUtils.isEmpty(bean.getSfname())){
                            headViewHolder.tvParentComment.setText(bean.getStname()+"的"+ (TextUtils.isEmpty(bean.getRelation())||TextUtils.equals("家人",bean.getRelation())?"家长":bean.getRelation()));
                        }
                    }else{
                        // When sfname is present it becomes the name, and the student-relation
                        // phrase moves to the comment line.
                        headViewHolder.tvParentName.setText(bean.getSfname());
                        headViewHolder.tvParentComment.setText(bean.getStname()+"的"+ (TextUtils.isEmpty(bean.getRelation())||TextUtils.equals("家人",bean.getRelation())?"家长":bean.getRelation()));
                    }

                }
                // Colours are set on every bind because the placeholder branch switches these same
                // views to colour 102.
                headViewHolder.tvParentName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                headViewHolder.tvParentComment.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_101));
                headViewHolder.tvPhoneNum.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_104));
                headViewHolder.imgHeadIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!StringUtils.isEmptyString(bean.getPicurl())){
                            Intent intent =new Intent();
                            intent.putExtra("url",bean.getPicurl());
                            intent.setClass(context, ShowBigImageActivity.class);
                            context.startActivity(intent);
                        }

                    }
                });
            }else{
                // The placeholder head row gets fixed label texts in colour 102. Its click
                // listener does nothing and replaces any phone listener left by an earlier bind.
                headViewHolder.tvRelation.setText("家长");
                PicassoUtil.showImageWithDefault(context,bean.getNapicurl(),headViewHolder.imgHeadParent, R.mipmap.notadd_panrents);
                headViewHolder.tvParentName.setText("称呼");
                headViewHolder.tvParentName.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_102));

                headViewHolder.tvParentComment.setText("");

                headViewHolder.tvPhoneNum.setText("电话号码");
                headViewHolder.tvPhoneNum.setTextColor(ContextCompat.getColor(context, R.color.weilai_color_102));

                headViewHolder.rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

            // Users for whom isNormal is true get no add icon. For other users, a tap reports the
            // position captured at this bind.
            if(UserRepository.getInstance().isNormal()){
                headViewHolder.imgAdd.setVisibility(View.GONE);
            }else{
                headViewHolder.imgAdd.setVisibility(View.VISIBLE);
                headViewHolder.imgAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(itemClickListener!=null){
                            itemClickListener.onAddClick(position);
                        }
                    }
                });
            }

            // This listener is set for both head variants, so it replaces the one set above. It
            // opens the student's picture only when picurl is not empty.
            headViewHolder.imgHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!StringUtils.isEmptyString(bean.getPicurl())){
                        Intent intent =new Intent();
                        intent.putExtra("url",bean.getPicurl());
                        intent.setClass(context, ShowBigImageActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            // Types 1 and 2 reach this branch, and onCreateViewHolder built a NormalViewHoler for
            // both, so the cast matches.
            NormalViewHoler normalViewHoler = (NormalViewHoler) holder;

            PicassoUtil.showImageWithDefault(context,bean.getNapicurl(),normalViewHoler.imgHeadIcon, R.mipmap.parents);
            // A null, empty or "家人" relation shows as "家長"-free generic "家长", the same rule the
            // head row uses.
            if(bean.getRelation()==null||bean.getRelation().length()<1||TextUtils.equals("家人",bean.getRelation())){
                normalViewHoler.tvRelation.setText("家长");
            }else{
                normalViewHoler.tvRelation.setText(bean.getRelation());
            }
            // Uses the same naming rule as the head row, except that the student-relation fallback
            // goes into the name and the comment line stays empty.
            if("00".equals(bean.getNameflg())){
                normalViewHoler.tvParentName.setText(bean.getUname());
            }else{
                normalViewHoler.tvParentName.setText(bean.getSfname());

                if(TextUtils.isEmpty(bean.getSfname())){

                    if (TextUtils.isEmpty(bean.getRelation()) || TextUtils.equals("家人", bean.getRelation())) {
                        normalViewHoler.tvParentName.setText(bean.getStname() + "的家长");
                    } else {
                        normalViewHoler.tvParentName.setText(bean.getStname() + "的" + bean.getRelation());
                    }
                }

            }

            normalViewHoler.tvParentComment.setText("");

            // Phone display and taps follow the head row: the view is cleared first for recycled
            // holders, the number is masked for non-managers, and only managers can tap it.
            final String phone = bean.getPhone();
            normalViewHoler.tvPhoneNum.setText("");
            normalViewHoler.rlNameAndPhone.setOnClickListener(null);
            if(phone!=null){
                if (!isManger) {
                    normalViewHoler.tvPhoneNum.setText(phone.replaceAll("(\\d{6})\\d{2}(\\d{3})", "$1**$2"));
                }else{
                    normalViewHoler.tvPhoneNum.setText(phone);
                    normalViewHoler.rlNameAndPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemClickListener!=null){
                                itemClickListener.onPhoneClick(phone);
                            }
                        }
                    });
                }
            }

            if(UserRepository.getInstance().isOrgIdenty()){
                normalViewHoler.imgReduce.setVisibility(View.GONE);
            }else{
                normalViewHoler.imgReduce.setVisibility(View.GONE);
            }

            // Opens the parent's picture, and falls back to the student's picture when napicurl is
            // empty.
            normalViewHoler.imgHeadIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent =new Intent();
                    if(!StringUtils.isEmptyString(bean.getNapicurl())){
                        intent.putExtra("url",bean.getNapicurl());
                    }else{
                        intent.putExtra("url",bean.getPicurl());
                    }

                    intent.setClass(context, ShowBigImageActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //第一层
        if(0 == viewType){
            View parentView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_parent_level1_new,parent,false);
            // Type 0 gets a head row with isBelow false; type 3 and any unknown type fall to the
            // last branch, where isBelow is true.
            return new HeadViewHolder(parentView,false);
        }else if(1 == viewType){
            //第二层
            View parentView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_parent_level2_new,parent,false);
            return new NormalViewHoler(parentView,false);
        }else if(2 == viewType){
            //第二层
            View parentView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_parent_level2_new,parent,false);
            // Type 2 is the last entry of a student group, so its holder is built with last set to
            // true and hides the connector line.
            return new NormalViewHoler(parentView,true);
        }else{
            View parentView = LayoutInflater.from(context).inflate(R.layout.list_item_class_detail_parent_level1_new,parent,false);
            return new HeadViewHolder(parentView,true);
        }
    }

    class HeadViewHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_stu_nickname)
        TextView tvStuNickname;
        @BindView(R.id.tv_stu_comment)
        TextView tvStuComment;
        @BindView(R.id.img_head_icon)
        RoundCornerImageView imgHeadIcon;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.img_head_parent)
        RoundCornerImageView imgHeadParent;
        @BindView(R.id.tv_parent_name)
        TextView tvParentName;
        @BindView(R.id.tv_parent_comment)
        TextView tvParentComment;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.line_below)
        View lineBelow;
        @BindView(R.id.rl_name_and_phone)
        RelativeLayout rlNameAndPhone;
        HeadViewHolder(View itemView,boolean isBelow){
            super(itemView);
            // Fills the @BindView fields through the matching ViewBinding. This must run before
            // lineBelow is touched below.
            ButterKnife.bind(this,itemView);
            if(!isBelow){
                lineBelow.setVisibility(View.GONE);
            }else{
                lineBelow.setVisibility(View.GONE);
            }
        }
    }

    class NormalViewHoler extends RecyclerView.ViewHolder{

        @BindView(R.id.line_vertical_1)
        View lineVertical1;
        @BindView(R.id.line_vertical_2)
        View lineBelow;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.img_head_icon)
        RoundCornerImageView imgHeadIcon;
        @BindView(R.id.tv_parent_name)
        TextView tvParentName;
        @BindView(R.id.tv_parent_comment)
        TextView tvParentComment;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.img_reduce)
        ImageView imgReduce;
        @BindView(R.id.rl_name_and_phone)
        RelativeLayout rlNameAndPhone;

        NormalViewHoler(View itemView,boolean last) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Rows other than the last keep line_vertical_2 visible to link to the next parent of
            // the same student.
            if(last){
                lineBelow.setVisibility(View.GONE);
            }else{
                lineBelow.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * This field may stay null; every tap handler checks it before calling.
     */
    ItemClickListener itemClickListener;

    public void setOnClickListener(ItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public void setPhoneClickListener(onPhoneClickListener onPhoneClickListener){
    }

    /**
     * Receives add-icon taps from head rows, with the bound adapter position. It also receives
     * phone taps from rows shown to managers, with the unmasked number.
     */
    public interface ItemClickListener{
        void onAddClick(int position);
        void onPhoneClick(String phone);
    }

    public interface onPhoneClickListener{
        void onClickPhone(String phone);
    }

}
