/*
 * Declares an entity backed by table CM_AMRCONSU, with getters for its columns, its id, a
 * reference to CmAttributeOnchange and a DTO view, plus a metadata holder. EntityProperties
 * creates one typed property object per column, each linking a Java property name to the table and
 * column, and gathers them in ALL_PROPERTIES, which getAllProperties hands out as a copy. The
 * shared constant properties is the root holder. lookOnOnchange builds a holder for the referenced
 * CmAttributeOnchange from the onchangeId reference. ReferenceProperty lets conditions compare a
 * reference's new value with a lazily created old value through wasChanged.
 */
package com.norritec.cm.domain.interfaces.mdas.maintenanceObj;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.datatypes.Date;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.ServicePointStatusLookup;

/**
 * No setters are declared; the interface exposes reads, the id and a DTO view only.
 */
public interface CmAmrConsumerInfo extends SimpleKeyedBusinessEntity<CmAmrConsumerInfo>, SessionManagedEntity {
   /**
    * Interface fields are implicitly public static final, so this single holder, built by the
    * private constructor with no referencing property, is shared by every caller writing
    * conditions on this entity.
    */
   EntityProperties properties = new EntityProperties();

   CmAmrConsumerInfo_Id getId();

   String getJobId();

   String getDivision();

   String getAccountId();

   String getAccessGroup();

   String getEntityName();

   String getServicePointId();

   String getSerialNumber();

   String getManufacturer();

   /**
    * The decimal getters return com.ibm.icu.math.BigDecimal, per the import, not
    * java.math.BigDecimal. The two classes are not assignable to each other, so code working with
    * java.math values has to convert.
    */
   BigDecimal getInstallationConstant();

   String getTodStatus();

   String getOrgType();

   String getSupplyType();

   String getVoltageLevel();

   String getCustomerClass();

   BigDecimal getContractDemand();

   String getContrDemandUnit();

   BigDecimal getSanctionLoad();

   String getSanLoadUnit();

   BigDecimal getConnectioLoad();

   String getConnLoadUnit();

   Date getStartDate();

   String getAddress1();

   String getPhone();

   String getCity();

   String getPostal();

   DateTime getUpdateDateTime();

   /**
    * Returns a lookup type rather than a String; the matching metadata is the LookupProperty
    * servicePointStatus below.
    */
   ServicePointStatusLookup getServicePointStatus();

   String getRecordType();

   String getStatusFlag();

   DateTime getCreationDateTime();

   CmAttributeOnchange getOnchange();

   CmAmrConsumerInfo_DTO getDTO();

