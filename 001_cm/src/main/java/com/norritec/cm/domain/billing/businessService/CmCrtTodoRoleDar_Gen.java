/*
 * Routes the maintenance events of a query page to per-list hooks for eight named child lists.
 * Each final dispatcher compares its list name with string literals in a fixed order and calls the
 * matching list's hook with the remaining arguments. A name that matches nothing goes to
 * invalidList. The event, query-binding, create and save hooks have empty bodies, so they do
 * nothing until a subclass overrides them, while the copy hooks fall back to privateCopyList and
 * privateCopyEntity. The STRUCTURE interface names the field and list constants, and the class
 * declares no fields of its own, so routing depends only on the arguments each call receives.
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Being abstract, it is used through a subclass, which changes one list's behaviour by overriding
 * that list's non-final hooks. The dispatchers are final, so the mapping from list name to hook
 * cannot be overridden. Adding a list means adding a branch to each dispatcher plus a full set of
 * hooks; without them its events reach invalidList.
 */
abstract class CmCrtTodoRoleDar_Gen extends QueryPageMaintenance {

	/**
	 * Constant names for the page: two fields at the top level and, inside each list_ interface,
	 * the list's service name plus one field of that list. Each StringField and
	 * ServiceListConstant is built from a string equal to its own Java name or to the list name.
	 */
	public interface STRUCTURE {

		/**
		 * Declared directly under STRUCTURE rather than inside a list_ interface, so it belongs to
		 * no list.
		 */
		public static final StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

		public static final StringField CHAR_FLD3 = new StringField("CHAR_FLD3");

		/**
		 * Declares no members, so no field is grouped under it.
		 */
		public interface HEADER {
		}

		/**
		 * The name string here must stay equal to the literal "circleList" in every dispatcher,
		 * because the dispatchers compare against literals, not against this constant. Renaming
		 * one side alone sends this list's events to invalidList, and the same holds for each
		 * list_ interface below.
		 */
		public interface list_circleList {

			public static final ServiceListConstant name = new ServiceListConstant("circleList");

			public static final StringField CHAR_FLD6 = new StringField("CHAR_FLD6");

		}

		public interface list_darList {

			public static final ServiceListConstant name = new ServiceListConstant("darList");

			public static final StringField CHAR_FLD9 = new StringField("CHAR_FLD9");

		}

		public interface list_discomList {

			public static final ServiceListConstant name = new ServiceListConstant("discomList");

			public static final StringField CHAR_FLD7 = new StringField("CHAR_FLD7");

		}

		public interface list_divisionList {

			public static final ServiceListConstant name = new ServiceListConstant("divisionList");

			public static final StringField CHAR_FLD10 = new StringField("CHAR_FLD10");

		}

		public interface list_sdoList {

			public static final ServiceListConstant name = new ServiceListConstant("sdoList");

			public static final StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

		}

		public interface list_todoRoleList {

			public static final ServiceListConstant name = new ServiceListConstant("todoRoleList");

			public static final StringField CHAR_FLD8 = new StringField("CHAR_FLD8");

		}

		public interface list_userGroupList {

			public static final ServiceListConstant name = new ServiceListConstant("userGroupList");

			public static final StringField FLD_VAL3 = new StringField("FLD_VAL3");

		}

		public interface list_zoneList {

			public static final ServiceListConstant name = new ServiceListConstant("zoneList");

			public static final StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

		}

	}

	/**
	 * Declares no default values.
	 */
	public interface DEFAULTS {
	}

