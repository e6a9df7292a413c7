/*
 * Runs when a case enters a status and moves dates on the account's service agreements and service
 * points to the start meter read date. invoke finds the service point from the case premise, takes
 * the account's SA id list, and picks the master SA using the characteristic type in soft
 * parameter 0. It then reads the meter read date recorded as the start read for that SA/SP pair.
 * updateSADate sets the start date of every SA on the account and, through SQL, the dates of its
 * rate schedule history, contract terms and characteristics. setServicePointDate changes the
 * master SA's SA/SP links and service points, then re-keys the characteristics of a service point.
 * The status and transition getters all return null.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementRateScheduleHistory;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_DTO;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * Sets the SA start dates, rate schedule history, contract term and characteristic dates
 * and the service point dates of the account to the start meter read date.
 * 
 */
public class CmUpdateSASPMeterReadDate_Impl extends CmUpdateSASPMeterReadDate_Gen implements
EnterStatusAlgorithmSpot {

	/**
	 * Set by invoke from the premise lookup and used to bind the SA/SP query.
	 */
	ServicePoint sp;

	ServiceAgreement serviceAgreement;

	Account_Id accountId;

	ToDoCase toDoCase;

	Premise_Id premiseID;

	/**
	 * The SA chosen by getEligibleSAId from the account's SA list.
	 */
	ServiceAgreement_Id masterSAId;

	CmPostCaseCharToEntityCharBusinessComp_Impl postDataToEntityChar;

	CmCommonBusinessComp_Impl commomBusinessComp;

	ServicePoint_Id point_Id;

	/**
	 * returns the next case status
	 */
	public String getNextCaseStatus() {
		// This and the next two getters return null, so this algorithm supplies no next status,
		// condition or auto-transition flag.
		return null;
	}

	/**
	 * returns the next transition condition
	 */
	public String getNextTransCondition() {
		return null;
	}

	/**
	 * returns the boolean value
	 */
	public Bool getShouldAutoTransition() {
		return null;
	}

	/**
	 * set the case object
	 */
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	/**
	 * set the case original status
	 */
	public void setCaseOriginalStatus(CaseStatus originalStatus) {
	}

	/**
	 * The invoke method is run when the algorithm is invoked
	 */
	public void invoke() {
		// get the account # from Case
		accountId = toDoCase.getAccountId();
		// The premise is the only path to the service point; without one, an error is added and sp
		// is not assigned.
		premiseID = toDoCase.getPremiseId();
		postDataToEntityChar = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		
		
			
	    if(premiseID !=null)
	    {
	    	    point_Id = postDataToEntityChar.getServicePointId(premiseID.getEntity());
	    	    if (notNull(point_Id))
				{
					sp = point_Id.getEntity();
				}
				else
				{
					// generate error
					
					addError(MessageRepository.requiredValues("Service Point"));
				}
	    	}
			else
			{
				// generate error
				
				addError(MessageRepository.requiredValues("Premise"));
			}
		
		
		
		// getting service agreement
		List<ServiceAgreement_Id> saIdList = postDataToEntityChar.getServiceAgreementIdList(toDoCase.getAccountId());
			// An error is added when the list is null, and the eligible-SA lookup below then runs
			// with that list.
			if (isNull(saIdList)) {
				addError(MessageRepository.validSANotFound(toDoCase.getAccountId().toString().trim()));

			} 
					// Soft parameter 0, validated in the parent class, gives the characteristic
					// type used to pick the master SA.
					masterSAId = postDataToEntityChar.getEligibleSAId(saIdList, this.getMasterSATypeChar());
					
			
			// select the start meter read date of the sp sa combination
			Query saspDetail = createQuery("from ServiceAgreementServicePoint sap, MeterRead mr where " +
					"sap.startMeterReadId = mr.id "
					+ "and sap.servicePoint=:spId "
					+ "and sap.serviceAgreement=:saId " );
			// Both ids must refer to the same SA/SP link for the join to its start meter read to
			// return a row.
			saspDetail.bindId("spId", sp.getId());
			saspDetail.bindId("saId", masterSAId);
			saspDetail.addResult("meterReadDate", "mr.readDateTime");
			saspDetail.addResult("saspId", "sap.id");
			
			// Only the first row in meterReadDate order is used below.
			saspDetail.orderBy("meterReadDate", 1);
			QueryResultRow qryResult = (QueryResultRow) saspDetail.firstRow();
			DateTime startReaddDate = null;
			// A missing row and a row without a read date both lead to the Meter Configuration
			// error, and no dates are changed.
			if (qryResult != null && qryResult.get("meterReadDate") != null) {
				
				startReaddDate = (DateTime) qryResult.get("meterReadDate");
			if ( isNull(startReaddDate))
			{
				addError(MessageRepository.requiredValues("Start Meter Date"));
			}
			
			// SAs get only the date part of the read, while service points get the full date-time.
			updateSADate(accountId,startReaddDate.getDate(),masterSAId.getEntity());
			setServicePointDate(masterSAId.getEntity(), startReaddDate);
			}
			else
			{
			addError(MessageRepository.requiredValues("Meter Configuration"));
			}
		}

	/**
	 * Updates every SA on the account, not just the master SA.
	 */
	private void updateSADate(Account_Id acctId, Date mttrReadDt,ServiceAgreement masterSA) {
		ServiceAgreement_DTO saDto = null;

		PreparedStatement updPrepareStatement = null;
		Set rsHistoriesSet = null;
		Iterator rsHistoriesIterator = null;
		ServiceAgreementRateScheduleHistory saRsHistory = null;
		
		// Loads every service agreement on the account, whatever its type or status.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");

		// Bind the parameters and get result
		saQuery.bindId("accountID", acctId);

		
		List<ServiceAgreement> saList = saQuery.list();
		
		// iterating through the saList
		for (ServiceAgreement sa : saList) {
			
			// get the SA DTO
			saDto = sa.getDTO();

			// set the start date to new start date
			saDto.setStartDate(mttrReadDt);

			// set the saDTO
			sa.setDTO(saDto);
			
			// get the RS history
			rsHistoriesSet = sa.getRateScheduleHistories().asSet();
			
			rsHistoriesSet.size();
			rsHistoriesIterator = rsHistoriesSet.iterator();
			// One statement sets EFFDT on all rate schedule history rows of the current SA; it runs
			// once per history row of the current SA, so an SA without history runs it zero times.
			updPrepareStatement = createPreparedStatement(" update CI_SA_RS_HIST set EFFDT=:efdt  where SA_ID=:saId ");
		    while (rsHistoriesIterator.hasNext()) 
			{
				saRsHistory = (ServiceAgreementRateScheduleHistory) rsHistoriesIterator.next();
				
				updPrepareStatement.bindDate("efdt", mttrReadDt);		
				
				updPrepareStatement.bindId("saId", (StringId) sa.getId());
				
				updPrepareStatement.executeUpdate();
				

			}
		    // Contract term and characteristic dates are updated for each SA after its rate
		    // schedule history.
		    setSAContractValues( sa,  mttrReadDt);
		    
		    setServiceAgreementCharDate(sa,mttrReadDt);
		    
		}
	}

	/**
	 * The single UPDATE covers all contract term rows of the SA and runs once for each term, so an
	 * SA with no terms gets no update.
	 */
	private void setSAContractValues(ServiceAgreement masterSA, Date mttrReadDt) {
		ServiceAgreementContractTerm_DTO saContractTermDTO = null;
		Set oldSaContTermSet = masterSA.getContractTerms().asSet();
		Iterator oldSaContTermItr = oldSaContTermSet.iterator();
		ServiceAgreementContractTerm_Id saContractTermId = null;
		ServiceAgreementContractTerm serviceAgreementContractTerm = null;
		PreparedStatement updPrepareStatement = null;
		updPrepareStatement = createPreparedStatement(" update CI_SA_CONTERM set START_DT=:startDate  where SA_ID=:saId ");

		while (oldSaContTermItr.hasNext()) 
		{
			serviceAgreementContractTerm = (ServiceAgreementContractTerm) oldSaContTermItr.next();

			updPrepareStatement.bindDate("startDate", mttrReadDt);
			
			updPrepareStatement.bindId("saId", (StringId) masterSA.getId());
			updPrepareStatement.executeUpdate();
		}

	}

	/**
	 * Changes only the SA/SP links of the master SA; other SAs keep their service point dates.
	 */
	private void setServicePointDate(ServiceAgreement newMasterSA,
			DateTime mttrReadDt) {
		ServicePoint servicePoint = null;
		Set set = newMasterSA.getServicePoints().asSet();
		Iterator iterator = set.iterator();
		ServiceAgreementServicePoint sasp = null;
		ServiceAgreementServicePoint_DTO saspDto = null;
		ServicePoint_DTO spDto = null;;
		while (iterator.hasNext()) {
			sasp = (ServiceAgreementServicePoint) iterator.next();
			saspDto = sasp.getDTO();
			// Each SA/SP link gets the full read date-time, and its service point gets the date
			// part as its installation date.
			saspDto.setStartDateTime(mttrReadDt);
			sasp.setDTO(saspDto);

			servicePoint = sasp.getServicePoint();
			
			spDto = servicePoint.getDTO();
			spDto.setInstallationDate(mttrReadDt.getDate());
			
			servicePoint.setDTO(spDto);
		}

      // saveChanges is called after every link and service point DTO in the loop has been set, and
      // before characteristics are re-keyed.
      saveChanges();
		CharacteristicType_Id charType_Id = null;
		// servicePoint holds the service point from the last loop pass, so only that point's
		// characteristics are re-keyed.
		Set setSpChar = servicePoint.getCharacteristics().asSet();
		Iterator itSpChar = setSpChar.iterator();
		while (itSpChar.hasNext()) {

			ServicePointCharacteristic spChar = (ServicePointCharacteristic) itSpChar.next();

			charType_Id = spChar.fetchIdCharacteristicType().getId();
			

			ServicePointCharacteristic_DTO spCharDto = spChar.getDTO();

			// Keeps the service point and characteristic type but uses the read date as the
			// effective date, so a characteristic keyed (SP, type, old date) becomes (SP, type,
			// read date).
			ServicePointCharacteristic_Id spCharId = new ServicePointCharacteristic_Id(servicePoint,
					charType_Id.getEntity(), mttrReadDt.getDate());
			spCharDto.setId(spCharId);

			spChar.setDTO(spCharDto);
		}
	}

	private void setServiceAgreementCharDate(ServiceAgreement newMasterSA,Date mttrReadDt) {
		CharacteristicType_Id charType_Id = null;

		PreparedStatement updPrepareStatement = null;

		Set oldSaCharSet = newMasterSA.getCharacteristics().asSet();
		Iterator oldSaCharItr = oldSaCharSet.iterator();
		ServiceAgreementCharacteristic saChar = null;
		ServiceAgreementCharacteristic_Id saCharId = null;
		ServiceAgreementCharacteristic_DTO saCharDto = null;
		
		// The single UPDATE sets EFFDT on all characteristic rows of the SA and runs once for each
		// characteristic, so an SA with no characteristics gets no update.
		updPrepareStatement = createPreparedStatement(" update CI_SA_CHAR set EFFDT=:efdt  where SA_ID=:saId");
		while (oldSaCharItr.hasNext()) 
		{
			saChar = (ServiceAgreementCharacteristic) oldSaCharItr.next();
			charType_Id = saChar.fetchIdCharacteristicType().getId();
			
			updPrepareStatement.bindDate("efdt", mttrReadDt);		
			
			updPrepareStatement.bindId("saId", (StringId) newMasterSA.getId());
			
			updPrepareStatement.executeUpdate();
		}

	}

}
