/*
 * Composite key of a CcbUser made of designation, lookup and value. Each constructor routes the
 * components through private setters, which validate them with the framework helper at limits 25,
 * 40 and 50 and then upper-case them. toMap and the map constructor use the column names DESG,
 * LOOKUP and VALUE as keys, the same names listed in constructorFields.
 */
package com.norritec.cm.domain.ccbUser;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CcbUser_Id extends EntityCompositeId<CcbUser> {
  public CcbUser_Id(final String designation, final String lookup, final String value) {
    setDesignation(designation);
    setLookup(lookup);
    setValue(value);
  }

  /**
   * A key of three empty strings; CcbUser_Per passes it as the null id when DTO values are
   * applied.
   */
  public static final CcbUser_Id NULL = new CcbUser_Id("", "", "");
  private String                 _designation;
  private String                 _lookup;
  private String                 _value;

  public CcbUser_Id(final Map<String, Object> valuePairs) {
    super(valuePairs);
    setDesignation((String) valuePairs.get("DESG"));
    setLookup((String) valuePairs.get("LOOKUP"));
    setValue((String) valuePairs.get("VALUE"));
  }

  private CcbUser_Id() {
  }

  public Map<String, Object> toMap() {
    // A LinkedHashMap keeps the keys in DESG, LOOKUP, VALUE order.
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    map.put("DESG", _designation);
    map.put("LOOKUP", _lookup);
    map.put("VALUE", _value);
    return map;
  }

  public String getDesignation() {
    return _designation;
  }

  private void setDesignation(final String value) {
    _designation = validateAndFormatStringComponent("DESG                          ", value, 25, true);
    // Lower-case input such as "abc" is stored upper-cased, and a null from validation stays null.
    _designation = (_designation == null) ? null : _designation.toUpperCase();
  }

  public String getLookup() {
    return _lookup;
  }

  private void setLookup(final String value) {
    _lookup = validateAndFormatStringComponent("LOOKUP                        ", value, 40, true);
    _lookup = (_lookup == null) ? null : _lookup.toUpperCase();
  }

  public String getValue() {
    return _value;
  }

  private void setValue(final String value) {
    _value = validateAndFormatStringComponent("VALUE                         ", value, 50, true);
    _value = (_value == null) ? null : _value.toUpperCase();
  }

  public String getEntityName() {
    return "ccbUser";
  };

  public String[] getManyToOneProperties() {
    return new String[] {};
  };

  public String[] getSimpleProperties() {
    return new String[] { "designation", "lookup", "value" };
  }

  private static Collection<String> constructorFields = new ArrayList<String>();
  static {
    constructorFields.add("DESG");
    constructorFields.add("LOOKUP");
    constructorFields.add("VALUE");
  }

  protected Collection<String> getConstructorFields() {
    return constructorFields;
  }

  /**
   * Returns a fresh empty list on each call, so no key component is listed as allowed to be null.
   */
  public List<String> getAllowedNullProperties() {
    List<String> props = new ArrayList<String>();

    return props;
  };

  public Class<CcbUser> getEntityInterface() {
    return CcbUser.class;
  }
}
