/*
 * Creates back-dated payments for the off-cycle bills flagged for payment in the input list and
 * returns the last payment event id through read. For each flagged bill, change checks that the
 * payment date is before today and opens a new deposit control and tender control. It then adds a
 * payment event through the C1-AddPayEvent business service, splits the payment into segments by
 * service agreement from the bill's financial rows, and links the event's tenders to the tender
 * control. Finally it back-dates the controls and moves both to balanced. The helpers pass data
 * through instance fields such as paydt, correctAmnt, tendrs, payEvnt, payId, saIdNew, amount and
 * totTendAmt, so they must run in the order change uses.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.base.domain.security.user.User_Id;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_DTO;
import com.norritec.ccb.domain.billing.bill.entity.BillCharacteristic_Id;
import com.norritec.ccb.domain.billing.bill.entity.Bill_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic_DTO;
import com.norritec.ccb.domain.payment.payment.entity.PaymentCharacteristic_Id;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/* This Class creates back-dated Payment Events for the selected Off Cycle Bills */

public class CmCreatePayEventBackDate extends CmCreatePayEventBackDate_Gen {

	public static Logger logger = LoggerFactory.getLogger(CmCreatePayEventBackDate.class);
	/**
	 * Holds the result built at the end of change, so that read can return it later from the same
	 * instance.
	 */
	DataElement tempRoot = null;
	DataElement root = null;
	ItemList<DataElement> offBillList = new ItemList<DataElement>();
	String pevtId = null;
	Bool chkFlag = Bool.FALSE;
	Payment payId = null;
	Money payAmt;
	String accountId = null;
	ServiceAgreement_Id saIdNew = null;
	String saTypeId = null;
	/**
	 * Holds the amount text of the service agreement entry being turned into a segment.
	 * setPaymentSeg writes it and setPaymentSegInDataBase reads it; change has a local variable of
	 * the same name that hides it.
	 */
	String amount = null;
	/**
	 * Taken from the active context user when the instance is created and used as the owner and
	 * balancing user of every control made here.
	 */
	User_Id currentUser_Id = getActiveContextUser().getId();
	DepositControl depositControl = null;
	TenderControl tenderControl = null;
	PaymentEvent payEvnt = null;
	/**
	 * Tender types sent with the payment request; change fills it with only the input tender type
	 * before each payment.
	 */
	List<String> tendrs;
	/**
	 * Full input payment amount as text, used for the payment request, each tender and the tender
	 * ending balance.
	 */
	String correctAmnt = null;
	/**
	 * Tender total rounded to two decimals; set by changeTenderStatusbBalanceinProgress and read
	 * by the later balancing methods, so those must run after it.
	 */
	String totTendAmt = null;
	String totalDepAmount;
	Date paydt;
	/**
	 * Starts at zero for each instance and is set to the current payment's amount for each paid bill.
	 */
	BigDecimal totTenderAmt = new BigDecimal(0);
	PaymentCharacteristic_Id payCharId = null;
	String saIds = null;
	String totalCurAmtt;
	DataElement listBody = null;
	String billId = null;
	String tenderType = null;
	String extreferenceid = null;
	Bool paySw = Bool.FALSE;
	Bill_Id billIdEnt = null;
	PreparedStatement selectStatement = null;
	DepositControl_DTO depositDTO = null;
	String tenderSource = null;
	TenderControl_DTO tenderDTO = null;
	Payment_Id paymId = null;
	Query<Payment> getPayId = null;
	PaymentCharacteristic_DTO payCharDto = null;

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		// The new element is overwritten on the next line, so the result is only what change last
		// stored.
		root = new DataElement();
		// Returns the element stored by the last change call of this instance. It stays null until
		// change has run.
		root = tempRoot;
		return root;
	}

	protected void change(DataElement item) throws ApplicationError {
		logger.debug("In NonEnergy_CmCreatePayEventBackDate@change --- START-- " + getSystemDateTime());
		List<String> listData = null;
		String strObj[] = (String[]) null;
		listData = new ArrayList<String>();
		String saId = null;
		String amount = null;
		int count = 0;
		boolean addFlag = true;
		BigDecimal totalAmount = BigDecimal.ZERO;
		logger.debug("In change of Create MR and adjustments");
		// Header values apply to every bill in the list: every paid bill uses the same account,
		// amount, tender type, date and external reference.
		accountId 		= item.get(STRUCTURE.ACCT_ID);
		payAmt 			= item.get(STRUCTURE.PAY_AMT);
		tenderType 		= item.get(STRUCTURE.TENDER_TYPE_CD);
		paydt 			= item.get(STRUCTURE.PAY_DT);
		extreferenceid 	= item.get(STRUCTURE.EXT_REF_ID);
		offBillList 	= item.getList(STRUCTURE.list_OFFBILL_DETAILS.name);

		// An absent bill list is reported as a missing off-cycle bill id.
		if (offBillList == null) {
			addError(MessageRepository.offCycleBillIdRequired());

		}
		// Bills are handled in list order, and each bill whose pay switch is true gets its own
		// deposit control, tender control and payment event.
		Iterator billIter = offBillList.iterator();
		while (billIter.hasNext()) {

			listBody = (DataElement) billIter.next();
			billId = listBody.get(STRUCTURE.list_OFFBILL_DETAILS.BILL_ID);
			paySw = listBody.get(STRUCTURE.list_OFFBILL_DETAILS.PAY_SW);

			if (paySw.isTrue()) {

				// =======================================================Payment Date must be less than
				// Current Date check=================

				checkPaymentDate(paydt);

				// =======================================================Create Deposit
				// Control============================================

				createDepositControl();

				// The tender control is created only when the deposit control exists, because it
				// is linked to that deposit control's id.
				if (notNull(depositControl)) {
					// =======================================================Create Tender
					// Control============================================
					createTenderControl(depositControl);
				} else {
					addError(MessageRepository.requiredValues("Deposit Control   "));
				}

				// ====================================To pass the below values in the Xml
				// for payment Creation==========================================

				tendrs = new ArrayList<String>();

				// Only one tender is sent, so the whole payment amount is tendered under the input
				// tender type.
				tendrs.add(tenderType);

				// The full header amount is used for each paid bill rather than a per-bill amount:
				// two paid bills with a PAY_AMT of 500 give two payment events of 500 each.
				correctAmnt = payAmt.getAmount().toString();

				// =======================================================Create
				// Payment==========================================

				createPayment(accountId, correctAmnt);

				// payEvnt is set by createPayment just above, so this call depends on that method
				// having found the created event.
				pevtId = payEvnt.getId().getIdValue();

				// To get the Payment of the Payment Event
				getPayId = this
						.createQuery("from Payment pm where pm.paymentEvent=:pevtId");
				// Looks up the payment that the business service created under the new event.
				getPayId.bindId("pevtId", new PaymentEvent_Id(pevtId));

				if (getPayId.list().size() > 0) {
					// Only the first payment returned is used for the characteristics and segments
					// below.
					paymId = getPayId.firstRow().getId();
					payId = paymId.getEntity();
					chkFlag = Bool.TRUE;

				} else {
					addError(MessageRepository.paymentEventIdRequired());
				}

				// =================================To sum the current amounts of the Bill per Service
				// Agreement=====================================

				listData.clear();
				billIdEnt = new Bill_Id(billId);

				// Gives one row per service agreement for this bill, with the summed current
				// amount (CSUM) and total amount (TSUM); only CSUM is read below.
				selectStatement = this
						.createPreparedStatement("select sa_id,sum(cur_amt) CSUM,sum(tot_amt) TSUM from ci_ft where bill_id=:billId group by bill_id,sa_id");
				selectStatement.bindId("billId", billIdEnt);

				if (selectStatement.list().size() > 0) {
					List<SQLResultRow> SaIdsList = selectStatement.list();
					selectStatement.close();

					// Each row becomes a "SA id-amount" text entry, which setPaymentSeg later
					// splits back apart.
					for (SQLResultRow sac : SaIdsList) {
						saIds = sac.getString("SA_ID");
						totalCurAmtt = (sac.getString("CSUM"));

						// The list is cleared for each paid bill and the query gives one row per
						// Service Agreement, so every row is added as it comes.
						if (count == 0) {
							listData.add(saIds + "-" + totalCurAmtt);

						}

						// This branch is taken for every paid bill after the first one that
						// returned rows.
						if (count >= 1) {
							// Merge the amount into an existing entry of the same Service Agreement
							addFlag = true;
							Iterator iterator = listData.iterator();
							while (iterator.hasNext()) {
								String strData = (String) iterator.next();
								strObj = strData.split("-", 2);
								saId = strObj[0];
								amount = strObj[1];
								if (saId.equalsIgnoreCase(saIds)) {
									addFlag = false;

									listData.remove(saIds + "-" + amount);

									// Merge example: an entry "X-100.00" plus a new CSUM of 50.25
									// for the same Service Agreement is replaced by "X-150.25".
									// Entries use "SA id-amount", so both parts are read back by
									// splitting at the first "-" (a negative amount keeps its sign).
									totalAmount = new BigDecimal(totalCurAmtt).add(new BigDecimal(amount));
									listData.add(saIds + "-" + totalAmount);
									break;
								}
							}

							// No entry existed yet for this service agreement, so a new one is
							// added.
							if (addFlag) {
								listData.add(saIds + "-" + totalCurAmtt);

							}
						}
					}
					// Counts the paid bills that returned financial rows; it is never reset within
					// the instance.
					count++;

				}

				// ========================================Update the Payment Characteristic with The Reference
				// ID===============================

				setPayeventCharRefid(payId.getId().getIdValue(), extreferenceid);

				// ========================================Update the Bill Characteristic with The payment Event
				// ID===============================

				setBillCharValue(billId, payEvnt.getId().getIdValue());

				// ========================================Update the payment Characteristic
				// PAYNE================================

				setPayCharValue(payId.getId().getIdValue());

				// =========================================================Payment Segment
				// Creation=================================================

				setPaymentSeg(listData);

				// Link the Payment to Tender Control

				updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);

				// =============================================Updating the CREATED
				// DATE===================================================

				updateDate(depositControl, tenderControl);

				// =======================================================Tender
				// Balancing============================================

				if (notNull(tenderControl)) {

					// Sets totTendAmt, which the next call and the deposit methods rely on, so
					// this call must come first.
					changeTenderStatusbBalanceinProgress(tenderControl);

					changeTenderStatusBalance(tenderControl);

				} else {
					addError(MessageRepository.requiredValues("Tender Control"));
				}

				// =======================================================Deposit
				// Balancing============================================
				if (notNull(depositControl)) {

					// Both deposit steps reuse the totTendAmt computed for the tender control, so
					// the deposit's ending balance equals the tender total.
					changeDepositStatusbBalanceinProgress(depositControl);

					changeDepositStatusBalance(depositControl);

				} else {
					addError(MessageRepository.requiredValues("Deposit Control"));
				}

			}
		}
		// Kept for read()
		tempRoot = new DataElement();
		// Only the event id of the last paid bill is kept; it stays null when no bill had its pay
		// switch set.
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, pevtId);

		logger.info(" In NonEnergy_CmOffCyclePay@Change ---- END---" + getSystemDateTime());
	}

	/**
	 * Adds a bill characteristic of type PECHAR with sequence 10 whose ad hoc value is the payment
	 * event id.
	 */
	private void setBillCharValue(String billId, String peId) {

		logger.info("In NonEnergy_CmOffCyclePay@@setBillCharValue--- START--" + getSystemDateTime());

		CharacteristicType characteristicType = new CharacteristicType_Id("PECHAR").getEntity();

		BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(characteristicType.getId(), new Bill_Id(billId),
				BigInteger.TEN);
		BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();

		bllCharDto.setId(bllCharId);
		bllCharDto.setAdhocCharacteristicValue(peId);
		bllCharDto.newEntity();
		logger.info("In NonEnergy@setBillCharValue--- END--" + getSystemDateTime());

	}

	/**
	 * Adds a payment characteristic of type PAYNE with sequence 1 and the value "YES". Its key
	 * differs from the EXTREFID one only by characteristic type.
	 */
	private void setPayCharValue(String payId) {
		logger.info("In NonEnergy_CmOffCyclePay@@setPayCharValue--- START--" + getSystemDateTime());

		CharacteristicType characteristicType = new CharacteristicType_Id("PAYNE").getEntity();

		payCharId = new PaymentCharacteristic_Id(new Payment_Id(payId), characteristicType.getId(), BigInteger.ONE);

		payCharDto = new PaymentCharacteristic_DTO();

		payCharDto.setId(payCharId);
		payCharDto.setAdhocCharacteristicValue("YES");
		payCharDto.newEntity();

		logger.info("In NonEnergy_CmOffCyclePay@@setPayCharValue--- END--" + getSystemDateTime());

	}

	/**
	 * Adds the external reference as an ad hoc payment characteristic of type EXTREFID with
	 * sequence 1.
	 */
	private void setPayeventCharRefid(String payId, String extreferenceid) {
		logger.info("In NonEnergy_CmOffCyclePay@@setPayeventCharRefid--- START--" + getSystemDateTime());

		CharacteristicType characteristicType = new CharacteristicType_Id("EXTREFID").getEntity();

		payCharId = new PaymentCharacteristic_Id(new Payment_Id(payId), characteristicType.getId(), BigInteger.ONE);

		payCharDto = new PaymentCharacteristic_DTO();

		payCharDto.setId(payCharId);
		payCharDto.setAdhocCharacteristicValue(extreferenceid);
		payCharDto.newEntity();

	}

	/**
	 * Turns each "SA id-amount" entry into a payment segment, but only for a positive amount. For
	 * service agreement types ACD-NE and MT-S-NE an amount whose text is exactly "0.01" is
	 * skipped. Example: "A-120.40" on another type adds a segment, "B-0.01" on MT-S-NE adds none,
	 * and a negative amount adds none.
	 */
	private void setPaymentSeg(List<String> listData) {
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSeg --- START ---" + getSystemDateTime());
		String strObj[] = (String[]) null;
		String saId = null;

		BigDecimal amt = null;

		for (String strData : listData) {
			// Splitting at the first "-" only keeps a negative amount's sign in the second part.
			strObj 		= strData.split("-", 2);
			saId 		= strObj[0];
			amount 		= strObj[1];

			// Sets the fields saIdNew and amount, which setPaymentSegInDataBase reads in place of
			// parameters.
			saIdNew 	= new ServiceAgreement_Id(saId);
			saTypeId  	= saIdNew.getEntity().getServiceAgreementType().getId().getSaType().trim();

			amt 		= new BigDecimal(amount.trim());

			if (amt.compareTo(BigDecimal.ZERO) > 0) {
				if (saTypeId.equalsIgnoreCase("ACD-NE") || saTypeId.equalsIgnoreCase("MT-S-NE")) {
					// The comparison is on trimmed text, so only the exact string "0.01" matches;
					// "0.010" would still create a segment.
					if (!amount.trim().equalsIgnoreCase("0.01")) {
						setPaymentSegInDataBase();
					}
				} else {
					setPaymentSegInDataBase();

				}

			}
		}

		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSeg --- END ---" + getSystemDateTime());

	}

	/**
	 * Adds one segment for the current saIdNew and amount to the payment and freezes the payment,
	 * with distribution and extract dates set to the payment date.
	 */
	private void setPaymentSegInDataBase() {
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSegInDataBase --- START ---" + getSystemDateTime());
		PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO();
		segment_DTO.setServiceAgreementId(saIdNew);
		// The segment amount is rounded half-up to a whole unit: 120.40 gives 120 and 120.50 gives
		// 121.
		segment_DTO.setPaySegmentAmount(new Money(new BigDecimal(amount).setScale(0, BigDecimal.ROUND_HALF_UP),
				new Currency_Id("INR")));

		segment_DTO.setPaymentId(payId.getId());
		segment_DTO.setCurrencyId(new Currency_Id("INR"));

		// The segment is added to the payment's own segment collection before the freeze, so the
		// freeze sees it.
		payId.getSegments().add(segment_DTO);

		PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
		payOnlineDriverParameters.setPayment(payId);
		payOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.FREEZE);
		payOnlineDriverParameters.setScheduledDistributionDate(paydt);
		payOnlineDriverParameters.setScheduledExtractDate(paydt);

		// Called once per segment, so a payment with several service agreements is frozen after
		// each one is added.
		payId.freezePayment(payOnlineDriverParameters);
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSegInDataBase --- END ---" + getSystemDateTime());

	}

	/**
	 * Creates an open online-cashiering deposit control for the current user and stores it in the
	 * depositControl field. It then writes a DIVISION characteristic for it straight into
	 * ci_dep_ctl_char.
	 */
	private DepositControl createDepositControl() {

		logger.info("****Start method createDepositControl()******* ");

		String depCtlId = null;
		String charType = "DIVISION";
		String charVal = null;
		int seqNo = 10;
		int version = 1;

		depositDTO = new DepositControl_DTO();
		// The creation time takes its date from the payment date and its time of day from the
		// system clock.
		depositDTO.setCreationDateTime(new DateTime(paydt, getSystemDateTime().getTime()));
		depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
		depositDTO.setCurrencyId(new Currency_Id("INR"));
		depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
		depositDTO.setUserId(currentUser_Id);
		depositDTO.setComments("OLD");
		depositControl = depositDTO.newEntity();

		depCtlId = depositControl.getId().getIdValue().trim();

		// =================================================== USER
		// DIVISION================================================

		String characteristicTypeCd = null;

		Set userCharSet = ((User) currentUser_Id.getEntity()).getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();

		// When the user has several DIVISION characteristics, the one iterated last wins.
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			characteristicTypeCd = userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim();
			if (characteristicTypeCd.equalsIgnoreCase("DIVISION")) {
				charVal = userCharacteristic.getCharacteristicValue().trim(); // Division

			}

		}
		// =======================================================
		PreparedStatement createDepChar = this
				.createPreparedStatement(" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId, :charType, :seqNo, :charVal, :version, :charVal ) ");
		createDepChar.bindString("depCtlId", depCtlId, "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		createDepChar.bindBigInteger("seqNo", BigInteger.valueOf(seqNo));
		// String.valueOf turns a missing division into the text "null".
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindBigInteger("version", BigInteger.valueOf(version));
		createDepChar.executeUpdate();

		logger.info("****End method createDepositControl()******* ");

		return depositControl;
	}

	/**
	 * Creates an open tender control under the given deposit control, back-dated like the deposit
	 * control, and stores it in the tenderControl field.
	 */
	private TenderControl createTenderControl(DepositControl dectl) {

		logger.info("****Start method createTenderControl()******* ");

		String characteristicTypeCd = null;

		Set userCharSet = ((User) currentUser_Id.getEntity()).getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();

		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			characteristicTypeCd = userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim();
			// The user's CM-TNDR value is kept in the tenderSource field, while the control itself
			// always uses the tender source id OLDDEP.
			if (characteristicTypeCd.equalsIgnoreCase("CM-TNDR")) {

				tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim(); // Tender Source

			}

		}

		tenderDTO = new TenderControl_DTO();
		tenderDTO.setCreationDateTime(new DateTime(paydt, getSystemDateTime().getTime()));
		tenderDTO.setCurrencyId(new Currency_Id("INR"));
		tenderDTO.setDepositControlId(dectl.getId());
		tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
		tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
		tenderDTO.setUserId(currentUser_Id);
		tenderControl = tenderDTO.newEntity();

		logger.info("****End method createTenderControl()******* ");

		return tenderControl;
	}

	/**
	 * Builds a C1-AddPayEvent request from the account, the amount text, paydt and the tendrs
	 * list, and runs it through the business service dispatcher. It then loads the returned event
	 * into payEvnt.
	 */
	private PaymentEvent createPayment(String accountId, String correctAmnt) {

		logger.info("****Start method createPayment()******* ");

		startChanges();
		Document request = DocumentHelper.createDocument();
		// A missing account or amount adds an error before the request is built.
		if (isNull(accountId) || isNull(correctAmnt))
			addError(MessageRepository.dataRequiredcmCreatePayment());

		Element root = request.addElement("C1-AddPayEvent");

		root.addElement("payorAccountId").addText(accountId);
		root.addElement("paymentAmount").addText(correctAmnt);
		root.addElement("paymentDate").addText(paydt.toString());

		// The event is added with manual distribution, so the segments that setPaymentSeg adds
		// later decide how the amount is spread.
		root.addElement("payEventAction")
				.addText(DistributeActionLookup.constants.MANUAL_DISTRIBUTION.toString().trim());

		root.addElement("shouldDoManualOverrideAuth").addText(Bool.TRUE.toString());

		addTenders(root);

		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		// The created event's id is read from the payEventId element of the response.
		String paymentEventID = root.elementText("payEventId");

		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);
		if (notNull(payemntEventId.getEntity())) {
			PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity().getDTO();
			// changing the created datetime to payment date
			paymentEventDTO.setCreationDateTime(new DateTime(paydt, getSystemDateTime().getTime()));
			payemntEventId.getEntity().setDTO(paymentEventDTO);
			payEvnt = payemntEventId.getEntity();
		} else {
			// payEvnt keeps its earlier value in this case, and null is returned if no event was
			// found before.
			addError(MessageRepository.paymentEventIdRequired());

		}
		return payEvnt;

	}

	/**
	 * Adds one tendersUI element per entry in tendrs, each tendering the full correctAmnt. With
	 * the single entry that change supplies, the tender total equals the payment amount.
	 */
	private void addTenders(Element root) {
		String element = null;
		Element tendersList = null;

		for (Iterator itrs = tendrs.iterator(); itrs.hasNext();) {
			element = (String) itrs.next();

			tendersList = root.addElement("tendersUI");

			tendersList.addElement("tenderType").addText(element);
			tendersList.addElement("tenderedAmount").addText(correctAmnt);

		}
	}

	/**
	 * Assigns every tender of the payment event to the given tender control through its DTO.
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId, TenderControl tenderControl) {
		Query paymentTenders = this
				.createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", payEventId.getEntity());

		Iterator tenderPayment = paymentTenders.list().iterator();
		while (tenderPayment.hasNext()) {
			PaymentTender payTndr = (PaymentTender) tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}

	}

	/**
	 * Writes the payment date plus the current time of day into the creation and balanced times of
	 * both controls, and sets the deposit control's user. This runs before the balancing methods,
	 * which set their balanced times from the system date through the DTOs.
	 */
	private void updateDate(DepositControl depositControl, TenderControl tendercontrol) {

		PreparedStatement updateDepositControl = this
				.createPreparedStatement(" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");
		updateDepositControl.bindDateTime("date", new DateTime(paydt, getSystemDateTime().getTime()));
		updateDepositControl.bindId("depCntrl", depositControl.getId());
		updateDepositControl.bindId("user", currentUser_Id);
		updateDepositControl.executeUpdate();

		PreparedStatement updateTenderControl = this
				.createPreparedStatement(" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
		updateTenderControl.bindDateTime("date", new DateTime(paydt, getSystemDateTime().getTime()));
		updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());
		updateTenderControl.executeUpdate();

	}

	/**
	 * Moves the tender control to balancing-in-progress with the rounded amount as its ending
	 * balance. It also creates or updates the tender ending balance of tender type CASH with the
	 * unrounded correctAmnt.
	 */
	private void changeTenderStatusbBalanceinProgress(TenderControl tender) {

		// totTenderAmt holds this payment's correctAmnt, since each paid bill has its own tender
		// control. The amount is rounded up to two decimals: 100.001 gives 100.01.
		totTenderAmt = new BigDecimal(correctAmnt.trim());

		totTendAmt = new Money(totTenderAmt.setScale(2, BigDecimal.ROUND_CEILING), new Currency_Id("INR"))
				.getAmount().toString();

		TenderControl_DTO tdto = tender.getDTO();
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(totTendAmt.trim()));
		tender.setDTO(tdto);

		// Logic For Tender Ending Balance

		if (!isNullOrBlank(correctAmnt)) {
			// Uses the tenderControl field rather than the parameter; in change both refer to the
			// same control.
			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(
					tenderControl.getId().getEntity(), new TenderType_Id("CASH").getEntity());

			// A new ending balance row is created the first time; later it is updated instead, so
			// the key is never inserted twice.
			if (isNull(tenderEndingBalanceCash.getEntity())) {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
				tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
				tnderEndingBallanceCashdto.setEndingAmount(new Money(correctAmnt));
				tnderEndingBallanceCashdto.newEntity();
			} else {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = (tenderEndingBalanceCash
						.getEntity()).getDTO();
				tnderEndingBallanceCashdto.setEndingAmount(new Money(correctAmnt));
				tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);
			}
		}

	}

	/**
	 * Marks the tender control balanced by the current user at the current system date and time,
	 * keeping the ending balance set in the in-progress step.
	 */
	private void changeTenderStatusBalance(TenderControl tender) {

		TenderControl_DTO tndto = tender.getDTO();
		tndto.setBalancedDateTime(new DateTime((getSystemDateTime().getDate()), getSystemDateTime().getTime()));
		tndto.setBalancedUserId(currentUser_Id);

		tndto.setEndingBalance(new Money(totTendAmt.trim()));
		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
		tender.setDTO(tndto);

	}

	/**
	 * Moves the deposit control to balancing-in-progress with the same ending balance as the
	 * tender control.
	 */
	private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {

		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
		dpto.setEndingBalance(new Money(totTendAmt.trim()));
		deposit.setDTO(dpto);

	}

	/**
	 * Marks the deposit control balanced at the current system date and time, with the same user
	 * and ending balance as the tender control.
	 */
	private void changeDepositStatusBalance(DepositControl deposit) {

		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setBalancedDateTime(new DateTime((getSystemDateTime().getDate()), getSystemDateTime().getTime()));
		dpto.setBalancedUserId(currentUser_Id);

		dpto.setEndingBalance(new Money(totTendAmt.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);

	}

	/**
	 * Only a date strictly before today passes: a payment date of today or later adds an error,
	 * while yesterday passes.
	 */
	private void checkPaymentDate(Date paymentdate) {
		Date paydate = paymentdate;
		Date sysdate = getSystemDateTime().getDate();
		if (sysdate.compareTo(paydate) <= 0) {
			addError(MessageRepository.fileError("Payment Date Should Be Less Than Current Date"));
		}
	}
}
