/*
 * Classifies a case's account and writes the result, NM, LT or HT, into one case characteristic
 * whose type comes from getLTorHT. invoke decides from three things: a net-metering check flag,
 * whether the account carries the net-metering characteristic, and which of the LT and HT category
 * lists holds the account's TCON value. setCase must run first, because invoke reads the account
 * from the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmNewConnLTHTCharUpdate_Impl extends CmNewConnLTHTCharUpdate_Gen
		implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase = null;
	/**
	 * Written by invoke's TCON search: charExist records that a TCON row was found, and typeOfConn
	 * holds its value.
	 */
	Boolean charExist = false;
	String typeOfConn = "";
	String categoryApp = "" ;
	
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

	/**
	 * Does nothing when the net-metering check value is empty. With flag Y, an account that has
	 * the net-metering characteristic gets NM, and one without it is classified by TCON. With any
	 * other value, classification by TCON happens only when the case has an account and either the
	 * flag is N or the account lacks the characteristic. Example: flag N and a TCON value found
	 * only in the LT list gives LT.
	 */
	public void invoke() {
		
		CharacteristicType lTHT = null;	
		String netMetrchk = null;
		CmCommonBusinessComp_Impl commBussComp = new CmCommonBusinessComp_Impl();
		// The TCON value is matched with List.contains, which compares by equals, so here it is
		// not case-folded against the list entries.
		List listData = commBussComp.getSplitDataToList(getCategoriesForLT().trim());
		List listDataHt = commBussComp.getSplitDataToList(getCategoriesForHT().trim());
		Account_Id acctId = this.toDoCase.getAccountId();
		netMetrchk = getNetMeteringCheck().trim();
		Boolean netMetringCharStatus ;
		if(!isEmptyOrNull(netMetrchk.trim())) {
		// The account check comes first, so checkAccntCharTypeStatus is never called with a null
		// account, and a case without an account gets false.
		netMetringCharStatus = notNull(acctId) && checkAccntCharTypeStatus(acctId,getNetMeteringChar());
		
		

			if(netMetrchk.equalsIgnoreCase("Y")) {
				
				if(notNull(acctId)) {
					// Only an account without the net-metering characteristic goes on to TCON
					// classification; one that has it falls to the else below and is marked NM.
					if(!netMetringCharStatus) {	
						Account_Id accntId = this.toDoCase.getAccountId();
					 	Set<AccountCharacteristic> acctChar = accntId.getEntity().getCharacteristics().asSet();
						Iterator<AccountCharacteristic> acctItr = acctChar.iterator();
						
					
								
						while(acctItr.hasNext()) {
							AccountCharacteristic acctAccountCharacteristic = acctItr.next();
							// Type ids are trimmed and compared ignoring case. Each match calls
							// getAccountCharVal, which reads the effective characteristic for the
							// type rather than this row, so several TCON rows give the same value.
							if(acctAccountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TCON")) {
								charExist = true;
								typeOfConn = getAccountCharVal(acctAccountCharacteristic.getId().getCharacteristicType(), accntId);
								 
							}
						}
								
								
						if (!this.charExist) {
							addError(MessageRepository.charMissing("TCON"));
						} else {		
							if (!listData.contains(this.typeOfConn)  && !listDataHt.contains(this.typeOfConn)) {
								addError(MessageRepository.customerCategoryNotDefined(this.typeOfConn,"CM-LTHTSET"));
							}
							if(listData.contains(this.typeOfConn) && listDataHt.contains(this.typeOfConn)) {
								addError(MessageRepository.duplicateValuesForCategory(this.typeOfConn,"CM-LTHTSET"));
							}
						}
						
						// LT is tested first, so when both lists hold the value this branch picks
						// LT. A value in neither list writes nothing.
						if(listData.contains(this.typeOfConn)) {
							lTHT = getLTorHT();
							setDataToCaseChar("LT", lTHT, toDoCase);
						}else if(listDataHt.contains(this.typeOfConn))	{
							lTHT = getLTorHT();
							setDataToCaseChar("HT", lTHT, toDoCase);
						}
						
				}		
			else {

				lTHT = getLTorHT();
				setDataToCaseChar("NM", lTHT, toDoCase);
			}
		}
		
	}		
	 else if(notNull(acctId) && (netMetrchk.equalsIgnoreCase("N") || !netMetringCharStatus)) {
				
				
				Account_Id accntId = this.toDoCase.getAccountId();
				Set<AccountCharacteristic> acctChar = accntId.getEntity().getCharacteristics().asSet();
				Iterator<AccountCharacteristic> acctItr = acctChar.iterator();
				
			
						
				while(acctItr.hasNext()) {
					AccountCharacteristic acctAccountCharacteristic = acctItr.next();
					if(acctAccountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("TCON")) {
						charExist = true;
						typeOfConn = getAccountCharVal(acctAccountCharacteristic.getId().getCharacteristicType(), accntId);
						 
					}
				}
						
						
				if (!this.charExist) {
					addError(MessageRepository.charMissing("TCON"));
				} else {		
					if (!listData.contains(this.typeOfConn) && !listDataHt.contains(this.typeOfConn)) {
						addError(MessageRepository.customerCategoryNotDefined(this.typeOfConn,"CM-LTHTSET"));
					}
					if(listData.contains(this.typeOfConn) && listDataHt.contains(this.typeOfConn)) {
						addError(MessageRepository.duplicateValuesForCategory(this.typeOfConn,"CM-LTHTSET"));
					}
				}
				
				if(listData.contains(this.typeOfConn)) {
					lTHT = getLTorHT();
					setDataToCaseChar("LT", lTHT, toDoCase);
				}else if(listDataHt.contains(this.typeOfConn)) {
					lTHT = getLTorHT();
					setDataToCaseChar("HT", lTHT, toDoCase);
				}
		}
	}
	}	
	/**
	 * Returns true at the first account characteristic whose type id matches the given type's id,
	 * both trimmed and compared ignoring case, and false when no characteristic matches.
	 */
	public Boolean checkAccntCharTypeStatus(Account_Id acctId,CharacteristicType characteristicType) {
		Set<AccountCharacteristic> acctChar = acctId.getEntity().getCharacteristics().asSet();
		Iterator<AccountCharacteristic> acctItr = acctChar.iterator();
		
	
				
		while(acctItr.hasNext()) {
			AccountCharacteristic acctAccountCharacteristic = acctItr.next();
			if(acctAccountCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				return true;
				 
			}
		}
		return false;
	}
	/**
	 * Adds or updates the case characteristic with sequence 1 and saves at once. The value field is
	 * picked by the type's value kind, and a type of none of the three kinds gets no value.
	 */
	public void setDataToCaseChar(String charVal,CharacteristicType charType,ToDoCase toDoCase) {
		CaseCharacteristic_Id caseChar_Id = null;
		CaseCharacteristic_DTO casChar_DTO;
			// The key always uses sequence 1, so each call for the same case and type targets the
			// same key.
			caseChar_Id = new CaseCharacteristic_Id(charType.getId(),toDoCase.getId(),BigInteger.ONE);
			CaseCharacteristic caseChar = caseChar_Id.getEntity();
			// An existing row's DTO is reused, so fields not set below keep their values.
			casChar_DTO = notNull(caseChar) ? caseChar.getDTO() : new CaseCharacteristic_DTO();
			casChar_DTO.setId(caseChar_Id);
			if(charType.getCharacteristicType().isAdhocValue())
				casChar_DTO.setAdhocCharacteristicValue(charVal);
			else if(charType.getCharacteristicType().isPredefinedValue())
				casChar_DTO.setCharacteristicValue(charVal);
			else if(charType.getCharacteristicType().isForeignKeyValue())
				casChar_DTO.setCharacteristicValueForeignKey1(charVal);
			// An existing row is updated through setDTO; a missing one is created from the DTO
			// with newEntity.
			if (notNull(caseChar))
				caseChar.setDTO(casChar_DTO);
			else
				casChar_DTO.newEntity();
			this.saveChanges();
		 
		
	}
	
	/**
	 * Returns an empty string in three cases: the account has no effective characteristic of this
	 * type, the returned characteristic's type id differs after trimming and ignoring case, or the
	 * type's value kind is none of the three. Otherwise it returns the trimmed value.
	 */
	public String getAccountCharVal(CharacteristicType characteristicType, Account_Id account_Id) {
		AccountCharacteristic accountCharacteristic = account_Id.getEntity()
				.getEffectiveCharacteristic(characteristicType);
		String charType = null;
		String charValue = "";
		if (notNull(accountCharacteristic)) {
			charType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if (charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim())) {
				if (characteristicType.getCharacteristicType().isAdhocValue())
					charValue = accountCharacteristic.getAdhocCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType().isPredefinedValue())
					charValue = accountCharacteristic.getCharacteristicValue().trim();
				else if (characteristicType.getCharacteristicType().isForeignKeyValue())
					charValue = accountCharacteristic.getCharacteristicValueForeignKey1().trim();
			}
		}
		return charValue;
	}

}
