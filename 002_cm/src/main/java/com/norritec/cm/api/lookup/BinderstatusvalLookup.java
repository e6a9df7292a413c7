/*
 * Defines a lookup of ten binder status values named by four-letter codes and stored as numeric
 * codes padded with spaces to four characters. The names match ten of BinderStatusLookup's codes;
 * initialize() must be called before the fields are non-null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface BinderstatusvalLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isPRPN();
  public boolean isBLGE();
  public boolean isBLCE();
  public boolean isBLSN();
  public boolean isBLPD();
  public boolean isBLCM();
  public boolean isPRPA();
  public boolean isPRRD();
  public boolean isPEND();
  public boolean isINIT();

  public class Constants
  {
    public BinderstatusvalLookup PRPN;
    public BinderstatusvalLookup BLGE;
    public BinderstatusvalLookup BLCE;
    public BinderstatusvalLookup BLSN;
    public BinderstatusvalLookup BLPD;
    public BinderstatusvalLookup BLCM;
    public BinderstatusvalLookup PRPA;
    public BinderstatusvalLookup PRRD;
    public BinderstatusvalLookup PEND;
    public BinderstatusvalLookup INIT;

    public void initialize()
    {
      // Three-digit codes such as "100 " take one pad space and two-digit codes such as "40  "
      // take two, so every code is four characters, matching the field size of 4 in the
      // implementing class; declaration order does not follow numeric order.
      PRPN = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "100 ");
      BLGE = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "40  ");
      BLCE = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "20  ");
      BLSN = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "60  ");
      BLPD = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "50  ");
      BLCM = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "30  ");
      PRPA = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "90  ");
      PRRD = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "110 ");
      PEND = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "80  ");
      INIT = LookupHelper.getLookupInstance(BinderstatusvalLookup.class, "70  ");
    }

  }

}
