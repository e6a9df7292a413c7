/*
 * Decides whether a credit collection case should move on automatically, and to which status. It
 * scans the service agreements on the case's account whose service type id is E. For each active
 * or reactivated agreement it reads a supply type characteristic and a sanction load in kW, then
 * tests them against two parameter templates; each template is a min,max load range plus a
 * comma-separated supply type list. A match calls setNextStatus. The framework must call setCase
 * before invoke, then read getShouldAutoTransition and getNextCaseStatus. Errors are added when no
 * agreement of type E exists or when the number of active ones is not exactly one.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This is auto move algorithm to trigger in credit collection case
 */
public class CmCaseAutoMoveToApprovalStateForCreditCollection_Impl
		extends CmCaseAutoMoveToApprovalStateForCreditCollection_Gen implements AutoTransitionAlgorithmSpot {

	/**
	 * Holds the case given by setCase; invoke dereferences it, so setCase must run first.
	 */
	private ToDoCase toDoCase = null;
	private String brId = null;
	double sanLoad = 0.0;
	String [] temp1_SLKWRange = null;
	String [] temp2_SLKWRange = null;
	/**
	 * supplyType is only overwritten when a matching characteristic is found, so for an agreement
	 * without one it keeps the value read from an earlier agreement in the same loop.
	 */
	String supplyType = null;

	/**
	 * Set only by setNextStatus, so it stays null when no template matches, and getNextCaseStatus
	 * then returns null.
	 */
	CaseStatus caseStatus = null;
	/**
	 * bool answers getShouldAutoTransition; status records that a template has matched so the
	 * second template is skipped. Neither is reset inside invoke.
	 */
	Bool bool = Bool.FALSE;
	Bool status = Bool.FALSE;

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.
	 * AutoTransitionAlgorithmSpot#getNextCaseStatus()
	 */
	public CaseStatus getNextCaseStatus() {
		return caseStatus;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.
	 * AutoTransitionAlgorithmSpot#getNextTransCondition()
	 */
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.
	 * AutoTransitionAlgorithmSpot#getShouldAutoTransition()
	 */
	public Bool getShouldAutoTransition() {
		return bool;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.
	 * AutoTransitionAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.
	 * entity. ToDoCase)
	 */
	public void setCase(ToDoCase arg0) {
		this.toDoCase = arg0;
	}

	/*
	 * Here set case status
	 * 
	 * @see com.norritec.shared.common.Sendable#invoke()
	 */
	public void invoke() {
		
		int count = 0;
		boolean flag = false;
		// Entries are split on commas but not trimmed, while the characteristic value is trimmed,
		// so "A, B" yields " B", which never matches a value of B.
		String [] supplyTypeTemp1 = getTMPL01_SupplyType().split(",");
		String [] supplyTypeTemp2 = getTMPL02_SupplyType().split(",");
		Query<ServiceAgreement> saQuery = createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct", (SimpleKeyedBusinessEntity) toDoCase.fetchAccount());
		List<ServiceAgreement> saList = saQuery.list();
		if (this.notNull(saList)) {
			for (ServiceAgreement sa : saList) {
				// Only agreements with service type id E count here; any such agreement sets flag,
				// and only active ones add to count.
				if (sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E")) {
					flag = true;
					if (sa.getStatus().isActive()) {
						count++;
					}
					// Reactivated agreements are tested against the templates but are not counted
					// toward the exactly-one rule.
					if (sa.getStatus().isActive() || sa.getStatus().isReactivated()) {
						// Gets supply type
						Set<ServiceAgreementCharacteristic> saCharSet = sa.getCharacteristics().asSet();
						// Stops at the first characteristic whose type id equals the one from
						// getPurphaseOfSupplyCharTypeName, compared trimmed and
						// case-insensitively.
						for (ServiceAgreementCharacteristic saChar : saCharSet) {
							if (saChar.getId().getCharacteristicTypeId().getIdValue().trim()
									.equalsIgnoreCase(getPurphaseOfSupplyCharTypeName().getId().getIdValue().trim())) {
								supplyType = saChar.getCharacteristicValue().trim();
								break;
							} else {
								continue;
							}
						}
						
						// Gets sanction load
						sanLoad = getSanctioLoad(sa);

						// Gets sanction lodaRange from parameter in string
						temp1_SLKWRange = getTMPL01_SLKWRange().trim().split(",");
						// Each range must read min,max; "0,50" accepts loads from 0 to 50
						// inclusive, so 50.0 matches. A value with fewer than two parts throws
						// ArrayIndexOutOfBoundsException when the bounds are parsed.
						temp2_SLKWRange = getTMPL02_SLKWRange().trim().split(",");

						// Gets next status if the criteria mathches
						if (sanLoad >= Double.parseDouble(temp1_SLKWRange[0])
								&& sanLoad <= Double.parseDouble(temp1_SLKWRange[1])) {
							// Template 1 applies when the load is in its range and the supply type
							// equals one of its list entries.
							for (int i = 0; i < supplyTypeTemp1.length; i++) {
								if ((supplyType != null) && (supplyType.trim().equalsIgnoreCase(supplyTypeTemp1[i]))) {
									setNextStatus(getTMPL01_NextStatus().trim());
									status = Bool.TRUE;
								}
							}
						}

						// Template 2 is tried only while status is still FALSE, so template 1
						// wins: with ranges 0,50 and 0,100, a load of 30 and a supply type in both
						// lists, template 1's next status is used.
						if (((status.isFalse()) && (sanLoad >= Double.parseDouble(temp2_SLKWRange[0])
								&& sanLoad <= Double.parseDouble(temp2_SLKWRange[1])))) {
							for (int i = 0; i < supplyTypeTemp2.length; i++) {
								if ((supplyType != null) && (supplyType.trim().equalsIgnoreCase(supplyTypeTemp2[i]))) {
									setNextStatus(getTMPL02_NextStatus().trim());
									status = Bool.TRUE;
								}
							}
						}
						
						
					}
				}
			}
			
			// add error message if no service agreement found
			if (!flag) {
				addError(MessageRepository.SaNotFound());
			}
			
			// Exactly one active agreement is required: two or more add one error, and none adds
			// another.
			if (count > 1) {
				addError(MessageRepository.moreThanOneUtilitySa());
			}
			if (count < 1) {
				addError(MessageRepository.activeSaNotFound());
			}
		}
	}

	/**
	 * Gets sanction load of service agreement in KW
	 * 
	 * @param sa
	 * @return
	 */
	private double getSanctioLoad(ServiceAgreement sa) {
		// Returns 0 when no positive sanction quantity exists; a later matching record overwrites
		// an earlier one instead of adding to it.
		BigDecimal sanctionLoad = new BigDecimal(0);
		Query saQuery = this
				.createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity("saID", (SimpleKeyedBusinessEntity) sa);
		Iterator saIterator = saQuery.list().iterator();
		// The size check runs the query a second time; the records walked are those from the first
		// list call.
		if (saQuery.list().size() > 0) {
			while (saIterator.hasNext()) {
				ServiceAgreementContractQuantity serAgreeContQty = (ServiceAgreementContractQuantity) saIterator
						.next();
				if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCKW")) {
					// Only strictly positive quantities are taken, so a zero or negative record
					// leaves the earlier value in place.
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				} else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCKVA")) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						// A KVA quantity is replaced by its kW value, so 10 KVA becomes 9.0 kW.
						sanctionLoad = serAgreeContQty.getContractQuantity();

						// Convert KVA to KW
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("KVA", serAgreeContQty.getContractQuantity().toString()));
					}
				} else if (serAgreeContQty.fetchIdContractQuantityType().getId().getIdValue().trim()
						.equalsIgnoreCase("SANCBHP".trim())) {
					if (serAgreeContQty.getContractQuantity().compareTo(BigDecimal.ZERO) > 0) {
						// A BHP quantity is converted the same way, so 10 BHP becomes 7.46 kW.
						sanctionLoad = serAgreeContQty.getContractQuantity();
						
						// Convert BHP to KW
						sanctionLoad = new BigDecimal(convertKVABHPtoKW("BHP", serAgreeContQty.getContractQuantity().toString()));
					}
				}
			}
		}
		return sanctionLoad.doubleValue();
	}

	/**
	 * KW = KVA X 0.9
	 *  KW = BHP X 0.746
	 * @param UType
	 * @param load
	 * 
	 */
	private double convertKVABHPtoKW(String UType, String load) {
	    // load comes from BigDecimal.toString; a unit other than KVA or BHP returns 0.0.
	    double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = tLoad * 0.90;
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = tLoad * 0.746;
		}
		return totLoadKW;
	}

	void setNextStatus(String nextStatus) {
		// The status id combines the current case's case type with the parameter's status code, so
		// the target status must exist under that same case type; the case is also flagged for
		// auto-transition.
		this.caseStatus = new CaseStatus_Id(toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus).getEntity();
		this.bool = Bool.TRUE;
	}
	

}
