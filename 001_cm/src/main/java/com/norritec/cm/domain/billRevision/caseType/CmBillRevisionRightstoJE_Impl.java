/*
 * Auto-transition algorithm that moves a case to a configured status when the account's utility
 * service agreement has purpose of supply LMV1 and a total sanctioned load of at most 10. invoke
 * finds the utility agreement through CCBUtils and reads its PUROFSUP characteristic. It then sums
 * the agreement's contract quantities with getSanctionLoad, which converts each one to kW through
 * convertBHPandKVAToKW. The result is stored in nextCaseStatus and returnStatus, so setCase must
 * come before invoke and the getters after it.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

public class CmBillRevisionRightstoJE_Impl extends CmBillRevisionRightstoJE_Gen implements
		AutoTransitionAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmBillRevisionRightstoJE_Impl.class);

	ToDoCase toDoCase;
	BigDecimal sanctionLoad;
	String purposeOfSupplyValue;
	String nextStatus;
	CaseStatus nextCaseStatus;
	Bool returnStatus;
	CCBUtils ccbUtils = new CCBUtils();

	public CaseStatus getNextCaseStatus() {
		return this.nextCaseStatus;
	}

	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Null until invoke runs. After that it is TRUE only in the LMV1 case with a load of 10 or
	 * less.
	 */
	public Bool getShouldAutoTransition() {
		return this.returnStatus;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	public void invoke() {
		logger.info("*** start of the Invoke function***");
		Account_Id actid = this.toDoCase.getAccountId();
		// Fetch the Utility Service Agreement.
		BigDecimal defaultload = new BigDecimal("10");
		logger.info("****getting utility sa****");
		ServiceAgreement utilityId = this.ccbUtils.getUtilitySA(actid);
		String ulitySa = utilityId.getId().getIdValue().trim();
		logger.info("utility sa " + ulitySa);
		logger.info("***Fetching purpose type of acount***");
		CharacteristicType_Id characteristicTypeForSa = new CharacteristicType_Id(
				"PUROFSUP");
		// When the PUROFSUP characteristic type does not exist, purposeOfSupplyValue stays null.
		// The LMV1 test below then fails, and returnStatus becomes FALSE.
		if ( notNull(characteristicTypeForSa.getEntity())) {
			this.purposeOfSupplyValue = this.ccbUtils
					.getServiceAgreementCharacteristicValue(
							utilityId,
							characteristicTypeForSa
									.getEntity()).trim();
			logger.info("supply type" + purposeOfSupplyValue);
		}
		logger.info("****fetching sanctioned load of correspnding account****");
		this.sanctionLoad = getSanctionLoad(ulitySa);
		logger.info("***sanctioned load is "+ sanctionLoad);
		if ("LMV1".equalsIgnoreCase(this.purposeOfSupplyValue)) {
			logger.info("***Purpose Of Supply Value is LMV1***");
			// A compareTo result of 0 or -1 means the load is at most 10. For example, a load of
			// 9.50 gives -1 and qualifies, 10 gives 0 and qualifies, and 10.01 gives 1 and does
			// not.
			if (this.sanctionLoad.compareTo(defaultload) == 0
					|| this.sanctionLoad.compareTo(defaultload) == -1) {
				logger.info("***sanctioned load is upto 10KW***");
				this.nextStatus = getNextstatus().trim();
				logger.info("next status is " + nextStatus);
				// The configured status code is looked up under the case's current case type, so
				// nextCaseStatus is the status with that code for the same case type.
				this.nextCaseStatus = new CaseStatus_Id(this.toDoCase
						.getCaseStatus().fetchIdCaseType().getId(),
						this.nextStatus).getEntity();
				this.returnStatus = Bool.TRUE;
			} else {
				this.returnStatus = Bool.FALSE;
			}
		} else {
			this.returnStatus = Bool.FALSE;
		}
	}

	/**
	 * Adds up every contract quantity row of the agreement after converting it to kW. Rows with an
	 * unrecognised type code convert to zero and, like non-positive amounts, add nothing. Each
	 * addition rounds the running total to 2 decimals half-up. For example, 3 kVA (2.7) plus 2 BHP
	 * (1.4914) gives 2.70 and then 4.19. An agreement with no rows yields ZERO.
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {
		BigDecimal load = BigDecimal.ZERO;

		PreparedStatement preparedStatement = null;

		StringBuilder sanctionLoadQuery = new StringBuilder();
		sanctionLoadQuery
				.append(" SELECT CONT_QTY_TYPE_CD , CONT_QTY  FROM  CI_SA_CONT_QTY WHERE SA_ID =:saId  ");

		preparedStatement = createPreparedStatement(sanctionLoadQuery
				.toString());

		preparedStatement.bindString("saId", serviceAgreeId, "SA_ID");

		List<SQLResultRow> contQtyList = preparedStatement.list();
		Iterator<SQLResultRow> iterator = contQtyList.iterator();
		SQLResultRow sqlResult = null;
		BigDecimal contQty=null;
		String constQtyType=null;
		while (iterator.hasNext()) {
			sqlResult = iterator.next();
			contQty = sqlResult.getBigDecimal("CONT_QTY");
			constQtyType = sqlResult.getString("CONT_QTY_TYPE_CD").trim();
			if (notNull(constQtyType)) {
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				if (notNull(contQty)
						&& contQty.compareTo(BigDecimal.ZERO) > 0) {
					load = load.add(contQty).setScale(2,
							BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		logger.info("Sanction Load is >>>>>  " + load);

		return load;

	}

	/**
	 * Converts by unit code: kVA is multiplied by 0.9, BHP by 0.7457, and kW is left unchanged.
	 * Any other code returns zero, which getSanctionLoad then skips.
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {
		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			amontPerKW = amount.multiply(new BigDecimal("0.9")); // kw =Kva* 0.9
		} else if (uom.equalsIgnoreCase("SANCBHP")) {
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));// multiply
																	// by
																	// 0.7457 to
																	// convert
																	// BHP to KW
		} else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;
	}

}
