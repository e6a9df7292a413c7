/*
 * Reads the payment monitor's fourteen soft parameters by position, 0 to 13, from the algorithm
 * configuration. Text parameters are returned as given and reported as required when they are
 * absent. Characteristic type parameters are turned into an id, loaded and checked to exist.
 * validateParameterTypes calls every getter once, so a missing or unknown parameter is reported
 * when the configuration is validated rather than first at run time.
 */
package com.norritec.cm.domain.newConnection.algorithm.attributeChange.nameChange;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Soft parameters of the payment monitor algorithm.
 */
public abstract class CmPaymentMonitor_Gen extends AbstractAlgorithmComponent implements CmPaymentMonitor {
	/**
	 * Parameter names are passed to the reporting calls so that a message can name the missing or
	 * unknown parameter next to its position.
	 */
	protected final static String	_rejectState = "rejectState";
	protected final static String	_nextState = "nextState";
	protected final static String	_newAccountChar = "newAccountChar";
	protected final static String	_offCycleBillChar = "offCycleBillChar";
	protected final static String	_serviceAgreementTypeACDNE = "serviceAgreementTypeACDNE";
	protected final static String	_serviceAgreementTypeESTNE = "serviceAgreementTypeESTNE";
	protected final static String	_dueDays = "dueDays";
	protected final static String	_rejectReason = "rejectReason";
	protected final static String	_amountPostingChar = "amountPostingChar";
	protected final static String	_saTypeACDE = "saTypeACDE";
	protected final static String	_newAccountCharFlag = "newAccountCharFlag";
	protected final static String	_meterSecWithAcdFlag = "meterSecWithAcdFlag";
	protected final static String	_meterSecNonEnergySA = "meterSecNonEnergySA";
	protected final static String	_meterSecSASelectionChar = "meterSecSASelectionChar";

	
	/**
	 * Validates all soft parameters of the algorithm.
	 */
	@Override
	protected final void validateParameterTypes()
	{
		// Each getter is called here only for its reporting side effect; the returned values are
		// discarded.
		getRejectState();
		getNextState();
		getNewAccountChar();
		getOffCycleBillChar();
		getServiceAgreementTypeACDNE();
		getServiceAgreementTypeESTNE();
		getDueDays();
		getRejectReason();
		getAmountPostingChar();
		getSaTypeACDE();
		getNewAccountCharFlag();
		getMeterSecWithAcdFlag();
		getMeterSecNonEnergySA();
		getMeterSecSASelectionChar();
	}
	/**
	 * Position 0. The value is returned untrimmed, so callers trim it, and a null result is still
	 * returned after it is reported.
	 */
	public final String getRejectState()
	{
		String result = getSoftParameter(0);
		if (result == null)
		{
			reportRequiredParameter(_rejectState, 0);
		}
		return result;
	}
	public final String getNextState()
	{
		String result = getSoftParameter(1);
		if (result == null)
		{
			reportRequiredParameter(_nextState, 1);
		}
		return result;
	}
	public final String getNewAccountChar()
	{
		String result = getSoftParameter(2);
		if (result == null)
		{
			reportRequiredParameter(_newAccountChar, 2);
		}
		return result;
	}
	/**
	 * Position 3 is read as a characteristic type id. validateSoftEntityExists receives both the
	 * id and the loaded entity, so a value that names no characteristic type is reported.
	 */
	public final CharacteristicType getOffCycleBillChar()
	{
		String idValue = getSoftParameter(3);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(_offCycleBillChar, 3, (EntityId) id, result);
		return result;
	}
	public final String getServiceAgreementTypeACDNE()
	{
		String result = getSoftParameter(4);
		if (result == null)
		{
			reportRequiredParameter(_serviceAgreementTypeACDNE, 4);
		}
		return result;
	}
	public final String getServiceAgreementTypeESTNE()
	{
		String result = getSoftParameter(5);
		if (result == null)
		{
			reportRequiredParameter(_serviceAgreementTypeESTNE, 5);
		}
		return result;
	}
	/**
	 * Position 6 is kept as text; callers trim it and parse it as a whole number of days.
	 */
	public final String getDueDays()
	{
		String result = getSoftParameter(6);
		if (result == null)
		{
			reportRequiredParameter(_dueDays, 6);
		}
		return result;
	}
	/**
	 * Position 7 names the characteristic type under which a rejected case records its reason.
	 */
	public final CharacteristicType getRejectReason()
	{
		String idValue = getSoftParameter(7);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(_rejectReason, 7, (EntityId) id, result);
		return result;
	}
	/**
	 * Position 8 names the characteristic type whose case value selects the SA types that the
	 * monitor sums.
	 */
	public final CharacteristicType getAmountPostingChar()
	{
		String idValue = getSoftParameter(8);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(_amountPostingChar, 8, (EntityId) id, result);
		return result;
	}
	public final String getSaTypeACDE()
	{
		String result = getSoftParameter(9);
		if (result == null)
		{
			reportRequiredParameter(_saTypeACDE, 9);
		}
		return result;
	}
	/**
	 * Position 10 is compared with Y and N, trimmed and ignoring case, to choose which account is
	 * checked.
	 */
	public final String getNewAccountCharFlag()
	{
		String result = getSoftParameter(10);
		if (result == null)
		{
			reportRequiredParameter(_newAccountCharFlag, 10);
		}
		return result;
	}
	/**
	 * Position 11 is compared with Y to decide whether the meter security SA type can join the
	 * summed types.
	 */
	public final String getMeterSecWithAcdFlag()
	{
		String result = getSoftParameter(11);
		if (result == null)
		{
			reportRequiredParameter(_meterSecWithAcdFlag, 11);
		}
		return result;
	}
	public final String getMeterSecNonEnergySA()
	{
		String result = getSoftParameter(12);
		if (result == null)
		{
			reportRequiredParameter(_meterSecNonEnergySA, 12);
		}
		return result;
	}
	/**
	 * Position 13 names the case characteristic type whose value decides whether the meter
	 * security SA type is added.
	 */
	public final CharacteristicType getMeterSecSASelectionChar()
	{
		String idValue = getSoftParameter(13);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType result = (CharacteristicType) id.getEntity();
		validateSoftEntityExists(_meterSecSASelectionChar, 13, (EntityId) id, result);
		return result;
	}

}
