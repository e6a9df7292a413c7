/*
 * Copies a batch control and its parameters a configured number of times. invoke loads the source
 * batch control named by getBatchControlName. For each copy number, it creates a new batch control
 * carrying the source's descriptions, program, program type, accumulate flag and version, then
 * duplicates every parameter of the source onto it under the same sequence. The case and original
 * status passed in are not used, and the transition getters return null.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CustomizationOwnerLookup;
import com.norritec.base.domain.batch.batchControl.BatchControl;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter_DTO;
import com.norritec.base.domain.batch.batchControl.BatchControlParameter_Id;
import com.norritec.base.domain.batch.batchControl.BatchControl_DTO;
import com.norritec.base.domain.batch.batchControl.BatchControl_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.math.BigInteger;
import java.util.List;

/**
 * Batch Controls: CM Replicate
 */
public class CmReplicateBatchControl_Impl extends CmReplicateBatchControl_Gen implements EnterStatusAlgorithmSpot{

	/**
	 * Holds the batch control created in the current loop pass; the copied parameters take their
	 * parent id from it.
	 */
	BatchControl batchControl;
	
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
	public void setCase(ToDoCase newCase) {
		
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {
	}

	@Override
	public void invoke() {
		BatchControl_Id batchCntrl = new BatchControl_Id(getBatchControlName().trim());		
		BatchControl_DTO batchDto = batchCntrl.getEntity().getDTO();
		
		// Runs once per copy, from 1 up to the configured count, reading the count again on each
		// pass; a count of 0 or less creates nothing.
		for(int i=1 ; i<=getNoOfReplication().intValue();i++){			
			// The copy id is the trimmed prefix followed by the pass number, so prefix "CMX" with
			// a count of 3 gives CMX1, CMX2 and CMX3. The next batch number of each copy equals
			// that pass number.
			BatchControl_Id batchControl_Id = new BatchControl_Id(getReplicateBatchControlName().trim()+i);			
			BatchControl_DTO batchControl_DTO = new BatchControl_DTO();
            batchControl_DTO.setId((EntityId)batchControl_Id);
            // Every copy is owned by customization owner CM, whatever the source's owner is.
            batchControl_DTO.setCustomizationOwner(CustomizationOwnerLookup.constants.CM);
            batchControl_DTO.setLanguageDescription(batchDto.getLanguageDescription().trim());
            batchControl_DTO.setLanguageLongDescription(batchDto.getLanguageLongDescription().trim());
            batchControl_DTO.setNextBatchNumber(new BigInteger(String.valueOf(i)));
            batchControl_DTO.setProgramName(batchDto.getProgramName());
            batchControl_DTO.setProgramType(batchDto.getProgramType());
            batchControl_DTO.setShouldAccumulateAllInstances(batchDto.getShouldAccumulateAllInstances());
            batchControl_DTO.setVersion(batchDto.getVersion());
			// A failed create stops the run, so the parameters below always use the new copy.
			try {
				batchControl = batchControl_DTO.newEntity();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			
			// The source's parameters are queried afresh on every pass, giving each copy the same
			// full set.
			Query<BatchControlParameter> batchCtrlParamQuery = createQuery(" from BatchControlParameter batchCtrlParam" +
					" where batchCtrlParam.id.batchControl=:batchCntrl");			
			batchCtrlParamQuery.bindEntity("batchCntrl",(SimpleKeyedBusinessEntity)batchCntrl.getEntity());
			List<BatchControlParameter> batchCtrlParamList = batchCtrlParamQuery.list();
			
			for (BatchControlParameter parameter:batchCtrlParamList) {
				// The parameter id pairs the new batch control's id with the source parameter's
				// sequence, so the numbering carries over unchanged.
				BatchControlParameter_Id batchControlParameter_Id = new BatchControlParameter_Id(batchControl.getId() , parameter.getId().getSequence());
				BatchControlParameter_DTO batchControlParameter_DTO = new BatchControlParameter_DTO();				
				batchControlParameter_DTO.setId((EntityId)batchControlParameter_Id);
				batchControlParameter_DTO.setCustomizationOwner(parameter.getCustomizationOwner());
				batchControlParameter_DTO.setBatchParameterName(parameter.getBatchParameterName());
				batchControlParameter_DTO.setBatchParameterValue(parameter.getBatchParameterValue());
				batchControlParameter_DTO.setIsRequired(parameter.getIsRequired());
				batchControlParameter_DTO.setLanguageDescription(parameter.fetchLanguageDescription());
				batchControlParameter_DTO.setLanguageLongDescription(parameter.fetchLanguageLongDescription());
				batchControlParameter_DTO.setVersion(parameter.getVersion());
				
				try {
					// A failed insert is wrapped in a RuntimeException, which stops the remaining
					// parameters and copies.
					batchControlParameter_DTO.newEntity();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}			
		}				
	}	
}
