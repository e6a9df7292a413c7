/*
 * Implements the six-value status lookup with equals-based predicates against the shared constants
 * and reports a field size of 2.
 */
package com.norritec.cm.api.lookup;

public class BrStatusLookup_Gen extends com.norritec.base.support.impl.AbstractRootLookup implements BrStatusLookup 
{
  /**
   * Two matches the digit count of each code, while the padded strings passed in initialize() are
   * four characters long.
   */
  private final static int FIELD_SIZE = 2;

  @Deprecated
  protected BrStatusLookup getLookup()
  {
    return this;
  }

  public String fieldName()
  {
    return "BR_STATUS_FLG                 ";
  }

  public int getFieldSize()
  {
    return FIELD_SIZE;
  }

  public boolean isPending()
  {
    return equals(constants.PENDING);
  }

  public boolean isSubmit()
  {
    return equals(constants.SUBMIT);
  }

  public boolean isExpired()
  {
    return equals(constants.EXPIRED);
  }

  public boolean isApproved()
  {
    return equals(constants.APPROVED);
  }

  public boolean isRejected()
  {
    return equals(constants.REJECTED);
  }

  public boolean isSent()
  {
    return equals(constants.SENT);
  }

}
