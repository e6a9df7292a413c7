package com.norritec.cm.domain.hierarchy;

import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_POJO;

/**
 * The cmUPPCLHierarchy code table contains data for CM_UPPCL_HIERARCHY
 */

public class CmUPPCLHierarchy_POJO {
  /**
   * Plain holder: the setters store values as given, without the length handling or upper-casing
   * done by the DTO and id classes.
   */
  private CmUPPCLHierarchy_POJO_Id			id;

  private String 		division;

  private String 		discomDescr;

  private String 		zoneDescr;
  
  private String 		circleDescr;
  
  private String 		divDescr;
  
  private String 		subdivDescr;

  /**
   * Holds the referenced division as an object, whereas the DTO holds only its id.
   */
  private CisDivision_POJO cisDivision;
  /**
   * Get the id attribute.
   */
  public CmUPPCLHierarchy_POJO_Id getId() {
    return this.id;
  }

  /**
   * Set the id attribute.
   */
  public void setId(CmUPPCLHierarchy_POJO_Id newId) {
    this.id = newId;
  }

  /**
   * Get the division attribute.
   */
  public String getDivision() {
    return this.division;
  }

  /**
   * Set the division attribute.
   */
  public void setDivision(String value) {
    this.division = value;
  }

  /**
   * Get the discomDescr attribute.
   */
  public String getDiscomDescr() {
    return this.discomDescr;
  }

  /**
   * Set the discomDescr attribute.
   */
  public void setDiscomDescr(String value) {
    this.discomDescr = value;
  }

  /**
   * Get the zoneDescr attribute.
   */
  public String getZoneDescr() {
    return this.zoneDescr;
  }

  /**
   * Set the zoneDescr attribute.
   */
  public void setZoneDescr(String value) {
    this.zoneDescr = value;
  }

  /**
   * Get the circleDescr attribute.
   */
  public String getCircleDescr() {
    return this.circleDescr;
  }

  /**
   * Set the circleDescr attribute.
   */
  public void setCircleDescr(String value) {
    this.circleDescr = value;
  }

  /**
   * Get the divDescr attribute.
   */
  public String getDivDescr() {
    return this.divDescr;
  }

  /**
   * Set the divDescr attribute.
   */
  public void setDivDescr(String value) {
    this.divDescr = value;
  }

  /**
   * Get the subdivDescr attribute.
   */
  public String getSubdivDescr() {
    return this.subdivDescr;
  }

  /**
   * Set the subdivDescr attribute.
   */
  public void setSubdivDescr(String value) {
    this.subdivDescr = value;
  }

  /**
   * Get the cisDivision attribute.
   */
  public CisDivision_POJO getCisDivision() {
    return this.cisDivision;
  }

  /**
   * Set the cisDivision attribute.
   */
  public void setCisDivision(CisDivision_POJO theValue) {
    this.cisDivision = theValue;
  }

  @Override
  public String toString() {
    // Throws NullPointerException when id has not been set, since id.toString() is called
    // directly.
    return new StringBuilder().append("Entity: ").append(this.id.toString()).toString();
  }

}
