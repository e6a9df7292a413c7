/*
 * Copies the customer's choice, held in the to-do case's characteristics, onto the account's
 * utility service agreement and onto the account. invoke asks CCBUtils for the utility SA of the
 * case and adds a BPCEIL characteristic to it, dated at the SA start date. It then handles the
 * account. Only when the case's SBMCUST value is Y does it set SBMCUST on the account and add
 * SBMEXTRT. setCase must be called first, because each step reads the stored case.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristics;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.util.CCBUtils;

import java.util.Iterator;

/**
 * The outcome getters return null, so the effect is limited to the characteristic rows written in
 * invoke.
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
/**
 * 
 * @include .CmUpdateSBMChar
 */
public class CmUpdateSBMChar_Impl extends CmUpdateSBMChar_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * This class - UpdateSBMChar - updates characteristics of SA , Account based on customer choice in TO DO. Selection of 
	 * Smart Bill will leads to update characteristics for smart bill.
	 */
	
	ToDoCase todocase;
	ServiceAgreement serviceAgreement;
	// Set by each invoke from CCBUtils and passed straight to insertSACharValue.
	ServiceAgreement utilitySA;
	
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
    public void setCase(ToDoCase paramToDoCase) {
    	todocase  = paramToDoCase;
    }
    
    // Helper used both to find the utility SA and to read a characteristic value from the case.
    private CCBUtils ccbUtils = new CCBUtils();
    
    /* Inserts service agreement characteristic BPCEIL for the utility sa
       with char value selected by customer in todo, then the account characteristics. */
    @Override
    public void invoke(){
    	
    	// Getting utility SA for the account... 
        utilitySA = ccbUtils.getUtilitySA(todocase);
        
        // BPCEIL is always written as a new row; no check for an existing row is made here.
        CharacteristicType_Id bpCeilCharTypeId = new CharacteristicType_Id("BPCEIL");
        insertSACharValue(utilitySA,bpCeilCharTypeId.getEntity());
        
        insertAccountCharValue(todocase.getAccountId().getEntity());
	}
    
	// Builds an SA characteristic keyed by SA, type and SA start date, valued from the case
	// characteristic of the same type.
	private void insertSACharValue(ServiceAgreement sa, CharacteristicType characteristicType) {
		
		Date effectiveDate = sa.getStartDate();
		
		// Insert CHARACTERISTICS
		ServiceAgreementCharacteristic_Id saCharId = new ServiceAgreementCharacteristic_Id(sa,characteristicType,effectiveDate);
		
		String charValue = ccbUtils.getCharactersticValue(characteristicType.getId(),todocase);
		ServiceAgreementCharacteristic_DTO newServiceAgreementChar = new ServiceAgreementCharacteristic_DTO();
		newServiceAgreementChar.setId(saCharId);
		newServiceAgreementChar.setCharacteristicValue(charValue);
		newServiceAgreementChar.newEntity();
		
	}
	// Reads SBMCUST from the case, and for any value other than Y after trimming, the account is
	// left unchanged. For Y, the first SBMCUST row on the account whose trimmed type code matches
	// gets the value through its DTO; if there is none, a new row dated at the account setup date
	// is created. SBMEXTRT is then added as a new row at the setup date, using the case's SBMEXTRT
	// value.
	private void insertAccountCharValue(Account account) {
		
		CharacteristicType_Id sbmcust = new CharacteristicType_Id("SBMCUST");
		CharacteristicType_Id sbmextr = new CharacteristicType_Id("SBMEXTRT");
		
		String charValue = ccbUtils.getCharactersticValue(sbmcust,todocase);
		AccountCharacteristic_DTO  newAccountChar = null;
		
		// Insert CHARACTERISTICS
		if((charValue.trim()).equals("Y")){
			// Set to Y when the loop finds and updates an SBMCUST row, so the insert below is
			// skipped.
			String isAlreadyExist = "N";
			AccountCharacteristics acctCharSBMCust = account.getCharacteristics();
			Iterator<AccountCharacteristic> accountCharIterator = acctCharSBMCust.iterator();
			AccountCharacteristic accountCharacteristicSBMCust = null;
			
			// Update SBMCUST if it already exists on the account.
			while(accountCharIterator.hasNext()) {
				accountCharacteristicSBMCust = accountCharIterator.next();
				if(accountCharacteristicSBMCust.fetchIdCharacteristicType().getId().getIdValue().toString().trim().
						equals(sbmcust.getIdValue().toString().trim())) {
					
					newAccountChar = accountCharacteristicSBMCust.getDTO();
					newAccountChar.setCharacteristicValue(charValue);
					accountCharacteristicSBMCust.setDTO(newAccountChar);
					isAlreadyExist = "Y";
					break;
				}
			}
			if(isAlreadyExist.equals("N")){
				AccountCharacteristic_Id accountCharId = new AccountCharacteristic_Id(sbmcust.getEntity(),
						account, account.getSetUpDate());
				newAccountChar = new AccountCharacteristic_DTO();
				newAccountChar.setId(accountCharId);
				newAccountChar.setCharacteristicValue(charValue);
				newAccountChar.newEntity();
			}
				// Runs for every Y choice, whether SBMCUST was updated or inserted.
				AccountCharacteristic_Id accountSbmExtCharId = new AccountCharacteristic_Id(
						sbmextr.getEntity(),account, account.getSetUpDate());
				charValue = ccbUtils.getCharactersticValue(sbmextr,todocase);
				newAccountChar = new AccountCharacteristic_DTO();
				newAccountChar.setId(accountSbmExtCharId);
				newAccountChar.setCharacteristicValue(charValue);
				newAccountChar.newEntity();
		}
	}
}
