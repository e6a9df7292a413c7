/*
 * Adds or ends a bill factor contract term on a service agreement, depending on whether the case
 * premise is classed URBAN or RURAL. invoke reads the case stored by setCase and resolves the
 * account's agreement through the common business component. It then reads the premise
 * characteristic named by the charType parameter and looks for a still-running term for the
 * billFactor parameter. An URBAN premise without such a term gets a new contract rider term. A
 * RURAL premise with one has that term ended the day before the effective date. Instance fields
 * carry state between methods, notably effDate, which getPremiseCharVal sets.
 */
package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmAddRemoveBillFactorInSa_Impl extends CmAddRemoveBillFactorInSa_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp ;
	Account_Id acctId =null;
	ServiceAgreement_Id saId = null;
	ServiceAgreementContractTerm_Id sactId = null;
	Premise_Id premId = null;
	String charVal = null ;
	Date date = getSystemDateTime().getDate();
	Boolean isFound = false ;
	String boDefString =  null;
	Date effDate = null;
	Date billFactEffDate = null;
	String caseType = null ;
	
	public String getNextCaseStatus() {
		 return null ;
		 
	}
	
	public String getNextTransCondition() {
		        
		return null;
	}
	
	public  Bool getShouldAutoTransition() {
		 return null ;
	}
	
	/**
	 * invoke reads the case type, BO definition area, account and premise from this case, so
	 * setCase must run before invoke.
	 */
	public void setCase(ToDoCase toDoCase) {
		
		this.toDoCase = toDoCase;
	}

	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	
	public void invoke() {
		
		caseType =  toDoCase.getDTO().getCaseStatusId().getCaseType().getId().getIdValue().trim();
		boDefString = toDoCase.getBoDefinitionArea().trim();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		acctId = toDoCase.getAccountId() ;
		premId =  toDoCase.getPremiseId();
		// The agreement is chosen through the fixed characteristic type MASTERSA, not the charType
		// parameter; charType is used only for the premise characteristic.
		CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");
		saId = commomBusinessComp.getMasterSA(acctId,masterSaChar.getEntity());
		Date saStartDate = saId.getEntity().getStartDate();
		// This must run before the effective date is chosen below, because it sets effDate when a
		// matching premise characteristic exists.
		charVal = getPremiseCharVal(getCharType(),premId);
		
		Query<ServiceAgreementContractTerm> bilFactQuery  = createQuery("from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:fcSaId and sact.id.billFactor=:billFac");
		bilFactQuery.bindId("fcSaId", saId);
		bilFactQuery.bindId("billFac", new  BillFactor_Id(getBillfactor().trim()));
		bilFactQuery.addResult("endDate",  "sact.endDate");
		bilFactQuery.addResult("said", "sact.id");
		// Sorting by end date descending makes firstRow the term that ends last. It counts as
		// found only if it ends today or later, so a term that ended yesterday leads to a new term
		// for an URBAN premise.
		bilFactQuery.orderBy("endDate" , -1);
		if(bilFactQuery.list().size() > 0)
		{
			QueryResultRow resultRow = (QueryResultRow) bilFactQuery.firstRow();

			sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");
			Date endDate = (Date) resultRow.get("endDate");
			if( endDate.isSameOrAfter(getSystemDateTime().getDate())){
				
				 isFound= true;
			}
		}
		
		
		// set effective date of bill factor
		if(effDate != null && effDate.isSameOrAfter(saStartDate))
		{
			billFactEffDate = effDate;
		}
		else
		{
			billFactEffDate = saStartDate;
		}
		
		// An empty charVal, returned when the premise has no matching characteristic, matches
		// neither branch, so nothing is changed.
		if(charVal.equalsIgnoreCase("URBAN") && !isFound)
		{
			// For ATTR_CORR cases the term is added only when the BO definition area contains
			// MTAX; for every other case type it is added unconditionally.
			if(caseType.equalsIgnoreCase("ATTR_CORR")){
					if(boDefString.contains("MTAX"))
					{	
							ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
							// The new rider term starts on billFactEffDate and ends on the fixed
							// date set just below.
							ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(
															saId,new BillFactor_Id(getBillfactor().trim()),
															ContractTermTypeLookup.constants.CONTRACT_RIDER,
															"",billFactEffDate);
							saConTermDto.setId(saConTermId);
							saConTermDto.setEndDate(new Date(2100, 12, 12));
							saConTermDto.newEntity();
					}
			}
			else
			{
				ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
				ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(	saId,
																									new BillFactor_Id(getBillfactor().trim()),
																									ContractTermTypeLookup.constants.CONTRACT_RIDER,
																									"",billFactEffDate);
				saConTermDto.setId(saConTermId);
				saConTermDto.setEndDate(new Date(2100, 12, 12));
				saConTermDto.newEntity();
			}
		}
		else if( charVal.equalsIgnoreCase("RURAL") && isFound )
		{
			// The MTAX rule is the same as in the URBAN branch. sactId is always set when isFound
			// is true, because both come from the same query row.
			if(caseType.equalsIgnoreCase("ATTR_CORR")){
				if(boDefString.contains("MTAX"))
				{
					ServiceAgreementContractTerm_DTO saConTermDto = sactId.getEntity().getDTO();
					// The term ends one day before billFactEffDate, so an effective date of day 10
					// gives an end date of day 9.
					saConTermDto.setEndDate(billFactEffDate.addDays(-1));
					sactId.getEntity().setDTO(saConTermDto);
				}
			}
			else
			{
				ServiceAgreementContractTerm_DTO saConTermDto = sactId.getEntity().getDTO();
				saConTermDto.setEndDate(billFactEffDate.addDays(-1));
				sactId.getEntity().setDTO(saConTermDto);
			}

		}
	}
	
	 /**
	  * Returns the trimmed value of the premise's effective characteristic of the given type, read
	  * from the adhoc, predefined or foreign key field according to the type's value kind, and
	  * stores that characteristic's effective date in effDate. It returns an empty string and
	  * leaves effDate unchanged when no such characteristic exists or the type fits none of the
	  * three kinds.
	  */
	 private String getPremiseCharVal(CharacteristicType characteristicType, Premise_Id premise_Id){
		 
		 		PremiseCharacteristic premiseCharacteristic = premise_Id.getEntity().getEffectiveCharacteristic(characteristicType);
		 		String charType = null ;
		 		String charValue = "";
		 		
				if (notNull(premiseCharacteristic)) {
					 charType = premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();	
									
				// Compares the found characteristic's type id with the requested one, ignoring
				// case and surrounding spaces.
				if(charType.equalsIgnoreCase(characteristicType.getId().getIdValue().trim()))
				{
						if(characteristicType.getCharacteristicType().isAdhocValue())
						{
								charValue = premiseCharacteristic.getAdhocCharacteristicValue().trim();
								effDate = premiseCharacteristic.fetchIdEffectiveDate();
						}
						else if(characteristicType.getCharacteristicType().isPredefinedValue())
						{
								charValue = premiseCharacteristic.getCharacteristicValue().trim();
								effDate = premiseCharacteristic.fetchIdEffectiveDate();
						}
						else if(characteristicType.getCharacteristicType().isForeignKeyValue())
						{
								charValue = premiseCharacteristic.getCharacteristicValueForeignKey1().trim();
								effDate = premiseCharacteristic.fetchIdEffectiveDate();
						}
	
				}
			}
		return charValue;		 
	 }
	
	
}
