/*
 * Declares the page structure that the charge calculation service works with. HEADER lists the
 * seven input fields that read takes from the page header and trims: adjustment type codes, the
 * two interest rates, the service agreement type suffix and the account id. CM_COMPLETE_SW is the
 * output field that is set to DONE once the calculation has run. Extending AbstractPageMaintenance
 * supplies the add, change, delete and read hooks that the subclass overrides.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmLpsChargCalculationBusinessService_Gen extends AbstractPageMaintenance {

  public static interface DEFAULTS {
  }

  public static interface STRUCTURE {

    public static interface HEADER {

      public static final StringHeaderField CM_LPC_SA_TYP_CD = new StringHeaderField(
          "CM_LPC_SA_TYP_CD");

      public static final StringHeaderField CM_LPCADJ_TYP_PY_CD = new StringHeaderField(
          "CM_LPCADJ_TYP_PY_CD");

      public static final StringHeaderField CM_LPCADJ_TYP_CY_CD = new StringHeaderField(
          "CM_LPCADJ_TYP_CY_CD");

      public static final StringHeaderField CM_LPCADJ_TYPCD = new StringHeaderField(
          "CM_LPCADJ_TYPCD");

      public static final StringHeaderField CM_LESS91DAYS_INTR = new StringHeaderField(
          "CM_LESS91DAYS_INTR");

      public static final StringHeaderField CM_MORE90DAYS_INTR = new StringHeaderField(
          "CM_MORE90DAYS_INTR");

      public static final StringHeaderField CM_ACCOUNT = new StringHeaderField(
          "CM_ACCOUNT");
    }

    public static final StringField CM_COMPLETE_SW = new StringField(
        "CM_COMPLETE_SW");
  }
}
