/*
 * Feeds one of several image galleries on an organisation detail screen from a shared
 * OrgDetailBean, with the gallery chosen once by the type string given to the constructor. The
 * constructor resolves parallel arrays for that type: image URLs split from a comma-separated
 * field, video URLs parsed from a JSON array and, outside the wall type, captions parsed from a
 * JSON array. Index i in each array belongs to the same cell, but videos and captions may be
 * shorter or missing, so binding checks their bounds. The wall falls back to four bundled
 * drawables when it has no URLs. Tapping a URL cell opens PhotoVideoBrowserActivity with the image
 * and video lists and the tapped index.
 */
package com.brarerio.android.vgbox.activity.shopdetail.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.OrgDetailBean;
import com.brarerio.android.vgbox.util.BitmapUtil;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;

public class RecyclerOrgImageAdapter extends RecyclerView.Adapter<RecyclerOrgImageAdapter.ViewHolder> {

    /**
     * Type keys compared against the constructor's type argument to pick which OrgDetailBean
     * fields supply images, videos and captions.
     */
    public static final String WALL_IAMGE = "wallimg";
    public static final String COURSE_IMAGE = "course";
    public static final String CALL_IMAGE = "callimg";
    public static final String CAHGE_IAMGE = "charge";
    public static final String ORG_IAMRG = "orgimg";
    public static final String STUDENT_IMAGE = "student";
    /**
     * Set at construction, then read again by onCreateViewHolder and onBindViewHolder to pick the
     * layout and the binding style.
     */
    String imageType;
    /**
     * Null when no URL array was assigned, such as a wall with an empty URL field. getItemCount
     * and onBindViewHolder then fall back to defaultImageRes.
     */
    String[] imageUrls;
    int[] defaultImageRes;
    /**
     * Indexed like imageUrls. A usable entry marks a cell as having a video, but an entry may be
     * null or the literal text "null" or "undefined".
     */
    String[] videoUrls;
    /**
     * Captions by index. They stay null for the wall, or when the JSON field is empty or cannot be
     * parsed.
     */
    String[] descriptions;
    private OrgDetailBean orgDetailBean;
    private Context context;

