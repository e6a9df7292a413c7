/*
 * Holds the same three key components as CcbUser_Id. Each protected setter validates its value at
 * limits 25, 40 and 50 and upper-cases the result, leaving null as null. Unlike CcbUser_Id, it
 * calls the validator without the boolean argument and has no constructor, map conversion or NULL
 * constant.
 */
package com.norritec.cm.domain.ccbUser;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

public class CcbUser_POJO_Id extends HibernatePOJOCompositeId {
  private String _designation;
  private String _lookup;
  private String _value;

  public String getDesignation() {
    return _designation;
  }

  protected void setDesignation(final String value) {
    _designation = validateAndFormatStringComponent("DESG                          ", value, 25);
    _designation = (_designation == null) ? null : _designation.toUpperCase();
  }

  public String getLookup() {
    return _lookup;
  }

  protected void setLookup(final String value) {
    _lookup = validateAndFormatStringComponent("LOOKUP                        ", value, 40);
    _lookup = (_lookup == null) ? null : _lookup.toUpperCase();
  }

  public String getValue() {
    return _value;
  }

  protected void setValue(final String value) {
    _value = validateAndFormatStringComponent("VALUE                         ", value, 50);
    _value = (_value == null) ? null : _value.toUpperCase();
  }

  public String getEntityName() {
    return "ccbUser";
  };

  public String[] getManyToOneProperties() {
    return new String[] {};
  };

  /**
   * Lists the same three simple properties as CcbUser_Id and no many-to-one ones.
   */
  public String[] getSimpleProperties() {
    return new String[] { "designation", "lookup", "value" };
  }
}
