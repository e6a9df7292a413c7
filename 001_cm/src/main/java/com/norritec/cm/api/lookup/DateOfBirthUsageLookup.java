/*
 * Declares a lookup type with three predicates and a Constants holder of three instances that
 * initialize() fills from four-character codes.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface DateOfBirthUsageLookup extends Lookup
{
  public static final Constants constants = new Constants();

  public boolean isDobUsageAlways();
  
  public boolean isDobUsageCreditCheck();

  public boolean isDobUsageStartingService();

  public static class Constants
  {
    public DateOfBirthUsageLookup DOB_USAGE_ALWAYS;
    public DateOfBirthUsageLookup DOB_USAGE_CREDIT_CHECK;
    public DateOfBirthUsageLookup DOB_USAGE_STARTING_SERVICE;

    /**
     * Must be called before the predicates can return true; before that each field is null.
     */
    public void initialize()
    {
      // All three codes share the same first two characters and differ only in the last two.
      this.DOB_USAGE_ALWAYS = LookupHelper.getLookupInstance(DateOfBirthUsageLookup.class, "C1AL");
      this.DOB_USAGE_CREDIT_CHECK = LookupHelper.getLookupInstance(DateOfBirthUsageLookup.class, "C1CC");
      this.DOB_USAGE_STARTING_SERVICE = LookupHelper.getLookupInstance(DateOfBirthUsageLookup.class, "C1SS");
   }
  }
}
