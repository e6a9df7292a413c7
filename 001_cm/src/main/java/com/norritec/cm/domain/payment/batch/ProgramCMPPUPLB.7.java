package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.annotations.GroupRef;
import com.norritec.base.api.program.annotations.StringFieldRef;
import com.norritec.base.api.program.annotations.VarCharBindGroupRef;
import com.norritec.base.api.program.sql.VarCharBindableGroup;
import com.norritec.base.api.program.standard.SubprogramCICZCLSN;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.Record;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.RecordCICZCLSDFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;

/**
 * Payment upload batch program. Reads payment staging rows, looks up account ids for
 * each row, and records validation errors.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen,
        BatchProgramCrsCls {

    /*
     * GC200-GET-PAYMENT-STG-DATA Retrieve payments and total their amounts.
     */
    protected void perform_GC200_GET_PAYMENT_STG_DATA() {
        NumberField totPayAmt = getWWrk().refTotPayAmt();
        // The total restarts at zero on every call, and the Init flag makes GC210 open the cursor
        // on its first call.
        totPayAmt.setToZero();
        WFlags.SPaysStatusFlgStringField sPaysStatusFlg = getWFlags().refSPaysStatusFlg();
        sPaysStatusFlg.setSPaysInit();

        // This priming read fills S-PAYS-OUT-DATA, or sets No-More, before the loop condition is
        // first tested.
        perform_GC210_GET_NEXT_PAYS_ROW();

        /*
         * Reference working storage data.
         */
        SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
        SPays.SPaysOutData sPaysOutData = getSPays().refSPaysOutData();
        WWrk.PayColl payColl = getWWrk().refPayColl();
        RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
        ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
        ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
        NumberField messageCatNbrOfWLit = getWLit().refMessageCatNbr();
        NumberField messageCatNbrOfZmsgn = getZMSGN().refMessageCatNbr();
        NumberField parmCount = parmGroup.refParmCount();
        NumberField payInfoCnt = payColl.refPayInfoCnt();
        RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
        RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();

        StringField extBatchId = sMainOutData.refExtBatchId();
        StringField extReferenceId = sMainOutData.refExtReferenceId();
        StringField extSourceId = sMainOutData.refExtSourceId();
        StringField extTransmitId = sMainOutData.refExtTransmitId();

        /*
         * For each payment, store payment details in working storage, find suspense
         * account or account id, and accumulate payment amount.
         */
        while (!sPaysStatusFlg.isSPaysNoMore() && !programStatus.isStatusError()) {
            // Entries are 1-based: the count is raised first, and the new value indexes this row's
            // slot.
            payInfoCnt.setValue(payInfoCnt.add(1L));

            NumberField payAmt = sPaysOutData.refPayAmt();
            payInfo.get(payInfoCnt).refPayAmt().setValue(payAmt);

            StringField matchTypeCd = sPaysOutData.refMatchTypeCd();
            payInfo.get(payInfoCnt).refMatchTypeCd().setValue(matchTypeCd);

            StringField matchVal = sPaysOutData.refMatchVal();
            payInfo.get(payInfoCnt).refMatchVal().setValue(matchVal);
            // The switch starts at No for every row. Only GC240, outside account uploads, sets it
            // to Yes.
            payInfo.get(payInfoCnt).refSuspenseSw().setSwNo();
            // The amount is added before any lookup, so the total includes every fetched row. Rows
            // of 100.00 and 50.25 give 150.25, which must equal the tender amount exactly.
            totPayAmt.setValue(totPayAmt.add(payAmt));

            StringField vcData = getCLSD().refZclsd().refVcData();
            vcData.initialize();

            StringField custId = sPaysOutData.refCustId();
            vcData.setValue(custId);

            RecordCICZCLSDFragment.Zclsd.OptionLenNumberField optionLen = getCLSD().refZclsd().refOptionLen();
            optionLen.setOptionLong();

            // VcLen is read right after this call, so VcData and the option length must be set
            // before it.
            SubprogramCICZCLSN.invoke(this);

            // A customer id longer than the account id column cannot be looked up directly.
            NumberField vcLen = getCLSD().refZclsd().refVcLen();
            // The old-account lookup binds the customer id as a 36-character value, so blanking
            // the account id here sends a long id to GC230 instead of GC220's 10-character column.
            if (vcLen.greaterThan(10L)) {
                payInfo.get(payInfoCnt).refAcctId().setToSpaces();
            } else {
                // Get account id for the payment.

                perform_GC220_GET_ACCT_ID();
            }

            if (payInfo.get(payInfoCnt).refAcctId().isSpaces()) {
                // A non-blank count from S-CNTOACCT stops the run instead of choosing one of the
                // old accounts.
                perform_GC250_COUNT_DUP_OLD_ACCT();

                StringField cntx = getSCntoacct().refSCntoacctOutData().refCntx();
                if (!cntx.isSpaces()) {
                    // Setting the error status ends the loop, and the next row is never fetched
                    // because the fetch below only runs while the status is OK.
                    programStatus.setStatusError();
                    messageSeverity.setSeverityError();
                    getSubSystemMessageNumber().setUplbDupOldAcctIdPay();
                    messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
                    // The parameter count must match the slots filled below. The fifth slot holds
                    // the customer id.
                    parmCount.setValue(5L);
                    parmColl.get(1).refMessageParm().setValue(extSourceId);
                    parmColl.get(2).refMessageParm().setValue(extTransmitId);
                    parmColl.get(3).refMessageParm().setValue(extBatchId);
                    parmColl.get(4).refMessageParm().setValue(extReferenceId);
                    parmColl.get(5).refMessageParm().setValue(custId);
                } else {
                    perform_GC230_GET_OLD_ACCT_ID();
                }
            }

            // After an error, the suspense lookup, the currency check and the next fetch are all
            // skipped.
            if (programStatus.isStatusOk()) {
                if (payInfo.get(payInfoCnt).refAcctId().isSpaces()) {
                    perform_GC240_GET_SUSPENSE_ACCT_ID();
                }

                // Every lookup branch also sets the currency, so each payment is checked against
                // the main record's currency.
                if (!payInfo.get(payInfoCnt).refCurrencyCd().equalTo(sMainOutData.refCurrencyCdD())) {
                    programStatus.setStatusError();
                    messageSeverity.setSeverityError();
                    getSubSystemMessageNumber().setUplbCurrencyNotMatch();
                    messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
                    parmCount.setValue(4L);
                    parmColl.get(1).refMessageParm().setValue(extSourceId);
                    parmColl.get(2).refMessageParm().setValue(extTransmitId);
                    parmColl.get(3).refMessageParm().setValue(extBatchId);
                    parmColl.get(4).refMessageParm().setValue(extReferenceId);
                }

                // Get next payment row

                perform_GC210_GET_NEXT_PAYS_ROW();
            }
        }

        // Flag an error if the sum of payment amounts does not equal the tender amount.

        if (programStatus.isStatusOk()) {
            NumberField tenderAmt = sMainOutData.refTenderAmt();

            // With no staging rows, a single entry carries the whole tender amount on the temp
            // account, with blank match fields, and the total check is skipped.
            if (payInfoCnt.equalTo(0L)) {
                payInfoCnt.setValue(payInfoCnt.add(1L));

                payInfo.get(payInfoCnt).refPayAmt().setValue(tenderAmt);

                // Move temp account data

                StringField acctId = getWWrk().refTempData().refAcctId();
                payInfo.get(payInfoCnt).refAcctId().setValue(acctId);
                payInfo.get(payInfoCnt).refMatchTypeCd().setToSpaces();
                payInfo.get(payInfoCnt).refMatchVal().setToSpaces();

                WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();
                // This uses the same mode test as GC240, so the single entry is flagged as
                // suspense only outside account uploads.
                if (mainUploadFlg.isMainUploadAcct() || mainUploadFlg.isMainUploadOldAcct()) {
                    payInfo.get(payInfoCnt).refSuspenseSw().setSwNo();
                } else {
                    payInfo.get(payInfoCnt).refSuspenseSw().setSwYes();
                }
            } else {
                // The comparison is exact. A tender of 150.00 against rows of 100.00 and 50.25 is
                // an error.
                if (!totPayAmt.equalTo(tenderAmt)) {
                    programStatus.setStatusError();
                    messageSeverity.setSeverityError();
                    getSubSystemMessageNumber().setUplbAmtNotEqual();
                    messageCatNbrOfZmsgn.setValue(messageCatNbrOfWLit);
                    parmCount.setValue(4L);
                    parmColl.get(1).refMessageParm().setValue(extSourceId);
                    parmColl.get(2).refMessageParm().setValue(extTransmitId);
                    parmColl.get(3).refMessageParm().setValue(extBatchId);
                    parmColl.get(4).refMessageParm().setValue(extReferenceId);
                }
            }
        } else {
            // Forcing No-More makes GC210 skip the open and fetch and only close the cursor, so a
            // loop that stopped on an error still closes it.
            sPaysStatusFlg.setSPaysNoMore();
            perform_GC210_GET_NEXT_PAYS_ROW();
        }
    }

    /*
     * GC210-GET-NEXT-PAYS-ROW Open cursor if not opened, get next row, and close
     * cursor when no more rows.
     */
    protected void perform_GC210_GET_NEXT_PAYS_ROW() {
        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
        StringField sqlNameOfSPays = getSPays().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        WFlags.SPaysStatusFlgStringField sPaysStatusFlg = getWFlags().refSPaysStatusFlg();

        // The cursor is keyed by the four external ids of the main record.
        if (sPaysStatusFlg.isSPaysInit()) {
            SPays.SPaysInData sPaysInData = getSPays().refSPaysInData();
            sPaysInData.initialize();

            SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

            StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
            StringField extSourceIdOfSPays = sPaysInData.refExtSourceId();
            extSourceIdOfSPays.setValue(extSourceIdOfSMain);

            StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
            StringField extTransmitIdOfSPays = sPaysInData.refExtTransmitIdVc().refValue();
            extTransmitIdOfSPays.setValue(extTransmitIdOfSMain);

            StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
            StringField extBatchIdOfSPays = sPaysInData.refExtBatchId();
            extBatchIdOfSPays.setValue(extBatchIdOfSMain);

            StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
            StringField extReferenceIdOfSPays = sPaysInData.refExtReferenceId();
            extReferenceIdOfSPays.setValue(extReferenceIdOfSMain);

            // Open cursor.

            sqlAction.setActionOpen();
            sqlNameOfZsqln.setValue(sqlNameOfSPays);

            perform_ZS000_EXEC_SQL();

            // If the open fails, the flag stays Init, so neither the fetch nor the close below
            // runs in this call.
            if (sqlRtncd.isRtncdOk()) {
                sPaysStatusFlg.setSPaysMore();
            } else {
                errSection.setValue("GC210 OPEN");
                perform_ZZ000_SQL_ERROR();
            }
        }

        if (sPaysStatusFlg.isSPaysMore()) {
            SPays.SPaysOutData sPaysOutData = getSPays().refSPaysOutData();
            // Clearing the out data first keeps values from the previous row from surviving a
            // fetch that returns no row.
            sPaysOutData.initialize();

            // Fetch data

            sqlAction.setActionFetch();
            sqlNameOfZsqln.setValue(sqlNameOfSPays);

            perform_ZS000_EXEC_SQL();

            if (!sqlRtncd.isRtncdOk()) {
                // End of data is the normal exit. The flag becomes No-More, and the close below
                // runs in the same call.
                if (sqlRtncd.isRtncdEnd()) {
                    sPaysStatusFlg.setSPaysNoMore();
                } else {
                    errSection.setValue("GC210 FETCH");
                    perform_ZZ000_SQL_ERROR();
                }
            }
        }

        if (sPaysStatusFlg.isSPaysNoMore()) {

            // Close cursor.

            sqlAction.setActionClose();
            sqlNameOfZsqln.setValue(sqlNameOfSPays);

            perform_ZS000_EXEC_SQL();

            if (!sqlRtncd.isRtncdOk()) {
                errSection.setValue("GC210 CLOSE");
                perform_ZZ000_SQL_ERROR();
            }
        }
    }

    /*
     * GC220-GET-ACCT-ID Retrieve account data.
     */
    protected void perform_GC220_GET_ACCT_ID() {
        SAcct.SAcctInData sAcctInData = getSAcct().refSAcctInData();
        sAcctInData.initialize();

        StringField custIdOfSAcct = sAcctInData.refCustId();
        StringField custIdOfSPays = getSPays().refSPaysOutData().refCustId();
        custIdOfSAcct.setValue(custIdOfSPays);

        SAcct.SAcctOutData sAcctOutData = getSAcct().refSAcctOutData();
        sAcctOutData.initialize();

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionSelect();

        StringField sqlNameOfSAcct = getSAcct().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSAcct);

        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // End (no row) is not an error. The account id then stays blank, because the out data was
        // initialized before the select.
        if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
            StringField errSection = getZSQLN().refMsgInfo().refErrSection();
            errSection.setValue("GC220 SELECT");
            perform_ZZ000_SQL_ERROR();
        }

        StringField acctId = sAcctOutData.refAcctId();
        // The slot's account id is only written when a row was found, so the blank test in the
        // loop decides the next lookup.
        if (!acctId.isSpaces()) {
            WWrk.PayColl payColl = getWWrk().refPayColl();
            ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
            NumberField payInfoCnt = payColl.refPayInfoCnt();

            payInfo.get(payInfoCnt).refAcctId().setValue(acctId);
            payInfo.get(payInfoCnt).refCurrencyCd().setValue(sAcctOutData.refCurrencyCd());
        }
    }

    /*
     * GC230-GET-OLD-ACCT-ID Reads old account table.
     */
    protected void perform_GC230_GET_OLD_ACCT_ID() {
        SOacct.SOacctInData sOacctInData = getSOacct().refSOacctInData();
        sOacctInData.initialize();

        StringField custIdOfSOacct = sOacctInData.refCustIdVc().refValue();
        StringField custIdOfSPays = getSPays().refSPaysOutData().refCustId();
        custIdOfSOacct.setValue(custIdOfSPays);

        SOacct.SOacctOutData sOacctOutData = getSOacct().refSOacctOutData();
        sOacctOutData.initialize();

        RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
        RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
        sqlAction.setActionSelect();

        StringField sqlNameOfSOacct = getSOacct().refSqlName();
        StringField sqlNameOfZsqln = sqlInfo.refSqlName();
        sqlNameOfZsqln.setValue(sqlNameOfSOacct);

        perform_ZS000_EXEC_SQL();

        RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
        // A More return code is also accepted here, so a customer id matching several old-account
        // rows is not reported as an error.
        if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd() && !sqlRtncd.isRtncdMore()) {
            StringField errSection = getZSQLN().refMsgInfo().refErrSection();
            errSection.setValue("GC230 SELECT");
            perform_ZZ000_SQL_ERROR();
        }

        StringField acctId = sOacctOutData.refAcctId();
        if (!acctId.isSpaces()) {
            WWrk.PayColl payColl = getWWrk().refPayColl();
            ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
            NumberField payInfoCnt = payColl.refPayInfoCnt();

            payInfo.get(payInfoCnt).refAcctId().setValue(acctId);
            payInfo.get(payInfoCnt).refCurrencyCd().setValue(sOacctOutData.refCurrencyCd());
        }
    }

    /*
     * GC240-GET-SUSPENSE-ACCT-ID Retrieve suspense account id and currency for every
     * payment that can't be matched.
     */
    protected void perform_GC240_GET_SUSPENSE_ACCT_ID() {

        SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

        WWrk.PayColl payColl = getWWrk().refPayColl();
        ArrayField<WWrk.PayColl.PayInfo> payInfo = payColl.refPayInfo();
        NumberField payInfoCnt = payColl.refPayInfoCnt();

        WFlags.MainUploadFlgStringField mainUploadFlg = getWFlags().refMainUploadFlg();
        // In account or old-account upload mode, the main record's account replaces the suspense
        // account, and the suspense switch stays No.
        if (mainUploadFlg.isMainUploadAcct() || mainUploadFlg.isMainUploadOldAcct()) {
            StringField acctIdOfSMain = sMainOutData.refAcctId();
            payInfo.get(payInfoCnt).refAcctId().setValue(acctIdOfSMain);
            payInfo.get(payInfoCnt).refCurrencyCd().setValue(sMainOutData.refCurrencyCd());
        } else {
            payInfo.get(payInfoCnt).refSuspenseSw().setSwYes();

            // Check for suspense account data changes

            StringField suspenseSaIdOfSMain = sMainOutData.refSuspenseSaId();
            StringField suspenseSaIdOfWWrk = payColl.refSuspenseSaId();

            // The suspense SA id last looked up is kept in PayColl, so GC100 runs only when it
            // changes. The other branch is correct only while TempData holds that SA's account and
            // currency.
            if (!suspenseSaIdOfSMain.equalTo(suspenseSaIdOfWWrk)) {
                // The cached id is replaced before GC100 runs, so the next payment with the same
                // SA takes the TempData branch.
                suspenseSaIdOfWWrk.setValue(suspenseSaIdOfSMain);

                perform_GC100_GET_SUSPENSE_ACCT_DATA();

                StringField acctIdOfSSusacct = getSSusacct().refSSusacctOutData().refAcctId();
                payInfo.get(payInfoCnt).refAcctId().setValue(acctIdOfSSusacct);
                payInfo.get(payInfoCnt).refCurrencyCd().setValue(getSSusacct().refSSusacctOutData().refCurrencyCd());
            } else {
                StringField acctIdOfWWrk = getWWrk().refTempData().refAcctId();
                payInfo.get(payInfoCnt).refAcctId().setValue(acctIdOfWWrk);
                payInfo.get(payInfoCnt).refCurrencyCd().setValue(getWWrk().refTempData().refCurrencyCd());
            }
        }
    }

    public interface SAcct extends Record {
        @StringFieldRef(length = 10, seq = 1, primaryName = "SQL-NAME", defaultValue = "S_ACCT")
        StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-ACCT-IN-DATA")
        SAcctInData refSAcctInData();

        @GroupRef(seq = 3, primaryName = "S-ACCT-OUT-DATA")
        SAcctOutData refSAcctOutData();

        interface SAcctInData extends Record {
            /**
             * This 10-character length is the limit the loop checks against VcLen before calling
             * GC220.
             */
            @StringFieldRef(length = 10, seq = 1, primaryName = "CUST-ID")
            StringField refCustId();
        }

        interface SAcctOutData extends Record {
            @StringFieldRef(length = 10, seq = 1, primaryName = "ACCT-ID")
            StringField refAcctId();

            @StringFieldRef(length = 3, seq = 2, primaryName = "CURRENCY-CD")
            StringField refCurrencyCd();
        }
    }

    public interface SOacct extends Record {
        @StringFieldRef(length = 10, seq = 1, primaryName = "SQL-NAME", defaultValue = "S_OACCT")
        StringField refSqlName();

        @GroupRef(seq = 2, primaryName = "S-OACCT-IN-DATA")
        SOacctInData refSOacctInData();

        @GroupRef(seq = 3, primaryName = "S-OACCT-OUT-DATA")
        SOacctOutData refSOacctOutData();

        interface SOacctInData extends Record {
            /**
             * The 36-character bind lets customer ids longer than 10 characters reach the
             * old-account table.
             */
            @VarCharBindGroupRef(stringLength = 36, seq = 1, primaryName = "CUST-ID-VC")
            VarCharBindableGroup refCustIdVc();
        }

        interface SOacctOutData extends Record {
            @StringFieldRef(length = 10, seq = 1, primaryName = "ACCT-ID")
            StringField refAcctId();

            @StringFieldRef(length = 3, seq = 2, primaryName = "CURRENCY-CD")
            StringField refCurrencyCd();
        }
    }

}
