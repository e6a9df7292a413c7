/*
 * Stand-in for the host framework: key of a service task (F1_SVC_TASK.SVC_TASK_ID).
 */
package com.norritec.base.domain.serviceTask;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ServiceTask_Id extends StringId<ServiceTask> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 14;

	public static final ServiceTask_Id NULL = new ServiceTask_Id("");

	public ServiceTask_Id(String value) {
		super(value);
	}

	public ServiceTask_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "SVC_TASK_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ServiceTask> getEntityInterface() {
		return ServiceTask.class;
	}
}
