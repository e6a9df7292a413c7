/*
 * Case enter-status algorithm that works out a processing fee for the case's account and posts it
 * as an adjustment. invoke first loads the account's service agreements into utilitySA and
 * ProcessSA, then chooses a pricing path by the fee configuration parameter's id: NC-PROCS-FEE
 * maps sanction load and consumer type to an option code, CMMTRCST maps sanction load alone to a
 * band code, and any other id uses the VOLTAGE characteristic of the premise's first service
 * point. Each path reads the fee from that configuration's option value for the code and, when it
 * is nonzero, dispatches an adjustment of the configured type on ProcessSA.
 */
package com.norritec.cm.domain.deviceInventory;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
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
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

public class CMMeterTestProcessingFeeCalculation_Impl extends CMMeterTestProcessingFeeCalculation_Gen implements
		EnterStatusAlgorithmSpot {

	private Logger logger = LoggerFactory.getLogger(CMMeterTestProcessingFeeCalculation_Impl.class);

	/**
	 * A new instance is created on each invoke; it reads option values of the fee configuration.
	 */
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	private ToDoCase todoCase;
	private ServiceAgreement serviceAgreement;
	/**
	 * Last agreement of the account whose SA type code equals the ServiceAgreementType parameter;
	 * the fee adjustment is posted on it.
	 */
	private ServiceAgreement ProcessSA;
	/**
	 * Last agreement of the account with service type E and a blank special role; its contract
	 * quantities give the sanction load.
	 */
	private ServiceAgreement utilitySA;
	/**
	 * Total set by getSanctionLoad from utilitySA's contract quantities; it holds a value only
	 * after that method has run.
	 */
	private Double sanctionLoad;
	/**
	 * Fee parsed as an int from the configuration option value during the current invoke.
	 */
	private int processFee;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot
	 * #getNextCaseStatus()
	 */
	@Override
	public String getNextCaseStatus() {
		// Always null; invoke sets no next status.
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot
	 * #getNextTransCondition()
	 */
	@Override
	public String getNextTransCondition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot
	 * #getShouldAutoTransition()
	 */
	@Override
	public Bool getShouldAutoTransition() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot
	 * #setCase(com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase)
	 */
	@Override
	public void setCase(ToDoCase newCase) {
		// Stored for invoke, which reads the account and the premise from it.
		todoCase = newCase;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot
	 * #setCaseOriginalStatus(com.norritec.ccb.domain.admin.caseType.entity.CaseStatus)
	 */
	@Override
	public void setCaseOriginalStatus(CaseStatus originalStatus) {

	}

	@SuppressWarnings({ "unchecked","static-access", "deprecation", "null", "unused" })
	@Override
	public void invoke() {
		// This call must come first: it fills utilitySA and ProcessSA, which the sanction load and
		// the adjustment below depend on.
		getServiceAgreements();
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		if (getProcessingFeeConfurationName().getId().getIdValue().equalsIgnoreCase("NC-PROCS-FEE")) {
			String PF = null;
			getSanctionLoad();
			// The result is an empty string when the account has no CONST characteristic; the
			// value BPL only matters for loads up to 1.0.
			String cosumerType=getConsumerType();
			
			if (cosumerType.length() == 0
					)
				this.addError(MessageRepository.acRequiredFields("Consumer Type is not defined on Account"));
			// This calls getSanctionLoad a second time, which recomputes and reassigns the same
			// sanctionLoad. In the chain below, a load up to 1.0 gives PFC1 for BPL and PFC2
			// otherwise, then (1,5] gives PFC3, (5,50] PFC4, (50,2700] PFC5, (2700,9000] PFC6 and
			// anything higher PFC7. For example, 10 SANCBHP plus 2 SANCKW gives 7.46 + 2 = 9.46,
			// which is PFC4.
			if (getSanctionLoad() == 0)			
				this.addError(MessageRepository.acRequiredFields("Sanction Load is not defined on Account"));			
			
			// Select the fee option code by sanction load band
			if (sanctionLoad<= 1.0 && (cosumerType.equals("BPL")))
				PF = "PFC1";
			else if (sanctionLoad <= 1.0)
				PF = "PFC2";
			else if (sanctionLoad > 1.0 && sanctionLoad <= 5.0)
				PF = "PFC3";
			else if (sanctionLoad > 5.0 && sanctionLoad <= 50.0)
				PF = "PFC4";
			else if (sanctionLoad > 50.0 && sanctionLoad <= 2700.0)
				PF = "PFC5";
			else if (sanctionLoad > 2700.0 && sanctionLoad <= 9000.0)
				PF = "PFC6";
			else if (sanctionLoad > 9000.0)
				PF = "PFC7";

			if (PF.length() == 0)
				this.addError(MessageRepository.acRequiredFields("check Consumer Type and Supply type "));

			logger.info(new StringBuilder(" ProcessingFeeConfurationName")
					.append(getProcessingFeeConfurationName().getId().getIdValue()).toString());
			
			// Reads this configuration's option value for the chosen code, such as PFC4, and
			// parses it as an int; a value that is not numeric makes parseInt throw
			// NumberFormatException.
			processFee = Integer.parseInt(featureConfigValue.getOptionValue(
					getProcessingFeeConfurationName().getId().getIdValue().trim(), PF));
			logger.info(new StringBuilder(" processFee").append(processFee).toString());

			if (ProcessSA == null)
				addError(MessageRepository.serviceAgreementRequired("App Fee"));
			// A fee of zero posts nothing and instead records an error asking for a manual
			// adjustment.
			if (processFee != 0)
				setAdjustment(ProcessSA, getAdjustmentType().getId().getIdValue(), processFee);
			else
				this.addError(MessageRepository.acRequiredFields("Create Adjunstment Manually"));

			

		}
		else if (getProcessingFeeConfurationName().getId().getIdValue().trim().equalsIgnoreCase("CMMTRCST")) {
			logger.info(new StringBuilder(" ProcessingFeeConfurationName")
					.append(getProcessingFeeConfurationName().getId().getIdValue()).toString());
			String fieldValue = null;
			// Sets sanctionLoad for the band chain below; the 9.46 load from the earlier example
			// falls in [5,25) and uses option code 25.
			getSanctionLoad();
			// Bands: (0,2] gives "2", (2,5) "5", [5,25) "25", [25,50) "50", [50,223] "223",
			// (223,1112] "1112", (1112,3334] "3334", (3334,4445] "4445", and anything above gives
			// "10M" (a zero load stops in getSanctionLoad). So exactly 5.0 gives "25", and exactly 2.0 gives "2".
			if ((sanctionLoad > 0.0) && (sanctionLoad <= 2.0))
				fieldValue = "2";
			else if ((sanctionLoad > 2.0) && (sanctionLoad < 5.0))
				fieldValue = "5";
			else if ((sanctionLoad >= 5.0) && (sanctionLoad < 25.0))
				fieldValue = "25";
			else if ((sanctionLoad >= 25.0) && (sanctionLoad < 50.0))
				fieldValue = "50";
			else if ((sanctionLoad >= 50.0) && (sanctionLoad <= 223.0))
				fieldValue = "223";
			else if ((sanctionLoad > 223.0) && (sanctionLoad <= 1112.0))
				fieldValue = "1112";
			else if ((sanctionLoad > 1112.0) && (sanctionLoad <= 3334.0))
				fieldValue = "3334";
			else if ((sanctionLoad > 3334.0) && (sanctionLoad <= 4445.0))
				fieldValue = "4445";
			else
				fieldValue = "10M";
			
			processFee = Integer.parseInt(featureConfigValue.getOptionValue(getProcessingFeeConfurationName().getId().getIdValue().trim(),
					fieldValue.trim()));
			logger.info(new StringBuilder(" processFee").append(processFee).toString());
			if (ProcessSA == null)
				addError(MessageRepository.serviceAgreementRequired("App Fee"));
			if (processFee != 0)
				setAdjustment(ProcessSA, getAdjustmentType().getId().getIdValue(),processFee);
			else
				this.addError(MessageRepository.acRequiredFields("Create Adjunstment Manually"));
			
		} else {
			logger.info(new StringBuilder(" ProcessingFeeConfurationName")
					.append(getProcessingFeeConfurationName().getId().getIdValue()).toString());
			// Other configurations use the trimmed VOLTAGE characteristic value of the premise's
			// first service point as the option code.
			processFee = Integer.parseInt(featureConfigValue.getOptionValue(
					getProcessingFeeConfurationName().getId().getIdValue().trim(),
					getSPVoltageValue(getServicePoint(), "VOLTAGE").trim()));
			logger.info(new StringBuilder(" processFee").append(processFee).toString());
			
			if(ProcessSA==null)
				addError(MessageRepository.serviceAgreementRequired("App Fee"));
			if (processFee != 0)
				setAdjustment(ProcessSA,getAdjustmentType().getId().getIdValue(), processFee);
			else
				this.addError(MessageRepository.acRequiredFields("Create Adjunstment Manually"));

		}
	}

	/**
	 * Scans every characteristic of the point for the given type, matched case-insensitively. The
	 * value of the last match is taken from the ad hoc field for an ad hoc type or the predefined
	 * field for a predefined type. The result stays null when no row matches or neither type test
	 * passes.
	 */
	private String getSPVoltageValue(ServicePoint sp, String charTypeV){
		
		String charValue = null;
		// The type's kind is resolved once from the characteristic type entity and then applied to
		// every matching row.
		CharacteristicTypeLookup charTypeLookup = new CharacteristicType_Id(charTypeV).getEntity().getCharacteristicType();
		Set caseCharSet = sp.getCharacteristics().asSet();	
		Iterator spCaseIterator = caseCharSet.iterator();
		while (spCaseIterator.hasNext()){
			ServicePointCharacteristic servicePointCharacteristic = (ServicePointCharacteristic) spCaseIterator.next();
			if (servicePointCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim().equalsIgnoreCase(charTypeV)) {
				if (charTypeLookup.isAdhocValue() && charTypeLookup.isValidLookupValue()) {
					charValue = servicePointCharacteristic.getAdhocCharacteristicValue();
				}
				if (charTypeLookup.isPredefinedValue() && charTypeLookup.isValidLookupValue()) {
					charValue = servicePointCharacteristic.getCharacteristicValue();
				}
				
			}
		}
		logger.info(new StringBuilder(" Voltage").append(charValue).toString());
		return charValue;
	}
	
	
	/**
	 * Lists every agreement of the case's account. With no break, later matches overwrite earlier
	 * ones, so each field ends up holding the last qualifying agreement in query order. A field
	 * keeps its prior value, null on a fresh instance, when no agreement qualifies.
	 */
	private void getServiceAgreements() {
		Query saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1", todoCase.getAccountId().getEntity());
		Iterator saIterator = saQuery.list().iterator();
		while (saIterator.hasNext()) {
			serviceAgreement = (ServiceAgreement) saIterator.next();
			ServiceAgreementType_Id id = new ServiceAgreementType_Id(
					serviceAgreement.getServiceAgreementType().fetchIdDivision().getId(),
					serviceAgreement.getServiceAgreementType().fetchIdSaType().toString());
			ServiceAgreementType saType = id.getEntity();
			
			ServiceAgreementTypeCharacteristics saTypeChars = saType.getCharacteristics();
			saTypeChars.iterator();

			
			if (((serviceAgreement.getServiceAgreementType().getServiceType().getId().getIdValue().toString()).trim()
					.equalsIgnoreCase("E"))
					&&(serviceAgreement.getServiceAgreementType().getSpecialRole().isBlankLookupValue()))
			{
				
				utilitySA = serviceAgreement;
				logger.info(new StringBuilder(" utilitySA").append(utilitySA).toString());
			}
			// Compares the SA type code with the ServiceAgreementType parameter, both trimmed and
			// case-insensitive; a single agreement can fill both utilitySA and ProcessSA.
			if(((serviceAgreement.getServiceAgreementType().getId().getSaType().toString()).trim())
					.equalsIgnoreCase(getServiceAgreementType().trim())){
				
				ProcessSA = serviceAgreement;
				logger.info(new StringBuilder(" utilitySA").append(utilitySA).toString());
			}
		}
	}

	/**
	 * Sums the positive contract quantities of utilitySA, converting by type: SANCBHP is
	 * multiplied by 0.746, SANCKW by 1.00 and SANCKVA by 0.9, and other types are skipped. For
	 * example, 10 SANCBHP and 5 SANCKVA give 7.46 + 4.5 = 11.96. The total is stored in
	 * sanctionLoad and returned, and a total of zero records an error.
	 */
	private double getSanctionLoad() {
		if (utilitySA == null)
			addError(MessageRepository.acRequiredFields("Utility SA not Found"));
		Set contractSet = utilitySA.getContractQuantities().asSet();
		Iterator contractIterator = contractSet.iterator();
		Double conQuantity = 0.00;
		while (contractIterator.hasNext()) {
			ServiceAgreementContractQuantity SAContractQuantity = (ServiceAgreementContractQuantity) contractIterator
					.next();
			String quantityTypeString = SAContractQuantity.fetchIdContractQuantityType().getId().getIdValue().trim();
			System.out.println(quantityTypeString);
			if ((quantityTypeString.equalsIgnoreCase("SANCBHP"))
					&& (SAContractQuantity.getContractQuantity().compareTo(BigDecimal.ZERO) > 0))
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 0.746); // BHP.
			System.out.println();
			if ((quantityTypeString.equalsIgnoreCase("SANCKW"))
					&& (SAContractQuantity.getContractQuantity().compareTo(BigDecimal.ZERO) > 0))
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 1.00); // kw.
			if ((quantityTypeString.equalsIgnoreCase("SANCKVA"))
					&& (SAContractQuantity.getContractQuantity().compareTo(BigDecimal.ZERO) > 0))
				conQuantity = conQuantity + (SAContractQuantity.getContractQuantity().doubleValue() * 0.9); // KVA.

		}
		logger.info(new StringBuilder("conQuantity------->").append(conQuantity).toString());
		if(conQuantity.doubleValue() == 0.0)
			this.addError(MessageRepository.acRequiredFields("Please enter the Contract Quantity to the existing SA"));
		sanctionLoad = conQuantity;
		logger.info(new StringBuilder(" sanctionLoad").append(sanctionLoad).toString());
		return sanctionLoad;
	}

	/**
	 * Returns the trimmed value id of the first CONST characteristic in the account's set order,
	 * or an empty string when there is none, which invoke reports as an error.
	 */
	@SuppressWarnings({ "unchecked", "unused" })
	private String getConsumerType() {

		Account account = todoCase.getAccountId().getEntity();
		Set accountSet = account.getCharacteristics().asSet();
		Iterator accountIterator = accountSet.iterator();
		String accCharType = "";
		String accCharValue = "";
		while (accountIterator.hasNext()) {
			AccountCharacteristic accountCharacteristic = (AccountCharacteristic) accountIterator.next();
			accCharType = accountCharacteristic.fetchIdCharacteristicType().getId().getIdValue().trim();
			if ((accCharType.toString().trim()).equalsIgnoreCase("CONST")) {
				accCharValue = accountCharacteristic.fetchCharacteristicValue().fetchIdCharacteristicValue().trim();
				break;
			}
		}
		logger.info(new StringBuilder(" Consumer Type ").append(accCharValue).toString());
		return accCharValue;
	}

	/**
	 * Returns the first service point on the case's premise in query order, or null when the
	 * premise has none.
	 */
	@SuppressWarnings("unchecked")
	private ServicePoint getServicePoint() {
		ServicePoint servicePoint = null;
		Query saQuery = createQuery("from ServicePoint sp where sp.premise=:premiseId");
		saQuery.bindEntity("premiseId", todoCase.getPremiseId().getEntity());
		if (saQuery.listSize() > 0) {
			servicePoint = (ServicePoint) saQuery.firstRow();
			System.out.println(saQuery.firstRow());
		}
		logger.info(new StringBuilder(" servicePoint ").append(servicePoint).toString());
		return servicePoint;

	}

	/**
	 * Builds a dom4j request for the C1-CreateAdjustmentWithAppr business service, holding the
	 * agreement id, adjustment type and fee as text, and runs it through
	 * BusinessServiceDispatcher.execute.
	 */
	private void setAdjustment(ServiceAgreement adjSA, String adjType, int adjFee) {
		logger.info(new StringBuilder(" Adjustment Type ").append(adjType).toString());
		Document request = DocumentHelper.createDocument();
		Element root = request.addElement("C1-CreateAdjustmentWithAppr");
		root.addElement("saId").addText(adjSA.getId().getIdValue());
		root.addElement("adjustmentType").addText(adjType);
		// The fee is sent as a whole number, so a fee of 250 becomes the text 250.
		root.addElement("adjustmentAmount").addText(Integer.toString(adjFee));
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();
	}
}
