/*
 * Cancels the cheque payments ticked on a cheque detail list and opens a case for each one.
 * change() walks the list and, for each selected row, finds the payment tender and tests its
 * tender source and tender characteristics. If a test passes it runs callcellationProcess, which
 * cancels the tender and the payment, posts late-charge adjustments and marks the account with
 * LASTCHK. Row values are kept in instance fields, not passed as arguments, so the helper methods
 * only work after change() has set those fields for the current row. read() returns what change()
 * last stored in tempRoot.
 */
package com.norritec.cm.domain.collection.businessService;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.Query;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.api.serviceScript.ServiceScriptDispatcher;
import com.norritec.base.api.serviceScript.ServiceScriptInstance;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfigurationOption;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.domain.security.user.UserCharacteristic;
import com.norritec.ccb.domain.adjustment.adjustment.CreateFrozenAdjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.billCycle.entity.BillCycle_Id;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason;
import com.norritec.ccb.domain.admin.paymentCancelReason.entity.PaymentCancelReason_Id;
import com.norritec.ccb.domain.admin.tenderSource.entity.TenderSource;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_DTO;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.payment.payment.entity.Payment;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters;
import com.norritec.ccb.domain.payment.data.PaymentOnlineDriverParameters_Impl;
import com.norritec.ccb.domain.payment.payment.entity.Payment_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentEvent_Id;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTenderCharacteristic;
import com.norritec.ccb.domain.payment.paymentEvent.entity.PaymentTender_Id;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.domain.collection.businessComp.CmPayCancelSoa_Impl;
import com.norritec.cm.domain.common.MessageRepository;
import com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj.CmBinderDetail;
import com.norritec.cm.domain.newConnection.businessComp.CmPostCaseCharToEntityCharBusinessComp_Impl;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmChequeCancelWithOthers extends CmChequeCancelWithOthers_Gen {
	/* Payment event ids of the last change, read back by read() */

	DataElement tempRoot = null;

	/* List element home */
	ItemList<DataElement> chequeDetailList;

	/* local Root Element */
	DataElement root = null;

	/* Payment event id */
	String payEventId;
	/* Payment tender id */
	String payTenderId;
	/* Account Id */
	String accountId;
	/* Master service agreement of the account */
	ServiceAgreement mstServiceAgriment;
	/* on Selection check boolean value */
	Bool paySw;
	/* Payment id */
	String payId;
	/* Payment Amount */
	String paymentAmt;
	/* Bill cycle id */
	String billCycleId;
	/* Binder Month Type */
	BinderMonthLookup binderMonth;
	/**
	 * Raw text of the CMLPSCRT option whose type matches the binder month; createLpscAdjustment
	 * parses it as a double rate.
	 */
	String fcoValue;
	/**
	 * Rate multiplied by the payment amount, before rounding.
	 */
	Double lpscValue;
	/**
	 * Rounded late charge. createLpscAdjustment resets it to null first, so when no option
	 * matches, an amount from an earlier row is not reused.
	 */
	Money lpscAmt;
	/**
	 * Set by callcellationProcess from accountId and read by createLpscAdjustment and
	 * addAccountCharacteristicsAndValue, so both depend on that assignment having run first.
	 */
	Account_Id acctId;
	Double futConValue;
	Double payAmt;
	/**
	 * Scratch holders for the tender characteristic loop in change(); after the loop they keep the
	 * last characteristic examined.
	 */
	PaymentTenderCharacteristic payTndrChar = null;
	CharacteristicType_Id payTndrCharId = null;
	String payTndrCharacteristicType = null;
	/**
	 * Cheque number of the current row, passed on to the case script.
	 */
	String checkNumber = null;
	/**
	 * Taken once from the item, not from the row, so every case created in one change() call gets
	 * the same cheque date.
	 */
	Date chequeDate = null;
	int count = 0;
	List resultList = new ArrayList<>();

	CmPayCancelSoa_Impl cancelPay = new CmPayCancelSoa_Impl();

	public static Logger logger = LoggerFactory.getLogger(CmChequeCancelWithNsf.class);

	/**
	 * Returns an empty element until change() has filled tempRoot. Only the single event id under
	 * PAY_EVENT_ID is returned; the comma-joined list is not.
	 */
	protected DataElement read(PageHeader header) throws ApplicationError {
		// A fresh element on every call, so nothing from an earlier read leaks into the response.
		root = new DataElement();
		if (tempRoot == null) {
			return root;
		}
		String payEventId1 = tempRoot.get(STRUCTURE.PAY_EVENT_ID1);
		String payEvId = tempRoot.get(STRUCTURE.PAY_EVENT_ID);
		payEventId1.split(",");
		// change() overwrites payEventId on every row, selected or not, so this holds the pay id
		// of the last row in the list.
		root.put(STRUCTURE.PAY_EVENT_ID, payEvId);

		return root;
	}

	protected void change(DataElement item) throws ApplicationError {
		// Collects each selected row's event id followed by a comma. For example, selecting rows
		// with ids A and C gives "A,C,". An empty list or no selection leaves it "".
		String payEventIds = "";

		chequeDetailList = item.getList(STRUCTURE.list_CHEQUE_DETAILS.name);
		Iterator cheDellistItr = chequeDetailList.iterator();
		chequeDate = (Date) item.get(STRUCTURE.CHEQUE_DATE);
		while (cheDellistItr.hasNext()) {
			DataElement listBody = (DataElement) cheDellistItr.next();
			// These fields are overwritten for every row. callcellationProcess and the helpers it
			// calls read them directly, so they must hold the current row's values before those
			// calls.
			payEventId = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAY_ID);
			accountId = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.ACCT_ID);
			paySw = (Bool) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.SELECT_PAY);
			paymentAmt = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.PAYMENT_AMT);
			checkNumber = (String) listBody.get(STRUCTURE.list_CHEQUE_DETAILS.CHECK_NBR);

			// Only ticked rows are cancelled and get a case; other rows only update the fields
			// above.
			if (paySw.isTrue()) {
				Query<PaymentTender> getQuery = createQuery(
						"from PaymentTender pt where pt.paymentEvent=:payEventId ");
				getQuery.bindId("payEventId", (StringId) new PaymentEvent_Id(payEventId));
				// Takes the first tender row the query returns; other tenders of the same event
				// are not examined here.
				payTenderId = getQuery.firstRow().getId().getIdValue();
				PaymentTender_Id payTndrId = new PaymentTender_Id(payTenderId);

				Set payTndrChars = payTndrId.getEntity().getCharacteristics().asSet();
				// Stays true only when neither cancellation path below runs, and in that case the
				// paymentnotRemit error is added.
				boolean flag = true;
				TenderSource tndrSrc = payTndrId.getEntity().getTenderControlId().getEntity().getTenderSource();
				// First path: an A1S lockbox source where the active user shares the sub division
				// of the account's mailing premise.
				boolean isLockSubDivision = this.isLockBoxAndSameSubDivision(tndrSrc);
				if (isLockSubDivision) {
					logger.info("STUB LockBox Contion matched No Cancellation Activities are inPreogress....START...");
					flag = false;
					this.callcellationProcess();
					logger.info("STUB LockBox Contion matched No Cancellation Activities are inPreogress....END..");

				}

				// Second path: a TD_ID characteristic on a non-lockbox source. The first path
				// needs a lockbox and this one needs a non-lockbox, so at most one of them runs
				// per row, and the break stops a second run.
				for (Iterator j = payTndrChars.iterator(); j.hasNext();) {
					payTndrChar = (PaymentTenderCharacteristic) j.next();
					payTndrCharId = payTndrChar.getId().getCharacteristicType().getId();
					payTndrCharacteristicType = payTndrCharId.getIdValue().trim();
					if (payTndrCharacteristicType.equalsIgnoreCase("TD_ID")) {
						if (!tndrSrc.getTenderSourceType().isLockbox()) {
							flag = false;
							this.callcellationProcess();
							break;
						}
					}
				}
				if (flag) {
					addError(MessageRepository.paymentnotRemit());
				}
				/**
				 * Call service script to create case
				 */
				ServiceScriptInstance resultDispatcher = null;
				ServiceScriptDispatcher srDispatcher = null;

				// The CM_CASE_INIT script opens a case for the row, flagged WNSF with reason
				// OTHERS. It uses the same row fields as the cancellation, plus the cheque date
				// from the item.
				ServiceScriptInstance srInstance = ServiceScriptInstance.create("CM_CASE_INIT");
				srInstance.getFieldAndMDForPath("acctId").setValue(accountId.toString());
				srInstance.getFieldAndMDForPath("chqDishChqNbr").setValue(checkNumber.toString());
				srInstance.getFieldAndMDForPath("chqDishPayDate").setValue(chequeDate.toString());
				srInstance.getFieldAndMDForPath("chqDishPaymentEventId").setValue(payEventId);
				srInstance.getFieldAndMDForPath("chqDishPayAmt").setValue(paymentAmt);
				srInstance.getFieldAndMDForPath("flgType").setValue("WNSF");
				srInstance.getFieldAndMDForPath("chqDishReason").setValue("OTHERS");
				ServiceScriptDispatcher.invoke(srInstance);

				payEventIds = payEventIds + payEventId + ",";
			}
		}

		// Replaced only after the whole list has been processed; read() reports from this element.
		tempRoot = new DataElement();
		tempRoot.put(STRUCTURE.PAY_EVENT_ID1, payEventIds);
		tempRoot.put(STRUCTURE.PAY_EVENT_ID, payEventId);
	}

	/**
	 * This method will cancel the tender
	 * 
	 * @param payEventId
	 * @param payTenderId
	 * @return the payment id from the service response
	 */

	// Code for Tender Cancellation

	public String cancelTender(String payEventId, String payTenderId) {
		// Create the input document.
		Document request = DocumentHelper.createDocument();
		// Builds a C1-PaymentEventChange request for a single tender of the event.
		Element root = request.addElement("C1-PaymentEventChange");
		root.addElement("payEventId").addText(payEventId);
		Element elementTenders = root.addElement("tenders");
		Element elementTender = elementTenders.addElement("tender");
		elementTender.addElement("tenderId").addText(payTenderId);
		// The status value 60 and the NSF reason are written both to the tender and to its cancel
		// information block.
		elementTender.addElement("tenderStatus").addText("60");
		elementTender.addElement("cancelReason").addText("NSF");
		Element elementTenderCancelInfo = elementTender.addElement("tenderCancelInformation");
		elementTenderCancelInfo.addElement("inputCancelReason").addText("NSF");

		try {

			// Execute the service.
			Document result = BusinessServiceDispatcher.execute(request);
			// Reassigns root to the response root, so the parsing below reads the service's reply,
			// not the request.
			root = result.getRootElement();
		}

		catch (Exception e) {

			// Failures are logged and rethrown, so the caller's cancellation stops before the
			// payment itself is cancelled.
			logger.info("Exception: " + e);
			throw e;

		}
		// Parse XML and retrieve the desired elements.
		Element outPayments = (Element) root.element("payments");
		Element outPayment = outPayments.element("payment");
		return outPayment.elementText("paymentId").trim();
	}

	/**
	 * This method will cancel the payment
	 * 
	 * @param payId
	 */

	public void paymentCancel(String payId) {

		// Loads the payment and cancels it online with the NSF cancel reason.
		Payment_Id pay_Id = new Payment_Id(payId);
		Payment pmnt = pay_Id.getEntity();

		PaymentOnlineDriverParameters pParams = new PaymentOnlineDriverParameters_Impl();

		pParams.setPayment(pmnt);
		PaymentCancelReason pCancelReason = new PaymentCancelReason_Id("NSF").getEntity();
		pParams.setPaymentCancelReason(pCancelReason);

		pmnt.cancelPayment(pParams);
	}

	/**
	 * Create frozen NSF adjustment on the master service agreement
	 */

	private void createFrozenAdjustment() {

		// Adjustment Type "NSF" id.

		AdjustmentType_Id adjTypeId = new AdjustmentType_Id("NSF");

		// The NSF adjustment type supplies both the type and the default amount of the adjustment.
		AdjustmentType adjTyp = adjTypeId.getEntity();

		CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory.newInstance();
		principalCreateFrozenAdjustmentData.setAdjustmentAmount(adjTyp.getDefaultAmount());
		principalCreateFrozenAdjustmentData.setAdjustmentType(adjTyp);

		// master Service agreement id.

		principalCreateFrozenAdjustmentData.setServiceAgreement(mstServiceAgriment);

		// adjustment and calculation date are the process date

		principalCreateFrozenAdjustmentData.setAdjustmentDate(this.getProcessDateTime().getDate());
		principalCreateFrozenAdjustmentData.setCalculationDate(this.getProcessDateTime().getDate());
		// Zero amounts are allowed, so a zero default amount still creates the adjustment.
		principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.TRUE);

		CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
		// Posted against mstServiceAgriment, which callcellationProcess must have set beforehand.
		principalCreateFrozenAdjustment
				.createFrozenAdjustment(principalCreateFrozenAdjustmentData).getAdjustment();
	}

	/**
	 * Create LPS Adjustment for existing service agreement
	 */
	private void createLpscAdjustment() {

		AdjustmentType adjTyp;
		AdjustmentType_Id adjTypeId;
		List<ServiceAgreement> saList;
		
		// Needs acctId, which callcellationProcess sets just before calling this method.
		billCycleId = acctId.getEntity().getBillCycleId().getIdValue();

		// Fetch bill cycle presence in binder month

		Query<CmBinderDetail> biderQuery = createQuery(" from CmBinderDetail pe where pe.id.billCycle=:billCycleId ");
		biderQuery.bindId("billCycleId", new BillCycle_Id(billCycleId));

		// The first CmBinderDetail row for the account's bill cycle supplies the binder month that
		// selects the rate.
		binderMonth = biderQuery.firstRow().getBindermonth();

		// LPS rate for the binder month from the feature configuration

		FeatureConfiguration_Id futConId = new FeatureConfiguration_Id("CMLPSCRT");
		FeatureConfigurationOption featureConfigurationOption;

		lpscAmt = null;
		// Option types are compared with the binder month as trimmed strings, ignoring case, and
		// the first match wins.
		Set setOptions = futConId.getEntity().getOptions().asSet();
		for (Iterator iteratorOptions = setOptions.iterator(); iteratorOptions.hasNext();) {
			featureConfigurationOption = (FeatureConfigurationOption) iteratorOptions.next();

			if (featureConfigurationOption.fetchIdOptionType().toString().trim()
					.equalsIgnoreCase(binderMonth.toString().trim())) {
				fcoValue = featureConfigurationOption.getValue();

				futConValue = Double.parseDouble(fcoValue);
				// paymentAmt is the row's text value and must parse as a number.
				payAmt = Double.parseDouble(paymentAmt);
				lpscValue = futConValue * payAmt;

				BigDecimal lpsVal = new BigDecimal(lpscValue.doubleValue());
				// Rounds half up to whole units. For example, a rate of 0.5 on an amount of 61
				// gives 30.5, which becomes 31.
				BigDecimal lpsValue = lpsVal.setScale(0, BigDecimal.ROUND_HALF_UP);
				lpscAmt = new Money(lpsValue.toString());

				break;
			}
		}

		// Binds the accountId string from the row, which names the same account as acctId.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account = :accountId");
		saQuery.bindId("accountId", new Account_Id(accountId));
		saList = saQuery.list();

		for (ServiceAgreement sa : saList) {
			String saTypeCd = sa.getServiceAgreementType().getId().getSaType();
			// Each service agreement of type LPS gets its own LPSENY adjustment for the full
			// lpscAmt, so an account with two LPS agreements is charged twice. Nothing is posted
			// when no rate option matched.
			if (lpscAmt != null && saTypeCd.trim().equalsIgnoreCase("LPS")) {

				// Adjustment Type "LPSENY" id.

				adjTypeId = new AdjustmentType_Id("LPSENY");
				adjTyp = adjTypeId.getEntity();

				CreateFrozenAdjustmentData principalCreateFrozenAdjustmentData = CreateFrozenAdjustmentData.Factory
						.newInstance();
				principalCreateFrozenAdjustmentData.setAdjustmentAmount(lpscAmt);
				principalCreateFrozenAdjustmentData.setAdjustmentType(adjTyp);
				principalCreateFrozenAdjustmentData.setServiceAgreement(sa);

				// adjustment and calculation date are the process date

				principalCreateFrozenAdjustmentData.setAdjustmentDate(this.getProcessDateTime().getDate());
				principalCreateFrozenAdjustmentData.setCalculationDate(this.getProcessDateTime().getDate());
				// Adjustment and calculation dates are both the process date.
				principalCreateFrozenAdjustmentData.setAllowZeroAmount(Bool.TRUE);

				CreateFrozenAdjustment principalCreateFrozenAdjustment = CreateFrozenAdjustment.Factory.newInstance();
				principalCreateFrozenAdjustment
						.createFrozenAdjustment(principalCreateFrozenAdjustmentData).getAdjustment();
			}
		}
	}



	/**
	 * This method is to add the "LASTCHK" account characteristic with value "Y"
	 */
	

	public void addAccountCharacteristicsAndValue(){
		AccountCharacteristic_DTO accCharDto = new AccountCharacteristic_DTO();

		// The characteristic is keyed by the LASTCHK type, the account and today's system date,
		// and carries the value Y.
		AccountCharacteristic_Id acctCharId = new AccountCharacteristic_Id(
				new CharacteristicType_Id("LASTCHK").getEntity(),acctId.getEntity(), getSystemDateTime().getDate());
		accCharDto.setId(acctCharId);
		accCharDto.setCharacteristicValue("Y");
		accCharDto.newEntity();
	}
	

	/**
	 * This method will invoke the multiple payment cancellation methods
	 */

	private void callcellationProcess() {
		// The returned payment id is not used; the payment is found again below, after the tender
		// cancellation has run.
		cancelTender(payEventId, payTenderId);
		Query<Payment> paymentQuery = createQuery(" from Payment pe where pe.paymentEvent=:payEventId ");
		paymentQuery.bindId("payEventId", new PaymentEvent_Id(payEventId));
		// Takes the first payment row linked to the event.
		payId = paymentQuery.firstRow().getId().getIdValue();
		paymentCancel(payId);

		acctId = new Account_Id(accountId);

		CmPostCaseCharToEntityCharBusinessComp_Impl businessComponent = new CmPostCaseCharToEntityCharBusinessComp_Impl();
		List<ServiceAgreement_Id> saIdList = businessComponent.getServiceAgreementIdList(acctId);
		// The master agreement is the account's agreement chosen by the MASTERSA characteristic.
		ServiceAgreement_Id masterServiceAgreementId = businessComponent.getEligibleSAId(saIdList,
				new CharacteristicType_Id("MASTERSA").getEntity());
		// Kept in a field because createFrozenAdjustment reads it from there rather than taking it
		// as an argument.
		mstServiceAgriment = masterServiceAgreementId.getEntity();

		// Called only after acctId is set above, since both steps below read it.
		createLpscAdjustment();

		// Add characteristic for NSF Condition Posting
		
		this.addAccountCharacteristicsAndValue();
	}


	/**
	 * True when the tender source is an "A1S" lockbox and the active user has
	 * the sub division of the account's mailing premise.
	 */
	private boolean isLockBoxAndSameSubDivision(TenderSource tndrSrc) {

		logger.info("mChequeCancelWithNsf@isLockBoxAndSameSubDivision...........START");
		// notNull is checked before any other call on the source. The id must have at least three
		// characters for the prefix check.
		if (notNull(tndrSrc) && tndrSrc.getTenderSourceType().isLockbox()
				&& tndrSrc.getId().getIdValue().substring(0, 3).equalsIgnoreCase("A1S")) {
			ListFilter<PremiseCharacteristic> premChar = (new Account_Id(accountId).getEntity().getMailingPremiseId()
					.getEntity()).getCharacteristics().createFilter(" where this.id.characteristicType=:sdo  ");
			premChar.bindEntity("sdo", new CharacteristicType_Id("SDO").getEntity());
			String charVAlFk1 = null;
			if (premChar.listSize() != 0) {

				// Uses the first SDO row's foreign key value as the sub division to match.
				charVAlFk1 = premChar.firstRow().getCharacteristicValueForeignKey1().trim();

				// The active user qualifies when any of their characteristics carries the same
				// foreign key value.
				ListFilter<UserCharacteristic> userCharacteristic = this.getActiveContextUser().getCharacteristics()
						.createFilter(" where this.characteristicValueForeignKey1=:charVAlFk1 ");
				userCharacteristic.bindStringProperty("charVAlFk1",
						com.norritec.base.domain.security.user.UserCharacteristic.properties.characteristicValueForeignKey1,
						charVAlFk1);

				if (userCharacteristic.listSize() != 0) {

					charVAlFk1 = userCharacteristic.firstRow().getCharacteristicValueForeignKey1().trim();
					return true;

				} else {

					// Adds an error only when the premise has a sub division that the user lacks;
					// a premise with no SDO characteristic returns false with no error.
					this.addError(MessageRepository.userCanCancelSubDivisionChk());
				}

			}

		}
		logger.info("mChequeCancelWithNsf@isLockBoxAndSameSubDivision...........END");
		// Reached for non-A1S or non-lockbox sources, premises without SDO, and users whose sub
		// division does not match. The END log line is written only on these paths.
		return false;
	}

}
