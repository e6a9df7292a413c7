/*
 * Sets up an installment payment arrangement for the account on a case when the case enters a
 * status. invoke finds the account's service agreement, reads the arrears amount from a case
 * characteristic and the purpose of supply from that agreement, and derives the installment count.
 * It then calls createPaymentArrangement, which has a business service create the new agreement.
 * It records the new agreement, installment count and installment amount as case characteristics,
 * sends the amount by SMS and email where a mobile number or address exists, and logs a customer
 * contact. The fields carry state between these steps, so the order of assignments in invoke
 * matters.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.data.CreateFrozenAdjustmentData;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.cisDivision.entity.CisDivision;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.common.ServiceAgreementCreator;
import com.norritec.ccb.domain.customerinfo.data.ServiceAgreementCreatorData;
import com.norritec.ccb.domain.customerinfo.person.entity.Person;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhone;
import com.norritec.ccb.domain.customerinfo.person.entity.PersonPhones;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementServicePoint;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreatepayArrangement_Impl extends CmCreatepayArrangement_Gen implements EnterStatusAlgorithmSpot {

	public static Logger logger = LoggerFactory.getLogger(CmCreatepayArrangement_Impl.class);
	/**
	 * Set by setCase, which must run before invoke, since invoke reads the account and the person
	 * from this case.
	 */
	ToDoCase toDoCase;
	/**
	 * Assigned by invoke; serviceAgreementCreation uses its id, so invoke must have run first.
	 */
	Account account;
	CCBUtils ccbUtils = null;
	ServiceAgreement utilitySa = null;
	/**
	 * Extra condition that invoke appends to the service agreement lookup, restricting the
	 * agreement's status flag to the listed codes.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	Person person = null;
	/**
	 * Filled by invoke from the PUROFSUP characteristic and read by noOfInstallment, so it must be
	 * set before any call that counts installments, including serviceAgreementCreation.
	 */
	String purposeOfSupply = "";

	/**
	 * Returns null, as do the next two methods, because invoke sets no transition values.
	 */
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
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;

	}

	/**
	 * The original status is ignored and not kept.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@Override
	public void invoke() {
		String usrPhNr;
		String recurringChargeAmount;
		String saType = "";
		// A new helper is created on every call, so no helper state carries over from an earlier
		// invocation.
		ccbUtils = new CCBUtils();

		logger.info("***---Start of Invoke Function ---***");
		this.account = toDoCase.getAccountId().getEntity();
		logger.info("***---account Fetched ---***" + account.getId().getIdValue());
		// Looks up the account's service agreement id with the status filter in sqQueryCon;
		// everything below works from the agreement loaded from this id.
		String utilitySaStr = this.ccbUtils.getSAId(account, sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);
		this.utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();

		this.person = this.toDoCase.getPersonId().getEntity();
		logger.info("***---person Fetched ---***" + this.person.getId().getIdValue());
		// The trimmed address decides further down whether an email is sent, and an empty string
		// skips it.
		String emailAddress = CommonUtils.CheckNull(this.person.getId().getEntity().getEmailAddress()).trim();
		logger.info("***---emailAddress Fetched ---***" + emailAddress);

		// Empty when the person has no mobile phone, which skips the SMS further down.
		usrPhNr = getUserPhoneNumber().trim();
		logger.info("***---usrPhNr Fetched ---***" + usrPhNr.trim());

		StringBuilder messageContent = new StringBuilder();

		// Only the first linked service point is taken, and sp stays null when the agreement has
		// none.
		Iterator sp1 = this.utilitySa.getServicePoints().iterator();

		ServicePoint sp = null;
		if (sp1.hasNext()) {
			ServiceAgreementServicePoint sasp = (ServiceAgreementServicePoint) sp1.next();

			sp = sasp.getServicePoint();
		}
		logger.info("***---Service Point Fetched ---***" + (sp == null ? null : sp.getId().getIdValue()));

		String divStr = this.account.getDivisionId().getIdValue();
		logger.info("***---Division Id Fetched ---***" + divStr);

		// Maps the division to a payment-arrangement agreement type, so DVVNL gives DV-PA; any
		// other division leaves saType empty. createPaymentArrangement derives its own type from
		// the division prefix.
		if ("DVVNL".equalsIgnoreCase(divStr)) {
			saType = "DV-PA";
		} else if ("PVVNL".equalsIgnoreCase(divStr)) {
			saType = "PV-PA";
		} else if ("MVVNL".equalsIgnoreCase(divStr)) {
			saType = "MV-PA";
		} else if ("PUVNL".equalsIgnoreCase(divStr)) {
			saType = "PU-PA";
		}
		logger.info("***---Sa Type Fetched ---***" + saType);

		// The arrears amount comes from the case's CM_REMAM characteristic as a string. It must be
		// numeric, because it is parsed as a Double and as a BigDecimal.
		String amount = this.ccbUtils.getCaseCharVal(
				new CharacteristicType_Id("CM_REMAM").getEntity(), this.toDoCase);

		logger.info("***---Amount Fetched ---***" + amount);

		// Must come before the installment count, which branches on this value.
		this.purposeOfSupply = this.ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
				new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info("Purpose of supply : " + this.purposeOfSupply);

		// Any purpose of supply other than LMV1 or LMV5 adds an error there, so the divisions by
		// this count below never divide by 0.
		int noOfInstallment = noOfInstallment(amount);
		logger.info("***---noOfInstallment Fetched ---***" + noOfInstallment);

		// Passes the full amount rather than a per-installment amount, because the callee does the
		// division itself.
		ServiceAgreement newSa = createPaymentArrangement(this.utilitySa, new BigDecimal(amount),
				Integer.toString(noOfInstallment), account.getId(), account.getDivisionId().getIdValue());

		// The quotient is rounded half up to two decimals: 20000 over 12 gives 1666.67.
		// CM_EMIAM below uses the same computation, so the
		// message and the characteristic agree.
		messageContent.append("You are succesfully registered in Aasaan Kisht Yojna  your monthly installment is Rs ")
				.append(new BigDecimal(amount).divide(new BigDecimal(Integer.toString(noOfInstallment)), 2, BigDecimal.ROUND_HALF_UP).setScale(2)
						.toString())
				.append(" ").append("for ").append(noOfInstallment).append(" months. Please ensure timely payment.");

		// The status is changed on a DTO copy and then written back with setDTO.
		ServiceAgreement_DTO saDto = newSa.getDTO();

		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newSa.setDTO(saDto);

		// Records the new agreement's id on the case, so the arrangement can be found from the
		// case.
		this.ccbUtils.addCaseChars(this.toDoCase, "CM_PASA", newSa.getId().getIdValue(), BigInteger.ONE, "FKV");
		this.ccbUtils.addCaseChars(this.toDoCase, "CM_EMINB", String.valueOf(noOfInstallment), BigInteger.ONE, "ADV");

		recurringChargeAmount = new BigDecimal(amount).divide(new BigDecimal(String.valueOf(noOfInstallment)), 2, BigDecimal.ROUND_HALF_UP).setScale(2)
				.toString();
		this.ccbUtils.addCaseChars(this.toDoCase, "CM_EMIAM", recurringChargeAmount, BigInteger.ONE, "ADV");

		// The number gets the 91 prefix before it goes into the request.
		if (StringUtilities.notEmptyOrBlank(usrPhNr)) {
			logger.info("***---Sending SMS ---***");
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmEmailAndSmsSenderOTS");
			root.addElement("emailOrSMS").addText("SMS");
			root.addElement("phone").addText("91" + usrPhNr.trim());
			root.addElement("subject").addText("UPPCL ALERT");
			root.addElement("content").addText(messageContent.toString());
			BusinessServiceDispatcher.execute(request);
			logger.info("SMS Service Invoked ");
		}

		if (StringUtilities.notEmptyOrBlank(emailAddress)) {
			logger.info("***---Sending Email  ---***");
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmEmailAndSmsSenderOTS");
			root.addElement("emailOrSMS").addText("EMAIL");
			root.addElement("emailId").addText(emailAddress);
			root.addElement("subject").addText("UPPCL NOTIFICATION");
			root.addElement("content").addText(messageContent.toString());

			BusinessServiceDispatcher.execute(request);
		}

		// Runs whether or not either message was sent.
		this.ccbUtils.createCustomerContact(this.account, "INST", "INSTAMT_CUNT",
				ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);
	}

	/**
	 * Counts installments as whole multiples of 1500 in the amount, capped at 12 for LMV1 and 6
	 * for LMV5; any other purpose of supply adds an error, as do amounts below 1500. For example,
	 * 20000 gives 13, which is capped to 12 for LMV1 and to 6 for LMV5, while 4000 gives 2 for
	 * either.
	 */
	private int noOfInstallment(String amountStr) {
		logger.info("***---Start of noOfInstallment Function ---***");
		int noOfInstall = 0;

		if (this.purposeOfSupply.equalsIgnoreCase("LMV1")) {

			Double amount = Double.parseDouble(amountStr);
			if (amount >= 1500.0D) {
				// intValue truncates the amount first, so 2999.99 becomes 2999, and 2999 / 1500
				// gives 1.
				noOfInstall = amount.intValue() / 1500;
			} else {
				addError(MessageRepository.invalidArrearAdjAmt(amountStr));
			}

			if (noOfInstall > 12) {
				noOfInstall = 12;
			}
			logger.info("***---End of noOfInstallment Function ---***" + noOfInstall);

			return noOfInstall;

		} else if (this.purposeOfSupply.equalsIgnoreCase("LMV5")) {
			Double amount = Double.parseDouble(amountStr);
			if (amount >= 1500.0D) {
				noOfInstall = amount.intValue() / 1500;
			} else {
				addError(MessageRepository.invalidArrearAdjAmt(amountStr));
			}

			if (noOfInstall > 6) {
				noOfInstall = 6;
			}
			logger.info("***---End of noOfInstallment Function  ---***" + noOfInstall);

			return noOfInstall;

		} else {
			addError(MessageRepository.invalidPurphaseofSupply());
		}

		// Reached only when the purpose of supply is neither LMV1 nor LMV5, and returns 0.
		return noOfInstall;
	}

	@Override
	public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreementOld_DTO,
			ServicePoint servicePoint, String saType, CisDivision div, String amountStr) {
		logger.info("***---Start of serviceAgreementCreation Function ---***");

		// Recounts the installments from the purposeOfSupply field, so invoke must already have
		// set that field and the account.
		int noOfInstallment = noOfInstallment(amountStr);
		// Divides exactly with no rounding mode, then sets scale 2, so 4000 over 2 gives 2000.00.
		BigDecimal recurrAmt = new BigDecimal(amountStr).divide(new BigDecimal(noOfInstallment)).setScale(2);

		logger.info("***---recurrAmt Calculated ---***" + recurrAmt);

		ServiceAgreementCreatorData serviceAgreementCreatorData = ServiceAgreementCreatorData.Factory.newInstance();
		ServiceAgreement_DTO saDto = new ServiceAgreement_DTO();

		// The creator is told not to create a field activity, to override the agreement status,
		// and not to exclude copying the service points.
		serviceAgreementCreatorData.setShouldCreateFieldActivity(Bool.FALSE);
		serviceAgreementCreatorData.setShouldOverrideSAStatus(Bool.TRUE);
		serviceAgreementCreatorData.setShouldExcludeCopySASP(Bool.FALSE);
		serviceAgreementCreatorData.setRecurringChargeAmount(new Money(recurrAmt));

		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saDto.setStartDate(getSystemDateTime().getDate());
		saDto.setAreEstimatesAllowed(Bool.TRUE);
		saDto.setAccountId(this.account.getId());
		saDto.setCurrencyId(new Currency_Id("INR"));
		// The agreement type is keyed by the given division and the saType argument.
		saDto.setServiceAgreementTypeId(new ServiceAgreementType_Id(div, saType));
		saDto.setCustomerRead(CustomerReadLookup.constants.NO);

		ServiceAgreementCreator serviceAgreementCreator = ServiceAgreementCreator.Factory.newInstance();
		ServiceAgreement serviceAgreement = serviceAgreementCreator.addServiceAgreement(saDto,
				serviceAgreementCreatorData);

		return serviceAgreement;
	}

	/**
	 * Creates a frozen transfer adjustment on adjSA against tradjSA; failures are only logged.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee,
			ServiceAgreement tradjSA) {
		logger.info("***---Start of createTransferAdjustment Function ---***");
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();

		try {

			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			// Lets a zero fee through as a valid adjustment amount.
			frozenAdj.setAllowZeroAmount(Bool.TRUE);
			frozenAdj.setTransferServiceAgreement(tradjSA);

			adjSA.createFrozenAdjustment(frozenAdj);

		} catch (Exception e) {
			logger.info("***---Into Exception ---***" + e.getMessage());
		}
		// Returned whether or not creation threw, so the caller gets whatever adjustment the data
		// object holds.
		return frozenAdj.getAdjustment();

	}

	@Override
	public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal installmentAmount,
			String noOfInst, Account_Id accountId, String cisDivison) {

		// Takes the first two characters of the division id, so DVVNL gives DV and the type
		// becomes DV-PA, the same type that invoke's mapping gives. An id shorter than two
		// characters makes subSequence throw.
		String div = accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();

		Document reqPasa = DocumentHelper.createDocument();
		Document resPasa = DocumentHelper.createDocument();

		Element rootPA = reqPasa.addElement("CM-CreatePaymentArrangement");

		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
		rootPA.addElement("saType").addText((new ServiceAgreementType_Id(
				accountId.getEntity().getDivisionId(), new StringBuilder(String.valueOf(div)).append("-PA").toString()))
						.getSaType().trim());

		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		// The per-installment charge is the amount passed in divided by the count, rounded half up
		// to two places, so 4000 over 2 gives 2000.00.
		rootPA.addElement("recurringChargeAmount")
				.addText(installmentAmount.divide(new BigDecimal(noOfInst.trim()), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());

		// The source agreement and the full amount each appear twice, once as the current amount
		// and once as the arrears checked for the arrangement.
		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		childPA.addElement("currentAmount").addText(installmentAmount.toString());

		Element saDetail = childPA.addElement("saArrears");

		saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());

		logger.info("Request XML from Pasa >>>>>>>>>>>" + reqPasa.asXML());

		// The service's reply carries the new agreement's id under paSaId, which is trimmed and
		// loaded as the returned entity.
		resPasa = BusinessServiceDispatcher.execute(reqPasa);

		logger.info("Response XML from Pasa >>>>>>>>>>> " + resPasa.asXML());
		logger.info("***---New Sa Id ---***" + resPasa.getRootElement().valueOf("paSaId").trim());

		return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();
	}

	private String getUserPhoneNumber() {
		String usrPhNr = "";

		PersonPhones personPhones = this.person.getId().getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Filters the person's phones to the MOB type, highest sequence first, so firstRow is the
		// mobile phone with the highest sequence.
		ListFilter<PersonPhone> personPhone = personPhones
				.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", (SimpleKeyedBusinessEntity) phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();

		// An empty string is returned when the person has no mobile phone.
		if (notNull(personPhone.firstRow())) {

			usrPhNr = phone.getPhone().trim();
		}

		return usrPhNr;
	}
}
