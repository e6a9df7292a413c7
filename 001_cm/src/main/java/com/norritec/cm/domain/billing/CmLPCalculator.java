/*
 * Computes late payment surcharges for one account and books them as adjustments on the account's
 * surcharge service agreement. calculateLPC first removes earlier unbilled surcharge adjustments.
 * It then takes each late-payment SA and walks its bills newest first, splitting the outstanding
 * arrears into per-bill CmLpsc work rows flagged LAST for the latest bill, or CURRENT or PREVIOUS
 * fiscal year for older bills. Payments made since the latest bill settle those rows earliest
 * first, each settled part charged interest up to its payment date. Whatever stays unpaid is
 * charged up to the process date. The rate, the arrear remainder, the process date and the batch
 * job id live in instance fields shared by the helper methods.
 */
package com.norritec.cm.domain.billing;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.GenericBusinessObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.Month;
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
import com.norritec.cm.domain.billing.lpc.CmLpsc;
import com.norritec.cm.domain.billing.lpc.CmLpsc_DTO;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * Calculates late payment charges
 */
public class CmLPCalculator extends GenericBusinessObject {
    Logger logger = LoggerFactory.getLogger(CmLPCalculator.class);
    /**
     * Adjustment type code for charges on the latest bill (flag LAST); it is also the default in
     * retriveAdjustmentType.
     */
    String LPCAdjustmentTypeCd;
    String AdjLPCStartDateCharTypeCode;
    String AdjLPCEndDateCharTypeCode;
    /**
     * Adjustment type codes for charges on bills of the current and of the previous April-to-March
     * fiscal year.
     */
    String LPCAdjustmentTypeCurrentYearCd;
    String LPCAdjustmentTypePreviousYearCd;
    /**
     * Percentage rates per 30 days; calculateLPC picks moreThan90DaysInterest when an SA yields
     * more than one work row, otherwise lessThan91DaysInterest.
     */
    BigDecimal lessThan91DaysInterest;
    BigDecimal moreThan90DaysInterest;
    /**
     * Account being charged; calculateLPC dereferences it straight away, so it must be set by a
     * constructor first.
     */
    Account_Id accountId;
    /**
     * SA type code of the account's surcharge SA, combined with the account's division to find
     * that SA; only the seven-argument constructor sets it.
     */
    String lpscSaType;

    /**
     * Create a CmLPCalculator.
     * 
     * @param adjustmentTypeCd
     *            adjustment type code
     */
    public CmLPCalculator(
            String adjustmentTypeCd,
            String adjTypCurrYearCd,
            String adjTypPrevYearCd,
            BigDecimal lessThan91DaysInterestRate,
            BigDecimal moreThan90DaysInterestRate,
            Account_Id actId) {
        // This constructor does not set lpscSaType, which calculateLPC binds into its surcharge SA
        // lookup.
        this.LPCAdjustmentTypeCd = adjustmentTypeCd;
        this.LPCAdjustmentTypeCurrentYearCd = adjTypCurrYearCd;
        this.LPCAdjustmentTypePreviousYearCd = adjTypPrevYearCd;
        this.lessThan91DaysInterest = lessThan91DaysInterestRate;
        this.moreThan90DaysInterest = moreThan90DaysInterestRate;
        this.accountId = actId;
    }

    
    /**
     * Full constructor for running calculateLPC, as it also sets the surcharge SA type.
     */
    public CmLPCalculator(
            String adjustmentTypeCd, 
    		String adjTypCurrYearCd,
            String adjTypPrevYearCd,
            BigDecimal lessThan91DaysInterestRate,
            BigDecimal moreThan90DaysInterestRate,
            Account_Id actId,String lpscSaType) {
        this.LPCAdjustmentTypeCd = adjustmentTypeCd;
        this.LPCAdjustmentTypeCurrentYearCd = adjTypCurrYearCd ;
        this.LPCAdjustmentTypePreviousYearCd =adjTypPrevYearCd;
        this.lessThan91DaysInterest = lessThan91DaysInterestRate;
        this.moreThan90DaysInterest = moreThan90DaysInterestRate;
        this.accountId = actId;
        this.lpscSaType=lpscSaType;
    }
    /**
     * Create a CmLPCalculator.
     * 
     */
    public CmLPCalculator() {
    }
    
    /**
     * Bill counter for the SA being processed: zero while the latest bill is handled, then one for
     * every older bill, so it only tells the first bill from the rest.
     */
    BigInteger count = BigInteger.ZERO;

    /**
     * Method that deletes previously created LPSC Adjustments
     * @param lpscSa
     * @return
     */
    public Bool deleteLpscAdjustments(ServiceAgreement lpscSa) {
        // Returns TRUE when at least one adjustment was deleted, and FALSE when nothing matched or
        // every match was canceled.
        Bool retVal = Bool.FALSE;
        // Selects adjustments of the three surcharge type codes on the surcharge SA whose
        // adjustment FT is on no bill yet and that have no completed upload-staging row, so billed
        // or uploaded charges are kept.
        PreparedStatement deleteAdjStmt =
                createPreparedStatement("select ADJ_ID " +
                        "from ci_adj " +
                        " where sa_id =:saId " +
                        " and adj_type_cd in (:adjType1, :adjType2, :adjType3) " +
                        " and exists (select 1 from ci_ft " +
                        "            where ci_ft.sibling_id = ci_adj.adj_id " +
                        "            and trim(ci_ft.bill_id) IS NULL " +
                        "\t\t\t and ci_ft.ft_type_flg='AD' " +
                        "            and ci_ft.SA_ID =:saId) " +
                        " and not exists (select 1 from ci_adj_stg_up stgup " +
                        "                where stgup.adj_id=ci_adj.adj_id  " +
                        "\t\t\t\t and stgup.adj_stg_up_status_flg='C'" +
                        "                ) ");
        deleteAdjStmt.bindId("saId", lpscSa.getId());
        // The three type codes are literals here and are not taken from the constructor arguments.
        deleteAdjStmt.bindId("adjType1", new AdjustmentType_Id("LPC"));
        deleteAdjStmt.bindId("adjType2", new AdjustmentType_Id("LPCCY"));
        deleteAdjStmt.bindId("adjType3", new AdjustmentType_Id("LPCPY"));
        
        // list() returns the rows as a List, which the loop reads after the statement is closed.
        List<SQLResultRow> deleteAdjList = deleteAdjStmt.list();
        deleteAdjStmt.close();
        for (SQLResultRow deleteAdjRow: deleteAdjList) {
            String adjIdValue = deleteAdjRow.getString("ADJ_ID");
            Adjustment_Id adjId = new Adjustment_Id(adjIdValue);
            Adjustment adj = adjId.getEntity();
            // Canceled adjustments are left in place and do not count towards the return value.
            if(!adj.getAdjustmentStatus().equals(AdjustmentStatusLookup.constants.CANCELED)) {
                adj.deleteThis();
                retVal =  Bool.TRUE;
            }
        }
        return retVal;
    }

