/*
 * Defines a case action lookup with READ and INSERT, built by initialize() from one-letter codes
 * padded to four characters; both fields stay null until that call.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface CaseActionFlgLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isREAD();
  public boolean isINSERT();

  public class Constants
  {
    public CaseActionFlgLookup READ;
    public CaseActionFlgLookup INSERT;

    public void initialize()
    {
      READ = LookupHelper.getLookupInstance(CaseActionFlgLookup.class, "R   ");
      INSERT = LookupHelper.getLookupInstance(CaseActionFlgLookup.class, "I   ");
    }

  }

}
