/*
 * Cancels pending field activities reached through the case's account when their type carries a
 * configured characteristic set to Y. invoke walks account, service agreements, each agreement's
 * service points and the pending field activities at each point; for each activity it rebuilds the
 * characteristic key from that activity's type and scans the type's characteristic types. Matches
 * are cancelled with options built from the configured cancel reason. The getters and
 * setCaseOriginalStatus carry no result, so the algorithm acts only through these cancellations,
 * and setCase must run before invoke.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.FieldActivityStatusLookup;
import com.norritec.ccb.api.lookup.StartStopEventTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.fieldActivityCancelReason.entity.FieldActivityCancelReason_Id;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityTypeCharacteristicType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.fieldorder.data.FieldActivityCancelProcessorData;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CmCancelFieldActivityAlgComp_Impl extends CmCancelFieldActivityAlgComp_Gen implements
		EnterStatusAlgorithmSpot {

	private static final Logger logger = LoggerFactory
			.getLogger(CmCancelFieldActivityAlgComp_Impl.class);

	/**
	 * Case supplied by setCase; invoke takes the account from its account id.
	 */
	ToDoCase toDoCase;
	Account account;
	/**
	 * These fields hold the current loop position inside invoke and are overwritten on every pass.
	 */
	ServiceAgreement serviceAgreement;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	ServicePoint servicePoint;	
	ServicePoint_Id servicePoint_Id;
	FieldActivityType fieldActivityType;
	/**
	 * Key of the configured characteristic type on the current activity's type, set by
	 * validateParameters; when the configured characteristic type has no entity it keeps its
	 * earlier value, null before any is set.
	 */
	FieldActivityTypeCharacteristicType_Id fieldActivityCharTypeId;
	FieldActivityTypeCharacteristicType fieldActivityTypeCharacteristicType;
	
	/**
	 * Cancels the pending field activities on the service points of the
	 * case's account whose field activity type has the configured
	 * characteristic type set to Y.
	 */
	public void invoke() {

		account = toDoCase.getAccountId().getEntity();
		
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) account);		
		List<ServiceAgreement> saList = saQuery.list();
		
		if(notNull(saList)){
			for (ServiceAgreement agreement : saList) {				
				Set<ServiceAgreementServicePoint> saspSet = agreement.getServicePoints().asSet();
				
				for(Iterator<ServiceAgreementServicePoint> spIterator=saspSet.iterator();spIterator.hasNext();)
				{
					System.out.println();
					serviceAgreementServicePoint = spIterator.next();
					servicePoint = serviceAgreementServicePoint.getServicePoint();
					
					// Only activities in PENDING status on the current service point are looked
					// at, so no other status is cancelled here.
					Query<FieldActivity> faQuery = createQuery(" from FieldActivity fa where fa.servicePoint=:servicePoint and fa.fieldActivityStatus=:faStatusLookUp");
					faQuery.bindEntity("servicePoint", (SimpleKeyedBusinessEntity) servicePoint);
					faQuery.bindLookup("faStatusLookUp", FieldActivityStatusLookup.constants.PENDING);		
					List<FieldActivity> faList = faQuery.list();
					
					for(Iterator<FieldActivity> faIterator=faList.iterator();faIterator.hasNext();)
					{
						FieldActivity fieldActivity = faIterator.next();
						fieldActivityType = fieldActivity.getFieldActivityType();
					
						// Runs for every activity because the key pairs the activity's own type
						// with the characteristic type and changes when the type changes.
						validateParameters();
						
						Set<FieldActivityTypeCharacteristicType> faCharSet = fieldActivityType.getCharacteristicTypes().asSet();
						
						for(Iterator<FieldActivityTypeCharacteristicType> faCharIterator=faCharSet.iterator();faCharIterator.hasNext();)
						{
							fieldActivityTypeCharacteristicType = faCharIterator.next();
							if(notNull(fieldActivityCharTypeId))
							{
								// The characteristic type ids are trimmed and compared
								// case-insensitively, but the value must equal Y exactly after
								// trimming: a value of " Y " cancels the activity, while "y" does
								// not.
								if(fieldActivityTypeCharacteristicType.getId().getCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(fieldActivityCharTypeId.getCharacteristicTypeId().getIdValue().trim()) && fieldActivityTypeCharacteristicType.getCharacteristicValue().trim().equals("Y"))
								{
									fieldActivity.cancel(retrieveFieldActivityCancelProcessorData(fieldActivity));		
									logger.info("Field Activity Cancelled");
								}							
							}
						}					
					}
				}		
			}
		}
	}
	
	/**
	 * Builds fieldActivityCharTypeId from the current fieldActivityType and the characteristic
	 * type named by the first parameter; nothing is assigned when that parameter is null or names
	 * no existing characteristic type.
	 */
	private void validateParameters(){
		if(notNull(getFieldActivityCharType())){
			CharacteristicType_Id  characteristicType_Id = new CharacteristicType_Id(getFieldActivityCharType());			
			if(notNull(characteristicType_Id.getEntity())){
				fieldActivityCharTypeId = new FieldActivityTypeCharacteristicType_Id(fieldActivityType, characteristicType_Id.getEntity());	
			}			
		}		
	}
	
	/**
	 * Builds the options passed to cancel: the configured cancel reason, cancelling dispatched
	 * activities too, skipping the external system check and the change-start-stop-date event
	 * type. They are filled only when the trimmed cancel reason names an existing entity;
	 * otherwise the fresh instance comes back unfilled.
	 */
	private FieldActivityCancelProcessorData retrieveFieldActivityCancelProcessorData(FieldActivity fieldActivity){
		
		FieldActivityCancelProcessorData cancelData = FieldActivityCancelProcessorData.Factory.newInstance();
		FieldActivityCancelReason_Id reason_Id = new FieldActivityCancelReason_Id(getFaCancelReason().trim());
		if(notNull(reason_Id.getEntity())){
			
			cancelData.setCancelReason(reason_Id.getEntity());
			cancelData.setMustCancelDispatchedFa(Bool.TRUE);	
			cancelData.setMustIgnoreExternalSystemCheck(Bool.TRUE);	
			cancelData.setStartStopEventType(StartStopEventTypeLookup.constants.CHANGE_START_STOP_DATE);
			cancelData.setFieldActivity(fieldActivity);
		}
		return cancelData;
	}
	

	/**
	 * This algorithm names no next status, transition condition or auto-transition flag; all three
	 * getters return null.
	 */
	@Override
	public String getNextCaseStatus() {
		return null;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;		
	}

	/**
	 * The original status passed in is not kept or used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

}
