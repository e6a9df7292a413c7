/*
 * Declares a two-valued yes/no flag lookup whose YES and NO constants come from codes "Y   " and
 * "N   " once Constants.initialize runs; isYes and isNo test a value against them.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface OffSeasonFlagLookup extends Lookup {

  public final static OffSeasonFlagLookup.Constants constants = new OffSeasonFlagLookup.Constants();



  static class Constants {
    public OffSeasonFlagLookup YES;

    public OffSeasonFlagLookup NO;

    public void initialize() {
      YES = LookupHelper.getLookupInstance(OffSeasonFlagLookup.class, "Y   ");
      NO = LookupHelper.getLookupInstance(OffSeasonFlagLookup.class, "N   ");
    }
  }



  boolean isYes();



  boolean isNo();
}
