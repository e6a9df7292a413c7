/*
 * Change handler for bill revisions that registers a single custom rule, ValidateBR. On add,
 * validateAdd stamps the DTO with the active user and the account's division. It also checks the
 * revised-months count and that the current meter read is in the system month. On add or change,
 * for online connections with a pending status, validateUtilityArrearAmount checks the arrear,
 * LPSC and miscellaneous adjustments and the bill due date. Problems are reported through
 * addError, and money values are built with currency "INR".
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.AbstractChangeHandler;
import com.norritec.base.api.changehandling.AbstractCustomValidation;
import com.norritec.base.api.changehandling.CustomRule;
import com.norritec.base.api.changehandling.ValidationRule;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateInterval;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.payment.CMPayment_CHandler;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class BillRevision_CHandler extends AbstractChangeHandler<BillRevision> {

	public static class ValidateBR extends
			AbstractCustomValidation<BillRevision> {

		public Property[] getValidatedProperties() {
			// Ties the rule to the accountId property.
			return new Property[] { BillRevision.properties.accountId };
		}

		private static final Logger logger = LoggerFactory
				.getLogger(CMPayment_CHandler.class);
		/**
		 * Set by validateAdd to the account of the record being checked.
		 */
		Account account;

		@Override
		public void validateAdd(BillRevision changedBusinessEntity) {
			logger.debug("In validateAdd of BR CHandler");
			account = changedBusinessEntity.getAccount();
			// Requires the bill revision to have an account.
			String accId = account.getId().getIdValue();
			int billRMonth = 0;
			logger.debug("*****ACC ID*****" + accId);
			BillRevision br = changedBusinessEntity;
			BillRevision_DTO brDTO = br.getDTO();
			brDTO.setUser(getActiveContextUser().getId().getIdValue().trim());
			brDTO.setDivision(account.getDivisionId().getIdValue());
			// Requires getBillRevisionMonths to be non-null.
			billRMonth = brDTO.getBillRevisionMonths().intValue();

			// Zero months is an error only when the adjustment-only flag, trimmed, equals "false"
			// ignoring case. For example, 0 with "TRUE" passes. A negative count is an error
			// either way, so -1 fails.
			if (brDTO.getIsBrAdjOnly().trim().equalsIgnoreCase("false")) {
				if (billRMonth == 0) {
					addError(MessageRepository.numOfBillRevisedMonthsNotBlank());
				}
			}
			if (billRMonth < 0) {
				addError(MessageRepository.numOfBillRevisedMonths());
			}
			DateTime currMRDttm = brDTO.getCurMeterReadDttm();
			// Compares month numbers only, not years.
			if (currMRDttm.getMonth() != getSystemDateTime().getMonth()) {
				addError(MessageRepository.currMRBeInSameMonths());
			}
			// Writes the user and division set above back onto the entity.
			br.setDTO(brDTO);
			logger.debug("**Exiting validateAdd of BR Chandler**");
		}

		private void validateUtilityArrearAmount(BillRevision billRevision) {
			// A negative arrear adjustment may not exceed the arrear amount in size. For example,
			// with an arrear of 500, an adjustment of -600 gives 600 > 500 and an error, while
			// -400 passes. Zero or positive adjustments skip this check.
			if (billRevision.getArrearAdjAmt()
					.compareTo(new BigDecimal("0")) < 0) {
				logger.debug("**Arrear Amount**"
						+ billRevision.getArrearAmtBR());
				Money arrearAdjAmt = new Money(billRevision.getArrearAdjAmt()
						.abs(), new Currency_Id("INR"));
				if (arrearAdjAmt.isGreaterThan(new Money(billRevision
						.getArrearAmtBR().abs(), new Currency_Id("INR")))) {
					addError(MessageRepository
							.invalidArrearAdjAmt(billRevision.getArrearAdjAmt()
									.toString().trim()));
				}
			}
			// The same bound applies to the LPSC adjustment against the LPSC amount.
			if (billRevision.getLpscAdjAmt().compareTo(new BigDecimal("0")) < 0) {
				logger.debug("**LPSC Amount**" + billRevision.getLpscAmtBR());
				Money lpscAmtAdj = new Money(billRevision.getLpscAdjAmt()
						.abs(), new Currency_Id("INR"));
				if (lpscAmtAdj.isGreaterThan(new Money(billRevision
						.getLpscAmtBR().abs(), new Currency_Id("INR")))) {
					addError(MessageRepository
							.invalidLpscAdjAmt(billRevision.getLpscAdjAmt()
									.toString().trim()));
				}
			}
			// The due date passes only when the interval's years are 0 or less, its day count is 0
			// to 7, and its month equals the current month. A year count above 0 gives the
			// too-late error, and a missing date gives its own error.
			if (billRevision.getBillDueDate() != null) {
				Date currentDate = getSystemDateTime().getDate();
				DateInterval dateInter = billRevision.getBillDueDate()
						.difference(currentDate);
				long yearDiff = dateInter.getYears();
				long dateDiff = dateInter.getDays();
				int currentMonth = currentDate.getMonth();
				int dueDateMonth = billRevision.getBillDueDate().getMonth();

				if (yearDiff <= 0) {
					if (currentMonth != dueDateMonth) {
						addError(MessageRepository.dueDateInSameMonth());
					}
					if (dateDiff > 7) {
						addError(MessageRepository
								.dueDateGreaterThanCurrentDate());
					}
					if (dateDiff < 0) {
						addError(MessageRepository
								.dueDateLessThanCurrentDate());
					}
				} else {
					addError(MessageRepository.dueDateGreaterThanCurrentDate());
				}
			} else {
				addError(MessageRepository.dueDateCannotBlank());
			}
			// A negative miscellaneous adjustment needs both balances after adjustment to be zero
			// or less. For example, an arrear of 300 with an adjustment of -300 sums to 0 and
			// passes, while -200 leaves 100 and fails. Both checks use the same message, so it can
			// be reported twice.
			if (billRevision.getMiscAdjAmt().compareTo(new BigDecimal("0")) < 0) {
				logger.debug("MiscAdjAmt :: " + billRevision.getMiscAdjAmt());
				Money arrearBalance = new Money(billRevision.getArrearAmtBR(),
						new Currency_Id("INR"));
				if (arrearBalance.add(
						new Money(billRevision.getArrearAdjAmt(), new Currency_Id("INR"))).isGreaterThan(Money.ZERO)) {
					logger.debug("arrearBalance :: " + billRevision.getArrearAmtBR());
					addError(MessageRepository.invalidMiscAdjAmt(billRevision.getMiscAdjAmt()
					            .toString().trim()));
				}
				Money lpscBalance = new Money(billRevision.getLpscAmtBR(),
						new Currency_Id("INR"));
				if (lpscBalance.add(
						new Money(billRevision.getLpscAdjAmt(), new Currency_Id("INR"))).isGreaterThan(Money.ZERO)) {
					logger.debug("lpscBillSaCurrentAmt :: " + billRevision.getLpscAmtBR());
					addError(MessageRepository.invalidMiscAdjAmt(billRevision.getMiscAdjAmt()
                            .toString().trim()));
				}
			}
		}

		@Override
		public void validateAddOrChange(BillRevision billRevision,
				DataTransferObject<BillRevision> billRevision_Dto) {
			// The amount and due date checks run only on online connections and for pending bill
			// revisions.
			if (isOnlineConnection()) {
				if (billRevision.getBrStatus().isPending()) {
					BillRevision br = billRevision;
					validateUtilityArrearAmount(br);
				}
			}
		}
	}

	@Override
	public ValidationRule[] getValidationRules() {
		return new ValidationRule[] { validateBR(), };
	}

	/**
	 * Wraps ValidateBR in a CustomRule with its name and description.
	 */
	public static ValidationRule validateBR() {
		return new CustomRule("Check bill revision", "Validating BR",
				ValidateBR.class);
	}

}
