package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class CmMeterSecurityCharge_Impl extends CmMeterSecurityCharge_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Holds the case given by `setCase`; it is null until then, and `invoke` dereferences it at
	 * once.
	 */
	ToDoCase										todoCase				= null;
	/**
	 * Holds the option code picked from the meter-type map; if no map key matches the premise
	 * meter type, it keeps its previous value, which is null on a fresh instance.
	 */
	String											featConfigOptType		= null;
	Premise_Id										premise_Id				= null;
	/**
	 * Replaced by a new business component at the start of each `invoke`.
	 */
	CmCommonBusinessComp_Impl						commomBusinessComp;
	Money											finalMSecAmount			= Money.ZERO;
	ServiceAgreement_Id	mSecDepositSA_Id		=  null;

	/**
	 * Returns null, and `invoke` never sets a next status.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	/**
	 * Returns null, so this algorithm supplies no transition condition.
	 */
	public String getNextTransCondition() {

		return null;

	}

	/**
	 * Returns null, and `invoke` never sets an auto-transition flag.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.todoCase = toDoCase;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.CaseTypeEnterStatusAlgorithmSpot#setCaseOriginalStatus(com.norritec.ccb.domain
	 * .admin.caseType.CaseStatus)
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	/**
	 * Each failed required-value check adds an error through `addError`, and the code below still
	 * runs after the call.
	 */
	public void invoke() {
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		premise_Id = todoCase.getPremiseId();
		String newAccountId = null;
		String caseCharType = null;
		Account_Id acctId = null;
		String acdCharValueEngSa = null;
		ServiceAgreement_Id saId = null;
		FeatureConfigurationOption featureConfigurationOption = null;

		int rate = 0;

		// parse through the case characteristics to get new account id and energy / non-energy SA selection
		Set caseSet = todoCase.getCharacteristics().asSet();
		Iterator caseIterator = caseSet.iterator();
		// Characteristic types are matched after trimming and ignoring case; if two
		// characteristics share a type, whichever the set yields last wins.
		while (caseIterator.hasNext()) {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator.next();
			caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();

			if (caseCharType.equalsIgnoreCase(this.getNewAcctId().getId().getIdValue().trim())) {
				// The new account id is taken from the first foreign-key value of the
				// characteristic, not from its plain value.
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
			}
			if (caseCharType.equalsIgnoreCase(getMeterSecSaSelChar().trim())) {
				acdCharValueEngSa = caseCharacteristic.getCharacteristicValue().trim();
			}

		}

		// The id object is built even when no matching characteristic was found, in which case
		// `newAccountId` is null.
		acctId = new Account_Id(newAccountId);
		if (isNull(acctId)) {
			addError(MessageRepository.requiredValues(" New Account Id "));
		}

		String consumerMeter = commomBusinessComp.getPremiseCharVal(
				new CharacteristicType_Id(this.getConsumerMeter()).getEntity(), premise_Id);

		if (isBlankOrNull(consumerMeter)) {
			addError(MessageRepository.requiredValues("consumer meter at premise"));
		}

		// Only a consumer-meter value of "N" (in any case) leads to a rate being set; any other
		// value ends `invoke` with no change.
		if (consumerMeter.equalsIgnoreCase("N")) {

			String meterType = commomBusinessComp.getPremiseCharVal(
					new CharacteristicType_Id(this.getMeterTypeChar()).getEntity(), premise_Id);

			if (isBlankOrNull(meterType)) {
				addError(MessageRepository.requiredValues("meter type at premise"));
			}

			// The map is scanned key by key, with trimming and case ignored, rather than read with
			// `get`, so a premise value such as "3-ph-mtr " still selects "MS2".
			HashMap<String, String> mtrTypeMap = setMeterType();
			Iterator<String> itr = mtrTypeMap.keySet().iterator();
			String mtrKeys = "";
			while (itr.hasNext()) {
				mtrKeys = itr.next();

				if (meterType.trim().equalsIgnoreCase(mtrKeys.trim())) {
					this.featConfigOptType = mtrTypeMap.get(mtrKeys).toString().trim();
				}
			}

			// look up the security rate for the meter's option type in the feature configuration
			FeatureConfiguration_Id featureConf_Id = new FeatureConfiguration_Id(this.getMeterSecFetCongig().trim());
			FeatureConfiguration featureConfig = featureConf_Id.getEntity();
			Set setOptions = featureConfig.getOptions().asSet();
			Iterator iteratorOptions = setOptions.iterator();
			// Stops at the first option whose option type equals the chosen code; for example,
			// code "MS3" with an option "MS3" of value "1200" gives `rate` 1200. With a null code
			// the loop is skipped and `rate` stays 0, and `parseInt` throws on a non-integer value
			// such as "12.5".
			while (this.featConfigOptType != null && iteratorOptions.hasNext()) {
				featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();

				if (this.featConfigOptType.trim().equalsIgnoreCase("MS1")) {
					if (featureConfigurationOption.fetchIdOptionType().toString().trim()
							.equalsIgnoreCase("MS1")) {
						rate = Integer.parseInt(featureConfigurationOption.getValue());

						break;
					}
				} else if (this.featConfigOptType.trim().equalsIgnoreCase("MS2")) {
					if (featureConfigurationOption.fetchIdOptionType().toString().trim()
							.equalsIgnoreCase("MS2")) {
						rate = Integer.parseInt(featureConfigurationOption.getValue());

						break;
					}

				} else if (this.featConfigOptType.trim().equalsIgnoreCase("MS3")) {
					if (featureConfigurationOption.fetchIdOptionType().toString().trim()
							.equalsIgnoreCase("MS3")) {
						rate = Integer.parseInt(featureConfigurationOption.getValue());

						break;
					}

				} else if (this.featConfigOptType.trim().equalsIgnoreCase("MS4")) {
					if (featureConfigurationOption.fetchIdOptionType().toString().trim()
							.equalsIgnoreCase("MS4")) {
						rate = Integer.parseInt(featureConfigurationOption.getValue());

						break;
					}

				} else if (this.featConfigOptType.trim().equalsIgnoreCase("MS5")) {
					if (featureConfigurationOption.fetchIdOptionType().toString().trim()
							.equalsIgnoreCase("MS5")) {
						rate = Integer.parseInt(featureConfigurationOption.getValue());

						break;
					}
				}
			}

			CmCommonBusinessComp_Impl businessCompObj = new CmCommonBusinessComp_Impl();
			// A selection of "E" uses the energy SA type parameter and "NE" uses the non-energy
			// one; any other or missing selection leaves `saId` null, and nothing is written.
			if ("E".equalsIgnoreCase(acdCharValueEngSa)) {

				saId = businessCompObj.getServiceAgreementId(this.getMeterSecEnergySA().trim(), acctId);
			}
			if ("NE".equalsIgnoreCase(acdCharValueEngSa)) {
				saId = businessCompObj
						.getServiceAgreementId(this.getMeterSecNonEnergySa().trim(), acctId);
			}

			if (saId != null) {
				// Reads the agreement's DTO, sets the integer rate as `Money` (a rate of 1200
				// becomes `new Money("1200")`) and stores it back with `setDTO`.
				ServiceAgreement_DTO saDto = saId.getEntity().getDTO();
				saDto.setTotalAmountToBill(new Money(String.valueOf(rate)));
				saId.getEntity().setDTO(saDto);

			}

		} else {

			// Reached when the premise is not flagged "N" for consumer meter.
			return;
		}

	}

	/**
	 * Builds a new map on each call, keyed by premise meter type and giving the
	 * feature-configuration option code to look up.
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
