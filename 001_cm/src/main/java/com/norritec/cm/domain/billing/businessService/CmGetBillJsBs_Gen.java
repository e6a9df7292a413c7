/*
 * Describes a bill query page. Its header takes an account id, a cutoff date and two free inputs,
 * and its body holds flat label fields plus one repeating list, BILL_ID_LIST, with a row per bill
 * entry. Each final list hook compares the list name it gets with the literal "BILL_ID_LIST" and
 * forwards to a protected hook named after that list; any other name goes to invalidList. A
 * subclass supplies behaviour by overriding those hooks. By default they are empty, except the
 * copy hooks, which delegate to privateCopyList and privateCopyEntity.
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
import com.norritec.base.support.service.constants.BigDecimalField;
import com.norritec.base.support.service.constants.DateField;
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Package-private and abstract, so it is only used through a concrete subclass in this package.
 */
abstract class CmGetBillJsBs_Gen extends QueryPageMaintenance {
  /**
   * No default values are declared, because DEFAULTS is empty.
   */
  public interface DEFAULTS { }
  
  /**
   * Constants naming each page element by the string given to its constructor; changing that
   * string changes which element the constant addresses.
   */
  public interface STRUCTURE {

    /**
     * The header fields are the query inputs. CUTOFF_DT is the one date-typed header field, so it
     * is read as a date, while the other three are read as strings.
     */
    interface HEADER {
      /**
       * Other PID
       */
      public static StringHeaderField CHAR_FLD9 = new StringHeaderField("CHAR_FLD9");

      /**
       * Value
       */
      public static StringHeaderField FLD_VAL1 = new StringHeaderField("FLD_VAL1");

      /**
       * Cutoff Date
       */
      public static DateHeaderField CUTOFF_DT = new DateHeaderField("CUTOFF_DT");

      /**
       * Account Id
       */
      public static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
    }

    /**
     * ADHOC_CHAR_VAL is the only flat field without a label comment; like the others it is a plain
     * StringField.
     */
    public static StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

    /**
     * Bill Search by Bill ID: 
     */
    public static StringField BILL_ID_SEARCH_LBL = new StringField("BILL_ID_SEARCH_LBL");

    /**
     * Account No:
     */
    public static StringField CHAR_FLD1 = new StringField("CHAR_FLD1");

    /**
     * Customer:
     */
    public static StringField CHAR_FLD2 = new StringField("CHAR_FLD2");

    /**
     * Meter Type:
     */
    public static StringField CHAR_FLD4 = new StringField("CHAR_FLD4");

    /**
     * Row columns of BILL_ID_LIST. Dates split between DateField for START_DT and END_DT and
     * DateTimeField for COMPLETE_DTTM, so each must be read with its own type.
     */
    public static interface list_BILL_ID_LIST {
      /**
       * This name must match the "BILL_ID_LIST" literal in every dispatcher exactly, case
       * included; a list named bill_id_list, for example, would be routed to invalidList.
       */
      public static ServiceListConstant name = new ServiceListConstant("BILL_ID_LIST");

      /**
       * Billed Units
       */
      public static BigDecimalField BILLED_UNITS = new BigDecimalField("BILLED_UNITS");
      /**
       * Bill ID
       */
      public static StringField BILL_ID = new StringField("BILL_ID");
      /**
       * View more Bill and Reading details 
       */
      public static StringField BILL_INFO_LBL = new StringField("BILL_INFO_LBL");
      /**
       * Bill Segment No
       */
      public static StringField BSEG_ID = new StringField("BSEG_ID");
      /**
       * Premise:
       */
      public static StringField CHAR_FLD7 = new StringField("CHAR_FLD7");
      /**
       * Meter No:
       */
      public static StringField CHAR_FLD8 = new StringField("CHAR_FLD8");
      /**
       * Billing Date
       */
      public static DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
      /**
       * Bill End Date
       */
      public static DateField END_DT = new DateField("END_DT");
      /**
       * Reading Date
       */
      public static StringField READING_LBL = new StringField("READING_LBL");
      /**
       * Reading Remarks
       */
      public static StringField READING_REM = new StringField("READING_REM");
      /**
       * Reading
       */
      public static StringField READ_LBL = new StringField("READ_LBL");
      /**
       * Reading Type
       */
      public static StringField READ_TYPE_LBL = new StringField("READ_TYPE_LBL");
      /**
       * Bill Start Date
       */
      public static DateField START_DT = new DateField("START_DT");
    }
  }
  
