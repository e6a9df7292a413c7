/*
 * Declares the entity stored in table CM_GIS_PRE_SCNO_BOOK. Its key is a two-part
 * GisPreScNoBookNo_Id made of serviceConnNo and bookno, and it has read-only accessors for
 * eighteen other columns. The nested EntityProperties holder describes each column once: it pairs
 * the property name with a padded table name, a padded column name, a key flag and a length.
 * ReferenceProperty and ReferencePropertyValue are typed values for a many-to-one reference that
 * points at this table, and they can be compared with an id or with their own earlier value.
 * getDTO copies the values out as a GisPreScNoBookNo_DTO.
 */
package com.norritec.cm.domain.batch;

import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

public interface GisPreScNoBookNo extends CompositeKeyedBusinessEntity<GisPreScNoBookNo>, SessionManagedEntity {

   /**
    * Shared holder created by the private constructor, so its referencing property is null.
    */
   public static final EntityProperties properties = new EntityProperties();

   /**
    * The two key components also have their own accessors, fetchIdServiceConnNo and fetchIdBookno.
    */
   public GisPreScNoBookNo_Id getId();

   public java.lang.String fetchIdServiceConnNo();

   public java.lang.String fetchIdBookno();

   public java.lang.String getAccountId();

   public java.lang.String getAction();

   public java.lang.String getBuildingId();

   public java.lang.String getCinNumber();

   public java.lang.String getDivision();

   public java.lang.String getDivisionCode();

   public java.lang.String getDtNumber();

   public java.lang.String getDtrName();

   public java.lang.String getFeederCode();

   public java.lang.String getGroupCode();

   public java.lang.String getKNO();

   /**
    * The only accessor that does not return a string; its metadata is a DateProperty with length
    * 8, and the DTO starts this field at null.
    */
   public Date getMigrationDate();

   /**
    * Property ploeNumber is stored in column POLENUMBER; the accessor follows the property name,
    * not the column name.
    */
   public java.lang.String getPloeNumber();

   public java.lang.String getRemark();

   public java.lang.String getServicePointId();

   /**
    * Property aliasStatusDescr is stored in column STATUS.
    */
   public java.lang.String getAliasStatusDescr();

   public java.lang.String getSubDivisionCode();

   public java.lang.String getSubStationCode();

   /**
    * The DTO's length-checked setters use the same limits that EntityProperties declares for those
    * columns.
    */
   public GisPreScNoBookNo_DTO getDTO();

   /**
    * Each field wraps a SinglePropertyStaticMetadata built from this holder, the property name,
    * the padded table name, the padded column name, a key flag, a length and a final 0.
    */
   public static class EntityProperties extends PropertyHolder<GisPreScNoBookNo>
   {
      /**
       * Used when the holder is reached through another property; referencingProperty is handed to
       * PropertyHolder as is.
       */
      public EntityProperties(com.norritec.base.api.Property<GisPreScNoBookNo> referencingProperty) {
         super(referencingProperty);
      }

      /**
       * Private, so the static properties field is the only holder without a referencing property.
       */
      private EntityProperties() {
         super(null);
      }

      /**
       * Same name the DTO's entityName and both id classes' getEntityName return.
       */
      public String getEntityName()
      {
         return "gisPreScNoBookNo";
      }

      /**
       * Returns a copy, so callers can reorder or overwrite the returned array without touching
       * ALL_PROPERTIES; the Property objects themselves are shared.
       */
      public final Property[] getAllProperties()
      {
         return (Property[]) ALL_PROPERTIES.clone();
      }

      /**
       * The fifth argument is false for every column outside the key. Where a DTO setter checks
       * length, the length here matches its limit, for example 16 for action below.
       */
      public final com.norritec.base.api.changehandling.StringProperty accountId = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"accountId",

