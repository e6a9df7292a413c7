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
	 * Single instance shared by every static factory below. getMessage is an instance method
	 * defined above this class, so each factory fetches this object first. It stays null until
	 * getInstance is first called.
	 */
	private static MessageRepository instance;
    
    /**
	 * @return the instance
	 */
	static MessageRepository getInstance() {
	    // Created on the first call and reused afterwards, so every factory in this class asks the
	    // same object for its message.
	    if(null == instance)
	    	instance = new MessageRepository();
		return instance;
	}

	
	/**
	 * Fills message 10000 with five values. They are substituted in the order of the addField
	 * calls, so param1 is the first value and param5 the fifth. All five are always added, even
	 * when the message text uses fewer.
	 */
	public static ServerMessage customMessage(String param1,String param2,String param3,String param4,String param5){
    	MessageParameters parms1 = new MessageParameters();
    	parms1.addField(param1);
    	parms1.addField(param2);
    	parms1.addField(param3);
    	parms1.addField(param4);
    	parms1.addField(param5);

    	return getInstance().getMessage(10000, parms1);
    	
    }
   /*
    * mobile_format
    */
   public static ServerMessage mobile_format(String invalid){
    	MessageParameters parm = new MessageParameters();
    	// addRawString puts the text in exactly as given. Factories that use addField add a
    	// different kind of parameter, so moving a value from one call to the other can change how
    	// it is shown.
    	parm.addRawString(invalid);
    	return getInstance().getMessage(90332, parm);
    	
    }/*
    * mobile_enter
    */
   public static ServerMessage mobile_enter(String otpsms_mobile){
   	MessageParameters parm = new MessageParameters();
   	parm.addRawString(otpsms_mobile);
   	return getInstance().getMessage(90331, parm);
   	
   }
 
   /*
    * otpMessage
    */
   public static ServerMessage otpMessage (String otp){
      	MessageParameters parm = new MessageParameters();
      	parm.addRawString(otp);
      	return getInstance().getMessage(99918, parm);
      	
      }
	public static ServerMessage pleaseEnterValidAccount(){
		MessageRepository mRepo = MessageRepository.getInstance();
		return mRepo.getMessage(90071);
		
	}
	
public static ServerMessage validServicePointNotFound(){
		
		MessageRepository mRepo = getInstance();
		return mRepo.getMessage(90072);
		
	}

/*
 * Field Description Checker
 */
public static ServerMessage fieldDescCheck(){
	MessageRepository repo =getInstance();
	return repo.getMessage(90159);
}

/*
 * Pending Stop
 */
public static ServerMessage pending_stop(String stop){
	MessageParameters parms = new MessageParameters();
	parms.addField(stop);
	MessageRepository repo =getInstance();
	return repo.getMessage(90160, parms);
}

/*
 * final bill
 */
public static ServerMessage final_bill(String stop){
	MessageParameters parms = new MessageParameters();
	parms.addField(stop);
	MessageRepository repo =getInstance();
	return repo.getMessage(90249, parms);
}

/*
 * pending amount
 */
public static ServerMessage pending_amount(String pendingAmt){
	MessageParameters parms = new MessageParameters();
	parms.addField(pendingAmt);
	MessageRepository repo =getInstance();
	return repo.getMessage(90333, parms);
}


/*
 * Adjustment control parameter threshold
 */
public static ServerMessage transferAdjThreshold(String param1,String param2){
	// param1 becomes the first substitution value and param2 the second.
	MessageParameters parms = new MessageParameters();
	parms.addField(param1);
	parms.addField(param2);

	MessageRepository repo =getInstance();
	return repo.getMessage(92503, parms);
}
public static ServerMessage invalidSaStop() {
	MessageRepository repository = getInstance();
	return repository.getMessage(90134);
}

public static ServerMessage  caseNotAllowed() {
	MessageRepository repository = getInstance();
	return repository.getMessage(90876);
}

public static ServerMessage  invalidworkdate(String stop){
	MessageParameters parms = new MessageParameters();
	parms.addField(stop);
	MessageRepository repo =getInstance();
	return repo.getMessage(90248, parms);
}


public static ServerMessage  invalidNewTown() {
	
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(90068);
	
}

public static ServerMessage  invalidBookNo() {
	
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(90069);
	
	}

public static ServerMessage groupIdCharNotFoundOnAccountChar() {
	
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(90070);
	
}
	
	

public static ServerMessage readOutType() {
	MessageRepository repo = getInstance();
	return repo.getMessage(98621);
}

public static ServerMessage ServiceNoExist() {
	MessageParameters parms = new MessageParameters();
	MessageRepository repo = getInstance();
	return repo.getMessage(92008);
}

public static ServerMessage InvalidSaAdj(String param){
	MessageParameters parms =new MessageParameters();
	parms.addField(param);
	MessageRepository repo =getInstance();
	return repo.getMessage(90066,parms);
	
}

public static ServerMessage AdjustmentNotAllowedOnSA() {
	
	MessageRepository mRepo = getInstance();
	return mRepo.getMessage(90067);
	
}

public static ServerMessage  newConectionCaseOrderPostalMaxLengthValidation() {
	MessageRepository repo =getInstance();
	return repo.getMessage(91115);
}
public static ServerMessage  offSeasonDateComparison() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93933);
}
public static ServerMessage  moreThanOneNonZeroValueForLoad() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93934);
}
public static ServerMessage  inputLoadErrorValue() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93935);
}
public static ServerMessage  seasonMaximumDemand() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93936);
}

public static ServerMessage ServiceAgreeMentNotFound() {
	MessageRepository repository = getInstance();
	return repository.getMessage(99401);
}
public static ServerMessage moreUtilitySa() {
	MessageRepository repository = getInstance();
	return repository.getMessage(99402);
}

public static ServerMessage activeSaNotAvailable() {
	MessageRepository repository = getInstance();
	return repository.getMessage(99403);
}

/*
 * SD Payment record
 */
public static ServerMessage isSecDepZeroOrNegative() {
	MessageParameters parms = new MessageParameters();
	MessageRepository repo =getInstance();
	return repo.getMessage(90916);
}

public static ServerMessage validateBadgeNumLength() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90912);
	
}

public static ServerMessage validateSrNumLength() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90913);
}

public static ServerMessage anyNewCharValue() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90914);
}

public static ServerMessage isNumberOrDecimal() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90911);
}

public static ServerMessage moreThanOneUtilitySa() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93007);
}
public static ServerMessage SaNotFound() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93001);
}
public static ServerMessage activeSaNotFound() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93011);
}
public static ServerMessage existSupplyType() {
	MessageRepository repo =getInstance();
	return repo.getMessage(92009);
}
public static ServerMessage servProcessActive() {
	MessageRepository repository = getInstance();
	return repository.getMessage(92007);
}

/*
 * Invalid Town
 */
public static ServerMessage invalidTown() {
	
	MessageRepository repo =getInstance();
	return repo.getMessage(90616);
	
}

public static ServerMessage batchParam(){
	MessageRepository repo =getInstance();
	return repo.getMessage(92004);
}
public static ServerMessage multipleValueExistsForSameCharactersticType(String parm) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(parm);
	return getInstance().getMessage(92006,parms);
}

public static ServerMessage sbmBsegNotInFreezedFreezableStatus(String parm) {
	MessageParameters parms = new MessageParameters();
	parms.addField(parm);
	MessageRepository repo =getInstance();
	return repo.getMessage(92228,parms);
}
public static ServerMessage notValidNoOfSa(String parm) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(parm);
	return getInstance().getMessage(92230, parms);
}
public static ServerMessage siteInfoParamValidationFails() {
	MessageParameters parms = new MessageParameters();
	return getInstance().getMessage(92231);
}
public static ServerMessage offlinePaymentRecordValidationFails(String parm) {
	MessageParameters parms= new MessageParameters();
	parms.addField(parm);
	MessageRepository repo =getInstance();
	return repo.getMessage(92232,parms);
}
public static ServerMessage notValidUser(String parm) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(parm);
	return getInstance().getMessage(92233, parms);
}
public static ServerMessage duplicateOfflPaymnetId(String parm) {
	MessageParameters parms= new MessageParameters();
	parms.addField(parm);
	MessageRepository repo =getInstance();
	return repo.getMessage(92234,parms);
}

/*
 * msg for Invalid Date
 */
	public static ServerMessage invalidRegDate() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90618);
		
	}
/*
 * msg for Invalid Lpsc Amt	
 */	
	
public static ServerMessage invalidLpscAmt() {
	
	MessageRepository repo =getInstance();
	return repo.getMessage(90617);
	
}
/*
 * msg for Invalid category	
 */
public static ServerMessage invalidCategory() {
	
	MessageRepository repo =getInstance();
	return repo.getMessage(90619);
	
}	


	public static ServerMessage noContactNoAvailable() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90450);
	}

	/*
	 * arrear address change sub utility
	 */
	public static ServerMessage arrearAmountExists() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90509);
	}
	
	public static ServerMessage utilSAAmountExists() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90502);
	}
	
	public static ServerMessage lastBillNotFound() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90503);
	}
	public static ServerMessage noOfLedIsMissing() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90504);
	}
	public static ServerMessage noOfLedIsNotEligible() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90505);
	}
	public static ServerMessage billNotPaid() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90506);
	}
	public static ServerMessage caseInitiated() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90508);
	}
	
	public static ServerMessage costShouldBeNumeric() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90507);
	}

	
public static ServerMessage isNumber() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90815);
		
}

public static ServerMessage invalidBookNoSDOCombination() {
	
	MessageRepository repo =getInstance();
	return repo.getMessage(90816);
	
}

public static ServerMessage accessGroupNotFound() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90817);
	
}

public static ServerMessage incorrectServiceCycle() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90819);
}

public static ServerMessage newCoonectionInOpenState() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90818);
}

/*
 * meterconfig 
 */
public static ServerMessage invalidCharValForCharType() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90814);
	
}
public static ServerMessage isNumberOrCharacterInUpperCase() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90813);
}

public static ServerMessage InvalidMtrConfig() {
	MessageRepository repo =getInstance();
	return repo.getMessage(91144);
}

public static ServerMessage checkReadType() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90895);
}
public static ServerMessage checkMtrConfig() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90894);
}
public static ServerMessage activeServiceAgreement() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90888);
}
public static ServerMessage activeServicePoint() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90889);
}
public static ServerMessage onlyOneServicePoint() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90890);
}
public static ServerMessage leftValue() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90891);
}
public static ServerMessage rightValue() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90892);
}
public static ServerMessage selectedRegister() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90893);
}

/*
 * invalidMiscAdjAmt
 */
public static ServerMessage invalidMiscAdjAmt(String amt) {
	MessageParameters parms = new MessageParameters();
	parms.addField(amt);
	MessageRepository repo =getInstance();
	return repo.getMessage(90598, parms);
}

/**
 * Adds two parameters of different kinds: the string first, then the number.
 */
public static ServerMessage sbmMachineEffEndDateError(String str,int num){
	   MessageParameters parm = new MessageParameters();
		parm.addRawString(str);
		// This BigDecimal is the ICU class named in the imports. It is built exactly from the int
		// with no fraction, so 15 stays 15 and -3 stays -3.
		parm.addBigDecimal(new BigDecimal(num));
		return getInstance().getMessage(99917, parm);
}

public static ServerMessage invalidCtPtratio() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93255);
}
public static ServerMessage selectCtPtRatio() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93288);
}
public static ServerMessage errorForBlankValue() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93177);
}
public static ServerMessage invalidWorkDateAndTime() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93812);
	
}
public static ServerMessage billAfterDateGreaterThanCurrentDate() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93919);
	
}

public static ServerMessage adminFlagStatus() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93909);
	
}
public static ServerMessage billAfterAndCommentsBlank() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93100);
	
}

public static ServerMessage billAfterdateValidate() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93945);
	
}

public static ServerMessage commentsValidate() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93955);
	
}

public static ServerMessage actionValidate() {
	MessageRepository repo =getInstance();
	return repo.getMessage(93109);
	
}

/*
 * case Bank Number Validation
 */
