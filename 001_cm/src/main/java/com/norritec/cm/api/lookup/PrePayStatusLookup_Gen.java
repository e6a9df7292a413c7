/*
 * Implements the three status checks, each comparing getLookup() with one shared constant. It
 * reports field name PRE_PAY_STATUS with a field size of 1.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PrePayStatusLookup_Gen extends AbstractComponentLookup<PrePayStatusLookup> {

  private static final int FIELD_SIZE = 1;

  @Override
  public String fieldName() {
    return "PRE_PAY_STATUS                ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }


  /**
   * Calls equals on the result of getLookup(), so a null current value throws NullPointerException
   * here and in the other two checks.
   */
  public boolean isError() {
    return getLookup().equals(PrePayStatusLookup.constants.ERROR);
  }


  public boolean isPending() {
    return getLookup().equals(PrePayStatusLookup.constants.PENDING);
  }


  public boolean isComplete() {
    return getLookup().equals(PrePayStatusLookup.constants.COMPLETE);
  }

}
