package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.FinancialTransactionTypeLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction;
import com.norritec.ccb.domain.financial.financialTransaction.entity.FinancialTransaction_Id;
import com.norritec.cm.api.lookup.PrevCurrFlgLookup;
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

public class CmExtractForSBM extends CmExtractForSBM_Gen {

	private static Logger logger = LoggerFactory.getLogger(CmExtractForSBM.class);
	/**
	 * The rates are static, so every instance of this class shares them.
	 */
	private static BigDecimal moreThan90DaysInterest = null;
	private static BigDecimal lessThan91DaysInterest = null;
	private Account_Id accountId;

	BigDecimal arrearOfLatestBill = BigDecimal.ZERO;

	/**
	 * Orders entries by LPC date, earliest first.
	 */
	class CmLpscSort implements Comparator {
		public int compare(Object arg0, Object arg1) {
			CmLpsc dt1 = null;
			CmLpsc dt2 = null;
			dt1 = (CmLpsc) arg0;
			dt2 = (CmLpsc) arg1;
			return dt1.getLpcDate().compareTo(dt2.getLpcDate());
		}
	}

	BigInteger count = BigInteger.ZERO;
	BigDecimal defineRate = BigDecimal.ZERO;

	/*
	 * Late payment charge calculation for a service agreement: builds the LPSC
	 * entries from the bills, adjusts them against the payment financial
	 * transactions and returns the resulting amounts.
	 */
	public BigDecimal[] calculateLPC(ServiceAgreement sa) {

		logger.info("starting LPSC calculation for SA: " + sa + " and Account: " + sa.getAccount());
		BigDecimal LPCPrevAmt = BigDecimal.ZERO;
		BigDecimal LPCCurAmt = BigDecimal.ZERO;
		BigDecimal LPCAmt = BigDecimal.ZERO;
		BigDecimal LPCRate = BigDecimal.ZERO;
		BigDecimal ArrearPrevYr = BigDecimal.ZERO;
		BigDecimal ArrearCurYr = BigDecimal.ZERO;
		BigDecimal ArrearLastBill = BigDecimal.ZERO;
		BigDecimal[] calculatedLpscAmounts = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,
				BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		List<CmLpsc> lpscEntityList = new ArrayList<CmLpsc>();
		BigDecimal[] theCurrentAndArrearAmount = { BigDecimal.ZERO, BigDecimal.ZERO };
		/*
		 * Fetching the bills of the Service Agreement
		 */
		List<SQLResultRow> billRowList = extractBillsOfSa(sa);
		if (billRowList.size() == 0) {
			return calculatedLpscAmounts;
		} else {
			// count acts as a first-row flag: it is 0 only for the first row and stays 1 after
			// that.
			count = BigInteger.ZERO;// i.e oldest bill
			for (SQLResultRow billRow : billRowList) {
				/*
				 * The amount that includes current and arrears debt of a bill will be returned
				 */
				theCurrentAndArrearAmount = retiveArrearAmount(sa, billRow);
				logger.info("current and arrear amount: " + theCurrentAndArrearAmount[0] + "& "
						+ theCurrentAndArrearAmount[1]);
				Date latePaymentChargeDate = billRow.getDate("LATE_PAY_CHARGE_DT");

				Bool latePayChargeSw = billRow.getBoolean("LATE_PAY_CHARGE_SW");
				Bill_Id billId = new Bill_Id(billRow.getString("BILL_ID"));
				PrevCurrFlgLookup prevCurr = PrevCurrFlgLookup.constants.LAST;
				// The first row is always LAST; only later rows are classified by the fiscal year
				// of their completion date.
				if (count.compareTo(BigInteger.ZERO) > 0) {// gt oldest
					prevCurr = getFiscalYear(billRow.getDate("COMPLETE_DTTM"));
				}
				if (prevCurr.equals(PrevCurrFlgLookup.constants.LAST)) {
					// LAST assigns ArrearCurYr rather than adding to it. With current 500 and
					// total 1200 it becomes 500 + 700 = 1200.
					ArrearLastBill = ArrearLastBill.add(theCurrentAndArrearAmount[0]);
					ArrearCurYr = ArrearLastBill
							.add(theCurrentAndArrearAmount[1].subtract(theCurrentAndArrearAmount[0]));
				} else if (prevCurr.equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
					ArrearPrevYr = ArrearPrevYr.add(theCurrentAndArrearAmount[1]);
				} else if (prevCurr.equals(PrevCurrFlgLookup.constants.CURRENT)) {
					ArrearCurYr = ArrearCurYr.add(theCurrentAndArrearAmount[1]);
				}

				logger.info("ArrearLastBill, ArrearCurYr, ArrearPrevYr: ");
				logger.info(ArrearLastBill.toString() + "," + ArrearCurYr.toString() + "," + ArrearPrevYr.toString());

				CmLpsc_DTO lpscDto = new CmLpsc_DTO();
				lpscDto.setBillId(billId);
				lpscDto.setAccountId(accountId.getIdValue());
				// The first row records its current amount. Later rows record their own current
				// amount while more than 1 of the arrears is left, otherwise just the arrears
				// still left.
				if (count.equals(BigInteger.ZERO)) {
					lpscDto.setOsAmount(new Money(theCurrentAndArrearAmount[0], new Currency_Id("INR")));
				} else if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) > 0) {
					lpscDto.setOsAmount(
							new Money(theCurrentAndArrearAmount[0].setScale(2, BigDecimal.ROUND_FLOOR), new Currency_Id("INR")));
				} else if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) < 0) {
					lpscDto.setOsAmount(new Money(arrearOfLatestBill, new Currency_Id("INR")));
				}
				lpscDto.setPrevCurrFlg(prevCurr);
				lpscDto.setLpcDate(latePaymentChargeDate);
				lpscDto.setIsLatePaymentCharge(latePayChargeSw);
				// If creating or saving an entry fails, the stack trace is printed and the bill is
				// left out of the list, but the loop carries on.
				try {
					CmLpsc lpsc = lpscDto.newEntity();
					saveChanges();
					lpscEntityList.add(lpsc);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Seeds the running arrears from the first row's total before any later row
				// compares against it.
				if (count.equals(BigInteger.ZERO)) {
					arrearOfLatestBill = theCurrentAndArrearAmount[1];
				}
				if (count.compareTo(BigInteger.ZERO) <= 0) {
					count = count.add(BigInteger.ONE);
				} else {
					// Each later bill's current amount is taken off the first row's arrears. Once
					// no more than 1 remains the loop stops, so entries exist only for the bills
					// that make up those arrears. For example, arrears of 1200 and current amounts
					// of 500, 400, 300 and 600 give entries of 500, 400, 300 and 500, then stop.
					if (arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]).compareTo(BigDecimal.ONE) > 0) {
						arrearOfLatestBill = arrearOfLatestBill.subtract(theCurrentAndArrearAmount[0]);
					} else {
						break;
					}
				}
			}
		}
		// The bill list is not empty here, since the empty case returned earlier. Every day count
		// below starts from this first row's dates, not from each entry's own bill.
		Date billCompleteDTTM = billRowList.get(0).getDate("COMPLETE_DTTM");
		Date currentBillLatePaymentChargDt = billRowList.get(0).getDate("LATE_PAY_CHARGE_DT");

		// Entries go earliest LPC date first, so payments are applied to the oldest charge dates
		// first.
		if (lpscEntityList.size() > 0) {
			Collections.sort(lpscEntityList, new CmLpscSort());
		}

		// More than two entries select moreThan90DaysInterest, otherwise lessThan91DaysInterest.
		// The same rate applies to every entry and is returned as LPCRate.
		if (lpscEntityList.size() > 2) {
			defineRate = moreThan90DaysInterest;
		} else {
			defineRate = lessThan91DaysInterest;
		}

		LPCRate = defineRate;
		BigDecimal retrieveSaAmount = BigDecimal.ZERO;
		// Selects frozen pay-segment transactions on this SA that are not excluded from arrears
		// and whose payment date is on or after the first bill's completion date, oldest arrears
		// date first.
		Query<QueryResultRow> ftQry = createQuery("from FinancialTransaction ft\t" + "where ft.serviceAgreement=:saId\t"
				+ "and ft.financialTransactionType =:ftTypeFlg1" + "    and ft.isNotInArrears =:ftNotInArr\t"
				+ "and ft.isFrozen=:frozenSw\t" + "and ft.siblingId in (select paySeg.id from PaymentSegment paySeg, Payment pay, PaymentEvent payEvt\t\t\t\t\t\t"
				+ "where payEvt.id=pay.paymentEvent.id\t\t\t\t\t\t"
				+ "and paySeg.payment.id=pay.id\t\t\t\t\t\t"
				+ "and payEvt.paymentDate >=:startDate)");
		ftQry.bindDate("startDate", billCompleteDTTM);
		ftQry.bindLookup("ftTypeFlg1", FinancialTransactionTypeLookup.constants.PAY_SEGMENT);
		ftQry.bindEntity("saId", (SimpleKeyedBusinessEntity) sa);
		ftQry.bindBoolean("frozenSw", Bool.TRUE);
		ftQry.bindBoolean("ftNotInArr", Bool.FALSE);

		ftQry.addResult("ftId", "ft.id");
		ftQry.addResult("arrearsDt", "ft.arrearsDate");
		ftQry.orderBy("arrearsDt", 1);
		List<QueryResultRow> ftList = ftQry.list();

		BigDecimal prevAdjustmentAmt = BigDecimal.ZERO;
		BigDecimal currAdjustmentAmt = BigDecimal.ZERO;
		BigDecimal lastAdjustmentAmt = BigDecimal.ZERO;
		// With no payments, entries whose late payment switch is off are dropped and the others
		// are charged on their full outstanding amount.
		if (ftList.size() == 0) {
			for (CmLpsc lpsc : lpscEntityList) {
				CmLpsc_DTO lpscDto = lpsc.getDTO();
				if (lpsc.getIsLatePaymentCharge().equals(Bool.FALSE)) {
					lpsc.delete();
					continue;
				}
				if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)
						|| lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
					DateInterval factor = getSystemDateTime().difference(billCompleteDTTM);
					logger.info("days between: " + factor.getTotalDays());
					// Interest is amount x rate x days / 30 / 100, so 1000 at rate 1.5 over 45
					// days gives 22.5 before flooring to 2 places.
					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
						prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);
					} else if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
						currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
					}
				} else {
					DateInterval factor = getSystemDateTime().difference(currentBillLatePaymentChargDt);
					logger.info("days between: " + factor.getTotalDays());
					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
				}
				logger.info("lpscDto: " + lpscDto.toString());
				lpsc.delete();
			}

			// Only positive totals are added, so a negative sum leaves the result at zero.
			if (prevAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCPrevAmt = LPCPrevAmt.add(prevAdjustmentAmt);
			}
			if (lastAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCAmt = LPCAmt.add(lastAdjustmentAmt);
			}
			if (currAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCCurAmt = LPCCurAmt.add(currAdjustmentAmt);
			}

		} else {
			Iterator<QueryResultRow> ftListIterator = ftList.iterator();
			while (ftListIterator.hasNext()) {
				QueryResultRow ftRow = ftListIterator.next();
				FinancialTransaction_Id ftId = (FinancialTransaction_Id) ftRow.get("ftId");
				FinancialTransaction ft = ftId.getEntity();

				BigDecimal currentAmt = ft.getCurrentAmount().getAmount().abs();
				Iterator<CmLpsc> cmLpscIterator = lpscEntityList.iterator();
				while (cmLpscIterator.hasNext()) {
					CmLpsc lpsc = cmLpscIterator.next();
					CmLpsc_DTO lpscDto = lpsc.getDTO();
					BigDecimal x = lpscDto.getOsAmount().getAmount().abs();
					// The remaining payment covers this entry in full. Interest runs on the whole
					// outstanding amount up to the payment's freeze time, the payment shrinks by
					// it and the entry is deleted. For example, a payment of 700 against entries
					// of 500 and 400 clears the first and leaves 200 for the second.
					if (currentAmt.abs().compareTo(x) >= 0) {
						if (lpscDto.getIsLatePaymentCharge().equals(Bool.TRUE)) {
							BigDecimal dateFactor = BigDecimal.ZERO;
							if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)
									|| lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								dateFactor = new BigDecimal(
										ft.getFreezeDateTime().difference(billCompleteDTTM).getTotalDays());
							} else if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								dateFactor = new BigDecimal(ft.getFreezeDateTime()
										.difference(currentBillLatePaymentChargDt).getTotalDays());
							}
							currentAmt = currentAmt.subtract(x);
							BigDecimal adjustmentAmount = x.multiply(dateFactor).multiply(defineRate)
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							// Which total gets the interest follows getLpcFlg, while the day count
							// above follows getPrevCurrFlg.
							if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
								LPCCurAmt = LPCCurAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								LPCAmt = LPCAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								LPCPrevAmt = LPCPrevAmt.add(adjustmentAmount);
							}
						}
						logger.info("lpscDto: " + lpscDto.toString());
						lpsc.delete();
						lpscEntityList.remove(lpsc);
						// Removing from the list invalidates the running iterator, so a fresh one
						// is taken; it restarts at the earliest entry left, which is the next
						// unpaid one because covered entries are gone.
						cmLpscIterator = lpscEntityList.iterator();
					}

					else {
						// The payment covers only part of this entry. Interest runs on what is
						// left of the payment, the entry's outstanding amount drops by it (400 -
						// 200 leaves 200 in the example) and the next payment is taken.
						if (lpscDto.getIsLatePaymentCharge().equals(Bool.TRUE)) {
							BigDecimal dateFactor = BigDecimal.ZERO;
							if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)
									|| lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								dateFactor = new BigDecimal(
										ft.getFreezeDateTime().difference(billCompleteDTTM).getTotalDays());
							} else if (lpscDto.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								dateFactor = new BigDecimal(ft.getFreezeDateTime()
										.difference(currentBillLatePaymentChargDt).getTotalDays());
							}
							BigDecimal adjustmentAmount = currentAmt.multiply(dateFactor).multiply(defineRate)
									.divide(new BigDecimal(30)).divide(new BigDecimal(100));
							if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
								LPCCurAmt = LPCCurAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.LAST)) {
								LPCAmt = LPCAmt.add(adjustmentAmount);
							} else if (lpscDto.getLpcFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
								LPCPrevAmt = LPCPrevAmt.add(adjustmentAmount);
							}
						}
						lpscDto.setOsAmount(new Money(x.subtract(currentAmt), new Currency_Id("INR")));
						lpsc.setDTO(lpscDto);
						break;
					}
				}
			}
			logger.info("Total SA Amount payed in this month:" + retrieveSaAmount.toString());
			/***************************************************
			 * Here we will change the LPSC entity
			 **************************************************/
			for (CmLpsc lpsc : lpscEntityList) {
				CmLpsc_DTO lpscDto = lpsc.getDTO();
				if (lpsc.getIsLatePaymentCharge().equals(Bool.FALSE)) {
					lpsc.delete();
					continue;
				}
				if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)
						|| lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
					DateInterval factor = getSystemDateTime().difference(billCompleteDTTM);

					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getTotalDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.PREVIOUS)) {
						prevAdjustmentAmt = prevAdjustmentAmt.add(lpscAmt);
					} else if (lpsc.getPrevCurrFlg().equals(PrevCurrFlgLookup.constants.CURRENT)) {
						currAdjustmentAmt = currAdjustmentAmt.add(lpscAmt);
					}
				} else {
					DateInterval factor = getSystemDateTime().difference(currentBillLatePaymentChargDt);

					BigDecimal lpscAmt = lpsc.getOsAmount().getAmount().multiply(defineRate)
							.multiply(new BigDecimal(factor.getDays())).divide(new BigDecimal(30))
							.divide(new BigDecimal(100));
					lpscDto.setLpcAmount(lpscAmt.setScale(2, BigDecimal.ROUND_FLOOR));
					lpsc.setDTO(lpscDto);
					lastAdjustmentAmt = lastAdjustmentAmt.add(lpscAmt);
				}
				lpsc.delete();
			}

			if (prevAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCPrevAmt = LPCPrevAmt.add(prevAdjustmentAmt);
			}
			if (lastAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCAmt = LPCAmt.add(lastAdjustmentAmt);
			}
			if (currAdjustmentAmt.compareTo(BigDecimal.ZERO) > 0) {
				LPCCurAmt = LPCCurAmt.add(currAdjustmentAmt);
			}
		}

		logger.info("LPCPrevAmt, LPCCurAmt, LPCAmt, LPCRate, ArrearPrevYr, ArrearCurYr, ArrearLastBill");
		logger.info(LPCPrevAmt.toString() + ", " + LPCCurAmt.toString() + ", " + LPCAmt.toString() + ", "
				+ LPCRate.toString() + ", " + ArrearPrevYr.toString() + ", " + ArrearCurYr.toString() + ", "
				+ ArrearLastBill.toString());

		// The result order is previous-year LPC, current-year LPC, last-bill LPC, rate,
		// previous-year arrears, current-year arrears and last-bill arrears, each floored to 2
		// places. With no bills all seven stay zero.
		calculatedLpscAmounts[0] = LPCPrevAmt.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[1] = LPCCurAmt.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[2] = LPCAmt.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[3] = LPCRate.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[4] = ArrearPrevYr.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[5] = ArrearCurYr.setScale(2, BigDecimal.ROUND_FLOOR);
		calculatedLpscAmounts[6] = ArrearLastBill.setScale(2, BigDecimal.ROUND_FLOOR);

		logger.info("End of LPSC calculation ********");

		return calculatedLpscAmounts;
	}

}
