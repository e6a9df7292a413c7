/*
 * Enter-status algorithm that creates adjustments on the account's service agreement of the
 * configured SA type. It chooses which of the listed adjustment types to create from whether the
 * case's current status equals the non-augmentation or the augmentation status parameter. In the
 * non-augmentation status every listed type is created. In the augmentation status, a feature
 * configuration option decides whether the line-charge type alone, or the line-charge and
 * service-connection types, are skipped. The getters return null and setCaseOriginalStatus ignores
 * its argument, so only invoke has an effect, after setCase.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmNCCreateAdjustment_Impl extends CmNCCreateAdjustment_Gen implements EnterStatusAlgorithmSpot{

	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;
	private static final Logger logger = LoggerFactory.getLogger(CmNCCreateAdjustment_Impl.class); 
	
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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
	}

	@Override
	public void invoke() {
		Account_Id acctId = this.toDoCase.getAccountId();
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		// When no SA of that type exists on the account, the else branch at the end records a
		// required-value error and nothing is created.
		ServiceAgreement_Id saId = commomBusinessComp.getServiceAgreementId(getSAType().trim(), acctId);
		
		if(notNull(saId)){
			// Entries are not trimmed, so a space after a comma stays part of the adjustment type
			// id.
			String[] adjustmentTypes = getAdjustmentTypesList().trim().split(",");
			//Non-Augmentation Part
			if(this.toDoCase.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(getNonAugmentationCaseStatus().trim())){
				for(String adjType : adjustmentTypes){
					AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjType);
					if(notNull(adjustmentType_Id.getEntity())){
						// Each valid type gets its own adjustment; an unknown type adds an error
						// and the loop goes on with the rest.
						String adjId = commomBusinessComp.createAdjustment(adjustmentType_Id.getEntity(), saId, "1");
						logger.info("-------------Created Adjustment Id : "+adjId);
					}else{
						addError(MessageRepository.invalidEntity("Adjustment Type : "+adjType));
					}
				}
			}
			//Augmentation Part
			else if(this.toDoCase.getCaseStatus().fetchIdStatus().toString().trim().equalsIgnoreCase(getAugmentationCaseStatus().trim())){
				// Looks up the frozen line-charge adjustment on the SA; it is cancelled later when
				// the option is N.
				Adjustment_Id adj_Id = commomBusinessComp.checkFrozenAdjustment(getLineChargeAdjType(), saId);
				logger.info("-------------Line Charge Adjustment Id : "+adj_Id);
				
				// addError does not stop the method, so the option check below still runs.
				if(isNull(adj_Id)){
					addError(MessageRepository.chargeFromWAM("Line Charge"));
				}
				// Reads the feature option of type CHEK; only the values Y and N lead to
				// adjustments being created.
				String costDataBookAppr = commomBusinessComp.getFeatureConfigOptVal(getCostDataBookFeatureConfigName(), "CHEK");
				
				if(notNull(costDataBookAppr)){
					// Y skips both the line-charge and service-connection types, comparing ids
					// case-insensitively.
					if(costDataBookAppr.equalsIgnoreCase("Y")){
						//Skip Line Charge and Service connection Charge adjustment types in Augmentation phase
						for(String adjType : adjustmentTypes){
							AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjType);
							if(notNull(adjustmentType_Id.getEntity())){
								if( (!adjType.equalsIgnoreCase(getLineChargeAdjType().getId().getIdValue().trim())) && (!adjType.equalsIgnoreCase(getServiceConnChargeAdjType().getId().getIdValue().trim())) )  {
									String adjId = commomBusinessComp.createAdjustment(adjustmentType_Id.getEntity(), saId, "1");
									logger.info("-------------Created Adjustment Id : "+adjId);
								}
							}else{
								addError(MessageRepository.invalidEntity("Adjustment Type : "+adjType));
							}
						}
					}else if(costDataBookAppr.equalsIgnoreCase("N")){
						//Skip only the Line Charge adjustment type in Augmentation phase
						for(String adjType : adjustmentTypes){
							AdjustmentType_Id adjustmentType_Id = new AdjustmentType_Id(adjType);
							if(notNull(adjustmentType_Id.getEntity())){
								if( (!adjType.equalsIgnoreCase(getLineChargeAdjType().getId().getIdValue().trim())) )  {
									String adjId = commomBusinessComp.createAdjustment(adjustmentType_Id.getEntity(), saId, "1");
									logger.info("-------------Created Adjustment Id : "+adjId);
								}
							}else{
								addError(MessageRepository.invalidEntity("Adjustment Type : "+adjType));
							}
						}
						//Cancelling Included Adjustment
						if(!adj_Id.getEntity().getAdjustmentStatus().isCanceled()){
													
							adj_Id.getEntity().cancel(new AdjustmentCancelReason_Id("SYST").getEntity());
						}
						
					}
				}else{
					logger.info(":::::::Check Feature Configuration Name or Option Type ");
					addError(MessageRepository.featureConfigCheck());
				}
			}
		}else{
			addError(MessageRepository.requiredValues("SA Id for SA Type: "+getSAType().trim()));
		}
		
		
		

	}

}
