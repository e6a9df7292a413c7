/*
 * Declares the field and list constants for a query-style maintenance page that has header fields,
 * root fields and one child list named CHEQUE_DETAILS, and routes the framework's per-list
 * callbacks to hooks for that list. Each final dispatcher compares the incoming list name with
 * "CHEQUE_DETAILS" and calls the matching _CHEQUE_DETAILS hook. Every other name goes to
 * invalidList. The hooks are empty by default except the two copy hooks, which fall back to
 * privateCopyList and privateCopyEntity, and a subclass overrides the hooks it needs.
 * afterSaveList is the one dispatcher with no CHEQUE_DETAILS branch.
 */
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
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

@SuppressWarnings("unused")
abstract class CmChequeCancelWithOthers_Gen extends QueryPageMaintenance {

  /**
   * Field keys are grouped by where they live: HEADER for page header values, the top level for
   * the root element, and list_CHEQUE_DETAILS for grid rows. The string passed to each constructor
   * is the name the field is stored under.
   */
  public interface STRUCTURE {
    /**
     * These header keys reuse the names of the root-level PAY_EVENT_ID fields, but they are
     * separate constants of the header field type.
     */
    public interface HEADER {
      static final StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
      static final StringHeaderField PAY_EVENT_ID1 = new StringHeaderField("PAY_EVENT_ID1");
    }

    /**
     * ACCT_ID here is a root-level value, one per page, distinct from list_CHEQUE_DETAILS.ACCT_ID,
     * which holds one value per row.
     */
    static final StringField ACCT_ID = new StringField("ACCT_ID");
    static final DateField CHEQUE_DATE = new DateField("CHEQUE_DATE");

    static final StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    static final StringField PAY_EVENT_ID1 = new StringField("PAY_EVENT_ID1");

    /**
     * Keys for each row of the CHEQUE_DETAILS list. The text given to name must match the literal
     * the dispatchers compare against, or every callback for the list falls through to
     * invalidList.
     */
    public interface list_CHEQUE_DETAILS {
      static final ServiceListConstant name = new ServiceListConstant("CHEQUE_DETAILS");

      static final StringField ACCT_ID = new StringField("ACCT_ID");
      static final StringField CHECK_NBR = new StringField("CHECK_NBR");
      static final StringField PAYMENT_AMT = new StringField("PAYMENT_AMT");
      static final StringField PAY_ID = new StringField("PAY_ID");
      /**
       * SELECT_PAY is the only boolean column; PAYMENT_AMT is held as a string, not as a number.
       */
      static final BooleanField SELECT_PAY = new BooleanField("SELECT_PAY");
    }
  }

  /**
   * Empty, so the page declares no default values.
   */
  public interface DEFAULTS {
  }

  /**
   * Every dispatcher below uses this pattern: an exact, case-sensitive match on the list name. A
   * null name fails the match and goes to invalidList like any other unknown name.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      afterPopulateElement_CHEQUE_DETAILS(targetElement,sourceEntity);
    } else
    invalidList(listName);
  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      beforeChangeElement_CHEQUE_DETAILS(element,sourceDto,originalEntity);
    } else
    invalidList(listName);
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      beforeAddElement_CHEQUE_DETAILS(sourceElement,newDto);
    } else
    invalidList(listName);
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      afterChangeElement_CHEQUE_DETAILS(element,entity );
    } else
    invalidList(listName);
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      afterAddElement_CHEQUE_DETAILS(sourceElement,targetEntity);
    } else
    invalidList(listName);
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      aboutToDeleteElement_CHEQUE_DETAILS(sourceElement,targetId);
    } else
    invalidList(listName);
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      afterPopulateList_CHEQUE_DETAILS(targetList
      ,sourceList,sourceListParent);
    } else
    invalidList(listName);
  }

  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      bindListQuery_CHEQUE_DETAILS(query,parentEntity);
    } else
    invalidList(listName);
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      copyList_CHEQUE_DETAILS(originalOwner,newOwner,parentIdFields,listDef);
    } else
    invalidList(listName);
  }

  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      return copyEntity_CHEQUE_DETAILS(original,newIdFields,newId,childDefinition);
    } else
    invalidList(listName);
    // Reached only for an unknown list name, and only if invalidList returns normally; the caller
    // then receives null.
    return null;
  }

  /**
   * No list name is routed to a hook here: every call, CHEQUE_DETAILS included, goes straight to
   * invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity)
  {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {
    // Unlike the other dispatchers, this one takes the list name from the item list itself, not
    // from a parameter.
    String listName = itemList.getName();
    if ("CHEQUE_DETAILS".equals(listName)) {
      // Routes to the five-argument hook that takes lastInfo, not to the deprecated four-argument
      // overload.
      createList_CHEQUE_DETAILS(itemList,sourceParentElement,sourceParentEntity,elementDef,lastInfo);
    } else
    invalidList(listName);
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
    if ("CHEQUE_DETAILS".equals(listName)) {
      saveList_CHEQUE_DETAILS(sourceParentElement,sourceParentEntity,childElementDef,theList);
    } else
    invalidList(listName);
  }

  /**
   * The remaining non-copy hooks are empty defaults that a subclass overrides to add behaviour at
   * that point of the list's life cycle.
   */
  protected void afterPopulateList_CHEQUE_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent)
  {
  }

  /**
   * The default delegates to the generic list copy; an override replaces it entirely unless it
   * calls this version.
   */
  protected void copyList_CHEQUE_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef)
  {
    privateCopyList(originalOwner,newOwner,parentIdFields,listDef);
  }

  protected void afterPopulateElement_CHEQUE_DETAILS(DataElement targetElement, BusinessEntity sourceEntity)
  {
  }

  protected void beforeChangeElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity)
  {
  }

  protected void beforeAddElement_CHEQUE_DETAILS(DataElement sourceElement, DataTransferObject newDto)
  {
  }

  protected void afterChangeElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity){
  }

  protected void afterAddElement_CHEQUE_DETAILS(DataElement sourceElement, BusinessEntity targetEntity){
  }

  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_CHEQUE_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition)
  {
    // Unchecked cast: the result of privateCopyEntity is assumed to be the same entity type as
    // original.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_CHEQUE_DETAILS(DataElement sourceElement, EntityId targetId){
  }

  protected void bindListQuery_CHEQUE_DETAILS(BindableQuery query, BusinessEntity parentEntity)
  {
  }

  protected void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo)
  {

  }

 /**
  * This overload is final and empty, so subclasses cannot hook into it, and nothing in this class
  * calls it.
  */
 @Deprecated
 protected final void createList_CHEQUE_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef)
  {
  }

  /**
   * This hook does nothing for CHEQUE_DETAILS rows unless a subclass overrides it.
   */
  protected void saveList_CHEQUE_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList)
  {
  }

}
