/*
 * Checks a to-do case when it enters a status, using the account's utility service agreement as
 * returned by CCBUtils. invoke reads the agreement's CMSTCD characteristic and totals its contract
 * quantities through getSanctionLoad. getSanctionLoad converts each quantity with setValToKVAOrKW
 * before adding it. An error is added when the code is non-blank but not 92 or 93, and another
 * when the load reaches 10; both can be raised together. setCase must run before invoke, because
 * invoke reads the account from the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*
 * @AlgorithmComponent ()
 */
public class Cmvalidate_supply_type_Impl extends Cmvalidate_supply_type_Gen implements EnterStatusValidationAlgorithmSpot{
	
	/**
	 * Per-call state: invoke overwrites each of these fields before reading it, so values left
	 * from an earlier call are not used.
	 */
	ToDoCase toDoCase = null;
	Account_Id account_Id = null;
	String supplytypecode = "";
	ServiceAgreement utilitySA = null;
	CCBUtils ccbUtils = new CCBUtils();
	BigDecimal sanctionLoad = BigDecimal.ZERO;

	private static final Logger logger = LoggerFactory
			.getLogger(Cmvalidate_supply_type_Impl.class);


	@Override
	public void setCase(ToDoCase paramToDoCase) {
		// invoke reads this case, so it must be set before invoke is called.
		toDoCase = paramToDoCase;
		
	}

	/**
	 * The original status plays no part in this check.
	 */
	@Override
	public void setOriginalCaseStatus(CaseStatus paramCaseStatus) {
		
		
	}

	@Override
	public void invoke() {

		logger.info("**program start**");

		ccbUtils = new CCBUtils();

		account_Id = toDoCase.getAccountId();

		logger.info("**account for conversion from ST code 92 and 93***" + account_Id);

		utilitySA = ccbUtils.getUtilitySA(account_Id);

		// The supply type code comes from the CMSTCD characteristic on the utility service
		// agreement.
		supplytypecode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, new CharacteristicType_Id("CMSTCD").getEntity());
		
		sanctionLoad = getSanctionLoad(utilitySA.getId().getIdValue());

		logger.info("Sanction load is:" + sanctionLoad);
		logger.info("Value of the supply type is:" + supplytypecode);

		List<String> validSupplyTypeCode = new ArrayList<String>();

		validSupplyTypeCode.add("92");
		validSupplyTypeCode.add("93");

		// Blank or empty codes pass. The code is trimmed before the lookup, so " 92 " passes while
		// "91" adds the stcodeval error.
		if (StringUtilities.notEmptyOrBlank(supplytypecode)  && !validSupplyTypeCode.contains(supplytypecode.trim())) {
			addError(MessageRepository.stcodeval());
		}

		// compareTo returns 1 or 0 when the load is at least 10. For example, 10.0 raises
		// stcodeload and 9.9 does not.
		if (sanctionLoad.compareTo(new BigDecimal(10)) ==1 || sanctionLoad.compareTo(new BigDecimal(10)) ==0 ) {
			addError(MessageRepository.stcodeload());
		}
		

	}


	@Override
	public BigDecimal getSanctionLoad(String serviceAgreeId) {

		// With no contract quantity rows the load stays zero and can never trigger the load error.
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;

		// Every contract quantity row of the agreement is read, whatever its type code.
		String sanctionLoadQuery = " SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ";

		preparedStatement = createPreparedStatement(sanctionLoadQuery.toString());
		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");
		List<SQLResultRow> contQtyList = preparedStatement.list();

		Iterator<SQLResultRow> iterator = contQtyList.iterator();

		SQLResultRow sqlResult = null;
		BigDecimal contQty = null;
		String constQtyType = null;

		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				// The quantity is replaced by its converted value, which is zero for any type code
				// other than the three known ones.
				contQty = setValToKVAOrKW(constQtyType, contQty);
				// Zero and negative converted values are skipped, so they never lower the total.
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {
					// The running sum is rounded to one decimal after each addition. For example,
					// 4.5 SANCKW plus 5 SANCKVA (5 × 0.9 = 4.50) gives 9.0.
					load = load.add(contQty).setScale(1, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		
		return load;
	}

	/**
	 * Scales a load by its type code: SANCKW unchanged, SANCKVA × 0.9, SANCBHP × 0.746, any other
	 * code 0. The result is rounded to two decimals, half up, so 10 SANCBHP becomes 7.46.
	 */
	private BigDecimal setValToKVAOrKW(String UType, BigDecimal load) {
		BigDecimal totLoadKW = BigDecimal.ZERO;
		if (UType.trim().equalsIgnoreCase("SANCKW")) {
			totLoadKW = load;
		}
		if (UType.trim().equalsIgnoreCase("SANCKVA")) {
			totLoadKW = load.multiply(new BigDecimal("0.9"));
		}
		if (UType.trim().equalsIgnoreCase("SANCBHP")) {
			totLoadKW = load.multiply(new BigDecimal("0.746"));
		}
		return totLoadKW.setScale(2, BigDecimal.ROUND_HALF_UP);
	}
}
