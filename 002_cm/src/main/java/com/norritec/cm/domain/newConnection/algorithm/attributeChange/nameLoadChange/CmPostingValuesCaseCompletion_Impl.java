/*
 * Takes the new account id from the case's characteristics. It then reads the tCon, applied load
 * and contract demand characteristics from the case's own account, not from the new account. The
 * new account id is used only to find the master SA and the optional FC SA, both through
 * CmCommonBusinessComp_Impl.getMasterSA with different characteristic types. Each required value
 * that is absent adds an error. The loads are then written as contract-value terms by
 * postBillFactorValues.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.util.Iterator;
import java.util.Set;

/**
* Case enter-status algorithm that posts the applied load, and for HT / RAIL
* connections the contract demand, as contract values on the master SA
* (and FC SA, if any) of the new account.
*/


public class CmPostingValuesCaseCompletion_Impl extends CmPostingValuesCaseCompletion_Gen implements EnterStatusAlgorithmSpot {
	/**
	 * Set by setCase and read by invoke, so the case must be supplied before invoke runs.
	 */
	ToDoCase toDoCase = null;

	/**
	 * These three status getters return null, so this algorithm names no next status, transition
	 * condition or auto-transition flag.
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

	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * The original status is accepted but not used.
	 */
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}
	
	public void invoke()
	{
		String newAccountId = null;
		String caseCharType = null;
		// Both loads start at zero. If a characteristic is missing, zero is what gets posted.
		BigDecimal appLoad = new BigDecimal(0);
		AccountCharacteristic accountCharacteristic = null;
		String accCharType = null;
		String accCharTconValue = null;
		BigDecimal contractDemand = new BigDecimal(0);
		BigDecimal oldContractDemand = new BigDecimal(0);
		// Each flag stays true until a matching account characteristic is found. The flags drive
		// the missing-value errors below.
		boolean apLoadFlag = true;
		boolean contDemFlag = true;

		//getNewAccountId
		Set caseSet = toDoCase.getCharacteristics().asSet();
		Iterator caseIterator2 = caseSet.iterator();
		while(caseIterator2.hasNext())
	    {
			CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator2.next();
			caseCharType =caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			// Type codes are trimmed and compared case-insensitively. The parameter is resolved
			// again on every pass, and the loop stops at the first match.
			if(caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim()))
			{
				newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
			}
	    }
		
		// With no matching characteristic, newAccountId stays null and an error is added.
		if(isNull(newAccountId)){
			addError(MessageRepository.requiredValues(" New Account Id "));
		}
		
		Account_Id acctId = new Account_Id(newAccountId);
			
		//Fetch values from Account
		Set accountSet = toDoCase.getAccountId().getEntity().getCharacteristics().asSet();
		Iterator accountIterator = accountSet.iterator();
		while(accountIterator.hasNext())
		{
			accountCharacteristic = (AccountCharacteristic)accountIterator.next();	
			String value = accountCharacteristic.getCharacteristicValue();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();	
			
			// If the account holds several characteristics of one type, the last one iterated
			// overwrites the earlier values. An unset tCon parameter matches no characteristic.
			if(notNull(getTCon()) && accCharType.equalsIgnoreCase(getTCon().getId().getIdValue().trim()))
			{			
				// tCon is taken from the characteristic's predefined value id, not from its ad hoc
				// text.
				accCharTconValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
			}
			
			if(accCharType.equalsIgnoreCase(getAppLoad().getId().getIdValue().trim()))
			{
				// Parsed from the trimmed ad hoc text. For example, " 25.5 " becomes 25.5, while
				// non-numeric text makes the BigDecimal constructor throw NumberFormatException.
				appLoad = new BigDecimal (accountCharacteristic.getAdhocCharacteristicValue().trim());
				apLoadFlag = false;
			}
			
			if(accCharType.equalsIgnoreCase(getContractDemand().getId().getIdValue().trim()))
			{
				contractDemand = new BigDecimal (accountCharacteristic.getAdhocCharacteristicValue().trim());
				contDemFlag=false;
			}
		}
		
		if(isNull(accCharTconValue)){
			addError(MessageRepository.requiredValues("TCON char"));	
		}
		
		if(apLoadFlag){
			addError(MessageRepository.requiredValues("App Load"));	
		}
		
		
		//Fetch Master SA for new Account
		CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
		// The same helper finds both SAs. Here it uses the master SA characteristic type, and
		// further down it uses the FC SA type.
		ServiceAgreement_Id masterSA = commonBussComp.getMasterSA(acctId,getMasterSA());
		
		if(isNull(masterSA)){
			addError(MessageRepository.requiredValues(" Master SA "));	
		}
		
		//Update Master SA bill factor
		postBillFactorValues(masterSA,appLoad,getSanctionLoadBillFactor().trim());	
		
		//fetch FC/SA and update the load details on that
		ServiceAgreement_Id fcSA = commonBussComp.getMasterSA(acctId, getFCSATypeChar());
		
		// The FC SA is optional. The load is copied to it only when one was found.
		if(!isNull(fcSA))
		{
			//update the load details
			postBillFactorValues(fcSA,appLoad,getSanctionLoadBillFactor().trim());
		}
		
		// Contract demand is posted only for tCon values HT or RAIL, in any case. For example,
		// "ht" matches, while "LT" skips this block.
		if(accCharTconValue!=null && (accCharTconValue.equalsIgnoreCase("HT") 
				|| accCharTconValue.equalsIgnoreCase("RAIL")))
		{
			// When contract demand is absent, an error is added and the default zero is what
			// follows to posting.
			if(contDemFlag)
			{
				addError(MessageRepository.requiredValues("Contract Demand"));
			}
		
			//update Contract Demand
			postBillFactorValues(masterSA,contractDemand,getContractDemandBillFactor().trim());
			
			if(!isNull(fcSA))
			{
				postBillFactorValues(fcSA,contractDemand,getContractDemandBillFactor().trim());
			}
		}
	}
	
	/**
	 * Creates one contract-value term on the given SA for the named bill factor. The term's id is
	 * built from the SA entity, the bill factor entity, an empty string and the process date. Its
	 * value is the load, and its end date is fixed.
	 */
	private void postBillFactorValues(ServiceAgreement_Id masterSA, BigDecimal load, String billFactor) {
		DateFormat dateFormat = new DateFormat("dd-MM-yyyy");
		Date endDate = null;
		try
		{
			// The literal matches the dd-MM-yyyy pattern. If parsing failed, the catch below would
			// only print the trace and no term would be created.
			endDate = Date.fromString("12-12-2100", dateFormat);	
			BillFactor_Id billFactorId = new BillFactor_Id(billFactor);
			
			// Populate the Service Agreement Contract Term
			ServiceAgreementContractTerm_Id saContractTermId = new ServiceAgreementContractTerm_Id(masterSA.getEntity(),billFactorId.getEntity(),  ContractTermTypeLookup.constants.CONTRACT_VALUE, "", getProcessDateTime().getDate());
			ServiceAgreementContractTerm_DTO servContDto = new ServiceAgreementContractTerm_DTO();
			servContDto.setId(saContractTermId);
			
			servContDto.setValue(load);
			servContDto.setEndDate(endDate);
			// The term is created from the filled DTO.
			servContDto.newEntity();
		}
		catch(DateFormatParseException e)
		{
			e.printStackTrace();	
		}
	}	
}
