/*
 * Answers isPdd by comparing getLookup() with the shared PDD constant, and gives PDD_OPT_TYP_FLG
 * as its field name.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class PddLookup_Gen extends AbstractComponentLookup<PddLookup> {

  @Override
  public String fieldName() {
    return "PDD_OPT_TYP_FLG               ";
  }


  public boolean isPdd() {
    return getLookup().equals(PddLookup.constants.PDD);
  }

}
