/*
 * Declares the field names of a query page maintenance as typed constants: five string fields (a
 * case id and four numbered character fields) under STRUCTURE and four header fields (three
 * character fields and an account id) under HEADER, while DEFAULTS holds nothing. Code can name
 * these constants instead of repeating the raw field strings.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

@SuppressWarnings({"all","unused"})
abstract class CmCreateCaseForInstallmentScheme_Gen extends QueryPageMaintenance {

  public interface DEFAULTS {
  }

  public interface STRUCTURE {
    static final StringField CASE_ID = new StringField("CASE_ID");

    static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

    static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

    static final StringField CHAR_FLD5 = new StringField("CHAR_FLD5");

    static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

    /**
     * Header entries use StringHeaderField and sit in their own nested interface, apart from the
     * StringField entries declared directly in STRUCTURE.
     */
    public interface HEADER {
      static final StringHeaderField CHAR_FLD7 = new StringHeaderField("CHAR_FLD7");

      static final StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");

      static final StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");

      static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }
  }
}