public static ServerMessage caseBankTwice() {
	MessageRepository repo =getInstance();
	return repo.getMessage(99910);
	
}
/*
 * tender Bank Number Validation
 */
public static ServerMessage cashTenderTwice() {
	MessageRepository repo =getInstance();
	return repo.getMessage(99911);
	
}

/*
 * case micrId Validation
 */
public static ServerMessage micrIdValidation() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90156);
	
}

public static ServerMessage micrIdRequired() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90154);
	
}
public static ServerMessage bankNameRequired() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90155);
	
}

/*
 * Channel Partner External Reference Id validation 
 * 
 */
public static ServerMessage extReferenceIdError(String errorMsg) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(errorMsg);
	return getInstance().getMessage(99922, parms);
}


/*
 *  msg for invalid service cycle
 */
	public static ServerMessage invalidServiceCycleComb() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90820);
		
	}
	/*
	 *  msg for Created Closing Bill & Show message
	 */
	public static ServerMessage createClosingBill() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90821);
		
	}




public static ServerMessage caseAugmInfo() {
	MessageRepository repo =getInstance();
	return repo.getMessage(92001);
	
}

public static ServerMessage caseNonAugmInfo() {
	MessageRepository repo =getInstance();
	return repo.getMessage(92002);
	
}

/*

Meter Default Data migration Validations

*/
	public static ServerMessage invalidmeterfound() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90803);
		
	}

	public static ServerMessage invalidGeoVal() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90805);
		
	}

	public static ServerMessage invalidGrpID() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90807);
		
	}

	public static ServerMessage invalidAccountEntry() {
		
		MessageRepository repo =getInstance();
		return repo.getMessage(90804);
		
	}

	/*
	 *  msg for invalid Account Format
	 */
		public static ServerMessage  InvalidAcctId() {
			
			MessageRepository repo =getInstance();
			return repo.getMessage(91114);
			
		}

	/*
	 *  msg for invalid meter configuration No Format
	 */
		public static ServerMessage  InvalMeterConfigNo() {
			
			MessageRepository repo =getInstance();
			return repo.getMessage(90802);
			
		}
		/*
		 * case mobile number exist
		 */
		public static ServerMessage caseMobExist() {
			MessageRepository repo =getInstance();
			return repo.getMessage(91112);
		}
		
		/*
		 * case mobile number length
		 */
		public static ServerMessage caseMobLength() {
			MessageRepository repo =getInstance();
			return repo.getMessage(91113);
		}
		
		
								/*
								 * 	DC Checker
								 */
								public static ServerMessage  isLatestError(String message) {
									
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(90337,parms);
									
								}
								public static ServerMessage  isMonOneError(String message) {
									
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(90338,parms);
									
								}
								public static ServerMessage  isMonTwoError(String message) {
									
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(90339,parms);
									
								}
								public static ServerMessage  isMonThreeError(String message) {
									
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(90340,parms);
									
								}
								public static ServerMessage  isMonFourError(String message) {
									
									MessageParameters parms = new MessageParameters();
									parms.addField(message);
									MessageRepository repo =getInstance();
									return repo.getMessage(90341,parms);
									
								}
								
								/*
								 * divCheck
								 */
								
									public static ServerMessage  dcNotVerified(String divId) {
										MessageParameters p = new MessageParameters();
										 p.addField(divId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90388,p);
									
								}
								public static ServerMessage  dcNotBalanced(String divId) {
									MessageParameters p = new MessageParameters();
									 p.addField(divId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90387,p);
									
								}
								/*
								 * utility Receipt
								 */
								
								public static ServerMessage pvtOpsCheckOnly() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90150);
								}
								public static ServerMessage invalidAccount() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90152);
								}
								public static ServerMessage incorrectToDo() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90151);
								}
								
								
								/*
								 * Error message for cheque
								 */
								public static ServerMessage chequeNumValidation() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90149);
								}
								public static ServerMessage tenderedAmtWarning() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90147);
								}
								public static ServerMessage oldTendercontrol() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90148);
								}
								
								/*
								 * adjustment AFT
								 */
								public static ServerMessage meterIdRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90177);
								}
								public static ServerMessage tenderTypeRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90734);
								}
								public static ServerMessage totalPaymentReuired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90735);
								}
								public static ServerMessage securityDepDate() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90736);
								}
								public static ServerMessage tenderAmountRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90737);
								}
								public static ServerMessage chequqDraftNoReq() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90738);
								}
								
								
								/*
								 * PayableAmt
								 */
								public static ServerMessage lmvPartPayToDo() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90145);
								}
								public static ServerMessage hvPartPayToDo() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90146);
								}
								/*
								 * CashAmt
								 */
								public static ServerMessage nsfNotAllowed() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90131);
								}
								public static ServerMessage toDoToAER() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90130);
								}
								/*
								 * part Pay
								 */
								
								public static ServerMessage installmentNumberGreaterThanZero() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90129);
								}
								public static ServerMessage partialPayAllowedAfterApproval() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90109);
								}
								/*
								 * utility receivable
								 */
								public static ServerMessage divisionCharRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90111);
								}
								public static ServerMessage partPayDaysRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90112);
								}
								public static ServerMessage chequeNumberRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90113);
								}
								public static ServerMessage invalidTenderType() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90114);
								}
								public static ServerMessage nsfChargesCharReqd() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90115);
								}
								public static ServerMessage tenderExceedsCashLimit() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90116);
								}
								public static ServerMessage cahOnlyAccount() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90118);
								}
								public static ServerMessage divisionsNotMatching() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90121);
								}
								public static ServerMessage headCashierCanBalance() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90122);
								}
								public static ServerMessage onlyOneDC() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90123);
								}
								public static ServerMessage userDivisionRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90124);
								}
								
								public static ServerMessage onlyHeadCashierAccess() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90119);
								}
								public static ServerMessage onlyAERAccess() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90120);
								}
								/*
								 * payable amount
								 */
								public static ServerMessage overpayNotAllowed() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90127);
								}
								public static ServerMessage dataRequiredcmCreatePayment () {
									MessageRepository repo =getInstance();
									return repo.getMessage(90589);
								}
								/*
								 * security deposite
								 */
								public static ServerMessage chkAmntRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90582);
								}
								public static ServerMessage drftAmntRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90591);
								}
								public static ServerMessage cashAmntRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90592);
								}
								public static ServerMessage chkNoRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90593);
								}
								public static ServerMessage totalDepAmntRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90594);
								}
								public static ServerMessage secDepAmntRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90595);
								}
								public static ServerMessage secDepDateRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90596);
								}
								public static ServerMessage paymentEventIdRequired() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90597);
								}
								/*
								 * Sd payable amount
								 */
								public static ServerMessage sdPaymentStatus() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90578);
								}
								public static ServerMessage securityDepositReqd() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90579);
								}
								public static ServerMessage depositContrlreqd() {
									MessageRepository repository = getInstance();
									return repository.getMessage(90601);
								}
								public static ServerMessage tenderContrlreqd() {
									MessageRepository repository = getInstance();
									return repository.getMessage(90603);
								}
								public static ServerMessage acctreqd() {
									MessageRepository repository = getInstance();
									return repository.getMessage(90602);
								}
								public static ServerMessage sdovalueReqdonCase() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90581);
								}
								
					 
								public static ServerMessage noOfSA() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90153);
								}
								
								/*
								 * bill revison 
								 */
								public static ServerMessage characteristicBillTypeCheck() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90139);
								}
								public static ServerMessage numOfBillRevisedMonths() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90137);
								}
								public static ServerMessage numOfBillRevisedMonthsNotBlank() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90132);
								}
								public static ServerMessage currMRBeInSameMonths() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90138);
								}
								/*
								 * Bill Correction Note Format 
								 */
								public static ServerMessage activeSARequired(String acctId) {
									MessageParameters p= new MessageParameters();
									p.addField(acctId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90755,p);
								}
							
								
								public static ServerMessage brIdNotFound(String brId) {
									MessageParameters p= new MessageParameters();
									p.addField(brId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90754,p);
								}
								public static ServerMessage correctionNoteNotFound() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90141);
								}
								public static ServerMessage softParmSATypeInvalid() {
									MessageRepository repo =getInstance();
									return repo.getMessage(91111);
								}
								
								public static ServerMessage inProperUsertoToDo() {
									MessageRepository repo =getInstance();
									return repo.getMessage(91110);
								}
								public static ServerMessage invalidArrearAdjAmt(String amt) {
									MessageParameters p= new MessageParameters();
									p.addField(amt);
									MessageRepository repo =getInstance();
									return repo.getMessage(90373,p);
								}
								public static ServerMessage invalidLpscAdjAmt(String amt) {
									MessageParameters p= new MessageParameters();
									p.addField(amt);
									MessageRepository repo =getInstance();
									return repo.getMessage(90374,p);
								}
								public static ServerMessage brExists() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90377);
								}
								public static ServerMessage dueDateInSameMonth() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90378);
								}
								public static ServerMessage dueDateLessThanCurrentDate() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90379);
								}
								public static ServerMessage dueDateGreaterThanCurrentDate() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90380);
								}
								public static ServerMessage dueDateCannotBlank() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90133);
								}
								/*
								 * Group 2 Complaint 
								 */
								public static ServerMessage inProperUser() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90162);
								}
								
								public static ServerMessage inProperUserJE() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90163);
								}
								
								public static ServerMessage inProperUserSE() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90164);
								}
								public static ServerMessage inProperUserCE() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90167);
								}
								public static ServerMessage inProperUserEE() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90165);
								}
								public static ServerMessage inProperUserSDO() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90168);
								}
								public static ServerMessage inProperUserMD() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90166);
								}
								public static ServerMessage imProperUser() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90169);
								}
								public static ServerMessage imProperFWDJE() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90170);
								}
								public static ServerMessage imProperFWD() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90172);
								}
								public static ServerMessage toDoCreation() {
									MessageParameters p= new MessageParameters();
									MessageRepository repo =getInstance();
									return repo.getMessage(90171);
								}
								public static ServerMessage nc_Intimation() {
									MessageRepository repo =getInstance();
									return repo.getMessage(90173);
								}
								public static ServerMessage invalidToDoAssign() {
									MessageParameters p= new MessageParameters();
									MessageRepository repo =getInstance();
									return repo.getMessage(90175);
								}
								public static ServerMessage sbmMtrLocationHistoryNull(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(99902,p);
								}
								public static ServerMessage sbmEndRegReadOfBSegRegReadNull(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(99903,p);
								}
								
								/*
								 * Service number null
								 */
								
								public static ServerMessage sbmServiceNumberNull(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(99904,p);
								}
								

								/*
								 * No Bill for Segment..
								 */
								
								public static ServerMessage noBillSegmentFound(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(90730,p);
								}
								
								
								/*
								 * Exception Occurres while the file is in else condition
								 */
								
								
								public static ServerMessage exceptionTrapedAtExceution(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(91109,p);
								}
								
								
								/*
								 * Adjustment Type ...
								 */
									public static ServerMessage adjustmentTypeEntityNotExists(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(91108,p);
								}
								
								/*
								 * Upload File Msg for Exception
								 */
								
								public static ServerMessage fileUploadMessageForException(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(91107,p);
								}
								
								
								/*
								 * file Currently working ....
								 */
								
								public static ServerMessage fileCurrenlyworkingWithInCurrentUnit(String str) {
									MessageParameters p= new MessageParameters();
									p.addField(str);
									MessageRepository repo =getInstance();
									return repo.getMessage(91106,p);
								}
								
								
								/*
								 * Item Xfer-full
								 */
								public static ServerMessage itemXferRemovalDateCheck(String first,String second,String third) {
									// Adds three values, substituted in the order first, second,
									// third.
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
									
									MessageRepository repo =getInstance();
									return repo.getMessage(90801);
									
								}
								
								public static ServerMessage locationTypeAlert() {
									MessageRepository repo = getInstance();
									return repo.getMessage(91576);
								}
								/*
								 * invalidMtrConfigType
								 */
								public static ServerMessage invalidMtrConfigType(String mtrConfigType) {
									MessageParameters p= new MessageParameters();
									p.addField(mtrConfigType);
									MessageRepository repo =getInstance();
									return repo.getMessage(90383,p);
								}
								/*
								 * cc24 value is not proper
								 */
								public static ServerMessage cc24ValueNoProper() {
									MessageRepository repo =getInstance();
									return repo.getMessage(91103);
								}
								
								/*
						 		 * CCB Bill Cycle Check Validation
						 		 */
						 		public static ServerMessage noTarrifOrSTcode_sbm(String records) {
									// Uses the same number, 90714, as noTarrifOrSTcode, with one
									// field in both. Editing the text of 90714 changes what both
									// methods show.
									MessageParameters p= new MessageParameters();
									p.addField(records);
									MessageRepository repo =getInstance();
									return repo.getMessage(90714,p);
								}
						 		
						 		/**
								 * Invalid File Path check(Validation)
								 * @param filePath
								 * @return
								 */
								public static ServerMessage invalidFilePath_sbm(String filePath) {
									// Uses the same number, 90703, as invalidFilePath, with one
									// field in both. A text change affects both methods.
									MessageParameters p= new MessageParameters();
									p.addField(filePath);
									MessageRepository repo =getInstance();
									return repo.getMessage(90703,p);
								}
								
								/**
								 * Passes the count as a number parameter, not as text.
								 */
								public static ServerMessage invalidMaxRecords_sbm(int count) {
									MessageParameters p = new MessageParameters();
									// BigInteger.valueOf is exact for every int, so 5000 is shown
									// as 5000 and a negative count stays negative.
									p.addBigInteger(BigInteger.valueOf(count));
									MessageRepository repo =getInstance();
									return repo.getMessage(90717,p);
								}
								
								/*
						 		 * Tloc Type Check Validation
						 		 */
						 		public static ServerMessage noTlocType_sbm(String records) {
									// Uses the same number, 90715, as noTlocType, with one field
									// in both.
									MessageParameters p= new MessageParameters();
									p.addField(records);
									MessageRepository repo =getInstance();
									return repo.getMessage(90715,p);
								}
						 		
						 		/**
								 * Invalid Cis Division check(Validation)
								 * @param cisDivision
								 * @return
								 */
								public static ServerMessage invalidCisDivision_sbm(String cisDivision){
									// Uses the same number, 90702, as invalidCisDivision(String),
									// with one field in both.
									MessageParameters p= new MessageParameters();
									p.addField(cisDivision);
									MessageRepository repo =getInstance();
									return repo.getMessage(90702,p);
								}
								
									public static ServerMessage SbmInvalidBillId() {
									MessageRepository repo = getInstance();
									return repo.getMessage(99905);
									}
								
									/**
									 * SA for Lpsc Not Exists
									 * @return
									 */
									public static ServerMessage saForLpscNotExist() {
										   MessageRepository repo =getInstance();
											return repo.getMessage(91103);
										}
									
									/**
									 * Uses the same number, 90716, as noSBMBillCycle, with one
									 * field in both.
									 */
									public static ServerMessage noSBMBillCycle_sbm(String records) {
										MessageParameters p= new MessageParameters();
										p.addField(records);
										MessageRepository repo =getInstance();
										return repo.getMessage(90716,p);
									}
									
									public static ServerMessage testErrorMessage() {
										   MessageRepository repo =getInstance();
											return repo.getMessage(90801);
										}
									
									//AFT
									//Meter Type
									public static ServerMessage meterTypInval() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91087);
									}
									//Premise Special Characteristic Check
									public static ServerMessage premiseSpCharCheck() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91088);
									}
									//Meter Inactive Check
									public static ServerMessage meterInactive() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91089);
									}
									//Meter And Fa Combination Check
									public static ServerMessage checkMtrFaCombination() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91090);
									}
									//Modem And Fa Combination Check
									public static ServerMessage checkModemFaCombination() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91091);
									}
									//Modem Is Avaliable Or Not Check
									public static ServerMessage checkModemAvaliable() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91092);
									}
									
									
									//Item Inactive Check
									public static ServerMessage itemInactive() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91100);
									}
									//Item Not Required Check
									public static ServerMessage itemNotRequired() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91101);
									}
									public static ServerMessage itemTypInval() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91086);
									}
									
									//Fa_Activity and Fa Type Check
									
									public static ServerMessage fieldActivtiyMeterCheck() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91102);
									}
									public static ServerMessage softParameterValidationFail() {
										MessageRepository repo =getInstance();
										return repo.getMessage(91099);
									}
									public static ServerMessage customerContactTypeNotFound(String customerContactClass, String customerContactType) {
										MessageRepository repo =getInstance();
										return repo.getMessage(91098);
									}
									//Service Point Char Not Created
									public static ServerMessage servicePointCharNotCtrated(String e) {
										MessageRepository repo =getInstance();
										return repo.getMessage(91097);
									}
									public static ServerMessage customerContactNotCreated(String e) {
										MessageRepository repo =getInstance();
										return repo.getMessage(91096);
									}
									
								
									/**
									 * meterId is the first substitution value and status the
									 * second.
									 */
									public static ServerMessage caseMtrStatusCheck(String meterId,String status) {
										MessageParameters p = new MessageParameters();
										p.addField(meterId);
										p.addField(status);
										MessageRepository repo =getInstance();
										return repo.getMessage(90220,p);

									}									
									public static ServerMessage userParentStkLocNotExist(String parm) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm);
										return getInstance().getMessage(90222, parms);
									}
									
									/**
									 * Both values go in as raw strings, parm1 first and parm2
									 * second.
									 */
									public static ServerMessage invStkLocSearch(String parm1, String parm2) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										parms.addRawString(parm2);
										return getInstance().getMessage(90223, parms);
									}
									
									public static ServerMessage ncWaringInfo(String info) {
										MessageParameters p = new MessageParameters();
										p.addField(info);
										MessageRepository repo =getInstance();
										return repo.getMessage(90584,p);

									}
								/*
								 * Occuancy Cert 
								 */
								
							public static ServerMessage   requiredOperationArea() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90800);
							}
								/*
								 * Temp Disconnection 
								 */
								
							public static ServerMessage   invalidDateTempUnmetered() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90687);
							}
							public static ServerMessage   invalidDateTempmetered() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90688);
							}
							
							public static ServerMessage   noAdjustmentCreated() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90695);
							}
							public static ServerMessage   noRateBandDefined() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90690);
							}
							
							/*
							 * Reconnection 
							 */
							public static ServerMessage  premiseRequired() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90685);
							}
							
							
							
							/*
							 * New Connection 
							 */
							
						
							public static ServerMessage totalloadshouldbegreaterthnnumberoflooms () {
								MessageRepository repo =getInstance();
								return repo.getMessage(90436);
							}
							public static ServerMessage servicePointRequired() {
								MessageRepository repo =getInstance();
								return repo.getMessage(90686);
							}
							public static ServerMessage noLoadApproveCaseChar() {
								MessageParameters parms = new MessageParameters();
								MessageRepository repo =getInstance();
								return repo.getMessage(90694);
							}
							
							/*
							 * Non Valid ST Type Code
							 */
							public static ServerMessage nonValidStTypeCode(String parm1) {
								// Uses the same number, 90698, as noValidSTTypeCode. Both pass a
								// single field.
								MessageParameters mps = new MessageParameters();
								mps.addField(parm1);
								MessageRepository repo = getInstance();
								return repo.getMessage(90698, mps);
							}
							/*
							 * Non Valid Purpose Of Supply
							 */
							public static ServerMessage nonValidPurposeOfSupply(String parm1) {
								MessageParameters mp = new MessageParameters();
								mp.addField(parm1);
								MessageRepository repo =getInstance();
								return repo.getMessage(90697, mp);
							}
							
							
							public static ServerMessage noValidSTTypeCode(String saId) {
								   MessageParameters p = new MessageParameters();
								    p.addField(saId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90698,p);
								}
							
							/**
							 * Uses the same number, 90305, as isBlankFields. Both pass a single
							 * field, so they produce the same message for the same input.
							 */
							public static ServerMessage isBlankField(String field) {
								MessageParameters mp = new MessageParameters();
								mp.addField(field);
								MessageRepository repo =getInstance();
								return repo.getMessage(90305, mp);
							}
							
							/*
							 * Non Valid ST Type Code
							 */
							
									public static ServerMessage nonValidStTypeCodeLMV1(String parm1) {
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo = getInstance();
										return repo.getMessage(90310, mps);
									}
									public static ServerMessage nonValidStTypeCodeLMV10() {
										MessageRepository repo = getInstance();
										return repo.getMessage(90311);
									}
									/**
									 * parm1 is the first substitution value and parm2 the second.
									 */
									public static ServerMessage nonValidStTypeCodeLMV4(String parm1, String parm2) {
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										MessageRepository repo = getInstance();
										return repo.getMessage(90312, mps);
									}
									public static ServerMessage nonValidPOS() {
										MessageParameters mps = new MessageParameters();
										MessageRepository repo = getInstance();
										return repo.getMessage(90697);
									}
									
									/**
									 * This two-argument overload of nonValidPurposeOfSupply uses
									 * 90308, while the one-argument form uses 90697. The argument
									 * count at the call site decides which message is raised.
									 */
									public static ServerMessage nonValidPurposeOfSupply(String parm1, String parm2) {
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										MessageRepository repo = getInstance();
										return repo.getMessage(90308, mps);
									}
									
									
									public static ServerMessage nonValidLoad(String parm1) {
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo = getInstance();
										return repo.getMessage(90309, mps);
									}
									
									/*
									 * case creation system  
									 */
									public static ServerMessage utilitySA_exist(String acctId) {
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90455, p);
										}
									public static ServerMessage processSA_required(String acctId) {
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90459, p);
										}
									public static ServerMessage contractQty_required(String acctId) {
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90460, p);
										}
									public static ServerMessage consumerType_required(String acctId) {
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90461, p);
										}
									public static ServerMessage pf_required(String acctId) {
										MessageParameters p = new MessageParameters();
										p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90463, p);
										}
									/*
									 * Create WAM Estimation Charge Message
									 */
									public static ServerMessage notReceivedWAMEstimationCharge() {
										MessageParameters parms = new MessageParameters();
										return getInstance().getMessage(90693);
									}
					public static ServerMessage xaiPhoneFormatInvalid(String parm1) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(90219, parms);
									}
				public static ServerMessage noBsegExistsforAccount(String acctId) {
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90728,p);
										}
		public static ServerMessage bookNoORDtRequired() {
											MessageParameters p= new MessageParameters();
											MessageRepository repo =getInstance();
											return repo.getMessage(90725);
										}

		public static ServerMessage accountAlreadyBilled(String acctId) {
											   MessageParameters p = new MessageParameters();
											   p.addField(acctId);
												MessageRepository repo =getInstance();
												return repo.getMessage(90723,p);
											}
		public static ServerMessage duplicateCaseType() {
												   MessageParameters p = new MessageParameters();
													MessageRepository repo =getInstance();
													return repo.getMessage(90701);
												}
		/**
		 * Uses the same number, 90714, as noTarrifOrSTcode_sbm. Keep the single-field shape of the
		 * two methods in step.
		 */
		public static ServerMessage noTarrifOrSTcode(String records) {
												MessageParameters p= new MessageParameters();
												p.addField(records);
												MessageRepository repo =getInstance();
												return repo.getMessage(90714,p);
											}
								/*
								 * Invalid File Name
								 */
								public static ServerMessage invalidFileName(String fileName){
									MessageParameters p= new MessageParameters();
									p.addField(fileName);
									MessageRepository repo =getInstance();
									return repo.getMessage(90704,p);
								}
								
								/**
								 * There is no adjustment created for the account. Cannot updated By CCB Extraction.
								 * 
								 */
								
								public static ServerMessage zeroAdjustment(){
									MessageParameters p= new MessageParameters();
									MessageRepository repo =getInstance();
									return repo.getMessage(90713);
								}
								
								/**
								 * Invalid Cis Division
								 * @param cisDivision
								 * @return
								 */
								public static ServerMessage invalidCisDivision(String cisDivision){
									// Uses the same number, 90702, as invalidCisDivision_sbm. The
									// no-argument overload of this name uses a different number.
									MessageParameters p= new MessageParameters();
									p.addField(cisDivision);
									MessageRepository repo =getInstance();
									return repo.getMessage(90702,p);
								}
								
								/**
								 * Invalid File Path
								 * @param filePath
								 * @return
								 */
								public static ServerMessage invalidFilePath(String filePath){
									// Uses the same number, 90703, as invalidFilePath_sbm.
									MessageParameters p= new MessageParameters();
									p.addField(filePath);
									MessageRepository repo =getInstance();
									return repo.getMessage(90703,p);
								}
								// no utility sa active
								public static ServerMessage noUtilitySaActive(String acctId) {
									MessageParameters p= new MessageParameters();
									p.addField(acctId);
									MessageRepository repo =getInstance();
									return repo.getMessage(90720,p);
								}
										/*
										 *  unknown reason for account id
										 * 
										 */
										public static ServerMessage isClosedSa(String acctIDC1,String acctIDC2) {
											// acctIDC1 is the first substitution value and
											// acctIDC2 the second.
											MessageParameters p= new MessageParameters();
											p.addField(acctIDC1);
											p.addField(acctIDC2);
											MessageRepository repo =getInstance();
											return repo.getMessage(90717,p);
										}
										
										/* Billed Segment will not create 
										 * segment Id 
										 */
										public static ServerMessage zeroLoad(String acctIDC1) {
											MessageParameters p= new MessageParameters();
											p.addField(acctIDC1);
											MessageRepository repo =getInstance();
											return repo.getMessage(90718,p);
										}
										
										/**
										 * No or Invalid Tloc Type defined at SP for Account
										 * @param records
										 * @return
										 */
										public static ServerMessage noTlocType(String records){
											// Uses the same number, 90715, as noTlocType_sbm.
											MessageParameters p= new MessageParameters();
											p.addField(records);
											MessageRepository repo =getInstance();
											return repo.getMessage(90715,p);
										}
										
										/*
						 		 		 * no Active Meter at Service Point level
						 		 		 */
						 		  		public static ServerMessage noMtrStatus(String acctId) {
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90719,p);
										}
						 		  		
										
										/*
										 * no BillCycle defined 
										 */
										
										
										public static ServerMessage noSBMBillCycle(String records) {
											// Uses the same number, 90716, as noSBMBillCycle_sbm.
											MessageParameters p= new MessageParameters();
											p.addField(records);
											MessageRepository repo =getInstance();
											return repo.getMessage(90716,p);
										}
										/**
										 * Account Id already extracted in the current month
										 * @param acctId
										 * @return
										 */
										public static ServerMessage accountAlreadyExtractedinCurrentMonth(String acctId) {
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90726,p);
										}

										public static ServerMessage acRequiredSbm(String acctId) {
											MessageParameters p= new MessageParameters();
											p.addField(acctId);
											MessageRepository repo =getInstance();
											return repo.getMessage(90721, p);
										}
										
										//Badge
										public static ServerMessage InvalBadgeNo() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90605);
										}
										//Serial
										public static ServerMessage InvalSerialNo() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90614);
										}
										//ReceivedDt
										public static ServerMessage InvalReceivedDt() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90606);
										}
										//RetiredDt
										public static ServerMessage InvalRetiredDt() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90607);
										}
										//Quantity
										public static ServerMessage Invalquantity() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90710);
										}
										//Activity
										public static ServerMessage InvalactiVity() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90709);
										}
									
										/*
										 * Validations messages
										 */
										//Is Number 
										public static ServerMessage isNumber (String parm1) {
											MessageParameters mps = new MessageParameters();
											mps.addField(parm1);
											MessageRepository repo =getInstance();
											// This overload of isNumber takes a value and uses
											// message 652. The no-argument isNumber uses 90815, so
											// passing an argument changes which message is raised.
											return repo.getMessage(652, mps);
										}

										/**
										 * val is the first substitution value and attr the second.
										 */
										public static ServerMessage postalCodeRequired(String val, String attr) {
											MessageParameters parms = new MessageParameters();
											parms.addField(val);
											parms.addField(attr);
											return getInstance().getMessage(25000, parms);
										}
										/**
										 * Shares number 25000 with postalCodeRequired but returns
										 * a declarative template, not a finished message. Its one
										 * parameter is the offending property name, which the
										 * framework fills in when the rule fails. The caller does
										 * not supply it.
										 */
										public static ServerMessageTemplate requiredPostalcodeTemplate(String attr) {
											// The array order is the substitution order. This
											// template declares exactly one parameter.
											ServerMessageParameter[] messageParms = { ServerMessageParameter.OFFENDING_PROPERTY_NAME };
											return getInstance().getDeclarativeMessage(25000, messageParms);
										}
										public static ServerMessage exceptionInExecution(String parm1) {
											MessageParameters parms = new MessageParameters();
											parms.addRawString(parm1);
											return getInstance().getMessage(6005, parms);
										}
										/**
										 * This overload of servicePointRequired takes a value and
										 * uses 90440. The no-argument form uses 90686.
										 */
										public static ServerMessage servicePointRequired(String value){
											   MessageParameters p = new MessageParameters();
											   p.addField(value);
												MessageRepository repo =getInstance();
												return repo.getMessage(90440,p);
											}
										
										
										public static ServerMessage validateMonthAndYear(String SA){
											   MessageParameters p = new MessageParameters();
											   p.addField(SA);
												MessageRepository repo =getInstance();
												return repo.getMessage(90324,p);
											}
										
										/**
										 * format is the first substitution value and SA the
										 * second.
										 */
										public static ServerMessage validateFromAndToDate(String format,String SA){
											   MessageParameters p = new MessageParameters();
											   p.addField(format);
											   p.addField(SA);
												MessageRepository repo =getInstance();
												return repo.getMessage(90325,p);
											}
										public static ServerMessage isBillAfterMonthsOfTD() {
											   MessageParameters p = new MessageParameters();
												MessageRepository repo =getInstance();
												return repo.getMessage(90316);
										}
										public static ServerMessage invalidAdjustment(String  saId){
											   MessageParameters p = new MessageParameters();
											   p.addField(saId);
												MessageRepository repo =getInstance();
												return repo.getMessage(90336, p);
											}
										public static ServerMessage noChequeAllowed() {
											MessageRepository repo =getInstance();
											return repo.getMessage(90301);
										}
										
										public static ServerMessage alertInfo(String ref) {
											MessageParameters p = new MessageParameters();
											p.addField(ref);
											MessageRepository repo = getInstance();
											return repo.getMessage(90845, p);
										}
										public static ServerMessage meterReadAlreadyUsedInBill(String str) {
											MessageParameters p= new MessageParameters();
											p.addField(str);
											MessageRepository repo =getInstance();
											return repo.getMessage(90236,p);
											}
									/**
									 *         Meter Faulty and not check Meter read allowed to update stock location
									 */
									public static ServerMessage meterFaultyForTransferStockLocation(String str,String str2,String str3) {
										// Adds three values to message 90245 in the order str,
										// str2, str3. The one-argument overload of this method
										// uses the same number with only one value.
										MessageParameters p= new MessageParameters();
										p.addField(str);
										p.addField(str2);
										p.addField(str3);
										MessageRepository repo =getInstance();
										return repo.getMessage(90245,p);
										}
									
									/*
									 * First Bill cycle
									 */
									public static ServerMessage  firstBillBefore15Days() {
											
											MessageRepository repo =getInstance();
											return repo.getMessage(90330);
											
									}
									/**
									 * Only Characters Allowed
									 */
									public static ServerMessage  onlyCharactersAllowed(String parm1) {
											
											MessageParameters mp = new MessageParameters();
											mp.addField(parm1);
											MessageRepository repo =getInstance();
											return repo.getMessage(90302,mp);
											
									}
									public static ServerMessage  onlyIntegersAllowed(String parm1) {
										
										MessageParameters mp = new MessageParameters();
										mp.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90303,mp);
										
								}
									public static ServerMessage  nonValidValue(String parm1) {
										
										MessageParameters mp = new MessageParameters();
										mp.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90304,mp);
										
								}
									/**
									 * Same number, 90305, and same single-field shape as
									 * isBlankField.
									 */
									public static ServerMessage  isBlankFields(String parm1) {
										
										MessageParameters mp = new MessageParameters();
										mp.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90305,mp);
										
								}
									
									public static ServerMessage  InvalidService() {
										
										MessageParameters mp = new MessageParameters();
										MessageRepository repo =getInstance();
										return repo.getMessage(90673);
										
								}
									public static ServerMessage  invalidCustomerClass(String parm1) {
										
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90320,mps);
										
								}
									/**
									 * This no-argument overload uses 90321.
									 * invalidCisDivision(String) uses 90702, so the two forms
									 * raise different messages.
									 */
									public static ServerMessage  invalidCisDivision() {
										
										MessageParameters mps = new MessageParameters();
										MessageRepository repo =getInstance();
										return repo.getMessage(90321,mps);
										
								}
								/*
								 * invalid Meter State
								 */
									public static ServerMessage  invalidMeterStatus(String parm1,String parm2) {
										
										// parm1 is the first substitution value and parm2 the
										// second.
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										mps.addField(parm2);
										MessageRepository repo =getInstance();
										return repo.getMessage(90322,mps);
										
								}
				/*	
				 * Invalid Consumer name
				 */
									public static ServerMessage  invalidConsumer() {
										
										MessageParameters mps = new MessageParameters();
										MessageRepository repo =getInstance();
										return repo.getMessage(90323);
										
								}
									
									/*
									 * Invalid Purpose of supply
									 */
									public static ServerMessage inValidPurphaseOfSupply(String str) {
										
										// Uses the same number, 90350, as inValidSupply, with one
										// field in both.
										MessageParameters p= new MessageParameters();
										p.addField(str);
										MessageRepository repo =getInstance();
										return repo.getMessage(90350,p);
									}
										
									/**
									 * Same number, 90350, and same single-field shape as
									 * inValidPurphaseOfSupply.
									 */
									public static ServerMessage inValidSupply(String parm1) {
										
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90350,mps);
										
									}
									
									/*
									 *  invalidCisDivForUser
									 *  
									 */
									
				public static ServerMessage invalidCisDivForUser(String parm1) {
										
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90325,mps);
										
									}								
									/*
									 * invalid email format
									 */
								public static ServerMessage inEmailProperformat() {
									
									MessageRepository repo =getInstance();
									return repo.getMessage(90158);
									
								}
									/*
									 * invalidDateFormat
									 */
									public static ServerMessage invalidDateFormat(String parm1) {
										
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
										
										// parm1 is the first substitution value and parm2 the
										// second.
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
										
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90326,mps);
										
									}
									/*
									 * Invalid Campaign Type
									 */
									public static ServerMessage  invalidCampaignType(String parm1) {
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
										// This method and invalidConnectionTypeService differ only
										// in the case of the first letter. Both build 90319 with
										// phase first and code second, so a change to one usually
										// belongs in the other.
										MessageParameters mps = new MessageParameters();
										mps.addField(phase);
										mps.addField(code);
										MessageRepository repo =getInstance();
										return repo.getMessage(90319,mps);
									}
									
									public static ServerMessage sameStartAndEndDate(String parm1) {
										MessageParameters mps = new MessageParameters();
										mps.addField(parm1);
										MessageRepository repo =getInstance();
										return repo.getMessage(90317,mps);
									}
									/**
									 * Same message and same parameter order as
									 * InvalidConnectionTypeService: phase first, then code.
									 */
									public static ServerMessage invalidConnectionTypeService(String phase,String code) {
										MessageParameters mps = new MessageParameters();
										mps.addField(phase);
										mps.addField(code);
										MessageRepository repo =getInstance();
										return repo.getMessage(90319,mps);
									}

									public static ServerMessage phoneLengthValidate( String phn)  {
										
											    MessageParameters parms = new MessageParameters();
											    parms.addField(phn);
												return getInstance().getMessage(7002, parms);
											}		

									
									
									 public static ServerMessage validateCheque1() {
											
											MessageRepository repo = getInstance();
											return repo.getMessage(301);
										}
									
									
									 public static ServerMessage validateCheque2() {
											
											MessageRepository repo = getInstance();
											return repo.getMessage(302);
										}
									 public static ServerMessage  emailRequired() {
										 MessageRepository repo =getInstance();
											return repo.getMessage(90107);
											
									}
									 public static ServerMessage  invalidEmail() {
										 MessageRepository repo =getInstance();
											return repo.getMessage(90108);
											
									}
		public static ServerMessage  meterCharvaluenotEqual() {
										 MessageRepository repo =getInstance();
											return repo.getMessage(90999);
											
									}
				public static ServerMessage sbmTotalBillsInvalid(String str) {
											MessageParameters p= new MessageParameters();
											p.addField(str);
											MessageRepository repo =getInstance();
											return repo.getMessage(90234,p);
									}
				public static ServerMessage sbmBcalcLinesMismatch(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90226, parms);
				}
				public static ServerMessage sbmSLInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90239, parms);
				}
				public static ServerMessage sbmSTCodeInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90240, parms);
				}
				public static ServerMessage sbmTariffCatgInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90241, parms);
				}
				public static ServerMessage sbmTotAdjAmtInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90242, parms);
				}
				public static ServerMessage sbmTotPayAmtInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90243, parms);
				}
				public static ServerMessage sbmTotCorrAmtInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90244, parms);
				}
				public static ServerMessage sbmPrevCCbBillIdInvalid(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addField(str);
					return getInstance().getMessage(90233, parms);
				}
				public static ServerMessage sbmBillSegPeriodMismatch(String str) {
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(90232,p);
					}
				public static ServerMessage sbmBsegNotInCcbForSA(String str) {
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(90229,p);
					}
				public static ServerMessage sbmMrMismathWithCcbMr(String str) {
					MessageParameters parms = new MessageParameters();
					parms.addRawString(str);
					return getInstance().getMessage(90225, parms);
				}
				public static ServerMessage sbmMultipleBillsForMonth() {
					MessageRepository repo =getInstance();
					return repo.getMessage(90224);
					}
				public static ServerMessage sbmBillIdOnBillCharInvalid(String str) {
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(90230,p);
					}
				public static ServerMessage invalidAuthorizationNumber(String lvlNbr)  {
					
					MessageParameters p= new MessageParameters();
					p.addField(lvlNbr);
					MessageRepository repo =getInstance();
					return repo.getMessage(90382,p);
					
				}
				/*
				  Invalid Char Value 
				 */
				public static ServerMessage invalidCharValue()  {
					
					MessageParameters p= new MessageParameters();
					
					MessageRepository repo =getInstance();
					return repo.getMessage(90381);
					
				}
				/**
				 * DeveluoperTestserssion Alert
				 */
				public static ServerMessage devTstResChangeNotAllowed()  {
					
					MessageParameters p= new MessageParameters();
					
					MessageRepository repo =getInstance();
					return repo.getMessage(90238);
					
				}
				
				/*
				 * Field Activty Validaton
				 */
				public static ServerMessage fieldActivityIncomplete(String str) {
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(90237,p);
					}
				/*
				 *  Recon Account Id alert
				 */
				public static ServerMessage reconAccountDueCaseMonitor(String acctId) {
					MessageParameters p= new MessageParameters();
					p.addField(acctId);
					MessageRepository repo =getInstance();
					return repo.getMessage(90235,p);
					}
				
				
				public static ServerMessage softparamValueRequired(String str) {
					MessageParameters p= new MessageParameters();
					p.addField(str);
					MessageRepository repo =getInstance();
					return repo.getMessage(90227,p);
					}
				
				/*
				 *     Meter Faulty and transferred to active stock location / billed account
				 */
				public static ServerMessage mtrXferFaCheck(String str,String str2,String str3) {
					// Adds three values to message 90221 in the order str, str2, str3.
					MessageParameters p= new MessageParameters();
					p.addField(str);
					p.addField(str2);
					p.addField(str3);
					MessageRepository repo =getInstance();
					return repo.getMessage(90221,p);
					}
				
				   /**
		 			* meter read remark
		 			* @return
		 			*/
		 		  public static ServerMessage validateMeterReadRemark(){
		 			  MessageRepository mR = getInstance();
		 			  return mR.getMessage(90900);
		 		  }
		 		  /**
		 			* meter read time
		 			* @return
		 			*/
		 		  public static ServerMessage validateMeterRdReadTime(){
		 			  MessageRepository mR = getInstance();
		 			  return mR.getMessage(90901);
		 		  }
		 		 //Inspected Value Require
									public static ServerMessage caseCharacteristicSARequired(){
									MessageRepository mR = getInstance();
									return mR.getMessage(90201);
									}
									public static ServerMessage forSAAtleastOneSPRequired(String acctId) {
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90202,p);
									}
									public static ServerMessage forSPAtleastOneOPAREARequired(String accountid) {
										MessageParameters p= new MessageParameters();
										p.addField(accountid);
										MessageRepository repo =getInstance();
										return repo.getMessage(90203,p);
									}
									/**
									 * payplan1 is the first substitution value and payplan2 the
									 * second.
									 */
									public static ServerMessage invalidPayPlan(String payplan1,String payplan2) {
										MessageParameters p= new MessageParameters();
										p.addField(payplan1);
										p.addField(payplan2);
										MessageRepository repo =getInstance();
										return repo.getMessage(90204,p);
									}
									public static ServerMessage invalidUserForPayPlan(String userid) {
										MessageParameters p= new MessageParameters();
										p.addField(userid);
										MessageRepository repo =getInstance();
										return repo.getMessage(90208,p);
									}
		 		 
									/**
									 * Adds acctid, saTytpe and spSubType, in that order, to 90205.
									 * invalidServicePointSubType uses the same number but supplies
									 * one value only.
									 */
									public static ServerMessage invalidSPSubType(String acctid,String saTytpe,String spSubType) {
										MessageParameters p= new MessageParameters();
										p.addField(acctid);
										p.addField(saTytpe);
										p.addField(spSubType);
										MessageRepository repo =getInstance();
										return repo.getMessage(90205,p);
									}
									/**
									 * accountid is the first substitution value and fscType the
									 * second.
									 */
									public static ServerMessage requiredFSC(String accountid,String fscType) {
										MessageParameters p= new MessageParameters();
										p.addField(accountid);
										p.addField(fscType);
										MessageRepository repo =getInstance();
										return repo.getMessage(90206,p);
									}
									public static ServerMessage invalidCaseInitialStatus(String saType) {
										MessageParameters p= new MessageParameters();
										p.addField(saType);
										MessageRepository repo =getInstance();
										return repo.getMessage(90207,p);
									}
									public static ServerMessage ncCaseExitMonitor(String acctId) {
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90209,p);
									}

									public static ServerMessage caseCharsRequired(String forthcomingPayPlan) {
										MessageParameters p= new MessageParameters();
										p.addField(forthcomingPayPlan);
										MessageRepository repo =getInstance();
										return repo.getMessage(90210,p);
									}
									public static ServerMessage ncRccaseRequired(String acctId) {
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90211,p);
									}
									public static ServerMessage nccaseSARequired(String acctId) {
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										MessageRepository repo =getInstance();
										return repo.getMessage(90212,p);
									}
									public static ServerMessage ncAugCheckFail() {
										MessageRepository repo =getInstance();
										return repo.getMessage(90213);
									}
									
									/**
									 * acctId is the first substitution value and fastatus the
									 * second.
									 */
									public static ServerMessage dispatchFaCharRequired(String acctId,String fastatus) {
										MessageParameters p= new MessageParameters();
										p.addField(acctId);
										p.addField(fastatus);
										MessageRepository repo =getInstance();
										return repo.getMessage(90218,p);
									}
									/**
									 * Single-value form of meterFaultyForTransferStockLocation. It
									 * uses 90245, the same number as the three-value form, and
									 * supplies only the first value.
									 */
									public static ServerMessage meterFaultyForTransferStockLocation(String parm) {
										MessageParameters p= new MessageParameters();
										p.addField(parm);
										MessageRepository repo =getInstance();
										return repo.getMessage(90245,p);
										}
									public static ServerMessage xaiRequiredFiledMissing(String parm1) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(90214, parms);
									}
									public static ServerMessage xaiDmsRequiredFiledMissing(String parm1) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(90215, parms);
									} 
									public static ServerMessage xaiIntConstViolated(String parm1) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(90216, parms);
									}
									public static ServerMessage xaiExtPaymantReqMissing(String parm1) {
										MessageParameters parms = new MessageParameters();
										parms.addRawString(parm1);
										return getInstance().getMessage(90217, parms);
									}
									
		 		 /**
			 * Meter read date and time should not be before the previous bill segment's meter read date and time
			 * @param date
			 * @return
			 */
						public static ServerMessage faupldMrDttmNotBeforePrevBsegMRDttm(String date) {
							MessageParameters parms = new MessageParameters();
							parms.addRawString(date);
							return getInstance().getMessage(90180, parms);
						}	  
						
						public static ServerMessage fieldInvalid(String charVal) {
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
							// billId is the first substitution value and saId the second.
							MessageParameters parms = new MessageParameters();
							parms.addField(billId);
							parms.addField(saId);
							return getInstance().getMessage(852, parms);
						}
						
						
						/*
						 * Invalid Service Point Sub Type
						 */
						public static ServerMessage invalidServicePointSubType(String spId) {
							MessageParameters p= new MessageParameters();
							p.addField(spId);
							MessageRepository repo =getInstance();
							return repo.getMessage(90205,p);
						}
						
						/**
						 * Invalid Parameter Length
						 * @param str
						 * @param parm
						 * @return
						 */
						public static ServerMessage invalidParameterLength(String str,String parm) {
							// str is the first substitution value and parm the second.
							MessageParameters p= new MessageParameters();
							p.addField(str);
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90451,p);
						}
						
						/**
						 * Invalid House No or Flat No character Length
						 * @param parm 
						 * @return
						 */
						public static ServerMessage houseNoRequired(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90452,p);
						}
						
						/**
						 * Invalid Correct Name of Customer 
						 * @param parm
						 * @return
						 */
						public static ServerMessage correctNameRequired(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90453,p);
						}
						
						/**
						 * AC Required Fields for INS
						 * @param parm
						 * @return
						 */
						public static ServerMessage acRequiredFields(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90454, p);
						}
						
						/**
						 * Deposit Service Agreement Already exist..
						 * @param parm
						 * @return
						 */
						public static ServerMessage depositSA_exist(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90456, p);
						}
						
						/**
						 * Utility Service Agreement Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage utilitySA_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90457, p);
						}
						
						/**
						 * Deposit Service Agreement Required..
						 * @param parm
						 * @return
						 */
						public static ServerMessage depositSA_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90458, p);
						}
						
						
						/**
						 * Supply Type Characteristic Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage supplyType_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90462, p);
						}
						
						/**
						 * Feature Configuration Required..
						 * @param parm
						 * @return
						 */
						public static ServerMessage featureConfigure_check(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90464, p);
						}
						
						/**
						 * Security Deposite Status Check
						 * @param parm
						 * @return
						 */
						public static ServerMessage sdc_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90465, p);
						}
						
						/**
						 * Utility SA Active
						 * @param parm
						 * @return
						 */
						public static ServerMessage utilitySA_active(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90466, p);
						}
						
						/**
						 * service Agreement Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage sa_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90467, p);
						}
						
						/**
						 * Active Service Point Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage active_sp_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90468, p);
						}
						
						/**
						 * Service Type required
						 * @param parm
						 * @return
						 */
						public static ServerMessage subType_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90469, p);
						}
						
						/**
						 * FA Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage fa_required(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90470, p);
						}
						
						/**
						 * Process SA_Exists
						 * @param parm
						 * @return
						 */
						public static ServerMessage processSA_exist(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90471, p);
						}
						
						/**
						 * Pending FA Found
						 * @param parm
						 * @return
						 */
						
						public static ServerMessage pending_fa(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90472, p);
						}
						
						/**
						 * Meter Read FA Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage meterReadFaRequired(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90473, p);
						}
						
						/**
						 * Application Service Required
						 * @param parm
						 * @return
						 */
						public static ServerMessage applicationServviceRequired(String parm) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90474, p);
						}
						
						
						/*
						 * to do ocurrence open
						 */
						public static ServerMessage noUserFoundForToDo() {
							
							MessageRepository repo =getInstance();
							return repo.getMessage(90442);
						}
						
						/**
						 * Invalid Account Id Range
						 * @param frm
						 * @param to
						 * @return
						 */
						
						public static ServerMessage invalidAccountId(String frm,String to){
							MessageParameters parameters = new MessageParameters();
							parameters.addField(frm);
							parameters.addField(to);
							MessageRepository repository = getInstance();
							return repository.getMessage(90405, parameters);
						}
						
						/**
						 * SA ID is Empty 
						 * @return
						 */
						public static ServerMessage isSAIdNull(){
							MessageRepository repository = getInstance();
							return repository.getMessage(90406);
						}
						
						/**
						 * Service Agreement Already Disconnected
						 * @return
						 */
						public static ServerMessage isDisSA(){
							MessageRepository repository = getInstance();
							return repository.getMessage(90407);
						}
						

						public static ServerMessage noSAStartOption() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90500);						}
						public static ServerMessage noSASPOption() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90510);						}
						public static ServerMessage noMeterType() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90520);						}
						public static ServerMessage noAugmentType() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90530);
						}
						public static ServerMessage noOrderForAccoutn() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90540);						}
						public static ServerMessage noRequiredFieldOnOrder() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90590);						}
						public static ServerMessage noConnectionType() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90550);						}
						public static ServerMessage noTotalLoad() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90560);						}
						public static ServerMessage noPurposeSuppl() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90570);						}
						public static ServerMessage noSTCodeType() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90580);						}
						public static ServerMessage caseNavigationInfo() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90588);						}

						public static ServerMessage noSTCodentValidforTemp() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90585);						}
						public static ServerMessage inValidCaseReg() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90615);
							} 
						public static ServerMessage inValidLoadUnit() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90612);
							}
						public static ServerMessage invalidOrderStartDate() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90613);
							}
						public static ServerMessage inAcctSecDepReg() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90609);
						}
						
						/* 
						 * Foundry and Power loom
						 */
						public static ServerMessage nonValidPowerLoomSupplyRequest() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90634);
						}

						public static ServerMessage invalidMeterReadDate() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90627);
						}

						public static ServerMessage invalidMeterInstallDate() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90628);
						}
						
						//Check Payment Amount
						public static ServerMessage nonValidSDCorrectTenderAmnt() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90631);
						}
						
						// Refunable Amount
						public static ServerMessage nonValidSDCorrectAmnt() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90699);
						}
						
						
						//invalidUserForCompleteOrder
						public static ServerMessage invalidUserForCompleteOrder() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90636);
						}
						
						//invalidUserForNCCase
						public static ServerMessage invalidUserForNCCase() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90637);
						}
						
						//Data Required for Update
						public static ServerMessage dataRequired(String acctId) {
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(90626,p);
							}
						
						// Invalid Meter Read
						public static ServerMessage invalidMeterRead() {
							// Uses the same number, 90627, as invalidMeterReadDate. Both take no
							// parameters.
							MessageRepository repo =getInstance();
							return repo.getMessage(90627);
						}
						
						//invalid Rate Schedule Configuration
						public static ServerMessage requriedRateScheduleConfig() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90679);
						}
						
						public static ServerMessage dataSelectionMissing(String acctId) {
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(90643,p);
							}
						
						//usernNotAssignedToDiscom
						public static ServerMessage usernNotAssignedToDiscom(String acctId) {
							MessageParameters p = new MessageParameters();
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(90642,p);
							}
						
						//nonValidLoad
						public static ServerMessage nonValidLoad() {
							// This no-argument overload of nonValidLoad uses 90677.
							// nonValidLoad(String) uses 90309.
							MessageRepository repository = getInstance();
							return repository.getMessage(90677);
						}
						
						//invalid Load Unit
						public static ServerMessage nonValidLoadUnitType() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90678);
						}
						
						//caseAlreadyOpenforAccount
						public static ServerMessage caseAlreadyOpenforAccount(String caseType) {
							MessageParameters p = new MessageParameters();
							p.addField(caseType);
								MessageRepository repo =getInstance();
								return repo.getMessage(90676,p);
							}
						
						public static ServerMessage nonValidTenderAmnt() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90649);
						}
						
						/**
						 * Values are added as caseType, then acctId. This is the reverse of the
						 * parameter list, so the first substitution value is the case type.
						 */
						public static ServerMessage invalidUser(String acctId,String caseType) {
							MessageParameters p = new MessageParameters();
							p.addField(caseType);
							p.addField(acctId);
								MessageRepository repo =getInstance();
								return repo.getMessage(90641,p);
							}
						
						//Invalid SDO Value
						public static ServerMessage invalidSDOValue() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90675);
						}
						
						//invalidOldCaseSDPaymentDate
						public static ServerMessage invalidOldCaseSDPaymentDate() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90674);
						}
						
						//invalidOldCaseStartDate
						public static ServerMessage invalidOldCaseStartDate() {
							MessageRepository repository = getInstance();
							return repository.getMessage(90672);
						}
						
						//invalidTranAdj validation for update Tran Adj By CCB Extraction.
						
						public static ServerMessage invalidTranAdj(String acctId,String adjtype) {
							// acctId is the first substitution value and adjtype the second.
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
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							MessageRepository repo =getInstance();
							return repo.getMessage(90661,p);
						}
						
						/**
						 * parm is the first substitution value and custClass the second.
						 */
						public static ServerMessage inValidCustClass(String parm,String custClass) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							p.addField(custClass);
							MessageRepository repo =getInstance();
							return repo.getMessage(90662,p);
						}
						/**
						 * Adds parm, custClass and lcStatusCd, in that order.
						 */
						public static ServerMessage validStTypeCodeforCC(String parm,String custClass,String lcStatusCd) {
							MessageParameters p= new MessageParameters();
							p.addField(parm);
							p.addField(custClass);
							p.addField(lcStatusCd);
							MessageRepository repo =getInstance();
							return repo.getMessage(90663,p);
						}
						
						/**
						 * Parm is the first substitution value and lcStatusCd the second.
						 */
						public static ServerMessage inValidSanLoadForCC(String Parm,String lcStatusCd) {
							MessageParameters p= new MessageParameters();
							p.addField(Parm);
							p.addField(lcStatusCd);
							MessageRepository repo =getInstance();
							return repo.getMessage(90664,p);
						}
						
						public static ServerMessage loadRangeMissingOnFC() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90665);
						}
						
						public static ServerMessage changingToMeteredServiceFromUnmeteredInfo() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90666);
						}
						
						public static ServerMessage inValidCatChangeTpeEntry(String custCatType) {
							MessageParameters p= new MessageParameters();
							p.addField(custCatType);
							MessageRepository repo =getInstance();
							return repo.getMessage(90667,p);
						}
						public static ServerMessage createLastBillInfo() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90668);
						}
						
						public static ServerMessage isCommentEmpty () {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90999);
						}
						
						public static ServerMessage caseAlreadyExistforAccount () {
							MessageRepository repo =getInstance();
							return repo.getMessage(90654);
						}
						
						public static ServerMessage noOrderCompletedForNCCase () {
							MessageRepository repo =getInstance();
							return repo.getMessage(90653);
						}
						
						public static ServerMessage existAcctInfo () {
							MessageRepository repo =getInstance();
							return repo.getMessage(90718);
						}
						
						public static ServerMessage provisionalBillAlert () {
							MessageRepository repo =getInstance();
							return repo.getMessage(90657);
						}
						
						public static ServerMessage servicePointNotActiveAlert () {
							MessageRepository repo =getInstance();
							return repo.getMessage(90659);
						}
						
						public static ServerMessage saIsNotActiveAlert () {
							MessageRepository repo =getInstance();
							return repo.getMessage(90658);
						}
						
						public static ServerMessage caseRejectAlertInfo() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90655);
						}
						
						public static ServerMessage inProperDemandRefund() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90177);
						}
						
						public static ServerMessage noAccountId() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo =getInstance();
							return repo.getMessage(90691);
						}
						
						
						/*Non Required Previous Adjustemtn Msg */
						public static ServerMessage nopreviousAdjusmentRequired() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90600);
						}
						
						// New Connection Msgs
						/*Premise Place Msg */
						public static ServerMessage premisePlaceRequired() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90610);
						}
						
						/*load Enhancement old load msg */
						public static ServerMessage loadEnhanOldLoadRequired() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90620);
						}
						
						/*Purpose of Supply Msg */
						public static ServerMessage purphaseofSupplyRequired() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90630);
						}
						
						/*Sanctioned Msg */
						public static ServerMessage sanctionLoadRequired() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90640);
						}
						
					/*LT Consumer Type */
					public static ServerMessage personConsumerTypeRequired() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90650);
							}
					/*Option Type Msg */
					public static ServerMessage optionTypeRequired(String acctId) {
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(90660,p);
					}
					
					/*Load Unit Type Msg */
					public static ServerMessage loadUnitRequired() {
						MessageRepository repo =getInstance();
						return repo.getMessage(90681);
					}
					
					/*Service Agreement Msg */
					public static ServerMessage serviceAgreementRequired(String acctId) {
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(90670,p);
					}
					
					/*Adjustment Type Msg */
					public static ServerMessage adjustmentTypeRequired(String acctId) {
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(90680,p);
					}
			
					/*Total Load Msg */
					public static ServerMessage totLoadRequired() {
						MessageRepository repo =getInstance();
						return repo.getMessage(90682);
					}
					
					/*Consumer Type Msg */
					public static ServerMessage consumerTypedRequired() {
						MessageRepository repo =getInstance();
						return repo.getMessage(90683);
					}
			
					/*Case Char LC Msg */
					public static ServerMessage caseCharLCRequired(String acctId) {
						MessageParameters p = new MessageParameters();
						p.addField(acctId);
						MessageRepository repo = getInstance();
							return repo.getMessage(90684,p);
					}
					
					/*SP Type Invalid On SA Msg */
					public static ServerMessage spTypeInvalidOnSA() {
						MessageRepository repo =getInstance(); 
						return repo.getMessage(90586);
					}
					
					
					
					/*NC Extension MSG*/
					public static ServerMessage ncCheckSAExtn(String acctId) {
						MessageParameters p= new MessageParameters();
						p.addField(acctId);
						MessageRepository repo =getInstance();
						return repo.getMessage(90587,p);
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
							MessageRepository repo =getInstance();
							return repo.getMessage(90652);
						}
						
						/*
						 * Load Entry Access
						 */
						public static ServerMessage inValidJEUserGroupUserforLoadEntry() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90645);
						}
						/*
						 * Invalid Purphase of supply 
						 */
						public static ServerMessage invalidPurphaseofSupply() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90690);
						}

						public static ServerMessage invalidUserGroup(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90385,p);
						}
						
						public static ServerMessage invalidCharVal(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90386,p);
						}
						
						public static ServerMessage invalidServiceType(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90351,p);
						}
						/**
						 * acctId is the first substitution value and faType the second.
						 */
						public static ServerMessage requiredFieldServiceControlId(String acctId,String faType) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							p.addField(faType);
							MessageRepository repo = getInstance();
							return repo.getMessage(90352,p);
						}
						public static ServerMessage requiredOpArea(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90353,p);
						}
						public static ServerMessage requiredServicePoint(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90354,p);
						}
						public static ServerMessage invalidSpSubType(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90355,p);
						}
						public static ServerMessage inActiveServiceAgreement(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90356,p);
						}
						public static ServerMessage invalidRateComponentSequence(int seq) {
							MessageParameters p= new MessageParameters();
							// The int goes in as text through String.valueOf, not as a number
							// parameter. For example, 7 becomes "7" and -1 becomes "-1".
							p.addField(String.valueOf(seq));
							MessageRepository repo = getInstance();
							return repo.getMessage(90357,p);
						}
						public static ServerMessage invalidRateSchedule(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90358, p);
						}
						public static ServerMessage invalidServiceAgreementType(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90359,p);
						}
						public static ServerMessage invalidGovtSubsidyServiceType(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90360,p);
						}
						public static ServerMessage inActiveGovtSubsidyServiceAgreement(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90361,p);
						}
						public static ServerMessage InvalidDate() {
							MessageParameters p= new MessageParameters();
							MessageRepository repo = getInstance();
							return repo.getMessage(90362);
						}
						public static ServerMessage InvalidMeterId(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90363, p);
						}
						public static ServerMessage InvalidItemId(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90364, p);
						}
						public static ServerMessage activeDisconnectionExist(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90365,p);
						}
						/**
						 * acctId is the first substitution value and seId the second.
						 */
						public static ServerMessage activeSeveranceExist(String acctId,String seId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							p.addField(seId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90366,p);
						}
						public static ServerMessage activeOrPendingStopSA(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90367,p);
						}
						/**
						 * As in invalidUser, caseType is added before acctId. This is the reverse
						 * of the parameter list.
						 */
						public static ServerMessage activeCaseExistOnAccount(String acctId,String caseType) {
							MessageParameters p= new MessageParameters();
							p.addField(caseType);
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90368,p);
						}
						public static ServerMessage checkAdjustmentCreation(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90369,p);
						}
						public static ServerMessage checkServicePointChar(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90370,p);
						}
						public static ServerMessage invalidBillId(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90371,p);
						}
						public static ServerMessage invalidpayEventId(String acctId) {
							MessageParameters p= new MessageParameters();
							p.addField(acctId);
							MessageRepository repo = getInstance();
							return repo.getMessage(90372,p);
						}
						public static ServerMessage billError() {
							MessageRepository repo =getInstance();
							return repo.getMessage(90608);
						}
				
		public static ServerMessage xaiAcctFieldMissing() {
							MessageParameters parms = new MessageParameters();
							return getInstance().getMessage(90418, parms);
						}
		
		public static ServerMessage emptyCaseChar() {
			MessageParameters parms = new MessageParameters();
			MessageRepository repo =getInstance();
			return repo.getMessage(90705);
		}
			
			public static ServerMessage notValidSoftParam() {
				MessageParameters parms = new MessageParameters();
				MessageRepository repo =getInstance();
				return repo.getMessage(90651);
			}
			public static ServerMessage emptySevPrcId() {
				MessageParameters parms = new MessageParameters();
				MessageRepository repo =getInstance();
				return repo.getMessage(90644);
			}

           /**
            * The caller supplies the message number, and j is used unchanged. Any int becomes the
            * number that is looked up.
            */
           public static ServerMessage isEmailNull(int j) {
			
			MessageRepository repository = getInstance();
			return repository.getMessage(j);
			
		}
           
           
           
           /**
            * The caller supplies the message number, and j is used unchanged, as in isEmailNull.
            */
           public static ServerMessage isEmailNotNull(int j) {
   			
   			MessageRepository repository = getInstance();
   			return repository.getMessage(j);
   			
           }
           
           /**
			 * Message For Account Number Verification
			 * @return
			 */
			public static ServerMessage accountIdInvalid() {
				MessageRepository repository = getInstance();
				return repository.getMessage(90433);
			}
		
		   public static ServerMessage duplicateCase() {
					
					MessageRepository repository = getInstance();
					return repository.getMessage(90435);
				}
		   /**
		    * Uses the same number, 90436, as totalloadshouldbegreaterthnnumberoflooms. Both take
		    * no parameters.
		    */
		   public static ServerMessage invalidTotalLoad() {
				
				MessageRepository repository = getInstance();
				return repository.getMessage(90436);
			}


									/**
									 * FA Characteristics Missing
									 * @return
									 */
									public static ServerMessage faCharsMissing(String faStatus,String faid_fs){
										   // faStatus is the first substitution value and faid_fs
										   // the second.
										   MessageParameters parms = new MessageParameters();
												parms.addField(faStatus);
												parms.addField(faid_fs);
										MessageRepository repository = getInstance();
										return repository.getMessage(91105, parms);
									}
									
									/**
									 * faid is added first and charId second. This is the reverse
									 * of the parameter list.
									 */
									public static ServerMessage faCharnotAval(String charId,String faid){
										
										MessageParameters parm = new MessageParameters();
										parm.addField(faid);
										parm.addField(charId);
										getInstance();
										return getInstance().getMessage(91104, parm);
										
									}
