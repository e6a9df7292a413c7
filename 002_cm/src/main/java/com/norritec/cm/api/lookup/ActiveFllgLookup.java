/*
 * Defines a lookup for an active flag with two values, REMOVED and ACTIVE, built by initialize()
 * from one-letter codes padded with spaces to four characters; both stay null until that call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface ActiveFllgLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isRemoved();
  public boolean isActive();

  public class Constants
  {
    public ActiveFllgLookup REMOVED;
    public ActiveFllgLookup ACTIVE;

    public void initialize()
    {
      REMOVED = LookupHelper.getLookupInstance(ActiveFllgLookup.class, "X   ");
      ACTIVE = LookupHelper.getLookupInstance(ActiveFllgLookup.class, "A   ");
    }

  }

}
