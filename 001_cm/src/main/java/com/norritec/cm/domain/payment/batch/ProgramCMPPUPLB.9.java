package com.norritec.cm.domain.payment.batch;

import com.norritec.base.api.program.AbstractLoggingProgram;
import com.norritec.base.api.program.BatchProgramCrsCls;
import com.norritec.base.api.program.ProgramStringLen;
import com.norritec.base.api.program.types.ArrayField;
import com.norritec.base.api.program.types.NumberField;
import com.norritec.base.api.program.types.StringField;
import com.norritec.base.domain.common.data.FieldCICZMSX8;
import com.norritec.base.domain.common.data.FieldCICZRMA8;
import com.norritec.base.domain.common.data.FieldCICZXST8;
import com.norritec.base.domain.common.data.RecordCICZBTPNFragment;
import com.norritec.base.domain.common.data.RecordCICZFBRNFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGGFragment;
import com.norritec.base.domain.common.data.RecordCICZMSGNFragment;
import com.norritec.base.domain.common.data.RecordCICZSCDIFragment;
import com.norritec.base.domain.common.data.RecordCICZSQLNFragment;
import com.norritec.base.domain.common.data.RecordCICZSTATFragment;
import com.norritec.ccb.domain.payment.common.ProgramCIPPUPFN;
import com.norritec.ccb.domain.payment.data.FieldCICPPTS8;
import com.norritec.ccb.domain.payment.data.FieldCICPSTA8;
import com.norritec.ccb.domain.payment.payment.entity.ProgramCIPPPAYR;
import com.norritec.ccb.domain.payment.payment.entity.ProgramCIPPSEGR;
import com.norritec.shared.common.ApplicationError;

public abstract class ProgramCMPPUPLB extends AbstractLoggingProgram implements ProgramStringLen, BatchProgramCrsCls {

