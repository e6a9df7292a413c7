/*
 * Declares the field names that CmAdvPayChar uses in the QueryPageMaintenance read flow: the
 * ACCT_ID header it reads and the STATE_LBL field it writes back.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmAdvPayChar_Gen extends QueryPageMaintenance{
public interface DEFAULTS{
}
public interface STRUCTURE{
StringField STATE_LBL = new StringField("STATE_LBL");
interface HEADER{
StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
}
}
}
