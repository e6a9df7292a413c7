/*
 * Page maintenance base for the GisPreKno entity, which names the data fields its page uses and
 * turns the framework's untyped lifecycle callbacks into typed ones. The STRUCTURE constants give
 * the single header key and the row columns. Each final hook casts its generic BusinessEntity or
 * DataTransferObject to GisPreKno or GisPreKno_DTO and passes it to a same-named overload. Those
 * overloads do nothing here, so a subclass overrides only the typed hooks it needs. Entity copying
 * follows the same path, but its default delegates to privateCopyEntity.
 */
package com.norritec.cm.domain.nc.batch.mo;

import com.norritec.base.api.BusinessEntity;
import com.norritec.base.api.DataTransferObject;
import com.norritec.base.api.datatypes.EntityId;
import com.norritec.base.api.service.DataElement;
import com.norritec.base.support.pagemaintenance.EntityPageMaintenance;
import com.norritec.base.support.service.constants.DateRowField;
import com.norritec.base.support.service.constants.StringHeaderField;
import com.norritec.base.support.service.constants.StringRowField;
import com.norritec.cm.domain.gis.nc.batch.GisPreKno;
import com.norritec.cm.domain.gis.nc.batch.GisPreKno_DTO;
import com.norritec.cm.domain.gis.nc.batch.GisPreKno_Id;
import com.norritec.shared.environ.DataElementDefinition;

import java.util.Map;

abstract class cmGisPreKnoMo_Gen extends EntityPageMaintenance<GisPreKno> {
  /**
   * Field constants for the maintained data: HEADER holds the key field and the entries below name
   * each row column, each field carrying the element name given as its string.
   */
  public interface STRUCTURE {
    public interface HEADER {
      public static final StringHeaderField KNO = new StringHeaderField("KNO");
    }

    static final StringRowField KNO = new StringRowField("KNO");

    /**
     * MIGRATIONDATE is the only date-typed row field; every other row field here is a string
     * field.
     */
    static final DateRowField MIGRATIONDATE = new DateRowField("MIGRATIONDATE");

    static final StringRowField BOOKNO = new StringRowField("BOOKNO");

    static final StringRowField ACCT_ID = new StringRowField("ACCT_ID");

    static final StringRowField GRP_CD = new StringRowField("GRP_CD");

    static final StringRowField STATUS = new StringRowField("STATUS");

    static final StringRowField SP_ID = new StringRowField("SP_ID");

    static final StringRowField SCNO = new StringRowField("SCNO");

    static final StringRowField BUILDINGID = new StringRowField("BUILDINGID");

    static final StringRowField DTRNAME = new StringRowField("DTRNAME");

    static final StringRowField DTNUMBER = new StringRowField("DTNUMBER");

    static final StringRowField POLENUMBER = new StringRowField("POLENUMBER");

    static final StringRowField REMARK = new StringRowField("REMARK");

    static final StringRowField CINNUMBER = new StringRowField("CINNUMBER");

    static final StringRowField SUBSTATIONCODE = new StringRowField("SUBSTATIONCODE");

    static final StringRowField FEEDERCODE = new StringRowField("FEEDERCODE");

    static final StringRowField DIVISIONCODE = new StringRowField("DIVISIONCODE");

    static final StringRowField SUBDIVISIONCODE = new StringRowField("SUBDIVISIONCODE");

    static final StringRowField ACTION = new StringRowField("ACTION");

    static final StringRowField CIS_DIVISION = new StringRowField("CIS_DIVISION");
  }

  public interface DEFAULTS {
  }

  /**
   * The untyped hooks are final so the cast cannot be skipped; a target that is not a GisPreKno
   * fails at the cast with ClassCastException before any subclass code runs.
   */
  protected final void afterReadRoot(DataElement sourceDataElement, BusinessEntity targetInstance) {
    afterReadRoot(sourceDataElement, (GisPreKno)targetInstance);
  }

  protected final void beforeChangeRoot(DataElement newData, DataTransferObject changeRequest, BusinessEntity targetInstance) {
    beforeChangeRoot(newData, (GisPreKno_DTO)changeRequest, (GisPreKno)targetInstance);
  }

  protected final void afterChangeRoot(DataElement newData, BusinessEntity targetInstance) {
    afterChangeRoot(newData, (GisPreKno)targetInstance);
  }

  protected final void beforeAddRoot(DataElement newData, DataTransferObject addRequest) {
    beforeAddRoot(newData, (GisPreKno_DTO)addRequest);
  }

  protected final void afterAddRoot(DataElement newData, BusinessEntity targetInstance) {
    afterAddRoot(newData, (GisPreKno)targetInstance);
  }

  protected final void aboutToDeleteRoot(DataElement sourceDataElement, BusinessEntity targetInstance) {
    aboutToDeleteRoot(sourceDataElement, (GisPreKno)targetInstance);
  }

  /**
   * The new id is narrowed to GisPreKno_Id, so only ids of this entity's own id type can reach the
   * typed copy.
   */
  protected final GisPreKno copyEntityRoot(GisPreKno source, Map<String, Object> idFieldValues, EntityId<? super GisPreKno> newId, DataElementDefinition dataElement) {
    return copyEntityRoot(source, idFieldValues, (GisPreKno_Id)newId, dataElement);
  }

  /**
   * The typed hooks are empty defaults: a subclass that overrides none leaves reading, adding,
   * changing and deleting to the framework's standard behaviour.
   */
  protected void afterReadRoot(DataElement sourceDataElement, GisPreKno targetInstance) {
  }

  protected void beforeChangeRoot(DataElement newData, GisPreKno_DTO changeRequest, GisPreKno targetInstance) {
  }

  protected void afterChangeRoot(DataElement newData, GisPreKno targetInstance) {
  }

  protected void beforeAddRoot(DataElement newData, GisPreKno_DTO addRequest) {
  }

  protected void afterAddRoot(DataElement newData, GisPreKno targetInstance) {
  }

  protected void aboutToDeleteRoot(DataElement sourceDataElement, GisPreKno targetInstance) {
  }

  /**
   * Default copy passes the id values, new id and element definition straight to privateCopyEntity
   * and casts the result back to GisPreKno.
   */
  protected GisPreKno copyEntityRoot(GisPreKno source, Map<String, Object> idFieldValues, GisPreKno_Id newId, DataElementDefinition dataElement) {
    return (GisPreKno)privateCopyEntity(source, idFieldValues, newId, dataElement);
  }
}
