/*
 * Declares the field and list names for a query page of binder records, and routes each per-list
 * page-maintenance call to a hook for that list. Each routing method compares the incoming list
 * name with "Init_Binder_List" and "binderInfoList" and calls the matching hook, which does
 * nothing unless a subclass overrides it. The exceptions are the copyList and copyEntity hooks,
 * which default to the inherited privateCopyList and privateCopyEntity. Any other name is passed
 * to invalidList. A subclass changes behaviour by overriding the non-final hooks, because the
 * routing methods are final.
 */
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
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.cm.api.lookup.BinderStatusLookup;
import com.norritec.cm.api.lookup.BinderstatusvalLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so only a subclass in this package can be created, and that
 * subclass supplies behaviour by overriding the per-list hooks below.
 */
@SuppressWarnings("unused")
abstract class CmInitiateBindersBS_Gen extends QueryPageMaintenance {

	//*****************************************************************************
	// >>> INTERFACES <<<
	//*****************************************************************************
	public interface STRUCTURE {
		/**
		 * These four fields sit directly under STRUCTURE, not under HEADER, which is empty.
		 * BINDER_STATUS here is a separate constant from list_Init_Binder_List.BINDER_STATUS, even
		 * though both carry the same "BINDER_STATUS" string and the same lookup type.
		 */
		public static final LookupField<BinderStatusLookup> BINDER_STATUS = new LookupField( "BINDER_STATUS" );
		public static final DateField BINDER_DATE = new DateField( "BINDER_DATE" );
		public static final StringField FINALSTR = new StringField( "FINALSTR" );
		public static final StringField SDO_ID = new StringField( "SDO_ID" );

		public interface HEADER {
		}

		/**
		 * The name constant's string must equal the literal that the routing methods compare
		 * against. Renaming one without the other sends this list's calls to invalidList.
		 */
		public interface list_Init_Binder_List {
			public static final ServiceListConstant name = new ServiceListConstant( "Init_Binder_List" );
			public static final LookupField<BinderStatusLookup> BINDER_STATUS = new LookupField( "BINDER_STATUS" );
			public static final LookupField<BinderstatusvalLookup> BINDER_STATUS_VAL = new LookupField( "BINDER_STATUS_VAL" );
		}

		/**
		 * Same pairing as above: "binderInfoList" here must match the literal used in every
		 * routing method for this list's hooks to be reached.
		 */
		public interface list_binderInfoList {
			public static final ServiceListConstant name = new ServiceListConstant( "binderInfoList" );
			public static final StringField BINDER_ID = new StringField( "BINDER_ID" );
			public static final StringField OUTMSG_ID = new StringField( "OUTMSG_ID" );
			public static final StringField PRECHKID = new StringField( "PRECHKID" );
		}

	}
	/**
	 * No default values are declared for this page.
	 */
	public interface DEFAULTS {
	}

	// >>>> Service page maint methods
	// >> Element methods

	protected final void afterPopulateElement( DataElement targetElement, String listName,
		BusinessEntity sourceEntity ) {

		// The match uses case-sensitive String.equals called on the literal. A null listName
		// therefore matches neither branch and falls through to invalidList instead of throwing a
		// NullPointerException here.
		if ( "Init_Binder_List".equals( listName ) ) {
			afterPopulateElement_Init_Binder_List(targetElement,
				sourceEntity );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			afterPopulateElement_binderInfoList(targetElement,
				sourceEntity );
			return;
		}

		// Reached only when the name matches neither list. The same fallback ends every routing
		// method in this class.
		invalidList( listName );
	}

	protected final void beforeChangeElement( DataElement element, String listName, DataTransferObject sourceDto,
		BusinessEntity originalEntity ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			beforeChangeElement_Init_Binder_List(element,
				sourceDto, originalEntity );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			beforeChangeElement_binderInfoList(element,
				sourceDto, originalEntity );
			return;
		}