    public RecyclerOrgImageAdapter(Context context, OrgDetailBean orgDetailBean, String type) {
        this.orgDetailBean = orgDetailBean;

        this.imageType = type;

        if (TextUtils.equals(type, WALL_IAMGE)) {
            // A comma-separated list, so "a,b,c" gives three cells.
            if (!TextUtils.isEmpty(orgDetailBean.info.rbipicurl)) {
                this.imageUrls = orgDetailBean.info.rbipicurl.split(",");
            } else {
                //没有存在时候的默认图

                defaultImageRes = new int[]{R.mipmap.img1, R.mipmap.img2, R.mipmap.img3, R.mipmap.img4};


            }

            if (!TextUtils.isEmpty(orgDetailBean.info.video)) {
                // The video field is a JSON array of strings; for example, ["u1",""] gives two
                // entries.
                videoUrls = new Gson().fromJson(orgDetailBean.info.video, String[].class);
            } else {
                // With no video data, an all-null array as long as the image list keeps videoUrls
                // non-null, so binding and the click intent read it without a null check. With
                // neither images nor videos the array is empty.
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];

                } else {
                    videoUrls = new String[]{};
                }


            }


        } else if (TextUtils.equals(type, COURSE_IMAGE)) {
            // Unlike the wall, this field is split without an emptiness check. An empty string
            // split on commas yields one empty entry, which makes one cell.
            this.imageUrls = orgDetailBean.info.rbicourseintroductionpicurl.split(",");
            if (!TextUtils.isEmpty(orgDetailBean.info.rbicourseintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbicourseintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];

                } else {
                    videoUrls = new String[]{};
                }

            }

            if (!TextUtils.isEmpty(orgDetailBean.info.rbicourseintroductionpicurldesc)) {
                // A caption field that is not a valid JSON string array leaves descriptions null.
                // Construction still succeeds, and every caption is hidden.
                try {
                    this.descriptions = new Gson().fromJson(orgDetailBean.info.rbicourseintroductionpicurldesc, String[].class);
                } catch (Exception e) {
                    this.descriptions = null;
                }

            }


        } else if (TextUtils.equals(type, CAHGE_IAMGE)) {
            // Resolved the same way as the course type, from the toll fields.
            this.imageUrls = orgDetailBean.info.rbitollintroductionpicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbitollintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbitollintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];

                } else {
                    videoUrls = new String[]{};
                }

            }
            if (!TextUtils.isEmpty(orgDetailBean.info.rbitollintroductionpicurldesc)) {
                try {
                    this.descriptions = new Gson().fromJson(orgDetailBean.info.rbitollintroductionpicurldesc, String[].class);
                } catch (Exception e) {
                    this.descriptions = null;
                }


            }

        } else if (TextUtils.equals(type, ORG_IAMRG)) {
            // Resolved the same way as the course type, from the introduction fields.
            this.imageUrls = orgDetailBean.info.rbiintroductionpicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbiintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbiintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];

                } else {
                    videoUrls = new String[]{};
                }

            }

            if (!TextUtils.isEmpty(orgDetailBean.info.rbiintroductionpicurldesc)) {
                try {
                    this.descriptions = new Gson().fromJson(orgDetailBean.info.rbiintroductionpicurldesc, String[].class);
                } catch (Exception e) {
                    this.descriptions = null;
                }


            }


        } else if (TextUtils.equals(type, STUDENT_IMAGE)) {

            // Resolved the same way as the course type, from the student fields.
            this.imageUrls = orgDetailBean.info.rbistuintroductinopicurl.split(",");

            if (!TextUtils.isEmpty(orgDetailBean.info.rbistuintroductionvideo)) {
                videoUrls = new Gson().fromJson(orgDetailBean.info.rbistuintroductionvideo, String[].class);
            } else {
                if (imageUrls != null) {
                    videoUrls = new String[imageUrls.length];

                } else {
                    videoUrls = new String[]{};
                }

            }

            if (!TextUtils.isEmpty(orgDetailBean.info.rbistuintroductionpicurldesc)) {
                try {
                    this.descriptions = new Gson().fromJson(orgDetailBean.info.rbistuintroductionpicurldesc, String[].class);
                } catch (Exception e) {
                    this.descriptions = null;
                }


            }
        }

        // The context is only read later, by inflation, binding and the click handler.
        this.context = context;


    }

    @Override
    public int getItemCount() {
        // Null URLs mean the wall fallback, so the count is the number of bundled drawables.
        if (imageUrls == null) {
            return defaultImageRes.length;
        }
        return imageUrls.length;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Outside the wall type, only the last cell gets a 20dp bottom margin under its caption.
        // The explicit 0dp resets a recycled holder that was last used at the final position. With
        // 5 images, position 4 gets 20dp and positions 0 to 3 get 0.
        if (!TextUtils.equals(imageType, WALL_IAMGE)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.desc.getLayoutParams();
            if (position == imageUrls.length-1) {
                layoutParams.bottomMargin = SizeUtil.dip2px(context, 20);
            } else {
                layoutParams.bottomMargin = SizeUtil.dip2px(context, 0);

            }
            holder.desc.setLayoutParams(layoutParams);
        }


        if (imageUrls == null) {
            // The fallback drawables are indexed by position; in this case getItemCount() equals
            // their count.
            holder.image.setImageDrawable(context.getResources().getDrawable(defaultImageRes[position]));
        } else {

            if (TextUtils.equals(imageType, WALL_IAMGE)) {
                // Wall thumbnails are decoded at a fixed 300x300 size.
                Glide.with(context).load(imageUrls[position])
                        .placeholder(R.mipmap.pre_default_image)
                        .override(300,300)
                        .into(holder.image);

                // The bounds check comes first because a parsed video array can be shorter than
                // the image list. The texts "null" and "undefined" count as no video.
                if (videoUrls.length > position && !TextUtils.isEmpty(videoUrls[position]) && !TextUtils.equals(videoUrls[position], "null") && !TextUtils.equals(videoUrls[position], "undefined")) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }


            } else {
                // Sets the placeholder before handing the view to BitmapUtil, so a recycled view
                // does not keep the previous row's picture.
                holder.image.setImageResource(R.mipmap.pre_default_image);

                BitmapUtil.loadIntoUseFitWidths(context, imageUrls[position], R.mipmap.pre_default_image, holder.image);

                // A caption shows only when its index exists and its text is non-empty. Every
                // other case hides the caption view, which also clears old text from a recycled
                // holder.
                if (descriptions != null && position < descriptions.length) {


                    if (descriptions[position] == null || TextUtils.equals(descriptions[position], "")) {
                        holder.desc.setVisibility(View.GONE);

                    } else {
                        holder.desc.setVisibility(View.VISIBLE);
                        holder.desc.setText(descriptions[position]);
                    }
                } else {
                    holder.desc.setVisibility(View.GONE);
                }

                if (videoUrls.length > position && !TextUtils.isEmpty(videoUrls[position]) && !TextUtils.equals(videoUrls[position], "null") && !TextUtils.equals(videoUrls[position], "undefined")) {
                    holder.playIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.playIcon.setVisibility(View.GONE);
                }

            }


        }

        // The bundled drawables get no click handler, so only real URLs open the browser. The
        // listener is set again on each bind and captures that bind's position.
        if (imageUrls != null) {
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ArrayList<String> images = new ArrayList<String>();
                    Intent intent = new Intent(context, PhotoVideoBrowserActivity.class);
                    // Carries the tapped index as "position".
                    intent.putExtra("position", position);

                    if (orgDetailBean != null && orgDetailBean.info != null && !TextUtils.isEmpty(orgDetailBean.info.rbioname)) {
                        intent.putExtra("orgName", orgDetailBean.info.rbioname);
                    }


                    // The wall splits its URL field again, which gives the same entries as
                    // imageUrls, and sends walldescribe. The other types send their raw caption
                    // JSON text as "describe" together with imageUrls.
                    if (TextUtils.equals(imageType, WALL_IAMGE)) {
                        String[] split = orgDetailBean.info.rbipicurl.split(",");
                        intent.putExtra("describe", orgDetailBean.info.walldescribe);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(split, images));
                    } else if (TextUtils.equals(imageType, COURSE_IMAGE)) {
                        intent.putExtra("describe", orgDetailBean.info.rbicourseintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, images));
                    } else if (TextUtils.equals(imageType, CAHGE_IAMGE)) {
                        intent.putExtra("describe", orgDetailBean.info.rbitollintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, images));
                    } else if (TextUtils.equals(imageType, ORG_IAMRG)) {
                        intent.putExtra("describe", orgDetailBean.info.rbiintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, images));
                    } else if (TextUtils.equals(imageType, STUDENT_IMAGE)) {
                        intent.putExtra("describe", orgDetailBean.info.rbistuintroductionpicurldesc);
                        intent.putStringArrayListExtra("list", CommonUtil.arraytolist(imageUrls, images));
                    }
                    ArrayList<String> videos = new ArrayList<String>();


                    // Sends the same videoUrls array that drives the play icons, null entries
                    // included when no videos were set.
                    intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, videos));

                    context.startActivity(intent);
                }
            });
        }


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The wall uses its own cell layout, and every other type uses the captioned one.
        if (TextUtils.equals(imageType, WALL_IAMGE)) {


            view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_image_org, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.recyclerview_course_charge_summary_img_item, null, false);
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView playIcon;

        RelativeLayout videoLayout;

        TextView desc;

        /**
         * Views are looked up once per holder; desc is touched only for non-wall types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.img_image_org);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);

            playIcon = (ImageView) itemView.findViewById(R.id.im_play);
            videoLayout = (RelativeLayout) itemView.findViewById(R.id.rl_img_video);

        }

    }
}
