/*
 * Holds the field constants for a query page: one string field under STRUCTURE and two header
 * string fields under HEADER, each built from text identical to its constant's name.
 */
package com.norritec.cm.domain;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGenericFunctionCallBs_Gen extends QueryPageMaintenance {

  public interface STRUCTURE {
    public static StringField FLD_VAL9 = new StringField("FLD_VAL9");

    public interface HEADER {
      public static StringHeaderField FLD_VAL4 = new StringHeaderField("FLD_VAL4");
      public static StringHeaderField FLD_VAL2 = new StringHeaderField("FLD_VAL2");
    }


  }

  public interface DEFAULTS {
  }

}
