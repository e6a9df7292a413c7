/*
 * When a case enters a status, this algorithm reads the case's account and its customer class, a
 * connection-type account characteristic, a utility service agreement and a one-time service
 * agreement. It then finds the supply type and phase type, either from case characteristics for a
 * new connection or from the utility agreement and a service point characteristic. For a 10G
 * prepaid account whose class ends in -GOV, it creates a carry-over charge adjustment and a
 * payment arrangement through createPASA. The fields carry state from invoke into createPASA, and
 * setCase must run before invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;

/**
 * Algorithm to create Adjustment and Payment Arrangement for Meter Cost.
 */
public class CmCreateAdjForMeterCost_Impl extends
        CmCreateAdjForMeterCost_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase; invoke reads it at once, so a null case makes invoke throw.
	 */
	private ToDoCase todoCase;
	private String supplyType = null;
	private Account_Id accId;
	private String phaseType;
	private String typeOfConnection = null;
	private String customerClass = null;
	private ServiceAgreement utilitySa = null;
	private ServiceAgreement oneTimeSA = null;
	private String spId = null;
	/**
	 * SQL fragment given to the service point lookup, limiting it to status flags C and R.
	 */
	private String spQueryCondition = " and CSP.SP_STATUS_FLG in('C','R')";
	/**
	 * SQL fragment given to the service agreement lookup, limiting it to status flags 10 through
	 * 50.
	 */
	private String sqQueryCon = "and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	CMFeatureConfigurationValue featureConfigValue = null;
	CCBUtils ccbUtils = null;
	private static final String PREPAID = "PREPAID";
	private static final String G10 = "10G";
	private static final Logger logger = LoggerFactory
			.getLogger(CmCreateAdjForMeterCost_Impl.class);
	/**
	 * Set by createPASA from feature configuration; when it is null, createPASA creates nothing.
	 */
	private String meterCostAmtStr=null;

	/**
	 * These three getters all return null, so the algorithm gives no next status, no transition
	 * condition and no auto-transition flag; its work is done only through invoke.
	 */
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
	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	/**
	 * The original status is not used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {
		ccbUtils = new CCBUtils();
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		accId = todoCase.getAccountId();
		// Trimmed so that a padded class code still passes the endsWith("-GOV") test below.
		customerClass = todoCase.getAccountId().getEntity()
				.getCustomerClass().getId().getIdValue().trim();

		logger.info("customerClass >>>>>>>>>>>>> " + customerClass);

		typeOfConnection = ccbUtils.retrieveAccountCharacteristicValues(
				accId.getEntity(), getTypeOfConnection());
		logger.info("Type of connection >>>>>>>.. " + typeOfConnection);

		String saId = ccbUtils.getSAId(accId.getEntity(),
				sqQueryCon);
		// The id from getSAId is wrapped and loaded as the utility agreement, whose
		// characteristics supply the supply type in the else branch.
		utilitySa = new ServiceAgreement_Id(saId)
				.getEntity();
		/*******************************************************
		 * Retrieving the ONE_TIME SERVICE AGREEMENT
		 *******************************************************/
		oneTimeSA = ccbUtils.getOneTimeSA(accId);
		// Without a one-time service agreement, nothing is adjusted or arranged.
		if (isNull(oneTimeSA)) {
			return;
		}
		logger.info("Serive Agreement Id  :::::::::::::::::::::: "
				+ oneTimeSA.getId().getIdValue());
		/*********************************************************************************
		 * Get supply type and phase Type. If Application type is new
		 * connection, then get both the values from case characteristics else
		 * from utility service agreement and service point level
		 *********************************************************************************/
		if (this.getIsNewConnection().trim().equalsIgnoreCase("Y")) {
			// For a new connection, both values come from characteristics on this case: the supply
			// type uses the configured characteristic type, and the phase uses type 1PH/3PH.
			supplyType = ccbUtils.getCaseCharVal(this.getSupplyType(), todoCase);
			phaseType = ccbUtils.getCaseCharVal(
					new CharacteristicType_Id(
							"1PH/3PH").getEntity(), todoCase);
		} else {
			// With no supply type characteristic configured, supplyType is not assigned here.
			if (notNull(getSupplyType())) {
				supplyType = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
						getSupplyType());
			}
			spId = ccbUtils.getSPId(accId.getEntity(), spQueryCondition);
			// The phase is read from the service point's 1PH/3PH characteristic through
			// getTypeOfPhase.
			phaseType = getTypeOfPhase(spId, "1PH/3PH");
		}
		logger.info("Supply Type >>>>>>>>>>>> " + supplyType);
		logger.info("Phase Type >>>>>>>>>>>.. " + phaseType);
		/******************************************************************
		 * Call function to create an adjustment if Prepaid connection from
		 * Government department.
		 * ****************************************************************/
		if (supplyType.trim().equalsIgnoreCase(G10)
				&& typeOfConnection.trim().equalsIgnoreCase(PREPAID)
				&& customerClass.endsWith("-GOV")) {
			// The service point is looked up again here because the new-connection branch never
			// sets spId.
			spId = ccbUtils.getSPId(accId.getEntity(), spQueryCondition);
			logger.info("Service Point  >>>>>>>>>>>.. " + spId);
			// Only 1-PH and 3-PH lead to an arrangement; any other or null phase creates nothing.
			if (notNull(phaseType)
					&& phaseType.trim().equalsIgnoreCase("1-PH")) {
				// Option 1 selects the one-phase meter cost from feature configuration, and the
				// carry-over amount comes from the one-phase parameter.
				this.createPASA("1",
						new BigDecimal(getOnePhaseMeter()));
			} else if (notNull(phaseType)
					&& phaseType.trim().equalsIgnoreCase("3-PH")) {
				this.createPASA("2", new BigDecimal(
						getThreePhaseMeter()));
			}
		}

	}

	/**
	 * Reads the meter cost for the given option, adds the carry-over amount, and keeps one
	 * instalment back. For example, with a cost of 1000, a carry-over of 500 and 3 instalments,
	 * the total is 1500 and the first instalment is 500. An adjustment of 500 is then made, and an
	 * arrangement of 1000 over 2 instalments is created.
	 */
	private void createPASA(String optionValue, BigDecimal carryOverChargeAmount) {
		meterCostAmtStr = featureConfigValue.getOptionValue(
				getNegativeAdjustmentAmt().getId().getIdValue(), optionValue);
		logger.info("Adjustmetn Amount >>>>>>>>>>>  " + meterCostAmtStr);
		BigDecimal meterCostAmount = null;
		BigDecimal totalPASAAmount = null;
		BigDecimal firstIntallmentAmount = null;
		if (notNull(meterCostAmtStr)) {
			meterCostAmount = new BigDecimal(
					meterCostAmtStr);
			totalPASAAmount =  meterCostAmount.add(carryOverChargeAmount);
			// getNoOfInstalment must be a numeric string; a value of zero makes the divide throw
			// ArithmeticException.
			firstIntallmentAmount = totalPASAAmount.divide(new BigDecimal(getNoOfInstalment()));
			totalPASAAmount = totalPASAAmount.subtract(firstIntallmentAmount);
			// The adjustment is posted on the one-time agreement for the carry-over amount only,
			// not the meter cost.
			String adjIdForCarryOverCharge = ccbUtils.createAdjustment(
					oneTimeSA.getId().getIdValue(),
					getAdjTypeForCarryOverCharge().getId().getIdValue(),
					carryOverChargeAmount.toString());
			logger.info("Carry over charge Adjustment Id :-  " + adjIdForCarryOverCharge);
			// The instalment count passed on is one less than configured, because the first
			// instalment was taken out of the total.
			ccbUtils.createPaymentArrangement(oneTimeSA,
					totalPASAAmount, 
					String.valueOf(Integer.parseInt(getNoOfInstalment()) - 1),
					accId, accId.getEntity().getDivisionId().getIdValue());
		}
	}

	/**
	 * Returns the CHAR_VAL of the given characteristic type on the service point, or null when no
	 * row matches.
	 */
	private String getTypeOfPhase(String spId, String charType) {
		String typeOfPhase = null;

		StringBuilder typeOfPhaseSql = new StringBuilder();

		typeOfPhaseSql.append("SELECT CHAR_VAL FROM CI_SP_CHAR WHERE SP_ID=:spId")
				.append(" and CHAR_TYPE_CD=:charType");

		PreparedStatement preparedStatement = createPreparedStatement(typeOfPhaseSql
				.toString());
		preparedStatement.bindString("spId", spId, "SP_ID");
		preparedStatement.bindString("charType", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> sqlResultList = preparedStatement.list();
		Iterator<SQLResultRow> spIdsItr = sqlResultList.iterator();
		SQLResultRow sqlResultRow = null;
		// If several rows match, the value from the last row read is kept.
		while (spIdsItr.hasNext()) {
			sqlResultRow = spIdsItr.next();
			typeOfPhase = sqlResultRow.getString("CHAR_VAL");
		}
		return typeOfPhase;
	}

}
