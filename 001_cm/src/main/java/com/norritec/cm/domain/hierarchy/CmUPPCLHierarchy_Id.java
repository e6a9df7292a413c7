/*
 * Represents the four-part composite key of a hierarchy record: zone, circle, division and
 * subdivision codes. Both public constructors send every part through a private setter that
 * validates it with a length of 5 and then upper-cases it. No public setter exists, so a key's
 * parts cannot change after construction. toMap and the map constructor use the same column names
 * as the static constructorFields list, so a key can round-trip through a map.
 */
package com.norritec.cm.domain.hierarchy;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CmUPPCLHierarchy_Id
    extends EntityCompositeId<CmUPPCLHierarchy> {
  public static final CmUPPCLHierarchy_Id NULL = new CmUPPCLHierarchy_Id("","","","");

  /**
   * Static and shared by all instances; the static block fills it once, in key order.
   */
  private static Collection<String> constructorFields = new ArrayList<String>();

  private String _zoneCd;

  private String _circleCd;

  private String _divisionCd;

  private String _subDivCd;

  static {
    constructorFields.add("ZN_CD");
    constructorFields.add("CIRCLE_CD");
    constructorFields.add("DIVISION_CD");
    constructorFields.add("SUBDIVISION_CD");
  }

  public CmUPPCLHierarchy_Id(String zoneCd, String circleCd,
      String divisionCd, String subDivCd) {
    setZoneCd(zoneCd);
    setCircleCd(circleCd);
    setDivisionCd(divisionCd);
    setSubDivCd(subDivCd);
  }

  /**
   * A missing key yields null from get, which goes to the setter as it is; a value that is not a
   * String fails the cast with ClassCastException.
   */
  public CmUPPCLHierarchy_Id(Map<String, Object> valuePairs) {
    super(valuePairs);

    setZoneCd((String) valuePairs.get("ZN_CD"));
    setCircleCd((String) valuePairs.get("CIRCLE_CD"));
    setDivisionCd((String) valuePairs.get("DIVISION_CD"));
    setSubDivCd((String) valuePairs.get("SUBDIVISION_CD"));
  }

  private CmUPPCLHierarchy_Id() {
  }

  public Map<String, Object> toMap() {
    // LinkedHashMap keeps insertion order, so the map lists ZN_CD, CIRCLE_CD, DIVISION_CD and
    // SUBDIVISION_CD in the same order as constructorFields.
    Map<String, Object> map = new LinkedHashMap<String, Object>();

    map.put("ZN_CD", this._zoneCd);
    map.put("CIRCLE_CD", this._circleCd);
    map.put("DIVISION_CD", this._divisionCd);
    map.put("SUBDIVISION_CD", this._subDivCd);

    return map;
  }

  public String getZoneCd() {
    return this._zoneCd;
  }

  private void setZoneCd(String value) {
    this._zoneCd = validateAndFormatStringComponent("ZN_CD                         ", value, 5, false);
    // Upper-casing runs after validation, so an input of "ab1" is stored as "AB1" if validation
    // keeps its text; a null result stays null.
    this._zoneCd = ((this._zoneCd == null) ? null : this._zoneCd.toUpperCase());
  }

  public String getCircleCd() {
    return this._circleCd;
  }

  private void setCircleCd(String value) {
    this._circleCd = validateAndFormatStringComponent("CIRCLE_CD                     ", value, 5, false);
    this._circleCd = ((this._circleCd == null) ? null : this._circleCd.toUpperCase());
  }

  public String getDivisionCd() {
    return this._divisionCd;
  }

  private void setDivisionCd(String value) {
    this._divisionCd = validateAndFormatStringComponent("DIVISION_CD                   ", value, 5, false);
    this._divisionCd = ((this._divisionCd == null) ? null : this._divisionCd.toUpperCase());
  }

  public String getSubDivCd() {
    return this._subDivCd;
  }

  private void setSubDivCd(String value) {
    this._subDivCd = validateAndFormatStringComponent("SUBDIVISION_CD                ", value, 5, false);
    this._subDivCd = ((this._subDivCd == null) ? null : this._subDivCd.toUpperCase());
  }

  public String getEntityName() {
    return "cmUPPCLHierarchy";
  }

  public String[] getManyToOneProperties() {
    return new String[0];
  }

  public String[] getSimpleProperties() {
    return new String[] { "zoneCd", "circleCd", "divisionCd", "subDivCd" };
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * Returns a new empty list on every call, so no key part is listed as allowed to be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<>();
    return props;

  }

  public Class<CmUPPCLHierarchy> getEntityInterface() {
    return CmUPPCLHierarchy.class;
  }
}
