/*
 * Builds ServerMessage objects for validation errors, warnings and notices. Each public static
 * method selects a message number: an inherited constant, a numeric literal, or, in two methods, a
 * number the caller passes. It may collect argument values into a MessageParameters, then asks the
 * single repository instance for the message. That instance is created lazily by getInstance and
 * kept in a static field, so every factory shares it and callers never construct the class. The
 * factories only return the message; raising, logging or showing it is left to the caller.
 * requiredPostalcodeTemplate returns a declarative ServerMessageTemplate instead of a finished
 * message.
 */
package com.norritec.cm.domain;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.changehandling.ServerMessageParameter;
import com.norritec.base.api.changehandling.ServerMessageTemplate;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.shared.common.ServerMessage;

import java.math.BigInteger;

/**
 * Factory methods for business messages and validation error messages.
 * 
 */
public class MessageRepository extends Messages{
    
	/**
	 * Shared repository object; it stays null until the first getInstance call creates it, and
	 * every static factory below reads it through that method rather than directly.
	 */
	private static MessageRepository instance;
    
    /**
	 * @return the instance
	 */
	static MessageRepository getInstance() {
	    // The first call finds null and constructs the repository; every later call returns that
	    // same object, so inherited getMessage calls always run on one instance. The method is
	    // package-private, so code outside the package reaches messages only through the static
	    // factories.
	    if(null == instance)
	    	instance = new MessageRepository();
		return instance;
	}

	
	public static ServerMessage customMessage(String param1,String param2,String param3,String param4,String param5){
    	// All five arguments are added as fields whatever their values, in parameter order, so
    	// param1 is handed over first and param5 last; callers that need fewer values still fill
    	// every slot.
    	MessageParameters parms1 = new MessageParameters();
    	parms1.addField(param1);
    	parms1.addField(param2);
    	parms1.addField(param3);
    	parms1.addField(param4);
    	parms1.addField(param5);

    	// CUSTOM_MESSAGE is paired with the five collected values and the resulting ServerMessage
    	// is returned, leaving it to the caller to raise or display it.
    	return getInstance().getMessage(CUSTOM_MESSAGE, parms1);
    	
    }
   /*
    * mobile_format
    */
   public static ServerMessage mobile_format(String invalid){
    	// The rejected mobile value is the single parameter, added as a raw string; no format
    	// check happens here, the caller has already decided the value is invalid.
    	MessageParameters parm = new MessageParameters();
    	parm.addRawString(invalid);
    	return getInstance().getMessage(MOBILE_FORMAT, parm);
    	
    }/*
    * mobile_enter
    */
   public static ServerMessage mobile_enter(String otpsms_mobile){
   	// One raw-string parameter carries the caller's mobile value into MOBILE_ENTER; nothing else
   	// is substituted.
   	MessageParameters parm = new MessageParameters();
   	parm.addRawString(otpsms_mobile);
   	return getInstance().getMessage(MOBILE_ENTER, parm);
   	
   }
 
   /*
    * otpMessage
    */
   public static ServerMessage otpMessage (String otp){
      	// The OTP value supplied by the caller becomes the only raw-string parameter of OTP_ERROR.
      	MessageParameters parm = new MessageParameters();
      	parm.addRawString(otp);
      	return getInstance().getMessage(OTP_ERROR, parm);
      	
      }
	/**
	 * No caller data is needed; the code SELECT_VALID_ACCOUNT alone selects the text, looked up on
	 * the shared instance.
	 */
	public static ServerMessage pleaseEnterValidAccount(){
		MessageRepository mRepo = MessageRepository.getInstance();
		return mRepo.getMessage(SELECT_VALID_ACCOUNT);
		
	}
	
public static ServerMessage validServicePointNotFound(){
		
		// Parameterless lookup of NOT_A_VALID_SEVICE_POINT; the constant is used exactly as
		// spelled in the inherited set.
		MessageRepository mRepo = getInstance();
		return mRepo.getMessage(NOT_A_VALID_SEVICE_POINT);
		
	}

/*
 * Field Description Checker
 */
public static ServerMessage fieldDescCheck(){
	// Returns the field-description check message with no substitution values.
	MessageRepository repo =getInstance();
	return repo.getMessage(FIELD_DESCR_CHECK);
}

/*
 * Pending Stop
 */
public static ServerMessage pending_stop(String stop){
	// The stop value becomes the only field. In the call below, the bare name pending_stop refers
	// to the inherited constant, not this method, because Java reads a bare name in expression
	// position as a field.
	MessageParameters parms = new MessageParameters();
	parms.addField(stop);
	MessageRepository repo =getInstance();
	return repo.getMessage(pending_stop, parms);
}

/*
 * final bill
 */
public static ServerMessage final_bill(String stop){
	// As in pending_stop, final_bill inside the call names the inherited code constant that shares
	// this method's name; the single field is the caller's value.
	MessageParameters parms = new MessageParameters();
	parms.addField(stop);
	MessageRepository repo =getInstance();
	return repo.getMessage(final_bill, parms);
}

/*
 * pending amount
 */
public static ServerMessage pending_amount(String pendingAmt){
	// The amount arrives as a String, so its formatting and rounding are fixed by the caller
	// before it becomes the one field of pending_amnt.
	MessageParameters parms = new MessageParameters();
	parms.addField(pendingAmt);
	MessageRepository repo =getInstance();
	return repo.getMessage(pending_amnt, parms);
}


/*
 * Adjustment control parameter threshold
 */
public static ServerMessage transferAdjThreshold(String param1,String param2){
	// Two fields are added, param1 then param2, so their order in the call is the order the
	// threshold message receives them.
	MessageParameters parms = new MessageParameters();
	parms.addField(param1);
	parms.addField(param2);

	MessageRepository repo =getInstance();
	return repo.getMessage(TRANSFER_ADJ_AMT_THRESHOLD, parms);
}
public static ServerMessage invalidSaStop() {
	// INVALD_SA_STOP is resolved from its code alone; the constant is used as spelled in the
	// inherited set.
	MessageRepository repository = getInstance();
	return repository.getMessage(INVALD_SA_STOP);
}

public static ServerMessage  caseNotAllowed() {
	// Returns CASE_NOT_ALLOWED with no parameters through the shared repository.
	MessageRepository repository = getInstance();
	return repository.getMessage(CASE_NOT_ALLOWED);
}

public static ServerMessage  invalidworkdate(String stop){
	// The single field is the caller's value; the bare name invalidworkdate in the call is the
	// inherited constant, distinct from this method of the same name.
	MessageParameters parms = new MessageParameters();
	parms.addField(stop);
	MessageRepository repo =getInstance();
	return repo.getMessage(invalidworkdate, parms);
}


public static ServerMessage  invalidNewTown() {
	
	// Parameterless lookup of INVALID_NEW_TOWN.
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(INVALID_NEW_TOWN);
	
}

public static ServerMessage  invalidBookNo() {
	
	// Parameterless lookup of INVALID_NEW_BOOKNO; compare invalidBookNoSDO and
	// invalidBookNoSDOCombination, which use other codes.
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(INVALID_NEW_BOOKNO);
	
	}

public static ServerMessage groupIdCharNotFoundOnAccountChar() {
	
	// Resolves GROUP_ID_MISSING with no substitution values.
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(GROUP_ID_MISSING);
	
}
	
	

public static ServerMessage readOutType() {
	// Returns the read-out-type message; no value is passed, so the text cannot quote the
	// offending entry.
	MessageRepository repo = getInstance();
	return repo.getMessage(INVALID_READOUTTYPE_VALUE);
}

public static ServerMessage ServiceNoExist() {
	MessageParameters parms = new MessageParameters();
	MessageRepository repo = getInstance();
	// SERV_NO_EXIST is looked up from its code alone.
	return repo.getMessage(SERV_NO_EXIST);
}

public static ServerMessage InvalidSaAdj(String param){
	// The caller's value is the one field handed to INVALID_SA_ADJ.
	MessageParameters parms =new MessageParameters();
	parms.addField(param);
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALID_SA_ADJ,parms);
	
}

public static ServerMessage AdjustmentNotAllowedOnSA() {
	
	// ADJ_NOT_ALLOW is resolved without parameters.
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(ADJ_NOT_ALLOW);
	
}

public static ServerMessage  newConectionCaseOrderPostalMaxLengthValidation() {
	// Postal-length message for a new-connection case order, returned without the actual length or
	// limit as parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(NEW_CONNECTION_CASE_POSTAL_MAX_LENGTH_VALIDATION);
}
public static ServerMessage  offSeasonDateComparison() {
	// ERROR_OFFSEASONDATE is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_OFFSEASONDATE);
}
public static ServerMessage  moreThanOneNonZeroValueForLoad() {
	// ERROR_MORETHANONENONZERO with no parameters; the caller does the counting of non-zero load
	// values before calling.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_MORETHANONENONZERO);
}
public static ServerMessage  inputLoadErrorValue() {
	// Parameterless lookup of ERROR_INPUTLOADERROR.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_INPUTLOADERROR);
}
public static ServerMessage  seasonMaximumDemand() {
	// Parameterless lookup of ERROR_SEASONMAXIMUMDEMAND.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_SEASONMAXIMUMDEMAND);
}

public static ServerMessage ServiceAgreeMentNotFound() {
	// Uses SA_NOTFOUND; SaNotFound below uses a different constant, ERROR_SANOTFOUND, so the two
	// are separate messages.
	MessageRepository repository = getInstance();
	return repository.getMessage(SA_NOTFOUND);
}
public static ServerMessage moreUtilitySa() {
	// Uses MORE_UTILITYSA; moreThanOneUtilitySa uses ERROR_MOREUTILITYSA, a different code.
	MessageRepository repository = getInstance();
	return repository.getMessage(MORE_UTILITYSA);
}

public static ServerMessage activeSaNotAvailable() {
	// Uses ACTIVE_SANOTAVAILABLE; activeSaNotFound below resolves ERROR_ActiveSANOTFOUND instead.
	MessageRepository repository = getInstance();
	return repository.getMessage(ACTIVE_SANOTAVAILABLE);
}

/*
 * SD Payment record
 */
public static ServerMessage isSecDepZeroOrNegative() {
	MessageParameters parms = new MessageParameters();
	MessageRepository repo =getInstance();
	// IS_SEC_DEP_ZERO_OR_NEGETIVE is resolved with no parameters, so the message cannot quote the
	// offending deposit amount.
	return repo.getMessage(IS_SEC_DEP_ZERO_OR_NEGETIVE);
}

public static ServerMessage validateBadgeNumLength() {
	// Returns BADGE_NUM_LENGTH with no parameters; the length limit is not passed in.
	MessageRepository repo =getInstance();
	return repo.getMessage(BADGE_NUM_LENGTH);
	
}

public static ServerMessage validateSrNumLength() {
	// Returns SR_NUM_LENGTH with no parameters; as with the badge check, the limit is not passed
	// in.
	MessageRepository repo =getInstance();
	return repo.getMessage(SR_NUM_LENGTH);
}

public static ServerMessage anyNewCharValue() {
	// Parameterless lookup of ANY_NEW_CHAR_VALUE.
	MessageRepository repo =getInstance();
	return repo.getMessage(ANY_NEW_CHAR_VALUE);
}

public static ServerMessage isNumberOrDecimal() {
	// IS_NUMBER_OR_DECIMAL with no parameters; isNumber and isNumberOrCharacterInUpperCase select
	// other codes.
	MessageRepository repo =getInstance();
	return repo.getMessage(IS_NUMBER_OR_DECIMAL);
}

public static ServerMessage moreThanOneUtilitySa() {
	// ERROR_MOREUTILITYSA, distinct from the MORE_UTILITYSA code used by moreUtilitySa.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_MOREUTILITYSA);
}
public static ServerMessage SaNotFound() {
	// ERROR_SANOTFOUND, distinct from SA_NOTFOUND used by ServiceAgreeMentNotFound.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_SANOTFOUND);
}
public static ServerMessage activeSaNotFound() {
	// ERROR_ActiveSANOTFOUND, distinct from ACTIVE_SANOTAVAILABLE used by activeSaNotAvailable.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_ActiveSANOTFOUND);
}
public static ServerMessage existSupplyType() {
	// Parameterless lookup of EXIST_SUPPLY_TYPE.
	MessageRepository repo =getInstance();
	return repo.getMessage(EXIST_SUPPLY_TYPE);
}
public static ServerMessage servProcessActive() {
	// SEV_PROCESS_ACTIVE is resolved from its code alone.
	MessageRepository repository = getInstance();
	return repository.getMessage(SEV_PROCESS_ACTIVE);
}

/*
 * Invalid Town
 */
public static ServerMessage invalidTown() {
	
	// INVALD_TOWN_ENTRY with no parameters; invalidNewTown uses INVALID_NEW_TOWN instead.
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALD_TOWN_ENTRY);
	
}

public static ServerMessage batchParam(){
	// CASE_BATCH_PARAM is resolved without substitution values.
	MessageRepository repo =getInstance();
	return repo.getMessage(CASE_BATCH_PARAM);
}
public static ServerMessage multipleValueExistsForSameCharactersticType(String parm) {
	// The characteristic-type value is the only parameter, added as a raw string.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(parm);
	return getInstance().getMessage(NO_UNIQUE_VALUE_FOR_CHARACTERSTIC_TYPE,parms);
}

public static ServerMessage sbmBsegNotInFreezedFreezableStatus(String parm) {
	// The caller's value is the single field, and the message number is written as a literal
	// rather than a named constant, so a search for a constant will not find this use.
	MessageParameters parms = new MessageParameters();
	parms.addField(parm);
	MessageRepository repo =getInstance();
	return repo.getMessage(92228,parms);
}
public static ServerMessage notValidNoOfSa(String parm) {
	// The count or identifier the caller supplies becomes the one raw-string parameter of
	// NOT_VALID_SA.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(parm);
	return getInstance().getMessage(NOT_VALID_SA, parms);
}
public static ServerMessage siteInfoParamValidationFails() {
	MessageParameters parms = new MessageParameters();
	// SITE_INFO_VALIDATION_FAILS is looked up from its code alone.
	return getInstance().getMessage(SITE_INFO_VALIDATION_FAILS);
}
public static ServerMessage offlinePaymentRecordValidationFails(String parm) {
	// The caller's record text is the single field of OFFLP_RECORD_VALIDATION_FAILS.
	MessageParameters parms= new MessageParameters();
	parms.addField(parm);
	MessageRepository repo =getInstance();
	return repo.getMessage(OFFLP_RECORD_VALIDATION_FAILS,parms);
}
public static ServerMessage notValidUser(String parm) {
	// The user value is passed as one raw-string parameter to NOT_VALID_USER.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(parm);
	return getInstance().getMessage(NOT_VALID_USER, parms);
}
public static ServerMessage duplicateOfflPaymnetId(String parm) {
	// The duplicated payment id is the only field; detecting the duplicate is left to the caller.
	MessageParameters parms= new MessageParameters();
	parms.addField(parm);
	MessageRepository repo =getInstance();
	return repo.getMessage(DUPLICATE_OFFL_PAY_ID,parms);
}

/*
 * msg for Invalid Date
 */
	public static ServerMessage invalidRegDate() {
		
		// INVALD_REG_DATE with no parameters, so the rejected date is not quoted.
		MessageRepository repo =getInstance();
		return repo.getMessage(INVALD_REG_DATE);
		
	}
/*
 * msg for Invalid Lpsc Amt	
 */	
	
public static ServerMessage invalidLpscAmt() {
	
	// INVALD_LPSC is resolved with no amount passed in.
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALD_LPSC);
	
}
/*
 * msg for Invalid category	
 */
public static ServerMessage invalidCategory() {
	
	// INVALD_CATEGORY is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALD_CATEGORY);
	
}	


	public static ServerMessage noContactNoAvailable() {
		
		// Parameterless lookup of NOCONTACTNO_AVAILABLE.
		MessageRepository repo =getInstance();
		return repo.getMessage(NOCONTACTNO_AVAILABLE);
	}

	/*
	 * arrear address change sub utility
	 */
	public static ServerMessage arrearAmountExists() {
		// ARR_AMOUNT_EXISTS is resolved without the amount as a parameter.
		MessageRepository repo =getInstance();
		return repo.getMessage(ARR_AMOUNT_EXISTS);
	}
	
	public static ServerMessage utilSAAmountExists() {
		// UTIL_AMOUNT_EXISTS is resolved without the amount; paired in use with arrearAmountExists
		// above only by placement.
		MessageRepository repo =getInstance();
		return repo.getMessage(UTIL_AMOUNT_EXISTS);
	}
	
	public static ServerMessage lastBillNotFound() {
		// LAST_BILL_NOT_FOUND with no parameters.
		MessageRepository repo =getInstance();
		return repo.getMessage(LAST_BILL_NOT_FOUND);
	}
	public static ServerMessage noOfLedIsMissing() {
		// NO_OF_LED_BLANK is resolved from its code alone.
		MessageRepository repo =getInstance();
		return repo.getMessage(NO_OF_LED_BLANK);
	}
	public static ServerMessage noOfLedIsNotEligible() {
		// NO_OF_LED_NOT_ELIGIBLE is resolved without the entered count.
		MessageRepository repo =getInstance();
		return repo.getMessage(NO_OF_LED_NOT_ELIGIBLE);
	}
	public static ServerMessage billNotPaid() {
		// BILL_NOT_PAID is returned with no bill identifier attached.
		MessageRepository repo =getInstance();
		return repo.getMessage(BILL_NOT_PAID);
	}
	public static ServerMessage caseInitiated() {
		// CASE_INITIATED with no parameters, so the case id is not included.
		MessageRepository repo =getInstance();
		return repo.getMessage(CASE_INITIATED);
	}
	
	public static ServerMessage costShouldBeNumeric() {
		// COST_SHOULD_NUMERIC is returned without the offending text.
		MessageRepository repo =getInstance();
		return repo.getMessage(COST_SHOULD_NUMERIC);
	}

	
public static ServerMessage isNumber() {
		
		// No-argument overload; the one-argument isNumber(String) further down uses the literal
		// 652 and adds a field, so the two overloads produce different messages.
		MessageRepository repo =getInstance();
		return repo.getMessage(IS_NUMBER);
		
}

public static ServerMessage invalidBookNoSDOCombination() {
	
	// BOOKNOSDOVAL_MISMATCH with no parameters; neither the book number nor the SDO value is
	// passed in.
	MessageRepository repo =getInstance();
	return repo.getMessage(BOOKNOSDOVAL_MISMATCH);
	
}

public static ServerMessage accessGroupNotFound() {
	// ACESSGRP_NOTFOUND is used as spelled; no group id is passed.
	MessageRepository repo =getInstance();
	return repo.getMessage(ACESSGRP_NOTFOUND);
	
}

public static ServerMessage incorrectServiceCycle() {
	// SERVICECYCLE_MISSMATCHED with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(SERVICECYCLE_MISSMATCHED);
}

public static ServerMessage newCoonectionInOpenState() {
	// NEWCONNOPEN_FOUND is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(NEWCONNOPEN_FOUND);
}

/*
 * meterconfig 
 */
