/*
 * Handles one inbound external payment request. The header values are read into fields, and the
 * request is rejected if any of five identifying values is blank or "?". The external reference id
 * is checked against existing payment tender uploads. If a PUPL batch run with run status '20'
 * exists, the incomplete-status path is used; otherwise the pending path is used. Each path finds
 * a deposit control staging record for the same source id and transmit date, or creates a new one.
 * Every method reads the shared header fields, so fetchingHeaderValues must run before any other
 * step.
 */
package com.norritec.cm.domain.interfaces.payment;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.batch.file.fixedPosition.MessageRepository;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.batch.batchRun.BatchRun;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.DepositControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderControlStatusLookup;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStagingTenderControlStagings;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.DepositControlStaging_Id;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_DTO;
import com.norritec.ccb.domain.payment.depositControlStaging.entity.TenderControlStaging_Id;
import com.norritec.ccb.domain.payment.paymentTenderUpload.entity.PaymentTenderUpload;
import com.norritec.cm.domain.common.InterfaceMessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Each path either adds the header amount to a matched staging record or creates a new deposit
 * control with one tender control. When an agency id is supplied, it then sends a CM_PAYSTG
 * request to the business service dispatcher.
 */
public class CmExternalPayment extends CmExternalPayment_Gen {
	public static Logger logger = LoggerFactory.getLogger(CmExternalPayment.class);
	
	/*Variable to Read header field values*/
	private String extSrcId;
	private String extTransmitId;
	private DateTime transmitDttm;
	private String currency;
	private Money amount;
	private String extBatchId;
	private String extRefId;
	private Date accountDt;
	private String tenderType;
	private String custId;
	private String micrId;
	private String name;
	private String checkNum;
	private String matchType;
	private String matchVal;
	private String charType;
	private String adhocCharVal;
	/**
	 * Read from the header along with charType and adhocCharVal; no method shown here reads any of
	 * the three.
	 */
	private BigInteger seqnum;
	/**
	 * Plain BigDecimal copy of amount; used for the wallet subtraction and for the Money sent in
	 * the CM_PAYSTG request.
	 */
	private BigDecimal amt;

	/*End*/

	private DataElement root = new DataElement();
	/**
	 * True when a staging record with the same transmit date was found; the lookup loops set it
	 * and the branch right after reads it.
	 */
	private Boolean flag = false;
	/**
	 * Currency code given to every deposit control staging record this class creates.
	 */
	private final Currency_Id CUR = new Currency_Id("INR");
	/**
	 * Optional agency id; when it is null, uploadInOtherStagetables builds and sends nothing.
	 */
	BigInteger inputAgencyId = null;
	
	public CmExternalPayment() {
	}

	
	 /** @see CmExternalPayment_Gen#read(PageHeader pageHeader) */ 
	 @Override protected DataElement read(PageHeader pageHeader) throws
	ApplicationError {
	 
	 // The returned root is the field set up at construction; the Element named root inside
	 // uploadInOtherStagetables is a separate local variable.
	 getDataFromHeader(pageHeader);
	 return root;
	 }
	 //validate the required header fields and upload the payment
	 private void getDataFromHeader(PageHeader pageHeader)
	 {
			// Must run first, because the checks below test the fields it fills.
			fetchingHeaderValues();
			
			// Each of the five values fails when it is null, "?" or empty. For example, extBatchId
			// "?" alone is enough to raise the missing-field error. Surrounding whitespace is not
			// trimmed, so " " passes.
			if (extSrcId == null || extSrcId.equalsIgnoreCase("?") || extSrcId.equals("") || extTransmitId == null || extTransmitId.equalsIgnoreCase("?") || extTransmitId.equals("") || extBatchId == null || extBatchId.equalsIgnoreCase("?") || extBatchId.equals("") || extRefId == null || extRefId.equalsIgnoreCase("?") || extRefId.equals("") || tenderType == null || tenderType.equalsIgnoreCase("?") || tenderType.equals("")) 
			{
				logger.info("<<External payments:Required data missing>>");
				addError(InterfaceMessageRepository.xaiExtPaymantReqMissing("required field(s) missing"));
			}
			else
			{
				// The duplicate check runs before any staging write, on both paths.
				refrenceIdCheck();

				// Check whether the PUPL batch is currently running
				Query<BatchRun> batchRunQuery = createQuery("from BatchRun batchRun where batchRun.id.batchControl.id = 'PUPL' and batchRun.runStatus = '20'");

				// Any PUPL run with status '20' sends the request down the incomplete-status path
				// instead of the pending one.
				if (batchRunQuery.listSize() > 0) {
					logger.info("***---Processing PUPL batch running ---***");
					batchRunProcessing();

				} else {
					logger.info("***---Normal batch running ---***");
					uploadDataInCiDepCtlSt();
				}
			} 
	 } 
	 
