/*
 * Builds a composite identifier for the person on a to-do case and also writes a new running
 * serial number on the case's account. invoke needs setCase to have stored the case first. It
 * builds four parts in order. Part A is a premise characteristic value with its SDO prefix
 * removed. Part C is a bill cycle code read from a case characteristic, and part B is the
 * CmBinderDetail group code for that cycle. Part D is the next serial among that cycle's accounts.
 * The parts are joined as A, B, C, D and saved as a person identifier.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.idType.entity.IdType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonId_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

public class CmGenerateCunsumerId_Impl extends CmGenerateCunsumerId_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Stored by setCase and read by invoke for the premise, account and person, so setCase must
	 * run before invoke.
	 */
	ToDoCase toDoCase=null;
	/**
	 * Recreated at the start of every invoke and used to read the bill-cycle case characteristic.
	 */
	CmCommonBusinessComp_Impl commomBusinessComp;
	public static Logger logger = LoggerFactory.getLogger(CmGenerateCunsumerId_Impl.class);
	
	
	public CmGenerateCunsumerId_Impl() {
		super();
	}

	@Override
	public String getNextCaseStatus() {
		
		
		// Returns null; the transition getters here supply no value.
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
	public void setCase(ToDoCase paramToDoCase) {
		
		this.toDoCase=paramToDoCase;
	}

	/**
	 * invoke does not use the original status, so the argument is dropped.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		String firstFiveDigits_A="";
		String nextFourDigits_C="";
		String nextTwoDigits_B="";
		String lastFourDigits_D="";
		String concatedValue="";
		BillCycle_Id billCycle_Id=null;
		commomBusinessComp=new CmCommonBusinessComp_Impl();
		Query premCharQuery=null;
		Query binderCharQuery=null;
		
		// Part A: look up the premise characteristic of the SDO char type for the case's premise
		// and read its foreign-key value. If no row matches, A stays empty and no error is added.
		// If the value lacks the SDO prefix, A becomes empty and the SDO Type error is added.
		if(!isEmptyOrNull(getSDOChar().getId().getIdValue())){
			premCharQuery=createQuery(" from PremiseCharacteristic prem where prem.id.premise.id=:premid and prem.id.characteristicType.id = :charType");
			premCharQuery.bindId("charType", new CharacteristicType_Id(getSDOChar().getId().getIdValue().trim()) );
			premCharQuery.bindId("premid", toDoCase.fetchPremise().getId());
			premCharQuery.addResult("chahFkVal","prem.characteristicValueForeignKey1");
			if(premCharQuery!=null && premCharQuery.list().size()>0){
				firstFiveDigits_A=(String) premCharQuery.firstRow();
				firstFiveDigits_A=splitString(firstFiveDigits_A);
				if(isEmptyOrNull(firstFiveDigits_A)){
					addError(MessageRepository.requiredValues("SDO Type"));
				}
				
			}
		}
		else{
			addError(MessageRepository.requiredValues("Soft Param SDOChar"));
		}
		
		// Part C is the case characteristic value for the binder char type, and it is reused as
		// the bill cycle code. Part B is the group code of the matching CmBinderDetail row and
		// stays empty when none is found. If this branch is skipped, billCycle_Id stays null and
		// is bound as null below.
		if(!isEmptyOrNull(getChartypeForBinder().getId().getIdValue().trim())) {
			nextFourDigits_C=commomBusinessComp.getCaseCharVal(getChartypeForBinder(), toDoCase);
			billCycle_Id = new BillCycle_Id(nextFourDigits_C);
			binderCharQuery =createQuery(" from CmBinderDetail bill  where bill.id.billCycle.id = :billCycCD ");
			binderCharQuery.bindId("billCycCD",billCycle_Id);
			binderCharQuery.addResult("groupCd","bill.groupCd");
			if(notNull(binderCharQuery) && binderCharQuery.list().size()>0){
				nextTwoDigits_B=(String) binderCharQuery.firstRow();
			}
		}
		else{
			addError(MessageRepository.requiredValues("Soft Param chartypeForBinder"));
		}
		
		// Part D and both record writes run only when the serial number char type is set.
		if(!isEmptyOrNull(getSerialNumberChar().getId().getIdValue().trim())){
			StringBuilder queryStr = new StringBuilder();
			// Takes the highest numeric ad hoc value of the serial characteristic across accounts
			// in the bill cycle. NVL turns an empty set into 0, and to_number needs every such
			// value to be numeric.
			queryStr.append("select NVL(max(to_number(ac.adhoc_char_val)),0)as ADHOCVAL from ci_acct_char ac , ci_acct act ");
			queryStr.append(" where act.acct_id = ac.acct_id and act.bill_cyc_cd =:billCycID ");
			queryStr.append(" and ac.char_type_cd =:charTypeCd");
			
			PreparedStatement acctCharQuery=createPreparedStatement(queryStr.toString());
			acctCharQuery.bindId("billCycID",billCycle_Id);
			acctCharQuery.bindId("charTypeCd", new CharacteristicType_Id(getSerialNumberChar().getId().getIdValue().trim()));
			logger.info(new StringBuilder(" billCycID ::  ").append(billCycle_Id).toString());
			
			if(notNull(acctCharQuery) && acctCharQuery.list().size()>0){
				lastFourDigits_D=(String)(acctCharQuery.firstRow()).getString("ADHOCVAL");
				if(notNull(lastFourDigits_D)){
					lastFourDigits_D=String.valueOf(Integer.parseInt(lastFourDigits_D)+1);
				}
				// The next serial is the highest plus one, left-padded to four digits. For
				// example, 41 gives 0042 and 0 gives 0001, while 10000 stays five digits.
				if(lastFourDigits_D.length()==1){
					lastFourDigits_D = new StringBuilder("000").append(lastFourDigits_D).toString();
				}
				else if(lastFourDigits_D.length()>1 && lastFourDigits_D.length()<=2){
					lastFourDigits_D= new StringBuilder("00").append(lastFourDigits_D).toString();
				}else if(lastFourDigits_D.length()>2 && lastFourDigits_D.length()<=3){
					lastFourDigits_D= new StringBuilder("0").append(lastFourDigits_D).toString();
				}
				
			}else{
				lastFourDigits_D="0001";
			}
			logger.info(new StringBuilder(" lastFourDigits_D of Generated Legacy Number : ").append(lastFourDigits_D).toString());
			
			// The new serial is saved as an ad hoc characteristic of the case's account, effective
			// on today's system date.
			com.norritec.ccb.domain.customerinfo.account.entity.Account acctEntity=toDoCase.getAccountId().getEntity();
			if(notNull(acctEntity)){
				AccountCharacteristic_DTO accountCharacteristic_DTO = new AccountCharacteristic_DTO();
	            AccountCharacteristic_Id characteristic_Id = new AccountCharacteristic_Id(new CharacteristicType_Id(getSerialNumberChar().getId().getIdValue().trim()).getEntity(),acctEntity, getSystemDateTime().getDate());
	            accountCharacteristic_DTO.setId((EntityId)characteristic_Id);
	            accountCharacteristic_DTO.setAdhocCharacteristicValue(lastFourDigits_D);
	            accountCharacteristic_DTO.newEntity();
			}
			else{
				addError(MessageRepository.requiredValues("Soft Param serialNumberChar"));
			}
			// For example, A 12345, B 07, C 0410 and D 0042 give 123450704100042.
			concatedValue=new StringBuilder(String.valueOf(firstFiveDigits_A)).append(nextTwoDigits_B).append(nextFourDigits_C).append(lastFourDigits_D).toString();
			logger.info(new StringBuilder(" Generated Legacy Number :: ").append(concatedValue).toString());
			// The joined value becomes a new identifier of the case's person, with the identifier
			// type taken from the CustID parameter.
			if(!isEmptyOrNull(getCustID().getId().getIdValue().trim())){
				
				Person_Id person_id=toDoCase.fetchPerson().getId();
				IdType_Id servNumber = new IdType_Id(getCustID().getId().getIdValue().trim());
				PersonId_Id personId=new PersonId_Id(person_id,servNumber);
				PersonId_DTO personId_DTO=new PersonId_DTO();
				personId_DTO.setId(personId);
				personId_DTO.setPersonIdNumber(concatedValue);
				personId_DTO.newEntity();
			}else{
				addError(MessageRepository.requiredValues("Soft Param CUSTID"));
			}
		}
}

	/**
	 * Returns the text after a leading SDO, so SDO12345 gives 12345. Any other value gives an
	 * empty string, which invoke treats as missing.
	 */
	public String splitString(String charValue){
		
		String splitVal="";
		if(charValue.startsWith("SDO")){
			splitVal=charValue.substring(3, charValue.length());
		}
		return splitVal;
	}
	
	
}