/*
 * divCheck
 */

public static ServerMessage  isMaxError(String message) {
	
	MessageParameters parms = new MessageParameters();
	parms.addField(message);
	MessageRepository repo =getInstance();
	return repo.getMessage(90335,parms);
	
}
public static ServerMessage fileError(String file) {
	MessageParameters p= new MessageParameters();
	p.addField(file);
	MessageRepository repo =getInstance();
	return repo.getMessage(90334,p);
	}
public static ServerMessage freezableBsegExistsForAcct(String value) {
	MessageParameters p= new MessageParameters();
	p.addField(value);
	MessageRepository repo =getInstance();
	return repo.getMessage(91110,p);
}
/**
 * Adds caseType, acctType and caseStatus, in that order, to 90247.
 */
public static ServerMessage notAllowedOldCase(String caseType,String acctType,String caseStatus) {
	MessageParameters parms = new MessageParameters();
	parms.addField(caseType);
	parms.addField(acctType);
	parms.addField(caseStatus);
	MessageRepository repo =getInstance();
	return repo.getMessage(90247, parms);
}
public static ServerMessage  utilSANotFound() {
	MessageRepository repo = getInstance();
	return repo.getMessage(90142);
}
public static ServerMessage  lpscSANotFound() {
	MessageRepository repo = getInstance();
	return repo.getMessage(90143);
}
public static ServerMessage  brNotAllowed() {
	MessageRepository repo = getInstance();
	return repo.getMessage(90144);
}

