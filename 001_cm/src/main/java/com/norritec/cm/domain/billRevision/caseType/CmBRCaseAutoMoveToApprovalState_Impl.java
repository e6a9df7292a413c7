/*
 * invoke loads the account's agreements and, for each qualifying one, computes sanctioned kW with
 * getSanctioLoad and convertKVABHPtoKW. It then tests the three templates in order, and each match
 * calls setNextStatus, which fills the fields the getters return. setCase must run before invoke,
 * and the getters mean something only after it.
 */
package com.norritec.cm.domain.billRevision.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.lookup.LookupField;
import com.norritec.base.domain.common.lookup.LookupField_Id;
import com.norritec.base.domain.common.lookup.LookupValue;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.billRevision.BillRevision;
import com.norritec.cm.domain.billRevision.BillRevision_Id;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Takes the bill revision id from a case characteristic and works out the sanctioned kW of the
 * account's electric service agreements. It then picks TMPL01, TMPL02 or TMPL03's next status from
 * the load range and a supply type lookup match.
 */
public class CmBRCaseAutoMoveToApprovalState_Impl extends CmBRCaseAutoMoveToApprovalState_Gen implements AutoTransitionAlgorithmSpot{
	
	private ToDoCase toDoCase = null;
	private String brId = null;
	double sanLoad = 0 ;
	/**
	 * Each holds a template's load range split on a comma: element 0 is the lower bound and
	 * element 1 the upper bound, both inclusive.
	 */
	String [] temp1_SLKWRange = null;
	String [] temp2_SLKWRange = null;
	String [] temp3_SLKWRange = null;
	String STTypeCode = null;
	
	/**
	 * caseStatus and shouldAutoTransition are filled only by setNextStatus and read back by the
	 * getters; with no match they stay null and FALSE.
	 */
	CaseStatus caseStatus = null;
	Bool shouldAutoTransition = Bool.FALSE;
	LookupField_Id lookupField_Id = null;
	/**
	 * Set TRUE only by a TMPL01 match and not reset inside invoke, so after that match later
	 * agreements skip TMPL02 and TMPL03.
	 */
	Bool status = Bool.FALSE;

