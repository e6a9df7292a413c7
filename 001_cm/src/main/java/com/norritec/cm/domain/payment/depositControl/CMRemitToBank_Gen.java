/*
 * Routes list-maintenance callbacks from a query page maintenance base class to per-list hook
 * methods for its one list, TNDR_DEP_LIST. Each protected final dispatcher compares the incoming
 * list name with "TNDR_DEP_LIST" and forwards to the matching _TNDR_DEP_LIST method, passing any
 * other name to invalidList. The hook methods are either empty or delegate to privateCopyList and
 * privateCopyEntity. A subclass therefore overrides only the hooks it needs, while the final
 * dispatchers keep the routing fixed. The STRUCTURE constants name the page's top-level fields and
 * the fields of each list row.
 */
package com.norritec.cm.domain.payment.depositControl;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;

abstract class CMRemitToBank_Gen extends com.norritec.base.support.pagemaintenance.QueryPageMaintenance {

  /**
   * Declares no default values for the page.
   */
  public interface DEFAULTS {

  }

  /**
   * Field-name constants for the page data; each wraps the name string used as the key for that
   * field.
   */
  public interface STRUCTURE {

    public static final com.norritec.base.support.service.constants.StringField BANK_ACCT_KEY =
        new com.norritec.base.support.service.constants.StringField("BANK_ACCT_KEY");

    public static final com.norritec.base.support.service.constants.StringField BANK_CD =
        new com.norritec.base.support.service.constants.StringField("BANK_CD");

    public static final com.norritec.base.support.service.constants.StringField DEP_CTL_ID =
        new com.norritec.base.support.service.constants.StringField("DEP_CTL_ID");

    public static final com.norritec.base.support.service.constants.StringField DIVISION_DESCR =
        new com.norritec.base.support.service.constants.StringField("DIVISION_DESCR");

    public interface HEADER {

    }

    /**
     * Constants for the rows of TNDR_DEP_LIST. The name must stay equal to the literal that every
     * dispatcher below compares against, or the rows will go to invalidList.
     */
    public interface list_TNDR_DEP_LIST {

      public static final com.norritec.shared.environ.ServiceListConstant name =
          new com.norritec.shared.environ.ServiceListConstant("TNDR_DEP_LIST");

      public static final com.norritec.base.support.service.constants.StringField CHECK_NBR =
          new com.norritec.base.support.service.constants.StringField("CHECK_NBR");

      public static final com.norritec.base.support.service.constants.StringField PAY_TENDER_ID =
          new com.norritec.base.support.service.constants.StringField("PAY_TENDER_ID");

      /**
       * A BigDecimal field, unlike the string keys around it, so the remit amount is read as a
       * decimal value.
       */
      public static final com.norritec.base.support.service.constants.BigDecimalField REMIT_AMT =
          new com.norritec.base.support.service.constants.BigDecimalField("REMIT_AMT");

      /**
       * A boolean field, so each row's switch is read as true or false.
       */
      public static final com.norritec.base.support.service.constants.BooleanField REMIT_SW =
          new com.norritec.base.support.service.constants.BooleanField("REMIT_SW");

      public static final com.norritec.base.support.service.constants.StringField TNDR_DESCR =
          new com.norritec.base.support.service.constants.StringField("TNDR_DESCR");

    }

  }

