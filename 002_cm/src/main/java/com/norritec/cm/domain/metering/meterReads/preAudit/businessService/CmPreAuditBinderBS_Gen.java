package com.norritec.cm.domain.metering.meterReads.preAudit.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.BinderMonthLookup;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * PreAudit Binder Query Sercice Script.
 * 
 */
@SuppressWarnings({"rawtypes", "unused", "unchecked"})
abstract class CmPreAuditBinderBS_Gen extends
		QueryPageMaintenance {
	/**
	 * Defaults interface.
	 */
	public static interface DEFAULTS {
	}

	/**
	 * Structure interface.
	 */
	public interface STRUCTURE {
		/**
		 * @return com.norritec.base.support.service.constants.StringField
		 */
		static final StringField ROWCOUNT = new StringField("ROWCOUNT");

		/**
		 * Header structure interface.
		 * 
		 */
		public interface HEADER {
			/**
			 * @return com.norritec.base.support.service.constants.StringHeaderField
			 */
			static final StringHeaderField GRP_CD = new StringHeaderField(
					"GRP_CD");

			/**
			 * @return com.norritec.base.support.service.constants.StringHeaderField
			 */
			static final StringHeaderField SDO_ID = new StringHeaderField(
					"SDO_ID");

			/**
			 * @return com.norritec.base.support.service.constants.DateHeaderField
			 */
			static final DateHeaderField BINDER_DATE = new DateHeaderField(
					"BINDER_DATE");

			/**
			 * @return com.norritec.base.support.service.constants.LookupHeaderField
			 *         <BinderStatusLookup>
			 */
			static final LookupHeaderField<BinderStatusLookup> BINDER_STATUS = new LookupHeaderField<BinderStatusLookup>(
					"BINDER_STATUS");

			/**
			 * @return com.norritec.base.support.service.constants.StringHeaderField
			 */
			static final StringHeaderField FINALSTR = new StringHeaderField(
					"FINALSTR");
		}

		/**
		 * Constants for the Binder_List group.
		 * 
		 */
		public interface list_Binder_List {
			/**
			 * @return com.norritec.shared.environ.ServiceListConstant
			 */
			static final ServiceListConstant name = new ServiceListConstant(
					"Binder_List");

			/**
			 * @return com.norritec.base.support.service.constants.StringField
			 */
			static final StringField BILL_PRT_GRP_CD = new StringField(
					"BILL_PRT_GRP_CD");

			/**
			 * @return com.norritec.base.support.service.constants.StringField
			 */
			static final StringField BINDERINITBY = new StringField("BINDERINITBY");

			/**
			 * @return com.norritec.base.support.service.constants.StringField
			 */
			static final StringField BINDER_DETAIL = new StringField("BINDER_DETAIL");

			/**
			 * @return com.norritec.base.support.service.constants.StringField
			 */
			static final StringField BINDER_ID = new StringField("BINDER_ID");

			/**
			 * @return com.norritec.base.support.service.constants.DateField
			 */
			static final DateField BINDER_INIT_DTTM = new DateField(
					"BINDER_INIT_DTTM");

			/**
			 * @return com.norritec.base.support.service.constants.LookupField
			 *         <BinderMonthLookup>
			 */
			static final LookupField<BinderMonthLookup> BINDER_MTH = new LookupField<BinderMonthLookup>(
					"BINDER_MTH");

			/**
			 * @return com.norritec.base.support.service.constants.LookupField
			 *         <BinderStatusLookup>
			 */
			static final LookupField<BinderStatusLookup> BINDER_STATUS = new LookupField<BinderStatusLookup>(
					"BINDER_STATUS");

			/**
			 * @return com.norritec.base.support.service.constants.StringField
			 */
			static final StringField BINDER_TYPE = new StringField("BINDER_TYPE");

			/**
			 * @return com.norritec.base.support.service.constants.StringField
			 */
			static final StringField SERIAL_NBR_LBL = new StringField(
					"SERIAL_NBR_LBL");
		}
	}

	/**
	 * Method for the business services afterPopulateElement processing.
	 * 
	 * Dispatches to the afterPopulateElement_listname method of the list.
	 * 
	 * @param targetElement
	 *            Represents the results that will be returned for the service
	 *            the user requested.
	 * @param listName
	 *            the name of the list surface group
	 * @param sourceEntity
	 *            Wraps the entity loaded from the database.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName,
			BusinessEntity sourceEntity) {
		// Every dispatcher in this class matches the list name exactly and case-sensitively
		// against "Binder_List", the only list group this service defines; any other name falls
		// through to invalidList.
		if ("Binder_List".equals(listName)) {
			// The hook receives the element already populated from the entity, so a subclass
			// override can add or adjust values for each row.
			afterPopulateElement_Binder_List(targetElement, sourceEntity);
			// The return keeps a matched list from also reaching invalidList below.
			return;
		}
		// Reached for any other name, null included, since the literal is the receiver of equals.
		invalidList(listName);
	}

	/**
	 * Method for the business services beforeChangeElement processing.
	 * 
	 * Dispatches to the beforeChangeElement_listname method of the list.
	 * 
	 * @param element
	 *            this is the element which the user changed
	 * @param listName
	 *            the name of the list surface group
	 * @param sourceDto
	 *            the dto holding the changed values
	 * @param originalEntity
	 *            the entity being changed.
	 */
	protected final void beforeChangeElement(DataElement element, String listName,
			DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("Binder_List".equals(listName)) {
			beforeChangeElement_Binder_List(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Method for the business service's aboutToDeleteElement processing.
	 * 
	 * Dispatches to the aboutToDeleteElement_listname method of the list.
	 * 
	 * @param sourceElement
	 *            the element being removed
	 * @param listName
	 *            the name of the list surface group
	 * @param targetId
	 *            the id for the target entity
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName,
			EntityId targetId) {
		if ("Binder_List".equals(listName)) {
			aboutToDeleteElement_Binder_List(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Method for the business services afterPopulateList processing.
	 * 
	 * List post population.
	 * 
	 * @param listName
	 *            the name of the list surface group
	 * @param targetColelction
	 *            the collection being populated
	 * @param sourceCollection
	 *            the source entity list
	 * @param parentEntity
	 *            the direct parent of where the source list lies
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetColelction,
			SimpleEntityList sourceCollection, BusinessEntity parentEntity) {
		// Runs once for the whole list after its rows are populated; the default hook does
		// nothing.
		if ("Binder_List".equals(listName)) {
			afterPopulateList_Binder_List(targetColelction, sourceCollection,
					parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Method for the business service's bindListQuery processing.
	 * 
	 * bind list query.
	 * 
	 * @param listName
	 *            the name of the list surface group
	 * @param bindableQuery
	 *            a bindable query
	 * @param parentEntity
	 *            the entity for which the list query will be relative
	 */
	protected final void bindListQuery(String listName, BindableQuery bindableQuery,
			BusinessEntity parentEntity) {
		// Subclasses bind query parameters here relative to the parent entity; the default binds
		// nothing.
		if ("Binder_List".equals(listName)) {
			bindListQuery_Binder_List(bindableQuery, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Copies a list.
	 * 
	 * Copy the list.
	 * 
	 * @param originalOwner
	 *            original owner.
	 * @param newOwner
	 *            new owner.
	 * @param parentIdFields
	 *            id fields of the parent.
	 * @param listDefinition
	 *            list type definition.
	 * @param listName
	 *            name of the list surface group
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDefinition, String listName) {
		// The default Binder_List copy passes the parent id fields to privateCopyList unchanged.
		if ("Binder_List".equals(listName)) {
			copyList_Binder_List(originalOwner, newOwner, parentIdFields,
					listDefinition);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Copies the entity.
	 * 
	 * @param original
	 *            original entity being copied.
	 * @param newElementIdFields
	 *            list of key fields for this element.
	 * @param parentNewId
	 *            id of the new entity.
	 * @param elementDefinition
	 *            list element definition.
	 * @param listName
	 *            name of the list
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original,
			Map<String, Object> newElementIdFields, EntityId<E> parentNewId,
			DataElementDefinition elementDefinition, String listName) {
		// This is the only dispatcher with a result; the type E carries through so the caller gets
		// back the same entity type it passed in.
		if ("Binder_List".equals(listName)) {
			return copyEntity_Binder_List(original, newElementIdFields,
					parentNewId, elementDefinition);
		}
		// The null below is returned only if invalidList returns without throwing.
		invalidList(listName);
		return null;
	}

	/**
	 * Method for a list's afterSave processing.
	 * 
	 * No list of this service is saved, so any list name is rejected.
	 * 
	 * @param listName
	 *            name of the list
	 * @param sourceCollection
	 *            the collection of data provided by the user
	 * @param targetCollection
	 *            the list of persisted entities
	 * @param entityCollection
	 *            the parent entity
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceCollection,
			SimpleEntityList targetCollection, BusinessEntity entityCollection) {
		// Unlike the other dispatchers there is no Binder_List branch, so every list name,
		// Binder_List included, goes to invalidList.
		invalidList(listName);
	}

	/**
	 * Method for a group type service's beforeAddElement processing
	 * 
	 * Dispatches to the beforeAddElement_listname method of the list.
	 * 
	 * @param sourceCollection
	 *            the element the user is adding
	 * @param listName
	 *            the name of the list surface group
	 * @param sourceDto
	 *            the dto source for the new list element
	 */
	protected final void beforeAddElement(DataElement sourceCollection, String listName,
			DataTransferObject sourceDto) {
		if ("Binder_List".equals(listName)) {
			beforeAddElement_Binder_List(sourceCollection, sourceDto);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Method for a list's createList processing.
	 * 
	 * List create.
	 * 
	 * @param targetCollection
	 *            the collection which the user is being provided
	 * @param parentElement
	 *            the direct parent of where the collection lies
	 * @param parentEntity
	 *            the entity for parentElement
	 * @param listLink
	 *            the list element definition
	 * @param getListInfo
	 *            last list info
	 */
	protected final void createList(ItemList<DataElement> targetCollection,
			DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listLink, ListLastInfo getListInfo) {
		// Here the name comes from the collection itself rather than a parameter, so a collection
		// with a null name falls to invalidList.
		String listName = targetCollection.getName();
		if ("Binder_List".equals(listName)) {
			// Only the overload taking ListLastInfo is dispatched to; the deprecated four-argument
			// overload is final and empty, so this is the one a subclass can override.
			createList_Binder_List(targetCollection, parentElement, parentEntity,
					listLink, getListInfo);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Method for a list's saveList processing.
	 * 
	 * Dispatches to the saveList_listname method of the list.
	 * 
	 * @param listName
	 *            name of the list
	 * @param parentE
	 *            element of parent of this list
	 * @param parentEntity
	 *            entity pertaining to the parent
	 * @param definition
	 *            data element definition
	 * @param collection
	 *            element collection
	 */
	protected final void saveList(String listName, DataElement parentE, BusinessEntity parentEntity,
			DataElementDefinition definition, ItemList<DataElement> collection) {
		if ("Binder_List".equals(listName)) {
			saveList_Binder_List(parentE, parentEntity, definition, collection);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Method for a group type service's afterChangeElement processing
	 * 
	 * Dispatches to the afterChangeElement_listname method of the list.
	 * 
	 * @param sourceCollection
	 *            the element which was changed
	 * @param listName
	 *            the name of the list surface group
	 * @param targetEntity
	 *            the entity which was changed
	 */
	protected final void afterChangeElement(DataElement sourceCollection, String listName,
			BusinessEntity targetEntity) {
		if ("Binder_List".equals(listName)) {
			afterChangeElement_Binder_List(sourceCollection, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * This method gets called immediately after the add list item is processed.
	 * 
	 * @param sourceCollection
	 *            the element which was added
	 * @param listName
	 *            the name of the list surface group
	 * @param targetEntity
	 *            the entity which was added
	 */
	protected final void afterAddElement(DataElement sourceCollection, String listName,
			BusinessEntity targetEntity) {
		if ("Binder_List".equals(listName)) {
			afterAddElement_Binder_List(sourceCollection, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Copy the entity.
	 * 
	 * @param original
	 *            original entity being copied.
	 * @param newElementIdFields
	 *            key fields for the new entity.
	 * @param parentNewId
	 *            new id.
	 * @param elementDefinition
	 *            list element defintion.
	 */
	protected <E extends BusinessEntity> E copyEntity_Binder_List(E original,
			Map<String, Object> newElementIdFields, EntityId<E> parentNewId,
			DataElementDefinition elementDefinition) {
		// The cast to E is unchecked, so a result of another type would surface only where the
		// caller uses it.
		return (E) privateCopyEntity(original, newElementIdFields, parentNewId,
				elementDefinition);
	}

	/**
	 * Method for a group type service after populating the list processing.
	 * 
	 * 
	 */
	protected void afterPopulateList_Binder_List(
			ItemList<DataElement> targetColelction, SimpleEntityList sourceCollection,
			BusinessEntity parentEntity) {
	}

	/**
	 * Method for a group type service before adding an element processing.
	 * 
	 * 
	 */
	protected void beforeAddElement_Binder_List(DataElement sourceCollection,
			DataTransferObject sourceDto) {
	}

	/**
	 * Method for a group type service after populating the element processing.
	 * 
	 * 
	 */
	protected void afterPopulateElement_Binder_List(DataElement targetElement,
			BusinessEntity sourceEntity) {
	}

	/**
	 * Method for a group type service before changing an element processing
	 * 
	 * 
	 */
	protected void beforeChangeElement_Binder_List(DataElement sourceCollection,
			DataTransferObject sourceDto, BusinessEntity originalEntity) {
	}

	/**
	 * Method for a group type service's afterAddElement processing
	 * 
	 * 
	 * 
	 * 
	 */
	protected void afterAddElement_Binder_List(DataElement sourceCollection,
			BusinessEntity targetEntity) {
	}

	/**
	 * Method for a list's afterChangeElement processing.
	 * 
	 * 
	 */
	protected void afterChangeElement_Binder_List(DataElement sourceCollection,
			BusinessEntity targetEntity) {
	}

	/**
	 * Copies the list.
	 * 
	 * @param originalOwner
	 *            original owner.
	 * @param newOwner
	 *            new owner.
	 * @param parentIdFields
	 *            id fields of the parent.
	 * @param listDefinition
	 *            list type definition.
	 */
	protected void copyList_Binder_List(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDefinition) {
		// An override that skips privateCopyList leaves copyList copying no Binder_List rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDefinition);
	}

	/**
	 * Method for a group type service before removing an element processing
	 * 
	 * 
	 */
	protected void aboutToDeleteElement_Binder_List(DataElement sourceCollection,
			EntityId targetId) {
	}

	/**
	 * Binds parameters to the list query.
	 * 
	 * Query the list.
	 * 
	 */
	protected void bindListQuery_Binder_List(BindableQuery query,
			BusinessEntity parentEntity) {
	}

	/**
	 * Method for a list's createList processing.
	 * 
	 * List create.
	 * 
	 */
	protected void createList_Binder_List(ItemList<DataElement> targetCollection,
			DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listLink, ListLastInfo getListInfo) {
	}

	/**
	 * Deprecated; use the variant taking a ListLastInfo.
	 * 
	 */
	@Deprecated
	protected final void createList_Binder_List(ItemList<DataElement> targetCollection,
			DataElement parentElement, BusinessEntity parentEntity,
			DataElementDefinition listLink) {
	}

	/**
	 * Method for a list's saveList processing.
	 * 
	 *
	 */
	protected void saveList_Binder_List(DataElement parentE, BusinessEntity parentEntity,
			DataElementDefinition definition, ItemList<DataElement> collection) {
	}
}
