/*
 * Plain holder of eleven public String fields with no initialisers, so each is null until
 * assigned; it is not Serializable.
 */
package com.brarerio.android.vgbox.bean;

public class SaleAddOrgData{
		public String bigtype;
		public String testorg;
		public String rbioname;
		public String rbiphone;
		public String rbiotype;
		public String rbiaddress;
		public String rbiintroduction;
		public String rbidistrict;

		public String rbigps;
		public String cate;
		public String chancetype;
}