    Bool sbmCustomer = Bool.FALSE;
    /**
     * Set by calculateLPC from isBillingBatchRunning.
     */
    Bool isBillingBatchRunning = Bool.FALSE;
    /**
     * Starts as the system date at construction; calculateLPC replaces it with the billing job's
     * process date when a billing batch is running. Every open interest period ends on this date,
     * and every adjustment is dated with it.
     */
    Date lPSCProcessDate = getSystemDateTime().getDate();
    /**
     * Recomputes the surcharge for accountId. The rates, type codes and lpscSaType must already be
     * set by the constructor. Results are booked as adjustments on the surcharge SA; each CmLpsc
     * row that enters the work list is deleted before its SA is finished, so those rows are only
     * scratch storage.
     */
    public void calculateLPC() {
        ServiceAgreement sa = null;
        ServiceAgreement saLpsc = null;
        Account account = accountId.getEntity();
        CisDivision_Id divId = account.getDivisionId();

        // Finds the surcharge SA by account and by the SA type built from the account's division
        // and lpscSaType. Every adjustment goes to this SA, not to the SA whose bills are
        // examined.
        Query<ServiceAgreement> lpscQuery =
                createQuery("from ServiceAgreement sa " +
                        " where sa.account.id =:accountId and sa.serviceAgreementType.id=:satId ");
        lpscQuery.bindId("accountId", accountId);
        lpscQuery.bindId("satId",new ServiceAgreementType_Id(divId, lpscSaType));
        if (!isNull(lpscQuery.firstRow())) {
            saLpsc = lpscQuery.firstRow();
        } else{
            
            // An account with no SA of the surcharge type raises the bill error.
            addError(MessageRepository.billError());
        }
        
        // Earlier unbilled surcharge adjustments are removed before new ones are made, so running
        // again for the same account replaces them rather than adding to them.
        Bool deletedAdjustement = deleteLpscAdjustments(saLpsc);
        logger.debug("deleted Adjusments: "+deletedAdjustement);
        
        // Looks for an SBM header of this account whose bill detail has status P and whose meter
        // header has status I. Any match ends the run with no charges computed, after the deletion
        // above has already happened.
        PreparedStatement isSBMCustomerStmt=createPreparedStatement(" select 1 " + 
        		" from cm_sbm_hdr hdr,cm_sbm_bill_dtl billDtl,cm_sbm_mtr_hdr mtrHdr" + 
        		" where hdr.acct_id=:acctId" + 
        		" and billDtl.status_sbm_flg='P'" + 
        		" and mtrhdr.status_sbm_flg='I' and billDtl.sbm_bill_id=mtrHdr.sbm_bill_id and hdr.sbm_bill_id=billDtl.sbm_bill_id");
        isSBMCustomerStmt.bindId("acctId", accountId);
        if(isSBMCustomerStmt.list().size()>0) {
        	logger.debug("Exiting from LPSC Program the Account is SBM customer related");
        	return;
        }else
        	logger.debug(" Calculating LPSC ...");
        isSBMCustomerStmt.close();
        
        // In a batch run the process date comes from the running job's queue entry, or from the
        // system date if that entry has none; online calls keep the default.
        isBillingBatchRunning = this.isBillingBatchRunning();
        if (isBillingBatchRunning.equals(Bool.TRUE)) {
            lPSCProcessDate =
                    notNull(batchJobQueueId.getEntity().getProcessDate()) ? batchJobQueueId.getEntity()
                            .getProcessDate() : getSystemDateTime().getDate();
        }

        List<CmLpsc> lpscEntityList = new ArrayList<CmLpsc>();
        // Index 0 holds the SA balance raised on a bill and index 1 the arrears carried into it,
        // as returned by retiveArrearAmount.
        BigDecimal theCurrentAndArrearAmount[] = {BigDecimal.ZERO, BigDecimal.ZERO};
        // Lists the account's active or pending-stop SAs whose SA type is flagged for late payment
        // charges; each is handled on its own.
        Query<ServiceAgreement> q =
                createQuery("from ServiceAgreement sa " +
                        " where sa.account = :act_Id " +
                        " and sa.status in (:statusFlg1, :statusFlg2) and sa.serviceAgreementType.id.saType in ( select sat.id.saType from ServiceAgreementType sat " +
                        "			 where sat.id.saType = sa.serviceAgreementType.id.saType " +
                        "			 and sat.isLatePaymentCharge =:latePaymentcharge)");

        // Bind the Parameter condition field with the value provided
        q.bindId("act_Id", accountId);

        q.bindLookup("statusFlg1", ServiceAgreementStatusLookup.constants.ACTIVE);
        q.bindLookup("statusFlg2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
        q.bindBoolean("latePaymentcharge", Bool.TRUE);

        List<ServiceAgreement> saList = q.list();
        Iterator<ServiceAgreement> i = saList.iterator();

        while (i.hasNext()) {
            sa = i.next();
            // Work rows belong to one SA, so the list is emptied for each SA.
            lpscEntityList.clear();

            // Bills come newest first, so row 0 is the latest bill.
            List<SQLResultRow> billRowList = this.extractBillsOfSa(sa);
            // An SA without bills is skipped, and the remaining SAs are still processed.
            if (billRowList.isEmpty()) {
                continue;
            }
            // Reset so that the first bill of this SA takes the LAST branch below.
            count = BigInteger.ZERO;
            for (SQLResultRow billRow: billRowList) {
                 theCurrentAndArrearAmount = this
                        .retiveArrearAmount(sa, billRow);
                // The row's charge date is the bill's late payment charge date minus one day when
                // its switch is on, otherwise today's system date. Rows are later sorted by this
                // date.
                Bool latePayChargeSw = billRow.getBoolean("LATE_PAY_CHARGE_SW");
                Date latePaymentChargeDate = getSystemDateTime().getDate();
                if (latePayChargeSw.equals(Bool.TRUE)) {
                    latePaymentChargeDate = billRow.getDate("LATE_PAY_CHARGE_DT").addDays(-1);
                }
                Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));

                // The latest bill is always LAST; older bills are classed by bill date into the
                // CURRENT or PREVIOUS fiscal year.
                PrevCurrFlgLookup prevCurr = PrevCurrFlgLookup.constants.LAST;
                if (count.compareTo(BigInteger.ZERO) > 0) {
                    prevCurr = getFiscalYear(billRow.getDate("BILL_DT"));
                }

                CmLpsc_DTO lpscDto = new CmLpsc_DTO();
                lpscDto.setBillId(billId);
                lpscDto.setAccountId(accountId.getIdValue());

                // The latest bill's row carries its full balance. Row amounts are held in INR,
                // while the adjustments take the surcharge SA's currency.
                if (count.equals(BigInteger.ZERO)) {
                    lpscDto.setOsAmount(new Money(theCurrentAndArrearAmount[0], new Currency_Id("INR")));
                } else {
                    // On older bills a negative balance, i.e. a credit, ends the walk for this SA
                    // without a row for that bill.
                    if (theCurrentAndArrearAmount[0].compareTo(BigDecimal.ZERO) < 0) {
                        break;
                    }else {
                        // arrearOfLatestBill is the part of the latest bill's arrears not yet
                        // given to an older bill. If more than one unit would still be left after
                        // this bill, the row gets the bill's balance floored to two decimals;
                        // otherwise it takes the whole remainder. Example: remainder 1200 and
                        // balance 700 give a row of 700; remainder 500 and balance 800 give a row
                        // of 500.
                        if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(
                                BigDecimal.ONE) > 0) {
                            lpscDto.setOsAmount(new Money(theCurrentAndArrearAmount[0]
                                    .setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
                        } else if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0])
                                .compareTo(BigDecimal.ONE) <= 0) {
                            lpscDto.setOsAmount(new Money(arrearOfLatestBill, new Currency_Id("INR")));
                        }
                    }

                }
                lpscDto.setPrevCurrFlg(prevCurr);
                lpscDto.setLpcDate(latePaymentChargeDate);
                lpscDto.setIsLatePaymentCharge(latePayChargeSw);
                // Each row is created and saved at once. A failure is printed, that bill gets no
                // row, and the loop goes on.
                try{
                    
                
                CmLpsc lpsc = lpscDto.newEntity();
                saveChanges();
                lpscEntityList.add(lpsc);}catch(Exception e) {e.printStackTrace();}

