package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.LookupHelper;
import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

/**
 * Value holder for one cmAmrConsumerInfo row. Strings start as "" and BigDecimals as ZERO, so an
 * unset field reads as empty or zero rather than null. Dates, timestamps and onchangeId start as
 * null.
 */
public class CmAmrConsumerInfo_DTO extends AbstractDataTransferObject<CmAmrConsumerInfo>
{
  private String            jobId                 = "";
  private String            division              = "";
  private String            accountId             = "";
  private String            accessGroup           = "";
  private String            entityName            = "";
  private String            servicePointId        = "";
  private String            serialNumber          = "";
  private String            manufacturer          = "";
  private BigDecimal        installationConstant  = BigDecimal.ZERO;
  private String            todStatus             = "";
  private String            orgType               = "";
  private String            supplyType            = "";
  private String            voltageLevel          = "";
  private String            customerClass         = "";
  private BigDecimal        contractDemand        = BigDecimal.ZERO;
  private String            contrDemandUnit       = "";
  private BigDecimal        sanctionLoad          = BigDecimal.ZERO;
  private String            sanLoadUnit           = "";
  private BigDecimal        connectioLoad         = BigDecimal.ZERO;
  private String            connLoadUnit          = "";
  private Date              startDate             = null;
  private String            address1              = "";
  private String            phone                 = "";
  private String            city                  = "";
  private String            postal                = "";
  private DateTime          updateDateTime        = null;
  /**
   * The default is a lookup instance built from the empty string, not null. Readers can call
   * methods on it before any setter runs.
   */
  private ServicePointStatusLookup servicePointStatus = LookupHelper.getLookupInstance(
                                                          ServicePointStatusLookup.class, "");
  private String            recordType            = "";
  private String            statusFlag            = "";
  private DateTime          creationDateTime      = null;
  /**
   * This field has no initializer, so it stays null until setOnchangeId is called. fetchOnchange
   * guards against that.
   */
  private CmAttributeOnchange_Id onchangeId;

  /**
   * Gets the name of the entity for this DTO.
   * @return the name of the entity.
   */
  public String entityName()
  {
    // This must match getEntityName in CmAmrConsumerInfo_Id and CmAmrConsumerInfo_POJO_Id, which
    // return the same "cmAmrConsumerInfo".
    return "cmAmrConsumerInfo";
  }

  /**
   * Gets the id of this entity.
   * @return the id of the entity.
   */
  @Override
  public CmAmrConsumerInfo_Id getId()
  {
    // This cast holds only when the abstract id was stored as a CmAmrConsumerInfo_Id. Any other id
    // type fails here with ClassCastException.
    return ((CmAmrConsumerInfo_Id)(getAbstractId()));
  }

  /**
   * Gets the jobId.
   * @return The jobId.
   */
  public String getJobId()
  {
    return jobId;
  }

  /**
   * Sets the jobId.
   * @param value The jobId.
   */
  public void setJobId(String value)
  {
    // Only some setters pass through modifyVarCharString with a field name and a width. The widths
    // are jobId 30, entityName 254, serialNumber 16, orgType, supplyType and voltageLevel 16,
    // address1 254, phone 24 and city 30. Keep the name and width in step with the field.
    jobId = modifyVarCharString("jobId", value, 30);
  }

  /**
   * Gets the division.
   * @return The division.
   */
  public String getDivision()
  {
    return division;
  }

  /**
   * Sets the division.
   * @param value The division.
   */
  public void setDivision(String value)
  {
    // This setter assigns the value as given, with no width argument. Passing null replaces the ""
    // default with null.
    division = value;
  }

  /**
   * Gets the accountId.
   * @return The accountId.
   */
  public String getAccountId()
  {
    return accountId;
  }

  /**
   * Sets the accountId.
   * @param value The accountId.
   */
  public void setAccountId(String value)
  {
    accountId = value;
  }

  /**
   * Gets the accessGroup.
   * @return The accessGroup.
   */
  public String getAccessGroup()
  {
    return accessGroup;
  }

  /**
   * Sets the accessGroup.
   * @param value The accessGroup.
   */
  public void setAccessGroup(String value)
  {
    accessGroup = value;
  }

  /**
   * Gets the entityName.
   * @return The entityName.
   */
  public String getEntityName()
  {
    return entityName;
  }

  /**
   * Sets the entityName.
   * @param value The entityName.
   */
  public void setEntityName(String value)
  {
    entityName = modifyVarCharString("entityName", value, 254);
  }

  /**
   * Gets the servicePointId.
   * @return The servicePointId.
   */
  public String getServicePointId()
  {
    return servicePointId;
  }