public static ServerMessage noBookNumberAvailable(){
	MessageRepository repo = getInstance();
	return repo.getMessage(90669);
}


/**
 * Both values go in as raw strings, str first. sbmBillFreezError below does the same for 99901.
 */
public static ServerMessage sbmBillGenerationError(String str, String str2) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(str);
	parms.addRawString(str2);
	return getInstance().getMessage(99900, parms);
}
public static ServerMessage sbmBillFreezError(String str, String str2) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(str);
	parms.addRawString(str2);
	return getInstance().getMessage(99901, parms);

}

/*
 * Meter Read Remark
 */

public static ServerMessage notFoundmeterReadRemark(String acctId) {
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(90671,p);
	}

/*
 * Validation For Alf Cty Change Especialy for AEC
 */

public static ServerMessage invalidCharValInput(){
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
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(99906, p);
}

/**
 * SP is Temp DisConnected in CCB
 */
public static ServerMessage sbmSPInTempDisconnectedState(String acctId) {
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(99907, p);
}

public static ServerMessage sbmUGDetailsRequired() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90633);
}

public static ServerMessage inValidUserForUpdateSBMExtract() {
	MessageRepository repository = getInstance();
	return repository.getMessage(90632);
}

/**
 * RDF Warning
 */
public static ServerMessage rdfWarning(String acctId) {
	MessageParameters p= new MessageParameters();
	p.addField(acctId);
	MessageRepository repo =getInstance();
	return repo.getMessage(90475, p);
}
/**
 * Invalid DIV or SDO Char for NR Fr TD User Security
 */