                // The first bill seeds the remainder with its own arrears, the amount older bills
                // have to account for.
                if (count.equals(BigInteger.ZERO)) {
                    arrearOfLatestBill = theCurrentAndArrearAmount[1];
                }
                // Stops once this bill's arrears are under one unit, because nothing older is then
                // owed.
                if (theCurrentAndArrearAmount[1].equals(BigDecimal.ZERO)
                        || theCurrentAndArrearAmount[1].doubleValue() == 0.0
                        || theCurrentAndArrearAmount[1].compareTo(BigDecimal.ONE) < 0) {
                    break;
                }
                // On older bills the remainder shrinks by this bill's balance, and the walk ends
                // when one unit or less would remain. Example: 1200 less 700 leaves 500 and
                // continues; 500 less 800 ends it. On the first bill, count goes from zero to one
                // instead.
                if (count.compareTo(BigInteger.ZERO) > 0) {
                    if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(
                            BigDecimal.ONE) > 0) {
                        arrearOfLatestBill = arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]);
                    } else {
                        break;
                    }

                } else {
                    count = count.add(BigInteger.ONE);
                }
            }
            // Interest dates come from the latest bill. Its bill date starts the period for
            // CURRENT and PREVIOUS rows. Its late payment charge date minus one day, or today if
            // that date is empty, starts the period for the LAST row.
            Date billCompleteDTTM = billRowList.get(0).getDate("BILL_DT");
            Date currentBillLatePaymentChargDt = getSystemDateTime().getDate();
            if (notNull(billRowList.get(0).getDate("LATE_PAY_CHARGE_DT"))) {
                currentBillLatePaymentChargDt =
                        billRowList.get(0).getDate("LATE_PAY_CHARGE_DT").addDays(-1);
            }

            // Sorts rows by charge date, earliest first, which fixes the order in which payments
            // settle them below.
            if (lpscEntityList.size() > 0) {
                Collections.sort(lpscEntityList, new CmLpscSort());
            }

            // More than one row means the arrears reach back past the latest bill, so the higher
            // rate applies to every charge of this SA.
            if (lpscEntityList.size() > 1) {
                defineRate = moreThan90DaysInterest;
            } else {
                defineRate = lessThan91DaysInterest;
            }

            BigDecimal retrieveSaAmount = BigDecimal.ZERO;

            // Frozen payment-segment FTs on this SA that count toward arrears and whose payment
            // event date is on or after the latest bill date, oldest created first.
            Query<QueryResultRow> ftQry =
                    createQuery("from FinancialTransaction ft" +
                    		"\twhere ft.serviceAgreement=:saId" +
                    		"\tand ft.financialTransactionType =:ftTypeFlg1 " +
                    		"   and ft.isNotInArrears =:ftNotInArr" +
                    		"\tand ft.isFrozen=:frozenSw" +
                            "\tand ft.siblingId in (select paySeg.id from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt" +
                            "\t\t\t\t\t\twhere payEvt.id=pay.paymentEvent.id" +
                            "\t\t\t\t\t\tand paySeg.payment.id=pay.id" +
                            "\t\t\t\t\t\tand payEvt.paymentDate >=:startDate)");

            ftQry.bindDate("startDate", billCompleteDTTM);

            ftQry.bindLookup("ftTypeFlg1",FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
            ftQry.bindEntity("saId", sa);
            ftQry.bindBoolean("frozenSw", Bool.TRUE);
            ftQry.bindBoolean("ftNotInArr",Bool.FALSE);
            ftQry.addResult("ftId", "ft.id");
            ftQry.addResult("creationDateTime","ft.creationDateTime");
            ftQry.orderBy("creationDateTime",1);
            List<QueryResultRow> ftList = ftQry.list();

            // Per-flag totals, each booked later as one adjustment of its own type.
            BigDecimal prevAdjustmentAmt = BigDecimal.ZERO;
            BigDecimal currAdjustmentAmt = BigDecimal.ZERO;
            BigDecimal lastAdjustmentAmt = BigDecimal.ZERO;
            // With no such payments, every row is charged from its start date up to the process
            // date.
            if(ftList.size()==0) {
                Iterator<CmLpsc> cmLpscIterator = lpscEntityList.iterator();
                while (cmLpscIterator.hasNext()) {
                    CmLpsc lpsc = cmLpscIterator.next();
                    CmLpsc_DTO lpscDto = lpsc.getDTO();
                
					DateInterval factor;
					 // Rows whose switch is FALSE get no charge and are only deleted.
					 if(!lpsc.getIsLatePaymentCharge().equals(Bool.FALSE)) {
					if ((lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)
							|| lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT))) {

						// The charge is outstanding amount times rate times days, divided by 30
						// and by 100, so the rate acts as a percentage per 30 days. Example: 1000
						// at rate 2 over 45 days gives 1000*2*45/30/100 = 30.
						factor = this.lPSCProcessDate.difference(billCompleteDTTM);
						BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(this.defineRate)
								.multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
								.divide(new BigDecimal(100));
						// The stored amount is floored to two decimals, but the unrounded amount
						// is what goes into the total.
						lpscDto.setLpcAmount(lpscAmt.setScale(2,BigDecimal.ROUND_FLOOR));
						lpsc.setDTO(lpscDto);
						if(lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS))
							prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);						
						else if(lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT))
							currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
					} else {
						// The LAST row runs from the latest bill's charge date to the process
						// date.
						factor =  this.lPSCProcessDate.difference(currentBillLatePaymentChargDt);
						BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(this.defineRate)
								.multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
								.divide(new BigDecimal(100));
						lpscDto.setLpcAmount(lpscAmt.setScale(2,BigDecimal.ROUND_FLOOR));
						lpsc.setDTO(lpscDto);
						lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
					}
                    }
					
					// The work row is deleted whether or not it was charged.
					lpsc.delete();
                }
                // Each positive total becomes one adjustment on the surcharge SA: PREVIOUS under
                // the previous-year type, LAST under the base type and CURRENT under the
                // current-year type.
                if(prevAdjustmentAmt.compareTo(BigDecimal.ZERO)>0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(this.LPCAdjustmentTypePreviousYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();
                    Adjustment adj = cmCreateLPCAdjustment(adjType,prevAdjustmentAmt,saLpsc);
                    logger.debug("lpsc adjustmentcreated is : "+adj);
                }
                if(lastAdjustmentAmt.compareTo(BigDecimal.ZERO)>0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(this.LPCAdjustmentTypeCd);
                    AdjustmentType adjType = adjTypeId.getEntity();
                    Adjustment adj = cmCreateLPCAdjustment(adjType,lastAdjustmentAmt,saLpsc);
                    logger.debug("lpsc adjustmentcreated is : "+adj);
                }
                if(currAdjustmentAmt.compareTo(BigDecimal.ZERO)>0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(this.LPCAdjustmentTypeCurrentYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();
                    Adjustment adj = cmCreateLPCAdjustment(adjType,currAdjustmentAmt,saLpsc);
                    logger.debug("lpsc adjustmentcreated is : "+adj);
                }
                // Skips the payment handling below for this SA.
                continue;
            }else { 
                // Payments are applied in creation order, each one against the rows starting from
                // the earliest charge date.
                Iterator<QueryResultRow> ftListIterator = ftList.iterator();
                while(ftListIterator.hasNext()) {
                    QueryResultRow ftRow = ftListIterator.next();
                    FinancialTransaction_Id ftId = (FinancialTransaction_Id)ftRow.get("ftId");
                    FinancialTransaction ft = ftId.getEntity();
                    // The FT amount's sign is dropped, so the payment's size is the amount still
                    // to apply.
                    BigDecimal currentAmt = ft.getCurrentAmount().getAmount().abs();
                    Iterator<CmLpsc> cmLpscIterator = lpscEntityList.iterator();
                    while(cmLpscIterator.hasNext()) {
                        CmLpsc lpsc = cmLpscIterator.next();
                        CmLpsc_DTO lpscDto = lpsc.getDTO();
                        BigDecimal x = lpscDto.getOsAmount().getAmount().abs();
                        // The payment covers this row in full. Interest runs on the whole row
                        // amount from the row's start date to the payment's creation date, and the
                        // rest of the payment moves on to the next row.
                        if(currentAmt.abs().compareTo(x)>=0) {
                            if(lpscDto.getIsLatePaymentCharge().equals(Bool.TRUE)) {
                                BigDecimal dateFactor = BigDecimal.ZERO;
                                if(lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT) || lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS))
                                    dateFactor = new BigDecimal(ft.getCreationDateTime().getDate().difference(billCompleteDTTM).getTotalDays());
                                else if(lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST)) 
                                    dateFactor = new BigDecimal(ft.getCreationDateTime().getDate().difference(currentBillLatePaymentChargDt).getTotalDays());
                                currentAmt = currentAmt.subtract(x);
                                // Example: a row of 600 paid after 20 days at rate 2 gives
                                // 600*20*2/30/100 = 8. This adjustment is created at once, one for
                                // each settled row, instead of being added to a total.
                                BigDecimal adjustmentAmount = (x.multiply(dateFactor).multiply(this.defineRate).divide(new BigDecimal(30)).divide(new BigDecimal(100)));
                                logger.debug("AdjustmentAmount: "+adjustmentAmount);
                                // The adjustment type follows the row's flag through
                                // retriveAdjustmentType.
                                AdjustmentType adjType = this.retriveAdjustmentType(lpscDto);
                                Adjustment adj = cmCreateLPCAdjustment(adjType,adjustmentAmount,saLpsc);
                                logger.debug("created adjustment: "+adj);
                            }
                            // The settled row is removed and the iterator is restarted from the
                            // front, because ArrayList iterators fail once the list has changed.
                            // The next row taken is again the earliest one left.
                            lpsc.delete();
                            lpscEntityList.remove(lpsc);
                            cmLpscIterator = lpscEntityList.iterator();
                        }else {
                            // The payment covers only part of this row: interest is charged on the
                            // paid part up to the payment date, and the row keeps the unpaid rest.
                            if(lpscDto.getIsLatePaymentCharge().equals(Bool.TRUE)) {
                                BigDecimal dateFactor = BigDecimal.ZERO;
                                if(lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT) || lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS))
                                    dateFactor = new BigDecimal(ft.getCreationDateTime().getDate().difference(billCompleteDTTM).getTotalDays());
                                else if(lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST)) 
                                    dateFactor = new BigDecimal(ft.getCreationDateTime().getDate().difference(currentBillLatePaymentChargDt).getTotalDays());
                                BigDecimal adjustmentAmount = (currentAmt.multiply(dateFactor).multiply(this.defineRate).divide(new BigDecimal(30)).divide(new BigDecimal(100)));
                                logger.debug("AdjustmentAmount: "+adjustmentAmount);
                                AdjustmentType adjType = this.retriveAdjustmentType(lpscDto);
                                Adjustment adj = cmCreateLPCAdjustment(adjType,adjustmentAmount,saLpsc);
                                logger.debug("created adjustment: "+adj);
                            }
                            // Example: a row of 600 and a payment of 250 leave a row of 350. The
                            // break moves on to the next payment, since this one is used up.
                            lpscDto.setOsAmount(new Money(x.subtract(currentAmt),new Currency_Id("INR")));
                            lpsc.setDTO(lpscDto);
                            break;
                        }
                    }
                }
                logger.debug("Total SA Amount payed in this month:" + retrieveSaAmount.toString());
                // Rows still open after all payments are charged up to the process date, the same
                // way as in the branch without payments.
                Iterator<CmLpsc> cmLpscIterator = lpscEntityList.iterator();
                while (cmLpscIterator.hasNext()) {
                    CmLpsc lpsc = cmLpscIterator.next();
                    CmLpsc_DTO lpscDto = lpsc.getDTO();
                    // Rows with the switch off are deleted without a charge.
                    if (lpsc.getIsLatePaymentCharge().equals(Bool.FALSE)) {
                        lpsc.delete();
                        continue;
                    }

                    DateInterval factor;
                    if ((lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)
                            || lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT))) {

                        factor = this.lPSCProcessDate.difference(billCompleteDTTM);
                        BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(this.defineRate)
                                .multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
                                .divide(new BigDecimal(100));
                        lpscDto.setLpcAmount(lpscAmt.setScale(2,BigDecimal.ROUND_FLOOR));
                        lpsc.setDTO(lpscDto);
                        if(lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS))
                            prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);                     
                        else if(lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT))
                            currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
                    } else {
                        factor =  this.lPSCProcessDate.difference(currentBillLatePaymentChargDt);
                        BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(this.defineRate)
                                .multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
                                .divide(new BigDecimal(100));
                        lpscDto.setLpcAmount(lpscAmt.setScale(2,BigDecimal.ROUND_FLOOR));
                        lpsc.setDTO(lpscDto);
                        lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
                    }
                    lpsc.delete();
                }
                // Same mapping of totals to adjustment types as in the branch without payments.
                if(prevAdjustmentAmt.compareTo(BigDecimal.ZERO)>0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(this.LPCAdjustmentTypePreviousYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();
                    Adjustment adj = cmCreateLPCAdjustment(adjType,prevAdjustmentAmt,saLpsc);
                    logger.debug("lpsc adjustmentcreated is : "+adj);
                }
                if(lastAdjustmentAmt.compareTo(BigDecimal.ZERO)>0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(this.LPCAdjustmentTypeCd);
                    AdjustmentType adjType = adjTypeId.getEntity();
                    Adjustment adj = cmCreateLPCAdjustment(adjType,lastAdjustmentAmt,saLpsc);
                    logger.debug("lpsc adjustmentcreated is : "+adj);
                }
                if(currAdjustmentAmt.compareTo(BigDecimal.ZERO)>0) {
                    AdjustmentType_Id adjTypeId = new AdjustmentType_Id(this.LPCAdjustmentTypeCurrentYearCd);
                    AdjustmentType adjType = adjTypeId.getEntity();
                    Adjustment adj = cmCreateLPCAdjustment(adjType,currAdjustmentAmt,saLpsc);
                    logger.debug("lpsc adjustmentcreated is : "+adj);
                }
            
            }
        }
    }

    /**
     * Maps a row's flag to an adjustment type: CURRENT to the current-year code, PREVIOUS to the
     * previous-year code, and LAST or any other flag to the base code. Returns null when that code
     * has no adjustment type entity.
     */
    private AdjustmentType retriveAdjustmentType(CmLpsc_DTO lpscDto) {
        AdjustmentType_Id retAdjType = new AdjustmentType_Id(this.LPCAdjustmentTypeCd);
        if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT))
            retAdjType = new AdjustmentType_Id(this.LPCAdjustmentTypeCurrentYearCd);
        else if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST))
            retAdjType = new AdjustmentType_Id(this.LPCAdjustmentTypeCd);
        else if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS))
            retAdjType = new AdjustmentType_Id(this.LPCAdjustmentTypePreviousYearCd);
        if (notNull(retAdjType.getEntity())) {
            return retAdjType.getEntity();
        } else{
            return null;
        }
    }
    
    /**
     * Rate chosen for each SA in calculateLPC and used by every charge of that SA.
     */
    BigDecimal defineRate = BigDecimal.ZERO;

    /**
     * Classes a bill date against April-to-March fiscal years, measured from today's system date.
     * In January to March of year Y, the current year runs from April Y-1 to March Y and the
     * previous one from April Y-2 to March Y-1; from April on, both move one year later. Dates
     * before the previous year also count as PREVIOUS, and dates after the current year stay
     * CURRENT.
     */
    private PrevCurrFlgLookup getFiscalYear(Date date) {
        PrevCurrFlgLookup returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
        Date previousFiscalYearStartDate = Date.MIN;
        Date previousFiscalYearEndDate = Date.MIN;
        Date currentFiscalYearStartDate = Date.MIN;
        Date currentFiscalYearEndDate = Date.MIN;

        // True when today falls between January and March, so the fiscal year that began the April
        // before is still the current one.
        if (getSystemDateTime().getDate().compareTo(
                new Date(getSystemDateTime().getYear(), Month.JANUARY, 1)) >= 0
                && getSystemDateTime().getDate().compareTo(
                        new Date(getSystemDateTime().getYear(), Month.MARCH, 31)) <= 0) {
            previousFiscalYearStartDate =
                    new Date(getSystemDateTime().addYears(-2).getYear(), Month.APRIL, 1);
            previousFiscalYearEndDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.MARCH, 31);
            currentFiscalYearStartDate = new Date(getSystemDateTime().addYears(-1).getYear(), Month.APRIL, 1);
            currentFiscalYearEndDate = new Date(getSystemDateTime().getYear(), Month.MARCH, 31);
        } else {
            previousFiscalYearStartDate =
                    new Date(getSystemDateTime().addYears(-1).getYear(), Month.APRIL, 1);
            previousFiscalYearEndDate = new Date(getSystemDateTime().getYear(), Month.MARCH, 31);
            currentFiscalYearStartDate = new Date(getSystemDateTime().getYear(), Month.APRIL, 1);
            currentFiscalYearEndDate = new Date(getSystemDateTime().addYears(1).getYear(), Month.MARCH, 31);
        }

        if (date.compareTo(currentFiscalYearStartDate) >= 0
                && date.compareTo(currentFiscalYearEndDate) <= 0) {
            returnCurrFlgLookup = PrevCurrFlgLookup.constants.CURRENT;
        } else if (date.compareTo(previousFiscalYearStartDate) >= 0
                && date.compareTo(previousFiscalYearEndDate) <= 0) {
            returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
        } else {
            if(date.compareTo(previousFiscalYearStartDate)<0)
                returnCurrFlgLookup = PrevCurrFlgLookup.constants.PREVIOUS;
        }
        return returnCurrFlgLookup;
    }

    /**
     * Splits a bill's amounts for one SA: index 0 is the SA balance on the bill and index 1 the
     * arrears it carried. ftRow is a bill row from extractBillsOfSa, not an FT row. Example: a
     * snapshot of 1500 and a balance of 500 give arrears of 1000.
     */
    private BigDecimal[] retiveArrearAmount(ServiceAgreement serviceAgreement, SQLResultRow ftRow) {
        BigDecimal returnCurrentAndArrear[] = {BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal currentBalanceOfSA = BigDecimal.ZERO;
        BigDecimal currentChargesOfLastBillsOfSA = BigDecimal.ZERO;
        BigDecimal arrearsInLastBill = BigDecimal.ZERO;
        
        String billIdValue = ftRow.getString("BILL_ID");
        Bill_Id billId = new Bill_Id(billIdValue);
        Bill lastBill = billId.getEntity();
        
        // Charges raised by this bill itself: bill segment and cancellation FTs whose bill and
        // parent are both this bill.
        Query<Money> saCurrentBillChargs = this.createQuery(
                "from FinancialTransaction ft " +
                        " where ft.financialTransactionType in (:bs, :bx) " +
                        " and ft.billId=:bill " +
                        " and ft.parentId=:bill " +
                        " and ft.serviceAgreement=:serviceAgreement ");
        saCurrentBillChargs.bindEntity("serviceAgreement", serviceAgreement);
        saCurrentBillChargs.bindEntity("bill", lastBill);
        saCurrentBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
        saCurrentBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
        saCurrentBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
        BigDecimal currentBillingCharges = saCurrentBillChargs.firstRow().getAmount();
        
        // Bill segment and cancellation FTs placed on this bill but whose parent is another bill,
        // i.e. corrections of earlier bills.
        Query<Money> saHistoricalBillChargs = this.createQuery(
                "from FinancialTransaction ft " +
                        " where ft.financialTransactionType in (:bs, :bx) " +
                        " and ft.billId=:bill " +
                        " and ft.parentId !=:bill " +
                        " and ft.serviceAgreement=:serviceAgreement ");
        saHistoricalBillChargs.bindEntity("serviceAgreement", serviceAgreement);
        saHistoricalBillChargs.bindEntity("bill", lastBill);
        saHistoricalBillChargs.bindLookup("bs", FinancialTransactionTypeLookup.constants.BILL_SEGMENT);
        saHistoricalBillChargs.bindLookup("bx", FinancialTransactionTypeLookup.constants.BILL_CANCELLATION);
        saHistoricalBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
        BigDecimal historicalBillingCorrectionsOfSA = saHistoricalBillChargs.firstRow().getAmount();

        
        // Adjustments and adjustment cancellations placed on this bill.
        Query<Money> saNonBillChargs = this.createQuery(
                "from FinancialTransaction ft " +
                        " where ft.financialTransactionType in (:ad, :ax) " +
                        " and ft.billId=:bill " +
                        " and ft.parentId !=:bill " +
                        " and ft.serviceAgreement=:serviceAgreement ");
        saNonBillChargs.bindEntity("serviceAgreement", serviceAgreement);
        saNonBillChargs.bindEntity("bill", lastBill);
        saNonBillChargs.bindLookup("ad", FinancialTransactionTypeLookup.constants.ADJUSTMENT);
        saNonBillChargs.bindLookup("ax", FinancialTransactionTypeLookup.constants.ADJUSTMENT_CANCELLATION);
        saNonBillChargs.addResult("currentAmountSum", "sum(ft.currentAmount)");
        BigDecimal nonBillingCharges = saNonBillChargs.firstRow().getAmount();
        
        // The sum of the three is the SA's own balance on this bill.
        currentBalanceOfSA = currentBillingCharges.add(historicalBillingCorrectionsOfSA).add(nonBillingCharges);
        
        // The bill-SA balance snapshot holds the SA's current amount on the bill; whatever it
        // holds beyond the bill's own balance counts as arrears from earlier bills.
        Query<BillSaBalanceSnapshot> currentChargesOnSA = this.createQuery(
                "from BillSaBalanceSnapshot billSa " +
                        " where billSa.id.bill=:bill " +
                        " and billSa.id.serviceAgreement=:serviceAgreement ");
        currentChargesOnSA.bindEntity("serviceAgreement", serviceAgreement);
        currentChargesOnSA.bindEntity("bill", lastBill);
        BillSaBalanceSnapshot billSa = currentChargesOnSA.firstRow();
        currentChargesOfLastBillsOfSA = billSa.getCurrentAmount().getAmount();
        
        arrearsInLastBill = currentChargesOfLastBillsOfSA.subtract(currentBalanceOfSA); 

        logger.debug("currentBalanceOfSA: "+currentBalanceOfSA);
        logger.debug("arrearsInLastBill: "+arrearsInLastBill);
        returnCurrentAndArrear[0] = currentBalanceOfSA;
        returnCurrentAndArrear[1] = arrearsInLastBill;
        return returnCurrentAndArrear;
    }

    /**
     * Arrears of the latest bill not yet given to older rows; set on the first bill of each SA and
     * reduced as older bills are visited.
     */
    BigDecimal arrearOfLatestBill = BigDecimal.ZERO;

    /**
     * Returns the SA's bills that have at least one frozen or canceled segment on the SA, leaving
     * out any bill that a completed bill names as its credit-note source, latest completion first.
     */
    private List<SQLResultRow> extractBillsOfSa(ServiceAgreement serviceAgreement) {
        PreparedStatement extractBill =
                createPreparedStatement(" SELECT * FROM CI_BILL " +
                        " WHERE EXISTS (SELECT 1 FROM CI_BSEG WHERE CI_BSEG.BILL_ID = CI_BILL.BILL_ID " +
                        " AND CI_BSEG.SA_ID = :saId " +
                        " AND CI_BSEG.BSEG_STAT_FLG in (:bsegStatus, :bsegStatus1)) " +
                        " AND NOT EXISTS (SELECT 1 FROM CI_BILL BILL1  " +
                        "\t\t\t\t\tWHERE BILL1.CR_NOTE_FR_BILL_ID = CI_BILL.BILL_ID" +
                        "\t\t\t\t\tAND BILL1.BILL_STAT_FLG = 'C') " +
                        " ORDER BY COMPLETE_DTTM DESC ");
        extractBill.bindId("saId", serviceAgreement.getId());
        extractBill.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
        extractBill.bindLookup("bsegStatus1", BillSegmentStatusLookup.constants.CANCELED);
        return extractBill.list();
    }

    /**
     * Job queue entry of the running billing batch, if any
     */
    BatchJobQueue_Id batchJobQueueId = BatchJobQueue_Id.NULL;

    /**
     * Only in batch mode: looks for a pending or started queue entry of the BILLING batch control
     * while a run of that control is in progress, keeps the latest one in batchJobQueueId and
     * returns TRUE. Online calls return FALSE at once.
     */
    private Bool isBillingBatchRunning() {
        Bool batchRunStatus = Bool.FALSE;

        if (isOnlineConnection()) {
            return batchRunStatus;
        }

        BatchControl_Id batchControlId = new BatchControl_Id("BILLING");
        Query<BatchJobQueue> batchQuery =
                createQuery("from BatchJobQueue bjob, BatchRun brun " +
                        " where bjob.batchControl =:batchControl " +
                        " and brun.runStatus=:batchRunStatus" +
                        " and brun.id.batchControl=:batchControl " +
                        " and bjob.batchJobStatus in (:batchJobStatus1, :batchJobStatus2) " +
                        " ");

        batchQuery.bindId("batchControl", batchControlId);
        batchQuery.bindLookup("batchRunStatus", RunStatusLookup.constants.IN_PROGRESS);
        batchQuery.bindLookup("batchJobStatus1", BatchJobStatusLookup.constants.PENDING);
        batchQuery.bindLookup("batchJobStatus2", BatchJobStatusLookup.constants.STARTED);

        batchQuery.addResult("startdttm", "bjob.batchStartDateTime");
        batchQuery.addResult("BatchJobQueue", "bjob.id");
        // Sorting by start time descending makes firstRow the most recently started job.
        batchQuery.orderBy("startdttm", -1);
        if (super.notNull(batchQuery.firstRow())) {
            QueryResultRow queryResultRow = (QueryResultRow) batchQuery.firstRow();
            batchJobQueueId = (BatchJobQueue_Id) queryResultRow.get("BatchJobQueue");

            this.logger.debug("***Batch Job Id is: " + batchJobQueueId);

            batchRunStatus = Bool.TRUE;
        } else {
            this.logger.debug("Current execution of LPSC Program is not from Batch");

        }
        return batchRunStatus;
    }
    
    /**
     * Orders CmLpsc rows by charge date, earliest first; elements are cast without a check, so
     * only CmLpsc rows may be sorted with it.
     */
    class CmLpscSort implements Comparator {
        @Override
        public int compare(Object first, Object second) {

            CmLpsc dt1 = null;
            CmLpsc dt2 = null;
            dt1 = (CmLpsc) first;
            dt2 = (CmLpsc) second;
            return dt1.getLpcDate().compareTo(dt2.getLpcDate());

        }
    }
    
    
    /**
     * Method to create Adjustment
     * @param adjTyp
     * @param LPCCharge
     * @param sa
     * @return
     */
    protected Adjustment cmCreateLPCAdjustment(AdjustmentType adjTyp,BigDecimal LPCCharge,ServiceAgreement sa) {
        
        // Builds a freezable adjustment on sa, in sa's currency, with the charge floored to two
        // decimals, and dates and generates it on the process date. Example: 12.347 becomes 12.34.
        // Returns null and creates nothing when the floored amount is zero or less.
        Currency_Id currencyId = sa.getCurrencyId();
        
        // Flooring happens before the positive check, so a charge below 0.01 yields no adjustment.
        Money LPCChargeMoney = new Money(LPCCharge.setScale(2, BigDecimal.ROUND_FLOOR), currencyId);
        
        Adjustment_DTO adjustmentDTO = (Adjustment_DTO) createDTO(Adjustment.class);
        adjustmentDTO.setAdjustmentTypeId(adjTyp.getId());
        adjustmentDTO.setBaseAmount(Money.ZERO);
        adjustmentDTO.setCalculationDate(this.lPSCProcessDate);
        adjustmentDTO.setCreDt(this.lPSCProcessDate);
        adjustmentDTO.setCurrencyId(currencyId);
        adjustmentDTO.setCurrentAmount(LPCChargeMoney);
        adjustmentDTO.setServiceAgreementId(sa.getId());
        adjustmentDTO.setAdjustmentStatus(AdjustmentStatusLookup.constants.FREEZABLE);
        Adjustment adjustment = null;
        if(adjustmentDTO.getCurrentAmount().getAmount().compareTo(BigDecimal.ZERO)>0) {
            adjustment = adjustmentDTO.newEntity();
            adjustment.generate(this.lPSCProcessDate, this.lPSCProcessDate);
        }else
            logger.debug("****ADJUSTMENT NOT CREATED as AMOUNT is less than ZERO*****");
        
        return adjustment;
    }


    /**
     * add a characteristic to the adjustment being created
     * 
     * @param characteristicType the characteristic type of the characteristic to be added
     * @param characteristicValue the value of the characteristic to be added
     * @param sequence the sequence of this adjustment characteristic
     */
    protected void addAdjustmentCharacteristic(
            Adjustment adjustment, CharacteristicType characteristicType,
            Date characteristicValue, BigInteger sequence) {
        // The date is written as text into the value field that matches the characteristic type's
        // kind: ad hoc or file location, predefined, or foreign key. The child is then added under
        // the type's id at the given sequence.
        AdjustmentCharacteristics LPCAdjustmentCharacteristics = adjustment.getCharacteristics();

        AdjustmentCharacteristic_DTO LPCAdjustmentCharacteristicDTO =
                LPCAdjustmentCharacteristics.newChildDTO();
        if (characteristicType.getCharacteristicType().isAdhocValue()
                || characteristicType.getCharacteristicType().isFileLocationValue())
            LPCAdjustmentCharacteristicDTO.setAdhocCharacteristicValue(characteristicValue.toString());
        if (characteristicType.getCharacteristicType().isPredefinedValue())
            LPCAdjustmentCharacteristicDTO.setCharacteristicValue(characteristicValue.toString());
        if (characteristicType.getCharacteristicType().isForeignKeyValue())
            LPCAdjustmentCharacteristicDTO.setCharacteristicValueForeignKey1(characteristicValue
                    .toString());
        LPCAdjustmentCharacteristics.add(LPCAdjustmentCharacteristicDTO, characteristicType.getId(),
                sequence);
    }
    
    
    
    /**
     * Method to Create Cmlpc Adjustment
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
    protected void cmCreateLPCAdjustment(
            String LPCAdjustmentTypeCd, String LPCStartDateCharTypeCode, String LPCEndDateCharTypeCode,
            BigDecimal currentBalance, long LPCDays, BigDecimal interestRate, Date adjCharStartDate,
            Date adjCharEndDate, ServiceAgreement sa) {
        // Builds a frozen adjustment carrying start and end date characteristics at sequences 10
        // and 20. The charge is rate divided by 30, times balance, times days, with no division by
        // 100.
        BigInteger sequence10 = BigInteger.TEN;
        Currency_Id currencyId = sa.getCurrencyId();
        
        CharacteristicType_Id charTypeId1 = new CharacteristicType_Id(LPCStartDateCharTypeCode);
        CharacteristicType charTyp1 = charTypeId1.getEntity();
        
        CharacteristicType_Id charTypeId2 = new CharacteristicType_Id(LPCEndDateCharTypeCode);
        CharacteristicType charTyp2 = charTypeId2.getEntity();
        
        BigDecimal LPCInterest = interestRate.divide(new BigDecimal(30));
        
        BigDecimal LPCCharge = LPCInterest.multiply(currentBalance.multiply(new BigDecimal(LPCDays)));
        
        // setScale(2) without a rounding mode throws when the charge has more than two decimals,
        // so the inputs must give an exact two-decimal result.
        Money LPCChargeMoney = new Money(LPCCharge.setScale(2), currencyId);
        
        AdjustmentType_Id adjTypId = new AdjustmentType_Id(LPCAdjustmentTypeCd);
        
        AdjustmentType adjTyp = adjTypId.getEntity();
        
        Adjustment_DTO adjustmentDTO = (Adjustment_DTO) createDTO(Adjustment.class);
        adjustmentDTO.setAdjustmentTypeId(adjTyp.getId());
        adjustmentDTO.setBaseAmount(Money.ZERO);
        adjustmentDTO.setCalculationDate(this.lPSCProcessDate);
        adjustmentDTO.setCreDt(this.lPSCProcessDate);
        adjustmentDTO.setCurrencyId(currencyId);
        adjustmentDTO.setCurrentAmount(LPCChargeMoney);
        adjustmentDTO.setServiceAgreementId(sa.getId());
        adjustmentDTO.setAdjustmentStatus(AdjustmentStatusLookup.constants.FROZEN);
        // Unlike the other overload, the adjustment is created whatever the sign of the charge, it
        // is not generated here, and nothing is returned.
        Adjustment adjustment = adjustmentDTO.newEntity();

        
       this.addAdjustmentCharacteristic(adjustment, charTyp1, adjCharStartDate, sequence10);
        this.addAdjustmentCharacteristic(adjustment, charTyp2, adjCharEndDate, sequence10.add(sequence10));
        
        
    }
}
