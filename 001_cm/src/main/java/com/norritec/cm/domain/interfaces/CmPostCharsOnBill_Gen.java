/*
 * Base for CmPostCharsOnBill: declares the flat request structure the subclass reads, with a bill
 * id, two characteristic type/value pairs and four site-detail fields. DEFAULTS and HEADER declare
 * nothing.
 */
package com.norritec.cm.domain.interfaces;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;

abstract class CmPostCharsOnBill_Gen extends QueryPageMaintenance {

  public CmPostCharsOnBill_Gen() {
    super();
  }

  public interface DEFAULTS {}

  /**
   * In the subclass, CHAR_TYPE pairs with CHAR_ADHOC_VAL and CHAR_TYPE_CD pairs with
   * ADHOC_CHAR_VAL. EXCEPTION, MOB_NUM, GIS_POLE_ID and NEW_MTRSRLNO feed the site-info record.
   */
  public interface STRUCTURE {
    StringField BILL_ID = new StringField("BILL_ID");

    StringField CHAR_TYPE = new StringField("CHAR_TYPE");

    StringField CHAR_ADHOC_VAL = new StringField("CHAR_ADHOC_VAL");

    StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

    StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

    StringField EXCEPTION = new StringField("EXCEPTION");

    StringField MOB_NUM = new StringField("MOB_NUM");

    StringField GIS_POLE_ID = new StringField("GIS_POLE_ID");

    StringField NEW_MTRSRLNO = new StringField("NEW_MTRSRLNO");

    interface HEADER {}
  }
}
