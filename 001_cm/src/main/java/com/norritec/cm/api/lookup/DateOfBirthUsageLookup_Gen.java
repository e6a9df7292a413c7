/*
 * Provides the three predicates named in DateOfBirthUsageLookup by comparing getLookup() with
 * DateOfBirthUsageLookup.constants; only the field name is given, so the size comes from the base
 * class.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class DateOfBirthUsageLookup_Gen extends
   AbstractComponentLookup<DateOfBirthUsageLookup>
{
  public String fieldName()
  {
    return "DATE_OF_BIRTH_USAGE_FLG       ";
  }

  public boolean isDobUsageAlways()
  {
    return getLookup().equals(DateOfBirthUsageLookup.constants.DOB_USAGE_ALWAYS);
  }
  
  public boolean isDobUsageCreditCheck()
  {
    return getLookup().equals(DateOfBirthUsageLookup.constants.DOB_USAGE_CREDIT_CHECK);
  }

  public boolean isDobUsageStartingService()
  {
    return getLookup().equals(DateOfBirthUsageLookup.constants.DOB_USAGE_STARTING_SERVICE);
  }
}
