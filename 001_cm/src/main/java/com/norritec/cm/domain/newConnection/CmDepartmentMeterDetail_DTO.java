package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.impl.AbstractDataTransferObject;

/**
 * Editable copy of the entity's values. String fields start as "" and processDate starts as null,
 * so an unset string reads back as empty while an unset date reads back as null.
 */
public class CmDepartmentMeterDetail_DTO 
  extends AbstractDataTransferObject<CmDepartmentMeterDetail> 
{


  /**
   * Must match the entity name in CmDepartmentMeterDetail.EntityProperties and
   * CmDepartmentMeterDetail_Id.
   */
  public String entityName() {
    return "cmDepartmentMeterDetail";
  }


  /**
   * The cast assumes the stored id is a CmDepartmentMeterDetail_Id. An id of any other class
   * throws ClassCastException here.
   */
  @Override
  public CmDepartmentMeterDetail_Id getId() {
    return (CmDepartmentMeterDetail_Id) getAbstractId();
  }
  


    /**
  * Property 'accountId'.
  */
  private String accountId = "";

    /**
  * Property 'name'.
  */
  private String name = "";

    /**
  * Property 'stCd'.
  */
  private String stCd = "";

    /**
  * Property 'catCd'.
  */
  private String catCd = "";

    /**
  * Property 'processDate'.
  */
  private Date processDate = null;

    /**
  * Property 'sanctionedload'.
  */
  private String sanctionedload = "";

    /**
  * Property 'newBookNo'.
  */
  private String newBookNo = "";

    /**
  * Property 'badgeNumber'.
  */
  private String badgeNumber = "";

    /**
  * Property 'serialNumber'.
  */
  private String serialNumber = "";

    /**
  * Property 'meter'.
  */
  private String meter = "";

    /**
  * Property 'meterConfigurationId'.
  */
  private String meterConfigurationId = "";

    /**
  * Property 'fieldActivityId'.
  */
  private String fieldActivityId = "";

    /**
  * Property 'installMeterReadId'.
  */
  private String installMeterReadId = "";

    /**
  * Property 'STATUS_FLG'.
  */
  private String STATUS_FLG = "";

    /**
  * Property 'isNewMeter'.
  */
  private String isNewMeter = "";

    /**
  * Property 'toDoCaseId'.
  */
  private String toDoCaseId = "";

    /**
  * Property 'user'.
  */
  private String user = "";


    /**
  * Method to get the field accountId.
  * @return String
  **/
  public String getAccountId() {
    return (accountId);
  }

  /**
  * Method to set the field accountId.
  * @param value
  **/
  public void setAccountId(String value){
    // Stored as given. Only name, sanctionedload, newBookNo and serialNumber go through
    // modifyVarCharString.
    this.accountId = value;
  }  

    /**
  * Method to get the field name.
  * @return String
  **/
  public String getName() {
    return (name);
  }

  /**
  * Method to set the field name.
  * @param value
  **/
    public void setName(String value) {
      // The limit 254 matches the length declared for NAME in EntityProperties. Change both
      // together.
      this.name = modifyVarCharString("name", value, 254);
  }

    /**
  * Method to get the field stCd.
  * @return String
  **/
  public String getStCd() {
    return (stCd);
  }

  /**
  * Method to set the field stCd.
  * @param value
  **/
  public void setStCd(String value){
    this.stCd = value;
  }  

    /**
  * Method to get the field catCd.
  * @return String
  **/
  public String getCatCd() {
    return (catCd);
  }

  /**
  * Method to set the field catCd.
  * @param value
  **/
  public void setCatCd(String value){
    this.catCd = value;
  }  

    /**
  * Method to get the field processDate.
  * @return Date
  **/
  public Date getProcessDate() {
    // Null until setProcessDate is called, because this is the one field that does not default to
    // "".
    return (processDate);
  }

  /**
  * Method to set the field processDate.
  * @param value
  **/
  public void setProcessDate(Date value){
    this.processDate = value;
  }  

    /**
  * Method to get the field sanctionedload.
  * @return String
  **/
  public String getSanctionedload() {
    return (sanctionedload);
  }

  /**
  * Method to set the field sanctionedload.
  * @param value
  **/
    public void setSanctionedload(String value) {
      // The limit 56 matches the length declared for the LOAD column in EntityProperties.
      this.sanctionedload = modifyVarCharString("sanctionedload", value, 56);
  }

    /**
  * Method to get the field newBookNo.
  * @return String
  **/
  public String getNewBookNo() {
    return (newBookNo);
  }

  /**
  * Method to set the field newBookNo.
  * @param value
  **/
    public void setNewBookNo(String value) {
      // The limit 20 matches the length declared for NEW_BOOKNO in EntityProperties.
      this.newBookNo = modifyVarCharString("newBookNo", value, 20);
  }

    /**
  * Method to get the field badgeNumber.
  * @return String
  **/
  public String getBadgeNumber() {
    return (badgeNumber);
  }

  /**
  * Method to set the field badgeNumber.
  * @param value
  **/
  public void setBadgeNumber(String value){
    this.badgeNumber = value;
  }  

    /**
  * Method to get the field serialNumber.
  * @return String
  **/
  public String getSerialNumber() {
    return (serialNumber);
  }

  /**
  * Method to set the field serialNumber.
  * @param value
  **/
    public void setSerialNumber(String value) {
      // The limit 16 matches the length declared for SERIAL_NBR in EntityProperties.
      this.serialNumber = modifyVarCharString("serialNumber", value, 16);
  }

    /**
  * Method to get the field meter.
  * @return String
  **/
  public String getMeter() {
    return (meter);
  }

  /**
  * Method to set the field meter.
  * @param value
  **/
  public void setMeter(String value){
    this.meter = value;
  }  

    /**
  * Method to get the field meterConfigurationId.
  * @return String
  **/
  public String getMeterConfigurationId() {
    return (meterConfigurationId);
  }

  /**
  * Method to set the field meterConfigurationId.
  * @param value
  **/
  public void setMeterConfigurationId(String value){
    this.meterConfigurationId = value;
  }  

    /**
  * Method to get the field fieldActivityId.
  * @return String
  **/
  public String getFieldActivityId() {
    return (fieldActivityId);
  }

  /**
  * Method to set the field fieldActivityId.
  * @param value
  **/
  public void setFieldActivityId(String value){
    this.fieldActivityId = value;
  }  

    /**
  * Method to get the field installMeterReadId.
  * @return String
  **/
  public String getInstallMeterReadId() {
    return (installMeterReadId);
  }

  /**
  * Method to set the field installMeterReadId.
  * @param value
  **/
  public void setInstallMeterReadId(String value){
    this.installMeterReadId = value;
  }  

    /**
  * Method to get the field STATUS_FLG.
  * @return String
  **/
  public String getSTATUS_FLG() {
    return (STATUS_FLG);
  }

  /**
  * Method to set the field STATUS_FLG.
  * @param value
  **/
  public void setSTATUS_FLG(String value){
    this.STATUS_FLG = value;
  }  

    /**
  * Method to get the field isNewMeter.
  * @return String
  **/
  public String getIsNewMeter() {
    return (isNewMeter);
  }

  /**
  * Method to set the field isNewMeter.
  * @param value
  **/
  public void setIsNewMeter(String value){
    this.isNewMeter = value;
  }  

    /**
  * Method to get the field toDoCaseId.
  * @return String
  **/
  public String getToDoCaseId() {
    return (toDoCaseId);
  }

  /**
  * Method to set the field toDoCaseId.
  * @param value
  **/
  public void setToDoCaseId(String value){
    this.toDoCaseId = value;
  }  

    /**
  * Method to get the field user.
  * @return String
  **/
  public String getUser() {
    return (user);
  }

  /**
  * Method to set the field user.
  * @param value
  **/
  public void setUser(String value){
    this.user = value;
  }  


@Override
public CmDepartmentMeterDetail newEntity() {
    // Creates a new entity from this DTO's values through the base class, typed as
    // CmDepartmentMeterDetail.
    return abstractNewEntity();
}


  
}
