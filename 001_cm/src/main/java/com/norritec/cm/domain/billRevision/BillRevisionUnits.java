/*
 * Declares the units child of a bill revision: a versioned entity with a composite key made of its
 * bill revision and a register, exposing badge number, unit of measure, time of use, assessed
 * units and full scale. The nested EntityProperties holds one metadata property per column plus
 * the key, the two parent references and the version. The shared properties instance is built with
 * no referencing property. The public constructor builds the same set reached through a reference
 * property, the way lookOnParentBillRevision_ does for the parent. ReferenceProperty and
 * ReferencePropertyValue serve references to this entity, and wasChanged compares the current
 * value with a separately built old value.
 */
package com.norritec.cm.domain.billRevision;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.CompositeKeyedBusinessEntity;
import com.norritec.base.api.Property;
import com.norritec.base.api.Versioned;
import com.norritec.base.api.changehandling.Condition;
import com.norritec.base.api.changehandling.DecimalProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.StringProperty;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.OwnedChildEntity;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.domain.meterread.meterConfiguration.entity.Register;

public interface BillRevisionUnits extends CompositeKeyedBusinessEntity<BillRevisionUnits>, OwnedChildEntity<BillRevisionUnits>, Versioned
{

	/**
	 * Shared instance built through the private constructor with no referencing property.
	 */
	public static final EntityProperties properties = new EntityProperties();
    public BillRevisionUnits_Id getId();

    public BillRevision fetchIdBillRevision_ ();
    public Register fetchIdRegister ();

    public String getMeterBadgeNumber ();

    public String getUnitOfMeasure ();

    public String getTimeOfUse ();

    public BigDecimal getAssessedUnits ();

    public BigDecimal getFullScale ();

    @Override
    public BillRevisionUnits_DTO getDTO ();

	public static class EntityProperties extends PropertyHolder<BillRevisionUnits>
	{
	    /**
	     * Builds a property set reached through the given reference property, the same way
	     * lookOnParentBillRevision_ below builds one for the bill revision.
	     */
	    public EntityProperties(Property<BillRevisionUnits> referencingProperty)
	    {
	        super(referencingProperty);
	    }

	    private EntityProperties()
	    {
	        super(null);
	    }

	    public String getEntityName ()
	    {
	        return "billRevisionUnits";
	    }

		public final Property [] getAllProperties()
		{
			// Returns a copy, so callers cannot replace or reorder entries in the shared array.
			return ALL_PROPERTIES.clone();
		}


		/**
		 * The length 30 here matches the limit that BillRevisionUnits_DTO passes to
		 * modifyVarCharString for the same field.
		 */
		public final StringProperty meterBadgeNumber = new StringProperty(
			new SinglePropertyStaticMetadata(this, "meterBadgeNumber", "CM_BR_UNITS                   ","MTR_BDG_NBR                   ", false, 30, 0)
		);

		public final StringProperty unitOfMeasure = new StringProperty(
			new SinglePropertyStaticMetadata(this, "unitOfMeasure", "CM_BR_UNITS                   ","UOM_CD                        ", false, 30, 0)
		);

		public final StringProperty timeOfUse = new StringProperty(
			new SinglePropertyStaticMetadata(this, "timeOfUse", "CM_BR_UNITS                   ","TOU_CD                        ", false, 30, 0)
		);

		public final DecimalProperty assessedUnits = new DecimalProperty(
			new SinglePropertyStaticMetadata(this, "assessedUnits", "CM_BR_UNITS                   ","ASSESSED_UNITS                ", false, 18, 2)
		);

		public final DecimalProperty fullScale = new DecimalProperty(
			new SinglePropertyStaticMetadata(this, "fullScale", "CM_BR_UNITS                   ","FULL_SCALE                    ", false, 18, 7)
		);


	    public final IdProperty<BillRevisionUnits> id = new IdProperty<>(this, "CM_BR_UNITS                   ", "CM_BR_UNT_PK", "CM  ");
	    /**
	     * The key is made of two reference properties, one per parent; the lookOnParent methods
	     * below pass each one to that parent's EntityProperties.
	     */
	    public final BillRevision.EntityProperties.ReferenceProperty billRevision_Id = new BillRevision.EntityProperties.ReferenceProperty(this, "billRevision_Id", "CM_BR_UNITS                   ", "CM_BR_UNT_FK"  , "CM  ", true, false);
	    public final Register.EntityProperties.ReferenceProperty registerId = new Register.EntityProperties.ReferenceProperty(this,"registerId", "CM_BR_UNITS                   ", "BR_UNT_RG_FK"  , "CM  ", true, false);

		public final VersionProperty version = new VersionProperty(this, "CM_BR_UNITS                   ");

		public final BillRevision.EntityProperties lookOnParentBillRevision_ ()
		{
			// A new holder is returned on each call, routed through billRevision_Id, to reach the
			// owning bill revision's properties.
			return new BillRevision.EntityProperties(billRevision_Id);
		}

		public final Register.EntityProperties lookOnParentRegister ()
		{
			return new Register.EntityProperties(registerId);
		}


		/**
		 * Instance initializers run in declaration order and Java rejects forward references here,
		 * so this array must stay declared after every property it lists.
		 */
		private final Property [] ALL_PROPERTIES = new Property [] {
			meterBadgeNumber,
			unitOfMeasure,
			timeOfUse,
			assessedUnits,
			fullScale,
			billRevision_Id,
			registerId,
			id,
			version,
		};

		/**
		 * The current side of a reference to a units entity: it always reports itself as the new
		 * version and compares against an old value built on demand.
		 */
		public static class ReferenceProperty extends ReferencePropertyValue
		{
		    private ReferencePropertyValue oldValue;
		    
		    public ReferenceProperty(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
		    {
		        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		    }
		    
			public ReferencePropertyValue getOldValue(){
				// Built on first use from this property's own holder, names and flags, then reused
				// on later calls.
				if(this.oldValue == null){
					this.oldValue = new ReferencePropertyValue(getPropertyHolder(), getPropertyName(), getTableName(), getDbName(), getOwner(), isPKForeignKeyProperty(), isOptionalFKProperty());
				}
				return this.oldValue;
			}
		    
			@Override
			public boolean isOldVersion(){
	    		return false;
	    	}
			
	    	@Override
			public boolean isNewVersion(){
	    		return true;
	    	}
	    	
		    @Override
		    public Condition wasChanged()
		    {
		        // A change means the current reference is not equal to the old value built above.
		        return this.isEqualTo(getOldValue()).not();
		    }
		}
		
		/**
		 * The value of a many-to-one reference to this entity, which can be compared with another
		 * reference or with a units id.
		 */
		public static class ReferencePropertyValue extends ManyToOnePropertyValue<BillRevisionUnits>
		{
		    public ReferencePropertyValue(PropertyHolder holder, String propertyName, String tableName, String dbName, String owner, boolean isInPK, boolean isOptional)
		    {
		        super(holder, propertyName, tableName, dbName, owner, isInPK, isOptional);
		    }

		    public Condition isEqualTo(ReferencePropertyValue other)
		    {
		        return privateEqualTo(other);
		    }

		    public Condition isEqualTo(BillRevisionUnits_Id id)
		    {
		        return privateEqualTo(id);
		    }
		    
		    public String getReferencedTableName(){
		    	// Returns the table name without the trailing spaces that pad the metadata strings
		    	// above.
		    	return "CM_BR_UNITS";
		    }
		}

	}

}