public static ServerMessage invalidCharValForCharType() {
	// CHARTYPEVAL_NOTFOUND with no parameters, so neither the type nor the value is named.
	MessageRepository repo =getInstance();
	return repo.getMessage(CHARTYPEVAL_NOTFOUND);
	
}
public static ServerMessage isNumberOrCharacterInUpperCase() {
	// IS_NUMBER_OR_CHAR is resolved without the checked text.
	MessageRepository repo =getInstance();
	return repo.getMessage(IS_NUMBER_OR_CHAR);
}

public static ServerMessage InvalidMtrConfig() {
	// OUTDATED_METER_CONFIGURATION is returned for this factory; InvalidMeterConfig and
	// InvalMeterConfigNo select other codes.
	MessageRepository repo =getInstance();
	return repo.getMessage(OUTDATED_METER_CONFIGURATION);
}

public static ServerMessage checkReadType() {
	// READ_TYPE is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(READ_TYPE);
}
public static ServerMessage checkMtrConfig() {
	// MTR_CONFIG_TYPE with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(MTR_CONFIG_TYPE);
}
public static ServerMessage activeServiceAgreement() {
	// ACTIVE_SA with no substitution values.
	MessageRepository repo =getInstance();
	return repo.getMessage(ACTIVE_SA);
}
public static ServerMessage activeServicePoint() {
	// ACTIVE_SP with no substitution values.
	MessageRepository repo =getInstance();
	return repo.getMessage(ACTIVE_SP);
}
public static ServerMessage onlyOneServicePoint() {
	// ONE_SP is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(ONE_SP);
}
public static ServerMessage leftValue() {
	// LEFT_VALUE with no parameters; rightValue below is its counterpart with RIGHT_VALUE.
	MessageRepository repo =getInstance();
	return repo.getMessage(LEFT_VALUE);
}
public static ServerMessage rightValue() {
	// RIGHT_VALUE with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(RIGHT_VALUE);
}
public static ServerMessage selectedRegister() {
	// SELECTED_REGISTER is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(SELECTED_REGISTER);
}

/*
 * invalidMiscAdjAmt
 */
public static ServerMessage invalidMiscAdjAmt(String amt) {
	// The amount string is the only field; it reaches the message exactly as formatted by the
	// caller.
	MessageParameters parms = new MessageParameters();
	parms.addField(amt);
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALID_MISC_ADJ_AMT, parms);
}

public static ServerMessage sbmMachineEffEndDateError(String str,int num){
	   // The string goes first as a raw string and the int second as a decimal; the order is the
	   // order the message receives them.
	   MessageParameters parm = new MessageParameters();
		parm.addRawString(str);
		// The int is wrapped in the ICU com.ibm.icu.math.BigDecimal imported above, not java.math;
		// a num of 30 becomes the exact decimal 30 with no fractional digits.
		parm.addBigDecimal(new BigDecimal(num));
		// The message number is a literal, and the shared instance is reached inline instead of
		// through a local variable.
		return getInstance().getMessage(99917, parm);
}

public static ServerMessage invalidCtPtratio() {
	// INVALID_CTPTRATIO with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALID_CTPTRATIO);
}
public static ServerMessage selectCtPtRatio() {
	// SELECT_CTPTRATIO is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(SELECT_CTPTRATIO);
}
public static ServerMessage errorForBlankValue() {
	// ERROR_BLANKVALUE with no parameters, so the blank field is not named; isBlankField and
	// isBlankFields pass the name.
	MessageRepository repo =getInstance();
	return repo.getMessage(ERROR_BLANKVALUE);
}
public static ServerMessage invalidWorkDateAndTime() {
	// INVALID_WORKDATEANDTIME with no parameters; invalidworkdate passes a value into another
	// code.
	MessageRepository repo =getInstance();
	return repo.getMessage(INVALID_WORKDATEANDTIME);
	
}
public static ServerMessage billAfterDateGreaterThanCurrentDate() {
	// BILLAFTER_DATE is resolved without the date itself.
	MessageRepository repo =getInstance();
	return repo.getMessage(BILLAFTER_DATE);
	
}

public static ServerMessage adminFlagStatus() {
	// ADMINFLAG_STATUS with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(ADMINFLAG_STATUS);
	
}
public static ServerMessage billAfterAndCommentsBlank() {
	// COMMENTSANDBILLWARNING is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(COMMENTSANDBILLWARNING);
	
}

public static ServerMessage billAfterdateValidate() {
	// BILLAFTERDate_Validate is used as spelled in the inherited set.
	MessageRepository repo =getInstance();
	return repo.getMessage(BILLAFTERDate_Validate);
	
}

public static ServerMessage commentsValidate() {
	// COMMENTS_Validate is used as spelled, with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(COMMENTS_Validate);
	
}

public static ServerMessage actionValidate() {
	// ACTION_VALIDATE with no substitution values.
	MessageRepository repo =getInstance();
	return repo.getMessage(ACTION_VALIDATE);
	
}

/*
 * case Bank Number Validation
 */
public static ServerMessage caseBankTwice() {
	// PAY_BANK_TWICE is returned without the repeated bank number.
	MessageRepository repo =getInstance();
	return repo.getMessage(PAY_BANK_TWICE);
	
}
/*
 * tender Bank Number Validation
 */
public static ServerMessage cashTenderTwice() {
	// CASH_TENDER_TWICE is returned with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(CASH_TENDER_TWICE);
	
}

/*
 * case micrId Validation
 */
public static ServerMessage micrIdValidation() {
	// MICR_ID_VAL is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(MICR_ID_VAL);
	
}

public static ServerMessage micrIdRequired() {
	// MICR_ID_MANDATORY with no parameters; micrIdValidation above uses a different code.
	MessageRepository repo =getInstance();
	return repo.getMessage(MICR_ID_MANDATORY);
	
}
public static ServerMessage bankNameRequired() {
	// BANK_NAME_MANDATORY is resolved from its code alone.
	MessageRepository repo =getInstance();
	return repo.getMessage(BANK_NAME_MANDATORY);
	
}

/*
 * Channel Partner External Reference Id validation 
 * 
 */
public static ServerMessage extReferenceIdError(String errorMsg) {
	// The caller's error text is passed unchanged as the one raw-string parameter of
	// EXT_REFERENCE_VAL.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(errorMsg);
	return getInstance().getMessage(EXT_REFERENCE_VAL, parms);
}


/*
 *  msg for invalid service cycle
 */
	public static ServerMessage invalidServiceCycleComb() {
		
		// SERVICE_CYCLE_NOT_ALLOWED with no parameters; incorrectServiceCycle uses
		// SERVICECYCLE_MISSMATCHED instead.
		MessageRepository repo =getInstance();
		return repo.getMessage(SERVICE_CYCLE_NOT_ALLOWED);
		
	}
	/*
	 *  msg for Created Closing Bill & Show message
	 */
	public static ServerMessage createClosingBill() {
		
		// CREATE_CLOSING_BILL is resolved from its code alone.
		MessageRepository repo =getInstance();
		return repo.getMessage(CREATE_CLOSING_BILL);
		
	}




public static ServerMessage caseAugmInfo() {
	// CASE_AUGMENT_INFO with no parameters; caseNonAugmInfo is its counterpart.
	MessageRepository repo =getInstance();
	return repo.getMessage(CASE_AUGMENT_INFO);
	
}

public static ServerMessage caseNonAugmInfo() {
	// CASE_NON_AUGMENT_INFO with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(CASE_NON_AUGMENT_INFO);
	
}