  /**
   * Called after a row element is filled from an entity. Writing the literal first means a null
   * listName takes the else path instead of throwing.
   */
  protected final void afterPopulateElement(
      DataElement targetElement,
      String listName,
      BusinessEntity sourceEntity
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      afterPopulateElement_TNDR_DEP_LIST(targetElement, sourceEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs before a changed row is applied. The hook receives both the changed DTO and the entity as
   * it was, so it can compare old and new values.
   */
  protected final void beforeChangeElement(
      DataElement element,
      String listName,
      com.norritec.base.api.DataTransferObject sourceDto,
      BusinessEntity originalEntity
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      beforeChangeElement_TNDR_DEP_LIST(element, sourceDto, originalEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs before a new row's DTO is turned into an entity.
   */
  protected final void beforeAddElement(
      DataElement sourceElement,
      String listName,
      com.norritec.base.api.DataTransferObject newDto
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      beforeAddElement_TNDR_DEP_LIST(sourceElement, newDto);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs once a changed row has been written to its entity.
   */
  protected final void afterChangeElement(
      DataElement element,
      String listName,
      BusinessEntity entity
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      afterChangeElement_TNDR_DEP_LIST(element, entity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs once a new row has become an entity.
   */
  protected final void afterAddElement(
      DataElement sourceElement,
      String listName,
      BusinessEntity targetEntity
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      afterAddElement_TNDR_DEP_LIST(sourceElement, targetEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Receives only the id of the entity to be deleted, not the entity itself.
   */
  protected final void aboutToDeleteElement(
      DataElement sourceElement,
      String listName,
      EntityId targetId
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      aboutToDeleteElement_TNDR_DEP_LIST(sourceElement, targetId);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Runs after the whole list has been filled from the entity list under its parent.
   */
  protected final void afterPopulateList(
      String listName,
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      afterPopulateList_TNDR_DEP_LIST(targetList, sourceList, sourceListParent);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Lets the list hook bind values into the query that loads rows under the parent entity. The
   * default hook binds nothing.
   */
  protected final void bindListQuery(
      String listName,
      com.norritec.base.api.BindableQuery query,
      BusinessEntity parentEntity
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      bindListQuery_TNDR_DEP_LIST(query, parentEntity);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Has no list branch: every name, TNDR_DEP_LIST included, goes straight to invalidList.
   */
  protected final void afterSaveList(
      String listName,
      ItemList<DataElement> sourceList,
      SimpleEntityList entityList,
      BusinessEntity parentEntity
  )
  {
    invalidList(listName);
  }

  /**
   * Copies a list from one owner to another. parentIdFields carries the key values that the copied
   * rows take from the new owner.
   */
  protected final void copyList(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      java.util.Map<String, Object> parentIdFields,
      ListDefinition listDef,
      String listName
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      copyList_TNDR_DEP_LIST(originalOwner, newOwner, parentIdFields, listDef);
    } else {
      invalidList(listName);
    }
  }

  /**
   * Returns the copy built by the list hook. For any other name it returns null once invalidList
   * returns.
   */
  protected final <E extends BusinessEntity> E copyEntity(
      E original,
      java.util.Map<String, Object> newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition,
      String listName
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      return copyEntity_TNDR_DEP_LIST(original, newIdFields, newId, childDefinition);
    } else {
      invalidList(listName);
      return null;
    }
  }

  protected final void createList(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo
  )
  {
    // Reads the list name from the item list itself, because this dispatcher takes no separate
    // name argument.
    final String listName = itemList.getName();
    if ("TNDR_DEP_LIST".equals(listName)) {
      createList_TNDR_DEP_LIST(itemList, sourceParentElement, sourceParentEntity, elementDef,
          lastInfo);
    } else {
      invalidList(listName);
    }
  }

  protected final void saveList(
      String listName,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList
  )
  {
    if ("TNDR_DEP_LIST".equals(listName)) {
      saveList_TNDR_DEP_LIST(sourceParentElement, sourceParentEntity, childElementDef, theList);
    } else {
      invalidList(listName);
    }
  }

  /**
   * This and the following empty hooks do nothing by default; a subclass overrides them to add
   * per-list behaviour.
   */
  protected void afterPopulateList_TNDR_DEP_LIST(
      ItemList<DataElement> targetList,
      SimpleEntityList sourceList,
      BusinessEntity sourceListParent
  )
  {
  }

  protected void copyList_TNDR_DEP_LIST(
      BusinessEntity originalOwner,
      BusinessEntity newOwner,
      java.util.Map<String, Object> parentIdFields,
      ListDefinition listDef
  )
  {
    // By default delegates to the base class's generic list copy.
    privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_TNDR_DEP_LIST(
      DataElement targetElement,
      BusinessEntity sourceEntity
  )
  {
  }

  protected void beforeChangeElement_TNDR_DEP_LIST(
      DataElement sourceElement,
      com.norritec.base.api.DataTransferObject changedDto,
      BusinessEntity originalEntity
  )
  {
  }

  protected void beforeAddElement_TNDR_DEP_LIST(
      DataElement sourceElement,
      com.norritec.base.api.DataTransferObject newDto
  )
  {
  }

  protected void afterChangeElement_TNDR_DEP_LIST(
      DataElement sourceElement,
      BusinessEntity targetEntity
  )
  {
  }

  protected void afterAddElement_TNDR_DEP_LIST(
      DataElement sourceElement,
      BusinessEntity targetEntity
  )
  {
  }

  protected <E extends BusinessEntity> E copyEntity_TNDR_DEP_LIST(
      E original,
      java.util.Map<String, Object> newIdFields,
      EntityId<E> newId,
      DataElementDefinition childDefinition
  )
  {
    // Casts the result of privateCopyEntity to E. The cast is unchecked, so a wrong type would
    // show up only where the caller uses the result.
    return (E) privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_TNDR_DEP_LIST(
      DataElement sourceElement,
      EntityId targetId
  )
  {
  }

  protected void bindListQuery_TNDR_DEP_LIST(
      com.norritec.base.api.BindableQuery query,
      BusinessEntity parentEntity
  )
  {
  }

  /**
   * Final and empty, so subclasses cannot override it. The createList dispatcher calls the
   * five-argument overload below, which also receives lastInfo.
   */
  @Deprecated
  protected final void createList_TNDR_DEP_LIST(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef
  )
  {
  }

  /**
   * Overridable hook that builds the list's rows, with lastInfo passed through from createList. By
   * default it adds no rows.
   */
  protected void createList_TNDR_DEP_LIST(
      ItemList<DataElement> itemList,
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition elementDef,
      ListLastInfo lastInfo
  )
  {
  }

  /**
   * By default leaves theList as it is; a subclass must override this for the list's rows to be
   * written through this hook.
   */
  protected void saveList_TNDR_DEP_LIST(
      DataElement sourceParentElement,
      BusinessEntity sourceParentEntity,
      DataElementDefinition childElementDef,
      ItemList<DataElement> theList
  )
  {
  }

}
