/*
 * Holds two lists of schedule entries, nowClassTableList and classTableList, plus a cacheDate
 * string, on top of ListResponseData. Each entry extends ClasstableBean, so it carries every
 * schedule field and adds a viewType tag and a check for whether it falls on a given day.
 */
package com.brarerio.android.vgbox.bean;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class OrgCoursePlanListBean extends ListResponseData{

	public static class ClassTableListBean extends OrgCoursePlanDetailBean.ClasstableBean implements Serializable {
		/**
		 * Every new entry starts with "00" until it is reassigned.
		 */
		public String viewType = "00";
		private boolean isTodayCourse;

		/**
		 * Returns true at once when StringUtils.isEmptyString reports exactdate as empty. Only
		 * otherwise does it call TimeUtil.getDistanceMillisecond on today and exactdate with the
		 * pattern yyyy-MM-dd, returning true when that result is 0.
		 */
		public boolean isTodayCourse(String today) {
			return StringUtils.isEmptyString(exactdate) ||
					TimeUtil.getDistanceMillisecond(today, exactdate, "yyyy-MM-dd") == 0;
		}

		public void setTodayCourse(boolean todayCourse) {
			isTodayCourse = todayCourse;
		}
	}

	public List<ClassTableListBean> nowClassTableList;

	public List<ClassTableListBean> classTableList;

	public String cacheDate;
}
