/*
 * Holds one user-details record as plain mutable fields with getters and setters that do no
 * checks. It is keyed by CmUserDetails_POJO_Id rather than the entity's own id class. Its fields
 * and their types match CmUserDetails_Per, so values can be copied across one field at a time.
 */
package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;

import java.math.BigInteger;

/**
 * Plain value holder with the fields of the CmUserDetails entity.
 */
public class CmUserDetails_POJO {
  /**
   * Like every field here, this starts null because there is no constructor; each getter returns
   * whatever was last set.
   */
  private CmUserDetails_POJO_Id id;

  private String accessControlFlag;

  private String businessObjectDataArea;

  private String circle;

  /**
   * This field and devision below are separate; neither setter touches the other.
   */
  private String division;

  /**
   * This field uses the framework DateTime type and expirationDate uses the framework Date type,
   * the same types the entity uses.
   */
  private DateTime creationDateTime;

  private String department;

  private String designation;

  private String devision;

  private String emailAddress;

  private Date expirationDate;

  private String firstName;

  private String lastName;

  private String macAddress;

  /**
   * Stored as a BigInteger, so a number of any length fits without overflowing a long.
   */
  private BigInteger mobileNo;

  private String sdoID;

  private String sdoName;

  private String zone;

  public CmUserDetails_POJO_Id getId() {
    return id;
  }

  /**
   * Stores the reference as given; null is accepted, but toString then fails.
   */
  public void setId(CmUserDetails_POJO_Id newId) {
    this.id = newId;
  }

  public String getAccessControlFlag() {
    return accessControlFlag;
  }

  public void setAccessControlFlag(String value) {
    this.accessControlFlag = value;
  }

  public String getBusinessObjectDataArea() {
    return businessObjectDataArea;
  }

  public void setBusinessObjectDataArea(String value) {
    this.businessObjectDataArea = value;
  }

  public String getCircle() {
    return circle;
  }

  public void setCircle(String value) {
    this.circle = value;
  }

  public String getDivision() {
    return division;
  }

  public void setDivision(String value) {
    this.division = value;
  }

  public DateTime getCreationDateTime() {
    return creationDateTime;
  }

  public void setCreationDateTime(DateTime value) {
    this.creationDateTime = value;
  }

  public String getDepartment() {
    return department;
  }

  public void setDepartment(String value) {
    this.department = value;
  }

  public String getDesignation() {
    return designation;
  }

  public void setDesignation(String value) {
    this.designation = value;
  }

  public String getDevision() {
    return devision;
  }

  public void setDevision(String value) {
    this.devision = value;
  }

  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String value) {
    this.emailAddress = value;
  }

  public Date getExpirationDate() {
    return expirationDate;
  }

  public void setExpirationDate(Date value) {
    this.expirationDate = value;
  }

  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String value) {
    this.firstName = value;
  }

  public String getLastName() {
    return lastName;
  }

  public void setLastName(String value) {
    this.lastName = value;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String value) {
    this.macAddress = value;
  }

  public BigInteger getMobileNo() {
    return mobileNo;
  }

  public void setMobileNo(BigInteger value) {
    this.mobileNo = value;
  }

  public String getSdoID() {
    return sdoID;
  }

  public void setSdoID(String value) {
    this.sdoID = value;
  }

  public String getSdoName() {
    return sdoName;
  }

  public void setSdoName(String value) {
    this.sdoName = value;
  }

  public String getZone() {
    return zone;
  }

  public void setZone(String value) {
    this.zone = value;
  }

  @Override
  public String toString() {
    // setId must have been called first, otherwise calling toString on a null id throws
    // NullPointerException; with an id the result is "Entity: " followed by the id's own text.
    return "Entity: " + id.toString();
  }
}
