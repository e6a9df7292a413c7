package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

public abstract class CmAssignToDoEntryAlgComp_Gen extends AbstractAlgorithmComponent implements CmAssignToDoEntryAlgComp {
	public CmAssignToDoEntryAlgComp_Gen() {
	}

	/**
	 * Reads each parameter once so that a missing required parameter is reported.
	 */
	protected final void validateParameterTypes() {
		getToDoType();
		getToDoRole();
		getUserGroup();
	}

	/**
	 * Returns the parameter labeled toDoType from the soft parameters of this
	 * algorithm's type.
	 */
	public final String getToDoType() {
		String result = getSoftParameter(TODOTYPE);

		if (result == null) {
			reportRequiredParameter("toDoType", TODOTYPE); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Returns the parameter labeled toDoRole from the soft parameters of this
	 * algorithm's type.
	 */
	public final String getToDoRole() {
		String result = getSoftParameter(TODOROLE);

		if (result == null) {
			reportRequiredParameter("toDoRole", TODOROLE); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Returns the parameter labeled userGroup from the soft parameters of this
	 * algorithm's type.
	 */
	public final String getUserGroup() {
		String result = getSoftParameter(USERGROUP);

		if (result == null) {
			reportRequiredParameter("userGroup", USERGROUP); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * These indexes choose which soft parameter each getter reads: to-do type, role and user
	 * group.
	 */
	private static final int TODOTYPE = 0;
	private static final int TODOROLE = 1;
	private static final int USERGROUP = 2;
}
