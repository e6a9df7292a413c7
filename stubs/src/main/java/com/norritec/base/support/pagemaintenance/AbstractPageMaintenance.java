/*
 * Stand-in for the host framework: base of the page services. The host calls perform(action,
 * request): "read" gives the request's fields as the header to read(header) and returns the
 * element read gives back; "add" gives the request to add(element) and returns it with the key
 * fields of the header add gives back; "change" and "delete" give it to change(element) and
 * delete(element) and return it (with what change put into it). A service that writes its own
 * read is read again after an add (with the header add gives back) and after a change (with the
 * request's fields as header), unless change set an element of its own (setOverrideResultForChange). The list hooks are called by
 * populateLists/saveLists for each list of the page (PageDefinition, made from the STRUCTURE of
 * the service's generated class); a hook that gets a list name its page does not have reports it
 * through invalidList.
 */
package com.norritec.base.support.pagemaintenance;

import java.math.BigInteger;
import java.util.Map;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.ComponentSupport;
import com.norritec.base.support.changehandlers.ChangeHandlers;
import com.norritec.base.support.service.constants.FieldConstant;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AbstractPageMaintenance extends ComponentSupport {

	static {
		ChangeHandlers.install();
	}

	/** A page service was given a list name its page does not have: parameters list name, service. */
	public static final BigInteger INVALID_LIST = BigInteger.valueOf(201);
	/** A page service was asked for an action it does not do: parameters action, service. */
	public static final BigInteger ACTION_NOT_ALLOWED = BigInteger.valueOf(202);

	private PageHeader inputHeader = new PageHeader();
	private DataElement overrideResultForChange;
	private PageDefinition definition;

	// What the host calls

	/** Runs the action (read, add, change, delete) on the request; returns the page's answer. */
	public DataElement perform(String action, DataElement request) {
		typed(request, getAbstractDefinition().getHeader());
		typed(request, getAbstractDefinition().getBody());
		inputHeader = headerOf(request);
		overrideResultForChange = null;
		switch (action) {
		case "read":
			DataElement result = read(inputHeader);
			return result == null ? new DataElement() : result;
		case "add":
			PageHeader header = add(request);
			if (header != null) {
				request.putAll(header.getFields());
			}
			return readsItself() ? readAgain(header != null ? header : headerOf(request)) : request;
		case "change":
			change(request);
			if (overrideResultForChange != null) {
				return overrideResultForChange;
			}
			return readsItself() ? readAgain(headerOf(request)) : request;
		case "delete":
			delete(request);
			return request;
		default:
			throw new IllegalArgumentException("Unknown page action " + action + " (read, add, change, delete)");
		}
	}

	/** True when the service writes its own read: the host then gives back what read makes of the header after an add or a change. */
	private boolean readsItself() {
		for (Class<?> type = getClass(); type != null && !type.getName().startsWith("com.norritec.base."); type = type.getSuperclass()) {
			for (java.lang.reflect.Method method : type.getDeclaredMethods()) {
				if (method.getName().equals("read") && method.getParameterCount() == 1 && method.getParameterTypes()[0] == PageHeader.class) {
					return true;
				}
			}
		}
		return false;
	}

	private DataElement readAgain(PageHeader header) {
		inputHeader = header;
		DataElement result = read(header);
		return result == null ? new DataElement() : result;
	}

	/** The request's text values of the page's fields (and of its lists' rows) as the fields' types, as the host gives them. */
	private static void typed(DataElement element, DataElementDefinition definition) {
		for (Map.Entry<String, Object> field : element.getFields().entrySet()) {
			FieldConstant<?> constant = definition.getFields().get(field.getKey());
			if (constant != null && field.getValue() instanceof String) {
				element.put(field.getKey(), constant.convert(field.getValue()));
			}
		}
		for (ListDefinition list : definition.getLists()) {
			if (element.getLists().containsKey(list.getName())) {
				for (DataElement row : element.getList(list.getName())) {
					typed(row, list.getElementDefinition());
				}
			}
		}
	}

	private static PageHeader headerOf(DataElement request) {
		if (request instanceof PageHeader) {
			return (PageHeader) request;
		}
		PageHeader header = new PageHeader();
		header.putAll(request.getFields());
		return header;
	}

	// The actions a page service overrides

	protected DataElement read(PageHeader header) throws ApplicationError {
		addError(frameworkMessage(ACTION_NOT_ALLOWED, "read", getClass().getName()));
		return null;
	}

	/** The base's add does nothing of its own (a page that writes its read answers with it). */
	protected PageHeader add(DataElement element) throws ApplicationError {
		return null;
	}

	/** The base's change does nothing of its own (a page that writes its read answers with it). */
	protected void change(DataElement element) throws ApplicationError {
	}

	protected void delete(DataElement element) throws ApplicationError {
		addError(frameworkMessage(ACTION_NOT_ALLOWED, "delete", getClass().getName()));
	}

	// Helpers the page services call

	/** The header of the request being served. */
	protected PageHeader getInputHeader() {
		return inputHeader;
	}

	/** The element change gives back instead of the request. */
	protected void setOverrideResultForChange(DataElement result) {
		overrideResultForChange = result;
	}

	protected PageDefinition getAbstractDefinition() {
		if (definition == null) {
			definition = PageDefinition.of(getClass());
		}
		return definition;
	}

	/** Stops the work: the page has no list of the name. */
	protected void invalidList(String listName) {
		addError(frameworkMessage(INVALID_LIST, listName, getClass().getName()));
	}

	/** Fills each list of the element's definition through createList. */
	protected void populateLists(DataElement element, BusinessEntity entity, DataElementDefinition elementDefinition) {
		for (ListDefinition list : elementDefinition.getLists()) {
			ItemList<DataElement> itemList = element.newList(list.getName());
			createList(itemList, element, entity, list.getElementDefinition(), new ListLastInfo());
		}
	}

	/** Saves each list of the element's definition that the element holds, through saveList. */
	protected void saveLists(BusinessEntity entity, DataElement element, DataElementDefinition elementDefinition) {
		for (ListDefinition list : elementDefinition.getLists()) {
			if (element.getLists().containsKey(list.getName())) {
				saveList(list.getName(), element, entity, list.getElementDefinition(), element.getList(list.getName()));
			}
		}
	}

	/** A copy of the entity under the new key (its values, except the excluded ones), added. */
	protected <E> E privateCopyEntity(E original, Map<String, Object> exclusionFields, EntityId newId,
			DataElementDefinition elementDefinition) {
		DataTransferObject dto = ((BusinessEntity) original).getDTO();
		EntityRows.exclude(dto, exclusionFields);
		((com.norritec.base.support.impl.AbstractDataTransferObject) dto).setId(newId);
		return (E) dto.newEntity();
	}

	/** Copies the children of the list of the original owner to the new owner. */
	protected void privateCopyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDefinition) {
		EntityRows.copyChildren(originalOwner, newOwner, listDefinition.getName());
	}

	// List hooks (the generated classes route each to the hook of the list)

	protected void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition elementDefinition, ListLastInfo lastInfo) {
	}

	protected void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDefinition, ItemList<DataElement> list) {
	}

	protected void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
	}

	protected void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
	}

	protected void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
	}

	protected void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
	}

	protected void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent) {
	}

	protected void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDefinition, String listName) {
	}

	protected <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName) {
		return privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
	}
}
