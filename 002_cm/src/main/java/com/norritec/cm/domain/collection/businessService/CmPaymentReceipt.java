/*
 * Builds a printable HTML receipt for one payment event and returns it in the DESCR4000 element of
 * the service's read result. read finds the event's first payment and its account, and picks a
 * logo path from feature configuration by the account's division. It stores that path in a field
 * that createReceipt later embeds, so read must set it before createReceipt runs. createReceipt
 * walks the event's tenders to total cash, cheque and draft amounts, and gathers cashier,
 * customer, office and copy details through the private helpers and a direct query. It then
 * concatenates an escaped HTML table, which dom4j parses as XML and writes back out; if parsing
 * fails, the raw text is returned.
 */
package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.Query;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicTypeValues;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.characteristicType.CharacteristicValue;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.database.field.Field_Id;
import com.norritec.base.domain.database.table.Table_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPersons;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristics;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristics;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventPaymentTenders;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.common.NumberToWordConversion;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;

public class CmPaymentReceipt extends CmPaymentReceipt_Gen {

	Logger logger = LoggerFactory.getLogger(CmPaymentReceipt.class);

	String officeAddress = null;
	/**
	 * Image path set by read from the feature configuration and written by createReceipt into the
	 * img src attribute, so it is escaped there like any other value.
	 */
	String discomImg = null;
	PaymentCharacteristic paymentCharacteristic;

	@Override
	protected DataElement read(PageHeader pageHeader) throws ApplicationError {

		String payEventId = getInputHeader().get(STRUCTURE.HEADER.PAY_EVENT_ID); // get pay_event_id
		DataElement rootDe = new DataElement();
		PaymentEvent_Id paymentEventId = new PaymentEvent_Id(payEventId);
		// firstRow keeps one payment only, so an event with several payments yields the account of
		// whichever row the query returns first.
		Query<Payment> qry = createQuery("from Payment pay where pay.paymentEvent=:payEvt");
		qry.bindEntity("payEvt", paymentEventId.getEntity());
		Payment pay = qry.firstRow();
		Account account = null; // fetch the Account using payment
		if (notNull(pay)) {
			account = pay.getAccount(); // returns account from Payment
		} else {
			addError(MessageRepository.dataNotAvailable());
		}

		CisDivision_Id cisDivisionId = account.getDivisionId(); // retrieve the Division Id from Account
		officeAddress = cisDivisionId.getEntity().fetchLanguageDescription(); // fetch office address using Division Id

		// Both option values are read. A division id of exactly "UHBVN" selects the UH value, and
		// every other division gets the DH value.
		FeatureConfiguration_Id futConId = new FeatureConfiguration_Id("BIPRPTOPT"); // provide feature configuration ID
		FeatureConfiguration featureConfiguration = futConId.getEntity();
		String uhImg = CmCommonBusinessComp.Factory.newInstance().getFeatureConfigOptVal(featureConfiguration, "UH"); // passing the discom code name as hardcoded
		String dhImg = CmCommonBusinessComp.Factory.newInstance().getFeatureConfigOptVal(featureConfiguration, "DH");
		discomImg = cisDivisionId.getIdValue().equals("UHBVN") ? uhImg : dhImg;

		// Runs after discomImg is assigned above, because createReceipt reads that field rather
		// than taking it as a parameter.
		String receipt = createReceipt(paymentEventId, account, cisDivisionId);
		rootDe.put(STRUCTURE.DESCR4000, receipt); // populate the description field with Receipt detail
		logger.debug("returning the Reciept: ");
		return rootDe;

	}