	/**
	 * Literal-first equals means a null listName matches no branch and reaches invalidList instead
	 * of throwing NullPointerException. Branches are tried in the written order, and the eight
	 * names are distinct, so at most one matches. Example: "sdoList" fails the four comparisons
	 * for circleList, darList, discomList and divisionList, then calls
	 * afterPopulateElement_sdoList with targetElement and sourceEntity unchanged.
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
		if ("circleList".equals(listName)) {
			this.afterPopulateElement_circleList(targetElement, sourceEntity);
		} else if ("darList".equals(listName)) {
			this.afterPopulateElement_darList(targetElement, sourceEntity);
		} else if ("discomList".equals(listName)) {
			this.afterPopulateElement_discomList(targetElement, sourceEntity);
		} else if ("divisionList".equals(listName)) {
			this.afterPopulateElement_divisionList(targetElement, sourceEntity);
		} else if ("sdoList".equals(listName)) {
			this.afterPopulateElement_sdoList(targetElement, sourceEntity);
		} else if ("todoRoleList".equals(listName)) {
			this.afterPopulateElement_todoRoleList(targetElement, sourceEntity);
		} else if ("userGroupList".equals(listName)) {
			this.afterPopulateElement_userGroupList(targetElement, sourceEntity);
		} else if ("zoneList".equals(listName)) {
			this.afterPopulateElement_zoneList(targetElement, sourceEntity);
		} else
			invalidList(listName);
	}

	/**
	 * The list name is dropped when calling the hook, which receives the element, sourceDto and
	 * originalEntity. An override therefore has both the submitted data and the existing entity at
	 * hand.
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
		if ("circleList".equals(listName)) {
			this.beforeChangeElement_circleList(element, sourceDto, originalEntity);
		} else if ("darList".equals(listName)) {
			this.beforeChangeElement_darList(element, sourceDto, originalEntity);
		} else if ("discomList".equals(listName)) {
			this.beforeChangeElement_discomList(element, sourceDto, originalEntity);
		} else if ("divisionList".equals(listName)) {
			this.beforeChangeElement_divisionList(element, sourceDto, originalEntity);
		} else if ("sdoList".equals(listName)) {
			this.beforeChangeElement_sdoList(element, sourceDto, originalEntity);
		} else if ("todoRoleList".equals(listName)) {
			this.beforeChangeElement_todoRoleList(element, sourceDto, originalEntity);
		} else if ("userGroupList".equals(listName)) {
			this.beforeChangeElement_userGroupList(element, sourceDto, originalEntity);
		} else if ("zoneList".equals(listName)) {
			this.beforeChangeElement_zoneList(element, sourceDto, originalEntity);
		} else
			invalidList(listName);
	}

	/**
	 * Unlike afterAddElement, which hands its hook a BusinessEntity, this dispatcher hands over
	 * the DataTransferObject. An override here therefore works on the DTO rather than on an
	 * entity.
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
		if ("circleList".equals(listName)) {
			this.beforeAddElement_circleList(sourceElement, newDto);
		} else if ("darList".equals(listName)) {
			this.beforeAddElement_darList(sourceElement, newDto);
		} else if ("discomList".equals(listName)) {
			this.beforeAddElement_discomList(sourceElement, newDto);
		} else if ("divisionList".equals(listName)) {
			this.beforeAddElement_divisionList(sourceElement, newDto);
		} else if ("sdoList".equals(listName)) {
			this.beforeAddElement_sdoList(sourceElement, newDto);
		} else if ("todoRoleList".equals(listName)) {
			this.beforeAddElement_todoRoleList(sourceElement, newDto);
		} else if ("userGroupList".equals(listName)) {
			this.beforeAddElement_userGroupList(sourceElement, newDto);
		} else if ("zoneList".equals(listName)) {
			this.beforeAddElement_zoneList(sourceElement, newDto);
		} else
			invalidList(listName);
	}

	/**
	 * Same routing as beforeChangeElement, but the hook gets only the element and the entity
	 * passed in; no DTO and no separate prior entity are forwarded.
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
		if ("circleList".equals(listName)) {
			this.afterChangeElement_circleList(element, entity);
		} else if ("darList".equals(listName)) {
			this.afterChangeElement_darList(element, entity);
		} else if ("discomList".equals(listName)) {
			this.afterChangeElement_discomList(element, entity);
		} else if ("divisionList".equals(listName)) {
			this.afterChangeElement_divisionList(element, entity);
		} else if ("sdoList".equals(listName)) {
			this.afterChangeElement_sdoList(element, entity);
		} else if ("todoRoleList".equals(listName)) {
			this.afterChangeElement_todoRoleList(element, entity);
		} else if ("userGroupList".equals(listName)) {
			this.afterChangeElement_userGroupList(element, entity);
		} else if ("zoneList".equals(listName)) {
			this.afterChangeElement_zoneList(element, entity);
		} else
			invalidList(listName);
	}

	/**
	 * Passes sourceElement and targetEntity to the list's afterAddElement_ hook. All eight of
	 * those hooks are empty, so by default this dispatcher has no effect beyond the name check.
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
		if ("circleList".equals(listName)) {
			this.afterAddElement_circleList(sourceElement, targetEntity);
		} else if ("darList".equals(listName)) {
			this.afterAddElement_darList(sourceElement, targetEntity);
		} else if ("discomList".equals(listName)) {
			this.afterAddElement_discomList(sourceElement, targetEntity);
		} else if ("divisionList".equals(listName)) {
			this.afterAddElement_divisionList(sourceElement, targetEntity);
		} else if ("sdoList".equals(listName)) {
			this.afterAddElement_sdoList(sourceElement, targetEntity);
		} else if ("todoRoleList".equals(listName)) {
			this.afterAddElement_todoRoleList(sourceElement, targetEntity);
		} else if ("userGroupList".equals(listName)) {
			this.afterAddElement_userGroupList(sourceElement, targetEntity);
		} else if ("zoneList".equals(listName)) {
			this.afterAddElement_zoneList(sourceElement, targetEntity);
		} else
			invalidList(listName);
	}

	/**
	 * The hook receives the element and the target's EntityId only; no BusinessEntity is handed
	 * over. Any entity data an override needs must therefore come from that id or from the
	 * element.
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
		if ("circleList".equals(listName)) {
			this.aboutToDeleteElement_circleList(sourceElement, targetId);
		} else if ("darList".equals(listName)) {
			this.aboutToDeleteElement_darList(sourceElement, targetId);
		} else if ("discomList".equals(listName)) {
			this.aboutToDeleteElement_discomList(sourceElement, targetId);
		} else if ("divisionList".equals(listName)) {
			this.aboutToDeleteElement_divisionList(sourceElement, targetId);
		} else if ("sdoList".equals(listName)) {
			this.aboutToDeleteElement_sdoList(sourceElement, targetId);
		} else if ("todoRoleList".equals(listName)) {
			this.aboutToDeleteElement_todoRoleList(sourceElement, targetId);
		} else if ("userGroupList".equals(listName)) {
			this.aboutToDeleteElement_userGroupList(sourceElement, targetId);
		} else if ("zoneList".equals(listName)) {
			this.aboutToDeleteElement_zoneList(sourceElement, targetId);
		} else
			invalidList(listName);
	}

	/**
	 * Here the list name is the first argument rather than the second. The hook gets targetList,
	 * sourceList and sourceListParent, all passed through untouched.
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
		if ("circleList".equals(listName)) {
			this.afterPopulateList_circleList(targetList, sourceList, sourceListParent);
		} else if ("darList".equals(listName)) {
			this.afterPopulateList_darList(targetList, sourceList, sourceListParent);
		} else if ("discomList".equals(listName)) {
			this.afterPopulateList_discomList(targetList, sourceList, sourceListParent);
		} else if ("divisionList".equals(listName)) {
			this.afterPopulateList_divisionList(targetList, sourceList, sourceListParent);
		} else if ("sdoList".equals(listName)) {
			this.afterPopulateList_sdoList(targetList, sourceList, sourceListParent);
		} else if ("todoRoleList".equals(listName)) {
			this.afterPopulateList_todoRoleList(targetList, sourceList, sourceListParent);
		} else if ("userGroupList".equals(listName)) {
			this.afterPopulateList_userGroupList(targetList, sourceList, sourceListParent);
		} else if ("zoneList".equals(listName)) {
			this.afterPopulateList_zoneList(targetList, sourceList, sourceListParent);
		} else
			invalidList(listName);
	}

	/**
	 * The hook receives the same BindableQuery object, so anything an override binds onto it is
	 * visible to whoever passed it in. Every bindListQuery_ hook is empty, so by default no values
	 * are bound for any list.
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
		if ("circleList".equals(listName)) {
			this.bindListQuery_circleList(query, parentEntity);
		} else if ("darList".equals(listName)) {
			this.bindListQuery_darList(query, parentEntity);
		} else if ("discomList".equals(listName)) {
			this.bindListQuery_discomList(query, parentEntity);
		} else if ("divisionList".equals(listName)) {
			this.bindListQuery_divisionList(query, parentEntity);
		} else if ("sdoList".equals(listName)) {
			this.bindListQuery_sdoList(query, parentEntity);
		} else if ("todoRoleList".equals(listName)) {
			this.bindListQuery_todoRoleList(query, parentEntity);
		} else if ("userGroupList".equals(listName)) {
			this.bindListQuery_userGroupList(query, parentEntity);
		} else if ("zoneList".equals(listName)) {
			this.bindListQuery_zoneList(query, parentEntity);
		} else
			invalidList(listName);
	}

	/**
	 * listName is the last parameter here and is not forwarded. Each per-list hook defaults to
	 * privateCopyList with the same four arguments. An override that replaces a copyList_ hook
	 * without calling super or privateCopyList leaves that list uncopied by this route.
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
		if ("circleList".equals(listName)) {
			this.copyList_circleList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("darList".equals(listName)) {
			this.copyList_darList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("discomList".equals(listName)) {
			this.copyList_discomList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("divisionList".equals(listName)) {
			this.copyList_divisionList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("sdoList".equals(listName)) {
			this.copyList_sdoList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("todoRoleList".equals(listName)) {
			this.copyList_todoRoleList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("userGroupList".equals(listName)) {
			this.copyList_userGroupList(originalOwner, newOwner, parentIdFields, listDef);
		} else if ("zoneList".equals(listName)) {
			this.copyList_zoneList(originalOwner, newOwner, parentIdFields, listDef);
		} else
			invalidList(listName);
	}

	/**
	 * A matching branch returns the hook's result directly. An unmatched or null name reaches
	 * invalidList; if that returns normally, execution falls through to the final return and the
	 * caller gets null instead of a copy.
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
		if ("circleList".equals(listName)) {
			return this.copyEntity_circleList(original, newIdFields, newId, childDefinition);
		} else if ("darList".equals(listName)) {
			return this.copyEntity_darList(original, newIdFields, newId, childDefinition);
		} else if ("discomList".equals(listName)) {
			return this.copyEntity_discomList(original, newIdFields, newId, childDefinition);
		} else if ("divisionList".equals(listName)) {
			return this.copyEntity_divisionList(original, newIdFields, newId, childDefinition);
		} else if ("sdoList".equals(listName)) {
			return this.copyEntity_sdoList(original, newIdFields, newId, childDefinition);
		} else if ("todoRoleList".equals(listName)) {
			return this.copyEntity_todoRoleList(original, newIdFields, newId, childDefinition);
		} else if ("userGroupList".equals(listName)) {
			return this.copyEntity_userGroupList(original, newIdFields, newId, childDefinition);
		} else if ("zoneList".equals(listName)) {
			return this.copyEntity_zoneList(original, newIdFields, newId, childDefinition);
		} else
			invalidList(listName);
		// Reached only when no branch matched, since each matching branch returns.
		return null;
	}

	/**
	 * Compares no names: every call, whatever listName holds, goes straight to invalidList, and
	 * there is no per-list after-save hook.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
		invalidList(listName);
	}

	/**
	 * The list name comes from itemList.getName() rather than from a parameter, so the ItemList
	 * must carry its name before this runs; a null or unknown name goes to invalidList. The
	 * five-argument hook is the one called, with lastInfo forwarded as given.
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
		String listName = itemList.getName();
		if ("circleList".equals(listName)) {
			this.createList_circleList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("darList".equals(listName)) {
			this.createList_darList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("discomList".equals(listName)) {
			this.createList_discomList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("divisionList".equals(listName)) {
			this.createList_divisionList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("sdoList".equals(listName)) {
			this.createList_sdoList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("todoRoleList".equals(listName)) {
			this.createList_todoRoleList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("userGroupList".equals(listName)) {
			this.createList_userGroupList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else if ("zoneList".equals(listName)) {
			this.createList_zoneList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
		} else
			invalidList(listName);
	}

	/**
	 * Hands the parent element, the parent entity, the child element definition and the list
	 * itself to the list's saveList_ hook. All eight of those hooks are empty, so saveList
	 * performs no saving for any list unless a subclass overrides that list's hook.
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
		if ("circleList".equals(listName)) {
			this.saveList_circleList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("darList".equals(listName)) {
			this.saveList_darList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("discomList".equals(listName)) {
			this.saveList_discomList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("divisionList".equals(listName)) {
			this.saveList_divisionList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("sdoList".equals(listName)) {
			this.saveList_sdoList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("todoRoleList".equals(listName)) {
			this.saveList_todoRoleList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("userGroupList".equals(listName)) {
			this.saveList_userGroupList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else if ("zoneList".equals(listName)) {
			this.saveList_zoneList(sourceParentElement, sourceParentEntity, childElementDef, theList);
		} else
			invalidList(listName);
	}

	/**
	 * Every list below gets the same block of hooks. Only copyList_ and copyEntity_ contain code;
	 * the rest have empty bodies that a subclass may override.
	 */
	protected void afterPopulateList_circleList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * Default copy: hands all four arguments unchanged to privateCopyList. An override that still
	 * wants that copy must call super.copyList_circleList or privateCopyList itself.
	 */
	protected void copyList_circleList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_circleList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_circleList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_circleList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_circleList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_circleList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * The cast to E is erased to its bound at runtime, so at most it checks that the result is a
	 * BusinessEntity; the annotation silences the compiler's unchecked warning. A result of the
	 * wrong concrete type would fail where the caller uses it, not here.
	 */
	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_circleList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * Does nothing by default; the dispatcher calls it for each circleList element that reaches
	 * aboutToDeleteElement.
	 */
	protected void aboutToDeleteElement_circleList(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * Binds nothing by default; an override gets the same query object the dispatcher received.
	 */
	protected void bindListQuery_circleList(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * The createList dispatcher's target for circleList. itemList is the list whose getName()
	 * selected this branch.
	 */
	protected void createList_circleList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_circleList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_circleList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_darList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * parentIdFields is passed on as the same Map reference. An override that changes the map
	 * before delegating to privateCopyList therefore affects what that call sees.
	 */
	protected void copyList_darList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_darList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_darList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_darList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_darList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_darList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * newId is typed EntityId<E>, which ties the requested id to the same entity type as original
	 * and as the returned value.
	 */
	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_darList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_darList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_darList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_darList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_darList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_darList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_discomList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_discomList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_discomList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_discomList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_discomList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_discomList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_discomList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * privateCopyEntity's result is cast and returned with no null check, and casting null never
	 * throws in Java. A null from it therefore reaches the caller as null.
	 */
	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_discomList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_discomList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_discomList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_discomList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_discomList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_discomList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_divisionList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_divisionList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_divisionList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_divisionList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_divisionList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_divisionList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_divisionList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	/**
	 * childDefinition is forwarded unchanged, and this hook adds nothing of its own. An override
	 * can post-process whatever privateCopyEntity returns before handing it back.
	 */
	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_divisionList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_divisionList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_divisionList(BindableQuery query, BusinessEntity parentEntity) {
	}

	/**
	 * elementDef and lastInfo arrive exactly as createList received them; the default body reads
	 * neither.
	 */
	protected void createList_divisionList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_divisionList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_divisionList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_sdoList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	/**
	 * Same default as the other lists. Each list has its own method, so overriding one list's
	 * copyList_ hook leaves the others on privateCopyList.
	 */
	protected void copyList_sdoList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_sdoList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_sdoList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_sdoList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_sdoList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_sdoList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_sdoList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_sdoList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_sdoList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_sdoList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_sdoList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_sdoList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_todoRoleList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_todoRoleList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_todoRoleList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_todoRoleList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_todoRoleList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_todoRoleList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_todoRoleList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_todoRoleList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_todoRoleList(DataElement sourceElement, EntityId targetId) {
	}

	/**
	 * parentEntity is the one passed to bindListQuery; the default body binds nothing from it.
	 */
	protected void bindListQuery_todoRoleList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_todoRoleList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_todoRoleList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_todoRoleList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_userGroupList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_userGroupList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**
	 * Called for each userGroupList element that passes through afterPopulateElement. FLD_VAL3 in
	 * STRUCTURE.list_userGroupList is the field constant declared for this list.
	 */
	protected void afterPopulateElement_userGroupList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_userGroupList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_userGroupList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_userGroupList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_userGroupList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_userGroupList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	protected void aboutToDeleteElement_userGroupList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_userGroupList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_userGroupList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_userGroupList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	protected void saveList_userGroupList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}

	protected void afterPopulateList_zoneList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
	}

	protected void copyList_zoneList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	protected void afterPopulateElement_zoneList(DataElement targetElement, BusinessEntity sourceEntity) {
	}

	protected void beforeChangeElement_zoneList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
	}

	protected void beforeAddElement_zoneList(DataElement sourceElement, DataTransferObject newDto) {
	}

	protected void afterChangeElement_zoneList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	protected void afterAddElement_zoneList(DataElement sourceElement, BusinessEntity targetEntity) {
	}

	@SuppressWarnings("unchecked")
	protected <E extends BusinessEntity> E copyEntity_zoneList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**
	 * targetId is a raw EntityId, so an override reading it gets no compile-time entity type.
	 */
	protected void aboutToDeleteElement_zoneList(DataElement sourceElement, EntityId targetId) {
	}

	protected void bindListQuery_zoneList(BindableQuery query, BusinessEntity parentEntity) {
	}

	protected void createList_zoneList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
	}

	@Deprecated
	protected final void createList_zoneList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
	}

	/**
	 * sourceParentElement and sourceParentEntity are the parent arguments saveList received. The
	 * default body ignores all four arguments.
	 */
	protected void saveList_zoneList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
	}
}
