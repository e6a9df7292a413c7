/*
 * For an open case, this exit status algorithm finds the case characteristic whose type matches
 * the configured meter read characteristic type and follows it to a removal meter read. It then
 * closes out the account's master electric service agreement as of that read. invoke drives the
 * whole path: it reads the case stored by setCase and locates the read, then calls getMasterSA to
 * pick the agreement, which in turn relies on isValidSAType. It writes the read date as the SA end
 * date and the read date-time as a service point link stop date-time, within one
 * startChanges/saveChanges pair. setCase must run before invoke. If the case is not open, no
 * characteristic matches, or no master SA exists, invoke returns without updating anything.
 */
package com.norritec.cm.domain.newConnection.algorithm.categoryCorrection;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 *********************************************************************************
 * Description : Case exit status algorithm. Sets the master SA end date to the
 *               removal read date and the SA/SP stop date time to the removal
 *               read date time.
 *********************************************************************************
 */

public class CmUpdateSAEndDate_Impl extends CmUpdateSAEndDate_Gen implements ExitStatusAlgorithmSpot {
	
	/**
	 * Set by setCase; invoke reads its account, its condition and its characteristics.
	 */
	ToDoCase toDoCase = null;
	/**
	 * Overwritten at the start of each invoke with the case's account, then passed to getMasterSA.
	 */
	Account_Id account_Id;
	ServiceAgreement_DTO serviceAgreement = null;
	ServiceAgreementServicePoint_DTO sasp = null;

	@Override
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
		 
	}
	public void setNextCaseStatus(CaseStatus arg0) {
		
	}

	@Override
	public void invoke() {
		
		String removalReadID			= null;
		String charTypeCDSoftParam		= null;
		String charTypeCDSoftParamVal	= null;
		String caseCharType				= null;
		
		ServiceAgreement_Id mSA				= null;
		
		account_Id = toDoCase.getAccountId();
		
		// The entity from getMeterReadId supplies the characteristic type id that marks which case
		// characteristic holds the removal read; it is trimmed so it can equal the trimmed case
		// characteristic type ids below.
		charTypeCDSoftParam = getMeterReadId().getId().getIdValue();
		charTypeCDSoftParamVal=charTypeCDSoftParam.trim();
		
		// Only an open case is searched; for any other condition removalReadID stays null and
		// invoke returns at the null check without changing anything.
		if (toDoCase.getCaseCondition().equals(CaseConditionLookup.constants.OPEN) ) { 
			
			Set<CaseCharacteristic> caseChars = toDoCase.getCharacteristics().asSet();
			Iterator<CaseCharacteristic> itr = caseChars.iterator();
			

			while ( itr.hasNext() ) {
						
				CaseCharacteristic caseCharacteristic = itr.next();
				// Both sides are trimmed before comparison; the first matching characteristic ends
				// the search and its first foreign key value is taken as the meter read id.
				caseCharType = caseCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim();
				if( caseCharType.equals(charTypeCDSoftParamVal.trim())) {
				removalReadID = caseCharacteristic.getCharacteristicValueForeignKey1();
				break;
				}
			}

		}

			// Reached with null either when the case is not open or when no characteristic matched
			// the configured type.
			if (removalReadID == null) {
				return;
			}
			MeterRead_Id reMeterRead_Id = new MeterRead_Id(removalReadID);
			// The read's full date-time becomes the link stop date-time, while only its date part
			// becomes the SA end date.
			DateTime rmvlReaddttm = reMeterRead_Id.getEntity().getReadDateTime();
			Date rmvldt = rmvlReaddttm.getDate();
		
		// The most recently started electric SA flagged as master; null means the account has none
		// and nothing is updated.
		mSA = getMasterSA (account_Id);
		if (mSA == null) {
			return;
		}
		
		Set<ServiceAgreementServicePoint>saspSet = mSA.getEntity().getServicePoints().asSet();
		Iterator<ServiceAgreementServicePoint>	saspIterator = saspSet.iterator();
		ServiceAgreementServicePoint sasp =null;
		ServicePoint utilitySP		= null;
		ServicePoint oldServicePoint= null;

		// After this loop, sasp holds the last link the iterator returned. It is null if that last
		// link has no service point or the SA has no links, and earlier links are overwritten and
		// not used.
		while(saspIterator.hasNext()) {
			
			sasp= saspIterator.next();
			oldServicePoint = sasp.getServicePoint();
			if (isNull(oldServicePoint)) {
				sasp=null;
			}
		}
		
		// Both updates below are made between startChanges and saveChanges: first the SA end date,
		// then the link stop date-time.
		startChanges();
		
		// DTO round trip: copy the entity's current values, change only the end date, and set the
		// whole DTO back on the entity.
		ServiceAgreement_DTO sa_DTO = mSA.getEntity().getDTO();
		sa_DTO.setEndDate(rmvldt);
		mSA.getEntity().setDTO(sa_DTO);
		
		if (sasp != null) {
			// The DTO comes from the entity behind the link's id, and only its stop date-time is
			// changed before it is set back on the link.
			ServiceAgreementServicePoint_DTO saSp_DTO = sasp.getId().getEntity().getDTO();
			saSp_DTO.setStopDateTime(rmvlReaddttm);
			sasp.setDTO(saSp_DTO);
		}
		
		saveChanges();
	}

	/**
	 * This is to get Master SA for the utility account:
	 * the most recent electric SA whose SA type has the master SA characteristic set to Y.
	 * @param accId
	 * @return the master SA id, or null if none is found
	 */
	private ServiceAgreement_Id getMasterSA(Account_Id accId){
		
		ServiceAgreement_Id saId 	=null;
	    ServiceAgreement_Id eligibleSAId =null;
		Query saQuery 				= null;
		Iterator<QueryResultRow> iterator =null;
		List<QueryResultRow> rows =null;
		String serviceType = null;
	
		serviceType ="";	
		saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// Direction -1 sorts by start date newest first, so the loop below meets the latest SAs
		// first and the first qualifying one is kept.
		saQuery.orderBy("start_date", -1);
		// With no rows the loop is skipped and null is returned.
		if (saQuery.listSize() > 0){
			rows = saQuery.list();
			iterator = rows.iterator();
			while (iterator.hasNext()) {
				QueryResultRow row = iterator.next();
				saId = (ServiceAgreement_Id) row.get("sa_id");
				// The service type id of the SA's type, trimmed; only "E" is considered, and the
				// equalsIgnoreCase check also accepts "e".
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
		
				if("E".equalsIgnoreCase(serviceType)){
					
					// The no-argument getMasterSA() supplies the characteristic type to test.
					// Example: for SAs A (newest, gas), B (electric, not flagged) and C (electric,
					// flagged Y), A and B are passed over and C is returned.
					if(isValidSAType(saId, getMasterSA())){
						eligibleSAId= saId;
						break;
					}
				}
				
			}	
		
		}
	
		// Null when no SA qualified, including an account with no SAs.
		return eligibleSAId;
	}

	/**
	 * Validates the SA Type
	 * @param saId
	 * @param charType
	 * @return true if the SA type has the characteristic with value Y
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId,CharacteristicType charType) {
		
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		while(saTypeCharItr.hasNext()) {
			
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			// Both type ids are trimmed and compared ignoring case, and the value must be "Y" or
			// "y" after trimming. A matching type with value "N" does not end the loop; later
			// characteristics are still checked.
			if (saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim()) && (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))) {
				return true;
			}
		}
		return false;
	}
}
