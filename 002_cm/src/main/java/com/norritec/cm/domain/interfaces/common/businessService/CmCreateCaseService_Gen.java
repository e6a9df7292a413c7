/*
 * Generated base for a case-creation page service. Each list hook the framework calls with a list
 * name is routed to a per-list method for either CI_CASE_CHAR or CI_CHTY_CASETY, and any other
 * name goes to invalidList. The per-list methods are empty or delegate to the superclass copy
 * helpers, so a subclass customizes one list by overriding only that list's method. STRUCTURE
 * holds the field constants for the main element and for each list, and the list names declared
 * there are the same strings the dispatchers compare against.
 */
package com.norritec.cm.domain.interfaces.common.businessService;

import com.norritec.base.api.BindableQuery;
import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.SimpleEntityList;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.lookup.CharacteristicTypeLookup;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.api.service.ItemList;
import com.norritec.base.api.service.ListLastInfo;
import com.norritec.base.support.pagemaintenance.QueryPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerField;
import com.norritec.base.support.service.constants.BooleanField;
import com.norritec.base.support.service.constants.LookupField;
import com.norritec.base.support.service.constants.StringField;
import com.norritec.ccb.api.lookup.CaseAccountLookup;
import com.norritec.ccb.api.lookup.CaseConditionLookup;
import com.norritec.ccb.api.lookup.CaseContactInformationLookup;
import com.norritec.ccb.api.lookup.CasePersonLookup;
import com.norritec.ccb.api.lookup.CasePhoneLookup;
import com.norritec.ccb.api.lookup.CasePremiseLookup;
import com.norritec.ccb.api.lookup.CaseUserLookup;
import com.norritec.ccb.api.lookup.ContactInstructionsUsageLookup;
import com.norritec.ccb.api.lookup.ContactMethodLookup;
import com.norritec.cm.api.lookup.CaseActionFlgLookup;
import com.norritec.shared.environ.DataElementDefinition;
import com.norritec.shared.environ.ListDefinition;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.Map;

/**
 * The class is package-private and abstract, so it is used only through a subclass in this
 * package. Its dispatchers are final, which leaves the per-list methods as the only override
 * points.
 */
abstract class CmCreateCaseService_Gen extends QueryPageMaintenance {
  /**
   * The literal is the receiver of equals, so a null listName matches neither branch and reaches
   * invalidList instead of throwing here.
   */
  protected final void afterPopulateElement(DataElement targetElement, String listName, BusinessEntity sourceEntity) {
    if ("CI_CASE_CHAR".equals(listName)) {
      afterPopulateElement_CI_CASE_CHAR(targetElement, sourceEntity);
      // Returning here keeps a matched list from also reaching invalidList; every dispatcher below
      // uses the same match-then-return pattern.
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      afterPopulateElement_CI_CHTY_CASETY(targetElement, sourceEntity);
      return;
    }
    // This is reached only when the name matches neither list, for example "CI_CASE_CHARS" or
    // null. What follows is decided by invalidList in the superclass.
    invalidList(listName);
  }

