/*
 * Reads the five soft parameters of a bill-completion plug-in and turns each one into the
 * configured service type or characteristic type. Every getter follows the same steps: it reads
 * the string at its fixed position, reports it as required when it is null, wraps it in the
 * matching Id class, loads the entity and checks under the parameter's name that it exists.
 * validateParameterTypes calls all five getters, so all five slots, 0 to 4, get both checks. The
 * subclass calls the same getters again at run time to get the entities it compares and writes.
 */
package com.norritec.cm.domain.billing;

import com.norritec.base.api.datatypes.Bool;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType;
import com.norritec.ccb.domain.admin.serviceType.entity.ServiceType_Id;

/**
 * Abstract, so the run-time logic lives in a subclass that calls these getters; each position
 * constant fixes which admin parameter slot a value is read from.
 */
public abstract class CmDeleteServicePointChar_Gen extends AbstractAlgorithmComponent implements CmDeleteServicePointChar {

	/**
	 * Accepts the value and discards it; nothing in this class keeps or reads it.
	 */
	public void setAllowBillReopen(Bool allowBillReopen) {

	}

	/**
	 * Returns the service type at slot 0; the subclass compares the service type ids of the
	 * account's agreements against this id.
	 */
	public final ServiceType getUtilitySAServiceType() {
		// Gets the parameter value
		String serviceType = this.getSoftParameter(UTILITY_SA_SERVICE_TYPE_POS);

		// This is a required parameter.
		if (serviceType == null) {
			reportRequiredParameter(UTILITY_SA_SERVICE_TYPE, UTILITY_SA_SERVICE_TYPE_POS);
		}

		// The Id is built from the raw parameter string, with no trimming here, so the stored
		// value must match the service type code exactly.
		ServiceType_Id serviceTypeId = new ServiceType_Id(serviceType);

		// get the service type from the database
				ServiceType UtilitySAServiceType = serviceTypeId.getEntity();

		// Validate the result
		this.validateSoftEntityExists(UTILITY_SA_SERVICE_TYPE, UTILITY_SA_SERVICE_TYPE_POS, serviceTypeId,
				UtilitySAServiceType);

		return UtilitySAServiceType;
	}
	/**
	 * Position and display name go together: the name is the label shown by
	 * reportRequiredParameter and validateSoftEntityExists for slot 0.
	 */
	public static final int UTILITY_SA_SERVICE_TYPE_POS = 0;
	public static final String UTILITY_SA_SERVICE_TYPE = "UtilitySAServiceType";
	
	/**
	 * Characteristic type for the flag that the subclass writes with value Y; it is read from slot
	 * 1.
	 */
	public final CharacteristicType getTDDisturbedFlagCharType() {
		// Gets the parameter value
		String charType = this.getSoftParameter(TD_DISCONNECTED_FLAG_CHARTYPE_POS);

		// This is a required parameter.
		if (charType == null) {
			reportRequiredParameter(TD_DISCONNECTED_FLAG_CHARTYPE, TD_DISCONNECTED_FLAG_CHARTYPE_POS);
		}

		CharacteristicType_Id charTypeId = new CharacteristicType_Id(charType);

		// get the characteristic type from the database
		CharacteristicType TDDisturbedFlagCharType = charTypeId.getEntity();

		// Validate the result
		this.validateSoftEntityExists(TD_DISCONNECTED_FLAG_CHARTYPE, TD_DISCONNECTED_FLAG_CHARTYPE_POS, charTypeId,
				TDDisturbedFlagCharType);

		return TDDisturbedFlagCharType;
	}
	public static final int TD_DISCONNECTED_FLAG_CHARTYPE_POS = 1;
	public static final String TD_DISCONNECTED_FLAG_CHARTYPE = "TDDisturbedFlagCharType";
	
