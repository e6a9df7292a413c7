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
 * 
 * Generated Class - Do Not Modify
 */
@SuppressWarnings({"serial","rawtypes","unused"})
abstract class CmCreatePayEventWss_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {
  // Each constant carries its element name as a string, and the Java name and the string are
  // identical. Renaming one without the other breaks the lookup.
  public interface STRUCTURE {
    StringField ACCT_ID = new StringField("ACCT_ID");
    MoneyField AMT_TENDERED = new MoneyField("AMT_TENDERED");
    StringField EXT_REF_ID = new StringField("EXT_REF_ID");
    MoneyField PAY_AMT = new MoneyField("PAY_AMT");
    DateField PAY_DT = new DateField("PAY_DT");
    StringField PAY_EVENT_ID = new StringField("PAY_EVENT_ID");
    StringField TENDER_TYPE_CD = new StringField("TENDER_TYPE_CD");

    /**
     * PAY_EVENT_ID is the only header field. It shares its element name with the structure field
     * of the same name.
     */
    public interface HEADER {
      StringHeaderField PAY_EVENT_ID = new StringHeaderField("PAY_EVENT_ID");
    }

    /**
     * This is the only list the service declares. Its name constant must equal the literal tested
     * in each dispatcher above.
     */
    public interface list_OFFBILL_DETAILS {
      ServiceListConstant name = new ServiceListConstant("OFFBILL_DETAILS");
      StringField BILL_DESC = new StringField("BILL_DESC");
      StringField BILL_ID = new StringField("BILL_ID");
      /**
       * DUE_AMT is a string field, while PAY_AMT and AMT_TENDERED are money fields, so its value
       * is read and set as text.
       */
      StringField DUE_AMT = new StringField("DUE_AMT");
      BooleanField PAY_SW = new BooleanField("PAY_SW");
    }

  }

  // No defaults are declared for this service.
  public interface DEFAULTS {
  }

