/*
 * Implements the case action lookup with two equals-based predicates against the shared constants
 * and no getFieldSize override of its own.
 */
package com.norritec.cm.api.lookup;

public class CaseActionFlgLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements CaseActionFlgLookup 
{
  @Deprecated
  protected CaseActionFlgLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "CASE_ACTION_FLG               ";
  }

  public boolean isREAD()
  {
    return equals(constants.READ);
  }

  public boolean isINSERT()
  {
    return equals(constants.INSERT);
  }

}
