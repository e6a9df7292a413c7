/*
 * Checks, when a field activity is completed, that the meter named in its METERID characteristic
 * has the meter type that a related to-do case expects. invoke reads the meter id from the
 * activity, then queries for the open to-do case of the configured case type on the premise of the
 * activity's service point, taking the case with the newest log entry. It reads that case's MTYPE
 * characteristic and adds a validation error when it differs from the meter's type code. The
 * framework must call setFieldActivity before invoke, and the steps hand values to each other
 * through instance fields.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.meterread.meter.entity.Meter_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;

import java.util.Iterator;
import java.util.Set;

/**
 * ALG - CM Meter ID Val On FA Comp 
 * Algorithm to validate Meter ID on field activity during field order completion
 */
public class CmMeterIDValOnFAComp_Impl extends CmMeterIDValOnFAComp_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {
	
	/**
     * Declaration of variables used and local initialization
     */
	FieldActivity faFieldActivity = null;
	/**
	 * These fields carry values between the steps of invoke; chValue and meter_Id are filled by
	 * the characteristic scan and charVal by the case scan.
	 */
	String chTypeValue = null;
	String chValue = null;
	Meter_Id meter_Id = null;
	ToDoCase todoCase = null;
	String charVal = null;
	Meter_Id meterIDFromCaseChar = null;
	
	/**
     * Sets the Field Activity
     */
	public void setFieldActivity(FieldActivity arg0) {
		faFieldActivity = arg0;
	}
	
	/**
     * Invoke method
     */
	public void invoke() {
		FieldActivity_Id faId = faFieldActivity.getId();
		// The characteristics are read from the entity loaded through the activity's id, not from
		// the object passed to setFieldActivity.
		Set<FieldActivityCharacteristic> faCharSet = faId.getEntity().getCharacteristics().asSet();
		Iterator<FieldActivityCharacteristic> faCharItr = faCharSet.iterator();
		
		while(faCharItr.hasNext()){
			FieldActivityCharacteristic faChar = faCharItr.next();

			 /**
		     * Get the meter ID from Field activity
		     */
			chTypeValue = faChar.getId().getCharacteristicType().getId().getIdValue().trim();
			
			// The match is exact and case-sensitive after trimming; each METERID characteristic
			// overwrites meter_Id, so if there are several, the last one iterated wins.
			if(chTypeValue.equals("METERID")){
				chValue = faChar.getCharacteristicValueForeignKey1();
				meter_Id = new Meter_Id(chValue);
			}
		}  
		
		if(notNull(meter_Id)){
			// The query joins the activity to its service point, the to-do cases on that service
			// point's premise, and each case's log entries.
			StringBuffer qryBuff = new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuff.append(" from FieldActivity fa ,ServicePoint sp ,ToDoCase toDoCase,CaseLog logs ");
			qryBuff.append(" where fa.id =:faID ");
			qryBuff.append(" and fa.servicePoint=sp.id ");
			qryBuff.append(" and toDoCase.premiseId=sp.premise ");
			qryBuff.append(" and logs.id.toDoCase =toDoCase.id ");
			// Closed cases are excluded, and only cases whose status belongs to the case type from
			// the algorithm's soft parameter are kept.
			qryBuff.append(" and toDoCase.caseCondition<>:caseCond ");
			qryBuff.append(" and toDoCase.caseStatus.id.caseType =:caseType ");
	
			Query<QueryResultRow> qry = createQuery(qryBuff.toString());	
			qry.bindId("faID", (StringId)faId);
			qry.bindLookup("caseCond", CaseConditionLookup.constants.CLOSED);
			qry.bindId("caseType", (StringId)getCaseType().getId());
			qry.addResult("startDate", "logs.logDateTime");
			qry.addResult("caseId", "toDoCase.id");
			// A case yields one row per log entry, and sorting descending by log time makes
			// firstRow the case whose most recent log entry is newest.
			qry.orderBy("startDate", -1);
			
			QueryResultRow row = qry.firstRow();
			
			// With no matching case, charVal is never set here, so the type check below is skipped
			// and no error is added.
			if(notNull(row)){	
				ToDoCase_Id toDoCase_Id = (ToDoCase_Id)row.get("caseId");
				todoCase = toDoCase_Id.getEntity();
				Set<CaseCharacteristic> caseChar = todoCase.getCharacteristics().asSet();
				Iterator<CaseCharacteristic> caseCharItr = caseChar.iterator();
				
				while(caseCharItr.hasNext()){
					CaseCharacteristic caseCharacteristic = caseCharItr.next();

					/**
				     * Get the meter Type from ToDocase Char
				     */
					if(caseCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim().equals("MTYPE")){
						charVal = caseCharacteristic.getCharacteristicValue().trim();
					}	
				}
			}
			/**
			 * Check if meter has the same Meter Type as the ToDocase
			 */
			if(notNull(charVal)&&notNull(meter_Id.getEntity())){
				if(!charVal.trim().equals(meter_Id.getEntity().getMeterType().getId().getIdValue().trim())){
					addError(MessageRepository.meterTypeValidation());
				}
			}
		}
	}
}
