package com.norritec.cm.domain.collection.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Generated service
 *This is the generated implementation. Do NOT change this class (it will be overwritten
 *when re-generated).
 */
abstract class CmCreatePayEventBackDate_Gen extends QueryPageMaintenance
{
	/**
	 * Each constant's quoted text is the element name the framework binds by, so changing the text
	 * breaks the mapping while renaming the Java constant does not.
	 */
	public interface STRUCTURE {
		StringField ACCT_ID = new StringField("ACCT_ID");
		/**
		 * AMT_TENDERED and PAY_AMT are money fields, unlike the row amount DUE_AMT, which is text;
		 * comparing them needs DUE_AMT parsed first.
		 */
		MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");
		StringField EXT_REF_ID = new StringField("EXT_REF_ID");
		MoneyField PAY_AMT = new MoneyField("PAY_AMT");
		/**
		 * PAY_DT is the only typed date in the header inputs.
		 */
		DateField PAY_DT = new DateField("PAY_DT");
		StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
		StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");

		public interface HEADER {
			/**
			 * PAY_EVENT_ID is both an ordinary field and a header field under the same name, so a
			 * rename has to change both places.
			 */
			StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
		}

		/**
		 * The name constant here must equal the literal every dispatcher compares against, or all
		 * calls for this list are reported as invalid.
		 */
		public interface list_OFFBILL_DETAILS {
			ServiceListConstant name = new ServiceListConstant("OFFBILL_DETAILS");
			StringField BILL_DESC = new StringField("BILL_DESC");
			StringField BILL_ID = new StringField("BILL_ID");
			/**
			 * DUE_AMT is held as text rather than as a money field, so any arithmetic on it needs
			 * a parse first.
			 */
			StringField DUE_AMT = new StringField("DUE_AMT");
			/**
			 * PAY_SW is the only boolean in a row; every other row field is a string.
			 */
			BooleanField PAY_SW = new BooleanField("PAY_SW");
		}

	}

	/**
	 * Empty: this service declares no default values.
	 */
	public interface DEFAULTS {
}