	private String createReceipt(PaymentEvent_Id payEvtId, Account acct, CisDivision_Id divId) {

		PaymentEvent payEvt = payEvtId.getEntity();
		PaymentEventPaymentTenders tndrs = payEvt.getPaymentTenders();
		// count is decremented once per tender so that the iteration where it reaches zero, the
		// last one, can add the summed cash row after every tender has been seen. With no tenders
		// the body never runs, so the total stays zero and the amount row stays a single space.
		int count = tndrs.asSet().size();
		PaymentTender cashTender = null;
		String tenderSrcDescr = "";
		String tenderSourceNo = "";
		String tndrCtrlId = "";
		Money totalAmount = Money.ZERO;
		String totalAmount_ = "";
		Money cashAmount = Money.ZERO;
		// Amounts rebuilt from text are tagged with this currency code when they are added to
		// totalAmount.
		Currency_Id currency_Id = new Currency_Id("INR");
		// Holds a single row of markup; each cheque, draft or final cash assignment replaces it
		// rather than appending to it.
		String receiveModeAmount = " ";
		String receiptNo = payEvtId.getIdValue().trim();
		String chequeNoDDNumber = " ";
		String cheqeNo = "";
		String draftAmount = " ";
		String tndrAmount = "";
		// The payment date is formatted day first, for example 05/03/2024, and goes into the
		// markup unescaped because the format has no special characters.
		String collectionDate = payEvt.getPaymentDate().toString(new DateFormat("dd/MM/yyyy"));

		for (PaymentTender tndr : tndrs) {
			// Cleared per tender so the cheque or draft cells built for an earlier tender do not
			// carry into this tender's row.
			chequeNoDDNumber = " ";
			// Both cash-like and cash-back tender types count as cash, but for drafts and cheques,
			// which have their own rows. Their amounts are summed, for example 500 and 250 give
			// one cash row of 750.
			String tndrTypeCd = tndr.getTenderType().getId().getIdValue().trim();
			if (!(tndrTypeCd.equals("BNKD") || tndrTypeCd.equals("CHEK"))
					&& (tndr.getTenderType().getIsLikeCash().isTrue() || tndr.getTenderType().getIsCashBackAllowed().isTrue())) {
				cheqeNo = " ";
				cashTender = tndr;
				cashAmount = cashAmount.add(cashTender.getTenderAmount());
			}
			// For a bank draft, the amount is turned into text for the row and back into INR Money
			// for the total. The counter number, counter name and tender control id come from the
			// tender control and overwrite values from earlier tenders.
			if (tndr.getTenderType().getId().getIdValue().trim().equals("BNKD")) { // fetching the DD number for Bank Draft Tender Mode //
				cheqeNo = " ";
				cheqeNo = tndr.getCheckNumber(); // DD/ Cheque Number
				chequeNoDDNumber = "<td > \t<span>DD Number</span></td>  <td > \t<span>" + escapeMarkup(cheqeNo)
						+ "</span></td> ";
				draftAmount = tndr.getTenderAmount().getAmount().toString();
				receiveModeAmount = retrieveReceiptAmount(tndr, acct.getId(), draftAmount, chequeNoDDNumber);
				tenderSrcDescr = tndr.getTenderControlId().getEntity().getTenderSource().getDTO()
						.getLanguageDescription();
				tenderSourceNo = tndr.getTenderControlId().getEntity().getTenderSource().getId().getIdValue();
				tndrCtrlId = tndr.getTenderControlId().getIdValue();
				totalAmount = totalAmount.add(new Money(draftAmount, currency_Id));

			}

			// Same steps as the draft branch, but the extra cells are labelled as a cheque number.
			if (tndr.getTenderType().getId().getIdValue().trim().equals("CHEK")) { // fetching the cheque number for Cheque Tender Mode //
				cheqeNo = " ";
				cheqeNo = tndr.getCheckNumber(); // DD/ Cheque Number
				chequeNoDDNumber = "<td> \t<span>Cheque No</span></td>  <td> \t<span>" + escapeMarkup(cheqeNo)
						+ "</span></td> ";
				draftAmount = tndr.getTenderAmount().getAmount().toString();
				receiveModeAmount = retrieveReceiptAmount(tndr, acct.getId(), draftAmount, chequeNoDDNumber);
				tenderSrcDescr = tndr.getTenderControlId().getEntity().getTenderSource().getDTO()
						.getLanguageDescription();
				tenderSourceNo = tndr.getTenderControlId().getEntity().getTenderSource().getId().getIdValue();
				tndrCtrlId = tndr.getTenderControlId().getIdValue();
				totalAmount = totalAmount.add(new Money(draftAmount, currency_Id));
			}

			// On the last tender, a cash row replaces any cheque or draft row. Example: cheque
			// 1000, then cash 500 and 250 give a cheque row, then a cash row of 750 and a total of
			// 1750. The counter details come from the last cash tender seen.
			if (--count == 0) {

				cheqeNo = " ";
				if (notNull(cashTender)) {
					chequeNoDDNumber = " ";
					receiveModeAmount = retrieveReceiptAmount(cashTender, acct.getId(),
							cashAmount.getAmount().toString(), chequeNoDDNumber);
					tenderSrcDescr = cashTender.getTenderControlId().getEntity().getTenderSource().getDTO()
							.getLanguageDescription();
					tenderSourceNo = cashTender.getTenderControlId().getEntity().getTenderSource().getId().getIdValue();
					tndrCtrlId = cashTender.getTenderControlId().getIdValue();
					totalAmount = totalAmount.add(new Money(cashAmount.getAmount().toString(), currency_Id));
				}
			}

		}

		// convert Number to word
		totalAmount_ = totalAmount.getAmount().toString().trim();
		NumberToWordConversion conversion = new NumberToWordConversion();

		// Uses the trimmed decimal text of the total, so the words follow the amount's scale as
		// Money prints it.
		String amountInWords = conversion.retrieveWord(totalAmount_);

		/*** System Date ***/
		String printDate = getSystemDateTime().getDate().toString(new DateFormat("dd/MM/yyyy"));

		String userId, userName;

		/*******
		 * Method Name : retrievePaymentEventUserId Description : Retrieve Payment Event
		 * User id from CI_AUDIT table
		 *******/
		userId = retrievePaymentEventUserId(payEvtId);
		// The helper returns "id|name", so each pass of the loop below reads the tokens as a pair.
		// For "|" there are no tokens, so userId keeps the text "|" and userName stays empty.
		StringTokenizer users = new StringTokenizer(userId, "|");

		/***
		 * Tokenize the string userId , to get userId and User desc as return values 1 :
		 * userId 2 : User Name Desc
		 ****/

		userName = "";
		while (users.hasMoreTokens()) {
			userId = users.nextToken(); // this is user Id
			userName = users.nextToken(); // this is Name
		}

		/***
		 * Method Name : retrieveDiscomOfCashier(userId) Description : Retrieve Discom for the
		 * Cashier
		 ***/
		retrieveDiscomOfCashier(userId);

		// The logged-in user is shown as the receipt printer, separately from the user who took
		// the payment.
		String curUserId = getActiveContextUser().getId().getIdValue().trim();
		String curUserName = getActiveContextUser().entityName().trim();
		Person person = null;
		String custName = "";
		// Starts as "Duplicate" and is blanked later only when the event has no receipt
		// characteristic row.
		String copyNumber = "Duplicate";
		String cancelledReceiptNo = " ";
		AccountPersons accountPersons = acct.getPersons();
		// Any MAIN person replaces the current choice, while a null person is filled from the
		// first entry. The result is the last MAIN person, or the first listed person if none is
		// MAIN. Example: A (other), B (MAIN), C (other) gives B. With no persons, custName stays
		// empty.
		for (AccountPerson accountPerson : accountPersons) {
			if (accountPerson.getAccountRelationshipType().getId().getIdValue().trim().equals("MAIN")) {
				person = accountPerson.getId().getPerson();
			}
			if (isNull(person)) {
				person = accountPerson.getId().getPerson();
			}
			custName = person.getPersonPrimaryName();
		}

		// The account's mailing premise supplies both the customer address and the office details.
		Premise_Id premId = acct.getDTO().getMailingPremiseId();
		Premise premise = premId.getEntity();

		/******************************************************************
		 * Method Name : retrieveOfficeAddress(Premise) Description : Retrieve SDO
		 * Address and Name from Premise Characteristic
		 ******************************************************************/
		String divDetail = retrieveOfficeAddress(premise);
		int divSeparator = divDetail.indexOf("##");
		// The first "##" separates the name from the address; any '#' within either part is kept.
		// retrieveOfficeAddress returns " " for a missing part.

		/***** Splitting the returned String to get Address and Name ***************/
		String divOfficeName = divDetail.substring(0, divSeparator);
		// Adding 2 skips both '#' characters. For " ##Main Road" the name is " " and the address
		// is "Main Road".
		String divOfficeAddr = divDetail.substring(divSeparator + 2);
		// Address lines are joined with no separator between them; only the city is set off, by "
		// , ".
		String custAddress = premise.getAddress1() + premise.getAddress2() + premise.getAddress3()
				+ premise.getAddress4() + " , " + premise.getCity();

		PremiseCharacteristics pChars = premId.getEntity().getCharacteristics();
		// A DIVISION characteristic on the same premise overrides the office name found through
		// the service points. The break keeps the first match.
		for (PremiseCharacteristic pChar : pChars) {
			if (pChar.fetchIdCharacteristicType().getId().getIdValue().trim().equals("DIVISION")) { // Fetching using characteristic type //
				divOfficeName = pChar.getCharacteristicValue().toString().trim();
				break;
			}
		}

		// Fetch Row value for ADHOC_CHAR_VAL
		PreparedStatement selectStmt = createPreparedStatement(
				"select PAY_ID, CHAR_TYPE_CD, SEQ_NUM, ADHOC_CHAR_VAL, VERSION " + " from CI_PAY_CHAR "
						+ " where CHAR_TYPE_CD=:charTypeCd and PAY_ID in " + " (select pay.pay_id from ci_pay pay "
						+ " where pay.pay_event_id=:payEvtId)");
		// The subquery takes every payment of the event, so a receipt characteristic on any of
		// them counts; firstRow keeps only one row.
		selectStmt.bindId("payEvtId", (StringId) payEvt.getId());
		selectStmt.bindId("charTypeCd", (StringId) new CharacteristicType_Id("RCPTPRCN"));
		SQLResultRow row = selectStmt.firstRow();
		BigInteger seqNo = BigInteger.ONE;
		if (notNull(row)) {
			seqNo = row.getInteger("SEQ_NUM");
			String rcptNum = row.getString("ADHOC_CHAR_VAL");
			BigInteger rcpt = BigInteger.ONE;
			try {
				// A null or non-numeric value is caught and logged, and rcpt keeps its default of
				// 1.
				rcpt = new BigInteger(rcptNum.trim());
			}

			catch (Exception e) {
				logger.info("Error found in converting interger");
				e.printStackTrace();
			}
			// copyNumber already holds "Duplicate", so any row found leaves it that way whatever
			// number it carries.
			if (rcpt.compareTo(BigInteger.ONE) >= 0) {
				copyNumber = "Duplicate";
			}
		} else {
			// No characteristic row means the receipt carries no copy label.
			copyNumber = " ";
		}

		// Values from entities and the database go through escapeMarkup so that the text stays
		// parseable as XML below. copyNumber, cancelledReceiptNo, the dates and receiveModeAmount
		// go in as they are, because they are fixed text, formatted dates or markup whose values
		// were already escaped.
		String paymentReceipt = "<table cellpadding='0' cellspacing='0' class='style1' border='0'> \t<tr> <td> \t\t\t<table cellpadding='0' cellspacing='1' border='0'> \t\t\t\t<tr> <td colspan='3' align='center'> \t\t\t\t\t   <img src='"
				+ escapeMarkup(discomImg) + "'/></td> " + "                <tr><td></td></tr>"
				+ "\t\t\t\t\t<tr><td align='center'> " + "\t\t\t\t\t\t<br /><h3> " + "\t\t\t\t\t\t"
				+ escapeMarkup(divOfficeName) + ", " + escapeMarkup(divOfficeAddr) + "</h3><br /> "
				+ "\t\t\t\t\t\t<br /> " + "\t\t\t\t\t\t<h4>Payment Receipt</h4></td> "
				+ "\t\t\t\t\t<td> " + copyNumber + "<br /> " + cancelledReceiptNo
				+ "<br /> " + "\t\t\t\t\t\t<br /> " + "\t\t\t\t\t\tPrinted Date: " + printDate
				+ "</td> " + "\t\t\t\t</tr> " + "\t\t\t\t<tr> "
				+ "\t\t\t\t\t<td colspan='3' align='center'> "
				+ "\t\t\t\t\t\t<table cellpadding='0' cellspacing='0'  border='1'> "
				+ "\t\t\t\t\t\t\t<tr> " + "\t\t\t\t\t\t\t\t<td> "
				+ "\t\t\t\t\t\t\t\t\t<span>Receipt No.</span></td> " + "\t\t\t\t\t\t\t\t<td>"
				+ escapeMarkup(receiptNo) + "</td> " + "\t\t\t\t\t\t\t\t<td> "
				+ "\t\t\t\t\t\t\t\t\t<span> Counter No. </span></td> " + "\t\t\t\t\t\t\t\t<td>"
				+ escapeMarkup(tenderSourceNo) + "</td> " + "\t\t\t\t\t\t\t</tr> " + "\t\t\t\t\t\t\t<tr> "
				+ "\t\t\t\t\t\t\t\t<td> " + "\t\t\t\t\t\t\t\t\t<span>Collection Date</span></td> "
				+ "\t\t\t\t\t\t\t\t<td>" + collectionDate + "</td> " + "\t\t\t\t\t\t\t\t<td> "
				+ "\t\t\t\t\t\t\t\t\t<span> Counter Name: </span></td> " + "\t\t\t\t\t\t\t\t<td>"
				+ escapeMarkup(tenderSrcDescr) + "</td> " + "\t\t\t\t\t\t\t</tr> " + "\t\t\t\t\t\t\t<tr> "
				+ "<td> " + "<span>Account No.</span></td> " + "\t\t\t\t\t\t\t\t<td> "
				+ "<span>" + escapeMarkup(acct.getId().getIdValue()) + "</span></td> "
				+ "\t\t\t\t\t\t\t\t<td> " + "<span>  Tender Control ID</span></td> "
				+ "\t\t\t\t\t\t\t\t<td> " + "<span>" + escapeMarkup(tndrCtrlId) + "</span></td> "
				+ "\t\t\t\t\t\t\t</tr> " + "\t\t\t\t\t\t\t<tr> " + "<td> "
				+ "\t\t\t\t\t\t\t\t\t<span>Consumer Name  </span></td> " + "\t\t\t\t\t\t\t\t<td> "
				+ "<span>" + escapeMarkup(custName) + "</span></td> " + "\t\t\t\t\t\t\t\t<td> "
				+ "\t\t\t\t\t\t\t\t\t<span>Address</span></td> " + "\t\t\t\t\t\t\t\t<td> " + "<span>"
				+ escapeMarkup(custAddress) + "</span></td> " + "\t\t\t\t\t\t\t</tr> "
				+ "\t\t\t\t\t\t\t<tr> " + "<td colspan='4'> "
				+ "\t\t\t\t\t\t\t\t\t<table cellpadding='0' cellspacing='1' width='100%'> "
				+ receiveModeAmount + "\t\t\t\t\t\t\t\t\t</table> " + "\t\t\t\t\t\t\t\t</td> "
				+ "\t\t\t\t\t\t\t</tr> " + "\t\t\t\t\t\t\t<tr> "
				+ "\t\t\t\t\t\t\t\t<td colspan='4'> " + "\t\t\t\t\t\t\t\t\t<span> "
				+ "\t\t\t\t\t\t\t\t\t<br /> "
				+ "\t\t\t\t\t\t\t\t\t<strong>Total Amount Received: <font face='Rupee Foradian'>`</font> "
				+ escapeMarkup(totalAmount_)
				+ " </strong><span style='mso-tab-count:1'><strong></strong></span><strong></strong></span></td> "
				+ "\t\t\t\t\t\t\t</tr> " + "\t\t\t\t\t\t\t<tr> " + "<td colspan='4'> "
				+ "\t\t\t\t\t\t\t\t\t<span> " + "\t\t\t\t\t\t\t\t\t<br /> "
				+ "\t\t\t\t\t\t\t\t\t<strong>Received Amount : " + escapeMarkup(amountInWords)
				+ " </strong><span style='mso-tab-count:1'><strong></strong></span><strong></strong></span></td> "
				+ "\t\t\t\t\t\t\t</tr> " + "\t\t\t\t\t\t</table> " + "\t\t\t\t\t</td> "
				+ "\t\t\t\t</tr> " + "\t\t\t\t<tr> " + "\t\t\t\t\t<td align='center'> "
				+ "\t\t\t\t\t\t</td> " + "<td align='center'> " + "\t\t\t\t\t\tPayment Taken By: "
				+ escapeMarkup(userId) + " : " + escapeMarkup(userName) + "<br />"
				+ "\t\t\t\t\t\tReceipt Printed By: " + escapeMarkup(curUserId) + " : " + escapeMarkup(curUserName)
				+ "</td> " + "\t\t\t\t\t<td align='right'> " + "\t\t\t\t\t\t</td> "
				+ "\t\t\t\t</tr> " + "\t\t\t\t<tr> " + "<td align='center' colspan='3'> "
				+ "<br />" + "\t\t\t\t\t\t<b> "
				+ "\t\t\t\t\t\t<span><h6>Note: The Payment made by Cheque(s) is subject to Realization. Kindly consider this receipt as \u201cProvisional\u201d till the payment made by cheque(s) is realized</h6></span></b><span>.</span></td> "
				+ "\t\t\t\t</tr> " + "\t\t\t</table> " + "\t\t</td> " + "\t</tr> "
				+ "</table> ";

		// The empty document is replaced when parsing succeeds; it is never used on failure.
		Document root = DocumentHelper.createDocument();
		try {
			root = DocumentHelper.parseText(paymentReceipt);

			// Writing the parsed tree back out gives the markup as dom4j serializes it, instead of
			// the hand-built string.
			paymentReceipt = root.asXML();

		} catch (DocumentException e) {
			// If the text is not well-formed XML, the trace is printed and the unparsed string is
			// returned unchanged.
			e.printStackTrace();
		}

		return paymentReceipt;

	}

