/*
 * Implements the account status lookup, reporting a field size of 8 and answering each predicate
 * by equals against the shared constants, which AcctStatusLookup.constants.initialize() must have
 * filled first.
 */
package com.norritec.cm.api.lookup;

public class AcctStatusLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements AcctStatusLookup 
{
  private final static int FIELD_SIZE = 8;

  @Deprecated
  protected AcctStatusLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "ACCT_STAT_FLG                 ";
  }

  public int getFieldSize()
  {
    return FIELD_SIZE;
  }

  public boolean isAcctSucces()
  {
    return equals(constants.ACCT_SUCCES);
  }

  public boolean isAcctError()
  {
    return equals(constants.ACCT_ERROR);
  }

}