	/**This method allows the service framework to dispatch the elementAfterPopulate call to
	 *the subclass.  This method should not be overridden.
	 *
	 */
	protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity){
		// Calling equals on the literal keeps a null listName from throwing; a null or unknown
		// name goes to invalidList instead.
		if ("OFFBILL_DETAILS".equals(listName)) {
			afterPopulateElement_OFFBILL_DETAILS(targetElement, sourceEntity);
			// This return is what stops a handled OFFBILL_DETAILS call from also reaching
			// invalidList below.
			return;
		}
		// Every name other than OFFBILL_DETAILS ends here; a new list added to the service needs
		// its own branch in each dispatcher.
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the elementBeforeChange call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity){
		if ("OFFBILL_DETAILS".equals(listName)) {
			beforeChangeElement_OFFBILL_DETAILS(element, sourceDto, originalEntity);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the elementBeforeAdd call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto){
		if ("OFFBILL_DETAILS".equals(listName)) {
			beforeAddElement_OFFBILL_DETAILS(sourceElement, newDto);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the elementChanged call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity){
		if ("OFFBILL_DETAILS".equals(listName)) {
			afterChangeElement_OFFBILL_DETAILS(element, entity);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the elementAfterAdd call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity){
		if ("OFFBILL_DETAILS".equals(listName)) {
			afterAddElement_OFFBILL_DETAILS(sourceElement, targetEntity);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the aboutToDeleteElement call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId){
		if ("OFFBILL_DETAILS".equals(listName)) {
			aboutToDeleteElement_OFFBILL_DETAILS(sourceElement, targetId);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the afterPopulateList call to
	 *the subclass.  This method should not be overridden.
	 *
	 */
	protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent){
		if ("OFFBILL_DETAILS".equals(listName)) {
			afterPopulateList_OFFBILL_DETAILS(targetList, sourceList, sourceListParent);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the bindListQuery call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity){
		if ("OFFBILL_DETAILS".equals(listName)) {
			bindListQuery_OFFBILL_DETAILS(query, parentEntity);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the copyList call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields,
			ListDefinition listDef, String listName){
		if ("OFFBILL_DETAILS".equals(listName)) {
			copyList_OFFBILL_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the copyEntity call to
	 * the subclass.  This method should not be overridden
	 */
	protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
			DataElementDefinition childDefinition, String listName){
		if ("OFFBILL_DETAILS".equals(listName)) {
			return copyEntity_OFFBILL_DETAILS(original, newIdFields, newId, childDefinition);
		}
		// If invalidList returns normally instead of stopping the call, the caller receives null
		// rather than a copied entity.
		invalidList(listName);
		return null;
	}

	/**This method is a dummy; it reports every list as invalid.
	 */
	protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
			BusinessEntity parentEntity){
		// No list is handled here, OFFBILL_DETAILS included, so every afterSaveList call is
		// reported as invalid whatever its name.
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the createList call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
		// The list name is read from the item list itself rather than passed in, so itemList must
		// not be null; a null name falls through to invalidList.
		String listName = itemList.getName();
		if ("OFFBILL_DETAILS".equals(listName)) {
			createList_OFFBILL_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
			return;
		}
		invalidList(listName);
	}

	/**This method allows the service framework to dispatch the saveList call to
	 * the subclass.  This method should not be overridden
	 */
	protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList){
		if ("OFFBILL_DETAILS".equals(listName)) {
			saveList_OFFBILL_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
			return;
		}
		invalidList(listName);
	}
	/**This method is called after the itemList has been populated. It allows a subclass
	*to modify the itemList, eg. to add an Id key field, or to sort the items into a different order.
	*
	*By default it does nothing.
	*/
	protected void afterPopulateList_OFFBILL_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList,
			BusinessEntity sourceListParent){
	}

	/**This method is called when a new copy of the business service is being created.
	*The framework provides the business service code with the original and the new element/entity to allow
	*any custom data to be copied in any custom list.
	*
	*By default this method simply copies all elements within the List (using the standard private copyList method)
	*from the original to the new element.
	*/
	protected void copyList_OFFBILL_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner,
			Map<String, Object> parentIdFields, ListDefinition listDef){
		// An override that skips this call leaves the new owner with no OFFBILL_DETAILS rows
		// copied from the original.
		privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
	}

	/**This method is called when a new copy of an element is sent to the screen.
	 *
	 *The method can be overriden if the business service wants to copy custom data to a custom
	 *on-screen field.
	 *
	 *The default action is to do nothing.
	 */
	protected void afterPopulateElement_OFFBILL_DETAILS(DataElement targetElement, BusinessEntity sourceEntity){
	}

	/**This method is called when an existing element is about to be updated.  It allows
	 * the business service to modify the sourceElement before
	 *the sourceElement is copied to the entity.
	 *
	 *The default action is to do nothing.
	 */
	protected void beforeChangeElement_OFFBILL_DETAILS(DataElement sourceElement, DataTransferObject changedDto,
			BusinessEntity originalEntity){

	}

	/**This method is called when a new element is being added to the entity list.  It allows
	 * the business service to modify the sourceElement before a new entity is created to store
	 *the element.
	 *
	 *The default action is to do nothing.
	 */
	protected void beforeAddElement_OFFBILL_DETAILS(DataElement sourceElement, DataTransferObject newDto){

	}

	/**This method is called when an existing element information has been copied to the entity.
	 *
	 *By default the method will do nothing
	 */
	protected void afterChangeElement_OFFBILL_DETAILS(DataElement sourceElement, BusinessEntity targetEntity){
	}

	/**This method is called when a new element information has been copied to the entity. The entity has been
	 *added to the entity list.
	 *
	 *By default the method will do nothing.
	 */
	protected void afterAddElement_OFFBILL_DETAILS(DataElement sourceElement, BusinessEntity targetEntity){
	}

	/**This method is called when a new copy of an entity is being created in a List.
	*The framework provides the business service code with the original entity and the new id fields.
	*
	*By default this method simply calls the private copyEntity method
	*/
	protected <E extends BusinessEntity> E copyEntity_OFFBILL_DETAILS(E original, Map<String, Object> newIdFields,
			EntityId<E> newId, DataElementDefinition childDefinition){
		// The cast to E is unchecked because of erasure, so an entity of the wrong type would only
		// fail where the caller uses the result.
		return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
	}

	/**This method is called every time a detail element is about to be deleted. The default action is to do nothing.
	 *
	 */
	protected void aboutToDeleteElement_OFFBILL_DETAILS(DataElement sourceElement, EntityId targetId){

	}

	/**This method is called before a query is executed for a list.  It allows the business service to modify the query.
	 *By default this does nothing.
	 */
	protected void bindListQuery_OFFBILL_DETAILS(BindableQuery query, BusinessEntity parentEntity){

	}

	/**This method allows a subclass to create
	 * its own itemList object and populate it if necessary.  eg. if it wants to create a pageDefinedList
	 * it can do it in this method.
	 *
	 *By default it does nothing.
	 */
	protected void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
	}
	/**Deprecated variant without the lastInfo parameter; it does nothing.
	 */
	@Deprecated
	protected final void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement,
			BusinessEntity sourceParentEntity, DataElementDefinition elementDef){
	}

	/**This method allows a subclass to completely
	 * override the framework call to write the list to storage.
	 *
	 *The subclass can also do post-update processing such as returning the ID of a full list entity.
	 *
	 *By default this method does nothing.
	 */
	protected void saveList_OFFBILL_DETAILS(DataElement sourceParentElement,BusinessEntity sourceParentEntity,
			DataElementDefinition childElementDef, ItemList<DataElement> theList){
	}
}
