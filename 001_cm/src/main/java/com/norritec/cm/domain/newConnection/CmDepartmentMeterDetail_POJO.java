package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Date;

/**
* Implementation data for the Business Entity--do not modify this code
*/
public class CmDepartmentMeterDetail_POJO
{


  
  /**
  * The ID for this entity.
  */
  private CmDepartmentMeterDetail_POJO_Id id; 

    /**
  * Field Name: CM_DEPT_MTR_DTL.ACCT_ID.
  */
  private String accountId;

    /**
  * Field Name: CM_DEPT_MTR_DTL.NAME.
  */
  private String name;

    /**
  * Field Name: CM_DEPT_MTR_DTL.ST_CD.
  */
  private String stCd;

    /**
  * Field Name: CM_DEPT_MTR_DTL.CAT_CD.
  */
  private String catCd;

    /**
  * Field Name: CM_DEPT_MTR_DTL.PROCESS_DT.
  */
  private Date processDate;

    /**
  * Field Name: CM_DEPT_MTR_DTL.LOAD.
  */
  private String sanctionedload;

    /**
  * Field Name: CM_DEPT_MTR_DTL.NEW_BOOKNO.
  */
  private String newBookNo;

    /**
  * Field Name: CM_DEPT_MTR_DTL.BADGE_NBR.
  */
  private String badgeNumber;

    /**
  * Field Name: CM_DEPT_MTR_DTL.SERIAL_NBR.
  */
  private String serialNumber;

    /**
  * Field Name: CM_DEPT_MTR_DTL.MTR_ID.
  */
  private String meter;

    /**
  * Field Name: CM_DEPT_MTR_DTL.MTR_CONFIG_ID.
  */
  private String meterConfigurationId;

    /**
  * Field Name: CM_DEPT_MTR_DTL.FA_ID.
  */
  private String fieldActivityId;

    /**
  * Field Name: CM_DEPT_MTR_DTL.INSTALL_MR_ID.
  */
  private String installMeterReadId;

    /**
  * Field Name: CM_DEPT_MTR_DTL.STATUS_FLG.
  */
  private String STATUS_FLG;

    /**
  * Field Name: CM_DEPT_MTR_DTL.IS_NEW_MTR.
  */
  private String isNewMeter;

    /**
  * Field Name: CM_DEPT_MTR_DTL.CASE_ID.
  */
  private String toDoCaseId;

    /**
  * Field Name: CM_DEPT_MTR_DTL.USER_ID.
  */
  private String user;



  
  /** Default constructor */
  public CmDepartmentMeterDetail_POJO () {  }
  

  /** Return ID on the entity */
  public CmDepartmentMeterDetail_POJO_Id getId() {
    // Null until setId is called, since the default constructor leaves every field unset.
    return this.id;
  }

  /** Set ID on the entity */
  public void setId(CmDepartmentMeterDetail_POJO_Id newId) {
    // Stored without any check. toString later dereferences this id.
    this.id = newId;
  }
  
    /**
  * Get Method for the field accountId.
  *
  * @return  The String value for the field accountId
  */
  public String getAccountId() {
    // Unlike the DTO, whose strings default to "", every field here starts as null, so getters
    // return null until their setter runs.
    return accountId;
  }
    /**
  * Set method for the field accountId.
  */
  public void setAccountId(String value){
    // POJO setters store values as given, with no length handling. Any limit is applied in the DTO
    // setters.
    this.accountId = value;
  }
  
    /**
  * Get Method for the field name.
  *
  * @return  The String value for the field name
  */
  public String getName() {
    return name;
  }
    /**
  * Set method for the field name.
  */
  public void setName(String value){
    // No 254 limit here, unlike CmDepartmentMeterDetail_DTO.setName.
    this.name = value;
  }
  
    /**
  * Get Method for the field stCd.
  *
  * @return  The String value for the field stCd
  */
  public String getStCd() {
    return stCd;
  }
    /**
  * Set method for the field stCd.
  */
  public void setStCd(String value){
    this.stCd = value;
  }
  
    /**
  * Get Method for the field catCd.
  *
  * @return  The String value for the field catCd
  */
  public String getCatCd() {
    return catCd;
  }
    /**
  * Set method for the field catCd.
  */
  public void setCatCd(String value){
    this.catCd = value;
  }
  
    /**
  * Get Method for the field processDate.
  *
  * @return  The Date value for the field processDate
  */
  public Date getProcessDate() {
    // Null until set, the same as every other field in this class.
    return processDate;
  }
    /**
  * Set method for the field processDate.
  */
  public void setProcessDate(Date value){
    this.processDate = value;
  }
  
