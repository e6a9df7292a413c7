/*
 * Declares the field names and the list callback routing for a query page. Its data is a header
 * (ACCT_ID, a TRANS_DT_FM and TRANS_DT_TO date pair, and an OFF_CYCL_BILL_FLG lookup) plus one
 * repeating list named BILLPAYDTL. Each final lifecycle method compares the list name it receives
 * with "BILLPAYDTL" and forwards to the matching protected _BILLPAYDTL hook; any other name goes
 * to invalidList. The hooks here are empty, except the two copy hooks, which delegate to
 * privateCopyEntity and privateCopyList. A concrete subclass changes behaviour by overriding the
 * hooks, not the final dispatchers.
 */
package com.norritec.cm.domain.interfaces.billing;

/**
 * Package-private and abstract, so only a subclass in this package can be instantiated. It
 * declares no instance fields, so each dispatcher works only from its arguments, the static
 * constants and inherited members.
 */
abstract class CmBillPayHistNew_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance
{
	/**
	 * Each constant wraps an element name string, and its field class (String, Date, BigDecimal,
	 * Money or Lookup) records the value type that element carries.
	 */
	public interface STRUCTURE {
		
		/**
		 * Header constants use the *HeaderField classes, kept apart from the per-row field classes
		 * of the list. TRANS_DT_FM and TRANS_DT_TO form a from/to pair of dates.
		 */
		public interface HEADER {
			
			public static com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
					"ACCT_ID");
			
			public static com.norritec.base.support.service.constants.DateHeaderField TRANS_DT_TO = new com.norritec.base.support.service.constants.DateHeaderField(
					"TRANS_DT_TO");
			
			public static com.norritec.base.support.service.constants.DateHeaderField TRANS_DT_FM = new com.norritec.base.support.service.constants.DateHeaderField(
					"TRANS_DT_FM");
			
			/**
			 * The lookup type parameter ties this flag to OffcyclebillflgLookup, so reads and
			 * writes through this constant are typed to that lookup.
			 */
			public static com.norritec.base.support.service.constants.LookupHeaderField<com.norritec.cm.api.lookup.OffcyclebillflgLookup> OFF_CYCL_BILL_FLG = new com.norritec.base.support.service.constants.LookupHeaderField<com.norritec.cm.api.lookup.OffcyclebillflgLookup>(
					"OFF_CYCL_BILL_FLG");
			
		}
		
		/**
		 * The name constant holds the same "BILLPAYDTL" string that every dispatcher below
		 * compares against literally, so renaming the list means changing both places.
		 */
		public interface list_BILLPAYDTL {
			
			public static com.norritec.shared.environ.ServiceListConstant name =
					new com.norritec.shared.environ.ServiceListConstant("BILLPAYDTL");
			
