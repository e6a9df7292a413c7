/*
 * Creates back-dated payments for a list of bills in one request. For each bill flagged for
 * payment, it opens a deposit control and a tender control, adds a payment event through the
 * C1-AddPayEvent business service, turns the bill's ci_ft totals per SA into payment segments, and
 * balances both controls. change() drives the work and calls the private helpers in a fixed order.
 * The helpers pass data through instance fields such as paydt, correctAmnt, payId, payEvnt,
 * depositControl, tenderControl and totTendAmt rather than through parameters. read() returns the
 * payment event id that change() stored, so change() must run first.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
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
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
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

/**
 * Create Payment Event (Back Dated)
 */
public class CmCreatePayEventWss extends
		CmCreatePayEventWss_Gen {
	/**
	 * Static logger shared by all instances; it is registered under CmCreatePayEventBackDate, so
	 * its output appears under that class name.
	 */
	@SuppressWarnings("unused")
	public static Logger logger = LoggerFactory.getLogger(CmCreatePayEventBackDate.class);
	/* Defining the Variables */
	DataElement tempRoot = null;
	DataElement root = null;
	ItemList<DataElement> offBillList = new ItemList<DataElement>();
	String pevtId = null;
	Bool chkFlag = Bool.FALSE;
	/**
	 * Despite its name, this holds the Payment entity found for the current event;
	 * setPaymentSegInDataBase adds segments to it and freezes it.
	 */
	Payment payId = null;
	/**
	 * Requested amount from the input; every flagged bill in the list is paid with this same
	 * amount.
	 */
	Money payAmt;
	String accountId = null;
	ServiceAgreement_Id saIdNew = null;
	String saTypeId = null;
	/**
	 * Amount text of the SA that setPaymentSeg is processing; setPaymentSegInDataBase reads it,
	 * and the local variable of the same name in change() shadows it there.
	 */
	String amount = null;
	/**
	 * Taken from the active context user when the object is built, and used as the creating and
	 * balancing user of both controls.
	 */
	User_Id currentUser_Id = getActiveContextUser().getId();
	DepositControl depositControl = null;
	TenderControl tenderControl = null;
	PaymentEvent payEvnt = null;
	List<String> tendrs;
	/**
	 * Payment amount as text, set for each bill in change(); createPayment, addTenders and the
	 * tender balancing code all read it.
	 */
	String correctAmnt = null;
	/**
	 * Rounded tender total set by changeTenderStatusbBalanceinProgress; the later balancing
	 * methods copy it as their ending balance, so that method must run before them.
	 */
	String totTendAmt = null;
	String totalDepAmount;
	/**
	 * Payment date from the input; it becomes the date part of every back-dated creation time and
	 * the freeze dates.
	 */
	Date paydt;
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

	/**
	 * getting response
	 * 
	 */
	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		root = new DataElement();
		// Returns whatever change last stored in tempRoot, which is the payment event
		// id. The new DataElement on the previous line is discarded.
		root = tempRoot;
		return root;
	}

	/**
	 * This bs is used to create Payments Back Dated with deposit
	 */
	@SuppressWarnings("unchecked")
	protected void change(DataElement item) throws ApplicationError {
		logger.debug("In NonEnergy_CmCreatePayEventBackDate@change --- START-- "
				+ getSystemDateTime());
		String saId = null;
		String[] strObj = null;
		List<String> listData = null;
		listData = new ArrayList<String>();
		String amount = null;
		int count = 0;
		boolean addFlag = true;
		BigDecimal totalAmount = BigDecimal.ZERO;

		logger.debug("In change of Create MR and adjustments");
		// step 1: input parameters
		accountId = item.get(CmCreatePayEventWss_Gen.STRUCTURE.ACCT_ID);
		payAmt = item.get(CmCreatePayEventWss_Gen.STRUCTURE.PAY_AMT);
		tenderType = item.get(CmCreatePayEventWss_Gen.STRUCTURE.TENDER_TYPE_CD);
		paydt = item.get(CmCreatePayEventWss_Gen.STRUCTURE.PAY_DT);
		extreferenceid = item.get(CmCreatePayEventWss_Gen.STRUCTURE.EXT_REF_ID);
		offBillList = item
				.getList(CmCreatePayEventWss_Gen.STRUCTURE.list_OFFBILL_DETAILS.name);
		// Records an error when the request carries no off-bill list.
		if (offBillList == null) {
			addError(MessageRepository.offCycleBillIdRequired());
		}

		// creating Deposit and tender control
		Iterator<DataElement> billIter = offBillList.iterator();
		// Each entry is one bill; an entry whose PAY_SW is false creates no controls, payment or
		// characteristics.
		while (billIter.hasNext()) {
			listBody = billIter.next();
			billId = listBody
					.get(CmCreatePayEventWss_Gen.STRUCTURE.list_OFFBILL_DETAILS.BILL_ID);

			paySw = listBody
					.get(CmCreatePayEventWss_Gen.STRUCTURE.list_OFFBILL_DETAILS.PAY_SW);
			// If Pay sw value is yes only then process will continue.
			if (paySw.isTrue()) {
				// The deposit control is created first because the tender control stores its id.
				createDepositControl();
				if (notNull(depositControl)) {
					createTenderControl(depositControl);
				} else {
					addError(MessageRepository
							.requiredValues("Deposit Control   "));
				}
				// Only the single input tender type is placed here; addTenders reads this list
				// while createPayment builds its request.
				tendrs = new ArrayList<String>();
				tendrs.add(tenderType);
				// The amount becomes text, for example 250.00 becomes "250.00", which is sent as
				// both the payment amount and the tendered amount.
				correctAmnt = payAmt.getAmount().toString();
				createPayment(accountId, correctAmnt);
				pevtId = payEvnt.getId().getIdValue();
				// Finds the payment that the business service created under the new event; only
				// the first row is used, and chkFlag records that one was found.
				getPayId = createQuery("from Payment pm where pm.paymentEvent=:pevtId");
				getPayId.bindId("pevtId",new PaymentEvent_Id(pevtId));
				
				if (getPayId.list().size() > 0) {
					paymId = getPayId.firstRow().getId();
					payId = paymId.getEntity();
					chkFlag = Bool.TRUE;
				} else {
					addError(MessageRepository.paymentEventIdRequired());
				}

				billIdEnt = new Bill_Id(billId);
				// listData and count are reset for each bill so that SA amounts from one bill are
				// not carried into the next bill's segments.
				listData.clear();
				count = 0;
				/*
				 * getting details of spaid and charges from ci_ft passing the
				 * input as <bill_id> from item list
				 */
				selectStatement = createPreparedStatement("select sa_id,sum(cur_amt) CSUM,sum(tot_amt) TSUM from ci_ft where bill_id=:billId group by bill_id,sa_id");
				selectStatement.bindId("billId", billIdEnt);
				if (selectStatement.list().size() > 0) {
					List<SQLResultRow> SaIdsList = selectStatement.list();
					selectStatement.close();
					/*
					 * store each SA & Charge received from ci_ft into a list as
					 * "saId-amount", summing amounts of an SA already listed
					 */

					for (SQLResultRow sac : SaIdsList) {
						// Each row is stored as "saId-amount", for example an SA total of -20.00
						// gives "SAID--20.00"; setPaymentSeg splits at the first hyphen only, so
						// the sign stays with the amount as long as the SA id holds no hyphen.
						saIds = sac.getString("SA_ID");
						totalCurAmtt = sac.getString("CSUM");
						
						if (count == 0) {
							listData.add(saIds + "-" + totalCurAmtt);
						}
						if (count >= 1) {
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
									totalAmount = new BigDecimal(totalCurAmtt)
											.add(new BigDecimal(amount));

									listData.add(saIds + "-" + totalAmount);
									break;
								}
							}

							if (addFlag) {

								listData.add(saIds + "-" + totalCurAmtt);

							}

						}

					}
					// count is incremented once per bill, after all of that bill's rows have been
					// stored.
					count++;
				
				}
				
				// Writes the external reference on the payment, the event id on the bill and the
				// PAYNE flag on the payment, in that order; the segments are then added and the
				// payment is frozen.
				setPayeventCharRefid(payId.getId().getIdValue(),extreferenceid);
				setBillCharValue(billId, payEvnt.getId().getIdValue());
				setPayCharValue(payId.getId().getIdValue());
				setPaymentSeg(listData);

				// With the payment in place, its tenders are pointed at the new tender control and
				// both controls are back-dated. The tender is then balanced before the deposit,
				// because the tender step computes totTendAmt.
				updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
				updateDate(depositControl, tenderControl);

				if (notNull(tenderControl)) {
					changeTenderStatusbBalanceinProgress(tenderControl);
					changeTenderStatusBalance(tenderControl);
				} else {
					addError(MessageRepository.requiredValues("Tender Control"));
				}

				if (notNull(depositControl)) {

					changeDepositStatusbBalanceinProgress(depositControl);
					changeDepositStatusBalance(depositControl);

				} else {
					addError(MessageRepository
							.requiredValues("Deposit Control"));
				}
			}
		}	
		// pevtId holds the event of the last bill processed, so with several flagged bills only
		// that event id is returned.
		tempRoot = new DataElement();
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, pevtId);

		logger.info(" In NonEnergy_CmOffCyclePay@Change ---- END---"
				+ getSystemDateTime());

	}
	


	private void setBillCharValue(String billId, String peId) {
		logger.info("In NonEnergy_CmOffCyclePay@@setBillCharValue--- START--"
				+ getSystemDateTime());
		// Stores the payment event id as an adhoc value of characteristic PECHAR on the bill, at
		// sequence 10.
		CharacteristicType characteristicType = new CharacteristicType_Id(
				"PECHAR").getEntity();

		BillCharacteristic_Id bllCharId = new BillCharacteristic_Id(
				characteristicType.getId(), new Bill_Id(billId),

				BigInteger.TEN);

		BillCharacteristic_DTO bllCharDto = new BillCharacteristic_DTO();

		bllCharDto.setId(bllCharId);

		bllCharDto.setAdhocCharacteristicValue(peId);
		bllCharDto.newEntity();
		logger.info("In NonEnergy@setBillCharValue--- END--"
				+ getSystemDateTime());
	}

	private void setPayCharValue(String payId) {
		logger.info("In NonEnergy_CmOffCyclePay@@setPayCharValue--- START--"
				+ getSystemDateTime());
		// Marks the payment with characteristic PAYNE set to YES at sequence 1; the key also holds
		// the characteristic type, so it is distinct from the EXTREFID row written at the same
		// sequence.
		CharacteristicType characteristicType = new CharacteristicType_Id(
				"PAYNE").getEntity();

		payCharId = new PaymentCharacteristic_Id(new Payment_Id(payId),

		characteristicType.getId(), BigInteger.ONE);

		payCharDto = new PaymentCharacteristic_DTO();

		payCharDto.setId(payCharId);

		payCharDto.setAdhocCharacteristicValue("YES");
		payCharDto.newEntity();
		logger.info("In NonEnergy_CmOffCyclePay@@setPayCharValue--- END--"
				+ getSystemDateTime());
		
	}
    /**
     * Though named for the event, this writes the external reference as characteristic EXTREFID on
     * the payment whose id is passed, at sequence 1. It shares the payCharId and payCharDto fields
     * with setPayCharValue.
     */
    private void setPayeventCharRefid(String payId,String extreferenceid)
    {
    	logger.info("In NonEnergy_CmOffCyclePay@@setPayeventCharRefid--- START--"
				+ getSystemDateTime());
    	CharacteristicType characteristicType = new CharacteristicType_Id(
				"EXTREFID").getEntity();

		payCharId = new PaymentCharacteristic_Id(new Payment_Id(payId),

		characteristicType.getId(), BigInteger.ONE);

		payCharDto = new PaymentCharacteristic_DTO();

		payCharDto.setId(payCharId);

		payCharDto.setAdhocCharacteristicValue(extreferenceid);
		payCharDto.newEntity();
    }

	@SuppressWarnings("unused")
	private void setPaymentSeg(List<String> listData) {
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSeg --- START ---"
				+ getSystemDateTime());
		String[] strObj = null;
		String saId = null;
		BigDecimal amt;
		// Each entry sets the fields saIdNew and amount, which setPaymentSegInDataBase reads, so
		// that call must stay inside this loop after both are set.
		Iterator itr = listData.iterator();
		while (itr.hasNext()) {
			String strData = (String) itr.next();
			strObj = strData.split("-", 2);
			saId = strObj[0];
			amount = strObj[1];

			saIdNew = new ServiceAgreement_Id(saId);
			saTypeId = saIdNew.getEntity()
					.getServiceAgreementType().getId().getSaType().trim();
			amt = new BigDecimal(amount.trim());
			// Zero or negative SA totals produce no segment. For SA types ACD-NE and MT-S-NE, an
			// amount whose text is exactly 0.01 is skipped as well; the test compares text, not
			// value.
			if ((amt.compareTo(BigDecimal.ZERO)) > 0) {

				if (saTypeId.equalsIgnoreCase("ACD-NE")
						|| saTypeId.equalsIgnoreCase("MT-S-NE")) {
					if (!amount.trim().equalsIgnoreCase("0.01")) {
						setPaymentSegInDataBase();
					} 
				} else {
					setPaymentSegInDataBase();
				}
			}

		}
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSeg --- END ---"
				+ getSystemDateTime());
	}

	private void setPaymentSegInDataBase() {
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSegInDataBase --- START ---"
				+ getSystemDateTime());
		PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO();

		segment_DTO.setServiceAgreementId(saIdNew);

		// The segment amount is rounded to whole units, half up: 150.50 becomes 151 and 150.49
		// becomes 150, in currency INR.
		segment_DTO.setPaySegmentAmount(new Money(
				new BigDecimal(amount).setScale(0, BigDecimal.ROUND_HALF_UP),
				new Currency_Id("INR")));
		segment_DTO.setPaymentId(payId.getId());
		segment_DTO.setCurrencyId(new Currency_Id("INR"));
		// Each segment is added to the payment and the payment is then frozen, with distribution
		// and extract dates set to paydt, so a bill with several SAs runs the freeze once per
		// segment.
		payId.getSegments().add(segment_DTO);
		PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
		payOnlineDriverParameters.setPayment(payId);
		payOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.FREEZE);
		payOnlineDriverParameters.setScheduledDistributionDate(paydt);
		payOnlineDriverParameters.setScheduledExtractDate(paydt);
		payId.freezePayment(payOnlineDriverParameters);
		logger.info("In NonEnergy_CmOffCyclePay@@setPaymentSegInDataBase --- END ---"
				+ getSystemDateTime());

	}

	/**
	 * This method use to create Deposit Control
	 * 
	 * @return
	 */
	private DepositControl createDepositControl() {
		logger.info("****Start method createDepositControl()******* ");
		String depCtlId = null;
		// Characteristic DIVISION is inserted at sequence 10 and version 1, with the same value in
		// char_val and srch_char_val.
		String charType = "DIVISION";
		String charVal = null;
		int seqNo = 10;
		int version = 1;

		/* Creating DepositControl */
		depositDTO = new DepositControl_DTO();

		/* Set Attirbutes to create Deposit Control ID */

		depositDTO.setCreationDateTime(new DateTime(
				paydt, getSystemDateTime().getTime()));
		// The control is created OPEN, for online cashiering in INR, with the payment date and the
		// current time of day as its creation time.
		depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
		depositDTO.setCurrencyId(new Currency_Id("INR"));
		depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
		depositDTO.setUserId(currentUser_Id);
		depositDTO.setComments("OLD");
		/* Create new entity */
		depositControl = depositDTO.newEntity();

		/* Getting the Deposit Control ID */
		depCtlId = depositControl.getId().getIdValue().trim();
		// The user's DIVISION characteristic (the last one iterated) is stored on the deposit control.
		for (UserCharacteristic userCharacteristic : ((User) currentUser_Id.getEntity()).getCharacteristics().asSet()) {
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("DIVISION")) {
				charVal = userCharacteristic.getCharacteristicValue().trim();
			}
		}
		// The insert uses direct SQL after newEntity, so the new deposit control id exists.
		// String.valueOf turns a user without a DIVISION value into the text "null".
		PreparedStatement createDepChar = createPreparedStatement(" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId, :charType, :seqNo, :charVal, :version, :charVal ) ");
		createDepChar.bindString("depCtlId", depCtlId, "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		createDepChar.bindBigInteger("seqNo", BigInteger.valueOf(seqNo));
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindBigInteger("version", BigInteger.valueOf(version));
		createDepChar.executeUpdate();

		/* Returning the Deposit Control */

		logger.info("****End method createDepositControl()******* ");
		return depositControl;

	}

	/**
	 * This method to create Tender Control
	 * 
	 * @param dectl
	 * @return
	 */

	private TenderControl createTenderControl(DepositControl dectl) {
		logger.info("****Start method createTenderControl()******* ");
		/* Reading the User Characteristics */
		Set<UserCharacteristic> userCharSet = ((User) currentUser_Id.getEntity())
				.getCharacteristics().asSet();
		Iterator<UserCharacteristic> userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = userCharIterator
					.next();
			if (userCharacteristic.getId().getCharacteristicTypeId()
					.getIdValue().trim().equalsIgnoreCase("CM-TNDR")) {
				tenderSource = userCharacteristic.getAdhocCharacteristicValue()
						.trim();
			}

		}

		/* Creating the Tender */
		tenderDTO = new TenderControl_DTO();

		/* Setting the attributes for the Tender */
		tenderDTO.setCreationDateTime(new DateTime(
				paydt, getSystemDateTime().getTime()));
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
	 * This method uses for creating payment
	 * 
	 * @param accountId
	 * @param correctAmnt
	 */
	
	private PaymentEvent createPayment(String accountId, String correctAmnt) {
		logger.info("****Start method createPayment()******* ");
		// Builds the C1-AddPayEvent request as XML with payor account, amount, payment date,
		// manual distribution action, the manual override flag and one tendersUI block per tender
		// type.
		Document request = DocumentHelper.createDocument();
		// Records an error when the account or amount is missing, before the request is built.
		if (isNull(accountId) || isNull(correctAmnt)) {
			addError(MessageRepository.dataRequiredcmCreatePayment());
		}
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(accountId);
		root.addElement("paymentAmount").addText(correctAmnt);
		root.addElement("paymentDate").addText(paydt.toString());
		root.addElement("payEventAction").addText(
				DistributeActionLookup.constants.MANUAL_DISTRIBUTION
						.toString().trim());
		root.addElement("shouldDoManualOverrideAuth").addText(Bool.TRUE.toString());

		/* Adding Tenders */
		addTenders(root);
		/* Executing the Service to create Payment Event */
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
		String paymentEventID = root.elementText("payEventId");
		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);
		// Loads the event whose payEventId the service returned. When found, its creation time is
		// reset to paydt at the current time of day, and the entity is kept in payEvnt for
		// change().
		if (notNull(payemntEventId.getEntity())) {
			/* back date the Payment Event creation to the payment date */
			PaymentEvent_DTO paymentEventDTO = (payemntEventId
					.getEntity()).getDTO();
			paymentEventDTO.setCreationDateTime(new DateTime(
					paydt, getSystemDateTime().getTime()));
			payemntEventId.getEntity().setDTO(paymentEventDTO);
			payEvnt = payemntEventId.getEntity();
		} else {
			addError(MessageRepository.paymentEventIdRequired());
		}
		// When no event is found, payEvnt is returned as it was before this call.
		return payEvnt;
	}

	/**
	 * This method uses for adding the Tender for the corresponding Payment
	 * 
	 * @param root
	 */
	private void addTenders(Element root) {
		String element = null;
		Element tendersList = null;
		// Each tender type gets its own tendersUI block, and each block carries the whole
		// correctAmnt as its tendered amount.
		Iterator itrs = tendrs.iterator();
		while (itrs.hasNext()) {
			element = (String) itrs.next();
			tendersList = root.addElement("tendersUI");
			tendersList.addElement("tenderType").addText(element);
			tendersList.addElement("tenderedAmount").addText(correctAmnt);
		}
	}

	/**
	 * This method uses for updating the tender contorl
	 * 
	 * @param payEventId
	 * @param tenderControl
	 */
	@SuppressWarnings("unchecked")
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId,
			TenderControl tenderControl) {
		// Points every tender of the payment event at the given tender control by rewriting its
		// DTO.
		Query paymentTenders = createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", payEventId.getEntity());
		Iterator<PaymentTender> tenderPayment = paymentTenders.list()
				.iterator();
		while (tenderPayment.hasNext()) {
			PaymentTender payTndr = tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}

	}

	/**
	 * This method uses to update the creation Date with input backdated date
	 * 
	 * @param depositControl
	 * @param tendercontrol
	 */
	private void updateDate(DepositControl depositControl,
			TenderControl tendercontrol) {

		// Sets creation and balanced times of the deposit control to paydt at the current time and
		// sets its user. The tender control gets the same times; the balancing methods later set
		// balanced times again through the entities.
		PreparedStatement updateDepositControl = createPreparedStatement(" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");

		updateDepositControl.bindDateTime("date",
				new DateTime(paydt, getSystemDateTime()
						.getTime()));
		updateDepositControl.bindId("depCntrl", depositControl.getId());
		updateDepositControl.bindId("user", currentUser_Id);
		updateDepositControl.executeUpdate();

		PreparedStatement updateTenderControl = createPreparedStatement(" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
		updateTenderControl.bindDateTime("date",
				new DateTime(paydt, getSystemDateTime()
						.getTime()));
		updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());
		updateTenderControl.executeUpdate();

	}

	/**
	 * This method use for calculating tendering amount in progress stage using
	 * BigDecimal functions
	 */

	private void changeTenderStatusbBalanceinProgress(TenderControl tender) {
		// totTenderAmt is the tendered amount of the current bill only. It is rounded up to 2
		// decimals, so 100.001 becomes 100.01.
		totTenderAmt = new BigDecimal(correctAmnt.trim());
		totTendAmt = new Money(totTenderAmt.setScale(2,
				BigDecimal.ROUND_CEILING), new Currency_Id("INR"))
				.getAmount().toString();
		TenderControl_DTO tdto = tender.getDTO();
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(totTendAmt.trim()));
		tender.setDTO(tdto);
		// The ending balance for tender type CASH on this tender control is created or overwritten
		// with the unrounded correctAmnt. It reads the tenderControl field rather than the
		// parameter; change() passes the same object.
		if (!isNullOrBlank(correctAmnt)) {
			TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(
					tenderControl.getId().getEntity(), new TenderType_Id("CASH")
							.getEntity());
			if ((isNull(tenderEndingBalanceCash.getEntity()))) {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
				tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
				tnderEndingBallanceCashdto.setEndingAmount(new Money(
						correctAmnt));
				tnderEndingBallanceCashdto.newEntity();
			} else {
				TenderEndingBalance_DTO tnderEndingBallanceCashdto = (tenderEndingBalanceCash
						.getEntity()).getDTO();

				tnderEndingBallanceCashdto.setEndingAmount(new Money(
						correctAmnt));
				tenderEndingBalanceCash.getEntity()
						.setDTO(tnderEndingBallanceCashdto);

			}
		}
	}

	/**
	 * This method uses for changing the tenderstatus as balanced
	 * 
	 * @param tender
	 */

	private void changeTenderStatusBalance(TenderControl tender) {
		// The balanced timestamp here is the current system date and time, not the pay date. The
		// ending balance reuses the amount computed in
		// changeTenderStatusbBalanceinProgress.
		TenderControl_DTO tndto = tender.getDTO();
		tndto.setBalancedDateTime(new DateTime(getSystemDateTime()
				.getDate(), getSystemDateTime().getTime()));
		tndto.setBalancedUserId(currentUser_Id);
		tndto.setEndingBalance(new Money(totTendAmt.trim()));

		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
		tender.setDTO(tndto);
	}

	/**
	 * This method uses for calculate ending Amount in in progress status of
	 * deposit control
	 * 
	 * @param deposit
	 */

	private void changeDepositStatusbBalanceinProgress(DepositControl deposit) {
		// Moves the deposit to balancing in progress with the same rounded tender total, so
		// deposit and tender ending balances match.
		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
		dpto.setEndingBalance(new Money(totTendAmt.trim()));
		deposit.setDTO(dpto);
	}

	/**
	 * This method uses for changin the deposit stats as balanced
	 * 
	 * @param deposit
	 */
	private void changeDepositStatusBalance(DepositControl deposit) {
		// Balances the deposit at the current system date and time by the current user; the ending
		// balance again comes from totTendAmt.
		DepositControl_DTO dpto = deposit.getDTO();
		dpto.setBalancedDateTime(new DateTime(getSystemDateTime()
				.getDate(), getSystemDateTime().getTime()));
		dpto.setBalancedUserId(currentUser_Id);
		dpto.setEndingBalance(new Money(totTendAmt.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);
	}

	/**
	 * This method is used for checking the payment date
	 * 
	 * @param paymentdate
	 */
	@SuppressWarnings("unused")
	private void checkPaymentDate(Date paymentdate) {
		// Records an error when the pay date is earlier than today; today itself and later dates
		// pass.
		Date paydate = paymentdate;
		Date sysdate = getSystemDateTime().getDate();

		if (paydate.compareTo(sysdate) < 0) {
			addError(MessageRepository.fileError("Payment Date Should be"
							+ " greater than or equal to Current Date"));
		}

	}
}
