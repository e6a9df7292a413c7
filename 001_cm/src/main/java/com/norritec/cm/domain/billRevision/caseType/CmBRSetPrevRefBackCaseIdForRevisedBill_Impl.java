/*
 * When a case enters this status, reads the BRID ad hoc characteristic from the case and loads
 * that bill revision. It then queries every bill revision of the same revised bill whose status is
 * one of three refer-back spellings. The to-do case id of the newest match, by creation time, is
 * stored as a new characteristic on the current case, typed by soft parameter 0. All three status
 * getters return null, so this algorithm never chooses the next status or asks for auto
 * transition. setCase must be called before invoke.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCaseCharacteristics;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;

import java.math.BigInteger;

/**
 * Algorithm that finds the latest refer-back bill revision case of the revised bill
 * and stores its case id as a characteristic on the current case.
 * 
 * Java Class Name for CmBRSetPrevRefBackCaseIdForRevisedBill Algorithm
 *
 * @Spot-Driven
 * For spot: EnterStatusAlgorithmSpot
 */
public class CmBRSetPrevRefBackCaseIdForRevisedBill_Impl extends CmBRSetPrevRefBackCaseIdForRevisedBill_Gen implements EnterStatusAlgorithmSpot {

  	/*Object for Todo Case*/
	ToDoCase toDoCase = null;
	/**
	 * Holds the case id found by the last invoke; stays null when no refer-back revision matched.
	 */
	String caseId = null;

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
	public void setCase(ToDoCase toDoCase1) {

		this.toDoCase = toDoCase1;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus2) {



	}
	
	@Override
	public void invoke() {

		String brId = null;
		ToDoCaseCharacteristics tdChars = this.toDoCase.getCharacteristics();
		for (CaseCharacteristic caseChar: tdChars) {
			// The loop does not break, so if several BRID characteristics exist, the last one read
			// wins.
			if (caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("BRID"))
				brId =  caseChar.getAdhocCharacteristicValue();
		}
		
		
		// Without a BRID value or its bill revision there is nothing to look up.
		if (brId == null) return;
		BillRevision billRevision = new BillRevision_Id(brId).getEntity();
		if (billRevision == null) return;
		// Matches by revised bill id alone, so the current revision itself is included when its
		// own status is refer-back.
		Query<QueryResultRow> query = createQuery(" from BillRevision br where  br.revisedBillId =:brId and br.status in ('REFER-BACK','REFER_BACK','REFERBACK')");
		query.bindStringProperty("brId", BillRevision.properties.revisedBillId, billRevision.getRevisedBillId().trim());
		
		query.addResult("caseCratedDate", "br.creDateTime");
		query.addResult("cId", "br.toDoCaseId");
		// Newest refer-back case first
		query.orderBy("caseCratedDate", -1);
		// When no refer-back revision exists, nothing is written to the case.
		if (notNull(query.firstRow())){
			QueryResultRow queryResultRow = query.firstRow();
			caseId =queryResultRow.getString("cId");
			
			
			// The key is the parameter's characteristic type, this case and sequence 0; the case
			// id goes into foreign-key value 1.
			CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(getPreviousReferBackCaseId().getId(), this.toDoCase.getId(), BigInteger.ZERO);
			CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
			caseCharDto.setId((EntityId)caseCharId);
			caseCharDto.setCharacteristicValueForeignKey1(caseId);
			caseCharDto.newEntity();
			
		}
		
		
	}
}
