/*
 * Declares the field and list constants for a query page maintenance whose header carries a case
 * id, two case status values and five levels, each pairing an hour count with a user group, plus
 * one child list, USEREMAILIDLIST, whose rows hold an EMAILID. Each final list callback compares
 * the list name it is given with "USEREMAILIDLIST" and forwards the call to a matching overridable
 * hook, passing every other name to invalidList. The hooks are empty, apart from the two copy
 * hooks, which delegate to privateCopyList and privateCopyEntity, so a subclass overrides only the
 * hooks it needs. afterSaveList has no USEREMAILIDLIST branch and sends every name to invalidList.
 */
package com.norritec.cm.domain.ccc.interfaces;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmCheckTimelinesandGetEmailIds_Gen extends QueryPageMaintenance
{
	/**
	 * Field constants are grouped by where they live: header fields under HEADER, and each child
	 * list under its own nested interface.
	 */
	public interface STRUCTURE
	{
		public interface HEADER
		{
			public static final StringHeaderField CASE_ID = new StringHeaderField("CASE_ID");
			/**
			 * The levels come in pairs, so level N is read as NO_HOURS_LEVELN together with
			 * USER_GROUP_LVLN, for N from 1 to 5; hour counts are big integers and group names are
			 * strings.
			 */
			public static final BigIntegerHeaderField NO_HOURS_LEVEL1 = new BigIntegerHeaderField("NO_HOURS_LEVEL1");
			public static final StringHeaderField USER_GROUP_LVL1 = new StringHeaderField("USER_GROUP_LVL1");
			public static final BigIntegerHeaderField NO_HOURS_LEVEL2 = new BigIntegerHeaderField("NO_HOURS_LEVEL2");
			public static final StringHeaderField USER_GROUP_LVL2 = new StringHeaderField("USER_GROUP_LVL2");
			public static final BigIntegerHeaderField NO_HOURS_LEVEL3 = new BigIntegerHeaderField("NO_HOURS_LEVEL3");
			public static final StringHeaderField USER_GROUP_LVL3 = new StringHeaderField("USER_GROUP_LVL3");
			public static final BigIntegerHeaderField NO_HOURS_LEVEL4 = new BigIntegerHeaderField("NO_HOURS_LEVEL4");
			public static final StringHeaderField USER_GROUP_LVL4 = new StringHeaderField("USER_GROUP_LVL4");
			public static final BigIntegerHeaderField NO_HOURS_LEVEL5 = new BigIntegerHeaderField("NO_HOURS_LEVEL5");
			public static final StringHeaderField USER_GROUP_LVL5 = new StringHeaderField("USER_GROUP_LVL5");
			/**
			 * Two separate status values, CASE_STATUS_R and CASE_STATUS_A, are carried as plain
			 * header strings.
			 */
			public static final StringHeaderField CASE_STATUS_R = new StringHeaderField("CASE_STATUS_R");
			public static final StringHeaderField CASE_STATUS_A = new StringHeaderField("CASE_STATUS_A");
		}

		/**
		 * The literal passed to ServiceListConstant must match the "USEREMAILIDLIST" string that
		 * every dispatcher below compares against, or no callback for the list would reach its
		 * hook.
		 */
		public interface list_USEREMAILIDLIST
		{
			public static final ServiceListConstant name = new ServiceListConstant("USEREMAILIDLIST");
			public static final StringField EMAILID = new StringField("EMAILID");
		}
	}

	public interface DEFAULTS
	{
	}

	/**
	 * Same pattern as every dispatcher below: an exact, case-sensitive string match on the list
	 * name selects the hook, and the return after it keeps the call from reaching invalidList.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			afterPopulateElement_USEREMAILIDLIST(targetElement, sourceEntity);
			return;
		}
		// Reached for any name other than USEREMAILIDLIST, including null, because the comparison
		// is made on the constant side and so does not dereference listName.
		invalidList(listName);
	}

	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
			BusinessEntity originalEntity)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			beforeChangeElement_USEREMAILIDLIST(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			beforeAddElement_USEREMAILIDLIST(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			afterChangeElement_USEREMAILIDLIST(element, entity);
			return;
		}
		invalidList(listName);
	}

	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			afterAddElement_USEREMAILIDLIST(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			aboutToDeleteElement_USEREMAILIDLIST(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
			SimpleEntityList sourceList, BusinessEntity sourceListParent)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			afterPopulateList_USEREMAILIDLIST(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			bindListQuery_USEREMAILIDLIST(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			copyList_USEREMAILIDLIST(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**
	 * The generic type E flows from the original entity through to the copy, so the caller gets
	 * back an entity of the same type it passed in.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition, String listName)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			return copyEntity_USEREMAILIDLIST(original, newIdFields, newId, childDefinition);
		}
		invalidList(listName);
		// Null comes back only if invalidList returns control for an unknown list name.
		return null;
	}

	/**
	 * No list is accepted here: even USEREMAILIDLIST goes to invalidList.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity)
	{
		invalidList(listName);
	}

	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
		// The list name comes from the item list itself rather than from a parameter, unlike the
		// other dispatchers.
		String listName = itemList.getName();
		if ("USEREMAILIDLIST".equals(listName))
		{
			createList_USEREMAILIDLIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	protected final void saveList(String listName, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
	{
		if ("USEREMAILIDLIST".equals(listName))
		{
			saveList_USEREMAILIDLIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}

	/**
	 * Empty by default; a subclass may override it to adjust the built list after it has been
	 * populated from the entities.
	 */
	protected void afterPopulateList_USEREMAILIDLIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent)
	{
	}

	protected void copyList_USEREMAILIDLIST(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef)
	{
		// Copies the list's entities from the original owner to the new owner using the shared
		// parent id fields.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_USEREMAILIDLIST(DataElement targetElement, BusinessEntity sourceEntity)
	{
	}

	protected void beforeChangeElement_USEREMAILIDLIST(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity)
	{
	}

	protected void beforeAddElement_USEREMAILIDLIST(DataElement sourceElement, DataTransferObject newDto)
	{
	}

	protected void afterChangeElement_USEREMAILIDLIST(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}

	protected void afterAddElement_USEREMAILIDLIST(DataElement sourceElement, BusinessEntity targetEntity)
	{
	}

	protected <E extends BusinessEntity> E copyEntity_USEREMAILIDLIST(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition)
	{
		// The cast is unchecked because privateCopyEntity's return is cast back to the caller's
		// type E.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_USEREMAILIDLIST(DataElement sourceElement, EntityId targetId)
	{
	}

	/**
	 * Left empty, so no bind values are added to the list query unless a subclass overrides it.
	 */
	protected void bindListQuery_USEREMAILIDLIST(BindableQuery query, BusinessEntity parentEntity)
	{
	}

	/**
	 * createList calls this five-argument form, which includes the ListLastInfo.
	 */
	protected void createList_USEREMAILIDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
	{
	}

	/**
	 * This four-argument overload is final and empty, so a subclass cannot override it; the
	 * dispatcher never calls it.
	 */
	@Deprecated
	protected final void createList_USEREMAILIDLIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
	{
	}

	/**
	 * The default does nothing, so saving USEREMAILIDLIST has no effect unless a subclass
	 * overrides it.
	 */
	protected void saveList_USEREMAILIDLIST(DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
	{
	}
}
