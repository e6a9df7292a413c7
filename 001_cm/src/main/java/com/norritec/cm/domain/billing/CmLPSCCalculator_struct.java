package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Month;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.lookup.BatchJobStatusLookup;
import com.norritec.base.api.lookup.RunStatusLookup;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue;
import com.norritec.base.domain.batch.batchJobQueue.BatchJobQueue_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristic;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntryCharacteristics;
import com.norritec.base.domain.todo.toDoEntry.ToDoEntry_Id;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristic_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.AdjustmentCharacteristics;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_DTO;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillSaBalanceSnapshot;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Calculates the late payment surcharge of an account.
 */
public class CmLPSCCalculator_struct extends GenericBusinessObject {

    Logger           logger                     = LoggerFactory.getLogger(CmLPSCCalculator_struct.class);

    /**
     * Adjustment type code used for the charge on the newest (LAST) bill; the current-year and
     * previous-year codes below are used for CURRENT and PREVIOUS entries.
     */
    String           LPCAdjustmentTypeCd;
    String           AdjLPCStartDateCharTypeCode;
    String           AdjLPCEndDateCharTypeCode;

    String           LPCAdjustmentTypeCurrentYearCd;

    String           LPCAdjustmentTypePreviousYearCd;

    /**
     * Rates are in percent per 30 days: calculateLPC multiplies an amount by the rate and by a day
     * count, then divides by 30 and by 100.
     */
    BigDecimal       lessThan91DaysInterest;
    BigDecimal       moreThan90DaysInterest;
    Account_Id       accountId;
    /**
     * Service agreement type code, qualified by the account's division, that identifies the
     * agreement receiving the surcharge adjustments.
     */
    String           lpscSaType;
    // extract flag; adjustments are only created for CCB
    String           extrCCBFlg                 = "CCB";               // initialized with Default

    /**
     * Running total that cmCreateLPCAdjustment adds to instead of creating adjustments, which
     * happens only when extrCCBFlg is neither "CCB" nor blank; it is never reset, so it sums over
     * every calculateLPC call on this instance.
     */
    BigDecimal       lpscAdjustmetAmount        = BigDecimal.ZERO;
    /**
     * Start date for the payment search when a partial payment to do applies;
     * checkTodoForPartialPayment overwrites it with the matching to do's completion date.
     */
    Date             todoBillCompleteDTTM;

    /**
     * Leaves lpscSaType null and extrCCBFlg at "CCB", so adjustments are created rather than
     * summed.
     */
    public CmLPSCCalculator_struct(String adjustmentTypeCd, String adjTypCurrYearCd, String adjTypPrevYearCd,
            BigDecimal lessThan91DaysInterestRate, BigDecimal moreThan90DaysInterestRate, Account_Id actId) {
        LPCAdjustmentTypeCd = adjustmentTypeCd;
        LPCAdjustmentTypeCurrentYearCd = adjTypCurrYearCd;
        LPCAdjustmentTypePreviousYearCd = adjTypPrevYearCd;
        lessThan91DaysInterest = lessThan91DaysInterestRate;
        moreThan90DaysInterest = moreThan90DaysInterestRate;
        accountId = actId;

    }

    /**
     * Same as above plus lpscSaType; extrCCBFlg stays "CCB".
     */
    public CmLPSCCalculator_struct(String adjustmentTypeCd, String adjTypCurrYearCd, String adjTypPrevYearCd,
            BigDecimal lessThan91DaysInterestRate, BigDecimal moreThan90DaysInterestRate, Account_Id actId,
            String lpscSaType) {
        LPCAdjustmentTypeCd = adjustmentTypeCd;
        LPCAdjustmentTypeCurrentYearCd = adjTypCurrYearCd;
        LPCAdjustmentTypePreviousYearCd = adjTypPrevYearCd;
        lessThan91DaysInterest = lessThan91DaysInterestRate;
        moreThan90DaysInterest = moreThan90DaysInterestRate;
        accountId = actId;
        this.lpscSaType = lpscSaType;
    }

    // constructor with the extract flag
    public CmLPSCCalculator_struct(String adjustmentTypeCd, String adjTypCurrYearCd, String adjTypPrevYearCd,
            BigDecimal lessThan91DaysInterestRate, BigDecimal moreThan90DaysInterestRate, Account_Id actId,
            String lpscSaType, String extrCCBFlg) {
        // Any flag value other than "CCB" or blank switches off the SBM check in calculateLPC and
        // makes cmCreateLPCAdjustment only accumulate amounts.
        LPCAdjustmentTypeCd = adjustmentTypeCd;
        LPCAdjustmentTypeCurrentYearCd = adjTypCurrYearCd;
        LPCAdjustmentTypePreviousYearCd = adjTypPrevYearCd;
        lessThan91DaysInterest = lessThan91DaysInterestRate;
        moreThan90DaysInterest = moreThan90DaysInterestRate;
        accountId = actId;
        this.lpscSaType = lpscSaType;
        this.extrCCBFlg = extrCCBFlg;
    }

    /**
     * Leaves accountId null, and calculateLPC begins with accountId.getEntity(), so the fields
     * must be given values before that call.
     */
    public CmLPSCCalculator_struct() {

    }

    /**
     * Returns the sum collected in non-CCB mode; it stays zero while adjustments are being
     * created.
     */
    public BigDecimal retrivelpscAdjustmetAmount() {
        return lpscAdjustmetAmount;
    }

    private void addlpscAdjustmetAmount(BigDecimal amt) {
        lpscAdjustmetAmount = lpscAdjustmetAmount.add(amt);
    }

    /**
     * Returns the rate chosen for the last agreement calculateLPC processed that had bills; zero
     * before any such agreement.
     */
    public BigDecimal retriveDefinedRate() {
        return defineRate;
    }

    /**
     * Position marker for the bill loop in calculateLPC: zero while the newest charged bill is
     * handled, then raised to one and never past it, so a value above zero means an older bill. It
     * is reset for each agreement.
     */
    BigInteger count = BigInteger.ZERO;

    /**
     * Finds the agreement's adjustments of the three surcharge type codes written into the query,
     * not the constructor's codes. It keeps those whose adjustment financial transaction has a
     * blank bill id and that have no upload staging row in status 'C'. Each one not canceled is
     * deleted, and TRUE is returned if at least one was deleted. calculateLPC calls it before
     * computing, so unbilled charges from an earlier run are removed before new ones are made.
     */
    public Bool deleteLpscAdjustments(ServiceAgreement lpscSa) {
        Bool retVal = Bool.FALSE;

        PreparedStatement deleteAdjStmt = createPreparedStatement("select ADJ_ID from ci_adj  "
                + "where sa_id =:saId  and adj_type_cd in (:adjType1, :adjType2, :adjType3)  "
                + "and exists (select 1 from ci_ft " + "            where ci_ft.sibling_id = ci_adj.adj_id "
                + "            and trim(ci_ft.bill_id) IS NULL "
                + "\t\t\t and ci_ft.ft_type_flg='AD' "
                + "            and ci_ft.SA_ID =:saId) " + " and not exists (select 1 from ci_adj_stg_up stgup "
                + "                where stgup.adj_id=ci_adj.adj_id " + " \t\t\t\t and stgup.adj_stg_up_status_flg='C' "
                + "               ) ");

        deleteAdjStmt.bindId("saId", (StringId) lpscSa.getId());
        deleteAdjStmt.bindId("adjType1", (StringId) new AdjustmentType_Id("LPC"));
        deleteAdjStmt.bindId("adjType2", (StringId) new AdjustmentType_Id("LPCCY"));
        deleteAdjStmt.bindId("adjType3", (StringId) new AdjustmentType_Id("LPCPY"));
        List<SQLResultRow> deleteAdjList = deleteAdjStmt.list();
        deleteAdjStmt.close();
        for (SQLResultRow deleteAdjRow : deleteAdjList) {
            String adjId_ = deleteAdjRow.getString("ADJ_ID");
            Adjustment_Id adjId = new Adjustment_Id(adjId_);
            Adjustment adj = adjId.getEntity();
            // Canceled adjustments are left in place and do not count toward the returned flag.
            if (!adj.getAdjustmentStatus().equals(AdjustmentStatusLookup.constants.CANCELED)) {
                adj.deleteThis();
                retVal = Bool.TRUE;
            }
        }
        return retVal;
    }

