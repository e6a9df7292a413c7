/*
 * Checks each service agreement of the to-do case's account whose service type is E and whose
 * special role is blank. For each linked service point, it reads the status of the meter still
 * installed there and reports the meter replacement error when that status is F. setCase must run
 * before invoke, because invoke reads the account from the stored case. The two status setters
 * ignore their arguments. Intermediate results live in instance fields that invoke overwrites on
 * each pass.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameLoadChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.batch.CmUploadEstDataWAM;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/*
 * Enter status validation: raises an error when an installed meter of the
 * account's electric service points has status "F".
 */

public class CmCheckMeterStatus_Impl extends CmCheckMeterStatus_Gen implements EnterStatusValidationAlgorithmSpot{

	/**
	 * The logger is bound to the batch class CmUploadEstDataWAM, so these messages appear under
	 * that class's logger name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(CmUploadEstDataWAM.class);
	/**
	 * Stays null until setCase is called; invoke dereferences it with no check.
	 */
	ToDoCase toDoCase=null;
	/**
	 * Working state for invoke: each field is reassigned while iterating, and after invoke returns
	 * it holds the last agreement or service point visited.
	 */
	Account_Id account_Id;
	ServiceAgreement serviceAgreement;
	ServicePoint_Id servicePoint_Id;
	ServiceAgreementServicePoint sasp;
	ServiceAgreement_Id serviceAgreement_Id;
	ServicePoint servicePoint;
	
	
	/*Method to set the ToDo Case
	 */
	
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}
	
	/**
	 * Present for the interface only; the value is neither stored nor used by the check.
	 */
	public void setOriginalCaseStatus(CaseStatus arg0) {
		//Left Blank
		
	}


	/**
	 * Discarded in the same way as the original status.
	 */
	public void setPreviousCaseStatus(CaseStatus arg0) {
		
		//Left Blank
		
	}

	
	/*
	 *Method to invoke algorithm
	 */
	
	public void invoke() {

		// Throws a NullPointerException here if setCase was not called first.
		account_Id = toDoCase.getAccountId();

		// Starts empty, so the F comparison below stays false until a meter status has actually
		// been read.
		String mtrStatus = "";
		
		//Extract the service agreement
		Query query = createQuery("from ServiceAgreement sa where sa.account=:accountId");
		// Fetches every service agreement of the account, whatever its type; the filtering happens
		// inside the loop.
		query.bindEntity("accountId", account_Id.getEntity());
		Iterator saIterator = query.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			// Electric Service Type
			
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") 
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {
				// Reached only when the agreement type's service type id equals E after trimming,
				// ignoring case, and its special role lookup is blank.
				serviceAgreement_Id = serviceAgreement.getId();
				logger.info("serviceAgreement_Id is :" + serviceAgreement_Id);
				// Visits each linked service point row, and the service point it refers to drives
				// the meter query.
				Set sps = serviceAgreement.getServicePoints().asSet();
				Iterator iterator = sps.iterator();

				// The meter query runs for each service point visited.
				while (iterator.hasNext()) {
					sasp = (ServiceAgreementServicePoint) iterator.next();
					servicePoint = sasp.getServicePoint();
					servicePoint_Id = servicePoint.getId();
		//C1_SP_MTR_HIST
		//C1_MTR_CF
		//C1_MTR - Meter status
		
		Query<Object[]> extractMeterStatus = createQuery("from ServicePointMeterHistory spMtrHist, MeterConfiguration mtrCfg, Meter mtr " 
        		+ " where spMtrHist.servicePoint=:sp " 
            	+ " and mtrCfg.id = spMtrHist.meterConfiguration.id " 
                + " and mtrCfg.meter.id=mtr.id " 
                + " and spMtrHist.removalDateTime is null ");
		
		// The join selects meter history rows for this service point that have no removal date,
		// meaning meters still installed, together with their configuration and meter. Each row is
		// an Object[] holding those three entities in that order.
		extractMeterStatus.bindEntity("sp", servicePoint);
		List lst = null;
		lst = extractMeterStatus.list();
		// Only the first installed meter row is examined; index 2 is the Meter because it is the
		// third entity in the select.
		if (notNull(lst) && (lst.size() > 0)) {
			Object[] obj = (Object[]) lst.get(0);
			Meter meter = (Meter) obj[2];
				 mtrStatus = meter.getMeterStatus().value();
			     meter.getId().getIdValue();
		}
		
		logger.info("Meter Status is :"+mtrStatus);
		// The comparison is exact and case-sensitive after trimming, unlike the E check: a status
		// of " F" matches, but "f" does not.
		if(mtrStatus.trim().equals("F")){
			 // Adds the meter replacement message as an error; one error can be added per matching
			 // service point.
			 addError(MessageRepository.mtrReplReq());
		
		}
				}
			}
		}
	}	
}
