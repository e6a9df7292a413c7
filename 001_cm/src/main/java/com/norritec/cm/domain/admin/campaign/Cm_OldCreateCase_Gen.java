package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * This is the Generated base class for the Cm_OldCreateCase business component.
 */

public abstract class Cm_OldCreateCase_Gen extends AbstractAlgorithmComponent implements Cm_OldCreateCase {

	public Cm_OldCreateCase_Gen() {
		super();
	}

	/**
	 * Get the OldConnTempCaseType that this component is configured with.
	 */
	public final CaseType getOldConnTempCaseType() {
		// Soft parameters are read by position: 0 is the case type and 1 to 16 are characteristic
		// types. Changing a position here reads a different configured value.
		String idValue = this.getSoftParameter(0);

		// Positions 0 to 11 and 16 are required. A missing one is reported against its name and
		// position.
		if (idValue == null) {
			reportRequiredParameter("OldConnTempCaseType", 0);
		}

		CaseType_Id id = new CaseType_Id(idValue);
		CaseType OldConnTempCaseType = id.getEntity();

		// The configured ID must name an existing case type, otherwise the error cites this
		// parameter and position.
		validateSoftEntityExists("OldConnTempCaseType", 0, id, OldConnTempCaseType);

		return OldConnTempCaseType;
	}

