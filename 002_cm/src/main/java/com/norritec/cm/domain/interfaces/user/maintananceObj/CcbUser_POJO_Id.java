package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.api.datatypes.HibernatePOJOCompositeId;

/**
 * Mirrors the three CcbUser_Id key parts with the same widths and upper-casing. Its setters are
 * protected rather than private.
 */
public class CcbUser_POJO_Id extends HibernatePOJOCompositeId
{

  private String _designation;

  private String _lookup;

  private String _value;

// get method for the DESG property.
  public String getDesignation()
  {
    return _designation;
  }

  // set method for the DESG property.
  protected void setDesignation(String value)
  {
    // Upper-cases after validation, so lookups are case-insensitive on input. Null passes through
    // as null.
    this._designation = this.validateAndFormatStringComponent("DESG                          ", value, 25);
    this._designation = (this._designation == null) ? null : this._designation.toUpperCase();
  }
  // get method for the LOOKUP property.
  public String getLookup()
  {
    return _lookup;
  }

  // set method for the LOOKUP property.
  protected void setLookup(String value)
  {
    this._lookup = this.validateAndFormatStringComponent("LOOKUP                        ", value, 40);
    this._lookup = (this._lookup == null) ? null : this._lookup.toUpperCase();
  }
  // get method for the VALUE property.
  public String getValue()
  {
    return _value;
  }

  // set method for the VALUE property.
  protected void setValue(String value)
  {
    this._value = this.validateAndFormatStringComponent("VALUE                         ", value, 50);
    this._value = (this._value == null) ? null : this._value.toUpperCase();
  }

  
  public String getEntityName()
  {
    return "ccbUser";
  }
  
  public String[] getManyToOneProperties()
  {
      String[] nameArray = new String[0];
      return nameArray;
  }
      
  public String[] getSimpleProperties()
  {
      String[] nameArray = new String[3];
          nameArray[0] = "designation";
          nameArray[1] = "lookup";
          nameArray[2] = "value";

      return nameArray;
  }
}
