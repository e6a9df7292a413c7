/*
 * Applies a corrected security deposit to an account from the data on a to-do case, driven by
 * invoke() when the case enters a status. It reads the case characteristics, finds the account's
 * utility and cash-deposit service agreements, and raises the deposit SA's total to bill to the
 * new amount. The difference from the old total becomes correctAmnt, which is billed through an
 * off-cycle bill generator and then paid with one payment event. That payment is tied to a new
 * deposit control and tender control. All steps share instance fields, so the order inside
 * invoke() matters: case data before the deposit SA, the deposit SA before billing and the SYNC
 * adjustment, and the generator add before its completion.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.DateFormat;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.security.user.User;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.api.lookup.ActionFlagLookup;
import com.norritec.ccb.api.lookup.DepositControlStatusLookup;
import com.norritec.ccb.api.lookup.DistributeActionLookup;
import com.norritec.ccb.api.lookup.TenderControlStagingStatusLookup;
import com.norritec.ccb.api.lookup.TenderSourceTypeLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.admin.adjustmentCancelReason.entity.AdjustmentCancelReason_Id;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource_Id;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl;
import com.norritec.ccb.domain.payment.depositControl.entity.DepositControl_DTO;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment;
import com.norritec.ccb.domain.payment.payment.entity.PaymentSegment_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_DTO;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_DTO;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl;
import com.norritec.ccb.domain.payment.tenderControl.entity.TenderControl_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_DTO;
import com.norritec.ccb.domain.todo.toDoCase.entity.CaseCharacteristic_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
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

public class CmPaymentForSecurityDepositCorrection_Impl extends CmPaymentForSecurityDepositCorrection_Gen implements
		EnterStatusAlgorithmSpot {
	private static final Logger logger = LoggerFactory
		.getLogger(CmPaymentForSecurityDepositCorrection_Impl.class);
	/**
	 * Set by setCase; every step reads the case id or account id from it, so setCase must run
	 * before invoke.
	 */
	ToDoCase todoCase;
	/**
	 * Shared by getCaseData, getPurposeofSupplySA and getPersConsumerType; each call replaces the
	 * previous statement.
	 */
	PreparedStatement selectStatement;
	/**
	 * Filled by getCaseData from ad hoc characteristic values, except secDepPaid, which comes from
	 * the predefined value. correctAmnt is derived in invoke. chequeNumber is written by both
	 * CHKNO and DFTNO rows, so the later row wins; addTenders looks up each number itself.
	 */
	String tenderType, chequeAmount, draftAmount, cashAmount, chequeNumber, totalDepAmount,
		secDepPaid, correctAmnt;
	/**
	 * Tender type codes taken from the foreign key value of each TENDERTY case characteristic, in
	 * query order; addTenders emits one tender per entry.
	 */
	List<String> tendrs;
	DepositControl depositControl;
	TenderControl tenderControl;
	/**
	 * Captured when the algorithm object is built; used as the owner of the deposit and tender
	 * controls.
	 */
	User user = getActiveContextUser();
	/**
	 * depositSA is set by setDepositFee and stays null if no cash-deposit SA is found; utilitySA
	 * holds the last matching SA from getServiceAgreements, and uSA is that same value as returned
	 * to invoke.
	 */
	ServiceAgreement depositSA, utilitySA, uSA;
	List<String> tenders = new ArrayList<String>();
	/**
	 * offCycleGeneratorId is written by generateOffCycleBill and read by completeOffCycleBill to
	 * move the same generator to COMPLETE.
	 */
	String offCycleGeneratorId, accountId, payEventFlag;
	PaymentEvent payEvnt;
	String totLoad, loadUnit;
	/**
	 * The deposit SA's total to bill before it is overwritten; it stays 0 when no deposit SA is
	 * found, so the correction then equals the full new amount.
	 */
	BigDecimal SDpaid = new BigDecimal(0);

	private CMFeatureConfigurationValue_Impl featureConfigValue;

	/**
	 * This algorithm supplies no next status, transition condition or auto-transition flag; it
	 * only performs the work in invoke.
	 */
	public String getNextCaseStatus() {
		return null;
	}

	public String getNextTransCondition() {
		return null;
	}

	public Bool getShouldAutoTransition() {
		return null;
	}

	@Override
	public void setCase(ToDoCase arg0) {
		this.todoCase = arg0;

	}

	/**
	 * The original status is not stored; nothing here reads it.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	public void invoke() {
		// Kept in a field because createPayment uses it as the payor account.
		accountId = todoCase.getAccountId().getIdValue();
		getCaseData();
		// The utility SA is needed later to read its purpose-of-supply characteristic.
		uSA = getServiceAgreements();
		logger.info(new StringBuilder().append("Utility SA :").append(uSA).toString());
		if (isNull(uSA)) {
			addError(MessageRepository.utilSANotFound());
		}
		// setDepositFee must run before the correction is computed, because it sets depositSA and
		// SDpaid.
		if (notNull(totalDepAmount))
			setDepositFee(totalDepAmount);
		else
			addError(MessageRepository.secDepAmntRequired());
		if (notNull(depositSA)) {
			// Rounds the new total to 2 places with rounding mode 2 (toward positive infinity) and
			// subtracts the old total. Example: totalDepAmount "5000" and SDpaid 3000 give
			// correctAmnt "2000.00"; "5000.001" would first become 5000.01.
			correctAmnt = new Money(new BigDecimal(totalDepAmount).setScale(2, 2),
				new Currency_Id("INR")).getAmount().subtract(SDpaid).toString();
			generateOffCycleBill();
		} else {
			addError(MessageRepository.securityDepositReqd());
		}
		// Completes the generator whose id generateOffCycleBill stored.
		completeOffCycleBill();
		// Saves the pending entity changes, such as the deposit SA's new total, before the
		// adjustment query and the direct SQL inserts and updates that follow.
		saveChanges();
		cancelSYNCAdjustment();
		// createDepositControl also stores the new control in the field of the same name, so both
		// refer to one object.
		DepositControl depositControl = createDepositControl();
		if (notNull(depositControl))
			createTenderControl(depositControl);
		else
			addError(MessageRepository.depositContrlreqd());
		if (notNull(tenderControl))
			updateCaseCharwithTenderControl(tenderControl);
		else
			addError(MessageRepository.tenderContrlreqd());
		// The payment is created after both controls exist, so its tenders can be pointed at the
		// tender control.
		PaymentEvent payevent = createPayment();
		updatePaymentwithTenderControl(payevent.getId(), tenderControl);
		// Runs last, so the creation and balanced times it writes replace the ones set when the
		// controls were created.
		updateDate(depositControl, tenderControl);
	}

	/**
	 * Reads every characteristic of the case in one query and routes each row by its type code.
	 * TENDERTY rows collect foreign key values; the amount and number codes take the ad hoc value;
	 * SDEP takes the predefined value. A code with no row leaves its field null, and a later row
	 * with the same code overwrites an earlier one.
	 */
	private void getCaseData() {
		tendrs = new ArrayList<String>();
		// Joins to CI_CHAR_TYPE for the type flag; rows are limited to the current case.
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL ,case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", (StringId) todoCase.getId());
		List<SQLResultRow> rows = selectStatement.list();
		for (SQLResultRow seqrow : rows) {

			seqrow.getString("CHAR_TYPE_FLG").toString().trim();

			String preValue = seqrow.getString("CHAR_VAL").toString().trim();


			String adhocValue = seqrow.getString("ADHOC_CHAR_VAL").toString().trim();

			String fkValue = seqrow.getString("CHAR_VAL_FK1").toString().trim();


			// Codes are trimmed and compared without case, so padded column values still match.
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TENDERTY")) {
				tendrs.add(fkValue);
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKTDAMT")) {
				chequeAmount = adhocValue;

				if (isNull(chequeAmount))
					addError(MessageRepository.chkAmntRequired());

			}
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DRFTDAMT")) {

				draftAmount = adhocValue;
				if (isNull(draftAmount))
					addError(MessageRepository.drftAmntRequired());
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CASTDAMT")) {

				cashAmount = adhocValue;
				if (isNull(cashAmount))
					addError(MessageRepository.cashAmntRequired());
			}
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("CHKNO")) {

				chequeNumber = adhocValue;
				if (isNull(chequeNumber))
					addError(MessageRepository.chkNoRequired());
			}
			// A draft number shares the chequeNumber field with a cheque number; the last of the
			// two rows read decides its value.
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("DFTNO")) {

				chequeNumber = adhocValue;
				if (isNull(chequeNumber))
					addError(MessageRepository.chkNoRequired());
			}
			// The new total deposit; invoke needs it for both the SA update and the correction
			// amount.
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("TPAYAMNT")) {

				totalDepAmount = adhocValue;
				if (isNull(totalDepAmount))
					addError(MessageRepository.totalDepAmntRequired());
			}
			// The amount already paid comes from the predefined value, unlike the amounts above,
			// which are ad hoc.
			if (seqrow.getString("CHAR_TYPE_CD").trim().equalsIgnoreCase("SDEP")) {

				secDepPaid = preValue;
				if (isNull(secDepPaid))
					addError(MessageRepository.secDepAmntRequired());
			}

		}


	}

	/**
	 * Appends one tendersUI element to the payment request per tender type code. CASH gets
	 * cashAmount; BNKD gets draftAmount and the DFTNO number; CHEK gets chequeAmount and the CHKNO
	 * number. Any other code gets only its tenderType element. Example: tendrs [CHEK, CASH] yields
	 * two tendersUI elements, the first with a checkNumber.
	 */
	private void addTenders(Element root) {
		Element tendersList = null;

		Iterator itrs = tendrs.iterator();
		while (itrs.hasNext()) {
			String element = (String)itrs.next();
			tendersList = root.addElement("tendersUI");
			tendersList.addElement("tenderType").addText(element);
			// Codes are matched exactly and with case, unlike the case characteristic codes in
			// getCaseData.
			if (element.equals("CASH")) {
				tendersList.addElement("tenderedAmount").addText(cashAmount);
			} else  if (element.equals("BNKD")) {
				tendersList.addElement("tenderedAmount").addText(draftAmount);
				// Looked up again from the case by code, rather than taken from the chequeNumber
				// field.
				String draftNumber = getChequeNumber("DFTNO");
				if (isNull(draftNumber))
					addError(MessageRepository.chkNoRequired());
				tendersList.addElement("checkNumber").addText(
					draftNumber.trim());
			} else if (element.equals("CHEK")) {
				tendersList.addElement("tenderedAmount").addText(chequeAmount);
				String checkNumber = getChequeNumber("CHKNO");
				if (isNull(checkNumber))
					addError(MessageRepository.chkNoRequired());
				tendersList.addElement("checkNumber").addText(
					checkNumber.trim());
			}
		}

	}



	/**
	 * Returns the ad hoc value of the case's characteristic with the given type code, or null when
	 * the case has none; with several rows, only the first is used.
	 */
	private String getChequeNumber(String chdfftno) {
		String chequeNumber = null;
		// The result is narrowed to the single column registered below, so firstRow yields the
		// string itself.
		Query getChequeNumber = createQuery(" from CaseCharacteristic caseChar , CharacteristicType charType  where caseChar.id.characteristicType.id =:charType  and caseChar.id.toDoCase =:caseId ");
		getChequeNumber.bindEntity("caseId", todoCase);
		getChequeNumber.bindId("charType", (StringId) new CharacteristicType_Id(
			chdfftno));
		getChequeNumber.addResult("chequeNo", "caseChar.adhocCharacteristicValue");
		if (getChequeNumber.listSize() > 0)
			chequeNumber = (String) getChequeNumber.firstRow();
		return chequeNumber;
	}


	/**
	 * Adds an off-cycle bill generator in PENDING status for the deposit SA, dated today.
	 * Exceptions are printed and then rethrown, stopping the algorithm.
	 */
	private void generateOffCycleBill() {
		try {
			DateFormat dateFormat = new DateFormat("yyyy-mm-dd");

			Document offCycleBillDocReq = DocumentHelper.createDocument();
			Document offCycleBillDocRes = DocumentHelper.createDocument();
			// The root and bo elements both name the business object that the dispatcher adds.
			Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");
			reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			reqRoot.addElement("accountId").addText(todoCase.getAccountId().getIdValue());
			reqRoot.addElement("boStatus").addText("PENDING");
			reqRoot.addElement("statateTime").addText(getSystemDateTime().toString());
			Element saInfo = reqRoot.addElement("saInfo");
			Element saList = saInfo.addElement("saList");

			// Only the deposit SA is listed, so the bill covers just the changed deposit amount.
			saList.addElement("saId").addText(depositSA.getId().getIdValue());

			Element generateInfo = reqRoot.addElement("generateInfo");
			// Cutoff, accounting and bill dates are all today's system date.
			generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());
			generateInfo.addElement("accountingDate").addText(
				getSystemDateTime().getDate().toString());
			generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());
			generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());
			generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

			// The add returns the stored object as a new document; the generator id is read from
			// that response.
			offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);
			Element updaterequestRoot = offCycleBillDocRes.getRootElement();
			// Stored for completeOffCycleBill, which identifies the generator by this id.
			offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");
			logger.info(new StringBuilder().append("offCycle bill id :").append(offCycleGeneratorId)
				.toString());
			System.out.println(new StringBuilder().append("offCycle bill id ")
				.append(offCycleGeneratorId));
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	/**
	 * Moves the same generator to COMPLETE. Exceptions are printed and then rethrown, stopping the
	 * algorithm.
	 */
	private void completeOffCycleBill() {
		try {
			Document completeOffCycBillreq = DocumentHelper.createDocument();
			Document completeOffCycBillres = DocumentHelper.createDocument();
			Element updateRequestRoot = completeOffCycBillreq.addElement("C1-OffCycleBillGenerator");
			// Identifies the generator created by generateOffCycleBill; that method must have run
			// first.
			updateRequestRoot.addElement("offCycleBillGeneratorId").addText(offCycleGeneratorId);
			updateRequestRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
			updateRequestRoot.addElement("accountId").addText(todoCase.getAccountId().getIdValue());
			// Requests the transition from PENDING to COMPLETE.
			updateRequestRoot.addElement("boStatus").addText("COMPLETE");
			updateRequestRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());


			completeOffCycBillres = BusinessObjectDispatcher.update(completeOffCycBillreq);
			System.out.println(new StringBuilder().append("Response Element -->")
				.append(completeOffCycBillres.asXML()).toString());
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// Logged only when the update returned without an exception.
		logger.info("offCycle bill Completed");
	}

	/**
	 * Scans the account's SAs and takes the first one whose service type is "M" and whose special
	 * role is cash deposit. It records that SA's current total to bill in SDpaid and then sets the
	 * total to the new amount in INR. Example: an SA at 3000 with a new amount of "5000" leaves
	 * SDpaid 3000 and the SA at 5000. With no match, depositSA stays null and SDpaid stays 0.
	 */
	private void setDepositFee(String totalDepAmount) {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account");
		saQuery.bindEntity("account", todoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
				.toString().trim().equalsIgnoreCase("M")) {
				if (serviceAgreement.getServiceAgreementType().getSpecialRole()
					.isCashDeposit()) {
					depositSA = serviceAgreement;

					// Read before the DTO is changed; afterwards the entity returns the new
					// amount.
					SDpaid = depositSA.getTotalAmountToBill().getAmount();

					// The entity is updated by reading its DTO, changing it and writing it back; a
					// DTO change alone does not reach the entity.
					ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId().getIdValue());
					ServiceAgreement_DTO sadto = said.getEntity().getDTO();
					Money depAmt = new Money(totalDepAmount, new Currency_Id("INR"));
					sadto.setTotalAmountToBill(depAmt);
					said.getEntity().setDTO(sadto);
					// Stops at the first match, so any later cash-deposit SA of type "M" is left
					// unchanged.
					break;
				}
			}
		}
	}

	/**
	 * Creates an OPEN tender control under the given deposit control for the current user, with
	 * the fixed tender source OLDDEP. An exception is printed and not rethrown, so the field keeps
	 * its earlier value (null on the first run), and invoke's null check reports it.
	 */
	private TenderControl createTenderControl(DepositControl dectl) {
		String tenderSource = null;
		Set userCharSet = user.getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic

			userCharacteristic = (UserCharacteristic) userCharIterator.next();
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
				.equalsIgnoreCase("CM-TNDR")) {
				tenderSource = userCharacteristic.getAdhocCharacteristicValue().trim();
			}
		}
		try {
			TenderControl_DTO tenderDTO = new TenderControl_DTO();
			tenderDTO.setCreationDateTime(new DateTime(getSystemDateTime().getDate(),
				getSystemDateTime().getTime()));
			tenderDTO.setCurrencyId(new Currency_Id("INR"));
			// Links the tender control to the deposit control just created.
			tenderDTO.setDepositControlId(dectl.getId());

			tenderDTO.setTenderSourceId(new TenderSource_Id("OLDDEP"));
			tenderDTO.setTenderControlStagingStatus(TenderControlStagingStatusLookup.constants.OPEN);
			tenderDTO.setUserId(user.getId());
			// newEntity both creates the record and stores it in the field that invoke checks.
			tenderControl = tenderDTO.newEntity();
			System.out.println(new StringBuilder().append("Tender Control Id").append(
				tenderControl.getId()));

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tenderControl;
	}

	/**
	 * Creates an OPEN online-cashiering deposit control for the current user, with the comment
	 * "OLD". It then inserts a DIVISION characteristic row for it directly in SQL, with sequence
	 * 10 and version 1. Creation errors are printed and rethrown, with unchecked exceptions passed
	 * through as they are, so no row is inserted when creation fails.
	 */
	private DepositControl createDepositControl() {

		String depCtlId = null, charType = "DIVISION", charVal = null;
		int seqNo = 10, version = 1;


		try {
			DepositControl_DTO depositDTO = new DepositControl_DTO();
			depositDTO.setCreationDateTime(new DateTime(getSystemDateTime().getDate(),
				getSystemDateTime().getTime()));
			depositDTO.setDepositControlStatus(DepositControlStatusLookup.constants.OPEN);
			depositDTO.setCurrencyId(new Currency_Id("INR"));
			depositDTO.setTenderSourceType(TenderSourceTypeLookup.constants.ONLINE_CASHIERING);
			depositDTO.setUserId(user.getId());
			depositDTO.setComments("OLD");
			depositControl = depositDTO.newEntity();
			// The trimmed id is the key of the characteristic row inserted below.
			depCtlId = depositControl.getId().getIdValue().trim();

			System.out.println(new StringBuilder().append("Deposit Control Id ").append(depCtlId));
		} catch (Exception e) {
			e.printStackTrace();
			// Rethrowing the RuntimeException itself keeps its type instead of wrapping it again.
			if (e instanceof RuntimeException) throw (RuntimeException) e;
			throw new RuntimeException(e);
		}

		// The user's DIVISION characteristic supplies the value; if several exist, the last one
		// iterated wins.
		Set userCharSet = user.getCharacteristics().asSet();
		Iterator userCharIterator = userCharSet.iterator();
		while (userCharIterator.hasNext()) {
			UserCharacteristic

			userCharacteristic = (UserCharacteristic) userCharIterator.next();
			// The predefined characteristic value is used, not the ad hoc one.
			if (userCharacteristic.getId().getCharacteristicTypeId().getIdValue().trim()
				.equalsIgnoreCase("DIVISION")) {
				charVal = userCharacteristic.getCharacteristicValue().trim();
			}
		}
		// Stores the user's division as a characteristic of the deposit control
		PreparedStatement createDepChar = createPreparedStatement(" insert into ci_dep_ctl_char " +
				"  (dep_ctl_id,char_type_cd,seq_num,char_val,version,srch_char_val) " +
				" values (:depCtlId,:charType,:seqNo,:charVal,:version,:srchCharVal ) ");
		// String.valueOf turns a missing value into the text "null". This happens if the user has
		// no DIVISION characteristic.
		createDepChar.bindString("depCtlId", String.valueOf(depCtlId), "DEP_CTL_ID");
		// charType is fixed to DIVISION, matching the user characteristic read above.
		createDepChar.bindString("charType", charType, "CHAR_TYPE_CD");
		// Numbers are bound as strings along with their target column names.
		createDepChar.bindString("seqNo", String.valueOf(seqNo), "SEQ_NUM");
		createDepChar.bindString("charVal", String.valueOf(charVal), "CHAR_VAL");
		createDepChar.bindString("version", String.valueOf(version), "VERSION");
		createDepChar.bindString("srchCharVal", String.valueOf(charVal), "SRCH_CHAR_VAL");
		// The insert runs outside the entity, so the returned DepositControl object does not list
		// this characteristic.
		createDepChar.executeUpdate();


		return depositControl;
	}

	/**
	 * Sets both controls' creation and balanced times to the current system time and reassigns the
	 * deposit control to the current user, through direct SQL updates.
	 */
	private void updateDate(DepositControl depositControl, TenderControl tendercontrol) {
		// Updates deposit control dates and user
		PreparedStatement updateDepositControl = createPreparedStatement(" update ci_dep_ctl set cre_dttm=:date , balanced_dttm=:date ," +
				"  user_id=:user  where dep_ctl_id=:depCntrl ");
		// The named parameter :date appears twice in the statement, and this one bind covers both
		// places.
		updateDepositControl.bindDateTime("date", new DateTime(getSystemDateTime().getDate(),
			getSystemDateTime().getTime()));
		updateDepositControl.bindId("depCntrl", (StringId) depositControl.getId());
		updateDepositControl.bindId("user", (StringId) user.getId());
		// The tender control is updated in a separate statement because it lives in its own table.
		updateDepositControl.executeUpdate();

		// Updates Tender control date
		PreparedStatement updateTenderControl = createPreparedStatement(" update ci_tndr_ctl set cre_dttm=:date , balanced_dttm=:date " +
				"  where tndr_ctl_id=:tndrCntrl ");
		// A fresh system time is read here, so the two controls may differ by the time between the
		// two calls.
		updateTenderControl.bindDateTime("date", new DateTime(getSystemDateTime().getDate(),
			getSystemDateTime().getTime()));
		updateTenderControl.bindId("tndrCntrl", (StringId) tendercontrol.getId());
		updateTenderControl.executeUpdate();
	}

	/**
	 * Points every tender of the payment event at the tender control, through the DTO
	 * read-modify-write pattern.
	 */
	private void updatePaymentwithTenderControl(PaymentEvent_Id payEventId, TenderControl tenderControl) {
		// Selects all tenders of the event, one per tendersUI element sent by createPayment.
		Query paymentTenders = createQuery(" from PaymentTender payTender where payTender.paymentEvent=:payEventId ");
		paymentTenders.bindEntity("payEventId", payEventId.getEntity());
		Iterator tenderPayment = paymentTenders.list().iterator();
		while (tenderPayment.hasNext()) {
			PaymentTender payTndr = (PaymentTender) tenderPayment.next();
			PaymentTender_DTO payTndrDTO = payTndr.getDTO();

			// Tenders created by the add-payment service get their tender control only here.
			payTndrDTO.setTenderControlId(tenderControl.getId());
			payTndr.setDTO(payTndrDTO);
		}

	}

	/**
	 * Calls the C1-AddPayEvent business service with the correction amount and tenders, then
	 * reworks the resulting payment. The first payment of the event is distributed, its segments
	 * are replaced by one segment on the deposit SA for correctAmnt, and it is then frozen with
	 * today's dates. Returns the payment event stored in payEvnt.
	 */
	private PaymentEvent createPayment() {
		Document request = DocumentHelper.createDocument();


		// Both values come from earlier steps: accountId from the case, and correctAmnt from
		// invoke once a deposit SA was found.
		if (isNull(accountId) || isNull(correctAmnt)) {
			addError(MessageRepository.dataRequiredcmCreatePayment());
		}
		// The root element names the business service that the dispatcher runs.
		Element root = request.addElement("C1-AddPayEvent");
		root.addElement("payorAccountId").addText(accountId);
		root.addElement("paymentAmount").addText(correctAmnt);
		root.addElement("paymentDate").addText(getSystemDateTime().getDate().toString().trim());
		root.addElement("payEventAction").addText(
			DistributeActionLookup.constants.MANUAL_DISTRIBUTION.toString().trim());
		// Manual distribution with override authority lets the segments be set below instead of by
		// automatic distribution.
		root.addElement("shouldDoManualOverrideAuth").addText(Bool.TRUE.toString());
		// Must come before the service call, since the tenders are part of the request.
		addTenders(root);
		try {
			// invoking BS
			Document result = BusinessServiceDispatcher.execute(request);
			// The response replaces root; if the call throws, the exception is printed and root
			// still points at the request, which has no payEventId element.
			root = result.getRootElement();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The new event id is read from the service response.
		String paymentEventID = root.elementText("payEventId");
		PaymentEvent_Id payemntEventId = new PaymentEvent_Id(paymentEventID);
		// Only an event that can be found gets its creation time reset and is stored in payEvnt.
		if (notNull(payemntEventId.getEntity())) {
			PaymentEvent_DTO paymentEventDTO = payemntEventId.getEntity()
				.getDTO();
			paymentEventDTO.setCreationDateTime(new DateTime(getSystemDateTime().getDate(),
				getSystemDateTime().getTime()));
			payemntEventId.getEntity().setDTO(paymentEventDTO);

			// This field is the method's return value, and invoke passes its id to
			// updatePaymentwithTenderControl.
			payEvnt = payemntEventId.getEntity();

			System.out.println(new StringBuilder().append("paymentevent").append(
				payEvnt.getId().getIdValue()));

		} else {
			// In this branch payEvnt is not assigned.
			addError(MessageRepository.paymentEventIdRequired());
		}
		// Fetching payment from payment event
		Query q = createQuery("from Payment payment  where payment.paymentEvent=:payEvent");
		q.bindEntity("payEvent", payemntEventId.getEntity());
		q.addResult("pay", "payment");
		// With no payment found, the segment rework and freeze are skipped.
		if (q.listSize() > 0) {
			Payment payment = (Payment) q.firstRow();
			PaymentOnlineDriverParameters paymentOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
			paymentOnlineDriverParameters.setPayment(payment);
			// Distributing first gives the payment segments, which are then all discarded.
			paymentOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.DISTRIBUTE);
			payment.distributePayment(paymentOnlineDriverParameters);
			System.out.println(new StringBuilder().append("Paymentid :").append(
				payment.getId().getIdValue()));
			for (PaymentSegment paySegment : payment.getSegments()) {
				System.out.println(new StringBuilder().append("old paysegment: ").append(
					paySegment.getId().getIdValue()));
			}
			// After removal, exactly one segment is added. Example: correctAmnt "2000" gives a
			// single 2000.00 INR segment on the deposit SA.
			payment.getSegments().removeAll();
			// Same rounding as in invoke: 2 places with rounding mode 2.
			PaymentSegment_DTO segment_DTO = new PaymentSegment_DTO();
			segment_DTO.setServiceAgreementId(depositSA.getId());
			segment_DTO.setPaySegmentAmount(new Money(new BigDecimal(correctAmnt).setScale(2, 2),
				new Currency_Id("INR")));
			segment_DTO.setPaymentId(payment.getId());
			segment_DTO.setCurrencyId(new Currency_Id("INR"));
			payment.getSegments().add(segment_DTO);
			for (PaymentSegment paySegment : payment.getSegments()) {
				System.out.println(new StringBuilder().append("new paysegment: ").append(
					paySegment.getId().getIdValue()));
			}
			PaymentOnlineDriverParameters payOnlineDriverParameters = new PaymentOnlineDriverParameters_Impl();
			payOnlineDriverParameters.setPayment(payment);
			// Freezing comes after the segment swap, so the frozen payment carries only the
			// deposit segment.
			payOnlineDriverParameters.setPaymentAction(ActionFlagLookup.constants.FREEZE);
			payOnlineDriverParameters.setScheduledDistributionDate(getSystemDateTime()
				.getDate());
			payOnlineDriverParameters.setScheduledExtractDate(getSystemDateTime().getDate());
			payment.freezePayment(payOnlineDriverParameters);
		}
		// Null when no payment event was found on this run.
		return payEvnt;

	}

	/**
	 * Records the tender control id on the case as a TENDERCN characteristic with sequence number
	 * 10, created directly from a new DTO.
	 */
	private void updateCaseCharwithTenderControl(TenderControl tndrControl) {
		CaseCharacteristic_DTO caseCharacteristic_Dto = new CaseCharacteristic_DTO();
		CaseCharacteristic_Id caseCharId = new CaseCharacteristic_Id(new CharacteristicType_Id(
			"TENDERCN"), todoCase.getId(), BigInteger.TEN);
		caseCharacteristic_Dto.setId((EntityId) caseCharId);
		caseCharacteristic_Dto
			.setCharacteristicValueForeignKey1(tndrControl.getId().getIdValue());
		// newEntity stores the characteristic; the id alone ties it to the case.
		caseCharacteristic_Dto.newEntity();
	}

	/**
	 * Derives a deposit amount as rate × sanctioned load in kW. The load comes from totLoad in
	 * loadUnit, converted unless the unit is KW. A code SDC1 to SDC6 is chosen from the SA's
	 * purpose of supply and the account's consumer type; the rate is that code's option value
	 * under NC-SECR-DEP, converted to a per-kW rate for some purposes.
	 */
	private double getDepositFeeOptionValue() {
		Double sanctionLoad = 0.0;
		String ConType = getPersConsumerType();
		String SD = null;
		double OptionValue = 0.0;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		// Both lookups use the case account and uSA, so invoke must have set uSA first.
		String ps = getPurposeofSupplySA();

		// Example: 10 KVA becomes 9.0 kW; 10 KW is used as given.
		if (!loadUnit.trim().equalsIgnoreCase("KW")){
			sanctionLoad = new BigDecimal(convertKVABHPtoKW(loadUnit.trim(), totLoad))
				.doubleValue();
        }
		else
			sanctionLoad = Double.valueOf(totLoad).doubleValue();

		// Branch order matters: BPL with LMV1 and at most 1 kW gives SDC1, while any other LMV1
		// gives SDC2. LMV10 gives SDC1 only for DEPARTMENTAL and only after every other purpose
		// has been ruled out.
		if ((sanctionLoad <= 1.0) && ConType.trim().equals("BPL")
				&& ps.trim().equalsIgnoreCase("LMV1"))
			SD = "SDC1";
		else if (ps.trim().equalsIgnoreCase(("LMV1")))
			SD = "SDC2";
		else if (ps.trim().equalsIgnoreCase("LMV5")
				|| ps.trim().equalsIgnoreCase("LMV5"))
			SD = "SDC3";
		else if (ps.trim().equalsIgnoreCase("LMV2")
				|| ps.trim().equalsIgnoreCase("LMV4"))
			SD = "SDC4";
		else if (ps.trim().equalsIgnoreCase("LMV6")
				|| ps.trim().equalsIgnoreCase("LMV8")
				|| ps.trim().equalsIgnoreCase("HV1")
				|| ps.trim().equalsIgnoreCase("HV4"))
			SD = "SDC5";
		else if (ps.trim().equalsIgnoreCase("LMV7")
				|| ps.trim().equalsIgnoreCase("HV2")
				|| ps.trim().equalsIgnoreCase("HV3")
				|| ps.trim().equalsIgnoreCase("LMV3"))
			SD = "SDC6";
		else if (ConType.trim().equals("DEPARTMENTAL")
				&& ps.trim().equalsIgnoreCase("LMV10"))
			SD = "SDC1";
		if (ps.trim().equalsIgnoreCase("LMV10")
				&& ConType.trim() == "DEPARTMENTAL")
			addError(MessageRepository.invalidPurphaseofSupply());
		// With no code chosen, an error is added and the rate stays 0, so the result is 0.
		if (SD != null)
			OptionValue = Double.parseDouble(featureConfigValue.getOptionValue(
				"NC-SECR-DEP", SD));
		else
			addError(MessageRepository.invalidPurphaseofSupply());

		// Option values for these purposes are per kVA / per HP and are converted to per kW
		if (ps.trim().equalsIgnoreCase("LMV7")
				|| ps.trim().equalsIgnoreCase("HV2")
				|| ps.trim().equalsIgnoreCase("HV3"))
			OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue)).doubleValue();
		// Example: a rate of 74.6 for LMV5 becomes 100 per kW.
		if (ps.trim().equalsIgnoreCase("LMV5")
				|| ps.trim().equalsIgnoreCase("LMV5"))
			OptionValue = new BigDecimal(convertHPRateTOKWRate(OptionValue)).doubleValue();


		// Example: 9.0 kW at a rate of 100 gives 900.0.
		return OptionValue * sanctionLoad;
	}

	/**
	 * Multiplies the load by 0.9 for KVA and by 0.746 for BHP, compared without case; any other
	 * unit returns 0. Example: "10" BHP gives 7.46.
	 */
	private double convertKVABHPtoKW(String UType, String load)
    {
	double tLoad = new BigDecimal(load).doubleValue();
	double totLoadKW = 0;
	if (UType.trim().equalsIgnoreCase("KVA"))
		totLoadKW = tLoad * 0.900;
	if (UType.trim().equalsIgnoreCase("BHP"))
		totLoadKW = tLoad * 0.746;
	return totLoadKW;
    }

	/**
	 * Divides a rate by 0.9. Example: 90 gives 100.
	 */
	private double convertKVARateTOKWRate(double amount)
	{
	double amontPerKW = amount / 0.9;
	return amontPerKW;
	}
	/**
	 * Divides a rate by 0.746. Example: 74.6 gives 100.
	 */
	private double convertHPRateTOKWRate(double amount)
	{
	double amontPerKW = amount / 0.746;
	return amontPerKW;

	}

	/**
	 * Returns the PUROFSUP characteristic value of the utility SA uSA, or null with an error when
	 * it has none.
	 */
	private String getPurposeofSupplySA() {
		String pSupply = null;

		selectStatement = createPreparedStatement("select CHAR_VAL from CI_SA_CHAR where CHAR_TYPE_CD=:chartype and  SA_ID=:saId");
		selectStatement.bindString("chartype", "PUROFSUP", "CHAR_TYPE_CD");
		selectStatement.bindId("saId", (StringId) uSA.getId());
		// The statement is run twice, once for the count and again for the first row.
		if (selectStatement.list().size() > 0) {
			pSupply = selectStatement.firstRow().getString("CHAR_VAL");
			System.out.println(new StringBuilder().append("Purphase of Supply").append(pSupply));
		} else {

			addError(MessageRepository.purphaseofSupplyRequired());
		}
		return pSupply;
	}

	/**
	 * Returns the account's CONST characteristic value, using the type flag to choose the column.
	 * ADV takes the ad hoc value and DFV the predefined value; any other flag leaves the result
	 * unchanged, and with several rows the last one read wins.
	 */
	private String getPersConsumerType() {
		String perType = null;

		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL ,acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ," +
				"CI_CHAR_TYPE charType where (acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId", (StringId) todoCase.getAccountId());
		selectStatement.bindString("charTypeCd", "CONST", "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();

		// No CONST row adds an error and returns null.
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString().trim();

				if (charFlg.equalsIgnoreCase("ADV"))
					perType = seqrow1.getString("ADHOC_CHAR_VAL");
				if (charFlg.equalsIgnoreCase("DFV"))
					perType = seqrow1.getString("CHAR_VAL");
		}
		} else {
			addError(MessageRepository.personConsumerTypeRequired());
	}
		return perType;
	}

	/**
	 * Scans the account's SAs for service type "E" with a blank special role and an active or
	 * reactivated status. There is no break, so the last match in query order is returned; with no
	 * match, the field's existing value is returned, null on a first run.
	 */
	private ServiceAgreement getServiceAgreements() {
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());
		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			if (serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue()
				.toString().trim().equalsIgnoreCase("E")) {
				// A blank special role excludes deposit-type SAs such as the one setDepositFee
				// picks.
				if (serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()) {

					if (serviceAgreement.getStatus().isActive()
							|| serviceAgreement.getStatus().isReactivated()) {
						utilitySA = serviceAgreement;
					}

				}

			}
		}
		return utilitySA;
	}

	/**
	 * Cancels the first SYNC-type adjustment on the deposit SA with cancel reason INAD, unless it
	 * is already canceled; it needs depositSA to be set.
	 */
	private void cancelSYNCAdjustment() {
		// Cancels the SYNC adjustment on the deposit SA if one exists

		Query<Adjustment> qry = createQuery(" from Adjustment adj  where adj.adjustmentType = :adjType  " +
				" and adj.serviceAgreement = :saId ");
		// The type and SA are bound as ids, and the query compares them with the adjustment's
		// references.
		qry.bindId("adjType", (StringId) new AdjustmentType_Id("SYNC"));
		qry.bindId("saId", (StringId) depositSA.getId());
		logger.info("Adjustment is Checking");
		// Only the first matching adjustment is examined; any others stay as they are.
		if (qry.listSize() > 0) {
			Adjustment adj = qry.firstRow();
				logger.info(new StringBuilder().append("Adjustment is exist and Id :")
					.append(adj.getId().getIdValue()).toString());
			// The status check keeps an already canceled adjustment from being canceled a second
			// time.
			if (!adj.getAdjustmentStatus().isCanceled()) {
				adj.cancel(new AdjustmentCancelReason_Id("INAD").getEntity());
		}
		} else {
				logger.info("Adjustment is not exist ");
	}

	}
}
