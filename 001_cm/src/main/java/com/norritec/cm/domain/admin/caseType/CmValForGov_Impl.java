/*
 * Runs three checks when a case enters a status, adding an error for each failure. The first check
 * rejects a second open case of the same type on the account. It also tests two characteristics of
 * the utility SA against comma lists taken from soft parameters 0 and 1. The second check requires
 * at least one SA in a status set that widens when a closed category correction or change case
 * exists. The third requires a service point with status C or R.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CmValForGov_Impl extends CmValForGov_Gen  implements EnterStatusValidationAlgorithmSpot{

	public static Logger logger = LoggerFactory.getLogger(CmValForGov_Impl.class);
	/**
	 * Set by setCase and read at once by invoke, so it must be supplied first.
	 */
	ToDoCase toDoCase= null;
	Account_Id accountId=null;
	String acVal=null;
	
	public void setCase(final ToDoCase newCase) {
		this.toDoCase=newCase;
	}

	/**
	 * The original status is ignored; only the case's account and type are used.
	 */
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {
		
	}
	
	public void invoke() {
		
		
		logger.info("*****************Checking for duplicate case started*************");
		
		// Counts open cases on the account whose case type equals this case's type; the CaseStatus
		// join matches on both type and status.
		Query caseQuery= createQuery(" from ToDoCase todoCase, CaseStatus castat "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				+ " and todoCase.caseCondition=:casetypeflag "
				+ " and todoCase.caseStatus.id.status = castat.id.status "
				+ " and castat.id.caseType=:caseType1" );
		caseQuery.bindId("AccId",(StringId) toDoCase.getAccountId());
		caseQuery.bindId("caseType1",new CaseType_Id(toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue().trim()));
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		
		
		// The limit is above one. One matching open case passes, while two or more add
		// caseAlreadyOpenforAccount naming the type.
		if(caseQuery.listSize()>1){
			
			addError(MessageRepository.caseAlreadyOpenforAccount(toDoCase.getCaseStatus().getId().getCaseType().getId().getIdValue().trim()));
		}
		
		
		
		logger.info("******************1st ALGO STARTED******************");
		accountId = toDoCase.getAccountId();
		logger.info(new StringBuilder("*********** Account ID is:").append(accountId).toString());
		CCBUtils ccbUtils=new CCBUtils();
		String purposeOfSupply = "";
		String supplyTypeCode = "";
		String custClass=accountId.getEntity().getCustomerClass().getId().getIdValue().trim();
		logger.info(new StringBuilder(
				"*********** Customer Class is:").append(custClass).toString());
		ServiceAgreement utilitySA = ccbUtils.getUtilitySA(accountId);
		CharacteristicType_Id chrTypId = new CharacteristicType_Id("PUROFSUP");
		CharacteristicType chrType = chrTypId.getEntity();
		// Reads the PUROFSUP characteristic from the account's utility SA through CCBUtils,
		// trimmed before comparison.
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, chrType).trim();
		logger.info(new StringBuilder(
				"*********** Purpose of Supply is:").append(purposeOfSupply).toString());
		CharacteristicType_Id chrTypId2 = new CharacteristicType_Id("CMSTCD");
		CharacteristicType chrType2 = chrTypId2.getEntity();
		supplyTypeCode = ccbUtils.getServiceAgreementCharacteristicValue(utilitySA, chrType2).trim();
		logger.info(new StringBuilder(
				"*********** Supply Type Code is:").append(supplyTypeCode).toString());
		
		String valPos = getValPurposeOfSupply().trim();
		logger.info(new StringBuilder(
				"*****************valPos from SoftParameter-----:").append(valPos).toString());
		// Matching below is exact and case-sensitive, and the list entries are not trimmed. With
		// parameter "DOM,COM" a value COM passes, but with "DOM, COM" only DOM would.
		String[] arValPos = valPos.split(",");
		int flag = 0;
		// An empty value gives noPurposeSuppl rather than invalidCategory, so the two failures are
		// reported separately.
		if(!StringUtils.isEmpty(purposeOfSupply)){
		for(String pos : arValPos){
			logger.info(new StringBuilder("valid Pos are-----:").append(pos).toString());
			if(purposeOfSupply.equals(pos)){
				logger.info("***********It is a Valid Case!! ***************************");
				flag = 1;
				break;
				
			}
		}
		if(flag==0){
			logger.info("***********Purpose of Supply is not of valid type , Invalid Case ***************************");
			addError(MessageRepository.invalidCategory());
		}
		}
		else{
			logger.info("***********purposeOfSupply is empty , Invalid Case ***************************");
			addError(MessageRepository.noPurposeSuppl());
		}
		
		String valSupplyTypeCodeSoftParam = getValSupplyTypeCode().trim();
		logger.info(new StringBuilder(
				"*****************valPos from SoftParameter-----:").append(valPos).toString());
		// Same rule for the CMSTCD characteristic against soft parameter 1. A mismatch gives
		// noSTCodentValidforTemp, and an empty value gives noOrderCompletedForNCCase.
		String[] arValPos2 = valSupplyTypeCodeSoftParam.split(",");
		int flag2 = 0;
		if(!StringUtils.isEmpty(supplyTypeCode)){
		for(String pos2 : arValPos2){
			logger.info(new StringBuilder("valid Pos2 are-----:").append(pos2).toString());
			if(supplyTypeCode.equals(pos2)){
				logger.info("***********It is a Valid Case!! ***************************");
				flag2 = 1;
				break;
				
			}
		}
		if(flag2==0){
			logger.info("***********Supply Type Code is not of valid type , Invalid Case ***************************");
			addError(MessageRepository.noSTCodentValidforTemp());
		}
		}
		else{
			logger.info("***********Supply Type Code is empty , Invalid Case ***************************");
			addError(MessageRepository.noOrderCompletedForNCCase());
		}
		logger.info("******************1st ALGO Finished******************");

		logger.info("******************2nd ALGO Started******************");
		String acctVal=accountId.getIdValue().trim();
		acVal=acctVal;
		Account acct=accountId.getEntity();
		// Looks for closed cases of the two category case types on the account; the case type ids
		// are written into the query as literals.
		Query checkCaseQuery= createQuery(" from ToDoCase todoCase "
				+ " where todoCase.accountId=:AccId "
				+ " and todoCase.caseStatus.id.caseType.id IN ('CATGRY-CORT' , 'CAT-CHANGE') "
				+ " and todoCase.caseCondition=:casetypeflag " );
		checkCaseQuery.bindId("AccId",(StringId) toDoCase.getAccountId());
		checkCaseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.CLOSED);
      List<String> saIdList;
		// When such a case exists, the SA status filter also admits flags 40 and 60. So an account
		// whose only SA has flag 40 passes here but fails when no such case exists.
		if(!(checkCaseQuery.listSize() ==0)){
				
			logger.info("********************Category correction / change case completed on account************");
			String queryCon ="and CSA.SA_STATUS_FLG in ('10', '20', '30', '40', '50', '60')";
			
			saIdList = ccbUtils.getSAIdList(acct, queryCon);
		
		}
		else{
			logger.info("********************Category correction / change case not found on account************");
			String queryCon ="and CSA.SA_STATUS_FLG in ('10', '20', '30', '50')";
			saIdList = ccbUtils.getSAIdList(acct, queryCon);
		
		}
		// Only an empty list is an error; the loop after it just logs each id.
		if(saIdList.isEmpty()){
			logger.info("********************SAid list is Empty no saId fetched************");
			addError(MessageRepository.saRequiredNotFound());
		}

		logger.info("********************SAid list contains :************");
		for(String id : saIdList){
			logger.info(new StringBuilder("##################id: ").append(id).toString());
		}
		logger.info("******************2nd ALGO Finished******************");
		
		
		logger.info("******************3rd ALGO Started******************");
		String actVal=accountId.getIdValue().trim();
		// getSPId receives the account id and this filter. StringUtils.isEmpty treats null and ""
		// alike, so either result gives activeServicePoint.
		String queryCond = "and CSP.SP_STATUS_FLG in ('C' , 'R')";
		String spID=ccbUtils.getSPId(actVal,queryCond );
		if(!StringUtils.isEmpty(spID)){
			logger.info("**********PASS , WE ARE GETTING SPid IN ACTIVE STATUS********************");

		}
		else{
			logger.info("*************FAILED ,SPid NOT IN ACTIVE STATUS******************");
			addError(MessageRepository.activeServicePoint());
		}
		logger.info("******************3rd ALGO Finished******************");
	}

}
