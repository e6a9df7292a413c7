/*
 * Validates a case when it enters a status, checking that the customer class, purpose of supply
 * and supply category recorded on the case fit the supply type held on the account's utility
 * service agreement. setCase stores the case and invoke then reads from it, so setCase must come
 * first. invoke walks the rules for supply type 92 or 93 and records at most one failure in the
 * shared flag field, then turns that flag into a single error; other supply types are not checked.
 * The three getters return null and the original status is ignored.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CM_ConvertTempToPermanent_Impl extends CM_ConvertTempToPermanent_Gen implements
		EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	ServiceAgreement utilitySA;
	String supplyTypeCode = "";
	/**
	 * Outcome of the rule checks: C for a wrong customer class, P for a wrong purpose of supply, S
	 * for a wrong supply category. The starting value X matches none of these, so no error is
	 * added unless a branch assigns one. The field is assigned only inside invoke and is not reset
	 * at its start.
	 */
	String flag = "X";
	private PreparedStatement selectStatement;
	String typeOfCust = null;
	CCBUtils ccbUtils = new CCBUtils();

	private static final Logger logger = LoggerFactory
			.getLogger(CM_ConvertTempToPermanent_Impl.class);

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
	public void setCase(ToDoCase cmCase) {
		this.toDoCase = cmCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus originalCaseStatus) {

	}

	@Override
	public void invoke() {

		Account_Id acctId = ((toDoCase.getAccountId()));
		logger.debug("*****Account ID******" + acctId);
		// The supply type code comes from the utility service agreement of the case's account
		// (characteristic CMSTCD), while the other three values come from the case's own
		// characteristics.
		utilitySA = ccbUtils.getUtilitySA(acctId);

		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(
				utilitySA, new CharacteristicType_Id("CMSTCD").getEntity());
		CharacteristicType_Id charForSupplyCategory = new CharacteristicType_Id(
				"PROPSTCD");
		CharacteristicType_Id charForCustClass = new CharacteristicType_Id(
				"CUSTCLAS");
		CharacteristicType_Id charForPurposeSupply = new CharacteristicType_Id(
				"PROPCAT");
		String supplycategory = ccbUtils.getCaseCharVal(
				charForSupplyCategory.getEntity(), this.toDoCase);// Supply
																	// Category
																	// Type
		String custclass = ccbUtils.getCaseCharVal(
				charForCustClass.getEntity(), this.toDoCase);// Customer Class
																// Type
		String purposeSupply = ccbUtils.getCaseCharVal(
				charForPurposeSupply.getEntity(), this.toDoCase);// purpose of
																	// Supply
																	// Type

		logger.info("Supply Type: " + supplyTypeCode);
		logger.info("Purpose of supply : " + purposeSupply);
		logger.info("supply category : " + supplycategory);
		logger.info("Customer : " + custclass);

		// Example: supply type 92 with class RES, purpose LMV1 and category 17 passes every test
		// and leaves the flag unchanged. The same case with class COM stops at the first test and
		// sets C, so its purpose and category are never examined.
		if (supplyTypeCode.equals("92")) {
			logger.info("Validation for supply type code 92- start");
			if (!(custclass.equalsIgnoreCase("RES"))) {
				logger.info("not valide customer class for 92");
				flag = "C";
			} else {
				logger.info(" valide customer class for 92");

				if (!(purposeSupply.equalsIgnoreCase("LMV1"))) {
					logger.info(" not valide purposeSupply for 92");
					flag = "P";
				} else {
					logger.info(" valide purposeSupply for 92");
					if (supplycategory.equals("10")
							|| supplycategory.equals("17")) {
						logger.info(" valid supplycategory for 92");
						logger.info("valide case");
					} else {
						logger.info("not  valid supplycategory for 92");

						flag = "S";
					}
				}
			}
			logger.info("Validation for supply type code 92-end");
		} else if (supplyTypeCode.equals("93")) {
			logger.info("Validation for supply type code 93- start");

			if (custclass.equalsIgnoreCase("IND")) {
				if (purposeSupply.equalsIgnoreCase("LMV6")) {
					if (supplycategory.equals("60")
							|| supplycategory.equals("61")) {
						// valid supply category, nothing to flag
					} else {
						flag = "S";
					}
				} else {
					flag = "P";
				}
				logger.info("******valid customer*******" + typeOfCust);
			} else if (custclass.equalsIgnoreCase("GOV")) {

				if (purposeSupply.equalsIgnoreCase("LMV4")) {
					if (supplycategory.equals("41")
							|| supplycategory.equals("42")
							|| supplycategory.equals("43")
							|| supplycategory.equals("48")) {
						logger.info("******valid customer*******");
					} else {
						logger.info("not valid supply category for gov");

						flag = "S";
					}
				} else {
					logger.info("not valid purpose Supply for gov");

					flag = "P";
				}
			} else if (custclass.endsWith("CCOM")) {
				if (purposeSupply.equalsIgnoreCase("LMV4")) {
					logger.info(" valid purposeSupply for ccom and 93");

					if (supplycategory.equals("40")
							|| supplycategory.equals("46"))
						logger.info("******validated customer*******");
					else {
						logger.info("not valid supplycategory for ccom and 93");

						flag = "S";
					}
				} else if (purposeSupply.equalsIgnoreCase("LMV2")) {
					logger.info(" valid purposeSupply for ccom /lmv2 and 93");

					if (supplycategory.equals("20")
							|| supplycategory.equals("24")
							|| supplycategory.equals("27")) {
						logger.info("*****validation pass for customer*****");
					} else {
						logger.info("not valid supplycategory for ccom and 93");

						flag = "S";
					}
				} else {
					logger.info("not valid purposeSupply for ccom and 93");

					flag = "P";
				}
			} else {
				flag = "C";
				logger.info("*****validation fail for customer******");
			}

			logger.info("Validation for supply type code 93- END");
		}
		// The flag holds one letter, so at most one of these three errors is added per call.
		if (flag.equalsIgnoreCase("C")) {
			addError(MessageRepository.wrongCusClassSelected());
		}
		if (flag.equalsIgnoreCase("P")) {
			addError(MessageRepository.wrongCatSlected());
		}
		if (flag.equalsIgnoreCase("S")) {
			addError(MessageRepository.wrongSTSlected());
		}
	}
}