  /**
   * Sets the servicePointId.
   * @param value The servicePointId.
   */
  public void setServicePointId(String value)
  {
    servicePointId = value;
  }

  /**
   * Gets the serialNumber.
   * @return The serialNumber.
   */
  public String getSerialNumber()
  {
    return serialNumber;
  }

  /**
   * Sets the serialNumber.
   * @param value The serialNumber.
   */
  public void setSerialNumber(String value)
  {
    serialNumber = modifyVarCharString("serialNumber", value, 16);
  }

  /**
   * Gets the manufacturer.
   * @return The manufacturer.
   */
  public String getManufacturer()
  {
    return manufacturer;
  }

  /**
   * Sets the manufacturer.
   * @param value The manufacturer.
   */
  public void setManufacturer(String value)
  {
    manufacturer = value;
  }

  /**
   * Gets the installationConstant.
   * @return The installationConstant.
   */
  public BigDecimal getInstallationConstant()
  {
    return installationConstant;
  }

  /**
   * Sets the installationConstant.
   * @param value The installationConstant.
   */
  public void setInstallationConstant(BigDecimal value)
  {
    // Passing null replaces the ZERO default, so readers can then get null back.
    installationConstant = value;
  }

  /**
   * Gets the todStatus.
   * @return The todStatus.
   */
  public String getTodStatus()
  {
    return todStatus;
  }

  /**
   * Sets the todStatus.
   * @param value The todStatus.
   */
  public void setTodStatus(String value)
  {
    todStatus = value;
  }

  /**
   * Gets the orgType.
   * @return The orgType.
   */
  public String getOrgType()
  {
    return orgType;
  }

  /**
   * Sets the orgType.
   * @param value The orgType.
   */
  public void setOrgType(String value)
  {
    orgType = modifyVarCharString("orgType", value, 16);
  }

  /**
   * Gets the supplyType.
   * @return The supplyType.
   */
  public String getSupplyType()
  {
    return supplyType;
  }

  /**
   * Sets the supplyType.
   * @param value The supplyType.
   */
  public void setSupplyType(String value)
  {
    supplyType = modifyVarCharString("supplyType", value, 16);
  }

  /**
   * Gets the voltageLevel.
   * @return The voltageLevel.
   */
  public String getVoltageLevel()
  {
    return voltageLevel;
  }

  /**
   * Sets the voltageLevel.
   * @param value The voltageLevel.
   */
  public void setVoltageLevel(String value)
  {
    voltageLevel = modifyVarCharString("voltageLevel", value, 16);
  }

  /**
   * Gets the customerClass.
   * @return The customerClass.
   */
  public String getCustomerClass()
  {
    return customerClass;
  }

  /**
   * Sets the customerClass.
   * @param value The customerClass.
   */
  public void setCustomerClass(String value)
  {
    customerClass = value;
  }

  /**
   * Gets the contractDemand.
   * @return The contractDemand.
   */
  public BigDecimal getContractDemand()
  {
    return contractDemand;
  }

  /**
   * Sets the contractDemand.
   * @param value The contractDemand.
   */
  public void setContractDemand(BigDecimal value)
  {
    contractDemand = value;
  }

  /**
   * Gets the contrDemandUnit.
   * @return The contrDemandUnit.
   */
  public String getContrDemandUnit()
  {
    return contrDemandUnit;
  }

  /**
   * Sets the contrDemandUnit.
   * @param value The contrDemandUnit.
   */
  public void setContrDemandUnit(String value)
  {
    contrDemandUnit = value;
  }

  /**
   * Gets the sanctionLoad.
   * @return The sanctionLoad.
   */
  public BigDecimal getSanctionLoad()
  {
    return sanctionLoad;
  }

  /**
   * Sets the sanctionLoad.
   * @param value The sanctionLoad.
   */
  public void setSanctionLoad(BigDecimal value)
  {
    sanctionLoad = value;
  }

  /**
   * Gets the sanLoadUnit.
   * @return The sanLoadUnit.
   */
  public String getSanLoadUnit()
  {
    return sanLoadUnit;
  }

  /**
   * Sets the sanLoadUnit.
   * @param value The sanLoadUnit.
   */
  public void setSanLoadUnit(String value)
  {
    sanLoadUnit = value;
  }

  /**
   * Gets the connectioLoad.
   * @return The connectioLoad.
   */
  public BigDecimal getConnectioLoad()
  {
    return connectioLoad;
  }

  /**
   * Sets the connectioLoad.
   * @param value The connectioLoad.
   */
  public void setConnectioLoad(BigDecimal value)
  {
    connectioLoad = value;
  }

