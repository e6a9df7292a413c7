/*
 * Copies two characteristic values from an account's service agreements onto a to-do case when the
 * case lacks them. invoke scans the account's active or reactivated agreements of service type E
 * for the two configured source types. It then checks the case's own characteristics and adds only
 * the target types not already there, so setCase must run first.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;
import java.util.List;

public class CmSetExistingCategoryOnCase_Impl extends CmSetExistingCategoryOnCase_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase tdCase;
	ServiceAgreement serviceAgreement;
	ServiceAgreement utilitySA;
	/**
	 * Hold the last values found during the agreement scan; they stay null when no qualifying
	 * agreement carries the matching characteristic.
	 */
	String currntPS = null;
	String curretSTTypeCode = null;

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
	public void setCase(ToDoCase arg0) {
		tdCase = arg0;

	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void invoke() {

		// Each flag becomes TRUE once the case is found to already carry the corresponding target
		// type.
		Bool ps = Bool.FALSE;
		Bool supplyType = Bool.FALSE;
		
		// Agreements are fetched by the account of the stored case, which is bound as an entity
		// parameter.
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		((Query) saQry).bindEntity("acct", (SimpleKeyedBusinessEntity) tdCase.getAccountId().getEntity());
		List<ServiceAgreement>  saList = saQry.list();
		// The service type id is trimmed before the exact match with E. An agreement passes the
		// status check if it is active or reactivated.
		for(ServiceAgreement agreement : saList){
			// Only service agreements of service type "E" are considered.
			if(!agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){
				continue;
			}
			// Validating For Service Agreement Status.
			if(!agreement.getStatus().isActive() && !agreement.getStatus().isReactivated()){
				continue;
			}
			
			// Looping All the charecteristics of Service Agreement.
			for(ServiceAgreementCharacteristic saChar:agreement.getCharacteristics()){
				
				// Type ids on both sides are trimmed and compared ignoring case. Later agreements
				// overwrite earlier values, so with two qualifying agreements the value comes from
				// whichever the query lists last.
				if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(this.getPurphaseOfSupplyCharType().getId().getIdValue().trim())){
					currntPS = saChar.getCharacteristicValue().trim();
				}
				if(saChar.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(this.getSTTypeCodeCharType().getId().getIdValue().trim())){
					curretSTTypeCode= saChar.getCharacteristicValue().trim();
				}	
			}
			// End of Looping All the charecteristics of Service Agreement.
		}

		// Looping All the charecteristics of To-do Case.
		for (CaseCharacteristic caseChar : tdCase.getCharacteristics()) {

			// Only the presence of the target types matters here; existing case values are neither
			// read nor changed.
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(this.getExistingPurPhaseOfSupplyCharTypeCode().getId().getIdValue().trim())) {
				ps = Bool.TRUE;
			}
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(this.getExistingSTTypeCharTypeCode().getId().getIdValue().trim())) {
				supplyType = Bool.TRUE;
			}
		}
		// End of Looping All the charecteristics of To-do Case.

		// Assigning Existing Phase of Supply. and Supply Type Code
		if(ps.isFalse()){
			// A missing type is added with the value found in the scan, which may be null.
			setCaseCharvalue(this.getExistingPurPhaseOfSupplyCharTypeCode().getId(), currntPS);
		}
		if(supplyType.isFalse()){
			setCaseCharvalue(this.getExistingSTTypeCharTypeCode().getId(), curretSTTypeCode);				
		}
	}

	/**
	 * Adds a characteristic of the given type and value to the case.
	 */
	void setCaseCharvalue(CharacteristicType_Id charTypeId,String value) {
		CaseCharacteristic_Id caseCharId;
		// The new row is keyed by the given type, the case id and sequence zero; the value is
		// stored as passed.
		caseCharId = new CaseCharacteristic_Id(charTypeId, tdCase.getId(),
				BigInteger.ZERO);
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId((EntityId) caseCharId);
		caseCharDto.setCharacteristicValue(value);
		caseCharDto.newEntity();
	}

}
