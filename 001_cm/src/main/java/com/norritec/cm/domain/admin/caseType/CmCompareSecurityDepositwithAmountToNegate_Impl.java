/*
 * Validates a case entering a status by reading its AMTNEG characteristic through SQL and checking
 * it against the account's deposit service agreement. invoke needs the case from setCase. It adds
 * an error when the amount is zero or negative, and another when the amount exceeds the total
 * amount to bill of the first service agreement whose type code contains DEP. The next status,
 * transition condition and auto-transition accessors return null, and both original status setters
 * store nothing.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

/**
 * Enter status validation requiring the amount to negate to be positive and
 * not greater than the deposit service agreement's total amount to bill.
 */
public class CmCompareSecurityDepositwithAmountToNegate_Impl extends CmCompareSecurityDepositwithAmountToNegate_Gen
		implements EnterStatusValidationAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCompareSecurityDepositwithAmountToNegate_Impl.class);

	ToDoCase todoCase;

	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	@Override
	public void invoke() {

		// The join keeps only characteristics whose type row exists. Every such characteristic of
		// the case is returned and then filtered for AMTNEG in the loop.
		PreparedStatement selectStatement = createPreparedStatement(
				"select case.ADHOC_CHAR_VAL , case.CHAR_TYPE_CD from CI_CASE_CHAR case ,"
						+ "CI_CHAR_TYPE charType "
						+ "where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");

		selectStatement.bindId("caseId", todoCase.getId());

		List<SQLResultRow> rows = selectStatement.list();
		// Defaults to 0, so a case without AMTNEG fails the positive check below. If several
		// AMTNEG rows exist, the last one read wins.
		String cashAmount = "0";
		for (SQLResultRow seqrow : rows) {
			String adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString()
					.trim();
			if (seqrow.getString("CHAR_TYPE_CD").trim()
					.equalsIgnoreCase("AMTNEG")) {
				cashAmount = adhocValue;
			}
		}
		logger.info("Amount To Negate is " + cashAmount);
		// The adhoc value must be numeric text, for example 150.00, or parsing throws here.
		BigDecimal amntToNeg = new BigDecimal(cashAmount);

		// An amount of 0 or -5 raises the error. The flag false marks this rule, and true is
		// passed for the deposit limit below.
		if (amntToNeg.compareTo(BigDecimal.ZERO) <= 0)
			addError(MessageRepository.amountToNegateValidate(amntToNeg, false));

		// The pattern matches DEP anywhere in the type code. firstRow takes a single match with no
		// ordering, and when nothing matches the limit check is skipped.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1 and  sa_type_cd like \'%DEP%\'");
		saQuery.bindEntity("account1",
				(SimpleKeyedBusinessEntity) todoCase.getAccountId().getEntity());

		ServiceAgreement serviceAgreement = saQuery.firstRow();

		if (serviceAgreement != null) {
			Money m = serviceAgreement.getTotalAmountToBill();

			if (m != null) {
				BigDecimal totAmnt = m.getAmount();
				logger.info("Sec Deposit Amount is " + totAmnt);
				// Equal amounts pass. For example, 200 against a total of 200 is allowed, while
				// 200.01 adds the error.
				if (amntToNeg.compareTo(totAmnt) > 0)
					addError(MessageRepository.amountToNegateValidate(amntToNeg,
							true));

			}

		}

	}

	@Override
	public void setOriginalCaseStatus(CaseStatus caseOriginalStatus) {

	}

}
