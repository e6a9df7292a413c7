/*
 * Defines the input header fields and the single output list that the business service reads and
 * fills, and routes the page-maintenance list callbacks to per-list hooks. Each final dispatcher
 * compares the list name with "VALID_BILL_ID_LIST", calls the matching hook and returns, and
 * passes any other name to invalidList. The hooks default to doing nothing or to the inherited
 * private copy helpers, so a subclass changes behaviour by overriding them. The subclass in this
 * document instead overrides read and fills the list itself using the STRUCTURE constants.
 */
package com.norritec.cm.domain.br.businessService;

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
import com.norritec.base.support.service.constants.DateTimeField;
import com.norritec.base.support.service.constants.LookupHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.cm.api.lookup.BrTypeFlagLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * Base class of the business service that lists the valid bills of an account for a BR claim.
 */
abstract class CmSbSearchForBrOneTwo_Gen extends QueryPageMaintenance {
  //
  // List Types
  //
  public interface STRUCTURE {
    /**
     * Inputs read from the page header; the subclass only queries bills when both ACCT_ID and
     * BR_TYPE_FLG are present and the trimmed flag is BR1 or BR2.
     */
    interface HEADER {
      //
      // Unique identifier for an account
      //
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");
      //
      // Benefits Recap Type Indicator
      //
      LookupHeaderField<BrTypeFlagLookup> BR_TYPE_FLG = new LookupHeaderField<BrTypeFlagLookup>("BR_TYPE_FLG");
    }

    /**
     * The name constant must equal the literal compared in every dispatcher below, or each
     * callback for this list would go to invalidList instead of its hook.
     */
    interface list_VALID_BILL_ID_LIST {
      ServiceListConstant name = new ServiceListConstant("VALID_BILL_ID_LIST");
      /**
       * Filled by the subclass from the BILL_ID, ACCT_ID, BILL_DT and COMPLETE_DTTM columns of its
       * bill queries, one element per returned row that passes its checks.
       */
      StringField ACCT_ID = new StringField("ACCT_ID");
      /**
       * BILL_DT holds the bill date and COMPLETE_DTTM the completion timestamp; the BR1 query
       * orders rows by completion time, the BR2 query by bill date, so list order differs by type.
       */
      DateField BILL_DT = new DateField("BILL_DT");
      StringField BILL_ID = new StringField("BILL_ID");
      DateTimeField COMPLETE_DTTM = new DateTimeField("COMPLETE_DTTM");
    }
  }

  /**
   * Empty, so no default values are declared for this service.
   */
  public interface DEFAULTS {
  }

  /**
   * The return after the hook call keeps the method from also reaching invalidList; every other
   * dispatcher below follows the same shape.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    // The literal is the receiver of equals, so a null listName gives false and goes to
    // invalidList rather than failing here; the match is case-sensitive, so "valid_bill_id_list"
    // is also rejected.
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      afterPopulateElement_VALID_BILL_ID_LIST(targetElement, sourceEntity);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto,
      BusinessEntity originalEntity) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      beforeChangeElement_VALID_BILL_ID_LIST(element, sourceDto, originalEntity);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      beforeAddElement_VALID_BILL_ID_LIST(sourceElement, newDto);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      afterChangeElement_VALID_BILL_ID_LIST(element, entity);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      afterAddElement_VALID_BILL_ID_LIST(sourceElement, targetEntity);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      aboutToDeleteElement_VALID_BILL_ID_LIST(sourceElement, targetId);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      afterPopulateList_VALID_BILL_ID_LIST(targetList, sourceList, sourceListParent);
      return;
    } else {
      invalidList(listName);
    }
  }

  /**
   * Routed the same way; the default hook adds no bind values of its own.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      bindListQuery_VALID_BILL_ID_LIST(query, parentEntity);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      copyList_VALID_BILL_ID_LIST(originalOwner, newOwner, parentIdFields, listDef);
      return;
    } else {
      invalidList(listName);
    }
  }

  /**
   * The only dispatcher that returns a value; for the known list it returns whatever the copy hook
   * produces.
   */
  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      return copyEntity_VALID_BILL_ID_LIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      // Reached only when invalidList returns normally, and then the caller receives null rather
      // than a copied entity.
      return null;
    }
  }

  /**
   * Unlike the others this ignores the name entirely, so every call, including one for
   * VALID_BILL_ID_LIST, goes to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList,
      BusinessEntity parentEntity) {
    invalidList(listName);
  }

  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    // The name is taken from the item list itself, so routing depends on the name the list was
    // created with, as with newList using list_VALID_BILL_ID_LIST.name.
    String listName = itemList.getName();
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      createList_VALID_BILL_ID_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("VALID_BILL_ID_LIST".equals(listName)) {
      saveList_VALID_BILL_ID_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    } else {
      invalidList(listName);
    }
  }

  protected void afterPopulateList_VALID_BILL_ID_LIST(ItemList<DataElement> targetList, SimpleEntityList sourceList,
      BusinessEntity sourceListParent) {
  }

  /**
   * Default copying delegates to the inherited privateCopyList with the same arguments.
   */
  protected void copyList_VALID_BILL_ID_LIST(BusinessEntity originalOwner, BusinessEntity newOwner,
      Map<String, Object> parentIdFields, ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_VALID_BILL_ID_LIST(DataElement targetElement, BusinessEntity sourceEntity) {
  }

  protected void beforeChangeElement_VALID_BILL_ID_LIST(DataElement sourceElement, DataTransferObject changedDto,
      BusinessEntity originalEntity) {
  }

  protected void beforeAddElement_VALID_BILL_ID_LIST(DataElement sourceElement, DataTransferObject newDto) {
  }

  protected void afterChangeElement_VALID_BILL_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected void afterAddElement_VALID_BILL_ID_LIST(DataElement sourceElement, BusinessEntity targetEntity) {
  }

  protected <E extends BusinessEntity> E copyEntity_VALID_BILL_ID_LIST(E original, Map<String, Object> newIdFields,
      EntityId<E> newId, DataElementDefinition childDefinition) {
    // The helper's result is cast to the caller's entity type E so the generic dispatcher can
    // return it unchanged.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_VALID_BILL_ID_LIST(DataElement sourceElement, EntityId targetId) {
  }

  protected void bindListQuery_VALID_BILL_ID_LIST(BindableQuery query, BusinessEntity parentEntity) {
  }

  /**
   * This five-argument hook is the one createList calls; the deprecated four-argument overload is
   * final and empty, so subclasses cannot override it.
   */
  protected void createList_VALID_BILL_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
  }

  /**
   * @deprecated Replaced by
   * {@link #createList_VALID_BILL_ID_LIST(ItemList, DataElement,
   * BusinessEntity, DataElementDefinition, ListLastInfo)}
   */
  @Deprecated
  protected final void createList_VALID_BILL_ID_LIST(ItemList<DataElement> itemList, DataElement sourceParentElement,
      BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {
  }

  /**
   * Empty default: the hook itself does nothing with theList unless a subclass overrides it.
   */
  protected void saveList_VALID_BILL_ID_LIST(DataElement sourceParentElement, BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef, ItemList<DataElement> theList) {
  }
}
