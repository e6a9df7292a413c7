package com.norritec.cm.domain.binderUpdt.maintenanceObj;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * <p>
 * BO Table entity Business Class
 * <p>
 * 
 */
public abstract class CmBinderUpdate_Gen extends AbstractBusinessEntity<CmBinderUpdate> {
  
  /**
   * <p>
   * Default constructor
   * <p>
   * 
   */
  protected CmBinderUpdate_Gen() {
    
  }

  /**
   * <p>
   * Cast this to the entity object
   * <p>
   * 
   */
  protected CmBinderUpdate thisEntity() {
    // The cast succeeds only when the runtime object also implements CmBinderUpdate. Otherwise a
    // ClassCastException is thrown here rather than at compile time.
    return (CmBinderUpdate) this;
  }

  /**
   * <p>
   * Returns the request ID (unique).
   * <p>
   * 
   */
  public CmBinderUpdate_Id getId() {
    // Every accessor in this class throws UnsupportedOperationException. A subclass must override
    // each one it uses, and the compiler cannot enforce this, so a missing override only fails
    // when called.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the GIS ID.
   * <p>
   * 
   */
  public String getDtGisId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Feeder ID.
   * <p>
   * 
   */
  public String getFeederId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Sub-Station ID.
   * <p>
   * 
   */
  public String getSubStnId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Account ID.
   * <p>
   * 
   */
  public String getAccountId() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Access Group.
   * <p>
   * 
   */
  public String getAccessGroup() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Account Status Flag.
   * <p>
   * 
   */
  public String getAcctStatusFlag() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Binder Sheet (New)
   * <p>
   * 
   */
  public String getBinderNew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Binder Sheet (Old)
   * <p>
   * 
   */
  public String getOldBinder() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Date.
   * <p>
   * 
   */
  public Date getDate() {
    // This returns the framework's Date datatype, not java.util.Date. Callers mixing the two need
    // an explicit conversion.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Error Flag.
   * <p>
   * 
   */
  public String getErrorFlag() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Billing Group Code (New).
   * <p>
   * 
   */
  public String getGrpCdNew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Billing Group Code (Old).
   * <p>
   * 
   */
  public String getGrpCdOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Cycle Code (New).
   * <p>
   * 
   */
  public String getMrCycCdNew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Cycle Code (Old).
   * <p>
   * 
   */
  public String getMrCycCdOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Cycle Rate Sequence (New).
   * <p>
   * 
   */
  public BigInteger getMrCycRateSeqNew() {
    // The cycle rate sequences are BigInteger, while the MR Sequence pair further down is String.
    // The two kinds of sequence cannot be compared or copied into each other directly.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Cycle Rate Sequence (Old).
   * <p>
   * 
   */
  public BigInteger getMrCycRateSeqOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Rate Code (New)
   * <p>
   * 
   */
  public String getMrRateCdNew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Rate Code (Old)
   * <p>
   * 
   */
  public String getMrRateCdOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Sequence (New)
   * <p>
   * 
   */
  public String getMrSeqNew() {
    // This is a String, unlike the BigInteger rate sequences, so ordering is by text, not number:
    // "10" sorts before "9".
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the MR Sequence (Old)
   * <p>
   * 
   */
  public String getMrSeqOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the SDO Flag (New)
   * <p>
   * 
   */
  public String getSdoNew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the SDO Flag (Old)
   * <p>
   * 
   */
  public String getSdoOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Town (New)
   * <p>
   * 
   */
  public String getTownNew() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the Town (Old)
   * <p>
   * 
   */
  public String getTownOld() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the User Field 10.
   * <p>
   * 
   */
  public String getUserField10() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the User Field 5.
   * <p>
   * 
   */
  public String getUserField5() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the User Field 6.
   * <p>
   * 
   */
  public String getUserField6() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the User Field 7.
   * <p>
   * 
   */
  public String getUserField7() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the User Field 8.
   * <p>
   * 
   */
  public String getUserField8() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Returns the User Field 9.
   * <p>
   * 
   */
  public String getUserField9() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Java chooses between the two setDTO overloads by the argument's declared type. The same object
   * held in a DataTransferObject<CmBinderUpdate> variable reaches the other overload instead of
   * this one.
   */
  public void setDTO( com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate_DTO lowestDto ) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * There is only one getDTO, and it returns the specific DTO type whichever setDTO overload was
   * used.
   */
  public CmBinderUpdate_DTO getDTO() {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * This is the generic overload. Both setDTO bodies throw until overridden, so neither stores
   * anything here.
   */
  public void setDTO( com.norritec.base.api.DataTransferObject< com.norritec.cm.domain.binderUpdt.maintenanceObj.CmBinderUpdate >  dto ) {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * <p>
   * Deletes this entity from the database.
   * <p>
   * 
   */
  public void delete() {
    // No row is removed unless a subclass overrides this. The base body only throws.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

}
