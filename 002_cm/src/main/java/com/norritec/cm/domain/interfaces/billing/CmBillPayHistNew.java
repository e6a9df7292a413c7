/*
 * Builds an account's bill and payment history list for a page read. It asks a business service
 * for the history entries, then enriches each one from the bill, bill segment, service agreement
 * and payment entities before adding a row to a shared output list. read checks the account first
 * and then calls retrieveBillPayInfo, which fills billPayInfoList inside the root element that
 * read returns. The nine bsegCalc fields act as per-entry scratch amounts; retrieveBillPayInfo
 * resets them for each history entry before filling and copying them into a bill row.
 */
package com.norritec.cm.domain.interfaces.billing;

import com.ibm.icu.math.BigDecimal;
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
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.api.lookup.BillSegmentStatusLookup;
import com.norritec.ccb.api.lookup.TransactionTypeFilterLookup;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegmentCalculationHeader;
import com.norritec.ccb.domain.billing.billSegment.entity.BillSegment_Id;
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

/**
 * Page service whose read returns one DataElement holding a BILLPAYDTL list; each history entry
 * kept by retrieveBillPayInfo adds at most one row, or one per BILBASIS characteristic for bills.
 */
public class CmBillPayHistNew extends CmBillPayHistNew_Gen {

	Logger logger = LoggerFactory.getLogger(CmBillPayHistNew.class);
	/**
	 * Output returned by read; only the list created from it below is filled, so an account that
	 * fails validation returns this element with an empty list.
	 */
	DataElement root = new DataElement();
	/**
	 * Checked before every bill, payment and credit note row is built; rows are only added while
	 * it is false.
	 */
	Bool isError = Bool.FALSE;
	/**
	 * Created from root when the object is built, so every newDataElement call here adds a row
	 * directly to the returned output.
	 */
	ItemList<DataElement> billPayInfoList = root.newList(STRUCTURE.list_BILLPAYDTL.name);

	/**
	 * Used only to ask whether a bill is migrated; migrated bills get no BILL row.
	 */
	InterfaceUtil_Impl intfUtil = new InterfaceUtil_Impl();

	/**
	 * Amount slots copied into a bill row as SOP, ED, MTAX, FSA, FC, ACD, LPS, MTS_E and EXC
	 * amounts in order 1 to 9; they stay zero unless a matching service agreement amount is found.
	 */
	BigDecimal bsegCalc1 = new BigDecimal("0");
	BigDecimal bsegCalc2 = new BigDecimal("0");
	BigDecimal bsegCalc3 = new BigDecimal("0");
	BigDecimal bsegCalc4 = new BigDecimal("0");
	BigDecimal bsegCalc5 = new BigDecimal("0");
	BigDecimal bsegCalc6 = new BigDecimal("0");
	BigDecimal bsegCalc7 = new BigDecimal("0");
	BigDecimal bsegCalc8 = new BigDecimal("0");
	BigDecimal bsegCalc9 = new BigDecimal("0");

	/**
	 * Runs validation and retrieval in that order, so retrieval only starts once the account id
	 * resolves to an account entity.
	 */
	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {
		logger.info("*** Start TimeStamp- read() ***" + new Timestamp(System.currentTimeMillis()));

		if (validateInput(pageHeader) == Bool.TRUE) {

			retrieveBillPayInfo(pageHeader);
		}

		logger.info("*** End TimeStamp- read() ***" + new Timestamp(System.currentTimeMillis()));
		return root;
	}