			/**
			 * The amount fields in this list are BigDecimalField, while TOT_AMT further down is a
			 * MoneyField, so they are not interchangeable in typed access.
			 */
			public static com.norritec.base.support.service.constants.BigDecimalField ACD_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("ACD_AMT");
			public static com.norritec.base.support.service.constants.StringField ACTIVITY_INFO =
					new com.norritec.base.support.service.constants.StringField("ACTIVITY_INFO");
			public static com.norritec.base.support.service.constants.StringField BANK_NAME =
					new com.norritec.base.support.service.constants.StringField("BANK_NAME");
			public static com.norritec.base.support.service.constants.StringField BILLTYPE =
					new com.norritec.base.support.service.constants.StringField("BILLTYPE");
			public static com.norritec.base.support.service.constants.DateField BILL_DT =
					new com.norritec.base.support.service.constants.DateField("BILL_DT");
			public static com.norritec.base.support.service.constants.StringField BILL_ID =
					new com.norritec.base.support.service.constants.StringField("BILL_ID");
			public static com.norritec.base.support.service.constants.DateField CHEQUE_DATE =
					new com.norritec.base.support.service.constants.DateField("CHEQUE_DATE");
			public static com.norritec.base.support.service.constants.StringField CHEQUE_NO =
					new com.norritec.base.support.service.constants.StringField("CHEQUE_NO");
			public static com.norritec.base.support.service.constants.BigDecimalField ED_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("ED_AMT");
			public static com.norritec.base.support.service.constants.BigDecimalField EXC_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("EXC_AMT");
			public static com.norritec.base.support.service.constants.StringField EXT_REFERENCE_ID =
					new com.norritec.base.support.service.constants.StringField("EXT_REFERENCE_ID");
			public static com.norritec.base.support.service.constants.StringField EXT_TRANSMIT_ID =
					new com.norritec.base.support.service.constants.StringField("EXT_TRANSMIT_ID");
			public static com.norritec.base.support.service.constants.BigDecimalField FC_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("FC_AMT");
			public static com.norritec.base.support.service.constants.BigDecimalField FSA_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("FSA_AMT");
			public static com.norritec.base.support.service.constants.BigDecimalField LPS_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("LPS_AMT");
			public static com.norritec.base.support.service.constants.StringField MICR_ID =
					new com.norritec.base.support.service.constants.StringField("MICR_ID");
			public static com.norritec.base.support.service.constants.BigDecimalField MTAX_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("MTAX_AMT");
			public static com.norritec.base.support.service.constants.BigDecimalField MTS_E_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("MTS_E_AMT");
			public static com.norritec.base.support.service.constants.StringField PAY_EVENT_ID =
					new com.norritec.base.support.service.constants.StringField("PAY_EVENT_ID");
			public static com.norritec.base.support.service.constants.StringField PAY_ID =
					new com.norritec.base.support.service.constants.StringField("PAY_ID");
			public static com.norritec.base.support.service.constants.BigDecimalField SOP_AMT =
					new com.norritec.base.support.service.constants.BigDecimalField("SOP_AMT");
			public static com.norritec.base.support.service.constants.StringField TENDER_TYPE_CD =
					new com.norritec.base.support.service.constants.StringField("TENDER_TYPE_CD");
			public static com.norritec.base.support.service.constants.StringField TNDR_SOURCE_DESCR =
					new com.norritec.base.support.service.constants.StringField("TNDR_SOURCE_DESCR");
			public static com.norritec.base.support.service.constants.MoneyField TOT_AMT =
					new com.norritec.base.support.service.constants.MoneyField("TOT_AMT");
			public static com.norritec.base.support.service.constants.DateField TRANS_DT =
					new com.norritec.base.support.service.constants.DateField("TRANS_DT");
			/**
			 * The row-level lookup is typed with TransactionTypeFilterLookup from the ccb package,
			 * whereas the header flag's lookup comes from the cm package.
			 */
			public static com.norritec.base.support.service.constants.LookupField<com.norritec.ccb.api.lookup.TransactionTypeFilterLookup> TXN_FLTR_TYPE_FLG = new com.norritec.base.support.service.constants.LookupField<com.norritec.ccb.api.lookup.TransactionTypeFilterLookup>(
					"TXN_FLTR_TYPE_FLG");
			
		}
		
	}
	
	/**
	 * Empty: no default values are declared for this page.
	 */
	public interface DEFAULTS {
		
	}
	
	/**
	 * Routing is by exact, case-sensitive match. "billpaydtl" or a null name fails the test and
	 * goes to invalidList, because the literal is the receiver of equals and equals(null) returns
	 * false.
	 */
	protected final void afterPopulateElement(
			com.norritec.base.api.service.DataElement element,
			String propertyName,
			com.norritec.base.api.BusinessEntity entity) {
		if ("BILLPAYDTL".equals(propertyName)) {
			afterPopulateElement_BILLPAYDTL(element, entity);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * Same routing rule as afterPopulateElement. The DTO and entity pass unchanged to the hook.
	 */
	protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String propertyName, com.norritec.base.api.DataTransferObject dto, com.norritec.base.api.BusinessEntity businessEntity) {
		if ("BILLPAYDTL".equals(propertyName))
			beforeChangeElement_BILLPAYDTL(element, dto, businessEntity);
		else
			invalidList(propertyName);
	}
	
	/**
	 * Only the element and the DTO reach the hook; no BusinessEntity is available at this step.
	 */
	protected final void beforeAddElement(
			com.norritec.base.api.service.DataElement element,
			String propertyName,
			com.norritec.base.api.DataTransferObject dto) {
		if ("BILLPAYDTL".equals(propertyName)) {
			beforeAddElement_BILLPAYDTL(element, dto);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * Forwards the element and the entity after a change; the default hook does nothing.
	 */
	protected final void afterChangeElement(
			com.norritec.base.api.service.DataElement element,
			String propertyName,
			com.norritec.base.api.BusinessEntity entity) {
		if ("BILLPAYDTL".equals(propertyName)) {
			afterChangeElement_BILLPAYDTL(element, entity);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * Forwards the element and the entity after an add; the default hook does nothing.
	 */
	protected final void afterAddElement(
			com.norritec.base.api.service.DataElement element,
			String propertyName,
			com.norritec.base.api.BusinessEntity entity) {
		if ("BILLPAYDTL".equals(propertyName)) {
			afterAddElement_BILLPAYDTL(element, entity);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * The hook gets the EntityId, not a loaded entity, so any check before deletion has to work
	 * from the id.
	 */
	protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement element, String propertyName, com.norritec.base.api.datatypes.EntityId entityId) {
		if ("BILLPAYDTL".equals(propertyName))
			aboutToDeleteElement_BILLPAYDTL(element, entityId);
		else
			invalidList(propertyName);
	}
	
	/**
	 * Passes the whole ItemList and the SimpleEntityList in one call, so a hook can act on all
	 * rows together rather than one element at a time.
	 */
	protected final void afterPopulateList(
			String propertyName,
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements,
			com.norritec.base.api.SimpleEntityList entityList,
			com.norritec.base.api.BusinessEntity businessEntity) {
		if ("BILLPAYDTL".equals(propertyName)) {
			afterPopulateList_BILLPAYDTL(dataElements, entityList, businessEntity);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * The hook receives the BindableQuery so that a subclass can bind values before the list is
	 * read. With the default empty hook, nothing is bound here.
	 */
	protected final void bindListQuery(
			String propertyName,
			com.norritec.base.api.BindableQuery query,
			com.norritec.base.api.BusinessEntity businessEntity) {
		if ("BILLPAYDTL".equals(propertyName)) {
			bindListQuery_BILLPAYDTL(query, businessEntity);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * Routes on listName rather than propertyName. The ListDefinition and the parent id map reach
	 * copyList_BILLPAYDTL, which by default calls privateCopyList.
	 */
	protected final void copyList(com.norritec.base.api.BusinessEntity fromBusinessEntity, com.norritec.base.api.BusinessEntity toBusinessEntity, java.util.Map<String, Object> parentIdMap, com.norritec.shared.environ.ListDefinition listDef, String listName) {
		if ("BILLPAYDTL".equals(listName))
			copyList_BILLPAYDTL(fromBusinessEntity, toBusinessEntity, parentIdMap, listDef);
		else
			invalidList(listName);
	}
	
	/**
	 * Returns whatever copyEntity_BILLPAYDTL returns for a matching list name.
	 */
	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E entityFrom, java.util.Map<String, Object> parentIdMap, com.norritec.base.api.datatypes.EntityId<E> entityToId, com.norritec.shared.environ.DataElementDefinition dataElementDef, String listName) {
		if ("BILLPAYDTL".equals(listName))
			return copyEntity_BILLPAYDTL(entityFrom, parentIdMap, entityToId, dataElementDef);
		// If invalidList returns instead of throwing, the method falls through and returns null
		// for an unknown list name.
		invalidList(listName);
		return null;
	}
	
	/**
	 * Passes every name, including "BILLPAYDTL", straight to invalidList. There is no _BILLPAYDTL
	 * hook for this step, and the final modifier stops a subclass from replacing it.
	 */
	protected final void afterSaveList(
			String propertyName,
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements,
			com.norritec.base.api.SimpleEntityList entityList,
			com.norritec.base.api.BusinessEntity businessEntity) {invalidList(propertyName);
	}
	
	/**
	 * Unlike the other dispatchers, this one takes the list name from dataElements.getName(), not
	 * from a parameter. A null dataElements therefore throws NullPointerException before any
	 * routing happens.
	 */
	protected final void createList(
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements,
			com.norritec.base.api.service.DataElement element,
			com.norritec.base.api.BusinessEntity entity,
			com.norritec.shared.environ.DataElementDefinition itemDefinition,
			com.norritec.base.api.service.ListLastInfo listLastInfo) {
		String listType = dataElements.getName();
		if ("BILLPAYDTL".equals(listType)) {
			createList_BILLPAYDTL(dataElements, element, entity, itemDefinition, listLastInfo);
		}
		else {
			invalidList(listType);
		}
	}
	
	/**
	 * Routes on propertyName; the hook takes dataElements as its last argument, after the element,
	 * entity and item definition.
	 */
	protected final void saveList(
			String propertyName,
			com.norritec.base.api.service.DataElement element,
			com.norritec.base.api.BusinessEntity businessEntity,
			com.norritec.shared.environ.DataElementDefinition itemDefinition,
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements) {
		if ("BILLPAYDTL".equals(propertyName)) {
			saveList_BILLPAYDTL(element, businessEntity, itemDefinition, dataElements);
		}
		else {
			invalidList(propertyName);
		}
	}
	
	/**
	 * This empty hook and the others below are the extension points. Since every dispatcher is
	 * final, overriding a hook is the only way a subclass adds per-list behaviour here.
	 */
	protected void afterPopulateElement_BILLPAYDTL(com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity) {
		
	}
	
	protected void beforeChangeElement_BILLPAYDTL(com.norritec.base.api.service.DataElement de, com.norritec.base.api.DataTransferObject dto, com.norritec.base.api.BusinessEntity businessEntity) {
		
	}
	
	protected void beforeAddElement_BILLPAYDTL(com.norritec.base.api.service.DataElement element, com.norritec.base.api.DataTransferObject dto) {
		
	}
	
	protected void afterChangeElement_BILLPAYDTL(com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity) {
		
	}
	
	protected void afterAddElement_BILLPAYDTL(com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity) {
		
	}
	
	protected void aboutToDeleteElement_BILLPAYDTL(com.norritec.base.api.service.DataElement de, com.norritec.base.api.datatypes.EntityId entityId) {
		
	}
	
	protected void afterPopulateList_BILLPAYDTL(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements, com.norritec.base.api.SimpleEntityList entityList, com.norritec.base.api.BusinessEntity beforeOrAfter) {
		
	}
	
	protected void bindListQuery_BILLPAYDTL(com.norritec.base.api.BindableQuery query, com.norritec.base.api.BusinessEntity businessEntity) {
		
	}
	
	/**
	 * The cast to E is unchecked under erasure, so no type check happens at this line.
	 */
	protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_BILLPAYDTL(E entityFrom, java.util.Map<String, Object> parentIdMap, com.norritec.base.api.datatypes.EntityId<E> entityToId, com.norritec.shared.environ.DataElementDefinition dataElementDef) {
		return (E)(privateCopyEntity(entityFrom, parentIdMap, entityToId, dataElementDef));
	}
	
	/**
	 * The default copy hands all rows to privateCopyList, with the same parent id map the caller
	 * supplied.
	 */
	protected void copyList_BILLPAYDTL(com.norritec.base.api.BusinessEntity fromBusinessEntity, com.norritec.base.api.BusinessEntity toBusinessEntity, java.util.Map<String, Object> parentIdMap, com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(fromBusinessEntity, toBusinessEntity, parentIdMap, listDef);
	}
	
	/**
	 * createList calls this five-argument form, so an override must match it, including the
	 * ListLastInfo parameter.
	 */
	protected void createList_BILLPAYDTL(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements, com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity, com.norritec.shared.environ.DataElementDefinition itemDefinition, com.norritec.base.api.service.ListLastInfo info) {
		
	}
	
	/**
	 * Final and empty, so a subclass cannot override this four-argument form. The createList
	 * dispatcher above calls the five-argument one instead.
	 */
	@Deprecated 
	protected final void createList_BILLPAYDTL(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements, com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity, com.norritec.shared.environ.DataElementDefinition itemDefinition) {
		
	}
	
	/**
	 * Receives the element, entity, item definition and the whole list from saveList. It is empty
	 * by default, so nothing extra is written for the list.
	 */
	protected void saveList_BILLPAYDTL(com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity businessEntity, com.norritec.shared.environ.DataElementDefinition itemDefinition, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements) {
		
	}
	
	
}
