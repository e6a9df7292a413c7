/*
 * Works out fees when a case changes an account's category and applies them to the account's
 * service agreements. invoke reads the account's connection type, loads the inputs through
 * setInputs, then runs setEstimationFee. That method first finds the deposit, utility and
 * registration agreements, then reads the sanctioned load and consumer type. It picks the purpose
 * of supply from the change type, then raises the deposit agreement's amount to bill when the
 * computed deposit is higher. For an unmetered-to-metered change it also creates a line charge
 * adjustment on the registration agreement. Case, account and premise characteristics are read
 * through shared SQL helpers that reuse one prepared-statement field.
 */
package com.norritec.cm.domain.admin.caseType;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Query;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.businessService.BusinessServiceDispatcher;
import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.api.datatypes.StringId;
import com.norritec.base.api.sql.PreparedStatement;
import com.norritec.base.api.sql.SQLResultRow;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.ccb.domain.admin.caseType.algorithm.enterStatus.EnterStatusAlgorithmSpot;
import com.norritec.ccb.domain.admin.caseType.entity.CaseStatus;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristic;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementTypeCharacteristics;
import com.norritec.ccb.domain.admin.serviceAgreementType.entity.ServiceAgreementType_Id;
import com.norritec.ccb.domain.customerinfo.account.entity.Account;
import com.norritec.ccb.domain.customerinfo.account.entity.Account_Id;
import com.norritec.ccb.domain.customerinfo.premise.entity.Premise;
import com.norritec.ccb.domain.customerinfo.premise.entity.PremiseCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementCharacteristic;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreementContractQuantity;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_DTO;
import com.norritec.ccb.domain.customerinfo.serviceAgreement.entity.ServiceAgreement_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;
import com.norritec.cm.domain.MessageRepository;
import com.norritec.cm.domain.businesscomponent.CMFeatureConfigurationValue_Impl;
import com.norritec.cm.domain.util.CCBUtils;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * CM Algorithm for Estimation Amount calculation For Category Change.
 */