	/**
	 * Sends a CMACCTBILLPAYHIST request for the account and date range, then walks each ABP_HIST
	 * entry in the response and adds rows for BILL, PAYM and CRNT entries; other transaction types
	 * add nothing.
	 */
	private void retrieveBillPayInfo(PageHeader pageHeader) {

		logger.info("*** Start TimeStamp- retrieveBillPayInfo() ***" + getSystemDateTime().getTime());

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
		// Tender type codes compared case-insensitively with the trimmed tender type id of a
		// payment's first tender.
		final String chek = "CHEK";
		final String bnkd = "BNKD";
		final String ccrd = "CCRD";
		final String ipyg = "IPYG";
		String micrID = null;
		String bilBasis = null;
		BigDecimal lpscCharVal = new BigDecimal("0");

		// Built from the header value again, separately from validateInput; validateInput has
		// already confirmed it resolves to an account.
		Account_Id acctId = new Account_Id(pageHeader.get(STRUCTURE.HEADER.ACCT_ID));

		// Billing Period Dates
		Date toDate = pageHeader.get(STRUCTURE.HEADER.TRANS_DT_TO);
		Date fromDate = pageHeader.get(STRUCTURE.HEADER.TRANS_DT_FM);

		// When the flag is YES, only bills are requested, and later the payment and credit note
		// branches are skipped and bill rows need a non-blank off-cycle generator id.
		OffcyclebillflgLookup offCycleBillFlg = (OffcyclebillflgLookup) pageHeader
				.get(STRUCTURE.HEADER.OFF_CYCL_BILL_FLG);

		// Off Cycle Billing
		if (notNull(offCycleBillFlg) && offCycleBillFlg.isYES())
			isOffCycleBillReq = Bool.TRUE;

		// Call the BS
		Document bsRequest = DocumentHelper.createDocument();
		// This local request element shadows the root field; the field, not this element, is what
		// read returns.
		Element root = bsRequest.addElement("CMACCTBILLPAYHIST");
		root.addElement("PAGE_READ_SW").addText("true");
		root.addElement("ACCT_ID").addText(acctId.getIdValue().trim());
		// BILL limits the service to bill entries in off-cycle mode; ALL returns every transaction
		// type otherwise.
		if (isOffCycleBillReq.isTrue())
			root.addElement("TXN_FLTR_TYPE_FLG").addText("BILL");
		else
			root.addElement("TXN_FLTR_TYPE_FLG").addText("ALL");

		// Each date bound is optional; a missing one simply leaves that side of the range open in
		// the request.
		if (notNull(toDate))
			root.addElement("TRANS_DT_TO").addText(toDate.toString());
		if (notNull(fromDate))
			root.addElement("TRANS_DT_FM").addText(fromDate.toString());

		// The dispatcher returns the service response as a dom4j Document whose ABP_HIST children
		// drive the loop below.
		Document bsResponse = (Document) BusinessServiceDispatcher.execute(bsRequest);

		// These three switches gate their branches while false; only creditNoteCheck is set true,
		// after the first credit note row is written.
		Bool billCheck = Bool.FALSE;

		Bool payCheck = Bool.FALSE;

		Bool creditNoteCheck = Bool.FALSE;

		Element responseRoot = bsResponse.getRootElement();

		// For master-child bill, we need to process the latest
		// completed master bill only
		PreparedStatement fetchBill = createPreparedStatement(
				"select BILL.BILL_ID from ci_bill bill,ci_bseg bseg where bill.BILL_ID=bseg.BILL_ID  and bseg.BSEG_STAT_FLG='50' and bill.ACCT_ID=:acctId and bill.OFFCYC_BGEN_ID =' '  order by bill.COMPLETE_DTTM desc");
		// Stays empty when the account has no qualifying bill, so the late payment charge block
		// below never matches any bill.
		String latestBill = "";
		fetchBill.bindId("acctId", acctId);
		if (notNull(fetchBill.firstRow())) {
			latestBill = fetchBill.firstRow().getString("BILL_ID").trim();
		}
		// Get Response from BS
		List<Element> billPayList = responseRoot.elements("ABP_HIST");
		// Reset first so that amounts found for one bill never carry into the row of the next
		// entry.
		for (final Element ele : billPayList) {

			// Reset the amounts for every history entry
			bsegCalc1 = new BigDecimal("0");
			bsegCalc2 = new BigDecimal("0");
			bsegCalc3 = new BigDecimal("0");
			bsegCalc4 = new BigDecimal("0");
			bsegCalc5 = new BigDecimal("0");
			bsegCalc6 = new BigDecimal("0");
			bsegCalc7 = new BigDecimal("0");
			bsegCalc8 = new BigDecimal("0");
			bsegCalc9 = new BigDecimal("0");

			// The filter type decides which of the three branches below, if any, handles this
			// entry.
			transactionType = ele.elementTextTrim("TXN_FLTR_TYPE_FLG");

			activityInfo = ele.elementTextTrim("ACTIVITY_INFO");

			// Amounts are read as text and always tagged with currency INR, whatever the bill's
			// own currency.
			totalAmount = new Money(ele.elementTextTrim("TOT_AMT"), new Currency_Id("INR"));

			try {
				// Expects yyyy-MM-dd; on a parse failure the error is logged and transDate keeps
				// whatever value it had before.
				transDate = new DateFormat("yyyy-MM-dd").parseDate(ele.elementTextTrim("TRANS_DT"));
			} catch (DateFormatParseException e) {
				logger.error("*** TransDate ***" + e.getMessage());
			}

			// Bills are skipped when every segment is canceled or in error, or when the utility
			// marks them as migrated.
			if (transactionType.equalsIgnoreCase("BILL")) {
				billId = ele.elementTextTrim("BILL_ID");
				if (billCheck == Bool.FALSE && isError.isFalse()) {

					Bill_Id bill_Id = new Bill_Id(billId);

					if (getCancelBsegStatusFromBill(bill_Id) == Bool.FALSE
							&& intfUtil.isMigratedBill(bill_Id) == Boolean.FALSE) {
						Bill bill = bill_Id.getEntity();
						Date billDate = bill.getBillDate();
						// Lists each service agreement on the bill with a current amount above
						// zero, together with its type code, so amounts can be sorted into the
						// slots.
						PreparedStatement saAAmount = createPreparedStatement(
								"SELECT SA.SA_TYPE_CD,BILL.SA_ID, BILL.BILL_ID,BILL.CUR_AMT  FROM CI_BILL_SA BILL, CI_SA SA WHERE BILL.SA_ID=SA.SA_ID AND Bill.BILL_ID=:billId AND BILL.CUR_AMT>'0'");
						saAAmount.bindId("billId", bill_Id);
						List saList = (List) saAAmount.list();
						if (!saList.isEmpty()) {
							Iterator it = saList.iterator();
							String saType = null;
							while (it.hasNext()) {
								BigDecimal calc = new BigDecimal("0");
								SQLResultRow saListresult = (SQLResultRow) it.next();
								calc = saListresult.getBigDecimal("CUR_AMT");

								saType = saListresult.getString("SA_TYPE_CD");
								// Substring checks run in this order and the first match wins, so
								// MT-S-E must be tested before MT; a type such as XMT-S-E lands in
								// slot 8, while XMT lands in slot 3. A later row of the same kind
								// overwrites the earlier amount rather than adding to it.
								if (saType.contains("SOP"))
								{
									bsegCalc1 = calc;
								} else if (saType.contains("ED"))
								{
									bsegCalc2 = calc;
								} else if (saType.contains("MT-S-E"))
								{
									bsegCalc8 = calc;
								} else if (saType.contains("MT"))
								{
									bsegCalc3 = calc;
								} else if (saType.contains("FSA"))
								{
									bsegCalc4 = calc;
								} else if (saType.contains("FC"))
								{
									bsegCalc5 = calc;
								} else if (saType.contains("ACD"))
								{
									bsegCalc6 = calc;
								} else if (saType.contains("LPS"))
								{
									bsegCalc7 = calc;
								} else if (saType.contains("EXC")) {
									bsegCalc9 = calc;
								}

							}
						}
						// Late payment surcharge for the latest master bill once its due date has passed
						if (latestBill.equalsIgnoreCase(bill.getId().getIdValue().trim())) {
							// Only for the latest completed bill found above: the LPSAMT
							// characteristic value is parsed into lpscCharVal, and the last one
							// seen wins.
							Set billChars = bill.getCharacteristics().asSet();
							Iterator j = billChars.iterator();
							while (j.hasNext()) {
								BillCharacteristic billChar = (BillCharacteristic) j.next();
								CharacteristicType_Id billCharId = billChar.getDTO().getId().getCharacteristicType()
										.getId();
								String billCharacteristicType = billCharId.getIdValue().trim();
								if (billCharacteristicType.equalsIgnoreCase("LPSAMT")) {
									String charVal = billChar.getAdhocCharacteristicValue();
									lpscCharVal = new BigDecimal(charVal.trim());
								}
							}
							// The late payment charge date is moved back one day; if that day is
							// before today the LPSAMT value is added to slot 7. For example, with
							// a charge date three days ago the shifted day is four days ago, so
							// the surcharge is added to the LPS amount.
							Date billDueDate = bill.getLatePaymentChargeDate();
							billDueDate = billDueDate.addDays(-1);

							if (billDueDate.isBefore(getSystemDateTime().getDate())) {
								bsegCalc7 = bsegCalc7.add(lpscCharVal);
							}
						}
						// Bill Basis Characteristic
						Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
						// Adds one row for each BILBASIS characteristic that passes the mode
						// checks; a bill with no such characteristic adds no row at all.
						Iterator<BillCharacteristic> itr = billCharSet.iterator();
						while (itr.hasNext()) {
							BillCharacteristic billChar = itr.next();
							bilBasis = null;
							bilBasis = billChar.fetchIdCharacteristicType().getId().getIdValue().trim();

							// In off-cycle mode only bills with a non-blank off-cycle generator id
							// get a row, and that row carries no split amounts or bill date.
							if (bilBasis.equalsIgnoreCase("BILBASIS") && isOffCycleBillReq == Bool.TRUE
									&& notNull(bill.getOffCycleBillGeneratorId())
									&& notBlank(bill.getOffCycleBillGeneratorId())) {

								DataElement billElement = billPayInfoList.newDataElement();

								billElement.put(STRUCTURE.list_BILLPAYDTL.BILLTYPE,
										billChar.getCharacteristicValue().trim());
								billElement.put(STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
										TransactionTypeFilterLookup.constants.BILL);
								billElement.put(STRUCTURE.list_BILLPAYDTL.BILL_ID, billId);

								billElement.put(STRUCTURE.list_BILLPAYDTL.TOT_AMT, totalAmount);
								billElement.put(STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO, activityInfo);
								billElement.put(STRUCTURE.list_BILLPAYDTL.TRANS_DT, transDate);

							} else if (bilBasis.equalsIgnoreCase("BILBASIS") && isOffCycleBillReq == Bool.FALSE) {

								// Normal mode row: carries the nine split amounts and the bill
								// date along with the service's total amount.
								DataElement billElement = billPayInfoList.newDataElement();

								billElement.put(STRUCTURE.list_BILLPAYDTL.BILLTYPE,
										billChar.getCharacteristicValue().trim());
								billElement.put(STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
										TransactionTypeFilterLookup.constants.BILL);
								billElement.put(STRUCTURE.list_BILLPAYDTL.BILL_ID, billId);

								billElement.put(STRUCTURE.list_BILLPAYDTL.TOT_AMT, totalAmount);
								billElement.put(STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO, activityInfo);
								billElement.put(STRUCTURE.list_BILLPAYDTL.SOP_AMT, bsegCalc1);
								billElement.put(STRUCTURE.list_BILLPAYDTL.ED_AMT, bsegCalc2);
								billElement.put(STRUCTURE.list_BILLPAYDTL.MTAX_AMT, bsegCalc3);
								billElement.put(STRUCTURE.list_BILLPAYDTL.FSA_AMT, bsegCalc4);
								billElement.put(STRUCTURE.list_BILLPAYDTL.FC_AMT, bsegCalc5);
								billElement.put(STRUCTURE.list_BILLPAYDTL.ACD_AMT, bsegCalc6);
								billElement.put(STRUCTURE.list_BILLPAYDTL.LPS_AMT, bsegCalc7);
								billElement.put(STRUCTURE.list_BILLPAYDTL.MTS_E_AMT, bsegCalc8);
								billElement.put(STRUCTURE.list_BILLPAYDTL.EXC_AMT, bsegCalc9);
								billElement.put(STRUCTURE.list_BILLPAYDTL.TRANS_DT, transDate);
								billElement.put(STRUCTURE.list_BILLPAYDTL.BILL_DT, billDate);
							}
						}

					}
				}
			}

			// Payments are listed only outside off-cycle mode; each kept entry always adds exactly
			// one row, even if the payment event has no tenders.
			if (transactionType.equalsIgnoreCase("PAYM") && payCheck == Bool.FALSE && isOffCycleBillReq == Bool.FALSE
					&& isError.isFalse()) {
				DataElement billElement = billPayInfoList.newDataElement();

				payId = ele.elementTextTrim("PAY_ID");

				String tenderType = null;
				tenderScrDesc = null;
				String externalReferenceId = "";
				String externalTransmitId = "";

				Payment_Id pay_Id = new Payment_Id(payId);
				Payment payment = pay_Id.getEntity();
				PaymentEvent payEvent = payment.getPaymentEvent();

				paymentEventId = payEvent.getId().getIdValue().trim();

				// Only the first tender returned by the iterator is read; any further tenders of
				// the same event are ignored.
				PaymentEventPaymentTenders payTenders = payEvent.getPaymentTenders();
				Iterator<PaymentTender> itr = payTenders.iterator();
				if (itr.hasNext()) {
					PaymentTender payTender = itr.next();

					tenderType = payTender.getTenderType().getId().getIdValue().trim();

					// Tender source description and external transmission id come from the tender
					// control, so both stay at their defaults when no control is linked.
					if (notNull(payTender.fetchTenderControl())) {
						tenderScrDesc = payTender.fetchTenderControl().getTenderSource().fetchLanguageDescription()
								.trim();
						if (notNull(payTender.fetchTenderControl().getExternalTransmissionId())) {
							externalTransmitId = payTender.fetchTenderControl().getExternalTransmissionId();
						}
					}

					if (notNull(payTender.getExternalReferenceId()))
					{
						externalReferenceId = payTender.getExternalReferenceId().trim();
					}

					// Cheque details are read only for CHEK or BNKD tenders; chequeDate is taken
					// from the history entry's transaction date, and bankName is the last BANKNAME
					// characteristic value, else null.
					if (!(tenderType.trim().equalsIgnoreCase(chek) || tenderType.trim().equalsIgnoreCase(bnkd))) {
					} else {
						chequeNo = payTender.getCheckNumber();
						micrID = payTender.getMicrId();
						PaymentTenderCharacteristics ptChars = payTender.getCharacteristics();
						bankName = null;
						for (PaymentTenderCharacteristic ptChar : ptChars) {
							String ptCharVal = ptChar.fetchIdCharacteristicType().getId().getIdValue().trim();
							if (ptCharVal.equalsIgnoreCase("BANKNAME")) {
								bankName = ptChar.getAdhocCharacteristicValue();
							}
						}
						chequeDate = transDate;
					}

				}

				billElement.put(STRUCTURE.list_BILLPAYDTL.PAY_ID, payId);
				billElement.put(STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
						TransactionTypeFilterLookup.constants.PAYMENT);

				billElement.put(STRUCTURE.list_BILLPAYDTL.TENDER_TYPE_CD, tenderType);

				billElement.put(STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO, activityInfo);
				billElement.put(STRUCTURE.list_BILLPAYDTL.PAY_EVENT_ID, paymentEventId);
				billElement.put(STRUCTURE.list_BILLPAYDTL.TNDR_SOURCE_DESCR, tenderScrDesc);
				billElement.put(STRUCTURE.list_BILLPAYDTL.TOT_AMT, totalAmount);
				billElement.put(STRUCTURE.list_BILLPAYDTL.TRANS_DT, transDate);
				// A row with no tender keeps only the common fields, since every type-specific
				// field below depends on tenderType.
				if (notNull(tenderType)) {

					if (tenderType.trim().equalsIgnoreCase(chek) || tenderType.trim().equalsIgnoreCase(bnkd)) {
						billElement.put(STRUCTURE.list_BILLPAYDTL.CHEQUE_NO, chequeNo);
						billElement.put(STRUCTURE.list_BILLPAYDTL.MICR_ID, micrID);
						billElement.put(STRUCTURE.list_BILLPAYDTL.CHEQUE_DATE, chequeDate);
						billElement.put(STRUCTURE.list_BILLPAYDTL.BANK_NAME, bankName);
					}

					// IPYG and CCRD tenders carry external reference and transmission ids instead
					// of cheque data; both default to empty strings when absent.
					if (tenderType.trim().equalsIgnoreCase(ipyg) || tenderType.trim().equalsIgnoreCase(ccrd)) {
						billElement.put(STRUCTURE.list_BILLPAYDTL.EXT_REFERENCE_ID, externalReferenceId);
						billElement.put(STRUCTURE.list_BILLPAYDTL.EXT_TRANSMIT_ID, externalTransmitId);
					}
				}
			}

			// Credit notes are listed only outside off-cycle mode and only until one row has been
			// filled, so later CRNT entries are skipped.
			if (transactionType.equalsIgnoreCase("CRNT") && creditNoteCheck == Bool.FALSE
					&& isOffCycleBillReq == Bool.FALSE && isError.isFalse()) {

				billId = ele.elementTextTrim("BILL_ID");

				Bill_Id bill_Id = new Bill_Id(billId);

				if (getCancelBsegStatusFromBill(bill_Id) == Bool.FALSE) {
					// The row is created before the characteristic search, so a bill without a
					// BILLTYPE characteristic leaves an empty row in the list.
					DataElement billElement = billPayInfoList.newDataElement();
					Bill bill = bill_Id.getEntity();
					// Bill Type Characteristic; the details are filled only when it is present
					Set<BillCharacteristic> billCharSet = bill.getCharacteristics().asSet();
					Iterator<BillCharacteristic> itr = billCharSet.iterator();
					while (itr.hasNext()) {
						BillCharacteristic billChar = itr.next();

						if (billChar.fetchIdCharacteristicType().getId().getIdValue().trim()
								.equalsIgnoreCase("BILLTYPE")) {
							billElement.put(STRUCTURE.list_BILLPAYDTL.BILLTYPE,
									billChar.getCharacteristicValue().trim());
							billElement.put(STRUCTURE.list_BILLPAYDTL.BILL_ID, billId);
							billElement.put(STRUCTURE.list_BILLPAYDTL.TXN_FLTR_TYPE_FLG,
									TransactionTypeFilterLookup.constants.CREDIT_NOTE);

							billElement.put(STRUCTURE.list_BILLPAYDTL.TOT_AMT, totalAmount);
							billElement.put(STRUCTURE.list_BILLPAYDTL.ACTIVITY_INFO, activityInfo);
							billElement.put(STRUCTURE.list_BILLPAYDTL.TRANS_DT, transDate);
							// Stops the search at the first BILLTYPE characteristic and blocks any
							// further credit note rows.
							creditNoteCheck = Bool.TRUE;
							break;
						}
					}
				}
			}
		}

		logger.info("*** End TimeStamp- retrieveBillPayInfo() ***" + getSystemDateTime().getTime());
	}

