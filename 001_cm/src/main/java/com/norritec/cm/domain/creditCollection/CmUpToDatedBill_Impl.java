/*
 * Auto-transition algorithm that moves a to-do case on when a frozen bill segment exists at or
 * after a date held on a service point. The framework calls setCase, then invoke, then reads
 * getShouldAutoTransition and getNextCaseStatus. invoke takes a service agreement id from the case
 * characteristics and loads that agreement's account. For every agreement of the account with
 * service type "E", it walks each service point. retrieveServicePointCharValue reads a flag and a
 * date from the point's characteristics, and retrieveCount queries bill segments against that
 * date. The fields carry this working state between the helpers and invoke.
 */
package com.norritec.cm.domain.creditCollection;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.creditcollections.severanceProcess.entity.SeveranceProcess_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Class used to check whether a frozen bill segment exists for the service agreement whose end date is on or after
 * the date characteristic value of the service point. If yes, the case is auto-transitioned to the next status.
 */
public class CmUpToDatedBill_Impl extends CmUpToDatedBill_Gen implements AutoTransitionAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmUpToDatedBill_Impl.class);	
	/**
	 * Working state shared by invoke and the private helpers; sa_Id and sevProc_Id are written by
	 * retrieveCaseCharacteristicsValues, and tdCharType and tdDateCharType are rewritten for each
	 * service point.
	 */
	ToDoCase toDoCase;
	Account account;
	ServiceAgreement_Id serviceAgreement_Id;
	SeveranceProcess_Id severanceProcess_Id;
	ServiceAgreementServicePoint serviceAgreementServicePoint;
	FieldActivity fieldActivity;
	FieldActivity_Id fieldActivity_Id;
	ServicePoint servicePoint;
	CaseCharacteristic cc;
	ServicePointCharacteristic servicePointCharacteristic;
	String tdCharType;
	String tdDateCharType;
	String saChar;
	String sevProcChar;
	String sa_Id=null;
	String sevProc_Id=null;
	String charType=null;
	String spCharType=null;
	Bool checkStatus;
	/**
	 * Stays null unless some service point yields a match, and getShouldAutoTransition returns it
	 * unchanged.
	 */
	Bool returnStatus;
	CaseStatus nextCaseStatus;
	String nextStatus;	
	ServiceAgreement_Id SA_ID;
	
	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#getNextCaseStatus()
	 */
	public CaseStatus getNextCaseStatus() {
		// Holds the status built in invoke on the last match, or null when nothing matched.
		return nextCaseStatus;
	}

	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return returnStatus;
	}

	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase theCase) {
		// Must be called before invoke, which reads the case's characteristics and status through
		// this field.
		this.toDoCase=theCase;
	}
	
	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#invoke()
	 */
	public void invoke() {
		// The characteristic type codes are loaded first because retrieveCaseCharacteristicsValues
		// compares every case characteristic against them.
		this.saChar=getSaCharValue();
		this.sevProcChar=getSevProcCharValue();
		Set caseCharSet=toDoCase.getCharacteristics().asSet();
		//For retrieving the service agreement id and severance process id
		retrieveCaseCharacteristicsValues(caseCharSet);	
		
		if(notNull(sa_Id)) {
			serviceAgreement_Id=new ServiceAgreement_Id(sa_Id);			
		}
		if(notNull(sevProc_Id)) {
			severanceProcess_Id =new SeveranceProcess_Id(sevProc_Id);
		}
		// Both the id and its entity must exist; otherwise invoke ends without setting
		// returnStatus, so no transition is requested.
		if(notNull(serviceAgreement_Id) && notNull(serviceAgreement_Id.getEntity())) {			
			this.account=serviceAgreement_Id.getEntity().getAccount();
			// Every agreement of the account is examined, not only the one named in the case
			// characteristic.
			Query<ServiceAgreement> saQuery=createQuery(" from ServiceAgreement sa where sa.account=:acct ");
			saQuery.bindEntity("acct",account);
			List<ServiceAgreement> saList=saQuery.list();
			if(notNull(saList)) {
				for(ServiceAgreement agreement:saList) {
					if(agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")){
						Set spSet=agreement.getServicePoints().asSet();
						// The id is switched to the agreement being scanned, so retrieveCount
						// checks bill segments of this agreement.
						this.serviceAgreement_Id=agreement.getId();
						// An "E" agreement with no service points adds an error and the loop moves
						// on to the next agreement.
						if(spSet.size()==0) {
							addError(MessageRepository.requiredServicePoint(agreement.getId().getIdValue()));
							continue;}
						Iterator spIterator=spSet.iterator();
						while(spIterator.hasNext()) {
							this.serviceAgreementServicePoint=(ServiceAgreementServicePoint)spIterator.next();
							this.servicePoint=serviceAgreementServicePoint.getServicePoint();
							retrieveServicePointCharValue(servicePoint);
							// The date passes as text; retrieveCount catches any failure while
							// parsing or querying and returns FALSE, so that point gives no match.
							checkStatus=retrieveCount(serviceAgreement_Id,tdDateCharType);
							// Once one point matches, returnStatus stays TRUE; a later match only
							// rebuilds the same status from the same parameter.
							if(checkStatus.isTrue()) {
								nextStatus=getNextStatus();
								// The next status pairs the case type of the current status with
								// the status code from getNextStatus.
								this.nextCaseStatus=new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
								this.returnStatus=Bool.TRUE;
								logger.info("Status auto-transitioned");
							}
						}
					}
				}
			}else {
				return;
			}
		}
		 				
	}

	/**
	 * Method used to get the required case characteristic values
	 * @param caseChar
	 */
	private void retrieveCaseCharacteristicsValues(Set caseChar) {
		// If a characteristic type occurs more than once, the last one read wins, because each
		// match overwrites the id.
		Iterator saIterator=caseChar.iterator();		
		while(saIterator.hasNext()) {
			this.cc=(CaseCharacteristic)saIterator.next();
			this.charType=cc.getId().getCharacteristicType().getId().getIdValue().toString().trim();
			if(charType.equalsIgnoreCase(saChar)) {
				this.sa_Id=cc.getCharacteristicValueForeignKey1();				
			}
			if(charType.equalsIgnoreCase(sevProcChar)) {
				this.sevProc_Id=cc.getCharacteristicValueForeignKey1();
			}
		}
	}

	/**
	 * Method used to get the service point characteristic values 
	 * @param servicePoint
	 */
	private void retrieveServicePointCharValue(ServicePoint servicePoint) {
		System.out.println();
		// Both values are cleared so that a previous service point's flag or date can't leak into
		// this one.
		this.tdCharType=null;
		this.tdDateCharType=null;
		Set spCharSet=servicePoint.getCharacteristics().asSet();
		Iterator spCharIter=spCharSet.iterator();		
		while(spCharIter.hasNext()) {			
			this.servicePointCharacteristic=(ServicePointCharacteristic)spCharIter.next();
			this.spCharType=servicePointCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();
			// First pass: a characteristic of the type from getTdCharType whose value is "Y" sets
			// tdCharType.
			if(spCharType.equalsIgnoreCase(getTdCharType().trim()) && servicePointCharacteristic.fetchCharacteristicValue().getId().getCharacteristicValue().toString().trim().equalsIgnoreCase("Y".trim())) {
				this.tdCharType=servicePointCharacteristic.getCharacteristicValue().trim();							
					
			}			
		}
		Set spTdCharSet=servicePoint.getCharacteristics().asSet();
		Iterator spTdCharIter=spTdCharSet.iterator();
		while(spTdCharIter.hasNext()) {
			this.servicePointCharacteristic=(ServicePointCharacteristic)spTdCharIter.next();
			this.spCharType=servicePointCharacteristic.getId().getCharacteristicType().getId().getIdValue().trim();			
			// Second pass: the date is only taken when the first pass found the flag; without it
			// tdDateCharType stays null.
			if(notNull(tdCharType)) {
			if(spCharType.trim().equalsIgnoreCase(getTdDateCharType().trim())) {	
			this.tdDateCharType=servicePointCharacteristic.getAdhocCharacteristicValue().trim();
			
			}
			}
		}
			
	}

	/**
	 * Method used to check whether a frozen bill segment ends on or after the given date for the service agreement
	 * @param agreement_Id
	 * @param tdDateChar
	 * @return
	 */
	private Bool retrieveCount(ServiceAgreement_Id agreement_Id,String tdDateChar) {		
		System.out.println();
		// FALSE is returned unless the query finds at least one row.
		Bool status=Bool.FALSE;
		Query bsegQuery;
		try {
		// The text must be in day-month-year form separated by dashes, as given by the pattern.
		Date endDT=Date.fromString(tdDateChar, new DateFormat("dd-MM-yyyy"));
		// The query selects frozen segments of the given agreement whose end date is on or after
		// the parsed date.
		bsegQuery=createQuery(" from BillSegment bseg where " +
							  " bseg.serviceAgreement=:agreement " +
							  " and bseg.billSegmentStatus=:bsegStatus " +
							  " and bseg.endDate>=:bsegEndDt ");
		bsegQuery.bindId("agreement", agreement_Id);
		bsegQuery.bindLookup("bsegStatus", BillSegmentStatusLookup.constants.FROZEN);
		bsegQuery.bindDate("bsegEndDt", endDT);		
		List bsegList=bsegQuery.list();
		if(bsegList.size()>0) {
			status=Bool.TRUE;
		}
		}catch(Exception e) {
			// Errors are printed and swallowed, leaving status at FALSE.
			e.printStackTrace();
		}		
		return status;
	}
}
