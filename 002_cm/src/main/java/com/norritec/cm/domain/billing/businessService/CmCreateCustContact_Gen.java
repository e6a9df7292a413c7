package com.norritec.cm.domain.billing.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.DateTimeHeaderField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated base for a query page maintenance service with a single child list, PHONENUMTYP. Every
 * list callback below is final and routes by list name: "PHONENUMTYP" goes to the matching
 * protected hook a subclass may override, and any other name goes to invalidList. Most hooks do
 * nothing by default; only the copy hooks have default work.
 */
abstract class CmCreateCustContact_Gen extends QueryPageMaintenance {
	/**
	 * Structure of the service.
	 */
	public static interface STRUCTURE {
		// ---------------------------------------------------------------------
		// Basic Fields
		// ---------------------------------------------------------------------
		/** CC_ID. */
		public static final StringField CC_ID = new StringField("CC_ID");
		/** EMAILID. */
		public static final StringField EMAILID = new StringField("EMAILID");
		/** ERROR_DESCR. */
		public static final StringField ERROR_DESCR = new StringField("ERROR_DESCR");
		/** STATUS_LBL. */
		public static final StringField STATUS_LBL = new StringField("STATUS_LBL");

		// ---------------------------------------------------------------------
		// Header Fields
		// ---------------------------------------------------------------------
		/** Header Fields. */
		public interface HEADER {
			/** BADGE_NBR. */
			public static final StringHeaderField BADGE_NBR = new StringHeaderField("BADGE_NBR");
			/** CM_EMAILSMS_CONTENT. */
			public static final StringHeaderField CM_EMAILSMS_CONTENT = new StringHeaderField("CM_EMAILSMS_CONTENT");
			/** CM_EMAIL_SUBJECT. */
			public static final StringHeaderField CM_EMAIL_SUBJECT = new StringHeaderField("CM_EMAIL_SUBJECT");
			/** EXT_REFERENCE_WRK. */
			public static final StringHeaderField EXT_REFERENCE_WRK = new StringHeaderField("EXT_REFERENCE_WRK");
			/** CC_DTTM. */
			public static final DateTimeHeaderField CC_DTTM = new DateTimeHeaderField("CC_DTTM");
			/** CONTACT_METH_FLG. */
			public static final LookupHeaderField<ContactMethodLookup> CONTACT_METH_FLG = new LookupHeaderField(
					"CONTACT_METH_FLG");
			/** REQ_TYPE. */
			public static final StringHeaderField REQ_TYPE = new StringHeaderField("REQ_TYPE");
			/** SP_ID. */
			public static final StringHeaderField SP_ID = new StringHeaderField("SP_ID");
			/** CC_TYPE_CD. */
			public static final StringHeaderField CC_TYPE_CD = new StringHeaderField("CC_TYPE_CD");
			/** CC_CL_CD. */
			public static final StringHeaderField CC_CL_CD = new StringHeaderField("CC_CL_CD");
			/** ACCT_ID. */
			public static final StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
		}

		// ---------------------------------------------------------------------
		// List Name To List Constants
		// ---------------------------------------------------------------------
		/**
		 * PHONENUMTYP List.
		 */
		public static interface list_PHONENUMTYP {
			/** Name of list location. */
			public static final ServiceListConstant name = new ServiceListConstant("PHONENUMTYP");
			// -----------------------------------------------------------------
			// Fields
			// -----------------------------------------------------------------
			/** PHONE. */
			public static final StringField PHONE = new StringField("PHONE");
			/** PHONES_LBL. */
			public static final StringField PHONES_LBL = new StringField("PHONES_LBL");
		}
	}

	/**
	 * Defaults Interface.
	 */
	public static interface DEFAULTS {
	}

