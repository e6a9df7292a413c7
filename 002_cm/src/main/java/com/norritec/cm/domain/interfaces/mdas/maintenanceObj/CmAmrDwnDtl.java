package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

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
import com.norritec.ccb.domain.customerinfo.servicePoint.entity.ServicePoint;

import java.math.BigInteger;

/**
 * Detail row of CM_AMRDWN_DTL, owned by a CmAmrDwnHdr (see fetchIdDwnld) and identified by a
 * composite CmAmrDwnDtl_Id rather than a single generated key. Both reference properties, dwnldId
 * and servicePointId, end with the same true, false arguments. This file's own ReferenceProperty
 * reads those as primaryKeyFKProperty and optionalFKProperty.
 */
public interface CmAmrDwnDtl extends CompositeKeyedBusinessEntity<CmAmrDwnDtl>, OwnedChildEntity<CmAmrDwnDtl> {

  /**
   *  Static references to the properties of this entity.
   */
  EntityProperties properties = new EntityProperties();

  /**
   *  Get the Id instance for this entity instance. This method is provided for
   *  your convenience. It is equivalent to calling (CmAmrDwnDtl_Id) getAbstractId().
   */
  public CmAmrDwnDtl_Id getId();

  /**
   *  Return the owner of the instance when this entity is owned by a different entity
   *  instance.
   */
  CmAmrDwnHdr fetchIdDwnld();

  /**
   *  Return the centrally resolvable instance for a foreign key reference. The entity types
   *  are assumed to require the same name and be resolvable by a key not including the
   *  type of the BusinessEntity.
   */
  ServicePoint fetchIdServicePoint();

  /**
   *  Returns the current value for the accountId property.
   *  @see EntityProperties#accountId
   */
  String getAccountId();

  /**
   *  Returns the current value for the meter property.
   *  @see EntityProperties#meter
   */
  String getMeter();

  /**
   *  Returns the current value for the badgeNumber property.
   *  @see EntityProperties#badgeNumber
   */
  String getBadgeNumber();

  /**
   *  Returns the current value for the manufacturer property.
   *  @see EntityProperties#manufacturer
   */
  String getManufacturer();

  /**
   *  Returns the current value for the serialNumber property.
   *  @see EntityProperties#serialNumber
   */
  String getSerialNumber();

  /**
   *  Returns the current value for the meterConfigurationId property.
   *  @see EntityProperties#meterConfigurationId
   */
  String getMeterConfigurationId();

  /**
   *  Returns the current value for the meterConfigurationType property.
   *  @see EntityProperties#meterConfigurationType
   */
  String getMeterConfigurationType();

  /**
   *  Returns the current value for the binderMrSeq property.
   *  @see EntityProperties#binderMrSeq
   */
  String getBinderMrSeq();

  /**
   *  Returns the current value for the meterStatus property.
   *  @see EntityProperties#meterStatus
   */
  MeterStatusLookup getMeterStatus();

  /**
   *  Returns the current value for the idType property.
   *  @see EntityProperties#idType
   */
  String getIdType();

  /**
   *  Returns the current value for the personIdNumber property.
   *  @see EntityProperties#personIdNumber
   */
  String getPersonIdNumber();

  /**
   *  Returns the current value for the entityName property.
   *  @see EntityProperties#entityName
   */
  String getEntityName();

  /**
   *  Returns the current value for the address1 property.
   *  @see EntityProperties#address1
   */
  String getAddress1();

  /**
   *  Returns the current value for the readDateTime property.
   *  @see EntityProperties#readDateTime
   */
  DateTime getReadDateTime();

  /**
   *  Returns the current value for the regReadKWH property.
   *  @see EntityProperties#regReadKWH
   */
  BigDecimal getRegReadKWH();

  /**
   *  Returns the current value for the regReadKvah property.
   *  @see EntityProperties#regReadKvah
   */
  BigDecimal getRegReadKvah();

  /**
   *  Returns the current value for the regReadKva property.
   *  @see EntityProperties#regReadKva
   */
  BigDecimal getRegReadKva();

  /**
   *  Returns the current value for the regReadKw property.
   *  @see EntityProperties#regReadKw
   */
  BigDecimal getRegReadKw();