		private void fetchingHeaderValues()
		{
			extSrcId 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.EXT_SOURCE_ID);
			extTransmitId 	= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.EXT_TRANSMIT_ID);
			transmitDttm 	= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.TRANSMIT_DTTM);
			currency 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.CURRENCY_CD);
			amount 			= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.TOT_TNDR_CTL_AMT);
			// TOT_TNDR_CTL_AMT must be present, since getAmount is called on it directly.
			amt				= amount.getAmount();
			extBatchId 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.EXT_BATCH_ID);
			extRefId 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.EXT_REFERENCE_ID);
			accountDt 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.ACCOUNTING_DT);
			tenderType 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.TENDER_TYPE_CD);
			custId 			= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.CUST_ID);
			// MICR id, name, check number and match type pass through checkNull and are then
			// trimmed, so null or "?" becomes "". The match value on the next lines is mapped the
			// same way but is not trimmed.
			micrId 			= checkNull(getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.MICR_ID)).trim();
			name 			= checkNull(getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.NAME1)).trim();
			checkNum 		= checkNull(getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.CHECK_NBR)).trim();
			matchType 		= checkNull(getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.MATCH_TYPE_CD)).trim();
			matchVal 		= checkNull(getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.MATCH_VALUE));
			charType 		= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.CHAR_TYPE_CD);
			adhocCharVal 	= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.ADHOC_CHAR_VAL);
			seqnum 			= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.SEQ_NUM);
			// Only this value decides whether the wallet lookup and dispatcher call happen.
			inputAgencyId	= getInputHeader().get(CmExternalPayment_Gen.STRUCTURE.HEADER.AGENCY_ID);
		}
		
		/**
		 * Pending-status path: it matches by date or creates new records, then stages the payment
		 * through uploadInOtherStagetables.
		 */
		private void uploadDataInCiDepCtlSt()
		{
			logger.info("***--- New Start TimeStamp- uploadDataInCiDepCtlSt() ---***" + getSystemDateTime().getTime());
			// Only records from the same external source with PENDING status are candidates.
			String SA = "from DepositControlStaging depclt  WHERE depclt.id.externalSourceId=:exTSourceID and depclt.depositControlStagingStatus = :depCntrlStatus1";
			Query<DepositControlStaging> SAQuery = createQuery(SA);
			SAQuery.bindStringProperty("exTSourceID", DepositControlStaging.properties.externalSourceId, extSrcId);
			SAQuery.bindLookup("depCntrlStatus1",DepositControlStagingStatusLookup.constants.PENDING);
			List<DepositControlStaging> list = SAQuery.list();
			DepositControlStaging DepControl = null;

			// flag is set true before the loop and ends true only if a record with the same
			// transmit date is found, because the loop breaks there. Example: records for day A
			// then day B, header on day B. Day A sets flag false, then day B sets it true and
			// breaks. When the list is empty, the loop is skipped and flag keeps its current
			// value, which is false on a new instance.
			if (!isNull(list) && (list.size() > 0)) {
				logger.info("***--- List Size not 0 ---***");
				flag = true;
				Iterator<DepositControlStaging> iterator = list.iterator();

				while (iterator.hasNext()) {
					DepositControlStaging depNode = iterator.next();
					Date trnsDate = depNode.getTransmissionDateTime().getDate();
					logger.info("***--- Transmit Date Time Fetched ---***" + trnsDate);

					// Only the date parts are compared, so two transmissions on the same day at
					// different times match.
					if (transmitDttm.getDate().compareTo(trnsDate) == 0) {
						flag = true;
						DepControl = depNode;
						break;
					} else {
						flag = false;
					}
				}
			}

			logger.info("***--- Flag Value After The main Query ---***" + flag);

			// No match: the new deposit control's id becomes part of the tender control key, so
			// the deposit control is created first and staging follows.
			if (!flag) 
			{
				DepositControlStaging_Id depCntlStId = createDepositControl();
				logger.info("<<<upload in tender control started>>>");
				createTenderControl(depCntlStId);
				uploadInOtherStagetables();
			}

			else if (flag) 
			{
				logger.info("***--- Deposit Control Already Present ---***" + flag);
				// Match: the header amount is added to the deposit's tender control total, and
				// setDTO writes the change back at once.
				DepositControlStaging_DTO DepControlDto = DepControl.getDTO();
				Money DepAmt = DepControlDto.getTenderControlTotalAmount();
				logger.info("***--- Intial Amount For Deposit ---***" + DepAmt);
				DepControlDto.setTenderControlTotalAmount(DepAmt.add(amount));
				DepControl.setDTO(DepControlDto);
				DepositControlStagingTenderControlStagings tndrControls = DepControl.getTenderControlStagings();
				Iterator<TenderControlStaging> tndrControlIterate = tndrControls.iterator();

				// Only the first tender control is updated. If the deposit has none, nothing is
				// staged, and only the deposit total changes.
				if (tndrControlIterate.hasNext()) 
				{
					logger.info("***--- Updating Dto For Tender Control ---***");
					TenderControlStaging tndrNode = tndrControlIterate.next();
					TenderControlStaging_DTO tndrCntlStDto = tndrNode.getDTO();
					Money totalAmount = tndrCntlStDto.getTotalTendersAmount();
					logger.info("***--- Intial Amount For Tender ---***" + totalAmount);
					BigInteger numOfTenders = tndrCntlStDto.getTotalNumberOfTender();
					tndrCntlStDto.setTotalTendersAmount(totalAmount.add(amount));
					tndrCntlStDto.setTotalNumberOfTender(numOfTenders.add(BigInteger.ONE));
					tndrNode.setDTO(tndrCntlStDto);
					// The ids are replaced with those of the existing records, so the CM_PAYSTG
					// request carries the stored batch, transmit and source ids instead of the
					// header values.
					extBatchId = tndrNode.fetchIdExternalBatchId();
					extTransmitId = tndrNode.fetchIdDepositControlStaging().fetchIdExternalTransmissionId();
					extSrcId =  tndrNode.fetchIdDepositControlStaging().fetchIdExternalSourceId();
					logger.info("***--- extBatchId Value ---***" + extBatchId);
					logger.info("***--- extTransmitId Value  ---***" + extTransmitId);
					logger.info("***--- extSrcId Value ---***" + extSrcId);
					uploadInOtherStagetables();

				} // end if tender control exists
			} /* end else if*/
				logger.info("***--- Flag Value in the end of function ---***" + flag);
				logger.info("***--- END TimeStamp- uploadDataInCiDepCtlSt() ---***" + getSystemDateTime().getTime());		
		} //uploadDataInCiDepCtlSt ends
		
		/**
		 * Raises a duplicate-record error, carrying the first match's id, when any payment tender
		 * upload already has this external reference id.
		 */
		private void refrenceIdCheck(){
			StringBuilder queryText = new StringBuilder();
			queryText
			.append("from PaymentTenderUpload payTndrUpld where payTndrUpld.id.externalReferenceId = :extRefId");
			Query<PaymentTenderUpload> payQuery = createQuery(queryText.toString());
			payQuery.bindStringProperty("extRefId",
			PaymentTenderUpload.properties.externalReferenceId, extRefId);
			if (payQuery.listSize() > 0) {
				addError(MessageRepository.duplicateRecordError((EntityId) payQuery.firstRow().getId()));
			}
		
		}
		
		/**
		 * Creates one PENDING tender control keyed by the deposit id and the header batch id, with
		 * a count of 1 and the header amount as its total.
		 */
		private void createTenderControl(DepositControlStaging_Id depCntlStId)
		{
			TenderControlStaging_Id tndrtCntlStId = new TenderControlStaging_Id(depCntlStId, extBatchId);
			TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
			tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
			tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
			tndrCntlStDto.setTotalTendersAmount(amount);
			tndrCntlStDto.setId(tndrtCntlStId);
			tndrCntlStDto.newEntity();
		}//create TenderControl ends
		
		/**
		 * The source id is trimmed but the transmit id is not. The transmit date time stored here
		 * is what later requests match on by date.
		 */
		private DepositControlStaging_Id createDepositControl()
		{
			 DepositControlStaging_Id depCntlStId = new DepositControlStaging_Id(extSrcId.trim(), extTransmitId);
			 DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
			 depCntlStDto.setId(depCntlStId);
			 depCntlStDto.setCurrencyId(CUR);
			 depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.PENDING);
			 depCntlStDto.setTenderControlTotalAmount(amount);
			 depCntlStDto.setTotalTenderControl(BigInteger.ONE);
			 depCntlStDto.setTransmissionDateTime(transmitDttm);
			 depCntlStDto.newEntity();
			 return depCntlStId;
		}//create Deposit Control ends
		
		/**
		 * Sends one CM_PAYSTG request to the business service dispatcher, but only when an agency
		 * id was given.
		 */
		private void uploadInOtherStagetables()
		{	
			//To add the amount in Currency format
			Currency_Id cur = new Currency_Id("INR");
			// The header amount is rebuilt as Money in INR from amt's string form, and its amount
			// is then used for both TndrAmt and PayAmt.
			Money m = new Money(amt.toString(),cur);
			
			if(inputAgencyId!=null){
			//Subtracting new effective Amount entered with WalletMaster database recharge_amount
			
			BigDecimal rechargeAmt = getRechargeAmt(inputAgencyId.toString());
			BigDecimal remainAmt = (rechargeAmt.subtract(amt));
			logger.info("*******Remaining Amount*****" + remainAmt);
			
			//Creating the CM_PAYSTG request document
			Document request = DocumentHelper.createDocument();
			// This local root shadows the field of the same name; the field returned by read is
			// left untouched.
			Element root = request.addElement( "CM_PAYSTG" );
			root.addElement("ExternalBatchId").addText(extBatchId);
			root.addElement("ExtRefId").addText(extRefId);
			root.addElement("ExternalSourceId").addText(extSrcId);
			root.addElement("ExternalTransmitId").addText(extTransmitId);
			root.addElement("PayTndrStgFlg").addText("10");
			root.addElement("TndrAmt").addText(m.getAmount().toString());
			root.addElement("AccontingDT").addText(accountDt.toString());
			root.addElement("TndrTyp").addText(tenderType);
			root.addElement("AcctId").addText(custId);
			root.addElement("MICRCODE").addText(micrId);
			// NameOnPayment is built from the system date time, then ",", the agency id, "=" and
			// the remaining amount. For example, agency 42 with 380 left gives
			// "<datetime>,42=380".
			root.addElement("NameOnPayment").addText(getSystemDateTime().toString().trim().concat(","+inputAgencyId.toString()).concat("="+remainAmt.toString()));
			root.addElement("ChkNbr").addText(checkNum);
			
			// The Payments child repeats the identifying ids and adds the account, the amount and
			// the match type and value.
			Element payments = root.addElement( "Payments" );
				payments.addElement("ExternalBatchId").addText(extBatchId);
				payments.addElement("ExtRefId").addText(extRefId);
				payments.addElement("ExternalSourceId").addText(extSrcId);
				payments.addElement("ExternalTransmitId").addText(extTransmitId);
				payments.addElement("AcctId").addText(custId);
				payments.addElement("PayAmt").addText(m.getAmount().toString());
				payments.addElement("MatchTypCode").addText(matchType);
				payments.addElement("MatchVal").addText(matchVal);
				
			// The response document is only logged; nothing in it is checked or returned.
			Document result = BusinessServiceDispatcher.execute(request);
			logger.info(result.asXML());
			logger.info("External payment Upload is Success Fully finished.");
			}
		} //uploadInOtherStagetables ends
		
		/**
		 * PUPL path: it mirrors uploadDataInCiDepCtlSt, but it matches and creates records in
		 * INCOMPLETE status and leaves any touched deposit control INCOMPLETE.
		 */
		private void batchRunProcessing()
		{
			logger.info("***--- New Start TimeStamp- batchRunProcessing() PUPL ---***"	+ getSystemDateTime().getTime());
			String SA = "from DepositControlStaging depclt  WHERE depclt.id.externalSourceId=:exTSourceID and depclt.depositControlStagingStatus = :depCntrlStatus1";
			Query<DepositControlStaging> SAQuery = createQuery(SA);
			SAQuery.bindStringProperty("exTSourceID", DepositControlStaging.properties.externalSourceId, extSrcId);
			// Only INCOMPLETE records for this source are candidates, so pending records are never
			// merged into while PUPL runs.
			SAQuery.bindLookup("depCntrlStatus1",DepositControlStagingStatusLookup.constants.INCOMPLETE);
			List<DepositControlStaging> list = SAQuery.list();
			DepositControlStaging DepControl = null;

			if (!isNull(list) && (list.size() > 0)) {
				logger.info("***--- List Size not 0 ---***");
				flag = true;
				Iterator<DepositControlStaging> iterator = list.iterator();

				while (iterator.hasNext()) {
					DepositControlStaging depNode = iterator.next();
					Date trnsDate = depNode.getTransmissionDateTime().getDate();
					logger.info("***--- Transmit Date Time Fetched ---***" + trnsDate);

					if (transmitDttm.getDate().compareTo(trnsDate) == 0) {
						flag = true;
						DepControl = depNode;
						break;
					} else {
						flag = false;
					}
				}
			}

			logger.info("***--- Flag Value After The main Query ---***" + flag);

			if (!flag) 
			{
				//To create a new deposit control
				DepositControlStaging_Id depCntlStId = createDepositControlPupl();
				logger.info("<<<upload in tender control started for PUPL>>>");
				
				//To create a new tender control
				createTenderControlPupl(depCntlStId);
				
				//update the next tables in PUPL batch run
				uploadInOtherStagetables();
				
				//To update the Deposit Control status
				DepositControlStaging_DTO depDTO = depCntlStId.getEntity().getDTO();
				// Re-applies INCOMPLETE through the stored entity after staging;
				// createDepositControlPupl already created the record with that status.
				depDTO.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.INCOMPLETE);
				depCntlStId.getEntity().setDTO(depDTO);

			}

			else if (flag) 
			{
				logger.info("***--- Deposit Control Already Present ---***" + flag);
				// Unlike the pending path, the changed DTO is not written back here. The amount
				// change and the status are both saved by the single setDTO further down.
				DepositControlStaging_DTO DepControlDto = DepControl.getDTO();
				Money DepAmt = DepControlDto.getTenderControlTotalAmount();
				logger.info("***--- Intial Amount For Deposit ---***" + DepAmt);
				
				//update the deposit control amount
				DepControlDto.setTenderControlTotalAmount(DepAmt.add(amount));
				DepositControlStagingTenderControlStagings tndrControls = DepControl.getTenderControlStagings();
				Iterator<TenderControlStaging> tndrControlIterate = tndrControls.iterator();

				if (tndrControlIterate.hasNext()) 
				{
					logger.info("***--- Updating Dto For Tender Control ---***");
					TenderControlStaging tndrNode = tndrControlIterate.next();
					TenderControlStaging_DTO tndrCntlStDto = tndrNode.getDTO();
					Money totalAmount = tndrCntlStDto.getTotalTendersAmount();
					logger.info("***--- Intial Amount For Tender ---***" + totalAmount);
					BigInteger numOfTenders = tndrCntlStDto.getTotalNumberOfTender();
					tndrCntlStDto.setTotalTendersAmount(totalAmount.add(amount));
					tndrCntlStDto.setTotalNumberOfTender(numOfTenders.add(BigInteger.ONE));
					tndrNode.setDTO(tndrCntlStDto);
					extBatchId = tndrNode.fetchIdExternalBatchId();
					extTransmitId = tndrNode.fetchIdDepositControlStaging().fetchIdExternalTransmissionId();
					extSrcId =  tndrNode.fetchIdDepositControlStaging().fetchIdExternalSourceId();
					logger.info("***--- extBatchId Value ---***" + extBatchId);
					logger.info("***--- extTransmitId Value  ---***" + extTransmitId);
					logger.info("***--- extSrcId Value ---***" + extSrcId);
					uploadInOtherStagetables();

				} // end if tender control exists
				
				// Runs even when the deposit has no tender control, so the total and status are
				// saved either way.
				DepControlDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.INCOMPLETE);
				DepControl.setDTO(DepControlDto);
			} /* end else if*/
		} //batchRunProcessing ends

		/**
		 * Same record as createDepositControl, except that its status starts as INCOMPLETE rather
		 * than PENDING.
		 */
		private DepositControlStaging_Id createDepositControlPupl()
		{
			logger.info("***---Start of Creating Deposit Control While PUPL ---***");
			
			DepositControlStaging_Id depCntlStId = null;

			depCntlStId = new DepositControlStaging_Id(extSrcId.trim(), extTransmitId);
			DepositControlStaging_DTO depCntlStDto = new DepositControlStaging_DTO();
			depCntlStDto.setId(depCntlStId);
			depCntlStDto.setCurrencyId(CUR);
			depCntlStDto.setDepositControlStagingStatus(DepositControlStagingStatusLookup.constants.INCOMPLETE);
			depCntlStDto.setTenderControlTotalAmount(amount);
			depCntlStDto.setTotalTenderControl(BigInteger.ONE);
			depCntlStDto.setTransmissionDateTime(transmitDttm);
			depCntlStDto.newEntity();

			logger.info("***---getDepositControlStagingStatus value ---***"+ depCntlStDto.getDepositControlStagingStatus());
			logger.info("***---End of Creating Deposit Control While PUPL ---***");
			return depCntlStId;
		}

		/**
		 * The tender control is still created with PENDING tender status; only its deposit control
		 * is INCOMPLETE.
		 */
		private void createTenderControlPupl(DepositControlStaging_Id depCntlStId)
		{
			logger
					.info("***---Start of Creating Tender Control While PUPL ---***");

			String sqlQuery = null;
			PreparedStatement preparedStatement = null;

			TenderControlStaging_Id tndrtCntlStId = new TenderControlStaging_Id(depCntlStId, extBatchId);
			TenderControlStaging_DTO tndrCntlStDto = new TenderControlStaging_DTO();
			tndrCntlStDto.setTenderControlStatus(TenderControlStatusLookup.constants.PENDING);
			tndrCntlStDto.setTotalNumberOfTender(BigInteger.ONE);
			tndrCntlStDto.setTotalTendersAmount(amount);
			tndrCntlStDto.setId(tndrtCntlStId);
			tndrCntlStDto.newEntity();
			logger
					.info("***---End of Creating Tender Control While PUPL ---***");
		}
		
		//Maps null, empty and "?" values to an empty string
		  public String checkNull(String value) { 
			  // "?" is compared case-insensitively, and whitespace is kept, so callers trim the
			  // result themselves.
			  if(value == null || value.equalsIgnoreCase("?")
			  || value.equals("")) { value = ""; } return value; }

		
		//Method to get the agencyId recharge amount from the WalletMaster table
			public BigDecimal getRechargeAmt(String agencyId) {
				
				// Starts at zero so that an agency with no WalletMaster row yields zero.
				String rechargeAmt =null;
				BigDecimal rechargeAmount = BigDecimal.ZERO; 
				
				StringBuilder query = new StringBuilder(); 
				query.append(" select RECHARGE_AMOUNT from WalletMaster where AGENCY_ID=:agencyId ");
				PreparedStatement prepStament = createPreparedStatement(query.toString());
				prepStament.bindString("agencyId", agencyId, "AGENCY_ID");
				
				prepStament.execute();
				// Only the first row is read if an agency id appears more than once.
				SQLResultRow row= prepStament.firstRow();
				
				if(notNull(row))
				{
					// The column value is converted through its string form into the ICU
					// BigDecimal that the subtraction uses.
					rechargeAmt = row.get("RECHARGE_AMOUNT").toString();
					rechargeAmount = new BigDecimal(rechargeAmt);
				}
				logger.info(" *** getRechargeAmt = "+rechargeAmount);
				return rechargeAmount;				
			}


}