  /**
   * All dispatchers share this shape: a case-sensitive equals with the literal as receiver, so a
   * null list name just fails the test and reaches invalidList instead of throwing.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      afterPopulateElement_BILL_ID_LIST(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * The element, the DTO and the original entity are handed on unchanged; by default nothing is
   * done with them.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      beforeChangeElement_BILL_ID_LIST(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      beforeAddElement_BILL_ID_LIST(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      afterChangeElement_BILL_ID_LIST(element, entity);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      afterAddElement_BILL_ID_LIST(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * Only the entity id reaches the delete hook, so an override has to work from the id rather than
   * the loaded entity.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      aboutToDeleteElement_BILL_ID_LIST(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      afterPopulateList_BILL_ID_LIST(targetList,sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * The query for BILL_ID_LIST receives no bindings here unless bindListQuery_BILL_ID_LIST is
   * overridden.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      bindListQuery_BILL_ID_LIST(query, parentEntity);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * The copy path needs no override, since copyList_BILL_ID_LIST already delegates to
   * privateCopyList.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      copyList_BILL_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * On a non-matching name, null comes back after invalidList; a caller sees that null only if
   * invalidList returns normally.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ( "BILL_ID_LIST".equals(listName) ) {
      return copyEntity_BILL_ID_LIST(original, newIdFields, newId, childDefinition);
    }
    else {
      invalidList(listName);
      return null;
    }
  }

  /**
   * There is no BILL_ID_LIST branch, so every name, that list included, is passed to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }
  
  /**
   * The list name is taken from itemList.getName() rather than a parameter. The call goes to the
   * five-argument hook, so lastInfo reaches the subclass.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {  
    String listName = itemList.getName();
    if ( "BILL_ID_LIST".equals(listName) ) {
      createList_BILL_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }
  }

  /**
   * The if branch is a single unbraced statement, so any second line added beneath it would run
   * for every list name.
   */
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ( "BILL_ID_LIST".equals(listName) )
      saveList_BILL_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    else {
      invalidList(listName);
    }
  }

  /**
   * The hooks from here on are empty defaults; overriding one leaves the others doing nothing.
   */
  protected void afterPopulateList_BILL_ID_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent){
  }

  protected void copyList_BILL_ID_LIST(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef){
        privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_BILL_ID_LIST(DataElement targetElement, BusinessEntity sourceEntity){
  }

  protected void beforeChangeElement_BILL_ID_LIST(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity){
  }

  protected void beforeAddElement_BILL_ID_LIST(DataElement sourceElement, DataTransferObject newDto){
  }

  protected void afterChangeElement_BILL_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity){
  }

  protected void afterAddElement_BILL_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity){
  }

  /**
   * The helper's result is cast to E unchecked, which relies on privateCopyEntity returning the
   * same type as original.
   */
  protected <E extends BusinessEntity> E copyEntity_BILL_ID_LIST(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition){
    return (E)privateCopyEntity(original, newIdFields, newId, childDefinition);

  }

  protected void aboutToDeleteElement_BILL_ID_LIST(DataElement sourceElement, EntityId targetId){
  }

  protected void bindListQuery_BILL_ID_LIST(BindableQuery query, BusinessEntity parentEntity){
  }

  protected void createList_BILL_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo){
  }

  /**
   * Deprecated, final and empty. createList calls the five-argument overload, so this form is not
   * reached from the dispatcher and cannot be overridden.
   */
  @Deprecated
  protected final void createList_BILL_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef){
  }

  /**
   * Called by saveList for BILL_ID_LIST; by default nothing is saved.
   */
  protected void saveList_BILL_ID_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList){
  }

}
