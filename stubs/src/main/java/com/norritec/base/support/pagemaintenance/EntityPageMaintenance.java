/*
 * Stand-in for the host framework: the host's generic maintenance of one entity (the type
 * argument T, or the entity given to forEntity). read loads the row of the key the header's key
 * columns name and puts its columns into the element; add makes a DTO of the element's columns
 * and inserts it; change applies the element's columns to the row; delete deletes it. The page's
 * lists whose rows are a child list of the entity are read and saved with it (the list hooks are
 * called for each row); its other lists go through createList / saveList. Each action
 * calls the root hooks of the service and the hooks of the entity's maintenance extensions; the
 * element carries the entity's DTO as its primary row. The store's writes run the change
 * handlers of the entity. A page over the entity whose list's rows are the entities (not its
 * header) gives each row its entity's DTO on change.
 */
package com.norritec.base.support.pagemaintenance;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.AbstractMaintenanceExtension;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.changehandlers.MaintenanceExtensions;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.base.support.persistence.EntityMetadata.PropertyInfo;
import com.norritec.base.support.persistence.EntityStore;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class EntityPageMaintenance<T> extends AbstractPageMaintenance {

	/** The row of the key is not there: parameters entity, key. */
	public static final BigInteger ENTITY_NOT_FOUND = BigInteger.valueOf(203);

	private Class<?> entityInterface;
	private String page;

	protected EntityPageMaintenance() {
	}

	protected EntityPageMaintenance(Class<?> entityInterface) {
		this.entityInterface = entityInterface;
	}

	/** The host's maintenance of an entity that has no page service of the project. */
	public static EntityPageMaintenance<Object> forEntity(Class<?> entityInterface) {
		return forEntity(entityInterface, null);
	}

	/** The host's maintenance of an entity through another page over it, named by one of its extensions (null: the entity's own). */
	public static EntityPageMaintenance<Object> forEntity(Class<?> entityInterface, String page) {
		EntityPageMaintenance<Object> maintenance = new EntityPageMaintenance<Object>(entityInterface) {
		};
		maintenance.page = page;
		return maintenance;
	}

	/** The maintained entity: the type argument of this class's EntityPageMaintenance. */
	public Class<?> getEntityInterface() {
		if (entityInterface == null) {
			for (Class<?> type = getClass(); type != null; type = type.getSuperclass()) {
				Type superType = type.getGenericSuperclass();
				if (superType instanceof ParameterizedType && ((ParameterizedType) superType).getRawType() == EntityPageMaintenance.class) {
					Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
					entityInterface = argument instanceof Class ? (Class<?>) argument : (Class<?>) ((ParameterizedType) argument).getRawType();
					break;
				}
			}
		}
		return entityInterface;
	}

	@Override
	protected DataElement read(PageHeader header) throws ApplicationError {
		BusinessEntity entity = load(header.getFields());
		DataElement element = new DataElement();
		DataTransferObject dto = entity.getDTO();
		EntityRows.toElement(getEntityInterface(), dto, element);
		element.setPrimaryRow(dto);
		readLists(element, entity);
		afterReadRoot(element, entity);
		for (AbstractMaintenanceExtension extension : extensions()) {
			extension.afterRead(element);
		}
		return element;
	}

	@Override
	protected PageHeader add(DataElement element) throws ApplicationError {
		List<AbstractMaintenanceExtension> extensions = extensions();
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.aboutToAdd(element);
		}
		DataTransferObject dto = (DataTransferObject) SessionHolder.getSession().createDTO(getEntityInterface());
		EntityId<?> key = EntityRows.keyOf(getEntityInterface(), element.getFields());
		if (key != null) {
			((com.norritec.base.support.impl.AbstractDataTransferObject) dto).setId(key);
		}
		EntityRows.fromElement(getEntityInterface(), element.getFields(), dto);
		element.setPrimaryRow(dto);
		beforeAddRoot(element, dto);
		BusinessEntity entity = (BusinessEntity) dto.newEntity();
		refresh(element, entity);
		afterAddRoot(element, entity);
		writeLists(element, entity);
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.afterAdd(element);
		}
		return header(entity);
	}

	@Override
	protected void change(DataElement element) throws ApplicationError {
		List<AbstractMaintenanceExtension> extensions = extensions();
		String entityRows = entityRowsList(extensions);
		if (entityRows != null) {
			changeEntityRows(element, entityRows, extensions);
			return;
		}
		BusinessEntity entity = load(element.getFields());
		DataTransferObject dto = entity.getDTO();
		EntityRows.fromElement(getEntityInterface(), element.getFields(), dto);
		element.setPrimaryRow(dto);
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.aboutToChange(element);
		}
		beforeChangeRoot(element, dto, entity);
		entity.setDTO(dto);
		entity = load(element.getFields());
		refresh(element, entity);
		afterChangeRoot(element, entity);
		writeLists(element, entity);
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.afterChange(element);
		}
	}

	@Override
	protected void delete(DataElement element) throws ApplicationError {
		BusinessEntity entity = load(element.getFields());
		element.setPrimaryRow(entity.getDTO());
		for (AbstractMaintenanceExtension extension : extensions()) {
			extension.aboutToDelete(element);
		}
		aboutToDeleteRoot(element, entity);
		entity.delete();
	}

	/**
	 * Fills each list of the page: a list whose rows are a child list of the entity (ChildLists),
	 * or of its children at any depth, gets a row for each child, through the element hooks, and
	 * each row the lists of its own that are child lists of the child; any other list through createList.
	 */
	private void readLists(DataElement element, BusinessEntity entity) {
		readLists(element, getEntityInterface(), entity, getAbstractDefinition().getBody().getLists());
	}

	private void readLists(DataElement element, Class<?> ownerInterface, BusinessEntity owner, List<ListDefinition> lists) {
		for (ListDefinition list : lists) {
			List<PropertyInfo> path = ChildLists.childPathOf(ownerInterface, list);
			if (path.isEmpty() && ownerInterface != getEntityInterface()) {
				continue;
			}
			ItemList<DataElement> rows = element.newList(list.getName());
			if (path.isEmpty()) {
				createList(rows, element, owner, list.getElementDefinition(), new ListLastInfo());
				continue;
			}
			PropertyInfo children = path.get(path.size() - 1);
			List<Object> found = java.util.Collections.singletonList(owner);
			for (PropertyInfo step : path) {
				List<Object> next = new java.util.ArrayList<Object>();
				for (Object parent : found) {
					next.addAll(EntityStore.loadChildren((BusinessEntity) parent, step.childEntity()));
				}
				found = next;
			}
			for (Object child : found) {
				DataElement row = rows.newDataElement();
				DataTransferObject childDto = ((BusinessEntity) child).getDTO();
				EntityRows.toElement(children.childEntity(), childDto, row);
				row.setPrimaryRow(childDto);
				afterPopulateElement(row, list.getName(), (BusinessEntity) child);
				if (list.getElementDefinition() != null) {
					readLists(row, children.childEntity(), (BusinessEntity) child, list.getElementDefinition().getLists());
				}
			}
			afterPopulateList(list.getName(), rows, path.size() == 1 ? ChildLists.entityList(owner, children) : null, owner);
		}
	}

	/**
	 * Saves each list of the page the element holds: the rows of a child list are added (action
	 * flag A, or blank on rows without a key), changed (C) or deleted (D) through the element
	 * hooks; any other list through saveList.
	 */
	private void writeLists(DataElement element, BusinessEntity entity) {
		List<ListDefinition> lists = new java.util.ArrayList<ListDefinition>(getAbstractDefinition().getBody().getLists());
		for (String name : element.getLists().keySet()) {
			boolean defined = false;
			for (ListDefinition list : lists) {
				defined |= list.getName().equals(name);
			}
			if (!defined && ChildLists.childListNamed(getEntityInterface(), name) != null) {
				lists.add(new ListDefinition(name, null));
			} else if (!defined) {
				// a list of the page named otherwise (STK_LOC_HIST of a meter): the child list its rows' fields match
				// (with those its extensions' list of the name declares: ITEM_LOC_HIST_ID of an item's new history)
				DataElementDefinition rows = new DataElementDefinition(name);
				for (DataElement row : element.getList(name)) {
					rows.getFieldNames().addAll(row.getFields().keySet());
				}
				for (AbstractMaintenanceExtension extension : extensions()) {
					for (ListDefinition declared : PageDefinition.of(extension.getClass()).getBody().getLists()) {
						if (declared.getName().equals(name)) {
							rows.getFieldNames().addAll(declared.getElementDefinition().getFieldNames());
						}
					}
				}
				if (ChildLists.childListOf(getEntityInterface(), rows) != null) {
					lists.add(new ListDefinition(name, rows));
				}
			}
		}
		for (ListDefinition list : lists) {
			if (!element.getLists().containsKey(list.getName())) {
				continue;
			}
			ItemList<DataElement> rows = element.getList(list.getName());
			List<PropertyInfo> path = ChildLists.childPathOf(getEntityInterface(), list);
			if (path.isEmpty()) {
				saveList(list.getName(), element, entity, list.getElementDefinition(), rows);
				continue;
			}
			writeRows(list.getName(), rows, getEntityInterface(), entity, path);
		}
	}

	/**
	 * Saves the rows of a child list of the owner (or of its children at any depth: each row under
	 * the child whose key it holds); a list of a row named like a child list of the row's entity (a
	 * device test component's results) is saved with it.
	 */
	private void writeRows(String listName, ItemList<DataElement> rows, Class<?> ownerInterface, BusinessEntity owner, List<PropertyInfo> path) {
		PropertyInfo children = path.get(path.size() - 1);
		Class<?> child = children.childEntity();
		for (DataElement row : rows) {
			Class<?> rowOwnerInterface = ownerInterface;
			BusinessEntity rowOwner = owner;
			for (PropertyInfo step : path.subList(0, path.size() - 1)) {
				ChildLists.takeParentKey(row, step.childEntity(), rowOwnerInterface, rowOwner);
				EntityId<?> ownerKey = EntityRows.keyOf(step.childEntity(), row.getFields());
				rowOwnerInterface = step.childEntity();
				rowOwner = ownerKey == null ? null : (BusinessEntity) ownerKey.getEntity();
				if (rowOwner == null) {
					addError(frameworkMessage(ENTITY_NOT_FOUND, rowOwnerInterface.getSimpleName(), String.valueOf(ownerKey)));
				}
			}
			ChildLists.takeParentKey(row, child, rowOwnerInterface, rowOwner);
			EntityId<?> key = EntityRows.keyOf(child, row.getFields());
			Object existing = key == null ? null : key.getEntity();
			BusinessEntity saved = (BusinessEntity) existing;
			if (row.isDelete()) {
				if (existing != null) {
					aboutToDeleteElement(row, listName, key);
					((BusinessEntity) existing).delete();
				}
				continue;
			}
			if (existing == null) {
				DataTransferObject dto = (DataTransferObject) SessionHolder.getSession().createDTO(child);
				if (key != null) {
					((com.norritec.base.support.impl.AbstractDataTransferObject) dto).setId(key);
				}
				EntityRows.fromElement(child, row.getFields(), dto);
				row.setPrimaryRow(dto);
				beforeAddElement(row, listName, dto);
				saved = (BusinessEntity) dto.newEntity();
				row.setPrimaryRow(saved.getDTO());
				afterAddElement(row, listName, saved);
			} else if (row.isChange()) {
				BusinessEntity original = (BusinessEntity) existing;
				DataTransferObject dto = original.getDTO();
				EntityRows.fromElement(child, row.getFields(), dto);
				row.setPrimaryRow(dto);
				beforeChangeElement(row, listName, dto, original);
				original.setDTO(dto);
				saved = (BusinessEntity) key.getEntity();
				afterChangeElement(row, listName, saved);
			}
			for (Map.Entry<String, ItemList<DataElement>> rowList : new java.util.LinkedHashMap<String, ItemList<DataElement>>(row.getLists()).entrySet()) {
				PropertyInfo rowChildren = ChildLists.childListNamed(child, rowList.getKey());
				if (rowChildren != null) {
					writeRows(rowList.getKey(), rowList.getValue(), child, saved, java.util.Collections.singletonList(rowChildren));
				}
			}
		}
		afterSaveList(listName, rows, path.size() == 1 ? ChildLists.entityList(owner, children) : null, owner);
	}

	/**
	 * The list of the page named (page=) whose rows are the entities (a dispatch's field
	 * activities): its HEADER and its own row fields do not hold the entity's key and the list's rows do; else null.
	 */
	private String entityRowsList(List<AbstractMaintenanceExtension> extensions) {
		List<String> key = EntityMetadata.of(getEntityInterface()).keyColumns();
		for (AbstractMaintenanceExtension extension : page == null ? new java.util.ArrayList<AbstractMaintenanceExtension>() : extensions) {
			PageDefinition definition = PageDefinition.of(extension.getClass());
			if (!page.equals(extension.getClass().getSimpleName()) && !page.equals(extension.getClass().getName())
					|| definition.getHeader().getFieldNames().containsAll(key) || definition.getBody().getFieldNames().containsAll(key)) {
				continue;
			}
			for (ListDefinition list : definition.getBody().getLists()) {
				if (list.getElementDefinition().getFieldNames().containsAll(key)) {
					return list.getName();
				}
			}
		}
		return null;
	}

	/** Each row of the list is its entity, read by the row's key (its primary row); the extensions take the page. */
	private void changeEntityRows(DataElement element, String listName, List<AbstractMaintenanceExtension> extensions) {
		for (DataElement row : element.getList(listName)) {
			row.setPrimaryRow(load(row.getFields()).getDTO());
		}
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.aboutToChange(element);
		}
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.afterChange(element);
		}
	}

	private List<AbstractMaintenanceExtension> extensions() {
		return MaintenanceExtensions.of(getEntityInterface(), page);
	}

	private BusinessEntity load(Map<String, Object> fields) {
		EntityId<?> key = EntityRows.keyOf(getEntityInterface(), fields);
		Object entity = key == null ? null : key.getEntity();
		if (entity == null) {
			addError(frameworkMessage(ENTITY_NOT_FOUND, getEntityInterface().getSimpleName(), String.valueOf(key)));
		}
		return (BusinessEntity) entity;
	}

	/** The element takes the row's values as stored; the primary row is the row's DTO. */
	private void refresh(DataElement element, BusinessEntity entity) {
		DataTransferObject dto = entity.getDTO();
		EntityRows.toElement(getEntityInterface(), dto, element);
		element.setPrimaryRow(dto);
	}

	private PageHeader header(BusinessEntity entity) {
		PageHeader header = new PageHeader();
		EntityMetadata metadata = EntityMetadata.of(getEntityInterface());
		for (Map.Entry<String, Object> key : metadata.keyValues((EntityId<?>) entity.getId()).entrySet()) {
			header.put(key.getKey(), key.getValue());
		}
		return header;
	}

	// Root hooks (the generated classes route each to the typed hook)

	protected void afterReadRoot(DataElement element, BusinessEntity entity) {
	}

	protected void beforeChangeRoot(DataElement element, DataTransferObject newDto, BusinessEntity originalEntity) {
	}

	protected void afterChangeRoot(DataElement element, BusinessEntity entity) {
	}

	protected void beforeAddRoot(DataElement element, DataTransferObject newDto) {
	}

	protected void afterAddRoot(DataElement element, BusinessEntity newEntity) {
	}

	protected void aboutToDeleteRoot(DataElement element, BusinessEntity entity) {
	}

	protected T copyEntityRoot(T originalEntity, Map<String, Object> exclusionFields, EntityId<? super T> newId,
			DataElementDefinition elementDefinition) {
		return privateCopyEntity(originalEntity, exclusionFields, newId, elementDefinition);
	}
}
