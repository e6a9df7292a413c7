/*
 * Reads every CM_UNPOST_PAY row whose STATUS is 'P', builds one work unit per row, and has the
 * worker send that row's values to the CM_EXTPAY business service. The job side and the worker
 * side share no state: the row's columns travel as strings inside the unit's primary id. The
 * instance fields below are scratch buffers that getJobWork overwrites for each row. The worker
 * then updates the same row to STATUS 'C' with the service's Response, or to 'E' with the error
 * message text.
 */
package com.norritec.cm.domain.batch;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.batch.CommitEveryUnitStrategy;
import com.norritec.base.api.batch.JobWork;
import com.norritec.base.api.batch.RunAbortedException;
import com.norritec.base.api.batch.ThreadAbortedException;
import com.norritec.base.api.batch.ThreadExecutionStrategy;
import com.norritec.base.api.batch.ThreadWorkUnit;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.businessService.BusinessServiceInstance;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Id;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;

public class CmExternalPayUploadBatch extends CmExternalPayUploadBatch_Gen {
	private final static Logger logger = LoggerFactory.getLogger(CmExternalPayUploadBatch.class);
	private static final String DATEFORMATTER = "dd-MM-yyyy";
	String externalSourceId="";
	String externalTransmitId="";
	String transmitDT="";
	/**
	 * Despite its name, this holds only the current row's TENDER_AMT. It is reassigned for each
	 * row, never summed.
	 */
	BigDecimal totTenderControlAmount = BigDecimal.ZERO;
	String externalBatchId="";
	String externalReferenceId="";
	Date accountingDate=null;
	String strTenderType="";
	String accountId="";
	String MICRId="";
	String name="";
	String checkNumber="";
	String matchTypCode="";
	Date createdate=null;

