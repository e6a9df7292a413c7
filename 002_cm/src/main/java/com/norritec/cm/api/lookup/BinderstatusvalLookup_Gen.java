/*
 * Implements the numeric binder status lookup with ten equals-based predicates over the shared
 * constants and reports a field size of 4, the length of each padded code.
 */
package com.norritec.cm.api.lookup;

public class BinderstatusvalLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements BinderstatusvalLookup 
{
  /**
   * Four equals the full length of every code string, including the longest ones, "100 " and "110
   * ", with their single pad space.
   */
  private final static int FIELD_SIZE = 4;

  @Deprecated
  protected BinderstatusvalLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "BINDER_STATUS_VAL             ";
  }

  public int getFieldSize()
  {
    return FIELD_SIZE;
  }

  public boolean isPRPN()
  {
    return equals(constants.PRPN);
  }

  public boolean isBLGE()
  {
    return equals(constants.BLGE);
  }

  public boolean isBLCE()
  {
    return equals(constants.BLCE);
  }

  public boolean isBLSN()
  {
    return equals(constants.BLSN);
  }

  public boolean isBLPD()
  {
    return equals(constants.BLPD);
  }

  public boolean isBLCM()
  {
    return equals(constants.BLCM);
  }

  public boolean isPRPA()
  {
    return equals(constants.PRPA);
  }

  public boolean isPRRD()
  {
    return equals(constants.PRRD);
  }

  public boolean isPEND()
  {
    return equals(constants.PEND);
  }

  public boolean isINIT()
  {
    return equals(constants.INIT);
  }

}