	/**
	 * Get the TotalLoad that this component is configured with.
	 */
	public final CharacteristicType getTotalLoad() {
		// Position 1: like every required characteristic type getter below, a missing value is
		// reported and the ID must exist.
		String idValue = this.getSoftParameter(1);

		if (idValue == null) {
			reportRequiredParameter("TotalLoad", 1);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TotalLoad = id.getEntity();

		validateSoftEntityExists("TotalLoad", 1, id, TotalLoad);

		return TotalLoad;
	}

	/**
	 * Get the TypePlace that this component is configured with.
	 */
	public final CharacteristicType getTypePlace() {
		String idValue = this.getSoftParameter(2);

		if (idValue == null) {
			reportRequiredParameter("TypePlace", 2);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypePlace = id.getEntity();

		validateSoftEntityExists("TypePlace", 2, id, TypePlace);

		return TypePlace;
	}

	/**
	 * Get the TypePhase that this component is configured with.
	 */
	public final CharacteristicType getTypePhase() {
		String idValue = this.getSoftParameter(3);

		if (idValue == null) {
			reportRequiredParameter("TypePhase", 3);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypePhase = id.getEntity();

		validateSoftEntityExists("TypePhase", 3, id, TypePhase);

		return TypePhase;
	}

	/**
	 * Get the PurphaseSupply that this component is configured with.
	 */
	public final CharacteristicType getPurphaseSupply() {
		String idValue = this.getSoftParameter(4);

		if (idValue == null) {
			reportRequiredParameter("PurphaseSupply", 4);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType PurphaseSupply = id.getEntity();

		validateSoftEntityExists("PurphaseSupply", 4, id, PurphaseSupply);

		return PurphaseSupply;
	}

	/**
	 * Get the LoadUnit that this component is configured with.
	 */
	public final CharacteristicType getLoadUnit() {
		String idValue = this.getSoftParameter(5);

		if (idValue == null) {
			reportRequiredParameter("LoadUnit", 5);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType LoadUnit = id.getEntity();

		validateSoftEntityExists("LoadUnit", 5, id, LoadUnit);

		return LoadUnit;
	}

	/**
	 * Get the TypeConnectionService that this component is configured with.
	 */
	public final CharacteristicType getTypeConnectionService() {
		String idValue = this.getSoftParameter(6);

		if (idValue == null) {
			reportRequiredParameter("TypeConnectionService", 6);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType TypeConnectionService = id.getEntity();

		validateSoftEntityExists("TypeConnectionService", 6, id, TypeConnectionService);

		return TypeConnectionService;
	}

	/**
	 * Get the StCode that this component is configured with.
	 */
	public final CharacteristicType getStCode() {
		String idValue = this.getSoftParameter(7);

		if (idValue == null) {
			reportRequiredParameter("StCode", 7);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType StCode = id.getEntity();

		validateSoftEntityExists("StCode", 7, id, StCode);

		return StCode;
	}

	/**
	 * Get the NearSubstation that this component is configured with.
	 */
	public final CharacteristicType getNearSubstation() {
		String idValue = this.getSoftParameter(8);

		if (idValue == null) {
			reportRequiredParameter("NearSubstation", 8);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType NearSubstation = id.getEntity();

		validateSoftEntityExists("NearSubstation", 8, id, NearSubstation);

		return NearSubstation;
	}

	/**
	 * Get the Capacity that this component is configured with.
	 */
	public final CharacteristicType getCapacity() {
		String idValue = this.getSoftParameter(9);

		if (idValue == null) {
			reportRequiredParameter("Capacity", 9);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType Capacity = id.getEntity();

		validateSoftEntityExists("Capacity", 9, id, Capacity);

		return Capacity;
	}

	/**
	 * Get the StartProduction that this component is configured with.
	 */
	public final CharacteristicType getStartProduction() {
		String idValue = this.getSoftParameter(10);

		if (idValue == null) {
			reportRequiredParameter("StartProduction", 10);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType StartProduction = id.getEntity();

		validateSoftEntityExists("StartProduction", 10, id, StartProduction);

		return StartProduction;
	}

	/**
	 * Get the Ratio that this component is configured with.
	 */
	public final CharacteristicType getRatio() {
		String idValue = this.getSoftParameter(11);

		if (idValue == null) {
			reportRequiredParameter("Ratio", 11);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType Ratio = id.getEntity();

		validateSoftEntityExists("Ratio", 11, id, Ratio);

		return Ratio;
	}

	/**
	 * Get the StartDateSupply that this component is configured with.
	 */
	public final CharacteristicType getStartDateSupply() {
		// Positions 12 to 15 are optional. When unset, the getter returns null without any
		// existence check, so callers must handle null.
		String idValue = this.getSoftParameter(12);

		if (idValue == null) {

			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType StartDateSupply = id.getEntity();

		// A configured optional value is still checked for existence, like the required ones.
		validateSoftEntityExists("StartDateSupply", 12, id, StartDateSupply);

		return StartDateSupply;
	}

	/**
	 * Get the EndDateSupply that this component is configured with.
	 */
	public final CharacteristicType getEndDateSupply() {
		String idValue = this.getSoftParameter(13);

		if (idValue == null) {

			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType EndDateSupply = id.getEntity();

		validateSoftEntityExists("EndDateSupply", 13, id, EndDateSupply);

		return EndDateSupply;
	}

	/**
	 * Get the Loom2 that this component is configured with.
	 */
	public final CharacteristicType getLoom2() {
		String idValue = this.getSoftParameter(14);

		if (idValue == null) {

			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType Loom2 = id.getEntity();

		validateSoftEntityExists("Loom2", 14, id, Loom2);

		return Loom2;
	}

	/**
	 * Get the Loom1 that this component is configured with.
	 */
	public final CharacteristicType getLoom1() {
		String idValue = this.getSoftParameter(15);

		if (idValue == null) {

			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType Loom1 = id.getEntity();

		validateSoftEntityExists("Loom1", 15, id, Loom1);

		return Loom1;
	}

	/**
	 * Get the ConsumerType that this component is configured with.
	 */
	public final CharacteristicType getConsumerType() {
		String idValue = this.getSoftParameter(16);

		if (idValue == null) {
			// ConsumerType, at the last position 16, is required even though positions 12 to 15
			// before it are optional.
			reportRequiredParameter("ConsumerType", 16);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType ConsumerType = id.getEntity();

		validateSoftEntityExists("ConsumerType", 16, id, ConsumerType);

		return ConsumerType;
	}

	/**
	 * Calls every getter once, so a missing required parameter or a non-existent ID is reported
	 * when parameters are validated rather than first when the algorithm uses it. Unset optional
	 * positions 12 to 15 pass.
	 */
	protected final void validateParameterTypes() {

		getOldConnTempCaseType();

		getTotalLoad();

		getTypePlace();

		getTypePhase();

		getPurphaseSupply();

		getLoadUnit();

		getTypeConnectionService();

		getStCode();

		getNearSubstation();

		getCapacity();

		getStartProduction();

		getRatio();

		getStartDateSupply();

		getEndDateSupply();

		getLoom2();

		getLoom1();

		getConsumerType();

	}

}
