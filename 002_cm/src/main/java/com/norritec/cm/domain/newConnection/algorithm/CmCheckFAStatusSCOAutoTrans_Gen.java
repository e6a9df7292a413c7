/*
 * Reads the algorithm's seven positional soft parameters. Slots 0 to 5 are returned as raw
 * strings, and slot 6 is turned into a field activity type entity and checked to exist.
 * validateParameterTypes runs every getter once, so a faulty entity id in slot 6 is caught by
 * validateSoftEntityExists during parameter validation.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmCheckFAStatusSCOAutoTrans_Gen
	extends
		AbstractAlgorithmComponent
	implements
		CmCheckFAStatusSCOAutoTrans
{
	public final String getAPLoadValue() {

		// Slot 0 has no required-parameter check, so null comes back when it is unset, as for
		// slots 1 to 5.
		String result = getSoftParameter(0);
		return result;
	}

	public final String getCharMtrOwnrshp() {

		String result = getSoftParameter(1);
		return result;
	}

	public final String getCharAppliedLoad() {

		String result = getSoftParameter(2);
		return result;
	}

	public final String getCaseStatusMtrTstng() {

		String result = getSoftParameter(3);
		return result;
	}

	public final String getCaseStatusTstRep() {

		String result = getSoftParameter(4);
		return result;
	}

	public final String getCaseStatusSCO() {

		String result = getSoftParameter(5);
		return result;
	}

	public final FieldActivityType getFaType() {

		String idValue = getSoftParameter(6);

		// An absent parameter yields null without any existence check, so the type is optional and
		// callers get null.
		if (idValue == null)
		{
			return null;
		}

		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType faType = (FieldActivityType) id.getEntity();
		validateSoftEntityExists("faType", 6, (EntityId) id, faType);

		return faType;
	}

	@Override
	protected final void validateParameterTypes() {

		getAPLoadValue();
		getCharMtrOwnrshp();
		getCharAppliedLoad();
		getCaseStatusMtrTstng();
		getCaseStatusTstRep();
		getCaseStatusSCO();
		getFaType();
	}
}
