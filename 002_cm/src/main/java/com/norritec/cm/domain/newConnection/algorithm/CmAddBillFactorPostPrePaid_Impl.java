/*
 * Exit-status algorithm that keeps a contract rider for the configured bill factor in step with
 * the case's prepaid or postpaid value. It finds the master service agreement of the case's
 * account through the MASTERSA characteristic type and reads the case characteristic named by the
 * algorithm's characteristic type. It then looks up the latest contract term for that bill factor
 * on the master SA. A PREPAID case with no active term gets a new rider starting today. A POSTPAID
 * case with an active term has that term ended today. setCase must run before invoke.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.api.lookup.ContractTermTypeLookup;
import com.norritec.ccb.domain.admin.billFactor.entity.BillFactor_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.exitStatus.ExitStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractTerm_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

public class CmAddBillFactorPostPrePaid_Impl extends CmAddBillFactorPostPrePaid_Gen implements ExitStatusAlgorithmSpot{

	/**
	 * Set by setCase and read by invoke for the account and the characteristic value.
	 */
	ToDoCase toDoCase;
	CmCommonBusinessComp_Impl commomBusinessComp;

	Account_Id acctId = null;
	ServiceAgreement_Id saId = null;
	ServiceAgreementContractTerm_Id sactId = null;
	Premise_Id premId = null;
	String charVal = null;
	Date date = getSystemDateTime().getDate();
	/**
	 * Becomes true only when the latest contract term for the bill factor ends today or later.
	 */
	Boolean isFound = false;
	String boDefString = null;
	Date effDate = null;
	
	/**
	 * Taken from the system date when the algorithm is built; it is the start date of a new rider
	 * and the end date of a closed one.
	 */
	Date billFactEffDate =getSystemDateTime().getDate();
	
	@Override
	public void setCase(ToDoCase toDocase) {

		this.toDoCase = toDocase;
	}

	@Override
	public void setNextCaseStatus(CaseStatus caseStatus) {


	}

	@Override
	public void invoke() {

		commomBusinessComp = new CmCommonBusinessComp_Impl();
		acctId = toDoCase.getAccountId();
		CharacteristicType_Id masterSaChar = new CharacteristicType_Id("MASTERSA");

		// The master SA found here is both the query filter and the first part of a new term's
		// key.
		saId = commomBusinessComp.getMasterSA(acctId,masterSaChar.getEntity());

		saId.getEntity().getStartDate();

		// Only PREPAID and POSTPAID, trimmed and in any case, lead to a change; any other value
		// leaves contract terms as they are.
		charVal = commomBusinessComp.getCaseCharVal(getCharType(), toDoCase);
		
		//latest contract term of the bill factor on the master SA
		Query<QueryResultRow> bilFactQuery = createQuery("from ServiceAgreementContractTerm sact where sact.id.serviceAgreement=:fcSaId and sact.id.billFactor=:billFac");
        	bilFactQuery.bindId("fcSaId", saId);
        	bilFactQuery.bindId("billFac", new BillFactor_Id(getBillFactor().trim()));
		bilFactQuery.addResult("endDate", "sact.endDate");
		bilFactQuery.addResult("said", "sact.id");
		// Descending order on end date makes the first row the latest term, so a term ending 2030
		// wins over one that ended 2020.
		bilFactQuery.orderBy("endDate",-1);
        	// With no rows, isFound stays false and sactId stays null.
        	if(bilFactQuery.list().size() >0 ){
		    QueryResultRow resultRow = bilFactQuery.firstRow();
		    sactId = (ServiceAgreementContractTerm_Id) resultRow.get("said");	   
		    Date endDate = (Date) resultRow.get("endDate");
		    //checking End date
		    if(endDate.isSameOrAfter(getSystemDateTime().getDate())){
		    	isFound=true;
		    }
        	}
		
		if(charVal.trim().equalsIgnoreCase("PREPAID") && !isFound){

				ServiceAgreementContractTerm_DTO saConTermDto = new ServiceAgreementContractTerm_DTO();
				
				// The key is the master SA, the trimmed bill factor, the contract rider type, an
				// empty string and today's date.
				ServiceAgreementContractTerm_Id saConTermId = new ServiceAgreementContractTerm_Id(saId, new BillFactor_Id(getBillFactor().trim()),ContractTermTypeLookup.constants.CONTRACT_RIDER,"",billFactEffDate);
				
				saConTermDto.setId(saConTermId);
				// The far-future end date makes the check above treat this rider as active on
				// later runs, so a second one is not added.
				saConTermDto.setEndDate(new Date(2100, 12, 12));
				
				saConTermDto.newEntity();
		}else if(charVal.trim().equalsIgnoreCase("POSTPAID")&& isFound){
			
			// Reached only when isFound is true, which means a row was read and sactId is set.
			ServiceAgreementContractTerm_DTO saConTermDto = sactId.getEntity().getDTO();
			saConTermDto.setEndDate(billFactEffDate);
			sactId.getEntity().setDTO(saConTermDto);	
		}
		
	}
}
