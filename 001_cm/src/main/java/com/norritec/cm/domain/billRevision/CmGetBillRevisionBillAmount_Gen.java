/*
 * Holds the field constants for CmGetBillRevisionBillAmount: the REVISED_BILL_ID header it reads
 * and the BR_ADJ_AMT string field that carries the computed bill amount. DEFAULTS declares
 * nothing.
 */
package com.norritec.cm.domain.billRevision;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmGetBillRevisionBillAmount_Gen extends QueryPageMaintenance {

  // Structure definition interface
  public interface STRUCTURE {

    static final StringField BR_ADJ_AMT =
    	new StringField( "BR_ADJ_AMT" );

    public interface HEADER {
      public static final StringHeaderField REVISED_BILL_ID =
        new StringHeaderField( "REVISED_BILL_ID" );

    }

  }

  public interface DEFAULTS {
  }
}
