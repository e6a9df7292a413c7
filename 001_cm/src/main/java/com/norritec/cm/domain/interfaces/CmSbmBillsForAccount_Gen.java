/*
 * Base for the SBM-bills-for-account read: declares the page header fields and a single list,
 * sbmBillList, with SBM_BILL_ID and BILL_DT. Each list callback from the framework compares the
 * list name with the literal "sbmBillList", calls the matching per-list hook, and passes any other
 * name to invalidList. afterSaveList is the exception: it sends every name, sbmBillList included,
 * to invalidList. Hooks are empty by default except the copy pair, which delegate to the
 * framework's private copy methods; subclasses override only the hooks they need.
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
import com.norritec.base.support.service.constants.DateHeaderField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

abstract class CmSbmBillsForAccount_Gen extends QueryPageMaintenance {

  public CmSbmBillsForAccount_Gen() {
    super();
  }

  public interface DEFAULTS {}

  public interface STRUCTURE {
    /**
     * The subclass reads only ACCT_ID; its date range comes from the system date, not from
     * START_DT and END_DT.
     */
    interface HEADER {
      StringHeaderField ACCT_ID = new StringHeaderField("ACCT_ID");

      DateHeaderField START_DT = new DateHeaderField("START_DT");

      DateHeaderField END_DT = new DateHeaderField("END_DT");
    }

    /**
     * name is the service list name, and the routing methods below compare it against a separate
     * "sbmBillList" literal, so renaming the list means changing both.
     */
    interface list_sbmBillList {
      ServiceListConstant name = new ServiceListConstant("sbmBillList");

      StringField SBM_BILL_ID = new StringField("SBM_BILL_ID");

      DateField BILL_DT = new DateField("BILL_DT");
    }
  }

  /**
   * Runs after an element is populated from an entity and forwards to
   * afterPopulateElement_sbmBillList, which is empty by default.
   */
  @Override
  protected final void afterPopulateElement(final DataElement targetElement,
      final String listName, final BusinessEntity sourceEntity) {
    if ("sbmBillList".equals(listName)) {
      afterPopulateElement_sbmBillList(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Gives the per-list hook a chance to adjust the changed DTO before the change is applied; the
   * other list callbacks route in the same way.
   */
  @Override
  protected final void beforeChangeElement(final DataElement element, final String listName,
      final DataTransferObject sourceDto, final BusinessEntity originalEntity) {
    if ("sbmBillList".equals(listName)) {
      beforeChangeElement_sbmBillList(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void beforeAddElement(final DataElement sourceElement, final String listName,
      final DataTransferObject newDto) {
    if ("sbmBillList".equals(listName)) {
      beforeAddElement_sbmBillList(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterChangeElement(final DataElement element, final String listName,
      final BusinessEntity entity) {
    if ("sbmBillList".equals(listName)) {
      afterChangeElement_sbmBillList(element, entity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void afterAddElement(final DataElement sourceElement, final String listName,
      final BusinessEntity targetEntity) {
    if ("sbmBillList".equals(listName)) {
      afterAddElement_sbmBillList(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void aboutToDeleteElement(final DataElement sourceElement, final String listName,
      final EntityId targetId) {
    if ("sbmBillList".equals(listName)) {
      aboutToDeleteElement_sbmBillList(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * This method has no sbmBillList branch, so every call, including one for sbmBillList, goes to
   * invalidList.
   */
  @Override
  protected final void afterSaveList(final String listName,
      final ItemList<DataElement> sourceList, final SimpleEntityList entityList,
      final BusinessEntity parentEntity) {
    invalidList(listName);
  }

  @Override
  protected final void afterPopulateList(final String listName,
      final ItemList<DataElement> targetList, final SimpleEntityList sourceList,
      final BusinessEntity sourceListParent) {
    if ("sbmBillList".equals(listName)) {
      afterPopulateList_sbmBillList(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void bindListQuery(final String listName, final BindableQuery query,
      final BusinessEntity parentEntity) {
    if ("sbmBillList".equals(listName)) {
      bindListQuery_sbmBillList(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void copyList(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef, final String listName) {
    if ("sbmBillList".equals(listName)) {
      copyList_sbmBillList(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * For an unknown list name, this returns null once invalidList returns; known names return the
   * copied entity from the per-list hook.
   */
  @Override
  protected final <E extends BusinessEntity> E copyEntity(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition, final String listName) {
    if ("sbmBillList".equals(listName)) {
      return copyEntity_sbmBillList(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      return null;
    }
  }

  /**
   * Unlike the other routing methods, this takes the list name from the ItemList itself rather
   * than from a parameter.
   */
  @Override
  protected final void createList(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {
    final String listName = itemList.getName();
    if ("sbmBillList".equals(listName)) {
      createList_sbmBillList(itemList, sourceParentElement, sourceParentEntity, elementDef,
          lastInfo);
    } else {
      invalidList(listName);
    }
  }

  @Override
  protected final void saveList(final String listName,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition childElementDef, final ItemList<DataElement> theList) {
    if ("sbmBillList".equals(listName)) {
      saveList_sbmBillList(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Empty default; the subclass builds its list directly in read instead of overriding this.
   */
  protected void afterPopulateList_sbmBillList(final ItemList<DataElement> targetList,
      final SimpleEntityList sourceList, final BusinessEntity sourceListParent) {}

  /**
   * Default copy hands the whole list to the framework's privateCopyList with the same owners, id
   * fields and definition.
   */
  protected void copyList_sbmBillList(final BusinessEntity originalOwner,
      final BusinessEntity newOwner, final Map<String, Object> parentIdFields,
      final ListDefinition listDef) {
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_sbmBillList(final DataElement targetElement,
      final BusinessEntity sourceEntity) {}

  protected void beforeChangeElement_sbmBillList(final DataElement sourceElement,
      final DataTransferObject changedDto, final BusinessEntity originalEntity) {}

  protected void beforeAddElement_sbmBillList(final DataElement sourceElement,
      final DataTransferObject newDto) {}

  protected void afterChangeElement_sbmBillList(final DataElement sourceElement,
      final BusinessEntity targetEntity) {}

  protected void afterAddElement_sbmBillList(final DataElement sourceElement,
      final BusinessEntity targetEntity) {}

  /**
   * The framework copy result is cast unchecked to E, so it must match the type of the original.
   */
  protected <E extends BusinessEntity> E copyEntity_sbmBillList(final E original,
      final Map<String, Object> newIdFields, final EntityId<E> newId,
      final DataElementDefinition childDefinition) {
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_sbmBillList(final DataElement sourceElement,
      final EntityId targetId) {}

  protected void bindListQuery_sbmBillList(final BindableQuery query,
      final BusinessEntity parentEntity) {}

  /**
   * This five-argument hook is the one createList calls; override it to fill the list.
   */
  protected void createList_sbmBillList(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef, final ListLastInfo lastInfo) {}

  /**
   * This deprecated four-argument overload is final and empty, and createList never calls it, so
   * it cannot be used to supply list contents.
   */
  @Deprecated
  protected final void createList_sbmBillList(final ItemList<DataElement> itemList,
      final DataElement sourceParentElement, final BusinessEntity sourceParentEntity,
      final DataElementDefinition elementDef) {}

  /**
   * Empty default; saveList routes here for sbmBillList, so nothing is saved unless a subclass
   * overrides it.
   */
  protected void saveList_sbmBillList(final DataElement sourceParentElement,
      final BusinessEntity sourceParentEntity, final DataElementDefinition childElementDef,
      final ItemList<DataElement> theList) {}
}
