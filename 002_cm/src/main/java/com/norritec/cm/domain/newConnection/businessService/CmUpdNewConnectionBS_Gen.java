/*
 * Names the fields of the new-connection service structure. change reads CAMPAIGN_CD, PACKAGE_ID,
 * START_DT, PER_ID and ENRL_ID; read writes ENRL_ID, PER_ID, PREM_ID and ACCT_ID.
 */
package com.norritec.cm.domain.newConnection.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.StringField;

/**
 * Modify and update any data
 */
@SuppressWarnings("unused")
abstract class CmUpdNewConnectionBS_Gen extends QueryPageMaintenance {
  // ========================================================
  // Structure Definition
  // ========================================================
  static public interface STRUCTURE {
    /**
     * Empty: the structure has no header fields.
     */
    static public interface HEADER {
    }

    static public StringField ACCT_ID = new StringField("ACCT_ID");
    static public StringField CAMPAIGN_CD = new StringField("CAMPAIGN_CD");
    static public StringField ENRL_ID = new StringField("ENRL_ID");
    static public StringField PACKAGE_ID = new StringField("PACKAGE_ID");
    static public StringField PER_ID = new StringField("PER_ID");
    static public StringField PREM_ID = new StringField("PREM_ID");
    /**
     * The only DateField, so get yields the Date that change turns into request text with
     * toString.
     */
    static public DateField START_DT = new DateField("START_DT");
  }

  static public interface DEFAULTS {
  }
}
