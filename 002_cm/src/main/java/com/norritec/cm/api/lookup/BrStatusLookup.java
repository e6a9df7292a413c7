/*
 * Defines a status lookup with six values whose two-digit codes, 10 through 60 in steps of ten,
 * are padded with spaces to four characters; initialize() must run before any field is non-null.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.LookupHelper;

public interface BrStatusLookup extends com.norritec.base.api.datatypes.Lookup
{
  public static Constants constants = new Constants();

  public boolean isPending();
  public boolean isSubmit();
  public boolean isExpired();
  public boolean isApproved();
  public boolean isRejected();
  public boolean isSent();

  public class Constants
  {
    public BrStatusLookup PENDING;
    public BrStatusLookup SUBMIT;
    public BrStatusLookup EXPIRED;
    public BrStatusLookup APPROVED;
    public BrStatusLookup REJECTED;
    public BrStatusLookup SENT;

    public void initialize()
    {
      // Declaration order differs from code order: SENT is 30 and REJECTED 40, though they are
      // listed last and fifth.
      PENDING = LookupHelper.getLookupInstance(BrStatusLookup.class, "10  ");
      SUBMIT = LookupHelper.getLookupInstance(BrStatusLookup.class, "20  ");
      EXPIRED = LookupHelper.getLookupInstance(BrStatusLookup.class, "60  ");
      APPROVED = LookupHelper.getLookupInstance(BrStatusLookup.class, "50  ");
      REJECTED = LookupHelper.getLookupInstance(BrStatusLookup.class, "40  ");
      SENT = LookupHelper.getLookupInstance(BrStatusLookup.class, "30  ");
    }

  }

}
