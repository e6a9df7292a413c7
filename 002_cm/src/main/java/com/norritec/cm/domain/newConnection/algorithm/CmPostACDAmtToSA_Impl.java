/*
 * Runs as an enter-status algorithm that computes an ACD amount for the case account and posts it
 * to the account's deposit service agreement. invoke first skips all work when the customer
 * characteristic is configured and its account value is "NIGAM". Otherwise it reads the consumer
 * category, connection type, applied load and load unit from account characteristics. It takes a
 * rate from the feature configuration option matching the consumer category. getFinalAmount turns
 * these into an INR amount, which is posted to the agreement of the deposit SA type. setCase must
 * be called first.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmPostACDAmtToSA_Impl extends CmPostACDAmtToSA_Gen implements
		EnterStatusAlgorithmSpot {

	/** Initialize the logger */
	private static final Logger logger = LoggerFactory
			.getLogger(CmPostACDAmtToSA_Impl.class);
	ToDoCase todoCase;
	Account_Id account_Id = null;
	/**
	 * Starts at zero and is only reassigned when a feature configuration option value is found.
	 */
	BigDecimal featConfigOptVal = BigDecimal.ZERO;
	String featConfigOptType = null;
	/**
	 * Holds the amount from getFinalAmount; it stays zero when the NIGAM check skips processing.
	 */
	Money finalACDAmount = Money.ZERO;

	CmCommonBusinessComp_Impl commomBusinessComp;
	ServiceAgreement_Id depositSA_Id = null;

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

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		account_Id = todoCase.getAccountId();
		// The match ignores case, and the account value is only fetched when a customer
		// characteristic parameter is configured.
		if (notNull(this.getCustomerChar()) && (commomBusinessComp.getAccountCharVal(this.getCustomerChar(), account_Id)).equalsIgnoreCase("NIGAM")) {
			logger.info("::::::: Exit ,No logic is to be processed ::::::::");
		} else {
			// The account's consumer category value is the option type looked up in the feature
			// configuration.
			String featConfigOptType = commomBusinessComp.getAccountCharVal(
					this.getTypeOfConsumerCategory(), account_Id);
			String optionValue = commomBusinessComp.getFeatureConfigOptVal(
					this.getFeatureConfigurationName(), featConfigOptType);
			if (notNull(optionValue)) {
				featConfigOptVal = new BigDecimal(optionValue);
			} else {
				logger.info(":::::::Check Feature Configuration Name or Option Type ");
				// After the error the calculation still continues, with the rate left at its
				// current value.
				addError(MessageRepository.featureConfigCheck());
			}
			String typeOfConn = commomBusinessComp.getAccountCharVal(
					this.getTypeOfConnection(), account_Id);
			// The applied load characteristic value must be a numeric string to be parsed as a
			// BigDecimal.
			BigDecimal apLoad = new BigDecimal(commomBusinessComp
					.getAccountCharVal(this.getAppliedLoad(), account_Id));
			String loadUnit = commomBusinessComp.getAccountCharVal(
					this.getLoadUnit(), account_Id);
			finalACDAmount = getFinalAmount(typeOfConn, apLoad, loadUnit,
					featConfigOptVal);
			// The deposit SA type parameter is trimmed before the agreement lookup.
			depositSA_Id = commomBusinessComp.getServiceAgreementId(
					this.getDepositSAType().trim(), account_Id);
			if (notNull(depositSA_Id)) {
				commomBusinessComp.postAmountToSA(depositSA_Id, finalACDAmount);
			} else {
				logger.info("::::::::ACD Deposit SA Id does not exists");
				addError(MessageRepository.requiredValues(" ACD Deposit SA"));
			}
		}

	}

	/**
	 * Rounds the load up to a whole number of kW, multiplies it by the rate, and for temporary
	 * connections multiplies by 4 more. For example, 2.3 KW at rate 500 gives 3 × 500 = 1500 INR
	 * for NC_PERM and 6000 INR for NC_TEMP.
	 */
	private Money getFinalAmount(String typeOfConn, BigDecimal apLoad,
			String loadUnit, BigDecimal featureConfigOptVal) {
		Money finalAmount = null;
		if (typeOfConn.equalsIgnoreCase("NC_PERM")) {
			if (loadUnit.equalsIgnoreCase("KW")) {
				// setScale(0, ROUND_CEILING) rounds up, so 2.3 becomes 3 and 2.0 stays 2.
				finalAmount = new Money(featureConfigOptVal.multiply(apLoad
						.setScale(0, BigDecimal.ROUND_CEILING)),
						new Currency_Id("INR"));
			} else if (loadUnit.equalsIgnoreCase("KVA")) {
				// KVA and BHP loads are converted to kW by the business component before the
				// ceiling rounding.
				finalAmount = new Money(featureConfigOptVal.multiply(
						commomBusinessComp.convertKVABHPtoKW(loadUnit, apLoad)
								.setScale(0, BigDecimal.ROUND_CEILING)),
						new Currency_Id("INR"));
			} else if (loadUnit.equalsIgnoreCase("BHP")) {
				finalAmount = new Money(featureConfigOptVal.multiply(
						commomBusinessComp.convertKVABHPtoKW(loadUnit, apLoad)
								.setScale(0, BigDecimal.ROUND_CEILING)),
						new Currency_Id("INR"));
			}
		} else if (typeOfConn.equalsIgnoreCase("NC_TEMP")) {
			// NC_TEMP repeats the NC_PERM formulas with an extra factor of 4.
			if (loadUnit.equalsIgnoreCase("KW")) {
				finalAmount = new Money(featureConfigOptVal.multiply(
						apLoad.setScale(0, BigDecimal.ROUND_CEILING))
						.multiply(new BigDecimal(4)), new Currency_Id("INR"));
			} else if (loadUnit.equalsIgnoreCase("KVA")) {
				finalAmount = new Money(featureConfigOptVal.multiply(
						commomBusinessComp.convertKVABHPtoKW(loadUnit, apLoad)
								.setScale(0, BigDecimal.ROUND_CEILING))
						.multiply(new BigDecimal(4)), new Currency_Id("INR"));
			} else if (loadUnit.equalsIgnoreCase("BHP")) {
				finalAmount = new Money(featureConfigOptVal.multiply(
						commomBusinessComp.convertKVABHPtoKW(loadUnit, apLoad)
								.setScale(0, BigDecimal.ROUND_CEILING))
						.multiply(new BigDecimal(4)), new Currency_Id("INR"));
			}
		} else {
			// An unknown connection type yields zero, while a known type with a load unit other
			// than KW, KVA or BHP leaves the amount null.
			finalAmount = Money.ZERO;
			logger.info("::::::::::::Invalid Connection Type");
		}
		return finalAmount;
	}

}
