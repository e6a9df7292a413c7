/*
 * Page maintenance for the user-details entity. STRUCTURE names one row field per entity column,
 * using the column names from CmUserDetails metadata (EMAILID for the email address, CIS_DIVISION
 * for division and DIVISION for devision), plus USER_ID as both a row and a header field. Each
 * final hook receives the base class's generic entity, DTO or id, casts it to the user-details
 * type and forwards to a typed overload of the same name. The typed overloads are empty except the
 * copy, which delegates to privateCopyEntity, so subclasses change behaviour by overriding them.
 */
package com.norritec.cm.domain.mobileApp;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.BigIntegerRowField;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.DateTimeRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

/**
 * Root Maintenance
 */
@SuppressWarnings("unused")
abstract class CmUserDetailsMaintenance_Gen
    extends EntityPageMaintenance<CmUserDetails> {
  /**
   * Interface for fields that are captured within the STRUCTURE section for this Data Element.
   */
  public interface STRUCTURE {
    /**
     * Access Control Flag
     */
    public final static StringRowField ACCESS_CTL_FLG = new StringRowField("ACCESS_CTL_FLG");
    /**
     * Business Object Data Area
     */
    public final static StringRowField BO_DATA_AREA = new StringRowField("BO_DATA_AREA");
    /**
     * Circle : Circle linked to User
     */
    public final static StringRowField CIRCLE = new StringRowField("CIRCLE");
    /**
     * Division of User
     */
    public final static StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
    /**
     * Creation Date Time
     */
    public final static DateTimeRowField CRE_DTTM = new DateTimeRowField("CRE_DTTM");
    /**
     * Department Name of user
     */
    public final static StringRowField DEPARTMENT = new StringRowField("DEPARTMENT");
    /**
     * Designation of user
     */
    public final static StringRowField DESIGNATION = new StringRowField("DESIGNATION");
    /**
     * Get Division of user
     */
    public final static StringRowField DIVISION = new StringRowField("DIVISION");
    /**
     * User Email Address
     */
    public final static StringRowField EMAILID = new StringRowField("EMAILID");
    /**
     * User Expiration Date
     */
    public final static DateRowField EXPIRATION_DT = new DateRowField("EXPIRATION_DT");
    /**
     * User First Name
     */
    public final static StringRowField FIRST_NAME = new StringRowField("FIRST_NAME");
    /**
     * User Last Name
     */
    public final static StringRowField LAST_NAME = new StringRowField("LAST_NAME");
    /**
     * MAC Address
     */
    public final static StringRowField MAC_ADDRESS = new StringRowField("MAC_ADDRESS");
    /**
     * User Mobile Number
     */
    public final static BigIntegerRowField MOBILE_NO = new BigIntegerRowField("MOBILE_NO");
    /**
     * SDO ID
     */
    public final static StringRowField SDO_ID = new StringRowField("SDO_ID");
    /**
     * SDO Name
     */
    public final static StringRowField SDO_NAME = new StringRowField("SDO_NAME");
    /**
     * User Id
     */
    public final static StringRowField USER_ID = new StringRowField("USER_ID");
    /**
     * Zone
     */
    public final static StringRowField ZONE = new StringRowField("ZONE");

    /**
     * Interface for header elements.
     */
    interface HEADER {
      /**
       * Returns a String field directly within the header.
       */
      public final static StringHeaderField USER_ID = new StringHeaderField("USER_ID");

    }

  }

  /**
   * Interface for default elements.
   */
  public interface DEFAULTS {
  }

  /**
   * Declared final, so a subclass cannot replace it and customises reading through the typed
   * overload instead.
   */
  protected final void afterReadRoot(
      DataElement targetElement,
      BusinessEntity sourceEntity) {
    // The cast makes the call resolve to the CmUserDetails overload; with the plain BusinessEntity
    // argument it would resolve back to this method. A source entity of another type raises
    // ClassCastException here.
    afterReadRoot(targetElement, (CmUserDetails) sourceEntity);
  }

  protected final void beforeChangeRoot(
      DataElement sourceElement,
      DataTransferObject newDTO,
      BusinessEntity originalEntity) {
    // Both the incoming DTO and the original entity are narrowed, so the typed hook receives the
    // new values alongside the stored entity.
    beforeChangeRoot(sourceElement, (CmUserDetails_DTO) newDTO, (CmUserDetails) originalEntity);
  }

  protected final void afterChangeRoot(
      DataElement sourceElement,
      BusinessEntity targetEntity) {
    // Applies the same narrowing pattern as the read hook, here to the changed target entity.
    afterChangeRoot(sourceElement, (CmUserDetails) targetEntity);
  }

  protected final void beforeAddRoot(
      DataElement sourceElement,
      DataTransferObject newDTO) {
    // No entity exists before an add, so the DTO is the only value cast.
    beforeAddRoot(sourceElement, (CmUserDetails_DTO) newDTO);
  }

  protected final void afterAddRoot(
      DataElement sourceElement,
      BusinessEntity newEntity) {
    afterAddRoot(sourceElement, (CmUserDetails) newEntity);
  }

  protected final void aboutToDeleteRoot(
      DataElement sourceElement,
      BusinessEntity targetEntity) {
    // Narrows the entity being deleted before the typed hook sees it.
    aboutToDeleteRoot(sourceElement, (CmUserDetails) targetEntity);
  }

  protected final CmUserDetails copyEntityRoot(
      CmUserDetails original,
      Map<String, Object> keyMappings,
      EntityId<? super CmUserDetails> newId,
      DataElementDefinition childDefinition) {
    // The id arrives as EntityId<? super CmUserDetails>; it must actually be a CmUserDetails_Id or
    // the cast fails.
    return copyEntityRoot(original, keyMappings, (CmUserDetails_Id) newId, childDefinition);
  }

  /**
   * Default no-op; this and the following typed hooks do nothing unless a subclass overrides them.
   */
  protected void afterReadRoot(
      DataElement targetElement,
      CmUserDetails sourceCmUserDetails) {
  }

  protected void beforeChangeRoot(
      DataElement sourceElement,
      CmUserDetails_DTO newDTO,
      CmUserDetails originalCmUserDetails) {
  }

  protected void afterChangeRoot(
      DataElement sourceElement,
      CmUserDetails targetCmUserDetails) {
  }

  protected void beforeAddRoot(
      DataElement sourceElement,
      CmUserDetails_DTO newDTO) {
  }

  protected void afterAddRoot(
      DataElement sourceElement,
      CmUserDetails newCmUserDetails) {
  }

  protected void aboutToDeleteRoot(
      DataElement sourceElement,
      CmUserDetails targetCmUserDetails) {
  }

  protected CmUserDetails copyEntityRoot(
          CmUserDetails originalCmUserDetails,
      Map<String, Object> keyMappings,
      CmUserDetails_Id newId,
      DataElementDefinition childDefinition) {
    // The default copy passes the original, key mappings, new id and child definition to
    // privateCopyEntity and casts the result back to CmUserDetails.
    return (CmUserDetails) privateCopyEntity(
        originalCmUserDetails,
        keyMappings,
        newId,
        childDefinition);
  }

}
