/*
 * Describes one row of the upload detail table CM_CMRIUP_DTL as a read-only keyed entity: a getter
 * per column, the key, and a DTO view. The nested EntityProperties holder carries one typed
 * descriptor per column, each bound to the table name, its column name, a length and a scale, for
 * code that builds conditions against this entity. The shared instance sits in the static
 * `properties` field. The descriptor array is filled after every field exists and is handed out
 * only as a copy. The two reference classes model a many-to-one value pointing at this entity: it
 * can be compared with another such value or a key, and checked for change against an old value
 * made on first use.
 */
package com.norritec.cm.domain.cmri.upload.maintObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

/**
 * Only getters, the key and getDTO are declared here, so nothing in this interface changes a row;
 * the getters line up one-to-one with the descriptors in EntityProperties.
 */
public interface CmCmrUpDtl extends SimpleKeyedBusinessEntity<CmCmrUpDtl>, SessionManagedEntity {

  /**
   * The one shared holder, built through the private constructor with no referencing property, so
   * its descriptors are rooted at this entity itself rather than reached through another entity's
   * property.
   */
  public static final EntityProperties properties = new EntityProperties();

  /**
   * The key type CmCmrUpDtl_Id is the same type the reference classes below accept in isEqualTo,
   * so a key read here can be used directly in such a condition.
   */
  CmCmrUpDtl_Id getId();

  String getAccountId();

  String getBadgeNumber();

  String getBillCycle();

  /**
   * Returns a Date, not a DateTime, in step with its DateProperty descriptor of length 10.
   */
  Date getBinderInitDttm();

  String getDivision();

  String getCmriExtrId();

  String getCmFlag();

  String getGroupCd();

  String getManufacturer();

  String getMeterReadSource();

  /**
   * Returned as BigInteger while its descriptor is an IntegerProperty of length 12.
   */
  BigInteger getMeterReadUploadStagingId();

  String getMeter();

  String getPreChkID();

  String getMeterReaderRemark();

  DateTime getReadDateTime();

  /**
   * BigDecimal in this file is com.ibm.icu.math.BigDecimal, not java.math.BigDecimal, so callers
   * mixing it with JDK decimals must convert. Every reading getter from here to getKwhTod8 uses
   * this type.
   */
  BigDecimal getRegReadKva();

  BigDecimal getRegReadKvah();

  /**
   * Each of the three measures (kVAh, kVA, kWh) has eight time-of-day slots numbered 1 to 8. Slot
   * n maps to column REG_READ_<measure>_TOD<n>; for example, getKvahTod3 pairs with
   * REG_READ_KVAH_TOD3.
   */
  BigDecimal getKvahTod1();

  BigDecimal getKvahTod2();

  BigDecimal getKvahTod3();

  BigDecimal getKvahTod4();

  BigDecimal getKvahTod5();

  BigDecimal getKvahTod6();

  BigDecimal getKvahTod7();

  BigDecimal getKvahTod8();

  BigDecimal getKvaTod1();

  BigDecimal getKvaTod2();

  BigDecimal getKvaTod3();

  BigDecimal getKvaTod4();

  BigDecimal getKvaTod5();

  BigDecimal getKvaTod6();

  BigDecimal getKvaTod7();

  BigDecimal getKvaTod8();

  BigDecimal getRegReadKw();

  BigDecimal getRegReadKWH();

  BigDecimal getKwhTod1();

  BigDecimal getKwhTod2();

  BigDecimal getKwhTod3();

  BigDecimal getKwhTod4();

  BigDecimal getKwhTod5();

  BigDecimal getKwhTod6();

  BigDecimal getKwhTod7();

  BigDecimal getKwhTod8();

  String getRemark();

  String getSDOCODE();

  String getSdoName();

  String getSerialNumber();

  String getServicePointId();

  String getUploadStatus();

  DateTime getUploadDttm();

  Date getWindowEndDate();

  Date getWindowStartDate();

  /**
   * Gives a DTO view of this row, typed by the companion CmCmrUpDtl_DTO class.
   */
  public CmCmrUpDtl_DTO getDTO();

