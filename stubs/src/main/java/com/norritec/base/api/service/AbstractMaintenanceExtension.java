/*
 * Stand-in for the host framework: base of a maintenance extension, the project's hooks into the
 * host's maintenance of an entity. The host finds the extensions by scanning the built classes
 * and calls those whose code takes the DTO of that entity from the primary row
 * (MaintenanceExtensions); each hook does nothing unless the extension overrides it.
 */
package com.norritec.base.api.service;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.support.ComponentSupport;

@SuppressWarnings("rawtypes")
public abstract class AbstractMaintenanceExtension extends ComponentSupport {

	public DataElement defaultForAdd(DataElement item) {
		return item;
	}

	public void processDefault(String action, DataElement item) {
	}

	public void afterRead(DataElement item) {
	}

	public void aboutToAdd(DataElement item) {
	}

	public void afterAdd(DataElement item) {
	}

	public void aboutToChange(DataElement item) {
	}

	public void afterChange(DataElement item) {
	}

	public void aboutToDelete(DataElement item) {
	}

	public void afterCopy(PageHeader originalHeader, PageHeader newHeader) {
	}

	public void afterPopulateElement(String listName, DataElement element, BusinessEntity entity) {
	}

	public void afterPopulateList(String listName, ItemList list, SimpleEntityList entityList, BusinessEntity parent) {
	}

	public void afterAddElement(String listName, DataElement element, BusinessEntity entity) {
	}

	public void afterChangeElement(String listName, DataElement element, BusinessEntity entity) {
	}

	public void aboutToDeleteElement(String listName, DataElement element, EntityId id) {
	}

	public void afterSaveList(String listName, ItemList list, SimpleEntityList entityList, BusinessEntity parent) {
	}
}
