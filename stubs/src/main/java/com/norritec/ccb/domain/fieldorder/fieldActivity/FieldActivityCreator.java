/*
 * Stand-in for the host framework: the host's component that adds a field activity.
 */
package com.norritec.ccb.domain.fieldorder.fieldActivity;

import com.norritec.base.api.BusinessComponent;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.fieldorder.fieldActivity.entity.FieldActivity;

public interface FieldActivityCreator extends BusinessComponent {

	public FieldActivity addFieldActivity(FieldActivityCreatorData data);

	public static class Factory {

		public static FieldActivityCreator newInstance() {
			return SessionHolder.getSession().getBusinessComponent(FieldActivityCreator.class);
		}
	}
}
