/*
 * Abstract base for the cmInstHdr entity in which each accessor, both setDTO overloads, getDTO and
 * delete only throw UnsupportedOperationException. CmInstHdr_Impl adds nothing to it.
 * CmInstHdr_Per extends it and overrides getId, the getters, getDTO, setDTO(DataTransferObject)
 * and delete with versions backed by its own fields. A call that reaches a method here has landed
 * on a class without such an override, and it fails at run time.
 */
package com.norritec.cm.domain.collection.maintenanceObj;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Money;

@SuppressWarnings("all")
public abstract class CmInstHdr_Gen extends com.norritec.base.support.api.AbstractBusinessEntity<CmInstHdr> {
  /**
   * The cast succeeds only for subclasses that also implement CmInstHdr, as CmInstHdr_Per does;
   * this class does not implement CmInstHdr itself.
   */
  protected CmInstHdr thisEntity() {
    return (CmInstHdr)this;
  }

  /**
   * CmInstHdr_Per overrides this to return its stored id without a freshness check.
   */
  public CmInstHdr_Id getId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getAdjustmentType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBillCycle() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getBusinessObjectDataArea() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getCategory() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getClosingSw() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getComments() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getExcpMsg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getImNo() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public com.ibm.icu.math.BigDecimal getInstAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getInstFlag() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getInstType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public java.math.BigInteger getNoOfInst() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSaType() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public String getSdoID() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Declared here like the other getters, so it can be called through a CmInstHdr_Gen reference.
   * CmInstHdr_Per returns its payoffAmount field after calling verifyFreshState.
   */
  public Money getPayoffAmount() {
	    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
	  }

  public void setDTO(CmInstHdr_DTO lowestDto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * CmInstHdr_Per replaces this with a method that copies its fields into a new CmInstHdr_DTO.
   */
  public CmInstHdr_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * CmInstHdr_Per overrides this overload and hands the DTO to setDTOEtc.
   */
  public void setDTO(DataTransferObject<CmInstHdr> dto) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * CmInstHdr_Per overrides delete to call executeDelete.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
