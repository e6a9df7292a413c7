package com.norritec.cm.domain.payment;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;

/**
 * For the tests: the business service CMCHKSMTPRE-BS, which the host's configuration joins to the project's page
 * service CmChkSmartMtrPrepaid, whose STATUS_LBL its callers read as isPrepaidandSMT. The stand-in finds it by its
 * name, as a page service of the project.
 */
public class CmChkSmtPreBs extends CmChkSmartMtrPrepaid {

	@Override
	protected DataElement read(PageHeader header) {
		DataElement answer = super.read(header);
		answer.put("isPrepaidandSMT", answer.getString("STATUS_LBL"));
		return answer;
	}
}
