/*
 * Carries the field name, its size and the status checks for status lookup values; each check
 * casts getLookup() and compares it by equals with one shared constant.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class BrStatusLookup_Gen extends AbstractComponentLookup<BrStatusLookup> {
    /**
     * Two characters, matching the digits of codes such as "10  " rather than the four-character
     * padded form used when the constants are fetched.
     */
    private static final int FIELD_SIZE = 2;

    public BrStatusLookup_Gen() {
    }

    public String fieldName() {
        return "BR_STATUS_FLG                 ";
    }

    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isBillCompleted() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.BILL_COMPLETED);
    }
    
    public boolean isRejected() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.REJECTED);
    }
    
    public boolean isApproved() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.APPROVED);
    }
    
    public boolean isSent() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.SENT);
    }
    
    public boolean isPending() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.PENDING);
    }
    
    public boolean isCancel() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.CANCEL);
    }

    /**
     * SUBMIT shares code "20  " with CANCEL, so this gives the same answer as isCancel for any
     * value; isExpired below likewise mirrors isBillCompleted through code "60  ".
     */
    public boolean isSubmit() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.SUBMIT);
    }
    
    public boolean isExpired() {
        return ((BrStatusLookup) getLookup()).equals(BrStatusLookup.constants.EXPIRED);
    }
}