	/**
	 * Returns FALSE only when the header account id does not resolve to an account entity, which
	 * makes read skip retrieval.
	 */
	private Bool validateInput(PageHeader pageHeader) {

		logger.info("*** Start TimeStamp- validateInput() ***" + getSystemDateTime().getTime());

		Bool returnValue = Bool.TRUE;

		Account_Id accountId = new Account_Id(pageHeader.get(STRUCTURE.HEADER.ACCT_ID));

		// Account Id null Validation
		if (isNull(accountId.getEntity())) {
			returnValue = Bool.FALSE;

		}

		logger.info("*** End TimeStamp- validateInput() ***" + getSystemDateTime().getTime());
		return returnValue;
	}

	/**
	 * Returns TRUE only when the bill has at least one segment and every segment is CANCELED or
	 * ERROR; for example, 3 segments with 2 canceled and 1 in error gives TRUE, while no segments
	 * gives FALSE.
	 */
	private Bool getCancelBsegStatusFromBill(Bill_Id bill_Id) {
		logger.info("*** Start TimeStamp- getCancelBsegStatusFromBill() ***" + getSystemDateTime().getTime());
		Bool returnValue = Bool.FALSE;
		Query<BillSegment> query = createQuery("From BillSegment billseg where billseg.billId=:bill_Id");
		query.bindId("bill_Id", bill_Id);
		List<BillSegment> billSegList = query.list();
		int size = billSegList.size();
		int counter = 0;

		if (size > 0) {
			for (BillSegment billSeg : billSegList) {
				if (billSeg.getBillSegmentStatus().value()
						.equalsIgnoreCase(BillSegmentStatusLookup.constants.CANCELED.value())
						|| billSeg.getBillSegmentStatus().value()
								.equalsIgnoreCase(BillSegmentStatusLookup.constants.ERROR.value())) {
					counter++;
				}
			}
			// Equal counts mean no segment had another status.
			if (size == counter) {
				returnValue = Bool.TRUE;
			}
		}
		logger.info("*** End TimeStamp- getCancelBsegStatusFromBill() ***" + getSystemDateTime().getTime());
		return returnValue;
	}

