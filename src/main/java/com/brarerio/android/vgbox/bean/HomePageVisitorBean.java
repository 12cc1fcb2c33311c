/*
 * Holds a total, two counts, a flag field and a list of visitor entries, each entry a set of
 * Strings with getters and setters. No method checks or derives anything. Ints read 0 and the list
 * and Strings read null until set. The fields rviscnt and visgpscnt share their names with the
 * single fields of HomePageUpdateRviscntBean and HomePageUpdateVisgpscntBean, but nothing here
 * links the values.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class HomePageVisitorBean extends ResponseData {

	private int total;
	private int rviscnt;
	private int visgpscnt;

	public int getRviscnt() {
		return rviscnt;
	}

	public void setRviscnt(int rviscnt) {
		this.rviscnt = rviscnt;
	}

	/**
	 * Null until setData is called, and it may also be empty, so callers must check both before
	 * iterating.
	 */
	private List<DataBean> data;
	/**
	 * The field name starts with a capital O while its accessors are getOrgreadflg and
	 * setOrgreadflg. Any code that works by field name through reflection therefore sees
	 * Orgreadflg, not orgreadflg.
	 */
	private int Orgreadflg;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<DataBean> getData() {
		return data;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	/**
	 * Every field is a String, lasttime and sharegps included, so no time or coordinate parsing
	 * happens in this class.
	 */
	public static class DataBean {

		private String sharedevicename;
		private String sharepicurl;
		private String phone;
		private String name;
		private String visitorstatus;
		private String uid;
		private String lasttime;
		private String sharegexplain;
		private String comefrom;
		private String sharegps;

		public String getSharedevicename() {
			return sharedevicename;
		}

		public void setSharedevicename(String sharedevicename) {
			this.sharedevicename = sharedevicename;
		}

		public String getSharepicurl() {
			return sharepicurl;
		}

		public void setSharepicurl(String sharepicurl) {
			this.sharepicurl = sharepicurl;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getVisitorstatus() {
			return visitorstatus;
		}

		/**
		 * The parameter is named status, but the setter writes visitorstatus.
		 */
		public void setVisitorstatus(String status) {
			this.visitorstatus = status;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getLasttime() {
			return lasttime;
		}

		public void setLasttime(String lasttime) {
			this.lasttime = lasttime;
		}

		public String getSharegexplain() {
			return sharegexplain;
		}

		public void setSharegexplain(String sharegexplain) {
			this.sharegexplain = sharegexplain;
		}

		public String getComefrom() {
			return comefrom;
		}

		public void setComefrom(String comefrom) {
			this.comefrom = comefrom;
		}

		public String getSharegps() {
			return sharegps;
		}

		public void setSharegps(String sharegps) {
			this.sharegps = sharegps;
		}
	}

	public int getOrgreadflg() {
		return Orgreadflg;
	}

	/**
	 * No this. prefix is needed because the parameter differs from the field in the case of its
	 * first letter.
	 */
	public void setOrgreadflg(int orgreadflg) {
		Orgreadflg = orgreadflg;
	}

	public int getVisgpscnt() {
		return visgpscnt;
	}

	public void setVisgpscnt(int visgpscnt) {
		this.visgpscnt = visgpscnt;
	}
}
