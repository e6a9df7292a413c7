/*
 * Carries the field values of a cmUnMeterToMeter entity as a bean, with a getter and setter for
 * each property. Every string field starts as the empty string and processDate starts as null, so
 * a new DTO holds no nulls except the date. Nine setters pass the value through the inherited
 * modifyVarCharString, together with the property name and a length equal to that column's
 * metadata length; the rest store the argument as given. getId and newEntity cast the base class's
 * untyped id and entity to this entity's types.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

public class CmUnMeterToMeter_DTO
  extends AbstractDataTransferObject<CmUnMeterToMeter>
{
  /**
   * Getters return "" rather than null until a setter stores something else; a direct-assigning
   * setter given null stores null.
   */
  private String accountId = "";
  private String badgeNumber = "";
  private String existingCategory = "";
  private String exStCd = "";
  private String sanctionedload = "";
  private String installMeterReadId = "";
  private String fieldActivityId = "";
  private String meterConfigurationId = "";
  private String toDoCaseId = "";
  private String meter = "";
  private String name = "";
  private String newBookNo = "";
  private String oldBookNo = "";
  private String isNewMeter = "";
  /**
   * Unlike the string fields, the date starts as null, so readers must handle a missing value.
   */
  private Date processDate = null;
  private String proposedCategory = "";
  private String proposedSupplyType = "";
  private String serialNumber = "";
  private String STATUS_FLG = "";
  private String exConsType = "";
  private String user = "";
  private String prConsType = "";
  private String exCustCls = "";
  private String prCustCls = "";
  
  /**
   * Returns the same entity name as EntityProperties.getEntityName.
   */
  public String entityName()
  {
    return "cmUnMeterToMeter";
  }
  
  @Override
  public CmUnMeterToMeter_Id getId()
  {
    // The id itself is held by the base class; this only narrows its type to CmUnMeterToMeter_Id.
    return (CmUnMeterToMeter_Id)getAbstractId();
  }
  
  public String getAccountId()
  {
    return this.accountId;
  }
  
  public void setAccountId(String value)
  {
    this.accountId = value;
  }
  
  public String getBadgeNumber()
  {
    return this.badgeNumber;
  }
  
  public void setBadgeNumber(String value)
  {
    this.badgeNumber = value;
  }
  
  public String getExistingCategory()
  {
    return this.existingCategory;
  }
  
  public void setExistingCategory(String value)
  {
    this.existingCategory = value;
  }
  
  public String getExStCd()
  {
    return this.exStCd;
  }
  
  public void setExStCd(String value)
  {
    this.exStCd = value;
  }
  
  public String getSanctionedload()
  {
    return this.sanctionedload;
  }
  
  public void setSanctionedload(String value)
  {
    // Limit 56 matches the LOAD column length in the metadata; setters such as setBadgeNumber
    // (metadata length 30) assign without this call.
    this.sanctionedload = modifyVarCharString("sanctionedload", value, 56);
  }
  
  public String getInstallMeterReadId()
  {
    return this.installMeterReadId;
  }
  
  public void setInstallMeterReadId(String value)
  {
    // Stored as given; no length handling happens in this setter, though the metadata length is
    // 12.
    this.installMeterReadId = value;
  }
  
  public String getFieldActivityId()
  {
    return this.fieldActivityId;
  }
  
  public void setFieldActivityId(String value)
  {
    this.fieldActivityId = value;
  }
  
  public String getMeterConfigurationId()
  {
    return this.meterConfigurationId;
  }
  
  public void setMeterConfigurationId(String value)
  {
    this.meterConfigurationId = value;
  }
  
  public String getToDoCaseId()
  {
    return this.toDoCaseId;
  }
  
  public void setToDoCaseId(String value)
  {
    this.toDoCaseId = value;
  }
  
  public String getMeter()
  {
    return this.meter;
  }
  
  public void setMeter(String value)
  {
    this.meter = value;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public void setName(String value)
  {
    // Limit 254 matches the NAME column length in the metadata.
    this.name = modifyVarCharString("name", value, 254);
  }
  
  public String getNewBookNo()
  {
    return this.newBookNo;
  }
  
  public void setNewBookNo(String value)
  {
    // Both book number setters use limit 20, matching NEW_BOOKNO and OLD_BOOKNO in the metadata.
    this.newBookNo = modifyVarCharString("newBookNo", value, 20);
  }
  
  public String getOldBookNo()
  {
    return this.oldBookNo;
  }
  
  public void setOldBookNo(String value)
  {
    this.oldBookNo = modifyVarCharString("oldBookNo", value, 20);
  }
  
  public String getIsNewMeter()
  {
    return this.isNewMeter;
  }
  
  public void setIsNewMeter(String value)
  {
    this.isNewMeter = value;
  }
  
  public Date getProcessDate()
  {
    return this.processDate;
  }
  
  public void setProcessDate(Date value)
  {
    // Null is accepted, and it is also the initial value.
    this.processDate = value;
  }
  
  public String getProposedCategory()
  {
    return this.proposedCategory;
  }
  
  public void setProposedCategory(String value)
  {
    this.proposedCategory = value;
  }
  
  public String getProposedSupplyType()
  {
    return this.proposedSupplyType;
  }
  
  public void setProposedSupplyType(String value)
  {
    this.proposedSupplyType = value;
  }
  
  public String getSerialNumber()
  {
    return this.serialNumber;
  }
  
  public void setSerialNumber(String value)
  {
    // Limit 16 matches the SERIAL_NBR metadata length.
    this.serialNumber = modifyVarCharString("serialNumber", value, 16);
  }
  
  public String getSTATUS_FLG()
  {
    return this.STATUS_FLG;
  }
  
  public void setSTATUS_FLG(String value)
  {
    this.STATUS_FLG = value;
  }
  
  public String getExConsType()
  {
    return this.exConsType;
  }
  
  public void setExConsType(String value)
  {
    // This setter and the three type and class setters below share limit 10, matching their
    // metadata lengths.
    this.exConsType = modifyVarCharString("exConsType", value, 10);
  }
  
  public String getUser()
  {
    return this.user;
  }
  
  public void setUser(String value)
  {
    this.user = value;
  }
  
  public String getPrConsType()
  {
    return this.prConsType;
  }
  
  public void setPrConsType(String value)
  {
    this.prConsType = modifyVarCharString("prConsType", value, 10);
  }
  
  public String getExCustCls()
  {
    return this.exCustCls;
  }
  
  public void setExCustCls(String value)
  {
    this.exCustCls = modifyVarCharString("exCustCls", value, 10);
  }
  
  public String getPrCustCls()
  {
    return this.prCustCls;
  }
  
  public void setPrCustCls(String value)
  {
    this.prCustCls = modifyVarCharString("prCustCls", value, 10);
  }
  
  @Override
  public CmUnMeterToMeter newEntity()
  {
    // Casts the result of the base class's abstractNewEntity to the typed entity.
    return (CmUnMeterToMeter)abstractNewEntity();
  }
}