  /**
   * Processes any needed logic after any element has been populated.<br>
   * List: OFFBILL_DETAILS
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is on the left, so a null listName falls through to invalidList instead of
    // throwing. It must match the name constant in list_OFFBILL_DETAILS, or every call for that
    // list is reported as invalid.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.afterPopulateElement_OFFBILL_DETAILS(targetElement, sourceEntity);
      // Without this return the call would also reach invalidList.
      return;
    }
    // Any other name, including null, is reported through invalidList.
    invalidList(listName);
  }

  /**
   * Processes any needed logic before any element is changed.<br>
   * List: OFFBILL_DETAILS
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    // Same dispatch rule as afterPopulateElement: only OFFBILL_DETAILS reaches its hook, and every
    // other name goes to invalidList.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.beforeChangeElement_OFFBILL_DETAILS(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Processes any needed logic before any element is added.<br>
   * List: OFFBILL_DETAILS
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    // Same dispatch rule. The new DTO is handed to the hook before the element is added.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.beforeAddElement_OFFBILL_DETAILS(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  /**
   * Processes any needed logic after any element has been changed.<br>
   * List: OFFBILL_DETAILS
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    // Same dispatch rule. The hook receives the entity after the change is applied.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.afterChangeElement_OFFBILL_DETAILS(element, entity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Processes any needed logic after any element has been added.<br>
   * List: OFFBILL_DETAILS
   */
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    // Same dispatch rule. The hook receives the entity created for the added element.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.afterAddElement_OFFBILL_DETAILS(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Processes any logic needed before any element of a <code>ItemList</code> object has been
   * Validated (for deletion).<br>
   * List: OFFBILL_DETAILS
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    // Same dispatch rule. The hook runs before the delete is validated and gets only the target
    // id, not the entity.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.aboutToDeleteElement_OFFBILL_DETAILS(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  /**
   * Applies any logic needed after a DATA_OBJECT ItemList has been populated for a 'query'
   * operation.<br>
   * List: OFFBILL_DETAILS
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    // Same dispatch rule. The hook sees the populated item list together with the entity list it
    // was filled from.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.afterPopulateList_OFFBILL_DETAILS(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * Allows the developer to apply any needed bind variables to the passed in query.
   * <p>
   * By default the query results (SimpleEntityList object) will be populated into the
   * corresponding ItemList object, based on properties that have been defined in the list design.
   * Properties that have been defined in the Business Entity but not in the List design of the BPA
   * will not be populated by default.
   * <p>
   * List: OFFBILL_DETAILS
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    // Same dispatch rule. The default hook binds nothing, so the query runs as designed.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.bindListQuery_OFFBILL_DETAILS(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * This method copies each of the data elements from original list to the newEntity list. <br>
   * List: OFFBILL_DETAILS
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    // Same dispatch rule. The default hook delegates to privateCopyList.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.copyList_OFFBILL_DETAILS(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  /**
   * This method copies original entity to the newEntity which is later used in copy page service.<br>
   * List: OFFBILL_DETAILS
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    // Returns the hook's copy directly instead of falling through, so it has no separate return
    // statement.
    if ("OFFBILL_DETAILS".equals(listName)) {
      return this.copyEntity_OFFBILL_DETAILS(original, newIdFields, newId, childDefinition);
    }
    // Reached for any name other than OFFBILL_DETAILS. The null return below runs only if
    // invalidList returns normally, so a caller can then receive a null copy.
    invalidList(listName);
    return null;
  }

  /**
   * Processes any needed logic after a DataElement list has been saved. No list is handled here,
   * so any list name is reported as invalid.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    // No list is routed here, so every call ends in invalidList, including one made for
    // OFFBILL_DETAILS.
    invalidList(listName);
  }

  /**
   * The method is used to create DataElement list. This method invokes createList method with child element
   * definition.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // Unlike the other dispatchers, this one reads the name from the list itself, so itemList must
    // not be null.
    String listName = itemList.getName();
    if ("OFFBILL_DETAILS".equals(listName)) {
      // Routes to the five-argument overload. The deprecated four-argument overload is final and
      // empty, and nothing here calls it.
      this.createList_OFFBILL_DETAILS(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }

  /**
   * The method is used to save the DataElement list. This method invokes saveList method with child
   * element definition.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    // Same dispatch rule. The list name comes from the parameter, not from theList.
    if ("OFFBILL_DETAILS".equals(listName)) {
      this.saveList_OFFBILL_DETAILS(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }

  /**
   * Applies any logic needed after a DATA_OBJECT ItemList has been populated for a 'query'
   * operation.<br>
   * List: OFFBILL_DETAILS
   */
  protected void afterPopulateList_OFFBILL_DETAILS(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * This method copies each of the data elements from original list to the newEntity list. <br>
   * List: OFFBILL_DETAILS
   */
  protected void copyList_OFFBILL_DETAILS(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    // Default copy for this list. An override replaces this delegation, so it must do its own
    // copying if copies are still wanted.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  /**
   * Processes any needed logic after any element has been populated.<br>
   * List: OFFBILL_DETAILS
   */
  protected void afterPopulateElement_OFFBILL_DETAILS(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  /**
   * Processes any needed logic before any element is changed.<br>
   * List: OFFBILL_DETAILS
   */
  protected void beforeChangeElement_OFFBILL_DETAILS(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  /**
   * Processes any needed logic before any element is added.<br>
   * List: OFFBILL_DETAILS
   */
  protected void beforeAddElement_OFFBILL_DETAILS(DataElement sourceElement, DataTransferObject newDto) {
  }

  /**
   * Processes any needed logic after any element has been changed.<br>
   * List: OFFBILL_DETAILS
   */
  protected void afterChangeElement_OFFBILL_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * Processes any needed logic after any element has been added.<br>
   * List: OFFBILL_DETAILS
   */
  protected void afterAddElement_OFFBILL_DETAILS(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * This method copies original entity to the newEntity which is later used in copy page service.<br>
   * List: OFFBILL_DETAILS
   */
  protected <E extends BusinessEntity> E copyEntity_OFFBILL_DETAILS(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The unchecked cast relies on privateCopyEntity returning an entity of the same type as
    // original. Because of erasure, a mismatch would fail only where the result is used as E.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  /**
   * Processes any logic needed before any element of a <code>ItemList</code> object has been
   * Validated (for deletion).<br>
   * List: OFFBILL_DETAILS
   */
  protected void aboutToDeleteElement_OFFBILL_DETAILS(DataElement sourceElement, EntityId targetId) {
  }

  /**
   * Allows the developer to apply any needed bind variables to the passed in query.
   * <p>
   * By default the query results (SimpleEntityList object) will be populated into the
   * corresponding ItemList object, based on properties that have been defined in the list design.
   * Properties that have been defined in the Business Entity but not in the List design of the BPA
   * will not be populated by default.
   * <p>
   * List: OFFBILL_DETAILS
   */
  protected void bindListQuery_OFFBILL_DETAILS(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * The method is used to create <code>DataElement</code> list.<br>
   * To<code>createList</code> for Data Element
   * <p>
   * <b>Note:</b>data of the Data Element is populated from <code>BusinessEntity</code> to
   * <code>DataElement</code> List.
   */
  protected void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * The method is used to create DataElement list. This method is not used. Call the new method
   * with more parameters.
   * 
   * @deprecated This is no longer called from framework
   */
  @Deprecated
  protected final void createList_OFFBILL_DETAILS(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * The method is used to save the Data Element list.
   * <p>
   * <b>Note:</b>After the create/update (depending on Entity Data Status) for every DataElement in
   * the list, refresh the Business Entity field values and the associated <code>DataTransferObject</code> object. In addition,
   * the data used for profile generation need to be refreshed.
   * 
   * <p>
   * This code provides you the list of data elements based on the data modification status of entity
   * data. Write code to iterate through each of the elements of this list and correspondingly update
   * each of the entities in the list before the API query engine deletes the entities which are marked
   * for deletion.
   * 
   * <ol>
   * <li>For each of the elements get the "<b>entityDataStatus</b>" </li>
   * <li>Based on the status, populate the data and create a copy of <code>EntityData</code>
   * object(s). Note: copyEntity - See profile generation manual for details. Use corresponding
   * profiles along with copEntity API for this.</li>
   * <li>Do any regular after create/update/delete logic based on the new values</li>
   * <li>Refresh the fields from the values of original business entity</li>
   * <li>Refresh profiles for each of the generic object</li>
   * </ol>
   */
  protected void saveList_OFFBILL_DETAILS(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
