/*
 * Defines a coded lookup type with thirty-five values and a holder for its shared instances.
 * Constants.initialize fills each holder field by asking LookupHelper for the
 * OTSWaiverAmountLookup instance of one four-character code. OTSWaiverAmountLookup_Gen answers the
 * is-methods by comparing a value against those fields. The fields start out null, so initialize
 * must run before callers read a constant or rely on a check. The codes run from "1   " to "35  "
 * with each used once, and the number in a field's name is not its code.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * OTSWaiverAmountLookup_Gen answers each isXxx method by comparing the current value with the
 * like-named field of constants.
 */
public interface OTSWaiverAmountLookup extends Lookup {

  /**
   * The reference is final, but the Constants fields are plain public fields written by
   * initialize, so readers see null in every field until that call has run.
   */
  public final static OTSWaiverAmountLookup.Constants constants = new OTSWaiverAmountLookup.Constants();



  /**
   * The field names stay fixed while their codes are set only inside initialize, so renaming a
   * field never changes the code it receives.
   */
  static class Constants {
    public OTSWaiverAmountLookup ST44;

    public OTSWaiverAmountLookup ST47;

    public OTSWaiverAmountLookup ST43;

    public OTSWaiverAmountLookup ST18;

    public OTSWaiverAmountLookup ST61;

    public OTSWaiverAmountLookup ST52;

    public OTSWaiverAmountLookup ST60;

    public OTSWaiverAmountLookup ST50;

    public OTSWaiverAmountLookup ST51;

    public OTSWaiverAmountLookup ST46;

    public OTSWaiverAmountLookup ST48;

    public OTSWaiverAmountLookup ST12;

    public OTSWaiverAmountLookup ST10;

    public OTSWaiverAmountLookup ST14;

    public OTSWaiverAmountLookup ST16;

    public OTSWaiverAmountLookup ST64;

    public OTSWaiverAmountLookup ST67;

    public OTSWaiverAmountLookup ST22;

    public OTSWaiverAmountLookup ST62;

    public OTSWaiverAmountLookup ST20;

    public OTSWaiverAmountLookup ST63;

    public OTSWaiverAmountLookup ST17;

    public OTSWaiverAmountLookup ST40;

    public OTSWaiverAmountLookup ST27;

    public OTSWaiverAmountLookup ST42;

    public OTSWaiverAmountLookup ST41;

    public OTSWaiverAmountLookup ST24;

    public OTSWaiverAmountLookup ST23;

    public OTSWaiverAmountLookup ST26;

    public OTSWaiverAmountLookup ST68;

    public OTSWaiverAmountLookup ST25;

    public OTSWaiverAmountLookup ST69;

    public OTSWaiverAmountLookup ST11;

    public OTSWaiverAmountLookup ST13;

    public OTSWaiverAmountLookup ST15;

    /**
     * Assigns all thirty-five fields in one pass, in an order that follows neither the names nor
     * the codes. Calling it again reassigns each field with whatever LookupHelper returns.
     */
    public void initialize() {
      // Field names and codes differ: ST44 gets code "21  " and ST10 below gets "1   ", so find a
      // value here by its code, not by the digits in its name.
      ST44 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "21  ");
      ST47 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "22  ");
      ST43 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "20  ");
      // Codes are right-padded with spaces to four characters: the one-digit "9" is passed as "9
      // ", and two-digit codes such as "20" carry two spaces. Dropping the padding would request a
      // different code string.
      ST18 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "9   ");
      ST61 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "29  ");
      ST52 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "27  ");
      ST60 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "28  ");
      ST50 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "25  ");
      ST51 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "26  ");
      ST46 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "23  ");
      ST48 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "24  ");
      ST12 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "3   ");
      ST10 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "1   ");
      ST14 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "5   ");
      ST16 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "7   ");
      ST64 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "32  ");
      ST67 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "33  ");
      ST22 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "11  ");
      ST62 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "30  ");
      ST20 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "10  ");
      ST63 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "31  ");
      ST17 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "8   ");
      ST40 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "17  ");
      ST27 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "16  ");
      ST42 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "19  ");
      ST41 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "18  ");
      ST24 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "13  ");
      ST23 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "12  ");
      ST26 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "15  ");
      ST68 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "34  ");
      ST25 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "14  ");
      ST69 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "35  ");
      // With ST11, ST13 and ST15 the set is complete, so every code from 1 through 35 is assigned
      // to exactly one field.
      ST11 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "2   ");
      ST13 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "4   ");
      ST15 = LookupHelper.getLookupInstance(OTSWaiverAmountLookup.class, "6   ");
    }
  }



  /**
   * True for the ST44 constant, the one built from code "21  ".
   */
  boolean isST44();



  boolean isST47();



  boolean isST43();



  boolean isST18();



  boolean isST61();



  boolean isST52();



  boolean isST60();



  boolean isST50();



  boolean isST51();



  boolean isST46();



  boolean isST48();



  boolean isST12();



  boolean isST10();



  boolean isST14();



  boolean isST16();



  boolean isST64();



  boolean isST67();



  boolean isST22();



  boolean isST62();



  boolean isST20();



  boolean isST63();



  boolean isST17();



  boolean isST40();



  boolean isST27();



  boolean isST42();



  boolean isST41();



  boolean isST24();



  boolean isST23();



  boolean isST26();



  boolean isST68();



  boolean isST25();



  boolean isST69();



  boolean isST11();



  boolean isST13();



  boolean isST15();
}
