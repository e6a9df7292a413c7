/*
 * Picks the next status of a to-do case from the binder data of the account's bill cycle. setCase
 * must run before invoke, because invoke reads the account from the stored case. invoke joins the
 * account to CM_BINDER_DETAIL to get the bill cycle and binder type, then reads the latest binder
 * status for that cycle from CM_CHK_PRADT. Type PDCO leads to the PD status parameter, status BLCM
 * leads to the PD-status-not-found parameter, and any other case adds an error. getNextCaseStatus
 * and getShouldAutoTransition return the fields that invoke sets.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.autoTransition.AutoTransitionAlgorithmSpot;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

/**
 * Auto transition algorithm that picks the next case status from the binder type
 * and binder status of the account's bill cycle.
 */
public class CmUpdatePDBinder_Impl extends CmUpdatePDBinder_Gen implements AutoTransitionAlgorithmSpot {
    
    private static final Logger logger = LoggerFactory.getLogger(CmUpdatePDBinder_Impl.class);
    
    ToDoCase todoCase = null;
    Account_Id accId = null;    
    /**
     * Stays null until goToPDStatus or goToPDStatusNotFound assigns it.
     */
    CaseStatus nextPDStatus;
    /**
     * Starts FALSE, so the case does not auto-transition unless one of the two goTo methods sets
     * it to TRUE.
     */
    Bool returnStatus = Bool.FALSE;
    CmCommonBusinessComp_Impl commonBusiness = null;
        /**
        * returns the next case status
        */
    public CaseStatus getNextCaseStatus() {
        return nextPDStatus;
    }
    /**
    * returns the next transition condition
    */
    public String getNextTransCondition() {
            // Always null, because the next state is given as a CaseStatus entity rather than a
            // transition condition.
            return null;
    }
    /**
    * returns the boolean value
    */
    public Bool getShouldAutoTransition() {
        return returnStatus;
    }
    /**
    * set the case object
    */
    public void setCase(ToDoCase toDoCase) {
        this.todoCase = toDoCase;
    }
    /**
    * The invoke method is run when the algorithm is invoked
    */
    public void invoke() {
        commonBusiness = new CmCommonBusinessComp_Impl();
        accId = todoCase.getAccountId();
        logger.info("Account_Id is>>>>>>>>>>>>"+accId);
        String BillCycCode = null;
        String BinderType = null;
        String BinderStatus = null;
        // The join is on the bill cycle code, so if several binder detail rows share the account's
        // cycle, only the first row is read below.
        PreparedStatement prepStmt = createPreparedStatement("SELECT DTL.BILL_CYC_CD,DTL.BINDER_TYPE FROM CI_ACCT ACCT,  CM_BINDER_DETAIL DTL WHERE ACCT.BILL_CYC_CD=DTL.BILL_CYC_CD AND ACCT.ACCT_ID =:accId ");
        prepStmt.bindId("accId", accId);
        logger.info("prepStmt Executed>>>>>>>>>>>>");
        // If no row matches, the bill cycle code, binder type and binder status all stay null, so
        // neither test below matches and the error branch runs.
        if (prepStmt.firstRow()!=null)
        {
            BillCycCode = prepStmt.firstRow().getString("BILL_CYC_CD").trim();
            logger.info("BILL_CYC_CD>>>>>>>>>>>>"+BillCycCode);
            BinderType = prepStmt.firstRow().getString("BINDER_TYPE").trim();
            logger.info("BINDER_TYPE>>>>>>>>>>>>"+BinderType);
            // Sorting by BINDER_INIT_DTTM descending makes firstRow return the status of the most
            // recently initiated binder for the cycle.
            PreparedStatement prepStmt1 = createPreparedStatement("SELECT BINDER_STATUS FROM CM_CHK_PRADT WHERE BILL_CYC_CD=:BillCycCode ORDER BY BINDER_INIT_DTTM DESC");
            prepStmt1.bindString("BillCycCode", BillCycCode, "BILL_CYC_CD");
            if (prepStmt1.firstRow()!=null)
            {
                BinderStatus = prepStmt1.firstRow().getString("BINDER_STATUS").trim();
                logger.info("BINDER_STATUS>>>>>>>>>>>>"+BinderStatus);
            }                        
        }
        // The literal comes first so a null type is simply a mismatch; a PDCO type decides the
        // status without looking at the binder status.
        if ("PDCO".equalsIgnoreCase(BinderType))
        {      
        	logger.info("Enter if Condition for Account is PDCO>>>>>>>>>>>>"+accId);      
            goToPDStatus(this.getPDStatus().trim());
        }
        else 
        {
            logger.info("Checking Else Condition>>>>>>>>>>>>"+BinderStatus);
            // Reached for any non-PDCO type; for example, type XYZ with status "blcm" still
            // matches, because the comparison ignores case.
            if ("BLCM".equalsIgnoreCase(BinderStatus))
            {
            	logger.info("Enter if Condition for Account is other Than PDCO & Check for BLCM>>>>>>>>>>>>"+accId);
            	goToPDStatusNotFound(this.getPDStatusNotFound().trim());
            }
            else
            {
            	// Neither rule matched, so returnStatus stays FALSE and nextPDStatus stays null.
            	addError(MessageRepository.binderStatusBLCM(accId.toString()));
            	logger.info("Error Message>>>>>>>>>>>>"+accId);
            }
        }     
    }
        
    /**
    * Sets the next status to the PD status not found parameter
    */    
    private void goToPDStatusNotFound(String State) {         
        // The id combines the case's current case type with the parameter code, so the target
        // status must be defined on the same case type.
        nextPDStatus = new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(),
                this.getPDStatusNotFound()).getEntity();       
        
        logger.info("Account moved to complete Status>>>>>>>>>>>>"+accId);        
        returnStatus = Bool.TRUE;
    }
    
    /**
    * Sets the next status to the PD status parameter
    */
    private void goToPDStatus(String State) {            
        // Same construction as goToPDStatusNotFound, but it uses the PD status parameter.
        nextPDStatus = new CaseStatus_Id(todoCase.getCaseStatus().fetchIdCaseType().getId(),
            this.getPDStatus()).getEntity();        
        logger.info("Account moved to SelectBinder Status>>>>>>>>>>>>"+accId);        
        returnStatus = Bool.TRUE;
    }
}
