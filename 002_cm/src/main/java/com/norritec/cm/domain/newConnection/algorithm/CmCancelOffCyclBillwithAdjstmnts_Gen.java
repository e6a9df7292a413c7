/*
 * Base for an algorithm with three soft parameters read by slot: two characteristic types loaded
 * as entities and one plain string. validateParameterTypes reads all three, so unknown
 * characteristic types or a missing string are reported during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.characteristicType.CharacteristicType;
import com.norritec.base.domain.common.characteristicType.CharacteristicType_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmCancelOffCyclBillwithAdjstmnts_Gen extends AbstractAlgorithmComponent
		implements CmCancelOffCyclBillwithAdjstmnts {

	protected CmCancelOffCyclBillwithAdjstmnts_Gen() {
		// Default empty constructor.
	}

	/**
	 * Slot 0: the id text becomes a characteristic type entity, which is checked to exist before
	 * it is returned.
	 */
	public final CharacteristicType getOffCycleBillIdChar() {
		String idValue = getSoftParameter(OFFCYCLEBILLIDCHAR);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType OffCycleBillIdChar = id.getEntity();
		validateSoftEntityExists("OffCycleBillIdChar", OFFCYCLEBILLIDCHAR, (EntityId) id, OffCycleBillIdChar);
		return OffCycleBillIdChar;
	}

	public final String getAdjustmentTypesList() {
		String result = getSoftParameter(ADJUSTMENTTYPESLIST);
		// Slot 1 has no entity lookup. A null value is reported as a required parameter, and the
		// null is still returned to the caller.
		if (result == null) {
			reportRequiredParameter("AdjustmentTypesList", ADJUSTMENTTYPESLIST);
		}
		return result;
	}

	public final CharacteristicType getBillChar() {
		String idValue = getSoftParameter(BILLCHAR);
		CharacteristicType_Id id = new CharacteristicType_Id(idValue);
		CharacteristicType billChar = id.getEntity();
		validateSoftEntityExists("billChar", BILLCHAR, (EntityId) id, billChar);
		return billChar;
	}

	/**
	 * Calling the three getters in turn checks slots 0, 1 and 2 at validation time rather than on
	 * first use.
	 */
	protected final void validateParameterTypes() {
		getOffCycleBillIdChar();
		getAdjustmentTypesList();
		getBillChar();
	}

	/**
	 * Slot indices passed to getSoftParameter; each getter reads only its own slot.
	 */
	private static final int OFFCYCLEBILLIDCHAR = 0;
	private static final int ADJUSTMENTTYPESLIST = 1;
	private static final int BILLCHAR = 2;
}
