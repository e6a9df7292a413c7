/*
 * Validates an ad hoc characteristic value as an e-mail address. The setters store the value and
 * the type, invoke checks any non-empty value with CommonUtils.validateEmail and adds an error on
 * failure, and the getters report the outcome.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.domain.common.characteristicType.AdhocCharacteristicValueValidationAlgorithmSpot;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmEmailValidation_Impl extends CmEmailValidation_Gen implements
		AdhocCharacteristicValueValidationAlgorithmSpot {
	private static final Logger logger = LoggerFactory
			.getLogger(CmEmailValidation_Impl.class);
	String valueAdhoc;
	CharacteristicType characteristicType;
	/**
	 * Starts true and is only ever set to false, so a failure stays recorded on this instance.
	 */
	boolean isValid = true;
	String emailCharVal = null;
	CmCommonBusinessComp_Impl commonBusiness = null;

	@Override
	public String getReformattedValue() {
		return emailCharVal;
	}

	@Override
	public boolean isValidAdhoc() {
		return isValid;
	}

	@Override
	public void setAdhocValue(String value) {
		valueAdhoc = value;
	}

	@Override
	public void setCharacteristicType(CharacteristicType type) {
		characteristicType = type;
	}

	/**
	 * The format-only flag is ignored, so validation always runs in full.
	 */
	@Override
	public void setFormatOnly(boolean formatOnly) {

	}

	@Override
	public void invoke() {
		logger.info("<<<<<<<<<Invoke()");
		commonBusiness = new CmCommonBusinessComp_Impl();
		// characteristicType must be set before invoke, because its id is read here.
		String charType = characteristicType.getId().getIdValue().trim();
		System.out.println(charType);
		System.out.println(valueAdhoc);
		// The value is returned unchanged as the reformatted value. A null or empty value skips
		// the check and stays valid.
		emailCharVal = valueAdhoc;
		if (notNull(emailCharVal)
				&& !emailCharVal.equalsIgnoreCase("")) {
			Boolean emailFlg = CommonUtils.validateEmail(emailCharVal);
			logger.info("<<<<<<<<<Invoke()" + emailFlg);
			if (!emailFlg) {
				isValid = false;
				addError(MessageRepository.invalid("E-MAIL ID"));
			}
		}
	}

}