/*

Meter Default Data migration Validations

*/
	public static ServerMessage invalidmeterfound() {
		
		// METER_INVALID_FOUND is resolved without the meter id.
		MessageRepository repo =getInstance();
		return repo.getMessage(METER_INVALID_FOUND);
		
	}

	public static ServerMessage invalidGeoVal() {
		
		// GEOVAL_NOTFOUND with no parameters.
		MessageRepository repo =getInstance();
		return repo.getMessage(GEOVAL_NOTFOUND);
		
	}

	public static ServerMessage invalidGrpID() {
		
		// GRPID_NOTFOUND is resolved from its code alone; groupIdCharNotFoundOnAccountChar uses
		// GROUP_ID_MISSING instead.
		MessageRepository repo =getInstance();
		return repo.getMessage(GRPID_NOTFOUND);
		
	}

	public static ServerMessage invalidAccountEntry() {
		
		// INVALID_ACCTENT with no parameters.
		MessageRepository repo =getInstance();
		return repo.getMessage(INVALID_ACCTENT);
		
	}

	/*
	 *  msg for invalid Account Format
	 */
		public static ServerMessage  InvalidAcctId() {
			
			// The account-format message is selected by a numeric literal rather than a named
			// constant.
			MessageRepository repo =getInstance();
			return repo.getMessage(91114);
			
		}

	/*
	 *  msg for invalid meter configuration No Format
	 */
		public static ServerMessage  InvalMeterConfigNo() {
			
			// METER_INVALIDMETERCONFIG_MSG_ID is resolved without the configuration number.
			MessageRepository repo =getInstance();
			return repo.getMessage(METER_INVALIDMETERCONFIG_MSG_ID);
			
		}
		/*
		 * case mobile number exist
		 */
		public static ServerMessage caseMobExist() {
			// CASE_MOB_EXIT is used as spelled; no mobile number is passed.
			MessageRepository repo =getInstance();
			return repo.getMessage(CASE_MOB_EXIT);
		}
		
		/*
		 * case mobile number length
		 */
		public static ServerMessage caseMobLength() {
			// CASE_MOB_LENGTH with no parameters; mobile_format passes the offending value
			// instead.
			MessageRepository repo =getInstance();
			return repo.getMessage(CASE_MOB_LENGTH);
		}
		
		
								/*
								 * 	DC Checker
								 */
								public static ServerMessage  isLatestError(String message) {
									
									// The caller's text is the single field; the four methods that
									// follow repeat this shape and differ only in their constant.
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(LATEST_ERROR,parms);
									
								}
								public static ServerMessage  isMonOneError(String message) {
									
									// Same shape as isLatestError, with IS_MAX_ONE_ERROR as the
									// code.
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(IS_MAX_ONE_ERROR,parms);
									
								}
								public static ServerMessage  isMonTwoError(String message) {
									
									// Same shape, with IS_MAX_TWO_ERROR as the code.
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(IS_MAX_TWO_ERROR,parms);
									
								}
								public static ServerMessage  isMonThreeError(String message) {
									
									// Same shape, with IS_MAX_THREE_ERROR as the code.
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(IS_MAX_THREE_ERROR,parms);
									
								}
								public static ServerMessage  isMonFourError(String message) {
									
									// Same shape, with IS_MAX_FOUR_ERROR as the code.
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(IS_MAX_FOUR_ERROR,parms);
									
								}
								
								/*
								 * divCheck
								 */
								
									public static ServerMessage  dcNotVerified(String divId) {
										// The division id is the single field of DC_NOT_VERIFIED.
										MessageParameters p = new MessageParameters();
										 p.addField(divId);
									MessageRepository repo =getInstance();
									return repo.getMessage(DC_NOT_VERIFIED,p);
									
								}
								public static ServerMessage  dcNotBalanced(String divId) {
									// The division id is the single field of DC_NOT_BALANCED;
									// dcNotVerified differs only in its code.
									MessageParameters p = new MessageParameters();
									 p.addField(divId);
									MessageRepository repo =getInstance();
									return repo.getMessage(DC_NOT_BALANCED,p);
									
								}
								/*
								 * utility Receipt
								 */
								
								public static ServerMessage pvtOpsCheckOnly() {
									// PVTOP_CHEK_ONLY is used as spelled, with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(PVTOP_CHEK_ONLY);
								}
								public static ServerMessage invalidAccount() {
									// INVALID_ACCT with no parameters; invalidAccountEntry and
									// accountIdInvalid select other codes.
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_ACCT);
								}
								public static ServerMessage incorrectToDo() {
									// INCORRECT_TODO is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(INCORRECT_TODO);
								}
								
								
								/*
								 * Error message for cheque
								 */
								public static ServerMessage chequeNumValidation() {
									// CHEQUE_NUM_VAL with no parameters; chequeNumberRequired uses
									// CHEQUE_NO_MANDATORY.
									MessageRepository repo =getInstance();
									return repo.getMessage(CHEQUE_NUM_VAL);
								}
								public static ServerMessage tenderedAmtWarning() {
									// AMT_WARNING is resolved without the tendered amount.
									MessageRepository repo =getInstance();
									return repo.getMessage(AMT_WARNING);
								}
								public static ServerMessage oldTendercontrol() {
									// OLD_TENDER_CONTROL with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(OLD_TENDER_CONTROL);
								}
								
								/*
								 * adjustment AFT
								 */
								public static ServerMessage meterIdRequired() {
									// Selected by a numeric literal; no meter id is passed.
									MessageRepository repo =getInstance();
									return repo.getMessage(90177);
								}
								public static ServerMessage tenderTypeRequired() {
									// TENDER_TYPE_REQUIRED with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(TENDER_TYPE_REQUIRED);
								}
								public static ServerMessage totalPaymentReuired() {
									// PAYMENT_AMOUNT_REQUIRED is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(PAYMENT_AMOUNT_REQUIRED);
								}
								public static ServerMessage securityDepDate() {
									// SECDEP_DATE_REQUIRED with no parameters; secDepDateRequired
									// further down uses SEC_DEPDATE_REQD, a different constant.
									MessageRepository repo =getInstance();
									return repo.getMessage(SECDEP_DATE_REQUIRED);
								}
								public static ServerMessage tenderAmountRequired() {
									// TENDER_AMOUNT_REQUIRED with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(TENDER_AMOUNT_REQUIRED);
								}
								public static ServerMessage chequqDraftNoReq() {
									// CHKDFT_NUMBER_REQUIRED is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(CHKDFT_NUMBER_REQUIRED);
								}
								
								
								/*
								 * PayableAmt
								 */
								public static ServerMessage lmvPartPayToDo() {
									// LMV_TO_DO with no parameters; hvPartPayToDo uses a literal
									// number instead.
									MessageRepository repo =getInstance();
									return repo.getMessage(LMV_TO_DO);
								}
								public static ServerMessage hvPartPayToDo() {
									// Selected by a numeric literal rather than a named constant.
									MessageRepository repo =getInstance();
									return repo.getMessage(90146);
								}
								/*
								 * CashAmt
								 */
								public static ServerMessage nsfNotAllowed() {
									// NSF_NOT_ALLOWED with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(NSF_NOT_ALLOWED);
								}
								public static ServerMessage toDoToAER() {
									MessageRepository repo =getInstance();
									return repo.getMessage(TODO_TO_AER);
								}
								/*
								 * part Pay
								 */
								
								public static ServerMessage installmentNumberGreaterThanZero() {
									// INSTALLMENT_NUM is returned without the entered number.
									MessageRepository repo =getInstance();
									return repo.getMessage(INSTALLMENT_NUM);
								}
								public static ServerMessage partialPayAllowedAfterApproval() {
									// PARTIAL_PAY_AFTER_APPROVAL with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(PARTIAL_PAY_AFTER_APPROVAL);
								}
								/*
								 * utility receivable
								 */
								public static ServerMessage divisionCharRequired() {
									// DIVISION_CHAR_REQD is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(DIVISION_CHAR_REQD);
								}
								public static ServerMessage partPayDaysRequired() {
									// PART_PAY_DAYS_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(PART_PAY_DAYS_REQD);
								}
								public static ServerMessage chequeNumberRequired() {
									// CHEQUE_NO_MANDATORY with no parameters; chkNoRequired uses
									// CHK_NO_REQD.
									MessageRepository repo =getInstance();
									return repo.getMessage(CHEQUE_NO_MANDATORY);
								}
								public static ServerMessage invalidTenderType() {
									// INVALID_TENDER_TYPE is returned without the tender type
									// itself.
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_TENDER_TYPE);
								}
								public static ServerMessage nsfChargesCharReqd() {
									// NSF_CHARGES_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(NSF_CHARGES_REQD);
								}
								public static ServerMessage tenderExceedsCashLimit() {
									// ABOVE_CASH_LMT with no parameters, so neither the limit nor
									// the amount is included.
									MessageRepository repo =getInstance();
									return repo.getMessage(ABOVE_CASH_LMT);
								}
								public static ServerMessage cahOnlyAccount() {
									// CASH_ONLY_ACCOUNT is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(CASH_ONLY_ACCOUNT);
								}
								public static ServerMessage divisionsNotMatching() {
									// DIVS_NOT_MATCH with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(DIVS_NOT_MATCH);
								}
								public static ServerMessage headCashierCanBalance() {
									// ONLY_HC_CAN_BAL is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(ONLY_HC_CAN_BAL);
								}
								public static ServerMessage onlyOneDC() {
									// ONLY_ONE_DC with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(ONLY_ONE_DC);
								}
								public static ServerMessage userDivisionRequired() {
									// USER_DIV_REQD is returned without the user id.
									MessageRepository repo =getInstance();
									return repo.getMessage(USER_DIV_REQD);
								}
								
								public static ServerMessage onlyHeadCashierAccess() {
									// ONLY_HEADCASHIER_ACCESS with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(ONLY_HEADCASHIER_ACCESS);
								}
								public static ServerMessage onlyAERAccess() {
									// ONLY_AER_ACCESS with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(ONLY_AER_ACCESS);
								}
								/*
								 * payable amount
								 */
								public static ServerMessage overpayNotAllowed() {
									// OVERPAY_NOT_ALLOWED is resolved without the amounts
									// involved.
									MessageRepository repo =getInstance();
									return repo.getMessage(OVERPAY_NOT_ALLOWED);
								}
								public static ServerMessage dataRequiredcmCreatePayment () {
									// DATA_FIELD_REQD with no parameters; dataRequired passes the
									// account id into DATA_REQD.
									MessageRepository repo =getInstance();
									return repo.getMessage(DATA_FIELD_REQD);
								}
								/*
								 * security deposite
								 */
								public static ServerMessage chkAmntRequired() {
									// CHK_AMNT_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(CHK_AMNT_REQD);
								}
								public static ServerMessage drftAmntRequired() {
									// DRAFT_AMNT_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(DRAFT_AMNT_REQD);
								}
								public static ServerMessage cashAmntRequired() {
									// CASH_AMNT_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(CASH_AMNT_REQD);
								}
								public static ServerMessage chkNoRequired() {
									// CHK_NO_REQD is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(CHK_NO_REQD);
								}
								public static ServerMessage totalDepAmntRequired() {
									// DEP_AMNT_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(DEP_AMNT_REQD);
								}
								public static ServerMessage secDepAmntRequired() {
									// SEC_DEPAMNT_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(SEC_DEPAMNT_REQD);
								}
								public static ServerMessage secDepDateRequired() {
									// SEC_DEPDATE_REQD, distinct from SECDEP_DATE_REQUIRED used by
									// securityDepDate.
									MessageRepository repo =getInstance();
									return repo.getMessage(SEC_DEPDATE_REQD);
								}
								public static ServerMessage paymentEventIdRequired() {
									// PAY_EVENTID_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(PAY_EVENTID_REQD);
								}
								/*
								 * Sd payable amount
								 */
								public static ServerMessage sdPaymentStatus() {
									// SD_PAY_STATUS is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(SD_PAY_STATUS);
								}
								public static ServerMessage securityDepositReqd() {
									// SD_SA_REQD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(SD_SA_REQD);
								}
								public static ServerMessage depositContrlreqd() {
									// DEPST_CNTRL_REQD with no parameters.
									MessageRepository repository = getInstance();
									return repository.getMessage(DEPST_CNTRL_REQD);
								}
								public static ServerMessage tenderContrlreqd() {
									// TENDER_CNTRL_REQD with no parameters.
									MessageRepository repository = getInstance();
									return repository.getMessage(TENDER_CNTRL_REQD);
								}
								public static ServerMessage acctreqd() {
									// ACCT_REQD is resolved from its code alone.
									MessageRepository repository = getInstance();
									return repository.getMessage(ACCT_REQD);
								}
								public static ServerMessage sdovalueReqdonCase() {
									// SDO_VALUE_REQD_CASE with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(SDO_VALUE_REQD_CASE);
								}
								
					 
								public static ServerMessage noOfSA() {
									// Selected by a numeric literal; no count is passed in.
									MessageRepository repo =getInstance();
									return repo.getMessage(90153);
								}
								
								/*
								 * bill revison 
								 */
								public static ServerMessage characteristicBillTypeCheck() {
									// CHARACTERISTIC_BILLTYPE_CHECK with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(CHARACTERISTIC_BILLTYPE_CHECK);
								}
								public static ServerMessage numOfBillRevisedMonths() {
									// NUMOF_BILL_REVISED_MONTHS with no parameters, so the entered
									// count is not quoted.
									MessageRepository repo =getInstance();
									return repo.getMessage(NUMOF_BILL_REVISED_MONTHS);
								}
								public static ServerMessage numOfBillRevisedMonthsNotBlank() {
									// NUMOF_BILL_REVISED_MONTHS_NOT_BLANK, the blank-value
									// companion of the previous code.
									MessageRepository repo =getInstance();
									return repo.getMessage(NUMOF_BILL_REVISED_MONTHS_NOT_BLANK);
								}
								public static ServerMessage currMRBeInSameMonths() {
									// CURR_METER_READ_MONTHS is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(CURR_METER_READ_MONTHS);
								}
								/*
								 * Bill Correction Note Format 
								 */
								public static ServerMessage activeSARequired(String acctId) {
									// The account id is the single field of ACT_SA_NOT_FOUND.
									MessageParameters p= new MessageParameters();
									p.addField(acctId);
									MessageRepository repo =getInstance();
									return repo.getMessage(ACT_SA_NOT_FOUND,p);
								}
							
								
								public static ServerMessage brIdNotFound(String brId) {
									// The id the caller passes is the single field of
									// BRID_NOT_FOUND.
									MessageParameters p= new MessageParameters();
									p.addField(brId);
									MessageRepository repo =getInstance();
									return repo.getMessage(BRID_NOT_FOUND,p);
								}
								public static ServerMessage correctionNoteNotFound() {
									// CORRECTION_NOTE_NOT_FOUND with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(CORRECTION_NOTE_NOT_FOUND);
								}
								public static ServerMessage softParmSATypeInvalid() {
									// SOFT_PARAM_SA_TYPE_INVALID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(SOFT_PARAM_SA_TYPE_INVALID);
								}
								
								public static ServerMessage inProperUsertoToDo() {
									// INPROPER_USER_TODO is used as spelled; no user id is passed.
									MessageRepository repo =getInstance();
									return repo.getMessage(INPROPER_USER_TODO);
								}
								public static ServerMessage invalidArrearAdjAmt(String amt) {
									// The amount string is the one field of INVALID_ARR_ADJ_AMT.
									MessageParameters p= new MessageParameters();
									p.addField(amt);
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_ARR_ADJ_AMT,p);
								}
								public static ServerMessage invalidLpscAdjAmt(String amt) {
									// The amount string is the one field of INVALID_LPSC_ADJ_AMT;
									// the arrear version above differs only in code.
									MessageParameters p= new MessageParameters();
									p.addField(amt);
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_LPSC_ADJ_AMT,p);
								}
								public static ServerMessage brExists() {
									// BR_EXISTS is resolved from its code alone.
									MessageRepository repo =getInstance();
									return repo.getMessage(BR_EXISTS);
								}
								public static ServerMessage dueDateInSameMonth() {
									// DUE_DATE_IN_SAME_MONTH with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(DUE_DATE_IN_SAME_MONTH);
								}
								public static ServerMessage dueDateLessThanCurrentDate() {
									// DUE_DATE_LESS_THAN_CURRENT_DATE with no dates passed in.
									MessageRepository repo =getInstance();
									return repo.getMessage(DUE_DATE_LESS_THAN_CURRENT_DATE);
								}
								public static ServerMessage dueDateGreaterThanCurrentDate() {
									// DUE_DATE_GREATER_THAN_CURRENT_DATE, the opposite-direction
									// companion of the previous code.
									MessageRepository repo =getInstance();
									return repo.getMessage(DUE_DATE_GREATER_THAN_CURRENT_DATE);
								}
								public static ServerMessage dueDateCannotBlank() {
									// BILL_DUE_DATE_NOT_BLANK with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(BILL_DUE_DATE_NOT_BLANK);
								}
								/*
								 * Group 2 Complaint 
								 */
								public static ServerMessage inProperUser() {
									// USER_PROPER_ID with no parameters; the following
									// role-specific methods each select their own constant the
									// same way.
									MessageRepository repo =getInstance();
									return repo.getMessage(USER_PROPER_ID);
								}
								
								public static ServerMessage inProperUserJE() {
									// JEUSER_PROPER_ID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(JEUSER_PROPER_ID);
								}
								
								public static ServerMessage inProperUserSE() {
									// SEUSER_PROPER_ID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(SEUSER_PROPER_ID);
								}
								public static ServerMessage inProperUserCE() {
									// CEUSER_PROPER_ID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(CEUSER_PROPER_ID);
								}
								public static ServerMessage inProperUserEE() {
									// EEUSER_PROPER_ID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(EEUSER_PROPER_ID);
								}
								public static ServerMessage inProperUserSDO() {
									// SDOUSER_PROPER_ID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(SDOUSER_PROPER_ID);
								}
								public static ServerMessage inProperUserMD() {
									// MDUSER_PROPER_ID with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(MDUSER_PROPER_ID);
								}
								public static ServerMessage imProperUser() {
									// IMUSER_PROPER_ID; the method name differs from inProperUser
									// by one letter, and the two select different codes.
									MessageRepository repo =getInstance();
									return repo.getMessage(IMUSER_PROPER_ID);
								}
								public static ServerMessage imProperFWDJE() {
									// JEUSER_IMPROPER_FWD with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(JEUSER_IMPROPER_FWD);
								}
								public static ServerMessage imProperFWD() {
									// IMPORPER_FWD_JE is used as spelled; imProperFWDJE above uses
									// a different constant.
									MessageRepository repo =getInstance();
									return repo.getMessage(IMPORPER_FWD_JE);
								}
								public static ServerMessage toDoCreation() {
									MessageParameters p= new MessageParameters();
									MessageRepository repo =getInstance();
									// Selected by a numeric literal and resolved from the code
									// alone.
									return repo.getMessage(90171);
								}
								public static ServerMessage nc_Intimation() {
									// NC_INTIMATION with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(NC_INTIMATION);
								}
								public static ServerMessage invalidToDoAssign() {
									MessageParameters p= new MessageParameters();
									MessageRepository repo =getInstance();
									// INVALD_TO_DO_ASSIGN is resolved from its code alone.
									return repo.getMessage(INVALD_TO_DO_ASSIGN);
								}
								public static ServerMessage sbmMtrLocationHistoryNull(String str) {
									// The caller's value is the only field; the code is a numeric
									// literal, as in the neighbouring sbm methods.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(99902,p);
								}
								public static ServerMessage sbmEndRegReadOfBSegRegReadNull(String str) {
									// Same shape as the method above, with its own literal code
									// and one field.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(99903,p);
								}
								
								/*
								 * Service number null
								 */
								
								public static ServerMessage sbmServiceNumberNull(String str) {
									// One field carrying the caller's value, resolved against a
									// literal code.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(99904,p);
								}
								

								/*
								 * No Bill for Segment..
								 */
								
								public static ServerMessage noBillSegmentFound(String str) {
									// One field carrying the caller's value, resolved against a
									// literal code.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(90730,p);
								}
								
								
								/*
								 * Exception Occurres while the file is in else condition
								 */
								
								
								public static ServerMessage exceptionTrapedAtExceution(String str) {
									// The caller's text is the single field of
									// EXCEPTION_IN_EXECUTION; exceptionInExecution further down
									// uses the EXCEPTION code with a raw string instead.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(EXCEPTION_IN_EXECUTION,p);
								}
								
								
								/*
								 * Adjustment Type ...
								 */
									public static ServerMessage adjustmentTypeEntityNotExists(String str) {
									// The value naming the missing adjustment type is the single
									// field.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(ADJ_TYPE_ENTITY_NOT_EXISTS,p);
								}
								
								/*
								 * Upload File Msg for Exception
								 */
								
								public static ServerMessage fileUploadMessageForException(String str) {
									// The caller's text, typically describing the failure, is the
									// only field of FILE_UPLOAD_MESSAGE.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(FILE_UPLOAD_MESSAGE,p);
								}
								
								
								/*
								 * file Currently working ....
								 */
								
								public static ServerMessage fileCurrenlyworkingWithInCurrentUnit(String str) {
									// The file value is the single field of
									// FILE_CURRENTLY_IN_UNIT.
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(FILE_CURRENTLY_IN_UNIT,p);
								}
								
								
								/*
								 * Item Xfer-full
								 */
								public static ServerMessage itemXferRemovalDateCheck(String first,String second,String third) {
									// Three fields are added first, second, third, so their
									// argument order is the order the literal-coded message
									// receives them.
									MessageParameters p= new MessageParameters();
									p.addField(first);
									p.addField(second);
									p.addField(third);
									MessageRepository repo =getInstance();
									return repo.getMessage(90246,p);
								}
								
								/**
								 * Msg for item installed to meter..
								 */
								public static ServerMessage itemAlreadyInstalledToMeter() {
									
									// Resolved from a numeric literal; testErrorMessage further
									// down selects the same literal, so both return the same
									// message.
									MessageRepository repo =getInstance();
									return repo.getMessage(90801);
									
								}
								
								public static ServerMessage locationTypeAlert() {
									// NOT_VALID_LOC with no parameters.
									MessageRepository repo = getInstance();
									return repo.getMessage(NOT_VALID_LOC);
								}
								/*
								 * invalidMtrConfigType
								 */
								public static ServerMessage invalidMtrConfigType(String mtrConfigType) {
									// The meter configuration type is the single field, resolved
									// against a literal code.
									MessageParameters p= new MessageParameters();
									p.addField(mtrConfigType);
									MessageRepository repo =getInstance();
									return repo.getMessage(90383,p);
								}
								/*
								 * cc24 value is not proper
								 */
								public static ServerMessage cc24ValueNoProper() {
									// CC24_VALUE_NOT_PROVIDED with no parameters.
									MessageRepository repo =getInstance();
									return repo.getMessage(CC24_VALUE_NOT_PROVIDED);
								}
								
								/*
						 		 * CCB Bill Cycle Check Validation
						 		 */
						 		public static ServerMessage noTarrifOrSTcode_sbm(String records) {
									// Same code and shape as noTarrifOrSTcode further down; the
									// two factories produce identical messages for the same input.
									MessageParameters p= new MessageParameters();
									p.addField(records);
									MessageRepository repo =getInstance();
									return repo.getMessage(NO_TARRIF_ST_CODE,p);
								}
						 		
						 		/**
								 * Invalid File Path check(Validation)
								 * @param filePath
								 * @return
								 */
								public static ServerMessage invalidFilePath_sbm(String filePath) {
									// The path is the single field of INVALID_PATH_SBM;
									// invalidFilePath, without the suffix, uses a literal number
									// instead.
									MessageParameters p= new MessageParameters();
									p.addField(filePath);
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_PATH_SBM,p);
								}
								
								public static ServerMessage invalidMaxRecords_sbm(int count) {
									// The int count is widened with BigInteger.valueOf, so a count
									// of 500 is handed over as the integer value 500 rather than
									// as text.
									MessageParameters p = new MessageParameters();
									p.addBigInteger(BigInteger.valueOf(count));
									MessageRepository repo =getInstance();
									return repo.getMessage(90717,p);
								}
								
								/*
						 		 * Tloc Type Check Validation
						 		 */
						 		public static ServerMessage noTlocType_sbm(String records) {
									// Same code and shape as noTlocType further down.
									MessageParameters p= new MessageParameters();
									p.addField(records);
									MessageRepository repo =getInstance();
									return repo.getMessage(NO_LOC_TYPE,p);
								}
						 		
						 		/**
								 * Invalid Cis Division check(Validation)
								 * @param cisDivision
								 * @return
								 */
								public static ServerMessage invalidCisDivision_sbm(String cisDivision){
									// Same code and shape as invalidCisDivision(String) further
									// down.
									MessageParameters p= new MessageParameters();
									p.addField(cisDivision);
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_CISDIV,p);
								}
								
									public static ServerMessage SbmInvalidBillId() {
									// Selected by a numeric literal with no parameters.
									MessageRepository repo = getInstance();
									return repo.getMessage(99905);
									}
								
									/**
									 * SA for Lpsc Not Exists
									 * @return
									 */
									public static ServerMessage saForLpscNotExist() {
										   MessageRepository repo =getInstance();
											return repo.getMessage(CC24_VALUE_NOT_PROVIDED);
										}
									
									public static ServerMessage noSBMBillCycle_sbm(String records) {
										// Same code and shape as noSBMBillCycle further down.
										MessageParameters p= new MessageParameters();
										p.addField(records);
										MessageRepository repo =getInstance();
										return repo.getMessage(NO_SBM_BILL_CYCLE,p);
									}
									
									public static ServerMessage testErrorMessage() {
										   // Uses the same literal as itemAlreadyInstalledToMeter,
										   // so both return the same message.
										   MessageRepository repo =getInstance();
											return repo.getMessage(90801);
										}
									
									//AFT
									//Meter Type
									public static ServerMessage meterTypInval() {
										// The meter-type message is chosen by a numeric literal;
										// the literal-coded methods that follow have the same
										// shape.
										MessageRepository repo =getInstance();
										return repo.getMessage(91087);
									}
									//Premise Special Characteristic Check
									public static ServerMessage premiseSpCharCheck() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91088);
									}
									//Meter Inactive Check
									public static ServerMessage meterInactive() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91089);
									}
									//Meter And Fa Combination Check
									public static ServerMessage checkMtrFaCombination() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91090);
									}
									//Modem And Fa Combination Check
									public static ServerMessage checkModemFaCombination() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91091);
									}
									//Modem Is Avaliable Or Not Check
									public static ServerMessage checkModemAvaliable() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91092);
									}
									
									
									//Item Inactive Check
									public static ServerMessage itemInactive() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91100);
									}
									//Item Not Required Check
									public static ServerMessage itemNotRequired() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91101);
									}
									public static ServerMessage itemTypInval() {
										// Literal code with no parameters; it sits just before
										// meterTypInval's literal in numbering but is declared
										// here.
										MessageRepository repo =getInstance();
										return repo.getMessage(91086);
									}
									
									//Fa_Activity and Fa Type Check
									
									public static ServerMessage fieldActivtiyMeterCheck() {
										// Literal code, no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(91102);
									}
									public static ServerMessage softParameterValidationFail() {
										// FASPCC_SOFT_PARM_NOT_VALID with no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(FASPCC_SOFT_PARM_NOT_VALID);
									}
									public static ServerMessage customerContactTypeNotFound(String customerContactClass, String customerContactType) {
										MessageRepository repo =getInstance();
										return repo.getMessage(FASPCC_CONTACT_TYPE);
									}
									//Service Point Char Not Created
									public static ServerMessage servicePointCharNotCtrated(String e) {
										MessageRepository repo =getInstance();
										return repo.getMessage(FASPCC_SERV_POINT);
									}
									public static ServerMessage customerContactNotCreated(String e) {
										MessageRepository repo =getInstance();
										return repo.getMessage(FASPCC_CONTACT_CREATE);
									}
									
								
									public static ServerMessage caseMtrStatusCheck(String meterId,String status) {
										// Meter id first, then status, each as a field, so the
										// message receives them in that order.
										MessageParameters p = new MessageParameters();
										p.addField(meterId);
										p.addField(status);
										MessageRepository repo =getInstance();
										return repo.getMessage(METER_STATUS_CHECK_INCASE,p);

									}									
									public static ServerMessage userParentStkLocNotExist(String parm) {
										// The single value is added as a raw string to
										// USER_PARENT_STKLOC_NOTEXIST.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm);
										return getInstance().getMessage(USER_PARENT_STKLOC_NOTEXIST, parms);
									}
									
									public static ServerMessage invStkLocSearch(String parm1, String parm2) {
										// Two raw strings, parm1 then parm2, in that order.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										parms.addRawString(parm2);
										return getInstance().getMessage(INV_STKLOC_SEARCH, parms);
									}
									
									public static ServerMessage ncWaringInfo(String info) {
										// The caller's info text is the single field of NC_INFO.
										MessageParameters p = new MessageParameters();
										p.addField(info);
										MessageRepository repo =getInstance();
										return repo.getMessage(NC_INFO,p);

									}
								/*
								 * Occuancy Cert 
								 */
								
							public static ServerMessage   requiredOperationArea() {
								// NO_OPERATION_AREA_SP with no parameters.
								MessageRepository repo =getInstance();
								return repo.getMessage(NO_OPERATION_AREA_SP);
							}
								/*
								 * Temp Disconnection 
								 */
								
							public static ServerMessage   invalidDateTempUnmetered() {
								// INVALD_DAT_TEMP_UNMTRD with no parameters;
								// invalidDateTempmetered is its metered counterpart.
								MessageRepository repo =getInstance();
								return repo.getMessage(INVALD_DAT_TEMP_UNMTRD);
							}
							public static ServerMessage   invalidDateTempmetered() {
								// INVALD_DAT_TEMP_MTRD with no parameters.
								MessageRepository repo =getInstance();
								return repo.getMessage(INVALD_DAT_TEMP_MTRD);
							}
							
							public static ServerMessage   noAdjustmentCreated() {
								// NO_ADJ_CREATED with no parameters; zeroAdjustment uses
								// ZERO_ADJUSTMENT instead.
								MessageRepository repo =getInstance();
								return repo.getMessage(NO_ADJ_CREATED);
							}
							public static ServerMessage   noRateBandDefined() {
								// NO_RATE_BAND_TATKAL is resolved from its code alone.
								MessageRepository repo =getInstance();
								return repo.getMessage(NO_RATE_BAND_TATKAL);
							}
							
							/*
							 * Reconnection 
							 */
							public static ServerMessage  premiseRequired() {
								// PREM_REQUIRED with no parameters.
								MessageRepository repo =getInstance();
								return repo.getMessage(PREM_REQUIRED);
							}
							
							
							
							/*
							 * New Connection 
							 */
							
						
							public static ServerMessage totalloadshouldbegreaterthnnumberoflooms () {
								// The literal here is also used by invalidTotalLoad, so both
								// factories return the same message.
								MessageRepository repo =getInstance();
								return repo.getMessage(90436);
							}
							public static ServerMessage servicePointRequired() {
								// No-argument overload using SER_POINT_REQUIRED;
								// servicePointRequired(String) uses a literal code and adds a
								// field.
								MessageRepository repo =getInstance();
								return repo.getMessage(SER_POINT_REQUIRED);
							}
							public static ServerMessage noLoadApproveCaseChar() {
								MessageParameters parms = new MessageParameters();
								MessageRepository repo =getInstance();
								// LOAD_APP_CASE_CHAR_REQD is resolved from its code alone.
								return repo.getMessage(LOAD_APP_CASE_CHAR_REQD);
							}
							
							/*
							 * Non Valid ST Type Code
							 */
							public static ServerMessage nonValidStTypeCode(String parm1) {
								// The caller's code value is the single field of
								// NONVALID_STTYPE_CODE.
								MessageParameters mps = new MessageParameters();
								mps.addField(parm1);
								MessageRepository repo = getInstance();
								return repo.getMessage(NONVALID_STTYPE_CODE, mps);
							}
							/*
							 * Non Valid Purpose Of Supply
							 */
							public static ServerMessage nonValidPurposeOfSupply(String parm1) {
								// One-argument overload: one field into NONVALID_POS; the
								// two-argument overload further down uses NONVALID_PURPOSEOFSUPPLY
								// instead.
								MessageParameters mp = new MessageParameters();
								mp.addField(parm1);
								MessageRepository repo =getInstance();
								return repo.getMessage(NONVALID_POS, mp);
							}
							
							
							public static ServerMessage noValidSTTypeCode(String saId) {
								   // The id is the single field of a literal-coded message;
								   // validStTypeCode uses a named constant.
								   MessageParameters p = new MessageParameters();
								    p.addField(saId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90698,p);
								}
							
							public static ServerMessage isBlankField(String field) {
								// The blank field's name is the one field of BLANK_FIELD;
								// isBlankFields uses BLANK_FIELDS, a separate code.
								MessageParameters mp = new MessageParameters();
								mp.addField(field);
								MessageRepository repo =getInstance();
								return repo.getMessage(BLANK_FIELD, mp);
							}
							
							/*
							 * Non Valid ST Type Code
							 */
							
									public static ServerMessage nonValidStTypeCodeLMV1(String parm1) {
										// One field for NONVALID_STTYPE_CODE_LMV1.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo = getInstance();
										return repo.getMessage(NONVALID_STTYPE_CODE_LMV1, mps);
									}
									public static ServerMessage nonValidStTypeCodeLMV10() {
										// NONVALID_STTYPE_CODE_LMV10 takes no parameters, unlike
										// its LMV1 and LMV4 siblings.
										MessageRepository repo = getInstance();
										return repo.getMessage(NONVALID_STTYPE_CODE_LMV10);
									}
									public static ServerMessage nonValidStTypeCodeLMV4(String parm1, String parm2) {
										// Two fields, parm1 then parm2, for
										// NONVALID_STTYPE_CODE_LMV4.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										MessageRepository repo = getInstance();
										return repo.getMessage(NONVALID_STTYPE_CODE_LMV4, mps);
									}
									public static ServerMessage nonValidPOS() {
										MessageParameters mps = new MessageParameters();
										MessageRepository repo = getInstance();
										// NONVALID_POS from the code alone;
										// nonValidPurposeOfSupply(String) uses the same constant
										// with one field added.
										return repo.getMessage(NONVALID_POS);
									}
									
									public static ServerMessage nonValidPurposeOfSupply(String parm1, String parm2) {
										// Two-field overload: parm1 then parm2 go to
										// NONVALID_PURPOSEOFSUPPLY, not to NONVALID_POS.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										MessageRepository repo = getInstance();
										return repo.getMessage(NONVALID_PURPOSEOFSUPPLY, mps);
									}
									
									
									public static ServerMessage nonValidLoad(String parm1) {
										// One-argument overload with NONVALID_LOAD; the
										// no-argument nonValidLoad uses INVALD_LOAD_VALUE.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo = getInstance();
										return repo.getMessage(NONVALID_LOAD, mps);
									}
									
									/*
									 * case creation system  
									 */
									public static ServerMessage utilitySA_exist(String acctId) {
										// The account id is the only field; the bare name
										// utilitySA_exist in the call is the inherited constant,
										// not this method.
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(utilitySA_exist, p);
										}
									public static ServerMessage processSA_required(String acctId) {
										// Same pattern: processSA_required inside the call names
										// the inherited constant sharing the method name.
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(processSA_required, p);
										}
									public static ServerMessage contractQty_required(String acctId) {
										// Same pattern with contractQty_required as both method
										// and constant name.
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(contractQty_required, p);
										}
									public static ServerMessage consumerType_required(String acctId) {
										// Same pattern with consumerType_required as both method
										// and constant name.
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(consumerType_required, p);
										}
									public static ServerMessage pf_required(String acctId) {
										// Same pattern with pf_required as both method and
										// constant name.
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(pf_required, p);
										}
									/*
									 * Create WAM Estimation Charge Message
									 */
									public static ServerMessage notReceivedWAMEstimationCharge() {
										MessageParameters parms = new MessageParameters();
										// NC_WAM_EST_AMNT is resolved from its code alone.
										return getInstance().getMessage(NC_WAM_EST_AMNT);
									}
					public static ServerMessage xaiPhoneFormatInvalid(String parm1) {
										// The phone value is the single raw-string parameter of
										// XAI_PHONE_FORMAT_INVALID.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(XAI_PHONE_FORMAT_INVALID, parms);
									}
				public static ServerMessage noBsegExistsforAccount(String acctId) {
											// The account id is the single field of
											// NO_BSEG_ON_ACCT.
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(NO_BSEG_ON_ACCT,p);
										}
		public static ServerMessage bookNoORDtRequired() {
											MessageParameters p= new MessageParameters();
											MessageRepository repo =getInstance();
											// BOOKNODT_REQUIRED is resolved from its code alone.
											return repo.getMessage(BOOKNODT_REQUIRED);
										}

		public static ServerMessage accountAlreadyBilled(String acctId) {
											   // The account id is the single field of
											   // AC_ALREADY_BILLED.
											   MessageParameters p = new MessageParameters();
											   p.addField(acctId);
												MessageRepository repo =getInstance();
												return repo.getMessage(AC_ALREADY_BILLED,p);
											}
		public static ServerMessage duplicateCaseType() {
												   MessageParameters p = new MessageParameters();
													MessageRepository repo =getInstance();
													// DUPLICATE_CASE from the code alone; duplicateCase
													// further down uses a literal instead, so the two
													// are different messages.
													return repo.getMessage(DUPLICATE_CASE);
												}
		public static ServerMessage noTarrifOrSTcode(String records) {
												// Same code and one-field shape as
												// noTarrifOrSTcode_sbm.
												MessageParameters p= new MessageParameters();
												p.addField(records);
												MessageRepository repo =getInstance();
												return repo.getMessage(NO_TARRIF_ST_CODE,p);
											}
								/*
								 * Invalid File Name
								 */
								public static ServerMessage invalidFileName(String fileName){
									// The file name is the single field of INVALID_NAME.
									MessageParameters p= new MessageParameters();
									p.addField(fileName);
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_NAME,p);
								}
								
								/**
								 * There is no adjustment created for the account. Cannot updated By CCB Extraction.
								 * 
								 */
								
								public static ServerMessage zeroAdjustment(){
									MessageParameters p= new MessageParameters();
									MessageRepository repo =getInstance();
									// ZERO_ADJUSTMENT is resolved from its code alone.
									return repo.getMessage(ZERO_ADJUSTMENT);
								}
								
								/**
								 * Invalid Cis Division
								 * @param cisDivision
								 * @return
								 */
								public static ServerMessage invalidCisDivision(String cisDivision){
									// Same code and shape as invalidCisDivision_sbm; the
									// no-argument invalidCisDivision uses INVALD_CIS_DIVISION
									// instead.
									MessageParameters p= new MessageParameters();
									p.addField(cisDivision);
									MessageRepository repo =getInstance();
									return repo.getMessage(INVALID_CISDIV,p);
								}
								
								/**
								 * Invalid File Path
								 * @param filePath
								 * @return
								 */
								public static ServerMessage invalidFilePath(String filePath){
									// The path is one field of a literal-coded message, unlike
									// invalidFilePath_sbm, which uses INVALID_PATH_SBM.
									MessageParameters p= new MessageParameters();
									p.addField(filePath);
									MessageRepository repo =getInstance();
									return repo.getMessage(90703,p);
								}
								// no utility sa active
								public static ServerMessage noUtilitySaActive(String acctId) {
									// The account id is the single field of
									// NO_UTILITY_SA_ON_ACCOUNT.
									MessageParameters p= new MessageParameters();
									p.addField(acctId);
									MessageRepository repo =getInstance();
									return repo.getMessage(NO_UTILITY_SA_ON_ACCOUNT,p);
								}
										/*
										 *  unknown reason for account id
										 * 
										 */
										public static ServerMessage isClosedSa(String acctIDC1,String acctIDC2) {
											// Two fields, the first argument then the second.
											MessageParameters p= new MessageParameters();
											p.addField(acctIDC1);
											p.addField(acctIDC2);
											MessageRepository repo =getInstance();
											return repo.getMessage(IS_SA_ID_CLOSED,p);
										}
										
										/* Billed Segment will not create 
										 * segment Id 
										 */
										public static ServerMessage zeroLoad(String acctIDC1) {
											// The account value is the single field of
											// IS_SA_ID_ZERO_LOAD.
											MessageParameters p= new MessageParameters();
											p.addField(acctIDC1);
											MessageRepository repo =getInstance();
											return repo.getMessage(IS_SA_ID_ZERO_LOAD,p);
										}
										
										/**
										 * No or Invalid Tloc Type defined at SP for Account
										 * @param records
										 * @return
										 */
										public static ServerMessage noTlocType(String records){
											// Same code and shape as noTlocType_sbm.
											MessageParameters p= new MessageParameters();
											p.addField(records);
											MessageRepository repo =getInstance();
											return repo.getMessage(NO_LOC_TYPE,p);
										}
										
										/*
						 		 		 * no Active Meter at Service Point level
						 		 		 */
						 		  		public static ServerMessage noMtrStatus(String acctId) {
											// The account id is the single field of
											// IS_SA_ID_NO_MTR_ST.
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(IS_SA_ID_NO_MTR_ST,p);
										}
						 		  		
										
										/*
										 * no BillCycle defined 
										 */
										
										
										public static ServerMessage noSBMBillCycle(String records) {
											// Same code and shape as noSBMBillCycle_sbm.
											MessageParameters p= new MessageParameters();
											p.addField(records);
											MessageRepository repo =getInstance();
											return repo.getMessage(NO_SBM_BILL_CYCLE,p);
										}
										/**
										 * Account Id already extracted in the current month
										 * @param acctId
										 * @return
										 */
										public static ServerMessage accountAlreadyExtractedinCurrentMonth(String acctId) {
											// The account id is the single field; the
											// current-month check itself is the caller's.
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(ACCT_EXTRACTED_IN_CURRENT_MNTH,p);
										}

										public static ServerMessage acRequiredSbm(String acctId) {
											// The account id is the single field of
											// AC_REQUIRED_SBM.
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(AC_REQUIRED_SBM, p);
										}
										
										//Badge
										public static ServerMessage InvalBadgeNo() {
											// METER_INVALIDBDG_MSG_ID with no parameters; the next
											// five methods follow this shape for other meter
											// attributes.
											MessageRepository repo =getInstance();
											return repo.getMessage(METER_INVALIDBDG_MSG_ID);
										}
										//Serial
										public static ServerMessage InvalSerialNo() {
											// METER_INVALIDSRL_MSG_ID with no parameters.
											MessageRepository repo =getInstance();
											return repo.getMessage(METER_INVALIDSRL_MSG_ID);
										}
										//ReceivedDt
										public static ServerMessage InvalReceivedDt() {
											// METER_INVALIDRCVDDT_MSG_ID with no parameters.
											MessageRepository repo =getInstance();
											return repo.getMessage(METER_INVALIDRCVDDT_MSG_ID);
										}
										//RetiredDt
										public static ServerMessage InvalRetiredDt() {
											// METER_INVALIDRTRD_MSG_ID with no parameters.
											MessageRepository repo =getInstance();
											return repo.getMessage(METER_INVALIDRTRD_MSG_ID);
										}
										//Quantity
										public static ServerMessage Invalquantity() {
											// Unlike its siblings, the quantity message uses a
											// numeric literal instead of a named constant.
											MessageRepository repo =getInstance();
											return repo.getMessage(90710);
										}
										//Activity
										public static ServerMessage InvalactiVity() {
											// METER_INVALIDACTIVITY_MSG_ID with no parameters.
											MessageRepository repo =getInstance();
											return repo.getMessage(METER_INVALIDACTIVITY_MSG_ID);
										}
									
										/*
										 * Validations messages
										 */
										//Is Number 
										public static ServerMessage isNumber (String parm1) {
											// One-argument overload: the value becomes a field of
											// a literal-coded message, while the no-argument
											// isNumber resolves IS_NUMBER without parameters.
											MessageParameters mps = new MessageParameters();
											mps.addField(parm1);
											MessageRepository repo =getInstance();
											return repo.getMessage(652, mps);
										}

										public static ServerMessage postalCodeRequired(String val, String attr) {
											// Value first, then attribute name, both as fields,
											// for REQ_POSTAL_CODE.
											MessageParameters parms = new MessageParameters();
											parms.addField(val);
											parms.addField(attr);
											return getInstance().getMessage(REQ_POSTAL_CODE, parms);
										}
										public static ServerMessageTemplate requiredPostalcodeTemplate(String attr) {
											// Declares one parameter slot, the offending property
											// name, and returns a ServerMessageTemplate for
											// REQ_POSTAL_CODE instead of a finished message, so
											// the framework fills the slot later. The attr
											// argument is not placed into the array.
											ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME };
											return getInstance().getDeclarativeMessage(REQ_POSTAL_CODE, messageParms);
										}
										public static ServerMessage exceptionInExecution(String parm1) {
											// The text is added as a raw string to EXCEPTION;
											// exceptionTrapedAtExceution uses
											// EXCEPTION_IN_EXECUTION with a field.
											MessageParameters parms = new MessageParameters();
											parms.addRawString(parm1);
											return getInstance().getMessage(EXCEPTION, parms);
										}
										public static ServerMessage servicePointRequired(String value){
											   // String overload: the value is a field of a
											   // literal-coded message; the no-argument
											   // servicePointRequired uses SER_POINT_REQUIRED.
											   MessageParameters p = new MessageParameters();
											   p.addField(value);
												MessageRepository repo =getInstance();
												return repo.getMessage(90440,p);
											}
										
										
										public static ServerMessage validateMonthAndYear(String SA){
											   // The value is the single field of MONTH_YEAR.
											   MessageParameters p = new MessageParameters();
											   p.addField(SA);
												MessageRepository repo =getInstance();
												return repo.getMessage(MONTH_YEAR,p);
											}
										
										public static ServerMessage validateFromAndToDate(String format,String SA){
											   // Format first, then the second value, as two fields
											   // of TO_FROM_DATE.
											   MessageParameters p = new MessageParameters();
											   p.addField(format);
											   p.addField(SA);
												MessageRepository repo =getInstance();
												return repo.getMessage(TO_FROM_DATE,p);
											}
										public static ServerMessage isBillAfterMonthsOfTD() {
											   MessageParameters p = new MessageParameters();
												MessageRepository repo =getInstance();
												// BILL_AFTER6MONTHS_TD is resolved from its code
												// alone.
												return repo.getMessage(BILL_AFTER6MONTHS_TD);
										}
										public static ServerMessage invalidAdjustment(String  saId){
											   // The id is the single field of INVALID_ADJ.
											   MessageParameters p = new MessageParameters();
											   p.addField(saId);
												MessageRepository repo =getInstance();
												return repo.getMessage(INVALID_ADJ, p);
											}
										public static ServerMessage noChequeAllowed() {
											// No_CHEQUE_PAYMENT is used as spelled, with no
											// parameters.
											MessageRepository repo =getInstance();
											return repo.getMessage(No_CHEQUE_PAYMENT);
										}
										
										public static ServerMessage alertInfo(String ref) {
											// The reference is the single field of a literal-coded
											// message.
											MessageParameters p = new MessageParameters();
											p.addField(ref);
											MessageRepository repo = getInstance();
											return repo.getMessage(90845, p);
										}
										public static ServerMessage meterReadAlreadyUsedInBill(String str) {
											// The caller's value is the single field of
											// MR_USED_IN_BILL.
											MessageParameters p= new MessageParameters();
											p.addField(str);
											MessageRepository repo =getInstance();
											return repo.getMessage(MR_USED_IN_BILL,p);
											}
									/**
									 *         Meter Faulty and not check Meter read allowed to update stock location
									 */
									public static ServerMessage meterFaultyForTransferStockLocation(String str,String str2,String str3) {
										// Three fields in argument order; the one-argument
										// overload further down uses the same METER_FAULT_TSL code
										// with one field.
										MessageParameters p= new MessageParameters();
										p.addField(str);
										p.addField(str2);
										p.addField(str3);
										MessageRepository repo =getInstance();
										return repo.getMessage(METER_FAULT_TSL,p);
										}
									
									/*
									 * First Bill cycle
									 */
									public static ServerMessage  firstBillBefore15Days() {
											
											// FIRST_BILL_ERROR is resolved without any dates.
											MessageRepository repo =getInstance();
											return repo.getMessage(FIRST_BILL_ERROR);
											
									}
									/**
									 * Only Characters Allowed
									 */
									public static ServerMessage  onlyCharactersAllowed(String parm1) {
											
											// The value is the single field of a literal-coded
											// message; onlyIntegersAllowed uses the next literal
											// in the same way.
											MessageParameters mp = new MessageParameters();
											mp.addField(parm1);
											MessageRepository repo =getInstance();
											return repo.getMessage(90302,mp);
											
									}
									public static ServerMessage  onlyIntegersAllowed(String parm1) {
										
										// Same shape as onlyCharactersAllowed, with its own
										// literal code.
										MessageParameters mp = new MessageParameters();
										mp.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90303,mp);
										
								}
									public static ServerMessage  nonValidValue(String parm1) {
										
										// The value is the single field of NON_VALID_VALUE.
										MessageParameters mp = new MessageParameters();
										mp.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(NON_VALID_VALUE,mp);
										
								}
									public static ServerMessage  isBlankFields(String parm1) {
										
										// The value is the single field of BLANK_FIELDS, distinct
										// from BLANK_FIELD used by isBlankField.
										MessageParameters mp = new MessageParameters();
										mp.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(BLANK_FIELDS,mp);
										
								}
									
									public static ServerMessage  InvalidService() {
										
										MessageParameters mp = new MessageParameters();
										MessageRepository repo =getInstance();
										// INVALID_SERVICE is resolved from its code alone.
										return repo.getMessage(INVALID_SERVICE);
										
								}
									public static ServerMessage  invalidCustomerClass(String parm1) {
										
										// The class value is the single field of
										// INVALD_CUSTOMER_CLASS; invalidCustClass further down
										// uses a literal code instead.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALD_CUSTOMER_CLASS,mps);
										
								}
									public static ServerMessage  invalidCisDivision() {
										
										MessageParameters mps = new MessageParameters();
										MessageRepository repo =getInstance();
										// An empty parameter set is passed with
										// INVALD_CIS_DIVISION, so the message receives no values.
										return repo.getMessage(INVALD_CIS_DIVISION,mps);
										
								}
								/*
								 * invalid Meter State
								 */
									public static ServerMessage  invalidMeterStatus(String parm1,String parm2) {
										
										// parm1 then parm2 as fields of METER_STATUS.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										MessageRepository repo =getInstance();
										return repo.getMessage(METER_STATUS,mps);
										
								}
				/*	
				 * Invalid Consumer name
				 */
									public static ServerMessage  invalidConsumer() {
										
										MessageParameters mps = new MessageParameters();
										MessageRepository repo =getInstance();
										// INVALD_CONSUMER is resolved from its code alone.
										return repo.getMessage(INVALD_CONSUMER);
										
								}
									
									/*
									 * Invalid Purpose of supply
									 */
									public static ServerMessage inValidPurphaseOfSupply(String str) {
										
										// One field into INVALID_PS; inValidSupply below builds
										// the identical message the same way.
										MessageParameters p= new MessageParameters();
										p.addField(str);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALID_PS,p);
									}
										
									public static ServerMessage inValidSupply(String parm1) {
										
										// Same code and one-field shape as
										// inValidPurphaseOfSupply.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALID_PS,mps);
										
									}
									
									/*
									 *  invalidCisDivForUser
									 *  
									 */
									
				public static ServerMessage invalidCisDivForUser(String parm1) {
										
										// The value is the single field of INVALD_USER_DISCOM.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALD_USER_DISCOM,mps);
										
									}								
									/*
									 * invalid email format
									 */
								public static ServerMessage inEmailProperformat() {
									
									// The e-mail format message is selected by a numeric literal.
									MessageRepository repo =getInstance();
									return repo.getMessage(90158);
									
								}
									/*
									 * invalidDateFormat
									 */
									public static ServerMessage invalidDateFormat(String parm1) {
										
										// The value is the single field of a literal-coded
										// message.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90324,mps);
										
									}
									/*
									 * Load Sanction field Entries compare..
									 * 
									 */
									
									public static ServerMessage  nonValidPhaseLoad(String parm1, String parm2) {
										
										// Two fields, parm1 then parm2, into a literal-coded
										// message.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										
										MessageRepository repo =getInstance();
										return repo.getMessage(90315,mps);
										
									}
									/*
									 *  String Entry compare..
									 * 
									 */
									public static ServerMessage  invalidDiscome(String parm1) {
										
										// One field into a literal-coded message.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90326,mps);
										
									}
									/*
									 * Invalid Campaign Type
									 */
									public static ServerMessage  invalidCampaignType(String parm1) {
										// One field into a literal-coded message.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90322,mps);	
									}

									/*
									 * Not a Valid Service configuration
									 * 
									 */
									public static ServerMessage InvalidConnectionTypeService(String phase,String code) {
										// Phase first, then code; invalidConnectionTypeService
										// below is an identical factory differing only in the case
										// of its name.
										MessageParameters mps = new MessageParameters();
										mps.addField(phase);
										mps.addField(code);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALD_TYP_CON_SERVC,mps);
									}
									
									public static ServerMessage sameStartAndEndDate(String parm1) {
										// The value is the single field of SAME_STRAT_END_DATE.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(SAME_STRAT_END_DATE,mps);
									}
									public static ServerMessage invalidConnectionTypeService(String phase,String code) {
										// Same code and field order as
										// InvalidConnectionTypeService.
										MessageParameters mps = new MessageParameters();
										mps.addField(phase);
										mps.addField(code);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALD_TYP_CON_SERVC,mps);
									}

									public static ServerMessage phoneLengthValidate( String phn)  {
										
											    // The phone value is the single field of
											    // REQ_PHN_LEN.
											    MessageParameters parms = new MessageParameters();
											    parms.addField(phn);
												return getInstance().getMessage(REQ_PHN_LEN, parms);
											}		

									
									
									 public static ServerMessage validateCheque1() {
											
											// Resolves validateChar1, an inherited constant whose
											// name differs from the method's.
											MessageRepository repo = getInstance();
											return repo.getMessage(validateChar1);
										}
									
									
									 public static ServerMessage validateCheque2() {
											
											// Resolves validateChar2, the companion of
											// validateCheque1.
											MessageRepository repo = getInstance();
											return repo.getMessage(validateChar2);
										}
									 public static ServerMessage  emailRequired() {
										 // Selected by a numeric literal; invalidEmail uses the
										 // next literal.
										 MessageRepository repo =getInstance();
											return repo.getMessage(90107);
											
									}
									 public static ServerMessage  invalidEmail() {
										 // Selected by a numeric literal with no parameters.
										 MessageRepository repo =getInstance();
											return repo.getMessage(90108);
											
									}
		public static ServerMessage  meterCharvaluenotEqual() {
										 // METER_CHAR_VALUE_MSG_ID with no parameters.
										 MessageRepository repo =getInstance();
											return repo.getMessage(METER_CHAR_VALUE_MSG_ID);
											
									}
				public static ServerMessage sbmTotalBillsInvalid(String str) {
											// The value is the single field of
											// SBM_TOTAL_AMT_INVALID.
											MessageParameters p= new MessageParameters();
											p.addField(str);
											MessageRepository repo =getInstance();
											return repo.getMessage(SBM_TOTAL_AMT_INVALID,p);
									}
				public static ServerMessage sbmBcalcLinesMismatch(String str) {
					// The value is a raw string here, as in most of the following sbm factories.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_BCLINES_MISMATCH_CCB_BCLINES, parms);
				}
				public static ServerMessage sbmSLInvalid(String str) {
					// One raw-string parameter for SBM_SLKW_INVALID.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_SLKW_INVALID, parms);
				}
				public static ServerMessage sbmSTCodeInvalid(String str) {
					// One raw-string parameter for SBM_STCODE_INVALID.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_STCODE_INVALID, parms);
				}
				public static ServerMessage sbmTariffCatgInvalid(String str) {
					// One raw-string parameter for SBM_TARIFF_CAT_INVALID.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_TARIFF_CAT_INVALID, parms);
				}
				public static ServerMessage sbmTotAdjAmtInvalid(String str) {
					// One raw-string parameter for SBM_TOTADJAMT_INVALID.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_TOTADJAMT_INVALID, parms);
				}
				public static ServerMessage sbmTotPayAmtInvalid(String str) {
					// One raw-string parameter for SBM_TOTPAYAMT_INVALID.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_TOTPAYAMT_INVALID, parms);
				}
				public static ServerMessage sbmTotCorrAmtInvalid(String str) {
					// One raw-string parameter for SBM_TOTCORRAMT_INVALID.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_TOTCORRAMT_INVALID, parms);
				}
				public static ServerMessage sbmPrevCCbBillIdInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					// Unlike the raw-string sbm factories just above, this one adds its value as a
					// field.
					parms.addField(str);
					return getInstance().getMessage(SBM_PREV_CCBBILL_INVALID, parms);
				}
				public static ServerMessage sbmBillSegPeriodMismatch(String str) {
					// The value is the single field of SBM_BSEG_PERIOD_INVALID.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(SBM_BSEG_PERIOD_INVALID,p);
					}
				public static ServerMessage sbmBsegNotInCcbForSA(String str) {
					// The value is the single field of SBM_BSEG_NOTIN_CCB.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(SBM_BSEG_NOTIN_CCB,p);
					}
				public static ServerMessage sbmMrMismathWithCcbMr(String str) {
					// One raw-string parameter for SBM_MR_MISMATCH_CCB_MR.
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(SBM_MR_MISMATCH_CCB_MR, parms);
				}
				public static ServerMessage sbmMultipleBillsForMonth() {
					// SBM_MULT_BILLS_FOR_MONTH with no parameters.
					MessageRepository repo =getInstance();
					return repo.getMessage(SBM_MULT_BILLS_FOR_MONTH);
					}
				public static ServerMessage sbmBillIdOnBillCharInvalid(String str) {
					// The value is the single field of SBM_BILLID_ONBILLCHAR_INVALID.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(SBM_BILLID_ONBILLCHAR_INVALID,p);
					}
				public static ServerMessage invalidAuthorizationNumber(String lvlNbr)  {
					
					// The level number string is the single field of INVLID_AUTHORIZATION_LVLNBR.
					MessageParameters p= new MessageParameters();
					p.addField(lvlNbr);
					MessageRepository repo =getInstance();
					return repo.getMessage(INVLID_AUTHORIZATION_LVLNBR,p);
					
				}
				/*
				  Invalid Char Value 
				 */
				public static ServerMessage invalidCharValue()  {
					
					MessageParameters p= new MessageParameters();
					
					MessageRepository repo =getInstance();
					// INVLID_CHAR_VALUE is resolved from its code alone.
					return repo.getMessage(INVLID_CHAR_VALUE);
					
				}
				/**
				 * DeveluoperTestserssion Alert
				 */
				public static ServerMessage devTstResChangeNotAllowed()  {
					
					MessageParameters p= new MessageParameters();
					
					MessageRepository repo =getInstance();
					// DVTST_RESCHANGE_NOTALLOWED is resolved from its code alone.
					return repo.getMessage(DVTST_RESCHANGE_NOTALLOWED);
					
				}
				
				/*
				 * Field Activty Validaton
				 */
				public static ServerMessage fieldActivityIncomplete(String str) {
					// The value is the single field of FA_NOT_COMPLETE.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(FA_NOT_COMPLETE,p);
					}
				/*
				 *  Recon Account Id alert
				 */
				public static ServerMessage reconAccountDueCaseMonitor(String acctId) {
					// The account id is the single field of RECONN_ACCTDUE_CASEMONITOR.
					MessageParameters p= new MessageParameters();
					p.addField(acctId);
					MessageRepository repo =getInstance();
					return repo.getMessage(RECONN_ACCTDUE_CASEMONITOR,p);
					}
				
				
				public static ServerMessage softparamValueRequired(String str) {
					// The missing parameter's name is the single field of SOFTPARAM_MISSING.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(SOFTPARAM_MISSING,p);
					}
				
				/*
				 *     Meter Faulty and transferred to active stock location / billed account
				 */
				public static ServerMessage mtrXferFaCheck(String str,String str2,String str3) {
					// Three fields in argument order into MTR_XFER_FA_CHECK.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					p.addField(str2);
					p.addField(str3);
					MessageRepository repo =getInstance();
					return repo.getMessage(MTR_XFER_FA_CHECK,p);
					}
				
				   /**
		 			* meter read remark
		 			* @return
		 			*/
		 		  public static ServerMessage validateMeterReadRemark(){
		 			  // METERREAD_REMARK_REQUIRED with no parameters; notFoundmeterReadRemark
		 			  // passes the account into MR_REMARK_NOT_FOUND.
		 			  MessageRepository mR = getInstance();
		 			  return mR.getMessage(METERREAD_REMARK_REQUIRED);
		 		  }
		 		  /**
		 			* meter read time
		 			* @return
		 			*/
		 		  public static ServerMessage validateMeterRdReadTime(){
		 			  // VALIDATE_READDATE_TIME with no parameters.
		 			  MessageRepository mR = getInstance();
		 			  return mR.getMessage(VALIDATE_READDATE_TIME);
		 		  }
		 		 //Inspected Value Require
									public static ServerMessage caseCharacteristicSARequired(){
									// CASECHAR_SA_REQUIRED is resolved from its code alone.
									MessageRepository mR = getInstance();
									return mR.getMessage(CASECHAR_SA_REQUIRED);
									}
									public static ServerMessage forSAAtleastOneSPRequired(String acctId) {
										// The account id is the single field of
										// FOR_SA_ATLEAST_ONE_SP_REQUIRED.
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(FOR_SA_ATLEAST_ONE_SP_REQUIRED,p);
									}
									public static ServerMessage forSPAtleastOneOPAREARequired(String accountid) {
										// The account id is the single field of
										// FOR_SP_ATLEAST_ONE_OPAREA_REQUIRED.
										MessageParameters p= new MessageParameters();
										p.addField(accountid);
										MessageRepository repo =getInstance();
										return repo.getMessage(FOR_SP_ATLEAST_ONE_OPAREA_REQUIRED,p);
									}
									public static ServerMessage invalidPayPlan(String payplan1,String payplan2) {
										// payplan1 then payplan2 as fields of INVALID_PAYPALN.
										MessageParameters p= new MessageParameters();
										p.addField(payplan1);
										p.addField(payplan2);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALID_PAYPALN,p);
									}
									public static ServerMessage invalidUserForPayPlan(String userid) {
										// The user id is the single field of
										// INVALID_USER_FOR_PAYPALN.
										MessageParameters p= new MessageParameters();
										p.addField(userid);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALID_USER_FOR_PAYPALN,p);
									}
		 		 
									public static ServerMessage invalidSPSubType(String acctid,String saTytpe,String spSubType) {
										// Three fields: account, SA type, SP sub type.
										// invalidServicePointSubType uses the same
										// INVALID_SPSUBTYPE code with only one field.
										MessageParameters p= new MessageParameters();
										p.addField(acctid);
										p.addField(saTytpe);
										p.addField(spSubType);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALID_SPSUBTYPE,p);
									}
									public static ServerMessage requiredFSC(String accountid,String fscType) {
										// Account id first, then type, as two fields of
										// REQ_OPAREA_OR_FSC.
										MessageParameters p= new MessageParameters();
										p.addField(accountid);
										p.addField(fscType);
										MessageRepository repo =getInstance();
										return repo.getMessage(REQ_OPAREA_OR_FSC,p);
									}
									public static ServerMessage invalidCaseInitialStatus(String saType) {
										// The SA type is the single field of
										// INVALID_CASEINITIAL_STATUS.
										MessageParameters p= new MessageParameters();
										p.addField(saType);
										MessageRepository repo =getInstance();
										return repo.getMessage(INVALID_CASEINITIAL_STATUS,p);
									}
									public static ServerMessage ncCaseExitMonitor(String acctId) {
										// The account id is the single field of a literal-coded
										// message; the next three factories use consecutive
										// literals the same way.
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90209,p);
									}

									public static ServerMessage caseCharsRequired(String forthcomingPayPlan) {
										// One field into a literal-coded message.
										MessageParameters p= new MessageParameters();
										p.addField(forthcomingPayPlan);
										MessageRepository repo =getInstance();
										return repo.getMessage(90210,p);
									}
									public static ServerMessage ncRccaseRequired(String acctId) {
										// One field into a literal-coded message.
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90211,p);
									}
									public static ServerMessage nccaseSARequired(String acctId) {
										// One field into a literal-coded message.
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90212,p);
									}
									public static ServerMessage ncAugCheckFail() {
										// Literal code with no parameters.
										MessageRepository repo =getInstance();
										return repo.getMessage(90213);
									}
									
									public static ServerMessage dispatchFaCharRequired(String acctId,String fastatus) {
										// Account id then status as two fields of
										// DISPATCHFA_CHAR_REQUIRED.
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										p.addField(fastatus);
										MessageRepository repo =getInstance();
										return repo.getMessage(DISPATCHFA_CHAR_REQUIRED,p);
									}
									public static ServerMessage meterFaultyForTransferStockLocation(String parm) {
										// One-argument overload of
										// meterFaultyForTransferStockLocation: same
										// METER_FAULT_TSL code, one field instead of three.
										MessageParameters p= new MessageParameters();
										p.addField(parm);
										MessageRepository repo =getInstance();
										return repo.getMessage(METER_FAULT_TSL,p);
										}
									public static ServerMessage xaiRequiredFiledMissing(String parm1) {
										// One raw-string parameter for XAI_REQ_FIELD_MISSING; the
										// next three XAI factories share this shape.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(XAI_REQ_FIELD_MISSING, parms);
									}
									public static ServerMessage xaiDmsRequiredFiledMissing(String parm1) {
										// One raw-string parameter for XAI_DMSREQ_FIELD_MISSING.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(XAI_DMSREQ_FIELD_MISSING, parms);
									} 
									public static ServerMessage xaiIntConstViolated(String parm1) {
										// One raw-string parameter for
										// XAI_INT_CONSTRAINT_VIOLATED.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(XAI_INT_CONSTRAINT_VIOLATED, parms);
									}
									public static ServerMessage xaiExtPaymantReqMissing(String parm1) {
										// One raw-string parameter for XAI_EXTPAY_REQ_MISSING.
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(XAI_EXTPAY_REQ_MISSING, parms);
									}
									
		 		 /**
			 * Meter read date and time should not be before the previous bill segment's meter read date and time
			 * @param date
			 * @return
			 */
						public static ServerMessage faupldMrDttmNotBeforePrevBsegMRDttm(String date) {
							// The date text goes in unchanged as the single raw-string parameter.
							MessageParameters parms = new MessageParameters();
							parms.addRawString(date);
							return getInstance().getMessage(FAUPLOAD_MRDTTM_NOTBEFOR_PREVBSEG, parms);
						}	  
						
						public static ServerMessage fieldInvalid(String charVal) {
							// The value is a field of a message chosen by a small numeric literal.
							MessageParameters parms = new MessageParameters();
							parms.addField(charVal);
							return getInstance().getMessage(851, parms);
						}
						
						/**
						 * more than One Bseg
						 * @param billId,SaId
						 * @return
						 */

						public static ServerMessage moreThanOneBseg(String billId, String saId) {
							// Bill id first, then SA id, as two fields of a literal-coded message.
							MessageParameters parms = new MessageParameters();
							parms.addField(billId);
							parms.addField(saId);
							return getInstance().getMessage(852, parms);
						}
						
						
						/*
						 * Invalid Service Point Sub Type
						 */
						public static ServerMessage invalidServicePointSubType(String spId) {
							// Same INVALID_SPSUBTYPE code as invalidSPSubType, but with only the
							// SP id as its one field.
							MessageParameters p= new MessageParameters();
							p.addField(spId);
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALID_SPSUBTYPE,p);
						}
						
						/**
						 * Invalid Parameter Length
						 * @param str
						 * @param parm
						 * @return
						 */
						public static ServerMessage invalidParameterLength(String str,String parm) {
							// str then parm as two fields of INVALID_PARM_LENGTH.
							MessageParameters p= new MessageParameters();
							p.addField(str);
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALID_PARM_LENGTH,p);
						}
						
						/**
						 * Invalid House No or Flat No character Length
						 * @param parm 
						 * @return
						 */
						public static ServerMessage houseNoRequired(String parm) {
							// One field; the bare name houseNoRequired in the call is the
							// inherited constant that shares this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(houseNoRequired,p);
						}
						
						/**
						 * Invalid Correct Name of Customer 
						 * @param parm
						 * @return
						 */
						public static ServerMessage correctNameRequired(String parm) {
							// Same pattern: correctNameRequired names both this method and the
							// inherited constant used in the call.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(correctNameRequired,p);
						}
						
						/**
						 * AC Required Fields for INS
						 * @param parm
						 * @return
						 */
						public static ServerMessage acRequiredFields(String parm) {
							// One field into ac_required_fields, a constant whose name differs
							// from the method's.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(ac_required_fields, p);
						}
						
						/**
						 * Deposit Service Agreement Already exist..
						 * @param parm
						 * @return
						 */
						public static ServerMessage depositSA_exist(String parm) {
							// depositSA_exist in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(depositSA_exist, p);
						}
						
						/**
						 * Utility Service Agreement Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage utilitySA_required(String parm) {
							// utilitySA_required in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(utilitySA_required, p);
						}
						
						/**
						 * Deposit Service Agreement Required..
						 * @param parm
						 * @return
						 */
						public static ServerMessage depositSA_required(String parm) {
							// depositSA_required in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(depositSA_required, p);
						}
						
						
						/**
						 * Supply Type Characteristic Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage supplyType_required(String parm) {
							// supplyType_required in the call is the inherited constant that
							// shares this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(supplyType_required, p);
						}
						
						/**
						 * Feature Configuration Required..
						 * @param parm
						 * @return
						 */
						public static ServerMessage featureConfigure_check(String parm) {
							// featureConfigure_check in the call is the inherited constant that
							// shares this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(featureConfigure_check, p);
						}
						
						/**
						 * Security Deposite Status Check
						 * @param parm
						 * @return
						 */
						public static ServerMessage sdc_required(String parm) {
							// sdc_required in the call is the inherited constant that shares this
							// method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(sdc_required, p);
						}
						
						/**
						 * Utility SA Active
						 * @param parm
						 * @return
						 */
						public static ServerMessage utilitySA_active(String parm) {
							// utilitySA_active in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(utilitySA_active, p);
						}
						
						/**
						 * service Agreement Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage sa_required(String parm) {
							// sa_required in the call is the inherited constant;
							// serviceAgreementRequired uses SA_REQUIRED, a different constant.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(sa_required, p);
						}
						
						/**
						 * Active Service Point Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage active_sp_required(String parm) {
							// active_sp_required in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(active_sp_required, p);
						}
						
						/**
						 * Service Type required
						 * @param parm
						 * @return
						 */
						public static ServerMessage subType_required(String parm) {
							// subType_required in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(subType_required, p);
						}
						
						/**
						 * FA Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage fa_required(String parm) {
							// fa_required in the call is the inherited constant that shares this
							// method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(fa_required, p);
						}
						
						/**
						 * Process SA_Exists
						 * @param parm
						 * @return
						 */
						public static ServerMessage processSA_exist(String parm) {
							// processSA_exist in the call is the inherited constant that shares
							// this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(processSA_exist, p);
						}
						
						/**
						 * Pending FA Found
						 * @param parm
						 * @return
						 */
						
						public static ServerMessage pending_fa(String parm) {
							// pending_fa in the call is the inherited constant that shares this
							// method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(pending_fa, p);
						}
						
						/**
						 * Meter Read FA Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage meterReadFaRequired(String parm) {
							// meterReadFaRequired in the call is the inherited constant that
							// shares this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(meterReadFaRequired, p);
						}
						
						/**
						 * Application Service Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage applicationServviceRequired(String parm) {
							// One field into applicationServRequired, a constant spelled
							// differently from this method's name.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(applicationServRequired, p);
						}
						
						
						/*
						 * to do ocurrence open
						 */
						public static ServerMessage noUserFoundForToDo() {
							
							// NO_USER_FOUND_FOR_TODO is resolved from its code alone.
							MessageRepository repo =getInstance();
							return repo.getMessage(NO_USER_FOUND_FOR_TODO);
						}
						
						/**
						 * Invalid Account Id Range
						 * @param frm
						 * @param to
						 * @return
						 */
						
						public static ServerMessage invalidAccountId(String frm,String to){
							// Range start first, then end, as two fields of INVALID_ACCT_ID.
							MessageParameters parameters = new MessageParameters();
							parameters.addField(frm);
							parameters.addField(to);
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALID_ACCT_ID, parameters);
						}
						
						/**
						 * SA ID is Empty 
						 * @return
						 */
						public static ServerMessage isSAIdNull(){
							// IS_SA_NULL with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(IS_SA_NULL);
						}
						
						/**
						 * Service Agreement Already Disconnected
						 * @return
						 */
						public static ServerMessage isDisSA(){
							// IS_DIS_SA with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(IS_DIS_SA);
						}
						

						public static ServerMessage noSAStartOption() {
							// NOSASTART_OPTION_FORSA with no parameters; the following no-option
							// and no-definition factories use the same shape.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOSASTART_OPTION_FORSA);						}
						public static ServerMessage noSASPOption() {
							// NOSP_OPTION_FORSA with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOSP_OPTION_FORSA);						}
						public static ServerMessage noMeterType() {
							// NOMTR_TYPE_DEFINE with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOMTR_TYPE_DEFINE);						}
						public static ServerMessage noAugmentType() {
							// NOAUGMNT_TYPE_DEFINE with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOAUGMNT_TYPE_DEFINE);
						}
						public static ServerMessage noOrderForAccoutn() {
							// NOORDER_FOR_ACCOUNT with no parameters, so the account is not named.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOORDER_FOR_ACCOUNT);						}
						public static ServerMessage noRequiredFieldOnOrder() {
							// NOORDER_FIELD_ACCOUNT with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOORDER_FIELD_ACCOUNT);						}
						public static ServerMessage noConnectionType() {
							// NOCONN_TYPE_DEFINED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOCONN_TYPE_DEFINED);						}
						public static ServerMessage noTotalLoad() {
							// NOTOT_LOAD_DEFINED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOTOT_LOAD_DEFINED);						}
						public static ServerMessage noPurposeSuppl() {
							// NOPUR_OFSUPP_DEFINED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOPUR_OFSUPP_DEFINED);						}
						public static ServerMessage noSTCodeType() {
							// NOSTYPE_CODE_DEFINED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NOSTYPE_CODE_DEFINED);						}
						public static ServerMessage caseNavigationInfo() {
							// CASE_NAVIGATION_INFO with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(CASE_NAVIGATION_INFO);						}

						public static ServerMessage noSTCodentValidforTemp() {
							// STYPE_CODE_INVALID with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(STYPE_CODE_INVALID);						}
						public static ServerMessage inValidCaseReg() {
							// INVALD_CASE_REG with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALD_CASE_REG);
							} 
						public static ServerMessage inValidLoadUnit() {
							// Literal code with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(90612);
							}
						public static ServerMessage invalidOrderStartDate() {
							// INVALD_ORD_DATE with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALD_ORD_DATE);
							}
						public static ServerMessage inAcctSecDepReg() {
							// INACCTSECDEPREG is resolved from its code alone.
							MessageRepository repository = getInstance();
							return repository.getMessage(INACCTSECDEPREG);
						}
						
						/* 
						 * Foundry and Power loom
						 */
						public static ServerMessage nonValidPowerLoomSupplyRequest() {
							// INVALD_PL_SUPPLY with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_PL_SUPPLY);
						}

						public static ServerMessage invalidMeterReadDate() {
							// This literal is also selected by invalidMeterRead, so the two
							// factories return the same message.
							MessageRepository repo =getInstance();
							return repo.getMessage(90627);
						}

						public static ServerMessage invalidMeterInstallDate() {
							// Literal code, the next number after invalidMeterReadDate's, with no
							// parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(90628);
						}
						
						//Check Payment Amount
						public static ServerMessage nonValidSDCorrectTenderAmnt() {
							// INVALD_TNDR_AMNT with no parameters; nonValidTenderAmnt uses a
							// literal code instead.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_TNDR_AMNT);
						}
						
						// Refunable Amount
						public static ServerMessage nonValidSDCorrectAmnt() {
							// INVALD_SD_AMNT is resolved from its code alone.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_SD_AMNT);
						}
						
						
						//invalidUserForCompleteOrder
						public static ServerMessage invalidUserForCompleteOrder() {
							// INVALD_USER_ORDER with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_USER_ORDER);
						}
						
						//invalidUserForNCCase
						public static ServerMessage invalidUserForNCCase() {
							// INVALD_USER_NC with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_USER_NC);
						}
						
						//Data Required for Update
						public static ServerMessage dataRequired(String acctId) {
							// The account id is the single field of DATA_REQD.
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(DATA_REQD,p);
							}
						
						// Invalid Meter Read
						public static ServerMessage invalidMeterRead() {
							// Same literal as invalidMeterReadDate, so both return the same
							// message.
							MessageRepository repo =getInstance();
							return repo.getMessage(90627);
						}
						
						//invalid Rate Schedule Configuration
						public static ServerMessage requriedRateScheduleConfig() {
							// REQD_RS_CONFIG with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(REQD_RS_CONFIG);
						}
						
						public static ServerMessage dataSelectionMissing(String acctId) {
							// The account id is the single field of DATA_NOT_SELECT.
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(DATA_NOT_SELECT,p);
							}
						
						//usernNotAssignedToDiscom
						public static ServerMessage usernNotAssignedToDiscom(String acctId) {
							// The account id is the single field of USER_NOT_ASSNED_DISCOM.
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(USER_NOT_ASSNED_DISCOM,p);
							}
						
						//nonValidLoad
						public static ServerMessage nonValidLoad() {
							// No-argument overload using INVALD_LOAD_VALUE; nonValidLoad(String)
							// uses NONVALID_LOAD with a field.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_LOAD_VALUE);
						}
						
						//invalid Load Unit
						public static ServerMessage nonValidLoadUnitType() {
							// INVALD_LOAD_UNIT with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_LOAD_UNIT);
						}
						
						//caseAlreadyOpenforAccount
						public static ServerMessage caseAlreadyOpenforAccount(String caseType) {
							// The case type is the single field of CASE_OPEN_ALRAEDY_ACCT;
							// caseAlreadyCloseforAccount has the same shape.
							MessageParameters p = new MessageParameters();
							p.addField(caseType);
								MessageRepository repo =getInstance();
								return repo.getMessage(CASE_OPEN_ALRAEDY_ACCT,p);
							}
						
						public static ServerMessage nonValidTenderAmnt() {
							// Literal code with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(90649);
						}
						
						public static ServerMessage invalidUser(String acctId,String caseType) {
							// The second argument, caseType, is added before acctId, so the
							// message receives the case type in its first position.
							MessageParameters p = new MessageParameters();
							p.addField(caseType);
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(INVALID_USER,p);
							}
						
						//Invalid SDO Value
						public static ServerMessage invalidSDOValue() {
							// INVALD_SDO with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_SDO);
						}
						
						//invalidOldCaseSDPaymentDate
						public static ServerMessage invalidOldCaseSDPaymentDate() {
							// INVALD_OLDCASE_SD_DATE with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_OLDCASE_SD_DATE);
						}
						
						//invalidOldCaseStartDate
						public static ServerMessage invalidOldCaseStartDate() {
							// INVALD_OLDCASE_START_DATE with no parameters.
							MessageRepository repository = getInstance();
							return repository.getMessage(INVALD_OLDCASE_START_DATE);
						}
						
						//invalidTranAdj validation for update Tran Adj By CCB Extraction.
						
						public static ServerMessage invalidTranAdj(String acctId,String adjtype) {
							// Account id first, then adjustment type, into a literal-coded
							// message.
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
							p.addField(adjtype);
								MessageRepository repo =getInstance();
								return repo.getMessage(90995,p);
							} 
						
						/**
						 * Valid ST Type Code
						 * @param parm
						 * @return
						 */
						public static ServerMessage validStTypeCode(String parm) {
							// The value is the single field of VALD_STTYPE_CODE.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(VALD_STTYPE_CODE,p);
						}
						
						public static ServerMessage inValidCustClass(String parm,String custClass) {
							// parm then custClass as two fields of VALID_CC_PS.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							p.addField(custClass);
							MessageRepository repo =getInstance();
							return repo.getMessage(VALID_CC_PS,p);
						}
						public static ServerMessage validStTypeCodeforCC(String parm,String custClass,String lcStatusCd) {
							// Three fields in argument order into a literal-coded message.
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							p.addField(custClass);
							p.addField(lcStatusCd);
							MessageRepository repo =getInstance();
							return repo.getMessage(90663,p);
						}
						
						public static ServerMessage inValidSanLoadForCC(String Parm,String lcStatusCd) {
							// The value then lcStatusCd as two fields of VALID_LOAD_RANGE.
							MessageParameters p= new MessageParameters();
							p.addField(Parm);
							p.addField(lcStatusCd);
							MessageRepository repo =getInstance();
							return repo.getMessage(VALID_LOAD_RANGE,p);
						}
						
						public static ServerMessage loadRangeMissingOnFC() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							// INVALD_LOAD is resolved from its code alone.
							return repo.getMessage(INVALD_LOAD);
						}
						
						public static ServerMessage changingToMeteredServiceFromUnmeteredInfo() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							// INFO_UNMETERED_SER is resolved from its code alone.
							return repo.getMessage(INFO_UNMETERED_SER);
						}
						
						public static ServerMessage inValidCatChangeTpeEntry(String custCatType) {
							// The category type is the single field of INVALD_CAT_CHNG_ENTRY.
							MessageParameters p= new MessageParameters();
							p.addField(custCatType);
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALD_CAT_CHNG_ENTRY,p);
						}
						public static ServerMessage createLastBillInfo() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							// CREATE_LAST_BILL is resolved from its code alone.
							return repo.getMessage(CREATE_LAST_BILL);
						}
						
						public static ServerMessage isCommentEmpty () {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							// COMND_EMPTY is resolved from its code alone.
							return repo.getMessage(COMND_EMPTY);
						}
						
						public static ServerMessage caseAlreadyExistforAccount () {
							// CASE_ALREADY_EXIST with no parameters; caseAlreadyOpenforAccount
							// passes the case type into another code.
							MessageRepository repo =getInstance();
							return repo.getMessage(CASE_ALREADY_EXIST);
						}
						
						public static ServerMessage noOrderCompletedForNCCase () {
							// NO_ORDER_COMPLTD with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(NO_ORDER_COMPLTD);
						}
						
						public static ServerMessage existAcctInfo () {
							// CAS_REG_VAL_FOR_ACCT with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(CAS_REG_VAL_FOR_ACCT);
						}
						
						public static ServerMessage provisionalBillAlert () {
							// PRO_BILL_ALERT with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(PRO_BILL_ALERT);
						}
						
						public static ServerMessage servicePointNotActiveAlert () {
							// SP_NOT_ACTIVE with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(SP_NOT_ACTIVE);
						}
						
						public static ServerMessage saIsNotActiveAlert () {
							// SA_NOT_ACTIVE with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(SA_NOT_ACTIVE);
						}
						
						public static ServerMessage caseRejectAlertInfo() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							// CAS_REJECT_ALERT is resolved from its code alone.
							return repo.getMessage(CAS_REJECT_ALERT);
						}
						
						public static ServerMessage inProperDemandRefund() {
							// DEMAND_REF_FWD with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(DEMAND_REF_FWD);
						}
						
						public static ServerMessage noAccountId() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							// Literal code resolved from the number alone.
							return repo.getMessage(90691);
						}
						
						
						/*Non Required Previous Adjustemtn Msg */
						public static ServerMessage nopreviousAdjusmentRequired() {
							// ADJ_PREVOIUS_AMT_REQUIRED is used as spelled, with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(ADJ_PREVOIUS_AMT_REQUIRED);
						}
						
						// New Connection Msgs
						/*Premise Place Msg */
						public static ServerMessage premisePlaceRequired() {
							// TYP_PREM_PLC_REQUIRED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(TYP_PREM_PLC_REQUIRED);
						}
						
						/*load Enhancement old load msg */
						public static ServerMessage loadEnhanOldLoadRequired() {
							// LOAD_EN_OLDLOAD_REQUIRED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(LOAD_EN_OLDLOAD_REQUIRED);
						}
						
						/*Purpose of Supply Msg */
						public static ServerMessage purphaseofSupplyRequired() {
							// PURPHAS_SUPPLY_REQUIRED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(PURPHAS_SUPPLY_REQUIRED);
						}
						
						/*Sanctioned Msg */
						public static ServerMessage sanctionLoadRequired() {
							// SA_SANCTION_LOAD_REQUIRED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(SA_SANCTION_LOAD_REQUIRED);
						}
						
					/*LT Consumer Type */
					public static ServerMessage personConsumerTypeRequired() {
							// PER_CONS_TYPE_REQUIRED with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(PER_CONS_TYPE_REQUIRED);
							}
					/*Option Type Msg */
					public static ServerMessage optionTypeRequired(String acctId) {
						// The account id is the single field of FC_OPTION_TYP_REQUIRED.
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(FC_OPTION_TYP_REQUIRED,p);
					}
					
					/*Load Unit Type Msg */
					public static ServerMessage loadUnitRequired() {
						// LOAD_UNIT_REQUIRED with no parameters.
						MessageRepository repo =getInstance();
						return repo.getMessage(LOAD_UNIT_REQUIRED);
					}
					
					/*Service Agreement Msg */
					public static ServerMessage serviceAgreementRequired(String acctId) {
						// The account id is the single field of SA_REQUIRED; sa_required uses a
						// lower-case constant that is a different code.
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(SA_REQUIRED,p);
					}
					
					/*Adjustment Type Msg */
					public static ServerMessage adjustmentTypeRequired(String acctId) {
						// The account id is the single field of Adj_TYP_REQUIRED.
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(Adj_TYP_REQUIRED,p);
					}
			
					/*Total Load Msg */
					public static ServerMessage totLoadRequired() {
						// TOT_LOAD_REQUIRED with no parameters.
						MessageRepository repo =getInstance();
						return repo.getMessage(TOT_LOAD_REQUIRED);
					}
					
					/*Consumer Type Msg */
					public static ServerMessage consumerTypedRequired() {
						// CON_TYPE_REQUIRED with no parameters.
						MessageRepository repo =getInstance();
						return repo.getMessage(CON_TYPE_REQUIRED);
					}
			
					/*Case Char LC Msg */
					public static ServerMessage caseCharLCRequired(String acctId) {
						// The account id is the single field of LC_CASE_CHAR_REQUIRED.
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(LC_CASE_CHAR_REQUIRED,p);
					}
					
					/*SP Type Invalid On SA Msg */
					public static ServerMessage spTypeInvalidOnSA() {
						// Literal code with no parameters.
						MessageRepository repo =getInstance(); 
						return repo.getMessage(90586);
					}
					
					
					
					/*NC Extension MSG*/
					public static ServerMessage ncCheckSAExtn(String acctId) {
						// The account id is the single field of SA_EXTN_CHECK.
						MessageParameters p= new MessageParameters();
						p.addField(acctId);
						MessageRepository repo =getInstance();
						return repo.getMessage(SA_EXTN_CHECK,p);
					}
					
					
						public static ServerMessage inValidForMeterReplacement(String acctId) {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90635);
						}
				
						/*
						 * Load Entry Access
						 */
						public static ServerMessage inValidNonJEUserGroupUserforLoadEntry() {
							// INVALD_NONJEUSER_UG with no parameters; the next method is its JE
							// counterpart.
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALD_NONJEUSER_UG);
						}
						
						/*
						 * Load Entry Access
						 */
						public static ServerMessage inValidJEUserGroupUserforLoadEntry() {
							// INVALD_JEUSER_UG with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(INVALD_JEUSER_UG);
						}
						/*
						 * Invalid Purphase of supply 
						 */
						public static ServerMessage invalidPurphaseofSupply() {
							// INV_PURPO_SUPPLY with no parameters; the other purpose-of-supply
							// factories use different codes.
							MessageRepository repo =getInstance();
							return repo.getMessage(INV_PURPO_SUPPLY);
						}

						public static ServerMessage invalidUserGroup(String acctId) {
							// The value is the single field of INVALID_USER_GRP.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_USER_GRP,p);
						}
						
						public static ServerMessage invalidCharVal(String acctId) {
							// The value is the single field of INVALID_CHAR_VAL; invalidCharValue
							// uses INVLID_CHAR_VALUE with no field.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_CHAR_VAL,p);
						}
						
						public static ServerMessage invalidServiceType(String acctId) {
							// The value is the single field of INVALID_SERVICE_TYPE.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_SERVICE_TYPE,p);
						}
						public static ServerMessage requiredFieldServiceControlId(String acctId,String faType) {
							// Account id first, then FA type, into REQ_FLD_SERV_CTRL.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							p.addField(faType);
							MessageRepository repo = getInstance();
							return repo.getMessage(REQ_FLD_SERV_CTRL,p);
						}
						public static ServerMessage requiredOpArea(String acctId) {
							// The account id is the single field of REQ_OP_AREA.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(REQ_OP_AREA,p);
						}
						public static ServerMessage requiredServicePoint(String acctId) {
							// The account id is the single field of REQ_SERVICE_POINT.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(REQ_SERVICE_POINT,p);
						}
						public static ServerMessage invalidSpSubType(String acctId) {
							// Uses INVALID_SP_SUB_TYPE, with underscores, which is a different
							// constant from INVALID_SPSUBTYPE used by invalidSPSubType.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_SP_SUB_TYPE,p);
						}
						public static ServerMessage inActiveServiceAgreement(String acctId) {
							// The account id is the single field of INACTIVE_SA.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INACTIVE_SA,p);
						}
						public static ServerMessage invalidRateComponentSequence(int seq) {
							// The int is turned into text with String.valueOf before being added,
							// so a sequence of 3 arrives as the field "3".
							MessageParameters p= new MessageParameters();
							p.addField(String.valueOf(seq));
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_RC_SEQ_NUM,p);
						}
						public static ServerMessage invalidRateSchedule(String acctId) {
							// The account id is the single field of INVALID_RATE_SCHEDULE.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_RATE_SCHEDULE, p);
						}
						public static ServerMessage invalidServiceAgreementType(String acctId) {
							// The value is the single field of INVALID_GSUB_SA_TYPE.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_GSUB_SA_TYPE,p);
						}
						public static ServerMessage invalidGovtSubsidyServiceType(String acctId) {
							// The value is the single field of INVALID_GSUB_SERVICE_TYPE.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_GSUB_SERVICE_TYPE,p);
						}
						public static ServerMessage inActiveGovtSubsidyServiceAgreement(String acctId) {
							// The value is the single field of INACTIVE_GSUB_SA.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INACTIVE_GSUB_SA,p);
						}
						public static ServerMessage InvalidDate() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo = getInstance();
							// INVALID_DATE is resolved from its code alone.
							return repo.getMessage(INVALID_DATE);
						}
						public static ServerMessage InvalidMeterId(String acctId) {
							// The value is the single field of INVALID_MTR_ID.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_MTR_ID, p);
						}
						public static ServerMessage InvalidItemId(String acctId) {
							// The value is the single field of INVLID_ITEM_ID.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVLID_ITEM_ID, p);
						}
						public static ServerMessage activeDisconnectionExist(String acctId) {
							// The account id is the single field of ACTIVE_DISC_EXIST.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(ACTIVE_DISC_EXIST,p);
						}
						public static ServerMessage activeSeveranceExist(String acctId,String seId) {
							// Account id first, then the severance id, into
							// ACTIVE_SEVERANCE_EXIST.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							p.addField(seId);
							MessageRepository repo = getInstance();
							return repo.getMessage(ACTIVE_SEVERANCE_EXIST,p);
						}
						public static ServerMessage activeOrPendingStopSA(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(ACTIVE_PENDINGSTOP_SA,p);
						}
						public static ServerMessage activeCaseExistOnAccount(String acctId,String caseType) {
							// caseType is added before acctId, reversing the parameter order, so
							// the case type fills the first position.
							MessageParameters p= new MessageParameters();
							p.addField(caseType);
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(OPEN_CASE_EXIST_ACCT,p);
						}
						public static ServerMessage checkAdjustmentCreation(String acctId) {
							// The account id is the single field of CHECK_ADJ_CREATED.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(CHECK_ADJ_CREATED,p);
						}
						public static ServerMessage checkServicePointChar(String acctId) {
							// The account id is the single field of INVALID_SP_CHAR.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_SP_CHAR,p);
						}
						public static ServerMessage invalidBillId(String acctId) {
							// The value is the single field of INVALID_BILL_ID.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_BILL_ID,p);
						}
						public static ServerMessage invalidpayEventId(String acctId) {
							// The value is the single field of INVALID_PAY_EVENT_ID.
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(INVALID_PAY_EVENT_ID,p);
						}
						public static ServerMessage billError() {
							// BILL_ERROR_MSG_ID with no parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(BILL_ERROR_MSG_ID);
						}
				
		public static ServerMessage xaiAcctFieldMissing() {
							MessageParameters parms = new MessageParameters();
							// An empty parameter set is passed with XAI_ACCT_FIELD_MISSING, so no
							// values reach the message.
							return getInstance().getMessage(XAI_ACCT_FIELD_MISSING, parms);
						}
		
		public static ServerMessage emptyCaseChar() {
			MessageParameters parms = new MessageParameters();
			MessageRepository repo =getInstance();
			// Literal code resolved from the number alone.
			return repo.getMessage(90705);
		}
			
			public static ServerMessage notValidSoftParam() {
				MessageParameters parms = new MessageParameters();
				MessageRepository repo =getInstance();
				// NOT_VALID_SOFT_PARAM is resolved from its code alone.
				return repo.getMessage(NOT_VALID_SOFT_PARAM);
			}
			public static ServerMessage emptySevPrcId() {
				MessageParameters parms = new MessageParameters();
				MessageRepository repo =getInstance();
				// EMPTY_SVC_PROC_ID is resolved from its code alone.
				return repo.getMessage(EMPTY_SVC_PROC_ID);
			}

           public static ServerMessage isEmailNull(int j) {
			
			// The message number comes from the caller, so any code can be requested through this
			// factory; isEmailNotNull below behaves identically.
			MessageRepository repository = getInstance();
			return repository.getMessage(j);
			
		}
           
           
           
           public static ServerMessage isEmailNotNull(int j) {
   			
   			// Same as isEmailNull: the caller-supplied number is resolved with no parameters.
   			MessageRepository repository = getInstance();
   			return repository.getMessage(j);
   			
           }
           
           /**
			 * Message For Account Number Verification
			 * @return
			 */
			public static ServerMessage accountIdInvalid() {
				// Literal code with no parameters; invalidAccount and invalidAccountEntry use
				// named constants.
				MessageRepository repository = getInstance();
				return repository.getMessage(90433);
			}
		
		   public static ServerMessage duplicateCase() {
					
					// Literal code; duplicateCaseType uses DUPLICATE_CASE, so the two return
					// different messages.
					MessageRepository repository = getInstance();
					return repository.getMessage(90435);
				}
		   public static ServerMessage invalidTotalLoad() {
				
				// Same literal as totalloadshouldbegreaterthnnumberoflooms, so both factories
				// return the same message.
				MessageRepository repository = getInstance();
				return repository.getMessage(90436);
			}


									/**
									 * FA Characteristics Missing
									 * @return
									 */
									public static ServerMessage faCharsMissing(String faStatus,String faid_fs){
										   // FA status first, then the id, as two fields of
										   // FA_CHARS_MISSING.
										   MessageParameters parms = new MessageParameters();
												parms.addField(faStatus);
												parms.addField(faid_fs);
										MessageRepository repository = getInstance();
										return repository.getMessage(FA_CHARS_MISSING, parms);
									}
									
									public static ServerMessage faCharnotAval(String charId,String faid){
										
										MessageParameters parm = new MessageParameters();
										// faid is added before charId, the reverse of the
										// parameter order, so the FA id fills the first position
										// of INVALID_CHAR_TYPE.
										parm.addField(faid);
										parm.addField(charId);
										getInstance();
										return getInstance().getMessage(INVALID_CHAR_TYPE, parm);
										
									}
/*
 * divCheck
 */

public static ServerMessage  isMaxError(String message) {
	
	// The text is the single field of a literal-coded message.
	MessageParameters parms = new MessageParameters();
	parms.addField(message);
	MessageRepository repo =getInstance();
	return repo.getMessage(90335,parms);
	
}
public static ServerMessage fileError(String file) {
	// The file value is the single field of a literal-coded message.
	MessageParameters p= new MessageParameters();
	p.addField(file);
	MessageRepository repo =getInstance();
	return repo.getMessage(90334,p);
	}
public static ServerMessage freezableBsegExistsForAcct(String value) {
	// The value is the single field of a literal-coded message.
	MessageParameters p= new MessageParameters();
	p.addField(value);
	MessageRepository repo =getInstance();
	return repo.getMessage(91110,p);
}
public static ServerMessage notAllowedOldCase(String caseType,String acctType,String caseStatus) {
	// Case type, account type and case status as three fields in argument order.
	MessageParameters parms = new MessageParameters();
	parms.addField(caseType);
	parms.addField(acctType);
	parms.addField(caseStatus);
	MessageRepository repo =getInstance();
	return repo.getMessage(NOT_ALLOWED_OLD_CASE, parms);
}
public static ServerMessage  utilSANotFound() {
	// Literal code with no parameters; lpscSANotFound and brNotAllowed use the next two literals.
	MessageRepository repo = getInstance();
	return repo.getMessage(90142);
}
public static ServerMessage  lpscSANotFound() {
	// Literal code with no parameters.
	MessageRepository repo = getInstance();
	return repo.getMessage(90143);
}
public static ServerMessage  brNotAllowed() {
	// Literal code with no parameters.
	MessageRepository repo = getInstance();
	return repo.getMessage(90144);
}

public static ServerMessage noBookNumberAvailable(){
	// BOOK_NO_ALLOWED with no parameters.
	MessageRepository repo = getInstance();
	return repo.getMessage(BOOK_NO_ALLOWED);
}


public static ServerMessage sbmBillGenerationError(String str, String str2) {
	// Two raw strings in argument order into a literal-coded message; sbmBillFreezError has the
	// same shape.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(str);
	parms.addRawString(str2);
	return getInstance().getMessage(99900, parms);
}
public static ServerMessage sbmBillFreezError(String str, String str2) {
	// Two raw strings in argument order, with the next literal code.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(str);
	parms.addRawString(str2);
	return getInstance().getMessage(99901, parms);

}

/*
 * Meter Read Remark
 */

public static ServerMessage notFoundmeterReadRemark(String acctId) {
	// The account id is the single field of MR_REMARK_NOT_FOUND.
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(MR_REMARK_NOT_FOUND,p);
	}

/*
 * Validation For Alf Cty Change Especialy for AEC
 */

public static ServerMessage invalidCharValInput(){
	// Literal code with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(90178);
}

/*
 * SBM Residential Full Current Month SP Disconnected
 */

/**
 * SP is Temp DisConnected in CCB
 */
public static ServerMessage sbmSPInTempDisconnectedStateAnd180DaysOver(String acctId) {
	// The account id is the single field of a literal-coded message; the next method uses the
	// following literal.
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(99906, p);
}

/**
 * SP is Temp DisConnected in CCB
 */
public static ServerMessage sbmSPInTempDisconnectedState(String acctId) {
	// The account id is the single field of a literal-coded message.
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(99907, p);
}

public static ServerMessage sbmUGDetailsRequired() {
	// Literal code with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(90633);
}

public static ServerMessage inValidUserForUpdateSBMExtract() {
	// Literal code with no parameters.
	MessageRepository repository = getInstance();
	return repository.getMessage(90632);
}

/**
 * RDF Warning
 */
public static ServerMessage rdfWarning(String acctId) {
	// The account id is the single field of a literal-coded message.
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(90475, p);
}
/**
 * Invalid DIV or SDO Char for NR Fr TD User Security
 */
public static ServerMessage invalidDivSdoCharForUser() {
	// USRCHAR_NOTFOUND with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(USRCHAR_NOTFOUND);
}	

/**
 * User Characteristic already exists for NR Fr TD User Security
 */

public static ServerMessage userCharExistForUser() {
	// USRCHAR_Exist is used as spelled, with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(USRCHAR_Exist);
}	

public static ServerMessage charNotFoundForCaseType() {
	// CHAR_NotExist is used as spelled, with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(CHAR_NotExist);
}	

	
	/**
	 * Invalid Data Access Id for NR Fr TD User Security
	 */
	public static ServerMessage invalidDataAccessIDForUser() {
		// Literal code with no parameters.
		MessageRepository repo =getInstance();
		return repo.getMessage(90809);
	}	

/*
 * Meter Config Validation for NR Fr TD User Security
 */


public static ServerMessage InvalidMeterConfig() {
			// INCORRECT_CONFIGURATION with no parameters; InvalidMtrConfig uses
			// OUTDATED_METER_CONFIGURATION.
			MessageRepository repo =getInstance();
			return repo.getMessage(INCORRECT_CONFIGURATION);
	}

public static ServerMessage sbmMachineUploadData(String machineId, int serialNumber) {
	// Machine id as a raw string, then the serial number as an ICU BigDecimal; serial 12 becomes
	// the exact decimal 12.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(machineId);
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99912, parms);
}

