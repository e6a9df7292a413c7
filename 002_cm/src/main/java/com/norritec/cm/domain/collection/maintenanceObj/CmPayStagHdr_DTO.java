package com.norritec.cm.domain.collection.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/** Data transfer object for the entity CmPayStagHdr. */
public class CmPayStagHdr_DTO extends AbstractDataTransferObject<CmPayStagHdr>{
  /**
   * The value holder for property ribDate.
   */
  private Date ribDate=null;
    /**
   * The value holder for property agencyName.
   */
  private String agencyName="";
  /**
   * The value holder for property payCollectionDate.
   */
  private Date payCollectionDate=null;
  /**
   * The value holder for property numPayInBatch.
   */
  private BigDecimal numPayInBatch=BigDecimal.ZERO;
  /**
   * The value holder for property totalPayAmtInBatch.
   */
  private Money totalPayAmtInBatch=Money.ZERO;
  /**
   * The value holder for property makerRemark.
   */
  private String makerRemark="";
  /**
   * The value holder for property checkerRemark.
   */
  private String checkerRemark="";
    /**
   * The value holder for property batchStatus.
   */
  private String batchStatus="";
    /**
   * The value holder for property user.
   */
  private String user="";
   /**
   * The value holder for property actualPaymentAmount.
   */
  private Money actualPaymentAmount=Money.ZERO;
   /**
   * The value holder for property actualPaymentCount.
   */
  private BigDecimal actualPaymentCount=BigDecimal.ZERO;
   /**
   * Convenience method to return the appropriate entity name.
   */
  public String entityName(){
    // Must equal CmPayStagHdr.EntityProperties.getEntityName(), both "cmPayStagHdr".
    return "cmPayStagHdr";
  }

  /**
   * Returns the id associated with this DTO.
   */
      @Override
      public CmPayStagHdr_Id getId(){
      // The cast assumes the stored id is a CmPayStagHdr_Id.
      return (CmPayStagHdr_Id)getAbstractId();
      } 
  
    
  /**
   * Returns the value of property ribDate.
   */
  
  public Date getRibDate(){
    return ribDate;
  }
    
  /** 
   * Sets property ribDate.
   */ 
  
  public void setRibDate(Date value){
    // Dates default to null. Strings default to "", and amounts and counts default to ZERO.
    this.ribDate = value;
  }
  
        
  
    /**
   * Returns the value of property AgencyName.
   */
  
  public String getAgencyName(){
    return agencyName;
  }
    
  /** 
   * Sets property agencyName.
   */ 
  
  public void setAgencyName(String value){
    // Passed through modifyVarCharString with limit 80, the width declared for AGENCY_NAME.
    agencyName = modifyVarCharString("agencyName", value, 80);
  }
  
        
  
      
  /**
   * Returns the value of property payCollectionDate.
   */
  
  public Date getPayCollectionDate(){
    return payCollectionDate;
  }
    
  /** 
   * Sets property payCollectionDate.
   */ 
  
  public void setPayCollectionDate (Date value){
    this.payCollectionDate  = value;
  }
  
        
  
  
    
  /**
   * Returns the value of property numPayInBatch.
   */
  
  public BigDecimal getNumPayInBatch(){
    return numPayInBatch;
  }
    
  /** 
   * Sets property numPayInBatch.
   */ 
  
  public void setNumPayInBatch(BigDecimal value){
    // Stored as given, including null, which replaces the ZERO default.
    this.numPayInBatch = value;
  }
  
        
      
    /**
   * Returns the value of property totalPayAmtInBatch.
   */
  
  public Money getTotalPayAmtInBatch(){
    return totalPayAmtInBatch;
  }
    
  /** 
   * Sets property totalPayAmtInBatch.
   */ 
  
  public void setTotalPayAmtInBatch(Money value){
    this.totalPayAmtInBatch = value;
  }
  
        
      
    /**
   * Returns the value of property makerRemark.
   */
  
  public String getMakerRemark(){
    return makerRemark;
  }
    
  /** 
   * Sets property makerRemark.
   */ 
  
  public void setMakerRemark(String value){
    // Limit 250 matches the declared width of MAKER_REMARK.
    makerRemark = modifyVarCharString("makerRemark", value, 250);
  }
  
        
      
    /**
   * Returns the value of property checkerRemark.
   */
  
  public String getCheckerRemark(){
    return checkerRemark;
  }
    
  /** 
   * Sets property checkerRemark.
   */ 
  
  public void setCheckerRemark(String value){
    // Limit 250 matches the declared width of CHECKER_REMARK.
    checkerRemark = modifyVarCharString("checkerRemark", value, 250);
  }
  
        
  
      
    /**
   * Returns the value of property batchStatus.
   */
  
  public String getBatchStatus(){
    return batchStatus;
  }
    
  /** 
   * Sets property batchStatus.
   */ 
  
  public void setBatchStatus(String value){
    // Stored unchanged. Only agencyName and the two remark setters apply modifyVarCharString.
    batchStatus = value;
  }
  
        
  
  
    
  /**
   * Returns the value of property User.
   */
  
  public String getUser(){
    return user;
  }
    
  /** 
   * Sets property user.
   */ 
  
  public void setUser (String value){
    // Stored unchanged, although the USER_ID column is declared 8 wide.
    this.user = value;
  }
  
        
 

  /**
   * Returns the value of property actualPaymentAmount.
   */
  
  public Money getActualPaymentAmount(){
    return actualPaymentAmount;
  }
    
  /** 
   * Sets property actualPaymentAmount.
   */ 
  
  public void setActualPaymentAmount(Money value){
    this.actualPaymentAmount = value;
  }
  
        
      
  
    
  /**
   * Returns the value of property actualPaymentCount.
   */
  
  public BigDecimal getActualPaymentCount(){
    return actualPaymentCount;
  }
    
  /** 
   * Sets property actualPaymentCount.
   */ 
  
  public void setActualPaymentCount(BigDecimal value){
    this.actualPaymentCount = value;
  }
  
        
      
  
  
   
  /**
   * Returns the new instance of CmPayStagHdr . - returns new entity implementation
   */
  @Override
  public CmPayStagHdr newEntity(){
    // Builds a new entity from this DTO's values. The cast relies on abstractNewEntity returning a
    // CmPayStagHdr.
    return (CmPayStagHdr) abstractNewEntity();
  }
} //  CmPayStagHdr_DTO
