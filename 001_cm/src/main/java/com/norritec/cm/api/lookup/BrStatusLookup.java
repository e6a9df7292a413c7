/*
 * Declares a lookup type for a status held as a two-digit code, with eight named values built from
 * six codes. It declares a check for each named status except SUBMIT and EXPIRED. The values sit
 * in one shared Constants object, and its fields are null until initialize fetches each value from
 * LookupHelper.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface BrStatusLookup extends Lookup {
  public static class Constants {
    public BrStatusLookup BILL_COMPLETED;
    public BrStatusLookup REJECTED;
    public BrStatusLookup APPROVED;
    public BrStatusLookup SENT;
    public BrStatusLookup PENDING;
    public BrStatusLookup CANCEL;
    public BrStatusLookup SUBMIT;
    /**
     * Set from code 60, the same code as BILL_COMPLETED; this interface declares no check for it,
     * while the _Gen class does.
     */
    public BrStatusLookup EXPIRED;
  
    /**
     * Each code is two digits padded with two spaces to four characters, for example "10  " for
     * PENDING; the codes run from 10 to 60 in steps of ten.
     */
    public void initialize() {
      this.BILL_COMPLETED =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "60  ");
      this.REJECTED =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "40  ");
      this.APPROVED =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "50  ");
      this.SENT =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "30  ");
      this.PENDING =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "10  ");
      // CANCEL and SUBMIT, and likewise BILL_COMPLETED and EXPIRED, are fetched from the same
      // code, so a value with code "20  " answers to both names.
      this.CANCEL =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "20  ");
      // 002's names for codes 20 and 60; the same code gives the same value.
      this.SUBMIT =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "20  ");
      this.EXPIRED =
          LookupHelper.getLookupInstance(
              BrStatusLookup.class, "60  ");
    }
  }
  
  /**
   * Shared by every implementation; a check run before initialize compares against null fields.
   */
  final static public Constants constants = new Constants();
  
  /******************************************
   ** 60=Bill Completed
   ******************************************/
  public boolean isBillCompleted();
  
  /******************************************
   ** 40=Rejected
   ******************************************/
  public boolean isRejected();
  
  /******************************************
   ** 50=Approved
   ******************************************/
  public boolean isApproved();
  
  /******************************************
   ** 30=Sent
   ******************************************/
  public boolean isSent();
  
  /******************************************
   ** 10=Pending
   ******************************************/
  public boolean isPending();
  
  /******************************************
   ** 20=Cancelled
   ******************************************/
  public boolean isCancel();
  
}