  /**
   * The per-list hook receives both the incoming DTO and the original entity, before the change is
   * applied.
   */
  protected final void beforeChangeElement(DataElement element, String listName, DataTransferObject sourceDto, BusinessEntity originalEntity) {
    if ("CI_CASE_CHAR".equals(listName)) {
      beforeChangeElement_CI_CASE_CHAR(element, sourceDto, originalEntity);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      beforeChangeElement_CI_CHTY_CASETY(element, sourceDto, originalEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * The per-list hook receives the new DTO built for this element before the add happens.
   */
  protected final void beforeAddElement(DataElement sourceElement, String listName, DataTransferObject newDto) {
    if ("CI_CASE_CHAR".equals(listName)) {
      beforeAddElement_CI_CASE_CHAR(sourceElement, newDto);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      beforeAddElement_CI_CHTY_CASETY(sourceElement, newDto);
      return;
    }
    invalidList(listName);
  }

  /**
   * This hook and afterAddElement below hand the resulting entity to the per-list method, after
   * the write rather than before it.
   */
  protected final void afterChangeElement(DataElement element, String listName, BusinessEntity entity) {
    if ("CI_CASE_CHAR".equals(listName)) {
      afterChangeElement_CI_CASE_CHAR(element, entity);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      afterChangeElement_CI_CHTY_CASETY(element, entity);
      return;
    }
    invalidList(listName);
  }

  protected final void afterAddElement(DataElement sourceElement, String listName, BusinessEntity targetEntity) {
    if ("CI_CASE_CHAR".equals(listName)) {
      afterAddElement_CI_CASE_CHAR(sourceElement, targetEntity);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      afterAddElement_CI_CHTY_CASETY(sourceElement, targetEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Only the target's EntityId is passed, not the entity itself.
   */
  protected final void aboutToDeleteElement(DataElement sourceElement, String listName, EntityId targetId) {
    if ("CI_CASE_CHAR".equals(listName)) {
      aboutToDeleteElement_CI_CASE_CHAR(sourceElement, targetId);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      aboutToDeleteElement_CI_CHTY_CASETY(sourceElement, targetId);
      return;
    }
    invalidList(listName);
  }

  /**
   * The hook receives the filled page list, the entity list it came from, and that list's parent
   * entity.
   */
  protected final void afterPopulateList(String listName, ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {
    if ("CI_CASE_CHAR".equals(listName)) {
      afterPopulateList_CI_CASE_CHAR(targetList, sourceList, sourceListParent);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      afterPopulateList_CI_CHTY_CASETY(targetList, sourceList, sourceListParent);
      return;
    }
    invalidList(listName);
  }

  /**
   * A per-list hook can bind extra parameters on the query that loads a list for parentEntity;
   * both defaults bind nothing.
   */
  protected final void bindListQuery(String listName, BindableQuery query, BusinessEntity parentEntity) {
    if ("CI_CASE_CHAR".equals(listName)) {
      bindListQuery_CI_CASE_CHAR(query, parentEntity);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      bindListQuery_CI_CHTY_CASETY(query, parentEntity);
      return;
    }
    invalidList(listName);
  }

  /**
   * Unlike most hooks, both per-list defaults call super.privateCopyList rather than doing
   * nothing.
   */
  protected final void copyList(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef, String listName) {
    if ("CI_CASE_CHAR".equals(listName)) {
      copyList_CI_CASE_CHAR(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      copyList_CI_CHTY_CASETY(originalOwner, newOwner, parentIdFields, listDef);
      return;
    }
    invalidList(listName);
  }

  protected final <E extends BusinessEntity> E copyEntity(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition, String listName) {
    if ("CI_CASE_CHAR".equals(listName)) {
      return this.copyEntity_CI_CASE_CHAR(original, newIdFields, newId, childDefinition);
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      return this.copyEntity_CI_CHTY_CASETY(original, newIdFields, newId, childDefinition);
    }
    invalidList(listName);
    // This line runs only after invalidList was called for an unknown name. If invalidList returns
    // normally, the caller receives null.
    return null;
  }

  /**
   * There is no per-list branch here: every name, including the two lists handled elsewhere, is
   * passed to invalidList.
   */
  protected final void afterSaveList(String listName, ItemList<DataElement> sourceList, SimpleEntityList entityList, BusinessEntity parentEntity) {
    invalidList(listName);
  }

  /**
   * The list name is read from itemList itself rather than passed in, so the name on itemList
   * decides the branch.
   */
  protected final void createList(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {
    String listName = itemList.getName();
    if ("CI_CASE_CHAR".equals(listName)) {
      // This calls the five-argument overload that carries lastInfo; the deprecated four-argument
      // overloads are never called from this class.
      createList_CI_CASE_CHAR(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      createList_CI_CHTY_CASETY(itemList, sourceParentElement, sourceParentEntity, elementDef, lastInfo);
      return;
    }
    invalidList(listName);
  }

  protected final void saveList(String listName, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {
    if ("CI_CASE_CHAR".equals(listName)) {
      saveList_CI_CASE_CHAR(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    if ("CI_CHTY_CASETY".equals(listName)) {
      saveList_CI_CHTY_CASETY(sourceParentElement, sourceParentEntity, childElementDef, theList);
      return;
    }
    invalidList(listName);
  }

  /**
   * In the CI_CASE_CHAR hooks, every default is empty except copyList_ and copyEntity_, which keep
   * the superclass copy. A subclass that overrides either of those replaces the copy unless it
   * calls super.
   */
  protected void afterPopulateList_CI_CASE_CHAR(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}

  protected void copyList_CI_CASE_CHAR(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    super.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_CI_CASE_CHAR(DataElement targetElement, BusinessEntity sourceEntity) {}

  protected void beforeChangeElement_CI_CASE_CHAR(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}

  protected void beforeAddElement_CI_CASE_CHAR(DataElement sourceElement, DataTransferObject newDto) {}

  protected void afterChangeElement_CI_CASE_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {}

  protected void afterAddElement_CI_CASE_CHAR(DataElement sourceElement, BusinessEntity targetEntity) {}

  protected <E extends BusinessEntity> E copyEntity_CI_CASE_CHAR(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    // The superclass copy is cast back to E, the type of original, so callers keep the concrete
    // entity type.
    return (E)super.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_CI_CASE_CHAR(DataElement sourceElement, EntityId targetId) {}

  protected void bindListQuery_CI_CASE_CHAR(BindableQuery query, BusinessEntity parentEntity) {}

  /**
   * This overload is final and empty, so subclasses cannot override the old four-argument
   * signature. Overrides must target the five-argument form below.
   */
  @Deprecated
  protected final void createList_CI_CASE_CHAR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}

  /**
   * The default builds nothing for this list.
   */
  protected void createList_CI_CASE_CHAR(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}

  protected void saveList_CI_CASE_CHAR(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}

  /**
   * The CI_CHTY_CASETY hooks mirror the CI_CASE_CHAR ones: empty apart from the two copy methods.
   */
  protected void afterPopulateList_CI_CHTY_CASETY(ItemList<DataElement> targetList, SimpleEntityList sourceList, BusinessEntity sourceListParent) {}

  protected void copyList_CI_CHTY_CASETY(BusinessEntity originalOwner, BusinessEntity newOwner, Map<String, Object> parentIdFields, ListDefinition listDef) {
    super.privateCopyList(originalOwner, newOwner, parentIdFields, listDef);
  }

  protected void afterPopulateElement_CI_CHTY_CASETY(DataElement targetElement, BusinessEntity sourceEntity) {}

  protected void beforeChangeElement_CI_CHTY_CASETY(DataElement sourceElement, DataTransferObject changedDto, BusinessEntity originalEntity) {}

  protected void beforeAddElement_CI_CHTY_CASETY(DataElement sourceElement, DataTransferObject newDto) {}

  protected void afterChangeElement_CI_CHTY_CASETY(DataElement sourceElement, BusinessEntity targetEntity) {}

  protected void afterAddElement_CI_CHTY_CASETY(DataElement sourceElement, BusinessEntity targetEntity) {}

  protected <E extends BusinessEntity> E copyEntity_CI_CHTY_CASETY(E original, Map<String, Object> newIdFields, EntityId<E> newId, DataElementDefinition childDefinition) {
    return (E)super.privateCopyEntity(original, newIdFields, newId, childDefinition);
  }

  protected void aboutToDeleteElement_CI_CHTY_CASETY(DataElement sourceElement, EntityId targetId) {}

  protected void bindListQuery_CI_CHTY_CASETY(BindableQuery query, BusinessEntity parentEntity) {}

  /**
   * This is final and empty for the same reason as the deprecated CI_CASE_CHAR overload above.
   */
  @Deprecated
  protected final void createList_CI_CHTY_CASETY(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef) {}

  protected void createList_CI_CHTY_CASETY(ItemList<DataElement> itemList, DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition elementDef, ListLastInfo lastInfo) {}

  protected void saveList_CI_CHTY_CASETY(DataElement sourceParentElement, BusinessEntity sourceParentEntity, DataElementDefinition childElementDef, ItemList<DataElement> theList) {}

  /**
   * Top-level members describe the service's main element, and the nested list interfaces describe
   * the rows of each list.
   */
  public interface STRUCTURE {
    StringField ACCT_ID = new StringField("ACCT_ID");

    /**
     * LookupField constants carry their lookup type as a type parameter; the other fields are
     * plain strings.
     */
    LookupField<CaseAccountLookup> CASE_ACCT_FLG = new LookupField("CASE_ACCT_FLG");

    LookupField<CaseActionFlgLookup> CASE_ACTION_FLG = new LookupField("CASE_ACTION_FLG");

    LookupField<CaseConditionLookup> CASE_COND_FLG = new LookupField("CASE_COND_FLG");

    LookupField<CaseContactInformationLookup> CASE_CONT_INFO_FLG = new LookupField("CASE_CONT_INFO_FLG");

    LookupField<ContactInstructionsUsageLookup> CASE_CONT_INST_FLG = new LookupField("CASE_CONT_INST_FLG");

    StringField CASE_ID = new StringField("CASE_ID");

    StringField CASE_INIT_TYPE_CD = new StringField("CASE_INIT_TYPE_CD");

    LookupField<CasePersonLookup> CASE_PER_FLG = new LookupField("CASE_PER_FLG");

    LookupField<CasePhoneLookup> CASE_PHONE_FLG = new LookupField("CASE_PHONE_FLG");

    LookupField<CasePremiseLookup> CASE_PREM_FLG = new LookupField("CASE_PREM_FLG");

    StringField CASE_STATUS_CD = new StringField("CASE_STATUS_CD");

    StringField CASE_TYPE_CD = new StringField("CASE_TYPE_CD");

    LookupField<CaseUserLookup> CASE_USER_FLG = new LookupField("CASE_USER_FLG");

    StringField COMMENT_LONG = new StringField("COMMENT_LONG");

    StringField CONTACT_INSTR = new StringField("CONTACT_INSTR");

    LookupField<ContactMethodLookup> CONTACT_METH_FLG = new LookupField("CONTACT_METH_FLG");

    StringField CONTACT_PER_ID = new StringField("CONTACT_PER_ID");

    StringField CONTACT_PER_ID1 = new StringField("CONTACT_PER_ID1");

    StringField DESCR254 = new StringField("DESCR254");

    StringField ERROR_MSG = new StringField("ERROR_MSG");

    StringField EXTENSION = new StringField("EXTENSION");

    StringField PER_ID = new StringField("PER_ID");

    StringField PHONE = new StringField("PHONE");

    StringField PHONE_TYPE_CD = new StringField("PHONE_TYPE_CD");

    StringField PREM_ID = new StringField("PREM_ID");

    StringField USER_ID = new StringField("USER_ID");

    /**
     * The header declares no fields of its own.
     */
    interface HEADER {}

    /**
     * The value of name must stay equal to the literal the dispatchers compare, or rows of this
     * list would fall through to invalidList.
     */
    interface list_CI_CASE_CHAR {
      ServiceListConstant name = new ServiceListConstant("CI_CASE_CHAR");

      StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

      StringField CASE_ID = new StringField("CASE_ID");

      StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

      StringField CHAR_VAL = new StringField("CHAR_VAL");

      StringField CHAR_VAL_FK1 = new StringField("CHAR_VAL_FK1");

      /**
       * SEQ_NUM is the only numeric field in this list.
       */
      BigIntegerField SEQ_NUM = new BigIntegerField("SEQ_NUM");
    }

    /**
     * This list follows the same naming rule as the one above. Besides the value fields, it
     * carries the DEFAULT_SW and REQUIRED_SW flags and a numeric SORT_SEQ.
     */
    interface list_CI_CHTY_CASETY {
      ServiceListConstant name = new ServiceListConstant("CI_CHTY_CASETY");

      StringField ADHOC_CHAR_VAL = new StringField("ADHOC_CHAR_VAL");

      StringField CASE_INIT_TYPE_CD = new StringField("CASE_INIT_TYPE_CD");

      StringField CHAR_TYPE_CD = new StringField("CHAR_TYPE_CD");

      LookupField<CharacteristicTypeLookup> CHAR_TYPE_FLG = new LookupField("CHAR_TYPE_FLG");

      StringField CHAR_VAL = new StringField("CHAR_VAL");

      StringField CHAR_VAL_FK1 = new StringField("CHAR_VAL_FK1");

      BooleanField DEFAULT_SW = new BooleanField("DEFAULT_SW");

      BooleanField REQUIRED_SW = new BooleanField("REQUIRED_SW");

      BigIntegerField SORT_SEQ = new BigIntegerField("SORT_SEQ");
    }
  }

  /**
   * No default values are declared.
   */
  public interface DEFAULTS {}
}
