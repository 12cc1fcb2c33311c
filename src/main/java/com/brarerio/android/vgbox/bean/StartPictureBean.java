/*
 * Holds a status String and one MapBean of eight String fields, all with plain getters and
 * setters. Unlike several sibling beans, it does not extend ResponseData and declares its own
 * status field instead. Both classes are Serializable and MapBean is static, so the pair
 * serializes as one graph.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class StartPictureBean implements Serializable {
    
    /**
     * map stays null until setMap runs, so a caller reading getMap().getPicid() must check for
     * null first or get a NullPointerException.
     */
    private MapBean map;
    /**
     * status is a free-form String that nothing here checks or interprets, so compare it with
     * equals rather than ==.
     */
    private String status;
    
    public MapBean getMap() {
        return map;
    }
    
    public void setMap(MapBean map) {
        this.map = map;
    }
    
    public String getStatus() {
        return status;
    }
    
    public void setStatus(String status) {
        this.status = status;
    }
    
    /**
     * Every MapBean field is a String and stays null until its setter runs.
     */
    public static class MapBean implements Serializable {
        
        private String rbiotype;
        private String rbilogo;
        private String rbilogosurl;
        private String lname;
        private String orgid;
        private String oname;
        private String oabbreviation;
        private String picid;
        
        public String getRbiotype() {
            return rbiotype;
        }
        
        public void setRbiotype(String rbiotype) {
            this.rbiotype = rbiotype;
        }
        
        public String getRbilogo() {
            return rbilogo;
        }
        
        public void setRbilogo(String rbilogo) {
            this.rbilogo = rbilogo;
        }
        
        public String getRbilogosurl() {
            return rbilogosurl;
        }
        
        public void setRbilogosurl(String rbilogosurl) {
            this.rbilogosurl = rbilogosurl;
        }
        
        public String getLname() {
            return lname;
        }
        
        public void setLname(String lname) {
            this.lname = lname;
        }
        
        public String getOrgid() {
            return orgid;
        }
        
        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }
        
        public String getOname() {
            return oname;
        }
        
        public void setOname(String oname) {
            this.oname = oname;
        }
        
        public String getOabbreviation() {
            return oabbreviation;
        }
        
        public void setOabbreviation(String oabbreviation) {
            this.oabbreviation = oabbreviation;
        }
        
        public String getPicid() {
            return picid;
        }
        
        public void setPicid(String picid) {
            this.picid = picid;
        }
    }
}
