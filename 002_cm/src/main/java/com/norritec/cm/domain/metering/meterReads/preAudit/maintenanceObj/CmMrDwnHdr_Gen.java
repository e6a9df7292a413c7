/*
 * Declares the business-entity surface of the download header, with each accessor, both setDTO
 * overloads, getCmMrDwnDtls and delete throwing UnsupportedOperationException. The persistent
 * subclass, reached through the empty _Impl layer, supplies the working versions, so calling one
 * of these on an object that does not override it fails at once rather than returning a default.
 * thisEntity is the one method here with a working body.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;

import java.math.BigInteger;

public abstract class CmMrDwnHdr_Gen extends AbstractBusinessEntity<CmMrDwnHdr> {

  /**
   * The cast only succeeds when the runtime object also implements CmMrDwnHdr, as the persistent
   * subclass does.
   */
  protected CmMrDwnHdr thisEntity() {
    return (CmMrDwnHdr) this;
  }

  public CmMrDwnHdr_Id getId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getBillCycle() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getGroupCd() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public BigInteger getTotRecDw() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Date getWindowStartDate() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Date getWindowEndDate() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getOutboundMessageId() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getBinderInitName() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public MtrDownloadStatusLookup getMtrDownloadStatus() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * This overload takes the concrete DTO type and is separate from the DataTransferObject overload
   * below; the shown persistent subclass overrides only the DataTransferObject one.
   */
  public void setDTO(CmMrDwnHdr_DTO lowestDto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public CmMrDwnHdr_DTO getDTO() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Returns the wrapper over the header's detail records; the persistent subclass builds it on
   * first call and then returns the same one.
   */
  public CmMrDwnHdrCmMrDwnDtls getCmMrDwnDtls() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmMrDwnHdr> dto) {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void delete() {
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }
}