	/**
	 * Fills bsegCalc1 to bsegCalc4 from the calculated amounts of the bill's segment calculation
	 * headers, taken in iteration order across all segments.
	 */
	private void getBsegAmount(Bill bill) {

		Query<BillSegment> getBillSegments = null;
		BillSegment_Id masterBsegId = null;

		getBillSegments = createQuery(" from BillSegment bseg WHERE  bseg.billId = :bilId");

		getBillSegments.bindId("bilId", bill.getId());
		// Shared by all segments, so with two segments of three headers each, the first segment
		// fills slots 1 to 3 and the second segment's first header fills slot 4.
		int count = 1;
		if (getBillSegments.listSize() > 0) {

			List<BillSegment> billSeg = getBillSegments.list();

			for (BillSegment bseg : billSeg) {
				// The master segment id is only logged and does not affect which amounts are
				// stored.
				if (notNull(bseg.getMasterBillSegmentId())) {
					masterBsegId = bseg.getMasterBillSegmentId();
					logger.info("***masterBsegId***" + masterBsegId);
				}

				Set<BillSegmentCalculationHeader> masterBsegCalHeadList = bseg.getCalculationHeaders().asSet();
				Iterator<BillSegmentCalculationHeader> itr = masterBsegCalHeadList.iterator();

				BillSegmentCalculationHeader bsegCalHeader = null;
				while (itr.hasNext()) {
					bsegCalHeader = itr.next();
					BigDecimal calcAmount = new BigDecimal("0");
					calcAmount = bsegCalHeader.getCalculatedAmount().getAmount();
					logger.info("***calcAmount***" + calcAmount);
					// Headers after the fourth still advance the count but store nothing.
					if (count == 1) {
						bsegCalc1 = calcAmount;
					} else if (count == 2) {
						bsegCalc2 = calcAmount;
					}

					else if (count == 3) {
						bsegCalc3 = calcAmount;
					} else if (count == 4) {
						bsegCalc4 = calcAmount;
					}

					count++;
				}
			}
		}

	}

}
