/*
 * Declares the field names for the information and field-completion query page. HEADER lists the
 * request inputs, such as ACTION and the ids or date each action needs. The outer fields name the
 * values read can put in its reply.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmNCLmv10InfoAndFieldCompletion_Gen extends QueryPageMaintenance {
  public interface STRUCTURE {
    interface HEADER {
      /**
       * Chooses the branch in read. The reply field of the same name carries result codes such as
       * VALID_SDO or VALID_BOOK.
       */
      final StringHeaderField ACTION = new StringHeaderField("ACTION");

      /**
       * Carries the record id looked up by the sapInfo action.
       */
      final StringHeaderField ELEM_NAME = new StringHeaderField("ELEM_NAME");

      /**
       * MOB_NUM, ADDRESS, EMAILID and CM_FATHER_NAME also exist as outer fields. read fills those
       * outer fields, not these header ones.
       */
      final StringHeaderField MOB_NUM = new StringHeaderField("MOB_NUM");

      final StringHeaderField ADDRESS = new StringHeaderField("ADDRESS");

      final StringHeaderField EMAILID = new StringHeaderField("EMAILID");

      final StringHeaderField CM_FATHER_NAME = new StringHeaderField("CM_FATHER_NAME");

      final StringHeaderField SP_ID = new StringHeaderField("SP_ID");

      final StringHeaderField FA_ID = new StringHeaderField("FA_ID");

      final StringHeaderField SDO_CODE = new StringHeaderField("SDO_CODE");

      final StringHeaderField BOOK_NO = new StringHeaderField("BOOK_NO");

      final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

      /**
       * The only date input. The activateSa action passes it to activateOrTerminate.
       */
      final DateHeaderField OD_ARS_DT = new DateHeaderField("OD_ARS_DT");
    }
    final StringField ACCT_ID = new StringField("ACCT_ID");

    final StringField ACTION = new StringField("ACTION");

    final StringField ADDRESS = new StringField("ADDRESS");

    final StringField BOOK_NO = new StringField("BOOK_NO");

    final StringField CM_FATHER_NAME = new StringField("CM_FATHER_NAME");

    /**
     * Filled by read with four comma-joined columns of the looked-up record.
     */
    final StringField CUSTOMER_NAME = new StringField("CUSTOMER_NAME");

    final StringField DESG = new StringField("DESG");

    final StringField ELEM_NAME = new StringField("ELEM_NAME");

    final StringField EMAILID = new StringField("EMAILID");

    final StringField FA_ID = new StringField("FA_ID");
    
    final StringField MOB_NUM = new StringField("MOB_NUM");

    /**
     * MR_CYC_CD and MR_RTE_CD are set only by the meteredCyc action, from the first matching row.
     */
    final StringField MR_CYC_CD = new StringField("MR_CYC_CD");
    
    final StringField MR_RTE_CD = new StringField("MR_RTE_CD");

    final DateField OD_ARS_DT = new DateField("OD_ARS_DT");

    final StringField SDO_CODE = new StringField("SDO_CODE");
  }

  public interface DEFAULTS {
  }
}
