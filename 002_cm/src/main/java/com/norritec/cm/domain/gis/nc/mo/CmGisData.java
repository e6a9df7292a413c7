/*
 * Declares the read-only contract of the cmGisData entity, keyed by CmGisData_Id, and attaches a
 * shared EntityProperties instance that describes each attribute as a typed property bound to a
 * column of table CM_GIS_DATA. The interface exposes only getters and getDTO, and the DTO type
 * carries the setters. Each DTO setter's length limit equals the first numeric argument of the
 * matching metadata entry here. EntityProperties builds its property objects in field-initializer
 * order and gathers them into ALL_PROPERTIES. Its nested ReferenceProperty and
 * ReferencePropertyValue types let another entity refer to a cmGisData and test whether that
 * reference changed.
 */
package com.norritec.cm.domain.gis.nc.mo;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.IntegerProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.changehandlers.PropertyHolder;

import java.math.BigInteger;

public interface CmGisData
    extends
      SimpleKeyedBusinessEntity<CmGisData>,SessionManagedEntity{

  /**
   * Single root holder, built through the private constructor so that PropertyHolder receives null
   * as its referencing property.
   */
  public static final CmGisData.EntityProperties properties = new EntityProperties();

  /**
   * Primary key: a string-based id whose column is named GISID by CmGisData_Id.getFieldName.
   */
  public CmGisData_Id getId();

  public String getBatchId();

  public String getFeederId();

  public String getDtrgisId();

  public String getPolegisId();

  public String getSubStationCode();

  public String getBinderNumber();

  public String getLegacyAccountNumber();

  public String getGroupCode();

  public BigInteger getSubDivCodeCcb();

  public String getGisAcctId();

  public String getRemarks();

  public String getTownCode();

  /**
   * Held in a one-character column: both the metadata and CmGisData_DTO.setGisStatus use length 1.
   */
  public String getGisStatus();

  public String getDtrCode();

  public CmGisData_DTO getDTO();

  public static class EntityProperties
      extends com.norritec.base.support.changehandlers.PropertyHolder<CmGisData>{
    private EntityProperties(){
      super(null);
    }

    /**
     * Builds a holder that records the given referencing property in PropertyHolder, unlike the
     * static root instance, which records null.
     */
    public EntityProperties(Property<CmGisData> referencingProperty){
      super(referencingProperty);
    }

    public String getEntityName(){
      return "cmGisData";
    }

    /**
     * Returns a copy of the array, so a caller that overwrites an element cannot change this
     * holder's list; the Property objects themselves are shared, because an array clone is
     * shallow.
     */
    public final Property[] getAllProperties(){
      return (Property[])ALL_PROPERTIES.clone();
    }

    /**
     * Each attribute entry gives the owning holder, the attribute name, the table, the
     * space-padded column name, a boolean and two numbers. The first number equals the length the
     * matching CmGisData_DTO setter passes to modifyVarCharString, here 75 for batchId.
     */
    public final StringProperty batchId = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "batchId",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "BATCHID                       " +
                "",
            false,
            75,
            0
        ));

    /**
     * The only attribute whose second numeric argument is not zero; its first, 13, matches the
     * limit in setFeederId.
     */
    public final StringProperty feederId = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "feederId",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "FEEDERID                      " +
                "",
            false,
            13,
            5
        ));

    /**
     * dtrgisId, polegisId, legacyAccountNumber and groupCode all use 383, the same length their
     * DTO setters pass.
     */
    public final StringProperty dtrgisId = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "dtrgisId",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "DTRGISID                      " +
                "",
            false,
            383,
            0
        ));

    public final StringProperty polegisId = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "polegisId",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "POLEGISID                     " +
                "",
            false,
            383,
            0
        ));

    public final StringProperty subStationCode = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "subStationCode",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "SUBSTATIONCODE                " +
                "",
            false,
            50,
            0
        ));

    public final StringProperty binderNumber = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "binderNumber",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "BINDERNUMBER                  " +
                "",
            false,
            75,
            0
        ));

    public final StringProperty legacyAccountNumber = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "legacyAccountNumber",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "LEGACY_ACCOUNTNUMBER          " +
                "",
            false,
            383,
            0
        ));

    public final StringProperty groupCode = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "groupCode",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "GROUPCODE                     " +
                "",
            false,
            383,
            0
        ));

    /**
     * This is an IntegerProperty, though getSubDivCodeCcb returns BigInteger and the page
     * structure uses a BigIntegerRowField. No DTO setter repeats 38, since setSubDivCodeCcb
     * performs no length check.
     */
    public final IntegerProperty subDivCodeCcb = new IntegerProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "subDivCodeCcb",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "SUBDIVCODE_CCB                " +
                "",
            false,
            38,
            0
        ));

    public final StringProperty gisAcctId = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "gisAcctId",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "GIS_ACCT_ID                   " +
                "",
            false,
            30,
            0
        ));

    public final StringProperty remarks = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "remarks",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "REMARKS                       " +
                "",
            false,
            80,
            0
        ));

    public final StringProperty townCode = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "townCode",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "TOWNCODE                      " +
                "",
            false,
            30,
            0
        ));

    public final StringProperty gisStatus = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "gisStatus",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "GIS_STATUS                    " +
                "",
            false,
            1,
            0
        ));

    public final StringProperty dtrCode = new StringProperty(
        new com.norritec.base.support.api.SinglePropertyStaticMetadata(
            this,
            "dtrCode",
            "" +
                "CM_GIS_DATA                   " +
                "",
            "" +
                "DTRCODE                       " +
                "",
            false,
            10,
            0
        ));

    /**
     * The key property takes different arguments from the attribute entries: the table name and
     * two further padded strings, with no length.
     */
    public final IdProperty<CmGisData> id = new IdProperty<CmGisData>(this,
        "" +
            "CM_GIS_DATA                   " +
            "",
        "" +
            "PK          " +
            "",
        "" +
            "CM  " +
            "");

    /**
     * Must stay below every field it lists, because instance initializers run in textual order and
     * a reference here to a later field by simple name would not compile. All fifteen properties
     * appear, with the id last. A property added above must also be added here, or
     * getAllProperties will leave it out.
     */
    private final Property[] ALL_PROPERTIES = {batchId,
      feederId,
      dtrgisId,
      polegisId,
      subStationCode,
      binderNumber,
      legacyAccountNumber,
      groupCode,
      subDivCodeCcb,
      gisAcctId,
      remarks,
      townCode,
      gisStatus,
      dtrCode,
      id};

    /**
     * A reference to a cmGisData that stands for the new value. It can produce a matching old
     * value and compare the two.
     */
    public static class ReferenceProperty
        extends ReferencePropertyValue{
      public ReferenceProperty(PropertyHolder holder,String propertyName,String tableName,String dbName,String owner,boolean isInPK,boolean isOptional){
        super(holder,propertyName,tableName,dbName,owner,isInPK,isOptional);
      }

      /**
       * Creates the old value on the first call only, using exactly this property's metadata;
       * later calls return the same cached object.
       */
      public ReferencePropertyValue getOldValue(){
        if(oldValue == null){
          oldValue =
              new ReferencePropertyValue(getPropertyHolder(),getPropertyName(),getTableName(),getDbName(),getOwner(),isPKForeignKeyProperty(),isOptionalFKProperty());
        }
        return oldValue;
      }

      /**
       * Produces a Condition that holds when the current reference differs from the old one, by
       * negating the equality condition; calling it also forces the old value to be created.
       */
      public com.norritec.base.api.changehandling.Condition wasChanged(){
        return isEqualTo(getOldValue()).not();
      }

      /**
       * Always reports the new version; the value from getOldValue is a plain
       * ReferencePropertyValue and not this subclass.
       */
      public boolean isOldVersion(){
        return false;
      }

      public boolean isNewVersion(){
        return true;
      }

      private ReferencePropertyValue oldValue;
    }

    public static class ReferencePropertyValue
        extends
          com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmGisData>{
      public ReferencePropertyValue(PropertyHolder holder,String propertyName,String tableName,String dbName,String owner,boolean isInPK,boolean isOptional){
        super(holder,propertyName,tableName,dbName,owner,isInPK,isOptional);
      }

      /**
       * Both overloads pass into the inherited privateEqualTo, so value-to-value and value-to-id
       * comparisons share one path; the typed parameters accept only cmGisData values or
       * CmGisData_Id.
       */
      public com.norritec.base.api.changehandling.Condition isEqualTo(ReferencePropertyValue testValue){
        return privateEqualTo(testValue);
      }

      public com.norritec.base.api.changehandling.Condition isEqualTo(CmGisData_Id testValue){
        return privateEqualTo(testValue);
      }
    }
  }
}
