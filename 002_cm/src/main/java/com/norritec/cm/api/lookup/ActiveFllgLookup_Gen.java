/*
 * Implements the active-flag lookup, reporting a field size of 1 and answering isRemoved and
 * isActive by equals against the shared constants, which must be initialized beforehand.
 */
package com.norritec.cm.api.lookup;

public class ActiveFllgLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements ActiveFllgLookup 
{
  private final static int FIELD_SIZE = 1;

  @Deprecated
  protected ActiveFllgLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "ACTIVE_FLG                    ";
  }

  public int getFieldSize()
  {
    return FIELD_SIZE;
  }

  public boolean isRemoved()
  {
    return equals(constants.REMOVED);
  }

  public boolean isActive()
  {
    return equals(constants.ACTIVE);
  }

}
