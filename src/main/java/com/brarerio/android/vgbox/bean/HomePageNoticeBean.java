/*
 * Holds unread and count integers as public fields plus three notice lists behind getters and
 * setters, with nothing computed or checked. Int fields read 0 and lists read null until something
 * assigns them. Because the counters are public, any code can change them directly without going
 * through a method.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class HomePageNoticeBean extends ResponseData {

	/**
	 * questionUnread : 0
	 * payUnread : 0
	 * noticeUnread : 0
	 */

	public int questionUnread;
	public int payUnread;
	public int noticeUnread;
	public int course;
	public int stu;
	public int tea;
	public int cla;
	public int concount;
	public int online;
	public int clacount;

	public int taskCount;
	public int admfescnt;
	public int orgCnt;
	public int dynamicCount;
	public int groupCnt;
	public int recOrgCnt;

	public int newClassRecordCnt;
	public int attendanceRecordcnt;
	public int newRemarkCnt;
	public int newUserFaceCnt;
	public int classroomImagecnt;
	public int replyCnt;

	/**
	 * The three lists differ only in element type, and each element type below adds nothing to
	 * NotificationBean.DataBean.
	 */
	private List<CustomNoticeListBean> customNoticeList;
	private List<AttendClassNoticeListBean> attendClassNoticeList;
	private List<PayNoticeListBean> payNoticeList;

	public List<AttendClassNoticeListBean> getAttendClassNoticeList() {
		return attendClassNoticeList;
	}

	public List<CustomNoticeListBean> getCustomNoticeList() {
		return customNoticeList;
	}

	public List<PayNoticeListBean> getPayNoticeList() {
		return payNoticeList;
	}

	public void setAttendClassNoticeList(List<AttendClassNoticeListBean> attendClassNoticeList) {
		this.attendClassNoticeList = attendClassNoticeList;
	}

	public void setCustomNoticeList(List<CustomNoticeListBean> customNoticeList) {
		this.customNoticeList = customNoticeList;
	}

	public void setPayNoticeList(List<PayNoticeListBean> payNoticeList) {
		this.payNoticeList = payNoticeList;
	}

	/**
	 * This empty subclass gives the element type of one list its own name. An element still
	 * carries exactly the fields of NotificationBean.DataBean, and the same holds for the two
	 * classes below.
	 */
	public static class AttendClassNoticeListBean extends NotificationBean.DataBean {
	}

	public static class CustomNoticeListBean extends NotificationBean.DataBean {
	}

	public static class PayNoticeListBean extends NotificationBean.DataBean {
	}
}
