/*
 * Defines the element names and routes list callbacks for a query page with an account and
 * date-range header and a single BILLPAYDTL list. The row fields are strings, dates, one
 * MoneyField total and one lookup. Each final callback checks that the list name equals
 * "BILLPAYDTL" and then calls the matching overridable _BILLPAYDTL method; otherwise it calls
 * invalidList. Only the copy hooks do work by default, through privateCopyEntity and
 * privateCopyList. afterSaveList has no hook and sends every name to invalidList.
 */
package com.norritec.cm.domain.interfaces.billing;

/**
 * Abstract and package-private with no instance fields, so it can only be used through a subclass
 * in this package. Behaviour comes from overriding its protected hooks.
 */
abstract class CmBillPayHist_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance
{
	/**
	 * Constants here give typed names to the page's elements. The header and list members are
	 * grouped by where each element sits in the page data.
	 */
	public interface STRUCTURE {
		
		/**
		 * TRANS_DT_FM and TRANS_DT_TO are a from/to date pair alongside ACCT_ID. The header flag
		 * is a lookup typed with OffcyclebillflgLookup.
		 */
		public interface HEADER {
			
			public static com.norritec.base.support.service.constants.StringHeaderField ACCT_ID = new com.norritec.base.support.service.constants.StringHeaderField(
					"ACCT_ID");
			
			public static com.norritec.base.support.service.constants.DateHeaderField TRANS_DT_TO = new com.norritec.base.support.service.constants.DateHeaderField(
					"TRANS_DT_TO");
			
			public static com.norritec.base.support.service.constants.DateHeaderField TRANS_DT_FM = new com.norritec.base.support.service.constants.DateHeaderField(
					"TRANS_DT_FM");
			
			public static com.norritec.base.support.service.constants.LookupHeaderField<com.norritec.cm.api.lookup.OffcyclebillflgLookup> OFF_CYCL_BILL_FLG = new com.norritec.base.support.service.constants.LookupHeaderField<com.norritec.cm.api.lookup.OffcyclebillflgLookup>(
					"OFF_CYCL_BILL_FLG");
			
		}
		
		/**
		 * Every dispatcher compares against the literal "BILLPAYDTL", which must stay equal to the
		 * string in the name constant below.
		 */
		public interface list_BILLPAYDTL {
			
			public static com.norritec.shared.environ.ServiceListConstant name =
					new com.norritec.shared.environ.ServiceListConstant("BILLPAYDTL");
			
			public static com.norritec.base.support.service.constants.StringField ACTIVITY_INFO =
					new com.norritec.base.support.service.constants.StringField("ACTIVITY_INFO");
			public static com.norritec.base.support.service.constants.StringField BANK_NAME =
					new com.norritec.base.support.service.constants.StringField("BANK_NAME");
			public static com.norritec.base.support.service.constants.StringField BILLTYPE =
					new com.norritec.base.support.service.constants.StringField("BILLTYPE");
			public static com.norritec.base.support.service.constants.StringField BILL_ID =
					new com.norritec.base.support.service.constants.StringField("BILL_ID");
			public static com.norritec.base.support.service.constants.DateField CHEQUE_DATE =
					new com.norritec.base.support.service.constants.DateField("CHEQUE_DATE");
			public static com.norritec.base.support.service.constants.StringField CHEQUE_NO =
					new com.norritec.base.support.service.constants.StringField("CHEQUE_NO");
			public static com.norritec.base.support.service.constants.StringField EXT_REFERENCE_ID =
					new com.norritec.base.support.service.constants.StringField("EXT_REFERENCE_ID");
			public static com.norritec.base.support.service.constants.StringField EXT_TRANSMIT_ID =
					new com.norritec.base.support.service.constants.StringField("EXT_TRANSMIT_ID");
			public static com.norritec.base.support.service.constants.StringField MICR_ID =
					new com.norritec.base.support.service.constants.StringField("MICR_ID");
			public static com.norritec.base.support.service.constants.StringField PAY_EVENT_ID =
					new com.norritec.base.support.service.constants.StringField("PAY_EVENT_ID");
			public static com.norritec.base.support.service.constants.StringField PAY_ID =
					new com.norritec.base.support.service.constants.StringField("PAY_ID");
			public static com.norritec.base.support.service.constants.StringField TENDER_TYPE_CD =
					new com.norritec.base.support.service.constants.StringField("TENDER_TYPE_CD");
			public static com.norritec.base.support.service.constants.StringField TNDR_SOURCE_DESCR =
					new com.norritec.base.support.service.constants.StringField("TNDR_SOURCE_DESCR");
			/**
			 * TOT_AMT is the only amount in the list and uses MoneyField. Every other row field is
			 * a string, a date or a lookup.
			 */
			public static com.norritec.base.support.service.constants.MoneyField TOT_AMT =
					new com.norritec.base.support.service.constants.MoneyField("TOT_AMT");
			public static com.norritec.base.support.service.constants.DateField TRANS_DT =
					new com.norritec.base.support.service.constants.DateField("TRANS_DT");
			/**
			 * The lookup comes from TransactionTypeFilterLookup in the ccb package.
			 */
			public static com.norritec.base.support.service.constants.LookupField<com.norritec.ccb.api.lookup.TransactionTypeFilterLookup> TXN_FLTR_TYPE_FLG = new com.norritec.base.support.service.constants.LookupField<com.norritec.ccb.api.lookup.TransactionTypeFilterLookup>(
					"TXN_FLTR_TYPE_FLG");
			
		}
		
	}
	
	/**
	 * No defaults are declared for this page.
	 */
	public interface DEFAULTS {
		
	}
	