  /**
   * Records an exception row for the current staging record. It copies the external IDs from SMain
   * and the message from ZMSGN, then adds the expanded text from XA120. A failed insert, including
   * a duplicate, goes to ZZ000.
   */
  protected void perform_GC600_CREATE_EXCP_SUP() {
    IExcp.IExcpInData iExcpInData = getIExcp().refIExcpInData();
    SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();

    iExcpInData.initialize();
    StringField extSourceIdOfIExcp = iExcpInData.refExtSourceId();
    StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
    extSourceIdOfIExcp.setValue(extSourceIdOfSMain);
    StringField extTransmitIdOfIExcp = iExcpInData.refExtTransmitIdVc().refValue();
    StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
    extTransmitIdOfIExcp.setValue(extTransmitIdOfSMain);
    StringField extBatchIdOfIExcp = iExcpInData.refExtBatchId();
    StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
    extBatchIdOfIExcp.setValue(extBatchIdOfSMain);
    StringField extReferenceIdOfIExcp = iExcpInData.refExtReferenceId();
    StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
    extReferenceIdOfIExcp.setValue(extReferenceIdOfSMain);

    // Grab the parms from zmsgn.
    RecordCICZMSGNFragment.ParmGroup parmGroup = getZMSGN().refParmGroup();
    ArrayField<RecordCICZMSGNFragment.ParmGroup.ParmColl> parmColl = parmGroup.refParmColl();
    StringField messageParm1 = iExcpInData.refMessageParm1Vc().refValue();
    // All nine message parameters are copied whatever the ZMSGN parm count says, so the exception
    // row keeps every slot. The loop below copies only the counted ones for the message lookup.
    messageParm1.setValue(parmColl.get(1).refMessageParm());

    StringField messageParm2 = iExcpInData.refMessageParm2Vc().refValue();
    messageParm2.setValue(parmColl.get(2).refMessageParm());

    StringField messageParm3 = iExcpInData.refMessageParm3Vc().refValue();
    messageParm3.setValue(parmColl.get(3).refMessageParm());

    StringField messageParm4 = iExcpInData.refMessageParm4Vc().refValue();
    messageParm4.setValue(parmColl.get(4).refMessageParm());

    StringField messageParm5 = iExcpInData.refMessageParm5Vc().refValue();
    messageParm5.setValue(parmColl.get(5).refMessageParm());

    StringField messageParm6 = iExcpInData.refMessageParm6Vc().refValue();
    messageParm6.setValue(parmColl.get(6).refMessageParm());

    StringField messageParm7 = iExcpInData.refMessageParm7Vc().refValue();
    messageParm7.setValue(parmColl.get(7).refMessageParm());

    StringField messageParm8 = iExcpInData.refMessageParm8Vc().refValue();
    messageParm8.setValue(parmColl.get(8).refMessageParm());

    StringField messageParm9 = iExcpInData.refMessageParm9Vc().refValue();
    messageParm9.setValue(parmColl.get(9).refMessageParm());

    NumberField messageCatNbrOfIExcp = iExcpInData.refMessageCatNbr();
    NumberField messageCatNbrOfZmsgn = getZMSGN().refMessageCatNbr();
    messageCatNbrOfIExcp.setValue(messageCatNbrOfZmsgn);
    FieldCICZMSX8 messageNbrOfZmsgn = getZMSGN().refMessageNbr(); 
    NumberField messageNbrOfIExcp = iExcpInData.refMessageNbr();
    messageNbrOfIExcp.setValue(messageNbrOfZmsgn);   
    
    StringField userIdOfIExcp = iExcpInData.refUserId();
    StringField userIdOfZstat = getZSTAT().refUserId();
    userIdOfIExcp.setValue(userIdOfZstat);   
    StringField callSeqOfIExcp = iExcpInData.refCallSeqVc().refValue();
    StringField callSeqOfZstat = getZSTAT().refMessageArea().refCallSeq();
    callSeqOfIExcp.setValue(callSeqOfZstat);  

	  RecordCICZSTATFragment.ProcessDttm processDttm = getZSTAT().refProcessDttm();
    StringField creDttm = iExcpInData.refCreDttm(); 
    // The process timestamp is copied raw, so the exception row carries the same creation time as
    // ZSTAT.
    creDttm.setRaw(processDttm);	  
    
    NumberField messageCatNbrOfZmsgg = getZMSGG().refMessageCatNbr();
    messageCatNbrOfZmsgg.setValue(messageCatNbrOfZmsgn);
    NumberField messageNbrOfZmsgg = getZMSGG().refMessageNbr();
    messageNbrOfZmsgg.setValue(messageNbrOfZmsgn);


    NumberField parmCountOfZmsgg = getZMSGG().refParmCount();
    NumberField parmCountOfZmsgn = parmGroup.refParmCount(); 
    parmCountOfZmsgg.setValue(parmCountOfZmsgn);
    
    NumberField messageParmLoop = getWWrk().refMessageParmLoop();
    messageParmLoop.setValue(1L);
    
    // Only slots 1 through the ZMSGN parm count are copied into ZMSGG. When the count is zero the
    // loop never runs and ZMSGG gets no parameters, so the expanded text has none filled in.
    while ( !messageParmLoop.greaterThan(parmCountOfZmsgn)){
    	ArrayField<RecordCICZMSGGFragment.MessageParmColl> messageParmColl = getZMSGG().refMessageParmColl();
    	messageParmColl.get(messageParmLoop).refMessageParm().setValue(parmColl.get(messageParmLoop).refMessageParm());
    	messageParmLoop.increment();
    }
    
    
    // The program status is set to OK and the message severity cleared before XA120 runs. Both
    // must be reset before that call, not after it.
    RecordCICZSTATFragment.ProgramStatusStringField programStatus = getZSTAT().refProgramStatus();
    programStatus.setStatusOk();

    RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
    messageSeverity.initialize();

    perform_XA120_MESSAGE_GET();

    StringField expMsgOfIExcp = iExcpInData.refExpMsgVc().refValue();
    StringField expMsgOfZmsgg = getZMSGG().refExpMsg();
    expMsgOfIExcp.setValue(expMsgOfZmsgg);

    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionInsert();

    StringField sqlNameOfIExcp = getIExcp().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfIExcp);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

