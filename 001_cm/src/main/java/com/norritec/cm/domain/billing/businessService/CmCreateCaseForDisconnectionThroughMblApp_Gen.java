/*
 * Declares the page fields of the disconnection-case service: ACCT_ID as header input, plus
 * CHAR_FLD1 and DESCR, which the subclass fills with a status flag and a message.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCreateCaseForDisconnectionThroughMblApp_Gen extends QueryPageMaintenance {
   public interface DEFAULTS {
   }

   public interface STRUCTURE {
      StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
      StringField DESCR = new StringField("DESCR");

      public interface HEADER {
         StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      }
   }


}
