/*
 * Holds one consumer-info record as a plain bean with one field per stored value, keyed by a
 * CmAmrConsumerInfo_POJO_Id and linked to a CmAttributeOnchange_POJO object rather than to an id.
 * Each setter stores its argument unchanged, with none of the length checks the DTO applies.
 * Fields start as null here, whereas the DTO starts them as empty strings or zero.
 * CmAmrConsumerInfo_POJO_IdType turns a raw string into the key type this bean holds.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.HibernatePOJOLookup;

public class CmAmrConsumerInfo_POJO
{
  /**
   * Key wrapping the CONS_CHANGE_ID string; toString depends on it being set, since it calls
   * id.toString() without a null check.
   */
  private CmAmrConsumerInfo_POJO_Id id;
  private String jobId;
  private String division;
  private String accountId;
  private String accessGroup;
  private String entityName;
  private String servicePointId;
  private String serialNumber;
  private String manufacturer;
  /**
   * BigDecimal here is the ICU class imported from com.ibm.icu.math, the same type the DTO uses,
   * so values pass between them without conversion.
   */
  private BigDecimal installationConstant;
  private String todStatus;
  private String orgType;
  private String supplyType;
  private String voltageLevel;
  private String customerClass;
  private BigDecimal contractDemand;
  private String contrDemandUnit;
  private BigDecimal sanctionLoad;
  private String sanLoadUnit;
  private BigDecimal connectioLoad;
  private String connLoadUnit;
  /**
   * Date and DateTime are the base datatypes classes, not the java.util or java.time ones.
   */
  private Date startDate;
  private String address1;
  private String phone;
  private String city;
  private String postal;
  private DateTime updateDateTime;
  /**
   * Status is kept as a generic HibernatePOJOLookup, whereas the DTO holds a typed
   * ServicePointStatusLookup; this class does no conversion between the two.
   */
  private HibernatePOJOLookup servicePointStatus;
  private String recordType;
  private String statusFlag;
  private DateTime creationDateTime;
  /**
   * Holds the related onchange object itself, whereas the DTO keeps only its id and looks the
   * entity up in fetchOnchange.
   */
  private CmAttributeOnchange_POJO onchange;

  public CmAmrConsumerInfo_POJO_Id getId()
  {
    return id;
  }

  public void setId(CmAmrConsumerInfo_POJO_Id newId)
  {
    id = newId;
  }

  public String getJobId()
  {
    return jobId;
  }

  /**
   * Stores the value as given, including null or an over-long string; the DTO's setter instead
   * passes jobId through modifyVarCharString with a limit of 30, and the same applies to the other
   * limited text fields.
   */
  public void setJobId(String value)
  {
    jobId = value;
  }

  public String getDivision()
  {
    return division;
  }

  public void setDivision(String value)
  {
    division = value;
  }

  public String getAccountId()
  {
    return accountId;
  }

  public void setAccountId(String value)
  {
    accountId = value;
  }

  public String getAccessGroup()
  {
    return accessGroup;
  }

  public void setAccessGroup(String value)
  {
    accessGroup = value;
  }

  public String getEntityName()
  {
    return entityName;
  }

  public void setEntityName(String value)
  {
    entityName = value;
  }

  public String getServicePointId()
  {
    return servicePointId;
  }

  public void setServicePointId(String value)
  {
    servicePointId = value;
  }

  public String getSerialNumber()
  {
    return serialNumber;
  }

  public void setSerialNumber(String value)
  {
    serialNumber = value;
  }

  public String getManufacturer()
  {
    return manufacturer;
  }

  public void setManufacturer(String value)
  {
    manufacturer = value;
  }

  public BigDecimal getInstallationConstant()
  {
    return installationConstant;
  }

  public void setInstallationConstant(BigDecimal value)
  {
    installationConstant = value;
  }

  public String getTodStatus()
  {
    return todStatus;
  }

  public void setTodStatus(String value)
  {
    todStatus = value;
  }

  public String getOrgType()
  {
    return orgType;
  }

  public void setOrgType(String value)
  {
    orgType = value;
  }

  public String getSupplyType()
  {
    return supplyType;
  }

  public void setSupplyType(String value)
  {
    supplyType = value;
  }

  public String getVoltageLevel()
  {
    return voltageLevel;
  }

  public void setVoltageLevel(String value)
  {
    voltageLevel = value;
  }

  public String getCustomerClass()
  {
    return customerClass;
  }

  public void setCustomerClass(String value)
  {
    customerClass = value;
  }

  public BigDecimal getContractDemand()
  {
    return contractDemand;
  }

  public void setContractDemand(BigDecimal value)
  {
    contractDemand = value;
  }

  public String getContrDemandUnit()
  {
    return contrDemandUnit;
  }

  public void setContrDemandUnit(String value)
  {
    contrDemandUnit = value;
  }

  public BigDecimal getSanctionLoad()
  {
    return sanctionLoad;
  }

  public void setSanctionLoad(BigDecimal value)
  {
    sanctionLoad = value;
  }

  public String getSanLoadUnit()
  {
    return sanLoadUnit;
  }

  public void setSanLoadUnit(String value)
  {
    sanLoadUnit = value;
  }

  public BigDecimal getConnectioLoad()
  {
    return connectioLoad;
  }

  public void setConnectioLoad(BigDecimal value)
  {
    connectioLoad = value;
  }

  public String getConnLoadUnit()
  {
    return connLoadUnit;
  }

  public void setConnLoadUnit(String value)
  {
    connLoadUnit = value;
  }

  public Date getStartDate()
  {
    return startDate;
  }

  public void setStartDate(Date value)
  {
    startDate = value;
  }

  public String getAddress1()
  {
    return address1;
  }

  public void setAddress1(String value)
  {
    address1 = value;
  }

  public String getPhone()
  {
    return phone;
  }

  public void setPhone(String value)
  {
    phone = value;
  }

  public String getCity()
  {
    return city;
  }

  public void setCity(String value)
  {
    city = value;
  }

  public String getPostal()
  {
    return postal;
  }

  public void setPostal(String value)
  {
    postal = value;
  }

  public DateTime getUpdateDateTime()
  {
    return updateDateTime;
  }

  public void setUpdateDateTime(DateTime value)
  {
    updateDateTime = value;
  }

  public HibernatePOJOLookup getServicePointStatus()
  {
    return servicePointStatus;
  }

  public void setServicePointStatus(HibernatePOJOLookup value)
  {
    servicePointStatus = value;
  }

  public String getRecordType()
  {
    return recordType;
  }

  public void setRecordType(String value)
  {
    recordType = value;
  }

  public String getStatusFlag()
  {
    return statusFlag;
  }

  public void setStatusFlag(String value)
  {
    statusFlag = value;
  }

  public DateTime getCreationDateTime()
  {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value)
  {
    creationDateTime = value;
  }

  public CmAttributeOnchange_POJO getOnchange()
  {
    return onchange;
  }

  public void setOnchange(CmAttributeOnchange_POJO theValue)
  {
    onchange = theValue;
  }

  /**
   * Reports only the key, as "Entity: " followed by the id's own text, and ignores every other
   * field; if id was never set the call throws NullPointerException.
   */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Entity: ").append(id.toString());
    return sb.toString();
  }
}
