/*
 * Declares the read-only view of a payment-detail row, which has a composite key and belongs to a
 * parent bill header as an owned child. It also provides a nested property holder that describes
 * each column for building change-handling conditions. The static properties instance is the root
 * holder and has no path. The public constructor builds holders reached through a reference, as
 * lookOnParentSbmBillID does for the parent header. The nested reference classes model a
 * many-to-one value whose old and new versions can be compared with each other or with a concrete
 * key.
 */
package com.norritec.cm.domain.sbm.upload.maintObj;

import com.norritec.base.api.Property;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DateProperty;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;

/**
 * Combines the composite-key entity contract with the owned-child contract, both typed on this
 * interface.
 */
public interface CmSbmPayDtl extends com.norritec.base.api.CompositeKeyedBusinessEntity<CmSbmPayDtl> , com.norritec.base.support.api.OwnedChildEntity<CmSbmPayDtl> {
	
	/**
	 * Shared root holder. It is built through the private no-argument constructor, so its path is
	 * null.
	 */
	public static final CmSbmPayDtl.EntityProperties properties = new CmSbmPayDtl.EntityProperties();
	
	/**
     * @return The unique identifier for this entity.
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_Id getId();


    /**
     * @return Number associated with the Cheque
     */
    public String getCheckNo();

    /**
     * @return Cheque Bank
     */
    public String getChqBank();

    /**
     * @return Cheque MICR ID
     */
    public String getChqMicrID();

    /**
     * @return The amount being arranged
     */
    public com.ibm.icu.math.BigDecimal getPayArrangeAmt();

    /**
     * @return Sbm Payment Amount
     */
    public com.ibm.icu.math.BigDecimal getSbmPayAmt();

    /**
     * @return Sbm Payment Generated date Time
     */
    public com.norritec.base.api.datatypes.DateTime getSbmPayDttm();

    /**
     * @return Bill Payment Id
     */
    public String getSbmPayID();

    /**
     * @return The user ID of the owner
     */
    public String getSbmUserID();

    /**
     * @return Payment Handling Status
     */
    public com.norritec.cm.api.lookup.StatusSbmFlgLookup getStatusSbmFlg();
    
    

    /**
     * @return Cheque Date
     */
    public com.norritec.base.api.datatypes.Date getCheckDate();

    /**
     * @return The DTO representation.
     */
    public com.norritec.cm.domain.sbm.upload.maintObj.CmSbmPayDtl_DTO getDTO();

    /**
     * @return Bill ID
     */
    public CmSbmHdr fetchIdSbmBillID();

    
    
    
    
    /**
     * This class represents a collection of properties related to the CmSbmPayDtl entity.
     */
    public static class EntityProperties extends PropertyHolder<CmSbmPayDtl> {
        /**
         * Builds a holder whose properties are reached by navigating through the given property.
         * This lets conditions on these columns be written from another entity.
         */
        public EntityProperties(Property<CmSbmPayDtl> path) {
            super(path);
        }

        /**
         * Private, so only the static root above is created without a path.
         */
        private EntityProperties() {
            super(null);
        }

        /**
         * Returns the same name string that the concrete entity class uses.
         */
        @Override
        public String getEntityName() {
            return "cmSbmPayDtl";
        }

        /**
         * Returns a clone of the array, so callers can reorder or replace entries without
         * affecting the shared array. The Property objects inside are the same instances.
         */
        @Override
        public final Property[] getAllProperties() {
            return ALL_PROPERTIES.clone();
        }

        /**
         * Cheque Date @see CmSbmPayDtl#getCheckDate
         * */
        public final DateProperty checkDate = new DateProperty(new SinglePropertyStaticMetadata(this, "checkDate", "CM_SBM_PAY_DTL                ", "CHECK_DT                      ", false, 10, 0));

                
        /**
         * Number associated with the Cheque @see CmSbmPayDtl#getCheckNo
         * */
        public final StringProperty checkNo = new StringProperty(new SinglePropertyStaticMetadata(this, "checkNo", "CM_SBM_PAY_DTL                ", "CHECK_NO                      ", false, 20, 0));

        /**
         * Cheque Bank @see CmSbmPayDtl#getChqBank
         * */
        public final StringProperty chqBank = new StringProperty(new SinglePropertyStaticMetadata(this, "chqBank", "CM_SBM_PAY_DTL                ", "CHQ_BANK                      ", false, 20, 0));

        /**
         * Cheque MICR ID @see CmSbmPayDtl#getChqMicrID
         * */
        public final StringProperty chqMicrID = new StringProperty(new SinglePropertyStaticMetadata(this, "chqMicrID", "CM_SBM_PAY_DTL                ", "CHQ_MICRID                    ", false, 20, 0));

