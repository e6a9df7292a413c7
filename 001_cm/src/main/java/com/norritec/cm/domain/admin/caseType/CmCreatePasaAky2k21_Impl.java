/*
 * For a to-do case, reads the remaining amount from the case's CM_REMAM characteristic and asks
 * the CM-CreatePaymentArrangement business service to create a payment arrangement service
 * agreement. The arrangement is built against the account's service agreement that matches the
 * status filter in sqQueryCon. The new agreement is set active and its id is stored on the case as
 * the CM_PASA characteristic. The monthly amount is then sent by SMS and/or email through
 * CmEmailAndSmsSenderOTS, and a customer contact is logged. setCase must run before invoke, and
 * invoke fills the account, person and utilitySa fields that the helper methods read.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.ListFilter;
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

public class CmCreatePasaAky2k21_Impl extends CmCreatePasaAky2k21_Gen implements EnterStatusAlgorithmSpot {
	public static Logger logger = LoggerFactory.getLogger(CmCreatePasaAky2k21_Impl.class);
	/**
	 * Set only by setCase; invoke dereferences it at once, so a call to invoke without a prior
	 * setCase fails with a NullPointerException.
	 */
	ToDoCase toDoCase;
	Account account;
	/**
	 * Replaced with a new instance at the start of every invoke.
	 */
	CCBUtils ccbUtils = null;
	ServiceAgreement utilitySa = null;
	/**
	 * Extra SQL condition handed to CCBUtils.getSAId so that only agreements whose status flag is
	 * one of the five listed values are considered.
	 */
	private String sqQueryCon = " and CSA.SA_STATUS_FLG in ('10' ,'20', '30', '40', '50') ";
	Person person = null;
	/**
	 * Filled in invoke from the PUROFSUP characteristic of the utility agreement.
	 */
	String purposeOfSupply = "";

	/**
	 * This method and the next two return null, so this algorithm supplies no next status,
	 * transition condition or auto-transition flag.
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

	/**
	 * Stores the case that invoke will process.
	 */
	@Override
	public void setCase(ToDoCase paramToDoCase) {
		this.toDoCase = paramToDoCase;
		
	}
	/**
	 * Ignores the original status; invoke does not depend on it.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {
		
	}
	@Override
	public void invoke() {
		String divStr="";
		String saType ="";
		ServiceAgreement newSa = null;
		ccbUtils = new CCBUtils();
		logger.info("***---Start of Invoke Function installment scheme 2021---***");
		// Assumes the case carries an account and a person; a missing one ends invoke with a
		// NullPointerException before anything is created.
		account = toDoCase.getAccountId().getEntity();
		logger.info("***---account Fetched ---***"+account.getId().getIdValue());
		// Picks one agreement id of the account, limited by sqQueryCon, and loads it as the
		// agreement the arrangement is built against.
		String utilitySaStr = ccbUtils.getSAId(account,sqQueryCon);
		logger.info("***---Utility Sa Id ---***"+utilitySaStr);
		utilitySa = new ServiceAgreement_Id(utilitySaStr).getEntity();

		person = toDoCase.getPersonId().getEntity();
		logger.info("***---person Fetched ---***"+person.getId().getIdValue());
		/*Get the Email Id from person and mobile number*/
		String emailAddress = CommonUtils.CheckNull(person.getId().getEntity().getEmailAddress()).trim();
		logger.info("***---emailAddress Fetched ---***"+emailAddress);
		String usrPhNr = getUserPhoneNumber().trim();
		logger.info("***---usrPhNr Fetched ---***"+usrPhNr.trim());

		StringBuilder messageContent = new StringBuilder();				
	
		// Only the first service point is read, and only for logging; it stays null when the
		// agreement has none.
		Iterator<ServiceAgreementServicePoint> spItr = utilitySa.getServicePoints().iterator();
		ServicePoint sp = null;
		if (spItr.hasNext()) {				
			sp =spItr.next().getServicePoint();			
		}

		logger.info("***---Service Point Fetched ---***"+(sp == null ? null : sp.getId().getIdValue()));
		 // Four division codes map to a type of the form XX-PA, and any other code leaves it
		 // empty; createPaymentArrangement builds its own type from the first two characters of
		 // the division.
		 divStr = account.getDivisionId().getIdValue();
		logger.info("***---Division Id Fetched ---***"+divStr);
		if("DVVNL".equalsIgnoreCase(divStr)) {
			 saType = "DV-PA";
		}else if("PVVNL".equalsIgnoreCase(divStr)) {
			 saType = "PV-PA";
		}else if("MVVNL".equalsIgnoreCase(divStr)) {
			 saType = "MV-PA";
		}else if("PUVNL".equalsIgnoreCase(divStr)) {
			 saType = "PU-PA";
		}
		logger.info("***---Sa Type Fetched ---***"+saType);
		// The amount stays a string: noOfInstallment parses it as a double, and the BigDecimal
		// constructors below parse it again, so a non-numeric value fails there.
		String amount = ccbUtils.getCaseCharVal(new CharacteristicType_Id("CM_REMAM").getEntity(), toDoCase);
		logger.info("***---Amount Fetched ---***"+amount);
		purposeOfSupply = ccbUtils.getServiceAgreementCharacteristicValue(utilitySa, new CharacteristicType_Id("PUROFSUP").getEntity());
		logger.info("Purpose of supply : "+purposeOfSupply);
		int noOfInstallment = noOfInstallment(amount);
		logger.info("***---noOfInstallment Fetched ---***"+noOfInstallment);
		// The whole remaining amount goes in as installmentAmount; createPaymentArrangement
		// divides it by the count to get the recurring charge.
		newSa = createPaymentArrangement(utilitySa, new BigDecimal(amount), Integer.toString(noOfInstallment),account.getId(), account.getDivisionId().getIdValue());
		messageContent.append("You are succesfully registered in Aasaan Kisht Yojna "+" your monthly installment is Rs ");
		// Same rounding as the arrangement request, e.g. amount 1000 over 6 installments gives
		// 166.666…, rounded half up to 166.67.
		messageContent.append(new BigDecimal(amount).divide(new BigDecimal(Integer.toString(noOfInstallment)), 2, BigDecimal.ROUND_HALF_UP).setScale(2).toString()).append(" ");
		messageContent.append("for ").append(noOfInstallment).append(" months. Please ensure timely payment.");
				
		// The returned agreement is switched to ACTIVE by writing back a modified DTO.
		ServiceAgreement_DTO saDto = newSa.getDTO();
		saDto.setStatus(ServiceAgreementStatusLookup.constants.ACTIVE);
		newSa.setDTO(saDto);		
		// Links the new agreement to the case through the CM_PASA characteristic.
		ccbUtils.addCaseChars(toDoCase, "CM_PASA",newSa.getId().getIdValue() , BigInteger.ONE, "FKV");
		new BigDecimal(amount).divide(new BigDecimal(String.valueOf(noOfInstallment))).setScale(2).toString();
		// SMS goes out only for a non-blank mobile number, which is prefixed with the literal
		// "91".
		if(StringUtilities.notEmptyOrBlank(usrPhNr)) {
		logger.info("***---Sending SMS ---***");			
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("CmEmailAndSmsSenderOTS");
		root.addElement("emailOrSMS").addText("SMS");
		root.addElement("phone").addText("91"+usrPhNr.trim());
		root.addElement("subject").addText("POWERCO ALERT");
		root.addElement("content").addText(messageContent.toString());
		BusinessServiceDispatcher.execute(request);
		logger.info("SMS Service Invoked ");
		}
		// Checked on its own, so a person with both a phone and an email gets both messages, and
		// one with neither gets none.
		if(StringUtilities.notEmptyOrBlank(emailAddress)) {
			logger.info("***---Sending Email  ---***");
		   Document request = DocumentHelper.createDocument();
		   Element root = request.addElement("CmEmailAndSmsSenderOTS");
		   root.addElement("emailOrSMS").addText("EMAIL");
		   root.addElement("emailId").addText(emailAddress);
		   root.addElement("subject").addText("POWERCO NOTIFICATION");
		   root.addElement("content").addText(messageContent.toString());
		   BusinessServiceDispatcher.execute(request);
		}
		// The customer contact is recorded whether or not any message was sent.
		ccbUtils.createCustomerContact(account, "INST", "INSTAMT_CUNT", ContactMethodLookup.constants.SHORT_MESSAGE_SERVICE);
		
	}
	/**
	 * Returns 6 for any positive amount. For zero or a negative amount it records an error through
	 * addError and returns 0. Double.parseDouble throws on a null or non-numeric string.
	 */
	private int noOfInstallment(String amountStr) {
		logger.info("***---Start of noOfInstallment Function ---***");

		int noOfInstall = 0;
		Double amount = Double.parseDouble(amountStr);
		if(amount>0) {
			noOfInstall = 6;
		}else {
			this.addError(MessageRepository.invalidArrearAdjAmt(amountStr));
		}
		logger.info("***---End of noOfInstallment Function  ---***"+noOfInstall);

		return noOfInstall;
	}
	/**
	 * Builds an active agreement of the given type and division for the account field set by
	 * invoke. The start date is today and the currency is fixed to INR. The recurring charge is
	 * the amount divided by the installment count at scale 2, e.g. 600 over 6 gives 100.00. Status
	 * override is turned on so that the ACTIVE status in the DTO is applied.
	 */
	@Override
	public ServiceAgreement serviceAgreementCreation(ServiceAgreement_DTO serviceAgreementOld_DTO,
			ServicePoint servicePoint, String saType, CisDivision div, String amountStr) {
		logger.info("***---Start of serviceAgreementCreation Function ---***");

		int noOfInstallment = noOfInstallment(amountStr);
		BigDecimal recurrAmt = new BigDecimal(amountStr).divide(new BigDecimal(noOfInstallment)).setScale(2);
		logger.info("***---recurrAmt Calculated ---***"+recurrAmt);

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
	/**
	 * Creates a frozen adjustment of type adjType for adjFee on adjSA, with tradjSA as the
	 * transfer agreement and a zero amount allowed. Any exception is only logged, and the method
	 * then returns whatever adjustment the data object holds.
	 */
	private Adjustment createTransferAdjustment(ServiceAgreement adjSA, String adjType,String adjFee,ServiceAgreement tradjSA) {
		logger.info("***---Start of createTransferAdjustment Function ---***");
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
        	logger.info("***---Into Exception ---***"+(e.getMessage()));
        }
        return frozenAdj.getAdjustment();
	}
	/**
	 * Sends a request for one agreement, whose id is used both as the collection entry and as its
	 * arrears line, with the full amount as both current and arrears amount. For an amount of 1000
	 * and "6", the request carries recurringChargeAmount 166.67 and installment 6. The result is
	 * the agreement named by paSaId in the response.
	 */
	@Override
	public ServiceAgreement createPaymentArrangement(ServiceAgreement serviceAgreement, BigDecimal installmentAmount, String noOfInst, Account_Id accountId,String cisDivison) {

		// Two-character division prefix; a division id shorter than two characters throws here.
		String div = accountId.getEntity().getDivisionId().getIdValue().subSequence(0, 2).toString();
		Document reqPasa = DocumentHelper.createDocument();
		Document resPasa = DocumentHelper.createDocument();

		Element rootPA = reqPasa.addElement("CM-CreatePaymentArrangement");
		rootPA.addElement("accountId").addText(accountId.getIdValue());
		rootPA.addElement("cisDivision").addText(accountId.getEntity().getDivisionId().getIdValue());
		// The type code is the prefix plus "-PA", e.g. "DV-PA", keyed by the account's own
		// division.
		rootPA.addElement("saType").addText(new ServiceAgreementType_Id(accountId.getEntity().getDivisionId(), div +"-PA").getSaType().trim());
		rootPA.addElement("currency").addText(accountId.getEntity().getCurrency().getId().getIdValue());
		rootPA.addElement("recurringChargeAmount").addText((installmentAmount.divide(new BigDecimal(noOfInst.trim()), 2, BigDecimal.ROUND_HALF_UP).setScale(2)).toString());
		rootPA.addElement("installment").addText(noOfInst.trim());			
		rootPA.addElement("create").addText(Bool.TRUE.toString());
		Element childPA = rootPA.addElement("PASACollection");
		childPA.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		childPA.addElement("currentAmount").addText(installmentAmount.toString());	
		Element saDetail = childPA.addElement("saArrears");
		saDetail.addElement("saId").addText(serviceAgreement.getId().getIdValue());
		saDetail.addElement("arrearsAmount").addText(installmentAmount.toString());
		saDetail.addElement("checkedForPA").addText(Bool.TRUE.toString());
		logger.info("Request XML from Pasa >>>>>>>>>>>"+reqPasa.asXML());
		// Runs synchronously; a failure inside the service surfaces here, before any case
		// characteristic or message is written.
		resPasa = BusinessServiceDispatcher.execute(reqPasa);
		logger.info("Response XML from Pasa >>>>>>>>>>> "+resPasa.asXML());
		logger.info("***---New Sa Id ---***"+resPasa.getRootElement().valueOf("paSaId").trim());
		// The trimmed paSaId of the response root becomes the returned entity.
		return new ServiceAgreement_Id(resPasa.getRootElement().valueOf("paSaId").trim()).getEntity();
		
	}
	/**
	 * Used to get the User Phone Number
	 */
	private String getUserPhoneNumber() {
		String usrPhNr = "";

		PersonPhones personPhones = person.getId().getEntity().getPhones();

		PhoneType_Id phoneType_Id = new PhoneType_Id("MOB");
		// Sorting by sequence in descending order puts the MOB-type phone with the highest
		// sequence first. With no such phone the method returns the empty string, which makes
		// invoke skip the SMS.
		ListFilter<PersonPhone> personPhone = personPhones.createFilter(
				"where this.phoneType=:phoneTypes order by this.id.sequence desc");
		personPhone.bindEntity("phoneTypes", phoneType_Id.getEntity());
		PersonPhone phone = personPhone.firstRow();
		if (notNull(personPhone.firstRow())) {
			usrPhNr = phone.getPhone().trim();

		}
		return usrPhNr;
	}
	

	
}
