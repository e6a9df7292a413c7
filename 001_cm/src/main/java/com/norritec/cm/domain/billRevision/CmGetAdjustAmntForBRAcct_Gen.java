/*
 * Holds the field constants for CmGetAdjustAmntForBRAcct: the BR_ID header it reads and the
 * BR_ADJ_AMT string field it writes. DEFAULTS declares nothing.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetAdjustAmntForBRAcct_Gen extends QueryPageMaintenance {

  // Structure definition interface
  public interface STRUCTURE {

    static final StringField BR_ADJ_AMT =
    	new StringField( "BR_ADJ_AMT" );

    public interface HEADER {
      public static final StringHeaderField BR_ID =
        new StringHeaderField( "BR_ID" );

    }

  }

  public interface DEFAULTS {
  }
}
