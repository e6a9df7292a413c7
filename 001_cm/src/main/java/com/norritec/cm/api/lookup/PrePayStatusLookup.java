/*
 * Declares a three-state status lookup with ERROR, PENDING and COMPLETE built from codes "E   ",
 * "P   " and "C   " by Constants.initialize, plus one is-method per state.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

public interface PrePayStatusLookup extends Lookup {

  public final static PrePayStatusLookup.Constants constants = new PrePayStatusLookup.Constants();



  static class Constants {
    public PrePayStatusLookup ERROR;

    public PrePayStatusLookup PENDING;

    public PrePayStatusLookup COMPLETE;

    /**
     * Until this runs, all three constants are null.
     */
    public void initialize() {
      ERROR = LookupHelper.getLookupInstance(PrePayStatusLookup.class, "E   ");
      PENDING = LookupHelper.getLookupInstance(PrePayStatusLookup.class, "P   ");
      COMPLETE = LookupHelper.getLookupInstance(PrePayStatusLookup.class, "C   ");
    }
  }



  boolean isError();



  boolean isPending();



  boolean isComplete();
}
