package com.norritec.cm.domain.nameChange;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;

/**
 * For the tests: the service script CMNCWSS, which the host's configuration defines (the project has none), as it
 * answers an application that it has taken: status C, with the case and the person it made. The stand-in finds it
 * by its name, as a page service of the project.
 */
public class Cmncwss extends AbstractPageMaintenance {

	@Override
	protected DataElement read(PageHeader header) {
		DataElement answer = new DataElement();
		answer.put("statusFlag", "C");
		answer.put("caseId", "9000000001");
		answer.put("perId", "8000000001");
		return answer;
	}
}
