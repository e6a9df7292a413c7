package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.shared.common.ApplicationError;

/**
 * Each perform_ step works on shared data areas reached through getters, so a step's inputs are
 * whatever earlier steps left in those areas.
 */
public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

  /*
   * Check for old accounts in progress
   */
  protected void perform_LA000_CHECK_FOR_OLD_ACCT(){
    
   SOacptnd.SOacptndInData sOacptndInData = this.getSOacptnd().refSOacptndInData();
   // Clears the In data so nothing from an earlier query leaks into the key range.
   sOacptndInData.initialize();
   
   //set up in values for query
   sOacptndInData.refAcctIdLow().setValue(this.getBSAB().refWHlKey().refAcctIdLow());
   // The same account range and in-progress flag are used by the LA200 cursor.
   sOacptndInData.refAcctIdHigh().setValue(this.getBSAB().refWHlKey().refAcctIdHigh());
   sOacptndInData.refDepCtlStgStFlg().setDepCtlStgStInprogress();
   
   // Ok, End and More are all accepted, so finding no in-progress account is not an error here.
   this.getZSQLN().refSqlInfo().refSqlAction().setActionSelect();
   this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSOacptnd().refSqlName());
   this.perform_ZS000_EXEC_SQL();
   
   //check return codes
   if ((this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdOk()) ||
       (this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdEnd()) ||
       (this.getZSQLN().refSqlInfo().refSqlRtncd().isRtncdMore())) {
     //accepted return codes
   } else {
     //unexpected sql error
     this.getZSQLN().refMsgInfo().refErrSection().setValue("LA000 SELECT");
     this.perform_ZZ000_SQL_ERROR();
   }
  }
  
  /*
   * Main sql loop
   */
  protected void perform_LA100_PROCESS_DUP_OLD_ACCT(){
    //set the initial status for the loop
    this.getWFlags().refSTndrstStatusFlg().setSTndrstInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstStatusFlg().isSTndrstNoMore()) {
      //perform select
      this.perform_LA200_SELECT_TNDR_STG_TO_UPDATE();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstStatusFlg().isSTndrstMore()) {
        
        //insert exception for the duplicate old account
        this.perform_JA000_INSERT_EXC_DUP_OLD_ACCT();
      
        //update status for the duplicate old account
        this.perform_KA000_UPDATE_STAT_DUP_OLD_ACCT();
      }
    } 
  }
  
  /*
   * SELECT to get records to update
   */
  protected void perform_LA200_SELECT_TNDR_STG_TO_UPDATE(){
    // The return-code field is fetched once but read after every execution, so each check sees the
    // result of the call just made: open, then fetch, then close.
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = this.getZSQLN().refSqlInfo().refSqlRtncd();
    
    //variable status of sql call
    if (this.getWFlags().refSTndrstStatusFlg().isSTndrstInit()) {
      //populate the In- data areas
      STndrst.STndrstInData sTndrstInData = this.getSTndrst().refSTndrstInData();
      sTndrstInData.initialize();
      
      //set statuses to search on
      sTndrstInData.refPayTndStgStFlg().setPayTndStgStPending();
      //set up in values for query
      sTndrstInData.refAcctIdLow().setValue(this.getBSAB().refWHlKey().refAcctIdLow());
      sTndrstInData.refAcctIdHigh().setValue(this.getBSAB().refWHlKey().refAcctIdHigh());
      sTndrstInData.refDepCtlStgStFlg().setDepCtlStgStInprogress();
      
      //open the cursor
      this.getZSQLN().refSqlInfo().refSqlAction().setActionOpen();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrst().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      // Only a clean open moves the status to More. A failed open reports through ZZ000 and leaves
      // the status at Init, so no fetch follows in this call.
      if (sqlRtncd.isRtncdOk()) {
        this.getWFlags().refSTndrstStatusFlg().setSTndrstMore();
      } else {
        // The section text names the failing step in the SQL error message.
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA200 - SELECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
    
    //check status of more
    if (this.getWFlags().refSTndrstStatusFlg().isSTndrstMore()) {
      STndrst.STndrstOutData sTndrstOutData = this.getSTndrst().refSTndrstOutData();
      // The previous row is cleared before each fetch.
      sTndrstOutData.initialize();
      
      //fetch more data
      this.getZSQLN().refSqlInfo().refSqlAction().setActionFetch();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrst().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        //we have data
      } else {
        // End is the normal way out. The status becomes NoMore, and the close below runs in this
        // same call, so the cursor is already closed when the LA100 loop stops.
        if (sqlRtncd.isRtncdEnd()) {
          //no more data
          this.getWFlags().refSTndrstStatusFlg().setSTndrstNoMore();
        } else {
          //oh dear, an sql error
          this.getZSQLN().refMsgInfo().refErrSection().setValue("LA200 - FETCH");
          this.perform_ZZ000_SQL_ERROR();
        }
      }
    }
      
    //status to disconnect cursor
    if (this.getWFlags().refSTndrstStatusFlg().isSTndrstNoMore()) {
      // Closing is reached only after End, and a failed close is reported as its own section.
      this.getZSQLN().refSqlInfo().refSqlAction().setActionClose();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrst().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA200 - DISCONNECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
  }
  
  /*
   * SELECT to get characteristics for updating
   */
  protected void perform_LA300_GET_NEXT_TNDRSTCH(){
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = this.getZSQLN().refSqlInfo().refSqlRtncd();
    
    //variable status of sql call
    if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchInit()) {
      //populate the In- data areas
      STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
      
      // In data is not initialized here. The caller has already cleared it and set the
      // characteristic entity flag, and only the four external keys of the current main row are
      // overlaid, so that flag survives.
      SMain.SMainOutData sMainOutData = this.getSMain().refSMainOutData();
      sTndrstchInData.refExtSourceId().setValue(sMainOutData.refExtSourceId());
      sTndrstchInData.refExtTransmitIdVc().refValue().setValue(sMainOutData.refExtTransmitId());
      sTndrstchInData.refExtBatchId().setValue(sMainOutData.refExtBatchId());
      sTndrstchInData.refExtReferenceId().setValue(sMainOutData.refExtReferenceId());
      
      //open the cursor
      this.getZSQLN().refSqlInfo().refSqlAction().setActionOpen();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrstch().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        this.getWFlags().refSTndrstchStatusFlg().setSTndrstchMore();
      } else {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA300 - SELECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
    
    //check status of more
    if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
      STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
      // The previous row is cleared before each fetch.
      sTndrstchOutData.initialize();
      
      //fetch more data
      this.getZSQLN().refSqlInfo().refSqlAction().setActionFetch();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrstch().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
    
      if (sqlRtncd.isRtncdOk()) {
        //we have data
      } else {
        if (sqlRtncd.isRtncdEnd()) {
          //no more data
          this.getWFlags().refSTndrstchStatusFlg().setSTndrstchNoMore();
        } else {
          //oh dear, an sql error
          this.getZSQLN().refMsgInfo().refErrSection().setValue("LA300 - FETCH");
          this.perform_ZZ000_SQL_ERROR();
        }
      }
    }
    
    //status to disconnect cursor
    if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      // Closing is reached only after End, and a failed close is reported as its own section.
      this.getZSQLN().refSqlInfo().refSqlAction().setActionClose();
      this.getZSQLN().refSqlInfo().refSqlName().setValue(this.getSTndrstch().refSqlName());
      //exec sql statement
      this.perform_ZS000_EXEC_SQL();
      if (!sqlRtncd.isRtncdOk()) {
        this.getZSQLN().refMsgInfo().refErrSection().setValue("LA300 - DISCONNECT");
        this.perform_ZZ000_SQL_ERROR();
      }
    }
  }
  
  /*
   * SQL and processing for PEVT 
   */
  protected void perform_LA400_PROCESS_PEVT_CHAR(){
    //initialize the SQL row with parameters
    STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
    // Clearing the In data removes the previous entity flag. The status must then return to Init,
    // because the last loop left it at NoMore, and LA300 opens a new cursor only from Init.
    sTndrstchInData.initialize();
    sTndrstchInData.refPayCharEntFlg().setPuplPevtChar();
    
    //set the initial status for the loop
    this.getWFlags().refSTndrstchStatusFlg().setSTndrstchInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      //perform select
      this.perform_LA300_GET_NEXT_TNDRSTCH();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
        // Only after a fetched row are its fields moved into the BO area by matching names and the
        // BO invoked. The call that ends the cursor invokes nothing.
        STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
        
        //map results to PEVT
        sTndrstchOutData.moveCorresponding(null, this.getPPECT(), null);
        
        //call the pevt bo
        this.perform_QA000_MAINT_PEVT_CHAR();
      }
    } 
  }
  
  /*
   * SQL and processing for pay tender 
   */
  protected void perform_LA500_PROCESS_PTNDR_CHAR(){
    //initialize the SQL row with parameters
    STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
    // Same cursor as the PEVT pass, opened afresh for the pay tender entity flag.
    sTndrstchInData.initialize();
    sTndrstchInData.refPayCharEntFlg().setPuplPtdrChar();
    
    //set the initial status for the loop
    this.getWFlags().refSTndrstchStatusFlg().setSTndrstchInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      //perform select
      this.perform_LA300_GET_NEXT_TNDRSTCH();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
        STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
        
        //map results to pay tender
        sTndrstchOutData.moveCorresponding(null, this.getPTNCT(), null);
        
        //call the pay tender bo
        this.perform_QA010_MAINT_PTNDR_CHAR();
      }
    } 
  }
  
  /*
   * SQL and processing for payment 
   */
  protected void perform_LA600_PROCESS_PYMT_CHAR(){
    //initialize the SQL row with parameters
    STndrstch.STndrstchInData sTndrstchInData = this.getSTndrstch().refSTndrstchInData();
    // Same cursor as the PEVT pass, opened afresh for the payment entity flag.
    sTndrstchInData.initialize();
    sTndrstchInData.refPayCharEntFlg().setPuplPayChar();
    
    //set the initial status for the loop
    this.getWFlags().refSTndrstchStatusFlg().setSTndrstchInit();
    
    //loop around till we have no more fetches
    while (!this.getWFlags().refSTndrstchStatusFlg().isSTndrstchNoMore()) {
      //perform select
      this.perform_LA300_GET_NEXT_TNDRSTCH();
      
      //check returned data, any fetched data
      if (this.getWFlags().refSTndrstchStatusFlg().isSTndrstchMore()) {
        STndrstch.STndrstchOutData sTndrstchOutData = this.getSTndrstch().refSTndrstchOutData();
        
        //map results to payment
        sTndrstchOutData.moveCorresponding(null, this.getPPYCT(), null);
        
        //call the payment bo
        this.perform_QA020_MAINT_PYMT_CHAR();
      }
    } 
  }
  
  /*
   * Convert parameter to number
   */
  protected void perform_PA000_CONVERT_PARM_TO_NUMBER(){
    ApplicationError exc;
    
    try {
      com.norritec.ccb.domain.common.common.ProgramCIPZNUMN.invoke(this.getStandardParameters(), this.getZNUMN());
    }
    catch (ApplicationError caughtException) {
      exc = caughtException;
      this.processError(exc);
      
      // Log and exit only when the switch is No. Otherwise the error has gone through processError
      // and control returns to the caller.
      if (this.getWWrk().refFromGetRunParmSw().isSwNo()) {
        this.perform_ZM000_LOG_MESSAGE();
        
        this.perform_ZZ999_EXIT_PROGRAM();
      }
    }
  }
  
  /*
   * Invoke PEVT BO
   */
  protected void perform_QA000_MAINT_PEVT_CHAR(){
    com.norritec.ccb.domain.payment.paymentEvent.entity.ProgramCIPPPECR.invoke(this.getStandardParameters(), this.getPPECR(), 
      this.getPPECT());
  }
  
  /*
   * Invoke pay tender BO
   */
  protected void perform_QA010_MAINT_PTNDR_CHAR(){
    com.norritec.ccb.domain.payment.paymentEvent.entity.ProgramCIPPTNCR.invoke(this.getStandardParameters(), this.getPTNCR(), 
      this.getPTNCT());
  }
  
  /*
   * Invoke payment BO
   */
  protected void perform_QA020_MAINT_PYMT_CHAR(){
    com.norritec.ccb.domain.payment.payment.entity.ProgramCIPPPYCR.invoke(this.getStandardParameters(), this.getPPYCR(), 
      this.getPPYCT());
  }
  
  /*
   * Get message, log and clear it when severe
   */
  protected void perform_XA120_MESSAGE_GET(){

    try {
      com.norritec.ccb.domain.common.common.ProgramCIPZMSGG.invoke(this.getStandardParameters(), this.getZMSGG());
    }
    catch (ApplicationError caughtException) {
      // The failure is passed to processError and not rethrown, so the severity check below still
      // runs.
      ApplicationError exc;
      exc = caughtException;
      this.processError(exc);
    }

    // Logging and clearing need both an error status and severe severity. Any other message is
    // left in place.
    if (this.getZSTAT().refProgramStatus().isStatusError() && 
        this.getZMSGN().refMessageSeverity().isSeveritySevere()) {
      this.perform_ZM000_LOG_MESSAGE();
      
      this.perform_ZM100_CLEAR_MESSAGE();
    }
  }  
  
}
