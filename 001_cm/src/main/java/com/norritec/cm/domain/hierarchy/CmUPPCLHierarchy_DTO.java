/*
 * Carries the non-key values of a hierarchy record in memory, with the key taken from the id held
 * by the base class. Description setters pass values through modifyVarCharString with a
 * 60-character limit, while the division and the CisDivision id are stored as given. newEntity
 * asks the base class to build the entity from this data.
 */
package com.norritec.cm.domain.hierarchy;

import com.norritec.base.support.impl.AbstractDataTransferObject;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;

/**
 * The CM Composite Hierarchy data transfer object
 */
public class CmUPPCLHierarchy_DTO
    extends AbstractDataTransferObject<CmUPPCLHierarchy> {
  /**
   * String fields start empty rather than null, while cisDivisionId starts null, which
   * fetchCisDivision treats as having no division.
   */
  private String division = "";

  private String discomDescr = "";

  private String zoneDescr = "";

  private String circleDescr = "";

  private String divDescr = "";

  private String subdivDescr = "";

  private CisDivision_Id cisDivisionId;

  public String entityName() {
    return "cmUPPCLHierarchy";
  }

  @Override
  public CmUPPCLHierarchy_Id getId() {
    // The cast is valid only while the id held by the base class is a CmUPPCLHierarchy_Id.
    return (CmUPPCLHierarchy_Id) getAbstractId();
  }

  public String getDivision() {
    return this.division;
  }

  public void setDivision(String theValue) {
    this.division = theValue;
  }

  public String getDiscomDescr() {
    return this.discomDescr;
  }

  public void setDiscomDescr(String theValue) {
    this.discomDescr = modifyVarCharString("discomDescr", theValue, 60);
  }

  public String getZoneDescr() {
    return this.zoneDescr;
  }

  public void setZoneDescr(String theValue) {
    this.zoneDescr = modifyVarCharString("zoneDescr", theValue, 60);
  }

  public String getCircleDescr() {
    return this.circleDescr;
  }

  public void setCircleDescr(String theValue) {
    this.circleDescr = modifyVarCharString("circleDescr", theValue, 60);
  }

  public String getDivDescr() {
    return this.divDescr;
  }

  public void setDivDescr(String theValue) {
    this.divDescr = modifyVarCharString("divDescr", theValue, 60);
  }

  public String getSubdivDescr() {
    return this.subdivDescr;
  }

  public void setSubdivDescr(String theValue) {
    this.subdivDescr = modifyVarCharString("subdivDescr", theValue, 60);
  }

  public CisDivision_Id getCisDivisionId() {
    return this.cisDivisionId;
  }

  public void setCisDivisionId(CisDivision_Id theValue) {
    this.cisDivisionId = theValue;
  }

  /**
   * Returns null both when no id was set and when the id reports isNull; otherwise the entity is
   * loaded through the id.
   */
  public CisDivision fetchCisDivision() {
    CisDivision_Id id = getCisDivisionId();
    if (id == null || id.isNull())
      return null;
    return (CisDivision) id.getEntity();
  }

  @Override
  public CmUPPCLHierarchy newEntity() {
    return (CmUPPCLHierarchy) abstractNewEntity();
  }
}
