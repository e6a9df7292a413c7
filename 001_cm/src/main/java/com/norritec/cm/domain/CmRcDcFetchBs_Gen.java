/*
 * Routes each list lifecycle callback of a query page maintenance to a per-list hook chosen by
 * list name. Only "defaulterList" has a hook; any other name goes to invalidList, and
 * afterSaveList sends every name there. The per-list hooks are empty by default. The exceptions
 * are list and entity copying, which pass through to privateCopyList and privateCopyEntity, so a
 * subclass overrides only the hooks it needs. The STRUCTURE constants name the header fields and
 * the columns of each defaulterList row.
 */
package com.norritec.cm.domain;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigDecimalHeaderField;
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmRcDcFetchBs_Gen extends QueryPageMaintenance {

  /**
   * Every dispatcher below is final, so a subclass cannot skip the name check. Each compares the
   * constant against listName, so a null listName fails the match and goes to invalidList rather
   * than throwing here.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("defaulterList".equals(listName)) {
      afterPopulateElement_defaulterList(targetElement, sourceEntity);
    }
    else {
      invalidList(listName);
    }

  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("defaulterList".equals(listName)) {
      beforeChangeElement_defaulterList(element, sourceDto, originalEntity);
    }
    else {
      invalidList(listName);
    }

  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("defaulterList".equals(listName)) {
      beforeAddElement_defaulterList(sourceElement, newDto);
    }
    else {
      invalidList(listName);
    }

  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("defaulterList".equals(listName)) {
      afterChangeElement_defaulterList(element, entity);
    }
    else {
      invalidList(listName);
    }

  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("defaulterList".equals(listName)) {
      afterAddElement_defaulterList(sourceElement, targetEntity);
    }
    else {
      invalidList(listName);
    }

  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("defaulterList".equals(listName)) {
      aboutToDeleteElement_defaulterList(sourceElement, targetId);
    }
    else {
      invalidList(listName);
    }

  }

  /**
   * The defaulterList hook also receives the parent entity of the source list, so a subclass can
   * adjust the filled list using data from its owner.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("defaulterList".equals(listName)) {
      afterPopulateList_defaulterList(targetList, sourceList, sourceListParent);
    }
    else {
      invalidList(listName);
    }

  }

  /**
   * The default defaulterList hook adds nothing to the query, so the list is read with whatever
   * the query already carries.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("defaulterList".equals(listName)) {
      bindListQuery_defaulterList(query, parentEntity);
    }
    else {
      invalidList(listName);
    }

  }

  /**
   * The copy dispatchers differ from the others because their default hooks do work: the
   * defaulterList copy passes everything on to the inherited private copy routines.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("defaulterList".equals(listName)) {
      copyList_defaulterList(originalOwner, newOwner, parentIdFields, listDef);
    }
    else {
      invalidList(listName);
    }

  }

  /**
   * When the name is unknown, this method returns null if invalidList returns normally, so a
   * caller going on past that point must cope with a null entity.
   */
  @SuppressWarnings("unused")
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("defaulterList".equals(listName)) {
      return copyEntity_defaulterList(original, newIdFields, newId, childDefinition);
    }
    else
    {
      invalidList(listName);
      return null;
    }

  }

  /**
   * There is no defaulterList branch here, so every list name, defaulterList included, reaches
   * invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);

  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The list name is read from the item list itself rather than passed in, so dispatch follows
    // whatever name that list carries.
    String listName = itemList.getName();
    if ("defaulterList".equals(listName)) {
      createList_defaulterList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
    }
    else {
      invalidList(listName);
    }

  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("defaulterList".equals(listName)) {
      saveList_defaulterList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    }
    else {
      invalidList(listName);
    }

  }

  /**
   * From here on are the defaulterList hooks. An empty body means the framework step runs with no
   * extra work for this list.
   */
  protected void afterPopulateList_defaulterList(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
  }

  /**
   * Delegates with the same arguments to the inherited privateCopyList. An override that does not
   * call it replaces that copying entirely.
   */
  protected void copyList_defaulterList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_defaulterList(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_defaulterList(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_defaulterList(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_defaulterList(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_defaulterList(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  /**
   * The cast to E is unchecked because of erasure, so a result of the wrong type would only fail
   * later, where the caller uses it as E.
   */
  @SuppressWarnings("unchecked")
  protected <E extends BusinessEntity> E copyEntity_defaulterList(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_defaulterList(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_defaulterList(BindableQuery query, BusinessEntity parentEntity) {
  }

  protected void createList_defaulterList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * This four-argument form is final with an empty body, so it cannot be overridden and does
   * nothing. createList only calls the five-argument form that takes lastInfo.
   */
  @Deprecated
  protected final void createList_defaulterList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  protected void saveList_defaulterList(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }

  /**
   * HEADER fields hold single values for the whole page. list_defaulterList holds the list-name
   * constant and the per-row columns; its name text matches the string every dispatcher compares
   * against.
   */
  public interface STRUCTURE {
    public static StringField CHAR_FLD1 = new StringField("CHAR_FLD1");
    public static StringField USER_ID = new StringField("USER_ID");

    public interface HEADER {
      /**
       * The header amounts are BigDecimal fields, while the row-level AMOUNT in the list is a
       * MoneyField.
       */
      public static BigDecimalHeaderField AMOUNT_FLD2 = new BigDecimalHeaderField("AMOUNT_FLD2");
      public static BigDecimalHeaderField AMOUNT_FLD1 = new BigDecimalHeaderField("AMOUNT_FLD1");
      public static StringHeaderField DAYS_LBL = new StringHeaderField("DAYS_LBL");
      public static StringHeaderField LOAD_LBL = new StringHeaderField("LOAD_LBL");
      public static StringHeaderField LOAD = new StringHeaderField("LOAD");
      public static StringHeaderField CTXT_VAL = new StringHeaderField("CTXT_VAL");
      public static StringHeaderField SDO = new StringHeaderField("SDO");
      public static StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      public static StringHeaderField FLD_VAL1 = new StringHeaderField("FLD_VAL1");
    }

    public interface list_defaulterList {
      public static ServiceListConstant name = new ServiceListConstant("defaulterList");

      public static StringField ACCT_ID2 = new StringField("ACCT_ID2");
      public static StringField ADDRESS = new StringField("ADDRESS");
      public static MoneyField AMOUNT = new MoneyField("AMOUNT");
      public static StringField CTXT_TYP_DESCR = new StringField("CTXT_TYP_DESCR");
      public static StringField DAYS_AGE = new StringField("DAYS_AGE");
      public static StringField LOAD_ENHCMENT = new StringField("LOAD_ENHCMENT");
      public static StringField NAME = new StringField("NAME");
      public static StringField STATUS = new StringField("STATUS");
    }

  }

  public interface DEFAULTS {
  }

}
