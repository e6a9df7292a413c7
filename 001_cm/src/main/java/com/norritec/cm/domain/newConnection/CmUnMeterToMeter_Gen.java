/*
 * Base class for the cmUnMeterToMeter entity in which every column getter, getId, getDTO, both
 * setDTO overloads and delete throw UnsupportedOperationException. None of these methods reads
 * state of its own, so a working entity instance depends on a subclass overriding each method it
 * uses. thisEntity is the only method with real behaviour: it casts the instance to
 * CmUnMeterToMeter, which succeeds only when the runtime class implements that interface.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.AbstractBusinessEntity;

public abstract class CmUnMeterToMeter_Gen
  extends AbstractBusinessEntity<CmUnMeterToMeter>
{
  /**
   * Gives typed access to this object within the class hierarchy; on an instance that does not
   * implement CmUnMeterToMeter the cast throws ClassCastException.
   */
  protected CmUnMeterToMeter thisEntity()
  {
    return (CmUnMeterToMeter)this;
  }
  
  /**
   * Like every stub below, this throws at once instead of returning a default, so a missing
   * override shows up on the first call rather than as an empty value.
   */
  public CmUnMeterToMeter_Id getId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Column getters hold no value here; each one relies on an override that supplies the
   * CM_UMTR_MTR column named in the property metadata.
   */
  public String getAccountId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getBadgeNumber()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getExistingCategory()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getExStCd()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getSanctionedload()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getInstallMeterReadId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getFieldActivityId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeterConfigurationId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getToDoCaseId()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getMeter()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getName()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getNewBookNo()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getOldBookNo()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getIsNewMeter()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * The only Date-typed stub, matching the DateProperty processDate.
   */
  public Date getProcessDate()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getProposedCategory()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getProposedSupplyType()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getSerialNumber()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getSTATUS_FLG()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getExConsType()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getUser()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getPrConsType()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getExCustCls()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public String getPrCustCls()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * One of two setDTO overloads: this one takes the concrete DTO type, the other the generic
   * DataTransferObject; both throw until overridden.
   */
  public void setDTO(CmUnMeterToMeter_DTO lowestDto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Covariant return type matching the interface's getDTO, so an override must produce a
   * CmUnMeterToMeter_DTO.
   */
  @Override
  public CmUnMeterToMeter_DTO getDTO()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  public void setDTO(DataTransferObject<CmUnMeterToMeter> dto)
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
  
  /**
   * Deletion has no default behaviour either; calling it on an instance without an override
   * throws.
   */
  public void delete()
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
