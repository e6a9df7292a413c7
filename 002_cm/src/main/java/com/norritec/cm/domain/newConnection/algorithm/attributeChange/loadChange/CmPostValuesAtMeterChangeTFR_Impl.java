/*
 * Copies selected characteristic values from a to-do case onto the case's premise. Each call to
 * invoke reads the case's type code and compares it, trimmed and ignoring case, with every entry
 * in the comma-separated list from getAttributeChangeCaseTypeCd. For each matching entry it scans
 * the case characteristics and keeps the value for each configured type: CT, PT, meter type,
 * customer-owned meter, meter box, MCB cost, LTCT and type of phase. It then creates one premise
 * characteristic per value found, keyed on premise, type and system date. setCase must run before
 * invoke, because invoke reads the stored case.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.loadChange;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

public class CmPostValuesAtMeterChangeTFR_Impl extends
		CmPostValuesAtMeterChangeTFR_Gen implements
		EnterStatusAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmPostValuesAtMeterChangeTFR_Impl.class);

	/**
	 * Case under processing; setCase assigns it, and invoke dereferences it at once, so a call
	 * without setCase fails with a NullPointerException.
	 */
	ToDoCase todocase;
	/**
	 * Overwritten on each invoke, and only when the case type matches a configured code.
	 */
	String caseId;
	Account_Id accountId;

	public CmPostValuesAtMeterChangeTFR_Impl() {
	}

	/**
	 * Returns null; no next case status is computed by this algorithm.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	/**
	 * Returns null, so this class supplies no auto-transition flag.
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		todocase = toDoCase;
	}
	
	/**
	 * The original status is ignored; invoke works only from the case stored by setCase.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
	}

	@Override
	public void invoke() {

		CaseCharacteristic caseChar = null;
		CharacteristicType_Id caseCharId = null;
		String characteristicType = null;
		String charValCtEqp = null;
		String charValPtEqp = null;
		String charValMeterTy = null;
		String charValCustOwnMtr =null;
		String charValMeterBox=null;
		String charValMcbCost=null;
		String charValLtctEqp=null;
		String typeOfPhase=null;
		String caseTypeIdValue = null;		
		accountId = todocase.getAccountId();
		
		// The case type code is trimmed so it can match the trimmed list entries below.
		caseTypeIdValue = todocase.getCaseStatus().fetchIdCaseType()
				.getId().getIdValue().trim();

		accountId.getEntity().getSetUpDate();
		// Example: a parameter of "LOADCHG, METERCHG" splits into "LOADCHG" and " METERCHG"; after
		// trimming, a case type of "meterchg" matches the second entry. If a code is listed twice,
		// the body runs twice and the premise characteristics are created twice.
		String[] attChangCaseTyCd = getAttributeChangeCaseTypeCd().split(",");
		for (String attChangCaseTy : attChangCaseTyCd) {
			String caseTypeCd = attChangCaseTy;
			if (caseTypeCd.trim().equalsIgnoreCase(caseTypeIdValue)) {
				caseId = todocase.getId().getIdValue();
				ToDoCaseCharacteristics casechar = todocase.getCharacteristics();
				Set casechars = casechar.asSet();
				Iterator caseCharIterator = casechars.iterator();
				// Each matching row overwrites its variable, so when the case has several rows of
				// one type, the value kept is whichever the set's iterator yields last.
				while (caseCharIterator.hasNext()) {
					caseChar = (CaseCharacteristic) caseCharIterator.next();
					caseCharId = caseChar.getDTO().getId()
							.getCharacteristicType().getId();
					characteristicType = caseCharId.getIdValue().trim();
					if(!isNull(getCtEquipment()) && characteristicType.equalsIgnoreCase(getCtEquipment()
							.getId().getIdValue().trim())) {
						charValCtEqp= caseChar.getCharacteristicValue().trim();
					}
					if(!isNull(getPtEquipment()) && characteristicType.equalsIgnoreCase(getPtEquipment()
							.getId().getIdValue().trim())) {
						charValPtEqp= caseChar.getCharacteristicValue().trim();
					}
					if(characteristicType.equalsIgnoreCase(getMeterType()
							.getId().getIdValue().trim())) {
						charValMeterTy= caseChar.getCharacteristicValue().trim();
					}
					if(characteristicType.equalsIgnoreCase(getCustomerOwnedMeter()
							.getId().getIdValue().trim())) {
						charValCustOwnMtr= caseChar.getCharacteristicValue().trim();
					}
					if(characteristicType.equalsIgnoreCase(getMeterBox()
							.getId().getIdValue().trim())) {
						charValMeterBox= caseChar.getCharacteristicValue().trim();
					}
					if(!isNull(getMCBCost()) && characteristicType.equalsIgnoreCase(getMCBCost()
							.getId().getIdValue().trim())) {
						charValMcbCost= caseChar.getCharacteristicValue().trim();
					}
					if(!isNull(getLTCTEquipment()) && characteristicType.equalsIgnoreCase(getLTCTEquipment()
							.getId().getIdValue().trim())) {
						charValLtctEqp= caseChar.getCharacteristicValue().trim();
					}
					// The optional types (PT, CT, phase, LTCT, MCB cost) are guarded against an unset
					// parameter. The other types are dereferenced directly and must be configured.
					if(!isNull(getTypeOfPhase()) && characteristicType.equalsIgnoreCase(getTypeOfPhase()
							.getId().getIdValue().trim())) {
						typeOfPhase= caseChar.getCharacteristicValue().trim();
					}
				}
				// The same premise id is used for every characteristic created below; the case
				// must have a premise, or getIdValue fails.
				Premise_Id premiseId = todocase.getPremiseId();
				PremiseCharacteristic_DTO premCharDto = new PremiseCharacteristic_DTO();
				// The CT key is built only when the CT type is configured. charValCtEqp can be
				// non-null only in that case, so a null key is never saved.
				PremiseCharacteristic_Id premCharId = isNull(getCtEquipment()) ? null : new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
						new CharacteristicType_Id(getCtEquipment()
								.getId().getIdValue().trim()), getSystemDateTime()
								.getDate());
				// Only types with a value found on the case are written; types absent from the
				// case leave the premise unchanged.
				if(!isNull(charValCtEqp)){
				premCharDto.setCharacteristicValue(charValCtEqp);
				premCharDto.setId(premCharId);
				premCharDto.newEntity();
				}
				if(!isNull(charValPtEqp)){
					// A fresh DTO for each type keeps the earlier type's value and id from
					// carrying over into this record.
					premCharDto = new PremiseCharacteristic_DTO();
				// Every key uses the current system date, so all characteristics from one run
				// share the same effective date.
				premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
						new CharacteristicType_Id(getPtEquipment()
								.getId().getIdValue().trim()), getSystemDateTime()
								.getDate());
				premCharDto.setCharacteristicValue(charValPtEqp);
				premCharDto.setId(premCharId);
				premCharDto.newEntity();
				}
				// Meter type has no isNull guard on its getter, so the meter type parameter must
				// be set whenever a case type matches.
				if(!isNull(charValMeterTy)){
					premCharDto = new PremiseCharacteristic_DTO();
				premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
						new CharacteristicType_Id(getMeterType()
								.getId().getIdValue().trim()), getSystemDateTime()
								.getDate());
				premCharDto.setCharacteristicValue(charValMeterTy);
				premCharDto.setId(premCharId);
				premCharDto.newEntity();
				}
				// The customer-owned meter getter is also dereferenced without a guard during the
				// scan above.
				if(!isNull(charValCustOwnMtr)){
					premCharDto = new PremiseCharacteristic_DTO();
				premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
						new CharacteristicType_Id(getCustomerOwnedMeter()
								.getId().getIdValue().trim()), getSystemDateTime()
								.getDate());
				premCharDto.setCharacteristicValue(charValCustOwnMtr);
				premCharDto.setId(premCharId);
				premCharDto.newEntity();
				}
				
				//Save meter box characteristic
				if(!isNull(charValMeterBox)){
				premCharDto = new PremiseCharacteristic_DTO();
				premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
						new CharacteristicType_Id(getMeterBox()
								.getId().getIdValue().trim()), getSystemDateTime()
								.getDate());
				premCharDto.setCharacteristicValue(charValMeterBox);
				premCharDto.setId(premCharId);
				premCharDto.newEntity();
				}
				
				// LTCT is written before MCB cost and type of phase; each record is independent,
				// so changing the order changes only the order of creation.
				if(!isNull(charValLtctEqp)){
					premCharDto = new PremiseCharacteristic_DTO();
					premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
							new CharacteristicType_Id(getLTCTEquipment()
									.getId().getIdValue().trim()), getSystemDateTime()
									.getDate());
					premCharDto.setCharacteristicValue(charValLtctEqp);
					premCharDto.setId(premCharId);
					premCharDto.newEntity();
				}
				if(!isNull(charValMcbCost)){
					premCharDto = new PremiseCharacteristic_DTO();
					premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
							new CharacteristicType_Id(getMCBCost()
									.getId().getIdValue().trim()), getSystemDateTime()
									.getDate());
					premCharDto.setCharacteristicValue(charValMcbCost);
					premCharDto.setId(premCharId);
					premCharDto.newEntity();
				}
				// Type of phase is the last value copied; after this block the loop goes on to the
				// next configured case type code.
				if(!isNull(typeOfPhase)){
					premCharDto = new PremiseCharacteristic_DTO();
					premCharId = new PremiseCharacteristic_Id(new Premise_Id(premiseId.getIdValue().trim()),
							new CharacteristicType_Id(getTypeOfPhase()
									.getId().getIdValue().trim()), getSystemDateTime()
									.getDate());
					premCharDto.setCharacteristicValue(typeOfPhase);
					premCharDto.setId(premCharId);
					premCharDto.newEntity();
				}
				
			}
		}
	}

}
