/*
 * Implements the off-season flag checks by comparing getLookup() with the shared YES and NO
 * constants. It reports field name OFF_SEASON_FLG with a field size of 1.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class OffSeasonFlagLookup_Gen extends AbstractComponentLookup<OffSeasonFlagLookup> {

  private static final int FIELD_SIZE = 1;

  @Override
  public String fieldName() {
    return "OFF_SEASON_FLG                ";
  }

  public int getFieldSize() {
    return FIELD_SIZE;
  }


  public boolean isYes() {
    return getLookup().equals(OffSeasonFlagLookup.constants.YES);
  }


  public boolean isNo() {
    return getLookup().equals(OffSeasonFlagLookup.constants.NO);
  }

}
