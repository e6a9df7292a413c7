/*
 * Records an advance amount held on a to-do case as a fully balanced cash payment for the case's
 * account. invoke reads the amount from the case's TMPADPAY characteristic and, only when it is
 * above zero, runs a fixed sequence. It opens a deposit control, opens a tender control under it,
 * and adds a payment event through the C1-AddPayEvent business service. It then links the event's
 * tenders to the tender control, rewrites the control timestamps in SQL, and moves both controls
 * through balancing in progress to balanced. The controls and payment event are held in instance
 * fields so each step can reach what an earlier step made.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType;
import com.norritec.ccb.domain.admin.tenderType.entity.TenderType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderEndingBalance_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmAdvConsumpAmtInTempNC_Impl extends CmAdvConsumpAmtInTempNC_Gen implements EnterStatusAlgorithmSpot {

	CCBUtils ccbUtils = new CCBUtils();
	/**
	 * Set by setCase; invoke reads the account from it, so setCase must be called first.
	 */
	ToDoCase toDoCase;
	/**
	 * Filled by createDepositControl and read by the later steps in invoke; each run replaces it.
	 */
	private DepositControl depositControl;
	/**
	 * Filled by createTenderControl; the payment tenders, ending balances and status changes all
	 * refer to it.
	 */
	private TenderControl tenderControl;
	Account_Id acct = null;
	/**
	 * Filled by createPayment only when the returned payEventId loads an entity;
	 * updatePaymentwithTenderControl takes its id.
	 */
	PaymentEvent payEvnt;
	private ServiceAgreement depositSA = null;

	private static final Logger logger = LoggerFactory.getLogger(CmAdvConsumpAmtInTempNC_Impl.class);

	@Override
	public void invoke() {
		logger.info("Inside invoke method>>>>>");
		// The account on the case drives the agreement search below and becomes the payor of the
		// payment.
		acct = toDoCase.getAccountId();
		// Cleared so that a value from an earlier run on this instance is not carried over.
		depositSA = null;

		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", acct.getEntity());
		// Stops at the first agreement whose service type id is "M" and whose type's special role
		// is cash deposit; that agreement is kept only if it is active or reactivated, so a closed
		// first match leaves depositSA null.
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")
					&& serviceAgreement.getServiceAgreementType().getSpecialRole().isCashDeposit()) {
				if (serviceAgreement.getStatus().isActive() || serviceAgreement.getStatus().isReactivated()) {
					depositSA = serviceAgreement;
				}
				break;
			}

		}

		logger.info(new StringBuilder("created deposite id is ").append(depositSA == null ? null : depositSA.getId()).toString());
		CharacteristicType charType = new CharacteristicType_Id("TMPADPAY").getEntity();
		String charValue = ccbUtils.getCaseCharVal(charType, toDoCase);
		// ICU BigDecimal.compareTo returns -1, 0 or 1, so this tests for an amount above zero:
		// "250.00" gives 1 and runs the steps, while "0" or an empty value skips them. A value
		// that is not a number makes the constructor throw.
		if (!StringUtilities.isEmptyOrNull(charValue) && new BigDecimal(charValue).compareTo(BigDecimal.ZERO) == 1) {

			// Order matters: the tender control needs the deposit control's id, and the tender
			// link needs both the payment event and the tender control.
			createDepositControl();
			createTenderControl(depositControl);
			createPayment(charValue, acct.getIdValue());
			updatePaymentwithTenderControl(payEvnt.getId(), tenderControl);
			updateDate(depositControl, tenderControl);
			// The tender control is taken to balancing in progress and then balanced, and only
			// after that the deposit control goes through the same two states.
			changeTenderStatusbBalanceinProgress(tenderControl, charValue);
			changeTenderStatusBalance(tenderControl, charValue);
			changeDepositStatusbBalanceinProgress(depositControl, charValue);
			changeDepositStatusBalance(depositControl, charValue);
		}
	}

	@Override
	public String getNextCaseStatus() {

		return null;
	}

	@Override
	public String getNextTransCondition() {

		return null;
	}

	@Override
	public Bool getShouldAutoTransition() {

		return null;
	}

	@Override
	public void setCase(ToDoCase toDoCase) {
		this.toDoCase = toDoCase;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus caseOriginalStatus) {

	}

	/**
	 * Creates an open deposit control and stores the user's DIVISION
	 * characteristic on it.
	 */
	private DepositControl createDepositControl() {
		logger.info("create deposite control start");

		String depCtlId = null;
		String charType = "DIVISION";
		String charVal = null;
		// Written as the quoted literals '10' and '1' in the insert below.
		int seqNo = 10;
		int version = 1;
		DepositControl_DTO depositDTO = new DepositControl_DTO();
		logger.info(new StringBuilder("DepositControl creation date time").append(getSystemDateTime()).toString());
		depositDTO.setCreationDateTime(getSystemDateTime());
		depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
		depositDTO.setCurrencyId(new Currency_Id("INR"));
		depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
		depositDTO.setUserId(getActiveContextUser().getId());
		depositDTO.setComments("OLD");
		// Creating the entity gives the deposit control its id, which is trimmed before it is
		// bound into the characteristic insert.
		depositControl = depositDTO.newEntity();
		depCtlId = depositControl.getId().getIdValue().trim();

		Set userCharSet = getActiveContextUser().getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		// If the user has more than one DIVISION characteristic, the last one the iterator returns
		// wins.
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
					.equalsIgnoreCase("DIVISION")) {
				charVal = userCharacteristic.getCharacteristicValue().trim();
			}
		}
		// The characteristic row is inserted with SQL instead of through the entity, storing the
		// same value both as the value and as the search value.
		PreparedStatement createDepChar = createPreparedStatement(
				" insert into ci_dep_ctl_char   (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val)  values (:depCtlId, :charType, '"
						+ seqNo + "', :charVal, '" + version + "', :srchCharVal ) ");
		createDepChar.bindString("depCtlId", depCtlId, "DEP_CTL_ID");
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		// When no DIVISION characteristic was found, charVal stays null and String.valueOf binds
		// the text "null".
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindString("srchCharVal", String.valueOf(charVal), "SRCH_CHAR_VAL");
		createDepChar.executeUpdate();

		logger.info(new StringBuilder("create deposit Control End ").append(depositControl).toString());
		return depositControl;
	}

	private TenderControl createTenderControl(DepositControl dectl) {
		logger.info("create Tender Control Start");
		String tenderSource = null;

		Set userCharSet = getActiveContextUser().getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic userCharacteristic = (UserCharacteristic) userCharIterator.next();
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim().equalsIgnoreCase("CM-TNDR")) {
				tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim();
			}
		}
		TenderControl_DTO tenderDTO = new TenderControl_DTO();
		logger.info(new StringBuilder("tender creation date time").append(getSystemDateTime()).toString());
		tenderDTO.setCreationDateTime(getSystemDateTime());
		tenderDTO.setCurrencyId(new Currency_Id("INR"));
		// Links the tender control to the deposit control just created and sets its tender source
		// to OLDDEP.
		tenderDTO.setDepositControlId(dectl.getId());
		tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
		tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
		tenderDTO.setUserId(getActiveContextUser().getId());

		// Creating the entity assigns the id that the payment tenders and ending balances refer to
		// later.
		tenderControl = tenderDTO.newEntity();

		logger.info(new StringBuilder("create Tender Control End ").append(tenderControl).toString());
		return tenderControl;
	}

	/**
	 * code for creating payment
	 */
	private PaymentEvent createPayment(String paymentAmount, String acctId) {
		logger.info("Create payment start");
		Document request = DocumentHelper.createDocument();
		// Both the account entity and the amount must be present before the request is built.
		if (isNull(acct.getEntity()) || isNull(paymentAmount)) {
			addError(MessageRepository.dataRequiredcmCreatePayment());

		}

		// The request holds the payor account, the amount as given, today's date from the system
		// time and the distribute-and-freeze action, then one tender element added by addTenders.
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(acct.getIdValue());
		root.addElement("paymentAmount").addText(paymentAmount);

		root.addElement("paymentDate").addText(getSystemDateTime().getDate().toString().trim());
		root.addElement("payEventAction").addText(DistributeActionLookup.constants.DISTRIBUTEAND_FREEZE_IF_OK.toString().trim());

		addTenders(root, paymentAmount);
		logger.info(new StringBuilder("request").append(request.asXML()).toString());
		logger.info(new StringBuilder("request3").append(request.getText()).toString());
		logger.info(new StringBuilder("request").append(request.asXML().toString()).toString());
		try {
			Document result = BusinessServiceDispatcher.execute(request);
			root = result.getRootElement();

		} catch (Exception e) {
			System.out.println(e);
		}

		// The payment event id is read from the root of the service response.
		String paymentEventID = root.elementText("payEventId");
		logger.info(new StringBuilder("paymentEventID>>>>>").append(paymentEventID).toString());
		if (isNull(paymentEventID)) {
			addError(MessageRepository.paymentEventIdRequired());

		}

		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);

		// The new event's creation time is set to the current system time through a DTO round
		// trip.
		if (notNull(payemntEventId.getEntity())) {
			PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity().getDTO();
			paymentEventDTO.setCreationDateTime(getSystemDateTime());
			payemntEventId.getEntity().setDTO(paymentEventDTO);

			payEvnt = payemntEventId.getEntity();
		} else {
			addError(MessageRepository.paymentEventIdRequired());

		}

		logger.info(new StringBuilder("Create payment end").append(payEvnt).toString());
		return payEvnt;
	}

	/**
	 * create tenders
	 */
	private void addTenders(Element root, String paymentAmount) {
		Element tendersList = null;

		// One CASH tender for the full amount, so the tendered amount always equals the payment
		// amount.
		tendersList = root.addElement("tendersUI");
		tendersList.addElement("tenderType").addText("CASH");
		tendersList.addElement("tenderedAmount").addText(paymentAmount);

	}

	/**
	 * code to update payment with tenderControl
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId, TenderControl tenderControl) {
		logger.info("updatePaymentwithTenderControl Start");
		// Every tender of the payment event is linked to the tender control; this is how the
		// payment is placed under the deposit.
		Query paymentTenders = createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", payEventId.getEntity());
		for (Iterator tenderPayment = paymentTenders.list().iterator(); tenderPayment.hasNext();) {

			PaymentTender payTndr = (PaymentTender) tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}
		logger.info("updatePaymentwithTenderControl End");
	}

	private void updateDate(DepositControl depositControl, TenderControl tendercontrol) {
		logger.info("updateDate Start");
		PreparedStatement updateDepositControl = createPreparedStatement(
				" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ,  user_id=:user  where dep_ctl_id=:depCntrl ");
		logger.info(new StringBuilder("update deposite control date time").append(getSystemDateTime()).toString());
		updateDepositControl.bindDateTime("date", getSystemDateTime());
		updateDepositControl.bindId("depCntrl", depositControl.getId());
		updateDepositControl.bindId("user", getActiveContextUser().getId());
		updateDepositControl.executeUpdate();

		PreparedStatement updateTenderControl = createPreparedStatement(
				" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date where tndr_ctl_id=:tndrCntrl ");
		logger.info(new StringBuilder("update tender control date time").append(getSystemDateTime()).toString());
		updateTenderControl.bindDateTime("date", getSystemDateTime());
		updateTenderControl.bindId("tndrCntrl", tendercontrol.getId());
		updateTenderControl.executeUpdate();
		logger.info("updateDate End");
	}

	private void changeTenderStatusbBalanceinProgress(TenderControl tender, String totalDepAmount) {
		logger.info("changeTenderStatusbBalanceinProgress start");

		TenderControl_DTO tdto = tender.getDTO();
		// The ending balance is set to the full amount, matching the single cash tender.
		tdto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCING_IN_PROGRESS);
		tdto.setEndingBalance(new Money(totalDepAmount.trim()));
		tender.setDTO(tdto);

		// Ending balances are keyed by tender control and tender type, here CASH.
		TenderEndingBalance_Id tenderEndingBalanceCash = new TenderEndingBalance_Id(tender,
				new TenderType_Id("CASH").getEntity());
		// Creates the CASH ending balance when none exists; otherwise only its amount is
		// overwritten, so a second call does not add a duplicate row.
		if (isNull(tenderEndingBalanceCash.getEntity())) {

			TenderEndingBalance_DTO tnderEndingBallanceCashdto = new TenderEndingBalance_DTO();
			tnderEndingBallanceCashdto.setId(tenderEndingBalanceCash);
			tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));
			tnderEndingBallanceCashdto.newEntity();
		} else {
			TenderEndingBalance_DTO tnderEndingBallanceCashdto = tenderEndingBalanceCash.getEntity()
					.getDTO();
			tnderEndingBallanceCashdto.setEndingAmount(new Money(totalDepAmount.trim()));
			tenderEndingBalanceCash.getEntity().setDTO(tnderEndingBallanceCashdto);

		}
		logger.info("changeTenderStatusbBalanceinProgress End");
	}

	private void changeDepositStatusbBalanceinProgress(DepositControl deposit, String totalDepAmount) {
		logger.info("changeDepositStatusbBalanceinProgress Start");
		DepositControl_DTO dpto = deposit.getDTO();
		// Mirrors the tender step: status to balancing in progress and ending balance to the full
		// amount.
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCING_IN_PROGRESS);
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		deposit.setDTO(dpto);
		logger.info("changeDepositStatusbBalanceinProgress End");
	}

	private void changeTenderStatusBalance(TenderControl tender, String totalDepAmount) {
		logger.info("changeTenderStatusBalance Start");
		TenderControl_DTO tndto = tender.getDTO();
		logger.info(new StringBuilder("Deposit Tender Balanced datetime").append(getSystemDateTime()).toString());
		// Stamps the balancing time and user, repeats the ending balance, and marks the tender
		// control balanced.
		tndto.setBalancedDateTime(getSystemDateTime());
		tndto.setBalancedUserId(getActiveContextUser().getId());
		tndto.setEndingBalance(new Money(totalDepAmount.trim()));
		tndto.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.BALANCED);
		tender.setDTO(tndto);
		logger.info("changeTenderStatusBalance End");
	}

	private void changeDepositStatusBalance(DepositControl deposit, String totalDepAmount) {
		logger.info("changeDepositStatusBalance Start");
		DepositControl_DTO dpto = deposit.getDTO();
		logger.info(new StringBuilder("Deposit Status Balanced datetime").append(getSystemDateTime()).toString());
		// Same as the tender step, closing the deposit control as balanced with the current user
		// and time.
		dpto.setBalancedDateTime(getSystemDateTime());
		dpto.setBalancedUserId(getActiveContextUser().getId());
		dpto.setEndingBalance(new Money(totalDepAmount.trim()));
		dpto.setDepositControlStatus(DepositControlStatusLookup.constants.BALANCED);
		deposit.setDTO(dpto);
		logger.info("changeDepositStatusBalance End");
	}

}
