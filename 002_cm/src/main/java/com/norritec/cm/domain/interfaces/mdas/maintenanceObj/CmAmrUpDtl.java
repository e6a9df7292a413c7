/*
 * Defines one detail row of table CM_AMRUP_DTL as a child entity: register readings, time-of-use
 * buckets 1 to 8 for kWh, kVAh and kVA with start and end time strings, status flags and audit
 * values. Its composite key has three parts: a parent CmAmrUpHdr, a ServicePoint and a request id
 * string. The nested EntityProperties holder ties each Java property name to its table and column
 * and gathers the properties into one array. The shared static `properties` instance is the root
 * holder, while holders built with a referencing property let other entities reach these columns
 * through a reference.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

/**
 * Both supertypes take this interface itself as their type argument, so inherited operations work
 * on CmAmrUpDtl rather than on a general entity type.
 */
public interface CmAmrUpDtl extends CompositeKeyedBusinessEntity<CmAmrUpDtl>,
    OwnedChildEntity<CmAmrUpDtl> {

  /**
   * The composite key object; its three parts are also exposed one by one through the fetchId
   * methods below, and they match the three properties passed a true flag in EntityProperties
   * (amrUploadId, servicePointId and amrReqId).
   */
  public CmAmrUpDtl_Id getId();

  /**
   * Key part that names the owning header; as an OwnedChildEntity this detail belongs to that
   * header row, and amrUploadId in EntityProperties describes the same link.
   */
  public CmAmrUpHdr fetchIdAmrUpload();

  /**
   * Key part that resolves to a full ServicePoint entity rather than a raw id, matching the
   * servicePointId reference property.
   */
  public ServicePoint fetchIdServicePoint();

  /**
   * Only plain-string part of the composite key, described by the amrReqId property.
   */
  public String fetchIdAmrReqId();

  public String getAccountId();

  public String getMeter();

  public String getBadgeNumber();

  public String getManufacturer();

  public String getSerialNumber();

  /**
   * Uses the platform's own DateTime type, not a java.time class, like getCreationDateTime further
   * down.
   */
  public com.norritec.base.api.datatypes.DateTime getReadDateTime();

  public String getMeterReaderRemark();

  public String getMeterReadSource();

  /**
   * All reading values use com.ibm.icu.math.BigDecimal, a different class from
   * java.math.BigDecimal, so callers that mix them with JDK decimals have to convert explicitly.
   */
  public com.ibm.icu.math.BigDecimal getRegReadKWH();

  public com.ibm.icu.math.BigDecimal getRegReadKw();

  public com.ibm.icu.math.BigDecimal getRegReadKvah();

  public com.ibm.icu.math.BigDecimal getRegReadKva();

  /**
   * Time-of-use buckets 1 to 7 are declared together for each measure; bucket 8 for all three
   * measures comes later, after getCreationDateTime, and ALL_PROPERTIES keeps that same order.
   */
  public com.ibm.icu.math.BigDecimal getKwhTod1();

  public com.ibm.icu.math.BigDecimal getKwhTod2();

  public com.ibm.icu.math.BigDecimal getKwhTod3();

  public com.ibm.icu.math.BigDecimal getKwhTod4();

  public com.ibm.icu.math.BigDecimal getKwhTod5();

  public com.ibm.icu.math.BigDecimal getKwhTod6();

  public com.ibm.icu.math.BigDecimal getKwhTod7();

  public com.ibm.icu.math.BigDecimal getKvahTod1();

  public com.ibm.icu.math.BigDecimal getKvahTod2();

  public com.ibm.icu.math.BigDecimal getKvahTod3();

  public com.ibm.icu.math.BigDecimal getKvahTod4();

  public com.ibm.icu.math.BigDecimal getKvahTod5();

  public com.ibm.icu.math.BigDecimal getKvahTod6();

  public com.ibm.icu.math.BigDecimal getKvahTod7();

  public com.ibm.icu.math.BigDecimal getKvaTod1();

  public com.ibm.icu.math.BigDecimal getKvaTod2();

  public com.ibm.icu.math.BigDecimal getKvaTod3();

  public com.ibm.icu.math.BigDecimal getKvaTod4();

  public com.ibm.icu.math.BigDecimal getKvaTod5();

  public com.ibm.icu.math.BigDecimal getKvaTod6();

  public com.ibm.icu.math.BigDecimal getKvaTod7();

  public String getOperName();

  public String getUploadStatus();

  public String getAutoOrManual();

  /**
   * Returns a BigInteger even though its property in EntityProperties is an IntegerProperty.
   */
  public java.math.BigInteger getMeterReadUploadStagingId();

  public String getRemark();

  public com.norritec.base.api.datatypes.DateTime getCreationDateTime();

  public com.ibm.icu.math.BigDecimal getKwhTod8();

  public com.ibm.icu.math.BigDecimal getKvahTod8();

  public com.ibm.icu.math.BigDecimal getKvaTod8();

  /**
   * Bucket start and end times are plain strings, not DateTime values, so this interface does no
   * parsing or range checks on them.
   */
  public String getStartTimeTod1();

  public String getEndTimeTod1();

  public String getStartTimeTod2();

  public String getEndTimeTod2();

  public String getStartTimeTod3();

  public String getEndTimeTod3();

  public String getStartTimeTod4();

  public String getEndTimeTod4();

  public String getStartTimeTod5();

  public String getEndTimeTod5();

  public String getStartTimeTod6();

  public String getEndTimeTod6();

  public String getStartTimeTod7();

  public String getEndTimeTod7();

  public String getStartTimeTod8();

  public String getEndTimeTod8();

  // BEGIN CONSTANT GENERATION
  public static final EntityProperties properties = new EntityProperties();

  /**
   * Raw types are suppressed because Property and PropertyHolder appear without type arguments in
   * the array and in the ReferenceProperty constructors. Nested in an interface, this class is
   * implicitly public and static.
   */
  @SuppressWarnings("rawtypes")
  public static class EntityProperties extends PropertyHolder<CmAmrUpDtl> {
    /**
     * Builds a holder reached through another entity's reference, in the same way
     * lookOnParentAmrUpload below builds a CmAmrUpHdr holder from amrUploadId, so property paths
     * lead back through that reference.
     */
    public EntityProperties(Property<CmAmrUpDtl> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * Private so the only root holder with no referencing property is the static `properties`
     * constant declared on the interface.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Entity name returned by this holder; it is a fixed literal and does not depend on the
     * referencing property.
     */
    public String getEntityName() {
      return "cmAmrUpDtl";
    }

    /**
     * Returns a shallow copy so callers cannot replace or reorder entries in the shared array; the
     * Property objects inside are still the same instances this holder owns.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Each property passes this holder, its Java name, the table name and the column name, all as
     * literals padded with trailing spaces to a fixed width, then a flag and two numbers. New
     * entries should keep the same padding as their neighbours.
     */
    public final StringProperty accountId = new StringProperty(new SinglePropertyStaticMetadata(
        this, "accountId", "CM_AMRUP_DTL                  ", "ACCT_ID                       ",
        false, 10, 0));

    public final StringProperty meter = new StringProperty(new SinglePropertyStaticMetadata(this,
        "meter", "CM_AMRUP_DTL                  ", "MTR_ID                        ", false, 10, 0));

    public final StringProperty badgeNumber = new StringProperty(new SinglePropertyStaticMetadata(
        this, "badgeNumber", "CM_AMRUP_DTL                  ", "BADGE_NBR                     ",
        false, 30, 0));

    public final StringProperty manufacturer = new StringProperty(
        new SinglePropertyStaticMetadata(this, "manufacturer",
            "CM_AMRUP_DTL                  ", "MFG_CD                        ", false, 8, 0));

    public final StringProperty serialNumber = new StringProperty(new SinglePropertyStaticMetadata(
        this, "serialNumber", "CM_AMRUP_DTL                  ", "SERIAL_NBR                    ",
        false, 16, 0));

    /**
     * Read time of the meter reading, a DateTimeProperty whose getter returns the platform
     * DateTime type.
     */
    public final DateTimeProperty readDateTime =
        new DateTimeProperty(new SinglePropertyStaticMetadata(this, "readDateTime",
            "CM_AMRUP_DTL                  ", "READ_DTTM                     ", false, 26, 0));

    public final StringProperty meterReaderRemark = new StringProperty(
        new SinglePropertyStaticMetadata(this, "meterReaderRemark",
            "CM_AMRUP_DTL                  ", "READER_REM_CD                 ", false, 4, 0));

    public final StringProperty meterReadSource = new StringProperty(
        new SinglePropertyStaticMetadata(this, "meterReadSource",
            "CM_AMRUP_DTL                  ", "MR_SOURCE_CD                  ", false, 12, 0));

    /**
     * Every decimal property in this holder passes the same trailing pair (15, 6) to its metadata.
     */
    public final DecimalProperty regReadKWH = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "regReadKWH", "CM_AMRUP_DTL                  ", "REG_READ_KWH                  ",
        false, 15, 6));

    public final DecimalProperty regReadKw = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "regReadKw", "CM_AMRUP_DTL                  ", "REG_READ_KW                   ", false,
        15, 6));

    public final DecimalProperty regReadKvah = new DecimalProperty(
        new SinglePropertyStaticMetadata(this, "regReadKvah",
            "CM_AMRUP_DTL                  ", "REG_READ_KVAH                 ", false, 15, 6));

    public final DecimalProperty regReadKva = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "regReadKva", "CM_AMRUP_DTL                  ", "REG_READ_KVA                  ", false,
        15, 6));

    /**
     * kWh time-of-use buckets 1 to 7 map to columns REG_READ_KWH_TOD1 to REG_READ_KWH_TOD7; bucket
     * 8 is defined further down beside the other bucket-8 fields.
     */
    public final DecimalProperty kwhTod1 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod1", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD1             ", false,
        15, 6));

    public final DecimalProperty kwhTod2 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod2", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD2             ", false,
        15, 6));

    public final DecimalProperty kwhTod3 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod3", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD3             ", false,
        15, 6));

    public final DecimalProperty kwhTod4 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod4", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD4             ", false,
        15, 6));

    public final DecimalProperty kwhTod5 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod5", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD5             ", false,
        15, 6));

    public final DecimalProperty kwhTod6 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod6", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD6             ", false,
        15, 6));

    public final DecimalProperty kwhTod7 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod7", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD7             ", false,
        15, 6));

    /**
     * kVAh buckets 1 to 7 follow the same pattern with REG_READ_KVAH_TODn columns.
     */
    public final DecimalProperty kvahTod1 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod1", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD1            ", false,
        15, 6));

    public final DecimalProperty kvahTod2 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod2", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD2            ", false,
        15, 6));

    public final DecimalProperty kvahTod3 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod3", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD3            ", false,
        15, 6));

    public final DecimalProperty kvahTod4 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod4", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD4            ", false,
        15, 6));

    public final DecimalProperty kvahTod5 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod5", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD5            ", false,
        15, 6));

    public final DecimalProperty kvahTod6 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod6", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD6            ", false,
        15, 6));

    public final DecimalProperty kvahTod7 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod7", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD7            ", false,
        15, 6));

    /**
     * kVA buckets 1 to 7 use REG_READ_KVA_TODn columns; the getter name suffix and the column
     * suffix always carry the same bucket number.
     */
    public final DecimalProperty kvaTod1 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod1", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD1             ", false,
        15, 6));

    public final DecimalProperty kvaTod2 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod2", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD2             ", false,
        15, 6));

    public final DecimalProperty kvaTod3 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod3", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD3             ", false,
        15, 6));

    public final DecimalProperty kvaTod4 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod4", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD4             ", false,
        15, 6));

    public final DecimalProperty kvaTod5 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod5", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD5             ", false,
        15, 6));

    public final DecimalProperty kvaTod6 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod6", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD6             ", false,
        15, 6));

    public final DecimalProperty kvaTod7 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod7", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD7             ", false,
        15, 6));

    public final StringProperty operName = new StringProperty(new SinglePropertyStaticMetadata(this,
        "operName", "CM_AMRUP_DTL                  ", "OPER_NAME                     ", false, 15,
        0));

    /**
     * Stored in column UPD_STATUS; the value is exposed through getUploadStatus.
     */
    public final StringProperty uploadStatus = new StringProperty(
        new SinglePropertyStaticMetadata(this, "uploadStatus",
            "CM_AMRUP_DTL                  ", "UPD_STATUS                    ", false, 1, 0));

    /**
     * Stored in column A_M_FLAG and exposed through getAutoOrManual.
     */
    public final StringProperty autoOrManual = new StringProperty(new SinglePropertyStaticMetadata(
        this, "autoOrManual", "CM_AMRUP_DTL                  ", "A_M_FLAG                      ",
        false, 1, 0));

    /**
     * Integer-typed property whose getter on the entity returns java.math.BigInteger.
     */
    public final IntegerProperty meterReadUploadStagingId = new IntegerProperty(
        new SinglePropertyStaticMetadata(this, "meterReadUploadStagingId",
            "CM_AMRUP_DTL                  ", "MR_STAGE_UP_ID                ", false, 12, 0));

    public final StringProperty remark = new StringProperty(new SinglePropertyStaticMetadata(this,
        "remark", "CM_AMRUP_DTL                  ", "REMARK                        ", false, 254,
        6));

    public final DateTimeProperty creationDateTime =
        new DateTimeProperty(new SinglePropertyStaticMetadata(this, "creationDateTime",
            "CM_AMRUP_DTL                  ", "CRE_DTTM                      ", false, 26, 0));

    /**
     * Bucket 8 for the three measures, declared after creationDateTime; the matching column names
     * end in TOD8 like the other buckets.
     */
    public final DecimalProperty kwhTod8 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kwhTod8", "CM_AMRUP_DTL                  ", "REG_READ_KWH_TOD8             ", false,
        15, 6));

    public final DecimalProperty kvahTod8 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvahTod8", "CM_AMRUP_DTL                  ", "REG_READ_KVAH_TOD8            ", false,
        15, 6));

    public final DecimalProperty kvaTod8 = new DecimalProperty(new SinglePropertyStaticMetadata(
        this, "kvaTod8", "CM_AMRUP_DTL                  ", "REG_READ_KVA_TOD8             ", false,
        15, 6));

    /**
     * Start and end time strings come in pairs for buckets 1 to 8, held as StringProperty values
     * with no link in this holder to the decimal bucket properties.
     */
    public final StringProperty startTimeTod1 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod1",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD1               ", false, 20, 0));

    public final StringProperty endTimeTod1 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod1", "CM_AMRUP_DTL                  ", "END_TIME_TOD1                 ",
        false, 20, 0));

    public final StringProperty startTimeTod2 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod2",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD2               ", false, 20, 0));

    public final StringProperty endTimeTod2 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod2", "CM_AMRUP_DTL                  ", "END_TIME_TOD2                 ",
        false, 20, 0));

    public final StringProperty startTimeTod3 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod3",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD3               ", false, 20, 0));

    public final StringProperty endTimeTod3 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod3", "CM_AMRUP_DTL                  ", "END_TIME_TOD3                 ",
        false, 20, 0));

    public final StringProperty startTimeTod4 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod4",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD4               ", false, 20, 0));

    public final StringProperty endTimeTod4 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod4", "CM_AMRUP_DTL                  ", "END_TIME_TOD4                 ",
        false, 20, 0));

    public final StringProperty startTimeTod5 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod5",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD5               ", false, 20, 0));

    public final StringProperty endTimeTod5 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod5", "CM_AMRUP_DTL                  ", "END_TIME_TOD5                 ",
        false, 20, 0));

    public final StringProperty startTimeTod6 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod6",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD6               ", false, 20, 0));

    public final StringProperty endTimeTod6 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod6", "CM_AMRUP_DTL                  ", "END_TIME_TOD6                 ",
        false, 20, 0));

    public final StringProperty startTimeTod7 = new StringProperty(
        new SinglePropertyStaticMetadata(this, "startTimeTod7",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD7               ", false, 20, 0));

    public final StringProperty endTimeTod7 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod7", "CM_AMRUP_DTL                  ", "END_TIME_TOD7                 ",
        false, 20, 0));

    public final StringProperty startTimeTod8 =
        new StringProperty(new SinglePropertyStaticMetadata(this, "startTimeTod8",
            "CM_AMRUP_DTL                  ", "START_TIME_TOD8               ", false, 20, 0));

    public final StringProperty endTimeTod8 = new StringProperty(new SinglePropertyStaticMetadata(
        this, "endTimeTod8", "CM_AMRUP_DTL                  ", "END_TIME_TOD8                 ",
        false, 20, 0));

    /**
     * Composite identifier property, built from the table name, a key constraint name and an owner
     * code rather than from SinglePropertyStaticMetadata; it is the last entry in ALL_PROPERTIES.
     */
    public final IdProperty<CmAmrUpDtl> id = new IdProperty<>(this,
        "CM_AMRUP_DTL                  ", "CM_PKAMRUPDT", "CM  ");

    /**
     * The only single-column property here that passes true for its flag, and it is the string
     * part of the composite key read by fetchIdAmrReqId.
     */
    public final StringProperty amrReqId = new StringProperty(new SinglePropertyStaticMetadata(
        this, "amrReqId", "CM_AMRUP_DTL                  ", "REQ_ID                        ", true,
        12, 0));

    /**
     * Reference to a CmAmrUpDtl as seen from another entity's holder; it stands for the new
     * version of the value, and getOldValue supplies the matching previous-version value used by
     * wasChanged.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Lazily created companion for the previous value; null until the first getOldValue call.
       */
      private ReferencePropertyValue oldValue;

      /**
       * Builds the old value once, using this property's own holder, names, owner and key and
       * optional flags, then returns the cached instance on every later call so repeated
       * conditions refer to the same object.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
              getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(),
              isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Builds a condition that holds when the current reference differs from the old one, by
       * negating isEqualTo against getOldValue, which forces the old value to be created if it was
       * not yet.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }

      /**
       * These two fixed answers mark this class as the new-version side; the companion made in
       * getOldValue is a plain ReferencePropertyValue and does not carry these overrides.
       */
      public boolean isOldVersion() {
        return false;
      }

      public boolean isNewVersion() {
        return true;
      }
    }

    /**
     * Many-to-one value typed to CmAmrUpDtl; the two isEqualTo overloads differ only in the
     * argument type they accept.
     */
    public static class ReferencePropertyValue extends
        ManyToOnePropertyValue<com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl> {
      public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName,
          String dbName, String owner, boolean isInPK, boolean isOptional) {
        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
      }

      /**
       * Compares against another reference value to this entity, delegating to the inherited
       * privateEqualTo.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(
          CmAmrUpDtl.EntityProperties.ReferencePropertyValue otherValue) {
        return privateEqualTo(otherValue);
      }

      /**
       * Compares against a concrete composite key, which lets a condition fix a reference to one
       * known detail row; it also delegates to privateEqualTo.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(
          com.norritec.cm.domain.interfaces.mdas.maintenanceObj.CmAmrUpDtl_Id otherValue) {
        return privateEqualTo(otherValue);
      }
    }

    /**
     * Reference to the parent header, stored under foreign-key name CM_FKAMRUPID. It passes true
     * and then false for the two trailing flags, which in this file's own ReferenceProperty
     * signature are isInPK and isOptional.
     */
    public final CmAmrUpHdr.EntityProperties.ReferenceProperty amrUploadId =
        new CmAmrUpHdr.EntityProperties.ReferenceProperty(this, "amrUploadId",
            "CM_AMRUP_DTL                  ", "CM_FKAMRUPID", "CM  ", true, false);

    /**
     * Returns a new CmAmrUpHdr holder on each call, anchored to amrUploadId, so header properties
     * are reached through this detail's reference rather than from the header's root holder.
     */
    public final CmAmrUpHdr.EntityProperties lookOnParentAmrUpload() {
      return new CmAmrUpHdr.EntityProperties(this.amrUploadId);
    }

    /**
     * Reference to the service point under foreign-key name CM_FK_SPID, with the same true and
     * false trailing flags as amrUploadId, matching its role as a key part.
     */
    public final ServicePoint.EntityProperties.ReferenceProperty servicePointId =
        new ServicePoint.EntityProperties.ReferenceProperty(this, "servicePointId",
            "CM_AMRUP_DTL                  ", "CM_FK_SPID  ", "CM  ", true, false);

    /**
     * Same navigation pattern as lookOnParentAmrUpload, producing a fresh ServicePoint holder tied
     * to servicePointId.
     */
    public final ServicePoint.EntityProperties lookOnParentServicePoint() {
      return new ServicePoint.EntityProperties(this.servicePointId);
    }

    /**
     * Field initializers run in source order, so this array must stay below every property it
     * lists; moved above them, it would capture null entries. A new property is reported by
     * getAllProperties only if it is also added here.
     */
    private final Property[] ALL_PROPERTIES = new Property[] { accountId, meter, badgeNumber,
        manufacturer, serialNumber, readDateTime, meterReaderRemark, meterReadSource, regReadKWH,
        regReadKw, regReadKvah, regReadKva, kwhTod1, kwhTod2, kwhTod3, kwhTod4, kwhTod5, kwhTod6,
        kwhTod7, kvahTod1, kvahTod2, kvahTod3, kvahTod4, kvahTod5, kvahTod6, kvahTod7, kvaTod1,
        kvaTod2, kvaTod3, kvaTod4, kvaTod5, kvaTod6, kvaTod7, operName, uploadStatus, autoOrManual,
        meterReadUploadStagingId, remark, creationDateTime, kwhTod8, kvahTod8, kvaTod8,
        startTimeTod1, endTimeTod1, startTimeTod2, endTimeTod2, startTimeTod3, endTimeTod3,
        startTimeTod4, endTimeTod4, startTimeTod5, endTimeTod5, startTimeTod6, endTimeTod6,
        startTimeTod7, endTimeTod7, startTimeTod8, endTimeTod8, amrReqId, amrUploadId,
        servicePointId, id, };
  }

  // END CONSTANT GENERATION

  /**
   * Begin CmAmrUpDtl-FactoryMethods
   */

  public CmAmrUpDtl_DTO getDTO();

  /**
   * End CmAmrUpDtl-FactoryMethods
   */

}
