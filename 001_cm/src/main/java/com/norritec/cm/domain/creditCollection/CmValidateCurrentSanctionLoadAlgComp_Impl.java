package com.norritec.cm.domain.creditCollection;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;
import java.util.Set;

/**
 * Class used to validate account with sanction load of current classification or not
 */
public class CmValidateCurrentSanctionLoadAlgComp_Impl extends CmValidateCurrentSanctionLoadAlgComp_Gen implements AutoTransitionAlgorithmSpot {

	private final static Logger logger = LoggerFactory.getLogger(CmValidateCurrentSanctionLoadAlgComp_Impl.class);	
	ToDoCase toDoCase;
	Account account;
	
	/**
	 * Shared across agreements and quantities; the latest matching contract quantity effective by today sets it.
	 */
	BigDecimal sanctionLoad;
	String purposeOfSupplyValue;
	String nextStatus_1;
	String nextStatus_2;
	CaseStatus nextCaseStatus;
	Bool returnStatus;
	
	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#getNextCaseStatus()
	 */
	public CaseStatus getNextCaseStatus() {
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
		// Null when no active E-type agreement has the configured characteristic with a matching
		// contract quantity.
		return returnStatus;
	}

	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	public void setCase(ToDoCase theCase) {
		this.toDoCase=theCase;
	}
	
	/*
	 * @see com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot#invoke()
	 */
	public void invoke() {
		this.account=this.toDoCase.getAccountId().getEntity();
		// Getting the service agreements associated with the account
		Query<ServiceAgreement> saQuery=createQuery(" from ServiceAgreement sa where sa.account=:acct ");
		saQuery.bindEntity("acct",account);
		List<ServiceAgreement> saList=saQuery.list();
		//If service agreement is not present for the account,then do nothing and exit the algorithm
		if(notNull(saList)) {
			for(ServiceAgreement sa:saList) {
				// Only active agreements of service type E count.
				if(sa.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equalsIgnoreCase("E") && sa.getStatus().isActive()) {
					Set<ServiceAgreementCharacteristic> saCharSet=sa.getCharacteristics().asSet();
					for(ServiceAgreementCharacteristic characteristic:saCharSet) {
						// Each characteristic of the configured type runs its own evaluation, and
						// a later one overwrites the status chosen by an earlier one.
						if(characteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase(getServiceAgreementCharType().trim())) {
							this.purposeOfSupplyValue=characteristic.getCharacteristicValue().trim();
							//Getting service agreement contract quantity of the service agreement
							retrieveServiceAgreementContractQuantity(sa,this.purposeOfSupplyValue);
						}
					}
				}
			}
		}else {
			return;
		}
	}

	/**
	 * Used to get the service agreement contract quantity and choose the next case status from it
	 * @param serviceAgreement
	 * @param purposeOfSupplyValue 
	 */
	private void retrieveServiceAgreementContractQuantity(ServiceAgreement serviceAgreement,String purposeOfSupplyValue) {
		Date effectiveDate=null;
		Date tempDate=null;
		int count=0;
		// The fixed load parameter must be numeric text; anything else makes the BigDecimal
		// constructor throw.
		BigDecimal fixedSanctionLoadValue=new BigDecimal(getFixedSanctionLoad().trim());
		Set<ServiceAgreementContractQuantity> sacqSet=serviceAgreement.getContractQuantities().asSet();		
		for(ServiceAgreementContractQuantity saContractQuantity:sacqSet) {
			if(saContractQuantity.getId().getContractQuantityTypeId().getIdValue().trim().equalsIgnoreCase(getContractQuantityType().trim())) {
				tempDate=saContractQuantity.fetchIdEffectiveDate();
				// The first matching quantity not after today is taken; later ones replace it
				// only if effective on or after it and not after today.
				if(tempDate.isSameOrBefore(getSystemDateTime().getDate()) && (count==0 || tempDate.isSameOrAfter(effectiveDate))) {
					effectiveDate=tempDate;
					this.sanctionLoad=saContractQuantity.getContractQuantity();
					count++;
				}
			}
		}
		if(count==0) {
			return;
		}
				// A load at or below the fixed value with a listed purpose code picks
				// nextStatus_1, and anything else picks nextStatus_2. With a fixed value of 5 and
				// LMV2, a load of 5 gives status 1 and a load of 6 gives status 2.
				if((sanctionLoad.compareTo(fixedSanctionLoadValue)==0 || sanctionLoad.compareTo(fixedSanctionLoadValue)==-1) && (purposeOfSupplyValue.trim().equalsIgnoreCase("LMV1") || purposeOfSupplyValue.trim().equalsIgnoreCase("LMV2") || purposeOfSupplyValue.trim().equalsIgnoreCase("LMV3") || purposeOfSupplyValue.trim().equalsIgnoreCase("LMV4") || 
						 purposeOfSupplyValue.trim().equalsIgnoreCase("LMV7") || purposeOfSupplyValue.trim().equalsIgnoreCase("LMV9") || purposeOfSupplyValue.trim().equalsIgnoreCase("LMV10") || purposeOfSupplyValue.trim().equalsIgnoreCase("HV1")  || purposeOfSupplyValue.trim().equalsIgnoreCase("HV3")))
					{
						// Each evaluated agreement overwrites the status chosen by the one before,
						// whichever branch either of them took.
						this.nextStatus_1=getNextStatus_1().trim();
						this.nextCaseStatus=new CaseStatus_Id(this.toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus_1).getEntity();
						this.returnStatus=Bool.TRUE;					
					}else {
						this.nextStatus_2=getNextStatus_2().trim();
						this.nextCaseStatus=new CaseStatus_Id(this.toDoCase.getCaseStatus().fetchIdCaseType().getId(), nextStatus_2).getEntity();
						this.returnStatus=Bool.TRUE;	
					}
	}
}
