/*
 * Declares the field names used by CmAdvPaymtThroughWSS. CHAR_VAL brings in the eligibility flag
 * and ACCT_ID the account, while STATUS_LBL and DESCR carry back the S or F outcome and the
 * rejection text.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmAdvPaymtThroughWSS_Gen extends QueryPageMaintenance{
public interface DEFAULTS{
}
public interface STRUCTURE{
StringField DESCR = new StringField("DESCR");
StringField STATUS_LBL = new StringField("STATUS_LBL");
interface HEADER{
StringHeaderField CHAR_VAL = new StringHeaderField("CHAR_VAL");
StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
}
}
}
