/*
 * Declares the shape of one detail row of table CM_MR_DWN_DTL: read access to each column, the
 * composite id, and the owning CmMrDwnHdr and Meter entities. The nested EntityProperties pairs
 * every column with a typed property built from static table and column metadata, so conditions
 * can be written against fields. The shared static instance is the root holder; holders built with
 * a referencing property let a condition reach this row from another entity. ReferenceProperty and
 * ReferencePropertyValue are what other entities use to point at a detail row and to test whether
 * that pointer changed.
 */
package com.norritec.cm.domain.metering.meterReads.preAudit.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.MeterStatusLookup;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;
import com.norritec.ccb.domain.meterread.meter.entity.Meter;

import java.math.BigInteger;

public interface CmMrDwnDtl
  extends CompositeKeyedBusinessEntity<CmMrDwnDtl>, OwnedChildEntity<CmMrDwnDtl>
{
  /**
   * Holder shared by all callers, built through the private constructor with no referencing
   * property, so conditions made from it apply to this entity itself rather than to a path from
   * another entity.
   */
  public static final EntityProperties properties = new EntityProperties();

  public abstract CmMrDwnDtl_Id getId();

  /**
   * Returns the header entity itself rather than its id; the matching property is dwnldId in
   * EntityProperties.
   */
  public abstract CmMrDwnHdr fetchIdDwnld();

  /**
   * Returns the Meter entity that the meterId property refers to.
   */
  public abstract Meter fetchIdMeter();

  /**
   * Backed by column BINDER_INT_NAME, whose spelling differs from the getter name, so search by
   * the column when tracing storage.
   */
  public abstract String getBinderInitName()
;
  public abstract String getMeterConfigurationType()
;
  public abstract String getBinderMrSeq()
;
  public abstract String getBadgeNumber()
;
  public abstract MeterStatusLookup getMeterStatus();
  public abstract String getIdType()
;
  public abstract String getAccountId()
;
  /**
   * Returns the ENTITY_NAME column value, not the metadata name; EntityProperties.getEntityName
   * and the DTO's entityName() return the fixed string cmMrDwnDtl instead.
   */
  public abstract String getEntityName()
;
  public abstract String getAddress1()
;
  public abstract DateTime getReadDateTime();
  /**
   * Readings are ICU BigDecimal from com.ibm.icu.math, not java.math.BigDecimal, so arithmetic
   * with JDK decimals needs a conversion.
   */
  public abstract BigDecimal getRegReadKWH();
  public abstract BigDecimal getRegReadKvah();
  public abstract BigDecimal getRegReadKva();
  public abstract BigDecimal getRegReadKw();
  public abstract String getMeterReaderRemark()
;
  public abstract ServicePointStatusLookup getServicePointStatus();
  public abstract String getMeterReadSource()
;
  /**
   * The ok-prefixed getters have their own OK_ columns, separate from the reading, remark, date
   * and read-id fields above.
   */
  public abstract BigDecimal getOkRegReadKvah();
  public abstract BigDecimal getOkRegReadKva();
  public abstract BigDecimal getOkRegReadKwh();
  public abstract BigDecimal getOkRegReadKw();
  public abstract String getOkMeterReaderRemark()
;
  public abstract DateTime getOkReadDateTime();
  public abstract String getMeterReadId()
;
  public abstract String getSeasonalFlag()
;
  public abstract String getPersonIdNumber()
;
  /**
   * These four are IntegerProperty columns with a _DTL suffix and come back as
   * java.math.BigInteger, unlike the decimal readings.
   */
  public abstract BigInteger getRegReadDtlKwh();
  public abstract BigInteger getRegReadDtlKw();
  public abstract BigInteger getRegReadDtlKva();
  public abstract BigInteger getRegReadDtlKvah();
  public abstract String getOkMeterReadId()
;
  public abstract CmMrDwnDtl_DTO getDTO();

  public static class EntityProperties extends PropertyHolder<CmMrDwnDtl>
  {
    /**
     * Used when another holder navigates here; referencingProperty records that path, in the same
     * way lookOnParentDwnld builds a header holder from dwnldId.
     */
    public EntityProperties(Property<CmMrDwnDtl> referencingProperty)
    {
      super(referencingProperty);
    }

    /**
     * Only the static properties field uses this; passing null gives a holder with no referencing
     * property.
     */
    private EntityProperties()
    {
      super(null);
    }

    public String getEntityName()
    {
      return "cmMrDwnDtl";
    }

    /**
     * Returns a copy so callers cannot reorder or replace the entries this holder keeps; the copy
     * is shallow, so the Property objects themselves are shared.
     */
    public final Property[] getAllProperties()
    {
      return (Property[])ALL_PROPERTIES.clone();
    }

    /**
     * Each column property gets its property name, table, column and further metadata arguments;
     * the table and column strings carry trailing spaces exactly as written.
     */
    public final StringProperty binderInitName = new StringProperty(new SinglePropertyStaticMetadata(this, "binderInitName", "CM_MR_DWN_DTL                 ", "BINDER_INT_NAME               ", false, 8, 0));

    public final StringProperty meterConfigurationType = new StringProperty(new SinglePropertyStaticMetadata(this, "meterConfigurationType", "CM_MR_DWN_DTL                 ", "MTR_CONFIG_TY_CD              ", false, 12, 0));

    public final StringProperty binderMrSeq = new StringProperty(new SinglePropertyStaticMetadata(this, "binderMrSeq", "CM_MR_DWN_DTL                 ", "BINDER_MR_SEQ                 ", false, 12, 0));

    public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "badgeNumber", "CM_MR_DWN_DTL                 ", "BADGE_NBR                     ", false, 30, 0));

    /**
     * LookupProperty is built as a raw type; the field's type argument is what gives callers
     * MeterStatusLookup values.
     */
    public final LookupProperty<MeterStatusLookup> meterStatus = new LookupProperty(new SinglePropertyStaticMetadata(this, "meterStatus", "CM_MR_DWN_DTL                 ", "MTR_STATUS_FLG                ", false, 2, 0));

    public final StringProperty idType = new StringProperty(new SinglePropertyStaticMetadata(this, "idType", "CM_MR_DWN_DTL                 ", "ID_TYPE_CD                    ", false, 8, 0));

    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(this, "accountId", "CM_MR_DWN_DTL                 ", "ACCT_ID                       ", false, 10, 0));

    public final StringProperty entityName = new StringProperty(new SinglePropertyStaticMetadata(this, "entityName", "CM_MR_DWN_DTL                 ", "ENTITY_NAME                   ", false, 254, 0));

    public final StringProperty address1 = new StringProperty(new SinglePropertyStaticMetadata(this, "address1", "CM_MR_DWN_DTL                 ", "ADDRESS1                      ", false, 254, 0));

    public final DateTimeProperty readDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "readDateTime", "CM_MR_DWN_DTL                 ", "READ_DTTM                     ", false, 26, 0));

    public final DecimalProperty regReadKWH = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKWH", "CM_MR_DWN_DTL                 ", "REG_READ_KWH                  ", false, 15, 6));

    public final DecimalProperty regReadKvah = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKvah", "CM_MR_DWN_DTL                 ", "REG_READ_KVAH                 ", false, 15, 6));

    public final DecimalProperty regReadKva = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKva", "CM_MR_DWN_DTL                 ", "REG_READ_KVA                  ", false, 15, 6));

    public final DecimalProperty regReadKw = new DecimalProperty(new SinglePropertyStaticMetadata(this, "regReadKw", "CM_MR_DWN_DTL                 ", "REG_READ_KW                   ", false, 15, 6));

    /**
     * Column READER_REM_CD, read through getMeterReaderRemark.
     */
    public final StringProperty meterReaderRemark = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReaderRemark", "CM_MR_DWN_DTL                 ", "READER_REM_CD                 ", false, 4, 0));

    public final LookupProperty<ServicePointStatusLookup> servicePointStatus = new LookupProperty(new SinglePropertyStaticMetadata(this, "servicePointStatus", "CM_MR_DWN_DTL                 ", "SP_STATUS_FLG                 ", false, 2, 0));

    public final StringProperty meterReadSource = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReadSource", "CM_MR_DWN_DTL                 ", "MR_SOURCE_CD                  ", false, 12, 0));

    public final DecimalProperty okRegReadKvah = new DecimalProperty(new SinglePropertyStaticMetadata(this, "okRegReadKvah", "CM_MR_DWN_DTL                 ", "OK_REG_READ_KVAH              ", false, 15, 6));

    public final DecimalProperty okRegReadKva = new DecimalProperty(new SinglePropertyStaticMetadata(this, "okRegReadKva", "CM_MR_DWN_DTL                 ", "OK_REG_READ_KVA               ", false, 15, 6));

    public final DecimalProperty okRegReadKwh = new DecimalProperty(new SinglePropertyStaticMetadata(this, "okRegReadKwh", "CM_MR_DWN_DTL                 ", "OK_REG_READ_KWH               ", false, 15, 6));

    public final DecimalProperty okRegReadKw = new DecimalProperty(new SinglePropertyStaticMetadata(this, "okRegReadKw", "CM_MR_DWN_DTL                 ", "OK_REG_READ_KW                ", false, 15, 6));

    public final StringProperty okMeterReaderRemark = new StringProperty(new SinglePropertyStaticMetadata(this, "okMeterReaderRemark", "CM_MR_DWN_DTL                 ", "OK_READER_REM_CD              ", false, 4, 0));

    public final DateTimeProperty okReadDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "okReadDateTime", "CM_MR_DWN_DTL                 ", "OK_READ_DTTM                  ", false, 26, 0));

    public final StringProperty meterReadId = new StringProperty(new SinglePropertyStaticMetadata(this, "meterReadId", "CM_MR_DWN_DTL                 ", "MR_ID                         ", false, 12, 0));

    public final StringProperty seasonalFlag = new StringProperty(new SinglePropertyStaticMetadata(this, "seasonalFlag", "CM_MR_DWN_DTL                 ", "SEASONAL_FLAG                 ", false, 1, 0));

    public final StringProperty personIdNumber = new StringProperty(new SinglePropertyStaticMetadata(this, "personIdNumber", "CM_MR_DWN_DTL                 ", "PER_ID_NBR                    ", false, 100, 0));

    /**
     * regReadDtlKwh maps to REG_READ_KWH_DTL, with the suffix moved to the end of the column name;
     * the next three follow the same pattern.
     */
    public final IntegerProperty regReadDtlKwh = new IntegerProperty(new SinglePropertyStaticMetadata(this, "regReadDtlKwh", "CM_MR_DWN_DTL                 ", "REG_READ_KWH_DTL              ", false, 5, 0));

    public final IntegerProperty regReadDtlKw = new IntegerProperty(new SinglePropertyStaticMetadata(this, "regReadDtlKw", "CM_MR_DWN_DTL                 ", "REG_READ_KW_DTL               ", false, 5, 0));

    public final IntegerProperty regReadDtlKva = new IntegerProperty(new SinglePropertyStaticMetadata(this, "regReadDtlKva", "CM_MR_DWN_DTL                 ", "REG_READ_KVA_DTL              ", false, 5, 0));

    public final IntegerProperty regReadDtlKvah = new IntegerProperty(new SinglePropertyStaticMetadata(this, "regReadDtlKvah", "CM_MR_DWN_DTL                 ", "REG_READ_KVAH_DTL             ", false, 5, 0));

    public final StringProperty okMeterReadId = new StringProperty(new SinglePropertyStaticMetadata(this, "okMeterReadId", "CM_MR_DWN_DTL                 ", "OK_MR_ID                      ", false, 12, 0));

    /**
     * Key property with constraint name PK_CMMRDWNDT and owner CM; it comes last in
     * ALL_PROPERTIES.
     */
    public final IdProperty<CmMrDwnDtl> id = new IdProperty(this, "CM_MR_DWN_DTL                 ", "PK_CMMRDWNDT", "CM  ")
