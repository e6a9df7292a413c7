/*
 * Computes a whole-number fee for a to-do case and posts it as an adjustment on one of the service
 * agreements of the case's account, acting as an enter-status case algorithm. setCase stores the
 * case, and invoke then loads the account's service agreements into fields and reads the case's
 * TYPCON characteristic to choose a path. For a value other than PREPAID, the fee is a feature
 * configuration option whose key comes from a sanction-load band or from the service point
 * voltage. Otherwise the fee is the CMPREMTR option for the meter phase. Each amount is sent
 * through the C1-CreateAdjustmentWithAppr business service, and the helpers share state through
 * instance fields filled during invoke.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.AccountCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointCharacteristic;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CmCostOfMeterCalculation_Impl extends CmCostOfMeterCalculation_Gen
implements EnterStatusAlgorithmSpot {

	/**
	 * Private global variable for trace
	 */
	private Logger logger = LoggerFactory
			.getLogger(CmCostOfMeterCalculation_Impl.class);
	
	/**
	 * Created at the start of invoke and used by every fee lookup, so it is null before invoke
	 * runs.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	/**
	 * Set by setCase, which must run before invoke because every query and characteristic read
	 * goes through this case.
	 */
	private ToDoCase todoCase;
		
	private ServiceAgreement serviceAgreement; 
	/**
	 * Service agreement that receives the adjustment, filled by getServiceAgreements.
	 */
	private ServiceAgreement ProcessSA;
	/**
	 * Source of the contract quantities that getSanctionLoad sums.
	 */
	private ServiceAgreement utilitySA;
	/**
	 * Overwritten on each getSanctionLoad call and read by the band checks in invoke.
	 */
	private Double sanctionLoad;
	private int processFee;
	private static final String PREPAID = "PREPAID";
	private static final String CHAR_TYPE_OF_CONN = "TYPCON";
	private static final String CHAR_TYPE_OF_PHASE = "1PH/3PH";
	private String typeOfConnection = null;
	
	 CCBUtils ccbUtils=null;

	/**
	 * The three status callbacks return null, so this algorithm supplies no next status, no
	 * transition condition and no auto-transition flag.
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
		this.todoCase = paramToDoCase;
	}

	/**
	 * The original status is ignored.
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus paramCaseStatus) {

	}

	@SuppressWarnings("unchecked")
	@Override
	public void invoke() {
		// Must run first, because it fills utilitySA and ProcessSA, which the fee branches and
		// getSanctionLoad read.
		getServiceAgreements();

		featureConfigValue=new CMFeatureConfigurationValue_Impl();
		ccbUtils = new CCBUtils();
		
		CharacteristicType_Id typeOfCon = new CharacteristicType_Id(
				CHAR_TYPE_OF_CONN);
		// Get the type of connection from the case characteristic
		typeOfConnection = ccbUtils.getCharactersticValue(typeOfCon,todoCase);

		// A null TYPCON value also falls to the else branch, so it is charged like PREPAID.
		if (notNull(typeOfConnection)
				&& !typeOfConnection.trim().equalsIgnoreCase(PREPAID)) {
			// The name from the inherited getProcessingFeeConfurationName chooses how the option
			// key is built, and every comparison ignores case.
			if (getProcessingFeeConfurationName().getId().getIdValue()
					.equalsIgnoreCase("NC-PROCS-FEE")) {

				String PF = null;
				// Computes and stores sanctionLoad; the zero check below calls it again and
				// recomputes the same value.
				getSanctionLoad();
				String cosumerType = getConsumerType();
				if (cosumerType.length() == 0)
					addError(MessageRepository.acRequiredFields("Consumer Type is not defined on Account"));
				if (getSanctionLoad() == 0)
					addError(MessageRepository.acRequiredFields("Sanction Load is not defined on Account"));
				// Bands are tested top down on the load built by getSanctionLoad. A BPL consumer
				// at 0.8 gets PFC1 and any other consumer at 0.8 gets PFC2, while 3.0 gets PFC3,
				// 2700 gets PFC5 and 2700.5 gets PFC6.
				if (sanctionLoad <= 1
						&& cosumerType.equals("BPL"))
					PF = "PFC1";
				else if (sanctionLoad <= 1)
					PF = "PFC2";
				else if (sanctionLoad > 1 && sanctionLoad <= 5)
					PF = "PFC3";
				else if (sanctionLoad > 5 && sanctionLoad <= 50)
					PF = "PFC4";
				else if (sanctionLoad > 50 && sanctionLoad <= 2700)
					PF = "PFC5";
				else if (sanctionLoad > 2700 && sanctionLoad <= 9000)
					PF = "PFC6";
				else if (sanctionLoad > 9000)
					PF = "PFC7";

				if (notNull(PF) && PF.length()==0)
					addError(MessageRepository.acRequiredFields("check Consumer Type and Supply type "));

				logger.info(" ProcessingFeeConfurationName"
						+ getProcessingFeeConfurationName().getId()
						.getIdValue());
				// The option value for the key is parsed as a whole number, and a null or
				// non-numeric value makes Integer.parseInt throw NumberFormatException.
				processFee = Integer
						.parseInt(featureConfigValue.getOptionValue(
								getProcessingFeeConfurationName().getId()
										.getIdValue().trim(), PF));
				logger.info(" processFee" + processFee);
				if (ProcessSA == null)
					addError(MessageRepository
							.serviceAgreementRequired("App Fee"));
				// A zero fee is not posted; instead an error asks for the adjustment to be created
				// by hand.
				if (processFee != 0)
					setAdjustment(ProcessSA, getAdjustmentType().getId()
							.getIdValue(), processFee);
				else
					addError(MessageRepository
							.acRequiredFields("Create Adjunstment Manually"));
			} else if (getProcessingFeeConfurationName()
					.getId()
					.getIdValue()
					.trim()
					.equalsIgnoreCase("CMMTRCST")) {
				logger.info(" ProcessingFeeConfurationName"
						+ getProcessingFeeConfurationName().getId()
								.getIdValue());
				String fieldValue = null;
				getSanctionLoad();
				// The key is the upper edge of the band. For example, 2 gives "2", 3 gives "5",
				// exactly 5 gives "25", 223 gives "223" and 4000 gives "4445". Loads above 4445,
				// and a load of 0, reach the final else and give "10M".
				if (sanctionLoad > 0 && sanctionLoad <= 2)
					fieldValue = "2";
				else if (sanctionLoad > 2 && sanctionLoad < 5)
					fieldValue = "5";
				else if (sanctionLoad >= 5 && sanctionLoad < 25)
					fieldValue = "25";
				else if (sanctionLoad >= 25 && sanctionLoad < 50)
					fieldValue = "50";
				else if (sanctionLoad >= 50
						&& sanctionLoad <= 223)
					fieldValue = "223";
				else if (sanctionLoad > 223
						&& sanctionLoad <= 1112)
					fieldValue = "1112";
				else if (sanctionLoad > 1112
						&& sanctionLoad <= 3334)
					fieldValue = "3334";
				else if (sanctionLoad > 3334
						&& sanctionLoad <= 4445)
					fieldValue = "4445";
				else
					fieldValue = "10M";

				processFee = Integer
						.parseInt(featureConfigValue.getOptionValue(
								getProcessingFeeConfurationName().getId()
										.getIdValue().trim(),
								fieldValue.trim()));
				logger.info(" processFee" + processFee);
				if (ProcessSA == null)
					addError(MessageRepository
							.serviceAgreementRequired("App Fee"));
				if (processFee != 0)
					setAdjustment(ProcessSA, getAdjustmentType().getId()
							.getIdValue(), processFee);
				else
					addError(MessageRepository
							.acRequiredFields("Create Adjunstment Manually"));
			} else {
				logger.info(" ProcessingFeeConfurationName"
						+ getProcessingFeeConfurationName().getId()
								.getIdValue());
				// In this branch the option key is the trimmed VOLTAGE characteristic of the first
				// service point on the case's premise.
				ServicePoint voltageSP = getServicePoint();
				if (voltageSP == null)
					addError(MessageRepository.acRequiredFields("Service Point not Found"));
				String voltageValue = getSPVoltageValue(voltageSP, "VOLTAGE");
				if (voltageValue == null)
					addError(MessageRepository.acRequiredFields("Voltage is not defined on Service Point"));
				processFee = Integer
						.parseInt(featureConfigValue.getOptionValue(
								getProcessingFeeConfurationName().getId()
										.getIdValue().trim(),
								voltageValue
										.trim()));
				logger.info(" processFee" + processFee);
				if (ProcessSA == null)
					addError(MessageRepository
							.serviceAgreementRequired("App Fee"));
				if (processFee != 0)
					setAdjustment(ProcessSA, getAdjustmentType().getId()
							.getIdValue(), processFee);
				else
					addError(MessageRepository
							.acRequiredFields("Create Adjunstment Manually"));
			}
		} else {
			// Prepaid path: the amount from costOfPrepaidMeter is posted with adjustment type
			// CMMTRCST even when it is 0, because this branch has no zero check.
			int costOfPrepaidMeter = costOfPrepaidMeter();

			if (ProcessSA == null)
				addError(MessageRepository
						.serviceAgreementRequired("App Fee"));
			setAdjustment(ProcessSA, "CMMTRCST", costOfPrepaidMeter);
		}
		
	}

	/**
	 * Returns the value of the last characteristic of type charTypeV on sp, or null if there is
	 * none. The lookup flags of that characteristic type, fetched once before the loop, decide
	 * whether the ad hoc value or the predefined value is read.
	 */
	private String getSPVoltageValue(ServicePoint sp, String charTypeV) {
		String charValue = null;
		CharacteristicTypeLookup charTypeLookup = (new CharacteristicType_Id(
				charTypeV).getEntity()).getCharacteristicType();
		Set<?> caseCharSet = sp.getCharacteristics().asSet();
		Iterator<?> spCaseIterator = caseCharSet.iterator();
		while (spCaseIterator.hasNext()) {
			ServicePointCharacteristic servicePointCharacteristic = (ServicePointCharacteristic) spCaseIterator
					.next();

			if (servicePointCharacteristic.fetchIdCharacteristicType().getId()
					.getIdValue().trim().equalsIgnoreCase(charTypeV)) {
				if (charTypeLookup.isAdhocValue()
						&& charTypeLookup.isValidLookupValue()) {
					charValue = servicePointCharacteristic
							.getAdhocCharacteristicValue();
				}
				if (charTypeLookup.isPredefinedValue()
						&& charTypeLookup.isValidLookupValue()) {
					charValue = servicePointCharacteristic
							.getCharacteristicValue();
				}
			}
		}
		logger.info(" Voltage" + charValue);
		return charValue;
	}

