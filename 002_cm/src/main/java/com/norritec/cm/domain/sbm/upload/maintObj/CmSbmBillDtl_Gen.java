package com.norritec.cm.domain.sbm.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.StatusSbmFlgLookup;

import java.util.List;

/**
 * CM SBM Bill Details Maint Obj Interface.
 * 
 */
public abstract class CmSbmBillDtl_Gen extends AbstractBusinessEntity<CmSbmBillDtl> {

  /**
   * The cast succeeds only when the runtime object also implements CmSbmBillDtl. Otherwise it
   * throws ClassCastException.
   */
  protected CmSbmBillDtl thisEntity() {
    return (CmSbmBillDtl) this;
  }

  /**
   * Gets the composite id for this object.
   * 
   * @see com.norritec.cm.domain.sbm.upload.maintObj.CmSbmBillDtl_Id
   */
  public CmSbmBillDtl_Id getId() {
    // Every accessor in this class throws until a persistence subclass overrides it.
    // CmSbmBillDtl_Impl adds no overrides, so calling these on a bare CmSbmBillDtl_Impl fails at
    // run time.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Amounts use com.ibm.icu.math.BigDecimal, not java.math.BigDecimal. Callers holding the JDK
   * type must convert before comparing or assigning.
   */
  public BigDecimal getAcmRbtAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Adjustment after last Bill
   */
  public BigDecimal getAdjAftLastBill() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Bill Basis
   */
  public String getBillBasis() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Capacity Rental amount
   */
  public BigDecimal getCapRntAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Capacity service charge amount
   */
  public BigDecimal getCapSchgAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Demand Charge amount
   */
  public BigDecimal getDemandChgAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getEdAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * energy charge amount
   */
  public BigDecimal getEnergyChgAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Excess load service charge amount
   */
  public BigDecimal getExcLdSchgAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Fixed Charge amount
   */
  public BigDecimal getFixedChgAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * FSA total amount
   */
  public BigDecimal getFsaAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Government subsidy amount
   */
  public BigDecimal getGovtSubAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Late payment Charge
   */
  public BigDecimal getLpcRate() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Minimal Charge amount
   */
  public BigDecimal getMinChgAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * MTAX total amount
   */
  public BigDecimal getMtaxAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Meter rental amount
   */
  public BigDecimal getMtrRntAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Payment after last Bill
   */
  public BigDecimal getPayAftLastBill() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Provisional Bill Cancel Amount
   */
  public BigDecimal getProvBillCancelAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getRebateSolrAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  public BigDecimal getRebateWmnAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * SBM LPC Amount
   */
  public BigDecimal getSbmlpcAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Status of SBM Upload
   */
  public StatusSbmFlgLookup getStatusSbmFlg() {
    // The entity exposes the status as StatusSbmFlgLookup, while CmSbmBillDtl_POJO holds the same
    // property as HibernatePOJOLookup.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Service rental amount
   */
  public BigDecimal getSvcRntAmt() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Populates entity using lowest level DTO
   */
  public void setDTO(CmSbmBillDtl_DTO lowestDto) {
    // This overload is chosen only when the argument's static type is CmSbmBillDtl_DTO.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Returns the lowest level DTO for the entity
   */
  @Override
  public CmSbmBillDtl_DTO getDTO() {
    // The DTO and the entity carry the same property set. A property added to one must be added to
    // the other, or it is lost in the round trip through setDTO and getDTO.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Generic populate to abstract type
   */
  public void setDTO(DataTransferObject<CmSbmBillDtl> dto) {
    // Overloads are picked at compile time. A CmSbmBillDtl_DTO held in a
    // DataTransferObject<CmSbmBillDtl> variable comes here, not to the typed overload.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /*
   * Returns the lists of entities that 'own' this entity (by a many-to-one relationship Only the owning list is
   * returned (even if another list has been cached) For Example, if entity 'com.ABC' has a list of child entity
   * 'com.ABC.child', where the P_PARENT_ID field of these child entities points to com.ABC.id, and 'foo' is a reference
   * to a com.ABC entity which has been added to the list of children for com.ABC, then getOwningLists will return
   * {'com.ABC.children'} and *NOT* 'foo.children' (even if it has been cached) This is to prevent this log entry being
   * incorrectly rolled back when a transaction is undone
   */
  public List<SimpleEntityList<CmSbmBillDtl>> getOwningLists() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
