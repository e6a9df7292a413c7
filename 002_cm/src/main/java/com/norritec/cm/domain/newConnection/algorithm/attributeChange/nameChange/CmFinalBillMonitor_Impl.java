/*
 * Auto-transition algorithm that holds a case until a completed bill with a closing bill segment
 * exists on the case account's master service agreement, then may swap bill cycles between the
 * case account and a new account and move the case on. The caller passes the case in with setCase,
 * calls invoke, and then reads getShouldAutoTransition and getNextCaseStatus, which return the
 * fields that invoke fills through goToNextState. invoke takes the new account from a case
 * characteristic, the binder status for the account's bill cycle, and soft parameters from the
 * generated superclass, and setBillCycle applies the swap through account DTOs.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.ccb.api.lookup.BillStatusLookup;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Monitors the final bill to change the bill cycle and
 * stop the binder process.
 **/
public class CmFinalBillMonitor_Impl extends CmFinalBillMonitor_Gen
  
  implements AutoTransitionAlgorithmSpot {
	/**
	 * Case supplied by setCase; invoke and both private helpers read it, so setCase must run
	 * before invoke.
	 */
	ToDoCase todoCase =null;
	/**
	 * Starts FALSE and only goToNextState sets it TRUE, with no reset, so a case with no
	 * qualifying final bill stays in its status.
	 */
	Bool returnStatus = Bool.FALSE;
	CaseStatus nextCaseStatus;
	
	private final static Logger logger = LoggerFactory.getLogger(CmFinalBillMonitor_Impl.class);
	
	public CmFinalBillMonitor_Impl() {
    }

    public CaseStatus getNextCaseStatus() {
        return nextCaseStatus;
    }

    public String getNextTransCondition() {
        return null;
    }

    public Bool getShouldAutoTransition() {
        return returnStatus;
    }

    public void setCase(ToDoCase arg0) {
        todoCase = arg0;        
    }
    public void invoke() {
        
        String newAccountId = null;
        String caseCharType = null;
        Account_Id newAcctId = null;
        QueryResultRow row = null;
        BinderStatusLookup binderLookUp = null;
        String binderValue= null;
        CmCommonBusinessComp_Impl commBussComp = new CmCommonBusinessComp_Impl();
        // Binder status codes taken from the soft parameter and split into a list; the Y flag
        // branch below swaps only when the binder value is in this list.
        List listData = commBussComp.getSplitDataToList(getBinderStatus().trim());
        CmCommonBusinessComp_Impl commonBussComp = new CmCommonBusinessComp_Impl();
        // Master service agreement of the case account, chosen with the master SA soft parameter;
        // the final bill check below is scoped to it.
        ServiceAgreement_Id saId = commonBussComp.getMasterSA(todoCase.getAccountId(),getMasterSA());
        
        // Stops at the first characteristic whose trimmed type matches the new account
        // characteristic parameter, ignoring case, and takes its foreign key value as the new
        // account id.
        Set caseSet = todoCase.getCharacteristics().asSet();
        Iterator caseIterator2 = caseSet.iterator();
        while (caseIterator2.hasNext()) {
            CaseCharacteristic caseCharacteristic = (CaseCharacteristic) caseIterator2.next();
            caseCharType = caseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
            if (caseCharType.equalsIgnoreCase(getNewAccountChar().getId().getIdValue().trim())) {
                newAccountId = caseCharacteristic.getCharacteristicValueForeignKey1();
                break;
            }
        }  
        if(isNull(newAccountId)){
            addError(MessageRepository.requiredValues("New Account ID"));
        }
        newAcctId = new Account_Id(newAccountId);
        // Binder rows for the case account's current bill cycle, sorted on start date with
        // direction -1; the first row gives the binder status, and binderValue stays null when
        // there is no row.
        Query binderQuery = createQuery("from Cmchkpradt bd where bd.billCycle=:billCycCode ");
        binderQuery.bindId("billCycCode",(StringId)(todoCase.getAccountId().getEntity()).getBillCycleId());
        binderQuery.addResult("binder_status", "bd.binderStatus");
        binderQuery.addResult("start_date", "bd.binderInitDttm");
        binderQuery.orderBy("start_date",-1);
        if (!isNull(binderQuery.firstRow())) {
            row = (QueryResultRow) binderQuery.firstRow();
            binderLookUp = (BinderStatusLookup) row.get("binder_status");
            binderValue = binderLookUp.getLookupValue().fetchIdFieldValue().trim();
        }
        // Completed bills that hold a closing bill segment for the master service agreement; at
        // least one must exist before anything changes.
        Query<BillSegment> bsQuery = createQuery(" from Bill bill " + " where bill.id in (select bs.billId from BillSegment bs " + " where bs.serviceAgreement=:saId " + " and bs.isClosingBillSegment=:closingBS ) and bill.billStatus=:billStatus");
        bsQuery.bindLookup("billStatus", BillStatusLookup.constants.COMPLETE);
        bsQuery.bindBoolean("closingBS", Bool.TRUE);
        bsQuery.bindEntity("saId", saId.getEntity());
        if(bsQuery.list().size() > 0){
            // With no binder row, the cycles are swapped and the case moves on whatever the flag
            // is.
            if(binderValue==null){
                setBillCycle(newAcctId);
                goToNextState(getNextState().trim());
            }
            else if(binderValue!=null && listData.contains(binderValue) && getBillCycleFlag()!=null && getBillCycleFlag().trim().equalsIgnoreCase("Y")){
                setBillCycle(newAcctId);
                goToNextState(getNextState().trim());
            }
            
            // Flag N moves the case on without a swap. With no binder row this runs after the
            // first branch, and goToNextState builds the same status again, so the result is
            // unchanged. A listed binder status with flag Y does nothing here.
            if(getBillCycleFlag()!=null && getBillCycleFlag().trim().equalsIgnoreCase("N")){
                goToNextState(getNextState().trim());
            }
        } 
    }
    /**
     * Resolves the named status within the case's own case type and marks the case for auto
     * transition.
     */
    private void goToNextState(String state) {
        nextCaseStatus = new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(), state).getEntity();
        returnStatus = Bool.TRUE;
    }
    /**
     * The new account takes the case account's current cycle first, and only then is the case
     * account set to the bill cycle code parameter; doing it the other way round would copy the
     * parameter cycle to both. Example: case account on cycle A and parameter B give new account A
     * and case account B.
     */
    private void setBillCycle(Account_Id newAcctId){
        Account_DTO acctDto = newAcctId.getEntity().getDTO();
        acctDto.setBillCycleId(todoCase.getAccountId().getEntity().getBillCycleId());
        newAcctId.getEntity().setDTO(acctDto);
        acctDto = todoCase.getAccountId().getEntity().getDTO();
        acctDto.setBillCycleId(new BillCycle_Id(getBillCycleCode().trim()));
        todoCase.getAccountId().getEntity().setDTO(acctDto);
    }
  
 
}
