/*
 * Abstract base for the header entity. thisEntity returns this as a CmAmrUpHdr, and that cast
 * works only for an instance whose runtime class implements CmAmrUpHdr. Each column accessor, both
 * setDTO overloads, getDTO, the detail list accessor and delete throw
 * UnsupportedOperationException here, so a concrete persistent class must override them to supply
 * values, accept a DTO or delete the row. Nothing in this class stores state; data is expected to
 * live in whatever overrides these methods.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

public abstract class CmAmrUpHdr_Gen extends AbstractBusinessEntity<CmAmrUpHdr>
{
  /**
   * A ClassCastException is raised if the runtime class does not implement the entity interface.
   */
  protected CmAmrUpHdr thisEntity()
  {
    return (CmAmrUpHdr)this;
  }

  public CmAmrUpHdr_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getDwnldId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getPreChkID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getGroupCd() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigInteger getTotalRecord() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getWindowStartDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public Date getWindowEndDate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getOutboundMessageId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getUploadStatus() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getOperName() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * The typed overload and the generic one at the end of the class both throw; overriding one
   * leaves the other still throwing.
   */
  public void setDTO(CmAmrUpHdr_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmAmrUpHdr_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public CmAmrUpHdrCmAmrUpDtls getCmAmrUpDtls()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmAmrUpHdr> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
