package com.norritec.cm.domain.spotBillingMachine;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.cm.api.lookup.StatusOfSbmBillLookup;

/**
 * Spot Billing Machine Payment Detail Es
 *
 */
public class CmSbmPayDtl_DTO
  extends AbstractDataTransferObject<CmSbmPayDtl>
{
  /**
   * Must match the entity name used by CmSbmPayDtl.EntityProperties and CmSbmPayDtl_Id.
   */
  public String entityName()
  {
    return "cmSbmPayDtl";
  }

  
  public CmSbmPayDtl_Id getId()
  {
    // The id is held by the base class and cast back to the payment detail composite key.
    return (CmSbmPayDtl_Id) getAbstractId();
  }
  
  /**
   * SBM Network Payment Id
   */
    private String sbmPaymentReceiptId = "";
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * sbmPaymentReceiptId property. 
    * 
    */
    public String getSbmPaymentReceiptId() 
  {
    return this.sbmPaymentReceiptId;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * sbmPaymentReceiptId property. 
   * 
   */
  public void setSbmPaymentReceiptId(String value) 
  {
    // Stored as given, without the length handling that sbmUserId and the cheque fields get.
    this.sbmPaymentReceiptId = value;
  } 
    /**
   * Payment Amount
   */
    private Money paymentAmount = Money.ZERO;
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * paymentAmount property. 
    * 
    */
    public Money getPaymentAmount() 
  {
    return this.paymentAmount;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * paymentAmount property. 
   * 
   */
  public void setPaymentAmount(Money value) 
  {
    this.paymentAmount = value;
  } 
    /**
   * Payment Date Time
   */
    private DateTime paymentDateTime = null;
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * paymentDateTime property. 
    * 
    */
    public DateTime getPaymentDateTime() 
  {
    return this.paymentDateTime;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * paymentDateTime property. 
   * 
   */
  public void setPaymentDateTime(DateTime value) 
  {
    this.paymentDateTime = value;
  } 
    /**
   * SBM Network User ID
   */
    private String sbmUserId = "";
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * sbmUserId property. 
    * 
    */
    public String getSbmUserId() 
  {
    return this.sbmUserId;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * sbmUserId property. 
   * 
   */
  public void setSbmUserId(String value) 
  {
    // Goes through modifyVarCharString with a limit of 15, the same length as the SBM_USER_ID
    // column metadata. Change both together.
    this.sbmUserId = modifyVarCharString("sbmUserId",value,15);
  } 
    /**
   * Status of SBM Bill
   */
    private StatusOfSbmBillLookup statusSbmFlag =  (StatusOfSbmBillLookup) LookupHelper.getLookupInstance(StatusOfSbmBillLookup.class,"");
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * statusSbmFlag property. 
    * 
    */
    public StatusOfSbmBillLookup getStatusSbmFlag() 
  {
    return this.statusSbmFlag;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * statusSbmFlag property. 
   * 
   */
  public void setStatusSbmFlag(StatusOfSbmBillLookup value) 
  {
    this.statusSbmFlag = value;
  }
  
  /*
   * Cheque No
   */
  
    private String checkNo = "";
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * Cheque no property. 
    * 
    */
    public String getCheckNo() 
  {
    return this.checkNo;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * CheckNo property. 
   * 
   */
  public void setCheckNo(String value) 
  {
    // Limit of 20, the same as the CHECK_NO column length.
    this.checkNo = modifyVarCharString("checkNo",value,20);
  } 
   
   // Check Date
  
   /**
   * Spot Billing Machine Cheque date
   */
    private Date checkDate = null;
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * checkDate property. 
    * 
    */
    public Date getCheckDate() 
  {
    return this.checkDate;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * checkDate property. 
   * 
   */
  public void setCheckDate(Date value) 
  {
    this.checkDate = value;
  }  
  
  //Cheque Bank
  
    private String ChqBank = "";
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * Cheque Bank property. 
    * 
    */
    public String getChqBank() 
  {
    return this.ChqBank;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * ChqBank property. 
   * 
   */
  public void setChqBank(String value) 
  {
    // Limit of 20, the same as the CHQ_BANK column length.
    this.ChqBank = modifyVarCharString("ChqBank",value,20);
  } 
  
  //ChqMICRId
  
    private String ChqMICRId = "";
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * Cheque MICRId property. 
    * 
    */
    public String getChqMICRId() 
  {
    return this.ChqMICRId;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * ChqMICRId property. 
   * 
   */
  public void setChqMICRId(String value) 
  {
    // Limit of 20, the same as the CHQ_MICRID column length.
    this.ChqMICRId = modifyVarCharString("ChqMICRId",value,20);
  }
  
     /**
   * Spot Billing Machine Billbasis 
   */
    private String BillBasis = "";
    
    /**
    * Get the current or new (if not yet persisted/committed) value for the
    * Billbasis property. 
    * 
    */
    public String getBillBasis() 
  {
    return this.BillBasis;
  } 
  /**
   * Set the current or new (if not yet persisted/committed) value for the
   * billbasis property. 
   * 
   */
  public void setBillBasis(String value) 
  {
    // Stored without a length limit, although the BILLBASIS column metadata gives a length of 1.
    this.BillBasis = value;
  } 

  
  @Override
  public CmSbmPayDtl newEntity()
  {
    // Builds a new entity from this DTO's values through the base class.
    return (CmSbmPayDtl)abstractNewEntity();
  }
}