	/**
	 * Characteristic type for the date that the subclass writes next to the flag; it is read from
	 * slot 2.
	 */
	public final CharacteristicType getTDDisturbedIdentificationDateCharType() {
		// Gets the parameter value
		String discoIdentificationDateCharType = this.getSoftParameter(TD_DISCO_IDENTIFICATION_DATE_CHARTYPE_POS);

		// This is a required parameter.
		if (discoIdentificationDateCharType == null) {
			reportRequiredParameter(TD_DISCO_IDENTIFICATION_DATE_CHARTYPE, TD_DISCO_IDENTIFICATION_DATE_CHARTYPE_POS);
		}

		CharacteristicType_Id charTypeId = new CharacteristicType_Id(
				discoIdentificationDateCharType);

		// get the characteristic type from the database
		CharacteristicType TDDisturbedIdentificationDateCharType = charTypeId
				.getEntity();

		// Validate the result
		this.validateSoftEntityExists(TD_DISCO_IDENTIFICATION_DATE_CHARTYPE,
				TD_DISCO_IDENTIFICATION_DATE_CHARTYPE_POS, charTypeId,
				TDDisturbedIdentificationDateCharType);

		return TDDisturbedIdentificationDateCharType;
	}
	public static final int TD_DISCO_IDENTIFICATION_DATE_CHARTYPE_POS = 2;
	public static final String TD_DISCO_IDENTIFICATION_DATE_CHARTYPE = "TDDisturbedIdentificationDateCharType";
	
	/**
	 * Slot 3; the subclass reads this characteristic's value on the service point and later
	 * removes it.
	 */
	public final CharacteristicType getTempDisconnectionStatusCharType() {
		// Gets the parameter value
		String discoIdentificationDateCharType = this.getSoftParameter(TEMP_DISCONNECTION_STATUS_CHARTYPE_POS);

		// This is a required parameter.
		if (discoIdentificationDateCharType == null) {
			reportRequiredParameter(TEMP_DISCONNECTION_STATUS_CHARTYPE, TEMP_DISCONNECTION_STATUS_CHARTYPE_POS);
		}

		CharacteristicType_Id charTypeId = new CharacteristicType_Id(
				discoIdentificationDateCharType);

		// get the characteristic type from the database
		CharacteristicType TempDisconnectionStatusCharType = charTypeId
				.getEntity();

		// Validate the result
		this.validateSoftEntityExists(TEMP_DISCONNECTION_STATUS_CHARTYPE,
				TEMP_DISCONNECTION_STATUS_CHARTYPE_POS, charTypeId,
				TempDisconnectionStatusCharType);

		return TempDisconnectionStatusCharType;
	}
	public static final int TEMP_DISCONNECTION_STATUS_CHARTYPE_POS = 3;
	public static final String TEMP_DISCONNECTION_STATUS_CHARTYPE = "TempDisconnectionStatusCharType";
	
	/**
	 * Slot 4; the subclass only removes characteristics of this type and never writes one.
	 */
	public final CharacteristicType getTempDisconnectionDateCharType() {
		// Gets the parameter value
		String discoIdentificationDateCharType = this.getSoftParameter(TEMP_DISCONNECTION_DATE_CHARTYPE_POS);

		// This is a required parameter.
		if (discoIdentificationDateCharType == null) {
			reportRequiredParameter(TEMP_DISCONNECTION_DATE_CHARTYPE, TEMP_DISCONNECTION_DATE_CHARTYPE_POS);
		}

		CharacteristicType_Id charTypeId = new CharacteristicType_Id(
				discoIdentificationDateCharType);

		// get the characteristic type from the database
		CharacteristicType TempDisconnectionDateCharType = charTypeId.getEntity();

		// Validate the result
		this.validateSoftEntityExists(TEMP_DISCONNECTION_DATE_CHARTYPE,
				TEMP_DISCONNECTION_DATE_CHARTYPE_POS, charTypeId, TempDisconnectionDateCharType);

		return TempDisconnectionDateCharType;
	}
	public static final int TEMP_DISCONNECTION_DATE_CHARTYPE_POS = 4;
	public static final String TEMP_DISCONNECTION_DATE_CHARTYPE = "TempDisconnectionDateCharType";

	/**
	 * Calls each getter once and drops the results, so every slot gets both the required check and
	 * the existence check, in position order.
	 */
	protected final void validateParameterTypes() {

		this.getUtilitySAServiceType();
		this.getTDDisturbedFlagCharType();
		this.getTDDisturbedIdentificationDateCharType();
		this.getTempDisconnectionStatusCharType();
		this.getTempDisconnectionDateCharType();			

	}

}
