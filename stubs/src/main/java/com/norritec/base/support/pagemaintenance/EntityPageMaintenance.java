/*
 * Stand-in for the host framework: the host's generic maintenance of one entity (the type
 * argument T, or the entity given to forEntity). read loads the row of the key the header's key
 * columns name and puts its columns into the element; add makes a DTO of the element's columns
 * and inserts it; change applies the element's columns to the row; delete deletes it. Each action
 * calls the root hooks of the service and the hooks of the entity's maintenance extensions; the
 * element carries the entity's DTO as its primary row. The store's writes run the change
 * handlers of the entity.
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
import com.norritec.base.api.service.PageHeader;
import com.norritec.base.support.changehandlers.MaintenanceExtensions;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.persistence.EntityMetadata;
import com.norritec.shared.common.ApplicationError;
import com.norritec.shared.environ.DataElementDefinition;

@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class EntityPageMaintenance<T> extends AbstractPageMaintenance {

	/** The row of the key is not there: parameters entity, key. */
	public static final BigInteger ENTITY_NOT_FOUND = BigInteger.valueOf(203);

	private Class<?> entityInterface;

	protected EntityPageMaintenance() {
	}

	protected EntityPageMaintenance(Class<?> entityInterface) {
		this.entityInterface = entityInterface;
	}

	/** The host's maintenance of an entity that has no page service of the project. */
	public static EntityPageMaintenance<Object> forEntity(Class<?> entityInterface) {
		return new EntityPageMaintenance<Object>(entityInterface) {
		};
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
		saveLists(entity, element, getAbstractDefinition().getBody());
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.afterAdd(element);
		}
		return header(entity);
	}

	@Override
	protected void change(DataElement element) throws ApplicationError {
		List<AbstractMaintenanceExtension> extensions = extensions();
		BusinessEntity entity = load(element.getFields());
		DataTransferObject dto = entity.getDTO();
		element.setPrimaryRow(dto);
		for (AbstractMaintenanceExtension extension : extensions) {
			extension.aboutToChange(element);
		}
		EntityRows.fromElement(getEntityInterface(), element.getFields(), dto);
		beforeChangeRoot(element, dto, entity);
		entity.setDTO(dto);
		entity = load(element.getFields());
		refresh(element, entity);
		afterChangeRoot(element, entity);
		saveLists(entity, element, getAbstractDefinition().getBody());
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

	private List<AbstractMaintenanceExtension> extensions() {
		return MaintenanceExtensions.of(getEntityInterface());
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
		return (T) privateCopyEntity((BusinessEntity) originalEntity, exclusionFields, newId, elementDefinition);
	}
}