	public JobWork getJobWork() {
	// Only rows with STATUS 'P' are selected. The worker sets each processed row to 'C' or 'E', so
	// a later run does not pick those rows up again.
	PreparedStatement preparedstatement=createPreparedStatement("select EXT_SOURCE_ID,EXT_TRANSMIT_ID,EXT_BATCH_ID,EXT_REFERENCE_ID,TRANSMIT_DT,ACCOUNTING_DT,TENDER_AMT,TENDER_TYPE_CD,CUST_ID,MICR_ID,NAME1,CHECK_NBR,MATCH_TYPE_CD  from CM_UNPOST_PAY where STATUS='P'" );
	List<SQLResultRow> list=preparedstatement.list();
	logger.info("size of list"+preparedstatement.list().size());
	List<ThreadWorkUnit> threadWorkUnitList = new ArrayList<>();
	CmExternalPayUploadBatch_Id cmExternalPayUploadBatch_Id=null;
	ThreadWorkUnit threadWorkUnit =null;
	if(notNull(list)){
		for(SQLResultRow row:list){
			// The reset stops a value leaking from one row to the next. For example, if row 2 has
			// a null CHECK_NBR, checkNumber becomes "" rather than row 1's check number.
			externalSourceId = externalTransmitId = externalBatchId = externalReferenceId = strTenderType = accountId = MICRId = name = checkNumber = matchTypCode = transmitDT = "";
			if(!StringUtilities.isEmptyOrNull(row.getString("EXT_SOURCE_ID")))
				externalSourceId=row.getString("EXT_SOURCE_ID");
			if(!StringUtilities.isEmptyOrNull(row.getString("EXT_TRANSMIT_ID")))	
			 externalTransmitId=row.getString("EXT_TRANSMIT_ID");
			if(!StringUtilities.isEmptyOrNull(row.getString("EXT_BATCH_ID")))
			 externalBatchId=row.getString("EXT_BATCH_ID");
			if(!StringUtilities.isEmptyOrNull(row.getString("EXT_REFERENCE_ID")))
			 externalReferenceId=row.getString("EXT_REFERENCE_ID");
			if(!StringUtilities.isEmptyOrNull(row.getString("TENDER_TYPE_CD")))
			strTenderType=row.getString("TENDER_TYPE_CD");
			if(!StringUtilities.isEmptyOrNull(row.getString("CUST_ID")))
			accountId=row.getString("CUST_ID");
			if(!StringUtilities.isEmptyOrNull(row.getString("MICR_ID")))
			MICRId=row.getString("MICR_ID");
			if(!StringUtilities.isEmptyOrNull(row.getString("NAME1")))
			name=row.getString("NAME1");
			if(!StringUtilities.isEmptyOrNull(row.getString("CHECK_NBR")))
			checkNumber=row.getString("CHECK_NBR");
			if(!StringUtilities.isEmptyOrNull(row.getString("MATCH_TYPE_CD")))
			matchTypCode=row.getString("MATCH_TYPE_CD");
			if(!StringUtilities.isEmptyOrNull(row.getString("TRANSMIT_DT")))
			transmitDT=row.getString("TRANSMIT_DT");
			accountingDate=row.getDate("ACCOUNTING_DT");
			totTenderControlAmount=row.getBigDecimal("TENDER_AMT");
			logger.info("externalSourceId>>" +externalSourceId);
			logger.info("externalTransmitId>>" +externalTransmitId);
			logger.info("externalBatchId>>" +externalBatchId);
			logger.info("externalReferenceId>>" +externalReferenceId);
			logger.info("strTenderType>>" +strTenderType);
			logger.info("accountId>>" +accountId);
			logger.info("MICRId>>" +MICRId);
			logger.info("name>>" +name);
			logger.info("checkNumber>>" +checkNumber);
			logger.info("matchTypCode>>" +matchTypCode);
			logger.info("transmitDT>>" +transmitDT);
			logger.info("accountingDate>>" +accountingDate);
			logger.info("totTenderControlAmount>>" +totTenderControlAmount);
			// Each row gets its own unit, and the id carries every value the worker needs, so the
			// worker runs no query of its own.
			threadWorkUnit = new ThreadWorkUnit();
			cmExternalPayUploadBatch_Id=new CmExternalPayUploadBatch_Id(externalSourceId,externalReferenceId,externalBatchId,
					externalTransmitId, strTenderType, accountId, MICRId, name, checkNumber, matchTypCode, accountingDate.toString(),transmitDT,totTenderControlAmount.toString());
			threadWorkUnit.setPrimaryId(cmExternalPayUploadBatch_Id);
			threadWorkUnitList.add(threadWorkUnit);
		}
		
	}
	// The statement is closed only after the loop, because the row list is read in full first.
	preparedstatement.close();
	preparedstatement = null;
	list=null;
	logger.info("Ending in getJobWork() method");
		// These units are handed to the framework. getThreadWorkerClass names Worker as the class
		// that runs each one through executeWorkUnit.
		return createJobWorkForThreadWorkUnitList(threadWorkUnitList);
	}

	public Class<Worker> getThreadWorkerClass() {
		return Worker.class;
	}

	/**
	 * Worker Class
	 */
	public static class Worker extends CmExternalPayUploadBatch_Gen.CmExternalPayUploadBatchWorker_Gen {

		/**
		 * This is reassigned at the start of each executeWorkUnit call. It holds the id of the
		 * unit in progress.
		 */
		CmExternalPayUploadBatch_Id CmExternalPayUploadBatch_Id = null;

		@Override
		public ThreadExecutionStrategy createExecutionStrategy() {
			return new CommitEveryUnitStrategy(this);
		}

