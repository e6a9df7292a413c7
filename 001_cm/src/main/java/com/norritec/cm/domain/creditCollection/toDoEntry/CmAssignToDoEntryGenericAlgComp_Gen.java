package com.norritec.cm.domain.creditCollection.toDoEntry;

import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;

/**
 * Parameter access for the generic to-do assignment algorithm. It adds a message number and a
 * message category to the three parameters of CmAssignToDoEntryAlgComp_Gen.
 */
public abstract class CmAssignToDoEntryGenericAlgComp_Gen extends AbstractAlgorithmComponent
		implements CmAssignToDoEntryGenericAlgComp {
	public CmAssignToDoEntryGenericAlgComp_Gen() {
	}

	/**
	 * Reads all five parameters once so that any missing one is reported.
	 */
	protected final void validateParameterTypes() {
		getToDoType();
		getToDoRole();
		getUserGroup();
		getMessageNumber();
		getMessageCategoryId();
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
	 * Returns the parameter labeled messageNumber from the soft parameters of
	 * this algorithm's type.
	 */
	public final String getMessageNumber() {
		// The message number is returned as text. Turning it into a message id is left to the
		// caller.
		String result = getSoftParameter(MESSAGENUMBER);

		if (result == null) {
			reportRequiredParameter("messageNumber", MESSAGENUMBER); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Returns the parameter labeled messageCategoryId from the soft parameters of
	 * this algorithm's type.
	 */
	public final String getMessageCategoryId() {
		String result = getSoftParameter(MESSAGECATEGORYID);

		if (result == null) {
			reportRequiredParameter("messageCategoryId", MESSAGECATEGORYID); //$NON-NLS-1$
		}

		return result;
	}

	/**
	 * Indexes 0 to 2 match CmAssignToDoEntryAlgComp_Gen. Indexes 3 and 4 hold the message number
	 * and category.
	 */
	private static final int TODOTYPE = 0;
	private static final int TODOROLE = 1;
	private static final int USERGROUP = 2;
	private static final int MESSAGENUMBER = 3;
	private static final int MESSAGECATEGORYID = 4;
}
