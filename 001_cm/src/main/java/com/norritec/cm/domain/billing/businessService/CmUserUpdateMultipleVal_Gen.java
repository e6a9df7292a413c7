/*
 * Routes the per-list lifecycle callbacks of a page-maintenance service to one method for each
 * named child list of a user record. The callbacks cover populate, add, change, delete, query
 * binding, copy, save and list creation. Each final dispatcher inherited from QueryPageMaintenance
 * compares the list name against six fixed names, calls the matching list-specific hook, and hands
 * any other name to invalidList. The hooks are protected and can be overridden; most are empty,
 * while the copyList_ and copyEntity_ hooks delegate to privateCopyList and privateCopyEntity.
 * STRUCTURE holds field and block-name constants whose strings match the names the dispatchers
 * test, so the two must change together.
 */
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
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

import java.util.Map;

/**
 * Abstract and package-private, so it works only through a concrete subclass in this package. That
 * subclass customizes behaviour by overriding the non-final per-list hooks further down, because
 * every dispatcher override here is final and cannot be replaced.
 */
abstract class CmUserUpdateMultipleVal_Gen extends
		QueryPageMaintenance {

	/**
	 * Empty constant holder that declares no default values.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Interface members are implicitly public, static and final, so each StringField, DateField or
	 * BigIntegerField here is created once, when the interface is first initialised, and shared by
	 * every user of the class. The top-level fields describe the user record itself, and each
	 * nested list_ interface describes one child list.
	 */
	public interface STRUCTURE {

		/**
		 * User ID 
		 */
		com.norritec.base.support.service.constants.StringField USER_ID
				= new com.norritec.base.support.service.constants.StringField(
						"USER_ID");

		/**
		 * Declared at the top level beside USER_ID, and its string is the same as its Java name;
		 * nothing here describes the field further.
		 */
		com.norritec.base.support.service.constants.StringField FLD_VAL8
				= new com.norritec.base.support.service.constants.StringField(
						"FLD_VAL8");

		/**************************************************************************
			These constants contain definitions of the hierarchical block structure.
		 **************************************************************************/

		interface list_dataAccessUser {
			/**
			 * The block name, as used in method overrides.
			 */
			com.norritec.shared.environ.ServiceListConstant name
					= new com.norritec.shared.environ.ServiceListConstant(
							"dataAccessUser");

			/**
			 * Internal name of the Data Access Role ID 
			 */
			com.norritec.base.support.service.constants.StringField DAR_CD
					= new com.norritec.base.support.service.constants.StringField(
							"DAR_CD");

			/**
			 * Expiration Date 
			 */
			com.norritec.base.support.service.constants.DateField EXPIRE_DT
					= new com.norritec.base.support.service.constants.DateField(
							"EXPIRE_DT");

		}
		/**
		 * Block constants for the roleUser child list. The string in name must equal the literal
		 * tested in each dispatcher; if the two differ, callbacks for this list fall through to
		 * invalidList.
		 */
		interface list_roleUser {
			/**
			 * The block name, as used in method overrides.
			 */
			com.norritec.shared.environ.ServiceListConstant name
					= new com.norritec.shared.environ.ServiceListConstant(
							"roleUser");

			/**
			 * Role 
			 */
			com.norritec.base.support.service.constants.StringField ROLE_ID
					= new com.norritec.base.support.service.constants.StringField(
							"ROLE_ID");

		}
		/**
		 * Block for the userCharacteristic list, which carries four string fields per row. As with
		 * the other blocks, its name value is the key that routes callbacks to the
		 * _userCharacteristic hooks.
		 */
		interface list_userCharacteristic {
			/**
			 * The block name, as used in method overrides.
			 */
			com.norritec.shared.environ.ServiceListConstant name
					= new com.norritec.shared.environ.ServiceListConstant(
							"userCharacteristic");

			/**
			 * Characteristic Type 
			 */
			com.norritec.base.support.service.constants.StringField CHAR_TYPE_CD
					= new com.norritec.base.support.service.constants.StringField(
							"CHAR_TYPE_CD");

			/**
			 * Adhoc Characteristic Value 
			 */
			com.norritec.base.support.service.constants.StringField ADHOC_CHAR_VAL
					= new com.norritec.base.support.service.constants.StringField(
							"ADHOC_CHAR_VAL");

			/**
			 * Characteristic Value 
			 */
			com.norritec.base.support.service.constants.StringField CHAR_VAL
					= new com.norritec.base.support.service.constants.StringField(
							"CHAR_VAL");

			/**
			 * Value Foreign Key 1 
			 */
			com.norritec.base.support.service.constants.StringField CHAR_VAL_FK1
					= new com.norritec.base.support.service.constants.StringField(
							"CHAR_VAL_FK1");

		}
		/**
		 * Block for the userGroupUser list. Its date field is EXPIRATION_DT, a different field
		 * name from EXPIRE_DT in the dataAccessUser block, so code reading either list's expiry
		 * must use that list's own constant.
		 */
		interface list_userGroupUser {
			/**
			 * The block name, as used in method overrides.
			 */
			com.norritec.shared.environ.ServiceListConstant name
					= new com.norritec.shared.environ.ServiceListConstant(
							"userGroupUser");

			/**
			 * User Control Group 
			 */
			com.norritec.base.support.service.constants.StringField USR_GRP_ID
					= new com.norritec.base.support.service.constants.StringField(
							"USR_GRP_ID");

			/**
			 * User Group Expiration Date 
			 */
			com.norritec.base.support.service.constants.DateField EXPIRATION_DT
					= new com.norritec.base.support.service.constants.DateField(
							"EXPIRATION_DT");

		}
		/**
		 * Block for the userNavigationLink list. Its SORT_SEQ is a separate constant object from
		 * the one in list_userScript, although both hold the same string, so references should
		 * qualify it with the block interface.
		 */
		interface list_userNavigationLink {
			/**
			 * The block name, as used in method overrides.
			 */
			com.norritec.shared.environ.ServiceListConstant name
					= new com.norritec.shared.environ.ServiceListConstant(
							"userNavigationLink");

			/**
			 * User Navigation Option 
			 */
			com.norritec.base.support.service.constants.StringField NAV_OPT_CD
					= new com.norritec.base.support.service.constants.StringField(
							"NAV_OPT_CD");

			/**
			 * Sort Sequence 
			 */
			com.norritec.base.support.service.constants.BigIntegerField SORT_SEQ
					= new com.norritec.base.support.service.constants.BigIntegerField(
							"SORT_SEQ");

		}
		/**
		 * Block for the userScript list, the last of the six names the dispatchers recognise.
		 */
		interface list_userScript {
			/**
			 * The block name, as used in method overrides.
			 */
			com.norritec.shared.environ.ServiceListConstant name
					= new com.norritec.shared.environ.ServiceListConstant(
							"userScript");

			/**
			 * Script 
			 */
			com.norritec.base.support.service.constants.StringField SCR_CD
					= new com.norritec.base.support.service.constants.StringField(
							"SCR_CD");

			/**
			 * Sort Sequence 
			 */
			com.norritec.base.support.service.constants.BigIntegerField SORT_SEQ
					= new com.norritec.base.support.service.constants.BigIntegerField(
							"SORT_SEQ");

		}

		/**
		 * The streaming header block.
		 */
		interface HEADER {
		}
	}

	/**
	 * Dispatches to the list-specific method for the named list; an unknown
	 * list name is reported as invalid.
	 */
	@Override
	protected final void afterPopulateElement(
			DataElement targetElement,
			String listName,
			BusinessEntity sourceEntity
		) {
		// The literal is the receiver of equals, so a null listName matches no branch and reaches
		// invalidList instead of throwing NullPointerException; the same holds in every dispatcher
		// below. Branch order has no effect because the six names are distinct.
		if ("dataAccessUser".equals(listName)) {
		    // Example: a listName of "dataAccessUser" calls only
		    // afterPopulateElement_dataAccessUser. That default hook is empty, so the element is
		    // left as it was received.
		    afterPopulateElement_dataAccessUser(targetElement, sourceEntity);
		} else if ("roleUser".equals(listName)) {
		    afterPopulateElement_roleUser(targetElement, sourceEntity);
		} else if ("userCharacteristic".equals(listName)) {
		    afterPopulateElement_userCharacteristic(targetElement, sourceEntity);
		} else if ("userGroupUser".equals(listName)) {
		    afterPopulateElement_userGroupUser(targetElement, sourceEntity);
		} else if ("userNavigationLink".equals(listName)) {
		    afterPopulateElement_userNavigationLink(targetElement, sourceEntity);
		} else if ("userScript".equals(listName)) {
		    afterPopulateElement_userScript(targetElement, sourceEntity);
		} else {
		    // Matching is exact and case-sensitive. For example, "RoleUser", or "roleUser" with a
		    // trailing space, both end up here rather than in the roleUser hook.
		    invalidList(listName);
		}
	}

	/**
	 * see {@link #afterPopulateElement(DataElement, String, BusinessEntity) afterPopulateElement}
	 */
	@Override
	protected final void beforeChangeElement(
			DataElement changedElement,
			String listName,
			DataTransferObject changedDto,
			BusinessEntity originalEntity
		) {
		// The entity received as originalEntity is forwarded into each hook's third parameter,
		// which the hooks name parentEntity. Overrides get whatever the caller supplied as
		// originalEntity, not a parent record.
		if ("dataAccessUser".equals(listName)) {
		    beforeChangeElement_dataAccessUser(changedElement, changedDto, originalEntity);
		} else if ("roleUser".equals(listName)) {
		    beforeChangeElement_roleUser(changedElement, changedDto, originalEntity);
		} else if ("userCharacteristic".equals(listName)) {
		    beforeChangeElement_userCharacteristic(changedElement, changedDto, originalEntity);
		} else if ("userGroupUser".equals(listName)) {
		    beforeChangeElement_userGroupUser(changedElement, changedDto, originalEntity);
		} else if ("userNavigationLink".equals(listName)) {
		    beforeChangeElement_userNavigationLink(changedElement, changedDto, originalEntity);
		} else if ("userScript".equals(listName)) {
		    beforeChangeElement_userScript(changedElement, changedDto, originalEntity);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * see {@link #beforeChangeElement(DataElement, String, DataTransferObject, BusinessEntity) beforeChangeElement}
	 */
	@Override
	protected final void beforeAddElement(
			DataElement newElement,
			String listName,
			DataTransferObject newDto
		) {
		// Add hooks receive only the new element and its DTO. No BusinessEntity is passed at this
		// stage, unlike afterAddElement, which forwards newEntity.
		if ("dataAccessUser".equals(listName)) {
		    beforeAddElement_dataAccessUser(newElement, newDto);
		} else if ("roleUser".equals(listName)) {
		    beforeAddElement_roleUser(newElement, newDto);
		} else if ("userCharacteristic".equals(listName)) {
		    beforeAddElement_userCharacteristic(newElement, newDto);
		} else if ("userGroupUser".equals(listName)) {
		    beforeAddElement_userGroupUser(newElement, newDto);
		} else if ("userNavigationLink".equals(listName)) {
		    beforeAddElement_userNavigationLink(newElement, newDto);
		} else if ("userScript".equals(listName)) {
		    beforeAddElement_userScript(newElement, newDto);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * see {@link #beforeChangeElement(DataElement, String, DataTransferObject, BusinessEntity) beforeChangeElement}
	 */
	@Override
	protected final void afterChangeElement(
			DataElement changedElement,
			String listName,
			BusinessEntity changedEntity
		) {
		// Forwards the changed entity rather than the DTO. listName again selects exactly one of
		// the six afterChangeElement_ hooks.
		if ("dataAccessUser".equals(listName)) {
		    afterChangeElement_dataAccessUser(changedElement, changedEntity);
		} else if ("roleUser".equals(listName)) {
		    afterChangeElement_roleUser(changedElement, changedEntity);
		} else if ("userCharacteristic".equals(listName)) {
		    afterChangeElement_userCharacteristic(changedElement, changedEntity);
		} else if ("userGroupUser".equals(listName)) {
		    afterChangeElement_userGroupUser(changedElement, changedEntity);
		} else if ("userNavigationLink".equals(listName)) {
		    afterChangeElement_userNavigationLink(changedElement, changedEntity);
		} else if ("userScript".equals(listName)) {
		    afterChangeElement_userScript(changedElement, changedEntity);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * see {@link #beforeChangeElement(DataElement, String, DataTransferObject, BusinessEntity) beforeChangeElement}
	 */
	@Override
	protected final void afterAddElement(
			DataElement newElement,
			String listName,
			BusinessEntity newEntity
		) {
		// Accepts the same six list names as beforeAddElement but forwards newEntity in place of
		// the DTO, so an override here can read the entity produced by the add.
		if ("dataAccessUser".equals(listName)) {
		    afterAddElement_dataAccessUser(newElement, newEntity);
		} else if ("roleUser".equals(listName)) {
		    afterAddElement_roleUser(newElement, newEntity);
		} else if ("userCharacteristic".equals(listName)) {
		    afterAddElement_userCharacteristic(newElement, newEntity);
		} else if ("userGroupUser".equals(listName)) {
		    afterAddElement_userGroupUser(newElement, newEntity);
		} else if ("userNavigationLink".equals(listName)) {
		    afterAddElement_userNavigationLink(newElement, newEntity);
		} else if ("userScript".equals(listName)) {
		    afterAddElement_userScript(newElement, newEntity);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * see {@link #beforeChangeElement(DataElement, String, DataTransferObject, BusinessEntity) beforeChangeElement}
	 */
	@Override
	protected final void aboutToDeleteElement(
			DataElement deletedElement,
			String listName,
			EntityId deletedEntityId
		) {
		// Only the EntityId of the deleted row is forwarded, not the entity itself, so a hook that
		// needs the row's field values has only that id to work from.
		if ("dataAccessUser".equals(listName)) {
		    aboutToDeleteElement_dataAccessUser(deletedElement, deletedEntityId);
		} else if ("roleUser".equals(listName)) {
		    aboutToDeleteElement_roleUser(deletedElement, deletedEntityId);
		} else if ("userCharacteristic".equals(listName)) {
		    aboutToDeleteElement_userCharacteristic(deletedElement, deletedEntityId);
		} else if ("userGroupUser".equals(listName)) {
		    aboutToDeleteElement_userGroupUser(deletedElement, deletedEntityId);
		} else if ("userNavigationLink".equals(listName)) {
		    aboutToDeleteElement_userNavigationLink(deletedElement, deletedEntityId);
		} else if ("userScript".equals(listName)) {
		    aboutToDeleteElement_userScript(deletedElement, deletedEntityId);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * There is one list-specific method for each list in the block hierarchy;
	 * the generated ones do nothing.
	 */
	@Override
	protected final void afterPopulateList(
			String listName,
			ItemList<DataElement> list,
			SimpleEntityList entityList,
			BusinessEntity parentEntity
		) {
		// The ItemList, SimpleEntityList and parent entity are passed through unchanged. A
		// list-specific hook may adjust the built list, but each default hook leaves it untouched.
		if ("dataAccessUser".equals(listName)) {
		    afterPopulateList_dataAccessUser(list, entityList, parentEntity);
		} else if ("roleUser".equals(listName)) {
		    afterPopulateList_roleUser(list, entityList, parentEntity);
		} else if ("userCharacteristic".equals(listName)) {
		    afterPopulateList_userCharacteristic(list, entityList, parentEntity);
		} else if ("userGroupUser".equals(listName)) {
		    afterPopulateList_userGroupUser(list, entityList, parentEntity);
		} else if ("userNavigationLink".equals(listName)) {
		    afterPopulateList_userNavigationLink(list, entityList, parentEntity);
		} else if ("userScript".equals(listName)) {
		    afterPopulateList_userScript(list, entityList, parentEntity);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * see {@link #afterPopulateElement(DataElement, String, BusinessEntity) afterPopulateElement}
	 */
	@Override
	protected final void bindListQuery(
			String listName,
			BindableQuery listQuery,
			BusinessEntity parentEntity
		) {
		// Forwards the query so that a list-specific hook can bind parameters from the parent
		// entity. All six default hooks bind nothing, so listQuery reaches its next use exactly as
		// it arrived.
		if ("dataAccessUser".equals(listName)) {
		    bindListQuery_dataAccessUser(listQuery, parentEntity);
		} else if ("roleUser".equals(listName)) {
		    bindListQuery_roleUser(listQuery, parentEntity);
		} else if ("userCharacteristic".equals(listName)) {
		    bindListQuery_userCharacteristic(listQuery, parentEntity);
		} else if ("userGroupUser".equals(listName)) {
		    bindListQuery_userGroupUser(listQuery, parentEntity);
		} else if ("userNavigationLink".equals(listName)) {
		    bindListQuery_userNavigationLink(listQuery, parentEntity);
		} else if ("userScript".equals(listName)) {
		    bindListQuery_userScript(listQuery, parentEntity);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * This method copies the list specified by listName.
	 */
	@Override
	protected final void copyList(
			BusinessEntity newParent,
			BusinessEntity orginalParent,
			Map<String, Object> idFields,
			ListDefinition childListDefinition,
			String listName
		) {
		// The orginalParent, idFields and childListDefinition arguments pass straight through.
		// Unlike most hooks, each copyList_ default does real work by calling privateCopyList, so
		// an override that skips that call also skips the default copy of that list.
		if ("dataAccessUser".equals(listName)) {
		    copyList_dataAccessUser(newParent, orginalParent, idFields, childListDefinition);
		} else if ("roleUser".equals(listName)) {
		    copyList_roleUser(newParent, orginalParent, idFields, childListDefinition);
		} else if ("userCharacteristic".equals(listName)) {
		    copyList_userCharacteristic(newParent, orginalParent, idFields, childListDefinition);
		} else if ("userGroupUser".equals(listName)) {
		    copyList_userGroupUser(newParent, orginalParent, idFields, childListDefinition);
		} else if ("userNavigationLink".equals(listName)) {
		    copyList_userNavigationLink(newParent, orginalParent, idFields, childListDefinition);
		} else if ("userScript".equals(listName)) {
		    copyList_userScript(newParent, orginalParent, idFields, childListDefinition);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * This method copies an entity of the list specified by listName.
	 */
	@Override
	protected final <E extends BusinessEntity> E copyEntity(
			E copiedEntity,
			Map<String, Object> idsMapping,
			EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition,
			String listName
		) {
		// Each branch returns the hook's result directly, so the caller receives whatever that
		// list's copyEntity_ returns, typed as the same E that was passed in as copiedEntity.
		if ("dataAccessUser".equals(listName)) {
		    return copyEntity_dataAccessUser(copiedEntity, idsMapping, generatedEntityId, elementDefinition);
		} else if ("roleUser".equals(listName)) {
		    return copyEntity_roleUser(copiedEntity, idsMapping, generatedEntityId, elementDefinition);
		} else if ("userCharacteristic".equals(listName)) {
		    return copyEntity_userCharacteristic(copiedEntity, idsMapping, generatedEntityId, elementDefinition);
		} else if ("userGroupUser".equals(listName)) {
		    return copyEntity_userGroupUser(copiedEntity, idsMapping, generatedEntityId, elementDefinition);
		} else if ("userNavigationLink".equals(listName)) {
		    return copyEntity_userNavigationLink(copiedEntity, idsMapping, generatedEntityId, elementDefinition);
		} else if ("userScript".equals(listName)) {
		    return copyEntity_userScript(copiedEntity, idsMapping, generatedEntityId, elementDefinition);
		} else {
			invalidList(listName);
		}
		// Reached only after invalidList has handled an unrecognised name. If invalidList returns
		// normally instead of throwing, the caller receives null here.
		return null;
	}

	/**
	 * This method saves list specified by listName.
	 * 
	 */
	@Override
	protected final void saveList(
			String listName,
			DataElement parentChangedDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition childList,
			ItemList<DataElement> list
		) {
		// listName is dropped, and the remaining four arguments are reordered to
		// parentChangedDataElement, parentEntity, childList and list for the hook. Every default
		// saveList_ hook is empty.
		if ("dataAccessUser".equals(listName)) {
		    saveList_dataAccessUser(parentChangedDataElement, parentEntity, childList, list);
		} else if ("roleUser".equals(listName)) {
		    saveList_roleUser(parentChangedDataElement, parentEntity, childList, list);
		} else if ("userCharacteristic".equals(listName)) {
		    saveList_userCharacteristic(parentChangedDataElement, parentEntity, childList, list);
		} else if ("userGroupUser".equals(listName)) {
		    saveList_userGroupUser(parentChangedDataElement, parentEntity, childList, list);
		} else if ("userNavigationLink".equals(listName)) {
		    saveList_userNavigationLink(parentChangedDataElement, parentEntity, childList, list);
		} else if ("userScript".equals(listName)) {
		    saveList_userScript(parentChangedDataElement, parentEntity, childList, list);
		} else {
			invalidList(listName);
		}
	}

	/**
	 * No list is handled here, so every list name is reported as invalid.
	 */
	@Override
	protected final void afterSaveList(
			String listName,
			ItemList<DataElement> itemList,
			SimpleEntityList simpleEntityList,
			BusinessEntity parentEntity
		) {
		// Only listName is used; itemList, simpleEntityList and parentEntity are ignored. Because
		// the method is final, no subclass can give a list an after-save step, not even the six
		// names accepted elsewhere.
		invalidList(listName);
	}

	/**
	 * This method create new list for a specified list.
	 * 
	 */
	@Override
	protected final void createList(
			ItemList<DataElement> itemList,
			DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition,
			ListLastInfo listLastInfo
		) {
		// The name comes from itemList.getName() rather than from a parameter, so itemList must
		// not be null. A null name falls through to invalidList, as in the other dispatchers.
		String listName = itemList.getName();
		if ("dataAccessUser".equals(listName)) {
		    // Only the five-argument overload, which takes listLastInfo, is called. The deprecated
		    // four-argument createList_ overloads are not reached from this dispatcher.
		    createList_dataAccessUser(itemList, parentDataElement, parentEntity, elementDefinition, listLastInfo);
		} else if ("roleUser".equals(listName)) {
		    createList_roleUser(itemList, parentDataElement, parentEntity, elementDefinition, listLastInfo);
		} else if ("userCharacteristic".equals(listName)) {
		    createList_userCharacteristic(itemList, parentDataElement, parentEntity, elementDefinition, listLastInfo);
		} else if ("userGroupUser".equals(listName)) {
		    createList_userGroupUser(itemList, parentDataElement, parentEntity, elementDefinition, listLastInfo);
		} else if ("userNavigationLink".equals(listName)) {
		    createList_userNavigationLink(itemList, parentDataElement, parentEntity, elementDefinition, listLastInfo);
		} else if ("userScript".equals(listName)) {
		    createList_userScript(itemList, parentDataElement, parentEntity, elementDefinition, listLastInfo);
		} else {
		    invalidList(listName);
		}
	}

	/**
	 * Default leaves the filled ItemList and entity list as they are. Override it to post-process
	 * the dataAccessUser list once afterPopulateList routes here.
	 */
	protected void afterPopulateList_dataAccessUser(ItemList<DataElement> list,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// do nothing generated.
	}

	protected void copyList_dataAccessUser(BusinessEntity newParent,
			BusinessEntity originalParent, Map<String, Object> idFields,
			ListDefinition childListDefinition) {
        // Delegates the whole copy to privateCopyList with the arguments unchanged. An override
        // that does not call it means copyList copies no dataAccessUser rows by this route.
        privateCopyList(newParent, originalParent, idFields,
                childListDefinition);
	}

	/**
	 * Called once per dataAccessUser element through afterPopulateElement; bo is the source entity
	 * that the dispatcher received.
	 */
	protected void afterPopulateElement_dataAccessUser(
			DataElement dataElement, BusinessEntity bo) {
		// do nothing generated.
	}

	/**
	 * Runs before a dataAccessUser change. The parameter parentEntity holds the originalEntity
	 * that was passed to beforeChangeElement.
	 */
	protected void beforeChangeElement_dataAccessUser(DataElement dataElement,
			DataTransferObject dataObject, BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	/**
	 * Receives the DTO of a dataAccessUser row that is about to be added. The default accepts it
	 * without any checks.
	 */
	protected void beforeAddElement_dataAccessUser(DataElement dataElement,
			DataTransferObject dataObject) {
		// do nothing generated.
	}

	protected void afterChangeElement_dataAccessUser(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected void afterAddElement_dataAccessUser(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	/**
	 * Example: for a copied dataAccessUser entity of type E, privateCopyEntity receives all four
	 * arguments unchanged.
	 */
	protected <E extends BusinessEntity> E copyEntity_dataAccessUser(
			E copiedEntity, Map<String, Object> idsMapping, EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition
	) {
		// Casts the result of privateCopyEntity back to E so that the caller gets the type it
		// passed. The cast is unchecked, because E is erased at run time.
		return (E) privateCopyEntity(copiedEntity, idsMapping, generatedEntityId,
				elementDefinition);
	}

	/**
	 * Gets the id of a dataAccessUser row before its deletion; the default takes no action.
	 */
	protected void aboutToDeleteElement_dataAccessUser(
			DataElement deletedElement, EntityId deletedEntityId
	) {
		// do nothing generated.
	}

	/**
	 * Override this to add bind parameters to the dataAccessUser list query; the default binds
	 * none.
	 */
	protected void bindListQuery_dataAccessUser(BindableQuery listQuery,
			BusinessEntity parentEntity) {
		// do nothing generated.
	}

	/**
	 * This is the overload that createList calls, with listLastInfo, and the one to override for
	 * dataAccessUser.
	 */
	protected void createList_dataAccessUser(ItemList<DataElement> itemList,
			DataElement parentDataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// do nothing generated.
	}

	/**
	 * Final and empty, so subclasses cannot override it, and createList calls the five-argument
	 * overload instead.
	 */
	@Deprecated
	protected final void createList_dataAccessUser(
			ItemList<DataElement> itemList, DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition
	) {
		// do nothing deprecated.
	}

	/**
	 * Unless this is overridden, saveList performs no work for the dataAccessUser list.
	 */
	protected void saveList_dataAccessUser(
			DataElement parentChangedDataElement, BusinessEntity parentEntity,
			DataElementDefinition childList, ItemList<DataElement> list
	) {
		// do nothing generated.
	}

	/**
	 * The roleUser hooks follow the same pattern as the dataAccessUser ones: the copy hooks
	 * delegate and the others are empty.
	 */
	protected void afterPopulateList_roleUser(ItemList<DataElement> list,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// do nothing generated.
	}

	protected void copyList_roleUser(BusinessEntity newParent,
			BusinessEntity originalParent, Map<String, Object> idFields,
			ListDefinition childListDefinition) {
        // Same pass-through to privateCopyList as for dataAccessUser; originalParent receives
        // copyList's orginalParent argument.
        privateCopyList(newParent, originalParent, idFields,
                childListDefinition);
	}

	protected void afterPopulateElement_roleUser(DataElement dataElement,
			BusinessEntity bo) {
		// do nothing generated.
	}

	/**
	 * The parentEntity received here is the originalEntity from beforeChangeElement, as for every
	 * list.
	 */
	protected void beforeChangeElement_roleUser(DataElement dataElement,
			DataTransferObject dataObject, BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void beforeAddElement_roleUser(DataElement dataElement,
			DataTransferObject dataObject) {
		// do nothing generated.
	}

	protected void afterChangeElement_roleUser(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected void afterAddElement_roleUser(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected <E extends BusinessEntity> E copyEntity_roleUser(
			E copiedEntity, Map<String, Object> idsMapping, EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition
	) {
		// Same cast-and-delegate step as copyEntity_dataAccessUser, so overriding it replaces the
		// entire roleUser entity copy.
		return (E) privateCopyEntity(copiedEntity, idsMapping, generatedEntityId,
				elementDefinition);
	}

	protected void aboutToDeleteElement_roleUser(DataElement deletedElement,
			EntityId deletedEntityId) {
		// do nothing generated.
	}

	protected void bindListQuery_roleUser(BindableQuery listQuery,
			BusinessEntity parentEntity) {
		// do nothing generated.
	}

	/**
	 * Overload called by createList for roleUser, with the ListLastInfo argument.
	 */
	protected void createList_roleUser(ItemList<DataElement> itemList,
			DataElement parentDataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// do nothing generated.
	}

	/**
	 * Deprecated final overload without ListLastInfo, not reached from createList.
	 */
	@Deprecated
	protected final void createList_roleUser(ItemList<DataElement> itemList,
			DataElement parentDataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDefinition
	) {
		// do nothing deprecated.
	}

	/**
	 * Empty, so saveList performs no work for roleUser unless a subclass overrides this.
	 */
	protected void saveList_roleUser(DataElement parentChangedDataElement,
			BusinessEntity parentEntity, DataElementDefinition childList,
			ItemList<DataElement> list
	) {
		// do nothing generated.
	}

	/**
	 * Starts the userCharacteristic hooks; the parameter shapes match those of the other five
	 * lists.
	 */
	protected void afterPopulateList_userCharacteristic(
			ItemList<DataElement> list, SimpleEntityList entityList,
			BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void copyList_userCharacteristic(BusinessEntity newParent,
			BusinessEntity originalParent, Map<String, Object> idFields,
			ListDefinition childListDefinition) {
        // Delegates to privateCopyList unchanged, so any userCharacteristic copy depends on the
        // childListDefinition passed down from copyList.
        privateCopyList(newParent, originalParent, idFields,
                childListDefinition);
	}

	protected void afterPopulateElement_userCharacteristic(
			DataElement dataElement, BusinessEntity bo) {
		// do nothing generated.
	}

	protected void beforeChangeElement_userCharacteristic(
			DataElement dataElement, DataTransferObject dataObject,
			BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void beforeAddElement_userCharacteristic(DataElement dataElement,
			DataTransferObject dataObject) {
		// do nothing generated.
	}

	protected void afterChangeElement_userCharacteristic(
			DataElement dataElement, BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected void afterAddElement_userCharacteristic(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected <E extends BusinessEntity> E copyEntity_userCharacteristic(
			E copiedEntity, Map<String, Object> idsMapping, EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition
	) {
		// The unchecked cast keeps the caller's entity type for userCharacteristic copies.
		return (E) privateCopyEntity(copiedEntity, idsMapping, generatedEntityId,
				elementDefinition);
	}

	protected void aboutToDeleteElement_userCharacteristic(
			DataElement deletedElement, EntityId deletedEntityId) {
		// do nothing generated.
	}

	protected void bindListQuery_userCharacteristic(BindableQuery listQuery,
			BusinessEntity parentEntity) {
		// do nothing generated.
	}

	/**
	 * Overload called by createList for userCharacteristic.
	 */
	protected void createList_userCharacteristic(ItemList<DataElement> itemList,
			DataElement parentDataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// do nothing generated.
	}

	/**
	 * Final, empty and deprecated; createList uses the five-argument overload above.
	 */
	@Deprecated
	protected final void createList_userCharacteristic(
			ItemList<DataElement> itemList, DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition
	) {
		// do nothing deprecated.
	}

	/**
	 * Default save hook for userCharacteristic; it does no work.
	 */
	protected void saveList_userCharacteristic(
			DataElement parentChangedDataElement, BusinessEntity parentEntity,
			DataElementDefinition childList, ItemList<DataElement> list
	) {
		// do nothing generated.
	}

	/**
	 * Starts the userGroupUser hooks.
	 */
	protected void afterPopulateList_userGroupUser(ItemList<DataElement> list,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// do nothing generated.
	}

	protected void copyList_userGroupUser(BusinessEntity newParent,
			BusinessEntity originalParent, Map<String, Object> idFields,
			ListDefinition childListDefinition) {
        // Same delegation to privateCopyList; override this only to change how userGroupUser rows
        // are copied.
        privateCopyList(newParent, originalParent, idFields,
                childListDefinition);
	}

	protected void afterPopulateElement_userGroupUser(DataElement dataElement,
			BusinessEntity bo) {
		// do nothing generated.
	}

	protected void beforeChangeElement_userGroupUser(DataElement dataElement,
			DataTransferObject dataObject, BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void beforeAddElement_userGroupUser(DataElement dataElement,
			DataTransferObject dataObject) {
		// do nothing generated.
	}

	protected void afterChangeElement_userGroupUser(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected void afterAddElement_userGroupUser(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected <E extends BusinessEntity> E copyEntity_userGroupUser(
			E copiedEntity, Map<String, Object> idsMapping, EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition
	) {
		// Casts privateCopyEntity's result back to E for userGroupUser copies.
		return (E) privateCopyEntity(copiedEntity, idsMapping, generatedEntityId,
				elementDefinition);
	}

	protected void aboutToDeleteElement_userGroupUser(
			DataElement deletedElement, EntityId deletedEntityId) {
		// do nothing generated.
	}

	protected void bindListQuery_userGroupUser(BindableQuery listQuery,
			BusinessEntity parentEntity) {
		// do nothing generated.
	}

	/**
	 * Overload called by createList for userGroupUser.
	 */
	protected void createList_userGroupUser(ItemList<DataElement> itemList,
			DataElement parentDataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// do nothing generated.
	}

	/**
	 * Deprecated final overload; createList never routes to it.
	 */
	@Deprecated
	protected final void createList_userGroupUser(
			ItemList<DataElement> itemList, DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition
	) {
		// do nothing deprecated.
	}

	/**
	 * Empty save hook for userGroupUser.
	 */
	protected void saveList_userGroupUser(
			DataElement parentChangedDataElement, BusinessEntity parentEntity,
			DataElementDefinition childList, ItemList<DataElement> list
	) {
		// do nothing generated.
	}

	/**
	 * Starts the userNavigationLink hooks.
	 */
	protected void afterPopulateList_userNavigationLink(
			ItemList<DataElement> list, SimpleEntityList entityList,
			BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void copyList_userNavigationLink(BusinessEntity newParent,
			BusinessEntity originalParent, Map<String, Object> idFields,
			ListDefinition childListDefinition) {
        // Delegates the userNavigationLink copy to privateCopyList with the arguments unchanged.
        privateCopyList(newParent, originalParent, idFields,
                childListDefinition);
	}

	protected void afterPopulateElement_userNavigationLink(
			DataElement dataElement, BusinessEntity bo) {
		// do nothing generated.
	}

	protected void beforeChangeElement_userNavigationLink(
			DataElement dataElement, DataTransferObject dataObject,
			BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void beforeAddElement_userNavigationLink(DataElement dataElement,
			DataTransferObject dataObject) {
		// do nothing generated.
	}

	protected void afterChangeElement_userNavigationLink(
			DataElement dataElement, BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected void afterAddElement_userNavigationLink(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected <E extends BusinessEntity> E copyEntity_userNavigationLink(
			E copiedEntity, Map<String, Object> idsMapping, EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition
	) {
		// Same cast-and-delegate step, applied to userNavigationLink entities.
		return (E) privateCopyEntity(copiedEntity, idsMapping, generatedEntityId,
				elementDefinition);
	}

	protected void aboutToDeleteElement_userNavigationLink(
			DataElement deletedElement, EntityId deletedEntityId) {
		// do nothing generated.
	}

	protected void bindListQuery_userNavigationLink(BindableQuery listQuery,
			BusinessEntity parentEntity) {
		// do nothing generated.
	}

	/**
	 * Overload called by createList for userNavigationLink.
	 */
	protected void createList_userNavigationLink(
			ItemList<DataElement> itemList, DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// do nothing generated.
	}

	/**
	 * Deprecated final overload that createList does not call.
	 */
	@Deprecated
	protected final void createList_userNavigationLink(
			ItemList<DataElement> itemList, DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition
	) {
		// do nothing deprecated.
	}

	/**
	 * Empty save hook for userNavigationLink.
	 */
	protected void saveList_userNavigationLink(
			DataElement parentChangedDataElement, BusinessEntity parentEntity,
			DataElementDefinition childList, ItemList<DataElement> list
	) {
		// do nothing generated.
	}

	/**
	 * Starts the userScript hooks, the last of the six lists.
	 */
	protected void afterPopulateList_userScript(ItemList<DataElement> list,
			SimpleEntityList entityList, BusinessEntity parentEntity) {
		// do nothing generated.
	}

	protected void copyList_userScript(BusinessEntity newParent,
			BusinessEntity originalParent, Map<String, Object> idFields,
			ListDefinition childListDefinition) {
        // Delegates the userScript copy to privateCopyList, like the other five copyList_ hooks.
        privateCopyList(newParent, originalParent, idFields,
                childListDefinition);
	}

	protected void afterPopulateElement_userScript(DataElement dataElement,
			BusinessEntity bo) {
		// do nothing generated.
	}

	protected void beforeChangeElement_userScript(DataElement dataElement,
			DataTransferObject dataObject, BusinessEntity parentEntity
	) {
		// do nothing generated.
	}

	protected void beforeAddElement_userScript(DataElement dataElement,
			DataTransferObject dataObject) {
		// do nothing generated.
	}

	protected void afterChangeElement_userScript(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected void afterAddElement_userScript(DataElement dataElement,
			BusinessEntity businessObject) {
		// do nothing generated.
	}

	protected <E extends BusinessEntity> E copyEntity_userScript(
			E copiedEntity, Map<String, Object> idsMapping, EntityId<E> generatedEntityId,
			DataElementDefinition elementDefinition
	) {
		// Returns privateCopyEntity's result cast to E for userScript entities.
		return (E) privateCopyEntity(copiedEntity, idsMapping, generatedEntityId,
				elementDefinition);
	}

	protected void aboutToDeleteElement_userScript(DataElement deletedElement,
			EntityId deletedEntityId) {
		// do nothing generated.
	}

	protected void bindListQuery_userScript(BindableQuery listQuery,
			BusinessEntity parentEntity) {
		// do nothing generated.
	}

	/**
	 * Overload called by createList for userScript.
	 */
	protected void createList_userScript(ItemList<DataElement> itemList,
			DataElement parentDataElement, BusinessEntity parentEntity,
			DataElementDefinition elementDefinition, ListLastInfo listLastInfo) {
		// do nothing generated.
	}

	/**
	 * Deprecated final overload that createList does not call.
	 */
	@Deprecated
	protected final void createList_userScript(
			ItemList<DataElement> itemList, DataElement parentDataElement,
			BusinessEntity parentEntity,
			DataElementDefinition elementDefinition
	) {
		// do nothing deprecated.
	}

	/**
	 * Empty save hook for userScript; unless it is overridden, saveList does no work for this
	 * list.
	 */
	protected void saveList_userScript(
			DataElement parentChangedDataElement, BusinessEntity parentEntity,
			DataElementDefinition childList, ItemList<DataElement> list
	) {
		// do nothing generated.
	}
}
