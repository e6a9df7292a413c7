/*
 * Decides a to-do case's next status from its characteristics and two yes/no parameters. The
 * framework calls setCase, then invoke, then reads the getters, which return fields that only
 * moveStatus sets. The approved path adds a "YES" category-change characteristic if none exists,
 * and moves to the meter replacement stage when that status is "YES". The not-approved path
 * records "NO" and moves to the reject stage.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;

public class CmAutotransitCatChange_Impl extends CmAutotransitCatChange_Gen implements AutoTransitionAlgorithmSpot {

	/**
	 * caseStatus stays null and bool stays FALSE unless moveStatus runs, so a case that meets no
	 * condition does not auto-transition.
	 */
	ToDoCase todoCase = null;
	CaseStatus caseStatus = null;
	Bool bool = Bool.FALSE;

	@Override
	public CaseStatus getNextCaseStatus() {
		return this.caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return this.bool;
	}

	/**
	 * This method is called by the framework and provides the ToDoCase instance
	 * to be processed.
	 */
	@Override
	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	@Override
	public void invoke() {
	
		String mtrReplaceSts = null;
		Bool ccSts = Bool.FALSE;
		CaseCharacteristic_DTO caseCharacteristic_DTO = null;
		// Built once and shared by both branches; it is added to the collection only where a new
		// characteristic is needed.
		caseCharacteristic_DTO = todoCase.getCharacteristics().newChildDTO();
        
		if(getCatChangeApproved_YesorNo_().trim().equalsIgnoreCase("YES")) {
			for(CaseCharacteristic caseCharacteristic : todoCase.getCharacteristics()) {
				if(caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase(getMeterReplacementStatusCharType()
						.getId().getIdValue())) {
					// If several characteristics carry this type, the last one in iteration order
					// decides.
					mtrReplaceSts = caseCharacteristic.getCharacteristicValue();
				}
				if(caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase(getCategoryChangeStatusCharType()
						.getId().getIdValue())) {
					ccSts = Bool.TRUE;
				}
			}
				// ccSts is TRUE when a category-change characteristic exists at any sequence, so
				// an existing one is never set to "YES" here.
				if(ccSts.isFalse()) {
					caseCharacteristic_DTO.setCharacteristicValue("YES");
					todoCase.getCharacteristics().add(caseCharacteristic_DTO, this.getCategoryChangeStatusCharType().getId(), BigInteger.TEN);
				}
				/*If the meter replacement status characteristic has value 
				 * “Yes” then the case will be moved to the Meter Replacement Stage*/
				if(mtrReplaceSts != null) {
					if(mtrReplaceSts.trim().equalsIgnoreCase("YES")) {
						moveStatus(getMeterReplacementStageName());
					}
				}
			
		}
		// When both parameters are "YES", this block runs second, and its moveStatus replaces any
		// status set above.
		if(getCatChangeNotApproved_YesorNo_().trim().equalsIgnoreCase("YES")) {
			// Records "NO" under the category change type with sequence 10, updating the existing
			// characteristic at that sequence when there is one.
			CaseCharacteristic existingCcChar = null;
			for(CaseCharacteristic caseCharacteristic : todoCase.getCharacteristics()) {
				if(caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase(getCategoryChangeStatusCharType()
						.getId().getIdValue())
						&& BigInteger.TEN.compareTo(caseCharacteristic.getId().getSequence()) == 0) {
					existingCcChar = caseCharacteristic;
				}
			}
			if(existingCcChar != null) {
				CaseCharacteristic_DTO existingCcDto = existingCcChar.getDTO();
				existingCcDto.setCharacteristicValue("NO");
				existingCcChar.setDTO(existingCcDto);
			} else {
				caseCharacteristic_DTO.setCharacteristicValue("NO");
	        todoCase.getCharacteristics().add(caseCharacteristic_DTO, this.getCategoryChangeStatusCharType().getId(), BigInteger.TEN);
			}
	        moveStatus(getRejectStageName());
	        
		}

    }
	void moveStatus(String nextStatus) {
		// The target status keeps the case type of the current status, so the stage name is
		// resolved only within that case type.
		CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(todoCase.getCaseStatus().
				fetchIdCaseType().getId().getIdValue()),nextStatus.trim());
		caseStatus= caseStatusId.getEntity();
		this.bool = Bool.TRUE;
	}

}
