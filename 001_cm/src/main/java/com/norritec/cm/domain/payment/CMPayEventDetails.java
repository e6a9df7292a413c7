/*
 * Creates a payment event for an account from a page's input, and on read returns the newest event
 * of the day. change reads the account, phone, match values, action and tender list into fields,
 * checks the phone, and then calls createPayment. createPayment builds a C1-AddPayEvent request,
 * lets addTenders check each tender row and append its tendersUI element, and dispatches the
 * request. addTenders also fills bankNameHmap, which createPayment then uses to write bank names,
 * MICR codes and external references onto the stored tenders of the new event. createPayment
 * leaves the new event id, report server, report folder and latest bill id in tempRoot, and read
 * returns that element when the account has a payment dated today.
 */
package com.norritec.cm.domain.payment;

import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.support.context.FrameworkSession;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_DTO;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CmPhoneUpdate_Impl;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMPayEventDetails extends CMPayEventDetails_Gen {

	public static Logger logger = LoggerFactory.getLogger(CMPayEventDetails.class);

	String tenderType;
	String chequeAmount;
	String draftAmount;
	String cashAmount;
	String chequeNumber;
	String totalDepAmount;
	String secDepPaid;
	private String folder;
	private String server;
	DepositControl depositControl;
	Payment payment;
	TenderControl tenderControl;

	/**
	 * Rebuilt by each read call; inside createPayment a local Element named root hides this field.
	 */
	DataElement root = null;
	// Filled by createPayment and handed back by read
	DataElement tempRoot = null;

	String payEventFlag;

	String phone;
	String acctId;
	String billId;
	String mobileNoOld = null;
	PersonPhone_Id pphid = null;
	PersonPhone ph = null;
	private Account acct;
	private Account_Id accountId;
	DistributeActionLookup actiontype;

	ServiceAgreement utilitySA;
	ServiceAgreement uSA;

	String ChekNbr = null;
	String BankName = null;

	String MicrCode;
	String MicrId;

	String TenderType;
	String PaymentAmt;
	String extReferenceId;
	PersonPhone_DTO pdto = null;

	Money AmtTenderd;

	int seq = 0;
	int seqOld = 0;
	int count = 0;

	private String perid = "";

	private Person_Id personid;

	String matchTypeCd;
	String matchVal;

	DistributeActionLookup DistributeAction;
	
	List<String> tendrs;
	DataElement listBody;
	/**
	 * Keys are trimmed cheque numbers mapped to bank names, "MICRCODE" plus a cheque number mapped
	 * to that cheque's MICR code, and "EXTREFERENCEID" plus a reference mapped to that reference.
	 */
	HashMap<String, String> bankNameHmap = new HashMap<String, String>();

	/**
	 * Set by change from the input tender list and walked by addTenders, so addTenders relies on
	 * change having run first in this instance.
	 */
	ItemList tenderDepositList = null;
	/**
	 * Taken from the current session once, when the instance is built.
	 */
	FrameworkSession fs=(FrameworkSession) SessionHolder.getSession();

	/**
	 * Validates the input and creates a payment event.
	 */
	@Override
	protected void change(DataElement dElement) throws ApplicationError {

		logger.info("Entered into change function");

		PaymentAmt = dElement.get(STRUCTURE.PAYMENT_AMT);
		int length = 0;

		acctId = dElement.get(STRUCTURE.ACCT_ID);

		// The loaded account is used later by createPayment to find the main customer whose phone
		// is added or updated.
		accountId = new Account_Id(acctId);
		acct = accountId.getEntity();

		phone = dElement.get(STRUCTURE.PHONE);

		length = phone.length();

		logger.info("Before MatchTypeCd");
		matchTypeCd = dElement.get(STRUCTURE.MATCH_TYPE_CD);		

		matchVal = dElement.get(STRUCTURE.MATCH_VAL);

		logger.info("MatchTypeCd " + matchTypeCd);
		logger.info("MatchVal " + matchVal);
		
		// Supplies the payEventAction text of the request; createPayment sends its lookup id field
		// value, trimmed.
		actiontype = (DistributeActionLookup) dElement.get(STRUCTURE.PEVT_SPCL_ACTN_FLG);
		logger.info("Before Tender Deposit List");
		tenderDepositList = new ItemList();
		// The ItemList created on the line above is replaced by the input list, which addTenders
		// walks row by row.
		tenderDepositList = dElement.getList(STRUCTURE.list_TNDR_TYPE.name);

		// isInteger returns true for an empty string, so an empty phone passes both this check and
		// the length check below. Example: "98765x4321" has length 10 but fails here.
		if (!isInteger(phone)) {
			addError(MessageRepository.mobile_format("Enter only numeric values"));

		}

		// Example: "9876543210" (length 10) and "" (length 0) reach createPayment, while
		// "987654321" (length 9) only adds the mobile_enter error.
		if ((length == 10) || (length == 0)) {
			logger.info("Before Create Payment Function");
			createPayment();
		} else if (length > 10 || length < 10) {
			addError(MessageRepository.mobile_enter("Enter the correct mobile number"));
		}
		logger.info("Exiting from change function");
	}

	/**
	 * Builds and dispatches the add-payment-event request, then enriches the created tenders and
	 * updates the phone; change does not use the returned event.
	 */
	private PaymentEvent createPayment() {
		logger.info("Entered into createPayment Function");
		PaymentEvent payEvnt = null;
		Document request = DocumentHelper.createDocument();
		if (isNull(acctId) || isNull(PaymentAmt)) {
			addError(MessageRepository.dataRequiredcmCreatePayment());
		}
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(acctId);
		root.addElement("paymentAmount").addText(PaymentAmt);

		// The action lookup must be present here, because its trimmed id field value becomes
		// payEventAction.
		root.addElement("payEventAction").addText(actiontype.getLookupValue().fetchIdFieldValue().trim());
		logger.info("createPayment before matchTypeCd");
		logger.info("createPayment before matchVal");
		// matchType and matchValue are sent only as a pair and only when a match type code is
		// given; matchVal is sent as read.
		if (notBlank(matchTypeCd)) {
			logger.info("Setting match type to matchTypeCd " + matchTypeCd);
			logger.info("Setting match type to matchVal " + matchVal);
			root.addElement("matchType").addText(matchTypeCd);
			root.addElement("matchValue").addText(matchVal);

		}

		logger.info("Before Add Tender Function ");
		// Appends one tendersUI element per valid tender row and records the cheque and reference
		// data that the tender loop below reads back.
		addTenders(root);
		Document result = BusinessServiceDispatcher.execute(request);

		// From here root points at the response document's root, which holds the created event's
		// id.
		root = result.getRootElement();

		String paymentEventID = root.elementText("payEventId");

		// A fresh tempRoot is built for each payment, replacing any earlier one held by this
		// instance.
		tempRoot = new DataElement();

		logger.info("Setting Payment Event Id in tempRoot Element " + paymentEventID);
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, paymentEventID);

		// Every ReportOption row is read. RPFR, matched ignoring case after trimming, gives the
		// report folder and RPSV gives the report server; the last matching row wins, and with no
		// match the fields keep earlier values or stay null.
		Query<ReportOption> roQry = createQuery("from ReportOption ro ");

		List<ReportOption> roList = roQry.list();

		if (roList.size() > 0) {

			for (final ReportOption row : roList) {

				if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPFR")) {
					folder = row.getValue().trim();
				} else if (row.getDTO().getId().getIdValue().trim().equalsIgnoreCase("RPSV")) {
					server = row.getValue().trim();
				}
			}

		}
		Account_Id accid = new Account_Id(acctId);
		Account acc = accid.getEntity();
		// billId is set only when the account has a completed bill; otherwise it keeps a value
		// from an earlier call on this instance, or null.
		Bill latestBill = acc.getLatestCompletedBill();
		if (notNull(latestBill)) {
			billId = latestBill.getId().getIdValue();
		}
		tempRoot.put(STRUCTURE.RPRT_SRVR, server);
		tempRoot.put(STRUCTURE.RPRT_FLDR, folder);
		tempRoot.put(STRUCTURE.BILL_ID, billId);

		if (isNull(paymentEventID)) {
			addError(MessageRepository.paymentEventIdRequired());
		}

		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);
		// Copy bank name, MICR code and external reference onto the created tenders
		if (notNull(payemntEventId.getEntity())) {
			payEvnt = payemntEventId.getEntity();
			
			// Only tenders of these seven types are loaded for enrichment; addTenders stores no
			// map entries for CASH rows.
			TenderType_Id tenderType_Id = new TenderType_Id("CHEK");
			TenderType_Id tenderType_Id2 = new TenderType_Id("BNKD");
			TenderType_Id tenderType_Id3 = new TenderType_Id("NEFT");
			TenderType_Id tenderType_Id4 = new TenderType_Id("RTGS");
			TenderType_Id tenderType_Id5 = new TenderType_Id("CCRD");
			TenderType_Id tenderType_Id6 = new TenderType_Id("DCRD");
			TenderType_Id tenderType_Id7 = new TenderType_Id("WMCR");
			
			System.out.println("from paymentTender**********");
			Query<PaymentTender> getQuery = createQuery(

					"from PaymentTender pt where pt.paymentEvent=:peid and (pt.tenderType=:tentype or pt.tenderType=:tentype2 OR pt.tenderType=:tentype3 or pt.tenderType=:tentype4 or pt.tenderType=:tentype5 or pt.tenderType=:tentype6 or pt.tenderType=:tentype7)");
			getQuery.bindId("tentype", tenderType_Id);
			getQuery.bindId("tentype2", tenderType_Id2);
			getQuery.bindId("tentype3", tenderType_Id3);
			getQuery.bindId("tentype4", tenderType_Id4);
			getQuery.bindId("tentype5", tenderType_Id5);
			getQuery.bindId("tentype6", tenderType_Id6);
			getQuery.bindId("tentype7", tenderType_Id7);
			
			getQuery.bindId("peid", payemntEventId);
			List<PaymentTender> ptList = getQuery.list();
			for (PaymentTender pt2List : ptList) {
				String payTenderID = pt2List.getId().getIdValue();
				// The stored cheque number, trimmed, is compared with the map's cheque-number keys
				// and MICRCODE keys.
				String chkNmr = pt2List.getCheckNumber().toString().trim();
				PaymentTender_Id paymentTender_Id = new PaymentTender_Id(payTenderID);
				// Every bank name is stored under the BANKNAME characteristic type.
				CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("BANKNAME");
				try {
					// Every map entry is checked against every tender. A BANKNAME characteristic
					// with sequence 1 is added when a stored cheque number equals this tender's
					// cheque number, ignoring case. A MICR code is written only onto the tender with
					// its cheque number, and an external reference only onto the tender holding it.
					Iterator it = bankNameHmap.entrySet().iterator();
					while (it.hasNext()) {
						Map.Entry me = (Map.Entry) it.next();
						String tmpChkNbr = me.getKey().toString();
						String tmpBnkNm = me.getValue().toString();
						if (chkNmr.equalsIgnoreCase(tmpChkNbr)) {
							PaymentTenderCharacteristic_DTO paymentTenderCharacteristic_DTO = new PaymentTenderCharacteristic_DTO();
							PaymentTenderCharacteristic_Id paymentTenderCharacteristic_Id = new PaymentTenderCharacteristic_Id(
									paymentTender_Id, characteristicType_Id, BigInteger.ONE);
							paymentTenderCharacteristic_DTO.setId(paymentTenderCharacteristic_Id);
							paymentTenderCharacteristic_DTO.setAdhocCharacteristicValue(tmpBnkNm);
							paymentTenderCharacteristic_DTO.newEntity();
						}
						
						// Unlike the bank-name match, this comparison is case-sensitive. Example:
						// the trimmed cheque number 000123 finds the key MICRCODE000123.
						if(me.getKey().equals("MICRCODE" + chkNmr))
						{
	                    PaymentTender_DTO paymentTender_DTO = paymentTender_Id.getEntity().getDTO();
	                    paymentTender_DTO.setMicrId(me.getValue().toString().trim());
	                    paymentTender_Id.getEntity().setDTO(paymentTender_DTO);
						}
						
						// For reference entries, key and value hold the same trimmed reference, so
						// the write stores the input's form of the reference. That form can differ
						// from the stored one only in case or in surrounding spaces.
						if (me.getKey().equals("EXTREFERENCEID" + tmpBnkNm) && tmpBnkNm.equalsIgnoreCase(
								String.valueOf(pt2List.getDTO().getExternalReferenceId()).trim())) {
							PaymentTender_DTO paymentTender_DTO = paymentTender_Id.getEntity()
									.getDTO();
							
							paymentTender_DTO.setExternalReferenceId(me.getValue().toString().trim());
							
							paymentTender_Id.getEntity().setDTO(paymentTender_DTO);
						}	
					}
					
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			
		} else {
			addError(MessageRepository.paymentEventIdRequired());
		}

		// Add or update the main customer's mobile number
		
		perid = getpersonid(acct);

		personid = new Person_Id(perid);

		CmPhoneUpdate_Impl cmphnup = new CmPhoneUpdate_Impl();

		// A blank phone leaves the person's phones unchanged; change lets only 10-character or
		// empty phones reach this point.
		if (!(isBlankOrNull(phone))) {
			cmphnup.insertorupdate(personid, phone);

		}

		if (payEvnt.getId() != null) {
			logger.info("Returning Payment Event Id - " + payEvnt.getId().getIdValue());
		}

		return payEvnt;
	}

	/**
	 * Returns true when every character is a digit as Character.isDigit defines it, which includes
	 * non-ASCII digits, and true for an empty string. Example: "12a4" returns false at index 2.
	 */
	public static boolean isInteger(String anyValue) {
		for (int j = 0; j < anyValue.length(); j++) {
			if (!(Character.isDigit(anyValue.charAt(j)))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Walks the account's persons in the set's iteration order and returns the person id of the
	 * first one flagged as main customer, or null when none is.
	 */
	private String getpersonid(Account acct) {

		Iterator i = acct.getPersons().asSet().iterator();
		String person = null;
		while (i.hasNext()) {
			AccountPerson accountPerson = (AccountPerson) i.next();

			if (accountPerson.getIsMainCustomer().equals(Bool.TRUE)) {
				person = accountPerson.getId().getPersonId().getIdValue();
				break;
			}
		}
		return person;
	}

	/**
	 * Checks each tender row, adds errors for bad data, and writes one tendersUI element for each
	 * row with a valid type. Row values go into shared fields such as tenderType, BankName and
	 * MicrCode, which are overwritten on each pass.
	 */
	private void addTenders(Element root) {
		logger.info("Inside Add Tender Function");
		Element tendersList = null;
		logger.info("Before Iterator function ");
		Iterator itrs = tenderDepositList.iterator();
		logger.info("After Iterator ");
		String extRefError = "";
		while (itrs.hasNext()) {
			logger.info("Entered into iterator loop");

			listBody = (DataElement) itrs.next();
			logger.info("After next function");
			tenderType = listBody.get(STRUCTURE.list_TNDR_TYPE.TENDER_TYPE_CD);
			AmtTenderd = listBody.get(STRUCTURE.list_TNDR_TYPE.AMT_TENDERED);
			BankName = listBody.get(STRUCTURE.list_TNDR_TYPE.BANK_NAME);

			extReferenceId = listBody.get(STRUCTURE.list_TNDR_TYPE.EXT_REFERENCE_ID);

			logger.info("tenderType "  );
			// Types are trimmed and matched ignoring case here. WMCR is not in this list, so this
			// check does not require a reference on a WMCR row.
			if (tenderType.trim().equalsIgnoreCase("NEFT") && isBlankOrNull(extReferenceId)
					|| (tenderType.trim().equalsIgnoreCase("RTGS") && isBlankOrNull(extReferenceId))
					|| (tenderType.trim().equalsIgnoreCase("CCRD") && isBlankOrNull(extReferenceId))
					|| (tenderType.trim().equalsIgnoreCase("DCRD") && isBlankOrNull(extReferenceId))) {
				extRefError = "It should not be blank.";
				addError(MessageRepository.extReferenceIdError(extRefError));
			}
			// The order of the checks below matters

			if (!isBlankOrNull(extReferenceId)) {
				
				// The trimmed length must be at most 19. A 20-character reference fails, while a
				// 19-character one goes on to the alphanumeric check.
				if (extReferenceId.trim().length() >= 20) {
					extRefError = "It should be less than 20 characters.";
					addError(MessageRepository.extReferenceIdError(extRefError));
				}
				else if (!(CommonUtils.isAlphanumeric(extReferenceId))) {

					extRefError = "It should be combination of alphabets and numbers.";
					addError(MessageRepository.extReferenceIdError(extRefError));
				}
			}

			// Bank name and MICR code are required only for CHEK and BNKD, but a MICR code given
			// for any type is still length-checked below.
			if ((tenderType.trim().equalsIgnoreCase("CHEK") && isBlankOrNull(BankName))
					|| (tenderType.trim().equalsIgnoreCase("BNKD") && isBlankOrNull(BankName))) {

				addError(MessageRepository.bankNameRequired());
			}
			MicrCode = listBody.get(STRUCTURE.list_TNDR_TYPE.MICR_ID);

			if ((tenderType.trim().equalsIgnoreCase("CHEK") && isBlankOrNull(MicrCode))
					|| (tenderType.trim().equalsIgnoreCase("BNKD") && isBlankOrNull(MicrCode))) {

				addError(MessageRepository.micrIdRequired());
			}
			// The trimmed MICR code must be exactly 9 characters: "400002003" passes and
			// "40000200" fails.
			if (!isBlankOrNull(MicrCode) && MicrCode.trim().length() != 9) {
				addError(MessageRepository.micrIdValidation());
			}

			ChekNbr = listBody.get(STRUCTURE.list_TNDR_TYPE.CHECK_NBR);
			// CASH, BNKD and CHEK pass this check in any case, and the branches below send them in
			// upper case. The other codes must be given in upper case.
			if (!(tenderType.equalsIgnoreCase("CASH")
					|| tenderType.equalsIgnoreCase("BNKD") || tenderType.equalsIgnoreCase("CHEK")
					|| tenderType.equals("NEFT") || tenderType.equals("RTGS") || tenderType.equals("CCRD")
					|| tenderType.equals("DCRD") || tenderType.equals("WMCR"))) {
				// Unlike the checks above, this one uses the untrimmed type, so " CHEK" is
				// rejected here. The continue skips the row, so no tender is sent for it.
				addError(MessageRepository.invalidTenderType());
				continue;
			}
			// CASH sends only the type and amount, with no cheque or reference data and no map
			// entry.
			if (tenderType.equalsIgnoreCase("CASH")) {
				tendersList = root.addElement("tendersUI");
				tendersList.addElement("tenderType").addText(tenderType.toUpperCase());
				tendersList.addElement("tenderedAmount").addText(AmtTenderd.getAmount().toString());
				continue;

			} else if (tenderType.equalsIgnoreCase("BNKD")) {
				tendersList = root.addElement("tendersUI");
				tendersList.addElement("tenderType").addText(tenderType.toUpperCase());
				tendersList.addElement("tenderedAmount").addText(AmtTenderd.getAmount().toString());
				// The cheque number and MICR code are sent as typed, while the map keys below use
				// trimmed forms. If two rows share a cheque number, only the later row's bank name
				// and MICR code are kept.
				tendersList.addElement("checkNumber").addText(ChekNbr);
				tendersList.addElement("bankName").addText(BankName.trim());

				tendersList.addElement("micrCode").addText(MicrCode);
				try {

					bankNameHmap.put(ChekNbr.trim(), BankName.trim());
					bankNameHmap.put("MICRCODE" + ChekNbr.trim(), MicrCode.trim());
				} catch (Exception e) {
					e.printStackTrace();

				}

			} else if (tenderType.equalsIgnoreCase("CHEK")) {

				// CHEK rows are built exactly like BNKD rows.
				tendersList = root.addElement("tendersUI");
				tendersList.addElement("tenderType").addText(tenderType.toUpperCase());
				tendersList.addElement("tenderedAmount").addText(AmtTenderd.getAmount().toString());
				tendersList.addElement("checkNumber").addText(ChekNbr);
				tendersList.addElement("bankName").addText(BankName.trim());
				tendersList.addElement("micrCode").addText(MicrCode);

			
				try {
					bankNameHmap.put(ChekNbr.trim(), BankName.trim());
					bankNameHmap.put("MICRCODE" + ChekNbr.trim(), MicrCode.trim());
				} catch (Exception e) {
					e.printStackTrace();

				}

			} else if (tenderType.equals("NEFT") || tenderType.equals("RTGS") || tenderType.equals("CCRD")
					|| tenderType.equals("DCRD") || tenderType.equals("WMCR")) {
				tendersList = root.addElement("tendersUI");
				// These types are sent as given, which the type check has already limited to upper
				// case.
				tendersList.addElement("tenderType").addText(tenderType);
				tendersList.addElement("tenderedAmount").addText(AmtTenderd.getAmount().toString());

				tendersList.addElement("externalReferenceId").addText(extReferenceId.trim());
				try {
					// Only the trimmed reference is stored, under a key built from the reference
					// itself.
					bankNameHmap.put("EXTREFERENCEID" + extReferenceId.trim(), extReferenceId.trim());
				}
				catch (Exception e) {
					e.printStackTrace();

				}
			}

		}
		logger.info("Exiting from add tender function");
	}

	/**
	 * Returns the newest payment event dated today for the header's account, together with the
	 * report and bill data of a payment created by this instance.
	 */
	@Override
	protected DataElement read(PageHeader arg0) throws ApplicationError {
		logger.info("Entered into read function");
		root = new DataElement();
		// Without an account id in the header, an empty element is returned.
		String acntId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		logger.info("Account Id in header in read is - " + acntId);
		String payEventId = "";
		if (acntId != null) {
			Account_Id acctId = new Account_Id(acntId);
			Account acct = acctId.getEntity();
			// Only events whose payment date equals the current system date count. Ordering by
			// creation time, newest first, makes the first row the latest event.
			Query<Payment> qry = createQuery(
					"from Payment pay, PaymentEvent pe where pay.account=:acct  and pay.paymentEvent.id = pe.id   and pe.paymentDate = :pDate");
			qry.bindEntity("acct", acct);
			qry.bindDate("pDate", getSystemDateTime().getDate());
			qry.addResult("creationDateTime", "pe.creationDateTime");
			qry.addResult("payEvtId", "pe.id");
			qry.orderBy("creationDateTime", -1);
			if (qry.listSize() > 0) {

				QueryResultRow resultRow = (QueryResultRow) qry.firstRow();
				PaymentEvent_Id payEvntId = (PaymentEvent_Id) resultRow.get("payEvtId");
				payEventId = payEvntId.getIdValue();
				logger.info("Setting Payment Event Id in root in read method - " + payEventId);
				// tempRoot is set only by createPayment, so it carries the report server, folder
				// and bill id into the result. When the account has no payment dated today,
				// tempRoot is not returned.
				if (tempRoot != null) {
					root = tempRoot;
				}
				// The id found by the query replaces the one createPayment stored, so the newest
				// event of the day is returned even if it differs.
				root.put(STRUCTURE.PAY_EVENT_ID, payEventId);
			}

		}
		logger.info("Exiting from read function");
		return root;
	}
}
