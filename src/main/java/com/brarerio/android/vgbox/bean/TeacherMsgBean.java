/*
 * Models a paged teacher-list response: the top-level object pairs a PagerBean with a list of
 * DataBean teacher records, and reads or writes the status field inherited from ResponseData. Each
 * DataBean is mostly plain string fields, but it nests TeachExpMsg, TeachQualificationMsg,
 * TeachStyleMsg and GratituteTeachMsg objects whose toString or toCamString methods turn arrays
 * and lists into single display strings. DataBean.getGroupid and getCer compute their results from
 * other fields rather than returning a stored value of their own. ClassBean is a separate holder
 * for class selection state and, unlike the other nested types, does not implement Serializable.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class TeacherMsgBean extends ResponseData implements Serializable{

	/**
	 * Paging counters for the list in data; nothing in this class compares them with the list's
	 * actual size.
	 */
	private PagerBean pager;

	/**
	 * Teacher records for the current page; the getter hands back this same list, so changes made
	 * through it show up in this object.
	 */
	private List<DataBean> data;


	public List<DataBean> getData() {
		return data;
	}


	public PagerBean getPager() {
		return pager;
	}

	/**
	 * status is declared in ResponseData, not here; this getter and setStatus read and write that
	 * inherited field directly.
	 */
	public String getStatus() {
		return status;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setPager(PagerBean pager) {
		this.pager = pager;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * One teacher record. Most fields are strings kept exactly as given; getGroupid and getCer are
	 * the accessors that derive their result instead of returning their own field.
	 */
	public static class DataBean implements Serializable{
		private String rid;
		private String uid;
		private String name;
		/**
		 * 教员描述
		 */
		private String description;
		private String tecphone;
		private String visible;
		private String number;
		private String delflg;
		private String tecschool;
		private String editphoneflg;
		private String createuid;
		private String tecstyle;
		private String createtime;
		private String claname;
		private String claid;
		private String inviteflg;
		private String inclassflg;
		private String orgid;
		/**
		 * delclassteacherid and addclassteacherid start out non-null, unlike most String fields
		 * here, which stay null until set.
		 */
		private String delclassteacherid ="";
		/**
		 * 增加
		 */
		private String addclassteacherid ="";
		private String ridchildren;
		private String napicurl;
		private String userpicurl;
		private String userpicsurl;
		private String label;
		/**
		 * Boolean selection flag, false until setIfSelected is called; within this class only
		 * isIfSelected reads it.
		 */
		private boolean ifSelected;
		private String province;
		private String city;

		/**
		 * getQualification/setQualification and getTeachqualification/setTeachqualification all
		 * use the one qualification field, so a value written under either name is returned by
		 * both getters.
		 */
		public String getQualification() {
			return qualification;
		}

		public void setQualification(String qualification) {
			this.qualification = qualification;
		}

		private String qualification;

		private TeachExpMsg teachExpMsg;

		private TeachQualificationMsg teachQualificationMsg;

		private TeachStyleMsg teachStyleMsg;
		private String district;
		private String placeCode;
		/**
		 * 教学经验
		 */
		private String experiences;
		/**
		 * 教员简介
		 */
		private String introduction;
		private GratituteTeachMsg gratituteTeachMsg;
		private String sex;
		private String birthday;
		/**
		 * 校区的组id
		 */
		private String orgGroupid ="";
		/**
		 * groupid has no setter of its own: setGroupid writes orgGroupid, so groupid changes only
		 * through means other than these accessors and is read only as the fallback in getGroupid.
		 */
		private String groupid = "";

		public String getTeachqualification() {
			return qualification;
		}

		public void setTeachqualification(String teachqualification) {
			this.qualification = teachqualification;
		}

		public String getAddclassteacherid() {
			return addclassteacherid;
		}

		public void setAddclassteacherid(String addclassteacherid) {
			this.addclassteacherid = addclassteacherid;
		}

		/**
		 * 组id，orgGroupid 为空时取 groupid
		 *
		 * @return
		 */
		public String getGroupid() {
			// Falls back to groupid only when orgGroupid is empty and groupid is not, as judged by
			// StringUtils.isEmptyString; otherwise orgGroupid is returned, even when both are
			// empty. Example: orgGroupid empty and groupid "g7" gives "g7"; orgGroupid "o3" and
			// groupid "g7" gives "o3".
			if (StringUtils.isEmptyString(orgGroupid)
					&& !StringUtils.isEmptyString(groupid)) {
				return groupid;
			} else {
				return orgGroupid;
			}
		}

		/**
		 * Writes orgGroupid, so a non-empty value passed here wins over groupid in getGroupid;
		 * passing an empty value lets a non-empty groupid show through again.
		 */
		public void setGroupid(String groupid) {
			this.orgGroupid = groupid;
		}

		public boolean isIfSelected() {
			return ifSelected;
		}

		public void setIfSelected(boolean ifSelected) {
			this.ifSelected = ifSelected;
		}

		public String getBirthday() {
			return birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public GratituteTeachMsg getGratituteTeachMsg() {
			return gratituteTeachMsg;
		}

		public void setGratituteTeachMsg(GratituteTeachMsg gratituteTeachMsg) {
			this.gratituteTeachMsg = gratituteTeachMsg;
		}

		public String getIntroduction() {
			return introduction;
		}

		public void setIntroduction(String introduction) {
			this.introduction = introduction;
		}

		public String getExperiences() {
			return experiences;
		}

		public void setExperiences(String experiences) {
			this.experiences = experiences;
		}

		public String getDistrict() {
			return district;
		}

		public void setDistrict(String district) {
			this.district = district;
		}

		public String getPlaceCode() {
			return placeCode;
		}

		public void setPlaceCode(String placeCode) {
			this.placeCode = placeCode;
		}

		public TeachQualificationMsg getTeachQualificationMsg() {
			return teachQualificationMsg;
		}

		public void setTeachQualificationMsg(TeachQualificationMsg
				                                     teachQualificationMsg) {
			this.teachQualificationMsg = teachQualificationMsg;
		}

		/**
		 * Second name for setTeachQualificationMsg; both write the same teachQualificationMsg
		 * field.
		 */
		public void setTeachQulificationMsg(TeachQualificationMsg teachQualificationMsg) {
			this.teachQualificationMsg = teachQualificationMsg;
		}

		public TeachStyleMsg getTeachStyleMsg() {
			return teachStyleMsg;
		}

		public void setTeachStyleMsg(TeachStyleMsg teachStyleMsg) {
			this.teachStyleMsg = teachStyleMsg;
		}

		public TeachExpMsg getTeachExpMsg() {
			return teachExpMsg;
		}

		public void setTeachExpMsg(TeachExpMsg teachExpMsg) {
			this.teachExpMsg = teachExpMsg;
		}

		public String getProvince() {
			return province;
		}

		public void setProvince(String province) {
			this.province = province;
		}

		public String getCity() {
			return city;
		}

		public void setCity(String city) {
			this.city = city;
		}

		public String getRid() {
			return rid;
		}

		public void setRid(String rid) {
			this.rid = rid;
		}

		public String getUid() {
			return uid;
		}

		public void setUid(String uid) {
			this.uid = uid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		/**
		 * getDescribe and setDescribe are the accessors for the description field; there is no
		 * getDescription on this class.
		 */
		public String getDescribe() {
			return description;
		}

		public void setDescribe(String describe) {
			this.description = describe;
		}

		public String getTecphone() {
			return tecphone;
		}

		public void setTecphone(String tecphone) {
			this.tecphone = tecphone;
		}

		public String getVisible() {
			return visible;
		}

		public void setVisible(String visible) {
			this.visible = visible;
		}

		public String getNumber() {
			return number;
		}

		public void setNumber(String number) {
			this.number = number;
		}

		public String getDelflg() {
			return delflg;
		}

		public void setDelflg(String delflg) {
			this.delflg = delflg;
		}

		public String getTecschool() {
			return tecschool;
		}

		public void setTecschool(String tecschool) {
			this.tecschool = tecschool;
		}

		public String getEditphoneflg() {
			return editphoneflg;
		}

		public void setEditphoneflg(String editphoneflg) {
			this.editphoneflg = editphoneflg;
		}

		public String getCreateuid() {
			return createuid;
		}

		public void setCreateuid(String createuid) {
			this.createuid = createuid;
		}

		public String getTecstyle() {
			return tecstyle;
		}

		public void setTecstyle(String tecstyle) {
			this.tecstyle = tecstyle;
		}

		public String getCreatetime() {
			return createtime;
		}

		public void setCreatetime(String createtime) {
			this.createtime = createtime;
		}

		public String getClaname() {
			return claname;
		}

		public void setClaname(String claname) {
			this.claname = claname;
		}

		public String getClaid() {
			return claid;
		}

		public void setClaid(String claid) {
			this.claid = claid;
		}

		public String getInviteflg() {
			return inviteflg;
		}

		public void setInviteflg(String inviteflg) {
			this.inviteflg = inviteflg;
		}

		public String getInclassflg() {
			return inclassflg;
		}

		public void setInclassflg(String inclassflg) {
			this.inclassflg = inclassflg;
		}

		public String getOrgid() {
			return orgid;
		}

		public void setOrgid(String orgid) {
			this.orgid = orgid;
		}

		public String getDelclassteacherid() {
			return delclassteacherid;
		}

		public void setDelclassteacherid(String delclassteacherid) {
			this.delclassteacherid = delclassteacherid;
		}

		public String getRidchildren() {
			return ridchildren;
		}

		public void setRidchildren(String ridchildren) {
			this.ridchildren = ridchildren;
		}

		public String getNapicurl() {
			return napicurl;
		}

		public void setNapicurl(String napicurl) {
			this.napicurl = napicurl;
		}

		public String getUserpicurl() {
			return userpicurl;
		}

		public void setUserpicurl(String userpicurl) {
			this.userpicurl = userpicurl;
		}

		public String getUserpicsurl() {
			return userpicsurl;
		}

		public void setUserpicsurl(String userpicsurl) {
			this.userpicsurl = userpicsurl;
		}

		public String getLabel() {
			return label;
		}

		public void setLabel(String label) {
			this.label = label;
		}

		public String getOrgClaid() {
			return orgClaid;
		}

		public void setOrgClaid(String orgClaid) {
			this.orgClaid = orgClaid;
		}

		public String getOrgClaname() {
			return orgClaname;
		}

		public void setOrgClaname(String orgClaname) {
			this.orgClaname = orgClaname;
		}

		/**
		 * orgClaid and orgClaname are kept apart from claid and claname; no accessor here copies
		 * or falls back between the two pairs.
		 */
		private String orgClaid;
		private String orgClaname;
		private String cer;

		/**
		 * Built from teachQualificationMsg, which must be non-null when this is called: its
		 * toCamString output is trimmed and then passed to StringUtils.handleString. Example:
		 * qualifications {"A", "B"} reach handleString as "A、B".
		 */
		public String getCer() {
			return StringUtils.handleString(teachQualificationMsg.toCamString().trim
					());
		}

		public void setCer(String cer) {
			this.cer = cer;
		}

		private String seniority;

		public String getSeniority() {
			return seniority;
		}

		public void setSeniority(String seniority) {
			this.seniority = seniority;
		}
	}

	/**
	 * 经历
	 */
	public static class TeachExpMsg implements Serializable{
		/**
		 * Null and empty lists are handled alike by toString, which then returns just a single
		 * space.
		 */
		private List<TeachMsg> teachMsgs;

		public List<TeachMsg> getTeachMsgs() {
			return teachMsgs;
		}

		public void setTeachMsgs(List<TeachMsg> teachMsgs) {
			this.teachMsgs = teachMsgs;
		}

		/**
		 * Builds one display line: a leading space, then start~end:description; for each kept
		 * entry. Example: start "S", end "E", description "D" gives " S~E:D;".
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// The leading space is added before any check, so even a null list yields one space
			// rather than an empty result.
			sb.append(" ");
			if(teachMsgs!=null&&teachMsgs.size()>0){
				for (TeachMsg teachMsg : getTeachMsgs()) {
					// Entries with an empty start time are dropped whole, even if end time or
					// description is set; on a kept entry, a null end time or description is
					// appended as the text null by string concatenation.
					if(!StringUtils.isEmptyString(teachMsg.getmStartTime())){
						sb.append(teachMsg.getmStartTime() + "~" + teachMsg
								.getmEndTime() + ":" + teachMsg.getDescription()+
								";");
					}
				}
			}

			return sb.toString();
		}

		/**
		 * One experience period. Start and end are plain strings; nothing here parses them or
		 * checks that start comes before end.
		 */
		public static class TeachMsg implements Serializable{

			private String mStartTime;
			private String mEndTime;
			private String Description;

			public String getDescription() {
				return Description;
			}

			public void setDescription(String description) {
				Description = description;
			}

			public String getmEndTime() {
				return mEndTime;
			}

			public void setmEndTime(String mEndTime) {
				this.mEndTime = mEndTime;
			}

			public String getmStartTime() {
				return mStartTime;
			}

			public void setmStartTime(String mStartTime) {
				this.mStartTime = mStartTime;
			}

			/**
			 * Debug form that quotes all three fields; it differs from the format
			 * TeachExpMsg.toString builds.
			 */
			@Override
			public String toString() {
				return "TeachMsg{" +
						"mStartTime='" + mStartTime + '\'' +
						", mEndTime='" + mEndTime + '\'' +
						", Description='" + Description + '\'' +
						'}';
			}
		}
	}

	/**
	 * Teaching styles held as an array; the setter is named setmTeachStyler while the getter is
	 * getmTeachStyle.
	 */
	public static class TeachStyleMsg implements Serializable{

		private String[] mTeachStyle;

		public String[] getmTeachStyle() {
			return mTeachStyle;
		}

		public void setmTeachStyler(String[] mTeachStyle) {
			this.mTeachStyle = mTeachStyle;
		}

		/**
		 * A null array gives an empty result; otherwise each element is trimmed and prefixed with
		 * one space, so {" a ", "b"} gives " a b". Elements must be non-null because trim is
		 * called on each.
		 */
		@Override
		public String toString() {
			String[] tempstring = getmTeachStyle();
			if (tempstring ==null)
			{
				return "";
			}
			StringBuffer sb = new StringBuffer();
			for (String mTeacherStyle: tempstring) {
				sb.append(" "+mTeacherStyle.trim());
			}
			return sb.toString();

		}
	}

	/**
	 * Qualifications as an array, rendered two ways: toString gives space-prefixed text,
	 * toCamString a list joined by 、.
	 */
	public static class TeachQualificationMsg implements Serializable{
		private String[] mTeachQualification;

		public String[] getmTeachQualification() {
			return mTeachQualification;
		}

		public void setmTeachQualification(String[] mTeachQualification) {
			this.mTeachQualification = mTeachQualification;
		}

		/**
		 * Unlike TeachStyleMsg, elements are not trimmed and empty ones are kept, so {"A", " B"}
		 * gives " A  B".
		 */
		@Override
		public String toString() {
			StringBuffer sb = new StringBuffer();
			String[] tempString =getmTeachQualification();

			if (tempString == null)
				return "";
			for (String temp : tempString) {
				sb.append(" "+temp);

			}

			return sb.toString();

		}
		/**
		 * A null array gives an empty result; empty elements are skipped, so {"A", "B", "C"} gives
		 * "A、B、C" with no leading or trailing separator.
		 */
		public String toCamString() {//用"、"分隔
			StringBuffer sb = new StringBuffer();
			boolean isCamfirst = true;
			String[] tempString =getmTeachQualification();

			if (tempString == null)
				return "";
			for (String temp : tempString) {
				// Skipping empty elements here keeps them from producing doubled separators.
				if(StringUtils.isEmptyString(temp)){
					continue;
				}
				// Once a separator is in the buffer, every later element is prefixed with one;
				// before that, isCamfirst decides, so only the first kept element goes in bare. If
				// that first element itself contains 、, this branch takes over at once with the
				// same result.
				if(sb.toString().contains("、")){
					sb.append("、"+temp);
				}else{
					// 如果是第一个不添加分隔符
					if(isCamfirst){
						sb.append(temp);
						isCamfirst=false;
					}else{
						sb.append("、" + temp);
					}
				}

			}

			return sb.toString();
		}
	}

	/**
	 * Both fields start non-null, so toString shows null only if a setter stores null; it joins
	 * the two with one space.
	 */
	public static class GratituteTeachMsg implements Serializable{
		private String mGratitute = "";
		private String mMajor = "";

		public String getmGratitute() {
			return mGratitute;
		}

		public void setmMajor(String mMajor) {
			this.mMajor = mMajor;
		}

		public String getmMajor() {
			return mMajor;
		}

		public void setmGratitute(String mGratitute) {
			this.mGratitute = mGratitute;
		}

		@Override
		public String toString() {
			return getmGratitute()+" "+getmMajor();
		}
	}

	/**
	 * Page counters, all 0 until set; no setter checks ranges or consistency, such as currentPage
	 * staying within totalPages.
	 */
	public static class PagerBean implements Serializable{

		private int startRow;
		private int totalPages;
		private int totalRows;
		private int currentPage;
		private int pageSize;

		public int getStartRow() {
			return startRow;
		}

		public void setStartRow(int startRow) {
			this.startRow = startRow;
		}

		public int getTotalPages() {
			return totalPages;
		}

		public void setTotalPages(int totalPages) {
			this.totalPages = totalPages;
		}

		public int getTotalRows() {
			return totalRows;
		}

		public void setTotalRows(int totalRows) {
			this.totalRows = totalRows;
		}

		public int getCurrentPage() {
			return currentPage;
		}

		public void setCurrentPage(int currentPage) {
			this.currentPage = currentPage;
		}

		public int getPageSize() {
			return pageSize;
		}

		public void setPageSize(int pageSize) {
			this.pageSize = pageSize;
		}
	}

	/**
	 * Selection-state holder for one class, separate from DataBean; it carries two independent
	 * flags, isSelect and newSelect, both false at first.
	 */
	public static class ClassBean{

		private String mClassName;
		private String mClassID;
		private String mUid;
		private String mGroupId;
		private String inviteflg;
		private boolean isSelect;

		public String getInviteflg() {
			return inviteflg;
		}

		public boolean isSelect() {
			return isSelect;
		}

		public void setmClassID(String mClassID) {
			this.mClassID = mClassID;
		}

		public void setmClassName(String mClassName) {
			this.mClassName = mClassName;
		}

		public void setmGroupId(String mGroupId) {
			this.mGroupId = mGroupId;
		}

		public void setInviteflg(String inviteflg) {
			this.inviteflg = inviteflg;
		}

		public void setmUid(String mUid) {
			this.mUid = mUid;
		}

		public String getmClassID() {
			return mClassID;
		}

		public String getmClassName() {
			return mClassName;
		}

		public String getmGroupId() {
			return mGroupId;
		}

		public String getmUid() {
			return mUid;
		}

		/**
		 * getNewSelect and isNewSelect both return the same newSelect field.
		 */
		public boolean getNewSelect() {
			return newSelect;
		}

		public boolean isNewSelect() {
			return newSelect;
		}

		public void setNewSelect(boolean newSelect) {
			this.newSelect = newSelect;
		}

		private boolean newSelect = false;

		public void setSelect(boolean select) {
			isSelect = select;
		}

		/**
		 * Shows only the name, id and isSelect; uid, group id, inviteflg and newSelect are left
		 * out.
		 */
		@Override
		public String toString() {
			return "ClassBean{" +
					"mClassName='" + mClassName + '\'' +
					", mClassID='" + mClassID + '\'' +
					", isSelect=" + isSelect +
					'}';
		}
	}

}