      "CM_GIS_PRE_SCNO_BOOK          ","ACCT_ID                       ",false,10, 0));

      public final com.norritec.base.api.changehandling.StringProperty action = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"action",

      "CM_GIS_PRE_SCNO_BOOK          ","ACTION                        ",false,16, 0));

      public final com.norritec.base.api.changehandling.StringProperty buildingId = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"buildingId",

      "CM_GIS_PRE_SCNO_BOOK          ","BUILDINGID                    ",false,50, 0));

      public final com.norritec.base.api.changehandling.StringProperty cinNumber = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"cinNumber",

      "CM_GIS_PRE_SCNO_BOOK          ","CINNUMBER                     ",false,50, 0));

      public final com.norritec.base.api.changehandling.StringProperty division = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"division",

      "CM_GIS_PRE_SCNO_BOOK          ","CIS_DIVISION                  ",false,5, 0));

      public final com.norritec.base.api.changehandling.StringProperty divisionCode = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"divisionCode",

      "CM_GIS_PRE_SCNO_BOOK          ","DIVISIONCODE                  ",false,6, 0));

      public final com.norritec.base.api.changehandling.StringProperty dtNumber = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"dtNumber",

      "CM_GIS_PRE_SCNO_BOOK          ","DTNUMBER                      ",false,50, 0));

      public final com.norritec.base.api.changehandling.StringProperty dtrName = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"dtrName",

      "CM_GIS_PRE_SCNO_BOOK          ","DTRNAME                       ",false,50, 0));

      public final com.norritec.base.api.changehandling.StringProperty feederCode = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"feederCode",

      "CM_GIS_PRE_SCNO_BOOK          ","FEEDERCODE                    ",false,50, 0));

      public final com.norritec.base.api.changehandling.StringProperty groupCode = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"groupCode",

      "CM_GIS_PRE_SCNO_BOOK          ","GROUPCODE                     ",false,1, 0));

      public final com.norritec.base.api.changehandling.StringProperty KNO = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"KNO",

      "CM_GIS_PRE_SCNO_BOOK          ","KNO                           ",false,10, 0));

      public final com.norritec.base.api.changehandling.DateProperty migrationDate = new com.norritec.base.api.changehandling.DateProperty(new SinglePropertyStaticMetadata(this,"migrationDate",

      "CM_GIS_PRE_SCNO_BOOK          ","MIGRATIONDATE                 ",false,8, 0));

      public final com.norritec.base.api.changehandling.StringProperty ploeNumber = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"ploeNumber",

      "CM_GIS_PRE_SCNO_BOOK          ","POLENUMBER                    ",false,50, 0));

      public final com.norritec.base.api.changehandling.StringProperty remark = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"remark",

      "CM_GIS_PRE_SCNO_BOOK          ","REMARK                        ",false,1000, 0));

      public final com.norritec.base.api.changehandling.StringProperty servicePointId = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"servicePointId",

      "CM_GIS_PRE_SCNO_BOOK          ","SP_ID                         ",false,10, 0));

      public final com.norritec.base.api.changehandling.StringProperty aliasStatusDescr = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"aliasStatusDescr",

      "CM_GIS_PRE_SCNO_BOOK          ","STATUS                        ",false,60, 0));

      public final com.norritec.base.api.changehandling.StringProperty subDivisionCode = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"subDivisionCode",

      "CM_GIS_PRE_SCNO_BOOK          ","SUBDIVISIONCODE               ",false,7, 0));

      public final com.norritec.base.api.changehandling.StringProperty subStationCode = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"subStationCode",

      "CM_GIS_PRE_SCNO_BOOK          ","SUBSTATIONCODE                ",false,50, 0));

      /**
       * Current-value side of a reference to this table; it lazily builds a companion
       * ReferencePropertyValue with identical settings to stand for the old value, so wasChanged
       * can compare the two.
       */
      public static class ReferenceProperty extends ReferencePropertyValue
      {
         private ReferencePropertyValue oldValue;

         public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
         {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         /**
          * The first call creates the companion and later calls return that same object, so every
          * condition built through wasChanged compares against one old value.
          */
         public ReferencePropertyValue getOldValue()
         {
            //Caching of the old property values.
            if(oldValue == null)
            {
               oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(),this.getTableName(),
                  this.getDbName(),this.getOwner(),this.isPKForeignKeyProperty(),this.isOptionalFKProperty());
            }
            return oldValue;
         }

         /**
          * Returns a condition, not a boolean: the equality of current and old value, negated by
          * not().
          */
         public Condition wasChanged()
         {
            return isEqualTo(getOldValue()).not();
         }

         /**
          * Fixed flags mark this object as the new-version side; the companion from getOldValue is
          * a plain ReferencePropertyValue.
          */
         public boolean isOldVersion() {
            return false;
         }
         public boolean isNewVersion() {
            return true;
         }
      }

      /**
       * Typed to GisPreScNoBookNo, so isEqualTo only accepts another reference value of this kind
       * or a GisPreScNoBookNo_Id.
       */
      public static class ReferencePropertyValue extends ManyToOnePropertyValue<GisPreScNoBookNo>
      {
         public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
         {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         /**
          * Both overloads delegate to privateEqualTo; the argument's static type decides which one
          * is called.
          */
         public Condition isEqualTo(ReferencePropertyValue other)
         {
            return privateEqualTo(other);
         }

         public Condition isEqualTo(GisPreScNoBookNo_Id id)
         {
            return privateEqualTo(id);
         }

         /**
          * Returns the table name without the trailing padding used in the metadata strings above.
          */
         public String getReferencedTableName()
         {
            return "CM_GIS_PRE_SCNO_BOOK";
         }
      }

      /**
       * Declared after the nested classes but before ALL_PROPERTIES, which needs it to be
       * initialised already.
       */
      public final com.norritec.base.api.changehandling.IdProperty<GisPreScNoBookNo> id = new com.norritec.base.api.changehandling.IdProperty<GisPreScNoBookNo>(this, "CM_GIS_PRE_SCNO_BOOK          ","SCNOBOOOKNO ","CM  ");

      /**
       * First key component: the fifth argument is true and the length is 10, the same limit
       * GisPreScNoBookNo_Id applies to SCNO.
       */
      public final com.norritec.base.api.changehandling.StringProperty serviceConnNo = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"serviceConnNo",

      "CM_GIS_PRE_SCNO_BOOK          ","SCNO                          ",true,10, 0));

      /**
       * Second key component: the fifth argument is true and the length is 50, matching the BOOKNO
       * limit in GisPreScNoBookNo_Id.
       */
      public final com.norritec.base.api.changehandling.StringProperty bookno = new com.norritec.base.api.changehandling.StringProperty(new SinglePropertyStaticMetadata(this,"bookno",

      "CM_GIS_PRE_SCNO_BOOK          ","BOOKNO                        ",true,50, 0));

      /**
       * Must stay the last field, because instance initialisers run in textual order; moving it
       * above any property it lists would put null in that slot. It holds 21 entries: the eighteen
       * other columns, then serviceConnNo, bookno and id.
       */
      private final Property[] ALL_PROPERTIES = new Property[]{accountId,action,buildingId,cinNumber,division,divisionCode,dtNumber,dtrName,feederCode,groupCode,KNO,migrationDate,ploeNumber,remark,servicePointId,aliasStatusDescr,subDivisionCode,subStationCode,serviceConnNo,bookno,id };
   }

}
