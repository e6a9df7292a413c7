/*
 * Routes each list-level page maintenance callback for the payTenderDataList list to its own hook,
 * and declares the header and row field constants used by the tender read page. Every final
 * override checks the list name against the literal "payTenderDataList". On a match it forwards
 * and returns; otherwise it hands the name to invalidList. All hooks do nothing by default apart
 * from the copy pair, which call privateCopyList and privateCopyEntity. CmPayTndrSTService
 * overrides none of these hooks and fills the list in its own read.
 */
package com.norritec.cm.domain.interfaces;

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
import com.norritec.base.support.service.constants.MoneyField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * 
 * This class is generated and should not be edited. See documentation on EntityMaintenance / QueryPageMaintenance /
 * FilePageMaintenance for details on how to extend classes. To extend:
 * 
 * Create a new java file called CmPayTndrSTService.java which inherits from this class. Add a getInstance
 * method to look as follows:
 * <PRE>
 * public static CmPayTndrSTService getInstance( ) {
 * 	return (CmPayTndrSTService) Factory.getObject( CmPayTndrSTService.class );
 * }
 * </PRE>
 */
@SuppressWarnings({"serial", "unused"})
abstract class CmPayTndrSTService_Gen extends QueryPageMaintenance {
  // Declares no constants, so no field here has a default value.
  public interface DEFAULTS {
  }

  // Each constant holds an element name as a string. CmPayTndrSTService reads ACCT_ID from the
  // header and writes each list field through these constants.
  public interface STRUCTURE {
    public interface HEADER {
      public static final  StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

    }

    /**
     * The value of name must equal the "payTenderDataList" literal tested in each dispatch below.
     * CmPayTndrSTService also creates its output list under this name.
     */
    public interface list_payTenderDataList {
      public static final  ServiceListConstant name = new ServiceListConstant("payTenderDataList");

      public static final  DateField ACCOUNTING_DT = new DateField("ACCOUNTING_DT");

      /**
       * CmPayTndrSTService fills this field from the TENDER_TYPE_CD column.
       */
      public static final  StringField CUST_ID = new StringField("CUST_ID");

      public static final  StringField EXT_REFERENCE_ID = new StringField("EXT_REFERENCE_ID");

      public static final  StringField EXT_SOURCE_ID = new StringField("EXT_SOURCE_ID");

      public static final  StringField EXT_TRANSMIT_ID = new StringField("EXT_TRANSMIT_ID");

      /**
       * CmPayTndrSTService stores the MICR value joined to a computed amount in this field, not
       * the bare column.
       */
      public static final  StringField MICR_ID = new StringField("MICR_ID");

      public static final  StringField NAME1 = new StringField("NAME1");

      /**
       * A money field, so the element takes the row's Money value rather than its plain amount.
       */
      public static final  MoneyField TENDER_AMT = new MoneyField("TENDER_AMT");

    }
  }

  @Override
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // Comparing from the literal side means a null listName fails the match without throwing and
    // reaches invalidList.
    if ("payTenderDataList".equals(listName)) {
      afterPopulateElement_payTenderDataList(targetElement, sourceEntity);
      return;
    }

    // The page declares only this list, so any other name is rejected through invalidList.
    invalidList(listName);
  }

  @Override
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("payTenderDataList".equals(listName)) {
      // The list name is not passed on, since the hook is already specific to payTenderDataList.
      beforeChangeElement_payTenderDataList(element, sourceDto, originalEntity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("payTenderDataList".equals(listName)) {
      // Hands the row element and the DTO built for the new row to the hook, which is empty by
      // default.
      beforeAddElement_payTenderDataList(sourceElement, newDto);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("payTenderDataList".equals(listName)) {
      afterChangeElement_payTenderDataList(element, entity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("payTenderDataList".equals(listName)) {
      afterAddElement_payTenderDataList(sourceElement, targetEntity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    // Passes the target entity id unchanged to a hook that does nothing by default.
    if ("payTenderDataList".equals(listName)) {
      aboutToDeleteElement_payTenderDataList(sourceElement, targetId);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList,
      SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("payTenderDataList".equals(listName)) {
      // Forwards the populated target list, the source entity list and their parent to the hook.
      afterPopulateList_payTenderDataList(targetList, sourceList, sourceListParent);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("payTenderDataList".equals(listName)) {
      // bindListQuery_payTenderDataList is empty, so no extra values are bound to the query unless
      // a subclass adds them.
      bindListQuery_payTenderDataList(query, parentEntity);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("payTenderDataList".equals(listName)) {
      // The default hook hands these arguments to privateCopyList.
      copyList_payTenderDataList(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId,
      DataElementDefinition childDefinition, String listName) {
    if ("payTenderDataList".equals(listName)) {
      // Returns the hook's copy for payTenderDataList. Otherwise invalidList runs, and null is
      // returned only if it comes back without throwing.
      return copyEntity_payTenderDataList(original, newIdFields, newId, childDefinition);
    }

    invalidList(listName);
    return null;
  }

  @Override
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    // There is no branch for payTenderDataList here, so every call, whatever the list name,
    // reaches invalidList.
    invalidList(listName);
  }

  @Override
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The list name is taken from the item list, since this callback has no name parameter.
    String listName = itemList.getName();

    if ("payTenderDataList".equals(listName)) {
      // Dispatches to the five-argument hook, which also receives lastInfo; the deprecated
      // overload is not used.
      createList_payTenderDataList(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }

    invalidList(listName);
  }

  @Override
  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("payTenderDataList".equals(listName)) {
      // Forwards the parent element, parent entity, child definition and item list to the list's
      // save hook.
      saveList_payTenderDataList(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }

    invalidList(listName);
  }

  // Empty by default; afterPopulateList forwards here for payTenderDataList.
  protected void afterPopulateList_payTenderDataList(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  protected void copyList_payTenderDataList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    // The default copy passes everything to privateCopyList. An override that does not call it
    // replaces that copying.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_payTenderDataList(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_payTenderDataList(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_payTenderDataList(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_payTenderDataList(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_payTenderDataList(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_payTenderDataList(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    // Casts the result of privateCopyEntity to the caller's entity type E.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_payTenderDataList(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_payTenderDataList(BindableQuery query, BusinessEntity parentEntity) {
  }

  // Empty by default, so createList does nothing list-specific unless overridden.
  protected void createList_payTenderDataList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * Deprecated methods. Should not use or maintain.
   */
  @Deprecated
  protected final void createList_payTenderDataList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  // Empty by default; saveList forwards here for payTenderDataList, so nothing list-specific is
  // saved without an override.
  protected void saveList_payTenderDataList(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
