/*
 * Declares a lookup type with four predicates and a Constants holder of four instances that
 * initialize() fills in from single-letter codes.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmDcFetchLookup extends Lookup
{
  public static final Constants constants = new Constants();

  public boolean isPending();
  
  public boolean isErr();

  public boolean isWip();
  
  public boolean isSucc();

  public static class Constants
  {
    public CmDcFetchLookup PENDING;
    public CmDcFetchLookup ERR;
    public CmDcFetchLookup WIP;
    public CmDcFetchLookup SUCC;

    /**
     * Must run before the predicates are used; until then every field is null and no comparison
     * can match.
     */
    public void initialize()
    {
      this.PENDING = LookupHelper.getLookupInstance(CmDcFetchLookup.class, "P   ");
      this.ERR = LookupHelper.getLookupInstance(CmDcFetchLookup.class, "E   ");
      this.WIP = LookupHelper.getLookupInstance(CmDcFetchLookup.class, "I   ");
      this.SUCC = LookupHelper.getLookupInstance(CmDcFetchLookup.class, "S   ");
    }
  }
}
