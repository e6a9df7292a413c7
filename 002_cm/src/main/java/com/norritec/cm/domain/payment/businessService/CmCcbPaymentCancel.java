/*
 * Cancels one externally sourced payment, chosen by the header's reference id, customer id and
 * tendered amount, and returns a REMARK telling whether it worked. read() looks up the external
 * source, first in CI_PAY_TNDR_ST and then in CM_ONLINE_PAYMENT, and goes on only for PR001 or
 * PR002 with an accounting date no more than 31 days back. The matching helper finds the payment
 * event. For an event that is not at status 60 and has exactly one tender, the code cancels that
 * tender through the C1-PaymentEventChange business service, cancels the payment that comes back
 * with reason DERR, and creates a record through Cmpayment_DTO. The helpers overwrite the shared
 * cancelStatus field, and read() copies it into REMARK at the end.
 */
package com.norritec.cm.domain.payment.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.payment.maintananceObj.Cmpayment_DTO;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCcbPaymentCancel extends CmCcbPaymentCancel_Gen {
	private static final Logger logger = LoggerFactory.getLogger(CmCcbPaymentCancel.class);

	private String paymentEventId = null;
	private String extRefId = null;
	private String extTransmitId = null;
	private String extBatchId = null;
	private String extSourceId = null;
	private String custId = null;
	/**
	 * Keeps "Fail" when nothing overwrites it, for example when the matched event has no tenders.
	 */
	private String cancelStatus = "Fail";
	private Date accountDt;
	private Date oldDt;
	private Money tenderAmt;
	private BigDecimal amt;
	private String tenderAmount;
	public String cmpayId;
	Cmpayment_DTO cmPaymentDto;
	/**
	 * This is the response returned by read.
	 */
	DataElement rootElement = new DataElement();

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		extRefId = header.get(STRUCTURE.HEADER.EXT_REFERENCE_ID).trim();
		extTransmitId = header.get(STRUCTURE.HEADER.EXT_TRANSMIT_ID).trim();
		extBatchId = header.get(STRUCTURE.HEADER.EXT_BATCH_ID).trim();
		accountDt = getInputHeader().get(STRUCTURE.HEADER.ACCOUNTING_DT);

		/**
		 * getting Amount Tendered
		 */
		tenderAmt = header.get(STRUCTURE.HEADER.TOT_TNDR_CTL_AMT);
		// The amount goes to every lookup query as its decimal string, bound as text, not as a
		// Money value.
		amt = tenderAmt.getAmount();
		tenderAmount = amt.toString().trim();
		custId = header.get(STRUCTURE.HEADER.CUST_ID).trim();

		//Call extSourceId method to get external source
		extSourceId = getExtSourceId(extRefId, custId, tenderAmount);
		logger.info("------@@@@@@@@EXT_SOURCE_ID------- : " + extSourceId);

		// only payments from PR001 or PR002 within the last 31 days can be cancelled
		if (!(isBlankOrNull(extSourceId))) {
			if (!((extSourceId.trim().equalsIgnoreCase("PR001")) || extSourceId.trim().equalsIgnoreCase("PR002"))) {
				cancelStatus = "This Payment can not be cancelled as external source is not PR001 or PR002 :"
						+ extSourceId;
			} else {
				logger.info("------extSourceId------- : " + extSourceId);
				// The cutoff is the system date minus 31 days, and isSameOrAfter lets a date on
				// the cutoff itself pass. For example, a system date of 10 May gives 9 April: an
				// accounting date of 9 April passes and 8 April is refused.
				oldDt = getSystemDateTime().getDate().addDays(-31);

				if (accountDt.isSameOrAfter(oldDt)) {
					try {
						if (extSourceId.trim().equalsIgnoreCase("PR001")) {
							cancelPaymentPr001();
						} else if (extSourceId.trim().equalsIgnoreCase("PR002")) {
							cancelPaymentPr002();
						}
					} catch (Exception exception) {
						// The message is kept as the status, but the exception is rethrown, so the
						// caller gets the error rather than a REMARK.
						cancelStatus = exception.getMessage();
						throw exception;
					}
				} else {
					cancelStatus = "Payment can not be cancelled as it is more than 30 days";
				}
			}
		} else {
			cancelStatus = "External Source ID not found in System";
		}

		// This is written last, so it replaces any REMARK a helper stored in rootElement earlier.
		rootElement.put(STRUCTURE.REMARK, cancelStatus);
		return rootElement;
	}

	/*
	 * Start of method cancelPaymentPr001
	 */
	private void cancelPaymentPr001() {
		if (!(isBlankOrNull(extRefId))) {
			logger.info("------extRefId------- : " + extRefId);

			//Get PaymentEvent Id Against the input parameters from Payment Table
			String payTenderQuery = " select * from CI_PAY_TNDR where EXT_REFERENCE_ID =:extRefId and TENDER_AMT =:tenderAmt and CUST_ID =:custId";
			PreparedStatement payDetail = createPreparedStatement(payTenderQuery);
			payDetail.bindString("extRefId", extRefId, "EXT_REFERENCE_ID");
			payDetail.bindString("tenderAmt", tenderAmount, "TENDER_AMT");
			payDetail.bindString("custId", custId, "CUST_ID");
			SQLResultRow payDetailresult = payDetail.firstRow();
			if (notNull(payDetailresult)) {
				String paymentEventId = payDetailresult.getString("PAY_EVENT_ID");
				logger.info("------paymentEventId------- : " + paymentEventId);
				PaymentEvent_Id peId = new PaymentEvent_Id(paymentEventId);
				String status = getPayStatus(peId);
				// Status 60 is taken as already cancelled. Any other status, including null when
				// no ci_pay row exists, goes on to the cancellation.
				if ("60".equalsIgnoreCase(status)) {
					cancelStatus = "This Payment has already been cancelled ";
				} else {
					requestedToStartCanclePayment(peId);
				}

			} else {
				cancelStatus = "Payment event id not found against ExternalRefId :" + extRefId + "," + tenderAmt
						+ custId;
			}
		} else {
			rootElement.put(STRUCTURE.REMARK,
					"PaymentEventId, ExternalRefId and ExtTransmitId should not be null or blank");
			logger.info("PaymentEventId or ExternalRefId and ExtTransmitId should not be null or blank");
		}

	}

	/*
	 * Start of method cancelPaymentPr002
	 */
	private void cancelPaymentPr002() {
		if (!(isBlankOrNull(extRefId))) {
			logger.info("------extRefId------- : " + extRefId);

			//Get PaymentEvent Id Against the input parameters from Payment Table
			String payTenderQuery = " select * from CM_ONLINE_PAYMENT where EXT_REFERENCE_ID=:extRefId and ACCT_ID=:custId and PAY_AMT=:tenderAmt and STATUS_FLG='C' and EXT_TRANSMIT_ID=:extTransmitId and EXT_BATCH_ID=:extBatchId";
			PreparedStatement payDetail = createPreparedStatement(payTenderQuery);
			payDetail.bindString("extRefId", extRefId, "EXT_REFERENCE_ID");
			payDetail.bindString("tenderAmt", tenderAmount, "PAY_AMT");
			payDetail.bindString("custId", custId, "ACCT_ID");
			payDetail.bindString("extTransmitId", extTransmitId, "EXT_TRANSMIT_ID");
			payDetail.bindString("extBatchId", extBatchId, "EXT_BATCH_ID");
			List<SQLResultRow> payDetailresult = payDetail.list();
			if (payDetailresult.size() == 1) {
				for (SQLResultRow row : payDetailresult) {
					String paymentEventId = row.getString("PAY_EVENT_ID");
					logger.info("------paymentEventId------- : " + paymentEventId);
					PaymentEvent_Id peId = new PaymentEvent_Id(paymentEventId);
					String status = getPayStatus(peId);
					if ("60".equalsIgnoreCase(status)) {
						cancelStatus = "This Payment has already been cancelled ";
					} else {
						requestedToStartCanclePayment(peId);
					}
				}
			} else if (payDetailresult.size() > 1) {
				logger.info("*******Payment cannot be Cancelled as More than one Records are Existing**********");
				cancelStatus = "Payment cannot be Cancelled as More than one Records are Existing";
			} else if (payDetailresult.size() == 0) {
				logger.info("*******No Record Found against the inputs**********");
				cancelStatus = "No Record Found against the inputs";
			} else {
				cancelStatus = "No Record Found against the inputs";
			}
		} else {
			rootElement.put(STRUCTURE.REMARK,
					" ExternalRefId , ExtTransmitId , ExtBatchId , AccountId , Amount should not be null or blank");
			logger.info("ExternalRefId , ExtTransmitId , ExtBatchId , AccountId , Amount should not be null or blank");
		}

	}

	/***********************************************************************
	 * Start requestedToStartCanclePayment
	 **********************************************************************/

	protected String requestedToStartCanclePayment(PaymentEvent_Id paymentEvent_Id) {
		PaymentEvent pe;
		pe = paymentEvent_Id.getEntity();
		PaymentEventPaymentTenders pept = pe.getPaymentTenders();
		int cnt = 0;
		boolean find = false;
		String payTender = null;
		for (PaymentTender tender : pept) {
			cnt++;
			String tndrSrcType = (tender.getTenderControlId().getEntity().getTenderSource().getId()
					.getEntity()).getTenderSourceType().trimmedValue();
			payTender = tender.getId().getIdValue().trim();
		}

		if (cnt > 1) {
			logger.info("------ Payment is not eligible for cancel -------");
			cancelStatus = "------ Payment is not eligible for cancel -------";
		} else {
			if (cnt == 1) {
				// The tender is cancelled first because its business service response gives the
				// payment id that paymentCancel needs.
				String payId = cancelTender(paymentEvent_Id.getIdValue().trim(), payTender);
				logger.info("------payId-------" + payId);
				logger.info("------After Tender Cancellation-------");
				paymentCancel(payId);
				logger.info("------After Payment Cancellation-------");
				// "Pass" is set before the DTO is built, so a failure while creating the record
				// still propagates as an exception and is not reported through this status.
				cancelStatus = "Pass";
				logger.info("-----Setting payment DTO-------");
				// The currency (INR), status flag X and tender type CASH are fixed values. The
				// other DTO fields come from the request header and the looked-up source id.
				Currency_Id cur = new Currency_Id("INR");
				Cmpayment_DTO cmpaymentDto = new Cmpayment_DTO();
				cmpaymentDto.setAccountingDate(accountDt);
				cmpaymentDto.setCreationDateTime(getSystemDateTime());
				cmpaymentDto.setCurrencyId(cur);
				cmpaymentDto.setCustomerId(custId);
				cmpaymentDto.setExternalReferenceId(extRefId);
				cmpaymentDto.setExternalSourceId(extSourceId);
				cmpaymentDto.setExternalTransmissionId(extTransmitId);
				cmpaymentDto.setStatusFlag("X");
				cmpaymentDto.setTenderType("CASH");
				cmpaymentDto.setTenderControlTotalAmount(tenderAmt);
				cmpaymentDto.setMessageText("Payment Cancellation Done");
				// Creates a new entity from the filled DTO.
				cmpaymentDto.newEntity();
				logger.info("----- DTO SET SUCCESSFULLY-------");
			}
		}
		return cancelStatus;
	}

	/***********************************************************************
	 * Start PaymentCancel
	 **********************************************************************/
	public void paymentCancel(String paymentId) {

		Payment_Id payId = new Payment_Id(paymentId);
		Payment pmnt = payId.getEntity();

		PaymentOnlineDriverParameters pParams = new PaymentOnlineDriverParameters_Impl();
		pParams.setPayment(pmnt);
		PaymentCancelReason pCancelReason = new PaymentCancelReason_Id("DERR").getEntity();
		pParams.setPaymentCancelReason(pCancelReason);
		pmnt.cancelPayment(pParams);

	}

	/***********************************************************************
	 * Start CancelTender
	 **********************************************************************/

	protected String cancelTender(String peId, String payTenderId) {
		System.out.println("cancelTender starts------");
		// Get XML DOC
		Document request = DocumentHelper.createDocument();

		Element root = request.addElement("C1-PaymentEventChange");
		Element tenders;
		Element tender;
		Element tenderCancelInformation;
		root.addElement("payEventId").addText(peId);
		tenders = root.addElement("tenders");
		tender = tenders.addElement("tender");
		tender.addElement("tenderId").addText(payTenderId);
		tender.addElement("tenderStatus").addText("60");
		tender.addElement("cancelReason").addText("DERR");
		tenderCancelInformation = tender.addElement("tenderCancelInformation");
		tenderCancelInformation.addElement("inputCancelReason").addText("DERR");
		logger.info("Generated XML-------------->" + request.asXML());

		Document result = null;
		Element resultRootNode = null;
		result = BusinessServiceDispatcher.execute(request);
		resultRootNode = result.getRootElement();
		logger.info("Result XML-------------->" + result.asXML());
		// from out xml lets get the out payment only

		Element outPayments = resultRootNode.element("payments");
		// The response must contain a payments element with a payment child. Only the first
		// payment's trimmed paymentId is returned.
		Element outPayment = outPayments.element("payment");
		logger.info("Payment from xml>>>>>>" + outPayment.asXML());
		return outPayment.elementText("paymentId").trim();
	}

	/**************************************************************************
	 * 
	 * Method to get External Source Id
	 * 
	 ****************************************************************************/
	public String getExtSourceId(String extRefId, String custId, String tenderAmount) {
		String extSourceId = null;
		/**
		 * Getting External Source Id from CI_PAY_TNDR_ST
		 */
		String payTenderStQuery = " select EXT_SOURCE_ID from CI_PAY_TNDR_ST where EXT_REFERENCE_ID=:extRefId and CUST_ID=:custId and TENDER_AMT=:tenderAmt";
		PreparedStatement extSource = createPreparedStatement(payTenderStQuery);
		extSource.bindString("extRefId", extRefId, "EXT_REFERENCE_ID");
		extSource.bindString("tenderAmt", tenderAmount, "TENDER_AMT");
		extSource.bindString("custId", custId, "CUST_ID");
		SQLResultRow result = extSource.firstRow();
		if (notNull(result)) {
			extSourceId = result.getString("EXT_SOURCE_ID");
			logger.info("------EXT_SOURCE_ID------- : " + extSourceId);
		}
		if (isBlankOrNull(extSourceId)) {
			/**
			 * Getting External Source Id from CM_ONLINE_PAYMENT
			 */
			String payTenderStQry = " select EXT_SOURCE_ID from CM_ONLINE_PAYMENT where EXT_REFERENCE_ID=:extRefId and ACCT_ID=:custId and PAY_AMT=:tenderAmt and STATUS_FLG='C' and EXT_TRANSMIT_ID=:extTransmitId and EXT_BATCH_ID=:extBatchId ";
			PreparedStatement extSourceid = createPreparedStatement(payTenderStQry);
			extSourceid.bindString("extRefId", extRefId, "EXT_REFERENCE_ID");
			extSourceid.bindString("tenderAmt", tenderAmount, "PAY_AMT");
			extSourceid.bindString("custId", custId, "ACCT_ID");
			extSourceid.bindString("extTransmitId", extTransmitId, "EXT_TRANSMIT_ID");
			extSourceid.bindString("extBatchId", extBatchId, "EXT_BATCH_ID");
			SQLResultRow result1 = extSourceid.firstRow();
			if (notNull(result1)) {
				extSourceId = result1.getString("EXT_SOURCE_ID");
				logger.info("------EXT_SOURCE_ID------- : " + extSourceId);
			}
		}
		return extSourceId;
	}

	/********************************************************************************
	 * Function Name: getPayStatus
	 *******************************************************************************/

	public String getPayStatus(PaymentEvent_Id payEventId) {
		StringBuilder sbQuery = new StringBuilder();
		logger.info("****extRefId** " + extRefId);
		String payStatus = null;
		sbQuery.append(" SELECT PAY_STATUS_FLG FROM ci_pay WHERE PAY_EVENT_ID=:payEventId  ");
		PreparedStatement preparestatement = null;
		preparestatement = createPreparedStatement(sbQuery.toString());
		// The event id is bound as a StringId through a cast.
		preparestatement.bindId("payEventId", (StringId) payEventId);
		SQLResultRow firstRow1 = preparestatement.firstRow();

		if (notNull(firstRow1)) {
			payStatus = firstRow1.getString("PAY_STATUS_FLG").trim();
			logger.info("****PAY_STATUS_FLG** " + payStatus);
		}

		return payStatus;
	}

}
