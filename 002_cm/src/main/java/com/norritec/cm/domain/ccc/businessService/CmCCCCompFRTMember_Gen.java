package com.norritec.cm.domain.ccc.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The routing methods below are final and send each framework list callback to a per-list hook by
 * comparing the list name with five fixed names. Subclasses extend behaviour by overriding the
 * per-list hooks, never the routers. The warning suppression covers the constants and hooks that
 * nothing in this class references.
 */
@SuppressWarnings("unused")
abstract class CmCCCCompFRTMember_Gen extends QueryPageMaintenance {
	/**
	 * Defaults Interface
	 */
	public interface DEFAULTS {
	}

	/**
	 * Structure Interface
	 */
	public interface STRUCTURE {
		/**
		 * Header Interface
		 */
		public interface HEADER {
			// String
			StringHeaderField CIRCLEID = new StringHeaderField("CIRCLEID");
			/**
			 * Each constant's string is the field name it is built with, and the Java name and the
			 * string are kept identical, so renaming a field means changing both together.
			 */
			StringHeaderField DIVISIONID = new StringHeaderField("DIVISIONID");
			StringHeaderField SUBDIVISIONID = new StringHeaderField("SUBDIVISIONID");
			StringHeaderField COMPCENTREID = new StringHeaderField("COMPCENTREID");
			StringHeaderField FRTMEMNUM = new StringHeaderField("FRTMEMNUM");
			// String
			StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
			/**
			 * This second group is declared separately, but its members are header fields of the
			 * same type as the first group and belong to no list.
			 */
			StringHeaderField CHAR_TYPE_FRTCIR = new StringHeaderField("CHAR_TYPE_FRTCIR");
			StringHeaderField CHAR_TYPE_FRTDIV = new StringHeaderField("CHAR_TYPE_FRTDIV");
			StringHeaderField CHAR_TYPE_FRTSUBDIV = new StringHeaderField("CHAR_TYPE_FRTSUBDIV");
			StringHeaderField CHAR_TYPE_FRTCOMPC = new StringHeaderField("CHAR_TYPE_FRTCOMPC");
			StringHeaderField CHAR_TYPE_FRTPHNR = new StringHeaderField("CHAR_TYPE_FRTPHNR");
		}

		/**
		 * CIRCLEIDLIST Interface
		 */
		public interface list_CIRCLEIDLIST {
			/**
			 * The routers compare against hard-coded literals, not against this constant. Renaming
			 * the string here alone would send this list to invalidList in every router, so the
			 * literals must change with it.
			 */
			public ServiceListConstant name = new ServiceListConstant("CIRCLEIDLIST");
			// String
			StringField CIRCLEID = new StringField("CIRCLEID");
		}

		/**
		 * COMPCENTREIDLIST Interface
		 */
		public interface list_COMPCENTREIDLIST {
			/**
			 * The list element is OUTCOMPCENTREID, a different name from the header's
			 * COMPCENTREID. Reading a list row and reading the header therefore use different
			 * field names.
			 */
			public ServiceListConstant name = new ServiceListConstant("COMPCENTREIDLIST");
			// String
			StringField OUTCOMPCENTREID = new StringField("OUTCOMPCENTREID");
		}

		/**
		 * DIVISIONIDLIST Interface
		 */
		public interface list_DIVISIONIDLIST {
			/**
			 * As with the other OUT-prefixed lists, the element name differs from the matching
			 * header field, DIVISIONID.
			 */
			public ServiceListConstant name = new ServiceListConstant("DIVISIONIDLIST");
			// String
			StringField OUTDIVISIONID = new StringField("OUTDIVISIONID");
		}

		/**
		 * FRTMEMNUMLIST Interface
		 */
		public interface list_FRTMEMNUMLIST {
			/**
			 * This list is routed differently from the other four. It is the only one with an
			 * after-save hook, and it is absent from the createList and saveList routers, where
			 * its name falls through to invalidList.
			 */
			public ServiceListConstant name = new ServiceListConstant("FRTMEMNUMLIST");
			// String
			StringField OUTFRTMEMNUM = new StringField("OUTFRTMEMNUM");
		}

		/**
		 * SUBDIVISIONIDLIST Interface
		 */
		public interface list_SUBDIVISIONIDLIST {
			/**
			 * The element name OUTSUBDIVISIONID differs from the header's SUBDIVISIONID. Only
			 * CIRCLEIDLIST reuses the header name for its element.
			 */
			public ServiceListConstant name = new ServiceListConstant("SUBDIVISIONIDLIST");
			// String
			StringField OUTSUBDIVISIONID = new StringField("OUTSUBDIVISIONID");
		}
	}