  /**
   *  Returns the current value for the meterReaderRemark property.
   *  @see EntityProperties#meterReaderRemark
   */
  String getMeterReaderRemark();

  /**
   *  Returns the current value for the servicePointStatus property.
   *  @see EntityProperties#servicePointStatus
   */
  ServicePointStatusLookup getServicePointStatus();

  /**
   *  Returns the current value for the binderInitName property.
   *  @see EntityProperties#binderInitName
   */
  String getBinderInitName();

  /**
   *  Returns the current value for the meterReadSource property.
   *  @see EntityProperties#meterReadSource
   */
  String getMeterReadSource();

  /**
   *  Returns the current value for the okReadDateTime property.
   *  @see EntityProperties#okReadDateTime
   */
  DateTime getOkReadDateTime();

  /**
   *  Returns the current value for the okRegReadKwh property.
   *  @see EntityProperties#okRegReadKwh
   */
  BigDecimal getOkRegReadKwh();

  /**
   *  Returns the current value for the okRegReadKw property.
   *  @see EntityProperties#okRegReadKw
   */
  BigDecimal getOkRegReadKw();

  /**
   *  Returns the current value for the okRegReadKvah property.
   *  @see EntityProperties#okRegReadKvah
   */
  BigDecimal getOkRegReadKvah();

  /**
   *  Returns the current value for the okRegReadKva property.
   *  @see EntityProperties#okRegReadKva
   */
  BigDecimal getOkRegReadKva();

  /**
   *  Returns the current value for the okMeterReaderRemark property.
   *  @see EntityProperties#okMeterReaderRemark
   */
  String getOkMeterReaderRemark();

  /**
   *  Returns the current value for the meterReadId property.
   *  @see EntityProperties#meterReadId
   */
  String getMeterReadId();

  /**
   *  Returns the current value for the regReadDtlKwh property.
   *  @see EntityProperties#regReadDtlKwh
   */
  BigInteger getRegReadDtlKwh();

  /**
   *  Returns the current value for the regReadDtlKw property.
   *  @see EntityProperties#regReadDtlKw
   */
  BigInteger getRegReadDtlKw();

  /**
   *  Returns the current value for the regReadDtlKva property.
   *  @see EntityProperties#regReadDtlKva
   */
  BigInteger getRegReadDtlKva();

  /**
   *  Returns the current value for the regReadDtlKvah property.
   *  @see EntityProperties#regReadDtlKvah
   */
  BigInteger getRegReadDtlKvah();

  /**
   *  Returns the current value for the okMeterReadId property.
   *  @see EntityProperties#okMeterReadId
   */
  String getOkMeterReadId();

  /**
   *  Returns the current value for the creationDateTime property.
   *  @see EntityProperties#creationDateTime
   */
  DateTime getCreationDateTime();

  /**
   *  Returns the dto interface for this entity.
   */
  CmAmrDwnDtl_DTO getDTO();

  /**
   *  This class holds the static references to all the properties that are a part of an entity.
   *  Its primary purpose is to enable fluent references to the properties for use in SQL.
   */
  static class EntityProperties extends PropertyHolder<CmAmrDwnDtl> {

    /**
     *  Invokes the superclass constructor.
     */
    private EntityProperties() {
      // Root holder with no referencing property. Conditions built from it apply to this entity
      // directly rather than through another entity's foreign key; the static properties constant
      // is built this way.
      super(null);
    }

    /**
     *  Invokes the superclass constructor.
     */
    public EntityProperties(final Property<CmAmrDwnDtl> referencingProperty) {
      // Used when another entity reaches this one through one of its reference properties.
      // Conditions built from the resulting holder are then resolved through that foreign key.
      super((Property) referencingProperty);
    }

    /**
     *  Retrieves the entity name.
     */
    public java.lang.String getEntityName() {
      // This is the name of the entity, not the ENTITY_NAME column; that column is reached through
      // the entityName field and the getEntityName method on the entity itself. The string must
      // stay identical to CmAmrDwnDtl_DTO.entityName().
      return "cmAmrDwnDtl";
    }