		/**
		 * The method copies the id's fields into CM_EXTPAY by field name and dispatches the
		 * service. It then records the outcome on the source row.
		 */
		public boolean executeWorkUnit(ThreadWorkUnit unit) throws ThreadAbortedException, RunAbortedException {
			logger.info("**INSIDE EXE WORK UNIT***");
			String partsPayFlag ="F";
			CmExternalPayUploadBatch_Id = (CmExternalPayUploadBatch_Id) unit.getPrimaryId();
			// Each name passed to getFieldAndMD must match a field of the CM_EXTPAY service. The
			// values are the strings captured by getJobWork.
			BusinessServiceInstance serviceInstance = BusinessServiceInstance.create("CM_EXTPAY");
			serviceInstance.getFieldAndMD("ExternalSourceId").setXMLValue(
					CmExternalPayUploadBatch_Id.getExtSrcId());
			serviceInstance.getFieldAndMD("ExternalTransmitId").setXMLValue(
					CmExternalPayUploadBatch_Id.getExtTransId());
			serviceInstance.getFieldAndMD("TransmitDT").setXMLValue(
					CmExternalPayUploadBatch_Id.getTransmitDt());
			serviceInstance.getFieldAndMD("TotTenderControlAmount").setXMLValue(		
					CmExternalPayUploadBatch_Id.getTendrAmt());
			serviceInstance.getFieldAndMD("ExternalBatchId").setXMLValue(
					CmExternalPayUploadBatch_Id.getExtBatchId());
			serviceInstance.getFieldAndMD("ExternalReferenceId").setXMLValue(
					CmExternalPayUploadBatch_Id.getExtRefId());
			serviceInstance.getFieldAndMD("AccountingDate").setXMLValue(
					CmExternalPayUploadBatch_Id.getAcctDt());
			serviceInstance.getFieldAndMD("TenderType").setXMLValue(
					CmExternalPayUploadBatch_Id.getTenderType());
			serviceInstance.getFieldAndMD("AccountId").setXMLValue(
					CmExternalPayUploadBatch_Id.getAcctId());
			serviceInstance.getFieldAndMD("MICRId").setXMLValue(
					CmExternalPayUploadBatch_Id.getMicrId());
			serviceInstance.getFieldAndMD("Name").setXMLValue(
					CmExternalPayUploadBatch_Id.getName());
			serviceInstance.getFieldAndMD("CheckNumber").setXMLValue(
					CmExternalPayUploadBatch_Id.getCheqNum());
			serviceInstance.getFieldAndMD("MatchTypCode").setXMLValue(
					CmExternalPayUploadBatch_Id.getMatchType());
			// This starts as "", so whatever the service puts in its Response field is what gets
			// written to ERROR_DTL.
			String response="";
			try {
				logger.info("Inside try>>>");
				BusinessServiceDispatcher.execute(serviceInstance);
				
				logger.info("process completer");
				response = serviceInstance.getFieldAndMD("Response").getXMLValue();	
				logger.info("response from business service "+response);
				// The row is found by EXT_REFERENCE_ID and CUST_ID together, using the values
				// captured when the work was built. STATUS 'C' marks success, and the response
				// text is kept in ERROR_DTL.
				PreparedStatement preparedstatementupdate=createPreparedStatement("update CM_UNPOST_PAY set STATUS= 'C',ERROR_DTL='" + escapeQuotes(response) + "' where EXT_REFERENCE_ID='"
						+ escapeQuotes(CmExternalPayUploadBatch_Id.getExtRefId())+"' and CUST_ID= '"+escapeQuotes(CmExternalPayUploadBatch_Id.getAcctId())+"'");
				logger.info("update date in custom table>>>>>>"+getProcessDateTime().getDate());
				preparedstatementupdate.executeUpdate();
				logger.info("End of the try>>>>>>>>>>.");
				}
			catch (ApplicationError e) {
				logger.info("error message >>>>>> "+e.getServerMessage().getMessageText());
				PreparedStatement preparedstatementupdate=createPreparedStatement("update CM_UNPOST_PAY set STATUS= 'E',ERROR_DTL='" + escapeQuotes(e.getServerMessage().getMessageText()) + "' where EXT_REFERENCE_ID='"
						+ escapeQuotes(CmExternalPayUploadBatch_Id.getExtRefId())+"' and CUST_ID= '"+escapeQuotes(CmExternalPayUploadBatch_Id.getAcctId())+"'");
				logger.info("update date in custom table with error>>>>>>"+getProcessDateTime().getDate());
				preparedstatementupdate.executeUpdate();
				logger.info("End of the catch>>>>>>>>>>.");
				}
			logger.info("End of the batch>>>>>>>>>>.");
			// The method returns true on both the success path and the ApplicationError path. The
			// row's status, not the return value, records the outcome.
			return true;
		}

