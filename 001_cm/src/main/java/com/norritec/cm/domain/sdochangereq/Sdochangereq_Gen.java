/*
 * Gives the SDO change request entity a base class in which getId, every value getter, both setDTO
 * overloads, getDTO and delete throw UnsupportedOperationException, so none of them works until a
 * subclass overrides it. Only thisEntity does real work, casting this to the Sdochangereq
 * interface. The getters line up one to one with those declared on Sdochangereq and with the
 * fields of Sdochangereq_DTO.
 */
package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

/**
 * Abstract, so only subclasses are instantiated; AbstractBusinessEntity is typed on the
 * Sdochangereq interface, not on this class.
 */
abstract public class Sdochangereq_Gen extends AbstractBusinessEntity<Sdochangereq> {
  
  /**
   * Returns this typed as the interface; the cast throws ClassCastException if the runtime class
   * does not implement Sdochangereq.
   */
  protected Sdochangereq thisEntity() {
    return (Sdochangereq) this;
  }
  
  public Sdochangereq_Id getId() {
    // Throws instead of returning any id, so a subclass that leaves this unoverridden fails at the
    // first call rather than yielding an empty key.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Account ID
    * 
    */
  public String getAccountId() {
    // Each getter from here on follows the same pattern: it throws until overridden, so no default
    // value such as null or an empty string is ever returned.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Account State Flag
    * 
    */
  public String getActstflg() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * SDO New
    * 
    */
  public String getSdonew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * SDO Old
    * 
    */
  public String getSdoold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Date Processed
    * 
    */
  public Date getDateprocessed() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Division New
    * 
    */
  public String getDivnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Division Old
    * 
    */
  public String getDivold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Premise ID
    * 
    */
  public String getPremiseId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Book and Number New
    * 
    */
  public String getBookno() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Book and Number Old
    * 
    */
  public String getBooknoold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * DTC Code New
    * 
    */
  public String getDtcnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * DTC Code Old
    * 
    */
  public String getDtcold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Feeder Code New
    * 
    */
  public String getFeedercnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Feeder Code Old
    * 
    */
  public String getFeedercold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Pole Code New
    * 
    */
  public String getPolecnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Pole Code Old
    * 
    */
  public String getPolecold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Sub Station Code New
    * 
    */
  public String getSubstnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Sub Station Code Old
    * 
    */
  public String getSubstold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Town Code Old
    * 
    */
  public String getTownold() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /** 
    * Town Code New
    * 
    */
  public String getTownnew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * There are two setDTO overloads, one typed on Sdochangereq_DTO and one on the generic
   * DataTransferObject. A subclass that overrides only one of them leaves the other one throwing.
   */
  public void setDTO(final Sdochangereq_DTO ignoredDTO) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Would supply the DTO that Sdochangereq.getDTO declares; here it throws.
   */
  public Sdochangereq_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(final DataTransferObject<Sdochangereq> ignoredDTO) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Deletion also throws here, so removing an entity depends entirely on the subclass override.
   */
  public void delete() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
