/*
 * Holds one schedule's field values as a transfer object, with one private field and a getter and
 * setter per value. The constructor gives every field a starting value. Strings start empty,
 * numbers start at zero, and lookups come from LookupHelper. The two date-time fields and the date
 * field start null. getId and newEntity cast the base class's generic results to the schedule
 * types.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.ActiveFllgLookup;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.OddEvenFlgLookup;

import java.math.BigInteger;

public class CmCmriSchedule_DTO extends AbstractDataTransferObject<CmCmriSchedule> {

  private ActiveFllgLookup activeFlg; 
  private String billCycle; 
  private BinderMonthLookup bindermonth;
  private String comments; 
  private String createdUserId; 
  private DateTime creationDateTime; 
  private Date effectiveDate;
  private BigInteger fromDate; 
  private String groupCd; 
  private String machineTransacId; 
  private String mtrRdTransacId; 
  private OddEvenFlgLookup oddEvenFlg;
  private String retiredUserId; 
  private DateTime retireDttm;
  private BigInteger scheduleDay;  
  private String sdoID; 
  private BigInteger toDate; 
  

  /**
   * On a fresh DTO the date fields are null while the numeric fields are BigInteger.ZERO. Readers
   * must null-check getCreationDateTime, getEffectiveDate and getRetireDttm, but not the number
   * getters, unless a setter has stored null.
   */
  public CmCmriSchedule_DTO() {
    activeFlg = (ActiveFllgLookup) LookupHelper.getLookupInstance(ActiveFllgLookup.class, "");
    billCycle = "";
    bindermonth = (BinderMonthLookup) LookupHelper.getLookupInstance(BinderMonthLookup.class, "");
    comments = "";
    createdUserId = "";
    creationDateTime = null;
    effectiveDate = null;
    fromDate = BigInteger.ZERO;
    groupCd = "";
    machineTransacId = "";
    mtrRdTransacId = "";
    oddEvenFlg = (OddEvenFlgLookup) LookupHelper.getLookupInstance(OddEvenFlgLookup.class, "");
    retiredUserId = "";
    retireDttm = null;
    scheduleDay = BigInteger.ZERO;
    sdoID = "";
    toDate = BigInteger.ZERO;
  }
    

  /**
   * Matches the entity name returned by CmCmriSchedule_Id and CmCmriSchedule_POJO_Id.
   */
  public String entityName() { 
    return "cmCmriSchedule"; 
  }
    
  @Override
  public CmCmriSchedule_Id getId() {
    // Casts the base class's id; it throws ClassCastException if that id is of another type.
    return (CmCmriSchedule_Id)getAbstractId();
  }
  public ActiveFllgLookup getActiveFlg() {
    return activeFlg;
  }
  public void setActiveFlg(ActiveFllgLookup value) {
    this.activeFlg = value;
  }
  public String getBillCycle() {
    return billCycle;
  }
  public void setBillCycle(String value) {
    this.billCycle = value;
  }
  public BinderMonthLookup getBindermonth() {
    return bindermonth;
  }
  public void setBindermonth(BinderMonthLookup value) {
    this.bindermonth = value;
  }
  public String getComments() {
    return comments;
  }
  public void setComments(String value) {
    // Only comments and groupCd go through modifyVarCharString with a limit of 254. Every other
    // string setter stores the value as given, null included.
    this.comments = modifyVarCharString("comments", value, 254);
  }
  public String getCreatedUserId() {
    return createdUserId;
  }
  public void setCreatedUserId(String value) {
    this.createdUserId = value;
  }
  public DateTime getCreationDateTime() {
    return creationDateTime;
  }
  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }
  public Date getEffectiveDate() {
    return effectiveDate;
  }
  public void setEffectiveDate(Date value) {
    this.effectiveDate = value;
  }
  public BigInteger getFromDate() {
    return fromDate;
  }
  public void setFromDate(BigInteger value) {
    // fromDate, toDate and scheduleDay are plain BigInteger values, not Date objects, and none of
    // their setters checks the range or the null case.
    this.fromDate = value;
  }
  public String getGroupCd() {
    return groupCd;
  }
  public void setGroupCd(String value) {
    // Same 254 limit as comments, with the field name passed to the base method.
    this.groupCd = modifyVarCharString("groupCd", value, 254);
  }
  public String getMachineTransacId() {
    return machineTransacId;
  }
  public void setMachineTransacId(String value) {
    this.machineTransacId = value;
  }
  public String getMtrRdTransacId() {
    return mtrRdTransacId;
  }
  public void setMtrRdTransacId(String value) {
    this.mtrRdTransacId = value;
  }
  public OddEvenFlgLookup getOddEvenFlg() {
    return oddEvenFlg;
  }
  public void setOddEvenFlg(OddEvenFlgLookup value) {
    this.oddEvenFlg = value;
  }
  public String getRetiredUserId() {
    return retiredUserId;
  }
  public void setRetiredUserId(String value) {
    this.retiredUserId = value;
  }
  public DateTime getRetireDttm() {
    return retireDttm;
  }
  public void setRetireDttm(DateTime value) {
    this.retireDttm = value;
  }
  public BigInteger getScheduleDay() {
    return scheduleDay;
  }
  public void setScheduleDay(BigInteger value) {
    this.scheduleDay = value;
  }
  public String getSdoID() {
    return sdoID;
  }
  public void setSdoID(String value) {
    this.sdoID = value;
  }
  public BigInteger getToDate() {
    return toDate;
  }
  public void setToDate(BigInteger value) {
    this.toDate = value;
  }

  @Override
  public CmCmriSchedule newEntity() {
    // Casts the base class's newly built entity to CmCmriSchedule.
    return (CmCmriSchedule)abstractNewEntity();
  }
 
}