	/**
	 * A null or differently cased name never matches, since the literal calls equals. Such a name
	 * reaches invalidList instead of the hook.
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
	 * On a match, the element, DTO and entity go unchanged to beforeChangeElement_BILLPAYDTL.
	 */
	protected final void beforeChangeElement(com.norritec.base.api.service.DataElement element, String propertyName, com.norritec.base.api.DataTransferObject dto, com.norritec.base.api.BusinessEntity businessEntity) {
		if ("BILLPAYDTL".equals(propertyName))
			beforeChangeElement_BILLPAYDTL(element, dto, businessEntity);
		else
			invalidList(propertyName);
	}
	
	/**
	 * The hook gets only the element and the DTO, because no entity is passed at this step.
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
	 * Same name check; the changed entity goes to afterChangeElement_BILLPAYDTL.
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
	 * Same name check; the added entity goes to afterAddElement_BILLPAYDTL.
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
	 * Deletion routing hands the hook only an EntityId, not the entity itself.
	 */
	protected final void aboutToDeleteElement(com.norritec.base.api.service.DataElement element, String propertyName, com.norritec.base.api.datatypes.EntityId entityId) {
		if ("BILLPAYDTL".equals(propertyName))
			aboutToDeleteElement_BILLPAYDTL(element, entityId);
		else
			invalidList(propertyName);
	}
	
	/**
	 * The hook receives the full item list and entity list in one call, so it can process every
	 * row at once.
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
	 * With the empty default hook, the query passes through with nothing bound by this class.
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
	 * The name to check arrives as listName. A match goes to copyList_BILLPAYDTL, which defaults
	 * to privateCopyList.
	 */
	protected final void copyList(com.norritec.base.api.BusinessEntity fromBusinessEntity, com.norritec.base.api.BusinessEntity toBusinessEntity, java.util.Map<String, Object> parentIdMap, com.norritec.shared.environ.ListDefinition listDef, String listName) {
		if ("BILLPAYDTL".equals(listName))
			copyList_BILLPAYDTL(fromBusinessEntity, toBusinessEntity, parentIdMap, listDef);
		else
			invalidList(listName);
	}
	
	/**
	 * A match returns the hook's copy. Otherwise invalidList runs, and if it returns, the result
	 * is null.
	 */
	protected final <E extends com.norritec.base.api.BusinessEntity> E copyEntity(E entityFrom, java.util.Map<String, Object> parentIdMap, com.norritec.base.api.datatypes.EntityId<E> entityToId, com.norritec.shared.environ.DataElementDefinition dataElementDef, String listName) {
		if ("BILLPAYDTL".equals(listName))
			return copyEntity_BILLPAYDTL(entityFrom, parentIdMap, entityToId, dataElementDef);
		invalidList(listName);
		return null;
	}
	
	/**
	 * Has no name check and no hook, so even "BILLPAYDTL" goes to invalidList, and the final
	 * modifier keeps subclasses from changing that.
	 */
	protected final void afterSaveList(
			String propertyName,
			com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements,
			com.norritec.base.api.SimpleEntityList entityList,
			com.norritec.base.api.BusinessEntity businessEntity) {invalidList(propertyName);
	}
	
	/**
	 * Reads the list name from dataElements.getName(), so a null dataElements throws
	 * NullPointerException before any check.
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
	 * Passes element, entity, item definition and the list, in that order, to saveList_BILLPAYDTL.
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
	 * The dispatchers are final, so this empty hook and the ones below are where a subclass adds
	 * behaviour.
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
	 * The cast to E is unchecked under erasure and performs no runtime check here.
	 */
	protected <E extends com.norritec.base.api.BusinessEntity> E copyEntity_BILLPAYDTL(E entityFrom, java.util.Map<String, Object> parentIdMap, com.norritec.base.api.datatypes.EntityId<E> entityToId, com.norritec.shared.environ.DataElementDefinition dataElementDef) {
		return (E)(privateCopyEntity(entityFrom, parentIdMap, entityToId, dataElementDef));
	}
	
	/**
	 * The default delegates to privateCopyList with the caller's parent id map.
	 */
	protected void copyList_BILLPAYDTL(com.norritec.base.api.BusinessEntity fromBusinessEntity, com.norritec.base.api.BusinessEntity toBusinessEntity, java.util.Map<String, Object> parentIdMap, com.norritec.shared.environ.ListDefinition listDef) {
		privateCopyList(fromBusinessEntity, toBusinessEntity, parentIdMap, listDef);
	}
	
	/**
	 * This five-argument form, with ListLastInfo, is the one the createList dispatcher calls, so
	 * an override must use this signature.
	 */
	protected void createList_BILLPAYDTL(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements, com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity, com.norritec.shared.environ.DataElementDefinition itemDefinition, com.norritec.base.api.service.ListLastInfo info) {
		
	}
	
	/**
	 * Final and empty, so it cannot be overridden, and the dispatcher calls the five-argument form
	 * instead of this one.
	 */
	@Deprecated 
	protected final void createList_BILLPAYDTL(com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements, com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity entity, com.norritec.shared.environ.DataElementDefinition itemDefinition) {
		
	}
	
	/**
	 * Empty by default, so saving the list does nothing extra unless a subclass overrides this.
	 */
	protected void saveList_BILLPAYDTL(com.norritec.base.api.service.DataElement element, com.norritec.base.api.BusinessEntity businessEntity, com.norritec.shared.environ.DataElementDefinition itemDefinition, com.norritec.base.api.service.ItemList<com.norritec.base.api.service.DataElement> dataElements) {
		
	}
	
	
}
