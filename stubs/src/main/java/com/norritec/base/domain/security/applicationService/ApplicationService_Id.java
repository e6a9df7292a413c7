/*
 * Stand-in for the host framework: key of an application service (SC_APP_SERVICE.APP_SVC_ID).
 */
package com.norritec.base.domain.security.applicationService;

import java.util.Map;

import com.norritec.base.api.datatypes.StringId;

@SuppressWarnings("rawtypes")
public class ApplicationService_Id extends StringId<ApplicationService> {

	private static final long serialVersionUID = 1L;

	public static final int FIELD_SIZE = 30;

	public static final ApplicationService_Id NULL = new ApplicationService_Id("");

	public ApplicationService_Id(String value) {
		super(value);
	}

	public ApplicationService_Id(Map valuePairs) {
		super(valuePairs);
	}

	public String getFieldName() {
		return "APP_SVC_ID";
	}

	public int fieldSize() {
		return FIELD_SIZE;
	}

	public Class<ApplicationService> getEntityInterface() {
		return ApplicationService.class;
	}
}