public static ServerMessage sbmMachineExists(int serialNumber) {
	// Only the serial number is passed, as an ICU BigDecimal.
	MessageParameters parms = new MessageParameters();
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99913, parms);
}

public static ServerMessage sbmMachineSpaceError(String machineId, int serialNumber) {
	// Same two-parameter shape as sbmMachineUploadData, with the next literal code.
	MessageParameters parms = new MessageParameters();
	parms.addRawString(machineId);
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99914, parms);
}
public static ServerMessage sbmMachineRecordNotFound(int serialNumber) {
	// Only the serial number, as an ICU BigDecimal, for a literal-coded message.
	MessageParameters parms = new MessageParameters();
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99915, parms);
}
public static ServerMessage sbmMachineIdUpdated() {
	// Literal code with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(99916);
}

public static ServerMessage invalidBookNoSDO() {
	// BOOKNO_INVALID_SDO with no parameters.
	MessageRepository repo = getInstance();
	return repo.getMessage(BOOKNO_INVALID_SDO);
}

public static ServerMessage totalAmountZero(){
	   
	// Literal code with no parameters.
	MessageRepository repo =getInstance();
		return repo.getMessage(90136);
	}


public static ServerMessage InvalidInstalment() {
	// NOT_VALID_INSTALLMENT with no parameters.
	MessageRepository repo =getInstance();
	return repo.getMessage(NOT_VALID_INSTALLMENT);
    }

