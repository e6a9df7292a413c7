/*
 * Runs as a case enter-status algorithm that charges a processing fee and sets a deposit amount
 * when an account changes hands. invoke reads the new account id and an optional load value from
 * the case characteristics, takes the latest contract value for the configured bill factor on the
 * old account's master SA, and rounds the load up to a whole number. It then prices the fee from
 * the CT1, CT2 and CT3 options of a feature configuration and posts it as an adjustment on the new
 * account's establishment SA. Finally it passes the load to setACDAmount, which writes a
 * rate-times-load total onto an energy or non-energy SA of the new account.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

public class CmCreateProcFeeAdjustment_Impl extends CmCreateProcFeeAdjustment_Gen
		implements EnterStatusAlgorithmSpot {
	/**
	 * Below are the variables declared for the algorithm
	 */
	ToDoCase todoCase = null;
	/**
	 * Old account id, taken from the case at the start of invoke.
	 */
	Account_Id accId = null;
	ServiceAgreement serviceAgreement = null;
	boolean procFeeFlag = false;

	/**
	 * Supplies no next status, transition condition or auto-transition flag; the work happens
	 * inside invoke.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {

		return null;
	}

	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {

		// invoke and setACDAmount both read this case, so the framework must call setCase before
		// invoke.
		this.todoCase = toDoCase;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	public void invoke() {
		/** Declaring variables */
		ServiceAgreement_Id oldMasterSA = null;
		// Starts at zero and stays zero if no contract value is found and the case carries no load
		// override.
		BigDecimal loadValue = new BigDecimal(0);
		int ct1Value = 0;
		int ct2Value = 0;
		int ct3Value = 0;
		int adjustmentAmount = 0;
        FeatureConfigurationOption featureConfigurationOption = null;
        String newAccountId = null;
		String caseCharType = null;
		accId = todoCase.getAccountId();
        String appLoad = null;
		
        /**
		 * Fetching the new account id from Case C&M Characteristics
		 */
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator = caseSet.iterator();
		// Each characteristic is checked against both types with no early exit, so the last
		// matching entry wins if a type appears more than once.
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator.next();

			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (caseCharType.equalsIgnoreCase("NACCTID"))
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();

			// An ad hoc value under the configured load type replaces the bill-factor value later
			// in invoke.
			if (caseCharType.equalsIgnoreCase(getAppLoad().getId().getIdValue().trim()))
				appLoad = caseCharacteristic.getAdhocCharacteristicValue();


		}
		// A missing new account id is reported here; the establishment SA and ACD lookups below
		// depend on it.
		if (isNull(newAccountId))
            addError(MessageRepository.requiredValues("New Account Id"));

		/**
		 * Fetching the Master SA for the old Account
		 */
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		// The shared business component resolves the old account's master SA using the configured
		// master-SA parameter.
		oldMasterSA = commonBussComp.getMasterSA(accId, getMasterSA());
		
		/**
		 * Fetching the Bill Factor for Old Account
		 */
		Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac where  sac.id.serviceAgreement=:saId and sac.id.billFactor=:billFactor  and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", oldMasterSA);
		bfQuery.bindId("billFactor", new BillFactor_Id(getBillFactor().trim()));
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		bfQuery.orderBy("start_date", -1);

		if (bfQuery.firstRow() != null) {
			QueryResultRow resultRow = bfQuery.firstRow();
            loadValue = (BigDecimal) resultRow.get("val");
		} else {
			addError(MessageRepository.requiredValues(" Bill Factor on old Account "));

		}
		
		// A load given on the case replaces the contract value and must parse as a decimal, for
		// example 4.5.
		if(!isNull(appLoad))
		{
			 loadValue = new BigDecimal(appLoad);

		
		}
		// Rounds up to a whole number: 2.1 becomes 3 and 2.0 stays 2, which decides the fee band
		// below.
		loadValue = loadValue.setScale(0, BigDecimal.ROUND_CEILING);

		/**
		 * Fetching values of CT1, CT2, CT3 from FC
		 */
		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(getFeatureConfProcessingFee().trim());
		// Option values must parse as integers; option types other than CT1, CT2 and CT3 are
		// ignored, and a missing one leaves its value at zero.
		Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while (iteratorOptions.hasNext()) {

			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();

			if (featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("CT1"))
				ct1Value = Integer.parseInt(featureConfigurationOption.getValue());
			if (featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("CT2"))
				ct2Value = Integer.parseInt(featureConfigurationOption.getValue());
			if (featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase("CT3"))
				ct3Value = Integer.parseInt(featureConfigurationOption.getValue());
		}

		// Fee banding: a load up to 2 gets the flat CT1 fee, a larger load pays CT2 per unit, and
		// the result is capped at CT3. With CT2 of 100 and CT3 of 250, a load of 3 gives 300,
		// which is capped to 250.
		if (loadValue.doubleValue() <= 2)
			adjustmentAmount = ct1Value;
		if (loadValue.doubleValue() > 2)
			adjustmentAmount = loadValue.intValue() * ct2Value;
		if (adjustmentAmount > ct3Value)
			adjustmentAmount = ct3Value;

		CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
		// The fee is posted on the new account's SA of the establishment type named by the
		// algorithm parameter.
		ServiceAgreement_Id establishmentSA = businessCompObj
				.getServiceAgreementId(getServiceAgreementTypeESTNE(), new Account_Id(newAccountId));
		if (isNull(establishmentSA))
			addError(MessageRepository.requiredValues(" Eatablishment SA Non Energy"));

		/**
		 * Calling Common Business Component to create adjustment
		 */
		businessCompObj.createAdjustment(getAdjType(), establishmentSA, Integer.toString(adjustmentAmount));

		// The rounded load is passed on, so the ACD total uses the same whole-number load as the
		// fee.
		setACDAmount(new Account_Id(newAccountId), loadValue);

	}

	/**
	 * Computes the ACD total for the new account and stores it as the total amount to bill on one
	 * of its SAs, chosen by a case characteristic.
	 */
	private void setACDAmount(Account_Id newAccountId, BigDecimal appLoadValue) {
		AccountCharacteristic accountCharacteristic = null;
		String accCharType = null;
		String accCharValue = null;
		ServiceAgreement_Id saId = null;
		FeatureConfigurationOption featureConfigurationOption = null;
		int rate = 0;
		Double totalACDAmount = 0.0;
		String characteristicType = null;
		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String acdCharVAlue = null;
		Set accountSet = newAccountId.getEntity().getCharacteristics().asSet();
		Iterator accountIterator = accountSet.iterator();
		// Stops at the first account characteristic of the configured category type; if none
		// exists the category stays null and no rate option will match it.
		while (accountIterator.hasNext()) {
			accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accountCharacteristic.getCharacteristicValue();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (accCharType.equalsIgnoreCase(getCategoryCharType().getId().getIdValue().trim())) {

				accCharValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
				break;

			}

		}

		FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(getFeatureConfACD().trim());
		Set setOptions = featureConf_Id.getEntity().getOptions().asSet();
		Iterator iteratorOptions = setOptions.iterator();
		while (iteratorOptions.hasNext()) {

			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();

			// The option whose type matches the account category gives the rate per unit of load;
			// with no match the rate stays zero and so does the total.
			if (featureConfigurationOption.fetchIdOptionType().toString().trim().equalsIgnoreCase(accCharValue)) {
				rate = Integer.parseInt(featureConfigurationOption.getValue());
				break;
			}
		}

		// For example, a rate of 500 and a load of 3 give 1500.0.
		totalACDAmount = rate * appLoadValue.doubleValue();

		// START: CODE TO FETCH ACD POSTING CHARACTERISTIC FROM TODO CASE
		ToDoCaseCharacteristics casechar = todoCase.getCharacteristics();
		Set casechars = casechar.asSet();
		Iterator i = casechars.iterator();
		// Reads the ACD posting characteristic from the case; its value, E or NE compared ignoring
		// case, picks the SA type.
		while (i.hasNext()) {
			caseChar = (CaseCharacteristic) i.next();
			caseCharId = caseChar.getDTO().getId().getCharacteristicType().getId();

			characteristicType = caseCharId.getIdValue().trim();
			if (getAmountAcdPostingChar().getId().getIdValue().trim().equalsIgnoreCase(characteristicType)) {
				acdCharVAlue = caseChar.getCharacteristicValue().trim();
				break;
			}
		}

		CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
		if ("E".equalsIgnoreCase(acdCharVAlue)) {
			saId = businessCompObj.getServiceAgreementId(getEnergySATypeACD().trim(), newAccountId);
		}
		if ("NE".equalsIgnoreCase(acdCharVAlue)) {
			saId = businessCompObj.getServiceAgreementId(getNonEnergySATypeACD().trim(), newAccountId);
		}
		// Any other posting value, or no SA of the chosen type, leaves saId null and reports an
		// error instead of updating an SA.
		if (saId != null) {
			ServiceAgreement_DTO saDto = saId.getEntity().getDTO();
			// The total is written through the SA's DTO, so the DTO is read, changed and then set
			// back on the entity.
			saDto.setTotalAmountToBill(new Money(totalACDAmount.toString().trim()));
			saId.getEntity().setDTO(saDto);
		} else {
			addError(MessageRepository.requiredValues("ACD Energy/Non Energy SA"));
		}
	}

}