	/**
	 * Per the hook's own documentation, this runs for each element populated from the database and
	 * also for each newly added element. The literal is on the left of equals, so a null list name
	 * yields false on every branch and reaches invalidList instead of throwing here.
	 */
	@Override
	protected final void afterPopulateElement(
		DataElement					targetElement,
		String						listName,
		BusinessEntity				sourceEntity) {
		// Matching is exact and case-sensitive. A list name that differs only in case from one of
		// the five is treated as unknown.
		if ("CIRCLEIDLIST".equals(listName)) {
			afterPopulateElement_CIRCLEIDLIST(targetElement, sourceEntity);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			afterPopulateElement_COMPCENTREIDLIST(targetElement, sourceEntity);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			afterPopulateElement_DIVISIONIDLIST(targetElement, sourceEntity);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			afterPopulateElement_FRTMEMNUMLIST(targetElement, sourceEntity);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			afterPopulateElement_SUBDIVISIONIDLIST(targetElement, sourceEntity);
		} else {
			// Every name outside the five known lists ends here. What happens next depends on
			// invalidList, whose behaviour this class does not define.
			invalidList(listName);
		}
	}

	/**
	 * Per the hook documentation, this runs after the original entity is retrieved and before any
	 * changes are applied. It precedes afterChangeElement for the same element.
	 */
	@Override
	protected final void beforeChangeElement(
		DataElement					element,
		String						listName,
		DataTransferObject			sourceDto,
		BusinessEntity				originalEntity) {
		// The DTO is passed to the hook unchanged. The hook documentation states it is the same
		// object as the element, offered only for casting.
		if ("CIRCLEIDLIST".equals(listName)) {
			beforeChangeElement_CIRCLEIDLIST(element, sourceDto, originalEntity);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			beforeChangeElement_COMPCENTREIDLIST(element, sourceDto, originalEntity);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			beforeChangeElement_DIVISIONIDLIST(element, sourceDto, originalEntity);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			beforeChangeElement_FRTMEMNUMLIST(element, sourceDto, originalEntity);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			beforeChangeElement_SUBDIVISIONIDLIST(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This runs on add, against a freshly instantiated empty entity, before any values are copied
	 * into it. It precedes afterAddElement for the same element.
	 */
	@Override
	protected final void beforeAddElement(
		DataElement					sourceElement,
		String						listName,
		DataTransferObject			newDto) {
		if ("CIRCLEIDLIST".equals(listName)) {
			beforeAddElement_CIRCLEIDLIST(sourceElement, newDto);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			beforeAddElement_COMPCENTREIDLIST(sourceElement, newDto);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			beforeAddElement_DIVISIONIDLIST(sourceElement, newDto);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			beforeAddElement_FRTMEMNUMLIST(sourceElement, newDto);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			beforeAddElement_SUBDIVISIONIDLIST(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This runs after the entity has been modified during a change, immediately before it is
	 * persisted. A hook that alters the entity here affects what is saved.
	 */
	@Override
	protected final void afterChangeElement(
		DataElement					element,
		String						listName,
		BusinessEntity				entity) {
		if ("CIRCLEIDLIST".equals(listName)) {
			afterChangeElement_CIRCLEIDLIST(element, entity);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			afterChangeElement_COMPCENTREIDLIST(element, entity);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			afterChangeElement_DIVISIONIDLIST(element, entity);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			afterChangeElement_FRTMEMNUMLIST(element, entity);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			afterChangeElement_SUBDIVISIONIDLIST(element, entity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This is the add counterpart of afterChangeElement. The entity has been filled from the
	 * element and will be persisted next.
	 */
	@Override
	protected final void afterAddElement(
		DataElement					sourceElement,
		String						listName,
		BusinessEntity				targetEntity) {
		if ("CIRCLEIDLIST".equals(listName)) {
			afterAddElement_CIRCLEIDLIST(sourceElement, targetEntity);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			afterAddElement_COMPCENTREIDLIST(sourceElement, targetEntity);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			afterAddElement_DIVISIONIDLIST(sourceElement, targetEntity);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			afterAddElement_FRTMEMNUMLIST(sourceElement, targetEntity);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			afterAddElement_SUBDIVISIONIDLIST(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Only the entity id is available here, not the entity, so a hook that needs entity data must
	 * look it up from the id.
	 */
	@Override
	protected final void aboutToDeleteElement(
		DataElement					sourceElement,
		String						listName,
		EntityId					targetId) {
		if ("CIRCLEIDLIST".equals(listName)) {
			aboutToDeleteElement_CIRCLEIDLIST(sourceElement, targetId);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			aboutToDeleteElement_COMPCENTREIDLIST(sourceElement, targetId);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			aboutToDeleteElement_DIVISIONIDLIST(sourceElement, targetId);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			aboutToDeleteElement_FRTMEMNUMLIST(sourceElement, targetId);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			aboutToDeleteElement_SUBDIVISIONIDLIST(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This runs once per list after all of its elements are populated. Hooks may add, remove or
	 * edit elements in the target list.
	 */
	@Override
	protected final void afterPopulateList(
		String						listName,
		ItemList<DataElement>		targetList,
		SimpleEntityList			sourceList,
		BusinessEntity				sourceListParent) {
		if ("CIRCLEIDLIST".equals(listName)) {
			afterPopulateList_CIRCLEIDLIST(targetList, sourceList, sourceListParent);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			afterPopulateList_COMPCENTREIDLIST(targetList, sourceList, sourceListParent);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			afterPopulateList_DIVISIONIDLIST(targetList, sourceList, sourceListParent);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			afterPopulateList_FRTMEMNUMLIST(targetList, sourceList, sourceListParent);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			afterPopulateList_SUBDIVISIONIDLIST(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The hooks may only append to the query the framework has already built. Every default hook
	 * leaves the query untouched.
	 */
	@Override
	protected final void bindListQuery(
		String						listName,
		BindableQuery				query,
		BusinessEntity				parentEntity) {
		if ("CIRCLEIDLIST".equals(listName)) {
			bindListQuery_CIRCLEIDLIST(query, parentEntity);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			bindListQuery_COMPCENTREIDLIST(query, parentEntity);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			bindListQuery_DIVISIONIDLIST(query, parentEntity);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			bindListQuery_FRTMEMNUMLIST(query, parentEntity);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			bindListQuery_SUBDIVISIONIDLIST(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * This is used when a whole owner is copied. Each per-list default delegates to
	 * privateCopyList, so unknown names are the only case that does not copy.
	 */
	@Override
	protected final void copyList(
		BusinessEntity 				originalOwner,
		BusinessEntity 				newOwner,
		Map<String,Object> 			parentIdFields,
		ListDefinition 				listDef,
		String 						listName) {
		if ("CIRCLEIDLIST".equals(listName)) {
			copyList_CIRCLEIDLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			copyList_COMPCENTREIDLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			copyList_DIVISIONIDLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			copyList_FRTMEMNUMLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			copyList_SUBDIVISIONIDLIST(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * The generic type E passes through unchanged from the original entity to the returned copy.
	 * Each per-list default delegates to privateCopyEntity.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(
		E 							original,
		Map<String,Object> 			newIdFields,
		EntityId<E> 				newId,
		DataElementDefinition 		childDefinition,
		String 						listName) {
		if ("CIRCLEIDLIST".equals(listName)) {
			return copyEntity_CIRCLEIDLIST(original, newIdFields, newId, childDefinition);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			return copyEntity_COMPCENTREIDLIST(original, newIdFields, newId, childDefinition);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			return copyEntity_DIVISIONIDLIST(original, newIdFields, newId, childDefinition);
		} else if ("FRTMEMNUMLIST".equals(listName)) {
			return copyEntity_FRTMEMNUMLIST(original, newIdFields, newId, childDefinition);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			return copyEntity_SUBDIVISIONIDLIST(original, newIdFields, newId, childDefinition);
		} else {
			// An unknown list name reaches this point, after every known branch has already
			// returned.
			invalidList(listName);
			// The method must return an E on every path, and this null exists only to satisfy
			// that. If invalidList returns normally, the caller receives null.
			return null;
		}
	}

	/**
	 * Only FRTMEMNUMLIST has an after-save hook. Any other name, including the four other lists of
	 * this class, is routed to invalidList.
	 */
	@Override
	protected final void afterSaveList(
		String						listName,
		ItemList<DataElement>		sourceList,
		SimpleEntityList			entityList,
		BusinessEntity				parentEntity) {
		// The hook receives the flattened ItemList, the persisted entities and the parent, in that
		// order.
		if ("FRTMEMNUMLIST".equals(listName)) {
			afterSaveList_FRTMEMNUMLIST(sourceList, entityList, parentEntity);
		} else {
			// CIRCLEIDLIST, COMPCENTREIDLIST, DIVISIONIDLIST and SUBDIVISIONIDLIST all arrive here
			// if the framework calls afterSaveList for them.
			invalidList(listName);
		}
	}

	/**
	 * This covers the same four lists as saveList. FRTMEMNUMLIST is not among them, so its name
	 * goes to invalidList.
	 */
	@Override
	protected final void createList(
		ItemList<DataElement>			itemList,
		DataElement						sourceParentElement,
		BusinessEntity					sourceParentEntity,
		DataElementDefinition			elementDef,
		ListLastInfo					lastInfo) {
		// Unlike the other routers, the list name is read from the item list itself rather than
		// passed in. The ItemList must therefore carry its name.
		String listName = itemList.getName();
		// Only the five-argument hooks are called. The deprecated four-argument overloads are
		// final and empty, and nothing here calls them.
		if ("CIRCLEIDLIST".equals(listName)) {
			createList_CIRCLEIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			createList_COMPCENTREIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			createList_DIVISIONIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			createList_SUBDIVISIONIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			// A null name from getName lands here as well, since every comparison is
			// literal.equals.
			invalidList(listName);
		}
	}

	/**
	 * This covers the same four lists as createList. A save of FRTMEMNUMLIST through this path
	 * goes to invalidList, and that list is handled after saving by afterSaveList instead.
	 */
	@Override
	protected final void saveList(
		String							listName,
		DataElement						sourceParentElement,
		BusinessEntity					sourceParentEntity,
		DataElementDefinition			childElementDef,
		ItemList<DataElement>			theList) {
		// The list is passed last to the hook, although it comes fifth in this method's own
		// parameters. The hook takes the parent element, the parent entity, the definition and
		// then the list.
		if ("CIRCLEIDLIST".equals(listName)) {
			saveList_CIRCLEIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("COMPCENTREIDLIST".equals(listName)) {
			saveList_COMPCENTREIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("DIVISIONIDLIST".equals(listName)) {
			saveList_DIVISIONIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("SUBDIVISIONIDLIST".equals(listName)) {
			saveList_SUBDIVISIONIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			// Any name outside the four saved lists, FRTMEMNUMLIST included, ends here.
			invalidList(listName);
		}
	}

	/**
	 * Override this method to manipulate a list after it has been populated. This
	 * gives you the opportunity to add, remove, or edit elements.
	 *
	 * @param targetList A reference to the list of elements in the dto
	 * @param sourceList A reference to the list of entities retrieved from the
	 * database.
	 * @param sourceListParent A reference to the entity that the list came from.
	 */
	protected void afterPopulateList_CIRCLEIDLIST(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {}

	/**
	 * Method called to copy the list. This method is called as a part of maintain objects
	 * processing when the new entity is created.
	 * You only need to override this method if your child objects require special processing to create.
	 *
	 */
	protected void copyList_CIRCLEIDLIST(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String,Object> parentIdFields,
		ListDefinition listDef){
		// This is the default copy for this list. An override that does not call it replaces the
		// default copying entirely rather than adding to it.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	/**
	 * After an element has been added to or populated from the database, this method will be called.
	 * @param targetElement The element that was added or populated
	 * @param sourceEntity The business entity that populated the element, or, in the case of add, a newly created, empty entity.
	 */
	protected void afterPopulateElement_CIRCLEIDLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
	/**
	 * Called before any changes are made to an element. The original entity has just been retrieved, and has not yet been modified.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param changedDto This is the exact same object that was provided for the sourceElement parameter.
	 * It is provided here to make it easier to cast it to the DTO class without having to specify the full class name.
	 * @param originalEntity The entity that was just retrieved.
	 */
	protected void beforeChangeElement_CIRCLEIDLIST(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {}
	/**
	 * Called before any changes are made when adding an element. A new, empty entity has just been instantiated.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param newDto This is the same object passed in as the sourceElement. Provided to enable easy casting to the DTO class.
	 */
	protected void beforeAddElement_CIRCLEIDLIST(DataElement sourceElement, DataTransferObject newDto) {}
	/**
	 * Called after any changes are made to the entity when changing an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will now be persisted
	 */
	protected void afterChangeElement_CIRCLEIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called after any changes are made to the entity when adding an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will be persisted
	 */
	protected void afterAddElement_CIRCLEIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called to copy the supplied entity. This method is called from
	 * {@link #copyEntity} as a part of the Maintain Objects
	 * processing, when the new entity is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 * @param original The original entity (as loaded from the database).
	 * @param newIdFields The fields to populate in the id of the new entity.
	 * @param newId An id for the new entity.
	 * @param childDefinition The data element definition for this entity as a child
	 * @return The new entity.
	 */
	protected <E extends BusinessEntity> E copyEntity_CIRCLEIDLIST(
		E original,
		Map<String,Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		// Generic types are erased at runtime, so the cast to E is unchecked. A result of the
		// wrong type would fail only where the caller uses it, not here.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	/**
	 * Called before an element is deleted.
	 * @param sourceElement The source element to be deleted.
	 * @param targetId The id of the entity to be deleted.
	 */
	protected void aboutToDeleteElement_CIRCLEIDLIST(DataElement sourceElement, EntityId targetId) {}
	/**
	 * Called to add any additional query columns to the list query.
	 * @param query The query to which to append.
	 * @param parentEntity A reference to the parent business entity
	 */
	protected void bindListQuery_CIRCLEIDLIST(BindableQuery query, BusinessEntity parentEntity) {}
	/**
	 * Method called to create a list. This method is called as a part of
	 * maintain objects processing when the new object is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 *
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 * @param lastInfo Last information
	 */
	protected void createList_CIRCLEIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo){}
	/**
	 * Deprecated variant without last information; does nothing. Do <em>Not</em> override this method.
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 */
	@Deprecated
	protected final void createList_CIRCLEIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef){}
	/**
	 * Called when the list is saved.
	 * @param sourceParentElement The parent DTO
	 * @param sourceParentEntity The entity for the parent DTO
	 * @param childElementDef Element definition for the list being saved
	 * @param theList a reference to the dto field.
	 */
	protected void saveList_CIRCLEIDLIST(
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList){}
	/**
	 * Override this method to manipulate a list after it has been populated. This
	 * gives you the opportunity to add, remove, or edit elements.
	 *
	 * @param targetList A reference to the list of elements in the dto
	 * @param sourceList A reference to the list of entities retrieved from the
	 * database.
	 * @param sourceListParent A reference to the entity that the list came from.
	 */
	protected void afterPopulateList_COMPCENTREIDLIST(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {}

	/**
	 * Method called to copy the list. This method is called as a part of maintain objects
	 * processing when the new entity is created.
	 * You only need to override this method if your child objects require special processing to create.
	 *
	 */
	protected void copyList_COMPCENTREIDLIST(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String,Object> parentIdFields,
		ListDefinition listDef){
		// This is the default copy for COMPCENTREIDLIST. An override must call it to keep the
		// default copying of this list's rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	/**
	 * After an element has been added to or populated from the database, this method will be called.
	 * @param targetElement The element that was added or populated
	 * @param sourceEntity The business entity that populated the element, or, in the case of add, a newly created, empty entity.
	 */
	protected void afterPopulateElement_COMPCENTREIDLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
	/**
	 * Called before any changes are made to an element. The original entity has just been retrieved, and has not yet been modified.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param changedDto This is the exact same object that was provided for the sourceElement parameter.
	 * It is provided here to make it easier to cast it to the DTO class without having to specify the full class name.
	 * @param originalEntity The entity that was just retrieved.
	 */
	protected void beforeChangeElement_COMPCENTREIDLIST(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {}
	/**
	 * Called before any changes are made when adding an element. A new, empty entity has just been instantiated.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param newDto This is the same object passed in as the sourceElement. Provided to enable easy casting to the DTO class.
	 */
	protected void beforeAddElement_COMPCENTREIDLIST(DataElement sourceElement, DataTransferObject newDto) {}
	/**
	 * Called after any changes are made to the entity when changing an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will now be persisted
	 */
	protected void afterChangeElement_COMPCENTREIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called after any changes are made to the entity when adding an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will be persisted
	 */
	protected void afterAddElement_COMPCENTREIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called to copy the supplied entity. This method is called from
	 * {@link #copyEntity} as a part of the Maintain Objects
	 * processing, when the new entity is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 * @param original The original entity (as loaded from the database).
	 * @param newIdFields The fields to populate in the id of the new entity.
	 * @param newId An id for the new entity.
	 * @param childDefinition The data element definition for this entity as a child
	 * @return The new entity.
	 */
	protected <E extends BusinessEntity> E copyEntity_COMPCENTREIDLIST(
		E original,
		Map<String,Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		// The cast to E is unchecked for the same reason as in the other copyEntity hooks. A type
		// mismatch surfaces only at the caller.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	/**
	 * Called before an element is deleted.
	 * @param sourceElement The source element to be deleted.
	 * @param targetId The id of the entity to be deleted.
	 */
	protected void aboutToDeleteElement_COMPCENTREIDLIST(DataElement sourceElement, EntityId targetId) {}
	/**
	 * Called to add any additional query columns to the list query.
	 * @param query The query to which to append.
	 * @param parentEntity A reference to the parent business entity
	 */
	protected void bindListQuery_COMPCENTREIDLIST(BindableQuery query, BusinessEntity parentEntity) {}
	/**
	 * Method called to create a list. This method is called as a part of
	 * maintain objects processing when the new object is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 *
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 * @param lastInfo Last information
	 */
	protected void createList_COMPCENTREIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo){}
	/**
	 * Deprecated variant without last information; does nothing. Do <em>Not</em> override this method.
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 */
	@Deprecated
	protected final void createList_COMPCENTREIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef){}
	/**
	 * Called when the list is saved.
	 * @param sourceParentElement The parent DTO
	 * @param sourceParentEntity The entity for the parent DTO
	 * @param childElementDef Element definition for the list being saved
	 * @param theList a reference to the dto field.
	 */
	protected void saveList_COMPCENTREIDLIST(
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList){}
	/**
	 * Override this method to manipulate a list after it has been populated. This
	 * gives you the opportunity to add, remove, or edit elements.
	 *
	 * @param targetList A reference to the list of elements in the dto
	 * @param sourceList A reference to the list of entities retrieved from the
	 * database.
	 * @param sourceListParent A reference to the entity that the list came from.
	 */
	protected void afterPopulateList_DIVISIONIDLIST(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {}

	/**
	 * Method called to copy the list. This method is called as a part of maintain objects
	 * processing when the new entity is created.
	 * You only need to override this method if your child objects require special processing to create.
	 *
	 */
	protected void copyList_DIVISIONIDLIST(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String,Object> parentIdFields,
		ListDefinition listDef){
		// This is the default copy for DIVISIONIDLIST. Omitting this call in an override leaves
		// copying of this list entirely to the override.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	/**
	 * After an element has been added to or populated from the database, this method will be called.
	 * @param targetElement The element that was added or populated
	 * @param sourceEntity The business entity that populated the element, or, in the case of add, a newly created, empty entity.
	 */
	protected void afterPopulateElement_DIVISIONIDLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
	/**
	 * Called before any changes are made to an element. The original entity has just been retrieved, and has not yet been modified.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param changedDto This is the exact same object that was provided for the sourceElement parameter.
	 * It is provided here to make it easier to cast it to the DTO class without having to specify the full class name.
	 * @param originalEntity The entity that was just retrieved.
	 */
	protected void beforeChangeElement_DIVISIONIDLIST(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {}
	/**
	 * Called before any changes are made when adding an element. A new, empty entity has just been instantiated.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param newDto This is the same object passed in as the sourceElement. Provided to enable easy casting to the DTO class.
	 */
	protected void beforeAddElement_DIVISIONIDLIST(DataElement sourceElement, DataTransferObject newDto) {}
	/**
	 * Called after any changes are made to the entity when changing an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will now be persisted
	 */
	protected void afterChangeElement_DIVISIONIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called after any changes are made to the entity when adding an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will be persisted
	 */
	protected void afterAddElement_DIVISIONIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called to copy the supplied entity. This method is called from
	 * {@link #copyEntity} as a part of the Maintain Objects
	 * processing, when the new entity is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 * @param original The original entity (as loaded from the database).
	 * @param newIdFields The fields to populate in the id of the new entity.
	 * @param newId An id for the new entity.
	 * @param childDefinition The data element definition for this entity as a child
	 * @return The new entity.
	 */
	protected <E extends BusinessEntity> E copyEntity_DIVISIONIDLIST(
		E original,
		Map<String,Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		// The cast to E is unchecked. It holds only if privateCopyEntity yields an entity of the
		// original's type.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	/**
	 * Called before an element is deleted.
	 * @param sourceElement The source element to be deleted.
	 * @param targetId The id of the entity to be deleted.
	 */
	protected void aboutToDeleteElement_DIVISIONIDLIST(DataElement sourceElement, EntityId targetId) {}
	/**
	 * Called to add any additional query columns to the list query.
	 * @param query The query to which to append.
	 * @param parentEntity A reference to the parent business entity
	 */
	protected void bindListQuery_DIVISIONIDLIST(BindableQuery query, BusinessEntity parentEntity) {}
	/**
	 * Method called to create a list. This method is called as a part of
	 * maintain objects processing when the new object is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 *
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 * @param lastInfo Last information
	 */
	protected void createList_DIVISIONIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo){}
	/**
	 * Deprecated variant without last information; does nothing. Do <em>Not</em> override this method.
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 */
	@Deprecated
	protected final void createList_DIVISIONIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef){}
	/**
	 * Called when the list is saved.
	 * @param sourceParentElement The parent DTO
	 * @param sourceParentEntity The entity for the parent DTO
	 * @param childElementDef Element definition for the list being saved
	 * @param theList a reference to the dto field.
	 */
	protected void saveList_DIVISIONIDLIST(
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList){}
	/**
	 * Override this method to manipulate a list after it has been populated. This
	 * gives you the opportunity to add, remove, or edit elements.
	 *
	 * @param targetList A reference to the list of elements in the dto
	 * @param sourceList A reference to the list of entities retrieved from the
	 * database.
	 * @param sourceListParent A reference to the entity that the list came from.
	 */
	protected void afterPopulateList_FRTMEMNUMLIST(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {}

	/**
	 * Method called to copy the list. This method is called as a part of maintain objects
	 * processing when the new entity is created.
	 * You only need to override this method if your child objects require special processing to create.
	 *
	 */
	protected void copyList_FRTMEMNUMLIST(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String,Object> parentIdFields,
		ListDefinition listDef){
		// This is the default copy for FRTMEMNUMLIST. This list still takes part in copying even
		// though createList and saveList do not route it.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	/**
	 * After an element has been added to or populated from the database, this method will be called.
	 * @param targetElement The element that was added or populated
	 * @param sourceEntity The business entity that populated the element, or, in the case of add, a newly created, empty entity.
	 */
	protected void afterPopulateElement_FRTMEMNUMLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
	/**
	 * Called before any changes are made to an element. The original entity has just been retrieved, and has not yet been modified.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param changedDto This is the exact same object that was provided for the sourceElement parameter.
	 * It is provided here to make it easier to cast it to the DTO class without having to specify the full class name.
	 * @param originalEntity The entity that was just retrieved.
	 */
	protected void beforeChangeElement_FRTMEMNUMLIST(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {}
	/**
	 * Called before any changes are made when adding an element. A new, empty entity has just been instantiated.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param newDto This is the same object passed in as the sourceElement. Provided to enable easy casting to the DTO class.
	 */
	protected void beforeAddElement_FRTMEMNUMLIST(DataElement sourceElement, DataTransferObject newDto) {}
	/**
	 * Called after any changes are made to the entity when changing an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will now be persisted
	 */
	protected void afterChangeElement_FRTMEMNUMLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called after any changes are made to the entity when adding an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will be persisted
	 */
	protected void afterAddElement_FRTMEMNUMLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called to copy the supplied entity. This method is called from
	 * {@link #copyEntity} as a part of the Maintain Objects
	 * processing, when the new entity is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 * @param original The original entity (as loaded from the database).
	 * @param newIdFields The fields to populate in the id of the new entity.
	 * @param newId An id for the new entity.
	 * @param childDefinition The data element definition for this entity as a child
	 * @return The new entity.
	 */
	protected <E extends BusinessEntity> E copyEntity_FRTMEMNUMLIST(
		E original,
		Map<String,Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		// The cast to E is unchecked, and a mismatch would fail only where the caller uses the
		// result.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	/**
	 * Called before an element is deleted.
	 * @param sourceElement The source element to be deleted.
	 * @param targetId The id of the entity to be deleted.
	 */
	protected void aboutToDeleteElement_FRTMEMNUMLIST(DataElement sourceElement, EntityId targetId) {}
	/**
	 * Called to add any additional query columns to the list query.
	 * @param query The query to which to append.
	 * @param parentEntity A reference to the parent business entity
	 */
	protected void bindListQuery_FRTMEMNUMLIST(BindableQuery query, BusinessEntity parentEntity) {}
	/**
	 * Called to perform any processing after the list has been saved.
	 * @param sourceList a reference to the <em>flattened version</em> of the dto field, which is the ItemList object
	 * @param entityList The list of persisted entities
	 * @param parentEntity The parent entity
	 */
	protected void afterSaveList_FRTMEMNUMLIST(
			ItemList<DataElement> sourceList,
			SimpleEntityList entityList,
			BusinessEntity parentEntity) {}
	/**
	 * Override this method to manipulate a list after it has been populated. This
	 * gives you the opportunity to add, remove, or edit elements.
	 *
	 * @param targetList A reference to the list of elements in the dto
	 * @param sourceList A reference to the list of entities retrieved from the
	 * database.
	 * @param sourceListParent A reference to the entity that the list came from.
	 */
	protected void afterPopulateList_SUBDIVISIONIDLIST(
		ItemList<DataElement> targetList,
		SimpleEntityList sourceList,
		BusinessEntity sourceListParent) {}

	/**
	 * Method called to copy the list. This method is called as a part of maintain objects
	 * processing when the new entity is created.
	 * You only need to override this method if your child objects require special processing to create.
	 *
	 */
	protected void copyList_SUBDIVISIONIDLIST(
		BusinessEntity originalOwner,
		BusinessEntity newOwner,
		Map<String,Object> parentIdFields,
		ListDefinition listDef){
		// This is the default copy for SUBDIVISIONIDLIST. An override that skips it must perform
		// the copy itself.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}
	/**
	 * After an element has been added to or populated from the database, this method will be called.
	 * @param targetElement The element that was added or populated
	 * @param sourceEntity The business entity that populated the element, or, in the case of add, a newly created, empty entity.
	 */
	protected void afterPopulateElement_SUBDIVISIONIDLIST(DataElement targetElement, BusinessEntity sourceEntity) {}
	/**
	 * Called before any changes are made to an element. The original entity has just been retrieved, and has not yet been modified.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param changedDto This is the exact same object that was provided for the sourceElement parameter.
	 * It is provided here to make it easier to cast it to the DTO class without having to specify the full class name.
	 * @param originalEntity The entity that was just retrieved.
	 */
	protected void beforeChangeElement_SUBDIVISIONIDLIST(
		DataElement sourceElement,
		DataTransferObject changedDto,
		BusinessEntity originalEntity) {}
	/**
	 * Called before any changes are made when adding an element. A new, empty entity has just been instantiated.
	 * @param sourceElement The dto that servicing code modified and passed through the service interface.
	 * @param newDto This is the same object passed in as the sourceElement. Provided to enable easy casting to the DTO class.
	 */
	protected void beforeAddElement_SUBDIVISIONIDLIST(DataElement sourceElement, DataTransferObject newDto) {}
	/**
	 * Called after any changes are made to the entity when changing an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will now be persisted
	 */
	protected void afterChangeElement_SUBDIVISIONIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called after any changes are made to the entity when adding an element. The entity has been modified and is
	 * now going to be persisted in the database.
	 * @param sourceElement The DTO that servicing code modified and passed through the service interface.
	 * @param targetEntity The entity that will be persisted
	 */
	protected void afterAddElement_SUBDIVISIONIDLIST(DataElement sourceElement, BusinessEntity targetEntity) {}
	/**
	 * Called to copy the supplied entity. This method is called from
	 * {@link #copyEntity} as a part of the Maintain Objects
	 * processing, when the new entity is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 * @param original The original entity (as loaded from the database).
	 * @param newIdFields The fields to populate in the id of the new entity.
	 * @param newId An id for the new entity.
	 * @param childDefinition The data element definition for this entity as a child
	 * @return The new entity.
	 */
	protected <E extends BusinessEntity> E copyEntity_SUBDIVISIONIDLIST(
		E original,
		Map<String,Object> newIdFields,
		EntityId<E> newId,
		DataElementDefinition childDefinition) {
		// The cast to E is unchecked because of erasure. The caller is the first place a wrong
		// type would show.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}
	/**
	 * Called before an element is deleted.
	 * @param sourceElement The source element to be deleted.
	 * @param targetId The id of the entity to be deleted.
	 */
	protected void aboutToDeleteElement_SUBDIVISIONIDLIST(DataElement sourceElement, EntityId targetId) {}
	/**
	 * Called to add any additional query columns to the list query.
	 * @param query The query to which to append.
	 * @param parentEntity A reference to the parent business entity
	 */
	protected void bindListQuery_SUBDIVISIONIDLIST(BindableQuery query, BusinessEntity parentEntity) {}
	/**
	 * Method called to create a list. This method is called as a part of
	 * maintain objects processing when the new object is created.
	 * You should only need to override this method if your child objects require special processing to create.
	 *
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 * @param lastInfo Last information
	 */
	protected void createList_SUBDIVISIONIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef,
			ListLastInfo lastInfo){}
	/**
	 * Deprecated variant without last information; does nothing. Do <em>Not</em> override this method.
	 * @param itemList The item list from the dto
	 * @param sourceParentElement The source parent element
	 * @param sourceParentEntity The source parent entity
	 * @param elementDef The element definition that the list was derived from.
	 */
	@Deprecated
	protected final void createList_SUBDIVISIONIDLIST(
			ItemList<DataElement> itemList,
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition elementDef){}
	/**
	 * Called when the list is saved.
	 * @param sourceParentElement The parent DTO
	 * @param sourceParentEntity The entity for the parent DTO
	 * @param childElementDef Element definition for the list being saved
	 * @param theList a reference to the dto field.
	 */
	protected void saveList_SUBDIVISIONIDLIST(
			DataElement sourceParentElement,
			BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef,
			ItemList<DataElement> theList){}

}
