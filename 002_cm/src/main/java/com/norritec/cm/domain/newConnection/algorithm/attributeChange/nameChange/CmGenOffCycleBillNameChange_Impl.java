/*
 * Enter-status algorithm that generates and completes an off-cycle bill for the new account named
 * on a case, then records the generator id back on the case. invoke reads three case
 * characteristics, finds the establishment, ACD and meter security non-energy SAs of the new
 * account, and collects a process fee adjustment from the establishment SA. genOffCycleBill then
 * adds a generator business object, setOffCycleBillStatus updates it to COMPLETE, and
 * setOffCycleId stores its id as a case characteristic. The three share fields set earlier and
 * must run in that order.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.ccb.api.lookup.AdjustmentStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmGenOffCycleBillNameChange_Impl extends CmGenOffCycleBillNameChange_Gen implements EnterStatusAlgorithmSpot  {
  ToDoCase todoCase = null;
  Account_Id account_Id =null;
  ServiceAgreement_Id establishmentSA_Id=null;
  ServiceAgreement_Id advanceConsDepositSA_Id=null;
  ServiceAgreement_Id meterSecNonEnergySA=null;
  /**
   * Adjustments to attach to the generated bill; invoke creates a new list on each call, so ids
   * from an earlier call never carry over.
   */
  List<Adjustment_Id> adjustmentIdList=null;
	CmCommonBusinessComp_Impl commomBusinessComp=null;
	private final static Logger logger = LoggerFactory.getLogger(CmGenOffCycleBillNameChange_Impl.class);
  /**
   * Set from the add response in genOffCycleBill and read by setOffCycleBillStatus and
   * setOffCycleId.
   */
  String offCycleGeneratorId = null;
  Account_Id accountId = null;
	/**
	 * All three getters return null, so this algorithm gives back no status, condition or
	 * transition flag.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	public void setCase(ToDoCase toDoCase) {
		this.todoCase=toDoCase;
	}

	/**
	 * The original status is accepted but not stored.
	 */
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}
	/**
	 * Generate Off Cycle Bill
	 */  
	public void invoke() {
		String newAccountId=null;
		String caseCharType =null;
		String acdCharValue=null;
		String meterSecSASelection=null;
		commomBusinessComp = new CmCommonBusinessComp_Impl();
		adjustmentIdList = new ArrayList<Adjustment_Id>();
		 // The loop visits every characteristic and checks it against all three types without
		 // stopping, so when a type appears more than once the last one iterated wins. The ACD
		 // value is trimmed here; the meter security value is trimmed later in genOffCycleBill.
		 Set caseSet = todoCase.getCharacteristics().asSet();
		  Iterator caseIterator2 = caseSet.iterator();
		  while (caseIterator2.hasNext()) {
		    CaseCharacteristic caseCharacteristic = (CaseCharacteristic)caseIterator2.next();
		    caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
		    if (caseCharType.equalsIgnoreCase(getCharNewAcctId().getId().getIdValue().trim())) {
		          newAccountId= caseCharacteristic.getCharacteristicValueForeignKey1();
		    }
		    if(getAmountAcdPostingChar().getId().getIdValue().trim().equalsIgnoreCase(caseCharType)){
				  acdCharValue=caseCharacteristic.getCharacteristicValue().trim();
			  }
			  if(caseCharType.equalsIgnoreCase(getMeterSecSASelectionChar().getId().getIdValue().trim())){
				meterSecSASelection=caseCharacteristic.getCharacteristicValue();
			 }
		    }
		  // Each missing characteristic gets its own required-value error.
		  if(isNull(newAccountId)){
			  addError(MessageRepository.requiredValues("New Account ID"));
		  }
		  if(isNull(acdCharValue)){
			  addError(MessageRepository.requiredValues("ACD Char Value"));
		  }
		  if(isNull(meterSecSASelection)){
			  addError(MessageRepository.requiredValues("Meter Security SA Selection char"));
		  }
		
		  accountId= new Account_Id(newAccountId);
		  // Each SA is looked up on the new account by its SA type parameter, so these lookups
		  // depend on accountId being set first.
		  establishmentSA_Id= commomBusinessComp.getServiceAgreementId(getEstablishmentSAType(),accountId);
		  advanceConsDepositSA_Id= commomBusinessComp.getServiceAgreementId(getACDSAType(),accountId);
		 meterSecNonEnergySA= commomBusinessComp.getServiceAgreementId(getMeterSecurityNonEnergySAType().trim(),accountId);
			  if(isNull(advanceConsDepositSA_Id)){
				  addError(MessageRepository.requiredValues(" Advance Consumption Deposit SA"));
			  }
			  if(isNull(meterSecNonEnergySA)){
				  addError(MessageRepository.requiredValues(" Meter Sec Non Energy SA"));
			  }
			  // A process fee adjustment is sought only on the establishment SA; a null result
			  // leaves the list empty.
			  if(notNull(establishmentSA_Id)){
				  Adjustment_Id adjustment_Id =commomBusinessComp.getAdjForOffCycleBillGen(getProcessFeeAdjType(),establishmentSA_Id);
				  if(notNull(adjustment_Id)){
					  adjustmentIdList.add(adjustment_Id);
				  }
			  }
			  else{
				  addError(MessageRepository.requiredValues(" Establishment SA"));
			  }
			// genOffCycleBill must run first because it sets offCycleGeneratorId, which the status
			// update and the case characteristic both use.
			genOffCycleBill(acdCharValue, meterSecSASelection);
    	/**
    	 * Calling setOffCycleBillStatus() for setting off cycle bill status
    	 */         
    	setOffCycleBillStatus("COMPLETE");
      
      /**
       * Calling setOffCycleId() for storing the off cycle bill generator id as a case characteristic
       */        
    	setOffCycleId();

		
	}
	
	/**
	 * Builds a query for adjustments on the given SA in FROZEN status whose type is in the text
	 * getSplitData produces from the process fee adjustment type code, and returns the matching
	 * ids.
	 */
	private List getAdjustmentId(ServiceAgreement_Id serviceAgreement_Id) {
	CmCommonBusinessComp_Impl cmComCompObj = new CmCommonBusinessComp_Impl();
	String adjType=cmComCompObj.getSplitData(getProcessFeeAdjType().getId().getIdValue());
	List<Adjustment_Id> adjIdList = null;
	StringBuilder fetchAdj = new StringBuilder();
	
    fetchAdj.append(" from Adjustment adj where adj.serviceAgreement=:saId ");
    fetchAdj.append(" and adj.adjustmentStatus=:adjStatus ");
    fetchAdj.append(new StringBuilder(" and adj.adjustmentType in( ").append(adjType).append("  ) ").toString());
    Query<Adjustment_Id> getAdjId = createQuery(fetchAdj.toString());
    getAdjId.bindEntity("saId", serviceAgreement_Id.getEntity());
    getAdjId.bindLookup("adjStatus", AdjustmentStatusLookup.constants.FROZEN);
    getAdjId.addResult("adjId", "adj.id");
    adjIdList = getAdjId.list();
	return adjIdList;
}
	
	private void genOffCycleBill(String acdCharVAlue,String meterSecSASelection){
	    
		    Document offCycleBillDocReq = DocumentHelper.createDocument();
		    Document offCycleBillDocRes = DocumentHelper.createDocument();
		    
		    // Request to add the off-cycle bill generator business object in PENDING status for
		    // the new account, stamped with the system date and time.
		    Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
		    reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		    reqRoot.addElement("accountId").addText(accountId.getIdValue());
		    reqRoot.addElement("boStatus").addText("PENDING");
		    reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		    
		    // Adjustment Info
		    Element adjInfo = reqRoot.addElement("adjustmentInfo");
		    // The adjustmentInfo element is added even when the list is empty, and each adjustment
		    // gets its own adjustmentList entry.
		    if(adjustmentIdList.size()>0){
    	    for(Adjustment_Id adjId : adjustmentIdList ){
    	    	Element adjList = adjInfo.addElement("adjustmentList");
    				adjList.addElement("adjustmentId").addText(adjId.getIdValue());
    	    	}
		      }
		    
		    // SA Info
		    Element saList = null;
		    Element saInfo = null;
		    
		    // saInfo is created only when needed, so when both selections are NE, one saInfo holds
		    // two saList entries. Example: ACD value NE and meter value ne give saInfo with the
		    // ACD SA followed by the meter security SA.
		    if(acdCharVAlue!=null && acdCharVAlue.equalsIgnoreCase("NE")){
		    saInfo = reqRoot.addElement("saInfo");
		    saList = saInfo.addElement("saList");
		    saList.addElement("saId").addText(advanceConsDepositSA_Id.getIdValue());
		    }
		    
		    if(meterSecSASelection!=null && meterSecSASelection.trim().equalsIgnoreCase("NE")){
		      if(saInfo == null){
		        saInfo = reqRoot.addElement("saInfo");
		      }
		      Element saList1 = saInfo.addElement("saList");
		      saList1.addElement("saId").addText(meterSecNonEnergySA.getIdValue());
		    }
		    
		    // Generate Info
		    Element generateInfo = reqRoot.addElement("generateInfo");
		    // Cutoff, accounting and bill dates all take the system date.
		    generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
		    generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());
		    generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
		    generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
		    generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());
		    
		    // Dispatches the add and reads the new generator id from the response root.
		    offCycleBillDocRes=BusinessObjectDispatcher.add(offCycleBillDocReq);
		    Element updaterequestRoot = offCycleBillDocRes.getRootElement();
		    offCycleGeneratorId=updaterequestRoot.elementText("offCycleBillGeneratorId");
		  }
	
	/**
	 * Sends the generator id, account and given status through an update of the same business
	 * object.
	 */
	private void setOffCycleBillStatus(String boStatus){
		    Document offCycBillStatusReq = DocumentHelper.createDocument();
		    Document offCycBillStatusRes = DocumentHelper.createDocument();
		    Element reqRoot = offCycBillStatusReq.addElement("C1-OffCycleBillGenerator");
		    reqRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
		    reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		    reqRoot.addElement("accountId").addText(accountId.getIdValue());
		    reqRoot.addElement("boStatus").addText(boStatus);
		    reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		    
		    offCycBillStatusRes = BusinessObjectDispatcher.update(offCycBillStatusReq);}
	
	private void setOffCycleId() {
		    
		    // Case characteristic under the off-cycle bill characteristic type with sequence 1,
		    // holding the generator id as an ad hoc value, created through newEntity.
		    CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(getOffCycleBillChar().getId(),todoCase.getId(), new BigInteger("1"));
		    CaseCharacteristic_DTO caseChar_DTO= new CaseCharacteristic_DTO();
		    caseChar_DTO.setId(caseChar_id);
		    caseChar_DTO.setAdhocCharacteristicValue(offCycleGeneratorId);
		    caseChar_DTO.newEntity();}

}
