package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.impl.AbstractDataTransferObject;

import java.math.BigInteger;

/**
 *  User Details Entity
 */
public class CmUserDetails_DTO
    extends AbstractDataTransferObject<CmUserDetails> {
  /**
   * This method returns the DTO's entity name which is "cmUserDetails".
   */
  public String entityName() {
    // Must match EntityProperties.getEntityName() on the entity interface.
    return "cmUserDetails";
  }

  /**
   * This method returns the entity's typed Id.
   * @see CmUserDetails_Id
   */
  @Override
  public CmUserDetails_Id getId() {
    // The base class stores the id untyped; this only narrows it.
    return (CmUserDetails_Id) getAbstractId();
  }

  /**
   * This property defines ""Access Control Flag""
   */
  public String getAccessControlFlag() {
    return this.accessControlFlag;
  }

  /**
   * Setter for the property "accessControlFlag".
   * @param value the value for "accessControlFlag".
   */
  public void setAccessControlFlag(String value) {
    this.accessControlFlag = value;
  }

  /**
   * This property defines ""Business Object Data Area""
   */
  public String getBusinessObjectDataArea() {
    return this.businessObjectDataArea;
  }

  /**
   * Setter for the property "businessObjectDataArea".
   * @param value the value for "businessObjectDataArea".
   */
  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  /**
   * This property defines ""Circle""
   * Circle : Circle linked to User
   */
  public String getCircle() {
    return this.circle;
  }

  /**
   * Setter for the property "circle".
   * @param value the value for "circle".
   */
  public void setCircle(String value) {
    this.circle = value;
  }

  /**
   * This property defines ""Division""
   * Division of User
   */
  public String getDivision() {
    // division and devision are separate fields. division maps to column CIS_DIVISION (length 5),
    // and devision maps to DIVISION (length 10).
    return this.division;
  }

  /**
   * Setter for the property "division".
   * @param value the value for "division".
   */
  public void setDivision(String value) {
    this.division = value;
  }

  /**
   * This property defines ""Creation Date Time""
   * Creation Date Time
   */
  public DateTime getCreationDateTime() {
    return this.creationDateTime;
  }

  /**
   * Setter for the property "creationDateTime".
   * @param value the value for "creationDateTime".
   */
  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  /**
   * This property defines ""Department""
   * Department Name of user
   */
  public String getDepartment() {
    return this.department;
  }

  /**
   * Setter for the property "department".
   * @param value the value for "department".
   */
  public void setDepartment(String value) {
    // Passed through modifyVarCharString with 254, the same length as the DEPARTMENT column
    // metadata. circle, division, devision, sdoID and zone are assigned as given.
    this.department = modifyVarCharString("department",value,254);
  }

  /**
   * This property defines ""Designation""
   * Designation of user
   */
  public String getDesignation() {
    return this.designation;
  }

  /**
   * Setter for the property "designation".
   * @param value the value for "designation".
   */
  public void setDesignation(String value) {
    this.designation = modifyVarCharString("designation",value,254);
  }

  /**
   * This property defines ""Devision""
   * Get Division of User
   */
  public String getDevision() {
    return this.devision;
  }

  /**
   * Setter for the property "devision".
   * @param value the value for "devision".
   */
  public void setDevision(String value) {
    // Stored as given, with no length handling, even though the column metadata gives 10.
    this.devision = value;
  }

  /**
   * This property defines ""EmailID""
   * User Email Address
   */
  public String getEmailAddress() {
    return this.emailAddress;
  }

  /**
   * Setter for the property "emailAddress".
   * @param value the value for "emailAddress".
   */
  public void setEmailAddress(String value) {
    // 70 here matches the EMAILID column length in the entity metadata. Keep both in step if
    // either changes.
    this.emailAddress = modifyVarCharString("emailAddress",value,70);
  }

  /**
   * This property defines ""Expiration Date""
   * User Expiration Date
   */
  public Date getExpirationDate() {
    return this.expirationDate;
  }

  /**
   * Setter for the property "expirationDate".
   * @param value the value for "expirationDate".
   */
  public void setExpirationDate(Date value) {
    this.expirationDate = value;
  }

  /**
   * This property defines ""First Name""
   * User First Name
   */
  public String getFirstName() {
    return this.firstName;
  }

  /**
   * Setter for the property "firstName".
   * @param value the value for "firstName".
   */
  public void setFirstName(String value) {
    this.firstName = modifyVarCharString("firstName",value,50);
  }

  /**
   * This property defines ""Last Name""
   * User Last Name
   */
  public String getLastName() {
    return this.lastName;
  }

  /**
   * Setter for the property "lastName".
   * @param value the value for "lastName".
   */
  public void setLastName(String value) {
    this.lastName = modifyVarCharString("lastName",value,50);
  }

  /**
   * This property defines ""MAC Address""
   * MAC Address
   */
  public String getMacAddress() {
    return this.macAddress;
  }

  /**
   * Setter for the property "macAddress".
   * @param value the value for "macAddress".
   */
  public void setMacAddress(String value) {
    this.macAddress = modifyVarCharString("macAddress",value,100);
  }

  /**
   * This property defines ""Mobile No""
   * User Mobile Number
   */
  public BigInteger getMobileNo() {
    return this.mobileNo;
  }

  /**
   * Setter for the property "mobileNo".
   * @param value the value for "mobileNo".
   */
  public void setMobileNo(BigInteger value) {
    // Stored as given. The entity metadata gives MOBILE_NO a length of 10.
    this.mobileNo = value;
  }

  /**
   * This property defines ""SDO_ID""
   * SDO ID
   */
  public String getSdoID() {
    return this.sdoID;
  }

  /**
   * Setter for the property "sdoID".
   * @param value the value for "sdoID".
   */
  public void setSdoID(String value) {
    this.sdoID = value;
  }

  /**
   * This property defines ""SDO Name""
   */
  public String getSdoName() {
    return this.sdoName;
  }

  /**
   * Setter for the property "sdoName".
   * @param value the value for "sdoName".
   */
  public void setSdoName(String value) {
    this.sdoName = modifyVarCharString("sdoName",value,254);
  }

  /**
   * This property defines ""Zone""
   */
  public String getZone() {
    return this.zone;
  }

  /**
   * Setter for the property "zone".
   * @param value the value for "zone".
   */
  public void setZone(String value) {
    this.zone = value;
  }

  /**
   * This method returns the entity to the factory.
   */
  @Override
  public CmUserDetails newEntity() {
    // The base class builds the entity from this DTO's values.
    return (CmUserDetails) abstractNewEntity();
  }

  /**
   * String fields start empty rather than null. Only the two date fields start null, and mobileNo
   * starts at zero.
   */
  private String accessControlFlag = "";

  private String businessObjectDataArea = "";

  private String circle = "";

  private String division = "";

  private DateTime creationDateTime = null;

  private String department = "";

  private String designation = "";

  private String devision = "";

  private String emailAddress = "";

  private Date expirationDate = null;

  private String firstName = "";

  private String lastName = "";

  private String macAddress = "";

  private BigInteger mobileNo = java.math.BigInteger.ZERO;

  private String sdoID = "";

  private String sdoName = "";

  private String zone = "";

}