public static ServerMessage invalidDivSdoCharForUser() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90808);
}	

/**
 * User Characteristic already exists for NR Fr TD User Security
 */

public static ServerMessage userCharExistForUser() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90810);
}	

public static ServerMessage charNotFoundForCaseType() {
	MessageRepository repo =getInstance();
	return repo.getMessage(90811);
}	

	
	/**
	 * Invalid Data Access Id for NR Fr TD User Security
	 */
	public static ServerMessage invalidDataAccessIDForUser() {
		MessageRepository repo =getInstance();
		return repo.getMessage(90809);
	}	

/*
 * Meter Config Validation for NR Fr TD User Security
 */


public static ServerMessage InvalidMeterConfig() {
			MessageRepository repo =getInstance();
			return repo.getMessage(90812);
	}

/**
 * machineId goes in as raw text first, then the serial number as an exact ICU BigDecimal. For
 * example, 12 becomes 12.
 */
public static ServerMessage sbmMachineUploadData(String machineId, int serialNumber) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(machineId);
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99912, parms);
}

/**
 * The only parameter is the serial number, added as a number and not as text.
 */
public static ServerMessage sbmMachineExists(int serialNumber) {
	MessageParameters parms = new MessageParameters();
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99913, parms);
}

public static ServerMessage sbmMachineSpaceError(String machineId, int serialNumber) {
	MessageParameters parms = new MessageParameters();
	parms.addRawString(machineId);
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99914, parms);
}
public static ServerMessage sbmMachineRecordNotFound(int serialNumber) {
	MessageParameters parms = new MessageParameters();
	parms.addBigDecimal(new BigDecimal(serialNumber));
	return getInstance().getMessage(99915, parms);
}
public static ServerMessage sbmMachineIdUpdated() {
	MessageRepository repo =getInstance();
	return repo.getMessage(99916);
}

