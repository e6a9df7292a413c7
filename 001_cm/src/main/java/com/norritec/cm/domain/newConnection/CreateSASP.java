/*
 * Business component contract for creating a service agreement linked to a case. It declares
 * lookups for the agreement type, operation area and date.
 */
package com.norritec.cm.domain.newConnection;

import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePointOperationArea_Id;
import com.norritec.ccb.domain.todo.toDoCase.entity.ToDoCase;

public interface CreateSASP extends
		com.norritec.base.api.BusinessComponent {

	public static class Factory {
		/**
		 * Looks up the implementation through the current session's business component registry
		 * and casts the result to this interface.
		 */
		public static CreateSASP newInstance() {
			return (CreateSASP) SessionHolder.getSession()
					.getBusinessComponent(CreateSASP.class);
		}
	}

	public String getSAType(String saType, String operArea, String servicePointId,
			String saStatus, ToDoCase toDoCase, String charType, String charValue,
			String arSchedule, Date endDate);

	public void getOperAreaValue(String operAreaCode);

	public void setOpArea(ServicePointOperationArea_Id servicePntOpArea_id,
			String operAreaCd);

	public Date getSADate(String saTypeCode);

}
