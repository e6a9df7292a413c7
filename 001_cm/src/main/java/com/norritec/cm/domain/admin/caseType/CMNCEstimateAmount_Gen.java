/*
 * Reads the thirty soft parameters of an estimate-amount algorithm, at indices 0 to 29, and
 * returns each one as a typed value. Indices 0 to 3 and 26 to 28 come back as raw strings, and of
 * those only 26 to 28 are reported when missing. Every other index holds a code that is wrapped in
 * its _Id class and resolved to a case type, adjustment type, feature configuration or
 * characteristic type entity. Each entity getter reads the code, reports it if null, looks the
 * entity up and passes both to an existence check. validateParameterTypes calls all thirty getters
 * so that all of those checks run together.
 */
package com.norritec.cm.domain.admin.caseType;

import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration;
import com.norritec.base.domain.common.featureConfiguration.FeatureConfiguration_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType;
import com.norritec.ccb.domain.admin.adjustmentType.entity.AdjustmentType_Id;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * This algorithm generates estimate amount depending upon different parameter.
 */
public abstract class CMNCEstimateAmount_Gen extends AbstractAlgorithmComponent implements
		CMNCEstimateAmount {

	/**
	 * Does user want to process Processing Fee.
	 */
	public final String getProcessFee_YesorNo_() {
		// Index 0 holds the processing-fee flag as text. There is no null check, so an unset
		// parameter comes back as null, and a value that is not a String fails the cast with a
		// ClassCastException.
		String result = (String) getSoftParameter(0);
		return result;
	}

	/**
	 * Does user want to process Revisit Fees Amount
	 */
	public final String getRevisitFee_YesorNo_() {
		// Index 1, optional like the other leading flags, so callers may receive null.
		String result = (String) getSoftParameter(1);
		return result;
	}

	/**
	 * Does user want to process Revise Fees Amount.
	 */
	public final String getReviseFee_YesorNo_() {
		// Index 2 is read the same way as index 1, with no required check.
		String result = (String) getSoftParameter(2);
		return result;
	}

	/**
	 * Should Security Deposit and System Loading Charge and Line Charge be
	 * included in Application Estimation.
	 */
	public final String getEstimationFee_SLC_LC_and_Deposit__YesorNo_() {
		// Index 3 is the last of the four optional flags. Indices 4 to 25 and 29 are entity codes,
		// and 26 to 28 are required flags.
		String result = (String) getSoftParameter(3);
		return result;
	}

	/**
	 * Entity name of the case type.
	 */
	public final CaseType getCaseType() {
		// Index 4 is read as the case type code, the first of the required entity parameters.
		String idValue = (String) getSoftParameter(4);

		// A null code is reported under the parameter name and its index, so the message points at
		// the configured slot that is empty.
		if (idValue == null) {
			reportRequiredParameter("CaseType", 4);
		}

		// The code is wrapped in its id class and the entity is fetched through getEntity. The
		// fetched value, which may not match any record, is what the existence check below
		// receives.
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType caseType = id.getEntity();

		// The name, index, id and fetched entity all go to the base-class check, so it can report
		// the code that failed to resolve together with its slot.
		validateSoftEntityExists("CaseType", 4, id, caseType);

		return caseType;

	}

	/**
	 * Adhoc Adjustment type for Processing Fee.
	 */
	public final AdjustmentType getProcessingFeeAdjustmentType() {
		// Index 5 follows the same read, report, lookup and check steps as getCaseType, but
		// resolves the code as an adjustment type.
		String idValue = (String) getSoftParameter(5);

		if (idValue == null) {
			reportRequiredParameter("ProcessingFeeAdjustmentType",
					5);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType ProcessingFeeAdjustmentType = id.getEntity();

		validateSoftEntityExists("ProcessingFeeAdjustmentType",
				5, id, ProcessingFeeAdjustmentType);

		return ProcessingFeeAdjustmentType;

	}

	/**
	 * Adjustment type id for System Loading Charge
	 */
	public final AdjustmentType getSLCAdjustmentType() {
		// Index 6 resolves another adjustment type. Indices 5, 6 and 7 share one id class, so any
		// valid adjustment type code passes at any of them, and only the index chooses which
		// charge it is used for.
		String idValue = (String) getSoftParameter(6);

		if (idValue == null) {
			reportRequiredParameter("SLCAdjustmentType", 6);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType SLCAdjustmentType = id.getEntity();

		validateSoftEntityExists("SLCAdjustmentType", 6, id,
				SLCAdjustmentType);

		return SLCAdjustmentType;

	}

	/**
	 * Adjustment type for Line Charge
	 */
	public final AdjustmentType getLCAdjustmentType() {
		// Index 7 is the last adjustment type slot.
		String idValue = (String) getSoftParameter(7);

		if (idValue == null) {
			reportRequiredParameter("LCAdjustmentType", 7);
		}

		AdjustmentType_Id id = new AdjustmentType_Id(idValue);
		AdjustmentType LCAdjustmentType = id.getEntity();

		validateSoftEntityExists("LCAdjustmentType", 7, id,
				LCAdjustmentType);

		return LCAdjustmentType;

	}

	/**
	 * Charge type to find the amount of Processing Fee.
	 */
	public final FeatureConfiguration getProcessingFeeFeatureName() {
		// Indices 8 through 13 hold feature configuration codes, each resolved through
		// FeatureConfiguration_Id with the same required and existence checks.
		String idValue = (String) getSoftParameter(8);

		if (idValue == null) {
			reportRequiredParameter("ProcessingFeeFeatureName",
					8);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration ProcessingFeeFeatureName = id.getEntity();

		validateSoftEntityExists("ProcessingFeeFeatureName",
				8, id, ProcessingFeeFeatureName);

		return ProcessingFeeFeatureName;

	}

	/**
	 * Charge type to find the amount of Security Deposit Charge.
	 */
	public final FeatureConfiguration getSecurityDepositChargeFeatureName() {
		// Index 9. The name and index passed to both checks are kept in step with the index given
		// to getSoftParameter, so a report names the slot that was actually read.
		String idValue = (String) getSoftParameter(9);

		if (idValue == null) {
			reportRequiredParameter("SecurityDepositChargeFeatureName",
					9);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration SecurityDepositChargeFeatureName = id.getEntity();

		validateSoftEntityExists("SecurityDepositChargeFeatureName",
				9, id,
				SecurityDepositChargeFeatureName);

		return SecurityDepositChargeFeatureName;

	}

	/**
	 * Charge type to find the amount of System Loading Charge.
	 */
	public final FeatureConfiguration getSystemLoadingChargeFeatureName() {
		String idValue = (String) getSoftParameter(10);

		if (idValue == null) {
			reportRequiredParameter("SystemLoadingChargeFeatureName",
					10);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration SystemLoadingChargeFeatureName = id.getEntity();

		validateSoftEntityExists("SystemLoadingChargeFeatureName",
				10, id,
				SystemLoadingChargeFeatureName);

		return SystemLoadingChargeFeatureName;

	}

	/**
	 * Charge type to find the amount of Line Charge.
	 */
	public final FeatureConfiguration getLineChargeChargeFeatureName() {
		String idValue = (String) getSoftParameter(11);

		if (idValue == null) {
			reportRequiredParameter("LineChargeChargeFeatureName",
					11);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration LineChargeChargeFeatureName = id.getEntity();

		validateSoftEntityExists("LineChargeChargeFeatureName",
				11, id, LineChargeChargeFeatureName);

		return LineChargeChargeFeatureName;

	}

	/**
	 * Charge code for Additional Charge in Tatkal Permanent type.
	 */
	public final FeatureConfiguration getTatkalPermanentAdditionalChargeFeatureName() {
		// Index 12, and index 13 below, differ only in index and parameter name.
		String idValue = (String) getSoftParameter(12);

		if (idValue == null) {
			reportRequiredParameter("TatkalPermanentAdditionalChargeFeatureName",
					12);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration TatkalPermanentAdditionalChargeFeatureName = id.getEntity();

		validateSoftEntityExists("TatkalPermanentAdditionalChargeFeatureName",
				12, id,
				TatkalPermanentAdditionalChargeFeatureName);

		return TatkalPermanentAdditionalChargeFeatureName;

	}

	/**
	 * Charge code for Additional Charge in Tatkal Temporary type.
	 */
	public final FeatureConfiguration getTatkalTemporaryAdditionalChargeFeatureName() {
		String idValue = (String) getSoftParameter(13);

		if (idValue == null) {
			reportRequiredParameter("TatkalTemporaryAdditionalChargeFeatureName",
					13);
		}

		FeatureConfiguration_Id id = new FeatureConfiguration_Id(idValue);
		FeatureConfiguration TatkalTemporaryAdditionalChargeFeatureName = id.getEntity();

		validateSoftEntityExists("TatkalTemporaryAdditionalChargeFeatureName",
				13, id,
				TatkalTemporaryAdditionalChargeFeatureName);

		return TatkalTemporaryAdditionalChargeFeatureName;

	}

	/**
	 * Purpose for the connection.
	 */
	public final CharacteristicType getPurPhaseSupply() {
		// Indices 14 through 25, and 29, are characteristic type codes. Each getter repeats the
		// read, required check, lookup and existence check using CharacteristicType_Id.
		String idValue = (String) getSoftParameter(14);

		if (idValue == null) {
			reportRequiredParameter("PurPhaseSupply", 14);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurPhaseSupply = id.getEntity();

		validateSoftEntityExists("PurPhaseSupply", 14, id,
				PurPhaseSupply);

		return PurPhaseSupply;

	}

	/**
	 * Total Load required for the connection.
	 */
	public final CharacteristicType getTotalLoad() {
		// Index 15.
		String idValue = (String) getSoftParameter(15);

		if (idValue == null) {
			reportRequiredParameter("TotalLoad", 15);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TotalLoad = id.getEntity();

		validateSoftEntityExists("TotalLoad", 15, id, TotalLoad);

		return TotalLoad;

	}

	/**
	 * Unit of the Total Load required.
	 */
	public final CharacteristicType getLoadUnit() {
		// Index 16.
		String idValue = (String) getSoftParameter(16);

		if (idValue == null) {
			reportRequiredParameter("LoadUnit", 16);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LoadUnit = id.getEntity();

		validateSoftEntityExists("LoadUnit", 16, id, LoadUnit);

		return LoadUnit;

	}

	/**
	 * Type connection phase required.
	 */
	public final CharacteristicType getTypePhase() {
		String idValue = (String) getSoftParameter(17);

		if (idValue == null) {
			reportRequiredParameter("TypePhase", 17);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypePhase = id.getEntity();

		validateSoftEntityExists("TypePhase", 17, id, TypePhase);

		return TypePhase;

	}

	/**
	 * Place where connection is being requested.
	 */
	public final CharacteristicType getTypePlace() {
		String idValue = (String) getSoftParameter(18);

		if (idValue == null) {
			reportRequiredParameter("TypePlace", 18);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypePlace = id.getEntity();

		validateSoftEntityExists("TypePlace", 18, id, TypePlace);

		return TypePlace;

	}

	/**
	 * Type of connection service required.
	 */
	public final CharacteristicType getTypeConnectionService() {
		String idValue = (String) getSoftParameter(19);

		if (idValue == null) {
			reportRequiredParameter("TypeConnectionService",
					19);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeConnectionService = id.getEntity();

		validateSoftEntityExists("TypeConnectionService",
				19, id, TypeConnectionService);

		return TypeConnectionService;

	}

	/**
	 * Type of Consumer
	 */
	public final CharacteristicType getConsumerType() {
		String idValue = (String) getSoftParameter(20);

		if (idValue == null) {
			reportRequiredParameter("ConsumerType", 20);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerType = id.getEntity();

		validateSoftEntityExists("ConsumerType", 20, id, ConsumerType);

		return ConsumerType;

	}

	/**
	 * Load for which old meter is installed on that service location.
	 */
	public final CharacteristicType getOldLoadForLE() {
		// Index 21.
		String idValue = (String) getSoftParameter(21);

		if (idValue == null) {
			reportRequiredParameter("OldLoadForLE", 21);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OldLoadForLE = id.getEntity();

		validateSoftEntityExists("OldLoadForLE", 21, id, OldLoadForLE);

		return OldLoadForLE;

	}

	/**
	 * Voltage on the line for connection.
	 */
	public final CharacteristicType getHighLevelVoltage() {
		String idValue = (String) getSoftParameter(22);

		if (idValue == null) {
			reportRequiredParameter("HighLevelVoltage", 22);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType HighLevelVoltage = id.getEntity();

		validateSoftEntityExists("HighLevelVoltage", 22, id,
				HighLevelVoltage);

		return HighLevelVoltage;

	}
	
	/**
	 * Captures that user want to install Meter other than the utility
	 */
	public final CharacteristicType getCustomerOwnMeter() {
		// Index 23.
		String idValue = (String) getSoftParameter(23);

		if (idValue == null) {
			reportRequiredParameter("CustomerOwnMeter", 23);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType CustomerOwnMeter = id.getEntity();

		validateSoftEntityExists("CustomerOwnMeter", 23, id,
				CustomerOwnMeter);

		return CustomerOwnMeter;

	}
	
	/**
	 * This charecterstic type captures that user wants to install the tranformer. 
	 */
	public final CharacteristicType getTransformerInstallationRequired() {
		String idValue = (String) getSoftParameter(24);

		if (idValue == null) {
			reportRequiredParameter("TransformerInstallationRequired",
					24);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TransformerInstallationRequired = id.getEntity();

		validateSoftEntityExists("TransformerInstallationRequired",
				24, id,
				TransformerInstallationRequired);

		return TransformerInstallationRequired;

	}

	/**
	 * Have a line of Utility been already installed on that SA.
	 */
	public final CharacteristicType getLineInstalled() {
		// Index 25 closes the run of characteristic types that comes before the three required
		// flags.
		String idValue = (String) getSoftParameter(25);

		if (idValue == null) {
			reportRequiredParameter("LineInstalled", 25);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LineInstalled = id.getEntity();

		validateSoftEntityExists("LineInstalled", 25, id,
				LineInstalled);

		return LineInstalled;

	}

	/**
	 * Check the estimation happening for enhancement in Load.
	 */
	public final String getLoadEnhanceYesNO() {
		// Unlike the flags at indices 0 to 3, this one is required and a null value is reported.
		// The raw string is returned with no lookup and no check of its content.
		String result = (String) getSoftParameter(26);

		if (result == null) {
			reportRequiredParameter("LoadEnhanceYesNO", 26);
		}

		return result;
	}

	/**
	 * Check if the connection type is Tatkal Permanent.
	 */
	public final String getTatkalPermanentYesNO() {
		// Index 27 is required, like index 26.
		String result = (String) getSoftParameter(27);

		if (result == null) {
			reportRequiredParameter("TatkalPermanentYesNO",
					27);
		}

		return result;
	}

	/**
	 * Check if the connection type is Tatkal Temporary.
	 */
	public final String getTatkalTemporaryYesNO() {
		// Index 28 is the last required flag. Its content is not compared with yes or no here.
		String result = (String) getSoftParameter(28);

		if (result == null) {
			reportRequiredParameter("TatkalTemporaryYesNO",
					28);
		}

		return result;
	}
		
	/**
	 * Reads index 29 as a characteristic type code, placed after the flags, with the same required
	 * and existence checks as the other characteristic types.
	 */
	public final CharacteristicType getSTTypeCode() {
		String idValue = (String) getSoftParameter(29);

		if (idValue == null) {
			reportRequiredParameter("STTypeCode", 29);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType STTypeCode = id.getEntity();

		validateSoftEntityExists("STTypeCode", 29, id,
				STTypeCode);

		return STTypeCode;

	}
	
	/**
	 * Calls every getter once, in index order from 0 to 29, and discards the results, so only the
	 * required and existence checks matter here. A new soft parameter needs its getter added to
	 * this list, or its checks never run at this stage.
	 */
	protected final void validateParameterTypes() {
		// The four optional flags come first. For them, only the String cast is exercised.
		getProcessFee_YesorNo_();
		getRevisitFee_YesorNo_();
		getReviseFee_YesorNo_();
		getEstimationFee_SLC_LC_and_Deposit__YesorNo_();
		// From here on each call resolves its code through getEntity before the existence check.
		getCaseType();
		getProcessingFeeAdjustmentType();
		getSLCAdjustmentType();
		getLCAdjustmentType();
		getProcessingFeeFeatureName();
		getSecurityDepositChargeFeatureName();
		getSystemLoadingChargeFeatureName();
		getLineChargeChargeFeatureName();
		getTatkalPermanentAdditionalChargeFeatureName();
		getTatkalTemporaryAdditionalChargeFeatureName();
		getPurPhaseSupply();
		getTotalLoad();
		getLoadUnit();
		getTypePhase();
		getTypePlace();
		getTypeConnectionService();
		getConsumerType();
		getOldLoadForLE();
		getHighLevelVoltage();
		getCustomerOwnMeter();
		getTransformerInstallationRequired();
		getLineInstalled();
		// These three calls report any of the required flags that are unset.
		getLoadEnhanceYesNO();
		getTatkalPermanentYesNO();
		getTatkalTemporaryYesNO();
		// The final call covers index 29, which comes after the flags even though it is an entity
		// reference.
		getSTTypeCode();
	}

}
