/*
 * Declares the read side of an SDO change request entity keyed by a Sdochangereq_Id, together with
 * a static property holder that describes each readable value for queries and metadata. Each
 * getter has a matching property in EntityProperties, which pairs a property name with a padded
 * table name, a padded column name and a length. ALL_PROPERTIES lists those properties in
 * declaration order with the id last. The nested reference classes let another entity's property
 * point at this table and build conditions that compare that reference with an id, with another
 * reference, or with its own earlier value.
 */
package com.norritec.cm.domain.sdochangereq;

import com.norritec.base.api.Property;
import com.norritec.base.api.SessionManagedEntity;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.support.changehandlers.PropertyHolder;

/** 
 * This entity provides access to SDO change requests.
 * 
 */
public interface Sdochangereq extends SimpleKeyedBusinessEntity<Sdochangereq>, SessionManagedEntity {
  /**
   * Shared root holder built with the private constructor, so it has no referencing property;
   * query code reaches a column through it, as in Sdochangereq.properties.accountId. As an
   * interface field it is implicitly static and final.
   */
  public static final EntityProperties properties = new EntityProperties();
  
  /**
   * Narrows the key to Sdochangereq_Id, a string id on field REQ_ID with a field size of 12.
   */
  public Sdochangereq_Id getId();
  
  /** 
    * Account ID
    * 
    */
  public String getAccountId();
  
  /** 
    * Account State Flag
    * 
    */
  public String getActstflg();
  
  /** 
    * SDO New
    * 
    */
  public String getSdonew();
  
  /** 
    * SDO Old
    * 
    */
  public String getSdoold();
  
  /** 
    * Date Processed
    * 
    */
  public com.norritec.base.api.datatypes.Date getDateprocessed();
  
  /** 
    * Division New
    * 
    */
  public String getDivnew();
  
  /** 
    * Division Old
    * 
    */
  public String getDivold();
  
  /** 
    * Premise ID
    * 
    */
  public String getPremiseId();
  
  /** 
    * Book and Number New
    * 
    */
  public String getBookno();
  
  /** 
    * Book and Number Old
    * 
    */
  public String getBooknoold();
  
  /** 
    * DTC Code New
    * 
    */
  public String getDtcnew();
  
  /** 
    * DTC Code Old
    * 
    */
  public String getDtcold();
  
  /** 
    * Feeder Code New
    * 
    */
  public String getFeedercnew();
  
  /** 
    * Feeder Code Old
    * 
    */
  public String getFeedercold();
  
  /** 
    * Pole Code New
    * 
    */
  public String getPolecnew();
  
  /** 
    * Pole Code Old
    * 
    */
  public String getPolecold();
  
  /** 
    * Sub Station Code New
    * 
    */
  public String getSubstnew();
  
  /** 
    * Sub Station Code Old
    * 
    */
  public String getSubstold();
  
  /** 
    * Town Code Old
    * 
    */
  public String getTownold();
  
  /** 
    * Town Code New
    * 
    */
  public String getTownnew();
  
  /**
   * Returns the values as a Sdochangereq_DTO, the same type the page maintenance hooks cast their
   * DTO argument to. Its setters pass most strings through modifyVarCharString with the same
   * limits that are recorded in the property metadata, such as 254 for booknoold and 50 for
   * sdonew.
   */
  public Sdochangereq_DTO getDTO();
  
  /** 
   * This is a reference class,
   * which provides access to key property information about the Sdochangereq business entity for use in query and metadata services.
   * 
   */
  public static class EntityProperties extends com.norritec.base.support.changehandlers.PropertyHolder<Sdochangereq> {
    
    /**
     * Called by the properties field; passing null marks this holder as the root rather than one
     * reached through another entity's property.
     */
    private EntityProperties() {
      super(null);
    }
    
    /**
     * Lets a holder be created for a path that starts at another entity's property, which the
     * PropertyHolder superclass receives as its referencing property.
     */
    public EntityProperties(final com.norritec.base.api.Property<Sdochangereq> referencingProperty) {
      super(referencingProperty);
    }
    
    /**
     * Returns the same lowercase entity name as Sdochangereq_Id.getEntityName and
     * Sdochangereq_DTO.entityName.
     */
    public String getEntityName() {
      return "sdochangereq";
    }
    
