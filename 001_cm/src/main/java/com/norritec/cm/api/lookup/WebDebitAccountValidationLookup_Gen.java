/*
 * Binds lookups to WEB_DEBIT_ACCT_VAL_FLG and answers isYes and isNo by equals between getLookup()
 * and the matching constants field, which is read at call time.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class WebDebitAccountValidationLookup_Gen extends AbstractComponentLookup<WebDebitAccountValidationLookup> {

	@Override
	public String fieldName() {
		return "WEB_DEBIT_ACCT_VAL_FLG        ";
	}

	public boolean isYes() {
		return this.getLookup().equals(WebDebitAccountValidationLookup.constants.YES);
	}

	public boolean isNo() {
		return this.getLookup().equals(WebDebitAccountValidationLookup.constants.NO);
	}
}
