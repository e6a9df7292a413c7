package com.norritec.cm.domain.creditCollection.severanceEvent;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType;
import com.norritec.ccb.domain.admin.fieldActivityType.entity.FieldActivityType_Id;

public abstract class CmTrackDisconnectionFA_Gen extends AbstractAlgorithmComponent implements CmTrackDisconnectionFA {
	public CmTrackDisconnectionFA_Gen() {
	}

	/**
	 * Calls every parameter getter once, in index order, so that each missing required parameter
	 * gets reported.
	 */
	protected final void validateParameterTypes() {
		getNextStatus();
		getEvent();
		getFA_TYPE1();
		getFA_TYPE2();
		getSaCharValue();
		getSevProcCharValue();
	}

	/**
	 * Returns the parameter labeled nextStatus from the soft parameters of this
	 * algorithm's type.
	 */
	public final String getNextStatus() {
		String result = getSoftParameter(NEXTSTATUS);

		if (result == null) {
			reportRequiredParameter("nextStatus", NEXTSTATUS); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Returns the parameter labeled event from the soft parameters of this
	 * algorithm's type.
	 */
	public final String getEvent() {
		String result = getSoftParameter(EVENT);

		if (result == null) {
			reportRequiredParameter("event", EVENT); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Returns the parameter labeled FA_TYPE1 from the soft parameters of this
	 * algorithm's type.
	 */
	public final FieldActivityType getFA_TYPE1() {
		String idValue = getSoftParameter(FA_TYPE1);

		if (idValue == null) {
			reportRequiredParameter("FA_TYPE1", FA_TYPE1); //$NON-NLS-1$
		}

		// The field activity type is looked up by the configured id. validateSoftEntityExists then
		// reports the parameter if no such type exists.
		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType FA_TYPE1 = (FieldActivityType) id.getEntity();

		validateSoftEntityExists("FA_TYPE1", CmTrackDisconnectionFA_Gen.FA_TYPE1, (EntityId) id, FA_TYPE1); //$NON-NLS-1$

		return FA_TYPE1;
	}

	/**
	 * Returns the parameter labeled FA_TYPE2 from the soft parameters of this
	 * algorithm's type.
	 */
	public final FieldActivityType getFA_TYPE2() {
		String idValue = getSoftParameter(FA_TYPE2);

		if (idValue == null) {
			reportRequiredParameter("FA_TYPE2", FA_TYPE2); //$NON-NLS-1$
		}

		// Same lookup and existence check as FA_TYPE1, using the parameter at index 3.
		FieldActivityType_Id id = new FieldActivityType_Id(idValue);
		FieldActivityType FA_TYPE2 = (FieldActivityType) id.getEntity();

		validateSoftEntityExists("FA_TYPE2", CmTrackDisconnectionFA_Gen.FA_TYPE2, (EntityId) id, FA_TYPE2); //$NON-NLS-1$

		return FA_TYPE2;
	}

	/**
	 * Returns the parameter labeled saCharValue from the soft parameters of this
	 * algorithm's type.
	 */
	public final String getSaCharValue() {
		String result = getSoftParameter(SACHARVALUE);

		if (result == null) {
			reportRequiredParameter("saCharValue", SACHARVALUE); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Returns the parameter labeled sevProcCharValue from the soft parameters of
	 * this algorithm's type.
	 */
	public final String getSevProcCharValue() {
		String result = getSoftParameter(SEVPROCCHARVALUE);

		if (result == null) {
			reportRequiredParameter("sevProcCharValue", SEVPROCCHARVALUE); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * These indexes choose which soft parameter each getter reads. Renumbering one makes its
	 * getter return another parameter's value.
	 */
	private static final int NEXTSTATUS = 0;
	private static final int EVENT = 1;
	private static final int FA_TYPE1 = 2;
	private static final int FA_TYPE2 = 3;
	private static final int SACHARVALUE = 4;
	private static final int SEVPROCCHARVALUE = 5;
}
