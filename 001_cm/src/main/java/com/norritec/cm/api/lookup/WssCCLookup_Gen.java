/*
 * Wraps a WssCCLookup value with one equality test per Constants field. Each test compares
 * getLookup() with the shared instance that WssCCLookup.Constants.initialize stores.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class WssCCLookup_Gen extends AbstractComponentLookup<WssCCLookup> {

    @Override
    public String fieldName() {
        // Padded with trailing spaces to 30 characters, and the spaces are part of the returned
        // name.
        return "CM-WSS-CC                     ";
    }

    public boolean isDvMtrRep() {
        // Calling equals on getLookup() throws NullPointerException if getLookup() returns null.
        return this.getLookup().equals(WssCCLookup.constants.DV_MTR_REP);
    }

    public boolean isSrFail() {
        return this.getLookup().equals(WssCCLookup.constants.SR_FAIL);
    }

    public boolean isBcDpBill() {
        return this.getLookup().equals(WssCCLookup.constants.BC_DP_BILL);
    }

    public boolean isPuMtrRep() {
        return this.getLookup().equals(WssCCLookup.constants.PU_MTR_REP);
    }

    public boolean isMvMtrRep() {
        return this.getLookup().equals(WssCCLookup.constants.MV_MTR_REP);
    }

    public boolean isPvMtrRep() {
        return this.getLookup().equals(WssCCLookup.constants.PV_MTR_REP);
    }

}
