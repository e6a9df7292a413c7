/*
 * Declares the field keys that CmUpdateLpsc reads from its DataElement and fixes their Java types:
 * MoneyField yields Money, BigDecimalField yields BigDecimal and StringField yields String,
 * matching the fields they are assigned to. HEADER and DEFAULTS declare nothing.
 */
package com.norritec.cm.domain.billing.lpc.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;

abstract class CmUpdateLpsc_Gen extends QueryPageMaintenance {

  public interface STRUCTURE {

    public static final StringField ADJ_ID = new StringField("ADJ_ID");
    public static final StringField BILL_ID = new StringField("BILL_ID");
    public static final MoneyField CUR_AMT = new MoneyField("CUR_AMT");
    public static final BigDecimalField LPS_AMT = new BigDecimalField("LPS_AMT");
    public static final StringField SA_ID = new StringField("SA_ID");
    public static final StringField STAT_FLAG = new StringField("STAT_FLAG");

    public interface HEADER {
    }
  }

  public interface DEFAULTS {

  }

}
