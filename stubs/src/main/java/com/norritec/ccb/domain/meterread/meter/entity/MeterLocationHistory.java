/*
 * Stand-in for the host framework: a meter location history (CI_MTR_LOC_HIS), keyed by
 * MTR_LOC_HIST_ID; a host entity read and written through the stand-in's entity store.
 */
package com.norritec.ccb.domain.meterread.meter.entity;

import com.norritec.base.api.Property;
import com.norritec.base.api.SimpleKeyedBusinessEntity;
import com.norritec.base.api.changehandling.DateTimeProperty;
import com.norritec.base.api.changehandling.IdProperty;
import com.norritec.base.api.changehandling.LookupProperty;
import com.norritec.base.api.changehandling.ManyToOnePropertyValue;
import com.norritec.base.api.changehandling.VersionProperty;
import com.norritec.base.api.datatypes.DateTime;
import com.norritec.base.support.api.SinglePropertyStaticMetadata;
import com.norritec.base.support.changehandlers.PropertyHolder;
import com.norritec.ccb.api.lookup.LocationHistoryTypeLookup;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory;
import com.norritec.ccb.domain.meterread.servicePointMeterHistory.entity.ServicePointMeterHistory_Id;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation;
import com.norritec.ccb.domain.meterread.stockLocation.entity.StockLocation_Id;

public interface MeterLocationHistory extends SimpleKeyedBusinessEntity<MeterLocationHistory> {

	public static final EntityProperties properties = new EntityProperties();

	public MeterLocationHistory_Id getId();

	public Meter_Id getMeterId();

	public default Meter fetchMeter() {
		Meter_Id id = getMeterId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public DateTime getLocationDateTime();

	public LocationHistoryTypeLookup getLocationHistoryType();

	public StockLocation_Id getStockLocationId();

	public default StockLocation fetchStockLocation() {
		StockLocation_Id id = getStockLocationId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public ServicePointMeterHistory_Id getSpMeterHistoryId();

	public default ServicePointMeterHistory fetchSpMeterHistory() {
		ServicePointMeterHistory_Id id = getSpMeterHistoryId();
		return id == null || id.isNull() ? null : id.getEntity();
	}

	public MeterLocationHistory_DTO getDTO();

	public static class EntityProperties extends PropertyHolder<MeterLocationHistory> {

		private EntityProperties() {
			super(null);
		}

		public EntityProperties(Property<MeterLocationHistory> referencingProperty) {
			super(referencingProperty);
		}

		public final ManyToOnePropertyValue<Meter> meterId = new ManyToOnePropertyValue<Meter>(this, "meterId", "CI_MTR_LOC_HIS", Meter.class, "MTR_ID");

		public final DateTimeProperty locationDateTime = new DateTimeProperty(new SinglePropertyStaticMetadata(this, "locationDateTime", "CI_MTR_LOC_HIS", "LOC_DTTM", false, 26, 0));

		public final LookupProperty<LocationHistoryTypeLookup> locationHistoryType = new LookupProperty<LocationHistoryTypeLookup>(new SinglePropertyStaticMetadata(this, "locationHistoryType", "CI_MTR_LOC_HIS", "LOC_HIST_TYP_FLG", false, 4, 0));

		public final ManyToOnePropertyValue<StockLocation> stockLocationId = new ManyToOnePropertyValue<StockLocation>(this, "stockLocationId", "CI_MTR_LOC_HIS", StockLocation.class, "STK_LOC_CD");

		public final ManyToOnePropertyValue<ServicePointMeterHistory> spMeterHistoryId = new ManyToOnePropertyValue<ServicePointMeterHistory>(this, "spMeterHistoryId", "CI_MTR_LOC_HIS", ServicePointMeterHistory.class, "SP_MTR_HIST_ID");

		public final VersionProperty version = new VersionProperty(this, "CI_MTR_LOC_HIS");

		public final IdProperty<MeterLocationHistory> id = new IdProperty<MeterLocationHistory>(this, "CI_MTR_LOC_HIS", "CI_MTR_LOC_HIS_PK", "CI");
	}
}
