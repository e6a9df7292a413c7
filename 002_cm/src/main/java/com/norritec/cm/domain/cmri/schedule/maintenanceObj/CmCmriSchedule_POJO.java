/*
 * Carries the persisted columns of one schedule as a plain bean: an id object plus one field per
 * column with a bare getter and setter. The fields match CmCmriSchedule_DTO by name. The three
 * lookup fields are held as HibernatePOJOLookup, and no setter applies the 254 limit the DTO uses
 * for comments and groupCd. No constructor sets defaults, so every field starts null, unlike the
 * DTO.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

import java.math.BigInteger;

/*
 * Plain Old Java Object holding the persisted fields of the schedule entity.
 */
public class CmCmriSchedule_POJO {
  /**
   * The key is held as CmCmriSchedule_POJO_Id, the persistence-side id that also reports
   * SCHEDULE_ID and length 12.
   */
  private CmCmriSchedule_POJO_Id id;
  /**
   * The lookups are stored untyped here. The DTO holds the same values as ActiveFllgLookup,
   * BinderMonthLookup and OddEvenFlgLookup.
   */
  private HibernatePOJOLookup activeFlg;
  private String billCycle;
  private HibernatePOJOLookup bindermonth;
  private String comments;
  private String createdUserId;
  private DateTime creationDateTime;
  private Date effectiveDate;
  private BigInteger fromDate;
  private String groupCd;
  private String machineTransacId;
  private String mtrRdTransacId;
  private HibernatePOJOLookup oddEvenFlg;
  private String retiredUserId;
  private DateTime retireDttm;
  private BigInteger scheduleDay;
  private String sdoID;
  private BigInteger toDate;

  public CmCmriSchedule_POJO_Id getId() {
    return id;
  }
  public void setId(CmCmriSchedule_POJO_Id newId) {
    this.id = newId;
  }
  public HibernatePOJOLookup getActiveFlg() {
    return activeFlg;
  }
  public void setActiveFlg(HibernatePOJOLookup value) {
    this.activeFlg = value;
  }
  public String getBillCycle() {
    return billCycle;
  }
  public void setBillCycle(String value) {
    this.billCycle = value;
  }
  public HibernatePOJOLookup getBindermonth() {
    return bindermonth;
  }
  public void setBindermonth(HibernatePOJOLookup value) {
    this.bindermonth = value;
  }
  public String getComments() {
    return comments;
  }
  public void setComments(String value) {
    this.comments = value;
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
    this.fromDate = value;
  }
  public String getGroupCd() {
    return groupCd;
  }
  public void setGroupCd(String value) {
    this.groupCd = value;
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
  public HibernatePOJOLookup getOddEvenFlg() {
    return oddEvenFlg;
  }
  public void setOddEvenFlg(HibernatePOJOLookup value) {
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
  public String toString() {
    // Uses only the id. While id is still null, as it is right after construction, this call
    // throws NullPointerException.
    return new StringBuilder("Entity: ").append(id.toString()).toString();
  }
}