		invalidList( listName );
	}

	protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject newDto ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			beforeAddElement_Init_Binder_List(sourceElement, newDto );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			beforeAddElement_binderInfoList(sourceElement, newDto );
			return;
		}

		invalidList( listName );
	}

	protected final void afterChangeElement( DataElement element, String listName, BusinessEntity entity ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			afterChangeElement_Init_Binder_List(element, entity );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			afterChangeElement_binderInfoList(element, entity );
			return;
		}

		invalidList( listName );
	}

	protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			afterAddElement_Init_Binder_List(sourceElement, targetEntity );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			afterAddElement_binderInfoList(sourceElement, targetEntity );
			return;
		}

		invalidList( listName );
	}

	protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			aboutToDeleteElement_Init_Binder_List(sourceElement,
				targetId );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			aboutToDeleteElement_binderInfoList(sourceElement,
				targetId );
			return;
		}

		invalidList( listName );
	}

	// >> List methods

	protected final void afterPopulateList( String listName, ItemList<DataElement> targetList,
		SimpleEntityList sourceList, BusinessEntity sourceListParent ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			afterPopulateList_Init_Binder_List(targetList, sourceList,
				sourceListParent );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			afterPopulateList_binderInfoList(targetList, sourceList,
				sourceListParent );
			return;
		}

		invalidList( listName );
	}

	/**
	 * Both query hooks are empty, so the query is passed on unbound unless a subclass overrides
	 * bindListQuery_Init_Binder_List or bindListQuery_binderInfoList.
	 */
	protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			bindListQuery_Init_Binder_List(query, parentEntity );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			bindListQuery_binderInfoList(query, parentEntity );
			return;
		}

		invalidList( listName );
	}

	protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef, String listName ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			copyList_Init_Binder_List(originalOwner, newOwner,
				parentIdFields, listDef );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			copyList_binderInfoList(originalOwner, newOwner,
				parentIdFields, listDef );
			return;
		}

		invalidList( listName );
	}

	protected final < E extends BusinessEntity > E copyEntity( E original, Map<String, Object> newIdFields,
		EntityId<E> newId, DataElementDefinition childDefinition, String listName ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			return copyEntity_Init_Binder_List(original, newIdFields,
				newId, childDefinition );
		}

		if ( "binderInfoList".equals( listName ) ) {
			return copyEntity_binderInfoList(original, newIdFields,
				newId, childDefinition );
		}

		// For an unknown list name, the result is whatever happens in invalidList. If that call
		// returns normally, the caller receives the null below rather than a copied entity.
		invalidList( listName );

		return null;
	}

	protected final void afterSaveList( String listName, ItemList<DataElement> sourceList,
		SimpleEntityList entityList, BusinessEntity parentEntity ) {

		// No list in this class has an afterSaveList hook, so every name, including both known
		// ones, is passed to invalidList.
		invalidList( listName );
	}

	protected final void createList( ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo ) {

		// Unlike the other routing methods, this one takes the list name from the ItemList itself
		// rather than from a parameter.
		String listName = itemList.getName();

		if ( "Init_Binder_List".equals( listName ) ) {
			createList_Init_Binder_List(itemList, sourceParentElement,
				sourceParentEntity, elementDef, lastInfo );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			createList_binderInfoList(itemList, sourceParentElement,
				sourceParentEntity, elementDef, lastInfo );
			return;
		}

		invalidList( listName );
	}

	protected final void saveList( String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef, ItemList<DataElement> theList ) {

		if ( "Init_Binder_List".equals( listName ) ) {
			saveList_Init_Binder_List(sourceParentElement, sourceParentEntity,
				childElementDef, theList );
			return;
		}

		if ( "binderInfoList".equals( listName ) ) {
			saveList_binderInfoList(sourceParentElement, sourceParentEntity,
				childElementDef, theList );
			return;
		}

		invalidList( listName );
	}

	// >>>> overridable methods
	// >> Property list methods

	protected void afterPopulateList_Init_Binder_List( ItemList<DataElement> targetList,
		SimpleEntityList sourceList, BusinessEntity sourceListParent ) {
	}

	protected void copyList_Init_Binder_List( BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef ) {

		// By default, copying this list delegates entirely to the inherited privateCopyList with
		// the same arguments. Override the method to filter or adjust rows during a copy.
		privateCopyList( originalOwner, newOwner, parentIdFields, listDef );
	}

	protected void afterPopulateElement_Init_Binder_List( DataElement targetElement, BusinessEntity sourceEntity ) {
	}

	protected void beforeChangeElement_Init_Binder_List( DataElement sourceElement, DataTransferObject changedDto,
		BusinessEntity originalEntity ) {
	}

	protected void beforeAddElement_Init_Binder_List( DataElement sourceElement, DataTransferObject newDto ) {
	}

	protected void afterChangeElement_Init_Binder_List( DataElement sourceElement, BusinessEntity targetEntity ) {
	}

	protected void afterAddElement_Init_Binder_List( DataElement sourceElement, BusinessEntity targetEntity ) {
	}

	protected < E extends BusinessEntity > E copyEntity_Init_Binder_List( E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition ) {

		// The cast to E is unchecked because of generic erasure. If privateCopyEntity returns some
		// other entity type, the error does not surface here but later, where the caller uses the
		// result as E.
		return (E) privateCopyEntity( original, newIdFields, newId, childDefinition );
	}

	protected void aboutToDeleteElement_Init_Binder_List( DataElement sourceElement, EntityId targetId ) {
	}

	protected void bindListQuery_Init_Binder_List( BindableQuery query, BusinessEntity parentEntity ) {
	}

	// >> Property list methods

	protected void createList_Init_Binder_List( ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
		ListLastInfo lastInfo ) {
	}

	/**
	 * This final, empty four-argument overload is never reached from createList, which passes five
	 * arguments and so resolves to the overridable version above. Overriding this overload is
	 * impossible, and calling it has no effect.
	 */
	@Deprecated
	protected final void createList_Init_Binder_List( ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
	}

	/**
	 * Empty by default, so saving this list does nothing unless a subclass overrides it.
	 */
	protected void saveList_Init_Binder_List( DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList ) {
	}

	// >> Property list methods

	protected void afterPopulateList_binderInfoList( ItemList<DataElement> targetList,
		SimpleEntityList sourceList, BusinessEntity sourceListParent ) {
	}

	protected void copyList_binderInfoList( BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef ) {

		// Same default as the Init_Binder_List copy: the whole copy is delegated to
		// privateCopyList.
		privateCopyList( originalOwner, newOwner, parentIdFields, listDef );
	}

	protected void afterPopulateElement_binderInfoList( DataElement targetElement, BusinessEntity sourceEntity ) {
	}

	protected void beforeChangeElement_binderInfoList( DataElement sourceElement, DataTransferObject changedDto,
		BusinessEntity originalEntity ) {
	}

	protected void beforeAddElement_binderInfoList( DataElement sourceElement, DataTransferObject newDto ) {
	}

	protected void afterChangeElement_binderInfoList( DataElement sourceElement, BusinessEntity targetEntity ) {
	}

	protected void afterAddElement_binderInfoList( DataElement sourceElement, BusinessEntity targetEntity ) {
	}

	protected < E extends BusinessEntity > E copyEntity_binderInfoList( E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition ) {

		// Unchecked cast, as in copyEntity_Init_Binder_List. A type mismatch appears only at the
		// caller.
		return (E) privateCopyEntity( original, newIdFields, newId, childDefinition );
	}

	protected void aboutToDeleteElement_binderInfoList( DataElement sourceElement, EntityId targetId ) {
	}

	protected void bindListQuery_binderInfoList( BindableQuery query, BusinessEntity parentEntity ) {
	}

	// >> Property list methods

	protected void createList_binderInfoList( ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
		ListLastInfo lastInfo ) {
	}

	/**
	 * Final and empty, and never chosen by createList, which calls the five-argument overload.
	 */
	@Deprecated
	protected final void createList_binderInfoList( ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
	}

	/**
	 * Empty by default, so rows of binderInfoList are not persisted unless a subclass overrides
	 * this hook.
	 */
	protected void saveList_binderInfoList( DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList ) {
	}

}