    // Any return code other than OK is treated as an SQL error, labelled with this section name.
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("GC600 - INSERT");
      perform_ZZ000_SQL_ERROR();
    }

  }

  /**
   * Sets the staging row that matches the SMain external IDs to the error status. Any return code
   * other than OK is an SQL error.
   */
  protected void perform_GC700_STATUS_ERROR_SUP() {
    UEstg.UEstgInData uEstgInData = getUEstg().refUEstgInData();
    uEstgInData.initialize();

    SMain.SMainOutData sMainOutData = getSMain().refSMainOutData();
    StringField extSourceIdOfSMain = sMainOutData.refExtSourceId();
    StringField extSourceIdOfUEstg = uEstgInData.refExtSourceId();
    extSourceIdOfUEstg.setValue(extSourceIdOfSMain);
    
    StringField extTransmitIdOfSMain = sMainOutData.refExtTransmitId();
    StringField extTransmitIdOfUEstg = uEstgInData.refExtTransmitIdVc().refValue();
    extTransmitIdOfUEstg.setValue(extTransmitIdOfSMain);
    
    StringField extBatchIdOfSMain = sMainOutData.refExtBatchId();
    StringField extBatchIdOfUEstg = uEstgInData.refExtBatchId();
    extBatchIdOfUEstg.setValue(extBatchIdOfSMain);
    
    StringField extReferenceIdOfSMain = sMainOutData.refExtReferenceId();
    StringField extReferenceIdOfUEstg = uEstgInData.refExtReferenceId();
    extReferenceIdOfUEstg.setValue(extReferenceIdOfSMain);
    
    FieldCICPPTS8 payTndStgStFlg = uEstgInData.refPayTndStgStFlg();
    payTndStgStFlg.setPayTndStgStError();
    
    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
    sqlAction.setActionUpdate();
    StringField sqlNameOfUEstg = getUEstg().refSqlName();
    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
    sqlNameOfZsqln.setValue(sqlNameOfUEstg);
    perform_ZS000_EXEC_SQL();
    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();
    if (!sqlRtncd.isRtncdOk()) {
      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
      errSection.setValue("GC700 - UPDATE");
      perform_ZZ000_SQL_ERROR();      
    }  
  }


  /**
   * Posts the whole payment to the suspense SA. It adds one segment for the full payment amount in
   * the work-area currency, then sets the payment itself to freezable.
   */
  protected void perform_GC800_MANUAL_DIST_SUSPENSE_ACCT() {

    getPSEGT().initialize();
    getPSEGR().initialize();

    StringField payIdOfPpaya = getPPAYA().refOutputWrk().refPayId();
    StringField payIdOfPsegt = getPSEGT().refPayId();
    payIdOfPsegt.setValue(payIdOfPpaya);

    WWrk.TempData tempData = getWWrk().refTempData();
    StringField saId = getPSEGT().refSaId();
    StringField suspenseSaId = tempData.refSuspenseSaId();
    saId.setValue(suspenseSaId);
    // The segment amount is the full input payment amount, so the single segment covers the whole
    // payment.
    NumberField paySegAmt = getPSEGT().refPaySegAmt();
    NumberField payAmt = getPPAYA().refInputWrk().refPayAmt();
    paySegAmt.setValue(payAmt);
    StringField currencyCdOfPsegt = getPSEGT().refCurrencyCd();
    StringField currencyCdOfWWrk = tempData.refCurrencyCd();
    currencyCdOfPsegt.setValue(currencyCdOfWWrk);
    FieldCICZRMA8 rowActionFlgOfPsegr = getPSEGR().refRowActionFlg();
    // Add-only: the suspense segment is always inserted as a new row.
    rowActionFlgOfPsegr.setRowActionAddOnly();
    perform_GC810_PAY_SEG_ROW_MAINT();	
    
    getPPAYR().initialize();
    getPPAYT().initialize();

    StringField payIdOfPpayt = getPPAYT().refPayId();
    payIdOfPpayt.setValue(payIdOfPpaya);

    // The payment must already exist. It is read first and then changed through the same
    // PPAYR/PPAYT areas, with only the status flag set between the two calls.
    FieldCICZXST8 mustExistSw = getPPAYR().refMustExistSw();
    mustExistSw.setMustExistYes();
    FieldCICZRMA8 rowActionFlgOfPpayr = getPPAYR().refRowActionFlg();
    rowActionFlgOfPpayr.setRowActionRead();
    perform_GC820_PAY_ROW_MAINT();
    
    // PPAYT is not reinitialised between the read and the change, so the change uses whatever the
    // read left in it.
    rowActionFlgOfPpayr.setRowActionChangeOnly();
    FieldCICPSTA8 payStatusFlg = getPPAYT().refPayStatusFlg();
    payStatusFlg.setPayStatusFreezable();
    perform_GC820_PAY_ROW_MAINT(); 

  }

  /**
   * An ApplicationError from the segment row maintenance is passed to processError, and control
   * returns to the caller.
   */
  protected void perform_GC810_PAY_SEG_ROW_MAINT() {

    try {
      ProgramCIPPSEGR.invoke(getStandardParameters(), getPSEGR(), getPSEGT());
    } catch (ApplicationError exc) {
      processError(exc);
    }  
  }

  /**
   * An ApplicationError from the payment row maintenance is passed to processError, and control
   * returns to the caller.
   */
  protected void perform_GC820_PAY_ROW_MAINT() {

    try {
      ProgramCIPPPAYR.invoke(getStandardParameters(), getPPAYR(), getPPAYT());
    } catch (ApplicationError exc) {
      processError(exc);
    }  
  }
  
  /**
   * A failure here is not recoverable. After processError it logs a severe message and ends the
   * program through ZZ999.
   */
  protected void perform_HA000_COMPLETE_CONTROL_RECORDS() {

    // HA000 Complete payment controls

    try {
      ProgramCIPPUPFN.invoke (getStandardParameters());
    } catch (ApplicationError exc) {
      processError (exc);

      // Log a severe message and terminate the program now
      RecordCICZMSGNFragment.MessageSeverityStringField messageSeverity = getZMSGN().refMessageSeverity();
      messageSeverity.setSeveritySevere();
      perform_ZM000_LOG_MESSAGE();	
      perform_ZZ999_EXIT_PROGRAM();

    }
  }

  /**
   * Ends the batch thread with the default message set. The thread number and thread count become
   * message parameters 1 and 2.
   */
  public void perform_IA000_END_BATCH_RUN() {
    getZFBRN().initialize();
 
    RecordCICZBTPNFragment.OutputWrk outputWrk = getZBTPN().refOutputWrk();
    RecordCICZFBRNFragment.InputWrk inputWrk = getZFBRN().refInputWrk();
    RecordCICZFBRNFragment.InputWrk.RunStatusMsgsetNumberField runStatusMsgset = inputWrk.refRunStatusMsgset();
    runStatusMsgset.setMsgsetDefault();
    RecordCICZFBRNFragment.InputWrk.RunStatusMsgidNumberField runStatusMsgid = inputWrk.refRunStatusMsgid();
    runStatusMsgid.setFbrnEndOfThread();
    NumberField batchThreadNbr = outputWrk.refBatchThreadNbr();
    StringField messageParm1 = inputWrk.refMessageParm1();
    messageParm1.setValue(batchThreadNbr);
    NumberField batchThreadCnt = outputWrk.refBatchThreadCnt();
    StringField messageParm2 = inputWrk.refMessageParm2();
    messageParm2.setValue(batchThreadCnt);

    perform_ZB400_END_BATCH_RUN_THREAD();
  }
  
  /**
   * Records an exception for a tender staging row flagged as a duplicate old account. The IDs come
   * from STndrst and the message category from WLit.
   */
  protected void perform_JA000_INSERT_EXC_DUP_OLD_ACCT() {
	  ITndrexc.ITndrexcInData iTndrexcInData = getITndrexc().refITndrexcInData();
	  STndrst.STndrstOutData sTndrstOutData = getSTndrst().refSTndrstOutData();
      iTndrexcInData.initialize();
	
      StringField extSourceIdOfITndrexc = iTndrexcInData.refExtSourceId();
	  StringField extSourceIdOfSTndrst = sTndrstOutData.refExtSourceId();
	  extSourceIdOfITndrexc.setValue(extSourceIdOfSTndrst);
	    
	  StringField extTransmitIdOfITndrexc = iTndrexcInData.refExtTransmitIdVc().refValue();
	  StringField extTransmitIdOfSTndrst = sTndrstOutData.refExtTransmitId();
	  extTransmitIdOfITndrexc.setValue(extTransmitIdOfSTndrst);
	    
	  StringField extBatchIdOfITndrexc = iTndrexcInData.refExtBatchId();
	  StringField extBatchIdOfSTndrst = sTndrstOutData.refExtBatchId();
	  extBatchIdOfITndrexc.setValue(extBatchIdOfSTndrst);
	    
	  StringField extReferenceIdOfITndrexc = iTndrexcInData.refExtReferenceId();
	  StringField extReferenceIdOfSTndrst = sTndrstOutData.refExtReferenceId();
	  extReferenceIdOfITndrexc.setValue(extReferenceIdOfSTndrst);
	    
	  NumberField messageCatNbrOfITndrexc = iTndrexcInData.refMessageCatNbr();
	  NumberField messageCatNbrOfWLit = getWLit().refMessageCatNbr();
	  messageCatNbrOfITndrexc.setValue(messageCatNbrOfWLit);
	  // The exception row and the message lookup each get their own setter call (Tdr1, Tdr2). Each
	  // call comes directly before the ZMSGN message number is copied, so keep that order.
	  getSubSystemMessageNumber().setUplbDupOldAccIdTdr1();
	  FieldCICZMSX8 messageNbrOfZmsgn = getZMSGN().refMessageNbr(); 
	  NumberField messageNbrOfITndrexc = iTndrexcInData.refMessageNbr();
	  messageNbrOfITndrexc.setValue(messageNbrOfZmsgn);   
	    
	  StringField userIdOfITndrexc = iTndrexcInData.refUserId();
	  StringField userIdOfZstat = getZSTAT().refUserId();
	  userIdOfITndrexc.setValue(userIdOfZstat);   
	  StringField callSeqOfITndrexc = iTndrexcInData.refCallSeqVc().refValue();
	  StringField callSeqOfZstat = getZSTAT().refMessageArea().refCallSeq();
	  callSeqOfITndrexc.setValue(callSeqOfZstat);  

	  RecordCICZSTATFragment.ProcessDttm processDttm = getZSTAT().refProcessDttm();
	  StringField creDttm = iTndrexcInData.refCreDttm(); 
	  creDttm.setRaw(processDttm); 
	    
	  NumberField messageCatNbrOfZmsgg = getZMSGG().refMessageCatNbr();
	  messageCatNbrOfZmsgg.setValue(messageCatNbrOfWLit);
	  getSubSystemMessageNumber().setUplbDupOldAccIdTdr2();
	  NumberField messageNbrOfZmsgg = getZMSGG().refMessageNbr();
	  messageNbrOfZmsgg.setValue(messageNbrOfZmsgn);
	  NumberField parmCount = getZMSGG().refParmCount();
	  // A zero parm count means the duplicate-old-account message is looked up with no parameters.
	  // The reference and customer IDs are stored in slots 4 and 5 of the row instead.
	  parmCount.setToZero();
	    
	  perform_XA120_MESSAGE_GET();
	  StringField expMsgOfITndrexc = iTndrexcInData.refExpMsgVc().refValue();
	  StringField expMsgOfZmsgg = getZMSGG().refExpMsg();
	  expMsgOfITndrexc.setValue(expMsgOfZmsgg);
	  
	  /* Copying External Reference ID into Varchar Field 4 */
	  StringField messageParm4 = iTndrexcInData.refMessageParm4Vc().refValue();
	  // Slot 4 takes the same external reference ID already copied into the row's reference field.
	  messageParm4.setValue(extReferenceIdOfSTndrst);
	  
	  /* Copying Customer ID into Varchar Field 5 */
	  StringField custId = sTndrstOutData.refCustId();
	  StringField messageParm5 = iTndrexcInData.refMessageParm5Vc().refValue();
	  messageParm5.setValue(custId);
	  	  
	  RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
	  RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
	  sqlAction.setActionInsert();

	  StringField sqlNameOfITndrexc = getITndrexc().refSqlName();
	  StringField sqlNameOfZsqln = sqlInfo.refSqlName();
	  sqlNameOfZsqln.setValue(sqlNameOfITndrexc);
	  perform_ZS000_EXEC_SQL();
	  RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

	  // Unlike the other statements in this class, an End return code is accepted here as well as
	  // OK. Only other codes go to the SQL error path.
	  if (!sqlRtncd.isRtncdOk() && !sqlRtncd.isRtncdEnd()) {
	      StringField errSection = getZSQLN().refMsgInfo().refErrSection();
	      errSection.setValue("JA000 - INSERT");
	      perform_ZZ000_SQL_ERROR();
	    }	  
  }
  
  /**
   * Sets the STndrst tender staging row to error status after the duplicate-old-account exception.
   * Only an OK return code is accepted.
   */
  protected void perform_KA000_UPDATE_STAT_DUP_OLD_ACCT() {
	    STndrst.STndrstOutData sTndrstOutData = getSTndrst().refSTndrstOutData();
	    UTndrst.UTndrstInData uTndrstInData = getUTndrst().refUTndrstInData();
	    uTndrstInData.initialize();	

	    FieldCICPPTS8 payTndStgStFlg = uTndrstInData.refPayTndStgStFlg();
	    payTndStgStFlg.setPayTndStgStError();
		    
		StringField extSourceIdOfSTndrst = sTndrstOutData.refExtSourceId();
		StringField extSourceIdOfUTndrst = uTndrstInData.refExtSourceId();
		extSourceIdOfUTndrst.setValue(extSourceIdOfSTndrst); 
		    	      
	    StringField extTransmitIdOfSTndrst = sTndrstOutData.refExtTransmitId();
	    StringField extTransmitIdOfUTndrst = uTndrstInData.refExtTransmitIdVc().refValue();
	    extTransmitIdOfUTndrst.setValue(extTransmitIdOfSTndrst);
	    	    
	    StringField extBatchIdOfSTndrst = sTndrstOutData.refExtBatchId();
	    StringField extBatchIdOfUTndrst = uTndrstInData.refExtBatchId();
	    extBatchIdOfUTndrst.setValue(extBatchIdOfSTndrst);
	    	    
	    StringField extReferenceIdOfSTndrst = sTndrstOutData.refExtReferenceId();
	    StringField extReferenceIdOfUTndrst = uTndrstInData.refExtReferenceId();
	    extReferenceIdOfUTndrst.setValue(extReferenceIdOfSTndrst);
	    	    
	    RecordCICZSQLNFragment.SqlInfo sqlInfo = getZSQLN().refSqlInfo();
	    RecordCICZSQLNFragment.SqlInfo.SqlActionStringField sqlAction = sqlInfo.refSqlAction();
	    sqlAction.setActionUpdate();

	    StringField sqlNameOfUTndrst = getUTndrst().refSqlName();
	    StringField sqlNameOfZsqln = sqlInfo.refSqlName();
	    sqlNameOfZsqln.setValue(sqlNameOfUTndrst);
	    perform_ZS000_EXEC_SQL();
	    RecordCICZSCDIFragment.SqlRtncdNumberField sqlRtncd = sqlInfo.refSqlRtncd();

	    if (!sqlRtncd.isRtncdOk()) {
	        StringField errSection = getZSQLN().refMsgInfo().refErrSection();
	        errSection.setValue("KA000 - UPDATE");
	        perform_ZZ000_SQL_ERROR();
	      }	            
 }
}