        /**
         * The amount being arranged @see CmSbmPayDtl#getPayArrangeAmt
         * */
        public final DecimalProperty payArrangeAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "payArrangeAmt", "CM_SBM_PAY_DTL                ", "PAY_ARRANGE_AMT               ", false, 11, 2));

        /**
         * Payment Amount @see CmSbmPayDtl#getSbmPayAmt
         * */
        public final DecimalProperty sbmPayAmt = new DecimalProperty(new SinglePropertyStaticMetadata(this, "sbmPayAmt", "CM_SBM_PAY_DTL                ", "SBM_PAY_AMT                   ", false, 11, 2));
                
        /**
         * Payment Generated date Time @see CmSbmPayDtl#getSbmPayDttm
         * */
        public final com.norritec.base.api.changehandling.DateTimeProperty sbmPayDttm = new com.norritec.base.api.changehandling.DateTimeProperty(new SinglePropertyStaticMetadata(this, "sbmPayDttm", "CM_SBM_PAY_DTL                ", "SBM_PAY_DTTM                  ", false, 26, 0));

        /**
         * Bill Payment Id @see CmSbmPayDtl#getSbmPayID
         * */
        public final StringProperty sbmPayID = new StringProperty(new SinglePropertyStaticMetadata(this, "sbmPayID", "CM_SBM_PAY_DTL                ", "SBM_PAY_ID                    ", false, 17, 0));
                
        /**
         * The user ID of the owner @see CmSbmPayDtl#getSbmUserID
         * */
        public final StringProperty sbmUserID = new StringProperty(new SinglePropertyStaticMetadata(this, "sbmUserID", "CM_SBM_PAY_DTL                ", "SBM_USER_ID                   ", false, 16, 0));

        /**
         * Bill Payment Status @see CmSbmPayDtl#getStatusSbmFlg
         * */
        public final LookupProperty<com.norritec.cm.api.lookup.StatusSbmFlgLookup> statusSbmFlg = new LookupProperty<com.norritec.cm.api.lookup.StatusSbmFlgLookup>(new SinglePropertyStaticMetadata(this, "statusSbmFlg", "CM_SBM_PAY_DTL                ", "STATUS_SBM_FLG                ", false, 1, 0));

        /**
         * The unique identifier for this entity. @see CmSbmPayDtl#getId
         * */
        public final com.norritec.base.api.changehandling.IdProperty<CmSbmPayDtl> id = new com.norritec.base.api.changehandling.IdProperty<CmSbmPayDtl>(this, "CM_SBM_PAY_DTL                ", "SBMPAY_PK   ", "CM  ");

        /**
         * The Bill ID related to this entry @see CmSbmPayDtl#fetchIdSbmBillID
         * */
         public final com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr.EntityProperties.ReferenceProperty sbmBillIDId = new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr.EntityProperties.ReferenceProperty(this, "sbmBillIDId", "CM_SBM_PAY_DTL                ", "SBMPAYDTLFK ", "CM  ", true, false);
                       
        /**
         * The Parent Entity related to this one
         */
        public final com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr.EntityProperties lookOnParentSbmBillID() {
            // Creates a new parent holder on every call, rooted at sbmBillIDId. Conditions on the
            // header's columns then navigate through this row's bill reference.
            return new com.norritec.cm.domain.sbm.upload.maintObj.CmSbmHdr.EntityProperties(sbmBillIDId);
        }        
               

       /**
        * Declared after the property fields it lists. Java runs instance initializers in text
        * order, so every entry is already assigned here; moving this declaration above them would
        * fill the array with nulls. The array also holds the bill reference and the id alongside
        * the plain columns.
        */
       private final Property[] ALL_PROPERTIES = new Property[] {
                checkDate,
                checkNo,
                chqBank,
                chqMicrID,
                payArrangeAmt,
                sbmPayAmt,
                sbmPayDttm,
                sbmPayID,
                sbmUserID,
                statusSbmFlg,
                sbmBillIDId,
                id,
            };

       /**
        * Acts as the new-version side of a reference. Its old-version counterpart is created on
        * demand and compared against it in wasChanged.
        */
       public static class ReferenceProperty extends ReferencePropertyValue {
            /**
             * Null until getOldValue first runs. It is then reused for the life of this property.
             */
            private ReferencePropertyValue oldValue;

            public ReferenceProperty(PropertyHolder propertyHolder, String propertyName, String tableName, String keyName, String childName, boolean isForeignKeyPK, boolean optionalFK) {
                super(propertyHolder, propertyName, tableName, keyName, childName, isForeignKeyPK, optionalFK);
            }

            /**
             * Builds the old-version value once, copying this property's holder, name, table,
             * database name, owner and both key flags, and caches it. Later calls return the same
             * object.
             */
            public ReferencePropertyValue getOldValue() {
                if (this.oldValue == null)
                this.oldValue = new ReferencePropertyValue(this.getPropertyHolder(), this.getPropertyName(), this.getTableName(), this.getDbName(), this.getOwner(), this.isPKForeignKeyProperty(), this.isOptionalFKProperty());
                return this.oldValue;
            }

            /**
             * Yields a condition that holds when the current reference differs from its
             * old-version counterpart. It is the negation of isEqualTo applied to getOldValue().
             */
            public Condition wasChanged() {
                return this.isEqualTo(this.getOldValue()).not();
            }

            /**
             * Always false, marking this object as the new version. Its old-version counterpart is
             * a plain ReferencePropertyValue that does not override this.
             */
            @Override
            public boolean isOldVersion() {
                return false;
            }

            /**
             * Always true, for the same reason as isOldVersion returning false.
             */
            @Override
            public boolean isNewVersion() {
                return true;
            }
       }

       /**
        * Many-to-one reference value typed on this entity. It is the base for ReferenceProperty
        * and the class of its cached old value.
        */
       public static class ReferencePropertyValue extends com.norritec.base.api.changehandling.ManyToOnePropertyValue<CmSbmPayDtl> {
            public ReferencePropertyValue(PropertyHolder propertyHolder, String aPropertyName, String aTableName, String aDbName, String ownerName, boolean forForeignKeyOfPK, boolean optionalFK) {
                super(propertyHolder, aPropertyName, aTableName, aDbName, ownerName, forForeignKeyOfPK, optionalFK);
            }

            /**
             * Compares against another reference value by delegating to the inherited
             * privateEqualTo.
             */
            public Condition isEqualTo(CmSbmPayDtl.EntityProperties.ReferencePropertyValue condition) {
                  return this.privateEqualTo(condition);
            }
            /**
             * Compares against a concrete payment-detail key by the same inherited privateEqualTo.
             */
            public Condition isEqualTo(CmSbmPayDtl_Id condition) {
                  return this.privateEqualTo(condition);
            }
       }

    }
    
    
}
