package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.util.List;

/**
 * Returns null for every transition accessor, so this enter-status algorithm never asks for a
 * status change itself.
 */
public class CmRePostCharsFromCaseToPremSA_Impl extends CmRePostCharsFromCaseToPremSA_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Set by setCase; invoke and the query dereference it, so setCase must come first.
	 */
	ToDoCase toDoCase = null; 
	ServiceAgreement_Id masterSAId = null;
	/**
	 * Looked up in invoke but not read again in this class.
	 */
	ServiceAgreement_Id fixedChargeSAId = null;
 	/**
 	 * Assigned only when the case's premise entity exists; otherwise it keeps whatever value it
 	 * already had, which is null on a fresh instance.
 	 */
 	ServicePoint_Id servicePointId = null;
	/**
	 * The SA that receives the area and pole-distance characteristics in retrieveAndSetCaseData.
	 */
	ServiceAgreement_Id establishmentSAId = null;
	
	/**
	 * A new helper is created on every invoke; all lookups and postings go through it.
	 */
	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;
	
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
	 * The original status is ignored.
	 */
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	/**
	 * The lookups run before retrieveAndSetCaseData because the SA-targeted postings need
	 * establishmentSAId already set.
	 */
	public void invoke() {
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
    	List<ServiceAgreement_Id> saIdList = postDataToEntityChar.getServiceAgreementIdList(this.toDoCase.getAccountId());
         if (isNull(saIdList)) {
            addError(MessageRepository.validSANotFound(this.toDoCase.getAccountId().toString().trim()));
        }        
         // Both SA choices draw on the same saIdList, filtered by different characteristic types
         // taken from the soft parameters.
         this.masterSAId = postDataToEntityChar.getEligibleSAId(saIdList, getMasterSATypeChar());
         if (isNull(masterSAId)) {
            addError(MessageRepository.requiredValues("Master Service Agreement Id"));
        }
         // Unlike the other lookups, no null check follows this one.
         this.fixedChargeSAId = postDataToEntityChar.getEligibleSAId(saIdList, getFCSATypeChar());
         Premise premise = this.toDoCase.getPremiseId().getEntity();
         if(notNull(premise))
         {
        	 this.servicePointId = postDataToEntityChar.getServicePointId(premise);
         }
         if (isNull(servicePointId)) {
            addError(MessageRepository.requiredValues("Service Point Id"));
        }
         // The SA type parameter is trimmed before the lookup, so padding in the configured value
         // does not affect the match.
         this.establishmentSAId = postDataToEntityChar.getEstablishmentSA(getEstablishmentSAType().trim(),this.toDoCase.getAccountId());
        if(isNull(establishmentSAId))
        {
        	 addError(MessageRepository.requiredValues(" Establishment Service Agreement"));
        }
		retrieveAndSetCaseData();
	}
	/**
	 * The query joins CaseCharacteristic with CharacteristicType on the type id and binds the
	 * current case, so each row is [caseCharacteristic, characteristicType].
	 */
	private void retrieveAndSetCaseData(){
		StringBuilder fetchCaseChar = new StringBuilder ();
		fetchCaseChar.append(" from CaseCharacteristic caseChar, CharacteristicType charType   where caseChar.id.characteristicType.id = charType.id  and caseChar.id.toDoCase =:toDoCase ");
		Query<Object[]> getCaseChar = createQuery(fetchCaseChar.toString());
		getCaseChar.bindEntity("toDoCase", (SimpleKeyedBusinessEntity) toDoCase);
		// Runs a size query first; the row list is fetched only when at least one characteristic
		// exists.
		if (getCaseChar.listSize() > 0) {
			List<Object[]> charTypeCharValueRows = getCaseChar.list();
			// One system date is taken before the loop and used as the effective date for every
			// posting from this case.
			Date effectiveDate = getSystemDateTime().getDate();
			// The else-if chain posts each row at most once, to the first matching branch; a type
			// that matches no parameter is skipped. The eight premise types come first, then the
			// two SA types.
			for (Object[] row : charTypeCharValueRows) {
				CaseCharacteristic caseCharacteristic = (CaseCharacteristic) row[0];
				CharacteristicType characteristicType = (CharacteristicType) row[1];
				// Ids are trimmed on both sides and compared case-insensitively, so padded or
				// differently cased ids still match.
				String charType = characteristicType.getId().getIdValue().toString().trim();
				// Meter type, CT and PT equipment are optional parameters and may be null
				if(charType.trim().equalsIgnoreCase(getCustomerOwned().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
				
				}
				else if(notNull(getMeterType()) && charType.trim().equalsIgnoreCase(getMeterType().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(notNull(getCTEquipment()) && charType.trim().equalsIgnoreCase(getCTEquipment().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(notNull(getPTEquipment()) && charType.trim().equalsIgnoreCase(getPTEquipment().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(charType.trim().equalsIgnoreCase(getUnauthorisedArea().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(charType.trim().equalsIgnoreCase(getMeterBoxCharType().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(charType.trim().equalsIgnoreCase(getLTCTCharType().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(charType.trim().equalsIgnoreCase(getMCBCostCharType().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToPremiseChar(caseCharacteristic, characteristicType, this.toDoCase.getPremiseId(),effectiveDate);
					
				}
				else if(charType.trim().equalsIgnoreCase(getAreaOfPremiseSqFt().getId().getIdValue().trim()))
				{
					// Posts to the establishment SA found in invoke; if that lookup failed, the
					// null id is passed on.
					postDataToEntityChar.setCaseDataToSaChar(caseCharacteristic, characteristicType,this.establishmentSAId,effectiveDate);
					
				}
				else if(charType.trim().equalsIgnoreCase(getDistancePoleLengthOfWire().getId().getIdValue().trim()))
				{
					postDataToEntityChar.setCaseDataToSaChar(caseCharacteristic, characteristicType,this.establishmentSAId,effectiveDate);
					
				}
			}

		}
		
	}
}