   /**
    * Static nested holder of column metadata. Field initialisers run in textual order, and
    * ALL_PROPERTIES relies on that.
    */
   public static class EntityProperties extends PropertyHolder<CmAmrConsumerInfo> {
      /**
       * Pattern for every column property: the holder, the Java property name, the space-padded
       * table and column names, a boolean (false throughout), and two numbers. For string, date
       * and lookup properties the last number is 0, while the decimal properties carry non-zero
       * pairs such as 12, 6 and 18, 7.
       */
      public final StringProperty jobId = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "jobId",
            "CM_AMRCONSU                   ",
            "JOB_ID                        ",
            false,
            30,
            0
         )
      );
      public final StringProperty division = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "division",
            "CM_AMRCONSU                   ",
            "CIS_DIVISION                  ",
            false,
            5,
            0
         )
      );
      public final StringProperty accountId = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "accountId",
            "CM_AMRCONSU                   ",
            "ACCT_ID                       ",
            false,
            10,
            0
         )
      );
      public final StringProperty accessGroup = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "accessGroup",
            "CM_AMRCONSU                   ",
            "ACCESS_GRP_CD                 ",
            false,
            12,
            0
         )
      );
      public final StringProperty entityName = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "entityName",
            "CM_AMRCONSU                   ",
            "ENTITY_NAME                   ",
            false,
            254,
            0
         )
      );
      public final StringProperty servicePointId = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "servicePointId",
            "CM_AMRCONSU                   ",
            "SP_ID                         ",
            false,
            10,
            0
         )
      );
      public final StringProperty serialNumber = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "serialNumber",
            "CM_AMRCONSU                   ",
            "SERIAL_NBR                    ",
            false,
            16,
            0
         )
      );
      public final StringProperty manufacturer = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "manufacturer",
            "CM_AMRCONSU                   ",
            "MFG_CD                        ",
            false,
            8,
            0
         )
      );
      /**
       * The only decimal with the 12, 6 pair; the demand and load amounts below use 18, 7.
       */
      public final DecimalProperty installationConstant = new DecimalProperty(
         new SinglePropertyStaticMetadata(
            this,
            "installationConstant",
            "CM_AMRCONSU                   ",
            "INSTALL_CONST                 ",
            false,
            12,
            6
         )
      );
      public final StringProperty todStatus = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "todStatus",
            "CM_AMRCONSU                   ",
            "TOD_STATUS                    ",
            false,
            3,
            0
         )
      );
      public final StringProperty orgType = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "orgType",
            "CM_AMRCONSU                   ",
            "ORG_TYPE                      ",
            false,
            16,
            0
         )
      );
      public final StringProperty supplyType = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "supplyType",
            "CM_AMRCONSU                   ",
            "SUPPLY_TYPE                   ",
            false,
            16,
            0
         )
      );
      public final StringProperty voltageLevel = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "voltageLevel",
            "CM_AMRCONSU                   ",
            "VOLT_LEVEL                    ",
            false,
            16,
            0
         )
      );
      public final StringProperty customerClass = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "customerClass",
            "CM_AMRCONSU                   ",
            "CUST_CL_CD                    ",
            false,
            8,
            0
         )
      );
      /**
       * Paired with contrDemandUnit below. sanctionLoad with sanLoadUnit and connectioLoad with
       * connLoadUnit follow the same amount-then-unit layout.
       */
      public final DecimalProperty contractDemand = new DecimalProperty(
         new SinglePropertyStaticMetadata(
            this,
            "contractDemand",
            "CM_AMRCONSU                   ",
            "CONTR_DEMAND                  ",
            false,
            18,
            7
         )
      );
      public final StringProperty contrDemandUnit = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "contrDemandUnit",
            "CM_AMRCONSU                   ",
            "CONTR_D_UNIT                  ",
            false,
            4,
            0
         )
      );
      public final DecimalProperty sanctionLoad = new DecimalProperty(
         new SinglePropertyStaticMetadata(
            this,
            "sanctionLoad",
            "CM_AMRCONSU                   ",
            "SAN_LOAD                      ",
            false,
            18,
            7
         )
      );
      public final StringProperty sanLoadUnit = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "sanLoadUnit",
            "CM_AMRCONSU                   ",
            "SAN_L_UNIT                    ",
            false,
            4,
            0
         )
      );
      /**
       * Spelled connectioLoad in both this property and its getter, so any lookup by property name
       * must use that exact spelling.
       */
      public final DecimalProperty connectioLoad = new DecimalProperty(
         new SinglePropertyStaticMetadata(
            this,
            "connectioLoad",
            "CM_AMRCONSU                   ",
            "CONN_LOAD                     ",
            false,
            18,
            7
         )
      );
      public final StringProperty connLoadUnit = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "connLoadUnit",
            "CM_AMRCONSU                   ",
            "CONN_L_UNIT                   ",
            false,
            4,
            0
         )
      );
      public final DateProperty startDate = new DateProperty(
         new SinglePropertyStaticMetadata(
            this,
            "startDate",
            "CM_AMRCONSU                   ",
            "START_DT                      ",
            false,
            10,
            0
         )
      );
      public final StringProperty address1 = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "address1",
            "CM_AMRCONSU                   ",
            "ADDRESS1                      ",
            false,
            254,
            0
         )
      );
      public final StringProperty phone = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "phone",
            "CM_AMRCONSU                   ",
            "PHONE                         ",
            false,
            24,
            0
         )
      );
      public final StringProperty city = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "city",
            "CM_AMRCONSU                   ",
            "CITY                          ",
            false,
            30,
            0
         )
      );
      public final StringProperty postal = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "postal",
            "CM_AMRCONSU                   ",
            "POSTAL                        ",
            false,
            12,
            0
         )
      );
      public final DateTimeProperty updateDateTime = new DateTimeProperty(
         new SinglePropertyStaticMetadata(
            this,
            "updateDateTime",
            "CM_AMRCONSU                   ",
            "UPDATE_DTTM                   ",
            false,
            26,
            0
         )
      );
      /**
       * Typed by ServicePointStatusLookup, matching getServicePointStatus, while its metadata is
       * built the same way as the string columns.
       */
      public final LookupProperty<ServicePointStatusLookup> servicePointStatus = new LookupProperty(
         new SinglePropertyStaticMetadata(
            this,
            "servicePointStatus",
            "CM_AMRCONSU                   ",
            "SP_STATUS_FLG                 ",
            false,
            2,
            0
         )
      );
      public final StringProperty recordType = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "recordType",
            "CM_AMRCONSU                   ",
            "RECORD_TYP                    ",
            false,
            1,
            0
         )
      );
      public final StringProperty statusFlag = new StringProperty(
         new SinglePropertyStaticMetadata(
            this,
            "statusFlag",
            "CM_AMRCONSU                   ",
            "STATUS_FLG                    ",
            false,
            1,
            0
         )
      );
      public final DateTimeProperty creationDateTime = new DateTimeProperty(
         new SinglePropertyStaticMetadata(
            this,
            "creationDateTime",
            "CM_AMRCONSU                   ",
            "CRE_DTTM                      ",
            false,
            26,
            0
         )
      );
      /**
       * Uses CmAttributeOnchange's own ReferenceProperty type, so conditions on it compare against
       * that entity's ids. Unlike the column properties, its arguments name an owner "CM  " and
       * end in two booleans instead of two numbers.
       */
      public final CmAttributeOnchange.EntityProperties.ReferenceProperty onchangeId = new CmAttributeOnchange.EntityProperties.ReferenceProperty(
         this,
         "onchangeId",
         "CM_AMRCONSU                   ",
         "ONCHANGID_P ",
         "CM  ",
         false,
         false
      );
      /**
       * Key property with the same owner string as onchangeId, placed last in ALL_PROPERTIES.
       */
      public final IdProperty<CmAmrConsumerInfo> id = new IdProperty(this, "CM_AMRCONSU                   ", "CONSUID_PK  ", "CM  ");
      /**
       * Field initialisers run top to bottom, so every property above is already assigned when
       * this array is filled; declaring it above them would fill it with nulls. The entries follow
       * declaration order, from jobId to id, 32 in all.
       */
      private final Property[] ALL_PROPERTIES = new Property[]{
         this.jobId,
         this.division,
         this.accountId,
         this.accessGroup,
         this.entityName,
         this.servicePointId,
         this.serialNumber,
         this.manufacturer,
         this.installationConstant,
         this.todStatus,
         this.orgType,
         this.supplyType,
         this.voltageLevel,
         this.customerClass,
         this.contractDemand,
         this.contrDemandUnit,
         this.sanctionLoad,
         this.sanLoadUnit,
         this.connectioLoad,
         this.connLoadUnit,
         this.startDate,
         this.address1,
         this.phone,
         this.city,
         this.postal,
         this.updateDateTime,
         this.servicePointStatus,
         this.recordType,
         this.statusFlag,
         this.creationDateTime,
         this.onchangeId,
         this.id
      };

      /**
       * Returns the fixed logical name "cmAmrConsumerInfo". This is unrelated to the getEntityName
       * getter declared on the entity itself, which shares the method name.
       */
      public String getEntityName() {
         return "cmAmrConsumerInfo";
      }

      /**
       * Returns a clone, so a caller can reorder or overwrite slots without affecting the holder.
       * The clone is shallow, so the Property objects themselves are shared.
       */
      public final Property[] getAllProperties() {
         return (Property[])this.ALL_PROPERTIES.clone();
      }

      /**
       * Used the way lookOnOnchange uses CmAttributeOnchange's constructor: passing a reference
       * property yields a holder for this entity as seen through that reference.
       */
      public EntityProperties(Property<CmAmrConsumerInfo> referencingProperty) {
         super(referencingProperty);
      }

      /**
       * Private, so only code inside CmAmrConsumerInfo can create a holder with no referencing
       * property; the shared properties constant is that root.
       */
      private EntityProperties() {
         super(null);
      }

      /**
       * Creates a new holder on every call instead of caching one, passing onchangeId so
       * CmAttributeOnchange's properties are addressed through this entity's reference.
       */
      public final CmAttributeOnchange.EntityProperties lookOnOnchange() {
         return new CmAttributeOnchange.EntityProperties(this.onchangeId);
      }

      /**
       * Value side of a reference to a CmAmrConsumerInfo held by another entity. Both isEqualTo
       * overloads, one taking an id and one taking another reference value, end in privateEqualTo.
       */
      public static class ReferencePropertyValue extends ManyToOnePropertyValue<CmAmrConsumerInfo> {
         public ReferencePropertyValue(
            PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional
         ) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }

         public Condition isEqualTo(CmAmrConsumerInfo_Id idValue) {
            return this.privateEqualTo(idValue);
         }

         public Condition isEqualTo(CmAmrConsumerInfo.EntityProperties.ReferencePropertyValue other) {
            return this.privateEqualTo(other);
         }
      }

      /**
       * Adds version tracking to a reference: this object is the new value, and getOldValue
       * supplies the old one.
       */
      public static class ReferenceProperty extends CmAmrConsumerInfo.EntityProperties.ReferencePropertyValue {
         /**
          * Created on first use by getOldValue and reused after that, so each ReferenceProperty
          * has at most one old-value object.
          */
         private CmAmrConsumerInfo.EntityProperties.ReferencePropertyValue oldValue;

         public CmAmrConsumerInfo.EntityProperties.ReferencePropertyValue getOldValue() {
            // The old value copies this property's holder, name, table, column, owner and both
            // flags, so it addresses the same column but is a plain ReferencePropertyValue.
            if (this.oldValue == null) {
               this.oldValue = new CmAmrConsumerInfo.EntityProperties.ReferencePropertyValue(
                  this.getPropertyHolder(),
                  this.getPropertyName(),
                  this.getTableName(),
                  this.getDbName(),
                  this.getOwner(),
                  this.isPKForeignKeyProperty(),
                  this.isOptionalFKProperty()
               );
            }

            return this.oldValue;
         }

         /**
          * Fixed answers that mark this object as the new side when old and new values are
          * compared.
          */
         public boolean isOldVersion() {
            return false;
         }

         public boolean isNewVersion() {
            return true;
         }

         /**
          * Builds the condition "new value equals old value" and negates it, so the result holds
          * exactly when the reference differs between versions.
          */
         public Condition wasChanged() {
            return this.isEqualTo(this.getOldValue()).not();
         }

         /**
          * Takes the same seven arguments as ReferencePropertyValue; getOldValue reads them back
          * from this instance through its getters.
          */
         public ReferenceProperty(
            PropertyHolder holder,
            String propertyName,
            String tableName,
            String dbName,
            String owner,
            boolean isInPK,
            boolean isOptional
         ) {
            super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
         }
      }
   }
}
