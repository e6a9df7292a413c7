/*
 * Enrolls a to-do case's account in a six-installment payment arrangement when the case enters a
 * status. invoke drives the flow: it reads the remaining amount from a case characteristic and
 * asks a business service to create a payment-arrangement agreement from the account's utility
 * agreement. It then bills the frozen, unbilled adjustments through an off-cycle bill and records
 * the new agreement and installment figures on the case. Last, it sends an SMS and an email where
 * contact details exist and logs a customer contact. invoke needs setCase to have been called
 * first, and it fills the account, utilitySa and person fields that the helper methods read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessObject.BusinessObjectDispatcher;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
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
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.common.CommonUtils;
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

public class CmCreateInstallmentandPayArrangeInstallmentScheme2021AlgoComp_Impl
		extends CmCreateInstallmentandPayArrangeInstallmentScheme2021AlgoComp_Gen 
		implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmCreateInstallmentandPayArrangeInstallmentScheme2021AlgoComp_Impl.class);
	/**
	 * Set only by setCase and read throughout invoke, so it must be set before invoke runs.
	 */
	ToDoCase toDoCase;
	Account account;
    
	/**
	 * Replaced with a new instance at the start of each invoke.
	 */
	CCBUtils ccbUtils = null;

	ServiceAgreement utilitySa = null;
	/**
	 * SQL condition passed to ccbUtils.getSAId to pick the utility agreement, restricting
	 * CSA.SA_STATUS_FLG to the five listed codes.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	
	
	Person person = null;
	
	/**
	 * Filled from the utility agreement's PUROFSUP characteristic during invoke; here it is only
	 * logged.
	 */
	String purposeOfSupply = "";
	
	/**
	 * No next status, transition condition or auto-transition flag is proposed; all three getters
	 * return null.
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
	public void setCase(ToDoCase theCase) {
		toDoCase = theCase;
	}

	/**
	 * The original status is ignored; nothing in this class depends on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus caseStatus) {
		
	}

	@Override
	public void invoke() {
		String saType="";
		ccbUtils = new CCBUtils();
		logger.info("***---Start of Invoke Function installment scheme 2021---***");
		account = toDoCase.getAccountId().getEntity();
		logger.info("***---account Fetched ---***" + account.getId().getIdValue());
		// getSAId returns the utility agreement id as text, and the next line loads the entity
		// from it.
		String utilitySaStr=ccbUtils.getSAId(account, sqQueryCon);
		logger.info("***---Utility Sa Id ---***" + utilitySaStr);
		utilitySa = (new ServiceAgreement_Id(utilitySaStr)).getEntity();
		person =toDoCase.getPersonId().getEntity();
		logger.info("***---person Fetched ---***" + person.getId().getIdValue());
		// Trimmed so that a whitespace-only address counts as blank and skips the email step
		// below.
		String emailAddress = CommonUtils.CheckNull(person.getId().getEntity().getEmailAddress()).trim();
		logger.info("***---emailAddress Fetched ---***" + emailAddress);
		// Empty when the person has no mobile phone, which skips the SMS step below.
		String usrPhNr = getUserPhoneNumber().trim();
		logger.info("***---usrPhNr Fetched ---***" + usrPhNr.trim());
		StringBuilder messageContent= new StringBuilder();
		Iterator<ServiceAgreementServicePoint> spItr = utilitySa.getServicePoints().iterator();
		ServicePoint sp = null;
		if (spItr.hasNext()) {
			sp = spItr.next().getServicePoint();
		}
		logger.info("***---Service Point Fetched ---***" + (sp == null ? null : sp.getId().getIdValue()));
		String divStr =account.getDivisionId().getIdValue();
		logger.info("***---Division Id Fetched ---***"+ divStr);
		if("DVVNL".equalsIgnoreCase(divStr)) {
			saType = "DV-PA";
		}
		else if("PVVNL".equalsIgnoreCase(divStr)) {
			saType = "PV-PA";
		}
		else if("MVVNL".equalsIgnoreCase(divStr)) {
			saType = "MV-PA";
		}
		else if("PUVNL".equalsIgnoreCase(divStr)) {
			saType = "PU-PA";
		}
		logger.info("***---Sa Type Fetched ---***"+ saType);
		// CM_REMAM holds the amount as text. It is parsed by noOfInstallment and by BigDecimal
		// below, so it must be numeric.
		String amount= ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_REMAM").getEntity(),
				toDoCase);
		ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_UTAMT").getEntity(),
				toDoCase);
		logger.info("***---Amount Fetched ---***"+ amount);
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa, new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info("Purpose of supply : " + purposeOfSupply);
		// Six for a positive amount; zero, with an error added, otherwise.
		int noOfInstallment= noOfInstallment(amount);
		logger.info("***---noOfInstallment Fetched ---***"+noOfInstallment);
		/* Start: Creation of Payment Arrangement SA	*/
		ServiceAgreement newSa= createPaymentArrangement(utilitySa,new BigDecimal(amount),Integer.toString(noOfInstallment),
				account.getId(),account.getDivisionId().getIdValue());

		// The division rounds half up to two decimals. For example, 1000 / 6 gives 166.67, and
		// 1000.50 / 6 gives 166.75.
		messageContent.append("You are succesfully registered in Aasaan Kisht Yojna " + " your monthly installment is Rs " + new BigDecimal(amount).divide(new BigDecimal(Integer.toString(noOfInstallment)), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString() +" " +"for " +noOfInstallment +  " months. Please ensure timely payment.");
		
		// The created agreement's status is set to active through its DTO after creation.
		ServiceAgreement_DTO saDto = newSa.getDTO();
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newSa.setDTO(saDto);

		// getAdjID runs first to gather frozen adjustments billed nowhere since the last bill. The
		// generator built over them is then completed by id.
		String OffCycleGeneratorId = generateOffCycleBillL(account.getId(),getAdjID(account.getId()));
		ccbUtils.completeOffCycleBill(toDoCase,OffCycleGeneratorId);
        
		// Stores the new payment-arrangement agreement id on the case as CM_PASA with sequence 1.
		ccbUtils.addCaseChars(toDoCase,"CM_PASA",newSa.getId().getIdValue(),BigInteger.ONE,"FKV");

		// Stores the installment count on the case as CM_EMINB.
		ccbUtils.addCaseChars(toDoCase,"CM_EMINB",String.valueOf(noOfInstallment),BigInteger.ONE, "ADV");
	
		// Uses the same rounding as the message text. For example, 500 / 6 = 83.333… is stored as
		// "83.33" in CM_EMIAM.
		String rAmt = new BigDecimal(amount).divide(new BigDecimal(String.valueOf(noOfInstallment)), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString();
		ccbUtils.addCaseChars(toDoCase,"CM_EMIAM",rAmt,BigInteger.ONE, "ADV");
		
		/*End : Creation PaymentArrangement SA	End */	
		
		/* Start: Sending SMS ENotification*/
		if (StringUtilities.notEmptyOrBlank(usrPhNr)) {

			// The mobile number is sent with the fixed "91" text placed before it.
			logger.info("***---Sending SMS ---***");
			// The root element names the sender service, and emailOrSMS selects its channel.
			Document req = DocumentHelper.createDocument();
			Element phoneNoAndSMSTextNotify = req.addElement("CmEmailAndSmsSenderOTS");
			phoneNoAndSMSTextNotify.addElement("emailOrSMS").addText("SMS");
			phoneNoAndSMSTextNotify.addElement("phone").addText("91" + usrPhNr.trim());
			phoneNoAndSMSTextNotify.addElement("subject").addText("UPPCL ALERT");
			phoneNoAndSMSTextNotify.addElement("content").addText(messageContent.toString());
			BusinessServiceDispatcher.execute(req);
		
			logger.info("SMS Service Invoked ");
		}
		/*	End: Sending SMS ENotification */	
		
		/*	Start: Sending EMAIL ENotification */
		if (StringUtilities.notEmptyOrBlank(emailAddress))
		{
			// Uses the same sender service as the SMS, with channel EMAIL and the address in
			// emailId instead of a phone.
			logger.info("***---Sending Email  ---***");
			Document emailReq = DocumentHelper.createDocument();
			Element emailNotify = emailReq.addElement("CmEmailAndSmsSenderOTS");
			emailNotify.addElement("emailOrSMS").addText("EMAIL");
			emailNotify.addElement("emailId").addText(emailAddress);
			emailNotify.addElement("subject").addText("UPPCL NOTIFICATION");
			emailNotify.addElement("content").addText(messageContent.toString());
			BusinessServiceDispatcher.execute(emailReq);
			
		}
		/* End: Sending EMAIL ENotification*/
		
		/*Start: Create Customer Contact */
        ccbUtils.createCustomerContact(account,"INST","INSTAMT_CUNT",ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);
        
        /*End: Create Customer Contact */
	}

	/**
	 * Double.parseDouble throws for non-numeric text or null, so a bad characteristic value fails
	 * here. For example, "2500" yields 6, while "0" or "-10" yields 0 after addError.
	 */
	private int noOfInstallment(String amount) {
		logger.info("***---Start of noOfInstallment Function ---***");
		int noOfInstall=0;
		Double amt =Double.parseDouble(amount);

		if(amt>0.0) {
			noOfInstall=6;
		}
		else
		{
			addError(MessageRepository.invalidArrearAdjAmt(amount));
		}
		logger.info("***---End of noOfInstallment Function  ---***"+noOfInstall);
		return noOfInstall;
	}

	/**
	 * Builds an active agreement of the given type and division on the account held in the account
	 * field, starting on the system date in INR. The recurring charge is the amount split over the
	 * installment count.
	 */
	@Override
	public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreementOld_DTO, ServicePoint servicePoint, String saType,
			CisDivision div, String amount)
	{
		logger.info("***---Start of serviceAgreementCreation Function ---***");
		int noOfInstallment= noOfInstallment(amount);
		// Divides at the amount's own scale and then sets the scale to two. For example, 600 over
		// 6 installments gives 100.00.
		BigDecimal recurrAmt = new BigDecimal(amount).divide(new BigDecimal(noOfInstallment)).setScale(2);
		logger.info("***---recurrAmt Calculated ---***"+ recurrAmt);
		ServiceAgreementCreatorData serviceAgreementCreatorData = ServiceAgreementCreatorData.Factory.newInstance();
		
		ServiceAgreement_DTO saDto= new ServiceAgreement_DTO();
		// Creates no field activity, lets the status set on the DTO stand, and keeps copying of
		// the agreement's service points.
		serviceAgreementCreatorData.setShouldCreateFieldActivity(Bool.FALSE);
		serviceAgreementCreatorData.setShouldOverrideSAStatus(Bool.TRUE);
		serviceAgreementCreatorData.setShouldExcludeCopySASP(Bool.FALSE);
		serviceAgreementCreatorData.setRecurringChargeAmount(new Money(recurrAmt));
		
		//Service Agreement
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		saDto.setStartDate(getSystemDateTime().getDate());
		saDto.setAreEstimatesAllowed(Bool.TRUE);
		saDto.setAccountId(account.getId());
		saDto.setCurrencyId(new Currency_Id( "INR"));
		saDto.setServiceAgreementTypeId(new ServiceAgreementType_Id(div, saType));
		saDto.setCustomerRead(CustomerReadLookup.constants.NO);

		ServiceAgreementCreator serviceAgreementCreator = ServiceAgreementCreator.Factory.newInstance();
		ServiceAgreement serviceAgreement = serviceAgreementCreator.addServiceAgreement(saDto, serviceAgreementCreatorData);
		
		return serviceAgreement;
	}
	
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType, String adjFee, ServiceAgreement tradjSA) {
		logger.info("***---Start of createTransferAdjustment Function ---***");

		/* Create Frozen Adjustment */
		CreateFrozenAdjustmentData frozenAdj = CreateFrozenAdjustmentData.Factory.newInstance();
		try
		{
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

	/**
	 * installmentAmount is the total to be arranged, not one installment. The recurring charge is
	 * derived from it, and the new agreement is loaded from the paSaId in the service response.
	 */
	@Override
	public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal installmentAmount, String noOfInst, Account_Id accountId, String cisDivison) {
		
		// Takes the first two characters of the division code. For example, "DVVNL" gives "DV" and
		// the type "DV-PA". A code shorter than two characters throws here.
		String div=accountId.getEntity().getDivisionId().getIdValue().subSequence(0,2).toString();
		//Create the request document
		Document reqPasa = DocumentHelper.createDocument();

		Document resPasa = DocumentHelper.createDocument();
		//Create the root node
		Element rootPA = reqPasa.addElement("CM-CreatePaymentArrangement");
		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
		// The agreement type id is built from the account's division and the prefix, and only its
		// type code is sent.
		rootPA.addElement("saType").addText(new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(), div + "-PA").getSaType().trim());
		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		// Rounds half up to two decimals. For example, 1200.50 / 6 = 200.0833… is sent as 200.08.
		rootPA.addElement("recurringChargeAmount").addText(installmentAmount.divide(new BigDecimal(noOfInst.trim()), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());
		rootPA.addElement("create").addText(Bool.TRUE.toString());
		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		// The whole amount goes in both as the current amount and as the arrears of the utility
		// agreement. checkedForPA marks that agreement for inclusion in the arrangement.
		childPA.addElement("currentAmount").addText(installmentAmount.toString());

		Element saDetail = childPA.addElement("saArrears");
		saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());
		logger.info("Request XML from Pasa >>>>>>>>>>>" + reqPasa.asXML());
		resPasa = BusinessServiceDispatcher.execute(reqPasa);
		logger.info("Response XML from Pasa >>>>>>>>>>> " + resPasa.asXML());
		logger.info("***---New Sa Id ---***"+ resPasa.getRootElement().valueOf("paSaId").trim());
		return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();
	}
	
	/**
	 * Filters the person's phones to type MOB, ordered by sequence descending, so the first row is
	 * the mobile with the highest sequence. Returns an empty string when there is none.
	 */
	private String getUserPhoneNumber() {
		String usrPhNr = "";
		PersonPhones personPhones = person.getId().getEntity().getPhones();
		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		ListFilter<PersonPhone> personPhone = personPhones
				.createFilter("where this.phoneType=:phoneTypes order by this.id.sequence desc");
		// bindEntity takes a SimpleKeyedBusinessEntity, hence the cast of the phone type entity.
		personPhone.bindEntity("phoneTypes", (SimpleKeyedBusinessEntity) phoneType_Id.getEntity());

		PersonPhone phone = personPhone.firstRow();
		if (notNull(personPhone.firstRow())) {
			usrPhNr = phone.getPhone().trim();
		}

		return usrPhNr;
	}

	
	/**
	 * Adds a PENDING off-cycle bill generator business object with one adjustmentList entry per
	 * adjustment id. An empty list yields an empty adjustmentInfo. Cutoff, accounting and bill
	 * dates are all the system date, estimates are off, and the id read from the add response is
	 * returned.
	 */
	private String generateOffCycleBillL(Account_Id accountId, List<Adjustment_Id> adjIds) {

		//Create the request document
		Document offCycleBillDocReq = DocumentHelper.createDocument();

		Document offCycleBillDocRes = DocumentHelper.createDocument();
		//Create the root node
		Element reqRoot = offCycleBillDocReq.addElement("C1-OffCycleBillGenerator");

		reqRoot.addElement("bo").addText("C1-OffCycleBillGenerator");
		reqRoot.addElement("accountId").addText(accountId.getIdValue());
		reqRoot.addElement("boStatus").addText("PENDING");
		reqRoot.addElement("statusDateTime").addText(getSystemDateTime().toString());
		Element saInfo = reqRoot.addElement("adjustmentInfo");
		for(Adjustment_Id adjId :adjIds) {

			logger.info("adjustmentId "+adjId.getIdValue());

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
		String OffCycleGeneratorId = updaterequestRoot.elementText("offCycleBillGeneratorId");

		return OffCycleGeneratorId;
	}	

	/**
	 * Returns the matching adjustment ids, each once because of the distinct.
	 */
	private List<Adjustment_Id> getAdjID(Account_Id accountId) {

		List<Adjustment_Id> adjustment_Id = new ArrayList<>();
		/*
		 * Fetching the frozen, not yet billed adjustments created after the account's latest bill
		 */
		PreparedStatement preparedStatement = createPreparedStatement(
				"select distinct ADJ.ADJ_ID from ci_bill bl,  ci_sa sa, ci_ft ft, ci_adj adj where bl.ACCT_ID=sa.acct_id and sa.acct_id=:acctId and  "
						+ "FT.FT_TYPE_FLG='AD' and FT.FREEZE_SW='Y' and trim(FT.bill_id) IS NULL and FT.SA_ID = SA.SA_ID  and ADJ.ADJ_ID = FT.SIBLING_ID and FT.CRE_DTTM> (select max(BILL.CRE_DTTM) from ci_bill bill " 
						+  "\t\twhere BILL.ACCT_ID=:acctId) ");
		// Binds the same account id for both :acctId uses. Because the query joins ci_bill and
		// compares against the latest bill time, an account with no bill gives an empty list.
		preparedStatement.bindId("acctId", accountId);

		List<SQLResultRow> adjList = preparedStatement.list();

		for (SQLResultRow row : adjList) {
			// Ids are trimmed before being wrapped, so padded column values do not leak into the
			// ids.
			adjustment_Id.add(new Adjustment_Id(row.get("ADJ_ID").toString().trim()));
			logger.info("adjustment_Id>>>> "+row.get("ADJ_ID").toString().trim());
		}

		logger.info("adjustment_Ids size "+adjustment_Id.size());


		return adjustment_Id;
	}
	
}