    /**
     *  Returns an array containing all the properties.
     */
    public final Property[] getAllProperties() {
      // Returns a copy, so callers can reorder or overwrite slots without affecting anyone else;
      // the Property objects inside are still shared. ALL_PROPERTIES is filled by a field
      // initializer, and instance initializers run in declaration order. It must therefore stay
      // declared after every property it lists, or that property is captured as null.
      return ALL_PROPERTIES.clone();
    }

// ------------------------------ Property Static References -----------------------------

    /**
     *  Returns a reference to the property for the accountId field.
     *  RefAccountIdProperty
     */
    public final StringProperty accountId =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "accountId",
      "CM_AMRDWN_DTL                 ",
      "ACCT_ID                       ",
      false,
      10, 0)));

    /**
     *  Returns a reference to the property for the meter field.
     *  RefMeterProperty
     */
    public final StringProperty meter =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "meter",
      "CM_AMRDWN_DTL                 ",
      "MTR_ID                        ",
      false,
      10, 0)));

    /**
     *  Returns a reference to the property for the badgeNumber field.
     *  RefBadgeNbrProperty
     */
    public final StringProperty badgeNumber =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "badgeNumber",
      "CM_AMRDWN_DTL                 ",
      "BADGE_NBR                     ",
      false,
      30, 0)));

    /**
     *  Returns a reference to the property for the manufacturer field.
     *  Manufacturer
     */
    public final StringProperty manufacturer =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "manufacturer",
      "CM_AMRDWN_DTL                 ",
      "MFG_CD                        ",
      false,
      8, 0)));

    /**
     *  Returns a reference to the property for the serialNumber field.
     *  Serial Number
     */
    public final StringProperty serialNumber =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "serialNumber",
      "CM_AMRDWN_DTL                 ",
      "SERIAL_NBR                    ",
      false,
      16, 0)));

    /**
     *  Returns a reference to the property for the meterConfigurationId field.
     *  RefMeterConfigID
     */
    public final StringProperty meterConfigurationId =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "meterConfigurationId",
      "CM_AMRDWN_DTL                 ",
      "MTR_CONFIG_ID                 ",
      false,
      10, 0)));

    /**
     *  Returns a reference to the property for the meterConfigurationType field.
     *  RefMeterConfigType
     */
    public final StringProperty meterConfigurationType =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "meterConfigurationType",
      "CM_AMRDWN_DTL                 ",
      "MTR_CONFIG_TY_CD              ",
      false,
      12, 0)));

    /**
     *  Returns a reference to the property for the binderMrSeq field.
     *  Binder MR Seq
     */
    public final StringProperty binderMrSeq =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "binderMrSeq",
      "CM_AMRDWN_DTL                 ",
      "BINDER_MR_SEQ                 ",
      false,
      12, 0)));

    /**
     *  Returns a reference to the property for the meterStatus field.
     *  RefMeterStatus
     */
    public final LookupProperty<MeterStatusLookup> meterStatus =
      new LookupProperty<MeterStatusLookup>((new SinglePropertyStaticMetadata(this,
      "meterStatus",
      "CM_AMRDWN_DTL                 ",
      "MTR_STATUS_FLG                ",
      false,
      2, 0)));

    /**
     *  Returns a reference to the property for the idType field.
     *  RefIDType
     */
    public final StringProperty idType =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "idType",
      "CM_AMRDWN_DTL                 ",
      "ID_TYPE_CD                    ",
      false,
      8, 0)));

    /**
     *  Returns a reference to the property for the personIdNumber field.
     *  RefIDNumber
     */
    public final StringProperty personIdNumber =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "personIdNumber",
      "CM_AMRDWN_DTL                 ",
      "PER_ID_NBR                    ",
      false,
      100, 0)));

    /**
     *  Returns a reference to the property for the entityName field.
     *  RefEntityName
     */
    public final StringProperty entityName =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "entityName",
      "CM_AMRDWN_DTL                 ",
      "ENTITY_NAME                   ",
      false,
      254, 0)));

    /**
     *  Returns a reference to the property for the address1 field.
     *  RefAddress1
     */
    public final StringProperty address1 =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "address1",
      "CM_AMRDWN_DTL                 ",
      "ADDRESS1                      ",
      false,
      254, 0)));

    /**
     *  Returns a reference to the property for the readDateTime field.
     *  RefReadDateTime
     */
    public final DateTimeProperty readDateTime =
      new DateTimeProperty((new SinglePropertyStaticMetadata(this,
      "readDateTime",
      "CM_AMRDWN_DTL                 ",
      "READ_DTTM                     ",
      false,
      26, 0)));

    /**
     *  Returns a reference to the property for the regReadKWH field.
     *  RegReadKWH
     */
    public final DecimalProperty regReadKWH =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "regReadKWH",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KWH                  ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the regReadKvah field.
     *  RegReadKVAh
     */
    public final DecimalProperty regReadKvah =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "regReadKvah",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KVAH                 ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the regReadKva field.
     *  RegReadKVA
     */
    public final DecimalProperty regReadKva =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "regReadKva",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KVA                  ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the regReadKw field.
     *  RegReadKW
     */
    public final DecimalProperty regReadKw =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "regReadKw",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KW                   ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the meterReaderRemark field.
     *  Meter Reader Remark
     */
    public final StringProperty meterReaderRemark =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "meterReaderRemark",
      "CM_AMRDWN_DTL                 ",
      "READER_REM_CD                 ",
      false,
      4, 0)));

    /**
     *  Returns a reference to the property for the servicePointStatus field.
     *  Service Point Status
     */
    public final LookupProperty<ServicePointStatusLookup> servicePointStatus =
      new LookupProperty<ServicePointStatusLookup>((new SinglePropertyStaticMetadata(this,
      "servicePointStatus",
      "CM_AMRDWN_DTL                 ",
      "SP_STATUS_FLG                 ",
      false,
      2, 0)));

    /**
     *  Returns a reference to the property for the binderInitName field.
     *  BinderInitName
     */
    public final StringProperty binderInitName =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "binderInitName",
      "CM_AMRDWN_DTL                 ",
      "BINDER_INT_NAME               ",
      false,
      8, 0)));

    /**
     *  Returns a reference to the property for the meterReadSource field.
     *  Meter Read Source
     */
    public final StringProperty meterReadSource =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "meterReadSource",
      "CM_AMRDWN_DTL                 ",
      "MR_SOURCE_CD                  ",
      false,
      12, 0)));

    /**
     *  Returns a reference to the property for the okReadDateTime field.
     *  OK Read Date Time
     */
    public final DateTimeProperty okReadDateTime =
      new DateTimeProperty((new SinglePropertyStaticMetadata(this,
      "okReadDateTime",
      "CM_AMRDWN_DTL                 ",
      "OK_READ_DTTM                  ",
      false,
      26, 0)));

    /**
     *  Returns a reference to the property for the okRegReadKwh field.
     *  OK Reg Read kWH
     */
    public final DecimalProperty okRegReadKwh =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "okRegReadKwh",
      "CM_AMRDWN_DTL                 ",
      "OK_REG_READ_KWH               ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the okRegReadKw field.
     *  OK Reg Read KW
     */
    public final DecimalProperty okRegReadKw =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "okRegReadKw",
      "CM_AMRDWN_DTL                 ",
      "OK_REG_READ_KW                ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the okRegReadKvah field.
     *  OK Reg Read kVAh
     */
    public final DecimalProperty okRegReadKvah =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "okRegReadKvah",
      "CM_AMRDWN_DTL                 ",
      "OK_REG_READ_KVAH              ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the okRegReadKva field.
     *  OK Reg Read KVA
     */
    public final DecimalProperty okRegReadKva =
      new DecimalProperty((new SinglePropertyStaticMetadata(this,
      "okRegReadKva",
      "CM_AMRDWN_DTL                 ",
      "OK_REG_READ_KVA               ",
      false,
      15, 6)));

    /**
     *  Returns a reference to the property for the okMeterReaderRemark field.
     *  OK Meter Reader Remark
     */
    public final StringProperty okMeterReaderRemark =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "okMeterReaderRemark",
      "CM_AMRDWN_DTL                 ",
      "OK_READER_REM_CD              ",
      false,
      4, 0)));

    /**
     *  Returns a reference to the property for the meterReadId field.
     *  Meter Read id
     */
    public final StringProperty meterReadId =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "meterReadId",
      "CM_AMRDWN_DTL                 ",
      "MR_ID                         ",
      false,
      12, 0)));

    /**
     *  Returns a reference to the property for the regReadDtlKwh field.
     *  RegReadDtlKWH
     */
    public final IntegerProperty regReadDtlKwh =
      new IntegerProperty((new SinglePropertyStaticMetadata(this,
      "regReadDtlKwh",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KWH_DTL              ",
      false,
      5, 0)));

    /**
     *  Returns a reference to the property for the regReadDtlKw field.
     *  RegReadDtlKW
     */
    public final IntegerProperty regReadDtlKw =
      new IntegerProperty((new SinglePropertyStaticMetadata(this,
      "regReadDtlKw",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KW_DTL               ",
      false,
      5, 0)));

    /**
     *  Returns a reference to the property for the regReadDtlKva field.
     *  RegReadDtlKVA
     */
    public final IntegerProperty regReadDtlKva =
      new IntegerProperty((new SinglePropertyStaticMetadata(this,
      "regReadDtlKva",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KVA_DTL              ",
      false,
      5, 0)));

    /**
     *  Returns a reference to the property for the regReadDtlKvah field.
     *  RegReadDtlKVAh
     */
    public final IntegerProperty regReadDtlKvah =
      new IntegerProperty((new SinglePropertyStaticMetadata(this,
      "regReadDtlKvah",
      "CM_AMRDWN_DTL                 ",
      "REG_READ_KVAH_DTL             ",
      false,
      5, 0)));

    /**
     *  Returns a reference to the property for the okMeterReadId field.
     *  OK Meter Read Id
     */
    public final StringProperty okMeterReadId =
      new StringProperty((new SinglePropertyStaticMetadata(this,
      "okMeterReadId",
      "CM_AMRDWN_DTL                 ",
      "OK_MR_ID                      ",
      false,
      12, 0)));

    /**
     *  Returns a reference to the property for the creationDateTime field.
     *  Generic Header Marker
     */
    public final DateTimeProperty creationDateTime =
      new DateTimeProperty((new SinglePropertyStaticMetadata(this,
      "creationDateTime",
      "CM_AMRDWN_DTL                 ",
      "CRE_DTTM                      ",
      false,
      26, 0)));

    /**
     *  Returns a reference to the ID property.
     */
    public final IdProperty<CmAmrDwnDtl> id =
      new IdProperty<CmAmrDwnDtl>(this,
      "CM_AMRDWN_DTL                 ",
      "CM_PKAMRDWDT",
      "CM  ");

