/*
 * Chooses the next status of a to-do case from how the account's electric agreement is supplied.
 * invoke picks an electric agreement of the case's account and reads its characteristic whose type
 * matches the SACharType parameter. It then looks up the feature configuration option whose option
 * type equals that value. The option value KWH or KVAH selects the matching next status parameter,
 * and the status is looked up within the case's current case type. When any step finds nothing,
 * the method returns early with the flag FALSE and the status null.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristics;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

import java.util.List;

/**
 * Moves a case to the KWH or KVAH next status, depending on the supply type that the
 * feature configuration maps to the electric service agreement's characteristic value.
 */
public class CM_AutoTranToKwhOrKvah_Impl extends CM_AutoTranToKwhOrKvah_Gen implements AutoTransitionAlgorithmSpot
{

	/**
	 * Set by setCase; invoke reads the account from it, so setCase must be called first.
	 */
	ToDoCase todoCase;
	String stc;
	private ServiceAgreement sa;
	private PreparedStatement prestmnt;
	CaseStatus caseStatus;
	Bool isNextStatus;
	String supplyType;
	CaseType_Id caseTypeId;
	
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
		return isNextStatus;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
	   this.todoCase = toDoCase;
	}

	@Override
	public void invoke() {
		
		String nextStatus = null;
		// Reset on every call so that an early return does not hand back the previous case's
		// result.
		isNextStatus = Bool.FALSE;
		caseStatus = null;
		sa = null;
		stc = null;
		Query<ServiceAgreement> saQry = createQuery("from ServiceAgreement sa where sa.account=:acct");
		saQry.bindEntity("acct", (SimpleKeyedBusinessEntity)todoCase.getAccountId().getEntity());
		List<ServiceAgreement> saList = saQry.list();
		// When the account has several agreements of service type E, the last one in the query's
		// list is used.
		for(ServiceAgreement agreement:saList){
			if( agreement.getServiceAgreementType().getServiceType().getId().getIdValue().trim().equals("E")){
				sa = agreement;
			}
		}

		if (sa == null) { return; }
		ServiceAgreementCharacteristics saChars = sa.getCharacteristics();
		getSACharType();
		// The stored type is trimmed and compared ignoring case; if several characteristics match,
		// the last one's value is kept.
		for (ServiceAgreementCharacteristic saChar : saChars) {
					saChar.getDTO();
				if (saChar.fetchIdCharacteristicType()
						.getId()
						.getIdValue()
						.trim()
						.equalsIgnoreCase(getSACharType())) {
					stc = saChar.getCharacteristicValue();
				}
		}
		if (stc == null) { return; }
		FeatureConfiguration_Id fcId = new FeatureConfiguration_Id(getFeatureConfigName());
		// Matches the configuration named by the FeatureConfigName parameter and an option type
		// equal to the trimmed characteristic value, and takes only the first row's id.
		Query<FeatureConfigurationOption_Id> optValueQuery = createQuery(" FROM FeatureConfigurationOption as featOpt  WHERE featOpt.id.workforceManagementSystem = :featName AND  featOpt.id.optionType = :featOptType ");
		optValueQuery.bindEntity("featName", fcId.getEntity());
		optValueQuery.bindStringProperty("featOptType", FeatureConfigurationOption.properties.optionType, stc.trim());
		optValueQuery.addResult("optValResult", "featOpt.id");
		FeatureConfigurationOption_Id result =  optValueQuery.firstRow();
		if (result == null) { return; }
		supplyType = result.getEntity().getValue().trim();
		caseTypeId  = todoCase.getCaseStatus().fetchIdCaseType().getId();
		// The match ignores case, so kwh also selects the KWH status; any other value leaves
		// nextStatus null, and the method returns without a transition.
		if(supplyType != null){
			nextStatus = null;
			if(supplyType.equalsIgnoreCase("KWH")){
				nextStatus = getNextStatusKWH();
			}else if(supplyType.equalsIgnoreCase("KVAH")){
				nextStatus = getNextStatusKVAH();
			}
		}

		if (nextStatus == null) { return; }
		// The status key pairs the case's current case type with the trimmed status code.
		CaseStatus_Id caseStatusId = new CaseStatus_Id(new CaseType_Id(caseTypeId.getIdValue()), nextStatus.trim());
		caseStatus = caseStatusId.getEntity();
		// Once a next status is found, the transition is requested.
		isNextStatus = Bool.TRUE;

	}
}
