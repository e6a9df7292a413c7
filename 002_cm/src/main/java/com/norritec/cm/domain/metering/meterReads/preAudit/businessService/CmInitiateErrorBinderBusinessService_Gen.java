/*
 * Declares the header and single-list field names for a query page of meter download and binder
 * rows, and routes each page-maintenance call to a hook for that list. Every routing method checks
 * for exactly one name, "CMINITIATEBINDERLIST", and sends anything else to invalidList. The hooks
 * are empty by default, except copyList and copyEntity, which delegate to the inherited
 * privateCopyList and privateCopyEntity. The routing methods are final, so a subclass adds
 * behaviour only by overriding the per-list hooks.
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
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.MtrDownloadStatusLookup;
import com.norritec.cm.api.lookup.PreInitiatedBinderLookup;
import com.norritec.cm.api.lookup.ReInitiateBinderLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so behaviour comes from a subclass in the same package that
 * overrides the CMINITIATEBINDERLIST hooks.
 */
@SuppressWarnings("unused")
abstract class CmInitiateErrorBinderBusinessService_Gen extends QueryPageMaintenance {

	//*****************************************************************************
	// >>> INTERFACES <<<
	//*****************************************************************************
	public interface STRUCTURE {
		/**
		 * Header fields use the Header variants of the field types, so they are separate constants
		 * from the same-named list fields further down. BILL_CYC_CD, DWNLD_ID, OUTMSG_ID, SDO_ID,
		 * WIN_START_DT and WIN_END_DT appear in both places. PRE_INI_BIND_SW exists only in the
		 * header.
		 */
		public interface HEADER {
			public static final StringHeaderField OUTMSG_ID = new StringHeaderField( "OUTMSG_ID" );
			public static final StringHeaderField DWNLD_ID = new StringHeaderField( "DWNLD_ID" );
			public static final StringHeaderField BILL_CYC_CD = new StringHeaderField( "BILL_CYC_CD" );
			public static final StringHeaderField SDO_ID = new StringHeaderField( "SDO_ID" );
			public static final LookupHeaderField<PreInitiatedBinderLookup> PRE_INI_BIND_SW = new LookupHeaderField( "PRE_INI_BIND_SW" );
			public static final DateHeaderField WIN_START_DT = new DateHeaderField( "WIN_START_DT" );
			public static final DateHeaderField WIN_END_DT = new DateHeaderField( "WIN_END_DT" );
		}

		/**
		 * Row fields for the one list this page handles. DWNLD_STATUS and REINITIATEBINDER_SW
		 * appear only here, not in the header. The name string must match the literal checked in
		 * each routing method.
		 */
		public interface list_CMINITIATEBINDERLIST {
			public static final ServiceListConstant name = new ServiceListConstant( "CMINITIATEBINDERLIST" );
			public static final StringField BILL_CYC_CD = new StringField( "BILL_CYC_CD" );
			public static final StringField DWNLD_ID = new StringField( "DWNLD_ID" );
			public static final LookupField<MtrDownloadStatusLookup> DWNLD_STATUS = new LookupField( "DWNLD_STATUS" );
			public static final StringField OUTMSG_ID = new StringField( "OUTMSG_ID" );
			public static final LookupField<ReInitiateBinderLookup> REINITIATEBINDER_SW = new LookupField( "REINITIATEBINDER_SW" );
			public static final StringField SDO_ID = new StringField( "SDO_ID" );
			public static final DateField WIN_END_DT = new DateField( "WIN_END_DT" );
			public static final DateField WIN_START_DT = new DateField( "WIN_START_DT" );
		}

	}
	public interface DEFAULTS {
	}

	// >>>> Service page maint methods
	// >> Element methods

	protected final void afterPopulateElement( DataElement targetElement, String listName,
		BusinessEntity sourceEntity ) {

		// The check is case-sensitive and called on the literal, so a null or differently cased
		// name does not match and goes to invalidList.
		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			afterPopulateElement_CMINITIATEBINDERLIST(targetElement,
				sourceEntity );
			return;
		}

