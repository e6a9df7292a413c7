/*
 * Serves as the abstract base of the schedule entity. It declares a typed getter for every
 * schedule field, plus the DTO and delete operations, and each of their bodies throws
 * UnsupportedOperationException. A subclass must therefore override each one it uses. Only
 * thisEntity has a working body. The getters match CmCmriSchedule_DTO in name and type, so the
 * entity and its transfer object expose the same fields.
 */
package com.norritec.cm.domain.cmri.schedule.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.ActiveFllgLookup;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.OddEvenFlgLookup;

import java.math.BigInteger;

/**
 * For programmers: do NOT place business logic in this class.<br>
 * <br>
 * Abstract base class; its accessors are expected to be overridden by persistence code.<br><br>
 */
public abstract class CmCmriSchedule_Gen extends AbstractBusinessEntity<CmCmriSchedule> {

  
  @Override
  protected CmCmriSchedule thisEntity() {
      // Works only when the concrete class also implements CmCmriSchedule; otherwise the cast
      // throws ClassCastException.
      return (CmCmriSchedule)this ;
  }
  
  /**
   * Calling this or any stub below on an object that has not overridden it fails at runtime
   * instead of returning a default.
   */
  public CmCmriSchedule_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public ActiveFllgLookup getActiveFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BinderMonthLookup getBindermonth() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getComments() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCreatedUserId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getEffectiveDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getFromDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMachineTransacId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getMtrRdTransacId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public OddEvenFlgLookup getOddEvenFlg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getRetiredUserId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getRetireDttm() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getScheduleDay() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdoID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getToDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * A call whose argument is statically a CmCmriSchedule_DTO binds to this typed overload. A call
   * through the generic DataTransferObject type binds to the override below, so both need
   * overriding.
   */
  public void setDTO(CmCmriSchedule_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  @Override
  public CmCmriSchedule_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  @Override
  public void setDTO(DataTransferObject<CmCmriSchedule> abstractDTO) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Also a stub, so deleting an entity throws until a subclass supplies delete.
   */
  @Override
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
}
