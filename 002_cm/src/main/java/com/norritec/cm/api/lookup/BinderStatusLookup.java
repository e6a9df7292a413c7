/*
 * Defines a binder status lookup of thirteen values, each keyed by a four-letter code, with one
 * predicate per value and a shared Constants holder. initialize() fills all thirteen fields
 * through LookupHelper; before it runs each field is null, and every predicate in the
 * implementation compares against null. Ten of the codes, such as PRPN and BLCM, reappear as
 * constant names in BinderstatusvalLookup; UPLD, LPBE and LPBS do not.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface BinderStatusLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isUpld();
  public boolean isPassBinder();
  public boolean isBillSend();
  public boolean isLpscBinderFail();
  public boolean isPendBinder();
  public boolean isBillGenErr();
  public boolean isLpscBinderSuccess();
  public boolean isPrPend();
  public boolean isBillComp();
  public boolean isBillPend();
  public boolean isBillComErr();
  public boolean isInitBinder();
  public boolean isPrReady();

  /**
   * Reached through the interface's static constants field; its fields are public and not final,
   * so a later initialize() call reassigns them.
   */
  public class Constants
  {
    public BinderStatusLookup UPLD;
    public BinderStatusLookup PASS_BINDER;
    public BinderStatusLookup BILL_SEND;
    public BinderStatusLookup LPSC_BINDER_FAIL;
    public BinderStatusLookup PEND_BINDER;
    public BinderStatusLookup BILL_GEN_ERR;
    public BinderStatusLookup LPSC_BINDER_SUCCESS;
    public BinderStatusLookup PR_PEND;
    public BinderStatusLookup BILL_COMP;
    public BinderStatusLookup BILL_PEND;
    public BinderStatusLookup BILL_COM_ERR;
    public BinderStatusLookup INIT_BINDER;
    public BinderStatusLookup PR_READY;

    public void initialize()
    {
      UPLD = LookupHelper.getLookupInstance(BinderStatusLookup.class, "UPLD");
      // Constant names do not spell out their codes: PASS_BINDER is stored as PRPA, and BILL_SEND
      // below as BLSN.
      PASS_BINDER = LookupHelper.getLookupInstance(BinderStatusLookup.class, "PRPA");
      BILL_SEND = LookupHelper.getLookupInstance(BinderStatusLookup.class, "BLSN");
      LPSC_BINDER_FAIL = LookupHelper.getLookupInstance(BinderStatusLookup.class, "LPBE");
      PEND_BINDER = LookupHelper.getLookupInstance(BinderStatusLookup.class, "PEND");
      BILL_GEN_ERR = LookupHelper.getLookupInstance(BinderStatusLookup.class, "BLGE");
      LPSC_BINDER_SUCCESS = LookupHelper.getLookupInstance(BinderStatusLookup.class, "LPBS");
      PR_PEND = LookupHelper.getLookupInstance(BinderStatusLookup.class, "PRPN");
      BILL_COMP = LookupHelper.getLookupInstance(BinderStatusLookup.class, "BLCM");
      BILL_PEND = LookupHelper.getLookupInstance(BinderStatusLookup.class, "BLPD");
      BILL_COM_ERR = LookupHelper.getLookupInstance(BinderStatusLookup.class, "BLCE");
      INIT_BINDER = LookupHelper.getLookupInstance(BinderStatusLookup.class, "INIT");
      PR_READY = LookupHelper.getLookupInstance(BinderStatusLookup.class, "PRRD");
    }

  }

}