		// Any name other than the single known list lands here. The same fallback ends every
		// routing method in this class.
		invalidList( listName );
	}

	protected final void beforeChangeElement( DataElement element, String listName, DataTransferObject sourceDto,
		BusinessEntity originalEntity ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			beforeChangeElement_CMINITIATEBINDERLIST(element,
				sourceDto, originalEntity );
			return;
		}

		invalidList( listName );
	}

	protected final void beforeAddElement( DataElement sourceElement, String listName, DataTransferObject newDto ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			beforeAddElement_CMINITIATEBINDERLIST(sourceElement, newDto );
			return;
		}

		invalidList( listName );
	}

	protected final void afterChangeElement( DataElement element, String listName, BusinessEntity entity ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			afterChangeElement_CMINITIATEBINDERLIST(element, entity );
			return;
		}

		invalidList( listName );
	}

	protected final void afterAddElement( DataElement sourceElement, String listName, BusinessEntity targetEntity ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			afterAddElement_CMINITIATEBINDERLIST(sourceElement, targetEntity );
			return;
		}

		invalidList( listName );
	}

	protected final void aboutToDeleteElement( DataElement sourceElement, String listName, EntityId targetId ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			aboutToDeleteElement_CMINITIATEBINDERLIST(sourceElement,
				targetId );
			return;
		}

		invalidList( listName );
	}

	// >> List methods

	protected final void afterPopulateList( String listName, ItemList<DataElement> targetList,
		SimpleEntityList sourceList, BusinessEntity sourceListParent ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			afterPopulateList_CMINITIATEBINDERLIST(targetList, sourceList,
				sourceListParent );
			return;
		}

		invalidList( listName );
	}

	protected final void bindListQuery( String listName, BindableQuery query, BusinessEntity parentEntity ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			// The hook is empty, so the query is left as received unless a subclass overrides
			// bindListQuery_CMINITIATEBINDERLIST.
			bindListQuery_CMINITIATEBINDERLIST(query, parentEntity );
			return;
		}

		invalidList( listName );
	}

	protected final void copyList( BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef, String listName ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			copyList_CMINITIATEBINDERLIST(originalOwner, newOwner,
				parentIdFields, listDef );
			return;
		}

		invalidList( listName );
	}

	protected final < E extends BusinessEntity > E copyEntity( E original, Map<String, Object> newIdFields,
		EntityId<E> newId, DataElementDefinition childDefinition, String listName ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			return copyEntity_CMINITIATEBINDERLIST(original, newIdFields,
				newId, childDefinition );
		}

		// If invalidList returns normally for an unknown name, the method then returns null, so
		// callers must not assume a non-null copy.
		invalidList( listName );

		return null;
	}

	protected final void afterSaveList( String listName, ItemList<DataElement> sourceList,
		SimpleEntityList entityList, BusinessEntity parentEntity ) {

		// There is no afterSaveList hook for CMINITIATEBINDERLIST, so every list name, including
		// that one, goes to invalidList.
		invalidList( listName );
	}

	protected final void createList( ItemList<DataElement> itemList, DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo ) {

		// The list name comes from the ItemList, not from a separate parameter as in the other
		// routing methods.
		String listName = itemList.getName();

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			createList_CMINITIATEBINDERLIST(itemList, sourceParentElement,
				sourceParentEntity, elementDef, lastInfo );
			return;
		}

		invalidList( listName );
	}

	protected final void saveList( String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
		DataElementDefinition childElementDef, ItemList<DataElement> theList ) {

		if ( "CMINITIATEBINDERLIST".equals( listName ) ) {
			saveList_CMINITIATEBINDERLIST(sourceParentElement, sourceParentEntity,
				childElementDef, theList );
			return;
		}

		invalidList( listName );
	}

	// >>>> overridable methods
	// >> Property list methods

	protected void afterPopulateList_CMINITIATEBINDERLIST( ItemList<DataElement> targetList,
		SimpleEntityList sourceList, BusinessEntity sourceListParent ) {
	}

	protected void copyList_CMINITIATEBINDERLIST( BusinessEntity originalOwner, BusinessEntity newOwner,
		Map<String, Object> parentIdFields, ListDefinition listDef ) {

		// By default the copy is delegated unchanged to privateCopyList. Override the method to
		// change which rows are carried over.
		privateCopyList( originalOwner, newOwner, parentIdFields, listDef );
	}

	protected void afterPopulateElement_CMINITIATEBINDERLIST( DataElement targetElement, BusinessEntity sourceEntity ) {
	}

	protected void beforeChangeElement_CMINITIATEBINDERLIST( DataElement sourceElement, DataTransferObject changedDto,
		BusinessEntity originalEntity ) {
	}

	protected void beforeAddElement_CMINITIATEBINDERLIST( DataElement sourceElement, DataTransferObject newDto ) {
	}

	protected void afterChangeElement_CMINITIATEBINDERLIST( DataElement sourceElement, BusinessEntity targetEntity ) {
	}

	protected void afterAddElement_CMINITIATEBINDERLIST( DataElement sourceElement, BusinessEntity targetEntity ) {
	}

	protected < E extends BusinessEntity > E copyEntity_CMINITIATEBINDERLIST( E original,
		Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition ) {

		// The unchecked cast to E cannot fail here because of erasure. A wrong entity type shows
		// up only where the caller uses the result.
		return (E) privateCopyEntity( original, newIdFields, newId, childDefinition );
	}

	protected void aboutToDeleteElement_CMINITIATEBINDERLIST( DataElement sourceElement, EntityId targetId ) {
	}

	protected void bindListQuery_CMINITIATEBINDERLIST( BindableQuery query, BusinessEntity parentEntity ) {
	}

	// >> Property list methods

	protected void createList_CMINITIATEBINDERLIST( ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef,
		ListLastInfo lastInfo ) {
	}

	/**
	 * Final and empty. createList passes five arguments and so always calls the overridable
	 * overload above, never this one.
	 */
	@Deprecated
	protected final void createList_CMINITIATEBINDERLIST( ItemList<DataElement> itemList,
		DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef ) {
	}

	/**
	 * Empty unless overridden, so by default nothing in the list is saved.
	 */
	protected void saveList_CMINITIATEBINDERLIST( DataElement sourceParentElement,
		BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList ) {
	}

}