    Bool  sbmCustomer           = Bool.FALSE;
    Bool  isBillingBatchRunning = Bool.FALSE;
    /**
     * Date used for charge-day counts and as the adjustment calculation and creation date; it is
     * set to the system date when the object is built and replaced by the batch job's process date
     * when a billing batch is found running.
     */
    Date  lPSCProcessDate       = getSystemDateTime().getDate();

    public void calculateLPC() {
        ServiceAgreement sa = null;
        ServiceAgreement saLpsc = null;
        Account account = accountId.getEntity();
        // The division qualifies the agreement type id in both lookups below, so the surcharge
        // agreement type is resolved per division.
        CisDivision_Id divId = account.getDivisionId();
        Query<ServiceAgreement> lpscQuery = createQuery(
                "from ServiceAgreement sa  where sa.account.id =:accountId and sa.serviceAgreementType.id=:satId  and sa.status =:status");
        lpscQuery.bindId("accountId", (StringId) accountId);
        lpscQuery.bindId("satId", (EntityId) new ServiceAgreementType_Id(divId, lpscSaType));
        lpscQuery.bindLookup("status", ServiceAgreementStatusLookup.constants.STOPPED);
        // A stopped agreement of the type wins; otherwise the first agreement of the type in any
        // status is used, and with neither a bill error is added.
        if (!isNull(lpscQuery.firstRow())) {
            saLpsc = lpscQuery.firstRow();
        } else {
            Query<ServiceAgreement> lpscQuery1 = createQuery(
                    "from ServiceAgreement sa  where sa.account.id =:accountId and sa.serviceAgreementType.id=:satId ");
            lpscQuery1.bindId("accountId", (StringId) accountId);
            lpscQuery1.bindId("satId", (EntityId) new ServiceAgreementType_Id(divId, lpscSaType));
            if (!isNull(lpscQuery1.firstRow())) {
                saLpsc = lpscQuery1.firstRow();
            } else {
                addError(MessageRepository.billError());
            }

        }

        Bool deletedAdjustement = deleteLpscAdjustments(saLpsc);
        logger.debug("deleted Adjusments: " + deletedAdjustement);

        // the SBM check is done only for CCB
        if ("CCB".equals(extrCCBFlg)
                || isBlankOrNull(extrCCBFlg)) {
            /********************
             * For SBM Customers, LPSC will not be calculated.
             **********************/
            PreparedStatement isSBMCustomerStmt = createPreparedStatement(" select 1  from cm_sbm_hdr hdr,cm_sbm_bill_dtl billDtl,cm_sbm_mtr_hdr mtrHdr "
                    + " where hdr.acct_id=:acctId  and billDtl.status_sbm_flg='P'  and mtrhdr.status_sbm_flg='I' "
                    + "and billDtl.sbm_bill_id=mtrHdr.sbm_bill_id and hdr.sbm_bill_id=billDtl.sbm_bill_id");
            isSBMCustomerStmt.bindId("acctId", (StringId) accountId);
            // Any row marks the account as an SBM customer with a pending bill detail, and the
            // method returns before any agreement is processed or any adjustment is made.
            if (isSBMCustomerStmt.list().size() > 0) {
                logger.debug("Exiting from LPSC Program the Account is SBM customer related");
                return;
            }
            logger.debug(" Calculating LPSC ...");
            isSBMCustomerStmt.close();
        }
        // Only a batch run with an in-progress billing batch takes the process date from the job
        // queue; a null process date there falls back to the system date.
        isBillingBatchRunning = isBillingBatchRunning();
        if (isBillingBatchRunning.equals(Bool.TRUE)) {
            lPSCProcessDate = notNull(batchJobQueueId.getEntity().getProcessDate())
                    ? batchJobQueueId.getEntity().getProcessDate()
                    : getSystemDateTime().getDate();
        }

        // Shared by all agreements in the loop below; each closing branch of an agreement's
        // processing removes every entry, so the list is empty again when the next agreement
        // starts.
        List<LatePaymentChargeStructure> lpscEntityList = new ArrayList<LatePaymentChargeStructure>();
        BigDecimal theCurrentAndArrearAmount[] = { BigDecimal.ZERO, BigDecimal.ZERO };

        // Selects the account's active and pending-stop agreements whose agreement type has the
        // late payment charge flag set; each is charged separately, but every adjustment is booked
        // on saLpsc.
        Query<ServiceAgreement> q = createQuery(
                "from ServiceAgreement sa  where sa.account = :act_Id  and sa.status in (:statusFlg1, :statusFlg2) "
                        + "and sa.serviceAgreementType.id.saType in ( select sat.id.saType from ServiceAgreementType sat "
                        + "\t\t\t  where sat.id.saType = sa.serviceAgreementType.id.saType "
                        + "\t\t\t  and sat.isLatePaymentCharge =:latePaymentcharge)");
        q.bindId("act_Id", (StringId) accountId);
        q.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
        q.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
        q.bindBoolean("latePaymentcharge", Bool.TRUE);
        List<ServiceAgreement> saList = q.list();
        Iterator<ServiceAgreement> i = saList.iterator();
        while (i.hasNext()) {
            sa = i.next();

            // Bills come newest completion first, so the first row handled is the latest bill.
            List<SQLResultRow> billRowList = extractBillsOfSa(sa);
            if (billRowList.isEmpty()) {
                // An SA without frozen or canceled bill segments is skipped, and processing moves
                // on to the next SA in saList.
                continue;
            }
            count = BigInteger.ZERO;
            Bool isBillRevisionCase = Bool.FALSE;

            // Walks bills from newest to oldest and stops as soon as no older arrear remains to
            // charge; bills whose late payment charge switch is off add no entry and do not stop
            // the walk.
            for (SQLResultRow billRow : billRowList) {
                theCurrentAndArrearAmount = retiveArrearAmount(sa, billRow);
                Bool latePayChargeSw = billRow.getBoolean("LATE_PAY_CHARGE_SW");
                // The default of today is replaced, for charged bills, by the day before the
                // bill's late payment charge date.
                Date latePaymentChargeDate = getSystemDateTime().getDate();
                if (latePayChargeSw.equals(Bool.TRUE)) {
                    latePaymentChargeDate = billRow.getDate("LATE_PAY_CHARGE_DT").addDays(-1);
                    Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));
                    // The newest charged bill is LAST; older ones become CURRENT or PREVIOUS by
                    // the fiscal year of their bill date, which later picks both the adjustment
                    // type and the start day for interest.
                    PrevCurrFlgLookup prevCurr = PrevCurrFlgLookup.constants.LAST;
                    if (count.compareTo(BigInteger.ZERO) > 0) {
                        prevCurr = getFiscalYear(billRow.getDate("BILL_DT"));
                    }
                    // if the bill has CrNote from Bill Id present as not null, switch has changed to true
                    if (notNull(billId.getEntity().getCrNoteFromBillId())) {
                        isBillRevisionCase = Bool.TRUE;
                    }
                    LatePaymentChargeStructure lpscStruct = new LatePaymentChargeStructure();
                    lpscStruct.setBill_Id(billId);
                    lpscStruct.setAccount_Id(accountId);
                    // For the newest bill, a zero or positive arrear leaves only the bill's
                    // current charges outstanding, because older bills' entries carry the arrear.
                    // A negative arrear (a credit) reduces it: current 1000 with arrear -300 gives
                    // 700. A revision bill always takes current plus arrear, floored to 2
                    // decimals.
                    if (count.equals(BigInteger.ZERO)) {
                        if (isBillRevisionCase.equals(Bool.TRUE)) {
                            // For Bill Revision
                            lpscStruct.setOutstandingAmount(new Money(
                                    theCurrentAndArrearAmount[0].add(theCurrentAndArrearAmount[1]).setScale(2,
                                            BigDecimal.ROUND_FLOOR),
                                    new Currency_Id("INR")));
                        } else if (theCurrentAndArrearAmount[1].compareTo(BigDecimal.ZERO) >= 0) {
                            lpscStruct.setOutstandingAmount(
                                    new Money(theCurrentAndArrearAmount[0], new Currency_Id("INR")));
                        } else {
                            lpscStruct.setOutstandingAmount(new Money(
                                    theCurrentAndArrearAmount[0].add(theCurrentAndArrearAmount[1]), new Currency_Id("INR")));
                        }
                    } else {
                        // For other Bills
                        if (isBillRevisionCase.equals(Bool.TRUE)) {
                            // For Bill Revision
                            lpscStruct.setOutstandingAmount(new Money(
                                    theCurrentAndArrearAmount[0].add(theCurrentAndArrearAmount[1]).setScale(2,
                                            BigDecimal.ROUND_FLOOR),
                                    new Currency_Id("INR")));
                        } else if (theCurrentAndArrearAmount[0].compareTo(BigDecimal.ZERO) < 0) {
                            // An older bill whose own current balance is negative ends the walk
                            // without adding an entry.
                            break;
                        } else {
                            // For older bills, arrearOfLatestBill is the part of the latest bill's
                            // arrear not yet matched to a newer bill. If more than 1 of it remains
                            // after this bill's amount, the whole amount is charged. If no more
                            // remains, only the remainder is charged. Example: remaining 3000 and
                            // this bill 2500 gives 2500; remaining 500 and a bill of 1200 gives
                            // 500.
                            if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0])
                                    .compareTo(BigDecimal.ONE) > 0) {
                                if (theCurrentAndArrearAmount[1].compareTo(BigDecimal.ZERO) >= 0) {
                                    // SA arrear of the bill is zero or more: LPSC on the complete amount
                                    lpscStruct
                                            .setOutstandingAmount(new Money(theCurrentAndArrearAmount[0].setScale(2,
                                                    BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
                                } else {
                                    // SA is not in arrear: LPSC on the partial amount as per SA arrear
                                    lpscStruct.setOutstandingAmount(new Money(
                                            theCurrentAndArrearAmount[0].add(theCurrentAndArrearAmount[1]).setScale(2,
                                                    BigDecimal.ROUND_FLOOR),
                                            new Currency_Id("INR")));
                                }

                            }
                            else if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0])
                                    .compareTo(BigDecimal.ONE) <= 0) {
                                lpscStruct.setOutstandingAmount(new Money(arrearOfLatestBill, new Currency_Id("INR")));

                            }
                        }

                    }
                    lpscStruct.setPrevCurrFlgLookup(prevCurr);
                    lpscStruct.setLpscDate(latePaymentChargeDate);
                    lpscStruct.setLatePaymentChargeSw(latePayChargeSw);
                    lpscEntityList.add(lpscStruct);
                    // The newest bill's arrear becomes the total that older bills are matched
                    // against; the steps below reduce it bill by bill.
                    if (count.equals(BigInteger.ZERO)) {
                        arrearOfLatestBill = theCurrentAndArrearAmount[1];
                    }
                    if (theCurrentAndArrearAmount[1].equals(BigDecimal.ZERO)
                            || theCurrentAndArrearAmount[1].doubleValue() == 0
                            || theCurrentAndArrearAmount[1].compareTo(BigDecimal.ONE) < 0
                            || isBillRevisionCase.equals(Bool.TRUE)) {
                        break;
                    } else {
                        // Trace with a newest-bill arrear of 5000, each older bill having its own
                        // arrear of at least 1: the second bill (current 2000) leaves 3000, and
                        // the third (current 2500) leaves 500. The fourth (current 1200) is
                        // charged the remaining 500 by the branch above, and the walk then stops
                        // here because 500 minus 1200 is not above 1.
                        if (count.compareTo(BigInteger.ZERO) <= 0) {
                            count = count.add(BigInteger.ONE);
                        } else {
                            if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0])
                                    .compareTo(BigDecimal.ONE) <= 0) {
                                break;
                            }
                            arrearOfLatestBill = arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]);

                        }
                    }
                }
            }

            /**
             * To Do check for the customers to calculate lpc after arr_date
             */
            Date billCompleteDTTM = billRowList.get(0).getDate("BILL_DT");
            // billCompleteDTTM, set just above from the newest row, is the start day for interest
            // on CURRENT and PREVIOUS entries and the default payment search start.
            if (lpscEntityList.size() == 0) {
                todoBillCompleteDTTM = billRowList.get(lpscEntityList.size()).getDate("BILL_DT");
            } else {
                todoBillCompleteDTTM = billRowList.get(lpscEntityList.size() - 1).getDate("BILL_DT");
            }

            boolean toDoStatus = false;
            // the to do check is skipped when there is only one bill to charge
            if (lpscEntityList.size() > 1) {
                // The partial payment to do lookup runs only for two or more entries and receives
                // the bill dates of the rows at the last two entry positions.
                toDoStatus = checkTodoForPartialPayment(billRowList.get(lpscEntityList.size() - 1).getDate("BILL_DT"),
                        billRowList.get(lpscEntityList.size() - 2).getDate("BILL_DT"));
            }
            // Start day for interest on the LAST entry: the day before the newest bill's late
            // payment charge date when its switch is on, otherwise the first entry's date,
            // otherwise today.
            Date currentBillLatePaymentChargDt = getSystemDateTime().getDate();
            if (billRowList.get(0).getBoolean("LATE_PAY_CHARGE_SW").equals(Bool.TRUE)) {

                currentBillLatePaymentChargDt = billRowList.get(0).getDate("LATE_PAY_CHARGE_DT").addDays(-1);

            } else if (lpscEntityList.size() > 0) {

                currentBillLatePaymentChargDt = lpscEntityList.get(0).getLpscDate();

            }
            // Sorting by charge date, earliest first, makes payments below apply to the earliest
            // charge first.
            if (lpscEntityList.size() > 0)
            {
                Collections.sort(lpscEntityList, new CmLpscSort());
            }

            // More than one charged bill selects moreThan90DaysInterest, a single one
            // lessThan91DaysInterest; the choice is made per agreement and kept in defineRate.
            if (lpscEntityList.size() > 1)
            {
                defineRate = moreThan90DaysInterest;
            } else {
                defineRate = lessThan91DaysInterest;
            }
            BigDecimal retrieveSaAmount = BigDecimal.ZERO;

            Query<QueryResultRow> ftQry = null;
            // Both queries fetch frozen payment segment transactions on this agreement that are
            // not flagged as not-in-arrears and whose payment date is on or after a start date,
            // returning id and arrears date ordered by arrears date. They differ only in that
            // start date: the to do completion date or the newest bill date.
            if (toDoStatus) {
                ftQry = createQuery("from FinancialTransaction ft" + "\twhere ft.serviceAgreement=:saId"
                        + "\tand ft.financialTransactionType =:ftTypeFlg1    and ft.isNotInArrears =:ftNotInArr"
                        + "\tand ft.isFrozen=:frozenSw" + "\tand ft.siblingId in ("
                        + "select paySeg.id " + "from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt"
                        + "\t\t\t\t\t\twhere payEvt.id=pay.paymentEvent.id"
                        + "\t\t\t\t\t\tand paySeg.payment.id=pay.id"
                        + "\t\t\t\t\t\tand payEvt.paymentDate >=:startDate)");
                ftQry.bindDate("startDate", todoBillCompleteDTTM);
                ftQry.bindLookup("ftTypeFlg1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
                ftQry.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
                ftQry.bindBoolean("frozenSw", Bool.TRUE);
                ftQry.bindBoolean("ftNotInArr", Bool.FALSE);
                ftQry.addResult("ftId", "ft.id");
                ftQry.addResult("arrearsDate", "ft.arrearsDate");
                ftQry.orderBy("arrearsDate", 1);
            } else {
                // if todo not found for partial payment
                ftQry = createQuery("from FinancialTransaction ft" + "\twhere ft.serviceAgreement=:saId"
                        + "\tand ft.financialTransactionType =:ftTypeFlg1    and ft.isNotInArrears =:ftNotInArr"
                        + "\tand ft.isFrozen=:frozenSw" + "\tand ft.siblingId in ("
                        + "select paySeg.id " + "from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt"
                        + "\t\t\t\t\t\twhere payEvt.id=pay.paymentEvent.id"
                        + "\t\t\t\t\t\tand paySeg.payment.id=pay.id"
                        + "\t\t\t\t\t\tand payEvt.paymentDate >=:startDate)");

                ftQry.bindDate("startDate", billCompleteDTTM);
                ftQry.bindLookup("ftTypeFlg1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
                ftQry.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
                ftQry.bindBoolean("frozenSw", Bool.TRUE);
                ftQry.bindBoolean("ftNotInArr", Bool.FALSE);
                ftQry.addResult("ftId", "ft.id");
                ftQry.addResult("arrearsDate", "ft.arrearsDate");
                ftQry.orderBy("arrearsDate", 1);
            }

            List<QueryResultRow> ftList = ftQry.list();
            BigDecimal prevAdjustmentAmt = BigDecimal.ZERO;
            BigDecimal currAdjustmentAmt = BigDecimal.ZERO;
            BigDecimal lastAdjustmentAmt = BigDecimal.ZERO;
            // With no payments, every entry is charged from its start day to the process date.
            // Example: 1000 outstanding, rate 1.5 and 30 days give 1000 x 1.5 x 30 / 30 / 100 =
            // 15.
            if (ftList.size() == 0) {
                Iterator<LatePaymentChargeStructure> lpscItr = lpscEntityList.iterator();
                while (lpscItr.hasNext()) {

                    LatePaymentChargeStructure lpsc = lpscItr.next();
                    if (lpsc.getLatePaymentChargeSw().equals(Bool.FALSE)) {
                        // Removing through the list and then taking a fresh iterator avoids the
                        // ConcurrentModificationException the old iterator would throw; each pass
                        // therefore handles the current head of the list.
                        lpscEntityList.remove(lpsc);
                        lpscItr = lpscEntityList.iterator();
                        continue;

                    } else if (!(lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)
                            || lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT))) {
                        // last bill
                        DateInterval factor = lPSCProcessDate.difference(currentBillLatePaymentChargDt);
                        // LAST entries count days from currentBillLatePaymentChargDt using
                        // getDays(), while CURRENT and PREVIOUS entries count from
                        // billCompleteDTTM using getTotalDays().
                        BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount().multiply(defineRate)
                                .multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
                                .divide(new BigDecimal(100));
                        // The entry keeps its amount floored to 2 decimals, while the per-type
                        // total adds the unfloored amount; cmCreateLPCAdjustment floors the total
                        // once.
                        lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
                        lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
                    } else {
                        DateInterval factor = lPSCProcessDate.difference(billCompleteDTTM);

                        BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount().multiply(defineRate)
                                .multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
                                .divide(new BigDecimal(100));
                        lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));

                        if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
                            prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);
                        } else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
                            currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
                        }
                    }
                    lpscEntityList.remove(lpsc);
                    lpscItr = lpscEntityList.iterator();

                }

                // At most three adjustments result, one per type with a positive total, all on
                // saLpsc: previous-year, the base type for LAST, and current-year.
                if (prevAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {

                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(LPCAdjustmentTypePreviousYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();

                    Adjustment adj = cmCreateLPCAdjustment(adjType, prevAdjustmentAmt, saLpsc);

                    logger.debug("lpsc adjustmentcreated is : " + adj);

                }

                if (lastAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(LPCAdjustmentTypeCd);
                    AdjustmentType adjType = adjTypeId.getEntity();

                    Adjustment adj = cmCreateLPCAdjustment(adjType, lastAdjustmentAmt, saLpsc);

                    logger.debug("lpsc adjustmentcreated is : " + adj);

                }

                if (currAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(LPCAdjustmentTypeCurrentYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();

                    Adjustment adj = cmCreateLPCAdjustment(adjType, currAdjustmentAmt, saLpsc);

                    logger.debug("lpsc adjustmentcreated is : " + adj);

                }

            } else {
                // Each payment is applied to entries in charge-date order. A payment that covers
                // an entry charges interest on the entry's outstanding amount for the days to the
                // payment's arrears date, creates an adjustment at once and removes the entry. A
                // payment that falls short charges interest on the paid part only, lowers the
                // entry by it and moves on to the next payment.
                Iterator<QueryResultRow> ftListIterator = ftList.iterator();
                while (ftListIterator.hasNext()) {
                    QueryResultRow ftRow = ftListIterator.next();
                    FinancialTransaction_Id ftId = (FinancialTransaction_Id) ftRow.get("ftId");
                    FinancialTransaction ft = ftId.getEntity();
                    BigDecimal currentAmt = ft.getCurrentAmount().getAmount().abs();
                    Iterator<LatePaymentChargeStructure> cmLpscIterator = lpscEntityList.iterator();
                    while (cmLpscIterator.hasNext()) {
                        LatePaymentChargeStructure lpsc = cmLpscIterator.next();
                        BigDecimal x = BigDecimal.ZERO;
                        if (lpsc.getOutstandingAmount().getAmount().compareTo(BigDecimal.ZERO) > 0) {
                            x = lpsc.getOutstandingAmount().getAmount().abs();
                        } else {
                            x = lpsc.getOutstandingAmount().getAmount();
                        }

                        // Example with rate 2: an entry of 1000 and a payment of 600 whose arrears
                        // date lies 20 days after the start day give 600 x 20 x 2 / 30 / 100 = 8
                        // and leave 400 outstanding. A next payment of 500 covers the 400, is
                        // charged on 400, and carries 100 on to the next entry.
                        if (currentAmt.abs().compareTo(x) >= 0) {

                            // Entries with nothing outstanding are dropped without a charge and
                            // without reducing the payment.
                            if (x.compareTo(BigDecimal.ZERO) > 0 && lpsc.getLatePaymentChargeSw().equals(Bool.TRUE)) {
                                BigDecimal dateFactor = BigDecimal.ZERO;
                                if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)
                                        || lpsc.getPrevCurrFlgLookup()
                                                .equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
                                    dateFactor = new BigDecimal(
                                            ft.getArrearsDate().difference(billCompleteDTTM).getTotalDays());

                                } else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {

                                    dateFactor = new BigDecimal(ft.getArrearsDate()
                                            .difference(currentBillLatePaymentChargDt).getTotalDays());

                                }

                                currentAmt = currentAmt.subtract(x);
                                BigDecimal adjustmentAmount = x.multiply(dateFactor).multiply(defineRate)
                                        .divide(new BigDecimal(30)).divide(new BigDecimal(100));
                                logger.debug("AdjustmentAmount: " + adjustmentAmount);
                                // Each matched charge gets its own adjustment, typed from the
                                // entry's flag by retriveAdjustmentType.
                                AdjustmentType adjType = retriveAdjustmentType(lpsc);
                                Adjustment adj = cmCreateLPCAdjustment(adjType, adjustmentAmount, saLpsc);
                                logger.debug("created adjustment: " + adj);
                            }
                            lpscEntityList.remove(lpsc);
                            cmLpscIterator = lpscEntityList.iterator();

                        } else {

                            if (lpsc.getLatePaymentChargeSw().equals(Bool.TRUE)) {
                                BigDecimal dateFactor = BigDecimal.ZERO;
                                if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)
                                        || lpsc.getPrevCurrFlgLookup()
                                                .equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
                                    dateFactor = new BigDecimal(
                                            ft.getArrearsDate().difference(billCompleteDTTM).getTotalDays());

                                } else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {
                                    dateFactor = new BigDecimal(ft.getArrearsDate()
                                            .difference(currentBillLatePaymentChargDt).getTotalDays());
                                }

                                BigDecimal adjustmentAmount = currentAmt.multiply(dateFactor).multiply(defineRate)
                                        .divide(new BigDecimal(30)).divide(new BigDecimal(100));
                                logger.debug("AdjustmentAmount: " + adjustmentAmount);
                                AdjustmentType adjType = retriveAdjustmentType(lpsc);
                                Adjustment adj = cmCreateLPCAdjustment(adjType, adjustmentAmount, saLpsc);
                                logger.debug("created adjustment: " + adj);
                            }

                            // The paid part is taken off the entry, which stays at the head of the
                            // list for the next payment.
                            lpsc.setOutstandingAmount(new Money(x.subtract(currentAmt), new Currency_Id("INR")));
                            break;
                        }
                    }

                }

                logger.debug("Total SA Amount payed in this month:" + retrieveSaAmount.toString());

                // Entries left after all payments are charged to the process date exactly as in
                // the no-payment branch, then summed into at most three typed adjustments.
                Iterator<LatePaymentChargeStructure> lpscItr = lpscEntityList.iterator();

                while (lpscItr.hasNext()) {

                    LatePaymentChargeStructure lpsc = lpscItr.next();
                    if (lpsc.getLatePaymentChargeSw().equals(Bool.FALSE)) {
                        lpscEntityList.remove(lpsc);
                        lpscItr = lpscEntityList.iterator();
                        continue;

                    } else if (!(lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)
                            || lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT))) {
                        // last bill
                        DateInterval factor = lPSCProcessDate.difference(currentBillLatePaymentChargDt);
                        BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount().multiply(defineRate)
                                .multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
                                .divide(new BigDecimal(100));
                        lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
                        lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
                    } else {
                        DateInterval factor = lPSCProcessDate.difference(billCompleteDTTM);

                        BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount().multiply(defineRate)
                                .multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
                                .divide(new BigDecimal(100));
                        lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));

                        if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
                            prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);
                        } else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
                            currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
                        }
                    }
                    lpscEntityList.remove(lpsc);
                    lpscItr = lpscEntityList.iterator();

                }

                if (prevAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {

                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(LPCAdjustmentTypePreviousYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();

                    Adjustment adj = cmCreateLPCAdjustment(adjType, prevAdjustmentAmt, saLpsc);

                    logger.debug("lpsc adjustmentcreated is : " + adj);

                }

                if (lastAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(LPCAdjustmentTypeCd);
                    AdjustmentType adjType = adjTypeId.getEntity();

                    Adjustment adj = cmCreateLPCAdjustment(adjType, lastAdjustmentAmt, saLpsc);

                    logger.debug("lpsc adjustmentcreated is : " + adj);

                }

                if (currAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(LPCAdjustmentTypeCurrentYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();

                    Adjustment adj = cmCreateLPCAdjustment(adjType, currAdjustmentAmt, saLpsc);

                    logger.debug("lpsc adjustmentcreated is : " + adj);

                }

            }

        }

    }

    /**
     * Maps CURRENT to the current-year code, PREVIOUS to the previous-year code, and LAST or any
     * other flag to the base code; returns null when no adjustment type exists for the chosen
     * code.
     */
    private AdjustmentType retriveAdjustmentType(LatePaymentChargeStructure lpsc) {
        AdjustmentType_Id retAdjType = new AdjustmentType_Id(LPCAdjustmentTypeCd);

        if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
            retAdjType = new AdjustmentType_Id(LPCAdjustmentTypeCurrentYearCd);
        } else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {
            retAdjType = new AdjustmentType_Id(LPCAdjustmentTypeCd);

        } else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
            retAdjType = new AdjustmentType_Id(LPCAdjustmentTypePreviousYearCd);

        }
        if (notNull(retAdjType.getEntity())) {
            return (retAdjType.getEntity());
        }
        return null;
    }

    /**
     * Rate of the agreement being processed, reassigned for each agreement that reaches the rate
     * choice in calculateLPC.
     */
    BigDecimal defineRate            = BigDecimal.ZERO;

    /**
     * Fiscal years run from 1 April to 31 March and are placed relative to the system date, not
     * the process date. Example: on 10 February of year Y the current year is 1 April Y-1 to 31
     * March Y, and the previous one is 1 April Y-2 to 31 March Y-1. A bill dated 15 May Y-1 is
     * therefore CURRENT and one dated 15 May Y-2 is PREVIOUS.
     */
    private PrevCurrFlgLookup getFiscalYear(Date date) {

        PrevCurrFlgLookup returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
        Date previousFiscalYearStartDate = Date.MIN;
        Date previousFiscalYearEndDate = Date.MIN;
        Date currentFiscalYearStartDate = Date.MIN;
        Date currentFiscalYearEndDate = Date.MIN;
        // Conditions to check what is current year and previous year according to
        // SystemDate
        if (getSystemDateTime().getDate().compareTo(new Date(getSystemDateTime().getYear(), Month.JANUARY, 1)) >= 0
                && getSystemDateTime().getDate()
                        .compareTo(new Date(getSystemDateTime().getYear(), Month.MARCH, 31)) <= 0) {
            // January to March belong to the fiscal year that began in April of the previous
            // calendar year, so both ranges start one year earlier than in the else branch.
            previousFiscalYearStartDate = new Date(getSystemDateTime().addYears(-2).getYear(), Month.APRIL, 1);
            previousFiscalYearEndDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.MARCH, 31);
            currentFiscalYearStartDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.APRIL, 1);
            currentFiscalYearEndDate = new Date(getSystemDateTime().getYear(), Month.MARCH, 31);
        } else {
            previousFiscalYearStartDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.APRIL, 1);
            previousFiscalYearEndDate = new Date(getSystemDateTime().getYear(), Month.MARCH, 31);
            currentFiscalYearStartDate = new Date(getSystemDateTime().getYear(), Month.APRIL, 1);
            currentFiscalYearEndDate = new Date(getSystemDateTime().addYears(1).getYear(), Month.MARCH, 31);
        }

        // The range checks include the start and end days. A date after the current year ends
        // matches no range and keeps the CURRENT default. Any date before the previous year
        // is PREVIOUS.
        if (date.compareTo(currentFiscalYearStartDate) >= 0 && date.compareTo(currentFiscalYearEndDate) <= 0) {
            returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
        } else if (date.compareTo(previousFiscalYearStartDate) >= 0 && date.compareTo(previousFiscalYearEndDate) <= 0) {
            returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
        } else if (date.compareTo(previousFiscalYearStartDate) < 0) {
            returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
        }
        return returnCurrFlgLookup;

    }

    /**
     * Returns two figures for one bill of the agreement. Index 0 is the current balance: the
     * bill's own charges plus unbilled payment rebates, corrections placed by other bills and
     * adjustments swept onto the bill. Index 1 is the arrear: the bill's snapshot amount plus
     * rebates, minus index 0 without the corrections. Example: snapshot 5000, own charges 1200,
     * rebates -50, corrections 200 and adjustments 100 give 1450 and 4950 - 1250 = 3700. The
     * second parameter is a bill row.
     */
    private BigDecimal[] retiveArrearAmount(ServiceAgreement serviceAgreement, SQLResultRow ftRow) {

        BigDecimal returnCurrentAndArrear[] = { BigDecimal.ZERO, BigDecimal.ZERO };
        BigDecimal currentBalanceOfSA = BigDecimal.ZERO;
        BigDecimal currentChargesOfLastBillsOfSA = BigDecimal.ZERO;
        BigDecimal arrearsInLastBill = BigDecimal.ZERO;

        String billId_ = ftRow.getString("BILL_ID");
        Bill lastBill = new Bill_Id(billId_).getEntity();

        // current bill calculation

        Query<Money> saCurrentBillChargs = createQuery(
                "from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
                        + " and ft.billId=:bill " + " and ft.parentId=:bill " + " and ft.serviceAgreement=:serviceAgreement ");
        saCurrentBillChargs.bindEntity("serviceAgreement", serviceAgreement);
        saCurrentBillChargs.bindEntity("bill", lastBill);
        saCurrentBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
        saCurrentBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
        saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
        // Transactions counted here were both created by this bill and placed on it.
        BigDecimal currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();

        // unbilled payment rebate FTs of the SA
        Query<FinancialTransaction> queryNonBilledFTs = createQuery("from FinancialTransaction finTran "
                + "WHERE finTran.serviceAgreement = :saId and finTran.billId = :billId  and  finTran.isFrozen = :yes "
                + "and finTran.isRedundant = :redundantNo " + " and finTran.parentId=:parentId");
        queryNonBilledFTs.bindId("saId", (StringId) serviceAgreement.getId());
        // A blank bill id selects transactions not yet on any bill; with the parent id this picks
        // unbilled payment rebates, which are added to both the current charges and the snapshot
        // amount.
        queryNonBilledFTs.bindId("billId", (StringId) new Bill_Id("          "));
        queryNonBilledFTs.bindBoolean("yes", Bool.TRUE);
        queryNonBilledFTs.bindBoolean("redundantNo", Bool.FALSE);
        queryNonBilledFTs.bindStringProperty("parentId", FinancialTransaction.properties.parentId, "CMPAYREB");
        List<FinancialTransaction> querNonBilledFt = queryNonBilledFTs.list();
        BigDecimal paymentRebateAmt = new BigDecimal("0");

        for (FinancialTransaction ft : querNonBilledFt) {
            paymentRebateAmt = paymentRebateAmt.add(ft.getCurrentAmount().getAmount());

        }

        currentBillingCharges = currentBillingCharges.add(paymentRebateAmt);

        // historical Billing Corrections of SA , For Bill Re- Revision it will be zero

        BigDecimal historicalBillingCorrectionsOfSA = BigDecimal.ZERO;
        // BILL_SEGMENT and BILL_CANCELLATION FTs placed on this bill by other bills are counted.
        Query<Money> saHistoricalBillChargs = createQuery(
                "from FinancialTransaction ft " + " where ft.financialTransactionType in (:bs, :bx) "
                        + " and ft.billId=:bill " + " and ft.parentId !=:bill " + " and ft.serviceAgreement=:serviceAgreement ");
        saHistoricalBillChargs.bindEntity("serviceAgreement", serviceAgreement);
        saHistoricalBillChargs.bindEntity("bill", lastBill);
        saHistoricalBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
        saHistoricalBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
        saHistoricalBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");

        // For a revision bill the corrections are taken as zero and the query above is never run.
        if (notNull(lastBill.getCrNoteFromBillId())) {
            // it's a case of bill revision , ignore this case in buckets calculation

            historicalBillingCorrectionsOfSA = BigDecimal.ZERO;
        } else {

            historicalBillingCorrectionsOfSA = saHistoricalBillChargs.firstRow().getAmount();

        }

        // non billing charge like arrear and credits
        Query<Money> saNonBillChargs = createQuery("from FinancialTransaction ft "
                + " where ft.financialTransactionType in (:ad, :ax) " + " and ft.billId=:bill "
                + " and ft.parentId !=:bill " + " and ft.serviceAgreement=:serviceAgreement ");
        saNonBillChargs.bindEntity("serviceAgreement", serviceAgreement);
        saNonBillChargs.bindEntity("bill", lastBill);
        saNonBillChargs.bindLookup("ad", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
        saNonBillChargs.bindLookup("ax", FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);
        saNonBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
        BigDecimal nonBillingCharges = saNonBillChargs.firstRow().getAmount();

        currentBalanceOfSA = currentBillingCharges.add(historicalBillingCorrectionsOfSA).add(nonBillingCharges);

        Query<BillSaBalanceSnapshot> currentChargesOnSA = createQuery("from BillSaBalanceSnapshot billSa "
                + " where billSa.id.bill=:bill " + " and billSa.id.serviceAgreement=:serviceAgreement ");
        currentChargesOnSA.bindEntity("serviceAgreement", serviceAgreement);
        currentChargesOnSA.bindEntity("bill", lastBill);

        BillSaBalanceSnapshot billSa = currentChargesOnSA.firstRow();

        // The bill must have a balance snapshot row for this agreement, because the first row is
        // dereferenced here without a null check.
        currentChargesOfLastBillsOfSA = billSa.getCurrentAmount().getAmount();
        currentChargesOfLastBillsOfSA = currentChargesOfLastBillsOfSA.add(paymentRebateAmt);

        // Corrections are added into the balance and then subtracted back out here, so they change
        // index 0 but not the arrear.
        arrearsInLastBill = currentChargesOfLastBillsOfSA
                .subtract(currentBalanceOfSA.subtract(historicalBillingCorrectionsOfSA));

        logger.debug("currentBalanceOfSA: " + currentBalanceOfSA);
        logger.debug("arrearsInLastBill: " + arrearsInLastBill);
        returnCurrentAndArrear[0] = currentBalanceOfSA;
        returnCurrentAndArrear[1] = arrearsInLastBill;
        return returnCurrentAndArrear;

    }

    BigDecimal arrearOfLatestBill = BigDecimal.ZERO;

    /**
     * Returns whole bill rows having at least one frozen or canceled segment of this agreement,
     * newest completion first. A bill is left out when some bill in status 'C' names it as its
     * credit note source. calculateLPC reads BILL_ID, BILL_DT, LATE_PAY_CHARGE_SW and
     * LATE_PAY_CHARGE_DT from these rows.
     */
    private List<SQLResultRow> extractBillsOfSa(ServiceAgreement serviceAgreement) {

        PreparedStatement extractBill = createPreparedStatement(
                " SELECT * FROM CI_BILL  WHERE EXISTS (SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = CI_BILL.BILL_ID  AND CI_BSEG.SA_ID = :saId  "
                        + "AND CI_BSEG.BSEG_STAT_FLG in (:bsegStatus, :bsegStatus1)) "
                        + " AND NOT EXISTS (SELECT 1 FROM CI_BILL BILL1  \t\t\t\t\tWHERE BILL1.CR_NOTE_FR_BILL_ID = CI_BILL.BILL_ID"
                        + "\t\t\t\t\tAND BILL1.BILL_STAT_FLG = 'C') " + " ORDER BY COMPLETE_DTTM DESC ");
        extractBill.bindId("saId", (StringId) serviceAgreement.getId());
        extractBill.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
        extractBill.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.CANCELED);

        return extractBill.list();

    }

    /**
     * Set by isBillingBatchRunning to the job queue entry found; calculateLPC reads that entry's
     * process date.
     */
    BatchJobQueue_Id batchJobQueueId = BatchJobQueue_Id.NULL;
    Account          acc;
    /**
     * Last to do entry examined by checkTodoForPartialPayment.
     */
    ToDoEntry        latestToDo;

    /**
     * Online connections always get FALSE without a query. In batch, the query looks for pending
     * or started job queue entries of the billing batch control whose batch run is in progress,
     * ordered by batch start time. It stores the first row's job queue id in batchJobQueueId and
     * returns TRUE.
     */
    private Bool isBillingBatchRunning() {
        Bool batchRunStatus = Bool.FALSE;
        if (isOnlineConnection()) {
            return batchRunStatus;
        }
        BatchControl_Id batchControlId = new BatchControl_Id("BILLING");
        Query<BatchJobQueue> batchQuery = createQuery("from BatchJobQueue bjob, BatchRun brun "
                + " where bjob.batchControl =:batchControl " + " and brun.runStatus=:batchRunStatus "
                + " and brun.id.batchControl=:batchControl " + " and bjob.batchJobStatus in (:batchJobStatus1, :batchJobStatus2)  ");

        batchQuery.bindId("batchControl", (StringId) batchControlId);
        batchQuery.bindLookup("batchRunStatus", RunStatusLookup.constants.IN_PROGRESS);
        batchQuery.bindLookup("batchJobStatus1", BatchJobStatusLookup.constants.PENDING);
        batchQuery.bindLookup("batchJobStatus2", BatchJobStatusLookup.constants.STARTED);
        batchQuery.addResult("startdttm", "bjob.batchStartDateTime");
        batchQuery.addResult("BatchJobQueue", "bjob.id");
        batchQuery.orderBy("startdttm", -1);

        if (notNull(batchQuery.firstRow())) {
            QueryResultRow queryResultRow = (QueryResultRow) batchQuery.firstRow();
            batchJobQueueId = (BatchJobQueue_Id) queryResultRow.get("BatchJobQueue");
            logger.debug("***Batch Job Id is: " + batchJobQueueId);
            batchRunStatus = Bool.TRUE;
        } else {
            logger.debug("Current execution of LPSC Program is not from Batch");
        }
        return batchRunStatus;
    }

    /**
     * @param adjTyp
     * @param LPCCharge
     * @param sa
     * @return a created LPC adjustment
     */
    protected Adjustment cmCreateLPCAdjustment(AdjustmentType adjTyp, BigDecimal LPCCharge, ServiceAgreement sa) {

        // Returns the new adjustment, or null when not in CCB mode or when the floored amount is
        // not positive. Example: 0.009 floors to 0.00, so CCB mode creates nothing, while the
        // other mode still adds the unfloored 0.009 to lpscAdjustmetAmount.
        Adjustment adjustment = null;
        Currency_Id currencyId = sa.getCurrencyId();
        Money LPCChargeMoney = new Money(LPCCharge.setScale(2,BigDecimal.ROUND_FLOOR), currencyId);
        // outside CCB the amount is only accumulated, no adjustment is created
        if ("CCB".equals(extrCCBFlg)
                || isBlankOrNull(extrCCBFlg)) {
            Adjustment_DTO adjustmentDTO = (Adjustment_DTO) createDTO(Adjustment.class);
            adjustmentDTO.setAdjustmentTypeId(adjTyp.getId());
            adjustmentDTO.setBaseAmount(Money.ZERO);
            adjustmentDTO.setCalculationDate(lPSCProcessDate);
            adjustmentDTO.setCreDt(lPSCProcessDate);
            adjustmentDTO.setCurrencyId(currencyId);
            adjustmentDTO.setCurrentAmount(LPCChargeMoney);
            adjustmentDTO.setServiceAgreementId(sa.getId());
            // The adjustment is created as freezable and then generated for the process date; no
            // date characteristics are added here.
            adjustmentDTO.setAdjustmentStatus(AdjustmentStatusLookup.constants.FREEZABLE);
            if (adjustmentDTO.getCurrentAmount().getAmount().compareTo(BigDecimal.ZERO) > 0) {
                adjustment = adjustmentDTO.newEntity();
                adjustment.generate(lPSCProcessDate, lPSCProcessDate);

            } else {
                logger.debug("****ADJUSTMENT NOT CREATED as AMOUNT is less than ZERO*****");
            }
        } else {
            logger.info("ADDING LPSC AMT");
            if (LPCCharge.compareTo(BigDecimal.ZERO) > 0) {
                addlpscAdjustmetAmount(LPCCharge);
            } else {
                logger.info("****ADJUSTMENT NOT ADDED as AMOUNT is less than ZERO*****");
            }
        }
        return adjustment;
    }

    /**
     * Creates a frozen adjustment for Late Payment surcharge.
     *
     * @param LPCAdjustmentTypeCd
     * @param LPCStartDateCharTypeCode
     * @param LPCEndDateCharTypeCode
     * @param currentBalance
     * @param LPCDays
     * @param interestRate
     * @param adjCharStartDate
     * @param adjCharEndDate
     * @param sa
     */
    protected void cmCreateLPCAdjustment(String LPCAdjustmentTypeCd, String LPCStartDateCharTypeCode,
            String LPCEndDateCharTypeCode, BigDecimal currentBalance, long LPCDays, BigDecimal interestRate,
            Date adjCharStartDate, Date adjCharEndDate, ServiceAgreement sa) {
        // Builds a frozen adjustment with start and end date characteristics at sequences 10 and
        // 20. The charge is interestRate divided by 30, times currentBalance times LPCDays. The
        // adjustment entity is created, but generate is not called on it.
        BigInteger sequenceTen = BigInteger.TEN;
        Currency_Id currencyId = sa.getCurrencyId();
        // added for Late payment charge Start Date characteristics
        CharacteristicType_Id charTypeId1 = new CharacteristicType_Id(LPCStartDateCharTypeCode);
        CharacteristicType charTyp1 = charTypeId1.getEntity();
        // added for Late payment charge End Date characteristics
        CharacteristicType_Id charTypeId2 = new CharacteristicType_Id(LPCEndDateCharTypeCode);
        CharacteristicType charTyp2 = charTypeId2.getEntity();
        BigDecimal LPCInterest = interestRate.divide(new BigDecimal(30));
        BigDecimal LPCCharge = LPCInterest.multiply(currentBalance.multiply(new BigDecimal(LPCDays)));
        // The charge is floored to 2 decimals, as in the other overload.
        Money LPCChargeMoney = new Money(LPCCharge.setScale(2, BigDecimal.ROUND_FLOOR), currencyId);
        AdjustmentType_Id adjTypId = new AdjustmentType_Id(LPCAdjustmentTypeCd);
        AdjustmentType adjTyp = adjTypId.getEntity();
        Adjustment_DTO adjustmentDTO = (Adjustment_DTO) createDTO(Adjustment.class);
        adjustmentDTO.setAdjustmentTypeId(adjTyp.getId());
        adjustmentDTO.setBaseAmount(Money.ZERO);
        adjustmentDTO.setCalculationDate(lPSCProcessDate);
        adjustmentDTO.setCreDt(lPSCProcessDate);
        adjustmentDTO.setCurrencyId(currencyId);
        adjustmentDTO.setCurrentAmount(LPCChargeMoney);
        adjustmentDTO.setServiceAgreementId(sa.getId());
        adjustmentDTO.setAdjustmentStatus(AdjustmentStatusLookup.constants.FROZEN);
        Adjustment adjustment = adjustmentDTO.newEntity();
        // Adds LPS Charge characteristic to adjustment
        addAdjustmentCharacteristic(adjustment, charTyp1, adjCharStartDate, sequenceTen);
        addAdjustmentCharacteristic(adjustment, charTyp2, adjCharEndDate, sequenceTen.add(sequenceTen));
    }

    /**
     * Creating Adjustment Characteristics
     * 
     * @param adjustment
     * @param characteristicType
     * @param characteristicValue
     * @param sequence
     */
    protected void addAdjustmentCharacteristic(Adjustment adjustment, CharacteristicType characteristicType,
            Date characteristicValue, BigInteger sequence) {

        // Stores the date as text in the slot matching the characteristic type's value kind: ad
        // hoc or file location, predefined, or foreign key. The checks are independent, so a type
        // matching several kinds fills each matching slot.
        AdjustmentCharacteristics LPCAdjustmentCharacteristics = adjustment.getCharacteristics();

        AdjustmentCharacteristic_DTO LPCAdjustmentCharacteristicDTO = LPCAdjustmentCharacteristics.newChildDTO();

        if (characteristicType.getCharacteristicType().isAdhocValue()
                || characteristicType.getCharacteristicType().isFileLocationValue()) {
            LPCAdjustmentCharacteristicDTO.setAdhocCharacteristicValue(characteristicValue.toString());
        }
        if (characteristicType.getCharacteristicType().isPredefinedValue()) {
            LPCAdjustmentCharacteristicDTO.setCharacteristicValue(characteristicValue.toString());
        }
        if (characteristicType.getCharacteristicType().isForeignKeyValue()) {
            LPCAdjustmentCharacteristicDTO.setCharacteristicValueForeignKey1(characteristicValue.toString());
        }
        LPCAdjustmentCharacteristics.add(LPCAdjustmentCharacteristicDTO, characteristicType.getId(), sequence);
    }

    public boolean checkTodoForPartialPayment(Date lastBillCompleteDTTM, Date scndLastBillCompleteDTTM) {

        boolean todoStatus = false;
        Document requestPP = DocumentHelper.createDocument();
        Element rootPP = requestPP.addElement("CM-RetrievePartPyToDo");
        rootPP.addElement("accountId").addText(accountId.getIdValue());

        acc = new Account_Id(accountId.getIdValue()).getEntity();
        if (acc.getDivisionId().getIdValue().equalsIgnoreCase("DVVNL")) {
            rootPP.addElement("toDoType").addText("CM-DVPRT");
        } else if (acc.getDivisionId().getIdValue().equalsIgnoreCase("MVVNL")) {
            rootPP.addElement("toDoType").addText("CM-MVPRT");
        } else if (acc.getDivisionId().getIdValue().equalsIgnoreCase("PUVNL")) {
            rootPP.addElement("toDoType").addText("CM-PUPRT");
        } else if (acc.getDivisionId().getIdValue().equalsIgnoreCase("PVVNL")) {
            rootPP.addElement("toDoType").addText("CM-PVPRT");
        }

        Document resultPP = BusinessServiceDispatcher.execute(requestPP);
        rootPP = resultPP.getRootElement();
        List listElement = rootPP.elements("results");
        Iterator toDoIter = listElement.iterator();
        ArrayList<ToDoEntry> todoList = new ArrayList<ToDoEntry>();

        while (toDoIter.hasNext()) {
            Element resultRoot = (Element) toDoIter.next();

            String toDoIdStr = resultRoot.element("todoId").getData().toString();
            ToDoEntry_Id tdId = new ToDoEntry_Id(toDoIdStr);
            ToDoEntry tdEntry = tdId.getEntity();

            todoList.add(tdEntry);
        }
        // sort the to do entries
        CompareToDo compareToDoObj = new CompareToDo();
        // The order comes from CompareToDo, and the loop below depends on it, because it stops at
        // the first entry whose day difference from lastBillCompleteDTTM is positive.
        Collections.sort(todoList, compareToDoObj);

        if (!todoList.isEmpty()) {
            for (int i = 0; i < todoList.size(); i++) {
                latestToDo = todoList.get(i);
                Long dateDiff = lastBillCompleteDTTM.difference(latestToDo.getCompletedDatetime().getDate()).getDays();

                // Stopping returns the status gathered from earlier entries, so a match found
                // before this point still counts.
                if (dateDiff > 0) {
                    return todoStatus;
                }
                ToDoEntryCharacteristics tdChars = latestToDo.getCharacteristics();

                for (ToDoEntryCharacteristic tdChar : tdChars) {
                    if (tdChar.getId().getCharacteristicTypeId().getIdValue().equals(new String("PRTPYAMT"))) {

                        todoStatus = true;
                        todoBillCompleteDTTM = latestToDo.getCompletedDatetime().getDate();
                    }
                }

            }
            return todoStatus;

        } else {
            return todoStatus;

        }

    }

    /**
     * Orders entries by LPSC date, earliest first, through Date.compareTo; as a raw Comparator it
     * casts both arguments, so any other element type fails with a ClassCastException.
     */
    class CmLpscSort implements Comparator { // sorts lpsc objects by LPSC date
      @Override
      public int compare(Object arg0,Object arg1) {

        LatePaymentChargeStructure dt1 = null;
        LatePaymentChargeStructure dt2 = null;

        dt1 = (LatePaymentChargeStructure) arg0;
        dt2 = (LatePaymentChargeStructure) arg1;

        return dt1.getLpscDate().compareTo(dt2.getLpscDate());

      }
    }
}
