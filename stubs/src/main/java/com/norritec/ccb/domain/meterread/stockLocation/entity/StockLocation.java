/*
 * Stand-in for the host framework: a stock location (CI_STK_LOC), keyed by STK_LOC_CD; a host
 * entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.stockLocation.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.ChildCollectionProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.HoldInventoryLookup;

@SuppressWarnings("rawtypes")
public interface StockLocation extends SimpleKeyedBusinessEntity<StockLocation> {

	public static final EntityProperties properties = new EntityProperties();

	public StockLocation_Id getId();

	public StockLocation_Id getParentStockLocationId();

	public default StockLocation fetchParentStockLocation() {
		StockLocation_Id id = getParentStockLocationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public HoldInventoryLookup getHoldInventory();

	public StockLocationCharacteristics getCharacteristics();

	public StockLocation_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<StockLocation> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<StockLocation> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<StockLocation> parentStockLocationId = new ManyToOnePropertyValue<StockLocation>(this, "parentStockLocationId", "CI_STK_LOC", StockLocation.class, "PARENT_STK_LOC_CD");

		public final LookupProperty<HoldInventoryLookup> holdInventory = new LookupProperty<HoldInventoryLookup>(new SinglePropertyStaticMetadata(this, "holdInventory", "CI_STK_LOC", "HOLD_INV_FLG", false, 4, 0));

		public final Characteristics characteristics = new Characteristics(this, "characteristics", "CI_STK_LOC_CHAR");

		public final VersionProperty version = new VersionProperty(this, "CI_STK_LOC");

		public final IdProperty<StockLocation> id = new IdProperty<StockLocation>(this, "CI_STK_LOC", "CI_STK_LOC_PK", "CI");

		public static class Characteristics extends ChildCollectionProperty {

			Characteristics(PropertyHolder holder, String propertyName, String tableName) {
				super(holder, propertyName, tableName);
			}

			@Override
			public PropertyHolder getAbstractChildProperties() {
				return StockLocationCharacteristic.properties;
			}
		}
	}
}
