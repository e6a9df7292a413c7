/*
 * Defines an account status lookup with two predicates and one shared Constants holder; its two
 * values stay null until initialize() fetches them from LookupHelper by interface class and a
 * four-character, space-padded code.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface AcctStatusLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isAcctSucces();
  public boolean isAcctError();

  public class Constants
  {
    public AcctStatusLookup ACCT_SUCCES;
    public AcctStatusLookup ACCT_ERROR;

    public void initialize()
    {
      ACCT_SUCCES = LookupHelper.getLookupInstance(AcctStatusLookup.class, "40  ");
      ACCT_ERROR = LookupHelper.getLookupInstance(AcctStatusLookup.class, "30  ");
    }

  }

}
