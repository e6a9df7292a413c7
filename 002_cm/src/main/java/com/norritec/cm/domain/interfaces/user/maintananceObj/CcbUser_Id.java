/*
 * Represents the three-part key of a CcbUser: designation, lookup and value. It is built either
 * from the three strings or from a map under the keys DESG, LOOKUP and VALUE, and toMap writes the
 * same keys back, so a map built by toMap can rebuild an equal id. Each part goes through
 * validateAndFormatStringComponent with its maximum length and is then upper-cased, so ids compare
 * case-insensitively with respect to the input.
 */
package com.norritec.cm.domain.interfaces.user.maintananceObj;

import com.norritec.base.api.datatypes.EntityCompositeId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CcbUser_Id extends EntityCompositeId<CcbUser>
{
  // constant to represent an unknown id field/instance
  static public final CcbUser_Id NULL = new CcbUser_Id("", "", "");

  /**
   * Lists the map keys the constructor reads; getConstructorFields hands this same shared
   * collection to the base class.
   */
  static private Collection<String> constructorFields = new ArrayList<String>();

  /**
   * Runs once when the class loads, so the list already holds all three keys before NULL or any
   * other id uses it.
   */
  static
  {
    constructorFields.add("DESG");
    constructorFields.add("LOOKUP");
    constructorFields.add("VALUE");
  }
  private String _designation;

  private String _lookup;

  private String _value;
  
  // Constructor using all of the field values
  public CcbUser_Id(String designation, String lookup, String value)
  {
        setDesignation(designation);
        setLookup(lookup);
        setValue(value);

  }

  // Constructor from a map of key column values
  public CcbUser_Id(Map<String, Object> valuePairs)
  {
    // Java requires the super call first; the three fields are then filled from the same map.
    super(valuePairs);
    setDesignation((String)valuePairs.get("DESG"));
    setLookup((String)valuePairs.get("LOOKUP"));
    setValue((String)valuePairs.get("VALUE"));
  }

  /**
   * Leaves all three parts null.
   */
  private CcbUser_Id()
  {
  }

  /**
   * A new map on each call, so changing it does not alter this id.
   */
  public Map<String, Object> toMap()
  {
    Map<String, Object> map = new HashMap<String, Object>();
        map.put("DESG", _designation);
        map.put("LOOKUP", _lookup);
        map.put("VALUE", _value);

    return map;
  }

  // get method for the DESG property.
  public String getDesignation()
  {
    return _designation;
  }

  // set method for the DESG property.
  private void setDesignation(String value)
  {
    this._designation = this.validateAndFormatStringComponent("DESG                          ", value, 25,true);
    // Upper-cases whatever the validation returned and keeps null as null; an input of "abc" that
    // passes validation is stored as "ABC".
    this._designation = (this._designation == null) ? null : this._designation.toUpperCase();
  }

  // get method for the LOOKUP property.
  public String getLookup()
  {
    return _lookup;
  }

  // set method for the LOOKUP property.
  private void setLookup(String value)
  {
    this._lookup = this.validateAndFormatStringComponent("LOOKUP                        ", value, 40,true);
    // Same null-keeping upper-case step as for designation, after a 40-character limit.
    this._lookup = (this._lookup == null) ? null : this._lookup.toUpperCase();
  }

  // get method for the VALUE property.
  public String getValue()
  {
    return _value;
  }

  // set method for the VALUE property.
  private void setValue(String value)
  {
    this._value = this.validateAndFormatStringComponent("VALUE                         ", value, 50,true);
    // Same step again, with a 50-character limit.
    this._value = (this._value == null) ? null : this._value.toUpperCase();
  }

  public String getEntityName()
  {
    return "ccbUser";
  }
  
  public String[] getManyToOneProperties()
  {
      // The key has no many-to-one parts, so this array is always empty.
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

  protected Collection<String> getConstructorFields()
  {
    return constructorFields;
  }
  
  /**
   * A new empty list on each call, so no key part is listed as allowed to be null.
   */
  public List<String> getAllowedNullProperties()
  {
    List<String> props = new ArrayList<String>();
    return props;
  }
  
   public Class<CcbUser> getEntityInterface()
   {
     return CcbUser.class;
   }
}
