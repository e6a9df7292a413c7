/*
 * Chooses the next status for a bill revision case when it enters a status. invoke finds the bill
 * revision id among the case characteristics, loads that revision and queries its account's
 * service agreements. For each electric agreement that is active or reactivated, it reads the
 * supply type characteristic, works out the sanctioned load in kW, and tests it against three
 * configured load ranges. When the load lies in a range and the supply type appears in that
 * template's lookup, the template's next status is stored and auto transition is turned on. Both
 * are read back through getNextCaseStatus and getShouldAutoTransition, so setCase must precede
 * invoke and the getters must follow it.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CMBillRevisionCaseMoveToApprovalState_Impl extends CMBillRevisionCaseMoveToApprovalState_Gen implements EnterStatusAlgorithmSpot {
  
	/**
	 * Instance state shared between invoke and the getters. invoke never clears brId, status, bool
	 * or caseStatusStr at its start, so they begin with whatever an earlier call on this instance
	 * left.
	 */
	private ToDoCase toDoCase = null;
	private String brId = null;
	double sanLoad = 0.0;
	String[] temp1_SLKWRange =  null;
	String[] temp2_SLKWRange =  null;
	String[] temp3_SLKWRange =  null;
	String STTypeCode = null;
	String caseStatusStr = null;
	/**
	 * Auto-transition flag returned by getShouldAutoTransition; only setNextStatus changes it, and
	 * only to TRUE.
	 */
	Bool bool=Bool.FALSE;
	LookupField_Id lookupField_Id = null;
	/**
	 * Only a first-template match sets this to TRUE; the second- and third-template checks run
	 * only while it is FALSE.
	 */
	Bool status = Bool.FALSE;
	
	Logger logger = LoggerFactory.getLogger(CMBillRevisionCaseMoveToApprovalState_Impl.class);
	long startTime = 0, duration = 0;

	
	public CMBillRevisionCaseMoveToApprovalState_Impl() {
	}


	@Override
	public String getNextCaseStatus() {
		return caseStatusStr;
	}

	@Override
	public String getNextTransCondition() {
		// No transition condition is ever given; only the next status and the auto-transition flag
		// carry a result.
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return bool;
	}

	@Override
	public void setCase(ToDoCase newCase) {
		toDoCase = newCase;
	}
		
	@Override
	public void invoke() {
		// The timings are only logged; no decision depends on them.
		startTime = Calendar.getInstance().getTimeInMillis();
		logger.info("Start Time >>> "+startTime);
	// Takes the first characteristic whose type id, trimmed and compared ignoring case, equals
	// parameter 0; the labelled break stops at that match.
	CaseLoop:for(CaseCharacteristic caseCharacteristic :  toDoCase.getCharacteristics()){
		if(caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
					.equalsIgnoreCase(getBillRevisionIdCharTypeCode().getId().getIdValue().trim())){
				brId =  caseCharacteristic.getAdhocCharacteristicValue().trim();
				duration = Calendar.getInstance().getTimeInMillis() - startTime;
				logger.info(" Exection Time  "+duration);
				break CaseLoop;
		}
	}
		// On a fresh instance with no matching characteristic, brId stays null, and invoke only
		// logs and returns without adding an error.
		if(notNull(brId)){
			BillRevision billRevision = new BillRevision_Id(brId).getEntity();
			if(notNull(billRevision)){
				if(notNull(billRevision.getAccount())){
					
					// Pending-stop agreements are fetched here, but the status test in the loop
					// drops them, since it accepts only active and reactivated ones.
					Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct and sa.status in (:status1, :status2, :status3) ");
					saQuery.bindEntity("acct", billRevision.getAccount());
					saQuery.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
					saQuery.bindLookup("status2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
					saQuery.bindLookup("status3", ServiceAgreementStatusLookup.constants.REACTIVATED);	
					logger.info("Befor List size check >>>>>>>>>>>>");
					List<ServiceAgreement> saList = saQuery.list();
					if(notNull(saList)){
					    startTime = Calendar.getInstance().getTimeInMillis();
					    logger.info("Start Time  for STTypeCode >>> "+startTime);
						for (ServiceAgreement sa : saList) {
							// Only agreements whose service type id is "E", trimmed and compared
							// ignoring case, are evaluated.
							if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")
									&& (sa.getStatus().isActive() || sa.getStatus().isReactivated())) {
								// Reset for each agreement so that one agreement's supply type
								// cannot carry over to the next.
								STTypeCode = null;
								Set<ServiceAgreementCharacteristic> saCharSet = sa.getCharacteristics().asSet();	
								SACharLoop:for(ServiceAgreementCharacteristic characteristic :  saCharSet){
								if(characteristic.getId().getCharacteristicTypeId().getIdValue().trim()
										.equalsIgnoreCase( getSupplyTypeCodeCharTypeCode().getId().getIdValue().trim())){
									// If an agreement has no supply type characteristic,
									// STTypeCode stays null, which matches no lookup value.
									STTypeCode = characteristic.getCharacteristicValue().trim();
									duration = Calendar.getInstance().getTimeInMillis() - startTime;
									logger.info(" Exection Time for STTypeCode "+duration);
									break SACharLoop;
								}
							}
								logger.info(" Before sanction load >>>>>>>>>>.");
							sanLoad = getSanctioLoad(sa);
								logger.info(" After sanction load >>>>>>>>>>>");
							// Each range needs at least two comma-separated numbers. Index 0 is
							// the inclusive lower bound and index 1 the inclusive upper bound, so
							// "0,10" accepts a load of 7.5 as well as exactly 0 and 10.
							temp1_SLKWRange =  getTMPL01_SLKWRange().trim().split(",");
							temp2_SLKWRange =  getTMPL02_SLKWRange().trim().split(",");
							temp3_SLKWRange =  getTMPL03_SLKWRange().trim().split(",");
								// Once a TMPL01 match sets status to TRUE it is never reset, so
								// the TMPL02 and TMPL03 checks are skipped for this agreement and
								// every later one in the call.
								if(sanLoad>= Double.parseDouble(temp1_SLKWRange[0]) && sanLoad<=Double.parseDouble(temp1_SLKWRange[1])){
								// Example: with a load of 7.5 inside the first range and a supply
								// type such as "LT" equal to a value in the parameter 2 lookup,
								// the next case status becomes parameter 4.
								lookupField_Id = new LookupField_Id(getTMPL01_Lookup().trim());
									for(LookupValue lookupValue: lookupField_Id.getEntity().getLookups().asSet()){
								 		if(lookupValue.fetchIdFieldValue().trim().equalsIgnoreCase(STTypeCode)){
											setNextStatus(getTMPL01_NextStatus().trim());
									    	status = Bool.TRUE;
								 		}
								 	}
								}if(status.isFalse() && (sanLoad>= Double.parseDouble(temp2_SLKWRange[0]) && sanLoad<=Double.parseDouble(temp2_SLKWRange[1]))){
									// A second-template match sets the next status but leaves
									// status FALSE, so the third check still runs. Where both
									// ranges hold the load and both lookups hold the type, the
									// third template's status wins, and later agreements can
									// overwrite it again.
									lookupField_Id = new LookupField_Id(getTMPL02_Lookup().trim());
									for(LookupValue lookupValue: lookupField_Id.getEntity().getLookups().asSet()){
								 		if(lookupValue.fetchIdFieldValue().trim().equalsIgnoreCase(STTypeCode)){
											setNextStatus(getTMPL02_NextStatus().trim());
								 		}
								 	} 
								}if(status.isFalse() && (sanLoad>= Double.parseDouble(temp3_SLKWRange[0]) && sanLoad<=Double.parseDouble(temp3_SLKWRange[1]))){
									lookupField_Id = new LookupField_Id(getTMPL03_Lookup().trim());
									for(LookupValue lookupValue: lookupField_Id.getEntity().getLookups().asSet()){
								 		if(lookupValue.fetchIdFieldValue().trim().equalsIgnoreCase(STTypeCode)){
											setNextStatus(getTMPL03_NextStatus().trim());
								 		}
								 	} 
								}
							}	
						}}
				}
			}else{
				// Reached when the characteristic gave an id but no bill revision exists for it.
				addError(MessageRepository.brIdNotFound("BR Id not found on Case"));
			}	}logger.info("Invoked method exit >>>>>>>>>>>> ");
	}	
	
	/**
	 * Scans the agreement's contract quantities. A positive SANCKW value is taken as kW, while
	 * positive SANCKVA and SANCBHP values are converted first. Zero or negative quantities and
	 * other types are ignored. A later matching row replaces an earlier one, and with no match the
	 * result is 0.
	 */
	private double getSanctioLoad(ServiceAgreement sa) {
		BigDecimal sanctionLoad = new BigDecimal(0);
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", sa);
		Iterator saIterator = saQuery.list().iterator();						
			if(saQuery.list().size()>0){
				while (saIterator.hasNext()) {
					ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator.next();
					if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKW")){
						if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0) {
							sanctionLoad = serAgreeContQty.getContractQuantity();
							}
					}else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCKVA")){
						if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){
							sanctionLoad = serAgreeContQty.getContractQuantity();
							// For a SANCKVA quantity of 10, the stored load is 10 × 0.9 = 9.0 kW.
							sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", serAgreeContQty.getContractQuantity().toString()));
						}
					}else if(serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim().equalsIgnoreCase("SANCBHP".trim()) ){
						if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO)>0){				
							sanctionLoad = serAgreeContQty.getContractQuantity();
							// For a SANCBHP quantity of 20, the stored load is 20 × 0.746 = 14.92
							// kW.
							sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", serAgreeContQty.getContractQuantity().toString()));
						}							
					}
				}
			}
		return sanctionLoad.doubleValue();
	}

	/**
	 * Any unit other than KVA or BHP, compared trimmed and ignoring case, gives 0.0.
	 */
	private double convertKVABHPtoKW(String UType, String load) {
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0;
		if (UType.trim().equalsIgnoreCase("KVA"))
			totLoadKW = tLoad * 0.9;
		if (UType.trim().equalsIgnoreCase("BHP"))
			totLoadKW = tLoad * 0.746;
			return totLoadKW;
	}

	/**
	 * Stores the status string and turns auto transition on; nothing in this class turns it back
	 * off.
	 */
	void setNextStatus(String nextStatus){ 
		caseStatusStr = nextStatus;
		bool = Bool.TRUE;
	} 
	/**
	 * The original status is accepted and ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	
}
