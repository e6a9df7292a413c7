/*
 * Stand-in for the host framework: the host's component that creates a case.
 */
package com.norritec.ccb.domain.todo.toDoCase;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;

public interface CaseCreator extends BusinessComponent {

	/** Inserts the case of the data's DTO and its characteristics; the data then holds the new case's id. */
	public CaseCreatorData createCase(CaseCreatorData data);

	public static class Factory {

		public static CaseCreator newInstance() {
			return SessionHolder.getSession().getBusinessComponent(CaseCreator.class);
		}
	}
}
