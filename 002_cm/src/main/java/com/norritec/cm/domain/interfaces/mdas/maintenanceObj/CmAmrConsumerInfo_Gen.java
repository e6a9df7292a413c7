package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

/**
 * This class provides convenient access to the CmAmrConsumerInfo_DTO DTO.
 * Please avoid changing this file where possible. Put your extension code in the CmAmrConsumerInfo class.
 */
public abstract class CmAmrConsumerInfo_Gen extends AbstractBusinessEntity<CmAmrConsumerInfo>
{
  /**
   * The cast succeeds only when the concrete subclass also is a CmAmrConsumerInfo. Otherwise it
   * throws ClassCastException.
   */
  protected CmAmrConsumerInfo thisEntity()
  {
    return (CmAmrConsumerInfo) this;
  }

  /**
   * Access method for the id property.
   * @return The id.
   */
  public CmAmrConsumerInfo_Id getId() 
  {
    // Every method in this class throws UnsupportedOperationException. Calling any accessor on an
    // instance whose class does not override it fails at runtime, not at compile time. This class
    // declares getters only and no setters.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the jobId property.
   * @return The jobId.
   */
  public String getJobId() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the division property.
   * @return The division.
   */
  public String getDivision() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the accountId property.
   * @return The accountId.
   */
  public String getAccountId() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the accessGroup property.
   * @return The accessGroup.
   */
  public String getAccessGroup() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the entityName property.
   * @return The entityName.
   */
  public String getEntityName() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the servicePointId property.
   * @return The servicePointId.
   */
  public String getServicePointId() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the serialNumber property.
   * @return The serialNumber.
   */
  public String getSerialNumber() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the manufacturer property.
   * @return The manufacturer.
   */
  public String getManufacturer() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the installationConstant property.
   * @return The installationConstant.
   */
  public BigDecimal getInstallationConstant() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the todStatus property.
   * @return The todStatus.
   */
  public String getTodStatus() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the orgType property.
   * @return The orgType.
   */
  public String getOrgType() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the supplyType property.
   * @return The supplyType.
   */
  public String getSupplyType() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the voltageLevel property.
   * @return The voltageLevel.
   */
  public String getVoltageLevel() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the customerClass property.
   * @return The customerClass.
   */
  public String getCustomerClass() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the contractDemand property.
   * @return The contractDemand.
   */
  public BigDecimal getContractDemand() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the contrDemandUnit property.
   * @return The contrDemandUnit.
   */
  public String getContrDemandUnit() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the sanctionLoad property.
   * @return The sanctionLoad.
   */
  public BigDecimal getSanctionLoad() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the sanLoadUnit property.
   * @return The sanLoadUnit.
   */
  public String getSanLoadUnit() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the connectioLoad property.
   * @return The connectioLoad.
   */
  public BigDecimal getConnectioLoad() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the connLoadUnit property.
   * @return The connLoadUnit.
   */
  public String getConnLoadUnit() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the startDate property.
   * @return The startDate.
   */
  public Date getStartDate() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the address1 property.
   * @return The address1.
   */
  public String getAddress1() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the phone property.
   * @return The phone.
   */
  public String getPhone() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the city property.
   * @return The city.
   */
  public String getCity() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the postal property.
   * @return The postal.
   */
  public String getPostal() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the updateDateTime property.
   * @return The updateDateTime.
   */
  public DateTime getUpdateDateTime() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the servicePointStatus property.
   * @return The servicePointStatus.
   */
  public ServicePointStatusLookup getServicePointStatus() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the recordType property.
   * @return The recordType.
   */
  public String getRecordType() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the statusFlag property.
   * @return The statusFlag.
   */
  public String getStatusFlag() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the creationDateTime property.
   * @return The creationDateTime.
   */
  public DateTime getCreationDateTime() 
  {
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Access method for the onchange property.
   * @return The onchange.
   */
  public CmAttributeOnchange getOnchange() 
  {
    // This returns the related entity itself. The DTO keeps only the CmAttributeOnchange_Id and
    // resolves it through fetchOnchange.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Sets the core representation.
   * This method should only be used by the System Dependent Persistence code.
   * @param lowestDto The core representation.
   */
  public void setDTO(CmAmrConsumerInfo_DTO lowestDto)
  {
    // This overload takes the concrete DTO type. The one below takes the generic
    // DataTransferObject. Both throw here, so both must be overridden.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Get the core representation.
   * This method should only be used by the System Dependent Persistence code.
   * @return The core representation.
   */
  @Override
  public CmAmrConsumerInfo_DTO getDTO() 
  {
    // Declared with the concrete DTO return type while overriding the base class method. An
    // override must keep that return type for callers that rely on it.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Set the DataTransferObject to a new DTO, or modify the existing DTO.
   * This method should only be used by system dependent code.
   * @param dto The DataTransferObject.
   */
  public void setDTO(DataTransferObject<CmAmrConsumerInfo> dto)
  {
    // This overload accepts any DataTransferObject for this entity type, so a caller holding only
    // the generic type lands here, not on the typed overload.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }

  /**
   * Deletes the business entity.
   * This method should only be used by the System Dependent Persistence code.
   */
  public void delete()
  {
    // This throws like the accessors, so deleting through an instance without an override fails
    // with UnsupportedOperationException.
    throw new UnsupportedOperationException("This method should be overridden by generated persistence code");
  }
}
