/*
 * Validates a counter payment for one account and creates it as a payment event. On read, it
 * prefills the screen from the input header. It adds the account's latest payment event, the
 * person's email and mobile number, the report folder and server, and a report-option flag, and it
 * sends an SMS alert when an event id is found. On change, it copies the item's values into
 * instance fields and checks the rejected-connection state, amounts, due balance, LASTCHK flag and
 * the user's open tender control. It then calls createPayment. createPayment builds a
 * C1-AddPayEvent request, calls addTenders to validate and append the tender (which also fills
 * bankNameHmap), and dispatches it. After that it reads bankNameHmap again to stamp bank name and
 * MICR onto the created cheque or banked tenders. createPayment and addTenders depend on change
 * having set the instance fields first, and bankNameHmap must be filled by addTenders before
 * createPayment reads it back.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.QueryResultRow;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.report.reportOption.ReportOption;
import com.norritec.base.domain.security.user.User;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountPerson;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonName;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEventCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase_Id;
import com.norritec.cm.domain.collection.businessComp.CmAccountIdSearch;
import com.norritec.cm.domain.collection.businessComp.CmDispAmtForPaymentHr_Impl;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.interfaces.common.bussinessComp.SmsAlert_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp;
import com.norritec.cm.domain.newConnection.businessComp.CmCommonBusinessComp_Impl;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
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

/**
@BusinessCompClusterName@Payment Creation
@BusinessServiceDesc@This Business service will create the Payment for Cash,Check,Banked Tender types.
@BusinessServiceName@@dotSmartParamName@CM-Cm Payment Creation

@BusinessServiceDTO@CmPaymentCreationCluster-C1-AddPaymentCBServiceDTO

@BusinessComponentDescription@Create Payment Event BC for Addition of Payment and Adjustment for Promotional or Marketting 
Customers
*/
public class CmCreatePaymentEvent extends CmCreatePaymentEvent_Gen {

	public static Logger logger = LoggerFactory
			.getLogger(CmCreatePaymentEvent.class);
	DataElement rootElement = new DataElement();
	static DataElement tempRoot = null;
	/**
	 * Values that change() copies from the item and that createPayment and addTenders read later.
	 * They are the only way those methods receive the input, so they must be set before either is
	 * called.
	 */
	String accountId = null;
	String paymentAmount = null;
	Money amountTendered = null;
	String tenderType = null;
	String checkNo = null;
	String micr = null;
	String bankCd = null;
	String peId = null;
	String address1, address2, address3, address4, pername, detail;
	/**
	 * Tendered amount rounded to whole units by change(). addTenders writes it as the
	 * tenderedAmount text of the tender element.
	 */
	Money amountTndr = null;
	PersonName perName = null;
	Person per = null;
	AccountPerson acctPer = null;
	String email = null;
	String phone = null;
	PreparedStatement preparedStatement = null;
	/**
	 * Holds the rejected-new-connection query. Both read and change rebuild it before each use.
	 */
	PreparedStatement checkRejectedNc = null;
	String perId = null;
	CmCommonBusinessComp_Impl businessComp_Impl = null;
	/**
	 * Report option ids matched case-insensitively in read to fill the report folder and server.
	 * RPT_OPT is the option key looked up in the BIPRPTOPT feature configuration.
	 */
	private static final String RPT_FOLDER = "RPFR";
	private static final String RPT_SERVER = "RPSV";
	private static final String RPT_OPT = "BIP";
	private String folder;
	private String server;

	/**
	 * Maps each trimmed cheque number to its trimmed bank code, plus a fixed "MICRCODE" key
	 * holding the MICR. addTenders fills it and createPayment reads it. Because it is an instance
	 * field, entries from earlier calls on the same object stay in it.
	 */
	HashMap<String, String> bankNameHmap = new HashMap<String, String>();

	/**
	 * Builds the display element from the input header. Account-specific lookups run only when an
	 * account id is given. Report settings, the header echo and the optional SMS run in every
	 * case.
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// These locals hide the same-named fields, so read fills only its own copies and never
		// touches the state change() relies on, except for per, email, perId, phone and
		// preparedStatement, which it assigns directly.
		String accountId = null;
		PersonName perName = null;
		String peId = null;
		String pername = null, detail = null;
		DataElement root = new DataElement();
		DataElement tempRoot = new DataElement();
		String acctId = getInputHeader().get(STRUCTURE.HEADER.ACCT_ID);
		if (notNull(acctId)) {
			Account_Id account_Id = new Account_Id(acctId);

			/*
			 * CI_ENRL ENRL_STATUS_FLG='30' AND CI_CASE C CASE_TYPE_CD IN
			 * ('NC_PERM','NC_PERM-WSS','NC_TEMP','NEWCON_MIG') CASE_STATUS_CD
			 * IN ('REFUND_ACD','REFUND_DN','REJECT','REJECT_CASE','REJ_2DEMNOTE'
			 * )
			 */