	@Override
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	@Override
	public String getNextTransCondition() {
		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {
		return shouldAutoTransition;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void invoke() {
		
		// Takes the first characteristic whose type equals the BillRevisionIdCharTypeCode
		// parameter, ignoring case and surrounding spaces; on a fresh instance with no such
		// characteristic, brId stays null and invoke does nothing.
		for(CaseCharacteristic caseCharacteristic : toDoCase.getCharacteristics()){
			if((caseCharacteristic.fetchIdCharacteristicType().getId()).getIdValue().trim()
				.equalsIgnoreCase((getBillRevisionIdCharTypeCode()).getId().getIdValue().trim())){
				brId = caseCharacteristic.getAdhocCharacteristicValue().trim();
				break;
			}
		}
		
		if(notNull(brId)){
			BillRevision billRevision = new BillRevision_Id(brId).getEntity();
			if(notNull(billRevision)){
				if(notNull(billRevision.getAccount())){
					Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct and sa.status in (:status1, :status2, :status3) ");
					saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) billRevision.getAccount());
					saQuery.bindLookup("status1", ServiceAgreementStatusLookup.constants.ACTIVE);
					saQuery.bindLookup("status2", ServiceAgreementStatusLookup.constants.PENDING_STOP);
					saQuery.bindLookup("status3", ServiceAgreementStatusLookup.constants.REACTIVATED);
					List<ServiceAgreement> saList = (List)saQuery.list();
					if(notNull(saList)){
						// When several agreements match, each one calls setNextStatus again, so
						// the last match decides the case status.
						for(ServiceAgreement serviceAgreement : saList){
							// Only agreements of service type E that are active or reactivated go
							// on; pending-stop ones returned by the query are passed over.
							if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().
									equalsIgnoreCase("E") && ((serviceAgreement.getStatus().isActive()) || (serviceAgreement.getStatus().isReactivated()))){
								STTypeCode = null;
								Set<ServiceAgreementCharacteristic> saCharSet = serviceAgreement.getCharacteristics().asSet();
								for(ServiceAgreementCharacteristic serviceAgreementChar : saCharSet){
									if((serviceAgreementChar.getId().getCharacteristicTypeId().getIdValue()).trim().
											equalsIgnoreCase(getSupplyTypeCodeCharTypeCode().getId().getIdValue().trim())){
										// STTypeCode stays null when this agreement has no supply
										// type characteristic, which matches no lookup value.
										STTypeCode = serviceAgreementChar.getCharacteristicValue().trim();
										break;
									}
								}
								
								sanLoad = getSanctioLoad(serviceAgreement);
									
								// A value such as 0,10 gives the bounds 0 and 10; a value without
								// a comma has no element 1, and a non-numeric part fails
								// Double.parseDouble, so the checks below throw.
								temp1_SLKWRange = getTMPL01_SLKWRange().trim().split(",");
								temp2_SLKWRange = getTMPL02_SLKWRange().trim().split(",");
								temp3_SLKWRange = getTMPL03_SLKWRange().trim().split(",");
								
								// Example: with TMPL01_SLKWRange 0,10 and sanLoad 7.46, 0 <= 7.46
								// <= 10 holds, so the TMPL01 lookup field is searched for a value
								// equal to STTypeCode.
								if(sanLoad >= Double.parseDouble(temp1_SLKWRange[0]) && sanLoad <= Double.parseDouble(temp1_SLKWRange[1])){
									lookupField_Id = new LookupField_Id(getTMPL01_Lookup().trim());
									LookupField lookUpField = lookupField_Id.getEntity();
									for(LookupValue lookupValue: lookUpField.getLookups().asSet()){
										if((lookupValue.fetchIdFieldValue()).trim().equalsIgnoreCase(STTypeCode)){
											setNextStatus(getTMPL01_NextStatus().trim());
											status = Bool.TRUE;
										}
									}
								}
								// TMPL02 and TMPL03 are tried only when TMPL01 has not matched.
								// Where the ranges overlap, TMPL01 takes precedence.
								if(status.isFalse() && sanLoad >= Double.parseDouble(temp2_SLKWRange[0]) && sanLoad <= Double.parseDouble(temp2_SLKWRange[1])){
									lookupField_Id = new LookupField_Id(getTMPL02_Lookup().trim());
									LookupField lookUpField = lookupField_Id.getEntity();
									for(LookupValue lookupValue: lookUpField.getLookups().asSet()){
										if((lookupValue.fetchIdFieldValue()).trim().equalsIgnoreCase(STTypeCode)){
											// A TMPL02 match leaves status FALSE, so TMPL03 is
											// still tested and, if it matches too, its status
											// replaces this one.
											setNextStatus(getTMPL02_NextStatus().trim());
										}
									}
								}
								if(status.isFalse() && sanLoad >= Double.parseDouble(temp3_SLKWRange[0]) && sanLoad <= Double.parseDouble(temp3_SLKWRange[1])){
									lookupField_Id = new LookupField_Id(getTMPL03_Lookup().trim());
									LookupField lookUpField = lookupField_Id.getEntity();
									for(LookupValue lookupValue: lookUpField.getLookups().asSet()){
										if((lookupValue.fetchIdFieldValue()).trim().equalsIgnoreCase(STTypeCode)){
											setNextStatus(getTMPL03_NextStatus().trim());
										}
									}
								}
							}
						}
					}
				}
			}else{
				// This else pairs with the bill revision lookup: a missing entity raises
				// brIdNotFound, while a bill revision without an account leaves the case
				// unchanged.
				addError(MessageRepository.brIdNotFound("BR Id not found on Case"));
			}
		}
	}
	
	/***********************************************************************
	* Function need to fetch Sanctioned Load in Kw From SA
	************************************************************************/
	private double getSanctioLoad(ServiceAgreement sa) {
		// Starts at zero, so an agreement without a positive SANCKW, SANCKVA or SANCBHP quantity
		// yields 0.0. Rows are read in query order, and each qualifying row overwrites the
		// previous value, so the last one wins.
		BigDecimal sanctionLoad = new BigDecimal(0); 
		Query saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) sa);
		Iterator saIterator = saQuery.list().iterator();
		if(saQuery.list().size() > 0){
			while(saIterator.hasNext()){
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity)saIterator.next();
				if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase("SANCKW")){
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0){
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				}else if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase("SANCKVA")){
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0){
						sanctionLoad = serAgreeContQty.getContractQuantity();
						// Example: a SANCKVA quantity of 10 becomes 10 * 0.90 = 9.0 kW.
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA",serAgreeContQty.getContractQuantity().toString()));
					}
				}else if((serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()).equalsIgnoreCase("SANCBHP".trim())){
					if(serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0){
						sanctionLoad = serAgreeContQty.getContractQuantity();
						// Example: a SANCBHP quantity of 10 becomes 10 * 0.746 = 7.46 kW.
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP",serAgreeContQty.getContractQuantity().toString()));
					}
				}
			}
		}
		return sanctionLoad.doubleValue();

	}
	
	/***********************************************************************
	* Function need to Sanctioned Load in KVA or BHP to Kw With P Factor
	************************************************************************/
	private double convertKVABHPtoKW(String UType, String load) {
		// Returns 0 for any unit other than KVA or BHP; the unit is trimmed and matched ignoring
		// case.
		double totLoadKW = 0 ;
		double tLoad = new BigDecimal(load).doubleValue();
		if(UType.trim().equalsIgnoreCase("KVA")){
			totLoadKW = tLoad*0.90;
		}if(UType.trim().equalsIgnoreCase("BHP")){
			totLoadKW = tLoad*0.746;
		}
		return totLoadKW;
	}
	
	/**
	 * Resolves nextStatus within the case type of the case's current status and marks the case for
	 * transition; a later call replaces an earlier status.
	 */
	void setNextStatus(String nextStatus){
		caseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(),
				nextStatus).getEntity();
		shouldAutoTransition = Bool.TRUE;
	}

}