	/**
	 * Builds one table row with the tender type's description, an "Amount:" label and the given
	 * amount text, then appends chequeNoDDNumber as it is. That argument is markup whose number
	 * was already escaped, or a single space for cash.
	 */
	private String retrieveReceiptAmount(PaymentTender payTndr, Account_Id account_Id, String tndrAmount,
			String chequeNoDDNumber) {
		// The leading space stays in front of the row, and the caller places the row inside its
		// own table element.
		String receiveModeAmount = " ";
		receiveModeAmount = receiveModeAmount + "<tr>" + " <td> " + "<span> "
				+ escapeMarkup(payTndr.getTenderType().getDTO().getLanguageDescription()) + " </span></td> " + "<td> "
				+ "<span> Amount: </span></td> " + "<td> " + "<span> " + escapeMarkup(tndrAmount) + " </span></td>"
				+ chequeNoDDNumber + "</tr>";

		return receiveModeAmount;
	}

	/**
	 * Escapes the five XML-special characters, for example "A&B" becomes "A&amp;B". A null input
	 * returns null, which prints as "null" when concatenated.
	 */
	private static String escapeMarkup(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			// Single quotes become a numeric reference because the receipt's attributes, such as
			// the img src, are delimited with single quotes.
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Finds who created the payment event by looking for the CI_AUDIT entry whose after value is
	 * the event id, on the pay event table and field. The result is joined as "id|name" for the
	 * tokenizer in createReceipt.
	 */
	private String retrievePaymentEventUserId(PaymentEvent_Id payEvent_Id) {
		System.out.println("");
		String user_Id = "";
		String userName = "";
		Table_Id table_Id = new Table_Id("CI_PAY_EVENT");
		Field_Id field_Id = new Field_Id("PAY_EVENT_ID");
		// If either metadata entity is missing, no lookup is done and the result is just "|".
		if (notNull(table_Id.getEntity()) && notNull(field_Id.getEntity())) {
			// Only the fixed table and field id values are placed into the SQL text; the event id
			// is bound as a parameter.
			PreparedStatement auditQuery = createPreparedStatement(" select USER_ID  FROM CI_AUDIT WHERE AUDIT_TBL_NAME='"
					+ table_Id.getIdValue() + "' and AUDIT_FLD_NAME='" + field_Id.getIdValue()
					+ "' and VAL_AFTER=:valAfter");
			auditQuery.bindString("valAfter", payEvent_Id.getIdValue().trim(), "VAL_AFTER");
			if (auditQuery.list().size() > 0) {
				// With several audit rows, only the first returned row supplies the user. Its
				// display name comes from the User entity.
				user_Id = auditQuery.firstRow().getString("USER_ID");
				userName = new User_Id(user_Id).getEntity().entityName();
			} else {
				// With no audit entry, the logged-in user is reported as the one who took the
				// payment.
				user_Id = getActiveContextUser().getId().getIdValue().trim();
				userName = getActiveContextUser().entityName();
			}
		}
		return user_Id + "|" + userName;
	}

	/**
	 * Returns the description of the user's DISCOM characteristic value, found by matching that
	 * value against the valid values defined on its characteristic type. It returns " " when there
	 * is no match or when user_Id is null.
	 */
	private String retrieveDiscomOfCashier(String user_Id) {
		String discom = " ";
		if (notNull(user_Id)) {
			User_Id billUserId = new User_Id(user_Id);
			Set discomSet = billUserId.getEntity().getCharacteristics().asSet();
			Iterator discomIterator = discomSet.iterator();
			while (discomIterator.hasNext()) {
				UserCharacteristic userCharacteristic = ((UserCharacteristic) discomIterator.next());
				// The type code and value comparisons both ignore case and surrounding spaces.
				if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
						.equalsIgnoreCase("DISCOM")) {

					CharacteristicTypeValues characteristicTypeValues = userCharacteristic
							.fetchIdCharacteristicType().getValues();
					// Every valid value is checked with no break, so when several match, the last
					// one's description wins.
					for (CharacteristicValue characteristicValue : characteristicTypeValues) {
						if (((userCharacteristic.getCharacteristicValue().trim())
								.equalsIgnoreCase(characteristicValue.fetchIdCharacteristicValue().trim()))) {
							discom = characteristicValue.fetchLanguageDescription().trim();
						}
					}
				}
			}
			return discom;
		}
		return discom;
	}