public class CmEstAmtCalcForCatChange_Impl extends
		CmEstAmtCalcForCatChange_Gen implements EnterStatusAlgorithmSpot {

	/**
	 * Set by setCase; every other method reads the account, premise or case id from it, so setCase
	 * must run before invoke.
	 */
	private ToDoCase todoCase;
	private Account_Id accId;
	/**
	 * Left holding the last agreement iterated by getServiceAgreements; nothing else in this class
	 * reads it.
	 */
	private ServiceAgreement serviceAgreement;
	/**
	 * The deposit, utility and registration agreements are filled by getServiceAgreements; any of
	 * them stays null when the account has no matching agreement.
	 */
	private ServiceAgreement depositSA;
	private ServiceAgreement utilitySA;
	private ServiceAgreement regisSA;
	/**
	 * Characteristic type code read from the consumer-type value in setInputs, and used by
	 * getPersConsumerType to select the account characteristic.
	 */
	private String custType;
	/**
	 * Contract quantity type codes that getSanctionLoad compares against, so a KW quantity is
	 * taken as is and a KVA quantity is converted.
	 */
	private String contQTypeKW;
	private String contQTypeKVA;
	private String lcAdjType;
	private String featureNameLC;
	private String featureNameSD;
	private CMFeatureConfigurationValue_Impl featureConfigValue;
	/**
	 * Overwritten by each characteristic lookup, so a statement is only valid until the next
	 * helper call.
	 */
	private PreparedStatement selectStatement;
	CCBUtils ccbUtils = null;
	/**
	 * Account "TYPCON" value read in invoke; when it equals "PREPAID" (any case), no deposit is
	 * computed.
	 */
	String typeOfConnection = "";
	private Premise premise;
	private static final String LOC_TYPE_CHAR = "LOCTYPE";
	/**
	 * Filled by getLocationType and used only in the LMV1 rural/urban deposit branches; it keeps
	 * its earlier value when no LOCTYPE characteristic is found.
	 */
	private String locTypeCharVal = null;
	private static final Logger logger = LoggerFactory
			.getLogger(CmEstAmtCalcForCatChange_Impl.class);

	/**
	 * Returns null, as do the two methods below, so this algorithm sets no next status, transition
	 * condition or auto-transition flag.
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
	public void setCase(ToDoCase arg0) {

		todoCase = arg0;
	}

	@Override
	public void setCaseOriginalStatus(CaseStatus arg0) {

	}

	@Override
	public void setInputs() {

		accId = todoCase.getAccountId();
		lcAdjType = getLCAdjustmentType().getId().getIdValue();
		contQTypeKW = "SANCKW".trim();
		contQTypeKVA = "SANCKVA".trim();
		custType = getConsumerType().getId().getIdValue();
		featureNameLC = getLineChargeChargeFeatureName().getId().getIdValue();
		featureNameSD = getSecurityDepositChargeFeatureName().getId()
				.getIdValue();
		premise = todoCase.getPremiseId().getEntity();
	}

	@Override
	public void invoke() {

		ccbUtils = new CCBUtils();
		CharacteristicType_Id typeOfCon = new CharacteristicType_Id("TYPCON");
		accId = todoCase.getAccountId();
		typeOfConnection = ccbUtils.retrieveAccountCharacteristicValues(
				accId.getEntity(),
				typeOfCon.getEntity());
		setInputs();
		setEstimationFee();

	}

	/** Calculate Fee for Category Change. */
	private void setEstimationFee() {

		// Stays 0.0 unless the change type is UNMTRTOMTR, the only path that posts a line charge.
		double lcFee = 0.0;
		getServiceAgreements();
		// Report an error for each required SA that was not found
		if (depositSA == null) {
			addError(MessageRepository.serviceAgreementRequired("Deposit"));
		}
		if (regisSA == null) {
			addError(MessageRepository.serviceAgreementRequired("Registration"));
		}
		if (utilitySA == null) {
			addError(MessageRepository.serviceAgreementRequired("Utility"));
		}
		// Load in kW, truncated to a whole number by getSanctionLoad; it reads the utility
		// agreement found just above.
		double sanLoad = getSanctionLoad().doubleValue();
		String ConType = getPersConsumerType();
		String purphaseSupply = null;
		// The category change type case characteristic picks where the purpose of supply comes
		// from: STTYPECODE reads the utility agreement's PUROFSUP characteristic, POSCHANGE and
		// UNMTRTOMTR read the proposed category PROPCAT from the case. If several PUROFSUP rows
		// exist, the last one wins.
		if (getCaseCharData(
				getCategoryChangeTypeCharTypeName().getId().getIdValue()
						.trim()).equalsIgnoreCase("STTYPECODE")) {
			for (ServiceAgreementCharacteristic saChar : utilitySA
					.getCharacteristics()) {
				if (saChar
						.fetchIdCharacteristicType().getId().getIdValue()
						.trim().equalsIgnoreCase("PUROFSUP")) {
					purphaseSupply = saChar.getCharacteristicValue().trim();
				}
			}
		} else if (getCaseCharData(
				getCategoryChangeTypeCharTypeName().getId().getIdValue()
						.trim()).equalsIgnoreCase("POSCHANGE")
				||

		getCaseCharData(
				getCategoryChangeTypeCharTypeName().getId().getIdValue()
						.trim()).equalsIgnoreCase("UNMTRTOMTR")) {
			purphaseSupply = getCaseCharData("PROPCAT");
		}
		// With no purpose of supply, the deposit step is skipped entirely.
		if (!typeOfConnection.equalsIgnoreCase("PREPAID") && notNull(purphaseSupply)) {
			double depositOValue = getDepositFeeOptionValue(sanLoad, ConType,
					purphaseSupply);
			if (depositOValue != 0) {
				// Fee is load times per-kW rate. If the configured rate comes back as 500 and the
				// load is 3, the fee is 1500.
				double depositFee = sanLoad * depositOValue;
				// Only raises the amount to bill. The current amount is truncated to an int before
				// comparing, so 1200.75 becomes 1200 and is compared with 1500, leading to an
				// update to 1500; an amount already at or above the fee is left alone.
				if (depositSA.getTotalAmountToBill().getAmount().intValue() < depositFee)
					setDepositFee(depositFee);
			}
		}
		// Line charge applies only when an unmetered connection becomes metered; the adjustment
		// goes to the registration agreement with the configured adjustment type.
		if (getCaseCharData(
				getCategoryChangeTypeCharTypeName().getId().getIdValue()
						.trim()).equalsIgnoreCase("UNMTRTOMTR")) {
			lcFee = getLCOptionValue(sanLoad, ConType, purphaseSupply);
			setAdjustment(regisSA, lcAdjType, lcFee);
		}
	}

	/** Getting Deposit amount from FET by Option select */
	private int getDepositFeeOptionValue(double sanctionLoad, String ConType,
			String ps) {

		// Maps purpose of supply, load, consumer type, proposed tariff code and location type to a
		// deposit option code, looks up its rate in the feature configuration named by
		// featureNameSD, and returns the rate or 0 when no code matches.
		String SD = null;
		int OptionValue = 0;
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		// Defaults to an empty string so the later tariff comparisons do not fail when the case
		// lacks PROPSTCD; such a case then matches none of the code-specific branches.
		String stTypeCode = getCaseCharData("PROPSTCD");
		if (stTypeCode == null)
			stTypeCode = "";
		// Must run before the branches below so the LMV1 rural/urban checks see the premise's
		// location type.
		getLocationType();
		// First match wins, so branch order matters for LMV1. A BPL load of 1 or less gives SDC1,
		// a load above 2 gives SDC2, and a load of 2 or less falls through to the Rural or Urban
		// branch. A non-BPL LMV1 load of 1.5 at an Urban premise therefore gives SD10.
		if (sanctionLoad <= 1 && ConType.trim().equals("BPL")
				&& ps.trim().equalsIgnoreCase("LMV1")) {
			SD = "SDC1";
		} else if (ps.trim().equalsIgnoreCase("LMV1") && sanctionLoad > 2) {
			SD = "SDC2";
		} else if (ps.trim().equalsIgnoreCase("LMV5")) {
			SD = "SDC3";
		} else if (ps.trim().equalsIgnoreCase("LMV4")) {
			SD = "SDC4";
		} else if (ps.trim().equalsIgnoreCase("LMV8")) {
			SD = "SDC5";
		} else if (ps.trim().equalsIgnoreCase("LMV7")) {
			SD = "SDC6";
		} else if (ps.trim().equalsIgnoreCase("LMV1")
				&& notNull(locTypeCharVal) && locTypeCharVal.trim().equalsIgnoreCase("Rural")
				&& sanctionLoad <= 2) {
			SD = "SDC9";
		} else if (ps.trim().equalsIgnoreCase("LMV1")
				&& notNull(locTypeCharVal) && locTypeCharVal.trim().equalsIgnoreCase("Urban")
				&& sanctionLoad <= 2) {
			SD = "SD10";
		} else if (ps.trim().equalsIgnoreCase("LMV2")
				&& (stTypeCode.trim().equalsIgnoreCase("20")
						|| stTypeCode.trim().equalsIgnoreCase("22")
						|| stTypeCode.trim().equalsIgnoreCase("27") || stTypeCode
							.trim().equalsIgnoreCase("28"))) {

			SD = "SD11";
		} else if (ps.trim().equalsIgnoreCase("LMV2")
				&& (stTypeCode.trim().equalsIgnoreCase("24")
						|| stTypeCode.trim().equalsIgnoreCase("24B")
						|| stTypeCode.trim().equalsIgnoreCase("24C") || stTypeCode
							.trim().equalsIgnoreCase("24D"))) {

			SD = "SD12";
		} else if (ps.trim().equalsIgnoreCase("LMV6")) {
			SD = "SD13";
		} else if (ps.trim().equalsIgnoreCase("HV1")) {
			SD = "SD14";
		} else if (ps.trim().equalsIgnoreCase("HV2")) {
			SD = "SD15";
		} else if (ps.trim().equalsIgnoreCase("HV3")
				&& stTypeCode.trim().equalsIgnoreCase("H31")) {
			SD = "SD16";
		} else if (ps.trim().equalsIgnoreCase("HV3")
				&& stTypeCode.trim().equalsIgnoreCase("H32")) {
			SD = "SD17";
		} else if (ps.trim().equalsIgnoreCase("HV4")) {
			SD = "SD18";
		} else if (ps.trim().equalsIgnoreCase("LMV3")
				&& (stTypeCode.trim().equalsIgnoreCase("33") || stTypeCode
						.trim().equalsIgnoreCase("36"))) {
			SD = "SD19";
		} else if (ps.trim().equalsIgnoreCase("LMV3")
				&& (stTypeCode.trim().equalsIgnoreCase("34") || stTypeCode
						.trim().equalsIgnoreCase("37"))) {
			SD = "SD20";
		} else if (ps.trim().equalsIgnoreCase("LMV3")
				&& (stTypeCode.trim().equalsIgnoreCase("35") || stTypeCode
						.trim().equalsIgnoreCase("38"))) {
			SD = "SD21";
		} else if (ps.trim().equalsIgnoreCase("LMV11")) {
			SD = "SD25";
		} else if (ConType.trim().equals("DEPARTMENTAL")
				&& ps.trim().equalsIgnoreCase("LMV10")) {
			SD = "SDC1";
		}
		// Integer.parseInt throws NumberFormatException if the configured option value is not a
		// whole number.
		if (SD != null) {

			OptionValue = Integer.parseInt(featureConfigValue
					.getOptionValue(featureNameSD, SD));
		}

		// For these supplies the configured rate is treated as per-kVA and turned into a per-kW
		// rate, then truncated: 900 becomes 1000 and 500 becomes 555. A rate of 0 stays 0.
		if (ps.trim().equalsIgnoreCase("LMV7")
				|| ps.trim().equalsIgnoreCase("HV2")
				|| ps.trim().equalsIgnoreCase("HV3")) {
			OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue))
					.intValue();
		}
		if (ps.trim().equalsIgnoreCase("LMV5")
				|| ps.trim().equalsIgnoreCase("LMV5")) {
			OptionValue = new BigDecimal(convertKVARateTOKWRate(OptionValue))
					.intValue();
		}

		return OptionValue;

	}

	/** Getting Line Charge Amount from FET by Option select */
	private int getLCOptionValue(double sanctionLoad, String ConType, String ps) {

		// Picks a line charge option code from purpose of supply, transformer installation, own
		// meter, phase, who installed the line, place type and load, then returns the matching
		// rate from the feature named by featureNameLC.
		featureConfigValue = new CMFeatureConfigurationValue_Impl();
		String LC = null;
		String purphaseSupply = null;
		String transformerInstallation = null;
		String customerMeter = null;
		String phase = null;
		String lineInstalled = null;
		String typeplace = null;
		int OptionValue = 0;
		double load = sanctionLoad;
		purphaseSupply = ps;
		// getCaseCharData already returns trimmed values
		transformerInstallation = getCaseCharData(
				getTransformerInstallationRequired().getId().getIdValue());
		customerMeter = getCaseCharData(
				getCustomerOwnMeter().getId().getIdValue());
		phase = getCaseCharData(getTypePhase().getId().getIdValue());
		lineInstalled = getCaseCharData(getLineInstalled().getId().getIdValue());
		typeplace = getPremiseCharData(getTypePlace().getId().getIdValue())
				.trim();

		// Each missing characteristic is reported separately, so the user sees every missing input
		// at once.
		if (transformerInstallation == null)
			addError(MessageRepository.caseCharLCRequired("Trans Ins Details(Y/N)"));
		if (customerMeter == null)
			addError(MessageRepository.caseCharLCRequired("cust Own Meter(Y/N)"));
		if (phase == null)
			addError(MessageRepository.caseCharLCRequired("Type of Phase"));
		if (lineInstalled == null)
			addError(MessageRepository.caseCharLCRequired("Line Ins Details"));
		if (typeplace == null)
			addError(MessageRepository.caseCharLCRequired("Type of Place"));

		// LMV5 cases are decided first by transformer installation (exact "Y"/"N"), own meter and
		// phase. An LMV5 case with no transformer and no own meter but a phase other than 1-PH or
		// 3-PH gets LC3.
		if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("Y")
				&& customerMeter.equalsIgnoreCase("N")) {
			LC = "LC1";
		} else if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("Y")
				&& customerMeter.equalsIgnoreCase("Y")) {
			LC = "LC2";
		} else if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("N")
				&& customerMeter.equalsIgnoreCase("N")
				&& phase.equalsIgnoreCase("1-PH")) {
			LC = "LC4";
		} else if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("N")
				&& customerMeter.equalsIgnoreCase("N")
				&& phase.equalsIgnoreCase("3-PH")) {
			LC = "LC5";
		} else if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("N")
				&& customerMeter.equalsIgnoreCase("N")) {
			LC = "LC3";
		} else if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("N")
				&& customerMeter.equalsIgnoreCase("Y")) {
			LC = "LC6";
		} else if (purphaseSupply.equalsIgnoreCase("LMV5")
				&& transformerInstallation.equals("N")
				&& customerMeter.equalsIgnoreCase("Y")) {
			LC = "LC7";
		} else if ((purphaseSupply.equalsIgnoreCase("LMV1") || purphaseSupply
				.equalsIgnoreCase("LMV2"))
				&& (typeplace.equalsIgnoreCase("RURAL")
						&& customerMeter.equalsIgnoreCase("N") && (load <= 2))) {
			LC = "LC8";
		} else if (customerMeter.equalsIgnoreCase("N") && load < 5) {
			LC = "LC9";
		} else if (customerMeter.equalsIgnoreCase("Y") && load < 5) {
			LC = "LC10";
		} else if (customerMeter.trim().equalsIgnoreCase("N") && load >= 5
				&& load < 25) {
			LC = "LC11";
		} else if (customerMeter.trim().equalsIgnoreCase("Y") && load >= 5
				&& load < 25) {
			LC = "LC12";
		} else if (load >= 25 && load <= 50) {
			LC = "LC13";
		} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 50
				&& load <= 180) {
			LC = "LC14";
		} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 50
				&& load <= 180) {
			LC = "LC15";
		} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 180
				&& load <= 900) {
			LC = "LC16";
		} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 180
				&& load <= 900) {
			LC = "LC17";
		} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 900
				&& load <= 2700) {
			LC = "LC18";
		} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 900
				&& load <= 2700) {
			LC = "LC19";
		} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 2700
				&& load <= 3600) {
			LC = "LC20";
		} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 2700
				&& load <= 3600) {
			LC = "LC21";
		} else if (lineInstalled.equalsIgnoreCase("LICENSEE") && load > 3600
				&& load <= 9000) {
			LC = "LC22";
		} else if (lineInstalled.equalsIgnoreCase("CUSTOMER") && load > 3600
				&& load <= 9000) {
			LC = "LC23";
		}

		// When no code matched, an error is added and 0 is returned.
		if (LC != null) {
			OptionValue = Integer.parseInt(featureConfigValue
					.getOptionValue(featureNameLC, LC));
		} else {
			addError(MessageRepository.optionTypeRequired(LC));
		}

		return OptionValue;
	}

	/** Getting Person Person consumer Type Char Type Value */
	@SuppressWarnings("unchecked")
	private String getPersConsumerType() {

		// Reads the account characteristic whose type is custType. The type's CHAR_TYPE_FLG
		// decides the column: ADV takes the ad hoc value, DFV the predefined value. With several
		// rows, the last matching one wins.
		String perType = null;
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,acct.CHAR_VAL,acct.ADHOC_CHAR_VAL "
						+ ",acct.CHAR_TYPE_CD from CI_ACCT_CHAR acct ,CI_CHAR_TYPE charType where "
						+ "(acct.CHAR_TYPE_CD=:charTypeCd AND acct.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and acct.ACCT_ID =:acctId ");
		selectStatement.bindId("acctId", (StringId) todoCase.getAccountId());
		selectStatement.bindString("charTypeCd", custType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					perType = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					perType = seqrow1.getString("CHAR_VAL");
				}

			}
		} else {
			// No row means the consumer type is missing; an error is added and null is returned.
			addError(MessageRepository.personConsumerTypeRequired());
			return perType;
		}

		return perType;
	}

	/** Getting Sanction Load Contract Quantity from Service Agreement */
	@SuppressWarnings("unchecked")
	private BigDecimal getSanctionLoad() {

		// Starts at zero, so a utility agreement with no positive quantity of a known type yields
		// a load of 0.
		BigDecimal sanctionLoad = new BigDecimal(0);
		int oldLoad = 0;
		Query<ServiceAgreementContractQuantity> saQuery = createQuery("from ServiceAgreementContractQuantity saq where saq.id.serviceAgreement =:saID");
		saQuery.bindEntity(
				"saID",
				(SimpleKeyedBusinessEntity) utilitySA);
		Iterator<ServiceAgreementContractQuantity> saIterator = (Iterator<ServiceAgreementContractQuantity>) saQuery
				.list().iterator();
		// Each quantity is read by type: SANCKW is taken as is, SANCKVA is multiplied by 0.9 and
		// SANCBHP by 0.74. Only positive quantities count, and when several types are present the
		// last one iterated wins.
		if (saQuery.list().size() > 0) {
			while (saIterator.hasNext()) {
				ServiceAgreementContractQuantity serAgreeContQty = saIterator
						.next();
				if (serAgreeContQty.fetchIdContractQuantityType().getId()
						.getIdValue().trim().equalsIgnoreCase(contQTypeKW)) {
					if (serAgreeContQty.getContractQuantity().compareTo(
							BigDecimal.ZERO) > 0) {
						sanctionLoad = serAgreeContQty.getContractQuantity();
					}
				} else if (serAgreeContQty.fetchIdContractQuantityType().getId()
						.getIdValue().trim().equalsIgnoreCase(contQTypeKVA)) {
					if (serAgreeContQty.getContractQuantity().compareTo(
							BigDecimal.ZERO) > 0) {
						BigDecimal sanctionLoadKVA = serAgreeContQty
								.getContractQuantity();
						// The quantity passes through its string form into convertKVABHPtoKW; for
						// example, 10 kVA becomes 9.0 kW.
						sanctionLoad = (new BigDecimal(convertKVABHPtoKW("KVA",
								sanctionLoadKVA.toString())));
					}
				} else if (serAgreeContQty.fetchIdContractQuantityType().getId()
						.getIdValue().trim().equalsIgnoreCase("SANCBHP".trim())) {
					if (serAgreeContQty.getContractQuantity().compareTo(
							BigDecimal.ZERO) > 0) {
						BigDecimal sanctionLoadBHP = serAgreeContQty
								.getContractQuantity();
						sanctionLoad = (new BigDecimal(convertKVABHPtoKW("BHP",
								sanctionLoadBHP.toString())));
					}
				}
			}
		} else {
			addError(MessageRepository.sanctionLoadRequired());
		}
		// Truncates to a whole number because oldLoad is always 0 here: 7 BHP gives 5.18 kW, which
		// becomes 5.
		sanctionLoad = new BigDecimal(sanctionLoad.intValue() - oldLoad);
		return sanctionLoad;
	}

	/** Get the Premise Char Type Value */
	@SuppressWarnings("unchecked")
	private String getPremiseCharData(String charType) {

		// Same flag-driven lookup as getPersConsumerType but against the premise of the case; no
		// row adds a premise place error and returns null.
		String cValue = null;
		selectStatement = createPreparedStatement("select charType.CHAR_TYPE_FLG,premise.CHAR_VAL,premise.ADHOC_CHAR_VAL "
				+ ",premise.CHAR_TYPE_CD from CI_PREM_CHAR premise ,CI_CHAR_TYPE charType "
				+ "where (premise.CHAR_TYPE_CD=:charTypeCd AND premise.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) "
				+ "and premise.PREM_ID =:premiseId ");
		selectStatement.bindId("premiseId", (StringId) todoCase.getPremiseId());
		selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}

			}
		} else {
			addError(MessageRepository.premisePlaceRequired());
			return cValue;
		}
		return cValue;
	}

	/**
	 * Get the Service Agreements Deposit SA, Utility SA and Registration SA
	 * from Given Account
	 */
	private void getServiceAgreements() {

		// Scans every agreement on the account. Later matches overwrite earlier ones, so with
		// several candidates the last one returned by the query is kept.
		Query<ServiceAgreement> saQuery = createQuery("from ServiceAgreement sa where sa.account=:account1");
		saQuery.bindEntity("account1",
				(SimpleKeyedBusinessEntity) accId.getEntity());

		for (ServiceAgreement serviceAgreement : saQuery.list()) {
			this.serviceAgreement = serviceAgreement;

			// Service type M with the cash deposit special role marks the deposit agreement.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")) {
				if (serviceAgreement.getServiceAgreementType()
						.getSpecialRole().isCashDeposit()) {
					depositSA = serviceAgreement;
				}
			}
			// Service type E with no special role and an active or reactivated status marks the
			// utility agreement.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("E")) {
				if (serviceAgreement.getServiceAgreementType()
						.getSpecialRole().isBlankLookupValue()
						&& (serviceAgreement.getStatus().isActive() || serviceAgreement
								.getStatus().isReactivated())) {
					utilitySA = serviceAgreement;
				}
			}
			// Service type M with no special role is the registration agreement when its agreement
			// type has a PROCFEE characteristic equal to NO.
			if (serviceAgreement.getServiceAgreementType().getServiceType()
					.getId().getIdValue().toString().trim()
					.equalsIgnoreCase("M")) {
				if (serviceAgreement.getServiceAgreementType()
						.getSpecialRole().isBlankLookupValue()) {
					ServiceAgreementType saType = new ServiceAgreementType_Id(
							serviceAgreement.getServiceAgreementType()
									.fetchIdDivision().getId(), serviceAgreement
									.getServiceAgreementType().fetchIdSaType()
									.toString()).getEntity();
					ServiceAgreementTypeCharacteristics saTypeChars = saType
							.getCharacteristics();
					Iterator<ServiceAgreementTypeCharacteristic> saTypeItr = saTypeChars
							.iterator();

					while (saTypeItr.hasNext()) {
						ServiceAgreementTypeCharacteristic saTypeChar = saTypeItr
								.next();
						if (saTypeChar.fetchIdCharacteristicType().getId()
								.getIdValue().trim()
								.equalsIgnoreCase("PROCFEE")) {
							if (saTypeChar.getCharacteristicValue().trim()
									.equalsIgnoreCase("NO")) {
								regisSA = serviceAgreement;

							}
						}
					}
				}
			}
		}
	}

	/** Set the Deposit Fee to Security Deposit Service Agreement */
	private void setDepositFee(double depFee) {
		// Reloads the agreement by id and writes the amount back through its DTO, so the change
		// goes through the entity's setDTO.
		ServiceAgreement_Id said = new ServiceAgreement_Id(depositSA.getId()
				.getIdValue());
		ServiceAgreement_DTO sadto = (said.getEntity()
				.getDTO());
		String depoFee = Double.toString(depFee);
		Money depAmt;
		// A zero fee is stored as 0.01 instead of zero; every amount uses the USD currency id.
		if (depFee!=0) {			
			 depAmt = new Money(depoFee,new Currency_Id("USD"));
		}else {
			 depAmt = new Money("0.01",new Currency_Id("USD"));
		}
		sadto.setTotalAmountToBill(depAmt);
		said.getEntity().setDTO(sadto);
	}

	/** Function to invoke C1-CreateAdjustmentWithAppr service to create the adjustment */
	private void setAdjustment(ServiceAgreement adjSA, String adjType,
			double adjFee) {
		// Builds the request document for the C1-CreateAdjustmentWithAppr business service with
		// the agreement id, adjustment type and amount, then runs it synchronously.
		Document request = DocumentHelper.createDocument();

		Element root = request.addElement("C1-CreateAdjustmentWithAppr");

		root.addElement("saId").addText(adjSA.getId().getIdValue());

		root.addElement("adjustmentType").addText(adjType);

		root.addElement("adjustmentAmount").addText(
				new BigDecimal(adjFee).toString());
		// The response root is read, but its content is not checked here.
		Document result = BusinessServiceDispatcher.execute(request);
		root = result.getRootElement();

	}

	/** Get the Case Char Type Value */
	@SuppressWarnings("unchecked")
	private String getCaseCharData(String charType) {

		// Reads a characteristic of the case itself. Besides ADV and DFV, the FKV flag takes the
		// foreign key value. No row gives null without adding an error, so callers must handle
		// null.
		String cValue = null;
		selectStatement = createPreparedStatement(
				"select charType.CHAR_TYPE_FLG,case.CHAR_VAL,case.ADHOC_CHAR_VAL "
						+ ",case.CHAR_VAL_FK1,case.CHAR_TYPE_CD from CI_CASE_CHAR case ,CI_CHAR_TYPE charType where "
						+ "(case.CHAR_TYPE_CD=:charTypeCd AND CASE.CHAR_TYPE_CD=CharType.CHAR_TYPE_CD) and case.CASE_ID =:caseId ");
		selectStatement.bindId("caseId", (StringId) todoCase.getId());
		selectStatement.bindString("charTypeCd", charType, "CHAR_TYPE_CD");
		List<SQLResultRow> rows = selectStatement.list();
		if (rows.size() > 0) {
			for (SQLResultRow seqrow1 : rows) {
				String charFlg = seqrow1.getString("CHAR_TYPE_FLG").toString()
						.trim();
				if (charFlg.equalsIgnoreCase("ADV")) {
					cValue = seqrow1.getString("ADHOC_CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("DFV")) {
					cValue = seqrow1.getString("CHAR_VAL");
				}
				if (charFlg.equalsIgnoreCase("FKV")) {
					cValue = seqrow1.getString("CHAR_VAL_FK1");
				}
			}
		}
		// Trims only a non-null value, so callers get either null or a trimmed string.
		if (notNull(cValue)) {

			cValue = cValue.trim();
		}

		return cValue;
	}

	/** Method to convert KVA and BHP to KW i.e 0.9 and 0.74 */
	private double convertKVABHPtoKW(String UType, String load) {
		// KVA uses a factor of 0.9 and BHP a factor of 0.74; any other unit returns 0.0.
		double tLoad = new BigDecimal(load).doubleValue();
		double totLoadKW = 0.0;
		if (UType.trim().equalsIgnoreCase("KVA")) {
			totLoadKW = (tLoad * 0.9);
		}
		if (UType.trim().equalsIgnoreCase("BHP")) {
			totLoadKW = (tLoad * 0.74);
		}
		return totLoadKW;
	}

	/** Method to convert KVA Rate To KW Rate */
	private double convertKVARateTOKWRate(int amount) {
		double amontPerKW = 0.0;
		// Divides by 0.9; for example, 450 per kVA gives 500.0 per kW.
		amontPerKW = (amount / .90);
		return amontPerKW;
	}

	/** Function to get LOCATIONTYPE Characteristic type value */
	private void getLocationType() {
		PremiseCharacteristic premiseCharacteristic = null;
		// Scans the premise characteristics for LOCTYPE and keeps its trimmed value; a null
		// premise leaves locTypeCharVal unchanged.
		if (notNull(premise)) {
			Set premCharSet = premise.getCharacteristics().asSet();
			Iterator premCharIterator = premCharSet.iterator();
			while (premCharIterator.hasNext()) {
				premiseCharacteristic = (PremiseCharacteristic) premCharIterator
						.next();
				if (premiseCharacteristic.getId().getCharacteristicTypeId()
						.getIdValue().trim()
						.equalsIgnoreCase(LOC_TYPE_CHAR)) {
					locTypeCharVal = premiseCharacteristic
							.getCharacteristicValue().trim();
					// Returns as soon as a match is found, so the log line below only runs when no
					// LOCTYPE value was found.
					return;
				}
			}
		}
		logger.info("Location Type Char Value : " + locTypeCharVal);
	}
}