public static ServerMessage invalidBookNoSDO() {
	MessageRepository repo = getInstance();
	return repo.getMessage(93010);
}

public static ServerMessage totalAmountZero(){
	   
	MessageRepository repo =getInstance();
		return repo.getMessage(90136);
	}


public static ServerMessage InvalidInstalment() {
	MessageRepository repo =getInstance();
	return repo.getMessage(98567);
    }

//Amount should be negated when amount not entered in previous full version 
         public static ServerMessage amountToNegateValidate(BigDecimal amntToNegat,Boolean validate) {
         MessageRepository repo = getInstance();
    	// validate must not be null. Comparing a Boolean with false unboxes it, and a null value
    	// throws NullPointerException. false selects 90140 and true selects 90157.
    	if(validate==false)
         	    	return repo.getMessage(90140);
         	     	else
        		 return repo.getMessage(90157);
    	 	
            }
         
         public static ServerMessage saRequiredNotFound() {
        	MessageRepository repo =getInstance();
 			return repo.getMessage(90483); 
         }
         
         public static ServerMessage invalidCharNewMF() {
 			MessageParameters parms = new MessageParameters();
 			MessageRepository repo =getInstance();
 			return repo.getMessage(90389);
         }
         
         public static ServerMessage notValidLoad() {
        	 MessageRepository mRepo =getInstance();
        	 return mRepo.getMessage(90708);
         }
         
         public static ServerMessage invalidCharNewMFValu() {
 			MessageParameters parms = new MessageParameters();
 			MessageRepository repo = getInstance();
 			return repo.getMessage(90501);
         }

         public static ServerMessage inService() {
 			MessageRepository repo = getInstance();
 			return repo.getMessage(99919);
         }

         
         /*************Validation*****************************/
        public static ServerMessage adjAmountInValid() {
    			MessageRepository repo = getInstance();
    			return repo.getMessage(90599);
        }
        