	@Override
	protected final void afterPopulateElement(final DataElement targetElement, final String listName,
			final BusinessEntity sourceEntity) {
		// The literal is compared with equals on the constant side, so a null list name falls
		// through to invalidList instead of throwing here. The literal must stay equal to
		// STRUCTURE.list_PHONENUMTYP.name; if one is renamed without the other, every callback for
		// the list lands in invalidList.
		if ("PHONENUMTYP".equals(listName)) {
			afterPopulateElement_PHONENUMTYP(targetElement, sourceEntity);
		} else {
			// Same routing rule as in every dispatcher of this class: an unrecognised list name is
			// never silently ignored.
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeChangeElement(final DataElement element, final String listName,
			final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			beforeChangeElement_PHONENUMTYP(element, sourceDto, originalEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void beforeAddElement(final DataElement sourceElement, final String listName,
			final DataTransferObject newDto) {
		if ("PHONENUMTYP".equals(listName)) {
			beforeAddElement_PHONENUMTYP(sourceElement, newDto);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterChangeElement(final DataElement element, final String listName,
			final BusinessEntity entity) {
		if ("PHONENUMTYP".equals(listName)) {
			afterChangeElement_PHONENUMTYP(element, entity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterAddElement(final DataElement sourceElement, final String listName,
			final BusinessEntity targetEntity) {
		if ("PHONENUMTYP".equals(listName)) {
			afterAddElement_PHONENUMTYP(sourceElement, targetEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
			final EntityId targetId) {
		if ("PHONENUMTYP".equals(listName)) {
			aboutToDeleteElement_PHONENUMTYP(sourceElement, targetId);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void afterPopulateList(final String listName, final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
		if ("PHONENUMTYP".equals(listName)) {
			afterPopulateList_PHONENUMTYP(targetList, sourceList, sourceListParent);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void bindListQuery(final String listName, final BindableQuery query,
			final BusinessEntity parentEntity) {
		// The default hook leaves the query unchanged, so the list query runs with only what the
		// caller already bound unless a subclass overrides it.
		if ("PHONENUMTYP".equals(listName)) {
			bindListQuery_PHONENUMTYP(query, parentEntity);
		} else {
			invalidList(listName);
		}
	}

	@Override
	protected final void copyList(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef, final String listName) {
		if ("PHONENUMTYP".equals(listName)) {
			copyList_PHONENUMTYP(originalOwner, newOwner, parentIdFields, listDef);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Copies the specified entity of the named list.
	 * 
	 * @param original       The original object that is added to the list.
	 * @param newIdFields    Map containing the newly generated ID fields for the
	 *                       copied object.
	 * @param newId          Id containing the newly generated ID for the copied
	 *                       object.
	 * @param childDefinition Definition of the list the entity is part of.
	 * @param listName       Current list being copied
	 * @return The copied object, or null for an unknown list.
	 */
	protected final <E extends BusinessEntity> E copyEntity(final E original, final Map<String, Object> newIdFields,
			final EntityId<E> newId, final DataElementDefinition childDefinition, final String listName) {
		// Unlike the other dispatchers, this one returns a value. The trailing null is reached
		// only if invalidList returns normally for an unknown name, so callers must allow for
		// null.
		if ("PHONENUMTYP".equals(listName)) {
			return copyEntity_PHONENUMTYP(original, newIdFields, newId, childDefinition);
		} else {
			invalidList(listName);
		}
		return null;
	}

	@Override
	protected final void afterSaveList(final String listName, final ItemList<DataElement> sourceList,
			final SimpleEntityList entityList, final BusinessEntity parentEntity) {
		// No list in this service has an after-save hook, so every name, including PHONENUMTYP, is
		// passed to invalidList. Saving the list goes through saveList instead.
		invalidList(listName);
	}

	/**
	 * Create a new List and add it to the ItemList.
	 * 
	 * @param itemList
	 * @param sourceParentElement Parent Element
	 * @param sourceParentEntity  Parent Entity
	 * @param elementDef          elementDef to be populated
	 */
	protected final void createList(final ItemList<DataElement> itemList, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef,
			final ListLastInfo lastInfo) {
		// The name comes from the item list itself rather than from a parameter, so an ItemList
		// built under a different name is rejected even when it holds phone rows.
		String listName = itemList.getName();
		if ("PHONENUMTYP".equals(listName)) {
			createList_PHONENUMTYP(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * @deprecated createList Method with Last Information is called instead under
	 *             this case. Create a new List and add it to the ItemList.
	 * @param list
	 * @param sourceParentElement Parent Element
	 * @param sourceParentEntity  Parent Entity
	 * @param elementDef          elementDef to be populated
	 */
	@Deprecated
	protected final void createList_PHONENUMTYP(final ItemList<DataElement> list, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef) {
	}

	/**
	 * Save an entire list of elements for the Maintenance Service.
	 * 
	 * @param sourceParentElement Parent Element
	 * @param sourceParentEntity  Parent Entity
	 * @param childElementDef     Element Definition of the Child
	 * @param theList             ItemList being saved
	 */
	protected final void saveList(final String listName, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
		// Routes to saveList_PHONENUMTYP, whose default body is empty. Submitted phone rows are
		// therefore not written unless a subclass overrides that hook.
		if ("PHONENUMTYP".equals(listName)) {
			saveList_PHONENUMTYP(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * Runs once after the whole list is populated, whereas afterPopulateElement_PHONENUMTYP runs
	 * per row. The default does nothing.
	 */
	protected void afterPopulateList_PHONENUMTYP(final ItemList<DataElement> targetList,
			final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {
	}

	/**
	 * Copies the list from the original owner to the new owner.
	 * 
	 * @param originalOwner  Owner of the list being copied.
	 * @param newOwner       Owner receiving the copied list.
	 * @param parentIdFields ID fields of the new parent.
	 * @param listDef        Definition of the list being copied.
	 */
	protected void copyList_PHONENUMTYP(final BusinessEntity originalOwner, final BusinessEntity newOwner,
			final Map<String, Object> parentIdFields, final ListDefinition listDef) {
		// The default copy defers entirely to the inherited privateCopyList. An override that
		// skips this call leaves the new owner without the copied rows.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Per-row hook called after an element is filled from its entity. The default does nothing.
	 */
	protected void afterPopulateElement_PHONENUMTYP(final DataElement targetElement, final BusinessEntity sourceEntity) {
	}

	/**
	 * Called before a changed row is applied, with the incoming DTO and the entity as it stood.
	 * The default makes no change to the DTO.
	 */
	protected void beforeChangeElement_PHONENUMTYP(final DataElement sourceElement, final DataTransferObject changedDto,
			final BusinessEntity originalEntity) {
	}

	/**
	 * Called before a new row's DTO is used to add an entity. The default makes no change to the
	 * DTO.
	 */
	protected void beforeAddElement_PHONENUMTYP(final DataElement sourceElement, final DataTransferObject newDto) {
	}

	protected void afterChangeElement_PHONENUMTYP(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	protected void afterAddElement_PHONENUMTYP(final DataElement sourceElement, final BusinessEntity targetEntity) {
	}

	/**
	 * Copies the specified entity of this list.
	 * 
	 * @param original       The original object that is added to list.
	 * @param newIdFields    Map containing the newly generated ID fields for the
	 *                       copied object.
	 * @param newId          Id containing the newly generated ID for the copied
	 *                       object.
	 * @param childDefinition Definition of the list the entity is part of.
	 * @return The copied object.
	 */
	protected <E extends BusinessEntity> E copyEntity_PHONENUMTYP(final E original,
			final Map<String, Object> newIdFields, final EntityId<E> newId,
			final DataElementDefinition childDefinition) {
		// The cast to E is unchecked. Under erasure it checks only against BusinessEntity, so a
		// result of the wrong concrete type fails where the caller uses it, not here.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Called when an element of this list is about to be deleted.
	 */
	protected void aboutToDeleteElement_PHONENUMTYP(final DataElement sourceElement, final EntityId targetId) {
	}

	/**
	 * Bind List Query. Adjusts the query for the proper list context before the
	 * query is executed.
	 * 
	 * @param query        Parent Query
	 * @param parentEntity Parent Entity
	 */
	protected void bindListQuery_PHONENUMTYP(final BindableQuery query, final BusinessEntity parentEntity) {
	}

	/**
	 * Create a new List and add it to the ItemList.
	 * 
	 * @param list
	 * @param sourceParentElement Parent Element
	 * @param sourceParentEntity  Parent Entity
	 * @param elementDef          elementDef to be populated
	 */
	protected void createList_PHONENUMTYP(final ItemList<DataElement> list, final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition elementDef,
			final ListLastInfo lastInfo) {
	}

	/**
	 * Save an entire list of elements for the Maintenance Service.
	 * 
	 * @param sourceParentElement Parent Element
	 * @param sourceParentEntity  Parent Entity
	 * @param childElementDef     Element Definition of the Child
	 * @param theList             ItemList being saved
	 */
	protected void saveList_PHONENUMTYP(final DataElement sourceParentElement,
			final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
			final ItemList<DataElement> theList) {
	}
}
