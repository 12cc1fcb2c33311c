/*
 * Response holding attendance counts as ints and four lists of PunchInDataResponse.StuListBean.
 * Nothing here checks that the counts match the list sizes.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class CourseArrangePunchInDataResponse extends ResponseData {

    public int punchCnt;
    public int unAttendCnt;
    public int attendCnt;
    public int leaveCnt;
    public int noPunchCnt;
    public int stdCnt;
    public List<PunchInDataResponse.StuListBean> stuList;
    public List<PunchInDataResponse.StuListBean> isPunchList;
    public List<PunchInDataResponse.StuListBean> noPunchList;
    public List<PunchInDataResponse.StuListBean> data;
}