	/**************************************************************************************
	 * Method Name : retrieveOfficeAddress(Premise)
	 * Description : Retrieve SDO Address from Premise Characteristic
	 *************************************************************************************/

	private String retrieveOfficeAddress(Premise premise) {

		// Both parts default to " " so that the "##" split in createReceipt always has text on
		// each side.
		String divOfficeName = " ";
		String divOfficeAddr = " ";
		PremiseCharacteristics premiseCharacteristics = premise.getCharacteristics();
		for (PremiseCharacteristic premiseCharacteristic : premiseCharacteristics) {

			// An SDO characteristic points through its first foreign key to a service point. That
			// service point's premise information becomes the office address.
			if (premiseCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equals("SDO")) {

				ServicePoint servicePoint = new ServicePoint_Id(
						premiseCharacteristic.getCharacteristicValueForeignKey1().toString().trim()).getEntity();
				divOfficeAddr = servicePoint.getPremise().fetchInformation().trim();

				ServicePointCharacteristics servicePointCharacteristics = servicePoint.getCharacteristics();
				for (ServicePointCharacteristic servicePointCharacteristic : servicePointCharacteristics) {
					// A DIV characteristic on that service point points to a second service point,
					// whose premise information becomes the office name. When several match, the
					// last one wins.
					if (servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim()
							.equals("DIV")) {
						ServicePoint newServicePoint = new ServicePoint_Id(
								servicePointCharacteristic.getCharacteristicValueForeignKey1().toString().trim())
										.getEntity();
						divOfficeName = newServicePoint.getPremise().fetchInformation().trim();
					}
				}
			}
		}

		// Example: office name "North" and address "Main Road" give "North##Main Road".
		return divOfficeName + "##" + divOfficeAddr;

	}
}