;
    /**
     * Many-to-one reference to the header; lookOnParentDwnld passes this property on, and
     * lookOnParentMeter does the same with meterId.
     */
    public final CmMrDwnHdr.EntityProperties.ReferenceProperty dwnldId = new CmMrDwnHdr.EntityProperties.ReferenceProperty(this, "dwnldId", "CM_MR_DWN_DTL                 ", "FK_CMMRDWNHD", "CM  ", true, false);
    public final Meter.EntityProperties.ReferenceProperty meterId = new Meter.EntityProperties.ReferenceProperty(this, "meterId", "CM_MR_DWN_DTL                 ", "FK2_CMMRDWND", "CM  ", true, false);

    /**
     * Builds a new header holder whose referencing property is dwnldId, so a condition on a header
     * field applies to this row's header; each call makes a fresh holder.
     */
    public final CmMrDwnHdr.EntityProperties lookOnParentDwnld()
    {
      return new CmMrDwnHdr.EntityProperties(this.dwnldId);
    }

    public final Meter.EntityProperties lookOnParentMeter()
    {
      return new Meter.EntityProperties(this.meterId);
    }

    /**
     * Field initializers run in textual order, so this array must stay after every property field,
     * or it would capture nulls. It lists 34 entries: 31 column properties, both references and
     * the id. A new property must also be added here for getAllProperties to return it.
     */
    private final Property[] ALL_PROPERTIES = { this.binderInitName, this.meterConfigurationType, this.binderMrSeq, this.badgeNumber, this.meterStatus, this.idType, this.accountId, this.entityName, this.address1, this.readDateTime, this.regReadKWH, this.regReadKvah, this.regReadKva, this.regReadKw, this.meterReaderRemark, this.servicePointStatus, this.meterReadSource, this.okRegReadKvah, this.okRegReadKva, this.okRegReadKwh, this.okRegReadKw, this.okMeterReaderRemark, this.okReadDateTime, this.meterReadId, this.seasonalFlag, this.personIdNumber, this.regReadDtlKwh, this.regReadDtlKw, this.regReadDtlKva, this.regReadDtlKvah, this.okMeterReadId, this.dwnldId, this.meterId, this.id };

    /**
     * Typed reference that other entities declare to point at a detail row. This instance stands
     * for the new value, and getOldValue supplies the matching old value.
     */
    public static class ReferenceProperty extends ReferencePropertyValue
    {
      private CmMrDwnDtl.EntityProperties.ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder hold, String propName, String tableName, String props, String pkName, boolean req, boolean parentReq)
      {
        super(hold, propName, tableName, props, pkName, req, parentReq);
      }

      /**
       * Built on the first call and cached, so repeated calls and wasChanged compare against the
       * same object. The constructor arguments are read back from this property's getters in the
       * same order the constructor took them.
       */
      public CmMrDwnDtl.EntityProperties.ReferencePropertyValue getOldValue()
      {
        if (this.oldValue == null) {
          this.oldValue = new CmMrDwnDtl.EntityProperties.ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return this.oldValue;
      }

      /**
       * Condition that holds when the current reference differs from the old one, formed as the
       * negation of isEqualTo against getOldValue.
       */
      public Condition wasChanged()
      {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Fixed flags mark this instance as the new version; the cached old value is a plain
       * ReferencePropertyValue, which does not override these methods.
       */
      public boolean isOldVersion()
      {
        return false;
      }

      public boolean isNewVersion() {
        return true; } 
    }

    /**
     * Base for both versions. The two isEqualTo overloads accept only a detail reference or a
     * CmMrDwnDtl_Id, so a comparison with another entity's reference does not compile; both
     * delegate to privateEqualTo.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmMrDwnDtl> {
      public ReferencePropertyValue(PropertyHolder hold, String propName, String tableName, String props, String pkName, boolean req, boolean parentReq) {
        super(hold, propName, tableName, props, pkName, req, parentReq);
      }

      public Condition isEqualTo(CmMrDwnDtl.EntityProperties.ReferencePropertyValue ref) {
        return privateEqualTo(ref);
      }

      public Condition isEqualTo(CmMrDwnDtl_Id ref) {
        return privateEqualTo(ref);
      }
    }
  }
}