//Amount should be negated when amount not entered in previous full version 
         public static ServerMessage amountToNegateValidate(BigDecimal amntToNegat,Boolean validate) {
         MessageRepository repo = getInstance();
    	// The flag chooses the code: false gives the literal-coded message, true gives
    	// AMOUNT_TO_NEGATE_EQUAL_TOT_AMNT. The comparison unboxes the Boolean, so callers must
    	// pass a non-null value.
    	if(validate==false)
         	    	return repo.getMessage(90140);
         	     	else
        		 return repo.getMessage(AMOUNT_TO_NEGATE_EQUAL_TOT_AMNT);
    	 	
            }
         
         public static ServerMessage saRequiredNotFound() {
        	// Literal code with no parameters.
        	MessageRepository repo =getInstance();
 			return repo.getMessage(90483); 
         }
         
         public static ServerMessage invalidCharNewMF() {
 			MessageParameters parms = new MessageParameters();
 			MessageRepository repo =getInstance();
 			// INVLID_CHAR_NEWMF is resolved from its code alone.
 			return repo.getMessage(INVLID_CHAR_NEWMF);
         }
         
         public static ServerMessage notValidLoad() {
        	 // Literal code with no parameters.
        	 MessageRepository mRepo =getInstance();
        	 return mRepo.getMessage(90708);
         }
         
         public static ServerMessage invalidCharNewMFValu() {
 			MessageParameters parms = new MessageParameters();
 			MessageRepository repo = getInstance();
 			// INVLID_CHAR_NEWMF_VAL is resolved from its code alone.
 			return repo.getMessage(INVLID_CHAR_NEWMF_VAL);
         }

         public static ServerMessage inService() {
 			// METER_IN_SERVICE with no parameters.
 			MessageRepository repo = getInstance();
 			return repo.getMessage(METER_IN_SERVICE);
         }

         
         /*************Validation*****************************/
        public static ServerMessage adjAmountInValid() {
    			// ADJ_AMT_INVALID with no parameters.
    			MessageRepository repo = getInstance();
    			return repo.getMessage(ADJ_AMT_INVALID);
        }
        
