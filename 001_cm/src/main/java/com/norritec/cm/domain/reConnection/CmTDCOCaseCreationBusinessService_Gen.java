/*
 * Declares the header fields that the case creation service reads, the final account ids and the
 * case type code, plus an IN_ERROR_SW boolean field.
 */
package com.norritec.cm.domain.reConnection;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmTDCOCaseCreationBusinessService_Gen extends QueryPageMaintenance {

  public interface STRUCTURE {

    public interface HEADER {

      /**
       * Read as a comma-separated list of account ids, where anything after '#' in an entry is
       * ignored.
       */
      StringHeaderField FINAL_ACCOUNT_IDS = new StringHeaderField("FINAL_ACCOUNT_IDS");

      StringHeaderField CASE_TYPE_CD = new StringHeaderField("CASE_TYPE_CD");
    }

    BooleanField IN_ERROR_SW = new BooleanField("IN_ERROR_SW");
  }

  public interface DEFAULTS {

  }

}
