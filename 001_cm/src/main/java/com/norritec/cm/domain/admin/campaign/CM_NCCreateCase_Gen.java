/*
 * Resolves the algorithm's soft parameters, which are looked up by position, into entities:
 * positions 0 to 5 become case types and positions 6 to 21 characteristic types. Each getter reads
 * the raw string with getSoftParameter at its fixed index, wraps it in the matching id type, loads
 * the entity through that id and hands name, index, id and entity to validateSoftEntityExists
 * before returning the entity. A missing value is passed to reportRequiredParameter at every
 * position except 17 to 20, which instead return null and are therefore optional.
 * validateParameterTypes calls all 22 getters in index order so the whole parameter set is checked
 * in one pass.
 */
package com.norritec.cm.domain.admin.campaign;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

/**
 * Abstract and bound to CM_NCCreateCase, so the algorithm's own behaviour lives in a subclass; the
 * getters are final, so a subclass cannot change how a parameter is looked up or checked.
 */
public abstract class CM_NCCreateCase_Gen extends AbstractAlgorithmComponent implements
		CM_NCCreateCase {

	/** Get parameter: NewConnPermCaseType. **/
	public final CaseType getNewConnPermCaseType() {
		// Index and name travel together: index 0 here must stay paired with the string
		// NewConnPermCaseType in both reporting calls, or errors would point at the wrong
		// parameter.
		String parameter = getSoftParameter(0);

		// Only an absent value is caught here; a value that names no existing case type is left to
		// the existence check further down.
		if (parameter == null) {
			reportRequiredParameter("NewConnPermCaseType", 0);
		}

		CaseType_Id id = new CaseType_Id(parameter);
		// The loaded entity is not assumed to exist: it goes straight into
		// validateSoftEntityExists together with its id, so a code with no matching case type is
		// reported against this parameter name and index.
		CaseType NewConnPermCaseType = (CaseType) id.getEntity();
		validateSoftEntityExists("NewConnPermCaseType", 0, (EntityId) id,
				NewConnPermCaseType);
		return NewConnPermCaseType;
	}

	/** Get parameter: NewConnTempCaseType. **/
	public final CaseType getNewConnTempCaseType() {
		// Same pattern as index 0, at index 1; indices 0 to 5 all resolve through CaseType_Id.
		String parameter = getSoftParameter(1);

		if (parameter == null) {
			reportRequiredParameter("NewConnTempCaseType", 1);
		}

		CaseType_Id id = new CaseType_Id(parameter);
		CaseType NewConnTempCaseType = (CaseType) id.getEntity();
		validateSoftEntityExists("NewConnTempCaseType", 1, (EntityId) id,
				NewConnTempCaseType);
		return NewConnTempCaseType;
	}

	/** Get parameter: NewConnPermTatkalCaseType. **/
	public final CaseType getNewConnPermTatkalCaseType() {
		String parameter = getSoftParameter(2);

		if (parameter == null) {
			reportRequiredParameter("NewConnPermTatkalCaseType", 2);
		}

		CaseType_Id id = new CaseType_Id(parameter);
		CaseType NewConnPermTatkalCaseType = (CaseType) id.getEntity();
		validateSoftEntityExists("NewConnPermTatkalCaseType", 2,
				(EntityId) id, NewConnPermTatkalCaseType);
		return NewConnPermTatkalCaseType;
	}

	/** Get parameter: NewConnTempTatkalCaseType. **/
	public final CaseType getNewConnTempTatkalCaseType() {
		String parameter = getSoftParameter(3);

		if (parameter == null) {
			reportRequiredParameter("NewConnTempTatkalCaseType", 3);
		}

		CaseType_Id id = new CaseType_Id(parameter);
		CaseType NewConnTempTatkalCaseType = (CaseType) id.getEntity();
		validateSoftEntityExists("NewConnTempTatkalCaseType", 3, (EntityId) id,
				NewConnTempTatkalCaseType);
		return NewConnTempTatkalCaseType;
	}

	/** Get parameter: NewConnCampType. **/
	public final CaseType getNewConnCampType() {
		// Despite its shorter name, NewConnCampType is read as a case type like the five around
		// it, not as a campaign.
		String parameter = getSoftParameter(4);

		if (parameter == null) {
			reportRequiredParameter("NewConnCampType", 4);
		}

		CaseType_Id id = new CaseType_Id(parameter);
		CaseType NewConnCampType = (CaseType) id.getEntity();
		validateSoftEntityExists("NewConnCampType", 4, (EntityId) id,
				NewConnCampType);
		return NewConnCampType;
	}

	/** Get parameter: NewConnOldCaseType. **/
	public final CaseType getNewConnOldCaseType() {
		String parameter = getSoftParameter(5);

		if (parameter == null) {
			reportRequiredParameter("NewConnOldCaseType", 5);
		}

		CaseType_Id id = new CaseType_Id(parameter);
		CaseType NewConnOldCaseType = (CaseType) id.getEntity();
		validateSoftEntityExists("NewConnOldCaseType", 5, (EntityId) id,
				NewConnOldCaseType);
		return NewConnOldCaseType;
	}

	/** Get parameter: TotalLoad. **/
	public final CharacteristicType getTotalLoad() {
		// From index 6 on, values resolve through CharacteristicType_Id and are cast to
		// CharacteristicType; the null check and the existence check are unchanged.
		String parameter = getSoftParameter(6);

		if (parameter == null) {
			reportRequiredParameter("TotalLoad", 6);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType TotalLoad = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("TotalLoad", 6, (EntityId) id, TotalLoad);
		return TotalLoad;
	}

	/** Get parameter: TypePlace. **/
	public final CharacteristicType getTypePlace() {
		String parameter = getSoftParameter(7);

		if (parameter == null) {
			reportRequiredParameter("TypePlace", 7);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType TypePlace = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("TypePlace", 7, (EntityId) id, TypePlace);
		return TypePlace;
	}

	/** Get parameter: TypePhase. **/
	public final CharacteristicType getTypePhase() {
		// TypePhase, TypePlace and the other characteristic getters differ only in index and name;
		// none reads or converts a characteristic value, each returns just the type.
		String parameter = getSoftParameter(8);

		if (parameter == null) {
			reportRequiredParameter("TypePhase", 8);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType TypePhase = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("TypePhase", 8, (EntityId) id, TypePhase);
		return TypePhase;
	}

	/** Get parameter: PurphaseSupply. **/
	public final CharacteristicType getPurphaseSupply() {
		// The name PurphaseSupply is passed as spelled to both reporting calls, so messages show
		// it in that form.
		String parameter = getSoftParameter(9);

		if (parameter == null) {
			reportRequiredParameter("PurphaseSupply", 9);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType PurphaseSupply = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("PurphaseSupply", 9, (EntityId) id,
				PurphaseSupply);
		return PurphaseSupply;
	}

	/** Get parameter: LoadUnit. **/
	public final CharacteristicType getLoadUnit() {
		String parameter = getSoftParameter(10);

		if (parameter == null) {
			reportRequiredParameter("LoadUnit", 10);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType LoadUnit = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("LoadUnit", 10, (EntityId) id, LoadUnit);
		return LoadUnit;
	}

	/** Get parameter: TypeConnectionService. **/
	public final CharacteristicType getTypeConnectionService() {
		String parameter = getSoftParameter(11);

		if (parameter == null) {
			reportRequiredParameter("TypeConnectionService", 11);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType TypeConnectionService = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("TypeConnectionService", 11, (EntityId) id,
				TypeConnectionService);
		return TypeConnectionService;
	}

	/** Get parameter: StCode. **/
	public final CharacteristicType getStCode() {
		String parameter = getSoftParameter(12);

		if (parameter == null) {
			reportRequiredParameter("StCode", 12);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType StCode = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("StCode", 12, (EntityId) id, StCode);
		return StCode;
	}

	/** Get parameter: NearSubstation. **/
	public final CharacteristicType getNearSubstation() {
		String parameter = getSoftParameter(13);

		if (parameter == null) {
			reportRequiredParameter("NearSubstation", 13);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType NearSubstation = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("NearSubstation", 13, (EntityId) id,
				NearSubstation);
		return NearSubstation;
	}

	/** Get parameter: Capacity. **/
	public final CharacteristicType getCapacity() {
		String parameter = getSoftParameter(14);

		if (parameter == null) {
			reportRequiredParameter("Capacity", 14);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType Capacity = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Capacity", 14, (EntityId) id, Capacity);
		return Capacity;
	}

	/** Get parameter: StartProduction. **/
	public final CharacteristicType getStartProduction() {
		String parameter = getSoftParameter(15);

		if (parameter == null) {
			reportRequiredParameter("StartProduction", 15);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType StartProduction = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("StartProduction", 15, (EntityId) id,
				StartProduction);
		return StartProduction;
	}

	/** Get parameter: Ratio. **/
	public final CharacteristicType getRatio() {
		String parameter = getSoftParameter(16);

		if (parameter == null) {
			reportRequiredParameter("Ratio", 16);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType Ratio = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Ratio", 16, (EntityId) id, Ratio);
		return Ratio;
	}

	/** Get parameter: StartDateSupply. **/
	public final CharacteristicType getStartDateSupply() {
		String parameter = getSoftParameter(17);

		// Optional parameter: with no configured value the getter returns null without reporting
		// or checking anything, so callers must handle null; a configured value still goes through
		// the existence check.
		if (parameter == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType StartDateSupply = (CharacteristicType) id
				.getEntity();
		validateSoftEntityExists("StartDateSupply", 17, (EntityId) id,
				StartDateSupply);
		return StartDateSupply;
	}

	/** Get parameter: EndDateSupply. **/
	public final CharacteristicType getEndDateSupply() {
		String parameter = getSoftParameter(18);

		// Optional like index 17; EndDateSupply can be null even when StartDateSupply is set,
		// because the two are read independently.
		if (parameter == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType EndDateSupply = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("EndDateSupply", 18, (EntityId) id,
				EndDateSupply);
		return EndDateSupply;
	}

	/** Get parameter: Loom2. **/
	public final CharacteristicType getLoom2() {
		String parameter = getSoftParameter(19);

		// Index 19 holds Loom2 and index 20 holds Loom1, the reverse of name order; both are
		// optional and give null when unset.
		if (parameter == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType Loom2 = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Loom2", 19, (EntityId) id, Loom2);
		return Loom2;
	}

	/** Get parameter: Loom1. **/
	public final CharacteristicType getLoom1() {
		String parameter = getSoftParameter(20);

		if (parameter == null) {
			return null;
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType Loom1 = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("Loom1", 20, (EntityId) id, Loom1);
		return Loom1;
	}

	/** Get parameter: ConsumerType. **/
	public final CharacteristicType getConsumerType() {
		String parameter = getSoftParameter(21);

		// Index 21 is required again, so the optional block is exactly indices 17 to 20.
		if (parameter == null) {
			reportRequiredParameter("ConsumerType", 21);
		}

		CharacteristicType_Id id = new CharacteristicType_Id(parameter);
		CharacteristicType ConsumerType = (CharacteristicType) id.getEntity();
		validateSoftEntityExists("ConsumerType", 21, (EntityId) id,
				ConsumerType);
		return ConsumerType;
	}

	/**
	 * Calls each getter once and discards the result, only to run the required and existence
	 * checks for all 22 positions; for the optional ones only a configured value is checked.
	 */
	protected final void validateParameterTypes() {
		getNewConnPermCaseType();
		getNewConnTempCaseType();
		getNewConnPermTatkalCaseType();
		getNewConnTempTatkalCaseType();
		getNewConnCampType();
		getNewConnOldCaseType();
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
		// ConsumerType comes last because it sits at index 21; the calls follow index order, since
		// no getter depends on another.
		getConsumerType();
	}
}
