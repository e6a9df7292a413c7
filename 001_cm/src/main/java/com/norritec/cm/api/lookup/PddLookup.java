/*
 * Declares a single-value lookup whose PDD constant is built from code "PDD " by initialize and
 * tested with isPdd.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PddLookup extends Lookup {

  public final static PddLookup.Constants constants = new PddLookup.Constants();



  static class Constants {
    public PddLookup PDD;

    public void initialize() {
      PDD = LookupHelper.getLookupInstance(PddLookup.class, "PDD ");
    }
  }



  boolean isPdd();
}
