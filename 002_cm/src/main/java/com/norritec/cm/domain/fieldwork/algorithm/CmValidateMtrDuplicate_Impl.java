/*
 * Blocks completion of a field activity when its removal and installation steps point at the same
 * meter badge number or the same meter configuration. invoke runs only when the configured type
 * parameter matches the MTRREP constant. It lists every step of the activity and reads the service
 * point meter history of each removal or install step. Once all steps are read, it compares the
 * collected values. setFieldActivity must be called before invoke.
 */
package com.norritec.cm.domain.fieldwork.algorithm;

import com.norritec.base.api.Query;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep_Id;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.fieldwork.common.CmFieldWorkConstants;
import com.norritec.cm.domain.metering.meterReads.common.CmMeterReadConstants;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

public class CmValidateMtrDuplicate_Impl extends CmValidateMtrDuplicate_Gen implements FieldActivityTypeFaCompletionAlgorithmSpot {

	public FieldActivity fieldActivity = null;
	private static final Logger logger = LoggerFactory.getLogger(CmValidateMtrDuplicate_Impl.class);


	public void setFieldActivity(FieldActivity paramFieldActivity) {
		this.fieldActivity = paramFieldActivity;
	}


	public void invoke() {
		
		
		logger.info("FieldActivity:"+this.fieldActivity);
		// The type compared here is the algorithm's soft parameter read through getFaType, not the
		// activity's own type.
		String faType =this.getFaType().getId().getIdValue().trim();		
						
		if (faType.equalsIgnoreCase(CmFieldWorkConstants.FIELD_TYPE_MTRREP.toString())) {	

			StringBuffer  qryBuffer=new StringBuffer(CmMeterReadConstants.EMPTY.toString());
			qryBuffer.append(" from FieldActivityStep fas ");
			qryBuffer.append(" where fas.id.fieldActivity=:faID ");
			Query<FieldActivityStep_Id> qry = this.createQuery(qryBuffer.toString());
			qry.bindId("faID", this.fieldActivity.getId());
			logger.info("field activity ID is"+this.fieldActivity.getId());
			// Each result is a step id of this activity; with no steps the list is empty, every
			// value stays null and neither check below fires.
			qry.addResult("faID","fas.id");
			List<FieldActivityStep_Id> histID = qry.list();

			ServicePointMeterHistory_Id servicePointMeterHistory_Removal = null;
			ServicePointMeterHistory_Id servicePointMeterHistory_Inst = null;
			String meterBadgeNo_RemoveMtr = null;
			String meterBadgeNo_InstallMtr = null;
			String meterConfigIdIm = null;
			String meterConfigIdRm = null;
			String falookUp;

			// If several steps share an action, the last one iterated overwrites the earlier
			// values.
			for (FieldActivityStep_Id faStep_Id : histID) {

				falookUp=faStep_Id.getEntity().getFaStepTypeAction().value();
				logger.info("field activity step type action" +falookUp);

				// Steps whose action matches neither the removal nor the install constant are
				// ignored.
				if(falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_REM.toString())){
					// The badge number is reached through the DTO's meter history id, while the
					// configuration id comes from fetchSpMeterHistory on the same step.
					servicePointMeterHistory_Removal = faStep_Id.getEntity().getDTO().getSpMeterHistoryId();
					meterBadgeNo_RemoveMtr = servicePointMeterHistory_Removal.getEntity().getMeterConfiguration().getMeter().getBadgeNumber();
					logger.info("RemovalMeterBadgeNumber"+meterBadgeNo_RemoveMtr);
					/**	Get Removal and install config Id value. */
					meterConfigIdRm= faStep_Id.getEntity().fetchSpMeterHistory().getMeterConfiguration().getId().getIdValue().trim();
					logger.info("RemovalMeterConfigId"+meterConfigIdRm);
				}else if(falookUp.equals(CmFieldWorkConstants.FLD_ACT_TYPE_ACT_STEP_INST.toString())){
					servicePointMeterHistory_Inst = faStep_Id.getEntity().getDTO().getSpMeterHistoryId();
					meterBadgeNo_InstallMtr = servicePointMeterHistory_Inst.getEntity().getMeterConfiguration().getMeter().getBadgeNumber();
					logger.info("InstallMeterBadgeNumber"+meterBadgeNo_InstallMtr);
					meterConfigIdIm = faStep_Id.getEntity().fetchSpMeterHistory().getMeterConfiguration().getId().getIdValue().trim();
					logger.info("InstallMeterConfigId"+meterConfigIdIm);
				}
			}

			// A check is skipped when its removal or install value is missing, because the compared
			// values come only from those steps. Both errors can be added in one run.
			if(meterBadgeNo_RemoveMtr != null && meterBadgeNo_RemoveMtr.equals(meterBadgeNo_InstallMtr)){ 

				addError(MessageRepository.invalid("Removed Meter not be installed in SP_MTR_HIST"));
			}
			
			// Example: removal and install steps that both resolve to trimmed configuration id
			// 'C1' add this error even if their badge numbers differ.
			if(meterConfigIdIm != null && meterConfigIdIm.equals(meterConfigIdRm)){
				addError(MessageRepository.invalid("Error: On both Meter, Meter config Ids are same"));
			}
		}else{
			return;
		}
	}

	
}
