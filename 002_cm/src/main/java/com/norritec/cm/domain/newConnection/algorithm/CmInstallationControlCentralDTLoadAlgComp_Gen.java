/*
 * Reads the algorithm's five soft parameters by position: two case types (0 and 1), a navigation
 * option (2), the characteristic type code for the DT load (3) and a list of case status codes
 * (4). Entity parameters are resolved by id and checked with validateSoftEntityExists, while the
 * two string parameters only report a missing value. The subclass reads them through these getters
 * when it runs.
 */
package com.norritec.cm.domain.newConnection.algorithm;

import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.domain.common.navigationOption.NavigationOption;
import com.norritec.base.domain.common.navigationOption.NavigationOption_Id;
import com.norritec.base.support.algorithm.AbstractAlgorithmComponent;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType;
import com.norritec.ccb.domain.admin.caseType.entity.CaseType_Id;

public abstract class CmInstallationControlCentralDTLoadAlgComp_Gen extends AbstractAlgorithmComponent
		implements CmInstallationControlCentralDTLoadAlgComp {
	public final CaseType getNCCaseType() {
		String idValue = getSoftParameter(0);
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType NCCaseType =id.getEntity();
		validateSoftEntityExists("NCCaseType", 0, (EntityId) id, NCCaseType);
		return NCCaseType;
	}

	public final CaseType getLoadChangeCaseType() {
		String idValue = getSoftParameter(1);
		CaseType_Id id = new CaseType_Id(idValue);
		CaseType LoadChangeCaseType =id.getEntity();
		validateSoftEntityExists("LoadChangeCaseType", 1, (EntityId) id, LoadChangeCaseType);
		return LoadChangeCaseType;
	}

	public final NavigationOption getNavigationOption() {
		String idValue = getSoftParameter(2);
		NavigationOption_Id id = new NavigationOption_Id(idValue);
		NavigationOption NavigationOption1 =id.getEntity();
		validateSoftEntityExists("NavigationOption", 2, (EntityId) id, NavigationOption1);
		return NavigationOption1;
	}

	public final String getDTLoadChar() {
		String result = getSoftParameter(3);

		if (result == null) {
			reportRequiredParameter("DTLoadChar", 3);
		}
		return result;
	}

	public final String getCaseStatusCds() {
		String result = getSoftParameter(4);

		if (result == null) {
			reportRequiredParameter("caseStatusCds", 4);
		}
		return result;
	}

	/**
	 * Calls every getter once so that each of the five parameters is resolved and checked,
	 * including those a given run would not reach.
	 */
	protected final void validateParameterTypes() {
		getNCCaseType();
		getLoadChangeCaseType();
		getNavigationOption();
		getDTLoadChar();
		getCaseStatusCds();
	}
}
