/*
 * Implements the binder status lookup: each of the thirteen predicates is a single equals check
 * against the matching field of the shared constants, so adding a status means adding a field, its
 * initialize() line and a predicate here.
 */
package com.norritec.cm.api.lookup;

public class BinderStatusLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements BinderStatusLookup 
{
  @Deprecated
  protected BinderStatusLookup getLookup()
  {
    return this;
  }

  /**
   * Returns the field name padded with trailing spaces; getFieldSize is not overridden in this
   * class, so the inherited version applies.
   */
  public String fieldName()
  {
    return "BINDER_STATUS                 ";
  }

  public boolean isUpld()
  {
    return equals(constants.UPLD);
  }

  public boolean isPassBinder()
  {
    return equals(constants.PASS_BINDER);
  }

  public boolean isBillSend()
  {
    return equals(constants.BILL_SEND);
  }

  public boolean isLpscBinderFail()
  {
    return equals(constants.LPSC_BINDER_FAIL);
  }

  public boolean isPendBinder()
  {
    return equals(constants.PEND_BINDER);
  }

  public boolean isBillGenErr()
  {
    return equals(constants.BILL_GEN_ERR);
  }

  public boolean isLpscBinderSuccess()
  {
    return equals(constants.LPSC_BINDER_SUCCESS);
  }

  public boolean isPrPend()
  {
    return equals(constants.PR_PEND);
  }

  public boolean isBillComp()
  {
    return equals(constants.BILL_COMP);
  }

  public boolean isBillPend()
  {
    return equals(constants.BILL_PEND);
  }

  public boolean isBillComErr()
  {
    return equals(constants.BILL_COM_ERR);
  }

  public boolean isInitBinder()
  {
    return equals(constants.INIT_BINDER);
  }

  public boolean isPrReady()
  {
    return equals(constants.PR_READY);
  }

}
