package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * @AIAlgoCaption("Enter Status Algo for Category Change")
 * @AIAlgoHelp("To populate ST Type Code, POS, Customer Class Char into Case from SA id linked to Account")
 */
public class CmSetSAAttrOnCaseForCatChange_Impl extends CmSetSAAttrOnCaseForCatChange_Gen implements EnterStatusAlgorithmSpot {
	
	/**
	 * Set only through setCase; invoke dereferences it straight away, so it must be set before
	 * invoke runs.
	 */
	ToDoCase toDoCase = null ;
	ServiceAgreement serviceAgreement ;
	
	/**
	 * Points at the most recent qualifying agreement seen by invoke; it is overwritten on each
	 * match and is not cleared between calls.
	 */
	ServiceAgreement utilitySA ;
	
	String loadUnit= null ;

	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase arg0) {

		toDoCase = arg0;
		
	}

	public void setCaseOriginalStatus(CaseStatus arg0) {
		
	}

	public void invoke() {
		
		
		// The query is bound to the account of the current case, so only that account's agreements
		// are visited.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity)toDoCase.getAccountId().getEntity());
		
		List<ServiceAgreement> saList = saQry.list();
			
		Iterator<ServiceAgreement> saIter = saList.iterator();
		
		
		while(saIter.hasNext()){
			
			ServiceAgreement sa = saIter.next();
			// The service type id is trimmed before the comparison, so a padded "E" still matches;
			// agreements that are inactive or of any other type are skipped.
			if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E") && sa.getStatus().isActive()){
				
				utilitySA = sa ;
				
				Iterator<ServiceAgreementCharacteristic> saCharIter = utilitySA.getCharacteristics().iterator();
				
				while(saCharIter.hasNext()){
					
					ServiceAgreementCharacteristic saChar = saCharIter.next();
					
					// Both ids are trimmed and compared ignoring case, so differences in padding
					// or letter case between the agreement's characteristic type and the
					// configured type do not prevent a match.
					if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getSupplyTypeCodeCharTypeName().getId().getIdValue().trim()))
					{

					    setCaseCharvalue(getExistingSTTypeCodeCharTypeNameonCase().getId().getIdValue().trim(),saChar.getCharacteristicValue().trim());
					}
					
					if(saChar.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getPurposeOfSupplyCharTypeName().getId().getIdValue().trim()))
					{
						setCaseCharvalue(getExistingPurposeOfSupplyCharTypeNameOnCase().getId().getIdValue().trim(),saChar.getCharacteristicValue().trim());

					}
					
				
				
				}
				
				// This runs once for each qualifying agreement, after its characteristics have
				// been copied. The value comes from the account's customer class language
				// description, not from the agreement, so every pass writes the same text.
				setCustomerClassOnCase(getExistingCustomerClassCharTypeName().getId().getIdValue().trim(),toDoCase.getAccountId().getEntity().getCustomerClass().getDTO().getLanguageDescription());
			}
		
		
		}
		
		
	}

	/**
	 * Adds a new case characteristic, or updates the one that already exists, keyed by type, case id and a sequence fixed at 10, with the
	 * value stored as the characteristic value.
	 */
	void setCaseCharvalue(String charType, String value){

		CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charType);

		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
				characteristicType_Id,toDoCase.getId(), BigInteger.TEN);

		// If a characteristic with this exact key already exists, its value is replaced in place
		// and the method returns; repeated calls therefore never try to add a second row with the
		// same type, case and sequence.
		if (caseCharId.getEntity() != null) {
			CaseCharacteristic_DTO existingDto = caseCharId.getEntity().getDTO();
			existingDto.setCharacteristicValue(value);
			caseCharId.getEntity().setDTO(existingDto);
			return;
		}

		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();

		caseCharDto.setId((EntityId) caseCharId);

		caseCharDto.setCharacteristicValue(value);

  		// This is reached only when no characteristic with this key exists; the DTO carrying the
  		// key and the value becomes a new case characteristic.
  		caseCharDto.newEntity();
	
	}
	
  /**
   * Does the same add-or-update as setCaseCharvalue, keyed by type, case id and sequence 10. The
   * difference is that the value goes into the ad hoc value field rather than the characteristic
   * value field.
   */
  void setCustomerClassOnCase(String charType, String value){
	  CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id(charType);

		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(
				characteristicType_Id,toDoCase.getId(), BigInteger.TEN);

		if (caseCharId.getEntity() != null) {
			CaseCharacteristic_DTO existingDto = caseCharId.getEntity().getDTO();
			existingDto.setAdhocCharacteristicValue(value);
			caseCharId.getEntity().setDTO(existingDto);
			return;
		}

		CaseCharacteristic_DTO ccDto = new CaseCharacteristic_DTO();

		ccDto.setId((EntityId) caseCharId);

		ccDto.setAdhocCharacteristicValue(value);
		
		ccDto.newEntity();
		
		
  }
}
