/*
 * Provides the four predicates named in CmDcFetchLookup by comparing getLookup() with the shared
 * constants; unlike the sized lookups nearby, it declares no field size.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class CmDcFetchLookup_Gen extends
   AbstractComponentLookup<CmDcFetchLookup>
{
  /**
   * Only the name is supplied here; getFieldSize comes from AbstractComponentLookup.
   */
  public String fieldName()
  {
    return "CM_DCFETCH                    ";
  }

  public boolean isPending()
  {
    return getLookup().equals(CmDcFetchLookup.constants.PENDING);
  }
  
  public boolean isErr()
  {
    return getLookup().equals(CmDcFetchLookup.constants.ERR);
  }

  public boolean isWip()
  {
    return getLookup().equals(CmDcFetchLookup.constants.WIP);
  }
  
  public boolean isSucc()
  {
    return getLookup().equals(CmDcFetchLookup.constants.SUCC);
  }
}
