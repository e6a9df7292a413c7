/*
 * Runs when a field activity completes, for open cases of the listed case types on the account
 * served at its service point. setFieldActivity must be called first, because invoke and
 * insertMRDateChar both read the stored activity. invoke finds the account and first stamps each
 * such case lacking an MR_DATE characteristic with the activity's upload work date. It then adds
 * an error for each meter read step whose read date falls before the activity's creation date. The
 * fa and act fields carry the activity and account between these steps.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.fieldActivityType.algorithm.faCompletion.FieldActivityTypeFaCompletionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivityStep;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.math.BigInteger;
import java.util.Iterator;

public class CmNCValidateMeterReadDate_Impl extends CmNCValidateMeterReadDate_Gen
	implements FieldActivityTypeFaCompletionAlgorithmSpot
{
	/**
	 * Set by setFieldActivity; invoke and insertMRDateChar both dereference it, so it must not be
	 * null when they run.
	 */
	FieldActivity fa = null;
	ServiceAgreement serviceAgreement = null;
	ServiceAgreement utilitySA = null;
	Account act = null;
	CaseCharacteristic_DTO caseCharacteristic_DTO = null;
	
	public void setFieldActivity(FieldActivity fieldActivity){
		fa = fieldActivity;
	}
	
	public void invoke(){
		
		// Checks only completed activities that have a service point; any other activity passes
		// without a check or a new characteristic.
		if(fa.getFieldActivityStatus().isCompleted() && notNull(fa.getServicePoint())){
			// Finds the accounts whose service agreements are linked to the activity's service
			// point; only the account column is returned.
			Query<Account> q = createQuery(" from ServiceAgreementServicePoint sasp ,ServiceAgreement sa "
					+" where sasp.serviceAgreement.id=sa.id "
					+" and sasp.servicePoint=:sp");
			q.bindEntity("sp", fa.getServicePoint());
			q.addResult("acct", "sa.account");
			if(q.listSize()>0){
				 
				// Only the first account is used, even when several agreements on different
				// accounts share the service point.
				act=q.firstRow();
				// The MR_DATE stamping happens before the date check below, so it is done whether
				// or not an error is added later.
				insertMRDateChar(act);
				// Same open-case filter as in insertMRDateChar; the step check runs only if at
				// least one such case exists.
				Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
												 +" where todoCase.accountId=:AccId "
												 +" and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
												 +" and todoCase.caseCondition=:casetypeflag "
												 +" and todoCase.caseStatus.id.status = castat.id.status "
												 +" and castat.id.caseType in ('CAT-CHANGE','CATGRY-CORTN','TRASFER_CONN','CM_COTWSS')");
										caseQuery.bindId("AccId",act.getId());
										caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
										if(caseQuery.listSize()>0){
											for(FieldActivityStep faStep : fa.getSteps())
											{
												// Meter read steps must not have a read date before the field activity creation date
												if(faStep.getId().getEntity().getFaStepTypeAction().getLookupValue().getId().getFieldValue().trim().equalsIgnoreCase("MR"))
												{
													// Only the date parts are compared, so a read on the
													// creation day itself passes. Steps without a meter
													// read are skipped. The loop does not stop at the
													// first error, so each offending step adds one.
													if(notNull(faStep.fetchMeterRead()) && faStep.fetchMeterRead().getReadDateTime().getDate().isBefore(fa.getCreationDateTime().getDate())){
													addError(MessageRepository.invalidMeterReadDate());
													}
												}
											}
										}
						
			}
		}											 
	}
	
	/**
	 * Needs fa to be set, as it looks up that activity's upload record. If the account has no
	 * matching open case, or the activity has no upload row, nothing is written.
	 */
	public void insertMRDateChar(Account acct)
	{		
		ToDoCase toDoCase=null;
		Query caseQuery = createQuery(" from ToDoCase todoCase, CaseStatus castat "
				 +" where todoCase.accountId=:acctId "
				 +" and todoCase.caseStatus.id.caseType.id = castat.id.caseType "
				 +" and todoCase.caseCondition=:casetypeflag "
				 +" and todoCase.caseStatus.id.status = castat.id.status "
				 +" and castat.id.caseType in ('CAT-CHANGE','CATGRY-CORTN','TRASFER_CONN','CM_COTWSS')");
		caseQuery.bindId("acctId", acct.getId());
		caseQuery.bindLookup("casetypeflag", CaseConditionLookup.constants.OPEN);
		caseQuery.addResult("toDoCase", "todoCase");
		Query<DateTime> faQuery = null;
		if(caseQuery.listSize()>0)
		{
			// Links the activity to its upload record by the shared id to obtain the work date and
			// time.
			faQuery = createQuery(" from FieldActivity fieldActivity, FieldActivityUpload faUpload "+
								" where fieldActivity.id=faUpload.id "+
								" and fieldActivity.id=:fieldActivityId");
			faQuery.bindId("fieldActivityId", fa.getId());
			faQuery.addResult("workDttm", "faUpload.workDateTime");
			if(faQuery.listSize()>0)
			{
				// The first upload row supplies the date written to every case below.
				DateTime faCompletionDate = faQuery.firstRow();
				
				Iterator iterator = caseQuery.list().iterator();
				while(iterator.hasNext())
				{
					//each case of this account check this condition
					toDoCase = (ToDoCase)iterator.next();
					if(meterReadDateExists(toDoCase).isFalse())
					{
						// The characteristic key is the MR_DATE type, the case id and sequence
						// zero, so each case gets at most one such row through this path.
						CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("MR_DATE");
						CaseCharacteristic_Id id_CaseCharacteristic =  new CaseCharacteristic_Id(characteristicType_Id,toDoCase.getId(),BigInteger.ZERO);
						caseCharacteristic_DTO    = new CaseCharacteristic_DTO();
						caseCharacteristic_DTO.setId((EntityId) id_CaseCharacteristic);
						// Stores only the date's string form as the ad hoc value; the time part is
						// dropped.
						caseCharacteristic_DTO.setAdhocCharacteristicValue(faCompletionDate.getDate().toString());
						caseCharacteristic_DTO.newEntity();
					}
				}
			}
		}
	}
	
	/**
	 * Returns TRUE at the first characteristic whose trimmed type id equals MR_DATE ignoring case;
	 * a case with no characteristics gives FALSE.
	 */
	private Bool meterReadDateExists(ToDoCase toDoCase)
	{
		Bool faCompleteDateFlag = Bool.FALSE;
		for(CaseCharacteristic caseChar : toDoCase.getCharacteristics())
		{
			if(caseChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase("MR_DATE"))
			{
				faCompleteDateFlag = Bool.TRUE; 
				break;
			}
		}
		return faCompleteDateFlag;
	}
}
