/*
 * Stand-in for the host framework: runs a page service by its service code from code. A code that
 * names a page service of the project runs it; a code of the host's own maintenance of an entity
 * (HOST_PAGES) runs the host's maintenance of that entity (EntityPageMaintenance).
 */
package com.norritec.base.api.service;

import java.util.HashMap;
import java.util.Map;

import com.norritec.base.support.hostservices.HostServices;
import com.norritec.base.support.pagemaintenance.AbstractPageMaintenance;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.persistence.EntityMetadata;

public final class ServiceDispatcher {

	/** Service codes of the host's maintenances the code calls -> the entity maintained. */
	private static final Map<String, String> HOST_PAGES = new HashMap<String, String>();

	static {
		HOST_PAGES.put("CILOFSUP", "FieldActivityUpload");
	}

	private ServiceDispatcher() {
	}

	public static PageHeader addItemInSession(String serviceCode, PageBody body, RequestContext requestContext, ServiceExecutionPolicy policy) {
		DataElement result = page(serviceCode).perform("add", body);
		PageHeader header = new PageHeader();
		header.putAll(result.getFields());
		return header;
	}

	public static DataElement readItemInSession(String serviceCode, PageHeader header, RequestContext requestContext, ServiceExecutionPolicy policy) {
		return page(serviceCode).perform("read", header);
	}

	public static void changeItemInSession(String serviceCode, PageBody body, RequestContext requestContext, ServiceExecutionPolicy policy) {
		page(serviceCode).perform("change", body);
	}

	private static AbstractPageMaintenance page(String serviceCode) {
		Class<? extends AbstractPageMaintenance> pageClass = HostServices.pageService(serviceCode);
		if (pageClass != null) {
			try {
				return pageClass.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Cannot make the page service " + pageClass.getName(), e);
			}
		}
		String entity = HOST_PAGES.get(serviceCode.trim());
		Class<?> entityInterface = entity == null ? null : EntityMetadata.entityNamed(entity);
		if (entityInterface == null) {
			throw new IllegalArgumentException("No page service " + serviceCode);
		}
		return EntityPageMaintenance.forEntity(entityInterface);
	}
}
