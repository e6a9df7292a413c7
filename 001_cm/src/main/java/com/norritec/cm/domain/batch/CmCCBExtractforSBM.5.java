package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
import com.norritec.cm.domain.billing.LatePaymentChargeStructure;
import com.norritec.cm.domain.billing.lpc.CmLpsc_Id;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CmCCBExtractforSBM extends CmCCBExtractforSBM_Gen {
	private static Logger logger = LoggerFactory.getLogger(CmCCBExtractforSBM.class);
	public static class Worker extends CmCCBExtractforSBM_Gen.CmCCBExtractforSBMWorker_Gen {
		private Account_Id					accountId;
		String[]							add;
		BigDecimal							moreThan90DaysInterest;
		BigDecimal							lessThan91DaysInterest;

		BigDecimal arrearOfLatestBill = BigDecimal.ZERO;
		// Orders the charge structures by their late payment charge date
		class CmLpscSort implements Comparator{
			@Override
			public int compare(Object obj1, Object obj2) {
				LatePaymentChargeStructure dt1 = null;
				LatePaymentChargeStructure dt2 = null;
				dt1 = (LatePaymentChargeStructure) obj1;
				dt2 = (LatePaymentChargeStructure) obj2;
				return dt1.getLpscDate().compareTo(dt2.getLpscDate());
			}
		}
		/***************************************************************
		 * Invoked after the thread work has failed for some reason.
		 *************************************************************/
		@Override
		public void cleanupAfterFailure() {
			logger.info("****cleanup after failure called worker$cleanupAfterFailure()");
			super.cleanupAfterFailure();

		}
		
		/***************************************************************
		 * Final method invoked for a thread.
		 *************************************************************/
		@Override
		public void finalizeThreadWork() throws ThreadAbortedException,RunAbortedException {
			logger.info("*********************************#####################************************************************");
			super.finalizeThreadWork();
		}
		
		/***************************************************************
		 * Logs the error and passes it on without the work unit.
		 *************************************************************/
		@Override
		public boolean handleApplicationError(ApplicationError error,
				ThreadWorkUnit workUnit) {
			logger.info(error.getMessage());
			// The superclass receives a null work unit.
			workUnit = null;
			return super.handleApplicationError(error, workUnit);
		}
		
		/***************************************************************
		 * Prepare For Commit method invoked for a thread.
		 *************************************************************/
		@Override
		public void prepareForCommit(){
			super.prepareForCommit();
		}

		BigInteger count = BigInteger.ZERO;

		/*
		 * Calculates the late payment surcharge amount and rate for the service agreement.
		 * */
		public BigDecimal[] calculateLPC(ServiceAgreement sa) {

			logger.info(new StringBuilder("starting LPSC calculation for SA: ").append(sa).append(" and Account: ").append(sa.getAccount()).toString());
			BigDecimal LPCAmt = BigDecimal.ZERO;
			BigDecimal LPCRate = BigDecimal.ZERO;
			BigDecimal ArrearPrevYr = BigDecimal.ZERO;
			BigDecimal ArrearCurYr = BigDecimal.ZERO;
			BigDecimal ArrearLastBill = BigDecimal.ZERO;
			BigDecimal[] calculatedLpscAmounts = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO };
			List<LatePaymentChargeStructure> lpscEntityList = new ArrayList<LatePaymentChargeStructure>();
			BigDecimal[] theCurrentAndArrearAmount = { BigDecimal.ZERO, BigDecimal.ZERO };

			List<SQLResultRow> billRowList = extractBillsOfSa(sa);
			
			// An SA without bills gets a zero amount and a zero rate.
			if (billRowList.size() == 0)
				return calculatedLpscAmounts;

			// count is a field, so it is reset for each SA before the bills are walked.
			this.count = BigInteger.ZERO;
			Bool isBillRevisionCase = Bool.FALSE;
			
			for (SQLResultRow billRow : billRowList) {
				// Runs before the switch check, so bills without a late charge are still read.
				theCurrentAndArrearAmount = retiveArrearAmount(sa, billRow);
				Bool latePayChargeSw = billRow.getBoolean("LATE_PAY_CHARGE_SW");
				Date latePaymentChargeDate = getSystemDateTime().getDate();

				if (!latePayChargeSw.equals(Bool.TRUE))
					continue;

				// Interest is counted from the day before the late payment charge date.
				latePaymentChargeDate = billRow.getDate("LATE_PAY_CHARGE_DT").addDays(-1);

				Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));
				
				PrevCurrFlgLookup prevCurr = PrevCurrFlgLookup.constants.LAST;
				// The first qualifying bill is always LAST; only older bills are flagged by fiscal
				// year.
				if (this.count.compareTo(BigInteger.ZERO) > 0) {
					prevCurr = getFiscalYear(billRow.getDate("BILL_DT"));
				}

				// Once set, the revision flag stays on and the outstanding amount becomes current
				// plus arrear.
				if (notNull(((Bill) billId.getEntity()).getCrNoteFromBillId()))
					isBillRevisionCase = Bool.TRUE;

				LatePaymentChargeStructure lpscStruct = new LatePaymentChargeStructure();
				lpscStruct.setBill_Id(billId);
				lpscStruct.setAccount_Id(this.accountId);
				if (this.count.equals(BigInteger.ZERO)) {
					if (isBillRevisionCase.equals(Bool.TRUE)) {
						lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
								.add(theCurrentAndArrearAmount[1]).setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
					} else {
						
						// On the first bill a non-negative arrear is left for older bills; a
						// negative arrear is a credit and lowers this bill's charge base.
						if (theCurrentAndArrearAmount[1].compareTo(BigDecimal.ZERO) >= 0) {
							lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0], new Currency_Id("INR")));
						} else {
							lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
									.add(theCurrentAndArrearAmount[1]), new Currency_Id("INR")));
						}
					}
				} else {
					if (isBillRevisionCase.equals(Bool.TRUE)) {
						lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
								.add(theCurrentAndArrearAmount[1]).setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
					} else {
						// A negative current amount on an older bill ends the walk without adding
						// a structure.
						if (theCurrentAndArrearAmount[0].compareTo(BigDecimal.ZERO) < 0) {
							break;
						}

						// Later bills split the arrear left over from the first bill. Example:
						// first bill current 500 and arrear 1200 gives 500 outstanding; second
						// bill current 700 gives 700, leaving 500; third bill current 800 gives
						// the remaining 500. A difference of exactly 1 sets no outstanding amount
						// on this structure.
						if (this.arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) > 0) {
							if (theCurrentAndArrearAmount[1].compareTo(BigDecimal.ZERO) >= 0) {
								lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
										.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
							} else {
								lpscStruct.setOutstandingAmount(new Money(theCurrentAndArrearAmount[0]
										.add(theCurrentAndArrearAmount[1])
										.setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
							}
						} else if (this.arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) < 0) {
							lpscStruct.setOutstandingAmount(new Money(this.arrearOfLatestBill, new Currency_Id("INR")));
						}
					}
				}

				lpscStruct.setPrevCurrFlgLookup(prevCurr);
				lpscStruct.setLpscDate(latePaymentChargeDate);
				lpscStruct.setLatePaymentChargeSw(latePayChargeSw);
				lpscEntityList.add(lpscStruct);

				// Seeds the remaining arrear with the first qualifying bill's arrear; later bills
				// draw it down.
				if (this.count.equals(BigInteger.ZERO))
					this.arrearOfLatestBill = theCurrentAndArrearAmount[1];

				// Bills are only walked back while this bill still carries an arrear of at least
				// 1; a revised bill ends the walk after it is added.
				if ((theCurrentAndArrearAmount[1].equals(BigDecimal.ZERO))
						|| theCurrentAndArrearAmount[1].doubleValue() == 0.0
						|| theCurrentAndArrearAmount[1].compareTo(BigDecimal.ONE) < 0
						|| isBillRevisionCase.equals(Bool.TRUE))
					break;

				if (this.count.compareTo(BigInteger.ZERO) <= 0) {
					// count only ever moves from 0 to 1, and marks that the first qualifying bill
					// has been handled.
					this.count = this.count.add(BigInteger.ONE);
				} else {
					// Stops once the remaining arrear is no more than 1 above this bill's current
					// amount; otherwise this bill's share is taken off the remaining arrear.
					if (this.arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) <= 0)
						break;

					this.arrearOfLatestBill = this.arrearOfLatestBill
							.subtract(theCurrentAndArrearAmount[0]);
				}
			}			
			
			Date billCompleteDTTM = billRowList.get(0).getDate("BILL_DT");
			Date currentBillLatePaymentChargDt = getSystemDateTime().getDate();
			
			// Must run before the sort below, because the fallback takes the first structure
			// added, not the earliest by date.
			if (billRowList.get(0).getBoolean("LATE_PAY_CHARGE_SW").equals(Bool.TRUE)) {
				currentBillLatePaymentChargDt = billRowList.get(0).getDate("LATE_PAY_CHARGE_DT").addDays(-1);
			}
			else if(lpscEntityList.size() > 0) {
				currentBillLatePaymentChargDt = ((LatePaymentChargeStructure) lpscEntityList.get(0)).getLpscDate();
			}

			if (lpscEntityList.size() > 0)
				Collections.sort(lpscEntityList, new CmLpscSort());

			// More than one structure means more than one bill is overdue, so the higher rate is
			// chosen for every structure.
			if (lpscEntityList.size() > 1) {
				defineRate = this.moreThan90DaysInterest;
			} else {
				defineRate = this.lessThan91DaysInterest;
			}
			LPCRate = defineRate;
			BigDecimal retrieveSaAmount = BigDecimal.ZERO;
			// Collects frozen, in-arrears payment segments on this SA whose payment date is on or
			// after the first row's bill date, ordered by creation time.
			Query<QueryResultRow> ftQry = createQuery(
				"from FinancialTransaction ft"
				+ "\twhere ft.serviceAgreement=:saId"
				+ "\tand ft.financialTransactionType =:ftTypeFlg1"
				+ "    and ft.isNotInArrears =:ftNotInArr"
				+ "\tand ft.isFrozen=:frozenSw"
				+ "\tand ft.siblingId in (select paySeg.id from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt"
				+ "\t\t\t\t\t\twhere payEvt.id=pay.paymentEvent.id"
				+ "\t\t\t\t\t\tand paySeg.payment.id=pay.id"
				+ "\t\t\t\t\t\tand payEvt.paymentDate >=:startDate)");
			ftQry.bindDate("startDate", billCompleteDTTM);
			ftQry.bindLookup("ftTypeFlg1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
			ftQry.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
			ftQry.bindBoolean("frozenSw", Bool.TRUE);
			ftQry.bindBoolean("ftNotInArr", Bool.FALSE);
			ftQry.addResult("ftId", "ft.id");
			ftQry.addResult("creationDateTime", "ft.creationDateTime");
			ftQry.orderBy("creationDateTime", 1);
			List<QueryResultRow> ftList = ftQry.list();
			
			BigDecimal prevAdjustmentAmt = BigDecimal.ZERO;
			BigDecimal currAdjustmentAmt = BigDecimal.ZERO;
			BigDecimal lastAdjustmentAmt = BigDecimal.ZERO;
			BigDecimal iterationOutatanding_ = BigDecimal.ZERO;
			CmLpsc_Id iterationId_ = CmLpsc_Id.NULL;
			Iterator<LatePaymentChargeStructure> cmLpscIterator;
			// With no qualifying payments, every structure accrues interest up to today.
			if (ftList.size() == 0) {
				Iterator<LatePaymentChargeStructure> lpscItr = lpscEntityList.iterator();
				while (lpscItr.hasNext()) {
					LatePaymentChargeStructure lpsc = lpscItr.next();
					// Removing through the list and starting a fresh iterator avoids a concurrent
					// modification error; each pass removes one structure until the list is empty.
					if (lpsc.getLatePaymentChargeSw().equals(Bool.FALSE)) {
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					} else {

						if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)
								|| lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(billCompleteDTTM);
							// Interest is outstanding × rate × days / 30 / 100, so the rate is a
							// percentage per 30 days. Example: 1000 × 1.5 × 30 / 30 / 100 = 15.
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getTotalDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							// Only positive amounts are added, so a negative day count or amount
							// never lowers the total.
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						} else {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(currentBillLatePaymentChargDt);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						}
						
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					}
				}

			} else {
				Iterator<QueryResultRow> ftListIterator = ftList.iterator();
				while (ftListIterator.hasNext()) {
					QueryResultRow ftRow = ftListIterator.next();
					FinancialTransaction_Id ftId = (FinancialTransaction_Id) ftRow.get("ftId");
					FinancialTransaction ft = (FinancialTransaction) ftId.getEntity();
					
					BigDecimal currentAmt = ft.getCurrentAmount().getAmount().abs();
					cmLpscIterator = lpscEntityList.iterator();
					while (cmLpscIterator.hasNext()) {
						LatePaymentChargeStructure lpsc = cmLpscIterator.next();
						BigDecimal x = lpsc.getOutstandingAmount().getAmount().abs();
						// Payments are applied to structures in date order. A payment that covers
						// a structure's whole outstanding amount earns interest on that amount up
						// to the payment date, shrinks by it and removes the structure.
						if (currentAmt.abs().compareTo(x) >= 0) {
							if (lpsc.getLatePaymentChargeSw().equals(Bool.TRUE)) {
								BigDecimal dateFactor = BigDecimal.ZERO;
								if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)
										|| lpsc.getPrevCurrFlgLookup()
												.equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(billCompleteDTTM).getTotalDays());
								} else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(currentBillLatePaymentChargDt).getTotalDays());
								}
								currentAmt = currentAmt.subtract(x);
								BigDecimal adjustmentAmount = x.multiply(dateFactor).multiply(defineRate)
										.divide(new BigDecimal(30)).divide(new BigDecimal(100));
								if (adjustmentAmount.compareTo(new BigDecimal("0.00")) > 0) {
									LPCAmt = LPCAmt.add(adjustmentAmount);
								}
							} 
							
							lpscEntityList.remove(lpsc);
							cmLpscIterator = lpscEntityList.iterator();
						}
						else {
							// A partial payment earns interest only on the paid part, lowers the
							// structure's outstanding amount by it, and moves on to the next
							// payment.
							if (lpsc.getLatePaymentChargeSw().equals(Bool.TRUE)) {
								BigDecimal dateFactor = BigDecimal.ZERO;
								if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)
										|| lpsc.getPrevCurrFlgLookup()
												.equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(billCompleteDTTM).getTotalDays());
								} else if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.LAST)) {
									dateFactor = new BigDecimal(ft.getCreationDateTime().getDate()
											.difference(currentBillLatePaymentChargDt).getTotalDays());
								}

								BigDecimal adjustmentAmount = (currentAmt).multiply(dateFactor).multiply(defineRate)
										.divide(new BigDecimal(30)).divide(new BigDecimal(100));
								if (adjustmentAmount.compareTo(new BigDecimal("0.00")) > 0) {
									LPCAmt = LPCAmt.add(adjustmentAmount);
								}
							} 
							lpsc.setOutstandingAmount(new Money(x.subtract(currentAmt), new Currency_Id("INR")));
							break;
						}
					}
				}
				logger.info(new StringBuilder("Total SA Amount payed in this month:").append(retrieveSaAmount.toString()).toString());
				// Whatever is still outstanding after all payments accrues interest up to today.
				Iterator<LatePaymentChargeStructure> lpscItr = lpscEntityList.iterator();
				while (lpscItr.hasNext()) {
					LatePaymentChargeStructure lpsc = lpscItr.next();
					if (lpsc.getLatePaymentChargeSw().equals(Bool.FALSE)) {
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					} else {
						if (lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.PREVIOUS)
								|| lpsc.getPrevCurrFlgLookup().equals(PrevCurrFlgLookup.constants.CURRENT)) {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(billCompleteDTTM);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getTotalDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						} else {
							DateInterval factor = getSystemDateTime().getDate()
									.difference(currentBillLatePaymentChargDt);
							BigDecimal lpscAmt = lpsc.getOutstandingAmount().getAmount()
									.multiply(defineRate).multiply(new BigDecimal(factor.getDays()))
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							
							lpsc.setLpscAmount(new Money(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR),
									new Currency_Id("INR")));
							if (lpscAmt.compareTo(new BigDecimal("0.00")) > 0) {
								LPCAmt = LPCAmt.add(lpscAmt);
							}
						}
						
						lpscEntityList.remove(lpsc);
						lpscItr = lpscEntityList.iterator();
					}
				}
			}
			logger.info("LPCAmt, LPCRate ");
			logger.info(new StringBuilder(String.valueOf(LPCAmt.floatValue())).append(", ")
					.append(LPCRate.floatValue()).toString());
			// Both the amount and the rate are floored to two decimals.
			calculatedLpscAmounts[0] = LPCAmt.setScale(2, BigDecimal.ROUND_FLOOR);
			calculatedLpscAmounts[1] = LPCRate.setScale(2, BigDecimal.ROUND_FLOOR);
			logger.info("End of LPSC calculation ********");
			return calculatedLpscAmounts;
		}

		BigDecimal defineRate = BigDecimal.ZERO;
	}
}