// --------------------- Direct reference property references -------------------------

    /**
     *  Returns a reference to the dwnldId property.
     */
    public final CmAmrDwnHdr.EntityProperties.ReferenceProperty dwnldId =
      new CmAmrDwnHdr.EntityProperties.ReferenceProperty(this,
      "dwnldId",
      "CM_AMRDWN_DTL                 ",
      "CM_FKAMRDWDT",
      "CM  ",
      true,
      false);

    /**
     *  Returns a reference to the servicePointId property.
     *  Service Point Id
     */
    public final ServicePoint.EntityProperties.ReferenceProperty servicePointId =
      new ServicePoint.EntityProperties.
      ReferenceProperty(this,
      "servicePointId",
      "CM_AMRDWN_DTL                 ",
      "CM_FKAMRSPID",
      "CM  ",
      true,
      false);

    /**
     *  Returns a holder for the owner when the owner is a CmAmrDwnHdr. These will be used
     *  within a query when the owner is being used to look up the
     *  instance of the parent rather than as a property of the child.
     */
    public final CmAmrDwnHdr.EntityProperties lookOnParentDwnld() {
      // Builds a new header holder on every call, anchored on dwnldId, so header properties used
      // in a query are reached through this row's foreign key to its owner. Two calls never return
      // the same instance.
      return new CmAmrDwnHdr.EntityProperties(dwnldId);
    }

    /**
     *  Returns a holder for the entity in a many to one relationship when the entity is
     *  a ServicePoint.
     */
    public final ServicePoint.EntityProperties lookOnParentServicePoint() {
      // Same as lookOnParentDwnld, but through servicePointId, giving access to the properties of
      // the ServicePoint this row references.
      return new ServicePoint.EntityProperties(servicePointId);
    }

    /**
     *  List of all the properties.
     */
    private final Property[] ALL_PROPERTIES =
      { accountId, meter, badgeNumber, manufacturer, serialNumber,
      meterConfigurationId, meterConfigurationType, binderMrSeq, meterStatus, idType,
      personIdNumber, entityName, address1, readDateTime, regReadKWH,
      regReadKvah, regReadKva, regReadKw, meterReaderRemark, servicePointStatus,
      binderInitName, meterReadSource, okReadDateTime, okRegReadKwh, okRegReadKw,
      okRegReadKvah, okRegReadKva, okMeterReaderRemark, meterReadId, regReadDtlKwh,
      regReadDtlKw, regReadDtlKva, regReadDtlKvah, okMeterReadId, creationDateTime,
      dwnldId, servicePointId, id };

    /**
     *  This is the subclass of ManyToOnePropertyValue used for reference properties that
     *  are backing keys to other entities. This implements the capability of comparing foreign
     *  key values to the corresponding parent entity identifiers.
     */
    public static class ReferencePropertyValue
        extends ManyToOnePropertyValue<CmAmrDwnDtl> {

      /**
       *  Invokes the superclass constructor.
       */
      public ReferencePropertyValue(final PropertyHolder holder,
          final String propertyName, final String owningTable, final String child2Name,
          final String owner,
          final boolean primaryKeyFKProperty, final boolean optionalFKProperty) {
        // Argument order matters here. getOldValue below passes getDbName() in the child2Name
        // slot, so the fourth argument must be the database name that getDbName() reports.
        // Swapping it with owningTable or owner builds a value that no longer matches its source
        // property.
        super(holder, propertyName, owningTable, child2Name, owner, primaryKeyFKProperty,
          optionalFKProperty);
      }

      /**
       *  Returns a condition that compares this foreign key to the passed identifier.
       */
      public Condition isEqualTo(CmAmrDwnDtl_Id id) {
        // Takes this entity's own id type, so an entity holding a foreign key to CmAmrDwnDtl can
        // test it against one specific detail row.
        return privateEqualTo(id);
      }

      /**
       *  Returns a condition that compares this foreign key to another foreign key.
       */
      public Condition isEqualTo(ReferencePropertyValue value) {
        // wasChanged relies on this overload to compare the property with its old-version copy.
        return privateEqualTo(value);
      }
    }

    /**
     *  This is a special subclass of ReferencePropertyValue that adds functionality specific to
     *  reference properties that are backing keys to other entities.
     */
    public static class ReferenceProperty
        extends ReferencePropertyValue {

      /**
       * Old-version twin of this property. It is null until the first getOldValue call and then
       * reused for as long as this property object lives.
       */
      private ReferencePropertyValue oldValue;

      /**
       *  Pass through constructor to invoke the superclass constructor.
       */
      public ReferenceProperty(PropertyHolder holder, String propertyName,
           String owningTable, String child2Name, String owner,
           boolean primaryKeyFKProperty, boolean optionalFKProperty) {
        super(holder, propertyName, owningTable, child2Name, owner, primaryKeyFKProperty,
          optionalFKProperty);
      }

      /**
       *  Sets up the ReferencePropertyValue to allow for the new vs. old version comparison.
       */
      public ReferencePropertyValue getOldValue() {
        // Creation happens once, so every wasChanged call on the same property compares against
        // the same old-value object.
        if (oldValue == null) {
          // The copy repeats this property's holder, name, table, database name, owner and both
          // flags. It differs only in being a plain ReferencePropertyValue, so it lacks the
          // isOldVersion and isNewVersion overrides below. Any old-versus-new distinction rests on
          // that class difference.
          oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(),
            getTableName(),
            getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       *  Returns a condition that will compare two versions of the foreign key identifier to
       *  see if it has changed.
       */
      public Condition wasChanged() {
        // This returns a condition, not a boolean. It holds only when the current foreign key
        // differs from the old-version copy, for example when dwnldId now points at a different
        // header than before. It always compares against the single cached copy from getOldValue.
        return isEqualTo(getOldValue()).not();
      }

      /**
       * This property always stands for the new version; the old version is reachable only through
       * getOldValue.
       */
      public boolean isOldVersion() {
        return false;
      }

      /**
       * Fixed at true, paired with isOldVersion returning false; changing either one alters what
       * wasChanged compares.
       */
      public boolean isNewVersion() {
        return true;
      }
    }
  }
}