			checkRejectedNc = createPreparedStatement(
					"SELECT C.CASE_STATUS_CD FROM CI_CASE C,CI_ENRL E WHERE  C.ACCT_ID=E.ACCT_ID AND C.CASE_TYPE_CD  " +
							" IN ('NC_PERM','NC_PERM-WSS','NC_TEMP','NEWCON_MIG') " +
							"AND C.CASE_STATUS_CD IN  ('REFUND_ACD','REFUND_DN','REJECT','REJECT_CASE','REJ_2DEMNOTE') " +
							"AND E.ENRL_STATUS_FLG='30' AND C.ACCT_ID =:acctId");
			checkRejectedNc
			.bindId("acctId", (StringId) account_Id);
			// A row means the account has an enrolment with status flag '30' and a new-connection
			// case in one of the listed rejected or refunded statuses. That blocks payment.
			if (checkRejectedNc.firstRow() != null) {
				addError(MessageRepository
						.customMessage(
								"This New Connection Account is rejected,",
								"Payment Cannot be Done",
								"", "", ""));
			}

			// Takes the first payment row returned for the account, and its trimmed payEventId
			// becomes PAY_EVENT_ID in the result. An empty result reports paymentEventIdRequired.
			Query<PaymentEvent> payEvt = CmAccountIdSearch.Factory.newInstance().getPayments(account_Id);
			if (notNull(payEvt)) {
				if (notNull(payEvt.list())) {
					if (isNull(payEvt.firstRow())) {
						logger.info("Generated Pay Event Id Unable to Find from Data Records....");
						addError(MessageRepository.paymentEventIdRequired());
					}
					QueryResultRow qresult = (QueryResultRow) payEvt.firstRow();

					PaymentEvent event = qresult.<PaymentEvent> get("payEventId");
					peId = event.getId().getIdValue().trim();
				}
			}
			Query extractPersonDetails;

			extractPersonDetails = CmAccountIdSearch.Factory
					.newInstance().getPerson(account_Id);

