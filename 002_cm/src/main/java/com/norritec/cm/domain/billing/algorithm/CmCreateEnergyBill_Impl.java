package com.norritec.cm.domain.billing.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycleSchedule;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData;
import com.norritec.ccb.domain.billing.data.BillCompletionInputData_Impl;
import com.norritec.ccb.domain.billing.data.BillGenerationData;
import com.norritec.ccb.domain.billing.data.BillGenerationData_Impl;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.meterread.meterRead.entity.MeterRead_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;

/**
 * Case type enter status algorithm that generates, freezes and completes a
 * bill for the case's account up to the case's meter read date.
 */
public class CmCreateEnergyBill_Impl extends CmCreateEnergyBill_Gen implements
		EnterStatusAlgorithmSpot {

    /**
     * State is kept in fields, so each value from one invoke stays in place until the next invoke
     * overwrites it.
     */
    CmCommonBusinessComp_Impl	 commomBusinessComp;
    ToDoCase		         toDoCase	  = null;
    BillCycleSchedule	       billCycleSchedule	= null;
    BillGenerationData	     billGenData	= null;
    String			meterId = null;
    Bill			bill		  = null;
    /**
     * Read once when the instance is created, not on each invoke; the accounting date uses this
     * value while the bill date is read again at completion.
     */
    Date			sysdate		  = getSystemDateTime().getDate();
    
    /**
     * method to return null
     */
    @Override
    public String getNextCaseStatus() {
        // Returns no value, so this algorithm never chooses a next status.
        return null;
    }

    /**
     * method to return null
     */
    @Override
    public String getNextTransCondition() {
        return null;
    }

    /**
     * method to return null
     */
    @Override
    public Bool getShouldAutoTransition() {
        return null;
    }

    /**
     * method to set todocase
     */
    @Override
    public void setCase(ToDoCase paramToDoCase) {
        // Must be called before invoke, which reads the account and characteristics from this
        // case.
        toDoCase = paramToDoCase;
    }
    
    /**
     * method to set original case status
     */
    @Override
    public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

    }

    /**
     * method to invoke the algorithm
     */
    @Override
    public void invoke() {
        commomBusinessComp = new CmCommonBusinessComp_Impl();
        // Getting meter ID from To Do
        Account_Id acctId = toDoCase.getAccountId();
        // The MRID characteristic value on the case is used as the meter read ID.
        CharacteristicType_Id charType = new CharacteristicType_Id("MRID");
        meterId = commomBusinessComp
            .getCaseCharVal(charType.getEntity(),
                toDoCase);

        // Constructing Meter Read Entity
        MeterRead_Id mriD = new MeterRead_Id(meterId);
        // getEntity gives null when no meter read has that ID; then no bill is made and only an
        // error is added.
        if (notNull(mriD.getEntity())) {
            // Only the date part of the read time is kept; it becomes the bill cutoff date.
            Date mrDate = mriD.getEntity().getReadDateTime()
                .getDate();
            // Creating the bill using standard bill generation algorithm
            // required data to create bill
            startChanges();
            billGenData = new BillGenerationData_Impl();
            billGenData.setAccountingDate(sysdate);
            billGenData.setAreEstimatesAllowed(Bool.TRUE);
            billGenData.setHasBillingOption(Bool.TRUE);
            billGenData.setCutoffDate(mrDate);
            // The case must carry an account ID, because its entity is dereferenced here.
            bill = acctId.getEntity()
                .generateAndFreezeBill(billGenData);

            // completing the bill
            BillCompletionInputData billComInputData = null;
            billComInputData = new BillCompletionInputData_Impl();
            // The bill date is the system date at completion time, which can differ from sysdate.
            billComInputData.setBillDate(getSystemDateTime().getDate());
            bill.complete(billComInputData);
            saveChanges();

            // update the to do with bill
            CharacteristicType_Id billCHar = new CharacteristicType_Id(
                "FINALBIL");
            // Records the new bill ID on the case under FINALBIL, adding or updating that
            // characteristic.
            commomBusinessComp.addUpdateCaseCharacteristic(toDoCase,
                billCHar.getEntity(),
                bill.getId().getIdValue());

        } else {
            addError(MessageRepository.invalid("MR ID"));
        }

    }
}
