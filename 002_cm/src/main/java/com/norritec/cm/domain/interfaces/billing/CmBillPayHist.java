/*
 * Builds a bill and payment history list for one account as a page read service. read first checks
 * that the account in the header exists, then retrieveBillPayInfo sends an XML request to a
 * business service and walks each ABP_HIST entry in the response. Bill, payment and credit note
 * entries are filled in from their entities, such as bill characteristics and payment tenders, and
 * added as rows to a list held inside the root DataElement that read returns.
 * getCancelBsegStatusFromBill drops bills and credit notes whose segments are all cancelled or in
 * error.
 */
package com.norritec.cm.domain.interfaces.billing;

import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateFormatParseException;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.TransactionTypeFilterLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristics;
import com.norritec.cm.api.lookup.OffcyclebillflgLookup;
import com.norritec.cm.domain.interfaces.common.bussinessComp.InterfaceUtil_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmBillPayHist extends CmBillPayHist_Gen {
	Logger logger = LoggerFactory.getLogger(CmBillPayHist.class);
	/**
	 * Response returned by read. It is created once per instance, and billPayInfoList below is a
	 * list inside it, so rows added to that list appear in this element.
	 */
	DataElement root = new DataElement();

	Bool isError = Bool.FALSE;

	/**
	 * Each newDataElement call on this list adds a row at once, before any field is put. Later
	 * code that skips filling the row still leaves it in the output.
	 */
	ItemList<DataElement> billPayInfoList = root
			.newList(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.name);

	InterfaceUtil_Impl intfUtil = new InterfaceUtil_Impl();

	/**
	 * When the header account id does not load an account, retrieveBillPayInfo is skipped and root
	 * is returned with an empty list.
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		logger.info("*** Start TimeStamp- read() ***"+ new Timestamp(System.currentTimeMillis()));
		if (validateInput(arg0) == Bool.TRUE) {
			retrieveBillPayInfo(arg0);
		}
		logger.info("*** End TimeStamp- read() ***"+ new Timestamp(System.currentTimeMillis()));
		
		return root;
	}

	private void retrieveBillPayInfo(PageHeader arg0) {
		logger.info("*** Start TimeStamp- retrieveBillPayInfo() ***"+ this.getSystemDateTime().getTime());
		DateFormat format;
		Bool isOffCycleBillReq = Bool.FALSE;
		String billId = null;
		String payId = null;
		String transactionType = null;
		Date transDate = null;
		String activityInfo = null;
		Money totalAmount = null;
		String tenderScrDesc = null;
		String paymentEventId = null;
		String chequeNo = null;
		Date chequeDate = null;
		String bankName = null;
		// Tender type codes, compared case-insensitively below to decide which extra payment
		// fields a row gets.
		String chek = "CHEK";
		String bnkd = "BNKD";
		String ccrd = "CCRD";
		String ipyg = "IPYG";

		String micrID = null;
		String bilBasis = null;

		Account_Id acctId = new Account_Id(
				arg0.get(CmBillPayHist_Gen.STRUCTURE.HEADER.ACCT_ID));

		Date toDate = arg0
				.get(CmBillPayHist_Gen.STRUCTURE.HEADER.TRANS_DT_TO);
		Date fromDate = arg0
				.get(CmBillPayHist_Gen.STRUCTURE.HEADER.TRANS_DT_FM);
		OffcyclebillflgLookup offCycleBillFlg = arg0
				.get(CmBillPayHist_Gen.STRUCTURE.HEADER.OFF_CYCL_BILL_FLG);
		// A null flag or any value other than YES leaves the request in its default mode, which
		// asks for ALL transaction types.
		if (notNull(offCycleBillFlg) && offCycleBillFlg.isYES()) {
			isOffCycleBillReq = Bool.TRUE;
		}

		
		// Creating the BS Request.
		Document bsRequest = DocumentHelper.createDocument();
		// This local root shadows the field of the same name. Here it is the XML request element,
		// while output rows go through billPayInfoList.
		Element root = bsRequest.addElement("CMACCTBILLPAYHIST");
		root.addElement("PAGE_READ_SW").addText("true");
		root.addElement("ACCT_ID").addText(acctId.getIdValue().trim());

		// In off-cycle mode the service is asked only for BILL entries. The payment and credit
		// note branches below are also turned off by their own isOffCycleBillReq checks.
		if (isOffCycleBillReq.isTrue()) {
			root.addElement("TXN_FLTR_TYPE_FLG").addText("BILL");
		} else {
			root.addElement("TXN_FLTR_TYPE_FLG").addText("ALL");
		}
		// Each date bound is added to the request only when the header supplies it, so either one
		// may be left out.
		if (notNull(toDate)) {
			root.addElement("TRANS_DT_TO").addText(toDate.toString());
		}
		if (notNull(fromDate)) {
			root.addElement("TRANS_DT_FM").addText(fromDate.toString());
		}

		// Calling BS.
		Document bsResponse = BusinessServiceDispatcher.execute(bsRequest);

		Bool billCheck = Bool.FALSE;
 		Bool payCheck = Bool.FALSE;
		Bool creditNoteCheck = Bool.FALSE;

		Element responseRoot = bsResponse.getRootElement();
		List<Element> billPayList = responseRoot.elements("ABP_HIST");
		for (Element ele : billPayList) {

			transactionType = ele.elementTextTrim("TXN_FLTR_TYPE_FLG");
			activityInfo = ele.elementTextTrim("ACTIVITY_INFO");
			// Every amount is built with currency INR, whatever currency the entry itself carries.
			totalAmount = new Money(ele.elementTextTrim("TOT_AMT"),
					new Currency_Id("INR"));

			format = new DateFormat("yyyy-MM-dd");

			// TRANS_DT must be four-digit year, month and day joined by dashes. If parsing fails,
			// only an error is logged, and transDate keeps the value from the previous entry, or
			// null for the first entry.
			try {
				transDate = format.parseDate(ele.elementTextTrim("TRANS_DT"));
			} catch (DateFormatParseException e) {
				logger.error("*** TransDate ***"+e.getMessage());
			}

			if (transactionType.equalsIgnoreCase("BILL")) {

				billId = ele.elementTextTrim("BILL_ID");

				// validating bill info.

				if (billCheck == Bool.FALSE && isError.isFalse()) {
					Bill_Id bill_Id = new Bill_Id(billId);

					// skip fully cancelled and migrated bills
					if (getCancelBsegStatusFromBill(bill_Id) == Bool.FALSE
							&& intfUtil.isMigratedBill(bill_Id) == false) {
						Bill bill = bill_Id.getEntity();
						// RETRIVE BILL BASIS FROM BILL.

						Set<BillCharacteristic> billCharSet = bill
								.getCharacteristics().asSet();

						
						Iterator<BillCharacteristic> itr = billCharSet
								.iterator();

						// One row is added for each BILBASIS characteristic on the bill, with that
						// characteristic's value as BILLTYPE. A bill without a BILBASIS
						// characteristic produces no row.
						while (itr.hasNext()) {

							BillCharacteristic billChar = itr.next();
							bilBasis = null;
							bilBasis = billChar.fetchIdCharacteristicType()
									.getId().getIdValue().trim();

							// In off-cycle mode a row is added only when the bill has a non-null,
							// non-blank off-cycle bill generator id, so regular bills are left
							// out.
							if (bilBasis.equalsIgnoreCase("BILBASIS")
									&& isOffCycleBillReq == Bool.TRUE
									&& notNull(bill.getOffCycleBillGeneratorId())) {

								if (notNull(bill.getOffCycleBillGeneratorId())
										&& notBlank(bill
												.getOffCycleBillGeneratorId())) {

									DataElement billElement = billPayInfoList
											.newDataElement();
									billElement
											.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BILLTYPE,
													billChar.getCharacteristicValue().trim());
									billElement
											.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
													TransactionTypeFilterLookup.constants.BILL);
									billElement
											.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BILL_ID,
													billId);
									billElement
											.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TOT_AMT,
													totalAmount);
									billElement
											.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO,
													activityInfo);
									billElement
											.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TRANS_DT,
													transDate);
								}

							} else if (bilBasis.equalsIgnoreCase("BILBASIS")
									&& isOffCycleBillReq == Bool.FALSE) {
								DataElement billElement = billPayInfoList
										.newDataElement();
								billElement
										.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BILLTYPE,
												billChar.getCharacteristicValue().trim());
								billElement
										.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
												TransactionTypeFilterLookup.constants.BILL);
								billElement
										.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BILL_ID,
												billId);
								billElement
										.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TOT_AMT,
												totalAmount);
								billElement
										.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO,
												activityInfo);
								billElement
										.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TRANS_DT,
												transDate);
							}

						}

					}
				}
			}

			// Adding Payment Info
			if (transactionType.equalsIgnoreCase("PAYM") && payCheck == Bool.FALSE
					&& isOffCycleBillReq == Bool.FALSE && isError.isFalse()) {
				DataElement billElement = billPayInfoList.newDataElement();

				payId = ele.elementTextTrim("PAY_ID");
				String tenderType = null;
				tenderScrDesc = null;
				bankName = null;
				String externalReferenceId = "";
				String externalTransmitId = "";


				Payment_Id pay_Id = new Payment_Id(payId);

				// Fetch Payment info.

				Payment payment = pay_Id.getEntity();

				PaymentEvent payEvent = payment.getPaymentEvent();
				paymentEventId = payEvent.getId().getIdValue().trim();

				// Payment Tender
				PaymentEventPaymentTenders payTenders = payEvent
						.getPaymentTenders();

				Iterator<PaymentTender> itr = payTenders.iterator();

				// Only the first tender the iterator returns is read. Any further tenders of the
				// same event are not reflected in the row.
				if (itr.hasNext()) {
					PaymentTender payTender = itr.next();
					tenderType = payTender.getTenderType().getId().getIdValue()
							.trim();

					// The tender control is optional. Without it, the tender source description
					// stays null and the external transmission id stays an empty string.
					if (notNull(payTender.fetchTenderControl())) {
						tenderScrDesc = payTender.fetchTenderControl()
								.getTenderSource().fetchLanguageDescription()
								.trim();

						if (notNull(payTender.fetchTenderControl()
								.getExternalTransmissionId())) {
							externalTransmitId = payTender
									.fetchTenderControl()
									.getExternalTransmissionId();
						}
					}

					if (notNull(payTender.getExternalReferenceId())) {
						externalReferenceId = payTender
								.getExternalReferenceId().trim();
					}
					// For CHEK and BNKD tenders, the cheque number and MICR id come from the
					// tender, and the cheque date is the entry's transaction date.
					if (tenderType.trim().equalsIgnoreCase(chek)
							|| tenderType.trim().equalsIgnoreCase(bnkd)) {
						chequeNo = payTender.getCheckNumber();
						micrID = payTender.getMicrId();

						PaymentTenderCharacteristics ptChars = payTender
								.getCharacteristics();
						for (PaymentTenderCharacteristic ptChar : ptChars) {

							String ptCharVal = ptChar
									.fetchIdCharacteristicType().getId()
									.getIdValue().trim();

							// If several BANKNAME characteristics exist, the one iterated last
							// wins. Without any, bankName stays null because it is reset for each
							// payment.
							if (ptCharVal.equalsIgnoreCase("BANKNAME")) {
								bankName = ptChar
										.getAdhocCharacteristicValue();
							}
						}

						chequeDate = transDate;

					}

				}


				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.PAY_ID,
								payId);

				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
								TransactionTypeFilterLookup.constants.PAYMENT);
				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TENDER_TYPE_CD,
								tenderType);

				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO,
								activityInfo);
				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.PAY_EVENT_ID,
								paymentEventId);
				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TNDR_SOURCE_DESCR,
								tenderScrDesc);
				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TOT_AMT,
								totalAmount);
				billElement
						.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TRANS_DT,
								transDate);

				// Cheque fields are written only for CHEK or BNKD rows, and external ids only for
				// IPYG or CCRD rows. chequeNo, micrID and chequeDate are declared outside the
				// loop, so this check keeps an earlier row's values off other tender types.
				if (notNull(tenderType)) {
					if (tenderType.trim().equalsIgnoreCase(chek)
							|| tenderType.trim().equalsIgnoreCase(bnkd)) {
						billElement
								.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.CHEQUE_NO,
										chequeNo);
						billElement
								.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.MICR_ID,
										micrID);

						billElement
								.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.CHEQUE_DATE,
										chequeDate);
						billElement
								.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BANK_NAME,
										bankName);
					}
					
					if (tenderType.trim().equalsIgnoreCase(ipyg)
							|| tenderType.trim().equalsIgnoreCase(ccrd)) {
						billElement
								.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.EXT_REFERENCE_ID,
										externalReferenceId);
						billElement
								.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.EXT_TRANSMIT_ID,
										externalTransmitId);
					}

				}

			}
		

			// Adding Credit Note

			if (transactionType.equalsIgnoreCase("CRNT") && creditNoteCheck == Bool.FALSE
					&& isOffCycleBillReq == Bool.FALSE && isError.isFalse()) {
					
				billId = ele.elementTextTrim("BILL_ID");

				Bill_Id bill_Id = new Bill_Id(billId);

				// Credit notes are checked only for fully cancelled or errored segments, not for
				// migration as bills are.
				if (getCancelBsegStatusFromBill(bill_Id) == Bool.FALSE) {

					DataElement billElement = billPayInfoList.newDataElement();

					Bill bill = bill_Id.getEntity();

					Set<BillCharacteristic> billCharSet = bill
							.getCharacteristics().asSet();

					Iterator<BillCharacteristic> itr = billCharSet.iterator();

					boolean billTypeFound = false;
					// Stops at the first BILLTYPE characteristic. Bills fill the same BILLTYPE
					// output field from BILBASIS, but credit notes read BILLTYPE.
					while (itr.hasNext()) {

						BillCharacteristic billChar = itr.next();

						if (billChar.fetchIdCharacteristicType().getId()
								.getIdValue().trim()
								.equalsIgnoreCase("BILLTYPE")) {

							billElement
									.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BILLTYPE,
											billChar.getCharacteristicValue()
													.trim());
							billTypeFound = true;
							break;

							
						}
					}

					// Without a BILLTYPE characteristic the credit note row stays unfilled
					if (!billTypeFound) {
						// The continue skips the rest of this entry, so creditNoteCheck stays
						// FALSE and a later CRNT entry can still be listed.
						continue;
					}

					billElement
							.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.BILL_ID,
									billId);
					billElement
							.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
									TransactionTypeFilterLookup.constants.CREDIT_NOTE);
					billElement
							.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TOT_AMT,
									totalAmount);
					billElement
							.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO,
									activityInfo);
					billElement
							.put(CmBillPayHist_Gen.STRUCTURE.list_BILLPAYDTL.TRANS_DT,
									transDate);

					// Set only after a complete credit note row, which blocks all later CRNT
					// entries in this response.
					creditNoteCheck = Bool.TRUE;
				}
			}

		}
		logger.info("*** End TimeStamp- retrieveBillPayInfo() ***"+ this.getSystemDateTime().getTime());
	}

	

	/**
	 * Returns FALSE only when the header account id does not load an account entity. No other
	 * header field is checked here.
	 */
	private Bool validateInput(PageHeader arg0) {
		logger.info("*** Start TimeStamp- validateInput() ***"+ this.getSystemDateTime().getTime());
		Bool returnValue = Bool.TRUE;

		Account_Id accountId = new Account_Id(
				arg0.get(CmBillPayHist_Gen.STRUCTURE.HEADER.ACCT_ID));

		if (isNull(accountId.getEntity())) {
			returnValue = Bool.FALSE;
		}

		logger.info("*** End TimeStamp- validateInput() ***"+ this.getSystemDateTime().getTime());
		return returnValue;
	}

	/**
	 * Returns TRUE only when the bill has at least one segment and every segment is CANCELED or
	 * ERROR. For example, three segments with two cancelled and one in another status give counter
	 * 2 against size 3, so the result is FALSE. A bill with no segments also returns FALSE, so
	 * such bills are still listed.
	 */
	private Bool getCancelBsegStatusFromBill(Bill_Id bill_Id) {
		logger.info("*** Start TimeStamp- getCancelBsegStatusFromBill() ***"+ this.getSystemDateTime().getTime());
		Bool returnValue = Bool.FALSE;

		String hql = "From BillSegment billseg where billseg.billId=:bill_Id";
		Query<BillSegment> query = createQuery(hql);
		// The bill id is bound as a parameter rather than concatenated into the HQL, which is why
		// the cast to StringId is needed for bindId.
		query.bindId("bill_Id", (StringId) bill_Id);
		List<BillSegment> billSegList = query.list();

		int size = 0;
		int counter = 0;

		size = billSegList.size();
		if (size > 0) {
			for (BillSegment billSeg : billSegList) {
				// Status values are compared case-insensitively against the lookup constants'
				// values.
				if (billSeg.getBillSegmentStatus().value()
						.equalsIgnoreCase(BillSegmentStatusLookup.constants.CANCELED.value())
						|| billSeg.getBillSegmentStatus().value()
								.equalsIgnoreCase(BillSegmentStatusLookup.constants.ERROR.value())) {
					counter++;
				}
			}
			if (size == counter) {
				returnValue = Bool.TRUE;
			}

		}
		logger.info("*** End TimeStamp- getCancelBsegStatusFromBill() ***"+ this.getSystemDateTime().getTime());
		return returnValue;

	}
}
