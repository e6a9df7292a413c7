/*
 * Maintains hierarchy records through the page maintenance framework, with CmUPPCLHierarchy as the
 * root entity. Each framework callback receives untyped entities and data transfer objects and is
 * final here: it casts its arguments to CmUPPCLHierarchy, CmUPPCLHierarchy_DTO or
 * CmUPPCLHierarchy_Id and forwards them to a same-named typed overload. Subclasses change
 * behaviour by overriding those typed overloads. They do nothing by default, except
 * copyEntityRoot, which delegates to privateCopyEntity. STRUCTURE names the row fields of the
 * maintained record, and its HEADER names the four code fields that also make up the composite
 * key.
 */
package com.norritec.cm.domain.hierarchy;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Use for Hierarchy
 */
abstract class CMHierarchy_Gen extends EntityPageMaintenance<CmUPPCLHierarchy> {
  static public interface DEFAULTS {
  }

  /**
   * Each constant's string is a column name that also appears, padded, in the
   * CmUPPCLHierarchy.EntityProperties metadata; CIS_DIVISION is the column behind the division
   * property.
   */
  static public interface STRUCTURE {
    public static final StringRowField ZN_CD = new StringRowField("ZN_CD");

    public static final StringRowField CIRCLE_CD = new StringRowField("CIRCLE_CD");

    public static final StringRowField DIVISION_CD = new StringRowField("DIVISION_CD");

    public static final StringRowField SUBDIVISION_CD = new StringRowField("SUBDIVISION_CD");

    public static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");

    public static final StringRowField DISCOM_DESCR = new StringRowField("DISCOM_DESCR");

    public static final StringRowField ZN_DESCR = new StringRowField("ZN_DESCR");

    public static final StringRowField CIRCLE_DESCR = new StringRowField("CIRCLE_DESCR");

    public static final StringRowField DIVISION_DESCR = new StringRowField("DIVISION_DESCR");

    public static final StringRowField SUBDIV_DESCR = new StringRowField("SUBDIV_DESCR");

    /**
     * Only the four code fields appear here, in the same order as the constructor fields of
     * CmUPPCLHierarchy_Id.
     */
    static public interface HEADER {
      public static final StringHeaderField ZN_CD = new StringHeaderField("ZN_CD");

      public static final StringHeaderField CIRCLE_CD = new StringHeaderField("CIRCLE_CD");

      public static final StringHeaderField DIVISION_CD = new StringHeaderField("DIVISION_CD");

      public static final StringHeaderField SUBDIVISION_CD = new StringHeaderField("SUBDIVISION_CD");
    }
  }

  /**
   * Call the abstract afterRead service
   */
  @Override
  final protected void afterReadRoot(DataElement targetElement, BusinessEntity entity) {
    // A ClassCastException follows if the framework hands over an entity of another type; the same
    // holds for every cast in these callbacks.
    CmUPPCLHierarchy sourceCMHierarchy = (CmUPPCLHierarchy) entity;
    afterReadRoot(targetElement, sourceCMHierarchy);
  }

  /**
   * Call the abstract beforeChange service
   */
  @Override
  final protected void beforeChangeRoot(DataElement sourceElement, DataTransferObject newData,
      BusinessEntity oldEntity) {
    CmUPPCLHierarchy_DTO newCMHierarchyDto = (CmUPPCLHierarchy_DTO) newData;
    CmUPPCLHierarchy oldCMHierarchy = (CmUPPCLHierarchy) oldEntity;
    // The arguments now have the narrower static types, so this call resolves to the overridable
    // typed overload and does not recurse into this method.
    beforeChangeRoot(sourceElement, newCMHierarchyDto, oldCMHierarchy);
  }

  /**
   * Call the abstract afterChange service
   */
  @Override
  final protected void afterChangeRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    CmUPPCLHierarchy targetCMHierarchy = (CmUPPCLHierarchy) targetEntity;
    afterChangeRoot(sourceElement, targetCMHierarchy);
  }

  /**
   * Call the abstract beforeAdd service
   */
  @Override
  final protected void beforeAddRoot(DataElement sourceElement, DataTransferObject newData) {
    CmUPPCLHierarchy_DTO newCMHierarchyDto = (CmUPPCLHierarchy_DTO) newData;
    beforeAddRoot(sourceElement, newCMHierarchyDto);
  }

  /**
   * Call the abstract afterAdd service
   */
  @Override
  final protected void afterAddRoot(DataElement sourceElement, BusinessEntity newEntity) {
    CmUPPCLHierarchy newCMHierarchy = (CmUPPCLHierarchy) newEntity;
    afterAddRoot(sourceElement, newCMHierarchy);
  }

  /**
   * Call the abstract aboutToDelete service
   */
  @Override
  final protected void aboutToDeleteRoot(DataElement sourceElement, BusinessEntity targetEntity) {
    CmUPPCLHierarchy targetCMHierarchy = (CmUPPCLHierarchy) targetEntity;
    aboutToDeleteRoot(sourceElement, targetCMHierarchy);
  }

  /**
   * Call the abstract copyEntity service
   */
  @Override
  protected final CmUPPCLHierarchy copyEntityRoot(CmUPPCLHierarchy originalEntity,
      Map<String, Object> someIdFields, EntityId<? super CmUPPCLHierarchy> newEntityId,
      DataElementDefinition dataElementDefinition) {

    // The framework passes an EntityId bounded only by super CmUPPCLHierarchy, so this cast
    // succeeds only when it is actually a CmUPPCLHierarchy_Id.
    CmUPPCLHierarchy_Id requestedIdUpCast = (CmUPPCLHierarchy_Id) newEntityId;
    return copyEntityRoot(originalEntity, someIdFields, requestedIdUpCast,
        dataElementDefinition);
  }

  /**
   * Empty Services that may be overridden in sub classes
   */
  protected void afterReadRoot(DataElement targetElement,
      CmUPPCLHierarchy sourceCMHierarchy) {
    // No Steps Scripted in Plug-In
  }

  /**
   * These hooks run only when reached through the final callbacks above, each after its arguments
   * have been cast; overriding them is how a subclass adds behaviour.
   */
  protected void beforeChangeRoot(DataElement sourceElement,
      CmUPPCLHierarchy_DTO newCMHierarchyDto, CmUPPCLHierarchy oldCMHierarchy) {
    // No Steps Scripted in Plug-In
  }

  protected void afterChangeRoot(DataElement sourceElement,
      CmUPPCLHierarchy targetCMHierarchy) {
    // No Steps Scripted in Plug-In
  }

  protected void beforeAddRoot(DataElement sourceElement, CmUPPCLHierarchy_DTO newCMHierarchyDto) {
    // No Steps Scripted in Plug-In
  }

  protected void afterAddRoot(DataElement sourceElement, CmUPPCLHierarchy newCMHierarchy) {
    // No Steps Scripted in Plug-In
  }

  protected void aboutToDeleteRoot(DataElement sourceElement,
      CmUPPCLHierarchy targetCMHierarchy) {
    // No Steps Scripted in Plug-In
  }

  /**
   * The default copy delegates to the inherited privateCopyEntity and casts the result back; an
   * override must still return a CmUPPCLHierarchy.
   */
  protected CmUPPCLHierarchy copyEntityRoot(CmUPPCLHierarchy originalEntity,
      Map<String, Object> someIdFields, CmUPPCLHierarchy_Id newEntityId,
      DataElementDefinition dataElementDefinition) {
    return (CmUPPCLHierarchy) privateCopyEntity(originalEntity,
        someIdFields, newEntityId, dataElementDefinition);
  }
}
