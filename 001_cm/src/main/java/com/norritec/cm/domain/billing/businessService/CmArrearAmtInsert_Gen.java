/*
 * Declares the field names for CmArrearAmtInsert: header CHAR_FLD3 brings the account id and
 * CHAR_FLD4 the arrear amount, while output CHAR_FLD1 returns the account's division id.
 */
package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;

abstract class CmArrearAmtInsert_Gen extends QueryPageMaintenance{
public interface DEFAULTS{
}
public interface STRUCTURE{
StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
StringField CHAR_FLD2 = new StringField("CHAR_FLD2");
interface HEADER{
StringHeaderField CHAR_FLD4 = new StringHeaderField("CHAR_FLD4");
StringHeaderField CHAR_FLD3 = new StringHeaderField("CHAR_FLD3");
}
}
}
