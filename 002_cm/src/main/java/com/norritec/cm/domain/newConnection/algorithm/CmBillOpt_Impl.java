/*
 * Enter-status algorithm that applies a case's bill option to the account and the person. invoke
 * finds the HARD COPY, WSS or EMAIL status in the case log and writes a mapped BILL_OPT value to
 * both the case and the account. It then advances the account's COUNTER characteristic, adding a
 * charge adjustment on the master SA when the counter already existed. Finally it copies the
 * senior-citizen case value to the person's characteristic and the case email to the person's
 * email address. setCase must be called before invoke. The other getters return null and
 * setCaseOriginalStatus does nothing.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseLog;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

/**
 * 
 * @AlgorithmComponent()
 */
public class CmBillOpt_Impl	extends 		CmBillOpt_Gen
implements 		EnterStatusAlgorithmSpot {

	/**
	 * Logging
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmValidateBillOption_Impl.class);

	/**
	 * Instance variables
	 */
	ToDoCase toDoCase;
	/**
	 * accid and perid are filled from the case at the start of invoke and are reused by every
	 * write below.
	 */
	Account_Id accid;
	Person_Id perid;
	/**
	 * Created at the start of invoke. checkCharExist uses it, so that helper works only after
	 * invoke has set this field.
	 */
	CmCommonBusinessComp_Impl commonBusiness = null;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	public void invoke() {
		logger.info("<<<<<<<<<Invoke()");

		commonBusiness = new CmCommonBusinessComp_Impl();
		accid = toDoCase.getAccountId();
		perid = toDoCase.getPersonId();
		// currentDate is written into EFFDT by the update statements. The insert paths call
		// getSystemDateTime again instead.
		Date currentDate = this.getSystemDateTime().getDate();
		PreparedStatement preparedStatUpdate;

		//Get Bill Opt from the case log status and set it on the Acct Char, updating it if present, otherwise insert
		String bllOptCaseStatus = getBllOptCaseStatus().trim();
		// getBllOptCaseStatus returns an empty string when no log matches, and then none of the
		// three branches runs, so BILL_OPT is left untouched on both the case and the account.
		CharacteristicType_Id characteristicTypeId = new CharacteristicType_Id("BILL_OPT");
		// The case value is HARDCOPY for HARD COPY, WEBSITE for WSS and EMAIL for EMAIL. Only the
		// HARD COPY branch logs on both the update and the insert paths.
		if (bllOptCaseStatus.equalsIgnoreCase("HARD COPY")) {
			commonBusiness.setDataToCaseChar("HARDCOPY", characteristicTypeId.getEntity(),toDoCase);
			// An existing account BILL_OPT char is overwritten with the mapped value and
			// today's date. A new one is inserted with the mapped value, such as "WEBSITE" for
			// "WSS".
			if (checkCharExist(characteristicTypeId.getEntity(), accid)) {
				preparedStatUpdate = createPreparedStatement(" update ci_acct_char set char_val= 'HARDCOPY' , EFFDT = '"+ currentDate + "' where ACCT_ID= '"+ accid.getIdValue().trim() + "' and char_type_cd='BILL_OPT' ");
				preparedStatUpdate.executeUpdate();
			} else {
				commonBusiness.setDataToAccountChar("HARDCOPY", characteristicTypeId.getEntity(),accid,getSystemDateTime().getDate());
			}
			logger.info("<<<<<<<<<< Case Status is Hardcopy");

		} else if (bllOptCaseStatus.equalsIgnoreCase("WSS")) {
			commonBusiness.setDataToCaseChar("WEBSITE", characteristicTypeId.getEntity(),toDoCase);
			if (checkCharExist(characteristicTypeId.getEntity(), accid)) {
				preparedStatUpdate = createPreparedStatement(" update ci_acct_char set char_val= 'WEBSITE' , EFFDT = '" + currentDate + "' where ACCT_ID= '"+ accid.getIdValue().trim() + "' and char_type_cd='BILL_OPT' ");
				preparedStatUpdate.executeUpdate();
			} else {
				commonBusiness.setDataToAccountChar("WEBSITE",	characteristicTypeId.getEntity(), accid,getSystemDateTime().getDate());
				logger.info("<<<<<<<<<< Case Status is Website");
			}

		} else if (bllOptCaseStatus.equalsIgnoreCase("EMAIL")) {
			commonBusiness.setDataToCaseChar("EMAIL", characteristicTypeId.getEntity(),	toDoCase);
			if (checkCharExist(characteristicTypeId.getEntity(), accid)) {
				// Unlike the other two branches, the update writes bllOptCaseStatus itself, which
				// is the trimmed log status text that matched EMAIL ignoring case.
				preparedStatUpdate = createPreparedStatement(" update ci_acct_char set char_val= '"+ bllOptCaseStatus + "' , EFFDT = '"+ currentDate + "' where ACCT_ID= '"+ accid.getIdValue().trim()+ "' and char_type_cd='BILL_OPT' ");
				preparedStatUpdate.executeUpdate();
			} else {
				commonBusiness.setDataToAccountChar("EMAIL",characteristicTypeId.getEntity(), accid,getSystemDateTime().getDate());
				logger.info("<<<<<<<<<< Case Status is Email");
			}
		}

		//Get count from Acct Char and increment and set into Acct char
		CharacteristicType_Id counterCharTypeId = new CharacteristicType_Id("COUNTER");
		// This code treats an empty string from getAccountCharVal as meaning the counter does not
		// exist, the same rule checkCharExist applies.
		String counterVal = commonBusiness.getAccountCharVal(counterCharTypeId.getEntity(), accid);

		//Get Senior Citizen value from Case char and set to Person char->In person screen
		CharacteristicType_Id seniorCtzn = new CharacteristicType_Id("SNR_CTZN");
		String seniorCtznVal = commonBusiness.getCaseCharVal(seniorCtzn.getEntity(), toDoCase);
		// perCharVal decides below whether the person's SNR_CTZN characteristic is inserted or
		// updated.
		String perCharVal = commonBusiness.getPersonCharVal(seniorCtzn.getEntity(), perid);

		//Get Email from Case char and set to Person char->In Person screen(Main)
		CharacteristicType_Id emailAddress = new CharacteristicType_Id("EMAIL");
		String emailAddressval = commonBusiness.getCaseCharVal(emailAddress.getEntity(), toDoCase);

		//Bill Option counter: first time set it to 1, otherwise increment it and add an adjustment on the master SA
		if (counterVal.equals("")) {
			// No adjustment is made on this first path. For example, absent becomes "1" with no
			// charge, "1" becomes 2 with one adjustment, and "2" becomes 3 with another, so the
			// charge applies from the second run onward.
			commonBusiness.setDataToAccountChar("1", counterCharTypeId.getEntity(), accid, getSystemDateTime().getDate());
			logger.info("<<<<<<<<<< Counter Value not found");
		} else {
			//Get SA from the MASTERSA account characteristic
			ServiceAgreement_Id serviceAgId = commonBusiness.getMasterSA(accid,
					new CharacteristicType_Id("MASTERSA").getEntity());
			// A counter value that is not an integer makes Integer.parseInt throw a
			// NumberFormatException before the update or the adjustment happens.
			Integer counterValInt = Integer.parseInt(counterVal) + 1;
			// The counter is stored in ADHOC_CHAR_VAL, not in char_val as BILL_OPT is.
			preparedStatUpdate = createPreparedStatement(" update ci_acct_char set ADHOC_CHAR_VAL= '" + counterValInt + "' , EFFDT = '" + currentDate + "' where ACCT_ID= '" + accid.getIdValue().trim() + "' and CHAR_TYPE_CD='COUNTER' ");
			preparedStatUpdate.executeUpdate();
			// The adjustment type comes from parameter 1 and the charge string from parameter 0,
			// and it is placed on the SA found through the MASTERSA characteristic.
			commonBusiness.createAdjustment(getBOptChgsAdjustmentType(), serviceAgId, getCaseRegCharge());
			logger.info("<<<<<<<<<< Counter Value Updated and Adjustment passed");
		}

		// When the person has no senior-citizen value, a new characteristic dated today is
		// inserted, but only when the case supplies a non-empty value.
		if (perCharVal.equals("")) {
			if (notNull(seniorCtznVal) && !seniorCtznVal.equals("")) {
				PersonCharacteristic_Id personCharacteristicId = new PersonCharacteristic_Id(perid,seniorCtzn, getSystemDateTime().getDate());
				PersonCharacteristic_DTO perCharDTO = new PersonCharacteristic_DTO();	
				perCharDTO.setId((EntityId)personCharacteristicId);
				perCharDTO.setCharacteristicValue(seniorCtznVal);
				perCharDTO.newEntity();
				logger.info("<<<<<<<<<< Senior citizen char updated");
			}
		} else {
			// An existing person value is overwritten only when the case value is neither blank
			// nor null, with the value bound as a parameter.
			if (!isBlankOrNull(seniorCtznVal)) {
				preparedStatUpdate = createPreparedStatement(" update ci_per_char set char_val = :charVal , EFFDT = '"+ currentDate + "' where PER_ID= '"+ perid.getIdValue().trim()+ "' and char_type_cd='SNR_CTZN' ");
				preparedStatUpdate.bindString("charVal", seniorCtznVal, "CHAR_VAL");
				preparedStatUpdate.executeUpdate();
			}
		}

		String emailCharVal = null;
		emailCharVal = emailAddressval;
		// The result of validateEmail is only logged. The address is stored on the person whether
		// or not it passes.
		if( (notNull(emailCharVal)) && (!emailCharVal.equalsIgnoreCase("")) ) {
			Boolean emailFlg = CommonUtils.validateEmail(emailCharVal);//to know valid mail id or not
			if (!emailFlg) {
				logger.info("<<<<<<<<<< Invalid Email ID");
			}
			// The DTO is read, changed and set back on the entity, and only that last step applies
			// the new email address.
			Person_DTO personDto = perid.getEntity().getDTO();
			personDto.setEmailAddress(emailCharVal);
			perid.getEntity().setDTO(personDto);
			logger.info("<<<<<<<<<< EMAIL address is"+ emailCharVal);
		}
	}

	/**
	 * Walks the case logs and returns the first trimmed status id that equals HARD COPY, WSS or
	 * EMAIL ignoring case, or an empty string when none does. If several logs match, the set's
	 * iteration order decides which one is returned.
	 */
	private String getBllOptCaseStatus() {
		String caseStatus="";
		String returnCaseStatus="";
		Set<CaseLog> caseLogSet = toDoCase.getLogs().asSet();
		Iterator<CaseLog> caseIterator = caseLogSet.iterator();

		while (caseIterator.hasNext()) {
			CaseLog caseLog = caseIterator.next();
			caseStatus = caseLog.getCaseStatus().fetchIdStatus().trim();
			if ( (caseStatus.equalsIgnoreCase("HARD COPY")) || (caseStatus.equalsIgnoreCase("WSS"))
					|| (caseStatus.equalsIgnoreCase("EMAIL")) ) {

				returnCaseStatus=caseStatus;

				break;
			} 
			logger.info("Case Status >>>>>>>>>> "+returnCaseStatus);
		}
		return returnCaseStatus;
	}

	//Checking Character is available or not for the given account
	private boolean checkCharExist(CharacteristicType characteristicType,
			Account_Id account_Id) {
		// Returns true unless the account characteristic value is an empty string. It uses the
		// commonBusiness field, so it depends on invoke having created it.
		boolean isCharExist = true;
		String charVal = commonBusiness.getAccountCharVal(characteristicType,account_Id);
		if (charVal.equalsIgnoreCase("")) {
			isCharExist = false;
		}
		return isCharExist;
	}
}