  /**
   * Gets the connLoadUnit.
   * @return The connLoadUnit.
   */
  public String getConnLoadUnit()
  {
    return connLoadUnit;
  }

  /**
   * Sets the connLoadUnit.
   * @param value The connLoadUnit.
   */
  public void setConnLoadUnit(String value)
  {
    connLoadUnit = value;
  }

  /**
   * Gets the startDate.
   * @return The startDate.
   */
  public Date getStartDate()
  {
    return startDate;
  }

  /**
   * Sets the startDate.
   * @param value The startDate.
   */
  public void setStartDate(Date value)
  {
    startDate = value;
  }

  /**
   * Gets the address1.
   * @return The address1.
   */
  public String getAddress1()
  {
    return address1;
  }

  /**
   * Sets the address1.
   * @param value The address1.
   */
  public void setAddress1(String value)
  {
    address1 = modifyVarCharString("address1", value, 254);
  }

  /**
   * Gets the phone.
   * @return The phone.
   */
  public String getPhone()
  {
    return phone;
  }

  /**
   * Sets the phone.
   * @param value The phone.
   */
  public void setPhone(String value)
  {
    phone = modifyVarCharString("phone", value, 24);
  }

  /**
   * Gets the city.
   * @return The city.
   */
  public String getCity()
  {
    return city;
  }

  /**
   * Sets the city.
   * @param value The city.
   */
  public void setCity(String value)
  {
    city = modifyVarCharString("city", value, 30);
  }

  /**
   * Gets the postal.
   * @return The postal.
   */
  public String getPostal()
  {
    return postal;
  }

  /**
   * Sets the postal.
   * @param value The postal.
   */
  public void setPostal(String value)
  {
    postal = value;
  }

  /**
   * Gets the updateDateTime.
   * @return The updateDateTime.
   */
  public DateTime getUpdateDateTime()
  {
    return updateDateTime;
  }

  /**
   * Sets the updateDateTime.
   * @param value The updateDateTime.
   */
  public void setUpdateDateTime(DateTime value)
  {
    updateDateTime = value;
  }

  /**
   * Gets the servicePointStatus.
   * @return The servicePointStatus.
   */
  public ServicePointStatusLookup getServicePointStatus()
  {
    return servicePointStatus;
  }

  /**
   * Sets the servicePointStatus.
   * @param value The servicePointStatus.
   */
  public void setServicePointStatus(ServicePointStatusLookup value)
  {
    // Passing null replaces the empty-string lookup default set in the field initializer.
    servicePointStatus = value;
  }

  /**
   * Gets the recordType.
   * @return The recordType.
   */
  public String getRecordType()
  {
    return recordType;
  }

  /**
   * Sets the recordType.
   * @param value The recordType.
   */
  public void setRecordType(String value)
  {
    recordType = value;
  }

  /**
   * Gets the statusFlag.
   * @return The statusFlag.
   */
  public String getStatusFlag()
  {
    return statusFlag;
  }

  /**
   * Sets the statusFlag.
   * @param value The statusFlag.
   */
  public void setStatusFlag(String value)
  {
    statusFlag = value;
  }

  /**
   * Gets the creationDateTime.
   * @return The creationDateTime.
   */
  public DateTime getCreationDateTime()
  {
    return creationDateTime;
  }

  /**
   * Sets the creationDateTime.
   * @param value The creationDateTime.
   */
  public void setCreationDateTime(DateTime value)
  {
    creationDateTime = value;
  }

  public CmAttributeOnchange_Id getOnchangeId()
  {
    return onchangeId;
  }

  /**
   * Only the key is stored here. fetchOnchange resolves the entity from it each time it is called.
   */
  public void setOnchangeId(CmAttributeOnchange_Id theValue)
  {
    onchangeId = theValue;
  }
  
  /**
   * Returns null when no id is set or when the id reports isNull(). Otherwise it resolves the
   * entity through the id. Both checks are needed: the field may be a null reference or an empty
   * key.
   */
  public CmAttributeOnchange fetchOnchange()
  {
    CmAttributeOnchange result = null;
    CmAttributeOnchange_Id id = getOnchangeId();
    if (id != null && !id.isNull()) result = id.getEntity();
    return result;
  }

  /**
   * Gets an empty instance of the entity for this DTO.
   * @return the entity.
   */
  @Override
  public CmAmrConsumerInfo newEntity()
  {
    // The cast assumes the base class builds a CmAmrConsumerInfo for this DTO's type parameter.
    return (CmAmrConsumerInfo) abstractNewEntity();
  }
}
