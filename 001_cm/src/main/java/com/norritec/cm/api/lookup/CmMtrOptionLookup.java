/*
 * Declares a lookup type with a single predicate and a Constants holder whose one instance is set
 * only by initialize().
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmMtrOptionLookup extends Lookup
{
  public static final Constants constants = new Constants();

  public boolean isOkMeter();
  
  public static class Constants
  {
    public CmMtrOptionLookup OK_METER;

    public void initialize()
    {
      this.OK_METER = LookupHelper.getLookupInstance(CmMtrOptionLookup.class, "OK  ");
   }
  }
}
