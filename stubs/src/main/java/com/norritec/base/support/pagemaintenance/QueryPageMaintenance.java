/*
 * Stand-in for the host framework: base of the query page services (a page whose read, add and
 * change the service writes itself). read without an override gives back the header's fields and
 * the page's lists filled by their createList hooks, then calls afterReadRoot.
 */
package com.norritec.base.support.pagemaintenance;

import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.PageHeader;
import com.norritec.shared.common.ApplicationError;

public abstract class QueryPageMaintenance extends AbstractPageMaintenance {

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		DataElement element = new DataElement();
		element.putAll(header.getFields());
		populateLists(element, null, getAbstractDefinition().getBody());
		afterReadRoot(element);
		return element;
	}

	protected void afterReadRoot(DataElement element) {
	}
}
