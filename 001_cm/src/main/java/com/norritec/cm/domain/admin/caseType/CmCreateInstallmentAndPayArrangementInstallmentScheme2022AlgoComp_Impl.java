package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.phoneType.PhoneType_Id;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.ccb.api.lookup.CustomerReadLookup;
import com.norritec.ccb.api.lookup.ServiceAgreementStatusLookup;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment;
import com.norritec.ccb.domain.adjustment.adjustment.entity.Adjustment_Id;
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
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Impl
		extends CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Gen
		implements EnterStatusAlgorithmSpot {

	/**
	 * Shared by every instance; each step of invoke logs its fetched values at info level through
	 * it.
	 */
	public static Logger logger = LoggerFactory
			.getLogger(CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Impl.class);
	/**
	 * Set by setCase; invoke, serviceAgreementCreation and the characteristic writes all read and
	 * update this case, so setCase must be called first.
	 */
	ToDoCase toDoCase;
	Account account;
	/**
	 * Stays null until invoke creates a new CCBUtils; serviceAgreementCreation calls through it,
	 * so it fails with a NullPointerException if invoke has not run.
	 */
	CCBUtils ccbUtils = null;
	ServiceAgreement utilitySa = null;
	/**
	 * Extra SQL condition passed to ccbUtils.getSAId, limiting the candidate agreement's status
	 * flag to the five listed codes.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	/**
	 * Set in invoke from the case's person; getUserPhoneNumber reads it, so that method only works
	 * after this assignment.
	 */
	Person person = null;
	/**
	 * Holds the PUROFSUP characteristic of the utility agreement, filled in during invoke.
	 */
	String purposeOfSupply = "";

	public CmCreateInstallmentAndPayArrangementInstallmentScheme2022AlgoComp_Impl() {
		// Do nothing
	}

	/**
	 * Returns null, so this algorithm names no next status of its own.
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

	public void setCase(ToDoCase newToDoCase) {
		toDoCase = newToDoCase;
	}

	/**
	 * The original status passed in is ignored and not stored.
	 */
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	/**
	 * The order matters here: the arrangement must exist before it is activated and recorded on
	 * the case, and the off-cycle bill collects adjustments created up to that point. A
	 * non-numeric CM_REMAM value or a CM_NBEMI of zero makes the BigDecimal parse or divide throw,
	 * and everything after that point is skipped.
	 */
	public void invoke() {
		String saType = "";
		ccbUtils = new CCBUtils();
		logger.info("***---Start of Invoke Function installment scheme 2021---***");

		account = toDoCase.getAccountId().getEntity();
		logger.info("***---account Fetched ---***" + account.getId().getIdValue());

		String utilitySaStr = ccbUtils.getSAId(account, sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);

		utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();

		person = toDoCase.getPersonId().getEntity();
		logger.info("***---person Fetched ---***" + person.getId().getIdValue());

		// A missing email becomes an empty string, so the email branch further down is skipped
		// instead of failing.
		String emailAddress = person.getId().getEntity().getEmailAddress();
		emailAddress = emailAddress == null ? "" : emailAddress.trim();
		logger.info("***---emailAddress Fetched ---***" + emailAddress);

		// Depends on the person field assigned just above; an empty result means no SMS is sent.
		String usrPhNr = getUserPhoneNumber().trim();
		logger.info("***---usrPhNr Fetched ---***" + usrPhNr.trim());

		StringBuilder messageContent = new StringBuilder();

		// Only the first service point of the utility agreement is taken, if any, and it is only
		// logged.
		Iterator<ServiceAgreementServicePoint> spItr = utilitySa.getServicePoints().iterator();
		ServicePoint sp = null;
		if (spItr.hasNext()) {
			sp = spItr.next().getServicePoint();
		}
		if (sp != null) {
			logger.info("***---Service Point Fetched ---***" + sp.getId().getIdValue());
		}

		String divStr = account.getDivisionId().getIdValue();
		logger.info("***---Division Id Fetched ---***" + divStr);
		// Division codes are compared case-insensitively; a division outside the four listed
		// leaves saType empty, and the value is only logged.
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

		// CM_REMAM supplies the total to be split into installments and must parse as a decimal.
		String amount = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_REMAM").getEntity(), toDoCase);
		String principalAmount = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_UTAMT").getEntity(), toDoCase);
		logger.info("***---Amount Fetched ---***" + amount);
		logger.info("***---Principal Amount Fetched ---***" + principalAmount);

		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa,
				new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info("Purpose of supply : " + purposeOfSupply);

		CharacteristicType instChar = new CharacteristicType_Id("CM_NBEMI").getEntity();
		// CM_NBEMI is the installment count; it must be a non-zero number, because every division
		// below uses it as the divisor.
		String noOfInstallment = ccbUtils.getCaseCharVal(instChar, toDoCase).trim();
		logger.info("number of installments from soft parameter >>>" + noOfInstallment);

		// The full CM_REMAM amount is passed, not a per-month figure; createPaymentArrangement
		// does the division itself.
		ServiceAgreement newSa = createPaymentArrangement(utilitySa, new BigDecimal(amount), noOfInstallment,
				account.getId(), account.getDivisionId().getIdValue());

		// The monthly figure is the amount divided by the count, rounded half-up to two places;
		// for example, 1000 over 3 months gives 333.33.
		messageContent.append("You are succesfully registered in Aasaan Kisht Yojna  your monthly installment is Rs ")
				.append(new BigDecimal(amount).divide(new BigDecimal(noOfInstallment), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString())
				.append(" ").append("for ").append(noOfInstallment).append(" months. Please ensure timely payment.");

		// The agreement returned by the service has its status set to active through a read,
		// change and write of its DTO.
		ServiceAgreement_DTO saDto = newSa.getDTO();
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newSa.setDTO(saDto);

		// getAdjID runs first, so the bill covers only frozen adjustments that are not yet billed
		// and were created after the account's latest bill.
		String offCycleGeneratorId = generateOffCycleBillL(account.getId(), getAdjID(account.getId()));

		// Passes the generator id returned by the off-cycle bill business object on for
		// completion.
		ccbUtils.completeOffCycleBill(this.toDoCase, offCycleGeneratorId);

//		To add CASE CHARV  for installment case
		ccbUtils.addCaseChars(toDoCase, "CM_PASA", newSa.getId().getIdValue(), new BigInteger("1"), "FKV");

//		Recurring Charge Amount

		String recurringChargeAmount = new BigDecimal(amount).divide(new BigDecimal(String.valueOf(noOfInstallment)), 2, BigDecimal.ROUND_HALF_UP)
				.setScale(2).toString();

		// Read again so an existing CM_EMIAM value on the case is kept and not added a second
		// time.
		String charvalue = ccbUtils
				.getCaseCharVal(new CharacteristicType_Id("CM_EMIAM").getEntity(), this.toDoCase).trim();
		logger.info("charvalue of CM_EMIAM exist" + charvalue);
		if (!StringUtilities.notEmptyOrBlank(charvalue)) {
			logger.info("charvalue of CM_EMIAM  is not exist" + charvalue);
			ccbUtils.addCaseChars(toDoCase, "CM_EMIAM", recurringChargeAmount, new BigInteger("1"), "ADV");
		}

		// The SMS goes out only when a mobile number was found; the message body is the same text
		// that the email uses.
		if (StringUtilities.notEmptyOrBlank(usrPhNr)) {
			logger.info("***---Sending SMS ---***");
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmEmailAndSmsSenderOTS");
			root.addElement("emailOrSMS").addText("SMS");
			// The prefix 91 is joined to the trimmed number, so 9876543210 becomes 919876543210.
			root.addElement("phone").addText(new StringBuilder().append("91").append(usrPhNr.trim()).toString());
			root.addElement("subject").addText("POWERCO ALERT");
			root.addElement("content").addText(messageContent.toString()); 
			BusinessServiceDispatcher.execute(request);
			logger.info("SMS Service Invoked ");
		}

		// The email is sent independently of the SMS, so a person with both gets both.
		if (StringUtilities.notEmptyOrBlank(emailAddress)) {
			logger.info("***---Sending Email  ---***");
			Document request = DocumentHelper.createDocument();
			Element root = request.addElement("CmEmailAndSmsSenderOTS");
			root.addElement("emailOrSMS").addText("EMAIL");
			root.addElement("emailId").addText(emailAddress);
			root.addElement("subject").addText("POWERCO NOTIFICATION");
			root.addElement("content").addText(messageContent.toString());
			BusinessServiceDispatcher.execute(request);
		}

		// A customer contact is logged with the SMS contact method whether or not any message was
		// sent.
		ccbUtils.createCustomerContact(account, "INST", "INSTAMT_CUNT",
				ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);

	}

	public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreementOld_DTO,
			ServicePoint servicePoint, String saType, CisDivision div, String amountStr) {
		logger.info("***---Start of serviceAgreementCreation Function ---***");
		CharacteristicType instChar = new CharacteristicType_Id("CM_NBEMI").getEntity();
		String noOfInstallment = ccbUtils.getCaseCharVal(instChar, toDoCase).trim();
		logger.info("number of installment>>>" + noOfInstallment);

		// This divide takes no explicit scale or rounding, unlike the two-argument divides used in
		// invoke.
		BigDecimal recurrAmt = new BigDecimal(amountStr).divide(new BigDecimal(noOfInstallment)).setScale(2);
		logger.info("***---recurrAmt Calculated ---***" + recurrAmt);
		ServiceAgreementCreatorData serviceAgreementCreatorData = ServiceAgreementCreatorData.Factory.newInstance();

		ServiceAgreement_DTO saDto = new ServiceAgreement_DTO();

		serviceAgreementCreatorData.setShouldCreateFieldActivity(Bool.FALSE);
		serviceAgreementCreatorData.setShouldOverrideSAStatus(Bool.TRUE);
		serviceAgreementCreatorData.setShouldExcludeCopySASP(Bool.FALSE);
		serviceAgreementCreatorData.setRecurringChargeAmount(new Money(recurrAmt));

		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saDto.setStartDate(getSystemDateTime().getDate());
		saDto.setAreEstimatesAllowed(Bool.TRUE);
		saDto.setAccountId(account.getId());
		saDto.setCurrencyId(new Currency_Id("INR"));
		saDto.setServiceAgreementTypeId(new ServiceAgreementType_Id(div, saType));
		saDto.setCustomerRead(CustomerReadLookup.constants.NO);

		ServiceAgreementCreator serviceAgreementCreator = ServiceAgreementCreator.Factory.newInstance();
		ServiceAgreement serviceAgreement = serviceAgreementCreator.addServiceAgreement(saDto,
				serviceAgreementCreatorData);
		return serviceAgreement;

	}

	// This method will create Transfer Adjustment on old SA and move amount to new
	// SA

	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee,
			ServiceAgreement tradjSA) {
		// Zero amounts are allowed. If any step throws, the message is logged and the method still
		// returns whatever adjustment frozenAdj holds.
		logger.info("***---Start of createTransferAdjustment Function ---***");
		// Transfer Adjustment

		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		try {

			frozenAdj.setServiceAgreement(adjSA);
			frozenAdj.setAdjustmentType(new AdjustmentType_Id(adjType).getEntity());
			frozenAdj.setAdjustmentAmount(new Money(adjFee));
			frozenAdj.setAdjustmentDate(getSystemDateTime().getDate());
			frozenAdj.setAllowZeroAmount(Bool.TRUE);
			frozenAdj.setTransferServiceAgreement(tradjSA);
			adjSA.createFrozenAdjustment(frozenAdj);
		} catch (Exception e) {
			logger.info("***---Into Exception ---***" + e.getMessage());
		}

		return frozenAdj.getAdjustment();

	}

	// Create PayArrangement

	public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal installmentAmount,
			String noOfInst, Account_Id accountId, String cisDivison) {

		// The SA type is the first two characters of the account's division plus "-PA", so a
		// division id shorter than two characters throws here. The request carries the total in
		// currentAmount and arrearsAmount and the rounded per-installment amount in
		// recurringChargeAmount. The new agreement is loaded from the paSaId in the response. The
		// cisDivison argument is not read.
		String div = accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();
		Document reqPasa = DocumentHelper.createDocument();
		Document resPasa = DocumentHelper.createDocument();
		Element rootPA = reqPasa.addElement("CM-CreatePaymentArrangement");
		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
		rootPA.addElement("saType")
				.addText(new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(), div + "-PA").getSaType()
						.trim());
		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		rootPA.addElement("recurringChargeAmount")
				.addText(installmentAmount.divide(new BigDecimal(noOfInst.trim()), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());
		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		childPA.addElement("currentAmount").addText(installmentAmount.toString());
		Element saDetail = childPA.addElement("saArrears");
		saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());
		logger.info("Request XML from Pasa >>>>>>>>>>>" + reqPasa.asXML());
		resPasa = BusinessServiceDispatcher.execute(reqPasa);
		logger.info("Response XML from Pasa >>>>>>>>>>> " + resPasa.asXML());
		logger.info("***---New Sa Id ---***" + resPasa.getRootElement().valueOf("paSaId").trim());
		return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();

	}

	/**
	 * Of the person's phones of type MOB, sorted by sequence from high to low, the first row is
	 * the one with the highest sequence. If there is none, an empty string comes back.
	 */
	private String getUserPhoneNumber() {
		String usrPhNr = "";
		PersonPhones personPhones = person.getId().getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		ListFilter<PersonPhone> personPhone = personPhones
				.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();
		if (notNull(personPhone.firstRow())) {
			usrPhNr = phone.getPhone().trim();
		}
		return usrPhNr;
	}

	// Generates an off-cycle bill for the given adjustments
	private String generateOffCycleBillL(Account_Id accountId, List<Adjustment_Id> adjIds) {

		// Adds a PENDING off-cycle bill generator business object for the account, with today as
		// cutoff, accounting and bill date and estimates turned off.
		Document offCycleBillDocReq = DocumentHelper.createDocument();

		Document offCycleBillDocRes = DocumentHelper.createDocument();

		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");

		reqRoot.addElement("accountId").addText(accountId.getIdValue());

		reqRoot.addElement("boStatus").addText("PENDING");

		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());

		Element saInfo = reqRoot.addElement("adjustmentInfo");

		// Each adjustment id becomes its own adjustmentList entry; an empty list sends an
		// adjustmentInfo element with no entries.
		for (Adjustment_Id adjId : adjIds) {
			logger.info("adjustmentId " + adjId.getIdValue());
			Element saList = saInfo.addElement("adjustmentList");
			saList.addElement("adjustmentId").addText(adjId.getIdValue());

		}

		Element generateInfo = reqRoot.addElement("generateInfo");

		generateInfo.addElement("cutoffDate").addText(getSystemDateTime().getDate().toString());

		generateInfo.addElement("accountingDate").addText(getSystemDateTime().getDate().toString());

		generateInfo.addElement("allowEstimate").addText(Bool.FALSE.toString());

		generateInfo.addElement("billingOption").addText(Bool.TRUE.toString());

		generateInfo.addElement("billDate").addText(getSystemDateTime().getDate().toString());

		logger.info(offCycleBillDocReq.asXML().toString());

		offCycleBillDocRes = BusinessObjectDispatcher.add(offCycleBillDocReq);

		Element updaterequestRoot = offCycleBillDocRes.getRootElement();

		// The id of the generator is read back from the add response, which invoke then hands to
		// completeOffCycleBill.
		String offCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		return offCycleGeneratorId;

	}

	private List<Adjustment_Id> getAdjID(Account_Id accountId) {

		List<Adjustment_Id> adjustment_Id = new ArrayList<Adjustment_Id>();

		// Selects frozen AD financial transactions with a blank bill id on any agreement of the
		// account, created after the account's newest bill. DISTINCT removes the repeats caused by
		// the join with every bill. An account with no bills gets an empty list, because both the
		// join and the max subquery find no rows.
		PreparedStatement preparedStatement = createPreparedStatement(
				"select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId and  FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill \t\twhere BILL.ACCT_ID=:acctId) ");

		preparedStatement.bindId("acctId", accountId);

		List<SQLResultRow> adjList = preparedStatement.list();

		for (SQLResultRow row : adjList) {

			// Ids are trimmed before wrapping, because the column value may carry padding.
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));

			logger.info("adjustment_Id>>>> " + row.get("ADJ_ID").toString().trim());
		}
		logger.info("adjustment_Ids size " + adjustment_Id.size());
		return adjustment_Id;
	}

}
