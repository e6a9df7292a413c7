/*
 * Adds three characteristics to a case when it enters a status: the master SA's contract demand,
 * its sanctioned load, and the gap between the new demand and the old one. invoke finds the
 * account's master SA with getMasterSA, which uses isValidSAType as its filter. It reads the SA's
 * CD and KW contract terms through two matching queries, reads the new demand from the case's
 * CONTDMD value, and hands each result to createCaseChar. The results are held in instance fields
 * that invoke fills, and setCase must run first. When no master SA is found, an error is added and
 * no characteristics are written.
 */
package com.norritec.cm.domain.ccc.algorithm;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

/**
 * This algorithm is invoked on Enter Status of a case type. It reads the contract demand and the
 * sanctioned load from the account's Master SA and the new contract demand from the case
 * characteristic CONTDMD, and adds below case characteristics:
 * 1. OLDCD: Contract Demand available on Master SA
 * 2. AVL_LOAD: KW value on Master SA. Sanctioned Load available on Master SA.
 * 3. CD_DIFF: Difference between the new CD and OLDCD
 */
public class CmPostCDchangesChar_Impl extends CmPostCDchangesChar_Gen 
	implements EnterStatusAlgorithmSpot {
	
	private static final Logger logger = LoggerFactory.getLogger(CmPostCDchangesChar_Impl.class);
	/**
	 * Set by setCase and dereferenced at the start of invoke, so it must not be null when invoke
	 * runs.
	 */
	ToDoCase toDoCase = null;
	CmCommonBusinessComp_Impl commomBusinessComp;

	/**
	 * These fields hold the results of the latest invoke. Each numeric field starts at zero.
	 */
	ServiceAgreement_Id masterSA = null;
	BigDecimal oldContractDemand = new BigDecimal(0);
	BigDecimal newContractDemand = new BigDecimal(0);
	BigDecimal sanctionLoad = new BigDecimal(0);
	BigDecimal cdDifference = new BigDecimal(0);
	
	/**
	 * All three status outputs return null. This algorithm only adds characteristics and does not
	 * name a next status.
	 */
	@Override
	public String getNextCaseStatus(){
		return null;
			
	}
	@Override
	public String getNextTransCondition() {
		return null;
		
		
	}
	@Override
	public Bool getShouldAutoTransition() {
		return null;
		
	}
	@Override
	public void setCase(ToDoCase todoCase) {
		this.toDoCase = todoCase;
		
		
	}
	/**
	 * The original status is not used.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
		
	}
	@Override
	public void invoke() {
		logger.info("CmPostCDchangesChar Start for CASE_ID= "+toDoCase.getId().getIdValue().trim());
		// A new business component is made on each invoke and is used only to read the CONTDMD
		// case value.
		commomBusinessComp  = new CmCommonBusinessComp_Impl();

		// The MASTERSA characteristic type is the flag that isValidSAType looks for on each SA
		// type.
		masterSA = this.getMasterSA(toDoCase.getAccountId(), new CharacteristicType_Id("MASTERSA").getEntity());
		if(notNull(masterSA)){

		// Get OLD_CD from Master SA
		oldContractDemand = getContractDemand(masterSA);

		// Get NEW_CD from Case
		String newCD = commomBusinessComp.getCaseCharVal(new CharacteristicType_Id("CONTDMD").getEntity(), toDoCase);
		// newCD must be a numeric string for this constructor. The difference below is new minus
		// old: CONTDMD 150 and OLDCD 120.00 give 30.00, and a lower new demand gives a negative
		// CD_DIFF.
		newContractDemand = new BigDecimal(newCD);
		
		// Get Sanction load from Master SA
		sanctionLoad = getSanctionLoad(masterSA);
		
		// Calculate CD Difference
		cdDifference = newContractDemand.subtract(oldContractDemand);
		
		// Add Case Char "OLDCD"
		this.createCaseChar(new CharacteristicType_Id("OLDCD").getEntity(),
				toDoCase,oldContractDemand);
	
		// Add Case Char "AVL_LOAD"
		this.createCaseChar(new CharacteristicType_Id("AVL_LOAD").getEntity(),
				toDoCase,sanctionLoad);
		
		// Add Case Char "CD_DIFF"
		this.createCaseChar(new CharacteristicType_Id("CD_DIFF").getEntity(),
				toDoCase,cdDifference);
		
		}
		else{
			logger.info("masterSA does not exist ");
			// No characteristics are created in this branch.
			addError(MessageRepository.requiredValues(" masterSA on Account "));
		}
		
		logger.info("CmPostCDchangesChar end");
	}
	
	/**
	 * Picks the contract-value term for bill factor CD on the given SA. The rows are sorted by
	 * start date, newest first, so the first row is the latest term.
	 */
	public BigDecimal getContractDemand(ServiceAgreement_Id masterSA){
		logger.info("getContractDemand(" + masterSA +")");
		BigDecimal loadValue = new BigDecimal(0);
		Query<QueryResultRow> bfQuery = createQuery("from ServiceAgreementContractTerm sac"
				+ " where "
				+ " sac.id.serviceAgreement=:saId and sac.id.billFactor=:billFactor  and sac.id.contractTermType=:contFlag");
		bfQuery.bindId("saId", masterSA);
		// Loads the bill factor entity and passes its id as the bind value.
		bfQuery.bindId("billFactor", new BillFactor_Id("CD").getEntity().getId());
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		// latest contract term first
		bfQuery.orderBy("start_date", -1);

		// loadValue is replaced only when a row exists. If there is no row, an error is added and
		// loadValue keeps its zero start.
		if(bfQuery.firstRow()!=null){
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal)resultRow.get("val");
		}
		else{
			logger.info("Bill Factor CD on SA does not exist ");
			addError(MessageRepository.requiredValues(" Bill Factor CD on SA "));
		}

		// Rounds to two decimals toward positive infinity. For example, 12.341 becomes 12.35 and
		// 12.3 becomes 12.30. Sanctioned load is not rescaled and keeps the scale it was stored
		// with.
		loadValue = loadValue.setScale(2,BigDecimal.ROUND_CEILING);
		logger.info("ContractDemand= "+loadValue);
		return loadValue;
		
	}
	
	/**
	 * Runs the same query as getContractDemand, but for bill factor KW, and the result is not
	 * rescaled.
	 */
	public BigDecimal getSanctionLoad(ServiceAgreement_Id masterSA){
		logger.info("getSanctionLoad(" + masterSA +")");
		BigDecimal loadValue = new BigDecimal(0);
		StringBuilder getBfQuery = new StringBuilder(" from ServiceAgreementContractTerm sac where ");
		getBfQuery.append(" sac.id.serviceAgreement=:saId  ");
		getBfQuery.append(" and sac.id.billFactor=:billFactor  ");
		getBfQuery.append(" and sac.id.contractTermType=:contFlag ");
				
		Query<QueryResultRow> bfQuery = createQuery(getBfQuery.toString());
		
		bfQuery.bindId("saId", masterSA);
		bfQuery.bindId("billFactor", new BillFactor_Id("KW").getEntity().getId());
		bfQuery.bindLookup("contFlag", ContractTermTypeLookup.constants.CONTRACT_VALUE);
		bfQuery.addResult("val", "sac.value");
		bfQuery.addResult("start_date", "sac.id.startDate");
		// latest contract term first
		bfQuery.orderBy("start_date", -1);

		if(bfQuery.firstRow()!=null){
			QueryResultRow resultRow = bfQuery.firstRow();
			loadValue = (BigDecimal)resultRow.get("val");
		}
		else{
			logger.info("Bill Factor KW on SA does not exist ");
			addError(MessageRepository.requiredValues("Bill Factor KW on SA."));
		}

		logger.info("SanctionLoad= "+loadValue);
		return loadValue;
		
	}
	
	/**
	 * Returns the latest active SA of service type "E" whose SA type has the given
	 * characteristic set to "Y"; if none of them is active, the last such SA found.
	 */
	public ServiceAgreement_Id getMasterSA(Account_Id accId, CharacteristicType masterSA){
		ServiceAgreement_Id saId=null;
		ServiceAgreement_Id eligibleSAId = null;
		int count = 0;
		String serviceType = null;	
		Query saQuery = createQuery("from ServiceAgreement sa "
				+ " where "
				+ " sa.account=:accountID");
		saQuery.bindId("accountID", accId);
		saQuery.addResult("sa_id", "sa.id");
		saQuery.addResult("start_date", "sa.startDate");
		// Newest start date first, so the first active match the loop stops on is the most recent
		// qualifying SA.
		saQuery.orderBy("start_date", -1);
		List<QueryResultRow> rows;

		if(saQuery.listSize()>0){
			rows = saQuery.list();
			Iterator<QueryResultRow> rowsItr = rows.iterator();

			while (rowsItr.hasNext()){
				QueryResultRow row = rowsItr.next();
				saId = (ServiceAgreement_Id)(row.get("sa_id"));
				// The service type code is trimmed before the case-insensitive comparison with
				// "E".
				serviceType =  (saId.getEntity().getServiceAgreementType().getServiceType().getId().getIdValue().trim());	
				if("E".equalsIgnoreCase(serviceType)){
					if(isValidSAType( saId, masterSA)){
						// Each qualifying SA overwrites eligibleSAId, and the loop breaks only on
						// an active one. If SA A is newer but inactive and SA B is older and
						// active, B is returned. If B is also inactive, B is still returned,
						// because it is the last one visited.
						eligibleSAId = saId;
						if(eligibleSAId.getEntity().getStatus().isActive()){
							count = count + 1;
							break;						
						}
					}					
				}
			}	
		}	
		return eligibleSAId;			
	}
	
	/**
	 * Scans the SA type's characteristics for one whose trimmed type id equals charType's,
	 * ignoring case, and whose value is "Y" or "y". If several have that type, any one with Y
	 * makes the method return true. It returns false when none match.
	 */
	public Boolean isValidSAType(ServiceAgreement_Id saId, CharacteristicType charType){
		
		Iterator<ServiceAgreementTypeCharacteristic> saTypeCharItr = 
				saId.getEntity().getServiceAgreementType().getCharacteristics().asSet().iterator();
		ServiceAgreementTypeCharacteristic saTypeChar;
	 while (saTypeCharItr.hasNext()){
		  saTypeChar = saTypeCharItr.next();
		  if(saTypeChar.fetchIdCharacteristicType().getId().getIdValue().trim().
				  equalsIgnoreCase(charType.getId().getIdValue().trim())){
				if(saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("Y"))
				{
					return true;
				}	  
			  }			
		}
		return false;
	 
	}
	
	/**
	 * Every characteristic is created with sequence 1. The value is written as text into the
	 * adhoc, predefined or foreign-key field, depending on the type's kind. If the kind is none of
	 * these three, the DTO carries only its id.
	 */
	private void createCaseChar(CharacteristicType charType, ToDoCase todocase, BigDecimal charVal){
		logger.info("createCaseChar(" + charType.getId().getIdValue() +"," +charVal+")");
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(charType.getId(),
				todocase.getId(), BigInteger.ONE);
		CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
		caseCharDto.setId(caseCharId);
		if (charType.getCharacteristicType().isAdhocValue()) {
			caseCharDto.setAdhocCharacteristicValue(charVal.toString());
		} else if (charType.getCharacteristicType().isPredefinedValue()) {
			caseCharDto.setCharacteristicValue(charVal.toString());
		} else if (charType.getCharacteristicType().isForeignKeyValue()) {
			caseCharDto.setCharacteristicValueForeignKey1(charVal.toString());
		}
		// Creates the case characteristic from the DTO that was just filled in.
		caseCharDto.newEntity();
	}
}
