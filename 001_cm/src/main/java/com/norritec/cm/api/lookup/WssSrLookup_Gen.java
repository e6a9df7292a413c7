/*
 * Wraps a WssSrLookup value and offers 23 boolean tests, one per WssSrLookup.Constants field. Each
 * test calls equals on getLookup() with the shared constant, so the results depend on
 * Constants.initialize having run. A null from getLookup() throws NullPointerException.
 */
package com.norritec.cm.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

public class WssSrLookup_Gen extends AbstractComponentLookup<WssSrLookup> {

    @Override
    public String fieldName() {
        // Thirty characters including trailing spaces, and the padding is part of the value. It
        // differs from the CM-WSS-CC name only in SR versus CC.
        return "CM-WSS-SR                     ";
    }

    public boolean isCotWss() {
        return this.getLookup().equals(WssSrLookup.constants.COT_WSS);
    }

    public boolean isDvMtrTst() {
        return this.getLookup().equals(WssSrLookup.constants.DV_MTR_TST);
    }

    public boolean isCustReDisc() {
        // True only for the value with code CUST. CUST_DISCONNECTION_THROUGH_W_S_S has code DIWS
        // and its own test further down.
        return this.getLookup().equals(WssSrLookup.constants.CUST_RE_DISC);
    }

    public boolean isMvMtrShft() {
        return this.getLookup().equals(WssSrLookup.constants.MV_MTR_SHFT);
    }

    public boolean isPuMtrShft() {
        return this.getLookup().equals(WssSrLookup.constants.PU_MTR_SHFT);
    }

    public boolean isPvMtrShft() {
        return this.getLookup().equals(WssSrLookup.constants.PV_MTR_SHFT);
    }

    public boolean isLoadEnhancement() {
        return this.getLookup().equals(WssSrLookup.constants.LOAD_ENHANCEMENT);
    }

    public boolean isPvmtrrepWss() {
        return this.getLookup().equals(WssSrLookup.constants.PVMTRREP_WSS);
    }

    public boolean isBillrevWss() {
        // Tests BRWS only: a BILL_REVISION value (BRCT) returns false here and true from
        // isBillRevision.
        return this.getLookup().equals(WssSrLookup.constants.BILLREV_WSS);
    }

    public boolean isDvmtrrepWss() {
        return this.getLookup().equals(WssSrLookup.constants.DVMTRREP_WSS);
    }

    public boolean isCatChange() {
        return this.getLookup().equals(WssSrLookup.constants.CAT_CHANGE);
    }

    public boolean isMvMtrTst() {
        return this.getLookup().equals(WssSrLookup.constants.MV_MTR_TST);
    }

    public boolean isPuMtrTst() {
        return this.getLookup().equals(WssSrLookup.constants.PU_MTR_TST);
    }

    public boolean isMvmtrrepWss() {
        return this.getLookup().equals(WssSrLookup.constants.MVMTRREP_WSS);
    }

    public boolean isPvMtrTst() {
        return this.getLookup().equals(WssSrLookup.constants.PV_MTR_TST);
    }

    public boolean isCustDisconnectionThroughWSS() {
        return this.getLookup().equals(WssSrLookup.constants.CUST_DISCONNECTION_THROUGH_W_S_S);
    }

    public boolean isPumtrrepWss() {
        return this.getLookup().equals(WssSrLookup.constants.PUMTRREP_WSS);
    }

    public boolean isTransferConn() {
        return this.getLookup().equals(WssSrLookup.constants.TRANSFER_CONN);
    }

    public boolean isCatchngWss() {
        // Tests CTCH only; CAT_CHANGE, with code CATC, is checked by isCatChange instead.
        return this.getLookup().equals(WssSrLookup.constants.CATCHNG_WSS);
    }

    public boolean isDvMtrShft() {
        return this.getLookup().equals(WssSrLookup.constants.DV_MTR_SHFT);
    }

    public boolean isLdchngWss() {
        return this.getLookup().equals(WssSrLookup.constants.LDCHNG_WSS);
    }

    public boolean isBillRevision() {
        return this.getLookup().equals(WssSrLookup.constants.BILL_REVISION);
    }

    public boolean isDataCorrectionThroughWSS() {
        // This is the last of the 23 tests. A value that equals none of the constants makes every
        // test false.
        return this.getLookup().equals(WssSrLookup.constants.DATA_CORRECTION_THROUGH_W_S_S);
    }

}