//	To get Service Agreement
	private void getServiceAgreements() {

		// Scans every service agreement of the case's account, and where several match a rule, the
		// last one in list order is kept.
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1",
				(SimpleKeyedBusinessEntity) ((todoCase.getAccountId())
						.getEntity()));
		@SuppressWarnings("unchecked")
		Iterator<ServiceAgreement> saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = saIterator.next();
			ServiceAgreementTypeCharacteristics saTypeChars = (new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType().fetchIdDivision()
							.getId(), serviceAgreement
							.getServiceAgreementType().fetchIdSaType()
							.toString()).getEntity()).getCharacteristics();
			saTypeChars.iterator();

			// Service type E with a blank special role marks the agreement used as utilitySA.
			if (serviceAgreement
					.getServiceAgreementType().getServiceType().getId().getIdValue().toString()
					.trim()
					.equalsIgnoreCase("E")
					&& serviceAgreement.getServiceAgreementType()
							.getSpecialRole().isBlankLookupValue()) {
				utilitySA = serviceAgreement;
				logger.info(" utilitySA" + utilitySA);
			}
			// The agreement whose type equals the inherited getServiceAgreementType value, trimmed
			// and compared ignoring case, becomes ProcessSA.
			if (serviceAgreement.getServiceAgreementType()
					.getId().getSaType().toString().trim()
					.equalsIgnoreCase(getServiceAgreementType().trim())) {
				ProcessSA = serviceAgreement;
				logger.info(" utilitySA" + utilitySA);
			}
		}
		
	
	}

	

	/**
	 * Sums the positive contract quantities of utilitySA, weighted by type: SANCBHP times 0.746,
	 * SANCKW times 1 and SANCKVA times 0.9. Other types and non-positive quantities are skipped,
	 * so SANCBHP 10 and SANCKVA 4 give 7.46 + 3.6 = 11.06. The sum is stored in sanctionLoad and
	 * also returned.
	 */
	private double getSanctionLoad() {

		if (utilitySA == null)
			addError(MessageRepository.acRequiredFields("Utility SA not Found"));
		Set<?> contractSet = utilitySA.getContractQuantities()
				.asSet();
		Iterator<?> contractIterator = contractSet.iterator();
		Double conQuantity = 0D;

		while (contractIterator.hasNext()) {

			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator
					.next();
			String quantityTypeString = SAContractQuantity
					.fetchIdContractQuantityType().getId().getIdValue()
					.trim();
			System.out.println(quantityTypeString);
			if (quantityTypeString.equalsIgnoreCase("SANCBHP")) {
				if (SAContractQuantity.getContractQuantity().compareTo(
						BigDecimal.ZERO) > 0) {
					conQuantity = conQuantity
							+ SAContractQuantity.getContractQuantity()
									.doubleValue() * 0.746;
				}
			}
			System.out.println();
			if (quantityTypeString.equalsIgnoreCase("SANCKW")) {
				if (SAContractQuantity.getContractQuantity().compareTo(
						BigDecimal.ZERO) > 0) {
					conQuantity = conQuantity
							+ SAContractQuantity.getContractQuantity()
									.doubleValue() * 1;
				}
			}

			if (quantityTypeString.equalsIgnoreCase("SANCKVA")) {
				if (SAContractQuantity.getContractQuantity().compareTo(
						BigDecimal.ZERO) > 0) {
					conQuantity = conQuantity
							+ SAContractQuantity.getContractQuantity()
									.doubleValue() * 0.9;
				}

			}

		}
		logger.info("conQuantity------->" + conQuantity);
		// A zero total reports an error, but 0 is still stored and returned.
		if (conQuantity.doubleValue() == 0.0)

			addError(MessageRepository
					.acRequiredFields("Please enter the Contract Quantity to the existing SA"));

		sanctionLoad = conQuantity;
		logger.info(" sanctionLoad" + sanctionLoad);

		return sanctionLoad;
	}

	/**
	 * Returns the trimmed value of the first CONST characteristic on the case's account, or an
	 * empty string when there is none, which invoke reports as a missing consumer type.
	 */
	private String getConsumerType() {

		Set<?> accountSet = (todoCase.getAccountId()).getEntity()
				.getCharacteristics().asSet();
		Iterator<?> accountIterator = accountSet.iterator();
		String accCharType = "";
		String accCharValue = "";

		while (accountIterator.hasNext()) {
			AccountCharacteristic accountCharacteristic = (AccountCharacteristic) accountIterator
					.next();
			accCharType = accountCharacteristic.fetchIdCharacteristicType()
					.getId().getIdValue().trim();
			if (accCharType.toString().trim().equalsIgnoreCase("CONST")) {
				accCharValue = accountCharacteristic
						.fetchCharacteristicValue().fetchIdCharacteristicValue();
				accCharValue = accCharValue.trim();
				break;
			}

		}
		logger.info(" Consumer Type " + accCharValue);
		return accCharValue;
	}

	/**
	 * Returns the first service point on the case's premise, or null when the query finds no rows.
	 */
	private ServicePoint getServicePoint() {

		ServicePoint servicePoint = null;
		Query saQuery = createQuery("from ServicePoint sp where sp.premise=:premiseId");
		saQuery.bindEntity(
				"premiseId",
				(SimpleKeyedBusinessEntity) ((todoCase.getPremiseId())
						.getEntity()));
		if (saQuery.listSize() > 0) {
			servicePoint = (ServicePoint) saQuery.firstRow();
			System.out.println(saQuery.firstRow());
		}
		logger.info(" servicePoint " + servicePoint);
		return servicePoint;

	}

	// To set Adjustment
	@SuppressWarnings("unchecked")
	private void setAdjustment(ServiceAgreement adjSA, String adjType, int adjFee) {
		logger.info(" Adjustment Type " + adjType);
		Document request = DocumentHelper.createDocument();
		Element element = null;
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		element = root.addElement("saId");
		element.addText(adjSA.getId().getIdValue());
		element = root.addElement("adjustmentType");
		element.addText(adjType);
		element = root.addElement("adjustmentAmount");
		element.addText(Integer.toString(adjFee));
		Document result = BusinessServiceDispatcher.execute(request);
		root = (Element) result.getRootElement();
	}
	/**
	 * Returns the trimmed value of the first 1PH/3PH characteristic on the premise's first service
	 * point, or null if the service point or the characteristic is absent.
	 */
	private String getTypeOfPhase() {
		String typeOfPhase = null;
		ServicePoint servicePoint = getServicePoint();
		if (servicePoint == null)
			return typeOfPhase;
		@SuppressWarnings("unchecked")
		Set<ServicePointCharacteristic> servicePointCharSet = servicePoint
		.getCharacteristics().asSet();
		Iterator<?> servicePointIterator = servicePointCharSet.iterator();
		String servicePointCharType = null;
		while (servicePointIterator.hasNext()) {
		ServicePointCharacteristic servicePointChar = (ServicePointCharacteristic) servicePointIterator
		.next();
		servicePointCharType = servicePointChar.fetchIdCharacteristicType()
		.getId().getIdValue().trim();
		if (notNull(servicePointCharType)
		&& servicePointCharType.toString().trim()
		.equalsIgnoreCase(CHAR_TYPE_OF_PHASE)) {
		typeOfPhase = servicePointChar.fetchCharacteristicValue()
		.fetchIdCharacteristicValue().trim();
		break;
		}
		}
		logger.info(" Type of Phase >>>>>>>  " + typeOfPhase);
		return typeOfPhase;
		}

	
	/**
	 * Maps phase 1-PH to option key "1" and 3-PH to key "2" in the CMPREMTR configuration. Any
	 * other phase, or no phase at all, leaves the cost at 0.
	 */
	private int costOfPrepaidMeter() {
		String typeOfPhaseValue = getTypeOfPhase();
		String lookupFieldValuePrepaid = null;
		int costOfPrepaidMeter = 0;

		if (notNull(typeOfPhaseValue)) {

			if (typeOfPhaseValue.trim().equalsIgnoreCase("1-PH"))
				lookupFieldValuePrepaid = "1";
			else if (typeOfPhaseValue.trim().equalsIgnoreCase("3-PH"))
				lookupFieldValuePrepaid = "2";
		}
		if (notNull(lookupFieldValuePrepaid))
			costOfPrepaidMeter= Integer.parseInt(featureConfigValue.getOptionValue(
							"CMPREMTR", lookupFieldValuePrepaid));

		logger.info("Cost of Prepaid Meter >>>>> " + costOfPrepaidMeter);
		return costOfPrepaidMeter;

	}

	
	
}
