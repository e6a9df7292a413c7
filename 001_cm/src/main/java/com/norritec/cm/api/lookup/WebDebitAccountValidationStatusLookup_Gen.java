/*
 * Wraps one WebDebitAccountValidationStatusLookup value and answers, through four boolean tests,
 * which status constant it equals. Each test calls equals on getLookup(), so a null there throws
 * NullPointerException, and a constant not yet set makes its test false.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class WebDebitAccountValidationStatusLookup_Gen extends
        AbstractComponentLookup<WebDebitAccountValidationStatusLookup> {

    @Override
    public String fieldName() {
        // The three trailing spaces are part of the value, padding the name to 30 characters.
        return "WEB_DEBIT_ACCT_VAL_STAT_FLG   ";
    }

    public boolean isValidationInProgress() {
        return this.getLookup().equals(WebDebitAccountValidationStatusLookup.constants.VALIDATION_IN_PROGRESS);
    }

    public boolean isAccountInvalid() {
        return this.getLookup().equals(WebDebitAccountValidationStatusLookup.constants.ACCOUNT_INVALID);
    }

    public boolean isError() {
        return this.getLookup().equals(WebDebitAccountValidationStatusLookup.constants.ERROR);
    }

    public boolean isAccountValid() {
        return this.getLookup().equals(WebDebitAccountValidationStatusLookup.constants.ACCOUNT_VALID);
    }

}
