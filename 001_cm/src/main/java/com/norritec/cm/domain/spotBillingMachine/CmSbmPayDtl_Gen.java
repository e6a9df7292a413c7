package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

import java.util.List;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public abstract class CmSbmPayDtl_Gen extends AbstractBusinessEntity<CmSbmPayDtl>{
  /**
   * The cast only succeeds when the runtime instance implements CmSbmPayDtl.
   */
  protected CmSbmPayDtl thisEntity(){
    return (CmSbmPayDtl) this;
  }
  public CmSbmPayDtl_Id getId(){
    // Every accessor in this class throws UnsupportedOperationException. Callers only get values
    // from an instance whose class overrides these methods.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * SBM Network Payment Id
   */
  public String getSbmPaymentReceiptId(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Payment Amount
   */
  public Money getPaymentAmount(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Payment Date Time
   */
  public DateTime getPaymentDateTime(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * SBM Network User ID
   */
  public String getSbmUserId(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Status of SBM Bill
   */
  public StatusOfSbmBillLookup getStatusSbmFlag(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * CHEQUE No
   */
  public String getCheckNo(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Cheque date
   */
  public Date getCheckDate(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
   /**
   * Cheque Bank
   */
  public String getChqBank(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /*
  * Cheque MICRID
  */
   
  public String getChqMICRId(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  
   /* Bill Basis
  */
   
  public String getBillBasis(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Updates this entity from the contents of the data transfer object containing this entity's most recent data.
   * 
   * @param lowestDto The lowest level dto.
   */
  public void setDTO(CmSbmPayDtl_DTO lowestDto){
    // The typed overload for this entity's own DTO. Like the one below, it throws unless
    // overridden.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Returns a data transfer object holding this entity's data.
   */
  public CmSbmPayDtl_DTO getDTO(){
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Resets the entity and allows the updating of the entity with a new version of the entity.
   * @param lowestChild The lowest child to update the entity with.
   */
  @SuppressWarnings("unchecked")
  public void setDTO(DataTransferObject<CmSbmPayDtl> lowestChild){
    // The generic overload takes any DTO of this entity type, as the lowest child.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  /**
   * Fetches entity lists on this entity.
   */
  @SuppressWarnings("unchecked")
  public List<SimpleEntityList<CmSbmPayDtl>> getOwningLists()
  {
    // Throws UnsupportedOperationException unless overridden.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
