/*
 * On entering a case status, picks two service agreements from the case's account. The utility
 * agreement has service type E and no special role; the fee agreement has service type M, no
 * special role and an SA type characteristic valued YES. It sums the utility agreement's sanction
 * quantities in kW and maps that load to a fixed processing fee. It then requests an adjustment of
 * that amount on the fee agreement through the C1-CreateAdjustmentWithAppr business service, with
 * the adjustment type taken from the procFee parameter. Errors are added when no fee agreement or
 * no sanction quantity is found.
 */
package com.norritec.cm.domain.creditCollection.caseType;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateAdjustmentTempDisc_Impl extends CmCreateAdjustmentTempDisc_Gen implements EnterStatusAlgorithmSpot {

	ToDoCase todoCase;
	Account_Id accId;
	ServiceAgreement serviceAgreement;
	/**
	 * When several agreements qualify, the last one iterated is kept in utilitySA and in
	 * ProcessSA.
	 */
	ServiceAgreement utilitySA;
	ServiceAgreement ProcessSA;
	int ProcessFee=0;
	
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase todoCase) {
		this.todoCase = todoCase;
	}

	public void setCaseOriginalStatus(CaseStatus arg0) {
	}

	public void invoke() {
		
		accId = todoCase.getAccountId();
		Query saQuery=this.createQuery("from ServiceAgreement sa where sa.account=:account1 ");
		saQuery.bindEntity("account1",(SimpleKeyedBusinessEntity) accId.getEntity());
		Iterator saIterator=saQuery.list().iterator();
		while(saIterator.hasNext()){
			serviceAgreement = (ServiceAgreement)saIterator.next();
			// Builds the SA type id from the division and SA type in order to load that type's
			// characteristics.
			ServiceAgreementType_Id saType_Id = new ServiceAgreementType_Id(serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());
			ServiceAgreementTypeCharacteristics saTypeChars = saType_Id.getEntity().getCharacteristics();
			Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars.iterator();
			if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("E") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()){
				utilitySA=serviceAgreement;
			}
			while (saTypeItr.hasNext()) {
				ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr.next();
				// Any characteristic of the SA type valued YES qualifies; the characteristic type
				// itself is not checked.
				if(serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim().equalsIgnoreCase("M") && serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()&& (saTypeChar.getCharacteristicValue().trim().equalsIgnoreCase("YES"))){
					ProcessSA=serviceAgreement;
				}
			}			
		}
		if(ProcessSA==null)
			addError(MessageRepository.processSA_required("ProcessFee"));
		
		//Get Sanction load from utilitySA
		Set contractSet=utilitySA==null ? Collections.emptySet() : utilitySA.getContractQuantities().asSet();
		Iterator contractIterator=contractSet.iterator();
		Double conQuantity=0.0;
		// All three quantity types are added together: 10 SANCKW plus 10 SANCKVA gives 10 + 9 = 19
		// kW.
		while (contractIterator.hasNext()){
			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity)contractIterator.next();
			String quantityTypeString=SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
			 if (quantityTypeString.equalsIgnoreCase("SANCBHP")){
				 conQuantity+=(SAContractQuantity.getContractQuantity().doubleValue()*0.746);
			}
			if (quantityTypeString.equalsIgnoreCase("SANCKW")){
				conQuantity+=(SAContractQuantity.getContractQuantity().doubleValue()*1);
			 }	
			if (quantityTypeString.equalsIgnoreCase("SANCKVA")){
				conQuantity+=(SAContractQuantity.getContractQuantity().doubleValue()*0.9);
			}
		}
		if(conQuantity==0)
			addError(MessageRepository.contractQty_required("ContrQty"));
		ProcessFee=getProcessFee(conQuantity);	
		
		
		//Create Processing Fee Adjustment;
		setAdjustment(ProcessSA,getProcFee(),ProcessFee);
	}
	
	

	/**
	 * Fee bands: under 5 gives 150; 5 to 50 gives 275; above 50 to 2700 gives 500; above 2700 to
	 * 9000 gives 1000; above 9000 gives 2000. So 19 kW gives 275, and a load of 0 gives 150. The
	 * result is also written into the ProcessFee field.
	 */
	private int getProcessFee(double sanctionLoad) {
		ProcessFee=0;
		if(sanctionLoad<5){
			ProcessFee=150;
		}else if(sanctionLoad>=5 && sanctionLoad<=50){
			ProcessFee=275;
		}else if(sanctionLoad>50 && sanctionLoad<=2700){
			ProcessFee=500;
		}else if(sanctionLoad>2700 && sanctionLoad<=9000){
			ProcessFee=1000;
		}else if(sanctionLoad>9000){
			ProcessFee=2000;
		}
		return ProcessFee;
	}

	private void setAdjustment(ServiceAgreement adjSA, String adjType, int adjFee) {
		Document request = DocumentHelper.createDocument();
		// The request carries saId, adjustmentType and adjustmentAmount, with the amount written
		// as a whole number.
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		// adjSA is not null here: invoke stops with an error when no fee agreement was found.
		root.addElement("saId").addText(adjSA.getId().getIdValue());
		root.addElement("adjustmentType").addText(adjType);
		root.addElement("adjustmentAmount").addText(Integer.toString(adjFee));
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		
	}

}