    /**
     * Returns a shallow copy, so a caller that reorders or overwrites the returned array cannot
     * change the holder's own list; the Property objects inside are still the shared instances.
     */
    public final Property[] getAllProperties() {
      return ALL_PROPERTIES.clone();
    }
    
    /** 
     * This field represents Account ID
     */
    public final com.norritec.base.api.changehandling.StringProperty accountId = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "accountId", "CM_SDOCHG_REQ                 ", "ACCT_ID                       ", false, 10, 0));
    
    /** 
     * This field represents Account State Flag
     */
    public final com.norritec.base.api.changehandling.StringProperty actstflg = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "actstflg", "CM_SDOCHG_REQ                 ", "ACT_ST_FLG                    ", false, 10, 0));
    
    /** 
     * This field represents SDO New
     */
    public final com.norritec.base.api.changehandling.StringProperty sdonew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sdonew", "CM_SDOCHG_REQ                 ", "SDONEW                        ", false, 50, 0));
    
    /** 
     * This field represents SDO Old
     */
    public final com.norritec.base.api.changehandling.StringProperty sdoold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "sdoold", "CM_SDOCHG_REQ                 ", "SDOOLD                        ", false, 50, 0));
    
    /** 
     * This field represents Date Processed
     */
    public final com.norritec.base.api.changehandling.DateProperty dateprocessed = new com.norritec.base.api.changehandling.DateProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dateprocessed", "CM_SDOCHG_REQ                 ", "DATE_PROCESSED                ", false, 10, 0));
    
    /** 
     * This field represents Division New
     */
    public final com.norritec.base.api.changehandling.StringProperty divnew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "divnew", "CM_SDOCHG_REQ                 ", "DIVNEW                        ", false, 50, 0));
    
    /** 
     * This field represents Division Old
     */
    public final com.norritec.base.api.changehandling.StringProperty divold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "divold", "CM_SDOCHG_REQ                 ", "DIVOLD                        ", false, 50, 0));
    
    /** 
     * This field represents Premise ID
     */
    public final com.norritec.base.api.changehandling.StringProperty premiseId = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "premiseId", "CM_SDOCHG_REQ                 ", "PREM_ID                       ", false, 10, 0));
    
    /** 
     * This field represents Book and Number New
     */
    public final com.norritec.base.api.changehandling.StringProperty bookno = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "bookno", "CM_SDOCHG_REQ                 ", "BOOKNO                        ", false, 50, 0));
    
    /** 
     * This field represents Book and Number Old
     */
    public final com.norritec.base.api.changehandling.StringProperty booknoold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "booknoold", "CM_SDOCHG_REQ                 ", "BOOKNOOLD                     ", false, 254, 0));
    
    /** 
     * This field represents DTC Code New
     */
    public final com.norritec.base.api.changehandling.StringProperty dtcnew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dtcnew", "CM_SDOCHG_REQ                 ", "DTCNEW                        ", false, 50, 0));
    
    /** 
     * This field represents DTC Code Old
     */
    public final com.norritec.base.api.changehandling.StringProperty dtcold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "dtcold", "CM_SDOCHG_REQ                 ", "DTCOLD                        ", false, 50, 0));
    
    /** 
     * This field represents Feeder Code New
     */
    public final com.norritec.base.api.changehandling.StringProperty feedercnew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "feedercnew", "CM_SDOCHG_REQ                 ", "FEEDERCNEW                    ", false, 50, 0));
    
    /** 
     * This field represents Feeder Code Old
     */
    public final com.norritec.base.api.changehandling.StringProperty feedercold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "feedercold", "CM_SDOCHG_REQ                 ", "FEEDERCOLD                    ", false, 50, 0));
    
    /** 
     * This field represents Pole Code New
     */
    public final com.norritec.base.api.changehandling.StringProperty polecnew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "polecnew", "CM_SDOCHG_REQ                 ", "POLECNEW                      ", false, 50, 0));
    
    /** 
     * This field represents Pole Code Old
     */
    public final com.norritec.base.api.changehandling.StringProperty polecold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "polecold", "CM_SDOCHG_REQ                 ", "POLECOLD                      ", false, 50, 0));
    
    /** 
     * This field represents Sub Station Code New
     */
    public final com.norritec.base.api.changehandling.StringProperty substnew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "substnew", "CM_SDOCHG_REQ                 ", "SUBSTNEW                      ", false, 50, 0));
    
    /** 
     * This field represents Sub Station Code Old
     */
    public final com.norritec.base.api.changehandling.StringProperty substold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "substold", "CM_SDOCHG_REQ                 ", "SUBSTOLD                      ", false, 50, 0));
    
    /** 
     * This field represents Town Code Old
     */
    public final com.norritec.base.api.changehandling.StringProperty townold = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "townold", "CM_SDOCHG_REQ                 ", "TOWNOLD                       ", false, 16, 0));
    
    /** 
     * This field represents Town Code New
     */
    public final com.norritec.base.api.changehandling.StringProperty townnew = new com.norritec.base.api.changehandling.StringProperty(new com.norritec.base.support.api.SinglePropertyStaticMetadata(this, "townnew", "CM_SDOCHG_REQ                 ", "TOWNNEW                       ", false, 16, 0));
    
    /** 
     * This property represents the ID of an instance of the associated business entity.
     */
    public final com.norritec.base.api.changehandling.IdProperty<Sdochangereq> id = new com.norritec.base.api.changehandling.IdProperty<Sdochangereq>(this, "CM_SDOCHG_REQ                 ", "PKCSDO      ", "CM  ");
    
    /**
     * Must stay below every property field, because instance fields initialize in textual order
     * and moving this array higher would fill it with nulls. It holds 21 entries: the 20 value
     * properties in declaration order, followed by id.
     */
    private final Property[] ALL_PROPERTIES = {
        accountId, 
        actstflg, 
        sdonew, 
        sdoold, 
        dateprocessed, 
        divnew, 
        divold, 
        premiseId, 
        bookno, 
        booknoold, 
        dtcnew, 
        dtcold, 
        feedercnew, 
        feedercold, 
        polecnew, 
        polecold, 
        substnew, 
        substold, 
        townold, 
        townnew, 
        id};
    
    /**
     * Value side of a many-to-one reference from another table's column to this entity, used to
     * build query conditions on that column.
     */
    public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<Sdochangereq> {
      
      /**
       * Passes all settings to ManyToOnePropertyValue unchanged; getOldValue later rebuilds the
       * same arguments from the superclass getters.
       */
      public ReferencePropertyValue(final PropertyHolder propertyHolder, final String propName, final String tableId, final String fieldId, final String owner, final boolean isPropertyKey, final boolean isOptional) {
        super(propertyHolder, propName, tableId, fieldId, owner, isPropertyKey, isOptional);
      }
      
      /**
       * Names the referenced table without the padding used in the property metadata.
       */
      public String getReferencedTableName() {
        return "CM_SDOCHG_REQ";
      }
      
      /**
       * Builds a condition that the reference column holds the given id.
       */
      public Condition isEqualTo(final Sdochangereq_Id id) {
        return privateEqualTo(id);
      }
      
      /**
       * Builds a condition comparing this reference column with another reference to the same
       * table, for example a reference's new value against its old value in wasChanged.
       */
      public Condition isEqualTo(final ReferencePropertyValue property) {
        return privateEqualTo(property);
      }
    }
    
    /**
     * Current value of a reference, paired with a lazily built view of the value it had before the
     * change.
     */
    public static class ReferenceProperty extends ReferencePropertyValue {
      
      /**
       * Null until getOldValue first runs; after that, the same object is returned on every call.
       */
      private ReferencePropertyValue oldValue;
      
      public ReferenceProperty(final PropertyHolder propertyHolder, final String propName, final String tableId, final String fieldId, final String owner, final boolean isPropertyKey, final boolean isOptional) {
        super(propertyHolder, propName, tableId, fieldId, owner, isPropertyKey, isOptional);
      }
      
      /**
       * Creates the old-value view from this property's own holder, name, table, column, owner and
       * key flags, so both views point at the same column and differ only in version.
       */
      public ReferencePropertyValue getOldValue() {
        if (this.oldValue == null) {
          this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
        }
        
        return this.oldValue;
      }
      
      /**
       * This object always stands for the new version of the reference, never the old one.
       */
      public boolean isOldVersion() {
        return false;
      }
      
      public boolean isNewVersion() {
        return true;
      }
      
      /**
       * Builds a condition that holds when the new value differs from the old one, by negating the
       * equality check against getOldValue. With old id A and new id B the condition holds; with A
       * and A it does not.
       */
      public Condition wasChanged() {
        return isEqualTo(this.getOldValue()).not();
      }
    }
  }
}