/**
 * acctId and meterType go in as raw strings, acctId first.
 */
public static ServerMessage meterTypeInValid(String acctId,String meterType) {
    MessageParameters parms = new MessageParameters();
    parms.addRawString(acctId);
    parms.addRawString(meterType);
    MessageRepository repo =getInstance();
    return repo.getMessage(93400, parms);
}

public static ServerMessage notAbleToUpdate() {
	MessageParameters parms = new MessageParameters();
    MessageRepository repo =getInstance();
    return repo.getMessage(90700, parms);
}

         /*
          * Prepaid Business Rule Validation
          */
         public static ServerMessage totalLoadRangeForPrepaid() {
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(99923);
         }
         public static ServerMessage typeConnectionMandatory() {
       	 MessageRepository repo = getInstance();
       	return repo.getMessage(99924);
         }
         
         public static ServerMessage checkMtrTypeForPrepaid() {
       	 MessageRepository repo = getInstance();
       	return repo.getMessage(99925);
        }
         public static ServerMessage typeOfConnection() {
          	 MessageRepository repo = getInstance();
          	return repo.getMessage(90342);
         }
         
         public static ServerMessage invalidtypeOfConnection() {
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(99711);
         	}
         public static ServerMessage notSbmBillCycle() {
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(99712);
         	}
         public static ServerMessage prepaidLoadUnit() {
        	 MessageRepository repo = getInstance();
        	 return repo.getMessage(90343);
        	 
        }

          public static ServerMessage invalidDateOrTime() {
		        MessageRepository repo = getInstance();
		        return repo.getMessage(99713);
         }

		  public static ServerMessage caseCanNotBeCompleted() {
			    MessageRepository repo = getInstance();
			    return repo.getMessage(99715);
		  }
		  public static ServerMessage closingBillExist() {
		        MessageRepository repo = getInstance();
		        return repo.getMessage(99714);
		    }
	
		  public static ServerMessage invalidAccountOnDivision() {
			  MessageRepository repo = getInstance();
		      return repo.getMessage(90555);
		    }

		  
		  public static ServerMessage invalidAdharNo(){
			  MessageRepository mRepo = getInstance();
			  return mRepo.getMessage(99999);
		  }
		  
		  public static ServerMessage wrongMonth() {
			  MessageRepository repo = getInstance();
			  return repo.getMessage(95435);
		   }
		  public static ServerMessage wrongOffPayBill() {
			  MessageRepository repo = getInstance();
			  return repo.getMessage(96435);
		   }
		  public static ServerMessage notLatestBill() {
			  MessageRepository repo = getInstance();
			  return repo.getMessage(97435);
		   }
		  
		  public static ServerMessage wrongBookNumber() {
			  MessageRepository repo = getInstance();
			  return repo.getMessage(93435);
		   }
		   
		  //****** Security Enhancement *********//
		  public static ServerMessage invalidCustTypPrepaid() {
				   MessageRepository repo = getInstance();
				   return repo.getMessage(99601);
		 }
		  public static ServerMessage invalidTrustAccount() {
			   MessageRepository repo = getInstance();
			   return repo.getMessage(99602);
		 }
		  public static ServerMessage invalidCustClass(String parm1) {
				MessageParameters mps = new MessageParameters();
				mps.addField(parm1);
				MessageRepository repo =getInstance();
				return repo.getMessage(90823,mps);
			}
	     public static ServerMessage invalidSaStartDt() {
			MessageRepository repo =getInstance();
			return repo.getMessage(99658);
		}
	     
	     public static ServerMessage invalidSaStartBillDt() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99659);
			}
	     
	     public static ServerMessage paySecurityAmount() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99657);
			}
	     public static ServerMessage hvMFErrorMsg() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99656);
			}
	     public static ServerMessage validateSupplyType() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99654);
			}
	     public static ServerMessage validateMtrCFGType() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99653);
			}
	     public static ServerMessage validateMtrType() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99652);
			}
	     
	     public static ServerMessage validateLoomCharVal() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99651);
			}
	    public static ServerMessage govSubSidyNotAllowed() {
				MessageRepository repo =getInstance();
				return repo.getMessage(96046);
			}
	     public static ServerMessage eistingSDAgreatethanNewSAD() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99655);
			}
	     
	     public static ServerMessage notASmartMeter(){
				MessageRepository repo =getInstance();
				return repo.getMessage(99404);
			}
	     public static ServerMessage invalAcctForbilldisplay() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99405);
	    }
	     public static ServerMessage noServiceForTC() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99927);
	    }
	     public static ServerMessage charsMissingForTC() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99928);
	    }
	     public static ServerMessage invalidExtDateForTC() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99929);
	    }
	     
	     
			public  static ServerMessage caseAlreadyCloseforAccount(String second){
				MessageParameters p = new MessageParameters();
				p.addField(second);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(99408, p);
				  
		   	  }
			/**
			 * second is the first substitution value and third the second. The Gen2 and Gen3
			 * variants below use the same order for 99410 and 99411.
			 */
			public  static ServerMessage invalidAccountValidationGen(String second, String third){
				MessageParameters p = new MessageParameters();
				p.addField(second);
				p.addField(third);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(99407, p);
			  }
			public static ServerMessage invalidAdjustmentVal(String adjVal) {
				MessageParameters p = new MessageParameters();
				p.addField(adjVal);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(99409, p);
			 }
			public static ServerMessage invalidAccountValidationGen2(String second, String third) {
				MessageParameters p = new MessageParameters();
				p.addField(second);
				p.addField(third);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(99410, p);
			}
			public static ServerMessage invalidAccountValidationGen3(String second, String third) {
				MessageParameters p = new MessageParameters();
				p.addField(second);
				p.addField(third);
				 MessageRepository repo = getInstance();
				  return repo.getMessage(99411, p);
			}
			public static ServerMessage invalidOffCycleBill() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99406);
			}
			public static ServerMessage invalidReq() {
				MessageRepository repo =getInstance();
				  return repo.getMessage(99412);
			}
			public static ServerMessage invalidCaseOpen() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99701);
				//Invalid case is open in CCB.
			}
			public static ServerMessage invalidSecureCurrBal() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99702);
				//Secure Currency Balance is not equal to Security Deposit Collected.
			}
			 public static ServerMessage invalidDiffSA() {
			     MessageRepository repo =getInstance();
			     return repo.getMessage(99703);
			   //Invalid difference SA in CCB.
		}
			 public static ServerMessage currentAmtOfDepSa() {
				    MessageParameters parms = new MessageParameters();
				    MessageRepository repo =getInstance();
				    return repo.getMessage(91729);
				   //Deposit SA current balance is not matching with process SA secure current balance.
			 }
			 
			 public static ServerMessage depSaNotActice() {
				    MessageParameters parms = new MessageParameters();
				    MessageRepository repo =getInstance();
				    return repo.getMessage(91739);
				   //Deposit SA should be Active for changing Deposit SA to Payment Refund.
			 }
			 public static ServerMessage invalidPrincipalValidationGen() {
			     MessageRepository repo =getInstance();
			     return repo.getMessage(99704);
			   //Invalid process type is PRINCIPAL_VALIDATION_GEN
			  }
		     public static ServerMessage invalidSaSpDetails() {
			     MessageRepository repo =getInstance();
			     return repo.getMessage(99708);
			   //Invalid SA/SP details found in CCB
			  }
		     public static ServerMessage invalidHowToUseFlg() {
			     MessageRepository repo =getInstance();
			     return repo.getMessage(99705);
			   //Invalid how to use flag for DE process type
			  }
		     public static ServerMessage invalidUsageTypeFlg() {
			     MessageRepository repo =getInstance();
			     return repo.getMessage(99706);
			   //Invalid usage type flag for DE process type
			  }
		     public static ServerMessage createBillFirst() {
			       MessageRepository repo =getInstance();
			       return repo.getMessage(90073);
			//Creating Bill First!
			  }

		     
		     //Security Enhancement CCB Ext
			public static ServerMessage ammountMismatch() {
					MessageRepository repo =getInstance();
					return repo.getMessage(92501);
			    }

			public static ServerMessage charValueMismatch() {
					MessageRepository repo =getInstance();
					return repo.getMessage(92502);
			    }

			public static ServerMessage notPostpaidMeter() {
				MessageRepository repo =getInstance();
			    return repo.getMessage(99709);

			    }

			public static ServerMessage auditAlert() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90689);
			    } 
			public static ServerMessage badRequestReceived() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99710);
			    }

			public static ServerMessage panNumberVaidation(String parm1) {
				MessageParameters mps = new MessageParameters();
				mps.addField(parm1);
				MessageRepository repo =getInstance();
				return repo.getMessage(99421, mps);
			}
			
			public static ServerMessage billRevValidationforJE() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99837);
				//Allow only one bill revision for Jr engineer user group.
			}
			
			public static ServerMessage NotAllowForNewDep() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99865);
				//Not allow to create new deposit service Agreement.
			}

			public static ServerMessage brSelectBillVAl() {
				MessageRepository repo =getInstance();
				return repo.getMessage(97899);
			}
			
			public static ServerMessage noReqSaFound() {
				MessageRepository repo =getInstance();
				return repo.getMessage(91222);
			}
			public static ServerMessage noBillIdFound() {
				MessageRepository repo =getInstance();
				return repo.getMessage(91269);
			}
			/*
			 * Occupancy Cert
			 */
			public static ServerMessage noRecordFoundForTCS() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99517);
			}
			
			public static ServerMessage wssErrorMsgForBillRevision() {
				MessageRepository repo =getInstance();
				return repo.getMessage(98745);
			}
			public static ServerMessage noRegistratonForPDCase() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99518);
				//Registration is not created for PD service type.
			}
			public static ServerMessage charNotFoundInSP() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99529);
				//does not contain any service point characteristics. 
			}
			public static ServerMessage ErrorMsgForBillRevision() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99530);
				//Bill revised successfully for this month.
			             //Bill revised successfully.
			}
			public static ServerMessage SPFoundAbolished() {
				MessageRepository repo =getInstance();
				return repo.getMessage(13445);
				//Service Point found as abolished.
			}
			
			public static ServerMessage notAvgCeilBill() {
				MessageRepository repo =getInstance();
				return repo.getMessage(96107);
				//Order Of ravelling is different.
			}
			/**
			 * ccbMin is the first substitution value and ccbmAx the second.
			 */
			public static ServerMessage PayAllGST(String ccbMin, String ccbmAx) {
				MessageParameters mps = new MessageParameters();
				mps.addField(ccbMin);
				mps.addField(ccbmAx);
				MessageRepository repo =getInstance();
				return repo.getMessage(99590,mps);
				//New Connection/ Change of Occupancy feature is allowed only till AAAAAAAA and AAAAAAAA, not applicable for GST period.
			}
			public static ServerMessage boStatusCd() {
				MessageRepository repo =getInstance();
				return repo.getMessage(13446);
				//BO Status is not generated by CCB.
				//BO Status not found.
			}
			/*
			 * Get Discon RCN Details After Discon Recollection Case is Completed.
			 */
			public static ServerMessage noTempConnectionSM() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99595);
				//No Temporary disconnection found for Recollection Case.
			}
			
			public static ServerMessage dataExistAlready() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99608);
				//Data Exist Alredy for correction model.
			}
			

			public static ServerMessage unableIntitiatingBR() {
				MessageRepository repo =getInstance();
				return repo.getMessage(99622);
			}
			

			public static ServerMessage eligibilityOfInstalment() {
				MessageRepository repo =getInstance();
				return repo.getMessage(92005);
			}
			

			public static ServerMessage ConsumerNotFound() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90829);
			}
			

			public static ServerMessage invalidLpscUtiltyAmountForOTS() {
				MessageRepository repo = getInstance();
				return repo.getMessage(91017);
			}
			
			public static ServerMessage downPaymentAmountForOTS() {
				MessageRepository repo = getInstance();
				return repo.getMessage(91019);
			}
			public static ServerMessage waveofadj() {
				MessageRepository repo = getInstance();
				return repo.getMessage(90731);
			}
			
			public static ServerMessage pendingOffCycleBill() {
				MessageRepository repo =getInstance();
				return repo.getMessage(96060);
			}
			
			public static ServerMessage stcodeval() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90646);
			}
			public static ServerMessage stcodeload() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90647);
			}
			public static ServerMessage wrongSTSlected() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90045);
			}
			public static ServerMessage wrongCatSlected() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90046);
			}
			public static ServerMessage wrongCusClassSelected() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90047);
			}
			public static ServerMessage wrongAccountSelected() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90048);
			}
			public static ServerMessage wrongMeterReadSourceSelected() {
				MessageRepository repo =getInstance();
				return repo.getMessage(90049);
			}
			
			public static ServerMessage saDateUptoMsg() {
				MessageRepository repo =getInstance();
				return repo.getMessage(92568);
			}
			public static ServerMessage supplyTypeErrorMsg() {
				MessageRepository repo =getInstance();
				return repo.getMessage(92561);
			}
							
		}
