/*
 * Declares a lookup type with two predicates and a shared Constants holder whose two instances are
 * set only by initialize().
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface CmBillOptionLookup extends Lookup
{
  public static final Constants constants = new Constants();

  public boolean isCurrentBill();
  
  public boolean isPreviousBill();
  
  public static class Constants
  {
    public CmBillOptionLookup CURRENT_BILL;
    public CmBillOptionLookup PREVIOUS_BILL;

    public void initialize()
    {
      // Each code is four characters wide: two letters plus two spaces.
      this.CURRENT_BILL = LookupHelper.getLookupInstance(CmBillOptionLookup.class, "CB  ");
      this.PREVIOUS_BILL = LookupHelper.getLookupInstance(CmBillOptionLookup.class, "PB  ");
   }
  }
}