			// Each person row overwrites per, email and perId, so the last person listed wins. The
			// phone is overwritten only when that person has a mobile row, so a number can carry
			// over from an earlier person.
			List<Object[]> personDetails = extractPersonDetails.list();
			for (Object[] personDetail : personDetails) {
				per = (Person) personDetail[0];
				email = per.getEmailAddress();
				perId = per.getId().getIdValue().toString();
				logger.info(new StringBuilder()
						.append("Person Id ....")
						.append(perId)
						.toString());
				logger.info(new StringBuilder()
						.append("Email Address....")
						.append(email)
						.toString());

				// Orders by version descending, so firstRow gives the most recent MOB phone of the
				// person.
				preparedStatement = createPreparedStatement(
						"select PHONE from ci_per_phone "
								+ "where phone_type_cd='MOB' and per_id = :perId order by version desc");
				preparedStatement.bindId("perId", per.getId());
				if (preparedStatement.firstRow() != null) {
					phone = (preparedStatement
							.firstRow()).getString("PHONE");
					logger.info(new StringBuilder()
							.append("Phone Number....")
							.append(phone)
							.toString());
				}
			}
		}
		// Only options whose trimmed id equals RPFR or RPSV, ignoring case, are copied, into
		// RPRT_FLDR and RPRT_SRVR. Any other option is skipped.
		Query<ReportOption> roQry = CmAccountIdSearch.Factory.newInstance().getReportOption();
		List<ReportOption> roList = roQry.list();
		if(roList.size()>0)
		{
			for(ReportOption row:roList)
			{
				if(row.getDTO().getId().getIdValue().trim().equalsIgnoreCase(RPT_FOLDER))
				{
					tempRoot.put(STRUCTURE.RPRT_FLDR, row.getValue().trim());
				}else if(row.getDTO().getId().getIdValue().trim().equalsIgnoreCase(RPT_SERVER))
				{
					tempRoot.put(STRUCTURE.RPRT_SRVR, row.getValue().trim());
				}
			}
		}
		// The value of option BIP in feature configuration BIPRPTOPT is returned to the page as
		// REP_CD.
		FeatureConfiguration_Id futConId = new FeatureConfiguration_Id("BIPRPTOPT");
		FeatureConfiguration featureConfiguration = futConId.getEntity();
		String isRptByBIP = CmCommonBusinessComp.Factory.newInstance().getFeatureConfigOptVal(featureConfiguration, RPT_OPT);
		tempRoot.put(STRUCTURE.REP_CD, isRptByBIP);

		// Echoes the header inputs back unchanged, so the page keeps what the user entered
		// alongside the looked-up values.
		tempRoot.put(STRUCTURE.ACCT_ID, acctId);
		tempRoot.put(
				STRUCTURE.AMT_TENDERED,
				getInputHeader().get(STRUCTURE.HEADER.AMT_TENDERED));
		tempRoot.put(
				STRUCTURE.BANK_CD,
				getInputHeader().get(STRUCTURE.HEADER.BANK_CD));
		tempRoot.put(
				STRUCTURE.CHEQUE_NBR,
				getInputHeader().get(STRUCTURE.HEADER.CHEQUE_NBR));
		tempRoot.put(
				STRUCTURE.MICR_ID,
				getInputHeader().get(STRUCTURE.HEADER.MICR_ID));
		tempRoot.put(
				STRUCTURE.PAYMENT_AMT,
				getInputHeader().get(STRUCTURE.HEADER.PAYMENT_AMT));
		tempRoot.put(
				STRUCTURE.TENDER_TYPE_CD,
				getInputHeader().get(
						STRUCTURE.HEADER.TENDER_TYPE_CD));
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, peId);
		
		tempRoot.put(STRUCTURE.PAYOR_ACCT_NAME, getInputHeader().get(STRUCTURE.HEADER.PAYOR_ACCT_NAME));
		tempRoot.put(STRUCTURE.PHONE, phone);
		tempRoot.put(STRUCTURE.EMAILID, email);
		// The alert is sent only when a payment event id was found. null is passed as the first
		// argument and the event id as the second.
		SmsAlert_Impl alert_Impl = new SmsAlert_Impl();
		if(!isBlankOrNull(peId))
			alert_Impl.callSmsServiceOnBillComp(null,peId);

		root = tempRoot;
		return root;

	}

	/**
	 * Validates the entered payment and, when exactly one tender control of today is open for the
	 * user, creates the payment event. It then links the event to the current date-time and, if
	 * present, to the part-payment case.
	 */
	protected void change(DataElement item) throws ApplicationError {
		logger.debug("In change of Create MR and adjustments ");
		String peId = null;
		accountId = item.get(STRUCTURE.ACCT_ID);
		paymentAmount = item.get(STRUCTURE.PAYMENT_AMT);
		amountTendered = item.get(STRUCTURE.AMT_TENDERED);
		tenderType = item.get(STRUCTURE.TENDER_TYPE_CD);
		checkNo = item.get(STRUCTURE.CHEQUE_NBR);
		micr = item.get(STRUCTURE.MICR_ID);
		bankCd = item.get(STRUCTURE.BANK_CD);
		// Replaces the static tempRoot on every call. Being static, it is one element shared by
		// all instances of the class.
		tempRoot = new DataElement();
		Account_Id account_Id = new Account_Id(accountId);
		// Same rejected-new-connection check as in read, reported here with a different message.
		checkRejectedNc = createPreparedStatement(
				"SELECT C.CASE_STATUS_CD FROM CI_CASE C,CI_ENRL E WHERE  C.ACCT_ID=E.ACCT_ID AND C.CASE_TYPE_CD  " +
						" IN ('NC_PERM','NC_PERM-WSS','NC_TEMP','NEWCON_MIG') " +
						"AND C.CASE_STATUS_CD IN  ('REFUND_ACD','REFUND_DN','REJECT','REJECT_CASE','REJ_2DEMNOTE') " +
						"AND E.ENRL_STATUS_FLG='30' AND C.ACCT_ID =:acctId");
		checkRejectedNc
		.bindId("acctId", (StringId) account_Id);
		if (checkRejectedNc.firstRow() != null) {
			addError(MessageRepository
					.customMessage(
							"Rejected New Connection",
							" Consumer ",
							"", "", ""));
		}

		// Rounds the payment half up to whole units, for example "150.50" becomes 151 and "150.49"
		// becomes 150. The result is stored back as a string with no fraction so Integer.parseInt
		// below accepts it. A non-numeric string fails with NumberFormatException.
		BigDecimal paymAmt = new BigDecimal(paymentAmount);
		BigDecimal paymentAmountt = paymAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		paymentAmount = paymentAmountt.toString();

		// If tendered amount has a fractional part, throw error
		if(CommonUtils.checkDecimalRoundOff(amountTendered.getAmount().doubleValue()))
		{
			addError(MessageRepository
					.tenderAmtIsNotDecimal());
		}
		// Rounded the same way as the payment, for example 99.6 becomes 100. This rounded amount
		// is what goes into the request.
		BigDecimal amtTndr = amountTendered.getAmount().setScale(0, BigDecimal.ROUND_HALF_UP);
		amountTndr = new Money(amtTndr);

		int tndrAmt = amountTndr.getAmount().intValue();
		int payAmtt = Integer.parseInt(paymentAmount);
		// Tendered 100 against payment 120 fails here, and so does any negative value. Tendered
		// 150 against payment 120 passes.
		if ((tndrAmt < payAmtt) || (payAmtt < 0) || (tndrAmt < 0)) {
			addError(MessageRepository
					.partPaymentApprovalRequired());
		}
		// Gets the account's current balance from the helper. The case id read right after the
		// balance call is later stamped with the new payment event id.
		CmDispAmtForPaymentHr_Impl displayAmtForPay = new CmDispAmtForPaymentHr_Impl();
		BigDecimal displayAmt = displayAmtForPay.getAccountCurrentBalance(new Account_Id(accountId));
		String partCaseId = displayAmtForPay.getStrCaseId();

		// Rounds the balance half up and treats a credit as zero due. For example, -35.20 becomes
		// 0, so any payment passes. A balance of 480.5 becomes 481, so a payment of 480 reports
		// paymentAmtLess.
		BigDecimal dueAmt = displayAmt.setScale(0, BigDecimal.ROUND_HALF_UP);
		if(dueAmt.compareTo(BigDecimal.ZERO) == -1)
		{
			dueAmt = BigDecimal.ZERO;
		}
		int orgDueAmt = Integer.parseInt(dueAmt.toString().trim());
		if (payAmtt < orgDueAmt) {
			addError(MessageRepository
					.paymentAmtLess());
		}
		// updating character LASTCHK
		String charValApl = CmCommonBusinessComp.Factory.newInstance().getAccountCharVal(
				 
				new CharacteristicType_Id("LASTCHK").getEntity(),
				new Account_Id(accountId));
		// For a cheque tender, a LASTCHK value of "Y" blocks the payment. For any other tender, a
		// "Y" is updated through the helper with today's date.
		if (tenderType.trim().equalsIgnoreCase("CHEK")) {
			if(charValApl.trim().equalsIgnoreCase("Y"))
			{
				addError(MessageRepository
						.chequeDishonerError());
			}
		} else {
			CmPostCaseCharToEntityCharBusinessComp_Impl postBusinessComp = new CmPostCaseCharToEntityCharBusinessComp_Impl();
			if (charValApl.trim().equalsIgnoreCase("Y")) {
				postBusinessComp
				.updateCharValToAccountChar(
						new CharacteristicType_Id(
								"LASTCHK").getEntity(),
								new Account_Id(accountId), getSystemDateTime()
								.getDate());

			}
		}
		DataElement dtTime = new DataElement();
		User user = getActiveContextUser();
		String userId = user.getId().getIdValue().trim();
		// Looks up the current user's tender controls with staging status '10'. Exactly one must
		// exist: none reports tenderControlOpenChek and more than one reports
		// moreThanOneTenderControlOpenChek.
		Query<TenderControl> getQuery = createQuery("from TenderControl tc where tc.userId=:userId and tc.tenderControlStagingStatus='10'");
		getQuery.bindId("userId", (StringId) user.getId());
		if(getQuery.list().isEmpty())
		{
			addError(MessageRepository.tenderControlOpenChek());
		}else if(getQuery.list().size()>1)
		{
			addError(MessageRepository.moreThanOneTenderControlOpenChek());
		}else {
			List<TenderControl> ListOfDatas = getQuery.list();
			for (TenderControl ListOfData : ListOfDatas){
				Date creDate = ListOfData.getCreationDateTime().getDate();
				// The open tender control must have been created on today's system date. Otherwise
				// todaysTenderControlOpenChek is reported and no payment is attempted.
				if(creDate.compareTo(this.getSystemDateTime().getDate())==0)
				{
					// Passes the rounded payment and tendered amounts as strings. peId is null
					// when no event id came back from the service.
					peId = createPayment(accountId,paymentAmount, tenderType, amountTndr.getAmount().toString());
				if(notNull(peId))
				{
					// Stamp the payment event with the PATDTTM characteristic
					CharacteristicType characteristicTypeDTTM = new CharacteristicType_Id(
							"PATDTTM").getEntity();
					// Adds PATDTTM sequence 1 with the current system date-time as its adhoc
					// value. Any exception here is only logged, so the payment event stays created
					// even if a characteristic cannot be added.
					try{
						PaymentEventCharacteristic_Id Paychardttm = new PaymentEventCharacteristic_Id(new PaymentEvent_Id(peId),
								characteristicTypeDTTM.getId(),BigInteger.ONE);


						PaymentEventCharacteristic_DTO Paychardttmdto = new PaymentEventCharacteristic_DTO();

						Paychardttmdto.setId((EntityId) Paychardttm);
						Paychardttmdto.setAdhocCharacteristicValue(getSystemDateTime().toString().trim());
						Paychardttmdto.newEntity();
						// Only when the balance helper supplied a case id. The case gets PRTCASE
						// sequence 1 whose foreign-key value is the new payment event id.
						if(notNull(partCaseId))
						{
							CharacteristicType_Id charTyp = new CharacteristicType_Id("PRTCASE");
							ToDoCase_Id toDoCaseId = new ToDoCase_Id(partCaseId);
							CaseCharacteristic_Id caseChar_id = new CaseCharacteristic_Id(charTyp.getEntity(),
									toDoCaseId.getEntity(),new BigInteger("1"));
							CaseCharacteristic_DTO caseCharDto = new CaseCharacteristic_DTO();
							caseCharDto.setId((EntityId)caseChar_id);
							caseCharDto.setCharacteristicValueForeignKey1(peId);
							caseCharDto.newEntity();
						}
					} 
					catch(Exception e) {
						logger.info(new StringBuilder()
								.append("Exception>>>>>>")
								.append(e)
								.toString());
					}
				}
				}else{
					addError(MessageRepository.todaysTenderControlOpenChek());
				}

			}
		}
	}

	/**
	 * Builds and dispatches a C1-AddPayEvent request, reads payEventId from the response, checks
	 * it for duplicate pays and, when a bank code was given, enriches the created tenders. It
	 * returns the trimmed event id, or null when none was returned.
	 */
	private String createPayment(String acctId, String payAmt, String tenderType, String tenderedAmt) {

		logger.info(new StringBuilder()
				.append("Enegry CreatePayment Start....")
				.append(getSystemDateTime())
				.toString());

		Boolean errorAtMDM = false;
		Document request = DocumentHelper.createDocument();

		if (isBlankOrNull(acctId) || isBlankOrNull(payAmt) || isBlankOrNull(tenderedAmt))
		{
			addError(MessageRepository.dataRequiredcmCreatePayment());


		}

		logger.info(new StringBuilder()
				.append("Energy Add Payment Process Start... ")
				.append(getSystemDateTime())
				.toString());
		// The request carries the payor account, the rounded payment amount, today's system date
		// as paymentDate and the fixed action "DSFZ".
		Element payEventRequest = request.addElement("C1-AddPayEvent");
		Element rootPayEvtRequest = payEventRequest;

		rootPayEvtRequest.addElement("payorAccountId").addText(acctId);
		rootPayEvtRequest.addElement("paymentAmount").addText(payAmt);
		rootPayEvtRequest.addElement("paymentDate").addText(getSystemDateTime().getDate().toString().trim());
		rootPayEvtRequest.addElement("payEventAction").addText("DSFZ");
		// Must run before the dispatch: it appends the tendersUI element and fills bankNameHmap,
		// which is read after the event exists.
		addTenders(rootPayEvtRequest);
		// invoke the C1-AddPayEvent service
		try {
			// On success both element variables point at the response root, so payEventId is read
			// from the response. On failure they still point at the request, which has no
			// payEventId child, so paymentEventId ends up null.
			Document result = (Document) BusinessServiceDispatcher.execute(request);
			payEventRequest = result.getRootElement();
			rootPayEvtRequest = payEventRequest;
		}
		catch (Exception e) {
			// A message containing "MDM" is reported after this block with a retry message. Any
			// other failure is logged and reported with its own message text.
			if (e.getMessage().contains("MDM"))
			{
				errorAtMDM = true;
			}
			else
			{
				logger.error(new StringBuilder()
						.append("Exception>>>>>>")
						.append(e.getMessage())
						.toString());
				addError(MessageRepository
						.customMessage(
								"Payment Generation Not Successful ",
								" Payment Event Id not generated ", e.getMessage().toString(),
								" ", " "));
			}
		}
		if(errorAtMDM){
			addError(MessageRepository
					.customMessage(
							"There seems to be issue in Recharge at MDM end.",
							"Please try after sometime.",
							"", "", ""));
		}
		logger.info(new StringBuilder()
				.append("Energy Add Payment Process End...")
				.append(getSystemDateTime())
				.toString());

		// dom4j's elementText returns null when the child element is absent, so the trim runs only
		// when payEventId exists.
		String paymentEventId = rootPayEvtRequest.elementText("payEventId") != null ? rootPayEvtRequest
				.elementText("payEventId").trim() : null;

		logger.info(new StringBuilder()
				.append("Energy Add Payment:: Generated payEventId ---> ")
				.append(paymentEventId)
				.append(" Against  Account Id --> ")
				.append(acctId)
				.toString());
		if (isNull(paymentEventId))
		{
			addError(MessageRepository
					.customMessage(
							"Payment not successful ",
							" Payment Event Id not generated ",
							" ", " ", " "));
		}
		// See checkDuplicatePayIdAgainstPayEventId: TRUE means more than one pay row shares this
		// event id.
		Bool duplicateEventId = checkDuplicatePayIdAgainstPayEventId(
				new PaymentEvent_Id(paymentEventId));
		if (duplicateEventId.isTrue()) {
			addError(MessageRepository
					.customMessage(
							"Duplicate payment found ",
							" ", " ", " ", " "));
		}
		// Runs only when a bank code was entered. A CASH payment with a bank code also enters, but
		// the query below matches only CHEK and BNKD tenders, so nothing is added for it.
		if (notBlank(bankCd)) {
			// get the Payment Tender Details - give he Pay Event tender details
			PaymentEvent payEvt = new PaymentEvent_Id(
					paymentEventId).getEntity();
			payEvt.getPaymentTenders();
			PaymentTenderCharacteristic_DTO paymentTenderCharacteristic_DTO = new PaymentTenderCharacteristic_DTO();
			if (notNull(payEvt)) {

				TenderType_Id tenderType_Id = new TenderType_Id("CHEK");
				TenderType_Id tenderType_Id2 = new TenderType_Id("BNKD");
				// Selects the event's tenders whose tender type is CHEK or BNKD. Each one is
				// matched against bankNameHmap.
				Query<PaymentTender> getQuery = createQuery("from PaymentTender pt where pt.paymentEvent=:peid and (pt.tenderType=:tentype or pt.tenderType=:tentype2)");
				getQuery.bindId("tentype", (StringId) tenderType_Id);
				getQuery.bindId("tentype2", (StringId) tenderType_Id2);
				getQuery.bindId("peid",(StringId) new PaymentEvent_Id(paymentEventId));
				List<PaymentTender> ptList = getQuery.list();
				for(PaymentTender pt2List :ptList){
					String payTenderID = pt2List.getId().getIdValue();
					// Compares the trimmed cheque number with each map key, ignoring case. A match
					// adds BANKNAME sequence 1 on that tender with the bank code as its adhoc
					// value.
					String chkNmr = (pt2List.getCheckNumber().toString()).trim();

					PaymentTender_Id paymentTender_Id = new PaymentTender_Id(payTenderID);
					CharacteristicType_Id characteristicType_Id = new CharacteristicType_Id("BANKNAME");
					// bank & micr characteristic creation links to adhoc
					// characteristic
					try {

						Iterator it = bankNameHmap.entrySet().iterator();
						while (it.hasNext()) {
							 Map.Entry me = (Map.Entry) (Map.Entry) it
									.next();
							 String tmpChkNbr = me.getKey().toString();
							 String tmpBnkNm = me.getValue().toString();

							if(chkNmr.equalsIgnoreCase(tmpChkNbr))
							{
								paymentTenderCharacteristic_DTO = new PaymentTenderCharacteristic_DTO();
								PaymentTenderCharacteristic_Id paymentTenderCharacteristic_Id = new PaymentTenderCharacteristic_Id(
										paymentTender_Id, characteristicType_Id, BigInteger.ONE);
								paymentTenderCharacteristic_DTO
								.setId(paymentTenderCharacteristic_Id);
								paymentTenderCharacteristic_DTO
								.setAdhocCharacteristicValue(tmpBnkNm);
								paymentTenderCharacteristic_DTO
								.newEntity();
							}
							// The MICRCODE entry copies the trimmed MICR onto the tender's DTO.
							// This check runs for every selected tender, so each one receives the
							// same MICR.
							if (me.getKey().equals("MICRCODE")) {
								PaymentTender_DTO paymentTender_DTO  = paymentTender_Id.getEntity().getDTO();
								paymentTender_DTO.setMicrId(me.getValue().toString().trim());
								paymentTender_Id.getEntity().setDTO(paymentTender_DTO);
							}

						}

					} 

					catch (Exception e) {

						// Errors while adding tender characteristics are logged and reported with
						// the exception message. Remaining tenders are still processed.
						logger.error(new StringBuilder()
								.append("Exception>>>>>>")
								.append(e)
								.toString());
						addError(MessageRepository
								.customMessage(
										"Error Payment Tender ",
										e.getMessage().toString(),
										" ", " ", " "));
					}

				}
			} else{
				addError(MessageRepository
						.customMessage(
								"Payment not successful ",
								" Payment Event Id required ",
								" ", " ", " "));
			}
			logger.info(new StringBuilder()
					.append("Energy CreatePayment End....")
					.append(getSystemDateTime())
					.toString());
		}

		return paymentEventId;
	}

	/**
	 * Validates the tender fields held in the instance and appends one tendersUI element for CASH,
	 * BNKD or CHEK. For cheque and banked tenders it also records the cheque number to bank code
	 * pair and the MICR in bankNameHmap.
	 */
	private void addTenders(Element rootPayEvtRequest) {
		logger.info(new StringBuilder()
				.append("Enegry Add Payment Tenders Add process Start....")
				.append(getSystemDateTime()).toString());
		Element tendersList = null;

		// Cheque and banked tenders both require a bank code.
		if ((tenderType.trim().equalsIgnoreCase("CHEK") && isBlankOrNull(bankCd)) || ((tenderType.trim().equalsIgnoreCase("BNKD")) && isBlankOrNull(bankCd))) {
			addError(MessageRepository
					.bankNameRequired());
		}
		// A bank code that CommonUtils.isInteger accepts is rejected, so a purely numeric entry
		// such as "1234" reports bankCodeNoNumeric.
		if(!isBlankOrNull(bankCd)){
			if((CommonUtils.isInteger(bankCd.trim()))){
				addError(MessageRepository
						.bankCodeNoNumeric());
			}
		}
		// Cheque and banked tenders both require a cheque number.
		if ((tenderType.trim().equalsIgnoreCase("CHEK") && isBlankOrNull(checkNo)) || ((tenderType.trim().equalsIgnoreCase("BNKD")) && isBlankOrNull(checkNo))) {
			addError(MessageRepository
					.chequeNumberRequired());
		}

		if (!isBlankOrNull(checkNo) && !CommonUtils.isInteger(checkNo.trim()))
		{
			addError(MessageRepository
					.chequeNoNumeric());
		}
		// An entered MICR must be 9 characters long and pass CommonUtils.isInteger. For example,
		// "12345678" reports micrIdValidation.
		if (!isBlankOrNull(micr))
		{
			if (micr.trim().length() != 9)
			{
				addError(MessageRepository
						.micrIdValidation());
			}
			if (!CommonUtils.isInteger(micr.trim()))
			{
				addError(MessageRepository
						.micrIdNumeric());
			}
		}

		// An entered cheque number must be 6 characters long and pass CommonUtils.isInteger. For
		// example, "12345" reports chequeNumValidation.
		if (!isBlankOrNull(checkNo))
		{
			if (checkNo.trim().length() != 6)
			{
				addError(MessageRepository
						.chequeNumValidation());
			}
			if (!CommonUtils.isInteger(checkNo.trim()))
			{
				addError(MessageRepository
						.chequeNoNumeric());
			}
		}
		// Any tender type other than CASH, BNKD or CHEK, ignoring case, reports invalidTenderType
		// and adds no tendersUI element.
		if (!tenderType.equalsIgnoreCase( "CASH") && 
				!tenderType.equalsIgnoreCase("BNKD")&& 
				!tenderType.equalsIgnoreCase("CHEK")){
			addError(MessageRepository
					.invalidTenderType());
		} else if (tenderType.equalsIgnoreCase("CASH")) {
			// A cash tender carries only the upper-cased type and the rounded tendered amount.
			tendersList = rootPayEvtRequest.addElement("tendersUI");
			tendersList.addElement("tenderType").addText(tenderType.toUpperCase());
			tendersList.addElement("tenderedAmount").addText(
					amountTndr.getAmount().toString());
		} else if (tenderType.equalsIgnoreCase("BNKD")) {
			tendersList = rootPayEvtRequest.addElement("tendersUI");
			tendersList.addElement("tenderType").addText(tenderType.toUpperCase());
			tendersList.addElement("tenderedAmount").addText(
					amountTndr.getAmount().toString());
			tendersList.addElement("checkNumber").addText(checkNo);
			tendersList.addElement("bankName").addText(bankCd);
			// micrCode gets empty text when no MICR was entered.
			tendersList.addElement("micrCode").addText(isBlankOrNull(micr) ? "" : micr);
			try {
				// When micr is null, the second put throws and is only logged. The cheque-number
				// entry put just before it is kept.
				bankNameHmap.put(checkNo.trim(), bankCd.trim());
				bankNameHmap.put("MICRCODE",micr.trim());
			} catch (Exception e) {
				logger.info(new StringBuilder()
						.append("Exception>>>>>>")
						.append(e)
						.toString());
			}
		} else if (tenderType.equalsIgnoreCase("CHEK")) {
			// Builds the same tender element and map entries as the BNKD branch, only with type
			// CHEK.
			tendersList = rootPayEvtRequest.addElement("tendersUI");
			tendersList.addElement("tenderType").addText(tenderType.toUpperCase());
			tendersList.addElement("tenderedAmount").addText(
					amountTndr.getAmount().toString());
			tendersList.addElement("checkNumber").addText(checkNo);
			tendersList.addElement("bankName").addText(bankCd);
			tendersList.addElement("micrCode").addText(isBlankOrNull(micr) ? "" : micr);
			try {
				bankNameHmap.put(checkNo.trim(), bankCd.trim());
				bankNameHmap.put("MICRCODE",micr.trim());

			} catch (Exception e) {
				logger.info(new StringBuilder()
						.append("Exception>>>>>>")
						.append(e)
						.toString());
			}
		}
		logger.info(new StringBuilder()
				.append("Enegry Add Payment Tenders Add process End....")
				.append(getSystemDateTime())
				.toString());
	}

	/**
	 * Flags a payment event whose id appears on more than one ci_pay row. The GROUP BY with HAVING
	 * count > 1 returns a row only in that case, so two pay rows give TRUE and one gives FALSE.
	 */
	public Bool checkDuplicatePayIdAgainstPayEventId(PaymentEvent_Id pid) {
		logger.debug(new StringBuilder()
				.append("@checkDuplicatePayIdAgainstPayEventId START---")
				.append(getSystemDateTime())
				.toString());
		PreparedStatement stmt = createPreparedStatement(" select pay_event_id from ci_pay where pay_event_id= :pid group by pay_event_id having count(pay_event_id) >1");
		stmt.bindId("pid", (StringId) pid);
		List<SQLResultRow> list_ = stmt.list();
		// Logs the query, the event id and the number of rows returned.
		if (notNull(list_)) {
			logger.info(new StringBuilder()
					.append("EnergyPayemnt DuplicatePayEventId Query -->")
					.append(stmt)
					.append(" pid ")
					.append(pid)
					.append(" List")
					.append(list_.size())
					.toString());
		}
		logger.debug(new StringBuilder()
				.append("@checkDuplicatePayIdAgainstPayEventId END---")
				.append(getSystemDateTime())
				.toString());
		// TRUE when the query returned any row, otherwise FALSE.
		return (notNull(list_) && list_.size() > 0) ? Bool.TRUE : Bool.FALSE;
	}
}
