/*
 * Feeds a grid of up to nine picture thumbnails for a shared post. Cells that hold a video get a
 * play icon, and when there are more than nine pictures the ninth cell shows the total count. The
 * three constructors fill the arrays differently; the one taking a ShareListBean.DataBean splits
 * comma-separated thumbnail and full-size URLs and parses video URLs from JSON. A tap on a
 * thumbnail goes through that holder's ListenerOnClick into toShowBigPhoto, which opens
 * PhotoVideoBrowserActivity at that index with the full-size and video lists.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.android.vgbox.bean.ShareListBean;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ShareFragmentPicAdapter extends BaseAdapter {

	private Context ctx;
	private String[] url;
	private String[] urlBig;
	private String[] descriptions;

	ShareListBean.DataBean shareDataBean;
	int shareIndex;
	private int commentcnt;
	private String newsId;
	private boolean isShowBottom;
	private int modelPosition;

	/**
	 * Reads shareDataBean and videoUrls, which only the DataBean constructor sets.
	 */
	private void toShowBigPhoto(int position) {

		ArrayList<String> list = new ArrayList<>();
		Intent intent = new Intent(ctx, PhotoVideoBrowserActivity.class);
		intent.putStringArrayListExtra("list", CommonUtil.arraytolist(urlBig, list));
		intent.putExtra("describe", shareDataBean.getPicdescribe());
		intent.putExtra("position", position);//从第几张开始显示
		ArrayList<String> listVideo = new ArrayList<>();
		intent.putStringArrayListExtra("video", CommonUtil.arraytolist(videoUrls, listVideo));

		ctx.startActivity(intent);
	}

	@Override
	public int getCount() {

		// Caps the grid at nine cells; for example, 5 URLs give 5 cells and 12 URLs give 9.
		return url.length <= 8 ? url.length : 9;
	}

	@Override
	public Object getItem(int position) {

		return url[position];
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	class MyHolder {
		ImageView pictureView;
		ImageView playIcon;
		TextView countText;
		int position;
		/**
		 * Each holder owns one listener that is reused across rebinds; only its index and holder
		 * reference change.
		 */
		ListenerOnClick clickListener = new ListenerOnClick();
	}

	class ListenerOnClick implements View.OnClickListener {

		int index;
		/**
		 * Weak, so the listener does not keep the holder alive; once the holder is collected,
		 * onClick does nothing.
		 */
		WeakReference<MyHolder> holderRef;
		Bitmap bitmap;

		@Override
		public void onClick(View v) {

			if (holderRef.get() == null) {
				return;
			}
			// Only taps on the picture view open the browser.
			if (v == holderRef.get().pictureView) {
				toShowBigPhoto(index);
			}
		}

		public void setMyHolder(MyHolder holder) {

			holderRef = new WeakReference<ShareFragmentPicAdapter.MyHolder>(holder);
		}
	}

	public ShareFragmentPicAdapter(Context ctx, String[] url, String[] urlBig) {

		super();
		this.ctx = ctx;
		this.url = url;
		this.urlBig = urlBig;
	}

	/**
	 * Replaces the three arrays and redraws, leaving videoUrls as it was.
	 */
	public void updateData(String[] url, String[] urlBig, String[] descriptions) {

		this.url = url;
		this.urlBig = urlBig;
		this.descriptions = descriptions;
		notifyDataSetChanged();
	}

	String[] videoUrls;

	public ShareFragmentPicAdapter(Context ctx, ShareListBean.DataBean dataBean,
								   int position) {
		this.ctx = ctx;
		this.shareDataBean = dataBean;
		this.shareIndex = position;

		// Thumbnails and full-size URLs are matched by index after the comma split.
		url = dataBean.getContentpicsurl().split(",");
		urlBig = dataBean.getContentpicurl().split(",");
		if (!StringUtils.isEmptyString(dataBean.getContentvideourl())) {
			// Parsed from a JSON string array. Without it, an array of nulls the length of urlBig
			// is used, so no cell shows a play icon.
			videoUrls = new Gson().fromJson(dataBean.getContentvideourl(), String[].class);
		} else {
			if (urlBig != null) {
				videoUrls = new String[urlBig.length];
			} else {
				videoUrls = new String[0];
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		//如果convertView为null，就给一个新的item，加入的是有缓冲的控件条目的类型的自定义view中
		if (convertView == null) {
			MyHolder holder = new MyHolder();
			convertView = LayoutInflater.from(ctx).inflate(R.layout.zts_alter_shareitem_picitem, null);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.share_fragment_adapter_ceshi_iv);
			holder.playIcon = (ImageView) convertView.findViewById(R.id.im_play);
			holder.countText = (TextView) convertView.findViewById(R.id.share_fragment_adapter_ceshi_img_number);
			convertView.setTag(holder);
		} else {
			MyHolder holder = (MyHolder) convertView.getTag();
			// A recycled cell is blanked first, so its old image does not linger while the new one
			// loads.
			holder.pictureView.setImageBitmap(null);
		}
		// Both branches leave the holder in the view's tag, so it is read back from there here.
		MyHolder holder = (MyHolder) convertView.getTag();
		holder.position = position;

		// getCount never exceeds nine, so every position the list requests passes this check.
		if (position <= 8) {
			// For example, 14 URLs label the cell at position 8 with 共14张图; with exactly 9 URLs
			// the label stays hidden.
			if (position == 8 && url.length > 9) {
				holder.countText.setVisibility(View.VISIBLE);
				holder.countText.setText("共" + url.length + "张图");
			} else {
				holder.countText.setVisibility(View.GONE);
			}
			// Rebound on every call so the shared listener targets this holder and the current
			// position.
			holder.clickListener.setMyHolder(holder);
			holder.pictureView.setOnClickListener(holder.clickListener);
			holder.clickListener.index = position;

			PicassoUtil.showImage(ctx, url[position],
					holder.pictureView);
			// When set, videoUrls must have an entry for every shown position.
			if (videoUrls != null && !TextUtils.isEmpty(videoUrls[position])) {
				holder.playIcon.setVisibility(View.VISIBLE);
			} else {
				holder.playIcon.setVisibility(View.GONE);
			}
		}

		return convertView;

	}

	/**
	 * Unlike the DataBean constructor, this one leaves shareDataBean and videoUrls unset.
	 */
	public ShareFragmentPicAdapter(Context ctx, String[] url,
									String[] urlbig, String[] describe,
									String newsid, int commentcnt, boolean isShowBottom,
									int position) {
		this.ctx = ctx;
		this.url = url;
		this.urlBig = urlbig;
		this.descriptions = describe;
		this.newsId = newsid;
		this.commentcnt = commentcnt;
		this.isShowBottom = isShowBottom;
		this.modelPosition = position;
	}
}