		// doubles single quotes so the value stays inside its SQL string literal
		private static String escapeQuotes(String value) {
			// For example, O'Brien becomes O''Brien. Because of String.valueOf, a null value
			// becomes the text "null".
			return String.valueOf(value).replace("'", "''");
		}

	}
	/**
	 * This is the primary id of a work unit. It carries the thirteen row values as strings between
	 * getJobWork and the worker.
	 */
	private static final class CmExternalPayUploadBatch_Id
	implements
	Id {
		String extSourceId=null;
		String extRefId=null;
		String extBatchId=null;
		String extTransId=null;
		String tenderType=null;
		String acctId=null;
		String micrId=null;
		String name=null;
		String cheqNum=null;
		String matchType=null;
		String acctDate=null;
		String transmitDt=null;
		String tenderAmt=null;
		/**
		 * Parameter order is source id, reference id, batch id, transmit id, tender type, account
		 * id, MICR id, name, check number, match type, accounting date, transmit date, amount.
		 */
		public CmExternalPayUploadBatch_Id(String extSourceId,String extRefId,String extBatchId,String extTransId,
				String tenderType,String acctId,String micrId,String name,String cheqNum,String matchType,String acctDate,String transmitDt,String tenderAmt){
			setExtSrcId(extSourceId);
			setExtRefId(extRefId);
			setExtBatchId(extBatchId);
			setExtTransId(extTransId);
			setTenderType(tenderType);
			setAcctId(acctId);
			setMicrId(micrId);
			setName(name);
			setCheqNum(cheqNum);
			setMatchType(matchType);
			setAcctDt(acctDate);
			setTransmitDt(transmitDt);
			setTendrAmt(tenderAmt);
		}
		public String getExtSrcId() {
			return extSourceId;
		}
		public void setExtSrcId(String extSrcId) {
			this.extSourceId = extSrcId;
		}
		public String getExtRefId() {
			return extRefId;
		}
		public void setExtRefId(String extRefId) {
			this.extRefId = extRefId;
		}
		public String getExtBatchId() {
			return extBatchId;
		}
		public void setExtBatchId(String extBatchId) {
			this.extBatchId = extBatchId;
		}
		public String getExtTransId() {
			return extTransId;
		}
		public void setExtTransId(String extTransId) {
			this.extTransId = extTransId;
		}
		public String getTenderType() {
			return tenderType;
		}
		public void setTenderType(String tenderType) {
			this.tenderType = tenderType;
		}
		public String getAcctId() {
			return acctId;
		}
		public void setAcctId(String acctId) {
			this.acctId = acctId;
		}
		public String getMicrId() {
			return micrId;
		}
		public void setMicrId(String micrId) {
			this.micrId = micrId;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getCheqNum() {
			return cheqNum;
		}
		public void setCheqNum(String cheqNum) {
			this.cheqNum = cheqNum;
		}
		public String getMatchType() {
			return matchType;
		}
		public void setMatchType(String matchType) {
			this.matchType = matchType;
		}
		public String getAcctDt() {
			return acctDate;
		}
		public void setAcctDt(String acctDt) {
			this.acctDate = acctDt;
		}
		public String getTransmitDt() {
			return transmitDt;
		}
		public void setTransmitDt(String transmitDt) {
			this.transmitDt = transmitDt;
		}
		public String getTendrAmt() {
			return tenderAmt;
		}
		public void setTendrAmt(String tenderAmt) {
			this.tenderAmt = tenderAmt;
		}
		
		/**
		 * The method always returns false, so every instance counts as a present id.
		 */
		@Override
		public boolean isNull() {
			return false;
		}
		/**
		 * The method adds nothing to the builder, so the id contributes no text wherever its
		 * contents are appended.
		 */
		public void appendContents(StringBuilder arg0) {
			
		}
	}	
}