  /**
   * Holds the static metadata for every column. Instances differ only in the referencing property
   * passed to the PropertyHolder superclass.
   */
  public static class EntityProperties extends PropertyHolder<CmCmrUpDtl> {
    /**
     * Metadata arguments are, in order: this holder, the Java property name, the table name and
     * the column name (both padded with trailing spaces to a fixed width), a false flag shared by
     * every column, then two sizes. For accountId these give column ACCT_ID with sizes 10 and 0.
     */
    public final StringProperty accountId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"accountId","CM_CMRIUP_DTL                 ","ACCT_ID                       ",false,10,0));
    public final StringProperty badgeNumber = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"badgeNumber","CM_CMRIUP_DTL                 ","BADGE_NBR                     ",false,30,0));
    public final StringProperty billCycle = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"billCycle","CM_CMRIUP_DTL                 ","BILL_CYC_CD                   ",false,4,0));
    public final DateProperty binderInitDttm = new DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"binderInitDttm","CM_CMRIUP_DTL                 ","BINDER_INIT_DTTM              ",false,10,0));
    public final StringProperty division = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"division","CM_CMRIUP_DTL                 ","CIS_DIVISION                  ",false,5,0));
    public final StringProperty cmriExtrId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"cmriExtrId","CM_CMRIUP_DTL                 ","CMRI_EXTR_ID                  ",false,16,0));
    /**
     * Both the field and its property-name string are spelled CmFlag with a capital C, unlike the
     * other fields. As in every descriptor here, the field and the string are kept identical.
     */
    public final StringProperty CmFlag = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"CmFlag","CM_CMRIUP_DTL                 ","C_M_FLAG                      ",false,1,0));
    public final StringProperty groupCd = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"groupCd","CM_CMRIUP_DTL                 ","GRP_CD                        ",false,254,0));
    public final StringProperty manufacturer = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"manufacturer","CM_CMRIUP_DTL                 ","MFG_CD                        ",false,8,0));
    public final StringProperty meterReadSource = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"meterReadSource","CM_CMRIUP_DTL                 ","MR_SOURCE_CD                  ",false,12,0));
    /**
     * Uses an IntegerProperty with sizes 12 and 0, the only integer descriptor in the holder.
     */
    public final IntegerProperty meterReadUploadStagingId = new IntegerProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"meterReadUploadStagingId","CM_CMRIUP_DTL                 ","MR_STAGE_UP_ID                ",false,12,0));
    public final StringProperty meter = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"meter","CM_CMRIUP_DTL                 ","MTR_ID                        ",false,10,0));
    public final StringProperty preChkID = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"preChkID","CM_CMRIUP_DTL                 ","PRE_CHK_ID                    ",false,12,0));
    public final StringProperty meterReaderRemark = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"meterReaderRemark","CM_CMRIUP_DTL                 ","READER_REM_CD                 ",false,4,0));
    public final DateTimeProperty readDateTime = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"readDateTime","CM_CMRIUP_DTL                 ","READ_DTTM                     ",false,26,0));
    /**
     * Every reading column, from here through kwhTod8, carries the sizes 15 and 6. If these are
     * precision and scale, as the (length, 0) pairs on the string columns suggest, then a value
     * such as 123456789.123456 uses all 15 digits, 6 of them after the point.
     */
    public final DecimalProperty regReadKva = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"regReadKva","CM_CMRIUP_DTL                 ","REG_READ_KVA                  ",false,15,6));
    public final DecimalProperty regReadKvah = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"regReadKvah","CM_CMRIUP_DTL                 ","REG_READ_KVAH                 ",false,15,6));
    public final DecimalProperty kvahTod1 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod1","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD1            ",false,15,6));
    public final DecimalProperty kvahTod2 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod2","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD2            ",false,15,6));
    public final DecimalProperty kvahTod3 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod3","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD3            ",false,15,6));
    public final DecimalProperty kvahTod4 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod4","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD4            ",false,15,6));
    public final DecimalProperty kvahTod5 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod5","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD5            ",false,15,6));
    public final DecimalProperty kvahTod6 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod6","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD6            ",false,15,6));
    public final DecimalProperty kvahTod7 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod7","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD7            ",false,15,6));
    public final DecimalProperty kvahTod8 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvahTod8","CM_CMRIUP_DTL                 ","REG_READ_KVAH_TOD8            ",false,15,6));
    public final DecimalProperty kvaTod1 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod1","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD1             ",false,15,6));
    public final DecimalProperty kvaTod2 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod2","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD2             ",false,15,6));
    public final DecimalProperty kvaTod3 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod3","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD3             ",false,15,6));
    public final DecimalProperty kvaTod4 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod4","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD4             ",false,15,6));
    public final DecimalProperty kvaTod5 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod5","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD5             ",false,15,6));
    public final DecimalProperty kvaTod6 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod6","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD6             ",false,15,6));
    public final DecimalProperty kvaTod7 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod7","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD7             ",false,15,6));
    public final DecimalProperty kvaTod8 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kvaTod8","CM_CMRIUP_DTL                 ","REG_READ_KVA_TOD8             ",false,15,6));
    public final DecimalProperty regReadKw = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"regReadKw","CM_CMRIUP_DTL                 ","REG_READ_KW                   ",false,15,6));
    public final DecimalProperty regReadKWH = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"regReadKWH","CM_CMRIUP_DTL                 ","REG_READ_KWH                  ",false,15,6));
    public final DecimalProperty kwhTod1 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod1","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD1             ",false,15,6));
    public final DecimalProperty kwhTod2 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod2","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD2             ",false,15,6));
    public final DecimalProperty kwhTod3 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod3","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD3             ",false,15,6));
    public final DecimalProperty kwhTod4 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod4","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD4             ",false,15,6));
    public final DecimalProperty kwhTod5 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod5","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD5             ",false,15,6));
    public final DecimalProperty kwhTod6 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod6","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD6             ",false,15,6));
    public final DecimalProperty kwhTod7 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod7","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD7             ",false,15,6));
    public final DecimalProperty kwhTod8 = new DecimalProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"kwhTod8","CM_CMRIUP_DTL                 ","REG_READ_KWH_TOD8             ",false,15,6));
    /**
     * The remark column has sizes 254 and 6.
     */
    public final StringProperty remark = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"remark","CM_CMRIUP_DTL                 ","REMARK                        ",false,254,6));
    /**
     * The field and property name are all upper case, matching the getter getSDOCODE.
     */
    public final StringProperty SDOCODE = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"SDOCODE","CM_CMRIUP_DTL                 ","SDO_CODE                      ",false,254,0));
    public final StringProperty sdoName = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"sdoName","CM_CMRIUP_DTL                 ","SDO_NAME                      ",false,254,0));
    public final StringProperty serialNumber = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"serialNumber","CM_CMRIUP_DTL                 ","SERIAL_NBR                    ",false,16,0));
    public final StringProperty servicePointId = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"servicePointId","CM_CMRIUP_DTL                 ","SP_ID                         ",false,10,0));
    /**
     * The length of 1 allows only a single-character status code in this column.
     */
    public final StringProperty uploadStatus = new StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"uploadStatus","CM_CMRIUP_DTL                 ","UPD_STATUS                    ",false,1,0));
    public final DateTimeProperty uploadDttm = new DateTimeProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"uploadDttm","CM_CMRIUP_DTL                 ","UPLOAD_DTTM                   ",false,6,0));
    public final DateProperty windowEndDate = new DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"windowEndDate","CM_CMRIUP_DTL                 ","WIN_END_DT                    ",false,10,0));
    public final DateProperty windowStartDate = new DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this,"windowStartDate","CM_CMRIUP_DTL                 ","WIN_START_DT                  ",false,10,0));
    /**
     * The key descriptor is built differently from the others. It takes the holder, the padded
     * table name and two further padded strings directly, with no SinglePropertyStaticMetadata.
     * Its type parameter ties it to CmCmrUpDtl.
     */
    public final IdProperty<CmCmrUpDtl> id = new IdProperty<CmCmrUpDtl>(this,"CM_CMRIUP_DTL                 ","PK_CMRI_MAC ","CM  ");
    // Must follow the property fields so that it is filled with initialized values
    private final Property[] ALL_PROPERTIES = {accountId, badgeNumber, billCycle, binderInitDttm, division, cmriExtrId,
        CmFlag, groupCd, manufacturer, meterReadSource, meterReadUploadStagingId, meter, preChkID, meterReaderRemark,
        readDateTime, regReadKva, regReadKvah, kvahTod1, kvahTod2, kvahTod3, kvahTod4, kvahTod5, kvahTod6, kvahTod7,
        kvahTod8, kvaTod1, kvaTod2, kvaTod3, kvaTod4, kvaTod5, kvaTod6, kvaTod7, kvaTod8, regReadKw, regReadKWH,
        kwhTod1, kwhTod2, kwhTod3, kwhTod4, kwhTod5, kwhTod6, kwhTod7, kwhTod8, remark, SDOCODE, sdoName,
        serialNumber, servicePointId, uploadStatus, uploadDttm, windowEndDate, windowStartDate, id};

    /**
     * The name reported for this entity, the interface name with a lower-case first letter.
     */
    public String getEntityName() {
      return "cmCmrUpDtl";
    }

    /**
     * Returns a copy of the array so callers cannot reorder or replace slots in the holder's own
     * array. The copy still holds the same descriptor objects, in field order, 53 entries ending
     * with id.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }

    /**
     * Used only for the static `properties` instance and passes a null referencing property,
     * meaning the holder stands for this entity directly.
     */
    private EntityProperties() {
      super(null);
    }

    /**
     * Builds a holder whose descriptors are reached through the given property of another holder,
     * instead of the shared root instance.
     */
    public EntityProperties(Property<CmCmrUpDtl> referencingProperty) {
      super(referencingProperty);
    }

    /**
     * A many-to-one value whose target is CmCmrUpDtl. The constructor passes through the holder,
     * property name, table, column, owner and the two flags saying whether the link is part of a
     * primary key and whether it may be absent.
     */
    public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmCmrUpDtl> {
      public ReferencePropertyValue(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
        boolean isPKFK, boolean isOptionalFK) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isPKFK, isOptionalFK);
      }

      /**
       * Builds a condition that this reference equals another reference value. The comparison
       * itself is done by privateEqualTo in the superclass.
       */
      public Condition isEqualTo(ReferencePropertyValue propertyValue) {
        return super.privateEqualTo(propertyValue);
      }

      /**
       * The same equality condition, but compared against a key of this entity. The typed
       * overloads mean only a CmCmrUpDtl reference or a CmCmrUpDtl_Id can be passed.
       */
      public Condition isEqualTo(CmCmrUpDtl_Id pkId) {
        return super.privateEqualTo(pkId);
      }
    }

    /**
     * The current-version form of a reference. It adds a matching old value and a change test
     * built from the two.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      /**
       * Null until getOldValue is first called, then reused for the life of this object.
       */
      private ReferencePropertyValue oldValue;

      public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String dbName, String owner,
        boolean isPKFK, boolean isOptionalFK) {
        super(propertyHolder, propertyName, tableName, dbName, owner, isPKFK, isOptionalFK);
      }

      /**
       * Always false: this object stands for the new side of a change, and the value returned by
       * getOldValue is its old counterpart.
       */
      public boolean isOldVersion() {
        return false;
      }

      /**
       * Always true, the counterpart of isOldVersion above.
       */
      public boolean isNewVersion() {
        return true;
      }

      /**
       * Creates the old value on first call from this reference's own holder, name, table, column,
       * owner and flags, so both sides describe the same column. Later calls return that same
       * instance.
       */
      public ReferencePropertyValue getOldValue() {
        if (oldValue == null) {
          oldValue =
              new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(),
                  isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Yields a condition that holds when the current reference differs from its old value, built
       * by negating the equality condition against getOldValue.
       */
      public Condition wasChanged() {
        return isEqualTo(getOldValue()).not();
      }
    }
  }
}
