/*
 * On entry to a case status, posts a configured meter security amount to one of the account's two
 * meter security deposit service agreements. invoke reads the premise's consumer-meter
 * characteristic and goes on only when it is N. It maps the premise meter type to a feature
 * configuration option type through setMeterType, reads the amount from that option, and reads the
 * case's establishment characteristic (E or NE). It then finds the two deposit SAs by the SA type
 * parameters and posts only when the amount exceeds the sum of their absolute payoff balances. The
 * other spot methods return null or do nothing.
 */
package com.norritec.cm.domain.cac.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.HashMap;
import java.util.Iterator;

/**
 * @AlgorithmComponent ()
 */
public class CmCACRECONPostMeterSecurityAmtToSA_Impl extends CmCACRECONPostMeterSecurityAmtToSA_Gen implements EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory.getLogger(CmCACRECONPostMeterSecurityAmtToSA_Impl.class);
	/*
	 * This algorithm posts the meter security amount to the service agreement
	 * of the respective type.
	 */
	ToDoCase todoCase;
	Premise_Id premise_Id = null;
	Account_Id account_Id = null;
	String featConfigOptType = null;
	/**
	 * The fields below hold intermediate results of invoke. Those with initial values keep their
	 * earlier value when the step that would set them is skipped.
	 */
	Money finalMSecAmount = Money.ZERO;
	CmCommonBusinessComp_Impl commomBusinessComp;
	ServiceAgreement_Id mSecDepositSA_IdE = null;
	ServiceAgreement_Id mSecDepositSA_IdNE = null;
	BigDecimal payOffAmountMT_S_E = BigDecimal.ZERO;
	BigDecimal payOffAmountMT_S_NE = BigDecimal.ZERO;
	BigDecimal sumOfpayOffAmount = BigDecimal.ZERO;
	CaseCharacteristic caseCharacteristicACD;
	String caseCharValueACD = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		//To get premise Id and account Id.
		premise_Id = todoCase.getPremiseId();

		account_Id = todoCase.getAccountId();

		//To get Is Consumer meter at premise level.
		String consumerMeter = commomBusinessComp.getPremiseCharVal(getConsumerMeter(), premise_Id);

		if (isBlankOrNull(consumerMeter)) {
			addError(MessageRepository.requiredValues("consumer meter at premise"));
		}

		// Only a value of N, in any letter case, goes on. Any other non-null value only logs that
		// no security is charged.
		if (consumerMeter.equalsIgnoreCase("N")) {

			//To get Meter type at premise level.
			String meterType = commomBusinessComp.getPremiseCharVal(getMeterType(), premise_Id);

			logger.info("Meter Type :::::: " + meterType);
			if (isBlankOrNull(meterType)) {
				addError(MessageRepository.requiredValues("meter type at premise"));
			}

			// The map is rebuilt on each call. The loop compares each key with the meter type
			// ignoring case, so for example 3-ph-mtr selects option type MS2. If no key matches,
			// featConfigOptType keeps its earlier value, which starts null.
			HashMap<String, String> mtrTypeMap = setMeterType();
			Iterator<String> itr = mtrTypeMap.keySet().iterator();
			String mtrKeys = "";

			//To get Meter security option type from feature configuration
			while (itr.hasNext()) {
				mtrKeys = itr.next().toString();
				if (meterType.equalsIgnoreCase(mtrKeys)) {
					featConfigOptType = mtrTypeMap.get(mtrKeys).toString().trim();
					break;
				}
			}
			// mtrKeys holds the matched key or, when none matched, the last key visited, whose
			// order depends on HashMap.
			logger.debug("Meter Type :::::" + mtrKeys + " and Option Type:::::" + featConfigOptType);

			//To get Meter security value according to mete type at feature configuration
			String optionValue = commomBusinessComp.getFeatureConfigOptVal(getFeatureConfigurationName(), featConfigOptType);
			if (notNull(optionValue)) {
				// The option text is parsed as the amount and is always given the fixed currency
				// id used here.
				finalMSecAmount = new Money(optionValue, new Currency_Id("INR"));
			} else {
				logger.info(":::::::Check Feature Configuration Name or Option Type ");
				addError(MessageRepository.featureConfigCheck());
			}
			CharacteristicType_Id chargesACDChar = new CharacteristicType_Id(getCharTypeACDCH().getId().getIdValue().toString().trim());
			// Only the first case characteristic of the configured type is taken; any further rows
			// of that type are ignored.
			ListFilter chargesACDCharValue = this.todoCase.getCharacteristics().createFilter("where this.id.characteristicType = :acd");
			chargesACDCharValue.bindEntity("acd", (SimpleKeyedBusinessEntity) chargesACDChar.getEntity());
			caseCharacteristicACD = (CaseCharacteristic) chargesACDCharValue.firstRow();

			// The value is read only when the characteristic exists and its type has predefined values.
			// Otherwise caseCharValueACD keeps its earlier value.
			if (notNull(caseCharacteristicACD) && chargesACDChar.getEntity().getCharacteristicType().isPredefinedValue()) {
				caseCharValueACD = caseCharacteristicACD.getCharacteristicValue().trim();
			}
			//To get Service agreement Id according to its type
			mSecDepositSA_IdE = commomBusinessComp.getServiceAgreementId(getMeterSecuritySATypeE().trim(), account_Id);
			mSecDepositSA_IdNE = commomBusinessComp.getServiceAgreementId(getMeterSecuritySATypeNE().trim(), account_Id);

			// Both deposit SAs must exist; if either is missing, an error is added and nothing is
			// posted.
			if (notNull(mSecDepositSA_IdE) && notNull(mSecDepositSA_IdNE)) {

				// Payoff balances are made positive before they are summed, so -1200 on the E SA
				// and 800 on the NE SA sum to 2000.
				payOffAmountMT_S_E = mSecDepositSA_IdE.getEntity().getPayoffBalance().getAmount().abs();
				payOffAmountMT_S_NE = mSecDepositSA_IdNE.getEntity().getPayoffBalance().getAmount().abs();

				if (notNull(payOffAmountMT_S_E) && notNull(payOffAmountMT_S_NE)) {
					sumOfpayOffAmount = payOffAmountMT_S_E.add(payOffAmountMT_S_NE);
				}

				if (notNull(sumOfpayOffAmount)) {
					// Posting happens only when the configured amount is strictly greater than the
					// sum. With an amount of 5000 and a sum of 2000 it posts; with a sum of 5000
					// or more it does not. The full configured amount is posted, not the
					// difference.
					if (finalMSecAmount.getAmount().compareTo(sumOfpayOffAmount) > 0) {

						// The case's establishment value picks the target SA. A value other than E
						// or NE, or null, posts nothing.
						if ("E".equalsIgnoreCase(caseCharValueACD)) {

							commomBusinessComp.postAmountToSA(mSecDepositSA_IdE, finalMSecAmount);

						} else if ("NE".equalsIgnoreCase(caseCharValueACD)) {
							commomBusinessComp.postAmountToSA(mSecDepositSA_IdNE, finalMSecAmount);

							// Only the NE path sets the meter security deposit paid characteristic
							// to Y on the case.
							String mtrSecUpVal = "Y";
							commomBusinessComp.addUpdateCaseCharacteristic(todoCase, getCharTypeMTRSECUP(), mtrSecUpVal);

						}
					}
				}
			} else {
				logger.info(":::::::Meter Security Deposit SA Id does not exists ");
				addError(MessageRepository.requiredValues(" Meter Security Deposit SA"));
			}
		} else {
			logger.info(":::::::Meter Security will not be charged ");
		}
	}

	/**
	 * Maps fixed meter type codes to the feature configuration option type for each. The keys are
	 * compared with the premise characteristic value ignoring case.
	 */
	private HashMap<String, String> setMeterType() {
		HashMap<String, String> mTypeMap = new HashMap<String, String>();

		mTypeMap.put("1-PH-MTR", "MS1");

		mTypeMap.put("3-PH-MTR", "MS2");

		mTypeMap.put("3-PHLTCT", "MS3");

		mTypeMap.put("HT-MTR", "MS4");

		mTypeMap.put("EHT-MTR", "MS5");

		return mTypeMap;

	}
}
