/*
 * Validates a case on status entry. The premise's in-service service point leads to its meter
 * configuration and meter type, which must appear in the list in soft parameter 0. The account's
 * sanctioned load, read through the common business component, must not exceed the number in soft
 * parameter 1. Either failure adds one invalid error. invoke uses getServicePointId.
 * getSanctionLoad, getMasterSA and isValidSAType form a separate chain that reads the load from
 * the contract terms of the account's master service agreement.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatusValidation.EnterStatusValidationAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.MeterConfiguration_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CmLoadValidation_Impl extends CmLoadValidation_Gen implements EnterStatusValidationAlgorithmSpot {

	public static final Logger logger = LoggerFactory.getLogger(CmLoadValidation_Impl.class);

	ToDoCase toDoCase = null;
	ServicePoint_Id spId;
	Account_Id account_Id = null;
	CmCommonBusinessComp_Impl CmCommonBusinessComp = null;
	Premise_Id premiseID = null;
	MeterConfiguration_Id meterConfigId;
	String meterTypeCd;
        ArrayList<String> mtrTypeCdSoft = new ArrayList<String>();
	
	public void setCase(ToDoCase newToDoCase) {
		toDoCase = newToDoCase;
	}


	/**
	 * Ignores the original status; no check here reads it.
	 */
	public void setOriginalCaseStatus(CaseStatus originalCaseStatus) {

	}


	public void invoke() {
		

		account_Id = toDoCase.getAccountId();
		premiseID = toDoCase.getPremiseId();
		// Yields null when the premise has no in-service service point, and that null goes
		// straight to getMeterConfigurationId.
		spId = getServicePointId(premiseID.getEntity());
		CmCommonBusinessComp = new CmCommonBusinessComp_Impl();
		meterConfigId = CmCommonBusinessComp.getMeterConfigurationId(spId);
		// A service point without an installed meter configuration has no meter type, which no list entry matches.
		meterTypeCd = isNull(meterConfigId) ? "" : meterConfigId.getEntity().getMeter().getMeterType().getId().getIdValue();
                // Only the whole parameter is trimmed before splitting: "M1,M2" yields M1 and M2,
                // while "M1, M2" yields M1 and " M2".
                List<String> meterList = Arrays.asList(getMeterTypeCd().trim().split(","));

		// This calls the business component's getSanctionLoad, not the method of the same name in
		// this class.
		BigDecimal sanctionedLoad = CmCommonBusinessComp.getSanctionLoad(toDoCase.getAccountId());
		BigDecimal bfCDLoad = new BigDecimal(getLoad_BFCD().trim());
                // ICU BigDecimal compareTo returns -1, 0 or 1. A sanctioned load of 12 against a
                // limit of "10" gives 1 and an error. Equal values pass if the meter type is
                // listed.
                if(sanctionedLoad.compareTo(bfCDLoad) == 1 || !meterList.contains(meterTypeCd.trim()))
				addError(MessageRepository.invalid("Load or meterTypeCd "));
	}
	/**
	 * Finds the master agreement using characteristic type MASTERSA, then reads its contract terms
	 * for bill factor KW with term type CONTRACT_VALUE.
	 */
	public BigDecimal getSanctionLoad(Account_Id acctId) {
		logger.info("Start **************************************************Method:getSanctionLoad");
		BigDecimal loadValue = new BigDecimal(0);
		ServiceAgreement_Id masterSA = getMasterSA(acctId,(new CharacteristicType_Id("MASTERSA")).getEntity());
		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");			
		Query<QueryResultRow> bfQuery= createQuery(getBfQuery.toString());
		bfQuery.bindId("saId", (StringId) masterSA);
		bfQuery.bindId("billFactor", (StringId) ((new BillFactor_Id("KW")).getEntity()).getId());
		bfQuery.bindLookup("contFlag",  ((ContractTermTypeLookup) ContractTermTypeLookup.constants.CONTRACT_VALUE));
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		// Rows are ordered on start_date with direction -1, and only the first row's val is used.
		// With no row, loadValue keeps its starting zero and a required-values error is added.
		bfQuery.orderBy("start_date", -1);				
		if(bfQuery.firstRow()!=null){
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal) resultRow.get("val");							
		}
		else{
			logger.info("Bill Factor on old Account does not exist *******************");
			addError(MessageRepository.requiredValues(" Bill Factor on old Account "));
		}
		logger.info("End **************************************************Method:getSanctionLoad");
		return loadValue;
	}
	
	/**
	 * Walks the account's agreements ordered on start_date. It keeps those with service type E
	 * whose type flags masterSA as Y, and returns the first such agreement that is active. If none
	 * is active, it returns the last eligible one seen, or null if none is eligible. For example,
	 * with SA1 (E, Y, inactive), SA2 (G) and SA3 (E, Y, inactive), it returns SA3.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId,CharacteristicType masterSA){
		ServiceAgreement_Id saId = null;
		ServiceAgreement_Id eligibleSAId = null;

		int count = 0;
		String serviceType = null;
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:accountID");
		saQuery.bindId("accountID", (StringId) accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		saQuery.orderBy("start_date", -1);
		if(saQuery.listSize()>0){
			List<QueryResultRow> rows = (List<QueryResultRow>)saQuery.list();

			for(QueryResultRow row : rows){
				// Getting service agreement with service type = E, MASTERSA = Y and status active
				saId = (ServiceAgreement_Id) row.get("sa_id");
				serviceType = saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim();
				if("E".equalsIgnoreCase(serviceType)){
					if(isValidSAType(saId,masterSA)){
						eligibleSAId = saId;
						if(eligibleSAId.getEntity().getStatus().isActive()){
							count++;
							return eligibleSAId;
						}
					}
				}	
			}	
		}
		return eligibleSAId;
	}
	
	/**
	 * Returns true when any characteristic of the agreement type matches charType, trimmed and
	 * ignoring case, and has the value "Y"; otherwise it returns false.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		while(saTypeCharItr.hasNext()){
			ServiceAgreementTypeCharacteristic saTypeChar = saTypeCharItr.next();
			if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charType.getId().getIdValue().trim())
					&& saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y")){
				return true;
			}
		}
		return false;
	}
	/**
	 * Queries the premise's in-service service points and returns the id from the last row of the
	 * list. It returns null when there are none.
	 */
	public ServicePoint_Id getServicePointId(Premise premise) {
		ServicePoint_Id servicePoint_Id = null;
		
		StringBuilder fetchServicePoint = new StringBuilder();
		fetchServicePoint.append(" from ServicePoint sp where sp.premise=:prem");
		fetchServicePoint.append(" and sp.servicePointStatus=:spStatus ");
		
		Query<ServicePoint> getSPForPremise = createQuery(fetchServicePoint.toString());
		getSPForPremise.bindEntity("prem", (SimpleKeyedBusinessEntity) premise);
		getSPForPremise.bindLookup("spStatus", ((ServicePointStatusLookup) ServicePointStatusLookup.constants.IN_SERVICE));
		
		List<ServicePoint> spointList = getSPForPremise.list();
		if(spointList.size() >0){
			for(ServicePoint spList : spointList){
				servicePoint_Id = spList.getId();		
			}
			return servicePoint_Id;			
		}
		return servicePoint_Id;
	}

}
