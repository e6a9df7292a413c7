package com.norritec.cm.domain.billRevision.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserGroups;
import com.norritec.base.domain.security.userGroup.UserGroupUser;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatusValidation.ExitStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Validate Rebate Bill Revision Case if user is 'JE' and sanction
 * load is uptop 10KW of Purpose Of Supply = 'LMV1'.
 * Java Class Name for CmBRJEValidation Algorithm
 *
 * @Spot-Driven
 * For spot: ExitStatusValidationAlgorithmSpot
 */
public class CmBRJEValidation_Impl extends CmBRJEValidation_Gen implements ExitStatusValidationAlgorithmSpot {

  	//Todo Case being validated.
	ToDoCase toDoCase = null;
	//Creating instance of utils.
	CCBUtils ccbUtils = new CCBUtils();

	//Defining the variable
	BigDecimal sanctionLoad;

	//Defining the variable
	String purposeOfSupplyValue;

	//Defining Logger
	private static final Logger logger = LoggerFactory.getLogger(CmBRJEValidation_Impl.class);

	/**	Defining the setter method for variable: toDoCase	*/
	@Override
	public void setCase(ToDoCase paramToDoCase1) {

		this.toDoCase = paramToDoCase1;
	}

	/**	Defining the setter method for variable: previousCaseStatus	*/
	@Override
	public void setPreviousCaseStatus(CaseStatus paramCaseStatus2) {


	}

	/**
	 * Main entry point for the Algorithm.
	 */
	@Override
	public void invoke() {

		// Errors are raised only for users in the JE group; for any other user the case passes
		// this validation.
		logger.info("*** start of the Invoke function***");
		//Getting Account Id from the case.
		Account_Id actid = this.toDoCase.getAccountId();
		//Setting value to variable.
		BigDecimal defaultload = new BigDecimal("10");

		logger.info("****getting utility sa****");
		// The utility service agreement of the case's account supplies both the purpose of supply
		// and the sanction load.
		ServiceAgreement utilityId = this.ccbUtils.getUtilitySA(actid);
		String ulitySa = utilityId.getId().getIdValue().trim();
		logger.info("utility sa " + ulitySa);

		logger.info("***Fetching purpose type of acount***");

		// The purpose of supply is read only when the PUROFSUP characteristic type exists.
		CharacteristicType_Id characteristicTypeForSa = new CharacteristicType_Id("PUROFSUP");
		if (notNull(characteristicTypeForSa.getEntity())) {
			purposeOfSupplyValue = this.ccbUtils.getServiceAgreementCharacteristicValue(utilityId,
			        characteristicTypeForSa.getEntity()).trim();
			logger.info("supply type" + purposeOfSupplyValue);
		}
		logger.info("****fetching sanctioned load of correspnding account****");
		sanctionLoad = getSanctionLoad(ulitySa);
		logger.info("***sanctioned load is " + sanctionLoad);
		if (validateUserForOldBr()) {
			logger.info("******valid User******");
			// For a JE user, any purpose of supply other than LMV1 is rejected, whatever the load.
			if ("LMV1".equalsIgnoreCase(this.purposeOfSupplyValue)) {
				logger.info("***Purpose Of Supply Value is LMV1***");
				// Both tests together mean the load is strictly greater than 10, so 10.00 passes
				// and 10.01 raises the error.
				if (sanctionLoad.compareTo(defaultload) != 0 && sanctionLoad.compareTo(defaultload) != -1) {
					logger.info("***sanctioned load is greater than 10KW***");
					addError(MessageRepository.billRevValidationforJE());

				}
				else {
					logger.info("***sanctioned load is upto 10KW***");

				}
			}
			else {
				logger.info("***Purpose Of Supply Value is not LMV1***");
				addError(MessageRepository.billRevValidationforJE());
			}
		}
		else {
			logger.info("******INVALID USER*******");
		}
	}

	/**
	 * Method to fetch Sanction Load by UOM
	 * @param serviceAgreeId service agreement id
	 * @return total sanction load in KW
	 */
	private BigDecimal getSanctionLoad(String serviceAgreeId) {

		// With no contract quantity rows the load stays zero.
		BigDecimal load = BigDecimal.ZERO;
		PreparedStatement preparedStatement = null;
		// One service agreement can have several contract quantity rows, one for each quantity
		// type, and they are summed.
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
				contQty = convertBHPandKVAToKW(constQtyType, contQty);
				// Only positive converted amounts are added; unknown types convert to zero and add
				// nothing.
				if (notNull(contQty) && contQty.compareTo(BigDecimal.ZERO) > 0) {

					// Rounds after each addition. For example, 5 KVA gives 4.50, and adding 2 BHP
					// (1.4914) gives 5.9914, which is stored as 5.99.
					load = load.add(contQty).setScale(2, BigDecimal.ROUND_HALF_UP);
				}
			}
		}
		logger.info("Sanction Load is >>>>>  " + load);

		return load;
	}

	/**
	 * Method to convert BHP & KVA value to KW
	 * @param uom contract quantity type
	 * @param amount contract quantity
	 * @return amount in KW, zero for an unknown type
	 */
	private BigDecimal convertBHPandKVAToKW(String uom, BigDecimal amount) {

		BigDecimal amontPerKW = BigDecimal.ZERO;
		if (uom.equalsIgnoreCase("SANCKVA")) {
			// 10 KVA becomes 9 KW.
			amontPerKW = amount.multiply(new BigDecimal("0.9"));

		}
		else if (uom.equalsIgnoreCase("SANCBHP")) {
			// 0.7457 KW per horsepower, so 10 BHP becomes 7.457 KW.
			amontPerKW = amount.multiply(new BigDecimal("0.7457"));

		}
		else if (uom.equalsIgnoreCase("SANCKW")) {
			amontPerKW = amount;
		}
		return amontPerKW;
	}

	/**
	 * Checks whether the current user belongs to the JE user group.
	 * @return true if the user is in the JE group
	 */
	private Boolean validateUserForOldBr() {

		// True if any of the user's groups has the id JE, compared trimmed and case-insensitively.
		boolean status = false;

		User user = getActiveContextUser();
		logger.info("Current User Is  " + user);
		UserGroups ugs = user.getGroups();
		String ug;

		for (UserGroupUser ugu : ugs) {
			ug = ugu.fetchIdUserGroup().getId().getIdValue().trim();
			logger.info("User Group Cd is " + ug);
			if (ug.equalsIgnoreCase("JE")) {
				status = true;
			}

		}

		return status;
	}
}
