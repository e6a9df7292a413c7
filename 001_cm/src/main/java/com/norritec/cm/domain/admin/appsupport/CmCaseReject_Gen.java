/*
 * Declares the input structure for CmCaseReject: a CASE_ID field and the CASE_ID page header field
 * that read uses to select the case, with no defaults.
 */
package com.norritec.cm.domain.admin.appsupport;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmCaseReject_Gen extends QueryPageMaintenance {

  public interface STRUCTURE {
    StringField CASE_ID = new StringField("CASE_ID");

    interface HEADER {
      StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
    }
  }

  public interface DEFAULTS {
  }
}
