package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.AbstractBusinessEntity;

import java.math.BigInteger;

/**
 * Base of the entity hierarchy; every accessor here must be overridden by the persistence layer.
 */
abstract public class CmUserDetails_Gen extends AbstractBusinessEntity<CmUserDetails> {

  /**
   * Cast succeeds only because the concrete subclass, CmUserDetails_Per, implements CmUserDetails;
   * a subclass that does not would get a ClassCastException here.
   */
  protected CmUserDetails thisEntity() {
    return (CmUserDetails)this;
  }

  /**
   * Every accessor in this class throws UnsupportedOperationException when called directly;
   * CmUserDetails_Per overrides getId and all the getters below with field-backed versions.
   */
  public CmUserDetails_Id getId() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Can be null in CmUserDetails_Per, where nothing fills the field before a setter or
   * setAbstractDTOValues call; the same holds for every getter here.
   */
  public String getAccessControlFlag() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getBusinessObjectDataArea() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getCircle() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getDivision() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * A DateTime, unlike getExpirationDate, which carries only a Date.
   */
  public DateTime getCreationDateTime() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getDepartment() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getDesignation() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * A property of its own, separate from getDivision; each is backed by its own field in
   * CmUserDetails_Per.
   */
  public String getDevision() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getEmailAddress() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public Date getExpirationDate() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getFirstName() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getLastName() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getMacAddress() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Held as a BigInteger, so no fixed digit range applies and leading zeros are not kept.
   */
  public BigInteger getMobileNo() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getSdoID() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getSdoName() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public String getZone() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Java picks between this and the DataTransferObject overload by the argument's static type, so
   * a variable typed CmUserDetails_DTO reaches this one.
   */
  public void setDTO(CmUserDetails_DTO lowestDto) {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Overridden in CmUserDetails_Per, which builds a new DTO on each call.
   */
  public CmUserDetails_DTO getDTO() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  public void setDTO(DataTransferObject<CmUserDetails> dto) {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");
  }

  /**
   * Overridden in CmUserDetails_Per to delegate to executeDelete.
   */
  public void delete() {
    // This method should be overridden by generated persistence code
    throw new UnsupportedOperationException(
        "This method should be overridden by generated persistence code");

  }

}
