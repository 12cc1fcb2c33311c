/*
 * Feeds a grid of square avatar images, one per string in urls, each of which opens a user space
 * when tapped. Each entry packs an image URL with an optional space id and user id, separated by
 * "!@". getView splits the entry, loads the image through PicassoUtil and attaches a click handler
 * that carries both ids. The side of every square is computed in the constructor from the screen
 * width and kept in a static field.
 */
package com.brarerio.android.vgbox.fragment.community;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.android.applib.components.util.PicassoUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.util.Go2SpaceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.List;

public class PriseHeadAdapter extends BaseAdapter {

	private List<String> urls;
	private Context ctx;
	/**
	 * Static, so constructing another adapter changes the size used by every instance.
	 */
	private static int length;

	public PriseHeadAdapter(Context ctx, List<String> urls) {
		super();
		this.ctx = ctx;
		this.urls = urls;

		// Screen width minus 129dp, divided into nine; for example, 1080px wide at 3x density
		// gives (1080 - 387) / 9 = 77px per side.
		length = (SizeUtil.getPhoneWidth(ctx) - SizeUtil.dip2px(ctx, 129)) / 9;
	}

	@Override
	public int getCount() {

		return urls.size();
	}

	@Override
	public Object getItem(int position) {

		// Returns the position itself, not the string at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(ctx).inflate(R.layout.item_gv_prise_head, parent, false);
			holder.headImage = (ImageView) convertView.findViewById(R.id.img_head);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The cast requires img_head's parent in item_gv_prise_head to be a LinearLayout.
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) holder.headImage.getLayoutParams();
		lp.height = lp.width = length;
		holder.headImage.setLayoutParams(lp);

		if (null == urls.get(position)) {
			// A null entry is replaced in the caller's own list, so split yields a single empty
			// URL and both ids stay empty.
			urls.set(position, "");
		}
		// Entry format: imageUrl!@spaceId!@userId
		String[] urlStr = urls.get(position).split("!@");

		String spaceId = "", userId = "";
		String url = urlStr[0];

		if (urlStr.length > 1) {
			spaceId = urlStr[1];
		}
		if (urlStr.length > 2) {
			userId = urlStr[2];
		}
		final String finalUserId = userId;
		final String finalSpaceId = spaceId;

		PicassoUtil.showImage(ctx, url, holder.headImage);

		holder.headImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no user id, mode "01" is passed; otherwise mode "02" is passed along with
				// the user id.
				Go2SpaceUtil.goToSapce(ctx, finalSpaceId, StringUtils.isEmptyString(finalUserId) ? "01" : "02",finalUserId);
			}
		});

		return convertView;
	}

	class ViewHolder {
		ImageView headImage;
	}

}