public static ServerMessage meterTypeInValid(String acctId,String meterType) {
    // Account id then meter type, both as raw strings, into METER_TYPE_INVALID.
    MessageParameters parms = new MessageParameters();
    parms.addRawString(acctId);
    parms.addRawString(meterType);
    MessageRepository repo =getInstance();
    return repo.getMessage(METER_TYPE_INVALID, parms);
}

public static ServerMessage notAbleToUpdate() {
	MessageParameters parms = new MessageParameters();
    MessageRepository repo =getInstance();
    // An empty parameter set is passed with UPDATE_INVALID.
    return repo.getMessage(UPDATE_INVALID, parms);
}

         /*
          * Prepaid Business Rule Validation
          */
         public static ServerMessage totalLoadRangeForPrepaid() {
        	 // TOTAL_LOAD_RANGE_PREPAID with no parameters.
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(TOTAL_LOAD_RANGE_PREPAID);
         }
         public static ServerMessage typeConnectionMandatory() {
       	 // TYPE_OF_CONNECTION_MANDATORY with no parameters.
       	 MessageRepository repo = getInstance();
       	return repo.getMessage(TYPE_OF_CONNECTION_MANDATORY);
         }
         
         public static ServerMessage checkMtrTypeForPrepaid() {
       	 // CHECK_MTR_TYPE_FOR_PREPAID with no parameters.
       	 MessageRepository repo = getInstance();
       	return repo.getMessage(CHECK_MTR_TYPE_FOR_PREPAID);
        }
         public static ServerMessage typeOfConnection() {
          	 // TYPE_OF_CONNECTION with no parameters; invalidtypeOfConnection uses
          	 // INVALID_TYPE_OF_CONNECTION.
          	 MessageRepository repo = getInstance();
          	return repo.getMessage(TYPE_OF_CONNECTION);
         }
         
         public static ServerMessage invalidtypeOfConnection() {
        	 // INVALID_TYPE_OF_CONNECTION with no parameters.
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(INVALID_TYPE_OF_CONNECTION);
         	}
         public static ServerMessage notSbmBillCycle() {
        	 // NOT_SBM_BILLCYCLE with no parameters.
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(NOT_SBM_BILLCYCLE);
         	}
         public static ServerMessage prepaidLoadUnit() {
        	 // PREPAID_LOAD with no parameters.
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(PREPAID_LOAD);
        	 
        }

          public static ServerMessage invalidDateOrTime() {
		        // INVALID_DT_OR_TM with no parameters.
		        MessageRepository repo = getInstance();
		        return repo.getMessage(INVALID_DT_OR_TM);
         }

		  public static ServerMessage caseCanNotBeCompleted() {
			    // CASE_CANT_COM with no parameters.
			    MessageRepository repo = getInstance();
			    return repo.getMessage(CASE_CANT_COM);
		  }
		  public static ServerMessage closingBillExist() {
		        // CLOSING_BILL_EXIST with no parameters.
		        MessageRepository repo = getInstance();
		        return repo.getMessage(CLOSING_BILL_EXIST);
		    }
	
		  public static ServerMessage invalidAccountOnDivision() {
			  // INVALID_ACCT_ON_DIVISION with no parameters.
			  MessageRepository repo = getInstance();
		      return repo.getMessage(INVALID_ACCT_ON_DIVISION);
		    }

		  
		  public static ServerMessage invalidAdharNo(){
			  // INVALID_ADHARNO with no parameters; the rejected number is not passed in.
			  MessageRepository mRepo = getInstance();
			  return mRepo.getMessage(INVALID_ADHARNO);
		  }
		  
		  public static ServerMessage wrongMonth() {
			  // WRONG_MONTH with no parameters.
			  MessageRepository repo = getInstance();
			  return repo.getMessage(WRONG_MONTH);
		   }
		  public static ServerMessage wrongOffPayBill() {
			  // WRONG_PAY_OFF_BILL with no parameters.
			  MessageRepository repo = getInstance();
			  return repo.getMessage(WRONG_PAY_OFF_BILL);
		   }
		  public static ServerMessage notLatestBill() {
			  // NOT_LATEST_BILL with no parameters.
			  MessageRepository repo = getInstance();
			  return repo.getMessage(NOT_LATEST_BILL);
		   }
		  
		  public static ServerMessage wrongBookNumber() {
			  // WRONG_BOOK_NUMER is used as spelled, with no parameters.
			  MessageRepository repo = getInstance();
			  return repo.getMessage(WRONG_BOOK_NUMER);
		   }
		   
		  //****** Security Enhancement *********//
		  public static ServerMessage invalidCustTypPrepaid() {
				   // INVALID_CUST_TYPE_FOR_PREPAID with no parameters.
				   MessageRepository repo = getInstance();
				   return repo.getMessage(INVALID_CUST_TYPE_FOR_PREPAID);
		 }
		  public static ServerMessage invalidTrustAccount() {
			   // INVALID_TRUST_ACCTOUNT is used as spelled, with no parameters.
			   MessageRepository repo = getInstance();
			   return repo.getMessage(INVALID_TRUST_ACCTOUNT);
		 }
		  public static ServerMessage invalidCustClass(String parm1) {
				// One field into a literal-coded message; invalidCustomerClass uses
				// INVALD_CUSTOMER_CLASS for a similar one-field message.
				MessageParameters mps = new MessageParameters();
				mps.addField(parm1);
				MessageRepository repo =getInstance();
				return repo.getMessage(90823,mps);
			}
	     public static ServerMessage invalidSaStartDt() {
			// INVALID_SA_START_DT with no parameters; the next method covers the bill-date
			// variant.
			MessageRepository repo =getInstance();
			return repo.getMessage(INVALID_SA_START_DT);
		}
	     
	     public static ServerMessage invalidSaStartBillDt() {
				// INVALID_SA_START_BILL_DT with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_SA_START_BILL_DT);
			}
	     
	     public static ServerMessage paySecurityAmount() {
				// PAY_SECURITY_AMT is returned without the amount.
				MessageRepository repo =getInstance();
				return repo.getMessage(PAY_SECURITY_AMT);
			}
	     public static ServerMessage hvMFErrorMsg() {
				// HV_MF_ERROR_MSG with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(HV_MF_ERROR_MSG);
			}
	     public static ServerMessage validateSupplyType() {
				// VALIDATE_SUPPLY_TYPE_ERR with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(VALIDATE_SUPPLY_TYPE_ERR);
			}
	     public static ServerMessage validateMtrCFGType() {
				// VALIDATE_MTR_CFG_TYPE_ERR with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(VALIDATE_MTR_CFG_TYPE_ERR);
			}
	     public static ServerMessage validateMtrType() {
				// VALIDATE_MTR_TYPE_ERROR with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(VALIDATE_MTR_TYPE_ERROR);
			}
	     
	     public static ServerMessage validateLoomCharVal() {
				// VALIDATE_LOOM_CHAR_ERROR with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(VALIDATE_LOOM_CHAR_ERROR);
			}
	    public static ServerMessage govSubSidyNotAllowed() {
				// GOV_SUBSIDY_NOT_ALLOWED with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(GOV_SUBSIDY_NOT_ALLOWED);
			}
	     public static ServerMessage eistingSDAgreatethanNewSAD() {
				// Literal code with no parameters; neither deposit amount is passed in.
				MessageRepository repo =getInstance();
				return repo.getMessage(99655);
			}
	     
	     public static ServerMessage notASmartMeter(){
				// NOT_A_SMART_MTR with no parameters; notPostpaidMeter uses NOT_A_POSTPAID_MTR.
				MessageRepository repo =getInstance();
				return repo.getMessage(NOT_A_SMART_MTR);
			}
	     public static ServerMessage invalAcctForbilldisplay() {
				// INVALID_ACCT_FOR_BILLDISPLAY with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_ACCT_FOR_BILLDISPLAY);
	    }
	     public static ServerMessage noServiceForTC() {
				// INV_REQ_FORTC with no parameters; the next two methods use the other TC
				// constants.
				MessageRepository repo =getInstance();
				return repo.getMessage(INV_REQ_FORTC);
	    }
	     public static ServerMessage charsMissingForTC() {
				// MISSING_CHARS_FORTC with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(MISSING_CHARS_FORTC);
	    }
	     public static ServerMessage invalidExtDateForTC() {
				// INVALID_EXTDATE_FORTC with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_EXTDATE_FORTC);
	    }
	     
	     
			public  static ServerMessage caseAlreadyCloseforAccount(String second){
				// One field into CASE_CLOSE_ALRAEDY_ACCT; mirrors caseAlreadyOpenforAccount.
				MessageParameters p = new MessageParameters();
				p.addField(second);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(CASE_CLOSE_ALRAEDY_ACCT, p);
				  
		   	  }
			public  static ServerMessage invalidAccountValidationGen(String second, String third){
				// second then third as two fields of AMT_VAL_GEN; the Gen2 and Gen3 variants below
				// differ only in code.
				MessageParameters p = new MessageParameters();
				p.addField(second);
				p.addField(third);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(AMT_VAL_GEN, p);
			  }
			public static ServerMessage invalidAdjustmentVal(String adjVal) {
				// The value is the single field of ADJ_VAL_GEN.
				MessageParameters p = new MessageParameters();
				p.addField(adjVal);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(ADJ_VAL_GEN, p);
			 }
			public static ServerMessage invalidAccountValidationGen2(String second, String third) {
				// Two fields in argument order into AMT_VAL_GEN2.
				MessageParameters p = new MessageParameters();
				p.addField(second);
				p.addField(third);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(AMT_VAL_GEN2, p);
			}
			public static ServerMessage invalidAccountValidationGen3(String second, String third) {
				// Two fields in argument order into AMT_VAL_GEN3.
				MessageParameters p = new MessageParameters();
				p.addField(second);
				p.addField(third);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(AMT_VAL_GEN3, p);
			}
			public static ServerMessage invalidOffCycleBill() {
				// INVALID_OFFCYCLE_BILL with no parameters; pendingOffCycleBill uses
				// PENDING_OFF_CYCLE_BILL.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_OFFCYCLE_BILL);
			}
			public static ServerMessage invalidReq() {
				// INVALID_REQ_FORBILLONHOLD with no parameters.
				MessageRepository repo =getInstance();
				  return repo.getMessage(INVALID_REQ_FORBILLONHOLD);
			}
			public static ServerMessage invalidCaseOpen() {
				// SECURITY_CASE_OPEN is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(SECURITY_CASE_OPEN);
				//Invalid case is open in CCB.
			}
			public static ServerMessage invalidSecureCurrBal() {
				// BAL_SHLD_ZERO with no parameters; neither balance is passed in.
				MessageRepository repo =getInstance();
				return repo.getMessage(BAL_SHLD_ZERO);
				//Secure Currency Balance is not equal to Security Deposit Collected.
			}
			 public static ServerMessage invalidDiffSA() {
			     // Literal code with no parameters.
			     MessageRepository repo =getInstance();
			     return repo.getMessage(99703);
			   //Invalid difference SA in CCB.
		}
			 public static ServerMessage currentAmtOfDepSa() {
				    MessageParameters parms = new MessageParameters();
				    MessageRepository repo =getInstance();
				    // CURRENT_AMT_OF_DEPSA is resolved from its code alone.
				    return repo.getMessage(CURRENT_AMT_OF_DEPSA);
				   //Deposit SA current balance is not matching with process SA secure current balance.
			 }
			 
			 public static ServerMessage depSaNotActice() {
				    MessageParameters parms = new MessageParameters();
				    MessageRepository repo =getInstance();
				    // DEP_SA_NOTACTIVE is resolved from its code alone.
				    return repo.getMessage(DEP_SA_NOTACTIVE);
				   //Deposit SA should be Active for changing Deposit SA to Payment Refund.
			 }
			 public static ServerMessage invalidPrincipalValidationGen() {
			     // PRIN_VAL_GEN with no parameters.
			     MessageRepository repo =getInstance();
			     return repo.getMessage(PRIN_VAL_GEN);
			   //Invalid process type is PRINCIPAL_VALIDATION_GEN
			  }
		     public static ServerMessage invalidSaSpDetails() {
			     // INVALID_SASP_CHECK with no parameters.
			     MessageRepository repo =getInstance();
			     return repo.getMessage(INVALID_SASP_CHECK);
			   //Invalid SA/SP details found in CCB
			  }
		     public static ServerMessage invalidHowToUseFlg() {
			     // HOW_TO_USE_CHK with no parameters.
			     MessageRepository repo =getInstance();
			     return repo.getMessage(HOW_TO_USE_CHK);
			   //Invalid how to use flag for DE process type
			  }
		     public static ServerMessage invalidUsageTypeFlg() {
			     // USAGE_TYPE_CHK with no parameters.
			     MessageRepository repo =getInstance();
			     return repo.getMessage(USAGE_TYPE_CHK);
			   //Invalid usage type flag for DE process type
			  }
		     public static ServerMessage createBillFirst() {
			       // CREATE_BILL_FIRST with no parameters.
			       MessageRepository repo =getInstance();
			       return repo.getMessage(CREATE_BILL_FIRST);
			//Creating Bill First!
			  }

		     
		     //Security Enhancement CCB Ext
			public static ServerMessage ammountMismatch() {
					// Literal code with no parameters; the amounts involved are not passed in.
					MessageRepository repo =getInstance();
					return repo.getMessage(92501);
			    }

			public static ServerMessage charValueMismatch() {
					// CHAR_VALUE_MATCHED is the constant used, whatever the method name suggests.
					MessageRepository repo =getInstance();
					return repo.getMessage(CHAR_VALUE_MATCHED);
			    }

			public static ServerMessage notPostpaidMeter() {
				// NOT_A_POSTPAID_MTR with no parameters.
				MessageRepository repo =getInstance();
			    return repo.getMessage(NOT_A_POSTPAID_MTR);

			    }

			public static ServerMessage auditAlert() {
				// Audit_ALERT is used as spelled, with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(Audit_ALERT);
			    } 
			public static ServerMessage badRequestReceived() {
				// BAD_REQUEST_RECEVD is used as spelled, with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(BAD_REQUEST_RECEVD);
			    }

			public static ServerMessage panNumberVaidation(String parm1) {
				// The value is the single field of INVALID_PAN_NUMBER.
				MessageParameters mps = new MessageParameters();
				mps.addField(parm1);
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_PAN_NUMBER, mps);
			}
			
			public static ServerMessage billRevValidationforJE() {
				// NOT_A_VALID_USER_BR is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(NOT_A_VALID_USER_BR);
				//Allow only one bill revision for Jr engineer user group.
			}
			
			public static ServerMessage NotAllowForNewDep() {
				// NOT_ALLOWED_DEPCONTRL is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(NOT_ALLOWED_DEPCONTRL);
				//Not allow to create new deposit service Agreement.
			}

			public static ServerMessage brSelectBillVAl() {
				// BR_SELECT_BILL with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(BR_SELECT_BILL);
			}
			
			public static ServerMessage noReqSaFound() {
				// NO_REQ_SA_FOUND with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(NO_REQ_SA_FOUND);
			}
			public static ServerMessage noBillIdFound() {
				// NO_BILL_ID_FOUND with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(NO_BILL_ID_FOUND);
			}
			/*
			 * Occupancy Cert
			 */
			public static ServerMessage noRecordFoundForTCS() {
				// NO_RECORDFOR_TCSTAX with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(NO_RECORDFOR_TCSTAX);
			}
			
			public static ServerMessage wssErrorMsgForBillRevision() {
				// BR_FROM_WSS_MSG with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(BR_FROM_WSS_MSG);
			}
			public static ServerMessage noRegistratonForPDCase() {
				// Literal code resolved from the number alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(99518);
				//Registration is not created for PD service type.
			}
			public static ServerMessage charNotFoundInSP() {
				// CHAR_NOT_FOUND is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(CHAR_NOT_FOUND);
				//does not contain any service point characteristics. 
			}
			public static ServerMessage ErrorMsgForBillRevision() {
				// BILL_REVISION_ERROR_MSG is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(BILL_REVISION_ERROR_MSG);
				//Bill revised successfully for this month.
			             //Bill revised successfully.
			}
			public static ServerMessage SPFoundAbolished() {
				// SP_Found_Abolished is used as spelled, with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(SP_Found_Abolished);
				//Service Point found as abolished.
			}
			
			public static ServerMessage notAvgCeilBill() {
				// NOT_AVG_CEIL_BILL is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(NOT_AVG_CEIL_BILL);
				//Order Of ravelling is different.
			}
			public static ServerMessage PayAllGST(String ccbMin, String ccbmAx) {
				// ccbMin is added before ccbmAx, so the lower bound takes the first position of
				// the literal-coded message.
				MessageParameters mps = new MessageParameters();
				mps.addField(ccbMin);
				mps.addField(ccbmAx);
				MessageRepository repo =getInstance();
				return repo.getMessage(99590,mps);
				//New Connection/ Change of Occupancy feature is allowed only till AAAAAAAA and AAAAAAAA, not applicable for GST period.
			}
			public static ServerMessage boStatusCd() {
				// Literal code resolved from the number alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(13446);
				//BO Status is not generated by CCB.
				//BO Status not found.
			}
			/*
			 * Get Discon RCN Details After Discon Recollection Case is Completed.
			 */
			public static ServerMessage noTempConnectionSM() {
				// No_TEMPCONN_SMARTMTR is resolved from its code alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(No_TEMPCONN_SMARTMTR);
				//No Temporary disconnection found for Recollection Case.
			}
			
			public static ServerMessage dataExistAlready() {
				// Literal code resolved from the number alone.
				MessageRepository repo =getInstance();
				return repo.getMessage(99608);
				//Data Exist Alredy for correction model.
			}
			

			public static ServerMessage unableIntitiatingBR() {
				// Literal code with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(99622);
			}
			

			public static ServerMessage eligibilityOfInstalment() {
				// ELIGIBILITY_INSTALMENT with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(ELIGIBILITY_INSTALMENT);
			}
			

			public static ServerMessage ConsumerNotFound() {
				// CONSUMER_NOT_FOUND with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(CONSUMER_NOT_FOUND);
			}
			

			public static ServerMessage invalidLpscUtiltyAmountForOTS() {
				// UTILITY_LPSC_AMT_VAL_OTS with no parameters; the amount is not passed in.
				MessageRepository repo = getInstance();
				return repo.getMessage(UTILITY_LPSC_AMT_VAL_OTS);
			}
			
			public static ServerMessage downPaymentAmountForOTS() {
				// DWN_PAYAMT_VAL_OTS with no parameters.
				MessageRepository repo = getInstance();
				return repo.getMessage(DWN_PAYAMT_VAL_OTS);
			}
			public static ServerMessage waveofadj() {
				// WAVEOF_ADJUSTMENT with no parameters.
				MessageRepository repo = getInstance();
				return repo.getMessage(WAVEOF_ADJUSTMENT);
			}
			
			public static ServerMessage pendingOffCycleBill() {
				// PENDING_OFF_CYCLE_BILL with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(PENDING_OFF_CYCLE_BILL);
			}
			
			public static ServerMessage stcodeval() {
				// STCODE_VAL with no parameters; stcodeload uses STCODE_LOAD.
				MessageRepository repo =getInstance();
				return repo.getMessage(STCODE_VAL);
			}
			public static ServerMessage stcodeload() {
				// STCODE_LOAD with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(STCODE_LOAD);
			}
			public static ServerMessage wrongSTSlected() {
				// Literal code with no parameters; the wrong-selection factories that follow use
				// named constants.
				MessageRepository repo =getInstance();
				return repo.getMessage(90045);
			}
			public static ServerMessage wrongCatSlected() {
				// INVALID_REQ_CAT with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_REQ_CAT);
			}
			public static ServerMessage wrongCusClassSelected() {
				// INVALID_REQ_CLASS with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_REQ_CLASS);
			}
			public static ServerMessage wrongAccountSelected() {
				// INVALID_ACCT_SELECTED with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_ACCT_SELECTED);
			}
			public static ServerMessage wrongMeterReadSourceSelected() {
				// INVALID_MRSOURCE_SELECTED with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(INVALID_MRSOURCE_SELECTED);
			}
			
			public static ServerMessage saDateUptoMsg() {
				// SA_DATE_UPTO with no parameters.
				MessageRepository repo =getInstance();
				return repo.getMessage(SA_DATE_UPTO);
			}
			public static ServerMessage supplyTypeErrorMsg() {
				// SUPPLY_TYPE_NOT_PRESENT with no parameters; validateSupplyType and
				// existSupplyType use other codes.
				MessageRepository repo =getInstance();
				return repo.getMessage(SUPPLY_TYPE_NOT_PRESENT);
			}
							
		}