    /**
  * Get Method for the field sanctionedload.
  *
  * @return  The String value for the field sanctionedload
  */
  public String getSanctionedload() {
    return sanctionedload;
  }
    /**
  * Set method for the field sanctionedload.
  */
  public void setSanctionedload(String value){
    // No 56 limit here, unlike the DTO setter for the same field.
    this.sanctionedload = value;
  }
  
    /**
  * Get Method for the field newBookNo.
  *
  * @return  The String value for the field newBookNo
  */
  public String getNewBookNo() {
    return newBookNo;
  }
    /**
  * Set method for the field newBookNo.
  */
  public void setNewBookNo(String value){
    // No 20 limit here, unlike the DTO setter.
    this.newBookNo = value;
  }
  
    /**
  * Get Method for the field badgeNumber.
  *
  * @return  The String value for the field badgeNumber
  */
  public String getBadgeNumber() {
    return badgeNumber;
  }
    /**
  * Set method for the field badgeNumber.
  */
  public void setBadgeNumber(String value){
    this.badgeNumber = value;
  }
  
    /**
  * Get Method for the field serialNumber.
  *
  * @return  The String value for the field serialNumber
  */
  public String getSerialNumber() {
    return serialNumber;
  }
    /**
  * Set method for the field serialNumber.
  */
  public void setSerialNumber(String value){
    // No 16 limit here, unlike the DTO setter.
    this.serialNumber = value;
  }
  
    /**
  * Get Method for the field meter.
  *
  * @return  The String value for the field meter
  */
  public String getMeter() {
    return meter;
  }
    /**
  * Set method for the field meter.
  */
  public void setMeter(String value){
    this.meter = value;
  }
  
    /**
  * Get Method for the field meterConfigurationId.
  *
  * @return  The String value for the field meterConfigurationId
  */
  public String getMeterConfigurationId() {
    return meterConfigurationId;
  }
    /**
  * Set method for the field meterConfigurationId.
  */
  public void setMeterConfigurationId(String value){
    this.meterConfigurationId = value;
  }
  
    /**
  * Get Method for the field fieldActivityId.
  *
  * @return  The String value for the field fieldActivityId
  */
  public String getFieldActivityId() {
    return fieldActivityId;
  }
    /**
  * Set method for the field fieldActivityId.
  */
  public void setFieldActivityId(String value){
    this.fieldActivityId = value;
  }
  
    /**
  * Get Method for the field installMeterReadId.
  *
  * @return  The String value for the field installMeterReadId
  */
  public String getInstallMeterReadId() {
    return installMeterReadId;
  }
    /**
  * Set method for the field installMeterReadId.
  */
  public void setInstallMeterReadId(String value){
    this.installMeterReadId = value;
  }
  
    /**
  * Get Method for the field STATUS_FLG.
  *
  * @return  The String value for the field STATUS_FLG
  */
  public String getSTATUS_FLG() {
    return STATUS_FLG;
  }
    /**
  * Set method for the field STATUS_FLG.
  */
  public void setSTATUS_FLG(String value){
    this.STATUS_FLG = value;
  }
  
    /**
  * Get Method for the field isNewMeter.
  *
  * @return  The String value for the field isNewMeter
  */
  public String getIsNewMeter() {
    return isNewMeter;
  }
    /**
  * Set method for the field isNewMeter.
  */
  public void setIsNewMeter(String value){
    this.isNewMeter = value;
  }
  
    /**
  * Get Method for the field toDoCaseId.
  *
  * @return  The String value for the field toDoCaseId
  */
  public String getToDoCaseId() {
    return toDoCaseId;
  }
    /**
  * Set method for the field toDoCaseId.
  */
  public void setToDoCaseId(String value){
    this.toDoCaseId = value;
  }
  
    /**
  * Get Method for the field user.
  *
  * @return  The String value for the field user
  */
  public String getUser() {
    return user;
  }
    /**
  * Set method for the field user.
  */
  public void setUser(String value){
    this.user = value;
  }
  

  
  
    
  /**
  * Returns this Entity's String representation
  */
 @Override
  public String toString() { 
    // Only the id is printed; no other field appears in the result.
    StringBuilder lvReturn = new StringBuilder();
    // Throws NullPointerException when id was never set, for example on an object made with the
    // default constructor.
    lvReturn.append("Entity: ").append(id.toString());    return lvReturn.toString();
  }
  
  
  
  
}
